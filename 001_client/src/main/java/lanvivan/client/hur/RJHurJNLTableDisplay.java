/*
 * Builds and installs the journal-group table: init fixes the column headers and widths once, from
 * the HM flag and the PP kind (9, 10 or 11 columns). makeTable makes one row per mirror of each
 * selected group through make1Row and puts the rows into a shared table model. It then applies the
 * model, renderer and widths to the JTable. The selected rows are saved before the model is
 * replaced and restored afterwards. make1Row fills the columns in a fixed order and returns early
 * for invalid groups, groups without mirrors and mirrors not yet established, so those rows keep
 * the remaining cells blank.
 */
package lanvivan.client.hur;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

/** JNLテーブル表示
 */
public class RJHurJNLTableDisplay implements RJHurMacro
{

	/**
	 * Supplies the HM flag, the PP kind, attribute/status helpers and logging, and is also the
	 * source of the guide read in the constructor.
	 */
	private RJHurDataControl hurDC;
	private RJHurGuide      guid;
	private JTable          jnlTable;
	/**
	 * Header texts, parallel to columnWidth; their length is the column count that every row array
	 * and loop in this class uses.
	 */
	private String[]        strColm;
	private int[]               columnWidth;
	/**
	 * Created once in init and refilled on every makeTable, so callers of getTableModel keep the
	 * same instance across refreshes.
	 */
	private RJComEETableModel   tblModel;
	private RJComTblCRenderer   tblRend;
	/**
	 * Saves the JTable's selection before the model is swapped and restores it afterwards,
	 * matching rows through tblParser.
	 */
	private DefaultTableViewRestorer tblRestore;
	private RJComTableParser tblParser;

	/** コンストラクタ
	 * @param dc Hurコントロールクラス
	 * @param jnl JNLTable表示用JTable
	 */
	public RJHurJNLTableDisplay(RJHurDataControl dc, JTable jnl){
		hurDC = dc;
		guid = hurDC.getHurGuide();
		jnlTable = jnl;
		// Columns are chosen here only, so a later change of HM mode or PP kind is not reflected
		// until a new instance is built.
		init();
	}

