package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * Row of a table of host groups: a host group (or the iSCSI target of an iSCSI port) with the
 * port it belongs to. Rows are ordered by port, then by host group (iSCSI target) number.
 */
public class SJctrPortHostGroupTableKey implements Comparable<Object> {

	private SJmoPortHostGroupInfo portHostGroupInfo = null;
	private SJmoHostGroupInfo hostGroupInfo = null;
	private SJmoPortIscsiTargetInfo portIscsiTargetInfo = null;
	private SJmoIscsiTargetInfo iscsiTargetInfo = null;

	public SJctrPortHostGroupTableKey(SJmoPortHostGroupInfo portHostGroupInfo, SJmoHostGroupInfo hostGroupInfo) {
		this.portHostGroupInfo = portHostGroupInfo;
		this.hostGroupInfo = hostGroupInfo;
	}

	public SJctrPortHostGroupTableKey(SJmoPortIscsiTargetInfo portIscsiTargetInfo, SJmoIscsiTargetInfo iscsiTargetInfo) {
		this.portIscsiTargetInfo = portIscsiTargetInfo;
		this.iscsiTargetInfo = iscsiTargetInfo;
	}

	public SJmoPortHostGroupInfo getPortHostGroupInfo() {
		return portHostGroupInfo;
	}

	public SJmoHostGroupInfo getHostGroupInfo() {
		return hostGroupInfo;
	}

	public SJmoPortIscsiTargetInfo getPortIscsiTargetInfo() {
		return portIscsiTargetInfo;
	}

	public SJmoIscsiTargetInfo getIscsiTargetInfo() {
		return iscsiTargetInfo;
	}

	/** @return the port of the row */
	public SJmoPortIndex getPortIndex() {
		return (iscsiTargetInfo != null) ? iscsiTargetInfo : hostGroupInfo;
	}

	/** @return the host group number, or the iSCSI target number of an iSCSI port */
	public short getGroupNumber() {
		return (iscsiTargetInfo != null) ? iscsiTargetInfo.getSIscsiTarget() : hostGroupInfo.getSHostGroup();
	}

	@Override
	public int compareTo(Object obj) {
		SJctrPortHostGroupTableKey key = (SJctrPortHostGroupTableKey) obj;
		int ret = Integer.compare(getPortIndex().getSPort(), key.getPortIndex().getSPort());
		if (ret == 0) {
			ret = Integer.compare(getGroupNumber(), key.getGroupNumber());
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SJctrPortHostGroupTableKey) || obj.getClass() != getClass()) {
			return false;
		}
		SJctrPortHostGroupTableKey key = (SJctrPortHostGroupTableKey) obj;
		return compareTo(key) == 0 && (iscsiTargetInfo == null) == (key.iscsiTargetInfo == null);
	}

	@Override
	public int hashCode() {
		return (getPortIndex().getSPort() << 16) | (getGroupNumber() & 0xffff);
	}

	@Override
	public String toString() {
		return getPortIndex().getSPort() + ":" + getGroupNumber();
	}
}
