package lanvivan.serverux.data;

/**
 * Use rate of one parity group with its migration history per sampling point and over the term
 * (1 when a migration took place).
 */
public class HIHsmPGUseRate extends HIHsmUseRateBase {

	public int[] iMoveHistory;
	public int iTotalMoveHistory;

	public int[] getMoveHistory() {
		return iMoveHistory;
	}

	public int getTotalMoveHistory() {
		return iTotalMoveHistory;
	}
}
