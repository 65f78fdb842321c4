/*
 * Builds a lookup of display texts and colours, keyed by string id, and serves it through the
 * static text and color calls. Each constructor call replaces the shared static map and fills it
 * from the instance's config rows. Every row goes through getWinInf, which picks a window kind
 * from the product kind and asks the common data control's change table for an entry. When no
 * table or no entry is available, it builds one from the row's own text and colour. Because the
 * map is static, the guide built last serves every caller until terminate clears it, after which
 * lookups return their fallbacks. A private helper prints the built-in rows as CSV lines.
 */
package lanvivan.client.hur;

import java.awt.Color;
import java.util.HashMap;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * This class is the common guidance class for UR.
 * Default values configured into this class. However, customized values can be 
 * supplied through the change table of the common data control as RJDataWndInf entries.
 */
public class RJHurGuide implements RJHurMacro {

	/**
	 * Supplies the product kind that getWinInf reads for every row, and the common data control.
	 * It stays null when the guide is built with the no-argument constructor, and then every entry
	 * takes the default window kind. In the code shown it is read only while the constructor fills
	 * the table; the static lookups, terminate and makeCSV do not use it.
	 */
	private RJHurDataControl	hurDC = null;
	/**
	 * Common data control taken from hurDC; its change table may replace a row's built-in text and
	 * colour. It is null when hurDC is null and also when hurDC.getCommonDC() returns null. In
	 * either case getWinInf skips the change table and every entry is built straight from its
	 * config row.
	 */
	private RJDataControl		dc	  = null;

