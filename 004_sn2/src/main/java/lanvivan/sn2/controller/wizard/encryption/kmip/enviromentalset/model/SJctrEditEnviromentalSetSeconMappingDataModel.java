package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/**
 * Whether the secondary key management server is used (COM_SELECT: ENABLE or DISABLE); it can be
 * chosen only while the primary server is used. A choice is passed on to the page.
 */
public class SJctrEditEnviromentalSetSeconMappingDataModel extends SJctrSimpleDataModel {

	private boolean bMapping = false;
	private boolean bChoosable = false;

	public SJctrEditEnviromentalSetSeconMappingDataModel() {
		super();
		update();
	}

	/**
	 * @param bMappingPrimary whether the primary server is used
	 * @param data_S settings of the secondary server
	 * @param data settings of the primary server
	 */
	public void refData(boolean bMappingPrimary, SJctrConfiguration data_S, SJctrConfiguration data) {
		bChoosable = bMappingPrimary;
		bMapping = bMappingPrimary && data_S != null && data_S.getEnabled();
		update();
	}

	/** @return true: the secondary server is used */
	@Override
	public boolean isEnable() {
		return bMapping;
	}

	private void update() {
		getManageData().setData(SJctrEditEnviromentalSetMappingDataModel.KEY_SELECT,
				bMapping ? SJctrEditEnviromentalSetMappingDataModel.ENABLE : SJctrEditEnviromentalSetMappingDataModel.DISABLE);
		getManageData().setData(KEY_ENABLE, Boolean.valueOf(bChoosable));
		setDirty();
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null || !bChoosable) {
			return;
		}
		Object select = input.getData(SJctrEditEnviromentalSetMappingDataModel.KEY_SELECT);
		if (SJctrEditEnviromentalSetMappingDataModel.ENABLE.equals(select)
				|| SJctrEditEnviromentalSetMappingDataModel.DISABLE.equals(select)) {
			bMapping = SJctrEditEnviromentalSetMappingDataModel.ENABLE.equals(select);
			update();
			fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_MAPPING_SECON);
		}
	}
}
