package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One path of a journal group mirror to add or delete.
 */
public class HURset1UCPath implements Serializable {

	public int operation;
	public int ldkc;
	public int jnlg;
	public int culdev;
	public int mirrorID;
	public int rcmdDev;
}
