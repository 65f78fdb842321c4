/*
 * A pool-tree folder node that holds the pools of one kind and offers add, delete and restore on a
 * right-click menu. createChildren adds a child RJPoolPoolElement for each pool the supplier lists
 * for poolKind. showMenu stores the tree node, invoker and enclosing Frame, and checkMenu enables
 * items by privilege and by the state of the child pools. menuItemActionPerformed then runs the
 * chosen action against that stored node and Frame, so showMenu must come first. selectNode clears
 * the free-LDEV filters and the detail panels when the folder is selected.
 */
package lanvivan.client.pool;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_POOLInfoDetail;

/******************************************************
 * プールフォルダクラス定義
 * 
 */
public class RJPoolFolderElement extends RJPoolElement implements 
RJaContainMenu, RJaMenuItemActionListener{
    /* TREE PopupMenuString */
	private String[] menuItems = {
			RJcGuide.text("Pool/PopupAddPoolInfo"),	//プール追加
			RJcGuide.text("Pool/PopupDeletePools"),	//プール削除
			RJcGuide.text("Pool/PopupRestorePools"),	//プール復元
	};

	/**
	 * Chooses which pools the supplier returns, which folder label is used, and the kind passed to
	 * the add dialog and the free-LDEV table.
	 */
	private int poolKind;
	/**
	 * Set by showMenu to the first Frame found walking up from the invoker, or null if there is
	 * none; actionAddPool casts it to Frame for the dialog owner.
	 */
	private Component parent = null;
	private JComponent invoker;

	/* 座標補正用 */
	private int locationX = 0;
	private int locationY = 0;
	
	private DefaultTreeModel treeModel = null;
	/**
	 * Set by showMenu; isPoolMax, checkCondition, isDuplicate and the add, delete and restore
	 * actions all use it.
	 */
	private RJaTreeNode node = null;
	
	/**
	 * Set by checkCondition: true when at least one child pool reports the condition.
	 */
	private boolean deleteCondition;
	private boolean restoreCondition;
	
	/****************************************************
	 * プールフォルダ要素コンストラクタ
	 * @param poolKind
	 */
	public RJPoolFolderElement(int poolKind, RJcTreePanel treePanel){
		super(null, treePanel);
		this.poolKind = poolKind;
		String guide = "Pool/NodeQuickShadow";
		// Kind 2 gets the Pool/NodeAOU label; every other kind keeps Pool/NodeQuickShadow.
		if(poolKind == 2){
			guide = "Pool/NodeAOU";
		}
		setName(RJcGuide.text(guide));
	}
	
    /*************************************************
     * 子ノードの作成
     * 
     */
	public void createChildren(RJaTreeManager manager,
			RJaTreeNode node){
		// The manager is cast to RJcTreePanel, so it must be one; each child is keyed by the
		// pool's SPoolId and gets its tree node from addObject.
		ArrayList poolList = supplier.getPoolList(poolKind);
		for(Iterator ite = poolList.iterator(); ite.hasNext(); ){
			Robj_interface_POOLInfoDetail pool = 
				(Robj_interface_POOLInfoDetail)ite.next();
			RJPoolPoolElement element = 
				new RJPoolPoolElement(pool.getSPoolId(), supplier,
						(RJcTreePanel)manager);
			element.initDetail(pool);
			element.setTreeNode(manager.addObject(node, element));
		}
	}
	
    /*************************************************
     * アイコンの取得
     */
	public Icon getIcon(boolean expanded){
		// Icon id 1 is for expanded and 2 for collapsed; if the table has neither, the superclass
		// icon is used.
		Icon icon = RJPoolIconTable.getIcon((expanded) ? 1 : 2);
		if(icon == null)
			icon = super.getIcon(expanded);
		return icon;
	}
	
    /*************************************************
     * 子ノードの有無
     */
	public boolean getAllowsChildren(){
		return(true);
	}

    /*************************************************
     * 右クリックメニューの表示
     */
	public void showMenu(JComponent invoker, int x, int y,
			DefaultTreeModel treeModel, RJaTreeNode node){
		this.treeModel = treeModel;
		this.node = node;
		this.invoker = invoker;
		// menu is a fresh local, so a new popup is built on every right click.
		RJaPopupMenuSTD menu = null;
		if(menuItems != null){
			if(menu == null)
				menu = new RJaPopupMenuSTD(this, menuItems);
			// checkMenu returns null when no item could be enabled, and then no popup appears.
			RJaPopupMenuSTD popup = (RJaPopupMenuSTD)checkMenu(menu);
			if(popup != null){
				Component comp = invoker.getParent();
				locationX = x;
				locationY = y;
				
				//プールフォルダツリーから上位に順に座標補正をおこなっていく
				while(comp != null){
					locationX += comp.getX();
					locationY += comp.getY();
					//フレーム（メインウィンドウ）に到達すると、終了
					if(comp instanceof Frame){
						break;
					}
					comp = comp.getParent();
				}
				parent = comp;
				// The popup is placed at the raw x and y relative to the invoker.
				popup.show(invoker, x, y);
			}
		}
	}

    /***************************************************
     * 右クリックメニューの調整
     * プールフォルダ生成条件で、無効化する
     */
	private JPopupMenu checkMenu(JPopupMenu menu){
		JPopupMenu result = null;

		//最初は全て無効
		((JMenuItem)menu.getComponent(0)).setEnabled(false);
		((JMenuItem)menu.getComponent(1)).setEnabled(false);
		((JMenuItem)menu.getComponent(2)).setEnabled(false);
		
		//特権情報の取得
		RJPoolApplyData apply = supplier.getApplyData();
		//プール追加（プール数が128以上の場合は無効）
		if(apply.isOK(2) 
		&& !isPoolMax() 
		&& supplier.isPPCheck(poolKind)){
			((JMenuItem)menu.getComponent(0)).setEnabled(true);
			result = menu;
		}
		// Must run before the delete and restore checks, since those read the flags it sets.
		checkCondition();
		//プール削除（削除条件を満たすプールが１つでもあれば有効）
		if(apply.isOK(16) && deleteCondition){
			((JMenuItem)menu.getComponent(1)).setEnabled(true);
			result = menu;
		}
		//プール復元（復元条件を満たすプールが１つでもあれば有効）
		if(apply.isOK(8) && restoreCondition){
			((JMenuItem)menu.getComponent(2)).setEnabled(true);
			result = menu;
		}

		return result;
	}

    /********************************************
     * プール数が最大かどうか判定
     * @return true:最大
     */
	private boolean isPoolMax(){
		boolean result = true;
		int count = 0;
		// Counts the pools under every sibling folder of the parent, not just this one; with 127
		// pools adding is still allowed, and with 128 it is not.
		for(Enumeration ena = ((RJaTreeNode)node.getParent()).children();
				ena.hasMoreElements(); ){
			RJaTreeNode child = (RJaTreeNode)ena.nextElement();
			count += child.getChildCount();
		}
		if(count <= 127){
			result = false;
		}
		return result;
	}

    /*******************************************************
     * 状態フラグ設定
     */
	private void checkCondition(){
		// Both flags are reset first so that a pool deleted or restored since the last scan
		// doesn't leave them set.
		deleteCondition = false;
		restoreCondition = false;
		for(Enumeration ena = node.children();
				ena.hasMoreElements(); ){
			RJaTreeNode poolNode = (RJaTreeNode)ena.nextElement();
			RJPoolPoolElement element = 
				(RJPoolPoolElement)poolNode.getUserObject();
			if(element.isDeleteCondition()){
				deleteCondition = true;
			}
			if(element.isRestoreCondition()){
				restoreCondition = true;
			}
		}
	}
	
    /**************************************************
     * 右クリックメニュークリック時の処理
     */
	public void menuItemActionPerformed(ActionEvent e, int menuNo){
		switch(menuNo){
		case 0:	//プール追加
			actionAddPool();
			break;

		case 1: //プール削除
			actionDelete();
			break;
			
		case 2: //プール復元
			actionRestore();
			break;

		default:
			break;
		}
		// Revalidates and repaints the invoker after any item, including an unknown number.
		invoker.revalidate();
		invoker.repaint(1);
	}
	
	/*################################################################
	 * PoolActionRoutine
	 *################################################################*/
	//プール追加
	private void actionAddPool(){
		RJPoolInfoDialog dialog = new RJPoolInfoDialog((Frame)parent);
		RJPoolApplyItem applyResult  = new RJPoolApplyItem();

		// The dialog opens again with the last result until the user cancels (null result) or
		// isSuccess accepts the pool id.
		do{
			dialog.show(applyResult, poolKind);
			applyResult = dialog.getResult();
		}while(applyResult != null && !isSuccess(applyResult));
		if(applyResult != null){
			RJPoolPoolElement element = new RJPoolPoolElement(
				applyResult.getPoolId(), supplier, treePanel);
			element.initDetail(applyResult);
			// lookup gives the insert position for the new element; the new node is then selected
			// and the pool is recorded in the apply data.
			int index = treePanel.lookup(this.node, element);
			RJaTreeNode newNode = treePanel.insertObject(this.node,
				index, element);
			treePanel.getTree().setSelectionPath(new TreePath(newNode.getPath()));
			supplier.getApplyData().addPoolInfo(applyResult);
		}
	}

	//プールIDのチェック
	private boolean isSuccess(RJPoolApplyItem applyResult){
		boolean result = true;
		// An invalid id shows its own message; the duplicate check runs only for a valid id and
		// shows its message inside isDuplicate.
		if(!applyResult.isPoolIdValidity()){
			result = false;
			final Object possibleValues[] = 
			{   RJComUty.CAPTION_MSG_OK };
			int mode = 0;
			RJDataMsg dataMsg = supplier.getMessage(311055502);
			supplier.showMessage(
				supplier.getParentPanel(), dataMsg, mode, 
				possibleValues, possibleValues[0] );
		}else if(isDuplicate(applyResult)){
			result = false;
		}

		return result;
	}

	private boolean isDuplicate(RJPoolApplyItem applyResult){
		boolean result = false;
		int poolId = applyResult.getPoolId();
		// Scans the pools under all sibling folders, so a new pool id must be unique across every
		// kind; break leaves only the inner loop, but result stays true.
		for(Enumeration ena = ((RJaTreeNode)node.getParent()).children();
				ena.hasMoreElements(); ){
			RJaTreeNode child = (RJaTreeNode)ena.nextElement();
			for(Enumeration ene = child.children();
					ene.hasMoreElements(); ){
				RJaTreeNode element = (RJaTreeNode)ene.nextElement();
				if(poolId == ((RJPoolPoolElement)element.getUserObject()).getPoolId()){
					result = true;
					final Object possibleValues[] = 
					{   RJComUty.CAPTION_MSG_OK };
					int mode = 0;
					RJDataMsg dataMsg = supplier.getMessage(311055503);
					supplier.showMessage(
						supplier.getParentPanel(), dataMsg, mode, 
						possibleValues, possibleValues[0] );
					break;
				}
			}
		}
		return result;
	}
	
	//プール削除
	private void actionDelete(){
		final Object possibleValues[] = 
		{   RJComUty.CAPTION_MSG_OK, 
		RJComUty.CAPTION_MSG_CANCEL };
		int mode = 0;
		RJDataMsg dataMsg = supplier.getMessage(311059602);
		int result = supplier.showMessage(
				supplier.getParentPanel(), dataMsg, mode, 
				possibleValues, possibleValues[0] );
		// 0 is the index of the first option, OK; cancel or closing the box does nothing.
		if(result == 0){
			for(Enumeration ena = node.children();
					ena.hasMoreElements(); ){
				RJaTreeNode poolNode = (RJaTreeNode)ena.nextElement();
				RJPoolPoolElement element = 
					(RJPoolPoolElement)poolNode.getUserObject();
				if(element.isDeleteCondition()){
					// Deletes every child pool that meets the delete condition, not only the
					// selected one.
					element.deletePool();
				}
			}
		}
	}
		
	//プール復元	
	private void actionRestore(){
		final Object possibleValues[] = 
		{   RJComUty.CAPTION_MSG_OK, 
		RJComUty.CAPTION_MSG_CANCEL };
		int mode = 0;
		RJDataMsg dataMsg = supplier.getMessage(311059603);
		int result = supplier.showMessage(
				supplier.getParentPanel(), dataMsg, mode, 
				possibleValues, possibleValues[0] );
		if(result == 0){
			for(Enumeration ena = node.children();
					ena.hasMoreElements(); ){
				RJaTreeNode poolNode = (RJaTreeNode)ena.nextElement();
				RJPoolPoolElement element = 
					(RJPoolPoolElement)poolNode.getUserObject();
				if(element.isRestoreCondition()){
					// Restores every child pool that meets the restore condition.
					element.restorePool();
				}
			}
		}
	}

	/**
	 * Clear setting info until now
	 */
	public void selectNode(RJaTreeNode node){
		// The tree panel must be an RJPoolTreePanel for this cast.
		RJPoolTreePanel treePanel = (RJPoolTreePanel)this.treePanel;
		if(treePanel != null){
			// The free-LDEV filters are cleared before the pool kind is set again, so only the
			// kind survives the reset; the pool info and LDEV table are emptied.
			treePanel.getFreeTablePanel().clearMember();
			treePanel.getFreeTablePanel().setPoolKind(poolKind);
			treePanel.getPoolInfoPanel().setElement(null);
			treePanel.getTablePanel().createTable(null);
		}
	}

}
