package lanvivan.client.prm;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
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
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTextFieldEX;

public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst{


	JPanel prmChildPanel =new JPanel();

	JScrollPane prmTreeScrollPane =new JScrollPane();
	JScrollPane prmTableScrollPane =new JScrollPane();
	/**
	 * Field initializers run top to bottom, so this line needs prmTableScrollPane declared above
	 * it. The bar it keeps is the one whose scrolling is later tied to the table header.
	 */
	JScrollBar horBar = prmTableScrollPane.getHorizontalScrollBar();

    RJComDnDTree prmTree = new RJComDnDTree();
  	JTable prmTable =new JTable();
	JButton prmBtnApply =new JButton();
	JButton prmBtnCancel =new JButton();
	JButton prmBtnCuAdd =new JButton();
	JButton prmBtnCuDel =new JButton();
	JButton prmBtnSSIDAdd =new JButton();
	JButton prmBtnSSIDDel =new JButton();
	JPanel TOne =new JPanel();
	JLabel TopTitle =new JLabel();

	JPanel jPanel_prmTreeScrollPane = new JPanel();
    JPanel jPanel_prmTableScrollPane = new JPanel();

	// Popup menus
    JPopupMenu prmPopupMenuSUBSYS = new JPopupMenu();

    JPopupMenu prmPopupMenuSLPR   = new JPopupMenu();

    JPopupMenu prmPopupMenuCLPR   = new JPopupMenu();
    JPopupMenu prmPopupMenuTable  = new JPopupMenu();

    JMenuItem MenuItemCCLPR;
    JMenuItem MenuItemError;
    JMenuItem MenuItemErrorSubsys;
    JMenuItem MenuItemDCLPR;
    JMenuItem MenuItemPaste;
    JMenuItem MenuItemCSLPR;
    JMenuItem MenuItemDSLPR;
    JMenuItem MenuItemPCLPR;
    JMenuItem MenuItemCut;

	// Progress timers
	private Timer getProgTimer = new Timer(15000,null);

	/**
	 * This timer has a 1 ms delay and is made one-shot in jbInit. Starting it hands
	 * prmProgTimerReceived() to the event thread on a later turn instead of running it inline.
	 */
	private Timer prmProgTimer = new Timer(1,null);

	/**
	 * This is a one-shot, 1 ms timer like prmProgTimer. It defers progExceptionRecv() to a later
	 * event-thread turn.
	 */
	private Timer prmProgException = new Timer(1,null);

	/**
	 * This reads prmTable's header at construction, so prmTable must stay declared above it. The
	 * header mouse listener is attached to this instance.
	 */
	JTableHeader TblHd = prmTable.getTableHeader();

	// Detail panels (labels on the left, inputs on the right)
	JPanel prmDetailPanel = new JPanel();
	JPanel prmDetailPanelCache = new JPanel();

	JPanel prmDetailPanel2 = new JPanel();
	JPanel prmDetailPanelCache2 = new JPanel();

	JLabel detailCacheSizeLabel = new JLabel();
	JLabel detailFlashSLabel = new JLabel();
	JLabel detaiiFlashALabel = new JLabel();

	JComboBox CacheSizeCombo = new JComboBox();	// Cache size
	JComboBox FlashSCombo = new JComboBox();	// Flash size (S)
	/**
	 * The instance built here is replaced in jbInit before it is added anywhere. Only the jbInit
	 * instance ends up on screen.
	 */
	private RJComTextFieldEX FlashText =
		new RJComTextFieldEX((short) 2,true);	// Flash size (A)
	JLabel DetailCacheReLabel = new JLabel();
	JLabel DetailFlashReLabel = new JLabel();
	JLabel DetailFlashAReLabel = new JLabel();

	public javax.swing.JScrollPane prmCUTableScrlPane = new javax.swing.JScrollPane();
	/**
	 * This depends on prmCUTableScrlPane being initialized on the line above. The same ordering
	 * holds for each scroll pane, bar, table and header group below.
	 */
	JScrollBar prmCUBar = prmCUTableScrlPane.getHorizontalScrollBar();
	public javax.swing.JTable prmCUTable = new javax.swing.JTable();
	JTableHeader prmCUTblHd = prmCUTable.getTableHeader();

	public javax.swing.JScrollPane prmCUFreeTableScrlPane = new javax.swing.JScrollPane();
	JScrollBar prmCUFreeBar = prmCUFreeTableScrlPane.getHorizontalScrollBar();
	public javax.swing.JTable prmCUFreeTable = new javax.swing.JTable();
	JTableHeader prmCUFreeTblHd = prmCUFreeTable.getTableHeader();

	public javax.swing.JScrollPane prmSSIDTableScrlPane = new javax.swing.JScrollPane();
	JScrollBar prmSSIDBar = prmSSIDTableScrlPane.getHorizontalScrollBar();
	public javax.swing.JTable prmSSIDTable = new javax.swing.JTable();
	JTableHeader prmSSIDTblHd = prmSSIDTable.getTableHeader();

	TitledBorder prmTitledBorder;

	javax.swing.JPanel slprDetailCUSSID = new javax.swing.JPanel();	// SLPR detail: CU and SSID

	private RJComTextFieldEX SSIDFromText =
		new RJComTextFieldEX((short) 4,true);	// SSID from
	private RJComTextFieldEX SSIDToText =
		new RJComTextFieldEX((short) 4,true);	// SSID to

	javax.swing.JLabel SLPRDetailCULabel = new javax.swing.JLabel();
	javax.swing.JLabel SLPRDetailCUFLabel = new javax.swing.JLabel();
	javax.swing.JLabel SLPRDetailSSIDLabel = new javax.swing.JLabel();
	javax.swing.JLabel SLPRDetailSSIDFLabel = new javax.swing.JLabel();
	javax.swing.JLabel SLPRDetailSSIDTLabel = new javax.swing.JLabel();

	javax.swing.JPanel TitolPanel1 = new javax.swing.JPanel();
	javax.swing.JLabel HeaderLabel = new javax.swing.JLabel();
	javax.swing.JPanel DetailPanel = new javax.swing.JPanel();

	javax.swing.JLabel DetailNameCLPR = new javax.swing.JLabel();

	javax.swing.JLabel LprNameCLPR = new javax.swing.JLabel();
	private RJComTextFieldEX clprTextField = new RJComTextFieldEX(true,true);	// CLPR name

	javax.swing.JPanel cuBasePanel = new javax.swing.JPanel();
	javax.swing.JLabel cuLabel = new javax.swing.JLabel();

	javax.swing.JLabel LprName = new javax.swing.JLabel();		// SLPR name label
	private RJComTextFieldEX TextLprName =
		new RJComTextFieldEX(true,true);	// SLPR name
	javax.swing.JPanel SlprDetailPanel = new javax.swing.JPanel();

    JProgressBar m_Progress = new javax.swing.JProgressBar();
    JLabel       m_jProgString = new javax.swing.JLabel();

	/**
	 * Builds the whole panel with null layouts, so every child is placed by absolute bounds. The
	 * nested offsets below must be kept consistent when anything is resized. Listeners are wired
	 * after the components are placed.
	 */
	private void jbInit() throws Exception {
		setBackground(RJPRMGuide.PRM_BASEPanelBgClr.getColor());
		// Minimum and preferred size are both 800x570. prmChildPanel at (4,5) with size 792x548 is
		// sized to fit inside that with a small margin.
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
        // Unlike its tree-side sibling, this wrapper uses BorderLayout. The table scroll pane
        // takes the CENTER and pagePanel the SOUTH, so the 4 px vertical gap separates the table
        // from the pager.
        jPanel_prmTableScrollPane.setLayout(new BorderLayout(0, 4));
        jPanel_prmTableScrollPane.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        // The table and the tree start hidden. Something outside jbInit has to make them visible
        // once data is loaded.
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
        prmDetailPanel.setBackground(RJPRMGuide.prmDetailPanel_BgClr.getColor());
        prmDetailPanel.setLayout(null);
        prmDetailPanel.setVisible(false);

        prmDetailPanel2.setBounds(new Rectangle(253, 317, 521, 181));
        prmDetailPanel2.setBackground(RJPRMGuide.STDFGCLR2);
        prmDetailPanel2.setLayout(null);
        prmDetailPanel2.setVisible(false);

        // This inner panel is at y=43 with height 170. It extends past the 181 px height of its
        // parent, so the bottom 32 px are clipped.
        prmDetailPanelCache.setBounds(new Rectangle(0, 43, 245, 170));
        prmDetailPanelCache.setBackground(RJPRMGuide.prmDetailPanel_BgClr.getColor());
        prmDetailPanelCache.setLayout(null);

        prmDetailPanelCache2.setBounds(new Rectangle(4, 43, 521, 170));
        prmDetailPanelCache2.setBackground(RJPRMGuide.STDFGCLR2);
        prmDetailPanelCache2.setLayout(null);

        detailCacheSizeLabel.setText(RJPRMGuide.GuidstrCacheSize.getGuidance() + " :");
        // The label rows are at y=11, 50 and 89, 39 px apart. The combos, FlashText and the "Re"
        // labels in prmDetailPanelCache2 use the same y values to stay on the same row as their
        // label.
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
        // The cache and flash inputs all start disabled. They must be enabled elsewhere before
        // their listeners can fire from user input.
        CacheSizeCombo.setEnabled(false);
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

        // Only the height (30) matters under BorderLayout SOUTH, because the width follows the
        // wrapper panel.
        pagePanel.setPreferredSize(new Dimension(550, 30));
        pagePanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        pagePanel.setVisible(false);
        // Each page change in the pager redraws the detail area for the newly shown rows.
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

        // DetailPanel is a 28 px title strip at y=285, just above the detail area that starts at
        // y=317.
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
        // As with FlashText, this new instance replaces the one from the field initializer. Only
        // this one gets the length limit and is added to the panel.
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
        cuBtn.setVisible(true);

        cuBtn.setText(RJPRMGuide.PRM_cmdSelectCU.getGuidance());
        cuBtn.setToolTipText(RJPRMGuide.PRM_cmdSelectCU_T.getGuidance());
        cuBtn.setBackground(RJPRMGuide.prmBtnSelectCU_BtnBgClr.getColor());

        cuBtn.setFont(RJComFont.buttonFont);
        cuBtn.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The dialog is owned by the frame that contains this panel. If no frame encloses
                // it, the owner depends on what getTopFrame returns.
                Frame f = getTopFrame(RJPRMBasePanel.this);	// owner frame of the dialog
                RJPRMSelectCUDialog selectCUDialog = new RJPRMSelectCUDialog(f,cumodel);
                selectCUDialog.pack();
                selectCUDialog.show();
                // The detail area is redrawn only when the dialog reports a positive result.
                // Otherwise the current display is left as it was.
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

        // SlprDetailPanel has the same y and height as the two detail panels and spans both
        // widths. Each one starts hidden, so visibility decides which detail view is shown.
        SlprDetailPanel.setBounds(new Rectangle(4, 317, 774, 181));
        SlprDetailPanel.setBackground(RJPRMGuide.SlprDetailPanel_BgClr.getColor());
        SlprDetailPanel.setLayout(null);
        SlprDetailPanel.setVisible(false);

		// Popup menu items
        MenuItemCSLPR.setFont(RJComFont.menuFont);
        MenuItemErrorSubsys.setFont(RJComFont.menuFont);
        MenuItemDSLPR.setFont(RJComFont.menuFont);
        MenuItemPCLPR.setFont(RJComFont.menuFont);
        MenuItemCCLPR.setFont(RJComFont.menuFont);
        MenuItemError.setFont(RJComFont.menuFont);
        MenuItemDCLPR.setFont(RJComFont.menuFont);
        MenuItemPaste.setFont(RJComFont.menuFont);
        MenuItemCut.setFont(RJComFont.menuFont);

        // Each popup has its own item set. The subsystem menu has only the error item, the SLPR
        // menu has create-CLPR and error, the CLPR menu has delete and paste, and the table menu
        // has cut.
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
        // The from/to SSID labels sit 28 px apart at y=36 and y=64. Their text fields at x=684 use
        // the same rows.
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
        prmBtnCuDel.setEnabled(false);
        prmBtnSSIDAdd.setEnabled(false);
        prmBtnSSIDDel.setEnabled(false);

        slprDetailCUSSID.add(prmBtnCuAdd);
        slprDetailCUSSID.add(prmBtnCuDel);
        slprDetailCUSSID.add(prmBtnSSIDAdd);
        slprDetailCUSSID.add(prmBtnSSIDDel);

		// Progress display
        m_Progress.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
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
        prmChildPanel.add(TitolPanel1,null);
        TitolPanel1.add(HeaderLabel, null);
        TitolPanel1.add(cuBasePanel,null);
        cuBasePanel.add(cuLabel,null);
        cuBasePanel.add(cuBtn,null);
        prmChildPanel.add(DetailPanel,null);
        DetailPanel.add(DetailNameCLPR,null);
        prmChildPanel.add(SlprDetailPanel,null);

        // The table and tree go into their scroll panes' viewports, so scrolling and the header
        // track the viewport rather than the pane itself.
        prmTableScrollPane.getViewport().add(prmTable, null);
        prmTreeScrollPane.getViewport().add(prmTree, null);

        prmTree.setVisible(false);

		// One-shot timers
        prmProgTimer.setRepeats(false);
        prmProgException.setRepeats(false);

		// Tree selection
        prmTree.addTreeSelectionListener(new TreeSelectionListener() {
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
        // MenuItemErrorSubsys and MenuItemError share one handler, so
        // subMenuItemError_actionPerformed must cope with being called from both the subsystem and
        // SLPR popups.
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
            public void actionPerformed(ActionEvent e){
                prmProgTimerReceived();
            }
        });

        getProgTimer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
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
            public void adjustmentValueChanged(AdjustmentEvent e) {
                tblHead_ValueChanged(prmTable);
            }
        });

		// Table header click
        TblHd.addMouseListener(new MouseAdapter() {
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

        // The CU and SSID headers use the one-row click handler and the free-CU header uses the
        // two-row one. Keep the handler matched to each table's header layout.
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

}
