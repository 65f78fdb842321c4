/*
 * Keeps a list of pair-suspend entries and turns it into remote suspend requests, a display table
 * and a duplicate check. The constructor fixes the column layout and the maximum entry count from
 * the group/pair mode, `hurDC.getPPKind()` and the system option. `createRMI` groups the entries
 * into batches. `createTableModel` builds one row per entry, choosing each cell by its `colKey`
 * header key. `checkPreset` marks conflicting entries and shows a single dialog.
 * `adjustTblClmModel` applies `colWidth` by column index, so it must be used with a table built
 * from the same `colKey` layout.
 */
package lanvivan.client.hur;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.HURsuspend1Pair;
import lanvivan.serverux.dataimpl.HURsuspendPairs;

public class RJHurPairSuspendPreset extends RJHurAbsPreset implements RJHurMacro, RJHurPairPreset {
	/**
	 * Source of the PP kind, system option, LUN display strings, volume attribute signs and the
	 * client error part used throughout this class.
	 */
	private RJHurDataControl hurDC	= null;

	//リストヘッダー
	static final String colHeaderHUR[]={
			"PAIRTAB_MyVOL",
			"PAIRTAB_MyJNLMirror",
			"PAIRTAB_CTG",
			"TBLHD_JNLTBL_SN",
			"CTRLID",
			"PAIRTAB_PairJNL",
			"PAIRTAB_PairVOL",
			"PAIRTAB_SVOLWrite",
			"PAIRTAB_Range",
			"PAIRTAB_Release",
			"PAIRTAB_Error",
	};
	/**
	 * Widths are matched to `colHeaderHUR` by index; `adjustTblClmModel` reads `colWidth[i]` for
	 * every table column, so each width array must be at least as long as its header array.
	 */
	static final int colWidthHUR[]={
			225, //MyVOL
			110, //MyJNL-Mirror
			 60, //CTG
			100, //Pair-SN
			200, //CTRLID
			 75, //PairJNL
			225, //PairVOL
			105, //SVOLwrite
			 90, //Range
			105, //Release
			 90, //Error
	};
	static final int colResizeHUR = JTable.AUTO_RESIZE_OFF;

	static final String colHeaderHURMF[]={
			"PAIRTAB_MyVOL",
			"PAIRTAB_MyJNLMirror",
			"TBLHD_JNLTBL_SN",
			"CTRLID",
			"PAIRTAB_PairJNL",
			"PAIRTAB_PairVOL",
			"PAIRTAB_SVOLWrite",
			"PAIRTAB_Range",
			"PAIRTAB_Release",
			"PAIRTAB_Error",
	};
	static final int colWidthHURMF[]={
			105, //MyVOL
			110, //MyJNL-Mirror
			100, //Pair-SN
			200, //CTRLID
			 75, //PairJNL
			140, //PairVOL
			105, //SVOLwrite
			 90, //Range
			105, //Release
			 90, //Error
	};
	static final int colResizeHURMF = JTable.AUTO_RESIZE_OFF;

	static final String colHeaderHURJNL[]={
			"PRETBLHD_JNLGRP",			//JNLGRP
			"PRETBLHD_MIRRORID",		//Mirror ID
			"PRETBLHD_CTG",				//CTG
			"PRETBLHD_SN",				//SN
			"CTRLID",					//CTRLID
			"PRETBLHD_PAIRJNLG",		//PAIRJNLG
			"PRETBLHD_SVOLWRITE",		//SVOL-WRITE
			"PRETBLHD_RANGE",			//RANGE
			"PRETBLHD_MODE",			//MODE
			"PRETBLHD_ERROR",			//ERROR
	};
	static final int colWidthHURJNL[]={
			 95, //JNLGRP
			 85, //MIRROR-ID
			 60, //CTG
			105, //SN
			200, //CTRLID
			 75, //PAIRJNLG
			 95, //SVOLWRITE
			 90, //RANGE
			 90, //MODE
			 90, //ERROR
	};
	static final int colResizeHURJNL = JTable.AUTO_RESIZE_OFF;

