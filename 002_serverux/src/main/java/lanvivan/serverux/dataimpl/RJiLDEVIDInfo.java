package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIDInfo;

/**
 * ID of one LDEV number (-1 when the number is free) and its emulation type group.
 */
public class RJiLDEVIDInfo implements Serializable, Robj_interface_RJiLDEVIDInfo {

	public byte byLDEVID;
	public byte byEmulationTypeGroup;

	public RJiLDEVIDInfo() {
	}

	public byte getLDEVID() {
		return byLDEVID;
	}

	public byte getEmulationTypeGroup() {
		return byEmulationTypeGroup;
	}
}
