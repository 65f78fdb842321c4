/*
 * Keeps the configuration data received from the server next to the client-side holders built from
 * it, and passes each edit made on the client to the holder that owns that kind of data. Create
 * methods store raw arrays and build or refill a holder, creating the holder on first use. Most
 * setters then forward straight to that holder and need it to exist already. The common holder
 * m_DataCom is shared by the CHA, port and iSCSI port settings, and CreatePPC reads its port data
 * from it. Cancel, Refresh and clearSetOnFlg sweep the holders, while releaseDCDatas drops most of
 * them so their data must be created again.
 */
package lanvivan.client.data;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.serversx.data.CVSgetAllVolInfoLong;
import lanvivan.serversx.data.CVSgetSSIDInfo;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.serversx.data.DCRgetDCRCacheInfo;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serversx.data.LUNMgetAllLDEVInfoLongPartial;
import lanvivan.serversx.data.LUNMgetAllLUSEInfoEx;
import lanvivan.serversx.data.LUNMgetAllPortAttribute;
import lanvivan.serversx.data.LUNMgetAllPortInfoEx;
import lanvivan.serversx.data.LUNMgetCHAInfoHS;
import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;
import lanvivan.serverux.data.PPCAllPortWWNInfo;
import lanvivan.serverux.data.PPCPortPriorityInfo;

public class RJDataMng{
	
	//////////////////////////////////////////////////////////////
	// Raw data received from the server
	//////////////////////////////////////////////////////////////
	
	CVSgetAllVolInfoLong		m_AllVolInfos[];
	/**
	 * These raw arrays, together with m_AllVolInfos above, are set only by CreateCVS, handed to
	 * RJDataCVS to build its own view, and set back to null by releaseDCDatas.
	 */
	Robj_interface_CVSgetLDEVIDInfo		m_LDEVIDInfos[];
	CVSgetSSIDInfo				m_SSIDInfos;
	
	DCRgetAllDCRInfo			m_AllDCRInfos[];
	DCRgetDCRCacheInfo			m_DCRCacheInfo;
	
	//////////////////////////////////////////////////////////////
	// Client-side data holders
	//////////////////////////////////////////////////////////////
	
	RJDataCVS					m_DataCVS = null;
	RJDataDCR					m_DataDCR = null;
	
	/**
	 * Shared holder for CHA, port and iSCSI port data; CreateLDEV, CreateCHA and CreatePort each
	 * create it on first use, and the fibre, fabric, security, channel speed and CHA mode setters
	 * use it without a null check, so one of those must run first.
	 */
	RJDataCom					m_DataCom = null;

	/**
	 * Host group, WWN and iSCSI name edits are forwarded here without null checks; getLUNS hands
	 * back a fresh empty holder while this is null.
	 */
	RJDataLUNS					m_DataLUNS;
	/**
	 * Replaced by a new empty list on every CreatePPList call and null before the first one.
	 */
	RJDataPPList 				m_DataPPList;
	/**
	 * Built by CreatePPC; releaseDCDatas leaves this and m_AllPPCGroupWWNInfo in place.
	 */
	RJDataPPC					m_DataPPC;
	
	PPCAllPPCGroupWWNInfo m_AllPPCGroupWWNInfo[];
	
	/**
	 * Tells whether the data of the given kind is available.
	 */
	
	public boolean IsDataOn(int type){
		
		// Starts as true, so a type code with no case below, such as 2 or 5, reports data as
		// present; CVS, DCR, LUNS and PP-Group report false while their holder is null and
		// otherwise ask that holder.
		boolean IsData=true;
		
		switch(type){
		
		case 0://CVS
			if(m_DataCVS==null)
				IsData=false;
			else
				IsData=m_DataCVS.getDataOn();
		 break;
		case 1://DCR
			if(m_DataDCR==null)
				IsData=false;
			else
				IsData=m_DataDCR.getDataOn();
		 break;
		case 3://CHA
			// CHA and port are parts of the shared holder: each first checks that its part exists,
			// then asks RJDataCom.IsDataOn with 0 for CHA or 1 for port.
			if(m_DataCom!=null){
				 if(m_DataCom.getCHA()==null)
						IsData=false;
					else
						IsData=m_DataCom.IsDataOn(0);
			}	
		 break;
		
		case 4://Port
			if(m_DataCom!=null){
				 if(m_DataCom.getPort()==null)
						IsData=false;
					else
						IsData=m_DataCom.IsDataOn(1);
			}	
		 break;
		case 6://LUNS
			if(m_DataLUNS==null)
				IsData=false;
			else
				IsData=m_DataLUNS.getDataOn();
		 break;	
		case 7://PP-Group
			if(m_DataPPC==null)
				IsData=false;
			else
				IsData=m_DataPPC.getDataOn();
		 break;
		}
		
		return IsData;
	}
	
	
	/**
	 * An existing CVS holder is reused rather than replaced, so references taken earlier through
	 * getCVSClass keep pointing at the same holder after a refill.
	 */
	public void CreateCVS(CVSgetAllVolInfoLong allVolInfos[],
						  Robj_interface_CVSgetLDEVIDInfo LDEVIDInfos[],
						  CVSgetSSIDInfo SSIDInfos,
						  RJDataLPRControler DCcontroler){
		
		m_AllVolInfos = allVolInfos;
		m_LDEVIDInfos = LDEVIDInfos;
		m_SSIDInfos   = SSIDInfos;
		
		if(m_DataCVS==null)
			m_DataCVS = new RJDataCVS();
		
		// RJDataCVS.CreateData takes the SSID info before the LDEV ID array, the reverse of this
		// method's parameter order.
		m_DataCVS.CreateData( m_AllVolInfos,
				  			  m_SSIDInfos,
				  			  m_LDEVIDInfos,
				  			  DCcontroler);
		
	}
	
