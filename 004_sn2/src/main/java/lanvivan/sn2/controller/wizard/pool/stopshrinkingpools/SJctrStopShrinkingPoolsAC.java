/*
 * Keeps the pools given through setApplyList and puts all of their IDs in a single request. After
 * the base apply, a nonzero error code gives every pool a copy of the same error on the confirm
 * page's KEY_TABLE. hasApplyResult and getResultData read that list, which stays null after a
 * successful apply.
 */
package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Stops shrinking the pools: one key/value request POOLstopShrinkingPools (Pools, each PoolId).
 * When the SVP refuses it, every pool gets the error.
 */
public class SJctrStopShrinkingPoolsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private static final int POOL_SETTIME = 5;

	private ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();

	private List<SJctrError> resultData = null;

	/**
	 * Kept as given, not copied. Without this call the request carries an empty Pools list.
	 */
	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList) {
		this.poolDtlList = poolDtlList;
	}

	@Override
	public ArrayList<?> getSetList() {
		try {
			SanRequest request = newRequest("POOLstopShrinkingPools");
			SanList pools = request.newList("Pools");
			for (SJmoPoolDetail poolDtl : poolDtlList) {
				pools.addObj().putInt("PoolId", poolDtl.getPoolId());
			}
			ArrayList<Object> setList = new ArrayList<Object>();
			setList.add(request);
			return setList;
		} catch (SanDataException e) {
			throw SJctrError.parseError(e).createException();
		}
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		super.applyStart(supplier);
		SJctrError err = getError();
		// A code of 0 leaves resultData null, meaning no result.
		if (err.getError() != 0) {
			resultData = new ArrayList<SJctrError>();
			// All pools share one request, so each pool gets the same error. An empty pool list
			// still makes resultData an empty list that is not null.
			for (SJmoPoolDetail poolDtl : poolDtlList) {
				SJmoPoolIndex poolIdx = new SJmoPoolIndex();
				poolIdx.setPoolId(poolDtl.getPoolId());
				resultData.add(new SJctrPoolError(poolIdx, SJctrStopShrinkingPoolsConfirmDC.KEY_TABLE,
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
		// Three pools give 5 * 3 = 15; with no pools the floor of one still gives 5.
		return POOL_SETTIME * Math.max(1, poolDtlList.size());
	}
}
