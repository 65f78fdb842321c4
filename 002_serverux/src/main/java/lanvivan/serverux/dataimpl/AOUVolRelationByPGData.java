package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiPGIndex;

/** A virtual parity group whose volumes are related to a pool, with the pool threshold. */
public class AOUVolRelationByPGData extends RJiPGIndex implements Serializable {

	public short sPoolId;
	public short sThreshold;

	public AOUVolRelationByPGData() {
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public void setSThreshold(short sThreshold) {
		this.sThreshold = sThreshold;
	}
}
