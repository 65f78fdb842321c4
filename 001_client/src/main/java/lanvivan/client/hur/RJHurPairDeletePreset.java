/*
 * Holds a preset list of pair-delete entries and turns it into request batches, a display table
 * and validation results, in one of two modes fixed at construction. The constructor picks the
 * column-key, width and resize set from isGroupOnly and hurDC.getPPKind(), and sets the preset
 * limit. createTableModel and adjustTblClmModel both walk those arrays by position, so their
 * lengths and order must match. createRMI packs the entries into HURdeletePairs batches of at most
 * 256. checkPreset marks conflicting or disallowed entries with error codes and shows a dialog,
 * and the has* queries look only at the first entry.
 */
package lanvivan.client.hur;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import javax.swing.JOptionPane;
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
import lanvivan.serverux.dataimpl.HURdelete1Pair;
import lanvivan.serverux.dataimpl.HURdeletePairs;
import lanvivan.serverux.dataimpl.HURgetSystemOption;

/**
 * Every method here casts preset entries to RJHurPresetDeletePairData, so the list from getPreset
 * must hold only that type.
 */
public class RJHurPairDeletePreset extends RJHurAbsPreset implements RJHurMacro, RJHurPairPreset{

	/**
	 * Set once in the constructor; supplies the PPKind value, system options, client part and
	 * display helpers used by every method.
	 */
	private RJHurDataControl hurDC = null;

	/**
	 * Chooses the journal-group column sets and limits, is passed to convertRMI, and keeps
	 * isDeleting false in createTableModel.
	 */
	private boolean isGroupOnly;

	// 全体用カラム名定義
	static final String colHeaderHUR[] = {
		"PAIRTAB_MyVOL", "PAIRTAB_MyJNLMirror", "PAIRTAB_CTG",
		"TBLHD_JNLTBL_SN", "CTRLID", "PAIRTAB_PairJNL", "PAIRTAB_PairVOL",
		"PAIRTAB_Range", "PAIRTAB_Mode", "PAIRTAB_Error"
	};

	/**
	 * Indexed by column position to match colHeaderHUR one to one, because adjustTblClmModel reads
	 * colWidth[i] for each table column; these ten widths sum to 1260.
	 */
	static final int colWidthHUR[] = {
		225,  100, 60,   105, 200,  75, 225,  90,  90, 90
	};

	static final int colResizeHUR = JTable.AUTO_RESIZE_OFF;

	// MF版カラム名定義
	static final String colHeaderHURMF[] = {
		"PAIRTAB_MyVOL", "PAIRTAB_MyJNLMirror",
		"TBLHD_JNLTBL_SN", "CTRLID", "PAIRTAB_PairJNL", "PAIRTAB_PairVOL",
		"PAIRTAB_Range", "PAIRTAB_Mode", "PAIRTAB_Error"
	};

	/**
	 * Nine widths, one per colHeaderHURMF key, summing to 985.
	 */
	static final int colWidthHURMF[] = {
		105,  100, 105, 200,  75, 130,  90,  90, 90
	};

	static final int colResizeHURMF = JTable.AUTO_RESIZE_OFF;

	// JNL版カラム名定義
	static final String colHeaderHURJNL[] = {
		"PRETBLHD_JNLGRP", "PRETBLHD_MIRRORID", "PRETBLHD_CTG",
		"PRETBLHD_SN", "CTRLID", "PRETBLHD_PAIRJNLG",
		"PRETBLHD_RANGE", "PRETBLHD_MODE", "PRETBLHD_ERROR"
	};

	/**
	 * The JNL and MF&JNL key and width arrays hold identical values, so in group mode the PPKind
	 * test in the constructor yields the same layout either way.
	 */
	static final int colWidthHURJNL[] = {
		 95, 85, 60, 105, 200,  75,  90,  90,  90
	};

	static final int colResizeHURJNL = JTable.AUTO_RESIZE_OFF;

