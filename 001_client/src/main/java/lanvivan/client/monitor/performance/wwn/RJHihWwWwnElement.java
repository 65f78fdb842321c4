/*
 * Represents one WWN as a tree node and as a table row. The constructor converts the WWN bytes
 * with btos to get the node name and stores the nickname, using an empty string when it is null.
 * selectNode fetches the ports for this WWN, their priority info and their per-port usage for the
 * term (and for the current window in mode 1). It matches each port by port ID and adds one port
 * element row per port. collectUseRate stores the totals that the getters return, and getChart
 * refreshes the time-series arrays through getChartPPCGBelong on every call.
 */
package lanvivan.client.monitor.performance.wwn;

import java.awt.Color;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihAbnormalCompo;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWwnElement;
import lanvivan.serverux.arg.monitor.ArgPortPriorityInfo;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCGroupWWNInfo;
import lanvivan.serverux.data.PPCPortPriorityInfo;
import lanvivan.serverux.data.PPCWWNAbility;
import lanvivan.serverux.data.PPCWWNperPortAbility;

//=========================================================================
// 概要: WWノードエレメント
//=========================================================================
public class RJHihWwWwnElement extends RJHihWwnElement
	implements RJHihContainSel, RJaContainColor
{
	//モニタリング時の資源ログインレート種別
	public static final int MONITOR_RATE_IO = 1;
	/**
	 * getChart returns the average IO series for MONITOR_RATE_IO and the average MB series for any
	 * other value.
	 */
	public static final int MONITOR_RATE_MB = 2;
	
	/** テーブル選択列 */
	private RJHihBoolIcon		selection = new RJHihBoolIcon( false);
	
	//パフォーマンスログの期間
	private RJHihTimePair term = null;

	//WW用アービリティー
	private String				szNickName			= null;
	/**
	 * These values stay null until collectUseRate sets them, and a null value means there is
	 * nothing to show.
	 */
	private Long				nCurrentIO			= null;
	private Long				nCurrentMB			= null;
	private Long				nUseRateAverageIO	= null;
	private Long				nUseRateMaximumIO	= null;
	private Long				nUseRateAverageMB	= null;
	private Long				nUseRateMaximumMB	= null;
	private Long				nResponseTime		= null;
	private Integer				nAttribute			= null;

	// 資源グラフ用情報
	private long[] nChartMaxIO = null;
	/**
	 * These arrays are filled by getChartPPCGBelong and keep their earlier contents when no match
	 * is found.
	 */
	private long[] nChartMinIO = null;
	private long[] nChartAvrIO = null;
	private long[] nChartMaxMB = null;
	private long[] nChartMinMB = null;
	private long[] nChartAvrMB = null;

	// 共通設定異常オブジェクト
	private RJHihAbnormalCompo m_Abno = new RJHihAbnormalCompo();
	private RJComUty ComUty = new RJComUty();
	
	// ソート用のコンボボックス
	private RJHihWwChartAxisComboBox AxisCombo = null;
	
	//ツリーを管理するパネル
	public RJHihWwnTreePanel TreePanel = null;
	
	//所属するPPCグループWWNリスト
	public PPCGroupWWNInfo PPCGRoupWWNList = null;
	
	//WWN名
	public String	 m_szWWN	  = null;

	//PPCグループ名かその他か
	public String szPPCGroupName = null;
	
	// WW LDEV閾値の警告の有り無し
	public boolean m_bAlert = false;;

	/**
	 * コンストラクタ
	 */
	public RJHihWwWwnElement(	PPCGroupWWNInfo _PPCWWNinfo,
						RJHihDataSupplier _ds,
						RJHihTablePanel	_panel,
						RJHihWwChartAxisComboBox combo,
						RJHihWwnTreePanel treePanel,
						String _szPPCGroupName){
		// The superclass receives a null name; the real name is set just below from the WWN bytes.
		super(null, _ds, treePanel);
		
		//PPCグループWWNリストを設定する
		PPCGRoupWWNList = _PPCWWNinfo;
		
		
		//自信の表す名称を設定する
		m_szWWN = ComUty.btos(_PPCWWNinfo.getWWNBytes());
		// The converted WWN string becomes the node name that toString builds on.
		this.setName( m_szWWN);
		
		//ソート用のコンボボックスを設定する
		AxisCombo = combo;
		
		//ツリーを管理するパネルを設定する
		TreePanel = treePanel;
		
		//PPCグループの名前を設定する
		szPPCGroupName = _szPPCGroupName;
		
		//ニックネームを設定する
		if(PPCGRoupWWNList.getNickName() != null)
			szNickName	= new String(PPCGRoupWWNList.getNickName());
		else
			szNickName = new String("");
	}
	
	/**
	 * ノード選択時のアクション処理
	 * <li>ノード選択時のアクションを行なう
	 * <li>選択された場合テーブル内容を書き換える</li>
	 * 
	 * @param	parent RJaTreeNode クリックされたノード
	 */
	public void selectNode(RJaTreeNode parent){
		
		System.out.println("RJHihWwWwnElement:selectNode start");
		//チャート削除
		TreePanel.chartPanel.ClearDrawedChartData();
		
		//現在ログを取っているか
		boolean isCurrent = false;
		// Only mode 1 counts as current logging, and only then is the current-window usage
		// fetched.
		if(supplier.getMonitoringInfo().getMode() == 1) {
			isCurrent = true;
		}

		//各ポートの情報を取得
		model = saveModel;
		// A saved model is reused if there is one. Otherwise PerfComboIndex 0 picks the port IO
		// model and any other index picks the port MB model.
		if(model==null){
			if(TreePanel.PerfComboIndex==0){
				model = new RJHihWwPortIOTableModel(supplier, AxisCombo);
			}
			else{
				model = new RJHihWwPortMBTableModel(supplier, AxisCombo);
			}
		}
		
		// If the supplier returns no port list, the table is still created, but with no rows.
		RJHihPortInfo[] PTList = supplier.getWWNtoPort(PPCGRoupWWNList.getWWNBytes());
		if(PTList != null){

			// 閾値を取得してみる
			MonitorInfoArray allPriorityList = (MonitorInfoArray)supplier.getMonitorInfo(new ArgPortPriorityInfo());
			PPCPortPriorityInfo priorityInfo = null;

			//アクセラレータから現在の値を取得してみる
			MonitorInfoCollection resUsages = getWWNperPortAbility(PTList,
				supplier.getMonitoringInfo().getMonitoringTime());
			PPCWWNperPortAbility tmpResUsage = null;
			
			MonitorInfoCollection resCurrentUsages = null;
			if(isCurrent == true){
				resCurrentUsages = getWWNperPortAbility(PTList,
					supplier.getMonitoringInfo().getMonitoringCurrentTime());
			}
			PPCWWNperPortAbility tmpResCurrentUsage = null;

			model.beginSetting();
			table.createTable(model);
			//順次各ポートの性能情報を取得
			int ix = 0;
			for(int i=0; i<PTList.length; i++ ){
				// getDetail runs before the port string and port number are read from the entry.
				PTList[i].getDetail();
				int index = -1;
				//ポート名の文字列
				String Sport = PTList[i].getPortStr();
				//ポート番号の数値
				Integer nport = new Integer(PTList[i].getSPort());
				//ポートエレメント生成
				RJHihWwPortElement tmp = new RJHihWwPortElement(
					Sport, supplier,(RJHihTablePanel)treePanel.getTablePanel(),AxisCombo, TreePanel, nport, PPCGRoupWWNList.getWWNBytes());

				// 閾値を取得
				if(allPriorityList != null){
					PPCPortPriorityInfo tmpInfo = new PPCPortPriorityInfo();
					tmpInfo.setPortID(nport);
					index = allPriorityList.indexOf(tmpInfo);
					if( index != -1){
						// On a miss priorityInfo stays null, because it is reset at the end of
						// every iteration.
						priorityInfo = (PPCPortPriorityInfo)allPriorityList.get(index);
					}
					else{
						System.out.println("RJHihWwWwnElement:Matched Error Port ID = "+tmpInfo.getPortID());
					}
				}

				//使用率情報を決定
				if(resUsages != null){
					PPCWWNperPortAbility tmpInfo = new PPCWWNperPortAbility();
					tmpInfo.setPortID(nport);
					// Per-port usage is matched on both port ID and WWN bytes.
					tmpInfo.setWWNBytes(PPCGRoupWWNList.getWWNBytes());
					index = resUsages.indexOf(tmpInfo);
					if( index != -1){
						tmpResUsage = (PPCWWNperPortAbility)resUsages.get(index);
					}
					else{
						System.out.println("RJHihWwWwnElement:Matched Error Port ID = "+tmpInfo.getPortID());
					}
				}
				if(isCurrent == true){
					if(resCurrentUsages != null){
						PPCWWNperPortAbility tmpInfo = new PPCWWNperPortAbility();
						tmpInfo.setPortID(nport);
						tmpInfo.setWWNBytes(PPCGRoupWWNList.getWWNBytes());
						index = resCurrentUsages.indexOf(tmpInfo);
						if( index != -1){
							tmpResCurrentUsage = (PPCWWNperPortAbility)resCurrentUsages.get(index);
						}
						else{
							System.out.println("RJHihWwWwnElement:Matched Error Port ID = "+tmpInfo.getPortID());
						}
					}
				}
				
				//性能情報セット
			    tmp.collectUseRate(tmpResUsage, tmpResCurrentUsage, priorityInfo);
				model.addRow(tmp);

				//情報をクリア
				tmpResUsage = null;
				tmpResCurrentUsage = null;
				priorityInfo = null;
			}
		}
		else{
			model.beginSetting();
			table.createTable(model);
		}
		model.completeSetting();
		table.completedTable();
		System.out.println("RJHihWwWwnElement:selectNode end");
		return;
	}
	
	// 1つのWWNに関するポート性能情報を返す
	private MonitorInfoCollection getWWNperPortAbility(RJHihPortInfo[] portList , RJHihTimePair termPair){
		// Returns null when termPair is null. Otherwise one request pairs every listed port with
		// this WWN, so one call covers all the ports.
		MonitorInfoCollection tmpMonitorCollection = null;
		if( termPair != null ) {
			ArgWWNperPortAbility argWWNPortUsage = new ArgWWNperPortAbility( 2,
				termPair.getFromTime(), termPair.getToTime());
			for( int i = 0; i < portList.length; i++){
				argWWNPortUsage.addPortWWN( portList[i].getSPort(), PPCGRoupWWNList.getWWNBytes());
			}
			tmpMonitorCollection = (MonitorInfoCollection)supplier.getMonitorInfo(argWWNPortUsage);
		}
		return tmpMonitorCollection;
	}
	
	public void collectUseRate(PPCWWNAbility resUs, PPCWWNAbility currentResUs){

		// A null current record clears the current IO and MB values.
		if( currentResUs != null ) {
			nCurrentIO = newLong( currentResUs.getTotalAvrIOPerSec());
			nCurrentMB = newLong( currentResUs.getTotalAvrTransRate());
		}
		else {
			nCurrentIO = null;
			nCurrentMB = null;
		}
		// A null resUs leaves the average, maximum and response values as they were.
		if( resUs != null ) {
			nUseRateAverageIO	= newLong( resUs.getTotalAvrIOPerSec());
			nUseRateAverageMB	= newLong( resUs.getTotalAvrTransRate());
			nUseRateMaximumIO	= newLong( resUs.getTotalMaxIOPerSec());
			nUseRateMaximumMB	= newLong( resUs.getTotalMaxTransRate());
			nResponseTime		= newLong( resUs.getTotalResponseTime());
		}
	}
	
	public long[] getChart(int RateType) {
		
		//WWN毎の情報を取得
		getChartPPCGBelong();
		
		long[] nChart = null;
		if(RateType == MONITOR_RATE_IO){
			nChart = getChartAvrIO();
		}
		else{
			nChart = getChartAvrMB();
		}
		return nChart;
	}
	
	public void getChartPPCGBelong(){

		//現在時刻から期間を導出
		term = supplier.getMonitoringInfo().getMonitoringTime();
		MonitorInfoCollection resUs = null;
		if( term != null ) {
			ArgWWNAbility argRsource = new ArgWWNAbility( 1, term.getFromTime(), term.getToTime());
			argRsource.addWWN( PPCGRoupWWNList.getWWNBytes());
			// The request names only this WWN, and the matching record is then found by WWN bytes.
			resUs = (MonitorInfoCollection)supplier.getMonitorInfo(argRsource);
		}

		if( resUs != null ) {
			PPCWWNAbility tmpInfo = new PPCWWNAbility();
			tmpInfo.setWWNBytes(PPCGRoupWWNList.getWWNBytes());
			int index = resUs.indexOf(tmpInfo);
			if( index != -1){
				PPCWWNAbility tmpRs = (PPCWWNAbility)resUs.get(index);
				nChartMaxIO			= tmpRs.getMaxIOPerSec();
				nChartMinIO			= tmpRs.getMinIOPerSec();
				nChartAvrIO			= tmpRs.getAvrIOPerSec();
				nChartMaxMB			= tmpRs.getMaxTransRate();
				nChartMinMB			= tmpRs.getMinTransRate();
				nChartAvrMB			= tmpRs.getAvrTransRate();
			}
			else{
				// On a miss the chart arrays keep their previous contents.
				System.out.println("RJHihWwWwnElement:Matched Error WWN = "+java.util.Arrays.toString(tmpInfo.getWWNBytes()));
			}
		}
	}

	// ニックネーム
	public String getNickName() {
		return szNickName;
	}

	// 現在IO値
	public Long getCurrentIO(){
		return nCurrentIO;
	}

	// 現在リクエスト量
	public Long getCurrentMB(){
		return nCurrentMB;
	}

	// IO収集値
	public Long getAverageIO(){
		return nUseRateAverageIO;
	}

	// リクエスト量収集値
	public Long getAverageMB(){
		return nUseRateAverageMB;
	}

	// IO最大値
	public Long getMaximumIO(){
		return nUseRateMaximumIO;
	}

	// リクエスト量最大値
	public Long getMaximumMB(){
		return nUseRateMaximumMB;
	}

	// 応答時間
	public Long getResponseTime(){
		return nResponseTime;
	}
	
	// 属性優先度
	public String getAttribute(){
		String szAttribute = null;
		// Returns null while nAttribute is null; the value 1 gives the priority text and any other
		// value gives the non-priority text.
		if( nAttribute != null ) {
			if( nAttribute.intValue() == 1 ) {
				szAttribute = new String(RJcGuide.text("WWN/WW_ATTRIBUTE_PRIO"));
			}
			else {
				szAttribute = new String(RJcGuide.text("WWN/WW_ATTRIBUTE_NONPRIO"));
			}
		}
		return szAttribute;
	}

	// 資源チャート用IO最大値
	public long[] getChartMaxIO(){
		return nChartMaxIO;
	}

	// 資源チャート用リクエスト最大値
	public long[] getChartMaxMB(){
		return nChartMaxMB;
	}

	// 資源チャート用IO最小値
	public long[] getChartMinIO(){
		return nChartMinIO;
	}

	// 資源チャート用リクエスト最小値
	public long[] getChartMinMB(){
		return nChartMinMB;
	}

	// 資源チャート用IO平均値
	public long[] getChartAvrIO(){
		return nChartAvrIO;
	}

	// 資源チャート用リクエスト平均値
	public long[] getChartAvrMB(){
		return nChartAvrMB;
	}

	public Icon getIcon(boolean isS) {
		Icon icon = null;
		// Icon 3 is used whether or not isS is set, falling back to the superclass icon when the
		// table returns null.
		icon = RJHihIconTableP.getIcon( 3);
		if( icon == null ){
			icon = super.getIcon(isS);
		}
		return icon;
	}

	public RJHihBoolIcon getSelection() {
		return selection;
	}

	public void setSelection(boolean value) {
		selection.setValue(value);
	}

	public Color getForeground() {
		Color c = null;
		if( m_bAlert == true ) {
			// Red is returned only while the alert flag is set; otherwise the result is null.
			c = Color.red;
		}
		return c;
	}

	public void setAlert() {
		// Nothing in this class clears m_bAlert, so once set the alert stays on for this object.
		m_bAlert = true;
		m_Abno.setModify( true, Color.red);
	}


	public RJHihAbnormalCompo getAbno() {
		return m_Abno;
	}

	protected boolean isWarning() {
		boolean isAbno = false;
		// Reports a warning exactly when the alert flag is set.
		if( m_bAlert == true ) {
			isAbno = true;
		}
		return isAbno;
	}
	
	public String toString(){
		String szBuf = null;
		// A node whose name equals the bracketed "WWN/Others" label is shown as the name alone;
		// any other node is shown as "name(nickname)".
		if(name.equals(new StringBuffer().append('<').append(RJcGuide.text("WWN/Others")).append('>').toString())){
			szBuf = new String(name);
		}
		else{
			szBuf = new String(name+"("+szNickName+")");
		}
		return szBuf;
	}	
}
