/*
 * Fills the head of the LDEV properties dialog from the properties data held by the dialog's data
 * controller. initData writes the LDEV ID, nickname, emulation and capacity into the managed data
 * object, then marks the model dirty.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * Head of the LDEV properties dialog: LDEV ID, name, emulation type and capacity.
 */
public class SJctrLdevPropertiesSummaryModel extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef {

	public void initData() {
		// The data is used without a null check, so the controller must hold the properties data
		// before initData runs.
		SJctrLdevPropertiesData data = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		SJctrComUtility util = getComUtility();
		SJctrLdevUtility ldevUtil = util.getLdevUtility();
		SJctrCapacityUtility capUtil = util.getCapacityUtility();
		SJctrDataObject sumData = getManageData();
		sumData.setData(KEY_LDEV_ID, ldevUtil.toLdevDisplay(data));
		// A missing nickname record shows as an empty name rather than "-".
		sumData.setData(KEY_LDEV_NAME, (data.getLdevNicknameInfo() == null) ? "" : data.getLdevNicknameInfo().getStrNickname());
		sumData.setData(KEY_LDEV_EMU, ldevUtil.toEmuDisplay(data));
		// Open volumes get a capacity string from the total LBA size. Other volumes get the size
		// in cylinders, which depends on the emulation type, followed by the cylinder unit text.
		if (data.getbOpenVolume()) {
			sumData.setData(KEY_LDEV_CAP, capUtil.toUnitString(data.getTotalLbaSize()));
		} else {
			sumData.setData(KEY_LDEV_CAP, capUtil.toString(data.getTotalLbaSize(), SJctrCapacityUtility.UNIT.CYL,
					data.getIEmulationType()) + capUtil.getUnitString(SJctrCapacityUtility.UNIT.CYL));
		}
		// The view reads the new values only once the model is marked dirty.
		setDirty();
	}
}
