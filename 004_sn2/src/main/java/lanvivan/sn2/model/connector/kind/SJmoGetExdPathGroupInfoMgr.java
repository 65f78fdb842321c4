/*
 * Requests the external-volume summary and turns each path group in it into an
 * SJmoExdPathGroupInfo. It sorts them by that class's natural ordering and returns a
 * single-element list holding one SJmoExdPathGroupInfoMgr over the sorted list.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;

/**
 * Kind of the path groups of external storage (EXDgetSummaryOfExternalVolume): one manager.
 */
public class SJmoGetExdPathGroupInfoMgr extends SJmoGetThroughRmiData {

	public SJmoGetExdPathGroupInfoMgr() {
		super(new EXDgetSummaryOfExternalVolume_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoExdPathGroupInfo> infoList = new ArrayList<SJmoExdPathGroupInfo>();
		for (EXDPathGroup rmiData : ((EXDgetSummaryOfExternalVolume_OUT) objRmi).getAllPathGroup()) {
			infoList.add(new SJmoExdPathGroupInfo(rmiData));
		}
		// Sorted before the manager is built, so the manager receives the groups already in order.
		Collections.sort(infoList);
		ArrayList<SJmoExdPathGroupInfoMgr> ret = new ArrayList<SJmoExdPathGroupInfoMgr>();
		// A summary with no path groups still yields one manager, holding an empty list.
		ret.add(new SJmoExdPathGroupInfoMgr(infoList));
		return ret;
	}
}
