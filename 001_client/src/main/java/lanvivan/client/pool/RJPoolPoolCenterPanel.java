package lanvivan.client.pool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcComboAdapter;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;

/**
 * Center panel of the pool view: pool tree and pool information on the left,
 * pool table and free volume table (with LDKC / CU selection) on the right.
 */
public class RJPoolPoolCenterPanel
        extends RJcPanel
        implements RJPoolGuideDef {

    private static final int     TREE_PANEL_WIDTH  = 280;
    private static final int     TREE_PANEL_HIGHT  = 270;
    private static final int     TABLE_PANEL_HIGHT = 240;

    private RJPoolTreePanel      treePanel         = new RJPoolTreePanel();
    private RJPoolInfomationPanel poolInfoPanel    = new RJPoolInfomationPanel();
    private RJPoolPoolTablePanel poolTablePanel;

    private RJcButton            addButton;
    private RJPoolComboBox       ldkcComboBox;
    private RJPoolComboBox       cuComboBox;

    private RJPoolFreeTablePanel freeTablePanel;

    private RJPoolDataSupplier supplier;

    private JPanel             parent;

    /**
     * In the contructor，Create the content to be displayed in the center.
     */
    public RJPoolPoolCenterPanel() {
        // Passing null here leaves the parent panel null in the other constructor, since
        // supplier.getParentPanel() is only called on a non-null supplier.
        this(null);
    }

    /**
     * Builds the center panel and wires the tree, tables and combo boxes together.
     * 
     * @param supplier
     *            data supplier of the pool view
     */
    public RJPoolPoolCenterPanel(RJPoolDataSupplier supplier) {
        this.supplier = supplier;
        this.parent = supplier == null ? null : supplier.getParentPanel();
        setLayout(new BorderLayout());
        add(this.createCenterPanel(), BorderLayout.CENTER);
        setOpaque(false);
        // The free table panel is the listener of the add button, so clicks are handled there; the
        // button starts disabled and is handed to the free table through setAddButton below.
        addButton.addActionListener(freeTablePanel);
        ldkcComboBox.addItemListener(new RJcComboAdapter() {

            @Override
            public void itemStateSelected(ItemEvent e) {
                // The wait cursor is shown on the supplier's parent panel, and finally restores
                // the default cursor even if the handler throws.
                try {
                    RJCom.waitCursor(parent);
                    ldkcComboBox_itemStateChanged(e);
                } finally {
                    RJCom.defCursor(parent);
                }
            }
        });
        cuComboBox.addItemListener(new RJcComboAdapter() {

            @Override
            public void itemStateSelected(ItemEvent e) {
                try {
                    RJCom.waitCursor(parent);
                    cuComboBox_itemStateChanged(e);
                } finally {
                    RJCom.defCursor(parent);
                }
            }
        });
        // The wiring must run after createCenterPanel, because poolTablePanel, freeTablePanel,
        // addButton and both combo boxes are only created there and are null before it.
        treePanel.init(supplier, poolTablePanel);
        treePanel.setLdkcComboBox(ldkcComboBox);
        treePanel.setCuComboBox(cuComboBox);
        treePanel.setFreeTablePanel(freeTablePanel);
        treePanel.setPoolInfoPanel(poolInfoPanel);
        treePanel.setCenterPanel(this);
        poolTablePanel.setTreePanel(treePanel);
        freeTablePanel.setPoolTablePanel(poolTablePanel);
        freeTablePanel.setAddButton(addButton);
        freeTablePanel.setLdkcComboBox(ldkcComboBox);
        freeTablePanel.setCuComboBox(cuComboBox);
    }

    /**
     * Initializes the pool table, the free table, both combo boxes and the tree.
     */
    public void init() {
        // The tables are initialized before the combo boxes are cleared, and the tree comes last;
        // both combo boxes start with only their null item, so the free table shows nothing until
        // an LDKC and a CU are picked.
        poolTablePanel.init();
        freeTablePanel.init();
        initLdkcComboBox(null);
        initCuComboBox(null);
        treePanel.init();
    }

    /**
     * Fills the LDKC combo box. If a valid LDKC is already selected and indexes
     * are given, only the volume list of the selected CU is shown again;
     * otherwise the combo box is rebuilt with an empty first item.
     * 
     * @param index
     *            LDKC indexes, may be null
     * @return the selected LDKC item
     */
    public RJPoolComboItem initLdkcComboBox(Robj_interface_RJiLDKCIndex[] index) {
        RJPoolComboItem selectedItem = null;
        selectedItem = (RJPoolComboItem) ldkcComboBox.getSelectedItem();
        // When an LDKC is already chosen and indexes are given, the LDKC list is kept as it is and
        // only the current CU's volumes are shown again; this assumes the CU combo box already has
        // a selected item.
        if (selectedItem != null && selectedItem.isValidity() && index != null) {
            if (selectedItem.isValidity()) {
                RJPoolComboItem selectedItem1 = (RJPoolComboItem) cuComboBox.getSelectedItem();
                if (selectedItem1.isValidity()) {
                    freeTablePanel.showVolumeList((Robj_interface_RJiCUIndex) selectedItem1.getValue());
                }
            }
        } else {
            // With null indexes, or an empty array, the combo box ends up holding only the null
            // item.
            ArrayList list = new ArrayList();
            if (index != null) {
                for (int i = 0; i < index.length; i++) {
                    // Each index is cast to Comparable, so every LDKC index passed in must
                    // implement Comparable or a ClassCastException is thrown.
                    list.add(new RJPoolComboItem((Comparable) index[ i ]));
                }
            }
            // Index 0 always holds an item built from null, which is not valid; the selection
            // handlers remove it once a valid entry is chosen, so the list then holds only real
            // indexes.
            list.add(0, new RJPoolComboItem(null));
            RJcComboBoxModel comboBoxModel = new RJcComboBoxModel(list);
            // The model is created with no selection, so setSelectedIndex(0) afterwards is an
            // actual change of selection and selects the null item.
            comboBoxModel.setSelectedItem(null);
            ldkcComboBox.setModel(comboBoxModel);
            ldkcComboBox.setSelectedIndex(0);
        }
        return (RJPoolComboItem) ldkcComboBox.getSelectedItem();
    }

    /**
     * Rebuilds the CU combo box with an empty first item followed by the given
     * CU indexes.
     * 
     * @param index
     *            CU indexes, may be null
     * @return the selected LDKC item
     */
    public RJPoolComboItem initCuComboBox(Robj_interface_RJiCUIndex[] index) {
        ArrayList list = new ArrayList();
        if (index != null) {
            for (int i = 0; i < index.length; i++) {
                // Each CU index is cast to Comparable in the same way as for LDKC indexes.
                list.add(new RJPoolComboItem((Comparable) index[ i ]));
            }
        }
        list.add(0, new RJPoolComboItem(null));
        RJcComboBoxModel comboBoxModel = new RJcComboBoxModel(list);
        comboBoxModel.setSelectedItem(null);
        cuComboBox.setModel(comboBoxModel);
        cuComboBox.setSelectedIndex(0);
        // This returns the selected item of the LDKC combo box, not of the CU combo box that was
        // just rebuilt.
        return (RJPoolComboItem) ldkcComboBox.getSelectedItem();
    }

    /**
     * Handles the selection of an LDKC item: refills the CU combo box and resets
     * the free table.
     */
    private void ldkcComboBox_itemStateChanged(ItemEvent e) {
        Object volInfo = null;
        supplier.putLog("[Pool]",
                "[LDKC#]",
                "ComboBox itemStateChanged(SELECTED): " + ldkcComboBox.getSelectedItem());
        RJPoolComboItem selectedItem = (RJPoolComboItem) ldkcComboBox.getSelectedItem();
        // When the null item is selected again, the CU list is reduced to its null item and the
        // free table is reset, so no volumes from the previous LDKC remain visible.
        if (selectedItem.isValidity()) {
            // drop the empty placeholder item once a real LDKC is chosen
            RJPoolComboItem com = (RJPoolComboItem) ldkcComboBox.getItemAt(0);
            // Only a leading invalid item is removed, so this runs once after each rebuild; later
            // selections leave the list unchanged.
            if (! com.isValidity()) {
                ldkcComboBox.removeItemAt(0);
            }
            // The CU list always follows the chosen LDKC, and the free table is reset so that it
            // only fills again once a CU is chosen.
            initCuComboBox(supplier.getCUIndex(
                    (Robj_interface_RJiLDKCIndex) selectedItem.getValue()));
            freeTablePanel.reset();
        } else {
            initCuComboBox(null);
            freeTablePanel.reset();
        }
    }

    /**
     * Handles the selection of a CU item: shows its volumes in the free table.
     */
    private void cuComboBox_itemStateChanged(ItemEvent e) {
        supplier.putLog("[Pool]",
                "[CU#]",
                "ComboBox itemStateChanged(SELECTED): " + cuComboBox.getSelectedItem());
        RJPoolComboItem selectedItem = (RJPoolComboItem) cuComboBox.getSelectedItem();
        // Selecting the null CU item does nothing, so the free table keeps its current contents.
        if (selectedItem.isValidity()) {
            // drop the empty placeholder item once a real CU is chosen
            RJPoolComboItem com = (RJPoolComboItem) cuComboBox.getItemAt(0);
            if (! com.isValidity()) {
                cuComboBox.removeItemAt(0);
            }
            freeTablePanel.showVolumeList((Robj_interface_RJiCUIndex) selectedItem.getValue());
        }
    }

    /**
     * Clears the selected path of the tree.
     */
    public void refresh() {
        treePanel.clearSelectedPath();
    }

    /**
     * @return JSplitPane
     */
    private JSplitPane createCenterPanel() {
        // Horizontal Split
        JSplitPane hozPane = new JSplitPane();
        hozPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hozPane.setContinuousLayout(true);
        hozPane.setDividerSize(4);
        // The dividers are set in pixels: the left column is 280 wide, the tree is 270 high above
        // the pool information, and the pool table is 240 high above the free table.
        hozPane.setDividerLocation(TREE_PANEL_WIDTH);
        hozPane.setOpaque(false);
        JSplitPane leftPane = new JSplitPane();
        // The 4-pixel inner padding on the left and right panes leaves space on each side of the
        // 4-pixel divider.
        leftPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
        leftPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        leftPane.setContinuousLayout(true);
        leftPane.setDividerSize(4);
        leftPane.setDividerLocation(TREE_PANEL_HIGHT);
        leftPane.setOpaque(false);
        JSplitPane rightPane = new JSplitPane();
        rightPane.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
        rightPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        rightPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        rightPane.setContinuousLayout(true);
        rightPane.setDividerSize(4);
        rightPane.setDividerLocation(TABLE_PANEL_HIGHT);
        rightPane.setOpaque(false);
        hozPane.add(leftPane, JSplitPane.LEFT);
        hozPane.add(rightPane, JSplitPane.RIGHT);
        leftPane.add(createLeftTopPanel(), JSplitPane.TOP);// TOP
        leftPane.add(poolInfoPanel, JSplitPane.BOTTOM);// BOTTOM
        rightPane.add(createRightTopPanel(), JSplitPane.TOP);
        rightPane.add(createRightBottomPanel(), JSplitPane.BOTTOM);
        return hozPane;
    }

    /**
     * 
     * Creates the tree panel with its header.
     * 
     * @return JPanel
     */
    private JPanel createLeftTopPanel() {
        JPanel panel = new JPanel(new BorderLayout(8, 4));
        RJcHeaderPanel headPanel = new RJcHeaderPanel("Pool/TreeTitle");
        Border lineBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
        // This replaces the tree panel created in the field initializer; the constructor wires
        // only this new instance, and the earlier one is never shown or initialized.
        treePanel = new RJPoolTreePanel();
        treePanel.setBorder(lineBorder);
        treePanel.setBackground(RJcGuide.color("Pool/TreePanelBgClr"));
        panel.setOpaque(false);
        panel.add(headPanel, BorderLayout.NORTH);
        panel.add(treePanel, BorderLayout.CENTER);
        return panel;
    }

    /**
     * 
     * Creates the pool table panel with its header.
     * 
     * @return JPanel
     */
    private JPanel createRightTopPanel() {
        JPanel panel = new JPanel(new BorderLayout(8, 4));
        RJcHeaderPanel headPanel = new RJcHeaderPanel("Pool/PoolTableTitle");
        Border lineBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
        poolTablePanel = new RJPoolPoolTablePanel(supplier);
        poolTablePanel.setBorder(lineBorder);
        poolTablePanel.setBackground(RJcGuide.color("Pool/PoolTablePanelBgClr"));
        panel.setOpaque(false);
        panel.add(headPanel, BorderLayout.NORTH);
        panel.add(poolTablePanel, BorderLayout.CENTER);
        return panel;
    }

    /**
     * 
     * Creates the add button, the free table panel and its header with the
     * LDKC and CU combo panels.
     * 
     * @return JPanel
     */
    private JPanel createRightBottomPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        JPanel tablePanm = new JPanel(new BorderLayout(8, 4));
        RJcHeaderPanel headPanel = new RJcHeaderPanel("Pool/FreeTableTitle");
        // Both combo panels are placed inside the free table header, so the LDKC and CU combo
        // boxes exist only once this method has run.
        headPanel.add(createLdkcComboPanel());
        headPanel.add(createCuComboPanel());
        Border lineBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
        freeTablePanel = new RJPoolFreeTablePanel(supplier);
        freeTablePanel.setBorder(lineBorder);
        freeTablePanel.setBackground(RJcGuide.color("Pool/FreeTablePanelBgClr"));
        tablePanm.setOpaque(false);
        tablePanm.add(headPanel, BorderLayout.NORTH);
        tablePanm.add(freeTablePanel, BorderLayout.CENTER);
        panel.setOpaque(false);
        panel.add(createAddButtonPanel(), BorderLayout.NORTH);
        panel.add(tablePanm, BorderLayout.CENTER);
        return panel;
    }

    /**
     * 
     * Creates the panel holding the (initially disabled) add button.
     * 
     * @return JPanel
     */
    private JPanel createAddButtonPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        RJPoolButtonPanel poolButtonPanel = new RJPoolButtonPanel();
        addButton = poolButtonPanel.getButton();
        // The add button starts disabled; the free table panel receives it later and decides when
        // it is enabled.
        addButton.setEnabled(false);
        panel.setOpaque(false);
        panel.add(poolButtonPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                0, 0));
        return panel;
    }

    /**
     * 
     * Creates the LDKC label and combo box.
     * 
     * @return JPanel
     */
    private JPanel createLdkcComboPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBackground(RJcGuide.color("Pool/LdkcComboPanelBgClr"));
        JLabel label = new JLabel(RJcGuide.text("Pool/LdkcComboLbl"));
        label.setFont(RJcConst.boldFont);
        label.setForeground(RJcGuide.color("Pool/LdkcComboLbl"));
        label.setPreferredSize(new Dimension(40, 24));
        ldkcComboBox = new RJPoolComboBox();
        ldkcComboBox.setPreferredSize(new Dimension(100, 24));
        panel.add(label, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 0),
                0, 0));
        panel.add(ldkcComboBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                0, 0));
        return panel;
    }

    /**
     * 
     * Creates the CU label and combo box.
     * 
     * @return JPanel
     */
    private JPanel createCuComboPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBackground(RJcGuide.color("Pool/CuComboPanelBgClr"));
        JLabel label = new JLabel(RJcGuide.text("Pool/CuComboLbl"));
        label.setFont(RJcConst.boldFont);
        label.setForeground(RJcGuide.color("Pool/CuComboLbl"));
        label.setPreferredSize(new Dimension(40, 24));
        cuComboBox = new RJPoolComboBox();
        cuComboBox.setPreferredSize(new Dimension(100, 24));
        panel.add(label, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 0),
                0, 0));
        panel.add(cuComboBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                0, 0));
        return panel;
    }

}
