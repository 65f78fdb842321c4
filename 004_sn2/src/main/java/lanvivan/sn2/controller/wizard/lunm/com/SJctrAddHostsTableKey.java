package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * Row of the table of hosts to add: the iSCSI name (and nickname) of a host. Rows are ordered by
 * iSCSI name.
 */
public class SJctrAddHostsTableKey implements Comparable<Object> {

	private final SJmoIscsiName iscsiNameInfo;

	public SJctrAddHostsTableKey(SJmoIscsiName iscsiNameInfo) {
		this.iscsiNameInfo = iscsiNameInfo;
	}

	public SJmoIscsiName getIscsiNameInfo() {
		return iscsiNameInfo;
	}

	@Override
	public int compareTo(Object obj) {
		return iscsiNameInfo.getStrIscsiName().compareTo(((SJctrAddHostsTableKey) obj).iscsiNameInfo.getStrIscsiName());
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof SJctrAddHostsTableKey) && compareTo(obj) == 0;
	}

	@Override
	public int hashCode() {
		return iscsiNameInfo.getStrIscsiName().hashCode();
	}
}
