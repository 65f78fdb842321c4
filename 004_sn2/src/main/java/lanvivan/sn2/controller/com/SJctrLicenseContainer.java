/*
 * Caches the license entries read once from the model agent, sorted so they can be binary-searched
 * by protector ID, and answers installation, expiry and capacity questions about them. Static
 * setup picks one of two ID sets: the 80xx defaults or, when SJctrControllerManager.isHM() is
 * true, the 85xx values. PPID_LIST is built after that choice from whichever set is in force. Each
 * check walks PPID_LIST, looks each ID up with Collections.binarySearch against the sorted list,
 * and passes the found entry to a SJctrLicenseUtility test. checkLimit records the entry nearest
 * expiry, which getMinPpInfo exposes, so checkLimit must run before that array holds a value.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * ライセンスキーのキャッシュをもつクラス
 */
public class SJctrLicenseContainer {

    /** プロテクタID（HM環境では HM_PPID_* に置き換え） */
    public static String PPID_ODCR = "8001";
    public static String PPID_DCR = "8002";
    public static String PPID_HPAV = "8003";
    public static String PPID_DRU = "8004";
    public static String PPID_VRM = "8005";
    public static String PPID_DB_VALIDATOR = "8006";
    public static String PPID_DP = "8007";
    public static String PPID_OCVSLUSE = "8008";
    public static String PPID_LUNM = "8009";
    public static String PPID_MONITOR = "8010";
    public static String PPID_PPC = "8011";
    public static String PPID_HIHSM = "8012";
    public static String PPID_HOMRCF = "8013";
    public static String PPID_HMRCF = "8014";
    public static String PPID_QS = "8015";
    public static String PPID_HCAFE = "8016";
    public static String PPID_HCAFE2 = "8017";
    public static String PPID_SN = "8018";
    public static String PPID_SNMP = "8019";
    public static String PPID_RMI = "8020";
    public static String PPID_HORC = "8021";
    public static String PPID_HRC = "8022";
    public static String PPID_HUR = "8023";
    public static String PPID_HURMF = "8024";
    public static String PPID_HORCA = "8025";
    public static String PPID_HRCA = "8026";
    public static String PPID_UVM = "8027";
    public static String PPID_CVS = "8028";
    public static String PPID_PRM = "8029";
    public static String PPID_SHRED = "8030";
    public static String PPID_LDEVSEC = "8031";
    public static String PPID_LDEVSEC_PORTOPT = "8032";
    public static String PPID_HXRC = "8033";
    public static String PPID_DR_EXT = "8035";
    public static String PPID_HIHSM2 = "8036";
    public static String PPID_HYPERPAV = "8037";
    public static String PPID_FDM = "8038";
    public static String PPID_ENCRYPTION = "8039";
    public static String PPID_HAM = "8040";
    public static String PPID_HPF = "8042";
    public static String PPID_HDTPM = "8043";
    public static String PPID_SMIS = "8044";
    public static String PPID_DPFM = "8045";
    public static String PPID_RSG = "8046";
    public static String PPID_FCSE = "8047";
    public static String PPID_MFDT = "8048";
    public static String PPID_ODM = "8049";
    public static String PPID_DSS = "8070";
    public static String PPID_HPA = "8071";
    public static String PPID_HPA2 = "8072";
    public static String PPID_NDM = "8073";
    public static String PPID_GAD = "8074";
    public static String PPID_SO = "8075";
    public static String PPID_ATM = "8076";
    public static String PPID_MUL = "8077";
    public static String PPID_HRT = "8078";
    public static String PPID_MFHRT = "8079";
    public static String PPID_FIPS = "8080";
    public static String PPID_AFA = "8081";