	// MF＆JNL版カラム名定義
	static final String colHeaderHURMFJNL[] = {
		"PRETBLHD_JNLGRP", "PRETBLHD_MIRRORID", "PRETBLHD_CTG",
		"PRETBLHD_SN", "CTRLID", "PRETBLHD_PAIRJNLG",
		"PRETBLHD_RANGE", "PRETBLHD_MODE", "PRETBLHD_ERROR"
	};

	static final int colWidthHURMFJNL[] = {
		 95, 85, 60, 105, 200,  75,  90,  90,  90
	};

	static final int colResizeHURMFJNL = JTable.AUTO_RESIZE_OFF;

	// 選択切り替えで使用する配列
	private String[] colKey;

	// 幅調整で使用する配列
	private int[] colWidth;

	// オートリサイズモード
	private int colResize;

	/**
	 * The preset limit is set only in three group-mode cases and for HM outside group mode; the
	 * other cases call no setMaxPresetCount here.
	 */
	public RJHurPairDeletePreset(RJHurDataControl hurDC, boolean isGroupOnly) {

		super(16384, "OPE_PAIR_DEL");

		this.hurDC = hurDC;
		this.isGroupOnly = isGroupOnly;

		if (isGroupOnly) {
			// JNL版設定
			this.colKey   = hurDC.getPPKind() == 1 ?
						  colHeaderHURJNL : colHeaderHURMFJNL;
			this.colWidth = hurDC.getPPKind() == 1 ?
						  colWidthHURJNL : colWidthHURMFJNL;
			this.colResize  = hurDC.getPPKind() == 1 ?
						  colResizeHURJNL : colResizeHURMFJNL;

			// soi is fetched first, but its support field is read only when the common data
			// control is not HM.
			HURgetSystemOption soi = hurDC.getHurSystemOption(null, false);
			if ( hurDC.getCommonDC().isHM()) {
				setMaxPresetCount(256);
			} else if ((soi.support & 0x8000) == 0x8000) {
				setMaxPresetCount(1024);
			} else {
				setMaxPresetCount(512);
			}
		} else {
			// 通常版設定
			this.colKey   = hurDC.getPPKind() == 1 ?
						  colHeaderHUR : colHeaderHURMF;
			this.colWidth = hurDC.getPPKind() == 1 ?
						  colWidthHUR : colWidthHURMF;
			this.colResize  = hurDC.getPPKind() == 1 ?
						  colResizeHUR : colResizeHURMF;
			if ( hurDC.getCommonDC().isHM()) {
				setMaxPresetCount(8192);
			}
		}
	}

	/**
	 * RMIを作成して返す。
	 *
	 * @return 作成したRMI。
	 */
	public ArrayList createRMI() {
		// An empty preset yields an empty list, since the loop body never runs.
		ArrayList ret = new ArrayList();

		Iterator itr = getPreset().iterator();
		HURdeletePairs d = null;
		int count = 0;
		while (itr.hasNext()) {
			// count is zero at the start and after each batch is closed, so a fresh HURdeletePairs
			// is created for the first entry of every batch.
			if (count == 0) {
				d = new HURdeletePairs();
				// flag is 1 when PPKind is 1 and 0 for any other kind.
				d.flag =
					hurDC.getPPKind() == 1 ? 1 : 0;

				d.pairInfo = new ArrayList();
			}
			HURdelete1Pair p = null;
			try {
				p = (HURdelete1Pair)
					((RJHurPresetDeletePairData)itr.next()).convertRMI(isGroupOnly);
			} catch (Exception ex) {
				// On a conversion failure the batches already closed are returned and the batch
				// being filled is dropped.
				ex.printStackTrace();
				return ret;
			}
			// 256件ごとに1つのRMIにまとめる
			if (++count < 256 && itr.hasNext()) {
				d.pairInfo.add(p);
			} else {
				d.pairInfo.add(p);
				ret.add(d);
				count = 0;
			}
		}

		return ret;
	}

