/*
 * Adds pool capacity and count for each of the four open/MF by internal/external groups. It also
 * adds figures for virtual volumes, split into VOther and Dp. As a subclass, it can be passed
 * wherever a DISKgetLDEVCapacity is expected, and the inherited getters still apply. Its own
 * getters only return fields.
 */
package lanvivan.serverux.dataimpl;

/**
 * LDEV capacity with the pool volumes, and the virtual volumes split into pool-based (Dp) and
 * other ones.
 */
public class DISKgetLDEVCapacity2 extends DISKgetLDEVCapacity {

	/**
	 * Pool figures exist for all four groups, MF included, although the base class has no MF
	 * unallocated figures.
	 */
	public long lOpenInternalPoolCapa;
	public long lOpenExternalPoolCapa;
	public long lMFInternalPoolCapa;
	public long lMFExternalPoolCapa;
	public int nOpenInternalPoolCnt;
	public int nOpenExternalPoolCnt;
	public int nMFInternalPoolCnt;
	public int nMFExternalPoolCnt;
	/**
	 * Counts pair VOther and Dp for each allocation state. Open has allocated, unallocated and
	 * reserved. MF has only allocated and reserved, the same MF split as the base class.
	 */
	public int nOpenVOtherAllocCnt;
	public int nOpenDpAllocCnt;
	public int nOpenVOtherUnallocCnt;
	public int nOpenDpUnallocCnt;
	public int nOpenVOtherReservedCnt;
	public int nOpenDpReservedCnt;
	public int nMFVOtherAllocCnt;
	public int nMFDpAllocCnt;
	public int nMFVOtherReservedCnt;
	public int nMFDpReservedCnt;
	/**
	 * These fields start with n, like the counts, yet they are long capacities. Keep them long, as
	 * the base-class capacities are, or large values would overflow.
	 */
	public long nOpenVOtherAllocCapa;
	public long nOpenDpAllocCapa;
	public long nOpenVOtherUnallocCapa;
	public long nOpenDpUnallocCapa;
	public long nOpenVOtherReservedCapa;
	public long nOpenDpReservedCapa;
	public long nMFVOtherAllocCapa;
	public long nMFDpAllocCapa;
	public long nMFVOtherReservedCapa;
	public long nMFDpReservedCapa;

	/**
	 * Fields here and inherited ones all start at 0 until assigned.
	 */
	public DISKgetLDEVCapacity2() {
	}

	public long getLOpenInternalPoolCapa() {
		return lOpenInternalPoolCapa;
	}

	public long getLOpenExternalPoolCapa() {
		return lOpenExternalPoolCapa;
	}

	public long getLMFInternalPoolCapa() {
		return lMFInternalPoolCapa;
	}

	public long getLMFExternalPoolCapa() {
		return lMFExternalPoolCapa;
	}

	public int getNOpenInternalPoolCnt() {
		return nOpenInternalPoolCnt;
	}

	public int getNOpenExternalPoolCnt() {
		return nOpenExternalPoolCnt;
	}

	public int getNMFInternalPoolCnt() {
		return nMFInternalPoolCnt;
	}

	public int getNMFExternalPoolCnt() {
		return nMFExternalPoolCnt;
	}

	public int getNOpenVOtherAllocCnt() {
		return nOpenVOtherAllocCnt;
	}

	public int getNOpenDpAllocCnt() {
		return nOpenDpAllocCnt;
	}

	public int getNOpenVOtherUnallocCnt() {
		return nOpenVOtherUnallocCnt;
	}

	public int getNOpenDpUnallocCnt() {
		return nOpenDpUnallocCnt;
	}

	public int getNOpenVOtherReservedCnt() {
		return nOpenVOtherReservedCnt;
	}

	public int getNOpenDpReservedCnt() {
		return nOpenDpReservedCnt;
	}

	public int getNMFVOtherAllocCnt() {
		return nMFVOtherAllocCnt;
	}

	public int getNMFDpAllocCnt() {
		return nMFDpAllocCnt;
	}

	public int getNMFVOtherReservedCnt() {
		return nMFVOtherReservedCnt;
	}

	public int getNMFDpReservedCnt() {
		return nMFDpReservedCnt;
	}

	/**
	 * These getters return long to match the capacity fields, despite the n in their names.
	 */
	public long getNOpenVOtherAllocCapa() {
		return nOpenVOtherAllocCapa;
	}

	public long getNOpenDpAllocCapa() {
		return nOpenDpAllocCapa;
	}

	public long getNOpenVOtherUnallocCapa() {
		return nOpenVOtherUnallocCapa;
	}

	public long getNOpenDpUnallocCapa() {
		return nOpenDpUnallocCapa;
	}

	public long getNOpenVOtherReservedCapa() {
		return nOpenVOtherReservedCapa;
	}

	public long getNOpenDpReservedCapa() {
		return nOpenDpReservedCapa;
	}

	public long getNMFVOtherAllocCapa() {
		return nMFVOtherAllocCapa;
	}

	public long getNMFDpAllocCapa() {
		return nMFDpAllocCapa;
	}

	public long getNMFVOtherReservedCapa() {
		return nMFVOtherReservedCapa;
	}

	public long getNMFDpReservedCapa() {
		return nMFDpReservedCapa;
	}
}
