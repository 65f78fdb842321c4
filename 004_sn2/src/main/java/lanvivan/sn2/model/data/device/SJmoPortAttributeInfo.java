/*
 * Adds a port kind to a port index, and the RMI constructor copies both the port number and the
 * kind. Ordering and the key come from SJmoPortIndex, where isNumKey is true, so the port number
 * alone decides.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Attribute of a port (target, initiator, RCU target, external).
 */
public class SJmoPortAttributeInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private byte byPortKind = -1;

	public SJmoPortAttributeInfo() {
		super();
	}

	public SJmoPortAttributeInfo(Robj_interface_RJiPortAttributeInfoDetail rmiData) {
		super();
		setSPort(rmiData.getSPort());
		setByPortKind(rmiData.getByPortKind());
	}

	public byte getByPortKind() {
		return byPortKind;
	}

	public void setByPortKind(byte byPortKind) {
		this.byPortKind = byPortKind;
	}
}
