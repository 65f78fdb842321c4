/*
 * Reads the in-system copy and snapshot pairs through
 * SJmoGetLocalReplicationPairVolInfoMgr.readPairs and turns them into one summary: pair counts,
 * and how much of the MAX_RC_PAIR_NUM pair and difference tables is left. getDataInf returns the
 * summary in a one-element list. makeSummary is public and static and needs only the two pair
 * arrays.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the numbers of local replication pairs (read as SJmoGetLocalReplicationPairVolInfoMgr reads) and of
 * the pair tables they use out of MAX_RC_PAIR_NUM: one object.
 */
public class SJmoGetLocalReplicationSummary extends SJmoGetThroughRmiData {

	public SJmoGetLocalReplicationSummary() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		// readPairs returns {in-system copy pairs by P-VOL, snapshot pairs}, and neither element
		// is null, so the casts below follow that order.
		Object[] pairs = SJmoGetLocalReplicationPairVolInfoMgr.readPairs(dataMgr);
		ArrayList<SJmoLocalReplicationSummary> ret = new ArrayList<SJmoLocalReplicationSummary>();
		ret.add(makeSummary((MRCFgetPairLdev[]) pairs[0], (MRCFgetQSPairLdev[]) pairs[1]));
		return ret;
	}

	/**
	 * @return the numbers of the in-system copy and snapshot pairs read
	 */
	public static SJmoLocalReplicationSummary makeSummary(MRCFgetPairLdev[] siPairs, MRCFgetQSPairLdev[] qsPairs) {
		int iSiPairNum = 0;
		for (MRCFgetPairLdev siPair : siPairs) {
			for (Object pairInf : siPair.getAlPairInf()) {
				// Entries of kind 2 are the snapshot kind that readPairs also filters out, so they
				// are not counted here. Each other non-null entry under a P-VOL counts as one
				// in-system copy pair.
				if (null != pairInf && 2 != ((MRCFgetPairInfEx) pairInf).getKind()) {
					iSiPairNum++;
				}
			}
		}
		int iQsPairNum = 0;
		for (MRCFgetQSPairLdev qsPair : qsPairs) {
			// Only snapshot entries that carry a P-VOL index are counted.
			if (null != qsPair.getPairLdevIndex()) {
				iQsPairNum++;
			}
		}
		int iTblNum = SJmoDataMacro_IF.MAX_RC_PAIR_NUM;
		SJmoLocalReplicationSummary summary = new SJmoLocalReplicationSummary();
		summary.setISiPairNum(iSiPairNum);
		summary.setISiMfPairNum(0);
		summary.setIQsPairNum(iQsPairNum);
		summary.setISiAllPairTblNum(iTblNum);
		// Each remainder subtracts the used pairs from the same total. For example, a total of 100
		// with 10 in-system copy pairs and 5 snapshot pairs gives 90 here and 85 for the two
		// overall remainders below.
		summary.setISiRemainderPairTblNum(iTblNum - iSiPairNum);
		summary.setIAllPairTblNum(iTblNum);
		// The overall pair-table and difference-table remainders are computed the same way; both
		// subtract every snapshot pair as well as every in-system copy pair.
		summary.setIRemainderPairTblNum(iTblNum - iSiPairNum - iQsPairNum);
		summary.setIAllDiffTblNum(iTblNum);
		summary.setIRemainderDiffTblNum(iTblNum - iSiPairNum - iQsPairNum);
		return summary;
	}
}
