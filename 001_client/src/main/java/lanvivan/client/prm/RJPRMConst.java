/*
 * Shared int constants for the partition screens, covering modes, cell alignment, tree node kinds,
 * popup menu flags, defaults, index groups, layout values and cut buffer kinds. Types such as
 * RJPRMCutInfo implement the interface to use them unqualified. As interface fields they are
 * implicitly public static final.
 */
package lanvivan.client.prm;

public interface RJPRMConst{
	// Mode
	public final static int OPE_MODE_VIEW			= 0 ;
	public final static int OPE_MODE_MODIFY			= 1 ;
	public final static int CHILD_NUM				= 1 ;
	public final static int CHILD_PANEL_PRM			= 0 ;
	
	// Table Cell
	public final static int CELL_LEFT				= 0;
	/**
	 * Alignment values are distinct bits, 16 and 32, with left as 0.
	 */
	public final static int CELL_CENTER				= 1<<4;
	public final static int CELL_RIGHT				= 1<<5;
	
	// Base
	public final static int TREE_INVALID			= -2;
	/**
	 * The two negative sentinels cannot clash with the node-kind bits 4096 and 8192.
	 */
	public final static int TREE_ROOT				= -1;
	public final static int TREE__SLPR				= 1<<12;
	public final static int TREE__CLPR				= 1<<13;

	// popup menu
	public final static int MENU_NONE				= 0;
	/**
	 * Menu items are single bits: CCLPR 1, ERROR 2, DCLPR 4, PASTE 8, CUT 16, CSLPR 32, DSLPR 64
	 * and PASTECLPR 128, so they can be combined with | and tested with &.
	 */
	public final static int MENU_CSLPR				= 1<<5; // SLPR作成
	public final static int MENU_DSLPR				= 1<<6;	// SLPR削除
	/**
	 * 99 is 64+32+2+1, the same bits as MENU_DSLPR, MENU_CSLPR, MENU_ERROR and MENU_CCLPR.
	 */
	public final static int MENU_SLPR_ALL			= 99;
	public final static int MENU_CCLPR				= 1;  // CLPR作成
	public final static int MENU_DCLPR				= 1<<2;  // CLPR削除
	/**
	 * 12 is 8+4, the bits of MENU_PASTE and MENU_DCLPR.
	 */
	public final static int MENU_CLPR_ALL			= 12;
	
	public final static int MENU_ERROR       		= 1<<1;
	public final static int MENU_PASTE 				= 1<<3;
	public final static int MENU_CUT	 			= 1<<4;
	public final static int MENU_PASTECLPR 			= 1<<7;
	/**
	 * 32 is the same single bit as MENU_CSLPR.
	 */
	public final static int MENU_SUBSYS_ALL			= 32;
	
	// No
	public final static int DEFAULT_CLPR_NO			= 0 ;
	public final static int DEFAULT_SLPR_NO			= 0 ;
	public final static int CLPR_MAX_COUNT			= 32 ;
	public final static int SLPR_MAX_COUNT			= 1 ;
	
	// Mode
	public final static int MODE_VIEW 				= 0 ;
	public final static int MODE_MODIFY 			= 1 ;
	
	// ELSE
	public final static int MAX_LDKC 				= 1 ;
	public final static int DEFAULT_CACHE_CAPACITY	= 4 ;	// 入力缓存容量
	public final static int DEFAULT_DCR_CAPACITY 	= 0 ; 	// 设置 DCR 容量
	public final static int DEFAULT_MAX_DCR 		= 0 ; 	// 设置 DCR 最大
	
	// Modify
	public final static int MODIFY_NON 				= 0 ;
	public final static int MODIFY_CREATE_SLPR 		= 1 ;
	public final static int MODIFY_DELETE_SLPR 		= 3 ;

	// Index
	public final static int INDEX_CLPR_NO 			= 0 ;
	public final static int INDEX_CLPR_RESOURCE 	= 1 ;
	public final static int INDEX_CLPR_ADDRESS 		= 2 ;
	public final static int INDEX_CLPR_PROPATY 		= 3 ;
	public final static int INDEX_CLPR_EMU 			= 4 ;
	
	public final static int INDEX_SLPR_NO 			= 0 ;
	public final static int INDEX_SLPR_TYPE 		= 1 ;
	public final static int INDEX_SLPR_NAME 		= 2 ;
	public final static int INDEX_SLPR_PRO 			= 3 ;
	public final static int INDEX_SLPR_FIL 			= 4 ;
	
	public final static int INDEX_SUB_NO 			= 0 ;
	public final static int INDEX_SUB_ITEM 			= 1 ;
	public final static int INDEX_SUB_CACHE 		= 2 ;
	public final static int INDEX_SUB_PG 			= 3 ;
	public final static int INDEX_SUB_FIL 			= 4 ;
	
	public final static int INDEX_CU_NO 			= 0 ;
	public final static int INDEX_CUFREE_CU 		= 0 ;
	public final static int INDEX_CUFREE_SLPR 		= 1 ;
	public final static int INDEX_CUFREE_SSID 		= 2 ;

	public final static int INDEX_SSID_NO 			= 0 ;

	// EMU
	public final static int CLPR_EMU_OPEN			= 0 ;
	public final static int CLPR_EMU_MF				= 1 ;	
	
	// Filer
	public final static int SLPR_FIL_NO			= 0 ;
	public final static int SLPR_FIL_CCLPR		= 1 ;	
	public final static int SLPR_FIL_DCLPR		= 2 ;
	public final static int	SUB_FIL_NO			= 0 ;	
	public final static int SUB_FIL_CSLPR		= 1 ;	
	public final static int SUB_FIL_DSLPR		= 2 ;	
	public final static int SUB_FIL_CHG			= 3 ;	

