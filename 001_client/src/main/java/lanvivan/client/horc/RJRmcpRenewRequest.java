/*
 * Records one pending data request and later runs it against a RJDataControl. Each setter method
 * stores a numeric request id in infID and packs its arguments into infParam, as an int[] for
 * scalar values, an Object[] for arrays or objects, or null when there are none. The caller then
 * passes a data control and a panel to requestToDC, which switches on the id, unpacks infParam
 * with matching casts and either forwards the call to the data control or asks one of its part
 * objects for data. For ids from 1001 up, the result or caught RJDataException is kept in fields
 * that getObject and getRJDataException return. Calls therefore go in the order: one setter, then
 * requestToDC, then the getters; a later setter overwrites the earlier request.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataPGPart;
import lanvivan.client.data.RJDataPathPart;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJRmcpRenewRequest {

	/**
	 * Request ids that the setters store in infID and requestToDC switches on; they only need to
	 * be distinct, and their values decide what isNewSeq reports.
	 */
	private static final int RENEWREQ_RefreshStart = 1;
	private static final int RENEWREQ_getRmcp1CTGDetail = 7;
	private static final int RENEWREQ_getRmcp1PairDetail = 8;
	private static final int RENEWREQ_getRmcpScriptFileList = 13;
	private static final int RENEWREQ_getRmcpScriptState = 14;
	private static final int RENEWREQ_getRmcpUsageState = 16;
	private static final int RENEWREQ_getRmcpHistoryProgress = 17;
	private static final int RENEWREQ_getRmcpHistoryLog = 18;
    private static final int RENEWREQ_getRmcp1PairDetailHORC = 22;
	private static final int RENEWREQ_getPRMName = 23;
	private static final int RENEWREQ_getRmcpCUOption = 25;
	private static final int RENEWREQ_getRmcpMRCU = 28;
	private static final int RENEWREQ_getRmcpPair = 29;
	private static final int RENEWREQ_getRmcpCTG = 30;
	private static final int RENEWREQ_getRmcpRCUandCTG = 31;
	private static final int RENEWREQ_getLPRControler = 32;
	private static final int RENEWREQ_getRmcpAllLockID = 33;
	private static final int RENEWREQ_getKeyDetail = 34;	 
	
	/**
	 * Ids from 1001 upward mark the requests whose result requestToDC stores in outParam; isNewSeq
	 * separates them by this threshold, so any new request of that kind needs an id of 1001 or
	 * more.
	 */
	private static final int RENEWREQ_getLDKCIndex = 1001;
	private static final int RENEWREQ_getLDEVIndex = 1002;
	private static final int RENEWREQ_getLDEVInfoDetail = 1003;
	private static final int RENEWREQ_getLUSEInfoDetail = 1004;
	private static final int RENEWREQ_getLUPathIndex_LDEV = 1005;
	private static final int RENEWREQ_getLUPathIndex_Port = 1006;
	private static final int RENEWREQ_getPortInfoDetail = 1007;
	private static final int RENEWREQ_getPortAttributeInfoDetail = 1008;
	private static final int RENEWREQ_getCHAInfoDetail = 1009;
	private static final int RENEWREQ_getHostGroupInfoDetail = 1010;
	private static final int RENEWREQ_getiSCSITargetInfoDetail = 1011;
	private static final int RENEWREQ_getCUIndex = 1012;
	private static final int RENEWREQ_getPGIndex = 1013;
	private static final int RENEWREQ_getLDEVIndexPG = 1014;
	
	
	/**
	 * Starts at -1, which matches no case, so requestToDC on an object where no setter has been
	 * called falls to the default branch and returns false.
	 */
	private int infID = -1;
	/**
	 * Shape must match what the requestToDC case for infID casts it to, or that case throws
	 * ClassCastException: int[] for scalar requests, Object[] for array or object arguments, null
	 * when there are none.
	 */
	private Object infParam = null;
	/**
	 * Set only when a part call throws RJDataException; nothing here clears it, so it is meant to
	 * be read right after requestToDC returns false.
	 */
	private RJDataException Dataex = null;
	/**
	 * Result of the last request with an id of 1001 or more that succeeded; requests below 1001
	 * never write it.
	 */
	private Object outParam = null;
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private RJComModalDialog sourceDialog = null;
	protected RJiLDEVInfoDetail3[] ldevLuseDetail = null;
	/*------------------------------------------------------------------------*/
	public boolean isNewSeq() {
		// For example, after getPortInfoDetail infID is 1007 and this returns true; after
		// getRmcpPair it is 29 and this returns false.
		if (infID >= RENEWREQ_getLDKCIndex) {
			return true;
		} else {
			return false;
		}
	}

	public RJDataException getRJDataException() {

		return Dataex;
	}

	public Object getObject() {
		return outParam;
	}
	
	/*------------------------------------------------------------------------*/
	public void RefreshStart() {
		infID = RENEWREQ_RefreshStart;
		infParam = null;
	}
	
	/**
	 * @param ldkcNo
	 * @param mmObject
	 */
	public void getRmcp1CTGDetail(int ldkcNo, int mmObject){
		infID = RENEWREQ_getRmcp1CTGDetail;
		int[] param = new int[2];
		// The cast keeps only the low 16 bits before widening back to int, so 70000 is stored as
		// 4464; requestToDC casts to short again when it reads it.
		param[0] = (short)ldkcNo;
		param[1] = mmObject;
		infParam = param;
	}
	
	/**
	 * Overload selection depends on the first argument's type: an int literal such as
	 * getRmcp1PairDetail(1, 2, 3) cannot narrow to short in a method call, so it picks the int
	 * version below, which stores a different id.
	 */
	public void getRmcp1PairDetail(short cu, int ldedv, int mmObject) {
		infID = RENEWREQ_getRmcp1PairDetail;
		int param[] = new int[3];
		param[0] = cu;
		param[1] = ldedv;
		param[2] = mmObject;
		infParam = param;
	}
	
	
	/**
	 * requestToDC reads the first and third values as a port and a LUN to look up the LDEV index
	 * through test before asking for the pair detail.
	 */
	public void getRmcp1PairDetail( int ldedv1, int ldedv2, int mmObject) {
		infID = RENEWREQ_getRmcp1PairDetailHORC;
		int param[] = new int[3];
		param[0] = ldedv1;
		param[1] = ldedv2;
		param[2] = mmObject;
		infParam = param;
	}
	
	public void getRmcpScriptFileList() {
		infID = RENEWREQ_getRmcpScriptFileList;
		infParam = null;
	}

	public void getRmcpScriptState() {
		infID = RENEWREQ_getRmcpScriptState;
		infParam = null;
	}
	
	public void getRmcpUsageState(int mmObject) {
		infID = RENEWREQ_getRmcpUsageState;
		int param[] = new int[1];
		param[0] = mmObject;
		infParam = param;
	}

	/**
	 * Both values go into one int[] in this order; requestToDC reads them back by position.
	 */
	public void getRmcpHistoryProgress(int lastVersion, int mmObject) {
		infID = RENEWREQ_getRmcpHistoryProgress;
		int param[] = new int[2];
		param[0] = lastVersion;
		param[1] = mmObject;
		infParam = param;
	}
	
	public void getRmcpHistoryLog(int gno, int mirrorid, int mmObject) {
		infID = RENEWREQ_getRmcpHistoryLog;
		int param[] = new int[3];
		param[0] = gno;
		param[1] = mirrorid;
		param[2] = mmObject;
		infParam = param;
	}
	
	public void getPRMName() {
		infID = RENEWREQ_getPRMName;
		infParam = null;
	}

	/**
	 * @param mmObject
	 */
	public void getRmcpCUOption(int mmObject) {
		infID = RENEWREQ_getRmcpCUOption;
		int param[] = new int[1];
		param[0] = mmObject;
		infParam = param;
	}	
	
	public void getRmcpMRCU(int ldkc, int mmObject){
		infID = RENEWREQ_getRmcpMRCU;
		int param[] = new int[2];
		param[0] = ldkc;
		param[1] = mmObject;
		infParam = param;
	}

	public void getRmcpPair(int table, Robj_interface_RJiLDEVIndex[] ldevindex) {
		infID = RENEWREQ_getRmcpPair;
		Object param[] = new Object[2];
		// The table number is boxed because it shares an Object[] with the index array;
		// requestToDC unboxes it with intValue.
		param[0] = new Integer(table);
		param[1] = ldevindex;
		infParam = param;
	}
	/**
	 * @param mmObject
	 */
	public void getRmcpCTG(int mmObject){
		infID = RENEWREQ_getRmcpCTG;
		int param[] = new int[1];
		param[0] = mmObject;
		infParam = param;
	}
	/**
	 * @param mmObject
	 */
	public void getRmcpRCUandCTG(int mmObject){
		infID = RENEWREQ_getRmcpRCUandCTG;
		int param[] = new int[1];
		param[0] = mmObject;
		infParam = param;
	}

	public void getLPRControler() {
		infID = RENEWREQ_getLPRControler;
		infParam = null;
	} 
	
	public void getLDKCIndex() {
		infID = RENEWREQ_getLDKCIndex;
		infParam = null;
	}


	public void getLDEVIndex(Robj_interface_RJiLDKCIndex[] ldkcIndex,Robj_interface_RJSetGettingParamVol gettingParam) {
		infID = RENEWREQ_getLDEVIndex;
		Object param[] = new Object[2];
		param[0] = ldkcIndex;
		param[1] = gettingParam;
		infParam = param;
	}

	/**
	 * Same name as the getLDEVIndex above but a different id, so requestToDC calls the PG-based
	 * lookup with a one-element Object[].
	 */
	public void getLDEVIndex(Robj_interface_RJiPGIndex[] pgIndex) {
		infID = RENEWREQ_getLDEVIndexPG;
		Object param[] = new Object[1];
		param[0] = pgIndex;
		infParam = param;
	}

	public void getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] lDEVIndex,Robj_interface_RJSetGettingParamLDEV gettingParam) {
		infID = RENEWREQ_getLDEVInfoDetail;
		Object param[] = new Object[2];
		param[0] = lDEVIndex;
		param[1] = gettingParam;
		infParam = param;
	}
	
	
	
	public void getLUSEInfoDetail(Robj_interface_RJiLDEVIndex[] lDEVIndex) {
			infID = RENEWREQ_getLUSEInfoDetail;
			Object param[] = new Object[1];
			param[0] = lDEVIndex;
			infParam = param;
		}
	
	public void getLUPathIndex(Robj_interface_RJiLDEVIndex[] lDEVIndex) {
			infID = RENEWREQ_getLUPathIndex_LDEV;
			Object param[] = new Object[1];
			param[0] = lDEVIndex;
			infParam = param;
		}
	
	public void getLUPathIndex(Robj_interface_RJiPortIndex[] portIndex) {
			infID = RENEWREQ_getLUPathIndex_Port;
			Object param[] = new Object[1];
			param[0] = portIndex;
			infParam = param;
		}
	
	public void getPortInfoDetail(){
			infID = RENEWREQ_getPortInfoDetail;
			infParam = null;
	}
	
	public void getPortAttributeInfoDetail() {
			infID = RENEWREQ_getPortAttributeInfoDetail;
			infParam = null;
		}
	
	public void getCHAInfoDetail() {
			infID = RENEWREQ_getCHAInfoDetail;
			infParam = null;
		}
	
	public void getHostGroupInfoDetail(Robj_interface_RJiPortIndex[] portIndex) {
			infID = RENEWREQ_getHostGroupInfoDetail;
			Object[] param = new Object[1];
			param[0] = portIndex;
			infParam = param;
		}
	
	/**
	  * iSCSI
	  */
	public void getiSCSITargetInfoDetail(Robj_interface_RJiPortIndex[] portIndex) {
			infID = RENEWREQ_getiSCSITargetInfoDetail;
			Object[] param = new Object[1];
			param[0] = portIndex;
			infParam = param;
		}
	
	
	/**
	 * Packs its arguments in the same layout as the first getLDEVIndex; only the id differs, and
	 * requestToDC then calls getCUIndex on the LDEV part.
	 */
	public void getCUIndex(Robj_interface_RJiLDKCIndex[] ldkcIndex,Robj_interface_RJSetGettingParamVol gettingParam) {
		infID = RENEWREQ_getCUIndex;
		Object param[] = new Object[2];
		param[0] = ldkcIndex;
		param[1] = gettingParam;
		infParam = param;
	}
	
	public void getRmcpAllLockID() {
		infID = RENEWREQ_getRmcpAllLockID;
		infParam = null;
	}
	
	public void getPGIndex(Robj_interface_RJSetGettingParamDeviceEx gettingParam) {
		infID = RENEWREQ_getPGIndex;
		Object param[] = new Object[1];
		param[0] = gettingParam;
		infParam = param;
	}
	
	/**
	 * ユーザ鍵の情報を取得する。
	 */
	public void getKeyDtl() {
		// Carries no parameters; requestToDC only forwards the call to the data control.
		this.infID = RENEWREQ_getKeyDetail;
		this.infParam = null;
	}

	//**********************************************************************//
	//**             設定済みのパラメータで通信を行う                          **//
	//**********************************************************************//
	public boolean requestToDC(RJDataControl dc, RJComPanel panel) {
		boolean retVal = true;
		switch (infID) {
		
		case RENEWREQ_RefreshStart:
			panel.waitCtl();
			dc.RefreshStart();
			break;
			
		case RENEWREQ_getRmcp1CTGDetail:
			// Reads back the values in the order the setter stored them.
			short ldkcNo1 = (short)((int[])infParam)[0];
			int mmObject1 = ((int[])infParam)[1];
			
			panel.waitCtl();
			
			dc.getRmcp1CTGDetail(ldkcNo1, mmObject1);
			break;
			
		case RENEWREQ_getRmcp1PairDetail:
			short cu0 = (short)((int[])infParam)[0];
		    int ldedv0 = ((int[])infParam)[1];
		    int mmObject0 = ((int[])infParam)[2];
		    
		    // Wraps the three stored values into a single-element index array, the form that
		    // dc.getRmcp1PairDetail takes, with a search state that starts at 0.
		    RJiLDEVIndex[] ldevIndex = new RJiLDEVIndex[1];
		    ldevIndex[0] = new RJiLDEVIndex();
		    ldevIndex[0].sLDKC = cu0;
		    ldevIndex[0].sCU = (short)ldedv0;
		    ldevIndex[0].sLDEV = (short)mmObject0;
		    
		    int[] searchState = new int[1];
		    searchState[0] = 0;
		    
			panel.waitCtl();
			
			dc.getRmcp1PairDetail(searchState,ldevIndex);
			break;
			
		case RENEWREQ_getRmcp1PairDetailHORC:
			int ldedv1 = ((int[])infParam)[0];
			int ldedv2 = ((int[])infParam)[1];
		    int mmObject2 = ((int[])infParam)[2];
		    
			panel.waitCtl();
			
			RJiLDEVIndex[] ldevIndex2 = new RJiLDEVIndex[1];
			// test returns null when no path matches or a lookup fails, so the array passed on may
			// hold a null element.
			ldevIndex2[0] = test(dc,ldedv1,mmObject2);
			int[] searchState2 = new int[1];
		    searchState2[0] = 0;

		    
			dc.getRmcp1PairDetail(searchState2,ldevIndex2);
			break;			

		case RENEWREQ_getRmcpScriptFileList:
			panel.waitCtl();
			break;
		case RENEWREQ_getRmcpScriptState:
			panel.waitCtl();
			dc.getRmcpScriptState();
			break;
		case RENEWREQ_getRmcpUsageState:
			int ldkcNo3 = ((int[])infParam)[0];
			
			panel.waitCtl();
			dc.getMonitorInfo(new ArgMonitoringInfoLDKC());
			break;
		case RENEWREQ_getRmcpHistoryProgress:
			int Version = ((int[])infParam)[0];
		    int mmObject3 = ((int[])infParam)[1];
		    
			panel.waitCtl();
			dc.getRmcpHistoryProgress(Version,mmObject3);
			break;
		case RENEWREQ_getRmcpHistoryLog:
			int gno = ((int[])infParam)[0];
		    int mirrorid = ((int[])infParam)[1];
		    int mmObject4 = ((int[])infParam)[2];
		    
			panel.waitCtl();
			dc.getRmcpHistoryLog(gno,mirrorid,mmObject4);
			break;
		case RENEWREQ_getPRMName:
			panel.waitCtl();
			dc.getPRMName();
			break;

		case RENEWREQ_getRmcpCUOption:
			int mmObject5 = ((int[])infParam)[0];
			
			panel.waitCtl(); 
			// The stored int is narrowed to short here, so only its low 16 bits reach the data
			// control.
			dc.getRmcpCUOption((short)mmObject5);
			break;

		case RENEWREQ_getRmcpMRCU:
			int MRCU = ((int[])infParam)[0];
		    int mmObject7 = ((int[])infParam)[1];
			
			panel.waitCtl(); 
			dc.getRmcpMRCU((short)MRCU,mmObject7);
			break;
		    
		case RENEWREQ_getRmcpPair:
			// Unboxes the Integer stored by getRmcpPair; the array at index 1 is passed on
			// unchanged.
			int table = ((Integer)((Object[])infParam)[0]).intValue();
		    Robj_interface_RJiLDEVIndex[] ldevindex = (Robj_interface_RJiLDEVIndex[])( ((Object[])infParam)[1]);
		    
			panel.waitCtl(); 
			dc.getRmcpPair(table,ldevindex);
			break;
		    
		case RENEWREQ_getRmcpCTG:
			int lctg = ((int[])infParam)[0];
			
			panel.waitCtl(); 
			dc.getRmcpCTG((short)lctg);
			break;
		    
		case RENEWREQ_getRmcpRCUandCTG:
			short ldkcNo11 = (short)((int[])infParam)[0];
			
			panel.waitCtl(); 
			break;
		    
		case RENEWREQ_getLPRControler:
			panel.waitCtl(); 
			dc.getLPRControler();
			break;		    
		    
		case RENEWREQ_getRmcpAllLockID:
			panel.waitCtl();
			dc.getRmcpAllLockID();
			break;
			
		case RENEWREQ_getLDKCIndex:
			RJDataLDEVPart part = dc.getLDEVPart();
			// With no LDEV part available the request fails without calling panel.waitCtl and
			// without touching Dataex, so a false return with a null exception means the part was
			// missing.
			if(part == null){
				retVal = false;
			} else {
				panel.waitCtl();
				try{
					outParam = part.getLDKCIndex();
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getLDEVIndex:
			part = dc.getLDEVPart();
			if(part == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiLDKCIndex[] ldkcIndex = (Robj_interface_RJiLDKCIndex[])( ((Object[])infParam)[0]);
				Robj_interface_RJSetGettingParamVol  vol = (Robj_interface_RJSetGettingParamVol)( ((Object[])infParam)[1]);
				try{
					// Both arguments come from the two-element Object[] packed by the first
					// getLDEVIndex overload, in the same order.
					outParam = part.getLDEVIndex(ldkcIndex,vol);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getLDEVIndexPG:
			part = dc.getLDEVPart();
			if(part == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiPGIndex[] pgIndex = (Robj_interface_RJiPGIndex[])( ((Object[])infParam)[0]);
				try{
					
					outParam = part.getLDEVIndex(pgIndex);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		// Unlike the other cases from 1001 up, this one checks no part object and goes through
		// getLDEVInfoDetail_srv, which talks to the data control directly; the braces give the
		// locals their own scope.
		case RENEWREQ_getLDEVInfoDetail: {
			panel.waitCtl();
				Robj_interface_RJiLDEVIndex[] lDEVIndex = (Robj_interface_RJiLDEVIndex[])( ((Object[])infParam)[0]);
				Robj_interface_RJSetGettingParamLDEV gettingParamLDEV = (Robj_interface_RJSetGettingParamLDEV)( ((Object[])infParam)[1]);
				try {
					outParam = getLDEVInfoDetail_srv(lDEVIndex,gettingParamLDEV, dc);
				}catch (RJDataException ex) {
					Dataex = ex;
					retVal = false;
				}	
			
			break;
		}
		
		case RENEWREQ_getLUSEInfoDetail:
			part = dc.getLDEVPart();
			if(part == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiLDEVIndex[] lDEVIndex = (Robj_interface_RJiLDEVIndex[])( ((Object[])infParam)[0]);
				try{
					outParam = part.getLUSEInfoDetail(lDEVIndex);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getLUPathIndex_LDEV:
			RJDataPathPart pathPart = dc.getPathPart();
			if(pathPart == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiLDEVIndex[] lDEVIndex = (Robj_interface_RJiLDEVIndex[])( ((Object[])infParam)[0]);
				try{
					outParam = pathPart.getLUPathIndex(lDEVIndex);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getLUPathIndex_Port:
			pathPart = dc.getPathPart();
			if(pathPart == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiPortIndex[] portIndex = (Robj_interface_RJiPortIndex[])( ((Object[])infParam)[0]);
				try{
					// Same method name as the LDEV case above, but the array element type selects
					// the port-based lookup.
					outParam = pathPart.getLUPathIndex(portIndex);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getPortInfoDetail:
			RJDataPortPart portPart = dc.getPortPart();
			if(portPart == null){
				retVal = false;
			} else {
				panel.waitCtl();
				try{
					outParam = portPart.getPortInfoDetail();
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getPortAttributeInfoDetail:
			portPart = dc.getPortPart();
			if(portPart == null){
				retVal = false;
			} else {
				panel.waitCtl();
				try{
					outParam = portPart.getPortAttributeInfoDetail();
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getCHAInfoDetail:
			portPart = dc.getPortPart();
			if(portPart == null){
				retVal = false;
			} else {
				panel.waitCtl();
				try{
					outParam = portPart.getCHAInfoDetail();
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getHostGroupInfoDetail:
			portPart = dc.getPortPart();
			if(portPart == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiPortIndex[] portIndex = (Robj_interface_RJiPortIndex[])( ((Object[])infParam)[0]);
				try{
					outParam = portPart.getHostGroupInfoDetail(portIndex);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getiSCSITargetInfoDetail:
			portPart = dc.getPortPart();
			if(portPart == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiPortIndex[] portIndex = (Robj_interface_RJiPortIndex[])( ((Object[])infParam)[0]);
				try{
					outParam = portPart.getiSCSITargetInfoDetail(portIndex);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
		
		case RENEWREQ_getCUIndex:
			part = dc.getLDEVPart();
			if(part == null){
				retVal = false;
			} else {
				panel.waitCtl();
				Robj_interface_RJiLDKCIndex[] ldkcIndex = (Robj_interface_RJiLDKCIndex[])( ((Object[])infParam)[0]);
				Robj_interface_RJSetGettingParamVol gettingParamVol  = (Robj_interface_RJSetGettingParamVol)( ((Object[])infParam)[1]);
				try{
					// Takes the same two-argument layout as the first getLDEVIndex case, so a
					// request packed by getCUIndex can be unpacked the same way.
					outParam = part.getCUIndex(ldkcIndex, gettingParamVol);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
		
		case RENEWREQ_getPGIndex:
			RJDataPGPart pgPart = dc.getPGPart();
			if (pgPart == null) {
				retVal = false;
			} else {
				panel.waitCtl();
				// The one-element Object[] here comes from getPGIndex.
				Robj_interface_RJSetGettingParamDeviceEx gettingParam = (Robj_interface_RJSetGettingParamDeviceEx)( ((Object[])infParam)[0]);
				try {
					outParam = pgPart.getPGIndex(gettingParam);
				} catch(RJDataException ex){
					Dataex = ex;
					retVal = false;
				}
			}
			break;
			
		case RENEWREQ_getKeyDetail :
			panel.waitCtl();
			dc.getKeyDetail();
			break;

		default:
			// Reached when infID is still -1 or holds an id with no case; the id is printed to
			// standard output.
			System.out.println("RJRmcpRenewRequest: Invalid parameter = " + infID);
			retVal = false;
		}

		return retVal;
	}
	
	/**
	 * 詳細画面オブジェクトを設定する。
	 * @param sourceDialog 詳細画面オブジェクト
	 */
	public void setSourceDialog(RJComModalDialog sourceDialog) {
		this.sourceDialog = sourceDialog;
	}
	
	/**
	 * 詳細画面オブジェクトを取得する。
	 * @return 詳細画面オブジェクト
	 */
	public RJComModalDialog getSourceDialog() {
		return sourceDialog;
	}

	
	/**
	 * Sends one LDEV detail request through the data control's generic getDataInfEx channel and
	 * returns the detail array taken from its output object. It is called from requestToDC, which
	 * stores the returned array in the outParam field, and it throws RJDataException to that
	 * caller.
	 */
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail_srv(Robj_interface_RJiLDEVIndex[] RJiLDEVIndex_in0,Robj_interface_RJSetGettingParamLDEV RJSetGettingParamLDEV_in1, RJDataControl dc) throws RJDataException {
		RJiLDEVInfoDetail3[] retval0 = null;

		DKCgetLDEVInfoDetail_IN inParam = new DKCgetLDEVInfoDetail_IN();
		// This local outParam hides the field of the same name; the field is only set by
		// requestToDC from this method's return value.
		DKCgetLDEVInfoDetail_OUT outParam;

		inParam.setRJiLDEVIndex(RJiLDEVIndex_in0);
		inParam.setGettingParamLDEV(RJSetGettingParamLDEV_in1);
		
		// Waits until the data control's doing flag clears before issuing the request, then calls
		// waitDC before reading the result, so getDataInfExData is read only after both of those
		// calls return.
		waitCtl(dc);
		dc.getDataInfEx(inParam);
		dc.waitDC();
		
		// The intermediate cast to Object lets the returned data be cast to the output type
		// whatever the getter's declared type is; a different runtime type throws
		// ClassCastException.
		outParam = (DKCgetLDEVInfoDetail_OUT) (Object) dc.getDataInfExData();
		retval0 = (RJiLDEVInfoDetail3[]) outParam.getLDEVInfoDetail();

		return retval0;
	}
	
	/**
	 * @param dc	RJDataControl
	 */
	public void waitCtl(RJDataControl dc){
		// Polls the control-doing flag every 5 ms and returns only once getDoing reports false;
		// there is no timeout.
		RJDataControlDoing cd = dc.getControlDoing();
		while(cd.getDoing()) {
			try {
				// Any exception from the sleep, including an interrupt, is ignored and polling
				// simply continues.
				Thread.sleep(5);
			} catch (Exception ex) {
			}
		}
	}
	

	// ポート番号とLUNに対応するLDEVインデックスを探す
	RJiLDEVIndex test(RJDataControl dc,int port, int lun) {
		// Finds the LDEV index whose LU path sits on the given port number and LUN, scanning every
		// port and, for each matching port, every LU path on it.
		RJiLDEVIndex returnIndex = null;
		try {
			RJDataPortPart portPart = dc.getPortPart();
			RJDataCache cache = dc.getCache();
			cache.isShowWaitingDialog();
			cache.getWaitingDialogComponent();
			
			RJDataPathPart pathPart = dc.getPathPart();
			
			// The loops never break, so the last match wins: if two paths on port 3 both report
			// LUN 5, the later one in the returned array is used.
			Robj_interface_RJiPortIndex[] portIndex = portPart.getPortIndex();
			for(int i = 0 ; i < portIndex.length ; i++){
				if(portIndex[i].getSPort()==port) {
					Robj_interface_RJiLUPathIndex[] luPathIndex = pathPart.getLUPathIndex(portIndex[i]);
					for(int j = 0 ; j < luPathIndex.length ; j++){
						if(luPathIndex[j].getSLUN()==lun) {
							// The matching path object is cast to RJiLDEVIndex; a path of another
							// runtime type throws here and the catch below turns that into a null
							// result.
							returnIndex = (RJiLDEVIndex)luPathIndex[j];
						}
					}
				}
			}	
		} catch (Exception ex) {
		}
		// Null when no port and LUN pair matches or when any step above throws, since the catch
		// block discards the exception.
		return returnIndex;
	}
		
}
