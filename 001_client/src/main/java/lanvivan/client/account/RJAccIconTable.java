package lanvivan.client.account;

import javax.swing.Icon;

import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataControl;

/**
 * アカウント管理画面のアイコンテーブル。
 * 画面のアイコン種別を共通アイコン番号に対応付ける (0 は画像なしの空アイコン)。
 */
public class RJAccIconTable {

	private static final int[] iconTable = {
		2, 1,		// 0,1: ルート (閉/開)
		1, 2,		// 2,3: SAフォルダ (開/閉)
		1, 2,		// 4,5: SLPRフォルダ (開/閉)
		0,			// 6: 機能
		0, 0, 0, 0	// 7: 追加ユーザ, 8: ユーザ, 9: 削除ユーザ, 10: ログインユーザ
	};

	public static void setDataControl(RJDataControl controller) {
		RJIconTBL.jDataControl = controller;
	}

	public static Icon getIcon(int kind) {
		return RJIconTBL.getIcon(iconTable[kind]);
	}
}
