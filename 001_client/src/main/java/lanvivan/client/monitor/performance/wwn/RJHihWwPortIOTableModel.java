/*
 * Table model for per-port I/O figures of WWN port elements: each row keeps an RJHihWwPortElement
 * under ELM plus its current, average and maximum I/O, response time and attribute. addRow copies
 * these values from the element once, and updateTable later queries the supplier over the
 * monitoring period and the current period (each only when its time pair is set), matches every
 * row's port ID and WWN in the results, lets the element recompute its figures and writes them
 * back before refresh. SetChartData builds one request over the monitoring period for a given
 * element list, and getChartPort with ChartDataAdder turns each matched result's I/O array into a
 * labelled chart series. getValueAt converts only the stored response time at display time.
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

/** ポート毎ＷＷＮ/ポート毎利用率画面(PPC) <BR>
 * ポート毎ＷＷＮ/ポート毎利用率(IO)追加テーブルモデル
 */
public class
RJHihWwPortIOTableModel
	extends
		RJHihWwTableModel
{

//==========================================================================
	public
		RJHihWwPortIOTableModel(RJHihDataSupplier parent, RJHihWwChartAxisComboBox comboItem)
	{
		super(parent, comboItem);
	}                                                            // コンストラクタ
//--------------------------------------------------------------------------

	protected void
		defineTable()
	{
		// Both settings are made before super.defineTable() is called, and the columns below are
		// added after the base definition.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);
		super.defineTable();
		// ELM is the row header column holding the element object itself; its icon is hidden and
		// it becomes the search key of columnNames.
		addRHColumnInfo("ELM", RJcGuide.text("WWN/PORT_COLUMN_PORT_IO"), 100 ,new RJHihElement(),false,JLabel.CENTER);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		addColumnInfo("CURRENT", RJcGuide.text("WWN/PORT_COLUMN_CURRENT_IO"), 100, new Long(0),false,JLabel.RIGHT);
		addColumnInfo("AVE", RJcGuide.text("WWN/PORT_COLUMN_AVE_IO"), 120,new Long(0),false,JLabel.RIGHT);
		addColumnInfo("MAX", RJcGuide.text("WWN/PORT_COLUMN_MAX_IO"), 80,new Long(0),false,JLabel.RIGHT);
		addColumnInfo("RESPONSE TIME", RJcGuide.text("WWN/PORT_COLUMN_RESPONSETIME_IO"), 80,new Long(0),false,JLabel.RIGHT);
		addColumnInfo("ATTRIBUTE", RJcGuide.text("WWN/PORT_COLUMN_ATTRIBUTE_IO"), 80,new String(""),false,JLabel.CENTER);

	}
	// テーブル定義設定
//--------------------------------------------------------------------------

	public void
		addRow(RJcElement elm)
	{

		// The key from super.setElement(elm) is passed to availEntry to get the entry filled
		// below; the casts mean only RJHihWwPortElement may be added, any other RJcElement throws
		// ClassCastException.
		RJaDataModelEntry entry = availEntry(super.setElement(elm));
		// SEL is not among the columns added in defineTable here.
		entry.put("SEL",((RJHihWwPortElement)elm).getSelection());

		entry.put("ELM",elm);
		// Values are copied from the element at insertion; afterwards only updateTable rewrites
		// CURRENT, AVE, MAX and RESPONSE TIME, and ATTRIBUTE keeps the value set here.
		entry.put("CURRENT",((RJHihWwPortElement)elm).getCurrentIO());
		entry.put("AVE",((RJHihWwPortElement)elm).getAverageIO());
		entry.put("MAX",((RJHihWwPortElement)elm).getMaximumIO());
		entry.put("RESPONSE TIME",((RJHihWwPortElement)elm).getResponseTime());
		entry.put("ATTRIBUTE",((RJHihWwPortElement)elm).getAttribute());
	}
	// エントリ設定
//--------------------------------------------------------------------------

	public Object
		getValueAt(int row, Object columnName)
	{
		// The base value is kept for every column; only RESPONSE TIME is replaced by its stored
		// Long passed through RJHihElement.toSecValue, and a null cell falls back to the base
		// value.
		Object value = super.getValueAt(row, columnName);
		if (columnName.equals("RESPONSE TIME")) {
			// rows is read directly, so row must be a valid index into it, and the cast requires
			// the cell to hold a Long.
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
			// Uses the element's MONITOR_RATE_IO series and only when a monitoring time exists;
			// the second argument is null here, whereas the MB model passes 1.
			chartdata.addChartValues(((RJHihWwPortElement)elm).getChart(RJHihWwPortElement.MONITOR_RATE_IO), null);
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
		// Without a monitoring period there is nothing to request, so no chart data is added.
		if (timePair == null) {
			return;
		}
		ArgWWNperPortAbility pArg = null;

		// The request spans the monitoring period's from and to times; the chart request uses 1 as
		// first argument, updateTable uses 2.
		pArg = new ArgWWNperPortAbility(1,
															timePair.getFromTime(),timePair.getToTime());

		// 編集リスト中全ポートＩＯを求める。（選択上限なし）
		int index = 0;
		// Every element is added by port ID and parent WWN in list order, so the request order
		// matches target_List; a non-port element in the list throws ClassCastException.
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
		// Start and end of the call are written both to standard output and to the supplier log.
		System.out.println("[PPC_Dsp] [Port/IO] getChartPort --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[Port/IO] getChartPort", "--- Function Start ---");
		
		MonitorInfoCollection abilityInfoCollection = null;

		// One call returns the results for all requested ports; when it returns null no series is
		// added at all.
		abilityInfoCollection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(pArg);
		
		if(abilityInfoCollection != null)
		{
			// グラフ表示用データ格納
			long array_single[] = null;
			
			// Series follow the request order, not the collection order; each port is found
			// through a probe carrying its port ID and WWN bytes, so matching depends on how
			// PPCWWNperPortAbility compares.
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
					// The average I/O per second array of the matched result becomes this port's
					// series.
					array_single = resultInfo.getAvrIOPerSec();
					// 配列受取後の処理（ＷＷＮ別グラフ値設定）
					ChartDataAdder(chartdata,
												target_List,
												pArg.getPortID(index1),
												array_single);
				}else {
					// An unmatched port is only printed; it gets neither label nor series, so the
					// chart can hold fewer series than requested ports.
					System.out.println("RJHihWwPortIOTableModel:" +
							"Matched Error Port ID = "+ targetInfo.getPortID());
				}
			}
		}
		System.out.println("[PPC_Dsp] [Port/IO] getChartPort --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[Port/IO] getChartPort", "--- Function End ---");
	}
	// パラメータ設定
