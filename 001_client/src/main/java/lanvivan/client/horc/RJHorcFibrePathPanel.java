/*
 * Builds a dialog panel where the user picks up to eight pairs of fibre ports, a left column of
 * jCom_PortMcu selectors and a right column of jCom_PortRcu selectors, and writes the chosen pairs
 * into a shared RMCPAddPath. The constructor lays out the widgets through jbInit, fills both
 * columns through the RJHorcCheckRcuKey helper, reports a failed fill through ErrorMessage, marks
 * existing paths, and in modify mode preselects the current pairs through Set_FibreMRCUPath. The
 * Set button validates every row with the same helper, then rewrites addpath.PathInfo in place,
 * closes the dialog and calls the parent's paramSetEnd(true). Cancel closes the dialog and calls
 * paramSetEnd(false) without touching addpath.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComKeySelectionForPort;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.RMCPAddPath;

/**
 * Each row n of the grid pairs jCom_PortMcuN with jCom_PortRcuN; the eighth pair is declared
 * further down, among the later fields.
 */
public class RJHorcFibrePathPanel extends RJRmcpComPanel implements RJRmcpMacro{

    /**
     * Outer panel with the titled etched border; with a null layout, it holds the two header
     * panels and jPanel_MCU at fixed bounds.
     */
    JPanel jPanel1 = new JPanel();
    JButton jButton_Set = new JButton();
    JComboBox jCom_PortRcu7 = new JComboBox();
    JComboBox jCom_PortRcu6 = new JComboBox();
    JComboBox jCom_PortRcu5 = new JComboBox();
    JComboBox jCom_PortRcu4 = new JComboBox();
    JComboBox jCom_PortRcu3 = new JComboBox();
    JComboBox jCom_PortRcu2 = new JComboBox();
    JComboBox jCom_PortRcu1 = new JComboBox();
    JComboBox jCom_PortMcu7 = new JComboBox();
    JLabel jLabel5 = new JLabel();
    JComboBox jCom_PortMcu6 = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JComboBox jCom_PortMcu5 = new JComboBox();
    JComboBox jCom_PortMcu4 = new JComboBox();
    JComboBox jCom_PortMcu3 = new JComboBox();
    JButton jButton_Cancel = new JButton();
    JComboBox jCom_PortMcu2 = new JComboBox();
    JComboBox jCom_PortMcu1 = new JComboBox();
    TitledBorder titledBorder1;
    
    RJDataControl data;
    RJRmcpComPanel pane;
    
    /**
     * cu, ssid and sn are copied from addpath in the constructor and written back into it after
     * Set has filled in the paths.
     */
    int cu;
    int ssid;
    /**
     * Comes from the ct argument; Set_FibreMRCUPath uses it as the first grid row to fill and
     * advances it once per path, so the field keeps the advanced value.
     */
    int PathAllCnt;
    String sn;
    /**
     * Shared request object owned by the caller; Set mutates it in place instead of building a new
     * one.
     */
    RMCPAddPath addpath;
    RJComModalDialog optPane;
    int modify_flg;
    /**
     * Value 1 makes the constructor preselect the paths already held in addpath.
     */
    int modify;
    /**
     * Existing paths, passed unchanged to check.CheckPathStatus for both columns.
     */
    ArrayList pathArray;
    /**
     * Assigned only in ErrorMessage, and only when the end status is nonzero.
     */
    private RJDataMsg msgInf = null;
    /**
     * Validation and combo-filling helper; it is set to null once either button has closed the
     * dialog.
     */
    RJHorcCheckRcuKey check;
    JComboBox jCom_PortMcu8 = new JComboBox();
    JComboBox jCom_PortRcu8 = new JComboBox();
    JPanel jPanel_Label4 = new JPanel();
    JPanel jPanel_Label5 = new JPanel();
    JPanel jPanel_MCU = new JPanel();
    /**
     * Source of every colour and guidance text used in jbInit and ErrorMessage.
     */
    RJRmcpGuide RJHorcGuide;
    String sTRCKey;
    
    JPanel m_TitlePnl = new JPanel();
    JPanel m_CenterPnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JPanel tOne = new JPanel();
    JLabel topTitle = new JLabel();

