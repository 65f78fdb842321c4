/*
 * Builds the tier-setting change for the pools edited on the edit page, then turns a refusal into
 * one error per pool. setApplyList must run first. It stores the pool details and six flags that
 * say which settings changed. getSetList reads them to build one request with one Pools entry per
 * pool, writing only the keys the flags select. After the base applyStart runs, a non-zero error
 * code yields one SJctrPoolError per pool, in list order and keyed by pool ID. hasApplyResult and
 * getResultData expose that list, which stays null when there is no error.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * Changes the tiering of pools chosen on the edit page: one key/value request
 * POOLupdateTierSettings (Pools, each PoolId and what was changed: TierControlInfo; ExecutionCycle
 * and the monitoring period; RelocatePolicy; RelocationSpeed; Tiers with each TierNum and its
 * NewPageBuffer or RelocationBuffer). When the SVP refuses it, every pool gets the error.
 */
public class SJctrEditPoolsTierAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/**
	 * Lead time for each pool; getLeadTime multiplies it by the number of pools.
	 */
	private static final int POOL_SETTIME = 5;

	/**
	 * Replaced by setApplyList; with this empty default, getSetList sends an empty Pools list and
	 * getLeadTime returns 5.
	 */
	private List<SJmoPoolDetail> editDataList = new ArrayList<SJmoPoolDetail>();

	/**
	 * Which settings changed. bTierChkFlg and bTierMngFlg each bring TierControlInfo, and
	 * bNewBuffFlg and bRelocationFlg each bring the Tiers list, so either flag of a pair is
	 * enough.
	 */
	private boolean bTierChkFlg;
	private boolean bTierMngFlg;
	private boolean bMonModeFlg;
	private boolean bRelocationSpeedFlg;
	private boolean bNewBuffFlg;
	private boolean bRelocationFlg;

	/**
	 * Stays null unless applyStart sees a non-zero error; hasApplyResult tests exactly this.
	 */
	private List<SJctrError> resultData = null;

	@SuppressWarnings("unchecked")
	public void setApplyList(List editDataList, boolean bTierChkFlg, boolean bTierMngFlg, boolean bMonModeFlg,
			boolean bRelocationSpeedFlg, boolean bNewBuffFlg, boolean bRelocationFlg) {
		// The caller's list is kept, not copied, so later changes to it show up in the request and
		// in the lead time.
		this.editDataList = editDataList;
		this.bTierChkFlg = bTierChkFlg;
		this.bTierMngFlg = bTierMngFlg;
		this.bMonModeFlg = bMonModeFlg;
		this.bRelocationSpeedFlg = bRelocationSpeedFlg;
		this.bNewBuffFlg = bNewBuffFlg;
		this.bRelocationFlg = bRelocationFlg;
	}

	@Override
	public ArrayList<?> getSetList() {
		try {
			SanRequest request = newRequest("POOLupdateTierSettings");
			SanList pools = request.newList("Pools");
			for (SJmoPoolDetail editData : editDataList) {
				SanObject pool = pools.addObj();
				pool.putInt("PoolId", editData.getPoolId());
				if (bTierChkFlg || bTierMngFlg) {
					pool.putInt("TierControlInfo", editData.getITierControlInfo());
				}
				if (bTierMngFlg) {
					pool.putInt("ExecutionCycle", editData.getIExecutionCycle());
					// Four ints in a fixed order: start hour, start minute, end hour, end minute.
					// For example, 1:30 to 5:00 is sent as {1, 30, 5, 0}.
					pool.putIntArray("MonitorPeriod", new int[] { editData.getByMonStartPeriodHour(),
							editData.getByMonStartPeriodMin(), editData.getByMonEndPeriodHour(), editData.getByMonEndPeriodMin() });
				}
				if (bMonModeFlg) {
					pool.putInt("RelocatePolicy", editData.getITierRelocatePolicy());
				}
				if (bRelocationSpeedFlg) {
					pool.putInt("RelocationSpeed", editData.getByRelocationSpeed());
				}
				if (bNewBuffFlg || bRelocationFlg) {
					// One Tiers object per tier of the pool; TierNum is always written, and each
					// buffer only when its own flag is set.
					SanList tiers = pool.newList("Tiers");
					for (SJmoPoolTierInfo tierInfo : editData.getAlTierInfo()) {
						SanObject tier = tiers.addObj();
						tier.putInt("TierNum", tierInfo.getSTierNum());
						if (bNewBuffFlg) {
							tier.putInt("NewPageBuffer", tierInfo.getSTierAlocateCapa());
						}
						if (bRelocationFlg) {
							tier.putInt("RelocationBuffer", tierInfo.getSTierRelocateCapa());
						}
					}
				}
			}
			// The whole change travels as the single element of the returned list.
			ArrayList<Object> setList = new ArrayList<Object>();
			setList.add(request);
			return setList;
		} catch (SanDataException e) {
			// A SanDataException from building the request is turned into the controller's error
			// exception.
			throw SJctrError.parseError(e).createException();
		}
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		super.applyStart(supplier);
		SJctrError err = getError();
		// A non-zero code means the request was refused as a whole, so the same function, module
		// and code are copied to every pool.
		if (err.getError() != 0) {
			resultData = new ArrayList<SJctrError>();
			for (SJmoPoolDetail editData : editDataList) {
				SJmoPoolIndex poolIdx = new SJmoPoolIndex();
				poolIdx.setPoolId(editData.getPoolId());
				resultData.add(new SJctrPoolError(poolIdx, SJctrEditPoolsConfirmDC.KEY_TABLE,
						err.getFunc(), err.getModule(), err.getError()));
			}
		}
	}

	@Override
	public boolean hasApplyResult() {
		return resultData != null;
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {
		// The max keeps at least one unit. For example, 3 pools give 5 × 3 = 15, and an empty list
		// gives 5.
		return POOL_SETTIME * Math.max(1, editDataList.size());
	}
}