	/**
	 * Map from guidance id to the RJDataWndInf built for it, shared by all instances and by the
	 * static text and color lookups. Each constructor replaces it with a new map, so entries from
	 * an earlier guide are dropped, not merged, and the guide built last decides what every caller
	 * sees. It starts null and goes back to null after terminate; both lookups treat null as an
	 * empty table. The map is a raw HashMap, so keys and values are plain Object and readers cast
	 * values back to RJDataWndInf.
	 */
	private static HashMap		guidance = null;

//	Guidance list for HUR: { "Id", "Guidance DESCRIPTION", Color }
	private Object [][] config = {
	
		// common Guidance setting
/*  1*/	{ "Yes"				, "Yes"								,STDFGCLR },
/*  2*/	{ "Yes_TIP"			, "Yes"								,NO_COLOR },
/*  3*/	{ "Yes_TIPDIS"		, "Yes"								,NO_COLOR },
/*  4*/	{ "No"				, "No"								,STDFGCLR },
/*  5*/	{ "No_TIP"			, "No"								,NO_COLOR },
/*  6*/	{ "No_TIPDIS"		, "No"								,NO_COLOR },
/*  7*/	{ "OK"				, "OK"								,STDFGCLR },
/*  8*/	{ "OK_TIP"			, "OK"								,NO_COLOR },
/*  9*/	{ "OK_TIPDIS"		, "OK"								,NO_COLOR },
/* 10*/	{ "Cancel"			, "Cancel"							,STDFGCLR },
/* 11*/	{ "Cancel_TIP"		, "Cancel"							,NO_COLOR },
/* 12*/	{ "Cancel_TIPDIS"	, "Cancel"							,NO_COLOR },
/* 13*/	{ "Cancel_BGClr"	, "Don't Set"						,STDBGCLR },
/* 14*/	{ "Close"			, "Close"							,STDFGCLR },
/* 15*/	{ "Close_TIP"		, "Close"							,NO_COLOR },
/* 16*/	{ "Close_TIPDIS"	, "Close"							,NO_COLOR },
/* 17*/	{ "Close_BGClr"		, "Don't Set"						,STDBGCLR },
/* 18*/	{ "Set"				, "Set"								,STDFGCLR },
/* 19*/	{ "Set_TIP"			, "Set"								,NO_COLOR },
/* 20*/	{ "Set_TIPDIS"		, "Set"								,NO_COLOR },
/* 21*/	{ "Set_BGClr"		, "Don't Set"						,STDBGCLR },
/* 22*/	{ "Reset"			, "Reset"							,STDFGCLR },
/* 23*/	{ "Reset_TIP"		, "Reset"							,NO_COLOR },
/* 24*/	{ "Reset_TIPDIS"	, "Reset"							,NO_COLOR },
/* 25*/	{ "Reset_BGClr"		, "Don't Set"						,STDBGCLR },
/* 26*/	{ "UNIT_KMIN"		, "(min.)"							,NO_COLOR },
/* 27*/	{ "UNIT_KHOUR"		, "(hour)"							,NO_COLOR },
/* 28*/	{ "UNIT_KDAY"		, "(day)"							,NO_COLOR },
/* 29*/	{ "UNIT_MIN"		, "min."							,NO_COLOR },
/* 30*/	{ "UNIT_HOUR"		, "hour"							,NO_COLOR },
/* 31*/	{ "UNIT_DAY"		, "day"								,NO_COLOR },
		// for JNLTab GUI parts
/* 32*/	{ "JNLTAB__BGClr"						, "Don't Set"   ,STDBGCLR  },
/* 33*/	{ "JNLTAB__FOREClr"						, "Don't Set"   ,STDFGCLR  },
/* 34*/	{ "JNLTAB_SelectTAB_FOREClr"			, "Don't Set"   ,STDFGCLR  },
/* 35*/	{ "JNLTAB_SelectTAB_BGClr"				, "Don't Set"   ,STDBGCLR  },
/* 36*/	{ "JNLTAB_BASE_PANEL_BGClr"				, "Don't Set"   ,STDBGCLR  },
/* 37*/	{ "JNLTAB_SQUARE_PANEL_BGClr"			, "Don't Set"   ,ESPBGCLR1 },
/* 38*/	{ "JNLTAB_TITLE_LABEL_FOREClr"			, "Don't Set"   ,STDFGCLR  },
/* 39*/	{ "JNLTAB_APPLY_BUTTON_BGClr"			, "Don't Set"   ,STDBGCLR  },
/* 40*/	{ "JNLTAB_APPLY_BUTTON_FOREClr"			, "Don't Set"   ,STDFGCLR  },
/* 41*/	{ "JNLTAB_CANCEL_BUTTON_BGClr"			, "Don't Set"   ,STDBGCLR  },
/* 42*/	{ "JNLTAB_CANCEL_BUTTON_FOREClr"		, "Don't Set"   ,STDFGCLR  },
/* 43*/	{ "JNLTAB_TREE_SPLITPANE_BGClr"			, "Don't Set"   ,STDBGCLR  },
/* 44*/	{ "JNLTAB_TREE_PANEL_BGClr"				, "Don't Set"   ,STDBGCLR  },
/* 45*/	{ "JNLTAB_TABLE_SPLITPANE_BGClr"		, "Don't Set"   ,STDBGCLR  },
/* 46*/	{ "JNLTAB_JNLTABLE_PANEL_BGClr"			, "Don't Set"   ,STDBGCLR  },
/* 47*/	{ "JNLTAB_PRETABLE_PANEL_BGClr"			, "Don't Set"   ,STDBGCLR  },
/* 48*/	{ "JNLTAB_PRETITLE_PANEL_BGClr"			, "Don't Set"   ,ESPBGCLR1 },
/* 49*/	{ "JNLTAB_PRETITLE_LABEL_FOREClr"		, "Don't Set"   ,STDFGCLR2 },
/* 50*/	{ "JNLTAB_PREOPE_PANEL_BGClr"			, "Don't Set"   ,STDBGCLR2 },
/* 51*/	{ "JNLTAB_PREOPETYPE_LABEL_FOREClr"		, "Don't Set"   ,STDFGCLR  },
/* 52*/	{ "JNLTAB_PREOPECOUNT_LABEL_FOREClr"	, "Don't Set"   ,STDFGCLR  },
/* 53*/	{ "JNLTAB__BDRClr"						, "Don't Set"   ,ESPBGCLR2 },
/* 54*/	{ "JNLTAB_HPcolor"						, "Don't Set"   ,ESPBGCLR2 },
/* 55*/	{ "JNLTAB_TABTOPTITLE"					, "Journal Operation"		,NO_COLOR },
/* 56*/	{ "JNLTAB_TITLE_LABEL"					, "UniversalReplicator Journal Operation" ,NO_COLOR },
/* 57*/	{ "JNLTAB_PRETITLE_LABEL"				, "Preset"					,NO_COLOR },				
/* 58*/	{ "JNLTAB_PREOPETYPE_LABEL"				, "Operation : "			,NO_COLOR },				
/* 59*/	{ "JNLTAB_PREOPECOUNT_LABEL"			, "Preset : "				,NO_COLOR },				
/* 60*/	{ "JNLTAB_CANCEL_BUTTON"				, "Cancel"					,NO_COLOR },				
/* 61*/	{ "JNLTAB_APPLY_BUTTON"					, "Apply"					,NO_COLOR },				
/* 62*/	{ "JNLTAB_CANCEL_BUTTON_TIP"			, "Cancel"					,NO_COLOR },				
/* 63*/	{ "JNLTAB_APPLY_BUTTON_TIP"				, "Apply"					,NO_COLOR },				
/* 64*/	{ "JNLTAB_TREE_ROOT"					, "Journal Groups"			,NO_COLOR },
/* 65*/	{ "JNLTAB_JNLTREE_REGIST"				, "Registered"				,NO_COLOR }, 
/* 66*/	{ "JNLTAB_JNLTREE_FREE"					, "Free"					,NO_COLOR },
	//- for Operation Menu
/* 67*/	{ "OPE_JVOL_EDT"						, "Edit JNL Volumes"		,NO_COLOR },
/* 68*/	{ "OPE_JGRP_DEL"						, "Delete JNL Groups"		,NO_COLOR },
/* 69*/	{ "OPE_JGRP_OPT"						, "Change JNLG Option"		,NO_COLOR },
/* 70*/	{ "OPE_MIRROR_OPT"						, "Change Mirror Option"	,NO_COLOR },
/* 71*/	{ "OPE_PAIR_RES"						, "Pairresync"				,NO_COLOR },
/* 72*/	{ "OPE_PAIR_SUS"						, "Pairsplit-r"				,NO_COLOR },
/* 73*/	{ "OPE_PAIR_DEL"						, "Pairsplit-S"				,NO_COLOR },
/* 74*/	{ "OPE_PAIR_ADD"						, "Paircreate"				,NO_COLOR },
/* 75*/	{ "OPE_SYS_OPT"							, "Change System Option"	,NO_COLOR },
/* 76*/	{ "OPE_CLPR_OPT"						, "Change CLPR Option"		,NO_COLOR },
/* 77*/	{ "OPE_PAIR_OPT"						, "Change Pair Option"		,NO_COLOR },
/* 78*/	{ "OPE_ECTG_ADD"						, "Add JNLG to ExCTG"		,NO_COLOR },
/* 79*/	{ "OPE_ECTG_REMOVE"						, "Remove JNLG from ExCTG"	,NO_COLOR },
/* 80*/	{ "OPE_UCPATH_ADD"						, "Add UC Path"				,NO_COLOR },
/* 81*/	{ "OPE_UCPATH_DEL"						, "Delete UC Path"			,NO_COLOR },
	// for Operation table column header
/* 82*/	{ "TBLHD_JNLTBL_JNLG"					, "JNLG"					,NO_COLOR },
/* 83*/	{ "TBLHD_JNLTBL_ATTR"					, "Attribute"				,NO_COLOR },
/* 84*/	{ "TBLHD_JNLTBL_STAT"					, "Status"					,NO_COLOR },
/* 85*/	{ "TBLHD_JNLTBL_MID"					, "Mirror ID"				,NO_COLOR },
/* 86*/	{ "TBLHD_JNLTBL_SN"						, "S/N"						,NO_COLOR },
/* 87*/	{ "TBLHD_JNLTBL_PairJNLG"				, "Pair JNLG"				,NO_COLOR },
/* 88*/	{ "TBLHD_JNLTBL_CID"					, "Controller ID"			,NO_COLOR },
/* 89*/	{ "TBLHD_JNLTBL_RCUID"					, "Path Gr. ID"				,NO_COLOR },
/* 90*/	{ "TBLHD_JNLTBL_CTG"					, "CTG"						,NO_COLOR },
/* 91*/	{ "TBLHD_JNLTBL_RCMDDEV"				, "Remote Command Device"	,NO_COLOR },
	// for Group of Tree Menu (Pop Up)
/* 92*/	{ "JNLTAB_MENU_JNLG"					, "JNL Groups"				,NO_COLOR },
/* 93*/	{ "JNLTAB_MENU_MIRRORS"					, "Mirrors"					,NO_COLOR },
/* 94*/	{ "JNLTAB_MENU_JNLVOL"					, "JNL Volumes"				,NO_COLOR },
/* 95*/	{ "JNLTAB_MENU_OPTION"					, "Options"					,NO_COLOR },
	// for Table Menu (Pop Up)
/* 96*/	{ "JNLTAB_MENU_JNLDTL"					, "Detail"					,NO_COLOR },
/* 97*/	{ "JNLTAB_MENU_JNLGOPT"					, "Change Option"			,NO_COLOR },
/* 98*/	{ "JNLTAB_MENU_JNLGDEL"					, "Delete"					,NO_COLOR },
/* 99*/	{ "JNLTAB_MENU_MIRROROPT"				, "Change Mirror Option"	,NO_COLOR },
/*100*/	{ "JNLTAB_MENU_SPLITR"					, "Pairsplit-r"				,NO_COLOR },
/*101*/	{ "JNLTAB_MENU_SPLITS"					, "Pairsplit-S"				,NO_COLOR },
/*102*/	{ "JNLTAB_MENU_RESYNC"					, "Pairresync"				,NO_COLOR },
/*103*/	{ "JNLTAB_MENU_ADDUCPATH"				, "Add UC Path"				,NO_COLOR },
/*104*/	{ "JNLTAB_MENU_DELUCPATH"				, "Delete UC Path"			,NO_COLOR },
/*105*/	{ "JNLTAB_MENU_CLPROPT"					, "Change CLPR Option"		,NO_COLOR },
/*106*/	{ "JNLTAB_MENU_SYSOPT"					, "Change System Option"	,NO_COLOR },
/*107*/	{ "JNLTAB_MENU_MODIFY"					, "Modify"					,NO_COLOR },
/*108*/	{ "JNLTAB_MENU_CANCEL"					, "Cancel"					,NO_COLOR },
/*109*/	{ "JNLTAB_MENU_ERROR"					, "Error Detail"			,NO_COLOR },

// for Preview table column header
/*110*/	{ "PRETBLHD_JNLGRP"						, "JNLG(LDKC)"				,NO_COLOR },
/*111*/	{ "PRETBLHD_MIRRORID"					, "Mirror ID"				,NO_COLOR },
/*112*/	{ "PRETBLHD_SN"							, "S/N"						,NO_COLOR },
/*113*/	{ "PRETBLHD_SVOLWRITE"					, "S-Vol Write"				,NO_COLOR },
/*114*/	{ "PRETBLHD_RANGE"						, "Range"					,NO_COLOR },
/*115*/	{ "PRETBLHD_MODE"						, "Mode"					,NO_COLOR },
/*116*/	{ "PRETBLHD_ERROR"						, "Error"					,NO_COLOR },
/*117*/	{ "PRETBLHD_BASESTART"					, "Base Start"				,NO_COLOR },
/*118*/	{ "PRETBLHD_PAIRJNLG"					, "Pair JNLG"				,NO_COLOR },
/*119*/	{ "PRETBLHD_CTG"						, "CTG"						,NO_COLOR },

/*120*/	{ "PRETBLHD_PG"							, "Parity Group"			,NO_COLOR },
/*121*/	{ "PRETBLHD_CULDEV"						, "CU:LDEV"					,NO_COLOR },
/*122*/	{ "PRETBLHD_SIZEGB"						, "Capacity(GB)"			,NO_COLOR },
/*123*/	{ "PRETBLHD_EMUYPE"						, "Emulation"				,NO_COLOR },
/*124*/	{ "PRETBLHD_OPERATION"					, "Operation"				,NO_COLOR },
/*125*/	{ "PRETBLHD_RATIO"						, "Ratio"					,NO_COLOR },
/*126*/	{ "PRETBLHD_EXTENT"						, "Extent"					,NO_COLOR },
/*127*/	{ "PRETBLHD_DELAY"						, "Delay"					,NO_COLOR },
/*128*/	{ "PRETBLHD_DATAWATCH"					, "Data Watch"				,NO_COLOR },
/*129*/	{ "PRETBLHD_CACHEWATCH"					, "Cache Watch"				,NO_COLOR },

/*130*/	{ "PRETBLHD_TRANSFER"					, "Transfer"			,NO_COLOR },
/*131*/	{ "PRETBLHD_CLPR"						, "CLPR"				,NO_COLOR },
/*132*/	{ "PRETBLHD_M_JNL_CACHE"				, "M-JNL Cache"			,NO_COLOR },
/*133*/	{ "PRETBLHD_R_JNL_CACHE"				, "R-JNL Cache"			,NO_COLOR },
/*134*/	{ "PRETBLHD_ASYNC_JNL_START"			, "Async JNL Start"		,NO_COLOR },
/*135*/	{ "PRETBLHD_SYNC_JNL_START"				, "Sync JNL Start"		,NO_COLOR },
/*136*/	{ "PRETBLHD_ASYNC_JNL_END"				, "Async JNL End"		,NO_COLOR },
/*137*/	{ "PRETBLHD_SYNC_JNL_END"				, "Sync JNL End"		,NO_COLOR },
/*138*/	{ "PRETBLHD_MAXINITCOPY"				, "Max. Initial Copy"	,NO_COLOR },
/*139*/ { "PRETBLHD_TimerType"					, "Timer Type"	,NO_COLOR },

/*140*/	{ "PRETBLHD_ClmPWTM"					, "Path Watch"			,NO_COLOR },
/*141*/	{ "PRETBLHD_Forward"					, "Forward"				,NO_COLOR },
/*142*/	{ "PRETBLHD_UseCache"					, "Cache"				,NO_COLOR },
/*143*/	{ "PRETBLHD_LineSpeed"					, "Line"				,NO_COLOR },
/*144*/	{ "PRETBLHD_DeltaFail"					, "Delta"				,NO_COLOR },
/*145*/	{ "PRETBLHD_REMOTECMDDEV"				, "Remote Command Device",NO_COLOR },
/*146*/	{ "PRETBLHD_2DCCascade"					, "2DC Cascade"			,NO_COLOR },
/*147*/	{ "PRETBLHD_UR3DC"						, "UR 3DC"				,NO_COLOR },

	
		// for Master Table
/*148*/ { "JNLTAB_PRETBL_JNLG_DELMODE_NORMAL"	, "Normal"			,NO_COLOR },
/*149*/ { "JNLTAB_PRETBL_JNLG_DELMODE_FORCE"	, "Force"			,NO_COLOR },
		// for JNLG Status
/*150*/	{ "JNLTAB_JNLGSTAT_INITIAL"				, "Initial"			,NO_COLOR },
/*151*/	{ "JNLTAB_JNLGSTAT_ACTIVE"				, "Active"			,NO_COLOR },
/*152*/	{ "JNLTAB_JNLGSTAT_HALTACCEPT"			, "HaltAccept"		,NO_COLOR },
/*153*/	{ "JNLTAB_JNLGSTAT_HALT"				, "Halt"			,NO_COLOR },
/*154*/	{ "JNLTAB_JNLGSTAT_HALTING"				, "Halting"			,NO_COLOR },
/*155*/	{ "JNLTAB_JNLGSTAT_STOP"				, "Stop"			,NO_COLOR },
/*156*/	{ "JNLTAB_JNLGSTAT_STOPPING"			, "Stopping"		,NO_COLOR },
/*157*/	{ "JNLTAB_JNLGSTAT_UNKNOWN"				, "Unknown"			,NO_COLOR },
/*158*/	{ "JNLTAB_WARNING"						, "(Warning)"		,NO_COLOR },
/*159*/	{ "JNLTAB_JNLGSTAT_HOLD"				, "Hold"			,NO_COLOR },
/*160*/	{ "JNLTAB_JNLGSTAT_HOLDFAIL"			, "Hold(Failure)"	,NO_COLOR },
/*161*/	{ "JNLTAB_JNLGSTAT_HOLDING"				, "Holding"			,NO_COLOR },
		// for JNLG ATTRIBUTE
/*162*/	{ "JNLTAB_JNLGATTR_INITIAL"				, "Initial"			,NO_COLOR },
/*163*/	{ "JNLTAB_JNLGATTR_MASTER"				, "Master"			,NO_COLOR },
/*164*/	{ "JNLTAB_JNLGATTR_RESTORE"				, "Restore"			,NO_COLOR },
/*165*/	{ "JNLTAB_JNLGATTR_MASTERRESTORE"		, "Master&Restore"	,NO_COLOR },
/*166*/	{ "JNLTAB_JNLGATTR_UNKNOWN"				, "Unknown"			,NO_COLOR },
		// for Other
/*167*/	{ "JNLTAB_IODELAY_YES"					, "Yes"				,NO_COLOR },
/*168*/	{ "JNLTAB_IODELAY_NO"					, "No"				,NO_COLOR },
/*169*/	{ "JNLTAB_IODELAY_UNKNOWN"				, "Unknown"			,NO_COLOR },
/*170*/	{ "JNLTAB_RCMD_NOT_USE"					, "Not Use"			,NO_COLOR },
/*171*/	{ "JNLTAB_Yes"							, "Yes"				,NO_COLOR },
/*172*/	{ "JNLTAB_No"							, "No"				,NO_COLOR },
/*173*/	{ "JNLTAB_Unknown"						, "Unknown"			,NO_COLOR },
		// for JNL Tree
/*174*/	{ "SHOW_ALL_JLNG"						, "Show all JNL groups"	,NO_COLOR },
/*175*/	{ "JNLTAB_BELONGTO"						, "built in"		,NO_COLOR },
		// for JNLG UC PATH TABLE
/*176*/	{ "JNLG_UCPATH_REGIST"					, "Registerd"		,NO_COLOR },
/*177*/	{ "JNLG_UCPATH_NOTSET"					, "Not Set"			,NO_COLOR },
/*178*/	{ "JNLG_UCPATH_NOTUSE"					, "Not Use"			,NO_COLOR },

		// for Option GUI parts
		// for Option Folder's sub folder(tap)
/*179*/	{ "OPTTAB_TABTOPTITLE"					, "Optional Operation"	 ,NO_COLOR },
/*180*/	{ "OPTTAB_TITLE_LABEL"				, "Universal Replicator Optional Operation" ,NO_COLOR },
/*181*/	{ "OPTTAB_TREE_ROOT"					, "Subsystem"			 ,NO_COLOR },
/*182*/	{ "OPTTAB_TREE_CLPR"					, "CLPR"				 ,NO_COLOR },
/*183*/ { "SIMCOMP_BUTTON"						, "Clear SIM"			 ,NO_COLOR },
/*184*/ { "SIMCOMP_BUTTON_TIP"					, "Clear SIM"			 ,NO_COLOR },
/*185*/	{ "OPTTAB_MENU_SIM"						, "Change SIM Report"	 ,NO_COLOR },
/*186*/	{ "OPTTAB_SIM"							, "SIM"				 	 ,NO_COLOR },
/*187*/	{ "REPORT"								, "Report"				 ,NO_COLOR },
/*188*/	{ "NOT_REPORT"							, "Not Report"			 ,NO_COLOR },

/*189*/	{ "DKCTAB_TABTOPTITLE"					, "DKC Operation"			,NO_COLOR },
/*190*/ { "DKCTAB__BGClr"						, "Don't Set"   		,STDBGCLR },
/*191*/ { "DKCTAB__FOREClr"						, "Don't Set"   		,STDFGCLR },
/*192*/ { "DKCTAB_SelectTAB_FOREClr"			, "Don't Set"   		,STDFGCLR },
/*193*/ { "DKCTAB_SelectTAB_BGClr"				, "Don't Set"   		,STDBGCLR },

		// for Pair GUI parts
/*194*/	{ "PAIRTAB_TABTOPTITLE"					, "Pair Operation"		 				,NO_COLOR },
/*195*/	{ "PAIRTAB_TITLE_LABEL"	, "UniversalReplicator Pair Operation" ,NO_COLOR },
/*196*/	{ "PAIRTAB_Preset"						, "Preset"						,NO_COLOR },
/*197*/	{ "PAIRTAB_PresetCount"					, "Preset : "					,NO_COLOR },
/*198*/	{ "PAIRTAB_License"						, "Used Volume :"				,NO_COLOR },
/*199*/	{ "PAIRTAB_Operation"					, "Operation :"					,NO_COLOR },
/*200*/	{ "PAIRTAB_TREE_ROOT"					, "Subsystem"		 			,NO_COLOR },

		// for Pair License
/*201*/	{ "PAIRTAB_LICENSENone"					, "Not Installed"						,NO_COLOR },
/*202*/	{ "PAIRTAB_LICENSEUnlimit"				, "Unlimited" ,NO_COLOR },
/*203*/	{ "PAIRTAB_LICENSEUNIT_TB"				, "(TB)"							,NO_COLOR },
/*204*/	{ "PAIRTAB_TotalPairs"					, "Total Pairs :"					,NO_COLOR },
/*205*/	{ "PAIRTAB__BGClr"						, "Don't Set"						,STDBGCLR },
/*206*/	{ "PAIRTAB__FOREClr"					, "Don't Set"						,STDFGCLR },
/*207*/	{ "PAIRTAB_SelectTAB_FOREClr"			, "Don't Set"						,STDFGCLR },
/*208*/	{ "PAIRTAB_SelectTAB_BGClr"				, "Don't Set"						,STDBGCLR },
/*211*/	{ "PAIRTAB_BASE_PANEL_BGClr"			, "Don't Set"	,STDBGCLR  },
/*212*/	{ "PAIRTAB_BASE_PANEL_FOREClr"			, "Don't Set"	,STDFGCLR  },
/*213*/	{ "PAIRTAB_BASE_PANEL_BDRClr"			, "Don't Set"	,STDBGCLR },
/*214*/ { "PAIRTAB_Apply_BGClr"					, "Don't Set"	,STDBGCLR },
/*215*/ { "PAIRTAB_Apply_FOREClr"					, "Don't Set"	,STDFGCLR },
/*216*/ { "PAIRTAB_Cancel_BGClr"					, "Don't Set"	,STDBGCLR },
/*217*/ { "PAIRTAB_Cancel_FOREClr"				, "Don't Set"	,STDFGCLR },
/*218*/ { "PAIRTAB_Previous_BGClr"				, "Don't Set"	,STDBGCLR },
/*219*/ { "PAIRTAB_Previous_FOREClr"				, "Don't Set"	,STDFGCLR },
/*220*/ { "PAIRTAB_Next_BGClr"					, "Don't Set"	,STDBGCLR },
/*221*/ { "PAIRTAB_Next_FOREClr"					, "Don't Set"	,STDFGCLR },
/*222*/ { "PAIRTAB_Filter_BGClr"					, "Don't Set"	,STDBGCLR },
/*223*/ { "PAIRTAB_Filter_FOREClr"				, "Don't Set"	,STDFGCLR },
/*224*/ { "PAIRTAB_Snapshot_BGClr"				, "Don't Set"	,STDBGCLR },
/*225*/ { "PAIRTAB_Snapshot_FOREClr"				, "Don't Set"	,STDFGCLR },
/*226*/	{ "PAIRTAB_Tree_FOREClr"			, "Don't Set"	,STDFGCLR2 },
/*227*/	{ "PAIRTAB_Tree_BDRClr"				, "Don't Set"	,ESPBGCLR2 },
/*228*/	{ "PAIRTAB_VolumeTable_BDRClr"			, "Don't Set"	,ESPBGCLR2 },
/*229*/	{ "PAIRTAB_PresetTable_BDRClr"			, "Don't Set"	,ESPBGCLR2 },
/*230*/	{ "PAIRTAB_Preset_FOREClr"			, "Don't Set"	,STDFGCLR2 },
/*231*/	{ "PAIRTAB_PresetCount_FOREClr"			, "Don't Set"	,STDFGCLR },
/*232*/	{ "PAIRTAB_License_FOREClr"			, "Don't Set"	,STDFGCLR },
/*233*/	{ "PAIRTAB_Operation_FOREClr"			, "Don't Set"	,STDFGCLR },
/*234*/	{ "PAIRTAB_TitleMark_BGClr"		, "Don't Set"	,ESPBGCLR1},
/*235*/	{ "PAIRTAB_PresetTitle_BGClr"	, "Don't Set"	,ESPBGCLR1},
/*236*/	{ "PAIRTAB_PresetInfo_BGClr"	, "Don't Set"	,STDBGCLR2 },
/*237*/ { "PAIRTAB_VolumeInfo_BGClr"			, "Don't Set"	,STDBGCLR2 },
/*238*/	{ "PAIRTAB_NorthPanel_BGClr"			, "Don't Set"	,STDBGCLR2 },
/*239*/	{ "PAIRTAB_SouthPanel_BGClr"			, "Don't Set"	,STDBGCLR },

/*240*/	{ "PAIRTAB_Apply"						, "Apply"				,NO_COLOR },
/*241*/	{ "PAIRTAB_Apply_TIP"					, "Apply"				,NO_COLOR },
/*242*/	{ "PAIRTAB_Apply_TIPDIS"				, "Apply"				,NO_COLOR },
/*243*/	{ "PAIRTAB_Cancel"						, "Cancel"				,NO_COLOR },
/*244*/	{ "PAIRTAB_Cancel_TIP"					, "Cancel"				,NO_COLOR },
/*245*/	{ "PAIRTAB_Cancel_TIPDIS"				, "Cancel"				,NO_COLOR },
/*246*/	{ "PAIRTAB_Previous"					, "Previous"			,NO_COLOR },
/*247*/	{ "PAIRTAB_Previous_TIP"				, "Previous"			,NO_COLOR },
/*248*/	{ "PAIRTAB_Previous_TIPDIS"				, "Previous"			,NO_COLOR },
/*249*/	{ "PAIRTAB_Next"						, "Next"				,NO_COLOR },
/*250*/	{ "PAIRTAB_Next_TIP"					, "Next"				,NO_COLOR },
/*251*/	{ "PAIRTAB_Next_TIPDIS"					, "Next"				,NO_COLOR },
/*252*/	{ "PAIRTAB_Filter"						, "Display Filter"		,NO_COLOR },
/*253*/	{ "PAIRTAB_Filter_TIP"					, "Display Filter"		,NO_COLOR },
/*254*/	{ "PAIRTAB_Filter_TIPDIS"				, "Display Filter"		,NO_COLOR },
/*255*/	{ "PAIRTAB_Snapshot"					, "Snapshot"			,NO_COLOR },
/*256*/	{ "PAIRTAB_Snapshot_TIP"				, "Snapshot"			,NO_COLOR },
/*257*/	{ "PAIRTAB_Snapshot_TIPDIS"				, "Snapshot"			,NO_COLOR },

		// for Menu (Pop Up)
/*258*/	{ "PAIRMenu_Detail"						, "Pairdisplay"			,NO_COLOR },
/*259*/	{ "PAIRMenu_SplitR"						, "Split-r"				,NO_COLOR },
/*260*/	{ "PAIRMenu_SplitS"						, "Split-S"				,NO_COLOR },
/*261*/	{ "PAIRMenu_Resync"						, "Resync"				,NO_COLOR },
/*262*/	{ "PAIRMenu_Create"						, "Create"				,NO_COLOR },
/*263*/	{ "PAIRMenu_Modify"						, "Modify"				,NO_COLOR },
/*264*/	{ "PAIRMenu_Cancel"						, "Cancel"				,NO_COLOR },
/*265*/	{ "PAIRMenu_Error"						, "Error Detail"		,NO_COLOR },

		// for Master Table column item
/*266*/	{ "PAIRTAB_Status"						, "Status"				,NO_COLOR },
/*267*/	{ "PAIRTAB_Synchronized"				, "Synchronized"		,NO_COLOR },
/*268*/	{ "PAIRTAB_Tracks"						, "Tracks"		,NO_COLOR },
/*269*/	{ "PAIRTAB_Range"						, "Range"				,NO_COLOR },
/*270*/	{ "PAIRTAB_Mode"						, "Mode"				,NO_COLOR },
/*271*/	{ "PAIRTAB_Release"						, "Release"				,NO_COLOR },
/*272*/	{ "PAIRTAB_SVOLWrite"					, "SVOLWrite"			,NO_COLOR },
/*273*/	{ "PAIRTAB_MyVOL"						, "Port-Grp-LUN"		,NO_COLOR },
/*274*/	{ "PAIRTAB_MyJNLMirror"					, "JNL-Mirror"			,NO_COLOR },
/*275*/	{ "PAIRTAB_CTG"							, "CTG"					,NO_COLOR },
/*276*/	{ "PAIRTAB_SNLDKC"						, "S/N(LDKC)"			,NO_COLOR },
/*277*/	{ "SN"									, "S/N"					,NO_COLOR },	// for sort
/*278*/	{ "CTRLID"								, "CTRLID(Model Name)"	,NO_COLOR },	// for sort
/*279*/	{ "PAIRTAB_PairJNL"						, "Pair JNL"			,NO_COLOR },
/*280*/	{ "PAIRTAB_PairVOL"						, "Pair Port-Grp-LUN"	,NO_COLOR },
/*281*/	{ "PAIRTAB_InitCopy"					, "Initial Copy"		,NO_COLOR },
/*282*/	{ "PAIRTAB_Priority"					, "Priority"			,NO_COLOR },
/*283*/	{ "PAIRTAB_PathType"					, "Path Type"			,NO_COLOR },
/*284*/	{ "PAIRTAB_SusCond"						, "Suspend Condition"	,NO_COLOR },
/*285*/	{ "PAIRTAB_OtherOpt"					, "Other Options"		,NO_COLOR },
/*286*/	{ "PAIRTAB_ErrorLevel"					, "Error Level"			,NO_COLOR },
/*287*/	{ "PAIRTAB_CFW"							, "CFW"					,NO_COLOR },
/*288*/	{ "PAIRTAB_Error"						, "Error"				,NO_COLOR },

		// for Status String
/*289*/	{ "PAIRTAB_SMPL"							, "SMPL"				,NO_COLOR },
/*290*/	{ "PAIRTAB_COPY"							, "COPY"				,NO_COLOR },
/*291*/	{ "PAIRTAB_PAIR"							, "PAIR"				,NO_COLOR },
/*292*/	{ "PAIRTAB_PSUS"							, "PSUS"				,NO_COLOR },
/*293*/	{ "PAIRTAB_PSUE"							, "PSUE"				,NO_COLOR },
/*294*/	{ "PAIRTAB_Suspending"						, "Suspending"			,NO_COLOR },
/*295*/	{ "PAIRTAB_Deleting"						, "Deleting"			,NO_COLOR },

/*296*/	{ "PAIRTAB_HOLD" 							, "HOLD"					,NO_COLOR },
/*297*/ { "PAIRTAB_HLDE"  							, "HLDE"					,NO_COLOR },
/*298*/ { "PAIRTAB_HOLDING" 						, "HOLDING"					,NO_COLOR },

		// for Error String
/*299*/	{ "PAIRTAB_JNLFull"						, "JNL Full"				,NO_COLOR },
/*300*/	{ "PAIRTAB_MJNLFail"					, "M-JNL Failure"			,NO_COLOR },
/*301*/	{ "PAIRTAB_RJNLFail"					, "R-JNL Failure"			,NO_COLOR },
/*302*/	{ "PAIRTAB_SusCondNo"					, "No"						,NO_COLOR },
/*303*/	{ "PAIRTAB_JNLStart"					, "JNL Start Control"		,NO_COLOR },
/*304*/	{ "PAIRTAB_JNLStartNo"					, "Stay"					,NO_COLOR },
/*305*/	{ "PAIRTAB_Entire"						, "Entire"					,NO_COLOR },
/*306*/	{ "PAIRTAB_None"						, "None"					,NO_COLOR },
/*307*/	{ "PAIRTAB_Split"						, "Delta"					,NO_COLOR },
/*308*/	{ "PAIRTAB_Fibre"						, "Fibre"					,NO_COLOR },
/*309*/	{ "PAIRTAB_Serial"						, "Serial"					,NO_COLOR },
/*310*/	{ "PAIRTAB_Normal"						, "Normal"					,NO_COLOR },
/*311*/	{ "PAIRTAB_Force"						, "Force"					,NO_COLOR },
/*312*/	{ "PAIRTAB_Disable"						, "Disable"					,NO_COLOR },
/*313*/	{ "PAIRTAB_Enable"						, "Enable"					,NO_COLOR },
/*314*/	{ "PAIRTAB_Group"						, "Group"					,NO_COLOR },
/*315*/	{ "PAIRTAB_LU"							, "LU/Volume"				,NO_COLOR },
/*316*/	{ "PAIRTAB_Flush"						, "Flush"					,NO_COLOR },
/*317*/	{ "PAIRTAB_Purge"						, "Purge"					,NO_COLOR },
/*318*/	{ "PAIRTAB_Unknown"						, "Unknown"					,NO_COLOR },
/*319*/	{ "PAIRTAB_ErrLv"						, "Err Lv."					,NO_COLOR },
/*320*/	{ "PAIRTAB_CLPR"						, "CLPR"					,NO_COLOR },
/*321*/	{ "PAIRTAB_SubStatus"					, "Sub"						,NO_COLOR },

/*322*/	{ "PAIRTAB_ResyncMode"					, "Resync Mode"				,NO_COLOR },
/*323*/ { "SNAP_TITLE"							, "Pair Status at"			,NO_COLOR },// for Snapshot Window				
/*324*/ { "SNAP_INVALIDTM"						, "--/--/---- --:--:--"		,NO_COLOR },// for Snapshot Window				
/*325*/ { "SNAP_NODATA"							, "No data"					,NO_COLOR },// for Snapshot Window				
/*326*/ { "SNAP_FILTER"							, "text file(*.txt)"		,NO_COLOR },// for Snapshot Window				
/*327*/ { "SNAP_PVOL"							, "P-VOL"					,NO_COLOR },// for Snapshot Window				
/*328*/ { "SNAP_SVOL"							, "S-VOL"					,NO_COLOR },// for Snapshot Window				
/*329*/ { "SNAP_GROUP"							, "Group"					,NO_COLOR },// for Snapshot Window				
/*330*/ { "SNAP_VOLUME"							, "Volume"					,NO_COLOR },// for Snapshot Window				
		// for extract file(snapshot)
/*331*/	{ "ExportDialogWait"					,"Loading..."																				,NO_COLOR },
/*332*/	{ "ExportDialogQuit"					,"To quit processing, select[Cancel]."																,NO_COLOR },
/*333*/ { ", "									,", "																						,NO_COLOR },
		
		// for message dialog
/*334*/ { "ColmMessage"							, "Message"												,NO_COLOR },
/*335*/	{ "ColmMessagePairROOT"					, "Select the node for the pair operation."								,NO_COLOR },
/*336*/	{ "ColmMessagePairLDKC"					, "Select the CU node for the pair operation."							,NO_COLOR },
/*337*/ { "ColmMessageNoLDEVs"					, "There is no valid volumes. Select other node."						,NO_COLOR },
/*338*/	{ "ColmMessageNoPairs"					, "There is no displayed item."											,NO_COLOR },
		// for PairCreate
/*339*/	{ "PAIRTAB_PairCopyTime"				, "Pair Copy Time"		,NO_COLOR },

		// for MailFrame Pair Display Dialog
/*340*/	{ "PAIRDT_SMPL"							, "SMPL"		,NO_COLOR },
/*341*/	{ "PAIRDT_COPY"							, "COPY"		,NO_COLOR },
/*342*/	{ "PAIRDT_PAIR"							, "PAIR"		,NO_COLOR },
/*343*/	{ "PAIRDT_PAIRX"						, "PAIR (Sidefile Overload)"	,NO_COLOR },
/*344*/	{ "PAIRDT_PSUS"							, "PSUS"		,NO_COLOR },
/*345*/	{ "PAIRDT_PSUE"							, "PSUE"		,NO_COLOR },
/*346*/	{ "PAIRDT_PSUEX"						, "PSUE (Sidefile Overflow)" ,NO_COLOR },
/*347*/	{ "PAIRDT_Suspending"					, "Suspending"	,NO_COLOR },
/*348*/	{ "PAIRDT_Deleting"						, "Deleting"	,NO_COLOR },
/*349*/	{ "PAIRDT_Unknown"						, "***"			,NO_COLOR },

/*350*/	{ "PAIRDT_PSUS_OPEP"					, "PSUS (P-VOL by operator)"	 ,NO_COLOR },
/*351*/	{ "PAIRDT_PSUS_OPES"					, "PSUS (S-VOL by operator)"	 ,NO_COLOR },
/*352*/	{ "PAIRDT_PSUS_MCU"						, "PSUS (by MCU)"				 ,NO_COLOR },
/*353*/	{ "PAIRDT_PSUS_DEL"						, "PSUS (Pairsplit-S to RCU)"	 ,NO_COLOR },
/*354*/	{ "PAIRDT_PSUS_SOVR"					, "PSUS (Sidefile Overflow)"	 ,NO_COLOR },
/*355*/	{ "PAIRDT_PSUS_RCU"						, "PSUS (by RCU)"				 ,NO_COLOR },
/*356*/	{ "PAIRDT_PSUE_SVLF"					, "PSUE (S-VOL failure)" 		,NO_COLOR },
/*357*/	{ "PAIRDT_PSUE_IMPL"					, "PSUE (MCU IMPL)"		  		,NO_COLOR },
/*358*/	{ "PAIRDT_PSUE_ICPY"					, "PSUE (Initial copy failed)" 	,NO_COLOR },
/*359*/	{ "PAIRDT_PSUE_PSOF"					, "PSUE (MCU P/S OFF)" 	  		,NO_COLOR },
/*360*/	{ "PAIRDT_HOLD"							, "HOLD" 	  				   	,NO_COLOR },
/*361*/ { "PAIRDT_HLDE" 		,"HLDE"  			,NO_COLOR },
/*362*/ { "PAIRDT_HOLDING" 	,"HOLDING" 			,NO_COLOR },

		// for Paircreate Dialog
/*363*/	{ "PAIRCR_DialogTitle"			, "Paircreate"				, NO_COLOR },
/*364*/	{ "PAIRCR_Dialog_BDRClr"		, "Don't Set", STDBGCLR   },
/*365*/	{ "PAIRCR_Panel_BGClr"			, "Don't Set", STDBGCLR   },
	// Part1
/*366*/	{ "PAIRCR_Part1Panel_BGClr"		, "Don't Set", ESPBGCLR2  },
/*367*/	{ "PAIRCR_PVOLOpLbl"			, "Port - Host Group - LUN", STDFGCLR  },
/*368*/	{ "PAIRCR_PVOLOpLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*369*/	{ "PAIRCR_PVOLMFLbl"			, "CU:LDEV"				, STDFGCLR  },
/*370*/	{ "PAIRCR_PVOLMFLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*371*/	{ "PAIRCR_PVOLLbl"				, "P-VOL :"				, STDFGCLR2  },
/*372*/	{ "PAIRCR_PVOLLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*373*/	{ "PAIRCR_PVOL"					, "Don't Set", STDFGCLR  },
/*374*/	{ "PAIRCR_SVOLLbl"				, "S-VOL :"				, STDFGCLR2  },
/*375*/	{ "PAIRCR_SVOLLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*376*/	{ "PAIRCR_SelectLbl"			, "Select Other S-VOL(s) :", STDFGCLR2  },
/*377*/	{ "PAIRCR_SelectLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*378*/	{ "PAIRCR_ItemSelectIncrement"	, "Increment"			, NO_COLOR },
/*379*/	{ "PAIRCR_ItemSelectInputNext"	, "Input Next"			, NO_COLOR },
/*380*/	{ "PAIRCR_ItemSelectRelativePVOL"	, "Relative to P-VOL", NO_COLOR },
/*381*/	{ "PAIRCR_ItemSelectNoChange"	, "No Change"			, NO_COLOR },
	// Part2
/*382*/	{ "PAIRCR_Part2Panel_BGClr"		, "Don't Set", ESPBGCLR2  },
/*383*/	{ "PAIRCR_MirrorLbl"			, "Mirror :"			, STDFGCLR2  },
/*384*/	{ "PAIRCR_MirrorLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*385*/	{ "PAIRCR_MJNLComboLbl"			, "M-JNL"				, STDFGCLR  },
/*386*/	{ "PAIRCR_MirrorComboLbl"		, "Mirror ID"			, STDFGCLR  },
/*387*/	{ "PAIRCR_RJNLComboLbl"			, "R-JNL"				, STDFGCLR  },
/*388*/	{ "PAIRCR_MJNLComboLbl_BGClr"	, "Don't Set", ESPBGCLR2  },
/*389*/	{ "PAIRCR_MirrorComboLbl_BGClr"	, "Don't Set", ESPBGCLR2  },
/*390*/	{ "PAIRCR_RJNLComboLbl_BGClr"	, "Don't Set", ESPBGCLR2  },
/*391*/	{ "PAIRCR_CTGLbl"				, "CT Group :"			, STDFGCLR2  },
/*392*/	{ "PAIRCR_CTGLbl_BGClr"			, "Don't Set", ESPBGCLR1  },
/*393*/	{ "PAIRCR_RCUComboLbl"			, "RCU S/N, CTRLID, ID, Path" , STDFGCLR  },
/*394*/	{ "PAIRCR_RCUComboLbl_BGClr"	, "Don't Set", ESPBGCLR2  },
/*395*/	{ "PAIRCR_RCULbl"				, "RCU :"				, STDFGCLR2  },
/*396*/	{ "PAIRCR_RCULbl_BGClr"			, "Don't Set", ESPBGCLR1  },
/*397*/	{ "PAIRCR_Fibre"				, "Fibre"				, NO_COLOR },
/*398*/	{ "PAIRCR_PathIDLbl"			, "Path ID :"			, STDFGCLR2  },
/*399*/	{ "PAIRCR_PathIDLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*400*/	{ "PAIRCR_ItemAutoPreset"		, "Auto Preset"			, NO_COLOR },
/*401*/	{ "PAIRCR_ItemManualPreset"		, "Manual Preset"		, NO_COLOR },
	// Part3
/*402*/	{ "PAIRCR_Part3Panel_BGClr"		, "Don't Set", ESPBGCLR2  },
/*403*/	{ "PAIRCR_InitialCopyLbl"		, "Initial Copy :"		, STDFGCLR2  },
/*404*/	{ "PAIRCR_InitialCopyLbl_BGClr"	, "Don't Set", ESPBGCLR1  },
/*405*/	{ "PAIRCR_Entire"				, "Entire"				, NO_COLOR },
/*406*/	{ "PAIRCR_None"					, "None"				, NO_COLOR },
/*407*/	{ "PAIRCR_Split"				, "Delta"				, NO_COLOR },
/*408*/	{ "PAIRCR_PriorityLbl"			, "Priority :"			, STDFGCLR2  },
/*409*/	{ "PAIRCR_PriorityLbl_BGClr"	, "Don't Set", ESPBGCLR1  },
/*410*/	{ "PAIRCR_CopyPaceLbl"			, "Copy Pace :"			, STDFGCLR2  },
/*411*/	{ "PAIRCR_CopyPaceLbl_BGClr"	, "Don't Set", ESPBGCLR1  },
/*412*/	{ "PAIRCR_JNLControlLbl"		, "JNL Control :"		, STDFGCLR2  },
/*413*/	{ "PAIRCR_JNLControlLbl_BGClr"	, "Don't Set", ESPBGCLR1  },
/*414*/	{ "PAIRCR_JNLControlYes"		, "Active JNL if not active"	, NO_COLOR },
/*415*/	{ "PAIRCR_JNLControlNo"			, "Stay in Current Status"	, NO_COLOR },
/*416*/	{ "PAIRCR_SuspendConditionLbl"	, "Suspend Condition :"	, STDFGCLR2  },
/*417*/	{ "PAIRCR_SuspendConditionLbl_BGClr", "Don't Set", ESPBGCLR1  },
/*418*/	{ "PAIRCR_JNLFullComboLbl"		, "JNL full"			, STDFGCLR  },
/*419*/	{ "PAIRCR_MJNLFailureComboLbl"	, "M-JNL failure"		, STDFGCLR  },
/*420*/	{ "PAIRCR_RJNLFailureComboLbl"	, "R-JNL failure"		, STDFGCLR  },
/*421*/	{ "PAIRCR_ErrorLevelLbl"		, "Error Level :"		, STDFGCLR2  },
/*422*/	{ "PAIRCR_ErrorLevelLbl_BGClr"	, "Don't Set", ESPBGCLR1  },
/*423*/	{ "PAIRCR_ErrorLevel_Grp"		, "Group"			, STDFGCLR  },
/*424*/	{ "PAIRCR_ErrorLevel_Vol"		, "Volume"			, STDFGCLR  },
/*425*/	{ "PAIRCR_CfwLbl"				, "CFW :"				, STDFGCLR2  },
/*426*/	{ "PAIRCR_CfwLbl_BGClr"			, "Don't Set", ESPBGCLR1  },
/*427*/	{ "PAIRCR_CFW_OnlyP"			, "Only P-VOL"		, STDFGCLR  },
/*428*/	{ "PAIRCR_CFW_CopyToS"			, "Copy to S-VOL"		, STDFGCLR  },
/*429*/	{ "PAIRCR_Yes"					, "Yes"					, NO_COLOR },
/*430*/	{ "PAIRCR_No"					, "No"					, NO_COLOR },
	// Part4
/*431*/	{ "PAIRCR_Part4Panel_BGClr"		, "Don't Set", ESPBGCLR2  },
/*432*/	{ "PAIRCR_Part4Panel_BDRClr"		, "Don't Set", STDFGCLR  },
/*433*/	{ "PAIRCR_MJNLInfoLbl"			, "M-JNL Information :"	,STDFGCLR  },
/*434*/	{ "PAIRCR_CurrentMirrorLbl"		, "Current Mirror(s) :"	,STDFGCLR  },
/*435*/	{ "PAIRCR_CurrentMirrorValue"	, "Don't Set", STDFGCLR  },
/*436*/	{ "PAIRCR_TotalMirrorLbl"		, "Total Mirror(s) :"	,STDFGCLR  },
/*437*/	{ "PAIRCR_CurrentMirrorValue"	, "Don't Set", STDFGCLR  },
	// Bottom
/*438*/	{ "PAIRCR_SetBtn"				, "Set"					, STDFGCLR  },
/*439*/	{ "PAIRCR_SetBtn_TIP"			, "Set"					, NO_COLOR },
/*440*/	{ "PAIRCR_SetBtn_TIPDIS"		, "Set"					, NO_COLOR },
/*441*/	{ "PAIRCR_SetBtn_BGClr"			, "Don't Set", STDBGCLR   },
/*442*/	{ "PAIRCR_CancelBtn"			, "Cancel"				, STDFGCLR  },
/*443*/	{ "PAIRCR_CancelBtn_TIP"		, "Cancel"				, NO_COLOR },
/*444*/	{ "PAIRCR_CancelBtn_TIPDIS"		, "Cancel"				, NO_COLOR },
/*445*/	{ "PAIRCR_CancelBtn_BGClr"		, "Don't Set", STDBGCLR   },

		// for Pairde Dialog
/*446*/	{ "PAIRDL_DialogTitle"			, "Pairsplit-S"					, NO_COLOR },
/*447*/	{ "PAIRDL_Dialog_BDRClr"		, "Don't Set", STDBGCLR   },
/*448*/	{ "PAIRDL_Panel_BGClr"			, "Don't Set", STDBGCLR   },
	// Part1
/*449*/	{ "PAIRDL_Part1Panel_BGClr"		, "Don't Set", ESPBGCLR2  },
/*450*/	{ "PAIRDL_RangeLbl"				, "Range :"				, STDFGCLR2  },
/*451*/	{ "PAIRDL_RangeLbl_BGClr"			, "Don't Set", ESPBGCLR1  },
/*452*/	{ "PAIRDL_Group"	 			, "Group"	 			   	 , NO_COLOR },
/*453*/	{ "PAIRDL_LU" 					, "LU"  						, NO_COLOR },
/*454*/	{ "PAIRDL_Volume" 				, "Volume" 					, NO_COLOR },		
/*455*/	{ "PAIRDL_ModeLbl"				, "Delete Mode :"		, STDFGCLR2  },
/*456*/	{ "PAIRDL_ModeLbl_BGClr"		, "Don't Set", ESPBGCLR1  },
/*457*/	{ "PAIRDL_Normal"				, "Normal"				, NO_COLOR },
/*458*/	{ "PAIRDL_Force"				, "Force"				, NO_COLOR },

	// Bottom
/*459*/	{ "PAIRDL_SetBtn"				, "Set"					, STDFGCLR },
/*460*/	{ "PAIRDL_SetBtn_TIP"			, "Set"					, NO_COLOR },
/*461*/	{ "PAIRDL_SetBtn_TIPDIS"		, "Set"					, NO_COLOR },
/*462*/	{ "PAIRDL_SetBtn_BGClr"			, "Don't Set", STDBGCLR   },
/*463*/	{ "PAIRDL_CancelBtn"			, "Cancel"				, STDFGCLR },
/*464*/	{ "PAIRDL_CancelBtn_TIP"		, "Cancel"				, NO_COLOR },
/*465*/	{ "PAIRDL_CancelBtn_TIPDIS"		, "Cancel"				, NO_COLOR },
/*466*/	{ "PAIRDL_CancelBtn_BGClr"		, "Don't Set", STDBGCLR   },

		// for Pair DetailDialog
/*467*/ { "PAIRDT_DialogTitle"	,  "Pairdisplay"	,NO_COLOR },
/*468*/ { "PAIRDT_Dialog_BDRClr"   ,  "Don't Set"	, STDBGCLR },
/*469*/ { "PAIRDT_Panel_BGClr"     ,  "Don't Set"	, STDBGCLR },
    // for Part1 (LABEL Area)
/*470*/ { "PAIRDT_Label_BGClr"     ,  "Don't Set"	, ESPBGCLR2 },
/*471*/ { "PAIRDT_StatusLbl"     ,  "Status"			, STDFGCLR2  },
/*472*/ { "PAIRDT_StatusLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*473*/ { "PAIRDT_StatusValue"     ,  "Don't Set", STDFGCLR  },
/*474*/ { "PAIRDT_StatusValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*475*/ { "PAIRDT_StatusValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*476*/ { "PAIRDT_StatusIconValue"     ,  "Don't Set", NO_COLOR  },
/*477*/ { "PAIRDT_StatusIconValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*478*/ { "PAIRDT_StatusIconValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*479*/ { "PAIRDT_AlternativePathLbl"  ,  "Alternative Path" , STDFGCLR2   },
/*480*/ { "PAIRDT_AlternativePathLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
		{ "PAIRDT_AlternativePathValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*481*/ { "PAIRDT_Queuing"    ,  "Queuing" , STDFGCLR   },
/*482*/ { "PAIRDT_SynchronizedLbl"  ,  "Synchronized :" , STDFGCLR2   },
/*483*/ { "PAIRDT_SynchronizedLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*484*/ { "PAIRDT_ProgressBar_BGClr"   ,  "Don't Set", STDBGCLR  },
/*485*/ { "PAIRDT_ProgressBar_FOREClr"   ,  "Don't Set", ESPBGCLR1  },
/*486*/ { "PAIRDT_ProgressPer"   ,  "%" , NO_COLOR   },
/*487*/ { "PAIRDT_PVOLOpLbl"  ,  "P-VOL (Port-HG-LUN)" ,STDFGCLR2    } ,
/*488*/ { "PAIRDT_PVOLOpLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*489*/ { "PAIRDT_PVOLOPValue"     ,  "Don't Set", STDFGCLR  },
/*490*/ { "PAIRDT_PVOLOPValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*491*/ { "PAIRDT_PVOLOPValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*492*/ { "PAIRDT_SVOLOpLbl"  ,  "S-VOL (Port-HG-LUN)" ,STDFGCLR2    },
/*493*/ { "PAIRDT_SVOLOpLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*494*/ { "PAIRDT_SVOLOpValue"     ,  "Don't Set", STDFGCLR  },
/*495*/ { "PAIRDT_SVOLOpValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*496*/ { "PAIRDT_SVOLOpValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*497*/ { "PAIRDT_VOLLbl"  ,  "Volume (Port-HG-LUN)" , STDFGCLR2   },
/*498*/ { "PAIRDT_VOLLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*499*/ { "PAIRDT_CapacityGB"    ,  " GB" , STDFGCLR2   },
/*500*/ { "PAIRDT_blocks"    ,  "blocks" , STDFGCLR2   },
/*501*/ { "PAIRDT_Cylinders"    ,  "Cylinders" , STDFGCLR2   },
/*502*/ { "PAIRDT_ClprLbl"  ,  "CLPR :" , STDFGCLR2   },
/*503*/ { "PAIRDT_ClprLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*504*/ { "PAIRDT_ClprValue"     ,  "Don't Set", STDFGCLR  },
/*505*/ { "PAIRDT_ClprValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*506*/ { "PAIRDT_ClprValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*507*/ { "PAIRDT_MJNLLbl"  ,  "M-JNL Group :" , STDFGCLR2   },
/*508*/ { "PAIRDT_MJNLLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*509*/ { "PAIRDT_MJNLValue"     ,  "Don't Set", STDFGCLR  },
/*510*/ { "PAIRDT_MJNLValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*511*/ { "PAIRDT_MJNLValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*512*/ { "PAIRDT_RJNLLbl"  ,  "R-JNL Group :" , STDFGCLR2   },
/*513*/ { "PAIRDT_RJNLLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*514*/ { "PAIRDT_NJNLValue"     ,  "Don't Set", STDFGCLR  },
/*515*/ { "PAIRDT_NJNLValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*516*/ { "PAIRDT_NJNLValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*517*/ { "PAIRDT_MirrorLbl"   ,  "Mirror ID :" ,STDFGCLR2   },
/*518*/ { "PAIRDT_MirrorLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*519*/ { "PAIRDT_MirrorLblValue"     ,  "Don't Set", STDFGCLR  },
/*520*/ { "PAIRDT_MirrorLblValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*521*/ { "PAIRDT_MirrorLblValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*522*/ { "PAIRDT_CTGLbl"  ,  "CT Group :" , STDFGCLR2   },
/*523*/ { "PAIRDT_CTGLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*524*/ { "PAIRDT_CTGValue"     ,  "Don't Set", STDFGCLR  },
/*525*/ { "PAIRDT_CTGValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*526*/ { "PAIRDT_CTGValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*527*/ { "PAIRDT_RCULbl"  ,  "RCU S/N(CTRL ID) :" , STDFGCLR2   },
/*528*/ { "PAIRDT_RCULbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*529*/ { "PAIRDT_RCUValue"     ,  "Don't Set", STDFGCLR  },
/*530*/ { "PAIRDT_RCUValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*531*/ { "PAIRDT_RCUValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*532*/ { "PAIRDT_PathLbl"  ,  "Path :" , STDFGCLR2   },
/*533*/ { "PAIRDT_PathLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*534*/ { "PAIRDT_PathValue"     ,  "Don't Set", STDFGCLR  },
/*535*/ { "PAIRDT_PathValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*536*/ { "PAIRDT_PathValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*537*/ { "PAIRDT_Fibre"   ,  "Fibre" ,NO_COLOR },
/*538*/ { "PAIRDT_CopyPriorityLbl"  ,  "Initial Copy Priority :" , STDFGCLR2   },
/*539*/ { "PAIRDT_CopyPriorityLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*540*/ { "PAIRDT_CopyPriorityValue"     ,  "Don't Set", STDFGCLR  },
/*541*/ { "PAIRDT_CopyPriorityValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*542*/ { "PAIRDT_CopyPriorityValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*543*/ { "PAIRDT_PathLbl"  ,  "Path :" , STDFGCLR2   },
/*544*/ { "PAIRDT_PathLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*545*/ { "PAIRDT_ErrorLevel"  ,  "Error Level :" , STDFGCLR2   },
/*546*/ { "PAIRDT_ErrorLevel_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*547*/ { "PAIRDT_ErrorLevelValue"     ,  "Don't Set", STDFGCLR  },
/*548*/ { "PAIRDT_ErrorLevelValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*549*/ { "PAIRDT_ErrorLevelValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*550*/ { "PAIRDT_CFW"  ,  "CFW :" , STDFGCLR2   },
/*551*/ { "PAIRDT_CFW_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*552*/ { "PAIRDT_CFWValue"     ,  "Don't Set", STDFGCLR  },
/*553*/ { "PAIRDT_CFWValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*554*/ { "PAIRDT_CFWValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*555*/ { "PAIRDT_SVOLWriteLbl"  ,  "S-VOL Write :" , STDFGCLR2   },
/*556*/ { "PAIRDT_SVOLWriteLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*557*/ { "PAIRDT_SVOLWriteValue"     ,  "Don't Set", STDFGCLR  },
/*558*/ { "PAIRDT_SVOLWriteValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*559*/ { "PAIRDT_SVOLWriteValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*560*/ { "PAIRDT_Enable" , "Enable" , NO_COLOR	 },
/*561*/ { "PAIRDT_Disable" , "Disable" , NO_COLOR	 },
/*562*/ { "PAIRDT_Received" , "Received" , NO_COLOR	 },
/*563*/ { "PAIRDT_NotReceived" , "Not Received" , NO_COLOR },
/*564*/ { "PAIRDT_EstablishedTimeLbl"  ,  "EstablishedTime :" , STDFGCLR2   },
/*565*/ { "PAIRDT_EstablishedTimeLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*566*/ { "PAIRDT_EstablishedTimeValue"     ,  "Don't Set", STDFGCLR  },
/*567*/ { "PAIRDT_EstablishedTimeValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*568*/ { "PAIRDT_EstablishedTimeValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*569*/ { "PAIRDT_UpdatedTimeLbl"  ,  "Updated Time :" , STDFGCLR2   },
/*570*/ { "PAIRDT_UpdatedTimeLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*571*/ { "PAIRDT_UpdatedTimeValue"     ,  "Don't Set", STDFGCLR  },
/*572*/ { "PAIRDT_UpdatedTimeValue_BGClr"   ,  "Don't Set", ESPBGCLR2  },
/*573*/ { "PAIRDT_UpdatedTimeValue_BDRClr"   ,  "Don't Set", STDFGCLR  },
/*574*/ { "PAIRDT_CheckBoxLbl"   ,  "Refresh the Pair Operation tab after this window is closed" , STDFGCLR2   },
/*575*/ { "PAIRDT_CheckBoxLbl_BGClr"   ,  "Don't Set", ESPBGCLR1  },
/*576*/ { "PAIRDT_Information"   ,  "Other Information" , STDFGCLR  },
/*577*/ { "PAIRDT_SEQCHK"   ,  "SEQCHK" , STDFGCLR  },
/*578*/ { "PAIRDT_CTDiff"   ,  "(differs from C/T of the JNL group.)" , STDFGCLR  },
     // for Bottom 
/*579*/ { "PAIRDT_PreviousBtn"    ,  "Previous" , STDFGCLR   },
/*580*/ { "PAIRDT_PreviousBtn_TIP"    ,  "Previous" ,NO_COLOR },
/*581*/ { "PAIRDT_PreviousBtn_TIPDIS"    ,  "Previous" ,NO_COLOR },
/*582*/ { "PAIRDT_PreviousBtn_BGClr"   ,  "Don't Set", STDBGCLR   },
/*583*/ { "PAIRDT_NextBtn"    ,  "Next" , STDFGCLR   },
/*584*/ { "PAIRDT_NextBtn_TIP"    ,  "Next" ,NO_COLOR },
/*585*/ { "PAIRDT_NextBtn_TIPDIS"    ,  "Next" ,NO_COLOR },
/*586*/ { "PAIRDT_NextBtn_BGClr"   ,  "Don't Set", STDBGCLR   },
/*587*/ { "PAIRDT_RefreshBtn"    ,  "Refresh" , STDFGCLR   },
/*588*/ { "PAIRDT_RefreshBtn_TIP"    ,  "Refresh" ,NO_COLOR },
/*589*/ { "PAIRDT_RefreshBtn_TIPDIS"    ,  "Refresh" ,NO_COLOR },
/*590*/ { "PAIRDT_RefreshBtn_BGClr"   ,  "Don't Set", STDBGCLR   },
/*591*/ { "PAIRDT_CloseBtn"    ,  "Close" , STDFGCLR   },
/*592*/ { "PAIRDT_CloseBtn_TIP"    ,  "Close" ,NO_COLOR },
/*593*/ { "PAIRDT_CloseBtn_TIPDIS"    ,  "Close" ,NO_COLOR },
/*594*/ { "PAIRDT_CloseBtn_BGClr"   ,  "Don't Set", STDBGCLR   },
		// for Common Dialog
/*595*/ {"Dialog_BGClr"			, "Don't Set", STDBGCLR},
/*596*/ {"Dialog_BDRClr"			, "Don't Set", STDBGCLR},
/*597*/ {"Label_BGClr"			, "Don't Set", ESPBGCLR1},
/*598*/ {"Label_FOREClr"			, "Don't Set", STDFGCLR2},
/*599*/ {"CompBorder_BGClr"		, "Don't Set", ESPBGCLR2},
/*600*/ {"SQUARE_PANEL_EyeCatch_BGClr"			, "Don't Set"   ,ESPBGCLR1 },
/*601*/	{"LabelIndex_BGClr"		, "Don't Set", ESPBGCLR1},
/*602*/	{"LabelIndex_FOREClr"		,  "Don't Set", STDFGCLR2},
/*603*/	 {"LabelGroup_BGClr", "Don't Set",ESPBGCLR1 },

		 // for JNL Edit Dialog
/*604*/	 {"JNLED_Title"				, "Edit JNL Volumes"	, NO_COLOR },
/*605*/ {"JNLED_LblJnlVol"			, "JNL Volumes"			, STDFGCLR2 },
/*606*/ {"JNLED_LblFreeVol"			, "Free Volumes"		, STDFGCLR2 },
/*607*/ {"JNLED_LblPG_CU_CHG"		, "PG/CU change :"		, STDFGCLR2 },
/*608*/ {"JNLED_ClmPG"				, "Parity Group"		, STDFGCLR  },
/*609*/ {"JNLED_ClmLD"				, "LDKC:CU:LDEV"		, STDFGCLR  },
/*610*/ {"JNLED_ClmSZ"				, "Capacity (GB)"		, STDFGCLR  },
/*611*/ {"JNLED_ClmEM"				, "Emulation"			, STDFGCLR  },
/*612*/ {"JNLED_ClmOP"				, "Operation"			, STDFGCLR  },
/*613*/	{"JNLED_BtnShow"			, "Show"				, STDFGCLR  },
/*614*/ {"JNLED_BtnShow_TIP"		, "Show"				, NO_COLOR  },
/*615*/ {"JNLED_BtnShow_TIPDIS"		, "Show"				, NO_COLOR  },
/*616*/	{"JNLED_BtnShow_BGClr"		, "Don't Set"			, STDBGCLR  },
/*617*/ {"JNLED_BtnPG"				, "PG"					, STDFGCLR  },
/*618*/	{"JNLED_BtnPG_TIP"			, "Parity Group"		, NO_COLOR  },
/*619*/	{"JNLED_BtnPG_TIPDIS"		, "Parity Group"		, NO_COLOR  },
/*620*/ {"JNLED_BtnPGExt"			, "PG(Ext.)"			, STDFGCLR  },
/*621*/	{"JNLED_BtnPGExt_TIP"		, "Parity Group(External)", NO_COLOR  },
/*622*/	{"JNLED_BtnPGExt_TIPDIS"	, "Parity Group(External)", NO_COLOR  },
/*623*/ {"JNLED_BtnCU"				, "CU"					, STDFGCLR  },
/*624*/	{"JNLED_BtnCU_TIP"			, "CU"					, NO_COLOR  },
/*625*/	{"JNLED_BtnCU_TIPDIS"		, "CU"					, NO_COLOR  },
/*626*/ {"JNLED_BtnAdd"				, "Add"					, STDFGCLR  },
/*627*/ {"JNLED_BtnAdd_TIP"			, "Add"					, NO_COLOR  },
/*628*/ {"JNLED_BtnAdd_TIPDIS"		, "Add"					, NO_COLOR  },
/*629*/	{"JNLED_BtnAdd_BGClr"		, "Don't Set"			, STDBGCLR  },
/*630*/ {"JNLED_BtnDel"				, "Delete"				, STDFGCLR  },
/*631*/ {"JNLED_BtnDel_TIP"			, "Delete"				, NO_COLOR  },
/*632*/ {"JNLED_BtnDel_TIPDIS"		, "Delete"				, NO_COLOR  },
/*633*/	{"JNLED_BtnDel_BGClr"			, "Don't Set"			, STDBGCLR  },
/*634*/	{"JNLED_FldJnlG"				, "JNL Group : "		, STDFGCLR  },
/*635*/	{"JNLED_FldCur"				, "Current : "		, STDFGCLR  },
/*636*/	{"JNLED_FldTtl"				, "Total : "			, STDFGCLR  },
/*637*/	{"JNLED_Cylinder"			, "Cylinders"			, STDFGCLR  },
/*638*/	{"JNLED_Add"				, "Add"			, STDFGCLR  },
/*639*/	{"JNLED_Delete"				, "Delete"			, STDFGCLR  },

		 // for JNL Detail Dialog
/*640*/ {"JNLDT_Title"					, "JNL Group Detail"	, NO_COLOR },
/*641*/ {"JNLDT_LblJnlGrp"				, "JNL Group :"			, STDFGCLR2 },
/*642*/ {"JNLDT_LblAttr"				, "Attribute :"			, STDFGCLR2 },
/*643*/ {"JNLDT_LblJnlVol2"				, "JNL Volumes :"		, STDFGCLR2 },
/*644*/ {"JNLDT_LblDataVol"				, "Data Volumes :"		, STDFGCLR2 },
/*645*/ {"JNLDT_LblMDRatio"				, "Meta/Data Ratio :"	, STDFGCLR2 },
/*646*/ {"JNLDT_LblDelay"				, "I/O Delay Execution :", STDFGCLR2 },
/*647*/ {"JNLDT_LblDataWatch"			, "Data Overflow Watch (sec) :", STDFGCLR2 },
/*648*/ {"JNLDT_LblCacheWatch"			, "Cache Overflow Watch (sec) :", STDFGCLR2 },

/*649*/ {"JNLDT_LblCopyRate"			, "Initial Copy Rate (MB/s) :", STDFGCLR2 },
/*650*/ {"JNLDT_LblJnlSize"				, "JNL Capacity (GB) :"		, STDFGCLR2 },
/*651*/ {"JNLDT_LblDataCapa"			, "Data Capacity (GB) :"	, STDFGCLR2 },
/*652*/ {"JNLDT_LblDataCapaCylinder"	, "Data Capacity (Cylinder) :", STDFGCLR2 },
/*653*/ {"JNLDT_LblExtent"				, "Extent :"			, STDFGCLR2 },
/*654*/ {"JNLDT_LblExCTG"				, "Expanded CT Group :"	, STDFGCLR2 },
/*655*/ {"JNLDT_LblJnlVol"				, "JNL Volumes"			, STDFGCLR2 },
/*656*/ {"JNLDT_LblMirror"				, "Mirrors"				, STDFGCLR2 },
/*657*/ {"JNLDT_ClmPG"				, "Parity Group"		, STDFGCLR  },
/*658*/ {"JNLDT_ClmLD"				, "LDKC:CU:LDEV"		, STDFGCLR  },
/*659*/ {"JNLDT_ClmSZ"				, "Capacity (GB)"		, STDFGCLR  },
/*660*/ {"JNLDT_ClmEM"				, "Emulation"			, STDFGCLR  },
/*661*/ {"JNLDT_ClmMR"				, "Mirror ID"			, STDFGCLR  },
/*662*/ {"JNLDT_ClmST"				, "Status"				, STDFGCLR  },
/*663*/ {"JNLDT_ClmCTG"				, "CTG"					, STDFGCLR  },
/*664*/ {"JNLDT_ClmSN"				, "S/N (LDKC)"					, STDFGCLR  },
/*665*/ {"JNLDT_ClmID"				, "ID"					, STDFGCLR  },
/*666*/ {"JNLDT_ClmPJ"				, "Pair JNLG"			, STDFGCLR  },
/*667*/ {"JNLDT_ClmPWTH"			, "Path Watch Threshold (%)", STDFGCLR  },
/*668*/ {"JNLDT_ClmPWTM"			, "Path Watch Time"		, STDFGCLR  },
/*669*/ {"JNLDT_ClmVL"				, "Volumes"				, STDFGCLR  },
/*670*/ {"JNLDT_ClmUCP"				, "UC Path"				, STDFGCLR  },
/*671*/ {"JNLDT_ClmRCDEV"			, "Remote Command Device"	, STDFGCLR  },
/*672*/ {"JNLDT_ClmDeltaFail", "Delta resync Failure", STDFGCLR2},
/*673*/ {"JNLDT_ClmLineSpeed", "Speed of Line", STDFGCLR2},
/*674*/ {"JNLDT_ClmCpRt"			, "Copy Pace"				, STDFGCLR2 },
/*675*/ {"JNLDT_ClmExCTG", "EXCTG, DKC / CTRLID", STDFGCLR2 },
/*676*/ {"JNLDT_BtnPre", "Previous", STDFGCLR },
/*677*/ {"JNLDT_BtnPre_TIP", "Previous", NO_COLOR },
/*678*/ {"JNLDT_BtnPre_TIPDIS", "Previous", NO_COLOR },
/*679*/	{"JNLDT_BtnPre_BGClr", "Don't Set", STDBGCLR },
/*680*/ {"JNLDT_BtnNxt", "Next", STDFGCLR },
/*681*/	{"JNLDT_BtnNxt_TIP", "Next", NO_COLOR },
/*682*/	{"JNLDT_BtnNxt_TIPDIS", "Next", NO_COLOR },
/*683*/	{"JNLDT_BtnNxt_BGClr", "Don't Set", STDBGCLR },		
/*684*/ { "JNLDT_ECTG_BELONG"			, "built in"			, STDFGCLR  },
		 // for JNL Option Dialog
/*685*/	 {"JNLOP_Title"					, "Change JNL Group Option"	, NO_COLOR },
/*686*/	 {"JNLMIRROROP_Title"			, "Change Mirror Option"	, NO_COLOR },
/*687*/	 {"JNLOP_LblMDRatio"			, "Meta/Data Ratio :"	, STDFGCLR2 },
/*688*/	 {"JNLOP_LblExtent"				, "Extent :"			, STDFGCLR2 },
/*689*/	 {"JNLOP_LblDelay"				, "I/O Delay Execution :", STDFGCLR2 },
/*690*/	 {"JNLOP_LblDataWatch2"			, "Data Overflow Watch (0 to 600 sec) :", STDFGCLR2 },
/*691*/	 {"JNLOP_LblCacheWatch2"		, "Cache Overflow Watch (0 to 600 sec) :", STDFGCLR2 },
/*692*/	 {"JNLOP_LblCopyRate2"			, "Initial Copy Rate (30 to 1600 MB/s) :", STDFGCLR2 },
/*693*/	 {"JNLOP_Yes"					, "Yes", STDFGCLR },	
/*694*/	 {"JNLOP_No"					, "No" , STDFGCLR },
/*695*/  {"High" , "High" , STDFGCLR },
/*696*/  {"Medium" , "Medium" , STDFGCLR },
/*697*/  {"Low" , "Low" , STDFGCLR },
/*698*/	 {"JNLOP_LblPWch"				, "Path Watch Time (1 to 59 min., 1 to 23 hour, 1 to 30 day) :", STDFGCLR },
/*699*/	 {"JNLOP_Forward"				, "Forward Path Blockade Watch :", STDFGCLR },
/*700*/	 {"JNLOP_UseCache"				, "Use of Cache :", STDFGCLR },
/*701*/	 {"JNLOP_Use"					, "Use", STDFGCLR },
/*702*/ {"JNLOP_NotUse"				, "Not Use", STDFGCLR },
/*703*/	 {"JNLOP_Used"					, "Used", STDFGCLR },
/*704*/ {"JNLOP_NotUsed"				, "Not Used", STDFGCLR },
/*705*/	 {"JNLOP_LineSpeed"				, "Speed of Line (Mbps) :", STDFGCLR },
/*706*/	 {"JNLOP_DeltaFail"				, "Delta resync Failure :", STDFGCLR },
/*707*/	 {"JNLOP_Entire"				, "Entire", STDFGCLR },
/*708*/ {"JNLOP_None"					, "None", STDFGCLR },
/*709*/	 {"JNLOP_LblUntPW"				, "Unit of Path Watch Time :", STDFGCLR },
		 // for JNL Add UC Path Dialog
/*710*/	 {"JNLADDUC_Title"			, "Add UC Path"			, NO_COLOR },
/*711*/	 {"JNLADDUC_LblUCPath1"		, "UC Path 1 :"			, STDFGCLR2 },
/*712*/	 {"JNLADDUC_LblUCPath2"		, "UC Path 2 :"			, STDFGCLR2 },
/*713*/	 {"JNLADDUC_LblMID"			, "Mirror ID"			, STDFGCLR2 },
/*714*/	 {"JNLADDUC_LblRCmdDev"		, "Remote Command Device", STDFGCLR2},

		 // for Pair Split Dialog
/*715*/	 {"PAIRSP_Title"				,"Pairsplit-r"				,NO_COLOR },
/*716*/	 {"PAIRSP_LblSVolWrite"		 	,"S-Vol Write :"		,STDFGCLR2 },
/*717*/	 {"PAIRSP_LblRange"				,"Range :"				,STDFGCLR2 },
/*718*/	 {"PAIRSP_LblSusMode"			,"Suspend Mode :"		,STDFGCLR2 },
/*719*/  {"PAIRSP_Disable"				,"Disable"				,NO_COLOR } ,
/*720*/  {"PAIRSP_Enable"				,"Enable"				,NO_COLOR } ,
/*721*/  {"PAIRSP_Group"					,"Group"				,NO_COLOR } ,
/*722*/	 {"PAIRSP_LU"					,"LU"					,NO_COLOR } ,
/*723*/  {"PAIRSP_Flush"					,"Flush"				,NO_COLOR } ,
/*724*/  {"PAIRSP_Purge"					,"Purge"				,NO_COLOR } ,

		 // for Pair Resync Dialog
/*725*/	 {"PAIRRS_Title"				, "Pair Resync"			,NO_COLOR },
	//top
/*726*/	 {"PAIRRS_LblRange"				, "Range :"				,STDFGCLR2 },
/*727*/  {"PAIRRS_LblPriority"			, "Priority :"			,STDFGCLR2 },	
	//left 
/*728*/	 {"PAIRRS_LblRCU"				, "RCU :"				, STDFGCLR2} ,
/*729*/	 {"PAIRRS_LblPath"				, "Path :"				, STDFGCLR2} ,
	//center
/*730*/	 {"PAIRRS_LblJNLCtrl"			,"JNL Control :"		, STDFGCLR2} ,
/*731*/  {"PAIRRS_LblSusCnd"				,"Suspend Condition :"	, STDFGCLR2} ,
/*732*/	 {"PAIRRS_LblJNLFull"			,"JNL full"				, STDFGCLR2} ,
/*733*/    {"PAIRRS_LblMJNLFail"			,"M-JNL failure"		, STDFGCLR2} ,
/*734*/	 {"PAIRRS_LblRJNLFail"			,"R-JNL failure"		, STDFGCLR2} ,
	//right
/*735*/	 {"PAIRRS_LblResMode"			,"Resync Mode :"		,STDFGCLR2 },
/*736*/	 {"PAIRRS_Group"	 			,"Group"	 			,NO_COLOR },
/*737*/	 {"PAIRRS_LU" 					,"LU"  					,NO_COLOR },
/*738*/	 {"PAIRRS_Volume" 				,"Volume" 				,NO_COLOR },		
/*739*/  {"PAIRRS_Activate"				, "Activate JNL if not active", NO_COLOR } ,
/*740*/	 {"PAIRRS_Stay"					, "Stay in Current Status", NO_COLOR },
/*741*/	 {"PAIRRS_Yes"					, "Yes"					, NO_COLOR },
/*742*/	 {"PAIRRS_No"					, "No"					, NO_COLOR },
		
		 // for Pair Filter Dialog
/*743*/	 {"PAIRFI_Title"				, "Pair Filter", NO_COLOR },
/*744*/  {"PAIRFI_LblPort"				,"Port"			,STDFGCLR2},
/*745*/  {"PAIRFI_LblHostGrp"			,"Host Group"	,STDFGCLR2},
/*746*/  {"PAIRFI_LblCU"					,"CU#"			,STDFGCLR2} ,
/*747*/	 {"PAIRFI_LblJNLGrp"			,"JNL Group"	,STDFGCLR2} ,
/*748*/	 {"PAIRFI_LblMirror"			,"Mirror"		,STDFGCLR2} ,
/*749*/ 	 {"PAIRFI_LblPVOLSVOL"		,"P-VOL/S-VOL"		,STDFGCLR2} ,
/*750*/	 {"PAIRFI_LblStatus"			,"Status"		,STDFGCLR2} ,
/*751*/	 {"PAIRFI_LblSubStatus"		,"Sub Status"		,STDFGCLR2} ,
/*752*/	 {"PAIRFI_LblIntExt"			,"Internal/External"		,STDFGCLR2} ,
/*753*/    {"PAIRFI_ALL"		,"ALL"		,NO_COLOR} ,
/*754*/    {"PAIRFI_P-VOL"		,"P-VOL"		,NO_COLOR} ,
/*755*/    {"PAIRFI_S-VOL"		,"S-VOL"		,NO_COLOR} ,
/*756*/    {"PAIRFI_SMPL"		,"SMPL"		,NO_COLOR} ,
/*757*/    {"PAIRFI_COPY"		,"COPY"		,NO_COLOR} ,
/*758*/    {"PAIRFI_PAIR"		,"PAIR"		,NO_COLOR} ,
/*759*/    {"PAIRFI_PSUSPSUE"		,"PSUS/PSUE"		,NO_COLOR} ,
/*760*/    {"PAIRFI_Suspending"		,"Suspending"		,NO_COLOR} ,
/*761*/    {"PAIRFI_Deleting"		,"Deleting"		,NO_COLOR} ,
/*762*/    {"PAIRFI_Seqchk"		,"SEQCHK Only"		,NO_COLOR} ,
/*763*/    {"PAIRFI_Internal"		,"Internal"		,NO_COLOR} ,
/*764*/    {"PAIRFI_External"		,"External"		,NO_COLOR} ,

		 // for System Option Dialog
/*765*/	 {"SYSOP_Title"					, "System Option"	, NO_COLOR }, 				
/*766*/	 {"SYSOP_LblInitCopy"			, "Maximum Initial Copy Activities (1 to 128) :"	, STDFGCLR2 }, 				

		 // for CLPR Option Dialog
/*767*/	 {"CLPROP_Title"				, "CLPR Option"	, NO_COLOR }, 				
/*768*/	 {"CLPROP_LblClpr"				, "CLPR :"			, STDFGCLR2 }, 				
/*769*/	 {"CLPROP_LblMJLCache"			, "M-JNL Cache Rate (%) :"			, STDFGCLR2 }, 				
/*770*/	 {"CLPROP_LblRJLCache"			, "R-JNL Cache Rate (%) :"			, STDFGCLR2 }, 				
/*771*/	 {"CLPROP_LblStAsynJL"			, "Threshold of start Async JNL (%) :"			, STDFGCLR2 }, 				
/*772*/	 {"CLPROP_LblStSynJL"			, "Threshold of start Sync JNL (%) :"			, STDFGCLR2 }, 				
/*773*/	 {"CLPROP_LblEdAsynJL"			, "Threshold of end Async JNL (%) :"			, STDFGCLR2 }, 				
/*774*/	 {"CLPROP_LblEdSynJL"			, "Threshold of end Sync JNL (%) :"			, STDFGCLR2 }, 				

/*775*/	 {"TimerType"				, "Timer Type :"				, NO_COLOR }, 				
/*776*/  {"TimerType_Local"			, "Local"				, NO_COLOR }, 				
/*777*/  {"TimerType_System"					, "System"				,NO_COLOR }, 				
/*778*/  {"TimerType_None"					, "None"				, NO_COLOR }, 				
/*779*/	 {"ConsisTime"				, "Consistency Time :"				, NO_COLOR }, 				
/*780*/	 {"ErrorLevel"				, "Error Level :"				, NO_COLOR }, 				
/*781*/  {"ErrorLevel_Grp"					, "Group"				, NO_COLOR }, 				
/*782*/  {"ErrorLevel_Vol"					, "LU"					, NO_COLOR }, 				
/*783*/  {"CFW"					, "CFW :"					, NO_COLOR }, 				
/*784*/  {"CFW_OnlyP"					, "Only P-VOL"					, NO_COLOR }, 				
/*785*/  {"CFW_CopyToS"					, "Copy to S-VOL"					, NO_COLOR }, 	
/*786*/  {"Resync_Reverse"					, "Reverse"					, NO_COLOR }, 				
/*787*/  {"Resync_None"					, "None"					, NO_COLOR }, 		
/*788*/  {"ResyncMode"		, "Resync Mode : "					, NO_COLOR }, 
/*789*/  {"ResyncModeNormal"					, "Normal"					, NO_COLOR }, 				
/*790*/  {"ResyncModeDelta"					, "Delta"					, NO_COLOR }, 				
/*791*/  {"ResyncModeSplit"					, "Return to Delta"					, NO_COLOR }, 				

/*792*/	 {"2DCCascade"				, "2DC Cascade :"				, NO_COLOR }, 				
/*793*/  {"2DCCascade_Enable"				, "Enable"				, NO_COLOR }, 				
/*794*/  {"2DCCascade_Disable"					, "Disable"				, NO_COLOR }, 				
/*795*/	 {"UR3DC"				, "UR 3DC :"				, NO_COLOR }, 				
/*796*/  {"UR3DC_Enable"				, "Enable"				, NO_COLOR }, 				
/*797*/  {"UR3DC_Disable"				, "Disable"				, NO_COLOR }, 				
				
		 // for History GUI parts
/*798*/	{ "HIST_TABTOPTITLE"					, "History Operation"		,NO_COLOR },
/*799*/	{ "HIST_TITLE_LABEL"					, "Universal Replicator History Operation" ,NO_COLOR },

/*800*/	{ "HIST_Previous"						, "Previous"			,NO_COLOR },
/*801*/	{ "HIST_Previous_TIP"					, "Display newer histories"			,NO_COLOR },
/*802*/	{ "HIST_Next"							, "Next"				,NO_COLOR },
/*803*/	{ "HIST_Next_TIP"						, "Display older histories"				,NO_COLOR },
/*804*/	{ "HIST_Snapshot"						, "Snapshot"			,NO_COLOR },
/*805*/	{ "HIST_Snapshot_TIP"					, "Take a snapshot"				,NO_COLOR },
/*806*/ { "HIST_STS"							, "Status :"					,NO_COLOR },// for Status String
/*807*/ { "HIST_STS_UPDATE"						, "Updating ... "					,NO_COLOR },// for Status String
/*808*/ { "HIST_STS_COMP"						, "Complete."					,NO_COLOR },// for Status String
/*809*/ { "HIST_STS_NOFILE"						, "No history file exists."					,NO_COLOR },// for Status String
/*810*/ { "HIST_STS_SRVERR"						, "Reading a history file failed."					,NO_COLOR },// for Status String
/*811*/ { "HIST_LAST"							, "Last Update :"					,NO_COLOR },// for Status String
/*812*/ { "HIST_TBL_DATE"						, "Operation Date/Time"					,NO_COLOR },// for Table column
/*813*/ { "HIST_TBL_COPY"						, "Copy Time"					,NO_COLOR },// for Table column
/*814*/ { "HIST_TBL_JNLG"						, "JNL Group"					,NO_COLOR },// for Table column
/*815*/ { "HIST_TBL_MIRR"						, "Mirror ID"					,NO_COLOR },// for Table column
/*816*/ { "HIST_TBL_VOL"							, "VOL"					,NO_COLOR },// for Table column
/*817*/ { "HIST_TBL_PAIR"						, "Paired VOL"					,NO_COLOR },// for Table column
/*818*/ { "HIST_TBL_OPE"							, "Operation"					,NO_COLOR },// for Table column
/*819*/ { "HIST_OPE_PAIR_DEF"					, "Pair definition"					,NO_COLOR },// for Operation String	
/*820*/ { "HIST_OPE_PAIR_ST"					, "Paircreate Start"					,NO_COLOR },// for Operation String	
/*821*/ { "HIST_OPE_PAIR_CMP"					, "Paircreate Complete"					,NO_COLOR },// for Operation String	
/*822*/ { "HIST_OPE_DEL_ST"						, "Pairsplit-S Start"					,NO_COLOR },// for Operation String	
/*823*/ { "HIST_OPE_DEL_CMP"					, "Pairsplit-S Complete"					,NO_COLOR },// for Operation String	
/*824*/ { "HIST_OPE_SUS_ST"						, "Pairsplit-r Start"					,NO_COLOR },// for Operation String	
/*825*/ { "HIST_OPE_SUS_CMP"					, "Pairsplit-r Complete"					,NO_COLOR },// for Operation String	
/*826*/ { "HIST_OPE_SUS_FAIL"					, "Pairsplit-r(Failure)"					,NO_COLOR },// for Operation String	
/*827*/ { "HIST_OPE_DEF_PSUS"					, "Pair definition(PSUS)"					,NO_COLOR },// for Operation String	
/*828*/ { "HIST_OPE_CHG_MCU"					, "Status Change(by MCU)"					,NO_COLOR },// for Operation String	
/*829*/ { "HIST_OPE_CHG_RCU"					, "Status Change(by RCU)"					,NO_COLOR },// for Operation String	
/*830*/ { "HIST_OPE_RES_ST"						, "Pairresync Start"					,NO_COLOR },// for Operation String	
/*831*/ { "HIST_OPE_RES_CMP"					, "Pairresync Complete"					,NO_COLOR },// for Operation String	
/*832*/ { "HIST_OPE_UNKNOWN"					, "Unknown"					,NO_COLOR },// for Operation String	

/*833*/ { "HIST_SNP_DATE"					, "Operation Date/Time"					,NO_COLOR },// for Snapshot sENTENCE	
/*834*/ { "HIST_SNP_COPY"					, "Copy Time"					,NO_COLOR },// for Snapshot sENTENCE	
/*835*/ { "HIST_SNP_JNLG"					, "JNL Group"					,NO_COLOR },// for Snapshot sENTENCE	
/*836*/ { "HIST_SNP_MIRR"					, "Mirror ID"					,NO_COLOR },// for Snapshot sENTENCE	
/*837*/ { "HIST_SNP_VOL"					, "VOL"					,NO_COLOR },// for Snapshot sENTENCE	
/*838*/ { "HIST_SNP_PAIR"					, "Paired VOL"					,NO_COLOR },// for Snapshot sENTENCE	
/*839*/ { "HIST_SNP_OPE"					, "Operation"					,NO_COLOR },// for Snapshot sENTENCE
/*840*/ { "HIST_OPE_CHGM_SMTOCP"					,"Status Change by MCU(SMPL to COPY)"					,NO_COLOR },// for Operation String
/*841*/ { "HIST_OPE_CHGM_SMTOPR"					,"Status Change by MCU(SMPL to PAIR)"					,NO_COLOR },// for Operation String		
/*842*/ { "HIST_OPE_CHGM_CPTOPR"					,"Status Change by MCU(COPY to PAIR)"					,NO_COLOR },// for Operation String		
/*843*/ { "HIST_OPE_CHGM_CPTOSU"					,"Status Change by MCU(COPY to PSUS/PSUE)"					,NO_COLOR },// for Operation String	
/*844*/ { "HIST_OPE_CHGM_PRTOSU"					,"Status Change by MCU(PAIR to PSUS/PSUE)"					,NO_COLOR },// for Operation String	
/*845*/ { "HIST_OPE_CHGM_PRTOSM"					,"Status Change by MCU(PAIR to SMPL)"					,NO_COLOR },// for Operation String	
/*846*/ { "HIST_OPE_CHGM_CPTOSM"					,"Status Change by MCU(COPY to SMPL)"					,NO_COLOR },// for Operation String	
/*847*/ { "HIST_OPE_CHGM_SUTOSM"					,"Status Change by MCU(PSUS/PSUE to SMPL)"					,NO_COLOR },// for Operation String
/*848*/ { "HIST_OPE_CHGM_SUTOCP"					,"Status Change by MCU(PSUS/PSUE to COPY)"					,NO_COLOR },// for Operation String	
/*849*/ { "HIST_OPE_CHGR_SUSST"						, "Status Change by RCU(Pairsplit-r Start)"					,NO_COLOR },// for Operation String	
/*850*/ { "HIST_OPE_CHGR_SUSCMP"					, "Status Change by RCU(Pairsplit-r Complete)"					,NO_COLOR },// for Operation String	
/*851*/ { "HIST_OPE_CHGR_DELSTSU"					, "Status Change by RCU(PSUS/PSUE to SMPL, Pairsplit-S Start)"					,NO_COLOR },// for Operation String	
/*852*/ { "HIST_OPE_CHGR_DELSTCP"					, "Status Change by RCU(COPY to SMPL, Pairsplit-S Start)"					,NO_COLOR },// for Operation String	
/*853*/ { "HIST_OPE_CHGR_DELSTPR"					, "Status Change by RCU(PAIR to SMPL, Pairsplit-S Start)"					,NO_COLOR },// for Operation String	
/*854*/ { "HIST_OPE_CHGR_DELCMP"					, "Status Change by RCU(Pairsplit-S Complete)"					,NO_COLOR },// for Operation String	
/*855*/ { "HIST_OPE_RDY_DLT"						, "Ready for Delta resync"					,NO_COLOR },// for Operation String
/*856*/ { "HIST_OPE_RDY_DLTFAIL"					, "Ready for Delta resync(Failure)"					,NO_COLOR },// for Operation String
/*857*/ { "HIST_OPE_CHG_DLT"						, "Status Change for Delta resync"					,NO_COLOR },// for Operation String
/*858*/ { "HIST_OPE_CHGM_SMTOHD"					, "Status Change by MCU(SMPL to HOLD)"					,NO_COLOR },// for Operation String
/*859*/ { "HIST_OPE_CHGM_HDTOPR"					, "Status Change by MCU(HOLD to PAIR)"					,NO_COLOR },// for Operation String
/*860*/ { "HIST_OPE_CHGM_HDTOCP"					, "Status Change by MCU(HOLD to COPY)"					,NO_COLOR },// for Operation String
/*861*/ { "HIST_OPE_CHGM_HDTOSM"					, "Status Change by MCU(HOLD to SMPL)"					,NO_COLOR },// for Operation String
/*862*/ { "HIST_OPE_CHGR_DELSTHD"					, "Status Change by RCU(HOLD to SMPL, Pairsplit-S Start)"					,NO_COLOR },// for Operation String
/*863*/ { "HIST_OPE_CHG_TOHD"						, "Status Change to HOLD"					,NO_COLOR },// for Operation String

/*864*/ { "HIST_PAGE"							, "Page :"					,NO_COLOR },// for Status String
/*865*/ { "HIST_HISTORY"						, "history"					,NO_COLOR },// for Status String		

		// for ExCTG GUI parts
/*866*/	{"ECTGTAB_TABTOPTITLE"					, "ExCTG Operation" 			,NO_COLOR },
/*867*/	{"ECTGTAB_TITLE_LABEL", "Universal Replicator Mainframe ExCTG Operation",NO_COLOR },
/*868*/ { "ExCTG"								, "ExCTG"						,NO_COLOR },	// for sort
/*869*/ { "CT"									, "C/T"							,NO_COLOR },	// for sort	
/*870*/	{ "NUM_OF_DKC"							, "Num. of DKC"					,NO_COLOR },	// for sort
/*871*/	{ "NUM_OF_JNLG"							, "Num. of JNLG"				,NO_COLOR },	// for sort
/*872*/ { "MODEL_ID"								, "Controller ID"				,NO_COLOR },	// for sort
/*873*/ { "R_CMD_DEV"		,"R-Cmd.Dev."			,NO_COLOR },	// for sort
		// for ExCTG Tree Menu
/*874*/ { "ECTGTAB_MENU_ADD"						, "Add JNLG to ExCTG"			,NO_COLOR },
/*875*/	{ "ECTGTAB_MENU_REMOVE"					, "Remove JNLG from ExCTG"		,NO_COLOR },
/*876*/	{ "JNLTAB_MENU_REMOVE"					, "Remove JNLG from ExCTG (Force)",NO_COLOR },
		// for ExCTG Stucture Label
/*877*/	{ "ECTG_DKC1"							, "DKC-1"						,NO_COLOR },
/*878*/	{ "ECTG_DKC2"							, "DKC-2"						,NO_COLOR },
/*879*/	{ "ECTG_DKC3"							, "DKC-3"						,NO_COLOR },
/*880*/	{ "ECTG_DKC4"							, "DKC-4"						,NO_COLOR },
/*881*/	{ "ECTG_JNLGS"							, "JNL Groups"					,NO_COLOR },
/*882*/	{ "CURRENT"								, "Current : "					,NO_COLOR },				
/*883*/	{ "ECTG_TOTALDKC"						, "Total in DKC : "				,NO_COLOR },				
/*884*/	{ "ECTG_TOTALECTG"						, "Total in ECTG : "			,NO_COLOR },				
/*885*/ {"ECTGED_Title", "Add JNL Group",NO_COLOR },
/*886*/ {"Lbl_RCMD_CULDEV", "R-Cmd. Dev.(CU, LDEV)",NO_COLOR },
/*887*/ {"ECTG_CT_NOT_CONSIST", "Time is not consistent.",NO_COLOR },
/*888*/ {"ECTG_CT_NOT_TIMESTAMP", "There is no time stamp.",NO_COLOR },
/*889*/ {"EXCTG_STAT_CHANGING", "changing",NO_COLOR },
/*890*/ {"ECTG_USEDKC", "Use JNLG of local DKC",NO_COLOR },
/*891*/ {"ECTGDKC", "EXCTG, DKC / CTRLID",NO_COLOR },
/*892*/ {"ECTGTAB_NUMofJNLG", "Number of JNLGs : "	,NO_COLOR },
/*893*/ {"ECTGTAB_ExCTGInfo_BGClr", "Don't Set", STDBGCLR2  },
		// for Model name
/*894*/ { "DKCModel_500"						, "(USP/NSC)"					,NO_COLOR },
/*895*/ { "DKCModel_600"						, "(USP V)"						,NO_COLOR },
/*896*/ { "DKCModel_700"						, ""							,NO_COLOR },
/*897*/ { "DKCModel_800"						, ""							,NO_COLOR },
/*898*/ { "DKCModel_900"						, ""							,NO_COLOR },
/*899*/ { "DKCModel_HM700"					, "(HUS V)"						,NO_COLOR },
		// for sort
/*900*/ { "LDKC"								, "LDKC"						,NO_COLOR },
/*901*/ { "LDKCCU"								, "LDKC:CU"						,NO_COLOR },

	};
	
	// CONSTRUCTOR
	public RJHurGuide() {
		// The no-argument constructor passes null on, so the table is built with the built-in
		// text and colour of every entry.
		this(null);
	}

	// CONSTRUCTOR
	public RJHurGuide(RJHurDataControl hurDC) {

		// The instance is kept because getWinInf asks it for the product kind every time an entry
		// is resolved. When it is null, the default kind is used.
		this.hurDC = hurDC;
		// The conditional avoids calling getCommonDC on a null hurDC. Both fields are set before
		// the table is filled because getWinInf reads them while addGuidance runs. If these
		// assignments moved below the addGuidance call, every entry would take the default window
		// kind and skip the change table.
		this.dc = (hurDC != null) ? hurDC.getCommonDC() : null;

		// A new map is made before any row is added, so the table holds only this guide's entries.
		// Without it, the first guide ever built would put into a null map and fail, and a later
		// guide would mix its entries into the previous guide's map. Replacing the static
		// reference also means code that built an earlier guide now reads this guide's texts and
		// colours through text and color.
		guidance = new HashMap();
		// The config field initialiser has already run by the time this constructor body executes,
		// so all rows are present. Rows are added in array order. When a key appears in more than
		// one row, as PAIRCR_CurrentMirrorValue and PAIRDT_PathLbl do, HashMap.put keeps the later
		// row's entry, leaving one entry per distinct key.
		addGuidance(config);
	}

	// static METHODS
	public static String text(String key) {

		// The key itself is the fallback text. An unknown id, or any call made before a guide is
		// built or after terminate, shows the id as its text: text("NO_SUCH_ID") returns
		// "NO_SUCH_ID", while text("OK") returns whatever the OK entry holds. A null key returns
		// null, because HashMap.get accepts null and no row stores a null key.
		String text = key;

		// The map exists only between a constructor call and terminate. This check lets callers
		// outside that window get the fallback instead of a NullPointerException.
		if (guidance != null) {
			// The cast holds because addGuidance stores only RJDataWndInf values. Keys are matched
			// with String equals and hashCode, so ids are case sensitive: text("ok") finds nothing
			// and returns "ok".
			RJDataWndInf inf = (RJDataWndInf) guidance.get(key);
			// A missing id keeps the fallback rather than failing, so an unknown or mistyped id
			// shows up on screen as the raw id string.
			if (inf != null) {
				// Whatever text the stored entry holds is what callers see. That entry may have
				// come from the change table or been built from the config row's own text.
				text = inf.getGuidance();
			}
		}
		// Returns the entry's text when an entry was found, otherwise the key that was passed in.
		return (text);
	}

	/**
	 * Looks the key up in the shared map and returns the entry's colour, the colour counterpart of
	 * text. It falls back to Color.black when no guide is built, after terminate, or when the id
	 * has no entry. Unlike text, whose fallback shows the id, this fallback gives no sign that the
	 * id was missing, so a mistyped colour id simply draws in black. Rows whose colour is NO_COLOR
	 * still have an entry, so for those ids color returns whatever that entry holds, not black.
	 */
	public static Color color(String key) {

		// Black is the result for any id not found, including a null key.
		Color color = Color.black;

		// Same guard as in text: the map is absent before the first guide is built and after
		// terminate.
		if (guidance != null) {
			// Keys are the first element of each config row, so the id must match that string
			// exactly, including case.
			RJDataWndInf inf = (RJDataWndInf) guidance.get(key);
			// Only a found entry replaces the black fallback.
			if (inf != null) {
				// This colour may have come from the change table rather than from the row's
				// built-in constant.
				color = inf.getColor();
			}
		}
		// Returns the entry's colour when an entry was found, otherwise black.
		return (color);
	}

	/**
	 * Builds the entry for one config row. It first picks the window kind from the product kind.
	 * It then asks the common data control's change table for an entry matching that kind and key,
	 * passing the built-in text and colour along. If no data control is available, or the table
	 * returns null, it builds a new entry from those same defaults. The result is never null, so
	 * addGuidance stores a value for every row. It runs once per row while the constructor fills
	 * the table, calling getPPKind afresh each time.
	 */
	private RJDataWndInf getWinInf(String key, String text, Color color) {

		// HUR is kept when no data control was given or the product kind is not 0. The chosen kind
		// is passed to the change-table lookup and to any fallback entry built below.
		String wndKind = "HUR";
		// A guide built with a null data control keeps the default kind.
		if (hurDC != null && hurDC.getPPKind() == 0) {
			// Only a product kind of exactly 0 selects HURMF; any other value, negative ones
			// included, keeps HUR. With getPPKind() returning 0, the OK row is looked up in the
			// change table as kind HURMF, key OK; with 1, it is looked up as kind HUR, key OK.
			wndKind = "HURMF";
		}

		// Starts null so the check below can tell whether the change table produced an entry.
		RJDataWndInf inf = null;

		// The change table is consulted only when a common data control exists. With dc null,
		// every row keeps its built-in text and colour.
		if (dc != null) {
			// The kind and key identify the row, and the built-in text and colour go along with
			// them. The entry returned is used as is, so its text and colour are what text and
			// color later report for this id.
			inf = dc.getChangeTbl().getWndInf(wndKind, key, text, color);
		}
		// Covers both cases where nothing came back: no data control, or a change table that
		// returned null for this kind and key.
		if (inf == null) {
			// The fallback entry carries the row's own text and colour and the same window kind
			// that was used for the lookup.
			inf = new RJDataWndInf(wndKind, key, text, color);
		}
		// Returns either the change table's entry or the fallback, never null.
		return (inf);
	}

	/**
	 * Turns a table of rows into entries in the static map. Each row needs at least three elements
	 * in this order: a String key, a String text and a Color. A shorter row throws
	 * ArrayIndexOutOfBoundsException, and a value of another type throws ClassCastException.
	 * Either exception ends the constructor and leaves the static map, already replaced, holding
	 * only the rows added before the failing one. The entries go into the map the constructor has
	 * just created, not into a map owned by this instance.
	 */
	private void addGuidance(Object[][] message) {

		// A null table adds nothing and leaves the map empty when called from the constructor.
		if (message != null) {
			// Array order matters only for repeated keys: the last row with a given key is the one
			// kept.
			for (int i = 0; i < message.length; i++) {
				// The casts fix what each column means: element 0 is the id, element 1 the
				// built-in text, element 2 the built-in colour. A null in element 1 or 2 passes
				// its cast and reaches getWinInf unchanged.
				RJDataWndInf inf = getWinInf(	(String) message[i][0], (String) message[i][1],	(Color) message[i][2]);
				// The row's own key object is the map key, and put replaces any entry an earlier
				// row stored under an equal key.
				guidance.put(message[i][0], inf);
			}
		}
	}
	
	// OTHER METHODS
	public void terminate() {
		// Clears the shared map for every user, not just this instance. Afterwards text returns
		// each id unchanged and color returns black until another guide is constructed. This
		// instance's own fields keep their references, so a new guide restores the lookups.
		guidance = null;
	}
	
	// Prints the default guidance table as CSV lines to standard output.
	private void makeCSV() {
		// Walks this instance's config rows rather than the built map. It therefore prints the
		// built-in text and colour even when the change table supplied others, and prints a
		// repeated key once for each row it appears in.
		for (int i=0;i<config.length;i++) {
			// The built-in text from the second column is printed unchanged.
			String text = (String) config[i][1];
			// Rows whose colour equals NO_COLOR keep this placeholder instead of printed colour
			// components.
			String colstr = "$ff,ff,ff";
			
			// Every row in config holds one of the interface's colour constants as its third
			// element, so this cast matches the table as written.
			Color col = (Color) config[i][2];
			// Color.equals compares the whole packed ARGB value. Any colour with the same red,
			// green, blue and alpha as NO_COLOR counts as no colour and gets the placeholder.
			if (!col.equals(NO_COLOR)) {
				// Components are written in decimal, each 0 to 255, joined by commas with no
				// spaces, and alpha is left out. A colour built as new Color(12, 34, 56) gives
				// 12,34,56.
				colstr = ""+col.getRed()+","+col.getGreen()+","+col.getBlue();
			}
			// Each printed line has three quoted fields separated by commas: the id with a leading
			// $, the text, and the colour string. If the OK row's colour were new Color(12, 34,
			// 56), the line would read "$OK","OK","12,34,56".
			System.out.println("\"$"+config[i][0]+"\",\""+text+"\",\""+colstr+"\"");
		}
	}
	
}
