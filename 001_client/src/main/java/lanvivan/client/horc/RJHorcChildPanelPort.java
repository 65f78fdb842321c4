/*
 * Shows the modes of a set of ports and lets the user stage and apply mode changes. Data comes
 * from RJRmcpDataControl: renewData queues fetch requests, and showPanel0 runs them and rebuilds
 * DatBuf (an RJPortDataControl) from the results. DatBuf holds each port's original mode, its
 * staged mode and its error codes. A tree of mode and subsystem nodes selects which ports the
 * upper table lists, and every selection change also rebuilds the preset table of staged ports.
 * Popup menus on the two tables stage or drop changes in DatBuf. apply starts ThreadApplyPort,
 * which sends the changes through applyExePort, applyPortChange and applyPortChangeCmd, and then
 * either redraws the panel or fires horcTimer to re-show it on the Swing event thread.
 * setPresetCntLbl must be called before the first show, because filling the preset table writes to
 * that label.
 */
package lanvivan.client.horc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJComDMTreeNode;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPChangePort;

/**
 * Relies on inherited services for data-control access, message lookup (getMsg), logging (putLog),
 * waiting (waitCtl), renew handling and end handling (getEndMngSts, endRequest). Every method here
 * goes through those instead of talking to the server directly.
 */
public class RJHorcChildPanelPort extends RJRmcpComPanel {

    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * These scroll panes are supplied by the caller, and showPanel0 moves the tree and both tables
     * into their viewports. A Swing component has only one parent, so after the first show the
     * tree and table no longer sit in jScrollPane1 or jScrollPane2.
     */
    JScrollPane ScrollPaneTbl,ScrollPaneTree;
    /**
     * Registered on ScrollPaneTbl only while ListerFlag is true. showPanel0, cleanObject and the
     * hide path check that flag so the listener is never added twice or removed when absent.
     */
    MouseAdapter Listener;
    public JTable jTable1 = new JTable();
    RJComEETableModel dataModel = new RJComEETableModel();
    RJComTblCRenderer portRend = new RJComTblCRenderer();
    RJComDnDTree jTree1 = new RJComDnDTree();
    RJComDTCellRenderer jtreeRend = new RJComDTCellRenderer();
    /**
     * Static, so every instance shares the titles and each constructor overwrites them through
     * defineMacroString. The array length (three) fixes the column count of the port table and of
     * the row snapshots taken in the click and menu handlers.
     */
    public static String[] sTitle = null;
    JPopupMenu jPopupPortChange = new JPopupMenu();
    public JMenuItem jMenuInitiator = new JMenuItem();
    public JMenuItem jMenuRCUTarget = new JMenuItem();
    public JMenuItem jMenuTarget = new JMenuItem();
    JMenuItem jMenuRCP = new JMenuItem();
    JMenuItem jMenuLCP = new JMenuItem();
    JMenuItem jMenuOmit = new JMenuItem();
    public JMenuItem jMenuCancelAll = new JMenuItem();
    JMenuItem jMenuErrorDetail = new JMenuItem();
    /**
     * Built fresh on every successful showPanel0, so it stays null until the first show. The
     * staging, display and apply methods all dereference it and therefore need a show to have
     * happened first.
     */
    public RJPortDataControl DatBuf=null;
    /**
     * Mode codes in tree display order, set in showPanel0 just before dspData. jTree1_valueChanged
     * also uses it to map a clicked node's label back to a mode code.
     */
    int[] md = new int [6];
    /**
     * Shared scratch array that dspPortData, dspPortPresetData and jTable1_mouseClicked each
     * replace. It only holds whatever was built last, so no method relies on its previous
     * contents.
     */
    RJRCCellDatExt[][] portData;
    Robj_interface_RJiCHAInfoDetail[] alCha=null;
    /**
     * The background apply worker. apply starts a new one only when this is null or the previous
     * thread has finished, so two applies never run at once from this panel.
     */
    ThreadApplyPort th = null;
    JPanel horcChildPanelPort = new JPanel();
    JPanel jPanel_jScrollPane1 = new JPanel();
    JPanel jPanel_jScrollPane2 = new JPanel();
    private java.awt.Component m_Parent;
    /**
     * Not final: dsp_jbInit assigns both module numbers again at the end of jbInit, and because
     * the fields are static the assignment affects every instance. getMsg takes a module number
     * such as these together with a message code from the constants below.
     */
    public static int MSG_MOD_HORC = 6010;
    public static int MSG_MOD_HORC_RESULT = 6005;
    public final static int MSG_HORC_PORT_FORCEEXEC=9020;
    public final static int MSG_HORC_PORT_SKIPORABORT=9021;
    public final static int MSG_HORC_APPLYFAIL=7301;
    public final static int MSG_HORC_NODETAILINF=7302;
    public final static int MSG_HORC_CANCEL=9101;
    public final static int MSG_HORC_APPLY=9102;
    public final static int MSG_HORC_CANCELANDGO=9107;
    public final static int MSG_HORC_CANCELANDMODECHG=9106;
    public final static int MSG_HORC_MODECHG=9104;
    public final static int MSG_HORC_CANCELANDEXIT=9105;
    public final static int MSG_HORC_EXIT=9100;
    public final static int MSG_HORC_CANCELBYAPPLYFAIL=8101;
    public final static int MSG_HORC_APPLYNODATA=5030;
    public final static int MSG_HORC_OMIT=9111;
    public final static int MSG_HORC_PORT_SVOLEXIST=8892;
    public final static int MSG_HORC_PORT_CABLECHG=9006;
    public final static int MSG_HORC_PORT_HOSTOFF=9024;
    public final static int MSG_HORC_PORT_RCPATHDELETE=9025;
    public final static int MSG_HORC_PORT_RCPATHDELETEESCON=9026;
    /**
     * Column indices for the upper port table: port-group name, original mode, and update flag.
     * The integers stored under the same indices in each cell (via setData) are read back by the
     * click and menu handlers.
     */
    int COLUMN_NUM_PORT=0;
    int COLUMN_NUM_ATTRIBUTE=1;
    int COLUMN_NUM_MODIFY=2;
    /**
     * Column indices for the preset table: port-group name, mode text (original plus staged), and
     * error text. The cell under the error index stores the port's error count.
     */
    int COLUMN_NUM_PRE_PORT=0;
    int COLUMN_NUM_PRE_ATTRIBUTE=1;
    int COLUMN_NUM_PRE_ERROR=2;
    /**
     * Outcome of the most recent applyPortChangeCmd. Level -1 means the apply could not start, 0
     * means success, 1 means a failure with a message but no usable detail, and 2 means a failure
     * whose code comes from the first detail entry. m_ApplyError and m_ApplyErrcd form the
     * (module, code) pair for getMsg.
     */
    private  int m_ApplyResultLevel;
    private  int m_ApplyError;
    private  int m_ApplyErrcd;
    /**
     * Non-null only when the data control returned apply data. applyPortChange reads its per-port
     * detail entries to mark ports as failed or updated.
     */
    private  RCErrorInf m_ApplyErrorRc;
    public RJDataMsg msgInf = null;
    /**
     * Holds the last confirmation or notice shown during apply. When the user declines,
     * applyPortChange copies it into msgInf so the callers' end checks see the prompt that stopped
     * the run.
     */
    private RJDataMsg msgInf_ER5 = null;
    /**
     * Read only by horcTimerReceived. Nothing here changes it from 0, so putApplyMSG runs there on
     * every timer event that gets that far.
     */
    private int postProResFlag = 0;

    /**
     * One-shot timer (jbInit turns repeats off) with a 1 ms delay. ThreadApplyPort starts it after
     * a clean apply so that horcTimerReceived re-shows the panel on the Swing event thread instead
     * of the worker thread.
     */
    private Timer horcTimer=new Timer(1,null); 
    JTableHeader TblHd = jTable1.getTableHeader();

    public RJRmcpGuide RJHorcGuide;
    public String sTRCKey;

    boolean ListerFlag = false;
    /**
     * Gate for showPanel0. renewData sets it true, and refreshEndChk sets it false after an error
     * level or a failed renew, so the panel refuses to show stale data.
     */
    public boolean bShowFlag = true;

    /**
     * Each restorer saves the view state of its component before the model is replaced and
     * reapplies it afterwards. Without them a rebuild would lose the user's tree position and
     * table view.
     */
    DefaultTreeViewRestorer restore = new DefaultTreeViewRestorer();
    DefaultTableViewRestorer tablerestore = new DefaultTableViewRestorer();
    
    RJComTableParser comTableParser = new RJComTableParser();
    public JTable jTablePreset = new JTable();
    RJComEETableModel dataModelPreset = new RJComEETableModel();
    RJComTblCRenderer portRendPreset = new RJComTblCRenderer();
    JScrollPane ScrollPanePresetTbl;
    JTableHeader PresetTblHd = jTablePreset.getTableHeader();
    public JPopupMenu jPopupPresetMenu = new JPopupMenu();
    MouseAdapter PresetListener;
    static String[] sPresetTitle = null;
    /**
     * Horizontal bar of the preset pane. Its adjustment listener keeps the header at least as wide
     * as the table while the user scrolls.
     */
    JScrollBar presetBar;
    JLabel JLab_PresetCnt;
    /**
     * Separator between the original mode text and the staged mode text in the preset table's mode
     * column, built by convertPortModeToStr.
     */
    public String CHGMARK=" > ";
    
    /**
     * Builds both column-title arrays from guidance text. It needs RJHorcGuide to be assigned
     * first, which the constructor does before calling it. The port table's third title is left
     * empty.
     */
    private void defineMacroString() {

        String[] TitleBuf={
                RJHorcGuide.ChildPortPort.getGuidance(),
                RJHorcGuide.ChildPortMode.getGuidance(),""
        };
        sTitle = TitleBuf;
        
        String sPresetBuf[]={
                RJHorcGuide.ChildPortPort.getGuidance(),
                RJHorcGuide.ChildPortMode.getGuidance(),
                RJHorcGuide.GuidcolmErrCode.getGuidance(),
        };
        sPresetTitle = sPresetBuf;
    }

