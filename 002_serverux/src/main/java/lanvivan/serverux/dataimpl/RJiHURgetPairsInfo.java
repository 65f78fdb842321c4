package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiHURgetPairsInfo;

/**
 * One page of remote-copy pairs (RJiHURget1PairInfo): how many pairs match in all, the position of
 * the next LDEV to read, and the capacity the pairs use.
 */
public class RJiHURgetPairsInfo implements Serializable, Robj_interface_RJiHURgetPairsInfo {

	public int iNumOfPairs;
	public int iLdevIndex;
	public long lUsedCapa;
	public ArrayList pairInfo = new ArrayList();

	public RJiHURgetPairsInfo() {
	}

	public int getNumOfPairs() {
		return iNumOfPairs;
	}

	public int getLdevIndex() {
		return iLdevIndex;
	}

	public long getUsedCapa() {
		return lUsedCapa;
	}

	public ArrayList getPairInfo() {
		return pairInfo;
	}
}