    /**
     * pp is the component the search for an enclosing RJComFuncPanel starts from; dlg is the modal
     * dialog this panel is shown in, and flg becomes modify.
     */
    public RJHorcFibrePathPanel(
        RJRmcpDataControl control,
        RJRmcpComPanel prnt,
        RMCPAddPath add,
        ArrayList paths,
        int ct,
        RJComModalDialog dlg,
        int flg,
        Component pp) {

        super(control);
        data = control.getDataControl();
        RJHorcGuide = control.getRmcpGuide();
        sTRCKey = RJHorcGuide.getTRCKey();
        check = new RJHorcCheckRcuKey(control);
        super.putLog(sTRCKey, "", "<<Start>> RJHorcFibrePathPanel", 0);
        
        pane = prnt;
        addpath = add;
        cu = addpath.CUNo;
        sn = addpath.SN;
        ssid = addpath.SSID;
        PathAllCnt = ct;
        optPane = dlg;
        modify = flg;
        pathArray = paths;
        
        System.out.println("Add Path(Init)" + "Fibre" + " NumofPath -> " + ct);

        try {

            jbInit();

            // Search up to 10 ancestors for the enclosing function panel
            Component p = pp;
            // Walks at most ten levels up the parent chain from pp, stopping at null; the first
            // RJComFuncPanel found is handed to the superclass. The null test runs before
            // getParent is called, so a null pp simply ends the loop.
            for (int k = 0; k < 10; ++k, p = p.getParent()) {
                if (p == null)
                    break;
                if (p instanceof RJComFuncPanel) {
                    super.setParent(p);
                    break;
                }
            }

            // Fills all eight right-column selectors for the controller in addpath.
            check.Add_RcuPortAllCmb(jCom_PortRcu1,jCom_PortRcu2,jCom_PortRcu3,jCom_PortRcu4,
            						jCom_PortRcu5,jCom_PortRcu6,jCom_PortRcu7,jCom_PortRcu8,
            						addpath.ControllerID);
           	// Fills all eight left-column selectors; a false result means the fill failed, and it
           	// is handed straight to ErrorMessage.
           	boolean sts = check.Add_McuPortAllCmb(jCom_PortMcu1,jCom_PortMcu2,jCom_PortMcu3,
           								jCom_PortMcu4,jCom_PortMcu5,jCom_PortMcu6,
           								jCom_PortMcu7,jCom_PortMcu8,
           								5,addpath.ControllerID);
            ErrorMessage(sts);
            // On a failed fill, the error level from the shown message decides what happens. If
            // getEndMngSts reports nonzero, the request is ended and the constructor returns
            // early, skipping path marking, preselection and the end log; otherwise the request is
            // ended and setup continues.
            if(!sts){
            	int lv = msgInf.getErrorLevel();
            	if(super.getEndMngSts(lv) != 0){
            		super.endRequest(lv);
        	       	System.out.println(sTRCKey + ", FibrePathPanel:RJHorcFibrePathPanel() Failed!!");
        	       	return;
            	}
            	super.endRequest(lv);
            }

            // Only the first seven selectors of each column are passed; the last argument is 0 for
            // the left column and 1 for the right one.
            check.CheckPathStatus(PathAllCnt,pathArray,
            		jCom_PortMcu1,jCom_PortMcu2,jCom_PortMcu3,jCom_PortMcu4,
            		jCom_PortMcu5,jCom_PortMcu6,jCom_PortMcu7,0);
            check.CheckPathStatus(PathAllCnt,pathArray,
            		jCom_PortRcu1,jCom_PortRcu2,jCom_PortRcu3,jCom_PortRcu4,
            		jCom_PortRcu5,jCom_PortRcu6,jCom_PortRcu7,1);
            if (modify == 1){
                Set_FibreMRCUPath(addpath);
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
        
        super.putLog(sTRCKey, "", "((End)) RJHorcFibrePathPanel", 0);
    }
    
    /**
     * Uses absolute positions inside jPanel_MCU: rows start at y = 2 + 28·(n−1) and are 24 high,
     * so row 8 sits at y 198 and ends at 222, within the panel's height of 226. The left column is
     * at x 4 and the right column at x 140, each 125 wide.
     */
    void jbInit() throws Exception {
        
        titledBorder1 = new TitledBorder(
                BorderFactory.createEtchedBorder(RJHorcGuide.FibrePath_TitledBorderForeClr.getColor(), 
                							    			 RJHorcGuide.FibrePath_BaseBgClr.getColor()),
                								 RJHorcGuide.GuidstrPort.getGuidance());
        
        jCom_PortMcu1.setBounds(new Rectangle(4, 2, 125, 24));
        // Each drop-down list shows four entries before it scrolls.
        jCom_PortMcu1.setMaximumRowCount(4);
        jCom_PortMcu2.setBounds(new Rectangle(4, 30, 125, 24));
        jCom_PortMcu2.setMaximumRowCount(4);
        jCom_PortMcu3.setBounds(new Rectangle(4, 58, 125, 24));
        jCom_PortMcu3.setMaximumRowCount(4);
        jCom_PortMcu4.setBounds(new Rectangle(4, 86, 125, 24));
        jCom_PortMcu4.setMaximumRowCount(4);
        jCom_PortMcu5.setBounds(new Rectangle(4, 114, 125, 24));
        jCom_PortMcu5.setMaximumRowCount(4);
        jCom_PortMcu6.setBounds(new Rectangle(4, 142, 125, 24));
        jCom_PortMcu6.setMaximumRowCount(4);
        jCom_PortMcu7.setBounds(new Rectangle(4, 170, 125, 24));
        jCom_PortMcu7.setMaximumRowCount(4);
        jCom_PortMcu8.setBounds(new Rectangle(4, 198, 125, 24));
        jCom_PortMcu8.setMaximumRowCount(4);
        jCom_PortRcu1.setFont(RJComFont.itemFont);
        jCom_PortMcu1.setFont(RJComFont.itemFont);
        jCom_PortMcu2.setFont(RJComFont.itemFont);
        jCom_PortRcu2.setFont(RJComFont.itemFont);
        jCom_PortMcu3.setFont(RJComFont.itemFont);
        jCom_PortRcu3.setFont(RJComFont.itemFont);
        jCom_PortMcu4.setFont(RJComFont.itemFont);
        jCom_PortRcu4.setFont(RJComFont.itemFont);
        jCom_PortMcu5.setFont(RJComFont.itemFont);
        jCom_PortRcu5.setFont(RJComFont.itemFont);
        jCom_PortMcu6.setFont(RJComFont.itemFont);
        jCom_PortRcu6.setFont(RJComFont.itemFont);
        jCom_PortMcu7.setFont(RJComFont.itemFont);
        jCom_PortRcu7.setFont(RJComFont.itemFont);
        jCom_PortMcu8.setFont(RJComFont.itemFont);
        jCom_PortRcu8.setFont(RJComFont.itemFont);
        
        jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButton_Cancel_actionPerformed(e);
            }
        });
        
