package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * New options of one registered consistency group.
 */
public class RMCPChange1CTGOption implements Serializable {
	public int CTGNo;
	public int Type;
	public int TimeoutWatch;
	public int CopyPendingTime;
	public int RCUReadyTime;
	public int SfOverTime;
	public int ThSfLimitFlg;
}
