package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One pair to create.
 */
public class HURcreate1Pair implements Serializable {

	public int mirrorID;
	public String rcuSN;
	public int ldkc;
	public HUR1DataVol pvol;
	public HUR1DataVol svol;
	public int tracks;
	public int priority;
	public int modelID;
	public int ctGroup;
	public int copyMode;
	public int mJnlGrp;
	public int rJnlGrp;
	public int pathID;
	public int baseJnlStart;
	public int stopByOverflow;
	public int stopByMJnlFail;
	public int stopByRJnlFail;
	public int errLevel;
	public int cfw;
	/** 1 on the last pair of a request: the copy starts after it. */
	public int copyStart;
}
