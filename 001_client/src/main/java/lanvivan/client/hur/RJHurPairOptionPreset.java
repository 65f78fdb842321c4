/*
 * Shows and sends a list of preset pair-option changes. The constructor uses hurDC.getPPKind() to
 * choose one of two column layouts. A kind of 1 picks the HUR arrays, and any other value picks
 * the HURMF arrays. adjustTblClmModel and createTableModel both read the chosen colKey and
 * colWidth, so each table column lines up with a width entry. createRMI packs the same presets
 * into HURchangePairsOption commands of at most 256 pairs each.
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
import lanvivan.serverux.dataimpl.HURchange1PairOption;
import lanvivan.serverux.dataimpl.HURchangePairsOption;

public class RJHurPairOptionPreset extends RJHurAbsPreset implements RJHurMacro, RJHurPairPreset {

	// /////////////////////////////////////////////////////////////////////////////
	// Field
	// /////////////////////////////////////////////////////////////////////////////
	private RJHurDataControl hurDC = null;

	/**
	 * Both header arrays start with PAIRTAB_MyVOL, and each has nine keys to match the nine widths
	 * in its width array.
	 */
	static final String[] colHeaderHUR = 
		{
			"PAIRTAB_MyVOL", 
			"PAIRTAB_MyJNLMirror", 
			"PAIRTAB_CTG", "TBLHD_JNLTBL_SN", "CTRLID",
			"PAIRTAB_PairJNL",
			"PAIRTAB_PairVOL", 
			"PAIRTAB_ErrorLevel", 
			"PAIRTAB_Error"
		};
	static final int colWidthHUR[] = { 225, 110 ,60, 105, 200, 85, 225, 100, 90};
	static final int colResizeHUR = JTable.AUTO_RESIZE_OFF;

	static final String[] colHeaderHURMF = 
		{
			"PAIRTAB_MyVOL", 
			"PAIRTAB_MyJNLMirror", "TBLHD_JNLTBL_SN",
			"CTRLID",
			"PAIRTAB_PairJNL",
			"PAIRTAB_PairVOL", 
			"PAIRTAB_ErrorLevel",
			"PAIRTAB_CFW",
			"PAIRTAB_Error"
		};
	static final int colWidthHURMF[] = { 105, 110 , 105 , 200, 85, 130, 100, 100, 90};
	static final int colResizeHURMF = JTable.AUTO_RESIZE_OFF;
	
	private String[] colKey = null;

	private int[] colWidth = null;

	private int colResize;

	// /////////////////////////////////////////////////////////////////////////////
	// Constructor
	// /////////////////////////////////////////////////////////////////////////////
	public RJHurPairOptionPreset(RJHurDataControl w_hurDC) {
		super(16384, "OPE_PAIR_OPT");
		hurDC = w_hurDC;
		// Each of these three fields is set only here, so the layout stays fixed for the life of
		// the object.
		colKey = (hurDC.getPPKind() == 1)?colHeaderHUR:colHeaderHURMF;
		colWidth = (hurDC.getPPKind() == 1)?colWidthHUR:colWidthHURMF;
		colResize = (hurDC.getPPKind() == 1)?colResizeHUR:colResizeHURMF;
		
		// The call to setMaxPresetCount replaces the limit passed to super.
		if (hurDC.getCommonDC().isHM()) {
		    setMaxPresetCount(8192);	
        }
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Method
	// /////////////////////////////////////////////////////////////////////////////
	/**
	 * テーブルのカラム幅と表示フォントを設定します。
	 */
	public void adjustTblClmModel(JTable t) {

		TableColumnModel cModel;
		RJComTblCRenderer rMV;
		TableColumn col;
		int colWidthSum;

		rMV = new RJComTblCRenderer();
		t.setRowHeight(17);
		t.setAutoResizeMode(colResize);
		t.setFont(RJComFont.itemFont);

		colWidthSum = 0;
		cModel = t.getColumnModel();
		// The column count must not exceed colWidth.length (nine), or colWidth[i] throws.
		for (int i = 0; i < cModel.getColumnCount(); i++) {
			col = cModel.getColumn(i);
			col.setPreferredWidth(colWidth[i]);
			// The summed preferred widths become the header width below, so with auto-resize off
			// the header spans every column.
			colWidthSum += colWidth[i];

			col.setMaxWidth(350);

			// set renderer
			col.setCellRenderer(rMV);
		}

		// set table header font
		JTableHeader th = t.getTableHeader();
		// Reordering is blocked because each cell's content is tied to its column index through
		// colKey, and createTableModel attaches the row data to column 0.
		th.setReorderingAllowed(false);
		Dimension d = th.getPreferredSize();
		d.height = 17;
		d.width = colWidthSum;
		th.setPreferredSize(d);
		th.setFont(RJComFont.itemFont);

	}

	/**
	 * Every preset is accepted without looking at the panel.
	 */
	public boolean checkPreset(RJComPanel panel) throws Exception {
		return true;
	}

	/**
	 * テーブル用のデータモデルを構築します。
	 * 
	 * @return TableModel
	 */
	public DefaultTableModel createTableModel() {

		int i;
		int j;

		// ヘッダーの作成
		String headerList[] = new String[colKey.length];
		for (i = 0; i < headerList.length; i++) {
			headerList[i] = RJHurGuide.text(colKey[i]);
		}

		ArrayList pairDef = getPreset();
		RJHurPresetPairOptionData data;

		String strBuffer;
		// There is one row per preset and one column per key in colKey. With no presets, the model
		// has headers but no rows.
		RJRCCellDatExt[][] table = new RJRCCellDatExt[getPreset().size()][colKey.length];

		// データの作成
		for (i = 0; i < pairDef.size(); i++) {
			data = (RJHurPresetPairOptionData) pairDef.get(i);

			// データ部の格納
			for (j = 0; j < colKey.length; j++) {
			// strBuffer is reset for each column, so no text carries over from one cell to the
			// next.
			strBuffer = "";
			int defIndent = 16;
			// Local Volume
			if (colKey[j].equals("PAIRTAB_MyVOL")) {
			    data.getLdevNumber();
			    if (hurDC.getPPKind() == 1) {
                    strBuffer = strBuffer + data.pPort + " - ";
                    strBuffer = strBuffer + RJComUty.itoh(data.pGrp, 2) + " - ";
                    strBuffer = strBuffer + hurDC.getLUNDisplayString(data.pLUN)
                            + " (";
                    strBuffer = strBuffer + data.strLDEV + ")";
                }else {
                    strBuffer = strBuffer + data.strLDEV ;
                }
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
				// my JNLG, Mirror ID
			} else if (colKey[j].equals("PAIRTAB_MyJNLMirror")) {
				// Masking with 0x1ff keeps the low 9 bits. For example, 0x2A5 becomes 0x0A5 before
				// formatting to width 3. The attribute string from makeStrJNLGAttrb goes between
				// the group and the mirror ID.
				strBuffer = RJComUty.itoh(data.jnlGrp & 0x1ff, 3)
					+ makeStrJNLGAttrb(0, data.getURMulti())
					+ "-" + RJComUty.itoh(data.mirrorID, 2);
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
			} else if (colKey[j].equals("PAIRTAB_CTG")) {
				strBuffer = RJComUty.itoh(data.ctGroup, 3);
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
			} else if (colKey[j].equals("TBLHD_JNLTBL_SN")) {
				// The parenthesised part is bits 16 to 23 of sVol, the same byte that opens the
				// pair volume column.
				strBuffer = data.rcuSN + "(" + RJComUty.itoh((data.sVol & 0xff0000) >>> 16, 2) + ")";
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
			}else if (colKey[j].equals("CTRLID")) {
				strBuffer = RJComUty.itoa(data.modelID, 1);
                // A known modelID gets a guide text appended after its number. Any other value
                // shows the number alone.
                switch (data.modelID) {
                    case 4:
                        strBuffer += RJHurGuide.text("DKCModel_500");
                        break;
                    case 5:
                        strBuffer += RJHurGuide.text("DKCModel_600");
                        break;
                    case 6:
                        strBuffer += RJHurGuide.text("DKCModel_700");
                        break;
                    case 7:
                        strBuffer += RJHurGuide.text("DKCModel_800");
                        break;
                    case 8:
                        strBuffer += RJHurGuide.text("DKCModel_900");
                        break;
                    case 19:
                        strBuffer += RJHurGuide.text("DKCModel_HM700");
                        break;
                    default:
                        break;
                }
				table[i][j] = new RJRCCellDatExt(strBuffer, 0,defIndent);
			} else if (colKey[j].equals("PAIRTAB_PairJNL")) {
				strBuffer = RJComUty.itoh(data.pairJnlGrp & 0x1ff, 3);
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
			} else if (colKey[j].equals("PAIRTAB_PairVOL")) {
				if (hurDC.getPPKind() == 1) {
					strBuffer = strBuffer + data.sPort + " - ";
					strBuffer = strBuffer + RJComUty.itoh(data.sGrp, 2) + " - ";
					strBuffer = strBuffer + hurDC.getLUNDisplayString(data.sLUN)
							+ " (";
					// sVol is split into three bytes, joined with colons. For example, 0x012345
					// yields itoh(0x01), itoh(0x23) and itoh(0x45), each to width 2.
					strBuffer = strBuffer
							+ RJComUty.itoh((data.sVol & 0xff0000) >>> 16, 2)
							+ ":";
					strBuffer = strBuffer
							+ RJComUty.itoh((data.sVol & 0xff00) >>> 8, 2)
							+ ":";
					strBuffer = strBuffer
							+ RJComUty.itoh((data.sVol & 0xff), 2)
							+ hurDC.getVolAttrbSign(data.external) + ")";
				} else {
					strBuffer = strBuffer
							+ RJComUty.itoh((data.sVol & 0xff0000) >>> 16, 2)
							+ ":";
					strBuffer = strBuffer
							+ RJComUty.itoh((data.sVol & 0xff00) >>> 8, 2)
							+ ":";
					strBuffer = strBuffer
							+ RJComUty.itoh((data.sVol & 0xff), 2)
							+ hurDC.getVolAttrbSign(data.external);
				}
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
			} else if (colKey[j].equals("PAIRTAB_ErrorLevel")) {
				// Only the two listed keys are looked up directly. Any other value, null included,
				// shows the Unknown text, since calling equals on the literal cannot throw.
				if ("ErrorLevel_Grp".equals(data.errorLevel)
					|| "ErrorLevel_Vol".equals(data.errorLevel)) {
					strBuffer = RJHurGuide.text(data.errorLevel);
				} else {
					strBuffer = RJHurGuide.text("PAIRTAB_Unknown");
				}
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
			}else if (colKey[j].equals("PAIRTAB_CFW")) {
                // This uses the same filter as the error level: only the two CFW keys are
                // translated, and anything else shows Unknown.
                if ("CFW_OnlyP".equals(data.cfw)
                    || "CFW_CopyToS".equals(data.cfw)) {
                    strBuffer = RJHurGuide.text(data.cfw);
                } else {
                    strBuffer = RJHurGuide.text("PAIRTAB_Unknown");
                }
                table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
            }else if (colKey[j].equals("PAIRTAB_Error")) {
				strBuffer = "";
				// The cell stays empty unless the row reports an error, in which case it shows the
				// part and code joined by a dash.
				if (data.isError()) {
					strBuffer = strBuffer + data.getErrorPart() + "-"
							+ data.getErrorCode();
				}
				table[i][j] = new RJRCCellDatExt(strBuffer, 0, defIndent);
			}
			}

			// setObject
			table[i][0].setObject(data);
		}
		DefaultTableModel m = new RJComEETableModel();
		m.setDataVector(table, headerList);
		return m;
	}

	/**
	 * RMI用のデータ構造を生成します。
	 */
	public ArrayList createRMI() {

		// With no presets, the loop never runs and the returned list is empty.
		Iterator pairs = getPreset().iterator();
		RJHurAbsPresetData preset;
		ArrayList retList = new ArrayList();

		int counter = 0;
		HURchangePairsOption command = null;

		while (pairs.hasNext()) {
			// A counter of zero means the previous command was closed, so a new one is started
			// with its own pair list.
			if (counter == 0) {
				command = new HURchangePairsOption();
				// The flag is 1 when getPPKind() is 1, and 0 for any other kind.
				command.flag = (hurDC.getPPKind() == 1)? 1 : 0;
				
				command.pairInfo = new ArrayList();
			}

			preset = (RJHurAbsPresetData) pairs.next();
			// Each preset must convert to HURchange1PairOption, or the cast throws.
			HURchange1PairOption pairCommand = (HURchange1PairOption) preset
					.convertRMI();
			
			counter++;			
			// at most 256 pairs per command
			if ((counter) < 256
					&& pairs.hasNext()) {
				command.pairInfo.add(pairCommand);
			} else {
				command.pairInfo.add(pairCommand);
				retList.add(command);
				counter = 0;
			}

		}

		return retList;
	}

}