	private void init(){
		// HM layout has 9 columns and no command-device column; non-HM adds the command device,
		// and PP kind other than 1 also adds ExCTG before it.
		if( hurDC.getCommonDC().isHM() ){
			strColm = new String[]{
					guid.text("PRETBLHD_JNLGRP"),
					guid.text("TBLHD_JNLTBL_ATTR"),
					guid.text("TBLHD_JNLTBL_STAT"),
					guid.text("TBLHD_JNLTBL_MID"),
					guid.text("TBLHD_JNLTBL_SN"),
					guid.text("TBLHD_JNLTBL_PairJNLG"),
					guid.text("TBLHD_JNLTBL_CID"),
					guid.text("TBLHD_JNLTBL_RCUID"),
					guid.text("TBLHD_JNLTBL_CTG")
			};
			columnWidth = new int[]{
					90,  //"JNLG Prefix"
					75,  //"Attribute"
					200, //"Status"
					75,  //"MirrorID"
					105, //"SerialNumber Type(LDKC) "
					75,  //"PairJNLG"
					200, //"CLPRID"
					75,  //"RCUID"
					75,  //"CTG"
			};
		}else{
			if( hurDC.getPPKind() == 1 ){
				strColm = new String[]{
						guid.text("PRETBLHD_JNLGRP"),
						guid.text("TBLHD_JNLTBL_ATTR"),
						guid.text("TBLHD_JNLTBL_STAT"),
						guid.text("TBLHD_JNLTBL_MID"),
						guid.text("TBLHD_JNLTBL_SN"),
						guid.text("TBLHD_JNLTBL_PairJNLG"),
						guid.text("TBLHD_JNLTBL_CID"),
						guid.text("TBLHD_JNLTBL_RCUID"),
						guid.text("TBLHD_JNLTBL_CTG"),
						guid.text("TBLHD_JNLTBL_RCMDDEV"),
				};
				columnWidth = new int[]{
						90,  //"JNLG Prefix"
						75,  //"Attribute"
						200, //"Status"
						75,  //"MirrorID"
						105, //"SerialNumber Type(LDKC) "
						75,  //"PairJNLG"
						200, //"CLPRID"
						75,  //"RCUID"
						75,  //"CTG"
						180, //"Command Device"
				};
			}else{
				strColm = new String[]{
						guid.text("PRETBLHD_JNLGRP"),
						guid.text("TBLHD_JNLTBL_ATTR"),
						guid.text("TBLHD_JNLTBL_STAT"),
						guid.text("TBLHD_JNLTBL_MID"),
						guid.text("TBLHD_JNLTBL_SN"),
						guid.text("TBLHD_JNLTBL_PairJNLG"),
						guid.text("TBLHD_JNLTBL_CID"),
						guid.text("TBLHD_JNLTBL_RCUID"),
						guid.text("TBLHD_JNLTBL_CTG"),
						guid.text("ExCTG"),
						guid.text("TBLHD_JNLTBL_RCMDDEV"),
				};
				columnWidth = new int[]{
						90,  //"JNLG Prefix"
						75,  //"Attribute"
						200, //"Status"
						75,  //"MirrorID"
						105, //"SerialNumber Type(LDKC) "
						75,  //"PairJNLG"
						200, //"CLPRID"
						75,  //"RCUID"
						75,  //"CTG"
						120, //"ExCTG"
						180, //"Command Device"
				};
			}
		}
		// The model and renderer are shared by every refresh, and the renderer is set on each
		// column in makeTable.
		tblModel  = new RJComEETableModel();
		tblRend   = new RJComTblCRenderer();

		// 行選択復元用
		tblParser = new RJComTableParser();
		tblRestore = new DefaultTableViewRestorer();
		// Rows are identified for restoring selection by the JNLG prefix and mirror ID header
		// texts, which must match entries of strColm.
		tblParser.setColumnToSearch(new String[]{
			guid.text("PRETBLHD_JNLGRP"),
			guid.text("TBLHD_JNLTBL_MID")
		});
		tblRestore.setComponentParser(tblParser);
	}

	/** JNLTableの列数を返す
	 */
	public int getNumOfColm(){
		return strColm.length;
	}

	/** 表示されているJNLgroup用TableModelを返す
	 */
	public RJComEETableModel getTableModel(){
		return tblModel;
	}

