package lanvivan.client.data;

import java.awt.Component;
import java.util.Date;
import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanProgressArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanStatusArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmManualPlanProgressArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.CMNgetSVPFile;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import lanvivan.serverux.dataimpl.DKCgetDKUListInfoEx;
import lanvivan.serverux.dataimpl.HPAVgetHPAVLDEVandPP;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetHistoryLog;
import lanvivan.serverux.dataimpl.HURgetHistoryProgress;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMProgressStatus;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.RMCPCUOption;

/**
 * Client-side worker thread that runs one remote call at a time. Each public request method stores
 * its arguments in fields, clears EndData, sets a DataType code and calls notify(); the matching
 * ...RMI method reads those fields and keeps the result for the ...Data getter. Only one request
 * is held at a time, so a second request made before EndData turns true overwrites the pending
 * arguments and DataType.
 */
public class RJDataControl extends Thread implements Runnable{

	RJDataRMI					jDataRMI;					//RMIクラス
	/**
	 * Written by the requesting thread and polled by waitProc and Runnable_WaitDC without
	 * synchronization, so readers see it through no lock.
	 */
	public boolean				EndData;				//データ取得終了フラグ	true:終了 false:未終了
	RJDataStartParam	m_RJDataStartParam;	//クラス初期化パラメータ
	int DataType;                                          		//データタイプ
	RJDataControlDoing	ControlDoing;		//データ取得実行中管理クラス
    RJDataTrace			ClientTrace;			//Trace出力クラス

	public String getMasUserName(){
		return m_szSetMasUserName;
	}

	public void setMasUserName(String szUserName){
		m_szSetMasUserName = szUserName;
	}

	/**
	 * The CU array is stored before the synchronized block, so it must not be changed by the
	 * caller until the request has run.
	 */
	public void getHPAVLDEV(Robj_interface_RJiCUIndex[] infPAVgetParamCUs){

		ControlDoing.SetDoing(true);
		m_PAVgetParamCUs = infPAVgetParamCUs;

		synchronized(this) {
			EndData = false;
			DataType = 1001;
			notify();
		}
	}

	//ファイルデータクリア
	private void FileDataClearRMI(){
		RMIWait();
		jDataRMI.FileDataClear();
		RMIEndChk("FileDataClear");
	}

	//ＬＤＥＶ＆カテゴリ名
	HPAVgetHPAVLDEVandPP m_getHPAVLDEV;
	public HPAVgetHPAVLDEVandPP getHPAVLDEVData(){
		return m_getHPAVLDEV;
	}

	public void
	getHPAVLDEVRMI(){

		RMIWait();
		jDataRMI.getHPAVLDEV(m_PAVgetParamCUs);
		// The previous result is kept when the call fails, so getHPAVLDEVData can return data from
		// an earlier request.
		if(RMIEndChk("getHPAVLDEV")){
			m_getHPAVLDEV = jDataRMI.getHPAVLDEVData();
		}
		// Of the ...RMI methods shown, only this one sets EndData itself; for the others it is not
		// set here.
		EndData = true;						//処理終了
	}


	Robj_interface_RJiCUIndex[] m_PAVgetParamCUs;

	//	PRM情報
	PRMClass	m_PRMgetPRMClass;
	public PRMClass 	getPRMClassData(){
		return m_PRMgetPRMClass;
	}

