package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrPortHGFilterDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * データモデル（ポート、ホストグループ、容量フィルタ）<br>
 * The port and host group filter of the S-VOLs, offering only the LU paths of LDEVs of the
 * capacity chosen.
 */
public class SJctrPortHGCapacityFilterDataModel extends SJctrPortHGFilterDataModel {

	/** 全LUPathリスト */
	private List<SJmoPortLunDetail> allLuPathList = Collections.emptyList();
	/** LDEV容量マップ（LDEV indexキー） */
	private Map<Integer, Long> ldevCapMap = Collections.emptyMap();

	/**
	 * ポートフィルタの初期データを作成（全容量）
	 * @param portDtlList Ports (SJmoPortIndex order)
	 * @param portHGInfoList Host groups of the ports (SJmoPortIndex order)
	 * @param portITInfoList iSCSI targets of the ports (SJmoPortIndex order)
	 * @param luPathList LU paths of the S-VOLs
	 * @param ldevCapMap Capacity of the LDEVs by LDEV index key
	 * @param strSelObj Kind of port chosen
	 */
	public void initPortHGFilter(List<SJmoPortDetail> portDtlList, List<SJmoPortHostGroupInfo> portHGInfoList,
			List<SJmoPortIscsiTargetInfo> portITInfoList, List<SJmoPortLunDetail> luPathList, Map<Integer, Long> ldevCapMap,
			String strSelObj) {
		this.allLuPathList = luPathList;
		this.ldevCapMap = ldevCapMap;
		initPortHGFilter(portDtlList, portHGInfoList, portITInfoList, luPathList, strSelObj);
	}

	/**
	 * 容量で絞り込んだポートフィルタを作り直す
	 * @param capacity Capacity (blocks)
	 * @param strSelObj Kind of port chosen
	 */
	public void refPortFilter(long capacity, String strSelObj) {
		List<SJmoPortLunDetail> luPathList = new ArrayList<SJmoPortLunDetail>(allLuPathList.size());
		for (SJmoPortLunDetail luPath : allLuPathList) {
			Long ldevCap = ldevCapMap.get(SJctrReplicationUtility.getLdevIndexKey(luPath));
			if (ldevCap != null && ldevCap.longValue() == capacity) {
				luPathList.add(luPath);
			}
		}
		portLuPathListMap = createPortLuPathMap(portDtlList, luPathList);
		makePortFilter(strSelObj);
	}

	/**
	 * 全容量のポートフィルタを作り直す
	 * @param strSelObj Kind of port chosen
	 */
	public void refPortFilter_CapacityAll(String strSelObj) {
		portLuPathListMap = createPortLuPathMap(portDtlList, allLuPathList);
		makePortFilter(strSelObj);
	}

	/**
	 * 表示しないLDEVを追加
	 * @param ldevKeySet LDEV index keys
	 */
	public void addUndispLdevSet(Set<Integer> ldevKeySet) {
		unDistLdevSet.addAll(ldevKeySet);
	}

	/**
	 * 表示しないLDEVから削除
	 * @param ldevKeySet LDEV index keys
	 */
	public void removeUndispLdevSet(Set<Integer> ldevKeySet) {
		unDistLdevSet.removeAll(ldevKeySet);
	}
}
