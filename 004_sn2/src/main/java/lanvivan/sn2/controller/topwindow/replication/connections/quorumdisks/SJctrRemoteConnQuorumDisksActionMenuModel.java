/*
 * Builds the action menu for the quorum disks tab from a fixed table of rows: initLogicalNode
 * turns each row into menu node data and registers it, and initNode, after the base reset, adds
 * every node held in the logical path map as a menu item. The three rows define adding quorum
 * disks, removing them and exporting.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * HA - Quorum Disksタブ のアクションメニュー管理クラス
 */
public class SJctrRemoteConnQuorumDisksActionMenuModel extends SJctrActionMenuModel {
    /**=== 定数定義 ===*/
    // アクションメニューの項目定義
    private static final Object[][] menuData;
    static {
        // Each row has the same 15 positional slots read by SJctrMenuNodeData.createMenuNodeData,
        // so a new row must keep this layout; the authorize and listener classes are fully
        // qualified name strings, so a renamed class is not caught at compile time.
        menuData = new Object[][]{
        		{null, null, "ACT_ADD_QUORUM_DISKS",
        			null, "ADD_QUORUM_DISKS", null, null, null, null,
        			"lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrAddQuorumDisksAuthorize",
        			"lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrItemSelectListenerAddQuorumDisks",
        			"ACT_ADD_QUORUM_DISKS",
        			0, null, null},
        		{null, null, "ACT_REMOVE_QUORUM_DISKS",
        			null, "REMOVE_QUORUM_DISKS", null, null, null, null,
        			"lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks.SJctrRemoveQuorumDisksAuthorize",
        			"lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks.SJctrItemSelectListenerRemoveQuorumDisks",
        			"ACT_REMOVE_QUORUM_DISKS",
        			1, null, null},
        		{null, null, "ACT_AC1_EXPORT",
        			null, "AC1_EXPORT", null, null, null, null,
        			"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
        			"lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
        			"ACT_AC1_EXPORT",
        			0, null, null},
        };
    }

    /**
	 * アクションメニュー項目を生成します。
     * 
     * <br><br>[解説]<br>
     * ・Quorum DisksタブのアクションメニューItemを生成します。以下を順次実行<br>
     * 　-# super()を実行<br>
     *   -# アクションメニューItem定義配列 menuDataからloop<br>
     *     -# 初期表示用アクションメニュー定義オブジェクトにデータ設定<br>
     *     -# ノードデータ登録<br>
     */
    @Override
    protected void initLogicalNode() {
    	// superを実行
    	super.initLogicalNode();

    	// アクションメニュー表示項目を初期化、設定
    	for (Object[] data : menuData) {
    		// One node per row, so the three rows yield three nodes.
    		SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
    		this.addNodeData(nodeData);
    	}
    }

    /**
	 * アクションメニューの表示整理を行う
     * 
     * <br><br>[解説]<br>
     * ・アクションメニューの表示整理を行います。以下を順次実行<br>
     * 　-# super()を実行<br>
     *   -# 全てのノードデータをItemとしてActionMenuに登録<br>
     */
    @Override
    public void initNode(){
    	// superを実行(初期化)
    	super.initNode();

    	// ノードData追加
		for (SJctrNodeData nodeData : this.getLogicalPathToNodeDataMap().values()){
			// Runs after super.initNode(), so the items are added to the menu in its freshly
			// initialized state.
			addItem(nodeData);
		}
    }

}
