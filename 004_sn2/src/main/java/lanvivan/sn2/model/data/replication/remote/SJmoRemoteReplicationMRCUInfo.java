/*
 * Collects the remote connections (RCUs) seen from one CU number. Each protocol entry is turned
 * into an SJmoRemoteReplicationRCUInfo that carries the same CU number, and the order of the input
 * is kept.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPget1RCU;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Remote connections of a CU (or of the storage system, CU free): those to RCUs.
 */
public class SJmoRemoteReplicationMRCUInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private short sCu = -1;

	/**
	 * Starts as an empty list, so a connection set built with the default constructor or from a
	 * null array still gives a list to iterate.
	 */
	private ArrayList<SJmoRemoteReplicationRCUInfo> trueCopyRCUInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();

	public SJmoRemoteReplicationMRCUInfo() {
		super();
	}

	/**
	 * A null rmiRcuList leaves the list empty. Null entries inside the array are skipped, so three
	 * entries with one null give two connections.
	 */
	public SJmoRemoteReplicationMRCUInfo(short sCu, RMCPget1RCU[] rmiRcuList) {
		super();
		setSCu(sCu);
		if (null != rmiRcuList) {
			for (RMCPget1RCU rmiRcu : rmiRcuList) {
				if (null != rmiRcu) {
					// Each connection gets this object's sCu, not a CU value read from rmiRcu.
					trueCopyRCUInfoList.add(new SJmoRemoteReplicationRCUInfo(rmiRcu, sCu));
				}
			}
		}
	}

	public short getSCu() {
		return sCu;
	}

	public void setSCu(short sCu) {
		this.sCu = sCu;
	}

	public ArrayList<SJmoRemoteReplicationRCUInfo> getTrueCopyRCUInfoList() {
		return trueCopyRCUInfoList;
	}

	public void setTrueCopyRCUInfoList(ArrayList<SJmoRemoteReplicationRCUInfo> trueCopyRCUInfoList) {
		this.trueCopyRCUInfoList = trueCopyRCUInfoList;
	}
}
