/*
 * Holds the automatic plan's migrations as parallel arrays read through plain getters, where index
 * i of every array describes one migration. Nothing here fills the arrays or checks their lengths,
 * so whoever fills them has to keep the lengths equal. The getters return the stored arrays
 * themselves, so a caller's changes show up here.
 */
package lanvivan.serverux.data;

/**
 * Migrations of the automatic plan, one array entry per migration: source and target volume
 * and parity group, progress and status.
 */
public class HIHsmAutoPlanProgress extends MonitorInfo {

	public int[] iSourceFB4;
	public int[] iSourcePG;
	public int[] iSourceLDKC;
	public int[] iSourceCU;
	public int[] iSourceLDEV;
	public int[] iTargetFB4;
	public int[] iTargetPG;
	public int[] iTargetLDKC;
	public int[] iTargetCU;
	public int[] iTargetLDEV;
	public int[] iProgress;
	public int[] iAllStatus;

	public int[] getSourceFB4() {
		return iSourceFB4;
	}

	public int[] getSourcePG() {
		return iSourcePG;
	}

	public int[] getSourceLDKC() {
		return iSourceLDKC;
	}

	public int[] getSourceCU() {
		return iSourceCU;
	}

	public int[] getSourceLDEV() {
		return iSourceLDEV;
	}

	public int[] getTargetFB4() {
		return iTargetFB4;
	}

	public int[] getTargetPG() {
		return iTargetPG;
	}

	public int[] getTargetLDKC() {
		return iTargetLDKC;
	}

	public int[] getTargetCU() {
		return iTargetCU;
	}

	public int[] getTargetLDEV() {
		return iTargetLDEV;
	}

	public int[] getProgress() {
		return iProgress;
	}

	public int[] getAllStatus() {
		return iAllStatus;
	}

	/**
	 * Counts migrations by the length of iSourceLDEV alone and gives 0 while it is null. For
	 * example, five source LDEVs gives 5.
	 */
	public int getSize() {
		return iSourceLDEV == null ? 0 : iSourceLDEV.length;
	}
}
