/*
 * Fills a Swing JTable with one of three external consistency group listings: the issued ECTG
 * list, the DKCs of one ECTG (one row per journal group of each serial number), or the journal
 * groups of one ECTG. makeTable picks the header strings and column widths from the table type. It
 * then asks RJHurAllExCtgTableData for the row count and the record for each row, and passes each
 * record to the matching make1Row overload, which writes a display string and an RJRCCellDatExt
 * cell for every column. The filled cell grid replaces the data of the one shared
 * RJComEETableModel, and every column gets the shared renderer, its width and a 400 pixel cap.
 * strColm and columnWidth hold the current type's arrays between calls; getNumOfColm also sets
 * strColm as a side effect.
 */
package lanvivan.client.hur;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;

//
//###########################################################################
//			External Consistency Group
//
//###########################################################################
public class RJHurExCtgTableDisplay implements RJHurMacro{
//=================================
//	変数
//=================================
	private RJHurDataControl hurDC;
	/**
	 * Set in the constructor, but the header arrays below call text through it while it is still
	 * null; that works because RJHurGuide.text is static, as its class-name calls in the export
	 * dialog show.
	 */
	private RJHurGuide guid;

	private JTable ectgTable;
	private String[] strColm;		//テーブルのコラム項目文字列
	private int[] columnWidth;	//テーブルのコラム幅

	private RJComEETableModel tblModel;
	private RJComTblCRenderer tblRend;
	private DefaultTableViewRestorer tblRestore;
	private RJComTableParser tblParser;

	/**
	 * Headers for the issued ECTG list; index i pairs with columnWidthECTG[i], and the
	 * RJHur1ExCtgTableData make1Row writes exactly these five columns.
	 */
	private String[] strColmECTG = {
		guid.text("ExCTG"),				//0: '発行済みのECTG 一覧'表用情報
		guid.text("TBLHD_JNLTBL_ATTR"),			//1:
		guid.text("CT"),				//2:
		guid.text("NUM_OF_DKC"),	//3:
		guid.text("NUM_OF_JNLG")};//4:
	/**
	 * Sums to 620, which becomes the header's preferred width for this list.
	 */
	private int[] columnWidthECTG = {100, 100, 200, 110, 110};	//0: '発行済みのECTG 一覧'表用情報

	private String[] strColmDKC = {
		guid.text("TBLHD_JNLTBL_SN"),		//0: '1EXCTG のDKC 一覧'表用情報
		guid.text("MODEL_ID"),			//1:
		guid.text("TBLHD_JNLTBL_JNLG"),			//2:
		guid.text("TBLHD_JNLTBL_MID"),			//3:
		guid.text("R_CMD_DEV")};		//4:
	/**
	 * Five widths, one per strColmDKC header, summing to 700.
	 */
	private int[] columnWidthDKC = {150, 200, 100, 100, 150};	//1: '1EXCTG のDKC 一覧'表用情報

	private String[] strColmJNLG = {
		guid.text("TBLHD_JNLTBL_JNLG"),			//0: '1EXCTG に属すJNLG 一覧'表用情報
		guid.text("TBLHD_JNLTBL_MID"),			//1:
		guid.text("TBLHD_JNLTBL_ATTR"),			//2:
		guid.text("TBLHD_JNLTBL_STAT")};		//3:
	/**
	 * Four columns of 155 each, summing to 620.
	 */
	private int[] columnWidthJNLG = {155, 155, 155, 155};	//2: '1EXCTG に属すJNLG 一覧'表用情報


//=================================
//	コンストラクタ
//=================================
	public RJHurExCtgTableDisplay(RJHurDataControl hurDC, JTable table){
		this.hurDC = hurDC;
		// hurDC must not be null, because the guide is fetched from it at once.
		this.guid = this.hurDC.getHurGuide();
		this.ectgTable = table;
		init();
	}
	
	private void init(){

		// One model, renderer, parser and restorer per display; makeTable reuses the same model
		// and renderer on every rebuild.
		this.tblModel = new RJComEETableModel();
		tblRend = new RJComTblCRenderer();
		tblParser = new RJComTableParser();
		tblRestore = new DefaultTableViewRestorer();

	}
	
