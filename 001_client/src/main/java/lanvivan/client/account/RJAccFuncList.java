/*
 * Builds the rows of the account function table, one per function, with Row.create. Each row has
 * two guide keys, a FUNC_ value boxed as the position, a TAB_ value boxed as the mask, and the
 * icon for kind 6. funcNames_SA holds 18 rows. funcNames reuses the same row arrays except index
 * 15 ("Install"), leaving 17 rows that are shared objects with the SA table.
 */
package lanvivan.client.account;

import lanvivan.client.data.RJDataStartParam;

/**
 * アカウント管理の機能一覧 (機能ごとの書き込み権限を設定する表の行)。<br>
 * 行: [0]機能名ガイドキー, [1]詳細ガイドキー, [2]権限バイト位置, [3]ビットマスク, [4]アイコン<br>
 * アカウント・監査ログ・暗号化・ストレージ操作の権限はコンボボックスで設定するので含まない。
 */
public interface RJAccFuncList {

	/** SAユーザの機能一覧 */
	public static final Object[][] funcNames_SA = {
		Row.create("Status",           RJDataStartParam.FUNC_STATUS,           RJDataStartParam.TAB_ALLSTATUS),
		Row.create("LUNManagement",    RJDataStartParam.FUNC_LUNMANEGEMENT,    RJDataStartParam.TAB_ALLLUNMANEGEMENT),
		Row.create("VolumeManagement", RJDataStartParam.FUNC_VOLUMEMANAGEMENT, RJDataStartParam.TAB_ALLVOLUMEMANAGEMENT),
		Row.create("CacheManagement",  RJDataStartParam.FUNC_CHACHEMANAGEMENT, RJDataStartParam.TAB_ALL),
		Row.create("Performance",      RJDataStartParam.FUNC_PERFORMANCE,      RJDataStartParam.TAB_ALLPERFORMANCE),
		Row.create("HORC",             RJDataStartParam.FUNC_HORC,             RJDataStartParam.TAB_ALLHORC),
		Row.create("HOMRCF",           RJDataStartParam.FUNC_HOMRCF,           RJDataStartParam.TAB_HOMRCF),
		Row.create("HRC",              RJDataStartParam.FUNC_HRC,              RJDataStartParam.TAB_ALLHRC),
		Row.create("HMRCF",            RJDataStartParam.FUNC_HMRCF,            RJDataStartParam.TAB_HMRCF),
		Row.create("MainFrame",        RJDataStartParam.FUNC_MAINFRAME,        RJDataStartParam.TAB_ALLMAINFRAME),
		Row.create("HODM",             RJDataStartParam.FUNC_HODEM,            RJDataStartParam.TAB_ALLHODEM),
		Row.create("ECopy",            RJDataStartParam.FUNC_ECOPY,            RJDataStartParam.TAB_ECOPY),
		Row.create("OpenLDEVGuard",    RJDataStartParam.FUNC_OPENLDEVGUARD,    RJDataStartParam.TAB_OPENLDEVGUARD),
		Row.create("ExternalDevice",   RJDataStartParam.FUNC_EXTERNALDEVICE,   RJDataStartParam.TAB_LUOPERATION | RJDataStartParam.TAB_MIGRATION),
		Row.create("Spreadsheet",      RJDataStartParam.FUNC_SPREADSHEET,      RJDataStartParam.TAB_ALLSPREADSHEET),
		Row.create("Install",          RJDataStartParam.FUNC_INSTALL,          RJDataStartParam.TAB_ALLINSTALL),
		Row.create("HUR",              RJDataStartParam.FUNC_HUR,              RJDataStartParam.TAB_HUR),
		Row.create("HURMF",            RJDataStartParam.FUNC_HURMF,            RJDataStartParam.TAB_HURMF)
	};

	/** SLPRユーザの機能一覧 (区画に依らない装置全体の機能(インストール)を除く) */
	public static final Object[][] funcNames = {
		funcNames_SA[0], funcNames_SA[1], funcNames_SA[2], funcNames_SA[3], funcNames_SA[4],
		funcNames_SA[5], funcNames_SA[6], funcNames_SA[7], funcNames_SA[8], funcNames_SA[9],
		funcNames_SA[10], funcNames_SA[11], funcNames_SA[12], funcNames_SA[13], funcNames_SA[14],
		funcNames_SA[16], funcNames_SA[17]
	};

	/** 行の作成 */
	static class Row {
		/**
		 * The position is given the FUNC_ constants and the mask the TAB_ constants. The mask may
		 * combine bits, as ExternalDevice ORs two of them.
		 */
		static Object[] create(String name, int pos, int mask) {
			// Both guide keys derive from the name: "HUR" gives "Account/FuncHUR" and
			// "Account/FuncHUR_D".
			return new Object[] { "Account/Func" + name, "Account/Func" + name + "_D",
					Integer.valueOf(pos), Integer.valueOf(mask), RJAccIconTable.getIcon(6) };
		}
	}
}
