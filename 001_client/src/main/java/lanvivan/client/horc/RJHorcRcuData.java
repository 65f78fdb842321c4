/*
 * Builds and narrows the selection lists for pair creation: alRcu holds remote-controller entries
 * (RJHorcRcuToEdit) and alCTG holds consistency-group entries (RJHorcCTGToEdit). The constructor
 * caches the guide, the guidance texts used as channel labels, and the MRCU and CTG data from the
 * data control. createRcuList and createCTGList then rebuild each list for an application mode.
 * createCTGListForClpr, getRcuList(int) and getPackedRcuList remove entries in place, so they must
 * follow the matching create call, and their effect lasts until the next rebuild.
 */
package lanvivan.client.horc;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataRmcp1CTG;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpAllCTG;
import lanvivan.client.data.RJDataRmcpMRCUInf;
import lanvivan.client.data.RJDataRmcpMRCUofCU;

//
// RCU/CTG選択リストのデータ管理
//
public class RJHorcRcuData implements RJRmcpMacro {
    //
    // ペア追加ダイアログからパラメータとして渡される
    static final int RJRCEDIT_APP_HRC = 1; // HRC用編集
    static final int RJRCEDIT_APP_HORC = 2; // HORC用編集
    static final int RJRCEDIT_APP_HODM = 0; // HODM用編集

    //
    // 内部的に使用するパラメータ
    static String RJRCEDIT_CHANNEL_ESCON;
    /**
     * These labels are static but assigned in the constructor, so each new instance overwrites
     * them for every instance.
     */
    static String RJRCEDIT_CHANNEL_FIBRE;
    static String RJRCEDIT_CHANNEL_UNKNOWN;
    static String RJRCEDIT_DONTCARE;

    RJRmcpGuide RJHorcGuide;
    String sTRCKey;
    //
    RJRmcpDataControl rmcpData;
    RJDataRmcpMRCUInf mrcu;
    RJDataRmcpAllCTG allctg;
    /**
     * Rebuilt by createCTGList and narrowed in place by createCTGListForClpr.
     */
    ArrayList alCTG = new ArrayList();
    /**
     * Rebuilt by createRcuList; getRcuList(3) and getPackedRcuList remove entries from it in
     * place.
     */
    ArrayList alRcu = new ArrayList();

    //
    // RJHorcRcuData : alRcu
    //
    class RJHorcRcuToEdit implements Comparable {
        String SN;
        int CUNo;
        int SSID;
        String ChannelType; // FIBRE, ESCON
        /**
         * 0 marks an entry for a concrete CU and SSID of the selected MRCU; 1 marks a free-RCU
         * entry whose CU and SSID are chosen automatically.
         */
        int CUFree;
        /**
         * Only read when CUFree is non-zero: 0 selects the CU-auto label, and any other value is
         * shown after an asterisk.
         */
        int RCUID;
        int ControllerID;
        short PairLDKC;

        /**
         * Builds the display text, which compareTo also uses as the sort key. CU and SSID pass
         * through RJComUty.itoh with widths 2 and 4, PairLDKC with width 2, and the model name
         * comes from rmcpData for ControllerID.
         */
        String makeRcuToString() {
            String rcu = null;
            if (0 == CUFree) {
                // This is a reference comparison, so ChannelType must be assigned from the static
                // label field itself, not from an equal string.
                if (ChannelType == RJRCEDIT_CHANNEL_ESCON) {
                    rcu = SN + " " + RJComUty.itoh(CUNo, 2) + " " + RJComUty.itoh(SSID, 4) +
                            " " + ChannelType;
                }
                else {
                    // Non-ESCON concrete entries also show the paired LDKC in parentheses and the
                    // model name ahead of CU and SSID.
                    rcu = SN + "(" + RJComUty.itoh(PairLDKC, 2, false) + ")" + " " +
                            rmcpData.getDKCModelName(ControllerID, true) + " " +
                            RJComUty.itoh(CUNo, 2) + " " + RJComUty.itoh(SSID, 4) + " " +
                            ChannelType;
                }
            } // CUFree==0, SSID使用中 or ESCON
            else if (0 == RCUID) {
                // For a free entry with RCUID 0, the CU-auto guidance text replaces the CU and
                // SSID.
                rcu = SN + "(" + RJComUty.itoh(PairLDKC, 2, false) + ")" + " " +
                        rmcpData.getDKCModelName(ControllerID, true) + " " +
                        RJHorcGuide.CUFreeAuto.getGuidance() + " " +
                        ChannelType;
            } // CUFree==1, CU自動
            else {
                // For a free entry with a non-zero RCUID, the RCU ID is shown after an asterisk in
                // place of CU and SSID.
                rcu = SN + "(" + RJComUty.itoh(PairLDKC, 2, false) + ")" + " " +
                        rmcpData.getDKCModelName(ControllerID, true) + " " +
                        "*" + RJComUty.itoh(RCUID, 2, false) + " " + ChannelType;
            } // CUFree==1, RCU自動
            return rcu;
        }

