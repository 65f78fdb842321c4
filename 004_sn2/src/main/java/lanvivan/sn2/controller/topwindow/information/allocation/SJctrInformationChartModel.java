package lanvivan.sn2.controller.topwindow.information.allocation;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Pie chart of the allocation summary: the percentage of each part (allocated, unallocated, used
 * and unused pool, other, free) under the part's key.
 */
public class SJctrInformationChartModel extends SJctrSimpleDataModel {

	/**
	 * @param iPercent Percentage of the part
	 * @param key Key of the part (SJctrInformationSummaryModel.KEY_CHART_*)
	 */
	public void setPaichart(final int iPercent, final String key) {
		getManageData().setData(key, Integer.valueOf(iPercent));
		setDirty();
	}
}
