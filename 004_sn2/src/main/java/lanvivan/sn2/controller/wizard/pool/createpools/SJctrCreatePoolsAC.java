/*
 * Builds the requests that make the pools: setApplyList must be called first, since getSetList
 * reads the three lists it stores. getPoolVols matches pool volumes to each pool by pool ID. The
 * name and settings requests are built in the same pass over the pools. After the apply starts, a
 * nonzero error from the SVP becomes one result row per pool, and hasApplyResult is true only in
 * that case. The lead time grows with the number of pools.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_QSPoolVolData;
import lanvivan.serverux.dataimpl.QSAddPoolData;
import lanvivan.serverux.dataimpl.QSPoolVolData;
import lanvivan.serverux.dataimpl.SetQSAddPool;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Makes the pools added on the create pools page: one pool addition (SetQSAddPool) with each pool
 * (ID, kind, thresholds) and its pool volumes, then their names (key/value POOLupdatePoolNames)
 * and their other settings (POOLupdatePools: MaxSubscription, DepletionThreshold and
 * ThresholdMode, OptionFlag). When the SVP refuses, every pool gets the error.
 */
public class SJctrCreatePoolsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** Command of the pool addition that adds pools or pool volumes */
	private static final long CMD_ADD = 1;

	/**
	 * Lead time per pool: with 3 pools getLeadTime gives 20 * 3 = 60, and with none it still gives
	 * 20, because the count is raised to at least 1.
	 */
	private static final int POOL_SETTIME = 20;

	/**
	 * The three lists start empty, so a controller that is never given lists builds an addition
	 * with no pools instead of failing; setApplyList stores the caller's lists as given.
	 */
	private ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();

	private ArrayList<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>();

	private ArrayList<SJmoPoolNameInfo> poolNameList = new ArrayList<SJmoPoolNameInfo>();

	/**
	 * Stays null unless applyStart sees an error; hasApplyResult and getResultData depend on it.
	 */
	private List<SJctrError> resultData = null;

	/**
	 * @param poolDtlList the pools to make
	 * @param poolVolDtlList the pool volumes of each (LDEVs)
	 * @param poolNameList the names of the pools (those of other pools are not sent)
	 */
	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList, ArrayList<SJmoPoolVolDetail> poolVolDtlList,
			ArrayList<SJmoPoolNameInfo> poolNameList) {
		this.poolDtlList = poolDtlList;
		this.poolVolDtlList = poolVolDtlList;
		this.poolNameList = poolNameList;
	}

	/**
	 * Each pool volume detail with this pool ID adds all of its LDEVs, so two details for one pool
	 * are joined into one array, and a pool with no details gets an empty array. Every entry of
	 * getAlPoolInfo must be an SJmoLdevIndex, or the cast throws.
	 */
	private QSPoolVolData[] getPoolVols(int iPoolId) {
		List<QSPoolVolData> poolVols = new ArrayList<QSPoolVolData>();
		for (SJmoPoolVolDetail poolVolDtl : poolVolDtlList) {
			if (poolVolDtl.getPoolId() != iPoolId) {
				continue;
			}
			for (Object ldev : poolVolDtl.getAlPoolInfo()) {
				SJmoLdevIndex ldevIdx = (SJmoLdevIndex) ldev;
				QSPoolVolData poolVol = new QSPoolVolData();
				poolVol.setLDEVIndex(ldevIdx.getSLdkc(), ldevIdx.getSCu(), ldevIdx.getSLdev());
				poolVols.add(poolVol);
			}
		}
		return poolVols.toArray(new QSPoolVolData[0]);
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> setList = new ArrayList<Object>();
		// There is one addition entry per pool, in the order of poolDtlList.
		QSAddPoolData[] data = new QSAddPoolData[poolDtlList.size()];
		for (int i = 0; i < data.length; i++) {
			SJmoPoolDetail poolDtl = poolDtlList.get(i);
			data[i] = new QSAddPoolData();
			// The pool ID is narrowed to a short for the addition, while the later requests send
			// it as an int.
			data[i].sPoolId = (short) poolDtl.getPoolId();
			data[i].byPoolKind = poolDtl.getPoolKind();
			data[i].sPoolThreshold = poolDtl.getPoolThreshold();
			data[i].sPoolFixThreshold = poolDtl.getPoolFixThreshold();
			data[i].objPoolVolData = (Robj_interface_QSPoolVolData[]) getPoolVols(poolDtl.getPoolId());
		}
		SetQSAddPool add = new SetQSAddPool();
		add.lComannd = CMD_ADD;
		add.objPoolData = data;
		setList.add(add);
		// The names and settings requests are added to the list after the pool addition.
		try {
			SanRequest names = newRequest("POOLupdatePoolNames");
			SanList namePools = names.newList("Pools");
			SanRequest settings = newRequest("POOLupdatePools");
			SanList settingPools = settings.newList("Pools");
			for (SJmoPoolDetail poolDtl : poolDtlList) {
				// Only the names whose pool ID matches a pool being made are sent. A pool with no
				// name entry gets no name object, and a duplicate entry gives two.
				for (SJmoPoolNameInfo poolName : poolNameList) {
					if (poolName.getPoolId() == poolDtl.getPoolId()) {
						SanObject pool = namePools.addObj();
						pool.putInt("PoolId", poolName.getPoolId());
						pool.putString("Name", poolName.getStrName());
					}
				}
				// Every pool gets exactly one settings object, whether or not it has a name.
				SanObject pool = settingPools.addObj();
				pool.putInt("PoolId", poolDtl.getPoolId());
				pool.putInt("MaxSubscription", poolDtl.getMaxSubscription());
				pool.putInt("DepletionThreshold", poolDtl.getSPoolDepletionThreshold());
				pool.putInt("ThresholdMode", poolDtl.getSPoolThresholdMode());
				pool.putLong("OptionFlag", poolDtl.getLPoolOptionFlag());
			}
			setList.add(names);
			setList.add(settings);
		} catch (SanDataException e) {
			// A failure while filling either request becomes the controller error's exception, so
			// no partial list is returned.
			throw SJctrError.parseError(e).createException();
		}
		return setList;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// The base apply runs first, and only then does getError hold its outcome; an error code
		// of 0 leaves resultData null.
		super.applyStart(supplier);
		SJctrError err = getError();
		if (err.getError() != 0) {
			resultData = new ArrayList<SJctrError>();
			for (SJmoPoolDetail poolDtl : poolDtlList) {
				// Each pool gets the same func, module and error code, shown under COM_TABLE.
				resultData.add(new SJctrPoolError(poolDtl, "COM_TABLE", err.getFunc(), err.getModule(), err.getError()));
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
		return POOL_SETTIME * Math.max(1, poolDtlList.size());
	}
}