        /**
         * Orders entries by their display strings, so a sort groups them by SN first. If the
         * argument is not an RJHorcRcuToEdit, or building either string throws, the error is
         * logged and 0 is returned, treating the pair as equal.
         */
        public int compareTo(Object RJHorcRcuToEdit) {
            int iComp = 0;
            RJHorcRcuToEdit rcu;
            try {
                rcu = (RJHorcRcuToEdit) RJHorcRcuToEdit;
                iComp = makeRcuToString().compareTo(rcu.makeRcuToString());
            }
            catch (Exception _e) {
                System.out.println(sTRCKey + ", RJHorcRcuToEdit.compareTo() Exception!!");
            }
            return iComp;
        }
    }

    //
    // RJHorcRcuData : alCTG
    //
    class RJHorcCTGToEdit { // CTG編集用の管理データ(全App)
        /**
         * Index into allctg.getCTGInfList(), not a position in alCTG; createCTGListForClpr uses it
         * to look the CTG up again.
         */
        int CTGNo; // CTGリスト内の位置
        String ChannelType; // FIBRE, ESCON
    }

    //
    // パラメータ設定
    //
    RJHorcRcuData(RJRmcpDataControl rmcpData) {
        // Nothing is built here; createRcuList and createCTGList must run before the getters
        // return any entries.
        this.rmcpData = rmcpData;
        this.RJHorcGuide = rmcpData.getRmcpGuide();
        sTRCKey = RJHorcGuide.getTRCKey();
        RJDataControl RJData = rmcpData.getDataControl();

        // The guidance texts become the shared labels used when entries are built.
        RJRCEDIT_DONTCARE = RJHorcGuide.DontCare.getGuidance();
        RJRCEDIT_CHANNEL_ESCON = RJHorcGuide.Channel_Serial.getGuidance();
        RJRCEDIT_CHANNEL_FIBRE = RJHorcGuide.Channel_Fibre.getGuidance();
        RJRCEDIT_CHANNEL_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();

        // Either may be null; the create methods check for that and leave their list empty.
        mrcu = RJData.getRmcpAllMRCUData();
        allctg = RJData.getRmcpAllCTGData();
    }

    //
    // RJHorcRcuToEdit取得関連メソッド
    //

    //
    // RJHorcRcuToEditの作成、初期化
    //
    RJHorcRcuToEdit getRcuToEdit() {
        // Returns a placeholder that is not added to alRcu: its text fields are empty and its
        // numbers -1, while CUFree and RCUID keep their default 0, so makeRcuToString would take
        // the concrete-CU branch.
        RJHorcRcuToEdit tmpRcu = new RJHorcRcuToEdit();
        tmpRcu.SN = "";
        tmpRcu.CUNo = -1;
        tmpRcu.SSID = -1;
        tmpRcu.ChannelType = "";
        tmpRcu.ControllerID = -1;
        tmpRcu.PairLDKC = -1;
        return tmpRcu;
    }

