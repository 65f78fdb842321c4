/*
 * A pair of a CU number and an LDEV number, both set in the constructor and read back through
 * getters.
 */
package lanvivan.client.data;

public class RJDataFB4PGCULDEV {

	int m_CU;
	int m_LDEV;

	public RJDataFB4PGCULDEV(int CU, int LDEV) {
		m_CU = CU;
		m_LDEV = LDEV;
	}

	public int getCU() {
		return m_CU;
	}

	public int getLDEV() {
		return m_LDEV;
	}
}
