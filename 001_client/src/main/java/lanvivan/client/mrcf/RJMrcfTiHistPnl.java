/*
 * Thin Image history panel that reuses the QS history panel and changes only where its data, title
 * and index come from. initDisplay reads the TI history index from the controller and sets the
 * next/previous buttons from it. It then builds the cells with dspData, loads them into m_HistTbl
 * through DataCtrl.initTable, adds one header click listener and sizes the columns. initString
 * keeps the superclass setup and then swaps in the TI title. getHistoryList overrides the
 * superclass hook to return the TI entries of the given history info.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.serverux.dataimpl.MRCFgetHistStatus;

/*******************************************************************************
 * Panel showing the Thin Image history.
 ******************************************************************************/
public class RJMrcfTiHistPnl extends RJMrcfQsHistPnl {

	//--------------------------------------------
	/**
	 * Constructor
	 */
	public RJMrcfTiHistPnl(RJOMrcfGetData data) {
		super(data);
	}
	//--------------------------------------------
	/**
	 * Fill the history table and register its header listener.
	 */
	void initDisplay(){
		RJRCCellDatExt[][] cellData = null;
		JTableHeader tabHead = null;


		// Without a controller nothing is drawn and the table keeps its previous content.
		if (DataCtrl != null){

			int idx = DataCtrl.getTiHistIndexNum();

			// The button state depends on the current TI history index, so it is set before the
			// table is filled.
			chgNextPrevBtnStat(idx);

			cellData = dspData();

			// After this check cellData is never null, so initTable gets an empty 0x0 table when
			// there is no history.
			if (cellData == null){
				cellData = new RJRCCellDatExt[0][0];
			}

			//Table Column
			String[] column = getTblColumn();

			//Table Header
			tabHead = DataCtrl.initTable(column,m_HistTbl,listModel,listRend,cellData);

			//Table Click Event
			if(mouse_initialize_flg1 == 0){
				// initDisplay can run more than once, and the flag keeps a single click on the
				// header from being handled twice.
				tabHead.addMouseListener(new java.awt.event.MouseAdapter(){
					public void mouseClicked(MouseEvent e){
						tbl_mouseClicked(e);
					}
				});
				// Set only after the listener is attached, so later calls skip registration.
				mouse_initialize_flg1 = 1;
			}

			//Table Column Width Setting
			chgTableColumnSize();

		};



		return;
	}
	//--------------------------------------------
	/**
	 * Set the panel title.
	 */
	void initString(){
		// The superclass runs first so that the TI title assigned below replaces the value it left
		// in OMR_QS_HIST_TITLE.
		super.initString();
		RJDataWndInf wincom = null;

		wincom = RJCom.getWinInf(DataCtrl.data,"TI","TI_HIST_TITLE", "Thin Image History",Color.BLACK);
		OMR_QS_HIST_TITLE = wincom;

		return;
	}
	//--------------------------------------------

	//--------------------------------------------
	/**
	 * Get the Thin Image history(Override)
	 * @return - the history data(Object array)
	 */
	protected MRCFgetHistStatus[] getHistoryList(MRCFgetHistInf lstData){
		MRCFgetHistStatus[] histLst = null;
		// Null history info gives a null list instead of throwing.
		if(null != lstData){
			histLst = lstData.getTiHist();
		}
		return histLst;
	}

}
