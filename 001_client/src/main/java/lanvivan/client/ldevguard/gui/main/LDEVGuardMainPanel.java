/*
 * Tab panel that shows the volumes of a chosen LDKC, CU group and CU, and stages guard attribute
 * and VTOC area changes before applying them. showPanel discards staged changes and reloads all
 * data through the wrapper. It then rebuilds the LDKC and CU group choices, restores the earlier
 * selection, and calls initializeTree, which selects the first CU; showSelectedCU then fills the
 * table. Popup menu actions send change requests to the table model, and updateButtons enables
 * Apply and Cancel only in edit mode with changes pending. The result of an apply comes back
 * through applyEnd and is handled on the event thread. Changing the LDKC, CU group or tab first
 * asks the user to discard pending changes.
 */
package lanvivan.client.ldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ldevguard.dctl.ManageGuardStatus;
import lanvivan.client.ldevguard.dctl.RJDGDVtocArea;
import lanvivan.client.ldevguard.gui.RJDGDApplyEndListener;
import lanvivan.client.ldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.SortKindTableHeader;
import lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper;
import lanvivan.client.openldevguard.gui.main.LdkcAndCuGroupComponent;
import lanvivan.client.openldevguard.gui.main.StandardComponentFactory;
import lanvivan.client.openldevguard.gui.main.TableDataItem;
import lanvivan.client.openldevguard.gui.main.TreeDataItemTreeCellRenderer;

/**
 * LDEV Guardのメイン画面です。<br>
 * LDKCとCUグループを選び、そのCUをツリーに、選んだCUのボリュームをテーブルに表示します。
 * テーブルのメニューでガード属性とVTOC領域を変更し、Applyで装置に設定します。
 */
public class LDEVGuardMainPanel extends RJcTabPanel implements RJDGDApplyEndListener {

    /**
     * Module name written into each log record made by this panel.
     */
    private static final String MODULE_NAME = "MainPanel";

    /** ヘッドの最大値(1シリンダ15トラック) */
    private static final int MAXIMUM_HEADER = 14;

    /**
     * The single source of data, guidance strings and pending changes for the tree, table, menus
     * and buttons.
     */
    private final StandardDataControlWrapper mdcwWrapper;

    private LdkcAndCuGroupComponent mcmpLdkcCuGroup;
    private SubsystemTreeModel mtrmTreeModel;
    private JTree mtreSubsystem;
    private LDEVTableModel mtamTableModel;
    private JTable mtblLDEV;
    private JLabel mlblOperation;
    private JButton mbtnApply;
    private JButton mbtnCancel;
    private JPopupMenu mpopTable;
    private JMenu mmnuAttribute;
    private JMenuItem mmiReadWrite;
    private JMenuItem mmiReadOnly;
    private JMenuItem mmiProtect;
    private JMenuItem mmiVTOC;

    /** 編集モードで表示しているか */
    private boolean mbEdit = false;

