package lanvivan.client.data;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJCom;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;
import lanvivan.common.Robj_interface_SvpFuncBitsList;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.CMNgetSvpFileTransfer;
import lanvivan.serverux.data.GetDataHead;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataInputParam;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.RmiSetObjChange;
import lanvivan.serverux.data.SanRmiFunctionList_04_03_00;
import lanvivan.serverux.data.SanRmiInterfaceManager;
import lanvivan.serverux.data.UserPasswordList;
import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.QSsetDelPairMain;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.XRCdataOption;

// データ制御を行うクラスです。
// サーバーに対する、各種データ取得、設定のサービス単位ごとで表現してます
public class RJDataControl extends Thread implements Runnable{

	RJDataLPRControler m_LPRControler = null;	// LPRコントローラー情報
	RJDataRMI jDataRMI;		// RMI機能担当クラス
	public boolean EndData;	// データ制御処理の終了フラグ
	int DataType;			// データ制御クラスthreadに対してのデータ取得、アップデートなど区別信号
	RJDataApply DataApply;
	Integer iCode;
	Integer iErr;
	RJDataControlDoing ControlDoing;
	// データ制御中にエラーがあった場合、その情報を格納リスト
	// [0]...分類, [1]..エラーコード
	ArrayList EndInfList;

	// 各種バージョン情報
	int iCHAver;
	int iAllPortver;
	int iPathver;
	int iCULSEV;
	int iLUNSec;
	int iCVSver;
	DISKgetSubsystemInfo SubsystemInfoData;
	DISKgetErrorLogInfoEx[] ErrorLogInfos;

	// クイックフォーマット進捗情報格納データ
	Robj_interface_CVSgetPreQuickFormatProgInfo m_QuickFormatProgInfo;

	// ポート情報取得用パラメータ
	int m_PortAndInfo;

	// シュレッディング状態取得用格納データ
	Robj_interface_DKCgetShreddingStatus[] m_DKCgetShreddingStatus;

	// 共通ファイル転送用格納データ
	CMNgetSvpFileTransfer m_CMNgetSvpFileTransfer;
	ArrayList m_alCMNgetFile_FileList;
	String m_sCMNgetFile_MkFilePath;
	String m_sCMNgetFile_MkFileName;
	int m_iCMNgetFile_CompFlg;
	int m_iCMNgetFile_DelFlg;

	// データ情報取得用格納データ
	GetDataInput m_getInputData;
	private ArrayList m_getOutputData;
	GetDataInput m_getInputDataEx;
	GetDataOutput m_getOutputDataEx;
	SanRmiInterfaceManager InterfaceManager;

	// 監査ログ設定取得用格納データ
	AuditConfigData m_AuditConfig;

	// ユーザアカウントパスワード取得用格納データ
	UserPasswordList[] m_AccountPass;

	// 全WWNリスト格納用データ
	LUNSgetWWNList[] m_LUNSgetAllWWNList = null;

	// コンフィグ情報バァックアップ格納用データ
	int m_ConfBKEndInfo;
	String m_WindowTitle;

	// データキャッシュ処理クラス
	private RJDataCache cache;
	// LDEV処理クラス
	private RJDataLDEVPart m_LDEVPart;
	// PATH処理クラス
	private RJDataPathPart m_PathPart;
	// PG処理クラス
	private RJDataPGPart m_PGPart;
	// Port処理クラス
	private RJDataPortPart m_PortPart;
	private RJDataPolicyManager m_PolicyManager = null;

	DISKgetLDEVCapacity m_LDEVCapacityData;

	// 共通処理用設定値(Robj_interface_SvpFuncBitsListのデータ)。
	private static Robj_interface_SvpFuncBitsList m_SvpFuncBits = null;

	private HashMap m_constMap = new HashMap();
    private RJDataMethodInfo methodInfo;
    private Object resultData;

