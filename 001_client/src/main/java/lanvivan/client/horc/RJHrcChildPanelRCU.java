/*
 * Handles the RCU panel's menu actions that open modal dialogs to view an RCU's detail, register a
 * new RCU, or re-edit queued registration and option entries. Each handler finds the enclosing
 * Frame and builds an RJComModalDialog. It then fills the dialog with one detail, fibre or option
 * panel, and packs, positions and shows it over horcChildPanelRCU. The handlers share inherited
 * state: dialog, opeType and opeTypeDetail, the selected tree node objTree, and the preset lists
 * setParam and setParamTmp. Registration stores its new RMCPAddRCU as the only entry of a fresh
 * setParamTmp, and modifyRCUOptionDlg reads setParamTmp first whenever it is non-null.
 */
package lanvivan.client.horc;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPRCUOption;

public class RJHrcChildPanelRCU extends RJHorcChildPanelRCU {
    
    /**
     * Holds the last message fetched by getMsg for the error dialogs shown by the register
     * handler.
     */
    private RJDataMsg 			msgInf 			= null;
    /**
     * Guide taken from the data control at construction; it supplies the PP key base for the
     * install check and the API kind for modifyAddRCUDlg.
     */
    RJRmcpGuide RJHrcGuide;

    public RJHrcChildPanelRCU(RJRmcpDataControl dataControl) {
        super(dataControl);
        RJHrcGuide = dataControl.getRmcpGuide();                       
    }
    
    public void horcMenuItemDetail_actionPerformed(ActionEvent e) {
        RJDataRmcp1RCU rcu;
        RJRCCellDatExt[][] paramTmp;

        Frame currentFrame = (Frame) SwingUtilities.getAncestorOfClass(
                                                Frame.class, horcChildPanelRCU);
        
        dialog = new RJComModalDialog(currentFrame, 
                                      getRmcpDataCtl().getDlgTitle(), 
                                      true);

        // Only the first selected row is used, so at least one row must be selected or aryRow[0]
        // fails.
        int[] aryRow = horcRCUTable.getSelectedRows();
        // Wraps the cell from column 0 in a 1x1 array; only its [0][0] element is ever read.
        paramTmp = new RJRCCellDatExt[1][1];
        paramTmp[0][0] = (RJRCCellDatExt) horcRCUTableModel.getValueAt(aryRow[0], 0); 
        
        // The cell's attached object is the RCU data that the detail panel displays.
        rcu = (RJDataRmcp1RCU) paramTmp[0][0].getObject();
        
        closeStatusDialogOperation(dialog);
        
        // Data is refreshed before the panel is built; if the refresh wait reports failure, the
        // handler returns and the dialog created above is never shown.
        renewDataDetail();
        if (startAndWaitRenewData() == false) {
            return;
        }
        // Keeps the previous opeType in opeTypeDetail before overriding it with 5, so the earlier
        // operation value stays available while the detail dialog is open.
        opeTypeDetail = opeType;
        opeType = 5;

		dlgRCUStatus = new RJHrcRcuDetailPanel(getRmcpDataCtl(), 
				this, 
				rcu, 
				dialog,
				getParent().getParent());
		dialog.getContentPane().add(dlgRCUStatus, null);
        
		dialog.pack();
		dialog.setLocationRelativeTo(horcChildPanelRCU);
		dialog.show();
        
        paramTmp = null;
        
    }
    
