package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiVDEVIndex;

/**
 * Initializes the given LDEVs of one VDEV.
 */
public class InitCV extends RJiVDEVIndex implements Serializable {

	public CSVInitCV[] objLDEVIndex;

	public void setObjLDEVIndex(CSVInitCV[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
