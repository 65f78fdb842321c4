/*
 * Builds and fills an information panel of six title and value rows. initTitleLbl creates the
 * rows, takes their titles from public getters a subclass may override, and stacks them on
 * m_LblBasePnl. initLblData then reads one RJSiSystemInf snapshot from the data controller and
 * writes each row's value text. The small count getters choose which snapshot fields appear in the
 * rows. Fixed size and layout getters give their dimensions to the superclass.
 */
package lanvivan.client.mrcf;

import java.awt.Dimension;
import java.awt.GridLayout;

import lanvivan.client.data.RJDataPPKey;

public class RJSimfInfoPnl extends RJSiInfoPnl {


  //****************************************************************************
  //  RJSimfInfoPnl
  //    コンストラクタ
  //  重複記述
  //****************************************************************************
  public RJSimfInfoPnl( RJMrcfGetData dataCtrl ) {
    super( dataCtrl );
  }


  //****************************************************************************
  //  initTitleLbl
  //    ラベルの初期化
  //  重複記述
  //****************************************************************************
  public void initTitleLbl() {
    // Each row is a new RJSiInfLbl whose title text comes from an overridable getter, so wording
    // can change without touching this construction order.
    m_SiNumPnl = new RJSiInfLbl( dataCtrl );
    m_SiNumPnl.m_TitleLbl.setText( getSiNumTitle() );
    m_SubPpNumPnl = new RJSiInfLbl( dataCtrl );
    m_SubPpNumPnl.m_TitleLbl.setText( getSubPpNumTitle() );
    m_RsvNumPnl = new RJSiInfLbl( dataCtrl );
    m_RsvNumPnl.m_TitleLbl.setText( getRsvNumTitle() );
    m_PairTblNumPnl = new RJSiInfLbl( dataCtrl );
    m_PairTblNumPnl.m_TitleLbl.setText( getPairTblTitle() );
    m_DiffTblNumPnl = new RJSiInfLbl( dataCtrl );
    m_DiffTblNumPnl.m_TitleLbl.setText( getDiffTblTitle() );
    m_PpUsedPnl = new RJSiInfLbl( dataCtrl );
    m_PpUsedPnl.m_TitleLbl.setText( getPpUsedTitle() );

    m_LblBasePnl.setOpaque( false );
    // The label area takes its fixed size from getLblAreaSize. Rows are added in a fixed order:
    // total, sub count, reserve, pair table, diff table, used.
    m_LblBasePnl.setPreferredSize( getLblAreaSize() );
    m_LblBasePnl.add( m_SiNumPnl );
    m_LblBasePnl.add( m_SubPpNumPnl );
    m_LblBasePnl.add( m_RsvNumPnl );
    m_LblBasePnl.add( m_PairTblNumPnl );
    m_LblBasePnl.add( m_DiffTblNumPnl );
    m_LblBasePnl.add( m_PpUsedPnl );
  }


  //****************************************************************************
  //  initLblData
  //    ラベルデータ文字列初期化（初期表示に必要な値のみ）
  //  重複記述
  //****************************************************************************
  public void initLblData() {
    // Values are collected in separate buffers and pushed into the labels only at the end, so the
    // error path and the normal path share one set of setText calls.
    StringBuffer siNumBuf = new StringBuffer();
    StringBuffer subPpBuf = new StringBuffer();
    StringBuffer rsvBuf = new StringBuffer();
    StringBuffer pairTblBuf = new StringBuffer();
    StringBuffer diffTblBuf = new StringBuffer();
    StringBuffer usedBuf = new StringBuffer();

    // One snapshot drives every value below. The results go into the data labels of the rows that
    // initTitleLbl created.
    RJSiSystemInf SiSysInf = dataCtrl.getAllVolumeNumber();

    if ( null == SiSysInf ) {
      // A null snapshot is logged, and every row shows the controller's ERR_STRING instead of a
      // number.
      putLog( "[HOMRCF]", "[Inf]", "initLblData:Invalid data", 0 );
      siNumBuf.append( dataCtrl.ERR_STRING );
      subPpBuf.append( dataCtrl.ERR_STRING );
      rsvBuf.append( dataCtrl.ERR_STRING );
      pairTblBuf.append( dataCtrl.ERR_STRING );
      diffTblBuf.append( dataCtrl.ERR_STRING );
      usedBuf.append( dataCtrl.ERR_STRING );
    }
    else {
      // 総数
      siNumBuf.append( getSiNum( SiSysInf ) );
      siNumBuf.append( "/" );
      // The row shows mainframe pairs over the sum of both pair counts. For example, iSiMfPairNum
      // 3 and iSiPairNum 5 give "3/8".
      siNumBuf.append( SiSysInf.iSiPairNum + SiSysInf.iSiMfPairNum );
      // サブP.P
      subPpBuf.append( this.getSubPpNum( SiSysInf ) );
      // rsv(P-VOL)
      rsvBuf.append( getRsvNum( SiSysInf ) );
      rsvBuf.append( "/" );
      // The reserve row has the same shape. For example, iSimfRsvNum 4 and iSiRsvNum 2 give "4/6".
      rsvBuf.append( SiSysInf.iSiRsvNum + SiSysInf.iSimfRsvNum );
      // When bit 0x4000 of setParam is clear, both table rows show "---" instead of
      // remaining/total figures.
      if ( ( SiSysInf.setParam & 0x4000 ) == 0 ) {
        pairTblBuf.append( "---" );
        diffTblBuf.append( "---" );
      }
      else {
        // 残Pair Table数
        pairTblBuf.append( getRemPairTblNum( SiSysInf ) );
        pairTblBuf.append( "/" );
        // 総Pair Table数
        pairTblBuf.append( getAllPairTblNum( SiSysInf ) );

        // 残Diff.Table数
        diffTblBuf.append( getRemDiffTblNum( SiSysInf ) );
        diffTblBuf.append( "/" );
        // 総Diff.Table数
        diffTblBuf.append( getAllDiffTblNum( SiSysInf ) );
      }

      // The used value does not come from the snapshot. It is fetched from the data server with
      // the key from getSiPpKind and shown as returned.
      usedBuf.append( dataCtrl.dataSrv.getUsedLicence( getSiPpKind() ) );
    }
    // These calls run on both paths, so every row always gets text: either values or the error
    // string.
    m_SiNumPnl.m_DataLbl.setText( siNumBuf.toString() );
    m_SubPpNumPnl.m_DataLbl.setText( subPpBuf.toString() );
    m_RsvNumPnl.m_DataLbl.setText( rsvBuf.toString() );
    m_PairTblNumPnl.m_DataLbl.setText( pairTblBuf.toString() );
    m_DiffTblNumPnl.m_DataLbl.setText( diffTblBuf.toString() );
    m_PpUsedPnl.m_DataLbl.setText( usedBuf.toString() );
  }


