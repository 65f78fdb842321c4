/*
 * Holds one logical device's details: the base detail inherited from SJmoLdevDetail plus pool
 * relation, status, format, tier, path-ID and connected-volume fields kept here. Data arrives from
 * several sources: setDetailData copies base fields from any SJmoLdevDetail, setRelationData,
 * setStatusData and setPoolDetailData decode relation, status and pool records, and
 * setDetailExData clones another instance field by field. Unset numeric fields hold NO_DATA (-1)
 * and unset strings hold empty text, which getters such as getDispPoolName turn into display
 * values. Several getters filter the stored value by volume type, emulation type or per-instance
 * flags.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrLDEVDetail extends SJmoLdevDetail {

	private static final long serialVersionUID = 6584492253900147300L;

	/**
	 * Sentinel for "not set"; it narrows to -1 in the short, byte and long fields initialised with
	 * it.
	 */
	public static final int NO_DATA = -1;
	public static final int STS_BLOCKAD = 0x02; // BLOCKED(Array Down)
	public static final int STS_QUICKFORMAT = 0x09; // Quick Format
	public static final int STS_NORMAL = 0x01; // Normal
	public static final int STS_NOLDEV = 0x00; // No LDEV
	public static final int STS_WARNING = 0x7f; // Warning
	public static final int EMUTYPE_6588A = 0x809a;

	private String strPoolName = "";
	/**
	 * While this stays NO_DATA, getDispPoolName shows "-" instead of a pool name.
	 */
	private int iRelationPoolID = NO_DATA;
	private short sRelationThreshold = NO_DATA;
	private int iRelationVolType = NO_DATA;
	private byte byStatus = NO_DATA;
	private boolean bPinStatus = false;
	private String strCLPR = "";
	private int iSSID = NO_DATA;

	private String dataOutput = "";
	private String passNumber = "";
	private String dataPattern = "";
	private String type = "";
	private String formatKey = "";

	private long lTotalLBA = NO_DATA;
	private String strDriveTypeRPM = "";

	private boolean bPoolType = true;
	private boolean bPbTSM = false;
	private boolean bHrt = false;
	private boolean bTier = false;
	
	// LDEV Name
	private String strLdevName = ""; 

	private short sTierLevel = NO_DATA;

	/**
	 * These flags are assigned only in the constructor, where each is set true, so the getters
	 * they gate return the stored field.
	 */
	private boolean bV02_1 = false;

	private short sNewPageAssginment = NO_DATA;
	private short sRelPriority = NO_DATA;

	private boolean bV03_1 = false;

	private boolean bV05 = false;
	private String policyName = "";
	
	private byte[] byAluID = null;
	private byte[] bySluID = null;
	private byte[] bySlu2ndID = null;

	private boolean bR800V02 = false;
	private int iFaAttri = 0;
	private boolean verifyLDEVsAutoCorrect = false;
	private String verifyLDEVsNumberOfErrors = "";

	private boolean bHV01_1 = false;

	private boolean bR800V03_1 = false;

	private boolean bHM800V02 = false;

	// ExVolumeInfoFb4Pool -------------------------------------
	private SJmoExdVolumeInfoFb4Pg exdVolInfFb4Pg = null;

	private SJctrPoolDetail dmPoolDetail = null;
	
	/**
	 * Another instance of this class; setDmPoolVol also links its index and sets the base DM flag,
	 * while setDmPoolVolEx only stores the reference.
	 */
	private SJctrLDEVDetail dmPoolVol = null;

	/**
	 * Every flag gating getSTierLevel, getSNewPageAssgin and getSRelPriority is switched on here,
	 * before any data is loaded.
	 */
	public SJctrLDEVDetail() {
		super((byte) 2);
		bV02_1 = true;
		bV03_1 = true;
		bV05 = true;
		bHV01_1 = true;
		bR800V02 = true;
		bR800V03_1 = true;
		bHM800V02 = true;
	}

	/**
	 * Resets the RAID level to 0, sets the index from the source's LDKC, CU and LDEV numbers, then
	 * copies each group of base fields through the inherited setters; fields declared in this
	 * class are left untouched.
	 */
	public void setDetailData(SJmoLdevDetail ldev) {
		super.setIRaidLevel(0);
		super.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		super.setBasicData(ldev);
		super.setSizeData(ldev);
		super.setExternalData(ldev);
		super.setLUPathData(ldev);
		super.setPoolData(ldev);
		super.setVdevData(ldev);
		super.setVmaData(ldev);

		super.setBAluaMode(ldev.getBAluaMode());
		super.setIDpEncrypt(ldev.getIDpEncrypt());
		super.setBSystemLu(ldev.getBSystemLu());
		super.setBUserLu(ldev.getBUserLu());
	}


	public void setFormatType(String type) {
		this.type = type;
	}

	public String getFormatType() {
		return this.type;
	}

	public void setFromatKey(String key) {
		this.formatKey = key;
	}

	public String getFormatKey() {
		return this.formatKey;
	}

	/**
	 * Calls setDetailData first for the base fields, then copies every field of this class except
	 * bHrt and the two verify-LDEVs fields, which keep their current values.
	 */
	public void setDetailExData(SJctrLDEVDetail ldev) {
		setDetailData(ldev);
		setStrPoolName(ldev.getStrPoolName());
		setIRelationPoolID(ldev.getIRelationPoolID());
		setSRelationThreshold(ldev.getSRelationThreshold());
		setIRelationVolType(ldev.getIRelationVolType());
		setByStatus(ldev.getByStatus());

		// Outside the mode isHM reports, the pin status is not copied and keeps this instance's
		// value.
		if (SJctrDataController.isHM()) {
			setBPinStatus(ldev.getBPinStatus());

		}

		setCLPRName(ldev.getCLPRName());
		setISSID(ldev.getISSID());

		setDataOutput(ldev.getDataOutput());
		setPassNumber(ldev.passNumber);
		setDataPattern(ldev.getDataPattern());
		setFormatType(ldev.getFormatType());
		setFromatKey(ldev.getFormatKey());

		setLTotalLBA(ldev.getLTotalLBA());
		setstrDriveTypeRPM(ldev.getstrDriveTypeRPM());

		setBPoolType(ldev.isBPoolType());
		setBPbTSM(ldev.isBPbTSM());
		setBTier(ldev.isBTier());

		setStrLdevName(ldev.getStrLdevName());

		setSTierLevel(ldev.getSTierLevel());
		// The source getter returns 0 unless its volume type is 3 and its emulation differs from
		// EMUTYPE_6588A, so the copy receives that filtered value, not the raw field.
		setIFaAttri(ldev.getIFaAttri());
		setStrTierPolicy(ldev.getStrTierPolicy());
		setSNewPageAssgin(ldev.getSNewPageAssgin());
		setSRelPriority(ldev.getSRelPriority());
		
		// The setters store the given array references, so both instances share the same ID arrays
		// afterwards.
		setByAluID(ldev.getByAluID());
		setBySluID(ldev.getBySluID());
		setBySlu2ndID(ldev.getBySlu2ndID());
		
		setExdVolInfFb4Pg(ldev.getExdVolInfFb4Pg());
		setDmPoolDetail(ldev.getDmPoolDetail());
		// Uses setDmPoolVolEx so that copying does not call setCnctLDEVIndex or set the DM flag.
		setDmPoolVolEx(ldev.getDmPoolVol());

	}

	/**
	 * Starts the attribute at 2 and lowers it to 1 only when swap-control bit 0x10000000 is set;
	 * tier fields are filled only when flagged, otherwise they keep earlier values.
	 */
	public void setRelationData(SJmoHDPRelation ldev) {
		iRelationPoolID = ldev.getIPoolId();
		sRelationThreshold = ldev.getSThreshold();
		iFaAttri = 2;
		// The bit is inverted: bit7 set clears bTier, clear sets it, so a flag of 0x80 gives false
		// and 0x00 gives true.
		if ((ldev.getITierControlFlag() & 0x80) != 0) { // bit7:Tier
			setBTier(false);
		}
		else {
			setBTier(true);
			
		}

		// Example: flag 0xC0 clears bTier and copies tier level, new-page assignment and
		// relocation priority; 0x80 clears bTier but leaves those three unchanged.
		if ((ldev.getITierControlFlag() & 0x40) != 0) { // bit6:TierLevel
			setSTierLevel(ldev.getSTierLevel());
			
			setSNewPageAssgin(ldev.getsNewPageAssignmentTier());
			
			setSRelPriority(ldev.getsRelocationPriority());

		}
		// Example: swap flag 0x10000000 gives attribute 1; 0x00000000 leaves it at 2.
		if ((ldev.getLSwapControlFlg() & 0x10000000L) != 0) {
			iFaAttri = 1;
		}
	}

	public void setStatusData(SJmoLdevStatusInfo ldev) {
		// Stores the raw status byte; it is not checked against the STS_ constants here.
		byStatus = ldev.getLDEVStatus();
	}

	/**
	 * Sets the pool name and derives bPbTSM from bit7 of the tier control info: 0x80 gives true,
	 * 0x00 gives false.
	 */
	public void setPoolDetailData(SJmoPoolDetail pool) {
		strPoolName = pool.getPoolName();

		if ((pool.getITierControlInfo() & 0x80) != 0) { // Tier
			setBPbTSM(true);
		}
		else {
			setBPbTSM(false);
			
		}
	}

	/**
	 * Example: pool name "P" with ID 5 gives "P(5)"; an ID still at NO_DATA gives "-" whatever the
	 * name holds.
	 */
	public String getDispPoolName() {
		String rtn = "";
		if (iRelationPoolID == NO_DATA) {
			rtn = "-";
		}
		else {
			rtn = strPoolName + "(" + iRelationPoolID + ")";
			
		}
		return rtn;
	}

	public String getStrPoolName() {
		return strPoolName;
	}

	public int getIRelationPoolID() {
		return iRelationPoolID;
	}

	public short getSRelationThreshold() {
		return sRelationThreshold;
	}

	public int getIRelationVolType() {
		return iRelationVolType;
	}

	public String getCLPRName() {
		return strCLPR;
	}

	public int getISSID() {
		return iSSID;
	}

	public byte getByStatus() {
		return byStatus;
	}

	public boolean getBPinStatus() {
		return bPinStatus;
	}

	public void setStrPoolName(String strPoolName) {
		this.strPoolName = strPoolName;
	}

	public void setIRelationPoolID(int poolID) {
		this.iRelationPoolID = poolID;
	}

	public void setSRelationThreshold(short threshold) {
		this.sRelationThreshold = threshold;
	}

	public void setIRelationVolType(int voltype) {
		this.iRelationVolType = voltype;
	}

	public void setByStatus(byte byStatus) {
		this.byStatus = byStatus;
	}

	public void setBPinStatus(boolean bPinStatus) {
		this.bPinStatus = bPinStatus;
	}

	public void setCLPRName(String strCLPR) {
		this.strCLPR = strCLPR;
	}

	public void setISSID(int iSSID) {
		this.iSSID = iSSID;
	}

	/**
	 * The ID is cast to short, so NO_DATA becomes pool ID -1 and values above 32767 wrap.
	 */
	public SJmoPoolIndex getPoolIndex() {
		SJmoPoolIndex rtn = new SJmoPoolIndex();
		rtn.setPoolId((short) iRelationPoolID);
		return rtn;
	}


	public void setDataOutput(String output) {
		this.dataOutput = output;
	}

	public String getDataOutput() {
		return dataOutput;
	}

	public void setPassNumber(String pass) {
		this.passNumber = pass;
	}

	public String getPassNumber() {
		return passNumber;
	}

	public void setDataPattern(String datapattern) {
		this.dataPattern = datapattern;
	}

	public String getDataPattern() {
		return dataPattern;
	}

	public void setLTotalLBA(long totalLBA) {
		this.lTotalLBA = totalLBA;
	}

	public long getLTotalLBA() {
		return lTotalLBA;
	}

	public void setstrDriveTypeRPM(String strDriveTypeRPM) {
		this.strDriveTypeRPM = strDriveTypeRPM;
	}

	public String getstrDriveTypeRPM() {
		return strDriveTypeRPM;
	}

	public boolean isBPoolType() {
		return bPoolType;
	}

	public void setBPoolType(boolean poolType) {
		this.bPoolType = poolType;
	}

	public boolean isBPbTSM() {
		return bPbTSM;
	}

	public void setBPbTSM(boolean bPbTSM) {
		this.bPbTSM = bPbTSM;
	}

	public boolean isBHrt() {
		return bHrt;
	}

	public void setBHrt(boolean bHrt) {
		this.bHrt = bHrt;
	}

	public boolean isBTier() {
		return bTier;
	}

	public void setBTier(boolean bTier) {
		this.bTier = bTier;
	}

	public String getStrLdevName() {
		return strLdevName;
	}

	public void setStrLdevName(String strLdevName) {
		this.strLdevName = strLdevName;
	}

	/**
	 * Returns NO_DATA while bV02_1 is false; the same pattern with bV03_1 guards the new-page and
	 * relocation-priority getters.
	 */
	public short getSTierLevel() {

		short rtn = NO_DATA;
		if (bV02_1) {
			rtn = sTierLevel;
		}

		return rtn;
	}

	public void setSTierLevel(short sTierLevel) {
		this.sTierLevel = sTierLevel;
	}

	public short getSNewPageAssgin() {

		short rtn = NO_DATA;
		if (bV03_1) {
			rtn = sNewPageAssginment;
		}

		return rtn;
	}

	public void setSNewPageAssgin(short sNewPageAssginment) {
		this.sNewPageAssginment = sNewPageAssginment;
	}

	public short getSRelPriority() {

		short rtn = NO_DATA;
		if (bV03_1) {
			rtn = sRelPriority;
		}

		return rtn;
	}

	public void setSRelPriority(short sRelPriority) {
		this.sRelPriority = sRelPriority;
	}

	public boolean getV05() {
		return bV05;
	}

	public String getStrTierPolicy() {
		return policyName;
	}

	public void setStrTierPolicy(String policyName) {
		this.policyName = policyName;
	}

	public void setVerifyLDEVsAutoCorrect(boolean verifyLDEVsAutoCorrect) {
		this.verifyLDEVsAutoCorrect = verifyLDEVsAutoCorrect;
	}

	public boolean getR800V02() {
		return bR800V02;
	}

	public boolean getR800V03_1() {
		return bR800V03_1;
	}

	public boolean getHM800V02() {
		return bHM800V02;
	}

	/**
	 * Returns 0 unless the volume type is 3 and the emulation is not EMUTYPE_6588A;
	 * setRelationData stores 1 or 2 here.
	 */
	public int getIFaAttri() {
		int rtn = 0;
		if (getByVolumeType() == 3
				&& getIEmulationType() != EMUTYPE_6588A) {
			rtn = iFaAttri;
		}
		return rtn;

	}

	public void setIFaAttri(int iFaAttri) {
		this.iFaAttri = iFaAttri;
	}

	public boolean getVerifyLDEVsAutoCorrect() {
		return verifyLDEVsAutoCorrect;
	}

	public void setVerifyLDEVsNumberOfErrors(String verifyLDEVsNumberOfErrors) {
		this.verifyLDEVsNumberOfErrors = verifyLDEVsNumberOfErrors;
	}

	public String getVerifyLDEVsNumberOfErrors() {
		return this.verifyLDEVsNumberOfErrors;
	}

	public boolean getHV01_1() {
		return bHV01_1;
	}

	public void setByAluID(byte[] byAluID) {
		this.byAluID = byAluID;
	}

	public byte[] getByAluID() {
		return byAluID;
	}

	public void setBySluID(byte[] bySluID) {
		this.bySluID = bySluID;
	}

	public byte[] getBySluID() {
		return bySluID;
	}

	public void setBySlu2ndID(byte[] bySlu2ndID) {
		this.bySlu2ndID = bySlu2ndID;
	}

	public byte[] getBySlu2ndID() {
		return bySlu2ndID;
	}
	
	/**
	 * True only for volume type 3 whose inherited SLU flag is also set.
	 */
	public boolean isDPSluVol() {
		boolean rtn = false;
		if (getByVolumeType() == 3 
			&& super.getBSlu()) {
			rtn = true;
		}
		return rtn;
	}


	public final void setExdVolInfFb4Pg(SJmoExdVolumeInfoFb4Pg expg) {
		this.exdVolInfFb4Pg = expg;
	}

	public final SJmoExdVolumeInfoFb4Pg getExdVolInfFb4Pg() {
		return exdVolInfFb4Pg;
	}

	public final void setDmPoolDetail(SJctrPoolDetail dmPooldetail) {
		this.dmPoolDetail = dmPooldetail;
	}

	public final SJctrPoolDetail getDmPoolDetail() {
		return dmPoolDetail;
	}
	
	/**
	 * Links the connection index to the given volume and sets the inherited DM flag before storing
	 * the reference.
	 */
	public final void setDmPoolVol(SJctrLDEVDetail dmPoolvol) {
		this.setCnctLDEVIndex(dmPoolvol);
		super.setBDM(true);
		dmPoolVol = dmPoolvol;
	}
	
	/**
	 * Stores the reference alone, leaving the connection index and DM flag as they were.
	 */
	public final void setDmPoolVolEx(SJctrLDEVDetail dmPoolvol) {
		this.dmPoolVol = dmPoolvol;
	}

	public final SJctrLDEVDetail getDmPoolVol() {
		return dmPoolVol;
	}

}
