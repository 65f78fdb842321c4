/*
 * Dialog panel that lists the selected volumes with type, capacity and CLPR and prepares requests
 * to set or reset their reserve attribute. The constructor stores the controller and the
 * selection, then jbInit sizes the panels and calls dspVolumeList. That method picks the heading
 * from bit 0x80 of the first volume, copies four cells per volume into the table through
 * DataCtrl.initTable, attaches one header sort listener and sets the column widths. setPresetData
 * later reads the pairs back from the table model, so rows removed by m_DelMenu_actionPerformed
 * get no request. Each remaining row is sent to the controller with the reserve bit flipped.
 */
package lanvivan.client.mrcf;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * A class to show the Attribute of Volume
 */
public class RJMrcfVolAtrb extends RJSiDlgPanelBase implements RJMrcfMacro {

	//----- Variables -----
	int mouse_initialize_flg1 = 0;
	/**
	 * Controller used for text lookups, pair icons, table setup, start kind and the preset store.
	 */
	RJOMrcfGetData DataCtrl ;
	RJComTblCRenderer listRend = new RJComTblCRenderer();
	RJComEETableModel listModel = new RJComEETableModel();

	/**
	 * Column headings built once in jbInit; dspVolumeList sizes each row by their count.
	 */
	String[] szTblCol = null;
	/**
	 * Selection passed in by the caller; dspVolumeList reads entry 0 for the heading, so an empty
	 * list makes get(0) throw.
	 */
	ArrayList alSelData = null;

	//Column indexes of the attribute table
	public final int ATTR_VOL = 0;
	public final int ATTR_TYPE = 1;
	public final int ATTR_CAPA = 2;
	public final int ATTR_CLPR = 3;
	//---------------------