	/**
	 * Before CreateCVS this returns a new empty RJDataCVS on every call without storing it, so
	 * changes made to that object are not kept here.
	 */
	public RJDataCVS getCVSClass(){
		if(m_DataCVS!=null)
			return m_DataCVS;
		
		return new RJDataCVS();
	}
	
	/**
	 * Unlike CreateCVS, none of the raw arrays are stored in m_AllDCRInfos or m_DCRCacheInfo; they
	 * go straight to the reused or newly made DCR holder.
	 */
	public void CreateDCR(DCRgetDCRCacheInfoPartial		DCRCacheInfo,
						  Robj_interface_DCRgetAllDCRInfo	AllDCRInfo[],
						  RJDataLPRControler 			DCcontroler){
		
		if(m_DataDCR==null)
			m_DataDCR = new RJDataDCR();
		
		m_DataDCR.CreateData(DCRCacheInfo,AllDCRInfo,DCcontroler);
		
	}
	
	/**
	 * Same fallback as getCVSClass: a fresh, unstored RJDataDCR while no holder exists.
	 */
	public RJDataDCR getDCRClass(){
		if(m_DataDCR!=null)
			return m_DataDCR;
		
		return new RJDataDCR();
	}
	
	/**
	 * Only makes sure the common data holder exists; the LDEV data is not used.
	 */
	
	public void CreateLDEV( 
							LUNMgetAllLDEVInfoLongPartial [] LDEVAllInfoArr,
							LUNMgetAllLUSEInfoEx[] 	AllLUSEInfoArr,
							RJDataLPRControler			DCcontroler){
		
		if(m_DataCom==null)
			m_DataCom = new RJDataCom();
		
	}
	
	public void CreateCHA( 
			LUNMgetCHAInfoHS AllCHAInfoHS[],
			RJDataChange change){
	
		if(m_DataCom==null)
			m_DataCom = new RJDataCom();
		
		m_DataCom.setCHA( AllCHAInfoHS,
				  		  change);
	}
	
	public void CreatePort( LUNMgetAllPortInfoEx[] AllPortInfoEx,
							RJDataLPRControler 		  DCcontroler){
		
		if(m_DataCom==null)
			m_DataCom = new RJDataCom();
		
		m_DataCom.setPort( AllPortInfoEx,
				  		   DCcontroler);
	}
	
	/**
	 * Needs m_DataCom to exist, because the port holder is read from it with no null check, so
	 * CreateLDEV, CreateCHA or CreatePort must run first; m_DataLUNS is passed as it is, null
	 * included.
	 */
	public void CreatePPC( PPCAllPPCGroupWWNInfo[] AllGroupWWNInfo,
						   PPCAllPortWWNInfo AllPortWWNInfo[],
						   PPCPortPriorityInfo AllPortPriorityInfo[]){
		
		m_AllPPCGroupWWNInfo = AllGroupWWNInfo;
		if(m_DataPPC==null)
			m_DataPPC = new RJDataPPC();
		
		m_DataPPC.CreateData( AllGroupWWNInfo,
				  			  m_DataLUNS,
				  			  m_DataCom.getPort(),
				  			  AllPortWWNInfo,
                              AllPortPriorityInfo);
	}
	
	/**
	 * Both PPC getters return the same holder, which is null until CreatePPC runs.
	 */
	public RJDataPPC getPPCClass(){
		return m_DataPPC;
	}
	
