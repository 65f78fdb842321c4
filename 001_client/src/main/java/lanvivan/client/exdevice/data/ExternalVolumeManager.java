/*
 * Caches external volume information per path group and merges it with volumes that were added on
 * screen but are not yet configured. getConfiguardVolume fetches the mapped external volumes of
 * one path group through VolumeOperationDataControl. It keeps them as a single-group cache, sorted
 * by path group index and marked by mPathGroupId; getCachedVolume reads that cache and clearCache
 * invalidates it. Unconfigured volumes live in a map of per-group lists that addExternalVolume
 * keeps sorted with the same comparator, so getExternalVolumeInfo can merge both by binary search.
 * initialize resets all of this state.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_OUT;

/**
 * 外部ボリューム情報を管理するクラスです。
 */
public class ExternalVolumeManager implements Singleton
{
    private static final String LOG_NAME = "ExternalVolumeManager";

    /** 外部ボリューム情報リスト */
    private ArrayList mExtVolInfoList = new ArrayList();

    /** キャッシュでもつパスグループID */
    private int mPathGroupId = -1;

    /** 未構成の外部ボリューム情報リスト */
    private HashMap mUnconfiguardVolumes = new HashMap();

    /**
     * Orders entries by their RJiPGIndex. Every list searched with Collections.binarySearch in
     * this class must already be sorted by this comparator, or the search result is undefined.
     */
    static Comparator mExVolPgidComparator = new ExternalVolumePgidComparator();

    /** パッケージ外から生成させないためのコンストラクタ */
    ExternalVolumeManager()
    {
    }

    /**
     * Class object of this class, loaded on the first getInstance call and used as the
     * SingletonManager key.
     */
    static Class externalVolumeManagerClass;

    /**
     * このクラスのインスタンスを取得します。
     * @return このクラスのインスタンス
     */
    public synchronized static ExternalVolumeManager getInstance()
    {
        if (externalVolumeManagerClass == null)
        {
            externalVolumeManagerClass =
                classForName("lanvivan.client.exdevice.data.ExternalVolumeManager");
        }
        return (ExternalVolumeManager)SingletonManager.getInstance(externalVolumeManagerClass);
    }

    public void destroy()
    {
    }

    /**
     * 外部ボリューム情報リストを初期化します。
     * ログイン時などに呼び出されます。
     */
    void initialize()
    {
        // Clearing all three pieces of state together, and setting mPathGroupId back to the
        // no-cache marker -1, forces the next getConfiguardVolume call to fetch again.
        mExtVolInfoList.clear();
        mPathGroupId = -1;
        mUnconfiguardVolumes.clear();
    }


    /**
     * 内部ボリュームの外部ボリューム情報を取得します。
     * @param   aPgInfo 親パスグループ情報
     * @return  外部ボリューム情報の集合
     * @throws EXDException 外部装置からの戻り値がエラーの場合。
     */
    public Collection getExternalVolumeInfo(PathGroupInfo aPgInfo) throws EXDException
    {
        // 内部構成の取得
        int pgId = aPgInfo.getId();
        ArrayList extVolInfo;
        // Only a configured path group has mapped volumes to fetch; otherwise only the
        // screen-added volumes are listed.
        if (aPgInfo.isConfiguard())
        {
            extVolInfo = getConfiguardVolume(aPgInfo);
        }
        else
        {
            extVolInfo = new ArrayList();
        }
        ArrayList addExtVolInfo = getUnconfiguardVolumes(pgId);

        // 正の構成情報と、画面で追加した情報をマージする
        ArrayList result = new ArrayList(extVolInfo.size() + addExtVolInfo.size());
        // Copying into a new list keeps the merge below from inserting into the cache list that
        // getConfiguardVolume returns and shares.
        result.addAll(extVolInfo);

        for (int i = 0 ; i < addExtVolInfo.size() ; i++)
        {
            ExternalVolumeInfo extVolInfoAdd = (ExternalVolumeInfo)addExtVolInfo.get(i);

            // The configured part is sorted in getConfiguardVolume and each added part stays
            // sorted through addExternalVolume, so the result is still sorted after every
            // insertion and the search stays valid.
            int index = Collections.binarySearch(result, extVolInfoAdd, mExVolPgidComparator);
            if (index >= 0)
            {
                // When the key matches and equals() is true, the entry is replaced. When the key
                // matches but equals() is false, the added entry is inserted in front of the
                // existing one, so both appear side by side.
                if (extVolInfoAdd.equals(result.get(index)))
                {
                    // 同じボリュームなので、追加した情報で置き換える
                    result.set(index, extVolInfoAdd);
                }
                else
                {
                    // 設定の変更で、論理パスの設定が変わったので
                    // 既存の情報と新規の情報を一覧に同時に持たせる。
                    result.add(index, extVolInfoAdd);
                }
            }
            else if (index < 0)
            {
                // A miss returns -(insertion point) - 1. For keys 10, 20, 30 and an added key 25
                // the search returns -3, and -(-3 + 1) gives index 2, yielding 10, 20, 25, 30.
                result.add(-(index + 1), extVolInfoAdd);
            }
        }

        return result;
    }