	static final String colHeaderHURMFJNL[]={
			"PRETBLHD_JNLGRP",			//JNLGRP
			"PRETBLHD_MIRRORID",		//Mirror ID
			"PRETBLHD_CTG",				//CTG
			"PRETBLHD_SN",				//SN
			"CTRLID",					//CTRLID
			"PRETBLHD_PAIRJNLG",		//PAIRJNLG
			"PRETBLHD_SVOLWRITE",		//SVOL-WRITE
			"PRETBLHD_RANGE",			//RANGE
			"PRETBLHD_MODE",			//MODE
			"PRETBLHD_ERROR",			//ERROR
	};
	static final int colWidthHURMFJNL[]={
			 95, //JNLGRP
			 85, //MIRROR-ID
			 60, //CTG
			105, //SN
			200, //CTRLID
			 75, //PAIRJNLG
			 95, //SVOLWRITE
			 90, //RANGE
			 90, //MODE
			 90, //ERROR
	};
	static final int colResizeHURMFJNL = JTable.AUTO_RESIZE_OFF;

	/**
	 * Set once in the constructor to one of the four header/width/resize triples above, and never
	 * changed afterwards.
	 */
	private String colKey[];		//表示ヘッダー
	private int colWidth[];			//表示幅
	private int colResize;			//表示モード
	private boolean isGroupOnly;	//true:Group,	false:Pair

	public RJHurPairSuspendPreset(RJHurDataControl hurDC, boolean isGroupOnly){
		super(16384, "OPE_PAIR_SUS");
		this.hurDC			= hurDC;
		this.isGroupOnly	= isGroupOnly;

		// journal group based columns
		if(isGroupOnly){
			// A PP kind of 1 selects the first layout; any other value selects the MF layout.
			colKey			= (hurDC.getPPKind() == 1)?  colHeaderHURJNL : colHeaderHURMFJNL;
			colWidth		= (hurDC.getPPKind() == 1)? colWidthHURJNL  : colWidthHURMFJNL;
			colResize		= (hurDC.getPPKind() == 1)? colResizeHURJNL : colResizeHURMFJNL;

			HURgetSystemOption hur_get_systemOption = hurDC.getHurSystemOption(null, false);

			// The limit is chosen in this order: HM gets 256; otherwise, with bit 0x8000 of
			// `support` set, PP kind 1 gets 1024 and other kinds make no call, so they keep the
			// limit set by the superclass constructor; without the bit, PP kind 1 gets 512 and the
			// rest get 256.
			if (hurDC.getCommonDC().isHM()) {
				setMaxPresetCount(256);
			}
			else if(( hur_get_systemOption.support & 0x8000 ) == 0x8000 ) {
				if(hurDC.getPPKind() == 1) {
					setMaxPresetCount(1024);
				}
			} else if (hurDC.getPPKind() == 1) {
				setMaxPresetCount(512);
			}
			else {
				setMaxPresetCount(256);
			}

			// Returning here keeps the pair-based column setup below from overwriting the group
			// columns.
			return;
		}

		// pair based columns
		colKey			= (hurDC.getPPKind() == 1)?  colHeaderHUR : colHeaderHURMF;
		colWidth		= (hurDC.getPPKind() == 1)? colWidthHUR  : colWidthHURMF;
		colResize		= (hurDC.getPPKind() == 1)? colResizeHUR : colResizeHURMF;
		// In pair mode only HM changes the limit (to 8192); all other cases keep the limit passed
		// to the superclass constructor.
		if (hurDC.getCommonDC().isHM()) {
			setMaxPresetCount(8192);
		}
	}

