/*
 * Extends the pair-management panel with a command-device delete button, a right-click menu whose
 * options depend on the status of the selected pairs, and handlers that turn selected table rows
 * into edit entries and open modal dialogs for add, delete, suspend, resync, option change and
 * filtering. The tree node chosen in objTree decides which volumes getAllVol loads into the path
 * lists. getPairData and CheckFilteData then test those paths against the display filter. The
 * fields opeType, setParam, setParamTmp and dialog are shared by these steps: makeParamForDialog
 * must fill setParamTmp before a dialog opens, and opeType selects the preset table's columns and
 * data filler. A nested thread builds a fixed-width text snapshot of the filtered pairs and passes
 * it back to the panel.
 */
package lanvivan.client.horc;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1PairSummary;
import lanvivan.client.data.RJDataRmcpAllPair;
import lanvivan.client.data.RJDataRmcpPairofCU;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;

/**
 * Overrides the inherited pair panel's build, menu, table and dialog steps, and adds the
 * command-device deletion and snapshot export.
 */
public class RJHrcChildPanelPair extends RJHorcChildPanelPair {
	
	/**
	 * Guidance texts, colours and column-header sets taken from the data control. The constructor
	 * reads them, and they supply every label, tooltip, dialog option and preset-table column set
	 * in this class.
	 */
	RJRmcpGuide RJHrcGuide;

    // cached java.awt.Frame class used to look up the owner frame of dialogs
    static Class frameClass;

	/**
	 * Takes the guide from the same data control passed to the superclass. It also copies sTRCKey
	 * into m_TraceKey, which prefixes the console trace lines written by getMFCommandDevice.
	 */
	public RJHrcChildPanelPair(RJRmcpDataControl rdata) {
        super(rdata);
        
        this.RJHrcGuide = rdata.getRmcpGuide();       
        m_TraceKey = new String(sTRCKey);        
	}

