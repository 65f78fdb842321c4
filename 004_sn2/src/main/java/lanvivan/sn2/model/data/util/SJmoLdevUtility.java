package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail3;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;
import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;
import lanvivan.serverux.dataimpl.LUNMgetUUID;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail;
import lanvivan.serverux.dataimpl.RJiSSIDInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoLdevUtility {

	/*-----------------------------------------------------------------------------*/
	/*	static define 																*/
	/*-----------------------------------------------------------------------------*/
	// Ramac emulation string
	static final String	STR_3390_3		= "3390-3";
	static final String	STR_3390_3R		= "3390-3R";

	// Ramac emulation status
	public static final int	EMU_BIT_3390_3		= 0x01;
	public static final int	EMU_BIT_RAMAC		= 0x02;

	/*-----------------------------------------------------------------------------*/
	/*	function method																*/
	/*-----------------------------------------------------------------------------*/
	/**
	 * Utility method converts RJiLDEVInfoDetail3->SJmoLdevDetail
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeAlLdevDetail (Robj_interface_RJiLDEVInfoDetail3[] rmiData) throws SJmoException {
		// Sized for every LDEV slot of the LDKC. The caller receives a sparse array, and most
		// entries may be null.
		SJmoDataIndex_IF[]	  ldDtl	   =   new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		SJmoLdevDetail			  ldTmp = null;

		if (null != rmiData) {
			for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
				if (null != rmiData[iObjCnt]) {
					ldTmp = new SJmoLdevDetail((RJiLDEVInfoDetail3)rmiData[iObjCnt]);
					// The result is indexed by the LDEV's own id, not by input position, so gaps
					// stay null. Two inputs with the same id leave only the later one.
					ldDtl[ldTmp.getIndex()] = ldTmp;
				}
				else
				{
					// A null element is logged and skipped. Only a null array as a whole is
					// treated as an error.
					SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlLdevDetail");
				}
			}
		}
		else
		{
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlLdevDetail" );
		}

		return ldDtl;
	}

	/**
	 * Utility method converts DGD_ODGDgetLdevGuard->SJmoLdevGuardInfo
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data (OPEN)
	 * @param[in] rmiDataMF
	 *            rmiDataMF the RMI return data (MF)
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeAlLdevGuardInfo (DGD_ODGDgetLdevGuard[] rmiData, DGD_ODGDgetLdevGuard[] rmiDataMF)throws SJmoException {
		SJmoDataIndex_IF[]	  ldGrd	   =   new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		SJmoLdevGuardInfo		  ldGrdTmp = null;

		// Both arrays are walked in lockstep, so they must be non-null and of equal length.
		// Otherwise the whole conversion fails rather than pairing mismatched elements.
		if ((null == rmiData) || (null == rmiDataMF) || (rmiData.length != rmiDataMF.length)){
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlLdevGuardInfo" );
		}
		for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
			// The pair is skipped as a whole when either side is null, even if the other side
			// carries guard data.
			if ((null != rmiData[iObjCnt]) && (null != rmiDataMF[iObjCnt])) {
				// Each OPEN/MF pair covers MAX_LDEV_CU LDEVs. The guard object takes its own index
				// from the source element and position, so results are placed by that index, not
				// by the loop counters.
				for (int iLdevCnt = 0; iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU; iLdevCnt++) {
					// OPEN guard takes precedence over MF guard
					if (0 != rmiData[iObjCnt].getByGuard (iLdevCnt) ) {
						ldGrdTmp = new SJmoLdevGuardInfo(rmiData[iObjCnt], iLdevCnt);
						ldGrd[ldGrdTmp.getIndex()] = ldGrdTmp;
					}
					else if (0 != rmiDataMF[iObjCnt].getByGuard (iLdevCnt) )
					{
						ldGrdTmp = new SJmoLdevGuardInfo(rmiDataMF[iObjCnt], iLdevCnt);
						ldGrd[ldGrdTmp.getIndex()] = ldGrdTmp;
					}

					// This check is separate from the if/else above, so it fires even though only
					// the OPEN entry was stored. A slot set on both sides keeps the OPEN value and
					// is logged as a warning.
					if((0 != rmiData[iObjCnt].getByGuard (iLdevCnt)) && (0 != rmiDataMF[iObjCnt].getByGuard (iLdevCnt)))
					{
						SJmoUtility.putLog("[WARNING]Duplicate OPEN(0x" +Integer.toHexString(rmiData[iObjCnt].getByGuard (iLdevCnt)) + ") and MF(0x" +Integer.toHexString(rmiDataMF[iObjCnt].getByGuard (iLdevCnt)) + "). Array element number = [" + iObjCnt + "]." + "[" + iLdevCnt + "] : makeAlLdevGuardInfo");
					}
				}
			}
			else
			{
				SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlLdevGuardInfo");
			}
		}

		return ldGrd;
	}

	/**
	 * Utility method converts RJiLUSEInfoDetail->SJmoLdevLuseInfo
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeAlLdevLuseInfo (Robj_interface_RJiLUSEInfoDetail[] rmiData) throws SJmoException {
		SJmoDataIndex_IF[]	  ldLuse	   =   new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		SJmoLdevLuseInfo		  ldLuseTmp = null;

		if (null == rmiData) {
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlLdevLuseInfo" );
		}

		for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
			if (null != rmiData[iObjCnt]) {
				ldLuseTmp = new SJmoLdevLuseInfo( (RJiLUSEInfoDetail)rmiData[iObjCnt]);
				ldLuse[ldLuseTmp.getIndex()] = ldLuseTmp;
			}
			else {
				SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlLdevLuseInfo");
			}
		}

		return ldLuse;
	}

	/**
	 * Key method return LdevId
	 * 
	 * @param[in] sLdkc
	 *            sLdkc Ldkc
	 * @param[in] sCu
	 *            sCu CU
	 * @param[in] sLdev
	 *            sLdev Ldev
	 * @return int LdevId
	 * @see SJmoLdevUtility
	 */
	public static int getLdevIndex(short sLdkc , short sCu , short sLdev) {
		int	  iLdevIndex = -1;

		// Packs the three parts into one id: LDKC in bits 16 and up, CU in bits 8-15, LDEV in bits
		// 0-7. Example: LDKC 1, CU 0x02, LDEV 0x05 gives 0x010205 = 66053. The OR only stays
		// unambiguous while CU and LDEV are each 0..255; a negative short is sign-extended and
		// spoils the higher fields.
		iLdevIndex = (sLdkc << 16) | (sCu << 8) | sLdev;

		return iLdevIndex;
	}

	/**
	 * Utility method converts LUNMgetLDEVStatus->SJmoLdevStatusInfo
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[]  makeAlLdevStatusInfo (Robj_interface_LUNMgetLDEVStatus[] rmiData) throws SJmoException {
		SJmoDataIndex_IF[]	  ldevStat	   =   new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		SJmoLdevStatusInfo		  ldStatTmp = null;

		if (null == rmiData)
		{
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlLdevStatusInfo" );
		}
		// --------------------------------------
		//  LUNMgetLDEVStatus
		// --------------------------------------
		for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
			if (null != rmiData[iObjCnt]) {
				ldStatTmp = new SJmoLdevStatusInfo((LUNMgetLDEVStatus)rmiData[iObjCnt]);
				ldevStat[ldStatTmp.getIndex()] = ldStatTmp;
			}
			else {
				SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlLdevStatusInfo");
			}
		}

		return ldevStat;
	}

	/**
	 * Utility method converts CVSgetLDEVIDInfo->SJmoCuLdevIdInfo
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeAlCuLdevIdInfo (Robj_interface_CVSgetLDEVIDInfo[] rmiData) throws SJmoException {
		// This one is indexed per CU rather than per LDEV, so it is sized by CUMAX_LDKC.
		SJmoDataIndex_IF[]	  cuLdevId	   =   new SJmoDataIndex_IF[SJmoDataMacro_IF.CUMAX_LDKC];
		SJmoCuLdevIdInfo		  cuLdevIdTmp = null;

		if (null == rmiData)
		{
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlCuLdevIdInfo" );
		}

		for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
			if (null != rmiData[iObjCnt]) {
				cuLdevIdTmp = new SJmoCuLdevIdInfo((CVSgetLDEVIDInfo)rmiData[iObjCnt]);
				cuLdevId[cuLdevIdTmp.getIndex()] = cuLdevIdTmp;
			}
			else {
				SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlCuLdevIdInfo");
			}
		}

		return cuLdevId;
	}

	/**
	 * Utility method converts DKCgetLDEVSecurityInfo->SJmoLdevSecurityInfo
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[]  makeAlLdevSecurityInfo (DKCgetLDEVSecurityInfo[] rmiData)throws SJmoException {
		SJmoDataIndex_IF[]	  ldSec	   =   new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		SJmoLdevSecurityInfo	  ldSecTmp = null;

		if (null == rmiData) {
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlLdevSecurityInfo" );
		}

		for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
			if (null != rmiData[iObjCnt]) {
				ldSecTmp = new SJmoLdevSecurityInfo(rmiData[iObjCnt]);
				ldSec[ldSecTmp.getIndex()] = ldSecTmp;
			}
			else {
				SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlLdevSecurityInfo");
			}
		}

		return ldSec;
	}

	/**
	 * Utility method converts RJiSSIDInfo->SJmoSsidDetail
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return ArrayList array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static ArrayList makeAlSsidDetail (Robj_interface_RJiSSIDInfo[] rmiData)throws SJmoException {
		// SSID details have no slot index, so they are collected in input order. Null elements are
		// skipped, so list positions do not match input positions.
		ArrayList					  alSsidDtl	   =   new ArrayList();
		SJmoSsidDetail				  ssidTmp	   = null;

		if (null == rmiData) { 
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlSsidDetail" );
		}

		for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
			if (null != rmiData[iObjCnt]) {
				ssidTmp = new SJmoSsidDetail((RJiSSIDInfo)rmiData[iObjCnt]);
				alSsidDtl.add(ssidTmp);
			}
			else {
				SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlSsidDetail");
			}
		}		
		return alSsidDtl;	 
	}

	/**
	 * Utility method converts POOLgetAOUVolRelation3->SJmoHDPRelation
	 *
	 * @param[in] rmiDPvolData
	 *            rmiDPvolData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeDPVolInfo ( POOLgetAOUVolRelation3[] rmiDPvolData  ) throws SJmoException
	{
		SJmoDataIndex_IF[]		  dpInf = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC]; // DP LDEVインスタンスの配列。
		SJmoHDPRelation			  tmp = null;
	
		if ( rmiDPvolData != null )
		{
			for (int	  iObjCnt = 0; iObjCnt < rmiDPvolData.length; iObjCnt++)
			{
				// Null elements are skipped without any log, unlike the other converters.
				if (  rmiDPvolData[iObjCnt] != null)
				{
					tmp = new SJmoHDPRelation((rmiDPvolData[iObjCnt])) ;
					dpInf[tmp.getIndex()] = tmp;
				}
			}
		}
		else
		{
			SJmoUtility.putLog("makeDPVolInfoERROR The INPRAM rmiData=NULLl");
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "makeDPVolInfo", "rmiDPvolData");
		}
		return dpInf;
	}

	/**
	 * Utility method converts DCRgetAllDCRInfo->SJmoDCRInfo
	 *
	 * @param[in] rmiDcrData
	 *            rmiDcrData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeDcrInfo(Robj_interface_DCRgetAllDCRInfo[] rmiDcrData)
	throws SJmoException
	{
		SJmoDataIndex_IF[]		  dcrInf = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		SJmoDCRInfo				  tmp = null;

		if (null != rmiDcrData)
		{
			for (int iObjCnt = 0; iObjCnt < rmiDcrData.length; iObjCnt++)
			{
				if (null != rmiDcrData[iObjCnt])
				{
					tmp = new SJmoDCRInfo(( rmiDcrData[iObjCnt]));
					// Unlike the other converters, an index outside 0..MAX_EQIP_LDEV_LDKC-1 is
					// dropped silently here instead of raising ArrayIndexOutOfBoundsException.
					if ((0 <= tmp.getIndex())
					&&  (tmp.getIndex() < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC))
					{
						dcrInf[tmp.getIndex()] = tmp;
					}
				}
			}
		}
		else {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "makeDcrInfo", "rmiDcrData");
		}

		return dcrInf;
	}

	/**
	 * Utility method allocate data from LUNMgetUUID->SJmoLdevUuidInfo
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeAlLdevUuidInfo(LUNMgetUUID[] rmiData)throws SJmoException
	{
		int					  iObjCnt = 0;
		SJmoLdevUuidInfo		  uuidObj = null;
		SJmoDataIndex_IF[]	  uuidArray = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

		if (null != rmiData){
			for (iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
				if (null != rmiData[iObjCnt]) {
					uuidObj = new SJmoLdevUuidInfo(rmiData[iObjCnt]);
					uuidArray[uuidObj.getIndex()] = uuidObj;
				}
				else {
					SJmoUtility.putLogDetail("SJmoLdevUtility", "makeAlLdevUuidInfo", "The array element is illegal. Array element number = [" + iObjCnt + "]");
					
				}
			}
		}
		else
		{
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "makeAlLdevUuidInfo" );
		}

		return uuidArray;
	}

	/**
	 * Utility method allocate data from RJiResourceName->SJmoLdevNicknameInfo
	 * 
	 * @param[in] rmiData
	 *            rmiData the RMI return data
	 * @return SJmoDataIndex_IF[] array of data objects
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] makeLdevNicknameInfoList (Robj_interface_RJiResourceName[] rmiData)throws SJmoException {
		int					  iObjCnt = 0;
		SJmoLdevNicknameInfo	  ldNickname = null;
		SJmoDataIndex_IF[]	  ldNicknameList = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

		if (null != rmiData){
			for (iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
				if (null != rmiData[iObjCnt]) {
							// resource type 1 is LDEV
							if  (rmiData[iObjCnt].getType()
					==	   1 )
				{
					ldNickname = new SJmoLdevNicknameInfo(rmiData[iObjCnt]);
					ldNicknameList[ldNickname.getIndex()] = ldNickname;
				}
				else{
					SJmoUtility.putLogDetail("SJmoLdevUtility", "makeLdevNicknameInfoList", "The ResourseType is illigal. Array element number = [" + iObjCnt + "]");
				}
				}
				else{
					SJmoUtility.putLogDetail("SJmoLdevUtility", "makeLdevNicknameInfoList", "The array element was null. Array element number = [" + iObjCnt + "]");
				}
			}
		}
		else{
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, " SJmoLdevUtility",  " makeLdevNicknameInfoList");
		}

		return ldNicknameList;
	}

	/**
	 * Utility method get Ramac Status
	 * 
	 * @param[in] alLdev
	 *            alLdev ArrayList of Ldev detail information
	 * @return int Ramac Status
	 * @exception SJmoException
	 *                an abnormal exception
	 * @see SJmoLdevUtility
	 */
	public static int getRamacStat (ArrayList <SJmoLdevDetail> alLdev) throws SJmoException {
		int					  iRet = 0;
		SJmoDataChange		  dataChg = null;
		SJmoLdevDetail			  ldTmp = null;
		int					  iLdev;
		int					  iNormal;
		int					  iRamac;
		int					  iEmu;

		if (null != alLdev){
			dataChg = SJmoModelMgr.getModelMgr().getDataChange();
			if (null != dataChg){
				iNormal = dataChg.getEmulationId(STR_3390_3);
				iRamac = dataChg.getEmulationId(STR_3390_3R);
				// If either emulation id is unknown (-1), no LDEV is examined and 0 is returned
				// without an exception, the same as an empty list.
				if (( -1 != iNormal) && ( -1 != iRamac)){

					for (iLdev = 0; iLdev < alLdev.size(); iLdev++){
						ldTmp = alLdev.get(iLdev);
						// A null list element aborts the whole scan, unlike the converters, which
						// skip null elements.
						if (null == ldTmp) {
							SJmoUtility.putLogDetail("SJmoLdevUtility", "getRamacStat", "invalid object(class null)");
							throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "getRamacStat" );
						}
						iEmu = ldTmp.getIEmulationType();
						// The bits accumulate across all LDEVs. For example, a mix of 3390-3 and
						// 3390-3R volumes yields EMU_BIT_3390_3 | EMU_BIT_RAMAC = 0x03, and other
						// emulations add nothing.
						if (iEmu == iNormal){
							iRet |= EMU_BIT_3390_3;
						}
						else if (iEmu == iRamac){
							iRet |= EMU_BIT_RAMAC;
						}
					}
				}
				else {
					SJmoUtility.putLogDetail("SJmoLdevUtility", "getRamacStat", "Emulation not exist Norm:" + iNormal + " Ramac:" + iRamac);
				}
			}
			else
			{
				SJmoUtility.putLogDetail("SJmoLdevUtility", "getRamacStat", "Data change table failed");
				throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "getRamacStat" );
			}
		}
		else
		{
			SJmoUtility.putLogDetail("SJmoLdevUtility", "getRamacStat", "invalid param(class null)");
			throw SJmoUtility.getException( SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUtility", "getRamacStat" );
		}
		return iRet;
	}

	/**
	 * Utility method set Ldev journal group
	 * 
	 * @param[in] alRmi
	 *            alRmi raw data containing Journal Group->Journal Volume relationships
	 * @param[in] lsLdevJnlg
	 *            lsLdevJnlg array of LdevJnlgGroup objects to be modified
	 * @return SJmoDataIndex_IF[] updated array of LdevJnlgGroup objects
	 * @see SJmoLdevUtility
	 */
	public static SJmoDataIndex_IF[] setLdevJnlg(ArrayList<RJiHURget1JNLG> alRmi, SJmoDataIndex_IF[] lsLdevJnlg){
		// The input array itself is updated in place and returned. It is not copied.
		SJmoDataIndex_IF[]			moData = lsLdevJnlg;

		// alRmi must not be null. Every journal volume number is used directly as an index into
		// lsLdevJnlg, so it has to be in range. Non-null entries there must be
		// SJmoLdevJnlGroupInfo.
		for (int iJnlg = 0; iJnlg < alRmi.size() ; iJnlg++){
			RJiHURget1JNLG		  jnlg = alRmi.get(iJnlg);
			ArrayList			  alVolume = jnlg.getJnlVols();
			int					  iJnlgID = jnlg.getJnlGrpNumber();

			for (int iVol = 0 ; iVol < alVolume.size() ; iVol++){
				Integer			  intVolume = (Integer)alVolume.get(iVol);

				// Volumes with no entry in the array are skipped. If a volume appears in several
				// groups, the group processed last wins.
				if (null != moData[intVolume.intValue()])
				{
					( (SJmoLdevJnlGroupInfo)moData[intVolume.intValue()] ).setIJnlGroup(iJnlgID);
				}
			}
		}
		return moData;
	}

	/**
	 * Utility method checks valid Ldev id
	 * 
	 * @param[in] iChkLdevId
	 *            Ldev id for check
	 * @return boolean if id valid is true
	 * @see SJmoLdevUtility
	 */
	public static boolean isValidLdevId(int iChkLdevId) {
		boolean	  bRet = false;
		// The upper bound is inclusive, so NUM_MAX_LDEV_LDKC itself counts as valid.
		if(  (iChkLdevId >= 0)
		 &&  (iChkLdevId <= SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC) ) {
			bRet = true;	   
		}
		return bRet;
	}
	/**
	 * Utility method checks valid Cu id
	 * 
	 * @param[in] isChkCuId
	 *            Cu id for check
	 * @return boolean if id valid is true
	 * @see SJmoLdevUtility
	 */
	public static boolean isValidCuId(int isChkCuId){
		boolean	  bRet = false;

		if (  isChkCuId >= 0
		  &&  isChkCuId <= SJmoDataMacro_IF.NUM_MAX_CU_LDKC ) {
			bRet = true;
		}

		return bRet;
	}
	/**
	 * Utility method check if ldev master
	 * 
	 * @param[in] ldevDtl
	 *            Ldev for check
	 * @return boolean if ldev is master true
	 * @see SJmoLdevUtility
	 */
	public static boolean isTopVolume(SJmoLdevDetail ldevDtl)
	{
		// Any LDEV with a positive LUSE count counts as the top volume. ldevDtl must not be null.
		return ldevDtl.getSLUSEEmlCount() > 0;
	}	
}
