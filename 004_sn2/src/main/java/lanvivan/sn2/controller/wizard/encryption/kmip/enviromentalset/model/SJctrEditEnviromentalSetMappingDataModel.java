package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/**
 * Whether the primary key management server is used (COM_SELECT: ENABLE or DISABLE). After the
 * encryption settings are initialized the choice is the dummy entry (COM_DUMMY): the server is not
 * used and encryption is turned off. A choice of the front end is passed on to the page.
 */
public class SJctrEditEnviromentalSetMappingDataModel extends SJctrSimpleDataModel {

	public static final String KEY_SELECT = "COM_SELECT";
	public static final String KEY_DUMMY = "COM_DUMMY";
	public static final String ENABLE = "ENABLE";
	public static final String DISABLE = "DISABLE";

	private boolean bMapping = false;
	private boolean bDummy = false;

	public SJctrEditEnviromentalSetMappingDataModel() {
		super();
		update();
	}

	/**
	 * @param data the settings of the primary server, null: the settings are initialized
	 * @param keyGenerate generation info of the keys (not used for the choice)
	 */
	public void refData(SJctrConfiguration data, int keyGenerate) {
		bDummy = (data == null);
		bMapping = (data != null) && data.getEnabled();
		update();
	}

	/** @return true: the primary server is used */
	@Override
	public boolean isEnable() {
		return bMapping;
	}

	/** @return true: the settings are initialized (encryption turned off) */
	public boolean isDummy() {
		return bDummy;
	}

	private void update() {
		getManageData().setData(KEY_SELECT, bMapping ? ENABLE : DISABLE);
		getManageData().setData(KEY_DUMMY, Boolean.valueOf(bDummy));
		setDirty();
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		Object select = input.getData(KEY_SELECT);
		if (ENABLE.equals(select) || DISABLE.equals(select)) {
			bMapping = ENABLE.equals(select);
			bDummy = false;
			update();
			fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_MAPPING);
		}
	}
}
