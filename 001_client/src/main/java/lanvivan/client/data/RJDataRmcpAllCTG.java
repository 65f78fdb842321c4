/*
 * Splits one RMCPgetCTG response into two ordered lists: CTG wrappers, each tagged with the
 * response's LDKC, and async tuning wrappers.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPgetCTG;

/**
 * Return data of RMCPget HORC All CTG -:-
 */
public class RJDataRmcpAllCTG {
	ArrayList m_CTGInfList; // RMCP1CTG
	ArrayList m_AsyncTuning; // RMCPAsyncTuning
	int m_LDKC;

	public RJDataRmcpAllCTG(RMCPgetCTG getCTG) {
		super();
		m_CTGInfList = new ArrayList();
		m_AsyncTuning = new ArrayList();
		
		MakeData(getCTG);

	}

	/**
	 * get CTG List
	 * @return
	 */
	public ArrayList getCTGInfList() {
		return m_CTGInfList;
	}

	/**
	 * Make Data
	 * @param getCTG
	 */
	private void MakeData(RMCPgetCTG getCTG) {
		// Read before the loop so that setLDKC can stamp the same LDKC on every RJDataRmcp1CTG.
		m_LDKC = getCTG.LDKC;

		RJDataRmcp1CTG getDataRmcp1CTG;
		
		for(int i = 0; getCTG.CTGInf.length > i; i++) {
			getDataRmcp1CTG = new RJDataRmcp1CTG(getCTG.CTGInf[i]);
			getDataRmcp1CTG.setLDKC(m_LDKC);
			m_CTGInfList.add(getDataRmcp1CTG);
		}
		
		RJDataRmcpAsyncTuning dataRmpcAsync;
		
		// Runs separately from the CTG loop; an empty AsyncTuning array leaves the list empty.
		for(int i = 0; getCTG.AsyncTuning.length > i; i++) {
			dataRmpcAsync = new RJDataRmcpAsyncTuning(getCTG.AsyncTuning[i]);
			m_AsyncTuning.add(dataRmpcAsync);
		}
	}

	/**
	 * get Async Tuning data
	 * @return
	 */
	public ArrayList getAsyncTuning() {
		return m_AsyncTuning;
	}

	public int getLDKC() {
		return m_LDKC;
	}
	
}
