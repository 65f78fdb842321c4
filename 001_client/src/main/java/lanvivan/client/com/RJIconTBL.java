/*
 * Maps icon numbers 0–255 to image file names and caches each loaded icon by number. getIcon loads
 * lazily through RJCom.createImgIcon, via jDataControl when it is set. Out-of-range numbers,
 * unmapped numbers and images of width 0 or less all get one shared transparent 16x16 icon. A
 * number is loaded once, so setting jDataControl later does not reload icons already cached.
 */
package lanvivan.client.com;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import lanvivan.client.data.RJDataControl;

/**
 * 共通アイコンテーブル
 * アイコン番号から画像ファイル名を引き、画像を返す。
 * 画像が無い番号・読めない画像には空のアイコン(16x16)を返す。
 */
public class RJIconTBL {

	// アイコンの大きさ
	static final int ICON_SIZE = 16;
	// テーブルの大きさ
	static final int TBL_SIZE = 256;

	// アイコン読込み用データ制御クラス
	public static RJDataControl jDataControl = null;

	// アイコン番号 → 画像ファイル名
	public static String[] tbl = new String[TBL_SIZE];
	static {
		// Numbers without an entry stay null and yield the blank icon.
		tbl[1] = "open.gif";			// フォルダ(開)
		tbl[2] = "close.gif";			// フォルダ(閉)
		tbl[45] = "lock.gif";			// ロック中
		tbl[46] = "unlock.gif";			// ロック解除
		tbl[54] = "APPLYDoing.gif";		// 処理中ダイアログ
		tbl[181] = "APPLYDoing.gif";	// 起動中ダイアログ
	}

	// 読込み済みアイコン
	private static Icon[] m_Icons = new Icon[TBL_SIZE];
	// 空のアイコン
	private static Icon m_BlankIcon = null;

	/**
	 * アイコン取得
	 * @param idx アイコン番号
	 */
	public static synchronized Icon getIcon(int idx) {
		// Range check against the table size: 300 returns the blank icon and nothing is cached.
		if (idx < 0 || idx >= TBL_SIZE) {
			return getBlankIcon();
		}
		if (m_Icons[idx] == null) {
			Icon icon = null;
			if (tbl[idx] != null) {
				icon = (jDataControl != null)
					? RJCom.createImgIcon(jDataControl, tbl[idx])
					: RJCom.createImgIcon(tbl[idx]);
			}
			// A width of 0 or less is taken as an image that did not load.
			if (icon == null || icon.getIconWidth() <= 0) {
				icon = getBlankIcon();
			}
			// The blank icon is cached too, so a failed number is not retried.
			m_Icons[idx] = icon;
		}
		return m_Icons[idx];
	}

	private static Icon getBlankIcon() {
		if (m_BlankIcon == null) {
			// A new ARGB image has all-zero pixels, so the icon is fully transparent; it is only
			// reached from the synchronized getIcon.
			m_BlankIcon = new ImageIcon(new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_ARGB));
		}
		return m_BlankIcon;
	}
}
