/*
 * Opens a pool property dialog for the single pool selected in the table of either the
 * delete-pools controller or its confirm controller, in response to a message event. The
 * constructor fixes which controller is used through m_bConf, and every later step in
 * doMessageAction branches on that flag. doMessageAction reads the selected row, copies the cached
 * pool, pool-volume and CLPR lists, and finds the matching entries by binary search. It then packs
 * them into a keyed map and asks the same controller to create and register the dialog.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.data.group.SJmoPoolCLPRInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrDeletePoolsEventDetail implements SJctrMessageEventListener {

	private SJctrDeletePoolsDC m_dataCtr;
	private SJctrDeletePoolsConfirmDC m_dataCtrConf;
	/**
	 * True only when built with the confirm controller; it selects m_dataCtrConf over m_dataCtr in
	 * every branch of doMessageAction.
	 */
	private boolean m_bConf;

	public SJctrDeletePoolsEventDetail(SJctrDataController dataCtr) {
		m_dataCtr = null;
		m_dataCtrConf = null;
		m_bConf = false;

		if (dataCtr instanceof SJctrDeletePoolsDC) {
			m_dataCtr = (SJctrDeletePoolsDC) dataCtr;
			m_bConf = false;
		}
		else if (dataCtr instanceof SJctrDeletePoolsConfirmDC) {
			m_dataCtrConf = (SJctrDeletePoolsConfirmDC) dataCtr;
			m_bConf = true;
		}
		else {
			// Any other controller type is also cast to the delete-pools controller, so callers
			// must pass one of the two types or this cast throws ClassCastException.
			m_dataCtr = (SJctrDeletePoolsDC) dataCtr;
			m_bConf = false;
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List copyOrNull(Object cache) {
		// Returns a new list so the caller can sort it without reordering the cached list, while a
		// missing cache entry stays null for the caller's null check.
		return (null == cache) ? null : new ArrayList<>((List) cache);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	// イベントが発生したら選択されたPoolのPropertyダイアログを開く
	public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		List<Object> selRows;
		if (m_bConf) {
			SJctrTableDataModel tblMdl = (SJctrTableDataModel) m_dataCtrConf.getDataObjectModel("COM_TABLE");
			selRows = tblMdl.getSelectedRowData();
		} else {
			SJctrDeletePoolsTableModel delPoolsTbl = (SJctrDeletePoolsTableModel) m_dataCtr.getDataObjectModel("COM_TABLE");
			selRows = delPoolsTbl.getSelectedRowData();
		}

		// 選択解除で選択されているかチェック
		if (0 == selRows.size()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "doMessageAction", "Pool isn't selected.");
			return;
		}

		// Only exactly one selected row goes on; two or more rows are logged and ignored.
		if (1 != selRows.size()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "doMessageAction", "too many Pool is selected. Num = " + selRows.size());
			return;
		}
		// The selected row is cast to a pool detail and serves as the search key for both cached
		// lists below.
		SJmoPoolDetail selPoolDtl = (SJmoPoolDetail) selRows.get(0);

		List<SJmoPoolDetail> poolDtlList;
		List<SJmoPoolVolDetail> poolVolDtlList;
		List<SJmoClprInfo> clprInfoList;

		List<SJctrPoolTaskVersion> versionList;
		List<SJmoPoolCLPRInfo> poolCLPRInfoList;

		if (m_bConf) {
			poolDtlList = copyOrNull(m_dataCtrConf.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
			poolVolDtlList = copyOrNull(m_dataCtrConf.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
			clprInfoList = copyOrNull(m_dataCtrConf.getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO));

			// The task-version and pool-CLPR lists are passed on as they come from the cache,
			// without copying, because they are neither sorted nor searched here.
			versionList = m_dataCtrConf.getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
			poolCLPRInfoList = (List<SJmoPoolCLPRInfo>) m_dataCtrConf.getCache(SJctrPoolUtility.KEY_CLASS_POOL_CLPR_INFO);
		} else {
			poolDtlList = copyOrNull(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
			poolVolDtlList = copyOrNull(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
			clprInfoList = copyOrNull(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO));

			versionList = m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
			poolCLPRInfoList = (List<SJmoPoolCLPRInfo>) m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_CLPR_INFO);
		}

		// All three copied lists must be non-empty, while the pool-CLPR and version lists are
		// optional and are added to the map only when present.
		if ((null == poolDtlList) || (0 == poolDtlList.size()) || (null == poolVolDtlList) || (0 == poolVolDtlList.size())
				|| (null == clprInfoList) || (0 == clprInfoList.size())) {
			SJctrLogUty.warn(getClass().getSimpleName(), "doMessageAction", "CahceData is null or size 0");
			return;
		}
		// binarySearch needs sorted input, and sorting the copies leaves the cached lists in their
		// stored order.
		Collections.sort(poolDtlList);
		Collections.sort(poolVolDtlList);
		int iPoolDtlIdx = Collections.binarySearch(poolDtlList, selPoolDtl);
		// The pool-volume list is searched with the pool detail itself, so the element ordering
		// must match a pool detail against a pool-volume detail of the same pool; a negative index
		// means no match.
		int iPoolVolDtlIdx = Collections.binarySearch(poolVolDtlList, selPoolDtl);
		if ((0 > iPoolDtlIdx) || (0 > iPoolVolDtlIdx)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "doMessageAction", "PoolID not found in CacheData");
			return;
		}

		// Each map value is a list, so the single objects below are wrapped in one-element lists.
		Map<String, List<?>> map = new HashMap<>();
		Integer intDetailDispID;
		// The value put under KEY_DISPID differs between the confirm and non-confirm controllers.
		if (m_bConf) {
			intDetailDispID = new Integer(17826207);
		} else {
			intDetailDispID = new Integer(17826193);
		}
		List dispIDMapList = new ArrayList<>();
		dispIDMapList.add(intDetailDispID);
		map.put("KEY_DISPID", dispIDMapList);

		SJmoPoolDetail detailPool = poolDtlList.get(iPoolDtlIdx);
		List poolDtlMapList = new ArrayList<>();
		poolDtlMapList.add(detailPool);
		map.put("KEY_DETAIL_POOLDETAIL", poolDtlMapList);

		SJmoPoolVolDetail detailPoolVol = poolVolDtlList.get(iPoolVolDtlIdx);
		List poolVolDtlMapList = new ArrayList<>();
		poolVolDtlMapList.add(detailPoolVol);
		map.put("KEY_DETAIL_POOLVOL_DETAIL", poolVolDtlMapList);
		map.put("KEY_DETAIL_CLPR_INFO", clprInfoList);

		if (null != poolCLPRInfoList && 0 != poolCLPRInfoList.size()) {
			map.put("KEY_DETAIL_POOL_CLPR_INFO", poolCLPRInfoList);
		}

		if (null != versionList) {
			map.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
		}

		List<Boolean> versionChkList = new ArrayList<>();
		versionChkList.add(Boolean.valueOf(true));
		// A one-element list holding true is always supplied under this key.
		map.put("KEY_POOL_PROPERTY_VAR_CHK", versionChkList);


		// The dialog is created through the same controller that supplied the selection and
		// caches, and is then registered with it through addUpdateDispFromDP.
		if (m_bConf) {
			SJctrRelatedDispDataObject relatedObj = m_dataCtrConf.createDialog(SJctrPoolPropertyDialogDC.class,
					map);
			m_dataCtrConf.addUpdateDispFromDP(relatedObj);
		} else {
			SJctrRelatedDispDataObject relatedObj = m_dataCtr.createDialog(SJctrPoolPropertyDialogDC.class, map);
			m_dataCtr.addUpdateDispFromDP(relatedObj);
		}
	}

}