    //
    // RJHorcRcuToEditリストをセットアップする(リストを生成)
    //
    void createRcuList(int iSelMrcu, int ldkc, int appmode) {
        //
        alRcu.removeAll(alRcu); // リストをクリア
        //
        //セットアップチェック
        if (mrcu == null) {
            // With no MRCU data, the list stays empty after the clear above.
            System.out.println(sTRCKey + ", PairCreate can't get RCU list.");
            return;
        }
        //
        // フリーRCU
        //
        if ((RJRCEDIT_APP_HRC != appmode) && (RJRCEDIT_APP_HODM != appmode)) {
            //フリーCUInf
            RJDataRmcpMRCUofCU freeCUInf = mrcu.getFreeCUInf();
            // Free RCUs are added only for HORC or an unrecognised mode; HRC and HODM go straight
            // to the selected MRCU.
            if (freeCUInf != null) {
                ArrayList RJMMRofCUtoFreeRcu = freeCUInf.getRCUList();
                if (RJMMRofCUtoFreeRcu != null) {
                    int numOfRCU = RJMMRofCUtoFreeRcu.size();
                    for (int ii = 0; ii < numOfRCU; ii++) { // RCU繰り返し
                        RJDataRmcp1RCU RJMRofFreeRcu = (RJDataRmcp1RCU)
                                RJMMRofCUtoFreeRcu.get(ii);
                        // ldkc -1 accepts free RCUs of every LDKC. Example: ldkc 1 keeps only the
                        // RCUs whose getLDKC() returns 1.
                        if ((RJMRofFreeRcu.getLDKC() == ldkc) ||(ldkc==-1)) { // LDKC一致または指定なし
                            RJHorcRcuToEdit tmpRcu = new RJHorcRcuToEdit();
                            //全App
                            tmpRcu.SN = RJMRofFreeRcu.getSN();
                            //
                            // SSID自動のCUの集合体
                            //
                            tmpRcu.CUFree = 1; // CUNo自動
                            // CUNo is never set and stays 0; the display text of free entries uses
                            // neither CUNo nor SSID.
                            tmpRcu.ControllerID = RJMRofFreeRcu.getControllerID();
                            tmpRcu.RCUID = RJMRofFreeRcu.getRCUID();
                            tmpRcu.ChannelType = RJRCEDIT_CHANNEL_FIBRE; // SSID自動の場合はFIBREのみ
                            tmpRcu.SSID = 0; // SSID自動
                            tmpRcu.PairLDKC = RJMRofFreeRcu.getPairLDKC();
                            // Free entries come first in alRcu, ahead of the entries from the
                            // selected MRCU.
                            alRcu.add(tmpRcu); // CU自動
                        }
                    } // RCU繰り返し
                } // if(RJMMRofCUtoFreeRcu != null) {
            } // if(freeCUInf != null) {
        } // if((RJRCEDIT_APP_HRC != appmode) && (RJRCEDIT_APP_HODM != appmode)) {

        //
        // 選択されたMRCU
        //
        if (iSelMrcu != -1) {
            // iSelMrcu is an index into getRmcpMRCUofCUList and must be in range; -1 means no MRCU
            // is selected, and this block is skipped.
            ArrayList RJMRofCUtoRcu = ( (RJDataRmcpMRCUofCU) mrcu.getRmcpMRCUofCUList().
                                       get(iSelMrcu)).getRCUList();
            //
            // アプリケーションによってリモートコントローラ(選択MRCUのデータ)の内容を編集する
            //
            int iRcuKind = -1;
            // HODM wants option kind 2, while HRC and HORC want kind 1. An unknown mode is logged
            // and the kind stays -1.
            switch (appmode) {
            case RJRCEDIT_APP_HODM:
                iRcuKind = 2;
                break;
            case RJRCEDIT_APP_HRC:
            case RJRCEDIT_APP_HORC:
                iRcuKind = 1;
                break;
            default:
                iRcuKind = -1;
                System.out.println(sTRCKey + ", PairCreate unknown app type. app=" +
                                   appmode);
                break;
            }
            //
            // RCUの数分ループ
            // 選択されたRCUから登録されているRCU情報をコピーする
            RJHorcRcuToEdit[] allRJRCU = new RJHorcRcuToEdit[16];
            // allRJRCU is a 16-slot staging array, and each entry is also appended to alRcu, so
            // the selected MRCU must yield no more than 16 SSID entries in total.
            int allRJRCUIndex = 0;
            int numOfRCU = RJMRofCUtoRcu.size();
            for (int ii = 0; ii < numOfRCU; ii++) { // RCU繰り返し
                RJDataRmcp1RCU RJMRofRcu = (RJDataRmcp1RCU)
                        RJMRofCUtoRcu.get(ii);
                //
                // ChannelTypeの抽出とその判定
                //
                boolean bChOK = true;
                if (iRcuKind == RJMRofRcu.getDataRmcpRCUOption().getKind()) { // 1=HRC/HORC, 2=HODM
                    // The guide's channel setting filters the RCUs: 0 keeps only FIBRE
                    // (ESCONorFIBRE 1), 1 keeps only ESCON (0), and any other value keeps both.
                    switch (RJHorcGuide.getAppChnlType()) {
                    case 0: // FIBRE ONLY
                        if (RJMRofRcu.getDataRmcpRCUOption().getESCONorFIBRE() != 1) {
                            bChOK = false;
                        }
                        break;
                    case 1: // ESCON ONLY
                        if (RJMRofRcu.getDataRmcpRCUOption().getESCONorFIBRE() != 0) {
                            bChOK = false;
                        }
                        break;
                    }
                    if (bChOK == true) {
                        int iCUs = RJMRofRcu.getNumofSSID();
                        int iSs = RJMRofRcu.getSSID().length;
                        // The SSID count is clamped to the array length. Example: getNumofSSID()
                        // returning 3 with a 2-element SSID array logs the mismatch and builds 2
                        // entries.
                        if (iCUs > iSs) {
                            System.out.println(sTRCKey + ", PairCreate RCU Inf invalid:" + iCUs + "/" + iSs);
                            iCUs = iSs; // SSID配列長に合わせる
                        }
                        // A zero count is only logged, and that RCU then adds no entries.
                        if (0 == iCUs) {
                            System.out.println(sTRCKey + ", PairCreate RCU Inf invalid:" + iCUs + "/" + iSs);
                        }

                        // One entry is built per SSID, and all of them share the RCU's SN, CU
                        // number, channel, controller and paired LDKC.
                        for (int jj = 0; jj < iCUs; jj++) { // SSID数分繰り返し
                            allRJRCU[allRJRCUIndex] = new RJHorcRcuToEdit();
                            //全App
                            allRJRCU[allRJRCUIndex].SN = RJMRofRcu.getSN();
                            allRJRCU[allRJRCUIndex].CUNo = RJMRofRcu.getCUNo();
                            allRJRCU[allRJRCUIndex].SSID = RJMRofRcu.getSSID()[jj];
                            // ESCONorFIBRE 0 maps to the ESCON label, 1 to FIBRE, and anything
                            // else to the unknown label.
                            switch (RJMRofRcu.getDataRmcpRCUOption().
                                    getESCONorFIBRE()) {
                            case 0x00:
                                allRJRCU[allRJRCUIndex].ChannelType =
                                        RJRCEDIT_CHANNEL_ESCON;
                                break;
                            case 0x01:
                                allRJRCU[allRJRCUIndex].ChannelType =
                                        RJRCEDIT_CHANNEL_FIBRE;
                                break;
                            default:
                                allRJRCU[allRJRCUIndex].ChannelType =
                                        RJRCEDIT_CHANNEL_UNKNOWN;
                            }

                            //SSID使用中
                            allRJRCU[allRJRCUIndex].CUFree = 0; // CUNo使用中
                            allRJRCU[allRJRCUIndex].ControllerID = RJMRofRcu.
                                    getControllerID();
                            allRJRCU[allRJRCUIndex].PairLDKC = RJMRofRcu.
                                    getPairLDKC();
                            alRcu.add(allRJRCU[allRJRCUIndex]);
                            allRJRCUIndex++;
                        } // SSIDループ
                    } // チャネルタイプチェック
                } // RcuKindCHECK
            } // RCU繰り返し

        } // if(iSelMrcu != -1) {

    }

