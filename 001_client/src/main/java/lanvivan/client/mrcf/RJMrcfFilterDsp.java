/*
 * Builds the Swing panel of a display-filter dialog and moves filter settings between the panel
 * and the RJOMrcfGetData object passed to the constructor. jbInit loads every caption through
 * RJCom.getWinInf and DataCtrl, wires each control to its own handler and assembles the panels. It
 * ends by calling dspFilterChkBox, which copies the stored filter into the working object defFlt,
 * ticks the controls to match, fills the CLPR combo and runs chgChkState. Each handler then writes
 * one or two defFlt fields. Handlers whose field decides what else may be edited also call
 * chgChkState, which re-enables or disables control groups from defFlt alone. OK passes defFlt to
 * DataCtrl.setFilterInf and closes the dialog with true, while Cancel closes it with false and
 * never calls setFilterInf.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

public class RJMrcfFilterDsp extends RJSiPanel {

    // Filter画面からの設定変更データ取得エリア
    public RJDataWndInf OMR_FIL_BD_VOLUME      = null; // Volume
    /**
     * Like the field above, each of these window-information entries is looked up in jbInit under
     * the HOMRCF section with the English text written beside its key; getGuidance on the entry
     * supplies the text used as a border title, label or checkbox caption.
     */
    public RJDataWndInf OMR_FIL_BD_PAIRSTATUS  = null; // Pair Status
    public RJDataWndInf OMR_FIL_BD_ATRB        = null; // Attribute
    public RJDataWndInf OMR_FIL_ATTRIBUTE      = null; // Volume Attribute
    public RJDataWndInf OMR_FIL_RESERVE        = null; // Reserve
    public RJDataWndInf OMR_FIL_VOLUME         = null; // Volume Type
    public RJDataWndInf OMR_FIL_PAIRSTATUS     = null; // Pair
    public RJDataWndInf OMR_FIL_NONPAIR        = null; // non pair
    public RJDataWndInf OMR_FLT_PAIR_LBL       = null;
    public RJDataWndInf OMR_FLT_CSCD_CHK       = null;
    public RJDataWndInf OMR_FLT_CSCD_L1        = null;
    public RJDataWndInf OMR_FLT_CSCD_L1L2      = null;
    public RJDataWndInf OMR_FLT_EXD            = null;
    public RJDataWndInf OMR_FLT_IND            = null;

    /**
     * Source of captions, colours, the stored filter, the CLPR list and the dialog's lifetime;
     * jbInit and every later method dereference it, so it has to be set before jbInit runs.
     */
    RJOMrcfGetData DataCtrl;
    /**
     * Working filter that the handlers edit. It is seeded field by field in dspFilterChkBox and
     * handed to DataCtrl only when OK is pressed, so the stored filter object is not written while
     * the user clicks.
     */
    RJMrcfFilterInf defFlt = new RJMrcfFilterInf();
    /**
     * CLPR numbers in the same order as the combo items, with -1 inserted at index 0 for the "all"
     * entry; m_ClprCmb_actionPerformed maps the selected combo index straight into this list, so
     * both must stay the same length and order.
     */
    ArrayList alClprList = null;

    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border8;
    TitledBorder titledBorder3;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    TitledBorder m_ClprTitleBrd;
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    /**
     * Six rows and a column count of 2 are fixed here. Because the row count is non-zero,
     * GridLayout works out the columns from the component count: the ten pair-status checkboxes
     * need ceil(10 / 6) = 2 columns, which gives six rows with two boxes in each of the first
     * four.
     */
    GridLayout gridLayout2 = new GridLayout(6,2);
    GridLayout gridLayout4 = new GridLayout();
    GridLayout gridLayout6 = new GridLayout();
    GridLayout gridLayout7 = new GridLayout();
    /**
     * m_BaseS is the strip along the bottom that holds OK and Cancel, and m_BaseC is the body
     * above it, both placed inside m_Blank further down.
     */
    JPanel m_BaseS = new JPanel();
    JPanel m_BaseC = new JPanel();

    JPanel m_VolBase = new JPanel();
    JPanel m_PairStatus = new JPanel();
    JPanel m_Blank = new JPanel();
    JPanel tOne = new JPanel();
    JPanel m_TitlePnl = new JPanel();
    JPanel m_ClprCmbBasePnl = new JPanel();
    JPanel m_ClprCmbPnl = new JPanel();
    JPanel m_Volume = new JPanel();
    JPanel m_AtrbBase = new JPanel();
    JPanel m_CscdBase = new JPanel();
    JPanel m_PairChkBase = new JPanel();
    JPanel m_CscdRdBase = new JPanel();
    JLabel atrbLbl = new JLabel();
    JLabel pairLbl = new JLabel();
    JLabel topTitle = new JLabel();
    JPanel m_AtrbRsvBase = new JPanel();
    JPanel m_PairBase = new JPanel();



    /**
     * Pair-status checkboxes. Each has one handler that copies its ticked state into one defFlt
     * field, and setEnablePairStatChk enables or disables all of them together.
     */
    JCheckBox m_SpdMig = new JCheckBox();
    JCheckBox m_Pend = new JCheckBox();
    JCheckBox m_Dplx = new JCheckBox();
    JCheckBox m_Splt = new JCheckBox();
    JCheckBox m_Suspend = new JCheckBox();
    JCheckBox m_VSplt = new JCheckBox();
    JCheckBox m_SPPend = new JCheckBox();
    JCheckBox m_AtrbRsv = new JCheckBox();
    JCheckBox m_Rsyc = new JCheckBox();

    JCheckBox m_RvRsyc = new JCheckBox();
    /**
     * Attribute and volume checkboxes. Pair, non-pair, Cascade, internal and external volume all
     * drive chgChkState, so ticking one of them can enable or grey out other groups.
     */
    JCheckBox m_VolPair = new JCheckBox();
    JCheckBox m_VolnonPair = new JCheckBox();
    JCheckBox m_CscdChk = new JCheckBox();
    JCheckBox m_ExVolChk = new JCheckBox();
    JCheckBox m_IntVolChk = new JCheckBox();
    JCheckBox m_Dlpd = new JCheckBox();
    JButton m_OkBtn = new JButton();
    JButton m_Cancel = new JButton();

    /**
     * Holding the two cascade radios in one group makes L1 and L1-L2 exclusive, so ticking one
     * clears the other.
     */
    ButtonGroup m_CscdGrp = new ButtonGroup();
    JRadioButton m_L1 = new JRadioButton();
    JRadioButton m_L1L2 = new JRadioButton();
    /**
     * CLPR selector. Its items are built in makeClprCmb and its index is read back through
     * alClprList.
     */
    RJComCBox m_ClprCmb = new RJComCBox();


    /**
     * Stores the data object first because jbInit reads captions and colours from it at once. Any
     * exception from building the panel is printed and swallowed, so the constructor always
     * returns, even if the panel is only partly built.
     */
    public RJMrcfFilterDsp( RJOMrcfGetData data )
    {
        try  {
            DataCtrl = data;

            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the panel without assigning DataCtrl, so the field keeps its default when jbInit
     * starts.
     */
    public RJMrcfFilterDsp()
    {
        try  {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
            // When construction fails while a wait cursor is showing, the default cursor is put
            // back so the pointer over this panel is not left in the busy state.
            if ( getCursor().getType() == Cursor.WAIT_CURSOR ) {
                setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            }

        }
    }

    /**
     * Builds the whole panel in a fixed order: captions, then borders that use those captions,
     * then per-component settings and listeners, then nesting. dspFilterChkBox comes last because
     * it needs every control already created and added.
     */
    void jbInit() throws Exception {


        // The data control is what RJCom.getWinInf searches for each caption below.
        RJDataControl inf = DataCtrl.getDataControl();

        // The captions have to be loaded before the borders below are created, because the titled
        // borders read their text from getGuidance on these entries when they are constructed.
        OMR_FIL_BD_VOLUME    = RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_BD_VOLUME"    , "Volume"            , DataCtrl.stdFgClr );
        OMR_FIL_BD_PAIRSTATUS= RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_BD_PAIRSTATUS", "Pair Status"        , DataCtrl.stdFgClr );
        OMR_FIL_BD_ATRB      = RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_BD_ATRB"      , "Attribute"         , DataCtrl.stdFgClr );
        OMR_FIL_ATTRIBUTE    = RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_ATTRIBUTE"    , "Volume Attribute"  , DataCtrl.stdFgClr );
        OMR_FIL_RESERVE      = RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_RESERVE"      , "Reserve"           , DataCtrl.stdFgClr );
        OMR_FIL_VOLUME       = RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_VOLUME"       , "Volume Type"       , DataCtrl.stdFgClr );
        OMR_FIL_PAIRSTATUS   = RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_PAIRSTATUS"   , "Pair"              , DataCtrl.stdFgClr );
        OMR_FIL_NONPAIR      = RJCom.getWinInf(inf, "HOMRCF", "OMR_FIL_NONPAIR"      , "non pair"          , DataCtrl.stdFgClr );
        OMR_FLT_PAIR_LBL     = RJCom.getWinInf(inf, "HOMRCF", "OMR_FLT_PAIR_LBL"     , "Pair"              , DataCtrl.stdFgClr );
        OMR_FLT_CSCD_CHK     = RJCom.getWinInf(inf, "HOMRCF", "OMR_FLT_CSCD_CHK"     , "Cascade"           , DataCtrl.stdFgClr );
        OMR_FLT_CSCD_L1      = RJCom.getWinInf(inf, "HOMRCF", "OMR_FLT_CSCD_L1"      , "L1"                , DataCtrl.stdFgClr );
        OMR_FLT_CSCD_L1L2    = RJCom.getWinInf(inf, "HOMRCF", "OMR_FLT_CSCD_L1L2"    , "L1-L2"             , DataCtrl.stdFgClr );
        OMR_FLT_EXD          = RJCom.getWinInf(inf, "HOMRCF", "OMR_FLT_EXD"  , "External Vol"     , DataCtrl.stdFgClr );
        OMR_FLT_IND          = RJCom.getWinInf(inf, "HOMRCF", "OMR_FLT_IND"  , "Internal Vol"     , DataCtrl.stdFgClr );

       	// Unlike the other borders, the CLPR title comes from the shared OMR_COM_CLPR entry on
       	// DataCtrl rather than from one of this panel's own fields.
       	m_ClprTitleBrd = new TitledBorder(
       	BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
       		DataCtrl.OMR_COM_CLPR.getGuidance());
       	titledBorder5 = new TitledBorder(
       	BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
       		OMR_FIL_VOLUME.getGuidance());
        titledBorder5.setTitleFont(RJComFont.labelFont);
       	titledBorder6 = new TitledBorder(
       	BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
       		OMR_FIL_BD_ATRB.getGuidance());
        titledBorder6.setTitleFont(RJComFont.labelFont);
   	    // Left inset of 8 pixels, applied later to m_CscdRdBase so that the L1 and L1-L2 radios
   	    // sit indented under the Cascade checkbox.
   	    border8 = BorderFactory.createEmptyBorder(0, 8, 0, 0);
   	    m_ClprTitleBrd.setTitleFont(RJComFont.labelFont);
   	    border3 = BorderFactory.createEmptyBorder(4,4,4,4);
   	    border4 = BorderFactory.createEmptyBorder(4,0,4,0);
   	    border5 = BorderFactory.createEmptyBorder(0,4,0,4);
   	    border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
   	    titledBorder3 = new TitledBorder(border2,
   	    	OMR_FIL_BD_PAIRSTATUS.getGuidance());
        titledBorder3.setTitleFont(RJComFont.labelFont);

         this.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
         this.setLayout(borderLayout3);

         m_Blank.setLayout(borderLayout1);
         m_Blank.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
         m_Blank.setBorder(border3);
         m_Blank.setMinimumSize(new Dimension(300, 200));
         // Requests 480 by 420 pixels for the whole panel, larger than the 370 by 220 preferred
         // for m_Blank, which fills the CENTER of this panel's BorderLayout.
         this.setPreferredSize(new Dimension(480, 420));
         m_Blank.setPreferredSize(new Dimension(370, 220));

         m_BaseC.setLayout(borderLayout2);
         m_BaseC.setOpaque(false);
         m_VolBase.setLayout(borderLayout7);
         m_VolBase.setOpaque(false);
         m_VolBase.setPreferredSize(new Dimension(135, 33));
         atrbLbl.setText(OMR_FIL_ATTRIBUTE.getGuidance());
         atrbLbl.setFont(RJComFont.labelFont);
         atrbLbl.setPreferredSize(new Dimension(45, 20));
         // the numeric arguments are pair status codes
         m_Pend.setText(DataCtrl.getPairStatusName(16));
         m_Pend.setOpaque(false);
         m_Pend.setFont(RJComFont.buttonFont);

         // Each checkbox listener only forwards to a named handler. Handlers that update defFlt
         // read the control's state themselves, so the event object is not used.
         m_Pend.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_Pend_actionPerformed(e);
             }
         } );
         // The pair-status block gets the titled border and a white background so it reads as its
         // own framed group inside the body.
         m_PairStatus.setLayout(gridLayout2);
         m_PairStatus.setBorder(titledBorder3);
         m_PairStatus.setOpaque(true);
         m_PairStatus.setBackground(Color.white);
         m_PairStatus.setPreferredSize(new Dimension(235, 37));
         m_Dplx.setText(DataCtrl.getPairStatusName(32));
         m_Dplx.setOpaque(false);
         m_Dplx.setFont(RJComFont.buttonFont);

         m_Dplx.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_Dplx_actionPerformed(e);
             }
         } );

         m_Dlpd.setText(DataCtrl.getPairStatusName(1));
         m_Dlpd.setOpaque(false);
         m_Dlpd.setFont(RJComFont.buttonFont);
         m_Dlpd.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_Dlpd_actionPerformed(e);
             }
         } );

         m_Splt.setText(DataCtrl.getPairStatusName(48));
         m_Splt.setOpaque(false);
         m_Splt.setFont(RJComFont.buttonFont);

         m_Splt.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_Splt_actionPerformed(e);
             }
         } );

         m_Suspend.setText(DataCtrl.getPairStatusName(80));
         m_Suspend.setOpaque(false);
         m_Suspend.setFont(RJComFont.buttonFont);
         m_Suspend.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_Suspend_actionPerformed(e);
             }
         } );
         m_VSplt.setText(DataCtrl.getPairStatusName(104));
         m_VSplt.setOpaque(false);
         m_VSplt.setFont(RJComFont.buttonFont);

         m_VSplt.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_VSplt_actionPerformed(e);
             }
         } );
         gridLayout2.setRows(6);
         m_SPPend.setText(DataCtrl.getPairStatusName(96));
         m_SPPend.setOpaque(false);
         m_SPPend.setFont(RJComFont.buttonFont);

         m_SPPend.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_SPPend_actionPerformed(e);
             }
         } );
         m_AtrbRsv.setText(OMR_FIL_RESERVE.getGuidance());
         m_AtrbRsv.setOpaque(false);
         m_AtrbRsv.setFont(new Font("Dialog", Font.BOLD, 12));
         m_AtrbRsv.setFont(RJComFont.buttonFont);
         m_AtrbRsv.setBounds(new Rectangle(6, 26, 173, 20));
         m_AtrbRsv.setBounds(new Rectangle(6, 24, 173, 18));

         m_AtrbRsv.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_AtrbRsv_actionPerformed(e);
             }
         } );
         m_Rsyc.setText(DataCtrl.getPairStatusName(64));
         m_Rsyc.setOpaque(false);
         m_Rsyc.setFont(RJComFont.buttonFont);

         m_Rsyc.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_Rsyc_actionPerformed(e);
             }
         } );
         m_RvRsyc.setText(DataCtrl.getPairStatusName(72));
         m_RvRsyc.setOpaque(false);
         m_RvRsyc.setFont(RJComFont.buttonFont);

         m_RvRsyc.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_RvRsyc_actionPerformed(e);
             }
         } );

         // The speed-migration caption comes from a DataCtrl entry instead of a pair-status code.
         // Whether this box is visible is decided later in dspFilterChkBox.
         m_SpdMig.setText(DataCtrl.MR_COM_STNAME_SPDMIG.getGuidance());
         m_SpdMig.setOpaque(false);
         m_SpdMig.setFont(RJComFont.buttonFont);
         m_SpdMig.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_SpdMig_actionPerformed(e);
             }
         } );

         m_BaseS.setOpaque(false);
         m_BaseS.setPreferredSize(new Dimension(185, 70));
         m_OkBtn.setMaximumSize(new Dimension(85, 27));
         m_OkBtn.setPreferredSize(new Dimension(85, 27));
         // The OK caption and tooltip both come from the HOMRCF entry OMR_COM_OK, with "OK" passed
         // as the text beside that key.
         m_OkBtn.setToolTipText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_OK", "OK"));
         m_OkBtn.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_OK", "OK"));
         m_OkBtn.setFont(RJComFont.buttonFont);
         m_OkBtn.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
         m_OkBtn.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_OkBtn_actionPerformed(e);
             }
         } );
         m_Cancel.setMaximumSize(new Dimension(85, 27));
         m_Cancel.setPreferredSize(new Dimension(85, 27));
         m_Cancel.setToolTipText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CANCEL", "Cancel"));
         m_Cancel.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CANCEL", "Cancel"));
         m_Cancel.setFont(RJComFont.buttonFont);
         // Narrow margins keep the Cancel caption inside the fixed 85 by 27 button size.
         m_Cancel.setMargin(new Insets(2, 2, 2, 2));
         m_Cancel.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
         m_Cancel.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_Cancel_actionPerformed(e);
             }
         } );

         // Captions for the pair and non-pair checkboxes. Their handlers change defFlt.iPair and
         // defFlt.iNonPair, and chgChkState uses iPair to decide whether the pair-status group is
         // enabled.
         m_VolPair.setText(OMR_FIL_PAIRSTATUS.getGuidance());
         m_VolPair.setOpaque(false);
         m_VolPair.setFont(RJComFont.buttonFont);
         m_VolPair.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_VolPair_actionPerformed(e);
             }
         } );
         m_VolnonPair.setText(OMR_FIL_NONPAIR.getGuidance());
         m_VolnonPair.setOpaque(false);
         m_VolnonPair.setFont(RJComFont.buttonFont);
         m_VolnonPair.setBounds(new Rectangle(6, 86, 173, 20));
         m_VolnonPair.setBounds(new Rectangle(6, 78, 173, 18));
         m_VolnonPair.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_VolnonPair_actionPerformed(e);
             }
         } );
         m_L1L2.setBounds(new Rectangle(37, 153, 137, 18));
         m_L1L2.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
         m_L1L2.setFont(RJComFont.buttonFont);
         m_L1L2.setOpaque(false);
         m_L1L2.setBounds(new Rectangle(6, 166, 173, 20));

         m_L1L2.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_L1L2_actionPerformed(e);
             }
         } );
         m_L1L2.setText(OMR_FLT_CSCD_L1L2.getGuidance());
         m_L1L2.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_L1L2_actionPerformed(e);
             }
         } );
         m_L1.setBounds(new Rectangle(37, 135, 137, 18));
         m_L1.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
         m_L1.setFont(RJComFont.buttonFont);
         m_L1.setOpaque(false);
         m_L1.setBounds(new Rectangle(6, 146, 173, 20));
         m_L1.setText(OMR_FLT_CSCD_L1.getGuidance());
         m_L1.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_L1_actionPerformed(e);
             }
         } );
         // The Cascade checkbox decides whether the L1/L1-L2 radios matter: chgChkState enables
         // the radios only while it is ticked and Reserve is not.
         m_CscdChk.setBounds(new Rectangle(6, 114, 173, 18));
         m_CscdChk.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
         m_CscdChk.setFont(RJComFont.buttonFont);
         m_CscdChk.setOpaque(false);
         m_CscdChk.setBounds(new Rectangle(6, 126, 173, 20));
         m_CscdChk.setText(OMR_FLT_CSCD_CHK.getGuidance());
         m_CscdChk.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_CscdChk_actionPerformed(e);
             }
         } );
         pairLbl.setText(OMR_FLT_PAIR_LBL.getGuidance());
         pairLbl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
         pairLbl.setFont(RJComFont.labelFont);
         // Dialog heading text, with "Display Filter" passed beside the OMR_COM_TITLE_FILTER key.
         topTitle.setFont(RJComFont.dlgTitleFont);
         topTitle.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_FILTER", "Display Filter"));
         tOne.setPreferredSize(new Dimension(12, 24));
         // tOne is a small coloured block placed WEST of the title text as a marker.
         tOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
         m_TitlePnl.setOpaque(false);
         m_TitlePnl.setPreferredSize(new Dimension(500, 32));
         m_TitlePnl.setLayout(borderLayout6);
         m_TitlePnl.setPreferredSize(new Dimension(10, 32));
         m_TitlePnl.setBorder(border4);
         m_TitlePnl.setMinimumSize(new Dimension(10, 10));
         m_TitlePnl.setPreferredSize(new Dimension(10, 32));
         // An 8-pixel horizontal gap separates the coloured marker from the heading text.
         borderLayout6.setHgap(8);
         // The external and internal volume checkboxes. chgChkState treats "neither ticked" as the
         // case that greys out almost every other filter.
         m_ExVolChk.setFont(RJComFont.buttonFont);
         m_ExVolChk.setOpaque(false);
         m_ExVolChk.setText(OMR_FLT_EXD.getGuidance());
         m_ExVolChk.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_ExVolChk_actionPerformed(e);
             }
         } );
         m_IntVolChk.setFont(RJComFont.buttonFont);
         m_IntVolChk.setOpaque(false);
         m_IntVolChk.setText(OMR_FLT_IND.getGuidance());
         m_IntVolChk.addActionListener(new java.awt.event.ActionListener()  {
             public void actionPerformed(ActionEvent e)  {
                 m_IntVolChk_actionPerformed(e);
             }
         } );
         m_ClprCmb.setFont(RJComFont.itemFont);
         m_ClprCmbBasePnl.setOpaque(true);
         m_ClprCmbBasePnl.setBackground(Color.white);
         m_ClprCmbBasePnl.setPreferredSize(new Dimension(200, 50));
         m_ClprCmbBasePnl.setBorder(m_ClprTitleBrd);
         m_ClprCmbBasePnl.setLayout(borderLayout4);
         m_ClprCmbPnl.setOpaque(false);
         m_ClprCmbPnl.setLayout(borderLayout5);
         m_ClprCmbPnl.setBorder(border5);
         // One column and two rows: the internal volume checkbox goes in the top row and the
         // external one in the bottom row, following the add order below.
         m_Volume.setLayout(gridLayout4);
         gridLayout4.setColumns(1);
         gridLayout4.setRows(2);
         m_AtrbBase.setLayout(borderLayout11);
         m_Volume.setBorder(titledBorder5);
         m_Volume.setOpaque(true);
         m_Volume.setBackground(Color.white);
         m_Volume.setPreferredSize(new Dimension(33, 66));
         m_AtrbBase.setBorder(titledBorder6);
         m_AtrbBase.setOpaque(false);
         m_AtrbBase.setOpaque(true);
         m_AtrbBase.setBackground(Color.white);
         m_AtrbRsvBase.setLayout(borderLayout8);
         m_PairBase.setLayout(borderLayout10);
         m_PairBase.setOpaque(false);
         // Three rows stacked in this order: the pair caption, the pair checkbox and the non-pair
         // checkbox.
         m_PairChkBase.setLayout(gridLayout6);
         m_PairChkBase.setOpaque(false);
         m_PairChkBase.setPreferredSize(new Dimension(50, 30));
         gridLayout6.setColumns(1);
         gridLayout6.setRows(3);
         m_CscdBase.setLayout(borderLayout9);
         // Two rows, holding the L1 radio and then the L1-L2 radio.
         m_CscdRdBase.setLayout(gridLayout7);
         gridLayout7.setColumns(1);
         gridLayout7.setRows(2);
         m_CscdRdBase.setBorder(border8);
         m_CscdRdBase.setOpaque(false);
         m_CscdBase.setOpaque(false);
         m_CscdBase.setPreferredSize(new Dimension(29, 60));
         m_AtrbRsvBase.setOpaque(true);
         m_AtrbRsvBase.setBackground(Color.white);
         m_AtrbRsvBase.setPreferredSize(new Dimension(45, 40));
         m_ClprCmbPnl.add(m_ClprCmb, BorderLayout.CENTER);
         m_ClprCmbBasePnl.add(m_ClprCmbPnl, BorderLayout.CENTER);
         // Nesting: m_Blank holds the title NORTH, the body CENTER and the buttons SOUTH. The body
         // holds the CLPR combo NORTH, the volume/attribute column WEST and the pair-status grid
         // CENTER.
         m_Blank.add(m_BaseS, java.awt.BorderLayout.SOUTH);
         m_BaseS.add(m_OkBtn, null);
         m_BaseS.add(m_Cancel, null);
         m_Blank.add(m_BaseC, java.awt.BorderLayout.CENTER);
         m_BaseC.add(m_VolBase, java.awt.BorderLayout.WEST);
         m_VolBase.add(m_Volume, java.awt.BorderLayout.NORTH);
         m_Volume.add(m_IntVolChk, null);
         m_Volume.add(m_ExVolChk, null);
         // The attribute block sits under the volume block. It contains, from top to bottom, the
         // Reserve checkbox, the pair checkboxes, and the Cascade checkbox with its radios.
         m_VolBase.add(m_AtrbBase, java.awt.BorderLayout.CENTER);
         m_AtrbBase.add(m_AtrbRsvBase, java.awt.BorderLayout.NORTH);
         m_AtrbRsvBase.add(atrbLbl, java.awt.BorderLayout.NORTH);
         m_AtrbRsvBase.add(m_AtrbRsv, java.awt.BorderLayout.SOUTH);
         m_PairChkBase.add(pairLbl, null);
         m_PairChkBase.add(m_VolPair, null);
         m_PairChkBase.add(m_VolnonPair, null);
         m_AtrbBase.add(m_PairBase, java.awt.BorderLayout.CENTER);
         m_PairBase.add(m_PairChkBase, java.awt.BorderLayout.CENTER);
         m_PairBase.add(m_CscdBase, java.awt.BorderLayout.SOUTH);
         m_CscdBase.add(m_CscdChk, java.awt.BorderLayout.NORTH);
         m_CscdBase.add(m_CscdRdBase, java.awt.BorderLayout.CENTER);
         m_CscdRdBase.add(m_L1, null);
         m_CscdRdBase.add(m_L1L2, null);
         // With both radios in the group, selecting one deselects the other. Once either is
         // selected, the user cannot clear both through the group.
         m_CscdGrp.add( m_L1 );
         m_CscdGrp.add( m_L1L2 );
         m_BaseC.add(m_PairStatus, java.awt.BorderLayout.CENTER);
         // GridLayout fills row by row, so with two columns Pend and RvRsyc share the first row,
         // Dplx and VSplt the second, and so on down to Dlpd and SpdMig in the fifth row.
         m_PairStatus.add(m_Pend, null);
         m_PairStatus.add(m_RvRsyc, null);
         m_PairStatus.add(m_Dplx, null);
         m_PairStatus.add(m_VSplt, null);
         m_PairStatus.add(m_Splt, null);
         m_PairStatus.add(m_SPPend, null);
         m_PairStatus.add(m_Rsyc, null);
         m_PairStatus.add( m_Dlpd, null );
         m_PairStatus.add(m_Suspend, null);
         m_PairStatus.add( m_SpdMig, null );

         m_BaseC.add(m_ClprCmbBasePnl, java.awt.BorderLayout.NORTH);
         m_Blank.add(m_TitlePnl, java.awt.BorderLayout.NORTH);
         m_TitlePnl.add(tOne, java.awt.BorderLayout.WEST);
         m_TitlePnl.add(topTitle, java.awt.BorderLayout.CENTER);
         // Adding m_Blank as CENTER lets it take all the space of this panel's BorderLayout.
         this.add(m_Blank, java.awt.BorderLayout.CENTER);
         // Runs last so that the values it sets go onto controls that are already built and in the
         // hierarchy.
         dspFilterChkBox();
    }

    /**********************************************************************************
    dspFilterChkBox()
        Displays Filter Condition Selectivity
        @params no
        @return no
    /**********************************************************************************/
    public void dspFilterChkBox()
    {
        // GUI版切り替え処理
       if ( 0 == DataCtrl.getStartKind() ) {
            // When getStartKind returns 0, the cascade checkbox and both radios are hidden, and
            // the speed-migration box is hidden unless getClientType returns 99. For any other
            // start kind, the cascade controls are shown and the speed-migration box is always
            // hidden.
            m_CscdChk.setVisible( false );
            m_L1.setVisible( false );
            m_L1L2.setVisible( false );
            if ( 99 != DataCtrl.getClientType() ) {
                m_SpdMig.setVisible( false );
            }
        }
        else {
            m_CscdChk.setVisible( true );
            m_L1.setVisible( true );
            m_L1L2.setVisible( true );
            m_SpdMig.setVisible( false );
        }

        // On first use there may be no stored filter yet; makeFilterClass is asked to create one
        // and the getter is called again, so filterInf is expected to be non-null from here on.
        RJMrcfFilterInf filterInf = DataCtrl.getFilterInf();
        if (filterInf == null)
        {
            DataCtrl.makeFilterClass();
            filterInf = DataCtrl.getFilterInf();
        }

        // Copying field by field means the handlers assign to defFlt's fields only, so filterInf
        // is not changed by clicks. iFlsh, iSmpl and iWait have no control here and pass through
        // unchanged, except that the non-pair handler also overwrites iSmpl.
        defFlt.iDplx = filterInf.iDplx;
        defFlt.iFlsh = filterInf.iFlsh;
        defFlt.iNonPair = filterInf.iNonPair;
        defFlt.iPair = filterInf.iPair;
        defFlt.iPend = filterInf.iPend;
        defFlt.iRsv = filterInf.iRsv;
        defFlt.iRsyc = filterInf.iRsyc;
        defFlt.iRvRsyc = filterInf.iRvRsyc;
        defFlt.iSmpl = filterInf.iSmpl;
        defFlt.iSplt = filterInf.iSplt;
        defFlt.iSpnd = filterInf.iSpnd;
        defFlt.iVSplt = filterInf.iVSplt;
        defFlt.iSpPend = filterInf.iSpPend;
        defFlt.iSpdMig = filterInf.iSpdMig;
        defFlt.iWait = filterInf.iWait;
        defFlt.iCscd   = filterInf.iCscd;            // Cascadeフィルタ
        defFlt.iL1     = filterInf.iL1;              // Cascadeフィルタ L1
        defFlt.iL1L2   = filterInf.iL1L2;            // Cascadeフィルタ L1/L2
        defFlt.bExVol = filterInf. bExVol;         // EXTERNAL VOLUME フィルタ
        defFlt.bIntVol = filterInf.bIntVol;        // INTERNAL VOLUME フィルタ
        defFlt.iClpr = filterInf.iClpr;          // CLPRフィルタ
        defFlt.bDlpd = filterInf.bDlpd;

        // The controls are ticked from filterInf, which at this point holds the same values just
        // copied into defFlt.
        m_AtrbRsv.setSelected(filterInf.iRsv);
        m_Dplx.setSelected(filterInf.iDplx);
        m_VolPair.setSelected(filterInf.iPair);
        m_VolnonPair.setSelected(filterInf.iNonPair);
        m_Pend.setSelected(filterInf.iPend);
        m_Rsyc.setSelected(filterInf.iRsyc);
        m_RvRsyc.setSelected(filterInf.iRvRsyc);
        m_Splt.setSelected(filterInf.iSplt);
        m_SPPend.setSelected(filterInf.iSpPend);
        m_Suspend.setSelected(filterInf.iSpnd);
        m_VSplt.setSelected(filterInf.iVSplt);

        m_SpdMig.setSelected( filterInf.iSpdMig );

        m_CscdChk.setSelected( filterInf.iCscd   );    // Cascadeフィルタ
        m_L1.     setSelected( filterInf.iL1     );    // Cascadeフィルタ L1
        m_L1L2.   setSelected( filterInf.iL1L2   );    // Cascadeフィルタ L1/L2
        m_ExVolChk.setSelected( filterInf. bExVol );       // EXTERNAL VOLUME フィルタ
        m_IntVolChk.setSelected( filterInf.bIntVol );      // INTERNAL VOLUME フィルタ
        m_Dlpd.setSelected( filterInf.bDlpd );

        // The combo is filled before chgChkState runs, and chgChkState reads only defFlt, so it
        // must come after the copy above.
        makeClprCmb();
        chgChkState();

    }

    /**
     * Enables or disables only the two cascade radios; whether they are ticked is left alone.
     */
    public void setEnableCscdFlt( boolean isearbaible ){      // CascadeL1､L1L2フィルタ状態変更
        m_L1.setEnabled(isearbaible);
        m_L1L2.setEnabled(isearbaible);
    }

    /**
     * Enables or disables the internal and external volume checkboxes together.
     */
    public void setEnableVolumeChk( boolean isearbaible ){    // Volume Attributeフィルタ状態変更
        m_ExVolChk.setEnabled((isearbaible));
        m_IntVolChk.setEnabled(isearbaible);
    }

    /**
     * Enables or disables all ten pair-status checkboxes as one group without changing their
     * ticked state, so a greyed box keeps its value in defFlt.
     */
    public void setEnablePairStatChk( boolean isearbaible ){  // Pair Statusフィルタ状態変更
        m_Dplx.setEnabled(isearbaible);
        m_Pend.setEnabled(isearbaible);
        m_Rsyc.setEnabled(isearbaible);
        m_RvRsyc.setEnabled(isearbaible);
        m_Splt.setEnabled(isearbaible);
        m_SPPend.setEnabled(isearbaible);
        m_Suspend.setEnabled(isearbaible);
        m_VSplt.setEnabled(isearbaible);
        m_Dlpd.setEnabled( isearbaible );
        m_SpdMig.setEnabled( isearbaible );
    }

    /**
     * Covers Reserve, pair, non-pair, Cascade and the two radios, but not the volume checkboxes or
     * the CLPR combo.
     */
    public void setEnableAtrbChk( boolean isearbaible ){      // Attributeフィルタ状態変更
        m_AtrbRsv.setEnabled(isearbaible);                    // ResereVolume
        m_VolPair.setEnabled(isearbaible);                    // Pairボリュームのみ
        m_VolnonPair.setEnabled(isearbaible);                 // 未使用ボリュームのみ
        m_CscdChk.setEnabled(isearbaible);                    // Cascadeフィルタ
        setEnableCscdFlt( isearbaible );                      // CascadeL1、L1L2フィルタ
    }
                                                              // Pairボリュームのみ
                                                              // 未使用ボリュームのみ
    public void setEnablePairAtrbChk( boolean isearbaible ){
        // Enables or disables only the pair and non-pair checkboxes.
        m_VolPair.setEnabled(isearbaible);
        m_VolnonPair.setEnabled(isearbaible);
    }

    /**
     * Sets which controls may be edited from defFlt alone, in this priority: no volume type
     * ticked, then Reserve ticked, then Cascade ticked, then L1 selected, then pair ticked. For
     * example, with internal ticked, Reserve clear, Cascade ticked and L1 clear, Reserve, the CLPR
     * combo, pair status, the volume and pair checkboxes are greyed, but Cascade and both radios
     * stay enabled so that choosing L1 turns them back on.
     */
    void chgChkState()
        {
        // With neither volume type ticked, almost everything is greyed. This branch does not touch
        // the internal and external checkboxes themselves, so their enabled state is left as it
        // was.
        if ( defFlt.bIntVol == false &&
             defFlt.bExVol  == false ) {
            setEnableAtrbChk(false);                          // Attributeフィルタ状態変更
            setEnablePairStatChk(false);                      // Pair Statusフィルタ状態変更
            setEnablePairAtrbChk(false);
            m_ClprCmb.setEnabled(false);
            m_CscdChk.setEnabled( false );
            setEnableCscdFlt(false);                          // CascadeL1、L1L2フィルタ状態変更
        }
        else {
            // Reserve is clear, so the Cascade checkbox is enabled and the rest depends on whether
            // Cascade is ticked.
            if( defFlt.iRsv == false){
                m_CscdChk.setEnabled( true );
                // Without Cascade, the radios are greyed and the pair-status group follows the
                // pair checkbox.
                if( defFlt.iCscd == false) {                  // Cascadeフィルタが未チェック
                    m_ClprCmb.setEnabled(true);
                    setEnableVolumeChk(true);
                    setEnablePairAtrbChk(true);
                    setEnableCscdFlt(false);                  // CascadeL1、L1L2フィルタ状態変更
                    m_AtrbRsv.setEnabled(true);               // Reserveフィルタ
                    if( defFlt.iPair == false) {              // Pair表示フィルタ
                        setEnablePairStatChk(false);          // Pair Statusフィルタ状態変更
                    }
                    else {
                        setEnablePairStatChk(true);
                    }
                }
                else {                                        // Cascadeフィルタが選択
                    // While Cascade is ticked, Reserve is greyed, and the radios are enabled at
                    // the end of this branch whichever one is selected.
                    m_AtrbRsv.setEnabled( false );            // Reserveフィルタ無効
                    // If L1 is not selected (nothing or L1-L2), the CLPR combo, pair status,
                    // volume and pair checkboxes are all greyed.
                    if( defFlt.iL1 == false ){ // L1フィルタが未選択
                        m_ClprCmb.setEnabled(false);
                        setEnablePairStatChk( false );        // Pair Statusフィルタ状態変更
                        setEnableVolumeChk(false);
                        setEnablePairAtrbChk(false);
                    }
                    else {
                        // If L1 is selected, the same pair rule applies as without Cascade: pair
                        // status is editable only while the pair checkbox is ticked.
                        if( defFlt.iPair == false) {          // Pair表示フィルタ
                            setEnablePairStatChk(false);      // Pair Statusフィルタ状態変更
                        }
                        else {
                            setEnablePairStatChk(true);
                        }
                        m_ClprCmb.setEnabled(true);
                        setEnableVolumeChk(true);
                        setEnablePairAtrbChk(true);
                    }
                    setEnableCscdFlt(true);               // CascadeL1、L1L2フィルタ状態変更
                }
            }
            else {
                                                            // Reserveフィルタが選択
                m_AtrbRsv.setEnabled(true);

                setEnablePairAtrbChk(false);
                setEnablePairStatChk(false);              // Pair Statusフィルタ状態変更
                setEnableCscdFlt(false);                  // CascadeL1、L1L2フィルタ状態変更

                m_CscdChk.setEnabled( false );
                m_ClprCmb.setEnabled(true);
            }
          }
    }

    /**
     * Builds the combo items from DataCtrl's CLPR numbers, with an "all" entry at the top, and
     * selects the entry that matches defFlt.iClpr.
     */
    void makeClprCmb( ) {

        int myClprSel = 0;
        String[]  items = null;

        // This list is kept in a field because the combo handler later turns a selected index back
        // into a CLPR number through it.
        alClprList = DataCtrl.getAllClprNum();

        // -1 stands for "all CLPRs"
        alClprList.add( 0, new Integer( -1 ) );
        // One label per list entry, with the -1 entry already included, so item indexes line up
        // with list indexes.
        items = new String[ alClprList.size()];
        for ( int i = 0; i < alClprList.size(); i++ ) {
            Integer data = (Integer)alClprList.get( i );
            if ( data.intValue() == -1 ) {
                items[i] = DataCtrl.OMR_COM_SEL_ALL.getGuidance();
            }
            else {
                // Each ordinary entry is labelled as RJComUty.itoa of the number with argument 2,
                // then a colon, then the name DataCtrl gives for that CLPR.
                StringBuffer clprnm1 = new StringBuffer(RJComUty.itoa(data.intValue(),2));
                clprnm1.append(":");
                clprnm1.append(DataCtrl.getClprName(data.intValue()));
                items[i] = clprnm1.toString();
            }
            // The matching index is remembered. If no entry equals defFlt.iClpr, myClprSel stays 0
            // and the "all" entry is selected. For example, numbers [0, 1] become [-1, 0, 1], and
            // iClpr 1 selects index 2.
            if ( data.intValue() == defFlt.iClpr) {
                myClprSel = i;
            }
        }

        m_ClprCmb.addItems(items);
        m_ClprCmb.setSelectedIndex(myClprSel);
        // The listener is added after setSelectedIndex, so setting the initial selection does not
        // reach m_ClprCmb_actionPerformed through this listener.
        m_ClprCmb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_ClprCmb_actionPerformed( e );
            }
        });

    }

    /**
     * Updates defFlt.iPend only. No enabling rule depends on pair-status values, so chgChkState is
     * not called; the other pair-status handlers below work the same way.
     */
    void m_Pend_actionPerformed(ActionEvent e)                // !! --- Pend Check Box ---
    {
        boolean sta = m_Pend.isSelected();
        defFlt.iPend = sta;
    }

    void m_Dplx_actionPerformed(ActionEvent e)                // !! --- Dplx Check Box ---
    {
        boolean sta = m_Dplx.isSelected();
        defFlt.iDplx = sta;
    }

    /**
     * The Dlpd box writes the boolean-named field bDlpd, unlike its neighbours' i-prefixed fields.
     */
    void m_Dlpd_actionPerformed(ActionEvent e)                // !! --- Dlpd Check Box ---
    {
        boolean sta = m_Dlpd.isSelected();
        defFlt.bDlpd = sta;
    }

    void m_Splt_actionPerformed(ActionEvent e)                // !! --- Splt Check Box ---
    {
        boolean sta = m_Splt.isSelected();
        defFlt.iSplt = sta;
    }

    void m_Rsyc_actionPerformed(ActionEvent e)                // !! --- Rsyc Check Box ---
    {
        boolean sta = m_Rsyc.isSelected();
        defFlt.iRsyc = sta;
    }

    void m_Suspend_actionPerformed(ActionEvent e)             // !! --- Suspend Check Box ---
    {
        boolean sta = m_Suspend.isSelected();
        defFlt.iSpnd = sta;
    }

    void m_SPPend_actionPerformed(ActionEvent e)              // !! --- SPPend Check Box ---
    {
        boolean sta = m_SPPend.isSelected();
        defFlt.iSpPend = sta;
    }

    void m_RvRsyc_actionPerformed(ActionEvent e)            // !! --- RvRsyc Check Box ---
    {
        boolean sta = m_RvRsyc.isSelected();
        defFlt.iRvRsyc = sta;
    }

    void m_VSplt_actionPerformed(ActionEvent e)               // !! --- VSplt Check Box ---
    {
        boolean sta = m_VSplt.isSelected();
        defFlt.iVSplt = sta;
    }

    /**
     * Records the speed-migration tick even while the box is hidden by dspFilterChkBox.
     */
    void m_SpdMig_actionPerformed(ActionEvent e)              // !! --- SpdMig Check Box ---
    {
        boolean sta = m_SpdMig.isSelected();
        defFlt.iSpdMig = sta;
    }

    /**
     * Reserve decides one whole branch of chgChkState, so the enabled states are recomputed right
     * after the flag changes.
     */
    void m_AtrbRsv_actionPerformed(ActionEvent e)             // !! --- RESERVE VOLUME Check Box ---
    {
        boolean sta = m_AtrbRsv.isSelected();
        defFlt.iRsv = sta;

        chgChkState();                                  // Display Filer Selectivity
    }

    /**
     * The pair flag decides whether the pair-status group is editable, so chgChkState runs after
     * it is stored.
     */
    void m_VolPair_actionPerformed(ActionEvent e)             // !! --- PAIR VOLUME ONLY Check Box ---
    {
        boolean sta = m_VolPair.isSelected();
        defFlt.iPair = sta;

        chgChkState();
    }

    /**
     * One tick sets two fields, iNonPair and iSmpl, to the same value before the enabled states
     * are recomputed.
     */
    void m_VolnonPair_actionPerformed(ActionEvent e)          // !! --- NON PAIR VOLUME Check Box ---
    {
        boolean sta = m_VolnonPair.isSelected();
        defFlt.iNonPair = sta;
        defFlt.iSmpl = sta;

        chgChkState();
    }

    /**
     * Shows a wait cursor while the working filter is handed to DataCtrl. Any exception from
     * setFilterInf is caught, and the cursor is reset and the dialog closed with true in either
     * case.
     */
    void m_OkBtn_actionPerformed(ActionEvent e)               // !! --- OK ---
    {
        if ( getCursor().getType() == Cursor.DEFAULT_CURSOR ) {
            setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        }

        try {
            DataCtrl.setFilterInf( defFlt);
        } catch ( Exception ex ) { }

        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
        DataCtrl.disposeFilterDialog(true);
    }


    /**
     * Closes the dialog with false without calling setFilterInf, so the edits held in defFlt are
     * dropped.
     */
    void m_Cancel_actionPerformed(ActionEvent e)              // !! --- Cancel ---
    {
        DataCtrl.disposeFilterDialog(false);
    }

    /**
     * Cascade selects a separate branch of chgChkState, so the enabled states are recomputed after
     * the flag changes.
     */
    void m_CscdChk_actionPerformed(ActionEvent e)             // !! --- CASCADEチェックの変化 ---
    {
        boolean sta = m_CscdChk.isSelected();
        defFlt.iCscd = sta;
        chgChkState();
    }

    /**
     * Both radio flags are refreshed, because selecting L1 through the button group clears L1-L2
     * without running L1-L2's action handler; reading both keeps defFlt.iL1 and defFlt.iL1L2 from
     * both being true.
     */
    void m_L1_actionPerformed(ActionEvent e)                  // !! --- CASCADE L1の変化 ---
    {
        boolean sta = m_L1.isSelected();
        defFlt.iL1 = sta;
        defFlt.iL1L2 = m_L1L2.isSelected();
        chgChkState();
    }

    /**
     * Mirrors the L1 handler: the other radio's state is read back too, because the group cleared
     * it without running its action handler.
     */
    void m_L1L2_actionPerformed(ActionEvent e)                // !! --- CASCADE L1-L2の変化 ---
    {
        boolean sta = m_L1L2.isSelected();
        defFlt.iL1L2 = sta;
        defFlt.iL1 = m_L1.isSelected();
        chgChkState();
    }

    /**
     * The volume ticks decide the first branch of chgChkState, so the enabled states are
     * recomputed after each change.
     */
    void m_ExVolChk_actionPerformed(ActionEvent e)            // !! --- EXTERNAL VOLUMEの変化 ---
    {
        defFlt.bExVol = m_ExVolChk.isSelected();
        chgChkState();
    }

    void m_IntVolChk_actionPerformed(ActionEvent e)           // !! --- INTERNAL VOLUMEの変化 ---
    {
        defFlt.bIntVol = m_IntVolChk.isSelected();
        chgChkState();
    }

    /**
     * The selected index is mapped through alClprList, so index 0 stores -1 for "all" and any
     * other index stores that entry's CLPR number.
     */
    void  m_ClprCmb_actionPerformed(ActionEvent e)            // !! --- CLPRの変化 ---
    {
        Integer data = (Integer)alClprList.get( m_ClprCmb.getSelectedIndex() );
        defFlt.iClpr = data.intValue();
    }


}
