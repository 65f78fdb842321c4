/*
 * Confirm page of the delete wizard. It registers the pools table and a detail button, gathers the
 * cached pool data the task needs, and after the task swaps the table for an error table.
 * getConfirmData copies six cached lists under their class names and adds the task version list.
 * getConfirmWithStatus then rebuilds the pools table and pairs it with the errors tagged for
 * KEY_TABLE, which is the key SJctrDeletePoolsAC uses when it builds them. The detail button sends
 * SELECT_DP_MSG.DETAIL, which SJctrDeletePoolsEventDetail handles with this page as its
 * controller.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Confirm page of the delete pools wizard: the pools to delete, and after the task the pools it
 * could not delete with their errors.
 */
public class SJctrDeletePoolsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17826207;
	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrDeletePoolsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrDeletePoolsTableModel());
		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		detailButton.setMessage(SJctrDeletePoolsDC.SELECT_DP_MSG.DETAIL);
		SJctrSimpleDataModel btnGrp = new SJctrSimpleDataModel();
		btnGrp.addDataModel("COM_DETAIL", detailButton);
		addDataObjectModel("COM_BUTTON_GROUP", btnGrp);
		// The message and handler are the same as on the wizard page, so the detail button behaves
		// alike on both pages.
		addMessageEventListener(SJctrDeletePoolsDC.SELECT_DP_MSG.DETAIL, new SJctrDeletePoolsEventDetail(this));
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
		// Each list is stored under its class name in the returned map. It is copied into a new
		// ArrayList so that later changes to the cache do not touch the map, and a missing entry
		// stays null.
		Class<?>[] keys = { SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,
				SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL,
				SJctrPoolUtility.KEY_CLASS_CLPR_INFO, SJctrPoolUtility.KEY_CLASS_POOL_CLPR_INFO };
		for (Class<?> key : keys) {
			List<?> list = getCache(key);
			mapKey.put(key.getName(), (list == null) ? null : new ArrayList<Object>(list));
		}
		// The task version list is cached under a string key rather than a class, and it goes in
		// without a copy.
		mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(),
				getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName()));
		return mapKey;
	}

	/**
	 * Shows a dialog opened from this page (the pool properties).
	 */
	public void addUpdateDispFromDP(SJctrRelatedDispDataObject related) {
		addUpdateDisp(related);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> objList) {
		SJctrDeletePoolsTableModel delPoolsTbl = (SJctrDeletePoolsTableModel) getDataObjectModel(KEY_TABLE);
		List<SJctrPoolTaskVersion> versionList =
			(List<SJctrPoolTaskVersion>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		// setBasicData is called only when a version list is cached.
		if (versionList != null) {
			delPoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
		}
		delPoolsTbl.makeDataModel();

		List<SJctrErrorColumnData> poolErrClmList = new ArrayList<SJctrErrorColumnData>();
		// Only the first element of objList is read. It is a list whose items are error lists, any
		// of which may be null. Errors tagged for another table key are dropped.
		if (!objList.isEmpty() && objList.get(0) != null) {
			for (Object errs : (List<?>) objList.get(0)) {
				if (errs == null) {
					continue;
				}
				for (SJctrError err : (List<SJctrError>) errs) {
					SJctrPoolError poolErr = (SJctrPoolError) err;
					if (KEY_TABLE.equals(poolErr.getStrAssignTableKey())) {
						poolErrClmList.add(new SJctrErrorColumnData((SJmoPoolIndex) poolErr.getkeyData(), poolErr));
					}
				}
			}
		}
		// Errors are sorted by pool index, and the same comparator is passed to the error table.
		Collections.sort(poolErrClmList, new SJctrPoolIndexComparator());

		SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
		errTblMdl.setDpVolumeFlg(delPoolsTbl.hasDpVolume());
		// From here on, KEY_TABLE holds the error table, which wraps the pools table passed to
		// initialize.
		addDataObjectModel(KEY_TABLE, errTblMdl);
		errTblMdl.initialize(delPoolsTbl, poolErrClmList, new SJctrPoolIndexComparator());
	}
}