	/**
	 * Splits the preset into RMI suspend requests of up to 256 pairs each.
	 */
	public ArrayList createRMI() {

		ArrayList rmiPreset = new ArrayList();
		Iterator iter = getPreset().iterator();

		int ptr = 0;
		HURsuspendPairs rmiPairs = null;

		while(iter.hasNext()) {
			// start a new batch
			if(ptr == 0) {
				rmiPairs = new HURsuspendPairs();
				// Each batch carries flag 1 for PP kind 1 and 0 otherwise.
				rmiPairs.flag = (hurDC.getPPKind() == 1)? 1 : 0;
				rmiPairs.pairInfo = new ArrayList();
			}
			HURsuspend1Pair rmi = (HURsuspend1Pair)((RJHurAbsPresetData)iter.next()).convertRMI();
			// `ptr` counts the entries in the current batch. The batch is added to the result when
			// `ptr` reaches 256 or the iterator runs out. For example, 600 entries give batches of
			// 256, 256 and 88, and an empty preset gives an empty list.
			ptr++;

			// max 256 lines
			if( (ptr >= 256) || !iter.hasNext() ) {
				// add the last record
				rmiPairs.pairInfo.add(rmi);
				rmiPreset.add(rmiPairs);
				// Resetting to 0 makes the next iteration start a new `HURsuspendPairs`, so no
				// batch is shared between requests.
				ptr = 0; // flush counter to initial status
			}
			else {
				// batch not full yet
				rmiPairs.pairInfo.add(rmi);
			}
		}

		return rmiPreset;
	}