	/**
	 * Returns the header count for the type and leaves strColm pointing at that type's headers;
	 * unknown types give 0.
	 */
	public int getNumOfColm(int type){
		setColmStringTable(type);
		return strColm.length;
	}
	public RJComEETableModel getTableModel(){
		return tblModel;
	}
	/**
	 * A failure in any row builder is printed and rethrown before setDataVector runs, so the table
	 * keeps its previous contents.
	 */
	public void makeTable(int typeTable,RJHurAllExCtgTableData allTableData, Object target) throws Exception{
		try{
			// Both setters must get the same type so that columnWidth[i] exists for every header
			// i.
			setColmStringTable(typeTable);		//テーブルのコラム項目文字列、テーブルのコラム幅を決定
			setColmWidthTable(typeTable);

			// Both grids are sized from getRowCount; the model later receives only the cell grid.
			int nRows = allTableData.getRowCount(typeTable, target);
			RJRCCellDatExt cellDatArray[][] = new RJRCCellDatExt[nRows][strColm.length];
			String strDatArray[][] = new String[nRows][strColm.length];
				
			// The branch is chosen by the identity of the header array, so every type mapped to
			// strColmECTG takes this path.
			if(strColm == strColmECTG){
				for(int i=0; i< nRows; i++){
					RJHur1ExCtgTableData suitableTableData = (RJHur1ExCtgTableData)allTableData.getSuitableTableData(typeTable,  i, target);
					//セルオブジェクトの生成
					make1Row(cellDatArray[i],strDatArray[i], suitableTableData);
				}
			}else if(strColm == strColmDKC){
				// counter flattens (serial number, journal group) pairs into rows: two serial
				// numbers with 3 and 2 groups fill rows 0-2 and then 3-4, so getRowCount must be
				// at least the total of all group counts.
				int counter = 0;

					RJHur1SNinExCtgTableData suitableTableData1SN;
					int num_of_SN = allTableData.getSNCount(target);
					for(int i=0; i< num_of_SN; i++){
						suitableTableData1SN = (RJHur1SNinExCtgTableData)allTableData.getSuitableTableData(typeTable,  i, target);
						int jnlgGrp_array[] = suitableTableData1SN.getJNLGrp();
						int num_of_jnlg = jnlgGrp_array.length;

						for(int j=0; j< num_of_jnlg; j++){
							make1Row(cellDatArray[counter],strDatArray[counter], suitableTableData1SN, j);
							counter++;
						}
					}	

			}else{
				// Journal group list: one record per row, built by the RJHur1JNLGinExCtgTableData
				// overload.
				for(int i=0; i< nRows; i++){
					RJHur1JNLGinExCtgTableData suitableTableData_JNLG = (RJHur1JNLGinExCtgTableData)allTableData.getSuitableTableData(typeTable,  i, target);
					make1Row(cellDatArray[i],strDatArray[i], suitableTableData_JNLG);
				}
			}

			// The cell objects become the data and the header strings become the column names.
			tblModel.setDataVector(cellDatArray, strColm);
			ectgTable.setModel(tblModel);
			// Row height 17 matches the header height set below.
			ectgTable.setRowHeight(17);

			ectgTable.setFont(RJComFont.itemFont);
			int totalWidth = 0;
			// Each column gets its preferred width, the shared renderer and a 400 pixel cap;
			// totalWidth adds the uncapped widths, for example 620 for the ECTG list.
			for(int i=0; i< strColm.length; i++){
				TableColumn tar = ectgTable.getColumnModel().getColumn(i);
				tar.setPreferredWidth(columnWidth[i]);
				tar.setCellRenderer(tblRend);

				tar.setMaxWidth(400);
				totalWidth += columnWidth[i];
			}
			JTableHeader tblHeader = ectgTable.getTableHeader();
			tblHeader.setReorderingAllowed(false);		//列移動させない
			tblHeader.setFont(RJComFont.itemFont);
			Dimension tbDim = tblHeader.getPreferredSize();
			// The header keeps the row height and is widened to the sum of the column widths.
			tbDim.height = 17;
			tbDim.width = totalWidth;
			tblHeader.setPreferredSize(tbDim);
		}catch (Exception e){
			e.printStackTrace();
			throw e;
		}
	}
//=================================
//	'発行済みのECTG 一覧'表のレコード作成
//=================================
	private void make1Row(RJRCCellDatExt colmCDat[], String colmDat[], RJHur1ExCtgTableData sub) throws Exception{
	// Writes the five ECTG columns; text cells use style 16 + color, while the attribute and CT
	// cells use the bare color.
	try{
		int exCtgColor = sub.getColor();

		//１：'ECTG'	表示
		int ctg = sub.getECTG();
		// Shows the ECTG and the own LDKC, each formatted by itoh with width 2, as ECTG(LDKC).
		colmDat[0] = ""+ RJComUty.itoh(ctg, 2) + "(" + RJComUty.itoh(sub.getOwnLdkc(),2) + ")";
		colmCDat[0] = new RJRCCellDatExt(colmDat[0], SwingConstants.CENTER, 16 + exCtgColor);
		// The first cell carries both the raw ECTG number and the whole record.
		colmCDat[0].setData(sub.getECTG());
			colmCDat[0].setObject(sub);

		if(sub.getUsed() == 0){
			//未使用のECTG は残りの列を空欄にする
			for(int i=1; i<strColm.length; i++){
				colmDat[i] = new String("");
				colmCDat[i] = new RJRCCellDatExt(colmDat[i], SwingConstants.CENTER, 16 + exCtgColor);
				// Data -1 marks a blank cell, as it also does for the changing state in column 1.
				colmCDat[i].setData(-1);
			}
			return;
		}
		//２：'JNLG 属性'	表示
		if(sub.getNumOfJNLG() > 0){
			// 0x40 and 0x80 get text and an icon, and any other nonzero value is shown as UNKNOWN
			// without an icon; 0x00 logs and throws, which aborts makeTable before the model is
			// replaced.
			switch(sub.getAttr()){
			case	0x40:
				colmDat[1] = guid.text("JNLTAB_JNLGATTR_RESTORE");		//RESTORE
				colmCDat[1] = new RJRCCellDatExt(colmDat[1], SwingConstants.CENTER, exCtgColor);
				colmCDat[1].setIcon(147);
				break;
			case	0x80:
				colmDat[1] = guid.text("JNLTAB_JNLGATTR_MASTER");			//MASTER
				colmCDat[1] = new RJRCCellDatExt(colmDat[1], SwingConstants.CENTER, exCtgColor);
				colmCDat[1].setIcon(146);
				break;
			case	0x00:
				System.out.println(hurDC.getPPString() + ", make1Row(), Illegal Attr!!");
				throw new Exception();
			default:
				colmDat[1] = guid.text("JNLTAB_JNLGATTR_UNKNOWN");			//UNKNOWN
				colmCDat[1] = new RJRCCellDatExt(colmDat[1], SwingConstants.CENTER, exCtgColor);
				break;
			}
			// The raw attribute is kept as cell data in every case that does not throw.
			colmCDat[1].setData(sub.getAttr());
		}else{//EXCTG 状態チェンジング中
			colmDat[1] = guid.text("EXCTG_STAT_CHANGING");			//CTG表示チェンジング中
			colmCDat[1] = new RJRCCellDatExt(colmDat[1], SwingConstants.CENTER, exCtgColor);
			colmCDat[1].setData(-1);
		}

		//３：'Current Time'	表示
		colmDat[2] = sub.getCT();									//CT表示=CT整合チェックの結果出力 		
		colmCDat[2] = new RJRCCellDatExt(colmDat[2], SwingConstants.CENTER, exCtgColor);
		// Data 0 marks the not-consistent text and 1 any other CT text, decided by a plain string
		// comparison against the guide text.
		if(colmDat[2].compareTo(guid.text("ECTG_CT_NOT_CONSIST")) == 0)	//問題ある時は０
			colmCDat[2].setData(0);
		else
			colmCDat[2].setData(1);

		//４：DKC数	表示
		if(sub.getNumOfDKC() > 0)
			colmDat[3] = RJComUty.itoa(sub.getNumOfDKC(), 1);
		else
			colmDat[3] = new String("");					//なし

		// A count of 0 shows blank text, but the data still holds 0.
		colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, 16 + exCtgColor);
		colmCDat[3].setData(sub.getNumOfDKC());

		//５：JNLG数	表示
		if(sub.getNumOfJNLG() > 0)
			colmDat[4] = RJComUty.itoa(sub.getNumOfJNLG(), 2);
		else
			colmDat[4] = new String("");					//なし
		// The JNLG count uses itoa width 2 where the DKC count uses width 1; it is again blank on
		// zero.
		colmCDat[4] = new RJRCCellDatExt(colmDat[4], SwingConstants.CENTER, 16 + exCtgColor);
		colmCDat[4].setData(sub.getNumOfJNLG());
	}catch (Exception e){
		e.printStackTrace();
		throw e;
	}
	}
