/*
 * Collects the data the create-pair confirmation step works with: the planned pairs, the S-VOL
 * paths to unmap, and lists of LDEV, CLPR, port, host group, iSCSI target, pair, snapshot group
 * and pool records, all held in one map from string keys to lists. Typed getters read a key
 * through getConfirmData, which turns a missing key into a new empty list, and cast the result
 * without a check. Setters that take one object wrap it in a one-element list so every entry fits
 * the map's value type. getModelInfoMap hands most of the same lists out again, keyed by connector
 * class instead of by string.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrCreateTIPairConfirmData implements Serializable 
{
	private static final long serialVersionUID = 720946705847240527L;
	
	private final String KEY_CREATE_PAIR	= "CREATE_PAIR";
	private final String KEY_UNMAP_SVOL		= "UNMAP_SVOL";
	private final String KEY_LDEV_DETAIL	= "LDEV_DETAIL";
	private final String KEY_LDEV_NAME		= "LDEV_NAME";
	private final String KEY_CLPR_INFO		= "CLPR_INFO";
	private final String KEY_PORT_DETAIL	= "PORT_DETAIL";
	private final String KEY_PORT_HG		= "PORT_HG";
	private final String KEY_PORT_IT		= "PORT_IT";
	private final String KEY_PAIR_MGR		= "PAIR_MGR";
	private final String KEY_SSGRP_MGR		= "SSGRP_MGR";
	private final String KEY_POOL_DETAIL	= "POOL_DETAIL";
	private final String KEY_POOL_NAME		= "POOL_NAME";
	private final String KEY_LDEV_LUPATH	= "LDEV_LUPATH";
	private final String KEY_REPLACE_INFO	= "REPLACE_INFO";
	
	/**
	 * Every entry is a list, even for single values such as the pair manager or the replace set,
	 * and each setter replaces whatever list the key held before.
	 */
	private Map<String, List<?>> confirmData;
	
	public SJctrCreateTIPairConfirmData()
	{
		confirmData = Collections.emptyMap();
		confirmData = new HashMap<String, List<?>>();
	}
	
	/**
	 * A missing key yields a new empty list that is not stored in the map, so anything a caller
	 * adds to it is lost. A stored list is returned as the same object the setter put in, so
	 * changes made to it show up on later reads.
	 */
	private List<?> getConfirmData(String key)
	{
		List<?> getValue = confirmData.get(key);
		
		if(getValue == null){
			getValue = new ArrayList<Object>();
		}
		
		return getValue;
	}
	
	/**
	 * The cast is unchecked: a list stored under this key with other element types fails only when
	 * an element is used as SJctrCreateTIPairInfo, not here.
	 */
	@SuppressWarnings("unchecked")
	public List<SJctrCreateTIPairInfo> getCreatePairList()
	{
		return (List<SJctrCreateTIPairInfo>)getConfirmData(KEY_CREATE_PAIR);
	}
	
	public void setCreatePairList(List<SJctrCreateTIPairInfo> createPairList)
	{
		confirmData.put(KEY_CREATE_PAIR, createPairList);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoPortLunDetail> getUnMapSVolList()
	{
		return (List<SJmoPortLunDetail>)getConfirmData(KEY_UNMAP_SVOL);
	}
	
	public void setUnMapSVolList(List<SJmoPortLunDetail> sVolList)
	{
		confirmData.put(KEY_UNMAP_SVOL, sVolList);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoLdevDetail> getLdevDtlList()
	{
		return (List<SJmoLdevDetail>)getConfirmData(KEY_LDEV_DETAIL);
	}
	
	public void setLdevDtlList(List<SJmoLdevDetail> ldevDtlList)
	{
		confirmData.put(KEY_LDEV_DETAIL, ldevDtlList);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoLdevNicknameInfo> getLdevNameList()
	{
		return (List<SJmoLdevNicknameInfo>)getConfirmData(KEY_LDEV_NAME);
	}
	
	public void setLdevNameList(List<SJmoLdevNicknameInfo> ldevNameList)
	{
		confirmData.put(KEY_LDEV_NAME, ldevNameList);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoClprInfo> getClprInfo()
	{
		return (List<SJmoClprInfo>)getConfirmData(KEY_CLPR_INFO);
	}
	
	public void setClprInfo(List<SJmoClprInfo> clprInfo)
	{
		confirmData.put(KEY_CLPR_INFO, clprInfo);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoPortDetail> getPortDetailInfo()
	{
		return (List<SJmoPortDetail>)getConfirmData(KEY_PORT_DETAIL);
	}
	
	public void setPortDetailInfo(List<SJmoPortDetail> portDetail)
	{
		confirmData.put(KEY_PORT_DETAIL, portDetail);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoPortHostGroupInfo> getPortHGInfo()
	{
		return (List<SJmoPortHostGroupInfo>)getConfirmData(KEY_PORT_HG);
	}
	
	public void setPortHGInfo(List<SJmoPortHostGroupInfo> portHGInfo)
	{
		confirmData.put(KEY_PORT_HG, portHGInfo);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoPortIscsiTargetInfo> getPortITInfo()
	{
		return (List<SJmoPortIscsiTargetInfo>)getConfirmData(KEY_PORT_IT);
	}
	
	public void setPortITInfo(List<SJmoPortIscsiTargetInfo> portITInfo)
	{
		confirmData.put(KEY_PORT_IT, portITInfo);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoLocalReplicationPairVolInfoMgr> getPairInfoMgr()
	{
		return (List<SJmoLocalReplicationPairVolInfoMgr>)getConfirmData(KEY_PAIR_MGR);
	}
	
	/**
	 * Stores the one manager as a one-element list; getPairInfoMgr returns that list, so callers
	 * take element 0.
	 */
	public void setPairInfoMgr(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr)
	{
		List<SJmoLocalReplicationPairVolInfoMgr> list = new ArrayList<SJmoLocalReplicationPairVolInfoMgr>();
		list.add(pairInfoMgr);
		confirmData.put(KEY_PAIR_MGR, list);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoSnapshotSetInfoMgr> getSSGrpInfoMgr()
	{
		return (List<SJmoSnapshotSetInfoMgr>)getConfirmData(KEY_SSGRP_MGR);
	}
	
	public void setSSGrpInfoMgr(SJmoSnapshotSetInfoMgr ssGrpInfoMgr)
	{
		List<SJmoSnapshotSetInfoMgr> list = new ArrayList<SJmoSnapshotSetInfoMgr>();
		list.add(ssGrpInfoMgr);
		confirmData.put(KEY_SSGRP_MGR, list);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoPoolDetail> getPoolDetail()
	{
		return (List<SJmoPoolDetail>)getConfirmData(KEY_POOL_DETAIL);
	}
	
	public void setPoolDetail(List<SJmoPoolDetail> poolDtlList)
	{
		confirmData.put(KEY_POOL_DETAIL, poolDtlList);
	}
	
	@SuppressWarnings("unchecked")
	public List<SJmoPoolNameInfo> getPoolNameList()
	{
		return (List<SJmoPoolNameInfo>)getConfirmData(KEY_POOL_NAME);
	}
	
	public void setPoolNameList(List<SJmoPoolNameInfo> poolNameList)
	{
		confirmData.put(KEY_POOL_NAME, poolNameList);
	}
	
	/**
	 * Unlike the other getters this reads the map directly, so it returns null rather than an
	 * empty list when setLdevLUPathInfo was never called. Otherwise the list holds exactly the one
	 * map passed to the setter.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<Integer, List<SJmoPortLunDetail>>> getLdevLUPathInfo()
	{
		return (List<Map<Integer, List<SJmoPortLunDetail>>>)confirmData.get(KEY_LDEV_LUPATH);
	}
	
	public void setLdevLUPathInfo(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfo)
	{
		List<Map<Integer, List<SJmoPortLunDetail>>> list = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
		list.add(ldevLUPathInfo);
		confirmData.put(KEY_LDEV_LUPATH, list);
	}
	
	/**
	 * The set is stored as element 0 of a one-element list. With no entry the result is an
	 * immutable empty set; after setReplaceSVolSet(s) it is s itself.
	 */
	@SuppressWarnings("unchecked")
	public Set<Integer> getReplaceSVolSet()
	{
		Set<Integer> replaceSVolSet = Collections.emptySet();
		List<?> getList = getConfirmData(KEY_REPLACE_INFO);
		if(!getList.isEmpty()){
			replaceSVolSet = (Set<Integer>)getList.get(0);
		}
		return replaceSVolSet;
	}
	
	public void setReplaceSVolSet(Set<Integer> replaceInfo)
	{
		List<Set<Integer>> list = new ArrayList<Set<Integer>>();
		list.add(replaceInfo);
		confirmData.put(KEY_REPLACE_INFO, list);
	}
	
	/**
	 * The returned map has twelve entries, one per connector class listed here; the create-pair
	 * and unmap lists are left out. Keys never set come back as empty lists, except the LU path
	 * entry, which may be null.
	 */
	public Map<Class<?>, List<?>> getModelInfoMap()
	{
		Map<Class<?>, List<?>> modelInfoMap = new HashMap<Class<?>, List<?>>(confirmData.size());
		
		modelInfoMap.put(SJmoGetLdevDetail.class, getLdevDtlList());
		modelInfoMap.put(SJmoGetLdevNicknameInfo.class, getLdevNameList());
		modelInfoMap.put(SJmoGetClprInfo.class, getClprInfo());
		modelInfoMap.put(SJmoGetPortDetail.class, getPortDetailInfo());
		modelInfoMap.put(SJmoGetPortHostGroupInfo.class, getPortHGInfo());
		modelInfoMap.put(SJmoGetPortIscsiTargetInfo.class, getPortITInfo());
		modelInfoMap.put(SJmoGetLocalReplicationPairVolInfoMgr.class, getPairInfoMgr());
		modelInfoMap.put(SJmoGetSnapshotSetInfoMgr.class, getSSGrpInfoMgr());
		modelInfoMap.put(SJmoGetPoolDetail.class, getPoolDetail());
		modelInfoMap.put(SJmoGetPoolNameInfo.class, getPoolNameList());
		modelInfoMap.put(SJctrGetLDEVLUPathInfo.class, getLdevLUPathInfo());
		// The set from getReplaceSVolSet is wrapped in a new one-element list so this entry has
		// the same shape as the stored one. The entry is present even when no set was stored,
		// holding an empty set.
		List<Set<Integer>> replaceSVolSetList = new ArrayList<Set<Integer>>();
		replaceSVolSetList.add(getReplaceSVolSet());
		modelInfoMap.put(SJctrGetReplaceSVOLInfo.class, replaceSVolSetList);
		
		return modelInfoMap;
	}
}
