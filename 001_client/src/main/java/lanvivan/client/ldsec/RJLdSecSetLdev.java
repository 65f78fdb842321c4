/*
 * Lets the user edit which LDEVs of each control unit (CU) belong to an LDEV group, using two
 * tables and a pair of move buttons. At start the class copies every group from the data
 * controller into defData, and every edit sets or clears bits only in those copies. Each change to
 * the group or CU combo, and each move, ends in initDisplay. It splits the CU's LDEVs into
 * in-group and out-of-group rows, colours rows and combo items whose membership differs from the
 * controller's data, and enables OK only when some copy differs. OK passes defData to the
 * controller with setPresetLdev; Cancel closes the dialog without passing it.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComImagePanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSRsvVolCU;
import lanvivan.client.data.RJDataDSRsvVolLDEV;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataException;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 *  LDEV Group Mapping I/F
 */

public class RJLdSecSetLdev extends RJComPanel implements RJLdSecMacro{

	// LDEV Group data
	RJDataDSLdevGrp[] defData = new RJDataDSLdevGrp[64];

	/**
	 * Data controller that supplies groups, CU lists, LDEV data, guidance strings and colours (st)
	 * and dialog control (comCtrl). The second constructor sets it before jbInit runs, because
	 * nearly every step in jbInit reads it.
	 */
	RJLdSecDataCtrl DataCtrl;
	
	/**
	 * Name of the group being edited. getLdevGrp uses it to find the working copy, and DataCtrl
	 * lookups use it to find the controller's version. The group combo handler replaces it
	 * whenever the selection changes.
	 */
	String szSelGrp;
	
    JPanel            TOne               = new JPanel();
    JLabel            TopTitle           = new JLabel();
    BorderLayout      borderLayout1      = new BorderLayout();
    JPanel            m_CtrlPnl          = new JPanel();
    JPanel            m_BtnPnl           = new JPanel();
    JPanel            m_TitlePnl         = new JPanel();
	JPanel            m_LdevGrpPnl       = new JPanel();
	JPanel            m_GrpNamePnl       = new JPanel();
    JButton           m_OkBtn            = new JButton();
    JButton           m_CancelBtn        = new JButton();
    JLabel            m_LGTitleLbl       = new JLabel();
    JComboBox<RJComCellDat>    m_LdevGrpCmb       = new JComboBox<RJComCellDat>();
    Border border1 = BorderFactory.createEmptyBorder(2, 4, 2, 4);
	BorderLayout borderLayout2 = new BorderLayout();
    Border border2 = BorderFactory.createEmptyBorder(2, 4, 2, 4);
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel m_MovePnl = new JPanel();
	JPanel m_NSelPnl = new JPanel();
	JPanel m_SelPnl = new JPanel();
	Border border3;
    Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border5;
	TitledBorder titledBorder2;
	TitledBorder titledBorder1;
	JButton m_ToLeftBtn = new JButton();
	JButton m_ToRightBtn = new JButton();
  Border border6 = BorderFactory.createEmptyBorder(10, 0, 10, 0);
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	JScrollPane m_NSelScrPane = new JScrollPane();
	JScrollPane m_SelScrPane = new JScrollPane();
	/**
	 * m_NSecTbl lists the CU's LDEVs outside the group and sits on the east (right) side. m_SecTbl
	 * lists those inside the group and sits on the west (left) side. "To Left" therefore adds
	 * LDEVs to the group and "To Right" removes them.
	 */
	JTable m_NSecTbl = new JTable();
	JTable m_SecTbl = new JTable();
	JPanel m_CuLblPnl = new JPanel();
	JPanel m_CuCmbPnl = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	JComboBox <RJComCellDat> m_CuCmb = new JComboBox<RJComCellDat>();
	BorderLayout borderLayout8 = new BorderLayout();
	JLabel m_CuLbl = new JLabel();
	JButton m_SelAllNSelTbl = new JButton();
	JButton m_SelAllSelTbl = new JButton();
	JPanel m_MoveLeft = new JPanel();
	JPanel m_MoveRight = new JPanel();
	BorderLayout borderLayout9 = new BorderLayout();
	JPanel m_MainPnl = new JPanel();
	JPanel m_CmbPnl = new JPanel();
	JPanel m_CenPnl = new JPanel();
	JPanel m_LdkcwPnl = new JPanel();
	JPanel m_LdkcPnl = new JPanel();
	JLabel m_LdkcLbl = new JLabel();
	
	/**
	 * Kept in fields so that the same instances can be removed and added again, which stops
	 * repeated initDisplay or group changes from registering duplicates.
	 */
	ActionListener   cuListener;
	MouseListener    regListener;
	MouseListener    nregListener;

