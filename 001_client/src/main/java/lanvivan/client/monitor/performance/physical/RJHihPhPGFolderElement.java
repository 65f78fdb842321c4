/*
 * Tree node for the folder that groups PG groups in the physical tab. createChildren makes one PG
 * group node per PG index. getPGUseRate sends one request covering all child nodes, and each child
 * reads its own result by position. selectNode fills the table with one row per child.
 * setChildrenUseRate only refreshes the children's values, and a PG group node calls it when it
 * needs fresh group figures.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Enumeration;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGFolderElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalPGUseRateArgInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 *  物理タブの、PG グループフォルダーノードオブジェクト用クラス
 *
 */
public class RJHihPhPGFolderElement extends RJHihPGFolderElement {

    /** ツリー表示範囲の格納 */
    protected RJHihTimePair term = null;

    /**
     *  コンストラクタ
     *  @param supplier - データサプライヤー
     *  @param treePanel - ツリーパネル
     */
    public RJHihPhPGFolderElement(RJHihDataSupplier supplier, RJcTreePanel treePanel) {
        super(RJcGuide.text("PerformanceManagement/PhysicalPg"), supplier, treePanel);
    }

    /**
     *  アイコンを取得
     *  @param selected - ノードが選択されているか
     *  @return 選択、非選択用のアイコン
     */
    public Icon getIcon(boolean selected) {
        // An icon from the table at index 0 takes precedence, whatever the selected state; the
        // superclass icon is used only when the table has none.
        Icon icon = RJHihIconTable.getIcon(0);
        if (icon == null) {
            icon = super.getIcon(selected);
        }
        return icon;
    }

    /**
     *  子ノードの生成
     *  @param manager - ツリーマネージャー
     *  @param parent - 親ノード
     */
    public void createChildren(RJaTreeManager manager, RJaTreeNode parent) {
        // indexArray and infoArray are paired by position, so infoArray is expected to be at least
        // as long as indexArray.
        Robj_interface_DKCgetAllPGNumber[] indexArray = supplier.getPGIndex(1);
        Robj_interface_RJiPGInfoDetail[] infoArray = supplier.getPGInfoDetail(indexArray);
        for (int i = 0; i < indexArray.length; i++ ) {
            RJHihPhPGrpElement child = new RJHihPhPGrpElement(indexArray[i], supplier, treePanel);
            child.initDetail(infoArray[i]);
            manager.addObject(parent, child);
        }
    }

    /**
     *  子ノードの情報を、テーブルに設定
     *  @param node -　選択ノード
     */
    public void selectNode(RJaTreeNode node) {
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhPGFolderElement.selectNode start");
        // A saved model is reused when one exists. beginSetting must come before rows are added,
        // and completeSetting after the last one.
        model = saveModel;
        if (model == null) {
            model = new RJHihPhPGrpTableModel(supplier);
        }
        model.beginSetting();
        MonitorInfoCollection collection = getPGUseRate(node);
        table.createTable(model);
        Enumeration children = node.children();
        // row is both the table row and the index into the collection. It matches because
        // getPGUseRate filled the request slots in the same node.children() order.
        int row = 0;
        while (children.hasMoreElements()) {
            RJaTreeNode child = (RJaTreeNode)children.nextElement();
            RJHihPhPGrpElement ele = (RJHihPhPGrpElement)child.getUserObject();
            ele.collectUseRate(collection, row);
            model.addRow(ele);

            row++;
        }
        model.completeSetting();
        table.completedTable();
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhPGFolderElement.selectNode end");
    }

    /**
     * 子ノードの使用率情報を取得<p>
     *
     * @param node ノード
     * @return 使用率情報
     */
    private MonitorInfoCollection getPGUseRate(RJaTreeNode node) {

        MonitorInfoCollection ret = null;
        // ツリー表示範囲の取得
        RJHihTimePair time = supplier.getMonitoringInfo().getMonitoringTime();
        // If the time is null or the node has no children, null is returned. collectUseRate then
        // leaves each child's values null.
        if (time != null) {
            // 選択フォルダの子ノード数の取得
            int count = node.getChildCount();
            if (count > 0) {
                // 子ノードのPGグループの使用率を取得
                HIHsmPGUseRateArgInfo arg = null;
                // Range kind 0 uses the physical PG argument class; any other kind uses the plain
                // PG argument class.
                if (getRangeKind() == 0) {
                    arg = new HIHsmPhysicalPGUseRateArgInfo(2,
                                            time.getFromTime(), time.getToTime(), count);
                } else {
                    arg = new HIHsmPGUseRateArgInfo(2,
                                            time.getFromTime(), time.getToTime(), count);
                }
                Enumeration children = node.children();
                int i = 0;
                while (children.hasMoreElements()) {
                    RJaTreeNode child = (RJaTreeNode)children.nextElement();
                    RJHihPhPGrpElement ele = (RJHihPhPGrpElement)child.getUserObject();
                    // 各PGグループの指定を設定
                    arg.setAllParam(i, ele.getFB4(), ele.getPG());
                    i++;
                }
                // 使用率情報群を取得
                ret = (MonitorInfoCollection)(supplier.getMonitorInfo(arg));
            }
        }

        return ret;
    }


    /**
     * 子ノードの使用率情報を取得し、設定<p>
     *
     * @param node ノード
     */
    public void setChildrenUseRate(RJaTreeNode node) {
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhPGFolderElement.setChildrenUseRate start");
        // This sends the same request as selectNode, but the values are only stored in the
        // children and no table is touched.
        MonitorInfoCollection collection = getPGUseRate(node);

        Enumeration children = node.children();
        int row = 0;
        while (children.hasMoreElements()) {
            RJaTreeNode child = (RJaTreeNode)children.nextElement();
            RJHihPhPGrpElement ele = (RJHihPhPGrpElement)child.getUserObject();

            ele.collectUseRate(collection, row);
            row++;
        }
        supplier.putLog("[Monitor]", "[Physical]", "RJHihPhPGFolderElement.setChildrenUseRate end");
    }
}
