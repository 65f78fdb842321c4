/*
 * Defines the PG, STATUS and RSG columns and fills one row per RJBaseInfoPGPGElement, keyed on the
 * element under PG. getElement returns that stored element for a row.
 */
package lanvivan.client.baseinfo.pg;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.baseinfo.com.RJBaseInfoTableModel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;

public class RJBaseInfoPGPGTableModel extends RJBaseInfoTableModel {

	public RJBaseInfoPGPGTableModel(RJBaseInfoDataSupplier p_supplier) {
		super(p_supplier);
	}

	protected void defineTable() {
		// PG is also set as the search key. It passes 2 as its last argument, where the other
		// columns pass 0.
		addColumnInfo("PG",RJcGuide.text("BasicInfo/TBL_PG_PG"), 100,new String(),false,2);
		columnNames.setSearchKey("PG");
		
		addColumnInfo("STATUS",RJcGuide.text("BasicInfo/TBL_PG_STATUS"), 100,"",false,0);
		addColumnInfo("RSG",RJcGuide.text("BasicInfo/TBL_PG_RSG"), 190,"",false,0);
		return;
	}

	public void addRow(RJcElement pg) {
		RJaDataModelEntry entry=newEntry();
		entry.put("PG" ,pg);
		// availEntry is given a probe entry holding only the key and returns the entry to fill.
		// The key is put again so that entry holds it.
		RJaDataModelEntry ade=availEntry(entry);
	 	ade.put("PG" , pg);
		// The casts allow only RJBaseInfoPGPGElement arguments. The strings are computed once,
		// here.
		ade.put("STATUS", ((RJBaseInfoPGPGElement)pg).getStatusString());
		ade.put("RSG", ((RJBaseInfoPGPGElement)pg).getPgPgResourceGroupstring());
	}

	
	public Object getValueAt(int row, Object columnName) {
		return super.getValueAt(row, columnName);
	}
	protected RJBaseInfoElement getElement(RJaDataModelEntry entry) {
		RJBaseInfoElement e = (RJBaseInfoElement) entry
				.get("PG");
		return e;
	}
}
