/*
 * Supplies the drive-box column for drive rows: the header comes from the DRIVE_BOX guidance text,
 * each cell shows the box id of the row's drive, no model data is requested, and sort type 0 is
 * reported.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

public class SJctrDrivesDriveBoxFromDriveBoxInfoColumn extends SJctrColumn {

	public SJctrDrivesDriveBoxFromDriveBoxInfoColumn(String colId) {
		super(colId);
	}

	@Override
	public void initGuidance(SJctrComUtility util){
		setLabel(util.getGuidance("DRIVE_BOX"));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<>();
	}

	@Override
	public String toDispString(List<?> dataObjectList) {
		SJctrDriveInfo drive = (SJctrDriveInfo)dataObjectList.get(0);
		SJmoDriveBoxInfo driveBoxInfo = drive.getDriveBoxInfo();
		// %02d pads to at least two digits, so id 3 gives DB-03, id 12 gives DB-12 and id 123
		// gives DB-123.
		return String.format("DB-%02d", driveBoxInfo.getDriveBoxId());
	}

	@Override
	public int getSortType() {
		// ソートなし
		return 0;
	}

}
