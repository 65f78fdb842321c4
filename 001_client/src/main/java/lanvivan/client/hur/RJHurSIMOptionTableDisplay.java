/*
 * Builds a two-column table for one logical DKC: the controller number and whether SIM reporting
 * is set. createTableData records the chosen logical DKC and keeps one row entry per CU index that
 * belongs to it. makeTable turns those entries into cells, reading the report flag from the
 * system-option result saved by createTableData, and rebuilds the JTable while carrying its view
 * state over. toBlue marks the rows named by a SIM report preset.
 */
package lanvivan.client.hur;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.dataimpl.HURgetSystemOption;

public class RJHurSIMOptionTableDisplay extends RJHurAbsTableDisplay implements RJHurMacro{


	private HURgetSystemOption rmiObj;
    private String[] strColm;
    private int[] columnWidth;
    private DefaultTableViewRestorer tblRestore;
    private RJComTableParser tblParser;
    private String[] searchColHead = new String[1];
    /**
     * Stays -1 until createTableData sets it, and make1Row uses it to index the report list, so
     * makeTable must follow createTableData.
     */
    private int ldkcNumber = -1;


	RJHurSIMOptionTableDisplay(RJHurDataControl hurDC, RJHurAbsChildPanel componentPanel, JTable pnlTable){
		super(hurDC, componentPanel, pnlTable);

        strColm = new String[] {RJHurGuide.text("JNLED_BtnCU"), RJHurGuide.text("OPTTAB_SIM")};
        columnWidth = new int[] { 75, 75 };
        tblParser = new RJComTableParser();
        tblRestore = new DefaultTableViewRestorer();
		
	}

	/**
	 * The single-argument form does nothing; rows are loaded only through the three-argument form.
	 */
	public void createTableData(Object rmiObj){
	}
    
