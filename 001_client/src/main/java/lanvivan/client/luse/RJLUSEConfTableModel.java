/*
 * Table model for the confirmation dialog's LDEV table. It holds LDEV, emulation type and capacity
 * columns plus a COLOR key, with one row per LDEV element. Capacity is converted to the panel's
 * current unit each time it is read. A header click sorts by the clicked column, with LDEV as the
 * second key.
 */
package lanvivan.client.luse;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.luse.data.RJLUSELDEVElement;

/**
 *    説明：確認ダイアログ用LDEVテーブルモデル
 */
public class RJLUSEConfTableModel
	extends RJLUSETableModel {

	private RJLUSEConfTablePanel Panel = null;
	protected RJLUSEPanel LUSEPanel;

	public RJLUSEConfTableModel(Object supplier, RJLUSEConfTablePanel panel) {
		super(supplier);
		Panel = panel;
		// Reads the panel's LUSEPanel field, so the panel must assign that field before it creates
		// this model.
		LUSEPanel = Panel.LUSEPanel;
	}

	protected void defineTable() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// COLOR is a key without column info; each row stores the element's form under it.
		columnNames.addKey("COLOR");
		columnNames.setSearchKey("LDEV");
		addColumnInfo("LDEV", RJLUSEGetData.LDEVTBLLDEV.getGuidance(), RJLUSEConstants.ConfLDEVTblColSize[0], new String(""), false, 2);
		addColumnInfo("ETYPE", RJLUSEGetData.LDEVTBLETYPE.getGuidance(), RJLUSEConstants.ConfLDEVTblColSize[1], new String(""), false, 0);
		addColumnInfo("CAPA", RJLUSEGetData.LDEVTBLCAPA.getGuidance(), RJLUSEConstants.ConfLDEVTblColSize[2], new String(""), false, 4);
	}

	public void addRow(RJLUSELDEVElement ldev, int capacityMode) {

		RJaDataModelEntry row = availEntry(newEntry());

		row.put("COLOR", ldev.getElementForm());

		row.put("LDEV", ldev);

		row.put("ETYPE", ldev.getEmulationDispData());

		// The stored CAPA value is replaced by getValueAt whenever that column is read.
		row.put("CAPA", new Long(ldev.getLUSESize()));
	}

	public Object getValueAt(int aRow, Object aColName) {

		Object result = super.getValueAt(aRow, aColName);

		// Computing capacity at read time means a change of capacity unit shows up without
		// rebuilding the rows.
		if(aColName.equals("CAPA")){
			RJLUSELDEVElement ldev = (RJLUSELDEVElement)getRow(aRow).get("LDEV");
			result = ldev.getCapacity(LUSEPanel.getCapacityUnit());
		}

		return result;
	}

	protected void thMouseClicked(MouseEvent e, Object columnName) {

		int sortKind = 0;

		Vector keyV = new Vector();
		keyV.add(new RJaDataModel.SortKey(columnName));
		// LDEV as second key orders rows that tie on the clicked column.
		keyV.add(new RJaDataModel.SortKey("LDEV"));
		sort(keyV, sortKind);
		refresh();

	}

	public void sortLdev() {
		int sortKind = 1;
		Vector keyV = new Vector();
		keyV.add(new RJaDataModel.SortKey("LDEV"));
		sort(keyV, sortKind);
		refresh();
	}
}
