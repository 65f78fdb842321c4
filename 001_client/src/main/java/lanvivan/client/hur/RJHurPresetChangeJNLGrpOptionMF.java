/*
 * Builds the Swing table model that lists journal-group option presets, with six columns: journal
 * group, delay, data watch timer, cache use, timer type and setting error. The column list in
 * colID, the header texts and the widths and indents set by makeColWidths and makeCellIndents all
 * line up by position, so all three must change together. Each cell is an RJRCCellDatExt that
 * holds its display text, a sort value and, for the journal-group cell only, the preset record
 * itself. The preset list, the guide texts and the cellIndents and colWidths arrays come from the
 * parent class.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;

/**
 * ジャーナル・グループ・オプション変更処理 J 無限用
 */
public class RJHurPresetChangeJNLGrpOptionMF extends
		RJHurPresetChangeJNLGrpOption implements RJHurMacro {

	/**
	 * コンストラクタ
	 * 
	 * @param hdc
	 *            RJHurDataControl
	 */
	public RJHurPresetChangeJNLGrpOptionMF(RJHurDataControl hdc) {
		super(hdc);
	}

	public RJHurPresetChangeJNLGrpOptionMF() {
		this(null);
	}

	/**
	 * テーブル・モデル生成
	 * 
	 * @return テーブル・モデル
	 */
	public DefaultTableModel createTableModel() {

		// Maps each displayed column position to the constant the switch below tests, so position
		// 0 is the journal group and position 5 is the error, in the same order as colHeads.
		final int[] colID = { COL_NUM_JNLG, COL_NUM_DELAY, COL_NUM_DATWCH,
				COL_NUM_CACHE, COL_NUM_TIMER, COL_NUM_ERROR, };

		final Object[] colHeads = {
				mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"),
				mHurDc.getHurGuide().text("PRETBLHD_DELAY"),
				mHurDc.getHurGuide().text("PRETBLHD_DATAWATCH"),
				mHurDc.getHurGuide().text("PRETBLHD_UseCache"),
				mHurDc.getHurGuide().text("PRETBLHD_TimerType"),
				mHurDc.getHurGuide().text("PRETBLHD_ERROR"), };

		// 列ヘッダの情報が決まったので行インデントと列幅を調整する
		makeCellIndents(colHeads.length);
		// Both helpers must run before the row loop, because each cell reads cellIndents[i] for
		// its column.
		makeColWidths(colHeads.length);

		// テーブルのデータ部分を作る
		final ArrayList preset = getPreset();
		final Object[][] rowData = new Object[preset.size()][colHeads.length];
		for (int row = 0; row < rowData.length; row++) {
			final RJHurPresetChangeJNLGrpOptionData presetData = (RJHurPresetChangeJNLGrpOptionData) preset
					.get(row);

			for (int i = 0; i < rowData[row].length; i++) {
				int sortValue = 0;
				Object buttonObject = null;
				String strTable = "";
				RJRCCellDatExt rr = new RJRCCellDatExt("", 0, cellIndents[i]);

				switch (colID[i]) {
				case COL_NUM_JNLG: // ジャーナル・グループ
					RJiHURget1JNLG jg = (RJiHURget1JNLG) presetData.getRMIData();
					// The sort key puts the ldkc in the high 16 bits and the group number in the
					// low bits, so rows sort by ldkc first; for example ldkc 1 and group 5 give
					// 65536 + 5 = 65541.
					sortValue = (jg.ldkc << 16) + jg.jnlGrpNumber;
					strTable = presetData.getJnlgString();
					// A nonzero iSite appends the "[&]" marker to the group text.
					if (jg.iSite != 0) {
						strTable = strTable + "[&]";
					}
					// Only this cell gets the preset record as its object, which ties the row back
					// to its data.
					buttonObject = presetData;
					break;

				case COL_NUM_STATUS: // ミラー・ステータス
					strTable = presetData.strMirStatus;
					if (presetData.strMirStatus.length() != 0) {
						switch (presetData.mirStatus) {
						case 0x0000:
							rr.setIcon(133);
							break;

						case 0x0010:
							rr.setIcon(135);
							break;

						case 0x0040:
						case 0x0100:
						case 0x0200:
						case 0x0400:
							rr.setIcon(139);
							break;
						}
					}
					break;

				case COL_NUM_DELAY: // 遅延有無
					strTable = presetData.delay;
					break;

				case COL_NUM_DATWCH: // データ・ウォッチ・タイマ
					// The timer value is shown and sorted only when delayNum is 0; otherwise the
					// cell is blank and sorts as 0.
					if (presetData.delayNum == 0) {
						strTable = Integer.toString(presetData.dataWatch);
						rr.setSortValue(presetData.dataWatch);
					} else {
						strTable = "";
						rr.setSortValue(0L);
					}
					rr.setSortAttr(2);
					break;

				case COL_NUM_PATWCH: // パス・ウォッチ・タイマ
					if (!presetData.isRJNLStatusDelta()) {
						strTable = getPathWatchString(presetData.pathWatch,
								presetData.unitPathWatch);
						rr
								.setSortValue(presetData.pathWatch
										| presetData.unitPathWatch);
						rr.setSortAttr(2);
					}
					break;

				case COL_NUM_FORWAD: // フォワード・パス属性
					strTable = presetData.strForward;
					break;

				case COL_NUM_CACHE: // ＤＭキャッシュ利用有無
					strTable = presetData.strUseOfCache;
					break;

				case COL_NUM_TIMER: // タイマ種別
					strTable = presetData.strTimerType;
					break;

				case COL_NUM_ERROR: // ジャーナル・グループ設定エラー
					final int ep = presetData.getErrorPart();
					final int ec = presetData.getErrorCode();
					// The error part goes in the high 16 bits: part 3 and code 12 sort as 196620
					// and show "3-12". Text appears only when isError() is true, but the sort key
					// is always set.
					sortValue = (ep << 16) + ec;
					if (presetData.isError()) {
						strTable = ep + "-" + ec;
					}
					break;
				}

				rr.setUserObject(strTable);
				rr.setObject(buttonObject);
				rr.setData(sortValue);
				rowData[row][i] = rr;
			}
		}

		// テーブル・モデルを作る
		DefaultTableModel tableModel = new RJComEETableModel();
		tableModel.setDataVector(rowData, colHeads);
		return tableModel;

	}

	//
	// 内部メソッド
	//
	private final static int COL_NUM_JNLG = 0;

	private final static int COL_NUM_STATUS = 1;

	private final static int COL_NUM_DELAY = 2;

	private final static int COL_NUM_DATWCH = 3;

	private final static int COL_NUM_TRANCE = 4;

	private final static int COL_NUM_PATWCH = 5;

	private final static int COL_NUM_FORWAD = 6;

	private final static int COL_NUM_CACHE = 7;

	private final static int COL_NUM_LSPEED = 8;

	private final static int COL_NUM_DELTRS = 9;

	private final static int COL_NUM_TIMER = 10;

	private final static int COL_NUM_ERROR = 11;

	/**
	 * Copies the first length widths; if length is over six, the exception is caught and printed
	 * and the remaining widths stay 0.
	 */
	private void makeColWidths(int length) {
		// 列の幅を設定する
		final int[] pwidth = { 115, 110, 125, 75, 125, 130, };
		colWidths = new int[length];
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
		final int pfgd = 16;
		// All entries are 16, and there are more of them than the six columns, so only the first
		// length are copied.
		final int[] indents = new int[] { pfgd, pfgd, pfgd, pfgd, pfgd, pfgd,
				pfgd, pfgd };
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
