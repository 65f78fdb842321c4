/*
 * Holds one relation record between a pool and a volume: the volume index inherited from
 * SJmoLdevIndex, plus pool id, threshold, capacity and page counts, tier settings and a list of
 * per-tier entries. The data comes from a POOLgetAOUVolRelation3. The argument constructor first
 * runs the no-argument constructor to fill every field with a sentinel, then calls setAllData to
 * copy the source values over them. setAllData never fills the rebalance, relocate, shrink and
 * zero page reclaim status/progress pairs, so those keep -1 unless their setters are called.
 * clone() gives each copy its own tier list, and clone(byte) also sets the data mode on the copy.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_AouVolTierInfo;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoHDPRelation<br>
 * <p>
 * Description: SAN2 MODEL HDP POOL & VOLUME Relation<br>
 */
public class SJmoHDPRelation extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -5616661113700084685L;
	/**
	 * Starts at -2 rather than the -1 used for every other field in the no-argument constructor,
	 * so a check for -1 does not catch an unset pool id.
	 */
	private int iPoolId;

	/**
	 * Copied from the source's threshold in setAllData; -1 until then.
	 */
	private short sThreshold;

	// page capacity
	private long lPageCapa;

	// the maximum size of the Provisioning volume
	private long lDPVolCapa;

	// used size of the Provisioning volume
	private long lDPVolUsed;

	// swap control flags
	private long lSwapControlFlg;

	// total size
	private long lTotalCapaLBA;

	// current size
	private long lUsedpage;

	// emulation type
	private int iEmulationType;

	/**
	 * Filled from the source's tier level in setAllData; -1 when the object is built empty.
	 */
	private short sTierLevel;

	// Whether you assign a volume to The Tier. (1 - Not allow to assign a
	// volume to Tier. / 0 - Allow to assign a valume to Tier)
	private int iTierControlFlag;

	// Reference of SJmoTierInfo's class
	private ArrayList<SJmoTierInfo> alDpVolTierInfo = new ArrayList<SJmoTierInfo>();

	private short sNewPageAssignmentTier;

	// RelocationPriority
	private short sRelocationPriority;

	// Rebalance
	private short sTierRebalanceAOUVolStatus;
	/**
	 * This and the other status/progress pairs below have no source in setAllData; only their own
	 * setters change them from -1.
	 */
	private short sTierRebalanceAOUVolProgress;

	// Relocate
	private short sTierRelocateAOUVolStatus;
	private short sTierRelocateAOUVolProgress;

	// Shrink
	private short sTierShrinkAOUVolStatus;
	private short sTierShrinkAOUVolProgress;

	// Zero Page Reclaim
	private short sTierZPRAOUVolStatus;
	private short sTierZPRAOUVolProgress;

	/**
	 * Unlike the other fields in this block, its value is read back through getLReservedPage,
	 * which is defined near the end of the class.
	 */
	private long lReservedPage;

	/**
	 * Constructor.
	 *
	 */
	public SJmoHDPRelation() {
		super();
		// Every field starts at a negative sentinel, so readers can tell a field was never filled
		// from a real zero value.
		iPoolId = -2;
		sThreshold = -1;
		lPageCapa = -1;
		lDPVolCapa = -1;
		lDPVolUsed = -1;
		lSwapControlFlg = -1;
		lTotalCapaLBA = -1;
		lUsedpage = -1;
		iEmulationType = -1;
		sTierLevel = -1;
		iTierControlFlag = -1;
		sNewPageAssignmentTier = -1;
		sRelocationPriority = -1;
		sTierRebalanceAOUVolStatus = -1;
		sTierRebalanceAOUVolProgress = -1;
		sTierRelocateAOUVolStatus = -1;
		sTierRelocateAOUVolProgress = -1;
		sTierShrinkAOUVolStatus = -1;
		sTierShrinkAOUVolProgress = -1;
		sTierZPRAOUVolStatus = -1;
		sTierZPRAOUVolProgress = -1;
		lReservedPage = -1;
	}

	/**
	 * Constructor.
	 *
	 * @param poolVolRel -
	 *            POOLgetAOUVolRelation3.
	 * @throws SJmoException
	 */
	public SJmoHDPRelation(POOLgetAOUVolRelation3 poolVolRel) throws SJmoException {
		// Running this() first leaves the fields that setAllData does not copy at their sentinels
		// instead of Java's default zero.
		this();
		if (null != poolVolRel) {
			setAllData(poolVolRel);
		} else {
			// A null source fails at once with an SJmoException tagged with this constructor's
			// name, so no half-built object is returned.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, getClass().getName(), "SJmoHDPRelation");
		}
	}

	/**
	 * Set relation data from POOLgetAOUVolRelation3.
	 *
	 * @param poolVolRel
	 *            - POOLgetAOUVolRelation3.
	 * @throws SJmoException
	 */
	public void setAllData(POOLgetAOUVolRelation3 poolVolRel) throws SJmoException {
		if (null != poolVolRel) {
			// The volume address (LDKC, CU, LDEV) goes into the inherited SJmoLdevIndex fields
			// through its setters.
			setSLdkc(poolVolRel.getSLDKC());
			setSCu(poolVolRel.getSCU());
			setSLdev(poolVolRel.getSLDEV());
			setIPoolId(poolVolRel.getSPoolId());
			setSThreshold(poolVolRel.getSThreshold());
			setLDPVolCapa(poolVolRel.getLAouVolCapa());
			setLDPVolUsed(poolVolRel.getLAouVolUsed());
			setLSwapControlFlg(poolVolRel.getLSwapControlFlg());
			setLPageCapa(poolVolRel.getLPageCapa());
			setLTotalCapaLBA(poolVolRel.getLAouVolLBA());
			setLUsedpage(poolVolRel.getLUsedPage());
			setIEmulationType(poolVolRel.getIEmulationType());

			setSTierLevel(poolVolRel.getSTierLevel());
			// The tier control flag comes from the source's getSPbTSMControlFlag; per the field
			// comment, 1 blocks assigning the volume to a tier and 0 allows it.
			setITierControlFlag(poolVolRel.getSPbTSMControlFlag());
			// Replaces the list created at field initialization with a new list from makeTierInfo,
			// so tier entries from an earlier call are dropped rather than merged.
			setAlDpVolTierInfo(makeTierInfo(poolVolRel.getObjAouVolTierInfo()));
			setsNewPageAssignmentTier(poolVolRel.getSNewPageAssignmentTier());
			setsRelocationPriority(poolVolRel.getSRelocationPriority());

			setLReservedPage(poolVolRel.getLReservedPage());
		}

		else {
			// Same failure path as the constructor, but the exception names setAllData; the
			// object's fields are left unchanged.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, getClass().getName(), "setAllData");
		}
	}

	/**
	 * Tier numbers are taken from array position plus one, and null entries are logged and
	 * skipped. For example, [a, null, c] yields a list of two entries numbered 1 and 3, so a list
	 * index does not always equal tier number minus one. A null array is logged and gives an empty
	 * list, so the result is never null.
	 */
	ArrayList<SJmoTierInfo> makeTierInfo(Robj_interface_AouVolTierInfo[] tierInfo) {
		ArrayList<SJmoTierInfo> alRet = new ArrayList<SJmoTierInfo>();

		if (null != tierInfo) {
			for (int iTier = 0; iTier < tierInfo.length; iTier++) {
				if (null != tierInfo[iTier]) {
					SJmoTierInfo mdTier = new SJmoTierInfo(iTier + 1, tierInfo[iTier]);
					alRet.add(mdTier);
				} else {
					SJmoUtility.putLogDetail("SJmoHDPRelation", "makeTierInfo", "TierInfo failed Tier=" + iTier);
				}
			}
		} else {
			SJmoUtility.putLogDetail("SJmoHDPRelation", "makeTierInfo", "Invalid Param");
		}
		return alRet;
	}

	/** Mutator Methods */
	public void setIPoolId(int iPool) {
		this.iPoolId = iPool;
	}

	public void setSThreshold(short sThresh) {
		this.sThreshold = sThresh;
	}

	public void setLPageCapa(long pageCapa) {
		this.lPageCapa = pageCapa;
	}

	public void setLDPVolCapa(long lDPCapa) {
		this.lDPVolCapa = lDPCapa;
	}

	public void setLDPVolUsed(long lDPUsed) {
		this.lDPVolUsed = lDPUsed;
	}

	public void setLSwapControlFlg(long lSwapContFlg) {
		this.lSwapControlFlg = lSwapContFlg;
	}

	public void setLTotalCapaLBA(long totalCapaLBA) {
		this.lTotalCapaLBA = totalCapaLBA;
	}

	public void setLUsedpage(long usedpage) {
		this.lUsedpage = usedpage;
	}

	public void setIEmulationType(int emulationType) {
		this.iEmulationType = emulationType;
	}

	public void setsNewPageAssignmentTier(short sAssignmentTier) {
		this.sNewPageAssignmentTier = sAssignmentTier;
	}

	public void setsRelocationPriority(short ReloPri) {
		this.sRelocationPriority = ReloPri;
	}

	public void setsTierRebalanceAOUVolStatus(short RebalanceStat) {
		this.sTierRebalanceAOUVolStatus = RebalanceStat;
	}

	public void setsTierRebalanceAOUVolProgress(short RebalanceProg) {
		this.sTierRebalanceAOUVolProgress = RebalanceProg;
	}

	public void setsTierRelocateAOUVolStatus(short RelocateStat) {
		this.sTierRelocateAOUVolStatus = RelocateStat;
	}

	public void setsTierRelocateAOUVolProgress(short RelocateProg) {
		this.sTierRelocateAOUVolProgress = RelocateProg;
	}

	public void setsTierShrinkAOUVolStatus(short ShrinkStat) {
		this.sTierShrinkAOUVolStatus = ShrinkStat;
	}

	public void setsTierShrinkAOUVolProgress(short ShrinkProg) {
		this.sTierShrinkAOUVolProgress = ShrinkProg;
	}

	public void setsTierZPRAOUVolStatus(short ZPRStat) {
		this.sTierZPRAOUVolStatus = ZPRStat;
	}

	public void setsTierZPRAOUVolProgress(short ZPRProg) {
		this.sTierZPRAOUVolProgress = ZPRProg;
	}

	public void setLReservedPage(long reservedPage) {
		this.lReservedPage = reservedPage;
	}

	/** Accessor Methods */
	public int getIPoolId() {
		return this.iPoolId;
	}

	public short getSThreshold() {
		return this.sThreshold;
	}

	public long getLPageCapa() {
		return this.lPageCapa;
	}

	public long getLDPVolCapa() {
		return this.lDPVolCapa;
	}

	public long getLDPVolUsed() {
		return this.lDPVolUsed;
	}

	public long getLSwapControlFlg() {
		return this.lSwapControlFlg;
	}

	public long getLTotalCapaLBA() {
		return this.lTotalCapaLBA;
	}

	public long getLUsedpage() {
		return this.lUsedpage;
	}

	public int getIEmulationType() {
		return this.iEmulationType;
	}

	public short getsNewPageAssignmentTier() {
		return this.sNewPageAssignmentTier;
	}

	public short getsRelocationPriority() {
		return this.sRelocationPriority;
	}

	public short getsTierRebalanceAOUVolStatus() {
		return this.sTierRebalanceAOUVolStatus;
	}

	public short getsTierRebalanceAOUVolProgress() {
		return this.sTierRebalanceAOUVolProgress;
	}

	public short getsTierRelocateAOUVolStatus() {
		return this.sTierRelocateAOUVolStatus;
	}

	public short getsTierRelocateAOUVolProgress() {
		return this.sTierRelocateAOUVolProgress;
	}

	public short getsTierShrinkAOUVolStatus() {
		return this.sTierShrinkAOUVolStatus;
	}

	public short getsTierShrinkAOUVolProgress() {
		return this.sTierShrinkAOUVolProgress;
	}

	public short getsTierZPRAOUVolStatus() {
		return this.sTierZPRAOUVolStatus;
	}

	public short getsTierZPRAOUVolProgress() {
		return this.sTierZPRAOUVolProgress;
	}

	public short getSTierLevel() {
		return sTierLevel;
	}

	public void setSTierLevel(short tierLevel) {
		sTierLevel = tierLevel;
	}

	public int getITierControlFlag() {
		return iTierControlFlag;
	}

	public void setITierControlFlag(int tierControlFlag) {
		iTierControlFlag = tierControlFlag;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it change this object.
	 */
	public ArrayList<SJmoTierInfo> getAlDpVolTierInfo() {
		return alDpVolTierInfo;
	}

	/**
	 * Keeps the reference as given, with no copy, so the caller and this object share the list
	 * afterwards.
	 */
	public void setAlDpVolTierInfo(ArrayList<SJmoTierInfo> alDpVolTierInfo) {
		this.alDpVolTierInfo = alDpVolTierInfo;
	}

	public long getLReservedPage() {
		return lReservedPage;
	}

	/**
	* Clone data to shallow/deep.
	*
	* @return Object
	* @throws CloneNotSupportedException
	*/
	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone() copies fields one for one, so at this point the copy and the original hold
		// the same tier list instance.
		SJmoHDPRelation retObj = (SJmoHDPRelation) super.clone();

		// Passes that shared list through SJmoDataUtility.alDeepCopy and stores the result in the
		// copy, so the copy is no longer given the original's list object.
		retObj.setAlDpVolTierInfo(SJmoDataUtility.alDeepCopy(retObj.getAlDpVolTierInfo()));
		return retObj;
	}

	/**
	* Clone data to shallow/deep.
	*
	* @param byDataMode
	*            byDataMode
	* @return Object
	* @throws CloneNotSupportedException
	*/
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Going through clone() keeps the tier list handling in one place; setIDataMode then
		// changes only the copy, not the original.
		SJmoModelData_Base retObj = (SJmoModelData_Base) clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

}
