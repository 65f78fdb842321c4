/*
 * Holds the nine async tuning values of one RMCPgetAsyncTuning entry. RJDataRmcpAllCTG builds one
 * per AsyncTuning entry.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPgetAsyncTuning;

/**
 * Return data of RMCPget Async Tuning -:-
 */
public class RJDataRmcpAsyncTuning {
	int m_ThSfLimit1;
	int m_ThSfLimit2;
	int m_SfChkInterval;
	int m_ThSfIncrease;
	int m_ThSfDecrease;
	int m_SleepTime1;
	int m_SleepTime2;
	int m_SidefileAlloc;
	int m_Compatible;

	/**
	 * Copies each value unchanged with no range checks; with no setters, the object does not
	 * change after construction.
	 */
	public RJDataRmcpAsyncTuning(RMCPgetAsyncTuning getAsyncTuning) {
		super();
		
		m_ThSfLimit1 = getAsyncTuning.ThSfLimit1;
		m_ThSfLimit2 = getAsyncTuning.ThSfLimit2;
		m_SfChkInterval = getAsyncTuning.SfChkInterval;
		m_ThSfIncrease = getAsyncTuning.ThSfIncrease;
		m_ThSfDecrease = getAsyncTuning.ThSfDecrease;
		m_SleepTime1 = getAsyncTuning.SleepTime1;
		m_SleepTime2 = getAsyncTuning.SleepTime2;
		m_SidefileAlloc = getAsyncTuning.SidefileAlloc;
		m_Compatible = getAsyncTuning.Compatible;
	}

	public int getThSfLimit1() {
		return m_ThSfLimit1;
	}

	public int getThSfLimit2() {
		return m_ThSfLimit2;
	}

	public int getSfChkInterval() {
		return m_SfChkInterval;
	}

	public int getThSfIncrease() {
		return m_ThSfIncrease;
	}

	public int getThSfDecrease() {
		return m_ThSfDecrease;
	}

	public int getSleepTime1() {
		return m_SleepTime1;
	}

	public int getSleepTime2() {
		return m_SleepTime2;
	}

	public int getSidefileAlloc() {
		return m_SidefileAlloc;
	}

	public int getCompatible() {
		return m_Compatible;
	}
	
}
