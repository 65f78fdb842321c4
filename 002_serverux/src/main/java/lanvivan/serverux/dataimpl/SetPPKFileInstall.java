package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Checks or installs the keys of a key file for the program products listed.
 */
public class SetPPKFileInstall implements Serializable {
	public int nSetMode;
	public String strFileName;
	public int nNumOf1PPInfo;
	public PPKget1PPInfo ppkget1ppinfo[];
}
