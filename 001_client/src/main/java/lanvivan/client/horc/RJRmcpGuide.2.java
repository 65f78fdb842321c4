package lanvivan.client.horc;

import java.awt.Color;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataWndInf;

public class RJRmcpGuide{
	public static RJDataWndInf RcuDetail_PanelBgClr;
	
	public static RJDataWndInf RcuOpt_BaseBgClr;
	public static RJDataWndInf RcuOpt_BtnBgClr;
	public static RJDataWndInf RcuOpt_BtnForeClr;
	public static RJDataWndInf RcuOpt_headerLabelForeClr;
	public static RJDataWndInf RcuOpt_headerPanelBgClr;
	public static RJDataWndInf RcuOpt_itemLabelForeClr ;
	public static RJDataWndInf RcuOpt_itemPanelBgClr ;
	public static RJDataWndInf RcuOpt_TitledBorderForeClr;
	
	public static RJDataWndInf RsmPair_BaseBgClr;
	public static RJDataWndInf RsmPair_BtnBgClr;
	public static RJDataWndInf RsmPair_BtnForeClr;
	public static RJDataWndInf RsmPair_headerLabelForeClr;
	public static RJDataWndInf RsmPair_headerPanelBgClr;
	public static RJDataWndInf RsmPair_itemLabelForeClr;
	public static RJDataWndInf RsmPair_itemPanelBgClr;
	
	public static RJDataWndInf SerialPath_BaseBgClr ;
	public static RJDataWndInf SerialPath_BtnBgClr ;
	public static RJDataWndInf SerialPath_BtnForeClr ;
	public static RJDataWndInf SerialPath_headerLabelForeClr;
	public static RJDataWndInf SerialPath_headerPanelBgClr;
	public static RJDataWndInf SerialPath_itemPanelBgClr;
	public static RJDataWndInf SerialPath_PanelBgClr ;
	public static RJDataWndInf SerialPath_TitledBorderForeClr;
	
	public static RJDataWndInf SSID_BaseBgClr;
	public static RJDataWndInf SSID_BtnBgClr;
	public static RJDataWndInf SSID_BtnForeClr;
	public static RJDataWndInf SSID_headerLabelForeClr;
	public static RJDataWndInf SSID_headerPanelBgClr;
	public static RJDataWndInf SSID_itemPanelBgClr;
	
	public static RJDataWndInf SusPair_BaseBgClr ;
	public static RJDataWndInf SusPair_BtnBgClr ;
	public static RJDataWndInf SusPair_BtnForeClr ;
	public static RJDataWndInf SusPair_headerLabelForeClr;
	public static RJDataWndInf SusPair_headerPanelBgClr;
	public static RJDataWndInf SusPair_itemLabelForeClr;
	public static RJDataWndInf SusPair_itemPanelBgClr ;
	
	public static RJDataWndInf EditLockIDPanel_TitleForeClr;
	public static RJDataWndInf EditLockIDPanel_BtnBgClr;
	public static RJDataWndInf EditLockIDPanel_BtnForeClr ;
	public static RJDataWndInf EditLockIDPanel_BaseBgClr ;
	public static RJDataWndInf EditLockIDPanel_headerLabelForeClr;
	public static RJDataWndInf EditLockIDPanel_headerPanelBgClr;
	public static RJDataWndInf EditLockIDPanel_itemPanelBgClr;
	
