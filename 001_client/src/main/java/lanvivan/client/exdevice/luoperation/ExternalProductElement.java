/*
 * Wraps one ProductInfo and picks its children and its table model by the kind of tree panel it
 * sits in: a PathTreePanel gets that panel's shared model, and an LUOperationTreePanel gets its
 * own shared model. The target port operations turn the given port elements into their
 * TargetPortInfo records and pass them to PhysicalPathMaintenanceData or
 * ChangeTargetPortParamData. After a disconnect or a path check, the tree is refreshed.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.ChangeTargetPortParamData;
import lanvivan.client.exdevice.data.PathGroupInfo;
import lanvivan.client.exdevice.data.PhysicalPathMaintenanceData;
import lanvivan.client.exdevice.data.ProductInfo;
import lanvivan.client.exdevice.data.TargetPortInfo;
import lanvivan.client.exdevice.data.TargetPortInfo_Fibre;
import lanvivan.client.exdevice.data.TargetPortManager;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.pathoperation.FibreTargetPortElement;
import lanvivan.client.exdevice.pathoperation.PathTreePanel;

/**
 * Element of one external product (storage system). In the path operation tree its children are
 * its fibre target ports; in the LU operation tree they are its path groups.
 */
public class ExternalProductElement extends AbstractElement {

    private transient ProductInfo productInfo;

    public ExternalProductElement(ProductInfo productInfo) {
        super();
        this.productInfo = productInfo;
        StringBuffer name = new StringBuffer();
        // Vendor and serial are joined by a space and then trimmed, so an empty vendor with serial
        // "1234" gives the name "1234".
        name.append(productInfo.getVendorName()).append(" ").append(productInfo.getSerial());
        setName(name.toString().trim());
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public boolean hasDisplayLimitation() {
        return true;
    }

    /**
     * Start and end events bracket child creation even when there are no children.
     */
    public void createChildElements(DetailType type) {
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);
        // treePanel is inherited and checked on each call, so the same product can get different
        // children in different trees; any panel that is not a PathTreePanel gets path groups.
        if (treePanel instanceof PathTreePanel) {
            TargetPortInfo[] ports = TargetPortManager.getInstance().getTargetPortList(productInfo);
            for (int i = 0; i < ports.length; i++) {
                addChildElement(null, new FibreTargetPortElement(ports[i]));
            }
        } else {
            // Path groups come in the collection's iteration order, and each entry must be a
            // PathGroupInfo or the cast fails.
            Collection groups = productInfo.getPathGroupInfo();
            for (Iterator it = groups.iterator(); it.hasNext();) {
                addChildElement(null, new PathGroupElement((PathGroupInfo) it.next()));
            }
        }
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    /**
     * The shared model of the tree panel, cleared and refilled with this element's children.
     */
    public RJcTableModel getTableModel(DetailType type) {
        RJcTableModel tableModel = null;
        // When the panel is neither kind, no model is found and null is returned without touching
        // any rows.
        if (treePanel instanceof PathTreePanel) {
            tableModel = ((PathTreePanel) treePanel).getSharedTableDataModel(this);
        } else if (treePanel instanceof LUOperationTreePanel) {
            tableModel = ((LUOperationTreePanel) treePanel).getSharedTableDataModel();
            ((ExternalProductTableDataModel) tableModel).setTreePanel((LUOperationTreePanel) treePanel);
        }
        if (tableModel != null) {
            // The model is shared, so clearing it drops the rows of whichever element filled it
            // last.
            tableModel.removeAll();
            AbstractElement[] children = getChildElements(type);
            for (int i = 0; i < children.length; i++) {
                tableModel.addRow(children[i]);
            }
        }
        return tableModel;
    }

    public Icon getIcon(boolean expanded) {
        return toProductIcon();
    }

    public Icon toProductIcon() {
        return ElementUtilities.toProductIcon(productInfo);
    }

    public String getVenderName() {
        return productInfo.getVendorName();
    }

    public String toStringDeviceStatus() {
        return ElementUtilities.toStringDeviceStatus(productInfo);
    }

    protected boolean isModify() {
        return productInfo.isModify();
    }

    //========================================================
    // target port operations (path operation tree)
    //========================================================
    public boolean canDisconnectPaths(FibreTargetPortElement[] elements) {
        // An empty selection is refused before the data layer is asked.
        return elements.length > 0
            && PhysicalPathMaintenanceData.canDisconnectPath(toTargetPortInfo(elements));
    }

    public boolean canCheckPaths(FibreTargetPortElement[] elements) {
        return elements.length > 0
            && PhysicalPathMaintenanceData.canCheckPath(toTargetPortInfo(elements));
    }

    public boolean canChangeParameters(FibreTargetPortElement[] elements) {
        return elements.length > 0
            && ChangeTargetPortParamData.canChangeParam(toTargetPortInfo(elements));
    }

    public void requestDisconnectPaths(FibreTargetPortElement[] elements) {
        // No empty check is made here, unlike the can-methods; the tree is refreshed after the
        // request.
        PhysicalPathMaintenanceData.doDisconnectPath(toTargetPortInfo(elements));
        treePanel.refreshTree();
    }

    public void requestCheckPaths(FibreTargetPortElement[] elements) {
        PhysicalPathMaintenanceData.doCheckPath(toTargetPortInfo(elements));
        treePanel.refreshTree();
    }

    public void requestChangeWWNParameters(FibreTargetPortElement[] elements, int iotov,
        int qdepth, int pathWatch) {
        // Only fibre port records are kept, so non-fibre ports get no parameter change. Unlike
        // disconnect and check, no tree refresh follows.
        ArrayList list = new ArrayList();
        for (int i = 0; i < elements.length; i++) {
            TargetPortInfo info = elements[i].getTargetPortInfo();
            if (info instanceof TargetPortInfo_Fibre) {
                list.add(info);
            }
        }
        TargetPortInfo_Fibre[] ports =
            (TargetPortInfo_Fibre[]) list.toArray(new TargetPortInfo_Fibre[list.size()]);
        ChangeTargetPortParamData.changeParam(ports, iotov, qdepth, pathWatch);
    }

    private static TargetPortInfo[] toTargetPortInfo(FibreTargetPortElement[] elements) {
        // Parallel array: infos[i] belongs to elements[i], with the same length and order.
        TargetPortInfo[] infos = new TargetPortInfo[elements.length];
        for (int i = 0; i < elements.length; i++) {
            infos[i] = elements[i].getTargetPortInfo();
        }
        return infos;
    }
}
