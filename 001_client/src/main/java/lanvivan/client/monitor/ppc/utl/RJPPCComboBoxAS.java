package lanvivan.client.monitor.ppc.utl;

import java.awt.Color;

import javax.swing.JComboBox;

/**
 * Editable combo box of the WWN dialogs: the WWNs offered are its items, and what the user types
 * or picks is read back as text.
 */
public class RJPPCComboBoxAS extends JComboBox {

	public RJPPCComboBoxAS() {
		super();
		setBackground(Color.white);
	}

	/**
	 * 項目を追加する。
	 */
	public void addItems(String[] items) {
		for (int i = 0; i < items.length; i++) {
			addItem(items[i]);
		}
	}

	/**
	 * 項目を追加し、指定の文字列を表示する（項目にない文字列でもよい）。
	 */
	public void addItems(String[] items, String current) {
		addItems(items);
		setSelectedItem(current);
	}

	/**
	 * 入力欄の文字列を返す。
	 */
	public String getText() {
		Object item = isEditable() ? getEditor().getItem() : getSelectedItem();
		return item == null ? "" : item.toString();
	}
}
