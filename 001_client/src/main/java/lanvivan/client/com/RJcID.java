/*
 * Forms a tree of IDs behind menu items, in which each node keeps its registered children, a
 * filtered list of those that should appear, and its current and previous selection. The reflect
 * methods walk the tree children-first to push blockade, visibility, enablement and error state
 * onto the menu items. searchEnabledID walks the filtered list, so reflectVisibleMenu has to run
 * before a search. Selection events climb the tree: setItemListener makes each node the listener
 * of its children, and itemStateChanged re-sends the event with the item replaced by the node
 * itself.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * 各種ID系の親クラス
 *
 */
public class RJcID extends RJcEventAdapter implements RJcConst
{
	/**
	 * Used by equals, hashCode and toString, so it must be non-null before those are called.
	 */
	protected String name;                              // ID名
	protected String panelName      = null;             // 対応パネル名
	protected JMenuItem menuItem    = null;             // 対応メニューアイテム
	protected RJcID parentID        = null;             // 親ID
	protected RJcID selectedID      = null;             // 選択中ID参照

	/**
	 * The previous selection, which restoreSelection copies back into selectedID.
	 */
	protected RJcID preSelectedID   = null;             // 背面選択ID情報

	/**
	 * Checked by reflectVisibleMenu and searchEnabledID; a blocked node is left out of its
	 * parent's childList and its menu item is hidden.
	 */
	protected boolean blockade      = false;            // ブロックアウトフラグ

																											// （原則として見えない・非選択）
	protected ItemListener listener = null;             // 選択用リスナ

	/**
	 * Holds every registered child, in registration order, whether shown or not.
	 */
	protected ArrayList children    = new ArrayList(4); // 子ID配列（登録用）
	/**
	 * Rebuilt by reflectVisibleMenu with only unblocked, visible children; searchEnabledID reads
	 * this list, not children.
	 */
	protected ArrayList childList   = new ArrayList(4); // 可視メニュー作成用

	/**
	 * Changed only by setErrorStatus; reflectErrorStatus sets it only on nodes that own a menu
	 * item.
	 */
	protected boolean error = false;

	/***********************************************************
	 * コンストラクタ
	 *
	 **********************************************************/
	public RJcID() {
		this(null);
	}
	/***********************************************************
	 * コンストラクタ
	 *
	 * @param name			ＩＤ名
	 **********************************************************/
	public RJcID(String name) {
		this.name = name;
	}

	/***********************************************************
	 * ＩＤ取得
	 * @return String
	 **********************************************************/
	public String getID() {
		return name;
	}
	/***********************************************************
	 * パネル名取得
	 * @return String
	 **********************************************************/
	public String getPanelName() {
		return panelName;
	}
	/***********************************************************
	 * メニューアイテム取得
	 * @return JMenuItem
	 **********************************************************/
	public JMenuItem getMenuItem() {
		return menuItem;
	}
	/*********************************************************
	 * メニューアイテムに対する選択動作を行う
	 *
	 ********************************************************/
	public void doClick() {
		if(menuItem != null) {
			menuItem.doClick();
		}
	}


	/*************************************************
	 * 自分と子の選択状態を復元する
	 */
	public void restoreSelection() {
		// Walks down the chain of previous selections; selectedID becomes null where no previous
		// selection was stored.
		selectedID = preSelectedID;
		if(selectedID != null) {
			selectedID.restoreSelection();
		}
	}


