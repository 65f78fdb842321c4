/*
 * Root node of the LUSE tree. When expanded, it asks the supplier field for the LDKC index list
 * and adds one RJLUSELDKCElement child per entry. Each child shares this node's tree panel and
 * RJLUSEPanel. When selected, it empties the LDEV, free and exp tables of that panel and sets its
 * buttons from the current modify mode.
 */
package lanvivan.client.luse.data;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataException;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.client.luse.RJLUSEGetData;
import lanvivan.client.luse.RJLUSELdevTablePanel;
import lanvivan.client.luse.RJLUSEPanel;
import lanvivan.client.luse.RJLUSETreePanel;
import lanvivan.common.Robj_interface_RJiLDKCIndex;

/**
 *          LUSE(Tree)
 * 
 * @see			RJLUSEConstants, RJaTreeNode
 */
public class RJLUSERootElement extends RJLUSEElement
					implements RJLUSEConstants
{

	/**
	 * コンストラクタ
	 * @param name	このエレメントの表示名
	 * @param parent	ツリーパネルへの参照
	 */
	public RJLUSERootElement(String name, RJLUSETreePanel parent, RJLUSEPanel panel) {

		super(name, parent);

		// selectNode dereferences this panel and createChildren passes it to every child, so it
		// must be non-null before the node is expanded or selected.
		LUSEPanel = panel;
		
	}

	/**
	 * 作成したエレメントの子をツリーに生成する。
	 * @param aTree ツリーモデルへの参照
	 * @param aNode ノードへの参照
	 */	
	public void createChildren(RJaTreeManager aTree, RJaTreeNode aNode) {

		try {
			
			// A null result leaves the node without children, and an empty array adds none either.
			// An RJDataException ends the method without rethrowing, and any children already
			// added stay in the tree.
			Robj_interface_RJiLDKCIndex[] ldkcIndex = supplier.getLDKCIndex();			
			
			if(ldkcIndex == null) { return; }
				
			for (short i = 0; i < ldkcIndex.length; i++) {
				//表示名を作成
				StringBuffer name = new StringBuffer();
				// The display name is the LUSETREELDKC guidance text followed by the entry's LDKC
				// value formatted by RJComUty.itoh with argument 2.
				name.append(RJLUSEGetData.LUSETREELDKC.getGuidance());
				name.append(RJComUty.itoh(ldkcIndex[i].getSLDKC(), 2));

				// Each child gets the raw LDKC value rather than the formatted name, plus the same
				// panel, so it works on the same tables.
				aTree.addObject(aNode, new RJLUSELDKCElement(name.toString(),
													(RJLUSETreePanel)treePanel,
													ldkcIndex[i].getSLDKC(),
													LUSEPanel));
						
			}
		} catch(RJDataException e) {
			
		}
	}

	/**
	 * 選択されたときに何をするか
	 * @param aNode 選択されたノード
	 */
	public void selectNode(RJaTreeNode aNode) {

		// 選択時にLDEVテーブルの一覧を消去する。
		RJLUSELdevTablePanel dataTablePanel = LUSEPanel.getLDEVTablePanel();
		// The LDEV table panel and its data model are both checked before the rows are cleared, so
		// no stale LDEV rows remain from an earlier selection.
		if(dataTablePanel != null) {
			RJaTableDataModel dataModel = dataTablePanel.getDataModel();
			if(dataModel != null) { dataModel.removeAll(); }

		}
		// The buttons follow whether the panel is currently in modify mode.
		LUSEPanel.chgBtnSts(LUSEPanel.isModifyMode());
		LUSEPanel.getFreeTablePanel().getDataModel().removeAll();
		LUSEPanel.getExpTablePanel().getDataModel().removeAll();

	}

	/**
	 * 子を含うかどうかを得る。最上位階層であるのでtrueを戻す。
	 * @return	trueを戻す
	 */
	public boolean getAllowsChildren() {
		return true;
	}

}
