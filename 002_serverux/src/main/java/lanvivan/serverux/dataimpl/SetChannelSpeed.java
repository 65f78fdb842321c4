/*
 * Serializable holder of a port number and the speed value for it; neither setter checks its
 * range.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the channel speed of one port.
 */
public class SetChannelSpeed implements Serializable {
	public short sPort;
	public short sChannelSpeed;

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setSChannelSpeed(short sChannelSpeed) {
		this.sChannelSpeed = sChannelSpeed;
	}
}