  //****************************************************************************
  //  getRsvNum
  //    利用可能なREPLICATIONペア数の取得
  //  重複記述
  //****************************************************************************
  public int getRsvNum( RJSiSystemInf UseSiSysInf ) {
    // Each of these selectors returns a single snapshot field, so initLblData stays the same while
    // a subclass picks other counts.
    return UseSiSysInf.iSimfRsvNum;
  }


  //****************************************************************************
  //  getSiNum
  //    総Pair数の取得
  //  重複記述
  //****************************************************************************
  public int getSiNum( RJSiSystemInf UseSiSysInf ) {
    // The total row's numerator is only the mainframe pair count. initLblData adds the other pair
    // count in the denominator.
    return UseSiSysInf.iSiMfPairNum;
  }


  //****************************************************************************
  //  getSiNumTitle
  //    XX Pair(s)のXXに表示させる文字列取得
  //  重複記述
  //****************************************************************************
  public String getSiNumTitle() {
    // Joins two window-info strings with a space. Each string is looked up by section and key, and
    // a default text is passed along with the lookup.
    return new StringBuffer().append( dataCtrl.getWndInfStr( "HMRCF", "MR_COM_PPNAME", "ShadowImage Mainframe" ) )
    .append( " " ).append( dataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_PAIRNUM", "pair(s)" ) ).toString();
  }


  //****************************************************************************
  //  getFcPairNum
  //    FC Relationship数の取得
  //  重複記述
  //****************************************************************************
  public int getFcPairNum( RJSiSystemInf UseSiSysInf ) {
    return UseSiSysInf.iFcPairNum;
  }


  //****************************************************************************
  //  getFcPairNumTitle
  //    FC Relationshipタイトル名称の取得
  //  重複記述
  //****************************************************************************
  public String getFcPairNumTitle() {
    return dataCtrl.getWndInfStr( "HMRCF", "MR_INF_FCV1", "FC Relationship(s)" );
  }


  //****************************************************************************
  //  getSubPpNum
  //    FCv2 Relationship数の取得
  //  重複記述
  //****************************************************************************
  public int getSubPpNum( RJSiSystemInf UseSiSysInf ) {
    // The sub row shows iFcv2ReltNum, which matches the FCv2 title from getSubPpNumTitle.
    return UseSiSysInf.iFcv2ReltNum;
  }


  //****************************************************************************
  //  getSubPpNumTitle
  //    FCv2 Relationshipラベルの取得
  //  重複記述
  //****************************************************************************
  public String getSubPpNumTitle() {
    return dataCtrl.getWndInfStr( "HMRCF", "MR_INF_FCV2", "FCv2 Relationship(s)" );
  }


  //****************************************************************************
  //  getSiPpKind
  //    P.P種別の取得
  //  重複記述
  //****************************************************************************
  public String getSiPpKind() {
    // This key selects the licence whose usage initLblData shows in the last row.
    return RJDataPPKey.FUNC_NAME_HMRCF;
  }

  //****************************************************************************
  //  getPpUsedTitleFc
  //    FC Used volume(TB)ラベルの取得
  //  重複記述
  //****************************************************************************
  public String getPpUsedTitleFc() {
    return dataCtrl.getWndInfStr( "HMRCF", "MR_INF_PPUSED_FC", "FC Used volume(TB)" );
  }


  //****************************************************************************
  //  getLblAreaLayout
  //    ラベル配置レイアウト修正
  //  重複記述
  //****************************************************************************
  public GridLayout getLblAreaLayout() {
    // Eight rows by one column, with a 4-pixel vertical gap between rows.
    return new GridLayout( 8, 1, 0, 4 );
  }


  //****************************************************************************
  //  getLblAreaSize
  //    ラベル配置コンポーネントサイズ
  //  重複記述
  //****************************************************************************
  public Dimension getLblAreaSize() {
    // Fixed size of m_LblBasePnl, applied in initTitleLbl.
    return new Dimension( 390, 224 );
  }


  //****************************************************************************
  //  getDlgSize
  //    ダイアログサイズ修正
  //  重複記述
  //****************************************************************************
  public Dimension getDlgSize() {
    return new Dimension( 398, 374 );
  }


  //****************************************************************************
  //  initWnd
  //    コンポーネントの配置と設定
  //****************************************************************************
  public void initWnd() {
    // Delegates all placement to the superclass.
    super.initWnd();
  }

}
