/*
 * A plain serializable record with no behaviour; a delete request carries these in the pairInfo
 * list of HURdeletePairs.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One pair to delete.
 */
public class HURdelete1Pair implements Serializable {

	public HUR1DataVol pvol;
	public HUR1DataVol svol;
	public int mirrorID;
	public String rcuSN;
	public int ldkc;
	public int modelID;
	public int volType;
	public int mode;
	public int range;
}