	public RJDataPPC getPPCPortClass(){
		return m_DataPPC;
	}
	
	/**
	 * Unlike the CVS, DCR, CHA and LUNS getters, this returns null rather than an empty holder
	 * when no shared holder exists.
	 */
	public RJDataPort getPortClass(){
		if(m_DataCom!=null)
			return m_DataCom.getPort();
		
		return null;
	}
	
	/**
	 * Falls back to a new, unstored RJDataCHA both when the shared holder is missing and when it
	 * has no CHA part yet.
	 */
	public RJDataCHA getCHAClass(){
		if(m_DataCom!=null){
			if(m_DataCom.getCHA()!=null){
				return m_DataCom.getCHA();
			}
			return new RJDataCHA();
		}
		
		return new RJDataCHA();
	}
	
	public RJDataLUNS getLUNS(){
		if(m_DataLUNS!=null)
			return m_DataLUNS;
		
		return new RJDataLUNS();
	}
	
	
	/**
	 * Forwards to the CVS holder without a null check, so CreateCVS must have run; the same holds
	 * for SetSubSystemID, DelVol and InitCV.
	 */
	public void AddCV(	  int     DKCNo,
						  int     CUNo,
						  int     LDEVNo,
						  int     CVSParity,
					 	  int     CVSCtrlNo,
					 	  int     VirtualLDEVType,
					 	  long       VirtualLDEVCapacity,
					 	  int     DeviceType,
					 	  int     CVSPoolID,
					 	  String  DeviceID,
					 	  int     DeviceState){
		
		
		m_DataCVS.AddCV( DKCNo,
						 CUNo,
						 LDEVNo,
						 CVSParity,
				 		 CVSCtrlNo,
				 		 VirtualLDEVType,
				 		 VirtualLDEVCapacity,
				 		 DeviceType,
				 		 CVSPoolID,
				 		 DeviceID,
				 		 DeviceState);
		
	}
	
	public void SetSubSystemID(int dkcNo,int cuNo,int ldevNo,int subsystemNo){
		m_DataCVS.setSubSystemID(dkcNo,cuNo,ldevNo,subsystemNo);
	}
	
	public void DelVol(int DKCNo,int CUNo ,int Stldev, int Edldev){
		
		m_DataCVS.DelVol(DKCNo,CUNo,Stldev,Edldev);
	}
	
	/**
	 * Removes the volumes in the given LDEV range; the last argument is not used.
	 */
	public void InitCV(int DKCNo,int CUNo ,int stldev, int edldev, int initType){
		
		m_DataCVS.DelVol(DKCNo,CUNo,stldev,edldev);
		
	}
	
	public void SetOpenDCR(int    DKCNo,
						   int    CUNo,
						   int    LDEVNo, 
						   long      DCRCopySize,
			               long      DCRPoolOffSet,
			               int    Mode, 
			               long      WWN,
			               String PoolID, 
			               int    Status 
						 ){
		

		// Creates the DCR holder on demand, so open DCR settings can be recorded before CreateDCR;
		// SetMFDCR, DelOpenDCR and DelMFDCR do not, and need the holder to exist.
		if(m_DataDCR!=null)
			m_DataDCR.setOpenDCR(DKCNo,
								 CUNo,
								 LDEVNo, 
								 DCRCopySize,
								 DCRPoolOffSet,
				                 Mode,
				                 WWN,
				                 PoolID, 
				                 Status);
		else{
			m_DataDCR = new RJDataDCR();
			m_DataDCR.setOpenDCR(DKCNo,
								 CUNo,
								 LDEVNo, 
								 DCRCopySize,
								 DCRPoolOffSet,
				                 Mode, 
				                 WWN,
				                 PoolID, 
				                 Status);
		}
		
	}
	
	public void SetMFDCR( int     DKCNo,
		   				  int     CUNo,
		   				  int     LDEVNo,
		   				  int     DCRSubLDEVNo, 
		   				  int     DCRFlashNo,
		   				  int     DCRPinNo,
		   				  int     Mode,
		   				  int     MUNo, 
		   				  int     Disable,
		   				  String  PoolID, 
		   				  int     Status){
		
		m_DataDCR.setMFDCR(DKCNo,
						   CUNo,
						   LDEVNo,
						   DCRSubLDEVNo, 
						   DCRFlashNo,
						   DCRPinNo,
				           Mode, 
				           MUNo,
				           Disable,
				           PoolID, 
				           Status);
	}
	
	public void DelOpenDCR(int DKCNo,int CUNo,long DCRPoolOffset,long size){
		
		m_DataDCR.DelOpenDCR(DKCNo,CUNo,DCRPoolOffset,size);
	}
	