	/**
	 * Clears the old rows first, so a failure later in the method leaves an empty row list. If the
	 * cast fails, the exception is printed and the previous rmiObj is kept.
	 */
	public void createTableData(Object rmiObj, int selectRowInLDKCTable, Robj_interface_RJiCUIndex[] indexs){
		try{
			tblDataArray.clear();

			this.rmiObj = (HURgetSystemOption)rmiObj;

	        ldkcNumber = selectRowInLDKCTable;
	        for(int i=0;i<indexs.length;i++){
	        	if(indexs[i].getSLDKC() == ldkcNumber){
	        	    // Packs the logical DKC into the high byte: DKC 1 with CU 5 gives 1*256+5 =
	        	    // 261. make1Row recovers the CU as 261 & 0xFF = 5.
	        	    int controllerID = ldkcNumber*256+indexs[i].getSCU();        		
	        		RJHurTableData tableData = new RJHurTableData(controllerID);
			        tblDataArray.add(tableData);
	        	}
	        }
	        
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	
	public void makeTable(){
		try{
			int numRows = tblDataArray.size();
			RJRCCellDatExt[][] datArray = new RJRCCellDatExt[numRows][strColm.length];
            String[][] datArrayDum = new String[numRows][strColm.length];

            // The view state is saved from the old model before it is replaced. The parser
            // identifies rows by the first column, the controller.
            int saveViewOpt = tblRestore.getRestoreMode();
            tblRestore.setRestoreMode( saveViewOpt | 0x3000);
            searchColHead[0] = strColm[0];
            tblParser.setColumnToSearch(searchColHead);
            tblRestore.setComponentParser(tblParser);
            tblRestore.saveViewComponent(pnlTable);

			for (int i = 0; i < numRows; i++){
                int color = ((RJHurTableData)tblDataArray.get(i)).getColor();
            	make1Row(i, datArray[i], datArrayDum[i] , color);
			}
			
            RJComEETableModel tableModel = new RJComEETableModel();
            tableModel.setDataVector(datArray, strColm);
            storeTableModel(tableModel);
            pnlTable.setModel(tableModel);
			
            pnlTable.setRowHeight(17);
            pnlTable.setFont(RJComFont.itemFont);
            
            
            // Each column is 75 wide and capped at 350, so the header's preferred width is their
            // sum, 150.
            int tblWidth = 0;
            for (int i = 0; i < strColm.length; i++) {

                TableColumn col1 = pnlTable.getColumnModel().getColumn(i);
                col1.setPreferredWidth(columnWidth[i]);
                RJComTblCRenderer crend1 = new RJComTblCRenderer();
                col1.setCellRenderer(crend1);
                col1.setMaxWidth(350);
                tblWidth += columnWidth[i];
            }

            JTableHeader tblHeader1 = pnlTable.getTableHeader();
            tblHeader1.setReorderingAllowed(false);
            tblHeader1.setFont(RJComFont.itemFont);
            Dimension dime1 = tblHeader1.getPreferredSize();
            dime1.height = 17;
            dime1.width = tblWidth;
            tblHeader1.setPreferredSize(dime1);

            // Restoring must wait until the new model and columns are in place; the saved state is
            // released afterwards.
            tblRestore.restoreViewComponent(pnlTable);
            tblRestore.releaseSavedViewComponent();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	
	
	/**
	 * Column 0 must be filled before column 1, because it sets distCUNum, which the report lookup
	 * needs. Every cell gets the row colour plus 16.
	 */
	private void make1Row(int rowNum, RJRCCellDatExt[] datArray, String[] datArrayDum,
			int color) {

		int distCUNum = 0;
        
        for (int i = 0; i < datArray.length; i++) {
    		switch(i){
    		case 0:
    			
				int controllerID = ((RJHurTableData)tblDataArray.get(rowNum)).getIntValue();
    			distCUNum = controllerID & 0x000000FF;
    			datArrayDum[i] = RJComUty.itoh(distCUNum, 2);

    			datArray[i] = new RJRCCellDatExt(datArrayDum[i], 0, color + 16);
    			datArray[i].setData(controllerID);
    			datArray[i].setObject(((RJHurTableData)tblDataArray.get(rowNum)));

    			break;
    		case 1:
    			// The report list uses a stride of 255 per logical DKC, so DKC 1 with CU 5 reads
    			// index 1*255+5 = 260. A value of 0 shows NOT_REPORT text, and any other value
    			// shows REPORT.
    			int index = ldkcNumber * 255 + distCUNum;
    			int simReport = ((Integer)rmiObj.reportSIM.get(index)).intValue();
    			if(simReport == 0){
        			datArrayDum[i] = RJHurGuide.text("NOT_REPORT");
    			}
    			else{
        			datArrayDum[i] = RJHurGuide.text("REPORT");
    			}

    			datArray[i] = new RJRCCellDatExt(datArrayDum[i], 0, color + 16);
    			datArray[i].setData(simReport);

    			break;
    		default:
    			System.out.println(hurDC.getPPString() + ", make1Row() of SIMOption, illegal index!!");
    			break;
    		}
        }    
	}

    /**
     * Acts only on RJHurPresetSIMReport presets; null and other preset types return without
     * changes. Each preset entry is matched against the current rows. Matched rows get toBlue, and
     * unmatched entries are logged and skipped.
     */
    public void toBlue(RJHurAbsPreset preset) {
		if (preset == null)
	        return;
		if (!(preset instanceof RJHurPresetSIMReport))
	        return;
        
    	try {
			ArrayList presets = preset.getPreset();
		
            Iterator it = presets.iterator();
            while (it.hasNext()) {
                RJHurPresetSIMReportData presetData = (RJHurPresetSIMReportData) it.next();
                RJHurTableData baseData = presetData.findTableData(tblDataArray);
                
                if (baseData != null) {
                    baseData.toBlue();
                } else {
                     System.out.println(hurDC.getPPString() + ", toBlue() of SIMOption, not found!!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
