/*
 * Builds one SJmoPortHostGroupInfo per port, holding that port's host groups. It uses the
 * getHostGroupInfoDetail server method, with the port list read by SJmoGetPortDetail.readPortIndex
 * as its argument. getDataInf does not go through the base class; it calls makeModelData itself,
 * so the constructor's empty arguments do not shape this request. Host groups are sorted within
 * each port, and the ports are sorted among themselves.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

/**
 * Kind of the host groups of each port: the host groups (with their WWNs) of the ports of the storage
 * system (getHostGroupInfoDetail), ordered by port and host group.
 */
public class SJmoGetPortHostGroupInfo extends SJmoGetThroughRmiData {

	public SJmoGetPortHostGroupInfo() {
		super("getHostGroupInfoDetail", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsMethodInf methodInf = new SJdsMethodInf("getHostGroupInfoDetail");
		// The port index array is the single argument, declared as Robj_interface_RJiPortIndex[].
		methodInf.setInfo(new Class[] { Robj_interface_RJiPortIndex[].class },
				new Object[] { SJmoGetPortDetail.readPortIndex(dataMgr) }, 0);
		return makeModelData(dataMgr.getSupAgent().getServerInf(methodInf, false));
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoPortHostGroupInfo> portList = new ArrayList<SJmoPortHostGroupInfo>();
		if (null != objRmi) {
			for (Robj_interface_RJiHostGroupInfoDetail rmiPort : (Robj_interface_RJiHostGroupInfoDetail[]) objRmi) {
				SJmoPortHostGroupInfo portHg = new SJmoPortHostGroupInfo();
				portHg.setSPort(rmiPort.getSPort());
				// A port whose host group array is null still gets an entry, with an empty list.
				if (null != rmiPort.getObjHostGroup()) {
					for (Robj_interface_RJiHostGroup rmiHg : rmiPort.getObjHostGroup()) {
						// Each host group receives its port number alongside its own data.
						portHg.getAlPortHostGroup().add(new SJmoHostGroupInfo(rmiPort.getSPort(), rmiHg));
					}
				}
				Collections.sort(portHg.getAlPortHostGroup());
				portList.add(portHg);
			}
		}
		Collections.sort(portList);
		return portList;
	}
}
