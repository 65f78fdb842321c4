/*
 * Shows the details of one remote control unit (RCU) record, chosen by the caller, inside a modal
 * dialog, and lets the user refresh or close it. The constructor builds the widget tree with
 * jbInit. It then registers the nearest RJComFuncPanel ancestor as parent and calls RcuDetail,
 * which reads all MRCU data from the data control, finds the record matching the reserved RCU and
 * hands it to RJHorcGetRcuOption for the table and option data. Refresh queues a renew request
 * with renewData, then showPanel waits for it and runs RcuDetail again. Close disposes the dialog
 * and reports the refresh checkbox to the parent pane.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUInf;
import lanvivan.client.data.RJDataRmcpMRCUofCU;

/**
 * The panel lays out a two-column grid inside jPanel1: header panels on the left at x=1 and value
 * panels on the right at x=218, one row per item, with the detail table above the grid and the
 * refresh checkbox below it. jbInit gives text only to the header labels. The value labels get
 * font, colour and bounds there, but no text.
 */
public class RJHorcRcuDetailPanel extends RJRmcpComPanel implements RJRmcpMacro {
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    public JPanel jPanel1 = new JPanel();
    public JButton jButton_Refresh = new JButton();
    JButton jButton_Close = new JButton();
    public JLabel jLabel_SSID = new JLabel();
    public JLabel jLabel_NumPath = new JLabel();
    public JLabel jLabel_RIOTimer = new JLabel();
    public JLabel jLabel_RegAt = new JLabel();
    public JLabel jLabel_UpdateAt = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    public JTable jTable1 = new JTable();
    /**
     * Holds the message built by RcuDetail when the data fetch fails. endRecoverEnd reads its
     * error level, so it must be assigned before endRecoverEnd runs, as RcuDetail does just before
     * calling it.
     */
    public RJDataMsg msgInf = null; 
    /**
     * The RCU passed in by the caller. Its CU-free flag picks the first header text and the lookup
     * path in RcuDetail, its LDKC keys the renew request, and its serial number and identifiers
     * select the record to show.
     */
    public RJDataRmcp1RCU rcuReserve;
    /**
     * Data control taken from the constructor argument. RcuDetail reads the MRCU data and the end
     * status list from it.
     */
    public RJDataControl data;

    RJComModalDialog DtlPane;	//Disposed on Close, then pane.dialogEnd() is called
    RJRmcpComPanel pane;	//Notified by dialogEnd() on Close

    JLabel jLabel8 = new JLabel();
    public JLabel jLabel_SN = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel_RCUNo = new JLabel();
    JLabel jLabel10 = new JLabel();
    public JLabel jLabel_ChaType = new JLabel();
    JPanel jPanel_Label1 = new JPanel();
    JPanel jPanel_Label2 = new JPanel();
    JPanel jPanel_Label4 = new JPanel();
    JPanel jPanel_Label6 = new JPanel();
    JPanel jPanel_Label7 = new JPanel();
    JPanel jPanel_Label8 = new JPanel();
    public JPanel jPanel_Label9 = new JPanel();
    JPanel jPanel_Label10 = new JPanel();
    JPanel jPanel_SSID = new JPanel();
    JPanel jPanel_SN = new JPanel();
    public JPanel jPanel_RCUNo = new JPanel();
    JPanel jPanel_RegAt = new JPanel();
    JPanel jPanel_ChaType = new JPanel();
    JPanel jPanel_NumPath = new JPanel();
    JPanel jPanel_UpdateAt = new JPanel();
    JPanel jPanel_RIOTimer = new JPanel();
    JPanel jPanel_ScrollPane1 = new JPanel();
    JLabel jLabel_FreezeSts = new JLabel();
    JLabel jLabel_FreezeDat = new JLabel();
    JPanel jPanel_lblChaType = new JPanel();
    JPanel jPanel_lblFreezeDat = new JPanel();
    JPanel jPanel_lblFreezeSts = new JPanel();
    JPanel jPanel_lblNumPath = new JPanel();
    JPanel jPanel_lblRCUNo = new JPanel();
    JPanel jPanel_lblRegAt = new JPanel();
    JPanel jPanel_lblRIOTimer = new JPanel();
    JPanel jPanel_lblSN = new JPanel();
    JPanel jPanel_lblSSID = new JPanel();
    JPanel jPanel_lblUpdateAt = new JPanel();
    /**
     * Header of jTable1, taken during field initialisation. This works because jTable1 is
     * declared, and so created, earlier in the class. jbInit attaches a mouse listener to it.
     */
    JTableHeader TblHd = jTable1.getTableHeader();

