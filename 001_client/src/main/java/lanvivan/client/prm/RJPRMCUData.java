/*
 * Serializable holder pairing a CU index object with a change flag; the one-argument constructor
 * leaves the flag false, and the other sets it.
 */
package lanvivan.client.prm;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiCUIndex;

class RJPRMCUData implements Serializable {
	boolean bChange						= false;
	Robj_interface_RJiCUIndex cu;

	RJPRMCUData(Robj_interface_RJiCUIndex _cu){
		cu = _cu;
	}
	
	RJPRMCUData(Robj_interface_RJiCUIndex _cu, boolean _bChange){
		this(_cu);
		bChange = _bChange;
	}

    Robj_interface_RJiCUIndex getCU(){	return cu; }

    boolean isModified(){	return bChange; }
}
