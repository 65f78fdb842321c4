/*
 * Pairs the values of an existing RJDataPairInf with the P-VOL CU and LDEV that own it, by copying
 * ten of its fields. The implicit no-argument super constructor leaves the snapshot time null and
 * the S-VOL usage 0.
 */
package lanvivan.client.data;

public class RJDataPairInfEx extends RJDataPairInf {

	int m_pvolCU;
	int m_pvolLDEV;
	
	public RJDataPairInfEx(RJDataPairInf pairInf, int pvolCU, int pvolLDEV) {
		m_CopyPace = pairInf.m_CopyPace;
		m_CopyProg = pairInf.m_CopyProg;
		m_hideMode = pairInf.m_hideMode;
		m_muNum = pairInf.m_muNum;
		m_OptFlg = pairInf.m_OptFlg;
		m_PairStatus = pairInf.m_PairStatus;
		m_splitGrp = pairInf.m_splitGrp;
		m_svolCU = pairInf.m_svolCU;
		m_svolLDEV = pairInf.m_svolLDEV;
		m_writeHist = pairInf.m_writeHist;
		
		m_pvolCU = pvolCU;
		m_pvolLDEV = pvolLDEV;
	}

	public int getCuInf() {
		return m_pvolCU;
	}
	public int getLdevInf() {
		return m_pvolLDEV;
	}

}
