package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import java.util.ArrayList;
import java.util.Arrays;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;

/**
 * Kind of the journal copy (UR) pairs of the storage system as a list of pair rows (the rows of the
 * manager that SJmoGetUniversalReplicatorPairVolInfoMgr reads); the create pairs wizard keeps the
 * pairs of the volumes it shows under this kind.
 */
public class SJctrGetUniversalReplicatorPairVolInfo extends SJmoGetUniversalReplicatorPairVolInfoMgr {

	@Override
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		ArrayList<SJmoUniversalReplicatorPairVolInfo> ret = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		for (Object mgr : super.getDataInf(direct, dataMgr)) {
			ret.addAll(Arrays.asList(((SJmoUniversalReplicatorPairVolInfoMgr) mgr).getPairVolInfoList()));
		}
		return ret;
	}
}
