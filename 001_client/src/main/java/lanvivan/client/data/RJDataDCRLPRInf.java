/*
 * Holds cache totals for one partition, read from a DCRCacheInfoData snapshot, and lets callers
 * shift size between used and free and adjust the used-region count as regions are added or
 * deleted locally. The SLPR number and both partition names come from the shared
 * RJDataLPRControler.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.DCRCacheInfoData;

public class RJDataDCRLPRInf implements RJDataLPRInterface {

	long m_AllCash;
	long m_UsedCash;
	long m_FreeCash;
	long m_longUsedCash;
	long m_longFreeCash;
	long m_RAID1BIND;
	long m_RAID5BIND;
	long m_RAID1PRIO;
	long m_RAID5PRIO;
	int m_DCRCnt;
	int m_CLPRNo = 0;
	int m_SLPRNo = 0;
	RJDataLPRControler m_LPRControler = null;
	int m_UsedCnt = 0;

	/**
	 * The controller is called at once to map the CLPR number to an SLPR number, so it must be
	 * non-null here. m_longUsedCash and m_longFreeCash are the used and free sizes times 1024 (8
	 * becomes 8192) and are computed only here, so later adjustments do not change them.
	 */
	public RJDataDCRLPRInf(DCRCacheInfoData cSDCRCacheInfoData,RJDataLPRControler LPRControler){
		m_LPRControler = LPRControler;
		m_SLPRNo = m_LPRControler.getCLPRtoSLPR(cSDCRCacheInfoData.nCLPRNo);
		m_AllCash = cSDCRCacheInfoData.getLDCRTotalCacheSize();
		m_UsedCash = cSDCRCacheInfoData.getLDCRUseCacheSize();
		m_longUsedCash = m_UsedCash * 1024;
		m_FreeCash = cSDCRCacheInfoData.getLDCRRemainCacheSize();
		m_longFreeCash = m_FreeCash * 1024;
		m_RAID1BIND = cSDCRCacheInfoData.getLDCRSetSizeRAID1BIND();
		m_RAID5BIND = cSDCRCacheInfoData.getLDCRSetSizeRAID5BIND();
		m_RAID1PRIO = cSDCRCacheInfoData.getLDCRSetSizeRAID1PRIO();
		m_RAID5PRIO = cSDCRCacheInfoData.getLDCRSetSizeRAID5PRIO();
		m_CLPRNo = cSDCRCacheInfoData.nCLPRNo;
		m_DCRCnt = cSDCRCacheInfoData.nDCRCount;

		m_UsedCnt = cSDCRCacheInfoData.nDCRUsed;
	}

	public long getAllCash() {
		return m_AllCash;
	}

	public long getUsedCash() {
		return m_UsedCash;
	}

	public long getFreeCash() {
		return m_FreeCash;
	}

	public long getRAID1BIND() {
		return m_RAID1BIND;
	}

	public long getRAID5BIND() {
		return m_RAID5BIND;
	}

	public long getRAID1PRIO() {
		return m_RAID1PRIO;
	}

	public long getRAID5PRIO() {
		return m_RAID5PRIO;
	}

	/**
	 * Moves size from free to used and counts one more region. With used 100, free 400 and size
	 * 16, the result is used 116 and free 384. No bounds are applied, and the two Del methods
	 * reverse this step exactly.
	 */
	public void setOpenDCR(long size){

		m_UsedCnt++;
		m_UsedCash = m_UsedCash + size;
		m_FreeCash = m_FreeCash - size;
	}

	public void setMFDCR(long size){

		m_UsedCnt++;
		m_UsedCash = m_UsedCash + size;
		m_FreeCash = m_FreeCash - size;
	}

	public void DelOpenDCR(long size){

		m_UsedCnt--;
		m_UsedCash = m_UsedCash - size;
		m_FreeCash = m_FreeCash + size;
	}

	public void DelMFDCR(long size){

		m_UsedCnt--;
		m_UsedCash = m_UsedCash - size;
		m_FreeCash = m_FreeCash + size;
	}

	public int getLPRNo() {
		return m_CLPRNo;
	}

	public int getDCRCount() {
		return m_DCRCnt;
	}

	public int getSLPR(){
		return m_SLPRNo;
	}

	public int getCLPR(){
		return m_CLPRNo;
	}

	/**
	 * Falls back to "-" when no controller is held; getCLPRName does the same.
	 */
	public String getSLPRName(){
		String ret = "-";
		if(m_LPRControler != null){
			ret = m_LPRControler.getSLPRNoToName(getSLPR());
		}
		return ret;
	}
	public String getCLPRName(){
		String ret = "-";
		if(m_LPRControler != null){
			ret = m_LPRControler.getCLPRNoToName(getCLPR());
		}
		return ret;
	}

	public int getUsedCount() {
		return m_UsedCnt;
	}

}