	public static RJDataWndInf UsgItemAllRIO;
	public static RJDataWndInf UsgItemAllRed;
	public static RJDataWndInf UsgItemAllWrt;
	public static RJDataWndInf UsgItemIniRIO;
	public static RJDataWndInf UsgItemIniHit;
	public static RJDataWndInf UsgItemIniTrs;
	public static RJDataWndInf UsgItemIniRsp;
	public static RJDataWndInf UsgItemMigRIO;
	public static RJDataWndInf UsgItemMigHit;
	public static RJDataWndInf UsgItemUpdRIO;
	public static RJDataWndInf UsgItemUpdHit;
	public static RJDataWndInf UsgItemUpdTrs;
	public static RJDataWndInf UsgItemUpdRsp;
	public static RJDataWndInf UsgItemRstRIO;
	public static RJDataWndInf UsgItemRstHit;
	public static RJDataWndInf UsgItemAsyRIO;
	public static RJDataWndInf UsgItemAsyRec;
	public static RJDataWndInf UsgItemAsyRCU;
	public static RJDataWndInf UsgItemAsyMCU;
	public static RJDataWndInf UsgItemAsyTrs;
	public static RJDataWndInf UsgItemAsyRsp;
	public static RJDataWndInf UsgItemSycPct;
	public static RJDataWndInf UsgItemSycTrk;
	public static RJDataWndInf UsgItemRIO;
	public static RJDataWndInf UsgItemIni;
	public static RJDataWndInf UsgItemMig;
	public static RJDataWndInf UsgItemUpd;
	public static RJDataWndInf UsgItemRst;
	public static RJDataWndInf UsgItemAsy;
	public static RJDataWndInf UsgItemSyc;
	public static RJDataWndInf UsgItemClose;
	public static RJDataWndInf UsgItemMonData;
	public static RJDataWndInf UsgItemSelLu;
	public static RJDataWndInf UsgItemLu;
	public static RJDataWndInf UsgItemLuName;
	public static RJDataWndInf UsgItemSelDev;
	public static RJDataWndInf UsgItemDev;
	public static RJDataWndInf UsgItemDevName;
	public static RJDataWndInf UsgItemTotal;
	public static RJDataWndInf UsgItemPort;
	public static RJDataWndInf UsgItemGrp;
	public static RJDataWndInf UsgItemLun;
	public static RJDataWndInf UsgItemCU;
	public static RJDataWndInf UsgItemDevice;
	public static RJDataWndInf UsgItemTitle;
	public static RJDataWndInf UsgItemSet;
	public static RJDataWndInf UsgItemCancel;
	public static RJDataWndInf UsgUpdate;
	public static RJDataWndInf UsgShortAllRIO;
	public static RJDataWndInf UsgShortAllRed;
	public static RJDataWndInf UsgShortAllWrt;
	public static RJDataWndInf UsgShortRIOUCK;
	public static RJDataWndInf UsgShortIniRIO;
	public static RJDataWndInf UsgShortIniHit;
	public static RJDataWndInf UsgShortIniTrs;
	public static RJDataWndInf UsgShortIniRsp;
	public static RJDataWndInf UsgShortMigRIO;
	public static RJDataWndInf UsgShortMigHit;
	public static RJDataWndInf UsgShortUpdRIO;
	public static RJDataWndInf UsgShortUpdHit;
	public static RJDataWndInf UsgShortUpdTrs;
	public static RJDataWndInf UsgShortUpdRsp;
	public static RJDataWndInf UsgShortRstRIO;
	public static RJDataWndInf UsgShortRstHit;
	public static RJDataWndInf UsgShortAsyRIO;
	public static RJDataWndInf UsgShortAsyRec;
	public static RJDataWndInf UsgShortAsyRCU;
	public static RJDataWndInf UsgShortAsyMCU;
	public static RJDataWndInf UsgShortAsyTrs;
	public static RJDataWndInf UsgShortAsyRsp;
	public static RJDataWndInf UsgShortSchRec;
	public static RJDataWndInf UsgShortSchMis;
	public static RJDataWndInf UsgShortRemRec;
	public static RJDataWndInf UsgShortSchAtt;
	public static RJDataWndInf UsgShortSycPct;
	public static RJDataWndInf UsgShortSycTrk;
	public static RJDataWndInf UsgShortSdFile;
	public static RJDataWndInf UsgChartNot;
	public static RJDataWndInf UsgGuideSetOperation;
	public static RJDataWndInf UsgGuideCancelOperation;
	public static RJDataWndInf UsgYtitleCount;
	public static RJDataWndInf UsgYtitleTrans;
	public static RJDataWndInf UsgYTitleTime;
	public static RJDataWndInf UsgYtitlePercent;
	public static RJDataWndInf UsgYtitleTrans_MB;
	public static RJDataWndInf UsgYtitleCapa_MB;
	public static RJDataWndInf Usage_ItemObjFore;
	public static RJDataWndInf Usage_ItemObjBack;
	public static RJDataWndInf Usage_ItemBaseColor;
	public static RJDataWndInf Usage_ItemBtnFore;
	public static RJDataWndInf Usage_ItemBtnBack;
	public static RJDataWndInf UsgItemMenuCloseAll;
	public static RJDataWndInf UsgItemMenuLarge;
	public static RJDataWndInf UsgItemMenuNormal;
	public static RJDataWndInf UsgTitleCache;
	public static RJDataWndInf UsgItemRioUck;
	public static RJDataWndInf UsgItemSchRecordset;
	public static RJDataWndInf UsgItemMissCnt;
	public static RJDataWndInf UsgItemRemRecordset;
	public static RJDataWndInf UsgItemAttemptCnt;
	public static RJDataWndInf UsgItemSideFile;
	public static RJDataWndInf UsgGraphTitle;
	public static RJDataWndInf UsgGraphLdevTitle;
	public static RJDataWndInf HistcolmOpeDate;
	public static RJDataWndInf HistcolmStartDate;
	public static RJDataWndInf HistcolmOpe;
	public static RJDataWndInf HistcolmVOL;
	public static RJDataWndInf HistcolmPairVOL;
	public static RJDataWndInf HistcolmCopyTime;
	public static RJDataWndInf HistOpePairStart;
	public static RJDataWndInf HistOpePairComp;
	public static RJDataWndInf HistOpeDelPair;
	public static RJDataWndInf HistOpeSuspend;
	public static RJDataWndInf HistOpeSuspendFail;
	public static RJDataWndInf HistOpeResyncStart;
	public static RJDataWndInf HistOpeResyncComp;
	public static RJDataWndInf ChildRcuShowSsidSPathS;
	public static RJDataWndInf ChildRcuEditSsidPathOperation;
	public static RJDataWndInf GuidcolmItem;
	public static RJDataWndInf GuidstrSSID;
	public static RJDataWndInf GuidstrPath;
	public static RJDataWndInf GuidstrAdd;
	public static RJDataWndInf GuidstrDelete;
	public static RJDataWndInf GuidstrTooLong;
	public static RJDataWndInf GuidcolmErrCode;
	public static RJDataWndInf EditMenuItemErrorDetail;
	public static RJDataWndInf PresetData;
	public static RJDataWndInf CUFree;
	public static RJDataWndInf GuidcolmID;
	public static RJDataWndInf CUFreeAny;
	public static RJDataWndInf CUFreeAuto;
	public static RJDataWndInf RcuLabelRCUid;
	public static RJDataWndInf GuidcolmRCUID;
	public static RJDataWndInf PairLabelid;
	public static RJDataWndInf GuidcolmCopyProgress;
	public static RJDataWndInf PairDetailRefreshCheck;
	public static RJDataWndInf RCUDetailRefreshCheck;
	public static RJDataWndInf WaitDialogText;
	public static RJDataWndInf RCPresetTitle;
	public static RJDataWndInf Pair_volUnlimited;
	public static RJDataWndInf Pair_Usedvol;
	public static RJDataWndInf AddRcuFibre_CheckDefault;
	public static RJDataWndInf PairDelForce_No;
	public static RJDataWndInf PairDelForce_Yes;
	public static RJDataWndInf MsgHistory;
	public static RJDataWndInf MsgTrace;
	public static RJDataWndInf MsgMacroTrace;
	public static RJDataWndInf MsgErrorTrace;
	public static RJDataWndInf Label_CapBlocks;
	public static RJDataWndInf Label_RcuDetailRtTime;
	public static RJDataWndInf Label_MSec;
	public static RJDataWndInf RcuOptionRtTime;

