/*
 * Describes one remote path. The local MCU port is stored as the inherited port index, while the
 * remote RCU port and the path status are held as plain ints copied from protocol data.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Remote path: the local port and the port of the remote storage system.
 */
public class SJmoRemoteReplicationRCUPathInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * Both values start at -1 until they are set.
	 */
	private int iRCUPortNo = -1;

	private int iPathStatus = -1;

	public SJmoRemoteReplicationRCUPathInfo() {
		super();
	}

	public SJmoRemoteReplicationRCUPathInfo(RMCP1PathtoRCU rmiData) {
		super();
		// The MCU port number is narrowed to short for SJmoPortIndex, so a value above 32767 wraps
		// around. For example, 40000 becomes -25536.
		setSPort((short) rmiData.MCUPortNo);
		setIRCUPortNo(rmiData.RCUPortNo);
		setIPathStatus(rmiData.PathStatus);
	}

	public int getIRCUPortNo() {
		return iRCUPortNo;
	}

	public void setIRCUPortNo(int iRCUPortNo) {
		this.iRCUPortNo = iRCUPortNo;
	}

	public int getIPathStatus() {
		return iPathStatus;
	}

	public void setIPathStatus(int iPathStatus) {
		this.iPathStatus = iPathStatus;
	}
}
