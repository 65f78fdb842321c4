/*
 * Builds the detail view of one HA pair's properties as keyed display strings. makeModelDirect
 * appends four fetch requests: virtual LDEVs, virtual DKCs, quorum disks and LDEV details.
 * makeDataObject then reads those results, plus RMI pair summaries, from the proxy cache into
 * fields, throwing SJcException if any of the four requested lists is null or empty. makeSummary
 * must run after makeDataObject: it turns a pair into strings stored in the manage data under
 * "COM_" keys. The two private helpers search the cached lists by binary search.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrGetRJiHaPair;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * The five list fields are null until makeDataObject fills them; makeSummary and the helpers read
 * them afterwards.
 */
public class SJctrHaViewPairPropertiesDetailDataModel extends SJctrSimpleDataModel {
	
	private List<SJmoHUVMVirtualLdev> virtualLdevList = null;
	
	private List<SJmoHUVMVirtualDkc> virtualDkcList = null;
	
	private List<SJmoQuorumDiskInfo> quorumDiskList = null;

	/**
	 * Read in makeDataObject from a cache entry keyed by SJctrGetRJiHaPair, the only one of the
	 * five lists taken without a null or empty check.
	 */
	private List<RJiHAget1PairSummary> rmiPairList = null;
	
	/**
	 * Searched by binary search against the pair's local volume in makeSummary to find its ALUA
	 * mode source.
	 */
	private List<SJmoLdevDetail> ldevDetailList = null;

	/**
	 * Calls super first so the base class's requests are kept, then appends one request per kind;
	 * each kind class is also the cache key that makeDataObject looks up, so the two methods must
	 * list the same kinds.
	 */
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		SJmoGetKind_IF kind = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		
		kind = new SJmoGetHUVMVirtualDkc();
		range = null;
		// A new filter list is built for each request so the four requests never share one list
		// object.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetQuorumDiskInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
	
