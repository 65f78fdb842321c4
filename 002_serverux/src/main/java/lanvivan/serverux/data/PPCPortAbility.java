package lanvivan.serverux.data;

/**
 * Rates of one port; port -1 is the sum of all priority ports and -2 that of all non-priority
 * ports. Records are equal when their port IDs are.
 */
public class PPCPortAbility extends PPCAbilityBase {

	public int iPortID;

	public void setPortID(int portID) {
		iPortID = portID;
	}

	public int getPortID() {
		return iPortID;
	}

	public boolean equals(Object obj) {
		return obj instanceof PPCPortAbility && ((PPCPortAbility) obj).iPortID == iPortID;
	}

	public int hashCode() {
		return iPortID;
	}
}
