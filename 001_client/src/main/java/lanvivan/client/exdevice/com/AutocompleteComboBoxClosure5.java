package lanvivan.client.exdevice.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JList;

/**
 * <code>AutocompleteComboPopup</code> のマウスアダプタクラスです。
 * このアダプタクラスは、リスト内容の選択時の処理を取り扱います。
 * 
 * @see 		javax.swing.plaf.basic.BasicComboPopup#list
 */
class AutocompleteComboBoxClosure5 extends MouseAdapter {

	/** 親となる <code>AutocompleteComboPopup</code> オブジェクト */
	private final AutocompleteComboBox.AutocompleteComboPopup popup;

	
	/**
	 * <code>AutocompleteComboBoxClosure5</code>を構築します。
	 * 
	 * @param	p		<code>AutocompleteComboPopup</code>
	 */
	AutocompleteComboBoxClosure5( AutocompleteComboBox.AutocompleteComboPopup p ) {
		popup = p;
	}


	/**
	 * コンボボックスのリストからマウスイベントが発生した時にコンボボックスと
	 * 選択項目の状態を変更します。
	 */
	public void mouseReleased(MouseEvent anEvent) {
		// This cast requires the popup to belong to an AutocompleteComboBox.
		AutocompleteComboBox comboBox = 
					(AutocompleteComboBox)popup.getComboBox();
		JList list = popup.getList();

		// This branch runs only when a row within the list is selected.
		if( list.getSelectedIndex() >= 0 ) {
			
			Object item = list.getSelectedValue();
			
			// セレクトしたアイテムをセットします。
			comboBox.setSelectedItem(item);
			
			// ListPopupを隠します。
			popup.hide();
			
			// 選択された文字列をコンボボックスのエディタへ表示します。
			if( comboBox.isEditable() ) {
				ComboBoxEditor editor = comboBox.getEditor();
			    
				if( editor != null ) {
					// エディタの変更でポップアップが再表示されないようにします。
					comboBox.setShowPopupList( false );

					editor.setItem(item);
				}
			}
		}
		else {	// その他の場合(これは選択肢ではないです)
			
			popup.hide();
		}
	}

}
