/*
 * Holds, for one LDEV, parity group or LU, a series per sampling point for each rate and a single
 * value per rate for the whole term, all in public fields that a subclass or sender fills in
 * directly. Each getter returns its field itself, not a copy, so changing an element of a returned
 * array changes this record too. Until a field is set, an array field is null and a scalar is 0.
 */
package lanvivan.serverux.data;

/**
 * Rates of one LDEV, parity group or LU over a term: one entry per sampling point in each series
 * (total, read and write IO, hit ratios, transfers, split by sequential, random and CFW access),
 * and the totals of the term. A total of -5 marks a record outside monitoring.
 */
public abstract class LDEVAbilityBase extends MonitorInfo {

	/**
	 * The series fields: index i of every array is the same sampling point. Nothing in this class
	 * checks that the arrays have the same length.
	 */
	public long[] lIOPerSec;
	public long[] lReadIOPerSec;
	public long[] lWriteIOPerSec;
	public long[] lReadHit;
	public long[] lWriteHit;
	public long[] lDataTransCtoD;
	public long[] lTransRate;
	/**
	 * These three arrays, and the Read, Write, ReadHit and WriteHit triples below, split a rate by
	 * sequential, random and CFW access.
	 */
	public long[] lIORateSeq;
	public long[] lIORateRnd;
	public long[] lIORateCFW;
	public long[] lReadSeq;
	public long[] lReadRnd;
	public long[] lReadCFW;
	public long[] lWriteSeq;
	public long[] lWriteRnd;
	public long[] lWriteCFW;
	public long[] lReadHitSeq;
	public long[] lReadHitRnd;
	public long[] lReadHitCFW;
	public long[] lWriteHitSeq;
	public long[] lWriteHitRnd;
	public long[] lWriteHitCFW;
	public long[] lBackTransCtoD;
	public long[] lBackTransDtoCSeq;
	public long[] lBackTransDtoCRnd;
	/**
	 * Scalars hold one value for the whole term rather than one per point. A caller reads them
	 * through the getTotal methods.
	 */
	public long lTotalIOPerS;
	public long lTotalReadIOPerS;
	public long lTotalWriteIOPerS;
	public long lTotalReadHit;
	public long lTotalWriteHit;
	public long lTotalDataTransCtoD;
	public long lTotalTransRate;
	/**
	 * Unlike the other totals, the response time has no per-point series among these fields.
	 */
	public long lTotalResponseTime;

	/**
	 * Because the array itself is returned, a caller that writes into it writes into this record.
	 */
	public long[] getIOPerSec() {
		return lIOPerSec;
	}

	public long[] getReadIOPerSec() {
		return lReadIOPerSec;
	}

	public long[] getWriteIOPerSec() {
		return lWriteIOPerSec;
	}

	public long[] getReadHit() {
		return lReadHit;
	}

	public long[] getWriteHit() {
		return lWriteHit;
	}

	public long[] getDataTransCtoD() {
		return lDataTransCtoD;
	}

	public long[] getTransRate() {
		return lTransRate;
	}

	public long[] getIORateSeq() {
		return lIORateSeq;
	}

	public long[] getIORateRnd() {
		return lIORateRnd;
	}

	public long[] getIORateCFW() {
		return lIORateCFW;
	}

	public long[] getReadSeq() {
		return lReadSeq;
	}

	public long[] getReadRnd() {
		return lReadRnd;
	}

	public long[] getReadCFW() {
		return lReadCFW;
	}

	public long[] getWriteSeq() {
		return lWriteSeq;
	}

	public long[] getWriteRnd() {
		return lWriteRnd;
	}

	public long[] getWriteCFW() {
		return lWriteCFW;
	}

	public long[] getReadHitSeq() {
		return lReadHitSeq;
	}

	public long[] getReadHitRnd() {
		return lReadHitRnd;
	}

	public long[] getReadHitCFW() {
		return lReadHitCFW;
	}

	public long[] getWriteHitSeq() {
		return lWriteHitSeq;
	}

	public long[] getWriteHitRnd() {
		return lWriteHitRnd;
	}

	public long[] getWriteHitCFW() {
		return lWriteHitCFW;
	}

	public long[] getBackTransCtoD() {
		return lBackTransCtoD;
	}

	public long[] getBackTransDtoCSeq() {
		return lBackTransDtoCSeq;
	}

	public long[] getBackTransDtoCRnd() {
		return lBackTransDtoCRnd;
	}

	public long getTotalIOPerS() {
		return lTotalIOPerS;
	}

	public long getTotalReadIOPerS() {
		return lTotalReadIOPerS;
	}

	public long getTotalWriteIOPerS() {
		return lTotalWriteIOPerS;
	}

	public long getTotalReadHit() {
		return lTotalReadHit;
	}

	public long getTotalWriteHit() {
		return lTotalWriteHit;
	}

	public long getTotalDataTransCtoD() {
		return lTotalDataTransCtoD;
	}

	public long getTotalTransRate() {
		return lTotalTransRate;
	}

	public long getTotalResponseTime() {
		return lTotalResponseTime;
	}
}