    public LDEVGuardMainPanel() {
        super();
        try {
            mdcwWrapper = new StandardDataControlWrapper(getDataCtl());
        } catch (OpenLDEVGuardException e) {
            // If the wrapper cannot be built, the panel cannot be created; the checked exception
            // is rethrown unchecked with its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
        // Registers this panel so that the end of an apply reaches applyEnd.
        mdcwWrapper.addApplyEndListener(this);
        initInstance();
    }

    public String getWindowName() {
        return "LDEV Guard";
    }

    public String getTabTitle() {
        return mdcwWrapper.getGuidanceString(GuidancePool.MAINPANEL_TITLE);
    }

    protected JComponent createNorthComponent() {
        return ComponentUtilities.buildTitlePanel(StandardComponentFactory.getComponentFactory(),
            mdcwWrapper.getGuidanceString(GuidancePool.PRODUCT_TITLE));
    }

    protected JComponent createCenterComponent() {
        ComponentFactory factory = StandardComponentFactory.getComponentFactory();

        // LDKC、CUグループとCUのツリー
        mcmpLdkcCuGroup = new LdkcAndCuGroupComponent(mdcwWrapper.getGuidanceString(GuidancePool.LDKC_DATA),
            mdcwWrapper.getGuidanceString(GuidancePool.CUGROUP_DATA));
        // Only SELECTED events act, so a change runs for the item that was chosen and not for the
        // one that was left.
        mcmpLdkcCuGroup.addItemListenerLkdc(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    doChangeLdkc();
                }
            }
        });
        mcmpLdkcCuGroup.addItemListenerCuGroup(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    doChangeCuGroup();
                }
            }
        });
        mtrmTreeModel = new SubsystemTreeModel(mdcwWrapper);
        mtreSubsystem = factory.createTree(mtrmTreeModel);
        mtreSubsystem.setCellRenderer(new TreeDataItemTreeCellRenderer());
        // Single selection means the table always shows the volumes of at most one CU.
        mtreSubsystem.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Each selection change reloads the table, including the selection made by initializeTree.
        mtreSubsystem.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                showSelectedCU();
            }
        });
        JPanel leftPanel = factory.createPanel();
        leftPanel.setLayout(new BorderLayout(4, 4));
        leftPanel.setOpaque(false);
        leftPanel.add(mcmpLdkcCuGroup, BorderLayout.NORTH);
        leftPanel.add(factory.createScrollPane(mtreSubsystem), BorderLayout.CENTER);

        // ボリュームのテーブル
        mtamTableModel = new LDEVTableModel(mdcwWrapper);
        // The sort-kind header is used only where ViewDefine supports it; otherwise a plain
        // JTableHeader is used.
        JTableHeader header = ViewDefine.isSupportSortKindHeader() ? new SortKindTableHeader() : new JTableHeader();
        header.setReorderingAllowed(false);
        header.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                JTableHeader source = (JTableHeader) e.getSource();
                int column = source.columnAtPoint(e.getPoint());
                Rectangle rect = ComponentUtilities.getClickableRectangle(source.getHeaderRect(column));
                // columnAtPoint gives -1 outside any column, and a click outside the clickable
                // part of the header cell is ignored. The view column is converted to the model
                // index before the sort request.
                if (column >= 0 && rect.contains(e.getPoint())) {
                    mtamTableModel.requestSort(mtblLDEV.convertColumnIndexToModel(column));
                }
            }
        });
        ComponentUtilities.supportMouseClick(header);
        // Sort notifications go to the header only when it implements TableSortedListener.
        if (header instanceof TableSortedListener) {
            mtamTableModel.addTableSortedListener((TableSortedListener) header);
        }
        mtblLDEV = factory.createTable();
        mtblLDEV.setDefaultRenderer(TableDataItem.class, new LDEVTableCellRenderer(mdcwWrapper));
        mtblLDEV.setTableHeader(header);
        mtblLDEV.setModel(mtamTableModel);
        // The header shares the table's column model, so its cells follow the table's columns.
        header.setColumnModel(mtblLDEV.getColumnModel());
        // Multiple selection lets one menu action apply to many volumes at once.
        mtblLDEV.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Right-click selection makes the popup act on the row under the mouse.
        ComponentUtilities.supportRightClickSelection(mtblLDEV);
        ComponentUtilities.supportRepaintWhenFocusMoved(mtblLDEV);
        createPopupMenu();
        mtblLDEV.addMouseListener(new MouseAdapter() {
            // Both press and release call showPopupMenu, because the popup trigger can come on
            // either event; showPopupMenu ignores the one that is not the trigger.
            public void mousePressed(MouseEvent e) {
                showPopupMenu(e);
            }

            public void mouseReleased(MouseEvent e) {
                showPopupMenu(e);
            }
        });
        mlblOperation = factory.createLabel();
        JPanel rightPanel = factory.createPanel();
        rightPanel.setLayout(new BorderLayout(4, 4));
        rightPanel.setOpaque(false);
        rightPanel.add(mlblOperation, BorderLayout.NORTH);
        rightPanel.add(factory.createScrollPane(mtblLDEV), BorderLayout.CENTER);

        JSplitPane split = factory.createSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        split.setLeftComponent(leftPanel);
        split.setRightComponent(rightPanel);
        split.setDividerLocation(260);
        split.setOpaque(false);
        return split;
    }

    protected JComponent createSouthComponent() {
        ComponentFactory factory = StandardComponentFactory.getComponentFactory();
        mbtnApply = factory.createButton(mdcwWrapper.getGuidanceString(GuidancePool.APPLY_BUTTON));
        mbtnApply.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doApply();
            }
        });
        mbtnCancel = factory.createButton(mdcwWrapper.getGuidanceString(GuidancePool.APPLYCANCEL_BUTTON));
        mbtnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });
        JPanel panel = factory.createPanel();
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        panel.setOpaque(false);
        panel.add(mbtnApply);
        panel.add(mbtnCancel);
        return panel;
    }

    private void createPopupMenu() {
        ComponentFactory factory = StandardComponentFactory.getComponentFactory();
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doMenuAction(e.getSource());
            }
        };
        mpopTable = new JPopupMenu();
        mmnuAttribute = factory.createMenu(mdcwWrapper.getGuidanceString(GuidancePool.ATTRIBUTE_MENU));
        mmiReadWrite = factory.createMenuItem(mdcwWrapper.getGuidanceString(GuidancePool.READWRITE_MENU));
        mmiReadOnly = factory.createMenuItem(mdcwWrapper.getGuidanceString(GuidancePool.READONLY_MENU));
        mmiProtect = factory.createMenuItem(mdcwWrapper.getGuidanceString(GuidancePool.PROTECT_MENU));
        mmiVTOC = factory.createMenuItem(mdcwWrapper.getGuidanceString(GuidancePool.VTOCAREA_MENU));
        // One listener serves all four items, and doMenuAction tells them apart by their source.
        JMenuItem[] items = { mmiReadWrite, mmiReadOnly, mmiProtect, mmiVTOC };
        for (int i = 0; i < items.length; i++) {
            items[i].addActionListener(listener);
        }
        // The three guard items sit in the attribute submenu, and the VTOC item sits directly in
        // the popup.
        mmnuAttribute.add(mmiReadWrite);
        mmnuAttribute.add(mmiReadOnly);
        mmnuAttribute.add(mmiProtect);
        mpopTable.add(mmnuAttribute);
        mpopTable.add(mmiVTOC);
    }

    // ---------------------------------------------------------------- display

    /**
     * 装置の構成を読み直して表示します。
     */
    public boolean showPanel(boolean editFlag) {
        // The edit flag is stored first, so updateButtons at the end uses the new mode even when
        // loading fails.
        mbEdit = editFlag;
        if (m_Parent instanceof RJComFuncPanel) {
            mdcwWrapper.pushParentPanel((RJComFuncPanel) m_Parent);
        }
        boolean result = true;
        try {
            RJCom.waitCursor(this);
            // Pending changes are dropped before all data is read again, so nothing staged
            // survives a redisplay.
            mdcwWrapper.initModifiedData();
            mdcwWrapper.initializeAllData();
            Integer[] ldkcs = mdcwWrapper.getMountedLDKCs();
            int ldkc = mcmpLdkcCuGroup.getLdkc();
            int cuGroup = mcmpLdkcCuGroup.getCuGroup();
            // The current LDKC and CU group are saved before the models are replaced and loaded
            // back afterwards, so the user's choice is kept where it still exists.
            mcmpLdkcCuGroup.saveLdkc(ldkc);
            mcmpLdkcCuGroup.saveCuGroup(cuGroup);
            setLdkcModel(ldkcs);
            mcmpLdkcCuGroup.loadLdkc();
            setCuGroupModel();
            mcmpLdkcCuGroup.loadCuGroup();
            initializeTree();
        } catch (OpenLDEVGuardException e) {
            // On failure the error is shown and false is returned; the cursor is restored in
            // finally, and the buttons are updated in both cases.
            processException(e);
            result = false;
        } finally {
            RJCom.defCursor(this);
        }
        updateButtons();
        return result;
    }

    private void setLdkcModel(Integer[] ldkcs) {
        mcmpLdkcCuGroup.setModelLdkc(ldkcs);
    }

    private void setCuGroupModel() throws OpenLDEVGuardException {
        // With no mounted LDKC the CU group list is set to an empty array, and no group query is
        // made.
        Integer[] groups = new Integer[0];
        if (mdcwWrapper.getMountedLDKCs().length > 0) {
            groups = mdcwWrapper.getMountedCuGroups(mcmpLdkcCuGroup.getLdkc());
        }
        mcmpLdkcCuGroup.setModelCuGroup(groups);
    }

    /**
     * 選んだLDKCとCUグループのCUをツリーに表示し、最初のCUを選びます。
     */
    private void initializeTree() throws OpenLDEVGuardException {
        mtrmTreeModel.initializeData(mcmpLdkcCuGroup.getLdkc(), mcmpLdkcCuGroup.getCuGroup());
        SubsystemTreeNode root = (SubsystemTreeNode) mtrmTreeModel.getRoot();
        TreePath path = new TreePath(root);
        // With no CU under the root, only the root path is selected; showSelectedCU then finds no
        // CUWrapper and passes null to the table model.
        if (root.getChildCount() > 0) {
            path = path.pathByAddingChild(root.getChildAt(0));
        }
        // Row 0 is the root, so this shows its CUs.
        mtreSubsystem.expandRow(0);
        mtreSubsystem.setSelectionPath(path);
        showSelectedCU();
    }

    private void showSelectedCU() {
        CUWrapper cu = null;
        TreePath path = mtreSubsystem.getSelectionPath();
        // cu stays null when nothing is selected or the node refers to something other than a
        // CUWrapper.
        if (path != null && path.getLastPathComponent() instanceof SubsystemTreeNode) {
            Object object = ((SubsystemTreeNode) path.getLastPathComponent()).getReferencedObject();
            if (object instanceof CUWrapper) {
                cu = (CUWrapper) object;
            }
        }
        try {
            mtamTableModel.initializeData(cu);
        } catch (OpenLDEVGuardException e) {
            processException(e);
        }
        updateButtons();
    }

    private void doChangeLdkc() {
        if (!confirmDiscard()) {
            // When the user keeps the pending changes, the saved LDKC is loaded back in place of
            // the new choice.
            mcmpLdkcCuGroup.loadLdkc();
            return;
        }
        try {
            mcmpLdkcCuGroup.saveLdkc(mcmpLdkcCuGroup.getLdkc());
            // A new LDKC rebuilds the CU group list for it and selects and saves the first group
            // before rebuilding the tree.
            setCuGroupModel();
            mcmpLdkcCuGroup.selectCuGroup(0);
            mcmpLdkcCuGroup.saveCuGroup(mcmpLdkcCuGroup.getCuGroup());
            initializeTree();
        } catch (OpenLDEVGuardException e) {
            processException(e);
        }
    }

    private void doChangeCuGroup() {
        if (!confirmDiscard()) {
            // When the user keeps the pending changes, the saved CU group is loaded back.
            mcmpLdkcCuGroup.loadCuGroup();
            return;
        }
        try {
            mcmpLdkcCuGroup.saveCuGroup(mcmpLdkcCuGroup.getCuGroup());
            initializeTree();
        } catch (OpenLDEVGuardException e) {
            processException(e);
        }
    }

    /**
     * 変更があれば破棄してよいか確認し、破棄します。
     *
     * @return 続けてよい場合は真
     */
    private boolean confirmDiscard() {
        boolean result = true;
        // With nothing modified this returns true without asking; on consent the pending changes
        // are dropped here, before the caller goes on.
        if (mdcwWrapper.hasModified()) {
            result = showConfirm(MessageCodeConstants.COMMON_FUNCTION, MessageCodeConstants.MOVE_CONFIRMATION);
            if (result) {
                mdcwWrapper.initModifiedData();
            }
        }
        return result;
    }

    private void updateButtons() {
        boolean modified = mdcwWrapper.hasModified();
        // Both buttons need edit mode and a pending change; for example, edit mode with nothing
        // modified leaves both disabled.
        mbtnApply.setEnabled(mbEdit && modified);
        mbtnCancel.setEnabled(mbEdit && modified);
        // The label shows the OPERATION_DATA guidance text followed by the current operation state
        // as text.
        String operation = ViewDefine.convertToOperationString(mdcwWrapper, mdcwWrapper.getOperationState());
        mlblOperation.setText(mdcwWrapper.getGuidanceString(GuidancePool.OPERATION_DATA) + operation);
    }

    // ---------------------------------------------------------------- table menu

    private LDEVWrapper[] getSelectedLDEVs() {
        int[] rows = mtblLDEV.getSelectedRows();
        LDEVWrapper[] ldevs = new LDEVWrapper[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Each entry is the row object of one selected row, in the order getSelectedRows
            // returns.
            ldevs[i] = (LDEVWrapper) mtamTableModel.getRowDataRowAt(rows[i]);
        }
        return ldevs;
    }

    private void showPopupMenu(MouseEvent e) {
        // Acts only on the popup trigger and only when at least one row is selected.
        if (!e.isPopupTrigger() || mtblLDEV.getSelectedRowCount() == 0) {
            return;
        }
        LDEVWrapper[] ldevs = getSelectedLDEVs();
        boolean attribute = false;
        boolean vtoc = false;
        for (int i = 0; i < ldevs.length; i++) {
            // An item is enabled if any selected volume allows the change; for example, three
            // volumes where only one allows a VTOC change still enable the VTOC item. Edit mode is
            // also required.
            attribute |= ldevs[i].canChangeAttribute();
            vtoc |= ldevs[i].canChangeVTOCArea();
        }
        mmnuAttribute.setEnabled(mbEdit && attribute);
        mmiVTOC.setEnabled(mbEdit && vtoc);
        mpopTable.show(mtblLDEV, e.getX(), e.getY());
    }

    private void doMenuAction(Object source) {
        int[] rows = mtblLDEV.getSelectedRows();
        // The menu items are compared by identity; whichever branch runs, the tree is repainted
        // and the buttons are refreshed afterwards.
        if (source == mmiReadWrite) {
            mtamTableModel.requestChangeAttribute(rows, ManageGuardStatus.GUARD_RW);
        } else if (source == mmiReadOnly) {
            mtamTableModel.requestChangeAttribute(rows, ManageGuardStatus.GUARD_RO);
        } else if (source == mmiProtect) {
            mtamTableModel.requestChangeAttribute(rows, ManageGuardStatus.GUARD_PROTECT);
        } else if (source == mmiVTOC) {
            doEditVTOCArea(rows);
        }
        mtreSubsystem.repaint();
        updateButtons();
    }

    /**
     * VTOC領域の終わりを入力し、選んだボリュームに設定します。
     */
    private void doEditVTOCArea(int[] rows) {
        LDEVWrapper[] ldevs = getSelectedLDEVs();
        LDEVWrapper first = null;
        // The limit starts at Integer.MAX_VALUE and becomes the smallest capacity among the
        // volumes that allow a VTOC change. For example, capacities 100 and 50 give a maximum
        // cylinder of 49; a capacity of 0 gives 0 through Math.max. The initial end values come
        // from the first of these volumes.
        long capacity = Integer.MAX_VALUE;
        for (int i = 0; i < ldevs.length; i++) {
            if (ldevs[i].canChangeVTOCArea()) {
                if (first == null) {
                    first = ldevs[i];
                }
                capacity = Math.min(capacity, ldevs[i].getCapacity());
            }
        }
        // If no selected volume allows a VTOC change, no dialog is shown.
        if (first == null) {
            return;
        }
        RJDGDVtocArea area = first.getVTOCArea();
        VTOCEditDialogPanel panel = new VTOCEditDialogPanel(mdcwWrapper);
        panel.setValue(VTOCEditDialogPanel.MAXIMUM_CYLINDER, (int) Math.max(0, capacity - 1));
        panel.setValue(VTOCEditDialogPanel.MAXIMUM_HEADER, MAXIMUM_HEADER);
        panel.setValue(VTOCEditDialogPanel.END_CYLINDER, area.getEndCC());
        panel.setValue(VTOCEditDialogPanel.END_HEADER, area.getEndHH());
        JDialog dialog = StandardComponentFactory.getComponentFactory().createModalDialog(getFrame(),
            mdcwWrapper.getGuidanceString(GuidancePool.VTOCEDIT_TITLE));
        dialog.getContentPane().add(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        // The dialog is modal, so setVisible returns only after it closes; only the APPLIED state
        // sends the change.
        dialog.setVisible(true);
        if (panel.getPanelState() == VTOCEditDialogPanel.APPLIED) {
            // Every selected row is passed with the entered end cylinder and head, not only the
            // rows that allowed the change.
            mtamTableModel.requestChangeVTOCArea(rows, panel.getValue(VTOCEditDialogPanel.END_CYLINDER),
                panel.getValue(VTOCEditDialogPanel.END_HEADER));
        }
    }

    // ---------------------------------------------------------------- apply

    private void doApply() {
        // With nothing to apply, the user gets a message and nothing is sent.
        if (!mdcwWrapper.hasModified()) {
            showMessage(MessageCodeConstants.COMMON_FUNCTION, MessageCodeConstants.NO_DATACHANGED);
            return;
        }
        if (!showConfirm(MessageCodeConstants.LDEVGUARD_FUNCTION, MessageCodeConstants.APPLY_COMFIRM)) {
            return;
        }
        Logger.put(Level.INFO, MODULE_NAME, "Apply");
        // The buttons and the top frame stay disabled while the apply runs. doApplyEnd enables the
        // frame again, and if executeApply throws, the catch block does it instead.
        mbtnApply.setEnabled(false);
        mbtnCancel.setEnabled(false);
        setEnabledTopFrame(false);
        try {
            mdcwWrapper.executeApply();
        } catch (OpenLDEVGuardException e) {
            setEnabledTopFrame(true);
            processException(e);
            updateButtons();
        }
    }

    /**
     * Applyの終了を受け取ります。(Applyのスレッドから呼ばれます)
     */
    public void applyEnd(final boolean completeFlag, final RJDataMsg message) {
        // The result is handed to the event thread with invokeLater, because Swing components are
        // touched in doApplyEnd.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                doApplyEnd(completeFlag, message);
            }
        });
    }

    private void doApplyEnd(boolean completeFlag, RJDataMsg message) {
        // The frame is enabled before any dialog, so the dialogs can be used.
        setEnabledTopFrame(true);
        ErrorInformationWrapper[] errors = mdcwWrapper.getApplyErrors();
        // If the apply did not complete, its message is shown. If it completed with errors, the
        // error dialog is shown. If it completed with no errors, there is no dialog.
        if (!completeFlag) {
            Object[] options = { RJComUty.CAPTION_MSG_OK };
            RJComDialog.show(this, message, JOptionPane.ERROR_MESSAGE, options, options[0]);
        } else if (errors.length > 0) {
            showErrorInformation();
        }
        // Only a complete apply with no errors keeps the data shown, updated by updateAllData, and
        // reloads just the table. Every other case calls showPanel, which drops the pending
        // changes and reloads everything.
        if (completeFlag && errors.length == 0) {
            // 設定した内容を表示中のデータに反映する
            mdcwWrapper.updateAllData();
            // The edit mode is read again from the data control after the apply.
            mbEdit = RJCom.getEditMode(m_DataControl);
            showSelectedCU();
        } else {
            showPanel(RJCom.getEditMode(m_DataControl));
        }
    }

    private void showErrorInformation() {
        JDialog dialog = StandardComponentFactory.getComponentFactory().createModalDialog(getFrame(),
            mdcwWrapper.getGuidanceString(GuidancePool.ERROR_TITLE));
        dialog.getContentPane().add(new ErrorInformationDialogPanel(mdcwWrapper));
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    private void doCancel() {
        // Cancel drops every pending change and reloads the table of the selected CU.
        mdcwWrapper.initModifiedData();
        showSelectedCU();
    }

    // ---------------------------------------------------------------- RJComPanel

    public boolean chkSts() {
        // Reports whether changes are pending.
        return mdcwWrapper.hasModified();
    }

    public boolean chgTab() {
        // The tab change goes ahead only if there are no changes or the user agrees to drop them.
        return confirmDiscard();
    }

    public boolean setModify(boolean modify) {
        // The mode is taken only when the superclass accepts it; leaving edit mode also drops
        // pending changes and reloads the table.
        boolean result = super.setModify(modify);
        if (result) {
            mbEdit = modify;
            if (!modify) {
                mdcwWrapper.initModifiedData();
                showSelectedCU();
            }
            updateButtons();
        }
        return result;
    }

    public void rmvObj() {
        // The popup is hidden before the panel's objects are removed.
        mpopTable.setVisible(false);
        super.rmvObj();
    }

    // ---------------------------------------------------------------- messages

    private Frame getFrame() {
        // getAncestorOfClass gives null when the panel is not inside a Frame.
        return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
    }

    private void showMessage(int function, int code) {
        Object[] options = { RJComUty.CAPTION_MSG_OK };
        RJComDialog.show(this, getMsg(function, code), JOptionPane.PLAIN_MESSAGE, options, options[0]);
    }

    private boolean showConfirm(int function, int code) {
        Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
        // Cancel, options[1], is the initial choice, and only an answer equal to YES_OPTION counts
        // as consent.
        int answer = RJComDialog.show(this, getMsg(function, code), JOptionPane.YES_NO_OPTION, options, options[1]);
        return answer == JOptionPane.YES_OPTION;
    }

    private void processException(OpenLDEVGuardException e) {
        RJDataMsg message = e.getMessageObject();
        // The error is logged at SEVERE and then shown with the guidance OK button; message type 0
        // is JOptionPane.ERROR_MESSAGE.
        Logger.put(Level.SEVERE, MODULE_NAME, e.getMessage());
        Object[] options = { mdcwWrapper.getGuidanceString(GuidancePool.OK_BUTTON) };
        RJComDialog.show((Component) this, message, 0, options, options[0]);
    }
}
