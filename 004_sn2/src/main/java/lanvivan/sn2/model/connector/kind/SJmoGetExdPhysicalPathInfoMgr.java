/*
 * Requests the external-volume summary and turns each registered physical path in it into an
 * SJmoExdPhysicalPathInfo. It sorts them by that class's natural ordering and returns a
 * single-element list holding one SJmoExdPhysicalPathInfoMgr.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * Kind of the physical paths of external storage (EXDgetSummaryOfExternalVolume): one manager.
 */
public class SJmoGetExdPhysicalPathInfoMgr extends SJmoGetThroughRmiData {

	public SJmoGetExdPhysicalPathInfoMgr() {
		super(new EXDgetSummaryOfExternalVolume_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoExdPhysicalPathInfo> infoList = new ArrayList<SJmoExdPhysicalPathInfo>();
		// Only registered physical paths are taken from the summary.
		for (EXDPhysicalPath rmiData : ((EXDgetSummaryOfExternalVolume_OUT) objRmi).getAllRegisteredPhysicalPath()) {
			infoList.add(new SJmoExdPhysicalPathInfo(rmiData));
		}
		Collections.sort(infoList);
		ArrayList<SJmoExdPhysicalPathInfoMgr> ret = new ArrayList<SJmoExdPhysicalPathInfoMgr>();
		// The paths are sorted before the manager is built; with no paths, the manager holds an
		// empty list.
		ret.add(new SJmoExdPhysicalPathInfoMgr(infoList));
		return ret;
	}
}
