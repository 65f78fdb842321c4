/*
 * Drives the confirmation page of the add quorum disks wizard from the first
 * SJctrAddQuorumDisksConfirmData in the cache. checkStartData fails early with remote replication
 * error 107005 when that object is missing. makeDataObjectModel copies the model data saved in it
 * into the proxy cache before the base builds the models; checkConstructData then fills the
 * selected disks table with its quorum disks. getConfirmData returns the cached list under the
 * class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirmation of the add quorum disks wizard: the quorum disks of the confirm data
 * (SJctrAddQuorumDisksConfirmData).
 */
public class SJctrAddQuorumDisksConfirmDC extends SJctrConfirmDataController {

	/**
	 * Display ID passed to the base confirm data controller.
	 */
	private static final int DISP_ID = 0x0110150F;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrAddQuorumDisksConfirmDC() throws SJcException {
		super(DISP_ID);
		SJctrAddQuorumDisksSelectedTableModel table = new SJctrAddQuorumDisksSelectedTableModel();
		table.setPaging(false);
		addDataObjectModel(KEY_TABLE, table);
	}

	/** The confirm data of the wizard (the first of the cached list); an error when there is none. */
	protected SJctrAddQuorumDisksConfirmData getConfirmDataObject() {
		List<?> list = getCache(getConfirmDataClass());
		// A null list, an empty list and a null first element all log and throw error 107005; only
		// the first element is used.
		if (list == null || list.isEmpty() || list.get(0) == null) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is null.");
			throw SJctrHaUtility.createRemoteReplicationException(107005);
		}
		return (SJctrAddQuorumDisksConfirmData) list.get(0);
	}

	protected Class<?> getConfirmDataClass() {
		return SJctrAddQuorumDisksConfirmData.class;
	}

	@Override
	public boolean checkStartData() {
		// Called only for its check: it throws rather than returning false.
		getConfirmDataObject();
		return true;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// Must come before the super call, so that the models built there find the LDEV, nickname,
		// CLPR and status lists saved in the confirm data.
		getProxy().getCacheMap().putAll(getConfirmDataObject().getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {
		Object table = getDataObjectModel(KEY_TABLE);
		// The instanceof check skips the fill if another model sits under the key.
		if (table instanceof SJctrAddQuorumDisksSelectedTableModel) {
			((SJctrAddQuorumDisksSelectedTableModel) table).setBasicDataList(getConfirmDataObject().getQuorumInfo());
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		// The key is the fully qualified class name, and the value is the whole cached list, not
		// only its first element.
		retMap.put(getConfirmDataClass().getName(), getCache(getConfirmDataClass()));
		return retMap;
	}
}
