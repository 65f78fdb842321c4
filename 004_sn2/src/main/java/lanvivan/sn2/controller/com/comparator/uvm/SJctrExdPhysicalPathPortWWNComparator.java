/*
 * Sorts external physical paths with the help of a target port manager given at construction. The
 * manager turns each path's target port ID into its displayed address for the second key. compare
 * uses the initiator port ID first and the path's own natural order last.
 */
package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;

import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Orders external paths by external port, then by the WWN of the target port they reach, then by
 * ID.
 */
public class SJctrExdPhysicalPathPortWWNComparator implements Comparator<SJmoExdPhysicalPathInfo> {

	private final SJmoExdTargetPortInfoMgr targetPortMgr;

	public SJctrExdPhysicalPathPortWWNComparator(SJmoExdTargetPortInfoMgr targetPortMgr) {
		this.targetPortMgr = targetPortMgr;
	}

	public int compare(SJmoExdPhysicalPathInfo o1, SJmoExdPhysicalPathInfo o2) {
		int ret = Integer.compare(o1.getRmiExdPhysicalPathInfo().referInitiatorPortId(),
				o2.getRmiExdPhysicalPathInfo().referInitiatorPortId());
		if (ret == 0) {
			// The address comparison ignores case; a path whose target port the manager does not
			// return gets "" and sorts before paths with a known address.
			ret = getWwn(o1).compareToIgnoreCase(getWwn(o2));
		}
		if (ret == 0) {
			ret = o1.compareTo(o2);
		}
		return ret;
	}

	private String getWwn(SJmoExdPhysicalPathInfo path) {
		SJmoExdTargetPortInfo port = targetPortMgr.getExdTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
		return (port == null) ? "" : port.getRmiExdTargetPortInfo().getDispTargetPortAddress();
	}
}
