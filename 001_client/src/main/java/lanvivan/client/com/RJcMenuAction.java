/*
 * Swing Action for a menu entry that carries a localised label, an item kind (standard, radio,
 * check or separator), an optional group ID and optional sub-items, and that forwards action
 * events to one registered listener.
 */
package lanvivan.client.com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class RJcMenuAction extends AbstractAction implements ItemListener{
	public static final int TYPE_STANDARD = 0;
	public static final int TYPE_RADIO = 1;
	public static final int TYPE_CHECK = 2;
	public static final int TYPE_SEPARATOR = 3;

	protected RJcMenuAction[] subItems = null;
	protected ActionListener actionListener = null;
	protected int type = TYPE_SEPARATOR;
	protected String groupID = null;

	/**
	 * RJcMenuActionクラスのコンストラクタ
	 */
	public RJcMenuAction() {
		// The no-argument form builds an unnamed separator entry.
		this(null,TYPE_SEPARATOR);
	}
	public RJcMenuAction(String itemKey) {
		this(itemKey,TYPE_STANDARD,null);
	}
	public RJcMenuAction(String itemKey,int type) {
		this(itemKey,type,null);
	}
	public RJcMenuAction(String itemKey,int type,String groupID) {
		super();
		this.type = type;
		this.groupID = groupID;
		// A null key returns before NAME, the command key and the sub-items are set, so such an
		// action has no label and getSubItems returns null.
		if (itemKey==null) return;
		String itemName = RJcGuide.text(itemKey);	// Local文字に変換。無ければキーをそのまま使う
		if (itemName==null) itemName = itemKey;
		this.putValue(Action.NAME,itemName);
		this.putValue(Action.ACTION_COMMAND_KEY,itemKey);	// ACTION_COMMAND_KEYは常に変換前のキーにする
		// createSubItems is called from the constructor, so an override runs before its own
		// subclass's field initialisers.
		this.setSubItems(this.createSubItems());
	}
	/**
	 * ActionListenerを登録する。
	 * @param al ActionListener
	 */
	public void setActionListener(ActionListener al) {
		this.actionListener = al;
	}
	/**
	 * このActionのGroup種別を取得する。
	 * @return type TYPE_STANDARD/TYPE_RADIO/TYPE_CHECK/TYPE_SEPARATOR
	 */
	public int getType() {
		return this.type;
	}
	/**
	 * このActionのGroupIDを取得する。
	 * @return groupID GroupID
	 */
	public String getGroupID() {
		return this.groupID;
	}
	/**
	 * サブメニューを作成・取得する。
	 * @return RJcMenuAction
	 */
	public RJcMenuAction[] createSubItems() {
		// Returns null here, so an item has no submenu unless a subclass overrides this.
		return null;
	}
	/**
	 * このActionのサブメニューをセットする。
	 * @param subItems サブメニューの配列
	 */
	public void setSubItems(RJcMenuAction[] subItems) {
		this.subItems = subItems;
	}
	/**
	 * このActionのサブメニューを取得する。
	 * @return RJcMenuAction
	 */
	public RJcMenuAction[] getSubItems() {
		return this.subItems;
	}
	/**
	 * ActionListenerのコールバックを行う。
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		// Without a registered listener the event is dropped.
		if (this.actionListener != null) this.actionListener.actionPerformed(e);
	}
	/**
	* ItemListenerのコールバックを行う。
	* @param e ItemEvent
	*/
	public void itemStateChanged(ItemEvent e) {
	}

}