//=================================
//	'１EXCTG に属すDKC 一覧表'のレコード作成
// 注．'1EXCTG に属すDKC 一覧表'用構造体配列の１つのDKC を作成する。
//=================================
		private void make1Row(RJRCCellDatExt colmCDat[], String colmDat[], RJHur1SNinExCtgTableData sub,  int jnlG) throws Exception{
	try{
		// A null record returns at once and leaves that row's cells null.
		if(sub==null) return;
		// The row color comes from the journal table entry at index jnlG, so rows of one serial
		// number can differ in color.
		int exCtgColor = sub.get1JNLTableData(jnlG).getColor();
		//１：'Serial Number' 1EXCTG SN表示
		colmDat[0] = sub.getSN() + "(" + RJComUty.itoh(sub.getSubLdkc(), 2) + ")";
		colmCDat[0] = new RJRCCellDatExt(colmDat[0], SwingConstants.CENTER, 16 + exCtgColor);
			colmCDat[0].setObject(sub);

		//２：モデルID とモデル名表示
		String model_name = "";
		// Unlisted model IDs leave model_name empty, so the cell shows only the number.
		switch(sub.getModelID()){
		case 0x04:
			model_name = guid.text("DKCModel_500");
			break;
		case 0x05:
			model_name = guid.text("DKCModel_600");
			break;
		case 0x06:
			model_name = guid.text("DKCModel_700");
			break;
		case 0x07:
			model_name = guid.text("DKCModel_800");
			break;
		case 0x08:
			model_name = guid.text("DKCModel_900");
			break;
		case 0x13:
			model_name = guid.text("DKCModel_HM700");
			break;
		default:
			break;
		}
		// The ID from itoa width 1, followed directly by the model name.
		colmDat[1] = RJComUty.itoa(sub.getModelID(),1) + model_name;
		colmCDat[1] = new RJRCCellDatExt(colmDat[1], SwingConstants.CENTER, 16 + exCtgColor);
		colmCDat[1].setData(sub.getModelID());

		//３：'JNLG number' 未使用でもセルオブジェクトは実体を持たねばならない
		String jnlg_string = new String("");
				int jnlg_array[] = sub.getJNLGrp();
				// jnlG indexes getJNLGrp(), and makeTable bounds it by that same array's length.
				colmDat[2] = jnlg_string + RJComUty.itoh(jnlg_array[jnlG], 3);
		colmCDat[2] = new RJRCCellDatExt(colmDat[2], jnlg_array[jnlG], 16 + exCtgColor);
		colmCDat[2].setData(jnlg_array[jnlG]);

		//４：'MIRROR NUM' 未使用でもセルオブジェクトは実体を持たねばならない
			colmDat[3] = RJComUty.itoh(sub.getMirror(), 2);
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], sub.getMirror(), 16 + exCtgColor);
			colmCDat[3].setData(sub.getMirror());

		//５：'Required Command Device'
		int rcmdv = 0;
		colmDat[4] = "";
		
		// Own serial number formatted by itoa with width 5, so it can be compared as a string with
		// getSN().
		String serialDKC = RJComUty.itoa(hurDC.getCommonDC().getSubsystemClass().nDKCSerialNumber, 5);
			//自身ＤＫＣのＳＮの場合は表示しない。
		if(sub.getModelID() != hurDC.getMyControllerId() ||
				sub.getSN().compareTo(serialDKC) != 0){
			// The row is shown if either the model ID or the serial differs from this controller;
			// only a match on both is skipped.
			rcmdv = sub.getRCmdDev();
			// Splits the value into bits 31-16, 15-8 and 7-0; for example 0x00010203 gives 1, 2
			// and 3.
			colmDat[4] = RJHurDlgUty.toCuLdevStr(true, (rcmdv&0xffff0000)>>>16, (rcmdv&0xff00)>>8, (rcmdv&0xff));
		}
		colmCDat[4] = new RJRCCellDatExt(colmDat[4], SwingConstants.CENTER, 16 + exCtgColor);
		// The raw packed value is kept as data, or 0 when hidden.
		colmCDat[4].setData(rcmdv);

	}catch (Exception e){
		e.printStackTrace();
		throw e;
	}
	}

