package lanvivan.sn2.controller.wizard.lunm.com;

import java.util.Arrays;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Row of a table of hosts: the WWN of a host of a host group, or the iSCSI name of a host of an
 * iSCSI target, with the host group (iSCSI target) and its port.
 */
public class SJctrPortHostGroupWwnTableKey extends SJctrPortHostGroupTableKey {

	private SJmoWwn wwn = null;
	private SJmoIscsiName iscsiName = null;

	public SJctrPortHostGroupWwnTableKey(SJmoPortHostGroupInfo portHostGroupInfo, SJmoHostGroupInfo hostGroupInfo,
			SJmoWwn wwn) {
		super(portHostGroupInfo, hostGroupInfo);
		this.wwn = wwn;
	}

	public SJctrPortHostGroupWwnTableKey(SJmoPortIscsiTargetInfo portIscsiTargetInfo,
			SJmoIscsiTargetInfo iscsiTargetInfo, SJmoIscsiName iscsiName) {
		super(portIscsiTargetInfo, iscsiTargetInfo);
		this.iscsiName = iscsiName;
	}

	public SJmoWwn getWwn() {
		return wwn;
	}

	public SJmoIscsiName getIscsiName() {
		return iscsiName;
	}

	private String getHostName() {
		if (wwn != null) {
			return Arrays.toString(wwn.getByWWN());
		}
		return (iscsiName == null) ? "" : iscsiName.getStrIscsiName();
	}

	@Override
	public int compareTo(Object obj) {
		int ret = super.compareTo(obj);
		if (ret == 0 && obj instanceof SJctrPortHostGroupWwnTableKey) {
			ret = getHostName().compareTo(((SJctrPortHostGroupWwnTableKey) obj).getHostName());
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj) && getHostName().equals(((SJctrPortHostGroupWwnTableKey) obj).getHostName());
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + getHostName().hashCode();
	}
}
