/*
 * Table model of tiering policies. The rows are the policies given to setTableKeyList, held in a
 * private list, and getBasicDataList returns a fresh copy of them whatever class is asked for. Six
 * columns read a value of the row's policy through PolicyColumn. PolicyColumn formats the first
 * item of the row's data and shows SJctrComUtility.INVALID_DISPLAY when there is none. The
 * volume-count column instead looks up the row's policy ID in the map cached under
 * SJctrGetVVolNumMap.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * Table of tiering policies (setTableKeyList): ID, name, the tier 1 and tier 3 shares and the
 * number of virtual volumes that use each policy (basic data
 * SJctrEditTieringPoliciesSubWizard.SJctrGetVVolNumMap: a map of policy ID to count).
 */
public class SJctrTieringPoliciesTableModel extends SJctrTableDataModel {

	/**
	 * Rows of the table; setTableKeyList refills this list from the one passed in rather than
	 * keeping that list.
	 */
	private final List<SJmoPoolTieringPolicy> tableKeyList = new ArrayList<SJmoPoolTieringPolicy>();

	/** One column of a value of the policy */
	private abstract static class PolicyColumn extends SJctrColumn {

		PolicyColumn(String key, String partsId) {
			super(key);
			setPartsId(partsId);
		}

		@Override
		public String toDispString(List<?> dataList) {
			// A row with no data shows the invalid marker instead of reaching the cast below.
			if (dataList == null || dataList.isEmpty()) {
				return SJctrComUtility.INVALID_DISPLAY;
			}
			return toDispString((SJmoPoolTieringPolicy) dataList.get(0));
		}

		abstract String toDispString(SJmoPoolTieringPolicy policy);

		@Override
		public int getSortType() {
			return SORT_TYPE_STRING;
		}
	}

	public SJctrTieringPoliciesTableModel() {
		super();
	}

	/**
	 * The flag is handed to the base table, which decides whether rows can be selected.
	 */
	public SJctrTieringPoliciesTableModel(boolean selectable) {
		super(selectable);
	}

	@Override
	protected void initTable() {
		addColumn(new PolicyColumn("COM_COL_ID", SJctrPoolUtility.GUID_ID) {
			String toDispString(SJmoPoolTieringPolicy policy) {
				return SJctrComUtility.toDecString(policy.getPolicyId());
			}
		});
		addColumn(new PolicyColumn("COM_COL_POLICY", SJctrPoolUtility.GUID_TIERING_POLICY) {
			String toDispString(SJmoPoolTieringPolicy policy) {
				return SJctrPoolUtility.toTieringPolicyNameDisplay(policy);
			}
		});
		addColumn(new PolicyColumn("COM_COL_T1MAX", SJctrPoolUtility.GUID_TIER1_MAX_PAR) {
			String toDispString(SJmoPoolTieringPolicy policy) {
				return SJctrComUtility.toDecString(policy.getST1Max());
			}
		});
		addColumn(new PolicyColumn("COM_COL_T1MIN", SJctrPoolUtility.GUID_TIER1_MIN_PAR) {
			String toDispString(SJmoPoolTieringPolicy policy) {
				return SJctrComUtility.toDecString(policy.getST1Min());
			}
		});
		addColumn(new PolicyColumn("COM_COL_T3MAX", SJctrPoolUtility.GUID_TIER3_MAX_PAR) {
			String toDispString(SJmoPoolTieringPolicy policy) {
				return SJctrComUtility.toDecString(policy.getST3Max());
			}
		});
		addColumn(new PolicyColumn("COM_COL_T3MIN", SJctrPoolUtility.GUID_TIER3_MIN_PAR) {
			String toDispString(SJmoPoolTieringPolicy policy) {
				return SJctrComUtility.toDecString(policy.getST3Min());
			}
		});
		addColumn(new SJctrColumn("COM_COL_VVOL_NUM") {
			{
				setPartsId(SJctrPoolUtility.GUIDE_NUMBER_OF_VVOLS);
			}

			@Override
			public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
				List<Object> list = new ArrayList<Object>();
				List<?> mapList = modelData.get(SJctrEditTieringPoliciesSubWizard.SJctrGetVVolNumMap.class);
				if (mapList != null && !mapList.isEmpty()) {
					// The ID is boxed as a Short, so only entries whose keys are Short values are
					// found.
					list.add(((Map<?, ?>) mapList.get(0)).get(Short.valueOf(((SJmoPoolTieringPolicy) index).getPolicyId())));
				}
				return list;
			}
		});
	}

	/** Sets the policies shown. */
	public void setTableKeyList(List<SJmoPoolTieringPolicy> list) {
		// Clearing first makes each call replace the rows; a null list leaves the table empty.
		tableKeyList.clear();
		if (list != null) {
			tableKeyList.addAll(list);
		}
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored; the copy keeps callers from changing the rows through the
		// returned list.
		return new ArrayList<SJmoPoolTieringPolicy>(tableKeyList);
	}
}
