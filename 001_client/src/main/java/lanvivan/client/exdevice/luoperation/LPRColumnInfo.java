/*
 * Supplies a table column that shows each VPG element's LPR text, 110 pixels wide and
 * left-aligned. getCellData wraps the text and a sort key in a CustomizableCellData, and
 * getColumnClass reports that class, loading it by name once and keeping it in a static field.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

public class LPRColumnInfo extends AbstractTableColumnInfo{

	public LPRColumnInfo(){
		super();
	}

	public Guidance getColumnGuidance(){
		return LocalGuidance.HEADER_SLPRCLPR;
	}

	public int getColumnWidth(){
		return 110;
	}

	/**
	 * Returns null for any element that is not a VPGElement and when the LPR text is null; the
	 * icon set here is always null.
	 */
	public Object getCellData(RJcElement element){

		String text = null;
		Icon icon = null;
		Object obj = null;

		if(element instanceof VPGElement){
			VPGElement vpgElement = (VPGElement)element;
			text = vpgElement.toStringLPR();
			obj = vpgElement.getLPRSortObject();
		}

		CustomizableCellData customizableCellData = null;
		if(text != null){
			customizableCellData = new CustomizableCellData();
			customizableCellData.setText(text);
			customizableCellData.setIcon(icon);
			customizableCellData.setSortableObject(obj);
		}

		return customizableCellData;
	}

	public int getColumnAlignment(){
		return SwingConstants.LEFT;
	}

	static Class cellDataClass;

	/**
	 * The class lookup happens only while the cached field is null, so later calls reuse the
	 * stored value.
	 */
	public Class getColumnClass(){
		return (cellDataClass == null) ? cellDataClass = classForName("lanvivan.client.exdevice.com.CustomizableCellData") : cellDataClass;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
	 * checked-exception handling.
	 */
	static Class classForName(String name){

		Class cls = null;
		try{
			cls = Class.forName(name);
		} catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}

		return cls;
	}
}
