/*
 * Tree and table element for one alternate logical path. It is named after the external port, and
 * its column getters read the wrapped LogicalPathInfo through ElementUtilities.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.LogicalPathInfo;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

public class AlternatePathElement extends AbstractElement {

    /**
     * 論理パス情報.
     */
    private transient LogicalPathInfo pathInfo;

    public AlternatePathElement(LogicalPathInfo pathInfo) {

        super();
        // The display name comes from PortManager for the physical path's port, or is empty when
        // no name is found.
        Robj_interface_RJiPortInfoDetail porTmp = pathInfo.getPhysicalPathInfo().getPortInfo();
        String portName = PortManager.getInstance().getPortName(porTmp);
        if (portName != null) {
            setName(portName);
        } else {
            setName("");
        }
        this.pathInfo = pathInfo;
    }

    public boolean hasDisplayLimitation() {

        // Unlike the volume director element, this element reports no display limitation.
        return false;
    }

    public void createChildElements(DetailType detailType) {
    }

    public int getPriority() {

        // The stored priority is shown one higher, e.g. a stored 0 displays as 1.
        return getLogicalPathInfo().getPriority() + 1;
    }

    public Icon getIcon(boolean expanded) {

        return toPathIcon();
    }

    public boolean getAllowsChildren() {

        return false;
    }

    public String getExternalPort() {

        // The external port is the name fixed in the constructor, not a fresh lookup.
        return getName();
    }

    public String getPathTarget() {

        // The target column shows the physical path's display form of the target address.
        return getLogicalPathInfo().getPhysicalPathInfo()
                .getDisplayTargetAdr();
    }

    public String toStringLUNumber() {

        return ElementUtilities.toStringLUNumber(getLogicalPathInfo());
    }

    public String toStringPathStatus() {

        return ElementUtilities.toStringPathStatus(getLogicalPathInfo());
    }

    public Icon toPathIcon() {

        return ElementUtilities.toPathIcon(getLogicalPathInfo());
    }

    public LogicalPathInfo getLogicalPathInfo() {

        return this.pathInfo;
    }

}