	// UI parameter
	public final static int POS_CU_X 			= 16 ;
	public final static int POS_CU_Y 			= 14 ;
	public final static int POS_CU_WIDE 		= 168 ;
	public final static int POS_CU_HEIGHT 		= 24 ;


	public final static int POS_CUTABLE_X 		= 16 ;
	public final static int POS_CUTABLE_Y 		= 36 ;
	public final static int POS_CUTABLE_WIDE 	= 88 ;
	public final static int POS_CUTABLE_HIGHT 	= 86 ;
	
	public final static int POS_SSID_X 			= 450 ;
	public final static int POS_SSID_Y 			= 14 ;
	public final static int POS_SSID_WIDE 		= 168 ;
	public final static int POS_SSID_HIGHT 		= 24 ;


	public final static int POS_SSIDTABLE_X 	= 450 ;
	public final static int POS_SSIDTABLE_Y 	= 36 ;
	public final static int POS_SSIDTABLE_WIDE 	= 88 ;
	public final static int POS_SSIDTABLE_HIGHT = 86;
	
	public final static int POS_CUADD_X 		= 112 ;
	public final static int POS_CUADD_Y 		= 36 ;
	public final static int POS_CUADD_WIDE 		= 80 ;
	public final static int POS_CUADD_HIGHT 	= 26 ;


	public final static int POS_CUDEL_X 		= 112 ;
	public final static int POS_CUDEL_Y 		= 62 ;
	public final static int POS_CUDEL_WIDE 		= 80 ;
	public final static int POS_CUDEL_HIGHT 	= 26;
	
	/**
	 * Same pattern for SSID: the table spans 450 to 538, and the buttons sit at 546 (538 + 8).
	 */
	public final static int POS_SSIDADD_X 		= 546 ;
	public final static int POS_SSIDADD_Y 		= 36 ;
	public final static int POS_SSIDADD_WIDE 	= 80 ;
	public final static int POS_SSIDADD_HIGHT 	= 26 ;


	public final static int POS_SSIDDEL_X 		= 546 ;
	public final static int POS_SSIDDEL_Y 		= 62 ;
	public final static int POS_SSIDDEL_WIDE 	= 80 ;
	public final static int POS_SSIDDEL_HIGHT 	= 26;
	
	/**
	 * The free-CU group starts at 200, 8 past the end of the CU buttons (112 + 80).
	 */
	public final static int POS_FREECU_X 		= 200 ;
	public final static int POS_FREECU_Y 		= 14 ;
	public final static int POS_FREECU_WIDE 	= 220 ;
	public final static int POS_FREECU_HEIGHT 	= 24 ;


	/**
	 * The SSID from/to fields sit right of the SSID buttons (546 + 80 + 8 = 634) and 28 apart
	 * vertically (36 + 24 + 4 = 64); the text fields follow at 634 + 50 = 684.
	 */
	public final static int POS_SSIDF_X 		= 634 ;
	public final static int POS_SSIDF_Y 		= 36 ;
	public final static int POS_SSIDF_WIDE 		= 50 ;
	public final static int POS_SSIDF_HIGHT 	= 24 ;


	public final static int POS_SSIDT_X 		= 634 ;
	public final static int POS_SSIDT_Y 		= 64 ;
	public final static int POS_SSIDT_WIDE 		= 50 ;
	public final static int POS_SSIDT_HIGHT 	= 24;
	
	public final static int POS_CUFTABLE_X 		= 200 ;
	public final static int POS_CUFTABLE_Y 		= 36 ;
	public final static int POS_CUFTABLE_WIDE 	= 220 ;
	public final static int POS_CUFTABLE_HIGHT 	= 86 ;


	public final static int POS_SSIDTEXT_X 		= 684 ;
	public final static int POS_SSIDTEXT_Y 		= 36 ;
	public final static int POS_SSIDTEXT_WIDE 	= 78 ;
	public final static int POS_SSIDTEXT_HIGHT 	= 24 ;


	public final static int POS_SSIDTEXTTO_X 	= 684 ;
	public final static int POS_SSIDTEXTTO_Y 	= 64 ;
	public final static int POS_SSIDTEXTTO_WIDE = 78 ;
	public final static int POS_SSIDTEXTTO_HIGHT = 24;
	
	/**
	 * Cut buffer kinds stored as RJPRMCutInfo's flag. CUT_BUF_PG is set by its AG constructor, and
	 * CLPR, PORT or PAC by the other constructor depending on which lists are non-empty. NON
	 * remains when both lists are empty.
	 */
	public final static int CUT_BUF_NON			= 0 ;
	public final static int CUT_BUF_PG			= 1 ;
	public final static int CUT_BUF_PORT		= 2 ;
	public final static int CUT_BUF_CLPR		= 3 ;
	public final static int CUT_BUF_PAC			= 4 ;
	
	public final static int CUT_DELETE_CLPR		= 0 ;
	public final static int CUT_DELETE_SLPR		= 1 ;
	
	public final static int TABLE_CLPR_DATA			= 0 ;
	public final static int TABLE_CLPR_DATA_DEL		= 1 ;
	public final static int TABLE_PORT_DATA			= 2 ;
	
	public final static int MAX_PORT				= 192 ;
	public final static int MAX_PORT_CL				= 128 ;
	public final static int MAX_PORT_CHA			= 8 ;
	public final static int MAX_PORT_BLOCK			= 4 ;
	
	public final static int PAGE_MAX_COUNT			= 10000;
}
