/*
 * Runs the confirm page for deleting key backups from the key management server. checkPreStartData
 * has to run first. It combines the backups chosen under KEY_SELECT_UUID with the subsystem
 * information into one SJctrDeleteBackupServerConfirmData, cached under
 * KEY_CLASS_DELBACKKEYSRVCONFIRMDATA. The table, which reuses the restore-from-server table model,
 * and getConfirmData both read that cache entry, so both stay empty until it is set.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model.SJctrRestoreKeysFromServerTableModel;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/** Confirm page of deleting key backups from the key management server. */
public class SJctrDeleteBackupServerConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef {

	private static final int DISP_ID = 17831951;

	public SJctrDeleteBackupServerConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrRestoreKeysFromServerTableModel(false) {
			@Override
			public List<?> getBasicDataList(Class<?> cls) {
				// Only the source of SJkmsReferInfo rows is replaced; other classes fall back to
				// the inherited model.
				if (cls != SJkmsReferInfo.class) {
					return super.getBasicDataList(cls);
				}
				// Only the first cached element is read; a missing or empty entry gives an empty
				// table.
				List<?> list = getWizardWindow().getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
				if (list == null || list.isEmpty()) {
					return new ArrayList<Object>();
				}
				return ((SJctrDeleteBackupServerConfirmData) list.get(0)).getReferList();
			}
		});
	}

	/**
	 * The backups chosen (KEY_SELECT_UUID) become the confirm data of the wizard, with the serial
	 * number of the storage system.
	 * @return true: there is something to delete
	 */
	public boolean checkPreStartData() {
		List<?> selected = getWizardWindow().getCache("KEY_SELECT_UUID");
		if (selected == null || selected.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPreStartData", "no backup chosen");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		List<?> subList = getWizardWindow().getCache(SJmoGetSubsystemInfo.class);
		if (subList == null || subList.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		List<SJkmsReferInfo> referList = new ArrayList<SJkmsReferInfo>();
		// Every chosen element must be an SJkmsReferInfo, or the cast throws a ClassCastException.
		for (Object obj : selected) {
			referList.add((SJkmsReferInfo) obj);
		}
		// Only the first subsystem entry supplies the product code that identifies the storage
		// system.
		String productCode = ((SJmoSubsystemInfo) subList.get(0)).getDKCSNAddString();
		List<SJctrDeleteBackupServerConfirmData> confirmDataList = new ArrayList<SJctrDeleteBackupServerConfirmData>();
		confirmDataList.add(new SJctrDeleteBackupServerConfirmData(productCode, referList));
		// Stored as a one-element list, because the table reads the confirm data with get(0).
		getWizardWindow().putCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA, confirmDataList);
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		List<?> list = getWizardWindow().getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
		if (list != null) {
			// The map is keyed by String, so the class name of the cache key is used; a missing
			// cache entry leaves the map empty.
			map.put(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA.getName(), list);
		}
		return map;
	}
}
