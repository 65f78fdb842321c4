package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * Row of an iSCSI target table of the resource group windows (iSCSI ports).
 */
public class SJctrRsgIscsiTargetInfo extends SJctrRsgHostGroupIscsiTargetInfo {

	private static final long serialVersionUID = 1L;

	private final SJmoIscsiTargetInfo targetInfo;

	/**
	 * @param targetInfo the iSCSI target, null when it is not defined
	 */
	public SJctrRsgIscsiTargetInfo(SJmoPortDetail portDetail, short sTarget, SJmoIscsiTargetInfo targetInfo) {
		super(portDetail, sTarget);
		this.targetInfo = targetInfo;
	}

	public SJmoIscsiTargetInfo getIscsiTargetInfo() {
		return targetInfo;
	}

	@Override
	public boolean isExist() {
		return targetInfo != null;
	}

	@Override
	public String getName() {
		return (targetInfo == null) ? null : targetInfo.getStrIscsiTargetAlias();
	}
}