//--------------------------------------------------------------------------


	private void
		ChartDataAdder(RJHihChartData chartdata, ArrayList target_List,int strSelectPort, long[] array_org)
	{
		System.out.println("[PPC_Dsp] [Port/IO] ChartDataAdder(WWN) --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[Port/IO] ChartDataAdder(WWN)", "--- Function Start ---");
		
		// Only the port ID is compared here; the first element with that ID supplies the label and
		// break ends the loop, so each call adds at most one label and one series. Example: ports
		// 3, 5, 3 with strSelectPort 3 take the name of the first element.
		for (RJHihWwPortElement element : (ArrayList<RJHihWwPortElement>) target_List) {
			int intPortID = element.m_nPortID.intValue();
			if (intPortID == strSelectPort)
			{
				// The label is added right before its values, which keeps labels and series paired
				// in the same order.
				chartdata.addLabel(element.getName());
				chartdata.addChartValues(array_org, null);
				break;
			}
		}
		System.out.println("[PPC_Dsp] [Port/IO] ChartDataAdder --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[Port/IO] ChartDataAdder", "--- Function End ---");
	}                                                            // チャート数値加算
 //--------------------------------------------------------------------------

	public void
		updateTable(RJHihElement elm)
	{
		// ＡＰＩパラメータ設定
		RJHihTimePair timePair = supplier.getMonitoringInfo().getMonitoringTime();
		// Either pair may be null; the matching collection then stays null and every row gets null
		// for that side.
		RJHihTimePair currentPair = supplier.getMonitoringInfo().getMonitoringCurrentTime();
		ArgWWNperPortAbility pArg = null;
		MonitorInfoCollection averageInfoCollection = null;
		if(timePair != null)
		{
			// Every row's element is added, so the request covers the whole table.
			pArg = new ArgWWNperPortAbility(2,
																timePair.getFromTime(),timePair.getToTime());

			Enumeration en = elements();
			while (en.hasMoreElements()) {
				RJaDataModelEntry record = (RJaDataModelEntry)en.nextElement();
				RJHihWwPortElement element = (RJHihWwPortElement)record.get("ELM");
				pArg.addPortWWN(element.m_nPortID,element.m_ParentWWN);
			}
			// This request must be sent before pArg is rebuilt for the current period below, since
			// the variable is reused.
			averageInfoCollection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(pArg);
		}
		
		MonitorInfoCollection currentInfoCollection = null;
		if(currentPair != null){
			// Same port list as above, but over the current period's from and to times.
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
		// Each row is matched separately in both collections; averageInfo or currentInfo stays
		// null when its period was unset, its query returned null or the port is missing, and that
		// null is still passed to collectUseRate.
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
			// A new, empty PPCPortPriorityInfo is passed as the third argument of collectUseRate.
			rateDataInfo = new PPCPortPriorityInfo();

			// 平均算出情報設定
			if (averageInfoCollection != null) {
				int intFindPosition = averageInfoCollection.indexOf(targetInfo);
				if (intFindPosition != -1) {
					averageInfo = (PPCWWNperPortAbility)(averageInfoCollection.get(intFindPosition));
				}else {
					System.out.println("RJHihWwPortIOTableModel:" +
							"Matched Error Port ID = "+ targetInfo.getPortID());
				}
			}
			
			// 最大値算出情報設定
			if (currentInfoCollection != null) {
				int intFindPosition = currentInfoCollection.indexOf(targetInfo);
				if (intFindPosition != -1) {
					currentInfo = (PPCWWNperPortAbility)(currentInfoCollection.get(intFindPosition));
				}else {
					System.out.println("RJHihWwPortIOTableModel:" +
							"Matched Error Port ID = "+ targetInfo.getPortID());
				}
			}
			
			// データ集計(平均/最大)
			element.collectUseRate(averageInfo,currentInfo,rateDataInfo);

			// 集計結果設定

			record.put("CURRENT",element.getCurrentIO());
			// CURRENT, AVE, MAX and RESPONSE TIME are read back from the element after
			// collectUseRate has recomputed it; ATTRIBUTE is left as addRow stored it.
			record.put("AVE",element.getAverageIO());
			record.put("MAX",element.getMaximumIO());
			record.put("RESPONSE TIME",element.getResponseTime());
		}
		// refresh runs once, after every row has been rewritten.
		refresh();
	}                                                 // テーブル更新
//--------------------------------------------------------------------------

}
// クラス定義終了
//--------------------------------------------------------------------------
