/*
 * Swing panel for editing the partition layout held in a PRMClass: SLPRs, the CLPRs inside them,
 * each CLPR's cache and flash sizes, and the CUs, SSIDs, ports and parity groups assigned to them.
 * renewData queues the server requests and startAndWaitRenewData waits for them, then loads LDEV,
 * PG and port data through RJPRMDataSupply; postRenewData turns prmClass into one RJPRMSLPRElement
 * per SLPR, and showPanel builds the tree and the tables from those elements. A tree selection
 * sets nodeIntValue, slprNo and clprNo, which nearly every handler reads. Edits change the
 * elements in place, and any capacity given to or taken from a CLPR is moved to or from CLPR 0 of
 * the first element (prmSLPRElementC0). Apply starts ThreadApply, whose applyExe builds delete and
 * set lists, sends them, refreshes, and then waits while timers poll the server's progress.
 */
package lanvivan.client.prm;
import java.awt.Frame;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.SetPRMResult;
import javax.swing.BorderFactory;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataPGPart;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import lanvivan.client.com.RJComFont;
import java.util.Arrays;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeSelectionModel;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import java.awt.Point;
import javax.swing.SwingUtilities;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMIDClass;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMsetSendClass_IN;
import lanvivan.serverux.dataimpl.SetPRMClass;
import lanvivan.serverux.dataimpl.SetPRMSendClass;
import java.awt.event.InputEvent;
import lanvivan.serverux.dataimpl.PRMResultDetail;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.PRMsetSendClass_OUT;
import java.awt.Color;
import lanvivan.client.com.RJComUty;
import lanvivan.serverux.dataimpl.PRMCUAddress;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import java.awt.Component;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.PRMProgressStatus;

/**
 * The event handlers share state through fields rather than arguments: nodeIntValue, slprNo and
 * clprNo identify the selected tree node, prmSLPRElementArray holds the working copy of every
 * SLPR, and the oCreate/oDelete lists record structural edits until applyExe sends them or
 * prmDestroyData clears them.
 */
