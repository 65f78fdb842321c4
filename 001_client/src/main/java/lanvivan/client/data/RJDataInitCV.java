/*
 * Holds a CU, an LDEV and a control index, all set in the constructor and read back through the
 * Get methods.
 */
package lanvivan.client.data;

public class RJDataInitCV {	
 	int m_CU;
 	int m_LDEV;
 	int m_CIndex;
 	
 	public RJDataInitCV(int CU, int LDEV, int CIndex) {
 		m_CU = CU;
 		m_LDEV = LDEV;
 		m_CIndex = CIndex;
 	}
 	
 	public int GetCU( ) {
 		return m_CU;
 	}
 	public int GetLDEV( ) {
 		return m_LDEV;
 	}
 	public int GetControlIndex( ) {
 		return m_CIndex;
 	}
}
