package lanvivan.client.openldevguard.gui.main;

import javax.swing.Icon;

/**
 * DataItem shown in a tree, with icons for the opened and collapsed states.
 */
public interface TreeDataItem
        extends DataItem{

    /**
     * Icon shown when the node is expanded.
     */
    Icon getOpenedIcon();

    /**
     * Icon shown when the node is collapsed.
     */
    Icon getCollapsedIcon();

}
