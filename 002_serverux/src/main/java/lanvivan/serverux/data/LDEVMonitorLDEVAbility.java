package lanvivan.serverux.data;

/**
 * Rates of one LDEV. Records are equal when LDKC, CU and LDEV are.
 */
public class LDEVMonitorLDEVAbility extends LDEVAbilityBase {

	public int iLdkc;
	public int iCu;
	public int iLdev;

	public void setLdkc(int ldkc) {
		iLdkc = ldkc;
	}

	public void setCu(int cu) {
		iCu = cu;
	}

	public void setLdev(int ldev) {
		iLdev = ldev;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LDEVMonitorLDEVAbility)) {
			return false;
		}
		LDEVMonitorLDEVAbility other = (LDEVMonitorLDEVAbility) obj;
		return other.iLdkc == iLdkc && other.iCu == iCu && other.iLdev == iLdev;
	}

	public int hashCode() {
		return (iLdkc << 16) | (iCu << 8) | iLdev;
	}
}
