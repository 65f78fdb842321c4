/*
 * Static helpers for the create-pair wizard: error helpers that always end by throwing
 * SJcException, a filter that picks LDEVs fit to be S-VOLs for a set of P-VOL capacities, and
 * factories for SJmoTiPvolMu keys built from LDKC, CU, LDEV and MU. The S-VOL filter relies on its
 * index and status lists being sorted, so that Collections.binarySearch can find LDEVs in them.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrCreateTIPairUtility 
{
	public static final byte SSGCONF_PVOL_STRADDLE		= 0;	//PVOLまたぎあり
	public static final byte SSGCONF_PER_PVOL			= 1;	//各PVOL均等数
	public static final byte SSGCONF_ALL				= 2;	//全再利用
	
	public static final String KEY_FIBRE				= "COM_FIBRE";		//Fibre
	public static final String KEY_ISCSI				= "COM_ISCSI";		//iSCSI
	public static final String KEY_HNAS_USER			= "COM_HNAS_USER";	//HNAS
	
	/**
	 * Never returns normally: SJctrError builds the exception from the three codes, and it is
	 * thrown.
	 */
	public static void createError(int func, int module, int error)
	{
		SJctrError err = new SJctrError(func, module, error);
		SJcException exp = err.createException();
		throw exp;
	}
	
	/**
	 * Fills in fixed function and module codes, so only the error code varies between callers.
	 */
	public static void createError(int error)
	{
		createError(209, 22, error);
	}
	
	public static void createErrorTable(SJctrDataController dc, SJctrTableDataModel table
			, List<SJctrErrorColumnData> errorColumnList)
	{
		createErrorTable(dc, table, errorColumnList, null);
	}
	
	/**
	 * Opens an error dialog controller and fills it with the table and error columns, passing comp
	 * when one is given. It then throws the representative error's exception with the dialog
	 * attached for display, so it never returns normally.
	 */
	public static void createErrorTable(SJctrDataController dc, SJctrTableDataModel table
			, List<SJctrErrorColumnData> errorColumnList, Comparator<?> comp)
	{
		SJctrRelatedDispDataObject rel = dc.createDialog(SJctrErrorDataController.class, null);
		SJctrErrorDataController errDc	= (SJctrErrorDataController)dc.getOwner().getDataController(rel);
		
		if(comp == null){
			errDc.setParameter(table, errorColumnList);
		}else{
			errDc.setParameter(table, errorColumnList, comp);
		}
		
		SJctrError representErrorInfo = errDc.getRepresentativeError(errorColumnList);
		SJcException exp = representErrorInfo.createException();
		exp.setErrDisp(rel);
		
		throw exp;
	}
	
	/**
	 * An LDEV is kept only if it passes every check in order: outside system resource groups, a
	 * usable emulation type, the LU path check, a capacity equal to some P-VOL capacity, not a
	 * command device, journal or ODM volume but flagged by getbQsVvol, not in haRsvSet, and a
	 * status entry that passes the create-pair status check. The output keeps input order, and an
	 * empty input gives an empty list.
	 */
	public static List<SJmoLdevDetail> getAvailableSVOLLdev(List<SJmoLdevDetail> ldevList, Set<Long> pVolCapSet
			, SJctrResourceGroupUtility rsgUtil, List<SJmoLdevStatusInfo> ldevStatusInfoList, Set<Integer> haRsvSet
			, SJmoLocalReplicationPairVolInfoMgr pairMgr)
	{
		List<SJmoLdevDetail> sVolList			= new ArrayList<SJmoLdevDetail>(ldevList.size());
		// The binarySearch lookups below need this list sorted in the order used when comparing
		// against LDEVs; ldevStatusInfoList needs the same ordering.
		List<SJmoLdevIndex> extractList	= rsgUtil.extractLdevExceptSysRsg(ldevList);
		
		for(SJmoLdevDetail ldev : ldevList){
			if(Collections.binarySearch(extractList, ldev) < 0){
				continue;
			}
			
			if(!SJctrCreatePairUtility.isDSUsableEmuType(ldev)){
				continue;
			}
			
			if(!SJctrCreatePairUtility.checkLUPath(ldev)){
				continue;
			}
			
			// Capacity must match exactly: an LDEV whose LBA size is 2097152 is dropped when every
			// P-VOL has an LBA size of 4194304.
			long ldevCap = ldev.getLLDEVLBASize();
			if(!pVolCapSet.contains(ldevCap)){
				continue;
			}
			
			if(ldev.getbLUPathCmdDev() ||  ldev.getbJNLVolume()
					|| (!ldev.getbQsVvol()) || ldev.getbOdmVol()){
				continue;
			}
			
			if(haRsvSet.contains(ldev.getIndex())){
				continue;
			}
			
			// An LDEV with no status entry is dropped rather than treated as usable.
			int iLdevStatusIndex = Collections.binarySearch(ldevStatusInfoList, ldev);
			if(iLdevStatusIndex >= 0){
				if (SJctrCreatePairUtility.checkCreatePiarUsableStatus(ldevStatusInfoList.get(iLdevStatusIndex))){
					SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldev);
					// An LDEV already in a pair that has this flag is kept only when its P-VOL
					// index is known and also lies outside system resource groups; an LDEV with no
					// pair info, or without the flag, is kept directly.
					if(pairInfo != null && pairInfo.isVolPos(8388608)){
						SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
						if(pVolIndex != null && Collections.binarySearch(extractList, pVolIndex) >= 0){
							sVolList.add(ldev);
						}
					}else{
						sVolList.add(ldev);
					}
				}
			}
		}
		
		return sVolList;
	}
	
	public static SJmoTiPvolMu createTiPVolMuInfo()
	{
		// Placeholder key with every field -1, used as the reusable scratch object in the P-VOL
		// and MU comparator.
		return createTiPVolMuInfo((short)-1, (short)-1, (short)-1, (short)-1);
	}
	
	public static SJmoTiPvolMu createTiPVolMuInfo(short ldkc, short cu, short ldev, short mu)
	{
		MRCFgetTiPvolMu tipVolMu = new MRCFgetTiPvolMu();
		RJiLDEVIndex pVol = new RJiLDEVIndex();
		pVol.setLDEVIndex(ldkc, cu, ldev);
		tipVolMu.setPvol(pVol);
		tipVolMu.setMu(mu);
		
		return new SJmoTiPvolMu(tipVolMu);
	}
}
