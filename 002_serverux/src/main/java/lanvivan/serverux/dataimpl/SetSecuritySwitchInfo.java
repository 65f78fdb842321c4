package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Switches the LUN security of one port on or off.
 */
public class SetSecuritySwitchInfo implements Serializable {
	public short sPort;
	public byte bySwitchOnOff;

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setBySwitchOnOff(byte bySwitchOnOff) {
		this.bySwitchOnOff = bySwitchOnOff;
	}
}
