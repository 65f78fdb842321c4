package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The options of one journal group to change.
 */
public class HURchange1JNLGrpOption implements Serializable {

	public int jnlg;
	public int ldkc;
	public int timerKind;
	public int share;
	public int extent;
	public int dataOverflowWatch;
	public int ioDelay;
	public int actionMode;
}
