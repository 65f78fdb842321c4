package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * Row of the drive table of the parity group properties: location, drive box, drive box type and
 * drive type of one drive, kept under the keys of the table's columns.
 */
public class SJctrPGDriveData extends SJctrDataObject {

	private static final long serialVersionUID = 1L;

	public static final String KEY_LOCATION = "COM_COL_LOCATION";
	public static final String KEY_DRIVE_BOX = "COM_COL_DRIVEBOX";
	public static final String KEY_DRIVE_BOX_TYPE = "COM_COL_DRIVEBOXTYPE";
	public static final String KEY_DRIVE_TYPE = "COM_COL_DRIVETYPE";

	public void setLocation(String location) {
		setData(KEY_LOCATION, location);
	}

	public void setDriveBox(String driveBox) {
		setData(KEY_DRIVE_BOX, driveBox);
	}

	public void setDriveBoxType(String driveBoxType) {
		setData(KEY_DRIVE_BOX_TYPE, driveBoxType);
	}

	public void setDriveType(String driveType) {
		setData(KEY_DRIVE_TYPE, driveType);
	}
}
