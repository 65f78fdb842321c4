package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * Orders external iSCSI paths by external port, then by the iSCSI target path they run on (its
 * index on the port), then by ID. The iSCSI target path of each path of the list given is looked
 * up once.
 */
public class SJctrPhysicalPathiSCSITargetPathComparator implements Comparator<Object> {

	private final Map<SJmoExdPhysicalPathInfo, Integer> targetPathIndexMap = new HashMap<SJmoExdPhysicalPathInfo, Integer>();

	public SJctrPhysicalPathiSCSITargetPathComparator(List<SJmoExdPhysicalPathInfo> physicalPathList,
			List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathList, SJmoExdTargetPortInfoMgr targetPortMgr) {
		for (SJmoExdPhysicalPathInfo path : physicalPathList) {
			SJmoIscsiTargetPathInfo itPath = (portiSCSITargetPathList == null) ? null
					: SJctrExtUtility.getiSCSITargetPathInfo(path, portiSCSITargetPathList, targetPortMgr);
			targetPathIndexMap.put(path, Integer.valueOf((itPath == null) ? -1 : itPath.getITargetPathIndex()));
		}
	}

	public int compare(Object o1, Object o2) {
		SJmoExdPhysicalPathInfo path1 = (SJmoExdPhysicalPathInfo) o1;
		SJmoExdPhysicalPathInfo path2 = (SJmoExdPhysicalPathInfo) o2;
		int ret = Integer.compare(path1.getRmiExdPhysicalPathInfo().referInitiatorPortId(),
				path2.getRmiExdPhysicalPathInfo().referInitiatorPortId());
		if (ret == 0) {
			ret = Integer.compare(getIndex(path1), getIndex(path2));
		}
		if (ret == 0) {
			ret = path1.compareTo(path2);
		}
		return ret;
	}

	private int getIndex(SJmoExdPhysicalPathInfo path) {
		Integer index = targetPathIndexMap.get(path);
		return (index == null) ? -1 : index.intValue();
	}
}
