package lanvivan.serverux.data;

/**
 * Rates of one LU with the maxima of the term. Records are equal when port, host group and LUN
 * are.
 */
public class LDEVMonitorLUAbility extends LDEVAbilityBase {

	public int iPortID;
	public int iHostGroupID;
	public int iLUN;
	public long lTotalMaxIOPerSec;
	public long lTotalMaxTransRate;

	public void setLU(int portID, int hostGroupID, int lun) {
		iPortID = portID;
		iHostGroupID = hostGroupID;
		iLUN = lun;
	}

	public int getPortID() {
		return iPortID;
	}

	public long getTotalMaxIOPerSec() {
		return lTotalMaxIOPerSec;
	}

	public long getTotalMaxTransRate() {
		return lTotalMaxTransRate;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LDEVMonitorLUAbility)) {
			return false;
		}
		LDEVMonitorLUAbility other = (LDEVMonitorLUAbility) obj;
		return other.iPortID == iPortID && other.iHostGroupID == iHostGroupID && other.iLUN == iLUN;
	}

	public int hashCode() {
		return (iPortID << 20) ^ (iHostGroupID << 12) ^ iLUN;
	}
}
