/*
 * Serializable holder for the assign journal volumes confirmation, filled through setters before
 * it is read. The setters store each list reference as given, so later changes to the caller's
 * list show through here. setNeedData needs the data controller whose proxy cache holds the model
 * data. It files four of the proxy's cached lists in needDataMap, keyed by the class name of each
 * connector kind, so readers look them up with the same Class.getName() keys.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * Confirm data of the assign journal volumes wizard: the journal group, the volumes to add and
 * to remove (each with its journal volume type) and the model data the confirmation shows.
 */
public class SJctrAssignJournalVolsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Journal groups of the operation; replaced, not merged, by setJnlgInfo.
	 */
	private List<SJmoUniversalReplicatorJnlGrp> jnlgInfo = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	/**
	 * Volumes to add; the setter stores the reference passed in, null included.
	 */
	private List<SJctrLDEVDetailWithJnlInfo> addJnlVolInfo = new ArrayList<SJctrLDEVDetailWithJnlInfo>();

	/**
	 * Volumes to remove; the setter stores the reference passed in, null included.
	 */
	private List<SJctrLDEVDetailWithJnlInfo> removeJnlVolInfo = new ArrayList<SJctrLDEVDetailWithJnlInfo>();

	/**
	 * Maps a connector kind's class name, such as SJmoGetLdevDetail.class.getName(), to the list
	 * the proxy cache returned for that kind.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoUniversalReplicatorJnlGrp> getJnlgInfo() {
		return jnlgInfo;
	}

	public void setJnlgInfo(List<SJmoUniversalReplicatorJnlGrp> jnlgInfo) {
		this.jnlgInfo = jnlgInfo;
	}

	public List<SJctrLDEVDetailWithJnlInfo> getAddJnlVolInfo() {
		return addJnlVolInfo;
	}

	public void setAddJnlVolInfo(List<SJctrLDEVDetailWithJnlInfo> addJnlVolInfo) {
		this.addJnlVolInfo = addJnlVolInfo;
	}

	public List<SJctrLDEVDetailWithJnlInfo> getRemoveJnlVolInfo() {
		return removeJnlVolInfo;
	}

	public void setRemoveJnlVolInfo(List<SJctrLDEVDetailWithJnlInfo> removeJnlVolInfo) {
		this.removeJnlVolInfo = removeJnlVolInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/** Keeps the model data of the confirmation (LDEVs, nicknames, CLPRs, journals). */
	public void setNeedData(SJctrDataController dc) {
		// Each call puts the same four keys again, so it replaces the earlier entries instead of
		// adding to them.
		SJctrModelDataProxy proxy = dc.getProxy();
		needDataMap.put(SJmoGetLdevDetail.class.getName(), proxy.getCache(SJmoGetLdevDetail.class));
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), proxy.getCache(SJmoGetLdevNicknameInfo.class));
		needDataMap.put(SJmoGetClprInfo.class.getName(), proxy.getCache(SJmoGetClprInfo.class));
		needDataMap.put(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName(), proxy.getCache(SJmoGetUniversalReplicatorJnlGrpMgr.class));
	}
}