	public static RJDataWndInf Label_InternalExternal;
	public static RJDataWndInf Vol_Internal;
	public static RJDataWndInf Vol_External;
	public static RJDataWndInf LockStatus_Locked;
	public static RJDataWndInf LockStatus_Access;
	public static RJDataWndInf Label_PathBlockadeSIM;
	public static RJDataWndInf Label_PathBlockadeSIM_range;
	public static RJDataWndInf Guidcolm_PathBlockadeSIM;
    public static RJDataWndInf Label_LockID;
	public static RJDataWndInf Label_LockStatus;
	public static RJDataWndInf Label_ChgHAM;
	public static RJDataWndInf DKCModel_HM700;
	public static RJDataWndInf DKCModel_900;
	public static RJDataWndInf DKCModel_800;
	public static RJDataWndInf DKCModel_700;
	public static RJDataWndInf DKCModel_600;
	public static RJDataWndInf DKCModel_500;

    public static RJDataWndInf Label_RcuDetailContID;
    public static RJDataWndInf Label_RcuAddLDKC;
    public static RJDataWndInf ColmMessage;
    public static RJDataWndInf ColmMessagePairROOT;
	public static RJDataWndInf ColmMessagePairLDKC;
	public static RJDataWndInf ColmMessagePairNoVolume;
    public static RJDataWndInf Label_PairCopyTime;
    public static RJDataWndInf Label_HistoryPage;
    public static RJDataWndInf WaitDialogQuitText;