	/**
	 * TableModelを作成して返す。
	 *
	 * @return 作成したTableModel。
	 */
	public DefaultTableModel createTableModel() {
		// Header labels come from RJHurGuide.text in the same order as colKey, so column i of the
		// model matches colWidth[i].
		String header[] = new String[colKey.length];
		for (int i = 0; i < header.length; i++) {
			header[i] = RJHurGuide.text(colKey[i]);
		}

		ArrayList	dataList = getPreset();
		// One row per preset entry and one cell per column key, filled below in list order.
		RJRCCellDatExt data[][] = new RJRCCellDatExt[getPreset().size()][colKey.length];
		for (int i = 0; i < dataList.size(); i++) {
			RJHurPresetDeletePairData p = (RJHurPresetDeletePairData)dataList.get(i);

			// volType 0 marks an entry without a pair; its pair-side columns stay blank.
			boolean isNoPair =
				p.volType == 0 ? true : false;
			// Group mode never treats an entry as deleting, so the SN, pair volume, pair journal
			// and CTG columns are blanked only for no-pair rows there.
			boolean isDeleting = false;
			if (!isGroupOnly) {
				isDeleting = p.isDeleting();
			}

			String pPort  = p.pPort; int pGroup = p.pGrp;
			int pLUN   = p.pLUN;  int pVol   = p.pVol;
			String sPort  = p.sPort; int sGroup = p.sGrp;
			int sLUN   = p.sLUN;  int sVol   = p.sVol;
			// For volType 2 the p and s sides are swapped, so the own-volume column shows the s
			// side and the pair columns show the p side.
			if (p.volType == 2) {
				pPort    = p.sPort; pGroup = p.sGrp;
				pLUN     = p.sLUN;  pVol   = p.sVol;
				sPort    = p.pPort; sGroup = p.pGrp;
				sLUN     = p.pLUN;  sVol   = p.pVol;
			}


			// Each key in the four key arrays has a matching branch below, so every cell in the
			// row gets a value.
			for (int j = 0; j < colKey.length; j++) {
				String text  = "";
				int    align = 0;
				int    shift = 16;
				if (colKey[j].equals("PAIRTAB_MyVOL")) { // 自分自身
					p.getLdevNumber();

					// PPKind 1 shows port, group, LUN and the LDEV string; other kinds show only
					// the LDEV string.
					if (hurDC.getPPKind() == 1) {
						text = text +
						   pPort + " - " + RJComUty.itoh(pGroup, 2) + " - "
						 + hurDC.getLUNDisplayString(pLUN) + " ("
						 + p.strLDEV
						 + ")";
					}
					else {
						text = text + p.strLDEV;
					}
					data[i][j] = new RJRCCellDatExt(text, align, shift);

				} else if (colKey[j].equals("PAIRTAB_MyJNLMirror")) {
					if (!isNoPair) {
						// The low nine bits of jnlGrp are the group number; for jnlGrp 0x00030105,
						// grp is 0x105.
						int grp = (p.jnlGrp & 0x1ff);
						int mir = p.mirrorID;

						// Passes 0 as the first argument here, where the journal-group column
						// below passes getISite().
						String myJnlAtSc = makeStrJNLGAttrb(
								0,
								p.getURMulti());

						text = RJComUty.itoh(grp, 3) + myJnlAtSc + "-"
							 + RJComUty.itoh(mir, 2);
					}
					data[i][j] = new RJRCCellDatExt(text, align, shift);

				} else if (colKey[j].equals("PRETBLHD_MIRRORID")) {
					int mir = p.mirrorID;

					text = RJComUty.itoh(mir, 2);
					data[i][j] = new RJRCCellDatExt(text, align, shift);

				} else if (colKey[j].equals("PRETBLHD_JNLGRP")) {
					if (!isNoPair) {
						int grp = (p.jnlGrp & 0x1ff);
						// For jnlGrp 0x00030105, shifting right by 16 gives 0x0003.
						int sfid = p.jnlGrp >>> 16;

						String myJnlAtSc = makeStrJNLGAttrb(p.getISite(), p.getURMulti());

						text = RJComUty.itoh(grp, 3) + "("
							 + RJComUty.itoh(sfid, 2) + ")" + myJnlAtSc;
					}
					data[i][j] = new RJRCCellDatExt(text, align, shift);

				} else if (colKey[j].equals("TBLHD_JNLTBL_SN")) {
					String rcu;
					if (!isNoPair && !isDeleting) {
						// The parenthesised value is the top byte of sVol taken after the swap,
						// e.g. 0x012345 gives 0x01.
						rcu = p.rcuSN + "("
							+ RJComUty.itoh((sVol & 0xff0000) >>> 16, 2)
							+ ")";
					} else {
						rcu = "";
					}
					data[i][j] = new RJRCCellDatExt(rcu, align, shift);

				} else if (colKey[j].equals("PRETBLHD_SN")) {
					// Unlike TBLHD_JNLTBL_SN, this cell is filled even for no-pair rows and uses
					// pairLDKC instead of bits of sVol.
					String rcu = p.rcuSN + "(" + RJComUty.itoh(p.pairLDKC, 2)
							+ ")";
					data[i][j] = new RJRCCellDatExt(rcu, align, shift);

				} else if (colKey[j].equals("CTRLID")) {
					String ctrlid = "";
					if (!isNoPair) {
						ctrlid = RJComUty.itoa(p.modelID, 1);
						// A model ID not listed here shows only its number, with no model text
						// appended.
						switch (p.modelID) {
						case 4:
							ctrlid += RJHurGuide.text("DKCModel_500");
							break;
						case 5:
							ctrlid += RJHurGuide.text("DKCModel_600");
							break;
						case 6:
							ctrlid += RJHurGuide.text("DKCModel_700");
							break;
						case 7:
							ctrlid += RJHurGuide.text("DKCModel_800");
							break;
						case 19:
							ctrlid += RJHurGuide.text("DKCModel_HM700");
							break;
						case 8:
							ctrlid += RJHurGuide.text("DKCModel_900");
							break;
						}
					}
					data[i][j] = new RJRCCellDatExt(ctrlid, align, shift);

				} else if (colKey[j].equals("PAIRTAB_PairVOL")) {
					String myVol;
					if (!isNoPair && !isDeleting) {
						if (hurDC.getPPKind() == 1) {
							// sVol is split into its three bytes from high to low; 0x012345 gives
							// 01, 23 and 45 joined by colons.
							myVol = sPort + " - " + RJComUty.itoh(sGroup, 2)
								+ " - " + hurDC.getLUNDisplayString(sLUN)
								+ " ("
								+ RJComUty.itoh((sVol & 0xff0000) >>> 16, 2)
								+ ":"
								+ RJComUty.itoh((sVol & 0xff00) >>> 8, 2)
								+ ":"
								+ RJComUty.itoh((sVol & 0xff), 2)
								+ hurDC.getVolAttrbSign(p.external)
								+ ")";
						} else {
							// text is always "" in this branch because it is reset for each
							// column.
							myVol = text
								+ RJComUty.itoh((sVol & 0xff0000) >>> 16, 2)
								+ ":"
								+ RJComUty.itoh((sVol & 0xff00) >>> 8, 2)
								+ ":"
								+ RJComUty.itoh((sVol & 0xff), 2)
								+ hurDC.getVolAttrbSign(p.external);
						}
					} else {
						myVol = "";
					}
					data[i][j] = new RJRCCellDatExt(myVol, align, shift);

				} else if ( colKey[j].equals("PAIRTAB_PairJNL") ||
				            colKey[j].equals("PRETBLHD_PAIRJNLG")) {
					// Only the low nine bits of pairJnlGrp are shown.
					String pJnlG = !isNoPair && !isDeleting ?
							RJComUty.itoh(p.pairJnlGrp & 0x01ff, 3) : "";

					data[i][j] = new RJRCCellDatExt(pJnlG, align, shift);

				} else if (colKey[j].equals("PAIRTAB_CTG")) {
					String myCTG = "";
					if (!isNoPair && !isDeleting) {
						myCTG = RJComUty.itoh(p.ctGroup, 3);
					} else {
						myCTG = "";
					}

					data[i][j] = new RJRCCellDatExt(myCTG, align, shift);

				} else if (colKey[j].equals("PRETBLHD_CTG")) {
					String myCTG = "";
					// In group mode the CTG depends only on hasCTGrp, not on the no-pair or
					// deleting state; getOpen4x4() of 1 adds brackets.
					if (0 < p.hasCTGrp()) {
						myCTG = RJComUty.itoh(p.ctGroup, 3);
						if (p.getOpen4x4() == 1) {
							myCTG = "[" + myCTG + "]";
						}
					}
					data[i][j] = new RJRCCellDatExt(myCTG, align, shift);

				} else if ( colKey[j].equals("PAIRTAB_Range") ||
				            colKey[j].equals("PRETBLHD_RANGE")) {
					// Only "Group" and "LU" get their own guide keys; any other range, including
					// null, shows the unknown text.
					String range = "Group".equals(p.range)
								|| "LU".equals(p.range) ?
									RJHurGuide.text("PAIRTAB_" + p.range) :
									RJHurGuide.text(
										"PAIRTAB_Unknown");

					data[i][j] = new RJRCCellDatExt(range, align, shift);

				} else if ( colKey[j].equals("PAIRTAB_Mode") ||
				            colKey[j].equals("PRETBLHD_MODE")) {
					// Likewise, only "Normal" and "Force" are mapped, and everything else shows
					// the unknown text.
					String mode = "Normal".equals(p.mode)
								|| "Force".equals(p.mode) ?
									RJHurGuide.text("PAIRTAB_" + p.mode) :
									RJHurGuide.text(
										"PAIRTAB_Unknown");

					data[i][j] = new RJRCCellDatExt(mode, align, shift);

				} else if ( colKey[j].equals("PAIRTAB_Error") ||
				            colKey[j].equals("PRETBLHD_ERROR")) {
					String err = "";
					// The error cell shows part and code joined by a dash, as set by checkPreset.
					if (p.isError()) {
						err = err + p.getErrorPart() +
								"-" + p.getErrorCode();
					}
					data[i][j] = new RJRCCellDatExt(err, align, shift);

				}
			}
			// The first column's key is always PAIRTAB_MyVOL or PRETBLHD_JNLGRP, and both branches
			// fill the cell, so it is never null when the entry is attached to it.
			data[i][0].setObject(p);
		}

		DefaultTableModel model = new RJComEETableModel();
		model.setDataVector(data, header);
		return model;
	}

