package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The volumes asked about as Thin Image primary volumes.
 */
public class MRCFgetTiPvolParam implements Serializable {

	public RJiLDEVIndex[] ldevIndex;

	public MRCFgetTiPvolParam(RJiLDEVIndex[] ldevIndex) {
		this.ldevIndex = ldevIndex;
	}
}