    //
    // RJHorcCTGToEditリストをセットアップする(リストを生成)
    //
    void createCTGList(int appmode) {
        //
        // リストをクリア
        alCTG.removeAll(alCTG);
        //
        if (allctg == null) {
            // Without CTG data, the list stays empty after the clear above.
            System.out.println(sTRCKey + ", PairCreate can't get CTG list.");
            return;
        }

        ArrayList RJMRofCtg = allctg.getCTGInfList();
        //
        int iCtgApp = -1;
        // HORC selects CTG app 1 and HRC selects app 0; HODM and any other mode are logged and
        // keep -1, which is then matched against getApp() below.
        switch (appmode) {
        case RJRCEDIT_APP_HORC:
            iCtgApp = 1;
            break;
        case RJRCEDIT_APP_HRC:
            iCtgApp = 0;
            break;
        default:
            iCtgApp = -1;
            System.out.println(sTRCKey + ", PairCreate unknown app type. app=" +
                               appmode);
        }
        //
        int iCtgMax = RJMRofCtg.size();
        // Sized for the case where every CTG passes; ii counts only the entries kept.
        RJHorcCTGToEdit[] allRJCTGa = new RJHorcCTGToEdit[iCtgMax];
        int ii = 0;
        boolean bChOK;
        for (int i = 0; i < iCtgMax; i++) { // CTG繰り返し
            RJDataRmcp1CTG RJMRofPt = (RJDataRmcp1CTG) RJMRofCtg.get(i);

            bChOK = true; // default OK
            // CTG登録チェック、登録されていないCTGは除く
            // 未登録:0, 登録済:1
            if (1 != RJMRofPt.getRegist()) {
                // CTGs whose getRegist() is not 1 (unregistered) are skipped.
                continue;
            }

            if (1 == RJMRofPt.getCUType()) {
                // CTGs with CU type 1 are excluded as well.
                continue;
            }

            // アプリケーションが一致するCTGのみ対象
            bChOK = (RJMRofPt.getApp() == iCtgApp);

            if (false == bChOK) {
                continue;
            }

            allRJCTGa[ii] = new RJHorcCTGToEdit();
            // Stores the index in the full CTG list. Example: if CTG 1 of entries 0 to 3 is
            // unregistered, alCTG holds CTGNo 0, 2 and 3.
            allRJCTGa[ii].CTGNo = i;
            switch (RJMRofPt.getESCONorFIBRE()) {
            case 0x00:
                allRJCTGa[ii].ChannelType = RJRCEDIT_CHANNEL_ESCON;
                break;
            case 0x01:
                allRJCTGa[ii].ChannelType = RJRCEDIT_CHANNEL_FIBRE;
                break;
            default:
                allRJCTGa[ii].ChannelType = RJRCEDIT_CHANNEL_UNKNOWN;
            }
            alCTG.add(allRJCTGa[ii]);
            ii++;
        } // CTG繰り返し

    }

