/*
 * A plain serializable record with no behaviour; a suspend request carries these in the pairInfo
 * list of HURsuspendPairs.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One pair to suspend.
 */
public class HURsuspend1Pair implements Serializable {

	public int mirrorID;
	public String rcuSN;
	public int ldkc;
	public HUR1DataVol pvol;
	public HUR1DataVol svol;
	public int volType;
	public int modelID;
	public int release;
	public int range;
	public int svolWrite;
}