    /** HM環境用プロテクタID */
    public static final String HM_PPID_ODCR = "8501";
    public static final String HM_PPID_DCR = "8502";
    public static final String HM_PPID_HPAV = "8503";
    public static final String HM_PPID_DRU = "8504";
    public static final String HM_PPID_VRM = "8505";
    public static final String HM_PPID_DB_VALIDATOR = "8506";
    public static final String HM_PPID_DP = "8507";
    public static final String HM_PPID_OCVSLUSE = "8508";
    public static final String HM_PPID_LUNM = "8509";
    public static final String HM_PPID_MONITOR = "8510";
    public static final String HM_PPID_PPC = "8511";
    public static final String HM_PPID_HIHSM = "8512";
    public static final String HM_PPID_HOMRCF = "8513";
    public static final String HM_PPID_HMRCF = "8514";
    public static final String HM_PPID_QS = "8515";
    public static final String HM_PPID_HCAFE = "8516";
    public static final String HM_PPID_HCAFE2 = "8517";
    public static final String HM_PPID_SN = "8518";
    public static final String HM_PPID_SNMP = "8519";
    public static final String HM_PPID_RMI = "8520";
    public static final String HM_PPID_HORC = "8521";
    public static final String HM_PPID_HRC = "8522";
    public static final String HM_PPID_HUR = "8523";
    public static final String HM_PPID_HURMF = "8524";
    public static final String HM_PPID_HORCA = "8525";
    public static final String HM_PPID_HRCA = "8526";
    public static final String HM_PPID_UVM = "8527";
    public static final String HM_PPID_CVS = "8528";
    public static final String HM_PPID_PRM = "8529";
    public static final String HM_PPID_SHRED = "8530";
    public static final String HM_PPID_LDEVSEC = "8531";
    public static final String HM_PPID_LDEVSEC_PORTOPT = "8532";
    public static final String HM_PPID_HXRC = "8533";
    public static final String HM_PPID_DR_EXT = "8535";
    public static final String HM_PPID_HIHSM2 = "8536";
    public static final String HM_PPID_HYPERPAV = "8537";
    public static final String HM_PPID_FDM = "8538";
    public static final String HM_PPID_ENCRYPTION = "8539";
    public static final String HM_PPID_HAM = "8540";
    public static final String HM_PPID_HPF = "8542";
    public static final String HM_PPID_HDTPM = "8543";
    public static final String HM_PPID_SMIS = "8544";
    public static final String HM_PPID_DPFM = "8545";
    public static final String HM_PPID_RSG = "8546";
    public static final String HM_PPID_FCSE = "8547";
    public static final String HM_PPID_MFDT = "8548";
    public static final String HM_PPID_ODM = "8549";
    public static final String HM_PPID_DSS = "8570";
    public static final String HM_PPID_HPA = "8571";
    public static final String HM_PPID_HPA2 = "8572";
    public static final String HM_PPID_NDM = "8573";
    public static final String HM_PPID_GAD = "8574";
    public static final String HM_PPID_SO = "8575";
    public static final String HM_PPID_ATM = "8576";
    public static final String HM_PPID_MUL = "8577";
    public static final String HM_PPID_HRT = "8578";
    public static final String HM_PPID_MFHRT = "8579";
    public static final String HM_PPID_FIPS = "8580";
    public static final String HM_PPID_AFA = "8581";

    /** 有効期限警告の上限日数 */
    public static final int LICENSE_LIMIT = 45;

    /** キー種別 */
    public static final int KEY_TEMPORARY = 1;
    public static final int KEY_PERMANENT = 2;
    public static final int KEY_EMERGENCY = 3;
    public static final int KEY_ENTERPRIZE = 4;
    public static final int KEY_TERM = 7;
    public static final int KEY_METER = 8;

    /** 容量状態 */
    public static final int STATUS_CAPA_INSTALL = 1;
    public static final int STATUS_CAPA_INSUFFICIENT = 3;

    /** 課金方式：使用容量 */
    public static final int TYPE_USE_CAPA = 4;

    /** 容量換算単位 */
    public static final long CALC_UNIT = 1024L * 1;

