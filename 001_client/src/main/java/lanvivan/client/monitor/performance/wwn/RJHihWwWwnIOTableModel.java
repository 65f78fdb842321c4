/*
 * Table model listing WWN groups with their IO figures, which also builds IO chart data for chosen
 * WWNs and refreshes the figures from monitor queries. SetChartData copies each element's 8-byte
 * WWN and records the control mode and tree panel. getChartWWN then queries the supplier over the
 * monitoring time and hands each matched series to ChartDataAdder, which labels and adds it and
 * may call SetUpper after bUpperChartCheck. m_CtrlMode is shared state: SetChartData writes it and
 * bUpperChartCheck reads it. updateTable runs two queries over every row, one for the monitoring
 * time and one for the current time, and feeds both results to each element before refreshing.
 */
package lanvivan.client.monitor.performance.wwn;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPriorityWWNInfo;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;
import lanvivan.serverux.data.PPCWWNAbility;

// スレーブ表示(IO)
// ----------------------------------------------------------------------
public class RJHihWwWwnIOTableModel extends RJHihWwTableModel {
	/**
	 * Starts at 0. It is set from the center component's control status only when SetChartData
	 * gets exactly one element, and keeps its last value otherwise; bUpperChartCheck requires it
	 * to be 3.
	 */
	private int				m_CtrlMode			= 0;
	/**
	 * Overwritten for each element in SetChartData, so it ends as the tree panel of the last
	 * element in the list.
	 */
	private RJHihWwnTreePanel	m_TreePanel			= null;
	public RJHihWwWwnIOTableModel(RJHihDataSupplier pdatasupplier,RJHihWwChartAxisComboBox pchartbox) {
		super(pdatasupplier,pchartbox);
	}
	protected void defineTable(){
		// The COLOR key is registered before the superclass defines its columns. ELM then becomes
		// the row-header column holding the element object itself (see addRow) and is made the
		// search key.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);
		columnNames.addKey("COLOR");
		super.defineTable();
		addRHColumnInfo("ELM",RJcGuide.text("WWN/WWN_COLUMN_PPCGROUP_IO"),150,new RJHihElement(),false,0);
		setVisibleIcon("ELM",false);
		columnNames.setSearchKey("ELM");
		addColumnInfo("NICKNAME",RJcGuide.text("WWN/WWN_COLUMN_NICKNAME_IO"),80,new String(""),false,0);
		addColumnInfo("CURRENT",RJcGuide.text("WWN/WWN_COLUMN_CURRENT_IO"),100,new Long(0),false,4);
		addColumnInfo("AVE",RJcGuide.text("WWN/WWN_COLUMN_AVE_IO"),120,new Long(0),false,4);
		addColumnInfo("MAX",RJcGuide.text("WWN/WWN_COLUMN_MAX_IO"),80,new Long(0),false,4);
		addColumnInfo("RESPONSE TIME",RJcGuide.text("WWN/WWN_COLUMN_RESPONSETIME_IO"),80,new Long(0),false,4);
		addColumnInfo("ATTRIBUTE", RJcGuide.text("WWN/WWN_COLUMN_ATTRIBUTE_IO"), 80, new String(""), false,0);
	}
	public void addRow(RJcElement pelement){
		// Every put casts pelement to RJHihWwWwnElement, so any other element type fails with
		// ClassCastException. Keys must match those declared in defineTable.
		RJaDataModelEntry entry = availEntry(super.setElement(pelement));
		entry.put("SEL",((RJHihWwWwnElement)pelement).getSelection());
		entry.put("COLOR",((RJHihWwWwnElement)pelement).getAbno());
		entry.put("ELM",pelement);
		entry.put("NICKNAME",((RJHihWwWwnElement)pelement).getNickName());
		entry.put("CURRENT",((RJHihWwWwnElement)pelement).getCurrentIO());
		entry.put("AVE",((RJHihWwWwnElement)pelement).getAverageIO());
		entry.put("MAX",((RJHihWwWwnElement)pelement).getMaximumIO());
		entry.put("RESPONSE TIME",((RJHihWwWwnElement)pelement).getResponseTime());		
		entry.put("ATTRIBUTE", ((RJHihWwWwnElement)pelement).getAttribute() );
	}
	public Object getValueAt(int prowindex, Object pcolumnkey){
		// RESPONSE TIME is stored as a raw Long and shown through RJHihElement.toSecValue. If the
		// stored value is null, the superclass value is returned unchanged.
		Object value = super.getValueAt(prowindex,pcolumnkey);
		if(pcolumnkey.equals("RESPONSE TIME")){
			Long lwork = (Long)((RJaDataModelEntry)rows.get(prowindex)).get("RESPONSE TIME");
			if(lwork != null) {
				value = RJHihElement.toSecValue(lwork);
			}
		}
		return value;
	}
	protected void addChartValues(RJHihChartData p_ChartData,RJHihElement pelement){
		// Adds no chart when no monitoring time is set; otherwise it uses the element's
		// MONITOR_RATE_IO series.
		if(supplier.getMonitoringInfo().getMonitoringTime() != null){
			p_ChartData.addChartValues(((RJHihWwWwnElement)pelement).getChart(RJHihWwWwnElement.MONITOR_RATE_IO), null);
		}
	}
// グラフチャートテーブル表示
	public void SetChartData(RJHihChartData p_ChartData,ArrayList p_WWNArray){
//開始・終了時間取得
		RJHihTimePair Sel_TP = supplier.getMonitoringInfo().getMonitoringTime();
//WWNのコピー領域の確保
		byte[][] SelWWNList = new byte[p_WWNArray.size()][8];
		String	syname			= null;
		// Advances for every element, so row i of SelWWNList stays aligned with element i of
		// p_WWNArray. A row whose element returned no WWN keeps its zero-initialised bytes.
		int iObjCNT = 0;
		boolean bObjWWNLStatus = false;
//WWNの取得
		for (Iterator it=p_WWNArray.iterator();it.hasNext();) {
			RJHihWwWwnElement elementtowork = (RJHihWwWwnElement)it.next();
			byte[]			 lbyRetWWN   = elementtowork.PPCGRoupWWNList.getWWNBytes();
			if( lbyRetWWN != null ){
				// Copies exactly 8 bytes, so a returned WWN shorter than 8 bytes throws
				// ArrayIndexOutOfBoundsException.
				for(int ii=0;ii<8;ii++){
					SelWWNList[iObjCNT][ii] = lbyRetWWN[ii];
				}
				// Keeps the group name of the last element that had a WWN; it is passed on as
				// uyname.
				syname	  = elementtowork.szPPCGroupName;
				bObjWWNLStatus = true;
			}
			m_TreePanel = elementtowork.TreePanel;
			iObjCNT++;
		}
		// Nothing is queried unless at least one element had a WWN. The control mode is refreshed
		// only for a single element, the only case in which bUpperChartCheck can return true.
		if(bObjWWNLStatus == true){
			if(p_WWNArray.size() == 1){
				m_CtrlMode = m_TreePanel.m_CenterCompo.getCtrlStatus();
			}
			getChartWWN(p_ChartData,SelWWNList,syname,Sel_TP,p_WWNArray);
		}
	}
// WWNの取得(IO)
	private void getChartWWN(RJHihChartData p_ChartData,byte SelWWNList[][],String uyname,RJHihTimePair TimeScope,ArrayList p_WWNArray){
		// Start and end markers go both to the console and to the supplier log; the same pattern
		// is used in the methods below.
		System.out.println("[PPC_Dsp] [WWN/IO] getChartWWN --- Function Start ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] getChartWWN","--- Function Start ---");
// WWN情報の取得
		MonitorInfoCollection	WWNInfo	= null;
		if(TimeScope != null){
			PPCWWNAbility ppcio	= null;
			// Passes 1 as the first argument, where updateTable passes 2. Every row of SelWWNList
			// is added, including zero rows.
			ArgWWNAbility	arg		= 
				new ArgWWNAbility(1,											// スレーブ→対象1遡及期間指定
								  TimeScope.getFromTime(),						// 遡及期間:FROM
								  TimeScope.getToTime());						// 遡及期間:TO
			for(int ii=0;ii<SelWWNList.length;ii++){
				arg.addWWN(SelWWNList[ii]);
			}
			// With no monitoring time, WWNInfo stays null and no label or series is added.
			WWNInfo = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
		}
// チャートの作成
		if(WWNInfo != null){
			for(int ii=0;ii<SelWWNList.length;ii++){
				PPCWWNAbility	indexObj = new PPCWWNAbility();
				indexObj.setWWNBytes(SelWWNList[ii]);
				PPCWWNAbility	workobj  = null;
// スレーブ情報での対象WWNの対応データ取得
				int				indexno  = WWNInfo.indexOf(indexObj);
				if( indexno != -1 ){
					workobj = (PPCWWNAbility)WWNInfo.get(indexno);
					// The average IO-per-second array becomes one chart series.
					long[]	values		= workobj.getAvrIOPerSec();
					ChartDataAdder(p_ChartData,p_WWNArray,SelWWNList[ii],values);
				}else{
					System.out.println("RJHihWwWwnIOTableModel:Matched Error WWN = " + java.util.Arrays.toString(indexObj.getWWNBytes()));
				}
			}
		}
		System.out.println("[PPC_Dsp] [WWN/IO] getChartWWN --- Function End ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] getChartWWN","--- Function End ---");        
	}
// ChartDataの追加
	private void ChartDataAdder(RJHihChartData chartdata,ArrayList WWNArray,byte RetWWN[],long value[]) {
		System.out.println("[PPC_Dsp] [WWN/IO] ChartDataAdder(WWN) --- Function Start ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] ChartDataAdder(WWN)","--- Function Start ---");
		RJHihWwWwnElement	saveIvElement = null;
		// Searches WWNArray with supplier.WWNComp and stops at the first match. If the same WWN
		// appears twice, only one label and series are added per call.
		for(Iterator it=WWNArray.iterator();it.hasNext();){
			RJHihWwWwnElement elementtowork = (RJHihWwWwnElement)it.next();
			boolean bWWNStatus = supplier.WWNComp(elementtowork.PPCGRoupWWNList.getWWNBytes(), RetWWN);
			if(bWWNStatus == true){
//ラベル名の作成
				String value1 = elementtowork.getNickName();
				// An empty nickname falls back to the element name. For example, nickname "" with
				// a given name uses that name as the label.
				if( value1.equals("") ) value1 = elementtowork.getName();
				chartdata.addLabel(value1);
//データの追加
				chartdata.addChartValues(value,null);
				// value.length is passed on as the number of chart points.
				if( bUpperChartCheck(WWNArray, elementtowork) == true ){
					SetUpper(elementtowork, chartdata, value.length); 
				}
//ループ停止
				break;
			}
		}
		System.out.println("[PPC_Dsp] [WWN/IO] ChartDataAdder(WWN) --- Function End ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] ChartDataAdder(WWN)","--- Function End ---");
	}
// ----------------------------------------------------------------------
// 設定値チャート用のチェック
	public boolean bUpperChartCheck(ArrayList WWNArray, RJHihWwWwnElement elementtowork){
		System.out.println("[PPC_Dsp] [WWN/IO] bUpperChartCheck --- Function Start ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] bUpperChartCheck","--- Function Start ---");
		// All four conditions must hold: exactly one element, supplier.isPP(PP_PPC), m_CtrlMode
		// equal to 3 as left by SetChartData, and an attribute equal to the guide text
		// WWN/WW_ATTRIBUTE_NONPRIO. With two elements the result is false whatever the rest.
		boolean bRetStatus = false;
		if( (WWNArray.size() == 1) &&
			(supplier.isPP(RJHihDef.PP_PPC) == true) &&
			(m_CtrlMode == 3) &&
			(elementtowork.getAttribute()).equals(RJcGuide.text("WWN/WW_ATTRIBUTE_NONPRIO")) ) {
			bRetStatus = true;
		}
		System.out.println("[PPC_Dsp] [WWN/IO] bUpperChartCheck --- Function End ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] bUpperChartCheck","--- Function End ---");
		return bRetStatus;
	}
// ----------------------------------------------------------------------
// 設定値データチャート作成
	public void SetUpper(RJHihWwWwnElement chosenItem, RJHihChartData chartdata,int CObjNumber){
		System.out.println("[PPC_Dsp] [WWN/IO] SetUpper --- Function Start ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] SetUpper","--- Function Start ---");
		long		value[] = null;
		PPCPriorityWWNInfo	MonitorInfo	= null;
		// Queries priority WWN info with argument 1. A null result skips the lookup.
		MonitorInfo = (PPCPriorityWWNInfo)supplier.getMonitorInfo(new ArgPriorityWWNInfo(1));
// 対象検索
		if( MonitorInfo != null ){
			PPCPriorityWWNOneInfo IvIOChartdisp	= new PPCPriorityWWNOneInfo();
			IvIOChartdisp.setByWWN(chosenItem.PPCGRoupWWNList.getWWNBytes());
			PPCPriorityWWNOneInfo indWWNObj	= null;
			// The probe is built from the chosen element's WWN only. A result of -1 prints the WWN
			// as a string to the console.
			int ii = MonitorInfo.indexOf(IvIOChartdisp);
			if( ii != -1 ){
				MonitorInfo.getElement(ii);
			}else{
				System.out.println("RJHihWwWwnIOTableModel:Matched Error WWN = " + IvIOChartdisp.getStringWWN());
			}
		}
		System.out.println("[PPC_Dsp] [WWN/IO] SetUpper --- Function End ---");
		supplier.putLog("[PPC_Dsp]","[WWN/IO] SetUpper","--- Function End ---");
	}
// ----------------------------------------------------------------------
// 更新処理時の変更部分
	public void updateTable(RJHihElement pelement){
//開始・終了時間取得
		RJHihTimePair TimeScope = supplier.getMonitoringInfo().getMonitoringTime();
		// The first query uses the monitoring time and the second uses the current monitoring
		// time. Either period may be null, and then the matching collection stays null for every
		// row.
		RJHihTimePair CurrentTimeScope = supplier.getMonitoringInfo().getMonitoringCurrentTime();
//取得WWN情報 遡及期間
		MonitorInfoCollection	WWNInfo		= null;
		MonitorInfoCollection	WWNInfoave	= null;
//HISTORY遡及期間
		if(TimeScope != null){
			PPCWWNAbility	ppcio = null;
			ArgWWNAbility	arg   =
				new ArgWWNAbility(2,
								  TimeScope.getFromTime(),					// 遡及期間:FROM
								  TimeScope.getToTime());					// 遡及期間:TO
			// Adds the WWN of every row currently in the table, so one query covers them all.
			for(Enumeration listWWN = elements();listWWN.hasMoreElements();){
				RJaDataModelEntry entry = (RJaDataModelEntry)listWWN.nextElement();
				RJHihWwWwnElement elementtowork = (RJHihWwWwnElement)entry.get("ELM");
				arg.addWWN(elementtowork.PPCGRoupWWNList.getWWNBytes());
			}
			WWNInfo = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
		}
//起動後遡及期間
		if(CurrentTimeScope != null){
			PPCWWNAbility	ppcio = null;
			ArgWWNAbility	arg   =
				new ArgWWNAbility(2,
								  CurrentTimeScope.getFromTime(),					// 遡及期間:FROM
								  CurrentTimeScope.getToTime());					// 遡及期間:TO
			for(Enumeration listWWN = elements();listWWN.hasMoreElements();){
				RJaDataModelEntry entry = (RJaDataModelEntry)listWWN.nextElement();
				RJHihWwWwnElement elementtowork = (RJHihWwWwnElement)entry.get("ELM");
				arg.addWWN(elementtowork.PPCGRoupWWNList.getWWNBytes());
			}
			WWNInfoave = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
		}//ofif CurrentTimeScope
//表内WWNPortリスト作成
		PPCWWNAbility	indexObjave  = null; // 多重処理用 WWN別IO情報格納エリア
		PPCWWNAbility	indexObjlast = null; // 多重処理用 起動後WWN別IO情報格納エリア
		for(Enumeration e = elements();e.hasMoreElements();){
			RJaDataModelEntry entry = (RJaDataModelEntry)e.nextElement();
			RJHihWwWwnElement elementtowork = (RJHihWwWwnElement)entry.get("ELM");
			PPCWWNAbility	indexObj = new PPCWWNAbility();
			// Reset for each row, so a row with no match passes null rather than the previous
			// row's data.
			indexObjave  = null;
			indexObjlast = null;
			if( WWNInfo != null ){
//wwn単位対象データ取得
				indexObj.setWWNBytes(elementtowork.PPCGRoupWWNList.getWWNBytes());
				// The same probe serves both lookups because it holds the same WWN.
				int indexno = WWNInfo.indexOf(indexObj);
				if( indexno != -1 ){
					indexObjave = (PPCWWNAbility)WWNInfo.get(indexno);
				}else{
					System.out.println("RJHihWwWwnIOTableModel:Matched Error WWN= " + java.util.Arrays.toString(indexObj.getWWNBytes()));
				}
			}
			if( WWNInfoave != null ){
// wwn単位対象データ取得
				indexObj.setWWNBytes(elementtowork.PPCGRoupWWNList.getWWNBytes());
				int indexno = WWNInfoave.indexOf(indexObj);
				if( indexno != -1 ){
					indexObjlast = (PPCWWNAbility)WWNInfoave.get(indexno);
				}else{
					System.out.println("RJHihWwWwnIOTableModel:Matched Error WWN = " + java.util.Arrays.toString(indexObj.getWWNBytes()));
				}
			}
			// Either argument may be null, when there was no query or no match. The four numeric
			// columns are then re-read from the element; SEL, COLOR, NICKNAME and ATTRIBUTE are
			// not touched here.
			elementtowork.collectUseRate(indexObjave,indexObjlast);
			entry.put("CURRENT",elementtowork.getCurrentIO());
			entry.put("AVE",elementtowork.getAverageIO());
			entry.put("MAX",elementtowork.getMaximumIO());
			entry.put("RESPONSE TIME",elementtowork.getResponseTime());
		}
		// Called once, after every row has been updated.
		refresh();
	}
}
