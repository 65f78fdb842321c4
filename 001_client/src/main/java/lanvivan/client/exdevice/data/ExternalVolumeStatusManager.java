/*
 * Keeps the latest operating status list from the getStatus API, sorted by id, and uses it to set
 * the status of VPGs, path groups and products. When the API is supported, update fetches the list
 * through VolumeOperationDataControl; otherwise it empties the list. It then rolls VPG statuses up
 * into each path group, and path group statuses up into each product. getStatus and
 * refrectVolumeStatus find entries by binary search and fall back to a default status when an id
 * is absent.
 */
package lanvivan.client.exdevice.data;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDLogicalPathStatus;
import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDVolumeStatus;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetStatus_IN;
import lanvivan.serverux.dataimpl.EXDgetStatus_OUT;

/**
 * 外部ボリューム一覧のVpg毎の稼働状態を管理するクラスです。
 * 稼働状況一覧は getStatus() API で取得したEXDStatus[]。
 */
public class ExternalVolumeStatusManager implements Singleton
{
    private static final String LOG_NAME = "ExternalVolumeStatusManager";

    /** EXDStatusのリスト */
    private EXDStatus[] mStatusList = new EXDStatus[0];

    /** 取得できなッタ場合使う値 */
    private static final EXDStatus DEFAULT_STATUS = new EXDStatus();

    /** EXDStatusをIDで比較するためのコンパレータ */
    private static Comparator mEXDStatusIdComparator = new EXDStatusIdComparator();

    /** パッケージ外から生成させないためのコンストラクタ */
    ExternalVolumeStatusManager()
    {
    }

    /** ClassVariable keep. */
    static Class externalVolumeStatusManagerClass;

    /**
     * このクラスのインスタンスを取得します。
     * @return このクラスのインスタンス
     */
    public static ExternalVolumeStatusManager getInstance()
    {
        if (externalVolumeStatusManagerClass == null)
        {
            externalVolumeStatusManagerClass =
                classForName("lanvivan.client.exdevice.data.ExternalVolumeStatusManager");
        }
        return (ExternalVolumeStatusManager)SingletonManager
            .getInstance(externalVolumeStatusManagerClass);
    }

    public void destroy()
    {
    }

    /** リフレッシュ時に利用状態を取得し、保持します。*/
    void update() throws EXDException
    {
        VolumeOperationDataControl ctrl = VolumeOperationDataControl.getInstance();

        // When the API is unsupported, the empty array below makes every lookup return
        // DEFAULT_STATUS.
        if (ctrl.isGetStatus())
        {
            // update status if supported getStatus()
            EXDgetStatus_OUT out = (EXDgetStatus_OUT)ctrl.comGet(new EXDgetStatus_IN());
            mStatusList = out.getStatus();
            // Sorting by id is required for the binary search in getEXDStatus.
            Arrays.sort(mStatusList, mEXDStatusIdComparator);
        }
        else
        {
            // reset cache if unsupported getStatus().
            // status is default.
            mStatusList = new EXDStatus[0];
        }

        // レベルアップ

        PathGroupManager pgManager = PathGroupManager.getInstance();
        PathGroupInfo[] pgInfoList = pgManager.getPathGroupInfo();

        VpgManager vManager = VpgManager.getInstance();

        // One BitSet is reused for every group. Each status value sets the bit of that number, so
        // duplicates collapse, and BitSet.set requires a non-negative value. For VPG statuses 1, 1
        // and 3 the set holds bits 1 and 3, which getPrincipalStatus reduces to one group status.
        BitSet nestedStatus = new BitSet();
        int itemlen = pgInfoList.length;
        for (int i=0; i < itemlen; i++)
        {
            PathGroupInfo pgInfo = pgInfoList[i];
            Collection vpgInfo = vManager.getVpgInfo(pgInfo);
            Iterator iter = vpgInfo.iterator();
            while (iter.hasNext())
            {
                VpgInfo vInfo = (VpgInfo)iter.next();
                int status = getStatus(vInfo.getEXDVpg());
                nestedStatus.set(status);
            }
            int pgStat = ExternalStatus.getPrincipalStatus(nestedStatus);
            pgInfo.setStatus(pgStat);
            // Clearing after each group keeps its statuses from leaking into the next group or
            // into the product loop.
            nestedStatus.clear();
        }

        // Must run after the path group loop, because each product's status is built from the path
        // group statuses just set.
        ProductManager ducMgr = ProductManager.getInstance();
        ProductInfo[] prodInfoList = ducMgr.getProductInfo();
        itemlen = prodInfoList.length;
        for (int i=0; i < itemlen; i++)
        {
            ProductInfo prodInfo = prodInfoList[i];
            int prodId = prodInfo.getId();
            Collection pgInfo = pgManager.getPathGroupInfoOfProductId(prodId);

            Iterator iter = pgInfo.iterator();
            while (iter.hasNext())
            {
                PathGroupInfo pgInfof = (PathGroupInfo)iter.next();
                nestedStatus.set(pgInfof.getStatus());
            }
            int pStat = ExternalStatus.getPrincipalStatus(nestedStatus);
            prodInfo.setStatus(pStat);
            nestedStatus.clear();
        }
    }

