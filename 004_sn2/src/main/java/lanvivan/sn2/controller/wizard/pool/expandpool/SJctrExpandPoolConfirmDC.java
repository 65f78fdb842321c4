/*
 * Confirm page of the expand pool wizard. getConfirmData hands six cache entries to the confirm
 * step, each under its own key. getConfirmWithStatus rebuilds the LDEV table and keeps only the
 * pool errors assigned to COM_TABLE. It sorts them by LDEV index and replaces the table model with
 * an error table over the original, carrying over its open and mainframe volume flags.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;

/**
 * Confirm page of the expand pool wizard: the LDEVs to add as pool volumes, and after the task
 * those that could not be added with their errors.
 */
public class SJctrExpandPoolConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 16790047;
	/**
	 * Also used by the apply controller to tag its errors, so this page can pick them out.
	 */
	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrExpandPoolConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrExpandPoolConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
		String[] keys = { "KEY_CLASS_SELECT_POOLVOL", SJctrPoolUtility.KEY_SEL_POOLVOL_EXT_DRIVE,
				SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName(), SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL.getName(),
				SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO.getName(), SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName() };
		for (String key : keys) {
			mapKey.put(key, getCache(key));
		}
		return mapKey;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> objList) {
		SJctrExpandPoolConfirmTableModel expTbl = (SJctrExpandPoolConfirmTableModel) getDataObjectModel(KEY_TABLE);
		expTbl.makeDataModel();
		List<SJctrErrorColumnData> errClmList = new ArrayList<SJctrErrorColumnData>();
		if (!objList.isEmpty() && objList.get(0) != null) {
			// Each element of the first object is one list of results; null lists are skipped.
			for (Object errs : (List<?>) objList.get(0)) {
				if (errs == null) {
					continue;
				}
				for (SJctrError err : (List<SJctrError>) errs) {
					// Every result is taken to be a SJctrPoolError, whose key data is the LDEV it
					// belongs to.
					SJctrPoolError poolErr = (SJctrPoolError) err;
					if (KEY_TABLE.equals(poolErr.getStrAssignTableKey())) {
						errClmList.add(new SJctrErrorColumnData(poolErr.getkeyData(), poolErr));
					}
				}
			}
		}
		// Error rows follow LDEV index; the same comparator is given to the error table for its
		// own ordering.
		Collections.sort(errClmList, new SJctrLdevIndexComparator());
		SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
		// The volume flags come from the original table before its model is replaced under the
		// same key.
		errTblMdl.setOpenVolumeFlg(expTbl.hasOpenVolume());
		errTblMdl.setMainframeVolumeFlg(expTbl.hasMainframeVolume());
		addDataObjectModel(KEY_TABLE, errTblMdl);
		errTblMdl.initialize(expTbl, errClmList, new SJctrLdevIndexComparator());
	}
}
