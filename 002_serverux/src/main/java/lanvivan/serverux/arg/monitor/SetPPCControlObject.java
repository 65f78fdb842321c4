package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that sets what PPC controls (the flag PPCControlInfo reports).
 */
public class SetPPCControlObject implements Serializable {

	public int iControlFlag;

	public void setControlFlag(int controlFlag) {
		iControlFlag = controlFlag;
	}
}
