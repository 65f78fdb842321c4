/*
 * Tree node for one parity group in the CVS tree. initData copies the group's fields, reads the
 * stored encryption flag, and then ReName takes a new flag from pending apply data, so the display
 * name can carry an encryption suffix. createChildren adds a VDEV child for each matching index
 * record and resets the VDEV and LDEV counts, which addLDEVNumber and delLDEVNumber adjust later.
 * A group with repair concatenation information gets its own icon and a popup menu that opens the
 * concatenation dialog. isModify reports whether the encryption flag has changed.
 */
package lanvivan.client.cvs.data;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.cvs.com.RJCVSCenterPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSIconTable;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTablePanel;
import lanvivan.client.cvs.com.RJCVSTreePanel;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;

/**
 * CVS InstallO Panel で使用されるParity Groupの Node クラス。
 */

public class RJCVSPGElement extends RJCVSElement implements RJCVSMacro, RJaContainMenu {

	private int iFB4;
	private int iPG;
	private int iRaidLevel;
	private int iBaseEmuType;
	private short SSLPR;
	private short SCLPR;
	private String StrHDDTyep;
	private long LPGLBASize;
	private long LPDEVSize;
	private short SPDEVCount;

	//子供の数を保持用
	private int iVDEVNumber;
	private int iLDEVNumber;

	/**
	 * The old flag comes from the server and is 0 when no information is returned; the new flag
	 * also counts pending changes, and isModify compares the two.
	 */
	private int iEcFlg_old;
	private int iEcFlg_new;

	/**
	 * =====popupmenu追加=====
	 */
	private RJaTreeNode node = null; //tree の object
	/**
	 * node and invoker are stored only when the popup menu is shown.
	 */
	private JComponent invoker;

	/**
	 * コンストラクタ。
	 * @param treePanel
	 */
	public RJCVSPGElement(String title, RJCVSTreePanel treePanel) {
		super(title, treePanel);
	}

	/**
	 * インスタンス変数初期化。
	 * @param obj Robj_interface_RJiPGInfoDetail
	 */
	public void initData(Robj_interface_RJiPGInfoDetail obj) {
		iFB4 = obj.getIFB4();
		iPG = obj.getIPG();

		//BoxStatusが0のPGのみ、RAIDﾚﾍﾞﾙを持つ
		if (RJCVSComUty.getBoxStatus(iFB4) == 0) {
			iRaidLevel = obj.getIRaidLevel();
		} else {
			iRaidLevel = -1;
		}

		iBaseEmuType = obj.getIBaseEmulationType();
		SSLPR = obj.getSSLPR();
		SCLPR = obj.getSCLPR();
		StrHDDTyep = obj.getStrHDDType();
		LPGLBASize = obj.getLPGLBASize();
		LPDEVSize = obj.getLPDEVSize();
		SPDEVCount = obj.getSPDEVCount();
		iVDEVNumber = 0;
		iLDEVNumber = 0;

		//暗号化情報取得
		CVSgetPGEncryptionInfo ecinfo = supplier.getEncryptionPG(iFB4, iPG);

		//暗号化情報が取得できなかったら、暗号化ﾌﾗｸﾞは0
		if (ecinfo == null) {
			iEcFlg_old = 0;
		} else {
			iEcFlg_old = RJCVSComUty.getiEncflg(ecinfo.getIEncrypt());
		}

		// ReName must run before the name is built, since getsName chooses its suffix from
		// iEcFlg_new.
		ReName();
		setName(getsName(RJCVSComUty.getPGName(iFB4, iPG, iRaidLevel)));
	}

	public String toString() {
		return getsName(RJCVSComUty.getPGName(iFB4, iPG, iRaidLevel));
	}

