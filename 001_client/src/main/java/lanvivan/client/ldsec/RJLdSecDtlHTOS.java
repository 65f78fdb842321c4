/*
 * Builds a Swing panel with two parts: a combo box listing the controller's hosts, and a
 * single-selection table of the chosen host's security groups with three status columns. An OK
 * button ends the dialog. jbInit lays out the components and fills the combo through initDisplay.
 * Only after that does it register the combo listener and select either the preset host or the
 * first one. Each selection runs m_HostCmb_actionPerformed, which clears the table and calls
 * initTbl; initTbl maps the combo index into HostList, fetches that host's groups and turns each
 * one into a row with makeRow. HostList and the combo items must stay in the same order, and every
 * failure path in initDisplay and initTbl leaves a header-only table.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 *  RJLdSecDtlHTOS.java : This class displays the security group
 *  information related to the selected host (HostToSecurity) in the HOST
 *  DETAIL dialog box.
 *
 */
public class RJLdSecDtlHTOS extends RJComPanel implements RJLdSecMacro{
    /**
     * Supplies the guidance strings and colors (st), the common helpers (comCtrl) for tables,
     * error messages and closing the dialog, and the host and security group lookups. jbInit reads
     * it for almost every component, so it must be set before jbInit runs.
     */
    RJLdSecDataCtrl     DataCtrl;               /* LD Security Dialog control class    */
    /**
     * Host to show first. jbInit compares it with each HostList entry through cmpHostInf; null
     * means the first host is selected.
     */
    RJDataDSHostInf     SetSelData = null;      /* Initial value of selected hst combo */
    /**
     * Host entries in the same order as the combo items. initDisplay replaces this list with the
     * controller's list, which may be null.
     */
    ArrayList           HostList = new ArrayList();
    String              szGrpName;
    boolean             bRenew = true;

    /**
     * Mouse listener for the table header. It is created once in jbInit and reattached by initTbl
     * each time a full table is built.
     */
    MouseListener    SecListener;

