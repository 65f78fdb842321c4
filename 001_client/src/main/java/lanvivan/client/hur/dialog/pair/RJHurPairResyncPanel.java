/*
 * Builds a form for resyncing one or more selected pairs. It loads each pair's current settings
 * from the parent dialog, shows a value only where every pair agrees, and writes the user's
 * choices back. The constructor fills the combo boxes and buttons in initInstance, then
 * buildLayout nests border and grid panels. displayData must run after that, since it fills
 * m_iTarget and m_alResyncData and adds labels into m_pnlRCU and m_pnlResMode, which the layout
 * creates. Set calls updateData, which copies each non-blank choice into every pair and hands the
 * list back to the parent.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComKeySelection;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetResyncPairDataUpdate;
import lanvivan.client.hur.dialog.RJHurPairResyncDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurStaticItemPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;
import lanvivan.client.hur.dialog.jnl.RJHurNumericField;

//ペア再同期の設定パネル
public class RJHurPairResyncPanel extends RJHurBaseDialogPanel
	implements RJHurMacro
{
	private static final String CLASSNAME
		= "RJHurPairResyncPanel";
		
	//パネル情報
	private static final int    LBL_TITLE_WIDTH = 140;
	/**
	 * Together with LBL_TITLE_WIDTH this fixes the two column widths. Each row below pairs a
	 * 140-pixel label panel with a 300-pixel value panel, 28 pixels high, so labels and values
	 * line up row for row.
	 */
	private static final int    LBL_PARAM_WIDTH = 300;

	//ダイアログポインタ
	private RJHurPairResyncDialog  m_dlgParent    = null;

	//ボタンコントロールパネル
	private RJHurBaseButton m_btnSet     = null;
	private RJHurBaseButton m_btnCancel  = null;

	//データボックスパネル
	private RJHurNumericField m_fldDataRCU  = null;
	/**
	 * Holds the static panel created in GetPnlC_N for the remote RCU. It is null until buildLayout
	 * runs, and displayRCUData adds a label into it only when all pairs share one RCU.
	 */
	private JPanel            m_pnlRCU      = null;
	/**
	 * Range choice: blank, Group, then LU when m_iKind is 1 or Volume for any other kind. Its
	 * selection decides whether the priority and error-level combos are editable.
	 */
	private RJComCBox         m_cmbRange    = null;
	/**
	 * The combo index equals the priority number. Entry 0 is blank and entries 1 to 256 show their
	 * own index, so setSelectedIndex(priority) and getSelectedIndex() convert without a lookup.
	 */
	private RJComCBox         m_cmbPriority = null;
	/**
	 * Filled with -1 followed by the path numbers 1 to 128 in initInstance.
	 */
	private RJComCBox         m_cmbPath     = null;
	/**
	 * Created disabled in initInstance, so its selection comes only from displayJNLCtrlData.
	 */
	private RJComCBox         m_cmbJNLCtrl  = null;
	/**
	 * The journal-full, master-failure and restore-failure combos share one blank/Yes/No item
	 * layout and one mapping to the stored strings Yes and No.
	 */
	private RJComCBox         m_cmbJNLFull  = null;
	private RJComCBox         m_cmbMJNLFail = null;
	private RJComCBox         m_cmbRJNLFail = null;
	/**
	 * Error-level and CFW combos list guide texts whose keys are also the strings stored in the
	 * pair data.
	 */
	private RJComCBox         m_cmbErrLvl   = null;
	private RJComCBox         m_cmbCfw      = null;
	/**
	 * Second read-only row made in GetPnlC_N. displayResyncModeData adds the mode text here, and
	 * updateData never writes the mode back.
	 */
	private JPanel            m_pnlResMode  = null;
	//ResyncPairKind種別
	private int m_iKind;

	//ResyncPair情報
	private int IDX_RESYNC_RANGE = 0;
	/**
	 * Each IDX_RESYNC_* value is the combo index shown when the pairs disagree. All are 0, the
	 * blank first entry of every combo, and a blank choice later tells updateData to keep each
	 * pair's own value.
	 */
	private int IDX_RESYNC_PRIO  = 0;
	private int IDX_RESYNC_PATH  = 0;
	private int IDX_RESYNC_JNLCTRL = 0;
	private int IDX_RESYNC_JNLFULL = 0;
	private int IDX_RESYNC_MJNLFAIL = 0;
	private int IDX_RESYNC_RJNLFAIL = 0;
	private int IDX_RESYNC_ERRLVL = 0;
	private int IDX_RESYNC_CFW = 0;
	
	//ResyncPair情報
	private ArrayList m_alResyncData = null;

	//m_TargetList
	private int[] m_iTarget;

	//コンストラクタ----------------------------------------------------
	//パラメータ	dlgParent	親ダイアログのポインタ
	public RJHurPairResyncPanel( RJHurPairResyncDialog dlgParent,
								 int                   iKind  )
	{		
		// Any exception from initInstance is printed and swallowed. The constructor therefore
		// always returns, possibly with some controls still null.
		try
		{
			m_iKind      = iKind;
			m_dlgParent    = dlgParent;
			// Placeholder list only; allDataRead replaces it with the real per-pair data when
			// displayData runs.
			m_alResyncData = new ArrayList();
			
			//各種インスタンス生成
			initInstance();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	//各種インスタンス生成---------------------------------------------
	void initInstance()
		throws Exception
	{
		int  iProcNo = 0;
		
		//ペア範囲コンボボックス
		m_cmbRange = new RJComCBox();
		//Pair種別
		if( m_iKind == 1 )
		{
			// For m_iKind 1 the fine-grained range is worded LU, for any other kind Volume.
			// onSelchangeRangeCmb uses the same split to decide which text enables the dependent
			// combos.
			String aryItems[] = { new String( "" ),
								  RJHurGuide.text( "PAIRRS_Group"  ),
								  RJHurGuide.text( "PAIRRS_LU"     ) };

			RJHurDlgUty.setComboItems( m_cmbRange, aryItems );
		}
		else
		{
			String aryItems[] = { new String( "" ),
								  RJHurGuide.text( "PAIRRS_Group"  ),
								  RJHurGuide.text( "PAIRRS_Volume" ) };

			RJHurDlgUty.setComboItems( m_cmbRange, aryItems );
		}
		// Every selection change on the range combo re-evaluates whether priority and error level
		// may be edited.
		m_cmbRange.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent event )
				{
					onSelchangeRangeCmb( event );
				}
			} );

		//ペア優先順位コンボボックス
		m_cmbPriority = new RJComCBox();
		// 257 entries: a blank at index 0 followed by the strings 1 through 256 (0xff + 1). For
		// example, index 5 shows "5", which keeps index and priority number identical.
		String aryItems[] = new String[ 0xff + 2 ];
		aryItems[ 0 ] = new String( "" );
		for( int i = 1; i < ( 0xff + 2 ); i ++ )
		{
			aryItems[ i ] = new Integer( i ).toString();
		}
		RJHurDlgUty.setComboItems( m_cmbPriority, aryItems );
		// RJComKeySelection is installed as the keyboard selection manager for this long numeric
		// list.
		m_cmbPriority.setKeySelectionManager( new RJComKeySelection() );

		//RCU
		m_fldDataRCU = new RJHurNumericField( "" );
		m_fldDataRCU.setRange( 0, 600, 10, true, true );
		m_fldDataRCU.setRestrict( 3 );
		m_fldDataRCU.setPreferredSize( new Dimension( LBL_PARAM_WIDTH, 24 ) );

		//パスID
		m_cmbPath = new RJComCBox();
		// 129 values: -1 in slot 0, then 1 through 128 in slots 1 to 128. The array, its count and
		// a 0 are passed together to setComboItems.
		int aryPathItems[] = new int[ 0x80 + 1 ];
		aryPathItems[ 0 ] = -1;
		for( int i = 1; i < ( 0x80 + 1 ); i ++ )
		{
			aryPathItems[ i ] = i;
		}
		RJHurDlgUty.setComboItems( m_cmbPath, aryPathItems, 0x80 + 1, 0 );		

		//JNL Control
		m_cmbJNLCtrl = new RJComCBox();
		String aryJNLCtrlItems[] = { new String( "" ),
									 RJHurGuide.text( "PAIRRS_Activate"  ),
									 RJHurGuide.text( "PAIRRS_Stay"      ) };
		
		// Disabled before being filled, so the user cannot change the journal control; whatever
		// displayJNLCtrlData selects is what updateData later reads.
		m_cmbJNLCtrl.setEnabled( false );
		RJHurDlgUty.setComboItems( m_cmbJNLCtrl, aryJNLCtrlItems );

		//JNL Full
		m_cmbJNLFull = new RJComCBox();
		// The blank first item is what updateData treats as leaving each pair's stored value
		// alone.
		String aryJNLFullItems[] = { new String( "" ),
									 RJHurGuide.text( "PAIRRS_Yes"  ),
									 RJHurGuide.text( "PAIRRS_No"   ) };
		
		RJHurDlgUty.setComboItems( m_cmbJNLFull, aryJNLFullItems );		

		
		//Master JNL Failure Serious
		m_cmbMJNLFail = new RJComCBox();
		String aryMJNLFailItems[] = { new String( "" ),
									  RJHurGuide.text( "PAIRRS_Yes"  ),
									  RJHurGuide.text( "PAIRRS_No"   ) };
		
		RJHurDlgUty.setComboItems( m_cmbMJNLFail, aryMJNLFailItems );

		//Restore JNL Failure Serious
		m_cmbRJNLFail = new RJComCBox();
		String aryRJNLFailItems[] = { new String( "" ),
									  RJHurGuide.text( "PAIRRS_Yes"  ),
									  RJHurGuide.text( "PAIRRS_No"   ) };
		
		RJHurDlgUty.setComboItems( m_cmbRJNLFail, aryRJNLFailItems );

		//ErrorLevel
		m_cmbErrLvl = new RJComCBox();
		// Items are looked up by the same keys ErrorLevel_Grp and ErrorLevel_Vol that the pairs
		// store, so display and update translate key to text and back by key name.
		String aryErrLvlItems[] = { new String( "" ),
									RJHurGuide.text( "ErrorLevel_Grp" ),
									RJHurGuide.text( "ErrorLevel_Vol" ) };
		
		RJHurDlgUty.setComboItems( m_cmbErrLvl, aryErrLvlItems );
		
		//Consistency Failure
		m_cmbCfw = new RJComCBox();
		// CFW items follow the same key-equals-stored-value scheme, with CFW_OnlyP and
		// CFW_CopyToS.
		String aryCfwItems[] = { new String( "" ),
									RJHurGuide.text( "CFW_OnlyP"    ),
									RJHurGuide.text( "CFW_CopyToS"  ) };
		
		RJHurDlgUty.setComboItems( m_cmbCfw, aryCfwItems );
		
		
		//コンポーネントの配置--------------------------------------------
		
		//設定ボタン
		m_btnSet  = newButton( "Set" );
		// Set runs onSet, which closes the dialog once updateData returns.
		m_btnSet.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent event )
				{
					onSet( event );
				}
			} );

		//キャンセルボタン
		m_btnCancel = newButton( "Cancel" );
		// Cancel records false through setClosedBtn and closes the parent without touching the
		// pair list.
		m_btnCancel.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent event )
				{
					onCancel( event );
				}
			} );
		
		// Both buttons are only registered here; putButtons at the end of buildLayout places them
		// after the title and body panels are added.
		super.addButton( m_btnSet,    0 );
		super.addButton( m_btnCancel, 0 );

		//パネル全体の構成--------------------------------------------
		buildLayout();
	}

	//BodyPanelの構成---------------------------------------------------
	protected void buildLayout()
	{
		// The title goes north of this panel and the body in the center. The body stacks the
		// range/priority block from GetPnlN above the block from GetPnlC.
		RJHurBaseTitlePanel pnlTitle
			= new RJHurBaseTitlePanel( RJHurGuide.text( "PAIRRS_Title" ) );

		RJHurBorderLayoutPanel pnlBody
			= new RJHurBorderLayoutPanel();
			
		pnlBody.add( GetPnlN(), BorderLayout.NORTH   );	
		pnlBody.add( GetPnlC(), BorderLayout.CENTER );

		add( pnlTitle, BorderLayout.NORTH  );
		add( pnlBody,  BorderLayout.CENTER );

		super.putButtons();
	}
	
	/**
	 * Builds the top block: a two-row label column on the west, beside a two-row grid holding the
	 * range combo and the priority combo. An empty center panel takes any remaining width.
	 */
	public RJHurBorderLayoutPanel GetPnlN(){
		RJHurBorderLayoutPanel pnlN;
		pnlN = null;
		try{	
			pnlN = new RJHurBorderLayoutPanel();
			RJHurBorderLayoutPanel pnlNW = new RJHurBorderLayoutPanel();
			RJHurBorderLayoutPanel pnlNC = new RJHurBorderLayoutPanel();
			
			pnlNW.add( new RJHurGridLabelPanel(
									2,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						5 ), BorderLayout.WEST   );
			
			// The label panel and this grid both have two rows of height 28, so each label sits
			// beside its combo.
			RJHurGridLayoutPanel pnlGrd
			= new RJHurGridLayoutPanel( 2, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurBaseStaticPanel pnlStat_P = new RJHurBaseStaticPanel();
			pnlStat_P.add( m_cmbRange,    BorderLayout.CENTER );
			
			RJHurBaseStaticPanel pnlStat_Pri = new RJHurBaseStaticPanel();
			pnlStat_Pri.add( m_cmbPriority, BorderLayout.CENTER );
			
			RJHurBaseStaticPanel aryPanel[] = { pnlStat_P, pnlStat_Pri };
			
			pnlGrd.adjustSize( aryPanel );
			pnlGrd.addComponent( aryPanel );
				
			pnlNW.add( pnlGrd,    BorderLayout.CENTER );
			
			pnlN.add( pnlNW, BorderLayout.WEST );
			pnlN.add( pnlNC, BorderLayout.CENTER );
			
		}catch(Exception e){
			throw e;
		}
		return pnlN;
	}
	
	/**
	 * Center block: the RCU and resync-mode display rows from GetPnlC_N on top, and the panel from
	 * GetPnlC_South at the bottom.
	 */
	public RJHurBorderLayoutPanel GetPnlC(){
		RJHurBorderLayoutPanel pnlC;
		pnlC = null;
		try{	
			pnlC = new RJHurBorderLayoutPanel();
			
			pnlC.add( GetPnlC_N(), BorderLayout.NORTH );
			pnlC.add( GetPnlC_South(),  BorderLayout.SOUTH   );
			
		}catch(Exception e){
			throw e;
		}
		return pnlC;
	}
	
	/**
	 * Builds two read-only rows from empty static item panels and stores them in m_pnlRCU and
	 * m_pnlResMode, so the display methods can add labels into them later. Calling it again
	 * replaces those references with new, empty panels.
	 */
	public RJHurBorderLayoutPanel GetPnlC_N(){
		RJHurBorderLayoutPanel pnlCN;
		pnlCN = null;
		try{	
			pnlCN = new RJHurBorderLayoutPanel();
			RJHurBorderLayoutPanel pnlCNW = new RJHurBorderLayoutPanel();
			RJHurBorderLayoutPanel pnlCNE = new RJHurBorderLayoutPanel();
			
			pnlCNW.add( new RJHurGridLabelPanel(
									2,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						6 ), BorderLayout.WEST   );
			
			RJHurGridLayoutPanel pnlGrd
			= new RJHurGridLayoutPanel( 2, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurStaticItemPanel pnlStat_RCU = new RJHurStaticItemPanel( "" );
			m_pnlRCU = pnlStat_RCU;
			RJHurStaticItemPanel pnlStat_Mode = new RJHurStaticItemPanel( "" );
			m_pnlResMode = pnlStat_Mode;
			
			JPanel aryPanel[] = { pnlStat_RCU, pnlStat_Mode };
			
			pnlGrd.adjustSize( aryPanel );
			pnlGrd.addComponent( aryPanel );
				
			pnlCNW.add( pnlGrd,    BorderLayout.CENTER );

			pnlCN.add( pnlCNW, BorderLayout.WEST );
			pnlCN.add( pnlCNE, BorderLayout.CENTER );
			
		}catch(Exception e){
			throw e;
		}
		return pnlCN;
	}
	
	/**
	 * Builds a single labelled row for the JNL control combo, in the same label-plus-grid shape as
	 * the other rows.
	 */
	public RJHurBorderLayoutPanel GetPnlC_C(){
		RJHurBorderLayoutPanel pnlCC;
		pnlCC = null;
		try{	
			pnlCC = new RJHurBorderLayoutPanel();
			
			pnlCC.add( new RJHurGridLabelPanel(
									1,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						8 ), BorderLayout.WEST   );
			
			RJHurGridLayoutPanel pnlGrd
			= new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurBaseStaticPanel pnlStat_JNLCtrl = new RJHurBaseStaticPanel();
			pnlStat_JNLCtrl.add( m_cmbJNLCtrl, BorderLayout.CENTER );
			
			RJHurBaseStaticPanel aryPanel[] = { pnlStat_JNLCtrl };
			
			pnlGrd.adjustSize( aryPanel );
			pnlGrd.addComponent( aryPanel );
				
			pnlCC.add( pnlGrd, BorderLayout.CENTER );

		}catch(Exception e){
			throw e;
		}
		return pnlCC;
	}
	
	/**
	 * Stacks the error-level row from GetPnlC_South_C above the panel from GetPnlC_South_S.
	 */
	public RJHurBorderLayoutPanel GetPnlC_South(){
		RJHurBorderLayoutPanel pnlCS;
		pnlCS = null;
		try{	
			pnlCS = new RJHurBorderLayoutPanel();
			
			pnlCS.add( GetPnlC_South_C(), BorderLayout.CENTER );
			pnlCS.add( GetPnlC_South_S(), BorderLayout.SOUTH   );
			
		}catch(Exception e){
			throw e;
		}
		return pnlCS;
	}
	
	/**
	 * Places a one-row label on the west and the three-column journal block from GetPnlC_S_C in
	 * the center.
	 */
	public RJHurBorderLayoutPanel GetPnlC_South_N(){
		RJHurBorderLayoutPanel pnlCSN;
		pnlCSN = null;
		try{	
			pnlCSN = new RJHurBorderLayoutPanel();
			
			pnlCSN.add( new RJHurGridLabelPanel(
									1,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						9 ), BorderLayout.WEST   );
			
			pnlCSN.add( GetPnlC_S_C(), BorderLayout.CENTER );

		}catch(Exception e){
			throw e;
		}
		return pnlCSN;
	}
	
	/**
	 * Builds three side-by-side columns (west, center and east) for the journal-full,
	 * master-failure and restore-failure combos. Each column puts its one-row label north of its
	 * combo rather than beside it.
	 */
	public RJHurBorderLayoutPanel GetPnlC_S_C(){
		RJHurBorderLayoutPanel pnlCSC;
		pnlCSC = null;
		try{	
			pnlCSC = new RJHurBorderLayoutPanel();
			
			RJHurBorderLayoutPanel pnlCSC_W;
			pnlCSC_W = new RJHurBorderLayoutPanel();
			
			pnlCSC_W.add( new RJHurGridLabelPanel(
									1,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						10 ), BorderLayout.NORTH   );
			
			RJHurGridLayoutPanel pnlGrd_Stop
			= new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurBaseStaticPanel pnlStat_JNLFull = new RJHurBaseStaticPanel();
			pnlStat_JNLFull.add( m_cmbJNLFull, BorderLayout.CENTER );
			
			RJHurBaseStaticPanel aryPanel_Stop[] = { pnlStat_JNLFull };
			
			pnlGrd_Stop.adjustSize( aryPanel_Stop );
			pnlGrd_Stop.addComponent( aryPanel_Stop );
				
			pnlCSC_W.add( pnlGrd_Stop, BorderLayout.CENTER );




			
			RJHurBorderLayoutPanel pnlCSC_C;
			pnlCSC_C = new RJHurBorderLayoutPanel();
			
			pnlCSC_C.add( new RJHurGridLabelPanel(
									1,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						11 ), BorderLayout.NORTH   );
			
			RJHurGridLayoutPanel pnlGrd_MFail
			= new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurBaseStaticPanel pnlStat_MFail = new RJHurBaseStaticPanel();
			pnlStat_MFail.add( m_cmbMJNLFail, BorderLayout.CENTER );
			
			RJHurBaseStaticPanel aryPanel_MFail[] = { pnlStat_MFail };
			
			pnlGrd_MFail.adjustSize( aryPanel_MFail );
			pnlGrd_MFail.addComponent( aryPanel_MFail );
				
			pnlCSC_C.add( pnlGrd_MFail, BorderLayout.CENTER );




			
			RJHurBorderLayoutPanel pnlCSC_E;
			pnlCSC_E = new RJHurBorderLayoutPanel();
			
			pnlCSC_E.add( new RJHurGridLabelPanel(
									1,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						12 ), BorderLayout.NORTH   );
			
			RJHurGridLayoutPanel pnlGrd_RFail
			= new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurBaseStaticPanel pnlStat_RFail = new RJHurBaseStaticPanel();
			pnlStat_RFail.add( m_cmbRJNLFail, BorderLayout.CENTER );
			
			RJHurBaseStaticPanel aryPanel_RFail[] = { pnlStat_RFail };
			
			pnlGrd_RFail.adjustSize( aryPanel_RFail );
			pnlGrd_RFail.addComponent( aryPanel_RFail );
				
			pnlCSC_E.add( pnlGrd_RFail, BorderLayout.CENTER );


			
			
			pnlCSC.add( pnlCSC_W, BorderLayout.WEST   );
			pnlCSC.add( pnlCSC_C, BorderLayout.CENTER );
			pnlCSC.add( pnlCSC_E, BorderLayout.EAST   );
			
		}catch(Exception e){
			throw e;
		}
		return pnlCSC;
	}
	
	/**
	 * Error-level row: label on the west, combo grid beside it, and an empty center panel taking
	 * the rest of the width.
	 */
	public RJHurBorderLayoutPanel GetPnlC_South_C(){
		RJHurBorderLayoutPanel pnlCSC;
		pnlCSC = null;
		try{	
			pnlCSC = new RJHurBorderLayoutPanel();
			
			RJHurBorderLayoutPanel pnlCSC_W;
			pnlCSC_W = new RJHurBorderLayoutPanel();
			
			pnlCSC_W.add( new RJHurGridLabelPanel(
									1,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						26 ), BorderLayout.WEST   );
			
			RJHurGridLayoutPanel pnlGrd_ErrLvl
			= new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurBaseStaticPanel pnlStat_ErrLvl = new RJHurBaseStaticPanel();
			pnlStat_ErrLvl.add( m_cmbErrLvl, BorderLayout.CENTER );
			
			RJHurBaseStaticPanel aryPanel_ErrLvl[] = { pnlStat_ErrLvl };
			
			pnlGrd_ErrLvl.adjustSize( aryPanel_ErrLvl );
			pnlGrd_ErrLvl.addComponent( aryPanel_ErrLvl );
				
			pnlCSC_W.add( pnlGrd_ErrLvl, BorderLayout.CENTER );




			RJHurBorderLayoutPanel pnlCSC_C;
			pnlCSC_C = new RJHurBorderLayoutPanel();




			
			pnlCSC.add( pnlCSC_W, BorderLayout.WEST   );
			pnlCSC.add( pnlCSC_C, BorderLayout.CENTER );
			
		}catch(Exception e){
			throw e;
		}
		return pnlCSC;
	}
	
	/**
	 * Builds the CFW combo into its own grid, but only the empty center panel becomes part of the
	 * returned panel. displayCFWData and updateData still set and read m_cmbCfw.
	 */
	public RJHurBorderLayoutPanel GetPnlC_South_S(){
		RJHurBorderLayoutPanel pnlCSS;
		pnlCSS = null;
		try{	
			pnlCSS = new RJHurBorderLayoutPanel();
			
			RJHurBorderLayoutPanel pnlCSS_W;
			pnlCSS_W = new RJHurBorderLayoutPanel();
			
			pnlCSS_W.add( new RJHurGridLabelPanel(
									1,
		    						1,
		    						LBL_TITLE_WIDTH,
		    						28,
		    						27 ), BorderLayout.WEST   );
			
			RJHurGridLayoutPanel pnlGrd_CFW
			= new RJHurGridLayoutPanel( 1, 1, LBL_PARAM_WIDTH, 28 );		
										
			RJHurBaseStaticPanel pnlStat_CFW = new RJHurBaseStaticPanel();
			pnlStat_CFW.add( m_cmbCfw, BorderLayout.CENTER );
			
			RJHurBaseStaticPanel aryPanel_CFW[] = { pnlStat_CFW };
			
			pnlGrd_CFW.adjustSize( aryPanel_CFW );
			pnlGrd_CFW.addComponent( aryPanel_CFW );




			RJHurBorderLayoutPanel pnlCSC_C;
			pnlCSC_C = new RJHurBorderLayoutPanel();

			//CFW行は配置せず、空のパネルのみ配置する
			pnlCSS.add( pnlCSC_C, BorderLayout.CENTER );
			
		}catch(Exception e){
			throw e;
		}
		return pnlCSS;
	}



	//親ダイアログからデータを取得して表示
	public void displayData()
	{		
		// The target list is fetched first because allDataRead builds one entry per element of
		// m_iTarget. Every display method then calls get(0), so at least one target is required.
		m_iTarget = m_dlgParent.getTargetList();
		
		//全データをARRAYLISTに読み込む
		allDataRead();

		//表示
		displayRangeData();
		// Priority must follow range, because it reads the range combo's selection to decide
		// whether to disable itself; error level later does the same.
		displayPriorityData();
		displayRCUData();
		displayJNLCtrlData();
		displayJNLFullData();
		displayMJNLFailData();
		displayRJNLFailData();
		displayErrLvlData();
		displayCFWData();
		displayResyncModeData();
	}

	//ペアの情報全てを読む////////////////////////////////////////////////////////
	public void allDataRead()
	{
		// Replaces the list on each call, so repeated displayData calls do not pile up pairs.
		// Entry i holds target m_iTarget[i], with every field fetched from the parent at the same
		// index i.
		int i = 0;
		m_alResyncData = new ArrayList();
		for( i = 0; i < m_iTarget.length; i ++ )
		{
			RJHurPresetResyncPairDataUpdate pair
				= new RJHurPresetResyncPairDataUpdate();

			pair.iTarget      = m_iTarget[ i ];
			pair.range        = getRangeData( i );
			pair.priority     = getPriorityData( i );
			pair.RCU          = getRCUData( i );
			pair.rioPath      = getPathData( i );
			pair.baseJnlStart = getJNLCtrlData( i );
			pair.stopByOverflow    = getJNLFullData( i );
			pair.stopByMJnlFail  = getMJNLFailData( i );
			pair.stopByRJnlFail  = getRJNLFailData( i );
			pair.errLevel     = getErrLvlData( i );
			pair.cfw          = getCFWData( i );
			// The resync mode is loaded for display only; updateData hands it back to the parent
			// exactly as read, like rioPath and RCU.
			pair.resyncMode   = getResyncModeData( i );
			
			m_alResyncData.add( pair );
		}
	}

	//ペア範囲のデータ読み取り
	public String getRangeData( int index )
	{
		String retItem = null;

		// Each get*Data method forwards its index straight to the parent dialog. The priority and
		// path getters return int; the rest return strings that the display methods compare with
		// equals.
		retItem = m_dlgParent.getRangeData( index );
		
		return retItem;
	}
	
	//ペア優先順位のデータ読み取り
	public int getPriorityData( int index )
	{
		int retItem = -1;

		retItem = m_dlgParent.getPriorityData( index );
		
		return retItem;
	}
	
	//リモート側RCU指定のデータ読み取り
	public String getRCUData( int index )
	{
		String retItem = null;

		retItem = m_dlgParent.getRCUData( index );
					
		return retItem;
	}
	
	//Path ID
	public int getPathData( int index )
	{
		int retItem = -1;

		retItem = m_dlgParent.getPathIDData( index );
		
		return retItem;
	}

	//JNL Control
	public String getJNLCtrlData( int index )
	{
		String retItem = null;

		retItem = m_dlgParent.getJNLCtrlData( index );
		
		return retItem;
	}

	//JNL Full
	public String getJNLFullData( int index )
	{
		String retItem = null;

		retItem = m_dlgParent.getJNLFullData( index );
		
		return retItem;
	}

	//Master JNL Failure
	public String getMJNLFailData( int index )
	{
		String retItem = null;

		retItem = m_dlgParent.getMJNLFailureData( index );
		
		return retItem;
	}
	
	//Restore JNL Failure
	public String getRJNLFailData( int index )
	{
		String retItem = null;

		retItem = m_dlgParent.getRJNLFailureData( index );
		
		return retItem;
	}

	//Ｅrror Level
	public String getErrLvlData( int index ){
		String retItem = null;

		retItem = m_dlgParent.getErrLvlData( index );
							
		return retItem;
	}
	
	//Consistency Failure
	public String getCFWData( int index ){
		String retItem = null;

		retItem = m_dlgParent.getCfwData( index );
		
		return retItem;
	}	
	
	//Resync Mode
	public String getResyncModeData( int index ){
		String retItem = null;

		retItem = m_dlgParent.getResyncModeData( index );
		
		return retItem;
	}
	
	//ペア範囲表示
	public void displayRangeData()
	{
		boolean  bFlgAll   = false;
		String   sHitItem  = null;
		int      iHitIndex = 0;
		boolean  bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		// An empty list makes get(0) throw IndexOutOfBoundsException. Unlike the other display
		// methods, this one also treats a null entry as disagreement instead of failing on it.
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );
		
		//各ペアの値をチェック
		if( pairPrv != null )
		{
			bFlgAll = true;
			// Comparing neighbours is enough, since matching adjacent pairs means all match. For
			// ranges Group, Group, LU the loop stops at i = 2 with bFlgAll false, and the combo
			// shows the blank entry.
			for( int i = 1; i < m_alResyncData.size(); i ++ )
			{
				pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
				//nullのペアがあれば終了
				if( (pairPrv == null) || (pairCur == null) )
				{
					bFlgAll = false;
					break;
				}
				//値が不一致
				if( !pairPrv.range.equals( pairCur.range ) )
				{
					bFlgAll = false;
					break;
				}
			}
		}
		else
		{
			bFlgAll = false;
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			//対象範囲（グルーピング）
			if( pairPrv.range.equals( "Group" ) )
			{	
				// After the loop, pairPrv is the second-to-last pair (or the only one), and its
				// range equals every other pair's. Its token Group, LU or Volume selects the
				// localized text; an unknown token leaves the selection unchanged.
				m_cmbRange.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Group" ) );
			}
			//対象範囲（LU）
			else if( pairPrv.range.equals( "LU" ) )
			{
				m_cmbRange.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_LU" ) );
			}
			//対象範囲（Volume）
			else if( pairPrv.range.equals( "Volume" ) )
			{
				m_cmbRange.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Volume" ) );
			}
		}
		else
		{
			// Mixed ranges select the blank entry, which updateData reads as "keep each pair's own
			// range".
			m_cmbRange.setSelectedIndex( IDX_RESYNC_RANGE );
		}

		//すでにペアを組んでいるDELTAレプリケーションは変更不可
		if( (m_dlgParent).hasDeltaPair() )
		{
			// Disabled here and never re-enabled in this class. updateData still copies a
			// non-blank selection into every pair, because it does not check whether the range
			// combo is enabled.
			m_cmbRange.setEnabled( false );
		}
	}

	//ペア優先順位表示
	public void displayPriorityData()
	{
		boolean   bFlgAll   = false;
		String    sHitItem  = null;
		int       iHitIndex = 0;
		boolean   bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		// No null check here, so every entry must be non-null, and an empty list fails at get(0).
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( pairPrv.priority != pairCur.priority )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			// Because index equals priority, a shared priority of 12 selects index 12, which shows
			// "12". The combo has only 257 entries, so this relies on the priority lying between 0
			// and 256.
			m_cmbPriority.setSelectedIndex( pairPrv.priority );
		}
		else
		{
			m_cmbPriority.setSelectedIndex( IDX_RESYNC_PRIO );
		}

		//グルーピングの場合はPriorityの変更不可
		String  selectedItem = (String)m_cmbRange.getSelectedItem();
		if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Group" ) ) ||
			selectedItem.equals( "" )                                 )
		{
			m_cmbPriority.setEnabled( false );
		}
	}
	
	//RCU
	public void displayRCUData()
	{
		boolean   bFlgAll   = false;
		int       iHitIndex = 0;
		boolean   bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		// Strings are compared with equals on the earlier pair of each neighbour, so a null RCU in
		// any pair but the last throws. A null in the last pair only counts as a mismatch.
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );
		
		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.RCU.equals( pairCur.RCU ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ表示
		if( bFlgAll )
		{
			// When the pairs disagree nothing is added and the row stays empty. When they agree,
			// the shared RCU appears as a read-only label in the panel saved by GetPnlC_N.
			JLabel lblRCU = new JLabel( pairPrv.RCU );
			lblRCU.setFont( RJComFont.itemFont );
			m_pnlRCU.add( lblRCU, BorderLayout.WEST );
		}
	}
	
	//Path ID
	public void displayPathData()
	{
	}
	
	//JNL Control
	public void displayJNLCtrlData()
	{
		boolean  bFlgAll   = false;
		String   sHitItem  = null;
		int      iHitIndex = 0;
		boolean  bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.baseJnlStart.equals( pairCur.baseJnlStart ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			// Stored Yes maps to the Activate entry and No to Stay, the inverse of the mapping
			// used in updateData.
			if( pairPrv.baseJnlStart.equals( "Yes" ) )
			{
				m_cmbJNLCtrl.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Activate" ) );
			}
			else if( pairPrv.baseJnlStart.equals( "No" ) )
			{
				m_cmbJNLCtrl.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Stay" ) );
			}
		}
		else
		{
			m_cmbJNLCtrl.setSelectedIndex( IDX_RESYNC_JNLCTRL );
		}
		
		// This call runs on every path, after the branch above, so the combo ends on Activate
		// whatever the pairs held. With the combo disabled since initInstance, updateData then
		// writes Yes into every pair's baseJnlStart.
		m_cmbJNLCtrl.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Activate" ) );
	}
	
	//JNL Full
	public void displayJNLFullData()
	{
		boolean   bFlgAll   = false;
		String    sHitItem  = null;
		int       iHitIndex = 0;
		boolean   bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.stopByOverflow.equals( pairCur.stopByOverflow ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			// Yes and No stored in the pair select the PAIRRS_Yes and PAIRRS_No entries; any other
			// value leaves the current selection in place.
			if( pairPrv.stopByOverflow.equals( "Yes" ) )
			{
				m_cmbJNLFull.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Yes" ) );
			}
			else if( pairPrv.stopByOverflow.equals( "No" ) )
			{
				m_cmbJNLFull.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_No" ) );
			}
		}
		else
		{
			m_cmbJNLFull.setSelectedIndex( IDX_RESYNC_JNLFULL );
		}
	}
	
	//Master JNL Failure Level
	public void displayMJNLFailData()
	{
		boolean   bFlgAll   = false;
		String    sHitItem  = null;
		int       iHitIndex = 0;
		boolean   bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.stopByMJnlFail.equals( pairCur.stopByMJnlFail ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			// Same agree-or-blank rule as the journal-full combo, applied to stopByMJnlFail.
			if( pairPrv.stopByMJnlFail.equals( "Yes" ) )
			{
				m_cmbMJNLFail.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Yes" ) );
			}
			else if( pairPrv.stopByMJnlFail.equals( "No" ) )
			{
				m_cmbMJNLFail.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_No" ) );
			}
		}
		else
		{
			m_cmbMJNLFail.setSelectedIndex( IDX_RESYNC_MJNLFAIL );
		}
	}
	
	//Restore JNL Failure Level
	public void displayRJNLFailData()
	{
		boolean   bFlgAll   = false;
		String    sHitItem  = null;
		int       iHitIndex = 0;
		boolean   bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.stopByRJnlFail.equals( pairCur.stopByRJnlFail ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			// Same rule for stopByRJnlFail. A blank here means updateData leaves each pair's own
			// setting.
			if( pairPrv.stopByRJnlFail.equals( "Yes" ) )
			{
				m_cmbRJNLFail.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_Yes" ) );
			}
			else if( pairPrv.stopByRJnlFail.equals( "No" ) )
			{
				m_cmbRJNLFail.setSelectedStringIndex( RJHurGuide.text( "PAIRRS_No" ) );
			}
		}
		else
		{
			m_cmbRJNLFail.setSelectedIndex( IDX_RESYNC_RJNLFAIL );
		}
	}
	
	//Error Level
	public void displayErrLvlData()
	{
		boolean  bFlgAll   = false;
		String   sHitItem  = null;
		int      iHitIndex = 0;
		boolean  bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.errLevel.equals( pairCur.errLevel ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			// The error level is stored as the guide key itself, so that key both matches the
			// stored value and fetches the localized text to select.
			if( pairPrv.errLevel.equals( "ErrorLevel_Grp" ) )
			{
				m_cmbErrLvl.setSelectedStringIndex( RJHurGuide.text( "ErrorLevel_Grp" ) );
			}
			else if( pairPrv.errLevel.equals( "ErrorLevel_Vol" ) )
			{
				m_cmbErrLvl.setSelectedStringIndex( RJHurGuide.text( "ErrorLevel_Vol" ) );
			}
		}
		else
		{
			m_cmbErrLvl.setSelectedIndex( IDX_RESYNC_ERRLVL );
		}

		//グルーピングの場合はErrorLevelの変更不可にする
		String  selectedItem = (String)m_cmbRange.getSelectedItem();
		if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Group" ) ) ||
			selectedItem.equals( ""                               )  )
		{
			m_cmbErrLvl.setEnabled( false );
		}
	}
	
	//Consistency Failure
	public void displayCFWData()
	{
		boolean   bFlgAll   = false;
		String    sHitItem  = null;
		int       iHitIndex = 0;
		boolean   bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.cfw.equals( pairCur.cfw ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ反映
		if( bFlgAll )
		{
			// CFW values are stored as their guide keys, so the key both matches and looks up the
			// text to select.
			if( pairPrv.cfw.equals( "CFW_OnlyP" ) )
			{
				m_cmbCfw.setSelectedStringIndex( RJHurGuide.text( "CFW_OnlyP" ) );
			}
			else if( pairPrv.cfw.equals( "CFW_CopyToS" ) )
			{
				m_cmbCfw.setSelectedStringIndex( RJHurGuide.text( "CFW_CopyToS" ) );
			}
		}
		else
		{
			m_cmbCfw.setSelectedIndex( IDX_RESYNC_CFW );
		}
	}
	
	//Resync Mode
	public void displayResyncModeData(){
		boolean  bFlgAll   = false;
		String   sHitItem  = null;
		int      iHitIndex = 0;
		boolean  bFlgFirst = true;

		RJHurPresetResyncPairDataUpdate pairPrv = null;
		RJHurPresetResyncPairDataUpdate pairCur = null;
		pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( 0 );

		//各ペアの値をチェック
		bFlgAll = true;
		for( int i = 1; i < m_alResyncData.size(); i ++ )
		{
			pairPrv = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i - 1 );
			pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
			//値が不一致
			if( !pairPrv.resyncMode.equals( pairCur.resyncMode ) )
			{
				bFlgAll = false;
				break;
			}
		}

		//全ペアで一致する場合のみ表示
		if( bFlgAll )
		{
			// An unrecognised mode leaves textMode empty, so an empty label is still added.
			// Mismatched modes add no label at all.
			String textMode = "";
			if( pairPrv.resyncMode.equals( "ResyncModeNormal" ) )
			{
				textMode = RJHurGuide.text( "ResyncModeNormal" );
			}
			else if( pairPrv.resyncMode.equals( "ResyncModeDelta" ) )
			{
				textMode = RJHurGuide.text( "ResyncModeDelta" );
			}
			else if( pairPrv.resyncMode.equals( "ResyncModeSplit" ) )
			{
				textMode = RJHurGuide.text( "ResyncModeSplit" );
			}
			JLabel lblMode = new JLabel( textMode );
			lblMode.setFont( RJComFont.itemFont );
			m_pnlResMode.add( lblMode, BorderLayout.WEST );
		}
	}
	
	//ボタン処理
	public void onSet( ActionEvent event )
	{
		// The dialog is closed only when updateData returns true. Whether the parent accepted the
		// data is recorded separately through setClosedBtn inside updateData.
		if( updateData() )
		{
			m_dlgParent.windowClose();
		}
	}
	
	public void onCancel( ActionEvent event )
	{
		m_dlgParent.setClosedBtn( false );
		m_dlgParent.windowClose();
	}

	public boolean updateData()
	{
		String   sHitItem    = null;
		int      iHitIndex   = 0;
		String   selectedItem = null;

		//range
		selectedItem = (String)m_cmbRange.getSelectedItem();
		// A blank range keeps every pair's own range. Otherwise the chosen text is mapped back to
		// the token Group, LU or Volume and written to all pairs.
		if( !selectedItem.equals("") )
		{
			for( int i = 0; i < m_alResyncData.size(); i ++ )
			{
				RJHurPresetResyncPairDataUpdate pairCur = null;

				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );

				if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Group" ) ) )
				{
					pairCur.range = "Group";
				}
				else if( selectedItem.equals( RJHurGuide.text( "PAIRRS_LU" ) ) )
				{
					pairCur.range = "LU";
				}
				else if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Volume" ) ) )
				{
					pairCur.range = "Volume";
				}
			}
		}
		
		//priority
		int    value = -1;
		// Priority is written only if its combo is enabled and not on the blank entry. Index 0
		// becomes -1, meaning no change; index 7 sets priority 7 on every pair.
		if( m_cmbPriority.isEnabled() )
		{
			int index = m_cmbPriority.getSelectedIndex();
			if( index == 0 )
			{
				value = -1;
			}
			else
			{
				 value = index;
			}
		}
		
		if( value != -1 )
		{
			for( int i = 0; i < m_alResyncData.size(); i ++ )
			{
				RJHurPresetResyncPairDataUpdate pairCur = null;
				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
				pairCur.priority = value;
			}
		}
		
		//JNL Control
		selectedItem = (String)m_cmbJNLCtrl.getSelectedItem();
		// Activate maps back to Yes and Stay to No, mirroring displayJNLCtrlData.
		if( !selectedItem.equals("") )
		{
			for( int i = 0; i < m_alResyncData.size(); i ++ )
			{
				RJHurPresetResyncPairDataUpdate pairCur = null;
				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
				
				if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Activate" ) ) )
				{
					pairCur.baseJnlStart = "Yes";
				}
				else if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Stay" ) ) )
				{
					pairCur.baseJnlStart = "No";
				}
			}
		}
		
		//JNLFull
		selectedItem = (String)m_cmbJNLFull.getSelectedItem();
		// Each Yes/No combo follows the same rule: blank keeps the per-pair values, and Yes or No
		// overwrites every pair with that string.
		if( !selectedItem.equals("") )
		{
			for( int i = 0; i < m_alResyncData.size(); i ++ )
			{
				RJHurPresetResyncPairDataUpdate pairCur = null;
				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
				
				if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Yes" ) ) )
				{
					pairCur.stopByOverflow = "Yes";
				}
				else if( selectedItem.equals( RJHurGuide.text( "PAIRRS_No" ) ) )
				{
					pairCur.stopByOverflow = "No";
				}
			}
		}
		
		//Master JNL Failure
		selectedItem = (String)m_cmbMJNLFail.getSelectedItem();
		if( !selectedItem.equals("") )
		{
			for( int i = 0; i < m_alResyncData.size(); i ++ )
			{
				RJHurPresetResyncPairDataUpdate pairCur = null;
				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
				
				if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Yes" ) ) )
				{
					pairCur.stopByMJnlFail = "Yes";
				}
				else if( selectedItem.equals( RJHurGuide.text( "PAIRRS_No" ) ) )
				{
					pairCur.stopByMJnlFail = "No";
				}
			}
		}
		
		//Restore JNL Failure
		selectedItem = (String)m_cmbRJNLFail.getSelectedItem();
		if( !selectedItem.equals("") )
		{
			for( int i = 0; i < m_alResyncData.size(); i ++ )
			{
				RJHurPresetResyncPairDataUpdate pairCur = null;
				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
				
				if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Yes" ) ) )
				{
					pairCur.stopByRJnlFail = "Yes";
				}
				else if( selectedItem.equals( RJHurGuide.text( "PAIRRS_No" ) ) )
				{
					pairCur.stopByRJnlFail = "No";
				}
			}
		}
		
		//ErrorLevel
		if( m_cmbErrLvl.isEnabled() )
		{
			// Read only while the combo is enabled, so a Group range leaves each pair's error
			// level as loaded.
			selectedItem = (String)m_cmbErrLvl.getSelectedItem();
			if( !selectedItem.equals("") )
			{
				for( int i = 0; i < m_alResyncData.size(); i ++ )
				{
					RJHurPresetResyncPairDataUpdate pairCur = null;
					pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
					
					if( selectedItem.equals( RJHurGuide.text( "ErrorLevel_Grp" ) ) )
					{
						pairCur.errLevel = "ErrorLevel_Grp";
					}
					else if( selectedItem.equals( RJHurGuide.text( "ErrorLevel_Vol" ) ) )
					{
						pairCur.errLevel = "ErrorLevel_Vol";
					}
				}
			}
		}
		
		//CFW
		selectedItem = (String)m_cmbCfw.getSelectedItem();
		// A blank CFW keeps each pair's value; otherwise the selected text is turned back into its
		// key and stored in every pair.
		if( !selectedItem.equals("") )
		{
			for( int i = 0; i < m_alResyncData.size(); i ++ )
			{
				RJHurPresetResyncPairDataUpdate pairCur = null;
				pairCur = (RJHurPresetResyncPairDataUpdate)m_alResyncData.get( i );
				
				if( selectedItem.equals( RJHurGuide.text( "CFW_OnlyP" ) ) )
				{
					pairCur.cfw = "CFW_OnlyP";
				}
				else if( selectedItem.equals( RJHurGuide.text( "CFW_CopyToS" ) ) )
				{
					pairCur.cfw = "CFW_CopyToS";
				}
			}
		}
		
	    boolean bRet = false;
		try
		{
			// The whole list goes back to the parent, including the RCU, path and resync mode left
			// as read. A thrown exception is printed and recorded as false.
			m_dlgParent.updateData( m_alResyncData );
		    bRet = true;
		}
		catch( Exception e )
		{
			bRet = false;
			e.printStackTrace();
		}
		// The parent learns success or failure here. The value returned below is true on both
		// paths, so onSet closes the dialog either way.
		m_dlgParent.setClosedBtn( bRet );

		return true;
	}

	/**
	 * Called by the range combo's listener. Priority and error level become editable only for the
	 * fine-grained range (LU when m_iKind is 1, Volume otherwise); Group or blank disables both.
	 * For example, with kind 1 and LU selected both combos are enabled, and switching to Group
	 * disables them again.
	 */
	public void onSelchangeRangeCmb( ActionEvent event )
	{
		boolean bFlgChk    = false;
		String  selectedItem = (String)m_cmbRange.getSelectedItem();
		
		if( m_iKind == 1 )
		{
			//LU
			if( selectedItem.equals( RJHurGuide.text( "PAIRRS_LU" ) ) )
			{
				bFlgChk = true;
			}
		}
		else
		{
			//Volume
			if( selectedItem.equals( RJHurGuide.text( "PAIRRS_Volume" ) ) )
			{
				bFlgChk = true;
			}
		}
		
		if( bFlgChk )
		{
			m_cmbPriority.setEnabled( true );
			m_cmbErrLvl.setEnabled( true );
		}
		else
		{
			m_cmbPriority.setEnabled( false );
			m_cmbErrLvl.setEnabled( false );
		}
	}
}
