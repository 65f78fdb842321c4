/*
 * Table panel that hosts RJLUSEConfTableModel. It creates that model when no model is given and
 * refills it from a list of LUSE LDEV elements.
 */
package lanvivan.client.luse;

import java.util.ArrayList;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;

/**
 *    説明：確認ダイアログ用LDEVテーブルパネル
 */
public class RJLUSEConfTablePanel
	extends RJcTablePanel
	implements RJLUSEConstants {

	// RJDataSuplier
	protected RJLUSEDataSupplier supplier;

	protected RJLUSEPanel LUSEPanel = null;

	/**
	 * コンストラクタ
	 * @param supplier
	 * @param LUSEPanel
	 */
	public RJLUSEConfTablePanel(RJLUSEDataSupplier supplier, RJLUSEPanel LUSEPanel) {
		this.supplier = supplier;
		// Must be set before createTable, because the model's constructor reads this field from
		// the panel.
		this.LUSEPanel = LUSEPanel;
		createTable(null);
	}

	/**
	 * テーブル作成
	 * @param tableModel
	 */
	public void createTable(RJaTableDataModel tableModel) {

		if (tableModel == null) {
			tableModel = new RJLUSEConfTableModel(supplier, this);
		}
		super.createTable(tableModel);

	}

	public void completedTable() {
		super.completedTable();
	}

	/**
	 * テーブルデータ作成
	 * @param LUSEList
	 */
	public void setTableData(ArrayList LUSEList) {

		// Cast of the base class's model field; it holds only when the table was built through
		// createTable here.
		RJLUSEConfTableModel tableModel = (RJLUSEConfTableModel)model;

		// Clearing first means each call replaces the rows instead of appending to them.
		tableModel.removeAll();

		int mode = LUSEPanel.getCapacityUnit();
		for (int i = 0; i < LUSEList.size(); i++) {

			RJLUSELDEVElement rde = (RJLUSELDEVElement)LUSEList.get(i);
			tableModel.addRow(rde, mode);
		}

	}

}
