/*
 * Builds the path configuration dialog with a product combo, a port combo and a path-target table
 * on the left, and the selected-paths table with remove and priority buttons on the right. The
 * PhysicalPathDirectorElement holds all the state, and the panel only mirrors it. A selection
 * cascades from products to ports to targets, and each combo listener stores the current choice in
 * the director before the next list is read from it. Every button goes through onClick under a
 * wait cursor, and any EXDException from an action is shown through processEXDException, leaving
 * the dialog open.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.data.EXDException;

/**
 * Dialog contents choosing the physical paths of a path group: an external product, one of the
 * external ports that reach it and its path targets are picked and added to the selected paths,
 * whose order is their priority. Ports are found by a discovery of the external ports chosen.
 */
public class PathConfigurationPanel extends DialogContentsPanel {

    /**
     * Serves both as the log key and as the name written into each log line.
     */
    private static final String KEY_NAME = "PathConfiguration";

    /** Message code of too few physical paths (AddVolumeDirector.MSG_UNSATISFY_PATHS). */
    private static final int MSG_UNSATISFY_PATHS = 69010;

    /**
     * Holds the current product, the current port and the selected paths. Every list here is read
     * back from it, so each change goes to the director first and is then followed by the matching
     * update method.
     */
    private PhysicalPathDirectorElement director;

    private JComboBox productCombo;
    private JComboBox portCombo;
    /**
     * The listeners are kept in fields so that fillCombo can detach and reattach them while it
     * swaps a combo's model.
     */
    private ItemListener productListener;
    private ItemListener portListener;

    private DefaultTablePanel targetPanel;
    /**
     * Built with this panel, whose public canAddSelectedPaths and addSelectedPaths forward to the
     * director.
     */
    private PathTargetTableDataModel targetModel;
    private DefaultTablePanel selectedPanel;
    private AbstractTableDataModel selectedModel;

    private Button discoveryButton;
    private Button removeButton;
    private Button upButton;
    private Button downButton;
    private Button applyButton;
    private Button cancelButton;

    public PathConfigurationPanel(PhysicalPathDirectorElement director) {
        super();
        this.director = director;

        putLog(KEY_NAME, "create [" + KEY_NAME + "].");

        // Components must exist before the layout places them. The combos are filled last, once
        // their listeners are attached, so that selecting the first product cascades into the
        // ports and targets.
        initializePanel();
        buildPanelLayout();
        updateProducts();
        updateSelectedPaths();
    }

