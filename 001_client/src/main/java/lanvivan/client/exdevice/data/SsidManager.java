/*
 * Builds, on initialize, one SsidInfo slot for each LDEV range of each CU up to the server's
 * maximum CU count, each CU being split into 256 divided by the SSID boundary ranges. Slots that
 * match the server's SSID records, taken in order, keep their SSID, and the rest get NO_VALUE. A
 * parallel ascending list holds the SSID numbers from SSID_MIN to SSID_MAX that no slot uses.
 * Later calls route LDEVs to slots by binary search, filter both lists by logical product through
 * LprManager, and move numbers in and out of the usable list. initialize must run first, because
 * the slot count per CU and both lists are only filled there.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.serverux.dataimpl.RJiSSIDInfo;

public class SsidManager implements Singleton{
    private static final String LOG_NAME = "SsidManager";

    /**
     * Set by initialize from the server's SSID detail; static, so every instance sees the last
     * value loaded.
     */
    static int SSID_BOUNDARY = 0;
    /**
     * Bit mask derived from SSID_BOUNDARY in initialize.
     */
    static int SSID_BOUNDARY_MASK = 0;

    /**
     * Number of SSID slots per CU (256 / SSID_BOUNDARY); also sizes the filtered list in
     * getSsidInfoList.
     */
    private int SSID_BOUNDAY_IN_CU = 0;

    private static Comparator mCuIndexComparator = new CuIndexComparator();

    /**
     * SSID numbers still free, kept in ascending order so that releaseSsid and getUsableSsid can
     * rely on sorted searches and merges.
     */
    ArrayList mUsableSsidList = new ArrayList();

    /**
     * Slots in build order (LDKC, CU, then start LDEV); getSsidInfo binary-searches this order, so
     * entries must not be reordered.
     */
    ArrayList mSsidInfoList = new ArrayList();

    /**
     * Last slot found by getSsidInfo, so runs of LDEVs in the same slot skip the search; reset to
     * null by initialize.
     */
    private SsidInfo mCacheGetSsidInfo = null;


    /**
     * SsidManagerデフォルトコンストラクタ。
     */
    SsidManager() {
    }


    /**
     * SsidManagerのインスタンスを返す。
     */
    private static Class ssidManagerClass;
    /**
     * Caches the loaded Class in a static field, so the name lookup happens only on the first
     * call.
     */
    public static synchronized SsidManager getInstance() {
        return (SsidManager) SingletonManager.getInstance(
            (ssidManagerClass == null) ?
            ssidManagerClass = SsidManager.loadClass(
                  "lanvivan.client.exdevice.data.SsidManager") :
            ssidManagerClass);
    }


    /**
     * SsidManagerのインスタンスを破棄します。
     * 各クラスのstaticフィールド変数等は、このメソッドを実装し保持した変数を破棄する様にしてください。
     */
    public void destroy() {
    }


    /**
     * ExDevice立ち上げ時のリスト情報を保持します。
     */
    void initialize() throws EXDException {
        mCacheGetSsidInfo = null;
        mSsidInfoList.clear();
        RJDataLDEVPart part = RJDataControl.getDataControl().getLDEVPart();

        // Refills the free list with every number from SSID_MIN to SSID_MAX in ascending order;
        // used numbers are removed at the end.
        mUsableSsidList = new ArrayList(SsidInfo.SSID_MAX - SsidInfo.SSID_MIN + 1);
        for (int ssid = SsidInfo.SSID_MIN; ssid <= SsidInfo.SSID_MAX; ssid ++) {
            Integer value = new Integer(ssid);
            mUsableSsidList.add(value);
        }

        Robj_interface_RJiSSIDInfoDetail objSSIDInfoDetail;
        try {
            objSSIDInfoDetail = part.getSSIDInfoDetail();
        } catch(RJDataException e){
            // Data-layer failures are rethrown with the same part and code.
            throw new EXDException(e.getErrPart(), e.getErrCode());
        }

        SSID_BOUNDARY = objSSIDInfoDetail.getSSSIDBoundary();
        // For a power-of-two boundary such as 64, this gives ~63, which clears the low six bits of
        // an LDEV number.
        SSID_BOUNDARY_MASK = ~(SSID_BOUNDARY - 1);
        // The boundary must be non-zero; for example, a boundary of 64 gives 4 slots per CU.
        SSID_BOUNDAY_IN_CU = 256 / SSID_BOUNDARY;

        Robj_interface_RJiSSIDInfo[] objSsidArray = objSSIDInfoDetail.getObjSSID();
        if (objSsidArray == null) {
            objSsidArray = new Robj_interface_RJiSSIDInfo[0];
        }
        int ssidIndex = 0;

        short maxCuCount = objSSIDInfoDetail.getSMaxCUCount();

        ArrayList usedSsidList = new ArrayList();
        // CUs are numbered globally; for example, cuIndex 70 maps to LDKC 1, CU 6.
        for (int cuIndex = 0; cuIndex < maxCuCount; cuIndex ++) {
            int ldkcIndex = cuIndex / 64;
            int cuIndexWithinLdkc = cuIndex % 64;

            for (int ssidCount = 0; ssidCount < SSID_BOUNDAY_IN_CU; ssidCount ++) {
                SsidInfo info = null;

                //SSIDの先頭および範囲を、ssidBoundaryから生成する。
                int startLDEV = SSID_BOUNDARY * ssidCount;
                // With a boundary of 64 and ssidCount 2, the slot covers LDEVs 128 to 191.
                short endLDEV = (short)(SSID_BOUNDARY * ssidCount + SSID_BOUNDARY - 1);

                // Server records are consumed strictly in slot order: ssidIndex only advances on a
                // match, so each record waits until the slot with its own LDKC, CU and start LDEV
                // comes up.
                if (ssidIndex < objSsidArray.length) {
                    RJiSSIDInfo objSsidInfo = (RJiSSIDInfo)objSsidArray[ssidIndex];

                    short ldkc = objSsidInfo.getSLDKC();
                    short cu = objSsidInfo.getSCU();
                    short sStartLdev = objSsidInfo.getSStartLDEV();
                    if ((ldkcIndex == ldkc)
                            && (cuIndexWithinLdkc == cu)
                            && (startLDEV == sStartLdev)
                       ) {
                        //running時に生成されたSSID情報のとき
                        info = new SsidInfo(objSsidInfo);
                        int dataControlSsid = objSsidInfo.getISSID();
                        // Collected here and removed from the free list in one step after the
                        // loop.
                        usedSsidList.add(new Integer(dataControlSsid));
                        ssidIndex ++;
                    }

                }

                // A slot with no server record gets a placeholder with NO_VALUE as its SSID but
                // the computed LDKC, CU and LDEV range.
                if (info == null) {
                    //自ら保持しているものを先に探し、見つからなければ生成。
                    RJiSSIDInfo objSsidInfo = new RJiSSIDInfo();
                    objSsidInfo.iSSID = SsidInfo.NO_VALUE;
                    objSsidInfo.sLDKC = (short)ldkcIndex;
                    objSsidInfo.sCU = (short)cuIndexWithinLdkc;
                    objSsidInfo.sStartLDEV = (short)startLDEV;
                    objSsidInfo.sEndLDEV = endLDEV;

                    info = new SsidInfo(objSsidInfo);
                }
                mSsidInfoList.add(info);
            }
        }

        // removeAll keeps the remaining numbers in their ascending order.
        mUsableSsidList.removeAll(usedSsidList);
    }


    /**
     * SSID情報を返す。
     * @return SSID Info list.
     */
    public SsidInfo[] getSsidInfoList(final int slprId, final boolean isFilterByLogicalProduct) {
        // Unfiltered calls return every slot; filtered calls keep only slots whose CU belongs to
        // the logical product.
        ArrayList list = null;

        if (isFilterByLogicalProduct) {
            //SlprでのFilterを行う場合

            //1.LPRが保持するCUを取得。
            Robj_interface_RJiCUIndex[] cuIndexArray =
                LprManager.getInstance().getCuListAtSlpr(slprId);

            //2.CUからSsidInfoインスタンスのリストを作成。
            list = new ArrayList(cuIndexArray.length * SSID_BOUNDAY_IN_CU);
            int cuIndex = 0;
            int ssidIndex = 0;
            // Merge walk over two lists assumed sorted the same way as mCuIndexComparator. For
            // example, with CUs [0, 2] and 4 slots per CU, slots 0-3 match, slots 4-7 (CU 1) are
            // skipped, and slots 8-11 match.
            while ((cuIndex < cuIndexArray.length) && (ssidIndex < mSsidInfoList.size())) {
                Robj_interface_RJiCUIndex targetCuIndex = cuIndexArray[cuIndex];
                SsidInfo info = (SsidInfo)mSsidInfoList.get(ssidIndex);
                Robj_interface_RJiCUIndex ssidCuIndex = info.getCuIndex();

                int comp = mCuIndexComparator.compare(targetCuIndex, ssidCuIndex);
                if (comp < 0) {
                    cuIndex ++;
                } else if (comp == 0) {
                    list.add(info);
                    ssidIndex ++;
                } else {
                    ssidIndex ++;
                }
            }
        } else {
            //SlprでのFilterを行わない場合。
            list = mSsidInfoList;
        }

        // Either way, the caller gets a new array and never the internal list.
        return (SsidInfo[])list.toArray(new SsidInfo[0]);

    }


    /**
     * 未使用SSID情報を返す。
     * @return SSID list.
     */
    public Collection getUsableSsid(final int slprId, final boolean isFilterByLogicalProduct) {
        ArrayList list = null;

        if (isFilterByLogicalProduct) {
            //SlprでのFilterを行う場合

            //1.LPRが保持するSSIDを取得。
            list = new ArrayList(mUsableSsidList.size());
            int[] logicalProductSsidArray = LprManager.getInstance().getSsidList(slprId);

            // Intersects two ascending lists in one pass; for example, LPR SSIDs [3, 5, 9] and
            // usable [4, 5, 9] give [5, 9].
            int ssidIndex = 0;
            int usableSsidIndex = 0;
            while ((ssidIndex < logicalProductSsidArray.length)
                    && (usableSsidIndex < mUsableSsidList.size())) {
                int slprSsid = logicalProductSsidArray[ssidIndex];
                Integer usableSsid = (Integer)mUsableSsidList.get(usableSsidIndex);
                int usableSsidValue = usableSsid.intValue();
                if (slprSsid == usableSsidValue) {
                    list.add(usableSsid);
                    ssidIndex ++;
                    usableSsidIndex ++;
                } else if (slprSsid > usableSsidValue) {
                    usableSsidIndex ++;
                } else {
                    ssidIndex ++;
                }
            }
        } else {
            //SlprでのFilterを行わない場合。
            list = (ArrayList)mUsableSsidList.clone();
        }

        return (Collection)list;

    }




    /**
     * SSID情報を返す。
     * @param dataControlLdev 指定したldev情報
     * @return SSID Info.
     */
    SsidInfo getSsidInfo(Robj_interface_RJiLDEVIndex dataControlLdev) {
        // Hit when the LDEV falls in the same slot as the previous call.
        if (mCacheGetSsidInfo != null) {
            if (mCacheGetSsidInfo.compareTo(dataControlLdev) == 0) {
                //直前のgetSsidInfoメソッドの引数と同じ場合
                return mCacheGetSsidInfo;
            }
        }


        // Relies on SsidInfo.compareTo(LDEV) agreeing with the build order of mSsidInfoList.
        int index = Collections.binarySearch(mSsidInfoList, dataControlLdev);

        if (index >= 0) {
            mCacheGetSsidInfo = (SsidInfo)mSsidInfoList.get(index);
        } else {
            // A miss also clears the cache, so the next call searches again.
            mCacheGetSsidInfo = null;
        }

        return mCacheGetSsidInfo;
    }



    /**
     * SSID情報にRobj_interface_RJiLDEVInfoDetailを追加する。
     * @param dataControlLdevArray 指定したldev情報のArray
     */
    void setLdev(Robj_interface_RJiLDEVInfoDetail[] dataControlLdevArray) {
        int length = dataControlLdevArray.length;

        // LDEVs outside every slot are skipped silently.
        for (int index = 0; index < length; index ++) {
            SsidInfo info = getSsidInfo(dataControlLdevArray[index]);
            if (info != null) {
                info.addLdev(dataControlLdevArray[index]);
            }
        }
    }


    /**
     * SSID情報からRobj_interface_RJiLDEVIndexを削除する。
     * @param dataControlLdevArray 指定したldev情報のArray
     */
    void removeLdev(Robj_interface_RJiLDEVIndex[] dataControlLdevArray) {
        int length = dataControlLdevArray.length;

        for (int index = 0; index < length; index ++) {
            SsidInfo info = getSsidInfo(dataControlLdevArray[index]);
            if (info != null) {
                info.removeLdev(dataControlLdevArray[index]);
            }
        }
    }


    /**
     * 指定したSSIDを保持不可SSIDリストに入れる。
     * 引数に指定したSSIDが既に保持不可SSIDリストに保持されていた場合、falseを返す。
     * @param ssid 指定したSSID
     * @return valueが削除された場合はtrue
     */
    boolean reserveSsid(int ssid) {
        // Wrapping in Integer selects remove(Object); passing the int would remove by position
        // instead. Returns false if the number was not free.
        return mUsableSsidList.remove(new Integer(ssid));
    }


    /**
     * 指定したSSIDを保持不可SSIDリストから取り除く。
     * 引数に指定したSSIDが既に使用可能SSIDリストに保持されていた場合、何もしない。
     * @param ssid 指定したSSID
     */
    void releaseSsid(int ssid) {
        Integer value = new Integer(ssid);
        // Keeps the list ascending; for example, releasing 3 into [1, 2, 5] gives binarySearch -3,
        // so 3 is inserted at index 2. An already-free number is not added twice.
        int index = Collections.binarySearch(mUsableSsidList, value);
        if (index < 0) {
            mUsableSsidList.add((index * -1) - 1, value);
        }
    }


    /**
     * 指定したLDEVに関する設定完了時の処理を行う。
     * @param dataControlLdevIndexArray 指定したLDEV
     */
    void applyComplete(Robj_interface_RJiLDEVIndex[] dataControlLdevIndexArray) {
        for (Robj_interface_RJiLDEVIndex dataControlLdev : dataControlLdevIndexArray) {
            SsidInfo info = getSsidInfo(dataControlLdev);
            if (info != null) {
                info.applyComplete();
            }
        }
    }


    /**
     * SSID設定をDataControlに対して行う必要があるかどうかをチェックする。
     * @return true: 設定が必要、false: 設定不要。
     */
    public boolean chkSsidCompRequest() {

        // Returns true on the first slot that may take an SSID but fails chkSsid; an empty slot
        // list gives false.
        for (int index = 0; index < mSsidInfoList.size(); index ++) {
            SsidInfo info = (SsidInfo)mSsidInfoList.get(index);
            if (info.canSetSsid()) {
                if (!SsidInfo.chkSsid(info.getSsid())) {
                    //DataControlへSSIDを設定してもよいSsidInfoであって。
                    //かつ、まだ設定できていなかった場合は
                    //Trueを返す。
                    return true;
                }
            }
        }
        return false;

    }



    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers need no catch.
     */
    static Class loadClass(String p_clName) {
        // ロードクラス
        Class returnClass=null;
        try {
            returnClass = Class.forName(p_clName);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
        return returnClass;
    }
}
