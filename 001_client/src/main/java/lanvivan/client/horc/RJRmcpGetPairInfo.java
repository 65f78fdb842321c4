/*
 * Fills caller-allocated table arrays for pair screens. For each pair, data gets the display
 * strings and koushin gets the raw value behind each cell, while colorRsrv and clmnWidths get
 * colour codes and column widths. horcSetPairTableData renders the pair list from
 * RJRmcpPairDataForDisplay rows. The horcSetPairTableDataFor* methods render pending add, resume,
 * suspend, delete, option, lock and reverse-resync requests held in
 * RJHorcPairData.RJHorcPairToEdit entries, decoding their option bit fields into RJRmcpGuide text.
 * The preCheck* methods attach error codes to those entries and ask for confirmation through
 * RJComDialog. The width overloads and preCheckDelPair read the iApiKind field, which only
 * horcSetPairTableData assigns, so that method is expected to run first; until then the field
 * holds 0 and the default branches apply.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1PairSummary;
import lanvivan.client.data.RJDataRmcpHorcPairLU;
import lanvivan.serverux.dataimpl.RMCPAdd1Pair;
import lanvivan.serverux.dataimpl.RMCPChange1PairOption;
import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPResume1Pair;
import lanvivan.serverux.dataimpl.RMCPSupend1Pair;
import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPsetOSWto1Pair;

/**
 * Horc Pair関連データから表示データに変換する
 */
public class RJRmcpGetPairInfo implements RJRmcpMacro {
    /** ガイダンス */
    RJRmcpGuide RJHorcGuide;
    /** データへアクセスするためのデータコントローラ */
    RJRmcpDataControl rmcpData;
    /** TRCキー */
    String sTRCKey;
    /** RMCP API種別 */
    int iApiKind;
    /** TC, TC-FMリスト表示カラム(ペア状態) */
    public final static int COLUMN_TCLIST_STATUS      = 1;
    /** TCリスト表示カラム(RCU S/N) */
    public final static int COLUMN_TCLIST_RCU_SERIAL  = 3;
    /** TCリスト表示カラム(パスグループ) */
    public final static int COLUMN_TCLIST_PAIR_PGL    = 5;
    /** TCリスト表示カラム(モード) */
    public final static int COLUMN_TCLIST_MODE        = 5;

    /** TC-FMリスト表示カラム(ペア状態) */
    public final static int COLUMN_TCMFLIST_STATUS    = 1;
    /** TC-FMリスト表示カラム(モード) */
    public final static int COLUMN_TCMFLIST_MODE      = 6;

    /**
     * コンストラクタ
     * @param dataControl データアクセス用コントローラ
     */
    public RJRmcpGetPairInfo(RJRmcpDataControl dataControl) {
        // The guide is taken from the controller passed in, so RJHorcGuide and rmcpData describe
        // the same session. The TRC key is read once here and kept in the field.
        RJHorcGuide = dataControl.getRmcpGuide();
        rmcpData    = dataControl;

        sTRCKey = RJHorcGuide.getTRCKey();
    }

