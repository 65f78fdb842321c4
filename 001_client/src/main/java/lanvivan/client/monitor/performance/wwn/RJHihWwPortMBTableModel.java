/*
 * Table model for per-port transfer figures (MB columns) of WWN port elements, built like the I/O
 * model but reading the element's MB getters and the results' average transfer rate. addRow fills
 * a row from the element's current, average and maximum MB, response time and attribute, and
 * updateTable refreshes all rows from two supplier queries, over the monitoring period and the
 * current period, matched per row by port ID and WWN. SetChartData sends one query over the
 * monitoring period for a list of port elements, and getChartPort hands each matched transfer-rate
 * array to ChartDataAdder, which adds one label and one series. Stored cells stay raw Longs;
 * getValueAt converts the three MB columns and the response time only when they are read.
 */
package lanvivan.client.monitor.performance.wwn;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortPriorityInfo;
import lanvivan.serverux.data.PPCWWNperPortAbility;

/** ポート毎ＷＷＮ/ポート毎利用率画面(PPC)
 * ポート毎ＷＷＮ/Ｐｏｒｔ毎利用率(MB)追加テーブルモデル
 */
public class
RJHihWwPortMBTableModel
	extends
		RJHihWwTableModel
{

//==========================================================================
	public
		RJHihWwPortMBTableModel(RJHihDataSupplier parent, RJHihWwChartAxisComboBox comboItem)
	{
		super(parent, comboItem);
	}                                                            // コンストラクタ
//--------------------------------------------------------------------------

	protected void
		defineTable()
	{
		// Both settings precede super.defineTable(), and this class's own columns are appended
		// after the base definition.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);
		super.defineTable();
		// The row header column holds the element itself, hides its icon and serves as the search
		// key of columnNames.
		addRHColumnInfo("ELM", RJcGuide.text("WWN/PORT_COLUMN_PORT_MB"), 100, new RJHihElement(),false,JLabel.CENTER);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		// The three MB columns use a Long(0) prototype and right alignment, widths 100, 140 and
		// 100; ATTRIBUTE uses an empty string and centered text.
		addColumnInfo("CURRENT", RJcGuide.text("WWN/PORT_COLUMN_CURRENT_MB"), 100, new Long(0),false,JLabel.RIGHT);
		addColumnInfo("AVE", RJcGuide.text("WWN/PORT_COLUMN_AVE_MB"), 140, new Long(0),false,JLabel.RIGHT);
		addColumnInfo("MAX", RJcGuide.text("WWN/PORT_COLUMN_MAX_MB"), 100, new Long(0),false,JLabel.RIGHT);
		addColumnInfo("RESPONSE TIME", RJcGuide.text("WWN/PORT_COLUMN_RESPONSETIME_MB"), 80,new Long(0),false,JLabel.RIGHT);
		addColumnInfo("ATTRIBUTE", RJcGuide.text("WWN/PORT_COLUMN_ATTRIBUTE_MB"), 80,new String(""),false,JLabel.CENTER);

	}
	// テーブル定義設定
//--------------------------------------------------------------------------

	public void
		addRow(RJcElement elm)
	{

		// The entry comes from availEntry applied to the key of super.setElement(elm); the casts
		// restrict rows to RJHihWwPortElement and throw ClassCastException for other elements.
		RJaDataModelEntry entry = availEntry(super.setElement(elm));
		// SEL is not one of the columns this class defines.
		entry.put("SEL",((RJHihWwPortElement)elm).getSelection());

		entry.put("ELM",elm);
		// These are snapshots taken at insertion; updateTable later overwrites all but ATTRIBUTE.
		entry.put("CURRENT",((RJHihWwPortElement)elm).getCurrentMB());
		entry.put("AVE",((RJHihWwPortElement)elm).getAverageMB());
		entry.put("MAX",((RJHihWwPortElement)elm).getMaximumMB());
		entry.put("RESPONSE TIME",((RJHihWwPortElement)elm).getResponseTime());
		entry.put("ATTRIBUTE",((RJHihWwPortElement)elm).getAttribute());
	}
	// エントリ設定
//--------------------------------------------------------------------------

	public Object
		getValueAt(int row, Object columnName)
	{
		// The base value is returned for all other columns; each branch below re-reads the raw
		// Long from the row and replaces the value only when it is non-null.
		Object value = super.getValueAt(row, columnName);
		if (columnName.equals("CURRENT")) {
			// rows.get(row) needs a valid row index, and the cast needs the cell to hold a Long.
			RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
			Long val = (Long)entry.get("CURRENT");
			if (val != null) {
				// CURRENT, AVE and MAX go through RJHihElement.toMiBValue, so the table shows
				// converted values while updateTable and addRow keep storing the element's raw
				// numbers.
				value = RJHihElement.toMiBValue(val);
			}
		}
		else if (columnName.equals("AVE")) {
			RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
			Long val = (Long)entry.get("AVE");
			if (val != null) {
				value = RJHihElement.toMiBValue(val);
			}
		}
		else if (columnName.equals("MAX")) {
			RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
			Long val = (Long)entry.get("MAX");
			if (val != null) {
				value = RJHihElement.toMiBValue(val);
			}
		}else if (columnName.equals("RESPONSE TIME")) {
			// Response time goes through toSecValue, the same conversion the I/O model uses.
			RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
			Long val = (Long)entry.get("RESPONSE TIME");
			if (val != null) {
				value = RJHihElement.toSecValue(val);
			}
			
		}
		return value;
	}
	// 表示情報取得
//--------------------------------------------------------------------------

	protected void
		addChartValues(RJHihChartData chartdata, RJHihElement elm)
	{
		/* === パラメータチェック ========================================== */
		if ( supplier.getMonitoringInfo().getMonitoringTime() != null )
		{
			// Uses the element's MONITOR_RATE_MB series only when a monitoring time is set, and
			// passes Integer 1 as second argument, where the I/O model passes null.
			chartdata.addChartValues(((RJHihWwPortElement)elm).getChart(RJHihWwPortElement.MONITOR_RATE_MB),new Integer(1));
		}
	}
	// チャート表示計算
//--------------------------------------------------------------------------

	public void
		SetChartData(RJHihChartData chartdata, ArrayList target_List)
	{
		// グラフ情報取得
		// ＡＰＩパラメータ設定
		RJHihTimePair timePair = supplier.getMonitoringInfo().getMonitoringTime();
		ArgWWNperPortAbility pArg = null;
		// Without a monitoring time there is nothing to request, so no chart data is added.
		if (timePair == null) {
			return;
		}
		// The chart request spans the monitoring period with 1 as first argument; updateTable
		// builds its requests with 2.
		pArg = new ArgWWNperPortAbility(1,
															timePair.getFromTime(),timePair.getToTime());

		// 編集リスト中全ポートＩＯを求める。（選択上限なし）
		int index = 0;
		// Ports are added by port ID and parent WWN in list order, which later fixes the order of
		// the chart series; any element of another type throws ClassCastException.
		for (RJHihWwPortElement element : (ArrayList<RJHihWwPortElement>) target_List) {
			pArg.addPortWWN(element.m_nPortID,element.m_ParentWWN);
			++index;
		}
		// ＡＰＩコール
		getChartPort(chartdata,pArg,timePair,target_List);
	}
	// 選択変更
//--------------------------------------------------------------------------

	private void
		getChartPort(RJHihChartData chartdata, ArgWWNperPortAbility pArg, RJHihTimePair timePair, ArrayList target_List)
	{
		// Entry and exit are logged both to standard output and through the supplier.
		System.out.println("[PPC_Dsp] [Port/MB] getChartPort --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[Port/MB] getChartPort", "--- Function Start ---");
		
		MonitorInfoCollection abilityInfoCollection = null;

		// A single call fetches results for every port in pArg; a null result leaves the chart
		// without new series.
		abilityInfoCollection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(pArg);
		
		if(abilityInfoCollection != null)
		{
			// グラフ表示用データ格納
			long array_single[] = null;
			
			// Each requested port is looked up with a probe holding its port ID and WWN bytes, so
			// a result counts as found only when PPCWWNperPortAbility considers it equal to the
			// probe.
			for (int index1 = 0; index1 < pArg.size(); index1++) {
				// 値初期化
				array_single = null;
				// マッチＷＷＮポート取得
				PPCWWNperPortAbility targetInfo = new PPCWWNperPortAbility();
				targetInfo.setPortID(pArg.getPortID(index1));
				targetInfo.setWWNBytes(pArg.getWWNBytes(index1));
				PPCWWNperPortAbility resultInfo = null;

				int intFindPosition = abilityInfoCollection.indexOf(targetInfo);
				if (intFindPosition != -1) {
					resultInfo = (PPCWWNperPortAbility)(abilityInfoCollection.get(intFindPosition));
					// The average transfer rate array of the matched result becomes this port's
					// series.
					array_single = resultInfo.getAvrTransRate();
					// 配列受取後の処理（ＷＷＮ別グラフ値設定）
					ChartDataAdder(chartdata,
												target_List,
												pArg.getPortID(index1),
												array_single);
				}else {
					// Missing ports are only printed, so the chart can end up with fewer series
					// than ports in the request.
					System.out.println("RJHihWwPortMBTableModel:" +
							"Matched Error Port ID = "+ targetInfo.getPortID());
				}
				
			}
		}
		System.out.println("[PPC_Dsp] [Port/MB] getChartPort --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[Port/MB] getChartPort", "--- Function End ---");
		
	}
	// パラメータ設定
//--------------------------------------------------------------------------


	private void
		ChartDataAdder(RJHihChartData chartdata, ArrayList target_List,int strSelectPort, long[] array_org)
	{
		System.out.println("[PPC_Dsp] [Port/MB] ChartDataAdder(WWN) --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[Port/MB] ChartDataAdder(WWN)", "--- Function Start ---");
		
		// The list is searched by port ID alone and break stops at the first hit, so one call adds
		// at most one label and one series. Example: for ports 7, 2, 7 and strSelectPort 7, the
		// name of the first element is used.
		for (RJHihWwPortElement element : (ArrayList<RJHihWwPortElement>) target_List) {
			int intPortID = element.m_nPortID.intValue();
			if (intPortID == strSelectPort)
			{
				// Adding the label just before the values keeps labels and series aligned.
				chartdata.addLabel(element.getName());
				chartdata.addChartValues(array_org, new Integer(1));
				break;
			}
		}
		System.out.println("[PPC_Dsp] [Port/MB] ChartDataAdder --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[Port/MB] ChartDataAdder", "--- Function End ---");
		
	}                                                            // チャート数値加算
 //--------------------------------------------------------------------------

	public void
		updateTable(RJHihElement elm)
	{
		// ＡＰＩパラメータ設定
		RJHihTimePair timePair = supplier.getMonitoringInfo().getMonitoringTime();
		// Each pair is checked for null separately, so the table can be refreshed with only
		// average data, only current data or neither.
		RJHihTimePair currentPair = supplier.getMonitoringInfo().getMonitoringCurrentTime();
		ArgWWNperPortAbility pArg = null;
		MonitorInfoCollection averageInfoCollection =null;
		if(timePair != null)
		{
			// All rows are added, so the request always covers the whole table.
			pArg = new ArgWWNperPortAbility(2,
															timePair.getFromTime(),timePair.getToTime());

			Enumeration en = elements();
			while (en.hasMoreElements()) {
				RJaDataModelEntry record = (RJaDataModelEntry)en.nextElement();
				RJHihWwPortElement element = (RJHihWwPortElement)record.get("ELM");

				pArg.addPortWWN(element.m_nPortID,element.m_ParentWWN);
			}
			// The average query is sent before pArg is replaced for the current period.
			averageInfoCollection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(pArg);
		}
		
		MonitorInfoCollection currentInfoCollection = null;
		if(currentPair != null){
			// Same port list as above, over the current period's from and to times.
			pArg = new ArgWWNperPortAbility(2,
					currentPair.getFromTime(),currentPair.getToTime());
			Enumeration enCurrent = elements();
			while(enCurrent.hasMoreElements()){
				RJaDataModelEntry record = (RJaDataModelEntry)enCurrent.nextElement();
				RJHihWwPortElement element = (RJHihWwPortElement)record.get("ELM");
				pArg.addPortWWN(element.m_nPortID,element.m_ParentWWN);
			}
			currentInfoCollection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(pArg);
		}
		
		// マッチＷＷＮポート取得
		Enumeration en = elements();

		PPCWWNperPortAbility targetInfo;
		// For each row, averageInfo and currentInfo stay null when their period was unset, their
		// query returned null or the port was not found; collectUseRate receives them as they are.
		while (en.hasMoreElements()) {
			RJaDataModelEntry record = (RJaDataModelEntry)en.nextElement();
			RJHihWwPortElement element = (RJHihWwPortElement)record.get("ELM");

			PPCWWNperPortAbility averageInfo = null;
			PPCWWNperPortAbility currentInfo = null;
			PPCPortPriorityInfo rateDataInfo = null;

			// マッチＷＷＮポート取得
			targetInfo = new PPCWWNperPortAbility();
			targetInfo.setPortID(element.m_nPortID);
			targetInfo.setWWNBytes(element.m_ParentWWN);
			// A new, empty PPCPortPriorityInfo is the third argument of collectUseRate.
			rateDataInfo = new PPCPortPriorityInfo();

			// 平均算出情報設定
			if (averageInfoCollection != null) {
				int intFindPosition = averageInfoCollection.indexOf(targetInfo);
				if (intFindPosition != -1) {
					averageInfo = (PPCWWNperPortAbility)(averageInfoCollection.get(intFindPosition));
				}else {
					System.out.println("RJHihWwPortMBTableModel:" +
							"Matched Error Port ID = "+ targetInfo.getPortID());
				}
			}
			
			// 最大算出情報設定
			if (currentInfoCollection != null) {
				int intFindPosition = currentInfoCollection.indexOf(targetInfo);
				if (intFindPosition != -1) {
					currentInfo = (PPCWWNperPortAbility)(currentInfoCollection.get(intFindPosition));
				}else {
					System.out.println("RJHihWwPortMBTableModel:" +
							"Matched Error Port ID = "+ targetInfo.getPortID());
				}
			}
			

			// データ集計(平均/最大)
			element.collectUseRate(averageInfo,currentInfo,rateDataInfo);
			// 集計結果設定
			record.put("CURRENT",element.getCurrentMB());
			// CURRENT, AVE, MAX and RESPONSE TIME are read from the element after collectUseRate;
			// ATTRIBUTE is not touched here.
			record.put("AVE",element.getAverageMB());
			record.put("MAX",element.getMaximumMB());
			record.put("RESPONSE TIME",element.getResponseTime());
		}
		// refresh is called once after the loop, after all rows have been rewritten.
		refresh();
	}                                                 // テーブル更新
//--------------------------------------------------------------------------

}
// クラス定義終了
//--------------------------------------------------------------------------
