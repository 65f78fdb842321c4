package lanvivan.client.data;
import java.net.URL;
import java.util.ArrayList;
import java.util.BitSet;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.HRCCompleteSIM;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetCrtPairMain;
import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetInitialize;
import lanvivan.serverux.dataimpl.MRCFsetOption;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.serverux.dataimpl.RMCPAddCTG;
import lanvivan.serverux.dataimpl.RMCPAddPair;
import lanvivan.serverux.dataimpl.RMCPAddPath;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeAsyncOption;
import lanvivan.serverux.dataimpl.RMCPChangeCTGOption;
import lanvivan.serverux.dataimpl.RMCPChangeFuncSW;
import lanvivan.serverux.dataimpl.RMCPChangePairOption;
import lanvivan.serverux.dataimpl.RMCPChangePort;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPDeleteCTG;
import lanvivan.serverux.dataimpl.RMCPDeletePair;
import lanvivan.serverux.dataimpl.RMCPDeletePath;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;
import lanvivan.serverux.dataimpl.RMCPResumePair;
import lanvivan.serverux.dataimpl.RMCPStartPair;
import lanvivan.serverux.dataimpl.RMCPSupendPair;
import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetCTG;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.RMCPsetAllLockVols;

/**
 * Requests are handed to a worker thread through DataType and notify. Results are read back
 * through the getters once EndData is true.
 */
public class RJDataControl extends Thread implements Runnable{
	boolean bSetIdentify;


	RJDataRMI jDataRMI;
	public boolean EndData;

	RJDataErrorInf DataErrorInf;

	int DataType;
	RJDataApply DataApply;
	int ChgTbl;
	int TrcType;
	RJDataTrace ClientTrace;
	String UserName;
	String Password;
	String URLString;
	String IPAdress;
	URL	   HostURL;
	int iViewModify;

	RJDataControlDoing ControlDoing;
	ArrayList EndInfList;

	private int iProg;

	Object m_Apply2Obj;

	DISKgetSubsystemInfo	SubsystemInfoData;


	int CVSEndFlg;
	ArrayList DevHelthList;

	int			m_CTGNumber;

	RJDataRmcpAllCTG	m_RJDataRmcpAllCTG;
	RJDataRmcpMRCUInf	m_RJDataRmcpMRCUInf;
	RJDataRmcpAllPair	m_RJDataRmcpAllPair;
	RJDataRmcp1PairDetail	m_RJDataRmcp1PairDetail;
	RJDataRmcp1CTGDetail	m_RJDataRmcp1CTGDetail;

	int m_TCflag;
	short m_sTCLDKC;
	Robj_interface_RJiLDEVIndex[] m_TCLdevlist;
	RMCPgetAllLockID						m_RMCPgetAllLockID;

	int m_OpMfType;

	ArrayList m_SetComDVList;

	private int m_iViewModify;


