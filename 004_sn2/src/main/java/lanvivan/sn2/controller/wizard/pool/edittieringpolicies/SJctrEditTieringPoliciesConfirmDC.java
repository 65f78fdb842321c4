/*
 * Shows the tiering policies being edited and, once the task has run, rebuilds the table as an
 * error table. makeDataModel loads the policies and the volume-count map from the cached confirm
 * data into the policy table. getConfirmWithStatus calls it, then pairs each non-zero result with
 * the policy at the same index. It then replaces the COM_TABLE model with an error table built
 * over the policy table.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * Confirm page of the edit tiering policies wizard: the policies changed, and after the task
 * those whose change failed with their errors (the apply controller's results, in the order of
 * the policies).
 */
public class SJctrEditTieringPoliciesConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17831775;
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * The false passed in makes the rows non-selectable on this page.
	 */
	private final SJctrTieringPoliciesTableModel table = new SJctrTieringPoliciesTableModel(false);

	public SJctrEditTieringPoliciesConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, table);
	}

	private SJctrEditTieringPoliciesConfirmData getConfirmDataObject() {
		List<?> list = getCache(SJctrEditTieringPoliciesSubWizard.KEY_EDIT_TIERPOLICYS_CONFIRMDATA);
		// The confirm data is the first element of the cached list. It is null when the cache is
		// missing or empty, and makeDataModel then leaves the table as it is.
		return (list == null || list.isEmpty()) ? null : (SJctrEditTieringPoliciesConfirmData) list.get(0);
	}

	@Override
	public void makeDataModel() {
		SJctrEditTieringPoliciesConfirmData confirmData = getConfirmDataObject();
		if (confirmData != null) {
			table.setTableKeyList(confirmData.getTierPolicyInfo());
			table.setBasicData(SJctrEditTieringPoliciesSubWizard.SJctrGetVVolNumMap.class, confirmData.getVVolNumData());
		}
		super.makeDataModel();
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The cached list is passed on unchanged under its own key.
		map.put(SJctrEditTieringPoliciesSubWizard.KEY_EDIT_TIERPOLICYS_CONFIRMDATA,
				getCache(SJctrEditTieringPoliciesSubWizard.KEY_EDIT_TIERPOLICYS_CONFIRMDATA));
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> objList) {
		makeDataModel();
		List<SJmoPoolTieringPolicy> policyList = (List<SJmoPoolTieringPolicy>) table.getBasicDataList(null);
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
		if (!objList.isEmpty() && objList.get(0) != null) {
			// Each element of the first object is one list of results; null lists are skipped.
			for (Object errs : (List<?>) objList.get(0)) {
				if (errs == null) {
					continue;
				}
				List<SJctrError> resultList = (List<SJctrError>) errs;
				// Results and policies are matched by position and the loop stops at the shorter
				// list. With 3 results and 2 policies, only the first two results are checked.
				for (int i = 0; i < resultList.size() && i < policyList.size(); i++) {
					if (resultList.get(i).getError() != 0) {
						errList.add(new SJctrErrorColumnData(policyList.get(i), resultList.get(i)));
					}
				}
			}
		}
		SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
		// Registering under the same key swaps the displayed model, while the old policy table
		// still supplies the error table's rows.
		addDataObjectModel(KEY_TABLE, errTblMdl);
		errTblMdl.initialize(table, errList, null);
	}
}
