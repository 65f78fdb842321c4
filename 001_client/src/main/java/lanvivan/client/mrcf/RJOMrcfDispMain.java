/*
 * Builds the open-volume pair tab and routes every popup item and button through one
 * ActionListener to menu_actionPerformed, which dispatches on the event source. showPanel loads
 * base data through renewDisplay; initDisplay then rebuilds the port and host-group tree and
 * reselects the earlier node by its stored data. That selection fires the tree listener, which
 * fetches and lists the node's pairs. Each pair operation opens a dialog, and only an OK end adds
 * rows to the preset held in DataCtrl, after which both tables are redrawn. Apply runs
 * DataCtrl.setApplyData under the wait dialog, mrcfApplyEnd turns the result into iMsgFlg, and
 * applyEndCheck maps that flag to redraws and messages before clearing it.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * Main tab of the local copy (open): the ports and host groups of the storage system in a tree,
 * the volumes and pairs of the node selected, and the preset (pair operations set and not yet
 * applied). The pair operations are chosen from the popup menu of the pair list and applied with
 * Apply. The mainframe tab is RJMrcfDispMain.
 */
public class RJOMrcfDispMain extends RJMrcfTabPanel implements RJMrcfMacro {

    /**
     * Shared controller: holds the preset, the server data (dataSrv), the current dialog and the
     * messages; nearly every method here reads or changes its state.
     */
    RJOMrcfGetData DataCtrl = null;

    RJComDTCellRenderer treeRend = new RJComDTCellRenderer();
    RJMrcfCellRenderer pairRend = new RJMrcfCellRenderer();
    RJComTblCRenderer presetRend = new RJComTblCRenderer();
    RJComEETableModel pairModel = new RJComEETableModel();
    RJComEETableModel presetModel = new RJComEETableModel();

    /**
     * Column titles of the two tables, built once in jbInit and reused on every redraw.
     */
    String[] szPairTblCol = null;
    String[] szPreTblCol = null;
    /**
     * Set to 1 once a header mouse listener is attached to the pair table; dspPairList and
     * showNoObjTbl share it, so only the one that runs first attaches its listener (Closure29 or
     * Closure30) and later redraws attach none.
     */
    int mouse_initialize_flg1 = 0;
    /**
     * Same once-only guard for the preset table header listener added in dspPresetList.
     */
    int preset_initialize_flg2 = 0;
    /** Outcome of the apply: 1 normal end, 2 partly failed, 3 apply failed, 4 data get failed. */
    private int iMsgFlg = 0;
    /**
     * Written by the Runnable run under the wait dialog and read by m_Apply_actionPerformed after
     * waitDlg.show returns; starts true.
     */
    private boolean bApplyRet = true;
    /**
     * Button labels for RJComDialog.show; a return of 1 with oOkCancel means the second button,
     * Cancel, was chosen.
     */
    Object[] oOkCancel = null;
    Object[] oOk = null;

    JLabel TopTitle = new JLabel();
    JLabel m_PresetNum = new JLabel();
    JPanel TOne = new JPanel();
    JPanel m_TitlePnl = new JPanel(new BorderLayout());
    JPanel m_DispMainPnl = new JPanel(new BorderLayout());
    JPanel m_SetBtnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
    JPanel m_PairPane = new JPanel(new BorderLayout());
    JPanel m_PrePane = new JPanel(new BorderLayout());
    JPanel m_NPPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    JSplitPane m_MainSpltPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    JSplitPane jSplitPane1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    JScrollPane TreeScrPane = new JScrollPane();
    JScrollPane m_PairSclPane = new JScrollPane();
    JScrollPane m_PreSclPane = new JScrollPane();
    RJComDnDTree m_FltTree = new RJComDnDTree();
    JTable m_PairList = new JTable();
    JTable m_PresetList = new JTable();

    JButton m_Apply = new JButton();
    JButton m_Cancel = new JButton();
    JButton m_FilterBtn = new JButton();
    JButton m_NextBtn = new JButton();
    JButton m_PrevBtn = new JButton();

    JPopupMenu RJMrcfPopup = new JPopupMenu();
    JPopupMenu RJMrcfPresetMenu = new JPopupMenu();
    JMenuItem m_DetailMenu = new JMenuItem();
    JMenuItem m_CreateMenu = new JMenuItem();
    JMenuItem m_SplitMenu = new JMenuItem();
    JMenuItem m_ResyncMenu = new JMenuItem();
    JMenuItem m_SuspendMenu = new JMenuItem();
    JMenuItem m_PairDelMenu = new JMenuItem();
    JMenuItem m_Attribute = new JMenuItem();
    JMenuItem m_InforMenu = new JMenuItem();
    JMenuItem m_DeleteLine = new JMenuItem();
    JMenuItem m_ChgData = new JMenuItem();
    JMenuItem m_ErrDetail = new JMenuItem();

    /**
     * Builds the panel at once; any exception from jbInit is only printed, so the panel can be
     * left partly built.
     */
    public RJOMrcfDispMain(RJOMrcfGetData ctl) {
        super(ctl);
        DataCtrl = ctl;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        // The label arrays come first because later methods pass oOk[0] and oOkCancel[1] to every
        // message dialog.
        oOkCancel = new Object[]{DataCtrl.OMR_COM_OK.getGuidance(), DataCtrl.OMR_COM_CANCEL.getGuidance()};
        oOk = new Object[]{DataCtrl.OMR_COM_OK.getGuidance()};
        szPairTblCol = getPairTblColumnTitle();
        szPreTblCol = getPreTblColumnTitle();

        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        setBackground(DataCtrl.OMR_COM_ESP_CLR.getColor());
        setPreferredSize(new Dimension(780, 600));
        m_DispMainPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        m_DispMainPnl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());

        TOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
        TOne.setPreferredSize(new Dimension(12, 24));
        TopTitle.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_DISP", "ShadowImage Main"));
        TopTitle.setFont(RJComFont.ppTitleFont);
        TopTitle.setOpaque(true);
        TopTitle.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
        TopTitle.setForeground(DataCtrl.OMR_COM_TITLE_FGCLR.getColor());
        TopTitle.setBackground(DataCtrl.OMR_COM_TITLE_BGCLR.getColor());
        initButton(m_FilterBtn, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_FILTER", "Display Filter"), 180);
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        m_TitlePnl.add(TOne, BorderLayout.WEST);
        m_TitlePnl.add(TopTitle, BorderLayout.CENTER);
        m_TitlePnl.add(m_FilterBtn, BorderLayout.EAST);

        String allNode = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TREE_ROOT", "Subsystem");
        // Placeholder root with data -1; treeInitData replaces the whole model on the first
        // display.
        RJRCTreeNode root = new RJRCTreeNode(allNode, 0);
        root.setIcon(1);
        root.setData(-1);
        m_FltTree.setModel(new DefaultTreeModel(root));
        m_FltTree.setCellRenderer(treeRend);
        // Fires on every selection change, including setSelectionPath in initDisplay, and each
        // call fetches pairs from the storage system. The listener is registered on the tree, so
        // it keeps firing after treeInitData installs a new selection model.
        m_FltTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                dspPairListFromTreePath(e.getNewLeadSelectionPath());
            }
        });
        TreeScrPane.getViewport().add(m_FltTree, null);

        // Auto-resize stays off so the twelve pair columns keep their widths and scroll sideways;
        // showNoObjTbl switches it on and dspPairList turns it off again.
        m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        m_PairList.getTableHeader().setReorderingAllowed(false);
        m_PairList.getTableHeader().addMouseMotionListener(new RJOMrcfDispMainClosure4(this));
        m_PairList.addMouseListener(new RJOMrcfDispMainClosure5(this));
        m_PairSclPane.addMouseListener(new RJOMrcfDispMainClosure2(this));
        m_PairSclPane.getViewport().add(m_PairList, null);
        m_PresetList.getTableHeader().setReorderingAllowed(false);
        m_PresetList.getTableHeader().addMouseMotionListener(new RJOMrcfDispMainClosure8(this));
        m_PresetList.addMouseListener(new RJOMrcfDispMainClosure7(this));
        m_PreSclPane.getViewport().add(m_PresetList, null);

        initButton(m_NextBtn, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_NEXT", "Next"), 80);
        initButton(m_PrevBtn, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PREV", "Previous"), 80);
        m_NPPnl.setOpaque(false);
        m_NPPnl.add(m_PrevBtn);
        m_NPPnl.add(m_NextBtn);
        m_PairPane.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
        m_PairPane.setBorder(BorderFactory.createEmptyBorder(0, 4, 4, 4));
        m_PairPane.add(m_NPPnl, BorderLayout.NORTH);
        m_PairPane.add(m_PairSclPane, BorderLayout.CENTER);

        JLabel preTitle = new JLabel(DataCtrl.getWndInfStr("HMRCF", "MR_DIS_PRE_TBL_TITLE", "Preset"));
        preTitle.setFont(RJComFont.labelFont);
        preTitle.setOpaque(true);
        preTitle.setForeground(Color.white);
        preTitle.setBackground(DataCtrl.OMR_COM_MIDTTL_BG.getColor());
        preTitle.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
        m_PresetNum.setFont(RJComFont.labelFont);
        m_PresetNum.setOpaque(true);
        m_PresetNum.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_PresetNum.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());
        m_PresetNum.setPreferredSize(new Dimension(200, 24));
        m_PrePane.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
        m_PrePane.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        m_PrePane.add(preTitle, BorderLayout.NORTH);
        m_PrePane.add(m_PreSclPane, BorderLayout.CENTER);
        m_PrePane.add(m_PresetNum, BorderLayout.SOUTH);

        jSplitPane1.setOpaque(false);
        jSplitPane1.setDividerLocation(300);
        jSplitPane1.add(m_PairPane, JSplitPane.TOP);
        jSplitPane1.add(m_PrePane, JSplitPane.BOTTOM);
        m_MainSpltPane.setOpaque(false);
        m_MainSpltPane.add(TreeScrPane, JSplitPane.LEFT);
        m_MainSpltPane.add(jSplitPane1, JSplitPane.RIGHT);
        m_MainSpltPane.setDividerLocation(204);

        initButton(m_Apply, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_APPLY", "Apply"), 90);
        initButton(m_Cancel, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CANCEL_MAIN", "Cancel"), 90);
        m_SetBtnPnl.setOpaque(false);
        m_SetBtnPnl.add(m_Apply);
        m_SetBtnPnl.add(m_Cancel);

        m_DispMainPnl.add(m_TitlePnl, BorderLayout.NORTH);
        m_DispMainPnl.add(m_MainSpltPane, BorderLayout.CENTER);
        m_DispMainPnl.add(m_SetBtnPnl, BorderLayout.SOUTH);
        add(m_DispMainPnl, BorderLayout.CENTER);

        initMenu(RJMrcfPopup, m_DetailMenu, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_DETAIL", "Detail"));
        initMenu(RJMrcfPopup, m_CreateMenu, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_CREATE", "Paircreate"));
        initMenu(RJMrcfPopup, m_SplitMenu, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_SPLIT", "Pairsplit"));
        initMenu(RJMrcfPopup, m_ResyncMenu, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_RESYNC", "Pairresync"));
        initMenu(RJMrcfPopup, m_SuspendMenu, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_SPLIT_E", "Pairsplit-E"));
        initMenu(RJMrcfPopup, m_PairDelMenu, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_SPLIT_S", "Pairsplit-S"));
        initMenu(RJMrcfPopup, m_Attribute, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_ATTRIBUTE", "Change Reserve"));
        RJMrcfPopup.addSeparator();
        initMenu(RJMrcfPopup, m_InforMenu, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_INF", "Information"));
        initMenu(RJMrcfPresetMenu, m_DeleteLine, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_DELETE", "Delete"));
        initMenu(RJMrcfPresetMenu, m_ChgData, DataCtrl.getWndInfStr("HMRCF", "MR_DIS_MN_CHG", "Change"));
        RJMrcfPresetMenu.addSeparator();
        initMenu(RJMrcfPresetMenu, m_ErrDetail, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_ERR_DTL", "Error Detail"));

        ActionListener menu = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menu_actionPerformed(e);
            }
        };
        // The eleven menu items and five buttons share one listener; menu_actionPerformed tells
        // them apart by identity.
        JMenuItem[] items = { m_DetailMenu, m_CreateMenu, m_SplitMenu, m_ResyncMenu, m_SuspendMenu, m_PairDelMenu,
                m_Attribute, m_InforMenu, m_DeleteLine, m_ChgData, m_ErrDetail };
        for (int i = 0; i < items.length; i++) {
            items[i].addActionListener(menu);
        }
        JButton[] btns = { m_Apply, m_Cancel, m_FilterBtn, m_NextBtn, m_PrevBtn };
        for (int i = 0; i < btns.length; i++) {
            btns[i].addActionListener(menu);
        }
        // Apply and Cancel start enabled only when the modify status is 1; showPanel and setModify
        // recompute this later.
        initButton(1 == DataCtrl.getModifyStatus());
    }

    private void initButton(JButton btn, String text, int width) {
        btn.setFont(RJComFont.buttonFont);
        btn.setPreferredSize(new Dimension(width, 24));
        btn.setText(text);
        btn.setToolTipText(text);
        btn.setForeground(DataCtrl.stdFgClr);
        btn.setBackground(DataCtrl.stdBgClr);
    }

    private void initMenu(JPopupMenu menu, JMenuItem item, String text) {
        item.setFont(RJComFont.menuFont);
        item.setText(text);
        menu.add(item);
    }

    /**
     * Apply and Cancel are always enabled or disabled together.
     */
    private void initButton(boolean ref) {
        m_Apply.setEnabled(ref);
        m_Cancel.setEnabled(ref);
    }

    /**
     * The final else receives the six pair operations (Create, Split, Resync, Suspend, Pairsplit-S
     * and Change Reserve), which all open a dialog in m_SetMenu_actionPerformed; Next maps to page
     * kind 1 and Previous to 2.
     */
    void menu_actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == m_DetailMenu) {
            m_DetailMenu_actionPerformed(e);
        } else if (src == m_InforMenu) {
            showDialog(new RJSiInfoPnl(DataCtrl));
        } else if (src == m_DeleteLine) {
            m_DeleteLine_actionPerformed(e);
        } else if (src == m_ChgData) {
            m_ChgData_actionPerformed(e);
        } else if (src == m_ErrDetail) {
            m_ErrDetail_actionPerformed(e);
        } else if (src == m_Apply) {
            m_Apply_actionPerformed(e);
        } else if (src == m_Cancel) {
            m_Cancel_actionPerformed(e);
        } else if (src == m_FilterBtn) {
            m_FilterBtn_actionPerformed(e);
        } else if (src == m_NextBtn || src == m_PrevBtn) {
            m_Page_actionPerformed(src == m_NextBtn ? 1 : 2);
        } else {
            m_SetMenu_actionPerformed(src);
        }
    }

    //=====================================================================
    //  Display
    //=====================================================================
    public boolean showPanel(boolean refFlg) {
        // Returns false only when renewDisplay failed; an exception during the display goes to
        // ExceptionProcess and the method returns the value held at that point.
        boolean bRet = true;
        putLog("[HOMRCF]", "[DispMain]", "showPanel():start", 0);
        DataCtrl.setNowPanel(this);
        // The top frame is disabled while data loads and enabled again on both the normal and the
        // exception path.
        setEnabledTopFrame(false);
        // When getNowMode is false, leftover error details and preset rows are dropped before
        // loading, so the tab shows no preset from before.
        if (!DataCtrl.getNowMode()) {
            DataCtrl.resetErrorDetail();
            DataCtrl.deleteAllPresetData();
        }
        try {
            bRet = renewDisplay();
            if (bRet) {
                initDisplay();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DataCtrl.ExceptionProcess(this);
        }
        setEnabledTopFrame(true);
        // Apply and Cancel follow getNowMode, overriding the modify-status choice made in jbInit.
        initButton(DataCtrl.getNowMode());
        putLog("[HOMRCF]", "[DispMain]", "showPanel():end", 0);
        return bRet;
    }

    /** Gets the ports and host groups, and the volume numbers, from the storage system. */
    public boolean renewDisplay() {
        // err holds {part, code}; part 0 means success. The volume-number fetch runs only after
        // the base fetch succeeds, and its exception is copied into err so both failures take one
        // path: message, endRequest and setEnabledPanel with the message's error level, then
        // false.
        int[] err = DataCtrl.dataSrv.getOpenBaseDataSrv();
        if (0 == err[0]) {
            try {
                DataCtrl.getAllVolumeNumberSrv();
            } catch (RJSiException ex) {
                err[0] = ex.getIPart();
                err[1] = ex.getIErrCode();
            }
        }
        if (0 != err[0]) {
            RJDataMsg msg = getMsg(err[0], err[1]);
            RJComDialog.show(this, msg, 0, oOk, oOk[0]);
            endRequest(msg.getErrorLevel());
            setEnabledPanel(msg.getErrorLevel());
            return false;
        }
        return true;
    }

    /** Rebuilds the tree and selects the node selected before, which shows its pairs; and the preset. */
    void initDisplay() {
        // The old path is read before treeInitData replaces the model, since its nodes belong to
        // the old tree; findPath maps it onto the new nodes by their data, falling back to the
        // root when the node no longer exists. Selecting the path fires the tree listener, which
        // fetches and shows the pairs, and the preset list is drawn after it.
        TreePath old = m_FltTree.getSelectionPath();
        treeInitData();
        TreePath sel = (old == null) ? null : findPath(old);
        if (sel == null) {
            sel = new TreePath(m_FltTree.getModel().getRoot());
        }
        m_FltTree.setSelectionPath(sel);
        dspPresetList();
    }

    /** The tree: the subsystem, its fibre and iSCSI ports and their host groups (targets). */
    private void treeInitData() {
        // Node data: -1 for the root, the port number for ports, the group number for host groups;
        // findPath and dspPairListFromTreePath depend on these values.
        RJRCTreeNode root = new RJRCTreeNode(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TREE_ROOT", "Subsystem"), 0);
        root.setIcon(1);
        root.setData(-1);
        ArrayList ports = DataCtrl.getEquipPort();
        // A null port list leaves a tree holding the root alone.
        for (int i = 0; ports != null && i < ports.size(); i++) {
            short sPort = ((Robj_interface_RJiPortInfoDetail)ports.get(i)).getSPort();
            RJRCTreeNode portNd = new RJRCTreeNode(DataCtrl.getPortName(sPort), 0);
            portNd.setData(sPort);
            ArrayList grps = DataCtrl.getPortHostGrp(sPort);
            for (int j = 0; j < grps.size(); j++) {
                RJSiPortGrp grp = (RJSiPortGrp)grps.get(j);
                RJRCTreeNode grpNd = new RJRCTreeNode(grp.getStrGrpName(), 0);
                grpNd.setData(grp.getSGrp());
                // Group nodes refuse children and the model asks allowsChildren, so groups draw as
                // leaves while a port without groups still draws as a folder.
                grpNd.setAllowsChildren(false);
                portNd.add(grpNd);
            }
            root.add(portNd);
        }
        DefaultTreeModel tModel = new DefaultTreeModel(root);
        tModel.setAsksAllowsChildren(true);
        DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
        // Single selection keeps the lead path as the only node whose pairs are fetched.
        dtsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_FltTree.setModel(tModel);
        m_FltTree.setSelectionModel(dtsm);
        m_FltTree.setCellRenderer(treeRend);
    }

    /** The path of the new tree with the data of the nodes of an old path; null when it is gone. */
    private TreePath findPath(TreePath old) {
        // Walks the new tree from its root, at each depth taking the first child whose data equals
        // that of the old path's node. Example: the old path root, port 5, group 2 finds the child
        // with data 5, then its child with data 2; if port 5 is gone, null is returned. Names are
        // not compared, so a renamed group still matches.
        RJRCTreeNode node = (RJRCTreeNode)m_FltTree.getModel().getRoot();
        TreePath path = new TreePath(node);
        for (int i = 1; i < old.getPathCount(); i++) {
            int data = ((RJRCTreeNode)old.getPathComponent(i)).getData();
            RJRCTreeNode next = null;
            for (int j = 0; j < node.getChildCount() && next == null; j++) {
                if (((RJRCTreeNode)node.getChildAt(j)).getData() == data) {
                    next = (RJRCTreeNode)node.getChildAt(j);
                }
            }
            if (next == null) {
                return null;
            }
            node = next;
            path = path.pathByAddingChild(node);
        }
        return path;
    }

    /** Gets and shows the pairs of a port (path count 2) or a host group (3). */
    void dspPairListFromTreePath(TreePath path) {
        // A cleared selection gives a null lead path and leaves the table as it is.
        if (path == null) {
            return;
        }
        try {
            setEnabledTopFrame(false);
            // Path count 1 is the root: the held pair data is reset and the no-object message
            // shown. Counts 2 and 3 read the port number from the first child component and, for
            // 3, the group number from the second.
            if (path.getPathCount() == 1) {
                DataCtrl.dataSrv.resetPairData();
                showNoObjTbl();
            } else {
                short sPort = (short)((RJRCTreeNode)path.getPathComponent(1)).getData();
                if (path.getPathCount() == 2) {
                    DataCtrl.getPortPairInf(sPort);
                } else {
                    DataCtrl.getGrpPairInf(sPort, (short)((RJRCTreeNode)path.getPathComponent(2)).getData());
                }
                dspPairList();
            }
        } catch (RJSiException ex) {
            iMsgFlg = 4;
            RJDataMsg msg = getMsg(ex.getIPart(), ex.getIErrCode());
            RJComDialog.show(this, msg, 0, oOk, oOk[0]);
            endRequest(msg.getErrorLevel());
        } catch (Exception ex) {
            ex.printStackTrace();
            DataCtrl.ExceptionProcess(this);
        } finally {
            // The top frame is re-enabled whatever happened, and the page buttons are then
            // refreshed even after an error.
            setEnabledTopFrame(true);
        }
        initPageBtn();
    }

    /** Shows the pairs held (dataSrv). */
    void dspPairList() {
        // Reads the pair list held by dataSrv directly; an empty or null list shows the one-cell
        // message table instead.
        ArrayList al = DataCtrl.dataSrv.m_AlDspData;
        if (null == al || 0 == al.size()) {
            showNoObjTbl();
            return;
        }
        RJRCCellDatExt[][] rows = new RJRCCellDatExt[al.size()][];
        for (int i = 0; i < al.size(); i++) {
            RJOMrcfPairData pair = (RJOMrcfPairData)al.get(i);
            // Each row comes from the pair itself; its first cell holds the pair object that
            // getSelectedPairData reads back, and gets the icon chosen by getPairIconId.
            rows[i] = pair.getMainTblRow(DataCtrl);
            rows[i][0].setIcon(DataCtrl.getPairIconId(pair));
        }
        m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JTableHeader h = DataCtrl.initTable(szPairTblCol, m_PairList, pairModel, pairRend, rows);
        if (mouse_initialize_flg1 == 0) {
            h.addMouseListener(new RJOMrcfDispMainClosure29(this));
            mouse_initialize_flg1 = 1;
        }
        DataCtrl.setColumnSize(m_PairList, 5);
        DataCtrl.tblHead_ValueChanged(m_PairList);
    }

    void showNoObjTbl() {
        // A fresh model and renderer are used here so pairModel and pairRend keep serving real
        // pair rows; the single column is also how showPairMenu detects this state.
        RJRCCellDatExt[][] row = new RJRCCellDatExt[1][1];
        row[0][0] = new RJRCCellDatExt(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MSG_NOOBJ",
                "There is no displayed item . Select other nodes."), 0, 0);
        m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        JTableHeader h = DataCtrl.initTable(new String[]{DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MESSAGE", "Message")},
                m_PairList, new RJComEETableModel(), new RJMrcfCellRenderer(), row);
        if (mouse_initialize_flg1 == 0) {
            h.addMouseListener(new RJOMrcfDispMainClosure30(this));
            mouse_initialize_flg1 = 1;
        }
    }

    /** Shows the preset and its number and kind. */
    void dspPresetList() {
        // A null or empty preset is also cleared in DataCtrl and drawn as a table with no rows.
        ArrayList al = DataCtrl.getPresetData();
        RJRCCellDatExt[][] rows;
        if (null == al || 0 == al.size()) {
            DataCtrl.deleteAllPresetData();
            rows = new RJRCCellDatExt[0][0];
        } else {
            rows = new RJRCCellDatExt[al.size()][];
            for (int i = 0; i < al.size(); i++) {
                RJOMrcfPairInf pre = (RJOMrcfPairInf)al.get(i);
                rows[i] = pre.getPresetTblRow(DataCtrl);
                // Icon 127 marks rows whose iCode is neither -1 nor 0, and 126 the rest; the same
                // iCode decides Error Detail in m_PresetList_mouseClicked.
                rows[i][0].setIcon((-1 != pre.iCode && 0 != pre.iCode) ? 127 : 126);
            }
        }
        JTableHeader h = DataCtrl.initTable(szPreTblCol, m_PresetList, presetModel, presetRend, rows);
        if (preset_initialize_flg2 == 0) {
            h.addMouseListener(new RJOMrcfDispMainClosure31(this));
            preset_initialize_flg2 = 1;
        }
        // Kind -1 adds no suffix, giving for example "Preset : 3"; any other kind appends its name
        // from getPresetKindName in parentheses.
        int kind = DataCtrl.getPresetKind();
        m_PresetNum.setText(DataCtrl.getWndInfStr("HMRCF", "MR_DIS_LB_PRESET", "Preset") + " : " + DataCtrl.getPresetNum()
                + ((kind == -1) ? "" : " (" + DataCtrl.getPresetKindName(kind) + ")"));
    }

    void initPageBtn() {
        // Both buttons follow what dataSrv reports about further pages of the open-volume pairs.
        m_NextBtn.setEnabled(DataCtrl.dataSrv.isNextPairExist_Open());
        m_PrevBtn.setEnabled(DataCtrl.dataSrv.isPreviousPairExist_Open());
    }

    /** Shows the next (1) or previous (2) page of the pairs of the node selected. */
    void m_Page_actionPerformed(int kind) {
        // The page is fetched for the current tree selection; on failure only the message is shown
        // and the table keeps its rows, while the page buttons are recomputed either way.
        try {
            DataCtrl.dataSrv.getPagePairData_Open(kind, m_FltTree.getSelectionPath());
            dspPairList();
        } catch (RJSiException ex) {
            RJComDialog.show(this, getMsg(ex.getIPart(), ex.getIErrCode()), 0, oOk, oOk[0]);
        }
        initPageBtn();
    }

    ArrayList getSelectedPairData() {
        ArrayList al = new ArrayList();
        // Reads the object held by the column-0 cell of each selected row, in the order JTable
        // returns them; this is the pair object from getMainTblRow.
        int[] rows = m_PairList.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            al.add(((RJRCCellDatExt)m_PairList.getModel().getValueAt(rows[i], 0)).getObject());
        }
        return al;
    }

    //=====================================================================
    //  Popup menus
    //=====================================================================
    void m_PairList_mouseClicked(MouseEvent e) {
        // The menu opens only when the modifiers equal BUTTON3_MASK exactly, so a right click with
        // a modifier key held does nothing; listRClickCtrl gets the point before the menu is
        // built.
        if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
            DataCtrl.listRClickCtrl(m_PairList, new Point(e.getX(), e.getY()));
            showPairMenu(m_PairList, e);
        }
    }

    /**
     * Right clicks on the scroll pane outside the table open the same menu with the selection
     * unchanged.
     */
    void m_PairSclPane_mouseClicked(MouseEvent e) {
        if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
            showPairMenu(m_PairSclPane, e);
        }
    }

    private void showPairMenu(javax.swing.JComponent comp, MouseEvent e) {
        // A one-column table is the message table, so nothing counts as selected there. Detail
        // needs exactly one pair; with modify status 0 every operation is disabled, since an empty
        // list makes all flags false.
        ArrayList sel = (1 == m_PairList.getColumnCount()) ? new ArrayList() : getSelectedPairData();
        m_DetailMenu.setEnabled(1 == sel.size());
        setEnableMenuItem(DataCtrl.getModifyStatus() == 0 ? new ArrayList() : sel);
        RJMrcfPopup.show(comp, e.getX(), e.getY());
    }

    /**
     * The operations the pairs selected allow by their status, and that the preset (which holds
     * one kind of operation) can take.
     */
    void setEnableMenuItem(ArrayList sel) {
        // Each flag starts true only when something is selected and is ANDed with a status test
        // per pair, so one failing pair disables the item for the whole selection. Example:
        // statuses 16 and 48 leave Split false (48 fails), Resync false (16 fails), Suspend and
        // Pairsplit-S true, Create and Change Reserve false.
        boolean bCreate = sel.size() != 0, bSplit = bCreate, bResync = bCreate, bSuspend = bCreate, bDel = bCreate,
                bAtrb = bCreate;
        for (int i = 0; i < sel.size(); i++) {
            RJOMrcfPairData pd = (RJOMrcfPairData)sel.get(i);
            int st = pd.iPairStat;
            // Create also needs bit 0x80 of the volume attribute clear; Change Reserve needs
            // status 0 and no preset row for the same P-VOL.
            bCreate &= (st == 0 && (pd.iVolAtrb & 0x80) == 0);
            bSplit &= (st == 16 || st == 32);
            bResync &= (st == 48 || st == 80);
            bSuspend &= (st == 16 || st == 32 || st == 48);
            bDel &= (st != 0 && st != -1);
            bAtrb &= (st == 0 && chkPresetAtrb(pd));
        }
        // Without the HOMRCF program product installed (client type 99 excepted), only Delete and
        // Change Reserve stay possible, as on the mainframe side.
        if (99 != DataCtrl.getClientType() && !super.isPpInstalled(RJDataPPKey.FUNC_NAME_HOMRCF)) {
            bCreate = bSplit = bResync = bSuspend = false;
        }
        // The preset takes one kind at a time: kind -1 allows every item, otherwise only the
        // matching one, with Pairsplit-S accepting both kinds 4 and 16. Example: a preset of kind
        // 1 leaves only Pairsplit possible.
        int kind = DataCtrl.getPresetKind();
        m_CreateMenu.setEnabled(bCreate && (kind == -1 || kind == 0));
        m_SplitMenu.setEnabled(bSplit && (kind == -1 || kind == 1));
        m_ResyncMenu.setEnabled(bResync && (kind == -1 || kind == 2));
        m_SuspendMenu.setEnabled(bSuspend && (kind == -1 || kind == 3));
        m_PairDelMenu.setEnabled(bDel && (kind == -1 || kind == 4 || kind == 16));
        m_Attribute.setEnabled(bAtrb && (kind == -1 || kind == 5));
    }

    /** A volume can change its reserve attribute unless a preset already changes it. */
    boolean chkPresetAtrb(RJOMrcfPairData pd) {
        // Only a preset of kind 5 can conflict; the pair is refused when its P-VOL matches the
        // LDKC, CU and LDEV of any preset row.
        if (DataCtrl.getPresetKind() != 5) {
            return true;
        }
        ArrayList al = DataCtrl.getPresetData();
        for (int i = 0; al != null && i < al.size(); i++) {
            RJOMrcfPairInf pre = (RJOMrcfPairInf)al.get(i);
            if (pd.comparePvol(pre.spLdkc, pre.ipCu, pre.ipLdev)) {
                return false;
            }
        }
        return true;
    }

    void m_PresetList_mouseClicked(MouseEvent e) {
        if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
            DataCtrl.listRClickCtrl(m_PresetList, new Point(e.getX(), e.getY()));
            // Delete needs any selection, and Change also needs DataCtrl.isChangeEnabled. Error
            // Detail needs exactly one row whose iCode is not -1, -2 or 0.
            int cnt = m_PresetList.getSelectedRowCount();
            m_DeleteLine.setEnabled(cnt != 0);
            m_ChgData.setEnabled(cnt != 0 && DataCtrl.isChangeEnabled());
            boolean bErr = false;
            if (cnt == 1) {
                int iCode = getPresetRow(m_PresetList.getSelectedRow()).iCode;
                bErr = (iCode != -1 && iCode != -2 && iCode != 0);
            }
            m_ErrDetail.setEnabled(bErr);
            RJMrcfPresetMenu.show(m_PresetList, e.getX(), e.getY());
        }
    }

    RJOMrcfPairInf getPresetRow(int row) {
        return (RJOMrcfPairInf)((RJRCCellDatExt)m_PresetList.getModel().getValueAt(row, 0)).getObject();
    }

    void m_DetailMenu_actionPerformed(ActionEvent e) {
        // The row index only guards against no selection; the pair itself comes from
        // getSelectedPairData, taking the first selected row.
        int row = m_PairList.getSelectedRow();
        if (row < 0) {
            return;
        }
        RJMrcfDetailDlg dlg = new RJMrcfDetailDlg((RJOMrcfPairData)getSelectedPairData().get(0), DataCtrl);
        dlg.dispMain = this;
        showDialog(dlg);
        // When the dialog's m_AftRefresh box is checked after showDialog returns, the pairs are
        // fetched again through the tree path; otherwise the held data is only redrawn.
        if (dlg.m_AftRefresh.isSelected()) {
            dspPairListFromTreePath(m_FltTree.getSelectionPath());
        } else {
            dspPairList();
        }
    }

    /** Opens the dialog of a pair operation on the pairs selected; OK sets its preset. */
    void m_SetMenu_actionPerformed(Object src) {
        // Any source not named below falls to RJMrcfVolAtrb, Change Reserve. The dialog writes its
        // preset only when it ended with OK (isBEnd), but both tables are redrawn in every case.
        ArrayList sel = getSelectedPairData();
        RJSiDlgPanelBase dlg;
        if (src == m_CreateMenu) {
            dlg = new RJMrcfCreatePair(sel, DataCtrl);
        } else if (src == m_SplitMenu) {
            dlg = new RJOMrcfSplitPair(sel, DataCtrl);
        } else if (src == m_ResyncMenu) {
            dlg = new RJMrcfResyncPair(DataCtrl, sel);
        } else if (src == m_SuspendMenu) {
            dlg = new RJMrcfSuspendPair(sel, DataCtrl);
        } else if (src == m_PairDelMenu) {
            dlg = new RJMrcfDelPair(sel, DataCtrl);
        } else {
            dlg = new RJMrcfVolAtrb(sel, DataCtrl);
        }
        showDialog(dlg);
        if (dlg.isBEnd()) {
            dlg.setPresetData();
        }
        dspPresetList();
        dspPairList();
    }

    void m_ChgData_actionPerformed(ActionEvent e) {
        // Each selected row is looked up again in DataCtrl; one missing row shows message 7440 and
        // opens nothing.
        int[] rows = m_PresetList.getSelectedRows();
        ArrayList al = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            RJOMrcfPairInf pre = DataCtrl.getPresetData(getPresetRow(rows[i]));
            if (pre == null) {
                showErrMsg(7440);
                return;
            }
            al.add(pre);
        }
        RJSiDlgPanelBase dlg = null;
        // Only kinds 0, 1 and 2 have a change dialog (create, split, resync); any other kind shows
        // message 7440.
        switch (DataCtrl.getPresetKind()) {
            case 0:
                dlg = new RJMrcfCreatePairEx(DataCtrl, al);
                break;
            case 1:
                dlg = new RJOMrcfSplitPairEx(DataCtrl, al);
                break;
            case 2:
                dlg = new RJMrcfResyncPairEx(DataCtrl, al);
                break;
            default:
                showErrMsg(7440);
                return;
        }
        showDialog(dlg);
        if (dlg.isBEnd()) {
            dlg.setPresetData();
        }
        dspPresetList();
        dspPairList();
    }

    void m_DeleteLine_actionPerformed(ActionEvent e) {
        int[] rows = m_PresetList.getSelectedRows();
        // Row objects are read from the table model, which is redrawn only after all deletes are
        // done, so every index still points at its row.
        for (int i = rows.length - 1; i >= 0; i--) {
            DataCtrl.deletePresetData(getPresetRow(rows[i]));
        }
        dspPresetList();
        dspPairList();
    }

    void m_ErrDetail_actionPerformed(ActionEvent e) {
        int row = m_PresetList.getSelectedRow();
        // No selection gives message 5125. getMessageID returns {-1, -1} for an iCode of 0 or
        // below, for example -2, giving message 7310; a positive code such as 40 is shown as
        // message 40 of part MSG_FUNC_SRV.
        if (row == -1) {
            showErrMsg(5125);
            return;
        }
        int[] stat = RJMrcfGetMessage.getMessageID(getPresetRow(row).iCode);
        if (stat[0] == -1) {
            showErrMsg(7310);
            return;
        }
        RJComDialog.show(this, getMsg(stat[0], stat[1]), 0, oOk, oOk[0]);
    }

    void m_FilterBtn_actionPerformed(ActionEvent e) {
        // Only one dialog at a time: a non-null nowDlg stops a second one. nowDlg and DlgMain are
        // set for the filter panel and cleared after showFilterDialog returns; bFltClose makes the
        // pairs be fetched again for the selected node.
        if (DataCtrl.nowDlg != null) {
            return;
        }
        Frame rootFrame = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);
        DlgMain = new RJComModalDialog(rootFrame, DataCtrl.getDlgTitle(), true);
        DlgMain.setResizable(false);
        DataCtrl.nowDlg = DlgMain;
        DataCtrl.nowDlg.getContentPane().add(new RJMrcfFilterDsp(DataCtrl), null);
        DataCtrl.nowDlg.pack();
        DataCtrl.nowDlg.setLocationRelativeTo(this);
        DataCtrl.setDlgOpenFlg(true);
        DataCtrl.showFilterDialog();
        if (DataCtrl.bFltClose) {
            dspPairListFromTreePath(m_FltTree.getSelectionPath());
        }
        DataCtrl.setDlgOpenFlg(false);
        DlgMain = null;
        DataCtrl.nowDlg = null;
    }

    //=====================================================================
    //  Apply and Cancel
    //=====================================================================
    void m_Apply_actionPerformed(ActionEvent e) {
        ArrayList al = DataCtrl.getPresetData();
        // An empty preset gives message 5122 and nothing is sent.
        if (al == null || al.size() == 0) {
            showErrMsg(5122);
            return;
        }
        // Confirmation 9102; a return of 1 is the Cancel button and stops here.
        if (RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, 9102), 0, oOkCancel, oOkCancel[1]) == 1) {
            return;
        }
        // Apply stays disabled until the end of the method, including after an exception; error
        // details and the top error code are reset so only errors of this run remain.
        m_Apply.setEnabled(false);
        DataCtrl.resetErrorDetail();
        DataCtrl.iTopErr = 0;
        try {
            DataCtrl.makeWaitDlg(this);
            setEnabledTopFrame(false);
            DataCtrl.setNowPanel(this);
            // setApplyData runs under the wait dialog with the current panel, and its result is
            // stored in bApplyRet for the steps after show returns.
            DataCtrl.waitDlg.show(new Runnable() {
                public void run() {
                    bApplyRet = DataCtrl.setApplyData((RJComPanel)DataCtrl.getNowPanel(), true);
                }
            });
            DataCtrl.endWaitDlg();
            // mrcfApplyEnd sets iMsgFlg and applyEndCheck acts on it, so they must run in this
            // order; on an exception applyEndCheck may not have run, so the top frame is
            // re-enabled in the catch.
            mrcfApplyEnd(bApplyRet);
            applyEndCheck();
        } catch (Exception ex) {
            ex.printStackTrace();
            DataCtrl.ExceptionProcess(this);
            setEnabledTopFrame(true);
        }
        m_Apply.setEnabled(true);
    }

    public void mrcfApplyEnd(boolean bRet) {
        // Example: setApplyData true with an empty preset and iTopErr 0 gives 1; rows left in the
        // preset or a top error give 2; false gives 3. A failing renewDisplay after a success
        // overrides either with 4.
        if (!bRet) {
            iMsgFlg = 3;
        } else {
            iMsgFlg = (DataCtrl.getPresetData().size() == 0 && DataCtrl.iTopErr == 0) ? 1 : 2;
            if (!renewDisplay()) {
                iMsgFlg = 4;
            }
        }
    }

    public void applyEndCheck() {
        DataCtrl.endWaitDlg();
        switch (iMsgFlg) {
            // Full success: reload basic information and the tree, report the end, then drop the
            // preset.
            case 1:
                refreshBasicInfo();
                initDisplay();
                showApplyEndMsg();
                DataCtrl.deleteAllPresetData();
                break;
            case 2:
                // Partial end: with the preset emptied, a positive iTopErr is shown as its server
                // message, otherwise the normal end message; with rows left, message 9005 is shown
                // and the rows stay in the preset.
                refreshBasicInfo();
                initDisplay();
                if (DataCtrl.getPresetData().size() == 0) {
                    int[] tm = RJMrcfGetMessage.getMessageID(DataCtrl.iTopErr);
                    if (tm[0] != -1) {
                        RJComDialog.show(this, getMsg(tm[0], tm[1]), 0, oOk, oOk[0]);
                    } else {
                        showApplyEndMsg();
                    }
                    DataCtrl.resetErrorDetail();
                } else {
                    showErrMsg(9005);
                }
                break;
            case 3:
                // Apply failed: a nonzero first entry of statList is shown as the message of part
                // statList[0] and code statList[1]; the preset is dropped in both branches and the
                // tables redrawn.
                if (DataCtrl.statList != null && ((Integer)DataCtrl.statList.get(0)).intValue() != 0) {
                    RJDataMsg msg = RJCom.getMsg(DataCtrl.data, ((Integer)DataCtrl.statList.get(0)).intValue(),
                            ((Integer)DataCtrl.statList.get(1)).intValue());
                    DataCtrl.deleteAllPresetData();
                    DataCtrl.showErrMsg(msg, this);
                } else {
                    DataCtrl.deleteAllPresetData();
                }
                DataCtrl.resetErrorDetail();
                dspPresetList();
                dspPairList();
                break;
            // Flags 4 and 0 only clear the error details; for 4, renewDisplay has already shown
            // its message.
            default:
                DataCtrl.resetErrorDetail();
                break;
        }
        // The flag goes back to 0 and the frame is re-enabled for every outcome.
        iMsgFlg = 0;
        setEnabledTopFrame(true);
    }

    void m_Cancel_actionPerformed(ActionEvent e) {
        // Same checks as Apply with confirmation 9101; confirming drops the whole preset and its
        // error details, then redraws.
        ArrayList al = DataCtrl.getPresetData();
        if (al == null || al.size() == 0) {
            showErrMsg(5122);
            return;
        }
        if (RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, 9101), 0, oOkCancel, oOkCancel[1]) == 1) {
            return;
        }
        DataCtrl.deleteAllPresetData();
        DataCtrl.resetErrorDetail();
        dspPairList();
        dspPresetList();
    }

    void showErrMsg(int errCode) {
        // Logs the code, then shows that message of part MSG_FUNC.
        putLog("[HOMRCF]", "[DispMain]", "ErrCode=" + errCode, 0);
        RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, errCode), 0, oOk, oOk[0]);
    }

    //=====================================================================
    //  Tab events
    //=====================================================================
    public boolean setModify(boolean modify) {
        // A change refused by the base class leaves the buttons alone; otherwise Apply and Cancel
        // are enabled only when modify is on and DataCtrl.getMrcfPermission is true.
        if (!super.setModify(modify)) {
            return false;
        }
        initButton(modify && DataCtrl.getMrcfPermission());
        return true;
    }

    public boolean chkSts() {
        // A non-empty preset counts as a pending change even when the base class reports none.
        boolean isChanged = super.chkSts();
        ArrayList al = DataCtrl.getPresetData();
        return isChanged || (al != null && al.size() != 0);
    }

    /** Leaving the tab drops the preset, after the user agrees. */
    public boolean chgTab() {
        ArrayList al = DataCtrl.getPresetData();
        // With preset rows, the user is asked through message 5121, and a return of 1 keeps the
        // tab and the preset. Otherwise, or with no rows, the preset is dropped and the change
        // allowed.
        if (null != al && 0 != al.size() && DataCtrl.showInternalMsg(this, 5121, 3) == 1) {
            return false;
        }
        DataCtrl.deleteAllPresetData();
        return true;
    }

    //=====================================================================
    //  Column titles and sorting
    //=====================================================================
    String[] getPairTblColumnTitle() {
        // Order matters: the sort indexes 7 (Sync.) and 9 (Capacity(MB)) in tbl_mouseClicked count
        // from P-VOL at 0.
        return new String[]{DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PVOL", "P-VOL"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MU", "MU"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PAIRSTAT", "Status"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOL", "S-VOL"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SPLTGRP", "SplitType"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOLMODE", "S-VOL Mode"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_COPYPACE", "Copy Pace"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PROG", "Sync."),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_EML", "Emulation"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CAPACITY", "Capacity(MB)"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PCLPR", "CLPR(P)"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SCLPR", "CLPR(S)")};
    }

    String[] getPreTblColumnTitle() {
        return new String[]{DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PVOL", "P-VOL"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MU", "MU"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOL", "S-VOL"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_COPYPACE", "Copy Pace"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PCLPR", "CLPR(P)"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SCLPR", "CLPR(S)"),
                DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CODE", "Error Code")};
    }

    void tbl_mouseClicked(MouseEvent e) {
        // Columns 9 and 7 of the pair table use RJComTableSorterEx with flag true; every other
        // column uses RJComTableSorter.
        sort(e, 9, 7);
    }

    void pre_mouseClicked(MouseEvent e) {
        // -1 matches no column, so every preset column uses RJComTableSorter.
        sort(e, -1, -1);
    }

    /** Sorts the table of a header clicked by a column; the two columns given by number. */
    private void sort(MouseEvent e, int iNumCol1, int iNumCol2) {
        JTable table = ((JTableHeader)e.getSource()).getTable();
        TableColumnModel tcm = table.getColumnModel();
        // The x position is mapped to a view column and then to the model index; a click right of
        // the last column gives -1 and is ignored, as are double clicks.
        int col = table.convertColumnIndexToModel(tcm.getColumnIndexAtX(e.getX()));
        if (e.getClickCount() == 1 && col != -1) {
            if (col == iNumCol1 || col == iNumCol2) {
                new RJComTableSorterEx(table, true).Sort(col);
            } else {
                new RJComTableSorter(table).Sort(col);
            }
        }
    }

    public void rmvObj() {
        // Drops the preset after the base cleanup.
        super.rmvObj();
        DataCtrl.deleteAllPresetData();
    }
}