	public static RJDataWndInf Title_TimeStamp;
	public static RJDataWndInf Title_TimeStamp_Short;
	public static RJDataWndInf TimeStamp_Enable;
	public static RJDataWndInf TimeStamp_Disable;
	public static RJDataWndInf ChangeHAM_Yes;
	public static RJDataWndInf ChangeHAM_No;
	public static RJDataWndInf SyncMode_MultiC;

	public static RJDataWndInf GuidcolmPM;
	public static RJDataWndInf LabelPM;
	public static RJDataWndInf PM_Withdraw;
	public static RJDataWndInf PM_Withdraw_Full;
		
	public static Color STDFGCLR = Color.black;
	public static Color STDFGCLR2= Color.white;
	public static Color STDBGCLR = Color.lightGray;
	public static Color STDBGCLR2= Color.white;
	public static Color R700_WAKU   = new Color(193,198,209);
	public static Color ESPBGCLR1   = new Color(000,000,153);
	public static Color ESPBGCLR2   = new Color(153,153,255);
	public static Color ESPBGCLR3   = new Color(000,102,153);

	//////////////////IDMode
	public int ApiKind = 2;
	public String APKey = "HORC";
	public String TRCKey = "[HORC]";
	public static int MsgBui = 6010;
	public int MsgBuiDKC = 6005;
	int PPFunc = 5;
		public String PPKeyBase = RJDataPPKey.FUNC_NAME_HORC;
		String PPKeyAsync = RJDataPPKey.FUNC_NAME_HORCA;
		String PPKeyPrdc = null;
		String PPKeyOSW = RJDataPPKey.FUNC_NAME_HAM;
		int PPTabBase = 1;
		int PPTabPrdc = 4;
	
	int RackModel = 0;

	public RJRmcpGuide(int kind){
		ApiKind = kind;
		// unknown kinds fall back to HORC
		switch (kind){
			case 1:
			case 2:
			case 3:
				break;
			default:
				ApiKind = 2;
				System.out.println(TRCKey+" costructor parameter:"+kind);
				break;
		}
		switch (ApiKind){
			case 1:
				APKey = "HRC";
				TRCKey = "[HRC]";
				PPFunc = 7;
				PPKeyBase = RJDataPPKey.FUNC_NAME_HRC;
				PPKeyAsync = RJDataPPKey.FUNC_NAME_HRCA;
				PPKeyOSW = null;
				PPTabBase = 1;
				PPTabPrdc = 4;
				setAppChnlType(0);
				break;
			case 2:
				APKey = "HORC";
				TRCKey = "[HORC]";
				PPFunc = 5;
				PPKeyBase = RJDataPPKey.FUNC_NAME_HORC;
				PPKeyAsync = RJDataPPKey.FUNC_NAME_HORCA;
				PPKeyPrdc = null;
				PPKeyOSW = RJDataPPKey.FUNC_NAME_HAM;
				PPTabBase = 1;
				PPTabPrdc = -1;
				setAppChnlType(0);
				break;
			case 3:
				APKey = "HRC";
				TRCKey = "[HODM]";
				PPFunc = 10;
				PPKeyBase = null;
				PPKeyAsync = null;
				PPKeyPrdc = null;
				PPKeyOSW = null;
				PPTabBase = 1;
				PPTabPrdc = -1;
				setAppChnlType(1);
				break;
			default:
				break;
		}
		MsgBui = 6010;
		setMode(0);
	}

	public String getAPKey(){
		return APKey;
	}
	public String getTRCKey(){
		return TRCKey;
	}
	
	public static int getMsgBui(){
		return MsgBui;
	}
	public int getMsgBuiDKC(){
		return MsgBuiDKC;
	}
	public int getApiKind(){
		return ApiKind;
	}
	public int getPPFunc(){
		return PPFunc;
	}
	public int getPPTabBase(){
		return PPTabBase;
	}
	public int getPPTabPrdc(){
		if (PPTabPrdc < 0){
			System.out.println(TRCKey+" PRDC tab:"+getApiKind()+":"+PPTabPrdc);
		}
		return PPTabPrdc;
	}
	public String getPPKeyBase(){
		return PPKeyBase;
	}
	public String getPPKeyAsync(){
		if (PPKeyAsync == null){
			System.out.println(TRCKey+" ASYNC key:"+getApiKind()+":"+PPKeyAsync);
		}
		return PPKeyAsync;
	}
	public String getPPKeyPrdc(){
		if (PPKeyPrdc == null){
			System.out.println(TRCKey+" PRDC key:"+getApiKind()+":"+PPKeyPrdc);
		}
		return PPKeyPrdc;
	}

