/*
 * Holds four public shorts that are set directly by whoever fills the object; each getter only
 * returns its field.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Status and progress (%) of the tier operations running on one snapshot pool volume.
 */
public class POOLgetTIPVolProgress implements Serializable {

	/**
	 * Fields come in status and progress pairs, one pair for rebalance and one for shrink; unlike
	 * POOLgetPoolProgress, there is no relocate status here.
	 */
	public short sTierRebalanceTIPVolStatus;
	public short sTierRebalanceTIPVolProgress;
	public short sTierShrinkTIPVolStatus;
	public short sTierShrinkTIPVolProgress;

	public POOLgetTIPVolProgress() {
	}

	public short getSTierRebalanceTIPVolStatus() {
		return sTierRebalanceTIPVolStatus;
	}

	public short getSTierRebalanceTIPVolProgress() {
		return sTierRebalanceTIPVolProgress;
	}

	public short getSTierShrinkTIPVolStatus() {
		return sTierShrinkTIPVolStatus;
	}

	public short getSTierShrinkTIPVolProgress() {
		return sTierShrinkTIPVolProgress;
	}
}
