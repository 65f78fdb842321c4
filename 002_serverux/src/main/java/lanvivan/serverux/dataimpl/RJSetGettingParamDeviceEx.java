package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;

/**
 * The kinds of parity group to read, for the requests that take the extended parameter.
 */
public class RJSetGettingParamDeviceEx extends RJSetGettingParamDevice implements Robj_interface_RJSetGettingParamDeviceEx {

	public RJSetGettingParamDeviceEx() {
	}
}