	/***********************************************************
	 * ブロックアウトの設定
	 *
	 * @param flag
	 **********************************************************/
	public void setBlockade(boolean flag) {
			// Needs a menu item, since getMenuItem returns null until one is assigned.
			blockade = flag;
		// 表示処理を直接行う
		getMenuItem().setVisible(!blockade);
	}
	/***********************************************************
	 * ブロックアウト設定の確認
	 *
	 * @return boolean
	 **********************************************************/
	public boolean isBlockade() {
		// 通常は本人の規制のみ確認
		return blockade;
	}
	/***********************************************************
	 * メニュー用可視状態を反映
	 *
	 **********************************************************/
	public void reflectVisibleMenu() {
		// 子を辿って集計
		childList.clear();
		// Children are handled first, so their own childList and menu visibility are up to date
		// before this node filters them.
		Iterator it = children.iterator();
		while(it.hasNext()) {
			RJcID child = (RJcID) it.next();
			child.reflectVisibleMenu();
			if(!child.isBlockade()) {
				if(child.isVisible()) {
					childList.add(child);
				}
			}
		}

		if(menuItem != null) {
			// The item is hidden while the node is blocked, even if isVisible is true.
			menuItem.setVisible(!isBlockade() && isVisible());
		}
	}
	/***********************************************************
	 * メニュー用使用可否状態を反映
	 *
	 **********************************************************/
	public void reflectEnabledMenu() {
		// 子を辿って集計
		Iterator it = children.iterator();
		while(it.hasNext()) {
			RJcID child = (RJcID) it.next();
			child.reflectEnabledMenu();
		}

		if(menuItem != null) {
			// Enablement uses isEnabled alone; blockade is not checked here.
			menuItem.setEnabled(isEnabled());
		}
	}
	/***********************************************************
	 * 選択用リスナ登録
	 *
	 * @param listener
	 **********************************************************/
	public void setItemListener(ItemListener listener) {
		// 独自のリスナとして登録
		this.listener = listener;
		// 自分の子の監理IDとして登録
		Iterator it = children.iterator();
		// Only children present at this call are wired; a child added later has no listener until
		// this is called again.
		while(it.hasNext()) {
			RJcID id = (RJcID) it.next();
			id.setItemListener(this);
		}
	}

	/*************************************************
	 * 子の中で実際に使用可能な子を検索
	 * @return RJcID
	 */
	public RJcID searchEnabledID() {
		// Reads childList, so the result reflects the last reflectVisibleMenu; as written here, a
		// node with an empty childList returns null.
		RJcID seId = null;
		Iterator cit = childList.iterator();
		while(cit.hasNext()) {
			RJcID cID = (RJcID) cit.next();
				// Takes the first usable child whose own search gives a result. A child with no
				// usable descendants gives null and the next sibling is tried.
				if(!cID.isBlockade() && cID.isEnabled()) {
				// 選択状態にする
				seId = cID.searchEnabledID();
				if(seId != null) {
					break;
				}
			}
		}
		return seId;
	}
	/************************************************
	 * 選択時処理
	 * 独自リスナへの再ｲﾍﾞﾝﾄｷｬｽﾄ処理
	 *
	 * @param e		イベント
	 ***********************************************/
	public void itemStateChanged(ItemEvent e) {
		putLog("[RJID]", "[ItemEvent]", "apear");
		if(listener != null) {
			// The new event names this node as its item, so each level up sees its direct child as
			// the item; e.g. in a two-level tree the root's handler receives the root's child
			// rather than the leaf that was clicked.
			ItemEvent ne = new ItemEvent(e.getItemSelectable(),
															e.getID(), this, e.getStateChange());
			listener.itemStateChanged(ne);
		}
	}
	/***********************************************************
	 * 上位階層IDの設定
	 *
	 * @param pID
	 *
	 ***********************************************************/
	public void setParentID(RJcID pID) {
		parentID = pID;
	}

	/***********************************************************
	 * 上位階層IDの取得
	 *
	 * @return RJcID 上位階層ID
	 *
	 ***********************************************************/
	public RJcID getParentID() {
		return parentID;
	}

	/*************************************************
	 * 子IDの追加
	 * @param id
	 */
	public void addChildID(RJcID id) {
		children.add(id);
		// Keeps the parent and child links consistent; adding the same ID twice lists it twice.
		id.setParentID(this);
	}
	/*************************************************
	 * 配下のメニュー有り無しに関わらず子をthisの子とみなす
	 * （実際の管理に用いる）
	 * @return ArrayList
	 */
	public ArrayList getChildren() {
		return children;
	}
	/*************************************************
	 * 配下でかつ実際の表示ﾒﾆｭｱｲﾃﾑとして存在するIDを得る
	 * @return ArrayList
	 */
	public ArrayList getChildList() {
		return childList;
	}

