package lanvivan.serverux.data;

/**
 * Rates of one parity group. Records are equal when disk group (FB4) and PG are.
 */
public class LDEVMonitorPGAbility extends LDEVAbilityBase {

	public int iDG;
	public int iPG;

	public void setDG(int dg) {
		iDG = dg;
	}

	public void setPG(int pg) {
		iPG = pg;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LDEVMonitorPGAbility)) {
			return false;
		}
		LDEVMonitorPGAbility other = (LDEVMonitorPGAbility) obj;
		return other.iDG == iDG && other.iPG == iPG;
	}

	public int hashCode() {
		return (iDG << 16) | iPG;
	}
}
