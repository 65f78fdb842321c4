/*
 * Shows the pairs of the resync confirm data and, after the apply, which of them failed. The
 * protected constructor lets subclasses give their own screen ID and table model, as the suspend
 * confirm screen does. checkStartData rejects a missing confirm object, and makeDataObjectModel
 * merges its detail data into the proxy cache. checkConstructData sorts the pairs and loads them
 * into the table through setTableData. getConfirmWithStatus reloads the table together with the
 * detail data, matches each returned error to a pair, and registers an error table under the table
 * key.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Data controller of the resync pairs confirm screen: the pairs of the cached
 * SJctrResyncPairsConfirmData, and after the apply the pairs that failed with their errors.
 */
public class SJctrResyncPairsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17830703;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrResyncPairsConfirmDC() throws SJcException {
		// Default screen: the resync ID with the resync table.
		this(DISP_ID, new SJctrResyncPairsConfirmTableModel());
	}

	/**
	 * @param dispId Screen ID
	 * @param confirmTable Table of the pairs
	 */
	protected SJctrResyncPairsConfirmDC(int dispId, SJctrPairTableModelBase confirmTable) throws SJcException {
		super(dispId);
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	@Override
	public boolean checkStartData() {
		List<?> confirmDataList = getCache(SJctrResyncPairsConfirmData.class);
		// A null list, an empty list or a null first element throws the 107005 error; the
		// exception type is unchecked.
		if (null == confirmDataList || confirmDataList.isEmpty() || null == confirmDataList.get(0)) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	/**
	 * Valid only after checkStartData has passed.
	 */
	private SJctrResyncPairsConfirmData getConfirmDataObject() {
		return (SJctrResyncPairsConfirmData)getCache(SJctrResyncPairsConfirmData.class).get(0);
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// Runs before the base build so that the models find the detail data in the proxy cache.
		getProxy().getCacheMap().putAll(getConfirmDataObject().getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		if (confirmTable instanceof SJctrPairTableModelBase) {
			setTableData((SJctrPairTableModelBase)confirmTable, getConfirmDataObject());
		}
		return true;
	}

	private void setTableData(SJctrPairTableModelBase confirmTable, SJctrResyncPairsConfirmData confirmData) {
		// Sorts the confirm data's own list in place, so later reads of the list see this order
		// too.
		Collections.sort(confirmData.getPairsInfo(), new SJctrLocalPairInfoComparator());
		confirmTable.setBasicDataList(confirmData.getPairsInfo());
		// The resync and copy types are set only on the resync table; other pair tables, such as
		// the suspend screen's, get the pairs alone.
		if (confirmTable instanceof SJctrResyncPairsConfirmTableModel) {
			((SJctrResyncPairsConfirmTableModel)confirmTable).setResynctype(confirmData.getResynctype());
			((SJctrResyncPairsConfirmTableModel)confirmTable).setCopytype(confirmData.getCopytype());
		}
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		retMap.put(SJctrResyncPairsConfirmData.class.getName(), getCache(SJctrResyncPairsConfirmData.class));
		return retMap;
	}

	/**
	 * The pairs with errors of the apply (result[0]: the error lists, the first one of the pairs),
	 * found by P-VOL and mirror unit, else by S-VOL.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrResyncPairsConfirmData confirmData = getConfirmDataObject();
		SJctrPairTableModelBase confirmTable = (SJctrPairTableModelBase)getDataObjectModel(KEY_TABLE);
		setTableData(confirmTable, confirmData);
		// Each detail list goes to the table under the class its key names.
		for (Map.Entry<String, List<?>> entry : confirmData.getNeedDataMap().entrySet()) {
			try {
				confirmTable.setBasicData(Class.forName(entry.getKey()), (List)entry.getValue());
			} catch (ClassNotFoundException e) {
				// A key naming no loadable class is logged and skipped; the remaining entries are
				// still set.
				logUty.putlog("getConfirmWithStatus", e.getMessage());
			}
		}
		confirmTable.makeDataModel();

		// Only the first error list in the first result element is used.
		List<SJctrLReplicaOperationError> errorList = ((List<List<SJctrLReplicaOperationError>>)result.get(0)).get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List rowDataList = confirmData.getPairsInfo();
		// Re-sorted by natural order because the S-VOL fallback below uses binarySearch, which
		// needs the list in the order its comparison follows.
		Collections.sort(rowDataList);
		for (SJctrLReplicaOperationError error : errorList) {
			SJmoLdevIndex pvolIndex = error.getPvolIndex();
			// First try: the pair with the error's P-VOL and mirror unit.
			SJmoLocalReplicationPairVolInfo pairInfo = SJctrTiReplicationUtility.searchLocalReplicationPairVolInfo(
					(List<SJmoLocalReplicationPairVolInfo>)rowDataList, pvolIndex, error.getMuNum());
			if (pairInfo == null) {
				// Fallback by S-VOL index; a negative result, such as -3, means no pair has that
				// S-VOL.
				int index = Collections.binarySearch(rowDataList, error.getSvolIndex());
				if (0 <= index) {
					pairInfo = (SJmoLocalReplicationPairVolInfo)rowDataList.get(index);
				}
			}
			// Errors that match no pair by either key are dropped.
			if (pairInfo != null) {
				errColumnList.add(new SJctrErrorColumnData(pairInfo, error));
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		// Error rows are ordered by the local pair error comparator, and the error table is
		// registered under the key that held the pair table.
		errTable.initialize(confirmTable, errColumnList, new SJctrLocalPairErrorColumnDataComparator());
	}
}