    /**
     * Each time the panel joins a window, a window listener is added for the open and close logs.
     * It removes itself on close, so listeners do not pile up across openings.
     */
    public void addNotify() {
        super.addNotify();

        final Window windowAncestor = SwingUtilities.getWindowAncestor(this);
        if (windowAncestor != null) {
            windowAncestor.addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent e) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] opened.");
                }

                public void windowClosed(WindowEvent e) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] closed.");
                    windowAncestor.removeWindowListener(this);
                }
            });
        }

        // The root pane may not exist yet, hence the null check. Making Cancel the default button
        // means Enter closes the dialog without applying.
        JRootPane rootPane = getWindowRootPane();
        if (rootPane != null) {
            rootPane.setDefaultButton(cancelButton);
        }
    }

    public String getWindowName() {
        return "ExDevice_LU";
    }

    public boolean canAddSelectedPaths(PathTargetElement[] elements) {
        return director.canAddSelectedPaths(elements);
    }

    public void addSelectedPaths(PathTargetElement[] elements) {
        director.addSelectedPaths(elements);
        // Refreshes the right-hand table, since the director's list of selected paths has just
        // changed.
        updateSelectedPaths();
    }

    private void initializePanel() {
        productListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // A selection change also fires DESELECTED for the previous item. Acting only on
                // SELECTED runs the cascade once per change.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] Product Change.");
                    // The combo holds only the elements that fillCombo took from the director, so
                    // the cast matches them.
                    director.setCurrentProduct((ExternalProductElement) productCombo.getSelectedItem());
                    updatePorts();
                }
            }
        };
        productCombo = new JComboBox();
        productCombo.addItemListener(productListener);

        portListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] Port Change.");
                    director.setCurrentPort((ExternalPortElement) portCombo.getSelectedItem());
                    updateTargets();
                }
            }
        };
        portCombo = new JComboBox();
        portCombo.addItemListener(portListener);

        targetModel = new PathTargetTableDataModel(this);
        targetPanel = new DefaultTablePanel();
        targetPanel.createTable(targetModel);
        targetPanel.completedTable();

        selectedModel = new AlternatePathTableDataModel();
        selectedPanel = new DefaultTablePanel();
        selectedPanel.createTable(selectedModel);
        selectedPanel.completedTable();

        // The caption is a guidance item ID used as the label. The command string is what onClick
        // compares against.
        discoveryButton = createButton(LocalGuidance.BUTTON_DISCOVERY.getItemID(), "Discovery");
        removeButton = createButton(LocalGuidance.MENU_REMOVE.getItemID(), "Remove");
        upButton = createButton(LocalGuidance.MENU_PRIORITYUP.getItemID(), "PriorityUp");
        downButton = createButton(LocalGuidance.MENU_PRIORITYDOWN.getItemID(), "PriorityDown");
        applyButton = createButton(LocalGuidance.BUTTON_OK.getItemID(), "Apply");
        cancelButton = createButton(LocalGuidance.BUTTON_CANCEL.getItemID(), "Cancel");
    }

    private Button createButton(String caption, final String command) {
        Button button = new Button(caption);
        // setAction takes the button text from the action's name, so the caption is passed to the
        // action as well.
        button.setAction(new AbstractAction(caption) {
            public void actionPerformed(ActionEvent e) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] onClick " + command + ".");
                onClick(command);
            }
        });
        return button;
    }

    private void buildPanelLayout() {
        RJcDlgMainTitlePanel titlePanel = new RJcDlgMainTitlePanel();
        titlePanel.setMainTitle(LocalGuidance.TITLE_PATHCONFIGURATION.getItemID());

        RJcListPanel listPanel = new RJcListPanel();
        listPanel.addEntry(LocalGuidance.TEXT_PRODUCTS.getText(), wrapWest(productCombo));
        listPanel.addEntry(LocalGuidance.TEXT_EXTERNALPORTS.getText(), wrapWest(portCombo));

        JPanel leftPanel = new JPanel(new BorderLayout(4, 4));
        leftPanel.setOpaque(false);
        leftPanel.add(listPanel, BorderLayout.NORTH);
        leftPanel.add(labelled(LocalGuidance.TEXT_PATHTARGETS.getText(), targetPanel), BorderLayout.CENTER);
        leftPanel.add(wrapWest(discoveryButton), BorderLayout.SOUTH);

        // Rows 1 and columns 0 give a single row that grows one equal-width cell per button added.
        JPanel orderPanel = new JPanel(new GridLayout(1, 0, 4, 4));
        orderPanel.setOpaque(false);
        orderPanel.add(removeButton);
        orderPanel.add(upButton);
        orderPanel.add(downButton);

        JPanel rightPanel = new JPanel(new BorderLayout(4, 4));
        rightPanel.setOpaque(false);
        rightPanel.add(labelled(LocalGuidance.TEXT_SELECTEDPATHS.getText(), selectedPanel), BorderLayout.CENTER);
        rightPanel.add(wrapWest(orderPanel), BorderLayout.SOUTH);

        JPanel centerPanel = new JPanel(new GridLayout(1, 2, 8, 8));
        centerPanel.setOpaque(false);
        centerPanel.add(leftPanel);
        centerPanel.add(rightPanel);

        JPanel buttonPanel = new JPanel(new GridLayout(1, 0, 4, 4));
        buttonPanel.setOpaque(false);
        buttonPanel.add(applyButton);
        buttonPanel.add(cancelButton);

        JPanel southPanel = new JPanel(new BorderLayout(4, 4));
        southPanel.setOpaque(false);
        southPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        southPanel.add(buttonPanel, BorderLayout.EAST);

        setLayout(new BorderLayout(4, 4));
        add(titlePanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Placing the component WEST of a BorderLayout keeps it at its preferred width instead of
     * stretching it across the row.
     */
    private static JPanel wrapWest(java.awt.Component component) {
        JPanel panel = new JPanel(new BorderLayout(4, 4));
        panel.setOpaque(false);
        panel.add(component, BorderLayout.WEST);
        return panel;
    }

    private static JPanel labelled(String label, DefaultTablePanel table) {
        RJcCushionPanel cushion = new RJcCushionPanel(table, RJcCushionPanel.TYPE_LARGE);
        // Fixes the preferred size of each table area at 320 by 160, so both tables start the same
        // size inside the two-column grid.
        cushion.setPreferredSize(new Dimension(320, 160));
        JPanel panel = new JPanel(new BorderLayout(4, 4));
        panel.setOpaque(false);
        panel.add(new RJcLabelPanel(label), BorderLayout.NORTH);
        panel.add(cushion, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Fills a combo with elements without firing its listener, then selects the first one and
     * reports it, so the following lists follow the selection.
     */
    private void fillCombo(JComboBox combo, ItemListener listener, AbstractElement[] elements) {
        combo.removeItemListener(listener);
        combo.setModel(new DefaultComboBoxModel(elements));
        combo.addItemListener(listener);
        // A new DefaultComboBoxModel built from a non-empty array already has its first item
        // selected. Clearing the selection first makes the next call a real change, which fires
        // SELECTED. For example, with elements [A, B], the listener receives A and updates the
        // director.
        combo.setSelectedIndex(-1);
        // An empty array fires no selection, so the callers update the next level themselves.
        if (elements.length > 0) {
            combo.setSelectedIndex(0);
        }
    }

    private void updateProducts() {
        // The current product is cleared, and the product children are removed before being read
        // again, so the combo is refilled after each discovery.
        director.setCurrentProduct(null);
        director.removeChildElements(PhysicalPathDirectorElement.PRODUCTS_DETAILTYPE);
        AbstractElement[] products = director.getChildElements(PhysicalPathDirectorElement.PRODUCTS_DETAILTYPE);
        fillCombo(productCombo, productListener, products);
        if (products.length == 0) {
            // With no product to select, the ports, and through them the targets, are emptied
            // directly.
            updatePorts();
        }
    }

    private void updatePorts() {
        // The port is cleared before the new list is read, so no port from the previous product
        // stays current until one is selected.
        director.setCurrentPort(null);
        AbstractElement[] ports = director.getChildElements(PhysicalPathDirectorElement.EXTERNALPORT_DETAILTYPE);
        fillCombo(portCombo, portListener, ports);
        if (ports.length == 0) {
            updateTargets();
        }
    }

    private void updateTargets() {
        fillModel(targetModel, director.getChildElements(PhysicalPathDirectorElement.PATHTARGET_DETAILTYPE));
    }

    private void updateSelectedPaths() {
        // The director's own children are the selected paths shown on the right.
        fillModel(selectedModel, director.getChildElements());
    }

    private static void fillModel(AbstractTableDataModel model, AbstractElement[] elements) {
        // The model is cleared first, so each refill replaces the rows instead of appending to
        // them.
        model.removeAll();
        for (int i = 0; i < elements.length; i++) {
            model.addRow(elements[i]);
        }
    }

    private PhysicalPathElement[] getSelectedPhysicalPaths() {
        RJcElement[] elements = selectedModel.getSelectedElements();
        ArrayList list = new ArrayList(elements.length);
        for (int i = 0; i < elements.length; i++) {
            // Rows that are not PhysicalPathElement are skipped, so the director receives only
            // paths.
            if (elements[i] instanceof PhysicalPathElement) {
                list.add(elements[i]);
            }
        }
        PhysicalPathElement[] paths = (PhysicalPathElement[]) list.toArray(new PhysicalPathElement[list.size()]);
        // Sorts the paths by ascending priority. For example, paths with priorities 3 and 1 come
        // back as [1, 3], whatever order the rows were selected in.
        java.util.Arrays.sort(paths, new java.util.Comparator() {
            public int compare(Object o1, Object o2) {
                return ((PhysicalPathElement) o1).getPriority() - ((PhysicalPathElement) o2).getPriority();
            }
        });
        return paths;
    }

    final void onClick(String command) {
        try {
            // The finally block restores the cursor even when an action throws or closes the
            // dialog.
            setWaitCursor();
            if ("Discovery".equals(command)) {
                onClickDiscovery();
            } else if ("Remove".equals(command)) {
                PhysicalPathElement[] paths = getSelectedPhysicalPaths();
                // Each reorder or remove is checked with the director before it runs. The table is
                // refreshed either way, so it always shows the director's current order.
                if (director.canRemoveSelectedPaths(paths)) {
                    director.removeSelectedPaths(paths);
                }
                updateSelectedPaths();
            } else if ("PriorityUp".equals(command)) {
                PhysicalPathElement[] paths = getSelectedPhysicalPaths();
                if (director.canPriorityUpPaths(paths)) {
                    director.priorityUp(paths);
                }
                updateSelectedPaths();
            } else if ("PriorityDown".equals(command)) {
                PhysicalPathElement[] paths = getSelectedPhysicalPaths();
                if (director.canPriorityDownPaths(paths)) {
                    director.priorityDown(paths);
                }
                updateSelectedPaths();
            } else if ("Apply".equals(command)) {
                // An empty selection throws EXDException with MSG_UNSATISFY_PATHS. The error is
                // shown, the apply status is not set, and the dialog stays open.
                if (director.getChildElements().length == 0) {
                    throw new EXDException(610, MSG_UNSATISFY_PATHS);
                }
                // The status is set before closing, so the opener can read APPLY_STATUS after the
                // dialog returns.
                setDialogStatus(APPLY_STATUS);
                closeContentDialog();
            } else {
                // Cancel, and any command not matched above, closes the dialog without setting the
                // apply status.
                closeContentDialog();
            }
        } catch (EXDException ex) {
            processEXDException(ex);
        } finally {
            setDefaultCursor();
        }
    }

    /**
     * Discovers the target ports behind the external ports chosen in the port dialog.
     */
    private void onClickDiscovery() throws EXDException {
        // The nested port dialog is owned by the JDialog that contains this panel. Its status is
        // read only after setVisible(true) returns.
        JDialog owner = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
        DiscoveryPortPanel panel = new DiscoveryPortPanel();
        panel.createDialogWindow(owner, RJComDef.DlgTitle).setVisible(true);
        if (panel.getDialogStatus().equals(APPLY_STATUS)) {
            // An EXDException from discovery propagates to onClick, which shows it. updateProducts
            // then refills the products and cascades down to the targets.
            director.executeDiscoveryPort(panel.getSelectedPorts());
            updateProducts();
        }
    }
}
