/*
 * Serves the CLPR list table in two layouts chosen by the mode passed to defineTable: mode 0 shows
 * cache-usage AVE and MAX columns, while any other mode only registers those keys, and both show
 * write-pending PAVE and PMAX. addRow fills each entry from an RJHihPhClprElement, and getValueAt
 * and setSortKey read the entries back. collectChartData makes one supplier request and splits the
 * result into a write-pending series and a cache-use series stored in the collection. Row
 * selection and table completion both run enableComponents, which enables the detail combo box
 * only when a monitoring time exists.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmWritePendingRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmPhysicalCacheUseRate;
import lanvivan.serverux.data.HIHsmWritePendingRate;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * CLPR画面のテーブルモデル
 */
public class RJHihPhClprTableModel
extends RJHihPhysicalTableModel
{
	/**
	 * コンストラクタ。
	 * @param supplier データ提供用
	 */
	public RJHihPhClprTableModel(RJHihDataSupplier supplier)
	{
		super(supplier);
	}
	
	/**
	 * テーブルを定義する。
	 * @param mode モード
	 */
	public void defineTable(int mode)
	{
		modelId = mode;
		setHeaderMode(2);
		// The inherited defineTable is not called here, so these are the only columns defined.
		addColumnInfo("ELM", RJcGuide.text("PerformanceManagement/CacheListClprNoLbl"),
						80, new RJHihElement(), false, 0);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		if(mode == 0){
			// Mode 0 turns auto-resize off and shows the cache columns; the other branch resizes
			// following columns.
			setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			addColumnInfo("AVE", RJcGuide.text("PerformanceManagement/CacheListUsageAverageLbl"),
						80, new String(""), false, 4);
			setSpecialHeader("AVE", RJcGuide.text("PerformanceManagement/CacheListUsageLbl"), 2);
			addColumnInfo("MAX", RJcGuide.text("PerformanceManagement/CacheListUsageMaxLbl"),
						80, new String(""), false, 4);
		}
		else{
			setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			// AVE and MAX become keys without visible columns, yet addRow and getValueAt still use
			// them.
			columnNames.addKey("AVE");
			columnNames.addKey("MAX");
		}
		addColumnInfo("PAVE", RJcGuide.text("PerformanceManagement/CacheListPendingAverageLbl"),
						80, new String(""), false, 4);
		setSpecialHeader("PAVE", RJcGuide.text("PerformanceManagement/CacheListPendingRateLbl"), 2);
		addColumnInfo("PMAX", RJcGuide.text("PerformanceManagement/CacheListPendingMaxLbl"),
						80, new String(""), false, 4);
	}

	/**
	 * モデルの初期化をする。
	 * @param chart   チャートパネル
	 */
	public void initModel(RJHihChartPanel chart)
	{
		RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();

		// Range kind 0 gives offset 2, any other kind 4; chart must be an RJHihPhChartPanel.
		int offset = 4;
		if(monInfo.getRangeKind() == 0){
			offset = 2;
		}
		((RJHihPhChartPanel)chart).adjustComponent(offset);
	}

	/**
	 * データを追加する。
	 * 内部的にはテーブル上の一行を示す。
	 * @param elm　　    テーブル上の一行を示す表示オブジェクト
	 */
	public void addRow(RJcElement elm)
	{
		RJaDataModelEntry ent = availEntry(super.setElement(elm));
		
		ent.put("SEL",	((RJHihPhClprElement)elm).getSelection());
		ent.put("ELM",	elm);

		// NAME has no column defined here; it is only kept in the row entry.
		ent.put("NAME",	((RJHihPhClprElement)elm).getClprName());

		ent.put("AVE",	((RJHihPhClprElement)elm).getRateAverage());
		ent.put("MAX",	((RJHihPhClprElement)elm).getRateMaximum());
		
		ent.put("PAVE",	((RJHihPhClprElement)elm).getWritePendingAverage());
		ent.put("PMAX",	((RJHihPhClprElement)elm).getWritePendingMaximum());
	}
	/**
	 * 値を返す。
	 * @param row   行位置(0で始まる)
	 * @param col   文字によるセルの指定
	 */
	public Object getValueAt(int row, Object col)
	{
		Object obj = super.getValueAt(row, col);
		
		if(col.equals("AVE")){
			Integer max = (Integer)(((RJaDataModelEntry)(rows.get(row))).get("MAX"));
			// Example: AVE 0 with MAX 2 shows "+0"; AVE 0 with MAX 0 stays the Integer 0.
			if((obj != null) && ((Integer)obj).intValue() == 0 && max != null){
				if(max.intValue() > 0){
					obj = "+" + ((Integer)obj).toString();
				}
			}
		}

		// col can equal only one key, so at most one of the two branches changes obj; example:
		// PAVE 0 with PMAX 5 shows "+0".
		if(col.equals("PAVE")){
			Integer max = (Integer)(((RJaDataModelEntry)(rows.get(row))).get("PMAX"));
			if((obj != null) && ((Integer)obj).intValue() == 0 && max != null){
				if(max.intValue() > 0){
					obj = "+" + ((Integer)obj).toString();
				}
			}
		}
		return obj;
	}
    /**
     * ソートキーを設定する。（モデル固有の処理）
     * 多段ソートを行う際に使用する。
     * @param keys 「Vector」ソートキーの格納先
     * @param col   文字によるセルの指定
     */
	protected void setSortKey(Vector keys, Object col)
	{
		if(col.equals("AVE")){
			keys.add(new RJaDataModel.SortKey("MAX"));
		}
		// PAVE sorts break ties by PMAX, and ELM is always the last key.
		if(col.equals("PAVE")){
			keys.add(new RJaDataModel.SortKey("PMAX"));
		}
		keys.add(new RJaDataModel.SortKey("ELM"));
	}

	/**
	 * グラフ用のデータを収集する。
	 * @param chartDataColl グラフ用のデータの格納先
	 */
	public void collectChartData(RJHihChartDataCollection chartDataColl)
	{
		RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();
		RJHihTimePair monitoringTime = monInfo.getMonitoringTime();
		int count = getChartCount();
		// Besides a positive chart count, a monitoring time is required; otherwise chartDataColl
		// is left unchanged.
		if(monitoringTime != null && count > 0){
			MonArg arg = null;
			// Range kind 0 requests physical cache use rates, any other kind write-pending rates.
			if(monInfo.getRangeKind() == 0){
				 arg = new HIHsmPhysicalCacheUseRateArgInfo(1,
				 		monitoringTime.getFromTime(), monitoringTime.getToTime(), count);
			}else{
				 arg = new HIHsmWritePendingRateArgInfo(1,
				 		monitoringTime.getFromTime(), monitoringTime.getToTime(), count);
			}
			// This chart data only receives the argument setup and lends its labels to the two
			// series built below.
			RJHihChartData chartData = new RJHihChartData();
			setArgument(arg, chartData);
			MonitorInfoCollection monInfos = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
			RJHihChartData chartDataPendingRate = new RJHihChartData();
			// Each series takes the monitoring term from the supplier and the labels of the
			// scratch chart data.
			chartDataPendingRate.setDrawTerm(supplier.getMonitoringInfo().getMonitoringTime());
			chartDataPendingRate.setLabels(chartData.getLabels());
			RJHihChartData chartDataCacheUseRate = new RJHihChartData();
			chartDataCacheUseRate.setDrawTerm(supplier.getMonitoringInfo().getMonitoringTime());
			chartDataCacheUseRate.setLabels(chartData.getLabels());

			// RJHihChartDataを2つ設定
			 for(int k = 0; k < monInfos.size(); k++){
			 	// Every item must be an HIHsmWritePendingRate and adds one write-pending value;
			 	// only HIHsmPhysicalCacheUseRate items add a cache-use value, so the cache series
			 	// can stay empty yet is still completed and stored.
			 	HIHsmWritePendingRate obj = (HIHsmWritePendingRate)(monInfos.get(k));
			 	chartDataPendingRate.addChartValues(obj.getUseRate());
			 	if(obj instanceof HIHsmPhysicalCacheUseRate){
				 	chartDataCacheUseRate.addChartValues(((HIHsmPhysicalCacheUseRate)obj).getCacheUseRate());	
			 	}
			 }
			chartDataPendingRate.completeChartValues();
			chartDataCacheUseRate.completeChartValues();
			
			// Both series are stored under these fixed keys on every successful collection.
			chartDataColl.put("PerformanceManagement/DetailComboItemWritePend",chartDataPendingRate);
			chartDataColl.put("PerformanceManagement/DetailComboItemCacheUse",chartDataCacheUseRate);
		}
	}

	/**
	 * 引数を追加する。
	 * @param arg　　    引数情報
	 * @param obj        テーブル上の一行を示す表示オブジェクト
	 * @param count      追加数
	 */
	protected void addArgument(MonArg arg, RJcElement obj, int count)
	{
	 	// Sets the element's CLPR number in slot count; arg must be an
	 	// HIHsmWritePendingRateArgInfo.
	 	RJHihPhClprElement elm
	 		= (RJHihPhClprElement)obj;
	 	 	((HIHsmWritePendingRateArgInfo)arg).setCLPR(count,
	 													elm.getClprNo());
	}

	/**
	 * 行選択（ListSelectionListenerから呼ばれる）
	 * @param obj 選択イベント
	 */
	public void valueChanged(ListSelectionEvent obj)
	{
		// Every selection change re-evaluates which combo boxes are enabled.
		enableComponents();
	}
	
	/**
	 * テーブルの作成を完了する。
	 */
	public void completedTable()
	{
		super.completedTable();
		enableComponents();
	}

	/**
	 * 選択状態を調べて、必要に応じて詳細コンボボックスを有効にする。
	 */
	private void enableComponents()
	{
		// manager must be an RJHihTablePanel; a component missing under either key yields null,
		// and setEnabled then throws NullPointerException.
		JComboBox detailCombobox 
			= (JComboBox)((RJHihTablePanel)manager).getComponent("PerformanceManagement/DetailComboBox");
		JComboBox axisYCombobox 
			= (JComboBox)((RJHihTablePanel)manager).getComponent("PerformanceManagement/AxisYComboBox");
		
		// Both start disabled; only the detail combo can be re-enabled below.
		detailCombobox.setEnabled(false);
		axisYCombobox.setEnabled(false);

		RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();

		// Without a monitoring time both stay disabled and the chart's selected-row count is not
		// updated.
		if(monInfo.getMonitoringTime() != null){
			int count = getChartCount();
			int[] selection = getSelectedRows();
			
			((RJHihPerfChartPanel)(((RJHihPerfTablePanel)manager).getChart())).setSelectedRowCount(selection.length);


			// Example: no rows selected but a chart count of 2 still enables the detail combo.
			if(selection.length > 0 || count > 0){
				detailCombobox.setEnabled(true);
			}
		}
	}
}
