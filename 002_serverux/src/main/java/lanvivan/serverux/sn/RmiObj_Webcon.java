/*
 * Declares the remote calls a client makes on one session. They cover session control, refreshes,
 * a transaction that applies changes, and generic table and function-code reads. They also cover
 * typed reads of the storage configuration, copy pairs, licenses, partitions, monitoring, accounts
 * and files. As a java.rmi.Remote interface, every method declares RemoteException. Arguments and
 * results that are not remote objects travel by serialization, so each side works on its own copy.
 * Methods also differ in the checked exception they declare (GetRmiException, SANRmiException or
 * SetRmiException), and a caller's catch must follow each method's own clause.
 */
package lanvivan.serverux.sn;

import lanvivan.serversx.data.ONDgetCacheOnDemand;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;

import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.common.Robj_interface_RJSetGettingParamDevice;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;
import lanvivan.common.Robj_interface_PPKgetPPKey;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.CMNgetSVPFile;
import lanvivan.serverux.data.CMNgetSvpFileTransfer;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.data.UserEntryInfoSx;
import lanvivan.serverux.data.UserPasswordList;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;
import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import lanvivan.serverux.dataimpl.DKCgetDKUListInfoEx;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;
import lanvivan.serverux.dataimpl.DKCgetPortCUInfo;
import lanvivan.serverux.dataimpl.DKCgetPortStatus;
import lanvivan.serverux.dataimpl.HPAVgetHPAVLDEVandPP;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetHistoryLog;
import lanvivan.serverux.dataimpl.HURgetHistoryProgress;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.LdSecHostListEx;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecRsvVolInf;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseEx;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseExPartial;
import lanvivan.serverux.dataimpl.PPKgetPPKeyPartial;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMProgressStatus;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetCTG;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;

/**
 * The session object of one login, bound in the service processor's registry under the name
 * that checkLicenseSx answers. The client calls some methods by name with exact parameter types
 * (RJDataRMI.invokeMethod), so the overloads below are told apart by those types.
 */
public interface RmiObj_Webcon extends Remote {

	// session

	void logOff() throws RemoteException;

	/**
	 * Reports its outcome as a returned int rather than void, so the caller has to read the value.
	 * Failures beyond that arrive as SANRmiException.
	 */
	int useMonitor(boolean bUse) throws RemoteException, SANRmiException;

	/**
	 * Declares only RemoteException, so apart from transport errors everything the caller learns
	 * comes from the returned int.
	 */
	int getSetStatus() throws RemoteException;

	String getErrorStatus() throws RemoteException, GetRmiException;

	/**
	 * The Date is serialized at the moment of the call. It is a snapshot of the server's clock,
	 * and comparing it with the client's clock includes the network delay.
	 */
	Date getServerTime() throws RemoteException, SANRmiException;

	/**
	 * The list is serialized into the request, so every element must be Serializable. Otherwise
	 * the call fails with a marshalling RemoteException before it reaches the server.
	 */
	void operationLogWrite(ArrayList traceList) throws RemoteException;

	// refresh

	int viewRefreshEx(int iKind, int iArea, int iMask, int iOption) throws RemoteException, SANRmiException;

	/**
	 * Takes the same four parameters in the same order as viewRefreshEx and returns an int result.
	 */
	int refreshEx(int iKind, int iArea, int iMask, int iOption) throws RemoteException, SANRmiException;

	/**
	 * Puts an extra iMode in front of the four refresh parameters and returns nothing, so a
	 * failure shows only as SANRmiException.
	 */
	void refreshSx(int iMode, int iKind, int iArea, int iMask, int iOption) throws RemoteException, SANRmiException;

	// apply: setTransactionStartEx(lock id), setAllMethods(changes), setCommit(), then poll

	void setTransactionStartEx(long lLockID) throws RemoteException, SetRmiException;

	/**
	 * The whole list goes over as one serialized ArrayList, so each change object in it must be
	 * Serializable. Changes the server makes to its copy never reach the caller's list.
	 */
	void setAllMethods(ArrayList methodList) throws RemoteException, SetRmiException;

	/**
	 * Gives no result itself. SetRmiException is the only error it reports directly; the outcome
	 * of the commit is read afterwards.
	 */
	void setCommit() throws RemoteException, SetRmiException;

	/** 0 while the commit runs. */
	int getStatusInfo() throws RemoteException, GetRmiException;

