/*
 * Table model for performance monitoring, where each row keeps its element under "ELM" and, for
 * RJHihContainSel elements, a selection icon under "SEL". A draw button action clears every
 * element's selection flag, then sets the flag on up to eight rows that are selected in the table.
 * collectChartData, setArgument and getChartCount then walk the rows and act only on flagged
 * elements, so they follow the flags set by the last draw action. A header click sorts by the
 * clicked column, then by the keys that setSortKey adds.
 */
package lanvivan.client.monitor.performance;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihSelIcon;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.serverux.arg.monitor.MonArg;

public abstract class RJHihPerfTableModel extends RJHihTableModel {
	// 選択状態:true のアイコン
	 private static final RJHihBoolIcon SELECT	
	 = new RJHihBoolIcon(true);

	/**
	 * Cap on how many rows actionButton flags for drawing; RJHihPerfTablePanel keeps its own copy
	 * of the same limit.
	 */
	private static final int MAX_SEL_COUNT = 8;

	// 親となるTablePanel
	protected RJHihPerfTablePanel	tablePanel		= null;

	protected int				modelId			= 0;

	public RJHihPerfTableModel( RJHihDataSupplier supplier ) {
		super( supplier );
		// The inherited manager is cast to the performance table panel, so construction throws
		// ClassCastException if it is some other panel type.
		tablePanel  = (RJHihPerfTablePanel) manager;
	}

	protected void defineTable() {
		// The leading SEL column starts each cell with an unselected BoolIcon; the true icon in
		// SELECT is what isSelectedSelColumn searches for.
		addRHColumnInfo( "SEL", new RJHihSelIcon(6),
				 24, new RJHihBoolIcon(false), false, 0 );
	}

	/**
	 * モデル初期化処理（派生クラス用）
	 */
	public void initModel(RJHihChartPanel chart) {
	}

	/**
	 * テーブル行追加後処理
	 */
	public void completedTable() {
	}

	/**
	 * 要素から行エントリを生成します。選択状態は未選択に初期化します。
	 */
	public RJaDataModelEntry setElement(RJcElement element) {
		RJaDataModelEntry entry = newEntry();
		// Only RJHihContainSel elements get a SEL cell, but the later loops cast every ELM value
		// to RJHihContainSel, so rows are expected to hold such elements.
		if (element instanceof RJHihContainSel) {
			((RJHihContainSel)element).setSelection( false );
	 		entry.put("SEL", ((RJHihContainSel)element).getSelection());
		}

		entry.put("ELM",element );
		return entry;
	}

	/**
	 * 期間モード判定<br>
	 * @return 短期間の場合=true
	 */
	public boolean isShortRange() {
		// A short range means the supplier's monitoring info reports range kind 0.
		return (supplier.getMonitoringInfo().getRangeKind() ==
						0);
	}

	protected void thMouseClicked( MouseEvent e, Object id ) {
		// **** 機能：テーブルダイアログカラムヘッダーのマウスクリック処理 ****
			int			sign	= 0;
			Vector		key;
			key = new Vector();
			// The clicked column becomes the primary key, with 1 passed for SEL and 0 for any
			// other column; sign is always 0 here.
			key.add( new RJaDataModel.SortKey(id,id.equals("SEL") ? 1:0) );
			setSortKey(key,id);
			sort(key,sign);
			refresh();

	}

	/**
	 * ソートキー追加処理
	 */
	protected void setSortKey( Vector key,Object id ) {
		// Adds ELM as the tie-breaker after the clicked column; subclasses override this to add
		// other keys.
		key.add( new RJaDataModel.SortKey("ELM"));
	}

