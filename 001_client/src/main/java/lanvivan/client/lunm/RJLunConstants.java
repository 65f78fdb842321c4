/*
 * Colours, table column widths, the per-port LUN limit and the characters barred from nicknames
 * and UUIDs, shared by the LUN classes that implement this interface.
 */
package lanvivan.client.lunm;

import java.awt.Color;

/**
 * LUN管理画面で使用する定数
 */
public interface RJLunConstants {

	// 配色
	Color clrBlack = Color.black;
	Color clrWhite = Color.white;
	Color clrLightGray = Color.lightGray;
	Color clrEspBlue1 = new Color(0, 0, 153);
	Color clrEspBlue2 = new Color(153, 153, 255);

	// テーブルの列幅
	int[] LUTblcolSize = { 60, 100, 90, 80, 90, 50, 140 };
	/**
	 * Like LUTblcolSize, each array holds one width per column in display order; the LU path table
	 * reads LUTblcolSize entries 0 to 6 for its seven columns.
	 */
	int[] LDEVTblcolSize = { 100, 90, 80, 90, 110, 50, 140 };
	int[] WWNTblcolSize = { 110, 110, 140 };
	int[] AlternateTblcolSize = { 90, 60, 120, 60 };

	// 1ポートあたりのLUN数
	int LUN_MAX = 2048;

	// ニックネーム・UUIDに使用できない文字
	byte[] byUUIDProhibitionCharacter = { '\\', ',', '/', ':', ';', '*', '?', '\"', '<', '>', '|' };
}
