/*
 * Holds resync preset rows, shows them as a table and packs them into RMI requests. The
 * constructor picks one of three column layouts and sets the row limit. createTableModel fills one
 * cell per column by matching each column key, and adjustTblClmModel reads widths by the same
 * column index, so colKey and colWidth must stay parallel. Display casts every row to
 * RJHurPresetResyncPairData, so a row of another type fails with ClassCastException.
 */
package lanvivan.client.hur;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURresync1Pair;
import lanvivan.serverux.dataimpl.HURresyncPairs;

/**
 * Preset of resync requests for the HUR pair screen, laid out like the suspend preset; one instance
 * shows either journal-group rows or pair rows, fixed at construction by isGroupOnly.
 */
public class RJHurPairResyncPreset extends RJHurAbsPreset implements RJHurMacro, RJHurPairPreset {
	private RJHurDataControl hurDC	= null;

	/**
	 * Pair layout for PP kind 1; createTableModel recognises a column only by these exact key
	 * strings, and colWidthHUR gives their widths in the same order.
	 */
	static final String colHeaderHUR[]={
			"PAIRTAB_MyVOL", "PAIRTAB_MyJNLMirror", "PAIRTAB_CTG", "TBLHD_JNLTBL_SN", "CTRLID",
			"PAIRTAB_PairJNL", "PAIRTAB_PairVOL", "PAIRTAB_Range", "PAIRTAB_Priority",
			"PAIRTAB_ResyncMode", "PAIRTAB_ErrorLevel", "PAIRTAB_Error",
	};
	static final int colWidthHUR[]={ 225, 110, 60, 100, 200, 75, 225, 90, 75, 105, 100, 90 };

	/**
	 * Pair layout for every other PP kind: no CTG column, and a CFW column before the error
	 * column.
	 */
	static final String colHeaderHURMF[]={
			"PAIRTAB_MyVOL", "PAIRTAB_MyJNLMirror", "TBLHD_JNLTBL_SN", "CTRLID",
			"PAIRTAB_PairJNL", "PAIRTAB_PairVOL", "PAIRTAB_Range", "PAIRTAB_Priority",
			"PAIRTAB_ResyncMode", "PAIRTAB_ErrorLevel", "PAIRTAB_CFW", "PAIRTAB_Error",
	};
	static final int colWidthHURMF[]={ 105, 110, 100, 200, 75, 140, 90, 75, 105, 100, 100, 90 };

	static final String colHeaderHURJNL[]={
			"PRETBLHD_JNLGRP", "PRETBLHD_MIRRORID", "PRETBLHD_SN", "CTRLID", "PRETBLHD_PAIRJNLG",
			"PRETBLHD_RANGE", "PAIRTAB_ResyncMode", "PRETBLHD_ERROR",
	};
	static final int colWidthHURJNL[]={ 95, 85, 105, 200, 75, 90, 105, 90 };

	private String colKey[];
	private int colWidth[];

	public RJHurPairResyncPreset(RJHurDataControl hurDC, boolean isGroupOnly){
		super(16384, "OPE_PAIR_RES");
		this.hurDC = hurDC;

		if(isGroupOnly){
			colKey   = colHeaderHURJNL;
			colWidth = colWidthHURJNL;
			// same group limits as the suspend preset
			if (hurDC.getCommonDC().isHM()) {
				// Group limit: 256 on HM; otherwise, for PP kind 1, 1024 when support bit 0x8000
				// is set and 512 when it is not; 256 for other kinds.
				setMaxPresetCount(256);
			} else if ((hurDC.getHurSystemOption(null, false).support & 0x8000) == 0x8000) {
				setMaxPresetCount(hurDC.getPPKind() == 1 ? 1024 : 256);
			} else {
				setMaxPresetCount(hurDC.getPPKind() == 1 ? 512 : 256);
			}
			// Returning here skips the pair layout and the pair-mode limit below.
			return;
		}

		colKey   = (hurDC.getPPKind() == 1)? colHeaderHUR : colHeaderHURMF;
		colWidth = (hurDC.getPPKind() == 1)? colWidthHUR  : colWidthHURMF;
		// Only HM raises the pair limit, to 8192; other systems keep whatever limit the base class
		// already holds.
		if (hurDC.getCommonDC().isHM()) {
			setMaxPresetCount(8192);
		}
	}