	/**
	 * 子ノードを生成して、treeに追加する。
	 * @see RJCVSTreePanel
	 *
	 * @param treeManager RJCVSTreeManager
	 * @param parent RJCVSTreeNode
	 */
	public void createChildren(RJaTreeManager treeManager, RJaTreeNode parent) {
		// Both counts are reset so that calling this again does not add to earlier totals.
		iVDEVNumber = 0;
		iLDEVNumber = 0;

		Robj_interface_RJiVDEVIndex[] obj = supplier.getVDEVIndex(iFB4, iPG);
		for (int i = 0; i < obj.length; i++) {
			// Only records with this node's FB4 and PG become children.
			if (iFB4 == obj[i].getIFB4() && iPG == obj[i].getIPG()) {
				String title = RJCVSComUty.getVDEVName(obj[i].getIFB4(), obj[i].getIPG(), obj[i].getIVDEV());
				RJCVSVDEVElement node = new RJCVSVDEVElement(title, (RJCVSTreePanel) treePanel, this, parent);
				node.setinitData(obj[i]);
				treeManager.addObject(parent, node);
				iVDEVNumber++;
			}
		}
		// The LDEV count is taken from the whole returned array, including any records skipped
		// above.
		iLDEVNumber = supplier.getVDEVSettingVol(obj);
	}

	/**
	 * 右側のTableを更新するときに呼び出される。
	 * @see RJCVSCenterPanel
	 * @param node RJCVSTreeNode
	 */
	public void selectNode(RJaTreeNode node) {
		RJCVSCenterPanel centerPanel = ((RJCVSTreePanel) treePanel).getCenterPanel();
		RJCVSTablePanel tablePanel = centerPanel.getTablePanel();

		if (tablePanel != null) {
			tablePanel.createTable(null);
			centerPanel.showCardPanel("LDEVTBLPANEL");
		}
	}

	/**
	 *
	 * @return boolean
	 */
	public boolean getAllowsChildren() {
		return true;
	}

	/**
	 *
	 * @param mask boolean
	 * @return Icon
	 */
	public Icon getIcon(boolean mask) {
		Icon icon = null;
		// Icon 17 is shown when the repair concatenation result has at least one PG index and icon
		// 9 otherwise; the superclass icon is used if the table returns null.
		DKCgetAllPGNumber result = supplier.getPGtoRepPG(iFB4, iPG);
		if (result != null && result.getObjPGIndex().length > 0) {
			icon = RJCVSIconTable.getIcon(17);
		} else {
			icon = RJCVSIconTable.getIcon(9);
		}

		if (icon == null) {
			icon = super.getIcon(mask);
		}
		return icon;
	}

	/**
	 *
	 * @return int
	 */
	public int getIRaidLevel() {
		return iRaidLevel;
	}

	/**
	 *
	 * @return long
	 */
	public long getLPGLBASize() {
		return LPGLBASize;
	}

	/**
	 *
	 * @return short
	 */
	public short getSCLPR() {
		return SCLPR;
	}

	/**
	 *
	 * @return short
	 */
	public short getSPDEVCount() {
		return SPDEVCount;
	}

	/**
	 *
	 * @return short
	 */
	public short getSSLPR() {
		return SSLPR;
	}

