/*
 * Holds a status value and a progress value for one LDEV for each of four tier operations.
 * POOLgetAOUVolProgress_OUT fills the fields directly, in the order rebalance, relocation, shrink
 * and zero-page reclaim, each status before its progress. There are no setters, so only direct
 * field writes change these values.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLgetAOUVolProgress;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Status and progress (%) of the tier operations running on one pool-backed volume: rebalance,
 * relocation, shrink and zero-page reclaim.
 */
public class POOLgetAOUVolProgress extends RJiLDEVIndex implements Robj_interface_POOLgetAOUVolProgress {

	/**
	 * Every value here is read off the wire as a USHORT and cast to short, so values above 32767
	 * appear negative.
	 */
	public short sTierRebalanceAOUVolStatus;
	public short sTierRebalanceAOUVolProgress;
	public short sTierRelocateAOUVolStatus;
	public short sTierRelocateAOUVolProgress;
	public short sTierShrinkAOUVolStatus;
	public short sTierShrinkAOUVolProgress;
	public short sTierZPRAOUVolStatus;
	public short sTierZPRAOUVolProgress;

	public POOLgetAOUVolProgress() {
	}

	public short getSTierRebalanceAOUVolStatus() {
		return sTierRebalanceAOUVolStatus;
	}

	public short getSTierRebalanceAOUVolProgress() {
		return sTierRebalanceAOUVolProgress;
	}

	public short getSTierRelocateAOUVolStatus() {
		return sTierRelocateAOUVolStatus;
	}

	public short getSTierRelocateAOUVolProgress() {
		return sTierRelocateAOUVolProgress;
	}

	public short getSTierShrinkAOUVolStatus() {
		return sTierShrinkAOUVolStatus;
	}

	public short getSTierShrinkAOUVolProgress() {
		return sTierShrinkAOUVolProgress;
	}

	public short getSTierZPRAOUVolStatus() {
		return sTierZPRAOUVolStatus;
	}

	public short getSTierZPRAOUVolProgress() {
		return sTierZPRAOUVolProgress;
	}
}
