package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Status and progress (%) of the tier operations running on one pool, and how many pages the
 * back-end format has done.
 */
public class POOLgetPoolProgress implements Serializable {

	public short sTierRebalancePoolStatus;
	public short sTierRebalancePoolProgress;
	public short sTierRelocatePoolStatus;
	public short sTierShrinkPoolStatus;
	public short sTierShrinkPoolProgress;
	public long lBackEndFmt;

	public POOLgetPoolProgress() {
	}

	public short getSTierRebalancePoolStatus() {
		return sTierRebalancePoolStatus;
	}

	public short getSTierRebalancePoolProgress() {
		return sTierRebalancePoolProgress;
	}

	public short getSTierRelocatePoolStatus() {
		return sTierRelocatePoolStatus;
	}

	public short getSTierShrinkPoolStatus() {
		return sTierShrinkPoolStatus;
	}

	public short getSTierShrinkPoolProgress() {
		return sTierShrinkPoolProgress;
	}

	public long getLBackEndFmt() {
		return lBackEndFmt;
	}
}
