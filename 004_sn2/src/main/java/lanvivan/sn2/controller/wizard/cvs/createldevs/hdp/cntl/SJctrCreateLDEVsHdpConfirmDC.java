/*
 * Backs the confirm page of the virtual volume Create LDEVs wizard: before the task it hands the
 * cached confirm data to the wizard, and after the task it narrows the table to the volumes whose
 * creation failed. The constructor registers a confirm table model under KEY_TABLE.
 * getConfirmWithStatus fills that model with the failed rows and then registers an error table
 * that wraps it under the same key, so it needs the confirm data to be cached already.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.ArrayList;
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
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpConfirmTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Confirm page of the Create LDEVs wizard for virtual volumes: the volumes to create, and after
 * the task those whose creation failed.
 */
public class SJctrCreateLDEVsHdpConfirmDC extends SJctrConfirmDataController implements SJctrCreateLDEVsDef,
		SJctrCVSMacro {

	public static final int DISP_ID = 16785679;

	public SJctrCreateLDEVsHdpConfirmDC() throws SJcException {
		super(DISP_ID);
		// getConfirmWithStatus reads this model back through KEY_TABLE before it puts the error
		// table under the same key.
		addDataObjectModel(KEY_TABLE, new SJctrHdpConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CREATE_LDEV");
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(KEY_CLASS_CONFIRMDATA);
		// An absent or empty cache gives an empty map and a warning, never an entry with no data.
		if (confirmDataList != null && confirmDataList.size() != 0) {
			map.put(KEY_CLASS_CONFIRMDATA.getName(), confirmDataList);
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData", "confirmDataList not found");
		}
		return map;
	}

	/** Shows the volumes whose creation failed (the first result list with entries). */
	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		List<?> confirmDataList = getCache(KEY_CLASS_CONFIRMDATA);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return;
		}
		// The first confirm data entry is cast to the virtual volume type, and its LDEV list
		// supplies the rows.
		List<SJctrLDEVDetail> rowDataList = ((SJctrCreateLDEVsHdpConfirmData) confirmDataList.get(0)).getLdevDetailList();
		List<SJctrError> errorList = firstErrorList(destErrorList);
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
		List<SJctrLDEVDetail> tblList = new ArrayList<SJctrLDEVDetail>();
		// Rows and results are paired by position, so row i gets result i, and the loop stops at
		// the shorter of the two lists.
		for (int i = 0; i < rowDataList.size() && i < errorList.size(); i++) {
			SJctrError err = errorList.get(i);
			// Error code 0 means the row succeeded, so it is left out of the table.
			if (err.getError() == 0) {
				continue;
			}
			SJctrLDEVDetail ldev = rowDataList.get(i);
			// The key built from LDKC, CU and LDEV lets the error table match each error to its
			// row through SJctrLdevIndexComparator.
			SJmoLdevIndex key = new SJmoLdevIndex();
			key.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
			tblList.add(ldev);
			// The new SJctrError carries only the function, the module and the code of the result.
			errList.add(new SJctrErrorColumnData(key, new SJctrError(err.getFunc(), err.getModule(), err.getError())));
		}
		SJctrHdpConfirmTableModel table = (SJctrHdpConfirmTableModel) getDataObjectModel(KEY_TABLE);
		table.setBasicData(SJmoGetLdevDetail.class, tblList);
		// The plain table is made from the failed rows first, and the error table is then built
		// over it.
		table.makeDataModel();
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errList, new SJctrLdevIndexComparator());
	}
}
