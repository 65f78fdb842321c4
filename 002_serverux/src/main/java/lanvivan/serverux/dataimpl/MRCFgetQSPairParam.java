package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The volumes whose snapshot pairs are asked for.
 */
public class MRCFgetQSPairParam implements Serializable {

	/** true when the secondary volumes are asked for too. */
	public boolean bSVolEnable;
	public RJiLDEVIndex[] ldevIndex;

	public void setSVolEnable() {
		bSVolEnable = true;
	}

	public void setLdevIndex(RJiLDEVIndex[] ldevIndex) {
		this.ldevIndex = ldevIndex;
	}
}
