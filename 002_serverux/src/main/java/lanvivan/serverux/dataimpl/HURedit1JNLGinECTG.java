package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One journal group in an extended consistency group.
 */
public class HURedit1JNLGinECTG implements Serializable {

	public String sn;
	public int ldkc;
	public int modelID;
	public int jnlg;
	public int mirrorID;
	public int rcmdDev;
}
