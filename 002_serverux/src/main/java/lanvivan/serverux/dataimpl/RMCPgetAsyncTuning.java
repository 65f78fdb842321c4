package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Side-file and sleep-time tuning of asynchronous remote copy.
 */
public class RMCPgetAsyncTuning implements Serializable {
	public int ThSfLimit1;
	public int ThSfLimit2;
	public int SfChkInterval;
	public int ThSfIncrease;
	public int ThSfDecrease;
	public int SleepTime1;
	public int SleepTime2;
	public int SidefileAlloc;
	public int Compatible;
}