	/**
	 * Checks run in a fixed order, and the first null or empty list stops the method; every
	 * failure logs a distinct message but throws the same SJctrError(210, 22, 107001) exception.
	 */
	@Override
	public void makeDataObject(){
		
		// Unchecked cast: the cache entry is assumed to hold SJmoHUVMVirtualLdev objects because
		// it is keyed by the same kind registered in makeModelDirect.
		virtualLdevList = (List<SJmoHUVMVirtualLdev>)getDataController().getProxy().getCache( SJmoGetHUVMVirtualLdev.class );
		if(virtualLdevList == null){
			logUty.putlog("makeDataObject","Data of HUVM Virtual LDEV is null.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(virtualLdevList.size() == 0){
			logUty.putlog("makeDataObject","Size of HUVM Virtual LDEV data list is zero.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		virtualDkcList = (List<SJmoHUVMVirtualDkc>)getDataController().getProxy().getCache( SJmoGetHUVMVirtualDkc.class );
		if(virtualDkcList == null){
			logUty.putlog("makeDataObject","Data of HUVM Virtual DKC is null.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(virtualDkcList.size() == 0){
			logUty.putlog("makeDataObject","Size of HUVM Virtual DKC data list is zero.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		
		quorumDiskList= (List<SJmoQuorumDiskInfo>)getDataController().getProxy().getCache( SJmoGetQuorumDiskInfo.class );
		if(quorumDiskList == null){
			logUty.putlog("makeDataObject","Data of Quorum Disk is null.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(quorumDiskList.size() == 0){
			logUty.putlog("makeDataObject","Size of Quorum Disk list is zero.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		ldevDetailList= (List<SJmoLdevDetail>)getDataController().getProxy().getCache( SJmoGetLdevDetail.class );
		if(ldevDetailList == null){
			logUty.putlog("makeDataObject","Data of Ldev Detail is null.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(ldevDetailList.size() == 0){
			logUty.putlog("makeDataObject","Size of Ldev Detail list is zero.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// No check follows, so rmiPairList may be null or empty when makeSummary passes it to
		// getRmiPairRelatedModelPair.
		rmiPairList= (List<RJiHAget1PairSummary>)getDataController().getProxy().getCache( SJctrGetRJiHaPair.class );
	}

	/**
	 * Requires makeDataObject to have run. It throws if the pair is null or no matching RMI pair
	 * is found. Otherwise it writes one string per key: status, CTG, copy pace and I/O mode come
	 * from pairInfo; paired, last-update and copy times come from the RMI pair; the rest come from
	 * the cached lists.
	 */
	public void makeSummary(SJmoHAPairVolInfo pairInfo) {
		if(pairInfo == null){
			logUty.putlog("makeSummary","Pair Informaiton is null.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Matches the pair to its RMI summary; the creation time, status-change time and copy time
		// below are only available from that summary.
		RJiHAget1PairSummary rmiPair = SJctrHaUtility.getRmiPairRelatedModelPair(rmiPairList,pairInfo);
		if(rmiPair == null){
			logUty.putlog("makeSummary","RMI Pair Information is null.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrComUtility comUty = getComUtility();
		SJctrHaUtility haUty = comUty.getHaUtility();
		SJctrLdevUtility ldevUty = comUty.getLdevUtility();
		SJctrRsgUtility rsgUty = comUty.getRsgUtility();

		String statusStr = haUty.getHaStatusStringWithSplitType(pairInfo);
		getManageData().setData("COM_STATUS", statusStr);
		
		String failureFactorStr = haUty.getFailureFactorString(pairInfo);
		getManageData().setData("COM_FAILURE_FACTOR",failureFactorStr);
		
		String quorumDiskIDStr = haUty.getQuorumDiskIdLdevIDString(pairInfo,quorumDiskList,ldevUty);
		getManageData().setData("COM_QUORUM_DISK_ID_LDEV_ID",quorumDiskIDStr);
		
		String ctgIdStr = haUty.getCtgIdString(pairInfo);
		getManageData().setData("COM_CTG_ID",ctgIdStr);

		String ctgStatusStr = haUty.getCtgStatusString(pairInfo);
		getManageData().setData("COM_CTG_STATUS",ctgStatusStr);
		
		String copyPaceStr = haUty.getCopyPaceStringWithUnit(pairInfo, comUty);
		getManageData().setData("COM_COPY_PACE", copyPaceStr);

		
		String pairedTimeStr = SJctrHaUtility.convertRmiTime(rmiPair.getCreatePairAt());
		getManageData().setData("COM_PAIRED_TIME", pairedTimeStr);
	
		String updateTimeStr = SJctrHaUtility.convertRmiTime(rmiPair.getStatusChangeAt());
		getManageData().setData("COM_LAST_UPDATE_TIME", updateTimeStr);
		
		String copyTimeStr = haUty.getPairCopyTimeString(rmiPair);
		getManageData().setData("COM_PAIR_COPY_TIME", copyTimeStr);

		String localIoModeStr = haUty.getLocalIoModeString(pairInfo);
		getManageData().setData("COM_LOCAL_VOLUME_IO_MODE", localIoModeStr);
		
		// If the local volume is null or has no matching LDEV detail, ldevDetail stays null and
		// getAluaModeString receives null.
		SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);
		SJmoLdevDetail ldevDetail = null;
		if(localVol == null){
			logUty.putlog("refDataModel","Information of SJmoReplicationPairVolInfo is null.");
		}
		else{
			// binarySearch calls each element's compareTo with localVol and returns a negative
			// index when absent; the result holds only if ldevDetailList is in that same order.
			int index = Collections.binarySearch(ldevDetailList, localVol);
			if(index >= 0){
				ldevDetail = ldevDetailList.get(index);
			}
		}
		String localAluaModeStr = haUty.getAluaModeString(ldevDetail);
		getManageData().setData("COM_LOCAL_VOLUME_ALUA_MODE", localAluaModeStr);
		
		// Lookups chain: the virtual LDEV gives a vbox index that selects the virtual DKC; a null
		// at any step is passed on to the four haUty calls below.
		SJmoHUVMVirtualLdev virtualLdevInfo = getVirtualLdevInfo(pairInfo);
		SJmoHUVMVirtualDkc virtualDkcInfo = getVirtualDKCInfo(virtualLdevInfo);
		String virtualModelSNStr = haUty.getVirtualModelSerialString(virtualDkcInfo, rsgUty);
		getManageData().setData("COM_VIRTUAL_STORAGE_MODEL_SN", virtualModelSNStr);
		String virtualLdevIDStr = haUty.getVirtualLdevIdString(virtualLdevInfo, rsgUty, comUty);
		getManageData().setData("COM_VIRTUAL_STORAGE_LDEV_ID", virtualLdevIDStr);
		String virtualDeviceNameStr = haUty.getVirtualDeviceNameString(virtualLdevInfo, rsgUty,ldevUty);
		getManageData().setData("COM_VIRTUAL_STORAGE_DEVICE_NAME", virtualDeviceNameStr);
		String virtualSSIDStr = haUty.getVirtualSSIDString(virtualLdevInfo, rsgUty);
		getManageData().setData("COM_VIRTUAL_STORAGE_SSID", virtualSSIDStr);		

	}

	/**
	 * Returns the virtual LDEV whose entry matches the pair's local volume. It returns null when
	 * the pair is null, the list is null or empty, or no entry matches.
	 */
	private SJmoHUVMVirtualLdev getVirtualLdevInfo(SJmoHAPairVolInfo haPairInfo){
		SJmoHUVMVirtualLdev ret = null;
		if(null != haPairInfo){
			if(virtualLdevList == null || virtualLdevList.size() == 0){
				return ret;
			}
			SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(haPairInfo);
			// Sorts the shared field in place on every call so that the binary search below sees
			// an ordered list; the sort reorders virtualLdevList for all later readers.
			Collections.sort(virtualLdevList);
			int index = Collections.binarySearch(virtualLdevList, localVol);
			if(index >= 0){
				ret = virtualLdevList.get(index);
			}
		}
		return ret;
	}
	
	/**
	 * Returns the virtual DKC whose entry matches the virtual LDEV's vbox index. It returns null
	 * when the LDEV is null, the list is null or empty, or no entry matches.
	 */
	private SJmoHUVMVirtualDkc getVirtualDKCInfo(SJmoHUVMVirtualLdev virtualLdevInfo){
		SJmoHUVMVirtualDkc ret = null;
		if(null != virtualLdevInfo){
			if(virtualDkcList == null || virtualDkcList.size() == 0){
				return ret;
			}			
			SJmoHUVMvboxIndex vBoxIndex = virtualLdevInfo.getVBoxIndex();
			// As in getVirtualLdevInfo, sorts the shared list in place first because binarySearch
			// needs ascending order.
			Collections.sort(virtualDkcList);
			int index = Collections.binarySearch(virtualDkcList, vBoxIndex);
			if(index >= 0){
				ret = virtualDkcList.get(index);
			}
		}
		return ret;
	}
}
