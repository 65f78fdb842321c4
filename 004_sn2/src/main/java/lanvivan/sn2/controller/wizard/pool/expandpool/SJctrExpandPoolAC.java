/*
 * Builds the pool-volume addition for one pool and turns a refusal into one error per LDEV.
 * setApplyList must run first. getSetList takes the first pool detail and the LDEVs held by the
 * first pool-volume detail. It fills one QSAddPoolData with the pool's ID, kind and thresholds,
 * plus one QSPoolVolData per LDEV index, and wraps it in a single SetQSAddPool with command
 * CMD_ADD. After the base applyStart, a non-zero error code gives one SJctrPoolError per LDEV,
 * assigned to the confirm table's key. The lead time grows with the number of LDEVs.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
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
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Adds pool volumes to a pool: one pool addition (SetQSAddPool) naming the pool and the LDEVs to
 * add. When the SVP refuses it, every LDEV gets the error.
 */
public class SJctrExpandPoolAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** Command of the pool addition that adds pools or pool volumes */
	private static final long CMD_ADD = 1;

	/**
	 * Lead time for each LDEV added; getLeadTime multiplies it by the number of LDEVs.
	 */
	private static final int POOLVOL_SETTIME = 5;

	private ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();

	private ArrayList<SJmoPoolVolDetail> addPoolVolDtlList = new ArrayList<SJmoPoolVolDetail>();

	private HashMap<String, Short> extLdevPerformance = new HashMap<String, Short>();

	/**
	 * Stays null unless applyStart sees a non-zero error; hasApplyResult tests exactly this.
	 */
	private List<SJctrError> resultData = null;

	/**
	 * @param poolDtlList the pool (the first)
	 * @param addPoolVolDtlList the pool volumes to add (the first, holding the LDEV details)
	 * @param extLdevPerformance performance chosen for external volumes, by LDEV
	 */
	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList, ArrayList<SJmoPoolVolDetail> addPoolVolDtlList,
			HashMap<String, Short> extLdevPerformance) {
		this.poolDtlList = poolDtlList;
		this.addPoolVolDtlList = addPoolVolDtlList;
		this.extLdevPerformance = extLdevPerformance;
	}

	@SuppressWarnings("unchecked")
	private List<SJmoLdevDetail> getAddLdevList() {
		// With no pool-volume detail the list is empty, so no volumes are sent and the lead time
		// is 5. Otherwise the first detail's pool info is taken as the LDEV details.
		return addPoolVolDtlList.isEmpty() ? new ArrayList<SJmoLdevDetail>()
				: (List<SJmoLdevDetail>) addPoolVolDtlList.get(0).getAlPoolInfo();
	}

	@Override
	public ArrayList<?> getSetList() {
		// poolDtlList must hold at least one pool; only the first is used.
		SJmoPoolDetail poolDtl = poolDtlList.get(0);
		List<SJmoLdevDetail> ldevList = getAddLdevList();
		QSPoolVolData[] poolVols = new QSPoolVolData[ldevList.size()];
		for (int i = 0; i < poolVols.length; i++) {
			SJmoLdevDetail ldev = ldevList.get(i);
			poolVols[i] = new QSPoolVolData();
			// Each pool volume is named by its LDKC, CU and LDEV numbers.
			poolVols[i].setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		}
		QSAddPoolData data = new QSAddPoolData();
		// The pool ID is narrowed to the short field of the addition.
		data.sPoolId = (short) poolDtl.getPoolId();
		data.byPoolKind = poolDtl.getPoolKind();
		data.sPoolThreshold = poolDtl.getPoolThreshold();
		data.sPoolFixThreshold = poolDtl.getPoolFixThreshold();
		data.objPoolVolData = (Robj_interface_QSPoolVolData[]) poolVols;
		SetQSAddPool add = new SetQSAddPool();
		add.lComannd = CMD_ADD;
		// Exactly one pool entry per request; all LDEVs go into that one entry.
		add.objPoolData = new QSAddPoolData[] { data };
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(add);
		return setList;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		super.applyStart(supplier);
		SJctrError err = getError();
		// The same function, module and code are given to every LDEV in list order. Each error
		// carries its LDEV so the confirm page can match it with its row.
		if (err.getError() != 0) {
			resultData = new ArrayList<SJctrError>();
			for (SJmoLdevDetail ldev : getAddLdevList()) {
				resultData.add(new SJctrPoolError(ldev, SJctrExpandPoolConfirmDC.KEY_TABLE,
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
		// For example, 4 LDEVs give 5 × 4 = 20, and none gives 5.
		return POOLVOL_SETTIME * Math.max(1, getAddLdevList().size());
	}
}
