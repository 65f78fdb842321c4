package lanvivan.client.data;

/**
 * An alias volume of PAV given to (or taken from) a base volume of the same CU: LDKC, CU, alias
 * LDEV and base LDEV. Two items with the same numbers are the same request.
 */
public class RJDataPAVAliasItem {

	int m_LDKC;

	int m_CU;

	int m_AliasLDEV;

	int m_BaseLDEV;

	public RJDataPAVAliasItem(int ldkc, int cu, int aliasLdev, int baseLdev) {
		m_LDKC = ldkc;
		m_CU = cu;
		m_AliasLDEV = aliasLdev;
		m_BaseLDEV = baseLdev;
	}

	public int getLDKC() {
		return m_LDKC;
	}

	public int getCU() {
		return m_CU;
	}

	public int getAliasLDEV() {
		return m_AliasLDEV;
	}

	public int getBaseLDEV() {
		return m_BaseLDEV;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof RJDataPAVAliasItem)) {
			return false;
		}
		RJDataPAVAliasItem item = (RJDataPAVAliasItem) obj;
		return m_LDKC == item.m_LDKC && m_CU == item.m_CU && m_AliasLDEV == item.m_AliasLDEV
				&& m_BaseLDEV == item.m_BaseLDEV;
	}

	public int hashCode() {
		return ((m_LDKC * 256 + m_CU) * 256 + m_AliasLDEV) * 256 + m_BaseLDEV;
	}
}
