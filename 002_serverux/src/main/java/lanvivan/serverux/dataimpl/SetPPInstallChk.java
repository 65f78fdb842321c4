package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Checks a key code before installing: the action, the key code and the program products it
 * concerns.
 */
public class SetPPInstallChk implements Serializable {
	public int nAction;
	public int nSetFlag;
	public String strKeyCode;
	public String strPPCode;
	public String strRsrv;
	public int nNumOf1PPInfo;
	public PPKget1PPInfo ppkget1ppinfo[];

	public PPKget1PPInfo[] getPPKget1PPInfo() {
		return ppkget1ppinfo;
	}
}
