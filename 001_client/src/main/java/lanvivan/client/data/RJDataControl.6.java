package lanvivan.client.data;
import java.util.ArrayList;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_PPKgetPPKey;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;
import lanvivan.serverux.dataimpl.DKCgetPortCUInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseEx;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseExPartial;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.serverux.dataimpl.SetLUNSDelDKCWWN;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;

/**
 * Worker thread for data requests. Each public request method marks the control as busy, clears
 * EndData, stores a request code in DataType and calls notify() to wake one thread waiting on this
 * object's monitor. The matching RMI part does the remote call and leaves its result in a field
 * for a getter to return.
 */
public class RJDataControl extends Thread implements Runnable{
	RJDataRMI					jDataRMI;				//	データ操作 RMI 部
	public boolean				EndData;				//データ受け取り終了フラグ
	int							DataType;				//データタイプ
	RJDataApply					DataApply;				//適用データ
	RJDataErrorInf				DataErrorInf;			//エラーデータ
	RJDataErrorInf				PollingErrorInf;
	RJDataControlDoing			ControlDoing;			//データコントロール中フラグ

	Integer						iCode;				//内部で使う変数
	Integer						iErr;				//内部で使う変数
	RJDataTrace					ClientTrace;			//トレース
    ArrayList					EndInfList2;
	ArrayList					EndInfListPlanProgress;

	DISKgetVersionInfoEx		VersionInfo;			//バージョン情報保持ｸﾗｽ

    DISKgetDKCStatusInfo		DKCStatusInfo;
    DISKgetDKUStatusInfo		DKUStatusInfo;
    ArrayList                   DevHelthList2;

	RJDataStartParam			m_RJDataStartParam;		//開始パラメータ保持ｸﾗｽ
	int							m_DataType;				//汎用パラメータ
	Robj_interface_DKCgetAllPGNumber	m_DKCgetAllPG[];	//PG一覧
	int							m_app;
	int							m_flag;
	
	boolean						m_StartOK;				//開始実行準備完了フラグ

	boolean						m_VerOn;
	DKCgetPortCUInfo			m_DKCgetPortCUInfos[];	//Port情報
	Robj_interface_PPKgetPPKey			m_getPPKey[];			//PPKey情報
	PPKgetKeyLicenseEx			m_getPPKeyLicense;		//PPKeyライセンス情報
	RJDataPPKey					m_DataPPKey;			//PP適用データ
	RCobj_interface_CheckRet	m_CheckRetObjSx;

	PPKgetKeyBasic				m_getKeyBasic;
	PPKgetKeyDetail				m_getKeyDetail;
	PPKgetKeyDetailPartial		m_getKeyDetailPartial[];
	PPKgetKeyLicenseExPartial	m_getKeyLicenseExPartial[];
	SetPPInstallChk				m_setInstallChk;
	PPKgetKeyDetail				m_getInstallResult;
	PPKgetKeyDetail				m_setAvailableResult;
	PPKgetKeyDetail				m_getAvailableResult;
	SetPPKFileInstall			m_setFileInstall;
	PPKretFile					m_getFileResult;

	Robj_interface_RJiHPAVgetAliasLDEV			m_getAliasLDEV[];
	Robj_interface_RJiCUIndex					m_PAVgetParamCUs[];
	//------------------------------------
    //ポート情報の取得
    //------------------------------------
    public void getPortEx ( ) {
		// The busy flag is set before the lock is taken, so the control already reads as busy when
		// the worker wakes.
		ControlDoing.SetDoing(true);
		synchronized(this){
			// EndData is cleared before notify() so a caller polling it cannot see the result of
			// an earlier request as finished.
			EndData = false;
			// The worker chooses its RMI part from this code. Each request method uses its own
			// fixed value.
			DataType = 206;
			notify();
		}
	}