	/**
	 * Builds the table model that shows the preset.
	 */
	public DefaultTableModel createTableModel() {

		String[] cols = new String[colKey.length];
		for (int i = 0 ;i < cols.length ;i++) {
			cols[i] = RJHurGuide.text(colKey[i]);
		}

		ArrayList presetTbl = getPreset();
		// One row for each preset entry and one cell for each header key in `colKey`.
		RJRCCellDatExt data[][] = new RJRCCellDatExt[getPreset().size()][colKey.length];

		for(int i = 0;i < presetTbl.size();i++){
			RJHurPresetSuspendPairData presetRow = (RJHurPresetSuspendPairData)presetTbl.get(i);

			//表示項目が多いので取り出しておく
			String	myPort;
			int		myGroup, myVol, myID;
			String	pairPort;
			int		pairGroup, pairVol, pairID;

			myPort		= presetRow.pPort;
			myGroup		= presetRow.pGrp;
			myID		= presetRow.pLUN;
			myVol		= presetRow.pVol;
			pairPort	= presetRow.sPort;
			pairGroup	= presetRow.sGrp;
			pairID		= presetRow.sLUN;
			pairVol		= presetRow.sVol;

			//セカンダリだったら入れ替え
			if(presetRow.volType == 2){
				myPort	  = presetRow.sPort;
				myGroup	  = presetRow.sGrp;
				myID	  = presetRow.sLUN;
				myVol	  = presetRow.sVol;
				pairPort  = presetRow.pPort;
				pairGroup = presetRow.pGrp;
				pairID	  = presetRow.pLUN;
				pairVol	  = presetRow.pVol;
			}

			for(int j = 0;j < colKey.length;j++){

				//表示用文字列
				String strCell = "";

				// cell font
				int font = 16;

				//各項目
				if(colKey[j].equals("PAIRTAB_MyVOL")){								//MyVOL
					presetRow.getLdevNumber();
					if(hurDC.getPPKind() == 1){
						strCell = myPort + " - " + RJComUty.itoh(myGroup, 2) + " - " + hurDC.getLUNDisplayString(myID) + " (" + presetRow.strLDEV + ")";
					} else {
						strCell = strCell + presetRow.strLDEV;
					}
				} else if(colKey[j].equals("PAIRTAB_MyJNLMirror")){					//自JNL-Mirror
					String jnlAttrb = "";
					jnlAttrb = makeStrJNLGAttrb(0, presetRow.getURMulti());
					// Masking with `0x1ff` keeps the low 9 bits as the journal group; for example,
					// `jnlGrp` 0x0001002A gives 0x2A here and 0x01 from the `>>>16` shown in
					// parentheses in the JNLGRP column.
					strCell = RJComUty.itoh(presetRow.jnlGrp & 0x1ff, 3) + jnlAttrb + "-" + RJComUty.itoh(presetRow.mirrorID, 2);
				} else if(colKey[j].equals("PRETBLHD_JNLGRP")){						//JNLGRP
					strCell = RJComUty.itoh(presetRow.jnlGrp & 0x1ff, 3)+ "(" + RJComUty.itoh(presetRow.jnlGrp>>>16,2) + ")";
					String jnlAttrb = "";
					jnlAttrb = makeStrJNLGAttrb(presetRow.getISite(), presetRow.getURMulti());
					strCell = strCell + jnlAttrb;
				} else if(colKey[j].equals("PRETBLHD_MIRRORID")){					//MirrorId
					strCell = RJComUty.itoh(presetRow.mirrorID, 2);
				} else if(colKey[j].equals("TBLHD_JNLTBL_SN")){				//MySN
					// The parentheses show bits 16–23 of `pairVol`; for example, 0x00012345 shows
					// 0x01.
					strCell = presetRow.rcuSN+ "(" + RJComUty.itoh((pairVol & 0x00ff0000)>>>16,2) + ")";
				} else if(colKey[j].equals("PRETBLHD_SN")){				//MySN
					strCell = presetRow.rcuSN+ "(" + RJComUty.itoh(presetRow.pairLDKC,2) + ")";
				} else if(colKey[j].equals("CTRLID")){						//CTRLID
					// The model number is printed first, and a guide text suffix is added only for
					// model IDs 4–8 and 19; any other ID shows the number alone.
					strCell = RJComUty.itoa(presetRow.modelID, 1);
					switch(presetRow.modelID){
					case 4:		strCell+= RJHurGuide.text("DKCModel_500"); break;
					case 5:		strCell+= RJHurGuide.text("DKCModel_600"); break;
					case 6:		strCell+= RJHurGuide.text("DKCModel_700"); break;
					case 7:		strCell+= RJHurGuide.text("DKCModel_800"); break;
					case 8:		strCell+= RJHurGuide.text("DKCModel_900"); break;
					case 19:	strCell+= RJHurGuide.text("DKCModel_HM700"); break;
					}
				} else if(colKey[j].equals("PAIRTAB_PairVOL")){			// Pair
					if(hurDC.getPPKind() == 1){
						// `pairVol` is split into three bytes joined by colons; for example,
						// 0x00012345 gives parts 0x01, 0x23 and 0x45, followed by the
						// external-attribute sign.
						strCell = pairPort + " - " + RJComUty.itoh(pairGroup, 2) + " - " + hurDC.getLUNDisplayString(pairID) + " (" + RJComUty.itoh((pairVol & 0x00ff0000)>>>16,2) + ":" + RJComUty.itoh((pairVol & 0x0000ff00)>>>8,2) + ":" + RJComUty.itoh(pairVol & 0x000000ff,2) + hurDC.getVolAttrbSign(presetRow.external) + ")";
					} else {
						strCell = ""        + RJComUty.itoh((pairVol & 0x00ff0000)>>>16,2) + ":" + RJComUty.itoh((pairVol & 0x0000ff00)>>>8,2) + ":" + RJComUty.itoh(pairVol & 0x000000ff,2) + hurDC.getVolAttrbSign(presetRow.external);
					}
				} else if(colKey[j].equals("PAIRTAB_PairJNL")){				// PairJNL
					strCell = RJComUty.itoh(presetRow.pairJnlGrp & 0x1ff, 3);
				} else if(colKey[j].equals("PRETBLHD_PAIRJNLG")){				// PairJNL
					strCell = RJComUty.itoh(presetRow.pairJnlGrp & 0x1ff, 3);
				} else if(colKey[j].equals("PAIRTAB_CTG")){					// CTG
					strCell = RJComUty.itoh(presetRow.ctGroup, 3);
				} else if(colKey[j].equals("PRETBLHD_CTG")){					// CTG
					// In group mode the CTG cell stays empty unless `hasCTGrp()` is positive, and
					// it is wrapped in brackets when `getOpen4x4()` is 1.
					if(0 < presetRow.hasCTGrp()){
						strCell = RJComUty.itoh(presetRow.ctGroup, 3);
						if(presetRow.getOpen4x4() == 1) {
							strCell = "[" + strCell + "]";
						}
					}
				} else if(colKey[j].equals("PAIRTAB_Range") || colKey[j].equals("PRETBLHD_RANGE")){
					//RANGEが想定外の値のときは"不明"表示
					if("Group".equals(presetRow.range) || "LU".equals(presetRow.range)){
						// Only "Group" and "LU" map to guide keys; any other value, including null
						// (the literal is the receiver of `equals`), shows the Unknown text.
						strCell = RJHurGuide.text("PAIRTAB_"+presetRow.range);			// Range
					} else {
						strCell = RJHurGuide.text("PAIRTAB_Unknown");				// 不明
					}
				} else if(colKey[j].equals("PAIRTAB_Release") || colKey[j].equals("PRETBLHD_MODE")){
					//MODEが想定外の値のときは"不明"表示
					if("Flush".equals(presetRow.release) || "Purge".equals(presetRow.release)){
						strCell = RJHurGuide.text("PAIRTAB_"+presetRow.release);
					} else {
						strCell = RJHurGuide.text("PAIRTAB_Unknown");				// 不明
					}
				} else if(colKey[j].equals("PAIRTAB_SVOLWrite") || colKey[j].equals("PRETBLHD_SVOLWRITE")){
					//同様にSVOL WRITEにも値異常のチェックをかける
					if("Disable".equals(presetRow.svolWrite) || "Enable".equals(presetRow.svolWrite)){
						strCell = RJHurGuide.text("PAIRTAB_"+presetRow.svolWrite);
					} else {
						strCell = RJHurGuide.text("PAIRTAB_Unknown");				// 不明
					}
				} else if(colKey[j].equals("PAIRTAB_Error") || colKey[j].equals("PRETBLHD_ERROR")){
					// An entry with an error shows "part-code"; all other entries get an empty
					// cell.
					if(presetRow.isError()){									// Error
						strCell = "";
						// error part
						strCell += presetRow.getErrorPart() + "-";
						// error code
						strCell += presetRow.getErrorCode();
					} else {
						strCell = "";
					}
				}
				// Every cell is created with the fixed font value 16.
				data[i][j] = new RJRCCellDatExt(strCell, 0, font);
			}

			// Column 0 carries the preset entry itself, so a row can be traced back to its data
			// object.
			data[i][0].setObject(presetRow);		//各行先頭セルにデータをセット
		}

		DefaultTableModel tblModel = new RJComEETableModel();
		tblModel.setDataVector(data, cols);	//表示用モデルを返す
		return tblModel;
	}

