/*
 * Wraps one PhysicalPathInfo as a leaf element that lists a candidate path target. Its name comes
 * from the info's toString, and its icon from ElementUtilities whether or not the row is selected.
 * It never has children.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.PhysicalPathInfo;

public class PathTargetElement extends AbstractElement {
  /**
   * Being transient, the field is skipped by Java serialization and is null in a deserialized
   * copy.
   */
  private transient PhysicalPathInfo pathInfo = null;

  public PathTargetElement(PhysicalPathInfo pathInfo) {
    super();

    // The argument is dereferenced here, so a null pathInfo throws NullPointerException before any
    // field is set.
    String name = pathInfo.toString();
    setName(name);

    this.pathInfo = pathInfo;
  }

  public Icon getIcon(boolean selected) {
    return toPathTargetIcon();
  }

  public boolean hasDisplayLimitation() {
    return true;
  }

  /**
   * A leaf element, so no detail type creates children.
   */
  public void createChildElements(DetailType type) {
  }

  public boolean getAllowsChildren() {
    return false;
  }

  public String getPathTarget() {
    PhysicalPathInfo pathInfo = getPhysicalPathInfo();
    return pathInfo.getDisplayTargetAdr();
  }

  public PhysicalPathInfo getPhysicalPathInfo() {
    return pathInfo;
  }

  public Icon toPathTargetIcon() {
    PhysicalPathInfo pathInfo = getPhysicalPathInfo();
    return ElementUtilities.toPathTargetIcon(pathInfo);
  }

}
