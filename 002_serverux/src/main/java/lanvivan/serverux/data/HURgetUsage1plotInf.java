/*
 * Holds every journal copy counter for a single sampling point as a scalar, named like the arrays
 * of HURgetUsageInf. One instance matches index i across those arrays. The mcu and rcu fields, and
 * the mjnl and rjnl fields, come in matching sets.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Journal copy (HUR) counters of one sampling point, named as in HURgetUsageInf.
 */
public class HURgetUsage1plotInf implements Serializable {

	public long readRecord;
	public long readHit;
	public long writeRecord;
	public long writeHit;
	public long readTransfer;
	public long writeTransfer;
	public long initHit;
	public long initTransfer;
	public long mcuAsyncRio;
	public long mcuAsyncJnl;
	public long mcuAsyncTransfer;
	public long mcuAsyncResponse;
	public long rcuAsyncRio;
	public long rcuAsyncJnl;
	public long rcuAsyncTransfer;
	/**
	 * Spelled rcuAsyncResponce, unlike mcuAsyncResponse, so code that matches fields by name has
	 * to use this spelling.
	 */
	public long rcuAsyncResponce;
	public long mjnlSideFile;
	public long mjnlFilling;
	public long mjnlJncbFilling;
	public long rjnlSideFile;
	public long rjnlFilling;
	public long rjnlJncbFilling;
}