	private void getRmcpMRCURMI() {

	    traceDC("RJDataControl getRmcpMRCURMI Start");

		RMIWait();

		jDataRMI.getRmcpMRCU(m_sTCLDKC, m_TCflag);

		// On failure the previously cached data is kept. A successful call that returns null
		// clears the cache.
		if (!RMIEndChk("getRmcpMRCU")) {}
		else {
			RMCPgetMRCU jRmcpMRCUData =jDataRMI.getRmcpMRCUData();
			if (jRmcpMRCUData != null)
				m_RJDataRmcpMRCUInf = new RJDataRmcpMRCUInf(jRmcpMRCUData);
			else
				m_RJDataRmcpMRCUInf = null;
		}
	    traceDC("RJDataControl getRmcpMRCURMI End");

	    // EndData is set even after a failed call, so callers must check the error info as well as
	    // this flag.
	    EndData = true;
	}
	private void getRmcpPairRMI() {

	    traceDC("RJDataControl getRmcpPairRMI Start");

		RMIWait();

		jDataRMI.getRmcpPair(m_OpMfType, m_TCLdevlist);

		if (!RMIEndChk("getRmcpPair ")) {}
		else {
			RMCPgetPair jRmcpPairData = jDataRMI.getRmcpPairData();
			if (jRmcpPairData != null)
				m_RJDataRmcpAllPair = new RJDataRmcpAllPair(jRmcpPairData);
			else
				m_RJDataRmcpAllPair = null;
		}

	    traceDC("RJDataControl getRmcpPairRMI End");

	    EndData = true;
	}
	private void getRmcpCTGRMI() {

	    traceDC("RJDataControl getRmcpCTGRMI Start");

	    RMIWait();

		jDataRMI.getRmcpCTG(m_sTCLDKC);

		if (!RMIEndChk("getRmcpCTG")) {}
		else {
			RMCPgetCTG jRmcpGetCTG = jDataRMI.getRmcpCTGData();
			if (jRmcpGetCTG != null)
				m_RJDataRmcpAllCTG = new RJDataRmcpAllCTG( jRmcpGetCTG);
			else
				m_RJDataRmcpAllCTG = null;
		}
	    traceDC("RJDataControl getRmcpCTGRMI End");

	    EndData =true;
	}
	private void getRmcp1CTGDetailRMI() {

	    traceDC("RJDataControl getRmcp1CTGDetailRMI Start");

	    RMIWait();

		jDataRMI.getRmcp1CTGDetail(m_sTCLDKC, m_CTGNumber);

		if (!RMIEndChk("getRmcp1CTGDetail")) {}
		else {
			RMCPget1CTGDetail jRmcpCtgData = jDataRMI.getRmcp1CTGDetailData();
			if (jRmcpCtgData != null)
				m_RJDataRmcp1CTGDetail = new RJDataRmcp1CTGDetail(jRmcpCtgData);
			else
				m_RJDataRmcp1CTGDetail = null;
		}
	    traceDC("RJDataControl getRmcp1CTGDetailRMI End");

	    EndData =true;
	}
	private void getRmcpAllLockIDRMI() {

	    traceDC("RJDataControl getRmcpAllLockIDRMI Start");

	    RMIWait();

		jDataRMI.getRmcpAllLockID();

		// The result is stored as returned, and may be null, without wrapping.
		if (!RMIEndChk("getRmcpAllLockID")) {}
		else
			m_RMCPgetAllLockID = jDataRMI.getRmcpAllLockIDData();

	    traceDC("RJDataControl getRmcpAllLockIDRMI End");

	    EndData =true;
	}


	public DISKgetSubsystemInfo getSubsystemClass(){
		return SubsystemInfoData;
	}

	public ArrayList getDeviceHealthData(){
		return DevHelthList;
	}

	public int getCVSEnd(){
		return CVSEndFlg;
	}

	public int getCVSProgInf(){
		return iProg;
	}
	public ArrayList getEndStatus(){
		return EndInfList;
	}


	public RJDataRmcpMRCUInf  getRmcpAllMRCUData() {
		traceDC("RJDataControl getRmcpAllMRCURMIData");
		return m_RJDataRmcpMRCUInf;
	}
	public RJDataRmcpAllPair  getRmcpAllPairData() {
		traceDC("RJDataControl getRmcpAllPairData");
		return m_RJDataRmcpAllPair;
	}
	public RJDataRmcp1PairDetail  getRmcp1PairDetailData() {
		traceDC("RJDataControl getRmcp1PairDetailData");
		return m_RJDataRmcp1PairDetail;
	}
	public RJDataRmcpAllCTG  getRmcpAllCTGData() {
		traceDC("RJDataControl getRmcpAllCTGData");
		return m_RJDataRmcpAllCTG;
	}
	public RJDataRmcp1CTGDetail  getRmcp1CTGDetailData() {
		traceDC("RJDataControl getRmcp1CTGDetailData");
		return m_RJDataRmcp1CTGDetail;
	}
	public RMCPgetAllLockID  getRmcpAllLockIDData() {
		return m_RMCPgetAllLockID;
	}

