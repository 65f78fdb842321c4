/*
 * Combo box that applies the shared item font, adds string arrays in order, and selects an entry
 * by its displayed text.
 */
package lanvivan.client.com;

import javax.swing.JComboBox;

/**
 * コンボボックス共通クラス
 */
public class RJComCBox extends JComboBox {

	public RJComCBox() {
		super();
		setFont(RJComFont.itemFont);
	}

	/**
	 * 文字列の配列を項目に追加する
	 */
	public void addItems(String[] items) {
		// A null array throws NullPointerException before any item is added.
		for (int i = 0; i < items.length; i++) {
			addItem(items[i]);
		}
	}

	/**
	 * 指定文字列と同じ項目を選択する
	 * 見つからない場合は選択を変えない。
	 */
	public void setSelectedStringIndex(String str) {
		int iCnt = getItemCount();
		for (int i = 0; i < iCnt; i++) {
			Object item = getItemAt(i);
			// Items are compared by toString; the first match wins, and null items are skipped.
			if (item != null && item.toString().equals(str)) {
				setSelectedIndex(i);
				return;
			}
		}
	}
}