	public String getPPKeyOSW(){
		if (PPKeyOSW == null){
			System.out.println(TRCKey+" HAM key:"+getApiKind()+":"+PPKeyOSW);
		}
		return PPKeyOSW;
	}

	//////////////IDmode end

	//debug
	public static void setMode(int mode){
		ID_Debug = mode;
	}
	public static int getMode(){
		return ID_Debug;
	}
	public static int ID_Debug = 0;

	private int AppChnlType = 0;
	
	public void setAppChnlType(int type) {
		AppChnlType=type;
	}

	public int getAppChnlType() {
		return AppChnlType;
	}

	//column

	////////////////////// MDKC column //////////////////////////
	// // MRCU column
	public String[] colmMRCU;
	// CUFREE MODE MRCU column
	public String[] colmCUFreeMRCU;

	// // pair column
	public String[] colmPair;
	public String[] colmCTG;
	public String[] colmCTG_CUFree;
	// // add MRCU column
	public String[] colmAddRCU_F;
	public String[] colmAddRCU_F_CUFree;
	public String[] colmAddRCU_F_CUFree_HM;
	public String[] colmAddRCU_S;
	// // delete MRCU column
	public String[] colmDelRCU;
	public String[] colmDelRCU_CUFree;
	public String[] colmDelRCU_CUFree_HM;
	// // change MD / MRCU option column
	public String[] colmRCUOpt_F;
	public String[] colmRCUOpt_F_CUFree;
	public String[] colmRCUOpt_F_CUFree_HM;
	public String[] colmRCUOpt_S;
	// //path add column
	public String[] colmAddPath_F;
	// // add path filtering column
	public String[] colmAddPath_S;
	// // Delete path column
	public String[] colmDelPath_F;
	// // Delete path filtering column
	public String[] colmDelPath_S;
	// // add SSID column
	public String[] colmAddSSID;
	// // delete SSID column
	public String[] colmDelSSID;

	// // MRCU column in MRCU Detail Window
	public String[] colmMRCU_Detail;
	// CUFREE MODE MRCU column
	public String[] colmCUFreeMRCU_Detail;

	// /////////////// HMDKC column
	public String[] colmAddPair_S;
	public String[] colmAddPair_A;
	public String[] colmAddPair_O;
	public String[] colmResync_S;
	public String[] colmResync_A;
	public String[] colmResync_O;
	public String[] colmRResync_O;
	public String[] colmSplitR_S;
	public String[] colmSplitR_A;
	public String[] colmSplitS_S;
	public String[] colmSplitS_A;
	public String[] colmPairOpt_S;
	public String[] colmPairOpt_A;
	public String[] colmReleaseHAM;
	public String[] colmSetHAM;
	public String[] colmEditLockID;
	public String[] colmLockIDList;
	public String[] colmAddCTG;
	public String[] colmAddCTGDB;
	public String[] colmDelCTG;
	public String[] colmAsyncOpt;
	public String[] colmAsyncOptDB;

	//// PORT list
	public String[] PortList;
	public String[] PortList_500;
	public String[] PortList_600;
	public String[] PortList_700;
	public String[] PortList_HM700;

	//for delete port list
	public String[] R700_deletePortList;
	public String[] HM700_deletePortList;

	//// HRCDKC column
	public String[] colmPairHRC;
	public String[] colmAddPairHRC_S;
	public String[] colmAddPairHRC_A;
	public String[] colmResyncHRC_S;
	public String[] colmResyncHRC_A;
	public String[] colmSplitRHRC_S;
	public String[] colmSplitRHRC_A;
	public String[] colmSplitSHRC_S;
	public String[] colmSplitSHRC_A;
	public String[] colmPairOptHRC_S;
	public String[] colmPairOptHRC_A;
	public String[] colmAddCTGHRC;
	public String[] colmAsyncOptHRC;
	public String[] colmPairErase;

	public String[] ItemShortName;
	public String[] ItemStandardName;
	//Y軸のタイトル
	public String[] YAxisTitle;
	//// History tabel;
	public String[] colmHistory;
	//// PreSet column
	public String[] colmPreset;
	//// PairError
	public String[] colmPairMsg;
    
}