	//--------------------------------------------
	/**
	 * Constructor
	 * @param alShowData ArrayList,show data
	 * @param ctldat controller
	 */
	public RJMrcfVolAtrb(ArrayList alShowData,RJOMrcfGetData ctldat) {
		// The parent constructor runs first, so DataCtrl and alSelData are still null while it
		// runs and are set only afterwards.
		super(ctldat, alShowData);	//親クラスのコンストラクタ
		DataCtrl = ctldat;
		alSelData = alShowData;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	//---------------------
	void jbInit() throws Exception {
		putLog("[MRCF]","[Attribute]","Init",0);

		// Headings must exist before dspVolumeList, which uses their count for the row width.
		szTblCol = getTblColumnTitle();

		m_BaseC.setMinimumSize(new Dimension(510,380));
		m_Blank.setBounds(new Rectangle(0, 0, 540, 295));

		this.setPreferredSize(new Dimension(540, 335));
		m_Blank.setPreferredSize(new Dimension(540, 295));

		dspVolumeList();

		// With this mode, widening one column takes its space from the columns to its right.
		m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

	}
	//--------------------------------------------------------------
	void dspVolumeList() {
		int		iAtrb		= 0;
		String	topTitleStr = null;

		RJRCCellDatExt[] cellData = null;

		JTableHeader tabHead = null;

		RJOMrcfPairData pairData = null;

		//見出しのメッセージセット
		iAtrb = ((RJOMrcfPairData)alSelData.get(0)).iVolAtrb & 0x80;
		// Only the first volume decides the heading: with bit 0x80 set the dialog offers reset,
		// otherwise set; the rest of the selection is not checked.
		if (iAtrb != 0) {
			topTitleStr = DataCtrl.getWndInfStr("HOMRCF","OMR_COM_TO_NONRESERVE","Reset Reserve Attribute");
		} else {
			topTitleStr = DataCtrl.getWndInfStr("HOMRCF","OMR_COM_TO_RESERVE","Set Reserve Attribute");
		}
		topTitle.setText(topTitleStr);

		//スクリーン情報の取得と、一覧表作成
		String[] column = szTblCol ;

		// One row per selected pair and one slot per heading, so with four headings each row has
		// slots 0 to 3.
		RJRCCellDatExt[][] data = new RJRCCellDatExt[alSelData.size()][column.length];

		for (int i=0;i<alSelData.size();i++) {
			pairData = (RJOMrcfPairData)alSelData.get(i);

			// The row from getSetTblRow holds more cells than shown here; only its cells 0, 4, 5
			// and 6 are copied, into Volume, Type, Capacity and CLPR.
			cellData = pairData.getSetTblRow(DataCtrl);

			data[i][ATTR_VOL] = cellData[0];

			data[i][ATTR_VOL].setIcon(DataCtrl.getPairIconId(pairData));

			data[i][ATTR_TYPE] = cellData[4];
			data[i][ATTR_CAPA] = cellData[5];
			data[i][ATTR_CLPR] = cellData[6];
		}

		// initTable returns the table header, and the header gets the click listener below.
		tabHead = DataCtrl.initTable(column,m_PairList,listModel,listRend,data);

		if(mouse_initialize_flg1 == 0){
			// The flag keeps repeat calls of dspVolumeList from stacking header listeners.
			tabHead.addMouseListener(new java.awt.event.MouseAdapter(){
				public void mouseClicked(MouseEvent e){
					tblHd_mouseClicked(e);
				}
			});
			mouse_initialize_flg1 = 1;
		}
		setTblColSize();		//テーブルの列幅の調整

		return;
	}
	//--------------------------------------------------------------
	/**
	 * 	テーブルの列幅を設定する。
	 */
	public void setTblColSize(){
		// Only Volume (190) and Capacity (120) get preferred widths; Type and CLPR share what is
		// left under the auto-resize mode.
		TableColumnModel tabCol = m_PairList.getColumnModel();

		tabCol.getColumn(ATTR_VOL).setPreferredWidth(190);						//ボリューム
		tabCol.getColumn(ATTR_CAPA).setPreferredWidth(120);						//容量
		return;
	}
	//---------------------
	void tblHd_mouseClicked(MouseEvent e) {
		int mouseColIndex = 0;
		int tableColIndex = 0;

		// Only the x position is needed to find the column, and the getY result is discarded.
		mouseColIndex=e.getX();
		e.getY();

		JTableHeader header = (JTableHeader)e.getSource();
		JTable table = header.getTable();
		TableColumnModel columnModel = table.getColumnModel();

		// The view column under the pointer is converted to the model index so sorting follows
		// reordered columns; a click outside any column gives -1, and -1 stays -1 after
		// conversion.
		tableColIndex = columnModel.getColumnIndexAtX(mouseColIndex);
		tableColIndex = table.convertColumnIndexToModel(tableColIndex);

		//Capacity column is sorted numerically
		if(e.getClickCount() == 1 && tableColIndex != -1){
			// With start kind 1 the capacity column is matched by the fixed index 2 (ATTR_CAPA),
			// otherwise by RJOMrcfGetData.MF_VOL_CAPA; only the matching column uses
			// RJComTableSorterEx.
			if(DataCtrl.getStartKind() != 1){
				if(tableColIndex == RJOMrcfGetData.MF_VOL_CAPA){
					RJComTableSorterEx sorter = new RJComTableSorterEx(table, true);
					sorter.Sort(tableColIndex);
				}
				else{
					RJComTableSorter sorter = new RJComTableSorter(table);
					sorter.Sort(tableColIndex);
				}
			}
			else{
				if(tableColIndex == 2){
					RJComTableSorterEx sorter = new RJComTableSorterEx(table, true);
					sorter.Sort(tableColIndex);
				}
				else{
					RJComTableSorter sorter = new RJComTableSorter(table);
					sorter.Sort(tableColIndex);
				}
			}
		}

		return;
	}
	//---------------------------------------------------------------------------------
	/**
	 * 選択されたテーブルに応じて見出しを作成して、返す。
	 * @return String[] 作成された見出し
	 */
	String[] getTblColumnTitle(){
		int i = 0;
		// Headings in the order Volume, Type, Capacity(MB), CLPR, matching the indexes ATTR_VOL to
		// ATTR_CLPR (0 to 3).
		String[] col = new String[4];
		RJDataWndInf wincom = null;

		wincom = RJCom.getWinInf(getDataCtl(),"HOMRCF","OMR_COM_VOLUME", "Volume",DataCtrl.stdFgClr);
		col[i++] = wincom.getGuidance();

		wincom = RJCom.getWinInf(getDataCtl(),"HOMRCF","OMR_COM_TYPE", "Type",DataCtrl.stdFgClr);
		col[i++] = wincom.getGuidance();

		wincom = RJCom.getWinInf(getDataCtl(),"HOMRCF","OMR_COM_CAPACITY", "Capacity(MB)",DataCtrl.stdFgClr);
		col[i++] = wincom.getGuidance();

		wincom = RJCom.getWinInf(getDataCtl(),"HOMRCF","OMR_COM_CLPR", "CLPR",DataCtrl.stdFgClr);
		col[i++] = wincom.getGuidance();

		return col;
	}
	//--------------------------------------------------------------
	/**
	 * Set preset data
	 */
	public void setPresetData(){

		//Get the Pair List
		JTable pairTbl = m_PairList;
		// Rows are counted from the live table, so rows deleted earlier are left out.
		int listRcnt = pairTbl.getRowCount();

		RJOMrcfPairData pairData = null;
		RJOMrcfPairInf pairInf = null;

		//Model of table
		RJComEETableModel model = (RJComEETableModel)pairTbl.getModel();

		//------ MAIN ------
		//Preset data information
		for(int i = 0; i < listRcnt; i++){
			//ペアテーブルの情報を取得する。
			pairData = ((RJOMrcfPairData)(((RJRCCellDatExt)model.getValueAt(i,0)).getObject()));
			// The cell in column 0 carries the pair object, and a new request is built from it for
			// each row.
			pairInf = new RJOMrcfPairInf(pairData);

			//Reset Attribute
			if((pairData.iVolAtrb & 0x80 ) == 0x80 ){
				// The request asks for the opposite of the current bit: iVolAtrb 0x81 has 0x80 set
				// and gives iAtrb 0 (reset), while 0x01 gives 0x80 (set).
				pairInf.iAtrb = 0;
			}
			//Set Attribute
			else{
				pairInf.iAtrb = 0x80 ;
			}

			// These seven fields get -1 for every row, so the attribute is the only value set here
			// that varies by row.
			pairInf.isPort = -1;
			pairInf.isGrp  = -1;
			pairInf.isLun  = -1;
			pairInf.isCu   = -1;
			pairInf.isLdev = -1;
			pairInf.iOpt   = -1;
			pairInf.iCpPace = -1;

			//Add the Data into Preset Group
			DataCtrl.setPresetData(pairInf,5);
		}
		//------ END ------

	}
	//--------------------------------------------------------------
	/**
	 * Delete the Pair Data from the Pair List Table.
	 * @param e ActionEvent
	 */
	void m_DelMenu_actionPerformed(ActionEvent e) {

		// getSelectedRows returns the selected indexes in ascending order.
		int[] selected = m_PairList.getSelectedRows();

		RJComEETableModel model = (RJComEETableModel)m_PairList.getModel();

		// Rows are removed from the highest index down: with rows {1,3} selected, removing 1 first
		// would shift row 3 to 2 and delete the wrong row.
		for(int i = selected.length - 1;i > -1;i--){
			model.removeRow(selected[i]);
		}
	}
	//------------------------------------------------------------------------------
}
