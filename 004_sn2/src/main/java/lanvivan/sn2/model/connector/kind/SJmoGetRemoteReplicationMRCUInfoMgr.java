package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;

/**
 * Kind of the remote connections (getRmcpMRCU of LDKC 0): those of each CU (indexed by CU, null for a CU
 * without remote connections) and those of the storage system (CU free). One manager.
 */
public class SJmoGetRemoteReplicationMRCUInfoMgr extends SJmoGetThroughRmiData {

	/** CU of the remote connections of the storage system (CU free). */
	static final short CU_FREE = -1;

	public SJmoGetRemoteReplicationMRCUInfoMgr() {
		super("getRmcpMRCU", new Class[] { short.class, int.class }, new Object[] { Short.valueOf((short) 0), Integer.valueOf(0) });
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		RMCPgetMRCU rmiData = (RMCPgetMRCU) objRmi;
		SJmoRemoteReplicationMRCUInfoMgr mgr = new SJmoRemoteReplicationMRCUInfoMgr();
		RMCPgetMRCUofCU[] cuPath = (null == rmiData.CUPath) ? new RMCPgetMRCUofCU[0] : rmiData.CUPath;
		SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = new SJmoRemoteReplicationMRCUInfo[cuPath.length];
		for (int iCu = 0; iCu < cuPath.length; iCu++) {
			if (null != cuPath[iCu] && 0 < cuPath[iCu].NumofRCU) {
				mrcuInfoList[iCu] = new SJmoRemoteReplicationMRCUInfo((short) iCu, cuPath[iCu].RCUInfo);
			}
		}
		mgr.setMRCUInfoList(mrcuInfoList);
		if (null != rmiData.FreeCUPath) {
			mgr.setMRCUFreeInfo(new SJmoRemoteReplicationMRCUInfo(CU_FREE, rmiData.FreeCUPath.RCUInfo));
		}
		ArrayList<SJmoRemoteReplicationMRCUInfoMgr> ret = new ArrayList<SJmoRemoteReplicationMRCUInfoMgr>();
		ret.add(mgr);
		return ret;
	}
}
