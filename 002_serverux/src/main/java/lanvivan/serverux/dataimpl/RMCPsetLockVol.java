package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets or clears the volume behind one lock ID.
 */
public class RMCPsetLockVol implements Serializable {
	public int iLockID;
	public int iLockVolume;
	public String strSN;
	public int iCtrlerID;
}