	//------------------------------------
    //ディスク・コントローラー情報の取得
    //------------------------------------
    public void getDeviceHealth2 ( ) {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 208;
			notify();
		}
	}

    //------------------------------------
    //ディスク・コントローラー情報の取得 RMI部
    //------------------------------------
    private void getDeviceHealt2RMI ( ) {
        // Clearing the list first means a failed call returns an empty list rather than the
        // previous DKC/DKU pair.
        EndData = false;
        DevHelthList2.clear();
        ErrorInfInit2();
        RMIWait();
        // One call fetches both the DKC and the DKU status.
        jDataRMI.getDKCDKUInfo();       //まとめてゲットする
        // Polls every 100 ms until the RMI layer reports its end status.
        while (!jDataRMI.getEndStatus()) {
            try {
                sleep(100);
            }
            catch (Exception e) {
                //終了ステータス書き込み
                EndInfList2.clear();
                new Integer(10);
                new Integer(7060);
                EndInfList2.add(iCode);
                EndInfList2.add(iErr);
                traceDC(1, "Exception");
                ClientTrace.LogDataOutPut();
                return;
            }
        }

        PollingErrorInf = jDataRMI.getErrorInf();
        if(PollingErrorInf.iCode == 0)
        {
            //ダウンロード成功
            DKCStatusInfo   = jDataRMI.getDKCDKUInfoData().dkc;
            DKUStatusInfo   = jDataRMI.getDKCDKUInfoData().dku;
            // The order is fixed: index 0 holds the DKC status and index 1 holds the DKU status.
            // Readers of getDeviceHealth2hData depend on this order.
            DevHelthList2.add(DKCStatusInfo);
            DevHelthList2.add(DKUStatusInfo);

            EndData = true;
        }
        else
        {
            MakeErrorInf2();
            traceDC(1,
                    "getDKCStatusInfo Error EndCode =" + PollingErrorInf.iCode +
                    "Error" + PollingErrorInf.iError);
            ClientTrace.LogDataOutPut();
            // EndData is set on failure too, so a caller waiting on it stops waiting. It then
            // reads the error from getEndStatus2.
            EndData = true;
        }
        return;
    }

    //------------------------------------
    //ディスク・コントローラー情報配列の取得(クライアント用)
    //------------------------------------
    public ArrayList getDeviceHealth2hData( ) {
        // Returns the live list, not a copy. The next getDeviceHealth2 request clears it while the
        // caller may still hold it.
        return DevHelthList2;
    }
    //------------------------------------
    //終了ステータスの取得(クライアント用)
    //------------------------------------
    public ArrayList getEndStatus2( ) {
        return EndInfList2;
    }
    //------------------------------------
    //開始パラメータの設定
    //------------------------------------
    public void setStartParam(ArrayList paramArray){
        // The whole parameter list is passed to m_RJDataStartParam, which keeps it for the start
        // request.
        m_RJDataStartParam.setParam(paramArray);
    }
    //------------------------------------
    //開始パラメータの取得
    //------------------------------------
    public RJDataStartParam getStartParamClass(){
        return m_RJDataStartParam;
    }
	//------------------------------------
    //DnDフラグの設定
    //------------------------------------
    public void setDnDFlg(boolean DnDFlg){
		m_RJDataStartParam.setDnDFlg(DnDFlg);
    }
	//------------------------------------
    //開始実行準備完了フラグの取得
    //------------------------------------
    public boolean isStartReady(){
        // Reports the m_StartOK flag as it stands, without checking anything.
        return m_StartOK;
    }
	//------------------------------------
    //PPKeyの取得
    //------------------------------------
    public void getPPKey ( ) {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 210;
			notify();
		}
	}
	//------------------------------------
    //PPKeyの取得 RMI部
    //------------------------------------
    public void getPPKeyRMI ( ) {
        RMIWait();
        jDataRMI.getPPKey();
        if(RMIEndChk("getPPKey")==true){
            // m_DataPPKey is rebuilt only on success. After a failure the previous key data is
            // kept.
            m_getPPKey = jDataRMI.getPPKeyData();
			//PP適用データにPPKｾｯﾃｨﾝｸﾞ
			m_DataPPKey = new RJDataPPKey(m_getPPKey);
        }
		// EndData is set whether or not the call succeeded.
		EndData = true;
	}
	//------------------------------------
    //PPKeyの取得
    //------------------------------------
    public RJDataPPKey getPPKeyData ( ) {
        return m_DataPPKey;
    }
	//------------------------------------
    //PPKeyの設定
    //------------------------------------
    public void setPPKeyData ( RJDataPPKey set_DataPPKey ) {
		m_DataPPKey = set_DataPPKey;
	}
	//------------------------------------
    //PPKeyライセンス数の取得
    //------------------------------------
    public void getPPKeyLicense ( ) {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 211;
			notify();
		}
	}
	//------------------------------------
    //PPKeyライセンス数の取得 RMI部
    //------------------------------------
    public void getPPKeyLicenseRMI ( ) {
        RMIWait();
        jDataRMI.getKeyLicense();
        // After a failed call the previous license data stays in place.
        if(RMIEndChk("getKeyLicense")==true){
            m_getPPKeyLicense = jDataRMI.getKeyLicenseData();
        }
		EndData = true;
	}
	//------------------------------------
    //PPKeyライセンス数の取得
    //------------------------------------
    public PPKgetKeyLicenseEx getPPKeyLicenseData ( ) {
	    return m_getPPKeyLicense;
    }
	//------------------------------------
    //PP適用データの設定
    //------------------------------------
    public boolean setPPKeyApplyData ( int				iProduct
									  ,int				iTerm
									  ,String			sInstallCode
	  								  ,String			sKeyDir) {
										
		//追加処理
		if(DataApply.setPPKeyApplyData(iProduct
									  ,iTerm
									  ,sInstallCode
	  								  ,sKeyDir) == false){
			return false;
		}
		return true;
	}
	//------------------------------------
    //チェックリターンの取得
    //------------------------------------
    public RCobj_interface_CheckRet getCheckRetObjSx() {
		return m_CheckRetObjSx;
	}
	//------------------------------------
    //PPKey基本情報の取得
    //------------------------------------
    public void getKeyBasic() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1008;
			notify();
		}
	}
	//------------------------------------
    //PPKey基本情報の取得 RMI部
    //------------------------------------
    private void getKeyBasicRMI ( ) {
        RMIWait();
        jDataRMI.getKeyBasic();
		if(RMIEndChk("getKeyBasic")==true){
			m_getKeyBasic = jDataRMI.getKeyBasicData();
		}
	}
	//------------------------------------
    //getKeyBasicDataの取得
    //------------------------------------
    public PPKgetKeyBasic getKeyBasicData ( ) {
	    return m_getKeyBasic;
    }
	//------------------------------------
    //PPKey詳細情報の取得
    //------------------------------------
    public void getKeyDetail() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1009;
			notify();
		}
	}
	//------------------------------------
    //PPKey詳細情報の取得 RMI部
    //------------------------------------
    private void getKeyDetailRMI ( ) {
        RMIWait();
        jDataRMI.getKeyDetail();
		if(RMIEndChk("getKeyDetail")==true){
			m_getKeyDetail = jDataRMI.getKeyDetailData();
		}
	}
	//------------------------------------
    //getKeyDetailDataの取得
    //------------------------------------
    public PPKgetKeyDetail getKeyDetailData ( ) {
	    return m_getKeyDetail;
    }
	//------------------------------------
    //PPKey詳細情報の取得(部分)
    //------------------------------------
    public void getKeyDetailPartial() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1101;
			notify();
		}
	}
	//------------------------------------
    //PPKey詳細情報の取得(部分) RMI部
    //------------------------------------
    private void getKeyDetailPartialRMI ( ) {
        RMIWait();
        jDataRMI.getKeyDetailPartial();
		if(RMIEndChk("getKeyDetailPartial")==true){
			m_getKeyDetailPartial = jDataRMI.getKeyDetailPartialData();
		}
	}
	//------------------------------------
    //getKeyDetailDataPartialの取得
    //------------------------------------
    public PPKgetKeyDetailPartial[] getKeyDetailDataPartial ( ) {
	    return m_getKeyDetailPartial;
    }
	//------------------------------------
    //PPKeyライセンス情報の取得(部分)
    //------------------------------------
    public void getKeyLicenseExPartial() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1102;
			notify();
		}
	}
	//------------------------------------
    //PPKeyライセンス情報の取得(部分) RMI部
    //------------------------------------
    private void getKeyLicenseExPartialRMI ( ) {
        RMIWait();
        jDataRMI.getKeyLicenseExPartial();
		if(RMIEndChk("getKeyLicenseExPartial")==true){
			m_getKeyLicenseExPartial = jDataRMI.getKeyLicenseExPartialData();
		}
	}
	//------------------------------------
    //getKeyLicenseExPartialDataの取得
    //------------------------------------
    public PPKgetKeyLicenseExPartial[] getKeyLicenseExPartialData ( ) {
	    return m_getKeyLicenseExPartial;
    }
	//------------------------------------
    //PP(インストールキー)インストールの取得
    //------------------------------------
    public void getKeyInstallResult(SetPPInstallChk setInstallChk) {	
		ControlDoing.SetDoing(true);
		// The argument is stored before the wakeup because the RMI part reads m_setInstallChk, not
		// a parameter.
		m_setInstallChk = setInstallChk;		
		synchronized(this){
			EndData = false;
			DataType = 1010;
			notify();
		}
	}
	//------------------------------------
    //PP(インストールキー)インストールの取得 RMI部
    //------------------------------------
    private void getKeyInstallResultRMI ( ) {
        RMIWait();
        jDataRMI.getKeyInstallResult(m_setInstallChk);
        if(RMIEndChk("getKeyInstallResult")==true){
			m_getInstallResult = jDataRMI.getKeyInstallResultData();
        }
	}
	//------------------------------------
    //PP(インストールキー)インストールの取得
    //------------------------------------
    public PPKgetKeyDetail getKeyInstallResultData ( ) {
	    return m_getInstallResult;
    }
	//------------------------------------
    //PP(有効化キー)インストールの取得
    //------------------------------------
    public void getKeyAvailableResult(PPKgetKeyDetail setAvailableResult) {	
		ControlDoing.SetDoing(true);
		// Stored for getKeyAvailableResultRMI, which sends this object to the remote side.
		m_setAvailableResult = setAvailableResult;		
		synchronized(this){
			EndData = false;
			DataType = 1011;
			notify();
		}
	}
	//------------------------------------
    //PP(有効化キー)インストールの取得 RMI部
    //------------------------------------
    private void getKeyAvailableResultRMI ( ) {
        RMIWait();
        jDataRMI.getKeyAvailableResult(m_setAvailableResult);
        if(RMIEndChk("getKeyAvailableResult")==true){
			m_getAvailableResult = jDataRMI.getKeyAvailableResultData();
        }
	}
	//------------------------------------
    //PP(有効化キー)インストールの取得
    //------------------------------------
    public PPKgetKeyDetail getKeyAvailableResultData ( ) {
	    return m_getAvailableResult;
    }
	//------------------------------------
    //PP(インストールキー/有効化キー)ファイルインストールの取得
    //------------------------------------
    public void getKeyFileResult(SetPPKFileInstall setFileInstall) {	
		ControlDoing.SetDoing(true);
		// Stored for getKeyFileResultRMI, which sends this object to the remote side.
		m_setFileInstall = setFileInstall;		
		synchronized(this){
			EndData = false;
			DataType = 1012;
			notify();
		}
	}
	//------------------------------------
    //PP(インストールキー/有効化キー)ファイルインストールの取得 RMI部
    //------------------------------------
    private void getKeyFileResultRMI ( ) {
        RMIWait();
        jDataRMI.getKeyFileResult(m_setFileInstall);
        if(RMIEndChk("getKeyFileResult")==true){
			m_getFileResult = jDataRMI.getKeyFileResultData();
        }
	}
	//------------------------------------
    //PP(インストールキー/有効化キー)ファイルインストールの取得
    //------------------------------------
    public PPKretFile getKeyFileResultData ( ) {
	    return m_getFileResult;
    }
	//------------------------------------
    //カスタムApply(Backup)
    //------------------------------------
	public void APCustom_backupSetList(){
		int i;
		// The backup lists are cleared first, so repeated backups replace the copy instead of
		// appending duplicates. The copy holds the same element references, not cloned elements.
		DataApply.SetList_BAK.clear();
		DataApply.DelList_BAK.clear();

		for( i = 0; i < DataApply.SetList.size() ; i++ ){
			DataApply.SetList_BAK.add(DataApply.SetList.get(i));
		}

		for( i = 0; i < DataApply.DelList.size() ; i++ ){
			DataApply.DelList_BAK.add(DataApply.DelList.get(i));
		}
	}
	//------------------------------------
    //カスタムApply(Restore)
    //------------------------------------
	public void APCustom_restoreSetList(){
		int i;
		// The live lists are emptied and refilled from the backups. The BAK lists stay intact, so
		// a restore can be repeated.
		DataApply.SetList.clear();
		DataApply.DelList.clear();

		for( i = 0; i < DataApply.SetList_BAK.size() ; i++ ){
			DataApply.SetList.add(DataApply.SetList_BAK.get(i));
		}

		for( i = 0; i < DataApply.DelList_BAK.size() ; i++ ){
			DataApply.DelList.add(DataApply.DelList_BAK.get(i));
		}
	}
	//------------------------------------
    //カスタムApply(ClearBackup)
    //------------------------------------
	public void APCustom_clearBackupSetList(){
		// After this, a restore yields empty Set and Del lists.
		DataApply.SetList_BAK.clear();
		DataApply.DelList_BAK.clear();
	}
	//------------------------------------
    //カスタムApply(SetListの中身取得)
    //------------------------------------
	public int APCustom_getSetListCounts(){
		// Reports the number of entries in SetList, not its contents.
		return DataApply.SetList.size();
	}
	//------------------------------------
    //カスタムApply(DelListの中身取得)
    //------------------------------------
	public int APCustom_getSetListCounts2(){
		// Reports the number of entries in DelList.
		return DataApply.DelList.size();
	}
	//------------------------------------
    //Apply配列の取得
    //------------------------------------
    public ArrayList getApplyData() {
        // Returns the live list. Changes made by the caller alter the apply data directly.
        return DataApply.SetList;
    }
	//------------------------------------
    //削除Apply配列の取得
    //------------------------------------
    public ArrayList getApplyData2() {
        return DataApply.DelList;
    }
	//------------------------------------
    //DelList2配列の取得
    //------------------------------------
    public ArrayList getApplyData3() {
        return DataApply.DelList2;
    }
	//------------------------------------
    //Apply配列の設定
    //------------------------------------
    public void setApplyData(ArrayList al){
        // A null argument is only traced, and the existing SetList is kept. A non-null list
        // replaces the reference, so later changes by the caller show through.
        if (al != null) {
            DataApply.SetList = al;
        }else{
            traceDC("setApplyData():Null!!");
        }
    }
	//------------------------------------
    //削除Apply配列の設定
    //------------------------------------
    public void setApplyData2(ArrayList al){
        // As in setApplyData: null keeps the current DelList, and anything else replaces the
        // reference.
        if (al != null) {
            DataApply.DelList = al;
        }else{
            traceDC("setApplyDataEx():Null!!");
        }
    }
	//------------------------------------
    //PAVエイリアスの取得
    //------------------------------------
    public void getAliasLDEV(Robj_interface_RJiCUIndex[] PAVgetParamCUs) {
		ControlDoing.SetDoing(true);
		// The CU list is kept in a field because the RMI part reads it after the wakeup.
		m_PAVgetParamCUs = PAVgetParamCUs;
		synchronized(this){
			EndData = false;
			DataType = 230;
			notify();
		}
	}
	//------------------------------------
    //PAVエイリアスの取得 RMI部
    //------------------------------------
    public void getAliasLDEVRMI ( ) {
        RMIWait();
        jDataRMI.getAliasLDEV(m_PAVgetParamCUs);
        if(RMIEndChk("getAliasLDEV")==true){
            m_getAliasLDEV = jDataRMI.getAliasLDEVData();
		}
		// EndData is set on both success and failure. On failure m_getAliasLDEV keeps its earlier
		// value.
		EndData = true;
	}
	//------------------------------------
    //PAVエイリアスの取得
    //------------------------------------
    public Robj_interface_RJiHPAVgetAliasLDEV[] getAliasLDEVData( ) {
        return m_getAliasLDEV;
    }
	//------------------------------------
    //PAVエイリアスの設定
    //------------------------------------
    public void setPAVAlias(ArrayList setList) {
        DataApply.setPAVAlias(setList);
	}
    //------------------------------------
    //Free-LDEV登録
    //------------------------------------
    public void setPAVFreeLdev(ArrayList setList) {
        DataApply.setPAVFreeLdev(setList);
	}
    //------------------------------------
    //PAV設定オブジェクトの復旧
    //------------------------------------
    public void restorePAVsetObject() {
        DataApply.restorePAVsetObject();
	}
    //------------------------------------
    //PAV設定があるか
    //------------------------------------
    public boolean IsPAVSetOn() {
        boolean IsSet = false;

        // True when either the assign list or the release list holds at least one entry.
        if(DataApply.assignList.size() > 0 ||
           DataApply.releaseList.size() > 0)
        {
            IsSet = true;
        }
        return IsSet;
    }
	//------------------------------------
    //PG一覧の取得
    //------------------------------------
    public void getPGList(int DKCgetAllPGflg) {
		ControlDoing.SetDoing(true);
        // The caller's flag is kept in m_DataType for the worker to read after the wakeup.
        m_DataType = DKCgetAllPGflg;
		synchronized(this){
			EndData = false;
			DataType = 240;
			notify();
		}
	}

    //----------------------------------------
    //planning progress 系が使用する処理・開始
    //----------------------------------------
    private void ErrorInfInitPlanProgress()
    {
        EndInfListPlanProgress.clear();
        // Both lists start as code 0 and error 0, which here means no error.
        iCode = new Integer(0);
        iErr  = new Integer(0);
        EndInfListPlanProgress.add(iCode);
        EndInfListPlanProgress.add(iErr);
    }
    private void MakeErrorInfPlanProgress()
    {
        EndInfListPlanProgress.clear();
	    // Copies the last error read into DataErrorInf, so it must run after DataErrorInf has been
	    // set.
	    iCode = new Integer(DataErrorInf.iCode);
		iErr = new Integer(DataErrorInf.iError);
        EndInfListPlanProgress.add(iCode);
        EndInfListPlanProgress.add(iErr);
    }
    public ArrayList getEndStatusPlanProgress()
    {
        return EndInfListPlanProgress;
    }
    private boolean RMIEndChk2(String strMessage)
    {
        // Polls every 100 ms. An interrupt is logged and polling carries on, so this returns only
        // once the RMI layer reports its end status.
        boolean RMIStatus = true;
        while (!jDataRMI.getEndStatus()) {
            try {
		        sleep(100);
	        }
	        catch (Exception e) {
                //終了ステータス書き込み
                EndInfListPlanProgress.clear();
		        new Integer(10);
		        new Integer(7060);
                EndInfListPlanProgress.add(iCode);
                EndInfListPlanProgress.add(iErr);
                traceDC(1,   strMessage +
                                       "getInfo Error End" +
                                       "Code =" + 4 +
                                       "Error" + 0);
                ClientTrace.LogDataOutPut();
	        }
        }
        //エラー情報の取得
        if (strMessage.equals("getAutoPlanStatus") ||
            strMessage.equals("getAutoPlanInfo") ||
            strMessage.equals("getManualPlanProgress") ||
            strMessage.equals("getAutoPlanProgress") ||
            strMessage.equals("getAllPGNum") ||
            strMessage.equals("getLPRControler") ||
            strMessage.equals("getAllPGLDEVNumber"))
        {
            DataErrorInf = jDataRMI.getErrorInfPlanProgress();
        }else{
            DataErrorInf = jDataRMI.getErrorInf();
        }
        // On success both the general and the planning-progress end lists are reset to 0/0. On
        // failure both take the code and error from DataErrorInf, so either getter shows the same
        // outcome.
        if(DataErrorInf.iCode == 0)
        {
            ErrorInfInit();
            ErrorInfInitPlanProgress();
            traceDC(1, "" + 
                                    strMessage +
                                    " getData Normal End");
            RMIStatus = true;
        }
        else
        {
            MakeErrorInf();
            MakeErrorInfPlanProgress();
            traceDC(1, "" + 
                                strMessage + " getData Error End" +
                                "Code =" + DataErrorInf.iCode +
                                "Error" + DataErrorInf.iError);
            ClientTrace.LogDataOutPut();
            RMIStatus = false;
        }
        return RMIStatus;
    }
    //----------------------------------------
    //planning progress 系が使用する処理・終了
    //----------------------------------------
    public void delPrestagingStart() {
          DataApply.delPrestagingStart();
    }
    //------------------------------------
    //ちょっとしたバージョン情報の取得
    //------------------------------------
    private boolean getVerEx(){
        boolean RTV = true;

        traceDC(1, "getVersionInfo Start");
        RMIWait();
        jDataRMI.getVersionInfo();

        // As in RMIEndChk2, an interrupt is logged and polling continues.
        while (!jDataRMI.getEndStatus()) {
            try {
		        sleep(100);
	        }
	        catch (Exception e) {
                //終了ステータス書き込み
                EndInfListPlanProgress.clear();
		        new Integer(10);
		        new Integer(7060);
                EndInfListPlanProgress.add(iCode);
                EndInfListPlanProgress.add(iErr);
                traceDC(1, "getVersionInfo Error EndCode =4Error0");
                ClientTrace.LogDataOutPut();
	        }
        }

        //エラー情報の取得
        DataErrorInf = jDataRMI.getErrorInf();
        //正しく取得できたら
        if(DataErrorInf.iCode == 0)
        {
            //バージョン情報格納ｸﾗｽの取得
            VersionInfo   = jDataRMI.getVersionClass();
            traceDC(1, "getVersionInfo Normal End");
            RTV = true;
        }
        else
        {
            // A failure here updates only the planning-progress end list. The general list keeps
            // its earlier contents.
            MakeErrorInfPlanProgress();
            traceDC(1,
                    "getVersionInfo Error EndCode =" + DataErrorInf.iCode +
                    "Error" + DataErrorInf.iError);
            ClientTrace.LogDataOutPut();
            RTV = false;
        }
        return RTV;
    }
	//------------------------------------
    //LDEVIDの取得
    //------------------------------------
	private Robj_interface_CVSgetLDEVIDInfo[] getLDEVIDEx(){
		// Stays null when the call fails, so callers must check for null before using the array.
		Robj_interface_CVSgetLDEVIDInfo[] retLDEV = null;
        RMIWait();
		//---LDEVID情報取得---
        jDataRMI.getLDEVIDInfo();

        // "getLDEVIDData" is not in the planning-progress name list, so its error is read from the
        // general error holder.
        if(RMIEndChk2("getLDEVIDData")==true)
        {
            //LDEVID配列の取得
            retLDEV = jDataRMI.getLDEVIDClass();
        }
		return retLDEV;
	}
	//------------------------------------
    //入れ物の取得
    //------------------------------------
    public void getHDDNameEx() {
		// This overload leaves m_VerOn as it was, so it reuses the flag from the last
		// getHDDNameEx(boolean) call.
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 242;
			notify();
		}
    }
	//------------------------------------
    //入れ物の取得
    //------------------------------------
    public void getHDDNameEx(boolean flg) {
		ControlDoing.SetDoing(true);
        // The flag is kept in a field and read by the worker after the wakeup.
        m_VerOn = flg;
		synchronized(this){
			EndData = false;
			DataType = 242;
			notify();
		}
	}
	//------------------------------------
    //PGの取得
    //------------------------------------
    public void getAllPGNum() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 243;
			notify();
		}
	}
	//------------------------------------
    //PGの取得 RMI部
    //------------------------------------
    private void getAllPGNumRMI ( ) {
        RMIWait();
        jDataRMI.getAllPGNum();
        // m_DKCgetAllPG is replaced only on success. Its errors go to the planning-progress end
        // list.
        if(RMIEndChk2("getAllPGNum")==true){
            m_DKCgetAllPG = jDataRMI.getAllPGNumData();
        }
	}
	//------------------------------------
    //PG配列の取得
    //------------------------------------
    public Robj_interface_DKCgetAllPGNumber[] getAllPGNumData() {
		return m_DKCgetAllPG;
	}
	//------------------------------------
    //PG-LDEV数の取得
    //------------------------------------
    public void getAllPGLDEVNumber() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 243;
			notify();
		}
	}
	//------------------------------------
    //ステータスの取得
    //------------------------------------
    public ArrayList getEndStatusEx() {
        return EndInfListPlanProgress;
    }
	//------------------------------------
    //ポートCU対の取得
    //------------------------------------
    public void getMFPortCUInfo() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 250;
			notify();
		}
	}
    //------------------------------------
    //ポートCU対の取得 RMI部
    //------------------------------------
	private void getMFPortCUInfoRMI(){
        RMIWait();
		jDataRMI.getMFPortCUInfo();
        if(RMIEndChk("getMFPortCUInfo")==true){
            m_DKCgetPortCUInfos = jDataRMI.getMFPortCUInfoData();
        }
	}
	//------------------------------------
    //ポートCU対の取得
    //------------------------------------
    public DKCgetPortCUInfo[] getMFPortCUInfoData() {
		return m_DKCgetPortCUInfos;
	}
	//------------------------------------
    //WWN抹消
    //------------------------------------
    public void delPossessionWWN(short sPort, byte[] delWWN) {
        // Builds a one-element WWN array for the given port and queues the object in DataApply.
        // Nothing is sent until the apply data is processed.
        SetLUNSDelDKCWWN addWWN = new SetLUNSDelDKCWWN();
        addWWN.setSPort(sPort);
        addWWN.setObjWWN(new RJiWWN[1]);
        addWWN.getObjWWN()[0] = new RJiWWN();
        addWWN.getObjWWN()[0].setByWWN(delWWN);
        DataApply.setObject(addWWN);
	}
	//------------------------------------
    //セットステータス一覧の取得
    //------------------------------------
    public void getSetStatusEx() {
	}
	//------------------------------------
    //RJiメイン用のロックチェック
    //------------------------------------
    public boolean IsMyLock(){
        // The answer comes straight from the RMI layer. Nothing here caches it.
        return jDataRMI.isLock();
	}
 
 
 	//------------------------------------
    //リモートコピー履歴の取得
    //------------------------------------
   	public void getRmcpHistoryProgress(int app , int flag) {
		ControlDoing.SetDoing(true);
        // Both values are kept in fields for the worker to read after the wakeup.
        m_app = app;
        m_flag = flag;
		synchronized(this){
			EndData = false;
            DataType = 304;
			notify();
		}
	}
}
