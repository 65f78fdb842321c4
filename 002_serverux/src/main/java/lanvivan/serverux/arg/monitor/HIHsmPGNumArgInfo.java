package lanvivan.serverux.arg.monitor;

/**
 * Asks for the numbers of reserved volumes and LDEVs of parity groups, for an owner or -1 for all
 * (a HIHsmPGNumInfo).
 */
public class HIHsmPGNumArgInfo extends MonArg {

	public int iOwnerID;
	public int[] iFB4;
	public int[] iPG;

	public HIHsmPGNumArgInfo(int ownerID, int[] fb4, int[] pg) {
		iOwnerID = ownerID;
		iFB4 = fb4;
		iPG = pg;
	}
}
