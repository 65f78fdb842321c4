package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * Detail button of the LDEV properties dialog that opens the properties of the ShadowImage pairs.
 */
public class SJctrLdevPropertiesDetailButtonModel extends SJctrButtonDataModel {

	public SJctrLdevPropertiesDetailButtonModel() {
		setMessage(SJctrLdevPropertiesDC.NOTIFY_LDEVPRO.PUSH_DETAIL);
	}

	@Override
	protected void makeDataObject() {
		setLabel(getComUtility().getGuidance("DETAIL"));
	}
}
