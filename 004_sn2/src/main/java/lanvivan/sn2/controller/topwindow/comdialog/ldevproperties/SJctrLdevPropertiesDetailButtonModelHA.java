package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * Detail button of the LDEV properties dialog that opens the properties of the global-active device pair.
 */
public class SJctrLdevPropertiesDetailButtonModelHA extends SJctrButtonDataModel {

	public SJctrLdevPropertiesDetailButtonModelHA() {
		setMessage(SJctrLdevPropertiesDC.NOTIFY_LDEVPRO.PUSH_DETAIL_HA);
	}

	@Override
	protected void makeDataObject() {
		setLabel(getComUtility().getGuidance("DETAIL"));
	}
}
