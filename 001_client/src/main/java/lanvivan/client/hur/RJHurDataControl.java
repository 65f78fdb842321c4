/*
 * Builds the volume, port, pair-status and journal-group data that the replication product screens
 * show, for one product kind chosen by ppKind (1 open, other values MF). Candidate journal and
 * pair volumes are found in three stages. First the common data control (cmnDC) lists LDEV indexes
 * by parity group, CU or port. Then getLDEVInfoDetail_Srv fetches their details, and isValidVol
 * filters them by direction. Every server request runs in a fixed order: waitCtl, then
 * getDataInfEx, then waitDC, then the end status is read. getVolList keeps its last result in
 * ldevDetail and luPathArray for later lookups. Static tables and bit-field decoders turn port
 * numbers, pair status codes and packed journal keys into display text.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataPGPart;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_IN;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_OUT;
import lanvivan.serverux.dataimpl.RJiInputHurPairParam;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiPortIndex;

/**
 * One instance serves one product kind and holds per-instance caches (ldevDetail, luPathArray,
 * hurSystemOption), so later lookups on the same instance read back what earlier list and option
 * calls stored.
 */
public class RJHurDataControl implements RJHurMacro
{
	/**
	 * All server requests and part lookups go through this common data control; it is set once in
	 * the constructor and never replaced.
	 */
	private RJDataControl cmnDC = null;
	/**
	 * Assigned only by setGuide and handed out by getHurGuide.
	 */
	private RJHurGuide      hurGuid = null;
	private RJHurUsgGuide   usgGuid = null;
	/** 1: HUR (open), otherwise HUR MF */
	private int     ppKind   = -1;
	/**
	 * Set only in setGuide, so it is null before then, and every log line built with getPPString()
	 * prints "null" as its prefix until setGuide runs.
	 */
	private String  ppString = null;

	/**
	 * Result of the last getVolList; it is reset to null at the start of each call, so it stays
	 * null if that call throws, and getLDEVInfoDetailData searches it.
	 */
	private RJiLDEVInfoDetail3[] ldevDetail = null;
	/**
	 * Filled only by getVolListOPEN, one path for each volume it keeps and in the same order, so
	 * entry i is the LU path of ldevDetail[i] after an open getVolList; MF calls leave it
	 * untouched.
	 */
	private ArrayList luPathArray = new ArrayList(); // Array of Robj_interface_RJiLUPathIndex

	/** For Debug mode control */
	private boolean debugMode = false;
	/**
	 * Cache filled by getHurSystemOption; getMaxJNLNumber reads it without a panel.
	 */
	private HURgetSystemOption hurSystemOption = null;

	/** Minimum size (in cylinders) of an MF volume usable as a journal volume */
	private final long MINIMUM_JNL_CYLINDER = 50;

	/*
	 * Constructor of RJHurDataControl
	 *
	 * @param cdc RJDataControl instance
	 * @param ppClass Program class specification(Data Change Product Kind)
	 */
	public RJHurDataControl(RJDataControl cdc, int ppClass)
	{
		cmnDC = cdc;
		// Branches test either ppKind == 1 (open) or ppKind == 0 (MF), so a value other than 0 or
		// 1 takes the non-open branch in some methods and the ppKind != 0 branch in
		// getValidVolForJNL.
		ppKind = ppClass;
	}

	public void setGuide(RJHurGuide guid)
	{
		hurGuid = guid;
		// The text key picked here becomes the log prefix and the product name that getPPString
		// returns.
		if (ppKind == 1)
			ppString = RJHurGuide.text("HUR");
		else
			ppString = RJHurGuide.text("HURMF");
	}

	/*
	 * @return          common RJDataControl
	 */
	public RJDataControl getCommonDC()
	{
		return cmnDC;
	}

	/*
	 * @return          guide of this program product
	 */
	public RJHurGuide getHurGuide()
	{
		return hurGuid;
	}

	/*
	 * Checks the PP Key of this program product
	 *
	 * @return  true:PP Key installed false:PP Key not installed
	 */
	public boolean isInstalled()
	{
		boolean ret = false;

		// Any non-zero install status from the key data counts as installed; only the key name
		// depends on ppKind.
		if (ppKind == 1) {
			if (cmnDC.getPPKeyData().getInstallStat(RJDataPPKey.FUNC_NAME_HUR) != 0)
				ret = true;
		} else {
			if (cmnDC.getPPKeyData().getInstallStat(RJDataPPKey.FUNC_NAME_HURMF) != 0)
				ret = true;
		}

		return ret;
	}

	/**
	 * Checks whether the user may modify the settings
	 *
	 * @return  true:modify permitted false:not permitted
	 */
	public boolean hasWritePermission()
	{
		boolean ret = false;

		int par1, par2;

		// Only in modify mode
		if (cmnDC.getViewModifyStatus() == 1) {
			// Write permission needs both modify mode (status 1) and the tab option from the start
			// parameters; in view mode the result is false without consulting them.
			RJDataStartParam startParam = cmnDC.getStartParamClass();
			if (ppKind == 1) {
				// Tab number 16 for the open product and 17 otherwise, with option 1, are passed
				// as they stand to getPermissionTABOption.
				par1 = 16;
			} else {
				par1 = 17;
			}
			par2 = 1;
			if (startParam.getPermissionTABOption(par1, par2))
				ret = true;
		}

		return ret;
	}

	/*
	 * Program class specification
	 *
	 * @return  Program class specification
	 */
	public int getPPKind()
	{
		return ppKind;
	}

	/*
	 * Whether URxUR multi target is supported (not on HM, HUR only)
	 */
	public boolean isURxURMultiTargetSupport() {
		// True only when the storage is not HM and the product kind is 1; either condition alone
		// makes it false.
		boolean result = true;

		if (getCommonDC().isHM() == true) {
			result = false;
		}
		else if (getPPKind() != 1) {
			result = false;
		}

		return result;
	}

	// LUN as displayed: decimal on HM, hexadecimal otherwise
	public String getLUNDisplayString(int lun)
	{
		// Uses the non-48-bit hexadecimal form when the storage is not HM.
		return getLUNDisplayString(lun, false);
	}

	public String getLUNDisplayString(int lun, boolean is48bit)
	{
		String lunString = "";

		// On HM the LUN is shown in decimal (itoa with width argument 1), otherwise in hexadecimal
		// via itoh with width 3; for example LUN 26 shows as "26" on HM and as the hex form of
		// 0x1A elsewhere.
		if (getCommonDC().isHM()) {
			lunString = RJComUty.itoa(lun, 1);
		} else {
			lunString = RJComUty.itoh(lun, 3, is48bit);
		}

		return lunString;
	}

	// Controller ID of the connected storage
	public int getMyControllerId() {
		// 6 and 19 are the same model IDs that getPortList and the getMax* methods switch on (6
		// selects PortList_R700, 19 selects PortList_H700).
		int id = 6;

		if (getCommonDC().isHM()) {
			id = 19;
		}

		return id;
	}

	/**
	 * Program product name
	 **/
	public String getPPString()
	{
		return ppString;
	}

	/**
	 * Client Part Number
	 **/
	public int getClientPart()
	{
		// Fixed part numbers: 6510 for ppKind 1, 6610 for any other kind.
		if (ppKind == 1) {
			return 6510;
		} else {
			return 6610;
		}
	}

