/*
 * Builds a fixed table of 256 slots for one CU from an MRCFgetPairCu, each slot holding an
 * RJDataPairLDEV or null. Every path that completes leaves the list at exactly 0x100 entries, so
 * callers can index it directly by LDEV number. The CU number is -1 when no source object is
 * given.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.MRCFgetPairCu;

/********************************************************************/
/**<pre>
 * <p>RJDataPairCU</p>
 */
/********************************************************************/
public class RJDataPairCU implements RJDataMrcfMacro {
	
	int m_pvolCU;	
	ArrayList m_PairLDEVList = new ArrayList();
	
	/********************************************************************/
	/**
	 *  <p>RJDataPairCU</p>
	 *  @param cu <b>MRCFgetPairCu</b> PairCU情報
	 */
	/********************************************************************/
    public RJDataPairCU(MRCFgetPairCu cu) {
    	m_PairLDEVList.ensureCapacity(0x100);
    	if (cu == null) {
    		m_pvolCU = -1;
    		// MAX(256)分nullで埋めて終わる
    		for (int i =0; i< 0x100; i++) {
    			m_PairLDEVList.add(null);
    		}
    		return;
    	}
    	
		m_pvolCU = cu.cuID;    	
		if (cu.pairLdev == null) {
    		// MAX(256)分nullで埋めて終わる
    		for (int i =0; i< 0x100; i++) {
    			m_PairLDEVList.add(null);
    		}
		} else if (cu.pairLdev.length == 0x100) {
    		for (int i=0; cu.pairLdev.length > i; i++) {
    			RJDataPairLDEV ldev;
    			ldev = new RJDataPairLDEV(cu.pairLdev[i], m_pvolCU);
    			m_PairLDEVList.add(ldev);
    		}
		} else {
			for (int i=0; i < 0x100; i++) {
				m_PairLDEVList.add(null);
			}
    		// Any other length is placed by each entry's own PVOL LDEV number, which must be 0 to
    		// 255 or set throws; a repeated number keeps the later entry. Example: entries for
    		// LDEVs 4, 9 and 4 fill slot 9 and leave slot 4 holding the third entry.
    		for (int i=0; i < cu.pairLdev.length; i++) {
    			RJDataPairLDEV ldev;
    			ldev = new RJDataPairLDEV(cu.pairLdev[i], m_pvolCU);
    			m_PairLDEVList.set(ldev.getpvolLDEV(), ldev);
    		}
		}
	}

	/********************************************************************/
	/**
	 *  <p>既存のPairLDEVのListを返します</p>
	 *  @return <b>ArrayList</b> PairLDEVのList
	 */
	/********************************************************************/
	public ArrayList getPairLDEVList() {
		return m_PairLDEVList;
	}
	
	/********************************************************************/
	/**
	 *  <p>PVOLのCUを返します</p>
	 *  @return <b>int</b> PVOLのCU
	 */
	/********************************************************************/
	public int getpvolCU() {
		return m_pvolCU;
	}

}
