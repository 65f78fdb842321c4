/*
 * Builds a Swing popup menu from RJcMenuAction descriptors, turning each one into a plain, radio,
 * check, separator or nested item and putting radio and check items that share a group ID into one
 * ButtonGroup. Items are found later by action command through a depth-first search of the menu
 * tree, which backs setSelected, setEnabled and setVisible. Before display, visibleMenuCount hides
 * leading, doubled and trailing separators and disables submenus with nothing visible, recording
 * each original state in two maps. restoreMenuStatus replays those maps when the popup closes, or
 * at once when show skips display because nothing would be visible.
 */
package lanvivan.client.com;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/**
 * ポップアップメニュークラス
 */
public class RJcPopupMenu extends JPopupMenu {

	/**
	 * Lazily created map from group ID to ButtonGroup, so items sharing an ID become mutually
	 * exclusive even when they sit in different submenus.
	 */
	private HashMap groupMap = null;

	/**
	 * Original enabled state of each submenu that visibleMenuCount disabled; it is rebuilt after
	 * every restore.
	 */
	private HashMap chgEnableList = null;	// 有効状態の変更リスト
	private HashMap chgVisibleList = null;	// 表示状態の変更リスト

	/**
	 * Every generated action receives the same listener, and each title becomes one plain or other
	 * item according to the type RJcMenuAction assigns.
	 */
	public RJcPopupMenu(String titles[], ActionListener als) {
		super();

		for (int i=0; i<titles.length; i++) {
			RJcMenuAction act = new RJcMenuAction(titles[i]);
			act.setActionListener(als);
			addItem(act);
		}
	}

	public RJcPopupMenu (RJcMenuAction[] menuTbl) {
		this(menuTbl, null);
	}

	/**
	 * Each action gets this listener, including the null passed by the one-argument constructor,
	 * before its item is created in array order.
	 */
	public RJcPopupMenu (RJcMenuAction[] menuTbl, ActionListener als) {
		super();

		for (int i=0; i<menuTbl.length; i++) {
			RJcMenuAction act = menuTbl[i];
			act.setActionListener(als);
			addItem(act);
		}
	}

	protected void addItem(RJcMenuAction action) {
		add(createItem(action));
	}

	/**
	 * Type 1 makes a radio item, 2 a check item, 0 a plain item and any other value a separator; a
	 * non-null sub-item array makes a submenu instead, whatever the type.
	 */
	protected JComponent createItem(RJcMenuAction action) {
		JComponent ans = null;
		RJcMenuAction[] subItems = action.getSubItems();

		if (subItems == null) {
			// 単独メニュー項目
			if (action.getType() == 1) {
				/* ラジオボタンメニュー項目 */
				JRadioButtonMenuItem m = new JRadioButtonMenuItem(action);
				// The action also listens for item state changes, so it sees check and radio
				// toggles as well as clicks.
				m.addItemListener(action);
				setButtonGroup(action.getGroupID(), m);
				ans = m;
			} else if (action.getType() == 2) {
				/* チェックボタンメニュー項目 */
				JCheckBoxMenuItem m = new JCheckBoxMenuItem(action);
				m.addItemListener(action);
				setButtonGroup(action.getGroupID(), m);
				ans = m;
			} else if (action.getType() == 0) {
				/* 通常メニュー項目 */
				ans = new JMenuItem(action);
			} else {
				/* セパレータ */
				ans = new Lap_Separator(this, action);
			}
		} else {
			/* 入れ子メニュー */
			JMenu parent = new JMenu(action);
			// Recursion builds nested submenus to any depth; an empty sub-item array yields an
			// empty submenu, which visibleMenuCount later disables.
			for (int i=0; i<subItems.length; i++) {
				parent.add(createItem(subItems[i]));
			}
			ans = parent;
		}

		return ans;
	}

	/**
	 * A null group ID leaves the item ungrouped, so check items then toggle independently.
	 */
	private void setButtonGroup(String gid, AbstractButton mi) {
		if (gid == null) {
			return;
		}

		if (groupMap == null) {
			groupMap = new HashMap(4);
		}

		ButtonGroup g = (ButtonGroup)groupMap.get(gid);
		if (g == null) {
			g = new ButtonGroup();
			groupMap.put(gid, g);
		}

		g.add(mi);
	}

	/**
	 * JMenuItemのときだけ利く（JCheckBoxとJRadioButtonもJMenuItemだからＯＫ）
	 */
	public void setSelected(String command, boolean selected) {
		JComponent comp = getMenuItem(command);
		if (comp != null && comp instanceof JMenuItem) {
			((JMenuItem)comp).setSelected(selected);
		}
	}

