package lanvivan.client.luse;

import java.util.ArrayList;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;

/**
 * LDEV一覧表パネル(拡張ダイアログ)
 */
public class RJLUSEDetailTablePanel extends RJcTablePanel implements RJLUSEConstants {

	protected RJLUSEDataSupplier supplier;

	protected RJLUSEPanel LUSEPanel = null;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 */
	public RJLUSEDetailTablePanel(RJLUSEDataSupplier tableDataModel) {
		super();

		supplier = tableDataModel;
		
		// This constructor leaves LUSEPanel null; capacities are then shown in MB, as the LUSE
		// panel shows them when GB is not chosen.
		createTable(null);

	}

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSEDetailTablePanel(RJLUSEDataSupplier tableDataModel, RJLUSEPanel panel) {
		super();

		supplier = tableDataModel;

		LUSEPanel = panel;
		
		createTable(null);


	}
	
	/**
	 * テーブル作成時の処理
	 * @param tableModel テーブルモデル
	 */
	public void createTable(RJaTableDataModel tableModel){
		if(tableModel == null){
			// The model takes this panel, so supplier and LUSEPanel must be assigned before this
			// call.
			tableModel = new RJLUSEDetailTableModel(supplier, this);
		}
		super.createTable(tableModel);
	}
	
	/**
	 * テーブル作成完了後の処理
	 */
	public void completedTable(){
		super.completedTable();

	}

	/**
	 * テーブルデータセット時呼び出し
	 * @param ldevs テーブルにセットするLDEV情報
	 */
	public void setTableData(ArrayList ldevs){
		((RJLUSEDetailTableModel)model).removeAll();
		
		// The unit is read once for the whole load; the table shows capacity by the panel's unit
		// at read time anyway.
		int unit = (LUSEPanel != null) ? LUSEPanel.getCapacityUnit() : 0;
		int cnt = ldevs.size();
		for(int i= 0; i<cnt; i++){
			((RJLUSEDetailTableModel)model).addRow( (RJLUSELDEVElement)ldevs.get(i), unit);
		}
	}

	/**
	 * モデルを直接操作
	 * @param LDEV 取得したLDEV情報
	 */
	public void add(RJLUSELDEVElement LDEV){
		int unit = (LUSEPanel != null) ? LUSEPanel.getCapacityUnit() : 0;
		((RJLUSEDetailTableModel)model).addRow(LDEV, unit);
	}
	
}
