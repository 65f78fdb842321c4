/*
 * Carries the TI pairs chosen for removing their S-VOLs, plus the detail data the confirm screen
 * needs, as a serializable object kept in the data controller cache. setPairsInfo and setNeedData
 * fill it. The confirm DC reads the pairs for its table and merges the map into the proxy cache.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * TIペアのセカンダリボリュームを削除するウィザードでDCが持つデータ用クラス
 */
public class SJctrRemSecVolsConfirmData implements Serializable {
	private static final long serialVersionUID = 8532107771043458316L;

	/** Copy type of the TI pairs */
	private static final short COPYTYPE_TI = 3;

	private List<SJmoLocalReplicationTiPairVolInfo> pairsInfo = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();

	/**
	 * Detail data filled by setNeedData, keyed the same way as the proxy cache it is merged into.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoLocalReplicationTiPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	public void setPairsInfo(List<SJmoLocalReplicationTiPairVolInfo> pairsInfo) {
		this.pairsInfo = pairsInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc) {
		// Always gathered for the TI copy type 3, unlike the resync and split data, which use
		// their set copy type.
		SJctrReplicationUtility.setCacheLReplicaDetailData(needDataMap, dc, COPYTYPE_TI);
	}
}
