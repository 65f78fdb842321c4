package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/** Footer of the Edit Encryption Environmental Settings page (wizard buttons). */
public class SJctrEditEnviromentalSetFooterModel extends SJctrFooterDataModel {

	public SJctrEditEnviromentalSetFooterModel() {
		super(BGO_WIZARD);
	}
}
