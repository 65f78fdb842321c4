package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Every pool with its page counts, and the capacities of the snapshot pools and volumes.
 */
public class POOLgetAllPoolInfo2 implements Serializable {

	public long lQSPoolCapaTotal;
	public long lQSPoolSysCapa;
	public long lQSVolCapa;
	public long lQSVolSysCap;
	public POOLInfoDetail2[] objPoolInfo = new POOLInfoDetail2[0];

	public POOLgetAllPoolInfo2() {
	}

	public long getLQSPoolCapaTotal() {
		return lQSPoolCapaTotal;
	}

	public long getLQSPoolSysCapa() {
		return lQSPoolSysCapa;
	}

	public long getLQSVolCapa() {
		return lQSVolCapa;
	}

	public long getLQSVolSysCap() {
		return lQSVolSysCap;
	}

	public POOLInfoDetail2[] getObjPoolInfo() {
		return objPoolInfo;
	}
}
