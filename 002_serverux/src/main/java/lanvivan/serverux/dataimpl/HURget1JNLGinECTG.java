package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One journal group registered in an extended consistency group.
 */
public class HURget1JNLGinECTG implements Serializable {

	public String sn;
	public int modelID;
	public int jnlg;
	public int ldkc;
	public int mirrorID;
	public int attribute;
	public int status;
	public int rcmdDev;
	public int register;
}