    /**
     * The command-device button is created before the inherited setup runs. Any overridden method
     * reached from there, such as horcSetVisible or updateComponent, dereferences it and so finds
     * a non-null button.
     */
    protected void jbInit() throws Exception {
        horcBtnDelCmdDev = new JButton();
        super.jbInit();
    	
        horcBtnDelCmdDev.setBackground(RJHrcGuide.PAIR_BtnBgClr.getColor());
        horcBtnDelCmdDev.setForeground(RJHrcGuide.PAIR_BtnForeClr.getColor());
        horcBtnDelCmdDev.setFont(RJComFont.buttonFont);
        horcBtnDelCmdDev.setBounds(new Rectangle(1, 501, 200, 24));
        horcBtnDelCmdDev.setText(RJHrcGuide.PAIR_cmdDelCmdDev.getGuidance());
        horcBtnDelCmdDev.setToolTipText(RJHrcGuide.PAIR_cmdDelCmdDev_T.getGuidance());

        // The button joins the panel only when the start parameters report vendor ID 0x63. For
        // other vendors it is still styled, wired and enabled or disabled, but it is never added
        // to horcChildPanelPair.
        if(super.getDataCtl().getStartParamClass().getVenderID() == 0x63 ) {
        	horcChildPanelPair.add(horcBtnDelCmdDev, null);
        }
        
        // Clicks go to horcBtnDelCmdDev_actionPerformed, which confirms the action and then queues
        // one delete entry for each command device found.
        horcBtnDelCmdDev.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			horcBtnDelCmdDev_actionPerformed(e);
    		}
    	});
	}

    /**
     * Keeps the extra button's visibility in step with the inherited controls, so hiding the pair
     * view also hides it.
     */
    protected void horcSetVisible(boolean bVisible){
        super.horcSetVisible(bVisible);
        horcBtnDelCmdDev.setVisible(bVisible);
    }

    /**
     * The button is enabled only when no operation is pending (opeType 0) and the write-permission
     * check returns exactly 1. Any other result disables it. For example, after a deletion is
     * queued opeType is 10, so the button stays off until opeType returns to 0.
     */
    protected void updateComponent(){
 	    boolean bMake = true;

 	    if(opeType != 0){
 	        bMake = false;
 	    };
 	    
        if(bMake){
            if(hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) != 1){
                bMake = false;
            };
        };
 	    	
        horcBtnDelCmdDev.setEnabled(bMake);
    }

    
    /**
     * Confirms with the user, then makes sure setParam exists and asks getMFCommandDevice for the
     * command devices. A null result means a query failed and an empty one means none were found;
     * in both cases the pending list is restored and released. Otherwise each device becomes one
     * RMCPDelete1Pair entry in setParam, and the panel switches to operation 10 with its buttons
     * disabled.
     */
    void horcBtnDelCmdDev_actionPerformed(ActionEvent e){

        Object[] options = { RJHrcGuide.cmdOK.getGuidance(),
							 RJHrcGuide.cmdCancel.getGuidance() };
        
        msgInf = super.getMsg(6010, 59340);
	
		// The default option is Cancel. Any return other than 0, the index of OK, leaves the
		// handler with nothing changed.
		int iRet = RJComDialog.show(this, msgInf, 0, options, options[1]);
		if (iRet != 0) {
	   		return;
		};
        
        // setParam is created only when absent. Existing pending entries are kept, so the
        // command-device deletions are appended after them.
        if (setParam == null) {
            setParam = new ArrayList();
        };

        RJiLDEVInfoDetail3[] devs = getMFCommandDevice();
        
        // Null is the failure value from getMFCommandDevice, returned when one of its getData
        // calls fails. backtoPairSetParam runs before freePairSetParam, so the restore happens
        // before the pending list is released.
        if (devs == null) { // ABEND
            backtoPairSetParam();
            freePairSetParam();
	        return;
        };
        
        // An empty array means the queries succeeded but no device passed isMFCommandDevice. The
        // user sees a message, and the pending list is restored and released the same way as on
        // failure.
        if (devs.length == 0) { // no command device
	        msgInf = super.getMsg(6010, 9303);
	        Object[] optOK = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
	        RJComDialog.show(this, msgInf, 0, optOK, optOK[0]);
        	
            backtoPairSetParam();
            freePairSetParam();
	        return;
            
        };
        
        // One delete request is built for each device. For example, three command devices add
        // three entries to setParam, each carrying that device's LDKC, CU and LDEV.
        for(int i = 0; i < devs.length; i++){
	        RMCPDelete1Pair del = new RMCPDelete1Pair();
	        del.LDKC = devs[i].getSLDKC();
	        del.CUNo = (int)devs[i].getSCU();
	        del.LDEVNo = (int)devs[i].getSLDEV();
	        // Only the local LDKC, CU and LDEV carry device values. The pair LDEV, ports, groups
	        // and SSID are 0, the serial is the fixed string "00000", and Mode is set to 1028 for
	        // this request.
	        del.PairLDEVNo = 0;
	        del.PLU = new RMCPHorcLU();
	        del.PLU.PortNo = 0;
	        del.PLU.GroupNo = 0;
	        del.PLU.PortNo = 0;
	        del.SLU = new RMCPHorcLU();
	        del.SLU.PortNo = 0;
	        del.SLU.GroupNo = 0;
	        del.SLU.PortNo = 0;
	        del.SN = "00000";
	        del.SSID = 0;
	        del.Mode = 1028;
	        
	        // The edit entry wraps the request in Obj and gives it an empty summary as Ref. CUNo
	        // and Ldev repeat the request's values, and LU refers to the same PLU object the
	        // request holds.
	        RJHorcPairData.RJHorcPairToEdit hpte = new RJHorcPairData.RJHorcPairToEdit();
	        hpte.Obj = del;
	        hpte.Ref = new RJDataRmcp1PairSummary();
	        hpte.CUNo = del.CUNo;
	        hpte.Ldev = del.LDEVNo;
	        hpte.LU = del.PLU;
	        
	        setParam.add(hpte);
	    };

        // opeType 10 marks a pending command-device deletion. No case in horcPairEditTableDisplay
        // matches 10, so a preset table built in this state uses the default column set and no
        // data filler. opeBeforeMenu records 256 for this action, and buttonControl(false) locks
        // the buttons until the operation ends.
        iBtnID = 0;
        opeType = 10;
        
        horcLabelPairOpe.setText(RJHrcGuide.PAIR_cmdDelCmdDev.getGuidance());
        opeBeforeMenu = 256;
                
        buttonControl(false);
        
    }    

    /**
     * Runs three dependent queries. Type 5 fetches the PG indexes. Type 4 fetches the LDEV indexes
     * for each chunk of at most 32 PG indexes, and type 6 fetches the detail records for those
     * LDEVs. Details that pass isMFCommandDevice are collected across all chunks. The result is
     * null if any getData call fails, an empty array if there are no PG indexes, and otherwise the
     * collected devices, possibly none.
     */
    public RJiLDEVInfoDetail3[] getMFCommandDevice(){
    	RJiLDEVInfoDetail3[] dets = null;

    	ArrayList objA = new ArrayList();
    	ArrayList params = new ArrayList();
    	ArrayList rets = new ArrayList();
    	
    	Object obj = null;

    	// PG-Index...
    	int[] setGetType = new int[1];
    	
    	setGetType[0] = 5;
    	RJSetGettingParamDeviceEx sgpEx = new RJSetGettingParamDeviceEx();
    	sgpEx.setBInternalDevice(true);
    	sgpEx.setBAOUVvolDevice(true);
    	params.clear();
    	params.add(sgpEx);
        
        // The same rets list receives the result of every getData call, and each stage reads its
        // array from index 0 of it.
        boolean bRet = getData(setGetType, params, false, rets);
   	    if(bRet == false){
			System.out.println(m_TraceKey + " getMFCommandDevice(), getData() ABEND1!!");
   	    	// obj is still null here, so this cast returns null, which the caller treats as a
   	    	// query failure.
   	    	return (RJiLDEVInfoDetail3[])obj;
   	    };
   	    
        Robj_interface_RJiPGIndex[] indexs1 = 
            (Robj_interface_RJiPGIndex[])rets.get(0);	
        
        // A null or empty PG result is reported as "no devices" rather than failure. The caller
        // then shows its no-command-device message instead of the failure path.
        if(indexs1 == null){
 	        System.out.println(m_TraceKey + " getMFCommandDevice(), getData() No ExPG2!!");
  	    	return new RJiLDEVInfoDetail3[0];
        };

        if(indexs1.length == 0){
 	        System.out.println(m_TraceKey + " getMFCommandDevice(), getData() No ExPG1!!");
  	    	return new RJiLDEVInfoDetail3[0];
        };

        // PG indexes are queried in chunks of at most 32
        int MAXCOUNT = 32;
        // lNO is the read position in indexs1 across chunks, and nTotalRestCount counts the
        // indexes not yet sent. For 70 PG indexes the chunks are 32, 32 and 6: lNO moves
        // 0→32→64→70 and the rest count falls 70→38→6→0.
        int lNO = 0;
        int nTotalRestCount = indexs1.length;
        while(0 < nTotalRestCount){
            int nCountPerQuery = 0;
            if(MAXCOUNT <= nTotalRestCount){
                nCountPerQuery = MAXCOUNT;
            }
            else{
                nCountPerQuery = nTotalRestCount;
            }; 
            // The chunk array is built from the concrete RJiPGIndex type but filled with the
            // interface references from indexs1.
            Robj_interface_RJiPGIndex[] sgpEx1_indexs = new RJiPGIndex[nCountPerQuery];
            for(int i = 0; i < sgpEx1_indexs.length; i++){ 
                sgpEx1_indexs[i] = indexs1[lNO++];
            };
            nTotalRestCount -= sgpEx1_indexs.length;

            // LDEV-Index...
            Robj_interface_RJiLDEVIndex[] indexs2 = null;
            obj = null;
            setGetType = new int[1];
        	setGetType[0] = 4;
        	
        	params.clear();
        	params.add(sgpEx1_indexs);
            		
   			bRet = getData(setGetType, params, false, rets);
   	    
   			// A failure in a later chunk discards the devices gathered from earlier chunks,
   			// because the method returns null at once.
   			if(bRet == false){
   				System.out.println(m_TraceKey + " getMFCommandDevice(), getData() ABEND2!!");
   		    	return (RJiLDEVInfoDetail3[])obj;
	    	};
   	    
   			indexs2 = (Robj_interface_RJiLDEVIndex[])rets.get(0);
   			// A null or empty LDEV result skips only this chunk. The loop condition still moves
   			// on, because nTotalRestCount was reduced above.
   			if(indexs2 == null){
   				System.out.println(m_TraceKey + " getMFCommandDevice(), getData() No LDEV Index2!!");
   	    		continue;
   			};
   	    
   			if(indexs2.length == 0){
   				System.out.println(m_TraceKey + " getMFCommandDevice(), getData() No LDEV Index1!!");
   	    		continue;
   			};
   	    
   			// LDEV-Detail-Info...
   			RJiLDEVInfoDetail3[] det1s = null;
        
   			obj = null;
   			setGetType = new int[1];
            
   			setGetType[0] = 6;
   			RJSetGettingParamLDEV sgpLdev = new RJSetGettingParamLDEV();
   			sgpLdev.setBAll(true);
      	    
   			params.clear();
   			params.add(sgpLdev);
   			params.add(indexs2);
      	    
   			// The detail query receives the parameter object and this chunk's LDEV indexes as two
   			// separate list elements, in that order.
   			bRet = getData(setGetType, params, false, rets);
   			if(bRet == false){
   				System.out.println(m_TraceKey + " getMFCommandDevice(), getData() ABEND3!!");
   				return (RJiLDEVInfoDetail3[])obj;
   			};
      	    
   			det1s = (RJiLDEVInfoDetail3[])rets.get(0);
   			if(det1s == null){
   				System.out.println(m_TraceKey + " getMFCommandDevice(), getData() No LDEV Detail2!!");
   	    		continue;
   			};
   	    
   			if(det1s.length == 0){
    			System.out.println(m_TraceKey + " getMFCommandDevice(), getData() No LDEV Detail1!!");
    	    	continue;
   			};
   	    
   			// Only details that pass the command-device test are kept. Others from the same chunk
   			// are dropped silently.
   			for(int i = 0; i < det1s.length; i++){
   				if(isMFCommandDevice(det1s[i]) == true) {
   					objA.add(det1s[i]);
   				};
   	    	};
   	    
        };
        
        // Copies the collected details into a typed array, in chunk order and, within a chunk, in
        // the order the detail query returned them.
        dets = new RJiLDEVInfoDetail3[objA.size()];
        for(int i = 0; i < dets.length; i++){
    	    dets[i] = (RJiLDEVInfoDetail3)objA.get(i);
        }
  	    
        return dets;
		
    } // getMFCommandDevice()

    /**
     * A device qualifies only if both tests pass: the volume is not open, and isBLUPathCmdDev
     * reports true. Failing either check returns false.
     */
    boolean isMFCommandDevice(RJiLDEVInfoDetail3 det){
   	    boolean bRet = true;
        
   	    if(det.isOpenVolume()){
   	        bRet = false;
   	    };
        
   	    if(det.isBLUPathCmdDev() == false){
   	        bRet = false;
   	    };
       
        return bRet;
    }
    
    /**
     * Rebuilds the preset table with `row` rows for the current opeType. The first switch picks
     * the column headers and resize mode, the second calls the matching getPairInfo filler, and
     * RJRmcpMakeTable then turns the cell strings and attributes into the table model. Each
     * operation has three codes: the base code, the base plus 32, and the base plus 64. For
     * example, delete uses 5, 37 and 69.
     */
    public void horcPairEditTableDisplay(int row) {

        int i, j;
        String[] data;
        int[][] attr;
        int[] ldevAttr;

        // The previous table builder is dropped before a new one is created below.
        if (horcMakePairTableForEdit != null) {
            horcMakePairTableForEdit = null;
        }

        switch (opeType) {

            //Add Pair
            case 1:
            case 65:
              data = RJHrcGuide.colmAddPairHRC_S;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);  
              break;

            case 33:      
              data = RJHrcGuide.colmAddPairHRC_A;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            //Change Pair Option
            case 2:
            case 66:
              data = RJHrcGuide.colmPairOptHRC_S;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            case 34:
              data = RJHrcGuide.colmPairOptHRC_A;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            //Delete Pair
            case 5:
            case 69:
              data = RJHrcGuide.colmSplitSHRC_S;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
              break;

            case 37:
              data = RJHrcGuide.colmSplitSHRC_A;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            //Suspend Pair
            case 4:
            case 68:
              data = RJHrcGuide.colmSplitRHRC_S;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            case 36:     
              data = RJHrcGuide.colmSplitRHRC_A;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            //Resynchronize Pair
            case 6:
            case 70:
              data = RJHrcGuide.colmResyncHRC_S;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            case 38:
              data = RJHrcGuide.colmResyncHRC_A;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              break;

            // The default covers opeType 0, the command-device code 10, and any code not listed
            // above.
            default:
              data = RJHrcGuide.colmPreset;
              horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
              break;
       
        };

        // Every cell starts as an empty string with attribute flag -1. The filler below overwrites
        // only the cells it sets, so the others still render as blank.
        String[][] tableData = new String[row][data.length];
        String tmp;
        int[][] attrFlg = new int[row][data.length];
            

        for (i = 0; i < row; i++) {

            for ( j = 0; j < data.length ; j++) {

                //値を入れる
                tmp = new String();
                tableData[i][j] = tmp;
                attrFlg[i][j] = -1;
            }
        }  
        

        //別クラスから呼び出す。
        attr = new int[row][data.length];
        // attr is per cell and ldevAttr is per column. The fillers fill both, and makeRmcpTable
        // reads them.
        ldevAttr = new int[data.length];

        // Uses the same operation groups as the first switch. Only the resync filler also receives
        // the lock IDs in g_alLockID. Under the default branch no filler runs, so the table shows
        // empty strings.
        switch(opeType){

            //Add Pair
            case 1:
            case 33:
            case 65:
              getPairInfo.horcSetPairTableDataForAddPair(opeType, setParam, tableData, attr, ldevAttr);
              break;

            //Change Pair Option
            case 2:
            case 34:
            case 66:
              getPairInfo.horcSetPairTableDataForPairOption(opeType, setParam, tableData, attr, ldevAttr);
              break;

            //Suspend Pair
            case 4:
            case 36:
            case 68:
              getPairInfo.horcSetPairTableDataForSuspend(opeType, setParam, tableData, attr, ldevAttr);
              break;

            //Delete Pair
            case 5:
            case 37:
            case 69:
              getPairInfo.horcSetPairTableDataForDelPair(opeType, setParam, tableData, attr, ldevAttr);
              break;

            //Resync Pair
            case 6:
            case 38:
            case 70:
              getPairInfo.horcSetPairTableDataForResume(opeType, setParam, tableData, attr, ldevAttr, g_alLockID);
              break;

            default:
              break;
        };

        RJRCCellDatExt[][] cellData = new RJRCCellDatExt[row][data.length];
        // The builder has just been constructed, so the else branch, which resets opeType to 0 and
        // restores the label, is not reached in the shown flow.
        horcMakePairTableForEdit = new RJRmcpMakeTable();

        if(horcMakePairTableForEdit != null){
            horcMakePairTableForEdit.attrbFlag = 0;
            horcMakePairTableForEdit.makeRmcpTable(tableData, data, horcPairPresetTable, horcPairPresetTableModel, horcPairPresetTableRend, cellData, attr, attrFlg, ldevAttr);
        }
        else{
             opeType = 0;
             horcLabelPairOpe.setText(RJHrcGuide.LabelPairOpeShow.getGuidance());
        }
        // The count label reads the row count from the table after makeRmcpTable has rebuilt it.
        jLabel_PairPresetCount.setText(RJHrcGuide.RCPresetTitle.getGuidance() + ": " + horcPairPresetTable.getRowCount());
    }

    /**
     * Path loading and volume loading are the same step for this panel.
     */
    public boolean getAllPath() {
        return getAllVol();
        
    }
    
    /**
     * Clears the all-paths list, the 255 per-CU lists and the 16 CU-group lists together with
     * their counters. For a CU or CU-group node it then reloads the volumes of the node's CU
     * group. Root and LDKC nodes leave every list empty. Every path returns true, including when
     * no LDEV indexes are available.
     */
    public boolean getAllVol(){
        int ii;
        boolean bRet = true;

        numOfAllPath = 0; 
        // CU numbers index these arrays directly, which is why all 255 per-CU slots are reset
        // before new paths are added.
        for (ii = 0; ii < 255; ii++) {
            numOf1CUPath[ii] = 0;
        };
        allPaths.clear();
        
        for (ii = 0; ii < 255; ii++) {
            pathOf1CU[ii].clear();   
        };
        
        for(int i = 0; i < 16; i++){
            numOf1CUGroupPath[i] = 0;
            pathOf1CUGroup[i].clear();
        };
       
        RJRCTreeNodePairObject treeNode;     
       
        treeNode = (RJRCTreeNodePairObject) objTree.getObject();
       
        if (treeNode.isRoot()) {
            
        }
        else if (treeNode.isLDKCNode()) {

        }
        else{
            // Both CU nodes and CU-group nodes load the LDEV indexes of the node's CU group, so a
            // CU node also fills the lists of the other CUs in that group.
            Robj_interface_RJiLDEVIndex[] lndexs = super.getRmcpDataCtl().getLDEVIndexData(((RJRCTreeNodePairObject) objTree.getObject()).getCUGroup());
            if(lndexs == null){
                return true;
            }
   
            for(int c = 0; c <  lndexs.length; c++){
                short ldkcNo = lndexs[c].getSLDKC();
                short CUNo = lndexs[c].getSCU();
                short LDEVNo = lndexs[c].getSLDEV();
                
                // A volume is skipped when it has no detail record, when the data control rejects
                // it for TCMF, or when its RJHorcPGL fails checkAllParam.
                RJiLDEVInfoDetail3 ldev = super.getRmcpDataCtl().getLDEVInfoDetailData(ldkcNo, CUNo, LDEVNo);
                if(ldev == null){
                    continue;
                };
                
                if(super.getRmcpDataCtl().isAvailableVolForTCMF(ldev) == false){
                    continue;
                };
                
                RJHorcPGL pgl = new RJHorcPGL(ldkcNo, CUNo, LDEVNo);
                if(pgl.checkAllParam() == false){
                    pgl = null;
                    continue;
                };
                
                allPaths.add(pgl);
                numOfAllPath++;
    
                // Each accepted path goes into three views at once: the all-paths list, the list
                // of its CU, and the list of its CU group.
                pathOf1CU[CUNo].add(pgl);
                numOf1CUPath[CUNo]++;
                
                // 16 CUs per CU group
                pathOf1CUGroup[CUNo/16].add(pgl);
                // The CU-group slot is CUNo/16. For example, CU 0x25 (37) goes to group 2 and CU
                // 0x0F goes to group 0.
                numOf1CUGroupPath[CUNo/16]++;
            };
        };
     
        return bRet;

   };    

    /**
     * Collects the selected rows, and then any rows from the pair table whose column-0 attribute
     * is 1, counting their statuses, volume roles and sync modes. From these counts it builds a
     * menu code by adding fixed amounts. horcPreviousMenuControl adjusts the code and
     * horcMenuControl applies it, after which the popup opens at the mouse position. kind 0 allows
     * only the base value; kind 1 allows the operation values.
     */
    void horcMenuDisplay(MouseEvent e, int kind) {
	
        RJRCCellDatExt[][] selectData; //horcPairTable
        int[] itemData = new int[2]; // [0]: P-VOL count, [1]: S-VOL count
        int[] syncStatus = new int[3];
        int[] status = new int[10]; 
        ArrayList clprs = new ArrayList();
        int retValue = 0;
        int presetStart = 0;
        int presetAttr = 0;
        int arrayCount = 0;
        RJRCTreeNodePairObject obj = (RJRCTreeNodePairObject) objTree.getObject(); 
        
        // A pair table with a single column gets no popup.
        if (horcPairTable.getColumnCount() == 1) return;
        
        int s = horcPairTable.getSelectedRowCount();
        int selectRow[] = horcPairTable.getSelectedRows();
        int count2 = horcPairPresetTable.getRowCount();
        // Maps the selected view rows to indexes in arrayPair, so the per-pair data is read
        // correctly even when the table is sorted.
        int [] selectVect = RJRmcpMakeTable.transformIndex_S(horcPairTable, selectRow);
  
        // The first s entries are the selected rows. The next count2 entries, one for each
        // preset-table row, are filled from pair-table rows whose column-0 attribute is 1, in
        // table order.
        selectData = new RJRCCellDatExt[s + count2][RJHrcGuide.colmPairHRC.length];
        RJRCCellDatExt[][] preAttr = new RJRCCellDatExt[1][1];
        int z = horcPairTable.getRowCount();

        for (int i = 0; i < s + count2; i++) {
    
            if (i >= s) {
                //presetData
                for (int k = presetStart; k < z; k++) {
                    preAttr[0][0] = (RJRCCellDatExt) horcPairTableModel.getValueAt(k,0);
                    if (preAttr[0][0].getAttr() == 1) {
                        for (int j = 0; j < RJHrcGuide.colmPairHRC.length; j++) {
                            selectData[i][j] = (RJRCCellDatExt) horcPairTableModel.getValueAt(k,j);
                        }
                        // presetStart moves past the row just used, so each attribute-1 row is
                        // taken at most once. arrayCount then points at that row's entry in
                        // arrayPair.
                        presetStart = k + 1;
                        arrayCount = RJRmcpMakeTable.transformIndex(horcPairTable,k);
                        break;
                    }
                }

            }
            else {
                //selectData
                preAttr[0][0] = (RJRCCellDatExt) horcPairTableModel.getValueAt(selectRow[i],0);
                // presetAttr counts selected rows that are themselves attribute-1 rows. Any such
                // row skips the operation logic and leaves retValue 0, or 1 when exactly one row
                // is selected.
                if (preAttr[0][0].getAttr() == 1) presetAttr++;
                for (int j = 0; j < RJHrcGuide.colmPairHRC.length; j++) {
                    selectData[i][j] = (RJRCCellDatExt) horcPairTableModel.getValueAt(selectRow[i],j);
                }
                arrayCount = selectVect[i];
            }
            //Status Count
            switch (selectData[i][1].getData()) {
            	case 0: status[0]++;
              		  break;
			        
            	case 1: status[1]++;
           	       break;
            
            	case 2:
            	case 193: status[2]++;
                   break;

            	case 3: 
              	case 4: 
              	case 5:
              	case 7:
              	case 99:
                          status[3]++;
                          break;
                   
            	case 96: status[6]++;
                   break;
            
            	case 97: status[7]++;
                   break;

            	case 161: status[8]++;
                   break;

            	case 162: status[9]++;
                   break;
            
            	default: status[4]++;
                   break;
            }
    
            //Simplex or Deleting -> not count
            if((selectData[i][1].getData() != 0)
         		&& (selectData[i][1].getData() != 97)) {
           
              // A volume attribute of 0 counts as a P-VOL (itemData[0]); any other value counts as
              // an S-VOL (itemData[1]).
              if(((RJRmcpPairDataForDisplay)arrayPair.get(arrayCount)).getVolAttr() == 0) {
                 itemData[0]++;
              }else {
                 itemData[1]++;
              }

              //Sync Count
              switch(((RJRmcpPairDataForDisplay)arrayPair.get(arrayCount)).getSync()){
                 case 0:
                         syncStatus[0]++;
                         break;
                 case 1:
                         syncStatus[1]++;
                         break;
                 case 2:
                         syncStatus[2]++;
                         break;
                 default:
                         break;
              }
            }
    
            //simplex -> collect CLPR
            if(selectData[i][1].getData() == 0){
           
              // CLPRs of Simplex rows are collected so that checkSameValue can tell whether a
              // multi-row selection shares one CLPR.
              clprs.add(new Integer((((RJRmcpPairDataForDisplay)arrayPair.get(arrayCount)).getCLPR())));
           
            }
    
        }
    
        // The codes add up. For example, one Duplex P-VOL row with kind 1 gives 1+16+160 = 177.
        // One Simplex row on a CU node gives 1+16+270 = 287, and the same row on the root gives
        // 17.
        if (presetAttr == 0) {

            int total = s + count2;

            switch (total) {
    
            	case 0: //NO SELECT
              break;

            	case 1:
            		  retValue = 1;
               
           	        if (kind == 1 ) {
           	           retValue += 16;

           	           if (status[0] == 1) {
           	              if (obj.isCUNode() || obj.isCUGroupNode()) {
                              retValue += 270;
           	              }
           	              break;
           	           }

           	           // For a single P-VOL, any of the statuses 3, 4, 5, 7, 99, 162 or an
           	           // unlisted code adds 64. Pending, Duplex or 161 adds 160. A single S-VOL
           	           // row in Pending, Duplex or 161 adds only 32.
           	           if (itemData[0] == 1) {
           	               if (status[3] == 1 || status[4] == 1 || status[9] == 1) {
           	                  retValue += 64;
           	               }else if (status[1] == 1 || status[2] == 1 || status[8] == 1) {
                              retValue += 160;
           	               }
           	               break;
           	           }

           	           if (status[1] == 1 || status[2] == 1 || status[8] == 1) {
           	               retValue += 32;
           	           }
           	        }
              break;

            	default:
              if ( kind == 0 ) break;
    
              // presetAttr is 0 on this branch, so the +1 applies only when exactly one row is
              // selected.
              if (s - presetAttr == 1) {
            	  retValue = 1;
              }
    
              // Mixed sync modes end the menu code at its base value. For example, sync counts
              // {2,1,0} stop here with 0 when several rows are selected.
              if ( (syncStatus[0] > 0) && ( (syncStatus[1] > 0 ) || (syncStatus[2] > 0 )) ) {
            	  break;
              };
    
              if ( (syncStatus[1] > 0) && (syncStatus[2] > 0 ) ) {
            	  break;
              };
    
              // A selection mixing Simplex and non-Simplex rows, or Deleting (97) and other rows,
              // also stops before the +16.
              if ( (status[0] > 0) && (status[0] < total )) {
            	  break;
              };
    
              if ( (status[7] > 0) && (status[7] < total )) {
            	  break;
              };
    
              retValue += 16;
    
              // When all rows are Simplex, CU and CU-group nodes add 270, less 8 if the CLPRs
              // differ. For example, three Simplex rows with two CLPRs on a CU node give 16+270-8
              // = 278.
              if (status[0] == total) {
            	  if (obj.isCUNode() || obj.isCUGroupNode()) {
                      retValue += 270;
                      if (!checkSameValue(clprs)) retValue -= 8;
           	      }
              }else if ( (status[3] + status[4] + status[9]) == total ) {
                  if (itemData[0] == total) {
                 	 retValue += 64;
                  }
              }else if ( (status[1] + status[2] + status[8]) == total ) {
                  if (itemData[0] == total) {
                 	 retValue += 160;
                  }else {
                	 retValue += 32;
                  }
              }
              break;
            }
        }else if (s == 1 ) {
            retValue = 1;
        }
    
        // The label text and opeType are saved before horcPreviousMenuControl and horcMenuControl
        // run, so a cancelled menu action can restore them.
        sBeforeLabelPairOpe = horcLabelPairOpe.getText();
        opeBeforeType = opeType;

        retValue = horcPreviousMenuControl(retValue);
    
        horcMenuControl(retValue);
    
        // The popup is added to the table only for this show call and removed right after it.
        horcPairTable.add(horcPopupMenuPair);
    
        horcPopupMenuPair.show(horcPairTable,e.getX(), e.getY());
    
        horcPairTable.remove(horcPopupMenuPair);
        selectData = null;
	
    }
    
       
  	/**
  	 * Maps the view row to its arrayPair entry and reads the entry's own CU and LDEV. It then
  	 * fetches that CU's pair list and the LDEV's summary from pairOf1CU. The result is an edit
  	 * entry holding the CU number and summary, or null when either lookup finds nothing.
  	 */
  	public RJHorcPairData.RJHorcPairToEdit getPairStatusDetail(int index) {

  		RJRCCellDatExt[][] pt = null;
  		RJHorcPairData.RJHorcPairToEdit pairInfo=null;

  		//get data from table
        pt = new RJRCCellDatExt[1][RJHrcGuide.colmPairHRC.length];
        
        int vectIndex = RJRmcpMakeTable.transformIndex(horcPairTable, index);
        
        if(pt != null) {
            for(int i=0; i<RJHrcGuide.colmPairHRC.length; i++) {
      			pt[0][i] = (RJRCCellDatExt)horcPairTableModel.getValueAt(index,i);
            }
          
            int cu = ((RJRmcpPairDataForDisplay) arrayPair.get(vectIndex)).getOwnCU(); 
            int ldev = ((RJRmcpPairDataForDisplay) arrayPair.get(vectIndex)).getOwnLDEV(); 
            
            RJDataRmcpPairofCU cuPair = (RJDataRmcpPairofCU)pairOf1CU.get(cu);
            if(cuPair != null){
                RJDataRmcp1PairSummary sum1Pair = (RJDataRmcp1PairSummary)((cuPair.getPairList()).get(ldev));
                
                if(sum1Pair != null){
                    pairInfo = new RJHorcPairData.RJHorcPairToEdit();
                    if(pairInfo != null){
                        pairInfo.CUNo = cu;
                        pairInfo.Ref = sum1Pair;
                    };
                };
            };
  		};

  		return pairInfo;
		
  	} // getPairStatusDetail()

    /**
     * Rebuilds setParamTmp with one edit entry for each selected row. Each entry holds the row's
     * CU, its pair CU and its summary, and Obj is null for every operation code. It refuses
     * outright when setParam already holds 8196 or more entries, and returns false when a CU's
     * pair list or an LDEV's summary is missing. In that case setParamTmp keeps the entries built
     * so far.
     */
    public boolean makeParamForDialog(int opeType){

        int[] lockArrayIndex = new int[16*256];
        int[] lockVectorIndex = new int[16*256];

        if(setParam != null){
            if(setParam.size() >= 8196){
                RJDataMsg msg = getMsg(6010, 69034);
                Object[] options = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, msg, 0, options, options[0]);
                return false;
            }
        };
        
	    int s = horcPairTable.getSelectedRowCount();
	    int[] selectRow = horcPairTable.getSelectedRows();
	    int[] selectVect = RJRmcpMakeTable.transformIndex_S(horcPairTable, selectRow);

        RJRCCellDatExt[][] selectData = new RJRCCellDatExt[s][RJHrcGuide.colmPairHRC.length];
        
        if(selectData != null){
            setParamTmp = null;
            setParamTmp = new ArrayList();
		    if(setParamTmp == null){
                return false;   
		    };
		    // at most 8196 pairs in total
		    for(int i=0; i<s; i++) {
                
                int setParamTmpSize = 0;
                if(setParam != null){
                    setParamTmpSize = setParam.size();
                };

                // The combined count is capped below 8196. With 8190 pending entries and 10 rows
                // selected, six entries are added (8190+5 < 8196), then the message appears and
                // the loop stops. The method still returns true with those six.
                if(setParamTmpSize + setParamTmp.size() < 8196){

                    for(int j=0; j<RJHrcGuide.colmPairHRC.length; j++) {
                        selectData[i][j] = (RJRCCellDatExt)horcPairTableModel.getValueAt(selectRow[i],j);
                    };
                    
                    RJHorcPairData.RJHorcPairToEdit pairInfo = new RJHorcPairData.RJHorcPairToEdit();
                    
                    if(pairInfo == null){
                        return false;
                    };
                    
                    int cu = ((RJRmcpPairDataForDisplay) arrayPair.get(selectVect[i])).getOwnCU(); 
                    int ldev = ((RJRmcpPairDataForDisplay) arrayPair.get(selectVect[i])).getOwnLDEV(); 
                    RJDataRmcpPairofCU cuPair = (RJDataRmcpPairofCU)pairOf1CU.get(cu);
                    RJDataRmcp1PairSummary sum1Pair;                
                    
                    if (cuPair == null) {
                        putLog( sTRCKey, "makeParamForDialog()", "cuPair = null.", 0 );
                        return false;
                    };
                       
                    sum1Pair = (RJDataRmcp1PairSummary)(cuPair.getPairList()).get(ldev);

                    if (sum1Pair == null) {
                        putLog( sTRCKey, "makeParamForDialog()", "sum1Pair = null", 0 );
                        return false;
                    };
                    
                    pairInfo.CUNo = cu;
                    pairInfo.LU = null;
                    pairInfo.Ref = sum1Pair;
                    pairInfo.PairCUNo = ((RJRmcpPairDataForDisplay)arrayPair.get(selectVect[i])).getPairCU();
                    
                    // The opeType parameter hides the field of the same name; it is read only by
                    // this switch.
                    switch(opeType){
                        //Add Pair
                        case 1:
                        case 33:
                        case 65:
                            pairInfo.Obj = null;
                           break;

                        //Change Pair Option
                        case 2:
                        case 34:
                        case 66:
                            pairInfo.Obj = null;
                           break;

                        //Suspend Pair
                        case 4:
                        case 36:
                        case 68:
                            pairInfo.Obj = null;
                           break;

                        default:
                           pairInfo.Obj = null;
                           break;
                    };
             
                    setParamTmp.add(pairInfo);

                }else{
                    //>> There are too many pairs selected.
                    RJDataMsg msg = getMsg(6010, 69033);
                    Object[] options = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
                    RJComDialog.show(this, msg, 0, options, options[0]);
                    break;
			    }
            };
		}
        else{
            return false;
        };
   	    return true;

    } // makeParamForDialog()
  	 
    /**
     * Opens the detail dialog for the first selected row. pInfo enables moving to the previous and
     * next rows: with 5 rows, row 0 gives [false,true] and row 4 gives [true,false]. The detail
     * data is refreshed and awaited before the dialog is built. opeType is set to 3 while the
     * dialog is up, and the prior value is kept in opeTypeDetail.
     */
    public void MenuItemPairStatus_actionPerformed(ActionEvent e){
        
        boolean[] pInfo = new boolean[2];        
        if (pInfo == null) {
            return;
        };
        
  	    int[] selectVect = horcPairTable.getSelectedRows();
  	    if (selectVect == null) {
            return;
        };
        
        int pair = selectVect[0];
  	    pairStatIndex = pair;

  	    RJHorcPairData.RJHorcPairToEdit pairInfo = getPairStatusDetail(pair);
        if (pairInfo == null) {
	        putLog( sTRCKey, "Pair Detail", "pairInf = null", 0 );
            return;
        };
  	
        // enable previous / next when there is more than one row
        int totRow = horcPairTable.getRowCount();
  	    if (1 < totRow) {
            if (0 < pair) {pInfo[0] = true;}
            if (pair < totRow-1) {pInfo[1] = true;};    
        };

        if(renewDataDetail(pairInfo) == false) {
            return;
        };
        
        if(startAndWaitRenewData() == false){
            return;
        };
        
        // Finds the Frame that contains the panel so it can own the modal dialog. The
        // java.awt.Frame Class object is loaded once and cached in frameClass.
        Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair);
        
        dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);

        closeStatusDialogOperation(dialog);
        
        // The panel is passed twice, once as the parent and once as a callback target.
        dlgPairStatus = new RJHrcPairDetailStatus(super.getRmcpDataCtl(), this, dialog, pairInfo, pInfo, this);
        
        if (dlgPairStatus != null){
            opeTypeDetail = opeType; 
            opeType = 3;
            dialog.getContentPane().add(dlgPairStatus, null);         
            dialog.pack();
            dialog.setLocationRelativeTo(horcChildPanelPair);
            dialog.show();
            
        }; 

    };
    
  /**
   * Refuses while a script is active. It then refreshes the remote-unit data that addType needs,
   * builds setParamTmp, and requires every entry to share one CU. A non-empty RCU list is also
   * required. For addType 1, HDP volumes are rejected and the CTG list must be non-empty both
   * before and after CLPR filtering. addType 0, 1 and 2 map to opeType 1, 33 and 65.
   */
  void subMenuItemPairCreate_actionPerformed(ActionEvent e, int addType) {

      // addType = 0 : Normal Add Pair
      // addType = 1 : Add Pair ALU Mode
      // addType = 2 : Add Pair Simulation

      int[] selectInfo = null;
      
      if(super.isScriptActive()){
          Object[] opt = new Object[1];
          opt[0] = RJHrcGuide.cmdOK.getGuidance();
          Object[] option = opt;
        
          msgInf = super.getMsg(6010, 9324);
          RJComDialog.show(this, msgInf, 0, option, option[0]);
  
          return;
      };

      RJRCTreeNodePairObject obj = (RJRCTreeNodePairObject) objTree.getObject(); 

      RJRmcpRenewRequest rmcpReq = new RJRmcpRenewRequest();

      // Normal add asks only for the MRCU data of the node's LDKC. The other add types also need
      // the RCU and CTG data.
      if (addType == 0) {
         rmcpReq.getRmcpMRCU(obj.getLDKC(), 2);
      }else {
         rmcpReq.getRmcpRCUandCTG(obj.getLDKC());  
      }

      // The request is queued first, and startAndWaitRenewData then runs it and waits. On failure
      // the pending parameters are restored.
      entryRenewData(rmcpReq);
      
        if (startAndWaitRenewData() == false) {
          backtoPairSetParam();
          return;      
        };

	    if (false == makeParamForDialog(1)) {   
            putLog( sTRCKey, "Add Pair", "makeParamForDialog = false", 0 );
            backtoPairSetParam();
            return;
        };
        
        Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair);
        
        // setParamTmp may hold fewer entries than the selected rows, so it is read only up to its
        // own size.
        RJHorcPairData.RJHorcPairToEdit tmp = (RJHorcPairData.RJHorcPairToEdit)setParamTmp.get(0);
        // The first entry's CU is the reference value. For example, selecting volumes in CUs 0x10
        // and 0x11 stops at the second entry with message 69035.
        int chkCU = tmp.Ref.getCU();

        // all selected volumes must belong to the same CU
        for(int i = 1; i < setParamTmp.size(); i++) {

            tmp = (RJHorcPairData.RJHorcPairToEdit)setParamTmp.get(i);

            if(tmp.Ref.getCU() != chkCU){
	            RJDataMsg msg = getMsg(6010, 69035);
                Object[] options = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, msg, 0, options, options[0]);
                backtoPairSetParam();
                return;
            };     
        };
       
        RJHorcRcuData rcuData = new RJHorcRcuData(super.getRmcpDataCtl());
        
        // (1).  Make the list of RCU
        rcuData.createRcuList(chkCU, obj.getLDKC(), 1);
            
	    if(rcuData.getRcuList().size() == 0){
            // no RCU available
	        RJDataMsg msg = getMsg(6010, 5034);
            Object[] options = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
            RJComDialog.show(this, msg, 0, options, options[0]);
            backtoPairSetParam();
            return;
        };

        // RCU available
        if (addType == 0 ) {
            opeType = 1;
        }else if (addType == 1 ) {
            for(int i=0; i < setParamTmp.size(); i++) {
                tmp = (RJHorcPairData.RJHorcPairToEdit)setParamTmp.get(i);
                // ALU-mode add stops at the first selected volume whose summary reports HDP.
                if (tmp.Ref.isHDP() ) {
                    RJDataMsg msg = getMsg(6010, 68753);        
                    Object[] options = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
                    RJComDialog.show(this, msg, 0, options, options[0]);
                    backtoPairSetParam();
                    return;
                }
            };
            //CTG
            rcuData.createCTGList(1);
            ArrayList ctgList = rcuData.getCTGList();
            if(ctgList.size() == 0){
                RJDataMsg msg = getMsg(6010, 5035);    
                Object[] options = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, msg, 0, options, options[0]);
	            backtoPairSetParam();
	            return;           
            };
            // Add CLPR check
            rcuData.createCTGListForClpr(((RJHorcPairData.RJHorcPairToEdit)setParamTmp.get(0)).Ref.getCLPR());
            if(ctgList.size() == 0){
	            RJDataMsg msg = getMsg(6010, 56537);    
                Object[] options = new Object[]{RJHrcGuide.cmdOK.getGuidance()};
                RJComDialog.show(this, msg, 0, options, options[0]);
	            backtoPairSetParam();
	            return;           
            };
            opeType = 33;
        }else {
            opeType = 65;
        };

        // The dialog is created before the buttons are disabled and the label set, so the panel
        // shows the add operation while the dialog is open.
        dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);
        horcBtnPrev.setEnabled(false);
        horcBtnNext.setEnabled(false);
        horcBtnFilter.setEnabled(false);
        horcBtnDelCmdDev.setEnabled(false);
        horcLabelPairOpe.setText(RJHrcGuide.cmdPaircreate.getGuidance());
        
        closeOperation(dialog);
        dlgPairCreate = new RJHrcPairCreate(super.getRmcpDataCtl(), this, dialog, addType, setParamTmp, selectInfo, rcuData);
        if (dlgPairCreate != null){
            dialog.getContentPane().add(dlgPairCreate, null);
            dialog.pack();
            dialog.setLocationRelativeTo(horcChildPanelPair);
            dialog.show();
            // These values are set after show() returns. opeBeforeMenu starts at 2 and adds 4, 8
            // or 256 for addType 0, 1 or 2; for example, addType 1 gives 10.
            opeBeforeMenu = 2;

            switch(addType) {

                case 0:
                  opeBeforeMenu = opeBeforeMenu + 4;
                break;

                case 1:      
                  opeBeforeMenu = opeBeforeMenu + 8;
                break;

                case 2:
                  opeBeforeMenu = opeBeforeMenu + 256;
                break;

                default:
                break;
            };
        };
    }
    
    /**
     * Delete flow. It refuses while a script is active, asks for confirmation, then builds
     * setParamTmp. The first selected row's column-6 value picks the operation code: 0 gives 5, 1
     * gives 37, and any other value gives 69. The panel buttons are then disabled and the delete
     * dialog opens with setParamTmp.
     */
    public void MenuItemSplitS_actionPerformed(ActionEvent e) {
  	    int[] selectInfo = null;
  	    int[] selectVect = null;
  	
        if(super.isScriptActive()){
            Object[] opt = new Object[1];
            opt[0] = RJHrcGuide.cmdOK.getGuidance();
            Object[] option = opt;
        
            msgInf = super.getMsg(6010, 9324);
            RJComDialog.show(this, msgInf, 0, option, option[0]);
  
            return;
        };
      
        msgInf = null;
      	Object[] options = {RJHrcGuide.cmdOK.getGuidance(),
							RJHrcGuide.cmdCancel.getGuidance()};
							
      	msgInf = super.getMsg(6010, 9072);
	
	    int ret = RJComDialog.show(this, msgInf, 0, options, options[1]);
		if (ret != 0) return;
        
      	// After confirmation the selection is turned into edit entries. If that fails, the pending
      	// parameters are restored and no dialog opens.
      	if (false == makeParamForDialog(5)) {
            putLog( sTRCKey, "Delete Pair", "makeParamForDialog = false", 0 );
            backtoPairSetParam();
            return;
        };
		
		selectVect = horcPairTable.getSelectedRows();

        RJRCCellDatExt[][] selectData = null;
        selectData = new RJRCCellDatExt[1][RJHrcGuide.colmPairHRC.length];

        if (selectData == null) {
            putLog( sTRCKey, "Delete Pair", "selectData = null", 0 );
            backtoPairSetParam();
            return;        
        };
		
       	for(int j=0; j<RJHrcGuide.colmPairHRC.length; j++) {
       	  selectData[0][j] = (RJRCCellDatExt)horcPairTableModel.getValueAt(selectVect[0],j);
       	};
       

	    // Only the first selected row decides the code, so in a mixed selection the other rows
	    // take that row's value.
	    if(selectData[0][6].getData() == 0){
            opeType = 5;
        }
        else if(selectData[0][6].getData() == 1){
            opeType = 37;
        }
        else {
            opeType = 69;
        };

      horcBtnPrev.setEnabled(false);
      horcBtnNext.setEnabled(false);
      horcBtnFilter.setEnabled(false);
      horcBtnDelCmdDev.setEnabled(false);
    horcLabelPairOpe.setText(RJHrcGuide.cmdPairsplitS.getGuidance());
    
    selectData = null;
    
    // Same owner-frame lookup as in the detail and add handlers.
    Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair );
    dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);
    
    closeOperation(dialog);
    
    dlgPairSplitS = new RJHrcPairDelete(super.getRmcpDataCtl(), this, dialog,setParamTmp,selectInfo);
    
    if (dlgPairSplitS != null){
        dialog.getContentPane().add(dlgPairSplitS, null);
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelPair);
        dialog.show();
        // Each dialog handler records its own opeBeforeMenu value: 16 for delete, 32 for suspend,
        // 64 for resync, 128 for option change, 2 plus the addType value for add, and 256 for
        // command-device deletion.
        opeBeforeMenu = 16;
    };
    }

  /**
   * Suspend flow, with the same order of steps as delete. The script check and confirmation come
   * first, then makeParamForDialog(4). Column 6 of the first selected row picks 4, 36 or 68, and
   * the suspend dialog opens last.
   */
  public void MenuItemSplitR_actionPerformed(ActionEvent e) {
  	    int[] selectInfo = null;
  	    int[] selectVect = null;
  	
        if(super.isScriptActive()){
            Object[] opt = new Object[1];
            opt[0] = RJHrcGuide.cmdOK.getGuidance();
            Object[] option = opt;
        
            msgInf = super.getMsg(6010, 9324);
            RJComDialog.show(this, msgInf, 0, option, option[0]);
  
            return;
        };

    	msgInf = null;
      	Object[] options = {RJHrcGuide.cmdOK.getGuidance(),
							 RJHrcGuide.cmdCancel.getGuidance()};
      	msgInf = super.getMsg(6010, 9073);
	
	    int ret = RJComDialog.show(this, msgInf, 0, options, options[1]);
		if (ret != 0) return;

      	if (false == makeParamForDialog(4)) {
            putLog( sTRCKey, "Suspend Pair", "makeParamForDialog = false", 0 );
            backtoPairSetParam();
            return;
        };
		
		selectVect = horcPairTable.getSelectedRows();

        RJRCCellDatExt[][] selectData = null;
        selectData = new RJRCCellDatExt[1][RJHrcGuide.colmPairHRC.length];

        if (selectData == null) {
            putLog( sTRCKey, "Suspend Pair", "selectData = null", 0 );
            backtoPairSetParam();
            return;        
        };
		
       	for(int j=0; j<RJHrcGuide.colmPairHRC.length; j++) {
       	  selectData[0][j] = (RJRCCellDatExt)horcPairTableModel.getValueAt(selectVect[0],j);
       	};
		
	    if(selectData[0][6].getData() == 0){
            opeType = 4;
        }
        else if(selectData[0][6].getData() == 1){
            opeType = 36;
        }
        else {
            opeType = 68;
        }
        
      horcBtnPrev.setEnabled(false);
      horcBtnNext.setEnabled(false);
      horcBtnFilter.setEnabled(false);
      horcBtnDelCmdDev.setEnabled(false);
    horcLabelPairOpe.setText(RJHrcGuide.cmdPairsplitR.getGuidance());
    
    Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair );
    dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);
    
    closeOperation(dialog);
    
    dlgPairSplitR = new RJHrcPairSplit(super.getRmcpDataCtl(), this, dialog, setParamTmp, selectInfo);
    
    if (dlgPairSplitR != null){
        dialog.getContentPane().add(dlgPairSplitR, null);
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelPair);
        dialog.show();
        opeBeforeMenu = 32;
    };
  }
  
  /**
   * Resync flow. Unlike delete and suspend, it asks for no confirmation and writes no log line
   * when makeParamForDialog fails. Column 6 picks 6, 38 or 70.
   */
  public void MenuItemPairresync_actionPerformed(ActionEvent e) {
  	    int[] selectInfo = null;
  	    int[] selectVect = null;
            
        if(super.isScriptActive()){
            Object[] opt = new Object[1];
            opt[0] = RJHrcGuide.cmdOK.getGuidance();
            Object[] option = opt;
        
            msgInf = super.getMsg(6010, 9324);
            RJComDialog.show(this, msgInf, 0, option, option[0]);
  
            return;
        };

	if (false == makeParamForDialog(6)) {
            backtoPairSetParam();
            return;
        };
    
		selectVect = horcPairTable.getSelectedRows();

        RJRCCellDatExt[][] selectData = null;
        selectData = new RJRCCellDatExt[1][RJHrcGuide.colmPairHRC.length];

        if (selectData == null) {
            putLog( sTRCKey, "Resume Pair", "selectData = null", 0 );        
            backtoPairSetParam();
            return;
        };
		
       	for(int j=0; j<RJHrcGuide.colmPairHRC.length; j++) {
       	  selectData[0][j] = (RJRCCellDatExt)horcPairTableModel.getValueAt(selectVect[0],j);
       	};
        
	    if(selectData[0][6].getData() == 0)
            opeType = 6;
        else if(selectData[0][6].getData() == 1)
            opeType = 38;
        else{
            opeType = 70;
        };

      horcBtnPrev.setEnabled(false);
      horcBtnNext.setEnabled(false);
      horcBtnFilter.setEnabled(false);
      horcBtnDelCmdDev.setEnabled(false);

      horcLabelPairOpe.setText(RJHrcGuide.cmdPairresync.getGuidance());

    Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair );
    dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);
    closeOperation(dialog);
    dlgPairresync = new RJHrcPairResync(super.getRmcpDataCtl(), this, dialog,setParamTmp,selectInfo);

    if (dlgPairresync != null){
        dialog.getContentPane().add(dlgPairresync, null);
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelPair);
        dialog.show();
        opeBeforeMenu = 64;
    };
  }
  
  /**
   * Option-change flow: makeParamForDialog(2), then column 6 picks 2, 34 or 66, and the option
   * dialog opens with setParamTmp.
   */
  void MenuItemPairOption_actionPerformed(ActionEvent e) {
  	    int[] selectInfo = null;
  	    int[] selectVect = null;
  	
        if(super.isScriptActive()){
            Object[] opt = new Object[1];
            opt[0] = RJHrcGuide.cmdOK.getGuidance();
            Object[] option = opt;
        
            msgInf = super.getMsg(6010, 9324);
            RJComDialog.show(this, msgInf, 0, option, option[0]);
  
            return;
        };

	if (false == makeParamForDialog(2)) {
            putLog( sTRCKey, "Pair Option", "makeParamForDialog = false", 0 );
            backtoPairSetParam();
            return;
        };
    
		selectVect = horcPairTable.getSelectedRows();
               
        RJRCCellDatExt[][] selectData = null;
        selectData = new RJRCCellDatExt[1][RJHrcGuide.colmPairHRC.length];
        if (selectData == null) {
            putLog( sTRCKey, "Pair Option", "selectData = null", 0 );
            backtoPairSetParam();
            return;
        };
		
       	for(int j=0; j<RJHrcGuide.colmPairHRC.length; j++) {
       	  selectData[0][j] = (RJRCCellDatExt)horcPairTableModel.getValueAt(selectVect[0],j);
       	};

	    if(selectData[0][6].getData() == 0)
            opeType = 2;
        else if(selectData[0][6].getData() == 1)
            opeType = 34;
        else
            opeType = 66;

      horcBtnPrev.setEnabled(false);
      horcBtnNext.setEnabled(false);
      horcBtnFilter.setEnabled(false);
      horcBtnDelCmdDev.setEnabled(false);
      horcLabelPairOpe.setText(RJHrcGuide.LabelPairOpeChgOpt.getGuidance());
    
    Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair );
    dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);
    
    closeOperation(dialog);

    dlgPairOption = new RJHrcPairOption(super.getRmcpDataCtl(), this,dialog,setParamTmp,selectInfo);
    
    if (dlgPairOption != null){
        dialog.getContentPane().add(dlgPairOption, null);
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelPair);
        dialog.show();
        opeBeforeMenu = 128;
    };
  }
  
  /**
   * Reopens the current operation's dialog for the rows chosen in the preset table. It passes the
   * full setParam and, in hac, the setParam indexes behind those rows, so the dialog edits the
   * queued entries in place. The code then changes to opeType + 80.
   */
  public void horcEditMenuItemModifyPair_actionPerformed(ActionEvent e){
    
    // hac maps preset-table view rows back to their positions in setParam.
    int[] hac = RJRmcpMakeTable.originalIndex(horcPairPresetTable);
    
    Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair);
    dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);

  switch(opeType){

      case 1:
      case 33:
      case 65:
      {
        //Add Pair
        int CUNo = ((RJHorcPairData.RJHorcPairToEdit)setParam.get(hac[0])).CUNo;

        // CUNo becomes -1 as soon as two edited entries differ. For example, CUs {5,5,6} give -1,
        // and the RCU list is then built with -1.
        for(int i=1; i < hac.length; i++){
            if(((RJHorcPairData.RJHorcPairToEdit)setParam.get(hac[i])).CUNo != CUNo){
                CUNo = -1;
                break;
            };
        };
        
        RJHorcRcuData rcuData = new RJHorcRcuData(super.getRmcpDataCtl());        	
        rcuData.createRcuList(CUNo, ((RJHorcPairData.RJHorcPairToEdit)setParam.get(hac[0])).Ref.getLDKC(), 1);
        if (opeType == 1){
            closeOperation(dialog);
            dlgPairCreate = new RJHrcPairCreate(super.getRmcpDataCtl(), this, dialog, 0, setParam, hac, rcuData);
        }
        else if(opeType == 33){
            // ALU-mode edits rebuild the CTG list and narrow it by the first entry's CLPR, as the
            // first add does, but they do not test the list for emptiness.
            rcuData.createCTGList(1);
            rcuData.createCTGListForClpr(((RJHorcPairData.RJHorcPairToEdit)setParam.get(hac[0])).Ref.getCLPR());
            closeOperation(dialog);
            dlgPairCreate = new RJHrcPairCreate(super.getRmcpDataCtl(), this, dialog, 1, setParam, hac, rcuData);
        }else {
            closeOperation(dialog);
            dlgPairCreate = new RJHrcPairCreate(super.getRmcpDataCtl(), this, dialog, 2, setParam, hac, rcuData);
        }
            
        if(dlgPairCreate == null) {
            dialog = null;
            return;
        };
        dialog.getContentPane().add(dlgPairCreate, null);
        break;
      }

      case 2:
      case 34:
      case 66:
        //Change Pair Option
        closeOperation(dialog);
        dlgPairOption = new RJHrcPairOption(super.getRmcpDataCtl(), this,dialog,setParam,hac);
        if (dlgPairOption == null) {
            dialog = null;
            return;
        };
        dialog.getContentPane().add(dlgPairOption, null);
        break;

      case 4:
      case 36:
      case 68:
        //Suspend Pair
        closeOperation(dialog);
        dlgPairSplitR = new RJHrcPairSplit(super.getRmcpDataCtl(), this, dialog,setParam,hac);
        if (dlgPairSplitR == null) {
            dialog = null;
            return;
        };
        dialog.getContentPane().add(dlgPairSplitR, null);
        break;

      case 5:
      case 37:
      case 69:
        //Delete Pair
        closeOperation(dialog);
        dlgPairSplitS = new RJHrcPairDelete(super.getRmcpDataCtl(), this, dialog,setParam,hac);
        if (dlgPairSplitS == null) {
            dialog = null;
            return;
        };
        dialog.getContentPane().add(dlgPairSplitS, null);
        break;

      // Resync codes 6, 38 and 70, together with any code not listed above, fall here.
      default:
        //Resync pair
        closeOperation(dialog);
        dlgPairresync = new RJHrcPairResync(super.getRmcpDataCtl(), this, dialog,setParam,hac);
        if (dlgPairresync == null) {
            dialog = null;
            return;
        };
        dialog.getContentPane().add(dlgPairresync, null);
        break;
  };

  //add 80 to changing IDs
  opeType = opeType + 80;

  dialog.pack();
    dialog.setLocationRelativeTo(horcChildPanelPair);
    dialog.show();

  }
  
    /**
     * Opens the display-filter dialog with opeType 8 and the navigation, filter and command-device
     * buttons disabled. After show() returns, the filter is marked as started and only the filter
     * button is re-enabled.
     */
    void horcBtnFilter_actionPerformed(ActionEvent e){

    Frame frame1 = (Frame) SwingUtilities.getAncestorOfClass((frameClass == null) ? (frameClass = class$("java.awt.Frame")) : frameClass, horcChildPanelPair);
    dialog = new RJComModalDialog(frame1, super.getRmcpDataCtl().getDlgTitle(), true);

	closeOperation(dialog);
	dlgDisplayFilter = new RJHrcDisplayFilterPanel(super.getRmcpDataCtl(), this, filter, dialog);
	if(dlgDisplayFilter != null){
	    horcLabelPairOpe.setText(RJHrcGuide.cmdDisplayFilter.getGuidance());
        opeType = 8;

	    dialog.getContentPane().add(dlgDisplayFilter, null);
	    dialog.pack();
	    dialog.setLocationRelativeTo(horcChildPanelPair);

	    horcBtnPrev.setEnabled(false);
	    horcBtnNext.setEnabled(false);
	    horcBtnFilter.setEnabled(false);
	    horcBtnDelCmdDev.setEnabled(false);

	    dialog.show();
        filter.setDialogStart(1);
	    horcBtnFilter.setEnabled(true);
	}
}

    /**
     * Returns true when the pair should be hidden, and false when it passes every filter. A filter
     * value of -1 turns that test off. Each test runs only while no earlier test has excluded the
     * pair, so the first exclusion decides the result. The last two tests come from the status
     * overload and from the suspend sub-status of a display record built from the path and
     * summary.
     */
    public boolean CheckFilteData(RJRmcpDisplayFilterClass filter, RJHorcPGL pgl, RJDataRmcp1PairSummary summary){

        boolean bRet = false;

        int cu = pgl.getCUNumber();
        pgl.getGID();
        pgl.getPortNumber();
        
        int mode = summary.getType();
        int async = summary.getAsync();
        int status = summary.getPairStatus();
        short clpr = summary.getCLPR();
        int extmode = (summary.isExternal())? 1 : 0;
   
        int pairbe =  summary.getPairOption().getBehavior();

        if (filter.CU != -1) {
           if (filter.CU != cu) {
              bRet = true; 
           };
        }
     
        if (bRet == false) {
           if (filter.VolType != -1) {
              // The volume-type filter compares bit 2 of mode with 0 (type 0) or 2 (type 1) using
              // ComboOnFlg.
              if (filter.VolType == 0 ) {
                 bRet = ComboOnFlg(mode, 2, 0);
              }else if (filter.VolType == 1 ){
                 bRet = ComboOnFlg(mode, 2, 2);
              };
           };
        };

        if (bRet == false) {
           if (filter.ChaKind != -1) {
              // Rows with status 0 skip the ChaKind, SyncMode and CTGroup filters. A filter on any
              // of these therefore never hides a Simplex row.
              if (status != 0) {
                 if (filter.ChaKind == 1 ) {
                    bRet = ComboOnFlg(mode, 12, 0);
                 }else if (filter.ChaKind == 0 ){
                    bRet = ComboOnFlg(mode, 12, 4);
                 };
              }   
           };
        };

        if (bRet == false) {
           if (filter.SyncMode != -1) {
              if (status != 0) {
                 if (filter.SyncMode == 0 ) {
                    // SyncMode 0 checks the 0x70 field of mode against 0 and, only if that passes,
                    // bit 0x2000 of the behaviour. SyncMode 1 and 2 check the field against 16 and
                    // 32, and SyncMode 3 and 4 check behaviour bits 0x2000 and 0x4000.
                    bRet = ComboOnFlg(mode, 112, 0);
                    
                    if (bRet == false) {
                       bRet = ComboOnFlg(pairbe, 8192, 0); 
                    };
                 }else if (filter.SyncMode == 1 ){
                    bRet = ComboOnFlg(mode, 112, 16);
                 }else if (filter.SyncMode == 2 ){
                    bRet = ComboOnFlg(mode, 112, 32);
                 }else if (filter.SyncMode == 3 ){
                    bRet = ComboOnFlg(pairbe, 8192, 8192);
                 }else if (filter.SyncMode == 4 ){
                    bRet = ComboOnFlg(pairbe, 16384, 16384);
                 };
              }
           };
        };

        if (bRet == false) {
           if (filter.CTGroup != -1) {
              if (status != 0) {
                 // A consistency-group filter hides the pair unless the 0x70 field of mode equals
                 // 16 or behaviour bit 0x2000 or 0x4000 is set. A remaining pair is compared by
                 // the low 10 bits of async: for example, async 0x405 gives group 5.
                 if ((16 != (mode & 0x70)) &&
                 	 (8192 != (pairbe & 0x2000)) &&
                     (16384 != (pairbe & 0x4000))) {
                    bRet = true; 
                 }else {
                    if (filter.CTGroup != (async & 0x3ff)) {
                       bRet = true;
                    };
                 };   
              };
           };
        };
        if (bRet == false) {
           // This test has no status guard. When CheckOnFlg reports Seqchk as off, any pair whose
           // 0x70 field of mode is not 16, or whose async lacks bit 0x400, is hidden. Mode 0x13
           // with async 0x401 passes.
           if ( CheckOnFlg(filter.Seqchk) == false) {
           if (16 != (mode & 0x70)) {
              bRet = true; 
           }else {
              if (1024 != (async & 0x400)) {
                 bRet = true;
              };
           };   
          };
        };

        if (bRet == false) {
           if (filter.CLPR != -1) {
              if (filter.CLPR != clpr) {
                 bRet = true;
              };     
           };
        };
        
        if (bRet == false) {
           if (filter.ExtType != -1 ) {
              if ( filter.ExtType != extmode) {
                 bRet = true; 
              }
           };
        }

        if (bRet == false){
           bRet = CheckFilteData(filter,summary.getPairStatus(), summary.getSubPairStatus());
        };

        if (bRet == false){
           RJRmcpPairDataForDisplay pair = new RJRmcpPairDataForDisplay(pgl,summary);
           bRet = CheckFilteSubStatus(filter, pair.getSusStatus());
        };

        return bRet;
    };

    /**
     * Takes the row's path from the list that matches the tree node: all paths for the root, the
     * group list for a CU-group node, or the CU's list otherwise. Root sets the filter's tree
     * selection to -1 and CU nodes set it to 0. Missing pair data is logged and returns false.
     * Type bit 0 can hide the pair before the display filter runs.
     */
    public boolean getPairData(int rowNum, RJHorcPGL pgl, RJDataRmcpPairofCU pairOfCU, RJDataRmcp1PairSummary sum1Pair){
        boolean bRet = false;
        RJRCTreeNodePairObject obj = (RJRCTreeNodePairObject) objTree.getObject();

        RJDataRmcpPairofCU cuPair;
        
        RJHorcPGL tmp;
        
        if (obj.isRoot()){
            filter.setSelectTree(-1);
            tmp =(RJHorcPGL)allPaths.get(rowNum);
        }
        else if (obj.isCUGroupNode()){
            tmp = (RJHorcPGL)(pathOf1CUGroup[obj.getCUGroup()].get(rowNum));
        }
        else{
            filter.setSelectTree(0);
            tmp =  (RJHorcPGL)(pathOf1CU[obj.getCU()].get(rowNum));
        };

        cuPair = (RJDataRmcpPairofCU)pairOf1CU.get(tmp.getCUNumber());
        if(cuPair == null){
            putLog( sTRCKey, "", "getPairData:RJDataRmcpPairofCU", 0 );
            return bRet;
        };
        
        RJDataRmcp1PairSummary summary = (RJDataRmcp1PairSummary)((cuPair.getPairList()).get(tmp.getLDEVNumber()));
        if(summary == null){
            putLog( sTRCKey, "", "getPairData:RJDataRmcp1PairSummary", 0 );
            return bRet;
        };

        // When the API kind is not 3, a set type bit 0 hides the pair, so a type of 5 is excluded.
        // When the API kind is 3, non-Simplex pairs are hidden if that bit is clear, and Simplex
        // pairs go straight to the filter.
        if (RJHrcGuide.getApiKind() != 3) {
          if (0 != ((summary.getType()) & 1)) {
            return true;
          }  
        }else {
          if (summary.getPairStatus() != 0) {
            if (1 != ((summary.getType()) & 1)) {
              return true;
            } 
          };
        }     
        
        return CheckFilteData(filter,tmp,summary);
    };

    /**
     * Keeps the running export thread so that ExportStop can signal it.
     */
    HrcShapshotThread hrcsnapthread = null;
    
    /**
     * After confirmation, shows the wait cursor and export dialog and starts the snapshot thread.
     * Any exception while starting the thread goes to ExceptionProcess.
     */
    void MenuItemSnapshot_actionPerformed(ActionEvent e){
    
   	    Object[] options = { RJHrcGuide.cmdOK.getGuidance(),
  	  						 RJHrcGuide.cmdCancel.getGuidance() };
        
        msgInf = super.getMsg(6010, 9122);

        int iRet = RJComDialog.show(this, msgInf, 0, options, options[1]);
        
        if (iRet != 0) {
            return;
        };
        
        waitCursor();
        
        showExportDialog();
        
        //Begin exports in a Thread...
        try {
            hrcsnapthread = new HrcShapshotThread(this, this);
            hrcsnapthread.start();
        }
        catch(Exception e2) {
            super.ExceptionProcess(e2);
        };
    }
    
    /**
     * Only sets the thread's flags. The thread notices them between LDKCs or chunks, so a renewal
     * already in progress runs to completion.
     */
    void ExportStop(){
        if(hrcsnapthread != null){
            hrcsnapthread.end();
        };
    }
    
    /**
     * Builds the snapshot text off the UI thread. It reaches the panel through owner and parent;
     * the only construction shown passes the same panel for both. It keeps its own allPaths and
     * pairOf1CU, separate from the panel's lists.
     */
    static class HrcShapshotThread extends Thread {

        private final RJHrcChildPanelPair owner;
        ArrayList allPaths;
        ArrayList pairOf1CU;
        int numOfAllPath;

        RJRmcpDisplayFilterClass filter;
        RJRCTreeNodePairObject node;
        
        RJHrcChildPanelPair parent;
        
        /**
         * bEnd and endtype are written by end() from another thread and read in run(). endtype 0
         * means still running, 1 means stopped by request, and a negative value means aborted.
         */
        volatile boolean bEnd;
        volatile int endtype; //0,1 : END (normal), <0 : ABORTED!
        
        private HrcShapshotThread(final RJHrcChildPanelPair owner, final RJHrcChildPanelPair rp){
            super();
            this.owner = owner;
            
            this.bEnd = true;
            this.endtype = 0;
            
            this.parent = rp;
            filter = parent.filter;
            allPaths = new ArrayList();

            // The tree node is captured when the thread is created, so later tree clicks do not
            // change what is exported.
            node = (RJRCTreeNodePairObject)rp.objTree.getObject();
        };
        
        /**
         * The loop body runs at most once, because every path through it either clears bEnd or
         * breaks. The snapshot is handed over only if bEnd is still true at the end.
         * HorcSnapshotThreadEnd receives the final endtype after normal completion, a stop
         * request, a failure or a caught Exception.
         */
        public void run(){
            
            boolean snapflg = true;
            try{
                while(bEnd){
                    StringBuffer sbuf = new StringBuffer();
                    sbuf.setLength(0);
                    
                    if(node.isRoot()){
                        Robj_interface_RJiLDKCIndex[] ldkcIndexs = parent.getRmcpDataCtl().getLDKCIndexData();
                    
                        if(ldkcIndexs == null){
                            
                        }
                        else{
                            
                            // Each LDKC first queues a request for its mainframe-volume LDEV
                            // indexes and waits for it, then has its snapshot appended. The check
                            // on endtype lets end() stop the loop between LDKCs.
                            for(int i = 0; i < ldkcIndexs.length && endtype == 0; i++){
                    	        Robj_interface_RJiLDKCIndex[] indexs = new Robj_interface_RJiLDKCIndex[1];
                    		    RJRmcpRenewRequest rmcpReq = new RJRmcpRenewRequest();
     
                                indexs[0] = new RJiLDKCIndex();
                                indexs[0].setSLDKC(ldkcIndexs[i].getSLDKC());

                                Robj_interface_RJSetGettingParamVol param = new RJSetGettingParamVol();
                                param.setBMFVolume(true);
                                rmcpReq.getLDEVIndex(indexs, param);
                
                                owner.entryRenewData(rmcpReq);
                	            if(owner.startAndWaitRenewData() == false){
		                            bEnd = false;
		                            endtype = -1;//ABORTED!
		                            break;
                                }
                                else{
                                    snapflg = makeLDKCsnapshot(ldkcIndexs[i].getSLDKC(), sbuf);
		                            if(snapflg == false){
		                            	bEnd = false;
		                            	endtype = -1;//ABORTED
		                            	break;
		                            };
                                };
                            };
                        };
                            
                    }
                    else if (node.isLDKCNode()) {
                        // LDKC and CU nodes refresh the LDEV indexes first and build the snapshot
                        // only if the refresh succeeds.
                        snapflg = parent.getLatestLDEVIndex();
                        if(snapflg == true){
                            snapflg = makeLDKCsnapshot((short)node.getLDKC(), sbuf);
                        };
                        if(snapflg == false){
                        	bEnd = false;
                        	endtype = -1;//ABORTED
                        	break;
                        };
                        
                    }
                    else {
                        snapflg = parent.getLatestLDEVIndex();
                        if(snapflg == true){
                            snapflg = makeCUsnapshot(0, sbuf);
                        };
                        if(snapflg == false){
                        	bEnd = false;
                        	endtype = -1;//ABORTED
                        };
                    };
                    
                    // A stop request has already cleared bEnd, so a stopped export delivers no
                    // text. Only a normal finish reaches SetSnapshotObject.
                    if(bEnd == true){
                        String timestamp = null;
                        // The timestamp stays null when no all-pair data exists, and
                        // SetSnapshotObject is still called.
                        RJDataRmcpAllPair allPair = parent.getDataCtl().getRmcpAllPairData();
                        if(allPair != null){
                            timestamp = allPair.getDateOfData();
                        };
                        boolean ret = parent.SetSnapshotObject(sbuf.toString(), 1, timestamp);
                        if(ret == false){
                            endtype = -1;//ABORTED
                        };
                        
                        bEnd = false;
                        break;
                    };
                };//while(bEnd)  
            }
            catch(Exception e2){
            	bEnd = false;
            	endtype = -1;//ABORTED
            };
            parent.HorcSnapshotThreadEnd(endtype);
            
        };
        
        /**
         * Stops the export at the next check. endtype 1 marks the stop as requested, not aborted.
         */
        public void end(){
            bEnd = false;
            endtype = 1;//NORMAL
        };

        /**
         * Processes the current LDEV indexes in chunks of 4096, updating the progress text before
         * each chunk. For each chunk it fetches the details and pair data, refreshes the statuses,
         * rebuilds the path list and appends the filtered rows. The chunk count is the length
         * divided by 4096, rounded up. With no indexes no chunks run and the method returns true.
         */
        boolean makeLDKCsnapshot(short LDKCNo, StringBuffer sbuf){
            boolean bRet = true;
        	Robj_interface_RJiLDEVIndex[] indexs = null;
        	// LDEV indexes are processed in chunks of at most 4096
        	int maxNum = 4096;
        	int maxLDEV = 0;
        	
        	indexs = parent.getRmcpDataCtl().getLDEVIndexData();
        	if(indexs != null){
            	// For example, 10000 indexes give 10000/4096+1 = 3 chunks of 4096, 4096 and 1808.
            	// 8192 gives 3, and the zero remainder reduces it to 2.
            	maxLDEV = indexs.length/maxNum+1;
        		if(indexs.length % maxNum == 0){
            		maxLDEV--;    
        		};
        	};
            
        	int j = 0;
            
        	while(j < maxLDEV && endtype == 0){
        		if(parent.exportDialog != null){
        			parent.exportDialog.setText("LDKC" + RJComUty.itoh(LDKCNo, 2, false) + ":" + (j*maxNum) + " LDEV/ " + indexs.length + " LDEV");
        		};
        		
            	int iNumPerQuery = maxNum;
            	// Only the last chunk is short: it gets length minus j*4096 indexes.
            	if((j+1)*maxNum > indexs.length){
            	  	iNumPerQuery = indexs.length-j*maxNum;
            	};
            
            	Robj_interface_RJiLDEVIndex[] indexs1 = new Robj_interface_RJiLDEVIndex[iNumPerQuery];
            	for(int i = 0; i < iNumPerQuery; i++){
                	indexs1[i] = indexs[i+j*maxNum];
            	};
            
            	bRet = getLDEVInfo(indexs1);
            	if(bRet == false){
                	break;
            	}
            	else{
                	// After a successful fetch the panel's LDEV statuses are updated from the new
                	// per-CU pair list before the paths are rebuilt.
                	RJDataRmcpAllPair rmcpAllPairData = parent.getDataCtl().getRmcpAllPairData();
                	pairOf1CU = rmcpAllPairData.getPairCUList();
                	parent.setLDEVStatus(pairOf1CU);
                	allPaths.clear();
                	numOfAllPath = getPath(allPaths);
                	makeSnapshot(allPaths, pairOf1CU, numOfAllPath, filter, sbuf);
    			};
    			j++;
        	};
            
            return bRet;
        }    

        /**
         * Applies the same volume filter as getAllVol to every current LDEV index, but fills only
         * one flat list. It returns the number of paths added, or 0 when there are no indexes.
         */
        int getPath(ArrayList allPaths){
            int iRet = 0;
            
            Robj_interface_RJiLDEVIndex[] lndexs = parent.getRmcpDataCtl().getLDEVIndexData();
            if(lndexs == null){
                return iRet;
            };
                        
            for(int index = 0; index < lndexs.length; index++){
                short ldkcNo = lndexs[index].getSLDKC();
                short CUNo = lndexs[index].getSCU();
                short LDEVNo = lndexs[index].getSLDEV();

                RJiLDEVInfoDetail3 mfData = parent.getRmcpDataCtl().getLDEVInfoDetailData(ldkcNo, CUNo, LDEVNo);
                if(mfData == null){
                    continue;
                };

                if(parent.getRmcpDataCtl().isAvailableVolForTCMF(mfData) == false){
                    continue;
                };

                RJHorcPGL pgl = new RJHorcPGL(ldkcNo, CUNo, LDEVNo);
                if(pgl.checkAllParam() == false){
                    pgl = null;
                    continue;
                };
                
                allPaths.add(pgl);
                iRet++;
            };
                
            return iRet;
        };    
        
        /**
         * Queues two requests, the LDEV details with the TrueCopy parameter set and the pair data
         * of type 16 for the same indexes. A single startAndWaitRenewData call then runs both, and
         * its result is returned.
         */
        boolean getLDEVInfo(Robj_interface_RJiLDEVIndex[] indexs1){
            boolean bRet = true;
            
            RJRmcpRenewRequest rmcpReq;
            
            rmcpReq = new RJRmcpRenewRequest();
            rmcpReq.getLDEVInfoDetail(indexs1, parent.getRmcpDataCtl().getTrueCopySetGettingParamLDEV());
            owner.entryRenewData(rmcpReq);
            
            rmcpReq = new RJRmcpRenewRequest();
            rmcpReq.getRmcpPair(16, indexs1);
            owner.entryRenewData(rmcpReq);
            
            bRet = owner.startAndWaitRenewData();

            return bRet;
        }       
        
        /**
         * Exports the LDEV indexes of the captured CU-group or CU node in one request. It returns
         * false for any other node type, which aborts the export, and true with nothing appended
         * when the node has no indexes.
         */
        boolean makeCUsnapshot(int arry, StringBuffer sbuf){
        	boolean bRet = true;
            Robj_interface_RJiLDEVIndex[] indexs = null;
        	
        	//getting LDEV data.
            if(node.isCUGroupNode()){
                indexs = parent.getRmcpDataCtl().getLDEVIndexData(node.getCUGroup());
            }
            else if(node.isCUNode()){
                indexs = parent.getRmcpDataCtl().getLDEVIndexData((short)node.getCU());
            }
            else{
                return false;
            };
                
            //can't get : no LDEVs
            if(indexs == null){
                return bRet;
            };
            
            bRet = getLDEVInfo(indexs);
            if(bRet == false){
                return false;
            }
            else{
                RJDataRmcpAllPair rmcpAllPairData = parent.getDataCtl().getRmcpAllPairData();
                pairOf1CU = rmcpAllPairData.getPairCUList();
                parent.setLDEVStatus(pairOf1CU);

                allPaths.clear();
                numOfAllPath = getPath(allPaths);
            
                //making snapshot
                makeSnapshot(allPaths, pairOf1CU, numOfAllPath, filter, sbuf);
            };

            return bRet;
        }
        
        /**
         * Looks up each path's summary by CU and LDEV in the fresh pair list. Only the paths that
         * CheckFilteData does not hide add a line. numOfAllPath bounds the loop, so it must match
         * the size of allPaths.
         */
        void makeSnapshot(ArrayList allPaths, ArrayList pairOf1CU, int numOfAllPath, RJRmcpDisplayFilterClass filter, StringBuffer sbuf){

            RJHorcPGL pgl = null;
            RJDataRmcpPairofCU cuPair = null;
            RJDataRmcp1PairSummary sum1Pair = null;

            for(int i = 0; i < numOfAllPath; i++){
                pgl = (RJHorcPGL)allPaths.get(i);
                int cu = pgl.getCUNumber();
                int ldev = pgl.getLDEVNumber();

                cuPair = (RJDataRmcpPairofCU)pairOf1CU.get(cu);
                sum1Pair = (RJDataRmcp1PairSummary)cuPair.getPairList().get(ldev);
                
                //filter
                boolean bRet = parent.CheckFilteData(filter, pgl, sum1Pair);
                
                if(bRet == false){
                    sbuf.append(makeString(pgl, sum1Pair));
                };
            };
        }; 
    
        /**
         * Formats one fixed-width line. The line holds LDKC:CU:LDEV with an attribute character,
         * the status padded to 30, and then either the pair's partner fields or matching blanks.
         * Copy progress, lead time, withdraw flag, CLPR and a newline follow.
         */
        String makeString(RJHorcPGL pgl, RJDataRmcp1PairSummary sum1Pair){
            String strRet = null;
            
            int cu = pgl.getCUNumber();
            int ldev = pgl.getLDEVNumber();
        	int mode = sum1Pair.getType();
        	int async = sum1Pair.getAsync();
        
        	int Status = sum1Pair.getPairStatus();
        	sum1Pair.getSubPairStatus();
        	int Behavior = sum1Pair.getPairOption().getBehavior();
            int hostPair = sum1Pair.getHostEnable();
            String hostPairStatus = sum1Pair.getHostPairStatus();
            
            String fbaStatusKey;
        
        	// The status word follows the same codes as the menu: 0 Simplex, 1 Pending, 2 and 193
        	// Duplex, 96 Suspending, 97 Deleting, and every other code Suspend.
        	switch(Status){
            	case 0:   fbaStatusKey = "Simplex";
                      		break;
            	case 1:   fbaStatusKey = "Pending";
                      		break;
                case 2:
            	case 193: fbaStatusKey = "Duplex";
                     		break;            	
            	case 96:  fbaStatusKey = "Suspending";
                     		break;
            	case 97:  fbaStatusKey = "Deleting";
                    		break;
            	default:  fbaStatusKey = "Suspend";
                            break;                          
            };
            fbaStatusKey = RJRmcpDataControl.padString(RJRmcpDataControl.makePairStatusString(hostPair,hostPairStatus,fbaStatusKey), 30, 0);

            strRet = RJComUty.itoh(sum1Pair.getLDKC(), 2, false) + ":";
            // The CU is printed as two upper-case hex digits: 5 becomes "05" and 0x2A becomes
            // "2A".
            String strCU = Integer.toHexString(cu).toUpperCase();
            if(strCU.length() == 1){
                strCU = "0" + strCU;
            };
        	strRet += strCU + ":";
        	strRet += RJComUty.itoh(ldev, 2, false);
            strRet += getTopVolAttrbChar(parent.getRmcpDataCtl().getVolAttrbSign(sum1Pair.getLDKC(), cu, ldev)) + " ";
        	strRet += fbaStatusKey + " ";

        	// Partner fields are shown only for statuses other than Simplex (0) and Deleting (97).
        	if((0 != Status) && (97 != Status)){

            	strRet += sum1Pair.getPairSN() + " ";

                // The SSID is left-padded to four hex digits, so 0x8A prints as "008A".
                String strSSID = Integer.toHexString(sum1Pair.getPairSSID()).toUpperCase();
                while(strSSID.length() < 4){
                    strSSID = "0" + strSSID;
                };
            	strRet += strSSID + " ";

            	strRet += RJComUty.itoh(sum1Pair.getPairLDKC(), 2, false) + ":";

            	String strPairCU = Integer.toHexString(sum1Pair.getPairCU()).toUpperCase();
                if(strPairCU.length() == 1){
                    strPairCU = "0" + strPairCU;
                };
                strRet += strPairCU + ":";

                String strPairLDEV = Integer.toHexString(sum1Pair.getPairLDEV()).toUpperCase();
                if(strPairLDEV.length() == 1){
                    strPairLDEV = "0" + strPairLDEV;
                };
                strRet += strPairLDEV;

                strRet += getTopVolAttrbChar(RJHorcPairData.convertPairVolAttrbFromSummary(sum1Pair)) + " ";

                String strVol;
            	// Bit 2 of mode decides the suffix: clear gives "(M)" and set gives "(R)".
            	if((mode & 2) == 0)
                    strVol = "(M)";
            	else
                    strVol = "(R)";
        
            	// The 0x70 field of mode, shifted down, picks the copy type. A mode of 0x13 gives
            	// 1, which prints "Asyn". A field of 0 is split further by behaviour bits 0x2000
            	// and 0x4000, and any value of 2 or more prints "Prdc".
            	switch((mode & 0x70) >> 4){

            	case 0:
            	        if ((Behavior & 0x2000) == 0) {
                            strRet += "Sync   " + strVol;
            	        }
            	        else if ((Behavior & 0x4000) != 0) {
            	            strRet += "Multi-C" + strVol;
            	        }
            	        else {
            	            strRet += "Sync-C " + strVol;
            	        }
                        break;

                case 1:
                    strRet += "Asyn   " + strVol;
                    break;
            	default:
                    strRet += "Prdc   " + strVol;
                    break;
              	}      							  			
                strRet += " ";
        		
            	// Behaviour bit 8 is tested before bit 4, so when both are set "Status" is
            	// printed.
            	if((Behavior & 8) != 0){
               	    strRet += "Status";
            	}
            	else if((Behavior & 4) != 0){
               	    strRet += "Data  ";
            	}
            	else{
                    strRet += "Never ";
            	};
                    
            	strRet += " ";
                
            	if((mode & 0x80) != 0){
                       strRet += "Track   ";
            	}
            	else{
                       strRet += "Cylinder";
            	};
                    
            	strRet += " ";
            
            	// The group number is printed only for field value 1, or when behaviour bit 0x2000
            	// or 0x4000 is set. It is async & 0x7f in two hex digits, so async 0x85 prints
            	// "05", and it is bracketed when bit 0x4000 is set.
            	if((((mode & 0x70) >> 4) != 1) && ((Behavior & 0x2000) == 0) && ((Behavior & 0x4000) == 0)){
                	strRet += "    ";
            	}
                else{
                    String strTmp = Integer.toHexString(async & 0x7f).toUpperCase();
                	
                    if(strTmp.length() == 1){
	                    strTmp = "0" + strTmp;
                    };

                    if((Behavior & 0x4000) != 0){
                        strRet += "[" + strTmp + "]";
                    }
	                else {
                        strRet += " " + strTmp + " ";
                    };
            	};        

                strRet += "  ";
            
            	// Priority is printed only for "(M)" rows, padded to three digits, so 7 prints
            	// "007". Other rows get five blanks to keep the width.
            	if((mode & 2) == 0){
                    String strPriority = Integer.toString(sum1Pair.getPriority());
                    while(strPriority.length() < 3){
                        strPriority = "0" + strPriority;
                    };
                    strRet += strPriority + "  ";
            	}
            	else{
               	    strRet += "     ";
            	};        
        	}
        	else{
           		// Simplex and Deleting rows get blank runs in place of the partner fields, so the
           		// later columns line up with the pair rows.
           		strRet = strRet + "      ";

           		strRet = strRet + "     ";

           		strRet = strRet + "  :";

           		strRet = strRet + "  :";

           		strRet = strRet + "    ";

           		strRet = strRet + "           ";

                strRet = strRet + "       ";

           		strRet = strRet + "         ";

           		strRet = strRet + "      ";

           		strRet = strRet + "     ";
        	};        

        	// A valid copy progress is padded to three digits, so 45 prints "045". Otherwise five
        	// blanks keep the column width.
        	if(sum1Pair.isCopyProgressValid()){
                String strTmpProg = Integer.toString(sum1Pair.getCopyProgress());
                while(strTmpProg.length() < 3){
                    strTmpProg = "0" + strTmpProg;
                };
                strRet += strTmpProg + "  ";
            }
            else{
	            strRet += "     ";
            };
            
            String strLeadTime = "       ";
        	// Lead time appears only for non-Simplex, non-Deleting pairs whose mode has no bits in
        	// 0x30. It reads behaviour bit 12 (0x1000).
        	if((0 != Status) && (97 != Status) && ((mode & 0x30) == 0)){
                if(((Behavior >> 12) & 1) != 0){
                    strLeadTime = "Enable ";
                }
                else{
                    strLeadTime = "Disable";
                };
        	};
        	strRet += strLeadTime + " ";

            String strWithdraw = "        ";
        	// "Withdraw" appears only when the 0x70 field of mode is 0 and behaviour bit 0x8000 is
        	// set.
        	if((0 != Status) && (97 != Status) && ((mode & 0x70) == 0) && ((Behavior & 0x8000) != 0)){
                strWithdraw = "Withdraw";
           	};
            strRet += strWithdraw + " ";

            strRet += parent.getRmcpDataCtl().getClprAndClprName(sum1Pair.getCLPR());

            strRet += " ";

            strRet += "\n";

            return strRet;
        };
        
        /**
         * Returns the first character between '!' and '~', which is printable ASCII without the
         * space. A null or blank-only input gives a single space, so the column keeps a width of
         * one. For example, " #X" gives "#".
         */
        String getTopVolAttrbChar(String volAttr){
        	char key;
            String strRet="";
            String volAttrbSign = volAttr;
            
            if(volAttrbSign != null){
                for (int i = 0; i < volAttrbSign.length(); i++) {
                    key = volAttrbSign.charAt(i);
                    // first printable, non-blank ASCII character
                    if('!' <= key && key <= '~'){
                        strRet += key; 
                        break;
                    };
                };
            };
            
            if(strRet.length() == 0){
                strRet += " ";
            };
            
            return strRet;
        };

    };

  /**
   * Loads a class by name for the frameClass cache. A missing class is rethrown as
   * NoClassDefFoundError, carrying the original exception's message.
   */
  static Class class$(String s) {
    try {
		return Class.forName(s);
    } catch (ClassNotFoundException classnotfoundexception) {
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
