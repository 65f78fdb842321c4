/*
 * Defines the LDEV, STATUS and RSG columns and fills one row per RJBaseInfoPGLDEVElement. Each row
 * is keyed on the element itself under LDEV, and getElement reads that key back so the base model
 * can map a row to its element.
 */
package lanvivan.client.baseinfo.pg;

import javax.swing.JTable;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.baseinfo.com.RJBaseInfoTableModel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;

public class RJBaseInfoPGLDEVTableModel extends RJBaseInfoTableModel {
	public RJBaseInfoPGLDEVTableModel(RJBaseInfoDataSupplier p_supplier) {
		super(p_supplier);
	}

	protected void defineTable() {
		// Auto-resize is off so the fixed widths below are kept.
		this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		addColumnInfo("LDEV",RJcGuide.text("BasicInfo/TBL_PG_LDEV"), 200,new String()
, false,0);
		
		columnNames.setSearchKey("LDEV");
		
		addColumnInfo("STATUS",RJcGuide.text("BasicInfo/TBL_LDEV_STATUS"), 200,"", false,0);
		addColumnInfo("RSG",RJcGuide.text("BasicInfo/TBL_LDEV_RSG"), 190,"", false,0);
		return;

	}

	public void addRow(RJcElement pgldev) {
		// A probe entry holding only the key goes to availEntry, which returns the entry to fill.
		// The key is put again so the returned entry carries it too.
		RJaDataModelEntry entry=newEntry();
		entry.put("LDEV" ,pgldev);
		RJaDataModelEntry ade=availEntry(entry);
		ade.put("LDEV" ,pgldev);
		// The casts mean only RJBaseInfoPGLDEVElement instances may be passed in. The row stores
		// the status and resource-group strings as computed at this moment.
		ade.put("STATUS" ,((RJBaseInfoPGLDEVElement)pgldev).getStatusString());
		ade.put("RSG" ,((RJBaseInfoPGLDEVElement)pgldev).getPgldevResourceGroupstring());
	}
	
		
	public Object getValueAt(int row, Object columnName) {
		return super.getValueAt(row, columnName);
	}
	protected RJBaseInfoElement getElement(RJaDataModelEntry entry) {
		RJBaseInfoElement e = (RJBaseInfoElement) entry
				.get("LDEV");
		return e;
	}
	
	
	
}
