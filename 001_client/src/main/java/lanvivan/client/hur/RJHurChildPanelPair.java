/*
 * Shows replication pairs for the volumes under a selected tree node and collects pending pair
 * operations (create, suspend, resync, delete, option) in a preset table until Apply sends them.
 * showPanel fetches port or CU resources through getData and builds the tree; getLocalData then
 * loads LDEVs and pair summaries for the node into svr_ldevIndex, svr_allPairs and allVols, which
 * tableDisplay renders. Right-click menus turn selected rows into preset entries linked back to
 * their rows and open the matching dialog. The int stored in nodeValue packs port, host group,
 * LDKC, CU-line and CU bits, and checkNode, getCUIndexOfMF and the snapshot helpers decode it.
 * Previous/Next paging, the detail dialog's 1024-row pages and a text snapshot export all read the
 * same shared fields.
 */
package lanvivan.client.hur;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataRmcpMRCUInf;
import lanvivan.client.data.RJDataRmcpMRCUofCU;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.client.hur.dialog.RJHurPairCreateDialog;
import lanvivan.client.hur.dialog.RJHurPairDeleteDialog;
import lanvivan.client.hur.dialog.RJHurPairDetailDialog;
import lanvivan.client.hur.dialog.RJHurPairFilterDialog;
import lanvivan.client.hur.dialog.RJHurPairOptionDialog;
import lanvivan.client.hur.dialog.RJHurPairResyncDialog;
import lanvivan.client.hur.dialog.RJHurPairSplitRDialog;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiInputHurPairParam;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;

/**
 *  <P>
 *  Pair TAB.
 */
public class RJHurChildPanelPair extends RJHurAbsChildPanel implements RJHurMacro{

	JPanel jPanelBase = new JPanel();
	JPanel jPanelTitle = new JPanel();
	JPanel jPanelTitleMark = new JPanel();
	JLabel jLabelTitle = new JLabel();

	JTree jTreeVolume = new JTree();

	JPanel jPanelTree = new JPanel();

	JSplitPane jSplitPaneVolume = new JSplitPane();
	JSplitPane jSplitPaneMain = new JSplitPane();

	JButton jButtonApply = new JButton();
	JButton jButtonCancel = new JButton();

	JPanel jPanelPreset = new JPanel();
	JTable jTablePreset = new JTable();

	JPanel jPanelVolume = new JPanel();
	JTable jTableVolume = new JTable();

	JLabel jLabelLicence = new JLabel();
	JLabel jLabelTotalPairTitle = new JLabel();
	JLabel jLabelPresetTitle = new JLabel();
	JLabel jLabelOperation = new JLabel();
	JLabel jLabelPreset = new JLabel();
	JButton jButtonPrev = new JButton();
	JButton jButtonNext = new JButton();
	JButton jButtonFilter = new JButton();
	JButton jButtonSnapshot = new JButton();

	JPopupMenu jTableMenu = new JPopupMenu();
	JPopupMenu jPresetTableMenu = new JPopupMenu();

	JMenuItem jMenuModify = new JMenuItem();
	JMenuItem jMenuCancel = new JMenuItem();
	JMenuItem jMenuError = new JMenuItem();
		
	JMenuItem jMenuDetail = new JMenuItem();
	JMenuItem jMenuCreate = new JMenuItem();
	JMenuItem jMenuSuspend = new JMenuItem();
	JMenuItem jMenuResync = new JMenuItem();
	JMenuItem jMenuDelete = new JMenuItem();
	JMenuItem jMenuOption = new JMenuItem();
		
	JLabel jLabelLicenceValue = new JLabel();
	JLabel jLabelTotalPair = new JLabel();
	JLabel jLabelOperationValue = new JLabel();
	JLabel jLabelPresetValue = new JLabel();

	JScrollPane jScrollPaneVolume = new JScrollPane();

	JPanel jPanelPresetInfo = new JPanel();

	JScrollPane jScrollPanePreset = new JScrollPane();
	JPanel jPanelPresetTitle = new JPanel();
	BorderLayout borderLayoutPairTab = new BorderLayout();
	Border borderTab;
	JPanel jPanelVolumeInfo = new JPanel();
	JPanel jPanelNorth = new JPanel();
	BorderLayout borderLayoutNorth = new BorderLayout();
	JPanel jPanelButtons = new JPanel();
	JPanel jPanelPresetTable = new JPanel();
	BorderLayout borderLayoutPreset = new BorderLayout();
	BorderLayout borderLayoutPresetTable = new BorderLayout();
	Border borderPreset;
	JPanel jPanelVolumeTable = new JPanel();
	BorderLayout borderLayoutVolumeTable = new BorderLayout();
	Border borderVolume;
	BorderLayout borderLayoutVolume = new BorderLayout();
	JScrollPane jScrollPaneTree = new JScrollPane();
	BorderLayout borderLayouTree = new BorderLayout();
	Border borderTree;
	JPanel jPanelSouth = new JPanel();
	BorderLayout borderLayoutBase = new BorderLayout();


	TreeCellRenderer treeRenderer = new RJComDTCellRenderer();
	/**
	 * Header and scroll-bar references are taken once here, so jbInit can attach listeners to
	 * them; rmvObj later drops the header references.
	 */
	JTableHeader jTableVolumeHeader = jTableVolume.getTableHeader();
	JTableHeader jTablePresetHeader = jTablePreset.getTableHeader();
	/**
	 * The adjustment listeners added in jbInit on these horizontal scroll bars call
	 * tblHead_ValueChanged, so the header keeps the table's width while scrolling.
	 */
	JScrollBar jScrBarVolume = jScrollPaneVolume.getHorizontalScrollBar();
	JScrollBar jScrBarPreset = jScrollPanePreset.getHorizontalScrollBar();

	/**
	 * Holds the open pair detail dialog. refreshDetail and the page navigation pass it to getData,
	 * and dialogClose(boolean, boolean) sets it back to null.
	 */
	private RJComModalDialog pairDtlDialog = null;

	/**
	 * Created in the constructor after the layout is built; it holds the selected node and the
	 * filter criteria that checkNode and makeParamForPairSummary read.
	 */
	RJHurFilter filter = null;

	// This is parsed HUR volume list(RJHurVolumeLine).
	RJHurVolume allVols = null;

	// This is HUR pair info(RJiHURget1PairInfo).
	RJiHURgetPairsInfo svr_allPairs = null;

	// This is HUR jnl group (RJiHURgetJNLGrps).
	public RJiHURgetJNLGrps[] svr_allJNLs = null;

	// This is Free RCU(RJDataRmcpMRCUofCU).
	RJDataRmcpMRCUofCU svr_FreeRCU = null;

	// This is RJiPortIndex for HUR.
	Robj_interface_RJiPortIndex[] svr_portIndex = null;

	// This is RJiCUIndex for HURMF.
	Robj_interface_RJiCUIndex[] svr_cuIndex = null;

	// This is RJiLDEVIndex for it.
	Robj_interface_RJiLDEVIndex[] svr_ldevIndex = null;

	/**
	 * While true, the first successful showPanel makes the tree visible, selects row 0 and only
	 * then adds the selection listener, so that initial selection fires no valueChanged event.
	 */
	boolean firstShow = true;

	/**
	 * With the DKCMAIN paging bit unsupported, enablePageButtons treats a summary of 2047 or more
	 * pairs as a full page that may have more after it.
	 */
	private static final int MAX_VOLUME_LINE = 2048;
    /**
     * Both become true in menuDisplay when multi-target support is reported and the extended key
     * is installed; no shown code sets them back to false.
     */
    boolean bHopSupport = false;
    boolean bCascadeSupport = false;

	// Inquiry Parameter for each PP Kind	
	final int[] req_HUR = { 
        14, 12, 2
	};
	/**
	 * The constructor uses req_HUR when the PP kind is 1 and this list otherwise; both keep code 2
	 * at index 2, which is why output.get(2) is read as the system option in enablePageButtons and
	 * checkMultiPairCreate.
	 */
	final int[] req_HURMF = { 
		4, 12, 2
	};

	/**
	 * The request list chosen in the constructor; showPanel walks it and output side by side, so
	 * position i of output answers req[i].
	 */
	int[] req;
	
	/**
	 * Filled by getData in showPanel with one result per request code, in the same order as req.
	 */
	private ArrayList output = new ArrayList();

	// For SnapShot
    private RJHurSnapshotThread snapthread;
    /**
     * Created by showExportDialog and released by disposeExportDialog; both methods are
     * synchronized on this panel so creation and disposal never interleave.
     */
    private RJHurExportDialog exportDialog;
    /**
     * File access permission read in showPanel; it decides whether the Snapshot button is enabled.
     */
    private boolean localaccess;
	/**
	 * Time text placed in the snapshot heading; snapshotStart sets it to the invalid-time text and
	 * SetSnapshotObject uses that same text when it is null.
	 */
	private String strDateSS;        
	
	/**
	 * These four are set by checkMultiPairCreate and read by makePairCreateData, so the check must
	 * run first; m_PairCreateVolAttrb holds one entry per selected line (1, 2 or 4).
	 */
	private int m_PairCreateJNLG;
	private int m_PairCreateJNLGMirror;
	private int m_PairCreateMirror;
	private int[] m_PairCreateVolAttrb;
	
	// For SelectedPair Discriminating
	public static final int SELPAIR_SMPL      = 0x0001; // SMPL exists.
	public static final int SELPAIR_PVOL      = 0x0002; // PVOL exists.
	public static final int SELPAIR_SVOL      = 0x0004; // SVOL exists.
	
	// For PairDetail
	private int iPairDtlPage;			// Page num in getPairDetail()
	/**
	 * One flag per detail page (two pages) telling whether that page's detail data is loaded;
	 * jMenuDetail creates it and closing the detail dialog sets it to null.
	 */
	private boolean[] bPairDtlPageFlag;	// Get Flag in getPairDetail() 
	