	/*********************************
	 * 同一ウインドウ内の同一フィールドからテキストを抽出
	 * @param w
	 * @param f
	 * @return String
	 */
	protected String getText(String w, String f) {
		return RJcGuide.text(w, f);
	}
	/************************************
	 * テキストを抽出
	 * @param itemKeyStr
	 * @return String
	 */
	protected String getText(String itemKeyStr) {
		return RJcGuide.text(itemKeyStr);
	}
	/*************************************
	 * 同一ウインドウ内の同一フィールドから色を抽出
	 * @param w
	 * @param f
	 * @return Color
	 */
	protected Color getColor(String w, String f) {
		return RJcGuide.color(w, f);
	}
	/***********************************
	 * 色を抽出
	 * @param itemKeyStr
	 * @return color
	 */
	protected Color getColor(String itemKeyStr) {
		return RJcGuide.color(itemKeyStr);
	}
	/**************************************
	 * メニューアイコンを取得する。
	 * @param itemKeyStr String
	 * @return Icon
	 */
	protected Icon getMenuIcon(String itemKeyStr) {
		// The icon path is the guide text under itemKeyStr/"FuncIcon", passed to
		// RJCom.createImgIcon, whose result must be an ImageIcon.
		ImageIcon icon = (ImageIcon)
			RJCom.createImgIcon(getText(itemKeyStr, "FuncIcon"));
		return new MenuIcon(this, icon.getImage());
	}


	/*********************************************************
	 * ID名で同値判定する
	 * @param o
	 * @return boolean
	 ********************************************************/
	public boolean equals(Object o) {
		boolean b = false;

		if(o instanceof RJcID) {
			// Any RJcID with the same name is equal, whatever its subclass.
			b = name.equals(((RJcID) o).getID());
		}
		return b;

	}

	/****************************************
	 * ID名のハッシュコード
	 */
	public int hashCode() {
		return name.hashCode();
	}

	/*************************************************
	 * 文字列出力
	 * @return String
	 */
	public String toString() {
		return name;
	}

	/*************************************************
	 * 簡易ログ出力
	 * @param      mode
	 * @param      status
	 * @param      message
	 */
	public void putLog(String mode, String status, String message) {
		RJCom.putLog(mode, status, message, 0);
	}

	/*************************************************
	 * 可視/不可視のデフォルト動作
	 * @return boolean
	 */
	public  boolean isVisible() {
		// These defaults are consulted by reflectVisibleMenu, reflectEnabledMenu and
		// searchEnabledID.
		return true;
	}
	/*************************************************
	 * 使用可能/不可のデフォルト動作
	 * @return boolean
	 */
	public boolean isEnabled() {
		return true;
	}
	/*************************************************
	 * エラー状態直接設定用メソッド
	 * 以下のメソッドと連動
	 * @param status
	 */
	public void setErrorStatus(boolean status) {
		error = status;
	}
	/*************************************************
	 * エラー状態取得用メソッド
	 * @return boolean
	 */
	public boolean isErrorStatus() {
		return error;
	}
	/*************************************************
	 * エラー状態設定処理
	 * @param errStatus boolean
	 */
	public void reflectErrorStatus(boolean errStatus) {
		// 子を辿りエラー状態を反映
		Iterator it = children.iterator();
		while(it.hasNext()) {
			RJcID child = (RJcID) it.next();
			// Pushed to every descendant, but only nodes with a menu item record it.
			child.reflectErrorStatus(errStatus);
		}
		if(menuItem != null) {
			setErrorStatus(errStatus);
		}
	}
	/****************************************
	 * アイコン取得サブクラス
	 * 一旦ImageIconから取得し、指定の大きさでpaintIcon
	 */
	protected static class MenuIcon extends ImageIcon {
		private final RJcID owner;
		private static final int w = 18;
		private static final int h = 18;
		/*
		 * コンストラクタ
		 */
		public MenuIcon(RJcID owner, Image img) {
			super(img);
			this.owner = owner;
		}
		public void paintIcon(Component c, Graphics g, int x, int y) {
			Image         img = getImage();
			// Scales the image into 18 by 18 whatever its natural size, matching the reported
			// width and height so that menus reserve exactly that space.
			g.drawImage(img, x, y, w, h, c);
		}
		/*
		 * 幅取得処理
		 */
		public int getIconWidth() { return w; }
		/*
		 * 高さ取得処理
		 */
		public int getIconHeight() { return h; }
	}
}
