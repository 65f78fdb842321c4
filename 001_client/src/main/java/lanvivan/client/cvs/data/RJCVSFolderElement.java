/*
 * Tree node for a folder that groups PG index entries into box child nodes when it is expanded.
 * createChildren gets the index entries for its folder status from the supplier and keeps those
 * whose FB4 lies between RJCVSComUty.startPG and endPG for that status. It starts a new
 * RJCVSBoxElement each time the box name changes and hands each entry to the current box through
 * setPG. Selecting the node shows the LDEV table card.
 */
package lanvivan.client.cvs.data;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.cvs.com.RJCVSCenterPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSIconTable;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTablePanel;
import lanvivan.client.cvs.com.RJCVSTreePanel;
import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * フォルダータイプのエレメント
 */
public class RJCVSFolderElement extends RJCVSElement implements RJCVSMacro {

	private int iFolderStatus;

	public RJCVSFolderElement(String sData, RJCVSTreePanel oPanel, int iFolderStatus) {
		super(sData, oPanel);

		this.iFolderStatus = iFolderStatus;
	}

	/**
	 * 子インスタンス生成時の処理
	 */
	public void createChildren(RJaTreeManager oTreeManager, RJaTreeNode oTreeNode) {

		int iStartIBox = RJCVSComUty.startPG(iFolderStatus);
		int iEndIBox = RJCVSComUty.endPG(iFolderStatus);
		Robj_interface_RJiPGIndex[] oIndexs = supplier.getPGIndex(iFolderStatus);
		String sNames = "";
		RJCVSBoxElement oElement = new RJCVSBoxElement("", (RJCVSTreePanel)treePanel);

		for (int ii = 0; ii < oIndexs.length; ii++) {
			// Both ends of the range are inclusive.
			if ((oIndexs[ii].getIFB4() >= iStartIBox) && (oIndexs[ii].getIFB4() <= iEndIBox)) {

				// Only the previous box name is remembered, so the entries of one box must be
				// adjacent: names X, X, Y give two box nodes holding two entries and one, while X,
				// Y, X give three nodes.
				if (sNames.equals(RJCVSComUty.getBoxName(oIndexs[ii].getIFB4(), oIndexs[ii].getIPG())) == false) {
					sNames = RJCVSComUty.getBoxName(oIndexs[ii].getIFB4(), oIndexs[ii].getIPG());

					oElement = new RJCVSBoxElement(sNames, (RJCVSTreePanel)treePanel);
					oElement.setPG(oIndexs[ii]);
					oTreeManager.addObject(oTreeNode, oElement);
				}
				else {
					// The entry belongs to the same box as the last node, so it goes to the node
					// that is already in the tree.
					oElement.setPG(oIndexs[ii]);
				}
			}
		}
	}

	/**
	 * ツリーノード選択時の処理
	 * @param oTreeNode	選択されたノード
	 */
	public void selectNode(RJaTreeNode oTreeNode) {
		RJCVSCenterPanel oPanel = ((RJCVSTreePanel)treePanel).getCenterPanel();
		RJCVSTablePanel oLDEVPanel = oPanel.getTablePanel();

		if (oLDEVPanel != null) {
			oLDEVPanel.createTable(null);
			oPanel.showCardPanel("LDEVTBLPANEL");
		}
	}

	/**
	 * 子を持てるか確認するメソッド(default:true)
	 */
	public boolean getAllowsChildren() {
		return true;
	}

	/**
	 * アイコンを取得する
	 */
	public Icon getIcon(boolean bExpanded) {
		int iIndex = 2;
		if (bExpanded == true) {
			iIndex = 1;
		}

		Icon oIcon = RJCVSIconTable.getIcon(iIndex);
		if (oIcon == null) {
			oIcon = super.getIcon(bExpanded);
		}
		return oIcon;
	}
}
