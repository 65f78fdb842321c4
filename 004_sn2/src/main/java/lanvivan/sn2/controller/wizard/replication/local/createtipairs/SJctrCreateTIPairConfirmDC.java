package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Confirm data controller for creating TI pairs.
 */
public class SJctrCreateTIPairConfirmDC extends SJctrConfirmDataController {

	/** Display ID */
	private static final int DISP_ID = 16831503;

	/** pair table key */
	protected static final String KEY_PAIRS_TBL = "COM_PAIRS_TBL";

	/** remove svol table key */
	protected static final String KEY_REMSVOL_TBL = "COM_REMSVOL_TBL";

	/**
	 * Constructor
	 *
	 * @param dispId
	 *            display ID
	 */
	public SJctrCreateTIPairConfirmDC(int dispId) throws SJcException {
		super(dispId);
		// Both table models are registered at construction, so getConfirmWithStatus can fetch them
		// by key.
		initDataModel();
	}

	/**
	 * Constructor
	 */
	public SJctrCreateTIPairConfirmDC() throws SJcException {
		this(DISP_ID);
	}

	/**
	 * Registers the table models.
	 */
	protected void initDataModel() {
		//pair table
		SJctrSelectedPairsConfirmTableModel selectedPairTable = new SJctrSelectedPairsConfirmTableModel();
		addDataObjectModel(KEY_PAIRS_TBL, selectedPairTable);

		//remove s_vol table
		SJctrRemoveSVolConfirmTableModel removeSVolTable = new SJctrRemoveSVolConfirmTableModel();
		addDataObjectModel(KEY_REMSVOL_TBL, removeSVolTable);
	}

	/**
	 * Returns the confirm data.
	 *
	 * @return confirm data
	 */
	@Override
	public Map<String, List<?>> getConfirmData(){

		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// getCache is keyed by the same name under which the confirm data is returned.
		retMap.put("CREATE_TIPAIRS_CONFIRMDATA", getCache("CREATE_TIPAIRS_CONFIRMDATA"));

		return retMap;
	}

	/**
	 * Builds the confirm tables with the apply errors.
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList)
	throws SJcException {

		//cached confirm data
		SJctrCreateTIPairConfirmData confirmData = (SJctrCreateTIPairConfirmData)
			getCache("CREATE_TIPAIRS_CONFIRMDATA").get(0);

		//results per command kind
		List<List<SJctrError>> errorList = (List<List<SJctrError>>)destErrorList.get(0);


		///////////////////////////////////////////////////
		// first table
		///////////////////////////////////////////////////
		SJctrSelectedPairsConfirmTableModel selectedPairTable = (SJctrSelectedPairsConfirmTableModel)
			getDataObjectModel(KEY_PAIRS_TBL);

		// error columns
		List<SJctrErrorColumnData> errColumnList = createSelectPairErrorColumn( confirmData, errorList);

		// table data
		selectedPairTable.setConfirmData(confirmData);
		selectedPairTable.makeDataModel();

		// error table wrapping the table model
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Registering under the same key replaces the plain table model with the error table
		// wrapping it; a second call would read back the error table and fail the cast above.
		addDataObjectModel(KEY_PAIRS_TBL, errTable);
		errTable.initialize( selectedPairTable, errColumnList,  new SJctrErrorColumnDataComparator() );


		///////////////////////////////////////////////////
		// second table
		///////////////////////////////////////////////////
		SJctrRemoveSVolConfirmTableModel removeSVolTable = (SJctrRemoveSVolConfirmTableModel)
			getDataObjectModel(KEY_REMSVOL_TBL);

		// error columns
		List<SJctrErrorColumnData> errColumnList1 = createRemoveSVolErrorColumn( confirmData, errorList);

		// table data
		removeSVolTable.setConfirmData(confirmData);
		removeSVolTable.makeDataModel();

		// error table wrapping the table model
		SJctrErrorTableModel errTable1 = new SJctrErrorTableModel();
		addDataObjectModel(KEY_REMSVOL_TBL, errTable1);
		errTable1.initialize( removeSVolTable, errColumnList1,  new SJctrErrorColumnDataComparator() );
	}

	/**
	 * Creates the error columns for the pairs.
	 *
	 * @param confirmData confirm data
	 * @param errorList error list
	 * @return error columns
	 */
	protected List<SJctrErrorColumnData> createSelectPairErrorColumn(SJctrCreateTIPairConfirmData confirmData, List<List<SJctrError>> errorList){

		List<SJctrCreateTIPairInfo> createPairList = confirmData.getCreatePairList();
		List<SJctrError> createPairErrorList = errorList.get(0);

		List<SJctrErrorColumnData> errClumnList = new ArrayList<SJctrErrorColumnData>(createPairErrorList.size());
		int index = 0;

		for(SJctrCreateTIPairInfo createPairInfo : createPairList) {

			// Results are matched to pairs by position, so the result list must be in the same
			// order as the create pair list and at least as long, or get throws
			// IndexOutOfBoundsException.
			SJctrError errInfo = createPairErrorList.get(index);
			index++;

			//skip successful results
			if (errInfo.getError() == 0) {
				continue;
			}

			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(createPairInfo, errInfo);
			errClumnList.add(errColumn);
		}

		return errClumnList;
	}

	/**
	 * Creates the error columns for the removed S-VOLs.
	 *
	 * @param confirmData confirm data
	 * @param errorList error list
	 * @return error columns
	 */
	protected List<SJctrErrorColumnData> createRemoveSVolErrorColumn(SJctrCreateTIPairConfirmData confirmData, List<List<SJctrError>> errorList){

		List<SJmoPortLunDetail> unMapSVolList = confirmData.getUnMapSVolList();
		Set<Integer> replaceSVolSet = confirmData.getReplaceSVolSet();
		List<SJctrError> unMapSVolErrorList = errorList.get(1);

		List<SJctrErrorColumnData> errClumnList = new ArrayList<SJctrErrorColumnData>(unMapSVolErrorList.size());
		int index = 0;

		for(SJmoPortLunDetail unMapSVol : unMapSVolList) {

			// S-VOLs in the replaced set are never sent for unmap, so they are skipped before the
			// index advances to keep results aligned with the S-VOLs that were sent.
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(unMapSVol);

			// replaced S-VOLs have no result
			if (replaceSVolSet.contains(ldevIndexKey)) {
				continue;
			}

			// The index counts only S-VOLs not in the replaced set, matching the order in which
			// their unmap results were returned.
			SJctrError errInfo = unMapSVolErrorList.get(index);
			index++;

			//skip successful results
			if (errInfo.getError() == 0) {
				continue;
			}

			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(unMapSVol, errInfo);
			errClumnList.add(errColumn);

		}

		return errClumnList;
	}
}
