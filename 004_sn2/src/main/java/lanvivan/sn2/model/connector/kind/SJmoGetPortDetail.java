/*
 * Loads all ports with the getPortInfoDetail server method, then wraps and sorts them. Only if at
 * least one port is an iSCSI port does it issue the key/value request iSCSIreadPortInfo and copy
 * the settings, current state and initiator into the matching ports. readPortIndex reuses the same
 * server method to give other kinds a bare array of port numbers. SJmoGetPortHostGroupInfo and
 * SJmoGetPortLunInfo pass that array as the argument of their own server calls.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.data.util.SJmoPortUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the port details: the ports of the storage system (getPortInfoDetail), ordered by port, with the
 * settings of the iSCSI ports (key/value iSCSIreadPortInfo: per port its settings, its current state under
 * Current and its initiator under iScsiInitiator).
 */
public class SJmoGetPortDetail extends SJmoGetThroughRmiData implements SJmoKeyValueDefine_IF {

	/** Kind of an iSCSI port (SJmoPortDetail.getByPortKindNo). */
	public static final byte PORTKIND_ISCSI = 5;

	public SJmoGetPortDetail() {
		super("getPortInfoDetail", null, null);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		ArrayList<SJmoPortDetail> portList = (ArrayList<SJmoPortDetail>) super.getDataInf(direct, dataMgr);
		// A storage system without any port of kind 5 costs no key/value request at all.
		boolean bIscsi = false;
		for (SJmoPortDetail port : portList) {
			// The |= runs over the whole list rather than stopping at the first match; for
			// example, kinds 1, 5, 1 leave bIscsi true.
			bIscsi |= (PORTKIND_ISCSI == port.getByPortKindNo());
		}
		if (bIscsi) {
			setIscsiPortData(portList, dataMgr);
		}
		return portList;
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoPortDetail> portList = new ArrayList<SJmoPortDetail>();
		if (null != objRmi) {
			for (Robj_interface_RJiPortInfoDetail rmiPort : (Robj_interface_RJiPortInfoDetail[]) objRmi) {
				// Each element is cast to the concrete RJiPortInfoDetail, which is what
				// SJmoPortDetail's constructor takes.
				portList.add(new SJmoPortDetail((RJiPortInfoDetail) rmiPort));
			}
		}
		Collections.sort(portList);
		return portList;
	}

	private void setIscsiPortData(ArrayList<SJmoPortDetail> portList, SJmoModelDataMgr dataMgr) throws SJmoException {
		SanRequest request = dataMgr.getSupAgent().newRequest("iSCSIreadPortInfo");
		SanResponse response = dataMgr.getSupAgent().getDataInf(request, false);
		// Errors are reported under getDataInf, the public entry point, rather than under this
		// private helper's name.
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetPortDetail", "getDataInf");
		try {
			for (SanObject rmiPort : response.getList("iScsiPorts")) {
				// Ports are matched by the reply's Id, narrowed to short. An Id with no port in
				// the list, or one whose port is not of the iSCSI kind, is skipped.
				SJmoPortDetail port = (SJmoPortDetail) SJmoPortUtility.getPortInfoByPortId(portList, (short) rmiPort.getInt("Id"));
				if (null != port && PORTKIND_ISCSI == port.getByPortKindNo()) {
					port.setIscsiPortData(rmiPort);
					// The Current sub-object supplies the present state, while the port object
					// itself supplies both the settings and the initiator data.
					port.setIscsiPortCurrentData(rmiPort.getObj("Current"));
					port.setIscsiPortInitiatorData(rmiPort);
				}
			}
		} catch (SanDataException sdEx) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPortDetail", "getDataInf");
		}
	}

	/**
	 * @return the ports of the storage system (getPortInfoDetail) as port indexes
	 */
	static Robj_interface_RJiPortIndex[] readPortIndex(SJmoModelDataMgr dataMgr) {
		// A null reply gives a zero-length array, so callers always receive a non-null array.
		Robj_interface_RJiPortInfoDetail[] rmiPorts = (Robj_interface_RJiPortInfoDetail[]) dataMgr.getSupAgent()
				.getServerInf(new SJdsMethodInf("getPortInfoDetail"), false);
		Robj_interface_RJiPortIndex[] ports = new Robj_interface_RJiPortIndex[null == rmiPorts ? 0 : rmiPorts.length];
		for (int iCnt = 0; iCnt < ports.length; iCnt++) {
			RJiPortIndex port = new RJiPortIndex();
			// Only the port number is copied into each index.
			port.setSPort(rmiPorts[iCnt].getSPort());
			ports[iCnt] = port;
		}
		return ports;
	}
}
