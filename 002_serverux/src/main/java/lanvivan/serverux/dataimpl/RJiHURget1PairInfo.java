/*
 * Holds one pair's fields publicly. The getters return the fields unchanged, except isCtgEnable,
 * which turns the int into a boolean. pathID, multiJNL, copyQueue, hostPairEnable and
 * hostPairStatus have no getter and are read as fields.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One remote-copy pair as seen from one of its volumes: both volumes, journal groups, mirror,
 * status and progress.
 */
public class RJiHURget1PairInfo implements Serializable {

	public int pairKind;
	/**
	 * Both volume infos are null until set, and the getters return these same objects.
	 */
	public RJiLUPathIndex pVolInfo;
	public RJiLUPathIndex sVolInfo;
	public int pairStatus;
	public int delta;
	public int mjnlGrp;
	public int rjnlGrp;
	public int mirrorID;
	public int modelID;
	public String pairSN;
	public int pathID;
	public int ctGrp;
	/**
	 * isCtgEnable treats any nonzero value as enabled, so 2 gives true and only 0 gives false.
	 */
	public int ctgEnable;
	public int errLv;
	public int progress;
	public int agree;
	public int intermix;
	public int multiJNL;
	public int external;
	public int seqchk;
	public String copyTime;
	public int copyQueue;
	public int hostPairEnable;
	public String hostPairStatus;

	public RJiHURget1PairInfo() {
	}

	public int getPairKind() {
		return pairKind;
	}

	public RJiLUPathIndex getPVolInfo() {
		return pVolInfo;
	}

	public RJiLUPathIndex getSVolInfo() {
		return sVolInfo;
	}

	public int getPairStatus() {
		return pairStatus;
	}

	public int getDelta() {
		return delta;
	}

	public int getMjnlGrp() {
		return mjnlGrp;
	}

	public int getRjnlGrp() {
		return rjnlGrp;
	}

	public int getMirrorID() {
		return mirrorID;
	}

	public int getModelID() {
		return modelID;
	}

	public String getPairSN() {
		return pairSN;
	}

	public int getCTGrp() {
		return ctGrp;
	}

	public boolean isCtgEnable() {
		return ctgEnable != 0;
	}

	public int getErrLv() {
		return errLv;
	}

	public int getProgress() {
		return progress;
	}

	public int getAgree() {
		return agree;
	}

	public int getIntermix() {
		return intermix;
	}

	public int getExternal() {
		return external;
	}

	public int getSEQCHK() {
		return seqchk;
	}

	public String getCopyTime() {
		return copyTime;
	}
}
