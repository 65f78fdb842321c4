/*
 * Holds one pair summary as public fields, each with one getter that returns the field unchanged.
 * Callers therefore share the LU object and the option array, and see any later writes to the
 * fields.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Summary of one high-availability pair as seen from a local volume: the partner volume (LDEV
 * number LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV, and its LU), the partner storage system, status, quorum
 * disk, consistency group and times (texts "MM/dd/yyyy hh:mm:ss"; copy time "h:m:s").
 */
public class RJiHAget1PairSummary implements Serializable {

	/**
	 * Packed number, traced: LDKC 0, CU 0x12, LDEV 0x34 gives 0<<16 | 0x12<<8 | 0x34 = 0x1234.
	 */
	public int iPairLDEV;
	public int iAttr;
	public int iPairLDEVAttr;
	public String strPairSN;
	public int iPairSSID;
	public int iPairModel;
	/**
	 * Null until set; no LU object is created here.
	 */
	public RMCPHorcLU objPairLU;
	public int iPairStatus;
	public int iPathGrp;
	/**
	 * hasGroup returns this flag. iGroup is a separate field and keeps whatever was written to it
	 * even when this flag is false.
	 */
	public boolean bHasGroup;
	public int iGroup;
	public int iGroupStatus;
	public int iCorrespondRate;
	public int iCopyPace;
	public String strCreatePairAt;
	public String strStatusChangeAt;
	public String strCopyCompleteTime;
	public boolean bQuorumDisabled;
	public int iQuorumID;
	public int iSSWS;
	public int iIOMode;
	public int iObstacle;
	public int iMirror;
	public int iInitialSetting;
	public int iSuspended;
	public boolean bQueue;
	/**
	 * No array is assigned by default, so getOption returns null until it is set.
	 */
	public int[] iOption;

	public RJiHAget1PairSummary() {
	}

	public int getPairLDEV() {
		return iPairLDEV;
	}

	public int getAttr() {
		return iAttr;
	}

	public int getPairLDEVAttr() {
		return iPairLDEVAttr;
	}

	public String getPairSN() {
		return strPairSN;
	}

	public int getPairSSID() {
		return iPairSSID;
	}

	public int getPairModel() {
		return iPairModel;
	}

	public RMCPHorcLU getPairLU() {
		return objPairLU;
	}

	public int getPairStatus() {
		return iPairStatus;
	}

	public int getPathGrp() {
		return iPathGrp;
	}

	public boolean hasGroup() {
		return bHasGroup;
	}

	public int getGroup() {
		return iGroup;
	}

	public int getGroupStatus() {
		return iGroupStatus;
	}

	public int getCorrespondRate() {
		return iCorrespondRate;
	}

	public int getCopyPace() {
		return iCopyPace;
	}

	public String getCreatePairAt() {
		return strCreatePairAt;
	}

	public String getStatusChangeAt() {
		return strStatusChangeAt;
	}

	public String getCopyCompleteTime() {
		return strCopyCompleteTime;
	}

	public boolean isQuorumDisabled() {
		return bQuorumDisabled;
	}

	public int getQuorumID() {
		return iQuorumID;
	}

	/**
	 * Despite the "is" prefix, this returns the int as stored, not a boolean.
	 */
	public int isSSWS() {
		return iSSWS;
	}

	public int getIOMode() {
		return iIOMode;
	}

	public int getObstacle() {
		return iObstacle;
	}

	public int getMirror() {
		return iMirror;
	}

	public int getiInitialSetting() {
		return iInitialSetting;
	}

	public int getiSuspended() {
		return iSuspended;
	}

	public boolean isQueue() {
		return bQueue;
	}

	public int[] getOption() {
		return iOption;
	}
}
