package lanvivan.serverux.data;

/**
 * Use rate of one LDEV in the physical view, with its access shares and the rates of its
 * local copies.
 */
public class HIHsmPhysicalLDEVUseRate extends HIHsmUseRateBase {

	public int iTotalReadRandomAccess;
	public int iTotalReadSequentialAccess;
	public int iTotalWriteRandomAccess;
	public int iTotalWriteSequentialAccess;
	public int iTotalMrcfAverage;
	public int iTotalMrcfMax;

	public int getTotalReadRandomAccess() {
		return iTotalReadRandomAccess;
	}

	public int getTotalReadSequentialAccess() {
		return iTotalReadSequentialAccess;
	}

	public int getTotalWriteRandomAccess() {
		return iTotalWriteRandomAccess;
	}

	public int getTotalWriteSequentialAccess() {
		return iTotalWriteSequentialAccess;
	}

	public int getTotalMrcfAverage() {
		return iTotalMrcfAverage;
	}

	public int getTotalMrcfMax() {
		return iTotalMrcfMax;
	}
}
