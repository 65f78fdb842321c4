/*
 * Read-only properties dialog for one parity group, with a summary, a drive table and a Close
 * footer. checkConstructData reads the cached drive box info and the single ScatteredPgInfo the
 * caller put under "KEY_SELECTED_PGINFO". It validates that entry and then refreshes both models
 * from it.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrPGPropertyDriveTableModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrPGPropertySummaryModel;
import lanvivan.sn2.model.connector.kind.SJmoGetDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

public class SJctrParityGroupPropertiesDC extends SJctrDialogDataController {
	public SJctrParityGroupPropertiesDC() throws SJcException {
		super(33595539);
		initDataModel();
	}

	@Override
	public String getDispName(){
		return getComUtility().getGuidance("PG", "TSK_DD93");
	}
	/**
	 * Set in initDataModel and refreshed by checkConstructData.
	 */
	private SJctrPGPropertySummaryModel summary;
	private SJctrPGPropertyDriveTableModel table;
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY", summary = new SJctrPGPropertySummaryModel());
		addDataObjectModel("COM_TABLE", table = new SJctrPGPropertyDriveTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public boolean checkConstructData() {
		List<SJmoDriveBoxInfo> driveBoxInfo = SJctrParityGroupUtility.getCache(this, SJmoGetDriveBoxInfo.class);
		List<SJctrParityGroupUtility.ScatteredPgInfo> selecteds = SJctrParityGroupUtility.getModifiableCache(this, "KEY_SELECTED_PGINFO");
		// Exactly one entry is required. A null list, an empty list or two entries are logged as a
		// warning and raise an internal exception.
		if (selecteds == null || selecteds.size() != 1) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "selecteds is not correct");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		SJctrParityGroupUtility.ScatteredPgInfo selected = selecteds.get(0);
		// A group without a CLPR is rejected the same way, before any model is touched.
		if (selected.getClpr()==null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "Clpr is empty");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		summary.refreshData(selected);
		summary.setDirtyAll();
		// The drive table is built from the cached drive box info together with the chosen group.
		table.setupPdevData(driveBoxInfo, selected);
		table.setDirtyAll();
		return true;
	}
}
