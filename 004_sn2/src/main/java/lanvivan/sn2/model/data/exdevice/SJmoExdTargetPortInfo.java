package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Target port of external storage.
 */
public class SJmoExdTargetPortInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private EXDTargetPort rmiExdTargetPortInfo = null;

	public SJmoExdTargetPortInfo() {
		super();
	}

	public SJmoExdTargetPortInfo(EXDTargetPort rmiData) {
		super();
		setRmiExdTargetPortInfo(rmiData);
	}

	public EXDTargetPort getRmiExdTargetPortInfo() {
		return rmiExdTargetPortInfo;
	}

	public void setRmiExdTargetPortInfo(EXDTargetPort rmiExdTargetPortInfo) {
		this.rmiExdTargetPortInfo = rmiExdTargetPortInfo;
	}
}