    // CLPR選択に応じたCTG使用不可のものを検出
    void createCTGListForClpr(int RJHorcGuideiSelClpr) {
        RJDataRmcp1CTG RJMRofPt;

        // Must follow createCTGList, because it narrows alCTG in place and reads each entry's
        // CTGNo back from the full list.
        if (allctg != null) {
            ArrayList RJMRofCtg = allctg.getCTGInfList();
            // Walks backwards so that removing entry ii does not shift the entries still to be
            // checked.
            for (int ii = alCTG.size() - 1; ii >= 0; ii--) {
                RJHorcCTGToEdit hceRJCTGtmp = (RJHorcCTGToEdit) alCTG.get(ii);

                RJMRofPt = (RJDataRmcp1CTG) RJMRofCtg.get(hceRJCTGtmp.CTGNo);

                // CLPR info有の場合、このCLPR内CTGが有効と判断された場合のみリストに残す
                // CLPR info無の場合はリストに残す
                if ( (RJMRofPt.getExist() != 0) && RJMRofPt.
                    isCLPRValid()) {
                    // An entry is dropped only when its CTG exists, has valid CLPR info and
                    // belongs to a different CLPR; CTGs without CLPR info stay in the list.
                    if (RJHorcGuideiSelClpr != RJMRofPt.getCLPR()) {
                        alCTG.remove(ii); // このCLPR内CTG無効と判断
                    }
                }
            } // CTG繰り返し
        } // if (allctg != null)

    }

