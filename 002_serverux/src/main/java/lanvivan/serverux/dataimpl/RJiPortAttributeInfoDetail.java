/*
 * Adds one port-kind byte to the port index, and inherits equality, hashing and ordering by port
 * number.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;

/**
 * Attribute (kind) of one port.
 */
public class RJiPortAttributeInfoDetail extends RJiPortIndex implements Robj_interface_RJiPortAttributeInfoDetail {

	public byte byPortKind;

	public RJiPortAttributeInfoDetail() {
	}

	public byte getByPortKind() {
		return byPortKind;
	}
}