    /**
     * 構成された外部ボリューム情報を構成情報から取得します。
     * 既にキャッシュされている場合はキャッシュされたデータを参照します。
     * @param   aPgInfo 親パスグループ情報
     * @return  外部ボリューム情報リスト
     * @throws EXDException 外部装置からの戻り値がエラーの場合。
     */
    ArrayList getConfiguardVolume(PathGroupInfo aPgInfo) throws EXDException
    {
        int pgId = aPgInfo.getId();
        // Only one path group is cached at a time, so asking for another group replaces the cache.
        if (mPathGroupId != pgId)
        {
            // 構成情報からデバイス構成を取得する
            mPathGroupId = -1;
            // Because mPathGroupId was set to -1 first, an EXDException from comGet leaves the
            // cache marked empty instead of tying the old list to any group.
            EXDgetMappedExternalVolume_IN param =
                            new EXDgetMappedExternalVolume_IN();
            param.setPathGroupID(pgId);

            VolumeOperationDataControl ctrl = VolumeOperationDataControl.getInstance();
            EXDgetMappedExternalVolume_OUT resultData =
                (EXDgetMappedExternalVolume_OUT)ctrl.comGet(param);
            EXDExternalVolume[] volList = resultData.getAllExternalVolume(pgId);

            // デバイスList生成
            int cnt = volList.length;
            mExtVolInfoList = new ArrayList(cnt);
            for (int i = 0; i < cnt; i++)
            {
                EXDExternalVolume ev = volList[i];
                // Null slots in the returned array are skipped, so the list may be shorter than
                // cnt.
                if (ev != null)
                {
                    ExternalVolumeInfo extVolInfo = new ExternalVolumeInfo(ev);
                    mExtVolInfoList.add(extVolInfo);
                }
            }

            // Sorting here is what lets getCachedVolume and getExternalVolumeInfo binary-search
            // the list. mPathGroupId is set only after the list is complete.
            Collections.sort(mExtVolInfoList, mExVolPgidComparator);
            mPathGroupId = pgId;
            Class entryClass = PresetManager.getInstance().getEntryClass();

            if (externalVolumeMaintenanceDataClass == null)
                externalVolumeMaintenanceDataClass =
                    classForName("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData");

            // The fetched entries are passed, as an array, to refrectModifyValue only when the
            // preset entry class is ExternalVolumeMaintenanceData.
            if (externalVolumeMaintenanceDataClass.equals(entryClass))
            {
                // メンテナンスDATAの場合のみ
                ExternalVolumeInfo[] extVolInfoList =
                    new ExternalVolumeInfo[mExtVolInfoList.size()];
                extVolInfoList = (ExternalVolumeInfo[])mExtVolInfoList.toArray(extVolInfoList);

                ExternalVolumeMaintenanceData.refrectModifyValue(extVolInfoList);
            }
        }

        // Returns the cached list itself, not a copy, so callers share it with later lookups.
        return mExtVolInfoList;
    }

    /**
     * Class object loaded on first use and compared against the preset entry class in
     * getConfiguardVolume.
     */
    static Class externalVolumeMaintenanceDataClass;

    /**
     * 外部ボリューム情報をキャッシュから取得します。
     * キャッシュにない場合は null を返します。
     * @param aVInfo 外部VPG情報
     * @return キャッシュされた外部ボリューム情報。見つからない場合は null
     */
    ExternalVolumeInfo getCachedVolume(VpgInfo aVInfo)
    {
        ExternalVolumeInfo extVolInfo = null;

        // キャッシュ内から探す
        EXDVpg vpg = aVInfo.getEXDVpg();
        int refPathGroupId = vpg.referPathGroupId();
        // Looks only in the cache, and only when the cached group is the one the VPG refers to. It
        // never triggers a fetch, so it also returns null after clearCache or initialize.
        if (mPathGroupId == refPathGroupId)
        {
            // The EXDVpg itself serves as the search key, which the comparator accepts as an
            // RJiPGIndex.
            int index = Collections.binarySearch(mExtVolInfoList, vpg, mExVolPgidComparator);
            if (index >= 0)
            {
                extVolInfo = (ExternalVolumeInfo)mExtVolInfoList.get(index);
            }
        }
        return extVolInfo;
    }

