/*
 * Tree leaf for one VDEV, identified by FB4, PG and VDEV numbers copied from its index. Selecting
 * it resets the volume table and then either shows the volume-initialization card, when that apply
 * is pending for the VDEV, or loads the VDEV's volumes and sizes from the supplier and shows the
 * table card.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.cvs.com.RJCVSCenterPanel;
import lanvivan.client.cvs.com.RJCVSIconTable;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTablePanel;
import lanvivan.client.cvs.com.RJCVSTreePanel;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

/**
 * CVS画面のツリーのVDEVノード。選択するとVDEV内のボリュームをテーブルに表示する。
 */
public class RJCVSVDEVElement extends RJCVSElement implements RJCVSMacro {

	private int iFB4;
	private int iPG;
	private int iVDEV;

	/** VDEVのサイズ (LBA) */
	private long lVDEVLBASize;
	private long lVDEVMAXLBA;

	private RJCVSPGElement PGElement;

	private RJaTreeNode parentNode;

	/**
	 * Keeps its parity-group element and parent node for the volume operations that need them
	 * later.
	 */
	public RJCVSVDEVElement(String title, RJCVSTreePanel treePanel, RJCVSPGElement PGElement, RJaTreeNode parentNode) {
		super(title, treePanel);
		this.PGElement = PGElement;
		this.parentNode = parentNode;
	}

	/**
	 * Must be called before selection, because the apply and volume lookups use these numbers.
	 */
	public void setinitData(Robj_interface_RJiVDEVIndex index) {
		iFB4 = index.getIFB4();
		iPG = index.getIPG();
		iVDEV = index.getIVDEV();
	}

	/**
	 * VDEV内のボリューム(申請予定を含む)をテーブルに表示する
	 */
	public void selectNode(RJaTreeNode node) {
		RJCVSCenterPanel centerPanel = ((RJCVSTreePanel) treePanel).getCenterPanel();
		RJCVSTablePanel tablePanel = centerPanel.getTablePanel();
		// Without a table panel nothing is shown.
		if (tablePanel == null) {
			return;
		}
		// The table is emptied first so that an early return leaves no volumes from the previous
		// VDEV.
		tablePanel.createTable(null);
		// ボリューム初期化の申請中はボリュームを表示しない
		if (supplier.getApplyData().getIApplySts(iFB4, iPG, iVDEV) == 2) {
			// Status 2 on this VDEV replaces the table with the initialization card.
			centerPanel.showCardPanel("VOLINITPANEL");
			return;
		}
		ArrayList list = supplier.getVolData((RJCVSTreePanel) treePanel, this);
		// The sizes are taken from the supplier right after getVolData and kept for later callers
		// of the size getters.
		lVDEVLBASize = supplier.getVDEVSize();
		lVDEVMAXLBA = supplier.getVDEVMAXSize();
		tablePanel.setTableData(this, list);
		centerPanel.showCardPanel("LDEVTBLPANEL");
	}

	/**
	 * A leaf: it never has children.
	 */
	public boolean getAllowsChildren() {
		return false;
	}

	public Icon getIcon(boolean bExpanded) {
		// Kind 2 maps to common icon 2 through RJCVSIconTable; when no icon results, the
		// superclass icon is used.
		Icon icon = RJCVSIconTable.getIcon(2);
		if (icon == null) {
			icon = super.getIcon(bExpanded);
		}
		return icon;
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public int getIVDEV() {
		return iVDEV;
	}

	public long getLVDEVLBASize() {
		return lVDEVLBASize;
	}

	public long getLVDEVMAXLBA() {
		return lVDEVMAXLBA;
	}

	public RJCVSPGElement getPGElement() {
		return PGElement;
	}

	public RJaTreeNode getParentNode() {
		return parentNode;
	}
}
