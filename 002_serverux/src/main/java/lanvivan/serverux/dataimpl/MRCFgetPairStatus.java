package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.MRCFgetPairCu;

/**
 * The local replication pairs of the volumes asked for. sContinue is not 0 when more follow; the
 * next request carries iSeqNum. pairCu, setParam and maxPairNum are the older record form.
 */
public class MRCFgetPairStatus implements Serializable {

	public short sContinue;
	public int iSeqNum;
	public MRCFgetPairLdev[] pairLdev;
	public MRCFgetPairCu[] pairCu;
	public int setParam;
	public int maxPairNum;

	public MRCFgetPairLdev[] getPairLdev() {
		return pairLdev;
	}
}
