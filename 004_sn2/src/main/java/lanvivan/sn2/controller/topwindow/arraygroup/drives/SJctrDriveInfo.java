package lanvivan.sn2.controller.topwindow.arraygroup.drives;

import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * Row of the drives table of the parity groups window (the table itself has no controller): the
 * drive box a drive is in.
 */
public class SJctrDriveInfo {

	private final SJmoDriveBoxInfo driveBoxInfo;

	public SJctrDriveInfo(SJmoDriveBoxInfo driveBoxInfo) {
		this.driveBoxInfo = driveBoxInfo;
	}

	public SJmoDriveBoxInfo getDriveBoxInfo() {
		return driveBoxInfo;
	}
}