    /**
     * 新規に追加された外部ボリュームを追加します。
     * @param aExtVolInfo 外部ボリューム
     */
    void addExternalVolume(ExternalVolumeInfo aExtVolInfo)
    {
        ArrayList extVolInfo = getUnconfiguardVolumes(aExtVolInfo.getPathGroupId());

        // Follows the same merge rule as getExternalVolumeInfo, so the group's list stays sorted
        // for later binary searches.
        int index = Collections.binarySearch(extVolInfo, aExtVolInfo, mExVolPgidComparator);
        if (index >= 0)
        {
            if (aExtVolInfo.equals(extVolInfo.get(index)))
            {
                // 同じIDのものがあったの単に入れ替えればよい
                extVolInfo.set(index, aExtVolInfo);
            }
            else
            {
                // 論理パスだけが違うので追加する
                extVolInfo.add(index, aExtVolInfo);
            }
        }
        else if (index < 0)
        {
            extVolInfo.add(-(index + 1), aExtVolInfo);
        }
    }

    /**
     * 指定されたIDの外部ボリュームを削除します。
     * @param aExtVolInfo 外部ボリューム情報
     */
    void removeExternalVolume(ExternalVolumeInfo aExtVolInfo)
    {
        ArrayList extVolInfo = getUnconfiguardVolumes(aExtVolInfo.getPathGroupId());
        // Matches by equals() rather than by the comparator key, and removes only the first match.
        int index = extVolInfo.indexOf(aExtVolInfo);
        if (index >= 0)
        {
            extVolInfo.remove(index);
        }
    }

    /**
     * グループIDから未構成の外部ボリューム集合を取得します。
     * @param aGroupId 親グループID
     * @return 未構成の外部ボリューム集合
     */
    ArrayList getUnconfiguardVolumes(int aGroupId)
    {
        Integer key = new Integer(aGroupId);
        ArrayList extVolInfo = (ArrayList)mUnconfiguardVolumes.get(key);
        // Creates and stores an empty list on first use, so callers can add to the returned list
        // and the change persists in the map. As a result, even a plain lookup adds a map entry.
        if (extVolInfo == null)
        {
            extVolInfo = new ArrayList(0);
            mUnconfiguardVolumes.put(key, extVolInfo);
        }

        return extVolInfo;
    }

    /**
     * 未構成の外部ボリューム集合を取得します。
     * @return 未構成の外部ボリューム集合
     */
    ExternalVolumeInfo[] getUnconfiguardVolumes()
    {
        ArrayList result = new ArrayList();
        // Each group's list is sorted, but the order between groups follows HashMap iteration and
        // is not defined.
        Collection col = mUnconfiguardVolumes.values();
        Iterator itr = col.iterator();
        while (itr.hasNext())
        {
            ArrayList info = (ArrayList)itr.next();
            result.addAll(info);
        }
        return (ExternalVolumeInfo[])result.toArray(new ExternalVolumeInfo[0]);
    }

    /**
     * 未構成の外部ボリューム集合からキャラクタリスティック2を取り出します。
     * @return 未構成の外部ボリューム集合
     */
    Set getChar2OfUnconfiguardVolumes()
    {
        ExternalVolumeInfo[] volumes = getUnconfiguardVolumes();
        int cnt = volumes.length;
        // Because a set is used, duplicate characteristic 2 values across volumes collapse to one.
        Set result = new HashSet(cnt);
        for (int i=0; i < cnt; i++)
        {
            String ldkcid = volumes[i].getCharacteristic2();
            result.add(ldkcid);
        }
        return result;
    }

    /**
     * 内部ボリュームの設定情報が変わった場合にキャッシュをクリアします。
     * @param aPathGroupId 親パスグループのID
     */
    void clearCache(int aPathGroupId)
    {
        // Invalidates the cache only if it holds this group. The list stays in memory but no
        // longer matches, so the next getConfiguardVolume call fetches again.
        if (mPathGroupId == aPathGroupId)
            mPathGroupId = -1;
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
            // Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
            // callers need not catch it.
            return Class.forName(aClassName);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    static class ExternalVolumePgidComparator implements Comparator
    {

        public int compare(Object arg0, Object arg1)
        {
            // 比較対象は ExternalVolumeInfo、VpgInfo または RJiPGIndex になる可能性がある。
            RJiPGIndex pgIndex0 = getPgIndex(arg0);
            RJiPGIndex pgIndex1 = getPgIndex(arg1);
            return pgIndex0.compareTo(pgIndex1);
        }

        /**
         * Any object that is neither ExternalVolumeInfo nor VpgInfo is cast straight to
         * RJiPGIndex, so other types raise ClassCastException.
         */
        RJiPGIndex getPgIndex(Object obj)
        {
            RJiPGIndex pgIndex = null;
            if (obj instanceof ExternalVolumeInfo)
            {
                ExternalVolumeInfo portInfo = (ExternalVolumeInfo)obj;
                VpgInfo vpg = portInfo.getVpgInfo();
                pgIndex = vpg.getEXDVpg();
            }
            else if (obj instanceof VpgInfo)
            {
                VpgInfo vpg = (VpgInfo)obj;
                pgIndex = vpg.getEXDVpg();
            }
            else
            {
                pgIndex = (RJiPGIndex)obj;
            }

            return pgIndex;
        }
    }
}
