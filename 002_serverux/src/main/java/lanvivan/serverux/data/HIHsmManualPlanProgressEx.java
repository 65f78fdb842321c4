package lanvivan.serverux.data;

/**
 * Migrations of the manual plan with progress, status and owner of each.
 */
public class HIHsmManualPlanProgressEx extends HIHsmManualPlanProgress {

	public int[] iProgress;
	public int[] iAllStatus;
	public int[] iOwnerID;

	public int[] getProgress() {
		return iProgress;
	}

	public int[] getAllStatus() {
		return iAllStatus;
	}

	public int[] getOwnerID() {
		return iOwnerID;
	}

	public int getSize() {
		return iSourceLDEV == null ? 0 : iSourceLDEV.length;
	}
}
