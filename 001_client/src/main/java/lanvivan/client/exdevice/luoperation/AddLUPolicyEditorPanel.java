/*
 * Builds a dialog panel for editing Add LU policies: a single-selection table on the left lists
 * the policies supplied by the provider element, and the right side shows the selected policy's
 * CLPR, SLPR, cache mode, inflow control, emulation type, LDEV count and auto discovery settings.
 * Choosing a row calls updateDetail to copy that policy into the widgets while the policyChanging
 * flag is raised. Otherwise the widget listeners write each user change straight back into the
 * selected policy element. The emulation check box rebuilds the emulation combo, the emulation
 * choice rebuilds the CLPR list, and the CLPR choice refreshes the SLPR label. Import and export
 * read and write one policy as a Properties file with the .avp extension, while Apply asks
 * PolicyManager to update and then closes the dialog.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lanvivan.client.applet.RJStartupController;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.CheckBox;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.RadioButton;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.EmulationTypeManager;
import lanvivan.client.exdevice.data.LprManager;
import lanvivan.client.exdevice.data.PolicyManager;
import lanvivan.client.exdevice.utility.Debug;

/**
 * Content panel shown inside a dialog; closing goes through closeContentDialog from
 * DialogContentsPanel, and the owner window listener is attached in addNotify.
 */
public class AddLUPolicyEditorPanel extends DialogContentsPanel {

    /**
     * Tag passed to putLog and embedded in the bracketed text of each log message from this panel.
     */
    private static final String KEY_NAME = "PolicyEditor";


    /**
     * Supplies the policy table model and receives imported policies through addPolicy; left
     * package-private.
     */
    AddLUPolicyProviderElement	provider;

    /**
     * Decides whether the detail widgets may be enabled; read only by updateDetail, so a change
     * takes effect at the next updateDetail call.
     */
    private boolean		policyEditable;

    /**
     * Built in initializePanel; getCurrentPolicy returns null while it is still null.
     */
    private DefaultTablePanel	policyListTable;

    private JComboBox	    clprCombo;
    private JLabel          slprLabel;
    private RadioButton	    enableCacheMode;
    private RadioButton	    disableCacheMode;
    private RadioButton	    enableInflowControl;
    private RadioButton	    disableInflowControl;
    private JComboBox	    emulationCombo;
    /**
     * Kept in a field so onChangeEmulationCheck can detach it while it rebuilds the emulation
     * combo and reattach it afterwards.
     */
    private ItemListener    emulationComboChangeListener;
    private CheckBox	    emulationCheckBox;
    /**
     * Kept in a field like the combo listener; unlike the others it reacts to both checking and
     * unchecking.
     */
    private ItemListener    emulationCheckChangeListener;
    /**
     * Holds Integer items 0 to 2048; its listener writes the chosen count into the policy.
     */
    private JComboBox	    ldevCountCombo;
    private RadioButton	    enableAutoDiscovery;
    private RadioButton	    disableAutoDiscovery;

    private Button	    importButton;
    private Button	    exportButton;
    private Button	    applyButton;
    private Button	    cancelButton;

    /**
     * Raised only by the table selection listener around updateDetail; while true, every widget
     * listener and updateCLPRList skip writing into the policy, so values pushed in by the program
     * are not stored back.
     */
    private boolean         policyChanging;


    /**
     * Opens the editor with policy editing turned off.
     */
    public AddLUPolicyEditorPanel(AddLUPolicyProviderElement provider) {
        this(provider, false);
    }

    /**
     * consistEdit becomes policyEditable, which decides whether the detail widgets are enabled.
     */
    public AddLUPolicyEditorPanel(AddLUPolicyProviderElement provider, boolean consistEdit) {

        super();

        //////// Properties /////////
        this.provider = provider;

        policyListTable = null;

        clprCombo     = null;
        slprLabel     = null;
        enableCacheMode = null;
        disableCacheMode = null;
        enableInflowControl = null;
        disableInflowControl = null;
        emulationCombo = null;
        ldevCountCombo = null;
        enableAutoDiscovery = null;
        disableAutoDiscovery = null;

        importButton = null;
        exportButton = null;
        applyButton  = null;
        cancelButton = null;

        policyChanging = false;


        //////////// Put Log ////////////
        putLog(KEY_NAME, "create [PolicyEditor].");


        //////// Initialize GUI Components /////////
        initializePanel();
        // Layout places the widgets created by initializePanel, so these two calls must stay in
        // this order.
        buildPanelLayout();
        // initializePanel selected the first row before it attached the selection listener, so no
        // selection event filled the detail; it is filled here directly.
        AddLUPolicyElement policy = getCurrentPolicy();
        if (policy != null) {
            // policyEditable must be set before updateDetail here, because updateDetail enables
            // widgets only when policyEditable is true; in the null branch the order does not
            // matter since a missing policy keeps every widget disabled.
            setPolicyEditable(consistEdit);
            updateDetail(policy);
        } else {
            updateDetail(null);
            setPolicyEditable(consistEdit);
        }
        // Import follows isEditable(13, 1) and export follows whether a policy is selected.
        updateButtonsStatus();

        // Import/Export Button
        if (!isSupportPolicyIO()) {
            // Hidden rather than disabled when policy I/O is not supported; updateButtonsStatus
            // still sets their enabled state.
            importButton.setVisible(false);
            exportButton.setVisible(false);
        }

        ////////// End Initialize GUI Components ///////////
    }

    /**
     * Runs when the panel joins a displayable hierarchy, the point at which its owner window and
     * root pane can be found.
     */
    public void addNotify() {
        super.addNotify();

        // AddWindowListener to the owner Window
        Window owner = SwingUtilities.getWindowAncestor(this);
        if (owner != null) {
            // A new listener is registered each time addNotify runs.
            owner.addWindowListener(new AddLUPolicyEditorPanelClosure(this, owner));
        }

        // Set Root Button
        JRootPane rootPane = getWindowRootPane();
        if (rootPane != null) {
            // Makes the apply button the root pane's default button, so Enter presses it.
            rootPane.setDefaultButton(applyButton);
        }

    }

