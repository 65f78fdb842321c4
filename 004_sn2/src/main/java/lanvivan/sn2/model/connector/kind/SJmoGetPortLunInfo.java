/*
 * Collects the LU paths of every port. It reads the port list through
 * SJmoGetPortDetail.readPortIndex, passes that list to the getLUPathIndex server method, and
 * distributes the returned paths into one SJmoPortLunInfo per port. A TreeMap keyed by port number
 * fixes the port order, and each port's paths are sorted afterwards.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * Kind of the LU paths of each port (getLUPathIndex of the ports of the storage system): one entry per
 * port, ordered by port, its LU paths ordered by host group and LUN.
 */
public class SJmoGetPortLunInfo extends SJmoGetThroughRmiData {

	public SJmoGetPortLunInfo() {
		super("getLUPathIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		Robj_interface_RJiPortIndex[] ports = SJmoGetPortDetail.readPortIndex(dataMgr);
		SJdsMethodInf methodInf = new SJdsMethodInf("getLUPathIndex");
		methodInf.setInfo(new Class[] { Robj_interface_RJiPortIndex[].class }, new Object[] { ports }, 0);
		Robj_interface_RJiLUPathIndex[] rmiPaths = (Robj_interface_RJiLUPathIndex[]) dataMgr.getSupAgent()
				.getServerInf(methodInf, false);

		// Every port gets an entry before any path is placed, so a port without LU paths still
		// appears, with an empty list.
		TreeMap<Short, SJmoPortLunInfo> portMap = new TreeMap<Short, SJmoPortLunInfo>();
		for (Robj_interface_RJiPortIndex port : ports) {
			SJmoPortLunInfo portLun = new SJmoPortLunInfo();
			portLun.setSPort(port.getSPort());
			portMap.put(Short.valueOf(port.getSPort()), portLun);
		}
		if (null != rmiPaths) {
			for (Robj_interface_RJiLUPathIndex rmiPath : rmiPaths) {
				SJmoPortLunInfo portLun = portMap.get(Short.valueOf(rmiPath.getSPort()));
				// A path whose port is not in the port list is dropped; for example, ports 0 and 1
				// with paths on ports 1 and 3 keep only the port-1 path.
				if (null != portLun) {
					portLun.getAlPortLun().add(new SJmoPortLunDetail(rmiPath));
				}
			}
		}
		// The TreeMap returns its values in ascending Short order; for example, ports 2, 0, 1 come
		// out as 0, 1, 2.
		ArrayList<SJmoPortLunInfo> portList = new ArrayList<SJmoPortLunInfo>(portMap.values());
		for (SJmoPortLunInfo portLun : portList) {
			Collections.sort(portLun.getAlPortLun());
		}
		return portList;
	}
}
