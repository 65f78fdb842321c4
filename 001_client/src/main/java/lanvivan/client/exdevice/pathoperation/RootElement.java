/*
 * Top-level tree element of the path operation view. It builds its children from port data in port
 * view or from external product data in subsystem view, and in port view it fills the shared table
 * model with those children. It also answers whether the disconnect and check path actions apply
 * to given ports and sends those requests, refreshing the tree afterwards. Child creation is
 * bracketed by started and ended state events.
 */
package lanvivan.client.exdevice.pathoperation;

import java.util.ArrayList;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.data.PhysicalPathMaintenanceData;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.client.exdevice.data.ProductInfo;
import lanvivan.client.exdevice.data.ProductManager;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.luoperation.ExternalProductElement;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

public class RootElement extends AbstractElement {

    public RootElement() {
        super(LocalGuidance.TEXT_SUBSYSTEM.getText());
    }

    public boolean hasDisplayLimitation() {
        return false;
    }

    public void createChildElements(DetailType detailType) {
        // listeners get the started event before any child is added; the ended event below fires
        // even when no view type is set and nothing is added.
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);

        ViewType viewType = ViewType.getCurrentViewType();
        if (viewType != null) {
            if (viewType.isPortView()) {
                // one PortElement child is added per port info, in the order PortManager returns
                // them; no ports means no children.
                Robj_interface_RJiPortInfoDetail[] portInfos = getPortInfos();
                if(portInfos != null){
                    for (int i = 0; i < portInfos.length ; i++){
                        addChildElement(null, new PortElement(portInfos[i]));
                    }
                }
            } else if (viewType.isSubsystemView()) {
                // each product becomes an ExternalProductElement child; getExternalProducts
                // returns an empty array instead of null, so the loop needs no check.
                ProductInfo[] productInfos = getExternalProducts();
                for (int i=0; i<productInfos.length; i++) {
                    addChildElement(null, new ExternalProductElement(productInfos[i]));
                }
            }
        }

        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    /**
     * a null result from PortManager is replaced by an empty array, so callers can loop over the
     * result directly.
     */
    private Robj_interface_RJiPortInfoDetail[] getPortInfos() {
        Robj_interface_RJiPortInfoDetail value[] = new Robj_interface_RJiPortInfoDetail[0];
        Robj_interface_RJiPortInfoDetail[] porttemp = PortManager.getInstance().getPortInfo();
        if(porttemp != null){
            value = porttemp;
        }
        return value;
    }

    private ProductInfo[] getExternalProducts() {
        ProductInfo[] value = new ProductInfo[0];
        ProductInfo[] temp = ProductManager.getInstance().getProductInfo();
        if (temp != null) {
            value = temp;
        }
        return value;
    }

    /**
     * only port view produces a model; for any other view type, or none, null is returned. In port
     * view the shared model is cleared and refilled from the current children on every call, so
     * its rows follow the last createChildElements.
     */
    public RJcTableModel getTableModel(DetailType type) {
        RJcTableModel rjcTableModel = null;

        ViewType viewType = ViewType.getCurrentViewType();
        if (viewType != null) {
            if (viewType.isPortView()) {
                rjcTableModel = getSharedTableDataModel();
                rjcTableModel.removeAll();
                AbstractElement[] abstractElements = getChildElements(null);
                if (abstractElements != null) {
                    for (int i=0; i<abstractElements.length; i++) {
                        rjcTableModel.addRow(abstractElements[i]);
                    }
                }
            }
        }

        return rjcTableModel;
    }

    /**
     * returns true as soon as any one port can have its path disconnected; false for null or empty
     * input or when no port qualifies. For ports A, B, C where only B qualifies, the loop checks
     * A, stops at B and never checks C.
     */
    public boolean canDisconnectPaths(PortElement[] portElems) {
        boolean isEnable = false;

        if (portElems != null) {
            for (int i=0; i<portElems.length; i++) {
                isEnable = PhysicalPathMaintenanceData.canDisconnectPath(portElems[i].getPortInfo());

                //1つのポートが有効な場合は、全て有効になる
                if(isEnable){
                    break;
                }
            }
        }

        return isEnable;
    }

    /**
     * same any-one-port rule as canDisconnectPaths, using the check-path test; null or empty input
     * gives false.
     */
    public boolean canCheckPaths(PortElement[] portElems) {
        boolean isEnable = false;

        if (portElems != null) {
            for (int i=0; i<portElems.length; i++) {
                isEnable = PhysicalPathMaintenanceData.canCheckPath(portElems[i].getPortInfo());

                //1つのポートが有効な場合は、全て有効になる
                if(isEnable){
                    break;
                }
            }
        }

        return isEnable;
    }

    /**
     * all given ports go out in a single request, in array order, then the tree is refreshed; null
     * input does nothing and skips the refresh, while an empty array still sends an empty request
     * and refreshes.
     */
    public void requestDisconnectPaths(PortElement[] portElems) {
        if (portElems != null) {
            ArrayList list = new ArrayList();
            for (int i=0; i<portElems.length; i++) {
                list.add(portElems[i].getPortInfo());
            }
            // toArray with a typed array stores each collected port info into a
            // Robj_interface_RJiPortIndex array, which throws ArrayStoreException if an element is
            // not of that type.
            Robj_interface_RJiPortIndex[] portIndex = (Robj_interface_RJiPortIndex[])list.toArray(new Robj_interface_RJiPortIndex[]{});
            PhysicalPathMaintenanceData.doDisconnectPath(portIndex);
            treePanel.refreshTree();
        }
    }

    public void requestCheckPaths(PortElement[] portElems) {
        if (portElems != null) {
            ArrayList list = new ArrayList();
            for (int i=0; i<portElems.length; i++) {
                list.add(portElems[i].getPortInfo());
            }
            Robj_interface_RJiPortIndex[] portIndex = (Robj_interface_RJiPortIndex[])list.toArray(new Robj_interface_RJiPortIndex[]{});
            // same single-request flow as requestDisconnectPaths, but it sends a check request
            // before the tree refresh.
            PhysicalPathMaintenanceData.doCheckPath(portIndex);
            treePanel.refreshTree();
        }
    }

    /**
     * get the shared TableDataModel of PathTreePanel
     *
     * @return AbstractTableDataModel the shared TableDataModel
     */
    private AbstractTableDataModel getSharedTableDataModel() {
        // only a PathTreePanel supplies the shared model; with any other tree panel, or none, this
        // returns null.
        AbstractTableDataModel model = null;
        if (treePanel instanceof PathTreePanel) {
            model = ((PathTreePanel)treePanel).getSharedTableDataModel(this);
        }

        return model;
    }
}
