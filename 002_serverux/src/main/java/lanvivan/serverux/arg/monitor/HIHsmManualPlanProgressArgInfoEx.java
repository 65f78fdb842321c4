package lanvivan.serverux.arg.monitor;

/**
 * Asks for the migrations of the manual plan of an owner, -1 for all owners (a
 * HIHsmManualPlanProgressEx).
 */
public class HIHsmManualPlanProgressArgInfoEx extends HIHsmManualPlanProgressArgInfo {

	public int iOwnerID;

	public HIHsmManualPlanProgressArgInfoEx(int ownerID) {
		iOwnerID = ownerID;
	}
}