    /**
     * Fixed window name for this dialog, independent of the selected policy.
     */
    public String getWindowName() {
        return "ExDevice_LU";
    }


    /**
     * Only stores and logs the flag; widgets are enabled or disabled the next time updateDetail
     * runs.
     */
    public synchronized void setPolicyEditable(boolean consistEdit) {
        policyEditable = consistEdit;

        // Put Log
        putLog(KEY_NAME, "[" + KEY_NAME + "] PolicyEditable = " + consistEdit + ".");
    }

    public synchronized boolean isPolicyEditable() {
        return policyEditable;
    }

    /**
     * Creates every widget and its listener before buildPanelLayout places them. Each radio pair
     * shares one listener and one ButtonGroup, and every listener checks isNotPolicyChanging so
     * values pushed in by updateDetail are not written back.
     */
    private void initializePanel() {

        // for Policy ListTabel ListSelectionListener
        ListSelectionListener lsl = new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
            // Put Log
            boolean isAdjusting = e.getValueIsAdjusting();
                        // Skips the intermediate events of a multi-step selection change and
                        // reacts once the selection settles.
                        if (isAdjusting == false) {
                        putLog(KEY_NAME, "[" + KEY_NAME + "] Policy Change.");

                        try {
                        setWaitCursor();

                        // Mutes the widget listeners while updateDetail copies the new policy into
                        // the widgets; without it each setSelected or setSelectedItem call would
                        // write the displayed value back into the policy.
                        policyChanging = true;

                        AddLUPolicyElement policy = getCurrentPolicy();
                        updateDetail(policy);
                        updateButtonsStatus();

                        policyChanging = false;
                        } finally {
                        // The cursor is restored even if updating the detail throws.
                        setDefaultCursor();
                        }
                        }
                    }
            };

        // Pattern ListTable
        RJcTableModel tableModel = provider.getTableModel();
        policyListTable = new DefaultTablePanel();
        policyListTable.createTable(tableModel);
        policyListTable.completedTable();
        {
            JTable table = policyListTable.getTable();

            // Single selection means getCurrentPolicy always refers to one policy at a time.
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Preselects the first row before the listener below is attached, so this selection
            // fires no update; the constructor fills the detail instead.
            if (table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }

            table.setShowGrid(false);
            table.setShowHorizontalLines(false);
            table.setShowVerticalLines(false);
            table.setTableHeader(null);

            table.getSelectionModel().addListSelectionListener(lsl);

            Dimension preferredSize = table.getPreferredSize();
            JScrollPane scroll = policyListTable.getScrollPane();
            // Sizes the scroll pane from the table's preferred size, which reflects the rows
            // present now.
            scroll.setPreferredSize(preferredSize);
            scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

            // Paints the empty viewport area below the last row in the table's own background
            // colour.
            Color bgColor = table.getBackground();
            JViewport viewport = scroll.getViewport();
            viewport.setOpaque(true);
            viewport.setBackground(bgColor);
        }

        // for CLPR ItemListener
        ItemListener clprListener  = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
            // A combo selection change fires DESELECTED for the old item and SELECTED for the new
            // one; only SELECTED is handled, so onChangeCLPR runs once per change.
            if (isNotPolicyChanging() && e.getStateChange() == ItemEvent.SELECTED) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] CLPR/SLPR Change.");
                onChangeCLPR(); } }
            };

        // CLPR Combo
        DefaultComboBoxModel dcbModel = new DefaultComboBoxModel();
        DefaultListCellRenderer listRander = new DefaultListCellRenderer();
        listRander.setHorizontalAlignment(DefaultListCellRenderer.RIGHT);
        clprCombo = new JComboBox(dcbModel);
        clprCombo.addItemListener(clprListener);
        clprCombo.setRenderer(listRander);
        // SLPR Label
        slprLabel = new JLabel();
        slprLabel.setFont(RJComFont.labelFont);


        // for CacheMode ItemListener
        ItemListener cacheModeListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
            if (isNotPolicyChanging() && e.getStateChange() == ItemEvent.SELECTED) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] Cache Mode Change.");
                // Both radio buttons share this listener, so the value comes from enableCacheMode
                // rather than from the event source: choosing Disable fires SELECTED on
                // disableCacheMode and reads false here.
                boolean enableCache = enableCacheMode.isSelected();
                AddLUPolicyElement policy = getCurrentPolicy();
                if (policy != null) {
                    policy.setCacheMode(enableCache);
                } } }
            };

        // Enable CacheMode Button
        String label = LocalGuidance.BUTTON_ENABLE.getText();  /* RESOURCE */
        enableCacheMode = new RadioButton(label);
        enableCacheMode.addItemListener(cacheModeListener);
        enableCacheMode.setFont(RJComFont.labelFont);
        enableCacheMode.setOpaque(false);
        // Disable CacheMode Button
        label     = LocalGuidance.BUTTON_DISABLE.getText();  /* RESOURCE */
        disableCacheMode = new RadioButton(label);
        disableCacheMode.addItemListener(cacheModeListener);
        disableCacheMode.setFont(RJComFont.labelFont);
        disableCacheMode.setOpaque(false);
        // Define Button Group
        ButtonGroup bg = new ButtonGroup();
        bg.add(enableCacheMode);
        bg.add(disableCacheMode);


        // for InflowControl ItemListener
        ItemListener inflowControlListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
            if (isNotPolicyChanging() && e.getStateChange() == ItemEvent.SELECTED) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] Inflow Control Change.");
                // Same pattern as cache mode: the enable button's state is the new value,
                // whichever button fired.
                boolean enableInflow = enableInflowControl.isSelected();
                AddLUPolicyElement policy = getCurrentPolicy();
                if (policy != null) {
                    policy.setInflowControl(enableInflow);
                } } }
            };

        // Enable InflowControl Button
        label = LocalGuidance.BUTTON_ENABLE.getText();  /* RESOURCE */
        enableInflowControl = new RadioButton(label);
        enableInflowControl.addItemListener(inflowControlListener);
        enableInflowControl.setFont(RJComFont.labelFont);
        enableInflowControl.setOpaque(false);
        // Disable InflowControl Button
        label = LocalGuidance.BUTTON_DISABLE.getText();  /* RESOURCE */
        disableInflowControl = new RadioButton(label);
        disableInflowControl.addItemListener(inflowControlListener);
        disableInflowControl.setFont(RJComFont.labelFont);
        disableInflowControl.setOpaque(false);
        // Define Button Group
        bg = new ButtonGroup();
        bg.add(enableInflowControl);
        bg.add(disableInflowControl);


        // for Emulation Type Check ItemListener
        emulationCheckChangeListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
            // No SELECTED filter here, since both checking and unchecking must be stored.
            if (isNotPolicyChanging()) {
                boolean isSelected = emulationCheckBox.isSelected();
                AddLUPolicyElement policy = getCurrentPolicy();
                if (policy != null) {
                    // The flag is stored first; onChangeEmulationCheck then rebuilds the combo for
                    // the new filter, and onChangeEmulation writes the combo's resulting selection
                    // into the policy and reloads the CLPR list.
                    policy.setExceptOPENV(isSelected);
                }
                putLog(KEY_NAME, "[" + KEY_NAME + "] onChange ExceptOPEN-V." + "->" + isSelected + "");
                onChangeEmulationCheck(isSelected);
                onChangeEmulation();
            } }
            };

        label = LocalGuidance.TEXT_EXCEPT_OPENV.getText();  /* RESOURCE */
        emulationCheckBox = new CheckBox(label);
        emulationCheckBox.addItemListener(emulationCheckChangeListener);
        emulationCheckBox.setOpaque(false);
        emulationCheckBox.setFont(RJComFont.buttonFont);
        // Starts unchecked; updateDetail later sets it from the policy.
        emulationCheckBox.setSelected(false);


        // for Emulation Type ItemListener
        emulationComboChangeListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
            // Detached by onChangeEmulationCheck during a rebuild, so selections made by the
            // rebuild never reach onChangeEmulation.
            if (isNotPolicyChanging() && e.getStateChange() == ItemEvent.SELECTED) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] Emulation Type Change.");
                onChangeEmulation(); } }
            };

        // Emulation Type Combox
        emulationCombo = new JComboBox();
        emulationCombo.addItemListener(emulationComboChangeListener);


        // for LDEV Count ItemListener
        ItemListener ldevCountListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
            if (isNotPolicyChanging() && e.getStateChange() == ItemEvent.SELECTED) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] LDEV Count Change.");
                Object obj = ldevCountCombo.getSelectedItem();
                // -1 remains when the selection is null or its text is not a number; otherwise the
                // chosen Integer's text is parsed back, e.g. 16 -> "16" -> 16.
                int ldevCount = -1;
                try {
                    ldevCount = Integer.parseInt(obj.toString());
                } catch (Throwable err) {
                }
                AddLUPolicyElement policy = getCurrentPolicy();
                if (policy != null) {
                    policy.setLDEVCount(ldevCount);
                } } }
            };

        // LDEV Count Combox
        dcbModel = new DefaultComboBoxModel();
        // Offers counts 0 through 2048 inclusive, 2049 entries.
        for (int i = 0; i <= 2048; i++) {
            dcbModel.addElement(new Integer(i));
        }
        listRander = new DefaultListCellRenderer();
        listRander.setHorizontalAlignment(DefaultListCellRenderer.RIGHT);
        ldevCountCombo = new JComboBox(dcbModel);
        ldevCountCombo.addItemListener(ldevCountListener);
        ldevCountCombo.setRenderer(listRander);


        // for AutoDiscovery ItemListener
        ItemListener autoDiscoveryListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
            if (isNotPolicyChanging() && e.getStateChange() == ItemEvent.SELECTED) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] Auto Discovery Change.");
                // Same shared-listener pattern: the enable button's state is the stored value.
                boolean enableAuto = enableAutoDiscovery.isSelected();
                AddLUPolicyElement policy = getCurrentPolicy();
                if (policy != null) {
                    policy.setAutoDiscovery(enableAuto);
                } } }
            };

        // Enable AutoDiscovery Button
        label = LocalGuidance.BUTTON_ENABLE.getText();  /* RESOURCE */
        enableAutoDiscovery = new RadioButton(label);
        enableAutoDiscovery.addItemListener(autoDiscoveryListener);
        enableAutoDiscovery.setFont(RJComFont.labelFont);
        enableAutoDiscovery.setOpaque(false);
        // Disable AutoDiscovery Button
        label = LocalGuidance.BUTTON_DISABLE.getText();  /* RESOURCE */
        disableAutoDiscovery = new RadioButton(label);
        disableAutoDiscovery.addItemListener(autoDiscoveryListener);
        disableAutoDiscovery.setFont(RJComFont.labelFont);
        disableAutoDiscovery.setOpaque(false);
        // Define Button Group
        bg = new ButtonGroup();
        bg.add(enableAutoDiscovery);
        bg.add(disableAutoDiscovery);


        // Import Action
        label = LocalGuidance.BUTTON_IMPORT.getItemID();
        // Each action object receives this panel; what it calls is defined in its own class.
        AddLUPolicyEditorPanelClosure10 importAction = new AddLUPolicyEditorPanelClosure10(this, label);
        // import Button
        importButton = new Button(label);
        importButton.setAction(importAction);

        // Export Action
        label = LocalGuidance.BUTTON_EXPORT.getItemID();
        AddLUPolicyEditorPanelClosure11 exportAction = new AddLUPolicyEditorPanelClosure11(this, label);
        // export Button
        exportButton = new Button(label);
        exportButton.setAction(exportAction);

        // Apply Action
        label = LocalGuidance.BUTTON_CLOSE.getItemID();
        AddLUPolicyEditorPanelClosure12 applyAction = new AddLUPolicyEditorPanelClosure12(this, label);
        // Apply Button
        applyButton = new Button(label);
        applyButton.setAction(applyAction);

        // Cancel Action
        label = LocalGuidance.BUTTON_CANCEL.getItemID();
        AddLUPolicyEditorPanelClosure13 cancelAction = new AddLUPolicyEditorPanelClosure13(this, label);
        // Cancel Button
        cancelButton = new Button(label);
        cancelButton.setAction(cancelAction);

        // The emulation combo has no items yet, so this loads the CLPR list for a null emulation
        // type; updateDetail reloads it once an emulation type is selected.
        updateCLPRList();
    }

    /**
     * Assembles the title at the top, a split pane with the pattern list on the left and the
     * detail form on the right, and the buttons at the bottom. Each combo row wraps its combo in a
     * three-row, one-column SpringLayout grid with a 1-pixel vertical strut above it and a
     * fixed-width horizontal strut below it, and places that grid on the WEST side of a
     * BorderLayout row.
     */
    private void buildPanelLayout() {
        Component c = null;
        JPanel cp = null;
        String label = null;

        // Main Title Panel
        label = LocalGuidance.TITLE_ADDLUPOLICY.getItemID();
        RJcDlgMainTitlePanel mainTitlePanel = new RJcDlgMainTitlePanel();
        mainTitlePanel.setMainTitle(label);

        RJcDlgMainTitlePanel topPanel = mainTitlePanel;

        // Policy Pattern
        JComponent leftPanel = null;
        {
            // Label Panel
            label = LocalGuidance.TEXT_PATTERN.getText();  /* RESOURCE */
            RJcLabelPanel labelPanel = new RJcLabelPanel(label);

            // Table List Panel
            c = new RJcCushionPanel(policyListTable, SwingConstants.TOP);
            JComponent listPanel = (JComponent) c;

            BorderLayout bl = new BorderLayout(4, 4);
            cp = new JPanel();
            cp.setLayout(bl);
            cp.setOpaque(false);
            cp.add(labelPanel, BorderLayout.NORTH);
            cp.add(listPanel, BorderLayout.CENTER);

            leftPanel = cp;
        }

        // Policy Detail
        JComponent rightPanel = null;
        {
            // Left Title
            label = LocalGuidance.TEXT_POLICY.getText();  /* RESOURCE */
            RJcLabelPanel labelPanel = new RJcLabelPanel(label);

            // Right Panel
            RJcListPanel lp = new RJcListPanel();
            {
                // Emulation Type
                label = LocalGuidance.TEXT_EMULATIONTYPE.getText();  /* RESOURCE */
                Component top = Box.createVerticalStrut(1);
                // The 128-pixel strut shares the single grid column with the emulation combo.
                Component right = Box.createHorizontalStrut(128);
                SpringLayout springLayout = new SpringLayout();
                cp = new JPanel();
                cp.setLayout(springLayout);
                cp.setOpaque(false);
                cp.add(top);
                cp.add(emulationCombo);
                cp.add(right);
                // Lays out the three components as three rows in one column with no offset and no
                // padding.
                RJComSpringUtilities.makeCompactGrid(cp, 3, 1, 0, 0, 0, 0);

                // Right Fix
                c = Box.createHorizontalStrut(128);

                // Horizontal Layout
                BorderLayout b = new BorderLayout(4, 4);
                JPanel jp = new JPanel();
                jp.setLayout(b);
                jp.setOpaque(false);
                jp.add(cp, BorderLayout.WEST);
                // The Except OPEN-V check box fills the space between the combo and another
                // 128-pixel strut on the right.
                jp.add(emulationCheckBox, BorderLayout.CENTER);
                jp.add(c, BorderLayout.EAST);

                lp.addEntry(label, jp);
            }
            {
                // CLPR
                label = LocalGuidance.TEXT_CLPR.getText();  /* RESOURCE */
                Component top = Box.createVerticalStrut(1);
                // The CLPR combo row uses a narrower 48-pixel strut.
                Component right = Box.createHorizontalStrut(48);
                SpringLayout springLayout = new SpringLayout();
                cp = new JPanel();
                cp.setLayout(springLayout);
                cp.setOpaque(false);
                cp.add(top);
                cp.add(clprCombo);
                cp.add(right);
                RJComSpringUtilities.makeCompactGrid(cp, 3, 1, 0, 0, 0, 0);

                // Horizontal Layout
                BorderLayout b = new BorderLayout(4, 4);
                JPanel jp = new JPanel();
                jp.setLayout(b);
                jp.setOpaque(false);
                jp.add(cp, BorderLayout.WEST);

                lp.addEntry(label, jp);
            }
            {
                // SLPR
                label = LocalGuidance.TEXT_SLPR.getText();  /* RESOURCE */
                BorderLayout b = new BorderLayout(4, 4);
                JPanel jp = new JPanel();
                jp.setLayout(b);
                jp.setOpaque(false);
                // SLPR is a plain label, so its row needs no grid or strut.
                jp.add(slprLabel, BorderLayout.WEST);

                lp.addEntry(label, jp);
            }
            {
                // Cache Mode
                label = LocalGuidance.TEXT_USECACHE.getText();  /* RESOURCE */
                // One row with any number of columns gives the Enable and Disable buttons equal
                // widths.
                GridLayout gl = new GridLayout(1, 0, 4, 4);
                JPanel jp = new JPanel();
                jp.setLayout(gl);
                jp.setOpaque(false);
                jp.add(enableCacheMode);
                jp.add(disableCacheMode);
                // Horizontal Layout
                BorderLayout b = new BorderLayout(4, 4);
                cp = new JPanel();
                cp.setLayout(b);
                cp.setOpaque(false);
                cp.add(jp, BorderLayout.WEST);

                lp.addEntry(label, cp);
            }
            {
                // Inflow Control
                label = LocalGuidance.TEXT_INFLOWCONTROL.getText();  /* RESOURCE */
                GridLayout gl = new GridLayout(1, 0, 4, 4);
                JPanel jp = new JPanel();
                jp.setLayout(gl);
                jp.setOpaque(false);
                jp.add(enableInflowControl);
                jp.add(disableInflowControl);
                // Horizontal Layout
                BorderLayout b = new BorderLayout(4, 4);
                cp = new JPanel();
                cp.setLayout(b);
                cp.setOpaque(false);
                cp.add(jp, BorderLayout.WEST);

                lp.addEntry(label, cp);
            }
            {
                // LDEV Number
                label = LocalGuidance.TEXT_LDEVVPG.getText();  /* RESOURCE */
                Component top = Box.createVerticalStrut(1);
                // The LDEV count combo row uses a 60-pixel strut.
                Component right = Box.createHorizontalStrut(60);
                SpringLayout springLayout = new SpringLayout();
                cp = new JPanel();
                cp.setLayout(springLayout);
                cp.setOpaque(false);
                cp.add(top);
                cp.add(ldevCountCombo);
                cp.add(right);
                RJComSpringUtilities.makeCompactGrid(cp, 3, 1, 0, 0, 0, 0);

                // Horizontal Layout
                BorderLayout b = new BorderLayout(4, 4);
                JPanel jp = new JPanel();
                jp.setLayout(b);
                jp.setOpaque(false);
                jp.add(cp, BorderLayout.WEST);

                lp.addEntry(label, jp);
            }
            {
                // Auto Discovery
                label = LocalGuidance.TEXT_AUTODISCOVERYPORT.getText();  /* RESOURCE */
                GridLayout gl = new GridLayout(1, 0, 4, 4);
                JPanel jp = new JPanel();
                jp.setLayout(gl);
                jp.setOpaque(false);
                jp.add(enableAutoDiscovery);
                jp.add(disableAutoDiscovery);
                // Horizontal Layout
                BorderLayout b = new BorderLayout(4, 4);
                cp = new JPanel();
                cp.setLayout(b);
                cp.setOpaque(false);
                cp.add(jp, BorderLayout.WEST);

                lp.addEntry(label, cp);
            }

            BorderLayout bl = new BorderLayout();
            cp = new JPanel();
            cp.setLayout(bl);
            cp.setOpaque(false);
            // NORTH keeps the form rows at their preferred heights at the top instead of
            // stretching them over the panel.
            cp.add(lp, BorderLayout.NORTH);

            // Four pixels of left padding separate the detail form from the split pane divider.
            Border border = BorderFactory.createEmptyBorder(0, 4, 0, 0);
            bl = new BorderLayout(4, 4);
            JPanel jp = new JPanel();
            jp.setLayout(bl);
            jp.setOpaque(false);
            jp.setBorder(border);
            jp.add(labelPanel, BorderLayout.NORTH);
            jp.add(cp, BorderLayout.CENTER);

            rightPanel = jp;
        }

        // Pattern/Detail Panel
        JComponent centerPanel = null;
        {
            JComponent left = leftPanel;
            JComponent right = rightPanel;

            Border border = BorderFactory.createEmptyBorder();
            JSplitPane splitPane = new JSplitPane();
            splitPane.setBorder(border);
            // Components are relaid out only when a divider drag ends, and the 1-pixel divider
            // draws a thin line between list and form.
            splitPane.setContinuousLayout(false);
            splitPane.setDividerSize(1);
            splitPane.setOpaque(false);
            splitPane.add(left, JSplitPane.LEFT);
            splitPane.add(right, JSplitPane.RIGHT);

            BorderLayout bl = new BorderLayout(4, 4);
            cp = new JPanel();
            cp.setLayout(bl);
            cp.setOpaque(false);
            cp.add(splitPane, BorderLayout.CENTER);

            centerPanel = cp;
        }

        // Import/Export/Apply Button Panel
        JComponent bottomPanel = null;
        {
            // Import, export and apply get equal widths; placed on EAST they stay at the right
            // edge.
            GridLayout layout = new GridLayout(1, 0, 4, 4);
            JPanel jp = new JPanel();
            jp.setLayout(layout);
            jp.setOpaque(false);
            jp.add(importButton);
            jp.add(exportButton);
            jp.add(applyButton);

            BorderLayout b = new BorderLayout(4, 4);
            Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
            cp = new JPanel();
            cp.setLayout(b);
            cp.setOpaque(false);
            cp.setBorder(border);
            cp.add(jp, BorderLayout.EAST);

            bottomPanel = cp;
        }

        // Top Layout
        BorderLayout b = new BorderLayout(4, 4);
        setLayout(b);

        add(topPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    ///////////  Private Internal Methods  /////////////
    private AddLUPolicyElement getCurrentPolicy() {
        AddLUPolicyElement policy = null;
        if (policyListTable != null) {
            AbstractTableDataModel tableModel = (AbstractTableDataModel)policyListTable.getDataModel();
            policy = (AddLUPolicyElement)tableModel.getElementAt(tableModel.getSelectedRow());
        }
        return policy;
    }

    private boolean isNotPolicyChanging() {
        return !policyChanging;
    }

    /**
     * Replaces the CLPR combo model with the list LprManager gives for the current emulation type,
     * then tries to keep the previous CLPR. A non-editable JComboBox only selects an item found in
     * its list, and a DefaultComboBoxModel built from a non-empty array starts on its first item;
     * so with a previous CLPR of 3 and a new list {0, 1}, the combo stays on 0. Unless
     * policyChanging is raised, the remaining selection is then written into the policy through
     * onChangeCLPR.
     */
    private void updateCLPRList() {
        // Get Current Selection
        Object currentSelection = clprCombo.getSelectedItem();

        EmulationTypeInfo emulationType = (EmulationTypeInfo)emulationCombo.getSelectedItem();
        Collection clprList = LprManager.getInstance().getClprList(emulationType);	// get CLPR List from LPR table basing Emulation Type
        DefaultComboBoxModel dcbModel = null;
        // A null list gives an empty model, so the combo has no selection and onChangeCLPR is
        // skipped.
        if (clprList != null) {
            // The cast needs LprManager to return Integer elements; any other element type makes
            // toArray throw ArrayStoreException.
            Integer[] clprArray = (Integer[])clprList.toArray(new Integer[0]);
            dcbModel = new DefaultComboBoxModel(clprArray);
        } else {
            dcbModel = new DefaultComboBoxModel();
        }
        clprCombo.setModel(dcbModel);

        // Restore Current Selection
        clprCombo.setSelectedItem(currentSelection);
        if (isNotPolicyChanging() && clprCombo.getSelectedItem() != null) {
            onChangeCLPR();
        }
    }

    /**
     * Copies the policy into every detail widget, or clears them when policy is null, and enables
     * them only when a policy exists and policyEditable is true. Order matters: the emulation
     * combo is refilled before its selection is set, and the CLPR list is rebuilt last because it
     * depends on the emulation type.
     */
    private void updateDetail(AddLUPolicyElement policy) {
        boolean avi = (policy != null);
        boolean enable = (policyEditable && avi);
        int i = 0;
        String strValue = null;
        Integer intValue = null;
        EmulationTypeInfo emulationType = null;

        // CLPR/SLPR
        if (avi) {
            i = policy.getCLPRNumber();
            intValue = new Integer(i);
            strValue = String.valueOf(policy.getSLPRNumber());
            clprCombo.setSelectedItem(intValue);
            slprLabel.setText(strValue);
        } else {
            // null clears the combo's selection, while a CLPR missing from the current list leaves
            // the selection unchanged.
            clprCombo.setSelectedItem(null);
            slprLabel.setText(null);
        }
        clprCombo.setEnabled(enable);
        slprLabel.setEnabled(enable);


        // Cache Mode ON/OFF
        if (avi) {
            boolean isEnable = policy.isEnableCacheMode();
            enableCacheMode.setSelected(isEnable);
            disableCacheMode.setSelected(!isEnable);
        } else {
            enableCacheMode.setSelected(false);
            disableCacheMode.setSelected(false);
        }
        enableCacheMode.setEnabled(enable);
        disableCacheMode.setEnabled(enable);

        // Inflow Control ON/OFF
        if (avi) {
            boolean isEnable = policy.isEnableInflowControl();
            enableInflowControl.setSelected(isEnable);
            disableInflowControl.setSelected(!isEnable);
        } else {
            enableInflowControl.setSelected(false);
            disableInflowControl.setSelected(false);
        }
        enableInflowControl.setEnabled(enable);
        disableInflowControl.setEnabled(enable);

        // Emulation Type
        if (avi) {
            emulationCheckBox.setSelected(policy.isEnableExceptOpenV());
        } else {
            emulationCheckBox.setSelected(false);
        }
        // Refills the emulation combo for the check box state before selecting the policy's
        // emulation type, since a non-editable combo ignores items that are not in its list.
        onChangeEmulationCheck(emulationCheckBox.isSelected());
        emulationCheckBox.setEnabled(enable);

        // Emulation Type
        if (avi) {
            emulationType = policy.getEmulationType();
            emulationCombo.setSelectedItem(emulationType);
        } else {
            emulationCombo.setSelectedItem(null);
        }
        emulationCombo.setEnabled(enable);

        // LDEV Count
        if (avi) {
            i = policy.getLDEVCount();
            intValue = new Integer(i);
            ldevCountCombo.setSelectedItem(intValue);
        } else {
            ldevCountCombo.setSelectedItem(null);
        }
        ldevCountCombo.setEnabled(enable);

        // AutoDiscovery ON/OFF
        if (avi) {
            boolean isEnable = policy.isEnableAutoDiscovery();
            enableAutoDiscovery.setSelected(isEnable);
            disableAutoDiscovery.setSelected(!isEnable);
        } else {
            enableAutoDiscovery.setSelected(false);
            disableAutoDiscovery.setSelected(false);
        }
        enableAutoDiscovery.setEnabled(enable);
        disableAutoDiscovery.setEnabled(enable);

        // The CLPR list depends on the emulation type chosen just above, so it is rebuilt last.
        updateCLPRList();
        if (avi) {
            // Selects the policy's CLPR again in the rebuilt model, since the earlier
            // setSelectedItem targeted the old one; if the number is absent from the new list, the
            // combo keeps the item left by updateCLPRList.
            clprCombo.setSelectedItem(new Integer(policy.getCLPRNumber()));
        }
    }

    private void updateButtonsStatus() {
        // Import/Export Button
        boolean enable = isEditable(13, 1);
        boolean canExec = (getCurrentPolicy() != null);
        boolean importEnable = enable;
        // Export needs a selected policy to write out; import adds a new one and does not.
        boolean exportEnable = canExec;
        importButton.setEnabled(importEnable);
        exportButton.setEnabled(exportEnable);
    }
    ///////////////////// End of Internal Methods ////////////////////////////


    ////////////////////// Action Methods ///////////////////////////////////
    final void onClickImport() {
        Debug.println(getClass().getName() + ".onClickImport()");

        try {
            setWaitCursor();

            if (true) {
                // Default Folder
                boolean usePolicyFolder = true;
                String linkKey = null;
                File startupFolder = null;
                if (usePolicyFolder) {
                    linkKey = "External.last_loaded_file";
                    String startupPath = RJStartupController.getProperty(linkKey);
                    if (startupPath != null) {
                        startupFolder = new File(startupPath).getParentFile();
                    } else {
                        String defaultHome = System.getProperty("user.home") + File.separator +
                            ".webconsole";
                        startupFolder = new File(defaultHome);
                    }
                }

                // Open FileChooser
                JFileChooser fileChooser = createPolicyFileChooser();
                fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
                fileChooser.setCurrentDirectory(startupFolder);
                int option = fileChooser.showOpenDialog(this);
                if (option == JFileChooser.APPROVE_OPTION) {
                    File file = fileChooser.getSelectedFile();

                    // Read Policy File
                    AddLUPolicyElement importedPolicy = null;

                    FileInputStream fis = null;
                    try {
                        // Read Properties from File
                        fis = new FileInputStream(file);
                        Properties properties = new Properties();
                        properties.load(fis);

                        // Create Policy from Properties
                        importedPolicy = AddLUPolicyElement.readProperties(properties);

                        // Store Startup Path
                        if (linkKey != null) {
                            // Remembered only after the file was read and parsed without an
                            // IOException, so a failed import keeps the previous default folder.
                            RJStartupController.setProperty(linkKey, file.getPath());
                        }
                    } catch (IOException err) {
                        // Print StackTrace
                        err.printStackTrace(System.err);
                        JOptionPane.showMessageDialog(this, err.toString(),
                            LocalGuidance.TITLE_ADDLUPOLICY.getText(), JOptionPane.ERROR_MESSAGE);
                    } finally {
                        // Close InputStream
                        if (fis != null) {
                            try {
                                // Closing in finally releases the file whether loading succeeded
                                // or failed.
                                fis.close();
                                fis = null;
                            } catch (Exception err) {
                                err.printStackTrace(System.err);
                            }
                        }
                    }

                    // Add Imported Policy to TableModel
                    if (importedPolicy != null) {
                        // Replace New Policy
                        provider.addPolicy(importedPolicy);

                        // Reset TableModel (Important.)
                        RJcTableModel tableModel = provider.getTableModel();
                        // Fetches the provider's model again after addPolicy and sets it on the
                        // table, so the list shows the imported policy.
                        policyListTable.setModel(tableModel);
                    }
                }
            }
        } finally {
            setDefaultCursor();
        }
    }

    /**
     * Writes the selected policy to a Properties file; nothing happens when no policy is selected.
     * The save dialog starts in the folder of the last saved file, or .webconsole under the user's
     * home, with the policy name plus .avp proposed as the file name.
     */
    final void onClickExport() {
        Debug.println(getClass().getName() + ".onClickExport()");

        try {
            setWaitCursor();

            AddLUPolicyElement policy = getCurrentPolicy();
            if (policy != null) {
                // Default Folder
                boolean usePolicyFolder = true;
                String linkKey = null;
                File startupFolder = null;
                if (usePolicyFolder) {
                    linkKey = "External.last_saved_file";
                    String startupPath = RJStartupController.getProperty(linkKey);
                    if (startupPath != null) {
                        startupFolder = new File(startupPath).getParentFile();
                    } else {
                        String defaultHome = System.getProperty("user.home") + File.separator +
                            ".webconsole";
                        startupFolder = new File(defaultHome);
                    }
                }

                // First File Name
                File firstFile = null;
                {
                    String pName = policy.getName();
                    String pk = "avp";

                    // e.g. a policy named P1 is proposed as P1.avp in the startup folder.
                    String fName = pName + "." + pk;
                    firstFile = new File(startupFolder, fName);
                }

                JFileChooser fileChooser = createPolicyFileChooser();
                fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
                fileChooser.setCurrentDirectory(startupFolder);
                fileChooser.setSelectedFile(firstFile);
                int option = fileChooser.showSaveDialog(this);
                if (option == JFileChooser.APPROVE_OPTION) {
                    String filePath = fileChooser.getSelectedFile().getPath();
                    // The check is case-sensitive: name becomes name.avp, name.avp stays as it is,
                    // and name.AVP becomes name.AVP.avp.
                    if (filePath.endsWith(".avp") == false) {
                        filePath += ".avp";
                    }

                    // Create Properties from Policy
                    Properties properties = policy.toProperties();

                    // Write Properties to File
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(filePath);
                        // The dialog title text is written as the header comment of the Properties
                        // file.
                        properties.store(fos, LocalGuidance.TITLE_ADDLUPOLICY.getText());

                        // Store Last Save File
                        if (linkKey != null) {
                            // Recorded only after store succeeded, so a failed write keeps the
                            // previous default folder.
                            RJStartupController.setProperty(linkKey, filePath);
                        }
                    } catch (IOException err) {
                        // Print StackTrace
                        err.printStackTrace(System.err);
                        JOptionPane.showMessageDialog(this, err.toString(),
                            LocalGuidance.TITLE_ADDLUPOLICY.getText(), JOptionPane.ERROR_MESSAGE);
                    } finally {
                        // Close OutputStream
                        if (fos != null) {
                            try {
                                // Flushed and closed in finally so the stream is released on both
                                // success and failure.
                                fos.flush();
                                fos.close();
                                fos = null;
                            } catch (Exception err) {
                                err.printStackTrace(System.err);
                            }
                        }
                    }
                }
            }
        } finally {
            setDefaultCursor();
        }
    }

    /**
     * Edits are already in the policy elements, written there by the widget listeners; Apply only
     * asks PolicyManager to run updateResume and then closes the dialog.
     */
    final void onClickApply() {
        Debug.println(getClass().getName() + ".onClickApply()");

        PolicyManager.getInstance().updateResume();

        // Close AddLUPolicyDialog
        closeContentDialog();
    }

    /**
     * Closes the dialog without calling PolicyManager; values the listeners already wrote into the
     * policy elements are not reverted here.
     */
    final void onClickCancel() {
        Debug.println(getClass().getName() + ".onClickCancel()");

        // Close AddLUPolicyDialog
        closeContentDialog();
    }


    /**
     * Rebuilds the emulation combo from EmulationTypeManager's selection list for the given
     * filter, sorted by EmulationTypeInfo's natural order. The selected policy's emulation type is
     * reselected when it is in the new list; otherwise the previous selection is tried, and if
     * that is gone too the first item, selected automatically when added, stays selected.
     */
    private void onChangeEmulationCheck(boolean isExceptOpenV) {
        EmulationTypeInfo[] emulationTypeList = (EmulationTypeInfo[])EmulationTypeManager.getInstance().getSelectionList(isExceptOpenV).toArray(new EmulationTypeInfo[0]);
        Arrays.sort(emulationTypeList);

        // BackUp Current Selection
        Object currentSelection = emulationCombo.getSelectedItem();

        // Clear ComboBox
        emulationCombo.removeAllItems();

        // REMOVE AddLUPolicy Listener
        emulationCombo.removeItemListener(emulationComboChangeListener);

        // Add Emulation Type from Table
        boolean hasCurrentSelection = false;
        AddLUPolicyElement policy = getCurrentPolicy();
        EmulationTypeInfo emulationType = null;
        if (policy != null) {
            emulationType = policy.getEmulationType();
        }
        int size = emulationTypeList.length;
        for (int i = 0; i < size; i++) {
            emulationCombo.addItem(emulationTypeList[i]);
            // equals(null) is false, so with no selected policy only the previous selection is
            // tried.
            if (emulationTypeList[i].equals(emulationType)) {
                hasCurrentSelection = true;
            }
        }
        if (hasCurrentSelection) {
            currentSelection = emulationType;
        }
        emulationCombo.setSelectedItem(currentSelection);

        // Re Add AddLUPolicy Listener
        emulationCombo.addItemListener(emulationComboChangeListener);
    }

    /**
     * Looks up the EmulationTypeInfo for the combo's text, stores it in the selected policy, then
     * reloads the CLPR list for that type, which may in turn change the policy's CLPR through
     * onChangeCLPR.
     */
    private void onChangeEmulation() {
        Object obj = emulationCombo.getSelectedItem();

        // Stays null when the combo has no selection, and that null name is passed to
        // getEmulationTypeInfo.
        String emulationName = null;

        if (obj != null) {
            emulationName = obj.toString();
        }

        AddLUPolicyElement policy = getCurrentPolicy();
        if (policy != null) {

            // Set Emulation Type to Policy Element
            policy.setEmulationType(EmulationTypeManager.getInstance().getEmulationTypeInfo(emulationName));

            // Update CLPR List
            updateCLPRList();
        }
    }

    /**
     * Stores the chosen CLPR in the selected policy and shows the SLPR number the policy reports
     * afterwards.
     */
    private void onChangeCLPR() {
        Object obj = clprCombo.getSelectedItem();

        // 0 is used when parsing fails, including a null selection, whose toString throws a
        // NullPointerException that is caught here; a selected Integer 5 gives 5.
        int clprNumber = 0;
        try {
            clprNumber = Integer.parseInt(obj.toString());
        } catch (Throwable err) {
        }

        AddLUPolicyElement policy = getCurrentPolicy();
        if (policy != null) {
            // Set CLPR Number to Policy
            policy.setCLPRNumber(clprNumber);

            // Set SLPR Number to Label
            String slprString = String.valueOf(policy.getSLPRNumber());
            slprLabel.setText(slprString);
        }
    }
    ///////////////////// End ActionHandler ///////////////////////////////////





    //////  Static Access to RJStartupController
    public static boolean isSupportPolicyIO() {
        String key = "External.policyIO";

        Properties properties = System.getProperties();
        String str = null;
        // containsKey tells a present system property from an absent one, so a system property set
        // to any non-true value still overrides the controller.
        if (properties.containsKey(key)) {
            str = properties.getProperty(key);
        } else {
            str = RJStartupController.getProperty(key);
        }

        return Boolean.parseBoolean(str);
    }

    /**
     * Same lookup order and parsing as isSupportPolicyIO, for the External.policyOperation key.
     */
    public static boolean isSupportPolicyOperation() {
        String key = "External.policyOperation";

        Properties properties = System.getProperties();
        String str = null;
        if (properties.containsKey(key)) {
            str = properties.getProperty(key);
        } else {
            str = RJStartupController.getProperty(key);
        }

        return Boolean.parseBoolean(str);
    }

    /**
     * Returns a new chooser on each call that offers only the policy file filter, selects files
     * but not directories, and allows one file at a time.
     */
    private static JFileChooser createPolicyFileChooser() {
        AddLUPolicyFileFilter filter = new AddLUPolicyFileFilter();

        JFileChooser fileChooser = new JFileChooser();
        // With the accept-all option removed, AddLUPolicyFileFilter is the only file type offered.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setFileFilter(filter);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);

        return fileChooser;
    }
}
