/*
 * Wraps one PortInfo as a leaf row of the port table. Its name is the port name, its attribute
 * text comes from LocalGuidance, and its modified state is read from the info.
 */
package lanvivan.client.exdevice.portoperation;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.PortInfo;

/**
 * Row element of one port (the ports of a channel adapter that share its attribute).
 */
public class PortElement extends AbstractElement {

	private transient PortInfo portInfo;

	public PortElement(PortInfo portInfo) {
		// portInfo must not be null, because its name is read before the field is set.
		super(portInfo.getName());
		this.portInfo = portInfo;
	}

	public PortInfo getPortInfo() {
		return portInfo;
	}

	public boolean hasDisplayLimitation() {
		return false;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public void createChildElements(DetailType detailType) {
	}

	public String toStringAttribute() {
		return LocalGuidance.toStringAttribute(portInfo.getAttribute());
	}

	protected boolean isModify() {
		return portInfo.isModify();
	}
}