	/**
	 * 指定されたコマンドのメニュー/メニュー項目の有効状態を変更します
	 */
	public void setEnabled(String command, boolean b){
		JComponent comp = getMenuItem(command);
		if (comp != null) {
			comp.setEnabled(b);
		}
	}

	/**
	 * 指定されたコマンドのメニュー/メニュー項目の表示可否を変更します
	 */
	public void setVisible(String command, boolean b){
		JComponent comp = getMenuItem(command);
		if (comp != null) {
			comp.setVisible(b);
		}
	}

	/**
	 * 指定されたコマンドのメニュー/メニュー項目を取得します
	 */
	public JComponent getMenuItem(String command) {
		// The superclass elements are used here because the override below drops separators, and
		// named separators must stay findable.
		return getMenuItem(super.getSubElements(), command);
	}

	/**
	 * 指定されたコマンドのメニュー/メニュー項目を取得します
	 */
	private JComponent getMenuItem(MenuElement[] menues , String command) {
		// Each element is tested before its children, so the first match in menu order wins and a
		// submenu whose command matches returns itself; a null command never matches.
		JComponent menuItem = null;
		for (int i=0; i<menues.length; i++) {
			if (menues[i] instanceof JMenuItem){
				String thisCommand = ((JMenuItem)menues[i]).getActionCommand();
				if ((thisCommand != null) && thisCommand.equals(command)){
					return (JMenuItem)menues[i];
				}
			}
			// Separators are matched too, so setVisible and setEnabled can act on a named
			// separator.
			if (menues[i] instanceof Lap_Separator){
				String thisCommand = ((Lap_Separator)menues[i]).getActionCommand();
				if ((thisCommand != null) && thisCommand.equals(command)){
					return (Lap_Separator)menues[i];
				}
			}
			// A JMenu yields its popup as its only child and that popup yields the items, which is
			// why both types are searched.
			if (menues[i] instanceof JMenu || menues[i] instanceof JPopupMenu){
				menuItem = getMenuItem(menues[i].getSubElements(), command);
				if (menuItem != null) {
					return menuItem;
				}
			}
		}
		return menuItem;
	}

	/**
	 * オーバーライドしてポップアップメニューの表示タイミングをコントロールします。
	 * 公開するメニューがない場合、ポップアップの表示は省略します。
	 */
	public void show(Component invoker, int x, int y) {
		// The count call also hides stray separators and disables empty submenus before the menu
		// appears.
		if (visibleMenuCount() > 0) {
			super.show(invoker, x, y);
		} else {
			// No popup appears here, so no close event will run the restore, and it is done at
			// once.
			restoreMenuStatus();
		}
	}

	/**
	 * オーバーライドしてポップアップメニュー表示中に行なったメニューの表示状態を復旧します。
	 */
	protected void firePopupMenuWillBecomeInvisible() {
		// Listeners are told first, then every change made while the menu was shown is undone.
		super.firePopupMenuWillBecomeInvisible();
		restoreMenuStatus();
	}

	/**
	 * メニュー配下に有効な表示するものが何項目あるか確認する
	 */
	public int visibleMenuCount() {
		return visibleMenuCount(super.getSubElements());
	}

