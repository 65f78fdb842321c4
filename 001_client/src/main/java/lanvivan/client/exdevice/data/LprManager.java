/*
 * Holds the LPR data for path groups and connectable volumes, reading everything from an
 * RJDataLPRControler and handing out its instance through SingletonManager by class. initialize
 * stores the controller and fills a sorted, duplicate-free set with every CLPR of every SLPR the
 * controller reports. getClprList(EmulationTypeInfo) and isUsableClpr read that set, so it stays
 * empty until initialize has run. The LDKC and CU queries binary-search the controller's usable CU
 * address array for one SLPR, while the SSID and CLPR-to-SLPR lookups pass straight through to the
 * controller.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import lanvivan.client.data.RJDataLPRControler;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiCUIndex;

/****************************************************************
 * パスグループと接続可能ボリュームのためのLPR情報の保持クラスです。<br />
 */
public class LprManager implements Singleton {
    private static final String LOG_NAME = "PathGroupManager";
    //--- ( Constructor ) --------------------------------
    //----------------------------------------------------
    LprManager(){}
    //--- ( Static methods ) -----------------------------
    //----------------------------------------------------
    /********************************************************
     * LprManager のインスタンスを取得します。<br />
     * @return LprManager
     ***/
    public static LprManager getInstance(){
        // Resolves the class object once and caches it in lprManagerClass, then asks
        // SingletonManager for the instance registered under that class; the cast expects a
        // LprManager back.
        return (LprManager)SingletonManager.getInstance
        (lprManagerClass == null ? (lprManagerClass = loadClass("lanvivan.client.exdevice.data.LprManager")) : lprManagerClass);
    }
    /********************************************************
     * getInstance で使用する LprManager のクラスです。<br />
     ***/
    static Class lprManagerClass;

    //--- ( Public methods ) -----------------------------
    //--- ( Interface method ) ---------------------------
    //----------------------------------------------------
    public void destroy(){}

