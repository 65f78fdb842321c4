package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One primary volume and its pairs (MRCFgetPairInf). pVolID, volAtrb, pairNum and pairInf are the
 * older record form.
 */
public class MRCFgetPairLdev extends RJiLDEVIndex implements Serializable {

	public short sVolAtrb;
	public short sVolPos;
	public int iFcRelation;
	public int iPoolId;
	public long lUsedPool;
	public ArrayList alPairInf;
	public int pVolID;
	public int volAtrb;
	public int pairNum;
	public MRCFgetPairInf[] pairInf;

	public int getVolAtrb() {
		return sVolAtrb;
	}

	/** 0 when the volume is a primary volume. */
	public short getSVolPos() {
		return sVolPos;
	}

	public int getIFcRelation() {
		return iFcRelation;
	}

	public int getPoolId() {
		return iPoolId;
	}

	public long getLUsedPool() {
		return lUsedPool;
	}

	public ArrayList getAlPairInf() {
		return alPairInf;
	}
}
