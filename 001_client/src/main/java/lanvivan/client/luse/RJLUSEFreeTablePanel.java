package lanvivan.client.luse;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;

/**
 * LDEV一覧表パネル(フリーＬＤＥＶタブ)
 */
public class RJLUSEFreeTablePanel extends RJcTablePanel implements RJLUSEConstants {

	protected RJLUSEDataSupplier supplier;

	protected RJLUSEPanel LUSEPanel = null;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 */
	public RJLUSEFreeTablePanel(RJLUSEDataSupplier tableDataModel) {
		super();

		supplier = tableDataModel;
		
		// LUSEPanel stays null with this constructor; capacities are then shown in MB, as the
		// LUSE panel shows them when GB is not chosen.
		createTable(null);

	}

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSEFreeTablePanel(RJLUSEDataSupplier tableDataModel, RJLUSEPanel panel) {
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
			tableModel = new RJLUSEFreeTableModel(supplier, this);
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
		if (LUSEPanel != null ) {
			LUSEPanel.setSelLdevNum(2, selectCnt);
		}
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
		((RJLUSEFreeTableModel)model).removeAll();
		
		int unit = (LUSEPanel != null) ? LUSEPanel.getCapacityUnit() : 0;
		int cnt = ldevs.size();
		for(int i= 0; i<cnt; i++){
			((RJLUSEFreeTableModel)model).addRow( (RJLUSELDEVElement)ldevs.get(i), unit);
		}
	}

	/**
	 * モデルを直接操作
	 * @param LDEV 取得したLDEV情報
	 */
	public void add(RJLUSELDEVElement LDEV){
		int unit = (LUSEPanel != null) ? LUSEPanel.getCapacityUnit() : 0;
		((RJLUSEFreeTableModel)model).addRow(LDEV, unit);
	}
	
}
