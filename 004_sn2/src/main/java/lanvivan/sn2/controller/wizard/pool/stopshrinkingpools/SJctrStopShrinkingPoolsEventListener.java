/*
 * Responds to a selection change in the stop shrinking error table. It takes the one selected
 * row's key object and searches the confirm data controller's sorted pool detail and pool volume
 * detail caches for it. It then opens the pool property dialog with a map of the display ID, the
 * two details found, and the task version when one is cached. The dialog is registered for updates
 * through addUpdateDispFromSSP.
 */
package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

/**
 * Detail button of the stop shrinking result: opens the properties of the pool of the one error
 * row selected, as the confirm page's detail does for a pool row.
 */
public class SJctrStopShrinkingPoolsEventListener implements SJctrItemSelectListener {

	/**
	 * The error table whose selection and data controller this listener reads.
	 */
	private final SJctrErrorTableModel m_ErrTblMdl;

	public SJctrStopShrinkingPoolsEventListener(SJctrErrorTableModel errTblMdl) {
		m_ErrTblMdl = errTblMdl;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		List<Object> selRows = m_ErrTblMdl.getSelectedRowData();
		// With none or several rows selected, a warning is logged and no dialog opens.
		if (selRows.size() != 1) {
			SJctrLogUty.warn(getClass().getSimpleName(), "selectChanged", "selected rows: " + selRows.size());
			return;
		}
		// The row's key object is the search key in both caches below.
		Object keyObj = ((SJctrErrorColumnData) selRows.get(0)).getKeyObj();
		SJctrStopShrinkingPoolsConfirmDC dataCtr = (SJctrStopShrinkingPoolsConfirmDC) m_ErrTblMdl.getDataController();
		// Both caches must be present, because the copies are made from them directly. Copying
		// keeps the sorts from reordering the cached lists.
		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(
				(List<SJmoPoolDetail>) dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>(
				(List<SJmoPoolVolDetail>) dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		Collections.sort(poolDtlList);
		Collections.sort(poolVolDtlList);
		// The key must match an entry in both sorted lists. If either search is negative, a
		// warning is logged and no dialog opens.
		int iPoolDtlIdx = Collections.binarySearch(poolDtlList, keyObj);
		int iPoolVolDtlIdx = Collections.binarySearch(poolVolDtlList, keyObj);
		if (iPoolDtlIdx < 0 || iPoolVolDtlIdx < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "selectChanged", "PoolID not found in CacheData");
			return;
		}
		// Each map value is a one-element list under the key that SJctrPoolUtility defines for the
		// dialog.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<Integer> dispIDMapList = new ArrayList<Integer>();
		dispIDMapList.add(Integer.valueOf(SJctrStopShrinkingPoolsConfirmDC.DISP_ID));
		map.put(SJctrPoolUtility.KEY_DISPID, dispIDMapList);
		List<SJmoPoolDetail> poolDtlMapList = new ArrayList<SJmoPoolDetail>();
		poolDtlMapList.add(poolDtlList.get(iPoolDtlIdx));
		map.put(SJctrPoolUtility.KEY_DETAIL_POOLDETAIL, poolDtlMapList);
		List<SJmoPoolVolDetail> poolVolDtlMapList = new ArrayList<SJmoPoolVolDetail>();
		poolVolDtlMapList.add(poolVolDtlList.get(iPoolVolDtlIdx));
		map.put(SJctrPoolUtility.KEY_DETAIL_POOLVOL_DETAIL, poolVolDtlMapList);
		// The version is passed on only when the cache has one, under the same class name key it
		// was stored with.
		List<?> versionList = dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		if (versionList != null) {
			map.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
		}
		// The dialog is created from the map and then registered with the data controller through
		// addUpdateDispFromSSP.
		SJctrRelatedDispDataObject relatedObj = dataCtr.createDialog(SJctrPoolPropertyDialogDC.class, map);
		dataCtr.addUpdateDispFromSSP(relatedObj);
	}
}
