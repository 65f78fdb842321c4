package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * Row of a table of the external paths of a path group: the path group and one of its physical
 * paths.
 */
public class SJctrExdPathGroupPhysicalPathInfoTableKey implements Comparable<SJctrExdPathGroupPhysicalPathInfoTableKey> {

	private final SJmoExdPathGroupInfo pathGroupInfo;
	private final SJmoExdPhysicalPathInfo physicalPathInfo;

	public SJctrExdPathGroupPhysicalPathInfoTableKey(SJmoExdPathGroupInfo pathGroupInfo,
			SJmoExdPhysicalPathInfo physicalPathInfo) {
		this.pathGroupInfo = pathGroupInfo;
		this.physicalPathInfo = physicalPathInfo;
	}

	public SJmoExdPathGroupInfo getPathGroupInfo() {
		return pathGroupInfo;
	}

	public SJmoExdPhysicalPathInfo getPhysicalPathInfo() {
		return physicalPathInfo;
	}

	/**
	 * @return priority of the path in its path group (1 for the first), -1 when it is not in it
	 */
	public int getPriority() {
		int[] pathList = pathGroupInfo.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		int id = physicalPathInfo.getRmiExdPhysicalPathInfo().getId();
		for (int index = 0; index < pathList.length; index++) {
			if (pathList[index] == id) {
				return index + 1;
			}
		}
		return -1;
	}

	/**
	 * Orders by path group, then by priority.
	 */
	public int compareTo(SJctrExdPathGroupPhysicalPathInfoTableKey key) {
		int ret = pathGroupInfo.compareTo(key.pathGroupInfo);
		if (ret == 0) {
			ret = Integer.compare(getPriority(), key.getPriority());
		}
		return ret;
	}
}
