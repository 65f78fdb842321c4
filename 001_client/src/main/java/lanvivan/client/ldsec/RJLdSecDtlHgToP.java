/*
 * A Swing panel that lets the user pick a host group, then a host in that group, and lists in a
 * one-column table the ports that host shares with the group. jbInit builds the layout, fills the
 * group combo through initHostGrpCmb, attaches the combo listeners and then selects a group. That
 * selection runs a chain: the group handler refills the host combo through initHostCmb and selects
 * its first host, and the host handler clears the table and rebuilds it through initPortTbl. Every
 * load step that hits missing data logs it, clears the combos it owns and installs an empty table,
 * so the headers stay visible. The OK button ends the dialog through DataCtrl.comCtrl.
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
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJLdSecDtlHgToP extends RJComPanel implements RJLdSecMacro {
	  /**
	   * Source of the data, style strings and colors; jbInit reads its st member, so it must be
	   * set before jbInit runs.
	   */
	  RJLdSecDataCtrl	 	DataCtrl;
	  /**
	   * Group name to preselect; matched by exact string equality against the combo items, with
	   * null meaning take the first group.
	   */
	  String 				szSelGrp		= null;
	  /**
	   * Kept in a field so the same instance can be detached while the host combo is refilled and
	   * attached again afterwards.
	   */
	  ActionListener		HostListener;
	  /**
	   * Kept in a field so initPortTbl can remove and re-add this exact instance on the table
	   * header.
	   */
	  MouseListener			PortListener;	
	  BorderLayout 			mainLayout		= new BorderLayout();
	  JTable				m_PortTbl		= new JTable();
	  JPanel				m_CtrlPnl		= new JPanel();
	  JPanel				m_TitlePnl		= new JPanel();
	  JButton				m_OkBtn			= new JButton();
	  JPanel				TOne			= new JPanel();
	  JPanel				m_BtnPnl		= new JPanel();
	  JLabel				TopTitle		= new JLabel();
	  BorderLayout 			ctrlLayout		= new BorderLayout();	   
	  JPanel				m_PortPnl		= new JPanel();
	  BorderLayout 			spareLayout3	= new BorderLayout();
	  Border 				comboPanelBorder;
	  Border 				labelPanelBorder;
	  Border 				spareBorder3;
	  Border 				bevelBorder, spareBorder5,spareBorder6, hostGrpLblBorder, panelBorder, portPanelBorder,hostPanelBorder ;
	  BorderLayout 			portLayout		= new BorderLayout();
	  JPanel 				m_CmbPnl		= new JPanel();
	  JLabel				m_HostLbl		= new JLabel();
	  BorderLayout 			hostLblLayout	= new BorderLayout();
	  BorderLayout 			hostPnlLayout	= new BorderLayout();
	  JPanel 				m_HostPnl		= new JPanel();
	  JPanel 				m_HostLblPnl	= new JPanel();
	  JLabel				m_HostGrpLbl	= new JLabel();
	  BorderLayout 			spareLayout14	= new BorderLayout();
	  BorderLayout 			hostGrpLblLayout= new BorderLayout();
	  BorderLayout 			hostGrpLayout	= new BorderLayout();
	  JPanel 				m_HostGrpPnl	= new JPanel();
	  JPanel 				m_HostGrpLblPnl	= new JPanel();
	  BorderLayout 			cmbLayout		= new BorderLayout();
	  Border 				hostLblBorder, scrollBorder, tableBorder;
	  BorderLayout 			hostGrpCmbFirstLayout	= new BorderLayout();
	  BorderLayout 			hostGrpCmbLayout		= new BorderLayout();
	  JPanel 				m_HostGrpCmbPnl			= new JPanel();
	  JComboBox<String>				m_HostGrpCmb	= new JComboBox<String>();
	  JComboBox<String>				m_HostCmb		= new JComboBox<String>();
	  BorderLayout 			hostCmbLayout	= new BorderLayout();
	  JPanel 				m_HostCmbPnl	= new JPanel();
	  BorderLayout 			portPnl1Layout	= new BorderLayout();
	  JPanel 				m_PortPnl1		= new JPanel();
	  JScrollPane			m_PortScrPanel	= new JScrollPane();
	  JPanel 				m_CenPnl		= new JPanel();
	  JPanel 				m_LdkcwPnl		= new JPanel();
	  JPanel 				m_LdkcPnl		= new JPanel();
	  JLabel				m_LdkcLbl		= new JLabel();
	 
	  public RJLdSecDtlHgToP() {
		    try {
		    	jbInit();
		    }
		    catch (Exception e) {
		    	e.printStackTrace();
		    }
	  }
	  /**
	   * The fields are assigned before jbInit because jbInit reads DataCtrl for every label text
	   * and color; exceptions from building the panel are printed, not thrown, so the caller
	   * always gets a panel object.
	   */
	  public RJLdSecDtlHgToP(RJLdSecDataCtrl dataCtrl, String szGrp) {
		    super(dataCtrl.data);

		    try {
		    	DataCtrl = dataCtrl;
		    	szSelGrp = szGrp;			// host group to preselect, if any
		    	
		    	jbInit();
		    }
		    catch (Exception e) {
		    	e.printStackTrace();
		    }
	  }		
	  /**
	   * Builds the component tree: the title strip goes north of this panel, and a centre panel
	   * holds the LDKC name above m_CtrlPnl. m_CtrlPnl stacks the two combos (north), the scrolled
	   * port table (centre) and the OK button (south). After layout, it loads the groups and
	   * triggers the first selection.
	   */
	  void jbInit() throws Exception {
		    comboPanelBorder	= BorderFactory.createEmptyBorder(2, 4, 2, 4);
		    labelPanelBorder	= BorderFactory.createEmptyBorder(0, 4, 0, 4);
		    bevelBorder=BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98)), BorderFactory.createEmptyBorder(2, 8, 2, 8));
		    spareBorder6=BorderFactory.createEmptyBorder(0, 4, 0, 0);
		    hostGrpLblBorder =BorderFactory.createEmptyBorder(0, 4, 0, 0);
		    panelBorder = BorderFactory.createEmptyBorder(0, 4, 0, 4);
		    portPanelBorder = BorderFactory.createEmptyBorder(1, 2, 1, 2);
			hostPanelBorder = BorderFactory.createEmptyBorder(3, 0, 0, 0);
			hostLblBorder	= BorderFactory.createEmptyBorder(0, 4, 0, 0);
			scrollBorder	= BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(165, 163, 151),new Color(115, 114, 105));
			tableBorder 	= BorderFactory.createEmptyBorder();
			
		    m_CtrlPnl.setLayout(ctrlLayout);
		    m_CtrlPnl.setOpaque(false);
		    m_CtrlPnl.setPreferredSize(new Dimension(350, 200));
		    this.setLayout(mainLayout);
			this.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
			
		    this.setBorder(panelBorder);
		    this.setPreferredSize(new Dimension(650, 330));
		    this.setToolTipText("");
		    m_TitlePnl.setBackground(Color.white);
		    m_TitlePnl.setOpaque(false);
		    m_TitlePnl.setPreferredSize(new Dimension(352, 36));
		    // A null layout means TOne and TopTitle are placed only by the explicit bounds set on
		    // them below.
		    m_TitlePnl.setLayout(null);
		   	this.m_OkBtn.setFont(RJComFont.buttonFont);
	    	this.m_OkBtn.setMaximumSize(new Dimension(90, 24));
	    	this.m_OkBtn.setMinimumSize(new Dimension(90, 24));
	    	this.m_OkBtn.setPreferredSize(new Dimension(90, 24));
	    	this.m_OkBtn.setToolTipText(DataCtrl.st.DSEC_HgToP_TIP_OK.getGuidance());
	    	this.m_OkBtn.setText(DataCtrl.st.DSEC_HgToP_BTN_OK.getGuidance());
			this.m_OkBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
			this.m_OkBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
	    	this.m_OkBtn.addActionListener(new ActionListener()
	        {
	          public void actionPerformed(ActionEvent e)
	          {
	            m_OkBtn_actionPerformed(e);
	          }
	        });
	    	TOne.setLayout(null);
	    	TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
	    	TOne.setBounds(new Rectangle(4, 4, 12, 24));
		    m_BtnPnl.setOpaque(false);
		    m_BtnPnl.setPreferredSize(new Dimension(352, 70));
		    TopTitle.setText(DataCtrl.st.DSEC_HgToP_LBL_TITLE.getGuidance());
		    TopTitle.setFont(RJComFont.dlgTitleFont);
		    TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
		    TopTitle.setOpaque(true);
		    TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		    TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		    ctrlLayout.setVgap(4);
		    m_PortPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		    m_PortPnl.setAlignmentX((float) 0.2);
		    m_PortPnl.setAlignmentY((float) 0.2);
		    m_PortPnl.setBorder(portPanelBorder);
		    
		    m_PortPnl.setPreferredSize(new Dimension(410, 60));
		    m_PortPnl.setLayout(portLayout);
		    m_PortTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		    m_CmbPnl.setPreferredSize(new Dimension(380, 56));
		    m_CmbPnl.setLayout(cmbLayout);
		    m_CmbPnl.setOpaque(false);
		    hostPnlLayout.setHgap(2);
		    m_HostPnl.setLayout(hostPnlLayout);
		    m_HostPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		    m_HostPnl.setBorder(hostPanelBorder);
		    m_HostPnl.setOpaque(false);
		    m_HostPnl.setPreferredSize(new Dimension(220, 28));
		    // m_HostGrpPnl is configured again further down; those later calls, such as the
		    // 220-wide preferred size, replace the values set here.
		    m_HostGrpPnl.setLayout(hostGrpLayout);
		    m_HostGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		    m_HostGrpPnl.setBorder(hostPanelBorder);
		    m_HostGrpPnl.setOpaque(false);
		    m_HostGrpPnl.setPreferredSize(new Dimension(346, 28));
		    m_HostLblPnl.setBorder(labelPanelBorder);
		    m_HostLblPnl.setPreferredSize(new Dimension(150, 25));
		    m_HostLblPnl.setLayout(hostLblLayout);
		    m_HostLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		    m_HostLblPnl.setAlignmentX((float) 4.5);
		    m_HostLblPnl.setAlignmentY((float) 1.0);
		    m_HostGrpLbl.setText(DataCtrl.st.DSEC_HgToP_LBL_HG.getGuidance());
		    m_HostGrpLbl.setBorder(hostGrpLblBorder);
		    m_HostGrpLbl.setAlignmentX((float) 0.5);
		    m_HostGrpLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		    m_HostGrpLbl.setFont(RJComFont.labelFont);
		    hostGrpLayout.setHgap(2);
		    m_HostGrpPnl.setLayout(hostGrpLayout);
		    m_HostGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		    m_HostGrpPnl.setBorder(hostPanelBorder);
		    m_HostGrpPnl.setOpaque(false);
		    m_HostGrpPnl.setPreferredSize(new Dimension(220, 28));
		    m_HostGrpLblPnl.setBorder(labelPanelBorder);
		    m_HostGrpLblPnl.setPreferredSize(new Dimension(150, 25));
		    m_HostGrpLblPnl.setLayout(hostGrpLblLayout);
		    m_HostGrpLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		    m_HostGrpLblPnl.setAlignmentX((float) 4.5);
		    m_HostGrpLblPnl.setAlignmentY((float) 1.0);
		    m_HostLbl.setAlignmentX((float) 0.5);
		    m_HostLbl.setFont(RJComFont.labelFont);
		    m_HostLbl.setText(DataCtrl.st.DSEC_HgToP_LBL_HOST.getGuidance());
		    m_HostLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		    m_HostLbl.setBorder(hostLblBorder);
		    m_HostGrpCmbPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		    m_HostGrpCmbPnl.setPreferredSize(new Dimension(120, 25));
		    m_HostGrpCmbPnl.setBorder(comboPanelBorder);
		    m_HostGrpCmbPnl.setLayout(hostGrpCmbLayout);
		    // Only the last layout set on a container is used, so this panel lays out with
		    // hostGrpCmbFirstLayout.
		    m_HostGrpCmbPnl.setLayout(hostGrpCmbFirstLayout);
		    m_HostGrpCmb.setFont(RJComFont.itemFont);
		    m_HostGrpCmb.setMinimumSize(new Dimension(300, 21));
		    m_HostGrpCmb.setPreferredSize(new Dimension(220, 21));
		    m_HostCmb.setFont(RJComFont.itemFont);
		    m_HostCmb.setMinimumSize(new Dimension(121, 21));
		    m_HostCmb.setPreferredSize(new Dimension(170, 21));
		    m_HostCmbPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		    m_HostCmbPnl.setPreferredSize(new Dimension(190, 25));
		    m_HostCmbPnl.setLayout(hostCmbLayout);
		    m_HostCmbPnl.setBorder(comboPanelBorder);
		    m_PortPnl1.setLayout(portPnl1Layout);
		    m_PortPnl1.setPreferredSize(new Dimension(305, 58));
		    m_PortPnl1.setBorder(portPanelBorder);
		    m_PortPnl1.setAlignmentY((float) 0.2);
		    m_PortPnl1.setAlignmentX((float) 0.2);
		    m_PortPnl1.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		    m_PortTbl.setBorder(tableBorder);
		    m_PortScrPanel.setAlignmentX((float) 0.0);
		    m_PortScrPanel.setAlignmentY((float) 0.0);
		    m_PortScrPanel.setBorder(scrollBorder);
		    m_PortScrPanel.setMinimumSize(new Dimension(32, 32));
		    m_PortScrPanel.setPreferredSize(new Dimension(200, 60));
		    m_PortScrPanel.setToolTipText("");
		    
		    m_CtrlPnl.add(m_PortPnl, BorderLayout.CENTER);
		    m_PortPnl.add(m_PortPnl1, BorderLayout.CENTER);
		    m_PortPnl1.add(m_PortScrPanel, BorderLayout.CENTER);
		    // The table sits in the scroll pane's viewport, so JTable shows its header above the
		    // scrolled rows.
		    m_PortScrPanel.getViewport().add(m_PortTbl, null);

		    m_CtrlPnl.add(m_BtnPnl, BorderLayout.SOUTH);
		    m_BtnPnl.add(m_OkBtn, null);
		   
		    
		    m_CtrlPnl.add(m_CmbPnl, BorderLayout.NORTH);
		    m_CmbPnl.add(m_HostGrpPnl, BorderLayout.NORTH);
		    m_HostGrpPnl.add(m_HostGrpLblPnl, BorderLayout.WEST);
		    m_HostGrpLblPnl.add(m_HostGrpLbl, BorderLayout.CENTER);
		    m_HostGrpPnl.add(m_HostGrpCmbPnl, BorderLayout.CENTER);
		    m_HostGrpCmbPnl.add(m_HostGrpCmb, BorderLayout.CENTER);
		    m_CmbPnl.add(m_HostPnl, BorderLayout.SOUTH);
		    m_HostPnl.add(m_HostLblPnl, BorderLayout.WEST);
		    m_HostLblPnl.add(m_HostLbl, BorderLayout.WEST);
		    m_HostPnl.add(m_HostCmbPnl, BorderLayout.CENTER);
		    m_HostCmbPnl.add(m_HostCmb, BorderLayout.CENTER);
		    
		    
		    
		    this.add(m_TitlePnl, BorderLayout.NORTH);
		    m_TitlePnl.add(TOne, null);
		    m_TitlePnl.add(TopTitle, null);
		    
		    
		    // LDKC name label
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
		    m_CenPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
		    m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);
		    this.add(m_CenPnl, BorderLayout.CENTER);
		    
		    // Created here but attached to m_HostCmb only after the combos hold items, and again
		    // by the group handler after each refill.
		    HostListener	= new ActionListener()
		    				{
				    				public void actionPerformed(ActionEvent e)
		    				{
		    					m_HostCmb_actionPerformed(e);
		    				}
		    				};
		    				
		    PortListener	= new RJLdSecDtlHgToPClosure3(this);
		    				
		    // The group combo is filled before any listener is attached; adding the first item to
		    // an empty JComboBox selects it and fires an action event, which would otherwise start
		    // the host and port loads early.
		    initHostGrpCmb();
		    
		    // With no groups loaded, no listener is attached and nothing is selected; the
		    // empty-table step below still supplies the column headers.
		    if (m_HostGrpCmb.getItemCount() != 0) {
			    m_HostGrpCmb.addActionListener(new ActionListener() {
			    	public void actionPerformed(ActionEvent e) {
			    		m_HostGrpCmb_actionPerformed(e);
			    	}
			    });
			    m_HostCmb.addActionListener(HostListener);
			    
			    // select the requested host group, or the first one when none was requested
			    if (szSelGrp != null){
			        boolean bFound = false;
			        // Example: items "G1", "G2" and szSelGrp "G2" selects index 1, while "G9"
			        // falls through to index 0. Either call fires the group handler, which loads
			        // the hosts and, through the first host, the ports.
			        for(int i = 0; i < m_HostGrpCmb.getItemCount(); i++){
			            String HostGrpCmbData = m_HostGrpCmb.getItemAt(i);
			            if (szSelGrp.equals(HostGrpCmbData)){
			                m_HostGrpCmb.setSelectedIndex(i);
			                bFound = true;
			                break;
			            }
			        }
			        if (!bFound) {
			        	m_HostGrpCmb.setSelectedIndex(0);
			        }
			    } else {
			    	m_HostGrpCmb.setSelectedIndex(0);
			    }
		    }
		    // Covers the cases where no host was loaded, such as no groups at all or a group with
		    // no hosts, so the table still shows its column headers.
		    if (m_HostCmb.getItemCount() == 0) {
		        RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		    }
		  } 

		  /**
		   * Appends each group name in the order getHostGrpInf returns them; it does not clear the
		   * combo first, so it relies on being called while the combo is empty, as jbInit does.
		   */
		  public void initHostGrpCmb() {
				RJDataDSHostGrp[]	ptHostGStuc 	= DataCtrl.getHostGrpInf();
		    	// A null result is treated as an internal error and reported to the user; an empty
		    	// array below is only logged.
		    	if (ptHostGStuc == null){
		    		putLog("[DSEC]","[HgToP]","initHostGrpCmb:Host group data failed.(null)", 0);
		    		RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
		    		m_HostGrpCmb.removeAllItems();
		    		m_HostCmb.removeAllItems();
		  	    		RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		    		return ;
		    	}


		       	if (ptHostGStuc.length == 0){
		    		  putLog("[DSEC]","[HgToP]","initHostGrpCmb:No Host group data.", 0);
			  		  m_HostGrpCmb.removeAllItems();
			  		  m_HostCmb.removeAllItems();
		  				     RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
			  		   return ;
				}

			    for(int i=0; i < ptHostGStuc.length; i++){
	 		        RJDataDSHostGrp _stHostG = ptHostGStuc[i];
	        		// One null entry discards the whole list, including names already added, and
	        		// leaves the combos empty.
	        		if (_stHostG == null){
	   		  		   m_HostGrpCmb.removeAllItems();
	   		  		   m_HostCmb.removeAllItems();
	        	  			    RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		  		   return ;
	        		}
			        m_HostGrpCmb.addItem(_stHostG.szGrpName);
				  }
		  }
		  /**
		   * Fills the host combo with one display string per host of the selected group, in the
		   * order getHostInfFromHostGrp returns them; the caller clears the combo and detaches
		   * HostListener first, so adding items here does not load ports.
		   */
		  public void initHostCmb() {
		    String szGrpName = getNowHostGrp();

		    // getNowHostGrp returns null both when nothing is selected and when the placeholder
		    // text is selected; both combos are cleared in that case.
		    if (szGrpName == null){
		      putLog("[DSEC]","[HgToP]","initHostCmb:HostGroup Name failed.(null)", 0);
		      RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
		      m_HostGrpCmb.removeAllItems();
		      m_HostCmb.removeAllItems();
		    	  	RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		      return ;
		    }

		    if (szGrpName.length() == 0){
	  		  	putLog("[DSEC]","[HgToP]","initHostCmb:No HostGroup Name.", 0);
	  		  	m_HostGrpCmb.removeAllItems();
	  		  	m_HostCmb.removeAllItems();
	  		  			RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
	  		  	return ;
		    }

		    ArrayList	alHosts	=	DataCtrl.getHostInfFromHostGrp(szGrpName);	
		    // Host failures clear only the host combo, so the group list stays usable for picking
		    // another group.
		    if (alHosts == null) {
		    		putLog("[DSEC]","[HgToP]","initHostCmb:HostGrp Data failed.(null)", 0);
		    		RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
		    		m_HostCmb.removeAllItems();
		  		  		RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		    	 return ;
		    }
		    
		    if (alHosts.size() == 0) {
		    		putLog("[DSEC]","[HgToP]","initHostCmb:No Host data.", 0);
					m_HostCmb.removeAllItems();
						RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		    	 return ;
		    }

		    RJDataDSHostInf stHost = null;
		    for(int i=0;i < alHosts.size();i++){
		      stHost = (RJDataDSHostInf)alHosts.get(i);

		      // Any null name aborts the fill and drops hosts already added, so the combo never
		      // holds a partial list.
		      String szHost = makeHostName(stHost);
		      if (szHost == null) {
					putLog("[DSEC]","[HgToP]","szHost:Host Inf failed.", 0);
					m_HostCmb.removeAllItems();
						RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		    	   return;
		      }
		      m_HostCmb.addItem(szHost);
		    }
		   }

		  /**
		   * Joins the host fields as type, the separator text, model, then serial number, LPAR and
		   * vendor name, each of the last three after three spaces. For example, type "A",
		   * separator "/", model "B", serial "1", LPAR "2" and vendor "V" give "A/B   1   2   V".
		   * A null host yields the placeholder string instead of null.
		   */
		  public String makeHostName(RJDataDSHostInf stHost) {
		    
		    if (stHost == null) {
		      putLog("[DSEC]","[HTOL]","makeHostName:Invalid Param", 0);
		      return DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();

		    }
		    
		    StringBuffer sbTmp = new StringBuffer(45);
		    
		    // The vendor name is derived from the host's iExtend value by RJLdSecComCtrl, not
		    // stored on the host.
		    String szVName = RJLdSecComCtrl.getVenderName(stHost.iExtend,DataCtrl);
		    sbTmp.append(stHost.szType);
			 sbTmp.append(DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance());
			 sbTmp.append(stHost.szModel);
		    
			  sbTmp.append("   ");
			  sbTmp.append(stHost.szSeqNum);
			 
			  sbTmp.append("   ");
			  sbTmp.append(stHost.szLPAR);
			  
			  sbTmp.append("   ");
			  sbTmp.append(szVName);
			   

		    return sbTmp.toString();
		  }

		  /**
		   * Shows the ports of the host selected in m_HostCmb that also appear in the selected
		   * group's port list. The caller has already cleared the table, so each early return
		   * leaves it empty, not showing the previous host.
		   */
		  public void initPortTbl() {

		    String 						szGrpName 		= getNowHostGrp();
		    ArrayList					alPorts 		= new ArrayList();
		    
		    if (szGrpName == null) {
				putLog("[DSEC]","[HgToP]","initPortTbl:No szSelectGrp Data.(null)", 0);
				RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
				m_HostGrpCmb.removeAllItems();
				m_HostCmb.removeAllItems();
						RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
				return;
		    }
		    
		    if (szGrpName.length() == 0) {
				putLog("[DSEC]","[HgToP]","initPortTbl:No szSelectGrp Data.", 0);
				m_HostGrpCmb.removeAllItems();
				m_HostCmb.removeAllItems();
						RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
				return;
		    }
		    
		    
		    // The host is found by position: the combo index is compared with positions in the
		    // list from getDSHostGrpToHostData, so that list must be in the same order as the one
		    // used to fill the combo. With no selection, idx is -1, no entry matches and the table
		    // is left as the caller cleared it.
		    int idx = m_HostCmb.getSelectedIndex();
		    ArrayList	alHostGroup		= DataCtrl.secInf.getDSHostGrpToHostData(szGrpName);
		    for(int i = 0; i < alHostGroup.size(); i++) {
		    	if(idx != i) {
		    		continue;
		    	}
			    RJDataDSHostInf 	stHost = (RJDataDSHostInf)alHostGroup.get(i);
			    if (stHost == null) {
					putLog("[DSEC]","[HgToP]","initPortTbl:Host Data failed.(null)", 0);
					RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
					m_HostCmb.removeAllItems();
				  		  		RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
					return ;
			    }
			    
			    ArrayList szPorts = stHost.szPort;
			    if (szPorts == null || szPorts.size() == 0) {
					putLog("[DSEC]","[HgToP]","initPortTbl:Port Data failed.(null)", 0);
			  			RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
					return ;
			    }
			    // keep only the host's ports that are also assigned to the host group
			    for (int l = 0; l < szPorts.size(); l++) {
			    	String stPort = (String)szPorts.get(l);
			    	ArrayList portinfo = DataCtrl.secInf.getSelectAllPortFromHostGrp(szGrpName);
			    	for(int j = 0; j < portinfo.size(); j++) {
			    		if( stPort.equals(portinfo.get(j).toString() ) ) {
			    			alPorts.add(stPort);
			    			break;
			    		}
			    	}
			    }
			    
			    // Only column 0 receives a value; the remaining columns of each row stay null.
			    // Rows follow alPorts, so a host sharing no port with the group leaves the
			    // zero-row table from the caller.
			    RJRCCellDatExt[][] cellExt = new RJRCCellDatExt[alPorts.size()][DataCtrl.getHgToPTblColumn().length];
			    if(alPorts != null && alPorts.size() != 0) {
				    for(int j=0; j < alPorts.size(); j++){
				    	String _stPort = (String)alPorts.get(j);
		
				    	cellExt[j][0] = new RJRCCellDatExt(_stPort, 0, 0);
				    	// The whole array is passed on each pass, so the last pass builds the
				    	// table with every row filled.
				    	RJLdSecComCtrl.makeTable(m_PortTbl, cellExt, DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
				    }
			    }
			    // Only one host can match the index, so the scan stops after handling it.
			    break;
		    }
	    	JTableHeader tableHeader = m_PortTbl.getTableHeader();
		    // Removing before adding keeps one registration of PortListener on the header, however
		    // often the ports are reloaded.
		    tableHeader.removeMouseListener(PortListener);
		    tableHeader.addMouseListener(PortListener);
		   }

		  /**
		   * Returns the selected group name, or null when nothing is selected or the selection
		   * equals the DSEC_DTCL_NULL_STR placeholder text; callers treat null and the empty
		   * string as failures.
		   */
		  public String getNowHostGrp() {
		    
		    String szGrp	= null;
		    String szCmb 	= (String) m_HostGrpCmb.getSelectedItem();

		    if (szCmb == null) {
		   		putLog("[DSEC]","[HgToP]","getNowHostGrp:HostGrp Name failed.(null)", 0);
		      	return szGrp;
		    }
		    if (szCmb.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance()) == true) {
		      putLog("[DSEC]","[HgToP]","getNowHostGrp:No HostGrp Name.", 0);
		      return szGrp;
		    }
		      return szCmb;
		  }

		  /**
		   * HostListener is detached before the host combo is emptied and refilled, because those
		   * changes fire action events on m_HostCmb. Attaching it again and selecting index 0 then
		   * makes the host handler load the first host's ports. An empty result only gets the
		   * empty table.
		   */
		  void m_HostGrpCmb_actionPerformed(ActionEvent e) {
		    m_HostCmb.removeActionListener(HostListener);
		    m_HostCmb.removeAllItems();
		    initHostCmb();
		    if (m_HostCmb.getItemCount() == 0) {
		    	RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		    }else{
		    	m_HostCmb.addActionListener(HostListener);
		    	m_HostCmb.setSelectedIndex(0);
		    }
	
		  }

		  /**
		   * Clears the table before loading, so any early return in initPortTbl shows no ports,
		   * not those of the previously selected host.
		   */
		  void m_HostCmb_actionPerformed(ActionEvent e) {
		      RJLdSecComCtrl.makeTable(m_PortTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToPTblColumn(), null, null, DataCtrl);
		    initPortTbl();
		  }
		  

		  /**
		   * Logs the close and leaves it to DataCtrl.comCtrl to end the dialog; no selection is
		   * read or returned here.
		   */
		  void m_OkBtn_actionPerformed(ActionEvent e)
			  {
			    putLog("[DSEC]","[HgToP]","m_OkBtn_actionPerformed: HgToP Detail end", 0);
			    DataCtrl.comCtrl.endDialog();
			  }
}
