package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * Target ports of external storage known to a wizard or dialog, found by ID: the registered ports
 * and the ports a discovery found (a port not registered yet has a temporary ID below -1).
 */
public class SJctrTargetPortManager {

	private final List<SJmoExdTargetPortInfo> targetPortList = new ArrayList<SJmoExdTargetPortInfo>();

	public SJctrTargetPortManager(List<SJmoExdTargetPortInfo> list) {
		if (list != null) {
			targetPortList.addAll(list);
		}
	}

	/**
	 * @return the target port; null when none has the ID
	 */
	public SJmoExdTargetPortInfo getTargetPortInfo(int id) {
		for (SJmoExdTargetPortInfo info : targetPortList) {
			if (info.getRmiExdTargetPortInfo().getId() == id) {
				return info;
			}
		}
		return null;
	}

	/**
	 * @return the target port with the address (WWN); null when none has it
	 */
	public SJmoExdTargetPortInfo getTargetPortInfo(String address) {
		for (SJmoExdTargetPortInfo info : targetPortList) {
			if (info.getRmiExdTargetPortInfo().getDispTargetPortAddress().equalsIgnoreCase(address)) {
				return info;
			}
		}
		return null;
	}

	public void addTargetPortInfo(SJmoExdTargetPortInfo info) {
		targetPortList.add(info);
	}

	public List<SJmoExdTargetPortInfo> getAllTargetPortInfo() {
		return targetPortList;
	}
}