	/**
	 * 描画ボタン処理
	 */
	public void actionButton( ActionEvent e) {
		// 選択行チェックON
		if (e.getActionCommand().equals("PerformanceManagement/DrawBtn")) {
			// The first pass clears every flag, so rows deselected since the last draw are no
			// longer charted.
			Enumeration 	vct = elements();
			RJHihContainSel element;

			while( vct.hasMoreElements() ) {
				element = (RJHihContainSel)((RJaDataModelEntry)vct.nextElement()).get("ELM");
				element.setSelection(false);
			}

			int[]	selected = getSelectedRows();

			// Flags rows in getSelectedRows order; with ten rows selected, only selected[0] to
			// selected[7] are flagged.
			for (int i = 0; i < selected.length && i < MAX_SEL_COUNT; i++) {
				element = (RJHihContainSel)getValueAt(selected[i],"ELM");
				element.setSelection(true);
			}
			refresh();
		} 
	}


	/**
	 * ts/dsモデルの情報をグラフ描画用にinfo に格納します<br>
	 * @param infos		グラフ描画用情報格納用
	 */
	public void collectChartData( RJHihChartDataCollection infos ) {
		RJHihChartData	info 	= new RJHihChartData();
		info.setDrawTerm( supplier.getMonitoringInfo().getMonitoringTime());
		collectChartData(info);
		// Info that holds no values is not added, so the panel's drowChart sees an empty
		// collection and draws nothing.
		if( info.isValues() )
			infos.put(infos.getAvailKey(), info);
	}

	/**
	 * ts/dsモデルの情報をグラフ描画用にinfo に格納します<br>
	 * @param info		グラフ描画用情報格納用
	 */
	public void collectChartData( RJHihChartData info ) {
		try{
			// The wait cursor is reset in finally, even when a cast or completion step throws.
			supplier.waitCursor( supplier.getParentPanel() );

			Enumeration 	vct = elements();
			RJHihElement 	element;

			while( vct.hasMoreElements() ) {
				element = (RJHihElement)((RJaDataModelEntry)vct.nextElement()).get("ELM");
				if (((RJHihContainSel)element).getSelection().booleanValue()) {
					info.addLabel(element.getEditingName());
				}
			}
			// Labels are added in table row order, then completed before the chart values.
			info.completeLabels();
			info.completeChartValues();

		} finally {
			supplier.defaultCursor( supplier.getParentPanel() );
		}
	}

	/**
	 * データ取得用引数追加
	 */
	protected void setArgument( MonArg arg , RJHihChartData info ) {

		// key counts only flagged rows, so if rows 0, 3 and 5 are flagged they get keys 0, 1 and 2
		// in addArgument.
		int	key		= 0;
		Enumeration 	vct = elements();
		RJHihElement 	element;

		while( vct.hasMoreElements() ) {
			element = (RJHihElement)((RJaDataModelEntry)vct.nextElement()).get("ELM");
			if (((RJHihContainSel)element).getSelection().booleanValue()) {
				addArgument(arg,element,key);
				info.addLabel(element.getEditingName());
				key++;
			}
		}
		info.completeLabels();
	}

	/**
	 * データ取得用引数追加
	 */
	protected void addArgument( MonArg arg, RJcElement element) {

	}

	/**
	 * データ取得用引数追加（位置指定）
	 */
	protected void addArgument( MonArg arg, RJcElement element,int key) {
		// The default ignores the position and delegates to the two-argument hook, which does
		// nothing unless overridden.
		addArgument(arg,element);
	}

	/**
	 * グラフ描画数取得
	 */
	protected int getChartCount() {
	
		int ret = 0;
			// 選択行数のカウント
		Enumeration 	vct = elements();
		RJHihElement	element;

		while( vct.hasMoreElements() ) {
			element = (RJHihElement)((RJaDataModelEntry)vct.nextElement()).get("ELM");
			if (((RJHihContainSel)element).getSelection().booleanValue()) {
				ret++;
			}
		}

		return ret;
	}

	public boolean isSelectedSelColumn() {
		boolean ret = false;
		// True when search finds a row whose SEL value matches the shared true icon.
		if (search("SEL",SELECT)>=0) ret = true;
		return ret;
	}

	/**
	 *  描画ボタンの活性判定<br>
	 */
	public boolean isDraw(boolean flg) {
		// Subclass hook; the base passes the panel's has-selection flag through unchanged.
		return flg;
	}
}
