/*
 * Holds the detail of one LDEV, identified through the inherited LDKC/CU/LDEV index. An instance
 * is filled either all at once from an RJiLDEVInfoDetail3 through setAllData, or piece by piece
 * through the setXxxData methods. Each of those methods copies one group of fields from another
 * SJmoLdevDetail and leaves this object's index alone. Single setters then adjust individual
 * values. Every field starts at -1, false or null and keeps that value until a source, copy or
 * setter assigns it.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLdevDetail<br>
 * <p>
 * Description: SAN2 MODEL LDEV detail: emulation, size, attributes, LU paths, pool, VDEV and VMA of
 * one LDEV. The values that the SVP does not report keep their defaults (-1, false, null).<br>
 */
public class SJmoLdevDetail extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -4461731190633957275L;

	/**
	 * setAllData does not assign bT10pi, bCmdDevAuth, bDevGrpDefine, bPoolOnlyLDEV, bDM,
	 * cnctLDEVIndex, bVirtSupport, bVirtMode, bVirtSpaceUsed, bAluaMode, iDpEncrypt or bUserLu, so
	 * after it runs these still hold these defaults or earlier values.
	 */
	private int iEmulationType = -1;
	private byte byVolumeType = -1;
	private byte byVolumeFlag = -1;
	private byte byDriveType = -1;
	private int iRaidLevel = -1;
	private short sCLPR = -1;
	private boolean bHIHSMReserve = false;
	private boolean bJNLVolume = false;
	private boolean bSystemDisk = false;
	private boolean bLockVolume = false;
	private boolean bCasheMode = false;
	private boolean bOdmVol = false;
	private boolean bTseVol = false;
	private boolean bEncryptKey = false;
	private boolean bSlu = false;

	private boolean bAlu = false;
	private boolean bT10pi = false;
	private boolean bMfVolume = false;
	private boolean bMiddleVolume = false;
	private boolean bOpenVolume = false;
	private byte byCurrentMPBladeID = -1;
	private byte byUserMPBladeID = -1;
	private long lLDEVLBASize = -1;
	private short sLUSEEmlCount = -1;
	private boolean bNormalVolume = false;
	private boolean bExternalVolume = false;
	private boolean bExternalMfVolume = false;
	private int iLUPathNumber = -1;
	private boolean bLUPathCmdDev = false;
	private boolean bLUPathCmdDevSec = false;
	private boolean bCmdDevAuth = false;
	private boolean bDevGrpDefine = false;
	private boolean bRmtComDev = false;
	private short sPoolID = -1;
	private boolean bPoolVol = false;
	private boolean bVvol = false;
	private boolean bQsVvol = false;
	private boolean bAouVvol = false;
	private boolean bPoolOnlyLDEV = false;
	private boolean bDM = false;
	/**
	 * Index of another LDEV, set only through setCnctLDEVIndex or setPoolData; setPoolData shares
	 * the source's object instead of copying it.
	 */
	private SJmoLdevIndex cnctLDEVIndex = null;
	private boolean bVirtSupport = false;
	private boolean bVirtMode = false;
	private boolean bVirtSpaceUsed = false;
	private int iFB4 = -1;
	private int iPG = -1;
	private int iVDEV = -1;
	private boolean bVma = false;
	private boolean bExtent = false;
	private boolean bAluaMode = false;
	private int iDpEncrypt = -1;
	private boolean bSystemLu = false;
	private boolean bUserLu = false;

	public SJmoLdevDetail() {
		super();
	}

	/**
	 * @param byDataMode data mode
	 */
	public SJmoLdevDetail(byte byDataMode) {
		super();
		// Stores the data mode through the inherited setter; all detail fields keep their
		// defaults.
		setIDataMode(byDataMode);
	}

	/**
	 * @param rmiData RJiLDEVInfoDetail3
	 * @throws SJmoException null data
	 */
	public SJmoLdevDetail(RJiLDEVInfoDetail3 rmiData) throws SJmoException {
		this();
		// Checking here makes the constructor fail with an SJmoException; calling setAllData
		// directly with null would instead throw NullPointerException at its first getter call.
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevDetail", "SJmoLdevDetail");
		}
		setAllData(rmiData);
	}

	/**
	 * Sets every value that RJiLDEVInfoDetail3 carries.
	 */
	public void setAllData(RJiLDEVInfoDetail3 rmiData) {
		// The index is overwritten from the source as well, so calling setAllData on an existing
		// object moves it to the source's LDEV, unlike the setXxxData copies, which keep this
		// object's index.
		setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		iEmulationType = rmiData.getIEmulationType();
		byVolumeType = rmiData.getByVolumeType();
		byVolumeFlag = rmiData.getByVolumeFlag();
		byDriveType = rmiData.getByDriveType();
		// iRaidLevel is set here but none of the setXxxData methods copies it, so group copies
		// leave it unchanged.
		iRaidLevel = rmiData.getIRaidLevel();
		sCLPR = rmiData.getSCLPR();
		bHIHSMReserve = rmiData.isBHIHSMReserve();
		bJNLVolume = rmiData.isBJNLVolume();
		bSystemDisk = rmiData.isBSystemDisk();
		bLockVolume = rmiData.isBLockVolume();
		// Source and field names differ in several pairs (isBCacheMode to bCasheMode, isBEncrypt
		// to bEncryptKey, getSLUSEElmCount to sLUSEEmlCount, isBRmtCmdDev to bRmtComDev); keep
		// each pair matched when editing these lines.
		bCasheMode = rmiData.isBCacheMode();
		bOdmVol = rmiData.isBOdmVolume();
		bTseVol = rmiData.isBTseVolume();
		bEncryptKey = rmiData.isBEncrypt();
		bSlu = rmiData.isBSlu();
		bAlu = rmiData.isBAlu();
		bMfVolume = rmiData.isMFVolume();
		bMiddleVolume = rmiData.isMiddleVolume();
		bOpenVolume = rmiData.isOpenVolume();
		lLDEVLBASize = rmiData.getLLDEVLBASize();
		sLUSEEmlCount = rmiData.getSLUSEElmCount();
		bNormalVolume = rmiData.isNormalVolume();
		bExternalVolume = rmiData.isExternalVolume();
		bExternalMfVolume = rmiData.isExternalMFVolume();
		iLUPathNumber = rmiData.getILUPathNumber();
		bLUPathCmdDev = rmiData.isBLUPathCmdDev();
		bLUPathCmdDevSec = rmiData.isBLUPathCmdDevSec();
		// Of the command device flags, only bLUPathCmdDev, bLUPathCmdDevSec and bRmtComDev come
		// from the source; bCmdDevAuth and bDevGrpDefine keep whatever they held before.
		bRmtComDev = rmiData.isBRmtCmdDev();
		sPoolID = rmiData.getSPoolID();
		bPoolVol = rmiData.isBPoolVol();
		bVvol = rmiData.isVvol();
		bQsVvol = rmiData.isQSVvol();
		bAouVvol = rmiData.isAOUVvol();
		iFB4 = rmiData.getIFB4();
		iPG = rmiData.getIPG();
		iVDEV = rmiData.getIVDEV();
		bVma = rmiData.isBVMA();
		bExtent = rmiData.isBExtent();
		bSystemLu = rmiData.isBSystemLU();
		byCurrentMPBladeID = rmiData.getByCurrentMPBladeID();
		byUserMPBladeID = rmiData.getByUserMPBladeID();
	}

	/**
	 * Copies the emulation, volume type and attributes of ldev.
	 */
	public void setBasicData(SJmoLdevDetail ldev) {
		// Reads the private fields of ldev directly, which Java allows within the same class; a
		// null ldev throws NullPointerException at this first access.
		iEmulationType = ldev.iEmulationType;
		byVolumeType = ldev.byVolumeType;
		byVolumeFlag = ldev.byVolumeFlag;
		byDriveType = ldev.byDriveType;
		sCLPR = ldev.sCLPR;
		bHIHSMReserve = ldev.bHIHSMReserve;
		bJNLVolume = ldev.bJNLVolume;
		bSystemDisk = ldev.bSystemDisk;
		bLockVolume = ldev.bLockVolume;
		bCasheMode = ldev.bCasheMode;
		bOdmVol = ldev.bOdmVol;
		bTseVol = ldev.bTseVol;
		bEncryptKey = ldev.bEncryptKey;
		bSlu = ldev.bSlu;
		bAlu = ldev.bAlu;
		bT10pi = ldev.bT10pi;
		bMfVolume = ldev.bMfVolume;
		bMiddleVolume = ldev.bMiddleVolume;
		bOpenVolume = ldev.bOpenVolume;
		byCurrentMPBladeID = ldev.byCurrentMPBladeID;
		byUserMPBladeID = ldev.byUserMPBladeID;
	}

	/**
	 * Copies the size and LUSE members of ldev.
	 */
	public void setSizeData(SJmoLdevDetail ldev) {
		// Copies only these two values; the index, the emulation and every other group of this
		// object stay as they were.
		lLDEVLBASize = ldev.lLDEVLBASize;
		sLUSEEmlCount = ldev.sLUSEEmlCount;
	}

	/**
	 * Copies the internal or external volume of ldev.
	 */
	public void setExternalData(SJmoLdevDetail ldev) {
		// The three volume-kind flags are copied together, so the target takes the source's exact
		// combination, clearing any flag the source does not have set.
		bNormalVolume = ldev.bNormalVolume;
		bExternalVolume = ldev.bExternalVolume;
		bExternalMfVolume = ldev.bExternalMfVolume;
	}

	/**
	 * Copies the LU paths and command device of ldev.
	 */
	public void setLUPathData(SJmoLdevDetail ldev) {
		// Unlike setAllData, this copy includes bCmdDevAuth and bDevGrpDefine, so apart from their
		// own setters it is the way to carry those two flags over from another detail.
		iLUPathNumber = ldev.iLUPathNumber;
		bLUPathCmdDev = ldev.bLUPathCmdDev;
		bLUPathCmdDevSec = ldev.bLUPathCmdDevSec;
		bCmdDevAuth = ldev.bCmdDevAuth;
		bDevGrpDefine = ldev.bDevGrpDefine;
		bRmtComDev = ldev.bRmtComDev;
	}

	/**
	 * Copies the pool and virtual volume of ldev.
	 */
	public void setPoolData(SJmoLdevDetail ldev) {
		// Copies every pool and virtualization value, including the ones setAllData does not
		// assign (bPoolOnlyLDEV, bDM, cnctLDEVIndex and the three bVirt flags); bPoolOnlyLDEV has
		// no setter and changes only here.
		sPoolID = ldev.sPoolID;
		bPoolVol = ldev.bPoolVol;
		bVvol = ldev.bVvol;
		bQsVvol = ldev.bQsVvol;
		bAouVvol = ldev.bAouVvol;
		bPoolOnlyLDEV = ldev.bPoolOnlyLDEV;
		bDM = ldev.bDM;
		cnctLDEVIndex = ldev.cnctLDEVIndex;
		bVirtSupport = ldev.bVirtSupport;
		bVirtMode = ldev.bVirtMode;
		bVirtSpaceUsed = ldev.bVirtSpaceUsed;
	}

	/**
	 * Copies the VDEV (FB4, PG, VDEV) of ldev.
	 */
	public void setVdevData(SJmoLdevDetail ldev) {
		// FB4, PG and VDEV are copied as one triple, so all three always come from the same
		// source.
		iFB4 = ldev.iFB4;
		iPG = ldev.iPG;
		iVDEV = ldev.iVDEV;
	}

	/**
	 * Copies the VMA and extent of ldev.
	 */
	public void setVmaData(SJmoLdevDetail ldev) {
		bVma = ldev.bVma;
		bExtent = ldev.bExtent;
	}

	public int getIEmulationType() {
		return iEmulationType;
	}

	public void setIEmulationType(int iEmulationType) {
		this.iEmulationType = iEmulationType;
	}

	public byte getByVolumeType() {
		return byVolumeType;
	}

	public void setByVolumeType(byte byVolumeType) {
		this.byVolumeType = byVolumeType;
	}

	public byte getByVolumeFlag() {
		return byVolumeFlag;
	}

	public byte getByDriveType() {
		return byDriveType;
	}

	public int getIRaidLevel() {
		return iRaidLevel;
	}

	public void setIRaidLevel(int iRaidLevel) {
		this.iRaidLevel = iRaidLevel;
	}

	public short getSCLPR() {
		return sCLPR;
	}

	public void setSCLPR(short sCLPR) {
		this.sCLPR = sCLPR;
	}

	/**
	 * Getter names mix getb and getB prefixes; callers must use each name exactly as spelled.
	 */
	public boolean getbHIHSMReserve() {
		return bHIHSMReserve;
	}

	public boolean getbJNLVolume() {
		return bJNLVolume;
	}

	public boolean getbSystemDisk() {
		return bSystemDisk;
	}

	public boolean getBLockVolume() {
		return bLockVolume;
	}

	public boolean getbCasheMode() {
		return bCasheMode;
	}

	public boolean getbOdmVol() {
		return bOdmVol;
	}

	public boolean getbTseVol() {
		return bTseVol;
	}

	public boolean getbEncryptKey() {
		return bEncryptKey;
	}

	public boolean getBSlu() {
		return bSlu;
	}

	public boolean getBAlu() {
		return bAlu;
	}

	public boolean getBT10pi() {
		return bT10pi;
	}

	public boolean getbMfVolume() {
		return bMfVolume;
	}

	public boolean getbMiddleVolume() {
		return bMiddleVolume;
	}

	public boolean getbOpenVolume() {
		return bOpenVolume;
	}

	public byte getByCurrentMPBladeID() {
		return byCurrentMPBladeID;
	}

	public byte getByUserMPBladeID() {
		return byUserMPBladeID;
	}

	/**
	 * -1 until setAllData, setSizeData or setLLDEVLBASize assigns a size.
	 */
	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}

	public void setLLDEVLBASize(long lLDEVLBASize) {
		this.lLDEVLBASize = lLDEVLBASize;
	}

	public short getSLUSEEmlCount() {
		return sLUSEEmlCount;
	}

	public boolean getbNormalVolume() {
		return bNormalVolume;
	}

	public boolean getbExternalVolume() {
		return bExternalVolume;
	}

	public boolean getbExternalMfVolume() {
		return bExternalMfVolume;
	}

	public int getILUPathNumber() {
		return iLUPathNumber;
	}

	public boolean getbLUPathCmdDev() {
		return bLUPathCmdDev;
	}

	public void setbLUPathCmdDev(boolean bLUPathCmdDev) {
		this.bLUPathCmdDev = bLUPathCmdDev;
	}

	public boolean getbLUPathCmdDevSec() {
		return bLUPathCmdDevSec;
	}

	public void setbLUPathCmdDevSec(boolean bLUPathCmdDevSec) {
		this.bLUPathCmdDevSec = bLUPathCmdDevSec;
	}

	public boolean getbCmdDevAuth() {
		return bCmdDevAuth;
	}

	public void setbCmdDevAuth(boolean bCmdDevAuth) {
		this.bCmdDevAuth = bCmdDevAuth;
	}

	public boolean getbDevGrpDefine() {
		return bDevGrpDefine;
	}

	public void setbDevGrpDefine(boolean bDevGrpDefine) {
		this.bDevGrpDefine = bDevGrpDefine;
	}

	public boolean getbRmtComDev() {
		return bRmtComDev;
	}

	public short getSPoolID() {
		return sPoolID;
	}

	public boolean getbPoolVol() {
		return bPoolVol;
	}

	public boolean getbVvol() {
		return bVvol;
	}

	public boolean getbQsVvol() {
		return bQsVvol;
	}

	public boolean getbAouVvol() {
		return bAouVvol;
	}

	public boolean getBPoolOnlyLDEV() {
		return bPoolOnlyLDEV;
	}

	public boolean getBDM() {
		return bDM;
	}

	public void setBDM(boolean bDM) {
		this.bDM = bDM;
	}

	/**
	 * May return null when no connected LDEV index has been set.
	 */
	public SJmoLdevIndex getCnctLDEVIndex() {
		return cnctLDEVIndex;
	}

	/**
	 * Stores the reference as given, so later changes made to that index object show through this
	 * detail.
	 */
	public void setCnctLDEVIndex(SJmoLdevIndex cnctLDEVIndex) {
		this.cnctLDEVIndex = cnctLDEVIndex;
	}

	public boolean getBVirtSupport() {
		return bVirtSupport;
	}

	public boolean getBVirtMode() {
		return bVirtMode;
	}

	public void setBVirtMode(boolean bVirtMode) {
		this.bVirtMode = bVirtMode;
	}

	public boolean getBVirtSpaceUsed() {
		return bVirtSpaceUsed;
	}

	/**
	 * FB4 and PG can also be set one at a time, but VDEV has no setter, so only setAllData and
	 * setVdevData change iVDEV.
	 */
	public int getIFB4() {
		return iFB4;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public int getIVDEV() {
		return iVDEV;
	}

	public boolean getbVma() {
		return bVma;
	}

	public boolean getbExtent() {
		return bExtent;
	}

	public boolean getBAluaMode() {
		return bAluaMode;
	}

	public void setBAluaMode(boolean bAluaMode) {
		this.bAluaMode = bAluaMode;
	}

	/**
	 * No source or copy method assigns iDpEncrypt or bAluaMode; they read -1 and false until their
	 * setters are called.
	 */
	public int getIDpEncrypt() {
		return iDpEncrypt;
	}

	public void setIDpEncrypt(int iDpEncrypt) {
		this.iDpEncrypt = iDpEncrypt;
	}

	public boolean getBSystemLu() {
		return bSystemLu;
	}

	public void setBSystemLu(boolean bSystemLu) {
		this.bSystemLu = bSystemLu;
	}

	/**
	 * bUserLu likewise has no source in setAllData, while bSystemLu is read from isBSystemLU
	 * there; none of the setXxxData methods copies either flag.
	 */
	public boolean getBUserLu() {
		return bUserLu;
	}

	public void setBUserLu(boolean bUserLu) {
		this.bUserLu = bUserLu;
	}
}
