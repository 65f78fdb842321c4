/*
 * Copies, at construction, the port, host group, LUN and the LDKC, CU and LDEV numbers of an LU
 * path detail into final fields, which the getters return unchanged.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * An LU path (port, host group or iSCSI target, LUN) and the LDEV it maps.
 */
public class SJctrLuPathLdevIndex {

	private final short port;
	private final short hostGroup;
	private final short lun;
	private final short ldkc;
	private final short cu;
	private final short ldev;

	/**
	 * Each value is copied once as a primitive short, so later changes to the passed detail do not
	 * reach this object.
	 */
	public SJctrLuPathLdevIndex(SJmoPortLunDetail path) {
		this.port = path.getSPort();
		this.hostGroup = path.getSHostGroup();
		this.lun = path.getSLUN();
		this.ldkc = path.getSLDKC();
		this.cu = path.getSCU();
		this.ldev = path.getSLDEV();
	}

	public short getPort() {
		return port;
	}

	public short getHostGroup() {
		return hostGroup;
	}

	public short getLun() {
		return lun;
	}

	public short getLdkc() {
		return ldkc;
	}

	public short getCu() {
		return cu;
	}

	public short getLdev() {
		return ldev;
	}
}