	public void getPRMClass(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1002;
			notify();
		}
	}
	public void
	getPRMClassRMI(){

		RMIWait();
		jDataRMI.getPRMClass();
		if(RMIEndChk("getPRMClass")){
			m_PRMgetPRMClass = jDataRMI.getPRMClassData();
		}
	}

	//	PRM情報
	PRMName	m_PRMgetPRMName;
	public PRMName 	getPRMNameData(){
		return m_PRMgetPRMName;
	}

	public void getPRMName(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1003;
			notify();
		}
	}
	public void getPRMNameRMI(){

		RMIWait();
		jDataRMI.getPRMName();
		if(RMIEndChk("getPRMName")){
			m_PRMgetPRMName = jDataRMI.getPRMNameData();
		}
	}

	//	PRM情報
	PRMUsableID[] m_PRMgetPRMUsableID;
	public PRMUsableID[] getPRMUsableIDData(){
		return m_PRMgetPRMUsableID;
	}

	public void getPRMUsableID(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1004;
			notify();
		}
	}
	public void getPRMUsableIDRMI(){

		RMIWait();
		jDataRMI.getPRMUsableID();
		// The name given for the end check differs from the method name used in the call.
		if(RMIEndChk("PRMUsableIDs")){
			m_PRMgetPRMUsableID = jDataRMI.getPRMUsableIDData();
		}
	}

	/** 戻り値 **/
	PRMProgressStatus m_PRMgetProgressStatus;

	public PRMProgressStatus getPRMProgressStatusData() {
		return m_PRMgetProgressStatus;
	}

	public void getPRMProgressStatus() {
		ControlDoing.SetDoing(true);
		synchronized(this) {
			EndData = false;
			DataType = 1042;
			notify();
		}
	}

	public void getPRMProgressStatusRMI() {	// RMI処理
		RMIWait();
		jDataRMI.getPRMProgressStatus();
		if(RMIEndChk("getPRMProgressStatus")) {
			m_PRMgetProgressStatus = jDataRMI.getPRMProgressStatusData();
		}
	}

	//	CLPR情報
	public PRMCLPRClass[] prmCLPRClass(){
		// Uses the index last set through setDCSLPR, 0 by default.
		return prmCLPRClass(m_DCSLPR);
	}

	private int	m_DCSLPR = 0;

	/**
	 * Throws if getPRMClass has not yet stored a result, or if i is outside the prmSLPRClass
	 * array.
	 */
	public PRMCLPRClass[] prmCLPRClass(int i){
		return m_PRMgetPRMClass.prmSLPRClass[i].prmCLPRClass;
	}

	public int getDCSLPR(){
		return m_DCSLPR;
	}
	public void setDCSLPR(int i){
		m_DCSLPR = i;
	}

	//	AllPortLEDStatus情報
	DKCgetAllPortLEDStatus[] m_getAllPortLEDStatus;
	public DKCgetAllPortLEDStatus[] getAllPortLEDStatusData(){
		return m_getAllPortLEDStatus;
	}

	public void getAllPortLEDStatus(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1005;
			notify();
		}
	}
	public void getAllPortLEDStatusRMI(){

		RMIWait();
		jDataRMI.getAllPortLEDStatus();
		if(RMIEndChk("getAllPortLEDStatus")){
			m_getAllPortLEDStatus = jDataRMI.getAllPortLEDStatusData();
		}
	}

	//	getDKUListInfoEx情報
	DKCgetDKUListInfoEx[] m_getDKUListInfoEx;
	public DKCgetDKUListInfoEx[] getDKUListInfoExData(){
		return m_getDKUListInfoEx;
	}

	public void getDKUListInfoEx(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1006;
			notify();
		}
	}
	public void getDKUListInfoExRMI(){

		RMIWait();
		jDataRMI.getDKUListInfoEx();

		if(RMIEndChk("getDKUListInfoEx")){
			m_getDKUListInfoEx = jDataRMI.getDKUListInfoExData();
		}

	}

	String m_szSetMasUserName = "";

	FTFileData m_getFTConfigureDownload_Ret = null;
	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getFTConfigureDownload(int nKind,short sLDKC,short sCUGroup) {

		ControlDoing.SetDoing(true);

		m_nKind = nKind;		m_sLDKC = sLDKC;		m_sCUGroup = sCUGroup;

		synchronized(this) {
			EndData = false;
			DataType = 1019;
			notify();
		}
	}
	int m_nKind;
	short m_sLDKC;
	short m_sCUGroup;
	/**
	 * getFTConfigureDownload
	 */
	public void getFTConfigureDownloadRMI() {
		RMIWait();
		jDataRMI.getFTConfigureDownload(m_nKind,m_sLDKC,m_sCUGroup);
		if(RMIEndChk("getFTConfigureDownload")){
			m_getFTConfigureDownload_Ret = jDataRMI.getFTConfigureDownloadData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public FTFileData getFTConfigureDownloadData() {
		return m_getFTConfigureDownload_Ret;
	}

	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void FTUpload(int kind,FTFileData dtFile) {

		ControlDoing.SetDoing(true);

		m_FTUpload_Arg1 = kind;
		// A null file leaves the previous upload data in place, so FTUploadRMI would send the file
		// from an earlier upload.
		if(dtFile != null)
				m_FTUpload_Arg2 = dtFile;

		synchronized(this) {
			EndData = false;
			DataType = 1020;
			notify();
		}
	}
	int m_FTUpload_Arg1 = 0;
	FTFileData m_FTUpload_Arg2 = null;
	/**
	 * FTUpload
	 */
	public void FTUploadRMI() {
		RMIWait();
		jDataRMI.FTUpload(m_FTUpload_Arg1,m_FTUpload_Arg2);
		RMIEndChk("FTUpload");
	}
	boolean m_useFlag = false;
	int m_iUserCount = 0;
	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void useMonitor(boolean useFlag) {

		ControlDoing.SetDoing(true);

		m_useFlag = useFlag;
		synchronized(this) {
			EndData = false;
			DataType = 1016;
			notify();
		}
	}
	/**
	 * useMonitor
	 */
	public void useMonitorRMI() {
		RMIWait();
		jDataRMI.useMonitor(m_useFlag);
		if(RMIEndChk("useMonitor")){
			m_iUserCount = jDataRMI.useMonitorData();
		}
		// エラー情報を初期化する
		if (!m_useFlag) {
			ErrorInfInit();	// クライアント画面のエラー情報を初期化する
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public int useMonitorData() {
		return m_iUserCount;
	}
	MonArg m_MonArg = null;
	boolean m_BackGround;
	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getMonitorInfo(MonArg args)	{
		getMonitorInfo( args, false );
	}
	/**
	 * The background flag is passed through unchanged to the RMI call.
	 */
	public void getMonitorInfo(MonArg args , boolean iBackGround) {

		ControlDoing.SetDoing(true);

		m_MonArg = args;
		m_BackGround = iBackGround;
		synchronized(this) {
			EndData = false;
			DataType = 1017;
			notify();
		}
	}
	/**
	 * getMonitorInfo
	 */
	public void getMonitorInfoRMI() {
		RMIWait();
		jDataRMI.getMonitorInfo(m_MonArg, m_BackGround );

		// method名決定
		if(RMIEndChk2(getRMIMethodName(m_MonArg))){
			m_MonitorInfo = jDataRMI.getMonitorInfoData();
		}
	}
	/**
	 * method名決定メソッド
	 */
	private String getRMIMethodName(MonArg args){
		// 判定用
		String methodName = "";

		// Order matters if these argument classes inherit from one another: the first matching
		// instanceof wins, and any other MonArg falls back to "getMonitorInfo".
		methodName =(args instanceof HIHsmAutoPlanStatusArgInfo)?new String("getAutoPlanStatus"):
						(args instanceof HIHsmAutoPlanArgInfo)?new String("getAutoPlanInfo"):
						(args instanceof HIHsmManualPlanProgressArgInfo)?new String("getManualPlanProgress"):
						(args instanceof HIHsmAutoPlanProgressArgInfo)?new String("getAutoPlanProgress"):
							new String("getMonitorInfo");
		return methodName;
	}

	/**
	 * 戻り値を返すメソッド。
	 */
	MonitorInfo m_MonitorInfo = null;
	public MonitorInfo getMonitorInfoData() {
		return m_MonitorInfo;
	}
	// プログレスダイアログの表示を行います。
	public void waitDC(Component component){
		boolean bWaitflg = false;
		if (component != null) {
			m_RJDataStartParam.createWaitingDialog(component);
			bWaitflg = true;
		}
		waitProc(bWaitflg);
	}


	protected boolean traceDC(String str){

		traceDC(1,str);
		return true;
	}


	/**
	 * Always returns true; the ". " prefix is added only when a trace output is set.
	 */
	protected boolean traceDC(int level,String str){

		if(ClientTrace != null){
			setTrace(level,". " + str);
		}
		return true;
	}
	// プログレスダイアログの表示を行います。
	public void waitDC(){

		m_RJDataStartParam.createWaitingDialog(m_RJDataStartParam.getJApplet());
		waitProc(true);
	}
	private class Runnable_WaitDC implements Runnable{
		RJDataControl DC = null;
		Runnable_WaitDC(RJDataControl iDC){
			DC = iDC;
		}
		public void run(){
			try{
				// The 1 ms pause before the first check is taken before EndData is read.
				sleep(1);
			}catch(InterruptedException ie){;}
			// Polls every 100 ms until the data thread sets EndData; there is no timeout, so a
			// request that never finishes keeps the waiting dialog open.
			while(!DC.EndData){
				try {
					sleep(100);
				}catch(Exception e){
					System.out.print(e.toString());
				}
			}
		}
	}

	public Runnable createWaitRunnable(){
		return new RJDataControl.Runnable_WaitDC(this);
	}

	/**
	 * With a dialog, show() receives the polling runnable and dispose() runs in finally so the
	 * dialog is released even when show throws. Without a dialog, the caller's thread blocks here
	 * polling EndData every 100 ms.
	 */
	private void waitProc(boolean bDialogFlg){
		if(bDialogFlg) {
			try{
				m_RJDataStartParam.getWaitingDialog().show(createWaitRunnable());
			}finally{
				m_RJDataStartParam.getWaitingDialog().dispose();
			}

		} else {
			while(!EndData) {
				try {
					sleep(100);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

	}

	//  共通ＳＶＰファイル
	CMNgetSVPFile	m_CMNgetSVPFile;
	public CMNgetSVPFile 	getCmnSVPFileData(){
		return m_CMNgetSVPFile;
	}

	int m_CMNgetSVPFile_FileID;
	String m_CMNgetSVPFile_FileName;
	int m_CMNgetSVPFile_Point;
	int m_CMNgetSVPFile_Count;

	/**
	 * iAginLength is passed to the server as the count of data to read from iPoint.
	 */
	public void getCmnSVPFile(int iFileID,String iFileName,int iPoint,int iAginLength){

		ControlDoing.SetDoing(true);

		m_CMNgetSVPFile_FileID = iFileID;
		m_CMNgetSVPFile_FileName = iFileName;
		m_CMNgetSVPFile_Point = iPoint;
		m_CMNgetSVPFile_Count = iAginLength;
		synchronized(this) {
			EndData = false;
			DataType = 1015;
			notify();
		}
	}
	private void getCmnSVPFileRMI(){

		RMIWait();
		jDataRMI.getCmnSVPFile(m_CMNgetSVPFile_FileID,m_CMNgetSVPFile_FileName,m_CMNgetSVPFile_Point,m_CMNgetSVPFile_Count);
		if(RMIEndChk("getCmnSVPFile")){
			m_CMNgetSVPFile = jDataRMI.getCmnSVPFileData();
		}
	}

	short m_sTCLDKC;
	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getRmcpCUOption (short sLDKC) {

		ControlDoing.SetDoing(true);

		m_sTCLDKC = sLDKC;
		synchronized(this) {
			EndData = false;
			DataType = 1021;
			notify();
		}
	}
	/**
	 * getRmcpCUOption
	 */
	private void getRmcpCUOptionRMI() {
		RMIWait();
		jDataRMI.getRmcpCUOption(m_sTCLDKC);
		if(RMIEndChk("getRmcpCUOption")){
			m_RMCPCUOption = jDataRMI.getRmcpCUOptionData();
		}
	}
	//  ＲＭＣＰＣＵオプション
	RMCPCUOption m_RMCPCUOption;
	public RMCPCUOption getRmcpCUOptionData() {
		return m_RMCPCUOption;
	}

	/** for HUR */
	int m_HUROpenMfFlg;
	HURgetPairDetailParam m_HURgetPairDetailParam;
	HURgetPairDetail	m_HURgetPairDetail;
	/**
	 * m_HUROpenMfFlg is shared by all HUR requests, so the most recent request's flag is the one
	 * sent.
	 */
	public void getHurPairDetail(int infoFlg, HURgetPairDetailParam infParam) {
	
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = infoFlg;
		this.m_HURgetPairDetailParam = infParam;
		synchronized(this) {
			EndData = false;
			DataType = 1031;
			notify();
		}
	}
	private void getHurPairDetailRMI(){
		RMIWait();
		jDataRMI.getHurPairDetail(m_HUROpenMfFlg, m_HURgetPairDetailParam);
		if(RMIEndChk("getHurPairDetail")){
			m_HURgetPairDetail = jDataRMI.getHurPairDetailData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetPairDetail getHurPairDetailData() {
		return m_HURgetPairDetail;
	}

	HURgetSystemOption m_HURgetSystemOption;
	public void getHurSystemOption(int infoFlg) {
	
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = infoFlg;
		synchronized(this) {
			EndData = false;
			DataType = 1035;
			notify();
		}
	}
	private void getHurSystemOptionRMI(){
		RMIWait();
		jDataRMI.getHurSystemOption(m_HUROpenMfFlg);
		if(RMIEndChk("getHurSystemOption")){
			m_HURgetSystemOption = jDataRMI.getHurSystemOptionData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetSystemOption getHurSystemOptionData() {
		return m_HURgetSystemOption;
	}

	int m_HURAction;
	HURgetHistoryProgress m_HURgetHistoryProgress;
	public void getHurHistoryProgress(int infoFlg, int action) {
	
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = infoFlg;
		this.m_HURAction = action;
		synchronized(this) {
			EndData = false;
			DataType = 1043;
			notify();
		}
	}
	private void getHurHistoryProgressRMI(){
		RMIWait();
		jDataRMI.getHurHistoryProgress(m_HUROpenMfFlg, m_HURAction);
		if(RMIEndChk("getHurHistoryProgress")){
			m_HURgetHistoryProgress = jDataRMI.getHurHistoryProgressData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetHistoryProgress getHurHistoryProgressData() {
		return m_HURgetHistoryProgress;
	}

	int m_HURStartIndex;
	int m_HURMaxCount;
	HURgetHistoryLog m_HURgetHistoryLog;
	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getHurHistoryLog(int inf_OpenMfFlg, int inf_StartIndex, int inf_MaxCount) {
		ControlDoing.SetDoing(true);
		m_HUROpenMfFlg = inf_OpenMfFlg;
 		// The start index and maximum count are passed unchanged to the server to page through the
 		// history log.
 		m_HURStartIndex = inf_StartIndex;		m_HURMaxCount = inf_MaxCount;
		synchronized(this) {
			EndData = false;
			DataType = 1044;
			notify();
		}
	}
	/**
	 * getHurHistoryLog
	 */
	private void getHurHistoryLogRMI() {
		RMIWait();
		jDataRMI.getHurHistoryLog(m_HUROpenMfFlg, m_HURStartIndex, m_HURMaxCount);
		if(RMIEndChk("getHurHistoryLog")){
			m_HURgetHistoryLog = jDataRMI.getHurHistoryLogData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetHistoryLog getHurHistoryLogData() {
		return m_HURgetHistoryLog;
	}

	/* ECT */
	HURgetECTGrps m_HURgetECTGrps;
	public void getHurECTGrps(int inf_OpenMfFlg){
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = inf_OpenMfFlg;
		synchronized(this) {
			EndData = false;
			DataType = 1320;
			notify();
		}
	}
	private void getHurECTGrpsRMI(){

		RMIWait();
		jDataRMI.getHurECTGrps(m_HUROpenMfFlg);
		if(RMIEndChk("getHurECTGrps")){
			m_HURgetECTGrps = jDataRMI.getHurECTGrpsData();
		}
	}
	public HURgetECTGrps getHurECTGrpsData(){
		return m_HURgetECTGrps;
	}

	Date m_Date;
	public Date getServerTimeData(){
		return m_Date;
	}

	public void getServerTime() {
		ControlDoing.SetDoing(true);
		synchronized(this) {
			EndData = false;
			// This request code is outside the 1000-range codes used by the other requests.
			DataType = 450;
			notify();
		}
	}
	private void getServerTimeRMI(){
		RMIWait();
		jDataRMI.getServerTime();
		if(RMIEndChk("getServerTime")){
			m_Date = jDataRMI.getServerTimeData();
		}		
	}

	//	LDEVフォーマットに関する進捗状況
	Robj_interface_CVSgetLDEVFormatProgInfo m_LDEVFormatProgInfo;
	
	//	LDEVフォーマットに関する進捗状況取得API
	public void getLDEVFormatProgInfo(){
		ControlDoing.SetDoing(true);
		
		synchronized(this) {
			EndData = false;
			DataType = 1036;
			notify();
		}
	}
	private void getLDEVFormatProgInfoRMI(){
		RMIWait();
		jDataRMI.getLDEVFormatProgInfo();
		if(RMIEndChk("getLDEVFormatProgInfo")){
			m_LDEVFormatProgInfo = jDataRMI.getLDEVFormatProgInfoData();
		}
	}
	
	//	戻り値を返すメソッド
	public Robj_interface_CVSgetLDEVFormatProgInfo getLDEVFormatProgInfoData(){
		return m_LDEVFormatProgInfo;
	}

	//	LDEV高速フォーマットに関する進捗状況取得API
	public void getPreQuickFormatProgInfo(){
		ControlDoing.SetDoing(true);
		
		synchronized(this) {
			EndData = false;
			// The matching RMI method is not in this part of the class.
			DataType = 2004;
			notify();
		}
	}
}