	/**
	 * メニュー配下に有効な表示するものが何項目あるか確認する（再帰を含む）
	 */
	public int visibleMenuCount(MenuElement [] menues) {
		// The maps are shared with the recursive calls for submenus, so one restore covers the
		// whole tree.
		int ans = 0;
		if (chgEnableList == null) chgEnableList = new HashMap();
		if (chgVisibleList == null) chgVisibleList = new HashMap();
		// firePos marks the last visible separator and lastVisiblePos the last visible element, so
		// they are equal only while a separator was the latest visible entry. For [Sep, A, Sep,
		// Sep, B, Sep] the first separator is hidden, the fourth is hidden because the third
		// precedes it, the last is hidden after the loop, and the result is 3.
		int lastVisiblePos = 0;
		int firstPos = -1;

		if (menues != null) {
			for (int i=0; i<menues.length; i++) {
				if (menues[i] instanceof Lap_Separator) {
					if (((Lap_Separator)menues[i]).isVisible()) {
						// 先頭のセパレータは非表示にする
						if (ans == 0) {
							// The prior visibility is stored before hiding, so the restore brings
							// the separator back.
							chgVisibleList.put(menues[i], new Boolean(((Lap_Separator)menues[i]).isVisible()));
							((Lap_Separator)menues[i]).setVisible(false);
						} else if (lastVisiblePos == firstPos && lastVisiblePos < menues.length) {
							// 直前の表示項目がセパレータならこのセパレータを非表示にする
							if (menues[lastVisiblePos] instanceof Lap_Separator) {
								chgVisibleList.put(menues[i], new Boolean(((Lap_Separator)menues[i]).isVisible()));
								((Lap_Separator)menues[i]).setVisible(false);
							}
						} else {
							lastVisiblePos = i;
							firstPos = i;
							ans ++;
						}
					}
				} else if (menues[i] instanceof JMenuItem) {
					// Visible separators and items both count, and a visible item moves
					// lastVisiblePos away from firstPos, which ends any run of separators.
					if (((JMenuItem)menues[i]).isVisible()) {
						lastVisiblePos = i;
						ans ++;
					}

					if(menues[i] instanceof JMenu) {
						JMenu menu = (JMenu)menues[i];
						// The submenu's child zero is its popup, whose elements are counted, and
						// its stray separators are hidden in the same pass; the submenu itself
						// still counts as one visible entry even when it is disabled.
						int chkCount = visibleMenuCount(((JPopupMenu)menu.getSubElements()[0]).getSubElements());
						if (chkCount <= 0 ) {
							chgEnableList.put(menues[i], new Boolean(menu.isEnabled()));
							menu.setEnabled(false);
						}
					}
				}
			}

			// A trailing visible separator was counted in the loop, so it is hidden here and the
			// count reduced by one.
			if (lastVisiblePos == firstPos && lastVisiblePos < menues.length) {
				// 末尾に残ったセパレータを最終チェックで非表示にする
				if (menues[lastVisiblePos] instanceof Lap_Separator) {
					Lap_Separator ls = (Lap_Separator)menues[lastVisiblePos];
					// The state is stored only if not already present, so an earlier original
					// value is not overwritten.
					if (chgVisibleList.get(ls) == null) {
						chgVisibleList.put(menues[lastVisiblePos], new Boolean(((Lap_Separator)menues[lastVisiblePos]).isVisible()));
					}
					ls.setVisible(false);
					ans--;
				}
			}
		}

		return ans;
	}

	/**
	 * ポップアップメニュー表示中に行なったメニュー表示状態を復旧します
	 */
	private void restoreMenuStatus() {
		// Both maps are set to null after replay, so the next visibleMenuCount starts with empty
		// maps.
		if (chgVisibleList != null) {
			Set keys = chgVisibleList.keySet();
			Iterator it = keys.iterator();
			Object key = null;
			while (it.hasNext()) {
				key = it.next();
				boolean visible = ((Boolean)chgVisibleList.get(key)).booleanValue();
				((JComponent)key).setVisible(visible);
			}
			chgVisibleList = null;
		}
		if (chgEnableList != null) {
			Set keys = chgEnableList.keySet();
			Iterator it = keys.iterator();
			Object key = null;
			while (it.hasNext()) {
				key = it.next();
				boolean enab = ((Boolean)chgEnableList.get(key)).booleanValue();
				((JComponent)key).setEnabled(enab);
			}
			chgEnableList = null;
		}
	}

	/**
	 * オーバーライドしてSeparatorを返さないように変更
	 */
	public MenuElement[] getSubElements() {
		// Callers of this public method, including Swing's menu handling, see only real menu
		// items, while this class reads super.getSubElements where separators matter.
		MenuElement[] me = super.getSubElements();
		ArrayList al = new ArrayList();
		for (int i=0; i<me.length; i++) {
			if (! (me[i] instanceof Lap_Separator)) al.add(me[i]);
		}

		return (MenuElement[])al.toArray(new MenuElement[0]);
	}

	/**
	 * 内部クラス
	 * ●セパレータの表示/非表示のためのgetActionCommand()が使用出来るようにする。
	 */
	private static class Lap_Separator extends JPopupMenu.Separator implements MenuElement {
		String name;
		private final RJcPopupMenu owner;
		public Lap_Separator(RJcPopupMenu inst) {
			this(inst, null);
		}
		public Lap_Separator(RJcPopupMenu inst, RJcMenuAction action) {
			owner = inst;
			// The separator takes its command from the action's ACTION_COMMAND_KEY value, so
			// getMenuItem can find it; it is null when built without an action.
			name = (action == null) ? null : (String)(action.getValue(Action.ACTION_COMMAND_KEY));
		}
		public String getActionCommand() {
			return name;
		}
		/**
		 * Having no children and no-op event handlers lets this separator sit among the popup's
		 * menu elements without taking part in selection.
		 */
		public MenuElement[] getSubElements() {
			return new MenuElement[0];
		}
		public Component getComponent() {
			return this;
		}
		public void processKeyEvent(KeyEvent e, MenuElement path[], MenuSelectionManager manager) {
		}
        public void processMouseEvent(MouseEvent e, MenuElement path[], MenuSelectionManager manager) {
		}
		public void menuSelectionChanged(boolean isIncluded) {
		}
	}
}