	/** null while the commit runs, then its result. */
	Object getStatusInfoEx() throws RemoteException, SANRmiException;

	// tables and function codes

	ArrayList getDataChangeTable(ArrayList fileNameList) throws RemoteException, GetRmiException;

	/**
	 * The GetDataInput carries one parameter per request, each with a function code and a byte
	 * payload, as SanRmiInterfaceManager.toGetDataInput builds it. The returned GetDataOutput
	 * parts are turned back into reply objects by their function code through
	 * SanRmiInterfaceManager.toSanRmiOutputInterface.
	 */
	GetDataOutput getDataInf(GetDataInput input) throws RemoteException, GetRmiException;

	/**
	 * Typed only as Object in and out, so the compiler checks nothing. The caller must cast the
	 * result to the class its input implies, and a wrong cast fails only at run time with
	 * ClassCastException.
	 */
	Object getCmnData(Object input) throws RemoteException, SANRmiException;

	// storage system

	DISKgetVersionInfoEx getVersionInfoEx() throws RemoteException, SANRmiException;

	/**
	 * This and the next two methods declare GetRmiException, while getVersionInfoEx and
	 * getDKCDKUStatusInfo around them declare SANRmiException.
	 */
	DISKgetSubsystemInfo getSubsystemInfo() throws RemoteException, GetRmiException;

	DISKgetDKCStatusInfo getDKCStatusInfo() throws RemoteException, GetRmiException;

	DISKgetDKUStatusInfo getDKUStatusInfo() throws RemoteException, GetRmiException;

	DISKgetDKCDKUStatusInfo getDKCDKUStatusInfo() throws RemoteException, SANRmiException;

	/**
	 * Array results are deserialized copies, so changing an element on the client does not touch
	 * the server's data.
	 */
	DISKgetErrorLogInfoEx[] getErrorLogInfoEx() throws RemoteException, SANRmiException;

	DISKgetLDEVCapacity getLDEVCapacity() throws RemoteException, SANRmiException;

	DKCgetAllPortLEDStatus[] getAllPortLEDStatus() throws RemoteException, SANRmiException;

	DKCgetDKUListInfoEx[] getDKUListInfoEx() throws RemoteException, SANRmiException;

	DKCgetPortStatus[] getAllPortStatus() throws RemoteException, SANRmiException;

	DKCgetPortCUInfo[] getMFPortCUInfo() throws RemoteException, SANRmiException;

	/**
	 * Returns a bare int, not a data object.
	 */
	int getBaseEmulationType() throws RemoteException, SANRmiException;

	// indexes (called by name)

	Robj_interface_RJiLDKCIndex[] getLDKCIndex() throws RemoteException, SANRmiException;