	public Object getApply2Data()
	{

		return m_Apply2Obj;

	}

	 public int setIdentifyData(ArrayList paramList){
		// The result is always 255, whether or not anything changed.
		int ret = 255;
		boolean bUpDate = false;

		traceDC(1,"* setIdentifyData Start");

		// paramList must hold at least three Strings in the order name, contact, location.
		String strName = (String)paramList.get(0);

		if(!SubsystemInfoData.strDKCsysName.equals(strName)){
			bUpDate = true;
		}else{
			strName = (String)paramList.get(1);

			if(!SubsystemInfoData.strDKCsysContact.equals(strName)){
				bUpDate = true;
			}else{
				strName = (String)paramList.get(2);
				if(!SubsystemInfoData.strDKCsysLocation.equals(strName)){
					bUpDate = true;
				}
			}
		 }

		 // Only a change in name, contact or location is applied. The checks stop at the first
		 // field that differs, and then all three fields are overwritten from paramList.
		 if(bUpDate){
			 DataApply.SetSystemInfo(paramList);

			 SubsystemInfoData.strDKCsysName		= new String((String)paramList.get(0));
			 SubsystemInfoData.strDKCsysContact	= new String((String)paramList.get(1));
			 SubsystemInfoData.strDKCsysLocation	= new String((String)paramList.get(2));
			 bSetIdentify = true;
			 ChgTbl = 1;
		 }
		 else{
			 // With nothing changed, any system info already queued in DataApply is dropped.
			 DataApply.deleteSystemInfo();

		 }

		 traceDC(1,"* setIdentifyData End");
		 return ret;
	}
	 public int setPortFibreAdress(short ssLDKC, short ssCU){

		DataApply.SetPort_PortFibreAdress(ssLDKC, ssCU);

		// The result is always 65535 and does not depend on the apply call.
		return 65535;
	}

	 public int setPortFabricConnection(short ssLDKC, short ssCU){

		DataApply.SetPort_PortFibreTopology(ssLDKC, ssCU);

		return 65535;
	}

	public boolean setCHAModeData(
								  short ssLDKC
								, short ssCU
								, byte[] ssCHASpeed
								, byte CHA64Mode
								){


		DataApply.SetCfg_CHAConfigration(ssLDKC, ssCU, ssCHASpeed, CHA64Mode);

		return true;
	}


	public void addLUPath(short ssLDKC
						, short ssCU
						, short ssLU
						, short ssLDKC2
						, short ssCU2
						, short ssLDEV2
								){
		// DataApply takes the LDKC last, after the target triple.
		DataApply.SetAdd_LUPath(ssCU, ssLU, ssLDKC2 , ssCU2 , ssLDEV2 , ssLDKC);

		return;
	}

	public boolean delLUPath(
							short ssCU
						  , short ssLU
						  , short ssPath){

		DataApply.SetDel_LUPath(ssCU, ssLU, ssPath);

		return true;
	}

	// Reuses a pending entry for the same LDEV, otherwise queues a new one.
	public boolean setComDev(short ssLDKC, short ssCU, short ssLDEV, byte bComDvBase, byte bComDvSecBase){
		boolean bFound = false;
		RJDataComDvSet comDvSet = null;

		for (int i = 0; m_SetComDVList.size() > i; i++) {
			comDvSet = (RJDataComDvSet)m_SetComDVList.get(i);
			if (comDvSet.getCU() == ssCU && comDvSet.getLDEV() == ssLDEV && comDvSet.getLDKC() == ssLDKC) {
				bFound = true;
				break;
			}
		}

		if (bFound) {
			comDvSet.setComDv((byte)1);
		} else {
			RJDataComDvSet newSet = new RJDataComDvSet(ssCU, ssLDEV, ssLDKC);
			newSet.setComDv((byte)1);
			newSet.setComDvBase(bComDvBase);
			newSet.setComDvSecBase(bComDvSecBase);
			m_SetComDVList.add(newSet);
			DataApply.setObject(newSet);
		}

		return true;
	}