	/**
	 * Splits the preset into RMI resync requests of up to 256 pairs each.
	 */
	public ArrayList createRMI() {
		// For 600 rows the loop yields batches of 256, 256 and 88 pairs; an empty preset yields an
		// empty list, never a batch with no pairs.
		ArrayList rmiPreset = new ArrayList();
		HURresyncPairs rmiPairs = null;
		for(Iterator iter = getPreset().iterator(); iter.hasNext();) {
			if(rmiPairs == null) {
				rmiPairs = new HURresyncPairs();
				// All batches of one call get the same flag: 1 for PP kind 1, 0 otherwise.
				rmiPairs.flag = (hurDC.getPPKind() == 1)? 1 : 0;
				rmiPairs.pairInfo = new ArrayList();
			}
			rmiPairs.pairInfo.add((HURresync1Pair)((RJHurAbsPresetData)iter.next()).convertRMI());
			// The batch is closed when it reaches 256 pairs or after the last row, so the final
			// partial batch is not lost.
			if(rmiPairs.pairInfo.size() >= 256 || !iter.hasNext()) {
				rmiPreset.add(rmiPairs);
				rmiPairs = null;
			}
		}
		return rmiPreset;
	}

	public DefaultTableModel createTableModel() {
		String[] cols = new String[colKey.length];
		for (int i = 0; i < cols.length; i++) {
			cols[i] = RJHurGuide.text(colKey[i]);
		}

		ArrayList presetTbl = getPreset();
		RJRCCellDatExt data[][] = new RJRCCellDatExt[presetTbl.size()][colKey.length];

		for(int i = 0; i < presetTbl.size(); i++){
			RJHurPresetResyncPairData row = (RJHurPresetResyncPairData)presetTbl.get(i);

			// Values start from the primary side; for volType 2 they are swapped below, so the My
			// columns show the secondary and the Pair columns the primary.
			String myPort = row.pPort, pairPort = row.sPort;
			int myGroup = row.pGrp, myID = row.pLUN, pairGroup = row.sGrp, pairID = row.sLUN, pairVol = row.sVol;
			//セカンダリだったら入れ替え
			if(row.volType == 2){
				myPort = row.sPort;	myGroup = row.sGrp;	myID = row.sLUN;
				pairPort = row.pPort;	pairGroup = row.pGrp;	pairID = row.pLUN;	pairVol = row.pVol;
			}
			// Splits the low three bytes of pairVol into width-2 itoh fields joined by colons,
			// then appends the attribute sign for row.external; 0x00012345 gives fields from 0x01,
			// 0x23 and 0x45.
			String pairVolStr = RJComUty.itoh((pairVol & 0x00ff0000)>>>16,2) + ":" + RJComUty.itoh((pairVol & 0x0000ff00)>>>8,2)
					+ ":" + RJComUty.itoh(pairVol & 0x000000ff,2) + hurDC.getVolAttrbSign(row.external);

			for(int j = 0; j < colKey.length; j++){
				String key = colKey[j];
				String strCell = "";
				// Each key is tested in turn; a key that matches no branch leaves the cell empty
				// rather than failing.
				if(key.equals("PAIRTAB_MyVOL")){
					strCell = (hurDC.getPPKind() == 1)
						? myPort + " - " + RJComUty.itoh(myGroup, 2) + " - " + hurDC.getLUNDisplayString(myID) + " (" + row.strLDEV + ")"
						: row.strLDEV;
				} else if(key.equals("PAIRTAB_MyJNLMirror")){
					// Masking with 0x1ff keeps the low nine bits, so groups range from 0 to 511;
					// jnlGrp 0x00010005 shows group 5.
					strCell = RJComUty.itoh(row.jnlGrp & 0x1ff, 3) + makeStrJNLGAttrb(0, row.getURMulti()) + "-" + RJComUty.itoh(row.mirrorID, 2);
				} else if(key.equals("PRETBLHD_JNLGRP")){
					// The group layout adds the upper 16 bits in parentheses, so 0x00010005 shows
					// group 5 with 1 beside it, then the mark from ISite and URMulti.
					strCell = RJComUty.itoh(row.jnlGrp & 0x1ff, 3) + "(" + RJComUty.itoh(row.jnlGrp>>>16,2) + ")"
						+ makeStrJNLGAttrb(row.getISite(), row.getURMulti());
				} else if(key.equals("PRETBLHD_MIRRORID")){
					strCell = RJComUty.itoh(row.mirrorID, 2);
				} else if(key.equals("TBLHD_JNLTBL_SN")){
					// The suffix is the third byte of pairVol, read after the swap, so it follows
					// the partner volume.
					strCell = row.rcuSN + "(" + RJComUty.itoh((pairVol & 0x00ff0000)>>>16,2) + ")";
				} else if(key.equals("PRETBLHD_SN")){
					strCell = row.rcuSN + "(" + RJComUty.itoh(row.pairLDKC,2) + ")";
				} else if(key.equals("CTRLID")){
					// The model number is always shown; IDs 4 to 8 and 19 add a model name from
					// the guide, and any other ID shows the number alone.
					strCell = RJComUty.itoa(row.modelID, 1);
					switch(row.modelID){
					case 4:		strCell += RJHurGuide.text("DKCModel_500"); break;
					case 5:		strCell += RJHurGuide.text("DKCModel_600"); break;
					case 6:		strCell += RJHurGuide.text("DKCModel_700"); break;
					case 7:		strCell += RJHurGuide.text("DKCModel_800"); break;
					case 8:		strCell += RJHurGuide.text("DKCModel_900"); break;
					case 19:	strCell += RJHurGuide.text("DKCModel_HM700"); break;
					}
				} else if(key.equals("PAIRTAB_PairVOL")){
					strCell = (hurDC.getPPKind() == 1)
						? pairPort + " - " + RJComUty.itoh(pairGroup, 2) + " - " + hurDC.getLUNDisplayString(pairID) + " (" + pairVolStr + ")"
						: pairVolStr;
				} else if(key.equals("PAIRTAB_PairJNL") || key.equals("PRETBLHD_PAIRJNLG")){
					strCell = RJComUty.itoh(row.pairJnlGrp & 0x1ff, 3);
				} else if(key.equals("PAIRTAB_CTG")){
					strCell = RJComUty.itoh(row.ctGroup, 3);
				} else if(key.equals("PAIRTAB_Range") || key.equals("PRETBLHD_RANGE")){
					// Only Group and LU are looked up, as PAIRTAB_ plus the value; null or any
					// other text shows the Unknown label.
					strCell = ("Group".equals(row.range) || "LU".equals(row.range))
						? RJHurGuide.text("PAIRTAB_" + row.range) : RJHurGuide.text("PAIRTAB_Unknown");
				} else if(key.equals("PAIRTAB_Priority")){
					// A negative priority shows as a blank cell; zero and up show the number.
					strCell = (row.priority < 0) ? "" : Integer.toString(row.priority);
				} else if(key.equals("PAIRTAB_ResyncMode")){
					// Any mode starting with ResyncMode is used as the guide key itself; null or
					// other text shows Unknown.
					strCell = (row.resyncMode != null && row.resyncMode.startsWith("ResyncMode"))
						? RJHurGuide.text(row.resyncMode) : RJHurGuide.text("PAIRTAB_Unknown");
				} else if(key.equals("PAIRTAB_ErrorLevel")){
					strCell = ("ErrorLevel_Grp".equals(row.errorLevel) || "ErrorLevel_Vol".equals(row.errorLevel))
						? RJHurGuide.text(row.errorLevel) : RJHurGuide.text("PAIRTAB_Unknown");
				} else if(key.equals("PAIRTAB_CFW")){
					strCell = ("CFW_OnlyP".equals(row.cfw) || "CFW_CopyToS".equals(row.cfw))
						? RJHurGuide.text(row.cfw) : RJHurGuide.text("PAIRTAB_Unknown");
				} else if(key.equals("PAIRTAB_Error") || key.equals("PRETBLHD_ERROR")){
					// The error cell stays blank unless the row reports an error; it then reads
					// part, dash, code.
					if(row.isError()){
						strCell = row.getErrorPart() + "-" + row.getErrorCode();
					}
				}
				data[i][j] = new RJRCCellDatExt(strCell, 0, 16);
			}
			// The source row is attached to the first cell, so code holding the table can get the
			// preset entry back from column 0.
			data[i][0].setObject(row);
		}

		DefaultTableModel tblModel = new RJComEETableModel();
		tblModel.setDataVector(data, cols);
		return tblModel;
	}

