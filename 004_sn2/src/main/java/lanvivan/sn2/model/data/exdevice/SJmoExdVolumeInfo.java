package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * External volume.
 */
public class SJmoExdVolumeInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private EXDExternalVolume rmiExdVolumeInfo = null;

	public SJmoExdVolumeInfo() {
		super();
	}

	public SJmoExdVolumeInfo(EXDExternalVolume rmiData) {
		super();
		setRmiExdVolumeInfo(rmiData);
	}

	public EXDExternalVolume getRmiExdVolumeInfo() {
		return rmiExdVolumeInfo;
	}

	public void setRmiExdVolumeInfo(EXDExternalVolume rmiExdVolumeInfo) {
		this.rmiExdVolumeInfo = rmiExdVolumeInfo;
	}
}