        jButton_Cancel.setBounds(new Rectangle(184, 8, 100, 26));
        jButton_Cancel.setText(RJHorcGuide.FibrePath_cmdCancel.getGuidance());
        jButton_Cancel.setToolTipText(RJHorcGuide.FibrePath_cmdCancel_T.getGuidance());
        jButton_Cancel.setBackground(RJHorcGuide.FibrePath_BtnBgClr.getColor());
        jButton_Cancel.setForeground(RJHorcGuide.FibrePath_BtnForeClr.getColor());
        
        jButton_Cancel.setFont(RJComFont.buttonFont);
        
        jLabel4.setBounds(new Rectangle(4, 0, 128, 27));
        jLabel4.setFont(RJComFont.labelFont);
        jLabel4.setForeground(RJHorcGuide.FibrePath_headerLabelForeClr.getColor());
        jLabel4.setText(RJHorcGuide.GuidcolmMPort.getGuidance());
        
        jLabel5.setBounds(new Rectangle(4, 0, 128, 27));
        jLabel5.setFont(RJComFont.labelFont);
        jLabel5.setForeground(RJHorcGuide.FibrePath_headerLabelForeClr.getColor());
        jLabel5.setText(RJHorcGuide.GuidcolmRPort.getGuidance());
        
        jCom_PortRcu1.setBounds(new Rectangle(140, 2, 125, 24));
        jCom_PortRcu1.setMaximumRowCount(4);
        jCom_PortRcu2.setBounds(new Rectangle(140, 30, 125, 24));
        jCom_PortRcu2.setMaximumRowCount(4);
        jCom_PortRcu3.setBounds(new Rectangle(140, 58, 125, 24));
        jCom_PortRcu3.setMaximumRowCount(4);
        jCom_PortRcu4.setBounds(new Rectangle(140, 86, 125, 24));
        jCom_PortRcu4.setMaximumRowCount(4);
        jCom_PortRcu5.setBounds(new Rectangle(140, 114, 125, 24));
        jCom_PortRcu5.setMaximumRowCount(4);
        jCom_PortRcu6.setBounds(new Rectangle(140, 142, 125, 24));
        jCom_PortRcu6.setMaximumRowCount(4);
        jCom_PortRcu7.setBounds(new Rectangle(140, 170, 125, 24));
        jCom_PortRcu7.setMaximumRowCount(4);
        jCom_PortRcu8.setBounds(new Rectangle(140, 198, 125, 24));
        jCom_PortRcu8.setMaximumRowCount(4);
        