    /**
     * ペアリストの表示データを設定する
     * @param pairs      ペア情報リスト
     * @param data       表示データテーブル
     * @param koushin    表示データに対応する値
     * @param colorRsrv  セルの表示色
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableData(ArrayList pairs, String [][] data, int [][] koushin, int [][] colorRsrv, int [] clmnWidths)
    {
        // isHM() picks the narrower 11-column width template for API kind 2. In that layout the
        // two lock columns are never written for non-OSW rows.
        boolean             isVSPG   = RJDataControl.getDataControl().isHM();

        // Stores the API kind in the field as well as using it here. The width-setting overloads
        // and preCheckDelPair later read this field rather than asking the guide again. Kind 1,
        // kind 2 and any other value select three different column layouts.
        iApiKind = RJHorcGuide.getApiKind();
        switch(iApiKind) {
        // Kind 1 uses 13 columns in write order: own LDEV, status, partner serial, SSID or RCU ID,
        // partner LDEV, mode, fence, diff, CTG, progress, timestamp, PM and CLPR.
        case 1:
            // 表示幅指定
            int clmnWidth[] = new int[]{105, 200, 100, 60, 105, 60, 80, 85, 45, 80, 75, 80, 100};

            // clmnWidths must have at least as many entries as the chosen template, otherwise this
            // copy loop throws ArrayIndexOutOfBoundsException.
            for(int i = 0; i < clmnWidth.length; i++) {
                clmnWidths[i] = clmnWidth[i];
            }
            break;
        case 2:
            // 表示幅指定
            if (isVSPG) {
                // Under isHM() there are 11 columns, because the lock ID and lock status columns
                // are left out and CLPR follows the progress column directly.
                clmnWidth = new int[]{220, 200, 100, 60, 220, 60, 80, 85, 45, 80, 100};
            } else {
                // Outside HM the row has 13 columns, with the lock ID (160) and lock status (170)
                // columns placed before CLPR.
                clmnWidth = new int[]{220, 200, 100, 60, 220, 60, 80, 85, 45, 80, 160, 170, 100};
            }

            for(int i = 0; i < clmnWidth.length; i++) {
                clmnWidths[i] = clmnWidth[i];
            }
            break;
        default:
            // 表示幅指定
            clmnWidth = new int[]{40, 50, 200, 60, 50, 40, 40, 50, 60, 70, 85, 50, 45, 100};

            for(int i = 0; i < clmnWidth.length; i++) {
                clmnWidths[i] = clmnWidth[i];
            }
        }

        // The number of colour cells to reset per row comes from the length of the guide's header
        // array for this layout, not from the width template. Each row of colorRsrv must be at
        // least this long.
        int dColCnt;
        if(2 == iApiKind) {
            dColCnt = RJHorcGuide.colmPair.length;
        } else {
            dColCnt = RJHorcGuide.colmPairHRC.length;
        }

        // データをセット
        for(int i = 0, col = 0; i < pairs.size(); i++) {
            // セルの色を初期化
            for(int clCnt = 0; clCnt < dColCnt; clCnt++) {
                // -1 marks a cell without an explicit colour. Every column is reset first, so
                // columns that are blanked or skipped below carry no colour left over from an
                // earlier use of the array.
                colorRsrv[i][clCnt] = -1;
            }

            // col is the running column index. Each section writes at col and then advances it, so
            // the order of the sections below fixes the column order and must stay in step with
            // the width templates above.
            col = 0;

            // 自ボリューム(ポート名, グループ番号, LUN, LDEV)
            if(2 == iApiKind) {
                // For API kind 2 the own volume is written as port name, group, LUN and then the
                // LDEV name in parentheses. Each part comes from rmcpData or RJComUty, and the
                // group is formatted by itoh with width 2.
                data[i][col] = rmcpData.getPortNamefromInternalPortID(((RJRmcpPairDataForDisplay)pairs.get(i)).getOwnPort());
                data[i][col] += "-";
                data[i][col] += RJComUty.itoh(((RJRmcpPairDataForDisplay)pairs.get(i)).getOwnGID(), 2, false);
                data[i][col] +=  "-";
                data[i][col] += rmcpData.getLUNDisplayString(((RJRmcpPairDataForDisplay)pairs.get(i)).getOwnLUN(), false);
                data[i][col] += "(" + rmcpData.getLDEVDisplayName(
                        ((RJRmcpPairDataForDisplay)pairs.get(i)).getLDKC(),
                        ((RJRmcpPairDataForDisplay)pairs.get(i)).getOwnCU(),
                        ((RJRmcpPairDataForDisplay)pairs.get(i)).getOwnLDEV()) + ")";

                // ボリューム属性で表示色を変える
                if(((RJRmcpPairDataForDisplay)pairs.get(i)).getVolAttr() == 0) {
                    // A volume attribute of 0 and a non-zero attribute get two different colour
                    // codes. The table renderer interprets those codes.
                    colorRsrv[i][col] = 120;
                } else {
                    colorRsrv[i][col] = 121;
                }
                col++;
            } else {
                // Other API kinds show only the LDEV display name, and they use a separate pair of
                // colour codes for the two attribute cases.
                data[i][col] = rmcpData.getLDEVDisplayName(
                        ((RJRmcpPairDataForDisplay)pairs.get(i)).getLDKC(),
                        ((RJRmcpPairDataForDisplay)pairs.get(i)).getOwnCU(),
                        ((RJRmcpPairDataForDisplay)pairs.get(i)).getOwnLDEV());

                // ボリューム属性で表示色を変える
                if(((RJRmcpPairDataForDisplay)pairs.get(i)).getVolAttr() == 0) {
                    colorRsrv[i][col] = 146;
                } else {
                    colorRsrv[i][col] = 147;
                }
                col++;
            }

            // 状態 ******************************************
            if(((RJRmcpPairDataForDisplay)pairs.get(i)).getSSWS() == 1 &&
                    ((RJRmcpPairDataForDisplay)pairs.get(i)).getSync() == 3) {
                // SSWSの場合
                koushin[i][col]   = -1;
                // SSWS takes priority over the raw status whenever the SSWS flag is 1 and the sync
                // mode is 3. koushin is set to -1 so the SMPL/deleting test below (0 or 97) fails
                // and the full pair details are still shown.
                data[i][col]      = RJRmcpGuide.PairStat_SSWS.getGuidance();
                colorRsrv[i][col] = 136;
            } else {
                // The raw pair status is kept in koushin so the SMPL/deleting test later in this
                // row can read it. data gets the guidance text chosen by the switch below.
                koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getPairStatus();
                switch(koushin[i][col])
                {
                case 0:
                    data[i][col] = RJRmcpGuide.PairStat_SMPL.getGuidance();
                    colorRsrv[i][col] = 133;
                    // SMPL also recolours the own-volume cell to the left of the status, using the
                    // same colour code as the status cell.
                    colorRsrv[i][col - 1] = 133;
                    break;
                case 1:
                    // Under API kind 2, a warning status displays as PDUB instead of COPY. The
                    // PDUB text is compared again further down to decide whether the rest of the
                    // row is blanked.
                    if (((RJRmcpPairDataForDisplay)pairs.get(i)).isWarningStatus() && 2 == iApiKind) {
                        data[i][col] = RJRmcpGuide.PairStat_PDUB.getGuidance();
                        colorRsrv[i][col] = 137;
                    } else {
                        data[i][col] = RJRmcpGuide.PairStat_COPY.getGuidance();
                        colorRsrv[i][col] = 135;
                    }
                    break;
                case 2:
                // Statuses 2 and 193 both display as PAIR, or as PDUB under the same API kind 2
                // warning rule.
                case 193:
                    if (((RJRmcpPairDataForDisplay)pairs.get(i)).isWarningStatus() && 2 == iApiKind) {
                        data[i][col] = RJRmcpGuide.PairStat_PDUB.getGuidance();
                        colorRsrv[i][col] = 137;
                    } else {
                        data[i][col] = RJRmcpGuide.PairStat_PAIR.getGuidance();
                        colorRsrv[i][col] = 134;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 7:
                case 99:
                    // Statuses 3, 4, 5, 7 and 99 all collapse into the single PSUS text and share
                    // one colour code.
                    data[i][col] = RJRmcpGuide.PairStat_PSUS.getGuidance();
                    colorRsrv[i][col] = 136;
                    break;
                case 64:
                case 68:
                    data[i][col] = RJRmcpGuide.PairStat_Copying.getGuidance();
                    colorRsrv[i][col] = 135;
                    break;
                case 65:
                    data[i][col] = RJRmcpGuide.PairStat_Complete.getGuidance();
                    colorRsrv[i][col] = 134;
                    break;
                case 66:
                    data[i][col] = RJRmcpGuide.PairStat_Erasing.getGuidance();
                    colorRsrv[i][col] = 139;
                    break;
                case 67:
                    data[i][col] = RJRmcpGuide.PairStat_ErasingError.getGuidance();
                    colorRsrv[i][col] = 213;
                    break;
                case 96:
                    data[i][col] = RJRmcpGuide.PairStat_Suspending.getGuidance();
                    colorRsrv[i][col] = 138;
                    break;
                case 97:
                    data[i][col] = RJRmcpGuide.PairStat_Deleting.getGuidance();
                    colorRsrv[i][col] = 139;
                    break;

                // 想定外の状態はPSUE
                default:
                    // Any status code not listed above, for example 6 or 98, is displayed as PSUE.
                    data[i][col] = RJRmcpGuide.PairStat_PSUE.getGuidance();
                    colorRsrv[i][col] = 136;
                    break;
                }
            }

            // ペアステータス(ペア管理サーバ) -> 状態カラムにセットする
            String str = "";
            // The status text chosen above is passed to makePairStatusString together with the
            // host-side enable flag and host status. The combined result replaces the status cell.
            str = data[i][col];
            data[i][col] = RJRmcpDataControl.makePairStatusString(
                    ((RJRmcpPairDataForDisplay)pairs.get(i)).getHostPairEnable(),
                    ((RJRmcpPairDataForDisplay)pairs.get(i)).getHostPairStatus(),
                    str);

            // SMPL, 削除中以外はペア情報を表示
            if(koushin[i][col] != 0 && koushin[i][col] != 97) {

                // A partner port outside 0..255 leaves no partner to show. Every column after the
                // status except the last is set to a space. The column at index 5, where the sync
                // mode normally sits, gets koushin -1 and the others get 0; the last column still
                // shows the CLPR before the loop moves to the next row. For example, port 255 is
                // displayed normally, while -1 or 256 is blanked.
                if(2 == iApiKind) {
                    // 対ペアのポートが範囲外の場合は、CLPR以外を空白にする
                    int pairPort = ((RJRmcpPairDataForDisplay)pairs.get(i)).getPairPort();
                    if(pairPort < 0 || 256 <= pairPort) {
                        int j;
                        for(j = col + 1; j < (data[i].length - 1); j++) {
                            if(j == 5) {
                                koushin[i][j] = -1;
                            } else {
                                koushin[i][j] = 0;
                            }
                            data[i][j] = " ";
                        }
                        // When the blanking loop ends, j equals data[i].length - 1, so the CLPR
                        // always lands in the final column whatever the layout width.
                        koushin[i][j] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getCLPR();
                        data[i][j] = rmcpData.getClprAndClprName(koushin[i][j]);
                        continue;
                    }
                }

                if(2 == iApiKind) {
                    // The status cell may now hold the combined host/array string. When the host
                    // status is enabled, non-empty and contains "/", only the text before the
                    // first "/" is compared with the PDUB guidance.
                    String wkwk = data[i][col];
                    if (((RJRmcpPairDataForDisplay)pairs.get(i)).getHostPairStatus() != null &&
                            !((RJRmcpPairDataForDisplay)pairs.get(i)).getHostPairStatus().isEmpty() &&
                            ((RJRmcpPairDataForDisplay)pairs.get(i)).getHostPairEnable() == 1 &&
                            ((RJRmcpPairDataForDisplay)pairs.get(i)).getHostPairStatus().indexOf("/") != -1) {

                        wkwk  = wkwk.split("/")[0];
                    }

                    // 状態がPDUBでサブステータスが0x80の場合は、CLPR以外を空白にする
                    if (wkwk.equals(RJRmcpGuide.PairStat_PDUB.getGuidance()) &&
                            ((RJRmcpPairDataForDisplay)pairs.get(i)).getSubStatus() == 0x80) {

                        // PDUB with sub-status 0x80 blanks the same range as the port check.
                        // Unlike the port check, every koushin value here becomes 0, including
                        // column 5, and the CLPR again goes into the last column.
                        int j;
                        for(j = col + 1; j < (data[i].length - 1); j++) {
                            koushin[i][j] = 0;
                            data[i][j] = " ";
                        }
                        koushin[i][j] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getCLPR();
                        data[i][j] = rmcpData.getClprAndClprName(koushin[i][j]);
                        continue;
                    }
                }
                // Moves past the status column to the partner serial column.
                col++;

                // 対ペア(シリアル番号, LDKC)*****************
                data[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getSN();
                // The partner serial is followed by the partner LDKC in parentheses, formatted by
                // itoh with width 2.
                data[i][col] += "(" + RJComUty.itoh(((RJRmcpPairDataForDisplay)pairs.get(i)).getPairLDKC(), 2, false) + ")";

                // koushin for the serial column carries the partner controller ID only in CU-free
                // mode; otherwise it is 0.
                if(((RJRmcpPairDataForDisplay)pairs.get(i)).getCUFree() == 0) {
                    koushin[i][col] = 0;
                } else {
                    koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getPairControllerID();
                }
                col++;

                // SSID または RCUID
                if(((RJRmcpPairDataForDisplay)pairs.get(i)).getCUFree() == 0) {
                    // Without CU-free mode the column shows the SSID with itoh width 4. With
                    // CU-free mode it shows the RCU ID: 0 displays the CUFreeAuto guidance, and
                    // any other value is prefixed with "*".
                    koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getSSID();
                    data[i][col] = RJComUty.itoh(koushin[i][col], 4, false);
                } else {
                    koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getPairRCUID();
                    if(koushin[i][col] == 0) {
                        data[i][col] = RJRmcpGuide.CUFreeAuto.getGuidance();
                    } else {
                        data[i][col] = "*" + RJComUty.itoh(koushin[i][col], 2, false);
                    }
                }
                col++;

                // 対ペアボリューム(ポート名, グループ番号, LUN, LDEV)*****************
                if(2 == iApiKind) {
                    // The partner volume is built the same way as the own volume, using the pair
                    // port, group and LUN. The LDEV part comes from
                    // RJHorcPairData.convertLDEVToStringPair.
                    data[i][col] = rmcpData.getPortNamefromInternalPortID(((RJRmcpPairDataForDisplay)pairs.get(i)).getPairPort());
                    data[i][col] += "-";
                    data[i][col] += RJComUty.itoh(((RJRmcpPairDataForDisplay)pairs.get(i)).getPairGID(), 2, false);
                    data[i][col] += "-";
                    data[i][col] += rmcpData.getLUNDisplayString(((RJRmcpPairDataForDisplay)pairs.get(i)).getPairLUN(), false);
                    data[i][col] += "(" + RJHorcPairData.convertLDEVToStringPair((RJRmcpPairDataForDisplay)pairs.get(i)) + ")";
                    col++;
                } else {
                    // Other API kinds show only the partner LDEV string.
                    data[i][col] = RJHorcPairData.convertLDEVToStringPair((RJRmcpPairDataForDisplay)pairs.get(i));
                    col++;
                }

                // syncCtgStatus stays 0 unless the mode is 0. For any non-zero mode, the CTG check
                // further down therefore depends only on whether the mode is 1.
                int syncCtgStatus = 0;
                // 同期モード
                koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getSync();
                if(koushin[i][col] == 0) {

                    // Mode 0 is split by syncCtgStatus: 0 shows Sync, 1 shows SyncCTG, and any
                    // other value shows MultiC. Values 1 and 3 also make the CTG column visible
                    // below.
                    syncCtgStatus = ((RJRmcpPairDataForDisplay)pairs.get(i)).getSyncCTGStatus();
                    switch(syncCtgStatus) {
                    case 0:
                        data[i][col] = RJRmcpGuide.SyncMode_Sync.getGuidance();
                        break;

                    case 1:
                        data[i][col] = RJRmcpGuide.SyncMode_SyncCTG.getGuidance();
                        break;

                    default:
                        data[i][col] = RJRmcpGuide.SyncMode_MultiC.getGuidance();
                        break;
                    }
                } else if(koushin[i][col] == 1) {
                    // Mode 1 displays as Async. This is also the only mode value that makes the
                    // CTG column visible on its own.
                    data[i][col] = RJRmcpGuide.SyncMode_Async.getGuidance();
                } else if(koushin[i][col] == 3) {
                    // Mode 3 displays as OSW. For API kinds other than 1, the lock ID and lock
                    // status columns later test for this same value in column COLUMN_TCLIST_MODE.
                    data[i][col] = RJRmcpGuide.SyncMode_OSW.getGuidance();
                } else {
                    // Any other mode value, including 2, is displayed as Prdc.
                    data[i][col] = RJRmcpGuide.SyncMode_Prdc.getGuidance();
                }
                // syncCol remembers where the mode was written, so the CTG and timestamp sections
                // can test the mode after col has moved on.
                int syncCol = col;
                col++;

                // フェンスレベル
                koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getFenceLevel();
                // API kind 3 leaves the fence text empty while koushin still holds the fence
                // value. Other kinds map 0 to Never, 1 to Data and anything else to Status.
                if(3 == RJHorcGuide.getApiKind()) {
                    data[i][col] = "";

                } else {
                    switch(koushin[i][col]) {
                    case  0:
                        data[i][col] = RJRmcpGuide.Fence_Never.getGuidance();
                        break;
                    case  1:
                        data[i][col] = RJRmcpGuide.Fence_Data.getGuidance();
                        break;
                    default:
                        data[i][col] = RJRmcpGuide.Fence_Status.getGuidance();
                        break;
                    }
                }
                col++;


                // 差分管理
                koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getDiffTrack();
                // A diff value of 0 displays as Cylinder; any other value displays as Track.
                if(koushin[i][col] == 0) {
                    data[i][col] = RJRmcpGuide.DiffMode_Cylinder.getGuidance();
                } else {
                    data[i][col] = RJRmcpGuide.DiffMode_Track.getGuidance();
                }
                col++;

                // CTG番号*****************
                if((koushin[i][syncCol] == 1) ||
                        (syncCtgStatus == 1) ||
                        (syncCtgStatus == 3)) {

                    // The CTG number is shown only for mode 1 or for syncCtgStatus 1 or 3, and
                    // status 3 wraps it in square brackets. In every other case col just advances
                    // and the cell is not written, so it keeps whatever the caller's array held.
                    koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getCTG();

                    if(syncCtgStatus == 3) {
                        data[i][col] = "[" + RJComUty.itoh(koushin[i][col], 2, false) + "]";
                    } else {
                        data[i][col] = RJComUty.itoh(koushin[i][col], 2, false);
                    }
                    col++;
                } else {
                    col++;
                }

                // コピー済率
                if(2 == iApiKind) {
                    // Under API kind 2, progress is shown for every status except 0 and 97. Status
                    // 1 (COPY) shows it only when the volume attribute is 0. For example, status 1
                    // with attribute 1 leaves the cell unwritten, while status 2 with attribute 1
                    // shows the value with itoa width 3.
                    int pairStatus = ((RJRmcpPairDataForDisplay)pairs.get(i)).getPairStatus();
                    int volAttr = ((RJRmcpPairDataForDisplay)pairs.get(i)).getVolAttr();
                    if(pairStatus != 0 && pairStatus != 97 && (pairStatus != 1 || volAttr == 0)) {

                        koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getCopyProgress();
                        data[i][col]    = RJComUty.itoa(koushin[i][col], 3);
                    }
                } else {
                    // Other API kinds rely on the row's own validity flag to decide whether the
                    // progress cell is written.
                    if(((RJRmcpPairDataForDisplay)pairs.get(i)).isCopyProgressValid()) {
                        koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getCopyProgress();
                        data[i][col] = RJComUty.itoa(koushin[i][col], 3);
                    }
                }
                col++;


                // タイムスタンプ, パワーセーブ状態*****************
                if(1 == iApiKind) {
                    // The timestamp and PM columns carry data only for synchronous (mode 0) pairs
                    // under API kind 1. For any other mode both cells are emptied with koushin 0,
                    // and the shared col++ after this block steps past the second cell.
                    if(koushin[i][syncCol] != 0) {
                        koushin[i][col] = 0;
                        data[i][col] = "";
                        col++;
                        koushin[i][col] = 0;
                        data[i][col] = "";

                    } else {
                        // A timestamp transfer value of 0 shows Disable; any other value shows
                        // Enable.
                        koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getTimeStampTransfer();
                        if(koushin[i][col] == 0) {
                            data[i][col] = RJRmcpGuide.TimeStamp_Disable.getGuidance();
                        } else {
                            data[i][col] = RJRmcpGuide.TimeStamp_Enable.getGuidance();
                        }
                        col++;

                        // A PM status of 0 leaves the cell empty; any non-zero value shows the
                        // PM_Withdraw guidance.
                        koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getPMStatus();
                        if(koushin[i][col] == 0) {
                            data[i][col] = "";
                        } else {
                            data[i][col] = RJRmcpGuide.PM_Withdraw.getGuidance();
                        }
                    }
                    col++;

                // ロックID, ロック状態*****************
                } else if(koushin[i][COLUMN_TCLIST_MODE] == 3) {
                    // For the other API kinds, OSW rows (mode 3 in column 5) show the lock ID and
                    // then the lock status. Lock status 1 shows Locked, 2 shows Access, and
                    // anything else is empty.
                    koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getLockID();
                    data[i][col] = RJComUty.itoh(koushin[i][col], 2, false);
                    col++;

                    koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getLockStatus();
                    if(koushin[i][col] == 1) {
                        data[i][col] = RJRmcpGuide.HAM_LockStatus_Locked.getGuidance();
                    } else if(koushin[i][col] == 2) {
                        data[i][col] = RJRmcpGuide.HAM_LockStatus_Access.getGuidance();
                    } else {
                        data[i][col] = "";
                    }
                    col++;
                } else {
                    // Outside HM, non-OSW rows still fill the two lock columns with empty cells,
                    // so CLPR lands at the same index as in lock rows. Under isHM() nothing is
                    // written here and CLPR moves two columns left, matching the 11-entry template
                    // for API kind 2.
                    if(!isVSPG) {
                        koushin[i][col] = 0;
                        data[i][col] = "";
                        col++;
                        koushin[i][col] = 0;
                        data[i][col] = "";
                        col++;
                    }
                }

                // CLPR *****************
                koushin[i][col] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getCLPR();
                // koushin keeps the raw CLPR number, while the text comes from getClprAndClprName.
                data[i][col] = rmcpData.getClprAndClprName(koushin[i][col]);
                col++;
            } else {
                // SMPL, 削除中の場合は、CLPR以外は空白にする
                int j;
                // With the status in column 1, the blanking starts at column 2 and stops before
                // the last column. In a 13-column row, columns 2 to 11 become spaces with koushin
                // 0 and column 12 receives the CLPR.
                for(j = col + 1; j < (data[i].length - 1); j++) {
                    koushin[i][j] = 0;
                    data[i][j] = " ";
                }

                koushin[i][j] = ((RJRmcpPairDataForDisplay)pairs.get(i)).getCLPR();
                data[i][j] = rmcpData.getClprAndClprName(koushin[i][j]);
            }
        }

    }

    /**
     * ペア作成用リスト設定
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     */
    public void horcSetPairTableDataForAddPair(
            int kind, ArrayList pairs, String [][] data, int [][] koushin)
    {
        // Each entry's Obj is an RMCPAdd1Pair request and Ref is the current pair summary. Most
        // cells are taken from the request fields, while CLPR comes from Ref. The last two columns
        // are always CLPR and the error list. The set of columns in between depends on the API
        // kind and the task kind, and must match the widths chosen by the five-argument overload.
        RJHorcPairData.RJHorcPairToEdit wkTCList;
        RMCPAdd1Pair wkLUpair;
        RJDataRmcp1PairSummary wkLUpairRef;
        int col;
        int cl;

        // The API kind is read fresh from the guide here, whereas the width overload reads the
        // cached field.
        int apiKind = RJHorcGuide.getApiKind();

        for(cl = 0; cl < pairs.size(); cl++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(cl);
            wkLUpair = (RMCPAdd1Pair) wkTCList.Obj;
            wkLUpairRef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;

            col = 0;
            // 自ボリューム(ポート名, グループ番号, LUN, LDEV)*****************
            if(2 == apiKind) {
                // The own volume is taken from the request's PLU. The LDEV part uses the entry's
                // precomputed ldevDispName instead of a lookup.
                data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLUpair.PLU.PortNo);
                data[cl][col] += "-";
                data[cl][col] += RJComUty.itoh(wkLUpair.PLU.GroupNo, 2, false);
                data[cl][col] +=  "-";
                data[cl][col] += rmcpData.getLUNDisplayString(wkLUpair.PLU.LUN, false);
                data[cl][col] += "(" + ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).ldevDispName + ")";
                col++;
            } else {
                // Other API kinds show the LDEV name built from the request's LDKC, CU and LDEV
                // numbers.
                data[cl][col] = rmcpData.getLDEVDisplayName(wkLUpair.LDKC, wkLUpair.CUNo, wkLUpair.LDEVNo);
                col++;
            }

