/*
 * Reads the external volumes in two stages: one summary request for the path groups, then one
 * mapped-volume request per group. Each group's volumes become SJmoExdVolumeInfo entries in an
 * SJmoExdVolumeInfoOnPathGroup and are sorted. All groups go into one SJmoExdVolumeInfoMgr,
 * returned as a single-element list. getDataInf is overridden without calling super, so
 * makeModelData of the base class takes no part here.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;

/**
 * Kind of the external volumes: for each path group (EXDgetSummaryOfExternalVolume) its mapped volumes
 * (EXDgetMappedExternalVolume). One manager.
 */
public class SJmoGetExdVolumeInfoMgr extends SJmoGetThroughRmiData {

	public SJmoGetExdVolumeInfoMgr() {
		super(new EXDgetSummaryOfExternalVolume_IN());
	}

	/**
	 * Example: a summary with three path groups makes four requests, one summary and three
	 * mapped-volume reads, and gives a manager over three groups.
	 */
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		EXDgetSummaryOfExternalVolume_OUT summary = (EXDgetSummaryOfExternalVolume_OUT) supAgnt
				.getDataInf(new EXDgetSummaryOfExternalVolume_IN(), false);
		ArrayList<SJmoExdVolumeInfoOnPathGroup> pathGroupList = new ArrayList<SJmoExdVolumeInfoOnPathGroup>();
		// Groups keep summary order in the result; only the volumes inside each group are sorted.
		for (EXDPathGroup pathGroup : summary.getAllPathGroup()) {
			// A new request object is built per group, holding only that group's ID.
			EXDgetMappedExternalVolume_IN input = new EXDgetMappedExternalVolume_IN();
			input.setPathGroupID(pathGroup.getPathGroupID());
			EXDgetMappedExternalVolume_OUT output = (EXDgetMappedExternalVolume_OUT) supAgnt.getDataInf(input, false);
			SJmoExdVolumeInfoOnPathGroup volumes = new SJmoExdVolumeInfoOnPathGroup(pathGroup.getPathGroupID());
			// The volumes are read from the reply by the same group ID that was sent in the
			// request.
			for (EXDExternalVolume rmiData : output.getAllExternalVolume(pathGroup.getPathGroupID())) {
				volumes.getAlExdVolumeInfo().add(new SJmoExdVolumeInfo(rmiData));
			}
			// Sorted once, after all volumes of the group have been added, and before the group
			// joins the list.
			Collections.sort(volumes.getAlExdVolumeInfo());
			pathGroupList.add(volumes);
		}
		ArrayList<SJmoExdVolumeInfoMgr> ret = new ArrayList<SJmoExdVolumeInfoMgr>();
		ret.add(new SJmoExdVolumeInfoMgr(pathGroupList));
		return ret;
	}
}
