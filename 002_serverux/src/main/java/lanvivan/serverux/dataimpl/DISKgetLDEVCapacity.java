/*
 * Serializable holder of LDEV capacity and count totals, split three ways: open versus mainframe
 * (MF), internal versus external, and allocation state. Every getter returns its field unchanged,
 * and no total is computed here. DISKgetLDEVCapacity2 extends it, so its getters also serve that
 * subclass.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Capacity and number of the LDEVs, by open or mainframe, internal or external, and allocated,
 * unallocated, reserved or free.
 */
public class DISKgetLDEVCapacity implements Serializable {

	/**
	 * Capacities are long and counts are int. A capacity of 3,000,000,000 fits here but would
	 * overflow an int, whose maximum is 2,147,483,647.
	 */
	public long lOpenInternalAllocCapa;
	public long lOpenInternalUnallocCapa;
	public long lOpenInternalReservedCapa;
	public long lOpenInternalFreeCapa;
	public long lOpenExternalAllocCapa;
	public long lOpenExternalUnallocCapa;
	public long lOpenExternalReservedCapa;
	public long lOpenExternalFreeCapa;
	/**
	 * The MF group has only allocated, reserved and free capacity, with no unallocated entry. Code
	 * that sums the open and MF figures must not look for an MF unallocated field.
	 */
	public long lMFInternalAllocCapa;
	public long lMFInternalReservedCapa;
	public long lMFInternalFreeCapa;
	public long lMFExternalAllocCapa;
	public long lMFExternalReservedCapa;
	public long lMFExternalFreeCapa;
	/**
	 * Counts have no free entry, unlike the capacities, so free space exists only as capacity. MF
	 * again has no unallocated count, only allocated and reserved.
	 */
	public int nOpenInternalAllocCnt;
	public int nOpenInternalUnallocCnt;
	public int nOpenInternalReservedCnt;
	public int nOpenExternalAllocCnt;
	public int nOpenExternalUnallocCnt;
	public int nOpenExternalReservedCnt;
	public int nMFInternalAllocCnt;
	public int nMFInternalReservedCnt;
	public int nMFExternalAllocCnt;
	public int nMFExternalReservedCnt;
	/**
	 * A single count that is not split by open and MF or by internal and external.
	 */
	public int nVvolCnt;

	/**
	 * All fields start at 0 (the Java default) until they are assigned, so an unfilled object
	 * reports zero capacity, not an unknown value.
	 */
	public DISKgetLDEVCapacity() {
	}

	/**
	 * The getters follow the field order and mirror the same gaps: MF has no unallocated getter
	 * and no group has a free-count getter.
	 */
	public long getLOpenInternalAllocCapa() {
		return lOpenInternalAllocCapa;
	}

	public long getLOpenInternalUnallocCapa() {
		return lOpenInternalUnallocCapa;
	}

	public long getLOpenInternalReservedCapa() {
		return lOpenInternalReservedCapa;
	}

	public long getLOpenInternalFreeCapa() {
		return lOpenInternalFreeCapa;
	}

	public long getLOpenExternalAllocCapa() {
		return lOpenExternalAllocCapa;
	}

	public long getLOpenExternalUnallocCapa() {
		return lOpenExternalUnallocCapa;
	}

	public long getLOpenExternalReservedCapa() {
		return lOpenExternalReservedCapa;
	}

	public long getLOpenExternalFreeCapa() {
		return lOpenExternalFreeCapa;
	}

	public long getLMFInternalAllocCapa() {
		return lMFInternalAllocCapa;
	}

	public long getLMFInternalReservedCapa() {
		return lMFInternalReservedCapa;
	}

	public long getLMFInternalFreeCapa() {
		return lMFInternalFreeCapa;
	}

	public long getLMFExternalAllocCapa() {
		return lMFExternalAllocCapa;
	}

	public long getLMFExternalReservedCapa() {
		return lMFExternalReservedCapa;
	}

	public long getLMFExternalFreeCapa() {
		return lMFExternalFreeCapa;
	}

	public int getNOpenInternalAllocCnt() {
		return nOpenInternalAllocCnt;
	}

	public int getNOpenInternalUnallocCnt() {
		return nOpenInternalUnallocCnt;
	}

	public int getNOpenInternalReservedCnt() {
		return nOpenInternalReservedCnt;
	}

	public int getNOpenExternalAllocCnt() {
		return nOpenExternalAllocCnt;
	}

	public int getNOpenExternalUnallocCnt() {
		return nOpenExternalUnallocCnt;
	}

	public int getNOpenExternalReservedCnt() {
		return nOpenExternalReservedCnt;
	}

	public int getNMFInternalAllocCnt() {
		return nMFInternalAllocCnt;
	}

	public int getNMFInternalReservedCnt() {
		return nMFInternalReservedCnt;
	}

	public int getNMFExternalAllocCnt() {
		return nMFExternalAllocCnt;
	}

	public int getNMFExternalReservedCnt() {
		return nMFExternalReservedCnt;
	}

	public int getNVvolCnt() {
		return nVvolCnt;
	}
}
