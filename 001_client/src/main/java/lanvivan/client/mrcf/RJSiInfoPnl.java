/*
 * Builds and fills the local copy information dialog. The constructor calls initWnd, which lays
 * out the title, a label area whose rows initTitleLbl creates, and an OK button. initLblData then
 * fills the value of each row from the volume numbers the data control reads. The title, value,
 * layout and size getters are public hooks, so a subclass can change what each row shows without
 * changing the build order.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataPPKey;

/**
 * Information dialog of the local copy: numbers of pairs, reserved volumes and tables, and the
 * used licence capacity. The mainframe dialog (RJSimfInfoPnl) changes the rows it shows.
 */
public class RJSiInfoPnl extends RJSiPanel {

  /**
   * Source of the volume numbers, texts and colours, and holder of the dialog (nowDlg) that OK
   * closes.
   */
  RJOMrcfGetData dataCtrl;

  JPanel m_TitlePnl = new JPanel( new BorderLayout() );
  JPanel tOne = new JPanel();
  JLabel topTitle = new JLabel();
  JPanel m_LblBasePnl = new JPanel();
  JPanel m_BtnPnl = new JPanel( new FlowLayout( FlowLayout.RIGHT, 4, 4 ) );
  JButton m_OkBtn = new JButton();

  RJSiInfLbl m_SiNumPnl = null;
  RJSiInfLbl m_SubPpNumPnl = null;
  RJSiInfLbl m_RsvNumPnl = null;
  RJSiInfLbl m_PairTblNumPnl = null;
  RJSiInfLbl m_DiffTblNumPnl = null;
  RJSiInfLbl m_PpUsedPnl = null;

  public RJSiInfoPnl( RJOMrcfGetData dataCtrl ) {
    super( dataCtrl.getDataControl() );
    this.dataCtrl = dataCtrl;
    initWnd();
  }

  /** Places the components and shows the values held. */
  public void initWnd() {
    setLayout( new BorderLayout() );
    setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );
    setBackground( dataCtrl.OMR_COM_PNL_BGCLR.getColor() );
    // The size comes from getDlgSize rather than a constant, so a subclass that overrides it
    // resizes the whole dialog.
    setPreferredSize( getDlgSize() );