    /**  Instances  **/

    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel m_TitlePnl = new JPanel();
    JPanel TOne = new JPanel();
    JLabel TopTitle = new JLabel();
    JPanel m_CtrlPnl = new JPanel();
    JLabel m_HstCmbLbl = new JLabel();
    JComboBox m_HostCmb = new JComboBox();
    JPanel m_HstCmbPnl = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel m_HstCmbTtl = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel m_HostPnl = new JPanel();
    JScrollPane m_SecGrpScrPanel = new JScrollPane();
    JPanel m_SecGrpPnl = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JButton m_OkBtn = new JButton();
    JPanel m_BtnPnl = new JPanel();
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    JTable m_SecTbl = new JTable();
    Border border5;
    Border border6;
    Border border7;
    Border border8;
    BorderLayout borderLayout7 = new BorderLayout();
    Border border9;
    Border border10;
    JPanel m_CenPnl = new JPanel();
    JPanel m_LdkcPnl = new JPanel();
    JPanel m_LdkcwPnl = new JPanel();
    JLabel m_LdkcLbl = new JLabel();
    /**
     * Constructor
     */
    public RJLdSecDtlHTOS() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor
     * @param ctrl RJLdSecDataCtrl
     * @param szGrpName String
     */
    public RJLdSecDtlHTOS(RJLdSecDataCtrl ctrl, String szGrpName) {
        super(ctrl.data);
        try {
            // Assigned before jbInit because layout, labels and the host list all come from
            // DataCtrl. Any exception from jbInit is only printed, which can leave a partly built
            // panel.
            DataCtrl = ctrl;
            this.szGrpName = szGrpName;
            // This constructor leaves SetSelData null, so the selection step at the end of jbInit
            // picks the first host.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor
     * @param ctrl RJLdSecDataCtrl
     * @param inf RJDataDSHostInf
     */
    public RJLdSecDtlHTOS(RJLdSecDataCtrl ctrl, RJDataDSHostInf inf) {
        super(ctrl.data);
        try {
            DataCtrl = ctrl;
            // Stored before jbInit so the selection loop at its end can look for this host in
            // HostList.
            SetSelData = inf;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component initialization
     * @exception Exception
     */
    void jbInit() throws Exception {
        border1 = BorderFactory.createEmptyBorder(4,4,4,4);
        border2 = BorderFactory.createEmptyBorder(0,0,1,0);
        border3 = BorderFactory.createEmptyBorder(0,4,0,0);
        border4 = BorderFactory.createEmptyBorder(4,4,4,4);
        border5 = BorderFactory.createEmptyBorder();
        border6 = BorderFactory.createEmptyBorder();
        border7 = BorderFactory.createEmptyBorder(4,4,4,4);
        // Lowered bevel border with white highlights and gray shadows, used by both the scroll
        // pane and the host combo box.
        border8 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
        border9 = BorderFactory.createEmptyBorder(4,4,4,4);
        border10 = BorderFactory.createEmptyBorder(4,4,4,4);
        // With no layout manager, TOne and TopTitle are placed by their own bounds: TOne is a 12
        // by 24 colored block at (4,4), and the title label starts beside it at x=24.
        m_TitlePnl.setLayout(null);
        m_TitlePnl.setPreferredSize(new Dimension(300, 36));
        m_TitlePnl.setOpaque(false);

        // Top-level arrangement, filled by the add calls below: title strip in NORTH, the center
        // panel in CENTER and the OK button panel in SOUTH.
        this.setLayout(borderLayout1);
        this.setPreferredSize(new Dimension(470, 390));
        this.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
        this.setBorder(border7);
        TOne.setLayout(null);
        TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        TOne.setBounds(new Rectangle(4, 4, 12, 24));
        TopTitle.setText(DataCtrl.st.DSEC_HTOS_LBL_TITLE.getGuidance());
        TopTitle.setFont(RJComFont.dlgTitleFont);
        TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
        TopTitle.setOpaque(true);
        TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
        TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
        m_CtrlPnl.setLayout(borderLayout2);
        m_CtrlPnl.setMinimumSize(new Dimension(150, 70));
        m_CtrlPnl.setOpaque(false);
        m_CtrlPnl.setPreferredSize(new Dimension(316, 300));
        m_HstCmbLbl.setFont(RJComFont.labelFont);
        m_HstCmbLbl.setText(DataCtrl.st.DSEC_HTOS_LBL_COMBO.getGuidance());
        m_HstCmbLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
        m_HstCmbLbl.setBorder(border9);
        m_HstCmbPnl.setPreferredSize(new Dimension(200, 25));
        m_HstCmbPnl.setLayout(borderLayout5);
        m_HstCmbPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_HstCmbPnl.setAlignmentY((float) 1.0);
        m_HstCmbPnl.setBorder(border4);
        m_HstCmbPnl.setMinimumSize(new Dimension(129, 29));
        m_HstCmbTtl.setPreferredSize(new Dimension(10, 24));
        m_HstCmbTtl.setLayout(borderLayout4);
        m_HstCmbTtl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_HstCmbTtl.setAlignmentY((float) 1.0);
        m_HstCmbTtl.setBorder(border3);
        borderLayout2.setVgap(4);
        m_HostPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_HostPnl.setBorder(border2);
        m_HostPnl.setOpaque(false);
        m_HostPnl.setPreferredSize(new Dimension(200, 60));
        m_HostPnl.setLayout(borderLayout7);
        m_SecGrpScrPanel.setAlignmentX((float) 0.0);
        m_SecGrpScrPanel.setAlignmentY((float) 0.0);
        m_SecGrpScrPanel.setBorder(border8);
        m_SecGrpScrPanel.setPreferredSize(new Dimension(100, 100));
        m_SecGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_SecGrpPnl.setBorder(border1);
        m_SecGrpPnl.setPreferredSize(new Dimension(200, 150));
        m_SecGrpPnl.setLayout(borderLayout6);
        m_SecGrpPnl.setRequestFocusEnabled(false);
        // Only one security group row can be selected at a time.
        m_SecTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_OkBtn.setFont(RJComFont.buttonFont);
        m_OkBtn.setMaximumSize(new Dimension(90, 24));
        m_OkBtn.setMinimumSize(new Dimension(90, 24));
        m_OkBtn.setPreferredSize(new Dimension(90, 24));
        m_OkBtn.setToolTipText(DataCtrl.st.DSEC_HTOS_BTN_OK.getGuidance());
        m_OkBtn.setText(DataCtrl.st.DSEC_HTOS_BTN_OK.getGuidance());
        m_OkBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
        m_OkBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
        // The anonymous listener only forwards the click to m_OkBtn_actionPerformed.
        m_OkBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_OkBtn_actionPerformed(e);
            }
        });
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setPreferredSize(new Dimension(300, 70));
        m_BtnPnl.setRequestFocusEnabled(false);
        m_HostCmb.setBorder(border8);
        m_HostCmb.setFont(RJComFont.itemFont);
        borderLayout7.setVgap(2);
        // Shows the name the controller returns for its current m_iLdkc value. The label is set
        // once here and is not changed when another host is selected.
        m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));
        m_LdkcLbl.setFont(RJComFont.labelFont);
        m_LdkcLbl.setBounds(new Rectangle(0, 0, 150, 20));
        m_LdkcPnl.setPreferredSize(new Dimension(150, 25));
        m_LdkcPnl.setOpaque(false);
        m_LdkcPnl.setLayout(new BorderLayout());
        m_LdkcPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 0));
        m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);
        m_LdkcwPnl.setPreferredSize(new Dimension(120, 36));
        m_LdkcwPnl.setOpaque(false);
        m_LdkcwPnl.setLayout(new BorderLayout());
        m_CenPnl.setPreferredSize(new Dimension(316, 400));
        m_CenPnl.setMinimumSize(new Dimension(150, 120));
        m_CenPnl.setOpaque(false);
        m_CenPnl.setLayout(borderLayout3);
        // Component tree: this contains the title strip, m_CenPnl and m_BtnPnl. m_CenPnl holds the
        // name label panel above m_CtrlPnl. m_CtrlPnl holds the host combo with its caption above
        // the scrollable group table.
        this.add(m_TitlePnl, BorderLayout.NORTH);
        m_TitlePnl.add(TOne, null);
        m_TitlePnl.add(TopTitle, null);
        this.add(m_CenPnl, BorderLayout.CENTER);
        m_LdkcPnl.add(m_LdkcLbl);
        m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);
        m_CenPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
        m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);
        m_CtrlPnl.add(m_HostPnl, BorderLayout.NORTH);
        m_HostPnl.add(m_HstCmbTtl, BorderLayout.NORTH);
        m_HstCmbTtl.add(m_HstCmbLbl, BorderLayout.WEST);
        m_HostPnl.add(m_HstCmbPnl, BorderLayout.CENTER);
        m_HstCmbPnl.add(m_HostCmb, BorderLayout.CENTER);
        m_CtrlPnl.add(m_SecGrpPnl, BorderLayout.CENTER);
        m_SecGrpPnl.add(m_SecGrpScrPanel, BorderLayout.CENTER);
        // Putting the table in the viewport lets the scroll pane show the table header as its
        // column header.
        m_SecGrpScrPanel.getViewport().add(m_SecTbl, null);
        this.add(m_BtnPnl, BorderLayout.SOUTH);
        m_BtnPnl.add(m_OkBtn, null);

        /**  Mouse listener for the security group table header  **/
        SecListener = new RJLdSecDtlHTOSClosure2(this);

        // The combo is filled before its action listener is added below, so adding items does not
        // start initTbl; a table is built only by the explicit selection that follows. SecListener
        // is created first because that selection reaches initTbl, which attaches it.
        initDisplay();

        // An empty combo means initDisplay found no usable hosts and has already left a
        // header-only table. In that case no listener is added and nothing is selected.
        if (this.m_HostCmb.getItemCount() != 0){
            this.m_HostCmb.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    m_HostCmb_actionPerformed(e);
                }
            });


            /**  Set selected host information displayed first  **/
            if (SetSelData != null){
                for (int i=0; i<HostList.size(); i++){
                    RJDataDSHostInf inf = (RJDataDSHostInf)HostList.get(i);
                    if (DataCtrl.cmpHostInf(SetSelData, inf)){
                        // This call fires m_HostCmb_actionPerformed, which builds the table for
                        // the matching host. A combo index is used as a HostList index because
                        // initDisplay added the names in HostList order. The loop returns on the
                        // first match. If no host matches, the first host is selected after the loop.
                        m_HostCmb.setSelectedIndex(i);
                        return;
                    }
                }
                m_HostCmb.setSelectedIndex(0);
            }
            else{
                // Without a preset host, selecting index 0 fires the listener and builds the first
                // host's table.
                m_HostCmb.setSelectedIndex(0);
            }
        }

        return;
    }

    /**
     * Initialize Host combobox
     */
    public void initDisplay() {
        // HostList is replaced here, and its order becomes the combo order that initTbl and the
        // selection loop in jbInit rely on.
        HostList = DataCtrl.getAllHostInf ();
        if (HostList == null) {
            putLog("[DSEC]", "[HTOS]",
                   "initDisplay:No Data.(null)",
                   0);
            // A null list shows the controller's internal error message for 7060, while an empty
            // list below is only logged.
            DataCtrl.comCtrl.showInternalErrMsg(this, 7060, DataCtrl);
            m_HostCmb.removeAllItems();
            // A header-only table is built from the column names so the panel still shows its
            // columns when there is no data.
            DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                       DataCtrl.getHTOSSecGrpTblColumn (),
                                       null, null, DataCtrl);
            return;
        }
        else if (HostList.size()==0){
            putLog("[DSEC]", "[HTOS]",
                   "initDisplay:No Data.",
                   0);
            m_HostCmb.removeAllItems();
            DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                       DataCtrl.getHTOSSecGrpTblColumn (),
                                       null, null, DataCtrl);
            return;
        }

        String szHostName;
        // Each host becomes one combo item, appended in HostList order.
        for (int i=0; i< HostList.size(); i ++) {
            szHostName = makeHostName((RJDataDSHostInf)HostList.get(i));
            // A null name clears every item added so far and stops the loop. The combo ends empty,
            // so jbInit adds no listener and makes no selection.
            if (szHostName==null){
                m_HostCmb.removeAllItems();
                DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                           DataCtrl.getHTOSSecGrpTblColumn (),
                                           null, null, DataCtrl);
                break;
            }
            m_HostCmb.addItem(szHostName);
        }
    }

    /**
     * Make the host name displayed in the host combo box
     * @param inf RJDataDSHostInf
     * @return String
     */
    public String makeHostName(RJDataDSHostInf inf) {
        // For a null entry, the method logs and returns the controller's null-string guidance
        // instead of building a name.
        if (inf == null) {
            putLog("[DSEC]", "[HTOS]",
                   "makeHostName:Invalid Param",
                   0);
            return DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
        }

        /**  Name  **/
        StringBuffer szHostName = new StringBuffer(45);

        /**  Vendor name  **/
        String szVndrName;
        // The vendor name is looked up from inf.iExtend by the common controller.
        szVndrName = DataCtrl.comCtrl.getVenderName(inf.iExtend,DataCtrl);

        /**  Processing  **/
        szHostName.append(inf.szType);
        szHostName.append(DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance());
        szHostName.append(inf.szModel);
        szHostName.append("   ");
        szHostName.append(inf.szSeqNum);
        szHostName.append("   ");
        szHostName.append(inf.szLPAR);
        szHostName.append("   ");
        szHostName.append(szVndrName);

        /**  Return  **/
        return szHostName.toString();
    }


    /**
     * Initialize table
     */
    public void initTbl() {
        // The same column names serve both the header-only fallbacks and the full table.
        String[] graColumn = DataCtrl.getHTOSSecGrpTblColumn();
        String szHostName = (String)m_HostCmb.getSelectedItem();
        // With no selected item, the method shows the error message, empties the combo and leaves
        // a header-only table. An empty name string gets the same treatment without the message.
        if (szHostName == null) {
            putLog("[DSEC]", "[HTOS]",
                   "initTbl:No szHostInf data.(null)",
                   0);
            DataCtrl.comCtrl.showInternalErrMsg(this, 7060,
                                                  DataCtrl);
            m_HostCmb.removeAllItems();
            DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                       graColumn, null, null, DataCtrl);
            return;
        }
        else if (szHostName.length()==0){
            putLog("[DSEC]", "[HTOS]",
                   "initTbl:No szHostInf data.",
                   0);
            m_HostCmb.removeAllItems();
            DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                       graColumn, null, null, DataCtrl);
            return;
        }

        /**  Host information acquisition  **/
        int idx = m_HostCmb.getSelectedIndex();
        RJDataDSHostInf inf = (RJDataDSHostInf)HostList.get(idx);

        /**  Getting security group information for the host  **/
        ArrayList secgrp = DataCtrl.getSecGrpInfFromHost(inf);

        // A null group list shows the error message. An empty list, where the host has no groups,
        // just yields a header-only table without a message.
        if (secgrp == null) {
            putLog("[DSEC]", "[HtoS]",
                   "initTbl:SecGrpInf Failed.(null)",
                   0);
            DataCtrl.comCtrl.showInternalErrMsg(this, 7060,
                                                  DataCtrl);
            DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                       graColumn, null, null, DataCtrl);
            return;
        }
        else if (secgrp.size()==0){
            putLog("[DSEC]", "[HtoS]",
                   "initTbl:SecGrpInf Failed.",
                   0);
            DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                       graColumn, null, null, DataCtrl);
            return;
        }

        // The outer size equals the number of groups. Each row slot is then replaced by the array
        // that makeRow returns.
        RJRCCellDatExt[][] data = new RJRCCellDatExt[secgrp.size()][graColumn.length];
        for (int j=0; j<secgrp.size(); j++) {
            RJRCCellDatExt[] tmp = new RJRCCellDatExt[4];
            tmp = makeRow ((RJDataDSSecurityGrp)secgrp.get(j));
            // A single null row discards the whole table: the error message is shown and only
            // headers remain.
            if (tmp == null) {
                putLog("[DSEC]", "[HtoS]",
                       "initTbl:No Row data.(null)",
                       0);
                DataCtrl.comCtrl.showInternalErrMsg(this, 7060, DataCtrl);
                DataCtrl.comCtrl.makeTable(m_SecTbl, new RJRCCellDatExt[0][0],
                                           graColumn, null, null, DataCtrl);
                return;
            }
            data[j] = tmp;
        }

        /**  Instancing table model and creation  **/
        DataCtrl.comCtrl.makeTable(m_SecTbl, data, graColumn, null, null, DataCtrl);
        JTableHeader header = m_SecTbl.getTableHeader();
                     // Removing the listener before adding it keeps a single copy on the header
                     // across repeated rebuilds. Removing a listener that was never added does
                     // nothing.
                     header.removeMouseListener(SecListener);
                     header.addMouseListener(SecListener);
  }

    /**
     * Make table data from security group information
     * @param inf RJDataDSSecurityGrp
     * @return RJRCCellDatExt[]
     */
    public RJRCCellDatExt[] makeRow(RJDataDSSecurityGrp inf) {
        // A null group gives a null row, which initTbl treats as a failure for the whole table.
        if (inf == null) {
                return null;
        }
        bRenew = true;

        /**  Data acquisition for table display  **/
        RJRCCellDatExt[] ret = new RJRCCellDatExt[4];

        // Column 0 shows the group name centered, and the group object itself is attached to this
        // cell with setObject.
        ret[0] = new RJRCCellDatExt(inf.szGrpName,
                                    JLabel.CENTER,
                                    16);
        /**  Security group name  **/
        ret[0].setObject(inf);

         // The LgToS labels are never used; the HgToS labels are always shown
         if (false) {
			if(inf.iEnable==1){
		    	ret[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_SEC_ENBL.getGuidance(),
                                          JLabel.CENTER,
                                          16);
			}
            else{
                ret[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_SEC_DSBL.getGuidance(),
                                            JLabel.CENTER,
                                            16);
            }
			ret[1].setData(inf.iEnable);

            if(inf.iGrpAtrb==0){
                ret[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_GST_POOL.getGuidance(),
                                            JLabel.CENTER,
                                            16);
            }else{
                ret[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_GST_ACC.getGuidance(),
                                            JLabel.CENTER,
                                            16);
            }
            ret[2].setData(inf.iGrpAtrb);

            if(inf.iRVolFlg==1) {
                ret[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_RC_ENBL.getGuidance(),
                                            JLabel.CENTER,
                                            16);
            }
            else{
                ret[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_RC_DSBL.getGuidance(),
                                            JLabel.CENTER,
                                            16);
            }
            ret[3].setData(inf.iRVolFlg);

         }else{
                 // Columns 1 to 3 each show a guidance label chosen from one int flag and keep the
                 // raw int with setData. For iEnable, only 1 gives the enabled label; any other
                 // value, such as 0, gives the disabled label.
                 if(inf.iEnable==1){
                   ret[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_SEC_ENBL.getGuidance(),
                                               JLabel.CENTER,
                                               16);

                 }else{
                   ret[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_SEC_DSBL.getGuidance(),
                                               JLabel.CENTER,
                                               16);
                 }
                 ret[1].setData(inf.iEnable);

                 // Here the test is on 0: iGrpAtrb 0 gives the pool label, and any nonzero value
                 // gives the access label.
                 if(inf.iGrpAtrb==0){
                   ret[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_GST_POOL.getGuidance(),
                                               JLabel.CENTER,
                                               16);
                 }else{
                   ret[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_GST_ACC.getGuidance(),
                                               JLabel.CENTER,
                                               16);
                 }
                 ret[2].setData(inf.iGrpAtrb);

                 // As with iEnable, only the value 1 selects the enabled label; every other value
                 // shows the disabled one.
                 if(inf.iRVolFlg==1){
                   ret[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_RC_ENBL.getGuidance(),
                                               JLabel.CENTER,
                                               16);
                 }
                 else{
                   ret[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_RC_DSBL.getGuidance(),
                                               JLabel.CENTER,
                                               16);
                 }
                 ret[3].setData(inf.iRVolFlg);
         }
        return ret;
    }

    /**
     * Button event of host combo box
     * @param e ActionEvent
     */
    void m_HostCmb_actionPerformed(ActionEvent e) {
    	// Resets the table to headers only before initTbl rebuilds it for the newly selected host.
    	DataCtrl.comCtrl.makeTable(m_SecTbl,  new RJRCCellDatExt[0][0],
                                   DataCtrl.getHTOSSecGrpTblColumn(),
                                   null, null, DataCtrl);
        // initTbl reads the new selection from the combo box itself, not from the event.
        initTbl();
    }

    /**
     * Button event of OK button
     * @param e ActionEvent
     */
    void m_OkBtn_actionPerformed(ActionEvent e) {
        // Logs the end of the host detail view, then leaves closing the dialog to the common
        // controller.
        putLog("[DSEC]", "[HTOS]",
               "m_OkBtn_actionPerformed:HTOS Detail end.",
               0);
        DataCtrl.comCtrl.endDialog();
    }
}
