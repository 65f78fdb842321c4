package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

/**
 * Validation routines that check pool and LDEV candidates, and helpers that
 * filter lists of LDEVs and compute pool shrink eligibility.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {
	/** Pool maximum */
	public static int POOL_MAX_DKC = 128;
	/** LDEV maximum */
	public static int LDEV_MAX_DKC = 0xFF00;
	
	/**
	 * Must be filled before checkRaidLevel is called, because contains() is invoked on it there
	 * without a null check. Only LDEVs whose RAID level is in this set survive that filter.
	 */
	public static Set<Integer> LDEV_RAID_LEVEL_SET;

	/**
	 * Check PoolID
	 * @param iPoolId PoolId
	 * @param iPoolNum Number of Pools created
	 * @param poolDetailList PoolDetail List
	 * @param rscpool Pool resource utility
	 * @return the result of Check
	 */
	public boolean checkPoolId(int iPoolId, int iPoolNum, List poolDetailList,SJmoRscUtilPool rscpool) {
		boolean bRtn = false;
		int iSetNum = 0;
		int iBasicPoolId = 0;
		int iIndex = 0;

		
		if(poolDetailList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolId", "poolDetailList null");
			SJctrErrorDialog(107007);
		}
		
		// The scan starts at the requested ID and stops below POOL_MAX_DKC. With the default limit
		// of 128, the highest ID probed is 127. IDs below iPoolId are never counted.
		for(iBasicPoolId = iPoolId; iBasicPoolId < POOL_MAX_DKC; iBasicPoolId++)
		{
			//Create ModelObject (SJmoPoolIndex)
			SJmoPoolIndex poolIndex = new SJmoPoolIndex();
			
			//Set PoolId
			poolIndex.setPoolId(iBasicPoolId);
			// A return of 0 is counted as one usable ID. Any other return skips that ID.
			int iRet = rscpool.chkPoolID(poolIndex);
			

			//Compare
			if(iRet == 0) {
				iSetNum++;
			}

			//Judgement
			if(iPoolNum <= iSetNum) {
				//available PoolId exists
				bRtn = true;
				break;
			}
		} //for Pool count

		if(!bRtn) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolId", "PoolId NotAssign");
			SJctrErrorDialog(106019);
		}
		return bRtn;
	}

	/**
	 * Check number of Pools (no pool can be created when the maximum is reached)
	 * @param poolDetailList PoolDetail List
	 * @return the result of Check
	 */
	public boolean checkPoolNum(List<SJmoPoolDetail> poolDetailList) {
		boolean bResult = true;

		// The size() >= 0 half always holds. Only a count above POOL_MAX_DKC reaches the logical
		// error branch.
		if((poolDetailList.size() >= 0) && (poolDetailList.size() <= POOL_MAX_DKC)) {
			//OK
			//Judgement
			if(poolDetailList.size() == POOL_MAX_DKC) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolNum", "PoolNum Max");
				SJctrErrorDialog(106005);
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolNum", "PoolNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}

	/**
	 * Check number of pool volumes (valid range is 1 to 1024)
	 * @param poolDetail PoolDetail
	 * @return the result of Check
	 */
	public boolean checkPoolVolNum(SJmoPoolDetail poolDetail) {
		boolean bResult = true;
		int iPoolVolNum = poolDetail.getPoolVolNum();

		// Both bounds are inclusive, so 1 and 1024 pool volumes are accepted.
		if((1 <= iPoolVolNum) &&
												(iPoolVolNum <= 1024)) {
			//OK
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolVolNum", "PoolVolNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}

	/**
	 * Check number of LDEVs
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkLdevNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;

		// LDEV_MAX_DKC is 0xFF00, which is 65280 entries.
		if((ldevDetailList.size() >= 0) && (ldevDetailList.size() <= LDEV_MAX_DKC)) {
			//OK
			//Judgement
			if(ldevDetailList.size() == 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevNum", "LdevNum Max");
				SJctrErrorDialog(106006);
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevNum", "LdevNum LogicalError");
			SJctrErrorDialog(107007);
		}
		return bResult;
	}

	/**
	 * Check LDEV Size
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkLdevsize(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		long ldevSize = 0;
		long lSetLdevMinSize = 0;

		// This and the following filters remove entries from the caller's list in place. Each
		// decrements iCnt after remove(), so the element that shifted into the freed slot is
		// examined next rather than skipped.
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Ldev Size
			ldevSize = ldevDetailList.get(iCnt).getLLDEVLBASize();

			//Acquire lSetLdevMinSize
			if(ldevDetailList.get(iCnt).getIEmulationType() == 155) {
				lSetLdevMinSize = 16837632L;
			} else {
				lSetLdevMinSize = 16777216L;
			}
			//Judgement
			if(ldevSize < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdesize", "LdevSize LogicalError");
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			} else if(ldevSize < lSetLdevMinSize) {
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check V-VOL LDEV
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkVvol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bVVol = true; //V-VOLflg

		//Acquire V- VOL flg
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire V - VOL flg
			bVVol = ldevDetailList.get(iCnt).getbVvol();
			//Judgement
			if(bVVol) {
				//V-VOL is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check Emulation type
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkEmulationType(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iEmuType = 0;

		//Acquire Emulation Type in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Emulation Type
			iEmuType = ldevDetailList.get(iCnt).getIEmulationType();
			//Judgement
			if((iEmuType != 625) &&
											(iEmuType != 155)){
				//Other emulation types are subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Keep only LDEVs whose RAID level is in LDEV_RAID_LEVEL_SET
	 * @param ldevDetailList LdevDetail list
	 * @return the LDEVs that passed the check
	 */
	public List<SJmoLdevDetail> checkRaidLevel(List<SJmoLdevDetail> ldevDetailList) {

		int iRaidLevel = -1;
		// Unlike the other filters, this one leaves the input list untouched and returns a new,
		// filtered list. Callers must use the return value.
		List<SJmoLdevDetail> chkLdevDetailList = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());

		for(SJmoLdevDetail ldevDetail : ldevDetailList) {
			iRaidLevel = ldevDetail.getIRaidLevel();
			if (LDEV_RAID_LEVEL_SET.contains(iRaidLevel)) {
				chkLdevDetailList.add(ldevDetail);
			}
		}

		// The candidate check's result is discarded here. It only raises the empty-list dialog.
		checkPoolVolCand(chkLdevDetailList);
		return chkLdevDetailList;
	}

	/**
	 * Check Pool Volume
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkPoolVol(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bPoolVol = true; //PoolVolumeFlag

		//Acquire pool volume flg
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire pool volume flg
			bPoolVol = ldevDetailList.get(iCnt).getbPoolVol();
			//Judgement
			if(bPoolVol) {
				//Pool Volume is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check Command Device
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkCmdDev(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bCmdDev = true; //Command device flag

		//Acquire Command device flg in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Command device flg
			bCmdDev = ldevDetailList.get(iCnt).getbLUPathCmdDev();
			//Judgement
			if(bCmdDev) {
				//Command device is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check HIHSM Reserve
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkHIHSMReserve(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bHiHSMReseve = true; //HIHSM Reserve flg

		//Acquire HI_HSM Reserve in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire HIHSM Reserve flg
			bHiHSMReseve = ldevDetailList.get(iCnt).getbHIHSMReserve();
			//Judgement
			if(bHiHSMReseve) {
				//HIHSM Reserve is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check JNL volume
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkJNLVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bJnlVol = true; //JNL Volume flg

		//Acquire JNL Volume in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire JNL Volume flg
			bJnlVol = ldevDetailList.get(iCnt).getbJNLVolume();
			//Judgement
			if(bJnlVol) {
				//JNL Volume is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check system disk
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkSystemDisk(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bSysDisk = true; //System disk flg

		//Acquire System Disk in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire System Disk flg
			bSysDisk = ldevDetailList.get(iCnt).getbSystemDisk();
			//Judgement
			if(bSysDisk) {
				//System Disk is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

    /**
     * Check lock volume
     *
     * @param ldevDetailList LdevDetail list
     * @return the result of Check
     */
	public boolean checkLockVolume(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		boolean bLockVol = false; //Lock Volume flg

		//Acquire Lock Volume in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Lock Volume
			bLockVol = ldevDetailList.get(iCnt).getBLockVolume();
			//Judgement
			if(bLockVol) {
				//Lock Volume is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check LUPathNumber
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean checkLUPathNum(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;
		int iCnt = 0;
		int iPath = 0;

		//Acquire LUPathNumber in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire LU path number
			iPath = ldevDetailList.get(iCnt).getILUPathNumber();
			//Judgement
			if(iPath > 0){
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		}
		bResult = checkPoolVolCand(ldevDetailList);
				return bResult;
	}

	/**
     * Check ODM
     *
     * @param ldevDetailList LdevDetail list
     * @return the result of Check
     */
	public boolean checkODMSetting(List<SJmoLdevDetail> ldevDetailList) {
	    // The filtered list is rebuilt and then copied back into the same list object, so callers
	    // holding ldevDetailList see the result just as they would with in-place removal.
	    List<SJmoLdevDetail> ldevResult = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());
	    for (SJmoLdevDetail ldev : ldevDetailList) {
	        if (!ldev.getbOdmVol()) {
	            ldevResult.add(ldev);
	        }
        }
        ldevDetailList.clear();
        ldevDetailList.addAll(ldevResult);
		return checkPoolVolCand(ldevDetailList);
	}

	/**
	 * Check LDEV Status
	 * @param ldevDetailList LdevDetail list
	 * @param ldevStatusList LdevStatuss list
	 * @return the result of Check
	 */
	public boolean checkLdevStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevStatusInfo> ldevStatusList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byStatus = 0;

		//Sort target list
		Collections.sort(ldevStatusList);
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(ldevStatusList , ldevDetail);
			//Acquire LDEVStatus
			if(iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevStatus", "ldevStatus NotFound");
				SJctrErrorDialog(107007);
			} else {
				byStatus = ldevStatusList.get(iIndex).getLDEVStatus();
			}

			//Judgement
			if((byStatus != 1) &&
				(byStatus != 4) &&
				(byStatus != 5) &&
				(byStatus != 8) &&
				(byStatus != 9)) {
				//Unusable error is subjected to deleting and checking
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check LDEV Guard Status
	 * @param ldevDetailList LdevDetail list
	 * @param ldevGuardList LdevGuard list
	 * @return the result of Check
	 */
	public boolean checkLdevGuardStatus(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevGuardInfo> ldevGuardList) {
		boolean bResult = true;
		int iCnt = 0;
		byte byGuard = 0;

		// This method does not sort ldevGuardList. binarySearch gives meaningful results only if
		// the caller passes the list already sorted.
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(ldevGuardList , ldevDetail);
			//Acquire LDEV Guard Status
			if(iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevGuardStatus", "LdevGuard NotFound");
				SJctrErrorDialog(107007);
			} else {
				byGuard = ldevGuardList.get(iIndex).getByLdevGuardStatus();
			}

			// Only a guard status byte of -128 keeps the LDEV.
			if(byGuard != -128) {
				//Definition of LDEV Guard Status inside the target is subjected to deleting and checking
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check DCR information
	 * @param ldevDetailList LdevDetail list
	 * @param dcrList DCR list
	 * @return the result of Check
	 */
	public boolean checkDCR(List<SJmoLdevDetail> ldevDetailList, List<SJmoDCRInfo> dcrList) {
		boolean bResult = true;
		int iCnt = 0;

		//Sort target list
		Collections.sort(dcrList);
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(dcrList , ldevDetail);
			//Judgement
			if(iIndex >= 0) {
				//Subjected to deleting and checking all targets having DCR settings
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check LDEV Security Information
	 * @param ldevDetailList LdevDetail list
	 * @param ldevSecurityList LdevSecurity list
	 * @return the result of Check
	 */
	public boolean checkLdevSecurity(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevSecurityInfo> ldevSecurityList) {
		boolean bResult = true;
		int iCnt = 0;
		byte bysecurity = 0;

		//Sort target list
		Collections.sort(ldevSecurityList);
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			SJmoLdevDetail ldevDetail = ldevDetailList.get(iCnt);

			//Search by Binary Search
			int iIndex = Collections.binarySearch(ldevSecurityList , ldevDetail);
			//Acquire Security Information
			if(iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevSecurity", "LdevSecurity NotFound");
				SJctrErrorDialog(107007);
			} else {
				bysecurity = ldevSecurityList.get(iIndex).getByLdevSecurity();
			}

				// Only a security value of exactly 1 removes the LDEV.
				if(bysecurity == 1) {
					//Targets with security value 1 are subjected to deleting and checking
					ldevDetailList.remove(iCnt);
					iCnt--;
				}

		} //for
			bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Check Cache Mode for initial screen display
	 * @param ldevDetailList LdevDetail list
	 * @param bBaseCacheMode  Initial Cache Mode
	 * @return the result of Check
	 */
	public boolean checkCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true; //CacheMode
		int iCnt = 0;

		//Check Null-Object
		if ((ldevDetailList == null) || (ldevDetailList.size() == iCnt)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkCacheMode", "ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		//Acquire Cache Mode in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Cache Mode
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();
			//Judgement
			if(bBaseCacheMode != bCacheMode) {
				//Subjected to deleting non-unified Cache Mode
				//delete LdevDetail
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		} //for
		bResult = checkPoolVolCand(ldevDetailList);
		return bResult;
	}

	/**
	 * Acquire the Map key of the target Map with restList as a standard.
	 * @param basicMap Overall Map data
	 * @param restList Already registered data
	 * @return refMap Reference Map data
	 */
	public HashMap refDpDriveKeyMap(HashMap basicMap, List<HashMap> restList) {
		boolean bResFlg = true;
		HashMap refMap = null;
		HashMap restMap = null;
		HashMap raidLevKeyMap = null;
		List raidKeyList = new ArrayList();
		String strRaidLevKey = "";
		List restDriveKeyList = new ArrayList();
		List restRaidKeyLevList = new ArrayList();
		String strResDriveKey = "";
		int iCnt = 0;
		int iCount = 0;

		// Shallow copy: top-level removals and puts never touch basicMap. Inner maps are copied
		// separately before they are modified.
		refMap = new HashMap(basicMap);

		//Empty restList
		if (restList.size() == 0) {
			return refMap;
		}
		// Only the first entry of restList is consulted. Any further entries are ignored.
		restMap = restList.get(0);

		//////////////////////////////////////////////////////////////////////
		//Acquire Keys by Drive Type
		restDriveKeyList = getAllMapkey(restMap);

		for (iCnt = 0; iCnt < restDriveKeyList.size(); iCnt++) {
			bResFlg = true;
			strResDriveKey = (String)restDriveKeyList.get(iCnt);
			// The inner RAID-level map is copied so that removing registered keys does not alter
			// the map shared with basicMap.
			raidLevKeyMap = new HashMap(getMapFromMap(refMap, strResDriveKey));
			restRaidKeyLevList = getListFromMap(restMap, strResDriveKey);

			//Acquire Keys by RAID Level
			raidKeyList = getAllMapkey(raidLevKeyMap);

			for (iCount = 0; iCount < raidKeyList.size(); iCount++) {
				strRaidLevKey = (String)raidKeyList.get(iCount);
				if (restRaidKeyLevList.contains(strRaidLevKey)) {
					raidLevKeyMap.remove(strRaidLevKey);
				} else {
					bResFlg = false;
				}
			}
			// A drive key whose RAID levels are all registered disappears from the result.
			// Otherwise it is put back holding only the unregistered RAID levels.
			refMap.remove(strResDriveKey);

			if (bResFlg == false) {
				refMap.put(strResDriveKey, raidLevKeyMap);
			}
		}
		return refMap;
	}

	/**
	 * Remove external volumes whose Cache Mode is OFF.
	 * @param ldevDetailList LdevDetail list
	 * @return the result of Check
	 */
	public boolean removeExternalCacheOff(List<SJmoLdevDetail> ldevDetailList) {

		boolean bResult = true;
		SJmoLdevDetail ldevDetail = null;
		int iVolumeType = 0;
		boolean bCacheMode = true;
		int iCnt = 0;

		//Acquire Cache Mode in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {

			//Acquire ldevDetail
			ldevDetail = ldevDetailList.get(iCnt);

			//VolumeType
			iVolumeType = ldevDetail.getByVolumeType();

			//CacheMode
			bCacheMode = ldevDetail.getbCasheMode();

			//Judgement
			if(iVolumeType == 1
				&& !bCacheMode) {
					//delete LdevDetail
					ldevDetailList.remove(iCnt);
					iCnt--;
			}
		} //for

		return bResult;
	}

	/**
	 * Check the exist of candidate result of Pool VOL
	 *
	 * @param ldevDetailList LdevDetail list
	 * @return the result of check
	 */
	public boolean checkPoolVolCand(List<SJmoLdevDetail> ldevDetailList) {
		boolean bResult = true;

		//TargetData NoExistence
		if(ldevDetailList.size() <= 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolVolCand", "PoolVolCand nothing");
			SJctrErrorDialog(106006);
		}

		return bResult;
	}

	/**
	 * Check Cache Mode for Mix Setting Table in Setting Screen.
	 * @param ldevDetailList LdevDetail list
	 * @param bBaseCacheMode  Initial Cache Mode
	 * @return the result of Check
	 */
	public boolean checkMixCacheMode(List<SJmoLdevDetail> ldevDetailList, boolean bBaseCacheMode) {
		boolean bResult = true;
		boolean bCacheMode = true; //CacheMode
		int iCnt = 0;
		byte byVolumeType = 0;

		//Check Null-Object
		if ((ldevDetailList == null) || (ldevDetailList.size() == iCnt)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkCacheMode", "ldevDetailList Error");
			SJctrErrorDialog(107007);
		}

		//Acquire Cache Mode in LDEV
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
			//Acquire Cache Mode
			bCacheMode = ldevDetailList.get(iCnt).getbCasheMode();

			byVolumeType = ldevDetailList.get(iCnt).getByVolumeType();

			//Judgement
			if((byVolumeType == 1) &&
				(bBaseCacheMode != bCacheMode)) {
				//Log warning at cache mode mixing
				SJctrLogUty.warn(getClass().getSimpleName(), "checkCacheMode", "LDEV CacheMode Mixed");
				//CacheMode no match
				bResult = false;
			}
		} //for

		return bResult;
	}

	/**
	 * Check shrinkable from Threshold management.
	 * @param poolDtl pool detail
	 * @param poolVolInfList pool vol list
	 * @return pool vol list that are shrinkable
	 */
	public List<SJmoPoolVolInfo> checkShrinkableFromThreshold(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList) {

		List<SJmoPoolVolInfo> resultList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());

		long lPoolPages = poolDtl.getPoolPages();

		// A pool with zero or negative pages yields an empty list, which also avoids dividing by
		// zero.
		if(0L < lPoolPages) {

			// Reserved pages count as used. For example, 250 used plus 50 reserved in a 1000-page
			// pool gives a usage of 30.0 percent.
			long lPoolUsedPages = poolDtl.getPoolUsedPages() + poolDtl.getLPoolReservedPages();
			double dPoolUsedBeforeShrink = ( (double)lPoolUsedPages / (double)lPoolPages ) * 100.0;

			short sPoolThreshold = poolDtl.getPoolThreshold();
			short sPoolFixThreshold = poolDtl.getPoolFixThreshold();
			short sPoolDepThreshold = poolDtl.getSPoolDepletionThreshold();
			//this value is used only for shrinkable - Threshold maximum calculation.
			short sChkPoolThreshold = 0;

			short sThresholdMode = poolDtl.getSPoolThresholdMode();

			// In mode 1 the larger of the pool and fixed thresholds applies. In any other mode the
			// larger of the pool and depletion thresholds applies.
			if(sThresholdMode == 1){
				if(sPoolThreshold >= sPoolFixThreshold) {
					sChkPoolThreshold = sPoolThreshold;
				} else {
					sChkPoolThreshold = sPoolFixThreshold;
				}
			} else {
				if(sPoolThreshold >= sPoolDepThreshold) {
					sChkPoolThreshold = sPoolThreshold;
				} else {
					sChkPoolThreshold = sPoolDepThreshold;
				}
			}


			// This comparison is inclusive. The per-volume test at the end of the loop is strict.
			if(sChkPoolThreshold >= dPoolUsedBeforeShrink) {

				for(int iListCnt = 0; iListCnt < poolVolInfList.size(); iListCnt++){

					SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iListCnt);

					long lPoolVolPages = poolVolInf.getLPoolVolPages();
					if(poolVolInf.isHeadPoolVol() == true) {
						// A head pool volume is counted as 100 pages larger for its head table.
						// For example, a 200-page head volume counts as 300 pages.
						lPoolVolPages += 100L;
					}

					long lPoolVolPagesAfterShrink = lPoolPages - lPoolVolPages;

					// If removing any single volume would leave zero or fewer pages, the whole
					// result is emptied, even for volumes that were already accepted.
					if(0L >= lPoolVolPagesAfterShrink) {
						//return empty list when at least one pool vol is not shrinkable to be consistency.
						resultList.clear();
						break;
					}

					// Continuing the example: 300 used pages over 1000 - 300 = 700 remaining pages
					// gives 42.9 percent. That volume is shrinkable when the threshold is 70.
					double dPoolUsedAfterShrink = ( (double)lPoolUsedPages / (double)lPoolVolPagesAfterShrink ) * 100.0;

					if(sChkPoolThreshold > dPoolUsedAfterShrink) {
						resultList.add(poolVolInf);
					}
				}
			}
		}

		return resultList;
	}

	/**
	 * Check shrinkable from Current subscription rate.
	 * @param poolDtl pool detail
	 * @param poolVolInfList pool vol list
	 * @return pool vol list that are shrinkable
	 */
	public List<SJmoPoolVolInfo> checkShrinkableFromSubscription(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList) {

		List<SJmoPoolVolInfo> resultList = new ArrayList<SJmoPoolVolInfo>(poolVolInfList.size());

		long lPoolPages = poolDtl.getPoolPages();

		if(0L < lPoolPages) {

			int iMaxSubscription = poolDtl.getMaxSubscription();
			long lAouUsed = poolDtl.getAouUsed();

			for(int iListCnt = 0; iListCnt < poolVolInfList.size(); iListCnt++){

				SJmoPoolVolInfo poolVolInf = poolVolInfList.get(iListCnt);

				// All pool vol are shrinkable when maxSubscription == 65535
				if(iMaxSubscription == 65535) {
					resultList.addAll(poolVolInfList);
					break;
				}

				long lPoolVolPages = poolVolInf.getLPoolVolPages();

				//pages management for head table size.
				if(poolVolInf.isHeadPoolVol() == true) {
					// This is the same 100-page head-table allowance that the threshold check
					// applies.
					lPoolVolPages += 100L;
				}

				//pages after shrink it
				long lPoolVolPagesAfterShrink = lPoolPages - lPoolVolPages;

				// If removing any single volume would leave zero or fewer pages, the whole result
				// is emptied.
				if(0L >= lPoolVolPagesAfterShrink) {
					//return empty list when at least one pool vol is not shrinkable.
					resultList.clear();
					break;
				}

				//subscription rate after shrink it
				double dPoolCrntSubscriptAfterShrink = ( (double)lAouUsed / (double)lPoolVolPagesAfterShrink ) * 100.0;

				//it is shrinkable when subscription rate after shrinking is less then or equals to Maximum subscription rate.
				if(iMaxSubscription >= dPoolCrntSubscriptAfterShrink) {
					resultList.add(poolVolInf);
				}
			}
		}
		return resultList;
	}

}
