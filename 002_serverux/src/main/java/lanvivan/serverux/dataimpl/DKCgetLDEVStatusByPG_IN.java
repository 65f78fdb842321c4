package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiPGIndex;

/** Asks for the LDEV status of the given parity groups: a count, then FB4 and PG of each. */
public class DKCgetLDEVStatusByPG_IN extends SanRmiInputInterface {

	public Robj_interface_RJiPGIndex[] objPGIndex;

	public DKCgetLDEVStatusByPG_IN(Robj_interface_RJiPGIndex[] objPGIndex) {
		this.objPGIndex = objPGIndex;
	}

	protected void toByte() {
		setINT(objPGIndex.length);
		for (int i = 0; i < objPGIndex.length; i++) {
			setINT(objPGIndex[i].getIFB4());
			setINT(objPGIndex[i].getIPG());
		}
	}
}
