package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The options of one mirror of a journal group to change.
 */
public class HURchange1MirrorOption implements Serializable {

	public int jnlgLdkc;
	public int jnlg;
	public int mirrorID;
	public String sn;
	public int modelID;
	public int rcuLdkc;
	public int transferRate;
	public int pathBlockWatchTime;
	public int forward;
	public int lineSpeed;
	public int failure;
}
