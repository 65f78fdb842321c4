/*
 * Panel holding the Explore dialog table. The constructor stores the supplier and the parent LUSE
 * panel, then createTable(null) builds an RJLUSEExpTableModel. setTableData replaces all rows and
 * add appends one. Each selection change reports the number of selected rows to the parent through
 * setSelLdevNum with first argument 1, so the parent panel must be non-null.
 */
package lanvivan.client.luse;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;

/**
 * Exploreダイアログテーブルパネル
 */
public class RJLUSEExpTablePanel extends RJcTablePanel implements RJLUSEConstants {

	protected RJLUSEDataSupplier supplier;

	protected RJLUSEPanel LUSEPanel = null;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSEExpTablePanel(RJLUSEDataSupplier tableDataModel, RJLUSEPanel panel) {
		super();

		supplier = tableDataModel;

		LUSEPanel = panel;
		
		// This is called after both fields are set, because the new model is built from supplier.
		createTable(null);


	}
	
	/**
	 * テーブル作成時の処理
	 * @param tableModel テーブルモデル
	 */
	public void createTable(RJaTableDataModel tableModel){
		if(tableModel == null){
			tableModel = new RJLUSEExpTableModel(supplier, this);
		}
		super.createTable(tableModel);
	}
	
	/**
	 * 行選択イベント
	 * @param e イベント
	 */
	public void valueChanged(ListSelectionEvent e) {
		//選択中の行を取得
		int[] selectedRows = model.getSelectedRows();
		//サイズを取得
		int selectCnt = selectedRows.length;
		//選択数を親パネルに設定
		LUSEPanel.setSelLdevNum(1, selectCnt);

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
		((RJLUSEExpTableModel)model).removeAll();
		
		// Rows are cleared first and then added in list order; every list element must be an
		// RJLUSELDEVElement.
		int cnt = ldevs.size();
		for(int i= 0; i<cnt; i++){
			((RJLUSEExpTableModel)model).addRow( (RJLUSELDEVElement)ldevs.get(i));
		}
	}
	
	/**
	 * モデルを直接操作
	 * @param LDEV 取得したLDEV情報
	 */
	public void add(RJLUSELDEVElement LDEV){
		((RJLUSEExpTableModel)model).addRow(LDEV);
	}

	
	/**
	 * 親パネルの取得
	 * @return 親パネル
	 */
	public RJLUSEPanel getLUSEPanel() {
		return LUSEPanel;
	}
	
}
