/*
 * Holds one pool's detail as a flat set of fields, keyed and ordered by the pool ID inherited from
 * SJmoPoolIndex. The constructor that takes the SVP reply fills the capacity, status, threshold
 * and page fields. Other fields are filled through the setters or keep their defaults (-1, an
 * empty name, empty lists). Several fields have only getters: the reply constructor is the one
 * place some of them change, and the rest are never assigned in this class. clone gives the copy
 * its own parity-group kind and tier lists in place of this object's.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLInfoDetail2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPoolDetail<br>
 * <p>
 * Description: SAN2 MODEL pool detail: kind (1: snapshot pool, 2: pool of pool-backed volumes),
 * pool volumes, capacity and use, status, thresholds, pages and tiering. The values that the SVP
 * does not report keep their defaults (-1, "", empty lists).<br>
 */
public class SJmoPoolDetail extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = -1199584473413702384L;

	/**
	 * Stays -1 until the reply constructor or setPoolKind sets it; the reply value is stored as
	 * is, without checking that it is 1 or 2.
	 */
	private byte byPoolKind = -1;

	private int iPoolVolNum = -1;

	private long lPoolCapa = -1;

	private long lPoolUsed = -1;

	private long lPoolStatus = -1;

	private short sPoolThreshold = -1;

	private short sPoolFixThreshold = -1;

	private short sPoolGrainSize = -1;

	private long lPoolPages = -1;

	private long lPoolUsedPages = -1;

	private long lPageSize = -1;

	/**
	 * The reply constructor never sets this, so it changes only through setLPoolReservedPages.
	 */
	private long lPoolReservedPages = -1;

	private long lAouUsed = -1;

	private int iMaxSubscription = -1;

	private int iDriveAttribute = -1;

	private int iRaidLevel = -1;

	private String strPoolName = "";

	/**
	 * Becomes 0 in the reply constructor and stays -1 after the other two constructors.
	 */
	private int iTierControlInfo = -1;

	/**
	 * The reply constructor sets 1 but leaves sPoolDepletionThreshold at -1, so a pool built from
	 * a reply has mode 1 with no depletion threshold.
	 */
	private short sPoolThresholdMode = -1;

	private short sPoolDepletionThreshold = -1;

	private int iEmulationType = -1;

	private short sExternalMixCompatible = -1;

	/**
	 * Starts empty rather than null; the getter returns this same list, so a caller that adds to
	 * it changes this object, and the setter keeps whatever reference it is given.
	 */
	private ArrayList<SJmoPoolPgKindInfo> alPoolPgKind = new ArrayList<SJmoPoolPgKindInfo>();

	private ArrayList<SJmoPoolTierInfo> alTierInfo = new ArrayList<SJmoPoolTierInfo>();

	/**
	 * The monitoring and relocation period hours and minutes fit a byte; -1 marks a period that
	 * was never set.
	 */
	private byte byMonStartPeriodHour = -1;

	private byte byMonStartPeriodMin = -1;

	private byte byMonEndPeriodHour = -1;

	private byte byMonEndPeriodMin = -1;

	private byte byRelocateStartPeriodHour = -1;

	private byte byRelocateStartPeriodMin = -1;

	private byte byRelocateEndPeriodHour = -1;

	private byte byRelocateEndPeriodMin = -1;

	private byte byRelocationSpeed = -1;

	private int iExecutionCycle = -1;

	private int iTierRelocatePolicy = -1;

	/**
	 * Becomes 0 in the reply constructor, meaning no option flag is on, and stays -1 otherwise.
	 */
	private long lPoolOptionFlag = -1;

	private int iEncrypt = -1;

	/**
	 * Has no setter; the reply constructor copies lPoolPages into it, so a later setPoolPages does
	 * not change it, and after the other constructors it stays -1.
	 */
	private long lPoolActualPages = -1;

	/**
	 * Copied from lPoolUsedPages in the reply constructor; setPoolUsedPages does not update it,
	 * and setLPoolActualUsedPages can set it apart from the used-page count.
	 */
	private long lPoolActualUsedPages = -1;

	/**
	 * Has no setter; it is 0 after the reply constructor and -1 after the other constructors.
	 */
	private long lPoolFmcActualPages = -1;

	/**
	 * This field and the next two have getters only and are never assigned in this class, so they
	 * always read -1 here.
	 */
	private long lPoolFmcActualUsedSubBlocks = -1;

	private long lPoolFmcLogicalPages = -1;

	private long lPoolFmcLogicalUsedSubBlocks = -1;

	/**
	 * The three tier pool status fields have getters only and are never assigned in this class, so
	 * they read -1.
	 */
	private short sTierRebalancePoolStatus = -1;

	private short sTierRelocatePoolStatus = -1;

	private short sTierShrinkPoolStatus = -1;

	public SJmoPoolDetail() {
		super();
	}

	/**
	 * @param byDataMode data mode
	 */
	public SJmoPoolDetail(byte byDataMode) {
		super();
		// Leaves every other field at its default and only passes the data mode to the inherited
		// setIDataMode.
		setIDataMode(byDataMode);
	}

	/**
	 * @param rmiData pool detail with its pages
	 * @throws SJmoException null data
	 */
	public SJmoPoolDetail(POOLInfoDetail2 rmiData) throws SJmoException {
		this();
		// The null check comes before any field is read, so a null reply throws the SJmoException
		// from SJmoUtility.getException, with the class name given as both names, instead of a
		// NullPointerException.
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPoolDetail", "SJmoPoolDetail");
		}
		setPoolId(rmiData.getSPoolId());
		byPoolKind = rmiData.getByPoolKind();
		iPoolVolNum = rmiData.getIPoolVolNum();
		lPoolCapa = rmiData.getLPoolCapa();
		lPoolUsed = rmiData.getLPoolUsed();
		lPoolStatus = rmiData.getLPoolStatus();
		sPoolThreshold = rmiData.getSPoolThreshold();
		sPoolFixThreshold = rmiData.getSPoolFixThreshold();
		sPoolGrainSize = rmiData.getSPoolGrainSize();
		lPoolPages = rmiData.getLPoolPages();
		lPoolUsedPages = rmiData.getLPoolUsedPages();
		lPageSize = rmiData.getLPageSize();
		// These copies are taken once, at construction: with a reply of 1000 pages and 400 used
		// pages, both the page getters and the actual-page getters return 1000 and 400 until a
		// setter changes one side.
		lPoolActualPages = lPoolPages;
		lPoolActualUsedPages = lPoolUsedPages;
		// it carries a threshold and the fixed threshold and no depletion threshold: threshold mode 1
		sPoolThresholdMode = 1;
		// the SVP's pool detail carries no pool options, no tier control and no FMC pages: none is set
		lPoolOptionFlag = 0;
		iTierControlInfo = 0;
		lPoolFmcActualPages = 0;
	}

	public byte getPoolKind() {
		return byPoolKind;
	}

	public void setPoolKind(byte byPoolKind) {
		this.byPoolKind = byPoolKind;
	}

	public int getPoolVolNum() {
		return iPoolVolNum;
	}

	public void setPoolVolNum(int iPoolVolNum) {
		this.iPoolVolNum = iPoolVolNum;
	}

	public long getPoolCapa() {
		return lPoolCapa;
	}

	public void setPoolCapa(long lPoolCapa) {
		this.lPoolCapa = lPoolCapa;
	}

	public long getPoolUsed() {
		return lPoolUsed;
	}

	public void setPoolUsed(long lPoolUsed) {
		this.lPoolUsed = lPoolUsed;
	}

	public long getPoolStatus() {
		return lPoolStatus;
	}

	public void setPoolStatus(long lPoolStatus) {
		this.lPoolStatus = lPoolStatus;
	}

	public short getPoolThreshold() {
		return sPoolThreshold;
	}

	public void setPoolThreshold(short sPoolThreshold) {
		this.sPoolThreshold = sPoolThreshold;
	}

	public short getPoolFixThreshold() {
		return sPoolFixThreshold;
	}

	public void setPoolFixThreshold(short sPoolFixThreshold) {
		this.sPoolFixThreshold = sPoolFixThreshold;
	}

	public short getPoolGrainSize() {
		return sPoolGrainSize;
	}

	public void setPoolGrainSize(short sPoolGrainSize) {
		this.sPoolGrainSize = sPoolGrainSize;
	}

	public long getPoolPages() {
		return lPoolPages;
	}

	public void setPoolPages(long lPoolPages) {
		this.lPoolPages = lPoolPages;
	}

	public long getPoolUsedPages() {
		return lPoolUsedPages;
	}

	public void setPoolUsedPages(long lPoolUsedPages) {
		this.lPoolUsedPages = lPoolUsedPages;
	}

	public long getPageSize() {
		return lPageSize;
	}

	public void setPageSize(long lPageSize) {
		this.lPageSize = lPageSize;
	}

	public long getLPoolReservedPages() {
		return lPoolReservedPages;
	}

	public void setLPoolReservedPages(long lPoolReservedPages) {
		this.lPoolReservedPages = lPoolReservedPages;
	}

	public long getAouUsed() {
		return lAouUsed;
	}

	public void setAouUsed(long lAouUsed) {
		this.lAouUsed = lAouUsed;
	}

	public int getMaxSubscription() {
		return iMaxSubscription;
	}

	public void setMaxSubscription(int iMaxSubscription) {
		this.iMaxSubscription = iMaxSubscription;
	}

	public int getDriveAttribute() {
		return iDriveAttribute;
	}

	public void setDriveAttribute(int iDriveAttribute) {
		this.iDriveAttribute = iDriveAttribute;
	}

	public int getRaidLevel() {
		return iRaidLevel;
	}

	public void setRaidLevel(int iRaidLevel) {
		this.iRaidLevel = iRaidLevel;
	}

	public String getPoolName() {
		return strPoolName;
	}

	public void setPoolName(String strPoolName) {
		this.strPoolName = strPoolName;
	}

	public int getITierControlInfo() {
		return iTierControlInfo;
	}

	public void setITierControlInfo(int iTierControlInfo) {
		this.iTierControlInfo = iTierControlInfo;
	}

	public short getSPoolThresholdMode() {
		return sPoolThresholdMode;
	}

	public void setSPoolThresholdMode(short sPoolThresholdMode) {
		this.sPoolThresholdMode = sPoolThresholdMode;
	}

	public short getSPoolDepletionThreshold() {
		return sPoolDepletionThreshold;
	}

	public void setSPoolDepletionThreshold(short sPoolDepletionThreshold) {
		this.sPoolDepletionThreshold = sPoolDepletionThreshold;
	}

	public int getEmulationType() {
		return iEmulationType;
	}

	public void setEmulationType(int iEmulationType) {
		this.iEmulationType = iEmulationType;
	}

	public short getSExternalMixCompatible() {
		return sExternalMixCompatible;
	}

	public void setSExternalMixCompatible(short sExternalMixCompatible) {
		this.sExternalMixCompatible = sExternalMixCompatible;
	}

	/**
	 * Returns the live list, not a copy; only clone makes a separate list.
	 */
	public ArrayList<SJmoPoolPgKindInfo> getAlPoolPgKind() {
		return alPoolPgKind;
	}

	public void setAlPoolPgKind(ArrayList<SJmoPoolPgKindInfo> alPoolPgKind) {
		this.alPoolPgKind = alPoolPgKind;
	}

	public ArrayList<SJmoPoolTierInfo> getAlTierInfo() {
		return alTierInfo;
	}

	public void setAlTierInfo(ArrayList<SJmoPoolTierInfo> alTierInfo) {
		this.alTierInfo = alTierInfo;
	}

	public byte getByMonStartPeriodHour() {
		return byMonStartPeriodHour;
	}

	public void setByMonStartPeriodHour(byte byMonStartPeriodHour) {
		this.byMonStartPeriodHour = byMonStartPeriodHour;
	}

	public byte getByMonStartPeriodMin() {
		return byMonStartPeriodMin;
	}

	public void setByMonStartPeriodMin(byte byMonStartPeriodMin) {
		this.byMonStartPeriodMin = byMonStartPeriodMin;
	}

	public byte getByMonEndPeriodHour() {
		return byMonEndPeriodHour;
	}

	public void setByMonEndPeriodHour(byte byMonEndPeriodHour) {
		this.byMonEndPeriodHour = byMonEndPeriodHour;
	}

	public byte getByMonEndPeriodMin() {
		return byMonEndPeriodMin;
	}

	public void setByMonEndPeriodMin(byte byMonEndPeriodMin) {
		this.byMonEndPeriodMin = byMonEndPeriodMin;
	}

	public byte getByRelocateStartPeriodHour() {
		return byRelocateStartPeriodHour;
	}

	public void setByRelocateStartPeriodHour(byte byRelocateStartPeriodHour) {
		this.byRelocateStartPeriodHour = byRelocateStartPeriodHour;
	}

	public byte getByRelocateStartPeriodMin() {
		return byRelocateStartPeriodMin;
	}

	public void setByRelocateStartPeriodMin(byte byRelocateStartPeriodMin) {
		this.byRelocateStartPeriodMin = byRelocateStartPeriodMin;
	}

	public byte getByRelocateEndPeriodHour() {
		return byRelocateEndPeriodHour;
	}

	public void setByRelocateEndPeriodHour(byte byRelocateEndPeriodHour) {
		this.byRelocateEndPeriodHour = byRelocateEndPeriodHour;
	}

	public byte getByRelocateEndPeriodMin() {
		return byRelocateEndPeriodMin;
	}

	public void setByRelocateEndPeriodMin(byte byRelocateEndPeriodMin) {
		this.byRelocateEndPeriodMin = byRelocateEndPeriodMin;
	}

	public byte getByRelocationSpeed() {
		return byRelocationSpeed;
	}

	public void setByRelocationSpeed(byte byRelocationSpeed) {
		this.byRelocationSpeed = byRelocationSpeed;
	}

	public int getIExecutionCycle() {
		return iExecutionCycle;
	}

	public void setIExecutionCycle(int iExecutionCycle) {
		this.iExecutionCycle = iExecutionCycle;
	}

	public int getITierRelocatePolicy() {
		return iTierRelocatePolicy;
	}

	public void setITierRelocatePolicy(int iTierRelocatePolicy) {
		this.iTierRelocatePolicy = iTierRelocatePolicy;
	}

	public long getLPoolOptionFlag() {
		return lPoolOptionFlag;
	}

	public void setLPoolOptionFlag(long lPoolOptionFlag) {
		this.lPoolOptionFlag = lPoolOptionFlag;
	}

	public int getIEncrypt() {
		return iEncrypt;
	}

	public void setIEncrypt(int iEncrypt) {
		this.iEncrypt = iEncrypt;
	}

	public long getLPoolActualPages() {
		return lPoolActualPages;
	}

	/**
	 * Equals the reported used-page count unless setLPoolActualUsedPages changed it afterwards.
	 */
	public long getLPoolActualUsedPages() {
		return lPoolActualUsedPages;
	}

	public void setLPoolActualUsedPages(long lPoolActualUsedPages) {
		this.lPoolActualUsedPages = lPoolActualUsedPages;
	}

	public long getLPoolFmcActualPages() {
		return lPoolFmcActualPages;
	}

	public long getLPoolFmcActualUsedSubBlocks() {
		return lPoolFmcActualUsedSubBlocks;
	}

	public long getLPoolFmcLogicalPages() {
		return lPoolFmcLogicalPages;
	}

	public long getLPoolFmcLogicalUsedSubBlocks() {
		return lPoolFmcLogicalUsedSubBlocks;
	}

	public short getsTierRebalancePoolStatus() {
		return sTierRebalancePoolStatus;
	}

	public short getsTierRelocatePoolStatus() {
		return sTierRelocatePoolStatus;
	}

	public short getsTierShrinkPoolStatus() {
		return sTierShrinkPoolStatus;
	}

	/**
	 * The copy from super.clone gets its two list fields replaced by the results of
	 * SJmoDataUtility.alDeepCopy on this object's lists. Other fields come from super.clone
	 * unchanged. Any new list or other mutable field must be handled here in the same way if the
	 * copy must not share it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoPoolDetail retObj = (SJmoPoolDetail) super.clone();
		retObj.setAlPoolPgKind(SJmoDataUtility.alDeepCopy(alPoolPgKind));
		retObj.setAlTierInfo(SJmoDataUtility.alDeepCopy(alTierInfo));
		return retObj;
	}
}
