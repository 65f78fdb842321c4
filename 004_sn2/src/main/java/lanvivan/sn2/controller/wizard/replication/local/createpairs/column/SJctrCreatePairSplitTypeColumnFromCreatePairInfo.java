/*
 * Shows the same split type on every row of the create-pairs table. The value comes from the
 * shared pair configuration in the model data, not from the row, and is turned into display text
 * through the table's guidance lookup. Cells are filtered by candidate values and sorted as
 * strings.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;

/**
 * Split type of a pair row (SJctrCreatePairInfo): that of the pair configuration (NON_SPLIT,
 * NORMAL_SPLIT, QUICK_SPLIT, MIGRATION).
 */
public class SJctrCreatePairSplitTypeColumnFromCreatePairInfo extends SJctrColumn {

	public SJctrCreatePairSplitTypeColumnFromCreatePairInfo(String key) {
		super(key);
		setPartsId("SPLIT_TYPE");
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJctrPairConfigInfo pairConf = SJctrCreatePairColumnUtility.getPairConfig(modelData);
		// With no pair configuration, or one without a split type, the list stays empty and the
		// cell shows the invalid-display marker.
		if (pairConf != null && pairConf.getStrSplitType() != null) {
			list.add(pairConf.getStrSplitType());
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		// The stored split type is used as a guidance key, so the shown text is its guidance, not
		// the raw value.
		return getTable().getComUtility().getGuidance((String) dataList.get(0));
	}

	@Override
	public int getFilterType() {
		return FILTER_TYPE_CANDIDATES;
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
