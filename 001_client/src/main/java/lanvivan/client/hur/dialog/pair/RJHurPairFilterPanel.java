/*
 * Builds the body of the pair filter dialog and moves filter settings between the dialog's filter
 * data and its controls. The constructor creates every combo box and checkbox in initInstance, and
 * buildLayout then arranges them. displayData copies the parent's RJHurFilter into the controls,
 * and updateData copies the controls back into an RJHurFilterUpdate that it hands to the parent.
 * m_iKind picks one of two variants: 1 adds a host group combo, and 0 adds Group, Volume and
 * Seqchk checkboxes that exist only in that variant. Most combos put an ALL entry at index 0 and
 * shift stored values up by one, so a stored -1 means ALL. displayData must run before onReset,
 * because it is what fetches m_FilterData, and setComponentData must fill the CLPR combo before
 * displayClprData selects an item in it.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurFilter;
import lanvivan.client.hur.RJHurFilterUpdate;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.RJHurPairFilterDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;

//**************************************************************************************************
//	Panel Pair Filter
//**************************************************************************************************
public class RJHurPairFilterPanel
	extends RJHurBaseDialogPanel
	implements RJHurMacro
{
	private static final String	CLASSNAME = "RJHurPairFilterPanel";


	/**
	 * Widths passed to the label and grid panels: the title width is used for the section labels
	 * above the status boxes, and the param width for each combo and checkbox cell. Both are 160,
	 * and most cells are built 28 high.
	 */
	private final static int LBL_TITLE_WIDTH			= 160;
	private final static int LBL_PARAM_WIDTH			= 160;


	/**
	 * Owning dialog. It supplies the data control, the filter data, the CLPR names and the 512
	 * journal group flag, and it receives updateData and dialogClose.
	 */
	private RJHurPairFilterDialog	m_dlgParent		= null;


	private RJHurBaseButton	m_btnSet	= null;
	private RJHurBaseButton	m_btnReset	= null;
	private RJHurBaseButton	m_btnCancel	= null;

	/**
	 * Created only when m_iKind is 1 and stays null in the status variant, so any code that
	 * touches it must sit behind a kind check.
	 */
	private RJComCBox		m_cmbHostGroup	= null;		// PAIRFI_00
	private RJComCBox		m_cmbJNLGroup	= null;
	private RJComCBox		m_cmbMirror		= null;
	private RJComCBox		m_cmbPSVol		= null;
	private JPanel			m_pnlSMPLTxt	= null;
	private JPanel			m_pnlCopyTxt	= null;
	private JPanel			m_pnlPairTxt	= null;
	private JPanel			m_pnlPSusPSueTxt	= null;
	private JPanel			m_pnlSuspendingTxt	= null;
	private JPanel			m_pnlDeletingTxt	= null;
	private JCheckBox		m_cbSMPL		= null;
	private JCheckBox		m_cbCopy		= null;
	private JCheckBox		m_cbPair		= null;
	private JCheckBox		m_cbPSusPSue	= null;
	private JCheckBox		m_cbSuspending	= null;
	private JCheckBox		m_cbDeleting	= null;


	/**
	 * Shown only when the common data control is not HM (see GetPnlC_C), but always created,
	 * filled by displayData and read by updateData.
	 */
	private JCheckBox		m_cbHold		= null;
	private JCheckBox		m_cbHlde		= null;
	private JCheckBox		m_cbHolding		= null;


	private int			m_iKind;		// 1: host group filter, 0: pair status filter
	private RJHurDataControl	m_hurDC			= null;
	/**
	 * Null until displayData runs. onReset and checkPSusPSueData dereference it, so displayData
	 * has to come first.
	 */
	private RJHurFilter		m_FilterData	= null;		// Filter  ( m_dlgParent.getFilterData() )


	/**
	 * Remember the user's last Group and Volume choices. displayData seeds them, and after that
	 * only the checkbox action listeners change them. setSubStatusCheckMark(true) clears the boxes
	 * through setSelected, which fires no ActionEvent, so the buffers keep the old choices and
	 * checking PSUS/PSUE again can restore them.
	 */
	private boolean	Group_Buff, Volume_Buff;


    // for init.
	private int IDX_FILTER_PORT	= 0;
	/**
	 * Fallback combo indexes used when a stored filter value is -1. Each is 0, which is the ALL
	 * entry at the head of its combo.
	 */
	private int IDX_FILTER_HSTGRP	= 0;
	private int IDX_FILTER_CU		= 0;
	private int IDX_FILTER_JNLGRP	= 0;
	private int IDX_FILTER_MIRROR	= 0;
	private int IDX_FILTER_PSVOL	= 0;

	private int IDX_FILTER_CLPR		= 0;		// CLPR Id
	/**
	 * Filled by setComponentData rather than initInstance, so it has no items until the parent
	 * calls that method.
	 */
	private RJComCBox m_cmbClpr		= null;		// CLPR
	private JCheckBox m_cbGroup		= null;
	private JCheckBox m_cbVolume	= null;
	private JCheckBox m_cbSeqchk	= null;

	private int		IDX_FILTER_INTEXT	= 0;		// IntExt Id
	/**
	 * Items are ALL, Internal and External. The stored filter value is used as the index directly,
	 * with no shift.
	 */
	private RJComCBox m_cmbIntExt	= null;		// IntExt


	//
	public RJHurPairFilterPanel( RJHurPairFilterDialog dlgParent, int iKind )
	{
		// Any exception while building is only printed, so a failure leaves the panel partly built
		// and the later fields still null.
		try
		{
			m_iKind		= iKind;
			m_dlgParent	= dlgParent;
			// Fetched before initInstance because GetPnlC_C, which buildLayout reaches, asks it
			// whether the HM layout applies.
			m_hurDC		= m_dlgParent.getHurDataControl();
			initInstance();
		} catch ( Exception exp ) {

			exp.printStackTrace();
		}
	}
	//
	void initInstance() throws Exception
	{
		int aAction = 0;

		Object aImage = null;
		Object aImageRO = null;

		// PAIRFI_00 Host Grp
		if ( m_iKind == 1 )
		{
			// Item 0 is ALL and item i is i-1 in two hex digits, so the 256 entries cover 00 to FE
			// and the item index equals host group + 1.
			m_cmbHostGroup = new RJComCBox();
			String[] sItems = new String[256];
			sItems[0] = RJHurGuide.text( "PAIRFI_ALL" );
			for ( int i=1; i < 256; i++ )
			{
				// "00" - "FE"
				sItems[i] = new String( RJComUty.itoh( i-1, 2 ) );
			}
			RJHurDlgUty.setComboItems( m_cmbHostGroup, sItems );
			// The key selection manager is given the same width, 2, that the item text uses.
			m_cmbHostGroup.setKeySelectionManager(new RJHurKeySelection(2));
		} else {	// PAIRFI_00 RCU Status
			// Checkbox of Group/Volume
			m_cbGroup = new JCheckBox( RJHurGuide.text( "ErrorLevel_Grp" ) );
			m_cbGroup.setOpaque(false);
			m_cbGroup.setFont(RJComFont.itemFont);
			m_cbGroup.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ev){ onCheckGroup(ev); }
			});
			m_cbVolume = new JCheckBox( RJHurGuide.text( "ErrorLevel_Vol" ) );
			m_cbVolume.setOpaque(false);
			m_cbVolume.setFont(RJComFont.itemFont);
			m_cbVolume.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ev){ onCheckVolume(ev); }
			});
			// Checkbox of Seqchk
			m_cbSeqchk = new JCheckBox( RJHurGuide.text( "PAIRFI_Seqchk" ) );
			m_cbSeqchk.setOpaque(false);
			m_cbSeqchk.setFont(RJComFont.itemFont);
		}

		// PAIRFI_01
		m_cmbJNLGroup = new RJComCBox();
		// The journal group list holds 256 values, or 512 when the parent reports 512 journal
		// group support, plus the ALL entry. That gives 257 or 513 items, ending at 0FF or 1FF.
		int size = 256;
		if ( m_dlgParent.isSupport512JNLG() == true ) {
			size = 512;
		}
		String[] sItems1 = new String[size+1];
		sItems1[0] = RJHurGuide.text( "PAIRFI_ALL" );
		for ( int i=1; i < size+1; i++ )
		{
			// "000" - "0FF" (or "1FF")
			sItems1[i] = new String( RJComUty.itoh( i-1, 3 ) );
		}
		RJHurDlgUty.setComboItems( m_cmbJNLGroup, sItems1 );
		m_cmbJNLGroup.setKeySelectionManager(new RJHurKeySelection(3));

		// PAIRFI_02
		m_cmbMirror = new RJComCBox();
		// Five items: ALL, then mirror ids 0 to 3, again shifted by one.
		String[] sItems2 = new String[5];
		sItems2[0] = RJHurGuide.text( "PAIRFI_ALL" );
		for ( int i=1; i < 5; i++ )
		{
			// "00", "01", "02", "03"
			sItems2[i] = new String( RJComUty.itoh( i-1, 2 ) );
		}
		RJHurDlgUty.setComboItems( m_cmbMirror, sItems2 );
		m_cmbMirror.setKeySelectionManager(new RJHurKeySelection(2));

		// PAIRFI_03
		m_cmbPSVol = new RJComCBox();
		// Not shifted: items 1 and 2 are stored as volume types 1 and 2 directly (see updateData
		// and displayPSVolData).
		String[] sItems3 = {RJHurGuide.text( "PAIRFI_ALL" ), RJHurGuide.text( "PAIRFI_P-VOL" ), RJHurGuide.text( "PAIRFI_S-VOL" )};
		RJHurDlgUty.setComboItems( m_cmbPSVol, sItems3 );

		// Left without items here; setComponentData supplies the CLPR names later.
		m_cmbClpr = new RJComCBox();

		m_cmbIntExt = new RJComCBox();
		String[] items4 = {RJHurGuide.text( "PAIRFI_ALL" ), RJHurGuide.text( "PAIRFI_Internal" ), RJHurGuide.text( "PAIRFI_External" )};
		RJHurDlgUty.setComboItems( m_cmbIntExt, items4 );


		// PAIRFI_04
		m_cbSMPL = new JCheckBox( RJHurGuide.text( "PAIRFI_SMPL" ) );
		m_cbSMPL.setOpaque(false);
		m_cbSMPL.setFont(RJComFont.itemFont);

		// PAIRFI_05
		m_cbCopy = new JCheckBox( RJHurGuide.text( "PAIRFI_COPY" ) );
		m_cbCopy.setOpaque(false);
		m_cbCopy.setFont(RJComFont.itemFont);

		// PAIRFI_06
		m_cbPair = new JCheckBox( RJHurGuide.text( "PAIRFI_PAIR" ) );
		m_cbPair.setOpaque(false);
		m_cbPair.setFont(RJComFont.itemFont);

		// PAIRFI_07
		m_cbPSusPSue = new JCheckBox( RJHurGuide.text( "PAIRFI_PSUSPSUE" ) );
		m_cbPSusPSue.setOpaque(false);
		m_cbPSusPSue.setFont(RJComFont.itemFont);
		// Toggling PSUS/PSUE enables or disables the Group/Volume boxes, but only in the status
		// variant.
		m_cbPSusPSue.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ev ){ onCheckPSusPSue( ev ); }
		} );

		// PAIRFI_08
		m_cbSuspending = new JCheckBox( RJHurGuide.text( "PAIRFI_Suspending" ) );
		m_cbSuspending.setOpaque(false);
		m_cbSuspending.setFont(RJComFont.itemFont);

		// PAIRFI_09
		m_cbDeleting = new JCheckBox( RJHurGuide.text( "PAIRFI_Deleting" ) );
		m_cbDeleting.setOpaque(false);
		m_cbDeleting.setFont(RJComFont.itemFont);

		// PAIRFI_10
		m_cbHold = new JCheckBox( RJHurGuide.text( "PAIRTAB_HOLD" ) );
		m_cbHold.setOpaque(false);
		m_cbHold.setFont(RJComFont.itemFont);

		// PAIRFI_11
		m_cbHlde = new JCheckBox( RJHurGuide.text( "PAIRTAB_HLDE" ) );
		m_cbHlde.setOpaque(false);
		m_cbHlde.setFont(RJComFont.itemFont);

		// PAIRFI_12
		m_cbHolding = new JCheckBox( RJHurGuide.text( "PAIRTAB_HOLDING" ) );
		m_cbHolding.setOpaque(false);
		m_cbHolding.setFont(RJComFont.itemFont);

		// Buttons
		m_btnSet = newButton( "Set" );
		m_btnSet.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ev ){ onSet( ev ); }
		} );

		m_btnReset = newButton( "Reset" );
		m_btnReset.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ev ){ onReset( ev ); }
		} );

		m_btnCancel = newButton( "Cancel" );
		m_btnCancel.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ev ){ onCancel( ev ); }
		} );

		// Add Buttons
		addButton( m_btnReset, 0 );
		addButton( m_btnSet, 0 );
		addButton( m_btnCancel, 0 );

		// Layout runs last because every builder method places controls created above. Running it
		// earlier would hand null components to the containers.
		buildLayout();
	}

	//
	protected void buildLayout()
	{
		RJHurBaseTitlePanel pnlTitle = new RJHurBaseTitlePanel( RJHurGuide.text( "PAIRFI_Title" ) );

		// The title goes on top, then a stack with the combo area (GetPnlN) above the status area
		// (GetPnlC).
		RJHurBorderLayoutPanel totPanel = new RJHurBorderLayoutPanel();
		totPanel.add( GetPnlN(), BorderLayout.NORTH );
		totPanel.add( GetPnlC(), BorderLayout.CENTER );
		add( pnlTitle, BorderLayout.NORTH );
		add( totPanel, BorderLayout.CENTER );
		putButtons();
	}

	//
	//N////////////////////////////////////////////////////////////////////////////////////////N//
	public RJHurBorderLayoutPanel GetPnlN()
	{
		// The host group row is returned empty for kind 0, so the journal, mirror, volume, CLPR
		// and IntExt combos move up to the top.
		RJHurBorderLayoutPanel pnlN = new RJHurBorderLayoutPanel();
		pnlN.add( GetPnlN_N(), BorderLayout.NORTH );	// LabelPanel: Host Group
		pnlN.add( GetPnlComCombo(), BorderLayout.CENTER );		// LabelCombos
		return pnlN;
	}
	//
	//C////////////////////////////////////////////////////////////////////////////////////////C//
	public RJHurBorderLayoutPanel GetPnlC()
	{
		// Builds the status area: a section label over an etched box holding the three status
		// rows. In the status variant only, the Group/Volume box and the Seqchk box follow below
		// it.
		RJHurBorderLayoutPanel pnlC = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlCN_N = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlLabels = new RJHurBorderLayoutPanel();	// Labels
		RJHurBorderLayoutPanel pnlChkBox = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlChkBox_CB = new RJHurBorderLayoutPanel();

		pnlLabels.add( new RJHurGridLabelPanel( 1, 1, LBL_TITLE_WIDTH, 28, 19), BorderLayout.CENTER );
		// An etched border with an empty title draws the frame around the status rows, using the
		// panel's foreground colour as the highlight.
		pnlChkBox_CB.setBorder( new TitledBorder( BorderFactory.createEtchedBorder( Color.black, getForeColor() ), "" ) );
		RJHurGridLayoutPanel pnlChkBox_CB_OuterW = new RJHurGridLayoutPanel( 2, 3, LBL_PARAM_WIDTH, 28 );

		pnlChkBox_CB.add( GetPnlC_C(), BorderLayout.CENTER );

		pnlCN_N.add( pnlLabels, BorderLayout.NORTH );
		pnlCN_N.add( pnlChkBox_CB, BorderLayout.CENTER );

		pnlC.add( pnlCN_N, BorderLayout.NORTH );

		// Only kind 0 adds these, matching initInstance, which creates m_cbGroup, m_cbVolume and
		// m_cbSeqchk only in that case.
		if ( m_iKind == 0 )
		{
			RJHurBorderLayoutPanel pnlC_Check = new RJHurBorderLayoutPanel();
			pnlC_Check.add( GetPnlSubStatus(), BorderLayout.NORTH );
			pnlC_Check.add( GetPnlSeqchk(), BorderLayout.CENTER );
			pnlC.add( pnlC_Check, BorderLayout.CENTER );
		}

		return pnlC;
	}

	//
	//NN///////////////////////////////////////////////////////////////////////////////////////NN//
	public RJHurBorderLayoutPanel GetPnlN_N()
	{
		// Returned empty for kind 0, where m_cmbHostGroup is null.
		RJHurBorderLayoutPanel pnlN_N = new RJHurBorderLayoutPanel();

		// PAIRFI HostGrp Only
		if ( m_iKind == 1 )
		{
			RJHurBorderLayoutPanel pnlN_N_W = new RJHurBorderLayoutPanel();
			pnlN_N_W.add( new RJHurGridLabelPanel( 1, 1, LBL_PARAM_WIDTH, 28, 14 ), BorderLayout.NORTH );
			RJHurGridLayoutPanel pnlN_N_W_OuterW = new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );
			RJHurBaseStaticPanel pnlComboPanel = new RJHurBaseStaticPanel();
			pnlComboPanel.add( m_cmbHostGroup, BorderLayout.CENTER );
			RJHurBaseStaticPanel[] cPanels = {pnlComboPanel };
			// Each combo in this class is wrapped in a static panel and then goes through
			// adjustSize and addComponent on its grid panel, always in that order.
			pnlN_N_W_OuterW.adjustSize( cPanels );
			pnlN_N_W_OuterW.addComponent( cPanels );
			pnlN_N_W.add( pnlN_N_W_OuterW, BorderLayout.CENTER );
			pnlN_N.add( pnlN_N_W, BorderLayout.CENTER );
		}
		return pnlN_N;
	}

	//
	//NC///////////////////////////////////////////////////////////////////////////////////////NC//
	public RJHurBorderLayoutPanel GetPnlN_C()
	{
		// Three label-over-combo columns in one row: journal group on the west, mirror in the
		// center, P/S volume on the east.
		RJHurBorderLayoutPanel pnlC = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlN_CW = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlN_CE = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlN_CE_E = new RJHurBorderLayoutPanel();

		// JNLGrp
		pnlN_CW.add( new RJHurGridLabelPanel( 1, 1, LBL_PARAM_WIDTH, 28, 16 ), BorderLayout.NORTH );
		RJHurGridLayoutPanel pnlN_CW_OuterW = new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );
		RJHurBaseStaticPanel pnlComboPanel = new RJHurBaseStaticPanel();
		pnlComboPanel.add( m_cmbJNLGroup, BorderLayout.CENTER );
		RJHurBaseStaticPanel[] cPanels = {pnlComboPanel };
		pnlN_CW_OuterW.adjustSize( cPanels );
		pnlN_CW_OuterW.addComponent( cPanels );
		pnlN_CW.add( pnlN_CW_OuterW, BorderLayout.CENTER );

		// Mirror
		pnlN_CE.add( new RJHurGridLabelPanel( 1, 1, LBL_PARAM_WIDTH, 28, 17 ), BorderLayout.NORTH );
		RJHurGridLayoutPanel pnlN_CE_OuterW = new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );
		RJHurBaseStaticPanel pnlComboPanelMir = new RJHurBaseStaticPanel();
		pnlComboPanelMir.add( m_cmbMirror, BorderLayout.CENTER );
		RJHurBaseStaticPanel[] cPanelsMir = {pnlComboPanelMir };
		pnlN_CE_OuterW.adjustSize( cPanelsMir );
		pnlN_CE_OuterW.addComponent( cPanelsMir );
		pnlN_CE.add( pnlN_CE_OuterW, BorderLayout.CENTER );

		// PSVol
		pnlN_CE_E.add( new RJHurGridLabelPanel( 1, 1, LBL_PARAM_WIDTH, 28, 18 ), BorderLayout.NORTH );
		RJHurGridLayoutPanel pnlN_CE_MOuterW = new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );
		RJHurBaseStaticPanel pnlComboPanelPSVol = new RJHurBaseStaticPanel();
		pnlComboPanelPSVol.add( m_cmbPSVol, BorderLayout.CENTER );
		RJHurBaseStaticPanel[] cPanelsPSVol = {pnlComboPanelPSVol };
		pnlN_CE_MOuterW.adjustSize( cPanelsPSVol );
		pnlN_CE_MOuterW.addComponent( cPanelsPSVol );
		pnlN_CE_E.add( pnlN_CE_MOuterW, BorderLayout.CENTER );

		pnlC.add( pnlN_CW, BorderLayout.WEST );
		pnlC.add( pnlN_CE, BorderLayout.CENTER );
		pnlC.add( pnlN_CE_E, BorderLayout.EAST );

		return pnlC;
	}
	//
	//CC//////////////////////////////////////////////////////////////////////////////////////CC//
	public RJHurBorderLayoutPanel GetPnlC_C()
	{
		// Three rows of three checkboxes: SMPL/COPY/PAIR, PSUS-PSUE/Suspending/Deleting, and
		// HOLD/HLDE/HOLDING.
		RJHurBorderLayoutPanel pnlRsc_C = new RJHurBorderLayoutPanel();

		RJHurBaseStaticPanel pnlCheckPnl = new RJHurBaseStaticPanel();
		RJHurGridLayoutPanel pnlCheckPnl_OuterW = new RJHurGridLayoutPanel( 1, 3, LBL_PARAM_WIDTH, 28 );
		pnlCheckPnl_OuterW.add( m_cbSMPL, BorderLayout.WEST);
		pnlCheckPnl_OuterW.add( m_cbCopy, BorderLayout.CENTER );
		pnlCheckPnl_OuterW.add( m_cbPair, BorderLayout.EAST );

		RJHurGridLayoutPanel pnlPSPSCheckPnl = new RJHurGridLayoutPanel( 1, 3, LBL_PARAM_WIDTH, 28 );
		pnlPSPSCheckPnl.add( m_cbPSusPSue, BorderLayout.WEST);
		pnlPSPSCheckPnl.add( m_cbSuspending, BorderLayout.CENTER);
		pnlPSPSCheckPnl.add( m_cbDeleting, BorderLayout.EAST );

		// HOLD / HLDE / HOLDING are not shown for HM
		RJHurGridLayoutPanel pnlPSPSCheckPnl_MLU = new RJHurGridLayoutPanel( 1, 3, LBL_PARAM_WIDTH, 28 );
		// On HM the third row is still added to the grid, but empty, so the grid keeps three rows.
		// The hold boxes then have no parent on screen, yet displayData can still check them and
		// updateData still reads them.
		if( m_hurDC.getCommonDC().isHM() == false )
		{
		pnlPSPSCheckPnl_MLU.add( m_cbHold, BorderLayout.WEST);
		pnlPSPSCheckPnl_MLU.add( m_cbHlde, BorderLayout.CENTER);
		pnlPSPSCheckPnl_MLU.add( m_cbHolding, BorderLayout.EAST );
		}

		RJHurGridLayoutPanel pnlAll = new RJHurGridLayoutPanel( 3, 1, 0, 0 );
		Component[] cPanels = {pnlCheckPnl_OuterW, pnlPSPSCheckPnl, pnlPSPSCheckPnl_MLU };
		pnlAll.addComponent( cPanels );
		pnlCheckPnl.add( pnlAll, BorderLayout.CENTER );
		pnlRsc_C.add( pnlCheckPnl, BorderLayout.CENTER );

		return pnlRsc_C;
	}

	//CNC/////////////////////////////////////////////////////////////////////////////////CNC//
	public RJHurBorderLayoutPanel GetPnlComCombo()
	{
		// Stacks the journal/mirror/volume row above the CLPR/IntExt row.
		RJHurBorderLayoutPanel pnlN_A = new RJHurBorderLayoutPanel();
		pnlN_A.add( GetPnlN_C(), BorderLayout.NORTH );
		pnlN_A.add( GetPnlN_CC(), BorderLayout.CENTER );
		return pnlN_A;
	}

	//
	//NCN////////////////////////////////////////////////////////////////////////////////////NCN//
	public RJHurBorderLayoutPanel GetPnlN_CC()
	{
		// CLPR fills the center and IntExt sits on the east, each under its own label panel.
		RJHurBorderLayoutPanel pnlCN = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlCN_C = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlCN_EN = new RJHurBorderLayoutPanel();

		// CLPR
		pnlCN_C.add( new RJHurGridLabelPanel( 1, 1, LBL_PARAM_WIDTH, 28, 28 ), BorderLayout.NORTH );
		RJHurGridLayoutPanel pnlCN_C_C = new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );
		RJHurBaseStaticPanel pnlCN_C_C_C = new RJHurBaseStaticPanel();
		pnlCN_C_C_C.add( m_cmbClpr, BorderLayout.CENTER );
		RJHurBaseStaticPanel[] cPanels = {pnlCN_C_C_C };
		pnlCN_C_C.adjustSize( cPanels );
		pnlCN_C_C.addComponent( cPanels );
		pnlCN_C.add( pnlCN_C_C, BorderLayout.CENTER );

		// IntExt
		pnlCN_EN.add( new RJHurGridLabelPanel( 1, 1, LBL_PARAM_WIDTH, 28, 32 ), BorderLayout.NORTH );
		RJHurGridLayoutPanel pnlCN_EC_C = new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );
		RJHurBaseStaticPanel pnlCN_E_C_C = new RJHurBaseStaticPanel();
		pnlCN_E_C_C.add( m_cmbIntExt, BorderLayout.CENTER );
		RJHurBaseStaticPanel[] cPanelsIntExt = {pnlCN_E_C_C };
		pnlCN_EC_C.adjustSize( cPanelsIntExt );
		pnlCN_EC_C.addComponent( cPanelsIntExt );
		pnlCN_EN.add( pnlCN_EC_C, BorderLayout.CENTER );

		pnlCN.add( pnlCN_EN, BorderLayout.EAST );
		pnlCN.add( pnlCN_C, BorderLayout.CENTER );

		return pnlCN;
	}

	//
	//SN///////////////////////////////////////////////////////////////////////////////////////SN//
	public RJHurBorderLayoutPanel GetPnlSubStatus()
	{
		// Reached only for kind 0, because m_cbGroup and m_cbVolume are null otherwise.
		RJHurBorderLayoutPanel pnlAll = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlAll_N = new RJHurBorderLayoutPanel();
		RJHurBorderLayoutPanel pnlAll_C = new RJHurBorderLayoutPanel();

		RJHurBaseStaticPanel pnlBodyPanel = new RJHurBaseStaticPanel();
		pnlAll_N.add( new RJHurGridLabelPanel( 1, 1, LBL_TITLE_WIDTH, 28, 29 ), BorderLayout.CENTER );

		// The same etched frame as the status rows, but with a fixed white highlight instead of
		// getForeColor().
		pnlAll_C.setBorder( new TitledBorder( BorderFactory.createEtchedBorder( Color.black, new Color( 255, 255, 255 ) ), "" ) );
		RJHurGridLayoutPanel pnlSubStatus = new RJHurGridLayoutPanel( 1, 2, LBL_PARAM_WIDTH, 28 );
		pnlSubStatus.add( m_cbGroup, BorderLayout.WEST);
		pnlSubStatus.add( m_cbVolume, BorderLayout.CENTER );
		pnlBodyPanel.add( pnlSubStatus, BorderLayout.CENTER );
		pnlAll_C.add( pnlBodyPanel, BorderLayout.CENTER );

		pnlAll.add( pnlAll_N, BorderLayout.NORTH );
		pnlAll.add( pnlAll_C, BorderLayout.CENTER );
		return pnlAll;
	}

	//
	//C////////////////////////////////////////////////////////////////////////////////////////C//
	public RJHurBorderLayoutPanel GetPnlSeqchk()
	{
		// A single grid cell holding the Seqchk box, pinned to the west.
		RJHurBorderLayoutPanel pnlAll = new RJHurBorderLayoutPanel();
		RJHurBaseStaticPanel pnlPanel = new RJHurBaseStaticPanel();
		RJHurGridLayoutPanel pnlChk = new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );

		pnlChk.add( m_cbSeqchk, BorderLayout.WEST);
		pnlPanel.add(pnlChk, BorderLayout.WEST);
		pnlAll.add(pnlPanel, BorderLayout.CENTER );
		return pnlAll;
	}


	// Set Composite Data To Combo Box
	public void setComponentData(){

		// 33 items: ALL, then the parent's names for CLPR ids 0 to 31, so CLPR id n sits at index
		// n + 1. This must run before displayClprData; otherwise a stored id has no item to select
		// in the empty combo.
		String[] sCLPRItems = new String[33];
		sCLPRItems[0] = RJHurGuide.text( "PAIRFI_ALL" );
		for ( int i=0; i<32; i++ )
		{
			sCLPRItems[i+1] = m_dlgParent.getCLPRName(i);
		}
		RJHurDlgUty.setComboItems( m_cmbClpr, sCLPRItems );
	}

	//
	//SC///////////////////////////////////////////////////////////////////////////////////////SC//

	// Group/Volume Valid Setting
	public void setSubStatusEnabled( boolean flag ){
		// Both boxes are null in the host group variant, so this is only reached from kind-0
		// paths.
		m_cbGroup.setEnabled( flag );
		m_cbVolume.setEnabled( flag );
	}

	// Group/Volume Check Mark Setting
	void setSubStatusCheckMark( boolean flag ){
		// Passing false restores the buffered choices, and passing true clears both boxes.
		// Example: the user checks Group, then unchecks PSUS/PSUE, and both boxes clear while
		// Group_Buff stays true. When PSUS/PSUE is checked again, Group comes back checked and
		// Volume stays off. Restoring only sets boxes to true, because the clear path has already
		// unchecked the rest.
		if( ! flag )
		{
			if( Group_Buff )
				m_cbGroup.setSelected(true);
			if( Volume_Buff )
				m_cbVolume.setSelected(true);
		} else{
			m_cbGroup.setSelected(false);
			m_cbVolume.setSelected(false);
		}
	}

	//
	//init////////////////////////////////////////////////////////////////////////////////////////
	public void checkPSusPSueData(){
		// Enables Group/Volume only when the stored filter has PSUS/PSUE on, mirroring what
		// onCheckPSusPSue does on a click.
		if( m_FilterData.isFilterCheckedSUSPEND() ){
			setSubStatusEnabled(true);
		} else {
			setSubStatusEnabled(false);
		}
	}

	public void displayData()
	{
		// Re-fetches the filter from the parent on every call. The buffers are reseeded before
		// anything else, so later PSUS/PSUE toggles restore the stored Group/Volume choices and
		// not stale clicks.
		m_FilterData = m_dlgParent.getFilterData();
		Group_Buff = m_FilterData.isFilterCheckedGroup();
		Volume_Buff = m_FilterData.isFilterCheckedVolume();
		// Common Status1
		if( m_iKind == 1 ) displayHstGrpData();
		else {		// PAIRFI_Modify_Status
			// In the status variant the substatus boxes are filled first and then enabled only if
			// the stored PSUS/PSUE flag is on.
			displayGroupData();
			displayVolumeData();
			displaySeqchkData();
			checkPSusPSueData();
		}
		// Combo filters shared by both variants. The CLPR combo depends on setComponentData having
		// filled it.
		displayJNLGrpData();
		displayMirrorData();
		displayPSVolData();

		displayClprData();

		// IntExt Filter
		displayIntExtData();

		// Common Status2
		displaySMPLData();
		displayCopyData();
		displayPairData();
		displayPSusPSueData();
		displaySuspendingData();
		displayDeletingData();
		displayHoldData();
		displayHldeData();
		displayHoldingData();
	}

	//
	//	Host Group Filter __________________________________________________________________________
	//
	public void displayHstGrpData()
	{
		// A stored host group v selects index v + 1; for example, 10 selects item 11, whose text
		// is 0A. A value of -1 selects ALL. A fixed host group also disables the combo, and
		// nothing in this class enables it again.
		int buffIndex = -1;
		buffIndex = m_FilterData.getFilterHostGrp();
		if( buffIndex != -1 )
		{
			m_cmbHostGroup.setSelectedIndex( buffIndex + 1 );
		} else {
			m_cmbHostGroup.setSelectedIndex( IDX_FILTER_HSTGRP );
		}
		// Host group is fixed
		if ( m_FilterData.isFilterHostGrpFixed() == true )
			m_cmbHostGroup.setEnabled(false);
	}

	//
	//	JNL Group Filter  ___________________________________________________________________________
	//
	public void displayJNLGrpData()
	{
		int buffIndex = -1;		// basic filters

		// A stored journal group v selects index v + 1. For example, 0x1FF selects index 512,
		// which exists only in the 512 list; -1 selects ALL.
		buffIndex = m_FilterData.getFilterJNLGrp();
		if( buffIndex != -1 )
		{
			m_cmbJNLGroup.setSelectedIndex( buffIndex + 1 );
		} else {
			m_cmbJNLGroup.setSelectedIndex( IDX_FILTER_JNLGRP );
		}
	}

	//
	//	Mirror Filter  ______________________________________________________________________________
	//
	public void displayMirrorData()
	{
		int buffIndex = -1;		// basic filters

		// A stored mirror id of 2 selects index 3, whose text is 02; -1 selects ALL.
		buffIndex = m_FilterData.getFilterMirrorID();
		if( buffIndex != -1 )
		{
			m_cmbMirror.setSelectedIndex( buffIndex + 1 );
		} else {
			m_cmbMirror.setSelectedIndex( IDX_FILTER_MIRROR );
		}
	}

	//
	//	PSVol Filter  _______________________________________________________________________________
	//
	public void displayPSVolData()
	{
		int buffIndex = -1;		// basic filters

		// The stored type is the index itself: 1 is P-VOL, 2 is S-VOL, and -1 falls back to ALL at
		// index 0.
		buffIndex = m_FilterData.getFilterVolType();
		if( buffIndex != -1 )
		{
			m_cmbPSVol.setSelectedIndex( buffIndex );
		} else {
			m_cmbPSVol.setSelectedIndex( IDX_FILTER_PSVOL );
		}
	}

	//
	//	Clpr Filter  ________________________________________________________________________________
	//
	public void displayClprData()
	{
		int buffIndex = -1;

		// A stored CLPR id v selects index v + 1, which shows the name the parent gave for id v.
		buffIndex = m_FilterData.getFilterClpr();
		if( buffIndex != -1 )
		{
			m_cmbClpr.setSelectedIndex( buffIndex + 1 );
		} else {
			m_cmbClpr.setSelectedIndex( IDX_FILTER_CLPR );
		}
	}

	//
	//	IntExt Filter  ______________________________________________________________________________
	//
	public void displayIntExtData()
	{
		int buffIndex = -1;		// basic filters

		// Unshifted, like the volume type: 1 is Internal, 2 is External and -1 is ALL.
		buffIndex = m_FilterData.getFilterExternal();
		if( buffIndex != -1 )
		{
			m_cmbIntExt.setSelectedIndex( buffIndex );
		} else {
			m_cmbIntExt.setSelectedIndex( IDX_FILTER_INTEXT );
		}
	}

	//
	//  ____________________________________________________________________________________________
	//
	public void displaySMPLData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedSMPL() )
			m_cbSMPL.setSelected(true);
	}

	//
	//  ____________________________________________________________________________________________
	//
	public void displayCopyData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedCOPY() )
			m_cbCopy.setSelected(true);
	}

	//
	//  ____________________________________________________________________________________________
	//
	public void displayPairData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedPAIR() )
			m_cbPair.setSelected(true);
	}
	//
	//  ____________________________________________________________________________________________
	//
	public void displayPSusPSueData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedSUSPEND() )
			m_cbPSusPSue.setSelected(true);
	}
	//
	//  ____________________________________________________________________________________________
	//
	public void displaySuspendingData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedSuspending() )
			m_cbSuspending.setSelected(true);
	}
	//
	//  ____________________________________________________________________________________________
	//
	public void displayDeletingData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedDeleting() )
			m_cbDeleting.setSelected(true);
	}
	//
	//  HOLD    ____________________________________________________________________________________
	//
	public void displayHoldData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedHOLD() )
			m_cbHold.setSelected(true);
	}
	//
	//  ____________________________________________________________________________________________
	//
	public void displayHldeData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedHLDE() )
			m_cbHlde.setSelected(true);
	}
	//
	//  ____________________________________________________________________________________________
	//
	public void displayHoldingData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedHOLDING() )
			m_cbHolding.setSelected(true);
	}

	//
	//  ____________________________________________________________________________________________
	//
	public void displayGroupData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedGroup() )
			m_cbGroup.setSelected(true);
	}

	//
	//  ____________________________________________________________________________________________
	//
	public void displayVolumeData()
	{
		// basic filters
		if ( m_FilterData.isFilterCheckedVolume() )
			m_cbVolume.setSelected(true);
	}

	public void displaySeqchkData()
	{
		// Unlike the other status boxes, Seqchk is cleared as well as set, so it always matches
		// the stored flag.
		if ( m_FilterData.isFilterCheckedSeqchk() ) {
			m_cbSeqchk.setSelected(true);
		} else {
			m_cbSeqchk.setSelected(false);
		}
	}

	//
	//F////////////////////////////////////////////////////////////////////////////////////////F//

	//
	//  ____________________________________________________________________________________________
	//
	public void onCheckPSusPSue( ActionEvent ev )
	{
		// Checked PSus/PSue
		if( m_iKind == 0 )
		{
			// When checked, enables the Group/Volume boxes and restores the buffered choices. When
			// unchecked, disables and clears them without touching the buffers.
			if ( m_cbPSusPSue.isSelected() )
			{
				setSubStatusEnabled( true );
				setSubStatusCheckMark( false );
			} else {
				setSubStatusEnabled( false );
				setSubStatusCheckMark( true );
			}
		}
	}

	public void onCheckGroup( ActionEvent ev )
	{
		// Checked Group
		if ( m_cbGroup.isSelected() ){
			// Only user clicks reach this listener, so the buffer tracks the user's own choice and
			// not programmatic clears.
			Group_Buff = true;
		} else {
			Group_Buff = false;
		}
	}
	public void onCheckVolume( ActionEvent ev )
	{
		// Checked Volume
		if ( m_cbVolume.isSelected() ){
			Volume_Buff = true;
		} else {
			Volume_Buff = false;
		}
	}

	//
	//  ____________________________________________________________________________________________
	public void onSet( ActionEvent ev )
	{
		// updateData returns true in every case, so Set closes the dialog with true even if the
		// parent's update threw. That outcome reaches the parent only through setClosedBtn.
		if( updateData() ){
			m_dlgParent.dialogClose( true );
		}
	}

	//
	//  ____________________________________________________________________________________________
	public void onReset( ActionEvent ev )
	{
		// Requires displayData to have run, since m_FilterData is null before that. The reloaded
		// values then go back through displayData.
		m_FilterData.reset();
		displayData();
	}

	//
	//  ____________________________________________________________________________________________
	public void onCancel( ActionEvent ev )
	{
		// Closes with false and builds no update, so the parent's filter is left as it was.
		m_dlgParent.dialogClose( false );
	}

	//
	//  ____________________________________________________________________________________________
	//
	public boolean updateData()
	{
		// Converts the controls back into an update record. Shifted combos subtract one, ALL at
		// index 0 becomes -1, and the volume type and IntExt combos keep their index unchanged.
		RJHurFilterUpdate updBuff = new RJHurFilterUpdate();

		if( m_iKind == 1 ) // PAIRFI_00
		{
			// Example: item 11 (0A) gives host group 10, and item 0 (ALL) gives -1.
			int iCombo00 = m_cmbHostGroup.getSelectedIndex();
			if ( iCombo00 == 0 )
			{
				updBuff.m_hostGrp = -1;
			} else {
				updBuff.m_hostGrp = iCombo00 -1;
			}
		} else {	// PAIRFI_Modify_Status
			// Checked Group/Volume Setting
			if( m_cbPSusPSue.isSelected() )
			{
				// Group and Volume count only while PSUS/PSUE is checked; otherwise both are
				// reported false, whatever the boxes show.
				if( m_cbGroup.isSelected() ){
					updBuff.m_Group = true;
				} else {
					updBuff.m_Group = false;
				}
				if( m_cbVolume.isSelected() ){
					updBuff.m_Volume = true;
				} else {
					updBuff.m_Volume = false;
				}
			} else {
				updBuff.m_Group = false;
				updBuff.m_Volume = false;
			}
			if( m_cbSeqchk.isSelected() ){
				updBuff.m_Seqchk = true;
			} else {
				updBuff.m_Seqchk = false;
			}
		}
		// Journal group example: item 1 (000) gives 0, and the last item in the 512 list gives
		// 511.
		int iCombo01 = m_cmbJNLGroup.getSelectedIndex();
		if ( iCombo01 == 0 )	{ updBuff.m_jnlGrp		= -1; }
		else {   updBuff.m_jnlGrp		= iCombo01 -1; }

		int iCombo02 = m_cmbMirror.getSelectedIndex();
		if ( iCombo02 == 0 )	{ updBuff.m_mirrorID	= -1; }
		else {   updBuff.m_mirrorID	= iCombo02 -1; }

		// Volume type example: P-VOL at item 1 gives 1, and S-VOL at item 2 gives 2.
		int iCombo03 = m_cmbPSVol.getSelectedIndex();
		if ( iCombo03 == 0 )		{ updBuff.m_volType		= -1; }
		else {   updBuff.m_volType		= iCombo03; }

		// Clpr Combo
		int iCombo04 = m_cmbClpr.getSelectedIndex();
		if( iCombo04 == 0 )
			 { updBuff.m_clpr		= -1; }
		else {   updBuff.m_clpr		= iCombo04 -1; }

		// IntExt Combo
		int iCombo05 = m_cmbIntExt.getSelectedIndex();
		if( iCombo05 == 0 )
			 { updBuff.m_external		= -1; }
		else {   updBuff.m_external		= iCombo05; }

		// Common Status1
		if( m_cbSMPL.isSelected() ){
			// Each status flag copies its checkbox directly. Unlike Group/Volume, none of them
			// depends on another box.
			updBuff.m_SMPL = true;
		} else {
			updBuff.m_SMPL = false;
		}
		if( m_cbCopy.isSelected() ){
			updBuff.m_COPY = true;
		} else {
			updBuff.m_COPY = false;
		}
		if( m_cbPair.isSelected() ){
			updBuff.m_PAIR = true;
		} else {
			updBuff.m_PAIR = false;
		}
		if( m_cbPSusPSue.isSelected() ){
			updBuff.m_SUSPEND = true;
		} else {
			updBuff.m_SUSPEND = false;
		}

		// Common Status2
		if( m_cbSuspending.isSelected() ){
			updBuff.m_Suspending = true;
		} else {
			updBuff.m_Suspending = false;
		}
		if( m_cbDeleting.isSelected() ){
			updBuff.m_Deleting = true;
		} else {
			updBuff.m_Deleting = false;
		}
		// The hold boxes are read even on HM, where they are not on screen, so their values come
		// from displayData alone.
		if( m_cbHold.isSelected() ){
			updBuff.m_HOLD = true;
		} else {
			updBuff.m_HOLD = false;
		}
		if( m_cbHlde.isSelected() ){
			updBuff.m_HLDE = true;
		} else {
			updBuff.m_HLDE = false;
		}
		if( m_cbHolding.isSelected() ){
			updBuff.m_HOLDING = true;
		} else {
			updBuff.m_HOLDING = false;
		}

		boolean fResult = true;
		try
		{
			// A failure in the parent's update is printed and turned into fResult false, which
			// reaches the parent only through setClosedBtn.
			m_dlgParent.updateData( updBuff );
		} catch ( Exception other ) {
			other.printStackTrace();
			fResult = false;
		}
		m_dlgParent.setClosedBtn( fResult );

		// Returns true regardless of fResult.
		return true;
	}
}
