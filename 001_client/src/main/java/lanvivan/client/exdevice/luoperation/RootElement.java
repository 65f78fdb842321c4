/*
 * Acts as the root of the LU operation tree, named with the subsystem text. Its children are
 * ExternalProductElements built from every ProductInfo of the ProductManager singleton, in that
 * order, and it fills the tree panel's shared product table.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.ProductInfo;
import lanvivan.client.exdevice.data.ProductManager;
import lanvivan.client.exdevice.event.ElementEvent;

/**
 * Top element of the LU operation tree; its children are the external products that hold external
 * volumes.
 */
public class RootElement extends AbstractElement {

    public RootElement() {
        super(LocalGuidance.TEXT_SUBSYSTEM.getText());
    }

    /**
     * Unlike PathGroupElement, the root reports no display limitation.
     */
    public boolean hasDisplayLimitation() {
        return false;
    }

    public void createChildElements(DetailType detailType) {
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);
        ProductInfo[] products = ProductManager.getInstance().getProductInfo();
        for (int i = 0; i < products.length; i++) {
            addChildElement(null, new ExternalProductElement(products[i]));
        }
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    /**
     * The shared product model of the tree panel, cleared and refilled with the products.
     */
    public RJcTableModel getTableModel(DetailType type) {
        RJcTableModel tableModel = null;
        if (treePanel instanceof LUOperationTreePanel) {
            // Here the shared model is fetched without an element argument and is given the tree
            // panel before it is refilled. The result is null when the panel is not an
            // LUOperationTreePanel.
            tableModel = ((LUOperationTreePanel) treePanel).getSharedTableDataModel();
            ((ExternalProductTableDataModel) tableModel).setTreePanel((LUOperationTreePanel) treePanel);
            // The model is shared, so the previous rows are cleared before the products are added.
            tableModel.removeAll();
            AbstractElement[] children = getChildElements(type);
            for (int i = 0; i < children.length; i++) {
                tableModel.addRow(children[i]);
            }
        }
        return tableModel;
    }
}
