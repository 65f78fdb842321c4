/*
 * Wraps one selected PhysicalPathInfo together with the 1-based priority its creator assigned, as
 * a leaf element. The name comes from the info's toString, and the icon comes from
 * ElementUtilities whether or not the row is selected. The external port name is looked up through
 * the PortManager singleton from the path's port info.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.PhysicalPathInfo;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

public class PhysicalPathElement extends AbstractElement {
  private transient PhysicalPathInfo pathInfo = null;
  /**
   * There is no setter, so after a reorder the new priority appears only on newly created
   * elements.
   */
  private int priority = 0;

  public PhysicalPathElement(PhysicalPathInfo pathInfo, int priority) {
    super();

    // The pathInfo is dereferenced here, so a null argument throws NullPointerException.
    String name = pathInfo.toString();
    setName(name);

    this.pathInfo = pathInfo;
    this.priority = priority;
  }

  public boolean hasDisplayLimitation() {
    return false;
  }

  public Icon getIcon(boolean selected) {
    return toPathIcon();
  }

  public boolean getAllowsChildren() {
    // always false. PhysicalPathElementは子Elementを持たない.
    return false;
  }

  public void createChildElements(DetailType type) {
    // not children. nothing to do.
  }

  public int getPriority() {
    return priority;
  }

  public String getExternalPort() {
    // Stays null when the path has no port info, so callers must allow for a missing port name.
    String portName = null;
    PhysicalPathInfo pathInfo = getPhysicalPathInfo();
    Robj_interface_RJiPortInfoDetail portInfo = pathInfo.getPortInfo();
    if (portInfo != null) {
      PortManager portManager = PortManager.getInstance();
      portName = portManager.getPortName(portInfo);
    }
    return portName;
  }

  public String getPathTarget() {
    PhysicalPathInfo pathInfo = getPhysicalPathInfo();
    return pathInfo.getDisplayTargetAdr();
  }

  public Icon toPathIcon() {
    PhysicalPathInfo pathInfo = getPhysicalPathInfo();
    return ElementUtilities.toPathIcon(pathInfo);
  }

  public PhysicalPathInfo getPhysicalPathInfo() {
    return pathInfo;
  }

}