        jButton_Set.setText(RJHorcGuide.FibrePath_cmdSet.getGuidance());
        jButton_Set.setToolTipText(RJHorcGuide.FibrePath_cmdSet_T.getGuidance());
        jButton_Set.setBackground(RJHorcGuide.FibrePath_BtnBgClr.getColor());
        jButton_Set.setForeground(RJHorcGuide.FibrePath_BtnForeClr.getColor());
        
        jButton_Set.setFont(RJComFont.buttonFont);
        jButton_Set.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButton_Set_actionPerformed(e);
            }
        });
        
        jButton_Set.setBounds(new Rectangle(71, 8, 100, 26));
        // A null layout makes the setBounds calls on its children take effect; with a layout
        // manager they would be overridden.
        jPanel1.setLayout(null);
        jPanel1.setBounds(new Rectangle(11, 17, 280, 288));
        jPanel1.setBackground(RJHorcGuide.FibrePath_PanelBgClr.getColor());
        jPanel1.setBorder(titledBorder1);
        this.setLayout(new BorderLayout());
        // The root uses BorderLayout: title strip north, the fixed-position centre panel, and an
        // 80-high button strip south.
        this.setPreferredSize(new Dimension(300, 425));
        
        titledBorder1.setTitleFont(RJComFont.labelFont);
        titledBorder1.setTitleColor(RJHorcGuide.FibrePath_TitledBorderForeClr.getColor());
        
        // m_TitlePnl, m_CenterPnl and m_BtnPnl are made non-opaque so the root background set
        // further down shows through them.
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setLayout(new BorderLayout(8,0));
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());
        
        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.RCU_TopTitleForeClr.getColor());
        topTitle.setText(RJHorcGuide.ChildRcuAddPathFibre.getGuidance());
        
        m_CenterPnl.setOpaque(false);
        m_CenterPnl.setLayout(null);
        
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        m_BtnPnl.setPreferredSize(new Dimension(300,80));
        
        jPanel1.add(jPanel_MCU, null);
        jPanel_MCU.add(jCom_PortMcu1, null);
        jPanel_MCU.add(jCom_PortMcu2, null);
        jPanel_MCU.add(jCom_PortMcu3, null);
        jPanel_MCU.add(jCom_PortMcu4, null);
        jPanel_MCU.add(jCom_PortMcu5, null);
        jPanel_MCU.add(jCom_PortMcu6, null);
        jPanel_MCU.add(jCom_PortMcu7, null);
        jPanel_MCU.add(jCom_PortMcu8, null);
        
        this.setBackground(RJHorcGuide.FibrePath_BaseBgClr.getColor());
        jPanel_Label4.setBounds(new Rectangle(6, 22, 132, 28));
        jPanel_Label5.setBounds(new Rectangle(140, 22, 132, 28));
        jPanel_MCU.setBounds(new Rectangle(6, 52, 268, 226));
        jPanel_Label4.setLayout(null);
        jPanel_Label5.setLayout(null);
        jPanel_MCU.setLayout(null);
        
        jPanel_Label5.setBackground(RJHorcGuide.FibrePath_headerPanelBgClr.getColor());
        jPanel_Label4.setBackground(RJHorcGuide.FibrePath_headerPanelBgClr.getColor());
        jPanel_MCU.setBackground(RJHorcGuide.FibrePath_itemPanelBgClr.getColor());
        jPanel_MCU.add(jCom_PortRcu1, null);
        jPanel_MCU.add(jCom_PortRcu2, null);
        jPanel_MCU.add(jCom_PortRcu3, null);
        jPanel_MCU.add(jCom_PortRcu4, null);
        jPanel_MCU.add(jCom_PortRcu5, null);
        jPanel_MCU.add(jCom_PortRcu6, null);
        jPanel_MCU.add(jCom_PortRcu7, null);
        jPanel_MCU.add(jCom_PortRcu8, null);
        jPanel1.add(jPanel_Label5, null);
        jPanel_Label5.add(jLabel5, null);
        jPanel1.add(jPanel_Label4, null);
        jPanel_Label4.add(jLabel4, null);
        
        m_TitlePnl.add(tOne , BorderLayout.WEST);
        m_TitlePnl.add(topTitle , BorderLayout.CENTER);
        
        m_CenterPnl.add(jPanel1, null);
        
        m_BtnPnl.add(jButton_Set, null);
        m_BtnPnl.add(jButton_Cancel, null);
        
        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CenterPnl, BorderLayout.CENTER);
        this.add(m_BtnPnl, BorderLayout.SOUTH);        

        
        // Every selector gets its own RJComKeySelectionForPort instance, which controls how typed
        // keys choose a list entry.
        jCom_PortMcu1.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu1.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortMcu2.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu2.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortMcu3.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu3.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortMcu4.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu4.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortMcu5.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu5.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortMcu6.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu6.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortMcu7.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu7.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortMcu8.setKeySelectionManager(new RJComKeySelectionForPort());
        jCom_PortRcu8.setKeySelectionManager(new RJComKeySelectionForPort());
    }
    
    /**
     * Validates every row, then packs the selected pairs into addpath.PathInfo in row order and
     * closes the dialog; if validation fails, the dialog stays open and addpath is left untouched.
     */
    void jButton_Set_actionPerformed(ActionEvent e) {
    	
        super.putLog(sTRCKey, "[Set]", "<<Start>> Key check", 0);
    	
        // The flag is set to true before the checks, and the method goes on only if getErrorFlg()
        // still returns true after all of them.
        check.setErrorFlg(true);
        check.CheckMRCUPortParam(jCom_PortMcu1,jCom_PortRcu1);
        check.CheckMRCUPortParam(jCom_PortMcu2,jCom_PortRcu2);
        check.CheckMRCUPortParam(jCom_PortMcu3,jCom_PortRcu3);
        check.CheckMRCUPortParam(jCom_PortMcu4,jCom_PortRcu4);
        check.CheckMRCUPortParam(jCom_PortMcu5,jCom_PortRcu5);
        check.CheckMRCUPortParam(jCom_PortMcu6,jCom_PortRcu6);
        check.CheckMRCUPortParam(jCom_PortMcu7,jCom_PortRcu7);
        check.CheckMRCUPortParam(jCom_PortMcu8,jCom_PortRcu8);
        
        check.CheckPortAllParam(jCom_PortMcu1,jCom_PortMcu2,jCom_PortMcu3,jCom_PortMcu4,
        						jCom_PortMcu5,jCom_PortMcu6,jCom_PortMcu7,jCom_PortMcu8);

        if(check.getErrorFlg()){
            RJHorcSetRcuOption setrcu = new RJHorcSetRcuOption(super.getRmcpDataCtl());

            // Zeroes both port numbers in every PathInfo entry, so entries that no row writes do
            // not keep ports from an earlier request.
            for(int k = 0; k < addpath.PathInfo.length; k++){
                addpath.PathInfo[k].MCUPortNo = 0;
                addpath.PathInfo[k].RCUPortNo = 0;
            }
            // i is the PathInfo index the next row is written to, and j stays one greater than i.
            // Both advance only when SetMRCUChangePort returns true, so a rejected row leaves no
            // gap: if rows 1 and 3 are accepted and row 2 is not, row 1 goes to index 0, row 2 is
            // tried at index 1 and not kept, and row 3 is written at index 1.
            int i = 0, j = 1;
            if (setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu1, jCom_PortRcu1) == true) {
                i++;j++;
            }

            if (setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu2, jCom_PortRcu2) == true) {
                i++;j++;
            }

            if (setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu3, jCom_PortRcu3) == true) {
                i++;j++;
            }

            if (setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu4, jCom_PortRcu4) == true) {
                i++;j++;
            }
            
            if (setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu5, jCom_PortRcu5) == true) {
                i++;j++;
            }

            if (setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu6, jCom_PortRcu6) == true) {
                i++;j++;
            }

            if (setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu7, jCom_PortRcu7) == true) {
                i++;j++;
            }

            // The result for row 8 is not checked, because no later row would use the advanced
            // indices.
            setrcu.SetMRCUChangePort(addpath, i, j, jCom_PortMcu8, jCom_PortRcu8);

            addpath.SN = sn;
            addpath.CUNo = cu;
            addpath.SSID = ssid;
            // Closes the dialog first, then reports success to the parent pane that opened it.
            optPane.dispose();
            pane.paramSetEnd(true);
            check = null;
            super.putLog(sTRCKey, "[Set]", "((End)) set data", 0);
        }
    }
    /**
     * Closes the dialog and reports a cancel to the parent pane; addpath keeps whatever it held
     * before.
     */
    void jButton_Cancel_actionPerformed(ActionEvent e) {
        super.putLog(sTRCKey, "[Cancel]", "<<Start>> Select Cansel button", 0);
        optPane.dispose();
        pane.paramSetEnd(false);
        check = null;
        super.putLog(sTRCKey, "[Cancel]", "((End)) Select Cansel button", 0);
    }
    /**
     * Copies the existing paths into the grid: for each of the NumofPath entries, it selects
     * PathInfo[i]'s two port numbers in the row numbered PathAllCnt + 1 and then advances
     * PathAllCnt. For example, PathAllCnt 2 and NumofPath 3 fill rows 3, 4 and 5 from entries 0, 1
     * and 2.
     */
    public void Set_FibreMRCUPath(RMCPAddPath addpath) {
        
        super.putLog(sTRCKey, "", "<<Start>> Set_FibreMRCUPath", 0);

        RJHorcSetRcuOption setrcu = new RJHorcSetRcuOption(super.getRmcpDataCtl());

        System.out.println("Add Path(Modify)" + "Fibre" + " NumofPath -> " + PathAllCnt);

        for (int i = 0; i < addpath.NumofPath; i++) {
        	
            // A counter of 8 or more matches no case, so that entry selects nothing, but the
            // counter still advances.
            switch (PathAllCnt) {
            
            case 0:
                setrcu.getComboListData(jCom_PortMcu1, addpath.PathInfo[i].MCUPortNo);
                setrcu.getComboListData(jCom_PortRcu1, addpath.PathInfo[i].RCUPortNo);
                break;
            case 1:
                setrcu.getComboListData(jCom_PortMcu2, addpath.PathInfo[i].MCUPortNo);
                setrcu.getComboListData(jCom_PortRcu2, addpath.PathInfo[i].RCUPortNo);
                break;
            case 2:
                setrcu.getComboListData(jCom_PortMcu3, addpath.PathInfo[i].MCUPortNo);
                setrcu.getComboListData(jCom_PortRcu3, addpath.PathInfo[i].RCUPortNo);
                break;
            case 3:
                setrcu.getComboListData(jCom_PortMcu4, addpath.PathInfo[i].MCUPortNo);
                setrcu.getComboListData(jCom_PortRcu4, addpath.PathInfo[i].RCUPortNo);
                break;
            case 4:
                setrcu.getComboListData(jCom_PortMcu5, addpath.PathInfo[i].MCUPortNo);
                setrcu.getComboListData(jCom_PortRcu5, addpath.PathInfo[i].RCUPortNo);
                break;
            case 5:
                setrcu.getComboListData(jCom_PortMcu6, addpath.PathInfo[i].MCUPortNo);
                setrcu.getComboListData(jCom_PortRcu6, addpath.PathInfo[i].RCUPortNo);
                break;
            case 6:
                setrcu.getComboListData(jCom_PortMcu7, addpath.PathInfo[i].MCUPortNo);
                setrcu.getComboListData(jCom_PortRcu7, addpath.PathInfo[i].RCUPortNo);
                break;
            case 7:
                 setrcu.getComboListData(jCom_PortMcu8, addpath.PathInfo[i].MCUPortNo);
                 setrcu.getComboListData(jCom_PortRcu8, addpath.PathInfo[i].RCUPortNo);
                 break;
            }
            PathAllCnt++;

        }
        super.putLog(sTRCKey, "", "((End)) Set_FibreMRCUPath", 0);
    }
    /**
     * Shows an error dialog only when Errflg is false and the first element of data.getEndStatus()
     * is nonzero; that value and the second element are turned into the message through getMsg.
     * The dialog offers a single OK option, and the failure is logged at level 1. A zero status
     * shows nothing and leaves msgInf unchanged.
     */
    public void ErrorMessage(boolean Errflg){
		int Msgsts = -1;
		Object[] opt;
		if(!Errflg) {
			Object[] options = {RJHorcGuide.cmdOK.getGuidance()};
			opt = options;
			ArrayList sts = data.getEndStatus();
			Msgsts = ((Integer)sts.get(0)).intValue();
			if (Msgsts != 0) {
				Integer rval = (Integer)sts.get(0);
				Integer cdval = (Integer)sts.get(1);
				msgInf = super.getMsg(rval,cdval);
				RJComDialog.show(this,msgInf,JOptionPane.ERROR_MESSAGE,opt,opt[0]);
				putLog(sTRCKey, "", "faild. Error="+rval.intValue()+",cd="+cdval.intValue(), 1);
			}
		}
	}
}
