/*
 * Shows the details of one copy pair in two tables, and lets the user refresh or close. The
 * constructor stores the pair and controller and runs jbInit, which builds the fixed layout and
 * loads the localized labels. showPanel must be called next: it asks the server for the LDEV
 * index, loads the cascade data into alShowData, and calls dspVolumeInf2. dspVolumeInf2 picks a
 * root pair with getRootPair and fills the labels. setVolumeInfomation then splits alShowData into
 * the rows whose P-VOL is the root volume and the rows that hang off those pairs' S-VOLs. Clicks
 * on a table header sort that table through tblHd_mouseClicked.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

public class RJMrcfDetailDlg extends RJSiPanel implements RJMrcfMacro {

  /**
   * Source of the data control, the server proxy, localized strings, colors and the hosting dialog
   * (nowDlg) that Close and error paths dispose.
   */
  RJOMrcfGetData DataCtrl;
  /**
   * Renderer and model for the upper table, which holds the pairs whose P-VOL is the root volume.
   */
  RJComTblCRenderer  pathRend = new RJComTblCRenderer();
  RJComEETableModel  pathModel = new RJComEETableModel();
  /**
   * Renderer and model for the lower table, which holds the pairs whose P-VOL is the S-VOL of an
   * upper-table pair.
   */
  RJComTblCRenderer  cscdRend = new RJComTblCRenderer();
  RJComEETableModel  cscdModel = new RJComEETableModel();

  RJRCCellDatExt pathList[][];
  RJRCCellDatExt cscdList[][];

  boolean bRefRet = true;
  /**
   * Set to 1 once a header listener is attached, so repeated refreshes re-init the tables without
   * stacking duplicate listeners.
   */
  int mouse_initialize_flg1 = 0;
  int mouse_initialize_flg2 = 0;

  RJOMrcfPairData pairData = null;

  /**
   * Pairs returned by getCascadeData for the current pair; showPanel replaces it with an empty
   * list when the volume is missing or loading fails, so later steps see an empty list rather than
   * null on those paths.
   */
  ArrayList      alShowData = null;

  /**
   * Column indexes shared by the title array, the row arrays from getTableRow, the header sort
   * choice and setColumnSize; they must stay in step with getDtlTableColumnTitle.
   */
  public final int DTL_PVOL      = 0;
  public final int DTL_SVOL      = 1;
  public final int DTL_MU        = 2;
  public final int DTL_PAIRST    = 3;
  public final int DTL_PROG      = 4;
  public final int DTL_CTG       = 5;
  public final int DTL_PCLPR     = 6;
  public final int DTL_SCLPR     = 7;
  public final int DTL_SMODE     = 8;
  public final int DTL_PACE      = 9;
  public final int DTL_MF_PAIRST = 2;
  public final int DTL_MF_RLTN   = 9;


  /**
   * Static, so every instance shares these and each jbInit call overwrites them with the strings
   * loaded through its own data control.
   */
  public static RJDataWndInf OMR_DTL_L2_INFO    = null;
  public static RJDataWndInf OMR_DTL_BD_DETAIL  = null;
  public static RJDataWndInf OMR_DTL_PVOL_INFO  = null;
  public static RJDataWndInf OMR_DTL_VOL_INFO   = null;
  public static RJDataWndInf OMR_DTL_L1_INFO    = null;
  public static RJDataWndInf OMR_DTL_MBYTE      = null;

  public static RJDataWndInf MR_DTL_BD_DETAIL  = null;

  String[]                   szTblCol      = null;
  String                     szLblPvol     = null;
  String                     szLblVolSts   = null;
  String                     szLblEml      = null;
  String                     szLblCapa     = null;
  String                     szLblVolLba   = null;
  
  
  TitledBorder titledBorder1;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JLabel m_pVolStat = new JLabel();
  JPanel m_CscdPnl = new JPanel();
  JPanel m_VolDtlPnl = new JPanel();
  JLabel m_pVolTitle = new JLabel();
  JLabel m_pVolID = new JLabel();
	JButton m_OkBtn = new JButton();
	BorderLayout borderLayout1 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
  TitledBorder titledBorder2;
  JLabel m_VolTitle = new JLabel();
  JLabel m_Emul = new JLabel();
  JLabel m_Capacity = new JLabel();
  JLabel m_LbaLbl = new JLabel();
  JLabel m_sVolPath = new JLabel();
	JButton m_Refresh = new JButton();
	JScrollPane m_sPathScrPane = new JScrollPane();
	JTable m_sVolPathLst = new JTable();
	JScrollPane m_cscdScrPane = new JScrollPane();
	JTable m_CscdVolLst = new JTable();

	RJOMrcfDispMain dispMain;
	JPanel m_Blank = new JPanel();
	JLabel topTitle = new JLabel();
	JPanel tOne = new JPanel();
	JPanel m_TitlePnl = new JPanel();
	JPanel m_L1TblPnl = new JPanel();
	JPanel m_PvolInfPnl = new JPanel();
	JLabel m_ClprLbl = new JLabel();
  JCheckBox m_AftRefresh = new JCheckBox();
	JPanel m_BtmPnl = new JPanel(new BorderLayout());
	Border border1 ;
	Border border2 ;
	Border border3 ;
	Border border4 ;
	Border border5 ;
	Border border6 ;
	Border border7 ;
	Border border8 ;
	Border border9 ;
	Border border10;
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	Border border11;
	Border border12;


	/**
	 * The controller and pair are stored before jbInit runs because jbInit reads DataCtrl.data and
	 * the controller's colors immediately; a failure while building is printed and leaves the
	 * panel partly built.
	 */
	public RJMrcfDetailDlg(RJOMrcfPairData pairdata, RJOMrcfGetData mainCtrl) {

		DataCtrl = mainCtrl;
	  this.pairData = pairdata;
	  try {
	    jbInit();
	  }
	  catch(Exception e) {
	    e.printStackTrace();
      // The wait cursor is reset so a failed build does not leave the busy cursor showing.
      if(getCursor().getType() == Cursor.WAIT_CURSOR){
        setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
      }
	  }
	}


	void jbInit() throws Exception{
		RJDataControl dataCtl = DataCtrl.data;
        // The titles are loaded first because their count (szTblCol.length) later sets the width
        // of every table row.
        szTblCol = getDtlTableColumnTitle();

		border1  = BorderFactory.createEmptyBorder(4, 8, 4, 0);
		border2  = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		border3  = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		border4  = BorderFactory.createEmptyBorder(0, 16, 0, 0);
		border5  = BorderFactory.createEmptyBorder(0, 16, 0, 0);
		border6  = BorderFactory.createEmptyBorder(0, 16, 0, 0);
		border7  = BorderFactory.createEmptyBorder(0, 16, 0, 0);
		border8  = BorderFactory.createEmptyBorder(0, 16, 0, 0);
		border9  = BorderFactory.createEmptyBorder(0, 4, 0, 0);
		border10 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
		border11 = BorderFactory.createEmptyBorder(0, 2, 0, 0);
		border12 = BorderFactory.createEmptyBorder(0, 16, 0, 0);

		// Must run before the getDataCtl() lookups below, which read back the control set here.
		super.setDataCtl(dataCtl);
		OMR_DTL_L2_INFO   = RJCom.getWinInf( dataCtl, "HOMRCF", "OMR_DTL_L2_INFO"  ,"L2 Pair Information" ,DataCtrl.stdFgClr );
		OMR_DTL_BD_DETAIL = RJCom.getWinInf( dataCtl, "HOMRCF", "OMR_DTL_BD_DETAIL","Detail"               ,DataCtrl.stdFgClr );
		OMR_DTL_PVOL_INFO = RJCom.getWinInf( dataCtl, "HOMRCF", "OMR_DTL_PVOL_INFO","P-Vol Information"    ,DataCtrl.stdFgClr );
		OMR_DTL_VOL_INFO  = RJCom.getWinInf( dataCtl, "HOMRCF", "OMR_DTL_VOL_INFO" ,"Volume Information"   ,DataCtrl.stdFgClr );
		OMR_DTL_L1_INFO   = RJCom.getWinInf( dataCtl, "HOMRCF", "OMR_DTL_L1_INFO"  ,"L1 Pair Information"  ,DataCtrl.stdFgClr );
		OMR_DTL_MBYTE     = RJCom.getWinInf( dataCtl, "HOMRCF", "OMR_COM_MBYTE"    ,"MiB"                    ,DataCtrl.stdFgClr );

		MR_DTL_BD_DETAIL  = RJCom.getWinInf( dataCtl, "HMRCF", "MR_DTL_BD_DETAIL", "Detail"                ,DataCtrl.stdFgClr );

		szLblPvol         = RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_DTL_DETAILLBL_VOL_ID"    ,"Volume ID : "      ,DataCtrl.stdFgClr ).getGuidance();
		szLblVolSts       = RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_DTL_DETAILLBL_VOL_ST"    ,"Volume Status : "   ,DataCtrl.stdFgClr ).getGuidance();
		szLblEml          = RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_DTL_DETAILLBL_EMU_TY"    ,"Emulation Type : ",DataCtrl.stdFgClr ).getGuidance();
		szLblCapa         = RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_DTL_DETAILLBL_CAPACITY"  ,"Capacity : "        ,DataCtrl.stdFgClr ).getGuidance();
        szLblVolLba       = DataCtrl.getWndInfStr( "COMMON", "Capacity_blocks" , "Capacity(blocks)" ) + " : ";
		
		m_pVolStat.setFont(RJComFont.labelFont);
		m_pVolStat.setBorder(border5);
		
		putLog("[HOMRCF]","[Detail]","Open window", 0);
		// Start kind 0 takes the frame title from the HMRCF group; any other kind takes it from
		// HOMRCF.
		String bdTtl = (DataCtrl.getStartKind() == 0) ? MR_DTL_BD_DETAIL.getGuidance() : OMR_DTL_BD_DETAIL.getGuidance() ;
		titledBorder1 = new TitledBorder(
					BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
					OMR_DTL_L2_INFO.getGuidance());
		titledBorder2 = new TitledBorder(
					BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
					bdTtl);
		titledBorder1.setTitleFont(RJComFont.labelFont);
		titledBorder2.setTitleFont(RJComFont.labelFont);

		this.setMinimumSize(new Dimension(600, 482));
		this.setPreferredSize(new Dimension(800, 502));
		m_Blank.setPreferredSize(new Dimension(800, 482));
		// This panel uses absolute positioning, so m_Blank appears only through the explicit
		// bounds set below.
		this.setLayout(null);
		this.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
		m_Blank.setLayout(borderLayout1);
		m_Blank.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());


		m_Blank.setMinimumSize(new Dimension(790, 410));

		m_Blank.setBounds(new Rectangle(0, 0, 790, 462));

		// Null layout: the two bordered panels are placed by their bounds, the detail box at y 10
		// to 230 and the lower table box from y 235.
		jPanel1.setLayout(null);
		m_CscdPnl.setBorder(titledBorder1);
		m_CscdPnl.setOpaque(false);
		m_CscdPnl.setBounds(new Rectangle(10, 235, 774, 137));
		m_CscdPnl.setLayout(borderLayout7);
		m_VolDtlPnl.setLayout(borderLayout5);
		m_VolDtlPnl.setBorder(titledBorder2);
		m_VolDtlPnl.setOpaque(false);
		m_VolDtlPnl.setBounds(new Rectangle(10, 10, 774,220));
		m_pVolTitle.setFont(RJComFont.labelFont);
		m_pVolTitle.setBorder(null );
		m_pVolTitle.setText(OMR_DTL_PVOL_INFO.getGuidance());
		m_pVolID.setFont(RJComFont.labelFont);
		m_pVolID.setBorder(border4);
		m_OkBtn.setFont(RJComFont.buttonFont);
		m_OkBtn.setMaximumSize(new Dimension(100 , 24 ));
		m_OkBtn.setMinimumSize(new Dimension(100 , 24 ));
		m_OkBtn.setPreferredSize(new Dimension(100 , 24 ));
		m_OkBtn.setToolTipText(RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_COM_CLOSE"      ,"Close"       ,DataCtrl.stdFgClr ).getGuidance());
		m_OkBtn.setText(RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_COM_CLOSE"      ,"Close"       ,DataCtrl.stdFgClr ).getGuidance());
		m_OkBtn.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
        m_OkBtn.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            m_OkBtn_actionPerformed(e);
          }
        });
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		m_VolTitle.setFont(RJComFont.labelFont);
		m_VolTitle.setBorder(border11);
		m_VolTitle.setText(OMR_DTL_VOL_INFO.getGuidance());
		m_Emul.setFont(RJComFont.labelFont);
		m_Emul.setBorder(border6);
		m_Capacity.setFont(RJComFont.labelFont);
		m_Capacity.setBorder(border7);
		m_LbaLbl.setFont(RJComFont.labelFont);
		m_LbaLbl.setBorder(border8);
		m_sVolPath.setFont(RJComFont.labelFont);
		m_sVolPath.setPreferredSize(new Dimension(20,20 ));
		m_sVolPath.setText(OMR_DTL_L1_INFO.getGuidance());
        
        
		jPanel3.setLayout(borderLayout2);
		jPanel3.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
		jPanel3.setBorder(border2);
		jPanel4.setLayout(borderLayout3);
		jPanel4.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
		jPanel4.setBorder(border3);
		m_Refresh.addActionListener(new ActionListener() {

		  public void actionPerformed(ActionEvent e) {
		    m_Refresh_actionPerformed(e);
		  }
		});

		m_BtmPnl.setOpaque(false);
		m_AftRefresh.setOpaque(true);
		m_AftRefresh.setText(DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_MSG_AFTREF", "" ));
		m_AftRefresh.setSelected(false);
		m_AftRefresh.setBackground(Color.white);

		m_Refresh.setToolTipText(RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_COM_REFRESH"      ,"Refresh"       ,DataCtrl.stdFgClr ).getGuidance());
		m_Refresh.setText(RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_COM_REFRESH"      ,"Refresh"       ,DataCtrl.stdFgClr ).getGuidance());
		m_Refresh.setPreferredSize(new Dimension(100 , 24 ));
		m_Refresh.setMinimumSize(new Dimension(100 , 24 ));
		m_Refresh.setFont(RJComFont.buttonFont);
		m_Refresh.setMaximumSize(new Dimension(100 , 24 ));
		m_Refresh.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
		jPanel2.setLayout(flowLayout1);
		jPanel2.add(m_Refresh, null);
		jPanel2.add(m_OkBtn, null);
		jPanel2.setOpaque(false);
        
        m_BtmPnl.add(m_AftRefresh, BorderLayout.NORTH);
		m_BtmPnl.add(jPanel2, BorderLayout.CENTER);
		jPanel1.setOpaque(false);
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setText(RJCom.getWinInf( getDataCtl(), "HOMRCF", "OMR_COM_TITLE_DETAIL"      ,"Detail"       ,DataCtrl.stdFgClr ).getGuidance());
		tOne.setPreferredSize(new Dimension(12 , 24 ));
        tOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
		m_TitlePnl.setOpaque(false);
    // The preferred size is set three times here; the last call (10 x 32) is the one in effect.
    m_TitlePnl.setPreferredSize(new Dimension(500, 32));
		m_TitlePnl.setLayout(borderLayout6);
		m_TitlePnl.setPreferredSize(new Dimension(10, 32));
		m_TitlePnl.setBorder(border1);
		m_TitlePnl.setMinimumSize(new Dimension(10, 10));
		m_TitlePnl.setPreferredSize(new Dimension(10, 32));
		borderLayout6.setHgap(4);
		m_L1TblPnl.setLayout(borderLayout4);
		// Four rows by two columns, filled row by row in the add order used at the end of jbInit.
		// The left column holds the P-VOL title, ID, CLPR and status. The right column holds the
		// volume title, emulation, capacity and block count.
		m_PvolInfPnl.setLayout(gridLayout1);
		gridLayout1.setColumns(2);
		gridLayout1.setRows(4);
		m_PvolInfPnl.setOpaque(false);
		m_PvolInfPnl.setPreferredSize(new Dimension(100, 84));
		m_ClprLbl.setFont(RJComFont.labelFont);
		m_ClprLbl.setBorder(border12);
		m_L1TblPnl.setOpaque(false);

		m_Blank.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(m_VolDtlPnl, null);

		m_VolDtlPnl.add(m_L1TblPnl, BorderLayout.CENTER);

		m_L1TblPnl.add(m_sVolPath, BorderLayout.NORTH);
		m_L1TblPnl.add(jPanel3, BorderLayout.CENTER);



		jPanel3.add(m_sPathScrPane, BorderLayout.CENTER);
		m_VolDtlPnl.add(m_PvolInfPnl, BorderLayout.NORTH);

		// Auto-resize is off so that the widths set in setColumnSize are kept and the scroll pane
		// scrolls sideways instead of squeezing columns.
		m_sVolPathLst.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_sPathScrPane.getViewport().add(m_sVolPathLst, null);
		jPanel1.add(m_CscdPnl, null);
		m_CscdPnl.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(m_cscdScrPane, BorderLayout.CENTER);
		m_CscdVolLst.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_cscdScrPane.getViewport().add(m_CscdVolLst, null);
		m_Blank.add(m_BtmPnl, BorderLayout.SOUTH);
		m_Blank.add(m_TitlePnl, BorderLayout.NORTH);
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		this.add(m_Blank, null);
        
        
		m_PvolInfPnl.add(m_pVolTitle, null);
		m_PvolInfPnl.add(m_VolTitle, null);
		m_PvolInfPnl.add(m_pVolID, null);
		m_PvolInfPnl.add(m_Emul, null);
		m_PvolInfPnl.add(m_ClprLbl, null);
		m_PvolInfPnl.add(m_Capacity, null);

		m_PvolInfPnl.add(m_pVolStat, null);
		m_PvolInfPnl.add(m_LbaLbl, null);
	}

  /**
   * Returns false only after showing an error dialog and disposing the hosting dialog; on success
   * the labels and both tables are rebuilt from fresh server data. With a null pair no server call
   * is made and dspVolumeInf2 shows bare labels.
   */
  public boolean showPanel(boolean bRef) {

    boolean ret = true;
    int iPart = 0;
    int iErrCode = 0;
    int iMsgCode = 0;
    short[] ipCu = new short[1];
    boolean bExist = false;

    if(pairData != null)
    {
      try
      {
        // The wait cursor is paired with defCursor in the finally block so it is reset on every
        // exit from the try.
        waitCursor();

        Robj_interface_RJiLDEVIndex[] allIndex = null;
        short spLDKC = pairData.spLdkc;
        ipCu[0] = pairData.ipCu;
        // The pair's CU travels in a one-element array; the returned index is scanned for an entry
        // matching the pair's P-VOL before any cascade data is fetched.
        allIndex = DataCtrl.dataSrv.getLdevIndex_Srv(spLDKC, ipCu);
        if(allIndex != null && allIndex.length != 0)
        {
          for(int i=0;i<allIndex.length;i++)
          {
            if(pairData.comparePvol(allIndex[i].getSLDKC(), allIndex[i].getSCU(), allIndex[i].getSLDEV()))
            {
              // Cascade data is loaded at most once: the loop stops at the first matching index
              // entry.
              alShowData = DataCtrl.getCascadeData(pairData);
              bExist = true;
              break;
            }
          }

          if(bExist == false)
          {
              putLog("[HOMRCF]", "[Detail]", "showPanel:Not Equip Volume", 0);
              alShowData = new ArrayList();
          }
        }
        else
        {
          putLog("[HOMRCF]", "[Detail]", "showPanel:Equip data failed", 0);
          alShowData = new ArrayList();
        }

        if(alShowData != null)
        {
          putLog("[HOMRCF]", "[Detail]", "showPanel:Show data=" + alShowData.size(), 0);
        }
        else
        {
          putLog("[HOMRCF]", "[Detail]", "showPanel:Show data failed", 0);
          alShowData = new ArrayList();
        }
      }
      catch(RJSiException e) {
        iPart = e.getIPart();
        iErrCode = e.getIErrCode();
      }
      catch(Exception e) {
        e.printStackTrace();
        iPart = RJOMrcfGetData.MSG_FUNC;
        iErrCode = 7440;
      }
      finally {
        this.defCursor();
      }
    }

    if(0 != iPart)
    {
      RJComDialog.show(this, getMsg(iPart, iErrCode), 0, DataCtrl.oOk, DataCtrl.oOk[0]);
      ret = false;
      DataCtrl.nowDlg.dispose();
    }
    else
    {
      dspVolumeInf2();
    }
    return ret;
  }


  /**
   * The ID and CLPR shown come from the root pair, while the emulation, capacity and block count
   * come from the selected pair itself.
   */
  void dspVolumeInf2() {
	
	// With no pair, only the label prefixes are shown and both tables are left as they were.
	if (pairData == null) {
        m_pVolID.setText(szLblPvol);
        m_Emul.setText(szLblEml);
        m_Capacity.setText(szLblCapa);
        m_LbaLbl.setText(szLblVolLba);
		m_ClprLbl.setText(DataCtrl.OMR_COM_CLPR.getGuidance());
		putLog("[HOMRCF]", "[Detail]",	"dspVolumeInf2:Invalid pair data.", 0);
		return;
	}
    RJOMrcfPairData rootPair = getRootPair(pairData);

    String volIDStr = szLblPvol + DataCtrl.makeVolString(rootPair, 136);
    String emulStr = szLblEml + DataCtrl.getEmurationTypeWithLUExtension(pairData);
    String capaStr = szLblCapa + getCapacity(pairData.iCapa);
    String lbaStr = szLblVolLba + pairData.lLba;
	
	String clpr = DataCtrl.OMR_COM_CLPR.getGuidance() + " : " + DataCtrl.getClprName(rootPair.ipClpr);
	
	
    m_pVolID.setText(volIDStr);
    m_Emul.setText(emulStr);
    m_Capacity.setText(capaStr);
    m_LbaLbl.setText(lbaStr);
	m_ClprLbl.setText(clpr);

    // The tables are built around the root pair's P-VOL, so the upper table lists the pairs of the
    // root volume rather than only the selected pair.
    setVolumeInfomation(rootPair.spLdkc,rootPair.ipCu,rootPair.ipLdev);
    
	setColumnSize(m_sVolPathLst, 5);
	// The lower table gets fixed widths only for start kind 1; otherwise it keeps the widths
	// initTable gave it.
	if (DataCtrl.getStartKind() == 1) {
		setColumnSize(m_CscdVolLst, 5);
	}
  }


  String getCapacity(long capa) {
    return RJComUty.ktoMSlong(capa) + " " + OMR_DTL_MBYTE.getGuidance();
  }



  /**
   * Walks up the cascade from curPair by matching S-VOLs against P-VOL fields, falling back to
   * curPair when nothing matches. Example: for chain X->A->B with curPair A->B, L2 becomes X->A.
   * With start kind 1 and a pair W->X present, the root is W->X; without it, the root is X->A.
   */
  protected RJOMrcfPairData getRootPair(RJOMrcfPairData curPair) {

    RJOMrcfPairData rootPair = null;

    if(null != alShowData) {
      for(int i = 0; i < alShowData.size(); i++) {
        RJOMrcfPairData L2 = (RJOMrcfPairData)alShowData.get(i);

        // Only the first pair whose S-VOL equals curPair's P-VOL is used; the break at the end of
        // this branch ends the scan.
        if(L2.compareSvol(curPair.spLdkc, curPair.ipCu, curPair.ipLdev)) {

          if(1 == DataCtrl.getStartKind()) {
            // look for the pair whose S-VOL is this pair's P-VOL
            for(int k=0;k<alShowData.size();k++) {
              RJOMrcfPairData L1 = (RJOMrcfPairData)alShowData.get(k);

              if( L1.compareSvol(L2.spLdkc, L2.ipCu, L2.ipLdev) ) {
                rootPair = L1;
                break;
              }
            }
          } else {
            // For start kinds other than 1, a pair with a nonzero status stays its own root; a
            // zero status falls through to L2.
            if(0 != curPair.iPairStat ) {
              rootPair = curPair;
            }
          }

          if( rootPair == null ) {
            rootPair = L2;
          }
          break;
        }
      }
    }
    else {
      putLog("[HOMRCF]","[Detail]","getRootPath:show data not exist",0);
    }

    if( rootPair == null ) {
      rootPair = curPair;
    }
    
    return rootPair;
  }


  /**
   * Every pair in alShowData whose P-VOL equals the given volume goes to the upper list and all
   * others to the candidate list. Example: with root A holding A->B and A->C and others B->D,
   * C->E, Z->Y, the upper table shows A->B and A->C. The lower shows B->D then C->E, and Z->Y is
   * dropped.
   */
  void setVolumeInfomation(short ldkc,short ipCu ,short ipLdev) {

    int size = szTblCol.length;
    int dataSize = this.szTblCol.length;

	ArrayList alPath = new ArrayList();
	ArrayList alCscd = new ArrayList();

    if(null != alShowData) {
      putLog("[HOMRCF]","[Detail]","setVolumeInfomation:All pair=" + alShowData.size(), 0);
	  for(int i=0;i<alShowData.size();i++) {
        RJOMrcfPairData data = (RJOMrcfPairData)alShowData.get(i);

        if(data.comparePvol(ldkc,ipCu,ipLdev)) {
          alPath.add(data);
        }
        else {
		  alCscd.add(data);
        }
      }
    }
    putLog("[HOMRCF]","[Detail]","setVolumeInfomation:L1 data=" + alPath.size(), 0);
    putLog("[HOMRCF]","[Detail]","setVolumeInfomation:L2 data=" + alCscd.size(), 0);

    RJRCCellDatExt[][] pathRows = new RJRCCellDatExt[0][0];
	if(0 != alPath.size())
	{
	  // Sorting also removes duplicates, so the row count is taken after this call.
	  alPath = sortByMu(alPath);

	  pathRows = new RJRCCellDatExt[alPath.size()][this.szTblCol.length];
	  for(int i = 0; i < alPath.size(); i++)
	  {
		RJOMrcfPairData pairData = (RJOMrcfPairData)alPath.get(i);
		RJRCCellDatExt[] cellData = getTableRow( pairData );
		// getTableRow always returns an array, so every row slot is filled.
		if( null != cellData ) {
		  pathRows[i] = cellData;
		}
	  }
	  putLog("[HOMRCF]","[Detail]","setVolumeInfomation:L1 Tbl rows=" + pathRows.length, 0);
	}

	if( 0 == pathRows.length ) {
	  pathRows = new RJRCCellDatExt[0][0];
	}
    // initTable is called on every refresh, but the header listener is attached only on the first
    // call, guarded by the flag.
    JTableHeader tblHdr = DataCtrl.initTable(this.szTblCol, this.m_sVolPathLst, pathModel,pathRend,pathRows);
    if(mouse_initialize_flg1 == 0)
    {
      tblHdr.addMouseListener(new RJMrcfDetailDlgClosure3(this));
      mouse_initialize_flg1 = 1;
    }

	RJRCCellDatExt[][] cscdRows;
	// The lower table is filled only when the upper one has rows, since its rows are found through
	// the upper pairs.
	if( 0 != pathRows.length) {
	  alCscd = sortByMu(alCscd);

	  ArrayList alMfList = new ArrayList();
	  // Rows are grouped by upper-table pair in its MU order, and within each group follow the MU
	  // order of the candidates.
	  for(int i=0;i<alPath.size();i++) {
		RJOMrcfPairData L1 = (RJOMrcfPairData)alPath.get(i);
		for(int k=0;k<alCscd.size();k++) {
		  RJOMrcfPairData L2 = (RJOMrcfPairData)alCscd.get(k);
		  if(L1.compareSvol(L2.spLdkc,L2.ipCu,L2.ipLdev)) {
			RJRCCellDatExt[] cellData = getTableRow( L2 );
			if( null != cellData ) {
			  alMfList.add(cellData);
			}
		  }
		}
	  }

	  if( 0 == alMfList.size() ) {
		cscdRows = new RJRCCellDatExt[0][0];
	  }
	  else {
		cscdRows = new RJRCCellDatExt[alMfList.size()][szTblCol.length];
		for(int i = 0; i < alMfList.size(); i++) {
		  cscdRows[i] = (RJRCCellDatExt[])alMfList.get(i);
		}
		putLog("[HOMRCF]", "[Detail]", "setVolumeInfomation:L2 Tbl rows=" + cscdRows.length, 0);
	  }
	} else {
	  cscdRows = new RJRCCellDatExt[0][0];
	}

    JTableHeader tblHdr2 = DataCtrl.initTable(this.szTblCol, this.m_CscdVolLst,cscdModel,cscdRend,cscdRows);
    if(mouse_initialize_flg2 == 0)
    {
      tblHdr2.addMouseListener(new RJMrcfDetailDlgClosure4(this));
      mouse_initialize_flg2 = 1;
    }
  }

  /**
   * Builds one row of ten cells indexed by the DTL_ constants; a null pair yields a row where
   * every cell holds the error text.
   */
  RJRCCellDatExt[] getTableRow(RJOMrcfPairData pairData){

  	Object values = null;
  	RJRCCellDatExt[] p_data = new RJRCCellDatExt[szTblCol.length];

  	if(null != pairData) {
      // The P-VOL and S-VOL strings come from the same formatter called with different selector
      // values, 136 and 72.
      String pvol = DataCtrl.makeVolString(pairData, 136);
      p_data[DTL_PVOL] = new RJRCCellDatExt(pvol,0,16);

      String svol = DataCtrl.makeVolString(pairData, 72);
      p_data[DTL_SVOL] = new RJRCCellDatExt(svol,0,16);

      String mu = String.valueOf(pairData.iMu);
      p_data[DTL_MU] = new RJRCCellDatExt(mu,0,16);
      // MU, progress and CTG cells get sort attribute 2 with a numeric sort value, so header sorts
      // on them compare numbers, not the display text.
      p_data[DTL_MU].setSortAttr(2);
      p_data[DTL_MU].setSortValue(pairData.iMu);

      String pairSts = DataCtrl.getPairStatusName(pairData.iPairStat);
      p_data[DTL_PAIRST] = new RJRCCellDatExt(pairSts,0,16);

      String prog = DataCtrl.getCopyProgressName(pairData.iPairStat,pairData.isProg);
      p_data[DTL_PROG] = new RJRCCellDatExt(prog,0,16);
      p_data[DTL_PROG].setSortAttr(2);
      // A progress shown as the no-data text gets Integer.MAX_VALUE as its sort key, placing it
      // after every real value in a numeric sort.
      if( prog.equalsIgnoreCase( DataCtrl.OMR_COM_NO_DATA.getGuidance() ) ) {
        p_data[DTL_PROG].setSortValue( (long) Integer.MAX_VALUE );
      } else {
        p_data[DTL_PROG].setSortValue( pairData.isProg );
      }

      String spgNum = DataCtrl.getSplitGroupString(pairData.iSpgNum);
      p_data[DTL_CTG] = new RJRCCellDatExt(spgNum,0,16);
      p_data[DTL_CTG].setSortAttr(2);
      // The CTG column gets the same no-data treatment as progress.
      if( spgNum.equalsIgnoreCase( DataCtrl.OMR_COM_NO_DATA.getGuidance() ) ) {
        p_data[DTL_CTG].setSortValue( (long) Integer.MAX_VALUE );
      } else {
        p_data[DTL_CTG].setSortValue( pairData.iSpgNum );
      }

      String pclpr = DataCtrl.getClprName(pairData.ipClpr);
      p_data[DTL_PCLPR] = new RJRCCellDatExt(pclpr,0,16);

      String sclpr = DataCtrl.getClprName(pairData.isClpr);
      p_data[DTL_SCLPR] = new RJRCCellDatExt(sclpr,0,16);

      String writeMode = DataCtrl.getSVolModeName(pairData.isWrite, pairData.iHide);
      p_data[DTL_SMODE] = new RJRCCellDatExt(writeMode,0,16);

      String copyPace = DataCtrl.getCopyPaceName(pairData.iPairStat, pairData.iCpPace);
      p_data[DTL_PACE] = new RJRCCellDatExt(copyPace,0,16);

    } else {
      String errData = DataCtrl.OMR_COM_ERR_STRING.getGuidance();
      p_data[DTL_PVOL]    = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_SVOL]    = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_MU]      = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_PAIRST]  = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_PROG]    = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_CTG]     = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_PCLPR]   = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_SCLPR]   = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_SMODE]   = new RJRCCellDatExt(errData,0,16);
      p_data[DTL_PACE]    = new RJRCCellDatExt(errData,0,16);
    }
    return p_data;
  }

  /**
   * Insertion sort by iMu: each pair goes before the first kept pair with a strictly larger MU,
   * otherwise at the end. Equal MUs keep their input order, so MUs 2,0,2,1 come out 0,1,2,2. A
   * null or empty list returns an empty list.
   */
  ArrayList sortByMu(ArrayList al) {
    ArrayList retList = new ArrayList();
    if( null != al && 0 != al.size() )
    {
      for(int i = 0; i < al.size(); i++)
      {
        RJOMrcfPairData putData = (RJOMrcfPairData)al.get(i);

        if( 0 != i )
        {
          int size = retList.size();
          for(int k = 0; k < size; k++)
          {
            RJOMrcfPairData existData = (RJOMrcfPairData)retList.get(k);

            if( putData.iMu < existData.iMu )
            {
              retList.add(k, putData);
              break;
            }
          }
          // An unchanged size means no larger MU was found, so the pair is appended.
          if( retList.size() == size )
          {
            retList.add(putData);
          }
        }
        else
        {
          retList.add(putData);
        }
      }
    }
    // Duplicates are dropped after sorting, so the first of each duplicate in sorted order
    // survives.
    retList = removeSameData(retList);
    return retList;
  }

	void m_OkBtn_actionPerformed(ActionEvent e) {

		putLog("[HOMRCF]","[Detail]","Close window", 0);
		// Closing the panel means disposing the hosting dialog held by the controller.
		DataCtrl.nowDlg.dispose();
	}

	void tblHd_mouseClicked(MouseEvent me)
	{
		int colIdx;
		int pntX = me.getX();
		int pntY = me.getY();

		JTableHeader tblHdr = (JTableHeader)me.getSource();
		JTable table = tblHdr.getTable();

		// The click position is mapped to a view column and then to the model column, so the sort
		// targets the right data after columns are dragged.
		colIdx = table.getColumnModel().getColumnIndexAtX(pntX);
		colIdx = table.convertColumnIndexToModel(colIdx);

		// Only single clicks on a real column (index not -1) sort.
		if(me.getClickCount() == 1 && colIdx != -1)
		{
			// For start kinds other than 1, the column indexes of RJMrcfMFDetailDlg choose the
			// numeric sorter; for kind 1, the columns whose cells carry sort values in getTableRow
			// do.
			if (DataCtrl.getStartKind() != 1) {
				if ((colIdx == RJMrcfMFDetailDlg.MF_DTL_PROG) || (colIdx == RJMrcfMFDetailDlg.MF_DTL_CTG)) {
					new RJComTableSorterEx(table,true).Sort(colIdx);
				} else {
					new RJComTableSorter(table).Sort(colIdx);
				}
			} else {
				if( (colIdx == DTL_PROG) || (colIdx == DTL_MU) || (colIdx == DTL_CTG) ) {
					new RJComTableSorterEx(table,true).Sort(colIdx);
				}
				else
				{
					new RJComTableSorter(table).Sort(colIdx);
				}
			}
		}
	}

	void m_Refresh_actionPerformed(ActionEvent e) {
		putLog("[HOMRCF]", "[Detail]", "ButtonDown [Refresh]", 0);
		// The button is disabled while showPanel reloads data, so a second click cannot start
		// another reload.
		m_Refresh.setEnabled(false);
		if( !showPanel( true ) ) {
			DataCtrl.nowDlg.dispose();
		}
		m_Refresh.setEnabled(true);
	}


	/**
	 * Counts non-null pairs whose status has bit 0x200 clear; statuses 0x200, 0x201 and 0x001 give
	 * 1.
	 */
	int getValidDataNum(ArrayList paList)
	{
		int ratio = 0;
		if(paList != null)
		{
			for(int i=0;i<paList.size();i++)
			{
				RJOMrcfPairData paData = (RJOMrcfPairData)paList.get(i);
				if(paData != null)
				{
					if((paData.iPairStat&0x200 ) == 0)
						ratio++;
				}
			}
		}
		return ratio;
	}


	/**
	 * Returns ten titles in DTL_ index order; each lookup passes a key and a default text.
	 */
	String[] getDtlTableColumnTitle()
	{
		String[] colTitle  = new String[10];
		colTitle[DTL_PVOL]     = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_PVOL"      ,"P-VOL"       ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_SVOL]     = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_SVOL"      ,"S-VOL"       ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_MU]       = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_MU"        ,"MU"          ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_PAIRST]   = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_PAIRSTAT"  ,"Status"      ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_PROG]     = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_PROG"      ,"Prog./Sync."       ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_CTG]      = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_CTG"       ,"CTG"         ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_PCLPR]    = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_PCLPR"     ,"CLPR(P)"     ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_SCLPR]    = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_SCLPR"     ,"CLPR(S)"     ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_SMODE]    = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_DIS_WRITE"  ,"SvolMode"   ,DataCtrl.stdFgClr ).getGuidance();
		colTitle[DTL_PACE]    = RJCom.getWinInf( DataCtrl.data, "HOMRCF", "OMR_COM_COPYPACE"  ,"Copy Pace"   ,DataCtrl.stdFgClr ).getGuidance();
		return colTitle;
	}
    

    /**
     * Keeps the first pair for each distinct toString value, preserving order, and logs each later
     * duplicate. Whether two pairs count as equal depends entirely on that string.
     */
    public ArrayList removeSameData(ArrayList al) {
      HashMap hmSame = new HashMap();
      ArrayList alResult = new ArrayList();
      String strData = null;
      if( null != al ) {
        for(int i = 0; i < al.size(); i++) {
          strData = ( (RJOMrcfPairData) al.get(i)).toString();
          if (null == hmSame.get(strData)) {
            hmSame.put( strData, strData);
            alResult.add(al.get(i));
          } else {
            putLog("[HOMRCF]", "[Detail]",
                "removeSameData:Duplex data=" + strData,
                0);
          }
        }
      }
      // The map is emptied after use; only the result list is returned.
      hmSame.clear();
      hmSame = null;
      return alResult;
    }
    
    /**
     * Every column starts at 80 pixels and one or two are widened. Start kind 1 widens column 3 to
     * 150, for a total of 10*80+70 = 870. Other kinds widen column 2 to 180 and column 9 to 165,
     * for 800+100+85 = 985. The loops index columns 0 to 9, so the table must hold ten columns, as
     * the ten titles give it.
     */
    public void setColumnSize(JTable jTable1,int colCount) {
		int totalX = 0;
		JTableHeader jTableHeader1 = null;
		Dimension dimension1 = null;
		TableColumnModel column = null;
    	
		if (DataCtrl.getStartKind() == 1) {
			column =jTable1.getColumnModel(); 
			int firstWd = 80;
			for(int icnt=0; icnt<10; icnt++) {
				column.getColumn(icnt).setPreferredWidth(firstWd);
				totalX += firstWd;
			}
			column.getColumn(3).setPreferredWidth(150);
			totalX += 150 - firstWd;

		} else {
			column =jTable1.getColumnModel();
			int firstWd = 80;
			for(int icnt=0; icnt<10; icnt++) {
				column.getColumn(icnt).setPreferredWidth(firstWd);
				totalX += firstWd;
			}
			column.getColumn(2).setPreferredWidth(180);
			column.getColumn(9).setPreferredWidth(165);
			totalX += (180-firstWd);
			totalX += (165-firstWd);
		}

		// The header's preferred width is set to the column total so the header spans every column
		// while auto-resize is off.
		jTableHeader1 = jTable1.getTableHeader();
		dimension1 = jTableHeader1.getPreferredSize();
		dimension1.width = totalX;
		jTableHeader1.setPreferredSize(dimension1);
		jTableHeader1.repaint();
		jTable1.repaint();
    }
}
