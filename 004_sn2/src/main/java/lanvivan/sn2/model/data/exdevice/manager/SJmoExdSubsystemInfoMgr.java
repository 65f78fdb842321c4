/*
 * Keeps the external storage systems in one list and finds a system by ID with a linear scan; the
 * ID is read from each wrapped EXDSubsystem.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * External storage systems, found by ID.
 */
public class SJmoExdSubsystemInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoExdSubsystemInfo> alExdSubsystemInfo = new ArrayList<SJmoExdSubsystemInfo>();

	public SJmoExdSubsystemInfoMgr() {
		super();
	}

	public SJmoExdSubsystemInfoMgr(List<SJmoExdSubsystemInfo> subsystemList) {
		super();
		// Copies the elements into this object's own list, so later changes to the caller's list
		// do not show here; a null list makes addAll throw NullPointerException.
		alExdSubsystemInfo.addAll(subsystemList);
	}

	/**
	 * @return the external storage system; null when none has the ID
	 */
	public SJmoExdSubsystemInfo getExdSubsystemInfo(int iSubsystemId) {
		// Returns the first matching system, so with duplicate IDs the earlier entry wins; each
		// entry must hold its EXDSubsystem.
		for (SJmoExdSubsystemInfo info : alExdSubsystemInfo) {
			if (info.getRmiExdSubsystemInfo().getId() == iSubsystemId) {
				return info;
			}
		}
		return null;
	}

	public ArrayList<SJmoExdSubsystemInfo> getAlExdSubsystemInfo() {
		return alExdSubsystemInfo;
	}

	public void setAlExdSubsystemInfo(ArrayList<SJmoExdSubsystemInfo> alExdSubsystemInfo) {
		this.alExdSubsystemInfo = alExdSubsystemInfo;
	}
}
