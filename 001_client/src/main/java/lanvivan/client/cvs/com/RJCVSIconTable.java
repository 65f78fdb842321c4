package lanvivan.client.cvs.com;

import javax.swing.Icon;

import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataControl;

/**
 * CVS画面のアイコンテーブル。
 * 画面のアイコン種別を共通アイコン番号に対応付ける (0 は画像なしの空アイコン)。
 */
public class RJCVSIconTable {

	private static final int[] iconTable = {
		0,
		1, 2,		// 1,2: フォルダ (開/閉)
		0, 0, 0,	// 3: 内部LU, 4: LUSE, 5: コマンドデバイス
		0, 0, 0,	// 8: 予備デバイス
		0, 0, 0,	// 9: パリティグループ, 10: 空き領域, 11: ボリューム
		0, 0, 0, 0,
		0, 0		// 16: LDEVシーケンス, 17: 修復中のパリティグループ
	};

	public static void setDataControl(RJDataControl controller) {
		RJIconTBL.jDataControl = controller;
	}

	public static Icon getIcon(int kind) {
		return RJIconTBL.getIcon(iconTable[kind]);
	}
}