	/**
	 * No check is done; every preset is accepted.
	 */
	public boolean checkPreset(RJComPanel p) throws Exception {
		return true;
	}

	/**
	 * Run this only on a table built from this preset's model: widths are read by column index, so
	 * a table with more columns than colWidth runs past the array.
	 */
	public void adjustTblClmModel(JTable tbl){
		RJComTblCRenderer cRenderer = new RJComTblCRenderer();
		tbl.setRowHeight(17);
		tbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tbl.setFont(RJComFont.itemFont);
		TableColumnModel clmModel = tbl.getColumnModel();
		int width = 0;
		for(int i = 0; i < clmModel.getColumnCount(); i++){
			TableColumn tableColumn = clmModel.getColumn(i);
			tableColumn.setPreferredWidth(colWidth[i]);
			width += colWidth[i];
			tableColumn.setMaxWidth(350);
			tableColumn.setCellRenderer(cRenderer);
		}
		JTableHeader jtbHeader = tbl.getTableHeader();
		jtbHeader.setReorderingAllowed(false);
		Dimension jd = jtbHeader.getPreferredSize();
		// The header is pinned to 17 pixels to match the row height and made as wide as the summed
		// widths, 1455 for the HUR layout.
		jd.height = 17;
		jd.width  = width;
		jtbHeader.setPreferredSize(jd);
		jtbHeader.setFont(RJComFont.itemFont);
	}
}
