/*
 * Confirm page of the edit wizard. getConfirmData passes the edited pool details, new names, task
 * version and DRU flag from the cache to the task. getConfirmWithStatus swaps the table for an
 * error table fed by the results of every apply. Errors come from both SJctrEditPoolsAC and
 * SJctrEditPoolsNameAC, which tag them with this class's KEY_TABLE.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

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
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;

/**
 * Confirm page of the edit pools wizard: the pools with their new settings (the edit page's
 * KEY_CLASS_EDIT_DATA and KEY_CLASS_EDIT_POOLNAME), and after the task the pools whose change
 * failed with their errors.
 */
public class SJctrEditPoolsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17826671;
	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrEditPoolsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEditPoolsConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
		String[] keys = { SJctrEditPoolsDC.KEY_CLASS_EDIT_DATA, SJctrEditPoolsDC.KEY_CLASS_EDIT_POOLNAME,
				SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), SJctrPoolUtility.KEY_DRU_FLAG.getName() };
		for (String key : keys) {
			// Cached lists go in as they are, without a copy, and a missing key maps to null.
			mapKey.put(key, getCache(key));
		}
		return mapKey;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> objList) {
		SJctrEditPoolsConfirmTableModel table = (SJctrEditPoolsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		table.makeDataModel();
		List<SJctrErrorColumnData> errClmList = new ArrayList<SJctrErrorColumnData>();
		// Every element of objList is read, so errors from both the settings apply and the name
		// apply are collected; null results and null error lists are skipped.
		for (Object result : objList) {
			if (result == null) {
				continue;
			}
			for (Object errs : (List<?>) result) {
				if (errs == null) {
					continue;
				}
				for (SJctrError err : (List<SJctrError>) errs) {
					SJctrPoolError poolErr = (SJctrPoolError) err;
					if (KEY_TABLE.equals(poolErr.getStrAssignTableKey())) {
						errClmList.add(new SJctrErrorColumnData(poolErr.getkeyData(), poolErr));
					}
				}
			}
		}
		Collections.sort(errClmList, new SJctrPoolIndexComparator());
		SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
		// The three volume flags are copied from the confirm table before the error table is
		// initialized with it.
		errTblMdl.setOpenVolumeFlg(table.hasOpenVolume());
		errTblMdl.setMainframeVolumeFlg(table.hasMainframeVolume());
		errTblMdl.setDpVolumeFlg(table.hasDpVolume());
		addDataObjectModel(KEY_TABLE, errTblMdl);
		errTblMdl.initialize(table, errClmList, new SJctrPoolIndexComparator());
	}
}
