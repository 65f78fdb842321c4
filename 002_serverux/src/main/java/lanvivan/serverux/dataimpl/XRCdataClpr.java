package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Extended remote copy options of one cache partition (CLPR).
 */
public class XRCdataClpr implements Serializable {
	public int iClprNum;
	public int iSleepFlg;
	public int iSleepTimer;
	public int iSuspend;
	public int iDevBlock;
	public int iDontBlock;
	public int iLimit2;
	public int iSimReport;
}
