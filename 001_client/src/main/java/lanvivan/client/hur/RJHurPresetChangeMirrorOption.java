/*
 * Manages mirror-option presets: it caps how many may be held, turns them into server change
 * requests and shows them in a sortable Swing table. createRMI converts each preset record and
 * packs the results into batches of at most 256, each tagged with the data control's PP kind.
 * createTableModel picks nine headers when isHM() is true and ten otherwise, and fills each cell
 * by matching its header text to a guide key. makeColWidths and makeCellIndents use the same
 * isHM() choice so their arrays match the header count. adjustTblClmModel then applies the stored
 * widths, so it relies on createTableModel having run first.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURchangeMirrorOption;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

/**
 * ミラー設定を管理するクラスです。ミラー設定のデータをコントロールする事ができます。
 */
public class RJHurPresetChangeMirrorOption extends RJHurAbsPreset implements
		RJHurMacro {
	/** HURControl */
	protected RJHurDataControl mHurDc = null;

	private RJComTblCRenderer cellRenderer;

	/**
	 * Left indent per column, rebuilt each time createTableModel runs and read for every cell made
	 * there.
	 */
	int[] cellIndents;

	/**
	 * Preferred width per column, filled by createTableModel and applied by adjustTblClmModel.
	 */
	int[] colWidths;

	/** コンストラクタ．ミラー設定のプリセットとして環境を初期化します。 */
	public RJHurPresetChangeMirrorOption(RJHurDataControl hurDc) {
		// Starts with a cap of 512 presets, which the checks below may replace.
		super(512, "OPE_MIRROR_OPT");
		if (hurDc == null) {
			throw new IllegalArgumentException("hurDc is null");
		}
		mHurDc = hurDc;

		this.cellRenderer = new RJComTblCRenderer();

		// An HM system gets a cap of 256; otherwise the cap rises to 1024 only when support bit
		// 0x8000 is set, and stays at 512 if not.
		HURgetSystemOption gSysOp = mHurDc.getHurSystemOption(null, false);
		if (mHurDc.getCommonDC().isHM()) {
			setMaxPresetCount(256);
		} else {
			final int bitMirror4 = 0x8000;
			if ((gSysOp.support & bitMirror4) == bitMirror4) {
				setMaxPresetCount(1024);
			}
		}
	}

	/** コンストラクタ．ミラー設定のプリセットとして環境を初期化します。 */
	public RJHurPresetChangeMirrorOption() {
		this(null);
	}

	/**
	 * プリセットデータのRMIオブジェクトを作成します。
	 * 
	 * @return RMIオブジェクトの配列リスト
	 */
	public ArrayList createRMI() {
		// ジャーナルグループのプリセットデータの取得
		ArrayList list = new ArrayList();
		// Each preset becomes its server form first; the batching below works only on those
		// converted objects.
		ArrayList dataList = getPreset();
		for (int i = 0; i < dataList.size(); i++) {
			RJHurPresetChangeMirrorOptionData presetData = (RJHurPresetChangeMirrorOptionData) dataList
					.get(i);
			list.add(presetData.convertRMI());
		}
		ArrayList retList = new ArrayList();
		// 256件ずつ HURchangeMirrorOption にまとめる
		int ppKind = mHurDc.getPPKind();
		Iterator i = list.iterator();
		while (i.hasNext()) {
			HURchangeMirrorOption hurChangeMirrorOption = new HURchangeMirrorOption();
			hurChangeMirrorOption.flag = ppKind;
			hurChangeMirrorOption.mirrorOpt = new ArrayList();
			// Each pass fills one request with up to 256 items, so 600 presets give three requests
			// of 256, 256 and 88, and an empty preset list gives an empty result.
			for (int maxMirrorID = 0; maxMirrorID < 256; maxMirrorID++) {
				if (i.hasNext()) {
					hurChangeMirrorOption.mirrorOpt.add(i.next());
				}
			}
			retList.add(hurChangeMirrorOption);
		}
		return retList;
	}

	/**
	 * プリセット内のデータをJTableモデルに変換します。
	 * 
	 * @return JTableモデル
	 */
	public DefaultTableModel createTableModel() {
		final Object[] colHeads;
		// HM drops the delta-fail header, giving nine columns instead of ten; the width and indent
		// arrays follow the same split.
		if (mHurDc.getCommonDC().isHM()) {
			colHeads = new Object[] {
					mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"), //
					mHurDc.getHurGuide().text("PRETBLHD_MIRRORID"), //
					mHurDc.getHurGuide().text("PRETBLHD_SN"), //
					mHurDc.getHurGuide().text("CTRLID"), //
					mHurDc.getHurGuide().text("PRETBLHD_ClmPWTM"), //
					mHurDc.getHurGuide().text("PRETBLHD_Forward"), //
					mHurDc.getHurGuide().text("PRETBLHD_TRANSFER"), //
					mHurDc.getHurGuide().text("PRETBLHD_LineSpeed"), //
					mHurDc.getHurGuide().text("PRETBLHD_ERROR") //
			};
		} else {
			colHeads = new Object[] {
					mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"), //
					mHurDc.getHurGuide().text("PRETBLHD_MIRRORID"), //
					mHurDc.getHurGuide().text("PRETBLHD_SN"), //
					mHurDc.getHurGuide().text("CTRLID"), //
					mHurDc.getHurGuide().text("PRETBLHD_ClmPWTM"), //
					mHurDc.getHurGuide().text("PRETBLHD_Forward"), //
					mHurDc.getHurGuide().text("PRETBLHD_TRANSFER"), //
					mHurDc.getHurGuide().text("PRETBLHD_LineSpeed"), //
					mHurDc.getHurGuide().text("PRETBLHD_DeltaFail"), //
					mHurDc.getHurGuide().text("PRETBLHD_ERROR") //
			};
		}

		// 列ヘッダの情報が決まったので行インデントと列幅を調整する
		makeCellIndents(colHeads.length);
		makeColWidths(colHeads.length);

		// テーブルのデータ部分を作る
		ArrayList preset = getPreset(); // JNLGプリセット
		Object[][] rowData = new Object[preset.size()][colHeads.length]; // 行
		for (int row = 0; row < rowData.length; row++) {
			RJHurPresetChangeMirrorOptionData presetData = (RJHurPresetChangeMirrorOptionData) preset
					.get(row); // ミラーオプションDataオブジェクト
			RJiHURgetJNLG1Mirror hurGet1JNLGDetailMirror = (RJiHURgetJNLG1Mirror) presetData
					.getRMIData();

			for (int i = 0; i < rowData[row].length; i++) { // 行カラム数を走査
				int sortValue = 0;
				Object buttonObject = null;
				String strTable = "";
				RJRCCellDatExt rr = new RJRCCellDatExt("", 0, cellIndents[i]);
				// Cells are matched to columns by comparing the header with the localized guide
				// text, so a header key used here must be the same one used in colHeads.
				if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_JNLGRP"))) {
					// ldkc sits in the high 16 bits and the group number in the low bits, so ldkc
					// 2 and group 3 sort as 131075.
					sortValue = (presetData.getLdkcOfJnlg() << 16)
							+ presetData.getJnlgNumber();

					// 文字で表記する。
					strTable = presetData.getJnlgString();

					// サイト属性の表示文字列を連結し、テーブルに渡すデータを作る
					strTable = strTable
							+ makeStrJNLGAttrb(presetData.getJnlgIsite(),
									presetData.getJnlgMulti());

					// Only the journal-group cell carries the preset record as its object.
					buttonObject = presetData; // 修正・キャンセルボタン用のObjectとして渡す
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_MIRRORID"))) { // ミラーID
					int mirrorID = ((RJiHURgetJNLG1Mirror) presetData
							.getRMIData()).mirrorID;
					sortValue = mirrorID;
					// The mirror ID sorts by its integer value, while its text comes from
					// RJComUty.itoh with width 2.
					strTable = RJComUty.itoh(mirrorID, 2);
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_SN"))) { // 対向SN
					// The pair serial and its ldkc number in brackets are shown only when the
					// mirror status is nonzero; this column sets no sort value of its own.
					if (hurGet1JNLGDetailMirror.status != 0) {
						strTable = ((RJiHURgetJNLG1Mirror) presetData
								.getRMIData()).pairSerialNumber
								+ "("
								+ RJComUty
										.itoh(
												((RJiHURgetJNLG1Mirror) presetData
														.getRMIData()).ldkcNo,
												2) + ")";
					} else {
						strTable = "";
					}
					rr.setSortAttr(1);
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"CTRLID"))) { // 対向コントローラID
					final int ctrlId = ((RJiHURgetJNLG1Mirror) presetData
							.getRMIData()).modelID;
					if (hurGet1JNLGDetailMirror.status != 0) {
						strTable = RJComUty.itoa(ctrlId, 1);
						// Codes 4 to 8 and 19 add a model name after the number; any other code
						// shows the number alone.
						switch (ctrlId) {
							case 4:
								strTable += RJHurGuide.text("DKCModel_500");
								break;
							case 5:
								strTable += RJHurGuide.text("DKCModel_600");
								break;
							case 6:
								strTable += RJHurGuide.text("DKCModel_700");
								break;
							case 7:
								strTable += RJHurGuide.text("DKCModel_800");
								break;
							case 8:
								strTable += RJHurGuide.text("DKCModel_900");
								break;
							case 19:
								strTable += RJHurGuide.text("DKCModel_HM700");
								break;
						}
					} else {
						strTable = "";
					}
					// ソートできるようにする
					rr.setSortValue(ctrlId);
					rr.setSortAttr(2);
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_ClmPWTM"))) { // パスウォッチタイマ
					// The path watch cell stays blank and unsorted when isMirrorStatusDelta_R() is
					// true.
					if (!presetData.isMirrorStatusDelta_R()) {
						strTable = getPathWatchString(presetData.pathWatch,
								presetData.unitPathWatch);
						// The unit codes are 0, 64 and 128, so OR adds the unit to the value: 5
						// with unit 64 gives 69.
						rr
								.setSortValue(presetData.pathWatch
										| presetData.unitPathWatch);
						rr.setSortAttr(2);
					}
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_Forward"))) { // フォワードパス属性
					strTable = presetData.strForward;
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_TRANSFER"))) { // トランスファ・レート
					// A mirror attribute of 2 leaves both the transfer rate and the delta-fail
					// cells blank.
					if (presetData.getMirrorAttribute() != 2) {
						strTable = presetData.strTransfer;
						rr.setSortValue(presetData.transfer);
						rr.setSortAttr(2);
					}
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_LineSpeed"))) { // ラインスピード
					strTable = presetData.strLineSpeed;
					rr.setSortValue(presetData.lineSpeed);
					rr.setSortAttr(2);
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_DeltaFail"))) { // デルタ転送失敗属性
					if (presetData.getMirrorAttribute() != 2) {
						strTable = presetData.strFailure;
					}
				} else if (colHeads[i].equals(mHurDc.getHurGuide().text(
						"PRETBLHD_ERROR"))) { // エラー
					final int ep = presetData.getErrorPart();
					final int ec = presetData.getErrorCode();
					// The same part/code packing as the journal key: part 1 and code 7 sort as
					// 65543, and the text "1-7" appears only when isError() is true.
					sortValue = (ep << 16) + ec;
					if (presetData.isError()) {
						strTable = ep + "-" + ec;
					}
				}

				rr.setUserObject(strTable);
				rr.setObject(buttonObject);
				rr.setData(sortValue); // ソートデータ書き込み
				rowData[row][i] = (Object) rr;
			}
		}
		DefaultTableModel tableModel = new RJComEETableModel();
		tableModel.setDataVector(rowData, colHeads);

		return tableModel;
	}

	/**
	 * コンポネントのTableColumnデータの更新を行う
	 * 
	 * @param table
	 *            更新対象コンポネント
	 */
	public void adjustTblClmModel(JTable table) {
		RJComTblCRenderer renderer;

		// Auto-resize is turned off so the preferred widths below are kept rather than stretched
		// to fill the table.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnModel columnModel = table.getColumnModel();

		renderer = new RJComTblCRenderer();

		// colWidths is null until createTableModel has run, and the table must have at least as
		// many columns as this array, since getColumn(i) is called for each entry.
		for (int i = 0; i < colWidths.length; i++) {
			TableColumn column = columnModel.getColumn(i);
			column.setPreferredWidth(colWidths[i]);
			column.setMaxWidth(RJHurPresetChangeMirrorOption.COL_MAX_WIDTH);
			// One new renderer instance is shared by every column.
			column.setCellRenderer(renderer);
		}
	}

	/**
	 * パス・ウォッチ・タイマの値に単位を付けた表示文字列を作成します。
	 * 
	 * @param pathWatch
	 *            パス・ウォッチ・タイマ値
	 * @param unitPathWatch
	 *            単位
	 * @return 表示文字列
	 */
	protected String getPathWatchString(int pathWatch, int unitPathWatch) {
		String strPathWatch = Integer.toString(pathWatch);
		// Unit 0 adds the UNIT_KMIN text, 64 adds UNIT_KHOUR and 128 adds UNIT_KDAY, so (30, 64)
		// gives "30 " followed by the hour text; any other unit returns the number with no suffix.
		switch (unitPathWatch) {
		case 0:
			strPathWatch = strPathWatch + " " + RJHurGuide.text("UNIT_KMIN");
			break;
		case 64:
			strPathWatch = strPathWatch + " " + RJHurGuide.text("UNIT_KHOUR");
			break;
		case 128:
			strPathWatch = strPathWatch + " " + RJHurGuide.text("UNIT_KDAY");
			break;
		}
		return strPathWatch;
	}

	//
	// 内部メソッド
	//
	private static final int COL_NUM_JNLG = 0; // ジャーナル・グループ

	private static final int COL_NUM_MIRROR = 1; // ミラーID

	private static final int COL_NUM_SN = 2; // 対向SN

	private static final int COL_NUM_CTRLID = 3; // 対向コントローラID

	private static final int COL_NUM_PATWCH = 4; // パス・ウォッチ・タイマ

	private static final int COL_NUM_FORWAD = 5; // フォワード・パス属性

	private static final int COL_NUM_TRANCE = 6; // トランスファ・レート

	private static final int COL_NUM_LSPEED = 7; // ラインスピード

	private static final int COL_NUM_DELTRS = 8; // デルタ転送失敗

	private static final int COL_NUM_ERROR = 9; // エラー

	/**
	 * Upper limit applied to every column width by adjustTblClmModel.
	 */
	private static int COL_MAX_WIDTH = 350;

	private void makeColWidths(int length) {
		// 列の幅を設定する
		final int[] pwidth;
		// Widths follow header order, with nine for HM and ten otherwise, where the extra 90 is
		// the delta-fail column.
		if (mHurDc.getCommonDC().isHM()) {
			final int pjnl = 90;
			final int pmir = 85;
			final int psn = 105;
			final int pctr = 200;
			final int pwtm = 90;
			final int pfwd = 75;
			final int ptrn = 90;
			final int plns = 90;
			final int perr = 95;
			pwidth = new int[] { pjnl, pmir, psn, pctr, pwtm, pfwd, ptrn,
					plns, perr };
		} else {
			final int pjnl = 90;
			final int pmir = 85;
			final int psn = 105;
			final int pctr = 200;
			final int pwtm = 90;
			final int pfwd = 75;
			final int ptrn = 90;
			final int plns = 90;
			final int plnm = 90;
			final int perr = 95;
			pwidth = new int[] { pjnl, pmir, psn, pctr, pwtm, pfwd, ptrn,
					plns, plnm, perr };
		}
		colWidths = new int[length];
		// If length is larger than the chosen array, the exception is caught and printed and the
		// rest of the widths stay 0.
		try {
			for (int c = 0; c < length; c++) {
				colWidths[c] = pwidth[c];
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void makeCellIndents(int length) {
		// 各セルのインデントを設定する
		final int[] indents;
		// Every column gets an indent of 16; the two branches differ only in how many entries they
		// hold.
		if (mHurDc.getCommonDC().isHM()) {
			final int pjnl = 16;
			final int pmir = 16;
			final int psn = 16;
			final int pctr = 16;
			final int pwtm = 16;
			final int pfwd = 16;
			final int ptrn = 16;
			final int plns = 16;
			final int perr = 16;
			indents = new int[] { pjnl, pmir, psn, pctr, pwtm, pfwd, ptrn,
					plns, perr };
		} else {
			final int pjnl = 16;
			final int pmir = 16;
			final int psn = 16;
			final int pctr = 16;
			final int pwtm = 16;
			final int pfwd = 16;
			final int ptrn = 16;
			final int plns = 16;
			final int plnm = 16;
			final int perr = 16;
			indents = new int[] { pjnl, pmir, psn, pctr, pwtm, pfwd, ptrn,
					plns, plnm, perr };
		}

		// If length is larger than the chosen array, the exception is caught and printed and the
		// rest of the indents stay 0.
		cellIndents = new int[length];
		try {
			for (int c = 0; c < length; c++) {
				cellIndents[c] = indents[c];
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
