package lanvivan.sn2.model.data.util;

import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Port utilities.
 */
public class SJmoPortUtility {

	private SJmoPortUtility() {
	}

	/**
	 * @return the element of the list whose port is sPort; null when none
	 */
	public static SJmoPortIndex getPortInfoByPortId(List<? extends SJmoPortIndex> portList, short sPort) {
		if (null != portList) {
			for (SJmoPortIndex port : portList) {
				if (null != port && port.getSPort() == sPort) {
					return port;
				}
			}
		}
		return null;
	}
}