    /**
     * Supplies every guidance text and colour used in jbInit and the trace key. It is set in the
     * constructor before jbInit runs, because jbInit dereferences it on almost every line.
     */
    public RJRmcpGuide RJHorcGuide ;
    /**
     * Trace key from the guide that tags every putLog call of this panel.
     */
    public String sTRCKey;

    /**
     * When false, showPanel disables Refresh and returns false. renewData sets it back to true,
     * and nothing in this class sets it to false.
     */
    boolean bShowFlag = true;
    
    /** 参照更新CheckBox */
    JCheckBox jCheckBoxRefresh = new JCheckBox();
    public JLabel jLabel_Label11 = new JLabel();
    public JLabel jLabel_RtTime = new JLabel();
    public JPanel jPanel_RtTime = new JPanel();
    public JPanel jPanel_lblRtTime = new JPanel();

    JPanel m_TitlePnl = new JPanel();
    JPanel m_CenterPnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JPanel tOne = new JPanel();
    JLabel topTitle = new JLabel();
    public JLabel jLabel_lblContID = new JLabel();
    public JPanel jPanel_lblContID = new JPanel();
    public JLabel jLabel_ContID = new JLabel();
    public JPanel jPanel_ContID = new JPanel();

    /**
     * The steps run in a fixed order: guide and key first, because logging and jbInit need them;
     * then the parent and dialog references; then the widget tree; then the parent search; and
     * last the data fill, which writes into the widgets jbInit placed.
     */
    public RJHorcRcuDetailPanel(RJRmcpDataControl g_data,
                          RJRmcpComPanel PairDisplay,	    //親のpane
                          RJDataRmcp1RCU myRCU,	//RCU
                          RJComModalDialog DtlPane,	//子のPane
                          Component parentPane)
    {
        super(g_data);
        data = g_data.getDataControl();
        RJHorcGuide = g_data.getRmcpGuide() ;
        // Must be assigned before the first putLog call below, which passes it as the key.
        sTRCKey = RJHorcGuide.getTRCKey();
        System.out.println("<Start> RJHorcRcuDetailPanel");
        this.rcuReserve = myRCU;
        super.putLog(sTRCKey, "", "<<Start>> RJHorcRcuDetailPanel", 0);
        
        this.pane = PairDisplay;
        this.DtlPane = DtlPane;
        // Any exception from jbInit, the parent search or RcuDetail is printed, and construction
        // still completes, possibly with a partly built panel.
        try {
            jbInit();

            Component p = parentPane;
            // Walks at most 10 levels up from parentPane, counting parentPane itself as depth 0.
            // The first RJComFuncPanel found becomes the parent. If none is found within 10 steps
            // or the chain ends in null, setParent is not called.
            for(int depth = 0 ; (depth < 10) && ( p != null ) ; p = p.getParent() ,  depth++  ) {
                if ( p instanceof RJComFuncPanel ) {
                    super.setParent( p ) ;
                    break ;
                }
            }

            // Runs only after jbInit, because it fills jTable1, which jbInit has already placed in
            // the scroll pane.
            RcuDetail();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        super.putLog(sTRCKey, "", "((End)) RJHorcRcuDetailPanel", 0);
    }

    /**
     * Builds the whole widget tree. The outer panel uses BorderLayout (title north, content
     * centre, buttons south), and every inner panel uses a null layout, so each child's setBounds
     * decides its position.
     */
    void jbInit() throws Exception {
        jLabel1.setFont( RJComFont.labelFont );
        jLabel1.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        // The first row's header names the RCU id for a CU-free RCU and the SSID otherwise,
        // matching the two lookup paths in RcuDetail.
        if(rcuReserve.isCUFree())
            jLabel1.setText(RJHorcGuide.RcuLabelRCUid.getGuidance());   // CU-Free
        else
            jLabel1.setText(RJHorcGuide.RcuDetailSsid.getGuidance());   // CU-Fixed
        jLabel1.setBounds(new Rectangle(4, 0, 210, 17));
        this.setMinimumSize(new Dimension(1, 1));
        // Preferred size of 445 by 535 pixels. The minimum of 1 by 1 lets the dialog shrink the
        // panel freely.
        this.setPreferredSize(new Dimension(445, 535));
        this.setLayout(new BorderLayout());
        jLabel2.setFont( RJComFont.labelFont );
        jLabel2.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel2.setText(RJHorcGuide.RcuDetailNumberOfTheMinimumPaths.getGuidance());
        jLabel2.setBounds(new Rectangle(4, 0, 209, 17));
        jLabel4.setFont( RJComFont.labelFont );
        jLabel4.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel4.setText(RJHorcGuide.RcuDetailRioMihTimer.getGuidance());
        jLabel4.setBounds(new Rectangle(4, 0, 211, 17));
        jLabel6.setFont( RJComFont.labelFont );
        jLabel6.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel6.setText(RJHorcGuide.RcuDetailRcuRegisteredAt.getGuidance());
        jLabel6.setBounds(new Rectangle(4, 0, 209, 17));
        jLabel7.setFont( RJComFont.labelFont );
        jLabel7.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel7.setText(RJHorcGuide.Label_LastUpdatedAt.getGuidance());
        jLabel7.setBounds(new Rectangle(4, 0, 209, 17));
        jPanel1.setBackground(RJHorcGuide.RcuDetail_PanelBgClr.getColor());
        // Starts at y=165, just under the table panel, which spans y=9 to y=162 (9+153). Its
        // 221-pixel height holds the ten 22-pixel rows.
        jPanel1.setBounds(new Rectangle(7, 165, 438, 221));
        jPanel1.setLayout(null);
        jButton_Refresh.setBackground(RJHorcGuide.RcuDetail_BtnBgClr.getColor());
        jButton_Refresh.setFont( RJComFont.buttonFont );
        jButton_Refresh.setForeground(RJHorcGuide.RcuDetail_BtnForeClr.getColor());
        jButton_Refresh.setText(RJHorcGuide.RcuDetail_cmdRefresh.getGuidance());
        jButton_Refresh.setToolTipText(RJHorcGuide.RcuDetail_cmdRefresh_T.getGuidance());
        jButton_Refresh.setBounds(new Rectangle(205, 8, 96, 26));
        // The button only forwards to jButton_Refresh_actionPerformed, which re-queues the data
        // and redraws.
        jButton_Refresh.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Refresh_actionPerformed(e);
            }
        });
        jButton_Close.setBounds(new Rectangle(311, 8, 96, 26));
        jButton_Close.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Close_actionPerformed(e);
            }
        });
        jButton_Close.setBackground(RJHorcGuide.RcuDetail_BtnBgClr.getColor());
        jButton_Close.setFont( RJComFont.buttonFont );
        jButton_Close.setForeground(RJHorcGuide.RcuDetail_BtnForeClr.getColor());
        jButton_Close.setText(RJHorcGuide.RcuDetail_cmdClose.getGuidance());
        jButton_Close.setToolTipText(RJHorcGuide.RcuDetail_cmdClose_T.getGuidance());
        jLabel_SSID.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_SSID.setBounds(new Rectangle(4, 0, 208, 17));
        jLabel_NumPath.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_NumPath.setBounds(new Rectangle(4, 0, 208, 17));
        jLabel_RIOTimer.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_RIOTimer.setBounds(new Rectangle(4, 0, 208, 17));
        jLabel_RegAt.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_RegAt.setBounds(new Rectangle(4, 0, 209, 17));
        jLabel_UpdateAt.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_UpdateAt.setBounds(new Rectangle(4, 0, 210, 17));
        // Sits 3,2 inside jPanel_ScrollPane1 (429 by 153), leaving a small margin on each side.
        jScrollPane1.setBounds(new Rectangle(3, 2, 424, 148));
        // Resizes all columns together, so the table keeps to the viewport width instead of
        // scrolling sideways.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jLabel8.setFont( RJComFont.labelFont );
        jLabel8.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel8.setText(RJHorcGuide.RcuDetailSN.getGuidance());
        jLabel8.setBounds(new Rectangle(4, 0, 210, 17));
        jLabel_SN.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_SN.setBounds(new Rectangle(4, 0, 208, 17));
        jLabel9.setFont( RJComFont.labelFont );
        jLabel9.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel9.setText(RJHorcGuide.RcuDetailRcu.getGuidance());
        jLabel9.setBounds(new Rectangle(4, 0, 209, 17));
        jLabel_RCUNo.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_RCUNo.setBounds(new Rectangle(4, 0, 208, 17));
        jLabel10.setFont( RJComFont.labelFont );
        jLabel10.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel10.setText(RJHorcGuide.Label_Channel.getGuidance());
        jLabel10.setBounds(new Rectangle(4, 0, 210, 17));
        jLabel_ChaType.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_ChaType.setBounds(new Rectangle(4, 0, 208, 17));

        // Placed at y=393, just below jPanel1, which ends at y=386 (165+221). Its state is read on
        // Close and by isRefreshRequested.
        jCheckBoxRefresh.setBounds(new Rectangle(8, 393, 423, 22));
        jCheckBoxRefresh.setText(RJHorcGuide.RCUDetailRefreshCheck.getGuidance()) ;
        jCheckBoxRefresh.setForeground( RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jCheckBoxRefresh.setBackground(RJHorcGuide.STDBGCLR2) ;
        jCheckBoxRefresh.setFont(RJComFont.itemFont) ;

        //RT用
        jLabel_RtTime.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_RtTime.setBounds(new Rectangle(4, 0, 210, 17));
        jLabel_RtTime.setFont(RJComFont.itemFont) ;
        //RT用
        jLabel_Label11.setFont( RJComFont.labelFont );
        jLabel_Label11.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel_Label11.setText(RJHorcGuide.Label_RcuDetailRtTime.getGuidance());
        jLabel_Label11.setBounds(new Rectangle(4, 0, 210, 17));
        //RT用
        jPanel_RtTime.setLayout(null);
        jPanel_RtTime.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_lblRtTime.setLayout(null);
        jPanel_lblRtTime.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());

        jLabel_lblContID.setForeground(RJHorcGuide.RcuDetail_headerLabelForeClr.getColor());
        jLabel_lblContID.setBounds(new Rectangle(4, 0, 210, 17));
        jLabel_lblContID.setFont( RJComFont.labelFont );
        jLabel_lblContID.setText(RJHorcGuide.Label_RcuDetailContID.getGuidance());
        jLabel_ContID.setForeground(RJHorcGuide.RcuDetail_itemLabelForeClr.getColor());
        jLabel_ContID.setBounds(new Rectangle(4, 0, 210, 17));
        jLabel_ContID.setFont(RJComFont.itemFont) ;
        jPanel_lblContID.setLayout(null);
        jPanel_lblContID.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_ContID.setLayout(null);
        jPanel_ContID.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        

        //Panel
        setBackground(RJHorcGuide.RcuDetail_BaseBgClr.getColor());

        // Rows are 22 pixels apart at y = 3 + 22 × row. For example, the tenth row (RtTime, row
        // index 9) is at 3 + 22 × 9 = 201 and ends at 218, inside jPanel1's 221-pixel height. The
        // left column is 213 wide from x=1, and the right column is 212 wide from x=218, ending at
        // 430.
        jPanel_Label8.setBounds(new Rectangle(1, 3, 213, 17));
        //ContID
        jPanel_lblContID.setBounds(new Rectangle(1, 25, 213, 17));
        jPanel_Label1.setBounds(new Rectangle(1, 47, 213, 17));
        jPanel_Label9.setBounds(new Rectangle(1, 69, 213, 17));
        jPanel_Label10.setBounds(new Rectangle(1, 91, 213, 17));
        jPanel_Label2.setBounds(new Rectangle(1, 113, 213, 17));
        jPanel_Label4.setBounds(new Rectangle(1, 135, 213, 17));
        jPanel_Label6.setBounds(new Rectangle(1, 157, 213, 17));
        jPanel_Label7.setBounds(new Rectangle(1, 179, 213, 17));
        //RT用
        jPanel_RtTime.setBounds(new Rectangle(1, 201, 213, 17));
        jPanel_SN.setBounds(new Rectangle(218, 3, 212, 17));
        //ContID
        jPanel_ContID.setBounds(new Rectangle(218, 25, 212, 17));
        jPanel_SSID.setBounds(new Rectangle(218, 47, 212, 17));
        jPanel_RCUNo.setBounds(new Rectangle(218, 69, 212, 17));
        jPanel_ChaType.setBounds(new Rectangle(218, 91, 212, 17));
        jPanel_NumPath.setBounds(new Rectangle(218, 113, 212, 17));
        jPanel_RIOTimer.setBounds(new Rectangle(218, 135, 212, 17));
        jPanel_RegAt.setBounds(new Rectangle(218, 157, 212, 17));
        jPanel_UpdateAt.setBounds(new Rectangle(218, 179, 212, 17));
        //RT用
        jPanel_lblRtTime.setBounds(new Rectangle(218, 201, 212, 17));
        jPanel_ScrollPane1.setBounds(new Rectangle(7, 9, 429, 153));

        //RtTime
        jPanel_RtTime.add(this.jLabel_Label11);
        jPanel_lblRtTime.add(this.jLabel_RtTime);
        jPanel1.add(jPanel_lblRtTime);
        jPanel1.add(jPanel_RtTime);
        
        //ContID
        jPanel_ContID.add(this.jLabel_ContID);
        jPanel_lblContID.add(jLabel_lblContID);
        jPanel1.add(jPanel_lblContID);
        jPanel1.add(jPanel_ContID);
        
        jLabel_SSID.setFont( RJComFont.itemFont );
        jLabel_NumPath.setFont( RJComFont.itemFont );
        jLabel_RIOTimer.setFont( RJComFont.itemFont );
        jLabel_RegAt.setFont( RJComFont.itemFont );
        jLabel_UpdateAt.setFont( RJComFont.itemFont );
        jLabel_SN.setFont( RJComFont.itemFont );
        jLabel_RCUNo.setFont( RJComFont.itemFont );
        jLabel_ChaType.setFont( RJComFont.itemFont );
        // With null layouts the labels keep their own bounds at 4,0 inside each 17-pixel strip. A
        // layout manager would move them instead.
        jPanel_Label1.setLayout(null);
        jPanel_Label2.setLayout(null);
        jPanel_Label4.setLayout(null);
        jPanel_Label6.setLayout(null);
        jPanel_Label7.setLayout(null);
        jPanel_Label8.setLayout(null);
        jPanel_Label9.setLayout(null);
        jPanel_Label10.setLayout(null);
        jPanel_SSID.setLayout(null);
        jPanel_SN.setLayout(null);
        jPanel_RCUNo.setLayout(null);
        jPanel_RegAt.setLayout(null);
        jPanel_ChaType.setLayout(null);
        jPanel_NumPath.setLayout(null);
        jPanel_UpdateAt.setLayout(null);
        jPanel_RIOTimer.setLayout(null);
        jPanel_ScrollPane1.setLayout(null);
        jPanel_Label1.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_Label2.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_Label4.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_Label6.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_Label7.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_Label8.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_Label9.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_Label10.setBackground(RJHorcGuide.RcuDetail_headerPanelBgClr.getColor());
        jPanel_SSID.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_SN.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_RCUNo.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_RegAt.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_ChaType.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_NumPath.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_UpdateAt.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_RIOTimer.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());
        jPanel_ScrollPane1.setBackground(RJHorcGuide.RcuDetail_itemPanelBgClr.getColor());

        ////タイトル
        m_TitlePnl.setOpaque(false);
        // Coloured strip tOne (12 by 24) on the west and the title text in the centre, with an
        // 8-pixel gap and a 4-pixel empty border around both.
        m_TitlePnl.setLayout(new BorderLayout(8,0));
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
        tOne.setPreferredSize(new Dimension(12,24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());
        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.RCU_TopTitleForeClr.getColor());
        topTitle.setText(RJHorcGuide.ChildRcuRcuStatus.getGuidance());

        ////センター
        m_CenterPnl.setOpaque(false);
        // A null layout here makes the scroll panel, jPanel1 and the checkbox keep their absolute
        // bounds within the centre area.
        m_CenterPnl.setLayout(null);

        ////ボタン
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        // Gives the south area an 80-pixel height. The two buttons sit in it at x=205 and x=311.
        m_BtnPnl.setPreferredSize(new Dimension(440,80));

        jPanel_Label8.add(jLabel8, null);
        jPanel_Label1.add(jLabel1, null);
        jPanel_Label4.add(jLabel4, null);
        jPanel_Label6.add(jLabel6, null);
        jPanel_Label7.add(jLabel7, null);
        jPanel_Label9.add(jLabel9, null);
        jPanel_Label2.add(jLabel2, null);
        jPanel_Label10.add(jLabel10, null);

        jPanel1.add(jPanel_Label1, null);
        jPanel1.add(jPanel_Label2, null);
        jPanel1.add(jPanel_Label4, null);
        jPanel1.add(jPanel_Label6, null);
        jPanel1.add(jPanel_Label7, null);
        jPanel1.add(jPanel_Label8, null);
        jPanel1.add(jPanel_Label9, null);
        jPanel1.add(jPanel_Label10, null);
        jPanel1.add(jPanel_SSID, null);
        jPanel1.add(jPanel_SN, null);
        jPanel1.add(jPanel_RCUNo, null);
        jPanel1.add(jPanel_RegAt, null);
        jPanel1.add(jPanel_ChaType, null);
        jPanel1.add(jPanel_NumPath, null);
        jPanel1.add(jPanel_UpdateAt, null);
        jPanel1.add(jPanel_RIOTimer, null);
        jPanel_ScrollPane1.add(jScrollPane1, null);
        // The table is added to the scroll pane's viewport, so it scrolls inside the 424 by 148
        // area.
        jScrollPane1.getViewport().add(jTable1, null);

        jPanel_SN.add(jLabel_SN, null);
        jPanel_RCUNo.add(jLabel_RCUNo, null);
        jPanel_RegAt.add(jLabel_RegAt, null);
        jPanel_SSID.add(jLabel_SSID, null);
        jPanel_ChaType.add(jLabel_ChaType, null);
        jPanel_NumPath.add(jLabel_NumPath, null);
        jPanel_UpdateAt.add(jLabel_UpdateAt, null);
        jPanel_RIOTimer.add(jLabel_RIOTimer, null);
        m_TitlePnl.add(tOne, BorderLayout.WEST);
        m_TitlePnl.add(topTitle, BorderLayout.CENTER);

        ////配置
        m_CenterPnl.add(jPanel_ScrollPane1, null) ;
        m_CenterPnl.add(jPanel1, null);
        m_CenterPnl.add(jCheckBoxRefresh,null) ;
        m_BtnPnl.add(jButton_Refresh, null);
        m_BtnPnl.add(jButton_Close, null);

        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CenterPnl, BorderLayout.CENTER);
        this.add(m_BtnPnl, BorderLayout.SOUTH);
        // The header listener is built with this panel as its argument.
        TblHd.addMouseListener(new RJHorcRcuDetailPanelClosure3(this));

        // Called last, after the full tree is built. Its body in this class is empty.
        dsp_jbInit() ;

    }

    /**
     * bInitReq is inherited. If it is set and hasRenewData returns 0, a new renew request is
     * queued first. A false bShowFlag stops here with Refresh disabled. A positive hasRenewData
     * result disables both buttons, waits for the renew and re-enables them. A negative result
     * returns false. On success bInitReq is set and RcuDetail redraws from the fresh data.
     */
    public boolean showPanel( boolean isRepresent ) {

        if( bInitReq && hasRenewData() == 0 ) {
            if( renewData() == false ) return false ;
        }
        if (bShowFlag == false) {
            jButton_Refresh.setEnabled(false);
            return false;
        }
        int reower = hasRenewData() ;

        if( reower > 0 ) {
            // Keeps Close and Refresh from acting while startAndWaitRenewData is still running.
            setEnabledEvent(false) ;
            startAndWaitRenewData() ;
            setEnabledEvent( true) ;

        } else if( reower < 0 ) {
            return false ;
        }

        // postRenewData in this class always returns true, so this check does not stop the flow
        // here.
        if( postRenewData() == false ) return false ;

        bInitReq = true ;

        RcuDetail();
        return true ;
    }

    /**
     * Resets bShowFlag, builds a request whose source dialog is DtlPane and which asks for MRCU
     * data for the reserved RCU's LDKC with 0 as the second argument, then hands it to
     * entryRenewData. It always returns true.
     */
    public boolean renewData() {
        bShowFlag = true;
        RJRmcpRenewRequest req = new RJRmcpRenewRequest() ;
        req.setSourceDialog( this.DtlPane ) ;
        req.getRmcpMRCU( rcuReserve.getLDKC() , 0) ;
        entryRenewData( req ) ;
        return true ;
    }

    public boolean postRenewData() {
        return true ;
    }

    /**
     * Turns both buttons on or off together. It is used only around the renew wait in showPanel.
     */
    private void setEnabledEvent( boolean isEnb ) {
        jButton_Close.setEnabled( isEnb ) ;
        jButton_Refresh.setEnabled( isEnb ) ;
    }

    /**
     * Maps the stored message's error level through getEndMngSts. A nonzero result logs an
     * abnormal end and returns false; zero logs a normal end and returns true. Both branches pass
     * the level to endRequest.
     */
    public boolean endRecoverEnd(){
        boolean sts = false;
        int errlev = this.msgInf.getErrorLevel();
        int stsmng = super.getEndMngSts( errlev );
        if(stsmng != 0){
            System.out.println(sTRCKey+", RcuDetailPanel_endRecoverEnd() AbEnd!!"+
                               "errLevel=" +errlev);
            sts = false;
            super.endRequest(errlev);
            return sts;
        }
        System.out.println(sTRCKey+", RcuDetailPanel_endRecoverEnd() End!!"+
                           "errLevel=" +errlev);
        sts = true;
        super.endRequest(errlev);
        return sts;
    }

    /**
     * Fetches all MRCU data. If the result is null, the method reads the end status list, where
     * element 0 is the error level and element 1 the code. A zero level returns quietly. Any other
     * level shows the message with one OK button, logs it, disables Refresh and ends through
     * endRecoverEnd. With data present, it picks the CU-free or CU-fixed path to find the matching
     * RCU.
     */
    public void RcuDetail() {
        super.putLog(sTRCKey, "", "<<Start>> RcuDetail", 0);
        // Created before the fetch, because both paths below use it to fill the table and the
        // option data.
        RJHorcGetRcuOption option = new RJHorcGetRcuOption( super.getRmcpDataCtl() ) ;

        RJDataRmcpMRCUInf mrcuinf = null;
        try {
            mrcuinf = this.data.getRmcpAllMRCUData();
            if (mrcuinf == null) {
                // A one-element array serves as both the button set and the default button of the
                // dialog.
                Object[] options = {RJHorcGuide.cmdOK.getGuidance()};    // OK
                ArrayList stsary = data.getEndStatus();
                int errlev = ((Integer) stsary.get(0)).intValue();
                if (errlev == 0) {
                    return;
                } else {
                    Integer errint = ((Integer) stsary.get(0));
                    Integer cdint  = ((Integer) stsary.get(1));
                    this.msgInf = super.getMsg(errint, cdint);
                    RJComDialog.show(this,this.msgInf, 0, options,options[0]);
                    super.putLog(sTRCKey, "", "faild. Error=" +
                                        errint.intValue() + ",cd=" + cdint.intValue(), 1);
                    this.jButton_Refresh.setEnabled(false);
                    // The method returns whichever value endRecoverEnd gives. The difference lies
                    // only in what endRecoverEnd logs, and it calls endRequest in both cases.
                    if(endRecoverEnd()){
                        return;
                    }
                    return;
                }
            }
        }
        catch (Exception ex) {
            // An exception here is printed, and no detail is filled in.
            ex.printStackTrace();
            return;
        }

        // The CU-free RCU is looked up in the free-CU information by serial number, RCU id,
        // controller id, LDKC and pair LDKC. A null result leaves the table unchanged.
        if(rcuReserve.isCUFree()) {
            RJDataRmcp1RCU freeRCU = null ;
            int ctrid = rcuReserve.getControllerID();
            int rcuid = rcuReserve.getRCUID() ;
            short ldkc = rcuReserve.getLDKC() ;
            short pairldkc = rcuReserve.getPairLDKC() ;
            freeRCU = mrcuinf.getFreeCUInf().getCUFreeRCU(rcuReserve.getSN(),rcuid,ctrid,ldkc,pairldkc);
            if( freeRCU != null ) {
                ///各Objectにsetting&add
                option.setTblData(jTable1, freeRCU);
                option.getOptionData( this, freeRCU , super.getRmcpDataCtl() ) ;
            }
        }
        else {    //CU-Fixed
            // The CU-fixed entry is taken by position, using the reserved RCU's own CU number as
            // the index into the MRCU array.
            ArrayList mrcuArray = option.getMRCUArrayFromDataControl(mrcuinf);
            RJDataRmcpMRCUofCU rmcpMRCU = (RJDataRmcpMRCUofCU) mrcuArray.get(rcuReserve.getMyCUNo());
            RJDataRmcp1RCU setRCU = null;
            // Set to true only just before the loop breaks, so a value from one RCU never carries
            // over to the next.
            boolean SSID   = false;
            ////data loop
            RcuListForLoop:
            for (int i = 0; i < rmcpMRCU.getNumofRCU(); i++) {
                RJDataRmcp1RCU rcuForLoop = (RJDataRmcp1RCU) rmcpMRCU.getRCUList().get(i);
                //check serial number
                if (!rcuReserve.getSN().equals(rcuForLoop.getSN())) {
                    continue RcuListForLoop;
                }
                //check SSID
                int[] SSIDLoop = rcuForLoop.getSSID();
                // Scans only the first getNumofSSID entries. For example, if the reserved first
                // SSID is 5 and a candidate has 3 SSIDs {3, 5, 7}, the match is found at j=1 and
                // that candidate is chosen.
                for (int j = 0; j < rcuForLoop.getNumofSSID(); j++) {    //あるかどうかだけなので一つでok
                    if (SSIDLoop[j] == rcuReserve.getSSID()[0]) {
                        SSID = true;
                        break;
                    }
                }
                if (SSID == true) {
                    setRCU = rcuForLoop;
                    break RcuListForLoop;
                }
            }    //LoopEnd

            // If no RCU matched, the table and labels are left as they were.
            if (setRCU != null) {
                ///各Objectにsetting&add
                option.setTblData(jTable1, setRCU);
                option.getOptionData( this , setRCU , super.getRmcpDataCtl() ) ;
            }

        }
        super.putLog(sTRCKey, "", "((End)) RcuDetail", 0);
    }

    /**
     * Queues a fresh request, then lets showPanel wait for it and redraw through RcuDetail.
     */
    void jButton_Refresh_actionPerformed(ActionEvent e) {
        super.putLog(sTRCKey, "[Refresh]", "<<Start>> Select Refresh button", 0);
        renewData() ;
        showPanel(true) ;
        super.putLog(sTRCKey, "[Refresh]", "((End)) Select Refresh button", 0);
    }

    /**
     * Sends 1 to the parent's dialogEnd when the refresh checkbox is ticked and 0 otherwise.
     */
    void jButton_Close_actionPerformed(ActionEvent e) {

        super.putLog(sTRCKey, "[Close]", "<<Start>> Select Close button", 0);
        this.DtlPane.dispose();
        int sts = 0;
        if( jCheckBoxRefresh.isSelected() ) sts = 1 ;
        this.pane.dialogEnd( sts );
        super.putLog(sTRCKey, "[Close]", "((End)) Select Close button", 0);
    }

    /**
     * 参照更新CheckBoxの状態を取得 true:更新有り
     * @return 参照更新CheckBoxの選択状態
     */
    public boolean isRefreshRequested() {
        return jCheckBoxRefresh.isSelected() ;
    }

    /**
     * Empty in this class. It runs at the very end of jbInit, after all widgets are placed.
     */
    public void dsp_jbInit() {

    }

}
