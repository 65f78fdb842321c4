package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm data controller of the create pairs wizard. The table shows the pairs of the confirm
 * data the S-VOL selection screen cached ("CREATEPAIRS_CONFIRMDATA"), with the columns of the
 * copy type; after the apply it shows the pairs that failed with their errors.
 */
public class SJctrCreatePairsConfirmDC extends SJctrConfirmDataController {

	/** Display ID */
	private static final int DISP_ID = 0x0100D10F;

	/** Cache key of the confirm data */
	public static final String KEY_CONFIRMDATA = "CREATEPAIRS_CONFIRMDATA";

	/** Table key */
	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrCreatePairsConfirmDC() throws SJcException {
		super(DISP_ID);
		SJctrCreatePairConfirmTableModel table = new SJctrCreatePairConfirmTableModel();
		table.setPaging(false);
		addDataObjectModel(KEY_TABLE, table);
	}

	private SJctrCreatePairConfirmData getConfirmDataObject() {
		List<?> list = getCache(KEY_CONFIRMDATA);
		if (list == null || list.isEmpty() || list.get(0) == null) {
			SJctrError err = new SJctrError(209, 22, 107005);
			throw err.createException();
		}
		return (SJctrCreatePairConfirmData) list.get(0);
	}

	@Override
	public boolean checkStartData() {
		getConfirmDataObject();
		return true;
	}

	/**
	 * Shows the columns of the copy type of the pairs.
	 */
	@Override
	public boolean checkConstructData() {
		SJctrDataObjectModel<?> model = getDataObjectModel(KEY_TABLE);
		if (model instanceof SJctrCreatePairConfirmTableModel) {
			SJctrCreatePairConfirmData confirmData = getConfirmDataObject();
			short copyType = confirmData.getPairConfigInfo().get(0).getCopyType();
			SJctrCreatePairUtility.setColumnVisible((SJctrCreatePairConfirmTableModel) model,
				SJctrCreatePairConfirmTableModel.getinvisibleKeySet(copyType));
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		retMap.put(KEY_CONFIRMDATA, getCache(KEY_CONFIRMDATA));
		return retMap;
	}

	/**
	 * Builds the table of the pairs that failed: the results are those of the pairs sent
	 * (SJctrCreatePairsAC.getApplyPairList order).
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		SJctrCreatePairConfirmData confirmData = getConfirmDataObject();
		List<List<SJctrError>> errorLists = (List<List<SJctrError>>) destErrorList.get(0);
		List<SJctrError> errorList = errorLists.get(0);

		SJctrDataObjectModel<?> model = getDataObjectModel(KEY_TABLE);
		if (!(model instanceof SJctrCreatePairConfirmTableModel)) {
			return;
		}
		SJctrCreatePairConfirmTableModel table = (SJctrCreatePairConfirmTableModel) model;
		table.setConfirmData(confirmData);
		table.makeDataModel();

		List<SJctrCreatePairInfo> applyPairList = SJctrCreatePairsAC.getApplyPairList(confirmData.getCreatePairInfo());
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		for (int i = 0; i < applyPairList.size() && errorList != null && i < errorList.size(); i++) {
			SJctrError error = errorList.get(i);
			if (error.getError() != 0) {
				errColumnList.add(new SJctrErrorColumnData(applyPairList.get(i), error));
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
