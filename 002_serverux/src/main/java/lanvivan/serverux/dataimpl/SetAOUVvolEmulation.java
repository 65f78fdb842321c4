package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the emulation mode of virtual volumes.
 */
public class SetAOUVvolEmulation implements Serializable {
	public int iMode;

	public void setIMode(int iMode) {
		this.iMode = iMode;
	}
}
