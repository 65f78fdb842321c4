package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Changes the asynchronous-copy tuning of one cache partition.
 */
public class RMCPChangeAsyncOption implements Serializable {
	public int HRCorHORC;
	public int CLPR;
	public RMCPgetAsyncTuning AsyncTuning = new RMCPgetAsyncTuning();
}