	/**
	 * プリセットのチェックを行い、エラーがあればダイアログを表示し
	 * 返り値にfalseを返す。
	 * @param client 親クライアント。
	 * @return 正しい場合true。
	 * @throws Exception
	 */
	public boolean checkPreset(RJComPanel client) throws Exception {

		boolean ret = true;

		ArrayList pairList = getPreset();

		final Object[] BUTTON_CLOSE = {RJHurGuide.text("OK")};

		// Indexed by [sfid][mir]; a cell stays null until an entry with that pair of indices is
		// seen, and then both buffers get a BitSet keyed by mirror ID.
		BitSet[][] ldevCheckBuf = new BitSet[256][512];

		BitSet[][] grCheckBuf = new BitSet[256][512];

		boolean err = false;
		// The first pass reports 0xd6ff for conflicting ranges; the second pass reuses errCode
		// with 0xd7bd.
		int errCode = 0xd6ff;

		// Runs before any entry is marked, so the marks set below come from this check.
		clearError();
		for (Iterator itr = pairList.iterator(); itr.hasNext();) {
			try {
				RJHurPresetDeletePairData p =
									(RJHurPresetDeletePairData) itr.next();

				// NONPAIRは除外
				if (0 == p.volType) { continue; }

				int    jGrp = p.jnlGrp;
				// sfid is taken from bits 16-23 of jnlGrp, which always fits the 256 rows of each
				// buffer.
				int    sfid = (jGrp & 0x00FF0000) >> 16;
				// The nine masked bits range from 0 to 511, which fits the 512 columns of each
				// buffer.
				int    mir  = (jGrp & 0x000001ff);
				int    i    = p.mirrorID;
				if (grCheckBuf[sfid][mir] == null) {
					grCheckBuf[sfid][mir] = new BitSet(4);
					ldevCheckBuf[sfid][mir] = new BitSet(4);
				}

				// A Group entry conflicts with any earlier entry on the same sfid, mir and mirror
				// ID, and an LU entry conflicts only with an earlier Group entry; two LU entries
				// on one mirror pass. With Group then LU, the LU entry is marked, and with LU then
				// Group, the Group entry is marked.
				if ("Group".equals(p.range)) {
					if (grCheckBuf[sfid][mir].get(i) ||
							ldevCheckBuf[sfid][mir].get(i)) {
						err = true;
						p.setErrorPart(hurDC.getClientPart());
						p.setErrorCode(errCode);
					}
					grCheckBuf[sfid][mir].set(i);
				} else {
					if (grCheckBuf[sfid][mir].get(i)) {
						err = true;
						p.setErrorPart(hurDC.getClientPart());
						p.setErrorCode(errCode);
					}
					ldevCheckBuf[sfid][mir].set(i);
				}

			} catch (Exception ex) {
				throw ex;
			}
		}

		// When the first pass finds an error, the LU and Force check is skipped, so only one
		// dialog is shown.
		if (err) {
			RJComDialog.show(client,
				client.getMsg(hurDC.getClientPart(), errCode),
				JOptionPane.ERROR_MESSAGE,
				BUTTON_CLOSE, BUTTON_CLOSE[0]);
			ret = false;
		} else {
			// LU指定・強制の削除は存在しない
			err = false;
			errCode = 0xd7bd;

			for (Iterator itr = pairList.iterator(); itr.hasNext();) {
				RJHurPresetDeletePairData p =
									(RJHurPresetDeletePairData)itr.next();

				// NONPAIRは除外
				if (0 == p.volType) { continue; }

				// An LU range combined with Force mode is rejected for each entry that is not a
				// no-pair entry.
				if (  "LU".equals(p.range)
					&& "Force".equals(p.mode)) {
					err = true;
					p.setErrorPart(hurDC.getClientPart());
					p.setErrorCode(errCode);
				}
			}

			if (err) {
				RJComDialog.show(client,
					client.getMsg(hurDC.getClientPart(), errCode),
					JOptionPane.ERROR_MESSAGE,
					BUTTON_CLOSE, BUTTON_CLOSE[0]);
				ret = false;
			}
		}

		return ret;
	}

