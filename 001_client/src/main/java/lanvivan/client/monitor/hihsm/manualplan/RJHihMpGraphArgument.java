/*
 * Collects the usage rates for the source and target LDEVs shown in the Graph dialog, through
 * requests sent by the supplier. The constructor only stores the supplier; collectUseRate must be
 * called before the items are read. When both LDEVs are internal, one request fetches both current
 * rates and a second fetches the rates after migration; otherwise each item is filled on its own.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateAfterMigrateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateArgInfo;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.HIHsmPGUseRateAfterMigrate;
import lanvivan.serverux.data.MonitorInfoCollection;

//--------------------------------------------------------------------------
//
// 機能概要 : マニュアルプランのGraph表示の際に引き渡す引数
//
//--------------------------------------------------------------------------

public class RJHihMpGraphArgument implements RJHihDef {

    private RJHihDataSupplier supplier;

    private RJHihMpGraphItem sourceItem;

    private RJHihMpGraphItem targetItem;

    /**
     * コンストラクタ。
     * 使用率はnewしただけでは取得していないのでcollectUseRateメソッドで取得すること
     *  
     */
    public RJHihMpGraphArgument(RJHihDataSupplier supplier) {
        this.supplier = supplier;
    }

    /**
     * 使用率を取得する。
     * 
     * @param sLdev ソースLDEV
     * @param tLdev ターゲットLDEV
     */
    public void collectUseRate(RJHihMpLdevElement sLdev,
        RJHihMpLdevElement tLdev) {
        // Both items are created before the monitoring time is checked, so the getters return
        // items even when no rate was loaded.
        sourceItem = new RJHihMpGraphItem(supplier, sLdev);
        targetItem = new RJHihMpGraphItem(supplier, tLdev);
    
        // ソース・ターゲットの両方がInternal場合は
        // 両方の条件をArgInfoにセットしてサーバへ引き渡し、
        // 結果をまとめて受け取る。
    
        // 基本となるデータを設定しておく
        int sLdevLDKC = sLdev.getLDKC();
        int sLdevCU = sLdev.getCU();
        int sLdevEmldev = sLdev.getLDEV();
        int sLdevFB4 = sLdev.getFB4();
        int sLdevPG = sLdev.getPG();
        int tLdevFB4 = tLdev.getFB4();
        int tLdevPG = tLdev.getPG();
    
        RJHihMonitoringInfo info = supplier.getMonitoringInfo();
        // A null monitoring time skips all requests, and both items keep no usage rate.
        RJHihTimePair mTime = info.getMonitoringTime();
    
        // モニタリング期間が設定されていない場合は何もできない
        if (mTime != null) {
            // The combined path needs both LDEVs to be internal; a mixed pair falls to the
            // per-item path below.
            if ((sLdev.isInternal()) && (tLdev.isInternal())) {
                // ソース側のデータを取得する
                int idx = 0;
                // Two entries are filled, index 0 for the source and index 1 for the target, and
                // the results are read back in that same order.
                HIHsmPGUseRateArgInfo arg = new HIHsmPGUseRateArgInfo(
                    0,
                    mTime.getFromTime(),
                    mTime.getToTime(),
                    2);
                arg.setAllParam(idx, // インデックス
                sLdevFB4, // R/Dタイプ
                sLdevPG // パリティグループ番号
                );
                idx++;
                arg.setAllParam(idx, // インデックス
                tLdevFB4, // R/Dタイプ
                tLdevPG // パリティグループ番号
                );
                MonitorInfoCollection data = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
                
                // グラフのアイテムに使用率を設定
                idx = 0;
                HIHsmPGUseRate usage = (HIHsmPGUseRate)data.get(idx++);
                sourceItem.setUseRate(usage);
                usage = (HIHsmPGUseRate)data.get(idx++);
                targetItem.setUseRate(usage);
    
                // マイグレーション後の使用率を取得する
                HIHsmPGUseRateAfterMigrateArgInfo arg2 =
                    new HIHsmPGUseRateAfterMigrateArgInfo(
                        2,
                        mTime.getFromTime(),
                        mTime.getToTime(),
                        1);
                // A single entry carries the source's type, group and LDEV address together with
                // the target's type and group, and the one result gives the after-migration
                // figures for both sides.
                arg2.setAllParam(0, // インデックス
                sLdevFB4, // R/Dタイプ
                sLdevPG, // パリティグループ番号
                sLdevLDKC, // LDKC番号
                sLdevCU, // CU番号
                sLdevEmldev, // LDEV番号
                tLdevFB4, // R/Dタイプ
                tLdevPG // パリティグループ番号
                );
                data = (MonitorInfoCollection)supplier.getMonitorInfo(arg2);
                HIHsmPGUseRateAfterMigrate aftUsage 
                = (HIHsmPGUseRateAfterMigrate)data.get(0);
                // Each side receives three values, total average, total maximum and average, in
                // the same order.
                sourceItem.setAfterUseRate(
                    aftUsage.getSourceTotalAverage(),
                    aftUsage.getSourceTotalMax(),
                    aftUsage.getSourceAverage());
                targetItem.setAfterUseRate(
                    aftUsage.getTargetTotalAverage(),
                    aftUsage.getTargetTotalMax(),
                    aftUsage.getTargetAverage());
            } else {
                // Each item is queried on its own; an external item gets a null usage rate.
                collectUseRate(sourceItem, mTime);
                collectUseRate(targetItem, mTime);
            }
        }
    }

    /**
     * グラフに使用率を設定する。
     * 
     * @param item グラフのアイテム
     * @param tp モニタリング期間（タイムペア）
     */
    public void collectUseRate(RJHihMpGraphItem item, RJHihTimePair tp) {
        // usage stays null unless the item's LDEV is internal, so setUseRate always runs, with
        // null for an external LDEV.
        HIHsmPGUseRate usage = null;
        RJHihMpLdevElement lElem = item.getLdevElement();
        if (lElem.isInternal()) {
            HIHsmPGUseRateArgInfo arg = new HIHsmPGUseRateArgInfo(
                0,
                tp.getFromTime(),
                tp.getToTime(),
                1);
            arg.setAllParam(0, // インデックス
            lElem.getFB4(), // R/Dタイプ
            lElem.getPG()); // パリティグループ番号
            MonitorInfoCollection data = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
            usage = (HIHsmPGUseRate)data.get(0);
        }
        item.setUseRate(usage);
    }
    
        /**
         * 移動元のアイテムを返します。
         * 
         * @return 移動元アイテム
         */
    public RJHihMpGraphItem getSourceItem() {
        return sourceItem;
    }

        /**
         * 移動先のアイテムを返します。
         * 
         * @return 移動先アイテム
         */
    public RJHihMpGraphItem getTargetItem() {
        return targetItem;
    }

}
