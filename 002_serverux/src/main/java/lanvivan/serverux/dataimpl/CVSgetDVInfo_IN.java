package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiVDEVIndex;

/** Asks for the volumes defined in the given VDEVs: a count, then FB4, PG and VDEV of each. */
public class CVSgetDVInfo_IN extends SanRmiInputInterface {

	public Robj_interface_RJiVDEVIndex[] objVDEVIndex;

	public CVSgetDVInfo_IN(Robj_interface_RJiVDEVIndex[] objVDEVIndex) {
		this.objVDEVIndex = objVDEVIndex;
	}

	protected void toByte() {
		setINT(objVDEVIndex.length);
		for (int i = 0; i < objVDEVIndex.length; i++) {
			setINT(objVDEVIndex[i].getIFB4());
			setINT(objVDEVIndex[i].getIPG());
			setINT(objVDEVIndex[i].getIVDEV());
		}
	}
}
