/*
 * Shows the attempts of a ping test, one SJctrCommStatusInfo per row, with a number column sorted
 * numerically and a status column showing localized success or failure text. The rows are the list
 * last passed to setBasicDataList, returned unchanged for any class, with an empty filter and no
 * range, so nothing is fetched from the model.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.testcommunicationstatuses;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrCommStatusInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Table of the results of a communication test (ping): one row per attempt, its number and
 * whether it succeeded. The rows are the list last given to setBasicDataList.
 */
@SuppressWarnings("rawtypes")
public class SJctrCommunicationStatusesTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_NO = "COM_COL_NO";

	public static final String KEY_COL_STATUS = "COM_COL_STATUS";

	private List<SJctrCommStatusInfo> basicDataList = new ArrayList<SJctrCommStatusInfo>();

	public SJctrCommunicationStatusesTableModel() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	public void setBasicDataList(List<SJctrCommStatusInfo> list) {
		// Stored without a copy and without rebuilding row data, unlike the base in the com
		// package.
		basicDataList = list;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initTable() {
		SJctrColumn no = new SJctrColumn(KEY_COL_NO) {
			@Override
			public int getSortType() {
				return SORT_TYPE_NUMBER;
			}

			@Override
			protected long getNumber(Map<String, Object> dat) {
				// The sort value is the attempt number taken from the row's primary key object, so
				// attempts 2 and 10 sort as 2 before 10 rather than as text.
				return ((SJctrCommStatusInfo) getPrimaryKeyObject(dat)).getListNo();
			}
		};
		no.setPartsId("NUMBER2");
		addColumn(no);

		SJctrColumn status = new SJctrColumn(KEY_COL_STATUS) {
			// These are placeholders until initGuidance loads the localized words, so a row
			// rendered earlier shows a question mark.
			private String strSuccess = "?";
			private String strFailure = "?";

			@Override
			public void initGuidance(SJctrComUtility util) {
				super.initGuidance(util);
				strSuccess = util.getGuidance("SUCCESS");
				strFailure = util.getGuidance("FAILED");
			}

			@Override
			public String toDispString(List<?> dataList) {
				if (dataList == null || dataList.isEmpty()) {
					return SJctrComUtility.INVALID_DISPLAY;
				}
				int value = ((SJctrCommStatusInfo) dataList.get(0)).getStatus();
				// Only status 0 reads as success. Any other value, not just 1, shows the failure
				// text.
				return (value == SJctrCommStatusInfo.STATUS_SUCCESS) ? strSuccess : strFailure;
			}

			@Override
			public int getSortType() {
				// The status column sorts by the displayed word, so the order depends on the
				// localized texts.
				return SORT_TYPE_STRING;
			}
		};
		status.setPartsId(SJctrComUtility.GUID_STATUS);
		addColumn(status);

		setPrimaryColumn(KEY_COL_NO);
		setPrimaryClass(SJctrCommStatusInfo.class);
	}
}
