package lanvivan.client.data;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.BitSet;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.applymarker.ApplyMonitor;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;

public class RJDataControl extends Thread implements Runnable{

	RJDataRMI				jDataRMI;
	RJDataChange			jDataChange;

	boolean					bStop = false;			/* stop flag				*/
	public boolean			EndData;				/* false while a data request is pending */
	
	int						DataType;
	RJDataApply				DataApply;
	int						ChgTbl;
	Integer					iCode;
	Integer					iErr;
	String					strErrMegJ;
	String					strErrMegE;
	RJDataTrace				ClientTrace;
    String                  UserName;				/* Userid   */
    String                  Password;				/* Password */
	String					URLString;				/* URL String */
	URL						HostURL;
	int						iViewModify;
	
	RJDataRMIDoing			jDataRMIDoing;
	RJDataErrorInf			DataErrorInf;			/* Error Save		*/
	RJDataErrorInf			PollingErrorInf;		/* Error2 Save		*/
	boolean					bRmiMake;
	boolean					bRmiing;        		/* true once RMI is initialized	*/
	RJDataControlDoing		ControlDoing;
	boolean					bDataGetFlg;
	ArrayList				EndInfList;				/* CommandEnd GetInfo */
	ArrayList				EndInfList2;			/* Polling EndInfo */
	DISKgetVersionInfoEx	VersionInfo;

	RJiPortIndex[]			m_PortIndex;
	IPSgetIPSecurityInfoEx	m_IPSgetIPSecurityInfoEx;
	LUNSgetWWNList[]		m_LUNSgetWWNList;
	int						m_CVSgetBaseEmulationType;
	RJDataStartParam		m_RJDataStartParam;
	boolean					m_VerOn;
	RCobj_interface_CheckRet	m_CheckRetObjSx;	
    /**
     * Switches between unlocked (0) and locked (1) modes on the server; returns false on any
     * server error except an already-unlocked unlock. Other changeType values do nothing and
     * return true.
     */
    private boolean ChangeViewModify2(int changeType,boolean UserID){	
    	traceDC(1,"ChangeViewModify2 Start");
		/*****************************/
		/* 内部情報初期化			 */
		/*****************************/
		if(UserID){
			ErrorInfInit();
		}
		boolean ret = true;
		boolean alreadyUnLock = false;
		// The doing flag is raised before taking the monitor and lowered after the result is
		// published, so observers see the whole operation, including waiting for the lock, as
		// busy.
		ControlDoing.SetDoing(true);
		
		synchronized(this){
			switch(changeType){
				case 0:		/* unlock */
					traceDC(1,"unlock Start");
	            	RMIWait();
					jDataRMI.unlock();
		            
					DataErrorInf = jDataRMI.getErrorInf();				
					if(DataErrorInf.iCode != 0){
						traceDC(1,"unlock Error EndCode ="
											+DataErrorInf.iCode
											+"Error"+DataErrorInf.iError);
						ClientTrace.LogDataOutPut();
						/* already unlocked: treated as success */
						if ( (DataErrorInf.iCode == 1) && (DataErrorInf.iError == 5509) ) {
							ret = true;
							alreadyUnLock = true;
						} else {
							ret = false;
						}
						
					}else {
						traceDC(1,"lock Normal End");
					}
					// The view mode drops to 0 after an unlock attempt whether or not the unlock
					// succeeded.
					iViewModify = 0;
					break;
					
				case 1:		/* lock */
					traceDC(1,"lock Start");
	            	RMIWait();
	            	jDataRMI.lock();
	            	DataErrorInf = jDataRMI.getErrorInf();				
					if(DataErrorInf.iCode != 0){
						traceDC(1,"lock Error EndCode ="
											+DataErrorInf.iCode
											+"Error"+DataErrorInf.iError);
						ret = false;
						// On lock failure iViewModify is left unchanged, keeping the previous
						// mode.
						break;
					}else{
						traceDC(1,"lock Normal End");
						traceDC(1,"Refresh Start");
						// VersionCheck always returns true here, so the Refresh branch below never
						// runs and a successful lock goes straight to mode 1.
						if(!VersionCheck()){
					        RMIWait();
					        jDataRMI.Refresh();
							
							DataErrorInf = jDataRMI.getErrorInf();	
							if(DataErrorInf.iCode != 0){
								traceDC(1,"Refresh Error EndCode ="
													+DataErrorInf.iCode
													+"Error"+DataErrorInf.iError);
								ClientTrace.LogDataOutPut();
								ret = false; 
							}else {
								traceDC(1,"Refresh Normal End");
							}
						}
						iViewModify = 1;
					}
					break;
            }
            traceDC(1,"ChangeViewModify2 End");
		}
		if (UserID) {
			if (alreadyUnLock) {
				// For the already-unlocked case the result list is forced to 0/0 so the user sees
				// no error, even though DataErrorInf still holds the 1/5509 code.
				MakeErrorInf(0,0);
			} else {
				MakeErrorInf();
			}
		}
		
		ControlDoing.SetDoing(false);
		return ret;
    	
    }
    public void logoff(){
		// ClientTrace is null until StartRMI succeeds, so tracing is guarded here.
		if(ClientTrace != null){
			traceDC(1,"unlock Start");
		}
		if(bRmiing){
            RMIWait();
			jDataRMI.logoff();
		}    	
    }
	public RJDataControlDoing getControlDoing(){
		return ControlDoing;
	}
	public void unlock(){
		if(ClientTrace != null){
			traceDC(1,"unlock Start");
		}
		if(bRmiing){
            RMIWait();
			jDataRMI.unlock();
		}
	}
	
	
	public RJDataRMI getRMIObject(){
		return jDataRMI;
	}
	public void LogOut(){
		if(ClientTrace != null){
			ClientTrace.LogDataOutPut();
		}
	}
	
