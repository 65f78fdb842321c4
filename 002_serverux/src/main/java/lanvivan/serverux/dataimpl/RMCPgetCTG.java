package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The consistency groups of one LDKC and the asynchronous tuning per cache partition.
 */
public class RMCPgetCTG implements Serializable {
	public int LDKC;
	public RMCPget1CTGDetail CTGInf[];
	public RMCPgetAsyncTuning AsyncTuning[];
}
