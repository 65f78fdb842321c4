package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The status of one LDEV, ordered and compared as its LDEV index.
 */
public class LUNMgetLDEVStatus extends RJiLDEVIndex implements Serializable,
		Robj_interface_LUNMgetLDEVStatus {

	public byte byLDEVStatus;

	public byte getByLDEVStatus() {
		return byLDEVStatus;
	}
}
