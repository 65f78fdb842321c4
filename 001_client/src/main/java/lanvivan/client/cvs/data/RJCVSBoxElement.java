/*
 * Tree node for one box that gathers PG index entries through setPG and turns them into PG child
 * nodes when it is expanded. createChildren asks the supplier inherited from RJCVSElement for
 * details of the gathered PGs, keeps those whose box name matches this node's name, and adds one
 * RJCVSPGElement for each distinct PG name. Selecting the node shows the LDEV table card.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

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
import lanvivan.common.Robj_interface_RJiPGInfoDetail;

/**
 * Boxのエレメントを定義したクラス
 */
public class RJCVSBoxElement extends RJCVSElement implements RJCVSMacro {

	//RAID Groupのリスト
	private ArrayList PGList = new ArrayList();

	public RJCVSBoxElement(String sData, RJCVSTreePanel oPanel) {
		super(sData, oPanel);
	}

	public void setPG(Robj_interface_RJiPGIndex oData) {
		PGList.add(oData);
	}

	/**
	 * 子インスタンス生成時の処理
	 */
	public void createChildren(RJaTreeManager oTreeManager, RJaTreeNode oTreeNode) {

		// The supplier must already be set, which RJCVSElement.setTreePanel does from the panel's
		// user object.
		Robj_interface_RJiPGInfoDetail[] oDetails = supplier.getPGDetail(PGList);

		String sNames = "";
		for (int ii = 0; ii<oDetails.length; ii++) {

			//タイトルを作成
			String sName = RJCVSComUty.getBoxName(oDetails[ii].getIFB4(), oDetails[ii].getIPG());

			// Skips details that belong to another box, so the node holds only the PGs under its
			// own name.
			if (getName().equals(sName) == true) {
				sName = RJCVSComUty.getPGName(oDetails[ii].getIFB4(), oDetails[ii].getIPG(), oDetails[ii].getIRaidLevel());

				// Only the last kept name is remembered, so duplicates collapse only when they are
				// adjacent: names A, A, B give two children, while A, B, A give three.
				if (sNames.equals(sName) == false) {
					sNames = sName;

					//エレメント作成
					RJCVSPGElement oElement = new RJCVSPGElement(sNames, (RJCVSTreePanel)treePanel);
					oElement.initData(oDetails[ii]);

					//子ノード追加
					oTreeManager.addObject(oTreeNode, oElement);
				}
			}
		}

	}

	/**
	 * 子を持てるか確認するメソッド(default:true)
	 */
	public boolean getAllowsChildren() {
		return true;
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
	 * アイコンを取得する
	 */
	public Icon getIcon(boolean bExpanded) {
		// Uses index 2 for a collapsed node and 1 for an expanded one, and falls back to the
		// superclass icon when the table has nothing at that index.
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
