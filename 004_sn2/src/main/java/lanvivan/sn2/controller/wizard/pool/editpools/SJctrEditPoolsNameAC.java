/*
 * Sends all the new pool names in one POOLupdatePoolNames request. If the apply reports a nonzero
 * error, it records that error once per renamed pool under the edit confirm page's KEY_TABLE.
 * setApplyList must come first, because getSetList, applyStart and getLeadTime all read the list
 * it stores. The name errors join those of SJctrEditPoolsAC on the same confirm table.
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
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Renames pools: one key/value request POOLupdatePoolNames (Pools, each PoolId and Name), the
 * counterpart of the read POOLreadPoolNames. When the SVP refuses it, every pool gets the error.
 */
public class SJctrEditPoolsNameAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/**
	 * Lead time for one pool; getLeadTime multiplies it by the name count.
	 */
	private static final int POOL_SETTIME = 2;

	private ArrayList<SJmoPoolNameInfo> poolNameList = new ArrayList<SJmoPoolNameInfo>();

	private List<SJctrError> resultData = null;

	public void setApplyList(ArrayList<SJmoPoolNameInfo> poolNameList) {
		this.poolNameList = poolNameList;
	}

	@Override
	public ArrayList<?> getSetList() {
		try {
			SanRequest request = newRequest("POOLupdatePoolNames");
			SanList pools = request.newList("Pools");
			// An empty list still sends a request, with an empty Pools list.
			for (SJmoPoolNameInfo poolName : poolNameList) {
				SanObject pool = pools.addObj();
				pool.putInt("PoolId", poolName.getPoolId());
				pool.putString("Name", poolName.getStrName());
			}
			ArrayList<Object> setList = new ArrayList<Object>();
			setList.add(request);
			return setList;
		} catch (SanDataException e) {
			// A data error while building the request is rethrown as the exception that
			// SJctrError.parseError builds.
			throw SJctrError.parseError(e).createException();
		}
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		super.applyStart(supplier);
		SJctrError err = getError();
		// Zero means success. Any other code gives each renamed pool an SJctrPoolError keyed by a
		// pool index that holds only its ID.
		if (err.getError() != 0) {
			resultData = new ArrayList<SJctrError>();
			for (SJmoPoolNameInfo poolName : poolNameList) {
				SJmoPoolIndex poolIdx = new SJmoPoolIndex();
				poolIdx.setPoolId(poolName.getPoolId());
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
		// 3 names give 6, and an empty list gives 2.
		return POOL_SETTIME * Math.max(1, poolNameList.size());
	}
}