	public void DelMFDCR(int DKCNo,int CUNo,int watchDCRPoolOffset ,int dcrflashno
			,int dcrpinno){
		
		m_DataDCR.DelMFDCR( DKCNo,CUNo, watchDCRPoolOffset,dcrflashno,dcrpinno);
	}
	
	/**
	 * Returns the int the shared holder reports for the port, as does setPortFabricConnection;
	 * m_DataCom must exist.
	 */
	public int setPortFibreAdress(int portNo,int fibreAdress){
		
		return m_DataCom.setPortFibreAdress( portNo, fibreAdress);
	}
	
	public int setPortFabricConnection(int portNo,int fabricConnection){
		
		return m_DataCom.setPortFabricConnection(portNo, fabricConnection);
	}
	
	public boolean delLUPath(int portNo,int gno,int lunno){
		
		return true;
	}
	
	public boolean setComDev( int PortNo,int DevNo){
		
		return true;
	}
	
	public boolean releaseComDev( int PortNo,int DevNo){
		
		return true;
	}
	
	public boolean setComDevSec( int PortNo,int cuNo,int sectionNo ){
		
		return true;
	}
	
	public void setSecSW( int PortNo,int SecSW){
		m_DataCom.setSecSW(PortNo, SecSW);
	}
	
	public boolean setLUSE( ArrayList volList ){
		
		return true;
	}
	
	
	/**
	 * The holder's outcome is not looked at; true is returned in every case.
	 */
	public boolean setChannelSpeed(int portNo,int speed){
			
		m_DataCom.setChannelSpeed( portNo, speed);
		return true;
	}
	
	/**
	 * Returns the RJDataWWN the LUNS holder gives back, whereas delWWN ignores the holder's result
	 * and returns true.
	 */
	public RJDataWWN addWWN(int portNo,int gno,byte[] wnn,String name){
		
		return m_DataLUNS.addWWN( portNo, gno, wnn, name);
	}
	
	public boolean delWWN(int portNo,int gno,byte[] wnn){
		
		m_DataLUNS.delWWN( portNo, gno, wnn);
		return true;
	}
	
	//--- native wwn change ---
	public RJDataWWN changeWWN(int portNo,int gno,byte[] beforeWWN,byte[] afterWWN,String name){
		
		return m_DataLUNS.changeWWN( portNo, gno, beforeWWN, afterWWN, name);
	}
	
	//--- native Host Group change ---
	public RJDataLUNSGrp changeHostGroup(int portNo,int gno,String groupname){
		
		return m_DataLUNS.changeHostGroup( portNo, gno, groupname);
	}
	//--- iscsi Target change ---
	public RJDataLUNSGrp changeiSCSITarget(int portNo,int gno,String groupname,String targetAlias){
		
		return m_DataLUNS.changeiSCSITarget( portNo, gno, groupname,targetAlias);
	}
	
	public boolean setHostMode(int portNo,int gno,byte HostMode,String hostModeOption,BitSet bs_HostModeOption){
		
		m_DataLUNS.setHostMode( portNo, gno, HostMode ,hostModeOption,bs_HostModeOption);
		return true;
	}
	
	public boolean delHostGroup(int portNo,int gno){
		
		m_DataLUNS.delHostGroup( portNo, gno );
		return true;
	}
	
	public boolean deliSCSITarget(int portNo,int gno){
		
		m_DataLUNS.deliSCSITarget( portNo, gno );
		return true;
	}
	
	
	public boolean setCHAModeData(int cha_portNo,int cha_modeNo,byte[] modedata){
			m_DataCom.setCHAModeData(cha_portNo,cha_modeNo,modedata);
		return true;
	}
	
	/**
	 * Only the CVS, DCR and LUNS holders that report a change through IsChange are rolled back,
	 * while the shared holder is cancelled whenever it exists; the PPC holder and the PP list are
	 * not touched.
	 */
	public void Cancel(){
		
		if(m_DataCVS!=null&&m_DataCVS.IsChange()==true){	m_DataCVS.Cancel();	}
		if(m_DataDCR!=null&&m_DataDCR.IsChange()==true){	m_DataDCR.Cancel();	}
		if(m_DataLUNS!=null&&m_DataLUNS.IsChange()==true){	m_DataLUNS.Cancel();	}
		
		if(m_DataCom!=null){	m_DataCom.Cancel();	}
	}
	
