package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Row of a port table of the resource group windows: the port and its detail.
 */
public class SJctrRsgPortInfo extends SJmoPortIndex {

	private static final long serialVersionUID = 1L;

	private final SJmoPortDetail portDetail;

	public SJctrRsgPortInfo(SJmoPortDetail portDetail) {
		super();
		this.portDetail = portDetail;
		setSPort(portDetail.getSPort());
	}

	public SJmoPortDetail getPortDetail() {
		return portDetail;
	}
}
