/*
 * Plain holder of thirteen public long-array fields for LUN detail chart series; each field starts
 * null until other code assigns it, and the class has no methods.
 */
package lanvivan.client.monitor.performance.port;

class RJHihPtLunDetailChartData {
	public long[] nIOSeq = null;
	public long[] nIORnd = null;
	public long[] nReadSeq = null;
	public long[] nReadRnd = null;
	public long[] nWriteSeq = null;
	public long[] nWriteRnd = null;
	public long[] nReadHitSeq = null;
	public long[] nReadHitRnd = null;
	public long[] nWriteHitSeq = null;
	public long[] nWriteHitRnd = null;
	public long[] nBackTransCtoD = null;
	public long[] nBackTransDtoCSeq = null;
	public long[] nBackTransDtoCRnd = null;
}
