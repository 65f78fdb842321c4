package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * Physical paths known to a wizard or dialog, found by ID: the registered paths and the paths a
 * discovery found (a path not registered yet has a temporary ID below -1).
 */
public class SJctrPhysicalPathManager {

	private final List<SJmoExdPhysicalPathInfo> physicalPathList = new ArrayList<SJmoExdPhysicalPathInfo>();

	public SJctrPhysicalPathManager(List<SJmoExdPhysicalPathInfo> list) {
		if (list != null) {
			physicalPathList.addAll(list);
		}
	}

	/**
	 * @return the physical path; null when none has the ID
	 */
	public SJmoExdPhysicalPathInfo getPhysicalPathInfo(int id) {
		for (SJmoExdPhysicalPathInfo info : physicalPathList) {
			if (info.getRmiExdPhysicalPathInfo().getId() == id) {
				return info;
			}
		}
		return null;
	}

	public void addPhysicalPathInfo(SJmoExdPhysicalPathInfo info) {
		if (getPhysicalPathInfo(info.getRmiExdPhysicalPathInfo().getId()) == null) {
			physicalPathList.add(info);
		}
	}

	public List<SJmoExdPhysicalPathInfo> getAllPhysicalPathInfo() {
		return physicalPathList;
	}
}
