/*
 * Tree node for one PG group in the physical tab. It keeps the group's usage average, maximum and
 * move history, which the parent folder fills from one request covering all its children.
 * selectNode shows the current page of this group's LDEVs as table rows and copies the group
 * figures into each row. In range kind 1, if the monitoring time differs from term, it first asks
 * the folder to refresh every sibling, so the copied figures match the current time. It also holds
 * the selection flag read by the table.
 */
package lanvivan.client.monitor.performance.physical;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihLdevListInfo;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serverux.arg.monitor.HIHsmLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalLDEVUseRateArgInfo;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 *  物理タブの、PGグループのノードオブジェクト用クラス
 *
 */
public class RJHihPhPGrpElement extends RJHihPGrpElement implements RJHihContainSel {

    /** 選択行 */
    private RJHihBoolIcon selection = new RJHihBoolIcon(false);

    /** 時間レンジ */
    protected RJHihTimePair  term = null;
    /** グループの使用率（平均） */
    protected Integer useRateAverage = null;
    /** グループの使用率（最大） */
    private Integer useRateMaximum = null;
    /** グループの状態遷移 */
    private Boolean moveHistory = null;

    /**
     *  コンストラクター
     *  @param dkcNo - DKC番号
     *  @param pgNo - PG番号
     *  @param supplier - データサプライヤー
     *  @param treePanel - ツリーパネル
     */
    public RJHihPhPGrpElement(int dkcNo, int pgNo, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        super(dkcNo, pgNo, supplier, treePanel);
    }

    /**
     *  コンストラクター
     *  @param index - PGインデックス
     *  @param supplier - データサプライヤー
     *  @param treePanel - ツリーパネル
     */
    public RJHihPhPGrpElement(Robj_interface_RJiPGIndex index, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        super(index, supplier, treePanel);
        // Only this constructor sets up the LDEV page list here. selectNode(node, page) does
        // nothing while pageListInfo is null.
        pageListInfo = new RJHihLdevListInfo(supplier, treePanel, this);
    }

    /**
     *  PGグループフォルダーノードオブジェクトを通じて、全PGの使用率を設定する
     *  @param node PGグループノード
     */
    private void collectUseRate(RJaTreeNode node) {
        // The parent's user object must be an RJHihPhPGFolderElement. The refresh goes through the
        // folder, so this node and all its siblings get values from one request.
        RJaTreeNode father = (RJaTreeNode)node.getParent();
        RJHihPhPGFolderElement folder = (RJHihPhPGFolderElement)father.getUserObject();
        folder.setChildrenUseRate(father);
    }

    /**
     * 使用率情報を設定
     *
     * @param collection 使用率情報群
     * @param index 使用率情報群内の位置
     */
    public void collectUseRate(MonitorInfoCollection collection, int index) {

        // The values are cleared first, so a null collection leaves all three null; term is
        // updated only when data is present.
        useRateAverage = null;
        useRateMaximum = null;
        moveHistory = null;

        if (collection != null) {
            term = supplier.getMonitoringInfo().getMonitoringTime();
            // index must be a valid position in the collection; it is the slot this group received
            // in the folder's request.
            HIHsmUseRateBase ele = (HIHsmUseRateBase)collection.get(index);
            // 使用率（平均）
            useRateAverage = newInteger(ele.getTotalAverage());
            // 監視対象かどうか設定
            setMonTarget(ele);
            // 使用率（最大）
            useRateMaximum = newInteger(ele.getTotalMax());
            // 状態遷移
            if (ele instanceof HIHsmPGUseRate) {
                // Only a total move history of 1 counts as a transition. For results that are not
                // HIHsmPGUseRate, moveHistory stays null.
                moveHistory =new Boolean((((HIHsmPGUseRate)ele).getTotalMoveHistory() == 1));
            }
        }
    }

    /**
     * 監視対象の設定（平均値が-5の場合は監視対象外）
     */
    private void setMonTarget(HIHsmUseRateBase info) {
        // An average of -5 marks the group as not monitored; any other value marks it as
        // monitored.
        if (info.getTotalAverage() == -5) {
            monTarget = false;
        } else {
            monTarget = true;
        }
    }

    /**
     *  アイコンを取得
     *  @param selected - ノードが選択されているか
     *  @return 選択、非選択用のアイコン
     */
    public Icon getIcon(boolean selected) {
        // Same icon rule as the folder: the table icon at index 0 wins over the superclass icon.
        Icon icon = RJHihIconTable.getIcon(0);
        if (icon == null) {
            icon = super.getIcon(selected);
        }
        return icon;
    }

    /**
     *  選択行の値を返す
     *  @return 選択行
     */
    public RJHihBoolIcon getSelection() {
        return selection;
    }

    /**
     *  選択行の値を設定
     *  @param select - 選択状態
     */
    public void setSelection(boolean select) {
        selection.setValue(select);
    }

    /**
     *  文字列変換
     *  @return 文字列
     */
    public String toString() {
        return toPGString();
    }