	/**
	 * this is a method to check the list of PAIR numbers
	 */
	public boolean checkPreset(RJComPanel p) throws Exception {

		boolean isValid = true;

		ArrayList preset = getPreset();
		Object[] caption = {RJHurGuide.text("OK")};

		// Mirror ID Control Table
		BitSet[][] inSystemG	= new BitSet[256][512];
		BitSet[][] pairRemoteG	= new BitSet[256][512];

		boolean doAlert			= false;
		int errorPart			= hurDC.getClientPart();
		int errorCode			= 55039;// Pair Duplicated in Group or LUN
		Iterator iter 			= preset.iterator();
		clearError();
		while (iter.hasNext()) {
			try {
				RJHurPresetSuspendPairData data = (RJHurPresetSuspendPairData)iter.next();

				int	jnlGrpNameHex	= data.jnlGrp;
				int ctrlID			= (jnlGrpNameHex & 0xff0000) >> 16;// ModelID
				int jnlGrp			= (jnlGrpNameHex & 0x1ff);	// JnlGroup
				// Both bit sets are created together, so a slot filled here is never null in the
				// other array.
				if(inSystemG[ctrlID][jnlGrp] == null) {
					inSystemG[ctrlID][jnlGrp]	= new BitSet(4);
					pairRemoteG[ctrlID][jnlGrp]	= new BitSet(4);
				}

				// A "Group" entry conflicts with any earlier entry of either range on the same
				// controller, group and mirror. A non-Group entry conflicts only with an earlier
				// "Group" entry, so two "LU" entries on the same mirror pass. Only the later entry
				// is marked; for example, "LU" then "Group" on one mirror marks the "Group" one.
				if ( "Group".equals(data.range) ) {
					if(inSystemG[ctrlID][jnlGrp].get(data.mirrorID) ||
							pairRemoteG[ctrlID][jnlGrp].get(data.mirrorID)) {
						// duplicated: mark as error
						doAlert = true;
						data.setErrorPart(errorPart);
						data.setErrorCode(errorCode);
					}
					// register to our bitmap
					inSystemG[ctrlID][jnlGrp].set(data.mirrorID);
				} else {

					if(inSystemG[ctrlID][jnlGrp].get(data.mirrorID)) {
						// duplicated: mark as error
						doAlert = true;
						data.setErrorPart(errorPart);
						data.setErrorCode(errorCode);
					}

					// register to our bitmap
					pairRemoteG[ctrlID][jnlGrp].set(data.mirrorID);
				}

			} catch (Exception e) {
				throw e;
			}
		}

		// All conflicts share error code 55039 and produce a single dialog, after which the method
		// returns false.
		if(doAlert) {
			RJComDialog.show(p, p.getMsg(errorPart, errorCode), 0,
					caption, caption[0]);
			isValid = false;
		}

		return isValid;
	}

