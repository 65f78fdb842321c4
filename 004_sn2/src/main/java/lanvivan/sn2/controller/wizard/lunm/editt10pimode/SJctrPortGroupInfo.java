package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Ports whose T10 PI mode is set together (the ports of a channel adapter package), and the mode
 * they get.
 */
public class SJctrPortGroupInfo {

	private final short[] ports;
	private boolean t10PIMode = false;

	public SJctrPortGroupInfo(short[] ports) {
		this.ports = ports;
	}

	/** @return whether the port is one of the group */
	public boolean containsPortGroup(SJmoPortIndex port) {
		for (short member : ports) {
			if (member == port.getSPort()) {
				return true;
			}
		}
		return false;
	}

	/** @return the ports of the group */
	public List<SJmoPortIndex> getRelatedPortList() {
		List<SJmoPortIndex> ret = new ArrayList<SJmoPortIndex>(ports.length);
		for (short member : ports) {
			SJmoPortIndex port = new SJmoPortIndex();
			port.setSPort(member);
			ret.add(port);
		}
		return ret;
	}

	public boolean isT10PIMode() {
		return t10PIMode;
	}

	public void setT10PIMode(boolean t10PIMode) {
		this.t10PIMode = t10PIMode;
	}
}
