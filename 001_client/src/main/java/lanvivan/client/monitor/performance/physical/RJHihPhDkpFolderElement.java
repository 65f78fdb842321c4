/*
 * Tree node for the DKP folder of the physical view. When the node is selected, it builds one DKP
 * element per DKP from the DKA-DKP composition, fetches all their use rates in one request, and
 * fills a DKP table model with one row per element. The composition is fetched and the child list
 * is built only once. Later selections reuse them and request only fresh use rates. Request slots,
 * result positions and rows all follow the order of the child list, and that shared order ties
 * each result to its DKP.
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
import lanvivan.serverux.arg.monitor.HIHsmDKADKPCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDKPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.serverux.data.HIHsmDKADKPCompositionInfo;
import lanvivan.serverux.data.HIHsmDKPCompositionInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

//***************************************************************
//
//  DKPフォルダエレメントクラス
//
//***************************************************************
public class RJHihPhDkpFolderElement extends RJHihElement {

    /**
     * Set by the constructor but overwritten while the children are built. Afterwards they hold
     * the cluster and DKA number of the last DKA visited.
     */
    private int clusterNo;                         // クラスタ番号
    private int dkaNo;                             // DKA番号

    /**
     * dkps and dkas keep only the last inner-loop values. dkadkps is the cached composition that
     * getDkaDkps returns.
     */
    private HIHsmDKPCompositionInfo dkps;           // DKP構成情報
    private HIHsmDKADKPCompositionInfo dkadkps;     // DKA-DKP構成情報
    private HIHsmDKACompositionInfo dkas;           // DKA構成情報

    //****************************************************************
    //
    //  コンストラクタ
    //
    //****************************************************************
    public RJHihPhDkpFolderElement(int clusterNo, int dkaNo, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        super(RJcGuide.text("PerformanceManagement/PhysicalDkp"), supplier, treePanel);

        // 物理用情報
        this.clusterNo = clusterNo;
        this.dkaNo     = dkaNo;

        // 構成情報
        //  DKP構成情報
        this.dkps              = null;
        //  DKA-DKP構成情報
        this.dkadkps           = null;
        //  DKA構成情報
        this.dkas              = null;

    }

    //****************************************************************
    //
    //  コンストラクタ
    //
    //****************************************************************
    public RJHihPhDkpFolderElement(RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        // -1 stands for no specific cluster or DKA at construction.
        this(-1, -1, supplier, treePanel);
    }

    //****************************************************************
    //
    //  ノード選択
    //
    //****************************************************************
    public void selectNode(RJaTreeNode parentNode) {
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhDkpFolderElement.selectNode start");
        // Must run before the use rate request, because that request is sized from
        // children.size().
        createChildren();

        // A model saved in the base class is reused, and a new one is made only when none exists.
        model = saveModel;
        if (model == null) {
            model = new RJHihPhDkpTableModel(supplier);
        }
        // Rows are added only between beginSetting and completeSetting below.
        model.beginSetting();

        // 使用率取得
        MonitorInfoCollection usage = getDKPUseRate();

        // usage is null when there is no monitoring term or no DKP, and every child then gets null
        // rates.
        table.createTable(model);

        int idx = 0;
        for (RJHihPhDkpElement child : (ArrayList<RJHihPhDkpElement>) children) {  // 拡張for構文
            // 使用率設定
            child.collectUseRate(usage, idx);
            // idx counts through the children in the same order as the request slots in
            // getDKPUseRate, so result idx belongs to this child.
            model.addRow(child);

            idx++;
        }

        model.completeSetting();

        table.completedTable();
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhDkpFolderElement.selectNode end");
    }

    //****************************************************************
    //
    //  子情報を生成
    //
    //****************************************************************
    private void createChildren() {
        // The null check makes this a one-time build, so the composition is walked only on the
        // first selection.
        if (children == null) {

            // DKA-DKP構成情報を取得
            dkadkps = getDkaDkps();

            children = new ArrayList<>();
            // Walks cluster entry i, then DKA j within it, then DKP k within that DKA. For
            // example, one entry whose two DKAs hold 2 and 3 DKPs yields 5 children, with the
            // first DKA's two coming first.
            for (int i = 0; i < dkadkps.getSize(); i++) {

                // クラスタ番号を取得
                clusterNo = dkadkps.getCluster(i);

                // DKAごとの構成情報を取得
                dkas = dkadkps.getDka(i);
                for (int j = 0; j < dkas.getSize(); j++) {

                    // DKP構成情報を取得
                    dkps = dkas.getDkp(j);

                    // DKA番号を取得
                    dkaNo = dkas.getNumber(j);

                    // DKAごとのDKP構成情報を生成
                    for (int k = 0; k < dkps.getSize(); k++) {

                        // DKP番号
                        int dkpNo  = dkps.getNumber(k);

                        // DKP名
                        String dkpName = dkps.getName(k);

                        // Each child takes the cluster and DKA numbers current in the outer loops,
                        // plus the DKP's own number and its name as the label.
                        RJHihPhDkpElement dkpElement = new RJHihPhDkpElement(clusterNo, dkaNo, dkpNo, dkpName, supplier, treePanel);
                        children.add(dkpElement);
                    }
                }
            }
        }
    }

    //****************************************************************
    //
    //  DKA-DKPの構成情報を取得
    //
    //  OUT HIHsmDKADKPCompositionInfo                < 構成情報 >
    //
    //****************************************************************
    public HIHsmDKADKPCompositionInfo getDkaDkps() {
        // Fetched once and cached, so later calls return the same object.
        if (dkadkps == null) {
            HIHsmDKADKPCompositionInfoArgInfo arg = new HIHsmDKADKPCompositionInfoArgInfo();
            dkadkps = (HIHsmDKADKPCompositionInfo) supplier.getMonitorInfo(arg);
        }
        return dkadkps;
    }

    //****************************************************************
    //
    //  DKP使用率を取得
    //
    //  OUT MonitorInfoCollection  < 使用率 >
    //
    //****************************************************************
    private MonitorInfoCollection getDKPUseRate() {

        MonitorInfoCollection result = null;           // 結果:使用率

        RJHihTimePair term = supplier.getMonitoringInfo().getMonitoringTime();
        // children must already be built, or this call fails.
        int dkpCount = children.size();

        // 測定範囲とDKP数の整合チェック
        if ((term != null) && (dkpCount > 0)) {

            MonArg arg = null;

            // Range kind 0 selects the physical request and any other value selects the plain DKP
            // request. Both cover the same term with one slot per DKP.
            if (getRangeKind() == 0) {
                arg = new HIHsmPhysicalDKPUseRateArgInfo(2, term.getFromTime(), term.getToTime(), dkpCount);
            } else {
                arg = new HIHsmDKPUseRateArgInfo(2, term.getFromTime(), term.getToTime(), dkpCount);
            }

            // Both request kinds are filled through the HIHsmDKPUseRateArgInfo cast, which
            // succeeds only if the physical kind is of that type. Slot idx gets the cluster, DKA
            // and DKP numbers of child idx.
            int idx = 0;
            for (RJHihPhDkpElement child : (ArrayList<RJHihPhDkpElement>) children) // 拡張for構文
            {
                // 番号設定
                ((HIHsmDKPUseRateArgInfo) arg).setAllParam(idx, child.getClusterNo(), child.getDkaNo(), child.getDkpNo());
                idx++;
            }

            // 収集 (DKP使用率)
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
        // The same icon is returned whether the node is open or closed.
        return RJHihIconTable.getIcon(17);
    }

}
