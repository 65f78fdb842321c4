/*
 * Builds the Pairsplit-E dialog panel on the shared dialog base. jbInit sets the title and fills
 * the pair list from the selected pairs. The delete handler can remove selected rows, and
 * setPresetData then turns every row still listed into a pair-information object and hands it to
 * the data control.
 */
package lanvivan.client.mrcf;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJMrcfSuspendPair extends RJSiDlgPanelBase implements RJMrcfMacro{
	RJOMrcfGetData DataCtrl;
	String[] szTblCol = null;

	public RJMrcfSuspendPair(ArrayList alSelData,
	    RJOMrcfGetData DataCtrl) {
	    super(DataCtrl, alSelData);
	    this.DataCtrl = DataCtrl;

	    try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	 /**
	 * This method initializes the class.
     * @exception Exception
	 */
	 void jbInit() throws Exception {
        putLog("[HOMRCF]","[SuspendPair]","initialized",0);
		szTblCol = DataCtrl.getColumnTitle_SetTbl();

		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_SPLIT_E", "Pairsplit-E"));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
		dspPairList();
	}

	/**
	 * Sets the updated data.
	 */
	public void setPresetData() {
	    putLog("[MRCF]","[SuspendPair]","setPresetData()",0);
		int rows = m_PairList.getRowCount();
		RJComEETableModel tblContent = (RJComEETableModel)m_PairList.getModel();
		for(int i = 0; i < rows; i++) {
			// Column 0's cell carries the pair data as its attached object.
			RJOMrcfPairData pairdata = (RJOMrcfPairData)((RJRCCellDatExt)tblContent.getValueAt(i, 0)).getObject();
			RJOMrcfPairInf pairinf = new RJOMrcfPairInf(pairdata);
			// Rows are handed over in table order, each with the same code 3.
			DataCtrl.setPresetData(pairinf, 3);
		}
	}
	/**
	 * Defines the Delete menu event.
	 * @param e : action event.
	 */
	void m_DelMenu_actionPerformed(ActionEvent e) {
		int[] selRows = m_PairList.getSelectedRows();
		RJComEETableModel tblContent = (RJComEETableModel)m_PairList.getModel();
		// Removing from the highest selected index down keeps the remaining indices valid.
		// getSelectedRows is ascending, and removing in that order would shift later rows up so
		// that the wrong ones were removed.
		for(int i = selRows.length - 1; i > -1; i--) {
            tblContent.removeRow(selRows[i]);
		}
	}

}
