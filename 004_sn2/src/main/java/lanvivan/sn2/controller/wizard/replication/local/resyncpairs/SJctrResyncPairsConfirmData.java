/*
 * Serializable holder of a local pair resync request. It carries the chosen pairs, the detail data
 * for the confirm screen, and the copy type, copy pace and resync type. The suspend apply
 * controller reads this same class for its pairs and copy type.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションペアを再同期するウィザードでDCが持つデータ用クラス
 */
public class SJctrResyncPairsConfirmData implements Serializable {
	private static final long serialVersionUID = 6052331598427145083L;

	private List<SJmoLocalReplicationPairVolInfo> pairsInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/**
	 * Detail data merged into the proxy cache by the confirm DC; its keys are class names, which
	 * that DC loads with Class.forName.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * -1 until set; the suspend apply builds a request only for 0 or 1.
	 */
	private short copytype = -1;

	/**
	 * As with the other shorts here, -1 stands for not set.
	 */
	private short copypace = -1;

	/**
	 * Handed to the resync confirm table by the confirm DC.
	 */
	private short resynctype = -1;

	public List<SJmoLocalReplicationPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	public void setPairsInfo(List<SJmoLocalReplicationPairVolInfo> pairsInfo) {
		this.pairsInfo = pairsInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * Uses the current copytype, so setCopytype must be called first.
	 */
	public void setNeedData(SJctrDataController dc) {
		SJctrReplicationUtility.setCacheLReplicaDetailData(needDataMap, dc, copytype);
	}

	public short getCopytype() {
		return copytype;
	}

	public void setCopytype(short copytype) {
		this.copytype = copytype;
	}

	public short getCopypace() {
		return copypace;
	}

	public void setCopypace(short copypace) {
		this.copypace = copypace;
	}

	public short getResynctype() {
		return resynctype;
	}

	public void setResynctype(short resynctype) {
		this.resynctype = resynctype;
	}
}
