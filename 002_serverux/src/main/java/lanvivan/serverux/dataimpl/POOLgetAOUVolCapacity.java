package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Capacity (MB) of the pool-backed volumes: how much is used and how much may still be made.
 */
public class POOLgetAOUVolCapacity implements Serializable {

	public long lVolUsedCapa;
	public long lVolRemainderCapa;

	public POOLgetAOUVolCapacity() {
	}

	public long getLVolUsedCapa() {
		return lVolUsedCapa;
	}

	public long getLVolRemainderCapa() {
		return lVolRemainderCapa;
	}
}