	/**
	 * Static, so every instance shares it; showPanel sets it to 1 when the system option support
	 * bits contain 0x0100, and nothing shown sets it back to 0.
	 */
	public static int pathIDEnable = 0;

			
	/**
	 *  Initiate the panel.
	 *  @param dc 		data control of HUR.
	 */
	public RJHurChildPanelPair(RJHurDataControl dc){
		// Any exception from layout or setup below is printed and the constructor still returns,
		// leaving a panel that may be only partly set up.
		super(dc);

		try{
			jbInit();

			filter = new RJHurFilter(hurDC);

			// Starts armed so the first showPanel fetches resource data from the server.
			showPanelEnable = true;

			// A PP kind of 1 selects the HUR request list; every other value selects the HURMF
			// list.
			req = (hurDC.getPPKind() == 1) ? req_HUR : req_HURMF;
			// Registers the request codes and the shared output list with the base class before
			// any data is fetched.
			setRefreshData(req, output);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 *  GUI layout.
	 *  @exception Exception    Abnormal end
	 */
	private void jbInit() throws Exception{
		
		// Colors and texts all come from RJHurGuide keys, so the look is set there rather than in
		// this method.
		this.setBackground(RJHurGuide.color("PAIRTAB_BASE_PANEL_BGClr"));

		borderTab = BorderFactory.createLineBorder(RJHurGuide.color("PAIRTAB_BASE_PANEL_BDRClr"), 4);
		borderPreset = BorderFactory.createLineBorder(RJHurGuide.color("PAIRTAB_PresetTable_BDRClr"), 4);
		borderVolume = BorderFactory.createLineBorder(RJHurGuide.color("PAIRTAB_VolumeTable_BDRClr"), 4);
		borderTree = BorderFactory.createLineBorder(RJHurGuide.color("PAIRTAB_Tree_BDRClr"), 4);


		// The tree stays hidden until the first showPanel has loaded data and chosen a selection.
		jTreeVolume.setVisible(false);
		jTreeVolume.setForeground(RJHurGuide.color("PAIRTAB_Tree_FOREClr"));
		jTreeVolume.addMouseListener(new RJHurChildPanelPair_jTreeVolume_mouseAdapter(this));

		// Explicit bounds are needed because the south panel holding these buttons uses a null
		// layout.
		jButtonApply.setBounds(new Rectangle(586, 4, 90, 24));
		jButtonApply.setFont(RJComFont.buttonFont);
		jButtonApply.setText(RJHurGuide.text("PAIRTAB_Apply"));
		jButtonApply.setForeground(RJHurGuide.color("PAIRTAB_Apply_FOREClr"));
		jButtonApply.setBackground(RJHurGuide.color("PAIRTAB_Apply_BGClr"));
		jButtonApply.addActionListener(new RJHurChildPanelPair_jButtonApply_actionAdapter(this));
		jButtonCancel.setText(RJHurGuide.text("PAIRTAB_Cancel"));
		jButtonCancel.setForeground(RJHurGuide.color("PAIRTAB_Cancel_FOREClr"));
		jButtonCancel.setBackground(RJHurGuide.color("PAIRTAB_Cancel_BGClr"));
		jButtonCancel.addActionListener(new RJHurChildPanelPair_jButtonCancel_actionAdapter(this));
		jButtonCancel.setBounds(new Rectangle(680, 4, 90, 24));
		jButtonCancel.setFont(RJComFont.buttonFont);
		jPanelPreset.setBorder(borderPreset);
		jPanelPreset.setLayout(borderLayoutPreset);

		jTablePreset.addMouseListener(new RJHurChildPanelPair_jTablePreset_mouseAdapter(this));

		jPanelVolume.setBorder(borderVolume);
		jPanelVolume.setPreferredSize(new Dimension(1, 280));
		jPanelVolume.setLayout(borderLayoutVolume);

		jTableVolume.addMouseListener(new RJHurChildPanelPair_jTableVolume_mouseAdapter(this));
		jLabelLicence.setFont(RJComFont.labelFont);
		jLabelLicence.setForeground(RJHurGuide.color("PAIRTAB_License_FOREClr"));
		jLabelLicence.setText(RJHurGuide.text("PAIRTAB_License"));
		jLabelLicence.setBounds(new Rectangle(4, 4, 120, 24));
		jLabelTotalPairTitle.setFont(RJComFont.labelFont);
		jLabelTotalPairTitle.setForeground(RJHurGuide.color("PAIRTAB_License_FOREClr"));
		jLabelTotalPairTitle.setText(RJHurGuide.text("PAIRTAB_TotalPairs"));
		jLabelTotalPairTitle.setBounds(new Rectangle(405, 4, 80, 24));

		jLabelPresetTitle.setFont(RJComFont.labelFont);
		jLabelPresetTitle.setForeground(RJHurGuide.color("PAIRTAB_Preset_FOREClr"));
		jLabelPresetTitle.setOpaque(false);
		jLabelPresetTitle.setText(RJHurGuide.text("PAIRTAB_Preset"));
		jLabelPresetTitle.setBounds(new Rectangle(4, 4, 500, 24));

		jLabelOperation.setFont(RJComFont.labelFont);
		jLabelOperation.setForeground(RJHurGuide.color("PAIRTAB_Operation_FOREClr"));
		jLabelOperation.setOpaque(false);
		jLabelOperation.setText(RJHurGuide.text("PAIRTAB_Operation"));
		jLabelOperation.setBounds(new Rectangle(4, 4, 120, 24));
		jLabelPreset.setFont(RJComFont.labelFont);
		jLabelPreset.setForeground(RJHurGuide.color("PAIRTAB_PresetCount_FOREClr"));
		jLabelPreset.setOpaque(false);
		jLabelPreset.setText(RJHurGuide.text("PAIRTAB_PresetCount"));
		jLabelPreset.setBounds(new Rectangle(360, 4, 124, 24));

		jButtonPrev.setBounds(new Rectangle(146, 4, 100, 24));
		jButtonPrev.setFont(RJComFont.buttonFont);
		jButtonPrev.setText(RJHurGuide.text("PAIRTAB_Previous"));
		jButtonPrev.setForeground(RJHurGuide.color("PAIRTAB_Previous_FOREClr"));
		jButtonPrev.setBackground(RJHurGuide.color("PAIRTAB_Previous_BGClr"));
		jButtonPrev.setToolTipText(RJHurGuide.text("PAIRTAB_Previous_TIP"));
		jButtonPrev.addActionListener(new RJHurChildPanelPair_jButtonPrev_actionAdapter(this));
		jButtonNext.setText(RJHurGuide.text("PAIRTAB_Next"));
		jButtonNext.setForeground(RJHurGuide.color("PAIRTAB_Next_FOREClr"));
		jButtonNext.setBackground(RJHurGuide.color("PAIRTAB_Next_BGClr"));
		jButtonNext.addActionListener(new RJHurChildPanelPair_jButtonNext_actionAdapter(this));
		jButtonNext.setBounds(new Rectangle(248, 4, 100, 24));
		jButtonNext.setFont(RJComFont.buttonFont);
		jButtonNext.setToolTipText(RJHurGuide.text("PAIRTAB_Next_TIP"));

		jButtonSnapshot.setBounds(new Rectangle(4, 4, 140, 24));
		jButtonSnapshot.setFont(RJComFont.buttonFont);
		jButtonSnapshot.setText(RJHurGuide.text("PAIRTAB_Snapshot"));
		jButtonSnapshot.setForeground(RJHurGuide.color("PAIRTAB_Snapshot_FOREClr"));
		jButtonSnapshot.setBackground(RJHurGuide.color("PAIRTAB_Snapshot_BGClr"));
		jButtonSnapshot.setToolTipText(RJHurGuide.text("PAIRTAB_Snapshot_TIP"));
		jButtonSnapshot.addActionListener(new RJHurChildPanelPair_jButtonSnapshot_actionAdapter(this));

		jButtonFilter.setBounds(new Rectangle(656, 4, 120, 24));
		jButtonFilter.setFont(RJComFont.buttonFont);
		jButtonFilter.setText(RJHurGuide.text("PAIRTAB_Filter"));
		jButtonFilter.setForeground(RJHurGuide.color("PAIRTAB_Filter_FOREClr"));
		jButtonFilter.setBackground(RJHurGuide.color("PAIRTAB_Filter_BGClr"));
		jButtonFilter.setToolTipText(RJHurGuide.text("PAIRTAB_Filter_TIP"));
		jButtonFilter.addActionListener(new RJHurChildPanelPair_jButtonFilter_actionAdapter(this));

		jMenuModify.setText(RJHurGuide.text("PAIRMenu_Modify"));
		jMenuModify.addActionListener(new RJHurChildPanelPair_jMenuModify_actionAdapter(this));
		jMenuCancel.setText(RJHurGuide.text("PAIRMenu_Cancel"));
		jMenuCancel.addActionListener(new RJHurChildPanelPair_jMenuCancel_actionAdapter(this));
		jMenuError.setText(RJHurGuide.text("PAIRMenu_Error"));
		jMenuError.addActionListener(new RJHurChildPanelPair_jMenuError_actionAdapter(this));
		jMenuDetail.setText(RJHurGuide.text("PAIRMenu_Detail"));
		jMenuDetail.addActionListener(new RJHurChildPanelPair_jMenuDetail_actionAdapter(this));
		jMenuCreate.setText(RJHurGuide.text("PAIRMenu_Create"));
		// Create, Suspend, Resync, Delete and Option all share one adapter;
		// jMenuEdit_actionPerformed tells them apart by the action command, which defaults to the
		// item text, so these texts must stay distinct.
		jMenuCreate.addActionListener(new RJHurChildPanelPair_jMenuEdit_actionAdapter(this));
		jMenuSuspend.setText(RJHurGuide.text("PAIRMenu_SplitR"));
		jMenuSuspend.addActionListener(new RJHurChildPanelPair_jMenuEdit_actionAdapter(this));
		jMenuResync.setText(RJHurGuide.text("PAIRMenu_Resync"));
		jMenuResync.addActionListener(new RJHurChildPanelPair_jMenuEdit_actionAdapter(this));
		jMenuDelete.setText(RJHurGuide.text("PAIRMenu_SplitS"));
		jMenuDelete.addActionListener(new RJHurChildPanelPair_jMenuEdit_actionAdapter(this));
		jMenuOption.setText(RJHurGuide.text("OPE_PAIR_OPT"));
		jMenuOption.addActionListener(new RJHurChildPanelPair_jMenuEdit_actionAdapter(this));

		jLabelLicenceValue.setFont(RJComFont.labelFont);
		jLabelLicenceValue.setText("");
		jLabelLicenceValue.setBounds(new Rectangle(130, 4, 220, 24)); 
		jLabelTotalPair.setFont(RJComFont.labelFont);
		jLabelTotalPair.setText("");
		jLabelTotalPair.setBounds(new Rectangle(491, 4, 50, 24));
		jMenuDetail.setFont(RJComFont.menuFont);
		jMenuCreate.setFont(RJComFont.menuFont);
		jMenuDelete.setFont(RJComFont.menuFont);
		jMenuSuspend.setFont(RJComFont.menuFont);
		jMenuResync.setFont(RJComFont.menuFont);
		jMenuOption.setFont(RJComFont.menuFont);

		jMenuModify.setFont(RJComFont.menuFont);
		jMenuCancel.setFont(RJComFont.menuFont);
		jMenuError.setFont(RJComFont.menuFont);
	
		jLabelOperationValue.setBounds(new Rectangle(130, 4, 220, 24));
		jLabelOperationValue.setFont(RJComFont.labelFont);
		jLabelOperationValue.setOpaque(false);
		jLabelOperationValue.setText("");
		jLabelPresetValue.setBounds(new Rectangle(490, 4, 80, 24));
		jLabelPresetValue.setFont(RJComFont.labelFont);
		jLabelPresetValue.setText("");

		jLabelTitle.setFont(RJComFont.ppTitleFont);
		jPanelTree.setBorder(borderTree);
		jPanelTree.setPreferredSize(new Dimension(245, 280));
		jPanelTree.setLayout(borderLayouTree);
		jSplitPaneVolume.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPaneVolume.setPreferredSize(new Dimension(545, 459));
		jSplitPaneVolume.setOneTouchExpandable(false);
		this.setPreferredSize(new Dimension(790, 460));
		jTableMenu.setRequestFocusEnabled(true);
		jPanelPresetInfo.setBackground(RJHurGuide.color("PAIRTAB_PresetInfo_BGClr"));
		jPanelPresetInfo.setMinimumSize(new Dimension(1, 32));
		jPanelPresetInfo.setOpaque(true);
		jPanelPresetInfo.setPreferredSize(new Dimension(1, 32));
		jPanelPresetInfo.setLayout(null);
		jPanelPresetTitle.setLayout(null);
		jPanelPresetTitle.setBackground(RJHurGuide.color("PAIRTAB_PresetTitle_BGClr"));
		jPanelPresetTitle.setMinimumSize(new Dimension(1, 32));
		jPanelPresetTitle.setPreferredSize(new Dimension(1, 32));
		jScrollPanePreset.setAlignmentX((float) 0.5);
		jScrollPanePreset.setAlignmentY((float) 0.5);
		jScrollPanePreset.setOpaque(true);
		jPanelVolumeInfo.setBackground(RJHurGuide.color("PAIRTAB_VolumeInfo_BGClr"));
		jPanelVolumeInfo.setMinimumSize(new Dimension(1, 32));
		jPanelVolumeInfo.setPreferredSize(new Dimension(545, 32));
		jPanelVolumeInfo.setLayout(null);
		jPanelNorth.setBackground(RJHurGuide.color("PAIRTAB_NorthPanel_BGClr"));
		jPanelNorth.setMinimumSize(new Dimension(1, 32));
		jPanelNorth.setOpaque(true);
		jPanelNorth.setPreferredSize(new Dimension(1, 32));
		jPanelNorth.setLayout(borderLayoutNorth);
		jPanelButtons.setMinimumSize(new Dimension(352, 32));
		jPanelButtons.setOpaque(false);
		jPanelButtons.setPreferredSize(new Dimension(352, 32));
		jPanelButtons.setLayout(null);
		jPanelPresetTable.setLayout(borderLayoutPresetTable);
		jPanelPresetTable.setBorder(null);
		jPanelPresetTable.setOpaque(true);
		jPanelVolumeTable.setBorder(null);
		jPanelVolumeTable.setLayout(borderLayoutVolumeTable);
		jPanelSouth.setBackground(RJHurGuide.color("PAIRTAB_SouthPanel_BGClr"));
		jPanelSouth.setMinimumSize(new Dimension(1, 32));
		jPanelSouth.setPreferredSize(new Dimension(1, 32));
		jPanelSouth.setLayout(null);
		jPanelTitle.setMinimumSize(new Dimension(1, 32));
		jPanelTitle.setPreferredSize(new Dimension(1, 32));

		// The title panel gets a null layout further down, so each child here relies on its own
		// setBounds call.
		jPanelTitle.add(jPanelTitleMark, null);
		jPanelTitle.add(jLabelTitle, null);
		jPanelTitle.add(jButtonFilter, null);

		jLabelTitle.setText(RJHurGuide.text("PAIRTAB_TITLE_LABEL"));
		jLabelTitle.setBounds(new Rectangle(24, 4, 476, 24));
		jPanelTitleMark.setLayout(null);
		jPanelBase.setOpaque(true);

		// The base panel fills this tab; inside it the title sits north, the Apply/Cancel bar sits
		// south, and the tree/volume split fills the center.
		this.setLayout(borderLayoutPairTab);
		jPanelBase.setBorder(borderTab);
		jPanelBase.setLayout(borderLayoutBase);
		jPanelBase.setForeground(RJHurGuide.color("PAIRTAB_BASE_PANEL_FOREClr"));
		jPanelBase.setBackground(RJHurGuide.color("PAIRTAB_BASE_PANEL_BGClr"));
		jPanelTitle.setOpaque(false);
		jPanelTitle.setLayout(null);
		jPanelTitleMark.setBackground(RJHurGuide.color("PAIRTAB_TitleMark_BGClr"));
		jPanelTitleMark.setBounds(new Rectangle(4, 4, 12, 24));
		this.add(jPanelBase, BorderLayout.CENTER);
		jPanelBase.add(jPanelTitle, BorderLayout.NORTH);
		jPanelPreset.add(jPanelPresetInfo, BorderLayout.SOUTH);
		jPanelPresetInfo.add(jLabelPresetValue, null);
		jPanelPresetInfo.add(jLabelPreset, null);
		jPanelPresetInfo.add(jLabelOperation, null);
		jPanelPresetInfo.add(jLabelOperationValue, null);
		jPanelPreset.add(jPanelPresetTitle, BorderLayout.NORTH);
		jPanelPresetTitle.add(jLabelPresetTitle, null);
		jPanelPreset.add(jPanelPresetTable, BorderLayout.CENTER);
		jPanelPresetTable.add(jScrollPanePreset, BorderLayout.CENTER);
		jPanelBase.add(jPanelSouth, BorderLayout.SOUTH);
		jPanelSouth.add(jButtonCancel, null);
		jPanelSouth.add(jButtonApply, null);
		// The preset table lives in the bottom half of the vertical split and the volume table in
		// the top half, each with its own info bar.
		jScrollPanePreset.getViewport().add(jTablePreset, null);
		jSplitPaneVolume.add(jPanelVolume, JSplitPane.TOP);
		jPanelVolume.add(jPanelVolumeInfo, BorderLayout.SOUTH);

		jPanelVolumeInfo.add(jLabelLicenceValue, null);
		jPanelVolumeInfo.add(jLabelLicence, null);
		jPanelVolumeInfo.add(jLabelTotalPair, null);
		jPanelVolumeInfo.add(jLabelTotalPairTitle, null);

		jPanelVolume.add(jPanelVolumeTable, BorderLayout.CENTER);
		jPanelVolumeTable.add(jScrollPaneVolume, BorderLayout.CENTER);
		jPanelVolume.add(jPanelNorth, BorderLayout.NORTH);
		jPanelNorth.add(jPanelButtons, BorderLayout.EAST);
		jPanelButtons.add(jButtonSnapshot, null);
		jPanelButtons.add(jButtonNext, null);
		jPanelButtons.add(jButtonPrev, null);
		jScrollPaneVolume.getViewport().add(jTableVolume, null);
		jSplitPaneVolume.add(jPanelPreset, JSplitPane.BOTTOM);
		jPanelBase.add(jSplitPaneMain, BorderLayout.CENTER);
		jSplitPaneMain.add(jPanelTree, JSplitPane.LEFT);
		jPanelTree.add(jScrollPaneTree, BorderLayout.CENTER);
		jScrollPaneTree.getViewport().add(jTreeVolume, null);
		jSplitPaneMain.add(jSplitPaneVolume, JSplitPane.RIGHT);

		jPresetTableMenu.add(jMenuModify);
		jPresetTableMenu.addSeparator();
		jPresetTableMenu.add(jMenuCancel);
		jPresetTableMenu.addSeparator();
		jPresetTableMenu.add(jMenuError);

		jTableMenu.add(jMenuDetail);
		jTableMenu.addSeparator();
		jTableMenu.add(jMenuCreate);
		jTableMenu.addSeparator();
		jTableMenu.add(jMenuDelete);
		jTableMenu.addSeparator();
		jTableMenu.add(jMenuSuspend);
		jTableMenu.addSeparator();
		jTableMenu.add(jMenuResync);
		jTableMenu.addSeparator();
		jTableMenu.add(jMenuOption);


		// Both headers share the same header mouse adapter class, each instance bound to this
		// panel.
		jTableVolumeHeader.addMouseListener(new RJHurChildPanelPair_jTableHeader_mouseAdapter(this));
		jTablePresetHeader.addMouseListener(new RJHurChildPanelPair_jTableHeader_mouseAdapter(this));


		// Initial divider positions: 280 pixels for the volume pane, matching its preferred
		// height, and 150 for the tree column.
		jSplitPaneVolume.setDividerLocation(280);
		jSplitPaneMain.setDividerLocation(150);

		// Scrolling sideways refits the header width to the table's current width.
		jScrBarVolume.addAdjustmentListener(new AdjustmentListener(){
			public void  adjustmentValueChanged(AdjustmentEvent e){
				tblHead_ValueChanged(jTableVolume);
			}
		});

		jScrBarPreset.addAdjustmentListener(new AdjustmentListener(){
			public void  adjustmentValueChanged(AdjustmentEvent e){
				tblHead_ValueChanged(jTablePreset);
			}
		});

	}

	/**
	 *  ShowPanel.
	 *  @param modify    false = clear the preset display first
	 *  @return         true = success(PairTab is selected)
	 */
	public boolean showPanel(boolean modify){
		Object errMsg = null;
		boolean ppTypeFlag = true;

		try{
			// Clear Preset Display if the CurrentPage is refreshed by timer.
			if (!modify && (presetClassObj != null))
				this.clearPresetDisplay();

			// showPanelEnable gates the server fetch: it is cleared before getData so later calls
			// reuse output, and it is set again on failure, by setModify, after Apply, or by
			// dialogClose with modify.
			if (showPanelEnable) {
				System.out.println("RJHurChildPanelPair showPanel:getData at " + new Date());
				
				putLog(hurDC.getPPString(), "RJHurChildPanelPair", "showPanel get", 0);
				
				showPanelEnable = false;

				// get the resourceInfo for several tabs.
				ppTypeFlag = getData(req, output);

				// A false result means the data could not be obtained; the method re-arms the
				// fetch and returns before touching the view.
				System.out.println("RJHurChildPanelPair showPanel:" + ppTypeFlag + ":getData end at " + new Date());
				
				putLog(hurDC.getPPString(), "RJHurChildPanelPair", "showPanel get end", 0);

				if (!ppTypeFlag){
					showPanelEnable = true;
					return ppTypeFlag;
				}
			}


			// migrate resource Info from Object to proper class.
			for (int i=0; i<req.length; i++){
				// Each request code tells how to read output.get(i): 14 is port detail filtered to
				// fibre ports, 4 is the CU index kept as it is, 2 only sets pathIDEnable.
				switch(req[i]){
				case 14:
					// Only ports accepted by isFibrePort are copied into svr_portIndex; the detail
					// objects are cast to the index interface, so the tree is built from these
					// entries.
					Robj_interface_RJiPortInfoDetail[] wk_InfoDetail = 
						(Robj_interface_RJiPortInfoDetail[])output.get(i);
					// get only fibre port.	
					ArrayList a1 = new ArrayList();
					for (int k=0; k<wk_InfoDetail.length; k++){
						if (hurDC.isFibrePort(wk_InfoDetail[k])) 
							a1.add(wk_InfoDetail[k]);
					}
					svr_portIndex = new Robj_interface_RJiPortIndex[a1.size()];
					for (int k=0; k<a1.size(); k++)
						svr_portIndex[k] = (Robj_interface_RJiPortIndex)a1.get(k);

					break;
				case 4:
					Robj_interface_RJiCUIndex[] cuTMP = (Robj_interface_RJiCUIndex[])output.get(i);
					svr_cuIndex = cuTMP;
					break;
					
				case 2:
                    // This reads the system option through hurDC rather than output, and sets
                    // pathIDEnable only when bit 0x0100 of support is on.
                    if ((hurDC.getHurSystemOption(this, false).support & 0x0100) == 0x0100)
                    	pathIDEnable = 1;
                    break;
				}
			}

			// Volumes and pair summaries for the current nodeValue must be loaded before
			// updateView, because tableDisplay reads allVols and svr_allPairs.
			getLocalData();
			
			localaccess = hurDC.getCommonDC().getStartParamClass().getFileAccessPermission();
			jButtonSnapshot.setEnabled(localaccess);

			// TreeとTableの表示	
			updateView();

			// Apply and Cancel are enabled only with write permission, checked on every showPanel.
			boolean permission = hurDC.hasWritePermission();

			jButtonApply.setEnabled(permission);
			jButtonApply.setToolTipText(RJHurGuide.text("PAIRTAB_Apply_TIP"));
			jButtonCancel.setEnabled(permission);
			jButtonCancel.setToolTipText(RJHurGuide.text("PAIRTAB_Cancel_TIP"));

			if (firstShow) {
				firstShow = false;

				jTreeVolume.setVisible(true);

				// Row 0 is the root node; it is selected only when no path is selected, and before
				// the selection listener is attached.
				if (jTreeVolume.getSelectionPath() == null){
					jTreeVolume.setSelectionRow(0);
				}

				jTreeVolume.addTreeSelectionListener(new RJHurChildPanelPair_jTreeVolume_treeSelectionAdapter(this));
			}
	
			System.out.println("RJHurChildPanelPair showPanel:end at " + new Date());
		}
		catch(Exception e){
			System.out.println("RJHurChildPanelPair showPanel Exception");
			e.printStackTrace();
			// Re-arming lets the next showPanel retry the fetch; the Snapshot button is disabled
			// because the query data may be incomplete.
			showPanelEnable = true;

			// SS Button Disable by query error
			jButtonSnapshot.setEnabled(false);
		}

		return ppTypeFlag;
	}

	/**
	 *  setModify.
	 *  @param modify    true = shall apply after
	 *  @return         true = success
	 */
	public boolean setModify(boolean modify){
		// Forces the next showPanel to fetch fresh data before the base class records the modify
		// state.
		showPanelEnable = true;
		return super.setModify(modify);
	}

	/**
	 *  Object release for this class.
	 */
	public void rmvObj(){
		// Drops references to data and helpers so they can be collected once the tab is discarded;
		// the base class releases its own state afterwards.
		filter = null;
		allVols = null;
		treeRenderer = null;
		jTableVolumeHeader = null;
		jTablePresetHeader = null;
		svr_allPairs = null;
		svr_portIndex = null;
		svr_cuIndex = null;
		svr_ldevIndex = null;

		super.rmvObj();
	}

	/**
	 *  Updating the JTable and JTree.
	 */
	public void updateView(){
		try{
			waitCursor();
			waitCtl();

			// The key detail is fetched here so licenseDisplay can later read it through
			// getKeyDetailData; the cursor is restored even if this fails.
			hurDC.getCommonDC().getKeyDetail();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			defCursor();
		}

		// Error Process for this tab.
		doErrorProocessWhenGet();

		// 当該画面の表示更新.
		treeDisplay();
		tableDisplay(2, svr_ldevIndex);
		presetDisplay();
	}

	/**
	 *  Tree Display.
	 */
	public void treeDisplay(){
		try{
			// 選択されているNodeがある場合、Refresh後表示するようにする.
			// （TreeSelectionListener の呼び出しなし）.
	
			// Tree の表示前の状態
			DefaultTreeViewRestorer tvr = new DefaultTreeViewRestorer(jTreeVolume);
	
			// A fresh model is built from svr_portIndex or svr_cuIndex each time; the restorer
			// created just before saved the old tree's view state so it can be reapplied.
			DefaultTreeModel dtm = makeTreeModel();
			jTreeVolume.setModel(dtm);
	
			DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
			dtsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			jTreeVolume.setSelectionModel(dtsm);
			jTreeVolume.setCellRenderer(treeRenderer);
			jTreeVolume.setFont(RJComFont.itemFont);

			//示していたNodeがある場合それを表示
			tvr.restoreViewComponent(jTreeVolume);
			// Restoring after the new model and single-selection model are installed reopens the
			// previously shown node without calling the TreeSelectionListener.
			tvr.releaseSavedViewComponent();
			tvr = null;
		}
		catch(Exception e){
			System.out.println("RJHurChildPanelPair treeDisplay");
			e.printStackTrace();
		}
	}

	/**
	 *  Make tree model.
	 *  @return DefaultTreeModel    tree model
	 */
	private DefaultTreeModel makeTreeModel(){
		// 全体のNodeを追加する.
		RJRCTreeNode rootNode = new RJRCTreeNode(RJHurGuide.text("PAIRTAB_TREE_ROOT"));
		// The root carries data -1, which checkNode and tableDisplay treat as no usable node.
		rootNode.setData(-1);
		rootNode.setIcon(0);

		// PP kind 0 builds LDKC/CU nodes, kind 1 builds port nodes; any other kind leaves only the
		// root.
		switch(hurDC.getPPKind()){
		case 0:		// HURMF
			makeTreeNodes_HURMF(rootNode);
			break;
		case 1:		// HUR
			makeTreeNodes_HUR(rootNode);
			break;
		}

		return new DefaultTreeModel(rootNode);
	}


	/**
	 *  Make Tree Node for HUR
	 *  @param node 	node for insert.
	 */
	private void makeTreeNodes_HUR(RJRCTreeNode node){
		// With no ports the loop below adds nothing and the Snapshot button is disabled.
		if (svr_portIndex.length <= 0){
			// no ports: snapshot is not possible.
			jButtonSnapshot.setEnabled(false);
		}

		for (int i=0; i<svr_portIndex.length; i++){
			short shortPort = svr_portIndex[i].getSPort();
			String portName = RJComCHA.toPortName(shortPort);
			RJRCTreeNode pNode = new RJRCTreeNode(portName);
			// Port node data is 0x00010000 plus the port in bits 8-15; port 3 gives 0x00010300,
			// checkNode keeps 0x0300, and valueChanged recovers port 3 with (data & 0xff00) >>> 8.
			pNode.setData(0x00010000 + (shortPort << 8));
			pNode.setIcon(62);

			node.add(pNode);
		}
	}

	/**
	 *  Make Tree Node for HURMF
	 *  @param node 	node for insert.
	 */
	private void makeTreeNodes_HURMF(RJRCTreeNode node){
		if (svr_cuIndex.length <= 0) {
			// no CUs: snapshot is not possible.
			jButtonSnapshot.setEnabled(false);
		}

		// Node caches cover LDKC index 0 and 32 CU lines of eight CUs each; each entry is filled
		// the first time a CU in that slot appears.
		RJRCTreeNode[] ldkcNodes = new RJRCTreeNode[1];
		RJRCTreeNode[][] cuNodes = new RJRCTreeNode[1][32];

		try{
			String ldkcStrings = new String("LDKC");
			String cuStrings = new String("CU");
			for (int i=0; i<svr_cuIndex.length; i++){
				Robj_interface_RJiCUIndex index = svr_cuIndex[i];
				short ldkc = index.getSLDKC();
				short cu = index.getSCU();
				int line = cu / 8;

				//LDKC のNodeの作成
				if (ldkcNodes[ldkc] == null){
					// The LDKC node's data is (ldkc + 1) << 20, so LDKC 0 gives 0x00100000 and the
					// +1 keeps it distinct from an unset value.
					String wk = ldkcStrings + RJComUty.itoh(ldkc, 2);
					RJRCTreeNode pNode = new RJRCTreeNode(wk);
					ldkcNodes[ldkc] = pNode;
					pNode.setData(((ldkc + 1) << 20));
					pNode.setIcon(128);
					node.add(pNode);
				}

				//CU のNodeの作成
				if (cuNodes[ldkc][line] == null){
					int cuMax = 7;	// 0-7
					if (31 <= line) cuMax = 6;	// last line ends at +6

					String wk = cuStrings + " "+ RJComUty.itoh(line * 8, 2) + "-" + 
								 RJComUty.itoh(line * 8 + cuMax, 2);
					RJRCTreeNode pNode = new RJRCTreeNode(wk);
					cuNodes[ldkc][line] = pNode;
					pNode.setData(ldkcNodes[ldkc].getData() + ((line + 1) << 8));
					pNode.setIcon(128);
					ldkcNodes[ldkc].add(pNode);
				}
				String wk = cuStrings + RJComUty.itoh(cu, 2);
				RJRCTreeNode pNode = new RJRCTreeNode(wk);
				pNode.setData(cuNodes[ldkc][line].getData() + cu + 1);
				pNode.setIcon(128);
				cuNodes[ldkc][line].add(pNode);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 *  Table Display.
	 *  @param direction		direction(+1,0,-1)
	 *  @param ldevIndex	the ldevIndex
	 */
	public void tableDisplay(int direction, Robj_interface_RJiLDEVIndex[] ldevIndex){
		try{
			// Next/Previousの状態を設定
			disablePageButtons(direction);

			// A null allVols means no pair lines could be built, so one of three message tables or
			// an empty table is shown instead.
			if (allVols == null){
				if (checkNode() == -1){
					// CU,LDKCを選択しているとき.
					licenseDisplay(false);

					// 他のnodeを選択して下さいとう表示.（ROOTの場合）.
					pleaseSelectOtherNode(0);
				}
				else{
					// Without a pair summary the table is emptied; the no-LDEV message appears
					// only when the LDEV list is present but empty, not when it is null.
					if (svr_allPairs == null){
						// Pair summary情報なし.
						licenseDisplay(false);

						DefaultTableModel dtm = new DefaultTableModel(0, 0);
						jTableVolume.setModel(dtm);

						// A null svr_ldevIndex means the LDEV query failed or was not made, so the
						// empty model stays without a message.
						if (svr_ldevIndex != null && svr_ldevIndex.length <= 0)
							pleaseSelectOtherNode(1);
					}
					else{
						// A summary with no pairs still enables paging, since later LDEVs may hold
						// pairs.
						if (svr_allPairs.getPairInfo().size() <= 0){
							licenseDisplay(true);

							// ペアは存在していませんとつの表示（CU、Portの時）
							pleaseSelectOtherNode(2);
							// Enable of Button "prev" and "next".
							enablePageButtons(direction, ldevIndex);
						}
					}
				}
			}
			else{
				// The restorer matches rows by the volume and journal/mirror columns; those header
				// texts must equal the column names the table model produces.
				licenseDisplay(true);

				DefaultTableViewRestorer dtvr = new DefaultTableViewRestorer();

				// setting of Restorer.
				RJComTableParser pts = new RJComTableParser();																				
				// *Caution*
				// The column names must match those of the table model.
				pts.setColumnToSearch(new String[]{ RJHurGuide.text("PAIRTAB_MyVOL"), RJHurGuide.text("PAIRTAB_MyJNLMirror") });
				// The view state is saved before setModel replaces the model, because the new
				// model loses selection and scroll.
				dtvr.setComponentParser(pts);
				dtvr.saveViewComponent(jTableVolume);

				// Next, make the tableModel of JTable.
				DefaultTableModel dtm = allVols.makeTableModel(filter, nodeValue);

				// The model built from the filter and nodeValue replaces the old one, then allVols
				// adjusts column widths on the live table.
				jTableVolume.setModel(dtm);

				allVols.adjustTblClmModel(jTableVolume);

				// Enable of Button "prev" and "next".
				enablePageButtons(direction, ldevIndex);
	
				// The restore mode is widened with bits 0x3000 before the saved view is reapplied
				// to the new model.
				dtvr.setRestoreMode(dtvr.getRestoreMode()|0x3000);
				dtvr.restoreViewComponent(jTableVolume);
				dtvr.releaseSavedViewComponent();
				dtvr = null;
				pts = null;
				
				// Refits the header after the model change so its width follows the table.
				tblHead_ValueChanged(jTableVolume);
			}
		}
		catch(Exception e){
			System.out.println("RJHurChildPanelPair tableDisplay(), Excption!! may be restoreView");
			
			putLog(hurDC.getPPString(), "ChildPanelPair tableDisplay()", "Exception!! may be restoreView", 0);
		}
	}

	/**
	 *  License Display.
	 *  @param gotValue    information is success or not
	 */
	private void licenseDisplay(boolean gotValue){
		// With no value both labels are blanked and nothing else is read.
		if (gotValue == false){
			jLabelLicenceValue.setText("");
			jLabelTotalPair.setText("");
			return;
		}

		String lblTxt = "";

		// Only an installed program product shows a capacity; otherwise the label shows the
		// not-installed text.
		if (hurDC.isInstalled()){
			long usedcapa = svr_allPairs.getUsedCapa();
			long permitVol = 0L;
			long permitDiffCapa = 0L;
			int cacheKind = 0;
			PPKgetKeyDetail keyDetail = null;
	
			String ppNameMark = null;
			// The key entry to look up is chosen by PP kind: 1 selects the HUR ID, anything else
			// the HURMF ID.
			if (hurDC.getPPKind() == 1)
				ppNameMark = RJDataPPKey.FUNC_NAME_HUR;
			else
				ppNameMark = RJDataPPKey.FUNC_NAME_HURMF;

			keyDetail = hurDC.getCommonDC().getKeyDetailData();
			if (keyDetail != null){
				// Scans the key list for the first entry whose PP ID matches and stops there; with
				// no match the permitted volume stays 0.
				for (int i=0; i<keyDetail.ppkget1ppinfo.length; i++){
					if (keyDetail.ppkget1ppinfo[i].getPPID().equals(ppNameMark)){
						permitVol = keyDetail.ppkget1ppinfo[i].getPermitVol(); 
						
						cacheKind = keyDetail.ppkget1ppinfo[i].getKeyKind();

						// Only key kind 8 has an extra difference capacity; for other kinds
						// permitDiffCapa stays 0.
						if (cacheKind == 8)
							permitDiffCapa = keyDetail.ppkget1ppinfo[i].getLPermDiffCapa();
						break;
					}
				}
			}
			else{
				System.out.println(hurDC.getPPString() + "tableDisplay(), keyDetail == null!!");
				
				putLog(hurDC.getPPString(), "tableDisplay()", "keyDetail == null!!", 0);
			}

			// A permitted volume of -1 shows the unlimited text; a value of 0 leaves the label
			// empty.
			if (permitVol == -1L)
				lblTxt = RJHurGuide.text("PAIRTAB_LICENSEUnlimit");
			else if (permitVol != 0){
				String wkUsed = "";
				String wkPermitVol = "";
				// Builds the permitted text: 10 with another kind gives "10.0"; with kind 8 and
				// permitDiffCapa 2048 it gives "10.0+2.0", and -1024 gives "10.0-1.0" since the
				// minus sign comes from Long.toString.
				if (cacheKind != 8)
					wkPermitVol = Long.toString(permitVol) + ".0";
				else{
					long wkVal = (permitDiffCapa / 1024);
					if (0 <= wkVal)
						wkPermitVol = Long.toString(permitVol) + ".0" +"+"+ Long.toString(wkVal) + ".0";
					else
						wkPermitVol = Long.toString(permitVol) + ".0" + Long.toString(wkVal) + ".0";
				}

				// Convert usedcapa.
				if (0 <= usedcapa){
					// Convert Gb.
					long div = (1024 * 1024 * 1024);
					// The used capacity is divided by 1073741824 to two decimals rounding up, so
					// 1610612736 gives "1.50" and 1 gives "0.01" rather than 0.
					BigDecimal bigDecimal = new BigDecimal(Long.toString(usedcapa, 10));
					BigDecimal divis = new BigDecimal(Long.toString(div, 10));
					BigDecimal result = bigDecimal.divide(divis, 2, BigDecimal.ROUND_UP);
					if (result.compareTo(new BigDecimal(0)) == 0)
						result = bigDecimal.divide(divis, 2, BigDecimal.ROUND_UP);
		
					wkUsed = result.toString();
				}
				else{
					System.out.println(hurDC.getPPString() + "tableDisplay(), usedcap < 0 !!");
					
					putLog(hurDC.getPPString(), "tableDisplay()", "usedcap < 0 !!", 0);
				}

				// Text such as "1.50 (10.0)" followed by the unit text; a negative used capacity
				// leaves the first part empty.
				lblTxt = wkUsed + " (" + wkPermitVol + ")" + RJHurGuide.text("PAIRTAB_LICENSEUNIT_TB");

			}
		}
		else
			lblTxt = RJHurGuide.text("PAIRTAB_LICENSENone");

		jLabelLicenceValue.setText(lblTxt);

		// The pair total is set only when a summary exists, so it may keep an earlier value
		// otherwise.
		if (svr_allPairs != null)	//Nullチェック.
			jLabelTotalPair.setText(Integer.toString(svr_allPairs.getNumOfPairs()));
	}

	/**
	 *  Set Preset Display
	 */
	public void presetDisplay(){
		// Without a preset the table is emptied and the counter reads "0 / 0".
		if (presetClassObj == null){
			DefaultTableModel dtm = new DefaultTableModel(0, 0);
			jTablePreset.setModel(dtm);
			jLabelOperationValue.setText("");
			jLabelPresetValue.setText("0 / 0");
		}
		else{
			try{
				// setting of Restorer.
				DefaultTableViewRestorer dtvr = new DefaultTableViewRestorer();
				RJComTableParser pts = new RJComTableParser();																				
				// *Caution*
				// The column names must match those of the table model.
				pts.setColumnToSearch(new String[]{ RJHurGuide.text("PAIRTAB_MyVOL"), RJHurGuide.text("PAIRTAB_MyJNLMirror") });
				dtvr.setComponentParser(pts);
				dtvr.saveViewComponent(jTablePreset);

				DefaultTableModel dtm = null;
				// Operation type 7 (create) uses the create preset's own model builder, which
				// takes this panel.
				if (opeType == 7)
					dtm = ((RJHurPairCreatePreset)presetClassObj).createTableModel(this);
				else
					dtm = presetClassObj.createTableModel();
				
				jTablePreset.setModel(dtm);

				presetClassObj.adjustTblClmModel(jTablePreset);

				// set the title value.
				jLabelOperationValue.setText(RJHurGuide.text(presetClassObj.getOperationString()));
				// Shows entries used out of the maximum, for example "3 / 64" for three entries of
				// 64 allowed.
				jLabelPresetValue.setText(presetClassObj.getPreset().size() + " / " + presetClassObj.getMaxPresetCount());
			
				dtvr.setRestoreMode(dtvr.getRestoreMode()|0x3000);
				dtvr.restoreViewComponent(jTablePreset);
				dtvr.releaseSavedViewComponent();

				dtvr = null;
				pts = null;
				
				tblHead_ValueChanged(jTablePreset);
			}
			catch(Exception e){
				System.out.println("RJHurChildPanelPair presetDisplay");
			}
		}
	}

	/**
	 *  Please select other Node when node is wrong.
	 *  @param occurPlace    place(Root, LDEV or pair)
	 */
	private void pleaseSelectOtherNode(int occurPlace){
		String mwkStr = "";
		RJRCCellDatExt[][] cont = null;
		// The message is shown as a one-cell table in the volume table, replacing its model.
		cont = new RJRCCellDatExt[1][1];

		switch (occurPlace){
		case 0:		// ROOTでは第三段階のLDEVとかが開かれていません.
			// Case 0 picks the root text when nodeValue is -1 and the LDKC text for any other
			// unaccepted node.
			if (nodeValue == -1)
				mwkStr = RJHurGuide.text("ColmMessagePairROOT");
			else
				mwkStr = RJHurGuide.text("ColmMessagePairLDKC");
			break;
		case 1:		// （LDEVが0個リターンの時）LDEVは存在していません.
			mwkStr = RJHurGuide.text("ColmMessageNoLDEVs");
			break;
		case 2:		// ペアは存在していません.
			mwkStr = RJHurGuide.text("ColmMessageNoPairs");
			break;
		}
		cont[0][0] = new RJRCCellDatExt(mwkStr, 0, 16);
		String[] colmTitle = new String[1];
		colmTitle[0] = RJHurGuide.text("ColmMessage");

		// create TableModel.
		RJComEETableModel subTable = new RJComEETableModel();

		subTable.setDataVector(cont, colmTitle);

		jTableVolume.setModel(subTable);
		jTableVolume.setRowHeight(17);
		jTableVolume.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		jTableVolume.setFont(RJComFont.itemFont);

		JTableHeader jTableTableHeader = jTableVolume.getTableHeader();
		jTableTableHeader.setReorderingAllowed(false);
		// The header is fixed at 17 pixels to match the row height, and its width is summed from
		// the columns' preferred widths below.
		Dimension dim = jTableTableHeader.getSize();
		dim.height  = 17;
		RJComTblCRenderer renderer = new RJComTblCRenderer();

		// 表のカラムの幅を調整する.
		TableColumnModel  clms = jTableVolume.getColumnModel();
		// Every column gets the same renderer, and the widths are summed for the header size.
		int count = clms.getColumnCount();
		int pWidth = 0;
		TableColumn clm = null;
		for (int i = 0; i < count; i++){
			clm = clms.getColumn(i);
			pWidth += clm.getPreferredWidth();
			clm.setCellRenderer(renderer);
		}

		dim.width = pWidth;
		jTableTableHeader.setPreferredSize(dim);
		// Header Font 
		jTableTableHeader.setFont(RJComFont.itemFont);
	}


	/**
	 *  Menu On Display Before.
	 *  @param mouseEvent    mouseEvent
	 */
	public void menuDisplay(MouseEvent mouseEvent){
		// ROOTと特定ポートでは表示しない
		if (checkNode() == -1) return;

		// Write permission and installation status decide the defaults that the per-row checks
		// below can only narrow.
		boolean permission = hurDC.hasWritePermission();
		boolean installed = hurDC.isInstalled();
	
        // Hop and cascade create are allowed only with multi-target support plus the extended key.
        if (hurDC.isURxURMultiTargetSupport()) { 
            if (isPPInstalled(RJDataPPKey.FUNC_NAME_DS_EXTENDED)) {
                    bHopSupport = true;
                    bCascadeSupport = true;
            }
        }
		
		// Once a preset exists only the menu item of its own operation stays possible (7 create, 5
		// suspend, 4 resync, 6 delete, 10 option); the others start disabled.
		boolean presetStatus = (presetClassObj != null) ? true : false;

		// Create
		boolean createInfo = (presetStatus && (opeType != 7)) ? 
                                                false : permission && installed;

		// Suspend(Split)
		boolean suspendInfo = (presetStatus && (opeType != 5)) ? 
                                                false : permission;
		// Resync
		boolean resyncInfo = (presetStatus && (opeType != 4)) ? 
                                                false : permission;
		// Delete
		boolean deleteInfo = (presetStatus && (opeType != 6)) ? 
                                                false : permission;

		// Option
		boolean optionInfo = (presetStatus && (opeType != 10)) ? 
                                                false : permission;

		// Each selected row can only turn items off; with several rows an item stays on only if
		// every row allows it.
		int[] selectedRow = jTableVolume.getSelectedRows();
		int numOfSelectedRow = selectedRow.length;
		DefaultTableModel dtModel = (DefaultTableModel)jTableVolume.getModel();

		// states found in the selected rows
		boolean selSMPL = false;
		boolean selDeleting = false;
		boolean selSuspending = false;
		boolean selPair = false;

		// State Report
		for (int i=0; i<numOfSelectedRow; i++){
			// Column 0 of every volume row is an RJRCCellDatExt wrapping the RJHurVolumeLine
			// behind it.
			RJHurVolumeLine pairVolLine = (RJHurVolumeLine)((RJRCCellDatExt)dtModel.getValueAt(selectedRow[i], 0)).getObject();
			RJHurVolumeMirror vMirror = pairVolLine.getVolumeMirror();
			RJiHURget1PairInfo pairInfo = vMirror.getPairInf();
			
			// Passing status check 1 counts the row as SMPL; otherwise create needs cascade
			// support for pair kind 0, hop support for other kinds, and must pass check 28 with
			// the delta value.
			if (pairInfo != null){
				// Create
				if (!RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 1)){
					if (pairInfo.getPairKind() == 0){
						if (bCascadeSupport == false)
							createInfo = false;
					}
					else if (bHopSupport == false)
						createInfo = false;

					if (!RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 28, pairInfo.delta))
						createInfo = false;
				}
				else
					selSMPL = true;

				// Pair kind 1 rows rule out resync and option for the whole selection.
				if (pairInfo.getPairKind() == 1){
					resyncInfo = false;
					optionInfo = false;
				}

				// Resync
				if (!RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 24))
					resyncInfo = false;

				// Suspend(Split)
				if (!RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 6))
					suspendInfo = false;

				// Option
				if (!RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 28))
					optionInfo = false;

				// Delete
				if (RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 64))
					selDeleting = true;
				// Rows are sorted into delete categories: check 64 marks deleting, check 32
				// suspending, and failing check 97 marks paired.
				if (RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 32))
					selSuspending = true;
				if (!RJHurDataControl.checkPairStatus(pairInfo.getPairStatus(), 97))
					selPair = true;
			}
			else{
				// A row without pair information is treated as SMPL, so only create and delete
				// remain possible for it.
				resyncInfo = false;
				suspendInfo = false;
				selSMPL = true;
				optionInfo = false;
			}

