/*
 * Shows the confirm page of the copy-back mode edit as one unpaged table. getConfirmData passes
 * the SJctrEditCBMData list from the wizard cache on under the class name. The table model reads
 * it back through the proxy cache under that same name. It builds one row per parity group of the
 * first entry, showing the group label and its virtualization and copy-back modes as ENABLED or
 * DISABLED guidance.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * Confirm page of the copy-back mode edit: the parity groups with the virtualization mode and
 * copy-back mode they get (SJctrEditCBMData of the edit page).
 */
public class SJctrEditCBMConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17832351;

	private static final String KEY_PG = "COM_COL_PG";
	private static final String KEY_VIRTMODE = "COM_COL_VIRTMODE";
	private static final String KEY_COPYBACK = "COM_COL_COPYBACK";

	/** The parity groups to change */
	private static final class ConfirmTableModel extends SJctrTableDataModel {
		private ConfirmTableModel() {
			// Paging is off so every parity group shows on one page.
			setPaging(false);
		}

		@Override
		protected void initTable() {
			addColumn(new SJctrPGTableStringColumn(KEY_PG, "PARITY_GROUP"));
			addColumn(new SJctrPGTableStringColumn(KEY_VIRTMODE, SJctrParityGroupUtility.COM_VIRTUALIZATION));
			addColumn(new SJctrPGTableStringColumn(KEY_COPYBACK, "COPYBACK_MODE"));
			setPrimaryColumn(KEY_PG);
			setPrimaryClass(SJctrDataObject.class);
		}

		@Override
		protected void setControllerData() {
			List<SJctrDataObject> rows = new ArrayList<SJctrDataObject>();
			// Reads under the class name of SJctrEditCBMData, which is the key getConfirmData
			// uses.
			List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditCBMData.class.getName());
			if (confirmDataList != null && confirmDataList.size() > 0) {
				SJctrComUtility util = getComUtility();
				for (SJctrPGDetail pg : ((SJctrEditCBMData) confirmDataList.get(0)).getPgDetailList()) {
					SJctrDataObject row = new SJctrDataObject();
					// The label joins the two parts with a dash; for example, 1 and 3 give 1-3.
					row.setData(KEY_PG, pg.getFB4() + "-" + pg.getPG());
					row.setData(KEY_VIRTMODE, util.getGuidance(pg.getBVirtMode() ? "ENABLED" : "DISABLED"));
					// Any copy-back value other than RMI_VALUE_COPYBACK_ENABLED is shown as
					// DISABLED.
					row.setData(KEY_COPYBACK, util.getGuidance(
							pg.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED ? "ENABLED" : "DISABLED"));
					rows.add(row);
				}
			}
			// With no cached data, the table is set with no rows.
			setBasicData(SJctrDataObject.class, rows);
		}
	}

	public SJctrEditCBMConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new ConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("PG", "EDIT_CBM");
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrEditCBMData.class);
		// The map stays empty when the cache holds no data, so nothing is put under the key.
		if (confirmDataList != null && !confirmDataList.isEmpty()) {
			map.put(SJctrEditCBMData.class.getName(), confirmDataList);
		}
		return map;
	}
}
