package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Confirm data of the delete mirrors wizard: the mirrors, their journal type, the delete mode
 * (0 normal, 1 force), the position of the local volumes of the pairs the mirrors were chosen by
 * (by the key of the mirror) and the model data the confirmation shows.
 */
public class SJctrDeleteMirrorsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	private int jnlType = -1;

	private int deleteMode = 0;

	private Map<String, Integer> pairPositionMap = new HashMap<String, Integer>();

	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorsInfo() {
		return mirrorsInfo;
	}

	public void setMirrorsInfo(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo) {
		this.mirrorsInfo = mirrorsInfo;
	}

	public int getJnlType() {
		return jnlType;
	}

	public void setJnlType(int jnlType) {
		this.jnlType = jnlType;
	}

	public int getDeleteMode() {
		return deleteMode;
	}

	public void setDeleteMode(int deleteMode) {
		this.deleteMode = deleteMode;
	}

	public Map<String, Integer> getPairPositionMap() {
		return pairPositionMap;
	}

	public void setPairPositionMap(Map<String, Integer> pairPositionMap) {
		this.pairPositionMap = pairPositionMap;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/** Keeps the model data of the confirmation (journals, connections). */
	public void setNeedData(SJctrDataController dc) {
		SJctrModelDataProxy proxy = dc.getProxy();
		needDataMap.put(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName(), proxy.getCache(SJmoGetUniversalReplicatorJnlGrpMgr.class));
		needDataMap.put(SJmoGetRemoteReplicationMRCUInfoMgr.class.getName(), proxy.getCache(SJmoGetRemoteReplicationMRCUInfoMgr.class));
	}
}
