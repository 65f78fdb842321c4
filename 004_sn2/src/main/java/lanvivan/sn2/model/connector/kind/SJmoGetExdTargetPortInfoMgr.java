/*
 * Requests the external-volume summary and turns each target port in it into an
 * SJmoExdTargetPortInfo. It sorts them by that class's natural ordering and returns a
 * single-element list holding one SJmoExdTargetPortInfoMgr.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Kind of the target ports of external storage (EXDgetSummaryOfExternalVolume): one manager.
 */
public class SJmoGetExdTargetPortInfoMgr extends SJmoGetThroughRmiData {

	public SJmoGetExdTargetPortInfoMgr() {
		super(new EXDgetSummaryOfExternalVolume_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoExdTargetPortInfo> infoList = new ArrayList<SJmoExdTargetPortInfo>();
		for (EXDTargetPort rmiData : ((EXDgetSummaryOfExternalVolume_OUT) objRmi).getAllTargetPort()) {
			infoList.add(new SJmoExdTargetPortInfo(rmiData));
		}
		// Sorted before the manager is built, so the manager receives the ports already in order.
		Collections.sort(infoList);
		ArrayList<SJmoExdTargetPortInfoMgr> ret = new ArrayList<SJmoExdTargetPortInfoMgr>();
		// A summary with no target ports still yields one manager, with an empty list.
		ret.add(new SJmoExdTargetPortInfoMgr(infoList));
		return ret;
	}
}
