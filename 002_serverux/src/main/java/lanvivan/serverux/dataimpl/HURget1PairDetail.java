/*
 * A plain serializable record of one pair's state. Its only logic is isCtgEnable, which turns the
 * ctgEnable integer into a boolean.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The detail of one journal pair.
 */
public class HURget1PairDetail implements Serializable {

	public int status;
	public int queu;
	public int delta;
	public int volType;
	public int mirrorID;
	public int hostPairEnable;
	public String hostPairStatus;
	public int progress;
	/**
	 * pvol, svol, the strings and pathIDs stay null until they are filled in; the numeric fields
	 * default to zero.
	 */
	public HUR1DataVol pvol;
	public HUR1DataVol svol;
	public int modelID;
	public int external;
	public String pvolDevice;
	public long pvolCapacity;
	public int pvolCylinder;
	public String svolDevice;
	public long svolCapacity;
	public int svolCylinder;
	public byte multiJNL;
	public int mjnlGrp;
	public int rjnlGrp;
	public int ctGrp;
	/** 1 when the pair belongs to a consistency group. */
	public int ctgEnable;
	public int pathType;
	public int errLevel;
	public int cfw;
	public String pairSN;
	public int priority;
	public int svolWrt;
	public int svolWrtRcvd;
	public String establishedTime;
	public String updateTime;
	public int timerKind;
	public int ctValid;
	public int agree;
	public String ct;
	public int seqchk;
	public int reverseResync;
	public int intermix;
	/** Integer path group IDs. */
	public ArrayList pathIDs;

	/**
	 * Only the exact value 1 counts, so 0, 2 or any other value reads as not in a consistency
	 * group.
	 */
	public boolean isCtgEnable() {
		return ctgEnable == 1;
	}
}
