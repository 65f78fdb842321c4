/*
 * Holds what the pair-deletion confirm page needs: the pairs to delete, the copy type and a map of
 * need-data lists keyed by string.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションペアを削除するウィザードでDCが持つデータ用クラス
 */

public class SJctrDeletePairsConfirmData implements Serializable {
	private static final long serialVersionUID = 299796731640842349L;

	/**
	 * setPairsInfo replaces this list as a whole, and the getter returns the live list, which the
	 * confirm controller sorts in place.
	 */
	private List<SJmoLocalReplicationPairVolInfo> pairsInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();	//設定値
	
	private Map<String,List<?>> needDataMap = new HashMap<String,List<?>>();	//NeedData
	/**
	 * Starts at -1, which the apply command treats as no valid type. setCopyType must be called
	 * before setNeedData, because setNeedData passes on the current value.
	 */
	private short copyType = -1;
	
	public List<SJmoLocalReplicationPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	public void setPairsInfo(List<SJmoLocalReplicationPairVolInfo> pairsInfo) {
		this.pairsInfo = pairsInfo;
	}
	
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}
	
	public void setNeedData(SJctrDataController dc) {
		SJctrReplicationUtility.setCacheLReplicaDetailData(needDataMap, dc, copyType);
	}

	public short getCopyType() {
		return copyType;
	}
	
	public void setCopyType(short copyType) {
		this.copyType = copyType;
	}
	
}
