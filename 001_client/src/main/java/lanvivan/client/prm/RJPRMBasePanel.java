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
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.SetPRMResult;

public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst {
    // RJDatacontrol用
    RJDataControl rdc;

    boolean bInfoFlg = true;

    /**
     * <PRE>
     * PRM適用処理を実行するスレッド。
     * </PRE>
     */
    public class ThreadApply extends Thread {
        private RJPRMBasePanel m_parent;

        /** コンストラクタ。 */
        public ThreadApply(RJPRMBasePanel if_pattern1) {
            // 親クラスコンストラクタを呼び出す。
            super();

            m_parent = if_pattern1;

            // Created here rather than at field initialisation because it must capture m_parent; a
            // later ThreadApply replaces the Runnable held by the outer panel.
            prmShowpanel = new Runnable() {
                public void run() {
                    m_parent.showPanel(true);
                }
            };

        }

        // スレッド開始
        public void run() {
            // Reset to true on every run; the catch path re-enables the apply and cancel buttons,
            // and a successful applyExe leaves the flag for later code to read.
            applyErrFlg = true;
            try {
                m_parent.waitCursor();
                System.out.println("thread_run_PRM");

                m_parent.applyExe();

            } catch (Exception e) {
                // Exceptions from applyExe are reported through the panel and then the buttons are
                // re-enabled, so a failed apply never leaves the panel locked.
                m_parent.ExceptionProcess(e);
                prmApplyCancelBtnEnabled();
                return;
            } finally {
                // Runs on both the success and failure paths, so the wait cursor set before
                // applyExe is always restored.
                m_parent.defCursor();
            }
        }
    }

    /**
     * Worker thread that starts progress display for a PRM apply, separate from ThreadApply, which
     * runs the apply itself.
     */
    public class ThreadProg extends Thread {
        private RJPRMBasePanel m_parent;

        private Timer threadTimer;

        /** コンストラクタ。 */
        public ThreadProg(RJPRMBasePanel if_pattern1, Timer inTimerProg) {
            // 親クラスコンストラクタを呼び出す。
            super();

            m_parent = if_pattern1;

            threadTimer = inTimerProg;

        }

        // スレッド開始
        public void run() {
            try {
                System.out.println("thread_run_PRM_Progress");
                // The timer is the one given to the constructor; this thread only starts progress
                // polling with it.
                prmProgressStart2(threadTimer);

            } catch (Exception e) {
                // The progress dialog is hidden before the exception is reported, so the error
                // report is not left behind the processing dialog.
                hideProgress(); // 処理中ダイアログを非表示にします。
                m_parent.ExceptionProcess(e);
                prmApplyCancelBtnEnabled();
                return;
            }
            // Reached only when prmProgressStart2 returns normally; the catch path returns before
            // logging.
            putLog( sTRCKey, "run()", "Progress Call Timer.", 0 );

        }

    }

    boolean m_loop_ProgressExist = false;

    Runnable prmShowpanel = null;

    static final int CELL_BLACK = 0;

    static final int CELL_BLUE = 1;

    /**
     * Static, so this value is shared by every instance of the panel.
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
     * 32768 is the cache-size threshold for the CLPR warning.
     */
    private final int WARNING_CLPR_CACHE_SIZE = 32768;

    static final int ERR_UNEXPECTED = 7440;

    JPanel prmChildPanel = new JPanel();

    JScrollPane prmTreeScrollPane = new JScrollPane();

    JScrollPane prmTableScrollPane = new JScrollPane();

    /**
     * Taken from prmTableScrollPane at construction; it stays valid only while that scroll pane
     * keeps the same horizontal scroll bar.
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
     * Null until a tree node is selected.
     */
    TreePath selectedPath = null;

    /**
     * -1 means no node value has been set.
     */
    int nodeIntValue = -1;

    boolean resetStatus = true;

    /**
     * Holds the most recently created apply thread, or null before the first apply.
     */
    ThreadApply th = null;

    ThreadProg thProg = null;

    private RJDataMsg msgInf_Warning = null;

    private RJDataMsg msgInf = null;

    private int postProResFlag = 0;

    private boolean applyErrFlg = true;

    /**
     * Fires every 15000 ms; no listener is attached here, so listeners must be added before the
     * timer is started.
     */
    private Timer getProgTimer = new Timer(15000, null);

    /**
     * A 1 ms delay makes the timer fire almost at once after start.
     */
    private Timer prmProgTimer = new Timer(1, null);

    /**
     * A 1 ms delay, like prmProgTimer.
     */
    private Timer prmProgException = new Timer(1, null);

    private int iFuncCode = 0;

    private int iErrCode = 0;

    /**
     * Read from prmTable during field initialisation, so it refers to the header of this prmTable
     * instance.
     */
    JTableHeader TblHd = prmTable.getTableHeader();

    String sTRCKey;

    boolean bShowFlag = true;

    public PRMClass prmClass = null;

    public RJPRMCutInfo prmCutInfo = null;

    public RJPRMSLPRElement prmSLPRElement;

    public RJPRMSLPRElement prmSLPRElementC0;

    public java.util.ArrayList prmSLPRElementArray = new ArrayList();

    // セットPRMエラー情報格納クラス
    public SetPRMResult prmErrorResult = null;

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

    /**
     * Length limit of 2 for this field.
     */
    private RJComTextFieldEX FlashText = new RJComTextFieldEX(
            (short) 2, true);

    JLabel DetailCacheReLabel = new JLabel();

    JLabel DetailFlashReLabel = new JLabel();

    JLabel DetailFlashAReLabel = new JLabel();

    public JScrollPane prmCUTableScrlPane = new JScrollPane();

    /**
     * Bound to prmCUTableScrlPane when the field is initialised, in the same way as horBar.
     */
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

    /**
     * Both SSID range fields take up to 4 characters.
     */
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

    RJComWaitingDialog waitDlg;

    Frame nowFrame = null;

    JButton cuBtn = new JButton();

    RJPRMSelectCUModel cumodel = new RJPRMSelectCUModel();

    RJPRMPage pagePanel;

    RJPRMPageModel pagemodel = new RJPRMPageModel();

    private ArrayList oDeleteCLPRNo_DelSLPR = new ArrayList();

    private ArrayList oCreateSLPRNo = new ArrayList();

    private ArrayList oDeleteSLPRNo = new ArrayList();

    private ArrayList aCVSTable = new ArrayList();

    private ArrayList oDeleteInhibitedCLPRNo = new ArrayList();

    // ポートグループごとの件数
    private class RJPortHighTable {
        int m_iPortGroup = 0;
        int m_iSourceCount = 0;
        int m_iBuffaCount = 0;
    }

    private RJPRMSSIDMng m_SSIDMng = null;

    private DKCgetAllPGNumber[] dkcAllPGNum = null;

    private RJPRMDataSupply m_prmDataSupply;

}
