/*
 * Keeps the client's working copy of DCR regions and of per-partition DCR cache totals. CreateData
 * fills both lists from server objects. setOpenDCR and setMFDCR then insert a region into
 * m_DCRList, joining it to a touching neighbour that shares mode and prestaging, and DelOpenDCR
 * and DelMFDCR remove one. Every add or delete raises m_SetOn, which IsChange reports and
 * clearSetOnFlg lowers, while Cancel empties both lists and lowers both flags. Lookups scan a list
 * from the start and return the first match or null.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRCacheInfoData;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;

public class RJDataDCR {
	/**
	 * RJDataDCRInf entries. The insert methods assume and preserve an order by CU, then LDEV, then
	 * start position: they insert before the first larger key, and they merge only with the entry
	 * directly before or after.
	 */
	ArrayList m_DCRList = new ArrayList();
	/**
	 * RJDataDCRLPRInf entries, one per DCRCacheInfoData element from the last CreateData, searched
	 * by CLPR number in getLPRInf.
	 */
	ArrayList m_DCRLPRList = new ArrayList();

	/**
	 * Set by every local add or delete, even a delete that found nothing to remove; cleared only
	 * by Cancel and clearSetOnFlg, and CreateData leaves it as it is.
	 */
	boolean m_SetOn = false;
	/**
	 * True once CreateData has run, false again after Cancel.
	 */
	boolean m_DataOn = false;


	/**
	 * Both lists are cleared first, so a reload replaces the prior data rather than adding to it.
	 * The partial-info object must not be null since it is dereferenced at once, but a null array
	 * from it or a null robjDCR just leaves that list empty.
	 */
	public void CreateData(DCRgetDCRCacheInfoPartial cSDCRgetDCRCacheInfo,Robj_interface_DCRgetAllDCRInfo[] robjDCR, RJDataLPRControler RJDataLPRControlerInfo){

		m_DCRList.clear();
		m_DCRLPRList.clear();

		DCRCacheInfoData[] obj = cSDCRgetDCRCacheInfo.getObjPartialData();
		if(obj != null){
			for(int cnt = 0; cnt < obj.length; cnt++){
				RJDataDCRLPRInf cRJDataDCRLPRInf = new RJDataDCRLPRInf(obj[cnt], RJDataLPRControlerInfo);
				m_DCRLPRList.add(cRJDataDCRLPRInf);
			}
		}

		if(robjDCR != null){
			for(int cnt = 0; cnt < robjDCR.length;cnt++){
				RJDataDCRInf cWKDataDCRInf = new RJDataDCRInf(robjDCR[cnt]);
				m_DCRList.add(cWKDataDCRInf);
			}
		}

		m_DataOn = true;

	}

	public ArrayList getDCRList(){
		return m_DCRList;
	}

	/**
	 * Returns the first region for this CU and LDEV in list order, or null; bControl stops further
	 * matching after the first hit instead of breaking out of the loop.
	 */
	public RJDataDCRInf getDCRList(int cu, int ldev){

		boolean bControl = true;
		RJDataDCRInf ret = null;

		for(int cnt = 0; cnt < m_DCRList.size();cnt++){
			if(bControl){
				RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
				if(cWKRJDataDCRInf.getCU() == cu &&
				   cWKRJDataDCRInf.getLDEV() == ldev){
					ret = cWKRJDataDCRInf;
					bControl = false;
				}
			}
		}

		return ret;
	}

	/**
	 * Builds a new region from the arguments, then walks the list for entries with the same CU and
	 * LDEV. An entry that starts after the new range either gets the new region inserted before
	 * it, or absorbs it when it starts right after endLBA with the same mode and prestaging flag.
	 * An entry at or before the new range absorbs it when its end plus one equals startLBA. If no
	 * same-key entry takes it, two later passes place it by LDEV and then by CU.
	 */
	public void setOpenDCR(int cu, int ldev, int dcr, long startLBA, long endLBA,int prefetch,long DCRsize,String Emmulation,int iEmulation){
		boolean bAdd = false;

		DCRgetAllDCRInfo cWKRobDCRgetAllDCRInfo = new DCRgetAllDCRInfo();
		cWKRobDCRgetAllDCRInfo.sCU = (short)cu;
		cWKRobDCRgetAllDCRInfo.byCacheDCRKind = (byte)dcr;
		cWKRobDCRgetAllDCRInfo.sLDEV = (short)ldev;
		cWKRobDCRgetAllDCRInfo.byCacheDCRMode = (byte)dcr;
		cWKRobDCRgetAllDCRInfo.byCachePrestaging = (byte)prefetch; /* Pre-staging Binding */
		cWKRobDCRgetAllDCRInfo.lCacheSize = DCRsize;
		cWKRobDCRgetAllDCRInfo.lCacheStartLBACylinder = startLBA;
		cWKRobDCRgetAllDCRInfo.lCacheEndLBACylinder = endLBA;
		cWKRobDCRgetAllDCRInfo.iEmulationType = iEmulation;

		RJDataDCRInf cDCRInf = new RJDataDCRInf(cWKRobDCRgetAllDCRInfo);

		cDCRInf.setTcChk(true);

		if(m_DCRList.size() != 0){
			for(int cnt = 0; cnt < m_DCRList.size();cnt++){
				if(!bAdd){
					RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
					if(cWKRJDataDCRInf.getCU() == cu &&
							cWKRJDataDCRInf.getLDEV() == ldev){
						// Example: an entry for CU 1, LDEV 2 spans 100 to 199 with used size 100,
						// mode 1 and prestaging 0. setOpenDCR(1, 2, 1, 50, 99, 0, 50, ...) finds
						// 100 == 99 + 1, so the entry becomes 50 to 199 with used size 150 and the
						// new object is dropped.
						if(cWKRJDataDCRInf.getStartLBA() > startLBA){
							if(cWKRJDataDCRInf.getStartLBA() == endLBA + 1 &&
								(cWKRJDataDCRInf.getDCRMode() == dcr) &&
								(cWKRJDataDCRInf.getPRSFlg()== prefetch)){
								long lw_UsedCasheLBA = cWKRJDataDCRInf.getUsedCasheLBA();
								cWKRJDataDCRInf.setStartLBA(startLBA);
								cWKRJDataDCRInf.setUsedCasheLBA((int)(lw_UsedCasheLBA + DCRsize));
								bAdd = true;
								cWKRJDataDCRInf.setTcChk(true);

								// After growing backwards, the entry may now touch the one before
								// it. If that one has the same key, mode and flag and ends just
								// before the new start, it takes this entry's end and the summed
								// size, and this entry is removed, leaving one region.
								if(cnt != 0){
									RJDataDCRInf cWKRJDataDCRInfBef = (RJDataDCRInf)m_DCRList.get(cnt - 1);
									int iweCUet = (int)cWKRJDataDCRInf.getUsedCasheLBA();
									int iBFeCUet = (int)cWKRJDataDCRInfBef.getUsedCasheLBA();
									if(cWKRJDataDCRInfBef.getCU() == cWKRJDataDCRInf.getCU() &&
											cWKRJDataDCRInfBef.getLDEV() == cWKRJDataDCRInf.getLDEV() &&
											cWKRJDataDCRInfBef.getEndLBA() + 1 == cWKRJDataDCRInf.getStartLBA() &&
											(cWKRJDataDCRInfBef.getDCRMode() == cWKRJDataDCRInf.getDCRMode()) &&
											(cWKRJDataDCRInfBef.getPRSFlg()== cWKRJDataDCRInf.getPRSFlg())){
										cWKRJDataDCRInfBef.setEndLBA(cWKRJDataDCRInf.getEndLBA());
										cWKRJDataDCRInfBef.setUsedCasheLBA(iweCUet + iBFeCUet);
										cWKRJDataDCRInfBef.setTcChk(true);
										m_DCRList.remove(cnt);
									}
								}
							}else{
								m_DCRList.add(cnt, cDCRInf);
								bAdd = true;
							}
							break;
						}else{
							// The last entry in the whole list either absorbs a directly following
							// range or has the new region appended after it; both count as placed,
							// so the later passes are skipped. For example, an entry spanning 100
							// to 199 and a call for 200 to 249 with size 50 give 100 to 249 with
							// used size 150.
							if((m_DCRList.size()) == (cnt + 1)){
								long lw_UsedCasheLBA;
								if(cWKRJDataDCRInf.getEndLBA() + 1 == startLBA &&
										(cWKRJDataDCRInf.getDCRMode() == dcr) &&
										(cWKRJDataDCRInf.getPRSFlg()== prefetch)){
									lw_UsedCasheLBA = cWKRJDataDCRInf.getUsedCasheLBA();
									cWKRJDataDCRInf.setEndLBA(endLBA);
									lw_UsedCasheLBA = (int)(lw_UsedCasheLBA + DCRsize);
									cWKRJDataDCRInf.setUsedCasheLBA(lw_UsedCasheLBA);
									cWKRJDataDCRInf.setTcChk(true);
									bAdd = true;
								}else{
									m_DCRList.add(cDCRInf);
								}
								bAdd = true;
								break;
							}else{
								// When this is not the last entry, a touching match extends this
								// entry's end. If the next entry then has the same key, mode and
								// flag and starts right after the new end, the two are joined into
								// the next entry and this one is removed. An entry that does not
								// touch lets the loop go on to the next one.
								if(cWKRJDataDCRInf.getEndLBA() + 1 == startLBA &&
										(cWKRJDataDCRInf.getDCRMode() == dcr) &&
										(cWKRJDataDCRInf.getPRSFlg()== prefetch)){
									long lw_UsedCasheLBA = cWKRJDataDCRInf.getUsedCasheLBA();
									cWKRJDataDCRInf.setEndLBA(endLBA);
									cWKRJDataDCRInf.setUsedCasheLBA((int)(lw_UsedCasheLBA + DCRsize));
									cWKRJDataDCRInf.setTcChk(true);
									bAdd = true;
									if(m_DCRList.size() > (cnt + 1)){
										RJDataDCRInf cWKRJDataDCRInfNxt = (RJDataDCRInf)m_DCRList.get(cnt + 1);
										int iNxtCUet = (int)cWKRJDataDCRInf.getUsedCasheLBA();
										int iSetCUet = (int)cWKRJDataDCRInfNxt.getUsedCasheLBA();
										if(cWKRJDataDCRInfNxt.getCU() == cWKRJDataDCRInf.getCU() &&
												cWKRJDataDCRInfNxt.getLDEV() == cWKRJDataDCRInf.getLDEV() &&
												cWKRJDataDCRInfNxt.getStartLBA() == (cWKRJDataDCRInf.getEndLBA() + 1) &&
												(cWKRJDataDCRInfNxt.getDCRMode() == cWKRJDataDCRInf.getDCRMode()) &&
												(cWKRJDataDCRInfNxt.getPRSFlg()== cWKRJDataDCRInf.getPRSFlg())){
											cWKRJDataDCRInfNxt.setStartLBA(cWKRJDataDCRInf.getStartLBA());
											cWKRJDataDCRInfNxt.setUsedCasheLBA(iNxtCUet + iSetCUet);
											cWKRJDataDCRInfNxt.setTcChk(true);
											m_DCRList.remove(cnt);
										}
									}
									break;
								}
							}
						}
					}
				}
			}

			// No same-key entry placed the region, so it goes before the first entry of the same
			// CU with a larger LDEV, or is appended if a same-CU entry is the last in the list.
			if(!bAdd){
				for(int cnt = 0; cnt < m_DCRList.size(); cnt++){
					RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
					if(cWKRJDataDCRInf.getCU() == cu){
						if(cWKRJDataDCRInf.getLDEV() > ldev){
							m_DCRList.add(cnt, cDCRInf);
							bAdd = true;
							break;
						}else if(m_DCRList.size() == (cnt + 1)){
							m_DCRList.add(cDCRInf);
							bAdd = true;
							break;
						}
					}
				}
			}

			// Still unplaced means the CU is absent or its entries are followed by other CUs, so
			// the region goes before the first entry with a larger CU, or at the end.
			if(!bAdd){
				for(int cnt = 0; cnt < m_DCRList.size();cnt++){
					RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
					if(cWKRJDataDCRInf.getCU() > cu){
						m_DCRList.add(cnt,cDCRInf);
						bAdd = true;
						break;
					}else{
						if((m_DCRList.size()) == (cnt + 1)){
							m_DCRList.add(cDCRInf);
							bAdd = true;
							break;
						}
					}
				}
			}
		}else{
			m_DCRList.add(cDCRInf);
		}
		m_SetOn = true;
	}

	/**
	 * Uses the same placement and merging as setOpenDCR, but positions are given as cylinder and
	 * head and compared after turning each into one linear value, and sizes are summed into the
	 * track size.
	 */
	public void setMFDCR(int cu, int ldev, int dcr,
						int startCylinder, int nCacheStartHead, int endCylinder, int nCacheEndHead,
						int prefetch, int DCRtraksize, String Emulation, int iEmulation){
		boolean bAdd = false;

		DCRgetAllDCRInfo cWKRobDCRgetAllDCRInfo = new DCRgetAllDCRInfo();
		cWKRobDCRgetAllDCRInfo.sCU = (short)cu;
		cWKRobDCRgetAllDCRInfo.byCacheDCRKind = (byte)dcr;
		cWKRobDCRgetAllDCRInfo.sLDEV = (short)ldev;
		cWKRobDCRgetAllDCRInfo.byCacheDCRMode = (byte)dcr;
		cWKRobDCRgetAllDCRInfo.byCachePrestaging = (byte)prefetch; /* Pre-staging Binding */
		cWKRobDCRgetAllDCRInfo.lCacheSize = DCRtraksize;
		cWKRobDCRgetAllDCRInfo.lCacheStartLBACylinder = startCylinder;
		cWKRobDCRgetAllDCRInfo.nCacheStartHead = nCacheStartHead;
		cWKRobDCRgetAllDCRInfo.lCacheEndLBACylinder = endCylinder;
		cWKRobDCRgetAllDCRInfo.nCacheEndHead = nCacheEndHead;
		cWKRobDCRgetAllDCRInfo.iEmulationType = iEmulation;

		RJDataDCRInf cDCRInf = new RJDataDCRInf(cWKRobDCRgetAllDCRInfo);

		cDCRInf.setTcChk(true);

		// The linear value is cylinder times 15 plus head. For example, cylinder 2, head 14 gives
		// 44 and cylinder 3, head 0 gives 45, so a range ending at the first touches one starting
		// at the second.
		int istartTRK = (startCylinder * 15) + nCacheStartHead;
		int iendTRK = (endCylinder * 15) + nCacheEndHead;

		if(m_DCRList.size() != 0){
			for(int cnt = 0; cnt < m_DCRList.size();cnt++){
				if(!bAdd){
					RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
					int istartTRKinf = cWKRJDataDCRInf.getStartCylinder() * 15 + cWKRJDataDCRInf.getStartHeader();
					int iendTRKinf = cWKRJDataDCRInf.getEndCylinder() * 15 + cWKRJDataDCRInf.getEndHeader();
					if(cWKRJDataDCRInf.getCU() == cu &&
					   cWKRJDataDCRInf.getLDEV() == ldev){
						if(istartTRKinf > istartTRK){
							if(istartTRKinf == (iendTRK + 1) &&
								(cWKRJDataDCRInf.getDCRMode() == dcr) &&
								(cWKRJDataDCRInf.getPRSFlg()== prefetch)){
								int iUsedCash = (int)cWKRJDataDCRInf.getUsedCasheTrack();
								cWKRJDataDCRInf.setStartCylinder(startCylinder);
								cWKRJDataDCRInf.setStartHeader(nCacheStartHead);
								cWKRJDataDCRInf.setUsedCasheTrack(iUsedCash + DCRtraksize);
								bAdd = true;
								cWKRJDataDCRInf.setTcChk(true);
								if(cnt != 0){
									RJDataDCRInf cWKRJDataDCRInfBef = (RJDataDCRInf)m_DCRList.get(cnt - 1);
									int iweCUet = (int)cWKRJDataDCRInf.getUsedCasheTrack();
									int iBFeCUet = (int)cWKRJDataDCRInfBef.getUsedCasheTrack();
									int iweCUetTRK = cWKRJDataDCRInf.getStartCylinder() * 15 + cWKRJDataDCRInf.getStartHeader();
									int iBFeCUetTRK = cWKRJDataDCRInfBef.getEndCylinder() * 15 + cWKRJDataDCRInfBef.getEndHeader();
									if(cWKRJDataDCRInfBef.getCU() == cWKRJDataDCRInf.getCU() &&
											cWKRJDataDCRInfBef.getLDEV() == cWKRJDataDCRInf.getLDEV() &&
											iBFeCUetTRK + 1 == iweCUetTRK &&
											(cWKRJDataDCRInfBef.getDCRMode() == cWKRJDataDCRInf.getDCRMode()) &&
											(cWKRJDataDCRInfBef.getPRSFlg()== cWKRJDataDCRInf.getPRSFlg())){
										cWKRJDataDCRInfBef.setEndCylinder(endCylinder);
										cWKRJDataDCRInfBef.setEndHeader(nCacheEndHead);
										cWKRJDataDCRInfBef.setUsedCasheTrack(iweCUet + iBFeCUet);
										cWKRJDataDCRInfBef.setTcChk(true);
										m_DCRList.remove(cnt);
									}
								}
							}else{
								m_DCRList.add(cnt, cDCRInf);
								bAdd = true;
							}
							break;
						}else{
							if((m_DCRList.size()) == (cnt + 1)){
								int iUsedCash;
								if(iendTRKinf + 1 == istartTRK &&
										(cWKRJDataDCRInf.getDCRMode() == dcr) &&
										(cWKRJDataDCRInf.getPRSFlg()== prefetch)){
									iUsedCash = (int)cWKRJDataDCRInf.getUsedCasheTrack();
									cWKRJDataDCRInf.setEndCylinder(endCylinder);
									cWKRJDataDCRInf.setEndHeader(nCacheEndHead);
									iUsedCash = (iUsedCash + DCRtraksize);
									cWKRJDataDCRInf.setUsedCasheTrack(iUsedCash);
									cWKRJDataDCRInf.setTcChk(true);
									bAdd = true;
								}else{
									m_DCRList.add(cDCRInf);
								}
								bAdd = true;
								break;
							}else{
								if(iendTRKinf + 1 == istartTRK &&
										(cWKRJDataDCRInf.getDCRMode() == dcr) &&
										(cWKRJDataDCRInf.getPRSFlg()== prefetch)){
									int iUsedCash = (int)cWKRJDataDCRInf.getUsedCasheTrack();
									cWKRJDataDCRInf.setEndCylinder(endCylinder);
									cWKRJDataDCRInf.setEndHeader(nCacheEndHead);
									cWKRJDataDCRInf.setUsedCasheTrack(iUsedCash + DCRtraksize);
									cWKRJDataDCRInf.setTcChk(true);
									bAdd = true;
									if(m_DCRList.size() > (cnt + 1)){
										RJDataDCRInf cWKRJDataDCRInfNxt = (RJDataDCRInf)m_DCRList.get(cnt + 1);
										int iNxtCUet = (int)cWKRJDataDCRInf.getUsedCasheTrack();
										int iSetCUet = (int)cWKRJDataDCRInfNxt.getUsedCasheTrack();
										int iNxtetTRK = cWKRJDataDCRInfNxt.getStartCylinder() * 15 + cWKRJDataDCRInfNxt.getStartHeader();
										int iSetetTRK = cWKRJDataDCRInfNxt.getStartCylinder() * 15 + cWKRJDataDCRInfNxt.getStartHeader();
										if(cWKRJDataDCRInfNxt.getCU() == cWKRJDataDCRInf.getCU() &&
												cWKRJDataDCRInfNxt.getLDEV() == cWKRJDataDCRInf.getLDEV() &&
												iNxtetTRK == iendTRK + 1 &&

												(cWKRJDataDCRInfNxt.getDCRMode() == cWKRJDataDCRInf.getDCRMode()) &&
												(cWKRJDataDCRInfNxt.getPRSFlg()== cWKRJDataDCRInf.getPRSFlg())){

											cWKRJDataDCRInfNxt.setStartCylinder(cWKRJDataDCRInf.getStartCylinder());
											cWKRJDataDCRInfNxt.setStartHeader(cWKRJDataDCRInf.getStartHeader());
											cWKRJDataDCRInfNxt.setUsedCasheTrack(iNxtCUet + iSetCUet);
											cWKRJDataDCRInfNxt.setTcChk(true);
											m_DCRList.remove(cnt);
										}
									}
									break;
								}
							}
						}
					}
				}
			}
			if(!bAdd){
				for(int cnt = 0;cnt < m_DCRList.size();cnt++){
					RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
					if(cWKRJDataDCRInf.getCU() == cu){
						if(cWKRJDataDCRInf.getLDEV() > ldev){
							m_DCRList.add(cnt,cDCRInf);
							bAdd = true;
							break;
						}else if(m_DCRList.size() == (cnt + 1)){
							m_DCRList.add(cDCRInf);
							bAdd = true;
							break;
						}
					}
				}
			}
			if(!bAdd){
				for(int cnt = 0;cnt < m_DCRList.size();cnt++){
					RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
					if(cWKRJDataDCRInf.getCU() > cu){
						m_DCRList.add(cnt,cDCRInf);
						bAdd = true;
						break;
					}else if(m_DCRList.size() == (cnt + 1)){
						m_DCRList.add(cDCRInf);
						bAdd = true;
						break;
					}
				}
			}
		}else{
			m_DCRList.add(cDCRInf);
		}

		m_SetOn = true;
	}

	/**
	 * Removes the first region whose CU, LDEV and start LBA equal the arguments.
	 */
	public void DelOpenDCR(int cu,int ldev,long startLBA,long endLBA){

		boolean bControl = true;

		for(int cnt = 0; cnt < m_DCRList.size();cnt++){
			if(bControl){
				RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
				if(cWKRJDataDCRInf.getCU() == cu &&
				   cWKRJDataDCRInf.getLDEV() == ldev &&
				   cWKRJDataDCRInf.getStartLBA() == startLBA){
					m_DCRList.remove(cnt);
					bControl = false;
				}
			}
		}
		m_SetOn = true;
	}

	/**
	 * Works like DelOpenDCR, but matches on CU, LDEV, start cylinder and start head.
	 */
	public void DelMFDCR(int cu,int ldev,int startCylinder,int startHeader,int endCylinder){

		boolean bControl = true;

		for(int cnt = 0; cnt < m_DCRList.size();cnt++){
			if(bControl){
				RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
				if(cWKRJDataDCRInf.getCU() == cu &&
				   cWKRJDataDCRInf.getLDEV() == ldev &&
				   cWKRJDataDCRInf.getStartCylinder() == startCylinder &&
				   cWKRJDataDCRInf.getStartHeader() == startHeader){
					m_DCRList.remove(cnt);
					bControl = false;
				}
			}
		}

		m_SetOn = true;
	}

	/**
	 * True after any add or delete until clearSetOnFlg or Cancel runs.
	 */
	public boolean IsChange(){
		return m_SetOn;
	}

	/**
	 * True when any region in m_DCRList has this CU; stops at the first match.
	 */
	private boolean srhCU(int cu){
		boolean ret = false;

		for(int cnt = 0; cnt < m_DCRList.size();cnt++){
			RJDataDCRInf cWKRJDataDCRInf = (RJDataDCRInf)m_DCRList.get(cnt);
			if(cWKRJDataDCRInf.getCU() == cu){
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Drops all loaded and edited data; CreateData must run again before lookups return anything.
	 */
	public void Cancel(){
		m_DataOn = false;
		m_SetOn = false;

		m_DCRList.clear();
		m_DCRLPRList.clear();
	}

	public boolean getDataOn(){
		return m_DataOn;
	}

	/**
	 * Matches on the CLPR number, since getLPRNo returns that; returns null when no partition
	 * entry has it.
	 */
	public RJDataDCRLPRInf getLPRInf(int lprNo){
		RJDataDCRLPRInf cRJDataDCRLPRInf = null;
		RJDataDCRLPRInf cWKRJDataDCRLPRInf = null;

		for(int cnt = 0; m_DCRLPRList.size() > cnt; cnt++){
			cWKRJDataDCRLPRInf = (RJDataDCRLPRInf)m_DCRLPRList.get(cnt);
			if(cWKRJDataDCRLPRInf.getLPRNo() == lprNo){
				cRJDataDCRLPRInf = cWKRJDataDCRLPRInf;
				break;
			}
		}
		return cRJDataDCRLPRInf;
	}

	public void clearSetOnFlg(){
		m_SetOn = false;
	}

}