    static {
        // Static initializers run in textual order, so this block must stay above PPID_LIST, which
        // copies the current field values when it is built; moved below it, the array would keep
        // the 80xx IDs even in HM mode. The PPID_ fields are non-final because this block
        // reassigns them.
        if (SJctrControllerManager.isHM()) {
            PPID_ODCR = HM_PPID_ODCR;
            PPID_DCR = HM_PPID_DCR;
            PPID_HPAV = HM_PPID_HPAV;
            PPID_DRU = HM_PPID_DRU;
            PPID_VRM = HM_PPID_VRM;
            PPID_DB_VALIDATOR = HM_PPID_DB_VALIDATOR;
            PPID_DP = HM_PPID_DP;
            PPID_OCVSLUSE = HM_PPID_OCVSLUSE;
            PPID_LUNM = HM_PPID_LUNM;
            PPID_MONITOR = HM_PPID_MONITOR;
            PPID_PPC = HM_PPID_PPC;
            PPID_HIHSM = HM_PPID_HIHSM;
            PPID_HOMRCF = HM_PPID_HOMRCF;
            PPID_HMRCF = HM_PPID_HMRCF;
            PPID_QS = HM_PPID_QS;
            PPID_HCAFE = HM_PPID_HCAFE;
            PPID_HCAFE2 = HM_PPID_HCAFE2;
            PPID_SN = HM_PPID_SN;
            PPID_SNMP = HM_PPID_SNMP;
            PPID_RMI = HM_PPID_RMI;
            PPID_HORC = HM_PPID_HORC;
            PPID_HRC = HM_PPID_HRC;
            PPID_HUR = HM_PPID_HUR;
            PPID_HURMF = HM_PPID_HURMF;
            PPID_HORCA = HM_PPID_HORCA;
            PPID_HRCA = HM_PPID_HRCA;
            PPID_UVM = HM_PPID_UVM;
            PPID_CVS = HM_PPID_CVS;
            PPID_PRM = HM_PPID_PRM;
            PPID_SHRED = HM_PPID_SHRED;
            PPID_LDEVSEC = HM_PPID_LDEVSEC;
            PPID_LDEVSEC_PORTOPT = HM_PPID_LDEVSEC_PORTOPT;
            PPID_HXRC = HM_PPID_HXRC;
            PPID_DR_EXT = HM_PPID_DR_EXT;
            PPID_HIHSM2 = HM_PPID_HIHSM2;
            PPID_HYPERPAV = HM_PPID_HYPERPAV;
            PPID_FDM = HM_PPID_FDM;
            PPID_ENCRYPTION = HM_PPID_ENCRYPTION;
            PPID_HAM = HM_PPID_HAM;
            PPID_HPF = HM_PPID_HPF;
            PPID_HDTPM = HM_PPID_HDTPM;
            PPID_SMIS = HM_PPID_SMIS;
            PPID_DPFM = HM_PPID_DPFM;
            PPID_RSG = HM_PPID_RSG;
            PPID_FCSE = HM_PPID_FCSE;
            PPID_MFDT = HM_PPID_MFDT;
            PPID_ODM = HM_PPID_ODM;
            PPID_DSS = HM_PPID_DSS;
            PPID_HPA = HM_PPID_HPA;
            PPID_HPA2 = HM_PPID_HPA2;
            PPID_NDM = HM_PPID_NDM;
            PPID_GAD = HM_PPID_GAD;
            PPID_SO = HM_PPID_SO;
            PPID_ATM = HM_PPID_ATM;
            PPID_MUL = HM_PPID_MUL;
            PPID_HRT = HM_PPID_HRT;
            PPID_MFHRT = HM_PPID_MFHRT;
            PPID_FIPS = HM_PPID_FIPS;
            PPID_AFA = HM_PPID_AFA;
        }
    }

    /** プロテクタID一覧配列 */
    private static final String[] PPID_LIST = {PPID_ODCR, PPID_DCR, PPID_HPAV, PPID_DRU, PPID_VRM, PPID_DB_VALIDATOR,
            PPID_DP, PPID_OCVSLUSE, PPID_LUNM, PPID_MONITOR, PPID_PPC, PPID_HIHSM, PPID_HOMRCF, PPID_HMRCF, PPID_QS,
            PPID_HCAFE, PPID_HCAFE2, PPID_SN, PPID_SNMP, PPID_RMI, PPID_HORC, PPID_HRC, PPID_HUR, PPID_HURMF,
            PPID_HORCA, PPID_HRCA, PPID_UVM, PPID_CVS, PPID_PRM, PPID_SHRED, PPID_LDEVSEC, PPID_LDEVSEC_PORTOPT,
            PPID_HXRC, PPID_DR_EXT, PPID_HIHSM2, PPID_HYPERPAV, PPID_FDM, PPID_ENCRYPTION, PPID_HAM, PPID_HPF,
            PPID_HDTPM, PPID_SMIS, PPID_DPFM, PPID_RSG, PPID_FCSE, PPID_MFDT, PPID_ODM, PPID_DSS, PPID_HPA, PPID_HPA2,
            PPID_NDM, PPID_GAD, PPID_SO, PPID_ATM, PPID_MUL, PPID_HRT, PPID_MFHRT, PPID_FIPS, PPID_AFA};

