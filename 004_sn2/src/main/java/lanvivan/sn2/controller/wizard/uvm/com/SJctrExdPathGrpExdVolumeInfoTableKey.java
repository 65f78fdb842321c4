package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * Row of a table of the logical paths of external volumes: the volume, one of its logical paths,
 * the physical path it runs on and the target port it reaches.
 */
public class SJctrExdPathGrpExdVolumeInfoTableKey implements Comparable<SJctrExdPathGrpExdVolumeInfoTableKey> {

	private final SJmoExdVolumeInfo volumeInfo;
	private final EXDLogicalPath logicalPath;
	private final SJmoExdPhysicalPathInfo physicalPathInfo;
	private final SJmoExdTargetPortInfo targetPortInfo;

	public SJctrExdPathGrpExdVolumeInfoTableKey(SJmoExdVolumeInfo volumeInfo, EXDLogicalPath logicalPath,
			SJmoExdPhysicalPathInfo physicalPathInfo, SJmoExdTargetPortInfo targetPortInfo) {
		this.volumeInfo = volumeInfo;
		this.logicalPath = logicalPath;
		this.physicalPathInfo = physicalPathInfo;
		this.targetPortInfo = targetPortInfo;
	}

	public SJmoExdVolumeInfo getVolumeInfo() {
		return volumeInfo;
	}

	public EXDLogicalPath getLogicalPath() {
		return logicalPath;
	}

	public SJmoExdPhysicalPathInfo getPhysicalPathInfo() {
		return physicalPathInfo;
	}

	public SJmoExdTargetPortInfo getTargetPortInfo() {
		return targetPortInfo;
	}

	/**
	 * Orders by volume, then by the priority of the logical path.
	 */
	public int compareTo(SJctrExdPathGrpExdVolumeInfoTableKey key) {
		int ret = Integer.compare(volumeInfo.getRmiExdVolumeInfo().getIFB4(), key.volumeInfo.getRmiExdVolumeInfo().getIFB4());
		if (ret == 0) {
			ret = Integer.compare(volumeInfo.getRmiExdVolumeInfo().getIPG(), key.volumeInfo.getRmiExdVolumeInfo().getIPG());
		}
		if (ret == 0) {
			ret = Integer.compare(logicalPath.getPriority(), key.logicalPath.getPriority());
		}
		return ret;
	}
}
