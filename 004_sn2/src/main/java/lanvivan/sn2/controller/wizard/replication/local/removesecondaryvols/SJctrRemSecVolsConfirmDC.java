/*
 * Shows the TI pairs of the remove secondary volumes confirm data and, after the apply, which of
 * them failed. checkStartData runs first and rejects a missing confirm object. makeDataObjectModel
 * then copies that object's detail data into the proxy cache before the models are built, and
 * checkConstructData fills the table with the pairs. getConfirmWithStatus rebuilds the pair table
 * and puts an error table, made from it and the returned errors, under the table key.
 * getConfirmData hands back the cached confirm list, keyed by the confirm data class name.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * Data controller of the remove secondary volumes confirm screen: the TI pairs of the cached
 * SJctrRemSecVolsConfirmData, and after the apply the pairs that failed with their errors.
 */
public class SJctrRemSecVolsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17832111;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrRemSecVolsConfirmDC() throws SJcException {
		super(DISP_ID);
		SJctrRemSecVolsConfirmTableModel confirmTable = new SJctrRemSecVolsConfirmTableModel();
		// Paging is off, so all the pairs are on one page.
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	@Override
	public boolean checkStartData() {
		List<?> confirmDataList = getCache(SJctrRemSecVolsConfirmData.class);
		// A null list, an empty list and a null first element are all refused; SJcException is
		// unchecked, since the method declares no throws.
		if (null == confirmDataList || confirmDataList.isEmpty() || null == confirmDataList.get(0)) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	/**
	 * Relies on checkStartData having passed: with an empty cache, get(0) would throw.
	 */
	private SJctrRemSecVolsConfirmData getConfirmDataObject() {
		return (SJctrRemSecVolsConfirmData)getCache(SJctrRemSecVolsConfirmData.class).get(0);
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// The detail data must be in the proxy cache before the base class builds the models; keys
		// already present are overwritten.
		getProxy().getCacheMap().putAll(getConfirmDataObject().getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		// Only a table of this screen's type gets the pairs; any other model is left as it is.
		if (confirmTable instanceof SJctrRemSecVolsConfirmTableModel) {
			((SJctrRemSecVolsConfirmTableModel)confirmTable).setBasicDataList(getConfirmDataObject().getPairsInfo());
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		retMap.put(SJctrRemSecVolsConfirmData.class.getName(), getCache(SJctrRemSecVolsConfirmData.class));
		return retMap;
	}

	/**
	 * The pairs with errors of the apply (result[0]: the error lists, the first one of the pairs),
	 * found by P-VOL and mirror unit.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		List<SJmoLocalReplicationTiPairVolInfo> pairs = getConfirmDataObject().getPairsInfo();
		SJctrRemSecVolsConfirmTableModel confirmTable = (SJctrRemSecVolsConfirmTableModel)getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataList(pairs);
		confirmTable.makeDataModel();

		// Only the first error list of the first result element is read; an empty result throws
		// IndexOutOfBoundsException.
		List<SJctrLReplicaOperationError> errorList = ((List<List<SJctrLReplicaOperationError>>)result.get(0)).get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		for (SJctrLReplicaOperationError error : errorList) {
			for (SJmoLocalReplicationTiPairVolInfo pair : pairs) {
				// Matched by the P-VOL's LDEV index and the mirror unit. For P-VOL index 100 and
				// MU 2, only a pair with both values matches. Errors with no matching pair get no
				// row.
				if (pair.getIndex() == error.getPvolIndex().getIndex() && pair.getMu() == error.getMuNum()) {
					errColumnList.add(new SJctrErrorColumnData(pair, error));
					// Stops at the first match, so each error adds at most one row.
					break;
				}
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Registered under the same key that held the confirm table, then initialized from that
		// table and the matched rows, with no comparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, null);
	}
}
