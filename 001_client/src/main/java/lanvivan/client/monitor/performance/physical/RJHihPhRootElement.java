/*
 * Root of the physical tab tree, labelled with the subsystem guide text. createChildren hangs six
 * child elements under it, each given the same supplier and tree panel as the root.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihRootElement;

/**
 *  物理タブのルートエレメント
 */
public class RJHihPhRootElement extends RJHihRootElement {

    public RJHihPhRootElement(RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        super(RJcGuide.text("COMMON/Subsystem"), supplier, treePanel);
    }

    /**
     *  子ノードの生成
     *  @param manager - ツリーマネージャー
     *  @param root - 親ノード
     */
    public void createChildren(RJaTreeManager manager, RJaTreeNode root) {
        // The children are added under root one by one in this order, with new elements created on
        // every call.
        manager.addObject(root, new RJHihPhPGFolderElement(supplier, treePanel));
        manager.addObject(root, new RJHihPhExGFolderElement(supplier, treePanel));
        manager.addObject(root, new RJHihPhCacheElement(supplier, treePanel));
        manager.addObject(root, new RJHihPhChaFolderElement(supplier, treePanel));
        manager.addObject(root, new RJHihPhDkaFolderElement(supplier, treePanel));
        manager.addObject(root, new RJHihPhApuElement(supplier, treePanel));
    }
}
