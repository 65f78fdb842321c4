/*
 * Reads the HA pair summaries from the data supplier with one HAreadPairs request and passes the
 * response to SJmoIscsiUtility.checkErrorInfo. It then copies each entry of the Pairs list, field
 * by field, into an RJiHAget1PairSummary, with the pair LU stored as a port, host group and LUN.
 * If reading any field throws SanDataException, the whole call fails with an SJmoException, and no
 * partly filled list is returned. Instances compare equal by class alone.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;
import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;

/**
 * Kind of the summaries of the HA pairs (key/value HAreadPairs, as SJmoGetHAPairVolInfoMgr reads
 * them): the list of RJiHAget1PairSummary.
 */
public class SJctrGetRJiHaPair implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("HAreadPairs"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJctrGetRJiHaPair", "getDataInf");
		ArrayList<RJiHAget1PairSummary> ret = new ArrayList<RJiHAget1PairSummary>();
		try {
			for (SanObject rmiPair : response.getList("Pairs")) {
				RJiHAget1PairSummary summary = new RJiHAget1PairSummary();
				summary.iPairLDEV = rmiPair.getInt("PairLdev");
				summary.iAttr = rmiPair.getInt("Attribute");
				summary.iPairLDEVAttr = rmiPair.getInt("PairLdevAttribute");
				summary.strPairSN = rmiPair.getString("PairSerialNumber");
				summary.iPairSSID = rmiPair.getInt("PairSsid");
				summary.iPairModel = rmiPair.getInt("PairModel");
				SanObject rmiLu = rmiPair.getObj("PairLu");
				summary.objPairLU = new RMCPHorcLU();
				summary.objPairLU.PortNo = rmiLu.getInt("Port");
				summary.objPairLU.GroupNo = rmiLu.getInt("HostGroup");
				summary.objPairLU.LUN = rmiLu.getInt("Lun");
				summary.iPairStatus = rmiPair.getInt("PairStatus");
				summary.iPathGrp = rmiPair.getInt("PathGroup");
				summary.iGroup = rmiPair.getInt("Group");
				// A group number of zero or more counts as having a group: -1 gives false, 0 gives
				// true.
				summary.bHasGroup = (0 <= summary.iGroup);
				summary.iGroupStatus = rmiPair.getInt("GroupStatus");
				summary.iCopyPace = rmiPair.getInt("CopyPace");
				summary.iQuorumID = rmiPair.getInt("QuorumId");
				summary.iIOMode = rmiPair.getInt("IoMode");
				summary.iMirror = rmiPair.getInt("Mirror");
				ret.add(summary);
			}
		} catch (SanDataException sdEx) {
			// The same fixed codes are used whichever field failed, and the SanDataException
			// itself is not passed on.
			throw SJmoUtility.getException(201, 23, 107000, "SJctrGetRJiHaPair", "getDataInf");
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares exact classes, so every instance of this kind equals every other, while a
		// subclass instance never equals one of this class.
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		// Kept consistent with equals: equal instances share the class hash.
		return getClass().hashCode();
	}
}