			// A row that already holds preset data for the current operation cannot be added to
			// that preset again.
			switch(opeType){
			case 4:
					if (vMirror.hasPresetData()) resyncInfo = false;
					break;
			case 5:
					if (vMirror.hasPresetData()) suspendInfo = false;
					break;
			case 6:
					if (vMirror.hasPresetData()) deleteInfo = false;
					break;
			case 7:
					if (vMirror.hasPresetData()) createInfo = false;
					break;
			case 10:
					if (vMirror.hasPresetData()) optionInfo = false;
					break;
			}

		} // state report End.


		// StateCheck: different states cannot be deleted together.
		if ((selSMPL && selDeleting) ||
		    (selSMPL && selSuspending) ||
		    (selSMPL && selPair) ||
		    (selDeleting && selSuspending) ||
		    (selDeleting && selPair) ||
		    (selSuspending && selPair))
			deleteInfo = false;

		// 設定済みのDeleteのpresetに合わせてDeleteのふり分け.
		switch(opeType){
		// Different categories in one selection disable delete; with a delete preset present, the
		// new rows must also match its category, checked in the order SMPL, deleting, suspending,
		// paired.
		case 6:
			RJHurPairDeletePreset deletePreset = (RJHurPairDeletePreset)presetClassObj;
			if (deletePreset.hasSMPL()){
				if (!selSMPL)
					deleteInfo = false;
			}
			else if (deletePreset.hasDeleting()){
				if (!selDeleting)
					deleteInfo = false;
			}
			else if (deletePreset.hasSuspending()){
				if (!selSuspending)
					deleteInfo = false;
			}
			else{
				if (!selPair)
					deleteInfo = false;
			}
			break;
		}

		// set the Status To Menu.
		// Detail.
		jMenuDetail.setEnabled(numOfSelectedRow == 1);

		// Create
		jMenuCreate.setEnabled(createInfo && 0 < selectedRow.length);

		// Suspend(Split)
		jMenuSuspend.setEnabled(suspendInfo && 0 < selectedRow.length);

		// Resync
		jMenuResync.setEnabled(resyncInfo && 0 < selectedRow.length);

		// Delete
		jMenuDelete.setEnabled(deleteInfo && 0 < selectedRow.length);

		// Option
		jMenuOption.setEnabled(optionInfo && 0 < selectedRow.length);


		// show the Menu
		jTableVolume.add(jTableMenu);
		// The popup is attached to the table only for this show call and detached right after.
		jTableMenu.show(jTableVolume, mouseEvent.getX(), mouseEvent.getY());
		jTableVolume.remove(jTableMenu);
	}
	
	
	/**
	 *  Menu On PresetTable Diplay Before
	 *  @param mouseEvent    mouseEvent
	 */
	public void presetMenuDisplay(MouseEvent mouseEvent){
		boolean permission = hurDC.hasWritePermission();

		// Without write permission no preset menu appears at all.
		if (!permission) return;

		int numOfSeletced = jTablePreset.getSelectedRowCount();

		jMenuModify.setEnabled(0 < numOfSeletced);
		jMenuCancel.setEnabled(0 < numOfSeletced);
		
		// The Error item needs exactly one selected row, and that preset must be marked as failed.
		boolean enableErr = 1 == numOfSeletced ? true : false;
		if (0 < numOfSeletced){
			int selectedRow = jTablePreset.getSelectedRow();
			DefaultTableModel prsDtModel = (DefaultTableModel)jTablePreset.getModel();
			RJHurAbsPresetData preset = (RJHurAbsPresetData)((RJRCCellDatExt)prsDtModel.getValueAt(selectedRow, 0)).getObject();

			if (!preset.isError())
				enableErr = false;
		}
		jMenuError.setEnabled(enableErr);

		// show the Menu
		jTablePreset.add(jPresetTableMenu);
		jPresetTableMenu.show(jTablePreset, mouseEvent.getX(), mouseEvent.getY());
		jTablePreset.remove(jPresetTableMenu);
	}


	/**
	 *  Menu On Tree Diplay Before
	 *  @param mouseEvent    mouseEvent
	 */
	public void treeMenuDisplay(MouseEvent mouseEvent){
	}


	/**
	 *  When a Dialog closed.
	 *  @param modify	    shall apply after
	 *  @param presetInfo	Array of PairPreset
	 *  @param cancel	    true = Cancel buttom is operated or not already normal
	 */
	public void dialogClose(boolean modify, ArrayList presetInfo, boolean cancel){
		// With cancel, a create preset drops only entries that still have no secondary port and a
		// negative volume; without cancel every passed entry is deleted.
		if (modify){
			if (cancel){
				if (opeType == 7){
					ArrayList presetCreateInfo = presetInfo;
					Iterator plIter = presetCreateInfo.iterator();
					ArrayList deleteInfo = new ArrayList();
					while(plIter.hasNext()){
						RJHurPresetCreatePairData createInfo = (RJHurPresetCreatePairData)plIter.next();

						String sPort = createInfo.sPort;
						int sVol = createInfo.sVol;

						// Such entries are first unlinked from their volume rows, then removed
						// from the preset in one call.
						if ((sPort == null) && (sVol < 0)){
							clearPresetPairData(createInfo);
							deleteInfo.add(createInfo);
						}
					}
					if (0 < deleteInfo.size())
						presetClassObj.deletePreset(deleteInfo);
				}
			}
			else{
				// Each entry is unlinked from its volume row before deletePreset, so rows no
				// longer show it as pending.
				ArrayList presetPairInfo = presetInfo;
				Iterator plIter = presetPairInfo.iterator();
				while(plIter.hasNext()){
					RJHurAbsPresetData pairDat = (RJHurAbsPresetData)plIter.next();

					clearPresetPairData(pairDat);
				}
				presetClassObj.deletePreset(presetInfo);
			}
		}

		// Presetが全く存在しない場合.
		if (!presetClassObj.hasPreset()) clearPresetDisplay();
		
		// Direction 0 leaves the Previous/Next buttons as they are.
		tableDisplay(0, svr_ldevIndex);	// 矢印がいらないため.
		presetDisplay();
	}

	/**
	 *  Dialog Closing.
	 *  @param refresh    refresh if need
	 *  @param modify    shall apply after
	 */
	public void dialogClose(boolean refresh, boolean modify){
		// Closing the detail dialog ends its paging state; the page flags are recreated on the
		// next detail request.
		pairDtlDialog = null;
		
		bPairDtlPageFlag = null;
		
		// Modify forces a full refetch through showPanel; a plain refresh reloads only the node's
		// LDEVs and pairs.
		if (modify){
			showPanelEnable = true;
			showPanel(getDataCtl().getViewModifyStatus() == 1);
		}
		else if (refresh){
			getLocalData();	// update the svr_ldevIndex.
			tableDisplay(2, svr_ldevIndex);
		}
	}

	/**
	 *  Get svr_allPairs
	 *  @return svr_allPairs
	 */
	public RJiHURgetPairsInfo getAllPairInfo(){
		return svr_allPairs;
	}

	/**
	 *  Get svr_allJNLs
	 *  @return svr_allJNLs
	 */
	public RJiHURgetJNLGrps[] getAllJNLInfo(){
		return svr_allJNLs;
	}

	/**
	 *  Get svr_FreeRCU
	 *  @return svr_FreeRCU
	 */
	public RJDataRmcpMRCUofCU getFreeRCUInfo(){
		return svr_FreeRCU;
	}

	/**
	 *  <P>
	 *  check the Free RCU.
	 *  @return  free RCU info, or null on failure.
	 */
	private RJDataRmcpMRCUofCU getRmcpAllMRCU(){
		RJDataRmcpMRCUofCU freeRCU = null;
		int[] svrServices = {
			10,
		};
		ArrayList svrOutput = new ArrayList();

		try{
			short sLDKC = 0;
			// For HURMF the LDKC comes from the node: 0x0010041B gives (1 - 1) = 0; for HUR it
			// comes from bits 16-23 of the first selected row's LDEV, so 0x0001020A gives 1.
			if (hurDC.getPPKind() == 0)
				sLDKC = (short)(((nodeValue & 0xf00000) >>> 20) - 1);
			else{
				// Reads the first selected row, so a row must be selected;
				// jMenuEdit_actionPerformed returns earlier when none is.
				int[] checkSelected = jTableVolume.getSelectedRows();
				RJHurVolumeLine aLine = (RJHurVolumeLine)((RJRCCellDatExt)((DefaultTableModel)jTableVolume.getModel()).getValueAt(checkSelected[0], 0)).getObject();
				int volume = aLine.getLDEVValue();
				sLDKC = (short)((volume & 0x00ff0000) >>> 16);
			}

			// The LDKC must be set before getData so service 10 queries that LDKC; a failure or
			// exception leaves the result null.
			setLDKCofGetRCU(sLDKC);
			if(getData(svrServices, svrOutput)){
				RJDataRmcpMRCUInf rcuInf = (RJDataRmcpMRCUInf)(svrOutput.get(0));
				freeRCU = rcuInf.getFreeCUInf();
			}
		}
		catch(Exception e){
			System.out.println("RJHurChildPanelPair getRCUInfo() Excepion!!");
		}

		return freeRCU;	
	}

	/**
	 *  <P>
	 *  get the All JNLGrps.
	 *  @return  all JNLGrps, or null on failure.
	 */
	private RJiHURgetJNLGrps[] getAllJNLGrps(){
		RJiHURgetJNLGrps[] allGrps = null;
		int[] svrServices = {
            1,
		};
		ArrayList svrOutput = new ArrayList();

		try{
			// Service 1 returns the journal group array in output slot 0; failure or an exception
			// returns null.
			if(getData(svrServices, svrOutput)){
				allGrps = (RJiHURgetJNLGrps[])(svrOutput.get(0));
			}
		}
		catch(Exception e){
			System.out.println("RJHurChildPanelPair getAllJNLGrps() Excepion!!");
		}

		return allGrps;	
	}

	/**
	 *  <p>
	 *  get the detail info from the server.
	 *  @param operation    data row number
	 *  @param refresh    detail refresh enable or not.
	 *  @return allVols.getDetail(operation)    resource info.
	 */
	public RJHurVolumeMirror getDetail(int operation, boolean refresh){
		// A refresh marks both detail pages unloaded and reloads the current one, returning null
		// if that fails; bPairDtlPageFlag must already exist, as set by jMenuDetail.
		if (refresh)
		{
			int iPairDtlPageNum = 2;	// Max Page num
			for (int i = 0; i < iPairDtlPageNum; i++)
				bPairDtlPageFlag[i] = false;
			
			if (!refreshDetail(pairDtlDialog)) return null;
		}
		return allVols.getDetail(operation);
	}

	/**
	 *  get myInformation in filter by MF
	 *  @param row	    selected Row
	 *  @return allVols.getDetailMyPath(row)    resource info.
	 */
	public int[] getDetailMyPath(int row){
		return allVols.getDetailMyPath(row);
	}

	/**
	 *  get object RJHurVolumeLine from Table
	 *  @param row	    selected Row
	 *  @return RJHurVolumeLine
	 */
	public RJHurVolumeLine getVolumeLine(int row){
		return (RJHurVolumeLine)((RJRCCellDatExt)((DefaultTableModel)jTableVolume.getModel()).getValueAt(row, 0)).getObject();
	}

	/**
	 *  your info will be refreshed and got the precise data
	 *  @param pairDetailDialog    the dialog for the pairDetail.
	 *  @return  true=refresh succeeded、false=failed
	 */
	private boolean refreshDetail(RJComModalDialog pairDetailDialog){
		boolean retRef = false;				//	Return value
		int[] svrServices = {
            6,
		};
		Object[] iParam = new Object[1];
		
		// The request covers only the pairs of the current detail page.
		HURgetPairDetailParam sParam = allVols.getDetailParam(iPairDtlPage);
		iParam[0] = sParam;

		ArrayList svrOutput = new ArrayList();
		try{
			// The parameter must be registered for service 6 before getData runs it.
			setGetParam(svrServices[0], iParam, pairDetailDialog);

			if(getData(svrServices, svrOutput, pairDetailDialog)){
				HURgetPairDetail sRet = (HURgetPairDetail)svrOutput.get(0);
				
				// The reply is accepted only when it has one detail per requested pair; then it is
				// stored and the page flag set, otherwise false is returned.
				if (sParam.pair.size() == sRet.details.size())
				{
					allVols.setDetail(sRet, iPairDtlPage);
					bPairDtlPageFlag[iPairDtlPage] = true;
					retRef = true;
					return retRef;
				}
				//	Ret param != Rep param
				System.out.println("RJHurChildPanelPair refreshDetail: Unmatch(req,res):" + sParam.pair.size() + "," + sRet.details.size());
			}
			else{
				System.out.println("RJHurChildPanelPair refreshDetail: getData false");
			}
		}
		catch(Exception e){
			System.out.println("RJHurChildPanelPair refreshDetail() Exception!!");
		}
		
		return retRef;
	}

	/**
	 *  get ViewEdgeDetail
	 *  @param rowNumber	    selected Row
	 *  @return allVols.getViewEdgeDetail(rowNumber)
	 */
	public boolean[] getViewEdgeDetail(int rowNumber){
		return allVols.getViewEdgeDetail(rowNumber);
	}

	/**
	 *  get PreviousDetailIndex
	 *  @param rowIndex	current row
	 *  @return previous row index
	 */
	public int getPreviousDetailIndex(int rowIndex){
		int nextIndex = allVols.getPreviousIndex(rowIndex);
		
		// Crossing a 1024-row boundary moves the page; going from row 1024 to 1023 moves page 1 to
		// 0, loading it only if its flag is still false.
		if (this.checkPairDtlPageUpdate(nextIndex)){
			iPairDtlPage--;
			
			if (!bPairDtlPageFlag[iPairDtlPage])
				refreshDetail(pairDtlDialog);
		}

		return nextIndex;
	}

	/**
	 *  getNextdetailIndex
	 *  @param rowIndex	current row
	 *  @return next row index
	 */
	public int getNextDetailIndex(int rowIndex){
		int nextIndex = allVols.getNextIndex(rowIndex);
		
		// Going from row 1023 to 1024 moves page 0 to 1, fetching page 1 only the first time.
		if (this.checkPairDtlPageUpdate(nextIndex)){
			iPairDtlPage++;

			if (!bPairDtlPageFlag[iPairDtlPage])
				refreshDetail(pairDtlDialog);
		}

		return nextIndex;
	}

	/**
	 *  clearPresetDisplay
	 */
	public void clearPresetDisplay(){
		// Needs a preset object: it resets the operation type, unlinks each entry from its row,
		// empties the preset and drops the object.
		opeType = 0;

		for (Iterator pIter = presetClassObj.getPreset().iterator(); pIter.hasNext(); ){
			RJHurAbsPresetData preset = (RJHurAbsPresetData)pIter.next();
			
			clearPresetPairData(preset);
		}
		presetClassObj.clearPreset();
		presetClassObj = null;
	}
	
	/**
     *  Pairの詳細情報のpage更新をチェック.
     *  @return    bRtnpageUpdate    page更新:true,変更なし:false
     */
	public boolean checkPairDtlPageUpdate(int pairIndex)
	{
		// The page of a row is its index divided by 1024, so row 2047 is page 1; any difference
		// from iPairDtlPage means a page change.
		boolean bRtnpageUpdate = false;
		
		// 1024 rows per detail page
		if(pairIndex / 1024 != iPairDtlPage)
		{
			bRtnpageUpdate = true;
		}
		
		return bRtnpageUpdate;
	}

	/**
	 *  snapshot started
	 */
	public void snapshotStart(){
		// The heading time starts as the invalid-time text, so a snapshot without a real time
		// still gets a heading.
		strDateSS = RJHurGuide.text("SNAP_INVALIDTM");

		// The wait cursor stays on until snapshotThreadEnd restores it.
		waitCursor();
		try{
            showExportDialog();
            // The progress dialog is shown first so the thread receives it; the thread is given
            // the checked node value.
            snapthread = new RJHurSnapshotThread(this, hurDC, checkNode(), exportDialog);
            snapthread.start();
		}
		catch(Exception e){
			System.out.println("RJHurChildPanel snapshot:");
			e.printStackTrace();
		}
	}

	/**
	 *  get allPortIndex
	 *  @return  svr_portIndex
	 */
	public Robj_interface_RJiPortIndex[] getAllPortIndex(){
		return svr_portIndex;
	}

	/**
	 *  get CUIndexOfMF
	 *  @return  getCUIndexOfMF(svr_cuIndex)
	 */
	public Robj_interface_RJiCUIndex[] getCUIndexOfMF(){
		return getCUIndexOfMF(svr_cuIndex);
	}

	/**
	 *  get CUIndexOfMF
	 *  @param rjiCUIndexs  	rjiCUIndexs
	 *  @return  CU indexes under the selected node
	 */
	public Robj_interface_RJiCUIndex[] getCUIndexOfMF(Robj_interface_RJiCUIndex[] rjiCUIndexs){
		Robj_interface_RJiCUIndex[] destCUIndexs = null;

		// HUR has no CU index, so it returns null; the root returns the whole array.
		if (hurDC.getPPKind() == 1)
			return null;

		if (nodeValue == -1)
			destCUIndexs = rjiCUIndexs;
		else if (rjiCUIndexs != null){	// Part of LDKC.
			// The LDKC is decoded from bits 20-23 minus one, so node 0x00100400 gives LDKC 0.
			short sLDKC = (short)(((nodeValue & 0xf00000) >>> 20) - 1);

			ArrayList ary = new ArrayList();

			// An LDKC node (no line bits) returns every CU of that LDKC.
			if ((nodeValue & 0xff00) == 0){
				for (int i=0; i<rjiCUIndexs.length; i++){
					if (rjiCUIndexs[i].getSLDKC() == sLDKC)
						ary.add(rjiCUIndexs[i]);
				}
			}
			else if ((nodeValue & 0xff) == 0){
				// A line node returns the CUs of its eight-CU range: node 0x00100400 gives line
				// value 4, so CUs 24 through 31; a CU node matches neither branch and yields an
				// empty array.
				for (int i=0; i<rjiCUIndexs.length; i++){
					if (rjiCUIndexs[i].getSLDKC() == sLDKC){
						short sCUi = rjiCUIndexs[i].getSCU();
						int nLine = (nodeValue & 0xff00) >>> 8;
						if (((nLine - 1) * 8 <= sCUi) && (sCUi < nLine * 8))
							ary.add(rjiCUIndexs[i]);
					}
				}
			}

			// The result is always a fresh array of the matches, empty when nothing matched.
			destCUIndexs = new RJiCUIndex[ary.size()];
			for (int i=0; i<destCUIndexs.length; i++)
				destCUIndexs[i] = (Robj_interface_RJiCUIndex)ary.get(i);
		}

		return destCUIndexs;
	}

	/**
	 *  get LDEVIndex
	 *  @return  svr_ldevIndex
	 */
	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(){
		return svr_ldevIndex;
	}

	/**
	 *  get PairInfo For SnapShot
	 *  @param request    request 
	 *  @param row    data row number
	 *  @param pairInfo    pair information
	 *  @param oldMirror    data oldMirror  
	 *  @param lunNames    other information
	 *  @return pairInfo    pair informatiom
	 */
	public ArrayList getPairInfoForSS(Object[] request, int row, ArrayList pairInfo, ArrayList oldMirror, ArrayList lunNames){
		ArrayList pairInfo_silent = new ArrayList();

		Robj_interface_RJiLDEVIndex[] wk_ldevIndex = null;

		// Every failure path returns the empty list, so callers never receive null.
		if (request == null){
			System.out.println(hurDC.getPPString() + "getLocalDataForSS(), request is null!!");
			
			putLog(hurDC.getPPString(), "getLocalDataForSS()", "request is null!!", 0);
			
			return pairInfo_silent;
		}
		
		// A port entry becomes node port << 8, plus 0x10000000 and the filter host group when one
		// is set; port 5 with group 2 gives 0x10000502.
		if(request[row] instanceof Robj_interface_RJiPortIndex){
			short port = ((Robj_interface_RJiPortIndex)request[row]).getSPort();
			int node = port << 8;
			int filterGroup = filter.getFilterHostGrp();
			if (filterGroup != -1)
				// 当該Portの当該HostGrp.
				node = node + 0x10000000 + filterGroup;
	
			wk_ldevIndex = getLDEVInfoForSS(node);

			// LUNsgr Name
			try{
				// LUN group names for that port are appended to lunNames; an exception here ends
				// the call with the empty list.
				Robj_interface_RJiPortInfoDetail wkPID = getPortDetailInfo(port);
				Object[] wks = hurDC.getLunsGroupName(this, wkPID);
				for (int i=0; i < wks.length; i++)
		            lunNames.add(wks[i]);
			}
			catch(Exception e){
				e.printStackTrace();
				
				putLog(hurDC.getPPString(), "getLocalDataForSS()", "Exception!!(may be ESCON)", 0);
				
				return pairInfo_silent;
			}
		}
		else if(request[row] instanceof Robj_interface_RJiLDEVIndex){
			// An LDEV entry means the whole request array is the LDEV list; for HUR the names of
			// the port in nodeValue are collected too.
			wk_ldevIndex = (Robj_interface_RJiLDEVIndex[])request;

			if (hurDC.getPPKind() == 1){
				// Nodeのportの LUN gr. Nameを取得する.
				try{
					Robj_interface_RJiPortInfoDetail wkPID = getPortDetailInfo((short)((nodeValue & 0xff00) >>> 8));
					Object[] wks = hurDC.getLunsGroupName(this, wkPID);
					for (int i=0; i < wks.length; i++)
			            lunNames.add(wks[i]);
				}
				catch(Exception e){
					e.printStackTrace();
					
					putLog(hurDC.getPPString(), "getLocalDataForSS()", "Exception!!(may be ESCON)", 0);
					
					return pairInfo_silent;
				}
			}
		}
		else if(request[row] instanceof Robj_interface_RJiCUIndex){
			// A CU entry becomes ((LDKC + 1) << 20) + CU + 1, so LDKC 0 CU 26 gives 0x0010001B.
			Robj_interface_RJiCUIndex wk_cuIndex_ = (Robj_interface_RJiCUIndex)request[row];
			int node = ((wk_cuIndex_.getSLDKC() + 1) << 20) + wk_cuIndex_.getSCU() + 1;
			wk_ldevIndex = getLDEVInfoForSS(node);
		}
		else{
			System.out.println(hurDC.getPPString() + "getLocalDataForSS(), Illegal request!!");
			
			putLog(hurDC.getPPString(), "getLocalDataForSS()", "Illegal request!!", 0);
			
			return pairInfo_silent;
		}

		// A null or empty LDEV list gives the empty list without a pair query.
		if (wk_ldevIndex == null){
			System.out.println(hurDC.getPPString() + "getLocalDataForSS(), wk_ldevIndex == null!!");
			
			putLog(hurDC.getPPString(), "getLocalDataForSS()", "wk_ldevIndex == null!!", 0);
			
			return pairInfo_silent;
		}
		else if (wk_ldevIndex.length <= 0){
			System.out.println(hurDC.getPPString() + "getLocalDataForSS(), wk_ldevIndex None...");
			
			putLog(hurDC.getPPString(), "getLocalDataForSS()", "wk_ldevIndex None...", 0);
			
			return pairInfo_silent;
		}

		// The flag is cleared at the top of the loop and never set again, so the body runs exactly
		// once.
		boolean pairSummaryOutOfDate = true;

		while(pairSummaryOutOfDate){
			pairSummaryOutOfDate = false;
			RJiInputHurPairParam param = makeParamForPairSummary(wk_ldevIndex);

			try{
				// The pair list replaces the empty list only when a summary comes back; an
				// exception is printed and the empty list is kept.
				RJiHURgetPairsInfo ssPairs = hurDC.getHurPairsInfo(param);
				if (ssPairs != null)
					pairInfo_silent = ssPairs.getPairInfo();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}

		return pairInfo_silent;
	}

	/**
	 *  get resource info for SnapShot
	 *  @param node    node
	 *  @return  result
	 */
	private Robj_interface_RJiLDEVIndex[] getLDEVInfoForSS(int node){
		// A negative node returns null, and any query exception also leaves the result null.
		if (node < 0) return null;

		// LDEV for it.
		RJiLDEVInfoDetail3[] result = null;

		try{
			// Get the list of LDEV.
			result = hurDC.getVolList(this, node);

		}
		catch(Exception e){
			e.printStackTrace();
		}

		return result;
	}

	/**
	 *  set snapshot object
	 *  @param body    body
	 *  @param comment    data comment  
	 *  @return true = saved
	 */
	public boolean SetSnapshotObject(String body, String comment){
		boolean result = true;

		// The progress dialog is closed before the save dialog opens.
		disposeExportDialog();

		// Title
		String str = RJHurGuide.text("SNAP_TITLE");
        String strBody = strDateSS;

		// The text is "<title time>" on its own line, then the comment, then the body, or the
		// no-data text when the body is null or empty.
		if (strBody != null)
			str = "<" + str + " " + strBody + ">\n";
		else
			str = "<" + str + " " + RJHurGuide.text("SNAP_INVALIDTM") + ">\n";
		str += comment;
		if ((body != null) && !body.equals(""))
			str += body;
		else
			str += RJHurGuide.text("SNAP_NODATA");

		// New File
		JFileChooser fc = new JFileChooser();
		fc.setDialogType(JFileChooser.SAVE_DIALOG);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		
		// Create a filter.
		fc.addChoosableFileFilter(new RJHurChildPanelPair.SnapshotFileFilter());
		// Only the .txt filter is offered; the accept-all filter is removed.
		fc.setAcceptAllFileFilterUsed(false);
		
		int intVal = fc.showSaveDialog(RJHurChildPanelPair.this);
		File file = fc.getSelectedFile();	// Selected File
		Window win = RJComUty.getTopWindow(RJHurChildPanelPair.this);	//WindowFocus用Window取得
		
		// Cancelling or having no file returns false and brings the top window forward.
		if ((file == null) || (intVal != JFileChooser.APPROVE_OPTION)){
			result = false;
			// Dialogをfront表示
			win.toFront();
		}
		else{
			String fileName = file.getName();
			// A missing extension is added, so "report" becomes "report.txt", while "a.TXT" is
			// kept because the check ignores case.
			if (!fileName.toLowerCase().endsWith(".txt")){
				fileName += ".txt";
				file = new File(file.getParentFile(), fileName);	//Extentionを補完
			}
			
			// The overwrite check must approve an existing file; a refusal returns false without
			// writing.
			if (checkOverwriteFile(file)){
				RJClientFileAccess clientFile = new RJClientFileAccess(file);
				
				// A failed write shows message 10 with the file access error and returns false.
				if (!clientFile.saveStringToFile(str)){
					RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(10, clientFile.getLastError()), 0, optionOK, optionOK[0]);
					result = false;
				}
			}
			else
				result = false;
			// Dialogをfront表示
			win.toFront();
		}

		return result;
	}

	/**
	 *  exportStop
	 */
	public void exportStop(){

		System.out.println(hurDC.getPPString() + ", exportStop()!!");
		
		putLog(hurDC.getPPString(), "Snapshot", "exportStop()!!", 0);
		
		// Halts the snapshot thread only while it is still running.
		if (snapthread != null){
			if(snapthread.isAlive()) 
	            snapthread.halt();
		}
	}

    /**
     *  snapshotThreadEnd
	 *  @param result    for result
	 */
	public void snapshotThreadEnd(int result){
		try{
			// Dialog を消す.
            disposeExportDialog();

			// Result 0 shows completion message 9009; other results only close the dialog.
			if (result == 0){
				RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 9009), 0, optionOK, optionOK[0]);
			}
		}
		catch(Exception e){
			System.out.println("snapshotThreadEnd(), Exception!!");
			
			putLog(hurDC.getPPString(), "snapshotThreadEnd()", "Exception!!", 0);
		}
		finally{
			// Restores the cursor set by snapshotStart, even when an exception occurs.
			defCursor();
		}

	}

	/**
     *  ExportDialog show
     */
	synchronized void showExportDialog() {
		// Creates and shows a dialog only when none exists, so repeated calls reuse it.
		if (exportDialog == null){
			exportDialog = new RJHurExportDialog(this);

			if (exportDialog != null)
				exportDialog.Show();
		}

	}	

	/**
     *  ExportDialog Dispose
     */
    synchronized void disposeExportDialog() {
            if (exportDialog != null){
                exportDialog.dispose();
            	exportDialog = null;
            }
    }	
    
	/**
	 *  <P>
	 *  jButtonApply event method.
	 *  <P>
	 *  when Apply button on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jButtonApply_actionPerformed(ActionEvent e){
		boolean l_Fault = false;

		Object[] optionOK = this.optionOK;
		Object[] optionOKCANCEL = this.optionOKCANCEL;

		// 表示されているPresetが無い場合ノン.	
		if (presetClassObj == null){
			// No preset means nothing to apply: message 5030 is shown and the method stops.
			RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(),5030), 0, optionOK, optionOK[0]);
			return;
		}
		else{
			// Any answer other than the first (OK) option cancels the apply.
			if (0 != RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(), 9102), 0, optionOKCANCEL, optionOKCANCEL[1]))
				return;
		}

		try{
			waitCursor();

			// When checkPreset fails nothing is sent, but l_Fault stays false so the panel is
			// still refreshed below.
			if (((RJHurPairPreset)presetClassObj).checkPreset(this)){
				// Old errors are cleared first, so errors afterwards come from this apply only.
				presetClassObj.clearError();

				if (applyPerform()){
					// Table再取得&再表示する.
					refreshBasicInfo();

					// Entries that ended normally are unlinked and removed by packPreset; failed
					// entries stay, so the Error menu can show them.
					showPanelEnable = true;
					Iterator pIter = presetClassObj.getPreset().iterator();
					while(pIter.hasNext()){
						RJHurAbsPresetData pair = (RJHurAbsPresetData)pIter.next();
						if (pair.isNormalEnd())
							clearPresetPairData(pair);
					}

					presetClassObj.packPreset();

					if (!presetClassObj.hasPreset()) clearPresetDisplay();
				}
				else{
					// A failed apply drops the whole preset and skips the refresh below.
					l_Fault = true;
					clearPresetDisplay();
				}
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
			
			putLog(hurDC.getPPString(), "apply in Pair-TAB", "Exception!!", 0);
		}
		finally{
			defCursor();
		}

		// The refresh keeps the preset display only when the data control's view status is 1.
		if (l_Fault == false)
			showPanel(getDataCtl().getViewModifyStatus() == 1);
	}
	
	/**
	 *  <P>
	 *  jButtonCancel event method.
	 *  <P>
	 *  when Cancel button on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jButtonCancel_actionPerformed(ActionEvent e){
		// The panel is redrawn only when cancelPerform reports success.
		if (cancelPerform())
			showPanel(getDataCtl().getViewModifyStatus() == 1);
	}

	/**
	 *  <P>
	 *  event method where jButtonPrev pushed.
	 *  <P>
	 *  when Previous button on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */	
	void jButtonPrev_actionPerformed(ActionEvent e){
		boolean bRtn = false;

		// The LDEVs before the first shown row, in descending order; the first and last of them
		// are logged.
		Robj_interface_RJiLDEVIndex[] showIndex = extractLdevIndex(-1);
		if ((showIndex != null) && (0 < showIndex.length)){
			Robj_interface_RJiLDEVIndex wkLDEVIndex = showIndex[0];
			String LDKC = RJComUty.itoh(wkLDEVIndex.getSLDKC(), 2);
			String CU = RJComUty.itoh(wkLDEVIndex.getSCU(), 2);
			String LDEV = RJComUty.itoh(wkLDEVIndex.getSLDEV(), 2);

			putLog(hurDC.getPPString(), "jButtonPrev", "start CU:LDEV = " + CU + ":" + LDEV, 0);

			wkLDEVIndex = showIndex[showIndex.length - 1];
			LDKC = RJComUty.itoh(wkLDEVIndex.getSLDKC(), 2);
			CU = RJComUty.itoh(wkLDEVIndex.getSCU(), 2);
			LDEV = RJComUty.itoh(wkLDEVIndex.getSLDEV(), 2);

			putLog(hurDC.getPPString(), "jButtonPrev", "last CU:LDEV = " + CU + ":" + LDEV, 0);

			bRtn = true;
			getPairInfoAndMakeTable(showIndex, -1);
		}

		// With nothing earlier to show, Previous is disabled and the table stays as it was.
		if (!bRtn){
			putLog(hurDC.getPPString(), "jButtonPrev", "bRtn = false!!", 0);
			
			// Previous Button Disabled.
			jButtonPrev.setEnabled(false);
		}
	}

	/**
	 *  <P>
	 *  event method where jButtonNext pushed.
	 *  <P>
	 *  when Next button on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */	
	void jButtonNext_actionPerformed(ActionEvent e){
		boolean bRtn = false;

		// The LDEVs after the last shown row, in ascending order; the first and last of them are
		// logged.
		Robj_interface_RJiLDEVIndex[] showIndex = extractLdevIndex(1);
		if (showIndex != null && 0 < showIndex.length){
			Robj_interface_RJiLDEVIndex wkLDEVIndex = showIndex[0];
			String LDKC = RJComUty.itoh(wkLDEVIndex.getSLDKC(), 2);
			String CU = RJComUty.itoh(wkLDEVIndex.getSCU(), 2);
			String LDEV = RJComUty.itoh(wkLDEVIndex.getSLDEV(), 2);
			
			putLog(hurDC.getPPString(), "jButtonNext", "start CU:LDEV = " + CU + ":" + LDEV, 0);

			wkLDEVIndex = showIndex[showIndex.length - 1];
			LDKC = RJComUty.itoh(wkLDEVIndex.getSLDKC(), 2);
			CU = RJComUty.itoh(wkLDEVIndex.getSCU(), 2);
			LDEV = RJComUty.itoh(wkLDEVIndex.getSLDEV(), 2);
			
			putLog(hurDC.getPPString(), "jButtonNext", "last CU:LDEV = " + CU + ":" + LDEV, 0);

			bRtn = true;
			getPairInfoAndMakeTable(showIndex, 1);
		}

		// With nothing later to show, Next is disabled and the table stays as it was.
		if (!bRtn){
			putLog(hurDC.getPPString(), "jButtonNext", "bRtn = false!!", 0);
			
			// Next Button Disabled.
			jButtonNext.setEnabled(false);
		}
	}

	/**
	 *  <P>
	 *  event method where jButtonFilter pushed.
	 *  <P>
	 *  when Filter button on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jButtonFilter_actionPerformed(ActionEvent e){	
		Frame parent = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, RJHurChildPanelPair.this);
		// The filter dialog edits the shared filter object this panel reads on its next query.
		new RJHurPairFilterDialog(RJHurChildPanelPair.this, hurDC, filter).show();
	}

	/**
	 *  <P>
     *  jMenuModify event method.
	 *  <P>
	 *  when jMenuModify on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jMenuModify_actionPerformed(ActionEvent e){
		int[] row = jTablePreset.getSelectedRows();
		RJComModalDialog dialog = null;

		Frame parent = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, RJHurChildPanelPair.this);

		switch(opeType){
		// Preset entries are edited by the dialog of the current operation type, given the
		// selected preset row indexes.
		case 7:
				// Volume の条件チェック.（一つの時には行わない）
				DefaultTableModel dtModel = (DefaultTableModel)jTablePreset.getModel();
				// For create, all selected entries must share bits 16-23 of pVol; 0x0001020A and
				// 0x0002020A differ (1 against 2), so message 69018 is shown.
				int sVolCU = ((RJHurPresetCreatePairData)((RJRCCellDatExt)dtModel.getValueAt(row[0], 0)).getObject()).pVol;
				sVolCU &= 0xff0000;
				sVolCU >>>= 16;
				for (int i=1; i<row.length; i++){
					int pVol = ((RJHurPresetCreatePairData)((RJRCCellDatExt)dtModel.getValueAt(row[i], 0)).getObject()).pVol;
					pVol &= 0xff0000;
					pVol >>>= 16;

					if (sVolCU != pVol){
						Object[] optionOK_ = this.optionOK;
						RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(),69018), 0, optionOK_, optionOK_[0]);
						return;
					}
				}

				dialog = new RJHurPairCreateDialog(RJHurChildPanelPair.this, hurDC, false, presetClassObj.getPreset(), row);
				break;
		case 5:
				dialog = new RJHurPairSplitRDialog(RJHurChildPanelPair.this, hurDC, false, 4, presetClassObj.getPreset(), row);
				break;
		case 4:
				dialog = new RJHurPairResyncDialog(RJHurChildPanelPair.this, hurDC, false, presetClassObj.getPreset(), row);
				break;
		case 6:
				dialog = new RJHurPairDeleteDialog(RJHurChildPanelPair.this, hurDC, false, presetClassObj.getPreset(), row);
				break;
		case 10:
				dialog = new RJHurPairOptionDialog(RJHurChildPanelPair.this, hurDC, false, presetClassObj.getPreset(), row);
				break;
		// An unknown operation type opens no dialog.
		default:
				System.out.println("RJHurChildPanelPair jMenuModify: Illegal OPETYPE" + opeType);
				return;
		}

		dialog.show();
	}

	/**
	 *  <P>
	 *  jMenuCancel event method.
	 *  <P>
	 *  when jMenuCancel on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jMenuCancel_actionPerformed(ActionEvent e){
		// Answer 1 (No) leaves the preset untouched.
		if (RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(), 9111), 0, optionYESNO, optionYESNO[1]) == 1) return;

		// get the selected row.
		int[] row = jTablePreset.getSelectedRows();
		DefaultTableModel dtModel = (DefaultTableModel)jTablePreset.getModel();

		ArrayList arr = new ArrayList();
		RJHurAbsPresetData pair = null;
		// Each selected entry is unlinked from its volume row before the batch delete.
		for (int i=0; i<row.length; i++){
			pair = (RJHurAbsPresetData)((RJRCCellDatExt)dtModel.getValueAt(row[i], 0)).getObject();
			arr.add(pair);
			clearPresetPairData(pair);
		}

		presetClassObj.deletePreset(arr);
		// Presetが全く存在しない場合.
		if (!presetClassObj.hasPreset()) clearPresetDisplay();
		
		// Direction 0 leaves the page buttons unchanged; then both tables are redrawn.
		tableDisplay(0, svr_ldevIndex);	// 矢印がいらないため.
		presetDisplay();
	}

	/**
	 *  <P>
	 *  jMenuError event method.
	 *  <P>
	 *  when jMenuError on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jMenuError_actionPerformed(ActionEvent e){
		DefaultTableModel dtModel = (DefaultTableModel)jTablePreset.getModel();

		int selectedRow = jTablePreset.getSelectedRow();
		RJHurAbsPresetData preset = (RJHurAbsPresetData)((RJRCCellDatExt)dtModel.getValueAt(selectedRow, 0)).getObject();

		// The message shown comes from the failed entry's own error part and code.
		if (preset.isError()){
			Object[] optionOK = this.optionOK;
			RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(preset.getErrorPart(), preset.getErrorCode()), 0, optionOK, optionOK[0]);
		}
	}

	/**
	 *  <P>
	 *  jMenuDetail event method.
	 *  <P>
	 *  when jMenuDetail on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jMenuDetail_actionPerformed(ActionEvent e){
		// Nothing selected gives -1, which is handled below by dropping the page flags.
		int row = jTableVolume.getSelectedRow();
		
		// 1024 rows per detail page
		iPairDtlPage = (row / 1024);
		// The page is row / 1024, so row 1500 opens page 1; two flags track which pages are
		// loaded.
		final int iPairDtlPageNum = 2;		// Max Page num
		bPairDtlPageFlag = new boolean[iPairDtlPageNum];
		for (int i = 0; i < iPairDtlPageNum; i++)
			bPairDtlPageFlag[i] = false;
	
		if (row >= 0)
		{
			// The first page is fetched with no dialog, since the dialog does not exist yet; later
			// refreshes pass the stored dialog.
			if (refreshDetail(null))
			{
				Frame parent = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, RJHurChildPanelPair.this);
	
				// The dialog is kept so getDetail and the page navigation can pass it to
				// refreshDetail.
				pairDtlDialog = new RJHurPairDetailDialog(RJHurChildPanelPair.this, hurDC, row);
				pairDtlDialog.show();
			}
			else
			{
				System.out.println("RJHurChildPanelPair detail_action: refresh false");
	
				bPairDtlPageFlag = null;
			}
		}
		else
		{
			bPairDtlPageFlag = null;
		}
	}

	/**
	 *  <P>
     *  jButtonSnapshot event method.
	 *  <P>
	 *  when jButtonSnapshot on PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 */
	void jButtonSnapshot_actionPerformed(ActionEvent e){
		Object[] optionOKCANCEL = this.optionOKCANCEL;

		// Only the first (OK) answer starts the snapshot.
		if (0 != RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(),9122),
		                      0, optionOKCANCEL, optionOKCANCEL[1]))
			return;

		snapshotStart();
	}

	/**
	 *  <P>
     *  contextMenu event method.
	 *  <P>
	 *  when Create,Suspend,Resync and Delete.Option on  PairTAB is pushed, it will be operated.
	 *
	 *  @param e			EventObject.
	 *
	 */
	void jMenuEdit_actionPerformed(ActionEvent e){
		// At most 65536 pairs may exist after a create, counting existing pairs, preset entries
		// and new rows.
		final int MAX_LINE_PAIR = 65536;
		RJComModalDialog dialog = null;
		int rowCount = 0;

		int[] row = jTableVolume.getSelectedRows();
		// With no selected row nothing happens, so later code can read row[0].
		if (row.length <= 0) return;

		Object[] optionOK = this.optionOK;
		
		RJDataMsg oldmsg = super.getMsg(hurDC.getClientPart(), 59115);

		// 複数選択された時 & Presetの空きと比較 
		if (!(presetClassObj == null)){
			// A selection larger than the preset's free space is refused with message 59115 before
			// any operation is chosen.
			if (row.length > presetClassObj.getSpace()){
				RJComDialog.show(RJHurChildPanelPair.this, oldmsg, 0, optionOK, optionOK[0]);
				return;
			}
		}

		DefaultTableModel dtModel = (DefaultTableModel)jTableVolume.getModel();
		// The lines array is sized by the selected count, and each entry is taken from the
		// matching index of the selected rows.
		RJHurVolumeLine[] createLine = new RJHurVolumeLine[jTableVolume.getSelectedRowCount()];
		for (int i=0; i<createLine.length; i++)
			createLine[i] = (RJHurVolumeLine)((RJRCCellDatExt)dtModel.getValueAt(row[i], 0)).getObject();

		RJiHURget1PairInfo pairInfo = null;
		RJHurVolumeMirror volumeMirror = null;

		//Event Commandの取得
		String comd = e.getActionCommand();

		Frame parent = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, RJHurChildPanelPair.this);
		// The action command is the menu item's text, so each branch compares it with the same
		// RJHurGuide text used in jbInit.
		if (comd.equals(RJHurGuide.text("PAIRMenu_Create"))){
			// すべてがIntermediateでないかチェック
			if (!checkIntermediateVOL(createLine)) return;

			// For HUR every selected line must share the first line's LDKC, or message 69018 is
			// shown.
			if (hurDC.getPPKind() == 1){
				// LDKC の条件チェック.（一つの時には行わない）
				int sVolCU = createLine[0].getDataLDEV().getSLDKC();
				for (int i=1; i<createLine.length; i++){
					int pVolCU = createLine[i].getDataLDEV().getSLDKC();
					if (sVolCU != pVolCU){
						RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(),69018), 0, optionOK, optionOK[0]);
						return;
					}
				}
			}

			// すべてのpreset,allPairsを比較で65536Lineをオーバーする場合ノン.
			int presetNum = 0;
			int pairNum = 0;
			if (presetClassObj != null)
				presetNum = presetClassObj.getPreset().size();
			
			if (svr_allPairs != null)
				pairNum = svr_allPairs.getNumOfPairs();

			// For example 65000 pairs plus 500 preset entries plus 100 rows is 65600, over 65536,
			// so message 69019 is shown.
			if ((MAX_LINE_PAIR < presetNum + row.length + pairNum)){
				// ペアの内容が多すぎます.
				RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(),69019), 0, optionOK, optionOK[0]);

				return;
			}

            // The first create fetches free RCUs and all journal groups before the preset exists;
            // a null result or any null group aborts with no preset.
            if ((presetClassObj == null)) {
                    // Get FreeRCU for PairCreate.
                    svr_FreeRCU = this.getRmcpAllMRCU();
                    if (svr_FreeRCU == null) return;

                    // Get All JNLG-Info for PairCreate.
                    svr_allJNLs = this.getAllJNLGrps();
                    if (svr_allJNLs == null){
                        // JNLG情報の取得に失敗しました.
                		putLog(hurDC.getPPString(), "jMenuEdit_actP", "Wrong JNLG Data", 0);
                		
                        return;
                    }
                    else{
                            for (int i=0; i < svr_allJNLs.length; i++){
                                if (svr_allJNLs[i] == null) {
                            	    putLog(hurDC.getPPString(), "jMenuEdit_actP", "Wrong JNLG Data", 0);
                            	    
                            	    return;
                                }
                            }
                    }
                    presetClassObj = new RJHurPairCreatePreset(hurDC);
            }
            // The multi-pair check also fills the m_PairCreate fields used by makePairCreateData;
            // on error a preset left empty is dropped.
            int dispDialogMsgNumber = checkMultiPairCreate(createLine);
            if (dispDialogMsgNumber != 0) {
                    RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(), dispDialogMsgNumber), 0, optionOK, optionOK[0]);
                    if (presetClassObj.getPreset().size() == 0)
                            // initialize Peset Class to NULL
                            presetClassObj = null;
                    return;
           }

            // The operation type is set only after every check passed.
            opeType = 7;

            ArrayList presetCreatePairs = makePairCreateData(createLine);

            int index = presetClassObj.getPreset().size();

			// The plan holds the indexes the new entries will get: a preset with 3 entries plus 2
			// new gives {3, 4}.
			int[] plan = new int[presetCreatePairs.size()];
			for (int i=0; i<plan.length; i++)
				plan[i] = index + i;
            presetClassObj.addPreset(presetCreatePairs);

            dialog = new RJHurPairCreateDialog(RJHurChildPanelPair.this, hurDC, true, presetClassObj.getPreset(), plan);
		}
		else if (comd.equals(RJHurGuide.text("PAIRMenu_SplitR"))){
			// Suspend sets its type and creates the preset before the size check.
			opeType = 5;
		
			if (presetClassObj == null)
				presetClassObj = new RJHurPairSuspendPreset(hurDC, false);

			// Preset最大数をオーバーする場合ノン.
			if (presetClassObj.getMaxPresetCount() < row.length){
				RJComDialog.show(RJHurChildPanelPair.this, oldmsg, 0, optionOK, optionOK[0]);
				return;
			}

            ArrayList presetSuspendPairs = makePairSuspendData(createLine);

			int index =  presetClassObj.getPreset().size();

			int[] plan = new int[presetSuspendPairs.size()];
			for (int i=0; i<plan.length; i++)
				plan[i] = index + i;
            presetClassObj.addPreset(presetSuspendPairs);

			// The range value from changeRange (4 or 3) is passed to the split dialog.
			rowCount = changeRange(presetSuspendPairs);

			dialog = new RJHurPairSplitRDialog(RJHurChildPanelPair.this, hurDC, true, rowCount, presetClassObj.getPreset(), plan);
		}
		else if (comd.equals(RJHurGuide.text("PAIRMenu_Resync"))){
			// Check the Multi-Pair.
			int msgNo = checkMultiPairResync(createLine);
			// Duplicate or already-pending primary volumes stop the resync with the returned
			// message.
			if (msgNo != 0){
				RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(), msgNo), 0, optionOK, optionOK[0]);
				return;
			}

			opeType = 4;

			if (presetClassObj == null)
				presetClassObj = new RJHurPairResyncPreset(hurDC, false);

			// Preset最大数をオーバーする場合ノン.
			if (presetClassObj.getMaxPresetCount() < row.length){
				RJComDialog.show(RJHurChildPanelPair.this, oldmsg, 0, optionOK, optionOK[0]);
				return;
			}

			ArrayList presetResyncPairs = makePairResyncData(createLine);

			int index =  presetClassObj.getPreset().size();

			int[] plan = new int[presetResyncPairs.size()];
			for (int i=0; i<plan.length; i++)
				plan[i] = index + i;
			presetClassObj.addPreset(presetResyncPairs);

			rowCount = changeRange(presetResyncPairs);

			dialog = new RJHurPairResyncDialog(RJHurChildPanelPair.this, hurDC, true, presetClassObj.getPreset(), plan);
		}
		else if (comd.equals(RJHurGuide.text("PAIRMenu_SplitS"))){
			opeType = 6;

			if (presetClassObj == null)
				presetClassObj = new RJHurPairDeletePreset(hurDC, false);

			// Preset最大数をオーバーする場合ノン.
			if (presetClassObj.getMaxPresetCount() < row.length){
				RJComDialog.show(RJHurChildPanelPair.this, oldmsg, 0, optionOK, optionOK[0]);
				return;
			}

			ArrayList presetDeletePairs = makePairDeleteData(createLine);

			int index =  presetClassObj.getPreset().size();

			int[] plan = new int[presetDeletePairs.size()];
			for (int i=0; i<plan.length; i++)
				plan[i] = index + i;
			presetClassObj.addPreset(presetDeletePairs);

			rowCount = changeRange(presetDeletePairs);

			dialog = new RJHurPairDeleteDialog(RJHurChildPanelPair.this, hurDC, true, presetClassObj.getPreset(), plan);
		}
		else if (comd.equals(RJHurGuide.text("OPE_PAIR_OPT"))){
			opeType = 10;

			if (presetClassObj == null)
				presetClassObj = new RJHurPairOptionPreset(hurDC);

			// Preset最大数をオーバーする場合ノン.
			if (presetClassObj.getMaxPresetCount() < row.length){
				RJComDialog.show(RJHurChildPanelPair.this, oldmsg, 0, optionOK, optionOK[0]);
				return;
			}

			ArrayList presetOptionPairs = makePairOptionData(createLine);
			// A null list drops the preset and opens no dialog.
			if (presetOptionPairs == null){
				System.out.println("RJHurChildPanelPair jMenuEdit preset null:OPETYPE" + opeType);
				clearPresetDisplay();
				return;
			}

			int index =  presetClassObj.getPreset().size();

			int[] plan = new int[presetOptionPairs.size()];
			for (int i=0; i<plan.length; i++)
				plan[i] = index + i;
			presetClassObj.addPreset(presetOptionPairs);

			dialog = new RJHurPairOptionDialog(RJHurChildPanelPair.this, hurDC, true, presetClassObj.getPreset(), plan);
		}
		else{
			System.out.println("RJHurChildPanelPair jMenuEdit:Illegal OPETYPE" + opeType);
			return;
		}

		dialog.show();
	}

	/**
	 *  check the selected Volume is Intermediate VOL.
	 *  @param volines    selected Volume
	 *  @return true=no intermediate vol. false=intermediate volume exist.
	 */
	private boolean checkIntermediateVOL(RJHurVolumeLine[] volines){
		boolean ret = true;

		for (int i=0; i<volines.length; i++){
			// Stops at the first intermediate volume, shows message 59332 and returns false.
			if (volines[i].getDataLDEV().isMiddleVolume()){
				// 中間VOLを選択することはできません.
				Object[] optionOK = this.optionOK;
				RJComDialog.show(RJHurChildPanelPair.this, super.getMsg(hurDC.getClientPart(), 59332), 0, optionOK, optionOK[0]);
				ret = false;
				break;
			}
		}

		return ret;
	}

	/**
	 *  delete the PairData to PresetTable
	 *  @param info    PairData
	 */
	private void clearPresetPairData(RJHurAbsPresetData info){
		try{
			// Only rows of the current table model are scanned; entries are matched by reference.
			if (allVols != null){
				int strow = jTableVolume.getRowCount();

				DefaultTableModel dtModel = (DefaultTableModel)jTableVolume.getModel();
				for (int i=0; i<strow; i++){
					RJHurVolumeMirror vMirror = ((RJHurVolumeLine)((RJRCCellDatExt)dtModel.getValueAt(i, 0)).getObject()).getVolumeMirror();
					if (info == vMirror.getPresetData())
						vMirror.setPresetData(null);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 *  make PairData to PresetTable
	 *  @param createLine    selected volume 
	 *  @return presetDatas    PresetData for create
	 */
	private ArrayList makePairCreateData(RJHurVolumeLine[] createLine){
		ArrayList presetDatas = new ArrayList();

		for (int i=0; i<createLine.length; i++){
			// m_PairCreateVolAttrb[i] pairs with createLine[i], so that array must come from
			// checkMultiPairCreate on the same selection.
			RJHurPresetCreatePairData presetData = new RJHurPresetCreatePairData(hurDC, createLine[i].getDataLDEV(),
				                                                                 createLine[i].getDataPathInf(),
				                                                                 createLine[i].getVolumeMirror(),
				                                                                 m_PairCreateJNLG,
				                                                                 m_PairCreateJNLGMirror,
				                                                                 m_PairCreateMirror,
																				 m_PairCreateVolAttrb[i]);
			// Linking the row to its entry lets menuDisplay see it as pending and lets
			// clearPresetPairData unlink it later.
			createLine[i].getVolumeMirror().setPresetData(presetData);
			presetDatas.add(presetData);
		}

		return presetDatas;
	}

	/**
	 *  make PairData to PresetTable
	 *  @param suspendLine    selected volume 
	 *  @return presetDatas    PresetData for suspend
	 */
	private ArrayList makePairSuspendData(RJHurVolumeLine[] suspendLine){
		ArrayList presetDatas = new ArrayList();

		for (int i=0; i<suspendLine.length; i++){
			RJHurVolumeMirror volMirror = suspendLine[i].getVolumeMirror();
			// Each row gets its own suspend entry built from its pair information, and is linked
			// to it.
			RJHurPresetSuspendPairData preset = new RJHurPresetSuspendPairData(hurDC, volMirror.getPairInf(), svr_allPairs, suspendLine[i]);
			suspendLine[i].getVolumeMirror().setPresetData(preset);
			presetDatas.add(preset);
		}

		return presetDatas;
	}

	/**
	 *  make PairData to PresetTable
	 *  @param resyncLine    selected volume 
	 *  @return presetDatas    PresetData for resync
	 */
	private ArrayList makePairResyncData(RJHurVolumeLine[] resyncLine){
		ArrayList presetDatas = new ArrayList();

		for (int i=0; i<resyncLine.length; i++){
			RJHurVolumeMirror volMirror = resyncLine[i].getVolumeMirror();
			// Each row gets its own resync entry, passed false, and is linked to it.
			RJHurPresetResyncPairData preset = new RJHurPresetResyncPairData(hurDC, volMirror.getPairInf(), svr_allPairs, resyncLine[i], false);
			resyncLine[i].getVolumeMirror().setPresetData(preset);
			presetDatas.add(preset);
		}

		return presetDatas;
	}

	/**
	 *  make PairData to PresetTable
	 *  @param deleteLine    selected volume 
	 *  @return presetDatas    PresetData for delete
	 */
	private ArrayList makePairDeleteData(RJHurVolumeLine[] deleteLine){
		ArrayList presetDatas = new ArrayList();

		for (int i=0; i<deleteLine.length; i++){
			RJHurVolumeMirror volMirror = deleteLine[i].getVolumeMirror();
			// Each row gets its own delete entry, and is linked to it.
			RJHurPresetDeletePairData preset = new RJHurPresetDeletePairData(hurDC, volMirror.getPairInf(), svr_allPairs, deleteLine[i]);
			deleteLine[i].getVolumeMirror().setPresetData(preset);
			presetDatas.add(preset);
		}

		return presetDatas;
	}

	/**
	 *  make PairData to PresetTable
	 *  @param optionLine    selected volume 
	 *  @return presetDatas    PresetData for option
	 */
	private ArrayList makePairOptionData(RJHurVolumeLine[] optionLine){
		ArrayList presetDatas = new ArrayList();

		for (int i=0; i<optionLine.length; i++){
			RJHurVolumeMirror volMirror = optionLine[i].getVolumeMirror();
			// Each row gets its own option entry, and is linked to it.
			RJHurPresetPairOptionData preset = new RJHurPresetPairOptionData(hurDC, volMirror.getPairInf(), svr_allPairs, optionLine[i]);
			optionLine[i].getVolumeMirror().setPresetData(preset);
			presetDatas.add(preset);
		}

		return presetDatas;
	}

	/**
	 *  <P>
	 *  jTreeVolume mouse event method for view.
	 *  <P>
	 *  when mouse is clicked on jTreeVolume(this panel), it will be operated.
	 *
	 *  @param e		Event of JTree.
	 *
	 */
	void jTreeVolume_mouseClicked(MouseEvent e){
		//右クリックでなければみない.
		if (e.getModifiers() != MouseEvent.BUTTON3_MASK) return;

		treeMenuDisplay(e);
	}

	/**
	 *  <P>
	 *  jTableVolume event method for Menu show.
	 *  <P>
	 *  when mouse is clicked on jTableVolume(this panel), it will be operated.
	 *
	 *  @param e	EventObject.
	 *
	 */
	void jTableVolume_mouseClicked(MouseEvent e){
		//右クリックでなければみない.
		if (e.getModifiers() != MouseEvent.BUTTON3_MASK) return;

		// Only a right click with no other modifier gets here, since the check above requires
		// exact equality with BUTTON3_MASK.
		Point p = e.getPoint();

		int clickRow = jTableVolume.rowAtPoint(p);
		int clickColm = jTableVolume.columnAtPoint(p);
		boolean select = false;

		// Right-clicking an unselected row selects only that row; clicking inside the selection
		// keeps it.
		if ((clickRow != -1) && (clickColm != -1)){
			select = jTableVolume.isRowSelected(clickRow);
			if (!select)
				jTableVolume.changeSelection(clickRow, clickColm, false, false);
		}

		// The menu appears even when the click misses every row; menuDisplay then works with the
		// current selection.
		menuDisplay(e);
	}

	/**
	 *  <P>
	 *  jTablePreset event method for Menu show.
	 *  <P>
	 *  when mouse is clicked on jTablePreset(this panel), it will be operated.
	 *
	 *  @param e	EventObject.
	 *
	 */
	void jTablePreset_mouseClicked(MouseEvent e){
		//右クリックでなければみない.
		if (e.getModifiers() != MouseEvent.BUTTON3_MASK) return;

		Point p = e.getPoint();

		int clickRow = jTablePreset.rowAtPoint(p);
		int clickColm = jTablePreset.columnAtPoint(p);
		boolean select = false;

		// Same selection rule as the volume table: an unselected row becomes the only selection.
		if ((clickRow != -1) && (clickColm != -1)){
			select = jTablePreset.isRowSelected(clickRow);
			if (!select)
				jTablePreset.changeSelection(clickRow, clickColm, false, false);
		}

		presetMenuDisplay(e);
	}

	/**
	 *  <P>
	 *  jTreeVolume event method for selection change.
	 *  <P>
	 *  when the tree selection changes, the volume table is refreshed.
	 *
	 *  @param e	TreeSelectionEvent.
	 *
	 */
	void jTreeVolume_valueChanged(TreeSelectionEvent e){
		RJRCTreeNode selected;
		TreePath tPath = e.getNewLeadSelectionPath();

		// A null path means the selection was cleared, and then nothing is reloaded.
		if (tPath != null){
			TreePath aPath = tPath;
			Object[] oPath = aPath.getPath();
			// The last element of the path is the selected node.
			selected = (RJRCTreeNode)oPath[aPath.getPathCount() - 1];

			//選択したNodeからData（column）の位置を取得.
			nodeValue = selected.getData();

			// The filter is told the node before the reload, since the queries read filter values.
			filter.setNode(nodeValue);

			if (checkNode() != -1){
				// Only HUR port nodes have bits 0xf0000 equal to 0x10000; LDKC and CU node values
				// have zero there.
				if ((nodeValue & 0xf0000) == 0x00010000){
					// Host-group children are added only while the port node is still a leaf, so
					// each port expands once.
					if (selected.isLeaf()){
						// add host group nodes under the port.
						try{
							waitCursor();

							// get the information for its portDetailInfo. 
							Robj_interface_RJiPortInfoDetail pInfo = getPortDetailInfo((short)((nodeValue & 0xff00) >>> 8));
							// A null port detail or name array adds no children.
							if (pInfo != null){
								Object[] wks = hurDC.getLunsGroupName(this, pInfo);
								if (wks != null)
									addHostGroupNode(selected, wks);
							}
						}
						catch(Exception ex){
							ex.printStackTrace();
						}
						finally{
							defCursor();
						}
					}
				}
			}

			// Every selection reloads the node's LDEVs and pairs and redraws with direction 2.
			getLocalData();
			tableDisplay(2, svr_ldevIndex);
		}
	}

	/**
	 *  <P>
	 *  getPortDetailInfo.
	 *
	 *  @param sPrt    port number
	 *  @return null or RJiPortInfoDetail
	 *
	 */	
	private Robj_interface_RJiPortInfoDetail getPortDetailInfo(short sPrt) throws Exception{
		Robj_interface_RJiPortInfoDetail wkDetail = null;

		try{
			// Linear search by port number; it returns null when no port matches.
			Robj_interface_RJiPortInfoDetail[] pInfo = hurDC.getCommonDC().getPortPart().getPortInfoDetail();
			for (int p=0; p<pInfo.length; p++){
				if (pInfo[p].getSPort() == sPrt)
					return pInfo[p];
			}
		}
		catch(Exception e){
			System.out.println(hurDC.getPPString() + ", getPortDetailInfo(), ABEND!!");
			
			putLog(hurDC.getPPString(), "getPortDetailInfo()", "ABEND!!", 0);
			
			// Data errors also go through the shared error handler before the exception is
			// rethrown to the caller.
			if (e instanceof RJDataException)
				doErrorProcessWhenGet(e);
			
			throw e;
		}

		return wkDetail;
	}

	/**
	 *  <P>
	 *  addHostGroupNode.
	 *
	 *  @param mNode		parent Node.
	 *  @param info		array of Robj_interface_RJiHostGroupInfoDetail or Robj_interface_RJiiSCSITargetInfoDetail.
	 *
	 */
	private void addHostGroupNode(RJRCTreeNode mNode, Object[] info){
		try{
			waitCursor();

			// An empty array adds no nodes.
			if (info.length <= 0){
				System.out.println(hurDC.getPPString() + ", addHostGroupNode(), Node is 0...");
				
				putLog(hurDC.getPPString(), "addHostGroupNode()", "Node is 0...", 0);
				
				return;
			}

			int i, j;
			int port = 0, group = 0, dat = 0;
			short hostID = -1;
			String hostName = null;

			RJRCTreeNode hostGroupNode = null;

			// The first element decides whether the array is read as host groups or iSCSI targets.
			Object showObject = info[0];
			if (showObject instanceof Robj_interface_RJiHostGroupInfoDetail){
				// For HostGroup
				port = 0x00020000 + (mNode.getData() & 0xff00);

				// Child data is 0x00020000 plus the port bits plus the ID; port 3 with group 5
				// gives 0x00020305, which checkNode reduces to 0x0305.
				for (i=0; i<info.length; i++){
					Robj_interface_RJiHostGroup[] physHostGroup = 
					((Robj_interface_RJiHostGroupInfoDetail)info[i]).getObjHostGroup();

					for (j=0; j<physHostGroup.length; j++){
						hostID = physHostGroup[j].getSHostgroupID();
						hostName = physHostGroup[j].getStrHostgroupNickName();
						String wkHostName = RJComUty.itoh(hostID, 2) + ":" + hostName;

						hostGroupNode = new RJRCTreeNode(wkHostName);
						dat = port + hostID;
						hostGroupNode.setData(dat);	// Host group ID.
						hostGroupNode.setIcon(80);
						mNode.add(hostGroupNode);
					}		
				}
			}
			else if (showObject instanceof Robj_interface_RJiiSCSITargetInfoDetail){ 
				// For iSCSI target
				port = 0x00020000 + (mNode.getData() & 0xff00);

				// iSCSI targets get the same data layout as host groups.
				for (i=0; i<info.length; i++){
					Robj_interface_RJiiSCSITarget[] physIscsi = 
					((Robj_interface_RJiiSCSITargetInfoDetail)info[i]).getObjiSCSITarget();

					for (j=0; j<physIscsi.length; j++){
						hostID = physIscsi[j].getSiSCSITargetID();
						hostName = physIscsi[j].getStriSCSITargetNickName();
						String wkHostName = RJComUty.itoh(hostID, 2) + ":" + hostName;

						hostGroupNode = new RJRCTreeNode(wkHostName);
						dat = port + hostID;
						hostGroupNode.setData(dat);	// iSCSI target ID.
						hostGroupNode.setIcon(80);
						mNode.add(hostGroupNode);
					}
				}	
			}
			else{
				System.out.println(hurDC.getPPString() + ", addHostGroupNode(), Illegal data!!");
				
				putLog(hurDC.getPPString(), "addHostGroupNode()", "Illegal data!!", 0);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			defCursor();
		}
	}

	/**
	 *  <P>
	 *  Fit the table header width to the table.
	 *
	 *  @param table		TABLE.
	 *
	 */
	private void tblHead_ValueChanged(JTable table){
		JTableHeader tblHead = table.getTableHeader();

		Dimension dimTbl = table.getSize();
		Dimension dimHead = tblHead.getPreferredSize();

		// A width of 0 means the table is not laid out yet, so the header is left alone.
		if (dimTbl.width > 0){
			dimHead.width = dimTbl.width;
			tblHead.setPreferredSize(dimHead);
		}

		table.repaint();
	}

	/**
	 *  changeRange.
	 *
	 *  @param setPairArray		array of RJHurPairPresetData object.
	 *  @return 4 (volume range) or 3 (group range).
	 *
	 */
	private int changeRange(ArrayList setPairArray){
		// Returns 4 as soon as two entries share both journal group number and mirror ID;
		// otherwise every entry gets range "Group" and 3 is returned.
		int retInt = 4;
		boolean fdIsGroup = false;

		try{
			for (int i=0; i<setPairArray.size() && fdIsGroup == false; i++){
				RJHurPairPresetData pair = (RJHurPairPresetData)setPairArray.get(i);
				short sMID = pair.getMID();
				// A mirror ID of -1 ends the scan early, which leads to the "Group" result.
				if (sMID == -1) break;
				int jnlg = pair.getJNLGNumber();
				for (int j=i+1; j<setPairArray.size(); j++){
					RJHurPairPresetData otherPair = (RJHurPairPresetData)setPairArray.get(j);
					// For example two entries with group 1 and mirror 0 give 4; groups 1 and 2
					// give 3.
					if ((jnlg == otherPair.getJNLGNumber()) && (sMID == otherPair.getMID())){
						fdIsGroup = true;
						break;
					}
				}
			}

			if (fdIsGroup == false){
				Iterator mIter = setPairArray.iterator();
				while(mIter.hasNext()){
					RJHurAbsPresetData pair = (RJHurAbsPresetData)mIter.next();
					pair.setRange("Group");
				}
				retInt = 3;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

		return retInt;
	}

	
	/**
	 * Obtain the LDEV informations specified from tree node.<br>
	 * 
	 * @return always false.
	 */
	public boolean getLocalData(){
		boolean refreshOK = false;		//	Return value

		// All three are cleared first, so any failure leaves nulls, which tableDisplay reads as no
		// data.
		svr_ldevIndex = null;
		svr_allPairs = null;
		allVols = null;
		ArrayList selectedLDEV = new ArrayList();

		// A node not accepted by checkNode loads nothing and leaves the nulls.
		int node = checkNode();
		if (node != -1){

			// get the Volume Informations.
			svr_ldevIndex = getLDEVInfoOf(node);

			// pair summary for it.
			if ((svr_ldevIndex != null) && (0 < svr_ldevIndex.length)){
				// Pairs are queried only for a non-empty LDEV list.
				RJiInputHurPairParam param = makeParamForPairSummary(svr_ldevIndex);

				try{
                    waitCursor();
					svr_allPairs = hurDC.getHurPairsInfo(param);
					if (svr_allPairs != null){
						ArrayList myPathArray = new ArrayList();
						// The LDEV details and path entries are taken from the summary before the
						// volume model is built.
						selectedLDEV = extractLdevDetail(svr_allPairs, myPathArray);
						allVols = new RJHurVolume(this, hurDC, svr_allPairs, presetClassObj, selectedLDEV, myPathArray);
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}
				finally{
					defCursor();
				}
				// Error handling runs after the cursor is restored.
				doErrorProocessWhenGet();
			}	
		}

		// The return value stays false on every path.
		return refreshOK;
	}

	/**
	 *  check for node.
	 *
	 *  @return node info after check.
	 *
	 */
	private int checkNode(){
		int returnNew = -1;

		// -1 means the root and is returned unchanged.
		if (nodeValue != -1){
			// For HURMF only nodes with line bits pass, i.e. CU-line and CU nodes; an LDKC node
			// gives -1.
			if (hurDC.getPPKind() == 0){
				if ((nodeValue & 0xff00) != 0)
					returnNew = nodeValue;
			}
			else{
				// For HUR the low 16 bits are kept: port node 0x00010300 gives 0x0300.
				int portBitMaskB = nodeValue & 0xffff;
				returnNew = portBitMaskB;
				int filterGroup = filter.getFilterHostGrp();
				// A filter host group adds 0x10000000, and the group number only on a port node:
				// group 2 on port 3 gives 0x10000302, while host-group node 0x00020305 gives
				// 0x10000305.
				if (filterGroup != -1){
					portBitMaskB += 0x10000000;
					int hostBitMaskB = nodeValue & 0xf0000;
					// add the host group only on a port node
					if (hostBitMaskB == 0x00010000) 
						portBitMaskB += filterGroup;
					returnNew = portBitMaskB;
				}
			}
		}

		return returnNew;
	}


	/**
	 *  make parameter for HUR getpair
	 *
	 *  @param specLDEV		Robj_interface_RJiLDEVIndex object.
	 *  @return Object RJiInputHurPairParam
	 *
	 */
	private RJiInputHurPairParam makeParamForPairSummary(Robj_interface_RJiLDEVIndex[] specLDEV){
		if (specLDEV == null){
			System.out.println("[HUR] makeParamForPairSummary(), ldevIndex == null!!");
			
			putLog(hurDC.getPPString(), "makeParamForPairSummary()", "ldevIndex == null!!", 0);
			
			return null;
		}

		RJiInputHurPairParam iHurPairParam = new RJiInputHurPairParam();

		// The PP code sent is the PP kind plus 16.
		iHurPairParam.setPP((short)(hurDC.getPPKind() + 16));
		iHurPairParam.setLDEVs(specLDEV);

		iHurPairParam.setFilterHostGrp((short)(filter.getFilterHostGrp()));
		iHurPairParam.setFilterJNLGrp((short)(filter.getFilterJNLGrp()));
		iHurPairParam.setFilterMirror((short)(filter.getFilterMirrorID()));
		iHurPairParam.setFilterVolType((short)(filter.getFilterVolType()));
		iHurPairParam.setFilterCLPR((short)(filter.getFilterClpr()));
		iHurPairParam.setFilterExternal((short)(filter.getFilterExternal()));

		// Each checked status adds its bit (SMPL 1 up to HOLDING 256); SMPL and PAIR give 5, and
		// all nine give 511, which is sent as -1.
		int sSts = 0;
		// 組み合わせにより且検索ができるよう修正.
		if (filter.isFilterCheckedSMPL()) sSts++;
		if (filter.isFilterCheckedCOPY()) sSts+=2;
		if (filter.isFilterCheckedPAIR()) sSts+=4;
		if (filter.isFilterCheckedSUSPEND()) sSts+=8;
		if (filter.isFilterCheckedSuspending()) sSts+=16;
		if (filter.isFilterCheckedDeleting()) sSts+=32;
		if (filter.isFilterCheckedHOLD()) sSts+=64;	// HOLD.
		if (filter.isFilterCheckedHLDE()) sSts+=128;	// HLDE.
		if (filter.isFilterCheckedHOLDING()) sSts+=256;	// HOLDING.
		if (sSts == 511) sSts = -1;		// all states checked.
		iHurPairParam.setFilterStatus((short)sSts);

		//MF
		if (hurDC.getPPKind() == 0){
			// 組み合わせにより且検索ができるよう修正
			int sSubStat = -1;
			// Sub-status: neither checkbox sends 0, only group 1, only volume 2, both -1.
			if (!(filter.isFilterCheckedVolume()) &&  !(filter.isFilterCheckedGroup())) sSubStat = 0;
			else if ((!filter.isFilterCheckedVolume()) &&  filter.isFilterCheckedGroup()) sSubStat = 1;
			else if (filter.isFilterCheckedVolume() &&  (!filter.isFilterCheckedGroup())) sSubStat = 2;

			iHurPairParam.setFilterSubStat((short)(sSubStat));
		}

		// The SEQCHK filter is sent only for HURMF and only when checked.
		if ((hurDC.getPPKind() == 0) && (filter.isFilterCheckedSeqchk()))
			iHurPairParam.setFilterSEQCHK((short)1);

		return iHurPairParam;
	}

	/**
	 *  Get Volume info from the server selected by node.
	 *
	 *  @param node		node value after checkNode().
	 *	@return Array of Robj_interface_RJiLDEVIndex object.
	 *
	 */
	public Robj_interface_RJiLDEVIndex[] getLDEVInfoOf(int node){
		// A negative node is refused with null; query errors are passed to the error handler and
		// also give null.
		if (node < 0){
			System.out.println("[HUR] getLDEVInfoOf(), Illegal input = " + node);
			
			putLog(hurDC.getPPString(), "getLDEVInfoOf()", "Illegal input = " + node, 0);

			return null;
		}

		RJiLDEVInfoDetail3[] result = null;

		try{
            waitCursor();
			// Get the list of LDEV.
            result = hurDC.getVolList(this, node);
		}
		catch(Exception e){
			e.printStackTrace();

			if (e instanceof RJDataException)
				doErrorProcessWhenGet(e);
		}
		finally{
            defCursor();
		}
		
		return result;
	}

	/**
	 *  disablePageButtons.
	 *
	 *  @param direction		PreviousかNext。
	 *
	 */
	private void disablePageButtons(int direction) {
		// Direction 0 keeps the buttons as they are; any other direction disables both until
		// enablePageButtons decides.
		if (direction != 0) {
			jButtonPrev.setEnabled(false);
			jButtonNext.setEnabled(false);
		}
	}

	/**
	 *  enablePageButtons.
	 *
	 *  @param direction		PreviousかNext。
	 *
	 */
	private void enablePageButtons(int direction, Robj_interface_RJiLDEVIndex[] ldevIndex) 
	{
		// Needs svr_allPairs to be non-null; the callers reach this only with a summary.
		int pairCnt = svr_allPairs.getPairInfo().size();
		boolean pageFlag = false;
		int pairNum = 0;
		
		// Slot 2 of output holds the system option fetched by showPanel.
		HURgetSystemOption getsys = (HURgetSystemOption)this.output.get(2);
		if (getsys != null)
		{
			// Without DKCMAIN bit 1 << 10, more pages are assumed when the page holds 2047 or more
			// pairs.
			if (!(isDKCMAINSupport(getsys, (1 << 10))))
			{
				if ((MAX_VOLUME_LINE - 1) <= pairCnt)
					pageFlag = true;

				putLog(hurDC.getPPString(), "enablePageButtons()", "numOfPair = " + pairCnt, 0);
			}
			else if (ldevIndex != null)
			{
				// Otherwise more pages exist when the server stopped before the last LDEV; with
				// 300 LDEVs and a stop at 149 the flag is set.
				int pairNumTMP = ldevIndex.length - 1;
				
				if(svr_allPairs.getLdevIndex() < pairNumTMP)
					pageFlag = true;
					
				putLog(hurDC.getPPString(), "enablePageButtons()", "indexLast = " + pairNumTMP, 0);
				putLog(hurDC.getPPString(), "enablePageButtons()", "getLdevIndex() = " + svr_allPairs.getLdevIndex(), 0);
			}
		}

		putLog(hurDC.getPPString(), "enablePageButtons()", "pageFlag = " + pageFlag, 0);
		
		// Moving back always allows Next, moving forward always allows Previous; the other button
		// depends on the flag, and the initial direction 2 allows only Next.
		switch (direction) {
		case -1:	// previous
			jButtonNext.setEnabled(true);
			if (pageFlag)
				jButtonPrev.setEnabled(true);
			break;
		case 1:		// next
			jButtonPrev.setEnabled(true);
			if (pageFlag)
				jButtonNext.setEnabled(true);
			break;
		case 0:		// reload
			break;
		default:
			if (pageFlag)
				jButtonNext.setEnabled(true);
			break;
		}
	}

	/**
	 *  extract Ldev Index for PrevsNextPage
	 *
	 *  @param direction		PreviousかNext。
	 *  @return  extractIndex
	 */
	private Robj_interface_RJiLDEVIndex[] extractLdevIndex(int direction){
		Robj_interface_RJiLDEVIndex[] extractIndex = null;

		int numOfRow = 0;
		int objCount = 0;
		//Rowを取得
		numOfRow = svr_allPairs.getPairInfo().size();
		short sLDKC = 0;
		short sCU = 0;
		short sLDEV = 0;
		RJiLDEVInfoDetail3 dataLDEV = null;
		RJHurVolumeLine dataLine = null;

		int flagName = 0;
		boolean releaseF = false;

		switch(direction){
		case -1:
			if (0 < numOfRow){
				//指定位置（0, 0）1行目の情報を取得.
				DefaultTableModel dtModel = (DefaultTableModel)jTableVolume.getModel();
				// Going back finds the first row's LDEV in the list and collects every LDEV before
				// it, walking backwards; with A to J and first row E it returns D, C, B, A.
				dataLine = (RJHurVolumeLine)((RJRCCellDatExt)dtModel.getValueAt(0, 0)).getObject();
				dataLDEV = dataLine.getDataLDEV();
				sLDKC = dataLDEV.getSLDKC();
				sCU = dataLDEV.getSCU();
				sLDEV = dataLDEV.getSLDEV();

				//専用の配列に格納
				ArrayList result = new ArrayList();

				//Arryから該当箇所を検索 
				for (int i=svr_ldevIndex.length - 1; i>=0; i--){
					Robj_interface_RJiLDEVIndex index = svr_ldevIndex[i];
					if (releaseF == false){
						short wkLDKC = index.getSLDKC();
						short wkCU = index.getSCU();
						short wkLDEV = index.getSLDEV();
						if ((sLDEV == wkLDEV) && (sCU == wkCU) && (sLDKC == wkLDKC)) 
							releaseF = true;
					}
					else result.add(index);
				}

				extractIndex = new RJiLDEVIndex[result.size()];
				for (int i=0; i<extractIndex.length; i++){
					extractIndex[i] = (Robj_interface_RJiLDEVIndex)result.get(i);
				}
			}
			else{
				// no pairs: all LDEVs in reverse order.
				int pIndex = 0;
				// With no pairs shown the whole list is returned reversed, but only when it has
				// more than one LDEV.
				if (svr_ldevIndex != null && 1 < svr_ldevIndex.length){
					extractIndex = new RJiLDEVIndex[svr_ldevIndex.length];
					for(int i=svr_ldevIndex.length-1; i>=0; i--){
						extractIndex[pIndex] = svr_ldevIndex[i];
						pIndex++;
					}
				}
			}
			break;
		case 1:
			if (0 < numOfRow){
				//Table 最後のRow数の取得
				int rowCount = jTableVolume.getRowCount();

				// 最下行の情報を取得.
				DefaultTableModel dtModel = (DefaultTableModel)jTableVolume.getModel();
				// Going forward collects every LDEV after the last row's LDEV, in order; if that
				// LDEV is not found the result is empty.
				dataLine = (RJHurVolumeLine)((RJRCCellDatExt)dtModel.getValueAt(rowCount - 1, 0)).getObject();
				dataLDEV = dataLine.getDataLDEV();
				sLDKC = dataLDEV.getSLDKC();
				sCU = dataLDEV.getSCU();
				sLDEV = dataLDEV.getSLDEV();

				//専用の配列に格納
				ArrayList result = new ArrayList();

				//Arryから該当箇所を検索
				for(int i=0; i<svr_ldevIndex.length; i++){
					Robj_interface_RJiLDEVIndex index = svr_ldevIndex[i];
					if (releaseF == false){
						short wkLDKC = index.getSLDKC();
						short wkCU = index.getSCU();
						short wkLDEV = index.getSLDEV();
						if ((sLDEV == wkLDEV) && (sCU == wkCU) && (sLDKC == wkLDKC)) 
							releaseF = true;
					}
					else result.add(index);
				}

				extractIndex = new RJiLDEVIndex[result.size()];
				for (int i=0; i<extractIndex.length; i++){
					extractIndex[i] = (Robj_interface_RJiLDEVIndex)result.get(i);
				}
			}
			else{
				// With no pairs shown the whole LDEV list is used as it is.
				extractIndex = svr_ldevIndex;
			}
			break;
		default:
			System.out.println("[HUR] extractLdevIndex(), Illegal direction = " + direction);
			
			putLog(hurDC.getPPString(), "extractLdevIndex()", "Illegal direction = " + direction, 0);
			
			break;
		}

		return extractIndex;
	}

	/**
	 *  getPairInfoAndMakeTable.
	 *
	 *  @param showIndex	LDEVs to show.
	 *	@param direction		PreviousかNext。
	 *
	 */	
	private void getPairInfoAndMakeTable(Robj_interface_RJiLDEVIndex[] showIndex, int direction){
		// Earlier data is cleared first, so a failed query leaves nulls for tableDisplay.
		svr_allPairs = null;
		allVols = null;
		ArrayList selectedLDEV = new ArrayList();

		try{
			waitCursor();
			// get the parameter for pair summary.
			RJiInputHurPairParam param = makeParamForPairSummary(showIndex);
            // A null LDEV list gives a null parameter and no query.
            if (param != null) svr_allPairs = hurDC.getHurPairsInfo(param);
			if (svr_allPairs != null){
				ArrayList myPathArray = new ArrayList();
				selectedLDEV = extractLdevDetail(svr_allPairs, myPathArray);
				allVols = new RJHurVolume(this, hurDC, svr_allPairs, presetClassObj, selectedLDEV, myPathArray);
			}

            //Display JTable & SetUp
            tableDisplay(direction, showIndex);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{

			defCursor();

			// Error handling runs after the cursor is restored, whether or not an exception
			// occurred.
			doErrorProocessWhenGet();
		}
	}

	/**
	 *  extract LdevDetail by pairinf.
	 *
	 *  @param allPairs		pair info.
	 *	@param myPathArray 	extracted ary.
	 *	@return pExArray	where pair info is exist.
	 *
	 */
	private ArrayList extractLdevDetail(RJiHURgetPairsInfo allPairs, ArrayList myPathArray){
		//Return するArrayの作成
		ArrayList pExArray = new ArrayList();

		RJiLDEVInfoDetail3[] allLDEV = null;

		// get the list LDEV.
		allLDEV = hurDC.getLdevDetail();
		// For HUR the LU path list is read by the same index as the LDEV list, so both must come
		// in the same order.
		ArrayList wkArray = null;

		// for MyPath.
		if (hurDC.getPPKind() == 1)
			wkArray = hurDC.getLUPathArray();

		// Each pair adds one entry to both output lists when its LDEV is found, so they stay in
		// step.
		ArrayList pairInfo = allPairs.getPairInfo();
		try{
			// for all pairs.
			Iterator mIter = pairInfo.iterator();
			int LDKC = 0;
			int CU = 0;
			int LDEV = 0;
			Robj_interface_RJiLUPathIndex pVolIndex = null;
			while(mIter.hasNext()){
				RJiHURget1PairInfo wkPairInfo = (RJiHURget1PairInfo)mIter.next();

				// Pair kind 0 is matched by its primary volume, other kinds by their secondary
				// volume.
				if (wkPairInfo.getPairKind() == 0)
					pVolIndex = wkPairInfo.getPVolInfo();
				else
					pVolIndex = wkPairInfo.getSVolInfo();

				boolean exist = false;
				for (int i=0; i<allLDEV.length; i++){
					// A match needs LDKC, CU and LDEV all equal; the first match is taken.
					if ((pVolIndex.getSLDKC() != allLDEV[i].getSLDKC()) ||
					    (pVolIndex.getSCU() != allLDEV[i].getSCU()) ||
					    (pVolIndex.getSLDEV() != allLDEV[i].getSLDEV()))
						continue;

					// LDEV情報の存在確認
					pExArray.add(allLDEV[i]);

					// MyPath情報の抽出
					if (hurDC.getPPKind() == 1) myPathArray.add(wkArray.get(i));

					exist = true;
					break;
				}

				// A pair whose LDEV is missing is logged and adds no entry, so the lists can be
				// shorter than the pair list.
				if (exist == false){
					String wkStr = RJComUty.itoh(pVolIndex.getSLDKC(), 2) + ":" +
					              RJComUty.itoh(pVolIndex.getSCU(), 2) + ":" + RJComUty.itoh(pVolIndex.getSLDEV(), 2);
					System.out.println("[HUR] extractLdevDetail(), LDEV not found!! " + wkStr);
					
					putLog(hurDC.getPPString(), "extractLdevDetail()", "LDEV not found!! " + wkStr, 0);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

		return pExArray;
	}

	/**
	 *  checkMultiPairResync
	 *
	 *  @param continuousLine    array of VolumeLine.
	 *  @return  0:no error, !0 error
	 */
	private int checkMultiPairResync(RJHurVolumeLine[] continuousLine){
		final int MsgNumMPRS = 65809;

		int returnNum = 0;
		ArrayList checkPVols = new ArrayList();

		// Only HUR is checked; HURMF always returns 0.
		if (hurDC.getPPKind() == 1){
			// Check if pVols are the same
			for (int i=0; i<continuousLine.length; i++){
				RJHurVolumeMirror vMirror = continuousLine[i].getVolumeMirror();
				RJiLUPathIndex pVolSite = vMirror.getPairInf().pVolInfo;
				int jnlGrp = vMirror.getPairInf().getMjnlGrp();

				// The key packs LDKC << 16 | CU << 8 | LDEV, so LDKC 1, CU 2, LDEV 0x0A give
				// 0x0001020A.
				Integer checkPVol = new Integer(pVolSite.sLDKC << 16 | pVolSite.sCU << 8 | pVolSite.sLDEV);
				// A primary volume repeated in the selection or already pending in the preset
				// gives 65809.
				if (checkPVols.contains(checkPVol)){
					// 重複ペア選択のError
					returnNum = MsgNumMPRS;
					break;
				}
				else{
					// Preview処理確認（clear, applyしていないもの）
					if (checkPreviewLDEV(checkPVol)){
						returnNum = MsgNumMPRS;
						break;
					}

					checkPVols.add(checkPVol);
				}
			}
		}

		return returnNum;
	}

	/**
	 *  checkMultiPairCreate.
	 *
	 *  @param continuousLine    array of VolumeLine.
	 *  @return  error code.
	 */
	private int checkMultiPairCreate(RJHurVolumeLine[] continuousLine){
		final int MsgNumRJHURMJC = 65812;		// 複数JNLGrps選択.
		final int MsgNumRJHURESC = 65807;		// ESCON attached.
		final int MsgNumRJHURPDSC = 65810;		// JNLG attribute 3 with a primary volume.
		final int MsgNumRJHURMFE = 65805;		// DKCMAIN does not support it.
		final int MsgNumRJHURNOAS = 65806;		// JNLG does not allow multiple selection.
		final int MsgNumRJHURMPC = 65809;		// 複数のが同一.

		ArrayList checkPVols = new ArrayList();

		boolean multiSelectable = true;
		int volAttrbs = 1;				// bits of m_PairCreateVolAttrb values
		int firstJnlgAttribute = -1;

		// The create outputs are reset and the attribute array sized to the selection before any
		// check can return.
		m_PairCreateJNLG = -1;
		m_PairCreateMirror = -1;
		m_PairCreateVolAttrb = new int[continuousLine.length];

		// Without multi-target support every line is attribute 1 and the checks in this branch are
		// skipped.
		if (hurDC.isURxURMultiTargetSupport()){
			volAttrbs = 0;
			for (int i=0; i<continuousLine.length; i++){
				//Get MirrorID & JNL-Gを取得
				int jnlG;
				RJHurVolumeMirror vMirror = continuousLine[i].getVolumeMirror();
				RJiLUPathIndex pVolInfo;
				// Kind 0 with a nonzero status gives attribute 2 and the master group; status 0
				// gives attribute 1 and group -1; other kinds give attribute 4 and the restore
				// group.
				if (vMirror.getPairInf().pairKind == 0){
					pVolInfo = vMirror.getPairInf().pVolInfo;
					if (vMirror.getPairInf().getPairStatus() != 0){
						jnlG = vMirror.getPairInf().getMjnlGrp();
						m_PairCreateVolAttrb[i] = 2;
						volAttrbs |= 2;
					}
					else{
						jnlG = -1;
						m_PairCreateVolAttrb[i] = 1;
						volAttrbs |= 1;
					}
				}
				else{
					pVolInfo = vMirror.getPairInf().sVolInfo;
					jnlG = vMirror.getPairInf().getRjnlGrp();
					m_PairCreateVolAttrb[i] = 4;
					volAttrbs |= 4;
				}

				//PairIndex取得
				Integer checkPVol = new Integer(pVolInfo.sLDKC << 16 | pVolInfo.sCU << 8 | pVolInfo.sLDEV);
				if (checkPVols.contains(checkPVol))
					// 重複ペア選択のError
					return MsgNumRJHURMPC;

				// Preview処理確認（clear, applyしていないもの）
				if (checkPreviewLDEV(checkPVol))
					return MsgNumRJHURMPC;

				checkPVols.add(checkPVol);
				
				//jnlG情報取得
				RJiHURget1JNLG jnlGInfo = hurDC.findRMIof1JNLGrp(svr_allJNLs, pVolInfo.sLDKC, jnlG);
				if (jnlGInfo != null){
					// 最初
					if (m_PairCreateJNLG == -1){
						// The first group found fixes group number, mirror ID, mirror count and
						// attribute; a later line with another group or mirror gives 65812.
						m_PairCreateJNLG = jnlGInfo.jnlGrpNumber;
						m_PairCreateMirror = vMirror.getPairInf().mirrorID;
						m_PairCreateJNLGMirror = jnlGInfo.mirrors.size();
						firstJnlgAttribute = jnlGInfo.attribute;
					}
					else{
						// 別JNLG又は別Mirror
						if (m_PairCreateJNLG != jnlGInfo.jnlGrpNumber)
							return MsgNumRJHURMJC;
						if (m_PairCreateMirror != vMirror.getPairInf().mirrorID)
							return MsgNumRJHURMJC;
					}

					boolean allReserved = true;
					Iterator mIter = jnlGInfo.mirrors.iterator();
					while(mIter.hasNext()){
						RJiHURgetJNLG1Mirror wkMirror = (RJiHURgetJNLG1Mirror)mIter.next();

						if (wkMirror.attr != 2){
							allReserved = false;
							break;
						}
					}

					// A group with attribute 3 cannot take a pair kind 0 line, giving 65810.
					if (jnlGInfo.attribute == 3 && vMirror.getPairInf().pairKind == 0)
						return MsgNumRJHURPDSC;
	
					//ESCON check
					for (int n=0; n < jnlGInfo.getMirrors().size(); n++){
						// Any mirror with a model ID from 1 to 4 gives 65807; the scan stops at a
						// null mirror.
						RJiHURgetJNLG1Mirror mirror = (RJiHURgetJNLG1Mirror)jnlGInfo.getMirrors().get(n);
        	
						if (mirror == null) break;

						if ((mirror.modelID != 0) && (mirror.modelID < 5))
							return MsgNumRJHURESC;
					}

					// 複数選択可かを図る.（JNLG単位）
					if (jnlGInfo.multi != 1)
						multiSelectable = false;
				}
			}

			// SMPL volume selected and the JNLG attribute is 2
			if (((volAttrbs & 1) == 1) && (firstJnlgAttribute == 2))
				return 65808;
		}
		else{
			// Every line is attribute 1 here, so volAttrbs stays 1 and the front/middle check is
			// skipped.
			for (int j=0; j<m_PairCreateVolAttrb.length; j++)
				m_PairCreateVolAttrb[j] = 1;
		}

		// Front/Middle
		if (((volAttrbs & 2) != 0) || ((volAttrbs & 4) != 0)){
			// Attribute 2 or 4 in the selection needs DKCMAIN bit 0x00002000 (else 65805) and
			// groups that allow multiple selection (else 65806); SMPL lines with a first group of
			// attribute 2 were already refused with 65808.
			if (isDKCMAINSupport((HURgetSystemOption)output.get(2), 0x00002000) == false)
				return MsgNumRJHURMFE;

			if (!multiSelectable)
				return MsgNumRJHURNOAS;
		}

		return 0;
	}


	/**
	 *  check whether the volume is already in the preset.
	 *
	 *  @param LDEV    LDKC:CU:LDEV value of the volume
	 *  @return  true:the volume is in the preset, false:not
	 */
	public boolean checkPreviewLDEV(int LDEV){
		boolean result = false;
		
		if(presetClassObj != null)
		{						
			ArrayList preview = presetClassObj.getPreset();
			int pVol = -1;
			// The type of the first entry decides how all entries are read; only create and resync
			// entries carry pVol.
			if (0 < preview.size()){
				RJHurAbsPresetData exInfo = (RJHurAbsPresetData)preview.get(0);
				for (int i=0; i<preview.size(); i++){
					
					if (exInfo instanceof RJHurPresetCreatePairData)
						pVol = ((RJHurPresetCreatePairData)preview.get(i)).pVol;
					
					if (exInfo instanceof RJHurPresetResyncPairData)
						pVol = ((RJHurPresetResyncPairData)preview.get(i)).pVol;
					
					// For any other preset type pVol stays -1, so no volume is reported as
					// pending.
					if (pVol == -1)
						continue;
					if (pVol == LDEV){
						result = true;
						break;
					}
				}
			}
		}

		return result;
	}
	
	/**
	 *  <P>
	 *  class for the export to the text file.
	 *  <P>
	 *  class for FileFilter.
	 */
	private static class SnapshotFileFilter extends FileFilter{
		/**
		 *  accept checking.
		 *  @param f    target file
		 *  @return true = directory or text file
		 */
		public boolean accept(File f){
		    // Directories are accepted so the user can browse; files pass only with a .txt name,
		    // ignoring case.
		    if (f.isDirectory())
		        return true;
	
		    String extension = f.getName().toLowerCase();
		    if (extension.endsWith(".txt"))
		        return true;
		    else
		        return false;
		 }
	
		/**
		 *  get description value for the filter.
		 *  @return get description value for the filter.
		 */
		public String getDescription(){
			// The text shown in the chooser's file type list.
			return RJHurGuide.text("SNAP_FILTER");
		}
	}

}
