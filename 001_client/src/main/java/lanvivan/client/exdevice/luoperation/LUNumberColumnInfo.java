/*
 * Defines an 80-pixel table column that shows the LU number of alternate-path elements as plain
 * text.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

public class LUNumberColumnInfo extends AbstractTableColumnInfo {

	public LUNumberColumnInfo(){
		super();
	}

	public Guidance getColumnGuidance(){
		return LocalGuidance.HEADER_LUNUMBER;
	}

	public int getColumnWidth(){
		return 80;
	}

	/**
	 * Returns the bare string rather than a cell-data wrapper, and null for any element that is
	 * not an AlternatePathElement.
	 */
	public Object getCellData(RJcElement element){

		String text = null;
		if(element instanceof AlternatePathElement){
			AlternatePathElement apElement = (AlternatePathElement)element;
			text = apElement.toStringLUNumber();
		}

		return text;
	}
}
