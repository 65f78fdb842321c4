package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * Detail button of the LDEV properties dialog that opens the properties of the TrueCopy pair.
 */
public class SJctrLdevPropertiesDetailButtonModelTC extends SJctrButtonDataModel {

	public SJctrLdevPropertiesDetailButtonModelTC() {
		setMessage(SJctrLdevPropertiesDC.NOTIFY_LDEVPRO.PUSH_DETAIL_TC);
	}

	@Override
	protected void makeDataObject() {
		setLabel(getComUtility().getGuidance("DETAIL"));
	}
}
