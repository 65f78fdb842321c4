/*
 * Builds the single pool update that deletes the chosen pools and, once the base apply has run,
 * turns a nonzero error into one error per pool. setApplyList must be called before getSetList,
 * applyStart and getLeadTime, because all three read the list it stores. A null resultData means
 * no error code was seen. getResultData hands the per-pool errors to the confirm page, which files
 * them under its KEY_TABLE.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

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
 * Deletes the pools: one update of the pools with the delete command. When the SVP refuses it,
 * every pool gets the error, shown on the confirm page's table.
 */
public class SJctrDeletePoolsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** Command of the pool update that deletes the pools */
	private static final long CMD_DELETE = 2;

	/**
	 * Lead time for one pool; getLeadTime multiplies it by the pool count.
	 */
	private static final int POOL_SETTIME = 10;

	private ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();

	private List<SJctrError> resultData = null;

	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList) {
		this.poolDtlList = poolDtlList;
	}

	@Override
	public ArrayList<?> getSetList() {
		// There is one entry per pool, and only the ID and kind are filled in; the other fields
		// keep their defaults.
		QSUpdatePoolData[] data = new QSUpdatePoolData[poolDtlList.size()];
		for (int i = 0; i < data.length; i++) {
			SJmoPoolDetail poolDtl = poolDtlList.get(i);
			data[i] = new QSUpdatePoolData();
			// The int ID is narrowed to short to fit the update's field.
			data[i].sPoolId = (short) poolDtl.getPoolId();
			data[i].byPoolKind = poolDtl.getPoolKind();
		}
		SetQSUpdatePool delete = new SetQSUpdatePool();
		delete.lComannd = CMD_DELETE;
		delete.objPoolData = data;
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(delete);
		return setList;
	}

	/**
	 * When the deletion fails, every pool gets the error.
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		super.applyStart(supplier);
		SJctrError err = getError();
		// Zero means success. Any other code gives one SJctrPoolError per pool, each with the same
		// function, module and code, keyed by a pool index that holds only the ID.
		if (err.getError() != 0) {
			resultData = new ArrayList<SJctrError>();
			for (SJmoPoolDetail poolDtl : poolDtlList) {
				SJmoPoolIndex poolIdx = new SJmoPoolIndex();
				poolIdx.setPoolId(poolDtl.getPoolId());
				resultData.add(new SJctrPoolError(poolIdx, SJctrDeletePoolsConfirmDC.KEY_TABLE,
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
		// Math.max keeps the estimate above zero for an empty list: 0 pools give 10, and 3 pools
		// give 30.
		return POOL_SETTIME * Math.max(1, poolDtlList.size());
	}

}