    /********************************************************
     * LPR情報を保持しているオブジェクトを設定します。<br />
     * @param baseLprCtl LPR情報を保持しているオブジェクト。
     ***/
    void initialize(RJDataLPRControler baseLprCtl) {
        Utility.putLog(LOG_NAME, "initialize");
        // A null controller is rejected before any state changes, so the earlier controller and
        // CLPR set stay as they were.
        if(baseLprCtl == null) {
            throw new NullPointerException();
        }
        mBaseLprCtl = baseLprCtl;
        // Clearing first makes a repeated initialize replace the CLPR set instead of merging it
        // with the previous controller's CLPRs.
        mClprSet.clear();
        // The TreeSet merges the per-SLPR lists, so a CLPR reported under two SLPRs is kept once
        // and the set iterates in ascending order; for example SLPR lists [1,3] and [3,2] give
        // {1,2,3}.
        for(Iterator iter = getSlprList().iterator(); iter.hasNext();) {
            int slpr = ((Integer)iter.next()).intValue();
            final Collection clprList = getClprList(slpr);
            mClprSet.addAll(clprList);
        }
    }
    /********************************************************
     * 接続されているSLPR(OREP)一覧を取得します。<br />
     * @return 接続されているSLPR(OREP)一覧(Integerの順序付きCollection)
     ***/
    public Collection getSlprList() {
        // Each short SLPR number is widened to an Integer, keeping the controller's order.
        return shortArrayToList(mBaseLprCtl.getAllSLPR());
    }
    /********************************************************
     * 指定したSLPR(OREP)に含まれるCLPR一覧を取得します。<br />
     * @param slpr SLPR(OREP)
     * @return 指定したSLPR(OREP)に含まれるCLPR一覧(Integerの順序付きCollection)
     ***/
    Collection getClprList(int slpr) {
        return shortArrayToList(mBaseLprCtl.getAllCLPR(slpr));
    }
    /********************************************************
     * 接続されているCLPRの一覧を取得します。<br />
     * エミュレーションタイプの指定があった場合、そのエミュレーションタイプと互換性のある
     * CLPRの一覧を返します。<br />
     * 現在はオープンLPRとクローズドLPRの互換性のみを確認しています。
     * @param type エミュレーションタイプ。
     * @return 接続されているSLPRに含まれるCLPR一覧(Integerの順序付きCollection)
     ***/
    public Collection getClprList(EmulationTypeInfo type) {
        // A non-open emulation type gets the CLPRs of SLPR 0 alone, read fresh from the
        // controller; a null or open type gets the CLPR union built by initialize.
        if(type != null && !type.isOpenType()) {
            return getClprList(0);
        }
        // This returns the internal set itself, so it reflects the last initialize call.
        return mClprSet;
    }
    /********************************************************
     * 指定したCLPRがこのクライアントから使用可能かどうかを返します。<br />
     * @param clpr 指定したCLPR
     * @param type エミュレーションタイプ
     ***/
    boolean isUsableClpr(int clpr, EmulationTypeInfo type) {
        // The int is boxed because both candidate collections hold Integer values, so the answer
        // depends on which collection getClprList picks for the emulation type.
        return getClprList(type).contains(new Integer(clpr));
    }
    /********************************************************
     * 指定したSLPRで使用可能なCUを持つLDKCの一覧を取得します。<br />
     * @param slpr 指定したSLPR
     * @return LDKCの一覧(Integerの順序付きCollection)
     ***/
    Collection getLdkcList(final int slpr) {
        final ArrayList list = new ArrayList();
        // Both binary searches below need this array sorted in the compareTo order of its
        // elements.
        final Robj_interface_RJiCUIndex[] cuAddressList = mBaseLprCtl.getUsableCUAddress(slpr);
        Robj_interface_RJiCUIndex cuIndex = new RJiCUIndex();
        // The loop tries LDKC 0, 1, 2 and so on, and stops once the insertion point of (ldkc, 0)
        // reaches the end of the array, when no entry sorts at or after it. For example, with
        // entries set as (0,1), (0,5), (2,3) and ordered by LDKC then SCU, LDKC 0 and 2 are added.
        // LDKC 1 is skipped because the entry found is (2,3). The search for (3,0) lands at index
        // 3 and ends the loop.
        for(int ldkc=0, i=0; i < cuAddressList.length;) {
            cuIndex.setCUIndex((short)ldkc, (short)0);
            i = Arrays.binarySearch(cuAddressList,cuIndex);
            if(i<0) {
                // A negative result encodes the insertion point as -(point+1); for -3 this gives
                // index 2.
                i = -(i+1);
            }
            // ldkc is added only when the entry at the search position sorts before (ldkc+1, 0),
            // that is, when it belongs to ldkc itself.
            cuIndex.setCUIndex((short)(ldkc+1), (short)0);
            if(i < cuAddressList.length && ((Comparable)cuAddressList[i]).compareTo(cuIndex) < 0) {
                list.add(new Integer(ldkc));
            }
            ldkc++;
        }
        return list;
    }
    /********************************************************
     * 指定したSLPRとLDKCで使用可能なCUの一覧を取得します。<br />
     * @param slpr 指定したSLPR
     * @param ldkc 指定したLDKC
     * @return 指定したLDKCに所属するSCU(Integerの順序付きCollection)
     ***/
    Collection getCuList(final int slpr, final int ldkc) {
        final Robj_interface_RJiCUIndex[] cuAddressList = mBaseLprCtl.getUsableCUAddress(slpr);
        Robj_interface_RJiCUIndex searchIndex = new RJiCUIndex();
        searchIndex.setCUIndex((short)ldkc, (short)0);
        int sIdx = Arrays.binarySearch(cuAddressList, searchIndex);
        if(sIdx < 0) {
            sIdx = -(sIdx+1);
        }
        Robj_interface_RJiCUIndex searchEndIndex = new RJiCUIndex();
        searchEndIndex.setCUIndex((short)(ldkc+1), (short)0);
        // The entries of this LDKC fill the half-open range from the insertion point of (ldkc, 0)
        // to that of (ldkc+1, 0); with entries (0,1), (0,5), (2,3) and ldkc 0 the range is 0 to 2,
        // giving SCUs 1 and 5.
        int eIdx = Arrays.binarySearch(cuAddressList, searchEndIndex);
        if(eIdx < 0) {
            eIdx = -(eIdx+1);
        }
        // When the LDKC has no entries, both points are equal and the result is an empty list.
        final int[] scus = new int[eIdx - sIdx];
        for(int i = 0; i < scus.length; i++) {
            scus[i] = cuAddressList[sIdx + i].getSCU();
        }
        return intArrayToList(scus);
    }
    /********************************************************
     * 指定したSLPRで使用可能なCUを取得します。<br />
     * @param slpr 指定したSLPR
     * @return 指定したSLPRで使用可能なCU
     ***/
    Robj_interface_RJiCUIndex[] getCuListAtSlpr(final int slpr) {
        // The array comes straight from the controller, so callers see its order and contents
        // unchanged.
        return mBaseLprCtl.getUsableCUAddress(slpr);
    }
    /********************************************************
     * 指定したCLPRで使用可能なSSIDを取得します。<br />
     * @param clpr 指定したCLPR
     * @return 指定したCLPRで使用可能なSSID
     ***/
    public int[] getSsidList(final int clpr) {
        return mBaseLprCtl.getUsableSSIDAddress(clpr);
    }
    /********************************************************
     * 指定したCLPRに対応するSLPR(OREP)を取得します。<br />
     * @param clpr 指定したCLPR
     * @return 指定したCLPRのSLPR(OREP)
     ***/
    public short getSlpr(final int clpr) {
        return mBaseLprCtl.getCLPRtoSLPR(clpr);
    }
    //--- ( Static protected / Package methods ) ---------
    //----------------------------------------------------
    static List intArrayToList(final int[] array) {
        ArrayList list = new ArrayList(array.length);
        for(int i = 0; i < array.length; i++) {
            list.add(new Integer(array[i]));
        }
        return list;
    }
    static List shortArrayToList(final short[] array) {
        ArrayList list = new ArrayList(array.length);
        for(int i = 0; i < array.length; i++) {
            list.add(new Integer(array[i]));
        }
        return list;
    }
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException err) {
            // A missing class is rethrown as an error, so callers of getInstance need no checked
            // exception handling.
            throw new NoClassDefFoundError(err.getMessage());
        }
    }
    //--- ( Member fields ) -----------------------------
    //----------------------------------------------------
    private TreeSet mClprSet = new TreeSet();
    /**
     * This starts as a fresh controller and is replaced by initialize; until then the CLPR set
     * stays empty, while the other queries already read this default controller.
     */
    RJDataLPRControler mBaseLprCtl = new RJDataLPRControler();
}