public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst {
    // RJDatacontrol用
    RJDataControl rdc;

    /**
     * Set to false after the first permitted showPanel, so the prmShowDialog warnings appear only
     * once for each panel instance.
     */
    boolean bInfoFlg = true;

    /**
     * <PRE>
     * PRM適用処理を実行するスレッド。
     * </PRE>
     */
    public class ThreadApply extends Thread {
        /**
         * The panel whose applyExe this thread runs. Cursor changes and exception handling go
         * through it.
         */
        private RJPRMBasePanel m_parent;

        /** コンストラクタ。 */
        public ThreadApply(RJPRMBasePanel if_pattern1) {
            // 親クラスコンストラクタを呼び出す。
            super();

            // The same panel is also the target of prmShowpanel below, which applyExe posts once a
            // successful apply has been refreshed.
            m_parent = if_pattern1;

            // Assigns the outer panel's prmShowpanel field. applyExe hands it to
            // SwingUtilities.invokeLater, so the post-apply showPanel(true) runs on the event
            // thread even though applyExe runs here.
            prmShowpanel = new Runnable() {
                public void run() {
                    m_parent.showPanel(true);
                }
            };

        }

        // スレッド開始
        public void run() {
            // Reset before each run. apply() clears it on failure, and showEndMessage reads it to
            // decide whether to show the success messages, then sets it back to true.
            applyErrFlg = true;
            try {
                m_parent.waitCursor();
                System.out.println("thread_run_PRM");

                // Blocks this thread through the whole apply. That includes the refresh and, while
                // m_loop_ProgressExist is true, the 5-second polling loop in showDialogProg.
                m_parent.applyExe();

            } catch (Exception e) {
                // Any exception out of applyExe is passed to the panel's ExceptionProcess, and
                // Apply/Cancel are re-enabled so the user can act again. The finally block
                // restores the cursor on both the normal path and this one.
                m_parent.ExceptionProcess(e);
                prmApplyCancelBtnEnabled();
                return;
            } finally {
                m_parent.defCursor();
            }
        }
    }

    /**
     * One-shot worker started from getProgTimerRecv on each 15-second tick. It fetches progress
     * status off the event thread and then starts the timer given in threadTimer (prmProgTimer),
     * which runs the display update back on the event thread.
     */
    public class ThreadProg extends Thread {
        private RJPRMBasePanel m_parent;

        private Timer threadTimer;

        /** コンストラクタ。 */
        public ThreadProg(RJPRMBasePanel if_pattern1, Timer inTimerProg) {
            // 親クラスコンストラクタを呼び出す。
            super();

            m_parent = if_pattern1;

            // Started only after a fetch with no error. On an error, prmProgressStart2 starts
            // prmProgException instead.
            threadTimer = inTimerProg;

        }

        // スレッド開始
        public void run() {
            // prmProgressStart2 catches its own exceptions. This catch hides the progress display,
            // which also stops getProgTimer, so polling ends after a failure.
            try {
                System.out.println("thread_run_PRM_Progress");
                prmProgressStart2(threadTimer);

            } catch (Exception e) {
                hideProgress(); // 処理中ダイアログを非表示にします。
                m_parent.ExceptionProcess(e);
                prmApplyCancelBtnEnabled();
                return;
            }
            // Logged on the normal path only, because the catch above returns early.
            putLog( sTRCKey, "run()", "Progress Call Timer.", 0 );

        }

    }

    /**
     * True while the server still reports an active progress state after an apply. applyExe sets
     * it from prmGetInfFlg() == 1. prmProgressStart spins on it. prmProgTimerReceived,
     * progExceptionRecv and the catch in prmProgressStart2 clear it.
     */
    boolean m_loop_ProgressExist = false;

    /**
     * Runnable created by ThreadApply's constructor. It stays null until the first apply thread is
     * built, so applyExe checks for null before posting it.
     */
    Runnable prmShowpanel = null;

    static final int CELL_BLACK = 0;

    static final int CELL_BLUE = 1;

    /**
     * Static and therefore shared by every instance. prmTreeDisplay overwrites it for each node
     * just before calling setAttr, with 1 for a modified node and 0 otherwise.
     */
    static int attrbFlag = 0;

    static final int CELL_GRAY = 14;

    static final int CELL_GRAYX = 142;

    static final int ICON_ROOT = 0;

    static final int ICON_SLPR = 204;

    static final int ICON_SLPRoff = 205;

    static final int ICON_CLPR = 206;

    static final int ICON_CLPRoff = 207;

    /**
     * Same value as the cache threshold that applyExe compares each CLPR 0 of SLPR 0 against
     * before asking for confirmation.
     */
    private final int WARNING_CLPR_CACHE_SIZE = 32768;

    /**
     * Same value as the error code that RJPRMDataSupply substitutes, together with part 8510, when
     * a call fails with something other than RJDataException.
     */
    static final int ERR_UNEXPECTED = 7440;

    JPanel prmChildPanel = new JPanel();

    JScrollPane prmTreeScrollPane = new JScrollPane();

    JScrollPane prmTableScrollPane = new JScrollPane();

    /**
     * Its adjustment listener calls tblHead_ValueChanged so the header keeps the table's width
     * during horizontal scrolling.
     */
    JScrollBar horBar = prmTableScrollPane.getHorizontalScrollBar();

    RJComDnDTree prmTree = new RJComDnDTree();

    RJPRMTCellRenderer prmTreeRender = new RJPRMTCellRenderer();

    JTable prmTable = new JTable();

    RJComEETableModel prmTableModel = new RJComEETableModel();

    RJComTblCRenderer prmTableRend = new RJComTblCRenderer();

    RJPRMMakeTable prmMakeTable;

    RJPRMMakeTable prmMakeTableCU;

    RJPRMMakeTable prmMakeTableCUFree;

    RJPRMMakeTable prmMakeTableSSID;

    JButton prmBtnApply = new JButton();

    JButton prmBtnCancel = new JButton();

    JButton prmBtnCuAdd = new JButton();

    JButton prmBtnCuDel = new JButton();

    JButton prmBtnSSIDAdd = new JButton();

    JButton prmBtnSSIDDel = new JButton();

    JPanel TOne = new JPanel();

    JLabel TopTitle = new JLabel();

    JPanel jPanel_prmTreeScrollPane = new JPanel();

    JPanel jPanel_prmTableScrollPane = new JPanel();

    JPopupMenu prmPopupMenuSUBSYS = new JPopupMenu();

    JPopupMenu prmPopupMenuSLPR = new JPopupMenu();

    JPopupMenu prmPopupMenuCLPR = new JPopupMenu();

    JPopupMenu prmPopupMenuTable = new JPopupMenu();

    JMenuItem MenuItemCCLPR;

    JMenuItem MenuItemError;

    JMenuItem MenuItemErrorSubsys;

    JMenuItem MenuItemDCLPR;

    JMenuItem MenuItemPaste;

    JMenuItem MenuItemCSLPR;

    JMenuItem MenuItemDSLPR;

    JMenuItem MenuItemPCLPR;

    JMenuItem MenuItemCut;

    /**
     * Last tree path accepted by prmTree_valueChanged. The listener restores it when a pending
     * name edit is rejected, and prmFindPath matches it by string after the tree is rebuilt.
     */
    TreePath selectedPath = null;

    /**
     * Kind of the selected node: -1 for the root or nothing, 4096 for an SLPR node, 8192 for a
     * CLPR node, as set in prmTree_valueChanged. prmDetailDisplay, prmTableDisplay, the menus and
     * the combo handlers all switch on it.
     */
    int nodeIntValue = -1;

    /**
     * When true, the tables are rebuilt without restoring the previous selection and scroll view.
     * prmTree_valueChanged sets it only when the node kind changes, and freePRMSetParam sets it
     * after edits are discarded.
     */
    boolean resetStatus = true;

    /**
     * Running apply thread. prmBtnApply_actionPerformed starts a new one only when this is null or
     * finished.
     */
    ThreadApply th = null;

    /**
     * Running progress fetch thread. getProgTimerRecv skips a tick while a previous one is still
     * alive, so slow fetches do not pile up.
     */
    ThreadProg thProg = null;

    /**
     * Set by apply() when the end status carries a message whose error level is 0. That case
     * counts as success, and showEndMessage shows the message once and then clears it.
     */
    private RJDataMsg msgInf_Warning = null;

    /**
     * Last message looked up for a dialog. endRecoverEnd reads its error level to decide how to
     * end, and errorDetail shows it again when the level is not 0.
     */
    private RJDataMsg msgInf = null;

    private int postProResFlag = 0;

    private boolean applyErrFlg = true;

    /**
     * Repeating 15-second poll, started by showPanel when the server reports progress and stopped
     * by hideProgress or prmProgTimerReceived.
     */
    private Timer getProgTimer = new Timer(15000, null);

    /**
     * Set to non-repeating in jbInit. With a 1 ms delay it fires once, right after ThreadProg
     * starts it, so prmProgTimerReceived runs on the event thread.
     */
    private Timer prmProgTimer = new Timer(1, null);

    /**
     * One-shot counterpart of prmProgTimer, started when a progress fetch ends with an error. It
     * runs progExceptionRecv on the event thread using the codes stored in iFuncCode and iErrCode.
     */
    private Timer prmProgException = new Timer(1, null);

    /**
     * Function code and error code handed from the ThreadProg worker to progExceptionRecv through
     * setFuncCode/setErrCode.
     */
    private int iFuncCode = 0;

    private int iErrCode = 0;

    JTableHeader TblHd = prmTable.getTableHeader();

    String sTRCKey;

    /**
     * Cleared when a refresh fails. showPanel then returns false at once, until renewData sets it
     * again.
     */
    boolean bShowFlag = true;

    /**
     * Configuration exactly as the server last returned it. It is not changed by edits, so
     * applyExe and prmCheckCLPRNo_fromInput use it as the before-state.
     */
    public PRMClass prmClass = null;

    /**
     * Cut buffer. cutAG fills it with parity-group entries, and cutCLPRPort fills it with CLPRs
     * and ports. Pasting, prmClearCutBuffa and clearInternalEdittingInfo set it back to null.
     */
    public RJPRMCutInfo prmCutInfo = null;

    /**
     * Element of the selected SLPR, or of the SLPR owning the selected CLPR. Nearly every edit
     * writes through it using slprNo as the key.
     */
    public RJPRMSLPRElement prmSLPRElement;

    /**
     * Always prmSLPRElementArray.get(0), reassigned on every refresh and selection. CLPR 0 of SLPR
     * 0 in it is the pool that CLPR creation, deletion and resizing take capacity from or return
     * it to.
     */
    public RJPRMSLPRElement prmSLPRElementC0;

    /**
     * Working copy, one element per SLPR, rebuilt from prmClass by prmRefreshData0. createSLPR
     * appends to it and deleteSLPR removes from it.
     */
    public java.util.ArrayList prmSLPRElementArray = new ArrayList();

    // セットPRMエラー情報格納クラス
    public SetPRMResult prmErrorResult = null;

    /**
     * Numbers of the selected SLPR and CLPR, taken from the tree nodes' data. freePRMSetParam
     * resets both to 0.
     */
    public int slprNo = 0;

    public int clprNo = 0;

    JPanel prmDetailPanel = new JPanel();

    JPanel prmDetailPanelCache = new JPanel();

    JPanel prmDetailPanel2 = new JPanel();

    JPanel prmDetailPanelCache2 = new JPanel();

    JLabel detailCacheSizeLabel = new JLabel();

    JLabel detailFlashSLabel = new JLabel();

    JLabel detaiiFlashALabel = new JLabel();

    JComboBox CacheSizeCombo = new JComboBox();

    JComboBox FlashSCombo = new JComboBox();

    private RJComTextFieldEX FlashText = new RJComTextFieldEX(
            (short) 2, true);

    JLabel DetailCacheReLabel = new JLabel();

    JLabel DetailFlashReLabel = new JLabel();

    JLabel DetailFlashAReLabel = new JLabel();

    public JScrollPane prmCUTableScrlPane = new JScrollPane();

    JScrollBar prmCUBar = prmCUTableScrlPane.getHorizontalScrollBar();

    public JTable prmCUTable = new JTable();

    public RJComEETableModel prmCUTableModel = new RJComEETableModel();

    public RJComTblCRenderer prmCUTableRend = new RJComTblCRenderer();

    JPanel jPanel_prmCUTableScrlPane = new JPanel();

    JTableHeader prmCUTblHd = prmCUTable.getTableHeader();

    public JScrollPane prmCUFreeTableScrlPane = new JScrollPane();

    JScrollBar prmCUFreeBar = prmCUFreeTableScrlPane.getHorizontalScrollBar();

    public JTable prmCUFreeTable = new JTable();

    public RJComEETableModel prmCUFreeTableModel = new RJComEETableModel();

    public RJComTblCRenderer prmCUFreeTableRend = new RJComTblCRenderer();

    JPanel jPanel_prmCUFreeTableScrlPane = new JPanel();

    JTableHeader prmCUFreeTblHd = prmCUFreeTable.getTableHeader();

    public JScrollPane prmSSIDTableScrlPane = new JScrollPane();

    JScrollBar prmSSIDBar = prmSSIDTableScrlPane.getHorizontalScrollBar();

    public JTable prmSSIDTable = new JTable();

    public RJComEETableModel prmSSIDTableModel = new RJComEETableModel();

    public RJComTblCRenderer prmSSIDTableRend = new RJComTblCRenderer();

    JPanel jPanel_prmSSIDTableScrlPane = new JPanel();

    JTableHeader prmSSIDTblHd = prmSSIDTable.getTableHeader();

    TitledBorder prmTitledBorder;

    JPanel slprDetailCUSSID = new JPanel();

    private RJComTextFieldEX SSIDFromText = new RJComTextFieldEX(
            (short) 4, true);

    private RJComTextFieldEX SSIDToText = new RJComTextFieldEX(
            (short) 4, true);

    JLabel SLPRDetailCULabel = new JLabel();

    JLabel SLPRDetailCUFLabel = new JLabel();

    JLabel SLPRDetailSSIDLabel = new JLabel();

    JLabel SLPRDetailSSIDFLabel = new JLabel();

    JLabel SLPRDetailSSIDTLabel = new JLabel();

    JPanel TitolPanel1 = new JPanel();

    JLabel HeaderLabel = new JLabel();

    JPanel DetailPanel = new JPanel();

    JLabel DetailNameCLPR = new JLabel();

    JLabel LprNameCLPR = new JLabel();

    private RJComTextFieldEX clprTextField = new RJComTextFieldEX(true, true);

    JPanel cuBasePanel = new JPanel();

    JLabel cuLabel = new JLabel();

    JLabel LprName = new JLabel();

    private RJComTextFieldEX TextLprName = new RJComTextFieldEX(true, true);

    JPanel SlprDetailPanel = new JPanel();

    JProgressBar m_Progress = new JProgressBar();

    JLabel m_jProgString = new JLabel();

    /**
     * Waiting dialog shown by showDialogProg while applyExe waits for progress to finish.
     * endWaitDlg disposes it.
     */
    RJComWaitingDialog waitDlg;

    /**
     * Cached on the first getTopFrame call. Later calls return it whatever component they pass.
     */
    Frame nowFrame = null;

    JButton cuBtn = new JButton();

    /**
     * CU filter for the CLPR table, edited through RJPRMSelectCUDialog. showPanel calls setAll on
     * it, and prmTableDisplay passes it to RJPRMTableData and shows it in cuLabel.
     */
    RJPRMSelectCUModel cumodel = new RJPRMSelectCUModel();

    RJPRMPage pagePanel;

    /**
     * Paging state for the CLPR table. The page panel's listener calls prmDetailDisplay to show
     * another page.
     */
    RJPRMPageModel pagemodel = new RJPRMPageModel();

    /**
     * CLPR numbers released when their SLPR was deleted. applyExe adds them to the CLPR delete
     * list, and clearDeleteSLPRNo empties it.
     */
    private ArrayList oDeleteCLPRNo_DelSLPR = new ArrayList();

    /**
     * SLPR numbers created since the last refresh. checkAddSLPRNo_ForOnly returns false for these,
     * which marks them as new in the tree and makes applyExe send them with command 1.
     */
    private ArrayList oCreateSLPRNo = new ArrayList();

    /**
     * Numbers of SLPRs that existed on the server and have been deleted. SLPRs that were created
     * and then deleted in the same session never get here (see prmAddDeleteSLPR).
     */
    private ArrayList oDeleteSLPRNo = new ArrayList();

    /**
     * One RJPRMCVSData per SSID within the configured limits, rebuilt by makeCVSTable and given to
     * the CU and SSID table builders.
     */
    private ArrayList aCVSTable = new ArrayList();

    /**
     * Numbers of CLPRs other than 0 that held disks when loaded. deleteCLPR refuses to delete
     * these.
     */
    private ArrayList oDeleteInhibitedCLPRNo = new ArrayList();

    // ポートグループごとの件数
    private class RJPortHighTable {
        /**
         * Per-port-group counters for checkPortsHigh: m_iSourceCount counts the source SLPR's
         * ports in the group, and m_iBuffaCount counts how many of them are in the cut buffer.
         */
        int m_iPortGroup = 0;
        int m_iSourceCount = 0;
        int m_iBuffaCount = 0;
    }

    /**
     * Records which SLPR owns each SSID. It is seeded from the server by setSSIDMng, updated
     * whenever SSIDs move, and reset by prmDestroyData.
     */
    private RJPRMSSIDMng m_SSIDMng = null;

    /**
     * Sorted in postRenewData and passed to each disk's setDetail in prmCheckPastePG.
     */
    private DKCgetAllPGNumber[] dkcAllPGNum = null;

    /**
     * RJPRMDataSupply wraps the data-control parts. getPartInfo must succeed before its getters
     * return anything but null. Each fetch method shows its own error dialog and calls
     * endRecoverEnd before throwing, so callers only need to stop.
     */
    private RJPRMDataSupply m_prmDataSupply;

    /*******************  Common Define  ****************************/
	class RJPRMDataSupply {

		/**
		 * Owning panel. It supplies the data control, the cursor calls and the message lookup used
		 * by the fetch methods.
		 */
		RJPRMBasePanel m_prmdc;

		/**
		 * Caches filled by getPartInfo. All of them stay null if the fetch fails part-way, because
		 * getPartInfo clears them first.
		 */
		RJDataLDEVPart    m_ldevpart = null;
		Robj_interface_RJiSSIDInfoDetail m_ssidinfodetail = null;
		Robj_interface_RJiLDKCIndex[] m_ldkcs = null;

		RJDataPGPart      m_pgpart = null;

		RJDataPortPart    m_portpart = null;
		Robj_interface_RJiPortInfoDetail[] m_ports = null;
		Robj_interface_RJiPortAttributeInfoDetail[] m_portattr = null;
		Robj_interface_RJiCHAInfoDetail[] m_chas = null;

		RJPRMDataSupply(RJPRMBasePanel m_prmdc) {
			this.m_prmdc = m_prmdc;
		}

		RJDataControl getDC() {
			return m_prmdc.rdc;
		}

		PRMClass getPRMClass() {
			return m_prmdc.prmClass;
		}
		
		/**
		 * An SLPR counts as modified when its element says so, or when it was created in this
		 * session, because checkAddSLPRNo_ForOnly is false for numbers in oCreateSLPRNo.
		 */
		boolean isSLPRModified (RJPRMSLPRElement slprEle){
			
			boolean ret = false;
			int slprno = slprEle.getSLPRNo();
			if (slprEle.isModified()){
				ret = true;
			} else if (!m_prmdc.checkAddSLPRNo_ForOnly(slprno)){
				ret = true;
			}
			return ret;			
		}

		/**
		 * A CLPR counts as modified when its number is new to the element, or when it no longer
		 * equals the input copy that the element kept from the load.
		 */
		boolean isCLPRModified (RJPRMSLPRElement slprEle , RJPRMCLPRData mCLPRData ){
			
			boolean ret = false;
			int slprno = slprEle.getSLPRNo();
			short clprid = mCLPRData.getID();
			
			if (!slprEle.checkAddCLPRNo_ForOnly(slprno , clprid)) {
				ret = true;
			} else if (!mCLPRData.equals(slprEle.getInputCLPR(slprno, clprid))){
				ret = true;
			}
			return ret;			
		}
		
		/**
		 * Fetches parity-group details with the wait cursor showing. A null result becomes an
		 * empty array. An RJDataException keeps its own part and code, and any other exception
		 * becomes part 8510, code 7440. In both failure cases the message is shown, endRecoverEnd
		 * runs, and a new RJDataException carrying the same part and code is thrown.
		 */
		Robj_interface_RJiPGInfoDetail[] getPGInfoDetail(Robj_interface_RJiPGIndex[] pgids) throws RJDataException {

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.retval
			Object[] ret = new Robj_interface_RJiPGInfoDetail[0];

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {
				m_prmdc.waitCursor();

				Robj_interface_RJiPGInfoDetailEx[] info = m_pgpart.getPGInfoDetail(pgids);
				if (info != null) {
					ret = info;
				}

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				// Runs even when the fetch throws, so the cursor is always restored before the
				// error dialog appears.
				m_prmdc.defCursor();
			}

			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			return (Robj_interface_RJiPGInfoDetail[])ret;
		}

		/**
		 * Same error pattern as getPGInfoDetail. It returns the CU indexes for one LDKC, or an
		 * empty array when the call returns null.
		 */
		Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex ldkc) throws RJDataException {

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.retval
			Robj_interface_RJiCUIndex[] ret = new Robj_interface_RJiCUIndex[0];

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {
				m_prmdc.waitCursor();

				Robj_interface_RJiCUIndex[] info = m_ldevpart.getCUIndex(ldkc);
				if (info != null) {
					ret = info;
				}

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				m_prmdc.defCursor();
			}

			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			return ret;
		}

		/**
		 * Two calls: LDEV indexes for the given CUs, then details for those indexes with the
		 * VDEV-index, basic and size groups requested. With no indexes the second call is skipped
		 * and an empty array is returned.
		 */
		Robj_interface_RJiLDEVInfoDetail[] getLDEVPGDetail(Robj_interface_RJiCUIndex[] cu) throws RJDataException {

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.retval
			Robj_interface_RJiLDEVInfoDetail[] ret = new Robj_interface_RJiLDEVInfoDetail[0];

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {
				m_prmdc.waitCursor();

				Robj_interface_RJiLDEVIndex[] indexlist = m_ldevpart.getLDEVIndex(cu);
				if ((indexlist != null) && (indexlist.length > 0)){
					RJSetGettingParamLDEV seting = new RJSetGettingParamLDEV();
					seting.setBVDEVindex (true);
					seting.setBBasic (true);
					seting.setBSize (true);
					Robj_interface_RJiLDEVInfoDetailSUx[] info = m_ldevpart.getLDEVInfoDetail(indexlist, seting);
					if (info != null) {
						ret = info;
					}
				}

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				m_prmdc.defCursor();
			}

			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			return ret;
		}

		/**
		 * Collects the LDEVs marked isVvol across every LDKC. Each LDKC's CUs are queried in
		 * slices so a single getLDEVInfoDetail call never covers more than MAX_INFO CUs.
		 */
		public Robj_interface_RJiLDEVInfoDetail[] getVvolLDEVDetail() throws RJDataException {

            Robj_interface_RJiLDEVInfoDetail[] ret = new Robj_interface_RJiLDEVInfoDetail[0];


			//.errmsg
			int errpart = 0;
			int errcode = 0;

            ArrayList alldev = new ArrayList();
			try {

				// Read through the panel's data-supply field, which the constructor sets to this
				// same instance.
				Robj_interface_RJiLDKCIndex[] ldkcs = m_prmDataSupply.getLDKCIndex();
				if (ldkcs != null) {
					for(int num = 0; num<ldkcs.length; num++){

						// getCUIndex and getLDEVPGDetail each show their own error dialog and call
						// endRecoverEnd before throwing, so the catch below only logs and
						// rethrows that error.
						Robj_interface_RJiCUIndex[] cus = m_prmDataSupply.getCUIndex(ldkcs[num]);

						// query the CUs in batches of at most MAX_INFO
						int MAX_INFO = 64;
						// The loop steps through cus by MAX_INFO. For 150 CUs it builds slices of
						// 64, 64 and 22 entries.
						for(int info=0;info<cus.length;info+=MAX_INFO){

							// CUs left from this offset, capped at MAX_INFO. With 150 CUs and info
							// = 128, nkaz = 22.
							int nkaz = cus.length - (info);
							if( nkaz > MAX_INFO){
								nkaz = MAX_INFO;
							}

							Robj_interface_RJiCUIndex[] xcus = new Robj_interface_RJiCUIndex[nkaz];
							for(int nz=0; nz<xcus.length; nz++ ){
								xcus[nz] = cus[info+nz];
							}

							Robj_interface_RJiLDEVInfoDetail[] ldevdetail =
									m_prmDataSupply.getLDEVPGDetail(xcus);

							if (ldevdetail != null) {
								for (int j = 0; j < ldevdetail.length; j++) {
									// Only virtual volumes are kept. All other LDEVs from the
									// slice are dropped.
									if (ldevdetail[j].isVvol()) {
										alldev.add (ldevdetail[j]);
									}
								}
							}
                            //get vvol count count
                            ret = new Robj_interface_RJiLDEVInfoDetail[alldev.size()];
                            // The array is rebuilt from everything gathered so far, so after the
                            // last slice it holds the virtual volumes from all LDKCs, in fetch
                            // order.
                            for (int k=0; k< ret.length; k++){
                                ret[k] = (Robj_interface_RJiLDEVInfoDetail) alldev.get(k);
                            }
						}
					}
				}
			} catch (RJDataException e) {
				e.printStackTrace();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);
				throw e;

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} finally {
				m_prmdc.defCursor();
			}

			if (errpart != 0) {

				Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}

			return ret;
		}


   		/**
   		 * Loads every cached part in a fixed order: LDEV part, LDKC indexes, SSID detail, PG part,
   		 * port part, port details, port attributes, CHA details. startAndWaitRenewData calls this
   		 * after each refresh; when it throws, that refresh counts as failed.
   		 */
   		void getPartInfo() throws RJDataException {

			m_ldevpart    = null;
			m_ldkcs       = null;
			m_ssidinfodetail = null;

			m_pgpart      = null;

			m_portpart    = null;
			m_ports       = null;
			m_portattr    = null;
			m_chas        = null;

			Object[] options = { RJPRMGuide.cmdOK.getGuidance() };

			//.errmsg
			int errpart = 0;
			int errcode = 0;

			try {

   				// Each "end" log entry marks a completed server call, so the log shows which fetch
   				// was reached before a failure.
   				RJDataControl  dc = getDC();

				m_ldevpart    = dc.getLDEVPart();
				m_ldkcs       = m_ldevpart.getLDKCIndex();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getLDKCIndex end" , 0);
				m_ssidinfodetail = m_ldevpart.getSSIDInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getSSIDInfoDetail end" , 0);
				m_pgpart      = dc.getPGPart();

				m_portpart    = dc.getPortPart();
				m_ports       = m_portpart.getPortInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getPortInfoDetail end" , 0);
				m_portattr    = m_portpart.getPortAttributeInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getPortAttributeInfoDetail end" , 0);
				m_chas        = m_portpart.getCHAInfoDetail();
                RJCom.putLog(dc , "PRM" , "getPartInfo", "getCHAInfoDetail end" , 0);

			} catch (RJDataException e) {
				e.printStackTrace();
				errpart = e.getErrPart();
				errcode = e.getErrCode();
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);

			} catch (Exception e) {
				e.printStackTrace();
				errpart = 8510;
				errcode = 7440;
				RJCom.putLog(RJPRMGuide.getTRCKey(), "Exception", "Stack Trace", 0, e);
			}

			// This method has no finally block and does not change the cursor, unlike the other
			// fetch methods.
			if (errpart != 0) {
				RJDataMsg msg = m_prmdc.getMsg(errpart, errcode);
				RJComDialog.show(m_prmdc, msg, 0, options, options[0]);
				m_prmdc.endRecoverEnd(msg);
				throw new RJDataException(errpart, errcode);
			}
		}

		Robj_interface_RJiLDKCIndex[] getLDKCIndex(){
			return m_ldkcs;
		}

		/**
		 * Dereferences the cached SSID detail, so getPartInfo must have succeeded first.
		 * makeCVSTable and the CU/SSID relation methods depend on this.
		 */
		Robj_interface_RJiSSIDInfo[] getSSIDInfo() {
			return m_ssidinfodetail.getObjSSID();
		}

		Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() {
			return m_ports;
		}

		Robj_interface_RJiPortAttributeInfoDetail[] getPortAttribute() {
			return m_portattr;
		}

		Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() {
			return m_chas;
		}

		DKCgetAllPGNumber[] getAllPGNum(){
			return m_prmdc.dkcAllPGNum;
		}
	}


	/**
	 * Builds the border, the popup menu items and the page panel with their guide strings. The
	 * constructor calls it before jbInit, which configures these objects and needs them to exist.
	 */
	private void MakeNewObj(){

		 prmTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(RJPRMGuide.SLPRDetailCUSSIDLabel_FgClr.getColor()
										,RJPRMGuide.slprDetailCUSSID_BgClr.getColor()),RJPRMGuide.GuidstrCUSSID.getGuidance());

		 MenuItemCCLPR = new JMenuItem(RJPRMGuide.ChildPrmCreateCLPR.getGuidance());
		 MenuItemError = new JMenuItem(RJPRMGuide.ChildPrmError.getGuidance());
		 MenuItemErrorSubsys = new JMenuItem(RJPRMGuide.ChildPrmError.getGuidance());
		 MenuItemDCLPR = new JMenuItem(RJPRMGuide.ChildPrmDeleteCLPR.getGuidance());
		 MenuItemPaste = new  JMenuItem(RJPRMGuide.ChildPrmPaste.getGuidance());
		 MenuItemCut = new JMenuItem(RJPRMGuide.ChildPrmCut.getGuidance());
		 MenuItemCSLPR = new JMenuItem(RJPRMGuide.ChildPrmCSLPR.getGuidance());
		 MenuItemDSLPR = new JMenuItem(RJPRMGuide.ChildPrmDSLPR.getGuidance());

		 MenuItemPCLPR = new JMenuItem(RJPRMGuide.ChildPrmPCLPR.getGuidance());

		 pagePanel = new RJPRMPage();
	}

	/**
	 * Construction order matters: the guide strings are loaded from rdc before any getGuidance
	 * call, then the data supply and SSID manager are created, then the components, then the
	 * layout. Exceptions from jbInit are only printed, so the panel may be left partly laid out.
	 */
	public RJPRMBasePanel() {
        this.rdc = getDataCtl();

        RJPRMGuide.getGUIStr(rdc);
        this.sTRCKey = RJPRMGuide.getTRCKey();

       m_prmDataSupply = new RJPRMDataSupply(this);
        this.m_SSIDMng = new RJPRMSSIDMng(rdc);

        MakeNewObj();
        pagePanel.setModel(pagemodel);
        try {
            jbInit();
        } catch (SANRmiException e) {
            e.printStackTrace();
        }catch(Exception e) {
            e.printStackTrace();
        }
    };

	private void jbInit() throws Exception {
		// Everything below uses absolute bounds. The panel and prmChildPanel have null layouts and
		// a fixed 800x570 size.
		setBackground(RJPRMGuide.PRM_BASEPanelBgClr.getColor());
		setMinimumSize(new Dimension(800,570));
		setPreferredSize(new Dimension(800,570));
        this.setLayout(null);

        prmChildPanel.setBackground(RJPRMGuide.PRM_IDENTPanelBgClr.getColor());
        prmChildPanel.setFont(RJComFont.ppTitleFont);
        prmChildPanel.setBounds(new Rectangle(4, 5, 792, 548));
        prmChildPanel.setLayout(null);

        TOne.setLayout(null);
        TOne.setBackground(RJPRMGuide.TOCLR.getColor());
        TOne.setBounds(new Rectangle(4, 4, 12, 24));

        jPanel_prmTreeScrollPane.setBounds(new Rectangle(4, 76, 217, 196));
        jPanel_prmTableScrollPane.setBounds(new Rectangle(228, 76, 550, 196));

        jPanel_prmTreeScrollPane.setBackground(RJPRMGuide.jPanel_prmTreeScrollPane_BgClr.getColor());
        jPanel_prmTableScrollPane.setBackground(RJPRMGuide.jPanel_prmTableScrollPane_BgClr.getColor());

        jPanel_prmTreeScrollPane.setLayout(null);
        jPanel_prmTableScrollPane.setLayout(new BorderLayout(0, 4));
        jPanel_prmTableScrollPane.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        // Stays hidden until showPanel has data to show. rmvChk hides it again.
        prmTable.setVisible(false);

        TopTitle.setText(RJPRMGuide.TopTitlePrm.getGuidance());
        TopTitle.setForeground(RJPRMGuide.TopTitlePrm.getColor());
        TopTitle.setFont(RJComFont.ppTitleFont);
        TopTitle.setBounds(new Rectangle(24, 4, 783, 24));
        prmTreeScrollPane.setBounds(new Rectangle(4, 4, 210, 187));
        prmTableScrollPane.setFont(RJComFont.itemFont);
        prmTableScrollPane.setBounds(new Rectangle(4, 2, 541, 189));
        prmBtnApply.setText(RJPRMGuide.PRM_cmdApply.getGuidance());
        prmBtnApply.setBounds(new Rectangle(575, 507, 102, 26));
        prmBtnApply.setToolTipText(RJPRMGuide.PRM_cmdApply_T.getGuidance());
        prmBtnApply.setBackground(RJPRMGuide.prmBtnApply_BtnBgClr.getColor());
        prmBtnApply.setForeground(RJPRMGuide.prmBtnApply_BtnForeClr.getColor());
        prmBtnApply.setFont(RJComFont.buttonFont);
        prmBtnCancel.setText(RJPRMGuide.PRM_cmdCancel.getGuidance());
        prmBtnCancel.setBounds(new Rectangle(682, 507, 102, 26));
        prmBtnCancel.setToolTipText(RJPRMGuide.PRM_cmdCancel_T.getGuidance());
        prmBtnCancel.setBackground(RJPRMGuide.prmBtnCancel_BtnBgClr.getColor());
        prmBtnCancel.setForeground(RJPRMGuide.prmBtnCancel_BtnForeClr.getColor());
        prmBtnCancel.setFont(RJComFont.buttonFont);

        // Detail panels

        prmDetailPanel.setBounds(new Rectangle(4, 317, 245, 181));
        // prmDetailPanel holds the CLPR labels on the left and prmDetailPanel2 the matching
        // editors on the right. Both are shown only when a CLPR node is selected.
        prmDetailPanel.setBackground(RJPRMGuide.prmDetailPanel_BgClr.getColor());
        prmDetailPanel.setLayout(null);
        prmDetailPanel.setVisible(false);

        prmDetailPanel2.setBounds(new Rectangle(253, 317, 521, 181));
        prmDetailPanel2.setBackground(RJPRMGuide.STDFGCLR2);
        prmDetailPanel2.setLayout(null);
        prmDetailPanel2.setVisible(false);

        prmDetailPanelCache.setBounds(new Rectangle(0, 43, 245, 170));
        prmDetailPanelCache.setBackground(RJPRMGuide.prmDetailPanel_BgClr.getColor());
        prmDetailPanelCache.setLayout(null);

        prmDetailPanelCache2.setBounds(new Rectangle(4, 43, 521, 170));
        prmDetailPanelCache2.setBackground(RJPRMGuide.STDFGCLR2);
        prmDetailPanelCache2.setLayout(null);

        detailCacheSizeLabel.setText(RJPRMGuide.GuidstrCacheSize.getGuidance() + " :");
        detailCacheSizeLabel.setBounds(new Rectangle(21, 11, 220, 24));
        detailCacheSizeLabel.setForeground(RJPRMGuide.detailCacheSizeLabel_FgClr.getColor());
        detailCacheSizeLabel.setFont(RJComFont.labelFont);
        detailFlashSLabel.setText(RJPRMGuide.GuidstrFAS.getGuidance() + " :");
        detailFlashSLabel.setBounds(new Rectangle(21, 50, 220, 24));
        detailFlashSLabel.setForeground(RJPRMGuide.detailFlashSLabel_FgClr.getColor());
        detailFlashSLabel.setFont(RJComFont.labelFont);
        detaiiFlashALabel.setText(RJPRMGuide.GuidstrFAA.getGuidance() + " :");
        detaiiFlashALabel.setBounds(new Rectangle(21, 89, 220, 24));
        detaiiFlashALabel.setForeground(RJPRMGuide.detailFlashALabel_FgClr.getColor());
        detaiiFlashALabel.setFont(RJComFont.labelFont);

		// Cache size
        CacheSizeCombo.setBounds(new Rectangle(0, 11, 74, 24));
        // Disabled until showPanel or prmDetailDisplay confirms write permission and a CLPR other
        // than 0.
        CacheSizeCombo.setEnabled(false);
        // Rebuilding the item list also fires this listener. removeAllItems produces a null
        // selection, and the first item added becomes the selection. The handler's null check and
        // zero-difference check make both cases do nothing.
        CacheSizeCombo.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                CacheSizeCombo_actionPerformed(e);
            }
        });

		// Flash size (S)
        FlashSCombo.setBounds(new Rectangle(0, 50, 74, 24));
        FlashSCombo.setEnabled(false);
        FlashSCombo.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                FlashSCombo_actionPerformed(e);
            }
        });

		// Flash size (A)
        FlashText = new RJComTextFieldEX((short) 2,true);
        // The field built at declaration is replaced here. The replacement is what gets added to
        // prmDetailPanelCache2 and read by prmChangeCLPRName.
        FlashText.setMaxLen(RJPRMGuide.maxFAACount);
        FlashText.setBounds(new Rectangle(0, 89, 74, 24));
        FlashText.setEnabled(false);

        DetailCacheReLabel.setBounds(new Rectangle(92, 11, 220, 24));
        DetailCacheReLabel.setForeground(RJPRMGuide.DetailCacheReLabel_FgClr.getColor());
        DetailCacheReLabel.setFont(RJComFont.labelFont);

        DetailFlashReLabel.setBounds(new Rectangle(92, 50, 220, 24));
        DetailFlashReLabel.setForeground(RJPRMGuide.DetailFlashReLabel_FgClr.getColor());
        DetailFlashReLabel.setFont(RJComFont.labelFont);

        DetailFlashAReLabel.setText("");
        DetailFlashAReLabel.setBounds(new Rectangle(92, 89, 220, 24));
        DetailFlashAReLabel.setForeground(RJPRMGuide.DetailFlashAReLabel_FgClr.getColor());
        DetailFlashAReLabel.setFont(RJComFont.labelFont);

        prmTree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmTree_mouseClicked(e);
            }
        });

        TitolPanel1.setBounds(new Rectangle(4, 37, 774, 34));
        TitolPanel1.setBackground(RJPRMGuide.TitolPanel1_BgClr.getColor());
        TitolPanel1.setLayout(null);
        TitolPanel1.setVisible(true);

        pagePanel.setPreferredSize(new Dimension(550, 30));
        pagePanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        pagePanel.setVisible(false);
        // Changing the page only redraws the detail area and table for the current node. No data
        // is fetched.
        pagePanel.addPageActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prmDetailDisplay();
            }
        });

        HeaderLabel.setText(RJPRMGuide.GuidstrCheLogPar.getGuidance());
        HeaderLabel.setBounds(new Rectangle(10, 5, 300, 24));
        HeaderLabel.setForeground(RJPRMGuide.HeaderLabel_FgClr.getColor());
        HeaderLabel.setFont(RJComFont.labelFont);
        HeaderLabel.setVisible(true);

        DetailPanel.setBounds(new Rectangle(4, 285, 774, 28));
        DetailPanel.setBackground(RJPRMGuide.DetailPanel_BgClr.getColor());
        DetailPanel.setLayout(null);
        DetailPanel.setVisible(false);

        DetailNameCLPR.setText(RJPRMGuide.GuidstrDetForSLPR.getGuidance());
        DetailNameCLPR.setBounds(new Rectangle(10, 3, 300, 24));
        DetailNameCLPR.setForeground(RJPRMGuide.DetailNameCLPR_FgClr.getColor());
        DetailNameCLPR.setFont(RJComFont.labelFont);


		// CLPR name
        LprNameCLPR.setBounds(new Rectangle(21, 15, 124, 24));
        LprNameCLPR.setText(RJPRMGuide.GuidstrCLPRName.getGuidance() + " :");
        LprNameCLPR.setForeground(RJPRMGuide.LprNameCLPR_FgClr.getColor());
        LprNameCLPR.setFont(RJComFont.labelFont);
        clprTextField = new RJComTextFieldEX(true,true);
        clprTextField.setMaxLen(RJPRMGuide.maxCLPRCount);
        clprTextField.setBounds(new Rectangle(4, 15, 277, 24));
        clprTextField.setEnabled(false);

        cuBasePanel.setBounds(new Rectangle(537, 4, 224, 28));
        cuBasePanel.setBackground(RJPRMGuide.cuBasePanel_BgClr.getColor());
        cuBasePanel.setLayout(null);
        cuBasePanel.setVisible(false);

        cuLabel.setText(RJPRMGuide.GuidstrCUSelectedLabel.getGuidance());
        cuLabel.setBounds(new Rectangle(4, 1, 116, 24));
        cuLabel.setFont(RJComFont.labelFont);

		// CU selection button
        cuBtn.setBounds(new Rectangle(120, 2, 100, 24));
        // The CU-selection button lives in cuBasePanel, which prmTree_valueChanged shows only for
        // CLPR nodes.
        cuBtn.setVisible(true);

        cuBtn.setText(RJPRMGuide.PRM_cmdSelectCU.getGuidance());
        cuBtn.setToolTipText(RJPRMGuide.PRM_cmdSelectCU_T.getGuidance());
        cuBtn.setBackground(RJPRMGuide.prmBtnSelectCU_BtnBgClr.getColor());

        cuBtn.setFont(RJComFont.buttonFont);
        cuBtn.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The dialog edits cumodel directly. The table is rebuilt only when getResult
                // reports true.
                Frame f = getTopFrame(RJPRMBasePanel.this);	// owner frame of the dialog
                RJPRMSelectCUDialog selectCUDialog = new RJPRMSelectCUDialog(f,cumodel);
                selectCUDialog.pack();
                selectCUDialog.show();
                if(selectCUDialog.getResult()){
                    prmDetailDisplay();
				}
            }
        });

        LprName.setText(RJPRMGuide.GuidstrSLPRName.getGuidance() + " :");
        LprName.setBounds(new Rectangle(21, 4, 100, 24));
        LprName.setForeground(RJPRMGuide.LprName_FgClr.getColor());
        LprName.setFont(RJComFont.labelFont);
        TextLprName = new RJComTextFieldEX(true,true);
        TextLprName.setMaxLen(RJPRMGuide.maxSLPRCount);
        TextLprName.setBounds(new Rectangle(115, 4, 409, 24));
        TextLprName.setEnabled(false);

        SlprDetailPanel.setBounds(new Rectangle(4, 317, 774, 181));
        SlprDetailPanel.setBackground(RJPRMGuide.SlprDetailPanel_BgClr.getColor());
        SlprDetailPanel.setLayout(null);
        SlprDetailPanel.setVisible(false);

		// Popup menu items
        MenuItemCSLPR.setFont(RJComFont.menuFont);
        // Popup contents: the root menu holds the error item; the SLPR menu holds create-CLPR and
        // the error item; the CLPR menu holds delete-CLPR and paste; the table menu holds cut.
        MenuItemErrorSubsys.setFont(RJComFont.menuFont);
        MenuItemDSLPR.setFont(RJComFont.menuFont);
        MenuItemPCLPR.setFont(RJComFont.menuFont);
        MenuItemCCLPR.setFont(RJComFont.menuFont);
        MenuItemError.setFont(RJComFont.menuFont);
        MenuItemDCLPR.setFont(RJComFont.menuFont);
        MenuItemPaste.setFont(RJComFont.menuFont);
        MenuItemCut.setFont(RJComFont.menuFont);

        prmPopupMenuSUBSYS.add(MenuItemErrorSubsys);
        prmPopupMenuSLPR.add(MenuItemCCLPR);
        prmPopupMenuSLPR.addSeparator();
        prmPopupMenuSLPR.add(MenuItemError);
        prmPopupMenuCLPR.add(MenuItemDCLPR);
        prmPopupMenuCLPR.addSeparator();
        prmPopupMenuCLPR.add(MenuItemPaste);
        prmPopupMenuTable.add(MenuItemCut);


        prmChildPanel.add(prmDetailPanel);
        this.add(prmChildPanel, null);
        prmChildPanel.add(jPanel_prmTreeScrollPane, null);
        jPanel_prmTreeScrollPane.add(prmTreeScrollPane, null);

        prmChildPanel.add(jPanel_prmTableScrollPane, null);
        jPanel_prmTableScrollPane.add(prmTableScrollPane, BorderLayout.CENTER);
        jPanel_prmTableScrollPane.add(pagePanel, BorderLayout.SOUTH);

        prmChildPanel.add(prmBtnApply, null);
        prmChildPanel.add(prmBtnCancel, null);
        prmChildPanel.add(TOne, null);
        prmChildPanel.add(TopTitle, null);
        prmChildPanel.add(prmDetailPanel, null);
        prmChildPanel.add(prmDetailPanel2,null);

        prmDetailPanel.add(prmDetailPanelCache,null);
        prmDetailPanel2.add(prmDetailPanelCache2,null);

        prmDetailPanelCache.add(detailCacheSizeLabel,null);
        prmDetailPanelCache.add(detailFlashSLabel,null);
        prmDetailPanelCache.add(detaiiFlashALabel,null);


        prmDetailPanelCache2.add(CacheSizeCombo,null);
        prmDetailPanelCache2.add(FlashSCombo,null);
        prmDetailPanelCache2.add(FlashText,null);
        prmDetailPanelCache2.add(DetailCacheReLabel,null);
        prmDetailPanelCache2.add(DetailFlashReLabel,null);
        prmDetailPanelCache2.add(DetailFlashAReLabel,null);
        prmDetailPanel.add(LprNameCLPR, null);
        prmDetailPanel2.add(clprTextField, null);

		/*-- SLPR detail: CU and SSID --*/
        slprDetailCUSSID.setBounds(new Rectangle(0, 32, 774, 149));
        // Titled area for the CU, free-CU and SSID tables and the SSID range fields.
        // prmDetailDisplay shows it for SLPR nodes.
        slprDetailCUSSID.setBackground(RJPRMGuide.slprDetailCUSSID_BgClr.getColor());
        slprDetailCUSSID.setLayout(null);
        prmTitledBorder.setTitleFont(RJComFont.labelFont);
        slprDetailCUSSID.setBorder(prmTitledBorder);
        slprDetailCUSSID.setVisible(false);

        SLPRDetailCULabel.setText(RJPRMGuide.GuidstrCU.getGuidance());
        SLPRDetailCULabel.setBounds(new Rectangle(16, 14, 168, 24));
        SLPRDetailCULabel.setForeground(RJPRMGuide.SLPRDetailCULabel_FgClr.getColor());
        SLPRDetailCULabel.setFont(RJComFont.labelFont);
        SLPRDetailCUFLabel.setText(RJPRMGuide.GuidstrCUFree.getGuidance());
        SLPRDetailCUFLabel.setBounds(new Rectangle(200, 14, 220, 24));
        SLPRDetailCUFLabel.setForeground(RJPRMGuide.SLPRDetailCUFLabel_FgClr.getColor());
        SLPRDetailCUFLabel.setFont(RJComFont.labelFont);
        SLPRDetailSSIDLabel.setText(RJPRMGuide.GuidstrSSID.getGuidance());
        SLPRDetailSSIDLabel.setBounds(new Rectangle(450, 14, 168, 24));
        SLPRDetailSSIDLabel.setForeground(RJPRMGuide.SLPRDetailSSIDLabel_FgClr.getColor());
        SLPRDetailSSIDLabel.setFont(RJComFont.labelFont);
        SLPRDetailSSIDFLabel.setText(RJPRMGuide.GuidstrSSIDFrom.getGuidance());
        SLPRDetailSSIDFLabel.setBounds(new Rectangle(634, 36, 50, 24));
        SLPRDetailSSIDFLabel.setForeground(RJPRMGuide.SLPRDetailSSIDFLabel_FgClr.getColor());
        SLPRDetailSSIDFLabel.setFont(RJComFont.labelFont);
        SLPRDetailSSIDTLabel.setText(RJPRMGuide.GuidstrSSIDTo.getGuidance());
        SLPRDetailSSIDTLabel.setBounds(new Rectangle(634, 64, 50, 24));
        SLPRDetailSSIDTLabel.setForeground(RJPRMGuide.SLPRDetailSSIDTLabel_FgClr.getColor());
        SLPRDetailSSIDTLabel.setFont(RJComFont.labelFont);


        slprDetailCUSSID.add(SLPRDetailCULabel,null);
        slprDetailCUSSID.add(SLPRDetailCUFLabel,null);
        slprDetailCUSSID.add(SLPRDetailSSIDLabel,null);
        slprDetailCUSSID.add(SLPRDetailSSIDFLabel,null);
        slprDetailCUSSID.add(SLPRDetailSSIDTLabel,null);

        SSIDFromText = new RJComTextFieldEX((short) 4,true);
        SSIDFromText.setMaxLen(RJPRMGuide.maxSSIDFrom);
        SSIDFromText.setBounds(new Rectangle(684, 36, 78, 24));
        SSIDFromText.setEnabled(false);
        SSIDToText = new RJComTextFieldEX((short) 4,true);
        SSIDToText.setMaxLen(RJPRMGuide.maxSSIDTo);
        SSIDToText.setBounds(new Rectangle(684, 64, 78, 24));
        SSIDToText.setEnabled(true);


        slprDetailCUSSID.add(SSIDFromText,null);
        slprDetailCUSSID.add(SSIDToText,null);

		// CU, free CU and SSID tables
        prmCUTableScrlPane.setBounds(new Rectangle(16, 36, 88, 86));
        // Each of the three small tables sits in its own scroll pane with absolute bounds. A
        // horizontal-scroll listener and a header listener are attached to each further down.
        prmCUTableScrlPane.getViewport().add(prmCUTable,null);
        prmCUFreeTableScrlPane.setBounds(new Rectangle(200, 36, 220, 86));
        prmCUFreeTableScrlPane.getViewport().add(prmCUFreeTable,null);
        prmSSIDTableScrlPane.setBounds(new Rectangle(450, 36, 88, 86));
        prmSSIDTableScrlPane.getViewport().add(prmSSIDTable,null);

        slprDetailCUSSID.add(prmCUTableScrlPane,null);
        slprDetailCUSSID.add(prmCUFreeTableScrlPane,null);
        slprDetailCUSSID.add(prmSSIDTableScrlPane,null);

        prmBtnCuAdd.setText(RJPRMGuide.GuidstrCUAdd.getGuidance());
        prmBtnCuAdd.setBounds(new Rectangle(112, 36, 80, 24));
        prmBtnCuAdd.setToolTipText(RJPRMGuide.GuidstrCUAdd_T.getGuidance());
        prmBtnCuAdd.setBackground(RJPRMGuide.GuidstrCUAdd_BtnBgClr.getColor());
        prmBtnCuAdd.setForeground(RJPRMGuide.GuidstrCUAdd_BtnForeClr.getColor());
        prmBtnCuAdd.setFont(RJComFont.buttonFont);

        prmBtnCuDel.setText(RJPRMGuide.GuidstrCUDel.getGuidance());
        prmBtnCuDel.setBounds(new Rectangle(112, 62, 80, 24));
        prmBtnCuDel.setToolTipText(RJPRMGuide.GuidstrCUDel_T.getGuidance());
        prmBtnCuDel.setBackground(RJPRMGuide.GuidstrCUDel_BtnBgClr.getColor());
        prmBtnCuDel.setForeground(RJPRMGuide.GuidstrCUDel_BtnForeClr.getColor());
        prmBtnCuDel.setFont(RJComFont.buttonFont);

        prmBtnSSIDAdd.setText(RJPRMGuide.GuidstrSSIDAdd.getGuidance());
        prmBtnSSIDAdd.setBounds(new Rectangle(546, 36, 80, 24));
        prmBtnSSIDAdd.setToolTipText(RJPRMGuide.GuidstrSSIDAdd_T.getGuidance());
        prmBtnSSIDAdd.setBackground(RJPRMGuide.GuidstrSSIDAdd_BtnBgClr.getColor());
        prmBtnSSIDAdd.setForeground(RJPRMGuide.GuidstrSSIDAdd_BtnForeClr.getColor());
        prmBtnSSIDAdd.setFont(RJComFont.buttonFont);

        prmBtnSSIDDel.setText(RJPRMGuide.GuidstrSSIDDel.getGuidance());
        prmBtnSSIDDel.setBounds(new Rectangle(546, 62, 80, 24));
        prmBtnSSIDDel.setToolTipText(RJPRMGuide.GuidstrSSIDDel_T.getGuidance());
        prmBtnSSIDDel.setBackground(RJPRMGuide.GuidstrSSIDDel_BtnBgClr.getColor());
        prmBtnSSIDDel.setForeground(RJPRMGuide.GuidstrSSIDDel_BtnForeClr.getColor());
        prmBtnSSIDDel.setFont(RJComFont.buttonFont);

		// Add/delete buttons start disabled
        prmBtnCuAdd.setEnabled(false);
        // These stay disabled until a table click, or prmIsEnableBtn during a table rebuild, finds
        // a selected row together with write permission.
        prmBtnCuDel.setEnabled(false);
        prmBtnSSIDAdd.setEnabled(false);
        prmBtnSSIDDel.setEnabled(false);

        slprDetailCUSSID.add(prmBtnCuAdd);
        slprDetailCUSSID.add(prmBtnCuDel);
        slprDetailCUSSID.add(prmBtnSSIDAdd);
        slprDetailCUSSID.add(prmBtnSSIDDel);

		// Progress display
        m_Progress.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
        // The bar runs from 0 to 100 and is given the server's raw progress value in DspProgress.
        m_Progress.setStringPainted(true);
        m_Progress.setVisible(false);
        m_Progress.setMinimum(0);
        m_Progress.setMaximum(100);
        m_Progress.setValue(0);
        m_Progress.setBounds(new Rectangle(270, 507, 235, 24));
        prmChildPanel.add(m_Progress, null);
        m_jProgString.setBounds(new Rectangle(3, 507, 267, 24));
        m_jProgString.setText(RJPRMGuide.GuidLabelInf.getGuidance());
        m_jProgString.setHorizontalAlignment(javax.swing.JLabel.LEFT);
        m_jProgString.setVisible(false);
        m_jProgString.setFont(RJComFont.labelFont);
        prmChildPanel.add(m_jProgString, null);

        SlprDetailPanel.add(LprName,null);
        SlprDetailPanel.add(TextLprName,null);
        SlprDetailPanel.add(slprDetailCUSSID,null);
        prmChildPanel.add(TitolPanel1,null);
        TitolPanel1.add(HeaderLabel, null);
        TitolPanel1.add(cuBasePanel,null);
        cuBasePanel.add(cuLabel,null);
        cuBasePanel.add(cuBtn,null);
        prmChildPanel.add(DetailPanel,null);
        DetailPanel.add(DetailNameCLPR,null);
        prmChildPanel.add(SlprDetailPanel,null);

        prmTableScrollPane.getViewport().add(prmTable, null);
        prmTreeScrollPane.getViewport().add(prmTree, null);

        prmTree.setVisible(false);

		// One-shot timers
        prmProgTimer.setRepeats(false);
        prmProgException.setRepeats(false);

		// Tree selection
        prmTree.addTreeSelectionListener(new TreeSelectionListener() {
            // Each selection change first commits the name edit of the node being left, then
            // redraws the detail area for the new node.
            public void valueChanged(TreeSelectionEvent e) {
                prmTree_valueChanged(e);
            }
        });

		// Table click
        prmTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmTable_mouseClicked(e);
            }
        });

		// Table scroll pane click
        prmTableScrollPane.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmTableScrollPane_mouseClicked(e);
            }
        });

		// Menu items
        MenuItemCCLPR.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                subMenuItemCclpr_actionPerformed(e);
            }
        });
        MenuItemErrorSubsys.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                subMenuItemError_actionPerformed(e);
            }
        });
        MenuItemError.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                subMenuItemError_actionPerformed(e);
            }
        });
        MenuItemDCLPR.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                subMenuItemDclpr_actionPerformed(e);
            }
        });
        MenuItemPaste.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                subMenuItemPaste_actionPerformed(e);
            }
        });

        MenuItemCut.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                subMenuItemCut_actionPerformed(e);
            }
        });

        MenuItemCSLPR.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                subMenuItemCslpr_actionPerformed(e);
            }
        });

        MenuItemDSLPR.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                subMenuItemDslpr_actionPerformed(e);
            }
        });

        MenuItemPCLPR.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                subMenuItemPasteCLPR_actionPerformed(e);
            }
        });

		// Apply button
        prmBtnApply.addActionListener(new ActionListener() {
            // The apply work happens on ThreadApply, not on the event thread.
            public void actionPerformed(ActionEvent e) {
                prmBtnApply_actionPerformed(e);
            }
        });
		// Cancel button
        prmBtnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prmBtnCancel_actionPerformed(e);
            }
        });

        prmBtnCuAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prmBtnCuAdd_actionPerformed(e);
            }
        });
        prmBtnCuDel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prmBtnCuDelete_actionPerformed(e);
            }
        });

		// SSID add button
        prmBtnSSIDAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prmBtnSSIDAdd_actionPerformed(e);
            }
        });

		// SSID delete button
        prmBtnSSIDDel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                prmBtnSSIDDelete_actionPerformed(e);
            }
        });

		// Timer listeners
        prmProgTimer.addActionListener(new ActionListener() {
            // Runs on the event thread after ThreadProg finished a fetch without error.
            public void actionPerformed(ActionEvent e){
                prmProgTimerReceived();
            }
        });

        getProgTimer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // Each 15-second tick starts a ThreadProg, unless the previous one is still
                // running.
                getProgTimerRecv();
            }
        });

        prmProgException.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                progExceptionRecv();
            }
        });

		// Horizontal scroll keeps the table header in step
        horBar.addAdjustmentListener(new AdjustmentListener() {
            // Keeps the header width equal to the table width as the view scrolls.
            public void adjustmentValueChanged(AdjustmentEvent e) {
                tblHead_ValueChanged(prmTable);
            }
        });

		// Table header click
        TblHd.addMouseListener(new MouseAdapter() {
            // Clicks on the main table header go through tbl_mouseClicked, which keeps the
            // selection visible after the base handler runs.
            public void mouseClicked(MouseEvent e) {
                tbl_mouseClicked(e);
            }
        });
		// CU table click
        prmCUTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmCUTable_mouseClicked(e);
            }
        });

        prmCUTableScrlPane.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmCUTableScrlPane_mouseClicked(e);
            }
        });
        prmCUBar.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                tblHead_ValueChanged(prmCUTable);
            }
        });

        prmCUTblHd.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                tbl_mouseClicked_1row(e, prmCUTable);
            }
        });

		// Free CU table
        prmCUFreeTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmCUFreeTable_mouseClicked(e);
            }
        });

        prmCUFreeTableScrlPane.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmCUFreeTableScrlPane_mouseClicked(e);
            }
        });

        prmCUFreeBar.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                tblHead_ValueChanged(prmCUFreeTable);
            }
        });

        prmCUFreeTblHd.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                tbl_mouseClicked_2rows(e, prmCUFreeTable);
            }
        });

		// SSID table
        prmSSIDTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmSSIDTable_mouseClicked(e);
            }
        });

        prmSSIDTableScrlPane.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                prmSSIDTableScrlPane_mouseClicked(e);
            }
        });

        prmSSIDBar.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                tblHead_ValueChanged(prmSSIDTable);
            }
        });

        prmSSIDTblHd.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                tbl_mouseClicked_1row(e, prmSSIDTable);
            }
        });

 	}

  /**
   * Code of Showing this Panel.<br>
   * @param bStartAddWin not used by this panel
   * @return true    :success.<br>
   *         false   :error.<br>
   */
  public boolean showPanel(boolean bStartAddWin)
  {
    // hasWritePermission returning 1 means the user may write. Any other value puts the panel in
    // read-only mode.
    boolean NoPermission = false;
    //                           false:permission
    //                           true:no permission
    int chkPermission;
    chkPermission
        = hasWritePermission(RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase());

    if (chkPermission == 1)
      NoPermission = false;
    else
      NoPermission = true;

    // Confirmation Flag check
    if (bInitReq && 0 == hasRenewData())
    {
      // When bInitReq is set and hasRenewData reports 0, nothing has been requested yet, so the
      // four requests are queued first.
      if (!renewData())
      {
        return false;
      }
    }
    if (bShowFlag == false)
    {
      return false;
    }
    // Confirmation Flag check
    int chk = hasRenewData();
    // A positive result means data must be fetched, so the panel waits for it here. A negative
    // result aborts the show.
    if (chk > 0)
    {
      try
      {
        waitCursor();
        if (!startAndWaitRenewData())
        {
          // Setting bInitReq again makes the next showPanel queue fresh requests.
          bInitReq = true;
          return false;
        }
      }
      finally
      {
        defCursor();
      }
    }
    else if (chk < 0)
    {
      return false;
    }

    putLog(sTRCKey, "showPanel()", "getData", 0);
    // Copies the fetched data into the element array. When it fails, the panel stays hidden.
    if (!postRenewData())
    {
      return false;
    }

    // Set so that the next show fetches again.
    bInitReq = true;

    if (NoPermission == false)
    {
      setEnabled_true();

      clprTextField.setEnabled(true);
      CacheSizeCombo.setEnabled(true);
      FlashSCombo.setEnabled(true);
      FlashText.setEnabled(true);

      String slprType = "";
      if (bInfoFlg)
      {
        // Warns once, about a missing PP, too little free cache in CLPR 0, or 32 CLPRs already
        // used.
        prmShowDialog();
        bInfoFlg = false;
      }

      // A progress flag of 0 means no server work is pending, so Apply is allowed. Any other
      // value, including -1 when no status was fetched, shows the bar, disables Apply and starts
      // the 15-second poll.
      if (prmGetInfFlg() == 0)
      {
        prmBtnApply.setEnabled(true);
      }
      else
      {
        DspProgress(prmGetInfData());
        prmBtnApply.setEnabled(false);
        if (!getProgTimer.isRunning())
        {
          getProgTimer.start();
        }
      }

      prmBtnCancel.setEnabled(true);
    }
    else
    {
      // Read-only mode disables every editor and both buttons, and hides the progress display.
      setEnabled_false();

      prmBtnApply.setEnabled(false);
      prmBtnCancel.setEnabled(false);

      TextLprName.setEnabled(false);
      clprTextField.setEnabled(false);

      CacheSizeCombo.setEnabled(false);
      FlashSCombo.setEnabled(false);
      FlashText.setEnabled(false);
      hideProgress();
    }

    // The tree is rebuilt from the elements, then prmFindPath reselects the previous node by its
    // path text. That selection fires prmTree_valueChanged and redraws the detail area again.
    cumodel.setAll();
    prmTree.setVisible(true);
    prmTable.setVisible(true);
    prmTreeDisplay();

    if (prmDetailDisplay() == false)
    {
      return false;
    }
    prmFindPath();

    putLog(sTRCKey, "showPanel()", "end", 0);
    return true;
  }

  /**
   * Returns true when there is something to apply. It first commits the pending name edit of the
   * current node, then checks every element with isSLPRModified and checks for deleted SLPRs. It
   * returns false when there is no SLPR data at all.
   */
  public boolean chkSts()
  {

    if (prmClass == null || prmClass.prmSLPRClass == null ||
        prmClass.prmSLPRClass.length == 0 || prmClass.prmSLPRClass[0] == null)
    {
      return false;
    }

    switch (nodeIntValue)
    {
      case 4096:
        // The return value is ignored here. A rejected name only shows its error dialog and
        // restores the field.
        prmChangeSLPRName();
        break;
      case 8192:
        prmChangeCLPRName();
        break;
      default:
        break;
    }

    RJPRMSLPRElement refSLPRE;

    for(int _slpr_count = 0; _slpr_count < prmSLPRElementArray.size(); _slpr_count++)
    {
      refSLPRE = (RJPRMSLPRElement)prmSLPRElementArray.get(_slpr_count);

      if (m_prmDataSupply.isSLPRModified(refSLPRE))
      {
        return true;
      }
    }

    if (oDeleteSLPRNo.size() > 0)
    {
      return true;
    }

    return false;
  }

  /**
   * A recoverType other than 0 passes straight to the base class and hides the panel. Otherwise
   * edits are discarded and data is fetched again. If that fetch fails, the base class receives
   * the data control's end status instead: entry 0 as recoverType, entry 1 as pwdCount, and the
   * session marked false.
   */
  public void refreshEndChk(int recoverType, int pwdCount, boolean bSessionStatus)
  {
    if (recoverType != 0)
    {
      bShowFlag = false;
      super.refreshEndChk(recoverType, pwdCount, bSessionStatus);
      return;
    }

    freePRMSetParam();
    prmDestroyData();

    renewData();
    bShowFlag = startAndWaitRenewData();
    if (bShowFlag)
      bInitReq = false;
    else
    {
      ArrayList retval = super.getDataCtl().getEndStatus();
      recoverType = ((Integer)retval.get(0)).intValue();
      pwdCount = ((Integer)retval.get(1)).intValue();
      bSessionStatus=false;
    }
    super.refreshEndChk(recoverType, pwdCount, bSessionStatus);
  }

  /**
   * Queues four requests: the PRM configuration, the progress status, the usable IDs and all PG
   * numbers. The data control later returns them through getPRMClassData,
   * getPRMProgressStatusData, getPRMUsableIDData and getAllPGNumData. It always returns true.
   */
  public boolean renewData()
  {
    bShowFlag = true;
    RJPrmRenewRequest reqData_0 = new RJPrmRenewRequest();
    RJPrmRenewRequest reqData_1 = new RJPrmRenewRequest();
    RJPrmRenewRequest reqData_2 = new RJPrmRenewRequest();
    RJPrmRenewRequest reqData_3 = new RJPrmRenewRequest();
    reqData_0.getPRMClass();
    reqData_1.getPRMProgressStatus();

    reqData_2.getPRMUsableID();
    reqData_3.getAllPGNum();

    entryRenewData(reqData_0);
    entryRenewData(reqData_1);
    entryRenewData(reqData_2);
    entryRenewData(reqData_3);

    return true;
  }

  public boolean renewDataEnd(int jobStatus)
  {
    // Called when an asynchronous refresh ends. On success it clears bInitReq so showPanel does
    // not request again, then shows the panel.
    boolean retval = super.renewDataEnd(jobStatus);
    bShowFlag = retval;
    if (bShowFlag)
    {
      bInitReq = false;
      showPanel(true);
    }
    return retval;
  }

  public boolean startAndWaitRenewData()
  {
    boolean retval = super.startAndWaitRenewData();
    if (retval)
    {
      try
      {
        // The base wait only gets the queued data. The part caches must also load before the panel
        // can build tables, and a failure here has already shown its own dialog.
        m_prmDataSupply.getPartInfo();
      }
      catch (Exception ex)
      {
        return false;
      }
    }

    return retval;
  }

  public boolean postRenewData()
  {
    Object[] options =
        new Object[2];
    options[0] = RJPRMGuide.cmdYes.getGuidance();
    options[1] = RJPRMGuide.cmdNo.getGuidance();
    Object[] optSubSys =
        new Object[1];
    optSubSys[0] = RJPRMGuide.cmdOK.getGuidance();

    // A null configuration ends the session with message 8510/7060. An empty SLPR array means
    // nothing has been set up yet.
    prmClass = super.getDataCtl().getPRMClassData();

    if (prmClass == null)
    {
      System.out.println("RJPRMBasePanel.postRenewData() prmClass=null");
      putLog(sTRCKey, "postRenewData()", "prmClass=null", 0);

      msgInf = super.getMsg(8510, 7060);
      RJComDialog.show(this, msgInf, 0,
                       optSubSys, optSubSys[0]);
      endRecoverEnd();
      return false;
    }
    else if (prmClass.prmSLPRClass == null ||
        prmClass.prmSLPRClass.length == 0 || prmClass.prmSLPRClass[0] == null)
    {
      boolean NoPermission = false;
      //                           false:permission
      //                           true:no permission
      int chkPermission;
      chkPermission
          = hasWritePermission(RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase());

      if (chkPermission == 1)
        NoPermission = false;
      else
        NoPermission = true;

      // A user without write permission gets no prompt and the panel simply stays hidden.
      if (NoPermission)
      {
        return false;
      }

      System.out.println("RJPRMBasePanel.postRenewData() prmClass.prmSLPRClass=null");
      putLog(sTRCKey, "postRenewData()", "prmClass.prmSLPRClass=null", 0);

      msgInf = super.getMsg(8510, 57001);

      // Default button is the second (No). Only the first button (Yes) goes on and builds a
      // single-SLPR default with initializePRMClass.
      int nResult =
          RJComDialog.show(this, msgInf, 0, options,
                           options[1]);

      if (0 != nResult)
      {
        bInitReq = true;
        endRecoverEnd();
        return false;
      }
      else
      {
        System.out.println("RJPRMBasePanel.postRenewData() initializePRMClass(prmClass)");
        prmClass = initializePRMClass(prmClass);
      }
    }

    prmRefreshData0();
    // Keeps the previously selected SLPR when it still exists. Otherwise the first element is
    // used.
    int prmNo = prmGetSLPRElement(slprNo);
    if (prmNo != -1)
      prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(prmNo);
    else
      prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(0);

    makeCVSTable();

    dkcAllPGNum = (DKCgetAllPGNumber[])super.getDataCtl().getAllPGNumData();

    // Arrays.sort uses the elements' natural ordering, so DKCgetAllPGNumber must be Comparable. A
    // null array from the data control would make this throw.
    Arrays.sort(dkcAllPGNum);

    return true;
  }

  public boolean setModify(boolean mode)
  {
    // The selection is cleared before the base class decides, so a stale row cannot carry into the
    // next mode.
    prmTable.clearSelection();

    boolean ret = super.setModify(mode);
    if (ret)
    {
      freePRMSetParam();
      prmDestroyData();
      // Leaving modify mode (mode false) also hides the progress bar and stops its poll.
      if (!mode)
        hideProgress();
    }

    return ret;
  }

  public boolean refresh()
  {
    prmTable.clearSelection();
    return super.refresh();
  }

  public boolean chgChk()
  {
    return super.chgChk();
  }

  public boolean chgTab()
  {
    prmTable.clearSelection();

    // With nothing to apply, the tab change goes ahead at once after discarding the session lists.
    // Otherwise the base class decides, and edits are discarded only when it allows the change.
    if (!chkSts())
    {
      if (null != prmCutInfo)
        prmCutInfo = null;
      freePRMSetParam();
      prmDestroyData();
      hideProgress();
      return true;
    }
    else
    {
      boolean ret = super.chgTab();
      if (ret)
      {
        freePRMSetParam();
        prmDestroyData();
        hideProgress();
      }
      return ret;
    }
  }

  public boolean rmvChk()
  {
    boolean ret = super.rmvChk();
    if (ret)
    {
      prmTree.setVisible(false);
      prmTable.setVisible(false);

      prmBtnApply.setEnabled(false);
      prmBtnCancel.setEnabled(false);
    }
    return ret;
  }

  /**
   * Drops the table builders and panels, and stops the poll timer. After this, DspProgress finds
   * m_Progress null and returns 0.
   */
  public void rmvObj()
  {
    super.rmvObj();
    prmMakeTable = null;
    prmMakeTableCU = null;
    prmMakeTableCUFree = null;
    prmMakeTableSSID = null;
    prmChildPanel = null;
    freePRMSetParam();
    m_jProgString = null;
    m_Progress = null;
    getProgTimer.stop();
    m_SSIDMng = null;
  }

  private void prmTreeDisplay()
  {
    // Create Prm Tree Root Node
    RJRCTreeNode rootNode = new RJRCTreeNode(RJPRMGuide.GuidstrSub.
        getGuidance());
    // The root node carries data -1, matching the nodeIntValue that a root selection sets.
    rootNode.setData(-1);
    rootNode.setIcon(0);

    int _slpr_count;

    RJPRMSLPRElement refSLPREleme;
    for (_slpr_count = 0; _slpr_count < prmSLPRElementArray.size(); _slpr_count++)
    {
      RJRCTreeNode tempSLPR = null;

      refSLPREleme = (RJPRMSLPRElement)prmSLPRElementArray.get(_slpr_count);

      int intslprID = refSLPREleme.getSLPRNo();

      boolean bChanged = false;

      // Attribute 1 marks a node as changed for the cell renderer. It comes from the same tests
      // chkSts uses.
      bChanged = m_prmDataSupply.isSLPRModified(refSLPREleme);

      if (bChanged)
        attrbFlag = 1;
      else
        attrbFlag = 0;

      tempSLPR = new RJRCTreeNode(RJPRMGuide.ChildPrmClpr.getGuidance());
      tempSLPR.setData(refSLPREleme.getSLPRNo());
      // SLPR nodes and CLPR nodes both get the ICON_CLPR value 206 as their icon. Each SLPR node's
      // data is its SLPR number, which prmTree_valueChanged copies into slprNo.
      tempSLPR.setIcon(206);
      tempSLPR.setAttr(attrbFlag);
     rootNode.add(tempSLPR);

      // Add a node for each CLPR of this SLPR
      for (int indexCLPR = 0; indexCLPR < refSLPREleme.countCLPR(intslprID);
           indexCLPR++)
      {
        // The label is "number : name". prmChangeCLPRName builds the same form when it renames a
        // node.
        String strId = refSLPREleme.getCLPRNoForSlpr(intslprID, indexCLPR);
        short id = ( (RJPRMCLPRData)refSLPREleme.getCLPRList(intslprID).get(
          indexCLPR)).getID();

        RJPRMCLPRData refCLPR = (RJPRMCLPRData)refSLPREleme.getCLPRList(
            intslprID).get(
            indexCLPR);

        bChanged = m_prmDataSupply.isCLPRModified(refSLPREleme, refCLPR);

        if (bChanged)
          attrbFlag = 1;
        else
          attrbFlag = 0;

        RJRCTreeNode tmpCLPR = new RJRCTreeNode(new StringBuffer().append(strId)
                                                .append(" : ").append(
            refSLPREleme.getCLPR(intslprID, id).getName()).toString());
        RJPRMCLPRData tmpUseIndex = refSLPREleme.getCLPRUseIndex(intslprID,
          indexCLPR);
        // A CLPR node is added only when getCLPRUseIndex returns an entry. Its data is that CLPR's
        // ID, which becomes clprNo when the node is selected.
        if (tmpUseIndex != null)
        {
          tmpCLPR.setData(tmpUseIndex.getID());
          tmpCLPR.setIcon(206);
          tmpCLPR.setAttr(attrbFlag);
          tempSLPR.add(tmpCLPR);
        }
      }
    }

    // A new model and a new selection model replace the old ones, so any previous selection is
    // lost. Callers run prmFindPath afterwards to select again.
    DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
    prmTree.setModel(treeModel);

    DefaultTreeSelectionModel selModel = new DefaultTreeSelectionModel();
    selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    prmTree.setSelectionModel(selModel);

    prmTree.setCellRenderer(prmTreeRender);

  }

  private void prmTree_valueChanged(TreeSelectionEvent e)
  {
    boolean bContinue = true;
    int prevNodeValue = nodeIntValue;

    // No selected rows means the selection was cleared, for example by a rebuild. There is nothing
    // to show.
    if (prmTree.getSelectionRows() == null)
    {
      return;
    }

    // Apply the pending name change of the node being left
    switch (nodeIntValue)
    {
      case 4096:
        bContinue = prmChangeSLPRName();
        break;
      case 8192:
        bContinue = prmChangeCLPRName();
        break;
      default:
        break;
    }

    if (!bContinue)
    {
      // Re-selecting the old path fires this listener again with the same nodeIntValue, so the
      // rejected edit is checked once more.
      prmTree.setSelectionPath(selectedPath);
      return;
    }

    TreePath newPath = e.getNewLeadSelectionPath();
    if (newPath == null)
    {
      return;
    }

    selectedPath = newPath;
    Object[] pathNodes = newPath.getPath();
    RJRCTreeNode selNode;

    // The path length gives the node kind: 1 is the root, 2 is an SLPR, 3 is a CLPR under an SLPR.
    switch (newPath.getPathCount())
    {
      case 1:
        nodeIntValue = -1;
        prmTable.setVisible(true);
        cuBasePanel.setVisible(false);
        pagePanel.setVisible(false);
        HeaderLabel.setText(RJPRMGuide.GuidstrLogPar.getGuidance());
        DetailPanel.setVisible(false);
        break;

      case 2:
        selNode = (RJRCTreeNode)pathNodes[1];
        if (selNode != null)
        {
          nodeIntValue = 4096;
          // For SLPR nodes the node data is the SLPR number itself. prmGetSLPRElement turns it
          // into an index into the array.
          slprNo = selNode.getData();
          if (prmGetSLPRElement(slprNo) == -1)
          {
            System.out.println(
                "PrmBasePanel,prmTree_valueChanged_2,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
            break;
          }

          prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRElement(
              slprNo));
          prmSLPRElementC0 = (RJPRMSLPRElement)prmSLPRElementArray.get(0);

          prmTable.setVisible(true);
          cuBasePanel.setVisible(false);
          pagePanel.setVisible(false);
          HeaderLabel.setText(RJPRMGuide.GuidstrCheLogPar.getGuidance());
          DetailNameCLPR.setText(RJPRMGuide.GuidstrDetForSLPR.getGuidance());
          DetailPanel.setVisible(false);
        }
        break;

      case 3:
        prmTable.clearSelection();
        selNode = (RJRCTreeNode)pathNodes[2];
        if (selNode != null)
        {
          nodeIntValue = 8192;
          // For CLPR nodes the owning SLPR is found by searching every element for this CLPR ID
          // (prmGetSLPRIndex). slprNo is then taken from that element.
          clprNo = selNode.getData();
          if (prmGetSLPRIndex(clprNo) == -1)
          {
            System.out.println(
                "PrmBasePanel,prmTree_valueChanged_1,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
            break;
          }

          prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRIndex(
              clprNo));
          prmSLPRElementC0 = (RJPRMSLPRElement)prmSLPRElementArray.get(0);
          slprNo = prmSLPRElement.getSLPRNo();

          prmTable.setVisible(true);
          cuBasePanel.setVisible(true);
          pagePanel.setVisible(true);
          HeaderLabel.setText(RJPRMGuide.GuidstrCheLogPar.getGuidance());
          DetailNameCLPR.setText(RJPRMGuide.GuidstrDetForCLPR.getGuidance());
          DetailPanel.setVisible(true);
        }
        break;

      default:
        return;
    }

    // Reset the table view only when the kind of the selected node changed
    resetStatus = (prevNodeValue != nodeIntValue);
    // prmDetailDisplay reads resetStatus while it rebuilds. It is cleared afterwards so later
    // rebuilds for the same node kind keep the user's view.
    prmDetailDisplay();
    resetStatus = false;
  }

  /**
   * Rebuilds the main table for the current node kind. Unless resetStatus is set, the view is
   * saved first, keyed by the names of columns 1 and 2, and restored afterwards. Returns false
   * when the data cannot be built or an exception occurs.
   */
  private boolean prmTableDisplay()
  {
    boolean ret = true;
    try
    {
      RJComTableParser parser = null;
      DefaultTableViewRestorer rest = null;
      if (resetStatus == false)
      {
        rest = new DefaultTableViewRestorer();
        parser = new RJComTableParser();
        rest.setComponentParser(parser);
        String[] colmToGet =
            new String[2];
        colmToGet[0] = prmTable.getColumnName(1);
        colmToGet[1] = prmTable.getColumnName(2);
        parser.setColumnToSearch(colmToGet);
        rest.saveViewComponent(prmTable);
        parser = null;
      }
      if (prmMakeTable != null)
      {
        prmMakeTable = null;
      }

      switch (nodeIntValue)
      {
        case 4096:
          prmMakeTable = new RJPRMMakeTable();
          // Auto-resize is off, so these fixed widths hold and a horizontal scrollbar appears. The
          // SLPR widths add up to 718 pixels, wider than the 541-pixel scroll pane.
          prmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          RJPRMTableData prmTableData = new RJPRMTableData(m_prmDataSupply);

          RJPRMSLPRElement curSLPRElement = prmSLPRElement;

          if (curSLPRElement == null)
          {
            break;
          }

          if (!prmTableData.setPRMObject(curSLPRElement, RJPRMGuide.objSLPR, slprNo,
                                         clprNo))
          {
            ret = false;
            break;
          }

          String[][] strData;
          RJRCCellDatExt[][] cellData;
          int[][] ntableEditible;
          strData = prmTableData.getTableString();
          cellData = prmTableData.getTableObject();
          ntableEditible = prmTableData.getIntTable();

          int[] clmsize =
              new int[5];

          clmsize[0] = 72;
          clmsize[1] = 152;
          clmsize[2] = 152;
          clmsize[3] = 230;
          clmsize[4] = 112;

          prmMakeTable.makeRmcpTable(strData, RJPRMGuide.colmSLPR, prmTable,
                                     prmTableModel, prmTableRend,
                                     cellData, ntableEditible, clmsize);
          break;
        case 8192:
          // The label shows which CUs are currently filtered in, taken from cumodel's text form.
          cuLabel.setText(new StringBuffer().append(RJPRMGuide.
              GuidstrCUSelectedLabel.getGuidance()).append(cumodel.toString()).
                          toString());
          prmMakeTable = new RJPRMMakeTable();
          prmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          RJPRMTableData prmTableData_0 = new RJPRMTableData(m_prmDataSupply);

          RJPRMSLPRElement curSLPRElement_0 = prmSLPRElement;

          if (curSLPRElement_0 == null)
          {
            break;
          }

          // The CLPR view is filtered by the chosen CUs and cut to the current page before
          // setPRMObject builds the rows.
          prmTableData_0.setCUOption(cumodel, pagemodel);

          if (!prmTableData_0.setPRMObject(curSLPRElement_0, RJPRMGuide.objCLPR, slprNo, clprNo))
          {
            ret = false;
            break;
          }

          String[][] strData_0;
          RJRCCellDatExt[][] cellData_0;
          int[][] ntableEditible_0;
          strData_0 = prmTableData_0.getTableString();
          cellData_0 = prmTableData_0.getTableObject();
          ntableEditible_0 = prmTableData_0.getIntTable();

          int[] clmsize_0 =
              new int[5];

          // The CLPR columns add up to 780 pixels.
          clmsize_0[0] = 50;
          clmsize_0[1] = 150;
          clmsize_0[2] = 200;
          clmsize_0[3] = 200;
          clmsize_0[4] = 180;
          prmMakeTable.makeRmcpTable(strData_0, RJPRMGuide.colmCLPR, prmTable,
                                     prmTableModel, prmTableRend,
                                     cellData_0, ntableEditible_0, clmsize_0);

          break;
        default:
          prmMakeTable = new RJPRMMakeTable();
          prmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          RJPRMTableData prmTableData_2 = new RJPRMTableData(m_prmDataSupply);

          java.util.ArrayList prmSLPRElementArray_2
            = prmSLPRElementArray;

          if (prmSLPRElementArray_2 == null)
          {
            break;
          }

          // The root view lists every SLPR. The deleted and created number lists let the builder
          // show pending structural changes.
          prmTableData_2.setPRMObjectForSubSys(prmSLPRElementArray_2, RJPRMGuide.objSUBSYS,
                                               oDeleteSLPRNo, oCreateSLPRNo);

          String[][] strData_2;
          RJRCCellDatExt[][] cellData_2;
          int[][] ntableEditible_2;
          strData_2 = prmTableData_2.getTableString();
          cellData_2 = prmTableData_2.getTableObject();
          ntableEditible_2 = prmTableData_2.getIntTable();

          int[] clmsize_2 =
              new int[5];

          // The root-view columns add up to 630 pixels.
          clmsize_2[0] = 65;
          clmsize_2[1] = 165;
          clmsize_2[2] = 185;
          clmsize_2[3] = 125;
          clmsize_2[4] = 90;
          prmMakeTable.makeRmcpTable(strData_2, RJPRMGuide.colmSub, prmTable,
                                     prmTableModel, prmTableRend,
                                     cellData_2, ntableEditible_2, clmsize_2);
          break;
      }
      if (rest != null)
      {
        if (prmTable.isVisible())
        {
          // Adds the same restore-mode bits that every other restore in this panel uses before
          // restoring.
          rest.setRestoreMode(rest.getRestoreMode() | 0x3000);
          rest.restoreViewComponent(prmTable);
          rest.releaseSavedViewComponent();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ExceptionProcess(e);
      return false;
    }
    return ret;
  }

	/**
	 * Shows the detail area that matches nodeIntValue and rebuilds the tables. Returns false when
	 * a table cannot be built or an exception occurs, and showPanel passes that failure on.
	 */
	private boolean prmDetailDisplay(){
		boolean ans = true;
		try {
			switch( nodeIntValue ){
			case 4096:
				prmDetailPanel.setVisible( false );
				prmDetailPanel2.setVisible( false );
				// The field is drawn in black with itemFont only when the SLPR came from the
				// server and its name still matches the loaded name. Otherwise only the text is
				// set and the existing styling stays.
				if( checkAddSLPRNo_ForOnly( slprNo ) && prmSLPRElement.getSlprName( slprNo ).equals( prmSLPRElement.getInputSlprName( slprNo ) )){
					TextLprName.setText( prmSLPRElement.getSlprName( slprNo ) );
					TextLprName.setCaretPosition( 0 );
					TextLprName.setFont( RJComFont.itemFont );
					TextLprName.setForeground( java.awt.Color.black );
				} else {
					TextLprName.setText( prmSLPRElement.getSlprName( slprNo ) );
				}
				slprDetailCUSSID.setVisible( true );
				SlprDetailPanel.setVisible( true );
				prmDetailPanel.setVisible( false );
				prmDetailPanel2.setVisible( false );
				// The SLPR detail rebuilds the CU, free-CU and SSID tables and then the main
				// table.
				if ((ans = prmSLPRDetailShow()) == false) {
					break;
				}
				// Editors are disabled first and enabled again only for an SLPR other than 0 with
				// write permission, so SLPR 0's CU and SSID lists cannot be edited here.
				setEnabled_false();
				if( slprNo != 0 && hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) == 1 ){
					setEnabled_true();
				}
				prmDetailPanel.repaint();
				prmDetailPanel2.repaint();
				break;
			case 8192:
				// Same black-text rule as for SLPR names, applied to the CLPR name.
				if( prmSLPRElement.checkAddCLPRNo_ForOnly( slprNo, clprNo ) && prmSLPRElement.getCLPRNameForClpr( slprNo, clprNo ).equals( prmSLPRElement.getCLPRNameForInputClpr( clprNo ) )){
					clprTextField.setText( prmSLPRElement.getCLPRNameForClpr( slprNo, clprNo ));
					clprTextField.setCaretPosition( 0 );
					clprTextField.setFont( RJComFont.itemFont );
					clprTextField.setForeground( java.awt.Color.black );
				} else {
					clprTextField.setText( prmSLPRElement.getCLPRNameForClpr( slprNo, clprNo ));
				}
				prmDetailPanel.setVisible( true );
				prmDetailPanel2.setVisible( true );
				SlprDetailPanel.setVisible( false );
				slprDetailCUSSID.setVisible( false );
				prmDetailPanelCache.setVisible( true );
				prmDetailPanelCache2.setVisible( true );
				if( hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) == 1 ){
					clprTextField.setEnabled( true );
				} else {
					clprTextField.setEnabled( false );
				}
				// CLPR 0 is the pool other CLPRs draw from, so its cache, flash and extent fields
				// cannot be edited directly.
				if( clprNo == 0 ){
					CacheSizeCombo.setEnabled( false );
					FlashSCombo.setEnabled( false );
					FlashText.setEnabled( false );
				} else {
					if( hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) == 1 ){
						CacheSizeCombo.setEnabled( true );
						FlashSCombo.setEnabled( true );
						FlashText.setEnabled( true );
					}
				}
				prmDetailPanel.repaint();
				prmDetailPanel2.repaint();
				// The labels and combos are filled only after the table built without error,
				// because prmDetail_Label reads the same elements.
				if( prmTableDisplay() ){
					prmDetail_Label();
				} else {
					ans = false;
				}
				break;
			default:
				if( prmTableDisplay() ){
					prmDetailPanel.setVisible( false );
					prmDetailPanel2.setVisible( false );
					SlprDetailPanel.setVisible( false );
					slprDetailCUSSID.setVisible( false );
				} else {
					ans = false;
				}
				break;
			}
		} catch(Exception e) {
			e.printStackTrace();
			ExceptionProcess(e);
			ans = false;
		}
		return ans;
	}
	
	/**
	 * Fills the cache combo (prmDetail_CS_All), the flash combo with its range label, and the
	 * extent field with its range label for the selected CLPR. Sizes are shown divided by 1024
	 * with the GB label and one decimal place: 3584 becomes "3.5", because 3584/1024 = 3 and
	 * (35840/1024)%10 = 5.
	 */
	private void prmDetail_Label(){

		int nCLPR_Cache;
		int nCLPR_DCR;
		int nCLPR_DCR_UpperLimit;

		nCLPR_DCR = prmSLPRElement.getCLPR( slprNo,clprNo ).getDCRCapacity();
		nCLPR_Cache = prmSLPRElement.getCLPR( slprNo, clprNo ).getCacheCapacity();

		int i = 0;
		prmDetail_CS_All();
		// Flashのサイズの上限値のチェック
		nCLPR_DCR_UpperLimit = prmSLPRElementC0.getCLPR( 0, 0 ).getDCRCapacity();
		// For CLPR 0 the flash ceiling is CLPR 0's own flash capacity. Other CLPRs use
		// prmDetail_DCR_Upper, which also reserves the cache lower limit.
		if( clprNo != 0 ){
			nCLPR_DCR_UpperLimit = prmDetail_DCR_Upper( nCLPR_DCR, nCLPR_Cache );
		}
		DetailFlashReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance() 
			+ " (0.0 - "
			+ nCLPR_DCR_UpperLimit/1024 
			+ "."
			+ (nCLPR_DCR_UpperLimit*10/1024)%10 
			+ RJPRMGuide.GuidstrGB.getGuidance() 
			+ ")");

		FlashSCombo.removeAllItems();
		FlashSCombo.addItem("" + nCLPR_DCR/1024 + "." + (nCLPR_DCR*10/1024)%10 );
		// The current size goes in first. Each step below it is inserted at position i and each
		// step above it is appended, so the list is ascending and the current entry is selected.
		// With a 512 step, current 1024 and ceiling 2048, the result is 0.0, 0.5, 1.0, 1.5, 2.0.
		// nDCRAllocationUnit must not be 0.
		for( i = 0; i <= (nCLPR_DCR_UpperLimit/prmClass.nDCRAllocationUnit); i++ ){
			int nDCR = i * prmClass.nDCRAllocationUnit;
			if( nDCR < nCLPR_DCR ) {
				FlashSCombo.insertItemAt( "" + nDCR/1024 + "." + (nDCR*10/1024)%10 , i );
			} else if( nDCR > nCLPR_DCR ){
				FlashSCombo.addItem( "" + nDCR/1024 + "." + (nDCR*10/1024)%10 );
			}
		}

		FlashSCombo.setLightWeightPopupEnabled( false );;

		// The extent range for a CLPR other than 0 is CLPR 0's free extent plus this CLPR's own.
		// With 20 free and 5 owned the label reads "(0 - 25)".
		int nExtentLimit = prmSLPRElementC0.getCLPR( 0, 0 ).getDCRExtentLimit();
		if( clprNo != 0 ){
			nExtentLimit += prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit();
		}
		DetailFlashAReLabel.setText( "(0 - "+ nExtentLimit + ")" );

		// Same black-text rule for the extent field: black only when the CLPR is original and its
		// extent still equals the loaded value.
		if( prmSLPRElement.checkAddCLPRNo_ForOnly( slprNo, clprNo ) && (prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit() == prmSLPRElement.getInputCLPR( slprNo, clprNo ).getDCRExtentLimit())){
			FlashText.setText( "" + prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit());
			FlashText.setCaretPosition( 0 );
			FlashText.setFont( RJComFont.itemFont );
			FlashText.setForeground( java.awt.Color.black );
		} else {
			FlashText.setText( "" + prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit());
		}

	}
	private void prmTable_mouseClicked( MouseEvent e ){
		// Only the right button with no other modifier opens the table menu.
		if ( e.getModifiers() != InputEvent.BUTTON3_MASK ){
			// The exact-equality test rejects a right click combined with Shift or Ctrl. Left
			// clicks only change the selection, handled by JTable itself.
			return;
		}
		Point p = new Point( e.getX(), e.getY() );
		RJPRMMakeTable.listRClickCtrl(prmTable, p);
		this.prmMenuDisplayForTable( e, hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) );
		Object objParent = null;
	}
	
	/**
	 * Builds a bit mask of enabled items for the menu of the current node kind and shows that menu
	 * at the click point. The bits are 1 create CLPR, 2 error detail, 4 delete CLPR, 8 paste and
	 * 16 cut. Users without write permission get no menu.
	 */
	private void prmMenuDisplay( java.awt.event.MouseEvent e, int authority ){
		int flg = 0;
		switch( nodeIntValue ) {
		case -1:
			if( authority == 1 ){
				if( prmErrorResult != null ) flg += 2;
				prmMenuControl( flg );
				prmTree.add( prmPopupMenuSUBSYS );
				prmPopupMenuSUBSYS.show( prmTree, e.getX(), e.getY() );
				prmTree.remove( prmPopupMenuSUBSYS );
			}
			break;
		case 4096:
			if( authority == 1 ){
				// Create-CLPR needs fewer than 32 CLPRs in total, and CLPR 0 cache of at least
				// twice the lower limit plus its flash: with a 4096 lower limit and 1024 flash it
				// needs 9216. It also needs the PP installed or fewer than 4 CLPRs.
				if( (totalCountCLPR()) 
				  &&(prmSLPRElementC0.getCLPR( 0, 0 ).getCacheCapacity() >= 
					 2 * prmClass.nCacheLowerLimit + prmSLPRElementC0.getCLPR( 0, 0 ).getDCRCapacity() )  
				  &&((isPPInstalled( RJDataPPKey.FUNC_NAME_PRM ))
				    ||(! isPPNeededToCreateCLPR()))){
					flg += 1;
				}
				if( prmErrorResult != null ) flg += 2;
				prmMenuControl( flg );
				prmTree.add( prmPopupMenuSLPR );
				prmPopupMenuSLPR.show( prmTree, e.getX(), e.getY() );
				prmTree.remove( prmPopupMenuSLPR );
			}
			break;
		case 8192:
			if( authority == 1 ){
				// CLPR 0 can never be deleted, and paste is offered only when the buffer holds
				// parity groups cut from a different CLPR.
				if( clprNo != 0 ) flg += 4;
				if( ( prmCutInfo != null ) && ( prmCutInfo.getFlg() == CUT_BUF_PG) && ( prmCutInfo.getCLPRNo() != clprNo) ) flg += 8;
				prmMenuControl( flg );
				prmTree.add( prmPopupMenuCLPR );
				prmPopupMenuCLPR.show( prmTree, e.getX(), e.getY() );
				prmTree.remove( prmPopupMenuCLPR );
			}
			break;
		default:
			break;
		}

	}
	/**
	 * Only CLPR views offer the table menu, and only while at least one row is selected. Cut is
	 * its only item.
	 */
	private void prmMenuDisplayForTable( java.awt.event.MouseEvent e, int authority ){
		int flg = 0;
		int[] tmp = prmTable.getSelectedRows();
		switch( nodeIntValue ) {
		case 8192:
			if( authority == 1  && tmp.length > 0){
				flg += 16;
				prmMenuControl( flg );
				prmTable.add( prmPopupMenuTable );
				prmPopupMenuTable.show( prmTable, e.getX(), e.getY() );
				prmTable.remove( prmPopupMenuTable );
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each bit enables exactly one item and disables it when clear. Bit 2 covers the two error
	 * items, the root one and the SLPR one.
	 */
	private void prmMenuControl( int flg ){
		if( (flg & 0x20)!= 0 ) {
			MenuItemCSLPR.setEnabled( true );
		} else {
			MenuItemCSLPR.setEnabled( false );
		}
		if( (flg & 0x40)!= 0 ) {
			MenuItemDSLPR.setEnabled( true );
		} else {
			MenuItemDSLPR.setEnabled( false );
		}
		if( (flg & 0x80)!= 0 ) {
			MenuItemPCLPR.setEnabled( true );
		} else {
			MenuItemPCLPR.setEnabled( false );
		}
		if( (flg & 0x01)!= 0){			
			MenuItemCCLPR.setEnabled( true );
		} else {
			MenuItemCCLPR.setEnabled( false );
		}
		if( (flg & 0x02)!= 0){			
			MenuItemError.setEnabled( true );
			MenuItemErrorSubsys.setEnabled( true );
		} else {
			MenuItemError.setEnabled( false );
			MenuItemErrorSubsys.setEnabled( false );
		}
		if( (flg & 0x04)!= 0){			
			MenuItemDCLPR.setEnabled( true );
		} else {
			MenuItemDCLPR.setEnabled( false );
		}
		if( (flg & 0x08)!= 0){
			MenuItemPaste.setEnabled( true );
		} else {
			MenuItemPaste.setEnabled( false );
		}
		if( (flg & 0x10)!= 0){
			MenuItemCut.setEnabled( true );
		} else {
			MenuItemCut.setEnabled( false );
		}

	}
	private void subMenuItemCclpr_actionPerformed(ActionEvent e) {
		createCLPR( slprNo );
	}
	private void subMenuItemError_actionPerformed(ActionEvent e) {
		errorDetail( slprNo );
	}
	
	private void subMenuItemDclpr_actionPerformed(ActionEvent e) {
		// The range guard keeps CLPR 0 out of deletion even if the menu item is reached in another
		// way.
		if (( clprNo >= 1 ) 
		  &&( clprNo <= 31)){
			deleteCLPR( slprNo, clprNo );
		}
	}
	
	private void subMenuItemPaste_actionPerformed(ActionEvent e) {
		// Pastes the buffered parity groups into the selected CLPR. pasteAG does not use its first
		// argument.
		pasteAG( 0, clprNo );
	}
	
	/**
	 * Collects the object behind column 0 of each selected row and stores the set as the cut
	 * buffer, tagged with the current SLPR and CLPR numbers.
	 */
	private void subMenuItemCut_actionPerformed(ActionEvent e) {
ArrayList tmpList = new ArrayList();			
ArrayList tmpSLPRnoList = new ArrayList();			
ArrayList tmpCLPRnoList = new ArrayList();			
ArrayList tmpNumList = new ArrayList();
int[] tmp = prmTable.getSelectedRows();

	if( tmp.length > 0){
		switch( nodeIntValue ) {
		case 8192:
			for( int i=0; i < tmp.length; i++ ){
				tmpList.add(((RJRCCellDatExt)(prmTable.getValueAt( tmp[i], 0 ))).getObject());
			}
			cutAG( tmpList );
			break;
		default:
			break;
		}
	}
}
/*******************************************************************************
 * メソッド  :endRecoverEnd()
 * 機能  の概要 : apply処理異常時終了処理
 ******************************************************************************/
	public boolean endRecoverEnd(){
		// Apply/Cancel are re-enabled first. Without a message it returns true. With one,
		// getEndMngSts decides whether the error level ends the session; for level 9 the user may
		// pick Cancel, which lowers the level to 7. The result is false only when endRequest
		// returns 0.
		prmApplyCancelBtnEnabled();
		if(msgInf!=null){
			int errorLevel = msgInf.getErrorLevel();
			if(0!=super.getEndMngSts(errorLevel)){
				//Fault
				System.out.println("PRM_endRecoverEnd() AbEnd!!errLevel="+errorLevel);
				if(9 == errorLevel){
					//dialog出力
					Object objOption[] ={RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
					if(0 != RJComDialog.show(this, msgInf, 0, objOption,objOption[0])){
						errorLevel = 7;
					}
				}
				if(0 == super.endRequest(errorLevel,0)){
					System.out.println("Prm_endRecoverEnd() false End(9)!!errLevel="+errorLevel);
					return false;
				}else{
					System.out.println("Prm_endRecoverEnd() true End(9)!!errLevel="+errorLevel);
					return true;
				}
			}else{
				//Normal
				System.out.println("Prm_endRecoverEnd() End!!errLevel="+errorLevel);
				super.endRequest(errorLevel);
			}
		}
		return true;
	}
	
/*******************************************************************************
 * メソッド  :endRecoverEnd(RJDataMsg)
 * 機能  の概要 : apply処理異常時終了処理
 ******************************************************************************/
	public void endRecoverEnd(RJDataMsg msgInf){
		// Variant for the data-supply fetch errors: it ends with the given message's level and
		// asks nothing.
		prmApplyCancelBtnEnabled();
		super.endRequest(msgInf.getErrorLevel());
	}
	// 設定内容を適用する
	public boolean applyExe(){
		// Builds the apply request from the working copy: deleted SLPR IDs; set entries with
		// command 1 for SLPRs created this session and command 2 for modified existing ones; and
		// CLPR IDs deleted from existing SLPRs or released by deleted SLPRs. It then asks about
		// small cache sizes, sends, and refreshes. Returns apply()'s result, or false when the
		// user stops at the cache warning or ending fails.
		boolean ansres = true;
		ArrayList oDeleteSLPRIdList;										// 削除されるSLPRNo
		oDeleteSLPRIdList = new ArrayList();
		ArrayList oDeleteCLPRNo;										// 削除されるCLPRNo
		oDeleteCLPRNo = new ArrayList();
		ArrayList oAddDeleteSLPRElement;								// SLPR要素情報
		oAddDeleteSLPRElement = new ArrayList();

		// Waits until the data control is idle before the send parameters are built.
		super.waitCtl();
		//打ち切り確認ダイアログ		
		Object objOption[] ={RJPRMGuide.cmdYes.getGuidance(),RJPRMGuide.cmdNo.getGuidance()};
		SetPRMClass setPRMClass = new SetPRMClass();
		for ( int i = 0 ; i < oDeleteSLPRNo.size(); i++ ) {
			PRMIDClass prmIDClass = new PRMIDClass();
			//削除されたパーティションの番号を登録する
			prmIDClass.nID = ((Integer)oDeleteSLPRNo.get( i )).shortValue();
			oDeleteSLPRIdList.add( prmIDClass );
		}// check SLPR
		for ( int i = 0; i < prmSLPRElementArray.size(); i++ ) {
			RJPRMSLPRElement tmpSLPRElement = (RJPRMSLPRElement) prmSLPRElementArray.get( i );
			// A new SLPR is sent whole, with command 1. Its CLPR deletions are not listed
			// separately.
			if (!checkAddSLPRNo_ForOnly( tmpSLPRElement.getSLPRNo() )) {
				PRMSLPRClass prmSLPRClass = tmpSLPRElement.getApplyData();
				setPRMClass = new SetPRMClass();
				setPRMClass.nCommand = 1;
				setPRMClass.objClass = prmSLPRClass;
				oAddDeleteSLPRElement.add( setPRMClass );
			} else {
				for( int k=0; k < tmpSLPRElement.getDeleteCLPR().size(); k++ ){
					PRMIDClass prmIDClass = new PRMIDClass();	
					prmIDClass.nID = ((Integer)tmpSLPRElement.getDeleteCLPR().get( k )).shortValue();
					oDeleteCLPRNo.add( prmIDClass );
				}
				// change SLPR
				if( tmpSLPRElement.isModified() ){
					PRMSLPRClass prmSLPRClass = tmpSLPRElement.getApplyData();
					setPRMClass = new SetPRMClass();
					setPRMClass.nCommand = 2;
					setPRMClass.objClass = prmSLPRClass;
					oAddDeleteSLPRElement.add( setPRMClass );
				}
			}
		}
		// 削除されたCLPR 番号を登録する
		for ( int i = 0 ; i < oDeleteCLPRNo_DelSLPR.size(); i++ ) {
			// CLPRs released by SLPR deletion are deleted as well.
			PRMIDClass prmIDClass = new PRMIDClass();
			prmIDClass.nID = ((Integer)oDeleteCLPRNo_DelSLPR.get( i )).shortValue();
			oDeleteCLPRNo.add( prmIDClass );
		}

		// 先頭のSLPRのCLPRで、キャッシュサイズが変更されたもの、または新規のものがあれば警告する
		boolean bCheckCashe			= false;
		boolean bCheckCLPRNew		= false;

		//Get SLPR0 and CLPR0
		PRMSLPRClass obj = null;
		// Only an entry for SLPR 0 matters here, and there is one only when SLPR 0 itself is being
		// sent. Without it objCLPR is empty and no warning appears.
		for(int k=0; k<oAddDeleteSLPRElement.size(); k++){
			PRMSLPRClass tmpObj = ((SetPRMClass)oAddDeleteSLPRElement.get(k)).objClass;
			if(tmpObj.nID == 0){
				obj = tmpObj;
				break;
			}
		}
		PRMCLPRClass[] objCLPR = (obj != null) ? obj.prmCLPRClass : new PRMCLPRClass[0];
		for(int i=0; i<objCLPR.length; i++){
			//BufferのCLPRの数は押さえてきてもCLPRのIDが前後しているかも知れないのでよくチェックする。
			bCheckCLPRNew = false;
			// Old and new CLPRs are matched by ID, not by position. A changed cache below 32768
			// sets the warning: 40960 to 16384 warns, 16384 to 40960 does not.
			for(int j=0; j<prmClass.prmSLPRClass[0].prmCLPRClass.length; j++){
				if(objCLPR[i].nID == prmClass.prmSLPRClass[0].prmCLPRClass[j].nID){
					//キャッシュサイズが異なっている場合は「bCheckCashe」フラグをON。
					bCheckCLPRNew = true;
					if(objCLPR[i].nCacheCapacity != prmClass.prmSLPRClass[0].prmCLPRClass[j].nCacheCapacity){
						if(objCLPR[i].nCacheCapacity < 32768){
							bCheckCashe = true;
						}
					}
					break;
				}
			}
			// A CLPR that is new under SLPR 0 warns when its cache is below 32768.
			if(!bCheckCLPRNew){
				//古いCLPR0のバッファの中に存在しない場合
				if(objCLPR[i].nCacheCapacity < 32768){
					bCheckCashe = true;
				}
			}
			if(bCheckCashe){
				break;
			}
		}

		if(bCheckCashe){
			msgInf = super.getMsg(8510, 79004);
			
			// The default is No, and only No (index 1) cancels. Any other dialog result goes on
			// with the apply.
			if(1 == RJComDialog.show(this, msgInf, 0, objOption, objOption[1])){
				prmApplyCancelBtnEnabled( );
				return false;
			}
		}

		// Create SetParam
		SetPRMSendClass oSetParam		= new SetPRMSendClass( oDeleteSLPRIdList, oDeleteCLPRNo, oAddDeleteSLPRElement );
		// The request is handed to the data control before apply(), which starts the send and
		// later reads the result from getApply2Data.
		PRMsetSendClass_IN setSendIn	= new PRMsetSendClass_IN();
		setSendIn.setParam( oSetParam );
		super.getDataCtl().setObject( setSendIn );

		// apply Start
		boolean nRet = apply();
		
		// When ending the session fails, the send parameters and selection are cleared. Otherwise
		// only the cut buffer and SSID fields are cleared, and the edits stay so the user can
		// retry.
		if(!nRet){
			if(!endRecoverEnd()){
				//送信パラメータ開放
				freePRMSetParam( );
				return false;
			}
			//異常終了
			clearInternalEdittingInfo();
		} else {
		
			// send param free
			freePRMSetParam();
			// 内部編集データ破棄
			prmDestroyData();
			// Refresh
			renewData();
			// After success the edits are discarded and the data fetched again. Only when that
			// refresh works is the end message shown, the loop flag set from the progress status,
			// and showPanel posted to the event thread.
			bShowFlag = startAndWaitRenewData();
			if( bShowFlag ){
				refreshBasicInfo();

				m_Progress.setValue(0);
				if (prmGetInfFlg() == 1) {
					// A progress flag of 1 makes showDialogProg below block this thread until the
					// progress poll clears m_loop_ProgressExist.
					m_loop_ProgressExist = true;
				} else {
					m_loop_ProgressExist = false;
				}

				System.out.println(sTRCKey + ", applyExe:" + "m_loop_ProgressExist=" + m_loop_ProgressExist);

			putLog( sTRCKey, "applyExe()", "End Message", 0 );
				showEndMessage();
			putLog( sTRCKey, "applyExe()", "End Message OK", 0 );
				prmApplyCancelBtnEnabled( );

				bInitReq = false;
				if( prmShowpanel != null )
					SwingUtilities.invokeLater( prmShowpanel );
			}
			// Called even when the refresh failed. It does nothing unless m_loop_ProgressExist is
			// true.
			showDialogProg();
		}

		return nRet;

	}

    //主な移動情報保存等用
	//データエラーチェック(常にエラーなし)
	private boolean hasDataError() {
		// Always false, so the data-error branch in prmBtnApply_actionPerformed never returns
		// early.
		return false;
	}

	//Applyボタン押下時
	private void prmBtnApply_actionPerformed(ActionEvent e) {
		// Disables both buttons first so a second click cannot start another apply. Every return
		// path below re-enables them, except a successful thread start, where applyExe re-enables
		// them.
		msgInf = null;
		boolean	blnDataKeep = false;
		Object[] options = {RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
		Object[] optionsErr = {RJPRMGuide.cmdOK.getGuidance()};

		//ApplyとCancelのボタンを非活性
		prmApplyCancelBtnDisabled();

		//入力チェック
		if(chkSts()){
			// Nothing to apply gives message 8510/5030 and no send.
			blnDataKeep = true;
		}

		if(hasDataError()) {
			//ApplyとCancelのボタンを活性化
			prmApplyCancelBtnEnabled();
			return;
		}

		if(!blnDataKeep){
			msgInf = super.getMsg(8510,5030);
			RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
			prmApplyCancelBtnEnabled();
			return;
		}

		msgInf = super.getMsg(8510,9102);
		// The default button is Cancel. Only index 0 (OK) proceeds.
		if(0 != RJComDialog.show(this, msgInf,0, options, options[1])){
			//ApplyとCancelのボタンを活性化
			prmApplyCancelBtnEnabled();
			return;
		}
		try {
			// A thread that is still running is left alone, so clicks during an apply start
			// nothing new.
			if(th == null || !th.isAlive()){
				th = new ThreadApply(this);
				th.start();
			}
		} catch(Exception ex) {
			super.ExceptionProcess(ex);
			prmApplyCancelBtnEnabled();
		}
	}

	/**
	 * Sends the request prepared by applyExe and waits for the result. Returns true on success, or
	 * when the end status carries a level-0 message, which is saved as a warning. On failure it
	 * shows the message, unless its level is 9, and clears applyErrFlg.
	 */
	public boolean apply() {
        msgInf = null;
		boolean	blnRet = false;
                int   RetStatus = 0;
		Object[] options = {RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
		Object[] optionsErr = {RJPRMGuide.cmdOK.getGuidance()};

		if(!super.chkSts()){
			msgInf = super.getMsg(8510,5030);
            		RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
			applyErrFlg = false;
			return blnRet;
		}

		System.out.println(sTRCKey + ", apply-1, waitCtl.");
		super.waitCtl();//待ち状態にする
		// Apply2Start failing means the send never began, shown as message 8510/7301.
		if (!super.getDataCtl().Apply2Start()) {
			msgInf = super.getMsg(8510,7301);
            		RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
			applyErrFlg = false;
			return blnRet;
		}
		// 待ち状態にする
		super.getDataCtl().waitDC();
		System.out.println(sTRCKey + ", apply, getEndData.");

		//通信完了を確認
		System.out.println(sTRCKey + ", apply-2, waitCtl.");
		super.waitCtl();
		// Entry 0 is the detecting part and entry 1 the error code. A part other than 0 means the
		// transfer itself reported an error.
		ArrayList al = super.getDataCtl().getEndStatus();

		String stemp = null;
		if(((Integer)al.get(0)).intValue() != 0) {
			//ネットワークエラー
			Integer detect = (Integer)al.get(0);
			Integer errCode = (Integer)al.get(1);
			msgInf = super.getMsg(detect,errCode);
			stemp = msgInf.getMessage();
			if(msgInf.getErrorLevel() == 0) {
				msgInf_Warning = super.getMsg(detect,errCode);
				blnRet = true;
			}
		} else {
			prmErrorResult = ((PRMsetSendClass_OUT)super.getDataCtl().getApply2Data()).getPRMResult();
			System.out.println(sTRCKey + ", apply, getApply2Data.");

			// With a clean transfer, the server result decides. A null result is message
			// 8510/7302, and a non-zero nErrorCode is a refused request.
			if(prmErrorResult != null){
				if(prmErrorResult.nErrorCode != 0){
					msgInf = super.getMsg(prmErrorResult.nDetect,prmErrorResult.nErrorCode);
					stemp = "";
					String sT = msgInf.getMessage();
					int strP, eP, idx;
					strP = 0;
					eP = 0;
					idx = 0;
					// Each "%s" in the message is replaced in turn by the first detail's
					// strSubInfo entries. "A %s B %s" with {"x","y"} becomes "A x B y", and with
					// {"x"} it becomes "A x B ". Only the first detail is used, and a null
					// strSubInfo leaves the text empty.
					for(int ii=0;ii<prmErrorResult.prmResultDetail.length;ii++){
						PRMResultDetail prmDet = prmErrorResult.prmResultDetail[ii];
						if(prmDet.strSubInfo != null){
							//"%s"を詳細情報で置換
							do{
								eP = sT.indexOf("%s", strP);
								if(eP < 0){
									stemp += sT.substring(strP);
									break;
								}else{
									stemp += sT.substring(strP, eP);
									if(prmDet.strSubInfo.length > idx)stemp += prmDet.strSubInfo[idx++];
								}
								strP = eP + 2;
							}while(eP>=0);
						}
						if(ii==0)break;//1st element only
					}
				} else {
					blnRet = true;
				}
			} else {
				msgInf = super.getMsg(8510,7302);
				stemp = msgInf.getMessage();
			}
		}
		if(blnRet == false) {
            		if (msgInf != null) {
                		if(msgInf.getErrorLevel() != 9) {	//キャンセルじゃない
	            			RJComDialog.show(this, stemp,0, msgInf.getIconClass(), optionsErr, optionsErr[0]);
                		}
            		}
			applyErrFlg = false;
		}

		return blnRet;
	}

	private void prmTableScrollPane_mouseClicked(MouseEvent e) {
		prmTable_mouseClicked(e);
	}

	//Cancelボタン押下時
	private void prmBtnCancel_actionPerformed(ActionEvent e) {
		// Cancel with nothing to apply only shows 8510/5030. Both buttons are re-enabled in either
		// case.
		prmApplyCancelBtnDisabled();
		if(chkSts()){
			prmCancelAction(e);
		}else{
			Object[] optionsErr = {RJPRMGuide.cmdOK.getGuidance()};
			msgInf = super.getMsg(8510,5030);
			RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
		}
		prmApplyCancelBtnEnabled();
	}

	/**
	 * After a successful apply it shows the saved warning once and then putApplyMSG. After a
	 * failed apply it shows nothing, since apply() already showed the error. The flag is reset for
	 * the next run.
	 */
	private void showEndMessage(){
		System.out.println(sTRCKey + ", showEndMessage!!");
		if(applyErrFlg){
			if (msgInf_Warning != null) {
				Object[] options_Error = {RJPRMGuide.cmdOK.getGuidance()};
                	RJComDialog.show(this, msgInf_Warning,0, options_Error, options_Error[0]);
				msgInf_Warning = null;
			}
			putApplyMSG(msgInf);
		}
		applyErrFlg = true;

		repaint();
	}

	/**
	 * The header's preferred width is set to the table's current width, then the table is
	 * repainted. A zero width, before layout, leaves the header unchanged.
	 */
	private void tblHead_ValueChanged(JTable target){
		final JTable processTarget = target;
		final JTableHeader tblHead = processTarget.getTableHeader();
		final Dimension tblSize = processTarget.getSize();
		final Dimension tblHeadSize = tblHead.getPreferredSize();
		if(tblSize.width > 0){
			tblHeadSize.width = tblSize.width;
			tblHead.setPreferredSize(tblHeadSize);
		}
		processTarget.repaint();
	}

	/**
	 * Any previous buffer is replaced. The new one records the source SLPR and CLPR together with
	 * the row objects.
	 */
	private void cutAG(ArrayList list){

		//バッファオブジェクトをクリア
		if(prmCutInfo != null)prmCutInfo = null;

		//AG情報設定
		//引数list:つかみ取った行のデータ情報がゲットできる。(同時に複数つかみ可能)
		prmCutInfo = new RJPRMCutInfo(slprNo,clprNo,list);

	}

	/**
	 * Moves the buffered parity groups into the selected CLPR. The source SLPR must still exist,
	 * and the target CLPR must exist in the server-loaded prmClass, so a CLPR created in this
	 * session gives 8510/55262. The groups must pass prmCheckPastePG and hasVDEVERROR. On success
	 * the buffer is cleared.
	 */
	private void pasteAG(int iSlpr,int iClpr){

		boolean checkFlg_Paste = true;
		int pSlpr_Num = 0;
		int pClpr_Num = 0;
		Object[] options3 = {RJPRMGuide.cmdOK.getGuidance()};

		//バッファに値がない場合終了
		if(prmCutInfo == null || prmCutInfo.getAG() == null) return;

		// If the source SLPR was deleted meanwhile, the buffer is dropped silently.
		pSlpr_Num = prmCutInfo.getSLPRNo();
		pClpr_Num = prmCutInfo.getCLPRNo();
		if(prmGetSLPRElement(pSlpr_Num) == -1){
			System.out.println(sTRCKey + ", pastePG, SLPR_NG_DATAl.");
			prmCutInfo = null;
			return;
		}

		//CLPR番号チェック
		if(prmCheckCLPRNo_fromInput(clprNo) == false) {
			msgInf = super.getMsg(8510, 55262);
                	RJComDialog.show(this,msgInf.getMessage(),0, msgInf.getIconClass(), options3,options3[0]);
			return;
		}

		//基底SLPRElement取得
		RJPRMSLPRElement	prmSLPRElementUpper = (RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRElement(pSlpr_Num));
		// With slprNo 0, prmCheckPastePG skips the type check and only loads details. Pasting into
		// other SLPRs also requires every group to pass prmCheckPG.
		checkFlg_Paste = prmCheckPastePG(prmCutInfo.getAG(),slprNo,clprNo);
		if(checkFlg_Paste){

			if(hasVDEVERROR(prmCutInfo.getAG())) {
				msgInf = super.getMsg(8510, 55261);
                		RJComDialog.show(this,msgInf.getMessage(),0, msgInf.getIconClass(), options3,options3[0]);
				return;
			}

			//AG追加
			prmSLPRElement.addAG(slprNo,clprNo,prmCutInfo.getAG());

			//AG削除
			prmSLPRElementUpper.deleteAG(pSlpr_Num,pClpr_Num,prmCutInfo.getAG());

			//Treeの再設定
			prmTreeDisplay();
			//Tableの再設定
			if(prmTableDisplay())	prmFindPath();

			// The groups are added to the target before they are removed from the source element,
			// then the tree and table are rebuilt.
			prmCutInfo = null;

		}

	}

	/**
	 * Picks the lowest CLPR ID from 1 to 31 that no SLPR uses and adds a CLPR with that ID to the
	 * given SLPR. It gets a default name, the cache lower limit and zero flash and extent. That
	 * cache is taken from CLPR 0, so with a 4096 lower limit CLPR 0 drops from 32768 to 28672.
	 * When all 31 IDs are taken, nothing happens.
	 */
	private void createCLPR(int cSlpr_Num){

		PRMCLPRClass		new_prmClprClass = new PRMCLPRClass();
		boolean				find_flg = true;
		boolean				find_flg2 = false;
		int					i_Clpr ;
		int					j_Slpr ;

		//空番検出処理
		for(i_Clpr=1;i_Clpr < 32;i_Clpr++){
			// find_flg2 ends true only when the inner loop passes every element without a match.
			// The outer break then leaves i_Clpr on the free ID.
			for(j_Slpr=0;j_Slpr < prmSLPRElementArray.size();j_Slpr++){

				RJPRMSLPRElement	prmSLPRElementMonitor = (RJPRMSLPRElement)prmSLPRElementArray.get(j_Slpr);

				if(prmSLPRElementMonitor.getCLPR(prmSLPRElementMonitor.getSLPRNo(),i_Clpr) != null){
					find_flg2 = false;
					break;
				}

				find_flg2 = true;
			}
			if(find_flg2 == true){
				break;
			}
		}
		if(find_flg2 == true){
			new_prmClprClass.nID = (short)i_Clpr;
			new_prmClprClass.strName = prmCheckCLPRName2nd(new_prmClprClass.nID);
			new_prmClprClass.nSLPRID = (short)cSlpr_Num;
			new_prmClprClass.nCacheCapacity = prmClass.nCacheLowerLimit;
			new_prmClprClass.nDCRCapacity = 0;
			new_prmClprClass.nDCRExtentLimit = 0;

			RJPRMCLPRData   new_prmCLPRData = new RJPRMCLPRData(new_prmClprClass,true,super.getDataCtl());
			prmSLPRElement.addCLPR(cSlpr_Num,new_prmCLPRData);

			//キャッシュ容量減算
			prmSLPRElementC0.getCLPR(0,0).setCacheCapacity(prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() - new_prmClprClass.nCacheCapacity);

			//フラッシュ容量減算
			prmSLPRElementC0.getCLPR(0,0).setDCRCapacity(prmSLPRElementC0.getCLPR(0,0).getDCRCapacity() - new_prmClprClass.nDCRCapacity);
			// The new flash and extent are 0, so these two updates leave CLPR 0 unchanged. They
			// keep the same move-to-pool pattern as the cache update.
			prmSLPRElementC0.getCLPR(0,0).setDCRExtentLimit(prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit() - new_prmClprClass.nDCRExtentLimit);

			//Treeの再設定
			prmTreeDisplay();
			//Tableの再設定
			prmFindPath();
		}
	}

	/**
	 * Moves the CLPR's disks, cache, flash and extent back to CLPR 0, then deletes it. It runs
	 * only when checkDeleteCLPR allows it or the CLPR was added in this session. CLPRs that held
	 * disks when loaded are refused with 8510/55636.
	 */
	private void deleteCLPR(int iSlpr,int iClpr_num){

		boolean							paste_flg = true;

		Object[] options = {RJPRMGuide.cmdOK.getGuidance()};

		if(prmSLPRElement.checkDeleteCLPR(iClpr_num) ||
			(!prmSLPRElement.checkDeleteCLPR(iClpr_num) && !prmSLPRElement.checkAddCLPRNo_ForOnly(iSlpr, iClpr_num)) ){
			if(!prmGetCLPRDeleteInhibited(iClpr_num)){
				paste_flg = true;
				// The check uses destination 0, so only the detail fetch can fail it. It reads
				// slprNo/clprNo, which the only caller passes as iSlpr/iClpr_num.
				paste_flg = prmCheckPastePG(prmSLPRElement.getCLPR(slprNo,clprNo).getDiskList(),0,0);
				if(paste_flg){
					prmSLPRElementC0.addAG(0,0,prmSLPRElement.getCLPR(iSlpr,iClpr_num).getDiskList());
					// A cut buffer that refers to this CLPR is dropped, because its source is
					// about to vanish.
					prmClearCutBuffa(0,iSlpr,iClpr_num);

					//キャッシュ容量加算
					prmSLPRElementC0.getCLPR(0,0).setCacheCapacity(prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() + prmSLPRElement.getCLPR(iSlpr,iClpr_num).getCacheCapacity());

					//フラッシュ容量加算
					prmSLPRElementC0.getCLPR(0,0).setDCRCapacity(prmSLPRElementC0.getCLPR(0,0).getDCRCapacity() + prmSLPRElement.getCLPR(iSlpr,iClpr_num).getDCRCapacity());
					prmSLPRElementC0.getCLPR(0,0).setDCRExtentLimit(prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit() + prmSLPRElement.getCLPR(iSlpr,iClpr_num).getDCRExtentLimit());

					prmSLPRElement.deleteCLPR(iSlpr,iClpr_num);
					//Treeの再設定
					prmTreeDisplay();
					//Tableの再設定
					prmFindPath();
				}
			}else{
                                msgInf = super.getMsg(8510,55636);
                                RJComDialog.show(this, msgInf.getMessage(),0, msgInf.getIconClass(), options,options[0]);
			}
		}
	}

	/**
	 * Shows the most relevant error: msgInf when its level is not 0, otherwise the last apply's
	 * error code, otherwise nothing.
	 */
	private void errorDetail(int iFlg){
		RJDataMsg	detailMsg = null;

		if(msgInf != null && msgInf.getErrorLevel() != 0){
			detailMsg = msgInf;
		}

		if(detailMsg == null){
			if(prmErrorResult != null){
				if(prmErrorResult.nErrorCode != 0){
					detailMsg = super.getMsg(prmErrorResult.nDetect,prmErrorResult.nErrorCode);
				}
			}
		}

		if(detailMsg != null){
			Object[] errMsg_options = {RJPRMGuide.cmdOK.getGuidance()};
            		RJComDialog.show(this, detailMsg,0, errMsg_options, errMsg_options[0]);
		}

	}


	/**
	 * Moves cache between the selected CLPR and CLPR 0. The selected text is whole GB, multiplied
	 * by 1024. From 8192 to "12", diff_size is -4096, so CLPR 0 loses 4096. The flash range is
	 * then recomputed with the same difference.
	 */
	private void CacheSizeCombo_actionPerformed(ActionEvent e) {

		if(hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase()) != 1) {
			return;
		}

		switch (nodeIntValue){
			case 8192 :
				String _s = (String)((JComboBox)e.getSource()).getSelectedItem();
				// A null item comes from removeAllItems while the list is rebuilt. Likewise the
				// rebuild's first added item is the current size, which gives a zero difference
				// below.
				if(_s==null) break;
				int selectedCacheSize = Integer.parseInt(_s);
				selectedCacheSize *= 1024;
				if(clprNo == 0 || prmSLPRElement.getCLPR(slprNo,clprNo) == null) break;
				int diff_size = prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity() - selectedCacheSize;
				if(diff_size == 0) break;
				//操作を行ったCLPRの容量の増減、C0の容量の増減、画面の更新等
				prmSLPRElementC0.getCLPR(0,0).setCacheCapacity(prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() + diff_size);

				// CLPR 0 absorbs the difference first, so the flash range computed next sees both
				// new values.
				prmSLPRElement.getCLPR(slprNo,clprNo).setCacheCapacity(selectedCacheSize);
				prmDetail_DCR_Label(diff_size,true);
				prmClearCutBuffa(0,slprNo,clprNo);

				//変更内容の反映とTableの再設定
				prmTreeDisplay();
				if(prmTableDisplay())	prmFindPath();

				break;
		    default :
		}

	}

	/**
	 * Flash counterpart of the cache handler. The one-decimal text is parsed as a float and
	 * multiplied by 1024, so "1.5" becomes 1536. The difference goes to CLPR 0 and the cache
	 * combo's lower end is recomputed.
	 */
	private void FlashSCombo_actionPerformed(ActionEvent e) {

		if(hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase()) != 1) {
			return;
		}

		switch (nodeIntValue){
			case 8192 :
				String _s = (String)((JComboBox)e.getSource()).getSelectedItem();
				if(_s==null) break;
				float selFlash = Float.parseFloat(_s);
				int selectedFlashSize = (int)(selFlash * 1024.0F);
				if(clprNo == 0 || prmSLPRElement.getCLPR(slprNo,clprNo) == null) break;
				int diff_size = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity() - selectedFlashSize;
				if(diff_size == 0) break;
				//操作を行ったCLPRの容量の増減、C0の容量の増減、画面の更新等
				prmSLPRElementC0.getCLPR(0,0).setDCRCapacity(prmSLPRElementC0.getCLPR(0,0).getDCRCapacity() + diff_size);

				prmSLPRElement.getCLPR(slprNo,clprNo).setDCRCapacity(selectedFlashSize);
				prmDetail_CS_Label(diff_size,true);
				prmClearCutBuffa(0,slprNo,clprNo);

				//変更内容の反映とTableの再設定
				prmTreeDisplay();
				if(prmTableDisplay())	prmFindPath();
				break;
			default :
		}

	}

	/**
	 * Each element takes its output snapshot, and the apply result is cleared because it refers to
	 * the data just replaced.
	 */
	private void setOutputSLPR(){
		for(int ii=0;ii<prmSLPRElementArray.size();ii++){
			RJPRMSLPRElement	prmSLPRElementSub = (RJPRMSLPRElement)prmSLPRElementArray.get(ii);

			prmSLPRElementSub.setOutputSLPR();
		}
		prmErrorResult = null;
	}

	//未使用領域管理SSID
	private void setSSIDMng(){
		// Seeds the SSID manager with the server's usable SSIDs for each SLPR. It runs after
		// prmDestroyData has reset the manager.
		PRMUsableID[]	prmUsableIDAry = rdc.getPRMUsableIDData();
		for(int i = 0; i < prmUsableIDAry.length; i++){
			short	sSLPRNo = prmUsableIDAry[i].nID;
			int[]	iSSIDAry = prmUsableIDAry[i].nSSIDAddress;
			for(int j = 0; j < iSSIDAry.length; j++){
				m_SSIDMng.setSLPRforFirst(iSSIDAry[j],sSLPRNo);
			}
		}
	}


	//Clear,Cancelボタン押下時の動作
	private void prmCancelAction(ActionEvent e){

	        // Default is Cancel, and only OK discards. bInitReq false makes showPanel skip its
	        // first request step before it redraws.
	        Object[] options_cancel = {RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
		msgInf = super.getMsg(8510,9101);
                if(0 != RJComDialog.show(this, msgInf,0, options_cancel, options_cancel[1])){
			return;
		}

		freePRMSetParam();
		prmDestroyData();

		bInitReq = false;
		showPanel(true);
		return;
	}

        //Tree
	private void prmTree_mouseClicked(MouseEvent e) {

		//右クリック以外は無視
		if (e.getModifiers() != InputEvent.BUTTON3_MASK) return;

		// Lets the base class handle the tree's right-click selection before the node-kind menu is
		// chosen.
		super.tree_ListRClickCtrl(prmTree,e.getX(),e.getY());

		Point pt = new Point (e.getX(), e.getY());
		prmMenuDisplay(e,hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase()));

		return;
	}

	//編集状態の初期化
	private void freePRMSetParam(){
		// Back to the root state with no cut buffer. resetStatus makes the next table build start
		// with a fresh view.
		nodeIntValue = -1;
		resetStatus = true;
		slprNo = 0;
		clprNo = 0;
		clearInternalEdittingInfo();
	}

	//カットバッファとSSID入力欄のクリア
	private void clearInternalEdittingInfo(){
		prmCutInfo = null;
		SSIDFromText.setText("");
		SSIDToText.setText("");
	}

	//************************************************************************* /
	//*@@ 処理内容	空き容量を加えた際のキャッシュ容量上限値を算出
	//*@@ param		CLPR用空きキャッシュ
	//*@@ return	上限値
	//************************************************************************* /
	private int prmDetail_CS_Upper(int free_size){
		// Largest cache the selected CLPR may take: CLPR 0's free cache plus the CLPR's own, minus
		// the lower limit CLPR 0 must keep. 20480 + 8192 - 4096 gives 24576. Negative results
		// become 0.
		int upper_size_Cache = free_size + prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity() - prmClass.nCacheLowerLimit;
		if(upper_size_Cache < 0) upper_size_Cache = 0;						//キャッシュ容量上限、下限が等しい場合の増分異常
		return upper_size_Cache;
	}

	//************************************************************************* /
	//*@@ 処理内容	Cache Sizeコンボの下限値を算出
	//*@@ param		ALLPooledSizeから取得した容量
	//*@@ return	リストに加える下限値
	//************************************************************************* /
	private int prmDetail_CS_Lower(int lower_size_Cache,int inlist_size){
		// Smallest allocation step from the lower limit upward that is at least the lower limit
		// plus inlist_size (the flash size). With limit 4096, step 2048 and flash 3000, the steps
		// 4096 and 6144 fall short and 8192 is returned. With flash 0, or no step up to
		// lower_size_Cache reaching the target, it stays at the lower limit.
		int min_size = prmClass.nCacheLowerLimit;
		int lower_size = min_size;
		if(min_size < (min_size + inlist_size)){
			for(int ii = min_size;ii <= lower_size_Cache;ii+=prmClass.nCacheAllocationUnit){
				if(ii >= (min_size + inlist_size)){
					lower_size = ii;
					break;
				}
			}
		}else{
			lower_size = min_size;
		}

		if(lower_size < 0) lower_size = 0;
		return lower_size;
	}

	//************************************************************************* /
	//*@@ 処理内容	Cache Sizeコンボに値を設定
	//*@@ param		最小値
	//*@@ param		最大値
	//*@@ return	none
	//************************************************************************* /
	private void prmDetail_CS_ComboAdd(int sc,int ec){
		// Walks down from one step below ec to sc, inserting each size at position 0 so the list
		// stays ascending. With sc 4096, ec 8192 and step 2048, 6 then 4 are put in front.
		for (int ii=ec-prmClass.nCacheAllocationUnit; ii >=sc; ii-=prmClass.nCacheAllocationUnit) {
			if(ii >= prmClass.nCacheLowerLimit) CacheSizeCombo.insertItemAt(ii/1024+"",0);
		}
	}


	//************************************************************************* /
	//*@@ 処理内容	Cache Sizeコンボの値をRemoveする
	//*@@ param		最小値
	//*@@ param		最大値
	//*@@ return	none
	//************************************************************************* /
	private void prmDetail_CS_ComboRemove(int sc,int ec){
		// Removes the same labels that prmDetail_CS_ComboAdd would insert for that range.
		for (int ii=ec-prmClass.nCacheAllocationUnit; ii >=sc; ii-=prmClass.nCacheAllocationUnit) {
			CacheSizeCombo.removeItem(ii/1024+"");
		}
	}

    /**
     * Rebuilds the cache combo and its range label. CLPR 0 ranges from the lower limit to its own
     * cache. Other CLPRs use prmDetail_CS_Upper and prmDetail_CS_Lower, with the lower end raised
     * to cover the CLPR's flash. Sizes are whole GB, so 24576 is shown as 24.
     */
    private void prmDetail_CS_All(){
        int cur_clpr_cache_size = prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity();
        int slpr_clpr_cache_size = prmSLPRElementC0.getCLPR(0,0).getCacheCapacity();
        int nCacheUpperLimit = slpr_clpr_cache_size;
        int cache_lower_limit = prmClass.nCacheLowerLimit;

        if(clprNo!=0){
            nCacheUpperLimit = prmDetail_CS_Upper(slpr_clpr_cache_size);
            int dcr_size = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity();
            cache_lower_limit = prmDetail_CS_Lower(nCacheUpperLimit,dcr_size);
        }
        if(cache_lower_limit > nCacheUpperLimit)
            cache_lower_limit = nCacheUpperLimit;

        DetailCacheReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance()+" ("+(cache_lower_limit/1024)+" - "+(nCacheUpperLimit/1024)+RJPRMGuide.GuidstrGB.getGuidance()+")");
        CacheSizeCombo.removeAllItems();
        if(cache_lower_limit<=nCacheUpperLimit){
            // current size first, smaller sizes are inserted before it, larger ones appended
            CacheSizeCombo.addItem(""+(cur_clpr_cache_size/1024));
            
            // Same fill as the flash combo: the current size first, smaller steps inserted before
            // it in order, larger steps appended. With limits 4096 to 12288, step 2048 and current
            // 8192, the list is 4, 6, 8, 10, 12.
            for(int i=0; i<=(nCacheUpperLimit - cache_lower_limit)/prmClass.nCacheAllocationUnit; i++){
                int insert_num = i*prmClass.nCacheAllocationUnit+cache_lower_limit;
                if(insert_num<cur_clpr_cache_size)
                    CacheSizeCombo.insertItemAt((""+(insert_num/1024)), i);
                else if(insert_num>cur_clpr_cache_size)
                    CacheSizeCombo.addItem((""+(insert_num/1024)));
            }
        }
        else
            CacheSizeCombo.addItem((""+(nCacheUpperLimit/1024)));
        CacheSizeCombo.setLightWeightPopupEnabled(false);
    }

    /**
     * Called after a flash change, with delta as old flash minus new. The lower end is computed
     * for the new flash and for the old one (dcr_size + delta). Sizes the new minimum excludes are
     * removed; sizes it now allows are added in front. Raising flash from 0 to 3000 with limit
     * 4096 and step 2048 removes 4 and 6.
     */
    private void prmDetail_CS_Label(int delta,boolean flg){
        int dcr_size = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity();
        int slpr_clpr_cache_size = prmSLPRElementC0.getCLPR(0,0).getCacheCapacity();
        int nCacheUpperLimit = slpr_clpr_cache_size;
        int cache_lower_limit = prmClass.nCacheLowerLimit;
        nCacheUpperLimit = prmDetail_CS_Upper(slpr_clpr_cache_size);
        cache_lower_limit = prmDetail_CS_Lower(nCacheUpperLimit,dcr_size);
        if(cache_lower_limit > nCacheUpperLimit)
            cache_lower_limit = nCacheUpperLimit;
        DetailCacheReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance()+" ("+(cache_lower_limit/1024)+" - "+(nCacheUpperLimit/1024)+RJPRMGuide.GuidstrGB.getGuidance()+")");
        int lower = cache_lower_limit;
        if(flg==true){
            lower = prmDetail_CS_Lower(nCacheUpperLimit,dcr_size + delta);
        }
        if(cache_lower_limit > lower ){
            prmDetail_CS_ComboRemove(lower,cache_lower_limit);
        }
        else if(cache_lower_limit < lower){
            prmDetail_CS_ComboAdd(cache_lower_limit,lower);
        }
    }
    /**
     * Largest flash the CLPR may take: the smaller of its flash plus CLPR 0's free flash, and its
     * cache minus the cache lower limit. 1024 + 4096 against 8192 - 4096 gives 4096. Never below
     * 0.
     */
    private int prmDetail_DCR_Upper(int dcr_size,int cache_size){
        int slpr_dcr_size = prmSLPRElementC0.getCLPR(0,0).getDCRCapacity();
        int nFlashUpperLimit = dcr_size + slpr_dcr_size;
        int nFlashUpperLimit1 = cache_size - prmClass.nCacheLowerLimit;
        if((nFlashUpperLimit1 < nFlashUpperLimit))
            nFlashUpperLimit = nFlashUpperLimit1;
        if(nFlashUpperLimit<0)
            nFlashUpperLimit = 0;

        return nFlashUpperLimit;
    }
    /**
     * Appends a label for each step above the first argument up to and including the second.
     * Callers pass the old ceiling then the new.
     */
    private void prmDetail_DCR_ComboAdd(int max,int min){
        for(int count=max+prmClass.nDCRAllocationUnit;count<=min;
            count+=prmClass.nDCRAllocationUnit){
            FlashSCombo.addItem(""+(count/1024)+"."+((count*10/1024)%10));
        }
    }

    private void prmDetail_DCR_ComboRemove(int max,int min){
        for(int count=max+prmClass.nDCRAllocationUnit;count<=min;
            count+=prmClass.nDCRAllocationUnit){
            FlashSCombo.removeItem(""+(count/1024)+"."+((count*10/1024)%10));
        }
    }

    /**
     * Called after a cache change, with delta as old cache minus new. The flash ceiling for the
     * new cache is compared with the ceiling for the old cache: a higher ceiling appends steps, a
     * lower one removes them. Going from cache 8192 to 12288 with limit 4096, flash 1024, CLPR 0
     * flash 4096 and step 512 raises the ceiling from 4096 to 5120 and appends 4.5 and 5.0.
     */
    private void prmDetail_DCR_Label(int delta,boolean flg){
        int dcrCapacity = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity();
        int cacheCapacity = prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity();
        int slprdcrCapacity = prmSLPRElementC0.getCLPR(0,0).getDCRCapacity();
        int upper_num = prmDetail_DCR_Upper(dcrCapacity,cacheCapacity);
        int nFlashUpperInLabel = upper_num;

        DetailFlashReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance()+" (0.0 - "+(nFlashUpperInLabel/1024)+"."+((nFlashUpperInLabel*10/1024)%10)+RJPRMGuide.GuidstrGB.getGuidance()+")");
        int upper = slprdcrCapacity;
        if(flg==true){
            upper = prmDetail_DCR_Upper(dcrCapacity,cacheCapacity+delta);
        }
        if(upper_num > upper){
            prmDetail_DCR_ComboAdd(upper,upper_num);
        }else if(upper_num < upper){
            prmDetail_DCR_ComboRemove(upper_num,upper);
        }
    }
    public void prmFindPath()
    {
        // After a rebuild the tree holds new node objects, so the old path is found by comparing
        // its text with every path under the root. When nothing matches, the root is selected,
        // which then drives prmTree_valueChanged.
        TreePath parent = prmTree.getPathForRow(0);
        if(selectedPath != null && parent != null){
            TreePath fpath = null;

            TreePath[] child = prmTree.getAllChild(parent);
            String   sPath = selectedPath.toString();
            String   sTree;

            for(int ct = 0; ct < child.length; ct++){
                sTree = child[ct].toString();
                if(sPath.equals(sTree)){
                    fpath = child[ct];
                    break;
                }
            }
            if(fpath == null)
                fpath = parent;

            prmTree.setSelectionPath(fpath);
        }

        else
            prmTree.setSelectionRow(0);
    }

    /**
     * Commits the CLPR name and extent fields to the selected CLPR. This happens only with write
     * permission and when checkAddCLPRNo reports false for this CLPR. Returns false when either
     * value is rejected, which makes prmTree_valueChanged keep the current selection.
     */
    private boolean prmChangeCLPRName()
    {
        boolean prmrc = true;

        int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
        if(ret == 1 && !prmSLPRElement.checkAddCLPRNo(slprNo,clprNo)){
            String text = clprTextField.getText();
            text = text.trim();

            // An empty or unchanged name is ignored. A changed name must pass prmFindCLPRName. The
            // node label uses the two-digit number, so CLPR 5 becomes "05 : name".
            if((text != null) && (text.length() > 0)  &&
               !text.equals(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo)))
            {
                String num = ""+clprNo;
                if(num.length()<2) num = "0"+num;
                if(prmFindCLPRName(text)){
                    prmSLPRElement.setCLPRName(slprNo,clprNo,text);

                    String lbl = num+" : "+
                                    prmSLPRElement.getCLPR(slprNo,clprNo).getName();
                    prmTree.getModel().valueForPathChanged(selectedPath,lbl);
                }
		    else
                {
                    Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
                    msgInf = super.getMsg(8510,55235);
                    RJComDialog.show(this, msgInf.getMessage(), 0,
                                        msgInf.getIconClass(), options, options[0]);
                    prmrc = false;

                    // On rejection the field shows the stored name again. It is drawn black only
                    // when the CLPR is original and its name still equals the loaded one.
                    if(prmSLPRElement.checkAddCLPRNo_ForOnly(slprNo,clprNo))
                    {
                        if(!(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo)).equals(prmSLPRElement.getInputCLPR(slprNo,clprNo).getName())){
                            clprTextField.setText(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo));
                            prmClearCutBuffa(0,slprNo,clprNo);
                        }
                        else{
                            clprTextField.setText(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo));
                            clprTextField.setCaretPosition(0);
                            clprTextField.setFont(RJComFont.itemFont);
                            clprTextField.setForeground(Color.black);
                        }
                     }
                    else{
                        clprTextField.setText(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo));
                    }
                }
            }
            // CLPR 0's extent cannot be edited. For other CLPRs the value must lie between 0 and
            // CLPR 0's free extent plus this CLPR's own, as the range label shows.
            if(clprNo!=0){
                String flashs = FlashText.getText();
                flashs = flashs.trim();
                if((flashs != null) && (flashs.length() > 0)){
                    int flash = Integer.parseInt(flashs);
                    int nFlashUpperLimit = prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit() + prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit();
                    if( flash <0  || nFlashUpperLimit< flash) {
                        Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
                        msgInf = super.getMsg(8510,55236);
                        RJComDialog.show(this, msgInf.getMessage(), 0,
                                             msgInf.getIconClass(), options, options[0]);

                        prmrc = false;
                        if(prmSLPRElement.checkAddCLPRNo_ForOnly(slprNo,clprNo))
                        {
                            if((prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit() == prmSLPRElement.getInputCLPR(slprNo,clprNo).getDCRExtentLimit())){
                                FlashText.setText(""+prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit());
                                FlashText.setCaretPosition(0);
                                FlashText.setFont(RJComFont.itemFont);
                                FlashText.setForeground(Color.black);
                            }
                            else{
                                FlashText.setText(""+prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit());
                            }
                        }
                        else{
                            FlashText.setText(""+prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit());
                        }
                    }
                    else if(flash != prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit())
                    {
                        // move the difference between this CLPR and CLPR0
                        int befor_flash = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit();
                        // The change moves between this CLPR and CLPR 0: with CLPR 0 at 20 and
                        // this CLPR at 5, entering 8 gives modify_dcr -3, leaving 17 and 8.
                        int slpr_extent_size = prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit();
                        int modify_dcr = befor_flash - flash;
                        slpr_extent_size += modify_dcr;
                        prmSLPRElementC0.getCLPR(0,0).setDCRExtentLimit(slpr_extent_size);
                        prmSLPRElement.getCLPR(slprNo,clprNo).setDCRExtentLimit(flash);
                        prmClearCutBuffa(0,slprNo,clprNo);
                    }
                }
            }

            // Refreshes the changed markers on this CLPR, its SLPR and CLPR 0 whether or not
            // anything changed.
            prmTreeRewriteCLPR(selectedPath);
            prmTree.repaint();
        }

        return prmrc;
    }

    /**
     * Commits the SLPR name field when the user may write. A trimmed, non-empty name must differ
     * from every other SLPR's name; on success the node label becomes the two-digit number, or the
     * guide text for SLPR 0. A duplicate shows 8510/55237, restores the field and returns false.
     * Without permission it returns true and changes nothing.
     */
    private boolean prmChangeSLPRName()
    {
	boolean ret = true;

        int rc = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
        if(rc == 1){
            String text = TextLprName.getText();
            text = text.trim();

            if((text != null) && (text.length() > 0)){
                String name;
                // the name must not be used by another SLPR
                String slprname = "";
                // Only other SLPRs are compared, so keeping the current name is always accepted.
                for(int i=0;i<prmSLPRElementArray.size();i++){
                    if(slprNo != ((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSLPRNo()){
                        slprname = ((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSlprName(((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSLPRNo());
                        if(text.equals(slprname)){
                            ret = false;
                            break;
                        }
                    }
                }
                if(ret){
                    prmSLPRElement.setSlprName(slprNo,text);
                    name = RJComUty.itoa(slprNo,2);
                    if(slprNo==0)
                        name =  RJPRMGuide.ChildPrmClpr.getGuidance();

                    prmTree.getModel().valueForPathChanged(selectedPath,name);
                }
            }

        if(ret == false){
            Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
            msgInf = super.getMsg(8510,55237);
            RJComDialog.show(this, msgInf.getMessage(), 0,
                                 msgInf.getIconClass(), options, options[0]);
            // Restoring for an original SLPR also restores the black styling (prmRecoverSLPRName).
            if(checkAddSLPRNo_ForOnly(slprNo)){
                prmRecoverSLPRName();
            }
            else{
                String slprName = prmSLPRElement.getSlprName(slprNo);
                TextLprName.setText(slprName);
            }
        }
        prmTreeRewriteSLPR(selectedPath,prmSLPRElement);
        prmTree.repaint();
      }

	return ret;
    }

    private String prmCheckCLPRName2nd(int no)
    {
        // The default name is the guide text followed by the number. The SLPR name generator uses
        // a different base (prmCheckSLPRName).
        String name = RJPRMGuide.ChildPrmClpr.getGuidance() + Integer.toString(no);

        return name;
    }

    /**
     * Returns false if the name is already used by a CLPR or equals the default
     * name of a CLPR with another number.
     */
    public boolean prmFindCLPRName(String name)
    {
        boolean rc = true;
        int item = 0;

        for(int i = 0;i < prmSLPRElementArray.size();i++){
	          RJPRMSLPRElement element = (RJPRMSLPRElement)prmSLPRElementArray.get(i);
	          // Each element's list is read with the selected slprNo as key, not with that
	          // element's own number.
	          for(item = 0; item < element.getCLPRList(slprNo).size(); item++){
	              if(name.equals(((RJPRMCLPRData)element.getCLPRList(slprNo).get(item)).getName())){
	                  rc = false; break;
	              }
	          }
	          if(!rc) break;
        }
        // A name like "CLPR7" is also refused unless it belongs to CLPR 7. Editing CLPR 3, "CLPR3"
        // passes and "CLPR7" does not.
        if(rc){
            item = 0; 
            for(item = 0; item < 32; item++){
                if(name.equals("CLPR"+item)){
                    if(item != clprNo){
                        rc = false;
                    }
                    break;
                }
            }
        }
        return rc;
    }

    /**
     * Builds the default layout for an empty subsystem on a clone of the given data. There is one
     * SLPR 0 named "No Name" with the maximum login limit and no CUs, ports or SSIDs. Its single
     * CLPR 0, named "CLPR0", holds the upper limits of cache, flash and extent, and no disks.
     */
    public PRMClass initializePRMClass(PRMClass state) {
        PRMClass ps = (PRMClass)state.clone();
        PRMSLPRClass s;
        PRMCLPRClass c;

        ps.prmSLPRClass = new PRMSLPRClass[1];
        ps.prmSLPRClass = ps.prmSLPRClass;
        ps.prmSLPRClass[0] = s = new PRMSLPRClass();
        
        s.nID = 0; 
        s.strName = "No Name";
        s.nKeyFlag = -1;
        s.strKey = "";
        s.nServerLoginLimit = ps.nServerLoginMax;
        s.strRegisteredDate = "";
        s.prmCLPRClass = new PRMCLPRClass[1];
        s.prmCUAddress = new PRMCUAddress[0];
        s.prmPortAddress = new PRMPortAddress[0]; 
        s.nSSIDAddress = new int[0];

        s.prmCLPRClass[0] = c = new PRMCLPRClass();
        c.nID = 0;
        c.strName = "CLPR0";
        c.nSLPRID = 0;
        c.nCacheCapacity = ps.nCacheUpperLimit;
        c.nDCRCapacity = ps.nDCRUpperLimit;
        c.nDCRExtentLimit = ps.nDCRExtentMax;
        c.strRegisteredDate = "";
        c.prmDiskAddress = new PRMDiskAddress[0];
     
	return ps;
    }

    /**
     * The base class handles the header click. The restorer, created with the table's view before
     * the call, afterwards brings back the selection and scroll position by matching columns 1 and
     * 2.
     */
    void tbl_mouseClicked(MouseEvent e) {
        try {
            Object rc = null;
            DefaultTableViewRestorer tableViewRestorer =
             new DefaultTableViewRestorer(prmTable);
            super.tbl_mouseClicked(e);

            /* Restore the table view */
            tableViewRestorer
             .setRestoreMode(
              tableViewRestorer.getRestoreMode() | 0x3000);
            tableViewRestorer.setComponentParser(new RJComTableParser());
            String[] colNames;
            colNames = new String[2];
            colNames[0] = prmTable.getColumnName(1);
            colNames[1] = prmTable.getColumnName(2);
            ((RJComTableParser) tableViewRestorer
                       .getComponentParser()).setColumnToSearch(colNames);
            tableViewRestorer.restoreViewComponent(prmTable);
            tableViewRestorer.releaseSavedViewComponent();
            tableViewRestorer = null;
            rc = null;

        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionProcess(ex);
        }
    }

    /**
     * Apply stays disabled while the server reports any progress flag other than 0, including -1
     * when no status was fetched. Cancel is always enabled.
     */
    private void prmApplyCancelBtnEnabled()
    {
        if(prmGetInfFlg() == 0)
            prmBtnApply.setEnabled(true);
        else
            prmBtnApply.setEnabled(false);
        prmBtnCancel.setEnabled(true);
    }

    private void prmApplyCancelBtnDisabled()
    {
        prmBtnApply.setEnabled(false);
        prmBtnCancel.setEnabled(false);
    }

  /**
  *   Index of the SLPR element with the given SLPR number, or -1.
  */
    private int prmGetSLPRElement(int slprNo)
    {
        int i;

        for(i = 0;i < prmSLPRElementArray.size();i++){
            if(((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSLPRNo() == slprNo){
                break;
            }
        }
        // The loop ran to the end without a match.
        if(i== prmSLPRElementArray.size())
             i = -1;
        return i;
     }

   /**
   *  Index of the SLPR element that holds the CLPR with the given ID, or -1.
   */
     private int prmGetSLPRIndex( int clprid)
     {
         // The inner loop stops early on a match, so j stays below the CLPR count only for the
         // element that holds the ID. With CLPRs {0,2,5} in element 1 and clprid 5, j stops at 2
         // and 1 is returned.
         int i = 0,j = 0;

         for(i = 0;i < prmSLPRElementArray.size();i++){
             RJPRMSLPRElement element = (RJPRMSLPRElement)prmSLPRElementArray.get(i);
             for(j = 0; j < element.countCLPR(element.getSLPRNo()); j++){
                 if(element.getCLPRUseIndex(element.getSLPRNo(),j).getID() == clprid){
	                 break;
                 }
             }
         if(element.countCLPR(element.getSLPRNo()) != j)
	         break;
         }
         if(i== prmSLPRElementArray.size())
             i = -1;

         return i;
     }

     private void prmCUTable_mouseClicked(MouseEvent e)
     {
         // The right-click menu is shown only for a pure right click with no modifier keys.
         if( e.getModifiers() == InputEvent.BUTTON3_MASK )
         {
             // Only a plain right click goes to listRClickCtrl, with the click position.
             Point tableSelectedPoint = new Point( e.getX() , e.getY() );
             RJPRMMakeTable.listRClickCtrl(prmCUTable,tableSelectedPoint);
             tableSelectedPoint = null;
         }
         // The delete button is enabled here only for an SLPR other than 0 with write permission.
         // It is disabled again when prmSLPRDetail_Table finds the table empty.
         if(prmCUTable.getSelectedRowCount() > 0
           && slprNo != 0)
         {
             int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
             if(ret == 1)
                 prmBtnCuDel.setEnabled(true);
         }
         prmCUTable.repaint();
     }

     private void prmCUTableScrlPane_mouseClicked(MouseEvent e){
        prmTableSlpr_mouseClicked(e, prmCUTable);
     }

    /**
     * Same rule for the free-CU table, which enables the add button.
     */
    private void prmCUFreeTable_mouseClicked(MouseEvent e)
    {
        if( e.getModifiers() == InputEvent.BUTTON3_MASK )
        {
            Point tableSelectedPoint = new Point( e.getX() , e.getY() );
            RJPRMMakeTable.listRClickCtrl(prmCUFreeTable,tableSelectedPoint);
            tableSelectedPoint = null;
        }

        if(prmCUFreeTable.getSelectedRowCount() > 0
            && slprNo != 0)
        {
            int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
            if(ret == 1)
                prmBtnCuAdd.setEnabled(true);
        }
        prmCUFreeTable.repaint();
    }

    private void prmCUFreeTableScrlPane_mouseClicked(MouseEvent e)
    {
       prmTableSlpr_mouseClicked(e, prmCUFreeTable);
    }

     /**
      * Same rule for the SSID table, which enables the SSID delete button.
      */
     private void prmSSIDTable_mouseClicked(MouseEvent e)
     {
         if( e.getModifiers() == InputEvent.BUTTON3_MASK )
         {
             Point tableSelectedPoint = new Point( e.getX() , e.getY() );
             RJPRMMakeTable.listRClickCtrl(prmSSIDTable,tableSelectedPoint);
             tableSelectedPoint = null;
         }

         if(prmSSIDTable.getSelectedRowCount() > 0
            && slprNo != 0)
         {
             int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
             if(ret == 1)
                 prmBtnSSIDDel.setEnabled(true);
         }
         prmSSIDTable.repaint();
     }

	/**
	 * SSIDテーブルクリック時の動作
	 * */
	private void prmSSIDTableScrlPane_mouseClicked(MouseEvent e) {
		prmTableSlpr_mouseClicked(e, prmSSIDTable);
	}

	/**
	 * CU追加ボタン押下時の動作。
	 **/
	private void prmBtnCuAdd_actionPerformed(ActionEvent evt) {
		// Adds the CUs selected in the free table to the selected SLPR. SSIDs of those CUs that
		// the SLPR lacks come along, unless that would push its SSID list past nSSIDListMax. In
		// that case only the CUs are added, after message 59110; otherwise message 59101 announces
		// the SSIDs. With a maximum of 16, 10 held and 8 new, 18 is too many and the SSIDs stay
		// out.
		RJRCCellDatExt oCell;
		ArrayList oCUIndexArray = new ArrayList();

		// CUを選択する
		int[] nListIndex = prmCUFreeTable.getSelectedRows();
		// Duplicate CUs, compared by DKC and CU number, are added once.
		for (int i = 0; i < nListIndex.length; i++) {
			oCell = (RJRCCellDatExt) prmCUFreeTable.getValueAt(nListIndex[i], 0);
			if (!prmHasCUList(oCUIndexArray, (Robj_interface_RJiCUIndex) oCell.getObject())) {
				oCUIndexArray.add(oCell.getObject());
			}
		}

		// 追加対象CUに含まれるSSIDを取得する
		ArrayList addSsidList = prmGetCUSSIDRelationAll(oCUIndexArray);
		if (addSsidList.size() > 0) {
			Object[] btnName = {
				RJPRMGuide.cmdOK.getGuidance()
			};
			if (addSsidList.size() + prmSLPRElement.getSSIDList(slprNo).size() > prmClass.nSSIDListMax) {
				msgInf = super.getMsg(8510, 59110);
				RJComDialog.show(this, msgInf, 0, btnName,
						btnName[0]);
				prmAddCU(slprNo, oCUIndexArray);
			} else {
				msgInf = super.getMsg(8510, 59101);
				RJComDialog.show(this, msgInf, 0, btnName,
						btnName[0]);
				prmAddCUAndSsid(slprNo, oCUIndexArray, addSsidList);
			}
		} else {
			prmAddCU(slprNo, oCUIndexArray);
		}

		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/**
	 * CU削除ボタン押下時の動作。
	 **/
	private void prmBtnCuDelete_actionPerformed(ActionEvent evt) {
		// Removes the selected CUs from the SLPR and returns them to SLPR 0. SSIDs of those CUs
		// that the SLPR holds are removed as well, after message 59102, and the SSID manager
		// records them as SLPR 0's.
		RJRCCellDatExt oCell;
		ArrayList oCUIndexArray = new ArrayList();

		// CUを選択する
		int[] nListIndex = prmCUTable.getSelectedRows();
		for (int i = 0; i < nListIndex.length; i++) {
			oCell = (RJRCCellDatExt) prmCUTable.getValueAt(nListIndex[i], 0);
			oCUIndexArray.add(oCell.getObject());
		}

		// 削除対象CUに含まれるSSIDを取得する
		ArrayList delSsidList = prmGetCUSSIDRelation(oCUIndexArray);
		if (delSsidList.size() > 0) {
			Object[] btnName = {
				RJPRMGuide.cmdOK.getGuidance()
			};
			msgInf = super.getMsg(8510, 59102);
			RJComDialog.show(this, msgInf, 0, btnName,
					btnName[0]);
			prmDeleteCuAndSsid(slprNo, oCUIndexArray, delSsidList);
		} else {
			prmDeleteCu(slprNo, oCUIndexArray);
		}

		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/**
	 * SSID追加ボタン押下時の動作。
	 **/
	private void prmBtnSSIDAdd_actionPerformed(ActionEvent evt) {
		// Adds a hexadecimal SSID range to the selected SLPR: "10" to "1F" gives 16 SSIDs, 0x10
		// through 0x1F. Ranges outside the configured limits, or reversed, are ignored without a
		// message. If the list would pass nSSIDListMax the user may add only up to it: with 250
		// held and a maximum of 256, just 0x10 to 0x15 go in.
		int nStart;
		int nEnd;
		ArrayList oSsidList = new ArrayList();
		String SSIDFrom = "";
		String SSIDTo = "";
		SSIDFrom = SSIDFromText.getText();
		SSIDTo = SSIDToText.getText();

		SSIDFrom = SSIDFrom.trim();
		SSIDTo = SSIDTo.trim();

		if (SSIDFrom == null || SSIDTo == null) {
			return;
		}
		if ((SSIDFrom.length() > 0) && (SSIDTo.length() > 0)) {
			nStart = Integer.parseInt(SSIDFrom, 16);
			nEnd = Integer.parseInt(SSIDTo, 16);
		} else {
			return;
		}
		int nSsidUL = prmClass.nSSIDUpperLimit;
		int nSsidLL = prmClass.nSSIDLowerLimit;
		if (nStart < nSsidLL || nStart > nSsidUL || nEnd < nSsidLL
				|| nEnd > nSsidUL) {
			return;
		}
		if (nEnd < nStart) {
			return;
		}

		// SSIDの範囲を設定
		int count = (nEnd - nStart) + 1;
		// A confirmation (OK) reduces addcount. Cancel, the default button, adds nothing.
		int addcount = count;

		// 登録上限を超えるか確認
		if (count + prmSLPRElement.getSSIDList(slprNo).size() > prmClass.nSSIDListMax) {
			// 上限までに制限して追加するか確認する
			Object[] btnName = {
				RJPRMGuide.cmdOK.getGuidance(),
				RJPRMGuide.cmdCancel.getGuidance()
			};
			msgInf = super.getMsg(8510, 59067);
			if (0 == RJComDialog.show(this, msgInf,
					0, btnName, btnName[1])) {
				addcount = prmClass.nSSIDListMax - prmSLPRElement.getSSIDList(slprNo).size();
			} else {
				return;
			}
		}

		// SSIDを追加する
		for (int i = 0; i < addcount; i++) {
			// The SSIDs are consecutive from nStart, so the list is the start of the range.
			oSsidList.add(new Integer(nStart + i));
		}
		prmSLPRElement.addSSIDArray(slprNo, oSsidList, m_SSIDMng);
		// SSIDMng更新
		m_SSIDMng.setSLPRtoList(oSsidList, slprNo);

		// The add button is disabled at the maximum. Deleting SSIDs enables it again.
		if (prmSLPRElement.getSSIDList(slprNo).size() >= prmClass.nSSIDListMax) {
			prmBtnSSIDAdd.setEnabled(false);
		}

		// 既存PRセットからSSIDを削除する
		for (int i = 0; i < oSsidList.size(); i++) {
			// Each added SSID is removed from every other SLPR, so an SSID is never held by two
			// SLPRs.
			Integer SSID = (Integer) oSsidList.get(i);
			prmSSIDDelFromSLPR(SSID, slprNo);
		}

		SSIDFromText.setText("");
		SSIDToText.setText("");
		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/**
	 * SSID削除ボタン押下時の動作。
	 **/
	private void prmBtnSSIDDelete_actionPerformed(ActionEvent evt) {
		// Removes the selected SSIDs from the selected SLPR. They are not given to SLPR 0's list,
		// but the manager records them as owned by 0.
		RJRCCellDatExt oCell;
		Integer DelSSID;
		ArrayList oSsidArray = new ArrayList();

		// SSIDを選択する
		int[] nListIndex = prmSSIDTable.getSelectedRows();
		for (int i = 0; i < nListIndex.length; i++) {
			oCell = (RJRCCellDatExt) prmSSIDTable.getValueAt(nListIndex[i], 0);
			oSsidArray.add(oCell.getObject());
		}

		for (int i = 0; i < oSsidArray.size(); i++) {
			DelSSID = (Integer) oSsidArray.get(i);
			prmSLPRElement.deleteSSID(slprNo, DelSSID);
		}

		// SSIDMng更新
		m_SSIDMng.setSLPRtoList(oSsidArray, 0);

		// 上限未満になったら追加ボタンを活性にする
		if (prmSLPRElement.getSSIDList(slprNo).size() < prmClass.nSSIDListMax) {
			// Falling below the maximum enables adding again.
			prmBtnSSIDAdd.setEnabled(true);
		}

		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/** CU、SSID、SSID表示範囲テーブルを非活性にする */
	private void setEnabled_false() {
		// Disables the range fields and all four add/delete buttons. Callers then enable what
		// permission and selection allow.
		SSIDFromText.setEnabled(false);
		SSIDToText.setEnabled(false);
		prmBtnCuAdd.setEnabled(false);
		prmBtnCuDel.setEnabled(false);
		prmBtnSSIDAdd.setEnabled(false);
		prmBtnSSIDDel.setEnabled(false);
	}

	/** CU、SSID、SSID表示範囲テーブルを活性にする */
	private void setEnabled_true() {
		// Enables the range fields. The SSID add button is enabled only while the list is below
		// nSSIDListMax; the other buttons wait for table selections.
		SSIDFromText.setEnabled(true);
		SSIDToText.setEnabled(true);
		if (prmSLPRElement.getSSIDList(slprNo).size() < prmClass.nSSIDListMax) {
			prmBtnSSIDAdd.setEnabled(true);
		}
	}

	/*
	 * SLPRが選択された場合に、SLPRの詳細情報を表示する
	 */
	private boolean prmSLPRDetailShow() {
		// The CVS table is rebuilt first so the CU and SSID tables see current SSID ownership.
		// Only the main table's result is returned.
		boolean bRtn = true;

		makeCVSTable();
		// SLPR詳細(CU・SSID・SSID表示範囲)画面設定
		prmSLPRDetail_Table();
		prmSLPRDetail_TableCUF();
		prmSLPRDetail_TableSSID();
		// SLPR詳細テーブル表示
		bRtn = prmTableDisplay();

		return bRtn;
	}

	/**
	 * True when the number is not among the SLPRs created this session, that is, the SLPR came
	 * from the server. Matching uses Integer.equals.
	 */
	public boolean checkAddSLPRNo_ForOnly(int NewSLPRNo) {
		boolean bOnly = true;
		Object oNo;
		for (int i = 0; i < oCreateSLPRNo.size(); i++) {
			oNo = oCreateSLPRNo.get(i);
			if (oNo.equals(new Integer(NewSLPRNo))) {
				bOnly = false;
				break;
			}
		}
		return bOnly;
	}

	/*
	 * SLPR詳細CU画面設定
	 */
	private void prmSLPRDetail_Table() {
		// Rebuilds the SLPR's CU table. Unless resetStatus is set, the view is saved, rebuilt and
		// restored by column 0. Afterwards the delete button follows prmIsEnableBtn, which may
		// select the first row.
		String[][] Table = null;
		RJRCCellDatExt[][] oCellTable = null;
		int[][] Fstyle = null;
		int[] colm = new int[1]; // 列幅を設定
		colm[0] = 40;
		try {
			// 現在の状態を保存する。
			DefaultTableViewRestorer saver = null;
			if (!resetStatus) {
				saver = new DefaultTableViewRestorer(prmCUTable);
			}
			if (prmMakeTableCU != null) {
				prmMakeTableCU = null;
			}
			prmMakeTableCU = new RJPRMMakeTable();
			prmCUTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			RJPRMTableData tabData = new RJPRMTableData(m_prmDataSupply);
			if (prmSLPRElement != null) {
				tabData.setPRMObjectForCU(prmSLPRElementArray,
						prmSLPRElement, RJPRMGuide.objCU, slprNo, aCVSTable, m_SSIDMng);
				Table = tabData.getTableString();
				oCellTable = tabData.getTableObject();
				Fstyle = tabData.getIntTable();

				RJPRMMakeTable.makeRmcpTable(Table, RJPRMGuide.colmCU, prmCUTable,
						prmCUTableModel, prmCUTableRend, oCellTable, Fstyle,
						colm);
			}
			// 状態を元のものに戻す。
			if (saver != null) {
				// ソートの状態を復元する。
				if (prmCUTable.isVisible()) {
					saver.setRestoreMode(saver.getRestoreMode()
							| 0x3000);
					saver.setComponentParser(new RJComTableParser());
					String[] col = new String[1];
					col[0] = prmCUTable.getColumnName(0);
					((RJComTableParser) saver.getComponentParser())
							.setColumnToSearch(col);
					saver.restoreViewComponent(prmCUTable);
					saver.releaseSavedViewComponent();
				}
				saver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.ExceptionProcess(e);
		}
		//ボタン選択可否フラグセット
		if (prmIsEnableBtn(prmCUTable, prmCUTableScrlPane)) {
			prmBtnCuDel.setEnabled(true);
		} else {
			prmBtnCuDel.setEnabled(false);
		}
	}

	/*
	 * SLPR詳細CU free画面設定
	 */
	private void prmSLPRDetail_TableCUF() {
		// Free-CU version. The view is matched on all three columns, because the CU number alone
		// may not identify a row.
		String[][] Table = null;
		RJRCCellDatExt[][] oCellTable = null;
		int[][] Fstyle = null;
		int[] colm = new int[3]; // 列幅を設定
		colm[0] = 40;
		colm[1] = 20;
		colm[2] = 60;
		try {
			// 現在の状態を保存する。
			DefaultTableViewRestorer saver = null;
			if (!resetStatus) {
				saver = new DefaultTableViewRestorer(prmCUFreeTable);
			}
			if (prmMakeTableCUFree != null) {
				prmMakeTableCUFree = null;
			}
			prmMakeTableCUFree = new RJPRMMakeTable();
			prmCUFreeTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			RJPRMTableData tabData = new RJPRMTableData(m_prmDataSupply);
			if (prmSLPRElement != null) {
				tabData.setPRMObjectForCU(prmSLPRElementArray,
						prmSLPRElement, RJPRMGuide.objCUFree, slprNo, aCVSTable, m_SSIDMng);
				Table = tabData.getTableString();
				oCellTable = tabData.getTableObject();
				Fstyle = tabData.getIntTable();
				RJPRMMakeTable.makeRmcpTable(Table, RJPRMGuide.colmCUFree, prmCUFreeTable,
						prmCUFreeTableModel, prmCUFreeTableRend, oCellTable,
						Fstyle, colm);
			}
			// 状態を元のものに戻す。
			if (saver != null) {
				// ソートの状態を復元する。
				if (prmCUFreeTable.isVisible()) {
					saver.setRestoreMode(saver.getRestoreMode()
							| 0x3000);
					saver.setComponentParser(new RJComTableParser());
					String[] col = new String[3];
					col[0] = prmCUFreeTable.getColumnName(0);
					col[1] = prmCUFreeTable.getColumnName(1);
					col[2] = prmCUFreeTable.getColumnName(2);
					((RJComTableParser) saver.getComponentParser())
							.setColumnToSearch(col);
					saver.restoreViewComponent(prmCUFreeTable);
					saver.releaseSavedViewComponent();
				}
				saver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.ExceptionProcess(e);
		}
		if (prmIsEnableBtn(prmCUFreeTable, prmCUFreeTableScrlPane)) {
			prmBtnCuAdd.setEnabled(true);
		} else {
			prmBtnCuAdd.setEnabled(false);
		}
	}

	/*
	 * SLPR詳細SSID画面設定
	 */
	private void prmSLPRDetail_TableSSID() {
		// SSID version. The view is matched on column 0, and the result drives the SSID delete
		// button.
		String[][] Table = null;
		RJRCCellDatExt[][] oCellTable = null;
		int[][] Fstyle = null;

		int[] colm = new int[1]; // 列幅を設定
		colm[0] = 40;
		try {
			// 現在の状態を保存する。
			DefaultTableViewRestorer saver = null;
			if (!resetStatus) {
				saver = new DefaultTableViewRestorer(prmSSIDTable);
			}
			if (prmMakeTableSSID != null) {
				prmMakeTableSSID = null;
			}
			prmMakeTableSSID = new RJPRMMakeTable();
			prmSSIDTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			RJPRMTableData tabData = new RJPRMTableData(m_prmDataSupply);
			if (prmSLPRElement != null) {
				tabData.setPRMObjectForCU(prmSLPRElementArray,
						prmSLPRElement, RJPRMGuide.objSSID, slprNo, aCVSTable, m_SSIDMng);
				Table = tabData.getTableString();
				oCellTable = tabData.getTableObject();
				Fstyle = tabData.getIntTable();

				RJPRMMakeTable.makeRmcpTable(Table, RJPRMGuide.colmSSID, prmSSIDTable,
						prmSSIDTableModel, prmSSIDTableRend, oCellTable,
						Fstyle, colm);
			}
			// 状態を元のものに戻す。
			if (saver != null) {
				// ソートの状態を復元する。
				if (prmSSIDTable.isVisible()) {
					saver.setRestoreMode(saver.getRestoreMode()
							| 0x3000);
					saver.setComponentParser(new RJComTableParser());
					String[] col = new String[1];
					col[0] = prmSSIDTable.getColumnName(0);
					((RJComTableParser) saver.getComponentParser())
							.setColumnToSearch(col);
					saver.restoreViewComponent(prmSSIDTable);
					saver.releaseSavedViewComponent();
				}
				saver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.ExceptionProcess(e);
		}

		if (prmIsEnableBtn(prmSSIDTable, prmSSIDTableScrlPane)) {
			prmBtnSSIDDel.setEnabled(true);
		} else {
			prmBtnSSIDDel.setEnabled(false);
		}
	}

	/**
	 * CVSテーブルの作成
	 */
	private void makeCVSTable() {
		// Builds one row per SSID within the configured limits. Each row holds its DKC, CU and
		// LDEV range, and the SLPR the SSID manager assigns it, so the CU tables reflect pending
		// SSID moves.
		aCVSTable = new ArrayList();
		Robj_interface_RJiSSIDInfo[] oSSIDInfo = m_prmDataSupply.getSSIDInfo();
		for (int i = 0; i < oSSIDInfo.length; i++) {
			int ssid = oSSIDInfo[i].getISSID();
			if (ssid < prmClass.nSSIDLowerLimit
					|| ssid > prmClass.nSSIDUpperLimit) {
				continue;
			}
			int nSlpr = 0;
			// 所属SLPRを取得する
			nSlpr = m_SSIDMng.getSLPR(ssid);
			RJPRMCVSData CVSData = new RJPRMCVSData(oSSIDInfo[i].getSLDKC(),
					oSSIDInfo[i].getSCU(), oSSIDInfo[i].getSStartLDEV(),
					oSSIDInfo[i].getSEndLDEV(), ssid, nSlpr);
			aCVSTable.add(CVSData);
		}
	}

	/** ツリーCLPR切断ポップアップ「切り取り」選択時の動作 */
	private void cutCLPRPort(ArrayList selectCLPRData, ArrayList createCLPRData,
			ArrayList cutPorts) {
		// Replaces the buffer with a CLPR and port cut taken from the selected SLPR, which
		// pasteCLPRPort later consumes.
		if (prmCutInfo != null) {
			prmCutInfo = null;
		}
		prmCutInfo = new RJPRMCutInfo(slprNo, selectCLPRData, createCLPRData,
				cutPorts);
	}

	/** ツリーSLPRポップアップ「生成」選択時の動作 */
	private void subMenuItemCslpr_actionPerformed(ActionEvent e) {
		createSLPR();
	}

	/** ツリーSLPRポップアップ「削除」選択時の動作 */
	private void subMenuItemDslpr_actionPerformed(ActionEvent e) {
		//ルートは削除できない様制御
		if (slprNo >= 1
				&& slprNo <= 31) {
			// SLPR 0 can never be deleted, and neither can a number above 31.
			deleteSLPR(slprNo);
		}
	}

	/** ツリーCLPR貼り付けポップアップ「貼り付け」選択時の動作 */
	private void subMenuItemPasteCLPR_actionPerformed(ActionEvent e) {
		// Pastes the buffered CLPRs and ports into the selected SLPR.
		pasteCLPRPort(slprNo);
	}

	/** 貼り付け対象のCLPRについて、貼り付け可/不可を判定して返す */
	private boolean pasteCLPRs(ArrayList cutCLPRs, ArrayList cutCreCLPRs,
			int slprElementIndex) {

		// Fails and drops the buffer when the source SLPR no longer exists. Otherwise every cut
		// CLPR's disks must pass prmCheckPastePG for the target SLPR; the first failure stops and
		// returns false.
		boolean err = true;

		if (slprElementIndex == -1) {
			System.out
					.println("PrmBasePanel,pasteCLPRs,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
			prmCutInfo = null; // 念の為、情報は抹消
			return false;
		}

		// 貼付けられるCLPRを1件ずつチェックする
		RJPRMCLPRData clprData;
		for (int i = 0; i < cutCLPRs.size(); i++) {
			clprData = (RJPRMCLPRData) cutCLPRs.get(i);

			if (!prmCheckPastePG(clprData.getDiskList(), slprNo,
					clprData.getID())) {
				return false;
			}
		}

		return err;
	}

	/** SLPRに対して保持しているポート、CLPRをセットする【Port貼り付け】 */
	private void pasteCLPRPort(int slprNo) {
		// Nothing happens when the buffer is empty, or when it holds only parity groups, which
		// pasteAG handles.
		if (prmCutInfo == null) {
			return;
		}
		// With nothing cut, or only parity groups, nothing pasteable is held.
		if (prmCutInfo.getFlg() == CUT_BUF_NON
				|| prmCutInfo.getFlg() == CUT_BUF_PG) {
			//何もしない
			return;
		}

		// Port modes are checked only when pasting into an SLPR other than 0. The high-speed group
		// check always runs, and the user may cancel there.
		if (this.slprNo != 0) {
			if (!checkPorts()) {
				return;
			}
		}
		if (!checkPortsHigh()) {
			return;
		}
		if (prmCutInfo.getCutInfoPort().size() > 0) {
		}

		int nCutSLPRNo = prmCutInfo.getSLPRNo();
		int nSLPRIdx = prmGetSLPRElement(nCutSLPRNo);
		
		ArrayList SrcCLPR = prmCutInfo.getCutInfoCLPR();
		ArrayList CreCLPR = prmCutInfo.getCutInfoCreateCLPR();

		if (pasteCLPRs(SrcCLPR, CreCLPR, nSLPRIdx)) {
			// まずはPortを貼付け側に全て登録する
			prmSLPRElement.addPortArray(this.slprNo,
					prmCutInfo.getCutInfoPort());
			// Ports go to the target first, then the CLPRs move, and only then are they erased
			// from the source. The buffer is cleared only after a complete paste.
			prmCLPRUpdate(SrcCLPR, CreCLPR, nSLPRIdx, nCutSLPRNo);
			eraseCLPRs();
			prmTreeDisplay();
			prmFindPath();

			// 貼り付け後は切り取り情報を破棄する
			prmCutInfo = null;
		}
	}

	/** 「切り取り」実行を行ったSLPRに対しての処理（切断対象を削除） */
	private void eraseCLPRs() {
		// Deletes the cut CLPRs and ports from the source SLPR named by the buffer. A missing
		// source is only logged.
		int slprNo = prmCutInfo.getSLPRNo();
		int nSLPR = prmGetSLPRElement(slprNo);
		if (nSLPR == -1) {
			System.out.println(sTRCKey
					+ ", eraseCLPRs, SLPR_NG_DATAl.");
			return;
		}
		// 切断対象のスレッドに対して、CLPR情報を削除する
		RJPRMSLPRElement Element = (RJPRMSLPRElement) prmSLPRElementArray
				.get(nSLPR);
		for (int i = 0; i < prmCutInfo.getCutInfoCLPR().size(); i++) {
			int clprno = ((RJPRMCLPRData) prmCutInfo.getCutInfoCLPR().get(i))
					.getID();
			Element.deleteCLPR(slprNo, clprno);
		}

		// 切断対象のポートを削除する
		for (int i2 = 0; i2 < prmCutInfo.getCutInfoPort().size(); i2++) {
			PRMPortAddress prt2 = (PRMPortAddress) prmCutInfo.getCutInfoPort()
					.get(i2);
			Element.deletePort(slprNo, prt2.getSPort());
		}
	}

	/** 新規SLPRの生成 */
	private void createSLPR() {
		// Does nothing when getNewSLPRNo reports -1.
		int nNewSLPRNo = getNewSLPRNo();
		if (nNewSLPRNo == -1) {
			return;
		}

		RJPRMSLPRElement oSLPRData = new RJPRMSLPRElement();
		PRMSLPRClass slprNameData = new PRMSLPRClass();
		slprNameData.nID = (short) nNewSLPRNo;
		slprNameData.strName = prmCheckSLPRName(nNewSLPRNo);
		prmAddCreateSLPR(nNewSLPRNo);
		
		// SLPRElementのセット
		oSLPRData.setInputSLPR(slprNameData, super.getDataCtl() ,false);
		// The new SLPR carries only a number and a generated name. The false flag marks its data
		// as not loaded from the server, and the number is already recorded as created so the tree
		// marks it changed.
		oSLPRData.setOutputSLPR();

		prmSLPRElementArray.add(prmSLPRElementArray.size(), oSLPRData);

		prmTreeDisplay();
		prmFindPath();
	}

    /*内部変数*/



    //SLPR削除
    private void deleteSLPR(int index) {
        // Deletes the selected SLPR. It is refused, without a further message, if any CLPR's disks
        // fail the destination-0 check. Otherwise its CLPRs, ports, CUs and SSIDs go to SLPR 0,
        // cut buffers that refer to it are dropped, its CLPR numbers are recorded as released, and
        // its number is recorded as deleted.
        boolean deleteFlag = true; //削除フラグ
        for (int i = 0; i < prmSLPRElement.getCLPRList(index).size(); i++) {
            if (prmCheckPastePG(((RJPRMCLPRData) prmSLPRElement.getCLPRList(index).get(i)).getDiskList(), 0, ((RJPRMCLPRData) prmSLPRElement.getCLPRList(index).get(i)).getID()) == false) {
                deleteFlag = false;
                break;
            }
        }
        if (deleteFlag == true) {
            for (int i = 0; i < prmSLPRElement.getCLPRList(index).size(); i++) {
                prmClearCutBuffa(1, index, ((RJPRMCLPRData) prmSLPRElement.getCLPRList(index).get(i)).getID());
            }

            prmSLPRElementC0.addCLPRArray(0, prmSLPRElement.getCLPRList(index));
            prmSLPRElementC0.addPortArray(0, prmSLPRElement.getPortList(index));
            prmSLPRElementC0.addCUArray(0, prmSLPRElement.getCUList(index));
            // 移動したSSIDをSSID管理オブジェクトにも通知する
            prmSLPRElementC0.addSSIDArray(0, prmSLPRElement.getSSIDList(index), m_SSIDMng);
            // The manager must record the move too, because makeCVSTable reads ownership from it.
            m_SSIDMng.setSLPRtoList(prmSLPRElement.getSSIDList(index), 0);

            ArrayList SLPRCLPR;
            SLPRCLPR = prmSLPRElement.getCLPRList(index);
            // SLPRに属するCLPRを削除する
            for (int i = SLPRCLPR.size() - 1; i >= 0; i--) {
                // Deleting from the end keeps the remaining indexes valid if deleteCLPR shrinks
                // this same list.
                short ID = ((RJPRMCLPRData) SLPRCLPR.get(i)).getID();
                prmSLPRElement.deleteCLPR(index, ID);
            }
            // 削除されたCLPR番号を記録する
            for (int i = 0; i < prmSLPRElement.getDeleteCLPR().size(); i++) {
                // getDeleteCLPR now includes the CLPRs just removed, so applyExe deletes those
                // numbers even though the element itself is gone.
                Integer delclpr = (Integer) prmSLPRElement.getDeleteCLPR().get(i);
                oDeleteCLPRNo_DelSLPR.add(delclpr);
            }
            prmSLPRElementArray.remove(prmSLPRElement);

            //削除したSLPR番号を取得
            prmAddDeleteSLPR(index);

            // Removal goes through prmAddDeleteSLPR, so an SLPR created in this session is only
            // forgotten and never sent as a delete.
            prmTreeDisplay();
            prmFindPath();
        }
    }

    //SLPR作成フラグ解除
    public void clearCreateSLPRNo() {
        // Empties the created-SLPR list, after which checkAddSLPRNo_ForOnly is true for every
        // number.
        oCreateSLPRNo.clear();
    }

    //SLPR削除フラグ解除
    public void clearDeleteSLPRNo() {
        // Clears both the deleted-SLPR list and the CLPR numbers those deletions released.
        oDeleteSLPRNo.clear();
        oDeleteCLPRNo_DelSLPR.clear();
    }

    //新規SLPR番号の取得
    public int getNewSLPRNo() {
        int no = -1;
        boolean isExist = false;
        for (int i = 1; i < 1; i++) {
            for (int j = 0; j < prmSLPRElementArray.size(); j++) {
                if (((RJPRMSLPRElement) prmSLPRElementArray.get(j)).getSLPRNo() == i) {
                    isExist = false;
                    break;
                }
                isExist = true;
            }
            if (isExist == true) {
                no = i;
                break;
            } else {
                no = -1;
            }
        }
        return no;
    }

    /**
     * Builds a name from SLPR 0's name, cut to maxSLPRCount - 2 characters, followed by a counter
     * starting at the new number, and raises the counter until no SLPR uses the name. With base
     * "Main", number 3 and "Main3" taken, the result is "Main4".
     */
    private String prmCheckSLPRName(int i) {
        boolean enableName = false;
        String copySLPRName = "";
        int count = i;
        while (enableName == false) {
            if (prmSLPRElementC0.getSlprName(0).length() <= RJPRMGuide.maxSLPRCount - 2 && prmSLPRElementC0.getSlprName(0).length() >= 0) {
                copySLPRName = prmSLPRElementC0.getSlprName(0) + count;
            } else if (prmSLPRElementC0.getSlprName(0).length() > RJPRMGuide.maxSLPRCount - 2) {
                copySLPRName = prmSLPRElementC0.getSlprName(0).substring(0, RJPRMGuide.maxSLPRCount - 2) + count;
            } else {
                copySLPRName = "" + count;
            }
            if (prmFindSLPRName(copySLPRName) == true) {
                enableName = true;
            }
            count++;
        }
        return copySLPRName;
    }

    /**
     * True when no element's own name equals the candidate.
     */
    public boolean prmFindSLPRName(String copySLPRName) {
        boolean returnVal = true;
        RJPRMSLPRElement tmpSLPR = null;
        for (int i = 0; i < prmSLPRElementArray.size(); i++) {
            tmpSLPR = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
            if (copySLPRName.equals(tmpSLPR.getSlprName(tmpSLPR.getSLPRNo()))) {
                returnVal = false;
                break;
            }
            if (returnVal == false) {
                break;
            }
        }
        return returnVal;
    }

    /**
     * Records a new SLPR number once, with no duplicates.
     */
    private void prmAddCreateSLPR(int slprNo) {
        boolean isExist = false;
        for (int i = 0; i < oCreateSLPRNo.size(); i++) {
            if (((Integer) oCreateSLPRNo.get(i)).intValue() == slprNo) {
                isExist = true;
                break;
            }
        }
        if (isExist == false) {
            oCreateSLPRNo.add(new Integer(slprNo));
        }
    }

    /**
     * An SLPR created in this session is just removed from the created list. An SLPR from the
     * server is added to the delete list unless it is already there.
     */
    private void prmAddDeleteSLPR(int slprNo) {
        boolean isExist = false;
        boolean isDelSLPR = false;
        isDelSLPR = isSLPRDeleted(slprNo);
        for (int i = 0; i < oCreateSLPRNo.size(); i++) {
            if (((Integer) oCreateSLPRNo.get(i)).intValue() == slprNo) {
                isExist = true;
                break;
            }
        }
        if (isExist == true) {
            oCreateSLPRNo.remove(new Integer(slprNo));
        } else if (isDelSLPR == false) {
            oDeleteSLPRNo.add(new Integer(slprNo));
        }
    }

    private boolean isSLPRDeleted(int slprNo) {
        boolean isDelSLPR = false;
        for (int i = 0; i < oDeleteSLPRNo.size(); i++) {
            if (((Integer) oDeleteSLPRNo.get(i)).intValue() == slprNo) {
                isDelSLPR = true;
                break;
            }
        }
        return isDelSLPR;
    }

    /**
     * <br>機能　：カットバッファをクリアする。</br>
     *
     * @param dest
     *      1:SLPR単位で判定 それ以外:CLPR単位で判定
     * @param slprNo
     *      SLPR番号
     * @param clprNo
     *      CLPR番号
     *
     */
    private void prmClearCutBuffa(int dest, int slprNo, int clprNo) {
        // Callers run this after changing a CLPR or SLPR, so a cut buffer taken from it does not
        // later paste stale data.
        if (prmCutInfo != null) {
            if (prmCutInfo.getFlg() != CUT_BUF_NON) {
                boolean clearFlag = false;
                int tmpClprNo = prmCutInfo.getCLPRNo();
                int tmpSlprNo = prmCutInfo.getSLPRNo();
                if (dest == 1) {
                    switch (prmCutInfo.getFlg()) {
                        case CUT_BUF_PG:
                            clearFlag = false;
                            for (int i = 0; i < prmSLPRElement.getCLPRList(slprNo).size(); i++) {
                                if (tmpClprNo == ((RJPRMCLPRData) prmSLPRElement.getCLPRList(slprNo).get(i)).getID()) {
                                    clearFlag = true;
                                    break;
                                }
                            }
                            break;
                        case CUT_BUF_PORT:
                        case CUT_BUF_CLPR:
                        case CUT_BUF_PAC:
                            clearFlag = false;
                            if (tmpSlprNo == slprNo) {
                                clearFlag = true;
                            }
                            break;
                    }
                } else {
                    switch (prmCutInfo.getFlg()) {
                        case CUT_BUF_PG:
                            clearFlag = false;
                            if (tmpClprNo == clprNo) {
                                clearFlag = true;
                            }
                            break;
                        case CUT_BUF_CLPR:
                        case CUT_BUF_PAC:
                            clearFlag = false;
                            for (int i = 0; i < prmCutInfo.getCountCLPR(); i++) {
                                if (clprNo == ((RJPRMCLPRData) prmCutInfo.getCutInfoCLPR().get(i)).getID()) {
                                    clearFlag = true;
                                    break;
                                }
                            }
                            break;
                    }
                }
                if (clearFlag == true) {
                    prmCutInfo = null;
                }
            }
        }
    }

    /**
     * <br>機能　：カットバッファ内のポートの張替えＯＫか否か判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean checkPorts() {
        // Every port in the buffer is checked and one message is shown for all. Ports whose mode
        // value is 1, 2, 4, 5, 6 or 7 block the paste.
        boolean retVal = true;
        RJPRMPortDataControl portData = new RJPRMPortDataControl(m_prmDataSupply);
        ArrayList cutInfoPort = prmCutInfo.getCutInfoPort();
        for (int i = 0; i < cutInfoPort.size(); i++) {
            int portMode = portData.getMode(((PRMPortAddress) cutInfoPort.get(i)).getSPort());
            if (portMode == 1
                    || portMode == 2
                    || portMode == 5
                    || portMode == 4
                    || portMode == 6
                    || portMode == 7) {
                retVal = false;
            }
        }
        if (retVal == false) {
            Object options[] = new Object[]{RJPRMGuide.cmdOK.getGuidance()};
            msgInf = super.getMsg(8510, 55238);
            RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), options, options[0]);
        }
        return retVal;
    }

    /**
     * <br>機能　：高速ポートの張替えＯＫか否か判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean checkPortsHigh() {
        // Counts the source SLPR's ports whose speed value is 2, grouped by mode ID, then counts
        // how many of each group are in the buffer. A group that is cut only in part asks for
        // confirmation: with 4 such ports and 2 cut it asks, with all 4 cut it does not. Cancel on
        // any of these dialogs makes the paste fail.
        boolean retVal = true;
        ArrayList highTable = new ArrayList();
        RJPRMPortDataControl portData = new RJPRMPortDataControl(m_prmDataSupply);

        //標準のSLPRにセットされているポートグループごとの数をカウントする
        int slprno = 0;
        // Assumes the buffer's source SLPR still exists, since the index is used without a -1
        // check.
        slprno = prmCutInfo.getSLPRNo();
        int i = prmGetSLPRElement(slprno);
        RJPRMSLPRElement slprel = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
        ArrayList slprPort = slprel.getPortList(slprno);
        for (i = 0; i < slprPort.size(); i++) {
            PRMPortAddress p = (PRMPortAddress) slprPort.get(i);
            if (portData.getSpeed(p.getSPort()) == 2) {
                int id = portData.getModeId(p.getSPort());
                if (id == -1) {
                    continue;
                }
                int index = getEqualIndex(highTable, id);
                RJPortHighTable bt = null;
                if (index == -1) {
                    /* 同じものが無い場合追加 */
                    bt = new RJPortHighTable();
                    bt.m_iSourceCount = 1;
                    bt.m_iPortGroup = id;
                    highTable.add(bt);
                    bt = null;
                } else {
                    /* 同じものがある場合カウントのみ+1 */
                    bt = (RJPortHighTable) highTable.get(index);
                    bt.m_iSourceCount++;
                }
            }
        }

        if (highTable.size() > 0) {
            //カットバッファ内のポートを種類に分けてカウントする
            ArrayList cutInfoPort = prmCutInfo.getCutInfoPort();
            // Buffer ports count only for groups found in the source SLPR. Ports with mode ID -1
            // were skipped above and match no group here.
            for (i = 0; i < cutInfoPort.size(); i++) {
                PRMPortAddress p = (PRMPortAddress) cutInfoPort.get(i);
                if (portData.getSpeed(p.getSPort()) == 2) {
                    int id = portData.getModeId(p.getSPort());
                    int index = getEqualIndex(highTable, id);
                    if (index != -1) {
                        ((RJPortHighTable) highTable.get(index)).m_iBuffaCount++;
                    }
                }
            }
        }

        for (i = 0; i < highTable.size(); i++) {
            RJPortHighTable bt = (RJPortHighTable) highTable.get(i);
            if (bt.m_iBuffaCount > 0 && bt.m_iSourceCount > bt.m_iBuffaCount) {
                Object options[] = new Object[]{
                    RJPRMGuide.cmdOK.getGuidance(),
                    RJPRMGuide.cmdCancel.getGuidance()
                };
                msgInf = super.getMsg(8510, 59114); //注意
                if (0 != RJComDialog.show(this,
                        msgInf,
                        0,
                        options,
                        options[1])) {
                    retVal = false;
                }
            }
        }
        return retVal;
    }

    /**
     * Index of the entry for the given group, or -1.
     */
    private int getEqualIndex(ArrayList la, int a) {
        int retVal = -1;
        for (int i = 0; i < la.size(); i++) {
            RJPortHighTable bt = (RJPortHighTable) la.get(i);
            if (bt.m_iPortGroup == a) {
                retVal = i;
                break;
            }
        }
        return retVal;
    }

    /**
     * <br>機能　：PGの張替えＯＫか否か判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean prmCheckPastePG(ArrayList arCutInfo, int dest, int clprNo) {
        // Loads parity-group details for any disk entries that lack them, in one fetch, matched
        // back by FB4 and PG numbers, then applies prmCheckMFPG. Any exception, including the
        // fetch error for which getPGInfoDetail already showed a dialog, returns false.
        boolean retVal = true;
        int tmpRetVal = 0;

        int count = arCutInfo.size();

        // 詳細情報を持たないPGのインデックスを集める
        ArrayList arPGInfo = new ArrayList();
        // Only entries without details are requested, so repeated checks of the same list fetch
        // nothing new.
        for (int i = 0; i < count; i++) {
            RJPRMDiskAddress diskAdr = (RJPRMDiskAddress) arCutInfo.get(i);
            if (diskAdr.hasDetail() == false) {
                RJiPGIndex pginfo = new RJiPGIndex();
                pginfo.setPGIndex(diskAdr.getIFB4(), diskAdr.getIPG());
                arPGInfo.add(pginfo);
            }
        }
        RJiPGIndex ipgPGInfo[] = new RJiPGIndex[arPGInfo.size()];
        for (int i = 0; i < arPGInfo.size(); i++) {
            ipgPGInfo[i] = (RJiPGIndex) arPGInfo.get(i);
        }

        try {

            if (ipgPGInfo.length > 0) {
                Robj_interface_RJiPGInfoDetail[] riPGInfoDetail = m_prmDataSupply.getPGInfoDetail(ipgPGInfo);
                if (riPGInfoDetail != null) {
                    for (int i = 0; i < count; i++) {
                        RJPRMDiskAddress diskAdr = (RJPRMDiskAddress) arCutInfo.get(i);
                        for (int j = 0; j < riPGInfoDetail.length; j++) {
                            if (diskAdr.getIFB4() == riPGInfoDetail[j].getIFB4()
                                    && diskAdr.getIPG() == riPGInfoDetail[j].getIPG()) {
                                diskAdr.setDetail(riPGInfoDetail[j], dkcAllPGNum);
                                break;
                            }
                        }
                    }
                }
            }
            // Destination 0 skips the type check, so for SLPR 0 only the fetch can fail.
            if (prmCheckMFPG(arCutInfo, dest, clprNo) == false) {
                tmpRetVal = 1;
            }
            if (tmpRetVal == 1) {
                retVal = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retVal = false;
        }

        return retVal;
    }

    /**
     * <br>機能　：貼り付け可能なＰＧかチェックする。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean prmCheckMFPG(ArrayList arCutInfo, int dest, int clprNo) {
        // For a destination other than 0, each entry must pass prmCheckPG. The first failure shows
        // 8510/55240 and stops.
        boolean retVal = true;
        int count = arCutInfo.size();
        for (int i = 0; i < count; i++) {
            RJPRMDiskAddress diskAdr = (RJPRMDiskAddress) arCutInfo.get(i);
            if (!prmCheckPG(diskAdr) && dest != 0) { //dest=0の場合はチェックしない
                Object options[] = new Object[]{RJPRMGuide.cmdOK.getGuidance()};
                msgInf = super.getMsg(8510, 55240);
                RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), options, options[0]);
                retVal = false;
                break;
            }
        }
        return retVal;
    }

    /**
     * <br>機能　：貼り付け可能なＰＧなのか判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean prmCheckPG(RJPRMDiskAddress diskAdr) {
        // Only entries of type 3 pass.
        boolean retVal = true;
        if (diskAdr.getType() != 3) { //Otherwise -> Invalid
            retVal = false;
        }
        return retVal;
    }

    /**
     * CLPRの合計が32個に達しているかどうか、チェックする。<br>
     * @return true:32個未満 false:32個以上
     */
    private boolean totalCountCLPR() {
        // Adds up the CLPR counts of all elements and stops as soon as 32 is reached.
        boolean retVal = true;
        int count = 0;
        for (int i = 0; i < prmSLPRElementArray.size(); i++) {
            RJPRMSLPRElement slpre = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
            count += slpre.countCLPR(slpre.getSLPRNo());
            if (count >= 32) {
                retVal = false;
                break;
            }
        }
        return retVal;
    }

    /**
     * CLPRの合計が4個以上かどうか、チェックする。<br>
     * @return true:4個以上 false:4個未満
     */
    private boolean isPPNeededToCreateCLPR() {
        // Stops counting once 4 CLPRs are found. The menu logic then requires the PP to be
        // installed before more can be created.
        boolean retVal = false;//初期値CLPRが4以上無し
        int count = 0;
        for (int i = 0; i < prmSLPRElementArray.size(); i++) {
            RJPRMSLPRElement slpre = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
            count += slpre.countCLPR(slpre.getSLPRNo());
            if (count >= 4) {
                retVal = true;//CLPRが４以上を数える
                break;
            }
        }
        return retVal;
    }

    /**
	SLPR が4個以上かどうか、チェックする。<br>
	@return true:4個以上 false:4個未満
     */
    private boolean isPPNeededToCreateSLPR() {
        // Counts elements only, so a deleted SLPR no longer counts.
        boolean retVal = false;

        if (prmSLPRElementArray.size() >= 4) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * SLPRテーブルを右クリックした場合のメソッド
     *
     * @param e MouseEvent
     * @param tbl JTable
     */
    private void prmTableSlpr_mouseClicked(MouseEvent e, JTable tbl) {
        // Plain right click only. It uses the same menu logic as the main table, which acts only
        // for CLPR views.
        if (e.getModifiers() != InputEvent.BUTTON3_MASK) {
            return;
        }
        // Pointを指定し、その行の行番号を取得する。
        Point p = new Point(e.getX(), e.getY());
        RJPRMMakeTable.listRClickCtrl(tbl, p);

        // 権限判定
        int permit = hasWritePermission(RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase());

        prmMenuDisplayForTable(e, permit);
    }

    /**
     * テーブルのシングルクリックイベント(一行選択）
     *
     */
    void tbl_mouseClicked_1row(MouseEvent e, JTable table) {
        // Wraps the base click handler in a view save and restore that matches rows by column 0,
        // so the selected row stays in view after the base handler runs.
        try {
            DefaultTableViewRestorer restorer = null;

            // 選択中心を維持したリスト更新の準備 ---------------------------------
            restorer = new DefaultTableViewRestorer(table);

            // シングルクリックイベント実行 ---------------------------------
            super.tbl_mouseClicked(e);

            // 選択中心を維持したリスト更新実行 ---------------------------------
            // マッピングの復旧
            restorer.setRestoreMode(restorer.getRestoreMode() | 0x3000);
            // マッピング方法を設定
            restorer.setComponentParser(new RJComTableParser());
            // 検索するカラムのタイトルを配列にセットする
            String[] colName = new String[1];
            colName[0] = table.getColumnName(0);
            ((RJComTableParser) restorer.getComponentParser()).setColumnToSearch(colName);

            // 最後に保存したcomponentビューを復旧する。
            restorer.restoreViewComponent(table);
            restorer.releaseSavedViewComponent();

        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionProcess(ex);
        }
    }

    /**
     * Same as the single-column version, but rows are matched on columns 0 and 1.
     */
    void tbl_mouseClicked_2rows(MouseEvent e, JTable table) {
        try {
            DefaultTableViewRestorer restorer = null;

            // 選択中心を維持したリスト更新の準備 ---------------------------------
            restorer = new DefaultTableViewRestorer(table);

            // シングルクリックイベント実行 ---------------------------------
            super.tbl_mouseClicked(e);

            // 選択中心を維持したリスト更新実行 ---------------------------------
            // マッピングの復旧
            restorer.setRestoreMode(restorer.getRestoreMode() | 0x3000);
            // マッピング方法を設定
            restorer.setComponentParser(new RJComTableParser());
            // 検索するカラムのタイトルを配列にセットする
            String[] colName = new String[2];
            colName[0] = table.getColumnName(0);
            colName[1] = table.getColumnName(1);
            ((RJComTableParser) restorer.getComponentParser()).setColumnToSearch(colName);

            // 最後に保存したcomponentビューを復旧する。
            restorer.restoreViewComponent(table);
            restorer.releaseSavedViewComponent();

        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionProcess(ex);
        }
    }


    //******************************************
    //
    //		Progress Bar Processing
    //
    //******************************************/

    /**
     * <br>機能　：プログレスバーの設定を行う</br>
     *
     * @param pgr 進捗値
     * @return 1:表示中 0:非表示
     */
    public int DspProgress(int pgr) {

        // Returns 0 when the components were released by rmvObj, or when the progress flag is 0,
        // hiding the bar. Otherwise it shows the bar with the given value and paints it right away
        // instead of waiting for the next repaint.
        int status = 1;      /*status=1 表示中, status=0 非表示*/

        if (m_Progress == null || m_jProgString == null) {
            status = 0;
            return status;
        }
        if (prmGetInfFlg() != 0) {//表示？
            m_Progress.setVisible(true);
            m_jProgString.setVisible(true);

            m_Progress.setValue(pgr);
            m_Progress.paintImmediately(m_Progress.getVisibleRect());
        } else {//非表示
            m_Progress.setVisible(false);
            m_jProgString.setVisible(false);

            status = 0;
        }
        return status;
    }

    /**
     * <br>機能　：プログレスバーのステータスを取得する</br>
     *
     * @return nStatus(short) 取得できない場合は-1
     */
    private int prmGetInfFlg() {

        // Returns -1 when no status data exists, so callers treat a missing status as in progress.
        short ret = -1;

        PRMProgressStatus data = rdc.getPRMProgressStatusData();

        if (data != null) {
            ret = data.nStatus;
            System.out.println("PRM_prmGetInfFlg() Progressdata=" + ret);
        }
        return ret;
    }

    /**
     * <br>機能　：プログレスバーの現在状況を取得する</br>
     *
     * @return nProgress(short) 取得できない場合は0
     */
    private int prmGetInfData() {

        // Returns 0 when no status data exists.
        short ret = 0;

        PRMProgressStatus data = rdc.getPRMProgressStatusData();

        if (data != null) {
            ret = data.nProgress;
        }

        return ret;
    }

    /**
     * <br>機能　：プログレス処理の終了まで待機する</br>
     */
    private void prmProgressStart() {
        // Sleeps in 5-second steps until another thread clears the flag. Because this runs on
        // ThreadApply, the event thread stays free to run the progress timers that clear it.
        while (m_loop_ProgressExist) {
            try {
                Thread.sleep(5000);//5sec

            } catch (java.lang.InterruptedException ivt) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 初期状態にプログレスバー画面を戻す
     *
     */
    public void endWaitDlg() {
        // Disposes the waiting dialog if it is showing and drops the reference in any case.
        if (waitDlg != null) {
            if (waitDlg.isShowing()) {
                System.out.println("PRM_InProgressDialog dispose");
                waitDlg.dispose();
            }
            waitDlg = null;
        }
    }

    /**
     * 表示可能なコンポーネントを返す
     *
     * @param adaptee
     * @return visibleComponent　
     */
    public Component getVisibleComponent(Component adaptee) {
        // Walks up the parents to the first visible component, or null if none is visible.
        Component visibleComponent = adaptee;
        while (visibleComponent != null) {
            if (visibleComponent.isVisible()) {
                break;
            }
            visibleComponent = visibleComponent.getParent();
        }
        return visibleComponent;
    }

    /**
     * Only the first call looks up the frame. Later calls return the cached one.
     */
    public Frame getTopFrame(Component adaptee) {
        if (nowFrame == null) {
            nowFrame = RJComUty.getTopFrame(adaptee);
        }
        return nowFrame;
    }

    /**
     * <br>機能　：待機ダイアログを表示し、処理終了まで待機する</br>
     */
    private void showDialogProg() {
        // プログレスバーを表示する
        if (m_loop_ProgressExist == true) {
            // The dialog is owned by the frame of the nearest visible component.
            Component visibleComponent = getVisibleComponent(this);
            waitDlg = RJComUty.getDefaultWaitingDialog(rdc, getTopFrame(visibleComponent));

            // The dialog is given an empty Runnable. Closing it is left to endWaitDlg after the
            // wait loop ends.
            Runnable thread = new Runnable() {
                public void run() {
                }
            };
            System.out.println("PRM_InProgressAfterApply");

            if (waitDlg != null) {
                waitDlg.setOpenTimerValue(1);
                System.out.println("PRM_InProgressDialog show");
                waitDlg.show(thread);
            } else {
                putLog(sTRCKey, "showDialogProg()", "Data refresh error end.", 0);
            }

            // Blocks until the progress poll reports no pending work, then removes the dialog.
            prmProgressStart();

            System.out.println("PRM_EndProgressAfterApply");
            endWaitDlg();
        }
    }

    /**
     * Shows the latest progress value. When DspProgress reports 0, progress has ended, so the wait
     * loop is released, Apply/Cancel are re-enabled and the 15-second poll stops.
     */
    private void prmProgTimerReceived() {

        int status = 0;
        System.out.println(sTRCKey + ", prmProgTimerReceived!!");
        status = DspProgress(prmGetInfData());
        if (status == 0) {
            m_loop_ProgressExist = false;

            System.out.println(sTRCKey + ", prmProgTimerReceived:m_loop_ProgressExist=" + m_loop_ProgressExist);
            prmApplyCancelBtnEnabled();  //Apply/Cancelボタン制御
            getProgTimer.stop();
        }
        repaint();
    }

	/*****************変数宣言*********************/
	/*****************クラス変数宣言***************/
//スレッド実装用のクラス変数
//メイン処理の場合
// PRM通信
// 処理サブ
// ＜領域内容＞
// prmSLPRElement:現在選択されているSLPRのみの情報を含む。
// prmSLPRElementArray:すべてのSLPRの情報を含む。
// prmSLPRElementC0:common SLPRのみの情報を含む。




/*****************画面表示******************/

/**
 * 警告情報の表示
 *
 */
	private void prmShowDialog() {

		// OKボタンのラベル
		Object[] aRjLabel = { RJPRMGuide.cmdOK.getGuidance() };
		// Each condition shows its own message dialog, in a fixed order: PP missing (79000), too
		// little free cache in CLPR 0 (79001), CLPRs exhausted (79002).
		String sMessages = "";
		boolean bFlag0 = false;	// PP
		boolean bFlag1 = false;	// CCache
		boolean bFlag2 = false;	// al CLPR

		// ＰＰが未インストール
		if (isPPInstalled(RJDataPPKey.FUNC_NAME_PRM) == false) {
			// -----------------------------------
			// 1) This PP(PRM) is not installed.
			// -----------------------------------
			sMessages = sMessages + "\n" + RJPRMGuide.GuidstrPPInst.getGuidance();
			bFlag0 = true;
		}

		// cCacheが十分な容量を持っているかテスト
		if (prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() < (2 * prmClass.nCacheLowerLimit)+ prmSLPRElementC0.getCLPR(0,0).getDCRCapacity()) {
			// --------------------------------------------
			// 2) This table doesn't have enough free cCache.
			// --------------------------------------------
			sMessages = sMessages + "\n" + RJPRMGuide.GuidstrCCache.getGuidance();
			// Free cache is short when CLPR 0's cache is below twice the lower limit plus its
			// flash. With a 4096 limit and 1024 flash, anything under 9216 warns. This matches the
			// create-CLPR menu rule.
			bFlag1 = true;
		}

		// クラスタの合計が最大値を超えていないかテスト
		if (totalCountCLPR() == false) {
			// --------------------------------------
			// 3) This table doesn't have enough free CLPR
			// --------------------------------------
			sMessages += "\n" + RJPRMGuide.GuidstrAllCLPR.getGuidance();
			bFlag2 = true;
		}

		if (bFlag0) {
			// --------------------------------------
			// メッセージ出力
			// --------------------------------------
			msgInf = super.getMsg(8510, 79000);
			RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), aRjLabel, aRjLabel[0] );
		}
		if (bFlag1) {
			// --------------------------------------
			// メッセージ出力
			// --------------------------------------
			msgInf = super.getMsg(8510, 79001);
			RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), aRjLabel, aRjLabel[0] );
		}
		if (bFlag2) {
			// --------------------------------------
			// メッセージ出力
			// --------------------------------------
			msgInf = super.getMsg(8510, 79002);
			RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), aRjLabel, aRjLabel[0] );
		}

	}

/*****************スレッド方式による実装******************/
//スレッド通信 for Progress Module
//プログレススタートスレッド用（スレッド化でタイマーをスタートする）
	private void prmProgressStart2(Timer prmProgTimer_t) {

//プログレスクラス用変数定義
		int i = 0,j=0;
		// Runs on ThreadProg. It waits for the data control, requests progress status, then waits
		// for the reply before choosing which one-shot timer to start.
		int index = 0;


		try{
		 	waitCtl();
//プログレス要求
			rdc.getPRMProgressStatus();

		    // Polls the data control's end flag every 100 ms until the reply is in.
		    while (!rdc.EndData){//プログレス待ち
				Thread.sleep(100); //終了フラグがtrueになるまで待つ
		    }

			// Entry 0 is the function code and entry 1 the error code, the same layout apply()
			// reads.
			ArrayList endStatus = rdc.getEndStatus();
			int iFunccode = ((Integer)endStatus.get(0)).intValue();
			int iErrcode = ((Integer)endStatus.get(1)).intValue();

//エラー無しの場合
			if (((Integer)endStatus.get(0)).intValue() == 0) {
				// Timers fire on the event thread, so both outcomes are handled there and not on
				// this worker.
				prmProgTimer_t.start();
			}else{
//エラー有りの場合
				this.setFuncCode(iFunccode);
				this.setErrCode(iErrcode);
				prmProgException.start();
			}


		} catch (Exception e) {
	        m_loop_ProgressExist = false;
	        hideProgress();
			ExceptionProcess(e);
		}
	}

//プログレス非表示にする
	void hideProgress(){
			// Stops polling and hides the bar and its label. Each part is checked for null,
			// because rmvObj releases the components.
			if (getProgTimer != null) {
				if (getProgTimer.isRunning()) {
					getProgTimer.stop();
				}
			}
			if (m_Progress != null) {
				m_Progress.setVisible(false);
			}
			if (m_jProgString != null) {
				m_jProgString.setVisible(false);
			}

	}

	//プログレスTimer用Action
    void getProgTimerRecv(){
		// A new thread is started only when the previous fetch has finished.
		if ((thProg == null)||(thProg.isAlive() == false)) {
			thProg = new ThreadProg(this,prmProgTimer);
			thProg.start();
		}

	}

	//Exception発生時、もしくはエラーセンスの際に呼び出される場合
	void progExceptionRecv(){
		// Looks up the message for the stored codes. Only error levels 1, 2 and 3 stop the wait
		// loop, hide the progress display, show the message and end the session; other levels are
		// ignored and polling goes on.
		int iFunccode = 0;
		int iErrcode = 0;

		Object[] aRjLabel = { RJPRMGuide.cmdOK.getGuidance() };
		int iSeverity = 0;

		iFunccode = getFuncCode();
		iErrcode = getErrCode();


		RJDataMsg msg = RJCom.getMsg(rdc, iFunccode, iErrcode);

		iSeverity = msg.getErrorLevel();

//エラーレベルが1、2または3の場合のみ処理を停止する
		if (iSeverity == 1
				|| iSeverity == 2
				|| iSeverity == 3) {
			m_loop_ProgressExist = false;	//これで監視タイマーは発生することなく終了する
			hideProgress();	//プログレスダイアログを消す
			RJComDialog.show(this, msg, 0, aRjLabel, aRjLabel[0]);
			endRequest(msg.getErrorLevel());	//endRequestを呼び出して操作権を制御する

		}

	}

	/**
	 * Accessors for the codes passed from ThreadProg to progExceptionRecv.
	 */
	public int getErrCode() {
		return iErrCode;
	}
	public void setErrCode(int iTmp) {
		iErrCode = iTmp;
	}
	public int getFuncCode() {
		return iFuncCode;
	}
	public void setFuncCode(int iTmp) {
		iFuncCode = iTmp;
	}



	/*****************画面処理******************/

	//------prmCheckCLPRNo_fromInput---------------------------------------------------------------
	/*
	 入力値のクラスタ番号が使用されているクラスタ番号か否かを返す。
	 */
	private boolean prmCheckCLPRNo_fromInput( int clprNoInput) {
		// Checks the configuration as loaded from the server, not the working copy, so CLPRs
		// created in this session are not found.
		boolean ret = false;

		//メソッド内共通変数
		PRMSLPRClass slprClass = null;
		PRMCLPRClass clprClass = null;

		// SLPR
		for (int slpr = 0; slpr < prmClass.prmSLPRClass.length; slpr++) {
			// The break leaves only the inner loop, but a true result can no longer change.
			slprClass = prmClass.prmSLPRClass[slpr];
			// CLPR
			for (int clpr = 0; clpr < slprClass.prmCLPRClass.length; clpr++) {
				clprClass = slprClass.prmCLPRClass[clpr];
				if (clprNoInput == clprClass.nID) {		// 引数のクラスタ番号がクラスタ番号配列中に存在する
					ret = true;
					break;
				}
			}
		}

		return ret;
	}	//------END---------------------------------------------------------------------------------

	// CLPRの削除抑止判定
	private boolean prmGetCLPRDeleteInhibited(int nCLPRNo) {
		// True when the CLPR number was recorded by prmSetCLPRDeleteInhibited at load time.
		boolean ret = false;

		for (int i = 0; i < oDeleteInhibitedCLPRNo.size(); i++) {
			if (nCLPRNo == ((Integer) oDeleteInhibitedCLPRNo.get(i)).intValue()) {
				ret = true;
				break;
			}
		}

		return ret;
	}


	// CLPRの削除抑止セット
	private void prmSetCLPRDeleteInhibited(PRMCLPRClass[] CLPRs) {

		// CLPR 0 is skipped. Any other CLPR that held at least one disk when loaded is recorded
		// and cannot be deleted.
		if (CLPRs == null) return;

		for (int i = 0; i < CLPRs.length; i++) {
			//クラスタ番号
			int nCLPRNo = CLPRs[i].nID;
			if (nCLPRNo == 0) continue;

			// データボリューム
			if (CLPRs[i].prmDiskAddress.length > 0) {
				//削除抑止ＣＬＰＲＮｏの加算
				oDeleteInhibitedCLPRNo.add(new Integer(nCLPRNo));
			}
		}
	}

	/**
	 * 切断する外部ボリューム群の中から、
	 * GUI上で表示されていない（表示しないスコープの）LDEV存在の有無をチェックする。
	 * trueの場合は、(グレーアウトするのみで)削除しない。
	 * @param diskList ユーザーが選択した切断予定のCLPR内ディスク群
	 * @return true:選択してはならないLDEVが存在する/false:その逆
	 */
	private boolean hasVDEVERROR(ArrayList diskList) {
		// For each disk in the buffer it counts the buffer entries that share its representative
		// DG and PG, and compares that with the count in the source CLPR. Primary entries use
		// their own FB4 and PG as the key, secondary ones their representative values. A mismatch
		// means only part of a set was cut: 2 of 3 gives true.
		boolean hasVDEVError = false;

		// 切断する外部ボリューム全スキャン
		for (int i = 0; i < diskList.size(); i++) {
			RJPRMDiskAddress target = (RJPRMDiskAddress) diskList.get(i);
			if (target.isPrimary()) {
				int defectCount = getCutCnctCount(target.getIFB4(), target.getIPG());
				if (defectCount > 0) {
					if (defectCount
							!= getCLPRCnctCount(target.getIFB4(), target.getIPG())) {
						// 切断する外部ボリューム群の中に全CPUに接続されている外部ボリュームが
						// 一つでも存在することを検知！
						hasVDEVError = true;
						break;
					}
				}
			} else if (target.isSecondary()) {
				int defectCount = getCutCnctCount(target.getRepDG(), target.getRepPG());
				if (defectCount > 0) {
					if (defectCount
							!= getCLPRCnctCount(target.getRepDG(), target.getRepPG())) {
						// 切断する外部ボリューム群の中に全CPUに接続されている外部ボリュームが
						// 一つでも存在することを検知！
						hasVDEVError = true;
						break;
					}
				}
			}
		}
		return hasVDEVError;
	}

	/**
	 * 指定ＬＤＥＶへの接続数を取得する
	 * @param ag 対象のＬＤＥＶを含むＡＧ
	 * @param dg 対象ＬＤＥＶのデバイスグループ
	 * @param pg 対象ＬＤＥＶのポートグループ
	 * @return 接続数
	 */
	private int getCnctCount(ArrayList ag, int dg, int pg) {
		// Counts entries whose representative DG and PG equal the given pair.
		int count = 0;
		for (int i = 0; i < ag.size(); i++) {
			RJPRMDiskAddress target = (RJPRMDiskAddress) ag.get(i);
			if (target.getRepDG() == dg && target.getRepPG() == pg) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 指定ＬＤＥＶへのCut時の接続数を取得する
	 * @param dg 対象ＬＤＥＶのデバイスグループ
	 * @param pg 対象ＬＤＥＶのポートグループ
	 * @return 接続数
	 */
	private int getCutCnctCount(int dg, int pg) {
		// Count within the cut buffer. An empty buffer counts 0.
		int count = 0;
		ArrayList ag = prmCutInfo.getAG();
		if (ag != null) {
			count= getCnctCount(ag, dg, pg);
		}

		return count;
	}

	/**
	 * 指定ＬＤＥＶへのＣＬＰＲでの接続数を取得する
	 * @param dg 対象ＬＤＥＶのデバイスグループ
	 * @param pg 対象ＬＤＥＶのポートグループ
	 * @return 接続数
	 */
	private int getCLPRCnctCount(int dg, int pg) {
		// Count within the buffer's source CLPR, which is found by its number across all SLPRs. A
		// missing source counts 0.
		int count = 0;

		int clprNo = prmCutInfo.getCLPRNo();
		if (prmGetSLPRIndex(clprNo) == -1) {
			System.out.println("PrmBasePanel,getCLPRCnctCount,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
			return count;
		}

		RJPRMSLPRElement slprElement =
			(RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRIndex(clprNo));
		int slprNo = slprElement.getSLPRNo();
		ArrayList allDisk = slprElement.getCLPR(slprNo, clprNo).getDiskList();

		if (allDisk != null) {
			count = getCnctCount(allDisk, dg, pg);
		}

		return count;
	}



	/**
	 *	別のSLPRに初期化が完了したＣＵが既にいる場合に自パーティションから削除する<br>
	 *	@param Robj_interface_RJiCUIndex 削除対象のＣＵ
	 *	@param exceptSlprNo 削除対象以外のユニークな（空き）ＳＬＰＲ番号
	 */
	private void prmCUDelFromSLPR(Robj_interface_RJiCUIndex cuObj,int exceptSlprNo){
		// Removes the CU from every SLPR except the given one, so a CU ends up in one SLPR only.
		for (int i = 0; i < prmSLPRElementArray.size(); i++){
			RJPRMSLPRElement tmpSLPRElement = (RJPRMSLPRElement) prmSLPRElementArray.get(i);

			int tmpSLPRNo = tmpSLPRElement.getSLPRNo();
			if (exceptSlprNo != tmpSLPRNo){
			//自分から移動したCUを削除する
				tmpSLPRElement.deleteCU(tmpSLPRNo,cuObj);
			}
		}
	}

	/**
	 *	別のSLPRに初期化が完了したＳＳＩＤが既にいる場合に自パーティションから削除する<br>
	 *	@param Integer 削除対象のＳＳＩＤ
	 *	@param exceptSlprNo 削除対象以外のユニークな（空き）ＳＬＰＲ番号
	 */
	private void prmSSIDDelFromSLPR(Integer ssidObj,int exceptSlprNo){
		// SSID version of prmCUDelFromSLPR.
		for (int i = 0; i < prmSLPRElementArray.size(); i++){
			RJPRMSLPRElement tmpSLPRElement = (RJPRMSLPRElement) prmSLPRElementArray.get(i);

			int tmpSLPRNo = tmpSLPRElement.getSLPRNo();
			if (exceptSlprNo != tmpSLPRNo){
			//自分から移動したSSIDを削除する
				tmpSLPRElement.deleteSSID(tmpSLPRNo,ssidObj);
			}
		}
	}



	//------prmDestroyData1------------------------------------------------------------------------------------------------
	private void prmDestroyData(){
		// Resets the SSID manager and the created, deleted and delete-inhibited lists. The
		// elements are left alone; prmRefreshData0 replaces them.
		m_SSIDMng.init();

		clearCreateSLPRNo();
		clearDeleteSLPRNo();
		oDeleteInhibitedCLPRNo.clear();
	}



	//------prmRefreshData1------------------------------------------------------------------------------------------------
	//サーバー側から戻ってきたprmClassの内容に従って、prmSLPRElementArrayを再設定する。
	private void prmRefreshData0() {
		// Rebuilds the working copy from prmClass: one element per server SLPR, with the
		// delete-inhibited CLPRs recorded as each is read. Session lists are cleared first so none
		// survive a refresh.
		RJPRMSLPRElement slprElement;

		prmDestroyData();

		if(prmClass == null){
			return;
		}
		putLog(sTRCKey,"prmRefreshData0()","start",0);

		prmSLPRElementArray = new ArrayList();
		for(int i=0;i<prmClass.prmSLPRClass.length;i++){
			slprElement = new RJPRMSLPRElement();
			slprElement.setInputSLPR(prmClass.prmSLPRClass[i],super.getDataCtl(),true);
			prmSLPRElementArray.add(slprElement);

			// CLPRの削除抑止判定
			prmSetCLPRDeleteInhibited(prmClass.prmSLPRClass[i].prmCLPRClass);
		}

 		// The first server SLPR becomes the pool element that all capacity moves go through.
 		prmSLPRElementC0 = (RJPRMSLPRElement)prmSLPRElementArray.get(0);

		// Snapshots are taken and the apply result is cleared before the SSID manager is seeded
		// again.
		setOutputSLPR();
		setSSIDMng();


		putLog(sTRCKey,"prmRefreshData0()","end",0);
	}

	//------prmRefreshData------------------------------------------------------------------------------------------------
	//サーバー側から戻ってきたprmClassの内容に従って、prmSLPRElementArrayとprmSLPRElementを再設定する。
	public void prmRefreshData() {
		// Same rebuild as prmRefreshData0, but also reselects the element for slprNo, falling back
		// to the first element when it is gone.
		prmRefreshData0();

		int i;
		//prmGetSLPRElement()で、prmSLPRElementArray中からSLPR番号：slprNoが格納されているBridgeクラスのインデックスを get()で要求する。
		i=prmGetSLPRElement(slprNo);
		//-1だった場合は、既存SLPRではないことを表す
		if(i != -1){
			prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(i);
		}
		//既存SLPRじゃない場合はcommon SLPR表記で現在をとどめる
		else{
			if(prmSLPRElementArray.size()>0){
				prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(0);
			}
		}
	}

	/**
	 *	prmSLPRElementに作成したＣＵをＬＤＥＶ側に流し込む。<br>
	 *	追加先は選択中のSLPR番号(slprNo)。
	 *
	 *	@param iSlprNo SLPR番号
	 *	@param createCU 作成したＣＵ群
	 */
	private void prmAddCU(int iSlprNo,ArrayList createCU){
		//自分のSLPRに
		prmSLPRElement.addCUArray(slprNo,createCU,0);
		//他のSLPRから
		for(int i=0;i<createCU.size();i++){
			// The CUs are added under the selected slprNo and then removed from every other SLPR.
			// The iSlprNo argument is not used.
			Robj_interface_RJiCUIndex Obj = (Robj_interface_RJiCUIndex)createCU.get(i);
			prmCUDelFromSLPR(Obj,slprNo);
		}

	}

	/**
	 *	prmSLPRElementに作成したＣＵとＳＳＩＤＬＤＥＶ側に流し込む。<br>
	 *
	 *	@param SLPR番号
	 *	@param prmCutInfo.createCU  作成したＣＵ群
	 *	@param prmCutInfo.createSSID 作成したＳＳＩＤ群
	 */
	private void prmAddCUAndSsid(int slprNo,ArrayList createCU,ArrayList ssidArray){
		// CUs first, then the SSIDs are added, recorded in the manager, checked against the list
		// maximum and removed from every other SLPR.
		prmAddCU(slprNo,createCU);

		//自分のSLPRに
		prmSLPRElement.addSSIDArray(slprNo,ssidArray,m_SSIDMng);

		//他のSLPRから動かす
		m_SSIDMng.setSLPRtoList(ssidArray,slprNo);

		if (prmSLPRElement.getSSIDList(slprNo).size() >= prmClass.nSSIDListMax){
			prmBtnSSIDAdd.setEnabled(false);
		}

		for(int i=0;i<ssidArray.size();i++){
			Integer InteObj = (Integer)ssidArray.get(i);
			prmSSIDDelFromSLPR(InteObj,slprNo);
		}
	}

	/**
	 *	ＣＵとＣＵのリストの比較<br>
	 *
	 *	@param chkList ＣＵのList
	 *	@param chkObj ＣＵ
	 */
	private boolean prmHasCUList(ArrayList chkList,Robj_interface_RJiCUIndex chkObj){
		// CUs match when both DKC and CU numbers are equal.
		boolean oRet = false;
		for(int i=0;i<chkList.size();i++){
			Robj_interface_RJiCUIndex outObj =  (Robj_interface_RJiCUIndex)chkList.get(i);
			if (chkObj.getSLDKC() == outObj.getSLDKC() && chkObj.getSCU() == outObj.getSCU()){
				oRet = true;
				return oRet;
			}
		}
		return oRet;
	}




	/**
	 *	ＳＳＩＤが選択中のＳＬＰＲ内に存在することを確認する<br>
	 *
	 *	@param ssid ssid
	 */
	private boolean prmIsSSIDExistSLPR(int ssid){
		// Searches only the selected SLPR's SSID list.
		boolean isExist = false;



		//このＳＳＩＤが自パーティションにあるか確認
		ArrayList prmSLPRSsidList = prmSLPRElement.getSSIDList(slprNo);
		for (int j=0;j<prmSLPRSsidList.size();j++){
			Integer ssidObj = (Integer)prmSLPRSsidList.get(j);
			if(ssid == ssidObj.intValue()){
				isExist = true;
				return isExist;
			}
		}
		return isExist;
	}

	/**
	 *	選択したＣＵに接続しているＳＳＩＤ取得<br>
	 *
	 *	@param cu  選択したＣＵ
	 */
	private ArrayList prmGetCUSSIDRelationAll(ArrayList cu){

		// SSIDs within the configured limits that belong to any of the given CUs and that the
		// selected SLPR does not yet hold. An SSID reached through two CUs is listed twice.
		ArrayList retSSID = new ArrayList();

		Robj_interface_RJiSSIDInfo[] ssidAllTmp;

		//全SSID群を取得
		ssidAllTmp = m_prmDataSupply.getSSIDInfo();

		if (ssidAllTmp != null){
			//createCUの個数だけ処理

			for(int i=0;i<cu.size();i++){
				Robj_interface_RJiCUIndex tmpChkCU = (Robj_interface_RJiCUIndex)cu.get(i);

				//存在するＳＳＩＤのみ処理
				for(int j=0;j<ssidAllTmp.length;j++){
					if (tmpChkCU.getSLDKC() == ssidAllTmp[j].getSLDKC()
					&& tmpChkCU.getSCU() == ssidAllTmp[j].getSCU()){
						int ssid_num = ssidAllTmp[j].getISSID();

						//ＳＳＩＤの範囲内だけ処理
						if(  ssid_num >= prmClass.nSSIDLowerLimit
						&& ssid_num <= prmClass.nSSIDUpperLimit){

							//このＳＳＩＤが自パーティションになければ新規ＳＳＩＤのリストに追加
							if(!prmIsSSIDExistSLPR(ssid_num)){
								//追加
								retSSID.add( new Integer(ssid_num) );
							}

						}
						//ＳＳＩＤの範囲外は処理しない
						else{
							continue;
						}
					}
					//同じＣＵでないなら処理しない
					else{
						continue;
					}
				}
			}
		}
		return retSSID;
	}


	/**
	 *	選択したＣＵに接続しているＳＳＩＤ取得<br>
	 *
	 *	@param cu
	 */
	private ArrayList prmGetCUSSIDRelation(ArrayList cu){
		// Same scan as prmGetCUSSIDRelationAll, but it keeps SSIDs the selected SLPR already
		// holds, which are the ones to drop along with the CUs.
		ArrayList retSSID = new ArrayList();


		Robj_interface_RJiSSIDInfo[] ssidAllTmp;

		//全SSID群を取得
		ssidAllTmp = m_prmDataSupply.getSSIDInfo();

		if (ssidAllTmp != null){

			//createCUの個数だけ処理
			for(int i=0;i<cu.size();i++){
				Robj_interface_RJiCUIndex tmpChkCU = (Robj_interface_RJiCUIndex)cu.get(i);

				//存在するＳＳＩＤのみ処理
				for(int j=0;j<ssidAllTmp.length;j++){
					if (tmpChkCU.getSLDKC() == ssidAllTmp[j].getSLDKC()
					&& tmpChkCU.getSCU() == ssidAllTmp[j].getSCU()){
						int ssid_num = ssidAllTmp[j].getISSID();

						//ＳＳＩＤの範囲内だけ処理
						if(  ssid_num >= prmClass.nSSIDLowerLimit
						&& ssid_num <= prmClass.nSSIDUpperLimit){

							//このＳＳＩＤが自パーティションにあれば新規ＳＳＩＤのリストに追加
							if(prmIsSSIDExistSLPR(ssid_num)){
								//追加
								retSSID.add( new Integer(ssid_num) );
							}

						}
						//ＳＳＩＤの範囲外は処理しない
						else{
							continue;
						}
					}
					//同じＣＵでないなら処理しない
					else{
						continue;
					}
				}
			}
		}

		return retSSID;
	}


	/**
	 *	prmSLPRElementから削除したＣＵをcommon SLPRに流し込む。<br>
	 *
	 *	@param SLPR番号
	 *	@param deleteCU 削除したＣＵ群
	 */
	private void prmDeleteCu(int slprNo,ArrayList deleteCU){
		//common SLPR↓
		prmSLPRElementC0.addCUArray(0,deleteCU,0);
		//自分のSLPR↓
		for(int i=0;i<deleteCU.size();i++){
			// The CUs are added to SLPR 0 before being removed from the selected SLPR.
			Robj_interface_RJiCUIndex Obj = (Robj_interface_RJiCUIndex)deleteCU.get(i);
			prmSLPRElement.deleteCU(slprNo,Obj);
		}

	}

	/**
	 *	prmSLPRElementから削除したＣＵとＳＳＩＤをcommon SLPRに流し込む。<br>
	 *
	 *	@param SLPR番号
	 *	@param prmSLPRElement.deleteCU
	 *	@param prmSLPRElement.deleteSSID
	 */
	private void prmDeleteCuAndSsid(int slprNo,ArrayList deleteCU,ArrayList deleteSSID){

		//ＣＵはcommon SLPRに流し込む。
		prmDeleteCu(slprNo,deleteCU);

		//ＳＳＩＤは削除
		for(int i=0;i<deleteSSID.size();i++){
			// SSIDs are removed from the SLPR but not added to SLPR 0's list. Only the manager
			// records them as owned by 0.
			Integer Obj = (Integer)deleteSSID.get(i);
			prmSLPRElement.deleteSSID(slprNo,Obj);
		}

		//SSID管理クラスのcreateSlprを更新する
		m_SSIDMng.setSLPRtoList(deleteSSID,0);

	}


	/**
	 * Returns false only for an empty table. With rows but no selection, it selects the first row
	 * and scrolls to the top as a side effect, then returns true.
	 */
	private boolean prmIsEnableBtn(JTable table,JScrollPane lista_scr){
		/**
		 * テーブル（Fix SSID，CU リスト）からオブジェクトの選択が0の場合
		 */
		if(table.getSelectedRowCount() <= 0){
			//テーブル（Fix SSID，CU リスト）のオブジェクト数が0のとき
			if(table.getRowCount() <= 0){
				return false;
			}
			//テーブル（Fix SSID，CU リスト）のオブジェクト数が1 以上のときは
			//一番上のオブジェクトを選択する。
			else{
				table.setRowSelectionInterval(0,0);
				JScrollBar sb = lista_scr.getVerticalScrollBar();
				if(sb != null){
					sb.setValue(sb.getMinimum());
				}
			}
		}
		return true;
	}


	/**
	 * Restores the field from the stored name, in black only when that name still equals the
	 * loaded one.
	 */
	private void prmRecoverSLPRName(){
		//バックアップとの比較
		if(prmSLPRElement.getSlprName(slprNo).equals(prmSLPRElement.getInputSLPR(slprNo).getName())){
			TextLprName.setText(prmSLPRElement.getSlprName(slprNo));
			TextLprName.setCaretPosition(0);
			TextLprName.setFont(RJComFont.itemFont);
			TextLprName.setForeground(Color.black);
		}else{
			TextLprName.setText(prmSLPRElement.getSlprName(slprNo));
		}
	}



	/**
	*	指定したＣＬＰＲの状態を更新します。<br>
 	*
	 * @param selectedpath
	 */
	private void prmTreeRewriteCLPR(TreePath selectedpath){

		// Updates the change markers after a CLPR edit without rebuilding the tree: first the CLPR
		// node, then its SLPR node, then SLPR 0 and its CLPR 0, since edits move capacity there.
		if (selectedpath == null){
			return;
		}
		TreePath path;
		RJPRMCLPRData clpr;

//originalobjectを取得 slprNoとclprNoを使用する
		clpr = prmSLPRElement.getCLPR(slprNo, clprNo);
		// A CLPR is marked when it is modified or when checkCreateCLPR reports false for its ID.
		if (clpr != null) {
			if(clpr.isModified() || !prmSLPRElement.checkCreateCLPR(clpr.getID()) ) {
				//更新の時とcreate deleteがあるときは、更新マーク
				prmTree.getNode(selectedpath).setAttr(1);
			} else {
				prmTree.getNode(selectedpath).setAttr(0);
			}
		}

		//親スロットのチェック(CreateSLPRsとイコールになる)
		//originalobjectを取得 clprNoだけ
		path = selectedpath.getParentPath();

		// The SLPR node's marker is rechecked from the selected element.
		prmTreeRewriteSLPR(path,prmSLPRElement);

		//ここから、[Common SLPR]ラジオボタン用のツリー更新
		// 下位アイテムからの伝播を考慮

		//親SLPRNO選択ノード取得
		TreePath slprNodePath = selectedpath.getParentPath().getParentPath();
		//allchild[0]にslprNOのノードが入っているため、chk処理を入れる
		TreePath [] allChild = prmTree.getAllChild(slprNodePath);
		// The first path under the root is taken as SLPR 0, and the first path under that as its
		// CLPR 0, matching the order in which prmTreeDisplay adds nodes.
		if(allChild.length > 0){
			prmTreeRewriteSLPR(allChild[0],prmSLPRElementC0);
			//クラスター選択ノードが取れたことを確認
			TreePath [] allNode = prmTree.getAllChild(allChild[0]);
			if(allNode.length > 0){
				clpr = prmSLPRElementC0.getCLPR(0, 0);
				if (clpr != null) {
					if(clpr.isModified()) {
						//更新の時とcreate deleteがあるときは、更新マーク
						prmTree.getNode(allNode[0]).setAttr(1);
					} else {
						prmTree.getNode(allNode[0]).setAttr(0);
					}
				}
			}
		}


	}

	/**
	 * Marker 0 only for an unmodified SLPR that came from the server; new or modified SLPRs get 1.
	 * Null arguments are ignored.
	 */
	private void prmTreeRewriteSLPR(TreePath p,RJPRMSLPRElement s){
		if (p == null || s == null){
			return;
		}
		if(!s.isModified() && checkAddSLPRNo_ForOnly(s.getSLPRNo())){
			prmTree.getNode(p).setAttr(0);
		}else{
		//更新の時とcreate deleteがあるときは、更新マーク
			prmTree.getNode(p).setAttr(1);
		}

	}


	/**
	 * Adds the pasted CLPRs and their creation records to the selected SLPR, then removes those
	 * creation records from the element at index toSLPR under the number fromCreateSLPRIndex.
	 * pasteCLPRPort passes the source index and the source SLPR number.
	 */
	private void prmCLPRUpdate(ArrayList dcr,ArrayList createCLPR, int toSLPR,int fromCreateSLPRIndex){

		prmSLPRElement.addCLPRArray(slprNo,dcr);
		prmSLPRElement.addCreateCLPRs(slprNo,createCLPR);

		((RJPRMSLPRElement)prmSLPRElementArray.get(toSLPR)).deleteCreateCLPRs(fromCreateSLPRIndex,createCLPR);

	}

}
