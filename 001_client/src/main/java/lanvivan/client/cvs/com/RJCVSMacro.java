/*
 * Constants shared by the CVS screen classes through this interface: the program product keys,
 * taken from RJDataPPKey, and the column widths in pixels of the dialog tables.
 */
package lanvivan.client.cvs.com;

import lanvivan.client.data.RJDataPPKey;

/**
 * CVS画面の定数定義
 */
public interface RJCVSMacro {

	/** PPキー : オープンCVS */
	public static final String PP_OPCVS = RJDataPPKey.FUNC_NAME_OCVSLUSE;
	/** PPキー : メインフレームCVS */
	public static final String PP_MFCVS = RJDataPPKey.FUNC_NAME_CVS;
	/** PPキー : シュレッディング */
	public static final String PP_SHREDDING = RJDataPPKey.FUNC_NAME_SHUREDDING;
	/** PPキー : 暗号化 */
	public static final String PP_ENCRYPTION = RJDataPPKey.FUNC_NAME_ENCRYPTION;

	/** テーブルのカラム幅 */
	public static final int[] FORMATALLDLG_COLUMN_SIZE = { 150, 150 };
	/**
	 * Each array gives one width per column, in column order, so its length must match the
	 * dialog's column count.
	 */
	public static final int[] ATTRIBUTEDLG_COLUMN_SIZE = { 60, 110, 90, 110, 90 };
	public static final int[] CREATEVOLDLG_COLUMN_SIZE = { 60, 110, 130 };
	public static final int[] DETAILDLG_COLUMN_SIZE = { 110, 90, 110, 110, 90 };
	public static final int[] ENCRYPTIONDLG_COLUMN_SIZE = { 120, 100, 100 };
	public static final int[] REPPGDLG_COLUMN_SIZE = { 200 };
	public static final int[] LDKCCULDEVDLG_COLUMN_SIZE = { 60, 110, 110, 110 };
	/**
	 * Sixteen columns of 24 pixels each.
	 */
	public static final int[] LDKCCULDEVDLG_LDEV_COLUMN_SIZE = { 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24 };
}
