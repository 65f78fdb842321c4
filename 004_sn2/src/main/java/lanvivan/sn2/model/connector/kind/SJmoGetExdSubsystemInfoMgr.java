/*
 * Requests the external-volume summary and turns each mapped external storage system in it into an
 * SJmoExdSubsystemInfo. It sorts them by that class's natural ordering and returns a
 * single-element list holding one SJmoExdSubsystemInfoMgr.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;

/**
 * Kind of the external storage systems (EXDgetSummaryOfExternalVolume): one manager.
 */
public class SJmoGetExdSubsystemInfoMgr extends SJmoGetThroughRmiData {

	public SJmoGetExdSubsystemInfoMgr() {
		super(new EXDgetSummaryOfExternalVolume_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoExdSubsystemInfo> infoList = new ArrayList<SJmoExdSubsystemInfo>();
		for (EXDSubsystem rmiData : ((EXDgetSummaryOfExternalVolume_OUT) objRmi).getAllMappedSubsystem()) {
			infoList.add(new SJmoExdSubsystemInfo(rmiData));
		}
		// Sorted before the manager is built, so the manager receives the systems already in
		// order.
		Collections.sort(infoList);
		ArrayList<SJmoExdSubsystemInfoMgr> ret = new ArrayList<SJmoExdSubsystemInfoMgr>();
		// No mapped systems still yields one manager, with an empty list.
		ret.add(new SJmoExdSubsystemInfoMgr(infoList));
		return ret;
	}
}
