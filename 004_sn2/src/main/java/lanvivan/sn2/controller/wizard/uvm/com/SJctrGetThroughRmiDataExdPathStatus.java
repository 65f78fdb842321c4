package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_IN;
import lanvivan.serverux.dataimpl.EXDgetPathStatus_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the statuses of the registered physical paths to external storage (EXDgetPathStatus):
 * one EXDPathStatus a path.
 */
public class SJctrGetThroughRmiDataExdPathStatus extends SJmoGetThroughRmiData {

	public SJctrGetThroughRmiDataExdPathStatus() {
		super(new EXDgetPathStatus_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<EXDPathStatus> ret = new ArrayList<EXDPathStatus>();
		for (EXDPathStatus status : ((EXDgetPathStatus_OUT) objRmi).getStatus()) {
			ret.add(status);
		}
		return ret;
	}
}
