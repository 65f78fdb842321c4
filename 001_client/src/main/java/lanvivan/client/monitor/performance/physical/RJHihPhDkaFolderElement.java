/*
 * Acts as the DKA folder node in the tree: its manager-based createChildren adds a DKP folder and
 * a DRR folder beneath it. On selection it builds, once, a list of RJHihPhDkaElement objects from
 * the DKA/DKP composition held by the DKP folder found among the node's children. It then fills a
 * table model with those elements and hands the model to the table.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.serverux.data.HIHsmDKADKPCompositionInfo;

/**
 * DKAの下位フォルダエレメント
 */
public class RJHihPhDkaFolderElement
extends RJHihElement
{
	/**
	 * コンストラクタ。
	 * @param supplier 	データ提供用
	 * @param treePanel 	ツリーパネル
	 */
	public RJHihPhDkaFolderElement(RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(RJcGuide.text("PerformanceManagement/PhysicalDka"), supplier, treePanel);
	}
    /**
     * アイコンを取得する。
     * @param flag 開閉状態（true:開、false:閉）
     * @return アイコン
     */
    public Icon getIcon(boolean flag)
    {
        // Both the open and closed states ask the icon table for index 0; the inherited icon is
        // used when the table has none.
        Icon icon = RJHihIconTable.getIcon((flag ? 0 : 0));
        if(icon == null){
            icon = super.getIcon(flag);
        }
        return icon;
    }
	/**
	 * 子エレメントを作成する。
	 * @param manager  ツリーマネージャ
	 * @param parent   親ノード
	 */
	public void createChildren(RJaTreeManager manager, RJaTreeNode parent)
	{
	 	// The DKP folder added here is the one getDkpFolderElement later searches for among the
	 	// node's children.
	 	manager.addObject(parent, new RJHihPhDkpFolderElement(supplier, treePanel));
		manager.addObject(parent, new RJHihPhDrrFolderElement(supplier, treePanel));
	}
    /**
     * 子エレメントを持つかどうかを返す。
     * @return true：持つ、false：持たない
     */
    public boolean getAllowsChildren()
	{
		return true;
	}
	/**
	 * ノードを選択する。
	 * @param parent  親ノード
	 */
	public void selectNode(RJaTreeNode parent)
	{
	 	// Must run first, because the loop below iterates the children list built there.
	 	createChildren(parent);
		// A saved model is reused when present; a new DKA table model is created only when none
		// exists.
		model = saveModel;
		if(model == null){
			model = new RJHihPhDkaTableModel(supplier);
		}
		// Rows are added only between beginSetting and completeSetting, and the table is completed
		// after that.
		model.beginSetting();
		table.createTable(model);
		RJHihPhDkaElement element = null;
		Iterator it = children.iterator();
		while(it.hasNext()){
			element = (RJHihPhDkaElement)it.next();
			model.addRow(element);
		}
		model.completeSetting();
		table.completedTable();
	}
	/**
	 * 子エレメントを作成する。
	 * @param parent 親ノード
	 */
	private void createChildren(RJaTreeNode parent)
	{
		String name = null;
		int clusterNo;
		int dkaNo;
		// The list is built only once; later selections reuse it without rereading the
		// composition.
		if(children == null){
			// Needs a DKP folder among the node's children; without one the lookup returns null
			// and this line throws NullPointerException.
			HIHsmDKADKPCompositionInfo dkaDkps = getDkpFolderElement(parent).getDkaDkps();
			
			children = new ArrayList();
			HIHsmDKACompositionInfo dka = null;
			// Example: two clusters holding 2 and 3 DKAs give 5 elements, ordered by cluster and
			// then by DKA index.
			for(int k = 0; k < dkaDkps.getSize(); k++){
				clusterNo = dkaDkps.getCluster(k);
				dka = dkaDkps.getDka(k);
				
				for(int j = 0; j < dka.getSize(); j++){
					dkaNo = dka.getNumber(j);
					name = dka.getName(j);
					
						RJHihPhDkaElement element = new RJHihPhDkaElement(clusterNo, dkaNo, name, supplier, treePanel);

					children.add(element);
				}
			}
		}
	}
	
	/**
	 * 子ノードからDKPフォルダを取得する
	 * @param node 親ノード
	 * @return DKPフォルダエレメント（見つからない場合はnull）
	 */
	private RJHihPhDkpFolderElement getDkpFolderElement(RJaTreeNode node){
		RJHihPhDkpFolderElement ret = null;
		
		// 子ノードの取得
		Enumeration it = node.children();
		// Returns the first DKP folder found, or null when no child matches.
		while(it.hasMoreElements()){
			RJaTreeNode brotherNode = (RJaTreeNode)it.nextElement();
			// A user object that is not an RJHihElement throws ClassCastException here.
			RJHihElement treeElem = (RJHihElement)brotherNode.getUserObject();
			if(treeElem instanceof RJHihPhDkpFolderElement){
				ret = (RJHihPhDkpFolderElement) treeElem;
				break;
			}
		}
		
		return ret;
		
	}
}
