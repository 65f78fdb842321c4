/*
 * Colours shared by guidance screens; interface fields are implicitly public static final, so
 * implementing classes use them unqualified. NO_COLOR has alpha 0, so it is transparent and
 * differs from opaque white.
 */
package lanvivan.client.com;

import java.awt.Color;

/**
 * ガイダンス共通の標準色
 */
public interface RJcAbsGuideConst {

	// 色指定なし ("ff,ff,ff" の指定)
	Color NO_COLOR = new Color(0xff, 0xff, 0xff, 0);

	// 標準前景色・背景色
	Color stdFgClr = Color.black;
	/**
	 * Same RGB as backColor below.
	 */
	Color stdBgClr = new Color(0xcc, 0xcc, 0xcc);

	// ヘッダ
	Color headerFgColor = Color.white;
	Color headerBgColor = new Color(0x66, 0x66, 0x99);

	// ラベル
	Color labelFgColor = Color.black;
	Color labelBgColor = new Color(0xcc, 0xcc, 0xff);

	// タイトルマーク
	Color titleIconColor = new Color(0x33, 0x33, 0x99);

	// 背景
	Color backColor = new Color(0xcc, 0xcc, 0xcc);
	// 選択時背景
	Color backSelColor = new Color(0x00, 0x00, 0x80);
}
