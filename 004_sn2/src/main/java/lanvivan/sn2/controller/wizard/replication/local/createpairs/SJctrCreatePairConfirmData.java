/*
 * Serializable holder that carries everything gathered for the create-pair confirmation screen as
 * one object, storing each kind of data as a list in a single map under a fixed string key. Each
 * setter puts its list under its own key, replacing any earlier list, and the matching getter
 * reads that key back with an unchecked cast, so a kind never set reads as null. Because the map
 * itself is serialized, every list and element stored in it must also be serializable for the
 * whole object to serialize.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrCreatePairConfirmData implements Serializable{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 8718165049962703318L;

	/**
	 * Each key is used by exactly one getter/setter pair; a new kind of data needs its own
	 * distinct key, or its setter would overwrite another kind's list.
	 */
	public static final String KEY_CREATE_PAIR = "CREATE_PAIR";
	public static final String KEY_PAIR_CONFIG = "PAIR_CONFIG";
	public static final String KEY_LDEV_DETAIL = "LDEV_DETAIL";
	public static final String KEY_LDEV_NAME = "LDEV_NAME";
	public static final String KEY_POOL_NAME = "POOL_NAME";
	public static final String KEY_CLPR_INFO = "CLPR_INFO";
	public static final String KEY_LDEV_LUPATH = "LDEV_LUPATH";
	public static final String KEY_PORT_DETAIL = "PORT_DETAIL";
	public static final String KEY_PORT_HG = "LDEV_PORT_HG";
	public static final String KEY_PORT_ISCSI_TARGET = "LDEV_PORT_ISCSI_TARGET";
	public static final String KEY_SNAPSHOT_SET = "SNAPSHOT_SET";

	/**
	 * The map is private and only the typed setters below write it, which is what keeps each
	 * unchecked cast in the getters matching the list type stored under that key.
	 */
	private final Map<String, List<?>> confirmData = new HashMap<String, List<?>>();

	public List<SJctrCreatePairInfo> getCreatePairInfo() {
		// The cast is unchecked, so a wrong element type would not fail here but only later, where
		// an element is used.
		return (List<SJctrCreatePairInfo>) confirmData.get(KEY_CREATE_PAIR);
	}

	public void setCreatePairInfo(List<SJctrCreatePairInfo> createPairInfo) {
		// Passing null stores null under the key, so the getter then behaves the same as if the
		// setter had never been called.
		confirmData.put(KEY_CREATE_PAIR, createPairInfo);
	}

	public List<SJctrPairConfigInfo> getPairConfigInfo() {
		return (List<SJctrPairConfigInfo>) confirmData.get(KEY_PAIR_CONFIG);
	}

	public void setPairConfigInfo(List<SJctrPairConfigInfo> pairConfig) {
		confirmData.put(KEY_PAIR_CONFIG, pairConfig);
	}

	public List<SJmoLdevDetail> getLdevDetailInfo() {
		return (List<SJmoLdevDetail>) confirmData.get(KEY_LDEV_DETAIL);
	}

	public void setLdevDetailInfo(List<SJmoLdevDetail> ldevDetail) {
		confirmData.put(KEY_LDEV_DETAIL, ldevDetail);
	}

	public List<SJmoLdevNicknameInfo> getLdevNameInfo() {
		return (List<SJmoLdevNicknameInfo>) confirmData.get(KEY_LDEV_NAME);
	}

	public void setLdevNameInfo(List<SJmoLdevNicknameInfo> ldevName) {
		confirmData.put(KEY_LDEV_NAME, ldevName);
	}

	public List<SJmoPoolNameInfo> getPoolNameInfo() {
		return (List<SJmoPoolNameInfo>) confirmData.get(KEY_POOL_NAME);
	}

	public void setPoolNameInfo(List<SJmoPoolNameInfo> poolName) {
		confirmData.put(KEY_POOL_NAME, poolName);
	}

	public List<SJmoClprInfo> getClprInfo() {
        return (List<SJmoClprInfo>) confirmData.get(KEY_CLPR_INFO);
    }

    public void setClprInfo(List<SJmoClprInfo> clprInfo) {
        confirmData.put(KEY_CLPR_INFO, clprInfo);
    }

	/**
	 * Each list entry is a map from an Integer key to a list of port LUN details, kept exactly as
	 * the caller built it.
	 */
	public List<Map<Integer, List<SJmoPortLunDetail>>> getLdevLUPathInfo() {
		return (List<Map<Integer, List<SJmoPortLunDetail>>>) confirmData.get(KEY_LDEV_LUPATH);
	}

	public void setLdevLUPathInfo(List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathInfo) {
		confirmData.put(KEY_LDEV_LUPATH, ldevLUPathInfo);
	}

	public List<SJmoPortDetail> getPortDetailInfo() {
		return (List<SJmoPortDetail>) confirmData.get(KEY_PORT_DETAIL);
	}

	public void setPortDetailInfo(List<SJmoPortDetail> portDetail) {
		confirmData.put(KEY_PORT_DETAIL, portDetail);
	}

	public List<SJmoPortHostGroupInfo> getPortHGInfo() {
        return (List<SJmoPortHostGroupInfo>) confirmData.get(KEY_PORT_HG);
    }

    public void setPortHGInfo(List<SJmoPortHostGroupInfo> portHGInfo) {
        confirmData.put(KEY_PORT_HG, portHGInfo);
    }

    public List<SJmoPortIscsiTargetInfo> getPortIscsiTargetInfo() {
		return (List<SJmoPortIscsiTargetInfo>) confirmData.get(KEY_PORT_ISCSI_TARGET);
	}

	public void setPortIscsiTargetInfo(List<SJmoPortIscsiTargetInfo> portIscsiTargetInfo) {
		confirmData.put(KEY_PORT_ISCSI_TARGET, portIscsiTargetInfo);
	}

	public List<SJmoSnapshotSetInfo> getSnapshotSetInfo() {
		return (List<SJmoSnapshotSetInfo>)confirmData.get(KEY_SNAPSHOT_SET);
	}

	public void setSnapshotSetInfo(List<SJmoSnapshotSetInfo> snapshotSetInfo) {
		confirmData.put(KEY_SNAPSHOT_SET, snapshotSetInfo);
	}
}