	/** JNLTableのデータ作成及びJNLTableへ適用
	 * @param jnlGAry 現在選択されているJNLgroupの配列
	 */
	public void makeTable(int[] jnlGAry, RJHurAllJNLTableData all) throws Exception{

		// One-element array reused to ask the data object for the row count of a single group.
		int[]		jnlIDAry = new int[1];

		try{
			RJRCCellDatExt[][] obj;
			String[][] strAry;
			int	roww, i, idx1, total, restoreMode;

			//**  全Row数を求める
			idx1 = 0;

			// Total rows for all selected groups; the loop below relies on the per-group counts
			// adding up to this value, since idx1 walks through arrays sized by it.
			total = all.getRowCount(jnlGAry);

			// Prepare Table data
			obj = new RJRCCellDatExt[total][strColm.length];
			strAry = new String[total][strColm.length];

			// 行選択復元用
			restoreMode = tblRestore.getRestoreMode();
			// Adds bits 0x3000 to whatever mode the restorer already has before the current view
			// is saved.
			restoreMode |= 0x3000;
			tblRestore.setRestoreMode(restoreMode);
			// Must run before setModel below, or the selection of the old rows would be lost.
			tblRestore.saveViewComponent(jnlTable);

			for (i = 0; i < jnlGAry.length; i++){
				jnlIDAry[0] = jnlGAry[i];
				roww  = all.getRowCount(jnlIDAry);
				RJHur1JNLTableData jnlData = all.get1JNLTableData(jnlIDAry[0]);
				for (int j = 0; j < roww; j++){
					make1Row( j,  obj[idx1+j],  strAry[idx1+j], jnlData);
				}
				// idx1 is the first row of the next group: for example groups with 2 and 3 mirrors
				// fill rows 0-1 and 2-4.
				idx1 += roww;
			}

			// JNLTableのモデル作成
			tblModel.setDataVector(obj, strColm);

			//** JNLTableへ適用
			jnlTable.setModel( tblModel );
			// Row height 17 matches the header height set below.
			jnlTable.setRowHeight(17);
			jnlTable.setFont(RJComFont.itemFont);

			TableColumn tcol;
			int totalW = 0;

			//**   Columnの表示サイズセット
			for (i = 0; i < strColm.length; i++) {
				tcol = jnlTable.getColumnModel().getColumn(i);
				tcol.setPreferredWidth(columnWidth[i]);
				tcol.setCellRenderer(tblRend);
				// Widths are capped at 350 even though preferred widths are at most 200.
				tcol.setMaxWidth(350);
				// Sum of preferred widths gives the header width: 970 for HM, 1150 for PP kind 1,
				// 1270 otherwise.
				totalW += columnWidth[i];
			}

			//** Table Headerサイズセット
			JTableHeader tableH = jnlTable.getTableHeader();
			// Fixed column order is required because make1Row and the restorer address columns by
			// position and header text.
			tableH.setReorderingAllowed( false );		// Column 移動不可
			tableH.setFont(RJComFont.itemFont);
			Dimension jnlTableHSize = tableH.getPreferredSize();
			jnlTableHSize.setSize(totalW, 17);
			tableH.setPreferredSize(jnlTableHSize);

			// 行選択復元用
			tblRestore.restoreViewComponent(jnlTable);
			// Drops the saved state so the next refresh saves afresh.
			tblRestore.releaseSavedViewComponent();
			
		}catch(Exception ex){
			ex.printStackTrace();
			// The stack trace is printed here and the exception still reaches the caller.
			throw ex;
		}
	}

