/*
 * Backs the Edit LDEVs confirm page with the SJctrEditLDEVsConfirmData held in the cache under its
 * own class. getConfirmData hands that cached list on in a map keyed by the class name, or an
 * empty map with a warning when nothing is cached. After the task, getConfirmWithStatus pairs the
 * edited LDEVs with the returned errors by position. It fills the table registered in the
 * constructor with the failed LDEVs only, then puts an error table wrapping it under the same
 * COM_TABLE key.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Confirm page of the Edit LDEVs wizard: the LDEVs with their new settings, and after the task the
 * LDEVs whose change failed.
 */
public class SJctrEditLDEVsConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro {

	public static final int DISP_ID = 17826079;

	/**
	 * The class is both the cache key for the confirm data and, through getName, the key of the
	 * map getConfirmData returns.
	 */
	private static final Class<?> EDIT_LDEVS_CONFIRMDATA = SJctrEditLDEVsConfirmData.class;

	public SJctrEditLDEVsConfirmDC() throws SJcException {
		super(DISP_ID);
		// This table model is read back in getConfirmWithStatus and then replaced there by the
		// error table under the same key.
		addDataObjectModel("COM_TABLE", new SJctrEditLDEVsConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_LDEV");
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(EDIT_LDEVS_CONFIRMDATA);
		// A null or empty cache yields an empty map instead of an entry holding an empty list.
		if (confirmDataList != null && confirmDataList.size() != 0) {
			map.put(EDIT_LDEVS_CONFIRMDATA.getName(), confirmDataList);
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData", "confirmDataList not found");
		}
		return map;
	}

	/**
	 * Shows the LDEVs whose change failed, from the first result list with entries (one error per
	 * LDEV, in LDEV order).
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		List<?> confirmDataList = getCache(EDIT_LDEVS_CONFIRMDATA);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return;
		}
		// Only the first cached element is used; any others are ignored.
		SJctrEditLDEVsConfirmData confirmData = (SJctrEditLDEVsConfirmData) confirmDataList.get(0);
		SJctrEditLDEVsConfirmTableModel table = (SJctrEditLDEVsConfirmTableModel) getDataObjectModel("COM_TABLE");

		List<SJctrError> errorList = firstErrorList(destErrorList);

		List<SJctrLDEVDetail> rowDataList = confirmData.getLdevDetailList();
		// Sorts the cached list in place, so its positions follow LDEV order like the errors they
		// are paired with.
		Collections.sort(rowDataList, new SJctrLdevIndexComparator());
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
		List<SJctrLDEVDetail> tblList = new ArrayList<SJctrLDEVDetail>();
		// Stops at the shorter of the two lists: with 5 LDEVs and 3 errors, only the first 3 LDEVs
		// are looked at.
		for (int index = 0; index < rowDataList.size() && index < errorList.size(); index++) {
			SJctrError errMsg = errorList.get(index);
			// Entries with error 0 are skipped, so those LDEVs are left out of the table. With
			// errors [0, 7, 0], only the second LDEV appears.
			if (errMsg.getError() == 0) {
				continue;
			}
			SJctrLDEVDetail ldev = rowDataList.get(index);
			// The key is built from the LDKC, CU and LDEV numbers so the error table can match
			// each error to its row.
			SJmoLdevIndex errKey = new SJmoLdevIndex();
			errKey.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
			tblList.add(ldev);
			errList.add(new SJctrErrorColumnData(errKey,
					new SJctrError(errMsg.getFunc(), errMsg.getModule(), errMsg.getError())));
		}

		// The inner table is filled with the failed LDEVs only.
		table.setBasicData(SJmoGetLdevDetail.class, tblList);
		table.makeDataModel();
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the table registered in the constructor; the original one lives on inside the
		// error table.
		addDataObjectModel("COM_TABLE", errTable);
		errTable.initialize(table, (List) errList, new SJctrLdevIndexComparator());
	}
}