//=================================
//	'1EXCTG に属すJNLG 一覧'表のレコード作成
//=================================
	private void make1Row(RJRCCellDatExt colmCDat[], String colmDat[], RJHur1JNLGinExCtgTableData sub) throws Exception{
	try{
		// A null record leaves the whole row's cells null.
		if(sub==null) return;
		int exCtgColor = sub.getColor();

		//１：'JNLGrp' JNLGrp表示
		colmDat[0] = RJComUty.itoh(sub.getJNLGrp(), 3);
		colmCDat[0] = new RJRCCellDatExt(colmDat[0], SwingConstants.CENTER, 16 + exCtgColor);
		colmCDat[0].setData(sub.getJNLGrp());
		// Only the first cell carries the record object.
		colmCDat[0].setObject(sub);

		//２：'MIRROR NUM'
		colmDat[1] = RJComUty.itoh(sub.getMirror(), 2);
		colmCDat[1] = new RJRCCellDatExt(colmDat[1], SwingConstants.CENTER, 16 + exCtgColor);
		colmCDat[1].setData(sub.getMirror());

		//３：'Journal Group Attribute' JNLG属性表示
		switch(sub.getAttr()){
		// Unlike the ECTG list, attribute 0x00 is shown here as INITIAL with icon 133 instead of
		// raising an exception.
		case	0x00:
			colmDat[2] = guid.text("JNLTAB_JNLGATTR_INITIAL");		//INITIAL
			colmCDat[2] = new RJRCCellDatExt(colmDat[2], SwingConstants.CENTER, exCtgColor);
			colmCDat[2].setIcon(133);
			break;
		case	0x40:
			colmDat[2] = guid.text("JNLTAB_JNLGATTR_RESTORE");		//RESTORE
			colmCDat[2] = new RJRCCellDatExt(colmDat[2], SwingConstants.CENTER, exCtgColor);
			colmCDat[2].setIcon(147);
			break;
		case	0x80:
			colmDat[2] = guid.text("JNLTAB_JNLGATTR_MASTER");			//MASTER
			colmCDat[2] = new RJRCCellDatExt(colmDat[2], SwingConstants.CENTER, exCtgColor);
			colmCDat[2].setIcon(146);
			break;
		default:
			colmDat[2] = guid.text("JNLTAB_JNLGATTR_UNKNOWN");		//UNKNOWN
			colmCDat[2] = new RJRCCellDatExt(colmDat[2], SwingConstants.CENTER, exCtgColor);
			break;
		}
			//３：'Journal Group Attribute'
			colmCDat[2].setData(sub.getAttr());			

		//４：'Journal Status' JNL状態表示
		switch(sub.getStatus()){
		// Each known status code has its own text and icon, except that 0x11 and 0x22 share icon
		// 138; unknown codes get UNKNOWN with no icon.
		case 0x00:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_INITIAL");		//INITIAL
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			colmCDat[3].setIcon(133);
			break;
		case 0x10:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_ACTIVE");		//ACTIVE
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			colmCDat[3].setIcon(135);
			break;
		case 0x20:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_HALT");		//HALT
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			colmCDat[3].setIcon(136);
			break;

		case 0x40:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_STOP");			//STOP
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			colmCDat[3].setIcon(139);
			break;
			
		case 0x11:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_HALTACCEPT");		//HALTACCEPT
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			colmCDat[3].setIcon(138);
			break;
		case 0x22:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_HALTING");		//HALTING
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			colmCDat[3].setIcon(138);
			break;

		case 0x44:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_STOPPING");			//STOPPING
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			colmCDat[3].setIcon(137);
			break;
			
		default:
			colmDat[3] = guid.text("JNLTAB_JNLGSTAT_UNKNOWN");		//UNKNOWN
			colmCDat[3] = new RJRCCellDatExt(colmDat[3], SwingConstants.CENTER, exCtgColor);
			break;
		}
		//４：'Journal Group Status'
		colmCDat[3].setData(sub.getStatus());
	}catch (Exception e){
		e.printStackTrace();
		throw e;
	}
	}

	//=================================
	//	テーブルのコラム項目文字列のセット
	//=================================
		private void setColmStringTable(int typeTable){
				
			// -1 and the three flags listed with it all select the ECTG list; any other unlisted
			// value yields an empty header array.
			switch(typeTable){
			case -1:
			case 0x02000000:
			case 0x10000000:
			case 0x20000000:
				strColm = strColmECTG;
				break;
			case 0x01000000:
				strColm = strColmDKC;
				break;
			case 0x04000000:
				strColm = strColmJNLG;
				break;
			default:
				strColm = new String[0];
				break;
			}
		}
	//=================================
	//	テーブルのコラム幅のセット
	//=================================
		private void setColmWidthTable(int typeTable){
			// Must map the types exactly as setColmStringTable does, so that each header has a
			// width at the same index.
			switch(typeTable){
			case -1:
			case 0x02000000:
			case 0x10000000:
			case 0x20000000:
				columnWidth = columnWidthECTG;
				break;
			case 0x01000000:
				columnWidth = columnWidthDKC;
				break;
			case 0x04000000:
				columnWidth = columnWidthJNLG;
				break;
			default:
				columnWidth = new int[0];
				break;
			}
		}


}
