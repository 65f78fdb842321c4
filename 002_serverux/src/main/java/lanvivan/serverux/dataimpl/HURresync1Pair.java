package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One pair to resynchronize: its volumes and the options it resumes with.
 */
public class HURresync1Pair implements Serializable {

	public int mirrorID;
	public String rcuSN;
	public int ldkc;
	public HUR1DataVol pvol;
	public HUR1DataVol svol;
	public int volType;
	public int modelID;
	/** 0 LU (volume), 1 group. */
	public int range;
	public int priority;
	public int pathID;
	public int baseJnlStart;
	public int stopByOverflow;
	public int stopByMJnlFail;
	public int stopByRJnlFail;
	public int errLevel;
	public int cfw;
	/** 0 normal, 1 delta, 2 split. */
	public int resyncMode;
}
