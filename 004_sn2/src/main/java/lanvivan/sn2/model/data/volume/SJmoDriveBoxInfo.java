package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoDriveBoxInfo<br>
 * <p>
 * Description: SAN2 MODEL drive box: its number, its type (1: 3.5 inch, 2: 2.5 inch) and its
 * drives as {CDEV, RDEV}.<br>
 */
public class SJmoDriveBoxInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 4577303914586651281L;

	private int iDriveBoxId = -1;

	private int iDriveBoxType = -1;

	private ArrayList<int[]> alDriveIds = new ArrayList<int[]>();

	public SJmoDriveBoxInfo() {
		super();
	}

	public int getDriveBoxId() {
		return iDriveBoxId;
	}

	public int getDriveBoxType() {
		return iDriveBoxType;
	}

	public List<int[]> getDriveIds() {
		return alDriveIds;
	}
}
