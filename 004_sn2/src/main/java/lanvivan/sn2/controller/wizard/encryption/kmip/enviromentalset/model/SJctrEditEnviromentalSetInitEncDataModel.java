package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/** Button that initializes the encryption settings (turns encryption off); off once pressed. */
public class SJctrEditEnviromentalSetInitEncDataModel extends SJctrButtonDataModel {

	public SJctrEditEnviromentalSetInitEncDataModel() {
		super();
		setMessage(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_INITENC);
	}

	/** @param bDummy true: the settings are initialized already */
	public void refData(boolean bDummy) {
		setEnable(!bDummy);
	}
}
