/*
 * Shows the tree of PPC groups and the WWNs assigned to them, and keeps that tree in step with the
 * port tree, the group rows of the root element, the server-side records reached through the
 * supplier, and the main panel's change flag. A WWN enters a group by a drag from the port tree or
 * by DnDButton_Proc; both paths first validate and notify the server in dropActionAddWwnToPpcg,
 * then add the tree node, then build the list entry in dropActionSetListWwn. Right-click menus
 * lead into the change-priority, upper-limit, delete, rename and remove-WWN handlers, and each one
 * updates the same set of models. A group created from the menu exists only on the client until
 * its first WWN is added. Node selection waits, through a one-shot timer, while the WWN table is
 * being edited.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.Color;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJCRunTime;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDragSourceObject;
import lanvivan.client.monitor.com.RJHihDropTargetObject;
import lanvivan.client.monitor.com.RJHihObjectTransference;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihTreePanel;
import lanvivan.client.monitor.ppc.utl.RJPPCObjectTransference;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNChgWWNUpperDialog;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNNewPPCGrpDialog;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTablePanel;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortListWwnElement;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortPortElement;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortTreePanel;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;
import lanvivan.serverux.data.PPCWWNAbility;

/**
 * PPC WWN windows Tree.
 */
public class RJPPCwPpcgTreePanel extends RJHihTreePanel implements TreeSelectionListener, MouseListener {
	
	/**
	 * メインパネルへの参照
	 */
	public RJPPCWWNTabPanel m_DlgMainPanel = null;

	// PPCG用
	public ArrayList PPCPPCGNode = new ArrayList();
	/**
	 * Not read or written anywhere in this class.
	 */
	public RJPPCwWwnTableModel m_ListDataModel = null;
	/**
	 * Taken from the main panel's GetTable() in the constructor; selectNode reads its JTable to
	 * check whether a cell is being edited.
	 */
	private RJPPCWWNTablePanel m_tablePanel = null;
	/**
	 * Where the last popup was requested, in tree coordinates; the new-group, upper-limit and
	 * rename dialogs are placed at this point.
	 */
	public int m_PopUpX = 0;
	public int m_PopUpY = 0;
	/**
	 * Stays true until showPanel first runs, so the mouse listener goes onto the tree only once,
	 * however often the panel is shown.
	 */
	private boolean mouseListenerAddedFlg = true;
	
	/**
	 * 各popupmenu設定
	 */
	private JPopupMenu m_TblPopupMenu = new JPopupMenu();
	/**
	 * Menu for a group node; menuEventExecute takes the item's index: 0 sets priority 1, 1 sets
	 * priority 2, 2 changes the upper limit, 3 deletes the group, 4 renames it.
	 */
	private static final String[] strMenu = {
		RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_CONTEXT2"),
		RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_CONTEXT3"),
		RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_CONTEXT4"),
		RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_CONTEXT5"),
		RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_CONTEXT6"),
	};
	// 新規PPCG用
	private JPopupMenu m_TblPopupMenu2 = new JPopupMenu();
	/**
	 * Single-item menu shown on the root node; its only item calls createNewPPCGfunc.
	 */
	private static final String[] strMenu2 = {
		RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_CONTEXT1"),
	};
	// 削除用
	private JPopupMenu m_TblPopupMenu3 = new JPopupMenu();
	/**
	 * Single-item menu shown on a WWN node; its only item calls deleteWWNFunc with index 0.
	 */
	private static final String[] strMenu3 = {
		RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_CONTEXT7"),
	};

	public boolean m_bSelectionFlag = false;

	private Timer timer = null;
	
	private final int INIT_IOMB = 1;
	private final int INIT_UPPER_VALUE = 0;

	/**
	 * Leaves supplier, main panel and table panel null; with a null main panel m_tablePanel is
	 * also null.
	 */
	public RJPPCwPpcgTreePanel() {
		this (null, null, null);
	}


