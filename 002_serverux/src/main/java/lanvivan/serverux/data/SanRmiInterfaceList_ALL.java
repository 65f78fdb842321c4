package lanvivan.serverux.data;

/**
 * The functions that getDataInf carries, and their function codes: the code of a function is
 * CODE_BASE plus its position in FUNCTIONS. A request class X_IN (or X_Input) of
 * lanvivan.serverux.dataimpl asks for function X, whose reply class is X_OUT (or X_Output);
 * an entry "X:Y" is answered by Y_OUT instead, and "X:" has no reply class (its caller reads
 * only the end status). The functions getXrcOptionInf to getPingInfo have no such classes and are
 * carried by SanRmiFunctionList_04_03_00; functions added later follow them, so that no code moves.
 * The client and the service processor decode requests and replies by this one list.
 */
public class SanRmiInterfaceList_ALL {

	public static final int CODE_BASE = 0x1000;

	private static final String[] FUNCTIONS = {
		"CVSgetDVInfo",
		"CVSgetLDEVIDInfo",
		"CVSgetPGCLPRInfo",
		"CVSgetPGEncryptionInfo",
		"CVSgetQuickFormatProgInfo:",
		"DCRgetAllDCRInfo",
		"DCRgetDCRCacheInfoPartial",
		"DGDgetLdevGuard",
		"DGDgetVtocArea",
		"DGDsetLdevGuard",
		"DGDsetVtocArea",
		"DKCgetAllPGNumber",
		"DKCgetEncryptionKeyInfo",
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
		"EXDsetAOUAddVvol:EXDsetAddVolume",
		"EXDsetAOUReleaseVvol",
		"EXDsetAddVolume",
		"EXDsetAddVolumeForAOU",
		"EXDsetAddVolumeForAOUMF",
		"EXDsetAddVolumeForEXDUP",
		"EXDsetAlternatePath",
		"EXDsetCacheMode:EXDsetPgOperation",
		"EXDsetDeleteVolume:EXDsetPgOperation",
		"EXDsetDisconnectPath:EXDsetPathOperation",
		"EXDsetDisconnectVolume:EXDsetPgOperation",
		"EXDsetInflowControl:EXDsetPgOperation",
		"EXDsetPathOperation",
		"EXDsetPgOperation",
		"EXDsetPolicy",
		"EXDsetQSAddVvol:EXDsetAddVolume",
		"EXDsetQSReleaseVvol",
		"EXDsetReconnectPath:EXDsetPathOperation",
		"EXDsetReconnectVolume:EXDsetPgOperation",
		"EXDsetWWNParameter",
		"IPSsetTrapTest:",
		"LUNMgetAuthUserInfoFCSP",
		"LUNMgetLDEVStatus",
		"LUNMgetUUID",
		"MRCFgetPairRate",
		"MRCFgetQSPairInfo",
		"MRCFgetTiPvolInfo",
		"MRCFgetTiPvolMuPairInfo:MRCFgetTiPvolPairInfo",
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
		"POOLgetPoolVolInfoEx",
		"POOLsetAllocationOption",
		"POOLsetLaneAOUVol",
		"POOLsetPbTSMOptionAOUVol",
		"POOLsetTieringPolicy",
		"PRMsetSendClass",
		"RJiALLLUSEInfoDetail:RJiLUSEInfoDetail",
		"RJiAllConstInfo",
		"RJiHASetQuorumDisk:",
		"RJiHAgetHistory",
		"RJiHURgetPairsInfo",
		"RJiRESOURCEsetName",
		"RSGgetRsgs",
		"RSGgetRsgsEx",
		"SetEncryptionKeyCreate",
		"SetEncryptionKeyPolicy",
		"SetPAVSendClass:",
		"SvpFuncBitsList",
		"getXrcOptionInf",
		"setXrcOption",
		"getControlBlock",
		"getPingInfo",
		"DKCgetPDEVInfo2",
	};

	/** The code of function strName, or -1 when the list does not hold it. */
	public int getCode(String strName) {
		for (int i = 0; i < FUNCTIONS.length; i++) {
			if (part(FUNCTIONS[i], 0).equals(strName)) {
				return CODE_BASE + i;
			}
		}
		return -1;
	}

	/** The function of iCode, or null when no function has it. */
	public String getName(int iCode) {
		return part(entry(iCode), 0);
	}

	/**
	 * The name (less _OUT) of the reply class of function iCode, "" when the function has none,
	 * or null when no function has the code.
	 */
	public String getReplyName(int iCode) {
		return part(entry(iCode), 1);
	}

	private static String entry(int iCode) {
		int i = iCode - CODE_BASE;
		return (i >= 0 && i < FUNCTIONS.length) ? FUNCTIONS[i] : null;
	}

	/** The function (iPart 0) or its reply (iPart 1) of an entry "X" or "X:Y". */
	private static String part(String strEntry, int iPart) {
		if (strEntry == null) {
			return null;
		}
		int iColon = strEntry.indexOf(':');
		if (iColon < 0) {
			return strEntry;
		}
		return iPart == 0 ? strEntry.substring(0, iColon) : strEntry.substring(iColon + 1);
	}
}
