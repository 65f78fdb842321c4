/*
 * Acts as the element over a PathDirector that builds an ordered list of selected physical paths.
 * createChildElements picks its children by detail type: discovered products, the ports of the
 * current product, the path targets of the current product and port, or, for any other type, the
 * selected paths numbered by priority. Methods that change state call the director first and then
 * removeChildElements, so the children can be rebuilt from the director's new state.
 * setCurrentProduct and setCurrentPort must be called before ports or targets are requested; until
 * then those lists are empty.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.ArrayList;
import java.util.Collection;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.PathDirector;
import lanvivan.client.exdevice.data.PathGroupInfo;
import lanvivan.client.exdevice.data.PhysicalPathInfo;
import lanvivan.client.exdevice.data.ProductInfo;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

public class PhysicalPathDirectorElement extends AbstractElement {

  /**
   * The three DetailType constants serve only as keys that tell createChildElements which children
   * to build; their own createChildElements bodies do nothing.
   */
  public static final DetailType PRODUCTS_DETAILTYPE = new DetailType(
      "Products detail type.") {
    /**
     * Overrides; nothing to do.
     *
     * @param parent AbstractElement
     */
    public void createChildElements(AbstractElement parent) {
    }
  };

  public static final DetailType EXTERNALPORT_DETAILTYPE = new DetailType(
      "External Port detail type.") {
    /**
     * Overrides; nothing to do.
     *
     * @param parent AbstractElement
     */
    public void createChildElements(AbstractElement parent) {
    }
  };

  public static final DetailType PATHTARGET_DETAILTYPE = new DetailType(
      "PathTarget detail type.") {
    /**
     * Overrides; nothing to do.
     *
     * @param parent AbstractElement
     */
    public void createChildElements(AbstractElement parent) {
    }
  };

  private transient PathDirector director = null;

  /**
   * These hold the current selection: getExternalPorts needs a product, and getPathTargets needs
   * both a product and a port.
   */
  private ExternalProductElement currentProduct = null;
  private ExternalPortElement currentPort = null;

  public PhysicalPathDirectorElement(PathDirector director) {
    super();

    this.director = director;
  }

  public boolean hasDisplayLimitation() {
    return true;
  }

  public void createChildElements(DetailType type) {
    // The STARTED and ENDED events bracket child creation, and they fire even when no children are
    // added.
    fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);

    if (PRODUCTS_DETAILTYPE.equals(type)) {
      ProductInfo[] infos = getExternalProducts();
      for (ProductInfo info : infos) {
        PathExternalProductElement child = new PathExternalProductElement(info);
        addChildElement(PRODUCTS_DETAILTYPE, child);
      }

    } else if (EXTERNALPORT_DETAILTYPE.equals(type)) {
      Robj_interface_RJiPortInfoDetail[] infos = getExternalPorts();
      for (Robj_interface_RJiPortInfoDetail info : infos) {
        ExternalPortElement child = new ExternalPortElement(info);
        addChildElement(EXTERNALPORT_DETAILTYPE, child);
      }

    } else if (PATHTARGET_DETAILTYPE.equals(type)) {
      PhysicalPathInfo[] infos = getPathTargets();
      for (PhysicalPathInfo info : infos) {
        PathTargetElement child = new PathTargetElement(info);
        addChildElement(PATHTARGET_DETAILTYPE, child);
      }

    } else {
      PhysicalPathInfo[] infos = getSelectedPaths();
      int length = infos.length;
      for (int i = 0; i < length; i++) {
        PhysicalPathInfo info = infos[i];
        // Priorities start at 1 and follow the director's order, so for three selected paths the
        // priorities are 1, 2 and 3.
        PhysicalPathElement child = new PhysicalPathElement(info, i + 1); // priority
        addChildElement(null, child);
      }
    }
    fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
  }

  public void addSelectedPaths(PathTargetElement[] elements) {
    // A null array is ignored and nothing is refreshed; an empty array still calls
    // removeChildElements.
    if (elements != null) {
      for (PathTargetElement element : elements) {
        PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
        director.addSelectedPath(pathInfo);
      }
      removeChildElements();
    }
  }

  public void removeSelectedPaths(PhysicalPathElement[] elements) {
    if (elements != null) {
      for (PhysicalPathElement element : elements) {
        PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
        director.removeSelectedPath(pathInfo);
      }
      removeChildElements();
    }
  }

  /**
   * Expects elements in ascending priority. Once director.priorityUp returns false, the next
   * element is skipped if it sits directly after the previous one, and is tried again only after a
   * gap greater than 1. For example, with priorities 1, 2 and 4, if 1 cannot move then 2 is
   * skipped (gap 1) and 4 is tried (gap 2).
   */
  public void priorityUp(PhysicalPathElement[] elements) {
    if (elements != null) {
      int oldPriority = 0;
      boolean rollFrags = true;
      for (PhysicalPathElement element : elements) {
        int priority = element.getPriority();
        if (!rollFrags) {
          int rank = priority - oldPriority;
          if (rank > 1) {
            rollFrags = true;
          }
        }
        oldPriority = priority;
        if (rollFrags) {
          PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
          rollFrags = director.priorityUp(pathInfo);
        }
      }
      removeChildElements();
    }
  }

  public void priorityDown(PhysicalPathElement[] elements) {
    if (elements != null) {
      int length = elements.length;
      int oldPriority = 0;
      boolean rollFrags = true;
      // Walks from the end, the mirror of priorityUp. For example, with priorities 3, 5 and 6, if
      // 6 cannot move down then 5 is skipped (gap 1) and 3 is tried (gap 2).
      for (int i = length - 1; i >= 0; i--) {
        PhysicalPathElement element = elements[i];
        int priority = element.getPriority();
        if (!rollFrags) {
          int rank = oldPriority - priority;
          if (rank > 1) {
            rollFrags = true;
          }
        }
        oldPriority = priority;
        if (rollFrags) {
          PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
          rollFrags = director.priorityDown(pathInfo);
        }
      }
      removeChildElements();
    }
  }

  public boolean canAddSelectedPaths(PathTargetElement[] elements) {
    // Returns true as soon as any one element can be added. A null or empty array gives false.
    boolean result = false;
    if (elements != null) {
      for (PathTargetElement element : elements) {
        PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
        result = director.canAddSelectedPath(pathInfo);
        if (result) {
          break;
        }
      }
    }

    return result;
  }

  public boolean canRemoveSelectedPaths(PhysicalPathElement[] elements) {
    // Uses the same any-one-match rule as canAddSelectedPaths: it stops at the first removable
    // path.
    boolean result = false;
    if (elements != null) {
      for (PhysicalPathElement element : elements) {
        PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
        result = director.canRemoveSelectedPath(pathInfo);
        if (result) {
          break;
        }
      }
    }

    return result;
  }

  public boolean canPriorityUpPaths(PhysicalPathElement[] elements) {
    // True if at least one element can move up; this is checked element by element, without the
    // gap rule that priorityUp applies.
    boolean result = false;
    if (elements != null) {
      for (PhysicalPathElement element : elements) {
        PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
        result = director.canPriorityUp(pathInfo);
        if (result) {
          break;
        }
      }
    }

    return result;
  }

  public boolean canPriorityDownPaths(PhysicalPathElement[] elements) {
    // True if at least one element can move down; it stops at the first element that can.
    boolean result = false;
    if (elements != null) {
      for (PhysicalPathElement element : elements) {
        PhysicalPathInfo pathInfo = element.getPhysicalPathInfo();
        result = director.canPriorityDown(pathInfo);
        if (result) {
          break;
        }
      }
    }

    return result;
  }

  public boolean getAllowsChildren() {
    // always false.
    return false;
  }

  public PathGroupElement createPathGroup() {
    PathGroupInfo info = director.createPathGroup();
    return new PathGroupElement(info);
  }

  public void executeDiscoveryPort(ExternalPortElement[] elements) throws
      EXDException {
    // Port infos are gathered first, so a null or empty array leads to no director call and no
    // refresh.
    Collection collection = new ArrayList();
    if (elements != null) {
      for (ExternalPortElement element : elements) {
        Robj_interface_RJiPortInfoDetail portInfo = element.getPortInfo();
        collection.add(portInfo);
      }
    }

    if (!collection.isEmpty()) {
      Robj_interface_RJiPortInfoDetail[] array = (Robj_interface_RJiPortInfoDetail[])
          collection.toArray(
          new Robj_interface_RJiPortInfoDetail[] {});
      // If doDiscoveryPort throws EXDException, the exception propagates and removeChildElements
      // is skipped.
      director.doDiscoveryPort(array);
      removeChildElements();
    }
  }

  /**
   * This method calls when selected current product changed.
   *
   * @param element ExternalProductElement
   */
  public void setCurrentProduct(ExternalProductElement element) {
    currentProduct = element;

    // A new product invalidates both the port list and the target list, because both depend on the
    // current product.
    removeChildElements(EXTERNALPORT_DETAILTYPE);
    removeChildElements(PATHTARGET_DETAILTYPE);
  }

  /**
   * This method calls when selected current port changed.
   *
   * @param element ExternalPortElement
   */
  public void setCurrentPort(ExternalPortElement element) {
    currentPort = element;

    // A new port invalidates only the target list; the product's port list stays valid.
    removeChildElements(PATHTARGET_DETAILTYPE);
  }

  public void commit() throws EXDException {
    // The director's EXDException is passed on to the caller unchanged.
    director.commit();
  }

  private ProductInfo[] getExternalProducts() {
    // Each getter below defaults to an empty array and replaces it only with a non-null director
    // result, so callers never receive null.
    ProductInfo[] result = new ProductInfo[] {
    };
    ProductInfo[] discoveryProduct = director.getDiscoveryProduct();
    if (discoveryProduct != null) {
      result = discoveryProduct;
    }
    return result;
  }

  private Robj_interface_RJiPortInfoDetail[] getExternalPorts() {
    Robj_interface_RJiPortInfoDetail[] result = new
        Robj_interface_RJiPortInfoDetail[] {
    };
    if (currentProduct != null) {
      ProductInfo productInfo = currentProduct.getProductInfo();
      Robj_interface_RJiPortInfoDetail[] discoveryPort = director.
          getDiscoveryPort(productInfo);
      if (discoveryPort != null) {
        result = discoveryPort;
      }
    }
    return result;
  }

  private PhysicalPathInfo[] getPathTargets() {
    PhysicalPathInfo[] result = new PhysicalPathInfo[] {
    };
    // If either the product or the port is missing, the result is an empty target list.
    if ( (currentProduct != null) && (currentPort != null)) {
      ProductInfo productInfo = currentProduct.getProductInfo();
      Robj_interface_RJiPortInfoDetail portInfo = currentPort.getPortInfo();
      PhysicalPathInfo[] physicalPath = director.getPhysicalPath(productInfo,
          portInfo);
      if (physicalPath != null) {
        result = physicalPath;
      }
    }
    return result;
  }

  private PhysicalPathInfo[] getSelectedPaths() {
    PhysicalPathInfo[] result = new PhysicalPathInfo[] {
    };
    PhysicalPathInfo[] selectedPath = director.getSelectedPath();
    if (selectedPath != null) {
      result = selectedPath;
    }
    return result;
  }

}
