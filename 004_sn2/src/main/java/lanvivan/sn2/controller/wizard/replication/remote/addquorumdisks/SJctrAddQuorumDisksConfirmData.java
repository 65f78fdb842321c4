/*
 * Carries the quorum disks to add, along with the model data lists the confirmation shows, keyed
 * by class name. setNeedData must run on the input page's data controller before the confirmation
 * is built; the confirmation copies needDataMap into its own proxy cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Confirm data of the add quorum disks wizard: the quorum disks to add and the model data the
 * confirmation shows.
 */
public class SJctrAddQuorumDisksConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty; the setter replaces the reference, so a caller that sets null gets null back
	 * from the getter.
	 */
	private List<SJmoQuorumDiskInfo> quorumInfo = new ArrayList<SJmoQuorumDiskInfo>();

	/**
	 * Keys are fully qualified class names, the same form the confirmation copies into its proxy
	 * cache map.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoQuorumDiskInfo> getQuorumInfo() {
		return quorumInfo;
	}

	public void setQuorumInfo(List<SJmoQuorumDiskInfo> quorumInfo) {
		this.quorumInfo = quorumInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/** Keeps the model data of the confirmation (LDEVs, nicknames, CLPRs). */
	public void setNeedData(SJctrDataController dc) {
		SJctrModelDataProxy proxy = dc.getProxy();
		// Four lists are kept (LDEV details, nicknames, CLPRs and LDEV statuses), whatever each
		// getCache returns; a second call overwrites the same keys.
		needDataMap.put(SJmoGetLdevDetail.class.getName(), proxy.getCache(SJmoGetLdevDetail.class));
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), proxy.getCache(SJmoGetLdevNicknameInfo.class));
		needDataMap.put(SJmoGetClprInfo.class.getName(), proxy.getCache(SJmoGetClprInfo.class));
		needDataMap.put(SJmoGetLdevStatusInfo.class.getName(), proxy.getCache(SJmoGetLdevStatusInfo.class));
	}
}
