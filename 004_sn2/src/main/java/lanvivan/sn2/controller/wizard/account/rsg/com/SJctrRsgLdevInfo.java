package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Row of an LDEV table of the resource group windows: the LDEV, its detail and its virtual LDEV
 * (null when it has none).
 */
public class SJctrRsgLdevInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	private final SJmoLdevDetail ldevDetail;

	private final SJmoHUVMVirtualLdev vLdev;

	public SJctrRsgLdevInfo(SJmoLdevDetail ldevDetail, SJmoHUVMVirtualLdev vLdev) {
		super();
		this.ldevDetail = ldevDetail;
		this.vLdev = vLdev;
		setLdevIndex(ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev());
	}

	public SJmoLdevDetail getLdevDetail() {
		return ldevDetail;
	}

	public SJmoHUVMVirtualLdev getVLDEV() {
		return vLdev;
	}

	/** @return number of LU paths of the LDEV */
	public int getILUPathNumber() {
		return ldevDetail.getILUPathNumber();
	}
}
