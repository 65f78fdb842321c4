/*
 * Holds journal copy counters over a term as twenty-two parallel long arrays, one for each
 * counter. Index i across them is one sampling point, matching one HURgetUsage1plotInf. The
 * constructor sizes every array to plotLength, and getPlotLength reads that length back from
 * readRecord.
 */
package lanvivan.serverux.data;

/**
 * Journal copy (HUR) counters over a term, one array entry per sampling point.
 */
public class HURgetUsageInf extends MonitorInfo {

	public long[] readRecord;
	public long[] readHit;
	public long[] writeRecord;
	public long[] writeHit;
	public long[] readTransfer;
	public long[] writeTransfer;
	public long[] initHit;
	public long[] initTransfer;
	public long[] mcuAsyncRio;
	public long[] mcuAsyncJnl;
	public long[] mcuAsyncTransfer;
	public long[] mcuAsyncResponse;
	public long[] rcuAsyncRio;
	public long[] rcuAsyncJnl;
	public long[] rcuAsyncTransfer;
	/**
	 * Keeps the spelling rcuAsyncResponce, the same as in HURgetUsage1plotInf.
	 */
	public long[] rcuAsyncResponce;
	public long[] mjnlSideFile;
	public long[] mjnlFilling;
	public long[] mjnlJncbFilling;
	public long[] rjnlSideFile;
	public long[] rjnlFilling;
	public long[] rjnlJncbFilling;

	/**
	 * Every array starts zero-filled, so 60 sampling points gives twenty-two arrays of 60 zeros. A
	 * plotLength of 0 gives empty arrays, and a negative one throws NegativeArraySizeException.
	 */
	public HURgetUsageInf(int plotLength) {
		readRecord = new long[plotLength];
		readHit = new long[plotLength];
		writeRecord = new long[plotLength];
		writeHit = new long[plotLength];
		readTransfer = new long[plotLength];
		writeTransfer = new long[plotLength];
		initHit = new long[plotLength];
		initTransfer = new long[plotLength];
		mcuAsyncRio = new long[plotLength];
		mcuAsyncJnl = new long[plotLength];
		mcuAsyncTransfer = new long[plotLength];
		mcuAsyncResponse = new long[plotLength];
		rcuAsyncRio = new long[plotLength];
		rcuAsyncJnl = new long[plotLength];
		rcuAsyncTransfer = new long[plotLength];
		rcuAsyncResponce = new long[plotLength];
		mjnlSideFile = new long[plotLength];
		mjnlFilling = new long[plotLength];
		mjnlJncbFilling = new long[plotLength];
		rjnlSideFile = new long[plotLength];
		rjnlFilling = new long[plotLength];
		rjnlJncbFilling = new long[plotLength];
	}

	/**
	 * Reads readRecord only, so the result is right only while every array keeps the length the
	 * constructor gave it.
	 */
	public int getPlotLength() {
		return readRecord.length;
	}
}
