package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Filter of a local-replication pair query. LDEVIndex lists the volumes as packed LDEV IDs; -1 in
 * iPairstat, sCtg or iPoolId means no condition. iSeqNum continues a query that the storage system
 * answered in parts.
 */
public class SIgetPairFilter implements Serializable {
	public int LDEVIndex[];
	public int iPairstat;
	public short sAtrb;
	public short sCscd;
	public short sCtg;
	public int iPoolId;
	public int iSeqNum;

	public void setLDEVIndex(int[] LDEVIndex) {
		this.LDEVIndex = LDEVIndex;
	}

	public void setIPairstat(int iPairstat) {
		this.iPairstat = iPairstat;
	}

	public void setSAtrb(short sAtrb) {
		this.sAtrb = sAtrb;
	}

	public void setSCscd(short sCscd) {
		this.sCscd = sCscd;
	}

	public void setSCtg(short sCtg) {
		this.sCtg = sCtg;
	}

	public void setIPoolId(int iPoolId) {
		this.iPoolId = iPoolId;
	}
}