    tOne.setPreferredSize( new Dimension( 12, 24 ) );
    tOne.setBackground( dataCtrl.OMR_COM_TITLE_MARKCLR.getColor() );
    topTitle.setFont( RJComFont.dlgTitleFont );
    topTitle.setBorder( BorderFactory.createEmptyBorder( 0, 8, 0, 0 ) );
    topTitle.setText( dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_INF", "Information" ) );
    m_TitlePnl.setOpaque( false );
    m_TitlePnl.setBorder( BorderFactory.createEmptyBorder( 0, 0, 8, 0 ) );
    m_TitlePnl.add( tOne, BorderLayout.WEST );
    m_TitlePnl.add( topTitle, BorderLayout.CENTER );

    // The layout is set before initTitleLbl adds the rows; the default grid of 4 rows, 1 column
    // and a gap of 4 fits the four rows added there.
    m_LblBasePnl.setLayout( getLblAreaLayout() );
    initTitleLbl();
    // Values are filled only after initTitleLbl, because initLblData writes into the rows that
    // method creates.
    initLblData();

    m_OkBtn.setFont( RJComFont.buttonFont );
    m_OkBtn.setPreferredSize( new Dimension( 90, 24 ) );
    m_OkBtn.setBackground( dataCtrl.OMR_DLG_BTN_BGCLR );
    m_OkBtn.setText( dataCtrl.OMR_COM_OK.getGuidance() );
    m_OkBtn.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        // OK just closes the dialog held in dataCtrl.nowDlg; the dialog has nothing to save.
        dataCtrl.nowDlg.dispose();
      }
    } );
    m_BtnPnl.setOpaque( false );
    m_BtnPnl.add( m_OkBtn );

    JPanel center = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
    center.setOpaque( false );
    center.add( m_LblBasePnl );
    add( m_TitlePnl, BorderLayout.NORTH );
    add( center, BorderLayout.CENTER );
    add( m_BtnPnl, BorderLayout.SOUTH );
  }

  /** Creates the rows and their titles. */
  public void initTitleLbl() {
    // Each title comes from an overridable getter, so a subclass can relabel a row without
    // rebuilding it.
    m_SiNumPnl = new RJSiInfLbl( dataCtrl );
    m_SiNumPnl.m_TitleLbl.setText( getSiNumTitle() );
    m_SubPpNumPnl = new RJSiInfLbl( dataCtrl );
    m_SubPpNumPnl.m_TitleLbl.setText( getSubPpNumTitle() );
    m_RsvNumPnl = new RJSiInfLbl( dataCtrl );
    m_RsvNumPnl.m_TitleLbl.setText( getRsvNumTitle() );
    m_PpUsedPnl = new RJSiInfLbl( dataCtrl );
    m_PpUsedPnl.m_TitleLbl.setText( getPpUsedTitle() );

    m_LblBasePnl.setOpaque( false );
    m_LblBasePnl.setPreferredSize( getLblAreaSize() );
    m_LblBasePnl.add( m_SiNumPnl );
    m_LblBasePnl.add( m_SubPpNumPnl );
    m_LblBasePnl.add( m_RsvNumPnl );
    m_LblBasePnl.add( m_PpUsedPnl );
  }

  /** Shows the values of the volume numbers held. */
  public void initLblData() {
    RJSiSystemInf SiSysInf = dataCtrl.getAllVolumeNumber();
    // When no volume numbers could be read, every row shows ERR_STRING and the method returns
    // before it touches any field of the null record.
    if ( null == SiSysInf ) {
      m_SiNumPnl.m_DataLbl.setText( dataCtrl.ERR_STRING );
      m_SubPpNumPnl.m_DataLbl.setText( dataCtrl.ERR_STRING );
      m_RsvNumPnl.m_DataLbl.setText( dataCtrl.ERR_STRING );
      m_PpUsedPnl.m_DataLbl.setText( dataCtrl.ERR_STRING );
      return;
    }
    // The value is the open pairs over all pairs, open plus mainframe. For example 3 open and 2
    // mainframe pairs show "3/5".
    m_SiNumPnl.m_DataLbl.setText( getSiNum( SiSysInf ) + "/" + ( SiSysInf.iSiPairNum + SiSysInf.iSiMfPairNum ) );
    m_SubPpNumPnl.m_DataLbl.setText( String.valueOf( getSubPpNum( SiSysInf ) ) );
    // Same form for reserved volumes: 4 open and 1 mainframe reserved volume show "4/5".
    m_RsvNumPnl.m_DataLbl.setText( getRsvNum( SiSysInf ) + "/" + ( SiSysInf.iSiRsvNum + SiSysInf.iSimfRsvNum ) );
    // The used capacity text comes from the data service, keyed by getSiPpKind, so a subclass that
    // returns another program product key shows that product's licence use.
    m_PpUsedPnl.m_DataLbl.setText( dataCtrl.dataSrv.getUsedLicence( getSiPpKind() ) );
  }

  public int getSiNum( RJSiSystemInf UseSiSysInf ) {
    return UseSiSysInf.iSiPairNum;
  }

  public String getSiNumTitle() {
    return dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_PPNAME", "ShadowImage" ) + " "
        + dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_PAIRNUM", "pair(s)" );
  }

  public int getSubPpNum( RJSiSystemInf UseSiSysInf ) {
    return UseSiSysInf.iQsPairNum;
  }

  public String getSubPpNumTitle() {
    return dataCtrl.getWndInfStr( "QS", "QS_TAB_POOL", "C.O.W. Snapshot" ) + " "
        + dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_PAIRNUM", "pair(s)" );
  }

  public int getRsvNum( RJSiSystemInf UseSiSysInf ) {
    return UseSiSysInf.iSiRsvNum;
  }

  public String getRsvNumTitle() {
    return dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_RSVNUM", "Reserved volume(s)" );
  }

  /** Pair tables left: the pairs the storage system can hold less those it holds. */
  public int getRemPairTblNum( RJSiSystemInf UseSiSysInf ) {
    // The pairs of both kinds are subtracted from the maximum, floored at zero. With 100 as the
    // maximum, 60 open and 50 mainframe pairs give -10, so 0 is returned.
    return Math.max( 0, UseSiSysInf.maxPairNum - UseSiSysInf.iSiPairNum - UseSiSysInf.iSiMfPairNum );
  }

  public int getAllPairTblNum( RJSiSystemInf UseSiSysInf ) {
    return UseSiSysInf.maxPairNum;
  }

  public String getPairTblTitle() {
    return dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_PAIRTBL", "Pair Table" );
  }

  /**
   * Differential tables are counted the same way as pair tables unless a subclass overrides this.
   */
  public int getRemDiffTblNum( RJSiSystemInf UseSiSysInf ) {
    return getRemPairTblNum( UseSiSysInf );
  }

  public int getAllDiffTblNum( RJSiSystemInf UseSiSysInf ) {
    return getAllPairTblNum( UseSiSysInf );
  }

  public String getDiffTblTitle() {
    return dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_DIFFTBL", "Differential Table" );
  }

  public String getPpUsedTitle() {
    return dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_PPUSED", "Used volume(TB)" );
  }

  public String getSiPpKind() {
    return RJDataPPKey.FUNC_NAME_HOMRCF;
  }

  public GridLayout getLblAreaLayout() {
    // Four rows in one column with 4 pixels between them, matching the four rows that initTitleLbl
    // adds.
    return new GridLayout( 4, 1, 0, 4 );
  }

  public Dimension getLblAreaSize() {
    return new Dimension( 390, 108 );
  }

  public Dimension getDlgSize() {
    return new Dimension( 398, 220 );
  }
}