    public void horcSubMenuItemDetail_actionPerformed(ActionEvent e) {

        RJDataRmcp1RCU rcu;

        Frame currentFrame = (Frame) SwingUtilities.getAncestorOfClass(
                                                Frame.class, horcChildPanelRCU);
        
        dialog = new RJComModalDialog(currentFrame, 
                                      getRmcpDataCtl().getDlgTitle(), 
                                      true);

        closeStatusDialogOperation(dialog);

        // Here the RCU comes from the selected tree node rather than a table row, so objTree must
        // hold an RJRCTreeNodeRCUObject.
        rcu = (RJDataRmcp1RCU) ((RJRCTreeNodeRCUObject)objTree.
        		getObject()).getRCUObject();

        renewDataDetail();
        if (startAndWaitRenewData() == false) {
            return;
        }

        // Same save-then-override as the table handler, but with 14, and the operation label is
        // set to the status guidance.
        opeTypeDetail = opeType;
        opeType = 14;

        horcLabelRCUOpe.setText(RJRmcpGuide.ChildRcuRcuStatus.getGuidance() );
        
        dlgRCUStatus = new RJHrcRcuDetailPanel(getRmcpDataCtl(), 
                                                this, 
                                                rcu, 
                                                dialog, 
                                                getParent().getParent());
        dialog.getContentPane().add(dlgRCUStatus, null);
        
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelRCU);
        dialog.show();
    }
    
    public void horcSubMenuItemRCURegisterF_actionPerformed(ActionEvent e) {
        Frame currentFrame;
        RMCPAddRCU rcuTmp;
        
        RJPortDataControl portConf = null;
        
        // If the PP key is missing, the user may still continue: only choosing OK (index 0)
        // proceeds, and Cancel is preselected.
        if (false == isPPInstalled(RJHrcGuide.getPPKeyBase())) {
        	Object[] options = { 
        			RJRmcpGuide.cmdOK.getGuidance(), 
        			RJRmcpGuide.cmdCancel.getGuidance() };
        	Object option = options[1];
        	msgInf = getMsg(6010, 9306);
        	if ( 0 !=
        			RJComDialog.show(this, msgInf, 
        			JOptionPane.ERROR_MESSAGE, 
        			options, 
        			option) ) {
        	    return;
        	}
        }

        // An active script blocks registration outright, with only an OK button offered.
        if( isScriptActive() ) {
            Object[] options = { RJRmcpGuide.cmdOK.getGuidance() };
        	Object option = options[0];
        	msgInf = getMsg(6010, 9324);
        	RJComDialog.show(this, msgInf, 
        			JOptionPane.ERROR_MESSAGE, 
        			options, 
        			option);
        return;
        }
        // Registration also needs a port in initiator mode; otherwise the handler stops after the
        // error dialog.
        portConf = new RJPortDataControl(getRmcpDataCtl());
        if ( false==portConf.hasInitiatorMode() ) {
            Object[] options = { RJRmcpGuide.cmdOK.getGuidance() };
        	Object option = options[0];
        	msgInf = getMsg(6010, 9305);
        	RJComDialog.show(this, msgInf, 
        			JOptionPane.ERROR_MESSAGE, 
        			options, 
        			option);
            return;
        }
        
        opeType = 1;
        
		horcLabelRCUOpe.setText(RJRmcpGuide.ChildRcuRegisterRcu.getGuidance());
        
        currentFrame = (Frame) SwingUtilities.getAncestorOfClass(
                                                Frame.class, horcChildPanelRCU);

    	// A fresh list replaces any earlier temporary presets, and modifyRCUOptionDlg reads from
    	// setParamTmp whenever it is non-null.
    	setParamTmp = null;
        setParamTmp = new ArrayList<RJRmcpPresetData>();
        rcuTmp = new RMCPAddRCU();
        // If the LDKC cannot be read, the failure is logged and printed, and registration goes on
        // with rcuTmp's default LDKC.
        try {
            rcuTmp.LDKC = (short) ((RJRCTreeNodeObject) objTree.getObject()). 
            		getLDKC();
        } catch (Exception ex) {
        	putLog(sTRCKey, "RCURegisterF()", "Exception!!", 0);
        	System.out.println(sTRCKey+", RCURegisterF(), Exception!!");
            ex.printStackTrace();
        }
            	
    	RJRmcpPresetData setAddRCUData = new RJRmcpPresetData();
    	setAddRCUData.Obj = rcuTmp;
        setParamTmp.add(setAddRCUData);
   	
        
        // Fills PathInfo slots 0 to 7 with new empty path objects and adds an empty option object
        // before the fibre panel receives rcuTmp.
        for (int idx = 0 ; idx < 8 ; idx ++) {
            RMCP1PathtoRCU ptmp = new RMCP1PathtoRCU();
            rcuTmp.PathInfo[idx] = ptmp;
        }
        rcuTmp.RCUOption = new RMCPRCUOption(); 
        dialog = 
            new RJComModalDialog(currentFrame, getRmcpDataCtl().getDlgTitle(), true);
        	closeOperation(dialog);
        	dlgAddRCU_F = new RJHorcRcuFibrePanel(getRmcpDataCtl(), 
                this, rcuTmp, dialog, getParent().getParent());
        // CU and LDKC are read again from the tree node, this time cast to RJRCTreeNodeRCUObject
        // outside the try, and passed to the panel as its initial values.
        int cu = ((RJRCTreeNodeRCUObject) objTree.
        		getObject()).getCU();
        int ldkc = ((RJRCTreeNodeRCUObject) objTree.
        		getObject()).getLDKC();
        dlgAddRCU_F.setInitParam(cu,ldkc);
        dialog.getContentPane().add(dlgAddRCU_F, null);

        
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelRCU);
        dialog.show();
    }
    
    public void modifyAddRCUDlg() { 
        // Edits the registration entry at the first index returned for the preset table; that
        // entry in setParam must be an RMCPAddRCU.
        int[] aryRow = RJRmcpMakeTable.originalIndex(horcRCUPresetTable);

        RMCPAddRCU rcuTmp = (RMCPAddRCU) setParam.get(aryRow[0]).Obj;
        Frame currentFrame = (Frame) SwingUtilities.getAncestorOfClass(
                                                Frame.class, horcChildPanelRCU);
        dialog = new RJComModalDialog(currentFrame, 
        									getRmcpDataCtl().getDlgTitle(), 
        									true);
        // Only API kind 1 gets the fibre panel, built with the extra argument 1; any other kind
        // clears dialog, logs and returns without showing anything.
        int iType = RJHrcGuide.getApiKind();
        
        if (iType == 1) {
            closeOperation(dialog);
            
            dlgAddRCU_F = 
            	new RJHorcRcuFibrePanel(getRmcpDataCtl(), this, 
            			rcuTmp, dialog, 1, 
            			getParent().getParent());
            
            int cu = ((RJRCTreeNodeRCUObject) objTree.
            		getObject()).getCU();
            int ldkc = ((RJRCTreeNodeRCUObject) objTree.
            		getObject()).getLDKC();
            dlgAddRCU_F.setInitParam(cu,ldkc);
            dialog.getContentPane().add(dlgAddRCU_F, null);      
        } else {
            dialog = null;
            putLog(sTRCKey, "[RCU Panel]", "modifyAddRCUDlg: no serial port", 0);
            return;
         }
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelRCU);
        dialog.show();
    }
    
    public void modifyRCUOptionDlg() {
        RMCPChangeRCUOption optionAdd;
        
        // With no temporary list, the option entry comes from the selected preset row in setParam;
        // otherwise the first entry of setParamTmp is used, and either way it must be an
        // RMCPChangeRCUOption.
        if (setParamTmp == null) { 
            int[] aryRow = RJRmcpMakeTable.
            				originalIndex(horcRCUPresetTable);
            
            optionAdd = (RMCPChangeRCUOption) setParam.
            		get(aryRow[0]).Obj;
        } else {
        	optionAdd = (RMCPChangeRCUOption) setParamTmp.
        			get(0).Obj;
        }
		Frame currentFrame = (Frame) SwingUtilities.getAncestorOfClass(
				Frame.class, horcChildPanelRCU);
		
		dialog = new RJComModalDialog(currentFrame, getRmcpDataCtl().getDlgTitle(), 
				true);
		closeOperation(dialog);
		dlgRCUOption = new RJHrcRcuOptionPanel(getRmcpDataCtl(), this, 
				optionAdd, dialog);
		dialog.getContentPane().add(dlgRCUOption, null);
        
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelRCU);
        dialog.show();
    }

}