	/**
	 * Clears both flags. As in setComDev, a new entry is created and queued if none exists for
	 * this LDEV yet.
	 */
	public boolean releaseComDev(short ssLDKC, short ssCU, short ssLDEV, byte bComDvBase, byte bComDvSecBase){
		RJDataComDvSet comDvSet = null;
		boolean bFound = false;

		for (int i = 0; m_SetComDVList.size() > i; i++) {
			comDvSet = (RJDataComDvSet)m_SetComDVList.get(i);
			if (comDvSet.getCU() == ssCU && comDvSet.getLDEV() == ssLDEV && comDvSet.getLDKC() == ssLDKC) {
				bFound = true;
				break;
			}
		}

		if (bFound) {
			comDvSet.setComDv((byte)0);
			comDvSet.setComSec((byte)0);
		} else {
			RJDataComDvSet newSet = new RJDataComDvSet(ssCU, ssLDEV, ssLDKC);
			newSet.setComDv((byte)0);
			newSet.setComSec((byte)0);
			newSet.setComDvBase(bComDvBase);
			newSet.setComDvSecBase(bComDvSecBase);
			m_SetComDVList.add(newSet);
			DataApply.setObject(newSet);
		}

		return true;
	}

	/**
	 * Only the secondary flag is changed, so the primary flag of an existing entry is left as it
	 * was.
	 */
	public boolean setComDevSec(short ssLDKC, short ssCU, short ssLDEV, byte bComSec, byte bComDvBase, byte bComDvSecBase){
		RJDataComDvSet comDvSet = null;
		boolean bFound = false;

		for (int i = 0; m_SetComDVList.size() > i; i++) {
			comDvSet = (RJDataComDvSet)m_SetComDVList.get(i);
			if (comDvSet.getCU() == ssCU && comDvSet.getLDEV() == ssLDEV && comDvSet.getLDKC() == ssLDKC) {
				bFound = true;
				break;
			}
		}

		if (bFound) {
			comDvSet.setComSec(bComSec);
		} else {
			RJDataComDvSet newSet = new RJDataComDvSet(ssCU, ssLDEV, ssLDKC);
			newSet.setComSec(bComSec);
			newSet.setComDvBase(bComDvBase);
			newSet.setComDvSecBase(bComDvSecBase);
			m_SetComDVList.add(newSet);
			DataApply.setObject(newSet);
		}

		return true;
	}

	public void setSecSW(short ssCU, byte bSecSW){
		DataApply.setSecSW(ssCU, bSecSW);
	}

	public boolean setLUSE(ArrayList luseList){
		DataApply.SetMakeLUSEStructre(luseList);
		return true;
	}

	public boolean releaceLUSE(short ssLDKC, short ssCU, short ssLDEV){
		DataApply.SetReleaseLUSEStructre(ssCU, ssLDEV, ssLDKC);
		return true;
	}

	public boolean setChannelSpeed(short ssPort, short ssSpeed){
		DataApply.setChannelSpeed(ssPort, ssSpeed);
		return true;
	}

	public void addWWN(short ssGroup, short ssPort, byte[] wwn, String strNickName){
		// DataApply expects port before group, the reverse of this method's parameters.
		DataApply.addWWN(ssPort, ssGroup, wwn, strNickName);
	}

	public boolean delWWN(short ssGroup, short ssPort, byte[] wwn){
		DataApply.delWWN(ssPort, ssGroup, wwn);
		return true;
	}

	public void changeWWN(short ssGroup, short ssPort, byte[] oldWwn, byte[] newWwn, String strNickName){
		DataApply.changeWWN(ssPort, ssGroup, oldWwn, newWwn, strNickName);
	}

	public void addHostGroup(short ssGroup, short ssPort, byte bHostMode, String strGroupName, BitSet hostModeOption){
		// The group is created before its host mode is set, so the mode call refers to an existing
		// group.
		DataApply.addHostGroup(ssPort, ssGroup, strGroupName);
		DataApply.SetPort_PortHostMode(ssPort, ssGroup, bHostMode, hostModeOption);
	}

