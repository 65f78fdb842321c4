/*
 * Presents a selectable table of pools and returns the chosen pool's name record to the caller.
 * getModelDirect requests six data kinds. checkConstructData then reads pool details, pool names,
 * pool volume details, resource groups and CLPR data from the cache into fields, and raises an
 * error if any of them is missing. makeDataModel, detailAction and checkEndData later use those
 * fields. makeDataModel shows only pools of kind dispPoolKind that pass the resource-group and
 * status checks, the detail button opens a pool property dialog for the selected row, and
 * checkEndData stores the selection in the cache under KEY_SELECT_QSPOOL.
 */
package lanvivan.sn2.controller.wizard.replication.local.selectpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSelectQSPoolDialogDC extends SJctrDialogDataController {

	/**
	 * Passed to the superclass constructor and also sent to the pool property dialog under
	 * KEY_DISPID.
	 */
	public static final int DISP_ID = 33595480;

	/** Model ID：Table */
	private static final String KEY_TABLE = "COM_TABLE";
	/** Model ID：選択中データの詳細 */
	private static final String KEY_DETAIL = "COM_DETAIL";
	/** Result Key of SelectQSPoolList */
	public static final String KEY_SELECT_QSPOOL = "KEY_SELECT_QSPOOL";

	/** Column・データモデル */
	SJctrSelectQSPoolTableModel selectQSPoolTbl = null;
	/** snapshot: プール詳細 */
	private List<SJmoPoolDetail> poolDtlList = null;
	/** snapshot: プール名情報 */
	private List<SJmoPoolNameInfo> poolNameList = null;
	/** snapshot: プールボリューム詳細 */
	private List<SJmoPoolVolDetail> poolVolDtlList = null;
	/** リソースグループ用共通関数クラス */
	private SJctrResourceGroupUtility rsgUtil = null;
	/** CLPR Information List */
	private List<SJmoClprInfo> clprInfoList = null;
	/** 表示対象とするプールの種類 */
	protected byte dispPoolKind = 1;

	/**
	 * The table, detail button and footer models are registered here, so they exist before any
	 * other method of this instance is called.
	 */
	public SJctrSelectQSPoolDialogDC() throws SJcException {
		super(DISP_ID);
		// データモデル生成
		this.initDataModel();
	}

	/**
	 * データモデルを初期化します。<br>
	 */
	private void initDataModel() {
		// テーブル
		selectQSPoolTbl = new SJctrSelectQSPoolTableModel();
		this.addDataObjectModel(KEY_TABLE, selectQSPoolTbl);

		// 選択データの詳細
		SJctrButtonDataModel detailBtn = new SJctrButtonDataModel();
		this.addDataObjectModel(KEY_DETAIL, detailBtn);
		// A selection event on the detail button calls detailAction, which does nothing when no
		// table row is selected.
		detailBtn.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				//選択データの詳細アクション
				detailAction();
			}
		});

		//フッター
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(
				SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * 本クラスの初期化するための前処理をします。<br>
	 * <p>
	 *
	 */
	@Override
	public boolean checkConstructData() {

		// Each missing cache entry throws the SJcException built from the same SJctrError, so a
		// normal return is always true.
		boolean ret = true;

		// プール詳細
		List<?> getlist = this.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if (getlist == null) {
			SJctrError err;
			err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// The casts are unchecked; the cached lists must hold the element types named here,
		// otherwise a ClassCastException surfaces later when their elements are read.
		this.poolDtlList = (List<SJmoPoolDetail>) getlist;

		// プール名リスト
		getlist = this.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		if (getlist == null) {
			SJctrError err;
			err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		this.poolNameList = (List<SJmoPoolNameInfo>) getlist;

		// プールボリューム詳細リスト
		getlist = this.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		if (getlist == null) {
			SJctrError err;
			err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		this.poolVolDtlList = (List<SJmoPoolVolDetail>) getlist;

		// RSG情報
		getlist = this.getCache(SJmoGetRSGgetAllRsgs.class);
		// Resource-group data must also be non-empty, because only its first element is used to
		// build rsgUtil.
		if (getlist == null || getlist.size() == 0) {

			SJctrError err;
			err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) getlist.get(0);
		// makeDataModel later uses rsgUtil to filter pool volumes by the LDEVs that the resource
		// groups allow.
		rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), rsgInfo);

		// CLPR情報
		getlist = this.getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO);
		if (getlist == null) {
			SJctrError err;
			err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		this.clprInfoList = (List<SJmoClprInfo>) getlist;

		return ret;
	}

	@Override
	public boolean checkEndData() {

		boolean ret = true;

		// Only the first selected row is used; the rows are the SJmoPoolDetail objects given to
		// the table in makeDataModel.
		List<Object> selectList = this.selectQSPoolTbl.getSelectedRowData();
		if (selectList.isEmpty()) {
			return false;
		}
		// This reads element 0 only when the selection is not empty. The empty branch above
		// returns false.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) selectList.get(0);
		// プール名を取得
		int index = Collections.binarySearch(poolNameList, poolDtl);
		// Collections.binarySearch needs poolNameList sorted in the order its elements compare
		// against an SJmoPoolDetail; a negative result means no name record matches the selected
		// pool.
		if (index < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkEndData",
					"SJmoPoolNameInfo is not found");
			SJctrError err;
			err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// When the search misses, the warning is logged and an error is raised before get().
		SJmoPoolNameInfo poolNameInfo = poolNameList.get(index);
		// The caller reads this one-element list back from the cache under KEY_SELECT_QSPOOL.
		List<SJmoPoolNameInfo> selecQSPoolList = new ArrayList<SJmoPoolNameInfo>();
		selecQSPoolList.add(poolNameInfo);
		// キー:KEY_SELECT_QSPOOLでsetした値をリターンとします
		this.putCache(KEY_SELECT_QSPOOL, selecQSPoolList);
		return ret;
	}

	@Override
	public void makeDataModel() {

		// 表示対象外のプール種別を除外
		List<SJmoPoolDetail> qsPoolList =
				new ArrayList<SJmoPoolDetail>(poolDtlList.size());
		// A pool is kept only if all checks pass: its kind equals dispPoolKind, it has a pool
		// volume detail entry, that entry lists at least one volume, every volume survives the
		// resource-group filter, and at least one volume has a normal status.
		for (SJmoPoolDetail poolDtl : poolDtlList) {
			byte poolKind = poolDtl.getPoolKind();
			if(poolKind != this.dispPoolKind) {
				continue;
			}
			// As in checkEndData, the binary search relies on poolVolDtlList being sorted to match
			// SJmoPoolDetail comparison; a pool with no matching entry is dropped.
			int poolDtlIndex = Collections.binarySearch(this.poolVolDtlList, poolDtl);
			if(poolDtlIndex < 0) {
				continue;
			}
			SJmoPoolVolDetail poolVolDtl = this.poolVolDtlList.get(poolDtlIndex);
			List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
			if(poolVolInfoList == null || poolVolInfoList.size() == 0) {
				continue;
			}
			// プールに含まれるLDEV数がRSG権限で絞り込めた数と一致するか判定
			List<SJmoLdevIndex> extract = rsgUtil.extractLdev(poolVolInfoList);
			// Fewer extracted LDEVs than volumes means some pool volume lies outside the allowed
			// resource groups, so the whole pool is hidden; for example, 3 volumes with 2
			// extracted drops the pool.
			if(extract.size() < poolVolInfoList.size()) {
				continue;
			}

			// ステータスが正常なプールボリュームが存在するかチェックする。
			boolean availablePoolVol = false;
			for (SJmoPoolVolInfo poolVol : poolVolInfoList) {

				// Only the low 8 bits of the status count: 0x100 gives 0 and counts as normal,
				// while 0x101 gives 1 and does not.
				long lPoolVolStatusValue = poolVol.getLLDEVStatus() & 0xFFL;
				if (lPoolVolStatusValue == 0L) {
					availablePoolVol = true;
					break;
				}
			}
			if(availablePoolVol) {
				qsPoolList.add(poolDtl);
			}
		}

		// The filtered list becomes the table's rows; an empty list leaves no selectable pool, and
		// checkEndData then returns false.
		selectQSPoolTbl.setBasicDataList(qsPoolList);
		super.makeDataModel();
	}

	/**
	 * 選択データの詳細アクション
	 */
	public void detailAction() {

		List<Object> selectList = this.selectQSPoolTbl.getSelectedRowData();
		if (selectList.isEmpty())
			return;

		// データセット
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) selectList.get(0);
		// The property dialog receives lists keyed by string: this dialog's DISP_ID, the selected
		// pool detail and its matching pool volume detail, each as a one-element list.
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		List<Integer> dispIDList = new ArrayList<Integer>();
		dispIDList.add(DISP_ID);
		map.put("KEY_DISPID", dispIDList);
		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();
		poolDtlList.add(poolDtl);
		map.put("KEY_DETAIL_POOLDETAIL", poolDtlList);
		// Unlike makeDataModel, which skips a pool that has no matching volume detail, a miss here
		// throws; rows shown in the table were kept only when a match existed.
		int poolDtlIndex = Collections.binarySearch(this.poolVolDtlList, poolDtl);
		if(poolDtlIndex < 0) {
			SJctrError err;
			err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoPoolVolDetail poolVolDtl = this.poolVolDtlList.get(poolDtlIndex);
		List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>();
		poolVolDtlList.add(poolVolDtl);
		map.put("KEY_DETAIL_POOLVOL_DETAIL", poolVolDtlList);

		// ダイアログ表示
		SJctrRelatedDispDataObject relatedObj = this
				.createDialog(SJctrPoolPropertyDialogDC.class, map);
		this.addUpdateDisp(relatedObj);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// 継承元のクラスでリターンのSetが生成される。
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// プール詳細の情報を取得します。
		SJmoGetKind_IF kind = new SJmoGetPoolDetail();
		// Each request uses a null range and an empty filter list, so no range or filter narrows
		// it.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// The six requests are added to the set returned by super.getModelDirect, so the parent's
		// own requests are kept.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// プールボリューム詳細の情報を取得します。
		kind = new SJmoGetPoolVolDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// プール名情報の情報を取得します。
		kind = new SJmoGetPoolNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV詳細情報の情報を取得します。
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// リソースグループ情報の情報を取得します。
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// CLPR情報の情報を取得します。
		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}
}
