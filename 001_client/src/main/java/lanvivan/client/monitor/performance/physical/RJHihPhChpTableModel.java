/*
 * Serves the CHP list table: defineTable adds the ELM, AVE and MAX columns after the inherited
 * ones, and addRow copies an RJHihPhChpElement's selection, element and rates into a row entry
 * under those same keys. getValueAt and setSortKey read the entries back for display and multi-key
 * sorting. collectChartData picks a usage-rate argument by range kind, has the inherited
 * setArgument fill it along with the chart data, asks the supplier for the matching collection and
 * feeds every use rate into the chart.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Vector;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmCHPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * CHP画面のテーブルモデル
 */
public class RJHihPhChpTableModel
extends RJHihPhysicalTableModel
{
	/**
	 * コンストラクタ。
	 * @param supplier データ提供用
	 */
	public RJHihPhChpTableModel(RJHihDataSupplier supplier)
	{
		super(supplier);
	}
	
	/**
	 * テーブルを定義する。
	 */
	protected void defineTable()
	{
		// Set before the inherited definition runs, so that code already sees header mode 2.
		setHeaderMode(2);
		super.defineTable();
		addRHColumnInfo("ELM", RJcGuide.text("PerformanceManagement/ChpListIdLbl"),
						80, new RJHihElement(), false, 0);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		addColumnInfo("AVE", RJcGuide.text("PerformanceManagement/ChpListUsageAverageLbl"),
						60, new String(""), false, 4);
		setSpecialHeader("AVE", RJcGuide.text("PerformanceManagement/ChpListUsageLbl"), 2);
		addColumnInfo("MAX", RJcGuide.text("PerformanceManagement/ChpListUsageMaxLbl"),
						60, new String(""), false, 4);
	}
	/**
	 * データを追加する。
	 * 内部的にはテーブル上の一行を示す。
	 * @param elm　　    テーブル上の一行を示す表示オブジェクト
	 */
	public void addRow(RJcElement elm)
	{
		// Each key stored here must match a key defined in defineTable; an element that is not an
		// RJHihPhChpElement throws ClassCastException at the casts below.
		RJaDataModelEntry ent = availEntry(super.setElement(elm));
		
		ent.put("SEL",	((RJHihPhChpElement)elm).getSelection());
		ent.put("ELM",	elm);
		ent.put("AVE",	((RJHihPhChpElement)elm).getRateAverage());
		ent.put("MAX",	((RJHihPhChpElement)elm).getRateMaximum());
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
			// MAX is read from the raw row entry rather than through getValueAt, so it stays an
			// Integer.
			Integer max = (Integer)(((RJaDataModelEntry)(rows.get(row))).get("MAX"));
			// Example: AVE 0 with MAX 3 returns the String "+0"; AVE 0 with MAX 0, or a null AVE
			// or MAX, returns the value unchanged, so callers must accept both Integer and String.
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
	 * @param keys ソートキーの格納先
	 * @param col   文字によるセルの指定
	 */
	protected void setSortKey(Vector keys, Object col)
	{
		// Sorting on AVE breaks ties by MAX; ELM is always appended last as the final tiebreak.
		if(col.equals("AVE")){
			keys.add(new RJaDataModel.SortKey("MAX"));
		}
		keys.add(new RJaDataModel.SortKey("ELM"));
	}
	/**
	 * グラフ用のデータを収集する。
	 * @param chartData グラフ用のデータ
	 */
	public void collectChartData(RJHihChartData chartData)
	{
		int count = getChartCount();
		// With a chart count of zero nothing is fetched and chartData is left untouched.
		if(count > 0){
			RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();
			RJHihTimePair monitoringTime = monInfo.getMonitoringTime();
			MonArg arg = null;
			// Range kind 0 selects the physical CHP argument and any other value the general one;
			// both take the same time range and count.
			if(monInfo.getRangeKind() == 0){
				 arg = new HIHsmPhysicalCHPUseRateArgInfo(1,
				 		monitoringTime.getFromTime(), monitoringTime.getToTime(), count);
			}else{
				 arg = new HIHsmCHPUseRateArgInfo(1,
				 		monitoringTime.getFromTime(), monitoringTime.getToTime(), count);
			}			
			setArgument(arg, chartData);
			// A collection item that is not an HIHsmUseRateBase throws ClassCastException in the
			// loop.
			MonitorInfoCollection monInfos = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
			 for(int k = 0; k < monInfos.size(); k++){
			 	HIHsmUseRateBase obj = (HIHsmUseRateBase)(monInfos.get(k));
			 	chartData.addChartValues(obj.getUseRate(), null);
			 }
			// Called once, after every returned item has been added.
			chartData.completeChartValues();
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
	 	// Fills slot count of the argument with the element's cluster, CHA and CHP numbers; arg
	 	// must be an HIHsmCHPUseRateArgInfo.
	 	RJHihPhChpElement elm = (RJHihPhChpElement)obj;
	 	((HIHsmCHPUseRateArgInfo)arg).setAllParam(count,
	 										elm.getClusterNo(),
	 										elm.getChaNo(),
	 										elm.getChpNo());
	}
}
