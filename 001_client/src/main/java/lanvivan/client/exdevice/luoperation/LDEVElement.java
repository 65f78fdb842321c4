/*
 * Wraps one LDEV detail record as a childless leaf element. Its name, icon, capacity and status
 * strings all come from that record through ElementUtilities, and its emulation type text comes
 * through the EmulationTypeManager singleton.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.EmulationTypeManager;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;

/**
 * Leaf element of one LDEV of an external volume.
 */
public class LDEVElement extends AbstractElement {

    private transient Robj_interface_RJiLDEVInfoDetail ldevInfo;

    public LDEVElement(Robj_interface_RJiLDEVInfoDetail ldevInfo) {
        super();
        this.ldevInfo = ldevInfo;
        String name = getLDEVIdentifier();
        // The identifier can be null, so the name falls back to an empty string rather than null.
        setName(name == null ? "" : name);
    }

    public Robj_interface_RJiLDEVInfoDetail getLDEVInfo() {
        return ldevInfo;
    }

    public boolean hasDisplayLimitation() {
        return false;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public void createChildElements(DetailType type) {
    }

    /**
     * The same icon is returned whether expanded or not, since the element never has children.
     */
    public Icon getIcon(boolean expanded) {
        return toLDEVIcon();
    }

    public Icon toLDEVIcon() {
        return ElementUtilities.toLDEVIcon(ldevInfo);
    }

    public String getLDEVIdentifier() {
        return ElementUtilities.getLDEVIdentifier(ldevInfo);
    }

    public String getEmulationType() {
        EmulationTypeInfo type =
            EmulationTypeManager.getInstance().getEmulationTypeInfo(ldevInfo.getIEmulationType());
        // An emulation type code the manager does not know gives null rather than a string.
        return (type == null) ? null : type.toString();
    }

    public String toStringMixCapacity() {
        return ElementUtilities.toStringMixCapacity(ldevInfo);
    }

    public String toStringDeviceStatus() {
        return ElementUtilities.toStringDeviceStatus(ldevInfo);
    }
}
