/*
 * Wraps one port detail record as a childless element. Its name, its port text and its icon are
 * each looked up from that record through PortManager and ElementUtilities.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * Leaf element of one external (initiator) port of this storage system.
 */
public class ExternalPortElement extends AbstractElement {

    private transient Robj_interface_RJiPortInfoDetail portInfo;

    public ExternalPortElement(Robj_interface_RJiPortInfoDetail portInfo) {
        super();
        this.portInfo = portInfo;
        // The name is read once from PortManager and fixed here, with null turned into an empty
        // string. getExternalPort, by contrast, asks PortManager again on every call.
        String portName = getExternalPort();
        setName(portName != null ? portName : "");
    }

    public Robj_interface_RJiPortInfoDetail getPortInfo() {
        return portInfo;
    }

    public boolean hasDisplayLimitation() {
        return true;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public void createChildElements(DetailType type) {
    }

    public Icon getIcon(boolean expanded) {
        return toPortIcon();
    }

    public String getExternalPort() {
        return PortManager.getInstance().getPortName(portInfo);
    }

    public Icon toPortIcon() {
        return ElementUtilities.toPortIcon(portInfo);
    }
}
