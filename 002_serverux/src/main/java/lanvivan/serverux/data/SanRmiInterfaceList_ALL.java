package lanvivan.serverux.data;

/**
 * The functions that getDataInf carries, and their function codes: the code of a function is
 * CODE_BASE plus its position in FUNCTIONS. A request class X_IN (or X_Input) of
 * lanvivan.serverux.dataimpl asks for function X, whose reply class is X_OUT (or X_Output);
 * the functions at the end have no such classes and are carried by SanRmiFunctionList_04_03_00.
 * The client and the service processor decode requests and replies by this one list.
 */
public class SanRmiInterfaceList_ALL {

	public static final int CODE_BASE = 0x1000;

	private static final String[] FUNCTIONS = {
		"CVSgetDVInfo",
		"CVSgetLDEVIDInfo",
		"CVSgetPGCLPRInfo",
		"CVSgetPGEncryptionInfo",
		"CVSgetQuickFormatProgInfo",
		"DCRgetAllDCRInfo",
		"DCRgetDCRCacheInfoPartial",
		"DGDgetLdevGuard",
		"DGDgetVtocArea",
		"DGDsetLdevGuard",
		"DGDsetVtocArea",
		"DKCgetAllPGNumber",
		"DKCgetLDEVInfoDetail",
		"DKCgetLDEVSecurityInfo",
		"DKCgetLDEVStatusByPG",
		"DKCgetScatteredPGInfo",
		"DKCgetSystemOption",
		"DKCgetSystemOptionEx",
		"EXDgetDiscoveryDevice",
		"EXDgetDiscoveryTargetPort",
		"EXDgetMappedExternalVolume",
		"EXDgetPathStatus",
		"EXDgetPortTov",
		"EXDgetStatus",
		"EXDgetSummaryOfExternalVolume",
		"EXDgetVirtualPgInfo",
		"EXDsetAOUAddVvol",
		"EXDsetAOUReleaseVvol",
		"EXDsetAddVolume",
		"EXDsetAddVolumeForAOU",
		"EXDsetAddVolumeForAOUMF",
		"EXDsetAddVolumeForEXDUP",
		"EXDsetAlternatePath",
		"EXDsetCacheMode",
		"EXDsetDeleteVolume",
		"EXDsetDisconnectPath",
		"EXDsetDisconnectVolume",
		"EXDsetInflowControl",
		"EXDsetPathOperation",
		"EXDsetPgOperation",
		"EXDsetPolicy",
		"EXDsetQSAddVvol",
		"EXDsetQSReleaseVvol",
		"EXDsetReconnectPath",
		"EXDsetReconnectVolume",
		"EXDsetWWNParameter",
		"IPSsetTrapTest",
		"LUNMgetAuthUserInfoFCSP",
		"LUNMgetLDEVStatus",
		"LUNMgetUUID",
		"MRCFgetPairRate",
		"MRCFgetQSPairInfo",
		"MRCFgetTiPvolInfo",
		"MRCFgetTiPvolMuPairInfo",
		"MRCFgetTiPvolPairInfo",
		"MRCFsetQSPairInfo",
		"MrcGetCtgInf",
		"MrcGetHistInf",
		"MrcGetOptInf",
		"MrcGetPairInf",
		"ODGDgetExtentDetail",
		"ODGDgetGuardRetention",
		"ODGDsetGuardRetention",
		"ODGDsetVMAInfo",
		"POOLgetAOUVolCapacity",
		"POOLgetAOUVolProgress",
		"POOLgetAOUVolRelation",
		"POOLgetAOUVolRelationByPool",
		"POOLgetAOUVolRelationEx",
		"POOLgetAOUVolReservedPage",
		"POOLgetAllPoolInfo",
		"POOLgetAllPoolInfo2",
		"POOLgetPoolCLPRInfo",
		"POOLgetPoolVolInfo",
		"POOLsetAllocationOption",
		"POOLsetLaneAOUVol",
		"POOLsetPbTSMOptionAOUVol",
		"POOLsetTieringPolicy",
		"PRMsetSendClass",
		"RJiALLLUSEInfoDetail",
		"RJiAllConstInfo",
		"RJiHASetQuorumDisk",
		"RJiHAgetHistory",
		"RJiHURgetPairsInfo",
		"RJiRESOURCEsetName",
		"RSGgetRsgs",
		"RSGgetRsgsEx",
		"SetEncryptionKeyCreate",
		"SetEncryptionKeyPolicy",
		"SetPAVSendClass",
		"SvpFuncBitsList",
		"getXrcOptionInf",
		"setXrcOption",
		"getControlBlock",
		"getPingInfo",
	};

	/** The code of function strName, or -1 when the list does not hold it. */
	public int getCode(String strName) {
		for (int i = 0; i < FUNCTIONS.length; i++) {
			if (FUNCTIONS[i].equals(strName)) {
				return CODE_BASE + i;
			}
		}
		return -1;
	}

	/** The function of iCode, or null when no function has it. */
	public String getName(int iCode) {
		int i = iCode - CODE_BASE;
		return (i >= 0 && i < FUNCTIONS.length) ? FUNCTIONS[i] : null;
	}
}
