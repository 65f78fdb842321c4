/*
 * Builds and drives a tab for managing virtual volumes. On the left is a tree of parity groups
 * under two category nodes; on the right is a table of the volumes in the selected node; capacity
 * labels sit at the top and the apply, cancel and emulation buttons at the bottom. All data lives
 * in the shared RJVirtualCVMode object: showPanel refreshes it, setTreedef turns it into nodes,
 * and selecting a node makes TblData fetch detail and fill the table through SetTable or
 * SetTable_QS. Popup actions stage edits in that object and record the kind of edit in m_SetDoing,
 * which then gates further menus and actions. Apply, batch and emulation requests go through the
 * superclass applyEx, and applyEndEx clears staged data and reloads the view.
 */
package lanvivan.client.virtualcv;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.cvs.RJVolManagePanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.com.RJVirtualCVMngCtl;
import lanvivan.client.virtualcv.com.RJVirtualCVRestoreView;
import lanvivan.client.virtualcv.com.RJVirtualCVTreeNode;
import lanvivan.client.virtualcv.data.RJVirtualCVBatchPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVConnectPool;
import lanvivan.client.virtualcv.data.RJVirtualCVConnectPoolInfo;
import lanvivan.client.virtualcv.data.RJVirtualCVDetail;
import lanvivan.client.virtualcv.data.RJVirtualCVLDEVInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVMakePoolID;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVPoolInfo;
import lanvivan.client.virtualcv.data.RJVirtualCVVDEVInf;
import lanvivan.client.virtualcv.dlg.RJVirtualCVAddPGDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVBatchDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVCULDEVDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVConnectPoolDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVDetailDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVErrorDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVMakeVolDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVSSIDDlg;
import lanvivan.client.virtualcv.dlg.RJVirtualCVThresholdChangeDlg;
import lanvivan.common.Robj_interface_POOLInfoDetail;
import lanvivan.serverux.dataimpl.AOUVolRelationByPGData;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolCapacity;
import lanvivan.serverux.dataimpl.SetAOUVolRelationByPG;
import lanvivan.serverux.dataimpl.SetAOUVvolEmulation;

