/*
 * Editable combo box for WWN entry whose text comes from the typed editor value when editable and
 * from the selected item otherwise.
 */
package lanvivan.client.lunm;

import lanvivan.client.com.RJComCBox;

/**
 * WWN入力用の編集可能コンボボックス
 */
public class RJLunCBox extends RJComCBox {

	public RJLunCBox() {
		super();
	}

	/**
	 * 項目を追加し、指定文字列を入力欄に表示する
	 */
	public void addItems(String[] items, String item) {
		addItems(items);
		setSelectedItem(item);
	}

	/**
	 * 入力欄の文字列
	 */
	public String getText() {
		// The editor item holds typed text not yet committed as the selection; null becomes an
		// empty string.
		Object item = isEditable() ? getEditor().getItem() : getSelectedItem();
		return (item == null) ? "" : item.toString();
	}

	/**
	 * 入力欄にフォーカスを移す
	 */
	public void setFocus() {
		getEditor().getEditorComponent().requestFocus();
		getEditor().selectAll();
	}
}
