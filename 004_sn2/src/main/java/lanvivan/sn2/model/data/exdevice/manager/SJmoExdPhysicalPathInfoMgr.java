/*
 * Keeps the physical paths to external storage in one list and finds a path by ID with a linear
 * scan through that list.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Physical paths to external storage, found by ID.
 */
public class SJmoExdPhysicalPathInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoExdPhysicalPathInfo> alExdPhysicalPathInfo = new ArrayList<SJmoExdPhysicalPathInfo>();

	public SJmoExdPhysicalPathInfoMgr() {
		super();
	}

	public SJmoExdPhysicalPathInfoMgr(List<SJmoExdPhysicalPathInfo> physicalPathList) {
		super();
		// Copies the elements into this object's own list, so later changes to the caller's list
		// do not reach it; a null list makes addAll throw NullPointerException.
		alExdPhysicalPathInfo.addAll(physicalPathList);
	}

	/**
	 * @return the physical path; null when none has the ID
	 */
	public SJmoExdPhysicalPathInfo getExdPhysicalPathInfo(int iPhysicalPathId) {
		// Returns the first path whose wrapped ID matches, so with duplicate IDs the earlier entry
		// wins; every entry must hold its EXDPhysicalPath.
		for (SJmoExdPhysicalPathInfo info : alExdPhysicalPathInfo) {
			if (info.getRmiExdPhysicalPathInfo().getId() == iPhysicalPathId) {
				return info;
			}
		}
		return null;
	}

	public ArrayList<SJmoExdPhysicalPathInfo> getAlExdPhysicalPathInfo() {
		return alExdPhysicalPathInfo;
	}

	public void setAlExdPhysicalPathInfo(ArrayList<SJmoExdPhysicalPathInfo> alExdPhysicalPathInfo) {
		this.alExdPhysicalPathInfo = alExdPhysicalPathInfo;
	}
}