	/**
	 * 渡されたJTableの行の高さ、列幅、レンダラ、ヘッダを調整する。
	 * @param table 編集するJTable。
	 */
	public void adjustTblClmModel(JTable table) {
		// 列データの調整
		RJComTblCRenderer cr =new RJComTblCRenderer();

		// Row height 17 matches the header height set below.
		table.setRowHeight(17);

		table.setAutoResizeMode(colResize);
		table.setFont(RJComFont.itemFont);

		TableColumnModel cm = table.getColumnModel();
		int sum = 0;
		// colWidth[i] is read for each table column, so the table must have at most colKey.length
		// columns, as the model from createTableModel does.
		for (int i = 0; i < cm.getColumnCount(); i++) {
			TableColumn tc = cm.getColumn(i);
			tc.setPreferredWidth(colWidth[i]);
			sum += colWidth[i];
			// Caps each column at 350 even when its preferred width is smaller.
			tc.setMaxWidth(350);
			tc.setCellRenderer(cr);
		}

		// ヘッダの大きさ調整
		JTableHeader th = table.getTableHeader();
		th.setReorderingAllowed(false);

		Dimension d = th.getPreferredSize();
		d.height = 17;

		// With auto-resize off, the header's preferred width is the sum of the preferred column
		// widths, e.g. 1260 for the full column set.
		d.width = sum;

		th.setPreferredSize(d);
		th.setFont(RJComFont.itemFont);
	}