public class RJVirtualCVPanel extends RJcTabPanel
    implements RJVirtualCVMacro
{

    /**
     * Read once in the constructor from the start parameters. When false, chgBtnSts disables every
     * button, and both tree_mouseReleased and tbl_mouseReleased return before any menu is shown,
     * so the panel becomes read-only.
     */
    boolean m_iPermission = false;
    /**
     * Shared model behind the whole panel. m_ModeList holds the parity groups that setTreedef
     * turns into nodes. m_LDEVInfo holds the rows of the volume last fetched for the table.
     * m_DetailData and m_ApData hold capacity counters and staged edits. The tree, table and popup
     * handlers all read or change it, so a reload through showPanel replaces what they see.
     */
    RJVirtualCVMode m_ModeData;
    /**
     * Created anew on each run of the add-group wizard in setParityGroup and later read by
     * getModeInfo_ApplyBefore. It stays null until the first wizard run and keeps the last run's
     * data afterwards.
     */
    RJVirtualCVMakeData m_MakeData;
    /**
     * Static, so one value is shared by every instance. Each jbInit call overwrites it with the
     * guidance text for the default volume name.
     */
    static String DEF_VIRTUALTBL_NAME = null;
    /**
     * Preferred pixel widths for the 11 columns built by SetTable and clearTbl, matched by index.
     * setTableInfo reads one entry per header, so a new column needs a width here. The widths add
     * up to 1390 pixels.
     */
    final int OTHER_COLUMN_SIZE[] = {
        100, 130, 100, 100, 230, 180, 50, 100, 100, 100, 
        200
    };
    /**
     * Widths for the 7-column variant built by SetTable_QS and clearTbl_QS. They equal the first
     * seven entries of OTHER_COLUMN_SIZE and add up to 890 pixels.
     */
    final int OTHER_COLUMN_SIZE_QS[] = {
        100, 130, 100, 100, 230, 180, 50
    };
    JPanel TitlePanel;
    JButton m_ApplyBtn;
    JButton m_CancelBtn;
    JButton m_EmuBtn;
    JButton m_OPBtn;
    JButton m_OPBtn2;
    /**
     * Filled by setDPPanel with the used capacity plus the GB unit text; DPsetLabel below gets the
     * remaining capacity the same way.
     */
    JLabel DPuseLabel;
    JLabel DPsetLabel;
    RJComDnDTree m_ParityGroupTree;
    JScrollPane ParityGroupScrollpane;
    /**
     * Vertical scrollbar of the tree pane; Tblsel_bar below is the table pane's horizontal
     * scrollbar. Both are captured in jbInit so that showPanel can set them to 0 when the saved
     * view is not restored.
     */
    JScrollBar PGsel_bar;
    RJComDTCellRenderer m_TreeRend;
    JTable m_VirtualCVTbl;
    JScrollPane VirtualCVScrollpane;
    RJComTblCRenderer m_TblRend;
    RJComEETableModel m_TblModel;
    JScrollBar Tblsel_bar;
    /**
     * panel_set fills these four restorers before a reload and panel_get replays them afterwards:
     * the tree scroll pane, the table, and the table scroll pane.
     */
    DefaultTreeViewRestorer restorerTree;
    DefaultScrollPaneViewRestorer restorerScrollPane_pack;
    DefaultTableViewRestorer restorerTable;
    DefaultScrollPaneViewRestorer restorerScrollPane_list;
    /**
     * The popup menus are addressed by item position, not by reference. chkBatchMenu enables and
     * hides items 0 to 3 of m_NewPGPopupMenu, and tbl_mouseReleased toggles items 0 to 4 of
     * m_PoolPopupMenu, so the order of the add calls in jbInit must stay as it is.
     */
    JPopupMenu m_NewPGPopupMenu;
    JPopupMenu m_DelPGPopupMenu;
    JPopupMenu m_PoolPopupMenu;
    /**
     * Kind of edit currently staged, which gates later menus and actions. 0 means nothing is
     * staged. The shown code sets 1 after the add-group wizard, 2 after a delete, 3 after a pool
     * connect or threshold change, 4 after a pool release, and 11 and 12 after page discard and
     * its stop. It sets 10 while an emulation change is applied, and takes the batch dialog's
     * value otherwise (chkBatchData counts 5 to 9 as batch).
     */
    int m_SetDoing;
    boolean m_treeshowflg;
    /**
     * 1 or 2, chosen in tree_mouseReleased from the node under the cursor. It picks batch-delete
     * code 5 or 6, is handed to the wizard data and to getVVOLID in SetLDEV, and is passed to the
     * error dialog in applyEndEx.
     */
    int m_Attr;
    /**
     * Name of the volume node last shown in the table, or empty once a non-volume node is
     * selected. The pool actions rebuild the table from it and find the matching volume in
     * m_ModeList by this name.
     */
    String m_VDEVName;
    /**
     * Node saved by panel_set so that selectTree can select the equivalent row again after
     * setTreedef has replaced every node object.
     */
    RJVirtualCVTreeNode m_selNode;

    /**
     * Every field is assigned before the try block. If the model, permission or layout step
     * throws, the exception is only printed and the panel keeps whatever jbInit had built; if the
     * first step fails, m_ModeData stays null.
     */
    public RJVirtualCVPanel()
    {
        TitlePanel = new JPanel();
        m_ApplyBtn = new JButton();
        m_CancelBtn = new JButton();
        m_EmuBtn = new JButton();
        m_OPBtn = new JButton();
        m_OPBtn2 = new JButton();
        DPuseLabel = new JLabel();
        DPsetLabel = new JLabel();
        m_ParityGroupTree = new RJComDnDTree();
        ParityGroupScrollpane = new JScrollPane();
        PGsel_bar = null;
        m_TreeRend = new RJComDTCellRenderer();
        m_VirtualCVTbl = new JTable();
        VirtualCVScrollpane = new JScrollPane();
        m_TblRend = new RJComTblCRenderer();
        m_TblModel = new RJComEETableModel();
        Tblsel_bar = null;
        restorerTree = new DefaultTreeViewRestorer();
        restorerScrollPane_pack = new DefaultScrollPaneViewRestorer();
        restorerTable = new DefaultTableViewRestorer();
        restorerScrollPane_list = new DefaultScrollPaneViewRestorer();
        m_NewPGPopupMenu = new JPopupMenu();
        m_DelPGPopupMenu = new JPopupMenu();
        m_PoolPopupMenu = new JPopupMenu();
        m_SetDoing = 0;
        m_treeshowflg = true;
        m_Attr = 0;
        try
        {
            // All three steps use the same singleton from RJDataControl.getDataControl(). The data
            // control must be set on the superclass before jbInit, which reads it back through
            // getDataCtl().
            m_ModeData = new RJVirtualCVMode(RJDataControl.getDataControl());
            super.setDataCtl(RJDataControl.getDataControl());
            m_iPermission = RJDataControl.getDataControl().getStartParamClass().getPermissionTABOption(2, 8);
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Lays out the panel with null layouts and fixed bounds inside a 792 by 549 base panel: a
     * title strip, a caption bar, capacity labels at the top right, the tree on the left, the
     * table on the right and a button row at y 503. It also wires every listener and builds the
     * three popup menus.
     */
    void jbInit()
        throws Exception
    {
        // Guidance values are read both through this instance and statically (SUBSYSTEM,
        // APPLYBTNTIP, CANCELBTNTIP). The static getGuidance call runs before any of them is read.
        RJVirtualCVGuidance rjvirtualcvguidance = new RJVirtualCVGuidance(getDataCtl());
        RJVirtualCVGuidance.getGuidance(getDataCtl());
        DEF_VIRTUALTBL_NAME = rjvirtualcvguidance.DEFAULT_VVOL.getGuidance();
        BorderFactory.createTitledBorder(new LineBorder(rjvirtualcvguidance.BORDARBG.getColor()), rjvirtualcvguidance.BORDARTITLE.getGuidance(), 1, 2, RJComFont.ppTitleFont)
            .setTitleColor(rjvirtualcvguidance.BORDARTITLE.getColor());
        JPanel jpanel = new JPanel();
        // With a null layout, Swing sizes nothing automatically, so every child added below needs
        // setBounds or it stays at zero size.
        setLayout(null);
        setBackground(rjvirtualcvguidance.MODEPANEL.getColor());
        jpanel.setLayout(null);
        jpanel.setBackground(rjvirtualcvguidance.BASEPANEL.getColor());
        jpanel.setBounds(new Rectangle(4, 4, 792, 549));
        add(jpanel, null);
        JPanel jpanel1 = new JPanel();
        jpanel1.setBackground(rjvirtualcvguidance.TITLEMARK.getColor());
        jpanel1.setBounds(new Rectangle(0, 0, 12, 24));
        JLabel jlabel = new JLabel();
        jlabel.setText(rjvirtualcvguidance.TITLE.getGuidance());
        jlabel.setForeground(rjvirtualcvguidance.TITLE.getColor());
        jlabel.setFont(RJComFont.ppTitleFont);
        jlabel.setBounds(new Rectangle(20, 0, 764, 24));
        TitlePanel.setBackground(rjvirtualcvguidance.TITLEPANEL.getColor());
        TitlePanel.setLayout(null);
        TitlePanel.setBounds(new Rectangle(4, 4, 272, 24));
        TitlePanel.add(jpanel1, null);
        TitlePanel.add(jlabel, null);
        JPanel jpanel2 = new JPanel();
        jpanel2.setBackground(rjvirtualcvguidance.TITLEBASEPANEL.getColor());
        jpanel2.setBounds(new Rectangle(4, 52, 784, 24));
        jpanel2.setLayout(null);
        JLabel jlabel1 = new JLabel();
        jlabel1.setText(rjvirtualcvguidance.TITLEBASELABEL.getGuidance());
        jlabel1.setForeground(rjvirtualcvguidance.TITLEBASELABEL.getColor());
        jlabel1.setFont(RJComFont.labelFont);
        jlabel1.setBounds(new Rectangle(4, 0, 780, 24));
        jpanel2.add(jlabel1, null);
        JPanel jpanel3 = new JPanel();
        jpanel3.setLayout(new BorderLayout());
        // Holds the capacity rows built by getWESTPanel and getEASTPanel: the captions on the west
        // side, then ": used / remain" on the east side.
        jpanel3.setBounds(new Rectangle(420, 4, 360, 40));
        jpanel3.setOpaque(false);
        jpanel3.add(getWESTPanel(), "West");
        jpanel3.add(getEASTPanel(), "East");
        JPanel jpanel4 = new JPanel();
        jpanel4.setLayout(null);
        jpanel4.setBackground(rjvirtualcvguidance.TABLEPANEL.getColor());
        jpanel4.setBounds(new Rectangle(4, 80, 272, 420));
        JPanel jpanel5 = new JPanel();
        jpanel5.setLayout(null);
        jpanel5.setBackground(rjvirtualcvguidance.TABLEPANEL.getColor());
        jpanel5.setBounds(new Rectangle(280, 80, 508, 420));
        m_ParityGroupTree.setBackground(rjvirtualcvguidance.PGTREE.getColor());
        m_ParityGroupTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Every selection change reloads the table through restoreLDEVList. That includes the
        // programmatic selections in selection_Tree, selection_DelTree and selectTree, so
        // selecting a node in code triggers a data fetch, not just a visual change.
        m_ParityGroupTree.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent treeselectionevent)
            {
                restoreLDEVList();
            }

        });
        m_ParityGroupTree.addMouseListener(new RJVirtualCVPanelClosure2(this));
        // Placeholder root only. setTreedef, called from showPanel, replaces the whole model with
        // a root, two category nodes and the groups.
        RJVirtualCVTreeNode rjvirtualcvtreenode = new RJVirtualCVTreeNode(RJVirtualCVGuidance.SUBSYSTEM.getGuidance(), true, 0, 0, 2, 1);
        DefaultTreeModel defaulttreemodel = new DefaultTreeModel(rjvirtualcvtreenode);
        m_ParityGroupTree.setModel(defaulttreemodel);
        m_ParityGroupTree.setCellRenderer(m_TreeRend);
        // Item 0 of the four-item category menu starts the add-group wizard. Items 1 to 3 start
        // batch delete, batch pool connect and batch pool release through showBatchDLg, with code
        // 5 or 6, then 7, then 9.
        JMenuItem jmenuitem = new JMenuItem(rjvirtualcvguidance.POPUPMENUNEWPG.getGuidance());
        jmenuitem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                setParityGroup(actionevent);
            }

        });
        JMenuItem jmenuitem1 = new JMenuItem(RJcGuide.text("VirtualCV/MenuItemDelPG_GRP"));
        jmenuitem1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                // m_Attr 1 comes from the first category node or from a group of mode status 1,
                // and selects batch code 5; any other value selects 6. getBatchTitle gives both
                // codes the same title.
                if(m_Attr == 1)
                    showBatchDLg(5);
                else
                    showBatchDLg(6);
            }

        });
        JMenuItem jmenuitem2 = new JMenuItem(RJcGuide.text("VirtualCV/MenuItemConnectPool_GRP"));
        jmenuitem2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                showBatchDLg(7);
            }

        });
        JMenuItem jmenuitem3 = new JMenuItem(RJcGuide.text("VirtualCV/MenuItemReleasePool_GRP"));
        jmenuitem3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                showBatchDLg(9);
            }

        });
        m_NewPGPopupMenu.add(jmenuitem);
        m_NewPGPopupMenu.add(jmenuitem1);
        m_NewPGPopupMenu.add(jmenuitem2);
        m_NewPGPopupMenu.add(jmenuitem3);
        JMenuItem jmenuitem8 = new JMenuItem(rjvirtualcvguidance.POPUPMENUDELPG.getGuidance());
        jmenuitem8.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                delParityGroup(actionevent);
            }

        });
        m_DelPGPopupMenu.add(jmenuitem8);
        // Pool menu items in order: 0 connect pool (DialogCall 9), 1 release pool, 2 threshold
        // change (DialogCall 10), 3 page discard, 4 stop page discard. tbl_mouseReleased depends
        // on these positions.
        JMenuItem jmenuitem10 = new JMenuItem(rjvirtualcvguidance.POPUPMENUPOOL1.getGuidance());
        jmenuitem10.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                DialogCall(actionevent, 9);
            }

        });
        JMenuItem jmenuitem11 = new JMenuItem(rjvirtualcvguidance.POPUPMENUPOOL2.getGuidance());
        jmenuitem11.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                releasePool(actionevent);
            }

        });
        JMenuItem jmenuitem12 = new JMenuItem(rjvirtualcvguidance.POPUPMENUPOOL3.getGuidance());
        jmenuitem12.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                DialogCall(actionevent, 10);
            }

        });
        JMenuItem jmenuitem13 = new JMenuItem(RJcGuide.text("VirtualCV/DISCARD_POP"));
        jmenuitem13.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                setPageDiscard(actionevent);
            }

        });
        JMenuItem jmenuitem14 = new JMenuItem(RJcGuide.text("VirtualCV/DISCARDSTOP_POP"));
        jmenuitem14.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                setPageDiscardStop(actionevent);
            }

        });
        m_PoolPopupMenu.add(jmenuitem10);
        m_PoolPopupMenu.add(jmenuitem11);
        m_PoolPopupMenu.add(jmenuitem12);
        m_PoolPopupMenu.add(jmenuitem13);
        m_PoolPopupMenu.add(jmenuitem14);
        m_VirtualCVTbl.setBackground(rjvirtualcvguidance.VIRTUIALCVTBL.getColor());
        // With auto-resize off, the widths from OTHER_COLUMN_SIZE hold, and the scroll pane shows
        // a horizontal bar instead of squeezing a 1390-pixel table into its 500-pixel viewport.
        m_VirtualCVTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JTableHeader jtableheader = m_VirtualCVTbl.getTableHeader();
        jtableheader.setReorderingAllowed(false);
        // The header height is fixed at 16 pixels. The width starts at 0 and is then summed over
        // all 11 column widths: 100+130+100+100+230+180+50+100+100+100+200 = 1390.
        Dimension dimension = jtableheader.getPreferredSize();
        dimension.height = 16;
        dimension.width = 0;
        jtableheader.setPreferredSize(dimension);
        for(int i = 0; i < OTHER_COLUMN_SIZE.length; i++)
            dimension.width += OTHER_COLUMN_SIZE[i];

        jtableheader.addMouseListener(new RJVirtualCVPanelClosure13(this));
        jtableheader.addMouseMotionListener(new RJVirtualCVPanelClosure14(this));
        // Several rows may be selected. The pool actions, PoolIDCheck and the request builders
        // each walk every selected row.
        m_VirtualCVTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        m_VirtualCVTbl.addMouseListener(new RJVirtualCVPanelClosure15(this));
        ParityGroupScrollpane.setBackground(rjvirtualcvguidance.PGSCRLPANE.getColor());
        ParityGroupScrollpane.setBounds(new Rectangle(4, 4, 264, 412));
        // The scrollbar is captured once here; showPanel writes 0 to it directly instead of
        // looking it up again.
        PGsel_bar = ParityGroupScrollpane.getVerticalScrollBar();
        ParityGroupScrollpane.getViewport().add(m_ParityGroupTree, null);
        jpanel4.add(ParityGroupScrollpane, null);
        VirtualCVScrollpane.setBounds(new Rectangle(4, 4, 500, 412));
        VirtualCVScrollpane.setBackground(rjvirtualcvguidance.VIRTUALTBLSCRLPANE.getColor());
        Tblsel_bar = VirtualCVScrollpane.getHorizontalScrollBar();
        Tblsel_bar.setValue(0);
        // Keeps the header width in step with the table whenever the table scrolls sideways;
        // tblHeadValueChanged does the resizing.
        VirtualCVScrollpane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            public void adjustmentValueChanged(AdjustmentEvent adjustmentevent)
            {
                tblHeadValueChanged();
            }

        });
        VirtualCVScrollpane.getViewport().add(m_VirtualCVTbl, null);
        jpanel5.add(VirtualCVScrollpane, null);
        m_EmuBtn.setForeground(rjvirtualcvguidance.APPLYBTN.getColor());
        m_EmuBtn.setBackground(rjvirtualcvguidance.APPLYBTNBGCLR.getColor());
        m_EmuBtn.setBounds(new Rectangle(488, 503, 100, 24));
        m_EmuBtn.setFont(RJComFont.buttonFont);
        m_EmuBtn.setText(RJcGuide.text("COMMON/Emulation"));
        m_EmuBtn.setToolTipText(RJcGuide.text("COMMON/Emulation"));
        m_EmuBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                EmuMode(actionevent);
            }

        });
        m_ApplyBtn.setForeground(rjvirtualcvguidance.APPLYBTN.getColor());
        m_ApplyBtn.setBackground(rjvirtualcvguidance.APPLYBTNBGCLR.getColor());
        m_ApplyBtn.setBounds(new Rectangle(598, 503, 90, 24));
        m_ApplyBtn.setFont(RJComFont.buttonFont);
        m_ApplyBtn.setText(rjvirtualcvguidance.APPLYBTN.getGuidance());
        m_ApplyBtn.setToolTipText(RJVirtualCVGuidance.APPLYBTNTIP.getGuidance());
        m_ApplyBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                applyMode(actionevent);
            }

        });
        m_CancelBtn.setForeground(rjvirtualcvguidance.CANCELBTN.getColor());
        m_CancelBtn.setBackground(rjvirtualcvguidance.CANCELBTNBGCLR.getColor());
        m_CancelBtn.setBounds(new Rectangle(698, 503, 90, 24));
        m_CancelBtn.setFont(RJComFont.buttonFont);
        m_CancelBtn.setText(rjvirtualcvguidance.CANCELBTN.getGuidance());
        m_CancelBtn.setToolTipText(RJVirtualCVGuidance.CANCELBTNTIP.getGuidance());
        m_CancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                cancelMode(actionevent);
            }

        });
        // m_EmuBtn and m_OPBtn both call EmuMode, while m_OPBtn2 calls EmuMode2. The vendor check
        // at the end decides which of these buttons are added to the panel.
        m_OPBtn.setForeground(rjvirtualcvguidance.APPLYBTN.getColor());
        m_OPBtn.setBackground(rjvirtualcvguidance.APPLYBTNBGCLR.getColor());
        m_OPBtn.setBounds(new Rectangle(4, 503, 190, 24));
        m_OPBtn.setFont(RJComFont.buttonFont);
        m_OPBtn.setText(RJcGuide.text("VirtualCV/OPEN0V_OPENV"));
        m_OPBtn.setToolTipText(RJcGuide.text("VirtualCV/OPEN0V_OPENV"));
        m_OPBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                EmuMode(actionevent);
            }

        });
        m_OPBtn2.setForeground(rjvirtualcvguidance.APPLYBTN.getColor());
        m_OPBtn2.setBackground(rjvirtualcvguidance.APPLYBTNBGCLR.getColor());
        m_OPBtn2.setBounds(new Rectangle(204, 503, 190, 24));
        m_OPBtn2.setFont(RJComFont.buttonFont);
        m_OPBtn2.setText(RJcGuide.text("VirtualCV/OPENV_OPEN0V"));
        m_OPBtn2.setToolTipText(RJcGuide.text("VirtualCV/OPENV_OPEN0V"));
        m_OPBtn2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                EmuMode2(actionevent);
            }

        });
        jpanel.add(TitlePanel, null);
        jpanel.add(jpanel2, null);
        jpanel.add(jpanel3, null);
        jpanel.add(jpanel4, null);
        jpanel.add(jpanel5, null);
        jpanel.add(m_CancelBtn, null);
        jpanel.add(m_ApplyBtn, null);
        // Vendor ID 99 gets the two conversion buttons instead of the single emulation button.
        // chkPP also treats this vendor ID as licensed for every function.
        if(getDataCtl().getStartParamClass().getVenderID() == 99)
        {
            jpanel.add(m_OPBtn, null);
            jpanel.add(m_OPBtn2, null);
        } else
        {
            jpanel.add(m_EmuBtn, null);
        }
    }

    /**
     * Left column of the capacity area. The two captions are stacked North and Center so they line
     * up with the colon, used and remaining rows built by getEASTPanel.
     */
    private JPanel getWESTPanel()
    {
        JPanel jpanel = new JPanel();
        JLabel jlabel = new JLabel(RJcGuide.text("VirtualCV/CONPOOCAP"));
        JLabel jlabel1 = new JLabel(RJcGuide.text("VirtualCV/ComAOU"));
        jpanel.setLayout(new BorderLayout());
        jpanel.add(jlabel, "North");
        jpanel.add(jlabel1, "Center");
        jpanel.setOpaque(false);
        return jpanel;
    }

    private JPanel getCorron()
    {
        JPanel jpanel = new JPanel();
        JLabel jlabel = new JLabel(":");
        JLabel jlabel1 = new JLabel(":");
        jpanel.setLayout(new BorderLayout());
        jpanel.add(jlabel, "North");
        jpanel.add(jlabel1, "Center");
        jpanel.setOpaque(false);
        return jpanel;
    }

    /**
     * Builds the right part of the capacity area: a colon column, then the used value, a slash and
     * the remaining value. Each piece is stacked in two BorderLayout rows so it matches the two
     * caption rows.
     */
    private JPanel getEASTPanel()
    {
        JPanel jpanel = new JPanel();
        jpanel.setLayout(new BorderLayout());
        jpanel.add(getCorron(), "West");
        jpanel.add(getEAST(), "Center");
        jpanel.setOpaque(false);
        return jpanel;
    }

    private JPanel getEAST()
    {
        JPanel jpanel = new JPanel();
        jpanel.setLayout(new BorderLayout());
        jpanel.add(getWESTUse(), "West");
        jpanel.add(getCenterSlash(), "Center");
        jpanel.add(getEASTRemain(), "East");
        jpanel.setOpaque(false);
        return jpanel;
    }

    private JPanel getWESTUse()
    {
        JPanel jpanel = new JPanel();
        // Alignment 4 is SwingConstants.RIGHT, so the caption sits against the slash column.
        // DPuseLabel below it is filled later by setDPPanel.
        JLabel jlabel = new JLabel(RJcGuide.text("VirtualCV/USED"), 4);
        jpanel.setLayout(new BorderLayout());
        jpanel.add(jlabel, "North");
        jpanel.add(DPuseLabel, "Center");
        jpanel.setOpaque(false);
        return jpanel;
    }

    private JPanel getCenterSlash()
    {
        JPanel jpanel = new JPanel();
        JLabel jlabel = new JLabel(" / ");
        JLabel jlabel1 = new JLabel(" / ");
        jpanel.setLayout(new BorderLayout());
        jpanel.add(jlabel, "North");
        jpanel.add(jlabel1, "Center");
        jpanel.setOpaque(false);
        return jpanel;
    }

    private JPanel getEASTRemain()
    {
        JPanel jpanel = new JPanel();
        JLabel jlabel = new JLabel(RJcGuide.text("VirtualCV/REMAIN"), 4);
        jpanel.setLayout(new BorderLayout());
        jpanel.add(jlabel, "North");
        jpanel.add(DPsetLabel, "Center");
        jpanel.setOpaque(false);
        return jpanel;
    }

    /**
     * Reloads everything from the subsystem and rebuilds the tree, table, buttons and capacity
     * labels. It returns true only when the last step, setDPPanel, returns 0. If getModeInfo
     * reports a level above 0, endRequest runs and false is returned. If getModeInfo returns -1,
     * the tree is still rebuilt from the current model and setDPPanel decides the result. flag
     * only affects the buttons, and m_SetDoing is reset to 0 first, so any staged kind of edit is
     * forgotten.
     */
    public boolean showPanel(boolean flag)
    {
        m_SetDoing = 0;
        // The top frame is disabled for the reload and enabled again just before returning.
        setEnabledTopFrame(false);
        int i = 0;
        boolean flag2 = false;
        RJVolManagePanel rjvolmanagepanel = null;
        // When the parent volume panel reports a dispose status, the view is neither saved nor
        // restored, and both scrollbars go back to 0.
        if(m_Parent != null && (m_Parent instanceof RJVolManagePanel))
        {
            rjvolmanagepanel = (RJVolManagePanel)m_Parent;
            flag2 = rjvolmanagepanel.getDisposeStatus();
        }
        // The restore flag comes from the superclass. cancelMode clears it, so a cancel reloads
        // with the scrollbars reset instead of restoring the previous view.
        boolean flag3 = super.Get_RestorViewFlg();
        if(flag3 && !flag2)
        {
            // The view must be saved before getModeInfo and setTreedef replace the model and
            // nodes, because panel_set reads the current selection and scroll positions.
            panel_set();
        } else
        {
            PGsel_bar.setValue(0);
            Tblsel_bar.setValue(0);
        }
        i = getModeInfo();
        if(i <= 0)
        {
            m_treeshowflg = true;
            setTreedef();
            clearTbl();
            chgBtnSts(flag);
            i = setDPPanel();
            // Restoring runs only after the tree and table have been rebuilt. selectTree inside
            // panel_get then fires the selection listener, which refills the table for the
            // reselected node.
            if(flag3 && !flag2)
                panel_get();
            if(rjvolmanagepanel != null)
                rjvolmanagepanel.clearDisposeStatus();
        } else
        {
            endRequest(i);
        }
        // Set to true on every call, so the next showPanel restores the view unless cancelMode
        // clears the flag first.
        super.set_RestorViewFlg(true);
        setEnabledTopFrame(true);
        return i == 0;
    }

    /**
     * The five buttons follow flag only when the user has permission; without it, all are disabled
     * whatever flag says. Apply and Cancel also switch to their disabled tooltips.
     */
    public void chgBtnSts(boolean flag)
    {
        boolean flag1 = flag;
        if(!m_iPermission)
            flag1 = false;
        m_EmuBtn.setEnabled(flag1);
        m_EmuBtn.setToolTipText(flag1 ? RJcGuide.text("COMMON/Emulation") : RJcGuide.text("COMMON/Emulation"));
        m_OPBtn.setEnabled(flag1);
        m_OPBtn.setToolTipText(flag1 ? RJcGuide.text("VirtualCV/OPEN0V_OPENV") : RJcGuide.text("VirtualCV/OPEN0V_OPENV"));
        m_OPBtn2.setEnabled(flag1);
        m_OPBtn2.setToolTipText(flag1 ? RJcGuide.text("VirtualCV/OPENV_OPEN0V") : RJcGuide.text("VirtualCV/OPENV_OPEN0V"));
        m_ApplyBtn.setEnabled(flag1);
        m_ApplyBtn.setToolTipText(flag1 ? RJVirtualCVGuidance.APPLYBTNTIP.getGuidance() : RJVirtualCVGuidance.APPLYBTNDISATIP.getGuidance());
        m_CancelBtn.setEnabled(flag1);
        m_CancelBtn.setToolTipText(flag1 ? RJVirtualCVGuidance.CANCELBTNTIP.getGuidance() : RJVirtualCVGuidance.CANCELBTNDISATIP.getGuidance());
    }

    /**
     * Drops the references to the model and the main components. Nearly every other method
     * dereferences these fields, so nothing but disposal should follow this call.
     */
    public void rmvObj()
    {
        m_ModeData = null;
        TitlePanel = null;
        m_ApplyBtn = null;
        m_CancelBtn = null;
        m_ParityGroupTree = null;
        ParityGroupScrollpane = null;
        PGsel_bar = null;
        m_TreeRend = null;
        m_VirtualCVTbl = null;
        VirtualCVScrollpane = null;
        m_TblRend = null;
        m_TblModel = null;
        Tblsel_bar = null;
        m_NewPGPopupMenu = null;
        m_DelPGPopupMenu = null;
        m_PoolPopupMenu = null;
    }

    /**
     * Rebuilds the tree model from m_ModeData.m_ModeList. The third node argument is 0 for the
     * root, 5 and 6 for the two category nodes, 1 for groups and 2 for volumes. TblData,
     * tree_mouseReleased and selectTree test the same set of values with getStatus.
     */
    private void setTreedef()
    {
        RJVirtualCVTreeNode rjvirtualcvtreenode = new RJVirtualCVTreeNode(RJVirtualCVGuidance.SUBSYSTEM.getGuidance(), true, 0, 0, 2, 1);
        RJVirtualCVTreeNode rjvirtualcvtreenode1 = new RJVirtualCVTreeNode(RJVirtualCVGuidance.COW.getGuidance(), true, 5, 0, 2, 1);
        RJVirtualCVTreeNode rjvirtualcvtreenode2 = new RJVirtualCVTreeNode(RJVirtualCVGuidance.AOU.getGuidance(), true, 6, 0, 2, 1);
        for(int i = 0; i < m_ModeData.m_ModeList.size(); i++)
        {
            RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)m_ModeData.m_ModeList.get(i);
            // Only groups whose iExgID lies in 65..96 or 16485..16516 appear; all others are
            // skipped. For example, 70 goes under the first category, 16490 under the second, and
            // 100 is left out.
            if((rjvirtualcvpginf.iExgID < 65 || rjvirtualcvpginf.iExgID > 96) && (rjvirtualcvpginf.iExgID < 16485 || rjvirtualcvpginf.iExgID > 16516))
                continue;
            RJVirtualCVTreeNode rjvirtualcvtreenode3 = new RJVirtualCVTreeNode(rjvirtualcvpginf.sPGName, true, 1, 0, rjvirtualcvpginf.iCON);
            rjvirtualcvtreenode3.setFB4PG(rjvirtualcvpginf.iExgID, rjvirtualcvpginf.iPGID, -1);
            rjvirtualcvtreenode3.setAttr(rjvirtualcvpginf.Color);
            for(int j = 0; j < rjvirtualcvpginf.m_VDEVList.size(); j++)
            {
                RJVirtualCVVDEVInf rjvirtualcvvdevinf = (RJVirtualCVVDEVInf)rjvirtualcvpginf.m_VDEVList.get(j);
                RJVirtualCVTreeNode rjvirtualcvtreenode4 = new RJVirtualCVTreeNode(rjvirtualcvvdevinf.sVDEVName, true, 2, 0, rjvirtualcvvdevinf.iCON);
                rjvirtualcvtreenode4.setAttr(rjvirtualcvvdevinf.Color);
                // Each volume node carries its group's iExgID and iPGID plus its own volume
                // number. TblData later passes these to the partial fetch.
                rjvirtualcvtreenode4.setFB4PG(rjvirtualcvpginf.iExgID, rjvirtualcvpginf.iPGID, rjvirtualcvvdevinf.iVDEVNo);
                rjvirtualcvtreenode4.setVDEVName(rjvirtualcvvdevinf.sVDEVName);
                rjvirtualcvtreenode3.add(rjvirtualcvtreenode4);
            }

            // A group with no volumes is not added, so each category lists only groups that have
            // at least one volume node.
            if(rjvirtualcvtreenode3.getChildCount() <= 0)
                continue;
            if(rjvirtualcvpginf.iExgID >= 65 && rjvirtualcvpginf.iExgID <= 96)
                rjvirtualcvtreenode1.add(rjvirtualcvtreenode3);
            else
                rjvirtualcvtreenode2.add(rjvirtualcvtreenode3);
        }

        rjvirtualcvtreenode.add(rjvirtualcvtreenode1);
        rjvirtualcvtreenode.add(rjvirtualcvtreenode2);
        DefaultTreeModel defaulttreemodel = new DefaultTreeModel(rjvirtualcvtreenode);
        m_ParityGroupTree.setModel(defaulttreemodel);
        m_ParityGroupTree.setCellRenderer(m_TreeRend);
        // Both categories are always added, so the root has two children. The visible rows then
        // start as 0 root, 1 first category, 2 second category; selection_Tree, selection_DelTree
        // and selectTree rely on this row layout.
        if(rjvirtualcvtreenode.getChildCount() > 0)
            m_ParityGroupTree.collapseRow(2);
        else
            m_ParityGroupTree.collapseRow(1);
    }

    /**
     * Loads the full mode data. The return convention is shared with the other fetch helpers here:
     * 0 on success, -1 when the fetch failed but its message has error level 0, otherwise the
     * positive error level. Callers carry on when the value is 0 or less and pass a positive value
     * to endRequest. A failure shows the message dialog before returning.
     */
    private int getModeInfo()
    {
        int i = 0;
        if(!m_ModeData.getDataFirst())
        {
            RJDataControl rjdatacontrol = getDataCtl();
            ArrayList arraylist = rjdatacontrol.getEndStatus();
            // The end status list must hold at least two Integer entries, which are passed to
            // getMsg as the message keys; a shorter list throws here.
            RJDataMsg rjdatamsg = getMsg(((Integer)arraylist.get(0)).intValue(), ((Integer)arraylist.get(1)).intValue());
            Object aobj[] = {
                "OK"
            };
            RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
            int j = rjdatamsg.getErrorLevel();
            if(j == 0)
                i = -1;
            else
                i = j;
        }
        return i;
    }

    /**
     * Fetches the detail of one group or volume, identified by the node's iExgID, iPGID and volume
     * number, with the same return convention as getModeInfo. SetTable and SetTable_QS then read
     * m_ModeData.m_LDEVInfo.
     */
    private int getModeInfo_Part_correct(int i, int j, int k)
    {
        int l = 0;
        if(!m_ModeData.getData_Part_collect(i, j, k))
        {
            RJDataControl rjdatacontrol = getDataCtl();
            ArrayList arraylist = rjdatacontrol.getEndStatus();
            RJDataMsg rjdatamsg = getMsg(((Integer)arraylist.get(0)).intValue(), ((Integer)arraylist.get(1)).intValue());
            Object aobj[] = {
                "OK"
            };
            RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
            int i1 = rjdatamsg.getErrorLevel();
            if(i1 == 0)
                l = -1;
            else
                l = i1;
        }
        return l;
    }

    /**
     * Fetches pool information with the same return convention as getModeInfo. Unlike the literal
     * "OK" used elsewhere, this dialog button uses the localized OK caption.
     */
    private int getModeInfo_PoolInfo()
    {
        int k = 0;
        if(!m_ModeData.getData_PoolInfo())
        {
            RJDataControl rjdatacontrol = getDataCtl();
            ArrayList arraylist = rjdatacontrol.getEndStatus();
            RJDataMsg rjdatamsg = getMsg(((Integer)arraylist.get(0)).intValue(), ((Integer)arraylist.get(1)).intValue());
            Object aobj[] = {
                RJComUty.CAPTION_MSG_OK
            };
            RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
            int i = rjdatamsg.getErrorLevel();
            if(i == 0)
                k = -1;
            else
                k = i;
        }
        return k;
    }

    /**
     * Reloads the table for the selected node. With no selection, as right after clearSelection,
     * nothing happens. An exception from the fetch becomes a console line, so the table keeps
     * whatever state it had reached. The finally block always restores the cursor.
     */
    private void restoreLDEVList()
    {
        TreePath treepath = m_ParityGroupTree.getSelectionPath();
        if(treepath != null)
            try
            {
                RJCom.waitCursor(this);
                TblData(treepath);
            }
            catch(Exception exception1)
            {
                System.out.println("reset-Excception");
            }
            finally
            {
                RJCom.defCursor(this);
            }
    }

    /**
     * Decides what the table shows for a node. Root, category and group nodes only clear the table
     * and reset m_VDEVName: the root and second category clear to 11 columns, the first category
     * to 7, and a group to 11 when its mode status is 2 and to 7 otherwise. A volume node fetches
     * its rows and shows them through setTblCtl. A fetch that returns a positive level ends in
     * endRequest and leaves the table unchanged.
     */
    private void TblData(TreePath treepath)
    {
        RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
        int i = rjvirtualcvtreenode.getStatus();
        String s = rjvirtualcvtreenode.getVDEVName();
        boolean flag = false;
        switch(i)
        {
        case 1: // '\001'
            if(RJVirtualCVComUty.getMODEStatus(rjvirtualcvtreenode.getIFB4()) == 2)
                clearTbl();
            else
                clearTbl_QS();
            m_VDEVName = "";
            break;

        case 0: // '\0'
        case 6: // '\006'
            clearTbl();
            m_VDEVName = "";
            break;

        case 5: // '\005'
            clearTbl_QS();
            m_VDEVName = "";
            break;

        // The volume is matched by display name across all groups, and only the first match is
        // used, so two volumes with the same name would both show the first one's data.
        case 2: // '\002'
            m_VDEVName = s;
            int l = 0;
            for(int j = 0; j < m_ModeData.m_ModeList.size(); j++)
            {
                RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)m_ModeData.m_ModeList.get(j);
                for(int k = 0; k < rjvirtualcvpginf.m_VDEVList.size(); k++)
                {
                    RJVirtualCVVDEVInf rjvirtualcvvdevinf = (RJVirtualCVVDEVInf)rjvirtualcvpginf.m_VDEVList.get(k);
                    if(!rjvirtualcvvdevinf.sVDEVName.equals(s))
                        continue;
                    // Volume iCON 38 is the value that SetLDEV, setDelData and the pool actions
                    // store on volumes with staged edits. For those volumes, the rows either come
                    // from staged data or are marked Color 1 so they render as changed.
                    if(rjvirtualcvvdevinf.iCON == 38)
                    {
                        if(rjvirtualcvpginf.iCON == 32)
                        {
                            // While m_SetDoing is 1 (set by setParityGroup), the rows come from
                            // getModeInfo_ApplyBefore, which reads the wizard data in m_MakeData,
                            // instead of from a subsystem fetch. Every row is then marked Color 1.
                            if(m_SetDoing == 1)
                            {
                                l = getModeInfo_ApplyBefore(s);
                                if(l <= 0)
                                {
                                    for(int i1 = 0; i1 < m_ModeData.m_LDEVInfo.size(); i1++)
                                    {
                                        RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(i1);
                                        rjvirtualcvldevinf.Color = 1;
                                    }

                                } else
                                {
                                    endRequest(l);
                                    return;
                                }
                            } else
                            {
                                // Otherwise the rows are fetched from the subsystem. For mode
                                // status 2, pool data is fetched too, and
                                // getModeInfo_ApplyBefore_PoolInfo lays the staged pool changes
                                // over the fresh rows, so pending connects, releases and discards
                                // stay visible after a reselect.
                                l = getModeInfo_Part_correct(rjvirtualcvtreenode.getIFB4(), rjvirtualcvtreenode.getIPG(), rjvirtualcvtreenode.getIVDEV());
                                if(l <= 0)
                                {
                                    if(RJVirtualCVComUty.getMODEStatus(rjvirtualcvtreenode.getIFB4()) == 2)
                                    {
                                        l = getModeInfo_PoolInfo();
                                        if(l <= 0)
                                        {
                                            getModeInfo_ApplyBefore_PoolInfo();
                                        } else
                                        {
                                            endRequest(l);
                                            return;
                                        }
                                    }
                                } else
                                {
                                    endRequest(l);
                                    return;
                                }
                            }
                        } else
                        {
                            // A staged volume in a group whose iCON is not 32, such as a group
                            // that setDelData marked with 29, is fetched normally and all its rows
                            // are marked Color 1.
                            l = getModeInfo_Part_correct(rjvirtualcvtreenode.getIFB4(), rjvirtualcvtreenode.getIPG(), rjvirtualcvtreenode.getIVDEV());
                            if(l <= 0)
                            {
                                for(int j1 = 0; j1 < m_ModeData.m_LDEVInfo.size(); j1++)
                                {
                                    RJVirtualCVLDEVInf rjvirtualcvldevinf1 = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(j1);
                                    rjvirtualcvldevinf1.Color = 1;
                                }

                            } else
                            {
                                endRequest(l);
                                return;
                            }
                        }
                    } else
                    {
                        // A volume without staged edits is fetched as it is. Mode status 2 also
                        // needs the pool data, but no staged overlay is applied here.
                        l = getModeInfo_Part_correct(rjvirtualcvtreenode.getIFB4(), rjvirtualcvtreenode.getIPG(), rjvirtualcvtreenode.getIVDEV());
                        if(l <= 0)
                        {
                            if(RJVirtualCVComUty.getMODEStatus(rjvirtualcvtreenode.getIFB4()) == 2)
                            {
                                l = getModeInfo_PoolInfo();
                                if(l > 0)
                                {
                                    endRequest(l);
                                    return;
                                }
                            }
                        } else
                        {
                            endRequest(l);
                            return;
                        }
                    }
                    // Reached only after a successful fetch; setting the flag then stops both
                    // search loops.
                    setTblCtl(rjvirtualcvtreenode);
                    flag = true;
                    break;
                }

                if(flag)
                    break;
            }

            break;
        }
    }

    /**
     * Mode status 2 selects the 11-column table with its pool, usage and page columns; any other
     * status gets the 7-column table. This matches the clearing choice TblData makes for group
     * nodes.
     */
    private void setTblCtl(RJVirtualCVTreeNode rjvirtualcvtreenode)
    {
        if(RJVirtualCVComUty.getMODEStatus(rjvirtualcvtreenode.getIFB4()) == 2)
            SetTable(rjvirtualcvtreenode.getVDEVName());
        else
            SetTable_QS(rjvirtualcvtreenode.getVDEVName());
    }

    /**
     * Builds one row per entry of m_ModeData.m_LDEVInfo, in list order. Column 0 holds the volume
     * name, which getTblData, PoolIDCheck and the request builders read back and look up with
     * getVolData, so it must stay first. Each cell's attribute is its column flag ORed with the
     * row's Color, so rows marked Color 1 get a different attribute from fetched rows.
     */
    private void SetTable(String s)
    {
        Object aobj[] = {
            RJVirtualCVGuidance.VIRTUALCVTBLHEAD[0].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[1].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[2].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[3].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[4].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[5].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[6].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[7].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[8].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[9].getGuidance(), 
            RJVirtualCVGuidance.VIRTUALCVTBLHEAD[10].getGuidance()
        };
        RJComCellDat arjcomcelldat[][] = new RJComCellDat[m_ModeData.m_LDEVInfo.size()][aobj.length];
        for(int i = 0; i < m_ModeData.m_LDEVInfo.size(); i++)
        {
            RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(i);
            arjcomcelldat[i][0] = new RJComCellDat(rjvirtualcvldevinf.sLDKCCULDEVName, 0, 0 | rjvirtualcvldevinf.Color, rjvirtualcvldevinf.iCON);
            arjcomcelldat[i][0].setSortAttr(0);
            // The capacity text gets a trailing space, while the numeric iCapacity is set as the
            // sort value with sort attribute 2, so sorting does not depend on the text.
            arjcomcelldat[i][1] = new RJComCellDat((new StringBuilder()).append(rjvirtualcvldevinf.sCapacity).append(" ").toString(), 0, 0x20 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][1].setSortValue(rjvirtualcvldevinf.iCapacity);
            arjcomcelldat[i][1].setSortAttr(2);
            arjcomcelldat[i][2] = new RJComCellDat(rjvirtualcvldevinf.sEMU, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][2].setSortAttr(0);
            arjcomcelldat[i][3] = new RJComCellDat(rjvirtualcvldevinf.sStatus, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][3].setSortAttr(0);
            arjcomcelldat[i][4] = new RJComCellDat(rjvirtualcvldevinf.sCLPR, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][4].setSortAttr(0);
            arjcomcelldat[i][5] = new RJComCellDat(rjvirtualcvldevinf.sOLD, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][5].setSortAttr(0);
            arjcomcelldat[i][6] = new RJComCellDat(rjvirtualcvldevinf.sPath, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][6].setSortAttr(1);
            arjcomcelldat[i][7] = new RJComCellDat(rjvirtualcvldevinf.sThreshold, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][7].setSortAttr(1);
            arjcomcelldat[i][8] = new RJComCellDat(rjvirtualcvldevinf.sPoolID, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][8].setSortAttr(1);
            arjcomcelldat[i][9] = new RJComCellDat(rjvirtualcvldevinf.sUsageRate, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][9].setSortAttr(1);
            // Page status shows the text written by the discard builders or by
            // getModeInfo_ApplyBefore_PoolInfo while a discard is staged.
            arjcomcelldat[i][10] = new RJComCellDat(rjvirtualcvldevinf.sPageStatus, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][10].setSortAttr(0);
        }

        setTableInfo(arjcomcelldat, aobj);
    }

    /**
     * Same layout as SetTable, limited to the first seven columns. setTableInfo_QS applies
     * OTHER_COLUMN_SIZE_QS, which has exactly seven entries.
     */
    private void SetTable_QS(String s)
    {
        Object aobj[] = {
            RJVirtualCVGuidance.VIRTUALCVTBLHEAD[0].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[1].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[2].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[3].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[4].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[5].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[6].getGuidance()
        };
        RJComCellDat arjcomcelldat[][] = new RJComCellDat[m_ModeData.m_LDEVInfo.size()][aobj.length];
        for(int i = 0; i < m_ModeData.m_LDEVInfo.size(); i++)
        {
            RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(i);
            arjcomcelldat[i][0] = new RJComCellDat(rjvirtualcvldevinf.sLDKCCULDEVName, 0, 0 | rjvirtualcvldevinf.Color, rjvirtualcvldevinf.iCON);
            arjcomcelldat[i][0].setSortAttr(0);
            arjcomcelldat[i][1] = new RJComCellDat((new StringBuilder()).append(rjvirtualcvldevinf.sCapacity).append(" ").toString(), 0, 0x20 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][1].setSortValue(rjvirtualcvldevinf.iCapacity);
            arjcomcelldat[i][1].setSortAttr(2);
            arjcomcelldat[i][2] = new RJComCellDat(rjvirtualcvldevinf.sEMU, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][2].setSortAttr(0);
            arjcomcelldat[i][3] = new RJComCellDat(rjvirtualcvldevinf.sStatus, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][3].setSortAttr(0);
            arjcomcelldat[i][4] = new RJComCellDat(rjvirtualcvldevinf.sCLPR, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][4].setSortAttr(0);
            arjcomcelldat[i][5] = new RJComCellDat(rjvirtualcvldevinf.sOLD, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][5].setSortAttr(0);
            arjcomcelldat[i][6] = new RJComCellDat(rjvirtualcvldevinf.sPath, 0, 0x10 | rjvirtualcvldevinf.Color);
            arjcomcelldat[i][6].setSortAttr(1);
        }

        setTableInfo_QS(arjcomcelldat, aobj);
    }

    /**
     * Shows the category or group menu when a mouse release is a popup trigger. A throwaway
     * JPopupMenu is used only to ask the platform whether the event is a popup trigger. Edit mode
     * and permission must both hold. The node under the cursor is selected first, which fires the
     * selection listener and reloads the table before any menu appears.
     */
    final void tree_mouseReleased(MouseEvent mouseevent)
    {
        if((new JPopupMenu()).isPopupTrigger(mouseevent))
        {
            boolean flag = RJCom.getEditMode(getDataCtl());
            if(!m_iPermission)
                flag = false;
            if(!flag)
                return;
            TreePath treepath = m_ParityGroupTree.getClosestPathForLocation(mouseevent.getX(), mouseevent.getY());
            TreePath treepath1 = m_ParityGroupTree.getSelectionPath();
            if(treepath1 == null || !treepath1.equals(treepath))
                m_ParityGroupTree.setSelectionPath(treepath);
            int k = -1;
            int l = -1;
            int i1 = -1;
            treepath1 = m_ParityGroupTree.getSelectionPath();
            if(treepath1 != null)
            {
                RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath1.getLastPathComponent();
                k = rjvirtualcvtreenode.getStatus();
                l = rjvirtualcvtreenode.getIcon();
                i1 = RJVirtualCVComUty.getMODEStatus(rjvirtualcvtreenode.getIFB4());
            }
            // Icon 29 is what setDelData stores in a group's iCON before setTreedef rebuilds the
            // nodes, so a group already staged for deletion gets no menu.
            if(l == 29)
                return;
            switch(k)
            {
            // Volume nodes (status 2) and the root (status 0) fall into this branch and get no
            // menu.
            default:
                break;

            // Deleting is allowed when nothing is staged or only other deletes are (m_SetDoing 0
            // or 2), so several groups can be deleted before applying, but not after an add.
            // m_Attr records which apply check passed. A group of any other mode status gets the
            // menu with no check and with m_Attr unchanged.
            case 1: // '\001'
                if(m_SetDoing == 0 || m_SetDoing == 2)
                {
                    if(i1 == 1)
                    {
                        if(!m_ModeData.getApplyData().chkAOUApply())
                        {
                            m_Attr = 1;
                            m_DelPGPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                        }
                    } else
                    if(i1 == 2)
                    {
                        if(!m_ModeData.getApplyData().chkQSApply())
                        {
                            m_Attr = 2;
                            m_DelPGPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                        }
                    } else
                    {
                        m_DelPGPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                    }
                }
                break;

            // First category: the menu is prepared for kind 1 and shown when nothing or only added
            // groups are staged (0 or 1) and no AOU apply is pending. The second category below
            // does the same with kind 2 and the QS check.
            case 5: // '\005'
                chkBatchMenu(1);
                if(m_SetDoing == 0 || m_SetDoing == 1)
                    if(!m_ModeData.getApplyData().chkAOUApply())
                    {
                        m_Attr = 1;
                        m_NewPGPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                    }
                break;

            case 6: // '\006'
                chkBatchMenu(2);
                if(m_SetDoing == 0 || m_SetDoing == 1)
                    if(!m_ModeData.getApplyData().chkQSApply())
                    {
                        m_Attr = 2;
                        m_NewPGPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                    }
                break;
            }
        }
    }

    /**
     * Sets the state of the four category menu items. All start enabled. If any edit is staged,
     * only item 0 may stay enabled, and only while m_SetDoing is 1, so more groups can be added
     * but no batch can start. Kind 1 hides the pool items 2 and 3. A missing license then disables
     * add and batch connect. For example, m_SetDoing 1, kind 2 and no license leave all four items
     * visible and disabled.
     */
    private void chkBatchMenu(int i)
    {
        m_NewPGPopupMenu.getComponent(0).setEnabled(true);
        m_NewPGPopupMenu.getComponent(1).setEnabled(true);
        m_NewPGPopupMenu.getComponent(2).setEnabled(true);
        m_NewPGPopupMenu.getComponent(3).setEnabled(true);
        if(m_SetDoing != 0)
        {
            if(m_SetDoing == 1)
                m_NewPGPopupMenu.getComponent(0).setEnabled(true);
            else
                m_NewPGPopupMenu.getComponent(0).setEnabled(false);
            m_NewPGPopupMenu.getComponent(1).setEnabled(false);
            m_NewPGPopupMenu.getComponent(2).setEnabled(false);
            m_NewPGPopupMenu.getComponent(3).setEnabled(false);
        }
        if(i == 1)
        {
            m_NewPGPopupMenu.getComponent(2).setVisible(false);
            m_NewPGPopupMenu.getComponent(3).setVisible(false);
        } else
        {
            m_NewPGPopupMenu.getComponent(2).setVisible(true);
            m_NewPGPopupMenu.getComponent(3).setVisible(true);
        }
        if(!chkPP(i))
        {
            m_NewPGPopupMenu.getComponent(0).setEnabled(false);
            m_NewPGPopupMenu.getComponent(2).setEnabled(false);
        }
    }

    /**
     * Runs the add-group wizard for the selected category. It refuses with a message when
     * chkRemainPG reports no room. The five page dialogs are built once and reused as the user
     * moves back and forth. Page results 7 and 8 stage the new group; any other exit stages
     * nothing. After staging, m_SetDoing becomes 1 and the new volume node is selected, which
     * makes TblData read it through getModeInfo_ApplyBefore.
     */
    private void setParityGroup(ActionEvent actionevent)
    {
        // An empty action command skips the whole method.
        if(!actionevent.getActionCommand().equals(""))
        {
            if(chkRemainPG())
            {
                RJDataChange rjdatachange = getDataCtl().getChangeTbl();
                Object aobj[] = {
                    "OK"
                };
                RJDataMsg rjdatamsg = rjdatachange.getMessage(3210, 55002);
                rjdatamsg.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg.getIconName()));
                RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
                return;
            }
            RJVirtualCVAddPGDlg rjvirtualcvaddpgdlg = new RJVirtualCVAddPGDlg(RJComUty.getTopFrame(this), m_ModeData.m_LPRCtl, m_DataControl);
            RJVirtualCVMakeVolDlg rjvirtualcvmakevoldlg = new RJVirtualCVMakeVolDlg(RJComUty.getTopFrame(this), m_DataControl);
            RJVirtualCVCULDEVDlg rjvirtualcvculdevdlg = new RJVirtualCVCULDEVDlg(RJComUty.getTopFrame(this), m_DataControl);
            RJVirtualCVSSIDDlg rjvirtualcvssiddlg = new RJVirtualCVSSIDDlg(RJComUty.getTopFrame(this), m_DataControl);
            RJVirtualCVDetailDlg rjvirtualcvdetaildlg = new RJVirtualCVDetailDlg(RJComUty.getTopFrame(this), m_DataControl);
            m_MakeData = new RJVirtualCVMakeData(m_ModeData);
            boolean flag = true;
            int j = 1;
            // m_Attr from the popup tells the wizard data which category the group is added to.
            m_MakeData.setAttribute(m_Attr);
            // Each wizard page returns the number of the next page; any other value ends the wizard.
            while(flag) 
                switch(j)
                {
                case 1: // '\001'
                    j = rjvirtualcvaddpgdlg.show(m_MakeData);
                    break;

                case 2: // '\002'
                    j = rjvirtualcvmakevoldlg.show(m_MakeData);
                    break;

                case 3: // '\003'
                    j = rjvirtualcvculdevdlg.show(m_MakeData);
                    break;

                case 4: // '\004'
                    j = rjvirtualcvssiddlg.show(m_MakeData, m_ModeData.m_LPRCtl);
                    break;

                case 5: // '\005'
                    j = rjvirtualcvdetaildlg.show(m_MakeData);
                    break;

                default:
                    flag = false;
                    break;
                }
            // Result 7 also copies the chosen CU/LDEV and SSID into the detail data; result 8
            // stages the group without them.
            if(j == 7 || j == 8)
            {
                RJVirtualCVPGInf rjvirtualcvpginf = SetLDEV(m_MakeData);
                // SetData returns an int that is fed back as the second argument of the next call,
                // starting from 0, so the copies below chain on the main group's result.
                int l = m_ModeData.SetData(rjvirtualcvpginf, 0);
                if(j == 7)
                {
                    m_ModeData.m_DetailData.setCULDEV(m_MakeData.getSetCULDEV(), m_MakeData.getEmu());
                    m_ModeData.m_DetailData.setSSID(m_MakeData.getSetSSID());
                }
                m_ModeData.setApplyData(m_MakeData.getSetData());
                m_treeshowflg = false;
                // Each extra copy requested in the wizard becomes its own display group through
                // SetLDEVCOPY and is staged as apply data, in list order.
                ArrayList arraylist = m_MakeData.getSetVVOLCOPY();
                if(arraylist.size() > 0)
                {
                    for(int i1 = 0; i1 < arraylist.size(); i1++)
                    {
                        l = m_ModeData.SetData(SetLDEVCOPY(m_MakeData, i1), l);
                        RJVirtualCVPGInf rjvirtualcvpginf1 = (RJVirtualCVPGInf)arraylist.get(i1);
                        m_ModeData.setApplyData(rjvirtualcvpginf1);
                    }

                }
                // The tree is rebuilt and m_SetDoing set before selection_Tree runs, so the
                // selection listener's TblData call already sees m_SetDoing 1 and the new nodes.
                setTreedef();
                m_SetDoing = 1;
                selection_Tree(m_MakeData.getSetData());
                return;
            }
        }
    }

    /**
     * Returns true when no more groups may be added, in two cases. Either the detail data's
     * remaining group count is 0 or less, or the selected node is the second category (status 6)
     * while system option 726 is on and no LDEV ID is left for OPEN-V emulation. With no selection
     * it returns false.
     */
    private boolean chkRemainPG()
    {
        boolean flag = false;
        TreePath treepath = m_ParityGroupTree.getSelectionPath();
        if(treepath != null)
        {
            RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
            System.out.println((new StringBuilder()).append("*** RemVol = ").append(m_ModeData.m_DetailData.iMax_PGSetSize).toString());
            if(m_ModeData.m_DetailData.iMax_PGSetSize <= 0)
                flag = true;
            if(rjvirtualcvtreenode.getStatus() == 6 && m_ModeData.m_DetailData.isSysOpt(726) && m_ModeData.m_DetailData.m_LDEVID.getLDEVIDRemainNum(RJVirtualCVComUty.getEmu("OPEN-V")) <= 0)
                flag = true;
        }
        return flag;
    }

    /**
     * Turns the wizard's group into the display form kept in m_ModeList: one group, one volume
     * named "<group> - (1)" with iCON 38, one row per new LDEV, and a final Free row. It also
     * updates the detail data's counters, so each call uses up one group slot and one volume slot
     * per LDEV.
     */
    private RJVirtualCVPGInf SetLDEV(RJVirtualCVMakeData rjvirtualcvmakedata)
    {
        RJVirtualCVPGInf rjvirtualcvpginf = rjvirtualcvmakedata.getSetData();
        RJVirtualCVDetail rjvirtualcvdetail = rjvirtualcvmakedata.getDetail();
        RJVirtualCVPGInf rjvirtualcvpginf1 = new RJVirtualCVPGInf();
        rjvirtualcvpginf1.iExgID = rjvirtualcvpginf.iExgID;
        rjvirtualcvpginf1.iPGID = rjvirtualcvpginf.iPGID;
        rjvirtualcvpginf1.sPGName = rjvirtualcvpginf.sPGName;
        rjvirtualcvpginf1.iCON = rjvirtualcvpginf.iCON;
        rjvirtualcvpginf1.sCLPR = rjvirtualcvpginf.sCLPR;
        rjvirtualcvpginf1.Color = rjvirtualcvpginf.Color;
        rjvirtualcvpginf1.iAttribute = rjvirtualcvpginf.iAttribute;
        // getVVOLID returns a 1-based ID, so the slot at ID - 1 is flagged as used: in the QS list
        // for attribute 1, in the AOU list otherwise. An ID of 0 would throw.
        int i = RJVirtualCVComUty.getVVOLID(m_Attr, rjvirtualcvpginf1.iExgID, rjvirtualcvpginf1.iPGID);
        if(rjvirtualcvpginf1.iAttribute == 1)
            rjvirtualcvdetail.m_ExgList[i - 1] = true;
        else
            rjvirtualcvdetail.m_AOUList[i - 1] = true;
        m_ModeData.m_DetailData.delPGMaxSize();
        RJVirtualCVVDEVInf rjvirtualcvvdevinf = new RJVirtualCVVDEVInf();
        rjvirtualcvvdevinf.iVDEVNo = 1;
        // selection_Tree builds the same "<group> - (1)" text to find this node after the tree is
        // rebuilt.
        rjvirtualcvvdevinf.sVDEVName = (new StringBuilder()).append(rjvirtualcvpginf1.sPGName).append(" - (").append(1).append(")").toString();
        rjvirtualcvvdevinf.iCON = 38;
        rjvirtualcvvdevinf.Color = rjvirtualcvpginf.Color;
        for(int j = 0; j < rjvirtualcvpginf.m_LDEVList.size(); j++)
        {
            RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)rjvirtualcvpginf.m_LDEVList.get(j);
            RJVirtualCVLDEVInf rjvirtualcvldevinf1 = new RJVirtualCVLDEVInf();
            rjvirtualcvldevinf1.iCU = rjvirtualcvldevinf.iCU;
            rjvirtualcvldevinf1.iLDEV = rjvirtualcvldevinf.iLDEV;
            rjvirtualcvldevinf1.sStatus = rjvirtualcvldevinf.sStatus;
            rjvirtualcvldevinf1.sCLPR = rjvirtualcvldevinf.sCLPR;
            rjvirtualcvldevinf1.sOLD = rjvirtualcvldevinf.sOLD;
            rjvirtualcvldevinf1.sPath = rjvirtualcvldevinf.sPath;
            rjvirtualcvldevinf1.sLDKCCULDEVName = rjvirtualcvldevinf.sLDKCCULDEVName;
            rjvirtualcvldevinf1.sEMU = rjvirtualcvldevinf.sEMU;
            rjvirtualcvldevinf1.iCON = rjvirtualcvldevinf.iCON;
            rjvirtualcvldevinf1.Type = rjvirtualcvldevinf.Type;
            // MB and CYL rows take their capacity from iUsedCap; any other type halves iLBA, so
            // 4194304 blocks give 2097152.
            if(rjvirtualcvldevinf1.Type.equals(RJVirtualCVGuidance.COMMON_MB.getGuidance()))
            {
                rjvirtualcvldevinf1.iCapacity = rjvirtualcvldevinf.iUsedCap;
                rjvirtualcvldevinf1.iUsedCap = rjvirtualcvldevinf.iUsedCap;
            } else
            if(rjvirtualcvldevinf1.Type.equals(RJVirtualCVGuidance.COMMON_CYL.getGuidance()))
            {
                rjvirtualcvldevinf1.iCapacity = rjvirtualcvldevinf.iUsedCap;
                rjvirtualcvldevinf1.iUsedCap = rjvirtualcvldevinf.iUsedCap;
            } else
            {
                rjvirtualcvldevinf1.iCapacity = rjvirtualcvldevinf.iLBA / 2L;
                rjvirtualcvldevinf1.iUsedCap = rjvirtualcvldevinf.iLBA / 2L;
            }
            // The limit is 4294967296 whatever the group's attribute. A row of exactly that size
            // keeps its emulation text and gets iCON 21. Any other size gets iCON 34 and " CVS"
            // appended, so "OPEN-V" at 2097152 becomes "OPEN-V CVS".
            long l = 0x100000000L;
            if(rjvirtualcvpginf1.iAttribute == 1)
                l = 0x100000000L;
            else
                l = 0x100000000L;
            if(rjvirtualcvldevinf1.iUsedCap == l)
            {
                rjvirtualcvldevinf1.iCON = 21;
                rjvirtualcvldevinf1.sEMU = rjvirtualcvldevinf.sEMU;
            } else
            {
                rjvirtualcvldevinf1.iCON = 34;
                rjvirtualcvldevinf1.sEMU = (new StringBuilder()).append(rjvirtualcvldevinf.sEMU).append(" CVS").toString();
            }
            rjvirtualcvldevinf1.iTotalCap = rjvirtualcvldevinf.iTotalCap;
            // The display fields are then reset to the defaults of a new volume: normal status,
            // the group's CLPR, read/write, no path, and Color 1 to mark the row as staged.
            rjvirtualcvldevinf1.sCapacity = RJVirtualCVComUty.chgiKB_sMB(rjvirtualcvldevinf1.iUsedCap);
            rjvirtualcvldevinf1.sStatus = RJVirtualCVGuidance.LDEVNOMAL.getGuidance();
            rjvirtualcvldevinf1.sCLPR = rjvirtualcvpginf1.sCLPR;
            rjvirtualcvldevinf1.sOLD = RJVirtualCVGuidance.READ_WRITE.getGuidance();
            rjvirtualcvldevinf1.sPath = "";
            rjvirtualcvldevinf1.Color = 1;
            // Each LDEV lowers the remaining count for its attribute by one: the QS count for
            // attribute 1, the AOU count otherwise.
            if(rjvirtualcvpginf1.iAttribute == 1)
                m_ModeData.m_DetailData.delMaxSize_QS();
            else
                m_ModeData.m_DetailData.delMaxSize_AOU();
            rjvirtualcvvdevinf.m_LDEVList.add(rjvirtualcvldevinf1);
        }

        // The Free row is appended after all LDEVs, so it is always the last row of the new
        // volume.
        RJVirtualCVLDEVInf rjvirtualcvldevinf2 = SetFree(rjvirtualcvpginf);
        rjvirtualcvvdevinf.m_LDEVList.add(rjvirtualcvldevinf2);
        rjvirtualcvpginf1.m_VDEVList.add(rjvirtualcvvdevinf);
        return rjvirtualcvpginf1;
    }

    /**
     * Same conversion as SetLDEV, applied to the i-th extra copy from getSetVVOLCOPY; the two
     * bodies must be kept in step. The copy's volume is also named "<group> - (1)", since each
     * copy is its own group.
     */
    private RJVirtualCVPGInf SetLDEVCOPY(RJVirtualCVMakeData rjvirtualcvmakedata, int i)
    {
        RJVirtualCVDetail rjvirtualcvdetail = rjvirtualcvmakedata.getDetail();
        RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)rjvirtualcvmakedata.getSetVVOLCOPY().get(i);
        RJVirtualCVPGInf rjvirtualcvpginf1 = new RJVirtualCVPGInf();
        rjvirtualcvpginf1.iExgID = rjvirtualcvpginf.iExgID;
        rjvirtualcvpginf1.iPGID = rjvirtualcvpginf.iPGID;
        rjvirtualcvpginf1.sPGName = rjvirtualcvpginf.sPGName;
        rjvirtualcvpginf1.iCON = rjvirtualcvpginf.iCON;
        rjvirtualcvpginf1.sCLPR = rjvirtualcvpginf.sCLPR;
        rjvirtualcvpginf1.Color = rjvirtualcvpginf.Color;
        rjvirtualcvpginf1.iAttribute = rjvirtualcvpginf.iAttribute;
        int j = RJVirtualCVComUty.getVVOLID(m_Attr, rjvirtualcvpginf1.iExgID, rjvirtualcvpginf1.iPGID);
        if(rjvirtualcvpginf1.iAttribute == 1)
            rjvirtualcvdetail.m_ExgList[j - 1] = true;
        else
            rjvirtualcvdetail.m_AOUList[j - 1] = true;
        m_ModeData.m_DetailData.delPGMaxSize();
        RJVirtualCVVDEVInf rjvirtualcvvdevinf = new RJVirtualCVVDEVInf();
        rjvirtualcvvdevinf.iVDEVNo = 1;
        rjvirtualcvvdevinf.sVDEVName = (new StringBuilder()).append(rjvirtualcvpginf1.sPGName).append(" - (").append(1).append(")").toString();
        rjvirtualcvvdevinf.iCON = 38;
        rjvirtualcvvdevinf.Color = rjvirtualcvpginf.Color;
        for(int k = 0; k < rjvirtualcvpginf.m_LDEVList.size(); k++)
        {
            RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)rjvirtualcvpginf.m_LDEVList.get(k);
            RJVirtualCVLDEVInf rjvirtualcvldevinf1 = new RJVirtualCVLDEVInf();
            rjvirtualcvldevinf1.iCU = rjvirtualcvldevinf.iCU;
            rjvirtualcvldevinf1.iLDEV = rjvirtualcvldevinf.iLDEV;
            rjvirtualcvldevinf1.sStatus = rjvirtualcvldevinf.sStatus;
            rjvirtualcvldevinf1.sCLPR = rjvirtualcvldevinf.sCLPR;
            rjvirtualcvldevinf1.sOLD = rjvirtualcvldevinf.sOLD;
            rjvirtualcvldevinf1.sPath = rjvirtualcvldevinf.sPath;
            rjvirtualcvldevinf1.sLDKCCULDEVName = rjvirtualcvldevinf.sLDKCCULDEVName;
            rjvirtualcvldevinf1.sEMU = rjvirtualcvldevinf.sEMU;
            rjvirtualcvldevinf1.iCON = rjvirtualcvldevinf.iCON;
            rjvirtualcvldevinf1.Type = rjvirtualcvldevinf.Type;
            if(rjvirtualcvldevinf1.Type.equals(RJVirtualCVGuidance.COMMON_MB.getGuidance()))
            {
                rjvirtualcvldevinf1.iCapacity = rjvirtualcvldevinf.iUsedCap;
                rjvirtualcvldevinf1.iUsedCap = rjvirtualcvldevinf.iUsedCap;
            } else
            if(rjvirtualcvldevinf1.Type.equals(RJVirtualCVGuidance.COMMON_CYL.getGuidance()))
            {
                rjvirtualcvldevinf1.iCapacity = rjvirtualcvldevinf.iUsedCap;
                rjvirtualcvldevinf1.iUsedCap = rjvirtualcvldevinf.iUsedCap;
            } else
            {
                rjvirtualcvldevinf1.iCapacity = rjvirtualcvldevinf.iLBA / 2L;
                rjvirtualcvldevinf1.iUsedCap = rjvirtualcvldevinf.iLBA / 2L;
            }
            long l = 0x100000000L;
            if(rjvirtualcvpginf1.iAttribute == 1)
                l = 0x100000000L;
            else
                l = 0x100000000L;
            if(rjvirtualcvldevinf1.iUsedCap == l)
            {
                rjvirtualcvldevinf1.iCON = 21;
                rjvirtualcvldevinf1.sEMU = rjvirtualcvldevinf.sEMU;
            } else
            {
                rjvirtualcvldevinf1.iCON = 34;
                rjvirtualcvldevinf1.sEMU = (new StringBuilder()).append(rjvirtualcvldevinf.sEMU).append(" CVS").toString();
            }
            rjvirtualcvldevinf1.iTotalCap = rjvirtualcvldevinf.iTotalCap;
            rjvirtualcvldevinf1.sCapacity = RJVirtualCVComUty.chgiKB_sMB(rjvirtualcvldevinf1.iUsedCap);
            rjvirtualcvldevinf1.sStatus = RJVirtualCVGuidance.LDEVNOMAL.getGuidance();
            rjvirtualcvldevinf1.sCLPR = rjvirtualcvpginf1.sCLPR;
            rjvirtualcvldevinf1.sOLD = RJVirtualCVGuidance.READ_WRITE.getGuidance();
            rjvirtualcvldevinf1.sPath = "";
            rjvirtualcvldevinf1.Color = 1;
            if(rjvirtualcvpginf1.iAttribute == 1)
                m_ModeData.m_DetailData.delMaxSize_QS();
            else
                m_ModeData.m_DetailData.delMaxSize_AOU();
            rjvirtualcvvdevinf.m_LDEVList.add(rjvirtualcvldevinf1);
        }

        RJVirtualCVLDEVInf rjvirtualcvldevinf2 = SetFree(rjvirtualcvpginf);
        rjvirtualcvvdevinf.m_LDEVList.add(rjvirtualcvldevinf2);
        rjvirtualcvpginf1.m_VDEVList.add(rjvirtualcvvdevinf);
        return rjvirtualcvpginf1;
    }

    /**
     * Builds the placeholder row named "Free", with CU and LDEV -1 and iCON 33. Its capacity text
     * comes from iRemainCapacity for attribute 1 and from iRemainCapacity_AOU otherwise, while
     * setCapacity always receives iRemainCapacity. PoolIDCheck refuses any pool action whose
     * selection includes this row.
     */
    private RJVirtualCVLDEVInf SetFree(RJVirtualCVPGInf rjvirtualcvpginf)
    {
        RJVirtualCVLDEVInf rjvirtualcvldevinf = new RJVirtualCVLDEVInf();
        rjvirtualcvldevinf.setCapacity(rjvirtualcvpginf.iRemainCapacity, RJVirtualCVGuidance.COMMON_MB.getGuidance());
        if(rjvirtualcvpginf.iAttribute == 1)
            rjvirtualcvldevinf.sCapacity = RJVirtualCVComUty.chgiKB_sMB(rjvirtualcvpginf.iRemainCapacity);
        else
            rjvirtualcvldevinf.sCapacity = RJVirtualCVComUty.chgiKB_sMB(rjvirtualcvpginf.iRemainCapacity_AOU);
        rjvirtualcvldevinf.sEMU = "-";
        rjvirtualcvldevinf.sLDKCCULDEVName = "Free";
        rjvirtualcvldevinf.iCU = -1;
        rjvirtualcvldevinf.iLDEV = -1;
        rjvirtualcvldevinf.iCON = 33;
        rjvirtualcvldevinf.Color = 1;
        return rjvirtualcvldevinf;
    }

    /**
     * Wraps the delete in a wait cursor. Any exception becomes a console line, and the cursor is
     * restored in finally.
     */
    private void delParityGroup(ActionEvent actionevent)
    {
        try
        {
            RJCom.waitCursor(this);
            if(!actionevent.getActionCommand().equals(""))
                delPGGr();
        }
        catch(Exception exception1)
        {
            System.out.println("delParityGroup-Excception");
        }
        finally
        {
            RJCom.defCursor(this);
        }
    }

    /**
     * Stages deletion of the selected group after an OK/Cancel confirmation; only button 0
     * continues. The group is found by comparing each group name with the node's user object, and
     * is fetched again (volume 1) so its delete flag is current. A non-zero delete flag shows a
     * message chosen by mode status and stops. Otherwise the group's staged apply entry is
     * removed, the group is marked, m_SetDoing becomes 2, and the rebuilt tree reselects the
     * group.
     */
    private void delPGGr()
    {
        TreePath treepath = m_ParityGroupTree.getSelectionPath();
        if(treepath != null)
        {
            RJDataChange rjdatachange = getDataCtl().getChangeTbl();
            Object aobj[] = {
                RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL
            };
            RJDataMsg rjdatamsg = rjdatachange.getMessage(3210, 59001);
            rjdatamsg.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg.getIconName()));
            int i = RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
            if(i != 0)
                return;
            RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
            String s = (String)rjvirtualcvtreenode.getUserObject();
            for(int k = 0; k < m_ModeData.m_ModeList.size(); k++)
            {
                RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)m_ModeData.m_ModeList.get(k);
                if(!rjvirtualcvpginf.sPGName.equals(s))
                    continue;
                // A positive level from the refresh ends the method through endRequest before
                // anything is changed.
                int l = getModeInfo_Part_correct(rjvirtualcvtreenode.getIFB4(), rjvirtualcvtreenode.getIPG(), 1);
                if(l <= 0)
                {
                    if(rjvirtualcvpginf.iAttribute == 2) { }
                    if(rjvirtualcvpginf.getDelFlg() != 0)
                    {
                        RJDataChange rjdatachange1 = getDataCtl().getChangeTbl();
                        Object aobj1[] = {
                            "OK"
                        };
                        int j1 = 55001;
                        switch(RJVirtualCVComUty.getMODEStatus(rjvirtualcvpginf.iExgID))
                        {
                        case 2: // '\002'
                            j1 = 65705;
                            break;

                        case 1: // '\001'
                        default:
                            j1 = 55001;
                            break;
                        }
                        RJDataMsg rjdatamsg1 = rjdatachange1.getMessage(3210, j1);
                        rjdatamsg1.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg1.getIconName()));
                        RJComDialog.show(this, rjdatamsg1, 0, aobj1, aobj1[0]);
                        return;
                    }
                    // The staged entry is dropped and the model marked before setTreedef, because
                    // the rebuilt nodes take their icons and colors from the model.
                    m_ModeData.delApplyData(rjvirtualcvpginf);
                    setDelData(rjvirtualcvpginf);
                    m_SetDoing = 2;
                    m_treeshowflg = false;
                    setTreedef();
                    clearTbl();
                    selection_DelTree(rjvirtualcvpginf);
                } else
                {
                    endRequest(l);
                    return;
                }
            }

        }
    }

    private boolean delAOUChk()
    {
        boolean flag = true;
        int i = getModeInfo_PoolInfo();
        if(i <= 0)
        {
            for(int j = 0; j < m_ModeData.m_LDEVInfo.size(); j++)
            {
                RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(j);
                if(rjvirtualcvldevinf.sThreshold != "-")
                {
                    RJDataChange rjdatachange = getDataCtl().getChangeTbl();
                    Object aobj[] = {
                        "OK"
                    };
                    RJDataMsg rjdatamsg = rjdatachange.getMessage(3210, 65658);
                    rjdatamsg.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg.getIconName()));
                    RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
                    return false;
                }
            }

        } else
        {
            endRequest(i);
            flag = false;
        }
        return flag;
    }

    /**
     * Marks a group as staged for deletion. The group gets iCON 29, which blocks its popup in
     * tree_mouseReleased; each volume gets iCON 38, so TblData marks its rows; and every level
     * gets Color 1.
     */
    private void setDelData(RJVirtualCVPGInf rjvirtualcvpginf)
    {
        rjvirtualcvpginf.iCON = 29;
        rjvirtualcvpginf.Color = 1;
        for(int i = 0; i < rjvirtualcvpginf.m_VDEVList.size(); i++)
        {
            RJVirtualCVVDEVInf rjvirtualcvvdevinf = (RJVirtualCVVDEVInf)rjvirtualcvpginf.m_VDEVList.get(i);
            rjvirtualcvvdevinf.iCON = 38;
            rjvirtualcvvdevinf.Color = 1;
            for(int j = 0; j < rjvirtualcvvdevinf.m_LDEVList.size(); j++)
            {
                RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)rjvirtualcvvdevinf.m_LDEVList.get(j);
                rjvirtualcvldevinf.Color = 1;
            }

        }

    }

    /**
     * Selects the first volume of a staged group after setTreedef. The search starts at row 1 for
     * attribute 1 and row 2 otherwise, the two category rows while both are collapsed, then
     * matches the group name and the "<group> - (1)" volume name. If any step finds nothing, the
     * selection stays empty and the table is not reloaded.
     */
    private void selection_Tree(RJVirtualCVPGInf rjvirtualcvpginf)
    {
        String s = (new StringBuilder()).append(rjvirtualcvpginf.sPGName).append(" - (").append(1).append(")").toString();
        m_ParityGroupTree.clearSelection();
        TreePath treepath = null;
        if(rjvirtualcvpginf.iAttribute == 1)
            treepath = m_ParityGroupTree.getPathForRow(1);
        else
            treepath = m_ParityGroupTree.getPathForRow(2);
        if(treepath != null)
        {
            treepath = m_ParityGroupTree.getMatchPath(treepath, rjvirtualcvpginf.sPGName);
            if(treepath != null)
                treepath = m_ParityGroupTree.getMatchPath(treepath, s);
        }
        if(treepath != null)
            m_ParityGroupTree.setSelectionPath(treepath);
    }

    /**
     * Same search, but it stops at the group node, so TblData takes the group branch and clears
     * the table instead of fetching volume rows.
     */
    private void selection_DelTree(RJVirtualCVPGInf rjvirtualcvpginf)
    {
        String s = (new StringBuilder()).append(rjvirtualcvpginf.sPGName).append(" - (").append(1).append(")").toString();
        m_ParityGroupTree.clearSelection();
        TreePath treepath = null;
        if(rjvirtualcvpginf.iAttribute == 1)
            treepath = m_ParityGroupTree.getPathForRow(1);
        else
            treepath = m_ParityGroupTree.getPathForRow(2);
        if(treepath != null)
            treepath = m_ParityGroupTree.getMatchPath(treepath, rjvirtualcvpginf.sPGName);
        if(treepath != null)
            m_ParityGroupTree.setSelectionPath(treepath);
    }

    /**
     * Empties the table but keeps the 11 headers and their widths, so the layout stays the same
     * between selections.
     */
    private void clearTbl()
    {
        Object aobj[] = {
            RJVirtualCVGuidance.VIRTUALCVTBLHEAD[0].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[1].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[2].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[3].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[4].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[5].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[6].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[7].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[8].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[9].getGuidance(), 
            RJVirtualCVGuidance.VIRTUALCVTBLHEAD[10].getGuidance()
        };
        RJComCellDat arjcomcelldat[][] = new RJComCellDat[0][0];
        setTableInfo(arjcomcelldat, aobj);
    }

    /**
     * 7-column counterpart of clearTbl, sized by OTHER_COLUMN_SIZE_QS.
     */
    private void clearTbl_QS()
    {
        Object aobj[] = {
            RJVirtualCVGuidance.VIRTUALCVTBLHEAD[0].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[1].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[2].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[3].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[4].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[5].getGuidance(), RJVirtualCVGuidance.VIRTUALCVTBLHEAD[6].getGuidance()
        };
        RJComCellDat arjcomcelldat[][] = new RJComCellDat[0][0];
        setTableInfo_QS(arjcomcelldat, aobj);
    }

    /**
     * A new model replaces the old one on every call, so the previous sort order and row selection
     * are lost; panel_get restores them after a reload. aobj may not have more entries than
     * OTHER_COLUMN_SIZE, since widths are read by the same index. Every column gets the shared
     * m_TblRend renderer.
     */
    private void setTableInfo(RJComCellDat arjcomcelldat[][], Object aobj[])
    {
        RJComEETableModel rjcomeetablemodel = new RJComEETableModel();
        rjcomeetablemodel.setColumnCount(aobj.length);
        rjcomeetablemodel.setRowCount(arjcomcelldat.length);
        rjcomeetablemodel.setDataVector(arjcomcelldat, aobj);
        m_VirtualCVTbl.setModel(rjcomeetablemodel);
        DefaultTableColumnModel defaulttablecolumnmodel = (DefaultTableColumnModel)m_VirtualCVTbl.getColumnModel();
        TableColumn tablecolumn = null;
        for(int i = 0; i < aobj.length; i++)
        {
            tablecolumn = defaulttablecolumnmodel.getColumn(i);
            tablecolumn.setCellRenderer(m_TblRend);
            tablecolumn.setPreferredWidth(OTHER_COLUMN_SIZE[i]);
        }

    }

    private void setTableInfo_QS(RJComCellDat arjcomcelldat[][], Object aobj[])
    {
        RJComEETableModel rjcomeetablemodel = new RJComEETableModel();
        rjcomeetablemodel.setColumnCount(aobj.length);
        rjcomeetablemodel.setRowCount(arjcomcelldat.length);
        rjcomeetablemodel.setDataVector(arjcomcelldat, aobj);
        m_VirtualCVTbl.setModel(rjcomeetablemodel);
        DefaultTableColumnModel defaulttablecolumnmodel = (DefaultTableColumnModel)m_VirtualCVTbl.getColumnModel();
        TableColumn tablecolumn = null;
        for(int i = 0; i < aobj.length; i++)
        {
            tablecolumn = defaulttablecolumnmodel.getColumn(i);
            tablecolumn.setCellRenderer(m_TblRend);
            tablecolumn.setPreferredWidth(OTHER_COLUMN_SIZE_QS[i]);
        }

    }

    /**
     * When the superclass cancel succeeds, the restore flag is cleared so that showPanel reloads
     * with the scrollbars at 0 and without the previous selection.
     */
    void cancelMode(ActionEvent actionevent)
    {
        if(super.cancel())
        {
            super.set_RestorViewFlg(false);
            showPanel(true);
        }
    }

    /**
     * Requests an emulation change after a three-way choice: button 0 sends mode 0, button 1 sends
     * mode 1, and Cancel or closing the dialog does nothing. If edits are staged (chkSts),
     * showPanel first reloads and drops them, and the request goes ahead only when that reload
     * succeeds. m_SetDoing 10 marks the pending request until applyEx refuses it or the reply
     * reaches applyEndEx.
     */
    void EmuMode(ActionEvent actionevent)
    {
        Object aobj[] = {
            RJcGuide.text("VirtualCV/COM_NORMAL"), RJcGuide.text("VirtualCV/COM_COMP"), RJComUty.CAPTION_MSG_CANCEL
        };
        int i = RJComDialog.show(this, getMsg(3210, 69057), 1, aobj, aobj[0]);
        if(i != 0 && i != 1)
            return;
        if(!chkSts() || showPanel(true))
        {
            // The shared apply data is cleared so that only the emulation object set below is
            // sent.
            RJDataControl.getDataControl().getApplyData().clear();
            m_SetDoing = 10;
            if(i == 0)
            {
                SetAOUVvolEmulation setaouvvolemulation = new SetAOUVvolEmulation();
                setaouvvolemulation.setIMode(0);
                getDataCtl().setObject(setaouvvolemulation);
            } else
            {
                SetAOUVvolEmulation setaouvvolemulation1 = new SetAOUVvolEmulation();
                setaouvvolemulation1.setIMode(1);
                getDataCtl().setObject(setaouvvolemulation1);
            }
            if(super.applyEx(true, false) != 0)
            {
                m_SetDoing = 0;
                System.out.println("Apply Cancel");
            }
        }
    }

    /**
     * Same flow as EmuMode for the reverse conversion button, with modes 2 and 3; choosing button
     * 1, for example, sends mode 3.
     */
    void EmuMode2(ActionEvent actionevent)
    {
        Object aobj[] = {
            RJcGuide.text("VirtualCV/COM_NORMAL"), RJcGuide.text("VirtualCV/COM_COMP"), RJComUty.CAPTION_MSG_CANCEL
        };
        int i = RJComDialog.show(this, getMsg(3210, 69058), 1, aobj, aobj[0]);
        if(i != 0 && i != 1)
            return;
        if(!chkSts() || showPanel(true))
        {
            RJDataControl.getDataControl().getApplyData().clear();
            m_SetDoing = 10;
            if(i == 0)
            {
                SetAOUVvolEmulation setaouvvolemulation = new SetAOUVvolEmulation();
                setaouvvolemulation.setIMode(2);
                getDataCtl().setObject(setaouvvolemulation);
            } else
            {
                SetAOUVvolEmulation setaouvvolemulation1 = new SetAOUVvolEmulation();
                setaouvvolemulation1.setIMode(3);
                getDataCtl().setObject(setaouvvolemulation1);
            }
            if(super.applyEx(true, false) != 0)
            {
                m_SetDoing = 0;
                System.out.println("Apply Cancel");
            }
        }
    }

    /**
     * ApplySetData turns the staged edits into the request before applyEx runs. Apply is disabled
     * to block a second click. When applyEx returns non-zero it is enabled again here; otherwise
     * applyEndEx enables it.
     */
    void applyMode(ActionEvent actionevent)
    {
        m_ModeData.ApplySetData();
        m_ApplyBtn.setEnabled(false);
        if(super.applyEx(true, false) != 0)
            m_ApplyBtn.setEnabled(true);
    }

    /**
     * Handles the end of an apply. When flag is true, the error dialog decides. If its show
     * returns false, the panel reloads and shows the end message when the reload succeeds. If it
     * returns true, the model keeps the entries given in obj through selectApplyData, the tree is
     * rebuilt, and a batch in progress continues in startMngCtl. Either way the three pool request
     * lists are emptied. When flag is false, levels 5 and 9 also continue a batch and end an
     * emulation request.
     */
    public void applyEndEx(boolean flag, Object obj)
    {
        if(flag)
        {
            RJVirtualCVErrorDlg rjvirtualcverrordlg = new RJVirtualCVErrorDlg(RJComUty.getTopFrame(this), m_DataControl);
            if(!rjvirtualcverrordlg.show(m_Attr, obj))
            {
                if(showPanel(true))
                    showApplyEndMsg();
            } else
            {
                m_ModeData.selectApplyData(obj);
                setTreedef();
                clearTbl();
                if(chkBatchData())
                    startMngCtl();
            }
            // Counts and lists are both reset, so the next staged pool edit starts from empty
            // lists.
            m_ModeData.m_ApData.m_AOUAddPoolID.Arraycnt = 0;
            m_ModeData.m_ApData.m_AOUDelPoolID.Arraycnt = 0;
            m_ModeData.m_ApData.m_AOU0PageID.Arraycnt = 0;
            m_ModeData.m_ApData.m_AOUAddPoolID.HDEV.clear();
            m_ModeData.m_ApData.m_AOUDelPoolID.HDEV.clear();
            m_ModeData.m_ApData.m_AOU0PageID.HDEV.clear();
        } else
        {
            int i = getErrLevel();
            // A result of 1 from endRequest restores the data control's set list.
            if(endRequest(i, 0) == 1)
                m_DataControl.APCustom_restoreSetList();
            if(i == 5 || i == 9)
            {
                if(chkBatchData())
                    startMngCtl();
                if(m_SetDoing == 10)
                    m_SetDoing = 0;
            }
        }
        // Apply is re-enabled on every path, matching the disable in applyMode and showBatchDLg.
        m_ApplyBtn.setEnabled(true);
    }

    /**
     * Sorts on a single header click. getColumnIndexAtX returns -1 past the last column, JTable
     * converts -1 to -1, and that click is ignored. A new sorter is created for every click and
     * sorts by the model column.
     */
    void tblHeaderClicked(MouseEvent mouseevent)
    {
        int i = mouseevent.getX();
        JTableHeader jtableheader = (JTableHeader)mouseevent.getSource();
        JTable jtable = jtableheader.getTable();
        TableColumnModel tablecolumnmodel = jtable.getColumnModel();
        int j = tablecolumnmodel.getColumnIndexAtX(i);
        int k = jtable.convertColumnIndexToModel(j);
        if(mouseevent.getClickCount() == 1 && k != -1)
        {
            RJComTableSorterEx rjcomtablesorterex = new RJComTableSorterEx(jtable, true);
            rjcomtablesorterex.Sort(k);
        }
    }

    /**
     * Copies the table's current width into the header's preferred width once the table has been
     * laid out (width above 0). For the 11-column table this is 1390, so the header scrolls
     * together with all columns.
     */
    final void tblHeadValueChanged()
    {
        JTableHeader jtableheader = m_VirtualCVTbl.getTableHeader();
        Dimension dimension = m_VirtualCVTbl.getSize();
        Dimension dimension1 = jtableheader.getPreferredSize();
        if(dimension.width > 0)
        {
            dimension1.width = dimension.width;
            jtableheader.setPreferredSize(dimension1);
        }
    }

    /**
     * Saves the selected node and the scroll and table views before a reload. A component the
     * restorers do not support throws, and the remaining save steps are skipped without notice.
     */
    private void panel_set()
    {
        try
        {
            TreePath treepath = m_ParityGroupTree.getSelectionPath();
            if(treepath != null)
                m_selNode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
            restorerScrollPane_pack.saveViewComponent(ParityGroupScrollpane);
            restorerTable.setComponentParser(new RJVirtualCVRestoreView());
            restorerTable.saveViewComponent(m_VirtualCVTbl);
            restorerScrollPane_list.saveViewComponent(VirtualCVScrollpane);
        }
        catch(UnsupportedComponentException unsupportedcomponentexception) { }
    }

    /**
     * Restores the view saved by panel_set. selectTree runs first and reloads the table through
     * the selection listener, so the table state is restored onto the new rows. The tree and the
     * table are restored in separate try blocks, so a failure on one side does not stop the other.
     * The numeric restore modes are passed to the restorers as they are.
     */
    private void panel_get()
    {
        try
        {
            selectTree();
            restorerScrollPane_pack.setRestoreMode(768);
            restorerScrollPane_pack.restoreViewComponent(ParityGroupScrollpane);
        }
        catch(RestoreViewException restoreviewexception)
        {
            restoreviewexception.printStackTrace(System.err);
        }
        try
        {
            restorerTable.setRestoreMode(12289);
            restorerTable.restoreViewComponent(m_VirtualCVTbl);
            restorerScrollPane_list.setRestoreMode(768);
            restorerScrollPane_list.restoreViewComponent(VirtualCVScrollpane);
        }
        catch(RestoreViewException restoreviewexception1)
        {
            restoreviewexception1.printStackTrace(System.err);
        }
        catch(Exception exception)
        {
            System.out.println("*** Exception");
        }
    }

    /**
     * Reselects, by row number, the node that panel_set saved, since setTreedef created new node
     * objects. Categories map to rows 1 and 2. For a group or volume, its index j in the QS or AOU
     * group list gives the row: k is 0 for mode status 1 and 1 otherwise, the category is row 1 +
     * k, and the group is row 2 + k + j. For example, an AOU group at index 3 expands row 2 and
     * selects row 5. This needs the lists to match the tree in order and content.
     */
    private void selectTree()
    {
        int i = -1;
        int j = -1;
        EXDVpg aexdvpg[] = m_ModeData.AllVirtualPgInfo.getAllVpgForQS();
        EXDVpg aexdvpg1[] = m_ModeData.AllVirtualPgInfo.getAllVpgForAOU();
        if(m_selNode != null)
        {
            switch(m_selNode.getStatus())
            {
            case 5: // '\005'
                m_ParityGroupTree.setSelectionRow(1);
                break;

            case 6: // '\006'
                m_ParityGroupTree.setSelectionRow(2);
                break;

            case 1: // '\001'
                int k = 0;
                if(RJVirtualCVComUty.getMODEStatus(m_selNode.getIFB4()) == 1)
                {
                    k = 0;
                    for(int l = 0; l < aexdvpg.length; l++)
                    {
                        int j1 = aexdvpg[l].iFB4;
                        int l1 = aexdvpg[l].iPG;
                        if(j1 != m_selNode.getIFB4() || l1 != m_selNode.getIPG())
                            continue;
                        j = l;
                        break;
                    }

                } else
                {
                    k = 1;
                    for(int i1 = 0; i1 < aexdvpg1.length; i1++)
                    {
                        int k1 = aexdvpg1[i1].iFB4;
                        int i2 = aexdvpg1[i1].iPG;
                        if(k1 != m_selNode.getIFB4() || i2 != m_selNode.getIPG())
                            continue;
                        j = i1;
                        break;
                    }

                }
                if(j != -1)
                {
                    // The category row is expanded first so that the group rows exist, then the
                    // group row is expanded and selected.
                    m_ParityGroupTree.expandRow(1 + k);
                    m_ParityGroupTree.expandRow(2 + k + j);
                    m_ParityGroupTree.setSelectionRow(2 + k + j);
                }
                break;

            // A volume node reselects the first volume row under its group, at 3 + k + j; any
            // other volume of that group is not restored.
            case 2: // '\002'
                int i1 = 0;
                if(RJVirtualCVComUty.getMODEStatus(m_selNode.getIFB4()) == 1)
                {
                    i1 = 0;
                    for(int j2 = 0; j2 < aexdvpg.length; j2++)
                    {
                        int k2 = aexdvpg[j2].iFB4;
                        int l2 = aexdvpg[j2].iPG;
                        if(k2 != m_selNode.getIFB4() || l2 != m_selNode.getIPG())
                            continue;
                        j = j2;
                        break;
                    }

                } else
                {
                    i1 = 1;
                    for(int k1 = 0; k1 < aexdvpg1.length; k1++)
                    {
                        int l1 = aexdvpg1[k1].iFB4;
                        int i2 = aexdvpg1[k1].iPG;
                        if(l1 != m_selNode.getIFB4() || i2 != m_selNode.getIPG())
                            continue;
                        j = k1;
                        break;
                    }

                }
                if(j != -1)
                {
                    m_ParityGroupTree.expandRow(1 + i1);
                    m_ParityGroupTree.expandRow(2 + i1 + j);
                    m_ParityGroupTree.expandRow(3 + i1 + j);
                    m_ParityGroupTree.setSelectionRow(3 + i1 + j);
                }
                break;
            }
        }
    }

    /**
     * True when anything is staged: group applies for QS or AOU; pool add, page discard or pool
     * delete entries; a batch state (m_SetDoing 5 to 9); or a pending emulation (10). EmuMode and
     * EmuMode2 use it to decide whether to reload first.
     */
    public boolean chkSts()
    {
        boolean flag = false;
        if(m_ModeData.m_ApData.m_ApplyData_QS.size() > 0 || m_ModeData.m_ApData.m_ApplyData_AOU.size() > 0 || m_ModeData.m_ApData.m_AOUAddPoolID.HDEV.size() > 0 || m_ModeData.m_ApData.m_AOU0PageID.HDEV.size() > 0 || m_ModeData.m_ApData.m_AOUDelPoolID.HDEV.size() > 0)
            flag = true;
        if(chkBatchData())
            flag = true;
        if(m_SetDoing == 10)
            flag = true;
        return flag;
    }

    /**
     * Loads the rows of a staged group from m_MakeData, with the same return convention as
     * getModeInfo. TblData calls it only while m_SetDoing is 1, which setParityGroup sets after
     * filling m_MakeData.
     */
    private int getModeInfo_ApplyBefore(String s)
    {
        int j = 0;
        if(!m_ModeData.getData_ApplyBefore(s, m_MakeData))
        {
            RJDataControl rjdatacontrol = getDataCtl();
            ArrayList arraylist = rjdatacontrol.getEndStatus();
            RJDataMsg rjdatamsg = getMsg(((Integer)arraylist.get(0)).intValue(), ((Integer)arraylist.get(1)).intValue());
            Object aobj[] = {
                "OK"
            };
            RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
            int i = rjdatamsg.getErrorLevel();
            if(i == 0)
                j = -1;
            else
                j = i;
        }
        return j;
    }

    /**
     * Shows the pool menu for the table. Only volumes of mode status 2 qualify, and not while a
     * group add or delete is staged. Each allowed state enables just the items that continue it: 0
     * enables all, 3 connect and threshold, 4 release, 11 discard, 12 stop discard. The menu
     * appears only when at least one row is selected.
     */
    final void tbl_mouseReleased(MouseEvent mouseevent)
    {
        TreePath treepath = m_ParityGroupTree.getSelectionPath();
        RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
        if(RJVirtualCVComUty.getMODEStatus(rjvirtualcvtreenode.getIFB4()) != 2)
            return;
        if(m_SetDoing == 2 || m_SetDoing == 1)
            return;
        if((new JPopupMenu()).isPopupTrigger(mouseevent))
        {
            boolean flag = RJCom.getEditMode(getDataCtl());
            if(!m_iPermission)
                flag = false;
            if(!flag)
                return;
            if(m_SetDoing == 0 || m_SetDoing == 3 || m_SetDoing == 4 || m_SetDoing == 11 || m_SetDoing == 12)
            {
                if(m_SetDoing == 0)
                {
                    m_PoolPopupMenu.getComponent(0).setEnabled(true);
                    m_PoolPopupMenu.getComponent(1).setEnabled(true);
                    m_PoolPopupMenu.getComponent(2).setEnabled(true);
                    m_PoolPopupMenu.getComponent(3).setEnabled(true);
                    m_PoolPopupMenu.getComponent(4).setEnabled(true);
                    // Without the DP license, connect and threshold change are disabled, while
                    // release and both discard items stay available.
                    if(!chkPP(2))
                    {
                        m_PoolPopupMenu.getComponent(0).setEnabled(false);
                        m_PoolPopupMenu.getComponent(1).setEnabled(true);
                        m_PoolPopupMenu.getComponent(2).setEnabled(false);
                        m_PoolPopupMenu.getComponent(3).setEnabled(true);
                        m_PoolPopupMenu.getComponent(4).setEnabled(true);
                    }
                } else
                if(m_SetDoing == 3)
                {
                    m_PoolPopupMenu.getComponent(0).setEnabled(true);
                    m_PoolPopupMenu.getComponent(1).setEnabled(false);
                    m_PoolPopupMenu.getComponent(2).setEnabled(true);
                    m_PoolPopupMenu.getComponent(3).setEnabled(false);
                    m_PoolPopupMenu.getComponent(4).setEnabled(false);
                } else
                if(m_SetDoing == 4)
                {
                    m_PoolPopupMenu.getComponent(0).setEnabled(false);
                    m_PoolPopupMenu.getComponent(1).setEnabled(true);
                    m_PoolPopupMenu.getComponent(2).setEnabled(false);
                    m_PoolPopupMenu.getComponent(3).setEnabled(false);
                    m_PoolPopupMenu.getComponent(4).setEnabled(false);
                } else
                if(m_SetDoing == 11)
                {
                    m_PoolPopupMenu.getComponent(0).setEnabled(false);
                    m_PoolPopupMenu.getComponent(1).setEnabled(false);
                    m_PoolPopupMenu.getComponent(2).setEnabled(false);
                    m_PoolPopupMenu.getComponent(3).setEnabled(true);
                    m_PoolPopupMenu.getComponent(4).setEnabled(false);
                } else
                if(m_SetDoing == 12)
                {
                    m_PoolPopupMenu.getComponent(0).setEnabled(false);
                    m_PoolPopupMenu.getComponent(1).setEnabled(false);
                    m_PoolPopupMenu.getComponent(2).setEnabled(false);
                    m_PoolPopupMenu.getComponent(3).setEnabled(false);
                    m_PoolPopupMenu.getComponent(4).setEnabled(true);
                }
                if(m_VirtualCVTbl.getSelectedRows().length > 0)
                    m_PoolPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
            }
        }
    }

    /**
     * Runs the connect-pool (9) or threshold-change (10) dialog for the selected rows. The names
     * are read first, because SetTable below replaces the model and its selection. Nothing happens
     * while m_SetDoing is 1, 2 or 4, or when PoolIDCheck fails. A dialog may return 9 or 10 to
     * switch to the other page; any other value leaves the loop, and only 7 stages the change.
     */
    private void DialogCall(ActionEvent actionevent, int i)
    {
        String s = actionevent.getActionCommand();
        boolean flag = false;
        int j = 0;
        boolean flag1 = false;
        int l = i;
        int i1 = 0;
        ArrayList arraylist = getTblData(m_VirtualCVTbl.getSelectedRows());
        if(s.equals(""))
            return;
        if(m_SetDoing == 1 || m_SetDoing == 2 || m_SetDoing == 4)
            return;
        i1 = PoolIDCheck(l);
        if(i1 != 0)
            return;
        RJVirtualCVMakePoolID rjvirtualcvmakepoolid = new RJVirtualCVMakePoolID();
        int k;
        for(boolean flag2 = true; flag2;)
            switch(l)
            {
            case 9: // '\t'
                k = ConnectPool();
                if(k <= 0)
                {
                    // getICLPR gives the CLPR of the selected rows, which the connect dialog
                    // receives. If PoolInfoGet finds no pool of kind 2, a message is shown and
                    // nothing is staged.
                    int k1 = getICLPR();
                    if(PoolInfoGet(k1).size() == 0)
                    {
                        RJDataMsg rjdatamsg = getMsg(3210, 65668);
                        Object aobj[] = {
                            "OK"
                        };
                        RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
                        return;
                    }
                    l = (new RJVirtualCVConnectPoolDlg(RJComUty.getTopFrame(this), m_DataControl)).show(m_ModeData.AllPoolInfo, rjvirtualcvmakepoolid, k1, m_ModeData);
                    // j records that the connect page was visited, which later selects staging
                    // code 1 instead of 3.
                    j = 1;
                } else
                {
                    endRequest(k);
                    return;
                }
                break;

            case 10: // '\n'
                l = (new RJVirtualCVThresholdChangeDlg(RJComUty.getTopFrame(this), m_DataControl)).show(rjvirtualcvmakepoolid);
                break;

            default:
                flag2 = false;
                break;
            }
        if(l == 7)
        {
            // PoolInfo_Table must run while the rows are still selected; SetTable then rebuilds
            // the table from the updated rows.
            PoolInfo_Table(rjvirtualcvmakepoolid);
            SetTable(m_VDEVName);
            for(int i2 = 0; i2 < m_ModeData.m_ModeList.size(); i2++)
            {
                RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)m_ModeData.m_ModeList.get(i2);
                String s1 = rjvirtualcvpginf.sPGName;
                for(int j2 = 0; j2 < rjvirtualcvpginf.m_VDEVList.size(); j2++)
                {
                    RJVirtualCVVDEVInf rjvirtualcvvdevinf = (RJVirtualCVVDEVInf)rjvirtualcvpginf.m_VDEVList.get(j2);
                    if(!rjvirtualcvvdevinf.sVDEVName.equals(m_VDEVName))
                        continue;
                    // The matching volume and the selected tree node get iCON 38 and Color 1, so
                    // TblData lays the staged pool data over fresh rows when the volume is
                    // selected again.
                    rjvirtualcvvdevinf.iCON = 38;
                    rjvirtualcvvdevinf.Color = 1;
                    flag = true;
                    break;
                }

                if(!flag)
                    continue;
                TreePath treepath = m_ParityGroupTree.getSelectionPath();
                if(treepath != null)
                {
                    RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
                    rjvirtualcvtreenode.setIcon(38);
                    rjvirtualcvtreenode.setAttr(1);
                    repaint();
                    updateUI();
                    m_ParityGroupTree.setSelectionPath(treepath);
                }
                break;
            }

            // Staging code 1 follows a connect and 3 a threshold-only change. For example, leaving
            // the threshold page with 7 without ever visiting the connect page stages code 3.
            m_SetDoing = 3;
            int i3 = 0;
            if(j == 1)
                i3 = 1;
            else
                i3 = 3;
            m_ModeData.setApplyDataPoolInfo(i3, arraylist, rjvirtualcvmakepoolid);
            return;
        }
    }

    /**
     * Collects every pool of kind 2 from the model's pool data into RJVirtualCVPoolInfo entries,
     * keeping ID, status, capacity, used amount and threshold.
     */
    public ArrayList PoolInfoGet(int i)
    {
        ArrayList arraylist = new ArrayList();
        Robj_interface_POOLInfoDetail arobj_interface_poolinfodetail[] = m_ModeData.AllPoolInfo.getDataObject().getObjPoolInfo();
        for(int j = 0; j < arobj_interface_poolinfodetail.length; j++)
        {
            if(arobj_interface_poolinfodetail[j].getByPoolKind() == 2)
            {
                RJVirtualCVPoolInfo rjvirtualcvpoolinfo = new RJVirtualCVPoolInfo();
                rjvirtualcvpoolinfo.PoolID = arobj_interface_poolinfodetail[j].getSPoolId();
                rjvirtualcvpoolinfo.status = arobj_interface_poolinfodetail[j].getLPoolStatus();
                rjvirtualcvpoolinfo.lPoolCapa = arobj_interface_poolinfodetail[j].getLPoolCapa();
                rjvirtualcvpoolinfo.lPoolUsed = arobj_interface_poolinfodetail[j].getLPoolUsed();
                rjvirtualcvpoolinfo.Threshold = arobj_interface_poolinfodetail[j].getSPoolThreshold();
                arraylist.add(rjvirtualcvpoolinfo);
            }
        }

        return arraylist;
    }

    /**
     * Returns the column-0 volume names for the given row indices, in the order given; an empty
     * array gives an empty list.
     */
    public ArrayList getTblData(int ai[])
    {
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < ai.length; i++)
        {
            int j = ai[i];
            RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_VirtualCVTbl.getModel();
            RJComCellDat rjcomcelldat = (RJComCellDat)rjcomeetablemodel.getValueAt(j, 0);
            String s = (String)rjcomcelldat.getUserObject();
            arraylist.add(s);
        }

        return arraylist;
    }

    /**
     * Stages a pool release for the selected rows after validation (code 11) and an OK/Cancel
     * confirmation. It is blocked while an add, delete or connect is staged. ReleasePoolExecute
     * must run before SetTable, because it reads the selected rows and blanks their pool columns.
     * The volume and its tree node are then marked, the release list is stored in the model, and
     * m_SetDoing becomes 4.
     */
    private void releasePool(ActionEvent actionevent)
    {
        String s = actionevent.getActionCommand();
        boolean flag = false;
        int i = 0;
        if(s.equals(""))
            return;
        if(m_SetDoing == 1 || m_SetDoing == 2 || m_SetDoing == 3)
            return;
        int j = PoolIDCheck(11);
        if(j != 0)
        {
            return;
        } else
        {
            Object aobj[] = {
                RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL
            };
            int k = RJComDialog.show(this, getMsg(3210, 69015), 0, aobj, aobj[0]);
            if(k != 0)
                return;
            RJVirtualCVConnectPool rjvirtualcvconnectpool = ReleasePoolExecute();
            SetTable(m_VDEVName);
            TreePath treepath = m_ParityGroupTree.getSelectionPath();
            if(treepath != null)
            {
                RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
                rjvirtualcvtreenode.setIcon(38);
                rjvirtualcvtreenode.setAttr(1);
                repaint();
                updateUI();
            }
            for(int l = 0; l < m_ModeData.m_ModeList.size(); l++)
            {
                RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)m_ModeData.m_ModeList.get(l);
                for(int i1 = 0; i1 < rjvirtualcvpginf.m_VDEVList.size(); i1++)
                {
                    RJVirtualCVVDEVInf rjvirtualcvvdevinf = (RJVirtualCVVDEVInf)rjvirtualcvpginf.m_VDEVList.get(i1);
                    if(rjvirtualcvvdevinf.sVDEVName.equals(m_VDEVName))
                    {
                        rjvirtualcvvdevinf.iCON = 38;
                        rjvirtualcvvdevinf.Color = 1;
                        flag = true;
                        break;
                    }
                }

                if(flag)
                    break;
            }

            m_ModeData.setReleaseDataPoolInfo(rjvirtualcvconnectpool);
            m_SetDoing = 4;
            return;
        }
    }

    /**
     * Stages page discard for the selected rows. It is allowed only when nothing else is staged or
     * discards already are (0 or 11). Validation uses code 12, the request entries carry command
     * 4, the model stores them with kind 5, and m_SetDoing becomes 11.
     */
    private void setPageDiscard(ActionEvent actionevent)
    {
        String s = actionevent.getActionCommand();
        boolean flag = false;
        int i = 0;
        if(s.equals(""))
            return;
        if(m_SetDoing != 0 && m_SetDoing != 11)
            return;
        int j = PoolIDCheck(12);
        if(j != 0)
        {
            return;
        } else
        {
            Object aobj[] = {
                RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL
            };
            int k = RJComDialog.show(this, getMsg(3210, 69077), 0, aobj, aobj[0]);
            if(k != 0)
                return;
            RJVirtualCVConnectPool rjvirtualcvconnectpool = setPageDiscardData();
            SetTable(m_VDEVName);
            TreePath treepath = m_ParityGroupTree.getSelectionPath();
            if(treepath != null)
            {
                RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
                rjvirtualcvtreenode.setIcon(38);
                rjvirtualcvtreenode.setAttr(1);
                repaint();
                updateUI();
            }
            for(int l = 0; l < m_ModeData.m_ModeList.size(); l++)
            {
                RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)m_ModeData.m_ModeList.get(l);
                for(int i1 = 0; i1 < rjvirtualcvpginf.m_VDEVList.size(); i1++)
                {
                    RJVirtualCVVDEVInf rjvirtualcvvdevinf = (RJVirtualCVVDEVInf)rjvirtualcvpginf.m_VDEVList.get(i1);
                    if(rjvirtualcvvdevinf.sVDEVName.equals(m_VDEVName))
                    {
                        rjvirtualcvvdevinf.iCON = 38;
                        rjvirtualcvvdevinf.Color = 1;
                        flag = true;
                        break;
                    }
                }

                if(flag)
                    break;
            }

            m_ModeData.setDiscardData(rjvirtualcvconnectpool, 5);
            m_SetDoing = 11;
            return;
        }
    }

    /**
     * Counterpart of setPageDiscard for stopping a discard: allowed in states 0 or 12, validation
     * code 13, command 5, model kind 6, after which m_SetDoing becomes 12.
     */
    private void setPageDiscardStop(ActionEvent actionevent)
    {
        String s = actionevent.getActionCommand();
        boolean flag = false;
        int i = 0;
        if(s.equals(""))
            return;
        if(m_SetDoing != 0 && m_SetDoing != 12)
            return;
        int j = PoolIDCheck(13);
        if(j != 0)
        {
            return;
        } else
        {
            Object aobj[] = {
                RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL
            };
            int k = RJComDialog.show(this, getMsg(3210, 69078), 0, aobj, aobj[0]);
            if(k != 0)
                return;
            RJVirtualCVConnectPool rjvirtualcvconnectpool = setPageDiscardStopData();
            SetTable(m_VDEVName);
            TreePath treepath = m_ParityGroupTree.getSelectionPath();
            if(treepath != null)
            {
                RJVirtualCVTreeNode rjvirtualcvtreenode = (RJVirtualCVTreeNode)treepath.getLastPathComponent();
                rjvirtualcvtreenode.setIcon(38);
                rjvirtualcvtreenode.setAttr(1);
                repaint();
                updateUI();
            }
            for(int l = 0; l < m_ModeData.m_ModeList.size(); l++)
            {
                RJVirtualCVPGInf rjvirtualcvpginf = (RJVirtualCVPGInf)m_ModeData.m_ModeList.get(l);
                for(int i1 = 0; i1 < rjvirtualcvpginf.m_VDEVList.size(); i1++)
                {
                    RJVirtualCVVDEVInf rjvirtualcvvdevinf = (RJVirtualCVVDEVInf)rjvirtualcvpginf.m_VDEVList.get(i1);
                    if(rjvirtualcvvdevinf.sVDEVName.equals(m_VDEVName))
                    {
                        rjvirtualcvvdevinf.iCON = 38;
                        rjvirtualcvvdevinf.Color = 1;
                        flag = true;
                        break;
                    }
                }

                if(flag)
                    break;
            }

            m_ModeData.setDiscardData(rjvirtualcvconnectpool, 6);
            m_SetDoing = 12;
            return;
        }
    }

    /**
     * Builds one request entry per selected row. StringTokenizer treats each character of "Pool:"
     * as a delimiter, so "Pool:12" yields 12, and "80%" yields a threshold of 80. PoolIDCheck(12)
     * has already refused rows without a pool. Each row is also marked Color 1 with the discard
     * page status, so the rebuilt table shows it.
     */
    private RJVirtualCVConnectPool setPageDiscardData()
    {
        int ai[] = m_VirtualCVTbl.getSelectedRows();
        RJVirtualCVConnectPool rjvirtualcvconnectpool = new RJVirtualCVConnectPool();
        for(int i = 0; i < ai.length; i++)
        {
            int j = ai[i];
            RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_VirtualCVTbl.getModel();
            RJComCellDat rjcomcelldat = (RJComCellDat)rjcomeetablemodel.getValueAt(j, 0);
            String s = (String)rjcomcelldat.getUserObject();
            RJVirtualCVLDEVInf rjvirtualcvldevinf = m_ModeData.getVolData(s);
            RJVirtualCVConnectPoolInfo rjvirtualcvconnectpoolinfo = new RJVirtualCVConnectPoolInfo();
            rjvirtualcvconnectpoolinfo.PoolID = Integer.parseInt((new StringTokenizer(rjvirtualcvldevinf.sPoolID, "Pool:")).nextToken());
            rjvirtualcvconnectpoolinfo.Threshold = Integer.parseInt((new StringTokenizer(rjvirtualcvldevinf.sThreshold, "%")).nextToken());
            rjvirtualcvconnectpoolinfo.lComamnd = 4L;
            rjvirtualcvconnectpoolinfo.iLDKC = rjvirtualcvldevinf.iLDKC;
            rjvirtualcvconnectpoolinfo.iCU = rjvirtualcvldevinf.iCU;
            rjvirtualcvconnectpoolinfo.iLDEV = rjvirtualcvldevinf.iLDEV;
            rjvirtualcvldevinf.Color = 1;
            rjvirtualcvldevinf.sPageStatus = RJcGuide.text("VirtualCV/DISCARD_POP");
            rjvirtualcvconnectpool.HDEV.add(rjvirtualcvconnectpoolinfo);
        }

        return rjvirtualcvconnectpool;
    }

    /**
     * Same builder for stopping a discard, with command 5 and the stop page status text.
     */
    private RJVirtualCVConnectPool setPageDiscardStopData()
    {
        int ai[] = m_VirtualCVTbl.getSelectedRows();
        RJVirtualCVConnectPool rjvirtualcvconnectpool = new RJVirtualCVConnectPool();
        for(int i = 0; i < ai.length; i++)
        {
            int j = ai[i];
            RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_VirtualCVTbl.getModel();
            RJComCellDat rjcomcelldat = (RJComCellDat)rjcomeetablemodel.getValueAt(j, 0);
            String s = (String)rjcomcelldat.getUserObject();
            RJVirtualCVLDEVInf rjvirtualcvldevinf = m_ModeData.getVolData(s);
            RJVirtualCVConnectPoolInfo rjvirtualcvconnectpoolinfo = new RJVirtualCVConnectPoolInfo();
            rjvirtualcvconnectpoolinfo.PoolID = Integer.parseInt((new StringTokenizer(rjvirtualcvldevinf.sPoolID, "Pool:")).nextToken());
            rjvirtualcvconnectpoolinfo.Threshold = Integer.parseInt((new StringTokenizer(rjvirtualcvldevinf.sThreshold, "%")).nextToken());
            rjvirtualcvconnectpoolinfo.lComamnd = 5L;
            rjvirtualcvconnectpoolinfo.iLDKC = rjvirtualcvldevinf.iLDKC;
            rjvirtualcvconnectpoolinfo.iCU = rjvirtualcvldevinf.iCU;
            rjvirtualcvconnectpoolinfo.iLDEV = rjvirtualcvldevinf.iLDEV;
            rjvirtualcvldevinf.Color = 1;
            rjvirtualcvldevinf.sPageStatus = RJcGuide.text("VirtualCV/DISCARDSTOP_POP");
            rjvirtualcvconnectpool.HDEV.add(rjvirtualcvconnectpoolinfo);
        }

        return rjvirtualcvconnectpool;
    }

    /**
     * Validates the selected rows for action code i. It returns 0 when all pass, or -1 after
     * showing one message. Rows are checked in selection order and the first problem wins: a row
     * already staged (Color 1) gives 1, the Free row gives 5, then the action's own test runs. For
     * 12, no pool gives 2, a status other than normal gives 7, and a page status other than "-"
     * gives 8. For 13, a page status of "-" or releasing gives 9. An empty selection returns 0.
     */
    private int PoolIDCheck(int i)
    {
        int j = 0;
        int ai[] = m_VirtualCVTbl.getSelectedRows();
        for(int k = 0; k < ai.length; k++)
        {
            int l = ai[k];
            RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_VirtualCVTbl.getModel();
            RJComCellDat rjcomcelldat = (RJComCellDat)rjcomeetablemodel.getValueAt(l, 0);
            String s = (String)rjcomcelldat.getUserObject();
            RJVirtualCVLDEVInf rjvirtualcvldevinf = m_ModeData.getVolData(s);
            if(rjvirtualcvldevinf.Color == 1)
            {
                j = 1;
                break;
            }
            if(rjvirtualcvldevinf.sLDKCCULDEVName.equals("Free"))
            {
                j = 5;
                break;
            }
            switch(i)
            {
            // For release, code 6 is set when iCON is 22 or 31, or when sPath is neither "-" nor
            // empty. The later tests in this case can only set the same code again.
            case 11: // '\013'
                if(rjvirtualcvldevinf.sPoolID == "-")
                {
                    j = 2;
                    break;
                }
                if(rjvirtualcvldevinf.iCON == 22)
                    j = 6;
                if(!rjvirtualcvldevinf.sPath.equals("-") && !rjvirtualcvldevinf.sPath.equals(""))
                    j = 6;
                if(rjvirtualcvldevinf.iCON == 31)
                    j = 6;
                break;

            case 9: // '\t'
                if(rjvirtualcvldevinf.sPoolID != "-")
                    j = 3;
                break;

            case 10: // '\n'
                if(rjvirtualcvldevinf.sPoolID == "-")
                    j = 4;
                break;

            case 12: // '\f'
                if(rjvirtualcvldevinf.sPoolID.equals("-"))
                    j = 2;
                else
                if(!rjvirtualcvldevinf.sStatus.equals(RJVirtualCVGuidance.COM_NORMAL.getGuidance()))
                    j = 7;
                else
                if(!rjvirtualcvldevinf.sPageStatus.equals("-"))
                    j = 8;
                break;

            case 13: // '\r'
                if(rjvirtualcvldevinf.sPageStatus.equals("-") || rjvirtualcvldevinf.sPageStatus.equals(RJcGuide.text("COMMON/RELEASING_STS")))
                    j = 9;
                break;
            }
            if(j != 0)
                break;
        }

        // Each code maps to one message, and each turns the result into -1, which every caller
        // treats as a stop.
        if(j != 0)
            switch(j)
            {
            case 1: // '\001'
                RJDataChange rjdatachange = getDataCtl().getChangeTbl();
                Object aobj[] = {
                    "OK"
                };
                RJDataMsg rjdatamsg = rjdatachange.getMessage(3210, 65654);
                rjdatamsg.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg.getIconName()));
                RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
                j = -1;
                break;

            case 2: // '\002'
                RJDataChange rjdatachange1 = getDataCtl().getChangeTbl();
                Object aobj1[] = {
                    "OK"
                };
                RJDataMsg rjdatamsg1 = rjdatachange1.getMessage(3210, 65653);
                rjdatamsg1.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg1.getIconName()));
                RJComDialog.show(this, rjdatamsg1, 0, aobj1, aobj1[0]);
                j = -1;
                break;

            case 3: // '\003'
                RJDataChange rjdatachange2 = getDataCtl().getChangeTbl();
                Object aobj2[] = {
                    "OK"
                };
                RJDataMsg rjdatamsg2 = rjdatachange2.getMessage(3210, 65655);
                rjdatamsg2.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg2.getIconName()));
                RJComDialog.show(this, rjdatamsg2, 0, aobj2, aobj2[0]);
                j = -1;
                break;

            case 4: // '\004'
                RJDataChange rjdatachange3 = getDataCtl().getChangeTbl();
                Object aobj3[] = {
                    "OK"
                };
                RJDataMsg rjdatamsg3 = rjdatachange3.getMessage(3210, 65656);
                rjdatamsg3.setIconClass(RJCom.createImgIcon(getDataCtl(), rjdatamsg3.getIconName()));
                RJComDialog.show(this, rjdatamsg3, 0, aobj3, aobj3[0]);
                j = -1;
                break;

            case 5: // '\005'
                Object aobj4[] = {
                    RJComUty.CAPTION_MSG_OK
                };
                RJComDialog.show(this, getMsg(3210, 65657), 0, aobj4, aobj4[0]);
                j = -1;
                break;

            case 6: // '\006'
                Object aobj5[] = {
                    RJComUty.CAPTION_MSG_OK
                };
                RJComDialog.show(this, getMsg(3210, 65667), 0, aobj5, aobj5[0]);
                j = -1;
                break;

            case 7: // '\007'
                Object aobj6[] = {
                    RJComUty.CAPTION_MSG_OK
                };
                RJComDialog.show(this, getMsg(3210, 65753), 0, aobj6, aobj6[0]);
                j = -1;
                break;

            case 8: // '\b'
                Object aobj7[] = {
                    RJComUty.CAPTION_MSG_OK
                };
                RJComDialog.show(this, getMsg(3210, 65754), 0, aobj7, aobj7[0]);
                j = -1;
                break;

            case 9: // '\t'
                Object aobj8[] = {
                    RJComUty.CAPTION_MSG_OK
                };
                RJComDialog.show(this, getMsg(3210, 65755), 0, aobj8, aobj8[0]);
                j = -1;
                break;
            }
        return j;
    }

    /**
     * Builds release entries with command 2. The pool ID is parsed before the row's pool fields
     * are blanked to "-", and the blanking lets SetTable show the released state at once.
     */
    private RJVirtualCVConnectPool ReleasePoolExecute()
    {
        int ai[] = m_VirtualCVTbl.getSelectedRows();
        RJVirtualCVConnectPool rjvirtualcvconnectpool = new RJVirtualCVConnectPool();
        for(int i = 0; i < ai.length; i++)
        {
            int j = ai[i];
            RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_VirtualCVTbl.getModel();
            RJComCellDat rjcomcelldat = (RJComCellDat)rjcomeetablemodel.getValueAt(j, 0);
            String s = (String)rjcomcelldat.getUserObject();
            RJVirtualCVLDEVInf rjvirtualcvldevinf = m_ModeData.getVolData(s);
            RJVirtualCVConnectPoolInfo rjvirtualcvconnectpoolinfo = new RJVirtualCVConnectPoolInfo();
            rjvirtualcvconnectpoolinfo.lComamnd = 2L;
            rjvirtualcvconnectpoolinfo.iLDKC = rjvirtualcvldevinf.iLDKC;
            rjvirtualcvconnectpoolinfo.iCU = rjvirtualcvldevinf.iCU;
            rjvirtualcvconnectpoolinfo.iLDEV = rjvirtualcvldevinf.iLDEV;
            rjvirtualcvconnectpoolinfo.PoolID = Integer.parseInt((new StringTokenizer(rjvirtualcvldevinf.sPoolID, "Pool:")).nextToken());
            rjvirtualcvconnectpool.HDEV.add(rjvirtualcvconnectpoolinfo);
            rjvirtualcvldevinf.Color = 1;
            rjvirtualcvldevinf.sPoolID = "-";
            rjvirtualcvldevinf.sThreshold = "-";
            rjvirtualcvldevinf.sUsageRate = "-";
            rjvirtualcvldevinf.sPageStatus = "-";
        }

        return rjvirtualcvconnectpool;
    }

    /**
     * Reads pool access data with the top frame disabled, using the getModeInfo return convention.
     * An exception only prints a line and leaves the result at 0, so the caller goes on as after a
     * success. The frame is enabled again in finally.
     */
    public int ConnectPool()
    {
        int i = 0;
        try
        {
            setEnabledTopFrame(false);
            if(!m_ModeData.PoolAccess())
            {
                RJDataControl rjdatacontrol = getDataCtl();
                ArrayList arraylist = rjdatacontrol.getEndStatus();
                RJDataMsg rjdatamsg = getMsg(((Integer)arraylist.get(0)).intValue(), ((Integer)arraylist.get(1)).intValue());
                Object aobj[] = {
                    "OK"
                };
                RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
                int j = rjdatamsg.getErrorLevel();
                if(j == 0)
                    i = -1;
                else
                    i = j;
            }
        }
        catch(Exception exception1)
        {
            System.out.println("Excetpion -- ConnectPool()");
        }
        finally
        {
            setEnabledTopFrame(true);
        }
        return i;
    }

    /**
     * Writes the dialog's choice into the selected rows. An iPoolID of -1 keeps the current pool,
     * as in a threshold-only change, while the threshold is always rewritten. For example, pool 3
     * with threshold 70 gives "Pool:3" and "70%".
     */
    private void PoolInfo_Table(RJVirtualCVMakePoolID rjvirtualcvmakepoolid)
    {
        int ai[] = m_VirtualCVTbl.getSelectedRows();
        for(int i = 0; i < ai.length; i++)
        {
            int j = ai[i];
            RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_VirtualCVTbl.getModel();
            RJComCellDat rjcomcelldat = (RJComCellDat)rjcomeetablemodel.getValueAt(j, 0);
            String s = (String)rjcomcelldat.getUserObject();
            RJVirtualCVLDEVInf rjvirtualcvldevinf = m_ModeData.getVolData(s);
            if(rjvirtualcvmakepoolid.iPoolID != -1)
                rjvirtualcvldevinf.sPoolID = (new StringBuilder()).append("Pool:").append(Integer.toString(rjvirtualcvmakepoolid.iPoolID)).toString();
            rjvirtualcvldevinf.sThreshold = (new StringBuilder()).append(Integer.toString(rjvirtualcvmakepoolid.iThreshold)).append("%").toString();
            rjvirtualcvldevinf.Color = 1;
        }

    }

    /**
     * Lays the staged pool edits over the rows TblData just fetched, matching rows to entries by
     * LDKC, CU and LDEV. State 4 blanks the pool fields of released rows, 3 writes the pool and
     * threshold of connected rows, and 11 or 12 set the discard page status, with the text chosen
     * by the model's m_SetData. Matched rows get Color 1; other states change nothing.
     */
    private void getModeInfo_ApplyBefore_PoolInfo()
    {
        switch(m_SetDoing)
        {
        default:
            break;

        case 4: // '\004'
            for(int i = 0; i < m_ModeData.m_LDEVInfo.size(); i++)
            {
                RJVirtualCVLDEVInf rjvirtualcvldevinf = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(i);
                int l1 = 0;
                // The inner search stops at the first matching entry; a row with no match is left
                // as it was fetched.
                while(l1 < m_ModeData.m_ApData.m_AOUDelPoolID.HDEV.size()) 
                {
                    RJVirtualCVConnectPoolInfo rjvirtualcvconnectpoolinfo1 = (RJVirtualCVConnectPoolInfo)m_ModeData.m_ApData.m_AOUDelPoolID.HDEV.get(l1);
                    if(rjvirtualcvldevinf.iLDKC != rjvirtualcvconnectpoolinfo1.iLDKC || rjvirtualcvldevinf.iCU != rjvirtualcvconnectpoolinfo1.iCU || rjvirtualcvldevinf.iLDEV != rjvirtualcvconnectpoolinfo1.iLDEV)
                    {
                        l1++;
                    } else
                    {
                        rjvirtualcvldevinf.sPoolID = "-";
                        rjvirtualcvldevinf.sThreshold = "-";
                        rjvirtualcvldevinf.sUsageRate = "-";
                        rjvirtualcvldevinf.sPageStatus = "-";
                        rjvirtualcvldevinf.Color = 1;
                        break;
                    }
                }
            }

            break;

        case 3: // '\003'
            for(int i1 = 0; i1 < m_ModeData.m_LDEVInfo.size(); i1++)
            {
                RJVirtualCVLDEVInf rjvirtualcvldevinf1 = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(i1);
                for(int i2 = 0; i2 < m_ModeData.m_ApData.m_AOUAddPoolID.HDEV.size(); i2++)
                {
                    RJVirtualCVConnectPoolInfo rjvirtualcvconnectpoolinfo = (RJVirtualCVConnectPoolInfo)m_ModeData.m_ApData.m_AOUAddPoolID.HDEV.get(i2);
                    if(rjvirtualcvldevinf1.iLDKC == rjvirtualcvconnectpoolinfo.iLDKC && rjvirtualcvldevinf1.iCU == rjvirtualcvconnectpoolinfo.iCU && rjvirtualcvldevinf1.iLDEV == rjvirtualcvconnectpoolinfo.iLDEV)
                    {
                        rjvirtualcvldevinf1.sPoolID = (new StringBuilder()).append("Pool:").append(Integer.toString(rjvirtualcvconnectpoolinfo.PoolID)).toString();
                        rjvirtualcvldevinf1.sThreshold = (new StringBuilder()).append(Integer.toString(rjvirtualcvconnectpoolinfo.Threshold)).append("%").toString();
                        rjvirtualcvldevinf1.Color = 1;
                        break;
                    }
                }

            }

            break;

        case 11: // '\013'
        case 12: // '\f'
            for(int l = 0; l < m_ModeData.m_LDEVInfo.size(); l++)
            {
                RJVirtualCVLDEVInf rjvirtualcvldevinf2 = (RJVirtualCVLDEVInf)m_ModeData.m_LDEVInfo.get(l);
                int i3 = 0;
                while(i3 < m_ModeData.m_ApData.m_AOU0PageID.HDEV.size()) 
                {
                    RJVirtualCVConnectPoolInfo rjvirtualcvconnectpoolinfo2 = (RJVirtualCVConnectPoolInfo)m_ModeData.m_ApData.m_AOU0PageID.HDEV.get(i3);
                    if(rjvirtualcvldevinf2.iLDKC != rjvirtualcvconnectpoolinfo2.iLDKC || rjvirtualcvldevinf2.iCU != rjvirtualcvconnectpoolinfo2.iCU || rjvirtualcvldevinf2.iLDEV != rjvirtualcvconnectpoolinfo2.iLDEV)
                    {
                        i3++;
                    } else
                    {
                        if(m_ModeData.m_ApData.m_SetData == 11)
                            rjvirtualcvldevinf2.sPageStatus = RJcGuide.text("VirtualCV/DISCARD_POP");
                        else
                            rjvirtualcvldevinf2.sPageStatus = RJcGuide.text("VirtualCV/DISCARDSTOP_POP");
                        rjvirtualcvldevinf2.Color = 1;
                        break;
                    }
                }
            }

            break;
        }
    }

    /**
     * License check by kind. Vendor ID 99 passes everything; kind 1 needs the
     * FUNC_NAME_QUICKSHADOW key, kind 2 the FUNC_NAME_DP key, and any other kind fails.
     */
    public boolean chkPP(int i)
    {
        boolean flag = false;
        if(getDataCtl().getStartParamClass().getVenderID() == 99)
            flag = true;
        else
        {
            RJDataPPKey rjdatappkey = m_DataControl.getPPKeyData();
            if(i == 1)
            {
                if(rjdatappkey.CheckPP(RJDataPPKey.FUNC_NAME_QUICKSHADOW))
                    flag = true;
            } else
            if(i == 2)
            {
                if(rjdatappkey.CheckPP(RJDataPPKey.FUNC_NAME_DP))
                    flag = true;
            }
        }
        return flag;
    }

    /**
     * Runs a batch operation for code i, with Apply disabled during the dialog. The CLPR data is
     * fetched first; a positive level clears the batch state and goes to endRequest. Only a dialog
     * that passes chkErrCode and ends with status 2 leads to staging. In that case m_SetDoing
     * takes the dialog's value, the group list is stored in the model, and setApplyData_Bacth
     * turns it into a request. Every other path calls clrBatchData, which also re-enables Apply.
     */
    public void showBatchDLg(int i)
    {
        System.out.println("showBatchDLg start");
        m_ApplyBtn.setEnabled(false);
        int j = getMargCLPR();
        if(j <= 0)
        {
            RJVirtualCVBatchDlg rjvirtualcvbatchdlg = new RJVirtualCVBatchDlg(RJComUty.getTopFrame(this), m_ModeData, this, getBatchTitle(i), i);
            if(rjvirtualcvbatchdlg.chkErrCode())
            {
                rjvirtualcvbatchdlg.show();
                if(rjvirtualcvbatchdlg.getIDlgStatus() == 2)
                {
                    m_SetDoing = rjvirtualcvbatchdlg.getsettDoing();
                    m_ModeData.setM_BatchPGList(rjvirtualcvbatchdlg.getPGList());
                    setApplyData_Bacth(rjvirtualcvbatchdlg.getsettDoing(), rjvirtualcvbatchdlg.getPGList());
                    // When applyEx returns non-zero the batch state is cleared. Batch
                    // completions go through applyEndEx.
                    if(super.applyEx(true, false) != 0)
                        clrBatchData();
                } else
                {
                    clrBatchData();
                }
            } else
            {
                clrBatchData();
            }
        } else
        {
            clrBatchData();
            endRequest(j);
        }
    }

    /**
     * Returns to the idle state: shared apply data cleared, m_SetDoing 0, an empty batch list in
     * the model, and Apply enabled.
     */
    private void clrBatchData()
    {
        getDataCtl().getApplyData().clear();
        m_SetDoing = 0;
        m_ModeData.setM_BatchPGList(new ArrayList());
        m_ApplyBtn.setEnabled(true);
    }

    /**
     * Fetches CLPR data with the top frame disabled, using the getModeInfo return convention. An
     * exception prints a line and returns 0.
     */
    private int getMargCLPR()
    {
        int i = 0;
        try
        {
            setEnabledTopFrame(false);
            if(!m_ModeData.mgCLPR())
            {
                RJDataControl rjdatacontrol = getDataCtl();
                ArrayList arraylist = rjdatacontrol.getEndStatus();
                RJDataMsg rjdatamsg = getMsg(((Integer)arraylist.get(0)).intValue(), ((Integer)arraylist.get(1)).intValue());
                Object aobj[] = {
                    "OK"
                };
                RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
                int j = rjdatamsg.getErrorLevel();
                if(j == 0)
                    i = -1;
                else
                    i = j;
            }
        }
        catch(Exception exception1)
        {
            System.out.println("Excetpion -getMargCLPR()- ");
        }
        finally
        {
            setEnabledTopFrame(true);
        }
        return i;
    }

    /**
     * Codes 5 and 6 share one title; a code not listed gives an empty title.
     */
    private String getBatchTitle(int i)
    {
        String s = "";
        switch(i)
        {
        case 6: // '\006'
            s = RJcGuide.text("VirtualCV/MenuItemDelPG_GRP");
            break;

        case 5: // '\005'
            s = RJcGuide.text("VirtualCV/MenuItemDelPG_GRP");
            break;

        case 7: // '\007'
            s = RJcGuide.text("VirtualCV/MenuItemConnectPool_GRP");
            break;

        case 9: // '\t'
            s = RJcGuide.text("VirtualCV/MenuItemReleasePool_GRP");
            break;

        case 8: // '\b'
            s = RJcGuide.text("VirtualCV/MenuItemThresholdChg");
            break;
        }
        return s;
    }

    /**
     * Clears the shared apply data and sets one request object for the batch code: 6 is an AOU
     * volume release, 5 a QS volume release, 7 a pool connect with command 1, and 9 a pool release
     * with command 2. Any other code passes null to setObject.
     */
    private void setApplyData_Bacth(int i, ArrayList arraylist)
    {
        getDataCtl().getApplyData().clear();
        Object obj = null;
        switch(i)
        {
        case 6: // '\006'
            obj = DelApplyData_AOU(arraylist);
            break;

        case 5: // '\005'
            obj = DelApplyData_QS(arraylist);
            break;

        case 7: // '\007'
            obj = PoolApplyData(arraylist, 1);
            break;

        case 9: // '\t'
            obj = PoolApplyData(arraylist, 2);
            break;
        }
        getDataCtl().setObject(obj);
    }

    /**
     * Only groups whose batch Color is 1 are added, each as an operation holding its iExgID and
     * iPGID. If none qualify, the request carries no groups.
     */
    private EXDsetQSReleaseVvol_IN DelApplyData_QS(ArrayList arraylist)
    {
        EXDsetQSReleaseVvol_IN exdsetqsreleasevvol_in = new EXDsetQSReleaseVvol_IN();
        for(int i = 0; i < arraylist.size(); i++)
        {
            RJVirtualCVBatchPGInf rjvirtualcvbatchpginf = (RJVirtualCVBatchPGInf)arraylist.get(i);
            if(rjvirtualcvbatchpginf.getColor() == 1)
            {
                EXDPGOperation exdpgoperation = new EXDPGOperation();
                exdpgoperation.iFB4 = rjvirtualcvbatchpginf.getIExgID();
                exdpgoperation.iPG = rjvirtualcvbatchpginf.getIPGID();
                exdsetqsreleasevvol_in.setPG(exdpgoperation);
            }
        }

        return exdsetqsreleasevvol_in;
    }

    /**
     * AOU counterpart of DelApplyData_QS, with the same Color 1 filter.
     */
    private EXDsetAOUReleaseVvol_IN DelApplyData_AOU(ArrayList arraylist)
    {
        EXDsetAOUReleaseVvol_IN exdsetaourelease_in = new EXDsetAOUReleaseVvol_IN();
        for(int i = 0; i < arraylist.size(); i++)
        {
            RJVirtualCVBatchPGInf rjvirtualcvbatchpginf = (RJVirtualCVBatchPGInf)arraylist.get(i);
            if(rjvirtualcvbatchpginf.getColor() == 1)
            {
                EXDPGOperation exdpgoperation = new EXDPGOperation();
                exdpgoperation.iFB4 = rjvirtualcvbatchpginf.getIExgID();
                exdpgoperation.iPG = rjvirtualcvbatchpginf.getIPGID();
                exdsetaourelease_in.setPG(exdpgoperation);
            }
        }

        return exdsetaourelease_in;
    }

    /**
     * Filters the Color 1 groups first so the array can be sized exactly. Command 1 sends the new
     * pool ID and threshold; command 2 sends the _Pr values. Both are cast to short, so a value
     * above 32767 wraps: 40000 becomes -25536.
     */
    private SetAOUVolRelationByPG PoolApplyData(ArrayList arraylist, int i)
    {
        ArrayList arraylist1 = new ArrayList();
        for(int j = 0; j < arraylist.size(); j++)
        {
            RJVirtualCVBatchPGInf rjvirtualcvbatchpginf = (RJVirtualCVBatchPGInf)arraylist.get(j);
            if(rjvirtualcvbatchpginf.getColor() == 1)
                arraylist1.add(rjvirtualcvbatchpginf);
        }

        SetAOUVolRelationByPG setaouvolrelationbypg = new SetAOUVolRelationByPG();
        setaouvolrelationbypg.setLComannd(i);
        AOUVolRelationByPGData aaouvolrelationbypgdata[] = new AOUVolRelationByPGData[arraylist1.size()];
        for(int k = 0; k < arraylist1.size(); k++)
        {
            RJVirtualCVBatchPGInf rjvirtualcvbatchpginf1 = (RJVirtualCVBatchPGInf)arraylist1.get(k);
            aaouvolrelationbypgdata[k] = new AOUVolRelationByPGData();
            aaouvolrelationbypgdata[k].setPGIndex(rjvirtualcvbatchpginf1.getIExgID(), rjvirtualcvbatchpginf1.getIPGID());
            switch(i)
            {
            case 1: // '\001'
                aaouvolrelationbypgdata[k].setSPoolId((short)rjvirtualcvbatchpginf1.getIPoolID());
                aaouvolrelationbypgdata[k].setSThreshold((short)rjvirtualcvbatchpginf1.getIThreshold());
                break;

            case 2: // '\002'
                aaouvolrelationbypgdata[k].setSPoolId((short)rjvirtualcvbatchpginf1.getIPoolID_Pr());
                aaouvolrelationbypgdata[k].setSThreshold((short)rjvirtualcvbatchpginf1.getIThreshold_Pr());
                break;
            }
        }

        setaouvolrelationbypg.setObjAOUVolData(aaouvolrelationbypgdata);
        return setaouvolrelationbypg;
    }

    /**
     * The batch states are exactly 5 to 9; showBatchDLg takes its m_SetDoing value from the batch
     * dialog.
     */
    private boolean chkBatchData()
    {
        boolean flag = false;
        if(m_SetDoing == 5 || m_SetDoing == 6 || m_SetDoing == 7 || m_SetDoing == 8 || m_SetDoing == 9)
            flag = true;
        return flag;
    }

    /**
     * Fetches pool information for the given list, using the getModeInfo return convention.
     */
    public int getPoolInfomation(ArrayList arraylist)
    {
        int i = 0;
        if(!m_ModeData.getPoolInformation(arraylist))
        {
            RJDataControl rjdatacontrol = getDataCtl();
            ArrayList arraylist1 = rjdatacontrol.getEndStatus();
            RJDataMsg rjdatamsg = getMsg(((Integer)arraylist1.get(0)).intValue(), ((Integer)arraylist1.get(1)).intValue());
            Object aobj[] = {
                "OK"
            };
            RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
            int j = rjdatamsg.getErrorLevel();
            if(j == 0)
                i = -1;
            else
                i = j;
        }
        return i;
    }

    /**
     * Returns the CLPR number of the last selected row, since each row overwrites the previous
     * result; an empty selection gives 0.
     */
    public int getICLPR()
    {
        int i = 0;
        int ai[] = m_VirtualCVTbl.getSelectedRows();
        for(int j = 0; j < ai.length; j++)
        {
            int k = ai[j];
            RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_VirtualCVTbl.getModel();
            RJComCellDat rjcomcelldat = (RJComCellDat)rjcomeetablemodel.getValueAt(k, 0);
            String s = (String)rjcomcelldat.getUserObject();
            RJVirtualCVLDEVInf rjvirtualcvldevinf = m_ModeData.getVolData(s);
            i = RJVirtualCVComUty.i_sCLPR(rjvirtualcvldevinf.sCLPR);
        }

        return i;
    }

    /**
     * Hands the current m_SetDoing to a new RJVirtualCVMngCtl and starts it. applyEndEx calls this
     * only while a batch state is set.
     */
    public void startMngCtl()
    {
        RJVirtualCVMngCtl rjvirtualcvmngctl = new RJVirtualCVMngCtl(this, m_SetDoing);
        rjvirtualcvmngctl.start();
    }

    /**
     * Fills the capacity labels from the model's AOU capacity data, formatting the used value with
     * mode 0 and the remainder with mode 1 in mtoGS. When the data is null, the message is shown
     * and endRequest is called here, with a zero level turned into -1. The return value becomes
     * the result of showPanel.
     */
    private int setDPPanel()
    {
        int i = 0;
        POOLgetAOUVolCapacity poolgetaouvolcapacity = m_ModeData.getAOUCap();
        if(poolgetaouvolcapacity != null)
        {
            long l = poolgetaouvolcapacity.getLVolUsedCapa();
            long l1 = poolgetaouvolcapacity.getLVolRemainderCapa();
            DPuseLabel.setText((new StringBuilder()).append(RJVirtualCVComUty.mtoGS(l, 0)).append(RJcGuide.text("COMMON/UNIT_GB")).toString());
            DPsetLabel.setText((new StringBuilder()).append(RJVirtualCVComUty.mtoGS(l1, 1)).append(RJcGuide.text("COMMON/UNIT_GB")).toString());
        } else
        {
            RJDataControl rjdatacontrol = getDataCtl();
            ArrayList arraylist = rjdatacontrol.getEndStatus();
            RJDataMsg rjdatamsg = getMsg(((Integer)arraylist.get(0)).intValue(), ((Integer)arraylist.get(1)).intValue());
            Object aobj[] = {
                "OK"
            };
            RJComDialog.show(this, rjdatamsg, 0, aobj, aobj[0]);
            int j = rjdatamsg.getErrorLevel();
            if(j == 0)
                j = -1;
            i = j;
            endRequest(j);
        }
        return i;
    }
}
