/*
 * Collapses a set of raised status bits into one principal external status code, where each bit
 * index matches the constant of the same value and bit 0 is ignored.
 */
package lanvivan.client.exdevice.data;

import java.util.BitSet;

public class ExternalStatus {

	public static final int ST_NA = 0;
	public static final int ST_NORMAL = 1;
	public static final int ST_DISCONNECT = 2;
	public static final int ST_CHECKING = 3;
	public static final int ST_UNKNOWN = 4;
	public static final int ST_DESTAGE = 5;
	public static final int ST_PURGE = 6;
	public static final int ST_PURGE_FAILED = 7;
	public static final int ST_WARNING = 8;
	public static final int ST_BLOCKADE = 9;
	public static final int ST_DESTAGE_FAILED = 10;
	
	/**
	 * Bits 3, 5, 6 and 7 win outright in that order; otherwise more than one remaining bit yields
	 * ST_WARNING, e.g. bits {0,1,8} become {1,8} and map to ST_WARNING. Null, empty or only
	 * unrecognised bits give ST_NA.
	 */
	static int getPrincipalStatus(BitSet status) {
		
		int ret = ST_NA;
		if (status == null) {
			return ret;
		}
		
		// Clears bit 0 in the caller's own BitSet, so the argument is altered and bit 0 never
		// counts toward the cardinality test.
		status.clear(0);

		if (status.get(3)) {
			ret = ST_CHECKING;
		} else if (status.get(5)) {
			ret = ST_DESTAGE;
		} else if (status.get(6)) {
			ret = ST_PURGE;
		} else if (status.get(7)) {
			ret = ST_PURGE_FAILED;
		} else if (status.cardinality() > 1) {
			ret = ST_WARNING;
		} else if (status.get(1)) {
			ret = ST_NORMAL;
		} else if (status.get(2)) {
			ret = ST_DISCONNECT;
		} else if (status.get(10)) {
			ret = ST_DESTAGE_FAILED;
		} else if (status.get(9)) {
			ret = ST_BLOCKADE;
		} else if (status.get(8)) {
			ret = ST_WARNING;
		} else if (status.get(4)) {
			ret = ST_UNKNOWN;
		}
		
		return ret;
	}
}
