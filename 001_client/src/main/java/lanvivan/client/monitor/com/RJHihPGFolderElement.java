/*
 * Tree element that acts as a folder, named by default from the guide text key
 * PerformanceManagement/PhysicalPg. It always allows children, while child creation and node
 * selection do nothing in this class.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;

public class RJHihPGFolderElement extends RJHihElement {

    public RJHihPGFolderElement(RJHihDataSupplier supplier, RJcTreePanel panel) {
        super(RJcGuide.text("PerformanceManagement/PhysicalPg"), supplier, panel);
    }

    /**
     * Lets the caller supply a name in place of the guide text default.
     */
    public RJHihPGFolderElement(String name, RJHihDataSupplier supplier, RJcTreePanel panel) {
        super(name, supplier, panel);
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public void createChildrenEx(RJaTreeNode node) {
    }

    public void selectNode(RJaTreeNode node , Object obj){
    }
}// RJHihPGFolderElement
