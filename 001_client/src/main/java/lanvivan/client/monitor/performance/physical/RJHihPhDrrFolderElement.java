/*
 * Tree node for the DRR folder of the physical view. Selecting it builds one DRR element per DRR
 * from the DKA-DRR composition, requests all their use rates at once, and fills a DRR table model
 * with one row per element. The composition is fetched and the children are built only on the
 * first selection. Later selections request only new use rates. The child list order fixes the
 * request slots, the result positions and the rows, which keeps each result matched to its DRR.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.ArrayList;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmDKADRRCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDRRUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDRRUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.serverux.data.HIHsmDKADRRCompositionInfo;
import lanvivan.serverux.data.HIHsmDRRCompositionInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

//***************************************************************
//
//  DRRフォルダエレメントクラス
//
//***************************************************************
public class RJHihPhDrrFolderElement extends RJHihElement {

    /**
     * Set by the constructor but overwritten during the child build. Afterwards they hold the
     * cluster and DKA number of the last DKA visited.
     */
    private int clusterNo;                         // クラスタ番号
    private int dkaNo;                             // DKA番号

    /**
     * drrs and dkas keep only the values from the last loop pass. dkadrrs is the cache that
     * getDkaDrrs returns.
     */
    private HIHsmDRRCompositionInfo    drrs;       // DRR構成情報
    private HIHsmDKADRRCompositionInfo dkadrrs;    // DKA-DRR構成情報
    private HIHsmDKACompositionInfo    dkas;       // DKA構成情報

    //****************************************************************
    //
    //  コンストラクタ
    //
    //****************************************************************
    public RJHihPhDrrFolderElement(int clusterNo, int dkaNo, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        super(RJcGuide.text("PerformanceManagement/PhysicalDrr"), supplier, treePanel);

        // 物理用情報
        this.clusterNo = clusterNo;
        this.dkaNo     = dkaNo;

        // 構成情報
        //  DRR構成情報
        this.drrs              = null;
        //  DKA-DRR構成情報
        this.dkadrrs           = null;
        //  DKA構成情報
        this.dkas              = null;

    }

    //****************************************************************
    //
    //  コンストラクタ
    //
    //****************************************************************
    public RJHihPhDrrFolderElement(RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        // -1 means no specific cluster or DKA at construction.
        this(-1, -1, supplier, treePanel);
    }

    //****************************************************************
    //
    //  ノード選択
    //
    //****************************************************************
    public void selectNode(RJaTreeNode parentNode) {
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhDrrFolderElement.selectNode start");
        // Has to come before getDRRUseRate, which reads children.size().
        createChildren();

        // A model saved in the base class is reused, and a new one is made only when none exists.
        model = saveModel;
        if (model == null) {
            model = new RJHihPhDrrTableModel(supplier);
        }
        // Rows go in only between beginSetting and completeSetting.
        model.beginSetting();

        // 使用率取得
        MonitorInfoCollection usage = getDRRUseRate();

        // usage is null when there is no term or no DRR, and each child then receives null rates.
        table.createTable(model);

        int idx = 0;
        for (RJHihPhDrrElement child : (ArrayList<RJHihPhDrrElement>) children) {  // 拡張for構文
            // 使用率設定
            child.collectUseRate(usage, idx);
            // idx advances through the children in the same order as the request slots, so result
            // idx belongs to this child.
            model.addRow(child);

            idx++;
        }

        model.completeSetting();

        table.completedTable();
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhDrrFolderElement.selectNode end");
    }

    //****************************************************************
    //
    //  子情報を生成
    //
    //****************************************************************
    private void createChildren() {
        // Runs its body only while children is null, so the composition is walked just once.
        if (children == null) {

            // DKA-DRR構成情報を取得
            dkadrrs = getDkaDrrs();

            children = new ArrayList<>();
            // Nested walk over cluster entries, their DKAs, then each DKA's DRRs. For example, two
            // entries with one DKA each, holding 1 and 4 DRRs, give 5 children, with the first
            // entry's child coming first.
            for (int i = 0; i < dkadrrs.getSize(); i++) {

                // クラスタ番号を取得
                clusterNo = dkadrrs.getCluster(i);

                // DKAごとの構成情報を取得
                dkas = dkadrrs.getDka(i);
                for (int j = 0; j < dkas.getSize(); j++) {

                    // DRR構成情報を取得
                    drrs = dkas.getDrr(j);

                    // DKA番号を取得
                    dkaNo = dkas.getNumber(j);

                    // DKAごとのDRR構成情報を生成
                    for (int k = 0; k < drrs.getSize(); k++) {

                        // DRR番号
                        int drrNo  = drrs.getNumber(k);

                        // DRR名
                        String drrName = drrs.getName(k);

                        // Each child takes the cluster and DKA numbers current in the outer loops,
                        // with the DRR's own number and its name as the label.
                        RJHihPhDrrElement drrElement = new RJHihPhDrrElement(clusterNo, dkaNo, drrNo, drrName, supplier, treePanel);
                        children.add(drrElement);
                    }
                }
            }
        }
    }

    //****************************************************************
    //
    //  DKA-DRRの構成情報を取得
    //
    //  OUT HIHsmDKADRRCompositionInfo                < 構成情報 >
    //
    //****************************************************************
    private HIHsmDKADRRCompositionInfo getDkaDrrs() {
        // Fetched once and cached, so repeated calls return the same object.
        if (dkadrrs == null) {
            HIHsmDKADRRCompositionInfoArgInfo arg = new HIHsmDKADRRCompositionInfoArgInfo();
            dkadrrs = (HIHsmDKADRRCompositionInfo) supplier.getMonitorInfo(arg);
        }
        return dkadrrs;
    }

    //****************************************************************
    //
    //  DRR使用率を取得
    //
    //  OUT MonitorInfoCollection  < 使用率 >
    //
    //****************************************************************
    private MonitorInfoCollection getDRRUseRate() {

        MonitorInfoCollection result = null;           // 結果:使用率

        RJHihTimePair term = supplier.getMonitoringInfo().getMonitoringTime();
        // children must already be built, or this call fails.
        int drrCount = children.size();

        // 測定範囲とDRR数の整合チェック
        if ((term != null) && (drrCount > 0)) {

            MonArg arg = null;

            // Range kind 0 picks the physical request and any other value picks the plain DRR
            // request. Both carry the term and one slot per DRR.
            if (getRangeKind() == 0) {
                arg = new HIHsmPhysicalDRRUseRateArgInfo(2, term.getFromTime(), term.getToTime(), drrCount);
            } else {
                arg = new HIHsmDRRUseRateArgInfo(2, term.getFromTime(), term.getToTime(), drrCount);
            }

            // Both kinds are filled through the HIHsmDRRUseRateArgInfo cast, which succeeds only
            // if the physical kind is of that type. Slot idx receives child idx's cluster, DKA and
            // DRR numbers.
            int idx = 0;
            for (RJHihPhDrrElement child : (ArrayList<RJHihPhDrrElement>) children) // 拡張for構文
            {
                // 番号設定
                ((HIHsmDRRUseRateArgInfo) arg).setAllParam(idx, child.getClusterNo(), child.getDkaNo(), child.getDrrNo());
                idx++;
            }

            // 収集 (DRR使用率)
            result = (MonitorInfoCollection) supplier.getMonitorInfo(arg);
        }

        // Null when the request was skipped.
        return result;
    }

    //****************************************************************
    //
    //  アイコン取得
    //
    //  IN  boolean         < open / close >
    //  OUT Icon
    //
    //****************************************************************
    public Icon getIcon(boolean mode) {
        // The same icon is returned for both the open and the closed state.
        return RJHihIconTable.getIcon(18);
    }

}
