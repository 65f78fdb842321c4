/*
 * Loads the storage LDKC and CU index lists and combines them into one DataLdkc record per LDKC,
 * then answers ID, list and bitmap queries from those records. getData drives the load:
 * initDataLdkc fetches and sorts the LDKC indexes, and initDataCu then fetches the open-volume CU
 * indexes for exactly that LDKC array, so the two calls must run in that order. getData keeps only
 * LDKCs whose record ends up with at least one CU group. The public getters look records up by
 * LDKC alone through one shared comparison key held in originalCompareData.
 */
package lanvivan.client.openldevguard.dctl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;

import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.openldevguard.dctl.com.DataLdkc;
import lanvivan.client.openldevguard.dctl.com.ManageReadData;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;

/**
 * 管理するデータとしてLDKCとCUをどちらも参照する
 * <p>
 * </p>
 *
 */
public class ManageLdkcCu extends ManageReadData {
    /**
     * Built with LDKC id -1 and handed to the base constructor as its null-data argument; being
     * static, it is shared by every instance.
     */
    private static final DataLdkc NULL_DATA_LDKC = new DataLdkc(-1);

    private final RJODGDDataControl druDataControl;
    /**
     * Single reusable search key: makeOriginalCompareData overwrites its SLDKC on each call and
     * returns the same object, so a returned key is only valid until the next lookup.
     */
    private final DataLdkc originalCompareData;

    /**
     * コンストラクタ
     * <p>
     * </p>
     *
     * @param druDataControl
     */
    public ManageLdkcCu(final RJODGDDataControl druDataControl) {
        // COMP_LDKC, together with makeOriginalCompareData filling in only the SLDKC, makes the
        // LDKC number the sole key for stored records.
        super(2,
                "LDKC-CU",
                druDataControl,
                COMP_LDKC,
                NULL_DATA_LDKC);

        this.druDataControl = druDataControl;
        // A separate instance from NULL_DATA_LDKC, so that rewriting the search key never alters
        // the shared static null record.
        this.originalCompareData = new DataLdkc(-1);
    }

    /**
     * Fetches the LDKC indexes from the controller's LDEV part, sorts them and logs the remote
     * call's duration and the count. An RJDataException is logged at INFO and rethrown through
     * makeException with the same error part and code.
     */
    private Robj_interface_RJiLDKCIndex[] initDataLdkc() throws Exception {
        final RJDataLDEVPart ldevPart = controller.getLDEVPart();

        //begin
        Logger.put(Level.FINE, logName, "        The initialization of LDKC data begins. ");
        long startTime = 0L;
        long endTime = 0L;

        //get's LDKC-INDEX
        Robj_interface_RJiLDKCIndex lbuf[] = null;
        try {
            startTime = System.currentTimeMillis();
            lbuf = ldevPart.getLDKCIndex();
            endTime = System.currentTimeMillis();
        } catch (RJDataException e) {
            //exception
            Logger.put(Level.INFO, logName, "RJDataException : getLDKCIndex()");
            throw makeException(e.getErrPart(), e.getErrCode());
        }
        // Sorted by the elements' natural order; getData builds its records in this order, and the
        // CU query below receives the sorted array.
        Arrays.sort(lbuf);

        //end
        final StringBuffer message = new StringBuffer("        The initialization of LDKC data ends. ");
        // The logged time covers only the getLDKCIndex call, not the sort or the logging.
        message.append("<Time = ").append(endTime - startTime).append(" ms> ");
        message.append("<Num = ").append(lbuf.length).append(">");
        Logger.put(Level.FINE, logName, message.toString());

        return lbuf;
    }

    /**
     * Fetches the CU indexes that belong to the given LDKC array, restricted to open volumes by
     * makeParamData, then sorts and logs them. A failure is logged at WARNING and rethrown as an
     * RJODGDException carrying the same part and code.
     */
    private Robj_interface_RJiCUIndex[] initDataCu(final Robj_interface_RJiLDKCIndex[] lbuf) throws Exception {
        final RJSetGettingParamVol paramData = makeParamData();
        final RJDataLDEVPart ldevPart = controller.getLDEVPart();

        //begin
        final StringBuffer message = new StringBuffer("        The initialization of CU data begins. ");
        message.append("<Num = ").append(lbuf.length).append(">");
        Logger.put(Level.FINE, logName, message.toString());
        long startTime = 0L;
        long endTime = 0L;

        //get's CU-INDEX
        Robj_interface_RJiCUIndex iclbuf[] = null;
        try {
            startTime = System.currentTimeMillis();
            // With no LDKCs, the remote call is skipped and an empty array is used instead, so the
            // sort and the length logging below still work. With zero LDKCs the logged time is
            // then close to 0 ms.
            if (lbuf.length > 0) {
                iclbuf = ldevPart.getCUIndex(lbuf, paramData);
            } else {
                iclbuf = new Robj_interface_RJiCUIndex[0];
            }
            endTime = System.currentTimeMillis();
        } catch (RJDataException e) {
            //exception
            Logger.put(Level.WARNING, logName, "RJDataException : getCUIndex()");
            throw makeException(e.getErrPart(), e.getErrCode());
        }
        Arrays.sort(iclbuf);

        //end
        final StringBuffer message2 = new StringBuffer("        The initialization of CU data ends. ");
        message2.append("<Time = ").append(endTime - startTime).append(" ms> ");
        message2.append("<Num = ").append(iclbuf.length).append(">");
        Logger.put(Level.FINE, logName, message2.toString());

        return iclbuf;
    }