    //
    // RJHorcCTGToEdit取得関連メソッド
    //
    ArrayList getCTGList() {
        // Returns the live list, not a copy, so later create or filter calls change what the
        // caller holds.
        return alCTG;
    }

    //
    // RJHorcRcuToEdit取得関連メソッド
    //
    ArrayList getRcuList() {
        return alRcu;
    }

    //
    // RJHorcRcuToEdit取得関連メソッド
    // CU自動, RCU自動で一部だけ表示させるなど
    //
    ArrayList getRcuList(int iCUauto) {

        // Only 3 filters: it removes every concrete entry (CUFree 0) and every free entry whose
        // ControllerID is outside 5 to 8. Any other value returns the list unchanged. The removal
        // lasts until createRcuList runs again.
        if (iCUauto == 3) {
            // RCUの選択の場合、CUFree=1以外は表示させない
            // alRcuからCUFree=1以外の項目を除去する
            for (int ii = alRcu.size() - 1; ii >= 0; ii--) {
                RJHorcRcuToEdit rcu = (RJHorcRcuToEdit) alRcu.get(ii);
                if (rcu.CUFree == 1) {
                    // ControllerID 5～8 以外は除去する
                    if (rcu.ControllerID < 5 || rcu.ControllerID > 8) {
                        alRcu.remove(ii);
                    }
                }
                else {
                    alRcu.remove(ii);
                }
            }
        }
        return alRcu;
    }

    //
    // RJHorcRcuToEdit取得関連メソッド
    // 同じSN,同じControllerIDのRCUを1つにまとめて取得する
    //
    public ArrayList getPackedRcuList() {
        // Narrows alRcu first, so only free entries with ControllerID 5 to 8 are considered for
        // packing.
        getRcuList(3); // alRcuを更新する、CUFreeの項目以外は消す

        // 同じSN,同じControllerIDの項目は先頭のものだけ残す
        ArrayList alTmp = (ArrayList) alRcu.clone();
        // alTmp holds the entries still to serve as a reference, and alRcu receives the result.
        Iterator it0, it1;
        RJHorcRcuToEdit rcu0, rcu1;
        ArrayList alTmps;
        it0 = alTmp.iterator();
        while (it0.hasNext()) {
            // The reference rcu0 is always alTmp's head, because each pass ends by removing it;
            // alTmps is a separate copy of the rest, so removals from alTmp do not disturb it1.
            alTmps = (ArrayList) alTmp.clone();
            alTmps.remove(0);
            it1 = alTmps.iterator();
            rcu0 = (RJHorcRcuToEdit) it0.next();
            while (it1.hasNext()) {
                rcu1 = (RJHorcRcuToEdit) it1.next();
                // For a duplicate SN and ControllerID, the later entry is removed from both lists;
                // remove(Object) relies on equals, which this class does not override, so that
                // exact object goes.
                if (rcu0.SN.equals(rcu1.SN) &&
                    (rcu0.ControllerID == rcu1.ControllerID)) {
                    alRcu.remove(rcu1);
                    alTmp.remove(rcu1);
                    // Removing from alTmp invalidates it0, so a fresh iterator is stepped onto the
                    // head again, letting it0.remove() below drop rcu0.
                    it0 = alTmp.iterator();
                    it0.next();
                }
            }
            it0.remove();
        }

        // Example: A(SN x, ctl 5), B(SN y, ctl 5) and C(SN x, ctl 5) pack to A and B.
        return alRcu;
    }
}
