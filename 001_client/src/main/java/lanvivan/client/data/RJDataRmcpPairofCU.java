/*
 * Holds one CU number and a list prefilled with 256 empty pair summaries, so callers such as
 * RJDataRmcpAllPair can replace entries by LDEV index with set.
 */
package lanvivan.client.data;

import java.util.ArrayList;

/**
 * Return data of RMCPgetPair -:-
 */
public class RJDataRmcpPairofCU {
	int m_CUNumber;
	ArrayList m_PairList; // RJDataRmcp1PairSummary / 256

	public RJDataRmcpPairofCU(int cuNo) {
		super();
		m_CUNumber = cuNo;
		m_PairList = new ArrayList();
		
		MakeData();
	}

	public int getCU() {
		return m_CUNumber;
	}

	public ArrayList getPairList() {
		return m_PairList;
	}

	/**
	 * Fills the list with 256 empty pair summaries.
	 */
	private void MakeData() {
		RJDataRmcp1PairSummary theRJDataRmcp1PairSummary;
		for (int i = 0; 256 > i; i++) {
			theRJDataRmcp1PairSummary = new RJDataRmcp1PairSummary();
			m_PairList.add(theRJDataRmcp1PairSummary);
		}
	}
	
}