    /**
     * オープンボリュームを対象とするCU取得パラメーターを生成する。
     *
     * @return 取得パラメーター
     */
    private RJSetGettingParamVol makeParamData() {
        final RJSetGettingParamVol paramData = new RJSetGettingParamVol();
        // The only option set on the request: CUs are requested for open volumes.
        paramData.setBOpenVolume(true);

        return paramData;
    }

    /**
     * データの取得を行う。
     * <p>
     * 下記メソッドをコールすることで再度データの取得を行う。
     * </p>
     * <pre>
     * {@link #initDataLdkc()}
     * {@link #initDataCu(Robj_interface_RJiLDKCIndex[])}
     * </pre>
     *
     */
    protected Object[] getData() throws Exception {
        // The LDKC array must come first, because the CU query takes it as input.
        final Robj_interface_RJiLDKCIndex ldkcIndexAry[] = initDataLdkc();

        final Robj_interface_RJiCUIndex cuIndexAry[] = initDataCu(ldkcIndexAry);

        final ArrayList ldkcList = new ArrayList();

        // Each DataLdkc receives the whole sorted CU array, not a per-LDKC slice; it is kept only
        // if its CU group list ends up non-empty. For example, if LDKCs 0 and 1 are returned but
        // LDKC 1 ends with no CU group, only LDKC 0 is stored, and getLdkcList then reports just
        // 0.
        for (int index = 0; index < ldkcIndexAry.length; index++) {
            final DataLdkc dataLdkc = new DataLdkc(ldkcIndexAry[index].getSLDKC());
            dataLdkc.addCuIndex(cuIndexAry);

            //LDKCとCrGの関連付け
            //CUGが設定されているかどうかで、処理する
            if (dataLdkc.getCuGroupList().size() != 0) {
                ldkcList.add(dataLdkc);
            }
        }

        // Returns DataLdkc objects as Object[]; this is empty when no LDKC has a CU group.
        return ldkcList.toArray();
    }

    //本クラスオーナーのリソースが有効か判断する。
    protected boolean isSupport() {
        return true;
    }

    //本クラスオーナーの例外パラメーターを生成する。
    protected Exception makeException(int errPart, int errCode) {
        return new RJODGDException(errPart, errCode);
    }

    //比較データを生成する。
    protected Object makeOriginalCompareData(int sldkc, int scu, int sldev) {
        // Only the LDKC is set, because records are compared by LDKC alone; scu and sldev are
        // ignored. The int is narrowed to short, so values outside the short range wrap.
        this.originalCompareData.setSLDKC((short) sldkc);
        return this.originalCompareData;
    }

    //変更データを生成するために変更されないデータを生成する。
    protected Object makeOriginalData(Object data) {
        //コンストラクタへのパラメーターが「その複写」なので、「そのまま」を返す
        return data;
    }



    //*****************************************************************************************************************
    //　以下　データから配列へ
    //*****************************************************************************************************************
    /**
     * 現在のLDKC IDの配列数分 LDKC IDの配列を生成して返す。
     * <p>
     * </p>
     *
     * @return Integerの配列
     */
    public ArrayList/*Integer*/ getLdkcList() {
        // Walks every stored DataLdkc in the iteration order of getOriginalDataAll and boxes each
        // SLDKC into an Integer.
        ArrayList ldkcList = new ArrayList();

        final Collection/*DataLdkc*/ dataLdkcList = getOriginalDataAll();
        final Iterator it = dataLdkcList.iterator();
        while (it.hasNext()) {
            final DataLdkc dataLdkc = (DataLdkc) it.next();
            ldkcList.add(new Integer(dataLdkc.getSLDKC()));
        }

        return ldkcList;
    }

    /**
     * 選択されているLDKCの現在のCU GroupIDの配列数分 CU GroupIDの配列を生成して返す。
     * <p>
     * </p>
     *
     * @param sldkc
     * @return Integerの配列
     */
    public ArrayList/*Integer*/ getCuGroupList(final int sldkc) {
        // Finds the record by LDKC through the shared compare key and returns that record's CU
        // group list as it stands.
        return ((DataLdkc) getOriginalDataObject(sldkc)).getCuGroupList();
    }

    /**
     * 選択されているLDKCの現在のCU GroupIDに対する現在のCU IDの配列数分 CU IDの配列を生成して返す。
     * <p>
     * </p>
     *
     * @param sldkc
     * @param crgID
     * @return Integerの配列
     */
    public ArrayList/*Integer*/ getCuList(final int sldkc, final int crgID) {
        // Same LDKC lookup, then asks the record for the CU IDs under the given CU group.
        return ((DataLdkc) getOriginalDataObject(sldkc)).getCuList(crgID);
    }

    /**
     * 選択されているLDKCの現在のCU GroupIDに対する現在のCU IDのビットマップを返す
     * <p>
     * 実体はデータ保持クラスが持っている。
     * </p>
     *
     * @param sldkc
     * @param crgID
     * @return int配列
     */
    public int[] getCuBitmap(final int sldkc, final int crgID) {
        // Same LDKC lookup; the bitmap array comes from the DataLdkc record itself.
        return ((DataLdkc) getOriginalDataObject(sldkc)).getCuBitmap(crgID);
    }

}