	// クイックフォーマット進捗情報取得
	private void getPreQuickFormatProgInfoRMI(){
		RMIWait();
		jDataRMI.getPreQuickFormatProgInfo();
		if(RMIEndChk("getPreQuickFormatProgInfo"))
			m_QuickFormatProgInfo = jDataRMI.getPreQuickFormatProgInfoData();
	}
	public Robj_interface_CVSgetPreQuickFormatProgInfo getPreQuickFormatProgInfoData(){
		return m_QuickFormatProgInfo; }

	public void getPortaddSpeed(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1033;
			notify();
		}
	}

	/**
	 * This and the other request methods share one pattern. They mark the control busy, store the
	 * parameters, then set EndData false and DataType inside synchronized(this) before notify()
	 * wakes the worker thread. DataType selects the work, so the request fields must be set before
	 * notify.
	 */
	public void getPortInfo(int PortAndInfo){
		ControlDoing.SetDoing(true);
		m_PortAndInfo = PortAndInfo;
		synchronized ( this ) {
			EndData = false;
			DataType = 1038;
			notify();
		}
	}
	public void getLPRControler(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1041;
			notify();
		}
	}
	public void getLPRControlerRMI(){
		RMIWait();
		jDataRMI.getLPRControler();
		if(RMIEndChk("getLPRControler"))
			m_LPRControler = jDataRMI.getLPRControlerData();
	}
	public RJDataLPRControler getLPRControlerData(){
		return m_LPRControler; }

 	public void getShreddingStatus(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 461;
			notify();
		}
	}
	public void getShreddingStatusRMI(){
		RMIWait();
		jDataRMI.getShreddingStatus();
		if(RMIEndChk("getShreddingStatus"))
			m_DKCgetShreddingStatus = jDataRMI.getShreddingStatusData();
	}
	public Robj_interface_DKCgetShreddingStatus[] getShreddingStatusData(){
		return m_DKCgetShreddingStatus; }

	public void getCmnSvpFileTransfer(ArrayList FileList,
										String MkFilePath,
										String MkFileName,
										int CompFlg,
										int DelFlg){
		// The transfer parameters are stored outside the lock. Starting a second request before
		// the first finishes overwrites them.
		ControlDoing.SetDoing(true);
		m_alCMNgetFile_FileList = FileList;
		m_sCMNgetFile_MkFilePath = MkFilePath;
		m_sCMNgetFile_MkFileName = MkFileName;
		m_iCMNgetFile_CompFlg = CompFlg;
		m_iCMNgetFile_DelFlg = DelFlg;
		synchronized(this){
			EndData = false;
			DataType = 1039;
			notify();
		}
	}
	private void getCmnSvpFileTransferRMI(){
		int NextCnt = 0;
		int cnt;
		int transferCnt = 0;
		ArrayList array = new ArrayList();
		RJClientFileAccess cfFAccess = new RJClientFileAccess();
		// With CompFlg 1 the whole list goes in a single call and the result is saved under
		// MkFileName. Otherwise each file is fetched in chunks and saved under the name the server
		// returns.
		if(m_iCMNgetFile_CompFlg == 1){
			RMIWait();
			jDataRMI.getCmnSvpFileTransfer(m_alCMNgetFile_FileList,
			m_sCMNgetFile_MkFileName,
			m_iCMNgetFile_CompFlg,
			m_iCMNgetFile_DelFlg,
			NextCnt);
			if(RMIEndChk("getCmnSvpFileTransfer")){
				m_CMNgetSvpFileTransfer = jDataRMI.getCmnSvpFileTransferData();
				if( cfFAccess.saveReadDataToFile(m_sCMNgetFile_MkFilePath +
													m_sCMNgetFile_MkFileName,
												m_CMNgetSvpFileTransfer.byBinData ) == false ){
					// The error list always holds exactly two entries, [0] the category (10 here)
					// and [1] the code, so it is cleared before adding.
					EndInfList.clear();
					Integer code = new Integer(10);
					Integer err = new Integer( cfFAccess.getLastError() );
					EndInfList.add(code);
					EndInfList.add(err);
				}
			}

		}else{
			boolean sflag = true; // コマンド送信状態保持フラグ
			boolean eflag; // コマンド終了状態フラグ
			// sflag is the loop guard, so the first failure stops the remaining files. Null
			// entries in the list are skipped without a call.
			for(cnt=0; cnt < m_alCMNgetFile_FileList.size() && sflag; cnt++){
				String getFile = (String)m_alCMNgetFile_FileList.get(cnt);
				if(getFile != null){
					// Each request carries exactly one file name. array is cleared after each file
					// so names never pile up from one file to the next.
					array.add( getFile );
			        eflag = false; // コマンド終了状態フラグ
					while(!eflag){
						RMIWait();
						jDataRMI.getCmnSvpFileTransfer(array,
						m_sCMNgetFile_MkFileName,
						m_iCMNgetFile_CompFlg,
						m_iCMNgetFile_DelFlg,
						NextCnt);
						if(RMIEndChk("getCmnSvpFileTransfer")){
							m_CMNgetSvpFileTransfer = jDataRMI.getCmnSvpFileTransferData();

							// The server supplies sFileName, so it must pass isInsideFolder before
							// anything is written. On rejection or a failed save, error code 10 is
							// recorded and both loops stop, which leaves later files in the list
							// untransferred.
							if( !isInsideFolder(m_sCMNgetFile_MkFilePath,
												m_CMNgetSvpFileTransfer.sFileName) ||
								cfFAccess.saveReadDataToFile(m_sCMNgetFile_MkFilePath +
																m_CMNgetSvpFileTransfer.sFileName,
															m_CMNgetSvpFileTransfer.byBinData ) == false ){
								EndInfList.clear();
								Integer code = new Integer(10);
								Integer err = new Integer( cfFAccess.getLastError() );
								EndInfList.add(code);
								EndInfList.add(err);
								sflag = false; // コマンド送信中止フラグ
								eflag = true; // コマンド終了フラグ
								continue;
							}

							// 65535 in iNextCnt ends the current file. Any other value is passed
							// back as NextCnt so the next call continues the same file. NextCnt is
							// reset to 0 for the next file.
							if(m_CMNgetSvpFileTransfer.iNextCnt == 65535) {
								NextCnt=0;
								eflag = true; // コマンド終了フラグがTrue
							}
							else{
								NextCnt=m_CMNgetSvpFileTransfer.iNextCnt;
							}
						}else {
							sflag = false;
							eflag = true;
						}
					}
					array.clear();
				}
			}
		}
		// EndData is set here, after all files, so a waiter sees completion only once every chunk
		// has been saved or the transfer was stopped.
		EndData = true;
	}

	/**
	 * Returns true only when fileName, appended to folder, resolves canonically to a path
	 * somewhere below folder. A null name, an IOException during canonicalization, or a ".." that
	 * escapes folder all give false.
	 */
	private static boolean isInsideFolder(String folder, String fileName){
		if(fileName == null)
			return false;
		try{
			// Appending "x" and taking the parent canonicalizes folder itself, so a folder string
			// with or without a trailing separator gives the same directory to compare against.
			File dir = new File(folder + "x").getCanonicalFile().getParentFile();
			// folder and fileName are joined by plain concatenation, the same way the save call
			// builds its path, so the check runs on exactly the path that will be written.
			File target = new File(folder + fileName).getCanonicalFile();
			// The loop starts at the target's parent, so a target equal to the folder itself is
			// rejected; any deeper level is accepted.
			for(File p = target.getParentFile(); p != null; p = p.getParentFile()){
				if(p.equals(dir))
					return true;
			}
		}catch(IOException e){
		}
		return false;
	}

	public void getAuditLogFile(String setFolder,String setFileName){
	}
	public void AuditLogReset(){
	}
 	public void getSysLogFile(String setFolder,String setFileName){
	}
 	public void SysLogReset(){
	}

	// ＲＭＩ共通処理
	public void getDataInf(GetDataInput InputData){
		m_getInputData = null;
		m_getInputData = InputData;
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1040;
			notify();
		}
	}
	/**
	 * This method sets EndData itself. Several other *RMI methods, such as getAuditConfigRMI, do
	 * not, so completion for those must be signalled elsewhere.
	 */
	private void getDataInfRMI(){
		RMIWait();
		jDataRMI.getDataInf(m_getInputData);
		if(RMIEndChk("getDataInfRMI"))
			m_getOutputData = jDataRMI.getDataInfData();
		EndData = true;
	}
	/**
	 * Returns the result of the most recent successful getDataInf. A failed call keeps the earlier
	 * result, or null.
	 */
	public ArrayList getDataInfData(){
		return m_getOutputData; }

	public void getDataInfEx(SanRmiInputInterface InputData){
		m_getInputDataEx = InterfaceManager.toGetDataInput(InputData);
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1300;
			notify();
		}
	}
	private void getDataInfExRMI(){
		RMIWait();
		jDataRMI.getDataInfEx(m_getInputDataEx);
		if(RMIEndChk("getDataInfExRMI"))
			m_getOutputDataEx = jDataRMI.getDataInfExData();
		EndData = true;
	}
	/**
	 * If conversion of the output throws, null is returned and error (10, 7060) is recorded, so
	 * callers must check EndInfList as well as the returned value.
	 */
	public SanRmiOutputInterface getDataInfExData(){
		SanRmiOutputInterface output=null;
		try{
			output=InterfaceManager.toSanRmiOutputInterface(m_getOutputDataEx);
		// エラーが発生した場合は、エラーの種類を呼び出し元に
		// 知らせるべく、EndInfListに必要情報を格納する
		}catch(Exception e){
			EndInfList.clear();
			Integer code = new Integer(10);
			Integer err = new Integer(7060);
			EndInfList.add(code);
			EndInfList.add(err);

			this.traceDC("getDataInfEx Error : " + e.getMessage());
		}
		return output;
	}

	// 監査ログ
	public void getAuditConfig(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1301;
			notify();
		}
	}
	private void getAuditConfigRMI(){
		RMIWait();
		jDataRMI.getAuditConfig();
		if(RMIEndChk("getAuditConfigRMI"))
			m_AuditConfig = jDataRMI.getAuditConfigData();
	}
	public AuditConfigData getAuditConfigData(){
		return m_AuditConfig; }
	public void getUserPasswordList(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1305;
			notify();
		}
	}
	private void getUserPasswordListRMI(){
		RMIWait();
		jDataRMI.getUserPasswordList();
		if(RMIEndChk("getUserPasswordListRMI"))
			m_AccountPass = jDataRMI.getUserPasswordListData();
	}
	public UserPasswordList[] getUserPasswordListData(){
		return m_AccountPass; }

	// XRCオプション情報取得
 	public void getXrcOptionInf(){
		// Builds a request with one function entry: one execution of CODE_getXrcOptionInf, no
		// input bytes, function size 12. The reply is read through getXrcOptionInfData.
		GetDataInput indata = new GetDataInput();
		indata.iFuncListCnt=1;
		indata.inputPrm = new GetDataInputParam[indata.iFuncListCnt];
		indata.inputPrm[0] = new GetDataInputParam();
		indata.inputPrm[0].byData=null;
		indata.inputPrm[0].inputHead = new GetDataHead();
		indata.inputPrm[0].inputHead.iFuncCode=
								SanRmiFunctionList_04_03_00.CODE_getXrcOptionInf;
		indata.inputPrm[0].inputHead.iJikkousuu=1;
		indata.inputPrm[0].inputHead.iFuncSize = 12;
		getDataInf(indata);
	}
	public XRCdataOption getXrcOptionInfData(){
		XRCdataOption xrcOption=null;
		Object rmiBinary;
		// Only the first XRCdataOption in the shared output list is returned. The result is null
		// when there is no output or no such entry.
		if(m_getOutputData!=null){
			for(int i=0;i< m_getOutputData.size();i++){
				rmiBinary = m_getOutputData.get(i);
				if(rmiBinary instanceof XRCdataOption){
					xrcOption=(XRCdataOption)rmiBinary;
					break;
				}
			}
		}
		return xrcOption;
	}

	/**
	 * Returns false, and applies nothing, when the option cannot be converted to binary.
	 */
	public boolean setXrcOption(XRCdataOption xrcOption){
		// XRCdataOptionをバイナリに変換してapplyする。
		boolean ret = true;
		RmiSetObjChange change = new RmiSetObjChange();
		Object bin = change.convertBinary(xrcOption);
		if (bin != null)
			DataApply.setObject(bin);
		else 
			ret = false;
		bin = null;
		return ret;
	}
	
	/**
	 * A null parameter is rejected with false instead of being queued for apply.
	 */
	public boolean setQsDelPair(QSsetDelPairMain param){
		boolean ret = true;
		if(param != null)
			DataApply.setObject(param);
		else 
			ret = false;
		return ret;
	}

	/**********************************************/
	/*** iSCSI機能用  ***/
	/**********************************************/
	public void setiSCSIIPAddress( int portNo, int UnitNo, int ortMethod, byte[] IPAddr, byte[] SubnetMask, byte[] DefaultGW, int VLAN_ID, byte[] PortNumber ) {
	}

	public void setiSCSIPortNumber( int portNo, int UnitNo ) {
	}

	public void setiSCSIKeepAliveTimer( int UnitNo, int AliveTimer ) {
	}

	public void setiSCSIMTU( int UnitNo, int MTU  ) {
	}


	public void clearVersionInfo(){
		iCHAver = 0;
		iAllPortver = 0;
		iPathver = 0;
		iCULSEV = 0;
		iLUNSec = 0;
		iCVSver = 0;
	}
	/**
	 * Only the CHA and all-port versions are cleared here. The path, CULSEV, LUNSec and CVS
	 * versions are kept.
	 */
	public void clearMonVersionInfo(){
		iCHAver = 0;
		iAllPortver = 0;
	}

	public void getAllWWNList(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1037;
			notify();
		}
	}
	private void getAllWWNListRMI(){
		RMIWait();
		jDataRMI.getAllWWNList();
		if(RMIEndChk("getAllWWNList"))
			m_LUNSgetAllWWNList = jDataRMI.getAllWWNListData();
	}
	public LUNSgetWWNList[] getAllWWNListData(){
		return m_LUNSgetAllWWNList; }

	public void getConfcpyBackupExec(String winTitle){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			m_WindowTitle = winTitle;
			EndData = false;
			DataType = 2001;
			notify();
		}
	}
	private void getConfcpyBackupExecRMI(){
		RMIWait();
		jDataRMI.getConfcpyBackupExec(m_WindowTitle);
		if(RMIEndChk("getConfcpyBackupExec"))
			m_ConfBKEndInfo = jDataRMI.getConfcpyBackupExecData();
	}
	public int getConfcpyBackupExecData(){
		return m_ConfBKEndInfo; }

	/**
	 * @return Returns the cache.
	 */
	public RJDataCache getCache() {
		return cache;
	}

	/**
	 * @return Returns the m_LDEVPart.
	 */
	public RJDataLDEVPart getLDEVPart() {
		return m_LDEVPart;
	}
	/**
	 * @return Returns the m_PathPart.
	 */
	public RJDataPathPart getPathPart() {
		return m_PathPart;
	}
	/**
	 * @return Returns the m_PGPart.
	 */
	public RJDataPGPart getPGPart() {
		return m_PGPart;
	}
	/**
	 * @return Returns the m_PortPart.
	 */
	public RJDataPortPart getPortPart() {
		return m_PortPart;
	}

    public void getServerInfo(RJDataMethodInfo methodInfo) {
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			this.methodInfo = methodInfo;
			EndData = false;
			DataType = 2002;
			notify();
		}
    }

    private void getServerInfoRMI() {
		RMIWait();
        jDataRMI.putLog("[RJDataControl]","[getServerInfoRMI]","Start");
		jDataRMI.getServerInfo(this.methodInfo);
        jDataRMI.putLog("[RJDataControl]","[getServerInfoRMI]","End");
        if(RMIEndChk(methodInfo.getName())) {
        	this.resultData = jDataRMI.getServerInfoData();
        }
		EndData = true;
    }

    public Object getServerInfoData() {
		return this.resultData;
	}

	public void getLDEVCapacity(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 2000;
			notify();
		}
	}
	public void getLDEVCapacityRMI(){
		RMIWait();
		jDataRMI.getLDEVCapacity();
		if(RMIEndChk("getLDEVCapacity")) {
			m_LDEVCapacityData = jDataRMI.getLDEVCapacityData();
		}
	}
	public DISKgetLDEVCapacity getLDEVCapacityData() {
		return m_LDEVCapacityData;
	}

	/**
	 * View mode applies only when RJBasePanel reports no-modify and the modify button is off. This
	 * case is logged and blocks the apply.
	 */
	private boolean checkViewApplyMode() {
		boolean isViewApplyMode = false;

		if (RJBasePanel.isNonModify() && !RJBasePanel.getModifyBtnStatus()) {
			// 閲覧ＰＣ画面のApply処理抑止
			isViewApplyMode = true;
			RJCom.putLog(this, "[DC]", "[ApplyMode]", "ViewModeApply", 0);
			return isViewApplyMode;
		}
		return isViewApplyMode;
	}

	/**
	 * Only group 3 with code 2016 counts as the view-mode apply lock error.
	 */
	private boolean chkViewModeApplyLockErr(int groupID, int errCode){
		return chkErrCode(groupID,errCode,new int[][]{{3,2016}});
	}

	/**
	 * Each row of errCodeList is a {group, code} pair. A match needs both values to be equal, and
	 * an empty list matches nothing.
	 */
	private boolean chkErrCode(int groupID,int errCode,int[][]errCodeList){
		boolean isErrCode = false;

		for(int i=0;i<errCodeList.length;i++){
			if((errCodeList[i][0] == groupID) && (errCodeList[i][1] == errCode)){
				isErrCode = true;
				break;
			}
		}

		return isErrCode;
	}

	public RJDataPolicyManager getPolicyManager() {
		return m_PolicyManager;
	}

	public boolean preApplyLockChk(){
		return jDataRMI.isLock();
	}

	public void getErrorLogInfo(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 2005;
			notify();
		}
	}

	private void getErrorLogInfoRMI(){
		RMIWait();
		jDataRMI.getErrorLogInfo();
		// The error log uses the polling end check instead of RMIEndChk.
		if(RMIPollingEndChk("getErrorLogInfo"))
			ErrorLogInfos = jDataRMI.getErrorLogInfoData();
		EndData = true;
	}

	public DISKgetErrorLogInfoEx[] getErrorLogInfoData(){
		return ErrorLogInfos;
	}

	public ArrayList getAssignList(){
		return DataApply.assignList; }
	public ArrayList getReleaseList(){
		return DataApply.releaseList; }

	/*****************************/
	/*** 共通処理用設定値 ***/
	/*****************************/
	public Robj_interface_SvpFuncBitsList getSvpFuncBits() {
		return m_SvpFuncBits;
	}
	/**
	 * The field is static, so this value is shared by every RJDataControl instance.
	 */
	public void setSvpFuncBits(Robj_interface_SvpFuncBitsList svpFuncBits) {
		RJDataControl.m_SvpFuncBits = svpFuncBits;
	}


	/*** ＨＭストレージか判定するメソッド **/
	public boolean isHM() {
		boolean isHM_model = true;
		if (SubsystemInfoData.getStrDKCProductName().indexOf("HM")==-1) {
			isHM_model = false;
		}
		return isHM_model;
	}

	public HashMap getAllConstInfo() {
		return this.m_constMap;
	}
}
