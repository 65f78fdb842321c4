/*
 * Finds the secondary-volume side of every snapshot pair. The base class reads all LDEV indexes
 * with getLDEVIndex. makeModelData copies them into RJiLDEVIndex objects and sends them in one
 * MRCFgetQSPairInfo request with setSVolEnable applied. From each returned pair, element 1 of the
 * array built by SJmoDataUtility.makeModelObject is kept, and the result is sorted by
 * SJmoLocalReplicationPairVolInfo's natural order. getDataInf stores the data manager first
 * because that second request needs it.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairParam;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the snapshot virtual volumes and their pools: the secondary volume side
 * (SJmoLocalReplicationPairVolInfo) of each snapshot pair, in LDEV ID order. Reads the LDEVs of the
 * storage system (getLDEVIndex), then their snapshot pairs with the secondary volumes
 * (MRCFgetQSPairInfo).
 */
public class SJmoGetSnapshotVvolRelation extends SJmoGetThroughRmiData {

	/**
	 * Written by getDataInf before it delegates; makeModelData reads it for the pair request.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetSnapshotVvolRelation() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// A null reply fails this check as well, while a zero-length LDEV array passes and is
		// still sent in the pair request.
		if (!(objRmi instanceof Robj_interface_RJiLDEVIndex[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, getClass().getSimpleName(), "makeModelData");
		}
		Robj_interface_RJiLDEVIndex[] rmiLdev = (Robj_interface_RJiLDEVIndex[]) objRmi;
		RJiLDEVIndex[] ldevs = new RJiLDEVIndex[rmiLdev.length];
		for (int i = 0; i < rmiLdev.length; i++) {
			ldevs[i] = new RJiLDEVIndex();
			// Each index is rebuilt from the LDKC, CU and LDEV numbers of the reply entry.
			ldevs[i].setLDEVIndex(rmiLdev[i].getSLDKC(), rmiLdev[i].getSCU(), rmiLdev[i].getSLDEV());
		}
		MRCFgetQSPairParam param = new MRCFgetQSPairParam();
		param.setSVolEnable();
		param.setLdevIndex(ldevs);
		MRCFgetQSPairInfo_OUT output = (MRCFgetQSPairInfo_OUT) m_DataMgr.getSupAgent().getDataInf(new MRCFgetQSPairInfo_IN(param), false);
		ArrayList<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		MRCFgetQSPairLdev[] pairs = output.getDataInf().getPairInf();
		// A null pair array gives an empty list rather than an error.
		if (null != pairs) {
			for (MRCFgetQSPairLdev pair : pairs) {
				// Element 1 of each pair's model objects is kept, and the other elements are
				// dropped.
				ret.add(((SJmoLocalReplicationPairVolInfo[]) SJmoDataUtility.makeModelObject(pair))[1]);
			}
		}
		Collections.sort(ret);
		return ret;
	}
}
