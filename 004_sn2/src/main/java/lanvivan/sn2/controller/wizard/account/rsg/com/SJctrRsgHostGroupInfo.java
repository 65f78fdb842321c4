package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * Row of a host group table of the resource group windows (Fibre ports).
 */
public class SJctrRsgHostGroupInfo extends SJctrRsgHostGroupIscsiTargetInfo {

	private static final long serialVersionUID = 1L;

	private final SJmoHostGroupInfo hgInfo;

	/**
	 * @param hgInfo the host group, null when it is not defined
	 */
	public SJctrRsgHostGroupInfo(SJmoPortDetail portDetail, short sHostGroup, SJmoHostGroupInfo hgInfo) {
		super(portDetail, sHostGroup);
		this.hgInfo = hgInfo;
	}

	public SJmoHostGroupInfo getHostGroupInfo() {
		return hgInfo;
	}

	@Override
	public boolean isExist() {
		return hgInfo != null;
	}

	@Override
	public String getName() {
		return (hgInfo == null) ? null : hgInfo.getStrHostgroupNickName();
	}
}
