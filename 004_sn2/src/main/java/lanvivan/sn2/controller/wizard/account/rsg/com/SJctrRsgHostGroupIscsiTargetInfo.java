package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;

/**
 * Row of a host group or iSCSI target table of the resource group windows: the host group
 * (iSCSI target) number on its port, and the port detail.
 */
public abstract class SJctrRsgHostGroupIscsiTargetInfo extends SJmoHostGroupIndex {

	private static final long serialVersionUID = 1L;

	private final SJmoPortDetail portDetail;

	protected SJctrRsgHostGroupIscsiTargetInfo(SJmoPortDetail portDetail, short sHostGroup) {
		super();
		this.portDetail = portDetail;
		setHostGroupIndex(portDetail.getSPort(), sHostGroup);
	}

	public SJmoPortDetail getPortDetail() {
		return portDetail;
	}

	/** @return true when the host group (iSCSI target) is defined */
	public abstract boolean isExist();

	/** @return name of the host group (alias of the iSCSI target), null when it is not defined */
	public abstract String getName();
}
