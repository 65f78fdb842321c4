/*
 * Loads every RSG in one remote request and flattens the result into one record per LDEV, each
 * carrying that LDEV's RSGInfoEx. The records are then sorted so that they can be looked up by
 * LDKC, CU and LDEV. While loading, getData also collects the RSGs whose id and nickname both
 * match the system-LU pair, and isSystemLuLdev tests an LDEV's RSG against that set. systemRsgSet
 * is rebuilt on every getData and is empty before the first load.
 */
package lanvivan.client.openldevguard.dctl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.client.openldevguard.dctl.com.ManageReadData;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RSGInfoEx;
import lanvivan.common.Robj_interface_RSGgetRsgEx;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RSGgetRsgEx;
import lanvivan.serverux.dataimpl.RSGgetRsgsEx_IN;
import lanvivan.serverux.dataimpl.RSGgetRsgsEx_OUT;

/**
 * RSGByLdev情報を保持する。
 * <p>
 * </p>
 *
 */
public class ManageRsgInfo extends ManageReadData {
    /**
     * An LDEV index that also carries an RSG; it serves both as a stored record and as the lookup
     * key.
     */
    private static class GetDataLdevRsg extends RJiLDEVIndex {
        private Robj_interface_RSGInfoEx rsgInfo;

        public GetDataLdevRsg(final int sldkc, final int scu, final int sldev,
                final Robj_interface_RSGInfoEx rsgInfo) {
            super();
            // The three parts are narrowed to short before being stored in the index.
            super.setLDEVIndex((short) sldkc, (short) scu, (short) sldev);
            this.rsgInfo = rsgInfo;
        }

        public Robj_interface_RSGInfoEx getRsgInfo() {
            return this.rsgInfo;
        }
    }

    /**
     * An RSG counts as the system-LU RSG only when both this id and the nickname below match.
     */
    private final int SYSTEMLU_RSG_ID = 1023;
    private final String SYSTEMLU_RSG_NAME = "HNAS_Platform_System_RSG";

    private final GetDataLdevRsg compareData;
    /**
     * Starts as the immutable empty set, so isSystemLuLdev answers false until getData has run.
     */
    private Set systemRsgSet = Collections.emptySet();

    /**
     * Holds -1 indexes and a null RSG; it is handed to the base constructor as the null-data
     * argument.
     */
    private static final GetDataLdevRsg NULL_DATA_LDEVRSG =
            new GetDataLdevRsg(-1, -1, -1, null);

    /**
     * コンストラクタ
     * <p>
     * </p>
     *
     * @param druDataControl
     */
    public ManageRsgInfo(final RJODGDDataControl druDataControl) {
        // COMP_LDKC_CU_LDEV matches makeOriginalCompareData, which fills all three index parts.
        super(6,
                "RsgInfo",
                druDataControl,
                COMP_LDKC_CU_LDEV,
                NULL_DATA_LDEVRSG);

        this.compareData = new GetDataLdevRsg(-1, -1, -1, null);
    }


    //*****************************************************************************************************************
    //　以下　データ処理
    //*****************************************************************************************************************
    //getData (abstract)
    protected Object[] getData() throws Exception {
        final RSGgetRsgsEx_IN rsgsEx_IN = new RSGgetRsgsEx_IN();
        final RSGgetRsgsEx_OUT rsgsEx_OUT = (RSGgetRsgsEx_OUT) getRmiData(rsgsEx_IN);

        ArrayList rsgByLdevList = new ArrayList();
        // A fresh set on each load, so system RSGs from an earlier load do not carry over.
        systemRsgSet = new HashSet();
        final Iterator it = rsgsEx_OUT.getRsgs().iterator();
        while (it.hasNext()) {
            final Robj_interface_RSGgetRsgEx rsgEx = (RSGgetRsgEx) it.next();
            final Robj_interface_RSGInfoEx rsgInfo = rsgEx.getRsg();

            //system lu rsg
            if (rsgInfo.getRsgId() == SYSTEMLU_RSG_ID &&
                    rsgInfo.getNickname().equals(SYSTEMLU_RSG_NAME)) {
                systemRsgSet.add(rsgInfo);
            }

            // Each LDEV listed under this RSG gets its own record that references the RSG. An RSG
            // with no LDEVs adds no record, but it can still enter systemRsgSet.
            final List indexs = rsgEx.getLdevs();
            final Iterator indexIt = indexs.iterator();
            while (indexIt.hasNext()) {
                final RJiLDEVIndex index = (RJiLDEVIndex) indexIt.next();
                final GetDataLdevRsg getDataRsgLdev = new GetDataLdevRsg(
                        index.getSLDKC(), index.getSCU(), index.getSLDEV(), rsgInfo);
                rsgByLdevList.add(getDataRsgLdev);
            }
        }

        // Sorts by the RJiLDEVIndex natural order, which is the order the stored records keep.
        Collections.sort(rsgByLdevList);

        return rsgByLdevList.toArray();
    }