	/**
	 * Runs exactly the same steps as Cancel.
	 */
	public void Refresh(){
		
		if(m_DataCVS!=null&&m_DataCVS.IsChange()==true){	m_DataCVS.Cancel();	}
		if(m_DataDCR!=null&&m_DataDCR.IsChange()==true){	m_DataDCR.Cancel();	}
		if(m_DataLUNS!=null&&m_DataLUNS.IsChange()==true){	m_DataLUNS.Cancel();	}
		
		if(m_DataCom!=null){	m_DataCom.Cancel();	}
	}
	
	public void CreatePPList(){
		
		m_DataPPList = new RJDataPPList();
		
	}
	
	public RJDataPPList getPPList(){
		
		return m_DataPPList;
	}
	
	/**
	 * Needs m_DataCom to exist; the attributes are dropped without notice when it has no port
	 * part.
	 */
	public void addPortAttribute(LUNMgetAllPortAttribute[] AllPortAttribute){
		
		RJDataPort objPort = m_DataCom.getPort();
		
		if(objPort!=null)
			objPort.addPortAttribute(AllPortAttribute);
		
	}

	public void delPossessionWWN(int lanviVanPort,byte[] wwn){
		
		m_DataLUNS.delPossessionWWN(lanviVanPort,wwn);
	}
	
	/**
	 * After this, IsDataOn reports false for CVS, DCR and LUNS until they are created again, and
	 * getPPList returns null; m_DataPPC and m_AllPPCGroupWWNInfo are kept.
	 */
	public void releaseDCDatas(){
		
		m_AllVolInfos     = null;
		m_LDEVIDInfos     = null;
		m_SSIDInfos       = null;

		m_AllDCRInfos     = null;
		m_DCRCacheInfo    = null;
		
		m_DataCVS 	      = null;
		m_DataDCR 	      = null;
		
		m_DataCom         = null;

		m_DataLUNS        = null;
		m_DataPPList 	  = null;
		
	}
	
	//iSCSI
	public void setiSCSIIPAddress(int lanviVanPort,int iSn,int AddrMode,
					 byte[] IP,byte[] Mask,byte[] Gateway,int VlanTag,
					 byte[] Mac){
		// Each iSCSI port setter does nothing when no shared holder exists, unlike the other port
		// setters, which need it.
		if(m_DataCom != null){
			m_DataCom.setiSCSIIPAddress(lanviVanPort, iSn, AddrMode, null, IP, Mask, Gateway,VlanTag, Mac);
		}
	}
	
	public void setiSCSIPortNumber(int lanviVanPort,int lisPort){
		if(m_DataCom != null){
			m_DataCom.setiSCSIPortNumber(lanviVanPort,lisPort);
		}
	}
	
	public void setiSCSIKeepAliveTimer(int lanviVanPort,int timer){
		if(m_DataCom != null){
			m_DataCom.setiSCSIKeepAliveTimer(lanviVanPort,timer);
		}
	}
	
	public void setiSCSIMTU(int lanviVanPort,int mtusize){
		if(m_DataCom != null){
			m_DataCom.setiSCSIMTU(lanviVanPort,mtusize);
		}
	}
	
	/**
	 * iSCSI name edits go to the LUNS holder without a null check and, like the WWN edits, return
	 * the holder's object or true.
	 */
	public RJDataiSCSI addiSCSIName(int portNo,int gno,String iscsiname,String alias){
		
		return m_DataLUNS.addiSCSIName( portNo, gno, iscsiname,alias);
	}
	
	public boolean deliSCSIName(int portNo,int gno,String iscsiname){
		
		m_DataLUNS.deliSCSIName( portNo, gno, iscsiname);
		return true;
	}
	
	//--- iscsi name change ---
	public RJDataiSCSI changeiSCSIName(int portNo,int gno,String beforeiSCSIName,String afterName,String name){
		
		return m_DataLUNS.changeiSCSIName( portNo, gno, beforeiSCSIName, afterName, name);
	}
	
	public void  delDKCiSCSIName(int portNo,String iSCSIname){
		m_DataLUNS.delDKCiSCSIName(portNo,iSCSIname);
	}
	
	/**
	 * Uses the same gating as Cancel: CVS, DCR and LUNS flags are cleared only when IsChange
	 * reports a change, the shared holder's whenever it exists.
	 */
	public void clearSetOnFlg(){
		
		if(m_DataCVS!=null&&m_DataCVS.IsChange()==true){	m_DataCVS.clearSetOnFlg();	}
		if(m_DataDCR!=null&&m_DataDCR.IsChange()==true){	m_DataDCR.clearSetOnFlg();	}
		if(m_DataLUNS!=null&&m_DataLUNS.IsChange()==true){	m_DataLUNS.clearSetOnFlg();	}
		
		if(m_DataCom!=null){	m_DataCom.clearSetOnFlg();	}
	}
}
