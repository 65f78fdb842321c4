/*
 * Keeps a pool detail and the LDEVs to remove from it, given through setApplyList, and turns them
 * into a single request when getSetList is called. After applyStart runs the base apply, a nonzero
 * error code becomes one pool error row. hasApplyResult and getResultData both read that row, so a
 * successful apply leaves no result data.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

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
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Shrinks a pool: one key/value request POOLshrinkPool (PoolId, and PoolVolumes, each LdevId).
 * When the SVP refuses it, the pool gets the error on the result table.
 */
public class SJctrShrinkPoolAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/**
	 * Lead time for each pool volume removed; getLeadTime multiplies it by the volume count.
	 */
	private static final int POOLVOL_SETTIME = 5;

	private SJmoPoolDetail poolDtl = null;

	private List<SJmoLdevDetail> poolVolList = new ArrayList<SJmoLdevDetail>();

	private List<SJctrError> resultData = null;

	/**
	 * Must be called before getSetList, since poolDtl is null until then. The list is kept as
	 * given, not copied.
	 */
	public void setApplyList(SJmoPoolDetail poolDtl, List<SJmoLdevDetail> poolVolList) {
		this.poolDtl = poolDtl;
		this.poolVolList = poolVolList;
	}

	@Override
	public ArrayList<?> getSetList() {
		try {
			SanRequest request = newRequest("POOLshrinkPool");
			request.putInt("PoolId", poolDtl.getPoolId());
			SanList volumes = request.newList("PoolVolumes");
			for (SJmoLdevDetail ldev : poolVolList) {
				// Each LDEV's getIndex value is sent as its LdevId.
				volumes.addObj().putInt("LdevId", ldev.getIndex());
			}
			ArrayList<Object> setList = new ArrayList<Object>();
			setList.add(request);
			return setList;
		} catch (SanDataException e) {
			// A SanDataException while building the request is rethrown as the exception
			// SJctrError builds from it.
			throw SJctrError.parseError(e).createException();
		}
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		super.applyStart(supplier);
		SJctrError err = getError();
		// An error code of 0 leaves resultData null, so hasApplyResult reports no result.
		if (err.getError() != 0) {
			// The error row is keyed by a pool index that carries only the pool ID.
			SJmoPoolIndex poolIdx = new SJmoPoolIndex();
			poolIdx.setPoolId(poolDtl.getPoolId());
			resultData = new ArrayList<SJctrError>();
			resultData.add(new SJctrPoolError(poolIdx, SJctrShrinkPoolConfirmDC.KEY_TABLE_SHRINKRSLT,
					err.getFunc(), err.getModule(), err.getError()));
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
	public boolean isShrink() {
		return true;
	}

	@Override
	public int getLeadTime() {
		// Scales with the number of volumes, with a floor of one: 3 volumes give 5 * 3 = 15, and
		// an empty list still gives 5.
		return POOLVOL_SETTIME * Math.max(1, poolVolList.size());
	}
}
