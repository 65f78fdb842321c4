package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * A data model of the Create LDEVs page with the key it is registered under.
 */
public class SJctrCreateLDEVsDataModel {

	private final String key;
	private final SJctrDataObjectModel<? extends SJctrDataObject> model;

	public SJctrCreateLDEVsDataModel(String key, SJctrDataObjectModel<? extends SJctrDataObject> model) {
		this.key = key;
		this.model = model;
	}

	public String getKey() {
		return key;
	}

	public SJctrDataObjectModel<? extends SJctrDataObject> getDataObjectModel() {
		return model;
	}
}