    /**
     *  子ノードにある LDEVの情報を、テーブルに設定
     *  @param node -　選択ノード
     */
    public void selectNode(RJaTreeNode node) {
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhPGrpElement.selectNode start");
        RJHihElement ele = ((RJHihPhysicalTreePanel)treePanel).getSelectedElement();
        // When a different element was selected before, its page list is cleared from the shared
        // page component before this node takes over.
        if (ele != null && !ele.equals(this)) {
            ele.getPageListInfo().allClear((RJHihPerfPageCompo)(((RJHihPhysicalTreePanel)treePanel).getPageCompo()));
        }
        ((RJHihPhysicalTreePanel)treePanel).setSelectedElement(this);
        int page = ((RJHihLdevListInfo)pageListInfo).getCurrentPage();
        // Only the LDEVs of the current page are fetched and shown.
        Robj_interface_RJiLDEVIndex[] indexArray = ((RJHihLdevListInfo)pageListInfo).getList(page);
        RJHihPerfPageCompo compo = (RJHihPerfPageCompo)(((RJHihPhysicalTreePanel)treePanel).getPageCompo());
        compo.setCompoEnabled(pageListInfo);
        pageListInfo.pageRestore(compo, page);

        RJiLDEVInfoDetail3[] infoArray = supplier.getLDEVInfoDetail(indexArray, 0);

        // defineTable runs only for a new model. The range kind becomes the modelId, so kind 0
        // shows the MRCF columns and any other kind shows the group-usage columns. A reused saved
        // model keeps its earlier definition.
        model = saveModel;
        if (model == null) {
            model = new RJHihPhLdevTableModel(supplier);

            ((RJHihPhLdevTableModel)model).defineTable(getRangeKind());

        }
        model.beginSetting();
        // This call may refresh the whole folder and reset useRateAverage and useRateMaximum, so
        // it must come before the loop copies them into each LDEV row.
        MonitorInfoCollection collection = getLDEVUseRate(infoArray, node);

        table.createTable(model);
        // Index i matches slot i of the request built in getLDEVUseRate, because both loops walk
        // infoArray in order.
        for (int i=0; i < infoArray.length; i++) {
            RJiLDEVInfoDetail3 info = infoArray[i];
            RJHihPhLdevElement child = new RJHihPhLdevElement(info, supplier, treePanel);
            child.collectUseRate(collection, i);
            child.setPgRateAverage(useRateAverage);
            child.setPgRateMaximum(useRateMaximum);
            model.addRow(child);
        }

        model.completeSetting();
        table.completedTable();
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhPGrpElement.selectNode end");
    }

    /**
     * LDEVの使用率を取得
     *
     * @param infoArray LDEV情報配列
     * @param node 選択ノード
     * @return 使用率情報群
     */
    private MonitorInfoCollection getLDEVUseRate(RJiLDEVInfoDetail3[] infoArray, RJaTreeNode node) {

        MonitorInfoCollection ret = null;
        // ツリー表示範囲の取得
        RJHihTimePair time = supplier.getMonitoringInfo().getMonitoringTime();
        if (time != null) {
            // 前回と異なるレンジの場合、フォルダ全体を更新する
            if ( getRangeKind() == 1 &&
                (term == null || !term.equals(time)) ) {
                collectUseRate(node);
            }

            // LDEV数の取得
            // 各LDEVの使用率を取得
            int count = infoArray.length;
            if (count > 0) {
                HIHsmLDEVUseRateArgInfo arg = null;
                if (getRangeKind() == 0) {
                    arg = new HIHsmPhysicalLDEVUseRateArgInfo(2,
                                            time.getFromTime(), time.getToTime(), count);
                } else {
                    arg = new HIHsmLDEVUseRateArgInfo(2,
                                            time.getFromTime(), time.getToTime(), count);
                }
                // Each LDEV's SLDKC/SCU/SLDEV goes into the slot with its array index.
                for (int i=0; i<infoArray.length; i++) {
                    RJiLDEVInfoDetail3 info = infoArray[i];
                    arg.setAllParam(i, info.getSLDKC(), info.getSCU(), info.getSLDEV());
                }
                // 使用率情報群を取得
                ret = (MonitorInfoCollection)(supplier.getMonitorInfo(arg));
            }
        }

        return ret;
    }

    /**
     *  グループ使用率の平均を取得
     *  @return 使用率(%)
     */
    public Integer getRateAverage() {
        return useRateAverage;
    }

    /**
     *  グループ使用率の最大を取得
     *  @return 使用率(%)
     */
    public Integer getRateMaximum() {
        return useRateMaximum;
    }

    /**
     *  状態遷移を取得
     *  @return 状態遷移情報
     *            <ul>
     *               <li>true - 状態遷移あり
     *               <li>false - 状態遷移なし
     *            </ul>
     */
    public Boolean getMoveHistory() {
        return moveHistory;
    }

    /**
     *  指定ページを選択して、子ノードの情報をテーブルに設定
     *  @param node - 選択ノード
     *  @param page - 選択ページ
     */
    public void selectNode(RJaTreeNode node, Object page) {
        if (pageListInfo != null) {
            // A page that is not found in the combo box model falls back to the first page.
            int pageIndex = pageListInfo.getPageComboBoxModel().getIndexOf(page);
            if (pageIndex < 0) {
                pageIndex = 0;
            }
            pageListInfo.setCurrentPage(pageIndex);
            selectNode(node);
            ((RJHihPerfTreePanel)treePanel).setSaveModel(null);
        }
    }

    /**
     *  PG情報から規定情報を設定
     *  @param detail - PG詳細情報(Robj_interface_RJiPGInfoDetail)
     */
    public void initDetail(Robj_interface_RJiPGInfoDetail detail) {
        // A null detail leaves raidLevel and hdd unchanged.
        if (detail != null) {
            raidLevel = supplier.changeRAIDLevel(detail.getIRaidLevel());
            hdd = detail.getStrHDDType();
        }
    }
}
