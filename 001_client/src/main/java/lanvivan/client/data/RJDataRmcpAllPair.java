/*
 * Builds a 255-by-256 grid of pair summaries from RMCPgetPair. There is one RJDataRmcpPairofCU per
 * CU number, each prefilled with empty summaries. Each reported PairSummary then replaces the slot
 * at its SCU and SLDEV. The constructor also copies volume and pair-count totals, which
 * getPermitVol and getUsedCapa select by function name.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetPair;

/**
 * Return data of RMCPget Pair All CU -:-
 */
public class RJDataRmcpAllPair {
	/**
	 * Position in the list equals the CU number, 0 to 254.
	 */
	ArrayList m_PairCUList; // 255
	String m_DateOfData;
	long iTCUsedVol;	// horc use
	long iTCPermitVol;	// horc permit
	long iTCAUsedVol;	// horca use
	long iTCAPermitVol;	// horca permit
	long iTCMFUsedVol;	// hrc use
	long iTCMFPermitVol;	// hrc permit
	long iTCMFAUsedVol;	// hrca use
	long iTCMFAPermitVol;	// hrca permit
	int iTCPairnum;	// horc num
	int iTCPairMaxnum;	// horc maxnum
	int iTCMFPairnum;	// hrc num
	int iTCMFPairMaxnum;	// hrc maxnum
	long iOSWUsedVol;	// ham use
	long iOSWPermitVol;	// ham permit

	public RJDataRmcpAllPair(RMCPgetPair getPair) {
		super();
		m_PairCUList = new ArrayList();

		// MakeData only reads PairSummary, so it does not depend on the field copies below.
		MakeData(getPair);
		
		m_DateOfData = getPair.DateOfData;
		iTCUsedVol = getPair.iTCUsedVol;
		iTCPermitVol = getPair.iTCPermitVol;
		iTCAUsedVol = getPair.iTCAUsedVol;
		iTCAPermitVol = getPair.iTCAPermitVol;
		iTCMFUsedVol = getPair.iTCMFUsedVol;
		iTCMFPermitVol = getPair.iTCMFPermitVol;
		iTCMFAUsedVol = getPair.iTCMFAUsedVol;
		iTCMFAPermitVol = getPair.iTCMFAPermitVol;
		iTCPairnum = getPair.iTCPairnum;
		iTCPairMaxnum = getPair.iTCPairMaxnum;
		iTCMFPairnum = getPair.iTCMFPairnum;
		iTCMFPairMaxnum = getPair.iTCMFPairMaxnum;
		
	}

	/**
	 * Get Pair of CU
	 * @return
	 */
	public ArrayList getPairCUList() {
		return m_PairCUList;
	}

	/**
	 * Make Data
	 * @param getPair
	 */
	private void MakeData(RMCPgetPair getPair) {
		RJDataRmcpPairofCU dataPairofCU;

		// Prefills every CU so that the later set() replaces an existing slot instead of inserting
		// one; each per-CU list keeps exactly 256 entries.
		for(int i = 0; 255 > i; i++) {
			dataPairofCU = new RJDataRmcpPairofCU(i);
			m_PairCUList.add(dataPairofCU);
		}
		
		RMCPget1PairSummary[] tmpPairSummary = getPair.PairSummary;
		RJDataRmcp1PairSummary dataPairSummary;
		// A null PairSummary array leaves every slot as its empty summary.
		if (tmpPairSummary != null) {
			for(int i = 0; tmpPairSummary.length > i; i++) {
				// Only SCU 0..254 and SLDEV 0..255 are placed; other entries are dropped silently.
				// For example, SCU 3 and SLDEV 17 replace item 17 of CU 3, while SCU 255 is
				// skipped. If two entries share a slot, the later one wins.
				if (0 <= tmpPairSummary[i].getSCU() && 255 > tmpPairSummary[i].getSCU() && 0 <= tmpPairSummary[i].getSLDEV() && 256 > tmpPairSummary[i].getSLDEV()) {
					dataPairSummary = new RJDataRmcp1PairSummary(tmpPairSummary[i]);
					((RJDataRmcpPairofCU)m_PairCUList.get(tmpPairSummary[i].getSCU())).getPairList().set(tmpPairSummary[i].getSLDEV(), dataPairSummary);
				}
			}
		}
	}

	public String getDateOfData() {
		return m_DateOfData;
	}

	/**
	 * Matches the name with equals against the RJDataPPKey constants and returns 0 for an unknown
	 * name; a null name throws NullPointerException.
	 */
	public long getPermitVol(String summaryName) {
		if(summaryName.equals(RJDataPPKey.FUNC_NAME_HORC)){
			return iTCPermitVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HRC)){
			return iTCMFPermitVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HORCA)){
			return iTCAPermitVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HRCA)){
			return iTCMFAPermitVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HAM)){
			return iOSWPermitVol;
		}
		return 0;
	}

    /**
     * Uses the same name-to-field mapping as getPermitVol, but returns used rather than permitted
     * volume.
     */
    public long getUsedCapa(String summaryName){
    	if(summaryName.equals(RJDataPPKey.FUNC_NAME_HORC)){
			return iTCUsedVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HRC)){
			return iTCMFUsedVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HORCA)){
			return iTCAUsedVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HRCA)){
			return iTCMFAUsedVol;
		}else if(summaryName.equals(RJDataPPKey.FUNC_NAME_HAM)){
			return iOSWUsedVol;
		}
		return 0;
    }
}