            // 対ペア(シリアル番号, LDKC)*****************
            data[cl][col] = wkLUpair.SN;
            data[cl][col] += "(" + RJComUty.itoh(wkLUpair.PairLDKC, 2, false) + ")";

            // Only in CU-free mode does the serial column's koushin carry the request's controller
            // ID; otherwise it is 0.
            if(wkLUpair.CUFree == 0) {
                koushin[cl][col] = 0;
            } else {
                koushin[cl][col] = wkLUpair.ControllerID;
            }
            col++;

            // The SSID is used when CU-free mode is off; otherwise the RCU ID is used, with 0
            // shown as the CUFreeAuto guidance and other values prefixed with "*".
            if(wkLUpair.CUFree == 0) {
                koushin[cl][col] = wkLUpair.SSID;
                data[cl][col]    = RJComUty.itoh(koushin[cl][col], 4, false);
            } else {
                koushin[cl][col] = wkLUpair.RCUID;
                if(wkLUpair.RCUID == 0) {
                    data[cl][col] = RJRmcpGuide.CUFreeAuto.getGuidance();
                } else {
                    data[cl][col] = "*" + RJComUty.itoh(wkLUpair.RCUID, 2, false);
                }
            }
            col++;

            if(2 == apiKind) {
                // The partner column shows port, group and LUN from the request's SLU. Under API
                // kind 2 no LDEV part is appended here.
                data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLUpair.SLU.PortNo);
                data[cl][col] += "-";
                data[cl][col] += RJComUty.itoh(wkLUpair.SLU.GroupNo, 2, false);
                data[cl][col] +=  "-";
                data[cl][col] += rmcpData.getLUNDisplayString(wkLUpair.SLU.LUN, false);
                col++;
            } else {
                // The partner LDEV name uses the entry's PairCUNo together with the request's pair
                // LDKC and LDEV numbers.
                data[cl][col] = RJComUty.getLDEVDisplayName(wkLUpair.PairLDKC,
                                                            ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).PairCUNo,
                                                            wkLUpair.PairLDEVNo);
                col++;
            }

            // 同期モード*****************
            if(kind == 1) {
                // The task kind decides the mode: 1 is Sync (0), 33 is Async (1), 257 is OSW (3),
                // and any other kind is Prdc (2). koushin gets the same mode codes that the pair
                // list uses.
                koushin[cl][col] = 0;
                data[cl][col] = RJRmcpGuide.SyncMode_Sync.getGuidance();

            } else if(kind == 33) {
                koushin[cl][col] = 1;
                data[cl][col] = RJRmcpGuide.SyncMode_Async.getGuidance();

            } else if(kind == 257) {
                koushin[cl][col] = 3;
                data[cl][col] = RJRmcpGuide.SyncMode_OSW.getGuidance();

            } else {
                koushin[cl][col] = 2;
                data[cl][col] = RJRmcpGuide.SyncMode_Prdc.getGuidance();
            }
            col++;

            // 初期コピー *****************
            koushin[cl][col] = wkLUpair.CopyExecution;
            // API kind 3 maps CopyExecution 0 to None, 1 to Entire, 2 to While, and anything else
            // to Until. Other API kinds show 0 as NoCopy (kind 2) or None, and any non-zero value
            // as Entire.
            if(3 == apiKind) {
                switch(koushin[cl][col]) {
                case 0:
                    data[cl][col] = RJRmcpGuide.GuidstrNone.getGuidance();
                    break;

                case 1:
                    data[cl][col] = RJRmcpGuide.AddPairMethod_Entire.getGuidance();
                    break;

                case 2:
                    data[cl][col] = RJRmcpGuide.AddPairMethod_While.getGuidance();
                    break;

                default:
                    data[cl][col] = RJRmcpGuide.AddPairMethod_Until.getGuidance();
                    break;
                }
            } else {
                if(koushin[cl][col] == 0) {
                    if(2 == apiKind) {
                        data[cl][col] = RJRmcpGuide.AddPairMethod_NoCopy.getGuidance();
                    } else {
                        data[cl][col] = RJRmcpGuide.GuidstrNone.getGuidance();
                    }
                } else {
                    data[cl][col] = RJRmcpGuide.AddPairMethod_Entire.getGuidance();
                }
            }
            col++;

            // フェンスレベル*****************
            koushin[cl][col] = (wkLUpair.PairOption.Behavior & 0x0000001c) >> 2;
            // The fence level is taken from Behavior bits 2-4. For example, Behavior 0x0C gives
            // (0x0C & 0x1C) >> 2 = 3, which the default case shows as Status. API kind 3 keeps the
            // value in koushin but leaves the text empty.
            if(3 == apiKind) {
                data[cl][col] = "";

            } else {
                switch(koushin[cl][col]) {
                case 0:
                    data[cl][col] = RJRmcpGuide.Fence_Never.getGuidance();
                    break;

                case 1:
                    data[cl][col] = RJRmcpGuide.Fence_Data.getGuidance();
                    break;

                default:
                    data[cl][col] = RJRmcpGuide.Fence_Status.getGuidance();
                    break;
                }
            }
            col++;

            // コピーペース*****************
            if(2 == apiKind) {
                // API kind 2 stores the pace with an 0x80 offset. For example, Tracks 0x8F (143)
                // is stored and shown as 15.
                koushin[cl][col] = wkLUpair.Tracks - 0x80;
                data[cl][col] = RJComUty.itoa(koushin[cl][col], 2);
            } else {
                // Other API kinds store a code: 1 displays 3 tracks, 2 displays 15, and anything
                // else displays 1. koushin keeps the raw code while data shows the track count.
                koushin[cl][col] = wkLUpair.Tracks;
                int tracks;
                switch(koushin[cl][col]) {
                case 1:
                    tracks = 3;
                    break;
                case 2:
                    tracks = 15;
                    break;
                default:
                    tracks = 1;
                    break;
                }
                data[cl][col] = RJComUty.itoa(tracks, 2);
            }
            col++;

            // Priority ****************
            koushin[cl][col] = wkLUpair.Priority;
            // The priority number is shown with itoa width 3, and koushin keeps the same number.
            data[cl][col] = RJComUty.itoa(koushin[cl][col], 3);
            col++;

            // 差分管理*****************
            koushin[cl][col] = wkLUpair.DiffControl;
            // API kind 3 always shows Cylinder. Other kinds show 0 as Cylinder, 2 as Auto, and any
            // other value as Track.
            if(3 == apiKind) {
                data[cl][col] = RJRmcpGuide.DiffMode_Cylinder.getGuidance();

            } else {
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.DiffMode_Cylinder.getGuidance();
                } else if(koushin[cl][col] == 2) {
                    data[cl][col] = RJRmcpGuide.DiffMode_Auto.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.DiffMode_Track.getGuidance();
                }
            }
            col++;

            // The CFW and DFW columns exist only outside API kind 2. CFW is Behavior bit 0: 0
            // shows CopyToRvol and 1 shows OnlyMvol.
            if(2 != apiKind) {
                // CFW*****************
                koushin[cl][col] = wkLUpair.PairOption.Behavior & 0x00000001;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.CFW_CopyToRvol.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.CFW_OnlyMvol.getGuidance();
                }
                col++;

                // DFW****************
                koushin[cl][col] = (wkLUpair.PairOption.Behavior & 0x00000002) >> 1;
                // DFW is Behavior bit 1. Its text is written only for task kind 1: API kind 1
                // shows NoReq or Req, and API kind 3 writes an empty string. In all other cases
                // koushin is set but the data cell is not written.
                if(kind == 1) {
                    if(1 == apiKind) {
                        if(koushin[cl][col] == 0) {
                            data[cl][col] = RJRmcpGuide.DFW_NoReq.getGuidance();
                        } else {
                            data[cl][col] = RJRmcpGuide.DFW_Req.getGuidance();
                        }
                    } else {
                        if(3 == apiKind) {
                            data[cl][col] = "";
                        }
                    }
                }
                col++;
            }

            // CTG ID, エラーレベル *****************
            if(kind == 33) {
                // Task kind 33 adds the CTG number and the error level. The error level is
                // Behavior bits 6-7; for example, Behavior 0x40 gives 1 and shows LU, while 0
                // shows Group.
                koushin[cl][col] = wkLUpair.PairOption.CTGNo;
                data[cl][col] = RJComUty.itoh(koushin[cl][col], 2, false);
                col++;

                koushin[cl][col] = (wkLUpair.PairOption.Behavior & 0x000000c0) >> 6;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.ErrLvl_Group.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.ErrLvl_LU.getGuidance();
                }
                col++;
            }

            // タイムスタンプ *****************
            if((1 == apiKind) && (kind == 1)) {
                // The timestamp is Behavior bit 11 and is shown only for API kind 1 with task kind
                // 1. For example, Behavior 0x800 gives 1 and shows Enable.
                koushin[cl][col] = (wkLUpair.PairOption.Behavior & 0x00000800) >> 11;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.TimeStamp_Disable.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.TimeStamp_Enable.getGuidance();
                }
                col++;
            }

            // ロックID *****************
            if((2 == apiKind) && (kind == 257)) {
                // For OSW requests under API kind 2, the cell shows the lock ID, then the partner
                // serial and the model name for the request's controller ID.
                koushin[cl][col] = wkLUpair.LockID;
                data[cl][col] = RJComUty.itoh(koushin[cl][col], 2);
                data[cl][col] += "  :  ";
                data[cl][col] += wkLUpair.SN;
                data[cl][col] += " ";
                data[cl][col] += rmcpData.getDKCModelName(wkLUpair.ControllerID, true);
                col++;
            }

            // CLPR *****************
            koushin[cl][col] = wkLUpairRef.getCLPR();
            // CLPR comes from the Ref summary, not from the request object.
            data[cl][col] = rmcpData.getClprAndClprName(koushin[cl][col]);
            col++;

            // エラー情報
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            // koushin holds the number of errors, so callers can test a row for errors by its
            // count. The text is built by convertErrorListToString.
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            col++;
        }
    }

    /**
     * ペア作成用リスト設定(桁幅設定あり)
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableDataForAddPair(int kind, ArrayList pairs, String [][] data, int [][] koushin, int [] clmnWidths)
    {
        // The template is chosen from the iApiKind field, which only horcSetPairTableData assigns.
        // System.arraycopy copies clmnWidths.length entries, so the caller's array must be no
        // longer than the chosen template. Under API kind 2, task kind 33 writes 14 columns: own,
        // serial, SSID, partner, mode, copy, fence, pace, priority, diff, CTG, error level, CLPR
        // and errors.
        int [] clmnWidth;
        // 桁幅設定
        switch(iApiKind) {
        case 2:
            if(kind == 33) {
                clmnWidth = new int[]{180, 100,  60, 140,  60, 75, 80, 70, 60, 85, 45,  70, 100, 100};
            } else {
                if (kind == 257) {
                    // OSW requests replace the CTG and error-level columns with one wide lock ID
                    // column (230), giving 13 columns.
                    clmnWidth = new int[]{180, 100, 60, 140,  60,  75, 80, 70, 60, 85,  230, 100, 100};
                } else {
                    clmnWidth = new int[]{180, 100,  60, 140,  60, 75, 80, 70, 60, 85,  100, 100};
                }
            }
            break;

        default:
            if(kind == 33) {
                // Outside API kind 2, the CFW and DFW columns add two more, so task kind 33 has 16
                // columns.
                clmnWidth = new int[] {105, 100, 60, 105, 60, 75, 80, 70, 45, 85, 100, 100, 45, 70, 100, 100};
            } else {
                // These 15 entries fit task kind 1 under API kind 1, which adds the timestamp
                // column in place of CTG and error level.
                clmnWidth = new int[] {105, 100, 60, 105, 60, 75, 80, 80, 60, 85, 100, 100, 75, 100, 100};
            }
        }
        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        // Widths are set first, then the four-argument overload fills the cells.
        horcSetPairTableDataForAddPair(kind, pairs, data, koushin);
    }

    /**
     * 再同期用リスト設定
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param lockList   ロックID情報リスト
     */
    public void horcSetPairTableDataForResume(int kind, ArrayList pairs, String [][] data, int [][] koushin, ArrayList lockList)
    {
        // Entries hold RMCPResume1Pair requests. Unlike the add table, the partner volume comes
        // from the Ref summary's pair LU. API kind 2 with task kind 6 adds lock columns, which are
        // decoded from the Option bits and looked up in lockList.
        RJHorcPairData.RJHorcPairToEdit wkTCList;
        RMCPResume1Pair wkLUpair;
        RJDataRmcp1PairSummary wkLUpairRef;
        int col;
        int cl;

        int apiKind = RJHorcGuide.getApiKind();
        // The HM flag decides whether the lock columns are written and whether col steps over
        // them.
        boolean isVSPG = RJDataControl.getDataControl().isHM();

        for(cl = 0; cl < pairs.size(); cl++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(cl);
            wkLUpair = (RMCPResume1Pair) wkTCList.Obj;
            wkLUpairRef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;

            col = 0;
            // 自ボリューム(ポート名, グループ番号, LUN, LDEV)*****************
            if(2 == apiKind) {
                data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLUpair.PLU.PortNo);
                data[cl][col] += "-";
                data[cl][col] += RJComUty.itoh(wkLUpair.PLU.GroupNo, 2, false);
                data[cl][col] +=  "-";
                data[cl][col] += rmcpData.getLUNDisplayString(wkLUpair.PLU.LUN, false);
                data[cl][col] += "(" + ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).ldevDispName + ")";
                col++;
            } else {
                data[cl][col] = rmcpData.getLDEVDisplayName(wkLUpair.LDKC, wkLUpair.CUNo, wkLUpair.LDEVNo);
                col++;
            }

            // 対ペア(シリアル番号, LDKC)*****************
            data[cl][col] = wkLUpair.SN;
            data[cl][col] += "(" + RJComUty.itoh(wkLUpair.PairLDKC, 2, false) + ")";

            if(wkLUpair.CUFree == 0) {
                koushin[cl][col] = 0;
            } else {
                koushin[cl][col] = wkLUpair.ControllerID;
            }
            col++;

            if(wkLUpair.CUFree == 0) {
                koushin[cl][col] = wkLUpair.SSID;
                data[cl][col]     = RJComUty.itoh(koushin[cl][col], 4, false);
            } else {
                koushin[cl][col] = wkLUpair.RCUID;
                if(wkLUpair.RCUID == 0) {
                    data[cl][col] = RJRmcpGuide.CUFreeAuto.getGuidance();
                } else {
                    data[cl][col] = "*" + RJComUty.itoh(wkLUpair.RCUID, 2, false);
                }
            }
            col++;

            if(2 == apiKind) {
                // The partner volume is built from Ref's pair LU, because the resume request
                // carries no partner LU fields here.
                String	strLport = rmcpData.getPortNamefromInternalPortID(wkLUpairRef.getPairLU().getPortNo());
                String	strGroupNo = RJComUty.itoh(wkLUpairRef.getPairLU().getGroupNo(), 2, false);
                String	strLUN = rmcpData.getLUNDisplayString(wkLUpairRef.getPairLU().getLUN(), false);
                data[cl][col] = strLport + "-" + strGroupNo + "-" + strLUN;
                data[cl][col] += "(" + RJHorcPairData.convertLDEVToStringPair(wkLUpairRef) + ")";
                col++;
            } else {
                data[cl][col] = RJHorcPairData.convertLDEVToStringPair(wkLUpairRef);
                col++;
            }

            // プライオリティ *****************
            koushin[cl][col] = wkLUpair.Priority;
            // The priority number is shown with itoa width 3.
            data[cl][col] = RJComUty.itoa(koushin[cl][col], 3);
            col++;

            // コピーペース*****************
            if(2 == apiKind) {
                // API kind 2 uses the same 0x80 offset as in the add table.
                koushin[cl][col] = wkLUpair.Tracks - 0x80;
                data[cl][col] = RJComUty.itoa(koushin[cl][col], 2);
            } else {
                // The resume codes differ from the add table: 1 displays 3, 129 displays 1, and
                // anything else displays 15. For example, Tracks 0 shows 15 here, while the add
                // table shows 1.
                koushin[cl][col] = wkLUpair.Tracks;
                int tracks;
                switch(koushin[cl][col]) {
                case 1:
                    tracks = 3;
                    break;
                case 129:
                    tracks = 1;
                    break;
                default:
                    tracks = 15;
                    break;
                }
                data[cl][col] = RJComUty.itoa(tracks, 2);
            }
            col++;

            // フェンスレベル**************************
            koushin[cl][col] = wkLUpair.Option & 0x00000007;
            // The fence level is Option bits 0-2. For example, Option 0x05 gives 5, which shows
            // Status. API kind 3 leaves the text empty.
            if(3 == apiKind) {
                data[cl][col] = "";

            } else {
                switch(koushin[cl][col]) {
                case 0:
                    data[cl][col] = RJRmcpGuide.Fence_Never.getGuidance();
                    break;

                case 1:
                    data[cl][col] = RJRmcpGuide.Fence_Data.getGuidance();
                    break;

                default:
                    data[cl][col] = RJRmcpGuide.Fence_Status.getGuidance();
                    break;
                }
            }
            col++;

            // エラーレベル *****************
            if(kind == 38) {
                // Task kind 38 adds the error level from Option bits 3-4 (0 shows Group, otherwise
                // LU) and the range from bits 5-6. For example, Option 0x20 gives range 1, which
                // shows LU, while 0 shows Group.
                koushin[cl][col] = (wkLUpair.Option & 0x00000018) >> 3;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.ErrLvl_Group.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.ErrLvl_LU.getGuidance();
                }
                col++;

                // 再同期範囲 *****************
                koushin[cl][col] = (wkLUpair.Option & 0x00000060) >> 5;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.ResPairRng_Group.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.ResPairRng_LU.getGuidance();
                }
                col++;
            }

            // タイムスタンプ *****************
            if((1 == apiKind) &&  (kind == 6)) {
                // The timestamp is Option bit 10 and is shown only for API kind 1 with task kind
                // 6. For example, Option 0x400 shows Enable.
                koushin[cl][col] = (wkLUpair.Option & 0x00000400) >> 10;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.TimeStamp_Disable.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.TimeStamp_Enable.getGuidance();
                }
                col++;
            }

            // ロック変更有無, ロックID *****************
            if((2 == apiKind) &&  (kind == 6)) {
                // Lock change is Option bits 7-8, and only the value 3 (Option bits 0x180 both
                // set) means a change with a new lock ID. For example, Option 0x100 gives 2 and is
                // treated as no change.
                int	iLock	 = (wkLUpair.Option & 0x00000180) >> 7;
                int iLockID	 = wkLUpair.LockID;
                koushin[cl][col + 0] = iLock;
                if (iLock == 0x03) {
                    // lockList must contain an entry for iLockID, because the returned entry's
                    // serial and controller ID are read directly to build the cell text.
                    RMCPget1LockID		mcprRes = getLockVolInfo(iLockID, lockList);
                    koushin[cl][col+1] = iLockID;
                    data[cl][col+0] = RJRmcpGuide.ChangeHAM_Yes.getGuidance();
                    data[cl][col+1] = RJComUty.itoh(iLockID, 2);
                    data[cl][col+1] += "  :  ";
                    data[cl][col+1] += mcprRes.strSN;
                    data[cl][col+1] += " ";
                    data[cl][col+1] += rmcpData.getDKCModelName(mcprRes.iCtrlerID, true);
                } else {
                    // With no change and outside HM, the second cell shows "-----" with koushin
                    // -1. Under HM neither cell is written and col does not move, so the error
                    // column follows directly.
                    if (! isVSPG) {
                        koushin[cl][col+1] = -1;
                        data[cl][col+0] = RJRmcpGuide.ChangeHAM_No.getGuidance();
                        data[cl][col+1] = "-----";
                    }
                }
                if (! isVSPG) {
                    col += 2;
                }
            }

            // エラー情報 *****************
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            // koushin gets the error count and data gets the error text, which keeps the last
            // column consistent with the other request tables.
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            col++;
        }
    }

    /**
     * 再同期用リスト設定(桁幅設定あり)
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     * @param lockList   ロックID情報リスト
     */
    public void horcSetPairTableDataForResume(int kind, ArrayList pairs, String [][] data, int [][] koushin, int [] clmnWidths,
            ArrayList lockList)
    {
        // Under API kind 2, task kind 38 has 10 columns, kind 262 has 8, and other kinds have 8
        // under HM or 10 outside it, where lock change and a wide lock ID column (230) come before
        // the errors. The template is chosen from the cached iApiKind field.
        boolean hm = RJDataControl.getDataControl().isHM();
        int [] clmnWidth;

        // 桁幅設定
        switch(iApiKind) {
        case 2:
            if(kind == 38) {
                clmnWidth = new int[]{180, 100,  60, 180,  60, 70, 80, 60, 60, 100};
            } else {
                if (kind == 262) {
                    clmnWidth = new int[]{180, 100,  60, 180,  60, 70, 80, 100};
                } else {
                    if (hm) {
                        clmnWidth = new int[]{180, 100,  60, 180,  60, 70, 80, 100};
                    } else {
                        clmnWidth = new int[]{180, 100,  60, 180,  60, 70, 80, 100,  230, 100};
                    }
                }
            }
            break;

        default:
            if(kind == 38) {
                clmnWidth = new int[]{105, 100,  60, 105,  60, 70, 80, 60, 60, 100};
            } else {
                clmnWidth = new int[]{105, 100,  60, 105,  60, 70, 80, 75, 100};
            }
        }
        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        horcSetPairTableDataForResume(kind, pairs, data, koushin, lockList);
    }

    /**
     * サスペンド用リスト設定
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     */
    public void horcSetPairTableDataForSuspend(int kind, ArrayList pairs, String [][] data, int [][] koushin)
    {
        // Entries hold RMCPSupend1Pair requests. Under API kind 2 the own volume comes from the
        // entry's LU, and the partner LDKC, CU-free flag, RCU ID and pair LU all come from Ref.
        RJHorcPairData.RJHorcPairToEdit wkTCList;
        RMCPSupend1Pair wkLUpair;
        RMCPHorcLU      wkLUpairLU;
        RJDataRmcp1PairSummary wkLUpairRef;
        int col;
        int cl;

        int apiKind = RJHorcGuide.getApiKind();

        for(cl = 0; cl < pairs.size(); cl++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(cl);
            wkLUpair = (RMCPSupend1Pair) wkTCList.Obj;
            wkLUpairLU = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).LU;
            wkLUpairRef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;

            col = 0;
            // 自ボリューム(ポート名, グループ番号, LUN, LDEV)*****************
            if(2 == apiKind) {
                data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLUpairLU.PortNo);
                data[cl][col] += "-";
                data[cl][col] += RJComUty.itoh(wkLUpairLU.GroupNo, 2, false);
                data[cl][col] +=  "-";
                data[cl][col] += rmcpData.getLUNDisplayString(wkLUpairLU.LUN, false);
                data[cl][col] += "(" + ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).ldevDispName + ")";
                col++;
            } else {
                // The cell is assigned afresh, so earlier content of a reused table is replaced.
                data[cl][col] = rmcpData.getLDEVDisplayName(wkLUpair.LDKC,
                        wkLUpair.CUNo, wkLUpair.LDEVNo);
                col++;
            }

            // 対ペア(シリアル番号, LDKC)*****************
            data[cl][col] = wkLUpair.SN;
            // The serial comes from the request, while the LDKC in parentheses comes from the Ref
            // summary.
            data[cl][col] += "(" + RJComUty.itoh(wkLUpairRef.getPairLDKC(), 2, false) + ")";

            koushin[cl][col] = 0; //コントローラIDは0固定
            col++;

            // The CU-free decision and the RCU ID come from Ref, but the SSID comes from the
            // request.
            if(wkLUpairRef.getCUFree() == 0) {
                koushin[cl][col] = wkLUpair.SSID;
                data[cl][col] = RJComUty.itoh(koushin[cl][col], 4, false);
            } else {
                koushin[cl][col] = wkLUpairRef.getPairRCUID();
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.CUFreeAuto.getGuidance();
                } else {
                    data[cl][col] = "*" + RJComUty.itoh(koushin[cl][col], 2, false);
                }
            }
            col++;

            if (2 == apiKind) {
                String strPort = rmcpData.getPortNamefromInternalPortID(wkLUpairRef.getPairLU().getPortNo());
                String strGroup = RJComUty.itoh(wkLUpairRef.getPairLU().getGroupNo(), 2, false);
                String strLUN = rmcpData.getLUNDisplayString(wkLUpairRef.getPairLU().getLUN(), false);
                data[cl][col] = strPort  + "-" + strGroup  + "-" + strLUN;
                data[cl][col] += "(" + RJHorcPairData.convertLDEVToStringPair(wkLUpairRef) + ")";
            } else {
                data[cl][col] = RJHorcPairData.convertLDEVToStringPair(wkLUpairRef);
            }
            col++;

            // Svol書込み可否 *****************
            if(2 == apiKind) {
                // Under API kind 2, S-vol write is Mode bit 4: 0 shows Disable and 1 shows Enable.
                koushin[cl][col] = (wkLUpair.Mode & 0x00000010) >> 4;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.SvolWrt_Disable.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.SvolWrt_Enable.getGuidance();
                }
            } else {
                // Other API kinds use Mode bit 3, and the text order is the reverse: 0 shows
                // SSB_Enable and 1 shows SSB_Disable.
                koushin[cl][col] = (wkLUpair.Mode & 0x08) >> 3;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.SSB_Enable.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.SSB_Disable.getGuidance();
                }
            }
            col++;

            // サスペンド種別 *****************
            if(2 == apiKind) {
                // Under API kind 2 the suspend kind is Mode bit 1: 0 shows PvolFailure and 1 shows
                // Svol.
                koushin[cl][col] = (wkLUpair.Mode & 0x02) >> 1;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.SusPairKind_PvolFailure.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.SusPairKind_Svol.getGuidance();
                }
            } else {
                // Other API kinds put Mode bit 1 into bit 0 of koushin and Periodic bits 0-1 into
                // bits 8-9. Mode 0x02 with Periodic 0x01 gives 1 + 256 = 257 and shows CompSel.
                // Mode 0 with Periodic 0x02 gives 512, skips PvolFailure and shows CompAll.
                // Periodic 0x03 keeps the Svol text.
                koushin[cl][col] = ((wkLUpair.Mode & 0x02) >> 1) + ((wkLUpair.Periodic & 0x03) << 8);
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.SusPairKind_PvolFailure.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.SusPairKind_Svol.getGuidance();
                    if((wkLUpair.Periodic & 0x03) == 0x01) {
                        data[cl][col] = RJRmcpGuide.SusPairKind_CompSel.getGuidance();

                    } else if((wkLUpair.Periodic & 0x03) == 0x02) {
                        data[cl][col] = RJRmcpGuide.SusPairKind_CompAll.getGuidance();
                    }
                }
            }
            col++;

            // サスペンド範囲 *****************
            if(kind == 36) {
                // Task kind 36 adds the range from Async bits 0-1 (0 shows LU, otherwise Group).
                // Note that this is the opposite polarity from the resume range.
                koushin[cl][col] = wkLUpair.Async & 0x00000003;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.SusPairRng_LU.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.SusPairRng_Group.getGuidance();
                }
                col++;

                // サスペンド時の更新データ扱い *****************
                koushin[cl][col] = (wkLUpair.Async & 0x0000000c) >> 2;
                // Update handling is Async bits 2-3. For example, Async 0x04 gives 1 and shows
                // Purge, while 0 shows Drain.
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.SusPairUpdate_Drain.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.SusPairUpdate_Purge.getGuidance();
                }
                col++;
            }

            // エラー情報 *****************
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            // The error count and text always go into the last column written.
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            col++;
        }
    }

    /**
     * サスペンド用リスト設定(桁幅設定あり)
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableDataForSuspend(int kind, ArrayList pairs, String [][] data, int [][] koushin, int []clmnWidths)
    {
        // Task kind 36 adds the range and update-handling columns, giving 9 columns instead of 7.
        // The template is chosen from the cached iApiKind field.
        int [] clmnWidth;
        // 桁幅設定
        switch(iApiKind) {
        case 2:
            if(kind == 36) {
                clmnWidth = new int[]{180, 100,  60, 180,  75, 100, 60, 60, 100};
            } else {
                clmnWidth = new int[]{180, 100,  60, 180,  75, 100, 100};
            }
            break;

        default:
            if(kind == 36) {
                clmnWidth = new int[]{105, 100,  60, 105,  75, 100, 75, 60, 100};
            } else {
                clmnWidth = new int[]{105, 100,  60, 105,  75, 100, 100};
            }
        }
        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        horcSetPairTableDataForSuspend(kind, pairs, data, koushin);
    }

    /**
     * ペア解除用リスト設定
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     */
    public void horcSetPairTableDataForDelPair(int kind, ArrayList pairs, String [][] data, int [][] koushin)
    {
        // Entries hold RMCPDelete1Pair requests. The partner columns are blanked when the pair has
        // no partner to show; otherwise they are taken from Ref's pair LU. After that, the delete
        // mode, the optional range and the errors follow.
        int apiKind = RJHorcGuide.getApiKind();
        RJHorcPairData.RJHorcPairToEdit wkTCList;
        RMCPDelete1Pair wkLUpair;
        RMCPHorcLU      wkLUpairLU;
        RJDataRmcp1PairSummary wkLUpairRef;
        RJDataRmcpHorcPairLU    wkLUPairPairLU;
        int col;
        int cl;
        int pairCUNo;

        for(cl = 0; cl < pairs.size(); cl++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(cl);
            wkLUpair = (RMCPDelete1Pair) wkTCList.Obj;
            col = 0;
            wkLUpairLU = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).LU;
            wkLUpairRef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;
            wkLUPairPairLU = wkLUpairRef.getPairLU();
            pairCUNo = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).PairCUNo;

            // 自ボリューム(ポート名, グループ番号, LUN, LDEV)*****************
            if(2 == apiKind) {
                data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLUpairLU.PortNo);
                data[cl][col] += "-";
                data[cl][col] += RJComUty.itoh(wkLUpairLU.GroupNo, 2, false);
                data[cl][col] +=  "-";
                data[cl][col] += rmcpData.getLUNDisplayString(wkLUpairLU.LUN, false);
                data[cl][col] += "(" + ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).ldevDispName + ")";
                col++;
            } else {
                data[cl][col] = rmcpData.getLDEVDisplayName(wkLUpair.LDKC, wkLUpair.CUNo, wkLUpair.LDEVNo);
                col++;
            }

            // 対ペア情報を表示しない条件
            boolean blank = false;
            // Under API kind 2 the partner is hidden for SMPL (0), deleting (97), or a partner
            // port outside 0..255. Other API kinds check only the two statuses.
            if(2 == apiKind) {
                int portNo = wkLUpairRef.getPairLU().getPortNo();
                if  (wkLUpairRef.getPairStatus() == 0 ||
                        wkLUpairRef.getPairStatus() == 97 ||
                        portNo < 0 || 256 <= portNo) {
                    blank = true;
                }
            } else {
                if((wkLUpairRef.getPairStatus() == 0) ||
                        (wkLUpairRef.getPairStatus() == 97)) {
                    blank = true;
                }
            }
            if(blank) {
                // Three space cells are written for serial, SSID/RCU and partner volume. The third
                // has no col++ because the shared increment after the if-else steps past the
                // partner column in both branches.
                data[cl][col] = " ";
                koushin[cl][col] = 0;
                col++;

                data[cl][col] = " ";
                koushin[cl][col] = 0;
                col++;

                data[cl][col] = " ";
                koushin[cl][col] = 0;

            } else {
                // The serial comes from the request, and the LDKC in parentheses comes from Ref.
                data[cl][col] = wkLUpair.SN;
                data[cl][col] += "(" + RJComUty.itoh(wkLUpairRef.getPairLDKC(), 2, false) + ")";

                koushin[cl][col] = 0; //コントローラIDは0固定
                col++;

                // The CU-free choice follows the same rule as the other request tables: the
                // request's SSID without CU-free mode, and otherwise Ref's RCU ID, with 0 shown as
                // CUFreeAuto.
                if(wkLUpairRef.getCUFree() == 0) {
                    koushin[cl][col] = wkLUpair.SSID;
                    data[cl][col] = RJComUty.itoh(koushin[cl][col], 4, false);
                } else {
                    koushin[cl][col] = wkLUpairRef.getPairRCUID();
                    if(koushin[cl][col] == 0) {
                        data[cl][col] = RJRmcpGuide.CUFreeAuto.getGuidance();
                    } else {
                        data[cl][col] = "*" + RJComUty.itoh(koushin[cl][col], 2, false);
                    }
                }
                col++;


                // Under API kind 2 the partner volume is built from Ref's pair LU, with the LDEV
                // part from convertLDEVToStringPair.
                if (2 == apiKind) {
                    data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLUPairPairLU.getPortNo());
                    data[cl][col] += "-";
                    data[cl][col] += RJComUty.itoh(wkLUPairPairLU.getGroupNo(), 2, false);
                    data[cl][col] += "-";
                    data[cl][col] += rmcpData.getLUNDisplayString(wkLUPairPairLU.getLUN(), false);
                    data[cl][col] += "(" + RJHorcPairData.convertLDEVToStringPair(wkLUpairRef) + ")";
                } else {
                    data[cl][col] = RJHorcPairData.convertLDEVToStringPair(wkLUpairRef);
                }
            }
            col++;

            // 強制解除可否 / 解除モード *****************
            if(2 == apiKind) {
                // Under API kind 2, force delete is Mode bit 2: 0 shows No and 1 shows Yes.
                koushin[cl][col] = (wkLUpair.Mode & 0x04) >> 2;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.PairDelForce_No.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.PairDelForce_Yes.getGuidance();
                }
            } else {
                // Other API kinds mask bits 2, 5 and 6 (0x64). 0 shows Normal, 36 (bits 2 and 5)
                // shows All, and 64 (bit 6) shows SusComp. Any other combination, such as 4 or
                // 100, shows Force.
                koushin[cl][col] = wkLUpair.Mode & 0x64;
                switch(koushin[cl][col]) {
                case 0:
                    data[cl][col] = RJRmcpGuide.DelPairMode_Normal.getGuidance();
                    break;
                case 36:
                    data[cl][col] = RJRmcpGuide.DelPairMode_All.getGuidance();
                    break;
                case 64:
                    data[cl][col] = RJRmcpGuide.DelPairMode_SusComp.getGuidance();
                    break;
                default:
                    data[cl][col] = RJRmcpGuide.DelPairMode_Force.getGuidance();
                    break;
                }
            }
            col++;

            // ペア解除範囲 *****************
            if(kind == 37) {
                // Task kind 37 adds the range from Mode bits 3-4: 0 shows LU, 1 shows CT, and 2 or
                // 3 shows Group. For example, Mode 0x10 gives 2, which shows Group.
                koushin[cl][col] = (wkLUpair.Mode & 0x18) >> 3;
                switch(koushin[cl][col]) {
                case 0:
                    data[cl][col] = RJRmcpGuide.DelPairRng_LU.getGuidance();
                    break;
                case 1:
                    data[cl][col] = RJRmcpGuide.DelPairRng_CT.getGuidance();
                    break;
                default:
                    data[cl][col] = RJRmcpGuide.DelPairRng_Group.getGuidance();
                }
                col++;
            }

            // エラー情報 *****************
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            // The error count and text fill the final column.
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            col++;
        }
    }

    /**
     * ペア解除用リスト設定(桁幅設定あり)
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableDataForDelPair(int kind, ArrayList pairs, String [][] data, int [][] koushin, int []clmnWidths)
    {
        // Task kind 37 adds the range column, giving 7 columns instead of 6. The template is
        // chosen from the cached iApiKind field.
        int [] clmnWidth;

        // 桁幅設定
        switch(iApiKind) {
        case 2:
            if(kind == 37) {
                clmnWidth = new int[]{180, 100,  60, 180,  60, 60, 100};
            } else {
                clmnWidth = new int[]{180, 100,  60, 180,  60, 100};
            }
            break;

        default:
            if(kind == 37) {
                clmnWidth = new int[]{105, 100,  60, 105,  100, 75, 100};
            } else {
                clmnWidth = new int[]{105, 100,  60, 105,  100, 100};
            }
        }
        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        horcSetPairTableDataForDelPair(kind, pairs, data, koushin);
    }

    /**
     * ペアオプション変更用リスト設定
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     */
    public void horcSetPairTableDataForPairOption(int kind, ArrayList pairs, String [][] data, int [][] koushin)
    {
        // Entries hold RMCPChange1PairOption requests. Unlike the other request tables, the
        // partner serial and SSID both come from the Ref summary, and only the option bits come
        // from the request.
        int apiKind = RJHorcGuide.getApiKind();
        RJHorcPairData.RJHorcPairToEdit wkTCList;
        RMCPChange1PairOption wkLUpair;
        RJDataRmcp1PairSummary wkLUpairRef;
        int col;
        int cl;

        for(cl = 0; cl < pairs.size(); cl++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(cl);
            wkLUpair = (RMCPChange1PairOption) wkTCList.Obj;
            wkLUpairRef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;

            col = 0;
            // 自ボリューム(ポート名, グループ番号, LUN, LDEV)*****************
            if(2 == apiKind) {
                data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLUpair.PLU.PortNo);
                data[cl][col] += "-";
                data[cl][col] += RJComUty.itoh(wkLUpair.PLU.GroupNo, 2, false);
                data[cl][col] +=  "-";
                data[cl][col] += rmcpData.getLUNDisplayString(wkLUpair.PLU.LUN, false);
                data[cl][col] += "(" + ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).ldevDispName + ")";
                col++;
            } else {
                data[cl][col] = rmcpData.getLDEVDisplayName(wkLUpair.LDKC, wkLUpair.CUNo, wkLUpair.LDEVNo);
                col++;
            }

            // 対ペア(シリアル番号, LDKC)*****************
            data[cl][col] = wkLUpairRef.getPairSN();
            data[cl][col] += "(" + RJComUty.itoh(wkLUpairRef.getPairLDKC(), 2, false) + ")";

            koushin[cl][col] = 0; //コントローラIDは0固定
            col++;

            if(wkLUpairRef.getCUFree() == 0) {
                koushin[cl][col] = wkLUpairRef.getPairSSID();
                data[cl][col] = RJComUty.itoh(koushin[cl][col], 4, false);
            } else {
                koushin[cl][col] = wkLUpairRef.getPairRCUID();
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.CUFreeAuto.getGuidance();
                } else {
                    data[cl][col] = "*" + RJComUty.itoh(koushin[cl][col], 2, false);
                }
            }
            col++;

            if(2 == apiKind) {
                String	strLport = rmcpData.getPortNamefromInternalPortID(wkLUpairRef.getPairLU().getPortNo());
                String	strGroupNo = RJComUty.itoh(wkLUpairRef.getPairLU().getGroupNo(), 2, false);
                String	strLUN = rmcpData.getLUNDisplayString(wkLUpairRef.getPairLU().getLUN(), false);
                data[cl][col] = strLport + "-" + strGroupNo + "-" + strLUN;
                data[cl][col] += "(" + RJHorcPairData.convertLDEVToStringPair(wkLUpairRef) + ")";
            } else {
                data[cl][col] = RJHorcPairData.convertLDEVToStringPair(wkLUpairRef);
            }
            col++;

            // フェンスレベル **************
            koushin[cl][col] = (wkLUpair.Option & 0x0000001c) >> 2;
            // The fence level is Option bits 2-4, decoded with the same rule as the add table.
            // Here there is no API kind 3 exception, so the text is always written.
            switch(koushin[cl][col]) {
            case 0:
                data[cl][col] = RJRmcpGuide.Fence_Never.getGuidance();
                break;

            case 1:
                data[cl][col] = RJRmcpGuide.Fence_Data.getGuidance();
                break;

            default:
                data[cl][col] = RJRmcpGuide.Fence_Status.getGuidance();
                break;
            }
            col++;
            // The CFW column, Option bit 0, exists only outside API kind 2.
            if(2 != apiKind) {
                // CFW
                koushin[cl][col] = wkLUpair.Option & 0x00000001;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.CFW_CopyToRvol.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.CFW_OnlyMvol.getGuidance();
                }
                col++;
            }

            // エラーレベル
            if(kind == 34) {
                // Task kind 34 adds the error level from Option bits 5-6. For example, Option 0x20
                // gives 1 and shows LU, while 0 shows Group.
                koushin[cl][col] = (wkLUpair.Option & 0x00000060) >> 5;
                if(koushin[cl][col] == 0) {
                    data[cl][col] = RJRmcpGuide.ErrLvl_Group.getGuidance();
                } else {
                    data[cl][col] = RJRmcpGuide.ErrLvl_LU.getGuidance();
                }
                col++;
            }

            // エラー情報 *****************
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            // After the error column, col equals the number of columns written for this row.
            col++;
        }
    }

    /**
     * ペアオプション変更用リスト設定(桁幅設定あり)
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableDataForPairOption(int kind, ArrayList pairs, String [][] data, int [][] koushin, int []clmnWidths)
    {
        // Task kind 34 adds the error-level column, giving 7 columns under API kind 2 or 8 with
        // CFW otherwise. The template is chosen from the cached iApiKind field.
        int [] clmnWidth;

        // 桁幅設定
        switch(iApiKind) {
        case 2:
            if(kind == 34) {
                clmnWidth = new int[]{180, 100,  60, 180,  80, 60, 100};
            } else {
                clmnWidth = new int[]{180, 100,  60, 180,  80, 100};
            }
            break;

        default:
            if(kind == 34) {
                clmnWidth = new int[]{105, 100,  60, 105,  80, 100, 60, 100};
            } else {
                clmnWidth = new int[]{105, 100,  60, 105,  80, 100, 100};
            }
        }
        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        horcSetPairTableDataForPairOption(kind, pairs, data, koushin);
    }

    /**
     * ロック解除用リスト設定
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableDataForReleaseHAM(ArrayList pairs, String [][] data, int [][] koushin, int [] clmnWidths)
    {
        // 桁幅設定
        int [] clmnWidth;
        // Three fixed columns are used: the volume, the operation text and the errors. The
        // caller's clmnWidths must have no more than three entries.
        clmnWidth = new int[] {220, 175, 200};

        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        for(int cl = 0, col = 0 ; cl < pairs.size(); cl++) {
            RMCPHorcLU           wkLU    = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).LU;
            RJDataRmcp1PairSummary wkLURef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;

            col = 0;

            data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLU.PortNo);
            data[cl][col] += "-";
            data[cl][col] += RJComUty.itoh(wkLU.GroupNo, 2, false);
            data[cl][col] +=  "-";
            // The LUN here is formatted by itoh with width 3, not by getLUNDisplayString as in the
            // other tables.
            data[cl][col] += RJComUty.itoh(wkLU.LUN, 3, false);
            data[cl][col] +=  "(" + rmcpData.getLDEVDisplayName(wkLU.iLdkcNo, wkLU.iCuNo, wkLU.iLdevNo) + ")";
            col++;

            // Every row shows the same ReleaseOSW guidance, and only the error column sets
            // koushin.
            data[cl][col] = RJRmcpGuide.Pair_Preset_ReleaseOSW.getGuidance();
            col++;

            // エラー情報
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            col++;

        }
    }

    /**
     * ロック設定用リスト設定
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableDataForSetHAM(ArrayList pairs, String [][] data, int [][] koushin, int [] clmnWidths)
    {
        // 桁幅設定
        int [] clmnWidth;
        // Four fixed columns are used: the volume, the operation text, the lock target and the
        // errors.
        clmnWidth = new int[] {220, 100, 230, 200};

        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        for(int cl = 0, col = 0 ; cl < pairs.size(); cl++) {
            RMCPHorcLU                  wkLU    = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).LU;
            RJDataRmcp1PairSummary      wkLURef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;
            RMCPsetOSWto1Pair           wkLUpair = (RMCPsetOSWto1Pair)((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Obj;

            col = 0;

            data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLU.PortNo);
            data[cl][col] += "-";
            data[cl][col] += RJComUty.itoh(wkLU.GroupNo, 2, false);
            data[cl][col] +=  "-";
            data[cl][col] += RJComUty.itoh(wkLU.LUN, 3, false);
            data[cl][col] += "(" + rmcpData.getLDEVDisplayName(wkLU.iLdkcNo, wkLU.iCuNo, wkLU.iLdevNo) + ")";
            col++;

            data[cl][col] = RJRmcpGuide.Pair_Preset_SetOSW.getGuidance();
            col++;

            // The lock ID comes from the RMCPsetOSWto1Pair request, while the partner serial and
            // model name come from the Ref summary's controller ID.
            data[cl][col] = RJComUty.itoh(wkLUpair.LockID, 2, false);
            data[cl][col] += "  :  ";
            data[cl][col] += wkLURef.getPairSN();
            data[cl][col] += " ";
            data[cl][col] += rmcpData.getDKCModelName(wkLURef.getPairControllerID(), true);
            col++;

            // エラー情報
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            col++;

        }
    }

    /**
     * 逆再同期用リスト設定
     * @param kind       RMCPペアタスク種別
     * @param pairs      リスト
     * @param data       リスト値
     * @param koushin    表示データに対応する値
     * @param clmnWidths 桁幅
     */
    public void horcSetPairTableDataForReverseResync(int kind, ArrayList pairs, String [][] data, int [][] koushin, int []clmnWidths)
    {
        // 桁幅設定
        int [] clmnWidth;
        // Five fixed columns are used: own volume, partner serial, RCU ID, partner volume and
        // errors.
        clmnWidth = new int[]{180, 100,  60, 180,  100};
        System.arraycopy(clmnWidth, 0, clmnWidths, 0, clmnWidths.length);

        for(int cl = 0, col = 0 ; cl < pairs.size(); cl++) {
            RMCPHorcLU           wkLU    = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).LU;
            RJDataRmcp1PairSummary wkLURef = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Ref;
            RMCPResume1Pair wkLUpair = (RMCPResume1Pair)((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).Obj;

            col = 0;

            // 自ボリューム(ポート名, グループ番号, LUN, LDEV)*****************
            data[cl][col] = rmcpData.getPortNamefromInternalPortID(wkLU.PortNo);
            data[cl][col] += "-";
            data[cl][col] += RJComUty.itoh(wkLU.GroupNo, 2, false);
            data[cl][col] +=  "-";
            data[cl][col] += RJComUty.itoh(wkLU.LUN, 3, false);
            data[cl][col] +=  "(" + rmcpData.getLDEVDisplayName(wkLU.iLdkcNo, wkLU.iCuNo, wkLU.iLdevNo) + ")";
            col++;

            // 対ペア(シリアル番号, LDKC)*****************
            data[cl][col] = wkLUpair.SN;
            data[cl][col] += "(" + RJComUty.itoh(wkLUpair.PairLDKC, 2, false) + ")";

            // Unlike the other tables, the controller ID is stored regardless of CU-free mode, and
            // the RCU ID is always shown.
            koushin[cl][col] = wkLUpair.ControllerID;
            col++;

            koushin[cl][col] = wkLUpair.RCUID;
            if(wkLUpair.RCUID == 0) {
                data[cl][col] = RJRmcpGuide.CUFreeAuto.getGuidance();
            } else {
                data[cl][col] = "*" +
                    RJComUty.itoh(wkLUpair.RCUID, 2, false);
            }
            col++;


            // The partner volume comes from Ref's pair LU, with the LUN formatted by itoh with
            // width 3.
            int		iPortNo = wkLURef.getPairLU().getPortNo();
            int		iGroup	= wkLURef.getPairLU().getGroupNo();
            int		iLun	= wkLURef.getPairLU().getLUN();
            String	strLport = rmcpData.getPortNamefromInternalPortID(iPortNo);
            String	strGroupNo = RJComUty.itoh(iGroup, 2, false);
            String	strLUN = RJComUty.itoh(iLun, 3, false);
            data[cl][col] = strLport + "-" + strGroupNo + "-" + strLUN;
            data[cl][col] += "(" + RJHorcPairData.convertLDEVToStringPair(wkLURef) + ")";
            col++;

            // エラー情報
            koushin[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).getErrorList().size();
            data[cl][col] = ((RJHorcPairData.RJHorcPairToEdit)pairs.get(cl)).convertErrorListToString(rmcpData);
            col++;

        }
    }


    /**
     * グループ指定のオプションを持つペアがあるか判定する
     * @param kind  対象とするペアオペレーション種別
     * @param pairs ペアリスト
     * @return true : グループ指定あり false : なし
     */
    public boolean hasHorcPairGroupOption(int kind, ArrayList pairs)
    {
    // Task kind 36 checks suspend requests, 37 delete requests and 38 resume requests; any other
    // kind returns false. Each entry's Obj must be the request type for that kind, or the cast
    // fails.
    boolean hasOption = false;
    switch (kind) {
        case 36:
            hasOption = hasHorcSuspendGroupOption(pairs);
            break;
        case 37:
            hasOption = hasHorcDelPairGroupOption(pairs);
            break;
        case 38:
            hasOption = hasHorcResumeGroupOption(pairs);
            break;
        default:
            break;
    }
    return hasOption;
    }

    /**
     * 再同期範囲がグループのペアがあるか判定する
     * @param pairs ペアリスト
     * @return true : あり false : なし
     */
    private boolean hasHorcResumeGroupOption(ArrayList pairs)
    {
        boolean hasOption = false;
        RJHorcPairData.RJHorcPairToEdit     wkTCList;
        RMCPResume1Pair wkLUpair;

        for(int i = 0; i < pairs.size(); i++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(i);
            wkLUpair = (RMCPResume1Pair) wkTCList.Obj;
            // A resume range of 0 means group, matching the ResPairRng_Group text in the table.
            // For example, Option 0x20 gives 1 (LU) and does not count. The scan stops at the
            // first match.
            if(((wkLUpair.Option & 0x00000060) >> 5) == 0) {
                hasOption = true;
                break;
            }
        }
        return hasOption;
    }

    /**
     * サスペンド範囲がグループのペアがあるか判定する
     * @param pairs ペアリスト
     * @return true : あり false : なし
     */
    private boolean hasHorcSuspendGroupOption(ArrayList pairs)
    {
        boolean hasOption = false;
        RJHorcPairData.RJHorcPairToEdit     wkTCList;
        RMCPSupend1Pair wkLUpair;

        for(int i = 0; i < pairs.size(); i++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(i);
            wkLUpair = (RMCPSupend1Pair) wkTCList.Obj;
            // A non-zero suspend range is Group, matching the SusPairRng_Group text in the table.
            // For example, Async 0x01 counts.
            if((wkLUpair.Async &0x00000003) != 0) {
                hasOption = true;
                break;
            }
        }
        return hasOption;
    }

    /**
     * 解除範囲がLU以外のペアがあるか判定する
     * @param pairs ペアリスト
     * @return true : あり false : なし
     */
    private boolean hasHorcDelPairGroupOption(ArrayList pairs)
    {
        boolean hasOption = false;
        RJHorcPairData.RJHorcPairToEdit     wkTCList;
        RMCPDelete1Pair wkLUpair;

        for(int i = 0; i < pairs.size(); i++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)pairs.get(i);
            wkLUpair = (RMCPDelete1Pair) wkTCList.Obj;
            // A non-zero delete range means CT or Group. For example, Mode 0x08 gives 1 (CT) and
            // counts.
            if((((wkLUpair.Mode & 0x00000018) >> 3) != 0)) {
                hasOption = true;
                break;
            }
        }
        return hasOption;
    }


    /**
     * 一部ペアを指定されたリストから除外する.
     *
     * @param pairs 指定されたリスト
     * @param delIndex 除外ペアのインデックス
     * @return リスト総数
     */
    public int partialRemove(ArrayList pairs, int [] delIndex) {

        // delIndex must be in ascending order, because each later index is shifted down by the
        // number already removed. For example, five pairs and {1, 3} remove index 1, then 3 - 1 =
        // 2, which is the element originally at 3. The shifted values are written back into
        // delIndex. Processing stops at the first index not below the current size.
        int removeCounter = 0;

        for(int i = 0; i < delIndex.length; i ++) {

            // a, インデックスがサイズ以上の場合は除外せずにループから出る
            delIndex[i] -= removeCounter;
            if(pairs.size() <= delIndex[i]) {
                break;
            }

            // b, 指定されたインデックスを元に除外する
            pairs.remove(delIndex[i]);
            removeCounter++;
        }

        // Returns how many pairs remain after the removals.
        return pairs.size();
    }

    /**
     * ペア作成前のチェックを行う.
     * @param pairPanel 親パネル
     * @param errObiList ペア追加のリスト
     * @return true : 続行 false : 中止
     */
    public boolean preCheckAddPair(RJComPanel pairPanel, ArrayList errObiList) {
        // Any pair requested without an initial copy needs confirmation. If there are none, the
        // method returns true without showing a dialog.
        boolean opeOK = true;

        boolean isCrrctVlTp = false;
        RMCPAdd1Pair wkLUpair;

        RJHorcPairData.RJHorcPairToEdit     wkTCList;
        for(int i = 0; i < errObiList.size(); i++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)errObiList.get(i);

            wkLUpair = (RMCPAdd1Pair) wkTCList.Obj;
            // 初期コピーなしの場合
            if(wkLUpair.CopyExecution == 0) {
                // The error is attached to each no-copy entry before the user is asked, so it
                // stays on the entries even if the user cancels.
                isCrrctVlTp = true;
                wkTCList.addErrorList(6010, 9022);
            }
        }

        // 初期コピーなしのペアがある場合は確認する
        if(isCrrctVlTp) {
            Object[] msg = new Object[]{
                RJRmcpGuide.cmdOK.getGuidance(),
                RJRmcpGuide.cmdCancel.getGuidance()
            };

            // Message 6010/9022 is passed through RJRmcpErrMsgChg before display. The buttons are
            // OK and Cancel, with Cancel as the default, and any answer other than index 0 (OK)
            // stops the operation.
            RJDataMsg message = pairPanel.getMsg(6010, 9022);
            int opt = RJComDialog.show(pairPanel,
                        new RJRmcpErrMsgChg(rmcpData).chgRmcpErrMsg(message),
                        0, message.getIconClass(), msg, msg[1]);
            message = null;
            if(0 != opt) {
                opeOK =  false;
            }
        }
        return opeOK;
    }

    /**
     * 再同期前のチェックを行う.
     * @param pairPanel 親パネル
     * @param errObiList 再同期するペアのリスト
     * @return true : 続行 false : 中止
     */
    public boolean preCheckResumePair(RJComPanel pairPanel, ArrayList errObiList) {


        // pairPanel must be an RJHorcChildPanelPair, because its lock list is needed to look up
        // the new lock IDs.
        RJHorcChildPanelPair pairContent = (RJHorcChildPanelPair)pairPanel;
        ArrayList g_alLockID = pairContent.g_alLockID;

        boolean opeOK = true;

        boolean isCrrctVlTp = false;
        boolean isCrrctVlTp2 = false;
        // mgsID is used both as the error attached to mismatching entries and as the final OK-only
        // dialog.
        int mgsID = 0x100ee;

        RJHorcPairData.RJHorcPairToEdit     wkTCList;
        RJDataRmcp1PairSummary              wkLURef;
        RMCPResume1Pair                     wkLUpair;
        for(int i = 0; i < errObiList.size(); i++) {
            wkTCList = (RJHorcPairData.RJHorcPairToEdit)errObiList.get(i);
            wkLUpair = (RMCPResume1Pair) wkTCList.Obj;
            wkLURef  = wkTCList.Ref;
            // ロック変更ありの場合
            if(((wkLUpair.Option & 0x00000180) >> 7) == 3) {
                // Operator precedence makes this ((type & 0x70) >> 3) == 0, which is true only
                // when bits 4-6 of the type are all clear. For example, type 0x10 gives 2 and
                // skips the lock check.
                if((wkLURef.getType() & 0x00000070) >> 3 == 0) {
                    isCrrctVlTp = true;
                    // The lock list must contain the requested ID, because the returned entry's
                    // controller ID and serial are compared directly with the partner's.
                    RMCPget1LockID mcprRes = getLockVolInfo(wkLUpair.LockID, g_alLockID);
                    // ロックIDのボリュームが対ペアと一致しない場合
                    if(   mcprRes.iCtrlerID != wkLURef.getPairControllerID() ||
                          !mcprRes.strSN.equals(wkLURef.getPairSN())) {
                        wkTCList.addErrorList(6010, mgsID);
                        isCrrctVlTp2 = true;
                    }
                }
            }
        }

        // ロック変更ありのペアがある場合は確認する
        if(isCrrctVlTp) {
            Object[] msg = new Object[]{
                RJRmcpGuide.cmdOK.getGuidance(),
                RJRmcpGuide.cmdCancel.getGuidance()
            };

            // Any lock-change pair triggers the OK/Cancel confirmation (6010/69085), with Cancel
            // as the default.
            if(0 != RJComDialog.show(
                pairPanel, pairPanel.getMsg(6010, 69085),
                0, msg, msg[1])) {
                opeOK =  false;
            }

        }

        // The mismatch dialog appears only after the user confirmed. It offers only OK and always
        // ends with false, so any mismatch blocks the resume.
        if (isCrrctVlTp2 && opeOK) {
            // OKボタンのみ
            Object[] msgs = new Object[]{
                    RJRmcpGuide.cmdOK.getGuidance(),
                };
            RJComDialog.show(pairPanel,
                    pairPanel.getMsg(6010, mgsID),
                    0, msgs, msgs[0]);

            opeOK = false;
        }

        return opeOK;
    }

    /**
     * ペア解除前のチェックを行う.
     * @param pairPanel 親パネル
     * @param pairList ペアリスト
     * @param errObiList 解除するペアのリスト
     * @param sscheck チェック指定
     * @return true : 続行 false : 中止
     */
    public boolean preCheckDelPair(RJHorcChildPanelPair pairPanel, ArrayList pairList, ArrayList errObiList, boolean sscheck) {

        // For each entry, flags are derived from the pair status, the Type bits and the delete
        // Mode. Each flag attaches one error code and is counted. After the scan, dialogs run in a
        // fixed order and the first non-OK answer returns false. The API kind test uses the cached
        // iApiKind field.
        int         skipPri     = 0;
        int []      reference   = new int[2];

        // OK, キャンセルボタン
        Object[] single = new Object[]{
            RJRmcpGuide.cmdOK.getGuidance(),
            RJRmcpGuide.cmdCancel.getGuidance()
        };
        // OKボタンのみ
        Object[] two = new Object[]{
            RJRmcpGuide.cmdOK.getGuidance()
        };

        // Each counter tallies the entries flagged with the matching error code. cnt9317 also
        // decides whether the message gets the extra suffix.
        int cnt9304   = 0;
        int cnt9300   = 0;
        int cnt9301   = 0;
        int cnt9317   = 0;
        int cnt9316   = 0;
        int cnt9318   = 0;
        int cnt9154   = 0;
        String  exKanmaTwo  = "";

        boolean isCrrctVlTp;
        boolean isCrrctVlTp2;
        boolean isCrrctVlTp2_f;
        boolean isCrrctVlTp5;
        boolean isCrrctVlTp6;
        boolean isCrrctVlTp7;
        boolean isCrrctVlTp4;

        RMCPDelete1Pair     wkLUpair;
        RJHorcPairData.RJHorcPairToEdit     wkTCList;
        for(int i = 0; i < errObiList.size(); i++) {
            isCrrctVlTp     = false;
            isCrrctVlTp2    = false;
            isCrrctVlTp2_f  = false;
            isCrrctVlTp5    = false;
            isCrrctVlTp6    = false;
            isCrrctVlTp7    = false;
            isCrrctVlTp4    = false;

            int wkSts = 0;

            wkTCList = (RJHorcPairData.RJHorcPairToEdit)errObiList.get(i);
            wkLUpair = (RMCPDelete1Pair) wkTCList.Obj;
            wkSts = wkTCList.Ref.getPairStatus();

            if(3 != iApiKind) {

                // 9304 needs three things together: Type bits 4-6 non-zero, a status other than
                // deleting (97), and a non-zero delete range in Mode bits 3-4.
                if((wkTCList.Ref.getType() & 0x00000070) != 0 &&
                        (wkSts != 97) &&
                    (wkLUpair.Mode & 0x00000018) != 0) {
                    isCrrctVlTp = true;
                }

                // Statuses 1, 4, 80, 96, 97, 98 and 99 each add 9300.
                switch(wkSts) {
                case 1:
                case 4:
                case 80:
                case 96:
                case 97:
                case 98:
                case 99:
                    isCrrctVlTp2 = true;
                    break;
                default:
                    break;
                }

                // When Mode bit 1 is clear and the pair is neither SMPL (0) nor deleting (97), a
                // set force bit 2 adds 9301.
                if (((wkLUpair.Mode & 0x0002) == 0)) {
                    switch(wkSts) {
                    case 0:
                    case 97:
                        break;
                    default:
                        if (( wkLUpair.Mode & 0x04) != 0) {
                            isCrrctVlTp2_f = true;
                        }
                        break;
                    }
                }

            } else if((wkLUpair.Mode & 0x00000004) == 0) {
                // API kind 3 without the force bit: statuses 64, 68, 69 and 70 add 9317, and 66
                // and 67 add 9154, which later blocks the delete.
                switch(wkSts) {
                case 64:
                case 68:
                case 69:
                case 70:
                    isCrrctVlTp5 = true;
                    break;

                case 66:
                case 67:
                    isCrrctVlTp4 = true;
                    break;

                default:
                    break;
                }

            } else {
                // API kind 3 with the force bit: status 0 adds 9316, statuses 64, 68, 69 and 70
                // add both 9317 and 9316, and 66 and 67 add 9318.
                switch(wkSts) {
                case 0:
                    isCrrctVlTp6 = true;
                    break;

                case 64:
                case 68:
                case 69:
                case 70:
                    isCrrctVlTp5 = true;
                    isCrrctVlTp6 = true;
                    break;

                case 66:
                case 67:
                    isCrrctVlTp7 = true;
                    break;

                default:
                    break;
                }
            }

            if(isCrrctVlTp) {
                // Each flag adds its error to the entry and counts it. 9317 is counted by the
                // pre-increment below, which also selects the first such pair.
                wkTCList.addErrorList(6010, 9304);
                cnt9304++;
            }
            if(isCrrctVlTp2) {
                wkTCList.addErrorList(6010, 9300);
                cnt9300++;
            }
            if(isCrrctVlTp2_f) {
                wkTCList.addErrorList(6010, 9301);
                cnt9301++;
            }
            if(isCrrctVlTp4) {
                wkTCList.addErrorList(6010, 9154);
                cnt9154++;
            }
            if(isCrrctVlTp5) {
                wkTCList.addErrorList(6010, 9317);
                // 最初の該当ペアのボリューム情報をメッセージに付加する
                if(++cnt9317 == 1) {
                    // The volume text is built with isDelTask false, so convertLUNToString returns
                    // the full label and volume details.
                    exKanmaTwo = convertLUNToString(wkLUpair, wkTCList.Ref, false);
                }
            }
            if(isCrrctVlTp6) {
                wkTCList.addErrorList(6010, 9316);
                cnt9316++;
            }
            if(isCrrctVlTp7) {
                wkTCList.addErrorList(6010, 9318);
                cnt9318++;
            }
        }

        if(cnt9304 > 0) {
            // The 9304 confirmation offers OK and Cancel with Cancel as the default. Any answer
            // other than OK returns false before later checks run.
            skipPri = RJComDialog.show(pairPanel, pairPanel.getMsg(6010, 9304),
                        0, single, single[1]);
            if(0 != skipPri) {
                return false;
            }
        }

        if(cnt9300 > 0) {
            RJDataMsg message = pairPanel.getMsg(6010, 9300);
            // 9300 shows the plain message text, and its default button is OK (single[0]), unlike
            // the other confirmations here, which default to Cancel.
            skipPri = RJComDialog.show(pairPanel,
                        message.getMessage(),
                        0,
                        message.getIconClass(), single, single[0]);
            if(0 != skipPri) {
                return false;
            }
        }

        if(cnt9301 > 0) {
            RJDataMsg message = pairPanel.getMsg(6010, 9301);
            // 9301 is passed through RJRmcpErrMsgChg before display, as in preCheckAddPair.
            skipPri = RJComDialog.show(pairPanel,
                        new RJRmcpErrMsgChg(rmcpData).chgRmcpErrMsg(message),
                        0,
                        message.getIconClass(),
                        single, single[1]);
            message = null;
            if(0 != skipPri) {
                return false;
            }
        }

        // 解除できない場合
        if(cnt9154 > 0) {
            // This dialog offers only OK, and the method then returns false unconditionally, so
            // the 9317, 9316 and 9318 checks are never reached.
            skipPri = RJComDialog.show(pairPanel, pairPanel.getMsg(6010, 9154),
                        0, two, two[0]);
            return false;
        }

        if(cnt9317 > 0) {

            if(cnt9317 > 1) {
                // With more than one 9317 pair, the GuidstrTooLong guidance is appended after the
                // first pair's volume text.
                exKanmaTwo += RJRmcpGuide.GuidstrTooLong.getGuidance();
            }
            RJDataMsg message = pairPanel.getMsg(6010, 9317);
            // The 9317 dialog shows the message text with the volume details appended, and Cancel
            // is the default.
            skipPri = RJComDialog.show(pairPanel,
                        message.getMessage() + exKanmaTwo,
                        0, message.getIconClass(), single, single[1]);
            if(0 != skipPri) {
                return false;
            }
        }

        if(cnt9316 > 0) {
            RJDataMsg message = pairPanel.getMsg(6010, 9316);
            // The 9316 confirmation uses the message's own icon and defaults to Cancel.
            skipPri = RJComDialog.show(pairPanel,
                        message.getMessage(),
                        0, message.getIconClass(), single, single[1]);
            if(0 != skipPri) {
                return false;
            }
        }

        if(cnt9318 > 0) {
            RJDataMsg message = pairPanel.getMsg(6010, 9318);
            // 9318 is the last confirmation; if the user accepts it, the method returns true.
            skipPri = RJComDialog.show(pairPanel,
                        message.getMessage(),
                        0, message.getIconClass(), single, single[1]);
            if(0 != skipPri) {
                return false;
            }
        }

        // Reached only when no check was triggered or every confirmation was accepted.
        return true;

    }

    /**
     * プルダウンリストのマッピングを行う. <br>
     * @param index マッピングインデックス
     * @return String マッピング値
     */
    public String convertSusToString(int index) {

        // 1 maps to LU, 2 to GRP, 3 to OFF, 4 to CNT and 5 to CMP; any other index, including 0,
        // returns the empty string.
        String strResult = "";
        switch(index) {

        case 1:
            strResult =RJRmcpGuide.GuidstrLU.getGuidance();
            break;

        case 2:
            strResult =RJRmcpGuide.GuidstrGRP.getGuidance();
            break;

        case 3:
            strResult =RJRmcpGuide.GuidstrOFF.getGuidance();
            break;

        case 4:
            strResult =RJRmcpGuide.GuidstrCNT.getGuidance();
            break;

        case 5:
            strResult =RJRmcpGuide.GuidstrCMP.getGuidance();
            break;
            default:
                break;
        }
        return strResult;
    }

    /**
     * プルダウンリストのマッピングを行う. <br>
     * @param index マッピングインデックス
     * @return String マッピング値
     */
    public String convertSeqToString(int index) {

        // Only index 1 has a mapping; any other index returns the empty string.
        String strResult = "";
        switch(index) {
        case 1:
            strResult = RJRmcpGuide.GuidstrSEQ.getGuidance();
            break;

            default:
                break;
        }

        return strResult;
    }

    /**
     * 両方が0以外の場合に区切りの "," を返す.
     * @param a 一つ目
     * @param b 二つ目
     * @return 区切り文字列
     */
    public static String getKanmaString(int a, int b) {

        // Returns "," only when both values are non-zero. For example, (2, 3) gives ",", while (1,
        // 0) and (0, 5) give "".
        String strResult = "";
        if(0 != a) {
            if(0 == b) {
                return strResult;
            }
            strResult = ",";
        }

        return strResult;
    }

    /**
     * メッセージに付加するボリューム情報文字列を作成する
     * @param pairObj ペア解除情報
     * @param litePair ペア情報
     * @param isDelTask trueの場合は空文字列を返す
     * @return ボリューム情報文字列
     */
    private String convertLUNToString(RMCPDelete1Pair pairObj, RJDataRmcp1PairSummary litePair, boolean isDelTask) {

        // Builds the volume text appended to delete messages. With isDelTask true, every part
        // stays empty and the result is "". A status of 0 or 97 leaves only the label and the own
        // volume.
        int status = litePair.getPairStatus();
        String svolLun = "";
        String svolLabel = "";
        String prnLun = "";
        String pvolLun = "";
        String labelKind = "";

        // API kind 2 lists volumes as port, group and LUN; other API kinds use CU and LDEV
        // numbers.
        if(2 == RJHorcGuide.getApiKind()) {

            // Volume情報
            if(! isDelTask) {
                labelKind = "\n" + RJRmcpGuide.GuidstrVolume.getGuidance() + ":";
                // a, 正ボリューム側から表示
                if((pairObj.Mode & 0x00000002) == 0) {

                    // With Mode bit 1 clear, the PLU is listed as the own volume and the SLU as
                    // the partner; the else branch swaps the two.
                    pvolLun = rmcpData.getPortNamefromInternalPortID(pairObj.PLU.PortNo)
                        + " - " + RJComUty.itoh(pairObj.PLU.GroupNo, 2)
                        + " - " + rmcpData.getLUNDisplayString(pairObj.PLU.LUN);

                    switch(status) {
                    case 0:
                    case 97:
                        break;

                    default:
                        // Partner details are added only when checkPairPortNumber accepts the
                        // summary's partner port.
                        if(RJRmcpGuide.checkPairPortNumber(litePair)) {
                            // Without CU-free mode the partner part shows the serial and SSID;
                            // otherwise it shows the serial and the RCU ID, with 0 shown as
                            // CUFreeAuto and other values prefixed with "*".
                            if(litePair.getCUFree() == 0) {
                                prnLun = "," + RJRmcpGuide.GuidstrSN.getGuidance() + ":" + pairObj.SN + ","
                                    + RJRmcpGuide.Label_SSID.getGuidance() + ":" + RJComUty.itoh(pairObj.SSID, 4) + ",";
                            } else {
                                String strRcu;
                                if(litePair.getPairRCUID() == 0) {
                                    strRcu = RJRmcpGuide.CUFreeAuto.getGuidance();
                                } else {
                                    strRcu = "*" + RJComUty.itoh(litePair.getPairRCUID(), 2);
                                }
                                prnLun = "," + RJRmcpGuide.GuidstrSN.getGuidance() + ":" + pairObj.SN + ","
                                    + RJRmcpGuide.GuidcolmRCUID.getGuidance() + ":" + strRcu + ",";
                            }

                            svolLabel = RJRmcpGuide.GuidstrPairVolume.getGuidance() + ":";

                            svolLun = rmcpData.getPortNamefromInternalPortID(pairObj.SLU.PortNo)
                                + " - " + RJComUty.itoh(pairObj.SLU.GroupNo, 2)
                                + " - " + rmcpData.getLUNDisplayString(pairObj.SLU.LUN);
                        }
                        break;
                    }

                    // b, 副ボリューム側から表示
                } else {
                    // This is the mirror of the branch above: the SLU is listed first and the PLU
                    // as the partner.
                    pvolLun = rmcpData.getPortNamefromInternalPortID(pairObj.SLU.PortNo)
                        + " - " + RJComUty.itoh(pairObj.SLU.GroupNo, 2)
                        + " - " + rmcpData.getLUNDisplayString(pairObj.SLU.LUN);

                    switch(status) {
                    case 0:
                    case 97:
                        break;

                    default:
                        if(RJRmcpGuide.checkPairPortNumber(litePair)) {
                            if(litePair.getCUFree() == 0) {
                                prnLun = "," + RJRmcpGuide.GuidstrSN.getGuidance() + ":" + pairObj.SN + ","
                                    + RJRmcpGuide.Label_SSID.getGuidance() + ":" + RJComUty.itoh(pairObj.SSID, 4) + ",";
                            } else {
                                String strRcu;
                                if(litePair.getPairRCUID() == 0) {
                                    strRcu = RJRmcpGuide.CUFreeAuto.getGuidance();
                                } else {
                                    strRcu = "*" + RJComUty.itoh(litePair.getPairRCUID(), 2);
                                }
                                prnLun = "," + RJRmcpGuide.GuidstrSN.getGuidance() + ":" + pairObj.SN + ","
                                    + RJRmcpGuide.GuidcolmRCUID.getGuidance() + ":" + strRcu + ",";
                            }

                            svolLabel = RJRmcpGuide.GuidstrPairVolume.getGuidance() + ":";

                            svolLun = rmcpData.getPortNamefromInternalPortID(pairObj.PLU.PortNo)
                                + " - " + RJComUty.itoh(pairObj.PLU.GroupNo, 2)
                                + " - " + rmcpData.getLUNDisplayString(pairObj.PLU.LUN);
                        }
                        break;
                    }
                }
            }
        } else {
            // Volume情報
            if(! isDelTask) {
                labelKind = "\n" + RJRmcpGuide.GuidstrVolume.getGuidance() + ":";

                // Other API kinds show the own volume as CU and LDEV joined by ":", each formatted
                // by itoh with width 2.
                pvolLun = RJComUty.itoh(pairObj.CUNo, 2) + ":" +
                    RJComUty.itoh(pairObj.LDEVNo, 2);

                switch(status) {
                case 0:
                case 97:
                    break;

                default:
                    // Only the partner LDEV number is shown as the partner volume, and the partner
                    // part always uses the serial and SSID.
                    svolLun = RJComUty.itoh(pairObj.PairLDEVNo, 2);

                    prnLun = "," + RJRmcpGuide.GuidstrSN.getGuidance() + ":" + pairObj.SN + ","
                        + RJRmcpGuide.Label_SSID.getGuidance() + ":" + RJComUty.itoh(pairObj.SSID, 4) + ",";

                    svolLabel = RJRmcpGuide.GuidstrPairVolume.getGuidance() + ":";
                    break;
                }
            }
        }

        // The pieces are joined in order: newline, Volume label, own volume,
        // ",SN:serial,SSID:ssid,", the pair-volume label and the partner volume. Any of these that
        // were not set are empty strings.
        return labelKind + pvolLun + prnLun + svolLabel + svolLun;
    }

    /**
     * 選択ペアに一致する行に処理中属性を設定する
     * @param rmcpResultsLength 検索する行数
     * @param rmcpResults ペア表示データリスト
     * @param selectItem 選択ペアリスト
     * @param shorichu 行ごとの属性
     */
    void horcSetPairAttrbData(int rmcpResultsLength, ArrayList rmcpResults, ArrayList selectItem, int [] shorichu) {

        RJHorcPairData.RJHorcPairToEdit     selVal;

        // A null selection leaves shorichu unchanged. Rows that do not match are never reset to 0,
        // so earlier marks remain.
        if(selectItem == null) {
            return;
        }

        for(int i = 0; i < selectItem.size(); i++) {
            selVal = (RJHorcPairData.RJHorcPairToEdit)selectItem.get(i);
            // Each selected entry is matched by its LU's LDKC, CU and LDEV numbers.
            horcSetAttrbData(rmcpResultsLength, rmcpResults, selVal.LU, shorichu);
        }
    }

    /**
     * LUに一致する行に処理中属性を設定する
     * @param rmcpResultsLength 検索する行数
     * @param rmcpResults ペア表示データリスト
     * @param selVal 対象LU
     * @param shorichu 行ごとの属性
     */
    void horcSetAttrbData(int rmcpResultsLength, ArrayList rmcpResults, RMCPHorcLU selVal, int [] shorichu) {

        RJRmcpPairDataForDisplay clVal;

        // rmcpResultsLength must not exceed the list size or the shorichu length. The scan stops
        // at the first matching row, so a later row with the same volume is not marked.
        for(int i = 0; i < rmcpResultsLength; i++) {
            clVal = (RJRmcpPairDataForDisplay)rmcpResults.get(i);

            if(selVal.iLdkcNo == clVal.getOwnLDKC() &&
                selVal.iCuNo  == clVal.getOwnCU() &&
                selVal.iLdevNo == clVal.getOwnLDEV()) {
                shorichu[i] = 1;
                break;
            }
        }
    }

    /**
     * 選択ペアに一致する行に処理中属性を設定する
     * @param rmcpResultsLength 検索する行数
     * @param rmcpResults ペア表示データリスト
     * @param selectItem 選択ペアリスト
     * @param shorichu 行ごとの属性
     */
    void hrcSetPairAttrbData(int rmcpResultsLength, ArrayList rmcpResults, ArrayList selectItem, int [] shorichu) {

        // Same as horcSetPairAttrbData, but each selected entry is matched by its Ref summary
        // instead of its LU.
        RJHorcPairData.RJHorcPairToEdit     selVal;

        if(selectItem == null) {
            return;
        }

        for(int i = 0; i < selectItem.size(); i++) {
            selVal = (RJHorcPairData.RJHorcPairToEdit)selectItem.get(i);
            hrcSetAttrbData(rmcpResultsLength, rmcpResults, selVal.Ref, shorichu);
        }
    }

    /**
     * ペア情報に一致する行に処理中属性を設定する
     * @param rmcpResultsLength 検索する行数
     * @param rmcpResults ペア表示データリスト
     * @param selVal 対象ペア情報
     * @param shorichu 行ごとの属性
     */
    void hrcSetAttrbData(int rmcpResultsLength, ArrayList rmcpResults, RJDataRmcp1PairSummary selVal, int [] shorichu) {

        RJRmcpPairDataForDisplay clVal;

        // This variant compares the summary's LDKC with the row's getLDKC(), while the LU variant
        // compares against getOwnLDKC(). Only the first matching row is marked.
        for(int i = 0; i < rmcpResultsLength; i++) {
            clVal = (RJRmcpPairDataForDisplay)rmcpResults.get(i);

            if(selVal.getLDKC() == clVal.getLDKC() &&
                selVal.getCU()  == clVal.getOwnCU() &&
                selVal.getLDEV() == clVal.getOwnLDEV()) {
                shorichu[i] = 1;
                break;
            }
        }
    }

    /**
     * ロックIDから対応するボリューム情報を取得する.
     * @param iLockID ロックID
     * @param alLockID ロックID情報リスト
     * @return RMCPget1LockID ボリューム情報(見つからない場合はnull)
     */
    public static RMCPget1LockID getLockVolInfo(int iLockID, ArrayList alLockID) {

        // Scans the list in order and returns the first entry whose lock ID matches. It returns
        // null when the list is null or no entry matches. Each element must be an RMCPget1LockID.
        RMCPget1LockID mcprRes = null;

        if(alLockID != null) {
            for(int i = 0; i < alLockID.size(); i++) {
                mcprRes = (RMCPget1LockID)alLockID.get(i);
                if(mcprRes.iLockID == iLockID) {
                    return mcprRes;
                }
            }
        }
        mcprRes = null;
        return mcprRes;
    }

}
