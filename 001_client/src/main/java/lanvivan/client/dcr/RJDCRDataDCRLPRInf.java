/*
 * Holds the DCR cache figures of one CLPR, copied from a DCRCacheInfoData record, and serves them
 * through RJDataLPRInterface. The constructor also maps the CLPR number to its SLPR through the
 * given RJDataLPRControler, so a controller must be passed even though the name getters allow
 * null. The set and Del methods move sizes between used and free as DCR entries are added or
 * removed. getAveCount derives the remaining DCR slots from these counts.
 */
package lanvivan.client.dcr;

import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataLPRInterface;
import lanvivan.serverux.dataimpl.DCRCacheInfoData;

/**
 * ＤＣＲ用に取得するＬＰＲ情報
 */

public class RJDCRDataDCRLPRInf implements RJDataLPRInterface{

	long	m_AllCash;
	long	m_UsedCash;
	long	m_FreeCash;
	/**
	 * Set once to 1024 times the used and free sizes; the set and Del methods do not update these
	 * two fields.
	 */
	long	m_longUsedCash;
	long	m_longFreeCash;
	long	m_RAID1BIND;
	long	m_RAID5BIND;
	long	m_RAID1PRIO;
	long	m_RAID5PRIO;

	int		m_DCRCnt;			//ＬＰＲで設定されているＤＣＲ
	int		m_CLPRNo = 0;
	int		m_SLPRNo = 0;
	RJDataLPRControler m_LPRControler = null;

	int		m_UsedCnt    = 0;

	/**
	 * コンストラクタ
	 * @param CacheData 	LPR情報はＤＣＲマルチＣＬＰＲ情報から
	 * @param LPRControler	LPR情報の管理
	 */
	public RJDCRDataDCRLPRInf(DCRCacheInfoData CacheData, RJDataLPRControler LPRControler){
		super();
		m_LPRControler  = LPRControler;
		// The controller is used here without a null check, so a null LPRControler throws at
		// construction.
		m_SLPRNo  		= m_LPRControler.getCLPRtoSLPR(CacheData.nCLPRNo);

		m_AllCash       = CacheData.lDCRTotalCacheSize;

		m_UsedCash      = CacheData.lDCRUseCacheSize;
		m_longUsedCash  = m_UsedCash* 1024;

		m_FreeCash      = CacheData.lDCRRemainCacheSize;
		m_longFreeCash  = m_FreeCash* 1024;
    
		m_RAID1BIND     = CacheData.lDCRSetSizeRAID1BIND;
		m_RAID5BIND     = CacheData.lDCRSetSizeRAID5BIND;
		m_RAID1PRIO     = CacheData.lDCRSetSizeRAID1PRIO;
		m_RAID5PRIO     = CacheData.lDCRSetSizeRAID5PRIO;
		m_CLPRNo        = CacheData.nCLPRNo;
		m_DCRCnt        = CacheData.nDCRCount;
		m_UsedCnt       = CacheData.nDCRUsed;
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
	 * Moves l from free to used: with used 300 and free 700, l = 100 gives used 400 and free 600.
	 * iDCRCnt is added to the used count.
	 */
	public void setOpenDCR(long l, int iDCRCnt) {
		m_UsedCnt	+= iDCRCnt;
		m_UsedCash	+= l;
		m_FreeCash	-= l;
	}

	public void setMFDCR(long l, int iDCRCnt) {
		m_UsedCnt	+= iDCRCnt;
		m_UsedCash	+= l;
		m_FreeCash	-= l;
	}

	/**
	 * Moves l back from used to free. iDCRCnt is still added, so its sign decides whether the used
	 * count rises or falls.
	 */
	public void DelOpenDCR(long l, int iDCRCnt) {
		m_UsedCnt	+= iDCRCnt;
		m_UsedCash	-= l;
		m_FreeCash	+= l;
	}

	public void DelMFDCR(long l, int iDCRCnt) {
		m_UsedCnt	+= iDCRCnt;
		m_UsedCash	-= l;
		m_FreeCash	+= l;
	}

	public int getLPRNo() {
		return m_CLPRNo;
	}

	public int getDCRCount() {
		return m_DCRCnt;
	}

	public int getSLPR() {
		return m_SLPRNo;
	}

	public int getCLPR() {
		return m_CLPRNo;
	}

	public String getSLPRName() {
		// "-" is returned when no controller is held.
		String Ret       = "-";

		if(m_LPRControler != null) {
			Ret = m_LPRControler.getSLPRNoToName(getSLPR());
		}

		return Ret; 
	}

	public String getCLPRName() {
		String Ret       = "-";

		if(m_LPRControler != null) {
			Ret = m_LPRControler.getCLPRNoToName(getCLPR());
		}

		return Ret;  
	}


	public int getUsedCount() {
		return m_UsedCnt;
	}

	/**
	 * Remaining DCR slots: with 10 configured and 3 used, this gives 7.
	 */
	public int getAveCount() {
		return m_DCRCnt -  m_UsedCnt;
	}

}
