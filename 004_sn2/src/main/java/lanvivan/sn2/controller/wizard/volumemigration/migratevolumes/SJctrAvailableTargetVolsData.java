/*
 * Tracks which LDEVs can serve as migration targets for a chosen source volume, and keeps pool
 * page usage in step as source/target pairs are added back or removed. Pairs go through addVolData
 * and removeVolData, which update the inherited available-volume data and, for target volumes of
 * type 3, shift the source's page count in the target's pool through setPoolUsed.
 * getAvailableLdevMap and getAvailableLdevList build per-source candidate views from copies of the
 * stored maps. poolFilter drops pools and target LDEVs whose pool would reach 100% usage if the
 * source were added.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * This class has data about Target Available VOL list.
 */
public class SJctrAvailableTargetVolsData extends SJctrAvailableVolumesData{
	// Pool list
	protected List<SJmoPoolDetail> poolList = null;
	/**
	 * Starting snapshot of the pools, never changed here, while poolList takes the page
	 * adjustments. Both lists are built from the same input in the same order, so an index found
	 * in one is used on the other.
	 */
	protected List<SJmoPoolDetail> beforePoolList = null;
	
	
	/**
	 * This is Constructor.
	 * @param dpVolList - DP-VOL List
	 * @param comUtil - the SJctrComUtility
	 * @param poolList - Pool List
	 * @param pgScatList - PG scattered list
	 * @param ldvDtlList - LDEV detail list
	 */
	public SJctrAvailableTargetVolsData(List<SJmoHDPRelation> dpVolList,
			SJctrComUtility comUtil, List<SJmoPoolDetail> poolList, List<SJmoPgScatteredInfo> pgScatList,
			List<SJmoLdevDetail> ldvDtlList){
		super(dpVolList, comUtil, pgScatList, ldvDtlList);
		
		// A null pool list fails with the same error code 207006 used by every other check in this
		// class.
		if(poolList == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constructor", "poolList null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		// Collections.binarySearch is later run on these lists, so the input must be sorted by
		// pool ID for lookups to be defined.
		this.poolList = SJmoDataUtility.alDeepCopy(new ArrayList<SJmoPoolDetail>(poolList));
		this.beforePoolList = SJmoDataUtility.alDeepCopy(new ArrayList<SJmoPoolDetail>(poolList));
	}
	
	
	
	/**
	 * This method add LDEV data in Available VOL data.
	 * 
	 * @param addSrcLdev add source LDEV data
	 * @param addTargetLdev add target LDEV data
	 */
	public void addVolData(SJmoLdevDetail addSrcLdev, SJmoLdevDetail addTargetLdev) {
		if(addSrcLdev == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "addVolData", "addSrcLdev null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		if(addTargetLdev == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "addVolData", "addTargetLdev null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		// The source's result is ignored. Only when the target actually returns from delVolList,
		// and is of type 3, is the pool usage touched.
		addVolData(addSrcLdev);
		if(addVolData(addTargetLdev)) {
			// Passing true subtracts the source's pages from the target pool, the mirror of
			// removeVolData, which adds them.
			if(addTargetLdev.getByVolumeType() == 3)
				setPoolUsed(addSrcLdev, addTargetLdev, true);
		}
	}
	
	
	/**
	 * This method add LDEV data in Available VOL data.
	 * 
	 * @param addLdev add LDEV data
	 */
	protected boolean addVolData(SJmoLdevDetail addLdev) {
		boolean bAdd = false;
		// delVolList must be sorted for this search. Only an LDEV earlier placed in delVolList is
		// restored and reported as true; any other LDEV changes nothing and yields false.
		int iPoint = Collections.binarySearch(this.delVolList, addLdev);
		if(iPoint >= 0) {
			setVolData(addLdev, 1);
			this.delVolList.remove(iPoint);
			bAdd = true;
		}
		return bAdd;
	}
	
	
	/**
	 * This method remove LDEV data in Available VOL data.
	 * 
	 * @param removeSrcLdev remove source LDEV data
	 * @param removeTargetLdev remove target LDEV data 
	 */
	public void removeVolData(SJmoLdevDetail removeSrcLdev, SJmoLdevDetail removeTargetLdev) {
		if(removeSrcLdev == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "removeVolData", "removeSrcLdev null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		if(removeTargetLdev == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "removeVolData", "removeTargetLdev null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		// Both LDEVs are removed from one inner map, so they must share the emulation/capacity key
		// or the call fails.
		String keySrcStr = SJctrVolumeMigrationUtility.getStrEmuCapaKey(removeSrcLdev, this.comUtil);
		String keyTargetStr = SJctrVolumeMigrationUtility.getStrEmuCapaKey(removeTargetLdev, this.comUtil);
		if(!keySrcStr.equals(keyTargetStr)){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "removeVolData", "Key Disagreement");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		
		@SuppressWarnings("unchecked")
		HashMap<String, Object> emuCapaMap = (HashMap<String, Object>)this.availableVolDataMap.get(keySrcStr);
		
		String keySrcPgPoolKey = getPgPoolIDKey(removeSrcLdev);
		String keyTargetPgPoolKey = getPgPoolIDKey(removeTargetLdev);
		// As in addVolData, the source's removal result is ignored, and only a successful target
		// removal drives the pool update.
		removePgPoolData(removeSrcLdev, keySrcPgPoolKey, emuCapaMap, 1);
		if(removePgPoolData(removeTargetLdev, keyTargetPgPoolKey, emuCapaMap, 1)) {
			// False adds the source's pages to the target pool's used counts.
			if(removeTargetLdev.getByVolumeType() == 3)
				setPoolUsed(removeSrcLdev, removeTargetLdev, false);
		}
		
	}
	
	
	/**
	 * Finds the target in the sorted dpVolList, then finds its pool in poolList by that DP-VOL's
	 * pool ID. It moves both used pages and actual used pages by the page count from
	 * getAddSrcVolLdevPages. For example, used 500 with 20 pages becomes 480 when subtracting and
	 * 520 when adding. It throws 207006 if either lookup misses.
	 */
	private void setPoolUsed(SJmoLdevDetail srcLdev, SJmoLdevDetail targetLdev, boolean bSubtraction) {
		// Find DP VOL
		int iPoint = Collections.binarySearch(this.dpVolList, targetLdev);
		if(iPoint < 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setPoolUsed", "target DP-VOL Info nothing.");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		
		SJmoHDPRelation dpVol = this.dpVolList.get(iPoint);
		SJmoPoolIndex compPoolIdx = new SJmoPoolIndex();
		compPoolIdx.setPoolId(dpVol.getIPoolId());
		int iPoolPoint = Collections.binarySearch(this.poolList, compPoolIdx);
		if(iPoolPoint < 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setPoolUsed", "target Pool Info nothing.");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		
		SJmoPoolDetail poolDtl = this.poolList.get(iPoolPoint);
		long lSrcLdevPage = this.comUtil.getVmUtility().getAddSrcVolLdevPages(srcLdev, targetLdev, poolDtl,
				this.dpVolList, this.comUtil);
		if(bSubtraction) {
			poolDtl.setPoolUsedPages(poolDtl.getPoolUsedPages() - lSrcLdevPage);
			poolDtl.setLPoolActualUsedPages(poolDtl.getLPoolActualUsedPages() - lSrcLdevPage);
		} else {
			poolDtl.setPoolUsedPages(poolDtl.getPoolUsedPages() +lSrcLdevPage);
			poolDtl.setLPoolActualUsedPages(poolDtl.getLPoolActualUsedPages() + lSrcLdevPage);
		}
	}
	
	
	/**
	 * This method return LDEV list for Candidate Table.
	 * 
	 * @param srcldev - source LDEV
	 * @param strKey - LDEV data key
	 * @return LDEV list for Candidate Table
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoLdevDetail> getAvailableLdevList(SJmoLdevDetail srcldev,String strKey) {
		
		List<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>();
		HashMap<String, Object> targetVolMap = getAvailableLdevMap(srcldev);
		// An unknown key returns a new empty list rather than null.
		if(targetVolMap.containsKey(strKey)){
			
			// The THP entry holds a map from pool key to LDEV lists, which is flattened into one
			// list. Every other entry already holds a list.
			if(strKey.equals(this.comUtil.getGuidance("THP"))){// DP-VOL 
				Map<String, Object> ldevMap = (Map<String,Object>)targetVolMap.get(strKey);
				ldevList = SJctrVolumeMigrationUtility.getAvailableDpVolList(ldevMap);
			}else{
				ldevList = (List<SJmoLdevDetail>)targetVolMap.get(strKey);
			}
		}
		
		return ldevList;
	}
	
	
	/**
	 * This method return LDEV Map for Search Tree.
	 * 
	 * @param srcVolData source LDEV
	 * @return LDEV Map for Search Tree
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, Object> getAvailableLdevMap(SJmoLdevDetail srcVolData){

		HashMap<String,Object> _availableVolMap = new HashMap<String, Object>();
		// KEY : emulation and capacity
		String strEmuCapaKey = SJctrVolumeMigrationUtility.getStrEmuCapaKey(srcVolData, this.comUtil);
		
		
		if(this.availableVolDataMap.containsKey(strEmuCapaKey)){
			// A shallow copy, so the key removals below do not change availableVolDataMap. An
			// emulation/capacity key that is absent yields an empty map.
			_availableVolMap = new HashMap<String, Object>((HashMap<String,Object>)this.availableVolDataMap.get(strEmuCapaKey));
			HashSet<String> deletePGList = new HashSet<String>();
			// KEY : PG or PoolID
			String strPgPoolKey = getPgPoolIDKey(srcVolData);
			
			// For normal volumes, the PG keys returned by getPGScatteredKeyList for the source's
			// FB4 and PG are excluded as well.
			if(srcVolData.getbNormalVolume()){
				SJmoPgIndex chkPGIndex = new SJmoPgIndex();
				chkPGIndex.setFB4(srcVolData.getIFB4());
				chkPGIndex.setPG(srcVolData.getIPG());
				ArrayList<String> deleteList = SJctrVolumeMigrationUtility.getPGScatteredKeyList(chkPGIndex, this.pgScatList, this.comUtil);
				if(!deleteList.isEmpty())
					deletePGList.addAll(deleteList);
			}
			
			// The source's own PG or pool key is excluded, so the source is never offered a target
			// in its own group.
			if(_availableVolMap.containsKey(strPgPoolKey))
				deletePGList.add(strPgPoolKey);
			
			
			Iterator<String> ite = deletePGList.iterator();
			while(ite.hasNext()){
				String pgInfo = ite.next();
				if(_availableVolMap.containsKey(pgInfo.toString()))
					_availableVolMap.remove(pgInfo.toString());
			}
			
			if(_availableVolMap.containsKey(this.comUtil.getGuidance("THP"))){
				// The pool map is copied too. poolFilter removes keys and stores fresh lists
				// instead of editing stored ones, so the shared data stays as it was.
				HashMap<String,Object> poolMap = new HashMap<String, Object>((HashMap<String,Object>)_availableVolMap.get(this.comUtil.getGuidance("THP")));
				poolFilter(poolMap, strPgPoolKey, srcVolData);
				
				// When filtering leaves no pool, the THP entry is dropped instead of being kept
				// empty.
				if(poolMap.isEmpty())
					_availableVolMap.remove(this.comUtil.getGuidance("THP"));
				else
					_availableVolMap.put(this.comUtil.getGuidance("THP"), poolMap);
			}
		}
		
		return _availableVolMap;
	}
	
	
	
	/**
	 * This method creates Pool information for migration permission. 
	 * 
	 * @param poolPgKeySet the Pool ID & Pool Group ID Key set
	 * @return Pool information for migration permission list
	 */
	public List<SJmoPoolDetail> makePermissionPoolInfo(Set<String> poolPgKeySet) {
		if(poolPgKeySet == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "makePermissionPoolInfo", "poolPgKeySet null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		// An empty set returns an empty list without any pool lookup.
		if(poolPgKeySet.isEmpty())
			return new ArrayList<SJmoPoolDetail>();
		
		List<SJmoPoolDetail> tmpList = new ArrayList<SJmoPoolDetail>();
		Iterator<String> ite = poolPgKeySet.iterator();
		while(ite.hasNext()) {
			String targetPoolPgKey = ite.next();
			// Only keys containing "POOLID" are handled, and the text after that prefix is parsed
			// as the ID, so "POOLID12" gives 12. Other keys are skipped. A non-numeric suffix
			// throws NumberFormatException.
			if(targetPoolPgKey.indexOf("POOLID") != -1) {
				String strID = targetPoolPgKey.substring("POOLID".length());
				int iPoolId = Integer.parseInt(strID);
				
				// Find poolData from poolList
				SJmoPoolIndex poolComp = new SJmoPoolIndex();
				poolComp.setPoolId(iPoolId);
				// The index comes from beforePoolList but the detail is taken from poolList. The
				// returned clone therefore carries the current adjusted page counts, and changes
				// to it do not reach poolList.
				int iPoint = Collections.binarySearch(this.beforePoolList, poolComp);
				if(iPoint < 0) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "makePermissionPoolInfo", "poolData nothing");
					throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
				}
				SJmoPoolDetail poolDtl = this.poolList.get(iPoint);
				try {
					tmpList.add((SJmoPoolDetail)poolDtl.clone());
				} catch (CloneNotSupportedException e) {
					// A failed clone is only logged, and that pool is left out of the result.
					SJctrLogUty.warn(this.getClass().getSimpleName(), "makePermissionPoolInfo", "poolData nothing", e);
				}
			}
		}
		return tmpList;
	}
	
	
	/**
	 * This method creates Pool information for migration permission. 
	 * 
	 * @param poolPgKey the Pool ID & Pool Group ID Key
	 * @return Pool information for migration permission 
	 */
	public SJmoPoolDetail makePermissionPoolInfo(String poolPgKey) {
		if(poolPgKey == null) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "makePermissionPoolInfo(String)", "poolPgKey null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		
		// This empty detail is returned when the key lacks "POOLID" or the clone fails.
		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		
		if(poolPgKey.indexOf("POOLID") != -1) {
			String strID = poolPgKey.substring("POOLID".length());
			int iPoolId = Integer.parseInt(strID);
			
			SJmoPoolIndex poolComp = new SJmoPoolIndex();
			poolComp.setPoolId(iPoolId);
			int iPoint = Collections.binarySearch(this.beforePoolList, poolComp);
			if(iPoint < 0) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "makePermissionPoolInfo(String)", "poolData nothing");
				throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
			}
			
			try {
				poolDtl = (SJmoPoolDetail)this.poolList.get(iPoint).clone();
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "makePermissionPoolInfo(String)", "poolData nothing", e);
			}
		}
		
		return poolDtl;
	}
	
	
	
	/**
	 * This method removes the source's own pool and the target LDEVs
	 * whose pool would become full if the source volume were added to it.
	 * 
	 * @param poolMap - the Map with Pool information key
	 * @param strSrcPgPoolKey - Source Pool information key
	 * @param srcVolData - Source LDEV detail
	 */
	@SuppressWarnings("unchecked")
	private void poolFilter(HashMap<String, Object> poolMap, String strSrcPgPoolKey,  
			SJmoLdevDetail srcVolData) {
		
		// The key set is copied before looping, so poolMap can lose keys inside the loop without
		// disturbing the iteration.
		poolMap.remove(strSrcPgPoolKey);
		
		Set<String> poolMapKeySet = new HashSet<String>(poolMap.keySet());
		Iterator<String> ite = poolMapKeySet.iterator();
		while(ite.hasNext()) {
			String targetPoolPgKey = ite.next();
			
			// Each pool is a clone, so the temporary page changes below never reach poolList.
			SJmoPoolDetail poolInfo = makePermissionPoolInfo(targetPoolPgKey);
			ArrayList<SJmoLdevDetail> targetTmpLdevList = new ArrayList<SJmoLdevDetail>((ArrayList<SJmoLdevDetail>)poolMap.get(targetPoolPgKey));
			Iterator<SJmoLdevDetail> tmpite = targetTmpLdevList.iterator();
			while(tmpite.hasNext()) {
				SJmoLdevDetail targetLdevDetail = tmpite.next();
				long lSrcVolPages = this.comUtil.getVmUtility().getAddSrcVolLdevPages(srcVolData, targetLdevDetail, poolInfo, this.dpVolList,this.comUtil);
				// Used pages are raised by the source's pages only long enough to compute the
				// percentage, then restored for the next target LDEV.
				poolInfo.setPoolUsedPages(poolInfo.getPoolUsedPages() + lSrcVolPages);
				double poolUsedPercent = SJctrVolumeMigrationUtility.getDPoolUsedPercent(poolInfo);
				poolInfo.setPoolUsedPages(poolInfo.getPoolUsedPages() - lSrcVolPages);
				
				// Stays 0.0 unless the pool is in virtualization mode and is found in
				// beforePoolList. In that case only poolUsedPercent can exclude the LDEV.
				double poolUsedBasicPercent = 0.0;
				if(SJctrVolumeMigrationUtility.chkPoolVirtMode(poolInfo.getPoolId(), this.m_lsLdevDtl)) {
					int iTargetStart = Collections.binarySearch(this.beforePoolList, poolInfo);
					if(iTargetStart >= 0) {
						SJmoPoolDetail startPool = this.beforePoolList.get(iTargetStart);
						long lBeforBasicPage = startPool.getLPoolActualUsedPages();
						long lNowBasicPage = poolInfo.getLPoolActualUsedPages();
						
						// Pages rounded up to whole units of 16
						long lDiffBasicPage = lNowBasicPage - lBeforBasicPage;
						// Actual-use growth since the snapshot plus the source's pages is divided
						// by 16 and rounded up. For example, start 100, now 120 and 13 source
						// pages give 33, which becomes 3, so actual used is set to 103 for the
						// check and then restored.
						long lMinSrcLdevPage = (lDiffBasicPage + lSrcVolPages) / 16L;
						if(((lDiffBasicPage + lSrcVolPages) % 16L) != 0L)
							lMinSrcLdevPage += 1L;
						
						poolInfo.setLPoolActualUsedPages(startPool.getLPoolActualUsedPages() + lMinSrcLdevPage);
						poolUsedBasicPercent = SJctrVolumeMigrationUtility.getDPoolBasicUsedPercent(poolInfo);
						poolInfo.setLPoolActualUsedPages(lNowBasicPage);
					}
				}
				
				if(poolUsedPercent >= 100.0 || poolUsedBasicPercent >= 100.0) {
					// The list is reread from poolMap so that removals made earlier for this pool
					// are kept.
					ArrayList<SJmoLdevDetail> targetLdevList = new ArrayList<SJmoLdevDetail>((ArrayList<SJmoLdevDetail>)poolMap.get(targetPoolPgKey));
					int iPoint = Collections.binarySearch(targetLdevList, targetLdevDetail);
					if(iPoint < 0) {
						SJctrLogUty.warn(this.getClass().getSimpleName(), "poolFilter", "target DP-VOL Info nothing.");
						throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
					}
					targetLdevList.remove(iPoint);
					// A pool whose last candidate is removed loses its key entirely.
					if(targetLdevList.size() == 0){
						poolMap.remove(targetPoolPgKey);
					}else{
						poolMap.put(targetPoolPgKey,targetLdevList);
					}
				}
			}
			
		}
	}
	
	
	
	/**
	 * This method return Pool list
	 * 
	 * @return Pool list
	 */
	public List<SJmoPoolDetail> getPoolList() {
		// Returns the field itself, not a copy, reflecting every adjustment made by setPoolUsed.
		return this.poolList;
	}
}
