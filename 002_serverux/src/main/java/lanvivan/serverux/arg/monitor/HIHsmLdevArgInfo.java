package lanvivan.serverux.arg.monitor;

/**
 * Asks for the reserved LDEVs of an owner, -1 for all owners (a HIHsmLdevInfo).
 */
public class HIHsmLdevArgInfo extends MonArg {

	public int iOwnerID;
	public int iWait;

	public HIHsmLdevArgInfo(int ownerID, int wait) {
		iOwnerID = ownerID;
		iWait = wait;
	}
}
