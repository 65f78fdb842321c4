package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLVolLDEV;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One pool volume and its status bits (0x80000000: the head volume of the pool).
 */
public class POOLVolLDEV extends RJiLDEVIndex implements Robj_interface_POOLVolLDEV {

	public long lLDEVStatus;

	public POOLVolLDEV() {
	}

	public long getLLDEVStatus() {
		return lLDEVStatus;
	}
}