	public void adjustTblClmModel(JTable tbl){

		RJComTblCRenderer cRenderer = new RJComTblCRenderer();

		// The row height and the header height (below) are both 17.
		tbl.setRowHeight(17);
		tbl.setAutoResizeMode(colResize);
		tbl.setFont(RJComFont.itemFont);
		TableColumnModel clmModel = tbl.getColumnModel();
		TableColumn tableColumn;

		int width = 0;

		//ColumnModelの各Columnのレンダラーを設定する
		for(int i = 0;i < clmModel.getColumnCount();i++){

			tableColumn = clmModel.getColumn(i);
			// The widths sum to the header's preferred width. With `AUTO_RESIZE_OFF`, columns keep
			// their widths instead of being stretched to the viewport.
			tableColumn.setPreferredWidth(colWidth[i]);//一応設定する
			width += colWidth[i];//Table全体の幅を計算する
			// Each column is capped at 350, which is above every preset width in this class.
			tableColumn.setMaxWidth(350);//最大幅を制限
			tableColumn.setCellRenderer(cRenderer);//レンダラーセット
		}

		//ヘッダーのサイズを設定する
		JTableHeader jtbHeader = tbl.getTableHeader();
		// Reordering is disabled so that view column `i` keeps matching `colWidth[i]` and the
		// `colKey` order.
		jtbHeader.setReorderingAllowed(false);

		Dimension jd = jtbHeader.getPreferredSize();
		jd.height = 17;
		jd.width  = width;//計算したテーブル全体のサイズを適用
		jtbHeader.setPreferredSize(jd);
		jtbHeader.setFont(RJComFont.itemFont);
	}
}
