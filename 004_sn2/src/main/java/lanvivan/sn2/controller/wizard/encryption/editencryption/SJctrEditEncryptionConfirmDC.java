/*
 * Shows the confirm page of Edit Encryption from the SJctrEditEncryptionConfirmData cached under
 * EDIT_ENCRYPTION_CONFIRMDATA. The table rows and getConfirmData both come from getPgDetailList,
 * so the page and the confirm data list the same parity groups.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/** Confirm page of Edit Encryption: the parity groups added with their new encryption. */
public class SJctrEditEncryptionConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17827743;

	public SJctrEditEncryptionConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrEditEncryptionSelectedPgTableModel() {
			@Override
			public List<?> getBasicDataList(Class<?> cls) {
				if (cls != SJctrEditEncryptionPGDetail.class) {
					return super.getBasicDataList(cls);
				}
				return getPgDetailList();
			}
		});
	}

	/**
	 * Only the first cached element is read; a missing or empty cache entry gives an empty list
	 * rather than null.
	 */
	private List<?> getPgDetailList() {
		List<?> list = getCache(SJctrEditEncryptionSubWizard.EDIT_ENCRYPTION_CONFIRMDATA);
		if (list == null || list.isEmpty()) {
			return new ArrayList<Object>();
		}
		return ((SJctrEditEncryptionConfirmData) list.get(0)).getPgDetailList();
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// A copy goes into the map, so changes to the map's list leave the confirm data's own list
		// alone.
		map.put(SJctrEditEncryptionSubWizard.EDIT_ENCRYPTION_CONFIRMDATA, new ArrayList<Object>(getPgDetailList()));
		return map;
	}
}
