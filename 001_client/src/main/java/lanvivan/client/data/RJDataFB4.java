/*
 * Holds an FB4 number, its display label and a list of RJDataFB4PG entries that callers append
 * through addPG. isExternal and isVVol look only at the label, checking whether it contains the
 * letter E or V.
 */
package lanvivan.client.data;

import java.util.ArrayList;

public class RJDataFB4 {

	int m_FB4;
	int m_PG = 0;
	String m_szFB4;

	ArrayList m_PGList = new ArrayList();
	
	public RJDataFB4(int FB4, String szFB4) {
		m_FB4 = FB4;
		m_szFB4 = szFB4;
	}

	public RJDataFB4(int FB4, int PG, String szFB4){
		// The label has to be set before isVVol runs, because isVVol reads it; a label without V
		// leaves m_PG at 0 whatever PG is passed.
		m_szFB4 = szFB4;
		m_FB4 = FB4;
		if (isVVol()) {
			m_PG = PG;
		}
	}
	
	public int getFB4() {
		return m_FB4;
	}

	public int getPG() {
		return m_PG;
	}

	public String toString() {
		return m_szFB4;
	}

	public boolean isExternal() {
		boolean bExternal = false;
		if (m_szFB4.indexOf("E") != -1) {
			bExternal = true;
		}
		return bExternal;
	}

	public boolean isVVol() {
		boolean bV = false;
		if (m_szFB4.indexOf("V") != -1) {
			bV = true;
		}
		return bV;
	}
	
	public void addPG(RJDataFB4PG FB4PG) {
		m_PGList.add(FB4PG);
	}
	
	public ArrayList getPGList() {
		return m_PGList;
	}
}