	/**  JNLTableの1Rowを作成する
	 */
	private void make1Row(int k, RJRCCellDatExt[] strObj,String[] s, RJHur1JNLTableData ujg ) throws Exception{

		// k is the row index inside one group and selects the k-th mirror; strObj and s are that
		// row's cell and text arrays, both of length strColm.length.
		RJHurMirrorTableData	mi = null;
		RJiHURget1JNLG			rmi;
		int						sum, offst;
		int						i = 0;

		try{
			rmi = ujg.getRMI();
			mi = ujg.getMirrorTableData(k);
			int color = mi.getColor();
	
			// JNLGプリフィクスNo.の表示
			s[0] = RJComUty.itoh(rmi.jnlGrpNumber,3) + "(" + RJComUty.itoh(rmi.ldkc,2)+ ")";
			s[0] += hurDC.makeJNLGAttrb(rmi.iSite ,rmi.multi);
			// Most cells pass 16 plus the mirror's color as the third constructor argument;
			// attribute and status cells pass the color alone.
			int fg = 16 + color;
			strObj[0] = new RJRCCellDatExt(s[0],0,fg);
			// Packs LDKC and group number into one key: LDKC 1 and group 5 give 256 + 5 = 261.
			strObj[0].setData( (rmi.ldkc<<8) + rmi.jnlGrpNumber);
			strObj[0].setObject( mi );
	
			// Attribute check
			if ( rmi.validity == 0 ){
				// illegal msg
				for (i =1; i< strColm.length;i++){
					// Invalid group: every column after 0 is blank with data -1, and column 1
					// still carries the group object.
					s[i] = new String("");
					fg = 16 + color;
					strObj[i] = new RJRCCellDatExt(s[i],0,fg);
					strObj[i].setData(-1);
					if (i == 1)
						strObj[i].setObject( rmi );
				}
				return;
			}
	
			// set attribute col
			int att;
			// With mirrors the attribute is per mirror, taken from the k-th entry; without mirrors
			// the group-level attribute is used.
			if( rmi.mirrors.size() > 0 ){
				att = ((RJiHURgetJNLG1Mirror)rmi.mirrors.get(k)).attr;
			}else{
				att = rmi.attribute;
			}
			// i is still 0 here, so i+1 is column 1; attribute values other than 0, 1 and 2 show
			// the unknown label and no icon.
			switch (att){

				case 0:
					s[i+1] = guid.text("JNLTAB_JNLGATTR_INITIAL");
					fg = 0 + color;
					strObj[i+1] = new RJRCCellDatExt(s[i+1],0,fg);
					break;
				case 1:
					s[i+1] = guid.text("JNLTAB_JNLGATTR_MASTER");
					fg = 0 + color;
					strObj[i+1] = new RJRCCellDatExt(s[i+1],0,fg);
					strObj[i+1].setIcon(146);
					break;
				case 2:
					s[i+1] = guid.text("JNLTAB_JNLGATTR_RESTORE");
					fg = 0 + color;
					strObj[i+1] = new RJRCCellDatExt(s[i+1],0,fg);
					strObj[i+1].setIcon(147);
					break;
				default:
					s[i+1] = guid.text("JNLTAB_JNLGATTR_UNKNOWN");
					fg= 0 + color;
					strObj[i+1] = new RJRCCellDatExt(s[i+1],0,fg);
					break;
			}
			strObj[i+1].setData(att);
			strObj[i+1].setObject( rmi );
	
			// ** Check Mirror Size , 0 ならRowを抜ける
			sum = rmi.mirrors.size();
			// No mirrors: columns 2 onward are blank, the status column gets data 0 and the rest
			// -1, and the event is logged.
			if(0 >= sum){
				// Mirrorなし
				for (i =2; i< strColm.length;i++){
					s[i] = new String("");
					fg = 16 + color;
					strObj[i] = new RJRCCellDatExt(s[i],0,fg);
					if (i == 2)
						strObj[i].setData(0);
					else
						strObj[i].setData(-1);
				}
				System.out.println("[HUR] JNLTable.make1Row(), No Mirror.");
				RJCom.putLog( hurDC.getCommonDC(), hurDC.getPPString(), "JNLTable.make1Row()", "No Mirror", 0);
				return;
			}
	
			// Sets i and offst to 2, the status column; the later columns are reached as offst+1,
			// offst+2 and then by incrementing i.
			offst = i = i+2;
			///** set JNLG status col.
			RJiHURgetJNLG1Mirror mir = (RJiHURgetJNLG1Mirror)rmi.mirrors.get(k);
			// The status code shown is derived from both the mirror status and its delta value;
			// codes not listed below show the unknown label and no icon.
			int st = hurDC.checkDeltaMirror(mir.status,mir.delta);

			int ico = -1;

			switch (st){
			case 0x0000: //mirror not established
				s[i] = guid.text("JNLTAB_JNLGSTAT_INITIAL");
				ico = 133;
				break;
			case 0x0010: //active 正常を示す表記
				// An active mirror with hasSuspend above 0 keeps the active status but gets the
				// warning text appended.
				if (mir.hasSuspend > 0 )
					s[i] = guid.text("JNLTAB_JNLGSTAT_ACTIVE") + guid.text("JNLTAB_WARNING");
				else
					s[i] = guid.text("JNLTAB_JNLGSTAT_ACTIVE");
				ico = 135;
				break;
			case 0x0040: //stop
				s[i] = guid.text("JNLTAB_JNLGSTAT_STOP");
				ico = 139;
				break;
			case 0x0044: //stopping
				s[i] = guid.text("JNLTAB_JNLGSTAT_STOPPING");
				ico = 137;
				break;
			case 0x0100: //hold(Obsolete)
				s[i] = guid.text("JNLTAB_JNLGSTAT_HOLD");
				ico = 139;
				break;
			case 0x0200: //hold_failure
				s[i] = guid.text("JNLTAB_JNLGSTAT_HOLDFAIL");
				ico = 139;
				break;
			case 0x0400: //holding_stat(Obsolete)
				s[i] = guid.text("JNLTAB_JNLGSTAT_HOLDING");
				ico = 139;
				break;
			case 0x0011: //haltaccept
				s[i] = guid.text("JNLTAB_JNLGSTAT_HALTACCEPT");
				ico = 138;
				break;
			case 0x0020: //halt
				s[i] = guid.text("JNLTAB_JNLGSTAT_HALT");
				ico = 136;
				break;
			case 0x0022: //halting
				s[i] = guid.text("JNLTAB_JNLGSTAT_HALTING");
				ico = 138;
				break;
			default:
				s[i] = guid.text("JNLTAB_JNLGSTAT_UNKNOWN");
				ico = -1;
				break;
			}

			//ホスト用ミラーステータスの取得
			s[i] = RJHurDataControl.makeStatusString(mir.hostMirrorEnable,mir.hostMirrorStatus,s[i]);

			fg = 0 + color;
			strObj[i] = new RJRCCellDatExt(s[i],0,fg);
			if (ico != -1)
				strObj[i].setIcon(ico);
			strObj[i].setData(st);
	
			/////** set JNLRID col.
			i = offst+1;
			// Column 3 shows the mirror ID and keeps the mirror object for later lookups.
			s[i] = RJComUty.itoh(mir.mirrorID,2);
			fg = 16 + color;
			strObj[i] = new RJRCCellDatExt(s[i],0,fg);
			strObj[i].setData(mir.mirrorID);
			strObj[i].setObject( mir );

			i++;
			// Status 0 rows end here: columns from 4 onward are blank, and only the last column
			// may carry command-device data.
			if (st == 0){
				for (;  i < strColm.length;i++){
					int data = -1;
					if( i == strColm.length -1){//コマンドデバイス情報
						// For mirror ID 0 the last column comes from the group-level TC path info
						// and command device; other mirrors keep their own path info as data with
						// empty text.
						if (mir.mirrorID ==0) {
							rmi = ujg.getRMI();
							data = rmi.ucPathInfoforTC ;
							if( rmi.ucPathInfoforTC != 0 )
								s[i] = RJHurDataControl.getStrRCmdDev(rmi.rcmdDevforTC);
							else
								s[i] = "";
						}else{
							data = mir.ucPathInfo;
							s[i] = "";
						}
					}else{
						s[i] = "";
					}
					fg = 16 + color;
					strObj[i] = new RJRCCellDatExt(s[i],0,fg);
					strObj[i].setData(data);
				}
				return;
			}
			//状態正常の場合に必要な情報を表示する

			/////** set JNLRSN col.
			i = offst+2;
			// Column 4 shows the pair serial number with the LDKC in brackets, and the cell holds
			// the serial number itself as its object.
			s[i] = mir.pairSerialNumber + "(" + RJComUty.itoh(mir.ldkcNo,2) + ")";
			fg =  16 + color;
			strObj[i] = new RJRCCellDatExt(s[i],0,fg);
			strObj[i].setObject( mir.pairSerialNumber );

			/////** set PairJNLGID col.
			i++;
			s[i] = RJComUty.itoh(mir.pairJNLGrp,3);
			fg =  16 + color;
			strObj[i] = new RJRCCellDatExt(s[i],0,fg);
			strObj[i].setData(mir.pairJNLGrp);
	
			/////** set PairCLPRID col.
			i++;
			String smodel = "";
			// Column 6 shows the model number followed by a model label for IDs 4 to 8 and 19;
			// other IDs show the number only.
			switch( mir.modelID ){
				case 4:
					smodel = guid.text("DKCModel_500");
					break;
				case 5:
					smodel = guid.text("DKCModel_600");
					break;
				case 6:
					smodel = guid.text("DKCModel_700");
					break;
				case 7:
					smodel = guid.text("DKCModel_800");
					break;
				case 8:
					smodel = guid.text("DKCModel_900");
					break;
				case 19:	// H Type ex. for HM
					smodel = guid.text("DKCModel_HM700");
					break;
			}
			s[i] =  RJComUty.itoa(mir.modelID,1) + smodel;
			fg =  16 + color;
			strObj[i] = new RJRCCellDatExt(s[i],0,fg);
			strObj[i].setData(mir.modelID);

			/////** set Path ID col.
			int holdInt;
			i++;
			String holdStr = new String("");
			// IDs are joined with commas, nonzero ones as "*" plus their itoh form of width 2 and
			// zero as "Default", so IDs 0 and 3 give "Default," followed by "*" and the form of 3.
			for( int j = 0;  j < mir.pathID.size();  j++) {
				holdInt = ((Integer)mir.pathID.get(j)).intValue() ;  // path ID
				if( holdInt != 0 ){
					holdStr += "*" + RJComUty.itoh( holdInt, 2 );
				}else{
					holdStr += "Default";
				}
				if( j < mir.pathID.size() - 1 )
					holdStr += ",";
			}
			s[i] = holdStr;
			if (s[i] ==null) System.out.println("make1Row(), path ID not found!!");
			fg =  16 + color;
			strObj[i] = new RJRCCellDatExt(s[i],0,fg);
	
			/////** set CTGID col.
			i++;
			// The CTG cell starts blank with data -1 and is replaced only when the mirror has a CT
			// group; sum is always positive here because of the return above.
			s[i] = "";
			fg =  16 + color;
			strObj[i] = new RJRCCellDatExt(s[i],0,fg);
			strObj[i].setData(-1);
			if( sum > 0 && mir.hasCTGrp > 0 ){
				s[i] = RJComUty.itoh(mir.ctGrp,3);
				// Brackets mark a CT group that belongs to an extended CTG.
				if (mir.belongToECTG != 0) {
					s[i] = "[" + s[i] + "]";
				}
				fg =  16 + color;
				strObj[i] = new RJRCCellDatExt(s[i],0,fg);
				strObj[i].setData(mir.ctGrp);
			}

			/////** set ExCTG col
			i++;
			// The ExCTG cell is written only for PP kind 0, matching the 11-column layout made in
			// init; i moves past it only in that case.
			if (hurDC.getPPKind() == 0) {
				if (mir.belongToECTG != 0 && mir.svInfo != 0) {
					// The ExCTG text has the form: ExCTG, serial(LDKC)/model, and is built only
					// when the mirror belongs to an extended CTG and has supervisor info.
					s[i] = RJComUty.itoh(mir.svEXCTG, 2) + ", " + mir.svSN + "(" +
							RJComUty.itoh( mir.svLDKC, 2)+ ")"+ "/" + RJComUty.itoa(mir.svModelID,1);
					fg =  16 + color;
					strObj[i] = new RJRCCellDatExt(s[i],0,fg);
				}else{
					fg =  16 + color;
					strObj[i] = new RJRCCellDatExt("",0,fg);
				}
				strObj[i].setData(mir.belongToECTG);
				i++;
			}

			/////** set TC col
			if (hurDC.getCommonDC().isHM() == false){
				if (hurDC.getPPKind() == 0) {
					if( mir.ucPathInfo != 0 )
						s[i] = RJHurDataControl.getStrRCmdDev(mir.rcmdDev);
					else
						s[i] = "";
					int data = mir.ucPathInfo;
					fg =  16 + color;
					strObj[i] = new RJRCCellDatExt(s[i],0,fg);
					strObj[i].setData(data);
				}else{
					if( mir.ucPathInfo != 0 )
						s[i] = RJHurDataControl.getStrRCmdDev(mir.rcmdDev);
					else
						s[i] = "";
					int data = mir.ucPathInfo;
					fg =  16 + color;
					strObj[i] = new RJRCCellDatExt(s[i],0,fg);
					strObj[i].setData(data);
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}
	}

}