    /** ライセンス情報リスト */
    private final List ppInfoList;

    /** 制限値内最小プロテクタ情報 */
    private SJmoPPKget1PPInfo minLimitppinfo = null;

    /** 制限値内最小プロテクタ情報の残り日数 */
    private String[] minPpInfo = new String[1];

    /**
     *  コンストラクタ
     *  
     *  @param ctr ユーザコントローラ
     */
    public SJctrLicenseContainer(SJctrUserController ctr) {
        // Only one data kind, license detail, is requested, so the agent's reply is read as
        // holding one list at index 0, and only the first SJmoLicenseDetail in that list is used.
        SJmoGetAgent agent = ctr.getModelAgent();
        List<SJmoGetDirect> providerList = new ArrayList<SJmoGetDirect>();
        SJmoGetDirect provider = new SJmoGetDirect();
        provider.setGetKind(new SJmoGetLicenseDetail());
        providerList.add(provider);
        List<List<?>> list = agent.getDataInf(providerList);
        List<SJmoLicenseDetail> lcList = (List<SJmoLicenseDetail>) list.get(0);
        // A null or empty reply leaves an empty list, so every later lookup misses: checkPP
        // returns false, and checkLimit and checkCapacty return true.
        if (lcList != null && lcList.size() > 0) {
            SJmoLicenseDetail lc = lcList.get(0);
            //ソート
            ppInfoList = new ArrayList<SJmoPPKget1PPInfo>(lc.getPpl1ppinfo());
            Collections.sort(ppInfoList);
        } else {
            ppInfoList = new ArrayList<SJmoPPKget1PPInfo>();
        }
    }

    /**
     *  ライセンス情報取得
     * 
     *  @return ライセンス情報
     */
    List<SJmoPPKget1PPInfo> getLicenseInfoList() {
        // Returns the container's own sorted list, not a copy; reordering it or adding to it would
        // break the binary searches the other methods run.
        return ppInfoList;
    }