	/**
	 *
	 * @return String
	 */
	public String getStrHDDTyep() {
		return StrHDDTyep;
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public long getLPDEVSize() {
		return LPDEVSize;
	}

	public int getIBaseEmuType() {
		return iBaseEmuType;
	}

	/**
	 * PGを修復中のPGとのコンカチの情報を調べて、そこをクリックするとメニュー表示。
	 * コンカチがなかったらpopupmenuはでない。
	 */
	public void showMenu(JComponent invoker, int x, int y, DefaultTreeModel treeModel, RJaTreeNode node) {

		//PG修復中であるか調べる。
		DKCgetAllPGNumber bObj = supplier.getPGtoRepPG(iFB4, iPG);
		// The menu appears only under the same condition as icon 17; otherwise the click does
		// nothing.
		if (bObj != null && bObj.getObjPGIndex().length > 0) {
			this.node = node;
			this.invoker = invoker;
			RJcPopupMenu pm = new RJcPopupMenu(getMenuAction());
			if (pm != null) {
				pm.show(invoker, x, y);
			}
		}
	}

	/** RJcMenuActionを生成して返す。
	 * @return RJcMenuAction[]
	 */
	private RJcMenuAction[] getMenuAction() {
		RJcMenuAction[] mAry = new RJcMenuAction[] {
			new RJcMenuAction(RJcGuide.text("COMMON/RAIDConc")) {
				public void actionPerformed(ActionEvent ae) {
					showRepPGDlg();
				}
			}
		};
		return mAry;
	}

	/**
	 * 修復中のPGとのコンカチ情報を表示するメソッド。
	 */
	final void showRepPGDlg() {
		((RJCVSTreePanel) treePanel).getCenterPanel().showRepPGDlg(iFB4, iPG, iRaidLevel);
	}

	public int getILDEVNumber() {
		return iLDEVNumber;
	}
	public void setILDEVNumber(int i) {
		iLDEVNumber = i;
	}
	public int getIVDEVNumber() {
		return iVDEVNumber;
	}
	public void setIVDEVNumber(int i) {
		iVDEVNumber = i;
	}

	public void delLDEVNumber(ArrayList VolList) {
		// For a list of RJCVSLDEVElement, the count drops by one for each volume; when an element
		// of another type is met, the whole list size is subtracted and the loop stops.
		for (int i = 0; i < VolList.size(); i++) {
			if (!(VolList.get(i) instanceof RJCVSLDEVElement)) {
				iLDEVNumber = iLDEVNumber - VolList.size();
				break;
			} else {
				if (((RJCVSLDEVElement) VolList.get(i)).isVolume())
					iLDEVNumber--;
			}
		}

		System.out.println("iLDEVNumber = " + iLDEVNumber);

	}

	public void addLDEVNumber(ArrayList VolList) {
		// Works like delLDEVNumber, but raises the count.
		for (int i = 0; i < VolList.size(); i++) {
			if (!(VolList.get(i) instanceof RJCVSLDEVElement)) {
				iLDEVNumber = iLDEVNumber + VolList.size();
				break;
			} else {
				if (((RJCVSLDEVElement) VolList.get(i)).isVolume())
					iLDEVNumber++;
			}
		}
		System.out.println("iLDEVNumber = " + iLDEVNumber);
	}

	public boolean isModify() {
		boolean bFlg = false;
		if (iEcFlg_new != iEcFlg_old)
			bFlg = true;
		else
			bFlg = false;

		return bFlg;
	}

	public void ReName() {

		// Starts again from the stored flag on each call, so repeated calls do not build on an
		// earlier result.
		iEcFlg_new = iEcFlg_old;

		//ﾌﾞｰﾄﾚｼﾞのPG以外のときのみ更新情報を見る
		if (RJCVSComUty.getBoxStatus(iFB4) != 0)
			return;

		//プール情報取得
		ArrayList updateVDEV = supplier.chkApplyData_VDEVInfo(iFB4, iPG, 3);

		// With no pending apply data, the new flag stays equal to the old one and isModify stays
		// false.
		if (updateVDEV.size() != 0) {
			iEcFlg_new = getEncryptionflg(updateVDEV);
		}

	}

	public int getEncryptionflg(ArrayList data) {
		// Entries equal to the current flag and entries of 0 are skipped, and the last other value
		// wins. For example, a current flag of 1 with entries 1, 2 and 0 gives 2.
		int iFlg = iEcFlg_new;

		for (int i = 0; i < data.size(); i++) {
			RJCVSApplyPGInfo PGInfo = (RJCVSApplyPGInfo) data.get(i);
			if (PGInfo.getEncflg() == iEcFlg_new)
				continue;

			if (PGInfo.getEncflg() != 0)
				iFlg = PGInfo.getEncflg();
		}
		return iFlg;
	}

	public String getsName(String iName) {
		String sName = iName;

		// Flag 1 adds the Valid suffix and flag 2 the Unvalid suffix; any other value leaves the
		// name as it is.
		switch (iEcFlg_new) {
			case 1 :
				sName = sName
					+ RJcGuide.text("COMMON/Encryption")
					+ ":"
					+ RJcGuide.text("COMMON/Valid");
				break;

			case 2 :
				sName = sName
					+ RJcGuide.text("COMMON/Encryption")
					+ ":"
					+ RJcGuide.text("COMMON/Unvalid");
				break;

			default :
				break;
		}

		return sName;
	}
}
