/*
 * Shared constants for the usage monitor: table and chart limits, the 27 monitored item IDs and
 * the unit kind of each, data-source and chart flags, polling intervals, mode flags and extra
 * message IDs.
 */
package lanvivan.client.horc;

/**
 * 【区分】
 *    HORC サービス用マクロ
 * 【文字オーダ】
 *    Shift JIS
 * 【機能説明】
 *    HORC文字定義値保持
 **/

public interface RJUsgMacro {
    /**
     * USG_MAX_ITEM equals the length of ItemKind and is one more than the highest item ID, ASY_RSP
     * (26). USG_MAX_CHART matches the four chart slots in RJUsgLocationValue.
     */
    public static final int USG_MAX_ITEM= 27;
	public static final int USG_MAX_SERIES = 6;
	public static final int USG_MAX_CHART = 4;
	public static final int USG_MAX_DATA = 65;

	// 項目選択値
	public static final int ITEM_COUNT		= (0);
	public static final int ITEM_TRANS 		= (1);
	public static final int ITEM_TIMEX 		= (2);
	public static final int ITEM_PCENT 		= (3);
	public static final int ITEM_TRFMB 		= (4);
	public static final int ITEM_CAPAC 		= (5);
	public static final int ITEM_ALL 			= (-1);
	
	public static final int					ITEM_FALSE = 0;
	public static final int					ITEM_TRUE = 1;
	/**
	 * This table is indexed by the item IDs below, so its 27 entries must stay in the same order.
	 * For example, INI_TRS (6), UPD_TRS (11) and ASY_TRS (16) map to ITEM_TRANS, SYC_PCT (21) and
	 * CACHE_SIDEFILE (23) map to ITEM_PCENT, and the three RSP IDs (24 to 26) map to ITEM_TIMEX.
	 * Adding an item means adding both an ID and an entry here.
	 */
	public static final int[]				ItemKind = {ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_TRANS,ITEM_COUNT,
																							ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_TRANS,ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,
																							ITEM_TRANS,ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_COUNT,ITEM_PCENT,ITEM_COUNT,ITEM_PCENT,
																							ITEM_TIMEX,ITEM_TIMEX,ITEM_TIMEX};

	
	public static final int ALL_RIO			= (0);
	public static final int ALL_RED 		= (1);
	public static final int ALL_WRT 		= (2);
	public static final int RIO_UCK 		= (3);
	public static final int INI_RIO 		= (4);
	public static final int INI_HIT 		= (5);
	public static final int INI_TRS 		= (6);
	public static final int MIG_RIO 		= (7);
	public static final int MIG_HIT 		= (8);
	public static final int UPD_RIO 		= (9);
	public static final int UPD_HIT 		= (10); 
	public static final int UPD_TRS 		= (11); 
	public static final int RST_RIO 		= (12); 
	public static final int RST_HIT 		= (13);
	public static final int ASY_RIO 		= (14); 
	public static final int ASY_REC 		= (15); 
	public static final int ASY_TRS 		= (16); 
	public static final int ASY_SCHREC	= (17); 
	public static final int ASY_MISCNT	= (18); 
	public static final int ASY_REMREC	= (19); 
	public static final int ASY_SCHATT	= (20); 
	public static final int SYC_PCT 		= (21); 
	public static final int SYC_TRK 		= (22);
	public static final int CACHE_SIDEFILE 	= (23);
	public static final int INI_RSP = (24);
	public static final int UPD_RSP = (25);
	public static final int ASY_RSP = (26);
	

	//　データソースフラグ
	public static final int DATA_TOTAL = 0;
	public static final int DATA_LU = 1;
	public static final int DATA_LDEV = 2;
	public static final int DATA_CLPR = 3;

	// チャートデータフラグ
	public static final int CHART_OFF = 0;
	public static final int CHART_ON = 1;


	// ポーリング間隔
	public static final int POLING_SHORT = 15000;
	public static final int POLING_LONG = 60000;

	// 上位MC種別フラグ
	public static final int MODE_RC = 0x00;
	public static final int MODE_PM = 0x01;
	public static final int MODE_UR = 0x02;
	
	//追加エラーID
	public static final int MSG_LDKC_INVALID= (65663);
	public static final int MSG_VOLTYPE_INVALID= (65664);
	public static final int MSG_TARGET_INVALID= (65665);
	
}