    public RJLdSecSetLdev()
    {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            }
    }

	/**
	 * super must run first, so dataCtrl.data is read before the try block. szSelGrp and DataCtrl
	 * are stored before jbInit because jbInit builds labels from DataCtrl and selects the initial
	 * group from szSelGrp.
	 */
	public RJLdSecSetLdev( RJLdSecDataCtrl dataCtrl, String szSelGrpName )
	{
		super( dataCtrl.data );
		try {

			szSelGrp = szSelGrpName;
			DataCtrl = dataCtrl;
			jbInit();

		} catch ( Exception ex )
		{
			ex.printStackTrace();
		}
	}

    /**
     * Builds the fixed layout first, then loads data in a set order: copy the groups, fill the
     * group combo, fill the CU combo, attach the combo listeners, select a group, and draw the
     * tables.
     */
    void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder(2, 4, 2, 4);
		border2 = BorderFactory.createEmptyBorder(2, 4, 2, 4);
		border3 = BorderFactory.createEmptyBorder(0, 8, 0, 8);
		border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	    border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		// titledBorder1 frames the out-of-group panel (m_NSelPnl) and titledBorder2 frames the
		// in-group panel (m_SelPnl); see the add calls further down.
		titledBorder1 = new TitledBorder(border4,DataCtrl.st.DSEC_DFLD_PNL_NSECLD.getGuidance());
	    titledBorder1.setTitleFont(RJComFont.itemFont);
		titledBorder2 = new TitledBorder(border5,DataCtrl.st.DSEC_DFLD_PNL_SECLD.getGuidance());
	    titledBorder2.setTitleFont(RJComFont.itemFont);

		// TOne, TopTitle and m_TitlePnl rely on a null layout, so the setBounds rectangles are the
		// real positions.
		TOne.setLayout(null);
	    TOne.setBackground( DataCtrl.st.DSEC_CLR_TTLBG.getColor() );
	    TOne.setBounds(new Rectangle(4, 4, 12, 24));

	    TopTitle.setText(DataCtrl.st.DSEC_DFLD_LBL_TITLE.getGuidance());
	    TopTitle.setFont(RJComFont.dlgTitleFont);
	    TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
	    TopTitle.setOpaque(true);
	    TopTitle.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    TopTitle.setBackground( DataCtrl.st.DSEC_CLR_STDBG.getColor() );
	    this.setLayout(borderLayout1);

	    m_TitlePnl.setPreferredSize(new Dimension(580, 28));
	    m_TitlePnl.setLayout(null);
	    m_TitlePnl.setOpaque(false);

	    m_LdevGrpPnl.setBackground( DataCtrl.st.DSEC_CLR_TTLBG.getColor() );
	    m_LdevGrpPnl.setBorder(border2);
	    m_LdevGrpPnl.setBounds(new Rectangle(0, 36, 180, 28));
	    m_LdevGrpPnl.setLayout(borderLayout2);
	    
	    m_GrpNamePnl.setBackground( DataCtrl.st.DSEC_CLR_BG_LBL.getColor() );
	    m_GrpNamePnl.setBorder(border2);
	    m_GrpNamePnl.setBounds(new Rectangle(184, 36, 200, 28));
	    m_GrpNamePnl.setLayout(borderLayout3);

	    m_BtnPnl.setMinimumSize(new Dimension(580, 70));
	    m_BtnPnl.setOpaque(false);
	    m_BtnPnl.setPreferredSize(new Dimension(580, 70));
	    this.setBorder(border3);
	    this.setMinimumSize(new Dimension(596, 390));
	    this.setPreferredSize(new Dimension(575, 420));
	    this.setBackground( DataCtrl.st.DSEC_CLR_STDBG.getColor() );
	    m_CtrlPnl.setMinimumSize(new Dimension(580, 250));
	    m_CtrlPnl.setOpaque(false);
	    m_CtrlPnl.setPreferredSize(new Dimension(580, 250));
	    m_CtrlPnl.setLayout(borderLayout4);

	    m_OkBtn.setFont(RJComFont.buttonFont);
	    m_OkBtn.setMaximumSize(new Dimension(90, 24));
	    m_OkBtn.setMinimumSize(new Dimension(90, 24));
	    m_OkBtn.setPreferredSize(new Dimension(90, 24));
	    m_OkBtn.setToolTipText(DataCtrl.st.DSEC_DFLD_BTN_OK.getGuidance());
	    m_OkBtn.setMargin(new Insets(2, 8, 2, 8));
	    m_OkBtn.setText(DataCtrl.st.DSEC_DFLD_BTN_OK.getGuidance());
	    m_OkBtn.setBackground( DataCtrl.st.DSEC_CLR_BG_BTN.getColor() );
	    m_OkBtn.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_OkBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    m_OkBtn_actionPerformed(e);
		}
	    });

	    m_CancelBtn.setFont(RJComFont.buttonFont);
	    m_CancelBtn.setMaximumSize(new Dimension(90, 24));
	    m_CancelBtn.setMinimumSize(new Dimension(90, 24));
	    m_CancelBtn.setPreferredSize(new Dimension(90, 24));
	    m_CancelBtn.setToolTipText(DataCtrl.st.DSEC_DFLD_BTN_CANCEL.getGuidance());
	    m_CancelBtn.setMargin(new Insets(2, 8, 2, 8));
	    m_CancelBtn.setText(DataCtrl.st.DSEC_DFLD_BTN_CANCEL.getGuidance());
	    m_CancelBtn.setBackground( DataCtrl.st.DSEC_CLR_BG_BTN.getColor() );
	    m_CancelBtn.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_CancelBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    m_CancelBtn_actionPerformed(e);
		}
	    });

	    m_LGTitleLbl.setFont(RJComFont.labelFont);
	    m_LGTitleLbl.setText(DataCtrl.st.DSEC_DFLD_LBL_LDGRP.getGuidance());
	    m_LGTitleLbl.setForeground( DataCtrl.st.DSEC_CLR_FG_WHT.getColor() );

	    m_LdevGrpCmb.setFont(RJComFont.itemFont);

	    m_NSelPnl.setBorder(titledBorder1);
	    m_NSelPnl.setOpaque(false);
	    m_NSelPnl.setPreferredSize(new Dimension(225, 10));
	    m_NSelPnl.setLayout(borderLayout5);
	    m_SelPnl.setBorder(titledBorder2);
	    m_SelPnl.setOpaque(false);
	    m_SelPnl.setPreferredSize(new Dimension(225, 10));
	    m_SelPnl.setLayout(borderLayout6);

		m_MoveLeft = RJComImagePanel.createLeftArrowPanel( DataCtrl.data );
		m_MoveLeft.setPreferredSize(new Dimension(100, 100));
		m_MoveLeft.setLayout(null);

		m_MoveRight = RJComImagePanel.createRightArrowPanel( DataCtrl.data );
	    m_MoveRight.setPreferredSize(new Dimension(100, 100));
	    m_MoveRight.setLayout(null);

	    m_ToLeftBtn.setFont(RJComFont.buttonFont);
	    m_ToLeftBtn.setMaximumSize(new Dimension(90, 24));
	    m_ToLeftBtn.setMinimumSize(new Dimension(90, 24));
	    m_ToLeftBtn.setPreferredSize(new Dimension(90, 24));
	    m_ToLeftBtn.setToolTipText(DataCtrl.st.DSEC_DFLD_TIP_TOL.getGuidance());
	    m_ToLeftBtn.setText(DataCtrl.st.DSEC_DFLD_BTN_TOL.getGuidance());
	    m_ToLeftBtn.setBackground( DataCtrl.st.DSEC_CLR_BG_BTN.getColor() );
	    m_ToLeftBtn.setBounds(new Rectangle(10, 38, 90, 24));
	    m_ToLeftBtn.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_ToLeftBtn.setMargin(new Insets(2, 2, 2, 2));
	    m_ToLeftBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Only the To Left action is wrapped in a disable/enable pair here, because its checks
		    // against security groups can call the controller many times; initDisplay inside it is
		    // wrapped again.
		    DataCtrl.comCtrl.setDisableDialog();
		    m_ToLeftBtn_actionPerformed(e);
		    DataCtrl.comCtrl.setEnableDialog();
		}
	    });

	    m_ToRightBtn.setFont(RJComFont.buttonFont);
	    m_ToRightBtn.setMaximumSize(new Dimension(90, 24));
	    m_ToRightBtn.setMinimumSize(new Dimension(90, 24));
	    m_ToRightBtn.setPreferredSize(new Dimension(90, 24));
	    m_ToRightBtn.setToolTipText(DataCtrl.st.DSEC_DFLD_TIP_TOR.getGuidance());
	    m_ToRightBtn.setText(DataCtrl.st.DSEC_DFLD_BTN_TOR.getGuidance());
	    m_ToRightBtn.setBackground( DataCtrl.st.DSEC_CLR_BG_BTN.getColor() );
	    m_ToRightBtn.setBounds(new Rectangle(10, 40, 90, 24));
	    m_ToRightBtn.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_ToRightBtn.setMargin(new Insets(2, 2, 2, 2));
	    m_ToRightBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    m_ToRightBtn_actionPerformed(e);
		}
	    });
	    m_MovePnl.setLayout(borderLayout9);
	    m_MovePnl.setBorder(border6);
	    m_MovePnl.setOpaque(false);
	    m_CuLblPnl.setBackground( DataCtrl.st.DSEC_CLR_TTLBG.getColor() );
	    m_CuLblPnl.setBorder(border1);
	    m_CuLblPnl.setBounds(new Rectangle(0, 68, 180, 28));
	    m_CuLblPnl.setLayout(borderLayout8);
	    m_CuCmbPnl.setBackground( DataCtrl.st.DSEC_CLR_BG_LBL.getColor() );
	    m_CuCmbPnl.setBorder(border1);
	    m_CuCmbPnl.setBounds(new Rectangle(184, 68, 200, 28));
	    m_CuCmbPnl.setLayout(borderLayout7);
	    m_CuLbl.setFont(RJComFont.labelFont);
	    m_CuLbl.setText(DataCtrl.st.DSEC_DFLD_LBL_CU.getGuidance());
	    m_CuLbl.setForeground( DataCtrl.st.DSEC_CLR_FG_WHT.getColor() );
	    m_CuCmb.setFont(RJComFont.itemFont);
	    m_SelAllNSelTbl.setMaximumSize(new Dimension(79, 24));
	    m_SelAllNSelTbl.setMinimumSize(new Dimension(79, 24));
	    m_SelAllNSelTbl.setPreferredSize(new Dimension(79, 24));
	    m_SelAllNSelTbl.setText(DataCtrl.st.DSEC_DFLD_BTN_SELALL1.getGuidance());
	    m_SelAllNSelTbl.setBackground( DataCtrl.st.DSEC_CLR_BG_BTN.getColor() );
	    m_SelAllNSelTbl.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_SelAllNSelTbl.setFont(RJComFont.buttonFont);
	    m_SelAllNSelTbl.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_SelAllNSelTbl.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    m_SelAllNSelTbl_actionPerformed(e);
		}
	    });
	    m_SelAllNSelTbl.setToolTipText(DataCtrl.st.DSEC_DFLD_BTN_SELALL1.getGuidance());

	    m_SelAllSelTbl.setMaximumSize(new Dimension(79, 24));
	    m_SelAllSelTbl.setMinimumSize(new Dimension(79, 24));
	    m_SelAllSelTbl.setPreferredSize(new Dimension(79, 24));
	    m_SelAllSelTbl.setText(DataCtrl.st.DSEC_DFLD_BTN_SELALL2.getGuidance());
	    m_SelAllSelTbl.setBackground( DataCtrl.st.DSEC_CLR_BG_BTN.getColor() );
	    m_SelAllSelTbl.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_SelAllSelTbl.setFont(RJComFont.buttonFont);
	    m_SelAllSelTbl.setForeground( DataCtrl.st.DSEC_CLR_STDFG.getColor() );
	    m_SelAllSelTbl.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    m_SelAllSelTbl_actionPerformed(e);
		}
	    });
	    m_SelAllSelTbl.setToolTipText(DataCtrl.st.DSEC_DFLD_BTN_SELALL2.getGuidance());

	    m_LdkcLbl.setText( DataCtrl.getLdkcName( DataCtrl.m_iLdkc ) );
	    m_LdkcLbl.setFont( RJComFont.labelFont );
	    m_LdkcPnl.setPreferredSize(new Dimension(150, 25));
	    m_LdkcPnl.setOpaque(false);
	    m_LdkcPnl.setLayout(new BorderLayout());
	    m_LdkcwPnl.setPreferredSize(new Dimension(150, 25));
	    m_LdkcwPnl.setOpaque(false);
	    m_LdkcwPnl.setLayout(new BorderLayout());
	    m_CenPnl.setPreferredSize(new Dimension(462, 483));
	    m_CenPnl.setMinimumSize(new Dimension(462, 483));
	    m_CenPnl.setOpaque(false);
	    m_CenPnl.setLayout(new BorderLayout());
	    m_MainPnl.setPreferredSize(new Dimension(462, 383));
	    m_MainPnl.setOpaque(false);
	    m_MainPnl.setLayout(new BorderLayout());
	    m_CmbPnl.setMinimumSize(new Dimension(580, 58));
	    m_CmbPnl.setPreferredSize(new Dimension(580, 58));
	    m_CmbPnl.setOpaque(false);
	    // The 2×2 grid takes its cells in add order: group label, group combo, CU label, CU combo.
	    m_CmbPnl.setLayout(new GridLayout(2, 2, 4, 2));
	    m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);
	    m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);
	    m_CmbPnl.add(m_LdevGrpPnl, null);
	    m_CmbPnl.add(m_GrpNamePnl, null);
	    m_CmbPnl.add(m_CuLblPnl, null);
	    m_CmbPnl.add(m_CuCmbPnl, null);
	    m_LdkcPnl.add(m_LdkcLbl);
	    m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);
	    m_CenPnl.add(m_CmbPnl, BorderLayout.NORTH);
	    m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);
	    m_MainPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
	    m_MainPnl.add(m_CenPnl, BorderLayout.CENTER);
	    this.add(m_MainPnl, BorderLayout.CENTER);
	    m_TitlePnl.add(TOne, null);
	    m_TitlePnl.add(TopTitle, null);
	    m_LdevGrpPnl.add(m_LGTitleLbl, BorderLayout.CENTER);
	    m_GrpNamePnl.add(m_LdevGrpCmb, BorderLayout.CENTER);
	    m_CuLblPnl.add(m_CuLbl, BorderLayout.CENTER);
	    m_CuCmbPnl.add(m_CuCmb, BorderLayout.CENTER);
	    // Out-of-group table east, in-group table west, and the two arrow panels between them,
	    // each table with a select-all button below it.
	    m_CtrlPnl.add(m_NSelPnl, BorderLayout.EAST);
	    m_NSelPnl.add(m_NSelScrPane, BorderLayout.CENTER);
	    m_NSelPnl.add(m_SelAllNSelTbl, BorderLayout.SOUTH);
	    m_NSelScrPane.getViewport().add(m_NSecTbl, null);
	    m_CtrlPnl.add(m_SelPnl, BorderLayout.WEST);
	    m_SelPnl.add(m_SelScrPane, BorderLayout.CENTER);
	    m_SelPnl.add(m_SelAllSelTbl, BorderLayout.SOUTH);
	    m_SelScrPane.getViewport().add(m_SecTbl, null);
	    m_CtrlPnl.add(m_MovePnl, BorderLayout.CENTER);
	    m_MovePnl.add(m_MoveLeft, BorderLayout.NORTH);
	    m_MovePnl.add(m_MoveRight, BorderLayout.CENTER);
	    m_MoveRight.add(m_ToRightBtn, null);
	    m_MoveLeft.add(m_ToLeftBtn, null);
	    this.add(m_BtnPnl, BorderLayout.SOUTH);
	    m_BtnPnl.add(m_OkBtn, null);
	    m_BtnPnl.add(m_CancelBtn, null);
	    this.add(m_TitlePnl, BorderLayout.NORTH);

		// Mouse listeners for the two table headers; initDisplay attaches them after each rebuild.
		regListener = new RJLdSecSetLdevClosure7(this);

	    nregListener = new RJLdSecSetLdevClosure8(this);

		cuListener = new ActionListener() {
		
			public void actionPerformed(ActionEvent e) {
				m_CuCmb_actionPerformed(e);
			}
		};

		// AllLdevGrpInf must fill defData before LdevGrpCmbList, which adds a combo item only for
		// slots that defData holds.
		AllLdevGrpInf();
		LdevGrpCmbList();

		DataCtrl.comCtrl.setDisableDialog();
		if ( initCU() == true )
		{
			// The listeners are attached only after both combos are filled, so adding items does
			// not trigger initDisplay on half-built data.
			if (m_LdevGrpCmb.getItemCount() != 0) {

				m_LdevGrpCmb.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						m_LdevGrpCmb_actionPerformed(e);
					}
				});

				m_CuCmb.addActionListener(cuListener);
				// Selecting an index fires the group combo's action event, and
				// m_LdevGrpCmb_actionPerformed copies the selection into szSelGrp. If szSelGrp
				// matches no item, the selection and szSelGrp stay as they were.
				if ( szSelGrp != null )
				{
					for ( int i=0; i<m_LdevGrpCmb.getItemCount(); i++ )
					{
						if (((String)(m_LdevGrpCmb.getItemAt(i)).getUserObject()).equals( szSelGrp ) == true )
						{
							m_LdevGrpCmb.setSelectedIndex( i );
							break;
						}
					}
				} else {
					m_LdevGrpCmb.setSelectedIndex( 0 );
				}
				
			}

			// Nested disable/enable pair inside the one started above; the outer enable follows
			// once initCU has finished, whatever its result.
			DataCtrl.comCtrl.setDisableDialog();
			initDisplay();
			DataCtrl.comCtrl.setEnableDialog();
		}

		DataCtrl.comCtrl.setEnableDialog();
	}

	/******************************************************************************
	 *	Control
	 *****************************************************************************/

	// Initial Set
	public void initDisplay()
	{
		// Rebuilds both tables for the selected group and CU. LDEV membership comes from the
		// working copy in defData, while the row colouring compares against the controller's
		// version. On a data error it clears the tables or closes the dialog.
		RJRCCellDatExt     tmp[][]      = new RJRCCellDatExt[0][0];
		RJRCCellDatExt     tmpNot[][]   = new RJRCCellDatExt[0][0];
		String             sTmp[]       = DataCtrl.getDFLDSecLdevTblColumn();
		String             sNotTmp[]    = DataCtrl.getDFLDNotSecLdevTblColumn();
		RJComEETableModel   tableModel   = new RJComEETableModel();
		RJComEETableModel   notTableModel= new RJComEETableModel();
		RJComTblCRenderer  renderer     = new RJComTblCRenderer();
		RJComTblCRenderer  notRenderer  = new RJComTblCRenderer();
		RJDataDSRsvVolCU SecCu      = new RJDataDSRsvVolCU();
		RJDataDSRsvVolCU NotSecCu   = new RJDataDSRsvVolCU();
		boolean         bFind       = false;	// Flag
		RJDataDSLdevGrp         secInf;
		int             iCuNo;

		SecCu.m_RJDataDSRsvVolLDEV     = new ArrayList<RJDataDSRsvVolLDEV>();
		NotSecCu.m_RJDataDSRsvVolLDEV  = new ArrayList<RJDataDSRsvVolLDEV>();

		// Get Secrity info. and check
		secInf = getLdevGrp( szSelGrp );
		// With no working copy for szSelGrp, there is no bitmap to split the LDEVs by, so the
		// tables are emptied and the action controls disabled.
		if( secInf == null ) {
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			putLog( "[DSEC]", "[SetLdev]", "initDisplay:LDEV Group data failed.", 0 );
			errEnd();
			return;
		}

		// Get CU Number and check
		iCuNo = getNowCu();
		// getNowCu has already logged the problem and called errEnd, so only this caller's log
		// line is added.
		if( iCuNo == 7060 )
		{
			putLog( "[DSEC]", "[SetLdev]", "initDisplay:CU Number failed.", 0 );
			return;
		}
		SecCu.iCu    = iCuNo;
		NotSecCu.iCu = iCuNo;

		try {
			// Fetches every LDEV of the CU; each one goes into exactly one of SecCu or NotSecCu.
			RJDataDSRsvVolCU data = DataCtrl.getEquipVolCU( iCuNo, this );
			RJDataDSRsvVolLDEV  RsvLdev;

			if( data.m_RJDataDSRsvVolLDEV == null )
			{
				RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
				putLog( "[DSEC]", "[SetLdev]", "initDisplay:CU data Failed.", 0 );
				errEnd();
				return;

			} else {

				// An LDEV joins SecCu when getLdevId, applied to the working bitmap, yields an
				// entry whose CU and LDEV both match it. Otherwise it joins NotSecCu.
				for ( int i=0; i<data.m_RJDataDSRsvVolLDEV.size(); i++ )
				{
					RsvLdev = (RJDataDSRsvVolLDEV)data.m_RJDataDSRsvVolLDEV.get(i);

					bFind = false; // Reset flag
					ArrayList<Integer> aLdevInfo = DataCtrl.getLdevId( secInf.iLdevBmp, iCuNo );
					for ( int j=0; j<aLdevInfo.size(); j++ )
					{
						Integer iLdevInfo = aLdevInfo.get(j);
						// Entries pack the CU in the high 16 bits and the LDEV in the low 16. For
						// example, 0x00010023 gives CU 1 and LDEV 0x23; the move handlers build
						// the same form with iCu << 16 | ldev.
						int iSec_Cu = ( iLdevInfo & 0xffff0000 ) >> 16;
						int iSec_Ldev = ( iLdevInfo & 0x0000ffff );

						// CU number and Ldev number check
						if( iSec_Cu == iCuNo &&
							iSec_Ldev == RsvLdev.iLdev )
						{
							SecCu.m_RJDataDSRsvVolLDEV.add( RsvLdev );
							bFind = true;
							break;
						}
					}

					if( !bFind )
					{
						NotSecCu.m_RJDataDSRsvVolLDEV.add( RsvLdev );
					}
				}

				// Rows are built first and then recoloured in place, before makeTable puts them
				// into the JTables.
				tmp    = RJLdSecComCtrl.makeLdevTable( SecCu, DataCtrl );
				chgSecTableRowColor( tmp );	// LDEV security type color change(Row)

				tmpNot = RJLdSecComCtrl.makeLdevTable( NotSecCu, DataCtrl );
				chgNotSecTableRowColor( tmpNot );	// LDEV security type color change(Row)
			}
		} catch (RJDataException ex) {
			// A controller error closes the whole dialog, unlike the missing-data cases above,
			// which only disable the controls.
			DataCtrl.showConnectErrMsg( ex,this );
			putLog( "[DSEC]", "[SetLdev]", "initDisplay:error end", 0 );
			DataCtrl.comCtrl.endDialog();
			return;

		} catch (Exception ex) {
			ex.printStackTrace();
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			putLog( "[DSEC]", "[SetLdev]", "initDisplay:Exception end", 0 );
			DataCtrl.comCtrl.endDialog();
			return;
		}

		// Each call installs a fresh model and renderer, so nothing from the previous CU or group
		// remains in the tables.
		RJLdSecComCtrl.makeTable( m_SecTbl, tmp, sTmp,     tableModel,    renderer,    DataCtrl );

		JTableHeader th = m_SecTbl.getTableHeader();
		// Removing first means that the many rebuilds still leave a single listener on each
		// header; removing a listener that is not registered does nothing.
		th.removeMouseListener(regListener);
		th.addMouseListener(regListener);

		RJLdSecComCtrl.makeTable( m_NSecTbl, tmpNot, sNotTmp, notTableModel, notRenderer, DataCtrl );

		JTableHeader nTh = m_NSecTbl.getTableHeader();
		nTh.removeMouseListener(nregListener);
		nTh.addMouseListener(nregListener);

		// Column widths are set again because makeTable replaces the models.
		setRvolColSize();
		setEnableItem();

	}
	
	// LDEV security color change(Row)
	public void chgSecTableRowColor( RJRCCellDatExt tmp[][] )
	{
		int          i, j, iCu;

		// Compares against the controller's group rather than the working copy, so it flags rows
		// whose membership has changed in this dialog.
		RJDataDSLdevGrp   secInf = DataCtrl.getLdevGrpInf( szSelGrp );

		// Get CU Number and check
		iCu = getNowCu();
		if( iCu == 7060 )
		{
			putLog( "[DSEC]", "[SetLdev]", "chgSecTableRowColor:CU Number failed.", 0 );
			return;
		}

		for( i=0; i < tmp.length; i++ )
		{
			boolean bLdev = false;
			int iLdev = tmp[i][0].getData();

			ArrayList<Integer> aLdevInfo = DataCtrl.getLdevId( secInf.iLdevBmp, iCu );
			for ( j=0; j<aLdevInfo.size(); j++ )
			{
				Integer iLdevInfo = aLdevInfo.get(j);
				int iSec_Cu = ( iLdevInfo & 0xffff0000 ) >> 16;
				int iSec_Ldev = ( iLdevInfo & 0x0000ffff );

				// CU number and Ldev number check
				if( iSec_Cu == iCu &&
					iLdev == iSec_Ldev )
				{
					// Row present in the controller's group, so not a pending change: the low four
					// attribute bits are cleared, e.g. 0x12 becomes 0x10. The same value goes to
					// columns 0 to 2, so each row needs at least three cells.
					int attr = tmp[i][0].getAttr();
					attr = attr & ~0xf;
					tmp[i][0].setAttr( attr );
					tmp[i][1].setAttr( attr );
					tmp[i][2].setAttr( attr );

					bLdev = true;
					break;

				}

			}
			if( !bLdev )
			{
				// set Command LDEV
				int attr = tmp[i][0].getAttr();
				// Row now in the group but absent from the controller's bitmap: bit 0 marks it as
				// a pending addition, e.g. 0x10 becomes 0x11.
				attr = attr | 1;
				tmp[i][0].setAttr( attr );
				tmp[i][1].setAttr( attr );
				tmp[i][2].setAttr( attr );
			}
		}
	}

	// Column size set (for Rvol)
	public void setRvolColSize()
	{
		// Column 2 exists in both tables' column sets; it is narrowed to 15 pixels after every
		// rebuild.
		m_NSecTbl.getColumnModel().getColumn(2).setPreferredWidth(15);
		m_SecTbl.getColumnModel().getColumn(2).setPreferredWidth(15);
	}

	// LDEV Group Or CU change
	public void setEnableItem()
	{
		// Marks changed items in both combos and sets OK. The working copy (temp) is compared with
		// the controller's copy (secInf) of the selected group.
		RJDataDSLdevGrp secInf = DataCtrl.getLdevGrpInf( szSelGrp );
		if( secInf == null )
		{
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			errEnd();
		}

		// The group item counts as changed if any of the 2048 bitmap ints differ.
		boolean bChanged = false;
		RJDataDSLdevGrp   temp = getLdevGrp( szSelGrp );
		// getting chage check
		for( int i=0; i < 2048; i++ )
		{
			if( secInf.iLdevBmp[i] != temp.iLdevBmp[i] )
			{
				bChanged = true;
				break;
			}
		}

		// The group item's attribute and colour follow the result of the bitmap comparison above.
		RJComCellDat cellData = (RJComCellDat)m_LdevGrpCmb.getSelectedItem();
		DataCtrl.setAttr( cellData, bChanged );
		DataCtrl.setColor( cellData, bChanged, m_LdevGrpCmb );

		RJComCellDat cmbData = (RJComCellDat)m_CuCmb.getSelectedItem();
		boolean bAllNone = false;
		// Each CU item is reset, then marked if its own bitmap slice differs. Slice n covers ints
		// 8n to 8n+7; for example, CU 0x02 covers ints 16 to 23, so 2048 ints give 256 slices.
		for ( int i=0; i<m_CuCmb.getItemCount(); i++ )
		{
			boolean bMod = false;
			RJComCellDat cmbCuLdevData = m_CuCmb.getItemAt(i);
			DataCtrl.setAttr( cmbCuLdevData, false );
			DataCtrl.setColor( cmbCuLdevData, false, m_CuCmb );
			// The CU item holds its number as a hex string, as built in initCU.
			int iCu = Integer.parseInt( (String)cmbCuLdevData.getUserObject(), 16 );
			for( int j = 8 * iCu; j< ( 8 * iCu + 8 ); j++ )
			{
				if( secInf.iLdevBmp[j] != temp.iLdevBmp[j] )
				{
					bMod = true;
					break;
				}
			}

			DataCtrl.setAttr( cmbCuLdevData, bMod );
			DataCtrl.setColor( cmbCuLdevData, bMod, m_CuCmb );
			// Records whether the currently selected CU is one of the changed ones, so that the
			// selected item's marking can be applied once more below.
			if ( cmbCuLdevData.getUserObject().equals( cmbData.getUserObject() ) &&
				 bMod == true )
			{
				bAllNone = true;
			}
		}
		// The currently selected CU item gets its changed marking applied once more.
		DataCtrl.setAttr( cmbData, bAllNone );
		DataCtrl.setColor( cmbData, bAllNone, m_CuCmb );


		// OK button enable set
		bChanged = false;
		// Compares every working copy with the same-named group in the controller's list. One
		// mismatch is enough; for example, moving an LDEV left and then back right restores the
		// bitmap, and OK is disabled again.
		for ( int i=0; i<defData.length; i++ )
		{
			RJDataDSLdevGrp defLdevGrp = defData[i];
			for ( int j=0; j<DataCtrl.secInf.m_RJDataSLdevGrp.size(); j++ )
			{
				RJDataDSLdevGrp ldevGrp = (RJDataDSLdevGrp)DataCtrl.secInf.m_RJDataSLdevGrp.get(j);
				// An empty slot on either side ends the inner scan for that slot.
				if ( defLdevGrp == null ||
					 ldevGrp == null )
					break;

				if ( defLdevGrp.szGrpName.equals( ldevGrp.szGrpName ) )
				{
					if ( DataCtrl.cmpLdevGrpInf( defLdevGrp, ldevGrp ) == false )
					{
						bChanged = true;
						break;
					}
				}
			}

			if ( bChanged == true )
				break;

		}
		// OK is enabled only when some working copy differs from the controller's list.
		m_OkBtn.setEnabled( bChanged );
	}

	// LDEV security color change(Row)
	public void chgNotSecTableRowColor( RJRCCellDatExt tmp[][] )
	{
		int          i, j, iCu;

		// Mirror of chgSecTableRowColor: here a row that is in the controller's group but was
		// moved out in this dialog gets bit 0, and all other rows have their low four bits
		// cleared.
		RJDataDSLdevGrp   secInf = DataCtrl.getLdevGrpInf( szSelGrp );

		// Get CU Number and check
		iCu = getNowCu();
		if( iCu == 7060 )
		{
			putLog( "[DSEC]", "[SetLdev]", "chgNotSecTableRowColor:CU Number failed.", 0 );
			return;
		}

		for( i=0; i < tmp.length; i++ )
		{
			boolean bLdev = false;
			int iLdev = tmp[i][0].getData();

			ArrayList<Integer> aLdevInfo = DataCtrl.getLdevId( secInf.iLdevBmp, iCu );
			for ( j=0; j<aLdevInfo.size(); j++ )
			{
				Integer iLdevInfo = aLdevInfo.get(j);
				int iSec_Cu = ( iLdevInfo & 0xffff0000 ) >> 16;
				int iSec_Ldev = ( iLdevInfo & 0x0000ffff );

				// CU number and Ldev number check
				if( iSec_Cu == iCu &&
					iLdev == iSec_Ldev )
				{
					// set Command LDEV
					int defAttr = tmp[i][0].getAttr();
					// Row removed from the group in this dialog: bit 0 marks it as a pending
					// removal.
					int attr = defAttr | 1;
					tmp[i][0].setAttr( attr );
					tmp[i][1].setAttr( attr );
					tmp[i][2].setAttr( attr );
					bLdev = true;
					break;
				}
			}
			if( !bLdev )
			{
				// Row that is out of the group in both copies: no pending change, so the low four
				// bits are cleared.
				int attr = tmp[i][0].getAttr();
				attr = attr & ~0xf;
				tmp[i][0].setAttr( attr );
				tmp[i][1].setAttr( attr );
				tmp[i][2].setAttr( attr );
			}
		}
	}

	// Return selecting CU No.
	public int getNowCu()
	{
		// 7060 is returned on failure, and every caller tests for that value. A two-digit hex
		// string parses to at most 255, so a real CU never equals it.
		int   iCuNo = 7060;
		String  szTemp;

		// Get CU Num. and check
		szTemp = (String)((RJComCellDat)m_CuCmb.getSelectedItem()).getUserObject();
		if( szTemp == null )
		{
			putLog( "[DSEC]", "[SetLdev]", "getNowCu:CU Number failed.", 0 );
			errEnd();
			return iCuNo;
		}

		// The guidance string for an empty value counts as no CU being selected.
		if(szTemp.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance()))
		{
			putLog( "[DSEC]", "[SetLdev]", "getNowCu:CU Number failed2.", 0 );
			errEnd();
			return iCuNo;
		}

		try
		{
			// Parses as hex; for example, "1F" gives 31. After a parse failure iCuNo keeps the
			// value 7060.
			iCuNo = Integer.parseInt( szTemp, 16 );

		} catch( Exception ex ) {
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			errEnd();
			putLog( "[DSEC]", "[SetLdev]", "getNowCu:Not int", 0 );
		}

		return iCuNo;
	}

	// Error button-end
	public void errEnd()
	{
		// Puts the panel into a state where only the group combo and Cancel remain usable, with
		// both tables empty.
		RJRCCellDatExt     tmp[][]      = new RJRCCellDatExt[0][0];
		RJRCCellDatExt     tmpNot[][]   = new RJRCCellDatExt[0][0];
		String             sTmp[]       = DataCtrl.getDFLDSecLdevTblColumn();
		String             sNotTmp[]    = DataCtrl.getDFLDNotSecLdevTblColumn();
		RJComEETableModel   tableModel   = new RJComEETableModel();
		RJComEETableModel   notTableModel= new RJComEETableModel();
		RJComTblCRenderer  renderer     = new RJComTblCRenderer();
		RJComTblCRenderer  notRenderer  = new RJComTblCRenderer();

		m_CuCmb.setEnabled( false );
		m_OkBtn.setEnabled( false );
		m_ToLeftBtn.setEnabled( false );
		m_ToRightBtn.setEnabled( false );
		m_SelAllNSelTbl.setEnabled( false );
		m_SelAllSelTbl.setEnabled( false );

		// Empty row arrays with the normal column names, so the headers stay visible.
		RJLdSecComCtrl.makeTable( m_SecTbl,    tmp,    sTmp,    tableModel,    renderer,    DataCtrl );
		RJLdSecComCtrl.makeTable( m_NSecTbl, tmpNot, sNotTmp, notTableModel, notRenderer, DataCtrl );

		setRvolColSize();
	}

	/******************************************************************************
	 *	Action Performed
	 *****************************************************************************/

	// "To Left" Button
	void m_ToLeftBtn_actionPerformed(ActionEvent e)
	{
		// Adds the LDEVs selected in the out-of-group table to the working copy. When the group is
		// linked to security groups, every LDEV must pass the checks against each of them. If any
		// LDEV fails, none is added.
		int     lModelRow[] = m_NSecTbl.getSelectedRows();
		int     lLdev[] = new int[lModelRow.length];
		ArrayList<Integer>  errSgrp = new ArrayList<Integer>();
		boolean bCheck = false;

		// Get CU Num and check
		int iCu = getNowCu();
		if( iCu == 7060 )
		{
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl);
			putLog( "[DSEC]", "[SetLdev]",
					"m_ToRightBtn_actionPerformed:Select CU get error.", 0 );
			return;
		}

		// Check for selecting item
		if( lModelRow == null )
		{
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			putLog( "[DSEC]", "[SetLdev]",
					"m_ToRightBtn_actionPerformed:Select Status get error.", 0 );
			return;
		}

		// Get LDEV No and Sec No
		RJComEETableModel model = (RJComEETableModel)m_NSecTbl.getModel();

		// Get security groups registered with the LDEV group
		ArrayList<RJDataDSSecurityGrp> chkSecGrp = DataCtrl.getSecurityGrpFromLdevGrp( szSelGrp );
		// Security groups linked to this LDEV group; null means the lookup failed.
		if( chkSecGrp == null )
		{
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			putLog( "[DSEC]", "[SetLdev]", "m_ToRightBtn_actionPerformed:Registered SecGrp getError", 0 );
			return;
		}

		// With no linked security groups there is nothing to check, so every selected LDEV is
		// accepted.
		if( chkSecGrp.size() == 0x00 )
		{
			for( int j=0; j < lModelRow.length; j++ )
			{
				lLdev[j] = ((RJRCCellDatExt)model.getValueAt(lModelRow[j], 0)).getData();
			}
			// Set LDEV to Group
			bCheck = true;
		}
		else
		{
			for( int j=0; j < lModelRow.length; j++ )
			{
				lLdev[j] = ((RJRCCellDatExt)model.getValueAt(lModelRow[j], 0)).getData();

				for( int i=0; i<chkSecGrp.size(); i++ )
				{

					DataCtrl.isRvol( iCu, lLdev[j] );
					RJDataDSSecurityGrp SecGrp = chkSecGrp.get(i);

					// Any non-zero attribute result aborts the whole action; its value is also the
					// message shown.
					int iRet = DataCtrl.chkLdevAtrb( iCu, lLdev[j], SecGrp );
					if( iRet != 0 )
					{
						RJLdSecComCtrl.showInternalErrMsg( this, iRet, DataCtrl );
						putLog( "[DSEC]", "[SetLdev]",
								"m_ToRightBtn_actionPerformed:Path check error", 0 );
						return;
					}

					// Check security group and LDEV
					iRet = DataCtrl.chkSecGrpAndLdev( chkSecGrp, SecGrp, defData,
														  iCu, lLdev[j] );
					// The result 0 moves on to the next security group, and 7060 aborts. Any other
					// value records the row and stops checking that LDEV, so each failing row is
					// recorded once.
					if( iRet == 0 )
					{
						continue;

					} else if( iRet == 7060 ) {
						RJLdSecComCtrl.showInternalErrMsg(this, iRet, DataCtrl);
						putLog( "[DSEC]", "[SetLdev]",
								"m_ToRightBtn_actionPerformed:Check SecGrp error end.", 0 );
						return;
					}

					// Collect error row
					errSgrp.add( new Integer(lModelRow[j]) );
					break;
				}
			}
			// One failing LDEV blocks all of them; the tables are still rebuilt below.
			if( errSgrp.size() != 0 )
			{
				// Error Message
				RJLdSecComCtrl.showInternalErrMsg( this, 5620, DataCtrl );
			} else {
				// Set LDEV to Group
				bCheck = true;
			}
		}

		if( bCheck == true )
		{
			for( int j=0; j < lLdev.length; j++ )
			{
				// set on
				// get LDEV bitmap
				int iLdev = iCu << 16 | lLdev[j];
				// getLdevGrp returns the defData entry itself, so setting a bit here changes the
				// working copy directly.
				RJDataDSLdevGrp temp = getLdevGrp( szSelGrp );
				// A failure returns at once. Bits already set for earlier LDEVs stay in defData,
				// and the tables are not rebuilt.
				if( DataCtrl.secInf.setLdevBitMapOn( temp.iLdevBmp, iLdev ) == false )
				{
					// Ldev Bitmap set Error message
					putLog( "[DSEC]", "[SetLdev]", "m_ToLeftBtn_actionPerformed:Ldev set Error.", 0 );
					RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
					return;
				}
			}
		}

		// Chage display
		m_NSecTbl.clearSelection();
		// The rebuild runs even when the checks blocked the move, so the selection is cleared and
		// the colours refreshed in either case.
		DataCtrl.comCtrl.setDisableDialog();
		initDisplay();
		DataCtrl.comCtrl.setEnableDialog();

	}


	// "To Right" Button
	void m_ToRightBtn_actionPerformed(ActionEvent e)
	{
		// Removes the LDEVs selected in the in-group table from the working copy. Removal needs no
		// security group check.
		int     lModelRow[] = m_SecTbl.getSelectedRows();

		// Get CU Num and check
		int iCu = getNowCu();
		if( iCu == 7060 )
		{
			putLog( "[DSEC]", "[SetLdev]",
					"m_ToLeftBtn_actionPerformed:Select CU get error.", 0 );
			return;
		}

		// Check for selecting item
		if( lModelRow == null )
		{
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			putLog( "[DSEC]", "[SetLdev]",
					"m_ToLeftBtn_actionPerformed:Select Status get error.", 0 );
			return;
		}


		// Get LDEV No and Sec No
		RJComEETableModel model = (RJComEETableModel)m_SecTbl.getModel();


		// Each row's column 0 holds the LDEV number, which is combined with the CU into the same
		// packed form that getLdevId yields.
		for( int j=0; j < lModelRow.length; j++ )
		{
			// get LDEV No
			int iLdev = ((RJRCCellDatExt)model.getValueAt(lModelRow[j], 0)).getData();

			// set off
			// get LDEV bitmap
			iLdev = iCu << 16 | iLdev;
			// The bit is cleared in the defData entry itself. A failure leaves earlier clears in
			// place and skips the rebuild.
			RJDataDSLdevGrp temp = getLdevGrp( szSelGrp );
			if( DataCtrl.secInf.setLdevBitMapOff( temp.iLdevBmp, iLdev ) == false )
			{
				// Ldev Bitmap set Off Error message
				putLog( "[DSEC]", "[SetLdev]", "m_ToLeftBtn_actionPerformed:Ldev remove Error.", 0 );
				RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
				return;
			}
		}

		// Chage display
		m_SecTbl.clearSelection();
		DataCtrl.comCtrl.setDisableDialog();
		initDisplay();
		DataCtrl.comCtrl.setEnableDialog();

	}

	// OK Button
	void m_OkBtn_actionPerformed(ActionEvent e) {

		// Log output
		putLog( "[DSEC]", "[SetLdev]",
			"m_OkBtn_actionPerformed: OK Btn selected", 0 );

		// Change preset data
		DataCtrl.setPresetLdev( defData );

		// Normal end log output
		putLog( "[DSEC]", "[SetLdev]",
			"m_OkBtn_actionPerformed:Normal End", 0 );

		// OK
		DataCtrl.comCtrl.endDialog();
		// Only this handler passes defData to the controller; after endDialog the panel's edits
		// are no longer used.
		return;

	}

	// CANCEL Button
	void m_CancelBtn_actionPerformed(ActionEvent e) {

		// Log output
		putLog( "[DSEC]", "[SetLdev]",
			"m_CancelBtn_actionPerformed: cancel end", 0 );

		// END
		DataCtrl.comCtrl.endDialog();
		// Ends without passing defData, so no edit made in this panel reaches the controller.
		return;

	}

	// CU Combo BOX
	void m_CuCmb_actionPerformed(ActionEvent e) {

		// Chage display
		DataCtrl.comCtrl.setDisableDialog();
		// A new CU means another slice of the same group, so only the tables and markings are
		// rebuilt.
		initDisplay();
		DataCtrl.comCtrl.setEnableDialog();
	}

	// Select Not security LDEV All item
	void m_SelAllNSelTbl_actionPerformed(ActionEvent e) {

		// An empty table is left untouched.
		if( m_NSecTbl.getRowCount() != 0 )
		{
			m_NSecTbl.selectAll();
		}
		return;
	}

	// Select Security LDEV All item
	void m_SelAllSelTbl_actionPerformed(ActionEvent e) {

		if( m_SecTbl.getRowCount() != 0 )
		{
			m_SecTbl.selectAll();
		}
		return;
	}
	
	/**
	 * Makes defData a copy of the controller's groups, at the same indexes. Empty slots stay null,
	 * and each bitmap gets its own new 2048-int array, so later bit edits do not touch the
	 * controller's arrays.
	 */
	public void AllLdevGrpInf()
	{
    	RJDataDSLdevGrp data;
    	RJDataDSLdevGrp secInfo[];
    	RJDataDSLdevGrp tmp[] = new RJDataDSLdevGrp[64];

		putLog( "[DSEC]", "[SetLdev]", "AllLdevGrpInf:Start.", 0 );

		// Get All LDEV Group Info.
		secInfo = DataCtrl.getLdevGrpInf();
		for ( int i=0; i<secInfo.length; i++ )
		{
			if ( secInfo[i] == null )
				continue;

			data = new RJDataDSLdevGrp();
			data = secInfo[i];
			this.defData[i] = new RJDataDSLdevGrp();
			// The name string is shared; only the bitmap is copied element by element.
			this.defData[i].szGrpName = data.szGrpName;
			this.defData[i].iLdevBmp = new int[2048];
			for ( int j=0; j<2048; j++ )
			{
				this.defData[i].iLdevBmp[j] = data.iLdevBmp[j];
			}
		}

		putLog( "[DSEC]", "[SetLdev]", "AllLdevGrpInf:End.", 0 );

		return;
	}

    /**
     * Fills the group combo, one item per slot that AllLdevGrpInf copied. A null or empty group
     * list, or a slot that is empty, calls errEnd.
     */
    public void LdevGrpCmbList()
    {
    	int i;
    	RJDataDSLdevGrp Data[];
    	RJLdSecCmbDat cellData;

    	// Get All LDEV Group Info.
    	Data = DataCtrl.getLdevGrpInf();
    	if( Data == null )
    	{
    		// Cant get LDEV Group
    		RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
    		putLog( "[DSEC]", "[SetLdev]",
    				"LdevGrpCmbList:LDEV Group Inf is Invalid(null).", 0 );
    		errEnd();
    	}
    	else if( Data.length == 0 )
    	{
    		// No LDEV Group
    		putLog( "[DSEC]", "[SetLdev]",
    				"LdevGrpCmbList:No LDEV Group.", 0 );
    		errEnd();
    	}
    	else
    	{
    		for( i=0; i < Data.length; i++ )
    		{
    			// Index i lines up with defData because both come from the same getLdevGrpInf
    			// array. Later code reads each item's user object as the group name.
    			if( defData[i] != null  )
    			{
    				// Make ComboBox
    				cellData = new RJLdSecCmbDat( Data[i].szGrpName, 0, 0 );
    				cellData.setAttr( 0 );
    				m_LdevGrpCmb.addItem( cellData );
    			}
    			else
    			{
    				putLog( "[DSEC]", "[SetLdev]",
    						"LdevGrpCmbList:No LDEV Group2.", 0 );
    				RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
    				errEnd();
    			}
    		}

    		//  Set Renderer
    		m_LdevGrpCmb.setRenderer( new RJLdSecCmbRenderer() );
    	}
    	return;
    }

    /**
     * Fills the CU combo from the equipment's CU list. It returns false only when the controller
     * call throws, and it has then already closed the dialog. An empty group combo or a null CU
     * list still returns true.
     */
    public boolean initCU()
    {
		boolean     ret      = true;	// Return parameter
		RJLdSecCmbDat cellData;

		int         Data[]   = null;
		try {
			Data = DataCtrl.getEquipCU();
			if ( m_LdevGrpCmb.getItemCount() == 0 ) {

				// No LDEV Group in combo box
				putLog( "[DSEC]", "[SetLdev]",
						"initCU:No CU Inf.", 0 );

				RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
				errEnd();
			} else if(Data != null       ) {
				for ( int i=0; i<Data.length; i++ )
				{
					// Each CU number becomes a two-digit hex string, which getNowCu and
					// setEnableItem parse back with radix 16.
					String cuStr = RJComUty.itoh( Data[i], 2 );
					cellData = new RJLdSecCmbDat(cuStr, 0, 0);
					cellData.setAttr( 0 );
					m_CuCmb.addItem( cellData );
				}

				//  Set Renderer
				m_CuCmb.setRenderer( new RJLdSecCmbRenderer() );
			}

		} catch (RJDataException e) {
			DataCtrl.showConnectErrMsg( e, this );
			putLog( "[DSEC]", "[SetLdev]", "initCU:error end", 0 );
			DataCtrl.comCtrl.endDialog();
			ret     = false;	// SET return parameter

		} catch (Exception ex) {
			ex.printStackTrace();
			RJLdSecComCtrl.showInternalErrMsg( this, 7060, DataCtrl );
			putLog( "[DSEC]", "[SetLdev]", "initCU:exception end", 0 );
			DataCtrl.comCtrl.endDialog();
			ret     = false;	// SET return parameter
		}

		return  ret;

    }
    
    // LDEV Group ComboBox operation
	void m_LdevGrpCmb_actionPerformed(ActionEvent e) {
		
		// Removing before adding leaves cuListener registered once, whatever its state was before.
		m_CuCmb.removeActionListener(cuListener);
		szSelGrp = (String)((RJComCellDat)m_LdevGrpCmb.getSelectedItem()).getUserObject();
		m_CuCmb.addActionListener(cuListener);
		DataCtrl.comCtrl.setDisableDialog();
		initDisplay();
		DataCtrl.comCtrl.setEnableDialog();
	}

	/**
	 * Returns the working copy in defData with the given name, not a copy of it, so callers edit
	 * defData through it. It returns null when no slot has that name, including when the name is
	 * null.
	 */
	RJDataDSLdevGrp getLdevGrp( String szGrpName )
	{
		RJDataDSLdevGrp ret = null;
		for ( int i=0; i<defData.length; i++ )
		{
			// Unused slots are null
			if ( defData[i] != null && defData[i].szGrpName.equals( szGrpName ) )
			{
				ret = defData[i];
				break;
			}
		}

		return ret;
	}

}
