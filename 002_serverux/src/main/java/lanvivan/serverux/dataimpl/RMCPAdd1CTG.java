package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One consistency group to register, with its timers and side-file option.
 */
public class RMCPAdd1CTG implements Serializable {
	public int CTGNo;
	public int Type;
	public int TimeoutWatch;
	public int CopyPendingTime;
	public int RCUReadyTime;
	public int SfOverTime;
	public int ThSfLimitFlg;
}
