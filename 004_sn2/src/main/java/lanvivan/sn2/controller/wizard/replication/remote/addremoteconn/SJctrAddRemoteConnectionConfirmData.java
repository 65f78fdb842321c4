/*
 * Serializable carrier for an add remote connection: the RCU info list, the target path list and
 * the model data lists the confirmation shows. setNeedData copies three cached lists from a data
 * controller's proxy into needDataMap, keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Confirm data of the add remote connection wizard: the remote connection (RCU) with its paths
 * and options, the iSCSI targets of the paths and the model data the confirmation shows.
 */
public class SJctrAddRemoteConnectionConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty; the setters replace the reference and accept whatever the caller
	 * passes, null included.
	 */
	private List<SJmoRemoteReplicationRCUInfo> rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();

	private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList = new ArrayList<SJctrRemoteReplicationTargetPathInfo>();

	/**
	 * Keys are fully qualified class names; setNeedData fills them.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
		return rcuInfo;
	}

	public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
		this.rcuInfo = rcuInfo;
	}

	public List<SJctrRemoteReplicationTargetPathInfo> getRemotePathInfoList() {
		return remotePathInfoList;
	}

	public void setRemotePathInfoList(List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList) {
		this.remotePathInfoList = remotePathInfoList;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/** Keeps the model data of the confirmation (ports, storage system). */
	public void setNeedData(SJctrDataController dc) {
		SJctrModelDataProxy proxy = dc.getProxy();
		// Three lists are kept: port details, storage system info and the MRCU info; calling it
		// again overwrites the same keys.
		needDataMap.put(SJmoGetPortDetail.class.getName(), proxy.getCache(SJmoGetPortDetail.class));
		needDataMap.put(SJmoGetSubsystemInfo.class.getName(), proxy.getCache(SJmoGetSubsystemInfo.class));
		needDataMap.put(SJmoGetRemoteReplicationMRCUInfoMgr.class.getName(), proxy.getCache(SJmoGetRemoteReplicationMRCUInfoMgr.class));
	}
}