    /**
     * S1, S2 and S3 become the panes for the tree, the port table and the preset table.
     * RJHorcGuide must be read from the data control before defineMacroString and jbInit run,
     * since both use it. Any exception from setup is printed and swallowed, so a failed init
     * leaves a partly built panel rather than a thrown error.
     */
    public RJHorcChildPanelPort(RJRmcpDataControl RmcpDataCtl,javax.swing.JScrollPane S1,javax.swing.JScrollPane S2, JScrollPane S3, Component parent)
    {

        super(RmcpDataCtl);
        
        RJHorcGuide = RmcpDataCtl.getRmcpGuide();
        
        this.sTRCKey = RJHorcGuide.getTRCKey();
        
        defineMacroString();
        
        try {
            jbInit();
            java.awt.Component c1=parent;
            // Walks at most ten ancestors up from parent and hands the first RJComFuncPanel found
            // to super.setParent. If none is found within ten levels, or the chain ends at null,
            // setParent is not called.
            for(int i=0;i<10 && c1!=null;i++,c1=c1.getParent()) {
                if(c1 instanceof RJComFuncPanel) {
                    super.setParent(c1);                                        
                    break;
                }
            }
            
            // Everything starts hidden; showPanel0 makes the components visible only after the
            // data has been fetched and DatBuf built.
            jTree1.setVisible(false);
            jTable1.setVisible(false);
            jTable1.getTableHeader().setVisible(false);
            jTablePreset.setVisible(false);
            PresetTblHd.setVisible(false);
            ScrollPaneTree = S1;
            ScrollPaneTbl = S2;
            ScrollPanePresetTbl = S3;
            Listener = new RJHorcChildPanelPortClosure(this);
            PresetListener = new RJHorcChildPanelPortClosure2(this);
            // S3 must be non-null here, because its horizontal bar is fetched right away. A null
            // S3 throws, and the catch below swallows the exception, leaving the preset listener
            // unregistered.
            presetBar = ScrollPanePresetTbl.getHorizontalScrollBar();
            presetBar.addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    tblHead_ValueChanged(jTablePreset);
                }
            });
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out with null layout managers and fixed bounds, so positions and sizes are exactly the
     * rectangles given here. It wires every listener, and its last step resets the message
     * modules.
     */
    void jbInit() throws Exception {
        Color cLinLg=Color.black;
        Color cLinDK=Color.white;
        Color cItmBG=Color.lightGray;
        Color cContBG=Color.white;

        horcChildPanelPort.setBounds(new Rectangle(4, 4, 792, 548));
        jPanel_jScrollPane1.setBounds(new Rectangle(1, 1, 136, 309));
        jPanel_jScrollPane2.setBounds(new Rectangle(142, 3, 222, 311));

        horcChildPanelPort.setLayout(null);
        jPanel_jScrollPane1.setLayout(null);
        jPanel_jScrollPane2.setLayout(null);
        setLayout(null);

        horcChildPanelPort.setBackground(RJHorcGuide.PORT_IDENTPanelBgClr.getColor());
        jPanel_jScrollPane1.setBackground(RJHorcGuide.PORT_itemPanelBgClr.getColor());
        jPanel_jScrollPane2.setBackground(RJHorcGuide.PORT_itemPanelBgClr.getColor());

        this.setBackground(RJHorcGuide.PORT_BASEPanelBgClr.getColor());

        add(horcChildPanelPort, null);
        horcChildPanelPort.add(jPanel_jScrollPane1, null);

        jScrollPane1.setPreferredSize(new Dimension(40, 4));
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setBackground(RJHorcGuide.TREEBGCLR.getColor());
        jScrollPane1.setBounds(new Rectangle(4, 4, 128, 301));
        jScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane2.setAutoscrolls(true);
        jScrollPane2.setBounds(new Rectangle(4, 4, 379, 303));
        // The selection listener is what fills both tables. makeRedrawEvent and dspData force a
        // refill by changing the selection, so removing this wiring would leave the tables empty.
        jTree1.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                jTree1_valueChanged(e);
            }
        });
        // All eight items share jMenuPortChange_actionPerformed, which tells them apart by
        // comparing the action command with each item's guidance text. No explicit command is set,
        // so Swing uses the item text, and the menu text therefore doubles as the command.
        jMenuInitiator.setFont(RJComFont.menuFont);
        jMenuRCUTarget.setFont(RJComFont.menuFont);
        jMenuTarget.setFont(RJComFont.menuFont);
        jMenuRCP.setFont(RJComFont.menuFont);
        jMenuLCP.setFont(RJComFont.menuFont);
        jMenuOmit.setFont(RJComFont.menuFont);
        jMenuCancelAll.setFont(RJComFont.menuFont);
        jMenuErrorDetail.setFont(RJComFont.menuFont);
        jMenuInitiator.setText(RJHorcGuide.Port_Initiator.getGuidance());
        jMenuInitiator.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        jMenuRCUTarget.setText(RJHorcGuide.Port_RCUTarget.getGuidance());
        jMenuRCUTarget.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        jMenuTarget.setText(RJHorcGuide.Port_Target.getGuidance());
        jMenuTarget.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        jMenuRCP.setText(RJHorcGuide.Port_RCP.getGuidance());
        jMenuRCP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        jMenuLCP.setText(RJHorcGuide.Port_LCP.getGuidance());
        jMenuLCP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        jMenuOmit.setText(RJHorcGuide.cmdOmit.getGuidance());
        jMenuOmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        jMenuCancelAll.setText(RJHorcGuide.cmdCancelAll.getGuidance());
        jMenuCancelAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        jMenuErrorDetail.setText(RJHorcGuide.EditMenuItemErrorDetail.getGuidance());
        jMenuErrorDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuPortChange_actionPerformed(e);
            }
        });
        // App type 0 offers only the Initiator, RCU Target and Target items, type 1 only LCP and
        // RCP, and any other value offers all five. jTable1_mouseClicked later hides or shows
        // items within whatever was added here.
        if(0==getAppType()) {
            jPopupPortChange.add(jMenuInitiator);
            jPopupPortChange.add(jMenuRCUTarget);
            jPopupPortChange.add(jMenuTarget);
        } else if(1==getAppType()) {
            jPopupPortChange.add(jMenuLCP);
            jPopupPortChange.add(jMenuRCP);
        } else {
            jPopupPortChange.add(jMenuInitiator);
            jPopupPortChange.add(jMenuRCUTarget);
            jPopupPortChange.add(jMenuTarget);
            jPopupPortChange.add(jMenuLCP);
            jPopupPortChange.add(jMenuRCP);
        }

        // The preset popup holds Omit and Error Detail. jTablePreset_mouseClicked enables them
        // according to the current selection each time the popup opens.
        jPopupPresetMenu.add(jMenuOmit);
        jPopupPresetMenu.add(jMenuErrorDetail);

        jTable1.setAutoscrolls(false);  
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        jTable1.addMouseListener(new RJHorcChildPanelPortClosure13(this));

        jTablePreset.setAutoscrolls(false);
        jTablePreset.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        jTablePreset.addMouseListener(new RJHorcChildPanelPortClosure14(this));
        
        PresetTblHd.addMouseListener(new RJHorcChildPanelPortClosure15(this));
        
        jPanel_jScrollPane1.add(jScrollPane1, null);
        horcChildPanelPort.add(jPanel_jScrollPane2, null);
        jPanel_jScrollPane2.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(jTable1,null);
        jScrollPane1.getViewport().add(jTree1,null);

        // Single-shot timer: each start produces exactly one horcTimerReceived call.
        horcTimer.setRepeats(false);
        horcTimer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                horcTimerReceived();
            }
        });

        TblHd.addMouseListener(new RJHorcChildPanelPortClosure17(this));
        
        tablerestore.setComponentParser(comTableParser);

        // Runs last, so the static module numbers are reset after the rest of the panel is wired.
        dsp_jbInit();
    }

    /**
     * Restores the shared module numbers used in getMsg calls; because they are static, this
     * changes them for every instance.
     */
    public void dsp_jbInit() {
        MSG_MOD_HORC = 6010;
        MSG_MOD_HORC_RESULT = 6005;
    }

    /**
     * Only queues requests through entryRenewData: channel detail, port detail and port
     * attributes, plus script state unless the API kind is 2. Nothing is fetched until
     * startAndWaitRenewData runs. Always returns true.
     */
    public boolean renewData() {
        bShowFlag = true;
        
        RJRmcpRenewRequest HorcCHAInfoDetail, HorcPortInfoDetail ,HorcPortAttributeInfoDetail;

        HorcCHAInfoDetail = new RJRmcpRenewRequest();
        HorcPortInfoDetail = new RJRmcpRenewRequest();
        HorcPortAttributeInfoDetail = new RJRmcpRenewRequest();

        HorcCHAInfoDetail.getCHAInfoDetail();
        HorcPortInfoDetail.getPortInfoDetail();
        HorcPortAttributeInfoDetail.getPortAttributeInfoDetail();

        entryRenewData(HorcCHAInfoDetail);
        entryRenewData(HorcPortInfoDetail);
        entryRenewData(HorcPortAttributeInfoDetail);

        if(2!=RJHorcGuide.getApiKind()) {
            RJRmcpRenewRequest RmcpScriptState = new RJRmcpRenewRequest();
            RmcpScriptState.getRmcpScriptState();
            entryRenewData(RmcpScriptState);
        }
        return true;
    }

    public boolean postRenewData() {
        return true;
    }

    /**
     * Maps true to show code 1 and false to show code 0. Code 0 makes showPanel0 discard staged
     * changes.
     */
    public boolean showPanel(boolean bCode) {
        Integer BufCode;
        if(bCode){
            BufCode=1;
        }else{
            BufCode=0;
        }       
        return showPanel0(BufCode);
    }

    /**
     * Code -1 hides the components and detaches the scroll-pane listeners. Any other code fetches
     * pending data, rebuilds DatBuf, and shows the tree and tables. Code 0 also discards staged
     * changes, while nonzero codes keep them. Returns false without showing when a renew fails,
     * returns an error, or bShowFlag is off.
     */
    public boolean showPanel0(int bCode)
    {
        boolean EndSts=true;

        if(bCode==-1){
            jTree1.setVisible(false);
            jTable1.setVisible(false);
            jTable1.getTableHeader().setVisible(false);
            jTablePreset.setVisible(false);
            PresetTblHd.setVisible(false);
            if (ListerFlag){
                ScrollPaneTbl.removeMouseListener(Listener);
                ScrollPanePresetTbl.removeMouseListener(PresetListener);
                ListerFlag = false;
            }
            return EndSts;
        }

        // bInitReq (inherited) asks for fresh data on this show. New requests are queued only when
        // none are already pending, so a refresh that already queued and ran them is not repeated.
        if(bInitReq) {
            if(hasRenewData() == 0) {
                if(!renewData()){
                    return false;
                }
            }
        }

        if(!bShowFlag) {
            return false;
        }

        // A positive count means requests are queued and must be run before the data is read. A
        // negative count signals an error, so the panel stays hidden.
        int iChkRet = hasRenewData();
        if(iChkRet > 0){
            startAndWaitRenewData();
        }
        else if(iChkRet < 0){
            return false;
        }

        if(!postRenewData())
        {
            return false;
        }    
        
        // Set so the next ordinary show fetches fresh data; renewWithDataControl and refreshEndChk
        // clear it when they have just fetched.
        bInitReq = true;
        jTree1.setVisible(true);
        jTable1.setVisible(true);
        jTable1.getTableHeader().setVisible(true);
        ScrollPaneTree.getViewport().add(jTree1,null);
        ScrollPaneTbl.getViewport().add(jTable1,null);

        ScrollPanePresetTbl.getViewport().add(jTablePreset,null);

        jTablePreset.setVisible(true);
        PresetTblHd.setVisible(true);
        
        if (!ListerFlag) {
            ScrollPaneTbl.addMouseListener(Listener);
            ScrollPanePresetTbl.addMouseListener(PresetListener);
            ListerFlag = true;
        }
        // alCha feeds dspData's subsystem nodes and jTree1_valueChanged's name lookup. The new
        // DatBuf receives the previous instance's port list, which is null on the first show.
        alCha = super.getRmcpDataCtl().getCHAInfoDetailData();
        ArrayList AlPort = null;
        if (null != DatBuf ) {
            AlPort = DatBuf.getAlPort();
        }
        DatBuf = new RJPortDataControl(super.getRmcpDataCtl());
        DatBuf.setAlPortInfo(AlPort);
        
        // With code 0, all staged changes are dropped before the tree is rebuilt, so the tables
        // show original modes only.
        if(bCode==0){
        	cancelPortChange();
        }
        
        if(EndSts){
        	
            // Tree order is modes 3, 4, 5, 6, then 1 and 2. For app type 0, dspData skips 1 and 2,
            // so only the first four appear.
            md[0]=3;
            md[1]=4;
            md[2]=5;
            md[3]=6;
            md[4]=1;
            md[5]=2;
            
            dspData();
            chgBtnSts(bCode != 0);
        }
        return EndSts;
    }

    public void chgBtnSts(boolean bCode) {
        return;
    }


    /**
     * Labels a row by the name of the first port in the port's same-mode group, so a group appears
     * as one row named after its first member. It returns an empty string when the group list is
     * null or has no entries.
     */
    private String convertPortGroupToStr(int intPort) {
        String RtnStr = "";
        int dkcNull = 0;

        int[] tempPort = DatBuf.getPortListBeSameMode(intPort);
        if(null == tempPort) {
            return RtnStr;
        } else{
            if(tempPort.length > 0) {
                RtnStr = DatBuf.convertPortNoToName(tempPort[0]);
            }
        }
        return RtnStr;
    }


    /**
     * Lists every port, whatever its mode; used for the root node.
     */
    private void dspPortData(){

    	dspPortData(DatBuf.getPortListMaybeDifferentMode());
    }
    /**
     * A null Port array yields zero rows rather than an exception. The integer twin of each cell
     * (port number, original mode, update flag) is what the click handlers read back later. Ends
     * by rebuilding the preset table, so every tree selection refreshes both tables.
     */
    private void dspPortData(int[] Port) {
        String[][] WkData=null;
        int[][] intTmp=null;
        int max=0;
        int i=0;
        if(null!=Port){
            max = Port.length;
        }

        WkData = new String[max][sTitle.length];
        intTmp = new int[max][sTitle.length];
        portData = new RJRCCellDatExt[max][sTitle.length];
        for(i=0;i<max;i++){
            WkData[i][COLUMN_NUM_PORT]=this.convertPortGroupToStr(Port[i]);
            WkData[i][COLUMN_NUM_ATTRIBUTE]=DatBuf.convertModeToString(DatBuf.getOrgMode(Port[i]));
            WkData[i][COLUMN_NUM_MODIFY]=DatBuf.convertUpdateToString(DatBuf.getUpdate(Port[i]));
            intTmp[i][COLUMN_NUM_PORT]=Port[i];
            intTmp[i][COLUMN_NUM_ATTRIBUTE]=DatBuf.getOrgMode(Port[i]);
            intTmp[i][COLUMN_NUM_MODIFY]=DatBuf.getUpdate(Port[i]);
        }
        RJRCUtyTable(WkData, sTitle, jTable1, dataModel, portRend, portData, intTmp);
        
        dspPortPresetData();

        return;
    }

    /**
     * Always scans all ports, not just the ones the tree selection shows, so the preset table
     * lists every staged port no matter which node is selected. JLab_PresetCnt must already have
     * been set through setPresetCntLbl.
     */
    private void dspPortPresetData() {
        
        int[] intAllPort = DatBuf.getPortListMaybeDifferentMode();
        String[][] WkData=null;
        int[][] intTmp=null;
        int max=0;
        int i=0;
        // only ports with a pending change are listed in the preset table
        if(null!=intAllPort) {
            for(i=0;i<intAllPort.length;i++){
                if(1 == DatBuf.getUpdate(intAllPort[i])){
                    max++;
                }
            }
        }
        
        // The first pass above counted the rows, so the arrays are sized exactly. For example,
        // three staged ports out of ten give three rows, and j runs 0 to 2 in the fill pass.
        WkData = new String[max][sPresetTitle.length];
        intTmp = new int[max][sPresetTitle.length];
        portData = new RJRCCellDatExt[max][sPresetTitle.length];
        if(null!=intAllPort) {
            int j=0;
            for(i=0;i<intAllPort.length;i++){
                if(1 == DatBuf.getUpdate(intAllPort[i])){
                    WkData[j][COLUMN_NUM_PRE_PORT]=convertPortGroupToStr(intAllPort[i]);
                    WkData[j][COLUMN_NUM_PRE_ATTRIBUTE]=convertPortModeToStr(intAllPort[i]);
                    WkData[j][COLUMN_NUM_PRE_ERROR]=DatBuf.getErrorString(intAllPort[i]);
                    intTmp[j][COLUMN_NUM_PRE_PORT]=intAllPort[i];
                    intTmp[j][COLUMN_NUM_PRE_ATTRIBUTE]=DatBuf.getMode(intAllPort[i]);
                    // The error column's integer is the port's error count.
                    // jTablePreset_mouseClicked reads it from the last column to decide whether
                    // Error Detail is enabled.
                    intTmp[j][COLUMN_NUM_PRE_ERROR]=DatBuf.getErrorList(intAllPort[i]).size();
                    j++;
                }
            }
        }
        RJRCUtyPresetTable(WkData, sPresetTitle, jTablePreset, dataModelPreset, portRendPreset, portData, intTmp);
        
        // The label shows the title text, ": ", and the row count, for example ": 3" after the
        // title when three ports are staged.
        JLab_PresetCnt.setText(RJHorcGuide.RCPresetTitle.getGuidance()+": "+jTablePreset.getRowCount());
        return;
    }
    
    /**
     * jTree1_valueChanged passes a mode code here, so the argument selects ports by mode despite
     * its name.
     */
    private void dspPortData(int Cha) {

    	dspPortData(DatBuf.getPortListMaybeDifferentMode(Cha));
    }

    /**
     * Selects the ports of one subsystem node, identified by its cluster number and its number as
     * read from alCha.
     */
    private void dspPortData(int iClu,int Cha) {

    	dspPortData(DatBuf.getPortListMaybeDifferentMode(iClu,Cha));
    }
    
    /**
     * Rebuilds the tree from scratch: a root node, then (for app type 0 only) one child per
     * fibre-package entry in alCha named by its display name, then one child per mode in md order.
     * Mode nodes and subsystem nodes are siblings at depth two, which is why the selection handler
     * has to tell them apart by label. After the model swap the saved view is restored. If nothing
     * ends up selected, row 0 (the root) is selected, which fires the listener and lists all
     * ports.
     */
    private void dspData() {
        RJComDMTreeNode root = new RJComDMTreeNode(RJHorcGuide.GuidstrSubsystem.getGuidance(),0);
        root.setIcon(0);
        if(null!=alCha){
            for(int cha=0;cha<alCha.length;cha++){

                Robj_interface_RJiCHAInfoDetail ri = alCha[cha];
                System.out.println("PackageType:" + ri.getByCHAPackageType());
                if ((0 == this.getAppType()) && 
                      (RJPortDataControl.isFibrePackage(ri.getByCHAPackageType()))){
                    String strBuf=ri.getStrCHADisplayName();
                    RJComDMTreeNode subsystem = new RJComDMTreeNode(strBuf,0);
                    subsystem.setIcon(156);
                    root.add(subsystem);
                }
            }
        }
        for(int i=0;i<md.length;i++){
        	
            if(0==this.getAppType()){
                if(1 == md[i] || 2 == md[i]){
                    continue;
                }
                RJComDMTreeNode mode = new RJComDMTreeNode(DatBuf.convertModeToString(md[i]),0);
                if(3 == md[i]){
                    mode.setIcon(62);
                } else if(4 == md[i]){
                    mode.setIcon(159);
                } else if(5 == md[i]){
                    mode.setIcon(157);
                } else if(6 == md[i]){
                    mode.setIcon(201);
                }
                root.add(mode);
            } else {
                RJComDMTreeNode mode = new RJComDMTreeNode(DatBuf.convertModeToString(md[i]),0);
                if(3 == md[i]){
                    mode.setIcon(158);
                } else if(4 == md[i]){
                    mode.setIcon(159);
                } else if(5 == md[i]){
                    mode.setIcon(157);
                } else if(2 == md[i]){
                    mode.setIcon(160);
                } else if(1 == md[i]){
                    mode.setIcon(161);
                } else if(6 == md[i]){
                    mode.setIcon(201);
                }
                root.add(mode);
            }
        }
        
        try {
            restore.saveViewComponent(jTree1);
        }
        catch (UnsupportedComponentException uce) {
            uce.printStackTrace();
        }

        DefaultTreeModel model = new DefaultTreeModel(root);

        jTree1.setModel(model);
        // A new single-selection model is installed on every rebuild, so the selection handler
        // only ever deals with one lead path.
        DefaultTreeSelectionModel moddel2 = new DefaultTreeSelectionModel();
        moddel2.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
        jTree1.setSelectionModel(moddel2);
        jTree1.setCellRenderer(jtreeRend);
        try {
            restore.restoreViewComponent(jTree1);
        } catch (UnsupportedComponentException uce) {
            uce.printStackTrace();
        }
        if(0 == jTree1.getSelectionCount()){
            jTree1.setSelectionRow(0);
        }

    }

    /**
     * A null path, as raised by clearSelection, is ignored. makeRedrawEvent depends on this: the
     * following reselect does the refill. A path of length one is the root and lists all ports. A
     * path of length two is matched first against mode labels and then against subsystem display
     * names. If a display name equals a mode label, the mode wins. If several subsystems share a
     * display name, each is drawn in turn and the last one stays visible.
     */
    void jTree1_valueChanged(TreeSelectionEvent e) {
        int ChaNo=-1;
        int ChaClu=-1;
        String CompStr;
        boolean BufFlag;
        int i;

        TreePath path = e.getNewLeadSelectionPath();
        if(path == null){
        }else{
            Object[] objpath = path.getPath();
            switch(path.getPathCount()){
            case 1:
                dspPortData();
                break;                
            case 2:
                RJComDMTreeNode mode = (RJComDMTreeNode)objpath[1];
                if(null != mode){
                    BufFlag=false;

                    CompStr = (String)mode.getUserObject();
                    for(i=0;i<md.length;i++){                       
                        if(0 == CompStr.compareTo(DatBuf.convertModeToString(md[i]))){
                            BufFlag=true;
                            dspPortData(md[i]);
                            break;
                        }
                    }
                    if(!BufFlag && null != alCha){
                        for(i=0;i<alCha.length;i++){
                            Robj_interface_RJiCHAInfoDetail subsys = alCha[i];
                            if(0 == CompStr.compareTo(subsys.getStrCHADisplayName())){
                                short sChaNo = subsys.getSCHANumber();                          
                                dspPortData(subsys.getSCHAClusterNumber(),sChaNo);
                            }
                        }
                    
                    }
                }
                break;
            }
        }
    }

    /**
     * Acts only when the modifiers equal BUTTON3_MASK exactly, so a right-click with Shift or Ctrl
     * held does nothing. For the selected rows it counts fibre-type modes (3 to 7), RCP/LCP-type
     * modes (1, 2) and rejected rows (mode 7 or any other value). It also counts ports in their
     * same-mode groups whose getSLPR is nonzero. Example: rows with modes 5 and 1 give forasNum 1,
     * rcpasNum 1 and rejectdNum 0, so both item groups appear.
     */
    void jTable1_mouseClicked(MouseEvent e) {
        int intTmp,j;
        int i=-1;
        int length = sTitle.length;
        int forasNum=0;
        int rcpasNum=0;
        int rejectdNum=0;
        int sleprNum=0;
        if (e.getModifiers()==e.BUTTON3_MASK){
            Point choice = new Point(e.getX(),e.getY());
            RJRmcpMakeTable.listRClickCtrl(jTable1, choice);
            String ModeS = null;
            int iSel = jTable1.getSelectedRowCount();
            int[] SelRow = jTable1.getSelectedRows();
            RJComEETableModel model = (RJComEETableModel)jTable1.getModel();
            // The snapshot is taken from the model in selection order. Column 1 holds the original
            // mode code and column 0 the port number.
            portData = new RJRCCellDatExt[iSel][length];
            for(intTmp=0;intTmp<iSel;intTmp++){
                for(j=0;j<length;j++){
                    portData[intTmp][j]=(RJRCCellDatExt)model.getValueAt(SelRow[intTmp],j);
                }
                int portMode = portData[intTmp][1].getData();
                switch(portMode){
                case    5 :
                case    4 :
                case    3 :
                case    6 :
                case    7 :
                    forasNum++;
                    if(portMode==7) {
                        rejectdNum++;
                    }
                    break;
                case    1:
                case    2:
                    rcpasNum++;
                    break;
                default:
                    rejectdNum++;
                    break;                  
                }
                
                int portNo=portData[intTmp][0].getData();
                int[] BufflistA = DatBuf.getPortListBeSameMode(portNo);
                for(int k=0;k<BufflistA.length;k++){
                    if(0 !=DatBuf.getSLPR(BufflistA[k])){
                        sleprNum++;
                    }                 
                }
            }
        
            // All five change items start hidden and are shown below only for the mode families
            // present in the selection.
            jMenuRCP.setVisible(false);
            jMenuLCP.setVisible(false);
            jMenuInitiator.setVisible(false);
            jMenuRCUTarget.setVisible(false);
            jMenuTarget.setVisible(false);
                      
            int ClassID = RJHorcGuide.getPPFunc(); 
            int tabNumber=RJHorcGuide.getPPTabBase();
            
            
            // Items are enabled only when rows are selected, none is rejected, and the user has
            // write permission for this tab. Even then, Initiator, RCU Target and RCP stay
            // disabled when any group member has a nonzero getSLPR, while Target and LCP stay
            // enabled.
            if((0!=iSel) && (0>=rejectdNum) && (0!=hasWritePermission(ClassID,tabNumber))) {
                                    
                if(0<forasNum){
                    jMenuInitiator.setVisible(true);
                    jMenuRCUTarget.setVisible(true);
                    jMenuTarget.setVisible(true);
                    if (0 == sleprNum) {
                        jMenuInitiator.setEnabled(true);
                        jMenuRCUTarget.setEnabled(true);
                    } else {
                        jMenuInitiator.setEnabled(false);
                        jMenuRCUTarget.setEnabled(false);
                    }
                    jMenuTarget.setEnabled(true);
                }
                
                if(0<rcpasNum){
                    jMenuRCP.setVisible(true);
                    jMenuLCP.setVisible(true);
                    if (0 == sleprNum) {
                        jMenuRCP.setEnabled(true);
                    } else {
                        jMenuRCP.setEnabled(false);
                    }
                    jMenuLCP.setEnabled(true);
                }

                
            } else {
                // Without permission, or with a rejected row, the matching items are still shown
                // but all are disabled, so the user sees the options but cannot pick them.
                if(0<forasNum){
                    jMenuInitiator.setVisible(true);
                    jMenuRCUTarget.setVisible(true);
                    jMenuTarget.setVisible(true);
                    
                }
                if(0<rcpasNum){
                    jMenuRCP.setVisible(true);
                    jMenuLCP.setVisible(true);
                }
                
                jMenuInitiator.setEnabled(false);
                jMenuRCUTarget.setEnabled(false);
                jMenuTarget.setEnabled(false);
                jMenuRCP.setEnabled(false);
                jMenuLCP.setEnabled(false);
                
            }
            
            // The popup is added to the table only for the duration of show and removed right
            // after. Nothing appears when only rejected rows are selected.
            if((0<forasNum)||(0<rcpasNum)){
                jTable1.add(jPopupPortChange);
                jPopupPortChange.show(jTable1, e.getX(), e.getY());                 
                jTable1.remove(jPopupPortChange);
            }
        }
        
    }
    
    /**
     * Right-click only, with the same exact-modifier check as the port table. Omit needs at least
     * one selected row. Error Detail needs exactly one row whose last column (error count) is
     * nonzero. Cancel All depends on chkSts. Example: two rows selected with nothing pending
     * enables only Omit, and the popup opens.
     */
    void jTablePreset_mouseClicked(MouseEvent e){
        int showFlg = 0;
        
        if (e.getModifiers()==e.BUTTON3_MASK){
            
            Point choice = new Point(e.getX(),e.getY());
            RJRmcpMakeTable.listRClickCtrl(jTablePreset, choice);
            String ModeS = null;
            int iSel = jTablePreset.getSelectedRowCount();
            
            jMenuOmit.setEnabled(false);
            jMenuCancelAll.setEnabled(false);
            jMenuErrorDetail.setEnabled(false);
            
            if(0<iSel){
                showFlg=1;
                jMenuOmit.setEnabled(true);
                
                if(iSel==1){
                    int[] iSRow= jTablePreset.getSelectedRows();
                    int columnCount=jTablePreset.getColumnCount();
                    RJRCCellDatExt wk =(RJRCCellDatExt)jTablePreset.getValueAt(iSRow[0],columnCount-1);
                    if(0!=wk.getData()){
                        jMenuErrorDetail.setEnabled(true);
                    }
                }
            }
            if(chkSts()){
                showFlg=1;
                jMenuCancelAll.setEnabled(true);
            }
            
            if(0<showFlg){
                jTablePreset.add(jPopupPresetMenu);
                jPopupPresetMenu.show(jTablePreset, e.getX(), e.getY());                 
                jTablePreset.remove(jPopupPresetMenu);
            }
        }
        return ;
    }

    /**
     * A running script blocks every item with a notice. Otherwise the command text picks a target
     * mode: Initiator 5, RCU Target 4, Target 3, RCP 2, LCP 1. Any other text comes from the
     * preset popup and is handled there before returning.
     */
    public void jMenuPortChange_actionPerformed(ActionEvent e) {
        if(super.isScriptActive()) {
            Object[] okOnly={RJHorcGuide.cmdOK.getGuidance()};
                msgInf = super.getMsg(6010,9324);
                RJComDialog.show(this, msgInf, 0, okOnly,okOnly[0]);
                return;
         }

        jMenuInitiator.setEnabled(false);
        jMenuRCUTarget.setEnabled(false);
        jMenuTarget.setEnabled(false);
        int i,j,intTmp=-1;
        int iSel = jTable1.getSelectedRowCount();
        int[] SelRow = jTable1.getSelectedRows();
        int length = sTitle.length;
        RJComEETableModel model = (RJComEETableModel)jTable1.getModel();
        RJRCCellDatExt[][] SelData = new RJRCCellDatExt[iSel][length];
        
        String cmdType=e.getActionCommand();
        if( cmdType.compareTo(RJHorcGuide.Port_Initiator.getGuidance())==0){
            intTmp =5;
        }else if(cmdType.compareTo(RJHorcGuide.Port_RCUTarget.getGuidance())==0){
            intTmp =4;
        }else if(cmdType.compareTo(RJHorcGuide.Port_Target.getGuidance())==0){
            intTmp =3;
        }else if(cmdType.compareTo(RJHorcGuide.Port_RCP.getGuidance())==0){
            intTmp =2;
        }else if(cmdType.compareTo(RJHorcGuide.Port_LCP.getGuidance())==0){
            intTmp =1;
        }else {
            int iSel2 = jTablePreset.getSelectedRowCount();
            int[] SelRow2 = jTablePreset.getSelectedRows();
            RJComEETableModel dataModel2 = (RJComEETableModel)jTablePreset.getModel();
            
            // Omit asks OK/Cancel with Cancel as the default. On OK it drops the staged change for
            // each selected preset row, using the port number stored in column 0, and then
            // redraws.
            if( cmdType.compareTo(RJHorcGuide.cmdOmit.getGuidance())==0){
                Object[] YNOption={RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
                msgInf = getMsg(MSG_MOD_HORC, MSG_HORC_OMIT);
                int iVal = RJComDialog.show(this, msgInf, 0, YNOption, YNOption[1]);
                
                if(0==iVal) {
                    for(j=0;j<iSel2;j++){
                        intTmp=((RJRCCellDatExt)dataModel2.getValueAt(SelRow2[j],0)).getData();
                        DatBuf.setCancelUpdateMode(intTmp);
                    }
                    makeRedrawEvent();
                }
            }else if(cmdType.compareTo(RJHorcGuide.cmdCancelAll.getGuidance())==0){
                cancel();
            } else if(cmdType.compareTo(RJHorcGuide.EditMenuItemErrorDetail.getGuidance())==0){
                // Error Detail reads only the first selected row. Each stored entry is an int pair
                // [module, code] passed to getMsg, and one dialog is shown per entry. An empty
                // list shows a single no-error message instead.
                Object[] closeOptions={RJHorcGuide.cmdOK.getGuidance()};
                
                intTmp=((RJRCCellDatExt)dataModel2.getValueAt(SelRow2[0],0)).getData();
                ArrayList alBuf12 = DatBuf.getErrorList(intTmp);
                int MsgCnt = alBuf12.size();
                RJRmcpErrMsgChg Rcnv = new RJRmcpErrMsgChg(super.getRmcpDataCtl());
                switch(MsgCnt){
                case 0:
                    RJDataMsg noErrMsg= super.getMsg(6010,9332);
                    RJComDialog.show(this,Rcnv.chgRmcpErrMsg(noErrMsg), 0, 
                            noErrMsg.getIconClass(), closeOptions, closeOptions[0]);
                    break;
                default:
                    for(int k=0;k<MsgCnt;k++){
                        int tmp[] = (int[])alBuf12.get(k);
                        RJDataMsg errMsg= super.getMsg(tmp[0],tmp[1]);
                        RJComDialog.show(this, Rcnv.chgRmcpErrMsg(errMsg), 0, 
                                errMsg.getIconClass(), closeOptions, closeOptions[0]);
                    }
                    break;
                    
                }
                
                
            }
            
            return;
        }


        // Each selected row's original mode is turned back into text and compared with the
        // guidance names and the two literal variants. A target from the wrong family skips that
        // row silently. Rows whose mode text matches neither family are staged with whatever
        // target was chosen.
        for(i=0;i<iSel;i++){
            for(j=0;j<length;j++){
                SelData[i][j]=(RJRCCellDatExt)model.getValueAt(SelRow[i],j);
            }

            String Str1=DatBuf.convertModeToString(SelData[i][1].getData());
            // fibre ports only take fibre modes, RCP/LCP ports only RCP/LCP
            if((0==Str1.compareTo(RJHorcGuide.Port_Initiator.getGuidance()))
                ||(0==Str1.compareTo("Initiator(dmy)"))
                ||(0==Str1.compareTo(RJHorcGuide.Port_RCUTarget.getGuidance()))
                ||(0==Str1.compareTo(RJHorcGuide.Port_Target.getGuidance()))
                ||(0==Str1.compareTo(RJHorcGuide.Port_External.getGuidance()))){
                if((5!=intTmp) && (4!=intTmp) && (3!=intTmp)){
                    continue;
                }
            }
            if((0==Str1.compareTo(RJHorcGuide.Port_RCP.getGuidance()))
                ||(0==Str1.compareTo("RCP(dmy)"))
                ||(0==Str1.compareTo(RJHorcGuide.Port_LCP.getGuidance()))){
                if((2!=intTmp) && (1!=intTmp)){
                    continue;
                }
            }
            DatBuf.setUpdateMode(SelData[i][0].getData(),intTmp);
        }
        // Reselecting the tree node refills both tables, so newly staged ports show up in the
        // preset table at once.
        makeRedrawEvent();
        return;
    }

    /**
     * Sends whatever change request was last given to the data control through setRMCPChangePort;
     * applyPortChange sets it right before each call. The return value is true only when the apply
     * data's Rslt is 0. Every other outcome sets the m_Apply fields for the caller's error
     * handling.
     */
    private boolean applyPortChangeCmd(){
        boolean bCode = false;

		System.out.println("" + sTRCKey + ", applyPortChangeCmd, waitCtl.");
        // Every data-control start in this class (Apply2Start, Cancel, ChangeViewModify,
        // RefreshStart) and the post-refresh renew are preceded by waitCtl.
        waitCtl();

        // A false return from Apply2Start means nothing was started. The result becomes level -1
        // with the apply-failure message, and no dialog is shown here.
        if(!super.getDataCtl().Apply2Start()){
            putLog(sTRCKey, "Port.apply()","Apply2Start(): no edit.",0);
            m_ApplyResultLevel=-1;
            m_ApplyError=MSG_MOD_HORC;
            m_ApplyErrcd=MSG_HORC_APPLYFAIL;          
        }else{
            super.getDataCtl().waitDC();
            System.out.println("" + sTRCKey + ", applyPortChangeCmd, getEndData.");
	        ArrayList AlStart = super.getDataCtl().getEndStatus();
	        // Entry 0 of the end status is a module number and entry 1 a code. A nonzero module is
	        // shown to the user at once, and m_ApplyErrorRc is cleared so applyPortChange skips
	        // its per-port handling.
	        int TmpS = ((Integer)(AlStart.get(0))).intValue();
	        int TmpS2 = ((Integer)(AlStart.get(1))).intValue();
	        System.out.println(sTRCKey+ ", apply stat=" + TmpS + "," + TmpS2);
            if(0!=TmpS){
                putLog(sTRCKey, "Port.apply()","failed: Itg="+TmpS+":Itg2="+TmpS2,0);
                m_ApplyResultLevel=1;
                m_ApplyError=TmpS;
                m_ApplyErrcd=TmpS2;
                RJDataMsg failMsg= super.getMsg(TmpS,TmpS2);
                Object[] closeOptions1={RJHorcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, failMsg, 0, closeOptions1, closeOptions1[0]);
                m_ApplyErrorRc=null;
            }else{
	            RCErrorInf RData;
	            RData = (RCErrorInf)super.getDataCtl().getApply2Data();
	            m_ApplyErrorRc=RData;
	            System.out.println("" + sTRCKey + ", applyPortChangeCmd, getApply2Data.");
	            if (null != RData) {
	                if (0 == RData.Rslt) {                  
	                    m_ApplyResultLevel=0;
	                    m_ApplyError=0;
	                    m_ApplyErrcd=0;
	                    System.out.println("" + sTRCKey + ", ChildPanelPort result NoErr");
	                    bCode = true;
	                } else {
	                    // Detail entries are used only when NumofOrder lies between 1 and the
	                    // length of tDetail. This ensures tDetail[0], which is read in the else
	                    // branch, exists.
	                    if ((RData.NumofOrder < 1) || (RData.NumofOrder > RData.tDetail.length)) {
	                        m_ApplyResultLevel=1;
	                        m_ApplyError=MSG_MOD_HORC;
	                        m_ApplyErrcd=MSG_HORC_NODETAILINF;
	                        System.out.println("" + sTRCKey + ",ChildPanelPort result" +
	                            " F=" + RData.Function +
	                            ",Sz=" + RData.SopSize +
	                            ",N=" + RData.NumofOrder +
	                            ",RC=" + RData.Rslt +
	                            ",Det-ErrCd=(none)");
	                        putLog(sTRCKey, "Port.apply()","failed: RC="+RData.Rslt+":Err="+m_ApplyError+":Ecd="+m_ApplyErrcd,0);
	                    } else {                      
	                        m_ApplyResultLevel=2;
	                        m_ApplyError=MSG_MOD_HORC_RESULT;
	                        // The code comes from the first detail entry only, converted by
	                        // RJRmcpError.getRmcpErrcd. The raw code still goes to the log beside
	                        // it.
	                        m_ApplyErrcd=RJRmcpError.getRmcpErrcd(RData.tDetail[0].ErrCode);
	                        
	                        
	                        System.out.println("" + sTRCKey + ", ChildPanelPort result" +
	                            " F=" + RData.Function +
	                            ",Sz=" + RData.SopSize +
	                            ",N=" + RData.NumofOrder +
	                            ",RC=" + RData.Rslt +
	                            ",Det-ErrCd=" + m_ApplyErrcd +
	                            ",RCEcd=" + RData.tDetail[0].ErrCode);
	                        putLog(sTRCKey, "Port.apply()","failed: RC="+RData.Rslt+":Err="+m_ApplyError+":Ecd="+m_ApplyErrcd+",RCEcd="+RData.tDetail[0].ErrCode,0);
	                    }
	                }
	            } else {
	                m_ApplyResultLevel=1;
	                m_ApplyError=MSG_MOD_HORC;
	                m_ApplyErrcd=7440;
                    System.out.println("" + sTRCKey + ",ChildPanelPort m_ApplyErrorRc=null");
                    putLog(sTRCKey, "Port.apply()","m_ApplyErrorRc=null",0);
                }
            }
        }

        return bCode;
    }


    /**
     * msgInf must be non-null before this is called. A nonzero end-management status returns false
     * without calling endRequest, which tells the caller to stop. Otherwise endRequest runs with
     * the message's error level and the method returns true.
     */
    public boolean endRecoverCheck() {
    	
        int iErrL = msgInf.getErrorLevel();

        if(super.getEndMngSts(iErrL) != 0){
            System.out.println("HorcPort_endRecoverCheck() AbEnd!!" + "errLevel=" + iErrL);
            return false;
        }
        
        System.out.println("HorcPort_endRecoverCheck() End!!" + "errLevel=" + iErrL);
        super.endRequest(iErrL);
        
        return true;
    }
     
    /**
     * Groups staged ports into at most three change requests by target mode, confirms the side
     * effects with the user, and sends each request in turn. Per-port results are written back
     * into DatBuf. Returns false when nothing was collected, the user declines, or an end check
     * stops the run. Otherwise it returns the result of the last send.
     */
    private boolean applyPortChange() {
        boolean bCode = false;
        boolean bHostFlg = false;
        boolean bRcPathFlg = false;
        boolean bEsconFlg = false;
        boolean bRstFlg = false;
        int i,j,k;
        
        msgInf_ER5 = null;
        int iBck;
        Object[] YNOptionBase={RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
        Object[] YNOption = YNOptionBase;
        Object[] closeOptions1={RJHorcGuide.cmdOK.getGuidance()};

        RJDataControl RmcpData = super.getDataCtl();
        ArrayList alBuf = new ArrayList();
        ArrayList alBuf2 = new ArrayList();
        RMCPChangePort rmcpcpM = new RMCPChangePort();
        RMCPChangePort rmcpcpR = new RMCPChangePort();
        RMCPChangePort rmcpcpL = new RMCPChangePort();
        
        // Each target mode has its own request object: mode 3 goes to rmcpcpL, 4 to rmcpcpR and 5
        // to rmcpcpM, with the Mode values set here. Their port counts start at 0 and grow as
        // ports are appended.
        rmcpcpM.Mode=0;
        rmcpcpM.NumofPort=0;
        rmcpcpR.Mode=240;
        rmcpcpR.NumofPort=0;
        rmcpcpL.Mode=255;
        rmcpcpL.NumofPort=0;

        int [] SelDat = DatBuf.getPortList();

        int[] md2 = new int[5];
        md2[0] = 3;
        md2[1] = 4;
        md2[2] = 5;
        md2[3] = 1;
        md2[4] = 2;
        // collect changed ports into one change request per target mode
        for(i=0;i<md2.length;i++){
           for(j=0;j<SelDat.length;j++){
               if(0 !=DatBuf.getUpdate(SelDat[j])){
                    if(md2[i] == DatBuf.getMode(SelDat[j])){
                        // The original mode chooses the warning. Modes 3 or 1 raise the host
                        // warning. Any other mode except 6 raises the path-deletion warning, and
                        // mode 2 switches it to the alternative path-deletion message.
                        int orgMode = DatBuf.getOrgMode(SelDat[j]);
                        if (3 == orgMode || 1 == orgMode) {
                            bHostFlg = true;
                        } else if (6 != orgMode) {
                            bRcPathFlg = true;
                            if (2 == orgMode) {
                                bEsconFlg = true;
                            }
                        }
                        int newMode = DatBuf.getMode(SelDat[j]);
                        RMCPChangePort rmcpcp = null;
                        switch(newMode){
                        case 3:
                            rmcpcp = rmcpcpL;
                            break;
                        case 4:
                            rmcpcp = rmcpcpR;
                            break;
                        case 5:
                            rmcpcp = rmcpcpM;
                            break;
                        // Targets 1 and 2 have no request object, so those ports are only logged
                        // and never sent.
                        default:
                            putLog(sTRCKey, "applyPortChange()","Not Fibre PK's Port("+DatBuf.convertPortNoToName(SelDat[j])+":"+DatBuf.convertModeToString(newMode)+")",1);
                            break;
                       }
                        if (null != rmcpcp) {
                            // The whole same-mode group is appended after the ports already in the
                            // request, so one staged row sends every member of its group.
                            int[] samePort = DatBuf.getPortListBeSameMode(SelDat[j]);
                            for(k=0;k<samePort.length;k++){
                                rmcpcp.PortNumber[rmcpcp.NumofPort+k]=samePort[k];
                            }
                            rmcpcp.NumofPort+=samePort.length;
                            if(!alBuf.contains(rmcpcp)){
                                alBuf.add(rmcpcp);
                            }
                        }
                    }       
               }
           }
        }

        // Each warning is an OK/Cancel dialog with Cancel as the default. Any answer other than
        // OK, including closing the dialog, ends the apply with that message left in msgInf.
        if (0 < alBuf.size()) {
            if (bHostFlg){
                msgInf_ER5 = getMsg(MSG_MOD_HORC, MSG_HORC_PORT_HOSTOFF);
                iBck = RJComDialog.show(this, msgInf_ER5, 0, YNOption,YNOption[1]);
                putLog(sTRCKey, "Port.apply()","HostChk value="+iBck,1);
                if(iBck != 0){
                    msgInf = msgInf_ER5;
                    return false;
                }
            }
            if (bRcPathFlg){
                if (!bEsconFlg) {
                    msgInf_ER5 = getMsg(MSG_MOD_HORC, MSG_HORC_PORT_RCPATHDELETE);
                } else {
                    msgInf_ER5 = getMsg(MSG_MOD_HORC, MSG_HORC_PORT_RCPATHDELETEESCON);
                }
                iBck = RJComDialog.show(this, msgInf_ER5, 0, YNOption,YNOption[1]);
                putLog(sTRCKey, "Port.apply()","RcPathDel value="+iBck,1);
                if(iBck != 0){
                    msgInf = msgInf_ER5;
                    return false;
                }
             }
             
			// Earlier error codes are cleared so that after this run the preset table's error
			// column reflects only this apply.
			DatBuf.ResetErrorCode();

            // marks internal port IDs whose mode was changed (cable change notice)
            int[] rstPort = new int[256];
            for(i=0;i<rstPort.length;i++){
                rstPort[i] = 0;
            }

            // Requests are sent one at a time in alBuf order, and the port list of each is logged
            // before the send.
            for(i=0;i<alBuf.size();i++){
                RmcpData.setRMCPChangePort((RMCPChangePort)alBuf.get(i));

                RMCPChangePort rt_tmp = (RMCPChangePort)alBuf.get(i);
                String stat = "";
                for(int lc=0;lc<rt_tmp.NumofPort;lc++){
                    stat += " " + rt_tmp.PortNumber[lc];
                }
                putLog(sTRCKey, "applyPortChange()","chgstart:n=" + rt_tmp.NumofPort + stat,1);
                System.out.println("" + sTRCKey + ", applyPortChange chgstart:n=" + rt_tmp.NumofPort + stat);
                bCode = applyPortChangeCmd();
                putLog(sTRCKey, "applyPortChange()","chgend="+bCode,1);
                System.out.println("" + sTRCKey + ", applyPortChange chgend=" + bCode);

                if( bCode == true){
                    // For requests where isModeCmdEscon is true, a success shows the cable-change
                    // notice naming the first two ports and then sends the same request a second
                    // time. The second result replaces bCode. Other successful requests just
                    // record their ports for one combined notice at the end.
                    if(RJPortDataControl.isModeCmdEscon(((RMCPChangePort) alBuf.get(i)).Mode)){
                        String Str2 = "\n " +
                            super.getRmcpDataCtl().getPortNamefromInternalPortID(
                                ((RMCPChangePort)alBuf.get(i)).PortNumber[0]
                            )
                            + "," +
                            super.getRmcpDataCtl().getPortNamefromInternalPortID(
                                ((RMCPChangePort)alBuf.get(i)).PortNumber[1]
                            );
                        msgInf_ER5 = getMsg(MSG_MOD_HORC, MSG_HORC_PORT_CABLECHG);
                        RJComDialog.show(this, msgInf_ER5.getMessage()+Str2, 0, msgInf_ER5.getIconClass(), closeOptions1, closeOptions1[0]);
                        putLog(sTRCKey, "applyPortChange()","rststart",1);
                        System.out.println("" + sTRCKey + ", applyPor tChange rststart");
                        bCode = applyPortChangeCmd();
                        putLog(sTRCKey, "applyPortChange()","rstend="+bCode,1);
                        System.out.println("" + sTRCKey + ", applyPortChange rstend=" + bCode);
                    } else {
                        bRstFlg = true;
                        RMCPChangePort rmRst = ((RMCPChangePort) alBuf.get(i));
                        for (int rloc = 0; rloc < rmRst.NumofPort; rloc++) {
                            rstPort[rmRst.PortNumber[rloc]] = 1;
                        }
                    }
                }

                // Per-port handling applies only when apply data came back. Unless the message's
                // error level is 9, each port in the request gets either its detail error code or,
                // when that code is 0, an update mark, and the message is shown. The detail
                // entries are indexed in step with PortNumber. The end check then decides whether
                // to stop the whole run.
                if( bCode == false){
                    if (null != m_ApplyErrorRc) {
                        msgInf = getMsg(m_ApplyError, m_ApplyErrorRc.Rslt);
						if (msgInf.getErrorLevel() != 9) {
                            
                            for (int k1 = 0; k1 < rt_tmp.NumofPort; k1++) {
                                if (m_ApplyErrorRc.tDetail[k1].ErrCode != 0) {
                                    DatBuf.setErrorCode(rt_tmp.PortNumber[k1],
                                            m_ApplyError,
                                            m_ApplyErrorRc.tDetail[k1].ErrCode);
                                } else {
                                    
                                    DatBuf.setModifyUpdate(rt_tmp.PortNumber[k1]);
                                }
                            }
                        
						RJComDialog.show(this, msgInf, 0,
										 closeOptions1, closeOptions1[0]);
						}
						
                        if(!endRecoverCheck()){
                            return false;
                        }
                    }
                } else {
                    // On success every port in the request is marked as updated.
                    for (int k1 = 0; k1 < rt_tmp.NumofPort; k1++) {
                        DatBuf.setModifyUpdate(rt_tmp.PortNumber[k1]);
                    }
                }

                 // After a failed request that is not the last one, a Yes/No prompt (No as
                 // default) asks whether to go on. Any answer other than Yes stops the loop, and
                 // the remaining requests are never sent.
                 if (!bCode && i != alBuf.size() - 1) {
                     msgInf_ER5 = getMsg(MSG_MOD_HORC, MSG_HORC_PORT_SKIPORABORT);
                     Object[] YNOption2 = new Object[] {
                             RJHorcGuide.cmdYes.getGuidance(),
                             RJHorcGuide.cmdNo.getGuidance()
                     };
                     iBck = RJComDialog.show(this, msgInf_ER5, 0, YNOption2, YNOption2[1]);
                     putLog(sTRCKey, "applyPortChange()", "errchk:" + iBck, 1);
                     System.out.println("" + sTRCKey + ", applyPortChange errchk confirmed:" + iBck);
                     if(0 != iBck){
                         msgInf = msgInf_ER5;
                         break;
                     }
                 }
            }
            // The combined notice lists recorded port IDs in ascending order, separated by commas,
            // with a line break after every eighth name. iLast marks the highest ID so the final
            // name gets no trailing comma. Example: nine recorded ports produce eight names, a
            // break, and then the ninth name.
            if(bRstFlg){
                String Str5="\n";
                int iLast=0;
                for(int iFa=255;iFa>=0;iFa--){
                    if(0 != rstPort[iFa]){
                        iLast = iFa;
                        break;
                    }
                }
                int iCnt=0;
                for(int iHa=0;iHa<=iLast;iHa++){                 
                    if(0 != rstPort[iHa]){
                        Str5 = Str5 +
                            " " + super.getRmcpDataCtl().getPortNamefromInternalPortID(iHa);
                        if(iHa<iLast){
                            Str5 += ",";
                            if(iCnt%8 == 7){
                                Str5 += "\n";
                            }
                        }
                        iCnt++;
                    }
                }
                msgInf_ER5 = getMsg(MSG_MOD_HORC, MSG_HORC_PORT_CABLECHG);
                RJComDialog.show(this, msgInf_ER5.getMessage() + Str5, 0, msgInf_ER5.getIconClass(), closeOptions1,closeOptions1[0]);
            }
        } else {
            return false;
        }

        return bCode;
    }

    /**
     * Clears bInitReq so showPanel0 reuses the data applyExePort just fetched instead of queueing
     * a new fetch. The write-permission value becomes the show code, so a result of 0 makes the
     * show discard any remaining staged changes.
     */
    private boolean renewWithDataControl() {
        int ClassID = RJHorcGuide.getPPFunc();
        int tabNumber= RJHorcGuide.getPPTabBase();
        
        bInitReq = false;
        return showPanel0(hasWritePermission(ClassID,tabNumber));
    }

    /**
     * DatBuf must exist. The redraw runs through the tree selection, so both tables drop the
     * staged rows at once.
     */
    public boolean cancelPortChange() {
        DatBuf.setCancelUpdateMode();
        makeRedrawEvent();
        return true;
    }

    /**
     * Clearing first makes the reselect a real selection change even when the path is the same, so
     * the listener fires and refills the tables. With no prior selection, the root is chosen and
     * all ports are listed.
     */
    public void makeRedrawEvent(){
        TreePath path = jTree1.getSelectionPath();
        jTree1.clearSelection();
        if(null==path){
            jTree1.setSelectionRow(0);
        }else{
            jTree1.setSelectionPath(path);
        }
    }

    private boolean getChgStatus(){
        return DatBuf.getChgStatus();
    }

    /**
     * Tears down the panel: it hides the components, detaches the scroll listeners, and drops
     * references. Many fields are null afterwards, so the panel cannot be shown or used again;
     * only rmvObj calls this.
     */
    private void cleanObject(){
        jTree1.setVisible(false);    
        jTable1.getTableHeader().setVisible(false);
        jTable1.setVisible(false);
        if (ListerFlag){
                ScrollPaneTbl.removeMouseListener(Listener);
                ScrollPanePresetTbl.removeMouseListener(PresetListener);
                ListerFlag = false;
        }
        jMenuInitiator = null;
        jMenuRCUTarget = null;
        jMenuTarget = null;
        jMenuLCP = null;
        jMenuRCP = null;
        jPopupPortChange = null;
        dataModel = null;
        portRend = null;
        jtreeRend = null;
        jTree1 = null;
        jTable1 = null;
        jScrollPane1 = null;
        jScrollPane2 = null;
        DatBuf = null;
        portData = null;
        alCha = null;
        m_Parent = null;
        
        jTablePreset.setVisible(false);
        PresetTblHd.setVisible(false);
        
        dataModelPreset = null;
        portRendPreset = null;
        
        jTablePreset = null;
        jPopupPresetMenu = null;
        
    }


    /**
     * True only when DatBuf holds no staged change.
     */
    public boolean canBeChange(){
        if(getChgStatus())
        {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Pending work means either the data control reports IsSetOn or DatBuf has staged changes.
     * Apply, cancel, tab change and the preset popup all rely on this test.
     */
    public boolean chkSts(){
        boolean bBuf=super.getDataCtl().IsSetOn();
        if(bBuf){return bBuf;}
        return getChgStatus();
    }

    /**
     * With nothing pending it returns true at once. Otherwise it asks OK/Cancel: OK cancels on the
     * data control and drops staged changes before allowing the switch, while Cancel keeps the
     * user on this tab.
     */
    public boolean chgTab(){
        boolean EndSts;
        Object[] closeOptions1={RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
        if(chkSts()){
            msgInf = this.getMsg(MSG_MOD_HORC,MSG_HORC_CANCELANDGO);
            int iBck = RJComDialog.show(this, msgInf, 0, closeOptions1, closeOptions1[1]);
            putLog(sTRCKey, "Port.chgTab()","value="+iBck,1);
            if(iBck != 0){
                EndSts=false;
                putLog(sTRCKey, "Port.chgTab()","back to tab.",1);
            }else{
    			System.out.println("" + sTRCKey + ", chgTab, waitCtl.");
                waitCtl();
                super.getDataCtl().Cancel();
                cancelPortChange();
                EndSts=true;
            }
        }else EndSts=true;
        return EndSts;
    }

    /**
     * When switching view mode off (b false) with write permission while a script runs, the user
     * is asked Yes/No. No aborts, and any other answer terminates the script. The mode-change
     * confirmation mentions cancelling when changes are pending. On OK, pending work is cancelled
     * first and then ChangeViewModify is sent with 1 for b true and 0 for b false.
     */
    public boolean setModify(boolean b){
        boolean EndSts;
        int iBck;
        Object[] closeOptions1ter={RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
        Object[] closeOptions1run={RJHorcGuide.cmdYes.getGuidance(),RJHorcGuide.cmdNo.getGuidance()};
        Object[] closeOptions1 = closeOptions1ter;

        EndSts=false;

        int ClassID = RJHorcGuide.getPPFunc();   
        int tabNumber=RJHorcGuide.getPPTabBase();
        if(hasWritePermission(ClassID,tabNumber)==1){
            if(b==false && super.isScriptActive()) {
                msgInf = super.getMsg(6010, 9126);
                iBck = RJComDialog.show(this, msgInf, 0, closeOptions1run, closeOptions1run[1]);
                if(1==iBck){
                    return false;
                } else {
                    super.scriptTerminate();
                }
            }
        }
        
        int ImodeBk=0;
        if(chkSts()){
            msgInf = this.getMsg(MSG_MOD_HORC,MSG_HORC_CANCELANDMODECHG);
            ImodeBk=1;
        }else{
            msgInf = this.getMsg(MSG_MOD_HORC,MSG_HORC_MODECHG);
        }

        iBck = RJComDialog.show(this, msgInf, 0, closeOptions1, closeOptions1[1]);
        putLog(sTRCKey, "Port.setModify()","confirm value="+iBck,1);

        if(iBck != 0){
            return false;
        }else{
            if(ImodeBk==1){
				System.out.println("" + sTRCKey + ", setModify-1, waitCtl.");
                waitCtl();
                super.getDataCtl().Cancel();
                cancelPortChange();
            }

			System.out.println("" + sTRCKey + ", setModify-2, waitCtl.");
			waitCtl();
            if(b == false){
                super.getDataCtl().ChangeViewModify(0);
            }else{
                super.getDataCtl().ChangeViewModify(1);
            }
            super.getDataCtl().waitDC();
            ArrayList alBuf = super.getDataCtl().getEndStatus();
            
            int ErrLevl,Itg,Itg2;
            
            Itg = ((Integer)(alBuf.get(0))).intValue();
            Itg2 = ((Integer)(alBuf.get(1))).intValue();
            int[] ErrStat={Itg,Itg2};
        
            
            // A nonzero module from the end status counts as failure unless it is an unlock-type
            // status (chkUnLockMsg) while switching off. So switching off tolerates that status,
            // while switching on does not. On failure endRequest runs in both branches, and only
            // the log line differs.
            if(Itg!=0 && (!RJBasePanel.chkUnLockMsg(ErrStat) || b)){
                putLog(sTRCKey, "Port.setModify()","Mode change failed.",1);
                msgInf = this.getMsg(Itg,Itg2);
                Object[] closeOptions3={RJHorcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, msgInf, 0, closeOptions3, closeOptions3[0]);
                ErrLevl = msgInf.getErrorLevel();
                if(super.getEndMngSts(ErrLevl) == 0){
                    super.endRequest(ErrLevl);
                }else{
                    super.endRequest(ErrLevl);
                    System.out.println("Port_ThreadApply:run() AbEnd!!");
                }
                return false;
            }else{
                EndSts=true;
                
                chgBtnSts(b);

                putLog(sTRCKey, "Port.setModify()","Mode changeing success.",1);

            }
        }
        return EndSts;
    }



    
    /**
     * A nonzero incoming error level blocks later shows and passes straight to the base class.
     * Otherwise the data is fetched again here; iRefreshReq is always 1, so that block always
     * runs. Success clears bInitReq so the next show reuses this fetch. Failure replaces the level
     * and code with the data control's end status and reports the refresh as unsuccessful.
     */
    public void refreshEndChk(int ErrLevl, int Errcd, boolean bSuccess) {
        int iRefreshReq = 1;

        if (ErrLevl != 0) {
            bShowFlag = false;
            super.refreshEndChk(ErrLevl, Errcd, bSuccess);
            return;
        }

        if (iRefreshReq == 1) {

	        System.out.println("" + sTRCKey + ", refresh");

	        putLog(sTRCKey, "Port.refresh()","start.",1);

			System.out.println("" + sTRCKey + ", refreshEnd-2, waitCtl.");
	        waitCtl();
	        renewData();
            bShowFlag = startAndWaitRenewData();

            if (bShowFlag) {
                bInitReq = false;
            }
            else {
                ArrayList al = super.getDataCtl().getEndStatus();
                ErrLevl = ((Integer) al.get(0)).intValue();
                Errcd = ((Integer) al.get(1)).intValue();
                bSuccess = false;
            }

        }
        super.refreshEndChk(ErrLevl, Errcd, bSuccess);
    }
    
    public boolean chgChk(){
        return chgTab();
    }

    /**
     * Repeats setModify's script prompt, but whenever write permission is 1 and a script is
     * active. The base rmvChk then decides whether removal may go ahead, and if so the
     * data-control work and staged changes are cancelled before returning true.
     */
    public boolean rmvChk(){
        boolean EndSts;

        EndSts=false;

        int ClassID = RJHorcGuide.getPPFunc();
        int tabNumber=RJHorcGuide.getPPTabBase();
        if( hasWritePermission(ClassID,tabNumber)==1){
            if(super.isScriptActive()) {
                Object[] closeOptions1run = { RJHorcGuide.cmdYes.getGuidance(), RJHorcGuide.cmdNo.getGuidance() };
	            Object[] closeOptions=closeOptions1run;
	            msgInf = super.getMsg(6010, 9126);
	            if (1 == RJComDialog.show(this, msgInf, 0, closeOptions, closeOptions[1])) {
	                return false;
	            } else {
	                super.scriptTerminate();
	            }
            }
        }
        
        if(!super.rmvChk()){
            EndSts=false;
            putLog(sTRCKey, "Port.rmvChk()","back to tab.",1);
        }else{
			System.out.println("" + sTRCKey + ", rmvChk, waitCtl.");
	        waitCtl();
	        super.getDataCtl().Cancel();
	        cancelPortChange();
            EndSts=true;
        }
        return EndSts;
    }

    /**
     * The base teardown runs before this panel's references are dropped.
     */
    public void rmvObj(){
        super.rmvObj();
        cleanObject();
    }

    /**
     * Runs on the Swing event thread after a clean apply and re-shows the panel with the data just
     * fetched. If the show fails with no message, it returns silently. With a message, endRequest
     * runs, and only a nonzero end-management status returns early. Otherwise the flow continues
     * to the apply message and a repaint.
     */
    private void horcTimerReceived(){
        System.out.println("" + sTRCKey + ", horcTimerReceived!!");
        if(!renewWithDataControl()) {
            if(null == msgInf) {
                    System.out.println(sTRCKey + ", ChildPanelPort:applyExePort() End!!rlt=ERROR&msgInf=null");
                    return;
            } else {
                int iErrL = msgInf.getErrorLevel();
                if(super.getEndMngSts(iErrL) == 0){
                    super.endRequest(iErrL);
                    System.out.println("" + sTRCKey + ", ChildPanelPort:applyExePort() End!!");
                }else{
                    super.endRequest(iErrL);
                    System.out.println("" + sTRCKey + ", ChildPanelPort:applyExePort() AbEnd!!");
                    return;
                }
            }
        }
        if (postProResFlag == 0){
            putApplyMSG(msgInf);
        }
        repaint();
    }
    
    /**
     * Worker thread for apply. owner and parent are the same panel as built by apply, and
     * parentRCU receives any exception. The progress display is closed in finally, even when
     * applyExePort throws, and an exception skips both the redraw and the timer.
     */
    public static class ThreadApplyPort extends Thread {
        private RJRmcpComPanel m_parentRCU;
        private RJHorcChildPanelPort m_parentPort;
        private Timer threadTimer = null;
        private final RJHorcChildPanelPort owner;
        
        public ThreadApplyPort(RJHorcChildPanelPort owner, RJHorcChildPanelPort parent, RJRmcpComPanel parentRCU, Timer timer){
            this.owner = owner;
            this.m_parentRCU=parentRCU;
            this.m_parentPort = parent;
            threadTimer=timer;

        }

        public void run(){

            boolean rstValue = false;

            try {
                m_parentPort.openProgress();
                System.out.println("thread_run_port");
                rstValue = m_parentPort.applyExePort();
            }
            catch(Exception e) {
                m_parentRCU.ExceptionProcess(e);
                return;
            }
            finally {
                m_parentPort.closeProgress();
            }

            // The panel is redrawn in place only when changes are still pending or the apply
            // failed. Otherwise the one-shot Swing timer refreshes the panel on the event thread.
            if (owner.DatBuf.getChgStatus() || !rstValue) {
                if(!rstValue && null != owner.msgInf) {
                    int iErrL = owner.msgInf.getErrorLevel();
                    
                    // Error level 9 is first converted through modifyrecovery using the data
                    // control's end status, and the discarding of pending changes is handed to the
                    // event thread before the end decision is made.
                    if(iErrL==9){
                        ArrayList AlError = m_parentPort.getDataCtl().getEndStatus();
                        int rd = ((Integer)(AlError.get(0))).intValue();
                        int rdcd = ((Integer)(AlError.get(1))).intValue();
                        iErrL = m_parentPort.modifyrecovery(rd,rdcd);
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                owner.cancelPortChange();
                            }
                        });
                    }
                    // A nonzero end-management status calls the two-argument endRequest, and the
                    // thread returns without redrawing unless that call gives 1.
                    if(m_parentPort.getEndMngSts(iErrL) != 0){
                        if(m_parentPort.endRequest(iErrL,0)!=1) {
                            System.out.println("Port_ThreadApply:run() AbEnd!!");
                            return;
                        }
                    }
                    else{
                        m_parentPort.endRequest(iErrL);
                    }
                    
                }

                // The redraw runs on the event thread, as the timer's refresh does.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        owner.dspData();
                    }
                });
                
            } else {
                System.out.println("[HORC] CALL TIMER!!");
                // The timer is the only path that re-shows the panel through horcTimerReceived,
                // and it runs that method on the event thread.
                threadTimer.start();
                System.out.println("Port_ThreadApply:run() End!!");
            }
            return;
        }
    }
    
    /**
     * Runs on ThreadApplyPort's worker thread. If the apply fails and its message asks to end, it
     * returns false at once. Otherwise a failure or leftover staged changes bring up an OK/Cancel
     * prompt with OK as the default, and OK drops the staged changes and refreshes the data
     * control. When no prompt appears, BackVal stays 0, so a fully successful apply is always
     * followed by the refresh.
     */
    public boolean applyExePort() {
        msgInf_ER5 = null;
        msgInf = null;
        boolean sts;
        int BackVal = 0;
        Object[] closeOptions1={RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
        Object[] closeOptions2={RJHorcGuide.cmdOK.getGuidance()};
        
        int TmpS;
        int TmpS2;
        
        sts = applyPortChange();
        if (!sts) {
            if (null != msgInf && (super.getEndMngSts(msgInf.getErrorLevel()) != 0)) {
                System.out.println("" + sTRCKey + ",ChildPanelPort:applyExePort() AbEnd!!");
                return false;
            }
            System.out.println("" + sTRCKey + ",ChildPanelPort:applyExePort() End!!");
        }

        if (!sts || DatBuf.getChgStatus()) {
            msgInf_ER5 = getMsg(MSG_MOD_HORC, MSG_HORC_CANCELBYAPPLYFAIL);
            BackVal = RJComDialog.show(this, msgInf_ER5, 0, closeOptions1, closeOptions1[0]);
        }
    
        if(BackVal == 0){
            DatBuf.setCancelUpdateMode();
			System.out.println("" + sTRCKey + ", refresh after apply");
			System.out.println("" + sTRCKey + ", applyExePort, waitCtl.");
            waitCtl();
            super.getDataCtl().RefreshStart();
            super.getDataCtl().waitDC();
            System.out.println("" + sTRCKey + ", applyExePort, getEndData.");
            ArrayList AlW = super.getDataCtl().getEndStatus();
            TmpS = ((Integer)(AlW.get(0))).intValue();
            TmpS2 = ((Integer)(AlW.get(1))).intValue();
            putLog(sTRCKey, "Port.apply()","refresh() failed: Itg="+TmpS+":Itg2="+TmpS2,0);
            // A refresh error shows its message unless the level is 9 and then goes through
            // endRecoverCheck. A clean refresh sets sts to true, so after a failed apply whose
            // changes were dropped, the return value reports the refresh rather than the apply.
            if(0!=TmpS){
                msgInf = this.getMsg(TmpS,TmpS2);
                int Err=msgInf.getErrorLevel();
                    if(Err != 9){
                    	RJComDialog.show(this, msgInf, 0, closeOptions2, closeOptions2[0]);
                }
                if (!endRecoverCheck()){
                    return false;
                }
            } else {
                sts = true;
            }
        
            // The panel's data is fetched again after the refresh. A failed renew returns false
            // even though the refresh itself worked.
            if (sts) {
                renewData();
                boolean flag=startAndWaitRenewData();
                refreshBasicInfo();
                
                if( !flag ){
                    System.out.println(sTRCKey + ",ChildPanelPort:applyExePort() End!! " + m_ApplyError + "," + m_ApplyErrcd);
                    return false;
                }
            }
        }
        
        putLog(sTRCKey, "Port.apply()","complete:"+sts,0);
        return sts;
    }

    /**
     * Returns false on every path. The real outcome arrives later through the worker thread, its
     * redraw and the timer. Declining the confirmation, or an apply thread that is still running,
     * starts nothing.
     */
    public boolean apply(RJRmcpComPanel createFrame) {

        boolean EndSts=false;
        int iBck;
        Object[] closeOptions1={RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
        Object[] closeOptions2={RJHorcGuide.cmdOK.getGuidance()};

        if(chkSts()){
            msgInf = this.getMsg(MSG_MOD_HORC,MSG_HORC_APPLY);
            
            iBck = RJComDialog.show(this, msgInf, 0, closeOptions1, closeOptions1[1]);
            putLog(sTRCKey, "Port.apply()","value="+iBck,1);

            if(iBck == 0){
                try {
                    if (th == null || !th.isAlive()){
                        th = new ThreadApplyPort(this, this, createFrame, horcTimer);
                        th.start();
                    }
                }
                catch(Exception e) {
                    super.ExceptionProcess(e);
                    return false;
                }
            }
        }else{
            msgInf = getMsg(MSG_MOD_HORC,MSG_HORC_APPLYNODATA);
            RJComDialog.show(this, msgInf, 0, closeOptions2, closeOptions2[0]);
            putLog(sTRCKey, "Port.apply()","no data",1);
            putLog(sTRCKey, "Port.apply()","complete:"+EndSts,0);
            return EndSts;
        }
    return EndSts;
    }
    
    /**
     * With pending work, OK cancels on the data control, drops staged changes and returns true.
     * Declining returns false. With nothing pending, it shows the no-data notice and returns
     * false.
     */
    public boolean cancel(){
        boolean EndSts=false;
        int iBck;
        Object[] closeOptions1={RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
        Object[] closeOptions2={RJHorcGuide.cmdOK.getGuidance()};
        if(chkSts()){
            msgInf = this.getMsg(MSG_MOD_HORC,MSG_HORC_CANCEL);
            iBck = RJComDialog.show(this, msgInf, 0, closeOptions1, closeOptions1[1]);
            putLog(sTRCKey, "Port.cancel()","value="+iBck,1);
            if(iBck == 0){
				System.out.println("" + sTRCKey + ", cancel, waitCtl.");
                waitCtl();
                super.getDataCtl().Cancel();
                cancelPortChange();
                EndSts=true;
            }
        } else {
            msgInf = super.getMsg(6010,MSG_HORC_APPLYNODATA);
            RJComDialog.show(this, msgInf, 0, closeOptions2, closeOptions2[0]);
        }
        return EndSts;
    }

    /**
     * Builds cell objects for the port table. The original-mode cell of a row whose update flag is
     * 1 gets 17 as its third constructor argument instead of 16, which is the only per-row
     * difference. The view state is saved before the model is replaced and restored after, and the
     * width array has one more entry than the three columns use.
     */
    private void RJRCUtyTable(String[][] data_in, String[] tittle_in, JTable table_in, RJComEETableModel dt_md, RJComTblCRenderer ite_render, RJRCCellDatExt[][] AppData, int[][] intBase){

        int i,j;
        boolean colortype;
        int colorDif=0;
        for(i=0;i<data_in.length;i++){
            
            colorDif=0;
            colortype = (intBase[i][COLUMN_NUM_MODIFY] == 1);
            if(colortype){
                colorDif=1;
            }
            
            for(j=0;j<tittle_in.length;j++){
                if(j==COLUMN_NUM_ATTRIBUTE){
                    AppData[i][j] = new RJRCCellDatExt(data_in[i][j],0,16+colorDif);
                }else{
                    AppData[i][j] = new RJRCCellDatExt(data_in[i][j],0,16);
                }
                AppData[i][j].setData(intBase[i][j]); 
            }
        }

        try {
            tablerestore.saveViewComponent(table_in);
        } catch (UnsupportedComponentException uce) {
            uce.printStackTrace();
        }

        RJRCUtyTable( tittle_in, table_in, dt_md, ite_render, AppData, new int[] { 149, 100, 100, 100 });

        try {
            tablerestore.restoreViewComponent(table_in);
        } catch (UnsupportedComponentException uce) {
            uce.printStackTrace();
        }

    }
    
    /**
     * Every preset cell gets the same third argument (16), and the mode column is wider (180) to
     * fit the original and staged mode text.
     */
    private void RJRCUtyPresetTable(String[][] data_in, String[] tittle_in, JTable table_in, RJComEETableModel dt_md,RJComTblCRenderer ite_render, RJRCCellDatExt[][] AppData, int[][] intBase) {
        int i, j;
        
        for (i=0; i<data_in.length; i++) {
            for (j=0; j<tittle_in.length; j++) {
                AppData[i][j] = new RJRCCellDatExt(data_in[i][j],0,
                        16);
                AppData[i][j].setData(intBase[i][j]); 
            }
        }
        RJRCUtyTable( tittle_in, table_in, dt_md, ite_render,
                AppData, new int[] { 149, 180, 100, 100 }); 
    }

    /**
     * colWidth must have at least as many entries as there are titles. Each column gets its
     * preferred width, the shared renderer and a 350-pixel maximum. The header's preferred width
     * is the sum of the used widths: 149+100+100 = 349 for the port table and 149+180+100 = 429
     * for the preset table. Column reordering is turned off, so the fixed column indices used
     * elsewhere stay valid.
     */
    private void RJRCUtyTable(String[] tittle_in, JTable table_in, RJComEETableModel dt_md, RJComTblCRenderer ite_render, RJRCCellDatExt[][] AppData, int[] colWidth) {
        dt_md.setDataVector(AppData, tittle_in);
        table_in.setModel(dt_md);
        table_in.setRowHeight(17);
        int totalWidth = 0;
        for (int i=0; i<tittle_in.length; i++) {
            TableColumn column = table_in.getColumnModel().getColumn(i);
            column.setPreferredWidth(colWidth[i]);
            column.setCellRenderer(ite_render);
            column.setMaxWidth(350);
            totalWidth += colWidth[i];
        }
        JTableHeader tblHeader = table_in.getTableHeader();
        tblHeader.setReorderingAllowed(false);
        tblHeader.setFont(RJComFont.itemFont);
        Dimension headSize = tblHeader.getPreferredSize();
        headSize.height = 18;
        headSize.width = totalWidth;
        tblHeader.setPreferredSize(headSize);
        DefaultTableColumnModel colModel = (DefaultTableColumnModel) table_in.getColumnModel();
        for (int i=0; i<tittle_in.length; i++) {
            TableColumn column = colModel.getColumn(i);
            column.setCellRenderer(ite_render);
            // the last column keeps its width
            if (i == tittle_in.length - 1) {
                column.setResizable(false);
            }
        }
    }
    

    
     /**
      * RJHorcGuide must be set, which is why the constructor reads it before jbInit, since
      * jbInit's menu setup calls this.
      */
     public int getAppType(){
         return RJHorcGuide.getAppChnlType();
     }

    /**
     * Returns the current mode's text when it equals the original. Otherwise it joins the original
     * text, CHGMARK and the staged text. Example: original 3 and staged 5 give the mode-3 text, "
     * > ", and the mode-5 text.
     */
    private String convertPortModeToStr(int Port) {
        String RtnStr="";
        String BufStr="";
        
        int BfMd = DatBuf.getOrgMode(Port);
        int aMod=DatBuf.getMode(Port);
        
        BufStr=DatBuf.convertModeToString(aMod);
        
        if( BfMd == aMod){
            RtnStr=BufStr;
        } else {
            RtnStr=DatBuf.convertModeToString(BfMd);
            RtnStr=RtnStr+ CHGMARK +BufStr;
        }
        
        return RtnStr;
    }
    
    /**
     * Widens the header to the table's width when the table is wider and has a positive width; it
     * never narrows it. Example: a 500-pixel table with a 429-pixel header grows the header to
     * 500.
     */
    private void tblHead_ValueChanged(JTable Tbl) {
        
        JTableHeader tblBase = Tbl.getTableHeader();
        Dimension SizeBase = Tbl.getSize();
        Dimension SizeBaseH = tblBase.getPreferredSize();

        if((SizeBase.width>0) && (SizeBase.width>SizeBaseH.width)) {
            SizeBaseH.width = SizeBase.width;
            tblBase.setPreferredSize(SizeBaseH);
        }
        Tbl.repaint();
    }

    /**
     * Must be called before the first show, because dspPortPresetData writes the staged-row count
     * to this label on every refill.
     */
    public void setPresetCntLbl(JLabel jLab_PresetCnt) {
        this.JLab_PresetCnt = jLab_PresetCnt;
    }
    
}