	/**
	 * There are three getCUIndex overloads: one LDKC, an LDKC array, or an LDKC array with a
	 * volume getting parameter. A by-name caller picks one by the exact parameter classes, so
	 * changing any of these types, even to a supertype or subtype, makes that lookup miss. Every
	 * form accepts the element type getLDKCIndex returns.
	 */
	Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex ldkc) throws RemoteException, SANRmiException;

	Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex[] ldkcs) throws RemoteException, SANRmiException;

	/**
	 * The getting parameter is the only difference from the array form above.
	 */
	Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex[] ldkcs, Robj_interface_RJSetGettingParamVol param)
			throws RemoteException, SANRmiException;

	/**
	 * There are eight getLDEVIndex overloads: no argument, one or many LDKCs (the many form also
	 * with a volume getting parameter), one or many CUs, many parity groups, or many VDEVs.
	 * Results of getLDKCIndex, getCUIndex, getPGIndex and getVDEVIndex can be passed straight in.
	 */
	Robj_interface_RJiLDEVIndex[] getLDEVIndex() throws RemoteException, SANRmiException;

	Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiLDKCIndex ldkc) throws RemoteException, SANRmiException;

	Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiLDKCIndex[] ldkcs) throws RemoteException, SANRmiException;

	Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiLDKCIndex[] ldkcs, Robj_interface_RJSetGettingParamVol param)
			throws RemoteException, SANRmiException;

	Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiCUIndex cu) throws RemoteException, SANRmiException;

	Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiCUIndex[] cus) throws RemoteException, SANRmiException;

	Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiPGIndex[] pgs) throws RemoteException, SANRmiException;

	Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiVDEVIndex[] vdevs) throws RemoteException, SANRmiException;

	/**
	 * Takes the index array getLDEVIndex returns, together with a separate LDEV getting parameter.
	 */
	Robj_interface_RJiLDEVInfoDetailSUx[] getLDEVInfoDetailSUx(Robj_interface_RJiLDEVIndex[] ldevs,
			Robj_interface_RJSetGettingParamLDEV param) throws RemoteException, SANRmiException;

	/**
	 * Returns a single object, not an array, unlike the LDEV and LUSE reads around it.
	 */
	Robj_interface_RJiSSIDInfoDetail getSSIDInfoDetail() throws RemoteException, SANRmiException;

	Robj_interface_RJiLUSEInfoDetail[] getLUSEInfoDetail(Robj_interface_RJiLDEVIndex[] ldevs)
			throws RemoteException, SANRmiException;

	/**
	 * There are three getLUPathIndex overloads: one port, many ports, or many LDEVs. Each is told
	 * apart only by its parameter type.
	 */
	Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiPortIndex port) throws RemoteException, SANRmiException;

	Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiPortIndex[] ports) throws RemoteException, SANRmiException;

	Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiLDEVIndex[] ldevs) throws RemoteException, SANRmiException;

	Robj_interface_DKCgetAllPGNumber[] getAllPGNumber() throws RemoteException, SANRmiException;

	/**
	 * Takes the concrete RJiPGIndex array, not the interface array getPGIndex returns. Passing
	 * that result needs an array cast, which succeeds only if the array itself was created as
	 * RJiPGIndex[]; the same holds for getLDEVStatusByPG.
	 */
	DKCgetPGLDEVNumber[] getPGLDEVNumber(RJiPGIndex[] pgs) throws RemoteException, SANRmiException;

	DKCgetLDEVStatusByPG[] getLDEVStatusByPG(RJiPGIndex[] pgs) throws RemoteException, SANRmiException;

	// volumes

	Robj_interface_CVSgetLDEVIDInfo[] getLDEVIDInfo() throws RemoteException, SANRmiException;

	/**
	 * Returns a bare int, unlike the two progress reads below, which return objects.
	 */
	int getProgInfo() throws RemoteException, SANRmiException;

	Robj_interface_CVSgetLDEVFormatProgInfo getLDEVFormatProgInfo() throws RemoteException, SANRmiException;

	Robj_interface_CVSgetPreQuickFormatProgInfo getPreQuickFormatProgInfo() throws RemoteException, SANRmiException;

	Robj_interface_DCRgetAllDCRInfo[] getAllDCRInfo() throws RemoteException, SANRmiException;

	DCRgetDCRCacheInfoPartial getDCRCacheInfoPartial() throws RemoteException, SANRmiException;

	/**
	 * Takes the concrete serversx RJiLDEVIndex array, not the interface array getLDEVIndex
	 * returns. An array cast from that result succeeds only if it was created as that class.
	 */
	DKCgetLDEVSecurityInfo[] getLDEVSecurityInfo(RJiLDEVIndex[] ldevs) throws RemoteException, SANRmiException;

	Robj_interface_DKCgetShreddingStatus[] getShreddingStatus(int iKind) throws RemoteException, SANRmiException;

	/**
	 * This and getHPAVLDEV both take the CU index array getCUIndex returns.
	 */
	Robj_interface_RJiHPAVgetAliasLDEV[] getAliasLDEV(Robj_interface_RJiCUIndex[] cus) throws RemoteException, SANRmiException;

	HPAVgetHPAVLDEVandPP getHPAVLDEV(Robj_interface_RJiCUIndex[] cus) throws RemoteException, SANRmiException;

	// ports and security

	LUNSgetWWNList[] getWWNList(RJiPortIndex[] ports) throws RemoteException, SANRmiException;

	/**
	 * Takes no ports. getWWNList above instead needs the concrete dataimpl RJiPortIndex array, not
	 * Robj_interface_RJiPortIndex[].
	 */
	LUNSgetWWNList[] getAllWWNList() throws RemoteException, SANRmiException;

	/**
	 * Declares GetRmiException, as do the three LDEV security reads below.
	 */
	IPSgetIPSecurityInfoEx getIPSecurityInfoEx() throws RemoteException, GetRmiException;

	/**
	 * The LDKC is an int here and in the next two methods, while the remote copy reads below take
	 * it as a short. Exact-type callers must pass the matching primitive.
	 */
	LdSecLdevSecurityInfEx2 getLdSecLdevSecurityInf(int iLdkc) throws RemoteException, GetRmiException;

	LdSecHostListEx getLdSecHostList(int iLdkc, int iCU) throws RemoteException, GetRmiException;

	LdSecRsvVolInf getLdSecRsvVolInf(int iLdkc, int[] iCUs) throws RemoteException, GetRmiException;

	// remote copy

	RMCPgetMRCU getRmcpMRCU(short sLdkc, int iFlag) throws RemoteException, GetRmiException;

	/**
	 * Unlike the other remote copy reads, this one takes no LDKC; it takes a type flag and the
	 * LDEV index array.
	 */
	RMCPgetPair getRmcpPair(int iMfType, Robj_interface_RJiLDEVIndex[] ldevs) throws RemoteException, GetRmiException;

	RMCPgetCTG getRmcpCTG(short sLdkc) throws RemoteException, GetRmiException;

	RMCPget1CTGDetail getRmcp1CTGDetail(short sLdkc, int iCTG) throws RemoteException, GetRmiException;

	/**
	 * Declares SANRmiException, while the four remote copy reads before it declare
	 * GetRmiException.
	 */
	RMCPCUOption getRmcpCUOption(short sLdkc) throws RemoteException, SANRmiException;

	RMCPgetAllLockID getAllLockID() throws RemoteException, SANRmiException;

	RMCPgetHistoryProgress getRmcpHistoryProgress(int iApp, int iFlag) throws RemoteException, SANRmiException;

	/**
	 * Takes the maximum count last, as getHurHistoryLog does, but its middle argument is a flag
	 * rather than a start index.
	 */
	RMCPgetHistoryLog getRmcpHistoryLog(int iApp, int iFlag, int iMaxCount) throws RemoteException, SANRmiException;

	HURgetPairDetail getHurPairDetail(int iOpenMf, HURgetPairDetailParam param) throws RemoteException, SANRmiException;

	HURgetSystemOption getHurSystemOption(int iOpenMf) throws RemoteException, SANRmiException;

	HURgetHistoryProgress getHurHistoryProgress(int iOpenMf, int iAction) throws RemoteException, SANRmiException;

	HURgetHistoryLog getHurHistoryLog(int iOpenMf, int iStartIndex, int iMaxCount) throws RemoteException, SANRmiException;

	HURgetECTGrps getHurECTGrps(int iOpenMf) throws RemoteException, SANRmiException;

	/**
	 * The journal group ID comes before the mirror ID. Both are plain ints, so swapping them still
	 * compiles.
	 */
	RJiHURgetJNLGrps getHurJNLGrps(int iOpenMf, int iJnlgID, int iMirrorID) throws RemoteException, SANRmiException;

	// program products

	Robj_interface_PPKgetPPKey[] getPPKey() throws RemoteException, SANRmiException;

	PPKgetPPKeyPartial[] getPPKeyPartial() throws RemoteException, SANRmiException;

	PPKgetKeyLicenseEx getKeyLicenseEx() throws RemoteException, SANRmiException;

	PPKgetKeyLicenseExPartial[] getKeyLicenseExPartial() throws RemoteException, SANRmiException;

	PPKgetKeyBasic getKeyBasic() throws RemoteException, SANRmiException;

	PPKgetKeyDetail getKeyDetail() throws RemoteException, SANRmiException;

	PPKgetKeyDetailPartial[] getKeyDetailPartial() throws RemoteException, SANRmiException;

	/**
	 * Returns the same PPKgetKeyDetail type as getKeyDetail.
	 */
	PPKgetKeyDetail getKeyInstallResult(SetPPInstallChk check) throws RemoteException, SANRmiException;

	/**
	 * The detail passed in is serialized, so the server cannot change the caller's object; only
	 * the returned one carries the result.
	 */
	PPKgetKeyDetail getKeyAvailableResult(PPKgetKeyDetail detail) throws RemoteException, SANRmiException;

	PPKretFile getKeyFileResult(SetPPKFileInstall install) throws RemoteException, SANRmiException;

	// partitions

	PRMClass getPRMClass() throws RemoteException, SANRmiException;

	PRMName getPRMName() throws RemoteException, SANRmiException;

	PRMUsableID[] getPRMUsableID() throws RemoteException, SANRmiException;

	PRMProgressStatus getPRMProgressStatus() throws RemoteException, SANRmiException;

	// monitoring

	MonitorInfo getMonitorInfo(MonArg arg) throws RemoteException, SANRmiException;

	/**
	 * Takes the same argument and returns the same type as getMonitorInfo. Only the name tells
	 * them apart, so a by-name call must spell it exactly.
	 */
	MonitorInfo getMonitorInfoBg(MonArg arg) throws RemoteException, SANRmiException;

	// accounts, audit log, files

	String getLoginCaution() throws RemoteException, SANRmiException;

	UserEntryInfoSx[] getUserEntryInfoSx() throws RemoteException, SANRmiException;

	UserPasswordList[] getUserPasswordList() throws RemoteException, SANRmiException;

	AuditConfigData getAuditConfig() throws RemoteException, SANRmiException;

	AuditFTPData getAuditFTP() throws RemoteException, SANRmiException;

	FTFileData getFTCommandDownload() throws RemoteException, SANRmiException;

	void FTFileDataClear() throws RemoteException, SANRmiException;

	/**
	 * Mixes one int and two short parameters. A caller passing literals must cast the two shorts,
	 * because an int argument does not narrow to short in a method call.
	 */
	FTFileData getFTConfigureDownload(int iKind, short sLdkc, short sCUGroup) throws RemoteException, SANRmiException;

	/**
	 * The FTFileData is serialized into the request, so the server works on a copy of the caller's
	 * object.
	 */
	void FTUpload(int iKind, FTFileData file) throws RemoteException, SANRmiException;

	/**
	 * All three numbers are ints, so swapping iPoint and iCount still compiles.
	 */
	CMNgetSVPFile getCmnSVPFile(int iFileID, String strFileName, int iPoint, int iCount) throws RemoteException, SANRmiException;

	/**
	 * Takes the names as a String array and the remaining flags and count as ints.
	 */
	CMNgetSvpFileTransfer getCmnSvpFileTransfer(String[] strFileNames, String strMakeFileName, int iCompFlag, int iDelFlag,
			int iNextCount) throws RemoteException, SANRmiException;

	void getConfcpyBackupExec(String strTitle) throws RemoteException, SANRmiException;

	// reads the client's data parts (RJDataPortPart, RJDataPGPart) and the web side's model call by name

	Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() throws RemoteException, SANRmiException;

	Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail() throws RemoteException, SANRmiException;

	Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() throws RemoteException, SANRmiException;

	/**
	 * This and getiSCSITargetInfoDetail take the interface port array, unlike getWWNList, which
	 * needs the concrete one.
	 */
	Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetail(Robj_interface_RJiPortIndex[] ports)
			throws RemoteException, SANRmiException;

	Robj_interface_RJiiSCSITargetInfoDetail[] getiSCSITargetInfoDetail(Robj_interface_RJiPortIndex[] ports)
			throws RemoteException, SANRmiException;

	Robj_interface_RJiPGIndex[] getPGIndex() throws RemoteException, SANRmiException;

	/**
	 * This overload adds a device getting parameter to the plain getPGIndex. The same parameter
	 * type is taken by getVDEVIndex.
	 */
	Robj_interface_RJiPGIndex[] getPGIndex(Robj_interface_RJSetGettingParamDevice param) throws RemoteException, SANRmiException;

	/**
	 * Takes the index array getVDEVIndex returns.
	 */
	Robj_interface_RJiVDEVInfoDetail[] getVDEVInfoDetail(Robj_interface_RJiVDEVIndex[] vdevs)
			throws RemoteException, SANRmiException;

	/**
	 * Takes the Ex getting parameter, not the RJSetGettingParamDevice that getPGIndex and
	 * getVDEVIndex take.
	 */
	Robj_interface_CVSgetPGEncryptionInfoEx[] getPGEncryptionInfoEx(Robj_interface_RJSetGettingParamDeviceEx param)
			throws RemoteException, SANRmiException;

	Robj_interface_RJiVDEVIndex[] getVDEVIndex(Robj_interface_RJSetGettingParamDevice param) throws RemoteException, SANRmiException;

	/**
	 * Takes the interface array getPGIndex returns and gives back the Ex detail type.
	 */
	Robj_interface_RJiPGInfoDetailEx[] getPGInfoDetail(Robj_interface_RJiPGIndex[] pgs) throws RemoteException, SANRmiException;

	/**
	 * Returns a serversx data class, not a dataimpl or interface type.
	 */
	ONDgetCacheOnDemand getCacheOnDemand() throws RemoteException, SANRmiException;
}
