/*
 * Supplies the display colours and label strings for the HUR and HUR_MF remote-copy screens, on
 * top of RJRmcpGuide. The constructor turns the API kind into a lookup section key, a trace
 * prefix, a message module and a property key base. getGUIStr reads every colour and label through
 * RJCom.getWinInf under that section key, then calls makeStringTable. makeStringTable builds the
 * column-header arrays from the label objects. getGUIStr must therefore run after construction,
 * and makeStringTable relies on the label fields already being filled.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.horc.RJRmcpGuide;

public class RJHurRmcpGuide extends RJRmcpGuide implements RJHurRmcpMacro {

    /**
     * Returns API_HUR for every instance, including one built with API_HUR_MF, because ApiKind is
     * not consulted here.
     */
    public int getOpenAPI() {
        return API_HUR;
    }

    /**
     * Chooses the per-kind settings from the argument. For 4085 (API_HUR_MF) the section key
     * becomes "HURMF", the trace prefix "[HUR_MF]" and MsgBui 6610. For 4084 it takes the "HUR"
     * values with MsgBui 6510.
     */
    public RJHurRmcpGuide(int a_iApiKind) {
        super(a_iApiKind);
        // ApiKind is assigned again after the superclass constructor, so the default branch below
        // can overwrite it.
        ApiKind = a_iApiKind;
        switch (ApiKind) {
        case API_HUR:
            APKey = "HUR";
            TRCKey = "[HUR]";
            MsgBui = MSG_MOD_HUR_OPEN;
            PPKeyBase = RJDataPPKey.FUNC_NAME_HUR;
            break;
        case API_HUR_MF:
            APKey = "HURMF";
            TRCKey = "[HUR_MF]";
            MsgBui = MSG_MOD_HUR_MF;
            PPKeyBase = RJDataPPKey.FUNC_NAME_HURMF;
            break;
        // Any other kind, such as 9, falls back to the plain HUR settings and stores API_HUR in
        // ApiKind. The trace line then prints "[HUR] costructor parameter:9", so the rejected
        // value is still visible.
        default:
            APKey = "HUR";
            TRCKey = "[HUR]";
            MsgBui = MSG_MOD_HUR_OPEN;
            PPKeyBase = RJDataPPKey.FUNC_NAME_HUR;
            ApiKind = API_HUR;
            System.out.println(TRCKey + " costructor parameter:" + a_iApiKind);
            break;
        }
        // Both settings are reset to 0 after the switch, whatever kind was chosen.
        setAppChnlType(0);
        setMode(0);
    }

    /**
     * Calls the superclass loader first, then overrides or adds entries under this instance's
     * APKey, so "HUR" and "HURMF" instances read the same key names from different sections.
     * Colour lookups pass an empty fourth string, while label lookups pass English text there.
     */
    public void getGUIStr(RJDataControl inDC) {
        super.getGUIStr(inDC);
        // The first four colour keys carry an upper-case "HORC_" prefix and the later ones use
        // "horc". The field names drop the prefix, so a key must be edited in the string itself
        // and not derived from the field name.
        PORT_IDENTPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "HORC_PORT_IDENTPanelBgClr", "", STDBGCLR);
        RCU_IDENTPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "HORC_RCU_IDENTPanelBgClr", "", STDBGCLR);
        RCU_BASEPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "HORC_RCU_BASEPanelBgClr", "", STDBGCLR);
        RCU_itemPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "HORC_RCU_itemPanelBgClr", "", STDBGCLR);
        RcuDetail_itemPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuDetail_itemPanelBgClr", "", STDBGCLR);
        // Header label colours pass STDFGCLR, while panel and base colours pass STDBGCLR. Every
        // *_headerLabelForeClr entry below follows the same split.
        RcuDetail_headerLabelForeClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuDetail_headerLabelForeClr", "", STDFGCLR);
        RcuDetail_headerPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuDetail_headerPanelBgClr", "", STDBGCLR);
        RcuDetail_BaseBgClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuDetail_BaseBgClr", "", STDBGCLR);
        RcuDetail_PanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuDetail_PanelBgClr", "", STDBGCLR);

        FibrePath_BaseBgClr = RJCom.getWinInf(inDC, APKey,
                "horcFibrePath_BaseBgClr", "", STDBGCLR);
        FibrePath_PanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcFibrePath_PanelBgClr", "", STDBGCLR);
        FibrePath_itemPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcFibrePath_itemPanelBgClr", "", STDBGCLR);
        FibrePath_headerPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcFibrePath_headerPanelBgClr", "", STDBGCLR);
        FibrePath_headerLabelForeClr = RJCom.getWinInf(inDC, APKey,
                "horcFibrePath_headerLabelForeClr", "", STDFGCLR);

        AddRcuFibre_BaseBgClr = RJCom.getWinInf(inDC, APKey,
                "horcAddRcuFibre_BaseBgClr", "", STDBGCLR);
        AddRcuFibre_itemPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcAddRcuFibre_itemPanelBgClr", "", STDBGCLR);
        AddRcuFibre_headerPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcAddRcuFibre_headerPanelBgClr", "", STDBGCLR);
        AddRcuFibre_headerLabelForeClr = RJCom.getWinInf(inDC, APKey,
                "horcAddRcuFibre_headerLabelForeClr", "", STDFGCLR);
        AddRcuFibre_PanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcAddRcuFibre_PanelBgClr", "", STDBGCLR);

        RcuOpt_BaseBgClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuOpt_BaseBgClr", "", STDBGCLR);
        RcuOpt_itemPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuOpt_itemPanelBgClr", "", STDBGCLR);
        RcuOpt_headerLabelForeClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuOpt_headerLabelForeClr", "", STDFGCLR);
        RcuOpt_headerPanelBgClr = RJCom.getWinInf(inDC, APKey,
                "horcRcuOpt_headerPanelBgClr", "", STDBGCLR);

        // From here on the lookups fill label objects whose getGuidance() text makeStringTable
        // copies into column headers.
        cmdOmit = RJCom.getWinInf(inDC, APKey, "cmdOmit", "Cancel", STDFGCLR);
        CUFreeAuto = RJCom.getWinInf(inDC, APKey, "CUFreeAuto", "Default",
                STDFGCLR);
        AddRcuFibre_CheckDefault = RJCom.getWinInf(inDC, APKey,
                "AddRcuFibre_CheckDefault", "Default", STDFGCLR);
        GuidcolmCUNum = RJCom.getWinInf(inDC, APKey, "GuidcolmCUNum",
                "Controller ID", STDFGCLR);
        GuidcolmID = RJCom.getWinInf(inDC, APKey, "GuidcolmID", "Path Gr.ID",
                STDFGCLR);
        // GuidcolmMPort1..8 and GuidcolmRPort1..8 are loaded as matched pairs and interleaved by
        // makeStringTable. Adding a port therefore needs both a lookup here and an entry there.
        GuidcolmMPort = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort", "Port",
                STDFGCLR);
        GuidcolmMPort1 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort1",
                "Port1", STDFGCLR);
        GuidcolmMPort2 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort2",
                "Port2", STDFGCLR);
        GuidcolmMPort3 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort3",
                "Port3", STDFGCLR);
        GuidcolmMPort4 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort4",
                "Port4", STDFGCLR);
        GuidcolmMPort5 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort5",
                "Port5", STDFGCLR);
        GuidcolmMPort6 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort6",
                "Port6", STDFGCLR);
        GuidcolmMPort7 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort7",
                "Port7", STDFGCLR);
        GuidcolmMPort8 = RJCom.getWinInf(inDC, APKey, "GuidcolmMPort8",
                "Port8", STDFGCLR);
        GuidcolmRPort = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort",
                "Pair-Port", STDFGCLR);
        GuidcolmRPort1 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort1",
                "Pair-Port1", STDFGCLR);
        GuidcolmRPort2 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort2",
                "Pair-Port2", STDFGCLR);
        GuidcolmRPort3 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort3",
                "Pair-Port3", STDFGCLR);
        GuidcolmRPort4 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort4",
                "Pair-Port4", STDFGCLR);
        GuidcolmRPort5 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort5",
                "Pair-Port5", STDFGCLR);
        GuidcolmRPort6 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort6",
                "Pair-Port6", STDFGCLR);
        GuidcolmRPort7 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort7",
                "Pair-Port7", STDFGCLR);
        GuidcolmRPort8 = RJCom.getWinInf(inDC, APKey, "GuidcolmRPort8",
                "Pair-Port8", STDFGCLR);
        ChildRcuShowMcuSRcuS = RJCom.getWinInf(inDC, APKey,
                "ChildRcuShowMcuSRcuS", "Display DKC(s)", STDFGCLR);
        ChildRcuShowSsidSPathS = RJCom.getWinInf(inDC, APKey,
                "ChildRcuShowSsidSPathS", "Display Path(s)", STDFGCLR);
        TopTitleRCU = RJCom.getWinInf(inDC, APKey, "TopTitleRCU",
                "UniversalReplicator DKC Operations", STDFGCLR);
        GetRcuOptionResourceShorageMcu = RJCom.getWinInf(inDC, APKey,
                "GetRcuOptionResourceShorageMcu", "Resource Shortage (Port)",
                STDFGCLR);
        GetRcuOptionResourceShorageRcu = RJCom.getWinInf(inDC, APKey,
                "GetRcuOptionResourceShorageRcu",
                "Resource Shortage (Pair-Port)", STDFGCLR);
        GetRcuOptionRcuPortNumberMismatch = RJCom.getWinInf(inDC, APKey,
                "GetRcuOptionRcuPortNumberMismatch", "Pair-Port Number Mismatch",
                STDFGCLR);
        GetRcuOptionRcuDoesNotSupportFibreRemoteCopy = RJCom.getWinInf(inDC,
                APKey, "GetRcuOptionRcuDoesNotSupportFibreRemoteCopy",
                "Pair-Port Type Mismatch", STDFGCLR);
        RCUDetailRefreshCheck = RJCom
                .getWinInf(
                        inDC,
                        APKey,
                        "RCUDetailRefreshCheck",
                        "Refresh the DKC Operations tab after this panel is closed",
                        STDFGCLR);
        RcuDetailSN = RJCom.getWinInf(inDC, APKey, "RcuDetailSN", "DKC S/N :",
                STDFGCLR);
        RcuDetailRcuRegisteredAt = RJCom.getWinInf(inDC, APKey,
                "RcuDetailRcuRegisteredAt", "DKC Registered :", STDFGCLR);
        Label_Channel = RJCom.getWinInf(inDC, APKey, "Label_Channel",
                "M-R Path :", STDFGCLR);
        GetRcuOptionMcuPort = RJCom.getWinInf(inDC, APKey,
                "GetRcuOptionMcuPort", "Port", STDFGCLR);
        ChildRcuMcuRcu = RJCom.getWinInf(inDC, APKey, "ChildRcuMcuRcu", "DKC",
                STDFGCLR);
        RcuLabelRCUid = RJCom.getWinInf(inDC, APKey, "RcuLabelRCUid",
                "Path Gr. ID:", STDFGCLR);
        GuidcolmRCUID = RJCom.getWinInf(inDC, APKey, "GuidcolmRCUID",
                "Path Gr. ID", STDFGCLR);
        GetRcuOptionRcuPort = RJCom.getWinInf(inDC, APKey,
                "GetRcuOptionRcuPort", "Pair-Port", STDFGCLR);
        ChildRcuRcuStatus = RJCom.getWinInf(inDC, APKey, "ChildRcuRcuStatus",
                "DKC Status", STDFGCLR);
        GuidstrRCUOperation = RJCom.getWinInf(inDC, APKey,
                "GuidstrRCUOperation", "DKC Operations", STDFGCLR);
        ChildRcuEditSsidPathOperation = RJCom.getWinInf(inDC, APKey,
                "ChildRcuEditSsidPathOperation", "Edit Path(s)", STDFGCLR);
        // ChildRcuRegisterFibre, ChildRcuRegisterRcu and ChildRcuRegisterRcuFibre are separate
        // keys that all pass "Add DKC", so each screen can be given its own text by key.
        ChildRcuRegisterFibre = RJCom.getWinInf(inDC, APKey,
                "ChildRcuRegisterFibre", "Add DKC", STDFGCLR);
        ChildRcuDeleteRcuS = RJCom.getWinInf(inDC, APKey, "ChildRcuDeleteRcuS",
                "Delete DKC", STDFGCLR);
        ChildRcuChangeRcuSOption = RJCom.getWinInf(inDC, APKey,
                "ChildRcuChangeRcuSOption", "Change DKC Option", STDFGCLR);
        ChildRcuRegisterRcu = RJCom.getWinInf(inDC, APKey, "ChildRcuRegisterRcu", "Add DKC", STDFGCLR);
        ChildRcuRegisterRcuFibre = RJCom.getWinInf(inDC, APKey, "ChildRcuRegisterRcuFibre", "Add DKC", STDFGCLR);
        GuidstrRcuSN = RJCom.getWinInf(inDC, APKey, "GuidstrRcuSN", "DKC S/N", STDFGCLR);
        GuidstrPort = RJCom.getWinInf(inDC, APKey, "GuidstrPort", "M-R Path", STDFGCLR);
        ChildRcuRcuOption = RJCom.getWinInf(inDC, APKey, "ChildRcuRcuOption", "DKC Option", STDFGCLR);
        RcuFibreRcuOptionFibre = RJCom.getWinInf(inDC, APKey, "RcuFibreRcuOptionFibre", "DKC Option", STDFGCLR);
        ChildPortMode = RJCom.getWinInf(inDC, APKey, "ChildPortMode", "Attribute", STDFGCLR);
        RCU_ChildRcuDisplaysMcuAndRcu_T = RJCom.getWinInf(inDC, APKey, "RCU_ChildRcuDisplaysMcuAndRcu_T", "Display DKC", STDFGCLR);
        // Runs last because the header arrays copy text out of the label fields when they are
        // built. A label reloaded after this call does not reach the arrays until makeStringTable
        // runs again.
        makeStringTable();
    }

    /**
     * Rebuilds each header array as plain strings from the current label objects, after the
     * superclass builds its own arrays. Several fields read here are not assigned in this class:
     * GuidstrSN, GuidcolmChannel, GuidcolmStatus, GuidcolmPath, GuidcolmMinPath, GuidcolmRIO and
     * GuidcolmErrCode. They must be non-null by then, or getGuidance() throws.
     */
    public void makeStringTable() {
        super.makeStringTable();

        // Six columns. Controller ID sits at 0, S/N at 1, path group ID at 2 and status at 4, the
        // same positions as the matching INDEX_DKC_TABLE_* constants.
        colmCUFreeMRCU = new String[] { GuidcolmCUNum.getGuidance(),
                GuidstrSN.getGuidance(), GuidcolmID.getGuidance(),
                GuidcolmChannel.getGuidance(), GuidcolmStatus.getGuidance(),
                GuidcolmPath.getGuidance() };

        // 24 columns in this order: five identity columns, then port and pair-port headers
        // interleaved for ports 1 to 8 (Port1, Pair-Port1, Port2, ...), then minimum path, RIO and
        // error code. Cell rows built for this header must keep that order.
        colmAddRCU_F_CUFree = new String[] { GuidcolmCUNum.getGuidance(),
                GuidstrSN.getGuidance(), GuidcolmRCUID.getGuidance(),
                GuidcolmChannel.getGuidance(), GuidcolmPath.getGuidance(),
                GuidcolmMPort1.getGuidance(), GuidcolmRPort1.getGuidance(),
                GuidcolmMPort2.getGuidance(), GuidcolmRPort2.getGuidance(),
                GuidcolmMPort3.getGuidance(), GuidcolmRPort3.getGuidance(),
                GuidcolmMPort4.getGuidance(), GuidcolmRPort4.getGuidance(),
                GuidcolmMPort5.getGuidance(), GuidcolmRPort5.getGuidance(),
                GuidcolmMPort6.getGuidance(), GuidcolmRPort6.getGuidance(),
                GuidcolmMPort7.getGuidance(), GuidcolmRPort7.getGuidance(),
                GuidcolmMPort8.getGuidance(), GuidcolmRPort8.getGuidance(),
                GuidcolmMinPath.getGuidance(), GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance() };

        // Deletion lists only the identifying columns plus the error code, four columns in all.
        colmDelRCU_CUFree = new String[] { GuidcolmCUNum.getGuidance(),
                GuidstrSN.getGuidance(), GuidcolmRCUID.getGuidance(),
               GuidcolmErrCode.getGuidance() };

        colmRCUOpt_F_CUFree = new String[] { GuidcolmCUNum.getGuidance(),
                GuidstrSN.getGuidance(), GuidcolmRCUID.getGuidance(),
                GuidcolmChannel.getGuidance(), GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(), GuidcolmErrCode.getGuidance() };

        // colmAddPath_F and colmDelPath_F hold the same six headers as separate arrays, so editing
        // one leaves the other unchanged.
        colmAddPath_F = new String[] { GuidcolmCUNum.getGuidance(),
                GuidstrSN.getGuidance(), GuidcolmChannel.getGuidance(),
                GuidcolmMPort.getGuidance(), GuidcolmRPort.getGuidance(),
                GuidcolmErrCode.getGuidance() };

        colmDelPath_F = new String[] { GuidcolmCUNum.getGuidance(),
                GuidstrSN.getGuidance(), GuidcolmChannel.getGuidance(),
                GuidcolmMPort.getGuidance(), GuidcolmRPort.getGuidance(),
                GuidcolmErrCode.getGuidance() };
        // Six entries, and the last header is an empty string, so that column shows no title.
        // Unlike the other arrays it starts with the path group ID instead of the controller and
        // serial columns.
        colmCUFreeMRCU_Detail = new String[] { GuidcolmID.getGuidance(),
                GuidcolmChannel.getGuidance(), GuidcolmStatus.getGuidance(),
                GuidcolmMPort.getGuidance(), GuidcolmRPort.getGuidance(), "" };
    }

}
