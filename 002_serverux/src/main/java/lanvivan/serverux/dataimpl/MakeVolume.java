package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiVDEVIndex;

/**
 * Makes the given volumes (size, emulation) in one VDEV.
 */
public class MakeVolume extends RJiVDEVIndex implements Serializable {

	public CSVMakeVolume[] objLDEVIndex;

	public void setObjLDEVIndex(CSVMakeVolume[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
