/*
 * Builds up to two requests from the edited pools and the flags given to setApplyList, and reports
 * a nonzero error against each pool. The threshold flag yields a SetQSUpdatePool. Any of the
 * subscription, depletion, blocking, full or direct-mapping flags yields one POOLupdatePools
 * request whose objects carry only the chosen fields. With no flag set, getSetList returns an
 * empty list. setApplyList must be called first, because getSetList, applyStart and getLeadTime
 * read the list and flags it stores.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.QSUpdatePoolData;
import lanvivan.serverux.dataimpl.SetQSUpdatePool;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Changes the settings of pools chosen on the edit page: the warning threshold by a pool update
 * (SetQSUpdatePool, change command), the other settings by the key/value request POOLupdatePools
 * (Pools, each PoolId and the settings changed: MaxSubscription, DepletionThreshold and
 * ThresholdMode, OptionFlag for the blocking of pool volumes, the writing when full and the data
 * direct mapping). When the SVP refuses, every pool gets the error.
 */
public class SJctrEditPoolsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** Command of the pool update that changes the threshold */
	private static final long CMD_CHANGE = 3;

	private static final int POOL_SETTIME = 5;

	private List<SJmoPoolDetail> editDataList = new ArrayList<SJmoPoolDetail>();

	/**
	 * These flags come from the edit page and choose which settings are sent; each stays false
	 * until setApplyList sets it.
	 */
	private boolean bThChkFlg;
	private boolean bSbChkFlg;
	private boolean bPnChkFlg;
	private boolean bDepThChkFlg;
	private boolean bBlockdePoolFlg;
	private boolean bPoolFullFlg;
	private boolean bPoolDataDirectFlg;

	private List<SJctrError> resultData = null;

	/**
	 * The list is stored as given through an unchecked cast and must hold SJmoPoolDetail objects.
	 */
	@SuppressWarnings("unchecked")
	public void setApplyList(List editDataList, boolean bThChkFlg, boolean bSbChkFlg, boolean bPnChkFlg,
			boolean bDepThChkFlg, boolean bBlockdePoolFlg, boolean bPoolFullFlg, boolean bPoolDataDirectFlg) {
		this.editDataList = editDataList;
		this.bThChkFlg = bThChkFlg;
		this.bSbChkFlg = bSbChkFlg;
		this.bPnChkFlg = bPnChkFlg;
		this.bDepThChkFlg = bDepThChkFlg;
		this.bBlockdePoolFlg = bBlockdePoolFlg;
		this.bPoolFullFlg = bPoolFullFlg;
		this.bPoolDataDirectFlg = bPoolDataDirectFlg;
	}

	@Override
	public ArrayList<?> getSetList() {
		try {
			ArrayList<Object> setList = new ArrayList<Object>();
			// Each entry of the threshold update carries the ID, kind, threshold and grain size,
			// and the update is sent with CMD_CHANGE.
			if (bThChkFlg) {
				QSUpdatePoolData[] data = new QSUpdatePoolData[editDataList.size()];
				for (int i = 0; i < data.length; i++) {
					SJmoPoolDetail editData = editDataList.get(i);
					data[i] = new QSUpdatePoolData();
					// The int ID is narrowed to short to fit the update's field.
					data[i].sPoolId = (short) editData.getPoolId();
					data[i].byPoolKind = editData.getPoolKind();
					data[i].sPoolThreshold = editData.getPoolThreshold();
					data[i].sPoolGrainSize = editData.getPoolGrainSize();
				}
				SetQSUpdatePool change = new SetQSUpdatePool();
				change.lComannd = CMD_CHANGE;
				change.objPoolData = data;
				setList.add(change);
			}
			// One request covers all five settings, and each pool object gets only the keys of the
			// settings chosen. For example, with only the depletion flag set, each object holds
			// PoolId, DepletionThreshold and ThresholdMode.
			if (bSbChkFlg || bDepThChkFlg || bBlockdePoolFlg || bPoolFullFlg || bPoolDataDirectFlg) {
				SanRequest request = newRequest("POOLupdatePools");
				SanList pools = request.newList("Pools");
				for (SJmoPoolDetail editData : editDataList) {
					SanObject pool = pools.addObj();
					pool.putInt("PoolId", editData.getPoolId());
					if (bSbChkFlg) {
						pool.putInt("MaxSubscription", editData.getMaxSubscription());
					}
					if (bDepThChkFlg) {
						pool.putInt("DepletionThreshold", editData.getSPoolDepletionThreshold());
						pool.putInt("ThresholdMode", editData.getSPoolThresholdMode());
					}
					// The three options share one OptionFlag value, so choosing any one of them
					// sends the whole flag word read from the edited pool detail.
					if (bBlockdePoolFlg || bPoolFullFlg || bPoolDataDirectFlg) {
						pool.putLong("OptionFlag", editData.getLPoolOptionFlag());
					}
				}
				// When a threshold update was built, it comes before this request in the list.
				setList.add(request);
			}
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
		// Zero means success. Any other code gives one SJctrPoolError per pool, all with the same
		// function, module and code, filed under the edit confirm page's KEY_TABLE.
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
		// The estimate is 5 per pool and at least 5: 4 pools give 20.
		return POOL_SETTIME * Math.max(1, editDataList.size());
	}
}
