package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * Row of a table of LU paths: an LU path (port, host group or iSCSI target, LUN and its LDEV) with
 * the LU paths of its port. Rows are ordered by port, host group and LUN.
 */
public class SJctrPortLunTableKey implements Comparable<Object> {

	private final SJmoPortLunInfo portLunInfo;
	private final SJmoPortLunDetail portLunDetail;

	public SJctrPortLunTableKey(SJmoPortLunInfo portLunInfo, SJmoPortLunDetail portLunDetail) {
		this.portLunInfo = portLunInfo;
		this.portLunDetail = portLunDetail;
	}

	public SJmoPortLunInfo getPortLunInfo() {
		return portLunInfo;
	}

	public SJmoPortLunDetail getPortLunDetail() {
		return portLunDetail;
	}

	@Override
	public int compareTo(Object obj) {
		SJmoPortLunDetail lun = ((SJctrPortLunTableKey) obj).getPortLunDetail();
		int ret = Integer.compare(portLunDetail.getSPort(), lun.getSPort());
		if (ret == 0) {
			ret = Integer.compare(portLunDetail.getSHostGroup(), lun.getSHostGroup());
		}
		if (ret == 0) {
			ret = Integer.compare(portLunDetail.getSLUN(), lun.getSLUN());
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof SJctrPortLunTableKey) && compareTo(obj) == 0;
	}

	@Override
	public int hashCode() {
		return portLunDetail.getIndexKey().hashCode();
	}

	@Override
	public String toString() {
		return portLunDetail.getIndexKey();
	}
}
