package lanvivan.serverux.data;

/**
 * Rates of the traffic of one port that comes from WWNs outside monitoring. Records are equal when
 * their port IDs are.
 */
public class PPCPortOutMonitorWWNAbility extends PPCAbilityBase {

	public int iPortID;

	public void setPortID(int portID) {
		iPortID = portID;
	}

	public int getPortID() {
		return iPortID;
	}

	public boolean equals(Object obj) {
		return obj instanceof PPCPortOutMonitorWWNAbility
				&& ((PPCPortOutMonitorWWNAbility) obj).iPortID == iPortID;
	}

	public int hashCode() {
		return iPortID;
	}
}
