/*
 * Drives the confirm page of the Format LDEVs wizard. The table reads the LDEV details from the
 * first SJctrFormatLDEVConfirmData in the cache, which the format page puts there. showWarningMsg
 * looks at the format key of the first LDEV and, for a quick format, stores a message object in
 * warningMsg. The anonymous COM_CHILD model hands that object out once and clears it.
 * chkForciblyMsg sets a flag in the manage data, and getConfirmData passes the cached confirm list
 * on under the class name of SJctrFormatLDEVConfirmData.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * Confirm page of the Format LDEVs wizard: the LDEVs to format with their format type. A quick
 * format is announced with its warning; a forcible format is marked for the wording of the apply.
 */
public class SJctrFormatLDEVConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro {

	public static final int DISP_ID = 17826095;

	/** The format is run forcibly */
	public static final String KEY_FORCIBLY = "COM_FORCIBLY";

	private static final int WARNING_QUICK_FORMAT = 205071;

	/**
	 * Shared by showWarningMsg, which fills it, and the COM_CHILD model, which empties it; null
	 * means no warning is pending.
	 */
	private SJctrRelatedDispDataObject warningMsg = null;

	/** The LDEVs to format */
	private static final class ConfirmTableModel extends SJctrTableDataModel {
		private ConfirmTableModel() {
			// Paging is off so every LDEV to format appears on one page.
			setPaging(false);
		}

		@Override
		protected void initTable() {
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
			addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
			setPrimaryClass(SJmoGetLdevDetail.class);
		}

		@Override
		protected void setControllerData() {
			List<?> confirmDataList = getDataController().getProxy().getCache(SJctrFormatLDEVConfirmData.class);
			if (confirmDataList != null && confirmDataList.size() > 0) {
				// Only the first confirm data object is shown; an absent or empty cache leaves the
				// table without data.
				setBasicData(SJmoGetLdevDetail.class,
						((SJctrFormatLDEVConfirmData) confirmDataList.get(0)).getLdevDetailList());
			}
		}
	}

	public SJctrFormatLDEVConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new ConfirmTableModel());
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				java.util.ArrayList<SJctrRelatedDispDataObject> retList = new java.util.ArrayList<SJctrRelatedDispDataObject>();
				// The warning is returned on the first read after showWarningMsg and then cleared,
				// so later reads get an empty list until showWarningMsg stores one again.
				if (warningMsg != null) {
					retList.add(warningMsg);
					warningMsg = null;
				}
				return retList;
			}
		});
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("FORMAT_LDEV");
	}

	/** Announces the warning of a quick format. */
	public void showWarningMsg() {
		List<?> confirmDataList = getCache(SJctrFormatLDEVConfirmData.class);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return;
		}
		List<SJctrLDEVDetail> ldevList = ((SJctrFormatLDEVConfirmData) confirmDataList.get(0)).getLdevDetailList();
		// Only the first LDEV's key is checked; SJctrFormatLDEVDC gives every LDEV the same format
		// key, so the first stands for all.
		if (ldevList.size() > 0 && SJctrFormatLDEVDC.QUICK_FORMAT.equals(ldevList.get(0).getFormatKey())) {
			warningMsg = SJctrCVSUtility.getMessageDataObject(WARNING_QUICK_FORMAT, this);
		}
	}

	/** Marks the format as forcible. */
	public void chkForciblyMsg() {
		getManageData().setData(KEY_FORCIBLY, Boolean.TRUE);
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrFormatLDEVConfirmData.class);
		// An absent or empty cache yields an empty map and a logged warning, not an error.
		if (confirmDataList != null && confirmDataList.size() != 0) {
			map.put(SJctrFormatLDEVConfirmData.class.getName(), confirmDataList);
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData", "confirmDataList not found");
		}
		return map;
	}
}
