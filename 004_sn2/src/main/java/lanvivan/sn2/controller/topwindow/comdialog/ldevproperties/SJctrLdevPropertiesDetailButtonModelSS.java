package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * Detail button of the LDEV properties dialog that opens the properties of the snapshot pairs.
 */
public class SJctrLdevPropertiesDetailButtonModelSS extends SJctrButtonDataModel {

	public SJctrLdevPropertiesDetailButtonModelSS() {
		setMessage(SJctrLdevPropertiesDC.NOTIFY_LDEVPRO.PUSH_DETAIL_SS);
	}

	@Override
	protected void makeDataObject() {
		setLabel(getComUtility().getGuidance("DETAIL"));
	}
}