	public void changeHostGroup(short ssGroup, short ssPort, String strGroupName){
		DataApply.changeHostGroup(ssPort, ssGroup, strGroupName);
	}

	public boolean delHostGroup(short ssGroup, short ssPort){
		DataApply.delHostGroup(ssPort, ssGroup);
		return true;
	}

	public boolean setHostMode(short ssGroup, short ssPort, byte bHostMode, BitSet hostModeOption){
		DataApply.SetPort_PortHostMode(ssPort, ssGroup, bHostMode, hostModeOption);
		return true;
	}

	public void setCreatePair(MRCFsetCrtPairMain crtPair){
		DataApply.setObject(crtPair);
	}

	public void setSplitPair(MRCFsetSptPairMain sptPair){
		DataApply.setObject(sptPair);
	}

	public void setResyncPair(MRCFsetResPairMain resPair){
		DataApply.setObject(resPair);
	}

	public void setSuspendPair(MRCFsetSusPairMain susPair){
		DataApply.setObject(susPair);
	}

	public void setDelPair(MRCFsetDelPairMain delPair){
		DataApply.setObject(delPair);
	}

	public void setMRCFAttribute(MRCFsetAtrbMain atrb){
		DataApply.setObject(atrb);
	}

	public void setMRCFOption(MRCFsetOption option){
		DataApply.setObject(option);
	}

	public void setInitialize(MRCFsetInitialize initialize){
		DataApply.setObject(initialize);
	}

	public void setMrcfCtgInf(MRCFctgInf ctgInf){
		DataApply.setObject(ctgInf);
	}

	public void setRMCPAddRCU(RMCPAddRCU rcu){
		DataApply.setObject(rcu);
	}

	public void setRMCPChangeRCUOption(RMCPChangeRCUOption option){
		DataApply.setObject(option);
	}

	public void setRMCPDeleteRCU(RMCPDeleteRCU rcu){
		DataApply.setObject(rcu);
	}

	public void setRMCPAddPath(RMCPAddPath path){
		DataApply.setObject(path);
	}

	public void setRMCPDeletePath(RMCPDeletePath path){
		DataApply.setObject(path);
	}

	public void setRMCPChangePort(RMCPChangePort port){
		DataApply.setObject(port);
	}

