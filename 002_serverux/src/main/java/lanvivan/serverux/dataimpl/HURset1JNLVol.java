package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One journal volume to add or remove.
 */
public class HURset1JNLVol implements Serializable {

	public int jnlGroup;
	public int culdev;
	public int ldkc;
	public int timerKind;
	public int iSite;
	public byte owner;
}
