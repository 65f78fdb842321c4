/*
 * Builds the main menu by loading function and tab ID classes by name, and keeps the single shared
 * manager as the root of the resulting ID tree. Each function ID gets its tab IDs as children, and
 * every tab menu item joins one ButtonGroup and a name map used by initSelectedID. Selection
 * arrives through itemStateChanged, which records the previous and current function ID, forwards
 * the event and repaints the parent panel. A dummy tab in the same group lets clearSelection
 * deselect every real tab.
 */
package lanvivan.client.com;

import java.awt.event.ItemEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.SingleSelectionModel;

/*
 *====================================================================
 * ＩＤ管理クラス
 *		＜主な用途＞
 *			Main画面のメニュー＆タブのＩＤ(選択,表示制御等)を一元管理
 *====================================================================
 */
public class RJcIDManager extends RJcID {
	/**
	 * Created by the first createManager call; later calls return it and ignore their class names.
	 */
	private static RJcIDManager manager = null;
  private HashMap tabMap  = new HashMap();
  private ButtonGroup group  = new ButtonGroup();
  
  private JPanel   parent = null;
  /**
   * Never added to the menu; its item sits only in the group, so clicking it unselects the others.
   */
  private RJcTabID dummyID      = new RJcTabID("Dummy");
  private SingleSelectionModel saveSelectionModel = null;

	/**
	 * 初期化処理
	 * @param classNames String[]
	 * @return RJcIDManager
	 */
	public static RJcIDManager createManager(String[] classNames) {
		if(manager == null) {
			manager = new RJcIDManager(classNames);
		}
		return manager;
	}
	/*
	 * 参照処理
	 */
	/**
	 * マネージャ取得
	 * @return RJcIDManager
	 */
	public static RJcIDManager getManager() {
		return manager;
	}
	/******************************
	 * コンストラクタ
	 * ここですべてのＩＤオブジェクトが確定する
	 * @param classNames classNames
	 */
	public RJcIDManager(String[] classNames) {
		// メニューの作成
		menuItem = new JMenu();
		// Colors come from COMMON MenuFgClr and MenuBgClr, so the guide should be loaded first,
		// otherwise they are null.
		menuItem.setForeground(getColor("MenuFgClr"));
		menuItem.setBackground(getColor("MenuBgClr"));
		for(int i = 0; i < classNames.length; i++) {
			// A function class that fails to load gives null, and that function and its tabs are
			// left out.
			RJcFuncID fID = (RJcFuncID) newInstance(classNames[i]);
			if(fID != null) {
				// 子孫のＩＤを追加・登録
				String[] childNames = fID.getChildIDNames();
				for(int j = 0; j < childNames.length; j++) {
					// A child class that fails to load gives null here and is skipped.
					RJcTabID tID = (RJcTabID) newInstance(childNames[j]);
					if(tID == null) continue;
					fID.addChildID(tID);
					group.add(tID.getMenuItem());
					tabMap.put(tID.getID(), tID);
				}
				addChildID(fID);
				menuItem.add(fID.getMenuItem());
			}
		}
		// Added last so that clicking it can turn off whichever real tab is selected.
		group.add(dummyID.getMenuItem());
	}

	/****************************************
	 * 選択処理
	 *
	 * @param tabKey タブキー
	 */
	public void initSelectedID(String tabKey) {
		RJcTabID tID = null;
		if(tabKey != null) {
		   tID = (RJcTabID) tabMap.get(tabKey);
		}
		// 見つからなければ使用可能なIDを検索
		if(tID == null) {
			// Falls back to the first usable ID, which depends on reflectVisibleMenu having filled
			// the child lists.
			tID = (RJcTabID) searchEnabledID();
		}
		// Clicking the item fires its listeners, which is how selectedID gets updated.
		if (tID != null) tID.doClick();
	}

	/****************************************
	 *	選択状態ＩＤの取得(=selectedID)
	 * @return RJcFuncID
	 ****************************************/
	public RJcFuncID getSelectedID() {
		return (RJcFuncID) selectedID;
	}

	/************************************
	 * 選択状態解除メソッド
	 *
	 ***********************************/
	public void clearSelection() {
		if(selectedID != null){
			// Needed only when something is selected; the group then unselects the real tab.
			dummyID.doClick();
		}
	}
	/***
	 * 抹消された選択状態を復帰させる
	 */
	public void restoreSelection() {
		putLog("[IDManager]", "[restore]", "restoreSelection "+
			preSelectedID);
		super.restoreSelection();
	}

	/*********************************************************
	 * 選択時リスナ
	 * 選択中IDの更新を行う
	 *
	 * @param e		イベント
	 ********************************************************/
	public void itemStateChanged(ItemEvent e) {
		// 現セレクションと同じ場合何もしない。
		RJcFuncID fID = (RJcFuncID) e.getItem();
		// Repeated events for the current function ID are ignored, apart from the repaint.
		if(selectedID == null || !selectedID.equals(fID)) {
			// Saved so that restoreSelection can return to it; the old ID's selected model is
			// cleared before switching.
			preSelectedID = selectedID;
			if(selectedID != null) {
				((RJcFuncID) selectedID).setSelectedModel(null);
			}
			selectedID = (RJcFuncID) e.getItem();
			if(listener != null) listener.itemStateChanged(e);
		}
		if(parent != null) parent.repaint();
	}
	/**
	 * 親パネルを設定
	 * @param pa
	 */
	public void setParent(JPanel pa) {
		parent = pa;
	}
	/****************************************
	 * 動的クラスローディング・インスタンス生成
	 *
	 * @param className	完全名
	 * @return RJcID  IDインスタンス
	 ***************************************/
		protected RJcID newInstance(String className) {

				RJcID id = null;

		try {
					// Requires a public no-argument constructor; each failure except one is logged
					// and gives null.
					id = (RJcID) Class.forName(className)
									  .getConstructor()
										   .newInstance();
				} catch (ClassNotFoundException e) {
					putLog("[ID Manager]", "[reflect]",
						(new StringBuffer()).append("[").append(className).
							append("] ").append(e).toString());
				} catch(NoSuchMethodException e) {
					putLog("[ID Manager]", "[reflect]",
						(new StringBuffer()).append("[").append(className).
								append("] ").append(e).toString());
				} catch(InvocationTargetException e) {
					// A constructor that throws is not swallowed: after logging, its cause is
					// rethrown inside a RuntimeException.
					putLog("[ID Manager]", "[reflect]",
										(new StringBuffer()).append("[").append(className).
												append("] ").append(e).toString());
					// 生成時の原因例外を伝播する
					throw (RuntimeException) (new RuntimeException()).initCause(e.getCause());
				} catch(IllegalAccessException e) {
					putLog("[ID Manager]", "[reflect]",
										(new StringBuffer()).append("[").append(className).
									append("] ").append(e).toString());
				} catch(IllegalArgumentException e) {
					putLog("[ID Manager]", "[reflect]",
										(new StringBuffer()).append("[").append(className).
									append("] ").append(e).toString());
				} catch(InstantiationException e) {
					putLog("[ID Manager]", "[reflect]",
								(new StringBuffer()).append("[").append(className).
								append("] ").append(e).toString());
				}
	    return id;
  }

	/*************************************************
	 * タブID名とタブIDの対応表を返す。
	 * @return HashMap
	 */
	public HashMap gettabMap() {
		return tabMap;
	}

}
