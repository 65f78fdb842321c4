/*
 * Builds the error-detail panel for a dialog. It reads DataCtrl.errDetail and lets the user pick a
 * host, then a CU, and lists that CU's LDEVs in a table, with an OK button and a Force Apply
 * button. The constructor runs jbInit, which lays out the components, then initButton, then
 * initDisplay. initDisplay fills the host combo box and keeps alCmbData index-aligned with it.
 * Selecting a host refills the CU combo box from that host's packed CU/LDEV values, and selecting
 * a CU queries getLdevDetail and rebuilds the table. The only shared state the panel writes is
 * DataCtrl.bApplyForce, which only the two buttons change after construction.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.LdSecErrorHostInf;
import lanvivan.serverux.dataimpl.LdSecErrorInf;

/**
 * Error Detail panel.
 */

public class RJLdSecErrInfPnl extends RJComPanel
				    implements ListSelectionListener ,RJLdSecMacro {

/***** member *****/
    /** RJLdSecDataCtrl */
    RJLdSecDataCtrl DataCtrl;

    /** ComboBoxData*/
    ArrayList alCmbData = new ArrayList();

    /** Listener1 */
    ActionListener cuAction;

    /** Listener2 */
    MouseListener ldevListener;

    /** BorderLayout1 */
    BorderLayout borderLayout1 = new BorderLayout();

    /** TOne */
    JPanel TOne = new JPanel();

    /** TopTitle */
    JLabel TopTitle = new JLabel();

    /** TitlePnl */
    JPanel m_TitlePnl = new JPanel();

    /** Border1 */
    Border border1;

    /** Border2 */
    Border border2;

    /** m_CtrlPnl */
    JPanel m_CtrlPnl = new JPanel();

    /** m_BtnPnl */
    JPanel m_BtnPnl = new JPanel();

    /** m_HostPnl */
    JPanel m_HostPnl = new JPanel();

    /** m_CuPnl */
    JPanel m_CuPnl = new JPanel();

    /** m_CuLbl */
    JLabel m_CuLbl = new JLabel();

    /** m_LdevPnl */
    JPanel m_LdevPnl = new JPanel();

    /** m_CuCmb */
    JComboBox m_CuCmb = new JComboBox();

    /** m_LdevScrPane */
    JScrollPane m_LdevScrPane = new JScrollPane();

    /** m_LdevTbl */
    JTable m_LdevTbl = new JTable();

    /** m_OkBtn */
    JButton m_OkBtn = new JButton();

    /** m_ApplyBtn */
    JButton m_ApplyBtn = new JButton();

    /** m_HstCmbTtl */
    JPanel m_HstCmbTtl = new JPanel();

    /** m_HstCmbLbl */
    JLabel m_HstCmbLbl = new JLabel();

    /** BorderLayout4 */
    BorderLayout borderLayout4 = new BorderLayout();

    /** Border3 */
    Border border3;

    /** m_HstCmbPnl */
    JPanel m_HstCmbPnl = new JPanel();

    /** Border4 */
    Border border4;

    /** m_HostCmb */
    JComboBox m_HostCmb = new JComboBox();

    /** Border5 */
    Border border5;

    /** BorderLayout5 */
    BorderLayout borderLayout5 = new BorderLayout();

    /** gridLayout1 */
    GridLayout gridLayout1 = new GridLayout();

    /** borderLayout2 */
    BorderLayout borderLayout2 = new BorderLayout();

    /** Border6 */
    Border border6;
    /**
     * The four message labels go into the null-layout title panel at fixed y positions 30, 54, 80
     * and 108, below the title bar at y 4.
     */
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();

    /** m_CenPnl */
    JPanel m_CenPnl = new JPanel();

    /** m_LdkcwPnl */
    JPanel m_LdkcwPnl = new JPanel();

    /** m_LdkcPnl */
    JPanel m_LdkcPnl = new JPanel();

    /** m_LdkcLbl */
    JLabel m_LdkcLbl = new JLabel();

/***** Method *****/

    /**
     * Constructor.
     */
    public RJLdSecErrInfPnl() {
	// Exceptions from building the components are printed and swallowed, so the constructor
	// returns even if building stopped partway.
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Constructor.
     * @param   DataCtrl	RJLdSecDataCtrl
     */
    public RJLdSecErrInfPnl(RJLdSecDataCtrl DataCtrl){

	super(DataCtrl.data);
	try {
	    // DataCtrl must be assigned before jbInit, because jbInit and the init methods it calls
	    // read DataCtrl throughout.
	    this.DataCtrl = DataCtrl;
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    /**
     * Builds the components.
     */
    void jbInit() throws Exception
    {
        border1 = BorderFactory.createEmptyBorder(2,0,2,0);
        border2 = BorderFactory.createEmptyBorder(4,4,4,4);
        border3 = BorderFactory.createEmptyBorder(4,4,4,4);
        border4 = BorderFactory.createEmptyBorder(4,4,4,4);
        border5 = BorderFactory.createEmptyBorder(4,4,4,4);
        border6 = BorderFactory.createEmptyBorder(2,0,2,0);
        // m_TitlePnl uses a null layout, so TOne and TopTitle are placed only by these bounds: a
        // 12x24 colour block at x 4, then the title text from x 24.
        TOne.setLayout(null);
        TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        TOne.setBounds(new Rectangle(4, 4, 12, 24));
        TopTitle.setText(DataCtrl.st.DSEC_ERR_LBL_TITLE.getGuidance());
        TopTitle.setFont(RJComFont.dlgTitleFont);
        TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
        TopTitle.setOpaque(true);
        TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
        TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
	this.setBorder(border5);
	this.setPreferredSize(new Dimension(430 ,536));
	this.setLayout(borderLayout1);
	this.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
	m_TitlePnl.setOpaque(false);
	m_TitlePnl.setPreferredSize(new Dimension(518, 140));
	m_TitlePnl.setLayout(null);
	// Inside the control panel, the LDKC label goes NORTH, the LDEV panel CENTER and the buttons
	// SOUTH, with a 4-pixel vertical gap.
	m_CtrlPnl.setLayout(borderLayout2);
	m_BtnPnl.setOpaque(false);
	m_BtnPnl.setPreferredSize(new Dimension(10, 70));
	m_HostPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
	m_HostPnl.setBorder(border1);
	m_HostPnl.setOpaque(false);
	m_HostPnl.setPreferredSize(new Dimension(462, 68));
	// gridLayout1 gets 2 rows and 1 column further down, so the host title strip sits above the
	// host combo box.
	m_HostPnl.setLayout(gridLayout1);
	m_CuPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
	m_CuPnl.setBounds(new Rectangle(4, 4, 80, 28));
	m_CuPnl.setLayout(null);
	m_CuLbl.setFont(RJComFont.labelFont);
	m_CuLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
	m_CuLbl.setText(DataCtrl.st.DSEC_MN_LBL_CU.getGuidance());
	m_CuLbl.setBounds(new Rectangle(8, 0, 64, 28));
	m_LdevPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
	m_LdevPnl.setBorder(border6);
        // With a null layout the LDEV panel relies on bounds: the CU label box at (4,4), the CU
        // combo box at (88,4), and the 334x170 table scroll pane at (4,36).
        m_LdevPnl.setLayout(null);
	m_CuCmb.setBounds(new Rectangle(88, 4, 154, 24));
	m_HostCmb.setFont(RJComFont.itemFont);
	m_CuCmb.setFont(RJComFont.itemFont);
	m_LdevScrPane.setBounds(new Rectangle(4, 36, 334, 170));
	m_OkBtn.setFont(RJComFont.buttonFont);
        m_OkBtn.setMaximumSize(new Dimension(90, 24));
        m_OkBtn.setMinimumSize(new Dimension(90, 24));
        m_OkBtn.setPreferredSize(new Dimension(90, 24));
        m_OkBtn.setText(DataCtrl.st.DSEC_ERR_BTN_OK.getGuidance());
	m_OkBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
	m_OkBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
	m_OkBtn.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		m_OkBtn_actionPerformed(e);
	    }
	});

	// Unlike the other labels, the Force Apply text comes from a window-info lookup keyed by
	// "LdSec" and "DSEC_BT_FORCE_APPLY".
	RJDataWndInf wndInf =
	    RJCom.getWinInf(DataCtrl.data,
			    "LdSec",
			    "DSEC_BT_FORCE_APPLY",
			    "Apply(Force)", Color.BLACK);

        m_ApplyBtn.setFont(RJComFont.buttonFont);
        m_ApplyBtn.setMaximumSize(new Dimension(120, 24));
        m_ApplyBtn.setMinimumSize(new Dimension(120, 24));
        m_ApplyBtn.setPreferredSize(new Dimension(120, 24));

	m_ApplyBtn.setText(wndInf.getGuidance());

        m_ApplyBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
        m_ApplyBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
	m_ApplyBtn.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		m_ApplyBtn_actionPerformed(e);
	    }
	});
	m_HstCmbTtl.setBorder(border3);
	m_HstCmbTtl.setPreferredSize(new Dimension(10, 32));
	m_HstCmbTtl.setLayout(borderLayout4);
	m_HstCmbTtl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
	m_HstCmbTtl.setAlignmentY((float) 1.0);
	m_HstCmbLbl.setFont(RJComFont.labelFont);
	m_HstCmbLbl.setText(DataCtrl.st.DSEC_ERR_LBL_HSTCMB_LBL.getGuidance());
	m_HstCmbLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
	m_HstCmbPnl.setBorder(border4);
	m_HstCmbPnl.setPreferredSize(new Dimension(133, 32));
	m_HstCmbPnl.setLayout(borderLayout5);
	m_HstCmbPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
	m_HstCmbPnl.setAlignmentY((float) 1.0);
	gridLayout1.setRows(2);
	gridLayout1.setColumns(1);
	m_CtrlPnl.setOpaque(false);
	m_CtrlPnl.setPreferredSize(new Dimension(462, 338));
	borderLayout2.setVgap(4);

	jLabel1.setPreferredSize(new Dimension(41, 12));
        jLabel1.setFont(RJComFont.labelFont);
        jLabel2.setFont(RJComFont.labelFont);
	jLabel3.setFont(RJComFont.labelFont);
        jLabel4.setFont(RJComFont.labelFont);

	m_TitlePnl.add(jLabel1, null);
	m_TitlePnl.add(jLabel2, null);
	// The LDKC label shows the name that DataCtrl gives for its current m_iLdkc value.
	m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));
	m_LdkcLbl.setFont(RJComFont.labelFont);
	m_LdkcLbl.setBounds(new Rectangle(0, 0, 150, 20));
	m_LdkcPnl.setPreferredSize(new Dimension(150, 25));
	m_LdkcPnl.setOpaque(false);
	m_LdkcPnl.setLayout(new BorderLayout());
	m_LdkcPnl.setBorder(BorderFactory.createEmptyBorder(4,4,0,0));
	m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);
	m_LdkcwPnl.setPreferredSize(new Dimension(50, 25));
	m_LdkcwPnl.setOpaque(false);
	m_LdkcwPnl.setLayout(new BorderLayout());
	m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);
	m_CenPnl.setPreferredSize(new Dimension(462, 363));
	m_CenPnl.setMinimumSize(new Dimension(462, 363));
	m_CenPnl.setOpaque(false);
	m_CenPnl.setLayout(new BorderLayout());
	m_CtrlPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
	m_CenPnl.add(m_HostPnl, BorderLayout.NORTH);
	m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);
	this.add(m_CenPnl, BorderLayout.CENTER);

	jLabel1.setText(DataCtrl.st.DSEC_ERR_VARY_MSG1.getGuidance());
	jLabel2.setText(DataCtrl.st.DSEC_ERR_VARY_MSG2.getGuidance());
	jLabel3.setText(DataCtrl.st.DSEC_ERR_VARY_MSG3.getGuidance());
	jLabel4.setText(DataCtrl.st.DSEC_ERR_VARY_MSG4.getGuidance());
	jLabel1.setBounds(new Rectangle(5, 30, 468, 24));
	jLabel2.setBounds(new Rectangle(5, 54, 472, 24));
	jLabel3.setBounds(new Rectangle(5, 80, 472, 24));
	jLabel4.setBounds(new Rectangle(5, 108, 472, 24));
	m_TitlePnl.add(jLabel3, null);
	m_TitlePnl.add(jLabel4, null);
        m_TitlePnl.add(TOne, null);
        m_TitlePnl.add(TopTitle, null);
	m_HostPnl.add(m_HstCmbTtl, null);

	m_HstCmbTtl.add(m_HstCmbLbl, BorderLayout.CENTER);
	m_HostPnl.add(m_HstCmbPnl, null);
	m_HstCmbPnl.add(m_HostCmb, BorderLayout.CENTER);
	m_CtrlPnl.add(m_LdevPnl, BorderLayout.CENTER);
	m_LdevPnl.add(m_LdevScrPane, null);
	m_LdevPnl.add(m_CuPnl, null);
	m_CuPnl.add(m_CuLbl, null);
	m_LdevPnl.add(m_CuCmb, null);
	m_CtrlPnl.add(m_BtnPnl, BorderLayout.SOUTH);
	m_BtnPnl.add(m_OkBtn, null);
	m_BtnPnl.add(m_ApplyBtn, null);
	// The LDEV table is put into the scroll pane's viewport so its header and rows scroll
	// together.
	m_LdevScrPane.getViewport().add(m_LdevTbl, null);
	this.add(m_TitlePnl,  BorderLayout.NORTH);

	// setMember
	cuAction    = new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// The dialog is disabled while the table is rebuilt, because the rebuild may call
		// getLdevDetail, and it is enabled again afterwards.
		DataCtrl.comCtrl.setDisableDialog();
		m_CuCmb_actionPerformed(e);
		DataCtrl.comCtrl.setEnableDialog();
	    }
	};
	// ldevListener is created once so that the same instance can be removed and re-added on the
	// table header on every rebuild.
	ldevListener   = new RJLdSecErrInfPnlClosure4(this);

	// Force Apply is off until the user confirms it
	DataCtrl.bApplyForce = false;

	// initButton runs before initDisplay, so the Force Apply button's visibility is settled before
	// the first selection cascade.
	initButton();

	// initDisplay runs last because its initial selection fires listeners that use every component
	// built above.
	initDisplay();
    }

    /**
     * Fills the host combo box from the error details.
     */
    public void initDisplay() {
	LdSecErrorInf lsei = DataCtrl.errDetail;
	// Without error details the 7060 message is shown and the table gets empty columns. The host
	// combo box stays empty and has no listener attached.
	if(lsei == null){
	    // Server Error.
	    DataCtrl.comCtrl.showInternalErrMsg(this,
						7060,
						DataCtrl);
	    // to dummy LDEV table
	    clearLdevTbl();
	    return;
	}

	LdSecErrorHostInf[] lsehi = lsei.hostErrInf;

	// With no host entries, the combo box gets only the no-host entry, and only if unbound LDEV
	// errors exist. If both arrays are null it stays empty.
	if( lsehi == null ){
	    if( lsei.iLdevErr == null){
	    }else{
		m_HostCmb.addItem(DataCtrl.st.DSEC_ERR_NO_HOSTERR.getGuidance());
		// A null entry keeps alCmbData index-aligned with the combo box, so the no-host label maps
		// to null.
		alCmbData.add(null);
	    }
	}else{

	    // LDEV errors without a host get their own entry first
	    if( lsei.iLdevErr == null){
	    }else{
		// The no-host entry goes first at index 0, so host entries start at index 1 when it is
		// present. For example, with unbound errors and two hosts, index 0 holds null and indexes
		// 1 and 2 hold the hosts.
		m_HostCmb.addItem(DataCtrl.st.DSEC_ERR_NO_HOSTERR.getGuidance());
		alCmbData.add(null);
	    }

	    for( int hCnt = 0 ; hCnt < lsehi.length ; hCnt++ ){
		String LBL = makeHostName(lsehi[hCnt]);
		this.m_HostCmb.addItem(LBL);
		alCmbData.add(lsehi[hCnt]);
	    }

	}

	// The listener is attached only after all items are added, so the addItem calls above trigger
	// no CU refresh.
	m_HostCmb.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		m_HostCmb_actionPerformed(e);
	    }
	});

	// JComboBox fires an action event on setSelectedIndex even when index 0 is already selected.
	// This starts m_HostCmb_actionPerformed, which in turn selects the first CU and fills the
	// table.
	if(m_HostCmb.getItemCount() != 0)m_HostCmb.setSelectedIndex(0);

    }

    /**
     * Builds the host label shown in the host combo box.
     * @param  lsehi	host error details
     * @return the label text
     */
    public String makeHostName(LdSecErrorHostInf lsehi){

	// A null host is logged and shown as the DSEC_DTCL_NULL_STR text, not as an exception.
	if(lsehi == null){
	    putLog("[DSEC]","[ErrInf]",
	       "makeHostName:Invalid Param",0);
	    return DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
	}
	// The buffer starts with room for 45 characters and grows if the label is longer.
	StringBuffer retStr = new StringBuffer(40 + 5);
	String vender = DataCtrl.comCtrl.getVenderName(lsehi.iExtend,DataCtrl);

	// The label is type, a separator, model, then sequence number, LPAR and vendor name, each of
	// the last three preceded by three spaces.
	retStr.append(lsehi.szType);
	retStr.append(DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance());
	retStr.append(lsehi.szModel);
	retStr.append("   ");
	retStr.append(lsehi.szSeqNum);
	retStr.append("   ");
	retStr.append(lsehi.szLPAR);
	retStr.append("   ");
	retStr.append(vender);

        return retStr.toString();
    }

    /**
     * Extracts the distinct CU numbers from packed [CU][LDEV] values.
     * @param  iErr	values with the CU in the upper 16 bits
     * @return the CU list
     */
    public int[] getCu(int[] iErr){

	ArrayList retList = new ArrayList();

	// A null array gives an empty result, so callers can loop over it without a check.
	if(iErr == null) return new int[0];

	for(int eCnt = 0 ; eCnt < iErr.length ; eCnt++){

	    // The upper 16 bits hold the CU. For example, 0x00120034 gives CU 0x12 (18), and the lower
	    // 0x34 is the LDEV that the table code uses.
	    int cu = ( iErr[eCnt] & 0xFFFF0000 ) >> 16;

	    // Each CU is kept once, in order of first appearance, found by a linear search. For
	    // example, {0x00010005, 0x00020001, 0x00010007} yields {1, 2}.
	    if( retList.size() != 0 ){
		boolean bFind = false;
		for(int fCnt = 0 ; fCnt < retList.size() ; fCnt++){

		    if( ( (Integer)retList.get(fCnt) ).intValue() == cu){
			bFind = true;
			break;
		    }
		}

		if(bFind == false){
		    retList.add(new Integer(cu));
		}

	    }else{
		retList.add(new Integer(cu));
	    }

	}

	int[] retInt = new int[retList.size()];

	for(int aCnt = 0 ; aCnt < retList.size() ; aCnt++){
	    retInt[aCnt] = ((Integer)retList.get(aCnt)).intValue();
	}

	return retInt;

    }

    public void valueChanged(ListSelectionEvent e){
    }

    void m_CuCmb_actionPerformed(ActionEvent e) {

	// Each row array has one cell per error-detail column, but only cells 0 and 1 are filled
	// below.
	int columnCount = DataCtrl.getErrDtlLdevTblColumn().length;

	// Clear the previous table
	clearLdevTbl();
	int gyou = 0;

	JTableHeader jth = m_LdevTbl.getTableHeader();
	// Removing before adding keeps exactly one copy of ldevListener on the header however often
	// the table is rebuilt. Removing an absent listener does nothing.
	jth.removeMouseListener(ldevListener);
	jth.addMouseListener(ldevListener);

	// The model is read after clearLdevTbl, so rows go into the freshly built empty model.
	RJComEETableModel rjtm = (RJComEETableModel)m_LdevTbl.getModel();


	int hcIdx = m_HostCmb.getSelectedIndex();
	if(hcIdx == -1){
	    putLog("[DSEC]","[ErrInf]",
		   "m_CuCmb_actionPerformed:Invalid Host.",0);
	    return;
	}

	if(m_CuCmb.getItemCount() == 0){
	    putLog("[DSEC]","[ErrInf]",
		   "m_CuCmb_actionPerformed:No CU.",0);
	    return;
	}
	String	hStrNo = (String)m_CuCmb.getSelectedItem();
	if(hStrNo == null){
	    putLog("[DSEC]","[ErrInf]",
		   "m_CuCmb_actionPerformed:CU Number failed.",0);
	    return;
	}
	// The DSEC_DTCL_NULL_STR placeholder text is rejected as a CU, just like a null item.
	if(hStrNo.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance())){
	    putLog("[DSEC]","[ErrInf]",
		   "m_CuCmb_actionPerformed:CU Number failed2.",0);
	    return;
	}

	// LDEV details of the selected CU
	Robj_interface_RJiLDEVInfoDetail[] ldevDetail = null;
	int nCu  = 0;
	try{
	    // CU items are hexadecimal text, so "12" parses to 18. A parse failure lands in the
	    // generic catch, which shows message 7060 and ends the dialog.
	    nCu = Integer.parseInt(hStrNo,16);
	    ldevDetail = DataCtrl.getLdevDetail(nCu);
	}catch(RJDataException e2){
	    // A data-access failure shows the connect error and ends the whole dialog, not only this
	    // refresh.
	    DataCtrl.showConnectErrMsg(e2,this);
	    DataCtrl.comCtrl.endDialog();
	    return;
	}catch(Exception e3){
	    putLog("[DSEC]","[ErrInf]",
		   "m_CuCmb_actionPerformed:CU Number failed.",0);
	    e3.printStackTrace();
	    DataCtrl.comCtrl.showInternalErrMsg(this,
						7060,
						DataCtrl);
	    DataCtrl.comCtrl.endDialog();
	    return;
	}

	// The data source is chosen by comparing the label text with DSEC_ERR_NO_HOSTERR, not by the
	// null entry in alCmbData.
	String binfHost = (String)m_HostCmb.getSelectedItem();

	if(binfHost.equals(DataCtrl.st.DSEC_ERR_NO_HOSTERR.getGuidance())){

	    // LDEV errors not bound to a host
	    LdSecErrorInf hhi = DataCtrl.errDetail;
	    if(hhi.iLdevErr == null) return;

	    for(int lCnt = 0 ; lCnt < hhi.iLdevErr.length ; lCnt++){

		// Only packed values whose upper 16 bits equal the selected CU become rows.
		int checkCu= (hhi.iLdevErr[lCnt] & 0xFFFF0000) >> 16;
		if(nCu != checkCu) continue;

		RJRCCellDatExt[] newData = new RJRCCellDatExt[columnCount];

		// The lower 16 bits index ldevDetail. For example, 0x00120034 gives hidx 52 (0x34).
		int hidx = hhi.iLdevErr[lCnt] & 0xFFFF;
		String emulate = "N/A";
		// The emulation column shows "N/A" when there is no detail for this LDEV.
		if (null != ldevDetail[hidx]) {
		    emulate = DataCtrl.comCtrl.getEmulationName(
		    		ldevDetail[hidx].getIEmulationType(), DataCtrl);
		}
		if (null != ldevDetail[hidx]) {
		    // Normal volumes show the LDEV number alone. Other volumes get the text from
		    // getstrExtVolKind appended, and a missing detail also shows the number alone.
		    if( ldevDetail[hidx].isNormalVolume() ){
			// inflate (fill zero)
			newData[0] = new RJRCCellDatExt(
				      RJComUty.itoh(hidx,2),
				      0,
				      16);
		    } else {
			String sExtVolKind = DataCtrl.comCtrl.getstrExtVolKind(ldevDetail[hidx]);
			newData[0] = new RJRCCellDatExt(
				      RJComUty.itoh(hidx,2) + sExtVolKind,
				      0,
				      16);
		    }
		} else {
		    newData[0] = new RJRCCellDatExt(
				      RJComUty.itoh(hidx,2),
				      0,
				      16);
		}
		newData[1] = new RJRCCellDatExt(
				      emulate,
				      0,
				      16);

		// Rows are inserted at increasing gyou, so the table keeps the order of the packed array.
		rjtm.insertRow(gyou, newData);

		gyou++;
	    }
	}else{

	    // LDEV errors of the selected host
	    int noHExInfIdx = -1;
	    // This branch runs only for labels other than the no-host text, and those labels sit at
	    // alCmbData indexes that hold host objects.
	    LdSecErrorHostInf hhi_ = (LdSecErrorHostInf)alCmbData.get(hcIdx);

	    if(hhi_.iLdev == null) return;

	    for(int lCnt = 0 ; lCnt < hhi_.iLdev.length ; lCnt++){

		// The filtering and row building repeat the unbound-error branch, but read the host's
		// iLdev array instead.
		int checkCu= (hhi_.iLdev[lCnt] & 0xFFFF0000) >> 16;
		if(nCu != checkCu) continue;

		RJRCCellDatExt[] newData = new RJRCCellDatExt[columnCount];

		int hidx = hhi_.iLdev[lCnt] & 0xFFFF;

                String emulate = "N/A";
		if (null != ldevDetail[hidx]) {
		    emulate = DataCtrl.comCtrl.getEmulationName(
		    		ldevDetail[hidx].getIEmulationType(), DataCtrl);
		}
		if (null != ldevDetail[hidx]) {
		    if( ldevDetail[hidx].isNormalVolume() ) {
			// inflate (fill zero)
			newData[0] = new RJRCCellDatExt(
				      RJComUty.itoh(hidx,2),
				      0,
				      16);
		     } else {
			String sExtVolKind = DataCtrl.comCtrl.getstrExtVolKind(ldevDetail[hidx]);
			newData[0] = new RJRCCellDatExt(
				      RJComUty.itoh(hidx,2) + sExtVolKind,
				      0,
				      16);
		     }
		} else {
		    newData[0] = new RJRCCellDatExt(
				      RJComUty.itoh(hidx,2),
				      0,
				      16);
		}
		newData[1] = new RJRCCellDatExt(
				      emulate,
				      0,
				      16);

		rjtm.insertRow(gyou, newData);

		gyou++;
	    }
	}

    }

    void m_OkBtn_actionPerformed(ActionEvent e) {

	putLog("[DSEC]","[ErrInf]",
	       "m_OkBtn_actionPerformed:Error Detail end.",0);

	// Clearing the flag before ending the dialog means leaving through OK never keeps a forced
	// apply.
	DataCtrl.bApplyForce  = false ;
	DataCtrl.comCtrl.endDialog();

    } /*  end of m_OkBtn_actionPerformed.  */

    void m_ApplyBtn_actionPerformed(ActionEvent e) {

	putLog("[DSEC]","[ErrInf]",
	       "m_ApplyBtn_actionPerformed:Error Detail end(forced apply).",0);

	// Forced apply needs two confirmations
        if(DataCtrl.comCtrl.showCheckMsg(this,
					 69020,
					 DataCtrl) == 0) {
            if(DataCtrl.comCtrl.showCheckMsg(this,
					     9102,
					     DataCtrl) == 0) {
            putLog("[DSEC]","[ErrInf]",
                 "Apply execute", 0);
            // The flag is set before endDialog, so code that runs when the dialog closes can see
            // the forced apply.
            DataCtrl.bApplyForce = true;
            DataCtrl.comCtrl.endDialog();
            } else {
            	putLog("[DSEC]","[ErrInf]",
		       "Apply Canceled(2)", 0);
            }
        }
        else {
            putLog("[DSEC]","[ErrInf]",
		       "Apply Canceled(1)", 0);
        }

    } /*  end of m_ApplyBtn_actionPerformed.  */

    void m_HostCmb_actionPerformed(ActionEvent e) {

	// Refill the CU combo box
	m_CuCmb.removeActionListener(cuAction);
	// The CU listener was detached just above, so clearing and refilling the items does not
	// rebuild the table for each change.
	m_CuCmb.removeAllItems();

	int hcIdx = m_HostCmb.getSelectedIndex();
	if(hcIdx == -1){
	    putLog("[DSEC]","[ErrInf]",
		   "m_HostCmb_actionPerformed:Invalid CU.",0);
	    return;
	}

	String binfHost = (String)m_HostCmb.getSelectedItem();
	// The unbound-error list or the host's list supplies the CUs, chosen by the same label test as
	// the table rebuild.
	if(binfHost.equals(DataCtrl.st.DSEC_ERR_NO_HOSTERR.getGuidance())){

	    // LDEV errors not bound to a host
	    LdSecErrorInf hhi = DataCtrl.errDetail;
	    // With no values the CU combo box stays empty and the table is cleared here, since no CU
	    // selection will follow.
	    if(hhi.iLdevErr == null){
		clearLdevTbl();
		return;
	    }

	    int[] nCu = this.getCu(hhi.iLdevErr);

	    for(int cCnt = 0  ;  cCnt < nCu.length ; cCnt++){
		// Each distinct CU is added as hex text, which m_CuCmb_actionPerformed parses back with
		// radix 16.
		this.m_CuCmb.addItem(RJComUty.itoh(nCu[cCnt],2));
	    }

	    // With no CU entries the listener stays detached, so the LDEV table is cleared here.
	    if(m_CuCmb.getItemCount() == 0){
		clearLdevTbl();
		return;
	    }
	    // Removing before adding leaves exactly one cuAction attached. setSelectedIndex then fires
	    // it once, filling the table for the first CU.
	    m_CuCmb.removeActionListener(cuAction);
	    m_CuCmb.addActionListener(cuAction);
	    m_CuCmb.setSelectedIndex(0);

	}else{

	    // LDEV errors of the selected host
	    LdSecErrorHostInf hhi_ = (LdSecErrorHostInf)alCmbData.get(hcIdx);

	    if(hhi_.iLdev == null){
		clearLdevTbl();
		return;
	    }

	    int[] nCu = this.getCu(hhi_.iLdev);

	    for(int cCnt = 0  ;  cCnt < nCu.length ; cCnt++){
		this.m_CuCmb.addItem(RJComUty.itoh(nCu[cCnt],2));
	    }

	    if(m_CuCmb.getItemCount() == 0){
		clearLdevTbl();
		return;
	    }
	    // As in the unbound branch, the listener is reattached only once the combo box has items,
	    // then the first CU is selected to fill the table.
	    m_CuCmb.removeActionListener(cuAction);
	    m_CuCmb.addActionListener(cuAction);
	    m_CuCmb.setSelectedIndex(0);

	}

    }

    /**
     * Builds an empty table with the LDEV columns.
     */
    private void clearLdevTbl() {
	// The table is rebuilt with no rows and only the error-detail LDEV column headers.
	DataCtrl.comCtrl.makeTable(
			      m_LdevTbl,
			      new RJRCCellDatExt[][] {},
			      DataCtrl.getErrDtlLdevTblColumn(),
			      null,
			      null,
			      DataCtrl);
    }

	/**
	 * Shows the Force Apply button only for the open kind 99.
	 */
	private void initButton() {
		// Only an open kind of 99 shows Force Apply. Every other value hides it, so
		// m_ApplyBtn_actionPerformed can be clicked only in that mode.
		switch (DataCtrl.getOpenKind()) {
			   case 99:
				   m_ApplyBtn.setVisible(true);
				   break;
			   default:
				   m_ApplyBtn.setVisible(false);

		}
	}

}