    //本クラスオーナーのリソースが有効か判断する。
    protected boolean isSupport() {
        return true;
    }

    //本クラスオーナーの例外パラメーターを生成する。
    protected Exception makeException(int errPart, int errCode) {
        return new RJODGDException(errPart, errCode);
    }


    // makeOriginalCompareData (abstract)
    //比較データを生成する。
    protected Object makeOriginalCompareData(int sldkc, int scu, int sldev) {
        // Rewrites the shared key in place; the returned object is reused by the next lookup.
        this.compareData.setLDEVIndex((short) sldkc, (short) scu, (short) sldev);
        return this.compareData;
    }

    //変更データを生成するために変更されないデータを生成する。
    protected Object makeOriginalData(Object data) {
        //「そのまま」を返す
        return data;
    }


    //*****************************************************************************************************************
    //　以下　データ参照
    //*****************************************************************************************************************
    //Logical Unit情報 RSGInfoEx を返す。
    public Robj_interface_RSGInfoEx getRsgInfo(final Robj_interface_RJiLDEVIndex ldevIdx) {
        // A null index yields null without any lookup.
        Robj_interface_RSGInfoEx rsgInfo = null;

        if (ldevIdx != null) {
            rsgInfo = getRsgInfo(ldevIdx.getSLDKC(), ldevIdx.getSCU(), ldevIdx.getSLDEV());
        }

        return rsgInfo;
    }

    //LDEVの情報 RSGInfoEx を返す。
    public Robj_interface_RSGInfoEx getRsgInfo(int sldkc, int scu, int sldev) {
        // Fetches the record by LDKC, CU and LDEV and returns the RSG stored on it.
        return ((GetDataLdevRsg) getOriginalDataObject(sldkc, scu, sldev)).getRsgInfo();
    }

    /**
     * SystemLUに属するLU群かどうかを返す。
     * @param ldevIdx
     * @return SystemLUである場合、true そうでない場合、false
     */
    public boolean isSystemLuLdev(final Robj_interface_RJiLDEVIndex ldevIdx) {
        boolean isSystemLuLdev = false;

        if (ldevIdx != null) {
            isSystemLuLdev = isSystemLuLdev(ldevIdx.getSLDKC(), ldevIdx.getSCU(), ldevIdx.getSLDEV());
        }

        return isSystemLuLdev;
    }

    /**
     * SystemLUに属するLU群かどうかを返す。
     * <p>
     * </p>
     *
     * @param sldkc
     * @param scu
     * @param sldev
     * @return SystemLUに属する場合、true 属さない場合、false
     */
    public boolean isSystemLuLdev(final int sldkc, final int scu, final int sldev) {
        boolean isSystemLuLdev = false;

        // An LDEV with no RSG answers false. Otherwise the result depends on membership in the set
        // collected during the last getData.
        final Robj_interface_RSGInfoEx rsgInfo = getRsgInfo(sldkc, scu, sldev);
        if (rsgInfo != null) {
            isSystemLuLdev = systemRsgSet.contains(rsgInfo);
        }

        return isSystemLuLdev;
    }

}