    /**
     *  指定プロテクタ情報確認
     *  
     *  @param pp プロテクタID
     *  @return インストールされていればtrue
     */
    public boolean checkPP(String pp) {
        // A probe entry with only its ID set is searched for in the sorted list.
        SJmoPPKget1PPInfo key = new SJmoPPKget1PPInfo();
        key.setStrPPID(pp);
        // バイナリー検索
        int index = Collections.binarySearch(ppInfoList, key);
        // A negative index means the ID is absent from the license list, which counts as not
        // installed.
        if (index < 0) {
            return false;
        }
        SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) ppInfoList.get(index);
        // A present entry counts only when SJctrLicenseUtility.isInstall accepts it.
        if (SJctrLicenseUtility.isInstall(ppInfo) == true) {
            return true;
        }
        return false;
    }

    /**
     *  期間確認
     *  
     *  @return 制限内ならtrue
     */
    public boolean checkLimit() {
        // One probe object is reused for every ID; binarySearch only compares against it and it is
        // never stored.
        SJmoPPKget1PPInfo key = new SJmoPPKget1PPInfo();
        boolean result = true;
        // The loop does not stop at the first expiring license, because it must scan every ID to
        // find the smallest remaining day count.
        for (String pp : PPID_LIST) {
            key.setStrPPID(pp);
            // バイナリー検索
            int index = Collections.binarySearch(ppInfoList, key);
            if (index >= 0) {
                SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) ppInfoList.get(index);
                // Only entries that isLimit accepts have their expiry days judged; all others are
                // ignored whatever their day count.
                if (SJctrLicenseUtility.isLimit(ppInfo) == true) {
                    // 有効期限符号付整数
                    if (ppInfo.getIExpireDays() <= LICENSE_LIMIT) {
                        result = false;
                    } else {
                        continue;
                    }
                    // 最小の値が無いあるいはある値より小さい場合更新
                    if (minLimitppinfo == null || minLimitppinfo.getIExpireDays() > ppInfo.getIExpireDays()) {
                        minLimitppinfo = ppInfo;
                        minPpInfo[0] = Integer.toString(ppInfo.getIExpireDays());
                    }
                }
            }
        }
        // True when no time-limited entry is within the limit; in that case minPpInfo[0] keeps
        // whatever an earlier call set, or null.
        return result;
    }

    /**
     *　指定容量確認
     * 
     *  @param ldevTotal 総容量
     *  @return 制限内ならtrue
     */
    public boolean checkCapacty(long ldevTotal) {
        SJmoPPKget1PPInfo key = new SJmoPPKget1PPInfo();
        boolean result = true;
        // Unlike checkLimit, this loop stops at the first license whose allowed capacity is
        // exceeded; IDs absent from the license list are skipped.
        for (String pp : PPID_LIST) {
            key.setStrPPID(pp);
            int index = Collections.binarySearch(ppInfoList, key);
            if (index >= 0) {
                SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) ppInfoList.get(index);
                // 使用容量
                long useCapa = ppInfo.getIUsedCapa();
                // 許容容量
                int ipVol = ppInfo.getIPermitVol();

                // 許容容量が無限
                if (ipVol == -1) {
                    // A permitted volume of -1 marks unlimited capacity, so that entry is never
                    // compared against either total.
                    continue;
                // 容量制限対象のライセンスの場合
                } else if (SJctrLicenseUtility.isCapacity(ppInfo) == true) {
                    // 許容容量
                    long ipermitVol = 0;

                    // 許容容量を換算単位で換算
                    ipermitVol = ipVol * CALC_UNIT;
                    // このライセンスがmeterly型だったら
                    if (ppInfo.getIKeyKind() == KEY_METER) {
                        // The int volume is multiplied by the long CALC_UNIT in long arithmetic,
                        // so large volumes do not overflow int. For meter keys, a non-negative
                        // permanent/temporary difference is added on top, and a negative one is
                        // ignored rather than subtracted. Example: ipVol 2 gives 2 * 1024 = 2048,
                        // and a difference of 100 raises it to 2148.
                        if (ppInfo.getLPermDiffCapa() >= 0) {
                            // 許容容量(permanentとtemporaryの差を考慮)
                            ipermitVol += ppInfo.getLPermDiffCapa();
                        }
                    }
                    // 課金方式判定
                    int account = ppInfo.getIAccountType();
                    // Usage-based accounting compares the entry's own used capacity; any other
                    // type compares the caller's ldevTotal. With 2148 allowed, a used capacity of
                    // 3000 fails the first case, while an ldevTotal of 2000 passes the second.
                    if (account == TYPE_USE_CAPA) {
                        // 課金方式が使用容量
                        if (useCapa > ipermitVol) {
                            result = false;
                            break;
                        }
                    } else {
                        // 課金方式が総容量
                        if (ldevTotal > ipermitVol) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        }
        // True only if every present capacity-limited entry fits within its allowed volume.
        return result;
    }

    /**
     *  期限切れまで一番短い残り日数の配列取得
     *  
     *  @return 期限切れまで一番短い残り日数の配列
     */
    public String[] getMinPpInfo() {
        // Returns the internal one-element array itself, so its element is null until checkLimit
        // finds an entry within the limit, and callers see later updates.
        return minPpInfo;
    }

    /**
     *  プロテクタの状態が一致しているか判定
     *  @param lc 比較ライセンスキーコンテナ
     *  @return プロテクタの状態が一致していたらtrue
     */
    public boolean equalsPpEnable(SJctrLicenseContainer lc) {
        // Compares installation state ID by ID, searching both containers' lists. An ID missing
        // from both counts as matching, and the first difference returns false.
        for (String ppid: PPID_LIST) {
            if (lc.checkPP(ppid) != checkPP(ppid)) {
                return false;
            }
        }
        return true;
    }
}
