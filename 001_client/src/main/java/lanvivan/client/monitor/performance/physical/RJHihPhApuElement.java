/*
 * Tree node for physical access path usage that groups three path-category child nodes and, when
 * selected, lists them in a title table. createChildren adds the children under the node, and
 * selectNode later reads them back from the node's children to build one table row each. The table
 * model is reused from saveModel when one is present.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Enumeration;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;

/**
 * RJHihPhApuElement
 * 物理性能 アクセスパス使用率
 *
 */
public class RJHihPhApuElement extends RJHihElement {

	public RJHihPhApuElement(RJHihDataSupplier supplier, RJcTreePanel treePanel) {
		
		super(RJcGuide.text("PerformanceManagement/PhysicalAccessPathUsage"), 
				supplier, treePanel);
	}
	
	/**
	 * Uses icon table entry 0 and falls back to the superclass icon only when the table returns
	 * null for it.
	 */
	public Icon getIcon(boolean isLeaf) {
		int num = 0;
		Icon icon = RJHihIconTable.getIcon(num);
		if (icon == null)
			icon = super.getIcon(isLeaf);
		
		return icon;
	}

	/**
	 *  子供ノードの追加処理
	 * @param treeManager
	 * @param treeNode
	 */
	public void createChildren(RJaTreeManager treeManager, RJaTreeNode treeNode){
		// The insertion order here becomes the row order in selectNode, because that method walks
		// the node's children in sequence.
		treeManager.addObject(treeNode, new RJHihPhACPathElement(supplier, treePanel));
		treeManager.addObject(treeNode, new RJHihPhASPathElement(supplier, treePanel));
		treeManager.addObject(treeNode, new RJHihPhCCPathElement(supplier, treePanel));
	}
	
	/**
	 * 子ノード対応可能か
	 *
	 * @return true 対応可能である
	 */
	public boolean getAllowsChildren() {
		return true;
	}
	
	/**
	 * ノードが選択された時、テーブルを更新
	 *
	 */
	public void selectNode(RJaTreeNode node) {
		// テーブルモデルインスタンスの保存
		model = saveModel;
		// A saved model is reused as is, so a new title model is created only on a first selection
		// or once nothing is saved.
		if(model == null) {
			model = new RJHihPhPathTitleTableModel(supplier);
		}
//		  モデルに値を追加
		model.beginSetting();

//		テーブルインスタンスにモデルインスタンスを設定
		table.createTable(model);

		// モデルに値を追加
		Enumeration tnenum = node.children();
		// Each child's user object is cast to RJHihElement, so every child node added under this
		// node must hold an RJHihElement.
		while(tnenum.hasMoreElements()) {
			RJHihElement element = (RJHihElement) ((RJaTreeNode)tnenum.nextElement()).getUserObject();
			model.addRow(element);
		}
		model.completeSetting();
		table.completedTable();
	}
	
	
}