	public void setRMCPAddPair(RMCPAddPair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPSuspendPair(RMCPSupendPair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPResumePair(RMCPResumePair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPDeletePair(RMCPDeletePair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPChangePairOption(RMCPChangePairOption option){
		DataApply.setObject(option);
	}

	public void setRMCPAddCTG(RMCPAddCTG ctg){
		DataApply.setObject(ctg);
	}

	public void setRMCPDeletaCTG(RMCPDeleteCTG ctg){
		DataApply.setObject(ctg);
	}

	public void setRMCPChangeCTGOption(RMCPChangeCTGOption option){
		DataApply.setObject(option);
	}

	public void setRMCPChangeAsyncOption(RMCPChangeAsyncOption option){
		DataApply.setObject(option);
	}

	public void setRMCPChangeFuncSW(RMCPChangeFuncSW funcSW){
		DataApply.setObject(funcSW);
	}

	public void setHRCCompleteSIM(HRCCompleteSIM sim){
		DataApply.setObject(sim);
	}

	public void setRMCPStartPair(RMCPStartPair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPsetAllLockVols(RMCPsetAllLockVols lockVols){
		DataApply.setObject(lockVols);
	}


	public boolean IsSetOn() {
		return DataApply.IsSetOn();
	}

	public int getSetNum() {
		return DataApply.getSetNum();
	}

	public void setTrace(int iStat,String StrData) {
	  if (ClientTrace != null) {
	  	ClientTrace.SetLogData(iStat, StrData);
		// Level 99 also writes the collected log out. Without a trace object, nothing is recorded.
		if (iStat==99)
			ClientTrace.LogDataOutPut();
	  }


	}

	public void setTraceType(int iStat) {
	  TrcType = iStat;
	}



	/**
	 * The status comes from IsMyLock, not from the cached iViewModify.
	 */
	public int getViewModifyStatus()
	{
		if (IsMyLock()) {
			return 1;
		}
		return 0;
	}

	public void setUserName(String strUserName) {

		UserName = strUserName;
	}
	public String getUserName() {

		return UserName;
	}

	public void setPassword(String strPassword) {

		Password = strPassword;
	}


	public void setURL(String urlstring) {

		URLString = urlstring;
	}

	public void setHostPath(URL hposurl) {

		HostURL = hposurl;
	}

	public URL getHostPath() {
		return HostURL;
	}

	public void setIPAdress(String IPadress) {
		IPAdress = IPadress;
	}
	public String getIPAdress() {
		// A null URLString fails here even when IPAdress is set, because the copy is made first.
		String IPAdr = new String(URLString);
		if (IPAdress == null) {
			String str1 = new String ("//");
			String str2 = new String ("/");
			int firstpos = IPAdr.indexOf(str1);
			int secondpos = IPAdr.lastIndexOf(str2);
			IPAdr = IPAdr.substring(firstpos+2,secondpos);
		} else {
			IPAdr=IPAdress;
		}
		return IPAdr;
	}

	public void Cancel() {

		traceDC(1,"Cancel Start  : " + ChgTbl);

		DataApply.DeleteData();

		// The list is cleared together with the DataApply data, so later setComDev calls queue
		// fresh entries and do not update objects that were already discarded.
		m_SetComDVList.clear();

	}

	/**
	 * The mode is stored before the notify so the worker reads the new value. EndData is cleared
	 * under the lock so a caller polling it cannot see the result of an earlier request.
	 */
	public void ChangeViewModify(int iViewModeSts)
	{
		ControlDoing.SetDoing(true);
		m_iViewModify = iViewModeSts;

		synchronized(this) {
			EndData = false;
			// 2006 is the request code for this view/modify change.
			DataType = 2006;
			notify();
		}
	}
	public void changeViewModifyRMI()
	{
	    traceDC(1,"ChangeViewModify Start");

	    // Values other than 0 and 1 do nothing and leave iViewModify unchanged.
	    switch(m_iViewModify){
		    case 0:
				traceDC(1,"unlock Start");

				RMIWait();

				jDataRMI.changeViewModify(m_iViewModify);

				RMIEndChk("unlock");

				if(DataErrorInf.iCode != 0){
					MakeErrorInf();

					traceDC(1,"unlock Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
					ClientTrace.LogDataOutPut();
				}else{
					traceDC(1,"lock Normal End");

				}

				// The local state returns to view mode even when the unlock reported an error.
				iViewModify = 0;
				break;
			case 1:
				traceDC(1,"lock Start");

				RMIWait();

				jDataRMI.changeViewModify(m_iViewModify);

				RMIEndChk("lock");

				if(DataErrorInf.iCode == 0){
					traceDC(1,"lock Normal End");

					traceDC(1,"Refresh Start");
					// Refresh runs only when VersionCheck returns false, and it runs after the
					// lock succeeded.
					if(!VersionCheck())
					{
						RMIWait();

						jDataRMI.Refresh();

						// Refresh errors are read straight from jDataRMI, replacing the lock
						// result held in DataErrorInf.
						DataErrorInf = jDataRMI.getErrorInf();

						if(DataErrorInf.iCode != 0){
							MakeErrorInf();

							traceDC(1,"Refresh Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
							ClientTrace.LogDataOutPut();
						}else{
							traceDC(1,"Refresh Normal End");
						}
					}

					// Modify mode is recorded only after a successful lock, whatever the refresh
					// result.
					iViewModify = 1;

				}else{
					MakeErrorInf();

					traceDC(1,"lock Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
				}
				break;
	    }

	    traceDC(1,"ChangeViewModify End");
	}



}
