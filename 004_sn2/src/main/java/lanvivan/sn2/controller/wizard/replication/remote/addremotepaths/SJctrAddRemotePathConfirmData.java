package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionConfirmData;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Confirm data of the add remote paths wizard: the remote connection (with the paths it has and
 * the new ones), the new paths, their iSCSI targets and the model data the confirmation shows.
 */
public class SJctrAddRemotePathConfirmData extends SJctrAddRemoteConnectionConfirmData {

	private static final long serialVersionUID = 1L;

	private List<SJmoRemoteReplicationRCUPathInfo> addRCUPathInfo = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

	public List<SJmoRemoteReplicationRCUPathInfo> getAddRCUPathInfo() {
		return addRCUPathInfo;
	}

	public void setAddRCUPathInfo(List<SJmoRemoteReplicationRCUPathInfo> addRCUPathInfo) {
		this.addRCUPathInfo = addRCUPathInfo;
	}
}
