package lanvivan.client.mrcf;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatus;

/**
 * Volume numbers of the local copy, counted from a pair status record: the pairs of its primary
 * volumes and its reserved volumes.
 */
public class RJSiSystemInf {

	/** pair kind of a snapshot pair (MRCFgetPairInfEx.kind) */
	static final int KIND_SNAPSHOT = 2;

	/** settings of the storage system */
	public int setParam = 0;
	/** number of pairs the storage system can hold */
	public int maxPairNum = 0;
	/** pairs (open, mainframe) */
	public int iSiPairNum = 0;
	public int iSiMfPairNum = 0;
	/** reserved volumes (open, mainframe) */
	public int iSiRsvNum = 0;
	public int iSimfRsvNum = 0;
	/** FlashCopy relationships (version 1, 2) */
	public int iFcPairNum = 0;
	public int iFcv2ReltNum = 0;
	/** snapshot pairs */
	public int iQsPairNum = 0;

	public RJSiSystemInf(MRCFgetPairStatus status) {
		setParam = status.setParam;
		maxPairNum = status.maxPairNum;
		MRCFgetPairLdev[] ldevs = status.getPairLdev();
		if (ldevs == null) {
			return;
		}
		for (int i = 0; i < ldevs.length; i++) {
			if ((ldevs[i].getVolAtrb() & 0x80) != 0) {
				iSiRsvNum++;
			}
			ArrayList pairs = ldevs[i].getAlPairInf();
			if (ldevs[i].getSVolPos() != 0 || pairs == null) {
				continue;
			}
			for (int j = 0; j < pairs.size(); j++) {
				if (((MRCFgetPairInfEx)pairs.get(j)).getKind() != KIND_SNAPSHOT) {
					iSiPairNum++;
				} else {
					iQsPairNum++;
				}
			}
		}
	}
}