	/*
	 * Gets the CU indexes of the given LDKC
	 *
	 *  @param LDKC_Num LDKC Number
	 *  @throws Exception
	 *  @return CU Index (Robj_interface_RJiCUIndex)  ArrayList
	 **/
	public ArrayList getCUListOfFreeVol(short LDKC_Num) throws Exception {
		// Queries one LDKC; open volumes are always requested, and the MF filter is added for
		// every kind other than 1. A null answer from the server gives an empty list, and
		// exceptions are printed and rethrown unchanged.
		ArrayList ret = new ArrayList();

		try {
			RJiLDKCIndex ldkcIndex[] = new RJiLDKCIndex[1];
			ldkcIndex[0] = new RJiLDKCIndex();
			ldkcIndex[0].setSLDKC(LDKC_Num);

			RJSetGettingParamVol setPara = new RJSetGettingParamVol();
			if (ppKind == 1) {
				setPara.setBOpenVolume(true);
			} else {
				setPara.setBOpenVolume(true);
				setPara.setBMFVolume(true); 	// MF
			}

			Robj_interface_RJiCUIndex cuIndex[] = cmnDC.getLDEVPart().getCUIndex(ldkcIndex,setPara);

			if(cuIndex!=null){
				for (int i=0; i<cuIndex.length; i++) {
					ret.add(cuIndex[i]);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return ret;

	}

	/*
	 * Free Volume List of a parity group
	 *
	 * @param clientData  Data Change Data
	 * @param modal       HURModalDialog (Progress Dialog for Communicating with Data Change)
	 * @param LDKC_Num     LDKC number
	 * @param ifbn        IFB Number
	 * @param pgn         PG Number
	 * @return            Free Volume List
	 */
	public ArrayList getFreeVolList(RJHurAbsChildPanel clientData,
							  RJComModalDialog modal,
							  int LDKC_Num, int ifbn, int pgn) throws Exception {
		// ENABLE records whether the requested parity group exists; when it does not, an empty
		// list is returned before any LDEV is queried.
		ArrayList ret = null;
		boolean ENABLE = false;

		try{
			RJDataPGPart pgPart = cmnDC.getPGPart();
			RJSetGettingParamDevice deviceInfo = new RJSetGettingParamDevice();
			deviceInfo.setBInternalDevice(true);
			deviceInfo.setBExternalDevice(true);

			// Check that the parity group exists
			Robj_interface_RJiPGIndex pgIndex[] = pgPart.getPGIndex(deviceInfo);
			// Internal and external parity groups are both searched; the ENABLE test in the loop
			// condition stops the scan at the first match on IFB and PG number.
			for (int i=0 ; i<pgIndex.length && ENABLE == false ; i++) {

				if (pgIndex[i].getIFB4() == ifbn && pgIndex[i].getIPG() == pgn) {
					ENABLE = true;
				}
			}

			if (ENABLE == false) {
				return new ArrayList();
			}
			// The int arguments are narrowed to short to build the single-entry parity group index
			// sent to the server.
			RJiPGIndex pg = new RJiPGIndex();
			pg.setPGIndex(
				(short) ifbn,
				(short) pgn);
			RJiPGIndex pgIndexList[] = new RJiPGIndex[1];
			pgIndexList[0] = pg;

			// The indexes returned may belong to several LDKCs; getValidVolForJNL keeps only those
			// of LDKC_Num.
			Robj_interface_RJiLDEVIndex[] ldevIndexList = cmnDC.getLDEVPart().getLDEVIndex(pgIndexList);
			if (ldevIndexList != null && ldevIndexList.length > 0) {
				ret = getValidVolForJNL(clientData, modal, LDKC_Num, ldevIndexList);
			} else {
				System.out.println(getPPString() + " getFreeVolList(), no LDEV Index...");
				clientData.putLog(getPPString(), "getFreeVolList()", "no LDEV Index...", 0);
				ret = new ArrayList();
			}
		} catch (Exception e) {
			System.out.println(getPPString() + ", getFreeVolList(), Create Exception!!");
			clientData.putLog(getPPString(), "getFreeVolList()", "Create Exception!!", 0);

			// Only RJDataException goes to the panel's error handling before the rethrow; other
			// exceptions are logged and rethrown without it.
			if (e instanceof RJDataException) {
				clientData.doErrorProcessWhenGet(e);
			}
			throw e;
		}
		return ret;
	}

	/**
	 * Free Volume List of a CU
	 *
	 * @param clientData  Data Change Data
	 * @param modal       HURModalDialog (Progress Dialog for Communicating with Data Change)
	 * @param LDKC_Num     LDKC number
	 * @param cu          CU number
	 * @return            Free Volume List
	 */
	public ArrayList getFreeVolList(RJHurAbsChildPanel clientData,
									RJComModalDialog modal,
									int LDKC_Num, int cu) throws Exception {
		ArrayList ret = null;

		try{
			// Same flow as the parity-group variant, but the LDEVs come from one CU of one LDKC
			// and no existence check is made first.
			RJiCUIndex cuIndex = new RJiCUIndex();
			cuIndex.setCUIndex( (short) LDKC_Num, (short) cu );
			Robj_interface_RJiLDEVIndex[] ldevIndexList = cmnDC.getLDEVPart().getLDEVIndex(cuIndex);
			if (ldevIndexList != null && ldevIndexList.length > 0) {
				ret = getValidVolForJNL(clientData, modal, LDKC_Num, ldevIndexList);
			} else {
				System.out.println(getPPString() + " getFreeVolList(), no LDEV Index...");
				clientData.putLog(getPPString(), "getFreeVolList()", "no LDEV Index...", 0);
				ret = new ArrayList();
			}
		} catch (Exception e) {
			System.out.println(getPPString() + ", getFreeVolList(), Create Exception!!");
			clientData.putLog(getPPString(), "getFreeVolList()", "Create Exception!!", 0);

			if (e instanceof RJDataException) {
				// As in the parity-group variant, only data exceptions reach the panel's error
				// handling.
				clientData.doErrorProcessWhenGet(e);
			}
			throw e;
		}
		return ret;
	}

	/*
	 * Volumes usable as journal volumes
	 *
	 * @param   LDEVIndexList  LDEV Indexes to check
	 * @param   LDKC_Num      LDKC number
	 * @return                list of valid RJiLDEVInfoDetail3
	 */
	private ArrayList getValidVolForJNL(RJHurAbsChildPanel clientData, RJComModalDialog modal, int LDKC_Num, Robj_interface_RJiLDEVIndex LDEVIndexList[])
	throws Exception
	{
		// Steps: keep the LDEVs of the requested LDKC, fetch their details, drop paired LDEVs for
		// MF, then apply the journal rules of isValidVol (direction 1). Each empty stage returns
		// the empty list with a log line instead of throwing.
		ArrayList valid_volumeList = new ArrayList();
		ArrayList actual_LDKC_List = new ArrayList();

		try {

			//Index of LDKC
			for (int i = 0; i < LDEVIndexList.length; i++) {
				// Example: with LDKC_Num 0 and indexes from LDKC 0 and LDKC 1, only the LDKC 0
				// entries go on; if none match, the method returns early.
				if (LDKC_Num == LDEVIndexList[i].getSLDKC())
					actual_LDKC_List.add(LDEVIndexList[i]);
			}

			if (actual_LDKC_List.size() <= 0) {
				System.out.println(getPPString()+" getValidVolForJNL(), All LDEVs are different LDKC...");
				clientData.putLog(getPPString(), "getValidVolForJNL()", "All LDEVs are different LDKC...", 0);
				return valid_volumeList;
			}

			// Copied into an array because getLDEVInfoDetail_Srv takes an index array.
			Robj_interface_RJiLDEVIndex[] actual_LDKC_List_array = new Robj_interface_RJiLDEVIndex[actual_LDKC_List.size()];
			for (int i = 0; i < actual_LDKC_List_array.length; i++) {
				actual_LDKC_List_array[i] = (Robj_interface_RJiLDEVIndex) actual_LDKC_List.get(i);
			}

			RJDataLDEVPart ldevPart = cmnDC.getLDEVPart();

			// Size and LU path data are read by isValidVol (LBA size, path count); pool data feeds
			// the pool-volume test.
			RJSetGettingParamLDEV setPara = new RJSetGettingParamLDEV();
			setPara.setBBasic(true);
			setPara.setBSize(true);
			setPara.setBLUPath(true);
			setPara.setBPool(true);
			setPara.setBVDEVindex(true);

			RJiLDEVInfoDetail3[] ldevInfoDetail_Srv = getLDEVInfoDetail_Srv(actual_LDKC_List_array, setPara);
			// A non-zero result from the panel's error check turns into a plain Exception, so the
			// catch below prints the trace and rethrows it to the caller.
			if (clientData.doErrorProocessWhenGet() != 0) throw new Exception();

			if (ldevInfoDetail_Srv == null || ldevInfoDetail_Srv.length <= 0) {
				System.out.println(getPPString()+" getValidVolForJNL(), no LDEV Detail!!");
				clientData.putLog(getPPString(), "getValidVolForJNL()", "no LDEV Detail!!", 0);
				return valid_volumeList;
			}

			RJiLDEVInfoDetail3[] ldevInfoDetail;

			// UR-MF pairs are excluded only for HUR MF
			if (ppKind != 0)
				ldevInfoDetail = ldevInfoDetail_Srv;
			else {
				// Only the MF kind (ppKind 0) removes LDEVs that are already in pairs; every other
				// kind keeps the server list as it is.
				ldevInfoDetail = excludeURMFPairs(clientData, modal, ldevInfoDetail_Srv);

				if ( ldevInfoDetail == null || ldevInfoDetail.length <= 0 ) {
					System.out.println(getPPString()+" getValidVolForJNL(), All LDEVs are UR-MF pairs...");
					clientData.putLog(getPPString(), "getValidVolForJNL()", "All LDEVs are UR-MF pairs...", 0);
					return valid_volumeList;
				}
			}

			// Direction 1 applies the journal-volume rules; the order of the server details is
			// kept in the result.
			if ( ldevInfoDetail != null ) {
				for (int i = 0; i < ldevInfoDetail.length; i++) {
					if ( isValidVol( ldevInfoDetail[i], 1) )
						valid_volumeList.add(ldevInfoDetail[i]);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return valid_volumeList;
	}

	/**
	 * Excludes UR-MF pairs
	 *
	 * @param clientData Data Change Data
	 * @param modal      HURModalDialog (Progress Dialog for Communicating with Data Change)
	 * @param ldevInfoDetail_Srv LDEVs to check
	 * @return LDEVs left
	 * @throws Exception
	 */
	private RJiLDEVInfoDetail3[] excludeURMFPairs(RJHurAbsChildPanel clientData, RJComModalDialog modal,
			RJiLDEVInfoDetail3[] ldevInfoDetail_Srv)
	throws Exception
	{
		RJiLDEVInfoDetail3[] infDetail_Cln;

		try {
			// Removals happen on this copy, so the caller's detail array is left unchanged.
			ArrayList targetList = new ArrayList();
			for (int j = 0; j < ldevInfoDetail_Srv.length; j++) {
				targetList.add(ldevInfoDetail_Srv[j]);
			}

			// Example: 5000 LDEVs give three requests at offsets 0, 2048 and 4096 with 2048, 2048
			// and 904 entries, because the last block is cut to ElmCount - offset.
			int ElmCount = ldevInfoDetail_Srv.length;
			int mod = 2048;
			RJiLDEVInfoDetail3[] DestArray;
			RJiInputHurPairParam input = new RJiInputHurPairParam();

			// Processed in blocks of at most 2048 LDEVs
			for (int offset = 0; offset < ElmCount; offset += mod) {

				if ((ElmCount - offset) < mod) {
					DestArray = new RJiLDEVInfoDetail3[ElmCount - offset];
				} else {
					DestArray = new RJiLDEVInfoDetail3[mod];
				}

				for (int i = 0; i < DestArray.length; i++) {
					DestArray[i] = ldevInfoDetail_Srv[offset + i];
				}

				// update input info
				input.setPP((short) (ppKind + 16));
				// The same input object is reused for every block, and PP code, filter and LDEV
				// list are all overwritten before each request; with ppKind 0 the PP code sent is
				// 16.
				input.setFilterStatus((short) 0xFE);
				input.setLDEVs(DestArray);

				// Waiting for the data control to be idle first keeps this request from
				// overlapping one still running.
				clientData.waitCtl();
				RJiHURgetPairsInfo pairs = getHurPairsInfo(input);
				// getHurPairsInfo has already waited once; this further wait is the one tied to
				// the progress dialog.
				getCommonDC().waitDC(modal);
				// An error reported for this block aborts the whole exclusion, and no partial
				// result is returned.
				if (clientData.doErrorProocessWhenGet() != 0) throw new Exception();
				// the LDEVs in a pair (the filter leaves out SMPL) are no journal volume candidates
				for (Iterator ite = (pairs == null) ? new ArrayList().iterator() : pairs.getPairInfo().iterator(); ite.hasNext();) {
					// A null pairs answer is handled as an empty iterator, so that block removes
					// nothing.
					RJiHURget1PairInfo pair = (RJiHURget1PairInfo)ite.next();
					// Pair kind 0 compares against the P-VOL side of the pair and any other kind
					// against the S-VOL side; a target matches when LDKC, CU and LDEV are all
					// equal.
					Robj_interface_RJiLUPathIndex vol = (pair.getPairKind() == 0) ? pair.getPVolInfo() : pair.getSVolInfo();
					for (Iterator tgt = targetList.iterator(); tgt.hasNext();) {
						RJiLDEVInfoDetail3 ldev = (RJiLDEVInfoDetail3)tgt.next();
						if (ldev.getSLDKC() == vol.getSLDKC() && ldev.getSCU() == vol.getSCU() && ldev.getSLDEV() == vol.getSLDEV()) {
							// Removing through the iterator avoids a
							// ConcurrentModificationException; the loop goes on, so duplicate
							// entries of the same LDEV are all dropped.
							tgt.remove();
						}
					}
				}
			}

			// The result may have length 0; the caller treats that as every LDEV being paired.
			DestArray = new RJiLDEVInfoDetail3[targetList.size()];
			for (int i = 0; i < DestArray.length; i++) {
				DestArray[i] = (RJiLDEVInfoDetail3) targetList.get(i);
			}
			infDetail_Cln = DestArray;
		} catch (Exception e) {
			throw e;
		}

		return infDetail_Cln;
	}

	/*
	 * Volumes that can be paired
	 *
	 * @param modelAndPort HUR: port in bits 8-15, host group in bits 0-7, bit 28 = filter by host group
	 *                     HUR MF: LDKC+1 in bits 20-23, CU group+1 in bits 8-15, CU+1 in bits 0-7 (0 = whole group)
	 * @return             valid LDEVInfoDetail
	 */
	public RJiLDEVInfoDetail3[] getVolList(RJHurAbsChildPanel clientData, int modelAndPort)
	throws Exception {
		// Cleared first so that a failed call leaves no stale list behind for getLdevDetail or
		// getLDEVInfoDetailData.
		ldevDetail = null;
		ArrayList ret = null;

		ArrayList cuList = null;

		try{
			if (ppKind == 1) {
				ret = getVolListOPEN(clientData, modelAndPort);
			} else {
				// The LDKC is stored plus one in bits 20-23. Example: a field of 0x00200000 minus
				// 1 gives 0x001FFFFF, and shifting right by 20 gives LDKC 1; a field of 0x00100000
				// gives LDKC 0.
				short LDKC_Num = (short) ( ((modelAndPort & (0x0000000F << 20)) - 1) >>> 20 );
				cuList = new ArrayList();

				// Single CU
				if ((modelAndPort & 0x000000FF) != 0) {
					// The low byte holds CU plus one; for example 0x05 selects CU 4.
					cuList.add(new Short((short) ((modelAndPort & 0x000000FF) - 1)));

				} else {	// All CUs of the group of 8
					RJDataLDEVPart ldevPart = cmnDC.getLDEVPart();

					RJiLDKCIndex ldkcIndex[] = new RJiLDKCIndex[1];
					ldkcIndex[0] = new RJiLDKCIndex();
					ldkcIndex[0].setSLDKC(LDKC_Num);

					RJSetGettingParamVol setPara = new RJSetGettingParamVol();
					// Only MF and middle volumes take part when the CU list of the LDKC is built.
					setPara.setBMFVolume(true);
					setPara.setBMiddleVolume(true);

					Robj_interface_RJiCUIndex[] cuIndexList = ldevPart.getCUIndex(ldkcIndex,setPara);
					// Bits 8-15 hold the CU group plus one. Example: 0x0300 minus 1 is 0x02FF,
					// which shifts down to group 2, so CUs 16 to 23 are kept.
					int group = ((modelAndPort & 0x0000FF00) - 1) >>> 8;
					for (short j = 0; j < cuIndexList.length; j++) {
						short SCU = cuIndexList[j].getSCU();
						// The range includes group*8 and excludes (group+1)*8, which keeps eight
						// CUs per group.
						if ( ((short)(group * 8) <= SCU) &&
							 (SCU < (short) ((group + 1) * 8)) )
							cuList.add(new Short(SCU));
					}
				}
				ret = getVolListMF(clientData, LDKC_Num, cuList);
			}

			// Copying keeps the list order, so in the open case ldevDetail[i] still lines up with
			// luPathArray entry i.
			RJiLDEVInfoDetail3[] infDetail = new RJiLDEVInfoDetail3[ret.size()];
			for (int i = 0; i < infDetail.length; i++) {
				infDetail[i] = (RJiLDEVInfoDetail3) ret.get(i);
			}
			ldevDetail = infDetail;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return ldevDetail;
	}

	/*
	 * Checks whether a volume can be used
	 *
	 * @param info       LDEVInfoDetail
	 * @param direction  1: journal volume, otherwise: pair volume
	 * @return           true if usable
	 */
	public boolean isValidVol(RJiLDEVInfoDetail3 info, int direction){
		// chk stays false until every rejection rule for the chosen direction and all the shared
		// rules below have passed; the first failing rule returns at once.
		boolean chk = false;

		try {
			// Journal volume
			if (direction == 1) {

				if (!isEmulationCorrectForJNL(info)) {
					return chk;
				}

				// A journal candidate must have no LU path and exactly one LUSE element; LUSE
				// members and mapped volumes are both rejected.
				if( 0 < info.getILUPathNumber() ){
					return chk;
				}

				if( 1 != info.getSLUSEElmCount() ){
					return chk;
				}

				if( info.isVvol() ){
					return chk;
				}

				if( info.isBLockVolume() ){
					return chk;
				}

				// 1.5G == 3145728KB
				if (info.getLLDEVLBASize() < (3L*1024L*1024L)) {
					return chk;
				}
			}

			// Pair volume
			else {
				// Pair candidates need a valid emulation for the product kind and must not be QS
				// virtual volumes; unlike journal candidates, they may have LU paths.
				if (!isEmulationCorrect(info)) {
					return chk;
				}

				if( info.isQSVvol() ){
					return chk;
				}

			}

			// JNL Volume
			if( info.isBJNLVolume() ){
				// The checks from here on apply to both journal and pair candidates; any one flag
				// set rejects the volume.
				return chk;
			}

			// CommandDevice
			if( info.isBLUPathCmdDev() ){
				return chk;
			}

			// Pool Volume
			if (info.isBPoolVol() ) {
				return chk;
			}

			// SystemDisk
			if (info.isBSystemDisk()) {
				return chk;
			}

			if (info.isExternalMFVolume()){
				return chk;
			}

			// ODM Volume
			if( info.isBOdmVolume() ){
				return chk;
			}
			// Reached only after all checks for the chosen direction and all the shared checks
			// have passed.
			chk = true;

		} catch (Exception e) {
			// Any exception from a getter leaves chk false, so that volume is left out rather than
			// failing the whole list.
			System.out.println(getPPString()+", isValidVol(), Exception!!");
		}

		return chk;
	}

	/*
	 * Checks the emulation type of a pair volume
	 *
	 * @param info LDEVInfoDetail
	 * @return   true if the emulation type is usable
	 */
	private boolean isEmulationCorrect(RJiLDEVInfoDetail3 info)
	throws Exception
	{
		boolean ret = false;
		String name = null;

		try {
			// For the MF kind, an open volume never qualifies; only MF and middle volumes can
			// pass.
			if (ppKind == 0) {
				if( info.isMFVolume() ) {
					name = cmnDC.getChangeTbl().
						getEmulationTypeName( info.getIEmulationType() );
					// Every MF emulation passes except those whose name starts with "3390-V". A
					// name shorter than six characters throws in substring and is caught, which
					// gives false.
					if (name.substring(0, 6).equals("3390-V") == false) {
						ret = true;
					}
				}
				else if( info.isMiddleVolume() ) {
					name = cmnDC.getChangeTbl().
						getEmulationTypeName( info.getIEmulationType() );
					// Middle volumes pass only with names starting "3390-9A" or "6588-9A"; for
					// example "3390-9A" passes and "3390-9" fails (shorter than seven characters,
					// caught).
					if( name.substring(0,7).equals("3390-9A") ||
						name.substring(0,7).equals("6588-9A")  ) {
						ret = true;
					}
				}
			} else {
				if( info.isOpenVolume() ) {
					name = cmnDC.getChangeTbl().
						getEmulationTypeName( info.getIEmulationType() );
					// For the open kind only names starting "OPEN-V" pass; for example "OPEN-V"
					// passes and "OPEN-3" fails.
					if( name.substring(0,6).equals("OPEN-V") ) {
						ret = true;
					}
				}
			}
		} catch (Exception e) {
			// An exception leaves ret false, which rejects the volume.
			System.out.println(getPPString()+", isEmulationCorrect(), Exception!!");
		}

		return ret;
	}

	/*
	 * Checks the emulation type of a journal volume
	 *
	 * @param info LDEVInfoDetail
	 * @return   true if the emulation type is usable
	 */
	private boolean isEmulationCorrectForJNL(RJiLDEVInfoDetail3 info)
	{
		boolean ret = false;

		try {

			// OPEN Volume
			if (info.isOpenVolume()) {

				// Open volumes qualify as journal volumes for every product kind, but only with an
				// "OPEN-V" emulation.
				String name = cmnDC.getChangeTbl().getEmulationTypeName( info.getIEmulationType() );
				if (name.substring(0,6).equals("OPEN-V")) {
					ret = true;
				}
			}

			// MF Volume (HUR MF only)
			else if ((ppKind == 0) && (info.isMFVolume())){
				// MF volumes are journal candidates only for the MF kind (ppKind 0).
				String name = cmnDC.getChangeTbl().getEmulationTypeName( info.getIEmulationType() );

				if (name.substring(0,6).equals("3390-V") == false) {

					// The size is compared in cylinders against MINIMUM_JNL_CYLINDER: 49 is
					// rejected and 50 is accepted.
					if (MINIMUM_JNL_CYLINDER <= info.getLLDEVSize()) {
						ret = true;
					}
				}
			}

		} catch (Exception e) {
			System.out.println(getPPString()+", isEmulationCorrectForJNL(), Exception!!");
		}

		return ret;
	}

	/*
	 * Open volumes behind a target port
	 *
	 * @param modelAndPort    TargetPort and host group
	 * @return                valid LDEVInfoDetail
	 */
	private ArrayList getVolListOPEN(RJHurAbsChildPanel clientData, int modelAndPort)
	throws Exception
	{
		ArrayList volumeList = new ArrayList();
		// Cleared before anything else, so after this call it holds only the paths of volumes kept
		// here; if the call throws, it may hold a partial set.
		luPathArray.clear();

		short targetPort = 0;
		short targetHost = 0;

		try {
			// TargetPort
			targetPort = (short) ((modelAndPort & 0x0000FF00) >>> 8);

			// Host Group
			targetHost = (short) (modelAndPort & 0x000000FF);

			// 1. LU Path Index of the port
			RJiPortIndex portIndex = new RJiPortIndex();
			// Example: modelAndPort 0x10000305 gives port 3 and host group 5, and because bit 28
			// (0x10000000) is set, only paths of host group 5 are kept.
			portIndex.setSPort(targetPort);
			// One entry comes back for each LU path, so an LDEV reached by several paths of the
			// port appears once per path.
			Robj_interface_RJiLUPathIndex luPathIndexList[] = cmnDC.getPathPart().getLUPathIndex(portIndex);

			if (luPathIndexList == null || luPathIndexList.length <= 0) {
				System.out.println(getPPString() + ", getVolListOPEN(), no Path Index...");
				clientData.putLog(getPPString(), "getVolListOPEN()", "no Path Index...", 0);
				return volumeList;
			}

			// Index i is built from path i; step 3 reads luPathIndexList[i] together with detail
			// i, relying on the details following the order of the indexes sent.
			RJiLDEVIndex ldevIndexList[] = new RJiLDEVIndex[luPathIndexList.length];
			for (int i = 0; i < ldevIndexList.length; i++) {
				ldevIndexList[i] = new RJiLDEVIndex();
				ldevIndexList[i].setLDEVIndex(luPathIndexList[i].getSLDKC(), luPathIndexList[i].getSCU(), luPathIndexList[i].getSLDEV());
			}

			// Unlike the journal path, no VDEV index is requested here.
			RJSetGettingParamLDEV setPara = new RJSetGettingParamLDEV();
			setPara.setBBasic(true);
			setPara.setBSize(true);
			setPara.setBLUPath(true);
			setPara.setBPool(true);

			getCommonDC().getLDEVPart();

			// 2. LDEV details
			RJiLDEVInfoDetail3[] ldevInfoDetailOpen = getLDEVInfoDetail_Srv(ldevIndexList, setPara);

			// The panel's error check decides failure; the null-result case is handled separately
			// below by skipping the loop.
			if (clientData.doErrorProocessWhenGet() != 0) {
				System.out.println(getPPString()+", getVolListOPEN(), Create Exception!!");
				clientData.putLog(getPPString(), "getVolListOPEN()", "Create Exception!!", 0);
				throw new Exception();
			}

			// 3. Keep the valid volumes (of the host group, if requested)
			if (ldevInfoDetailOpen != null) {
				for (int i = 0; i < ldevInfoDetailOpen.length; i++) {
					// With bit 28 clear every host group passes; with it set a path must match
					// targetHost, and the volume must also meet the pair rules (direction 2).
					if (
						( ((modelAndPort & 0x10000000) == 0) ||
 						  ( (targetHost  == luPathIndexList[i].getSHostGroup())     )
						) &&
						 (isValidVol(ldevInfoDetailOpen[i], 2)) ) {
						// Volume and path are added together, so both lists stay the same length
						// and in the same order.
						volumeList.add(ldevInfoDetailOpen[i]);
						luPathArray.add(luPathIndexList[i]);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(getPPString()+", getVolListOPEN(), Create Exception!!");
			clientData.putLog(getPPString(), "getVolListOPEN()", "Create Exception!!", 0);
			throw e;
		}

		return volumeList;
	}

	/*
	 * MF volumes of the given CUs
	 *
	 * @param LDKC_Num     LDKC number
	 * @param cuList      CU List (Short)
	 * @return            valid LDEVInfoDetail
	 */
	private ArrayList getVolListMF(RJHurAbsChildPanel clientData, short LDKC_Num, java.util.ArrayList cuList) throws Exception
	{
		ArrayList volumeList_Cln = new ArrayList();
		try{
			// 1. LDEV Index of the CUs
			RJiCUIndex cuIndexList[] = new RJiCUIndex[cuList.size()];
			// cuList must hold Short values, as getVolList builds it; any other type fails the
			// cast.
			for (int i = 0; i < cuList.size(); i++) {
				short CU_Num = ((Short) cuList.get(i)).shortValue();
				cuIndexList[i] = new RJiCUIndex();
				cuIndexList[i].setCUIndex(LDKC_Num, CU_Num);
			}
			Robj_interface_RJiLDEVIndex[] ldevIndexList = cmnDC.getLDEVPart().getLDEVIndex(cuIndexList);
			// An empty or null index list returns the empty list rather than throwing.
			if(ldevIndexList==null||ldevIndexList.length<=0){
				System.out.println(getPPString()+", getVolListMF(), no LDEV Index...");
				clientData.putLog(getPPString(), "getVolListMF()", "no LDEV Index...", 0);
				return volumeList_Cln;
			}

			// 2. LDEV details
			RJSetGettingParamLDEV setPara = new RJSetGettingParamLDEV();
			setPara.setBBasic(true);
			setPara.setBSize(true);
			setPara.setBLUPath(true);
			setPara.setBPool(true);

			RJiLDEVInfoDetail3[] ldevInfoDetail_Srv = getLDEVInfoDetail_Srv(ldevIndexList, setPara);
			if (clientData.doErrorProocessWhenGet() != 0) throw new Exception();

			// 3. Keep the valid volumes
			if (ldevInfoDetail_Srv != null) {
				for (int i = 0; i < ldevInfoDetail_Srv.length; i++) {
					// Direction 2 applies the pair-volume rules.
					if (isValidVol(ldevInfoDetail_Srv[i], 2))
						volumeList_Cln.add(ldevInfoDetail_Srv[i]);
				}
			}
		} catch (Exception e) {
			System.out.println(getPPString()+", getVolListMF(), Create Exception!!");
			clientData.putLog(getPPString(), "getVolListMF()", "Create Exception!!", 0);
			throw e;
		}

		return volumeList_Cln;
	}

	/** LDEV details of the last getVolList() **/
	public RJiLDEVInfoDetail3[] getLdevDetail()
	{
		// Null before the first getVolList and after a failed one.
		return ldevDetail;
	}

	/** LU paths (Robj_interface_RJiLUPathIndex) of the last open volume list **/
	public ArrayList getLUPathArray() {
		// The list itself is returned, not a copy, so the next getVolListOPEN clears what callers
		// hold.
		return luPathArray;
	}

	/** CLPR name as "number:name" **/
	public String getFormattedCLPRName(PRMName prmName, int usePid)
	{
		// The number is formatted by RJComUty.itoa with width argument 2, followed by ":" and the
		// CLPR name; if getCLPRName throws, the partial "number:" text is returned.
		String name = "";
		try{
			name += RJComUty.itoa(usePid, 2);
			name += ":";
			name += prmName.getCLPRName(usePid);
		}catch(Exception e){ e.printStackTrace(); }
		return name;
	}

	/*
	 * Debug mode
	 *
	 * @return true: debug mode   false: not debug mode
	 */
	public boolean isDebugMode()
	{
		return debugMode;
	}

	/*
	 * Sets debug mode
	 *
	 * @param mode true: debug mode   false: not debug mode
	 */
	public void setDebugMode(boolean mode){
		debugMode = mode;
	}

	/**
	 * Returned by getPortList for every model ID other than 6 and 19.
	 */
	static final String[] PortList_R600 = {
							"CL1-A", "CL3-A", "CL5-A", "CL7-A", "CL1-B", "CL3-B", "CL5-B", "CL7-B",
							"CL1-E", "CL3-E", "CL5-E", "CL7-E", "CL1-F", "CL3-F", "CL5-F", "CL7-F",
							"CL1-C", "CL3-C", "CL5-C", "CL7-C", "CL1-D", "CL3-D", "CL5-D", "CL7-D",
							"CL1-G", "CL3-G", "CL5-G", "CL7-G", "CL1-H", "CL3-H", "CL5-H", "CL7-H",
							"CL1-J", "CL3-J", "CL5-J", "CL7-J", "CL1-K", "CL3-K", "CL5-K", "CL7-K",
							"CL1-N", "CL3-N", "CL5-N", "CL7-N", "CL1-P", "CL3-P", "CL5-P", "CL7-P",
							"CL1-L", "CL3-L", "CL5-L", "CL7-L", "CL1-M", "CL3-M", "CL5-M", "CL7-M",
							"CL1-Q", "CL3-Q", "CL5-Q", "CL7-Q", "CL1-R", "CL3-R", "CL5-R", "CL7-R",
							"CL9-A", "CLB-A", "CLD-A", "CLF-A", "CL9-B", "CLB-B", "CLD-B", "CLF-B",
							"CL9-E", "CLB-E", "CLD-E", "CLF-E", "CL9-F", "CLB-F", "CLD-F", "CLF-F",
							"CL9-C", "CLB-C", "CLD-C", "CLF-C", "CL9-D", "CLB-D", "CLD-D", "CLF-D",
							"CL9-G", "CLB-G", "CLD-G", "CLF-G", "CL9-H", "CLB-H", "CLD-H", "CLF-H",
							"CL9-J", "CLB-J", "CLD-J", "CLF-J", "CL9-K", "CLB-K", "CLD-K", "CLF-K",
							"CL9-N", "CLB-N", "CLD-N", "CLF-N", "CL9-P", "CLB-P", "CLD-P", "CLF-P",
							"CL9-L", "CLB-L", "CLD-L", "CLF-L", "CL9-M", "CLB-M", "CLD-M", "CLF-M",
							"CL9-Q", "CLB-Q", "CLD-Q", "CLF-Q", "CL9-R", "CLB-R", "CLD-R", "CLF-R",
							"CL2-A", "CL4-A", "CL6-A", "CL8-A", "CL2-B", "CL4-B", "CL6-B", "CL8-B",
							"CL2-E", "CL4-E", "CL6-E", "CL8-E", "CL2-F", "CL4-F", "CL6-F", "CL8-F",
							"CL2-C", "CL4-C", "CL6-C", "CL8-C", "CL2-D", "CL4-D", "CL6-D", "CL8-D",
							"CL2-G", "CL4-G", "CL6-G", "CL8-G", "CL2-H", "CL4-H", "CL6-H", "CL8-H",
							"CL2-J", "CL4-J", "CL6-J", "CL8-J", "CL2-K", "CL4-K", "CL6-K", "CL8-K",
							"CL2-N", "CL4-N", "CL6-N", "CL8-N", "CL2-P", "CL4-P", "CL6-P", "CL8-P",
							"CL2-L", "CL4-L", "CL6-L", "CL8-L", "CL2-M", "CL4-M", "CL6-M", "CL8-M",
							"CL2-Q", "CL4-Q", "CL6-Q", "CL8-Q", "CL2-R", "CL4-R", "CL6-R", "CL8-R",
							"CLA-A", "CLC-A", "CLE-A", "CLG-A", "CLA-B", "CLC-B", "CLE-B", "CLG-B",
							"CLA-E", "CLC-E", "CLE-E", "CLG-E", "CLA-F", "CLC-F", "CLE-F", "CLG-F",
							"CLA-C", "CLC-C", "CLE-C", "CLG-C", "CLA-D", "CLC-D", "CLE-D", "CLG-D",
							"CLA-G", "CLC-G", "CLE-G", "CLG-G", "CLA-H", "CLC-H", "CLE-H", "CLG-H",
							"CLA-J", "CLC-J", "CLE-J", "CLG-J", "CLA-K", "CLC-K", "CLE-K", "CLG-K",
							"CLA-N", "CLC-N", "CLE-N", "CLG-N", "CLA-P", "CLC-P", "CLE-P", "CLG-P",
							"CLA-L", "CLC-L", "CLE-L", "CLG-L", "CLA-M", "CLC-M", "CLE-M", "CLG-M",
							"CLA-Q", "CLC-Q", "CLE-Q", "CLG-Q", "CLA-R", "CLC-R", "CLE-R", "CLG-R"};

	static final String[] PortList_R700 = {
							"CL1-A", "CL3-A", "CL5-A", "CL7-A", "CL1-B", "CL3-B", "CL5-B", "CL7-B",
							"CL1-E", "CL3-E", "CL5-E", "CL7-E", "CL1-F", "CL3-F", "CL5-F", "CL7-F",
							"CL1-C", "CL3-C", "CL5-C", "CL7-C", "CL1-D", "CL3-D", "CL5-D", "CL7-D",
							"CL1-G", "CL3-G", "CL5-G", "CL7-G", "CL1-H", "CL3-H", "CL5-H", "CL7-H",
							"CL1-J", "CL3-J", "CL5-J", "CL7-J", "CL1-K", "CL3-K", "CL5-K", "CL7-K",
							"CL1-N", "CL3-N", "CL5-N", "CL7-N", "CL1-P", "CL3-P", "CL5-P", "CL7-P",
							"CL1-L", "CL3-L", "CL5-L", "CL7-L", "CL1-M", "CL3-M", "CL5-M", "CL7-M",
							"CL1-Q", "CL3-Q", "CL5-Q", "CL7-Q", "CL1-R", "CL3-R", "CL5-R", "CL7-R",
							"CL9-A", "CLB-A", "CLD-A", "CLF-A", "CL9-B", "CLB-B", "CLD-B", "CLF-B",
							"CL9-C", "CLB-C", "CLD-C", "CLF-C", "CL9-D", "CLB-D", "CLD-D", "CLF-D",
							"CL9-J", "CLB-J", "CLD-J", "CLF-J", "CL9-K", "CLB-K", "CLD-K", "CLF-K",
							"CL9-L", "CLB-L", "CLD-L", "CLF-L", "CL9-M", "CLB-M", "CLD-M", "CLF-M",
							"CL2-A", "CL4-A", "CL6-A", "CL8-A", "CL2-B", "CL4-B", "CL6-B", "CL8-B",
							"CL2-E", "CL4-E", "CL6-E", "CL8-E", "CL2-F", "CL4-F", "CL6-F", "CL8-F",
							"CL2-C", "CL4-C", "CL6-C", "CL8-C", "CL2-D", "CL4-D", "CL6-D", "CL8-D",
							"CL2-G", "CL4-G", "CL6-G", "CL8-G", "CL2-H", "CL4-H", "CL6-H", "CL8-H",
							"CL2-J", "CL4-J", "CL6-J", "CL8-J", "CL2-K", "CL4-K", "CL6-K", "CL8-K",
							"CL2-N", "CL4-N", "CL6-N", "CL8-N", "CL2-P", "CL4-P", "CL6-P", "CL8-P",
							"CL2-L", "CL4-L", "CL6-L", "CL8-L", "CL2-M", "CL4-M", "CL6-M", "CL8-M",
							"CL2-Q", "CL4-Q", "CL6-Q", "CL8-Q", "CL2-R", "CL4-R", "CL6-R", "CL8-R",
							"CLA-A", "CLC-A", "CLE-A", "CLG-A", "CLA-B", "CLC-B", "CLE-B", "CLG-B",
							"CLA-C", "CLC-C", "CLE-C", "CLG-C", "CLA-D", "CLC-D", "CLE-D", "CLG-D",
							"CLA-J", "CLC-J", "CLE-J", "CLG-J", "CLA-K", "CLC-K", "CLE-K", "CLG-K",
							"CLA-L", "CLC-L", "CLE-L", "CLG-L", "CLA-M", "CLC-M", "CLE-M", "CLG-M"};
	static final String[] PortList_H700 = {
							"CL1-A", "CL3-A", "CL5-A", "CL7-A", "CL1-B", "CL3-B", "CL5-B", "CL7-B",
							"CL1-C", "CL3-C", "CL5-C", "CL7-C", "CL1-D", "CL3-D", "CL5-D", "CL7-D",
							"CL1-E", "CL3-E", "CL5-E", "CL7-E", "CL1-F", "CL3-F", "CL5-F", "CL7-F",
							"CL2-A", "CL4-A", "CL6-A", "CL8-A", "CL2-B", "CL4-B", "CL6-B", "CL8-B",
							"CL2-C", "CL4-C", "CL6-C", "CL8-C", "CL2-D", "CL4-D", "CL6-D", "CL8-D",
							"CL2-E", "CL4-E", "CL6-E", "CL8-E", "CL2-F", "CL4-F", "CL6-F", "CL8-F"};

	// Port names by port number (256 entries)
	static final String[] PortList_ALL = {
							"CL1-A", "CL3-A", "CL5-A", "CL7-A", "CL1-B", "CL3-B", "CL5-B", "CL7-B",
							"CL1-C", "CL3-C", "CL5-C", "CL7-C", "CL1-D", "CL3-D", "CL5-D", "CL7-D",
							"CL1-E", "CL3-E", "CL5-E", "CL7-E", "CL1-F", "CL3-F", "CL5-F", "CL7-F",
							"CL1-G", "CL1-H", "CL1-J", "CL1-K", "CL1-L", "CL1-M",
							"CL1-N", "CL1-P",
							"CL2-A", "CL4-A", "CL6-A", "CL8-A", "CL2-B", "CL4-B", "CL6-B", "CL8-B",
							"CL2-C", "CL4-C", "CL6-C", "CL8-C", "CL2-D", "CL4-D", "CL6-D", "CL8-D",
							"CL2-E", "CL4-E", "CL6-E", "CL8-E", "CL2-F", "CL4-F", "CL6-F", "CL8-F",
							"CL1-Q", "CL1-R", "CL2-G", "CL2-H", "CL2-J", "CL2-K",
							"CL2-L", "CL2-M",
							"CL2-N", "CL2-P", "CL2-Q", "CL2-R", "CL3-G", "CL3-H", "CL3-J", "CL3-K",
							"CL3-L", "CL3-M", "CL3-N", "CL3-P", "CL3-Q", "CL3-R", "CL4-G", "CL4-H",
							"CL4-J", "CL4-K", "CL4-L", "CL4-M", "CL4-N", "CL4-P", "CL4-Q", "CL4-R",
							"CL5-G", "CL5-H", "CL5-J", "CL5-K", "CL5-L", "CL5-M",
							"CL5-N", "CL5-P", "CL5-Q", "CL5-R", "CL6-G", "CL6-H", "CL6-J", "CL6-K",
							"CL6-L", "CL6-M", "CL6-N", "CL6-P", "CL6-Q", "CL6-R", "CL7-G", "CL7-H",
							"CL7-J", "CL7-K", "CL7-L", "CL7-M", "CL7-N", "CL7-P", "CL7-Q", "CL7-R",
							"CL8-G", "CL8-H", "CL8-J", "CL8-K", "CL8-L", "CL8-M",
							"CL8-N", "CL8-P", "CL8-Q", "CL8-R",
							"CL9-A", "CL9-B", "CL9-C", "CL9-D", "CL9-E", "CL9-F", "CL9-G", "CL9-H",
							"CL9-J", "CL9-K", "CL9-L", "CL9-M", "CL9-N", "CL9-P", "CL9-Q", "CL9-R",
							"CLA-A", "CLA-B", "CLA-C", "CLA-D", "CLA-E", "CLA-F", "CLA-G", "CLA-H",
							"CLA-J", "CLA-K", "CLA-L", "CLA-M", "CLA-N", "CLA-P", "CLA-Q", "CLA-R",
							"CLB-A", "CLB-B", "CLB-C", "CLB-D", "CLB-E", "CLB-F", "CLB-G", "CLB-H",
							"CLB-J", "CLB-K", "CLB-L", "CLB-M", "CLB-N", "CLB-P", "CLB-Q", "CLB-R",
							"CLC-A", "CLC-B", "CLC-C", "CLC-D", "CLC-E", "CLC-F", "CLC-G", "CLC-H",
							"CLC-J", "CLC-K", "CLC-L", "CLC-M", "CLC-N", "CLC-P", "CLC-Q", "CLC-R",
							"CLD-A", "CLD-B", "CLD-C", "CLD-D", "CLD-E", "CLD-F", "CLD-G", "CLD-H",
							"CLD-J", "CLD-K", "CLD-L", "CLD-M", "CLD-N", "CLD-P", "CLD-Q", "CLD-R",
							"CLE-A", "CLE-B", "CLE-C", "CLE-D", "CLE-E", "CLE-F", "CLE-G", "CLE-H",
							"CLE-J", "CLE-K", "CLE-L", "CLE-M", "CLE-N", "CLE-P", "CLE-Q", "CLE-R",
							"CLF-A", "CLF-B", "CLF-C", "CLF-D", "CLF-E", "CLF-F", "CLF-G", "CLF-H",
							"CLF-J", "CLF-K", "CLF-L", "CLF-M", "CLF-N", "CLF-P", "CLF-Q", "CLF-R",
							"CLG-A", "CLG-B", "CLG-C", "CLG-D", "CLG-E", "CLG-F", "CLG-G", "CLG-H",
							"CLG-J", "CLG-K", "CLG-L", "CLG-M", "CLG-N", "CLG-P", "CLG-Q", "CLG-R"
	};

	/**
	 * Returns the shared static array itself, so callers must not write into it.
	 */
	public static String[] getPortList(int  modelID)
	{
		String[] portList = null;
		switch (modelID)
		{
			case 6: portList = PortList_R700; break;
			case 19: portList = PortList_H700; break;
			default:
				portList = PortList_R600;
				// An unknown model falls back to PortList_R600 after a log line; it does not fail.
				System.out.println("RJHurDataControl.getPortList(), future modelID = " + modelID);
				break;
		}
		return portList;
	}

	// index of PortList_ALL -> PortName
	public static String convertPortName(int modelID, int n)
	{
		// The name comes from PortList_ALL whatever the model; modelID appears only in the log
		// message. For example n = 8 gives "CL1-C", and n outside 0..255 gives null.
		String name = null;
		if ( 0 <= n && n < 256)
		{
			name = PortList_ALL[n];
		}

		if (name == null)
		{
			System.out.println("RJHurDataControl.convertPortName Invalid modelID,port=" + modelID + "," + n);
		}
		return name;
	}

	// PortName -> index of PortList_ALL
	public static int convertPortNumber(int modelID, String name)
	{
		// Linear search with the first match winning; for example "CL1-C" gives 8, the inverse of
		// convertPortName. An unknown or null name gives -1 and a log line.
		int n = -1;
		for (int i = 0; i < PortList_ALL.length; i++)
		{
			if (PortList_ALL[i].equals(name))
			{
				n = i;
				break;
			}
		}
		if (n == -1)
		{
			System.out.println("RJHurDataControl.convertPortNumber Invalid modelID,name=" + modelID + "," + name);
		}
		return n;
	}


	// Pair status -> text key of the detailed status
	public String convertDetailStatusString(
		HURget1PairDetail d
		)
	{
		// Class tests run in a fixed order and the first match wins; an unknown status code
		// matches no class and returns "PAIRDT_Unknown". The result is a text key, except for a
		// queued COPY.
		String detailStatus = "Unknown";
		if ( checkPairStatus(d.status, 1)	)
		{
			detailStatus = "SMPL";
		}
		else if (checkPairStatus(d.status, 2))
		{
			if (d.queu == 1)
			{
				// A queued COPY returns already-resolved guide text instead of a PAIRDT_ key.
				return RJHurGuide.text("PAIRDT_COPY") + " (" + RJHurGuide.text("PAIRDT_Queuing") + ")";
			}
			else
			{
				detailStatus = "COPY";
			}
		}
		else if (checkPairStatus(d.status, 4))
		{
			detailStatus = "PAIR";
		}
		else if (checkPairStatus(d.status, 8, d.delta))
		{
			// Reached only when delta leaves the status in class 8. Example: status 3 with delta 0
			// gives "PSUS_OPEP", while status 3 with delta 2 moves to class 256 and ends as
			// "HOLD".
			switch(d.status){
				case 3:
					detailStatus = "PSUS_OPEP";
					break;
				case 4:
					detailStatus = "PSUS_OPES";
					break;
				case 5:
					detailStatus = "PSUS_MCU";
					break;
				case 6:
					detailStatus = "PSUS_RCU";
					break;
				case 7:
					detailStatus = "PSUS_DEL";
					break;
				case 99:
					detailStatus = "PSUS_SOVR";
					break;
				default:
					detailStatus = "PSUS";
			}
		}
		else if (checkPairStatus(d.status, 16, d.delta))
		{
			// PSUE codes are never remapped by delta, since only class 8 is changed by the
			// delta-aware check.
			switch(d.status){
				case 8:
					detailStatus = "PSUE_SVLF";
					break;
				case 9:
					detailStatus = "PSUE_IMPL";
					break;
				case 80:
					detailStatus = "PSUE_ICPY";
					break;
				case 98:
					detailStatus = "PSUE_PSOF";
					break;
				default:
					detailStatus = "PSUE";
			}
		}
		else if (checkPairStatus(d.status, 32))
		{
			detailStatus = "Suspending";
		}
		else if (checkPairStatus(d.status, 64))
		{
			detailStatus = "Deleting";
		}
		else if (checkPairStatus(d.status, 256, d.delta))
		{
			// HOLD, HLDE and HOLDING are PSUS codes with delta 2, 3 and 6, checked after the plain
			// PSUE and transition classes.
			detailStatus = "HOLD";
		}
		else if (checkPairStatus(d.status, 512, d.delta))
		{
			detailStatus = "HLDE";
		}
		else if (checkPairStatus(d.status, 1024, d.delta))
		{
			detailStatus = "HOLDING";
		}

		return "PAIRDT_" + detailStatus;
	}

	public Icon convertDetailStatusIcon(
		HURget1PairDetail d
		)
	{
		// The SMPL icon is also the fallback for status codes that match no class.
		String iconName = "HURPairSMPL";

		if (checkPairStatus(d.status, 1))
		{
			iconName = "HURPairSMPL";
		}
		else if (checkPairStatus(d.status, 2))
		{
			// volType 0 selects the P-side icon and any other value the S-side icon; the same rule
			// holds for each class below.
			if (d.volType == 0)
			{
				iconName = "HURPairCOPY_P";
			}
			else
			{
				iconName = "HURPairCOPY_S";
			}
		}
		else if (checkPairStatus(d.status, 4))
		{
			if (d.volType == 0)
			{
				iconName = "HURPairPAIR_P";
			}
			else
			{
				iconName = "HURPairPAIR_S";
			}
		}
		else if ( checkPairStatus(d.status, 8, d.delta) ||
				 	checkPairStatus(d.status, 256, d.delta) ||
				 	checkPairStatus(d.status, 1024, d.delta) )
		{
			// HOLD and HOLDING share the PSUS icons, while HLDE (class 512) shares the PSUE icons
			// in the next branch.
			if (d.volType == 0)
			{
				iconName = "HURPairPSUS_P";
			}
			else
			{
				iconName = "HURPairPSUS_S";
			}
		}
		else if ( checkPairStatus(d.status, 16, d.delta) ||
				 	checkPairStatus(d.status, 512, d.delta) )
		{
			if (d.volType == 0)
			{
				iconName = "HURPairPSUE_P";
			}
			else
			{
				iconName = "HURPairPSUE_S";
			}
		}
		else if (checkPairStatus(d.status, 32))
		{
			if (d.volType == 0)
			{
				iconName = "HURPairSuspending_P";
			}
			else
			{
				iconName = "HURPairSuspending_S";
			}
		}
		else if (checkPairStatus(d.status, 64))
		{
			if (d.volType == 0)
			{
				iconName = "HURPairDeleting_P";
			}
			else
			{
				iconName = "HURPairDeleting_S";
			}
		}

		return RJCom.createImgIcon(cmnDC, iconName + ".gif");
	}

	// Pairs of (pair status code, status class bit)
	// class bits: 1 SMPL, 2 COPY, 4 PAIR, 8 PSUS, 16 PSUE, 32 Suspending, 64 Deleting
	static final short[] pairstatus =
	{
		0,   1,
		1,   2,
		2,   4,
		3,   8,
		4,   8,
		5,   8,
		6,   8,
		7,   8,
		8,   16,
		9,   16,
		80,  16,
		98,  16,
		96,  32,
		97,  64,
		99,  8,
	};

	/**
	 * Scans the pairs two entries at a time; an unknown code gets class 128, which is logged and
	 * matches none of the class bits callers pass here. Example: status 4 with type 8 gives true.
	 */
	public static boolean checkPairStatus(int status, int type)
	{
		short type2 = 128;	// unknown
		for(int i=0;i<pairstatus.length;i+=2)
		{
			if (pairstatus[i] == status)
			{
				type2 = pairstatus[i+1];
				break;
			}
		}
		if (type2 == 128)
		{
			System.out.println("RJHurDataControl.checkPairStatus Invalid status="+status);
		}
		return ((type2 & type) != 0);
	}

	// As above, but a PSUS is turned into HOLD(256), HLDE(512) or HOLDING(1024) by delta
	public static boolean checkPairStatus(int status, int type, int delta)
	{
		// Same lookup as the two-argument form, then class 8 alone is remapped by delta.
		short type2 = 128;	// unknown
		for(int i=0;i<pairstatus.length;i+=2)
		{
			if (pairstatus[i] == status)
			{
				type2 = pairstatus[i+1];
				break;
			}
		}
		if (type2 == 128)
		{
			System.out.println("RJHurDataControl.checkPairStatus2 Invalid status="+status);
		}

		// Example: status 5 with delta 3 becomes class 512, so asking for 8 gives false and asking
		// for 512 gives true (HLDE). An unknown delta logs and stays class 8.
		if (type2 == 8)
		{
			switch(delta)
			{
				case 0:
					type2 = 8;
					break;
				case 2:
					type2 = 256;
					break;
				case 3:
					type2 = 512;
					break;
				case 6:
					type2 = 1024;
					break;
				default:
					System.out.println("RJHurDataControl.checkPairStatus2 Invalid Delta="+delta);
					break;
			}
		}

		return ((type2 & type) != 0);
	}

	/**
	 * Model 4 allows up to CU 63; models 5, 6, 19 and unknown models give 254.
	 */
	public static int getMaxCUNumber(int modelID){
		int num = 254;
		switch(modelID){
		case 4 :
			num = 63;
			break;
		case 5 :
		case 6 :
		case 19 :
			num = 254;
			break;
		default:
			System.out.println("RJHurDataControl.getMaxCUNumber Unknown modelID=" + modelID);
			break;
		}
		return num;
	}
	/**
	 * Every model, known or not, gives 254; only unknown models add a log line.
	 */
	public static int getMaxHOSTGNumber(int modelID){
		int num = 254;
		switch(modelID){
		case 4 :
		case 5 :
		case 6 :
		case 19 :
			num = 254;
			break;
		default:
			System.out.println("RJHurDataControl.getMaxHOSTGNumber Unknown modelID=" + modelID);
			break;
		}
		return num;
	}
	/**
	 * Model 4 gives 1023 and every other model gives 2047.
	 */
	public static int getMaxLUNNumber(int modelID){
		int num = 2047;
		switch(modelID){
		case 4 :
			num = 1023;
			break;
		case 5 :
		case 6 :
		case 19 :
			num = 2047;
			break;
		default:
			System.out.println("RJHurDataControl.getMaxLUNNumber Unknown modelID=" + modelID);
			break;
		}
		return num;
	}

	/** Highest journal group number; 511 when the system option supports it */
	public int getMaxJNLNumber(int modelID){
		int num = 255;
		switch(modelID){
		case 4 :
		case 5 :
			num = 255;
			break;
		case 6 :
		case 19 :
			// Called with a null panel and no forced refresh, so the option must already be cached
			// by an earlier getHurSystemOption call that had a panel.
			HURgetSystemOption sysOpt = getHurSystemOption(null, false);
			// Bit 0x8000 of the support field raises the limit to 511, which still fits the 9-bit
			// journal number that getJnlgNum extracts.
			if ( (sysOpt.support & 0x8000) == 0x8000) {
				num = 511;
			} else {
				num = 255;
		    }
			break;
		default:
			System.out.println("RJHurDataControl.getMaxJNLNumber Unknown modelID=" + modelID);
			break;
		}
		return num;
	}


	/** Highest LDKC number */
	public static int getMaxLDKCNumber(int modelID){
		// Returns 0 for every model ID; unknown IDs only add a log line.
		int num = 0;
		switch(modelID){
		case 4 :
			num = 0;
			break;
		case 5 :
		case 6 :
		case 19 :
			num = 0;
			break;
		default:
			System.out.println("RJHurDataControl.getMaxLDKCNumber() Unknown modelID = " + modelID);
			break;
		}
		return num;
	}

	public void setUsgGuide(RJHurUsgGuide usgguid) {
		usgGuid= usgguid;
	}

	public RJHurUsgGuide getUsgGuide() {
		return usgGuid;
	}

	/**
	 * Mirror of the journal group given by jKey with the given mirror ID, or null
	 * */
	public RJiHURgetJNLG1Mirror getRMI1MID(RJiHURgetJNLGrps[] jnlGrps,
			int jKey, int mirrorID) {

		RJiHURgetJNLG1Mirror mi1 = null;
		int jnlgN = 0xffff;
		int ldkcN = 0xffff;

		// Example: jKey 0x00010105 gives LDKC 1 and journal group 0x105 (261).
		ldkcN = getLdkcNum(jKey);
		jnlgN = getJnlgNum(jKey);

		try {
			// The outer loop does not stop, so if several entries hold the same group, a mirror
			// found in a later entry replaces an earlier result; a null array or list is caught
			// and gives null.
			for (int i = 0; i < jnlGrps.length; i++) {
				ArrayList jArry = jnlGrps[i].jnlGroups;
				for (Iterator ite = jArry.iterator(); ite
						.hasNext();) {
					RJiHURget1JNLG j = (RJiHURget1JNLG) ite
							.next();
					if (j.jnlGrpNumber == jnlgN && j.ldkc == ldkcN) {
						ArrayList mArry = j.mirrors;
						for (Iterator iter = mArry.iterator(); iter
								.hasNext();) {
							RJiHURgetJNLG1Mirror m = (RJiHURgetJNLG1Mirror) iter
									.next();
							if (m.mirrorID == mirrorID) {
								mi1 = m;
								break;
							}
						}
						break;
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mi1;
	}

	/** Volume attribute sign: " #" internal, " X" external */
	public String getVolAttrbSign(int iAttrb) {

		// Bit 1 adds " #" and bit 2 adds " X"; for example 3 gives " # X". A non-zero value with
		// neither bit set, such as 4, gives "" and a log line.
		String volAttrb = "";
		if (iAttrb != 0) {

			if ((iAttrb & 1) == 1) {
				volAttrb += " #";
			}
			if ((iAttrb & 2) == 2) {
				volAttrb += " X";
			}

			if (volAttrb.equals("")) {
				System.out.println("[HUR] getVolAttrbSign(), iAttrb = " + iAttrb);
			}
		}

		return volAttrb;
	}

	/**
	 * Converts cylinders to KB
	 *
	 * @param cyl         number of cylinders
	 * @param deviceName  emulation type name
	 * @return            size in KB (0 for unknown emulation types)
	 */
	public static long convertCYLtoKB (long cyl, String deviceName)
	{

	  // Cylinders times 15 tracks times KB per track. Example: 50 cylinders of a "3390-" type
	  // gives 50*15*58 = 43500 KB. An unknown prefix leaves trackSize 0, so the result is 0; a
	  // null or short name throws inside and is caught, which also gives 0.
	  long ret = 0;

	  long trackSize = 0;
	  long cyl_track = 15;

	  try
		{
		  // KB per track depends on the emulation type
		  String emuName5 = deviceName.substring(0,5);

		  if ( emuName5.equals("3390-") ||
			   emuName5.equals("6588-") ||
			   emuName5.equals("BL90-") )
			{
			  trackSize = 58;
			}
		  else if (emuName5.equals("3380-") ||
				   emuName5.equals("6586-") ||
				   emuName5.equals("NF80-") )
			{
			  trackSize = 48;
			}

			ret = cyl * cyl_track * trackSize;


		} catch (Exception e) {
		  e.printStackTrace();
	  }

	  return ret;

	} // convertCYLtoKB()

	/**
	 * Converts KB to cylinders
	 *
	 * @param volumeSize  size in KB
	 * @param deviceName  emulation type name
	 * @return            number of cylinders (0 for unknown emulation types)
	 */
	public long convertKBtoCYL(long volumeSize, String deviceName) {

		// Inverse of convertCYLtoKB with integer division: 43500 KB of a "3390-" type gives
		// 43500/15/58 = 50, and 43501 KB still gives 50 because the remainder is dropped.
		long retCyl = 0;

		long trackSize = 0;
		long cyl_track = 15;

		try {
			if (deviceName == null || deviceName.length() < 5) {
				return retCyl;

			}
			// KB per track depends on the emulation type
			String emuName5 = deviceName.substring(0, 5);

			if (emuName5.equals("3390-") || emuName5.equals("6588-") || emuName5.equals("BL90-")) {
				trackSize = 58;

			} else if (emuName5.equals("3380-") || emuName5.equals("6586-")
					 || emuName5.equals("NF80-")) {
				trackSize = 48;

			} else {
				return retCyl;

			}

			retCyl = (volumeSize / cyl_track / trackSize);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return retCyl;
	}

	/*
	 * Whether the journal group given by jKey has a mirror with status 16
	 * */
	public boolean hasActiveMirror(RJiHURgetJNLGrps[] jnlGrps, int jKey) {
		// Compares the raw mirror status with 16, without any delta mapping; the first hit stops
		// both the mirror loop and the outer loop.
		boolean flg  = false;
		int jnlgN = 0xffff;
		int ldkcN = 0xffff;

		ldkcN = getLdkcNum(jKey);
		jnlgN = getJnlgNum(jKey);
		try {

			for (int i = 0; i < jnlGrps.length; i++) {
				ArrayList jArry = jnlGrps[i].jnlGroups;
				for (Iterator ite = jArry.iterator(); ite
						.hasNext();) {
					RJiHURget1JNLG j = (RJiHURget1JNLG) ite
							.next();
					if (j.jnlGrpNumber == jnlgN && j.ldkc == ldkcN) {
						ArrayList mArry = j.mirrors;
						for (Iterator iter = mArry.iterator(); iter
								.hasNext()
								&& !flg;) {
							RJiHURgetJNLG1Mirror mi1 = (RJiHURgetJNLG1Mirror) iter
									.next();
							if (mi1.status == 16) {
								flg = true;
							}
						}
						break;
					}

				}
			if(flg)break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return flg;

	}


		// Host groups of a fibre port
		public Object[] getLunsGroupName(RJHurAbsChildPanel clientData,
				Robj_interface_RJiPortInfoDetail portdata)throws Exception
				{
			// Port kind 5 skips the query and returns null; kinds 2 and 6 return the host group
			// details; any other kind logs and returns null.
			Object[] ret = null;
			Robj_interface_RJiHostGroupInfoDetail[] lunsGroupName = null;
			try{
				RJDataPortPart portPart = cmnDC.getPortPart();
				RJiPortIndex destIndexList[] = new RJiPortIndex[1];
				destIndexList[0] = new RJiPortIndex();
				destIndexList[0].setSPort( portdata.getSPort() );

				switch(portdata.getByPortKindNo())
				{
				case 5 :
					break;
				case 2 :
				case 6 :
					lunsGroupName = portPart.getHostGroupInfoDetail(destIndexList);
					break;
				default :
					System.out.println(getPPString() + ", getLunsGroupName(), Illegal PCB Type!!");
					clientData.putLog(getPPString(), "getLunsGroupName()","Illegal PCB Type!!", 0);
					return ret;
				}
				if (portdata.getByPortKindNo() == 2 ||
					portdata.getByPortKindNo() == 6)
				{
					ret = lunsGroupName;
				}
			}catch(Exception e){
				System.out.println(getPPString()+", getLunsGroupName(), ABEND!!");
				clientData.putLog(getPPString(), "getLunsGroupName()","ABEND!!", 0);
				if(e instanceof RJDataException){
					clientData.doErrorProcessWhenGet(e);
				}
				throw e;
			}
			return ret;
		}


		/**
		 * Status of the given mirror, with HOLD/HOLDEE/HOLDING resolved from delta; 0 if not found
		 * */
		public int getMirrorStatus(RJiHURgetJNLGrps[] jnlGrps,
				int jKey, int mirrorID) {

			// Returns 0 when no mirror matches; otherwise it returns the delta-resolved status
			// from checkDeltaMirror.
			RJiHURgetJNLG1Mirror mi1;
			int status = 0 ;

			try {
				mi1 = getRMI1MID(jnlGrps, jKey, mirrorID);
				if (mi1 != null) {
					status = checkDeltaMirror(mi1.status, mi1.delta);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return status;

		}


		 /** Mirror ID of a mirror of the journal group with the given status, or -1 **/
		public int hasSpecifiedMirror(RJiHURgetJNLGrps[] jnlGrps,
				int jKey, int status) {

			// The status is compared after delta mapping, so asking for 256 finds a mirror with
			// raw status 64 and delta 1. The outer loop continues, so a match in a later entry
			// replaces an earlier mirror ID.
			int jnlgN = 0xffff;
			int ldkcN = 0xffff;

		    int mirrorID = -1;
			try {
				ldkcN = getLdkcNum(jKey);
				jnlgN = getJnlgNum(jKey);
				for (int i = 0; i < jnlGrps.length; i++) {
					ArrayList jArry = jnlGrps[i].jnlGroups;
					for (Iterator ite = jArry.iterator(); ite
							.hasNext();) {
						RJiHURget1JNLG j = (RJiHURget1JNLG) ite
								.next();
						if (j.jnlGrpNumber == jnlgN && j.ldkc == ldkcN) {
							ArrayList mArry = j.mirrors;
							for (Iterator iter = mArry.iterator(); iter
									.hasNext();) {
								RJiHURgetJNLG1Mirror mi1 = (RJiHURgetJNLG1Mirror) iter
										.next();

								final int mirrorStatus = checkDeltaMirror(mi1.status, mi1.delta);
								if (mirrorStatus == status) {
									mirrorID = mi1.mirrorID;
									break;
								}
							}
							break;
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return mirrorID;

		}

		/** Turns a suspended mirror status (64) into 256/512/1024 according to delta **/
		public int checkDeltaMirror(int mirrorStatus, int mirrorDelta){

		// Only raw status 64 is remapped: delta 1, 2 and 3 give 256, 512 and 1024. These delta
		// codes differ from the 2, 3 and 6 used by checkPairStatus.
		int status = mirrorStatus;

		if (mirrorStatus == 64){

			switch(mirrorDelta){

				case 1:
					status = 256; break;

				case 2:
					status = 512; break;

				case 3:
					status = 1024; break;

				default:
					status      = mirrorStatus;
					break;
			}
		}


		return status;

		}


		public int getLdkcNum(int jKey){
			// Bits 16-23 of jKey; for example 0x00020010 gives LDKC 2.
			return (jKey & 0x00ff0000) >>> 16 ;
		}

		public int getJnlgNum(int jKey){
			// Low nine bits, so 0 to 511; for example 0x00000105 gives 261.
			return jKey & 0x000001ff;
		}

		 /** LDEV details of the last volume list for the given LDEV, or null **/
		public RJiLDEVInfoDetail3 getLDEVInfoDetailData(int ldkc, int cu, int ldev){
			// Linear search by LDKC, CU and LDEV through the last getVolList result; null when
			// nothing matches or no list is cached.
			RJiLDEVInfoDetail3 ret = null;

			if (ldevDetail != null){
				for(int i=0;i<ldevDetail.length;i++){
					if (ldevDetail[i].getSLDKC() == ldkc &&
						ldevDetail[i].getSCU()   == cu &&
						ldevDetail[i].getSLDEV() == ldev){
						ret = ldevDetail[i];
						break;
					}
				}
			}

			return ret;
		}

       /**
        * Whether the port is a fibre channel port
       */
		public boolean isFibrePort(Robj_interface_RJiPortInfoDetail portDet){
			// Kinds 2 and 6 are the same kinds for which getLunsGroupName queries host groups; a
			// null port gives false with a log line.
			boolean ret = true;

			if (portDet == null) {
				System.out.println(getPPString()+", isFibrePort(), dataPortInf = null");
				return false;
			 }

			switch(portDet.getByPortKindNo())
			{
			case 2 :
			case 6 :
				ret = true;
				break;
			default :
				System.out.println(getPPString()+", isFibrePort(), Not Fibre");
				ret = false;
				break;
			}

			return ret;
		}

	public HURgetSystemOption getHurSystemOption(RJComPanel rjcp, boolean isGetMax) {
		// Refetches when forced or when nothing is cached; rjcp must be non-null in that case,
		// because waitCtl is called on it before the request.
		if (isGetMax || hurSystemOption == null) {
			rjcp.waitCtl();
			cmnDC.getHurSystemOption(ppKind);
			cmnDC.waitDC();
			hurSystemOption = cmnDC.getHurSystemOptionData();
		}
		return hurSystemOption;
	}

	/** Remote command device as "LDKC:CU:LDEV #", or the "not used" text for -1 **/
	public static String getStrRCmdDev(int nRCmdDevID){
		// Bits 16-23, 8-15 and 0-7 are each written by itoh with width 2; for example 0x00010203
		// gives the hex forms of 1, 2 and 3 joined by ":" and followed by " #". The value -1 gives
		// the not-used text.
		String InDevName = new String();
		if( nRCmdDevID != -1 ){
			InDevName  =
		        RJComUty.itoh(((nRCmdDevID  >>16)& 0xff) ,2) + ":"
		        + RJComUty.itoh(((nRCmdDevID >>  8)& 0xff), 2)+ ":"  //CU
		        + RJComUty.itoh((nRCmdDevID & 0xff), 2)   + " #";  //LDEV
		} else {
			InDevName  =  RJHurGuide.text("JNLTAB_RCMD_NOT_USE");
		}
		return InDevName;
	}

	/** Journal group with the given LDKC and number, or null **/
	public RJiHURget1JNLG findRMIof1JNLGrp(RJiHURgetJNLGrps jnlGrps[], int dkcspecDkc, int nDKCJnlGrpNo ){

		// Returns the first match at once; jnlG is reset after each entry so that, when nothing
		// matches, the last group scanned is not returned.
		RJiHURget1JNLG jnlG     = null;

		try {

			for (int i = 0; i < jnlGrps.length; i++) {
				ArrayList jArry = jnlGrps[i].jnlGroups;
				for (Iterator ite = jArry.iterator(); ite.hasNext();) {
						jnlG = (RJiHURget1JNLG) ite.next();
		                if (jnlG.jnlGrpNumber == nDKCJnlGrpNo &&
							jnlG.ldkc           == dkcspecDkc ) {
								return jnlG;
		                }
				}
				jnlG = null;
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return jnlG;
	}

	public String makeJNLGAttrb(int nHRCandMF, int lmf)
	{

	// lmf adds " [M]" and nHRCandMF adds "[&]", with a leading space only when nothing came
	// before. Examples: (1,1) gives " [M][&]", (1,0) gives " [&]", and (0,0) gives "".
	String jGrpStatusAtr = new String("") ;

	try
	{
		if (lmf != 0){
			jGrpStatusAtr += " [M]";
		}
		if ( nHRCandMF != 0 ){
			if ( jGrpStatusAtr.length() <= 0 )
			{
				jGrpStatusAtr += " ";
			}
			jGrpStatusAtr += "[&]";
		}
	}
	catch(Exception e)
	{
	}
	return jGrpStatusAtr ;

   } // makeJNLGAttrb()


	/**
	 * Gets LDEV details from the server
	 * @param ldev_idx
	 * @param param
	 */
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail_Srv(
		Robj_interface_RJiLDEVIndex ldev_idx[],
		Robj_interface_RJSetGettingParamLDEV param)
	{
		RJiLDEVInfoDetail3[] ldevInfoDetail = null;

		DKCgetLDEVInfoDetail_IN in_LDEVDetail = new DKCgetLDEVInfoDetail_IN();
		in_LDEVDetail.setRJiLDEVIndex(ldev_idx);
		in_LDEVDetail.setGettingParamLDEV(param);

		// Waiting first keeps a request still in progress from being overlapped; waitDC then
		// blocks until this one has finished.
		waitCtl();
		cmnDC.getDataInfEx(in_LDEVDetail);
		cmnDC.waitDC();

		Object out = getDataInfExOut();
		// Null when the request failed (per getDataInfExOut) or the output has another type, so
		// callers must handle a null array.
		ldevInfoDetail = (out instanceof DKCgetLDEVInfoDetail_OUT) ? (RJiLDEVInfoDetail3[])((DKCgetLDEVInfoDetail_OUT)out).getLDEVInfoDetail() : null;

		return ldevInfoDetail;
	} // getLDEVInfoDetail_Srv()

	/**
	 * Gets the pair summary of the LDEVs in param from the server; null when the request ended
	 * with an error (its end status stays in the common data control).
	 */
	public RJiHURgetPairsInfo getHurPairsInfo(RJiInputHurPairParam param)
	{
		waitCtl();
		cmnDC.getDataInfEx(new RJiHURgetPairsInfo_IN(param));
		cmnDC.waitDC();

		Object out = getDataInfExOut();
		// Null when the end status is non-zero or the output has another type; excludeURMFPairs
		// treats null as no pairs.
		return (out instanceof RJiHURgetPairsInfo_OUT) ? ((RJiHURgetPairsInfo_OUT)out).getDataObject() : null;
	}

	/**
	 * Output of the last request, or null when it ended with an error: the data control then
	 * still holds the output of an earlier request.
	 */
	private Object getDataInfExOut()
	{
		// Only the first element of the end-status list, read as an Integer, decides between
		// failure and success.
		return (((Integer)cmnDC.getEndStatus().get(0)).intValue() != 0) ? null : cmnDC.getDataInfExData();
	}


	/**
	 * Waits until the data control is no longer busy
	 */
	public void waitCtl()
	{
		// Polls every 5 ms with no time limit; an interrupt during the sleep is swallowed and
		// polling goes on.
		RJDataControlDoing dcDoingWait = cmnDC.getControlDoing();

		while(dcDoingWait.getDoing())
		{
			try{Thread.sleep(5);}catch(Exception e){}
		}
	}
	public static String makeStatusString(int delta, String preStatus, String status) {
		String ret = status;
		// The earlier status is appended only for delta 1 when it is non-empty, differs from the
		// status and is not a prefix of it. For example status "PSUS" with preStatus "PAIR" gives
		// "PSUS/PAIR", while "PSUS_X" with "PSUS" stays unchanged.
		if ( (delta == 1) &&
			(preStatus != null && preStatus.isEmpty() == false && preStatus.equals(status) == false && ret.startsWith(preStatus) == false)) {
			ret += "/" + preStatus;
		}
		return ret;
	}
}