	/************************************************************************
	/* ﾌﾟﾘｾｯﾄﾃｰﾌﾞﾙｵﾌﾞｼﾞｪｸﾄの中に、SMPLﾃﾞｰﾀが含まれているかどうかを調べる.
	/* Desc  : ﾌﾟﾘｾｯﾄﾃｰﾌﾞﾙｵﾌﾞｼﾞｪｸﾄの中に、SMPLﾃﾞｰﾀが含まれているかどうかを調べる.
	/*         ﾃｰﾌﾞﾙの第一項目しか検査しない.
	/* Param : 無し.
	/* Return: true(含まれている), false(含まれていない)
	 ************************************************************************/
	public boolean hasSMPL() {
		ArrayList dataList = getPreset();

		if (0 < dataList.size()) {
			// The first entry stands for the whole list, and an empty list returns false without
			// casting anything.
			RJHurPresetDeletePairData pairData = (RJHurPresetDeletePairData) dataList.get(0);

			if (pairData.isSMPL())
				return true;
			else
				return false;
		}
		else {
			return false;
		}
	}

	/************************************************************************
	/* ﾌﾟﾘｾｯﾄﾃｰﾌﾞﾙｵﾌﾞｼﾞｪｸﾄの中に、deleteing状態ﾃﾞｰﾀが含まれているかどうかを調べる.
	/* Desc  : ﾌﾟﾘｾｯﾄﾃｰﾌﾞﾙｵﾌﾞｼﾞｪｸﾄの中に、deleteing状態ﾃﾞｰﾀが含まれているかどうかを調べる.
	/*         ﾃｰﾌﾞﾙの第一項目しか検査しない.
	/* Param : 無し.
	/* Return: true(含まれている), false(含まれていない)
	 ************************************************************************/
	public boolean hasDeleting() {
		ArrayList dataList = getPreset();

		if (0 < dataList.size()) {
			// Same first-entry rule as hasSMPL, applied to the deleting state.
			RJHurPresetDeletePairData pairData = (RJHurPresetDeletePairData) dataList.get(0);

			if (pairData.isDeleting())
				return true;
			else
				return false;
		}
		else {
			return false;
		}
	}

	/************************************************************************
	/* ﾌﾟﾘｾｯﾄﾃｰﾌﾞﾙｵﾌﾞｼﾞｪｸﾄの中に、suspending状態ﾃﾞｰﾀが含まれているかどうかを調べる.
	/* Desc  : ﾌﾟﾘｾｯﾄﾃｰﾌﾞﾙｵﾌﾞｼﾞｪｸﾄの中に、suspending状態ﾃﾞｰﾀが含まれているかどうかを調べる.
	/*         ﾃｰﾌﾞﾙの第一項目しか検査しない.
	/* Param : 無し.
	/* Return: true(含まれている), false(含まれていない)
	 ************************************************************************/
	public boolean hasSuspending() {
		ArrayList dataList = getPreset();

		if (0 < dataList.size()) {
			// Same first-entry rule, applied to the suspending state.
			RJHurPresetDeletePairData pairData = (RJHurPresetDeletePairData) dataList.get(0);

			if (pairData.isSuspending())
				return true;
			else
				return false;
		}
		else {
			return false;
		}
	}

}
