/*
 * The tree folder for external groups: when expanded, it asks the supplier for group indexes and
 * adds one external group element per entry.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;

/*
 * 外部グループ
 * フォルダ要素クラス
 */

public class RJHihMpExGFolderElement extends RJHihMpPGFolderElement {

    public  RJHihMpExGFolderElement(RJHihDataSupplier supplier,
        RJcTreePanel treePanel) {
        super(RJcGuide.text("ManualPlan/ExternalGroup"), supplier, treePanel);
    }

    public void createChildren(RJaTreeManager treeManager,
        RJaTreeNode nodeToCreate) {

        // An empty array leaves the folder with no children, and each entry becomes one
        // RJHihMpExGElement that shares this folder's supplier and tree panel.
        Robj_interface_DKCgetAllPGNumber[] data =
            supplier.getPGIndex(2);
        for (int i = 0; i < data.length; i++) {
            treeManager.addObject(
                nodeToCreate,
                new RJHihMpExGElement(data[i], supplier, treePanel));
        }
    }

    /**
     * The usage mode switch has no effect on this folder.
     */
    public void usageAction(boolean usageAction) {
    }
}
