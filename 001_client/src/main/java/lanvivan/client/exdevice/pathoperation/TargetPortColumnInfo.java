/*
 * Supplies the path-target column of the path detail tables: its header guidance, a width of 240,
 * left alignment and CustomizableCellData values. getCellData takes the text from a
 * PhysicalPathElement's path target, or from a FibreTargetPortElement's name together with its WWN
 * icon.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

/**
 * TargetPort列情報クラス
 * 
 */
public class TargetPortColumnInfo extends AbstractTableColumnInfo {
	
	/**
	 * コンストラクタ
	 */
	public TargetPortColumnInfo() {
		
	}

	public Guidance getColumnGuidance() {
		return LocalGuidance.HEADER_PATHTARGET;
	}

	public int getColumnWidth() {
		return 240;
	}

	public Object getCellData(RJcElement element) {
		
		String label    = null;
		Icon   icon     = null;
		Object sortable = null;
		// Any other element type, or a null label, yields a null cell. Physical path cells get no
		// icon.
		if (element instanceof PhysicalPathElement) {
			
			PhysicalPathElement pathElem = (PhysicalPathElement)element;
			label = pathElem.getPathTarget();

		} else if (element instanceof FibreTargetPortElement) {
			FibreTargetPortElement fcpElem = (FibreTargetPortElement)element;
			label = fcpElem.getName();
			icon = fcpElem.toWWNIcon();
		}
		
		CustomizableCellData cellData = null;
		if(label != null) {				
			cellData = new CustomizableCellData();
			cellData.setText(label);
			cellData.setIcon(icon);
			cellData.setSortableObject(sortable);
		}
		return cellData;
	}

	public int getColumnAlignment() {
		return SwingConstants.LEFT;
	}

	public Class getColumnClass() {
		return CustomizableCellData.class;
	}
}
