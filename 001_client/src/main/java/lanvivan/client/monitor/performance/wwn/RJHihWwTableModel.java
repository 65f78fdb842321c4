/*
 * Table model for WWN performance tables that keeps the sort-axis combo box's enabled state in
 * step with the table. After each selection change, and again after the table is completed,
 * enableComponents disables the combo and passes the selected row count to the chart panel. It
 * re-enables the combo only when a monitoring term exists and at least one row is selected or one
 * chart is drawn.
 */
package lanvivan.client.monitor.performance.wwn;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfPPCTableModel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;

public class RJHihWwTableModel extends RJHihPerfPPCTableModel {

	// ソート用のコンボボックス
	protected RJHihWwChartAxisComboBox AxisCombo = null;

	/**
	 * コンストラクタ
	 */
	public RJHihWwTableModel(RJHihDataSupplier s, RJHihWwChartAxisComboBox combo) {
		super(s);
		
		//ソート用のコンボボックスを設定する
		AxisCombo = combo;
	}
	
	/**
	 *	リスト選択値変更イベント
	 *	<li>リスト内の選択行が変更された時に行う処理内容を記述</li>
	 *	<li>コンボボックスの選択可否を設定する</li>
	 *
	 * @param	ListSelectionEvent 条件変更イベント
	 */
	public void valueChanged(ListSelectionEvent e){
		// Each selection change recomputes the combo state and updates the chart panel's selected
		// row count.
		enableComponents();
	}
	
	public void completedTable(){
		super.completedTable();
		// This runs after the superclass has finished the table, so the selected rows and chart
		// count it reads are up to date.
		enableComponents();
	}
	
	/**
	 *	コンポーネントの選択可否を設定する
	 *	<li>期間が設定されていない場合コンボボックスを選択不可にする</li>
	 *	<li>リスト内の行が選択されていない且つ<br>
	 *	    グラフ表示されている情報が無い場合コンボボックスを選択不可にする</li>
	 *
	 */
	private void enableComponents() {
		//コンボボックスを選択不可
		AxisCombo.setEnabled( false);

		//期間を取得
		RJHihTimePair termPari
			= supplier.getMonitoringInfo().getMonitoringTime();
		//選択行数を取得し、チャートパネルに設定する
		int selSize = getSelectedRows().length;
		((RJHihPerfChartPanel)((RJHihPerfTablePanel)manager).getChart()).setSelectedRowCount( selSize);

		//グラフ表示されている情報の個数を取得する
		int chartSize = getChartCount();

		//選択行と表示情報の個数を調べ、コンボボックスの選択可否を設定する
		 //期間が設定されていない場合は選択を行なわない
		if( (selSize > 0 || chartSize > 0) && termPari != null ){
		  // Example: 0 selected rows, 2 drawn charts and a term set enables the combo, while 3
		  // selected rows with no term leave it disabled.
		  AxisCombo.setEnabled( true);
		}
	}

}
