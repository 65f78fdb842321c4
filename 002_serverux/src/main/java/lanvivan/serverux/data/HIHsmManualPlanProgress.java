package lanvivan.serverux.data;

/**
 * Migrations of the manual plan, one array entry per migration: source and target volume.
 */
public class HIHsmManualPlanProgress extends MonitorInfo {

	public int[] iSourceLDKC;
	public int[] iSourceCU;
	public int[] iSourceLDEV;
	public int[] iTargetLDKC;
	public int[] iTargetCU;
	public int[] iTargetLDEV;

	public int[] getSourceLDKC() {
		return iSourceLDKC;
	}

	public int[] getSourceCU() {
		return iSourceCU;
	}

	public int[] getSourceLDEV() {
		return iSourceLDEV;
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
}
