package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * Detail button of the LDEV properties dialog that opens the properties of the Universal Replicator pairs.
 */
public class SJctrLdevPropertiesDetailButtonModelUR extends SJctrButtonDataModel {

	public SJctrLdevPropertiesDetailButtonModelUR() {
		setMessage(SJctrLdevPropertiesDC.NOTIFY_LDEVPRO.PUSH_DETAIL_UR);
	}

	@Override
	protected void makeDataObject() {
		setLabel(getComUtility().getGuidance("DETAIL"));
	}
}