	public void StartRMI(int RMItimeout,		int port,					String proxy,			 String revokeListFileName,
						 String sNodeName,       String sServerName,         String ServerIP,         String sginfo,
						 BitSet isJMS,           String clientName){

		traceDC("StartRMI Start");
		// The RMI object and its busy flag are created once and reused on later StartRMI calls;
		// only Init is repeated.
		if(!bRmiMake){
			traceDC("StartRMI bRmiMake = false");
	        jDataRMI = new RJDataRMI();
	        jDataRMIDoing = new RJDataRMIDoing();
	        jDataRMI.setRMIDoing(jDataRMIDoing);
	        bRmiMake = true;
			traceDC("StartRMI bRmiMake = true");
		}
		
		/*****************************************/
		/* SessionChk Start						 */
		/*****************************************/
		traceDC("jDataRMI.Init Start");
		// Init must succeed before bRmiing is set; logoff and unlock skip the server call while
		// bRmiing is false.
		m_CheckRetObjSx=jDataRMI.Init(URLString,UserName,Password,
						RMItimeout,port,proxy,
						m_RJDataStartParam.getCryptFlag_int(),
						m_RJDataStartParam.getVenderID(),
						getHostPath(),m_RJDataStartParam.getRSDJAVAUA_int(),revokeListFileName,clientName);

		DataErrorInf = jDataRMI.getErrorInf();	
		if(DataErrorInf.iCode != 0){
			traceDC("jDataRMI.Init Error End");
			// MakeErrorInf3 also copies the server's English and Japanese messages into the result
			// list, when both are non-empty.
			MakeErrorInf3();
		}else {
			traceDC("jDataRMI.Init Normal End");
			bRmiing = true;
			/*****************************************/
			/* ClientRMIvIEW Treat Start			 */
			/*****************************************/
			
			traceDC("jDataRMI.start() Start");
			jDataRMI.start();
			
			/*****************************************/
			/* Wait ClientRMIvIEW Treat Start		 */
			/*****************************************/
			while(!jDataRMI.isStartReady()){
				try{
					Thread.sleep(100);
				}catch(Exception ex){
					Integer code = new Integer(10);
					Integer err = new Integer(7060);
					EndInfList.add(code);
					EndInfList.add(err);
				}
			}
			
			traceDC("jDataRMI.start() End");
			
			/*****************************************/
			/* TraceProcess Check					 */
			/*****************************************/
			traceDC("RJDataTrace Create Start");
			// The trace object needs the started RMI object, which is why it is built here and not
			// earlier; methods called before this point must guard against a null ClientTrace.
			ClientTrace = new RJDataTrace(jDataRMI,0,m_RJDataStartParam.getLogLine(),m_RJDataStartParam.getLogLevel());
			jDataRMI.setTracer(ClientTrace);			
			traceDC("RJDataTrace Create End");
			
			/*****************************************/
			/* getHostVersion						 */
			/*****************************************/
			try {
				// Failures fetching server version and time are only printed; they do not change
				// the StartRMI result.
				ClientTrace.SetLogData(0, "ServerVersion="+jDataRMI.rmicontrol.getServerVersion());
				ClientTrace.SetLogData(0, "ServerTime="+jDataRMI.rmicontrol.getTime());
			} catch (SANRmiException e) {
				e.printStackTrace();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			
			// On success the result list takes the codes from Init, normally 0/0.
			MakeErrorInf();
			
		}			
		traceDC("StartRMI End");
		return;
	}
	
	
	
	/**************************************/
	/* 停止フラグ取得						*/
	/**************************************/
	public boolean getStopping(){			
		return bStop;
	}
			
	/**************************************/
	/* RMI使用中待機メソッド				*/
	/**************************************/
	private void RMIWait(){
		// Busy-wait gate for the single RMI channel: spins in 5 ms steps until the previous call
		// clears jDataRMIDoing.Doing, then claims it. The check and the set are not one atomic
		// step, so callers rely on running one request at a time; every RMI call here is preceded
		// by this wait.
		while(jDataRMIDoing.Doing){		
			try{
				Thread.sleep(5);
			}catch(Exception ex){
				Integer code = new Integer(10);
				Integer err = new Integer(7060);
				EndInfList.add(code);
				EndInfList.add(err);
				ClientTrace.LogDataOutPut();
			}
		}
		// The flag is only set here; it is cleared elsewhere by the RMI side, so a call that never
		// completes leaves every later RMIWait spinning.
		jDataRMIDoing.Doing = true;
	}

	/**************************************/
	/* ErrorInf 初期化						*/
	/**************************************/
	private void ErrorInfInit(){
        EndInfList.clear();
		iCode = new Integer(0);
		iErr = new Integer(0);       
		EndInfList.add(iCode);
		EndInfList.add(iErr);
	}
	
	/**************************************/
	/* ErrorInf 初期化(2重臨)				*/
	/**************************************/
	private void ErrorInfInit2(){
		EndInfList2.clear();
		iCode = new Integer(0);
		iErr = new Integer(0);       
		EndInfList2.add(iCode);
		EndInfList2.add(iErr);
	}
	
	/**************************************/
	/* ErrorInf 設定						*/
	/**************************************/
	private void MakeErrorInf(){
		EndInfList.clear();
		iCode = new Integer(DataErrorInf.iCode);
		iErr = new Integer(DataErrorInf.iError);
		
		EndInfList.add(iCode);
		EndInfList.add(iErr);
	}
	
	/**************************************/
	/* ErrorInf(2重臨) 設定					*/
	/**************************************/
	private void MakeErrorInf2(){
		EndInfList2.clear();
		Integer code = new Integer(PollingErrorInf.iCode);
		Integer err = new Integer(PollingErrorInf.iError);
		EndInfList2.add(code);
		EndInfList2.add(err);
	}
	
	/**************************************/
	/* ErrorInf 設定						*/
	/**************************************/
	private void MakeErrorInf(int Code,int error){
		EndInfList.clear();
		iCode = new Integer(Code);
		iErr = new Integer(error);
		EndInfList.add(iCode);
		EndInfList.add(iErr);
	}

	/**************************************/
	/* ErrorInf 設定						*/
	/**************************************/
	private void MakeErrorInf3(){
		EndInfList.clear();
				
		iCode = new Integer(DataErrorInf.iCode);
		iErr = new Integer(DataErrorInf.iError);
		strErrMegE = new String(DataErrorInf.strErrMegE);
		strErrMegJ = new String(DataErrorInf.strErrMegJ);
		
		EndInfList.add(iCode);
		EndInfList.add(iErr);
		
		// Messages are appended as entries 2 and 3 only when both languages are present, so
		// readers must not assume the list has more than two entries.
		if((strErrMegE.length()!=0)&&(strErrMegJ.length()!=0)){
			RJDataMsg DataMsg = new RJDataMsg(new String(),new String(),0,0);
			EndInfList.add(DataMsg.CRconv(strErrMegE));
			EndInfList.add(DataMsg.CRconv(strErrMegJ));
		}
	}
	/**************************************/
	/* Version Data 取得					*/
	/**************************************/
	private boolean getVer(){
		boolean ret = true;
		
		traceDC(1,"getVersionInfo Start");
		
        RMIWait();
		jDataRMI.getVersionInfo();

		// Waits with no time limit for the callback to mark the request ended; the end status
		// comes from the RMI side.
		while(!jDataRMI.getEndStatus()){
			try{
				sleep(100);
			}catch(Exception ex){
				EndInfList.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList.add(iCode);
				EndInfList.add(iErr);
				traceDC(1,"getVersionInfo Error EndCode =4Error0");
				ClientTrace.LogDataOutPut();
			}
		}
		
		DataErrorInf = jDataRMI.getErrorInf();	
		if(DataErrorInf.iCode == 0){
			/*************************/
			/* RMI処理正常系		 */
			/*************************/
			VersionInfo=jDataRMI.getVersionClass();
			traceDC(1,"getVersionInfo Normal End");
		}else{
			MakeErrorInf();
			traceDC(1,"getVersionInfo Error EndCode ="
								+DataErrorInf.iCode
								+"Error"+DataErrorInf.iError);
			ClientTrace.LogDataOutPut();
			ret = false; 
		}
		return ret;
	}
	/**************************************/
	/* RMI結果確認メソッド					*/
	/**************************************/
	private boolean RMIEndChk(String RMIName){
		boolean ret = true;
		while(!jDataRMI.getEndStatus()){
			try{
				sleep(100);
			}catch(Exception ex){
				EndInfList.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList.add(iCode);
				EndInfList.add(iErr);
				traceDC(1,RMIName+"getInfo Error End"
						 +"Code ="+4+"Error"+0);
				ClientTrace.LogDataOutPut();
			}
		}
		
		DataErrorInf = jDataRMI.getErrorInf();	
		if(DataErrorInf.iCode == 0){
			/*************************/
			/* RMI処理正常系		 */
			/*************************/
			ErrorInfInit();
			traceDC(1,RMIName+" getData Normal End");
		}else{
			MakeErrorInf();
			traceDC(1,RMIName+" getData Error End"
								+"Code ="+DataErrorInf.iCode
								+"Error"+DataErrorInf.iError);
			ClientTrace.LogDataOutPut();
			ret = false; 
		}
		return ret;
	}
		
	/**************************************/
	/* RMI結果確認メソッド					*/
	/**************************************/
	private boolean RMIPollingEndChk(String RMIName){
		boolean ret = false;
		while(!jDataRMI.getEndStatus()){
			try{
				sleep(100);
			}catch(Exception ex){
				EndInfList2.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList2.add(iCode);
				EndInfList2.add(iErr);
				traceDC(1,"Exception");
				ClientTrace.LogDataOutPut();
				return ret;
			}

		}
		
		PollingErrorInf = jDataRMI.getErrorInf();	
		if(PollingErrorInf.iCode == 0){
			/*************************/
			/* RMI処理正常系		 */
			/*************************/
			ret = true;
			ErrorInfInit2();
			traceDC(1,RMIName+" getData Normal End");
		}else{
			MakeErrorInf2();
			traceDC(1,RMIName+"Error End"
								+"Code = "+PollingErrorInf.iCode
								+"Error = "+PollingErrorInf.iError);
			ClientTrace.LogDataOutPut();
		}
		return ret;
	}
		
	/**************************************/
	/* データ変更チェック					*/
	/**************************************/
	private boolean ApplyDataCheck(){
        boolean ret = true;
        return ret;
	}
	
	private void AllDataChange(){
		ChgTbl = 0;
		return;
	}
	/**************************************/
    /* LDEV-VOLUME ID Data 取得			 */
    /**************************************/
	private Robj_interface_CVSgetLDEVIDInfo[] getLDEVID(){
		 Robj_interface_CVSgetLDEVIDInfo ObjSx[] = null;
		 
        RMIWait();
		jDataRMI.getLDEVIDInfo();
		boolean errorend = RMIEndChk("getLDEVIDData");
		if(errorend){
			ObjSx	= jDataRMI.getLDEVIDClass();
		}
		return ObjSx;
	}
	
	/**************************************/
    /* getAllDCR() Command				 */
    /**************************************/
	private Robj_interface_DCRgetAllDCRInfo[] getAllDCR(){
		Robj_interface_DCRgetAllDCRInfo ObjSx[] = null;
	        
        RMIWait();
		jDataRMI.getAllDCRInfo();
		boolean errorend = RMIEndChk("getAllDCRInfo");
		if(errorend){
			ObjSx = jDataRMI.getAllDCRInfoData();
		}
		return ObjSx;
	}
	
	/**************************************/
    /* getDCRCacheInfo() Command		 */
    /**************************************/
	private DCRgetDCRCacheInfoPartial getDCRCacheInfo(){
		DCRgetDCRCacheInfoPartial ObjSx = null;
	        
		//RMI 発行中フラグの待機
        RMIWait();
        //RMI発行
		jDataRMI.getDCRCacheInfo();
		//RMICallbackで、EndStatusがtrueになるまで待機
		boolean errorend = RMIEndChk("getDCRCacheInfo");
		//エラーコードチェックしたのち
		if(errorend){
			//RMIデータを取得
			ObjSx = jDataRMI.getDCRCacheInfoData();
		}
		return ObjSx;
	}
	
	/**************************************/
    /* getDataGetStat					 */
    /**************************************/
	public boolean getDataGetStat(){
		return bDataGetFlg;
	}
	
	/**************************************/
    /* VersionCheck()					 */
    /**************************************/
	private boolean VersionCheck(){
		return true;
	}
	
	/**************************************/
    /* Get Message Fuction            	 */
    /*   Retrn String Message(String)    */
    /**************************************/
	public String GetMessage(ArrayList ErrCodeList){
		if(ClientTrace != null){
			traceDC(1,"GetMessage ErrorCode = "+((Integer)(ErrCodeList.get(0))).intValue()
					 +"GetMessage ErrorID = "+((Integer)(ErrCodeList.get(1))).intValue());
		}
		String Message = new String();
		
		Message = jDataChange.ChangeErrorMessage((Integer)(ErrCodeList.get(0)),(Integer)(ErrCodeList.get(1)));
		return Message;	
	}
	
	/**************************************/
	/* 変換テーブルを取得					*/
	/**************************************/	
	public RJDataChange  GetChangeTbl(){
		return jDataChange;
	}
	
	public int GetViewModifyStatus() {
		return getViewModifyStatus();
	}
	
	public URL GetHostPath() {  
		return HostURL;
	}
	
	/**
	 * Request methods like this only record the request type and wake the worker thread with
	 * notify; EndData stays false until the worker finishes. The DataType values must match the
	 * worker's dispatch.
	 */
	public void getPGtoLDEV() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 24;
			notify();	
		}
	}
	
	public void getCULDEVtoLDEV() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 26;
			notify();	
		}
	}
	
	/**
	 * The touch flag is stored before the request is posted, so the worker sees it when it handles
	 * type 26.
	 */
	public void getCULDEVtoLDEV(boolean touch) {
		ControlDoing.SetDoing(true);
		m_VerOn = touch;
		synchronized(this){
			EndData = false;
			DataType = 26;
			notify();	
		}
	}	
	
	public void getHDDName() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 24;
			notify();	
		}
	}
	
	public void getHDDName(boolean touch) {
		ControlDoing.SetDoing(true);
		m_VerOn = touch;
		synchronized(this){
			EndData = false;
			DataType = 24;
			notify();	
		}
	}
	public void getPPCClass() {
		// Sets the flag field directly rather than through SetDoing as the other request methods
		// do.
		ControlDoing.Doing = true;
		synchronized(this){
			EndData = false;
			DataType = 124;
			notify();
		}
	}

	/**
	 * Only queues the change in DataApply and always returns true; nothing is sent to the server
	 * here.
	 */
	public boolean AddPPCWWN(int[] PortNoList,byte[] WWN, String NickName,int Priority ) {
		DataApply.AddPPCWWN(PortNoList,WWN,NickName,Priority);
		return true;
	}
	
	public boolean DelPPCWWN(int[] PortNoList,byte[] WWN) {
		DataApply.DelPPCWWN(PortNoList,WWN);
		return true;
	}
	
	public boolean ChgPPCWWNPriorityInfo(byte[] WWN,int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPPCWWNPriorityInfo(WWN,Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean ChgPPCWWNPriorityInfoAll(int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPPCWWNPriorityInfoAll(Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean AddPPCG(String sgName,byte[] WWNs,int Priority,int PathStatus,long IOCount) {
		DataApply.AddPPCG(sgName,WWNs,Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean DelPPCG(String sgName) {
		DataApply.DelPPCG(sgName);
		return true;
	}
	
	public boolean ChgPPCGNickName(String oldName,String newName) {
		DataApply.ChgPPCGNickName(oldName,newName);
		return true;
	}
	
	public boolean AddPPCWWNtoPPCG(String sgName,byte[] newWWN) {
		DataApply.AddPPCWWNtoPPCG(sgName,newWWN);
		return true;
	}
	
	public boolean DelPPCWWNfromPPCG(String oldName,byte[] newWWN) {
		DataApply.DelPPCWWNfromPPCG(oldName,newWWN);
		return true;
	}
	
	public boolean ChgPortPriorityInfoAll(int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPortPriorityInfoAll(Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean ChgPortPriorityInfo(int PortNo,int PortType,int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPortPriorityInfo(PortNo,PortType,Priority,PathStatus,IOCount);
		return true;
	}
	public boolean ChgControlMode(int svpip) {
		DataApply.ChgControlMode(svpip);
		return true;
	}
	
	public void setPPCChangeWWN(byte[] OldWWN,byte[] NewWWN){
		DataApply.setPPCChangeWWN(OldWWN,NewWWN);
	}
	
	public void setPPCChangeWWNNickname(byte[] WWN,String NewNickname){
		DataApply.setPPCChangeWWNNickname(WWN,NewNickname);
	}
	
	public void setAttributeChange(String sgName,int Priority,int PathStatus,long IOCount){
		DataApply.setAttributeChange(sgName,Priority,PathStatus,IOCount);
	}
	
	public void SetPPCPriorityDefaultPortWWN(int DefaultPriority){
		DataApply.SetPPCPriorityDefaultPortWWN(DefaultPriority);
	}
	
	public void SetPPCWWNDelete(){
		DataApply.SetPPCWWNDelete();
	}
	
	public void setHIHSMData(ApplyMonitor targetHIHSMData){
		DataApply.setObject(targetHIHSMData);
	}

	public void getLUNOnDemand() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 150;
			notify();	
		}
	}
	public void getIPSecurityInfo() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 152;
			notify();	
		}
	}
	
	private void getIPSecurityInfoRMI(){
		// Clears any stale result first, so a successful fetch leaves 0/0 in EndInfList.
		ErrorInfInit();
        RMIWait();
		jDataRMI.getIPSecurityInfo();
		
		boolean errorend = RMIEndChk("getIPSecurityInfo");
		if(errorend){
			m_IPSgetIPSecurityInfoEx = jDataRMI.getIPSecurityInfoData();
		}

		// Marks completion even on error; m_IPSgetIPSecurityInfoEx then keeps its previous value.
		EndData = true;
		return;
	}
	
	public IPSgetIPSecurityInfoEx getIPSecurityInfoData(){
		return m_IPSgetIPSecurityInfoEx;
	}
	
	public void setIPSecurityInfo(SetIPSecurityInfoEx SetIPSecurityInfoEx){
		DataApply.setObject(SetIPSecurityInfoEx);
	}
	
	public void getWWNList(RJiPortIndex[] PortIndex) {
		ControlDoing.SetDoing(true);
		// The port list is stored before the request is posted because the worker reads
		// m_PortIndex when it makes the call.
		m_PortIndex = PortIndex;
		synchronized(this){
			EndData = false;
			DataType = 202;
			notify();	
		}
	}
	
	private void getWWNListRMI(){
        RMIWait();
		jDataRMI.getWWNList(m_PortIndex);
		
		boolean errorend = RMIEndChk("getWWNList");
		if(errorend){
			// On error the previous list is kept, so callers must check EndInfList rather than
			// rely on this data being fresh.
			m_LUNSgetWWNList = jDataRMI.getWWNListData();
		}
	}
	
	public LUNSgetWWNList[] getWWNListData(){
		return m_LUNSgetWWNList;
	}
	
	public void getBaseEmulationType() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 205;
			notify();	
		}
	}
	
	private void getBaseEmulationTypeRMI(){
        RMIWait();
		jDataRMI.getBaseEmulationType();
		
		boolean errorend = RMIEndChk("getBaseEmulationType");
		if(errorend){
			m_CVSgetBaseEmulationType = jDataRMI.getBaseEmulationTypeData();
		}
	}
	
	public int getBaseEmulationTypeData(){
		return m_CVSgetBaseEmulationType;
	}

	public void setObject(Object obj){
		DataApply.setObject(obj);
	}
	public void setObject2(Object obj){
		DataApply.setObject2(obj);
	}
	
}