	/**
	 *　PPCGTree表示設定
	 * @param _supplier
	 * @param _DlgMainPanel
	 * @param _tablePanel
	 */
	public RJPPCwPpcgTreePanel(RJHihDataSupplier _supplier, RJPPCWWNTabPanel _DlgMainPanel, RJcTablePanel _tablePanel) {
		// The base tree panel receives the supplier and the table panel given here, while
		// m_tablePanel below comes from the main panel instead.
		super(_supplier, _tablePanel);
		setBackground(RJcGuide.color("PerformanceManagementPanelBgClr"));

		m_DlgMainPanel = _DlgMainPanel;
		m_tablePanel = (m_DlgMainPanel != null) ? m_DlgMainPanel.GetTable() : null;

		//既存PPCG用popupmenu作成
		for (int i = 0; i < strMenu.length; i++) {
			JMenuItem mi = new JMenuItem(strMenu[i]);
			// Each listener captures its own copy of the loop index, which the handler's switch
			// later uses to pick the action.
			final int fI = i;
			mi.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					menuEventExecute(e, fI);
				}
			});
			m_TblPopupMenu.add(mi);
		}
		//新規PPCG作成用popupmenu作成
		for (int i = 0; i < strMenu2.length; i++) {
			JMenuItem mi = new JMenuItem(strMenu2[i]);
			final int fI = i;
			mi.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					createNewPPCGfunc(e, fI);
				}
			});
			m_TblPopupMenu2.add(mi);
		}
		//PPCG削除用popupmenu作成
		for (int i = 0; i < strMenu3.length; i++) {
			JMenuItem mi = new JMenuItem(strMenu3[i]);
			final int fI = i;
			mi.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					deleteWWNFunc(e, fI);
				}
			});
			m_TblPopupMenu3.add(mi);
		}

		// テーブル編集中は選択処理を遅延させるためのタイマー
		timer = new Timer ( 100, new ActionListener() {
  			public void actionPerformed(ActionEvent evt) {
				selectNode();
			}
		});
		// Without this the timer would call selectNode every 100 ms; as a one-shot it fires once,
		// and selectNode restarts it for as long as editing goes on.
		timer.setRepeats(false);
	}

	/**
	 *  パネル表示設定
	 * @param visible
	 * @return
	 */
	public boolean showPanel(boolean visible) {
		// init() runs on every call; only the listener registration below is guarded.
		init();

		if (mouseListenerAddedFlg) {
			getTree().addMouseListener(new RJPPCwPpcgTreePanelClosure5(this));
			mouseListenerAddedFlg = false;
		}

		return true;
	}

	/**
	 * PPCGTree用root node設定
	 */
	protected void setRootObject() {

		// The same list object is handed to the root element and, in createNewPPCGfunc, to each
		// new group element, so it is cleared here in place rather than replaced.
		PPCPPCGNode.clear();
		PPCAllPPCGroupWWNInfo[] groupInfoArray = supplier.getPPCAllPPCGroupWWNInfo();
		// The group information is fetched from the supplier each time the root is rebuilt, so the
		// tree reflects the supplier's current data.
		this.setRootObject(new RJPPCwPpcgRootElement(supplier, groupInfoArray, m_DlgMainPanel, PPCPPCGNode, this));

		// Expand all item.
		expandRoot();

	}

	/**
	 * ノード選択処理（テーブル編集中はタイマーで再実行）
	 */
	public void selectNode() {
		boolean isListEditing = false;
		// Assumes m_tablePanel is set, meaning the panel was built with a main panel.
		JTable wwnTable = m_tablePanel.getTable();
		if (wwnTable != null) {
			isListEditing = wwnTable.isEditing();
		}
		supplier.putLog("[PPC]", "[WWN]", "RJPPCwPpcgTreePanel.selectNode " + isListEditing);

		// While a cell is being edited the base selection is postponed; the timer calls this
		// method again after 100 ms, so selection repeats the check until editing ends and then
		// runs once.
		if (isListEditing == false) {
			super.selectNode();
		} else {
			timer.start();
		}
	}

	// 共通関数 ///////////////////////////////////////////////////////

	/**
	 * Table右ボタンクリックイベント
	 */
	// Table MouseReleased
	final void table_mouseReleased(MouseEvent e) {
		//	出現場所保持のため変数に入れる
		m_PopUpX = e.getX();
		// Stored before the trigger check, so a click that opens no popup still moves the next
		// dialog's position.
		m_PopUpY = e.getY();

		// PopupMenu表示処理 マウスイベント判定
		JPopupMenu jpop = new JPopupMenu();
		// A throwaway popup is used only to ask whether this release is the platform's popup
		// trigger; the menu that actually opens depends on the type of the selected node's user
		// object.
		if(jpop.isPopupTrigger(e)) {

			TreePath currentSelection = getTree().getSelectionPath();
			if (currentSelection != null) {
				RJaTreeNode currentNode = (RJaTreeNode)currentSelection.getLastPathComponent();
				Object obj = currentNode.getUserObject();
				if (obj != null) {
					if (obj instanceof RJPPCwPpcgRootElement){
						//新規設定メニュー表示
						m_TblPopupMenu.getComponent(0).setEnabled(true);
						m_TblPopupMenu2.show( e.getComponent(), e.getX(), e.getY() );
					} else if (obj instanceof RJPPCwPpcgElement) {
						for (int i = 0; i < m_TblPopupMenu.getComponentCount(); i++ ) {
							m_TblPopupMenu.getComponent(i).setEnabled(true);
						}
						// Priorityに関する処理
						if (((RJPPCwPpcgElement)obj).m_nPrioMode == 1){
							m_TblPopupMenu.getComponent(0).setEnabled(false);
							m_TblPopupMenu.getComponent(2).setEnabled(false);
						} else {
							m_TblPopupMenu.getComponent(1).setEnabled(false);
						}
						// A group with no WWNs gets none of the first three actions, whatever its
						// mode; delete and rename (indices 3 and 4) stay enabled.
						if (currentNode.getChildCount()==0){
							m_TblPopupMenu.getComponent(0).setEnabled(false);
							m_TblPopupMenu.getComponent(1).setEnabled(false);
							m_TblPopupMenu.getComponent(2).setEnabled(false);
						}
						//PPCG操作メニュー表示
						m_TblPopupMenu.show( e.getComponent(), e.getX(), e.getY() - 20);
					} else if (obj instanceof RJPPCwPpcgWwnElement) {
						m_TblPopupMenu.getComponent(0).setEnabled(true);
						//PPCG削除メニュー表示
						m_TblPopupMenu3.show( e.getComponent(), e.getX(), e.getY() );
					}
				}
			}
		}
	}

	/**
	 * 右ボタンクリックメニューイベント編集関数(PPCG情報など)
	 * @param e
	 * @param fI
	 */
	void menuEventExecute ( ActionEvent e, int fI){
		// ルートを設定
		RJPPCwPpcgRootElement re = (RJPPCwPpcgRootElement)getRootNode().getUserObject();

		TreePath currentSelection = getTree().getSelectionPath();
		if (currentSelection != null) {
			RJaTreeNode currentNode = (RJaTreeNode)currentSelection.getLastPathComponent();
			// The cast holds because this menu is shown only when the selected node's user object
			// is an RJPPCwPpcgElement.
			RJPPCwPpcgElement pe = (RJPPCwPpcgElement)currentNode.getUserObject();
			switch (fI) {
				case 0 :
					// Change Item 1 Procedure
					chgPPCGroupPriority(currentNode, pe, re, 1);
					break;
				case 1 :
					// Change Item 2 Procedure
					chgPPCGroupPriority(currentNode, pe, re, 2);
					break;
				case 2 :
					// Change Item 3 Procedure
					chgUpperValue(currentNode, pe, re);
					break;
				case 3 :
					// Delete PPCG
					deletePPCG(currentNode, pe, re);
					break;
				case 4 :
					// PPCG nickname
					chgSPMName(currentNode, pe, re);
					break;
			}
			// Finally node changed
			treeModel.nodeChanged(currentNode);
		}

	}

	/**
	 * 新規PPCG設定処理処数
	 * @param e
	 * @param fI
	 */
	void createNewPPCGfunc (ActionEvent e, int fI) {
		// Groups are capped at 512 top-level nodes; at 512 or more a message is shown and no
		// dialog opens.
		if (getAllPPCG().size() >= 512){
			m_DlgMainPanel.MsgBox(5128, 3);
			return;
		}
		String strGroupName = null;
		// The current group list is passed to the dialog together with an empty starting name.
		RJPPCWWNNewPPCGrpDialog dlg = new RJPPCWWNNewPPCGrpDialog(null,
				RJcGuide.text("PPCSet/PPCSET_DLGTITLE_ADDNEWPPCG"), true, m_DlgMainPanel, supplier, new String(""), getAllPPCG()
				,3);
		dlg.setLocation(m_PopUpX, m_PopUpY);
		dlg.setSize(550,150);
		String[] param = dlg.Show();

		strGroupName = null;
		// An empty first result means the dialog was cancelled and nothing is created.
		if (param[0].length() == 0) {
			supplier.putLog("[PPC]", "[WWN]", "RJPPCwPpcgTreePanel Add New PPCG canceled.");
			return;
		} else {
			// The new group is only added to the tree and not sent to the server; the server hears
			// of it when its first WWN is added and dropActionAddWwnToPpcg calls AddPPCG.
			RJPPCwPpcgElement pe = new RJPPCwPpcgElement(param[0], supplier, this, null, m_DlgMainPanel, PPCPPCGNode);
			pe.m_szPPCGName = param[0];
			pe.m_New = true;
			m_DlgMainPanel.m_bClientStatusChangeFlag = true;
			pe.setFixed(false);
			// Default PPCG priority mode is '1'
			pe.m_nPrioMode = 1;
			// addObject puts the group under the root, so getAllPPCG counts it and the 512 check
			// includes it next time.
			addObject(getRootNode(), pe);
		}
	}

	/**
	 * PPCG削除処理関数(RJPPCwPpcgTreePanel版)
	 * @param e
	 * @param fI
	 */
	void deleteWWNFunc(ActionEvent e, int fI) {
		TreePath currentSelection = getTree().getSelectionPath();
		if (currentSelection != null) {
			RJaTreeNode currentNode = (RJaTreeNode)currentSelection.getLastPathComponent();
			RJPPCwPpcgWwnElement pe = (RJPPCwPpcgWwnElement)currentNode.getUserObject();
			switch (fI) {
				case 0 :	// Delete Procedure
					// The selected node is a WWN, so its parent path ends at the group it belongs
					// to.
					RJaTreeNode parentNode = (RJaTreeNode)currentSelection.getParentPath().getLastPathComponent();
					RJPPCwPpcgElement ppcgpe = (RJPPCwPpcgElement)parentNode.getUserObject();
					// The server, the tree node and the group's ppcgNodeWWNList are all updated,
					// so the three stay consistent.
					supplier.DelPPCWWNfromPPCG(ppcgpe.m_szPPCGName, pe.m_bWWN);
					removeNode(currentNode);
					ppcgpe.delListElement(pe.m_bWWN);
					// 新仕様の処理
					ArrayList removedPorttoListWWNElement = m_DlgMainPanel.getPortTree().getWWNtoPortElementTree(pe.m_bWWN);
					for (int i = 0; i < removedPorttoListWWNElement.size(); i++) {
						RJPPCwPortPortElement removedPortElement = (RJPPCwPortPortElement)removedPorttoListWWNElement.get(i);
						if (removedPortElement.portNodeWWNList != null) {
							removedPortElement.setListElementPPCGNickname(pe.m_bWWN, null);
						}
					}
					// When the last WWN leaves, the group's row in the root element is removed;
					// the group node itself remains in the tree.
					if(ppcgpe.ppcgNodeWWNList.size() == 0) {
						RJPPCwPpcgRootElement re = (RJPPCwPpcgRootElement)getRootNode().getUserObject();
						re.delSetGroupRow(ppcgpe.m_szPPCGName);
					}

					break;

			}
		}
	}

	/**
	 * ドラッグ元オブジェクトの転送オブジェクトを生成
	 */
	protected RJHihObjectTransference newObjectTransference( RJHihDragSourceObject source ) {
		// The transfer carries source.clone() rather than the source object.
		return new RJPPCObjectTransference(source.clone());
	}

	/**
	 * DropAction
	 * @param dtde
	 * @throws IOException
	 * @throws UnsupportedFlavorException
	 */
	protected boolean dropAction( DropTargetDropEvent dtde ) throws IOException , UnsupportedFlavorException{

		boolean result = false;
		Transferable t = dtde.getTransferable();
		// Only data of the RJPPCObjectTransference.LDEV flavour is considered; any other drop
		// returns false.
		if( t.isDataFlavorSupported( RJPPCObjectTransference.LDEV ) ) {
			// Uses the closest row to the drop point, so a drop below the last row targets the
			// nearest node.
			TreePath treePath = tree.getClosestPathForLocation( dtde.getLocation().x,dtde.getLocation().y );

			if( treePath != null ) {
				RJaTreeNode treenode = (RJaTreeNode)treePath.getLastPathComponent();
				Object dropObj = treenode.getUserObject();

				if( dropObj instanceof RJHihDropTargetObject && ( (RJHihDropTargetObject)dropObj ).isAllowDrop() ) {
					// drop action
					tree.setSelectionPath( treePath );
					selectNode();
					Object transferObj = t.getTransferData( RJPPCObjectTransference.LDEV );
					// Only drag types 0 and 2 reported by the port tree are accepted, the same
					// test as isAccept.
					int dragType = m_DlgMainPanel.getPortTree().getDragItemType();
					if( transferObj instanceof RJPPCwPpcgWwnElement
					     && ( dragType == 0
					       || dragType == 2 ) ) {
					     // Validation and the server call come first; a rejected WWN never reaches
					     // the tree, the group list or the port tree.
					     if(dropActionAddWwnToPpcg(treenode, (RJPPCwPpcgElement)dropObj, (RJPPCwPpcgWwnElement)transferObj)!=true){
							return false;
						}
						result = true;
						addObject(treenode, transferObj);
						dropActionSetListWwn((RJPPCwPpcgElement)dropObj, (RJPPCwPpcgWwnElement)transferObj);
						// The port-tree group name is set here and also at the end of
						// dropActionSetListWwn, so both paths leave it the same.
						m_DlgMainPanel.getPortTree().setWWNtoPortElementTreeTolist_PPCGNickname(
								((RJPPCwPpcgWwnElement)transferObj).m_bWWN,
								((RJPPCwPpcgElement)dropObj).m_szPPCGName);

						// After a successful drop the add button is disabled and focus goes back
						// to the tree.
						m_DlgMainPanel.getAddWWNButton().setEnabled(false);
						this.getTree().grabFocus();
					}
				}
			}

		}

		return result;

	}

	/**
	 * PPCGにWWNを追加する
	 * 
	 * @param treenode
	 * @param dropObj
	 * @param transferObj
	 * @return
	 */
	private boolean dropActionAddWwnToPpcg(
			RJaTreeNode treenode,
			RJPPCwPpcgElement dropObj,
			RJPPCwPpcgWwnElement transferObj) {
		
		// Checks run in this order: same SLPR, room in the group, WWN not already in any group,
		// matching priority mode. The first check to fail ends the method with false.
		if (isSameSLPR(treenode, transferObj) == false) {
			return false;
		}
		
		// A group with exactly 32 WWN children rejects the addition with a message.
		if(treenode.getChildCount()==32){
			m_DlgMainPanel.MsgBox(5111, 3);
			return false;
		}
		// isGrouping checks every group, so a WWN can belong to at most one group.
		if(isGrouping(transferObj.m_bWWN) == true){
			// メッセージ表示
			m_DlgMainPanel.MsgBox(5129, 3);
			return false;
		}

		// Drop目標のPPCGTreeと優先モードが異なる場合は追加を拒否する
		RJPPCwPortListWwnElement list = m_DlgMainPanel.getPortTree().m_DragItemPortElement.getPorttoListWWNElement(transferObj.m_bWWN);
		// An empty group adopts the dragged WWN's attribute as its priority mode, and each later
		// WWN must match it. For example, an empty group takes mode 2 from its first WWN, and a
		// following WWN with attribute 1 is refused.
		if (dropObj.ppcgNodeWWNList.size() == 0){
			dropObj.m_nPrioMode = list.m_nAttribute.intValue();
		} else {
			if (dropObj.m_nPrioMode != list.m_nAttribute.intValue()){
				m_DlgMainPanel.MsgBox(5134, 3);
				return false;
			}
		}
		long nCache = 0;
		int nConst = 1;
		if (dropObj.m_New) {	// New Group process
			supplier.putLog("[PPC]", "[WWN]", "PPCGTree PPCGName = " + dropObj.m_szPPCGName);
			// m_reNew records that the server already has this new group, so the second and later
			// WWNs use AddPPCWWNtoPPCG instead of creating the group again.
			if (dropObj.m_reNew) {
				supplier.putLog("[PPC]", "[WWN]", "PPCGTree Add wwn to new group at the second time or more");
				supplier.AddPPCWWNtoPPCG(dropObj.m_szPPCGName, transferObj.m_bWWN);
			} else {
				supplier.putLog("[PPC]", "[WWN]", "PPCGTree Add wwn to new Group at the first time");
				// Int -> Long
				if (list.m_nUpperIO != null) {
					nCache = list.m_nUpperIO.longValue();
					nConst = 1;	// nConst ==1 is IO
				}
				if (list.m_nUpperMB != null) {
					nCache = list.m_nUpperMB.longValue();
					nConst = 2;	// nConst ==2 is MB
				}
				supplier.AddPPCG(dropObj.m_szPPCGName, transferObj.m_bWWN, list.m_nAttribute, nConst, nCache);
				dropObj.m_reNew = true;
			}
			// Marks the WWN element as changed on the client, as the existing-group branch below
			// also does.
			transferObj.setFixed(false);
		} else {	// Exist Group process
			supplier.putLog("[PPC]", "[WWN]", "Add to existing Group");
			supplier.putLog("[PPC]", "[WWN]", "PPCGTree PPCGName = " + dropObj.m_szPPCGName);
			supplier.putLog("[PPC]", "[WWN]", transferObj.m_bWWN + "");
			supplier.AddPPCWWNtoPPCG(dropObj.m_szPPCGName, transferObj.m_bWWN);
			transferObj.setFixed(false);
		}
		
		// transferObjをPPCGTreePanelにセットする
		transferObj.setRJPPCPPCGPpcGElement(dropObj);
		return true;
	}
	
	/**
	 * 追加したWWNのリスト要素を作成してPPCGに登録する
	 * @param dropObj
	 * @param transferObj
	 */
	private void dropActionSetListWwn(RJPPCwPpcgElement dropObj, RJPPCwPpcgWwnElement transferObj) {
		// CreateListWwnElement
		ArrayList aporttolist = m_DlgMainPanel.getPortTree().getWWNtoPortElementTree(transferObj.m_bWWN);
		// Takes the first port element that holds the WWN, so the WWN must be present on at least
		// one port; its list entry supplies the attribute and the upper limits.
		RJPPCwPortPortElement transefObjList = (RJPPCwPortPortElement)(aporttolist.get(0));
		RJPPCwPortListWwnElement templist = transefObjList.getPorttoListWWNElement(transferObj.m_bWWN);
		RJPPCwPpcgListWwnElement listElement = new RJPPCwPpcgListWwnElement(RJComUty.btos(transferObj.m_bWWN), supplier, this);
		listElement.m_bWWN = transferObj.m_bWWN;
		listElement.m_nAttribute = templist.m_nAttribute;
		listElement.m_PPCGName = dropObj.m_szPPCGName;
		// The entry is created with its changed and created flags set.
		listElement.m_IsChanged = true;
		listElement.m_szNickName = transferObj.m_szNickName;
		listElement.m_szPPCGroupName = dropObj.m_szPPCGName;
		listElement.m_bCreated = true;
		// パフォーマンスの更新
		RJHihPortInfo[] aPortInfo = this.supplier.getWWNtoPort(transferObj.m_bWWN);
		// Performance figures are fetched only when the WWN maps to at least one port and a
		// monitoring time range exists; otherwise they stay unset.
		if (aPortInfo != null && aPortInfo.length > 0) {
			RJHihTimePair curDate = this.supplier.getMonitoringInfo().getMonitoringTime();
			if (curDate != null) {
				MonitorInfoCollection infoList = null;
				PPCWWNAbility search = null;
				ArgWWNAbility arg =
						new ArgWWNAbility(
							2,
							curDate.getFromTime(),
							curDate.getToTime());
				// The query is made for this one WWN over the monitoring range.
				arg.addWWN(transferObj.m_bWWN);
				infoList = this.supplier.getWWNAbility(arg);
				search = new PPCWWNAbility();
				search.setWWNBytes(transferObj.m_bWWN);
				// The result is searched with a probe that carries only the WWN bytes, so indexOf
				// finds the entry whose equality test matches those bytes.
				int findIdx = infoList.indexOf(search);
				if (findIdx != -1) {
					// Match した
					PPCWWNAbility found = (PPCWWNAbility)infoList.get(findIdx);
					listElement.m_nAverageIO   = RJHihDataSupplier.newLong(found.getTotalAvrIOPerSec());
					listElement.m_nAverageMB   = RJHihDataSupplier.newLong(found.getTotalAvrTransRate());
					// Averages and maximums come from the result, while the current values are set
					// to null.
					listElement.m_nCurrentIO   = null;
					listElement.m_nCurrentMB   = null;
					listElement.m_nMaximumIO   = RJHihDataSupplier.newLong(found.getTotalMaxIOPerSec());
					listElement.m_nMaximumMB   = RJHihDataSupplier.newLong(found.getTotalMaxTransRate());
				} else {
					// When no match is found, only a line is printed and the performance fields
					// stay unset.
					System.out.println("RJPPCwPpcgTreePanel:Matched Error"
						+ " WWN = " + java.util.Arrays.toString(search.getWWNBytes()));
				}
			}
		}
		// Upper limits are copied from the port-tree entry whether or not performance data was
		// found.
		listElement.m_nUpperIO = templist.m_nUpperIO;
		listElement.m_nUpperMB = templist.m_nUpperMB;
		//List追加設定
		dropObj.addListElement(listElement);
		//RBPanel設定
		RJPPCwPpcgRootElement re = (RJPPCwPpcgRootElement)getRootNode().getUserObject();
		// The size is 1 only right after the group's first WWN is added, so the group row is
		// created once per group, with null performance values.
		if(dropObj.ppcgNodeWWNList.size() == 1){
			re.addSetGroupRow(
					listElement.m_szPPCGroupName,
					// Performance
					null, null, null, null,
					listElement.m_nAttribute, listElement.m_nUpperIO, listElement.m_nUpperMB
			);
		}
		// 新仕様
		m_DlgMainPanel.getPortTree().setWWNtoPortElementTreeTolist_PPCGNickname(transferObj.m_bWWN, dropObj.m_szPPCGName);

	}

	/**
	 * Treeオブジェクトがドロップ可能かを判断する
	 */
	protected boolean isAccept( TreePath treePath, DropTargetDragEvent e ) {
		boolean result = false;
		// A node is accepted only if its user object is a drop target that currently allows drops
		// and the port tree reports drag type 0 or 2.
		Object obj = ( (RJaTreeNode)treePath.getLastPathComponent() ).getUserObject();

		if( obj instanceof RJHihDropTargetObject && ( (RJHihDropTargetObject)obj ).isAllowDrop() ) {

			int dragType = m_DlgMainPanel.getPortTree().getDragItemType();

			if(dragType == 0 ||
				dragType == 2){
				result = true;
			}

		}

		return result;
	}

	/** DnDの終了を表す */
	// DragEnd.
	public void dragDropEnd( DragSourceDropEvent dsde ) { }
	/**
	 * Selectした時イベント
	 */
	public void valueChanged(TreeSelectionEvent e) {

		// The main panel's drag-and-drop buttons are updated before the base class handles the
		// selection change.
		m_DlgMainPanel.SetDDButtonEnable();
		super.valueChanged(e);
	}

	/**
	 * PPCGを設定しているWWNか否かの判断
	 * @param bWWN キーとして判定
	 * @return
	 */
	public boolean isGrouping(byte[] bWWN){
		boolean flag = false;
		ArrayList wwnlist = getAllPPCGWWN();
		for (int i = 0; i < wwnlist.size(); i++){
			RJPPCwPpcgWwnElement pe = (RJPPCwPpcgWwnElement)wwnlist.get(i);
			// WWNs are compared as 8-byte values across the WWNs of every group; the search stops
			// at the first match.
			if (new RJCRunTime()._memcmp(pe.m_bWWN ,bWWN ,8)){
				flag = true;
				break;
			}
		}
		return flag;
	}
	/**
	 * 全PPCG配下のWWN要素を取得
	 * @return
	 */
	public ArrayList getAllPPCGWWN(){
		ArrayList wwnlist = new ArrayList();
		RJaTreeNode rootnode = getRootNode();
		for (int k = 0; k < rootnode.getChildCount(); k++){
			RJaTreeNode ppcgnode = (RJaTreeNode)rootnode.getChildAt(k);
			for (int i = 0; i < ppcgnode.getChildCount(); i++){
				RJaTreeNode pe = (RJaTreeNode)ppcgnode.getChildAt(i);
				wwnlist.add(pe.getUserObject());
			}
		}
		return wwnlist;
	}
	/**
	 * 全PPCG要素を取得
	 * @return
	 */
	public ArrayList getAllPPCG(){
		ArrayList ppcglist = new ArrayList();
		RJaTreeNode rootnode = getRootNode();
		for (int k = 0; k < rootnode.getChildCount(); k++){
			RJaTreeNode ppcgnode = (RJaTreeNode)rootnode.getChildAt(k);
			ppcglist.add(ppcgnode.getUserObject());
		}
		return ppcglist;
	}

	/**
	 * WWNNicknameの変更処理(設定側)
	 * @param bWWN
	 * @param szNicknameAft
	 */
	public void changeWWNNicknameEX (byte[] bWWN, String szNicknameAft){
		ArrayList ppcglist = getAllPPCG();
		for (int j = 0; j< ppcglist.size(); j++){
			RJPPCwPpcgElement paspg = (RJPPCwPpcgElement)ppcglist.get(j);
			// Calls selectNodeEX on a group whose IsDraw is false before reading its
			// ppcgNodeWWNList.
			if (!paspg.IsDraw){
				paspg.selectNodeEX();
			}
			for (int i = 0; i < paspg.ppcgNodeWWNList.size(); i++) {
				RJPPCwPpcgListWwnElement pe = (RJPPCwPpcgListWwnElement)paspg.ppcgNodeWWNList.get(i);
				// Every matching entry in every group is updated (there is no break), and the
				// entry is flagged so the nickname change is recorded.
				if(new RJCRunTime()._memcmp(pe.m_bWWN, bWWN, 8)){
					pe.m_szNickName = szNicknameAft;
					pe.m_bNickNameChangeFlg = true;
				}
			}
		}
	}

	/**
	 * WWNNickName処理（Tree側の変更)
	 * @param bWWN 検索
	 * @param szNicknameAft
	 * @return
	 */
	public boolean chgPPCGTreeWWNNickname(byte[] bWWN, String szNicknameAft){
		boolean istrue = false;
		// Only the tree node is changed here; the list entries are changed by changeWWNNicknameEX.
		RJaTreeNode currentNode = getNodeWWN(bWWN);
		if (currentNode != null){
			RJPPCwPpcgWwnElement afterElement = (RJPPCwPpcgWwnElement)currentNode.getUserObject();
			afterElement.m_szNickName = szNicknameAft;
			afterElement.setFixed(false);
			treeModel.nodeChanged(currentNode);
			istrue = true;
		}
		// refresh runs even when no node holds the WWN; the return value tells whether one was
		// found.
		refresh();
		return istrue;
	}

	/**
	 * 0以上ならIntegerを返し、負ならnullを返す
	 * @param value
	 * @return
	 */
	public static Integer newInteger(int value) {
		// Zero and positive values are boxed and negatives become null; for example 5 gives 5, 0
		// gives 0, and -1 gives null.
		return value >= 0 ? new Integer(value) : null;
	}

	/**
	 * WWNを持たないPPCGがあれば続行確認のメッセージを表示する
	 * @return
	 */
	public boolean checkPPCGroupStatus(){
		boolean isEnable = true;
		for (int i = 0; i < this.getRootNode().getChildCount(); i++){
			RJaTreeNode currentNodechild = (RJaTreeNode)this.getRootNode().getChildAt(i);
			RJPPCwPpcgElement pe = (RJPPCwPpcgElement)currentNodechild.getUserObject();
			// Stops at the first group with no WWNs and asks once; an answer other than 0 makes
			// the result false. With no empty groups, or no groups, the result is true.
			if (currentNodechild.getChildCount() == 0){
				if (m_DlgMainPanel.MsgBox(9079, 0) != 0){
					isEnable = false;
				}
				break;
			}
		}
		return isEnable;
	}
		
	/**
	 * 左クリックでTreeを離した時用処理
	 */
	// TreeClicked
	public void table_mouseClicked(MouseEvent e) {
		// BUTTON1_MASK
		int nMaskLeft    = 0x10;

		// Tested against the older getModifiers mask, so only a click that includes the left
		// button reselects the node.
		if ((e.getModifiers() & nMaskLeft) == nMaskLeft) {
			selectNode();
		}
	}
		
	/**
	 * DnDButton
	 * 指定ノードのPPCGにWWNを追加する
	 * @return
	 */
	public boolean DnDButton_Proc(TreePath currentSelection, Object pe){
		// Does the same work as the drop path but skips the drag-type and allow-drop checks; the
		// selected node's user object is expected to be a group element and pe a WWN element.
		boolean flag = false;
		if (currentSelection != null) {
			RJaTreeNode parentNode = (RJaTreeNode)currentSelection.getLastPathComponent();
			Object obj = parentNode.getUserObject();
			tree.setSelectionPath( currentSelection );
			RJPPCwPpcgWwnElement transferObj = (RJPPCwPpcgWwnElement)pe;
			// The same validation and server call as a drop, so the limits on group size,
			// duplicate grouping, priority mode and SLPR apply here too.
			if(dropActionAddWwnToPpcg(parentNode, (RJPPCwPpcgElement)obj, transferObj)!=true){
				return false;
			}
			flag = true;
			addObject(parentNode, transferObj);
			dropActionSetListWwn((RJPPCwPpcgElement)obj, transferObj);
			m_DlgMainPanel.getPortTree().setWWNtoPortElementTreeTolist_PPCGNickname(
					transferObj.m_bWWN,
					((RJPPCwPpcgElement)obj).m_szPPCGName);
		}
		return flag;

	}

	/**
	 *  WWN-WWN
	 * @param namelen
	 * @param bWWNBft
	 * @param bWWNAft
	 */
	public void changeWWNWWNEX (int namelen, byte[] bWWNBft, byte[] bWWNAft){
		ArrayList ppcglist = getAllPPCG();
		for (int j = 0; j< ppcglist.size(); j++){
			RJPPCwPpcgElement paspg = (RJPPCwPpcgElement)ppcglist.get(j);
			if (!paspg.IsDraw){
				paspg.selectNodeEX();
			}
			for (int i = 0; i < paspg.ppcgNodeWWNList.size(); i++) {
				RJPPCwPpcgListWwnElement pe = (RJPPCwPpcgListWwnElement)paspg.ppcgNodeWWNList.get(i);
				// Every entry whose 8-byte WWN matches takes the new bytes and the name made from
				// them, and is flagged as changed.
				if(new RJCRunTime()._memcmp(pe.m_bWWN, bWWNBft, 8)){
					pe.m_bWWN = bWWNAft;
					pe.setName(RJComUty.btos(bWWNAft));
					pe.m_bWWNChangeFlg = true;
				}
			}
		}
	}

	/**
	 * PPCG-Tree WWN-WWN処理
	 * @param namelen
	 * @param bWWNBft
	 * @param bWWNAft
	 * @return
	 */
	public boolean chgPPCGTreeWWNWWN(int namelen, byte[] bWWNBft, byte[] bWWNAft){
		boolean istrue = false;
		// Finds the node by the old WWN, then replaces the bytes and the display name on the tree
		// element.
		RJaTreeNode currentNode = getNodeWWN(bWWNBft);
		if (currentNode != null){
			RJPPCwPpcgWwnElement afterElement = (RJPPCwPpcgWwnElement)currentNode.getUserObject();
			afterElement.m_bWWN = bWWNAft;
			afterElement.setName(RJComUty.btos(bWWNAft));
			afterElement.setFixed(false);
			treeModel.nodeChanged(currentNode);
			istrue = true;
		}
		refresh();
		return istrue;
	}

	/**
	 * Tree側のPPCGOBJECTを取得
	 * @return
	 */
	public RJPPCwPpcgElement getTreePPCGElement(String PPCGName){
		RJaTreeNode rootnode = getRootNode();
		for (int i = 0; i < rootnode.getChildCount(); i++){
			RJaTreeNode pe = (RJaTreeNode)rootnode.getChildAt(i);
			RJPPCwPpcgElement wwnpe = (RJPPCwPpcgElement)pe.getUserObject();
			// Returns the first group whose name equals PPCGName, or null when none does.
			if (wwnpe.m_szPPCGName.equals(PPCGName)){
				return wwnpe;
			}
		}
		return null;
	}

	/**
	 * Node描画
	 */
	public void TreePPCGnodeChange(String PPCGName){
		RJaTreeNode rootnode = getRootNode();
		for (int i = 0; i < rootnode.getChildCount(); i++){
			// PPCG Info
			RJaTreeNode ppcgnode = (RJaTreeNode)rootnode.getChildAt(i);
			RJPPCwPpcgElement pe = (RJPPCwPpcgElement)ppcgnode.getUserObject();
			// Only the first group with a matching name is redrawn.
			if (pe.m_szPPCGName.equals(PPCGName)){
				treeModel.nodeChanged(ppcgnode);
				break;
			}
		}
	}

	/**
	 * PPCG Tree上のエラー表示をもとに戻す処理
	 * @param bWWN
	 */
	public void clearPPCGTreeErrFlag (byte[] bWWN) {
		ArrayList wwnlist = getAllPPCGWWN();
		for (int i = 0; i < wwnlist.size(); i++) {
			RJPPCwPpcgWwnElement paspgpe = (RJPPCwPpcgWwnElement)wwnlist.get(i);
			// Clears the alert on the first WWN element that matches and then redraws the tree.
			if (new RJCRunTime()._memcmp(paspgpe.m_bWWN, bWWN, 8)){
				paspgpe.m_bAlert = false;
				break;
			}
		}
		refresh();
	}

	/**
	 * List Table上のエラー表示をもとに戻す処理
	 * @param bWWN
	 */
	public void clearPPCGListErrFlag (byte[] bWWN){
		ArrayList ppcglist = getAllPPCG();
		for (int j = 0; j< ppcglist.size(); j++){
			RJPPCwPpcgElement paspg = (RJPPCwPpcgElement)ppcglist.get(j);
			if (!paspg.IsDraw){
				paspg.selectNodeEX();
			}
			for (int i = 0; i < paspg.ppcgNodeWWNList.size(); i++) {
				RJPPCwPpcgListWwnElement pe = (RJPPCwPpcgListWwnElement)paspg.ppcgNodeWWNList.get(i);
				// Resets the modified mark on every matching list entry in every group and sets
				// its colour to black.
				if(new RJCRunTime()._memcmp(pe.m_bWWN, bWWN, 8)){
					pe.getAbno().setModify(false, Color.black);
				}
			}
		}
	}
	
	/**
	 * Get node when WWN = bWWn
	 * @param bWWN searching
	 * @return
	 */
	private RJaTreeNode getNodeWWN(byte[] bWWN) {
		RJaTreeNode result = null;
		RJCRunTime m_RJCRunTime = new RJCRunTime();
		Enumeration enumPPCG = getRootNode().children();
		// Looks through every group's WWN children for the 8-byte match; it returns null when no
		// WWN matches.
		while(enumPPCG.hasMoreElements()) {
			RJaTreeNode ppcgCurrentNode = (RJaTreeNode)enumPPCG.nextElement();
			Enumeration enumWWN = ppcgCurrentNode.children();
			while(enumWWN.hasMoreElements()) {
				RJaTreeNode wwnCurrentNode = (RJaTreeNode)enumWWN.nextElement();
				if (m_RJCRunTime._memcmp(((RJPPCwPpcgWwnElement)wwnCurrentNode.getUserObject()).m_bWWN, bWWN, 8)) {
					result = wwnCurrentNode;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * PPCGに追加されるWWNとそのPPCGに含まれるWWNのSLPR番号チェック
	 * @param treenode ドロップ先のノード（PPCGツリーのノード）
	 * @param transferObj ドロップ元のWWN番号
	 * @return
	 */
	private boolean isSameSLPR(RJaTreeNode treenode,
			RJPPCwPpcgWwnElement transferObj) {
		boolean result = true;
		RJPPCwPortTreePanel portTreePanel = m_DlgMainPanel.getPortTree();

		// ドロップ元WWNのSLPR番号を取得します
		int slprNo = 0;
		// Reads the SLPR number of every port holding the dragged WWN; if they do not all agree,
		// slprNo becomes -1. A WWN on no port keeps 0.
		Iterator iter = portTreePanel.getWWNtoPortElementTree(transferObj.m_bWWN).iterator();
		if (iter.hasNext()) {
			slprNo = ((RJPPCwPortPortElement)iter.next()).getSlprNo();
			while (iter.hasNext()) {
				if (slprNo != ((RJPPCwPortPortElement)iter.next()).getSlprNo()) {
					// 途中でSLPRが異なっていたら初期化
					slprNo = -1;
					break;
				}
			}
		}
		// ドロップ先のPPCGに含まれるWWN番号のSLPR番号をチェックします
		Enumeration enums = treenode.children();
		// Every WWN already in the group must sit only on ports with the same SLPR. Example: the
		// dragged WWN is on two ports with SLPR 1, and a group member is on a port with SLPR 2, so
		// slprNo becomes -1.
		while (slprNo != -1 && enums.hasMoreElements()) {
			RJPPCwPpcgWwnElement wwnPpcgWwnElement = (RJPPCwPpcgWwnElement)((RJaTreeNode)enums.nextElement()).getUserObject();
			iter = portTreePanel.getWWNtoPortElementTree(wwnPpcgWwnElement.m_bWWN).iterator();
			while (slprNo != -1 && iter.hasNext() ) {
				if (slprNo != ((RJPPCwPortPortElement)iter.next()).getSlprNo()) {
					// 途中でSLPRが異なっていたら初期化
					slprNo = -1;
					break;
				}
			}
		}

		// 異なる場合エラーメッセージ
		if (slprNo == -1) {
			// On a mismatch the result is whatever showMessage returns for this message, not a
			// fixed false.
			RJDataMsg msg = supplier.getMessage(531059000);
			result = supplier.showMessage(supplier.getParentPanel(), msg);
		}

		return result;
	}
	
	/**
	 * 優先度変更処理
	 * @param currentNode
	 * @param pe
	 * @param re
	 * @param priority
	 */
	private void chgPPCGroupPriority(RJaTreeNode currentNode, RJPPCwPpcgElement pe, RJPPCwPpcgRootElement re, int priority){
		// Updates, in order: the group element, the change flag, the root's group row, the server,
		// and then each member WWN on every port that holds it.
		pe.setPriority(priority);
		m_DlgMainPanel.m_bClientStatusChangeFlag = true;
		pe.setFixed(false);
		re.changeGroupAttri(pe.m_szPPCGName, priority);

		// 優先度設定変更処理
		supplier.setAttributeChange(pe.m_szPPCGName, priority, 1, 0);
		
		for (int i = 0; i < pe.ppcgNodeWWNList.size(); i++){
			RJPPCwPpcgListWwnElement listnode = (RJPPCwPpcgListWwnElement)pe.ppcgNodeWWNList.get(i);
			listnode.m_bAttriChangeFlg = true;
			// すべてのポートから探す
			ArrayList list = m_DlgMainPanel.getPortTree().getWWNtoPortElementTree(listnode.m_bWWN);
			for (int j = 0; j < list.size(); j++){
				RJPPCwPortPortElement listnodes = (RJPPCwPortPortElement)list.get(j);
				listnodes.setListElementAttri(listnode.m_bWWN, new Integer(priority));
				// 優先モードの場合は上限値をクリアする
				if (priority == 1){
					listnodes.setListElementUpper(listnode.m_bWWN, null, null);
				}
			}
		}
		// WWN数ごとに優先/非優先のカウントを更新
		for (int i = 0; i < currentNode.getChildCount(); i++){
			if (priority == 1){
				m_DlgMainPanel.GetNorthMainPanel().addTotalPrioWWNCount();
				m_DlgMainPanel.GetNorthMainPanel().delTotalNonPrioWWNCount();
			} else if (priority == 2){
				m_DlgMainPanel.GetNorthMainPanel().addTotalNonPrioWWNCount();
				m_DlgMainPanel.GetNorthMainPanel().delTotalPrioWWNCount();
			}
		}
	}

	/**
	 * 上限値変更処理
	 * @param currentNode
	 * @param pe
	 * @param re
	 */
	private void chgUpperValue(RJaTreeNode currentNode, RJPPCwPpcgElement pe, RJPPCwPpcgRootElement re){
		long inItem[] = null;
		RJPPCWWNChgWWNUpperDialog dlg = new RJPPCWWNChgWWNUpperDialog(null,
				RJcGuide.text("PPCSet/PPCSET_DLGTITLE_CHGWWNUPPER"), true);
		dlg.setLocation(m_PopUpX, m_PopUpY);
		dlg.setSize(340,150);
		inItem = dlg.Show();

		// A first value of -1 means cancel. Otherwise inItem[0] is the limit and inItem[1] picks
		// its kind.
		if (inItem[0] == -1){
			supplier.putLog("[PPC]", "[WWN]", "RJPPCwPpcgTreePanel Change WWN Upper Value canceled");
			return;
		} else {
			pe.setPPCGUpper(inItem[1], inItem[0]);
			m_DlgMainPanel.m_bClientStatusChangeFlag = true;
			for (int i = 0; i < pe.ppcgNodeWWNList.size(); i++){
				RJPPCwPpcgListWwnElement listnode = (RJPPCwPpcgListWwnElement)pe.ppcgNodeWWNList.get(i);
				// すべてのポートから探す
				ArrayList list = m_DlgMainPanel.getPortTree().getWWNtoPortElementTree(listnode.m_bWWN);
				for (int j = 0; j < list.size(); j++){
					long lw = inItem[0];
					long lt = inItem[1];
					RJPPCwPortPortElement listnodes = (RJPPCwPortPortElement)list.get(j);
					// When inItem[1] is 0 the limit goes into the first upper slot and 1 is sent
					// to the server; any other value uses the second slot and 2. For example,
					// {500, 0} sets the first slot to 500 and calls setAttributeChange(name, 2, 1,
					// 500).
					if (lt == 0) {
						listnodes.setListElementUpper(listnode.m_bWWN, new Long(lw), null);
					} else {
						listnodes.setListElementUpper(listnode.m_bWWN, null, new Long(lw));
					}
				}
			}
			// RBパネル設定
			if (inItem[1] == 0){
				re.changeGroupUpper(pe.m_szPPCGName, new Long(inItem[0]), null);
				supplier.setAttributeChange(pe.m_szPPCGName, 2, 1, inItem[0]);
			} else {
				re.changeGroupUpper(pe.m_szPPCGName, null, new Long(inItem[0]));
				supplier.setAttributeChange(pe.m_szPPCGName, 2, 2, inItem[0]);
			}
		}
	}

	// Delete PPCG
	private void deletePPCG(RJaTreeNode currentNode, RJPPCwPpcgElement pe, RJPPCwPpcgRootElement re){
		// 削除確認
		if (m_DlgMainPanel.MsgBox(9078, 0) == 0){
			// PPCGのレコードの削除を実行します
			// そのグループにWWNが登録されていなかったら以下を実行しない。
			if (pe.m_New == false || pe.m_reNew == true) {
				// WWNがグループ登録されている場合は削除を実行します。
				supplier.DelPPCG(pe.m_szPPCGName);
			}

			// Set even when the server was not called, so the client still treats the deletion as
			// a change.
			m_DlgMainPanel.m_bClientStatusChangeFlag = true;
			// Treeから削除
			// Tree side
			removeNode(currentNode);
			//PPCG配下にWWNがあれば消す。
			for (int i = 0; i < currentNode.getChildCount(); i++) {
				// Reads the children of the removed node, so each WWN that was in the group loses
				// its group name in the port tree.
				RJaTreeNode WWNnode = (RJaTreeNode)currentNode.getChildAt(i);
				RJPPCwPpcgWwnElement ppcgpe = (RJPPCwPpcgWwnElement)WWNnode.getUserObject();
				ArrayList removedPorttoListWWNElement
						= m_DlgMainPanel.getPortTree().getWWNtoPortElementTree(ppcgpe.m_bWWN);
				for (int j = 0; j < removedPorttoListWWNElement.size(); j++) {
					RJPPCwPortPortElement removedPortElement
							= (RJPPCwPortPortElement)removedPorttoListWWNElement.get(j);
					if (removedPortElement.portNodeWWNList != null) {
						removedPortElement.setListElementPPCGNickname(ppcgpe.m_bWWN, null);
					}
				}
			}
			//テーブル側のグループ行削除
			re.delSetGroupRow(pe.m_szPPCGName);
		}
	}
		
	/**
	 * PPCG名を変更します
	 * @param currentNode
	 * @param pe
	 * @param re
	 */
	private void chgSPMName(RJaTreeNode currentNode, RJPPCwPpcgElement pe, RJPPCwPpcgRootElement re){

		String strGroupName = null;
		RJPPCWWNNewPPCGrpDialog dlg = new RJPPCWWNNewPPCGrpDialog(null,
			RJcGuide.text("PPCSet/PPCSET_DLGTITLE_CHGPPCGNICKNAME"), true, m_DlgMainPanel, supplier, pe.m_szPPCGName
			, getAllPPCG(),3);
		dlg.setLocation(m_PopUpX, m_PopUpY);
		dlg.setSize(550,150);
		String[] param = dlg.Show();

		strGroupName = null;
		// An empty first result means the dialog was cancelled; nothing is renamed and refresh is
		// not reached.
		if (param[0].length() == 0) {
			supplier.putLog("[PPC]", "[WWN]", "RJPPCwPpcgTreePanel Chang PPCGroup NickName canceled.");
			return;
		} else {
			// 新規かつWWN未登録のグループはサーバへ通知しない
			if (pe.m_New == false || currentNode.getChildCount() != 0) {
				supplier.ChgPPCGNickName(pe.m_szPPCGName, param[0]);
			}
			m_DlgMainPanel.m_bClientStatusChangeFlag = true;
			// The root row is renamed while pe still holds the old name, which it uses to find the
			// row; pe.m_szPPCGName is overwritten only after this call.
			re.changeGroupName(pe.m_szPPCGName, param[0]);
			pe.m_szPPCGName = param[0];
			pe.setName(param[0]);
			pe.setFixed(false);

			// Each member WWN gets the new group name in the port tree.
			for (int i = 0; i < currentNode.getChildCount(); i++) {
				RJaTreeNode WWNnode = (RJaTreeNode)currentNode.getChildAt(i);
				RJPPCwPpcgWwnElement ppcgpe = (RJPPCwPpcgWwnElement)WWNnode.getUserObject();
				// 新仕様
				m_DlgMainPanel.getPortTree().setWWNtoPortElementTreeTolist_PPCGNickname(ppcgpe.m_bWWN, pe.m_szPPCGName);
			}
		}
			refresh();
	}
}
