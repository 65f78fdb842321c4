package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * Encryption to set on the parity groups added (COM_SELECT: ENABLE or DISABLE) and the number of
 * encryption keys they need (COM_LABEL).
 */
public class SJctrEditEncryptionNumOfReqKeyDataModel extends SJctrDataObjectModel<SJctrDataObject>
		implements SJctrEditEncryptionDef {

	public static final String KEY_SELECT = "COM_SELECT";
	public static final String ENABLE = "ENABLE";
	public static final String DISABLE = "DISABLE";

	private final SJctrDataObject manageData = new SJctrDataObject();

	public SJctrEditEncryptionNumOfReqKeyDataModel() {
		super();
	}

	/** Encryption enabled, no key needed yet. */
	public void initData() {
		manageData.setData(KEY_SELECT, ENABLE);
		setReFreeLabel(0);
	}

	/** @return 1 (ENCRYPTION_ENABLE) to enable encryption, 0 to disable it */
	public int isEnable() {
		return DISABLE.equals(manageData.getData(KEY_SELECT)) ? ENCRYPTION_DISABLE : ENCRYPTION_ENABLE;
	}

	/** Shows the number of keys the added parity groups need. */
	public void setReFreeLabel(int iKey) {
		manageData.setData(KEY_LABEL, Integer.toString(iKey));
		setDirty();
	}

	@Override
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
	}

	@Override
	public Map<Class<?>, List<?>> getBasicDataMap() {
		return new HashMap<Class<?>, List<?>>();
	}

	@Override
	protected void clearModelData() {
	}

	@Override
	public Object getDataObject(SJctrDataObject input) {
		SJctrDataObject ret = new SJctrDataObject();
		ret.getDataMap().putAll(manageData.getDataMap());
		return ret;
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		Object select = input.getData(KEY_SELECT);
		if (ENABLE.equals(select) || DISABLE.equals(select)) {
			manageData.setData(KEY_SELECT, select);
			setDirty();
		}
	}
}