    /**
     * VPGIdから状態を取得します。<br>
     * @param aVPGid VPGルインデックス
     * @return EXDStatus
     */
    private EXDStatus getEXDStatus(EXDVpg aVPGid)
    {
        EXDStatus ret = DEFAULT_STATUS;

        // A miss (negative index) keeps DEFAULT_STATUS.
        int index = Arrays.binarySearch(mStatusList, aVPGid, mEXDStatusIdComparator);
        if (index >= 0)
        {
            ret = mStatusList[index];
        }

        return ret;
    }

    /**
     * VpgId からボリュームの状態を取得する。
     * @param pgIndex VPG
     * @return ボリュームの状態
     */
    int getStatus(EXDVpg pgIndex)
    {
        // Missing ids resolve to DEFAULT_STATUS, so its volume status decides the result for them.
        EXDStatus exdStat = getEXDStatus(pgIndex);

        EXDVolumeStatus volStat = exdStat.getVolumeStatus();
        int conv = volStat.getStatus();

        return conv;
    }

    /**
     * <pre>
     * 外部ボリュームの内部ボリュームのステータスを反映します。
     * また、外部ボリュームのステータスを構成する内部ボリュームの論理パスのステータスも反映します。
     * </pre>
     * @param aVpg 外部ボリューム
     */
    public void refrectVolumeStatus(ExternalVolumeInfo aVpg)
    {
        // 外部ボリュームのステータスを取得し、
        // 内部ボリュームのステータスと現在の外部ボリュームのステータスと比較します
        EXDVpg vpg = aVpg.getVpgInfo().getEXDVpg();
        EXDStatus exdStatus = getEXDStatus(vpg);
        EXDVolumeStatus vStatus = exdStatus.getVolumeStatus();
        EXDExternalVolume exvol = aVpg.getEXDExternalVolume();
        // Compares the status objects by reference, so the logical paths are rewritten only when
        // the looked-up object differs from the one already held.
        if (exvol.getVolumeStatus() != vStatus )
        {
            // 違うようであれば差し替えを行います。
            exvol.setVolumeStatus(vStatus);

            // 外部ボリュームの論理パスのステータスも合わせて設定します
            EXDLogicalPathStatus[] pStatus = exdStatus.getPathStatusList();
            EXDLogicalPath[] lPaths = exvol.getLogicalPathList();
            int maxPathLen = lPaths.length;
            for (int j = 0; j < maxPathLen; j++)
            {
                EXDLogicalPath lPath = lPaths[j];
                if (lPath != null)
                {
                    // 部分的になくなっているものは順次入れ直します。
                    int value = 0;
                    // Path statuses are matched to logical paths by array position j. A null
                    // status entry sets 0, and null path slots are left alone.
                    EXDLogicalPathStatus lStatus = pStatus[j];
                    if (lStatus != null)
                    {
                        value = lStatus.getStatus();
                    }

                    lPath.setStatus(value);
                }
            }
        }
    }

    /**
     * 文字列からクラスをロードします。
     * @param aClassName ロードするクラスの名前
     * @return aClassName で指定されたクラス
     * @exception NoClassDefFoundError lookup error。
     */
    static Class classForName(String aClassName)
    {
        try
        {
            return Class.forName(aClassName);
        }
        catch (ClassNotFoundException e)
        {
            // The checked lookup failure is rethrown as the unchecked NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    static class EXDStatusIdComparator implements Comparator
    {
        public int compare(Object o0, Object o1)
        {
            int index0, index1;
            if (o0 instanceof EXDStatus)
            {
                EXDStatus status = (EXDStatus)o0;
                index0 = status.getId();
            }
            else if (o0 instanceof EXDVpg)
            {
                EXDVpg pgIdx = (EXDVpg)o0;
                index0 = pgIdx.getId();
            }
            else
            {
                // Any object other than EXDStatus or EXDVpg must be an Integer, or the cast throws
                // ClassCastException.
                index0 = ((Integer)o0).intValue();
            }

            if (o1 instanceof EXDStatus)
            {
                EXDStatus status = (EXDStatus)o1;
                index1 = status.getId();
            }
            else if (o1 instanceof EXDVpg)
            {
                EXDVpg pgIdx = (EXDVpg)o1;
                index1 = pgIdx.getId();
            }
            else
            {
                index1 = ((Integer)o1).intValue();
            }

            // Returns the difference of the two ids, which orders entries ascending by id.
            return index0 - index1;
        }
    }

}
