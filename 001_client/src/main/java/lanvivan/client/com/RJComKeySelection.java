/*
 * Combo-box key selection that builds a search string from keys typed within 1000 ms of each
 * other. It selects the first item whose text starts with that string, ignoring case, scanning
 * from around the current selection and wrapping to the top. Subclasses change the matching by
 * overriding updateSearchString, search or getString.
 */
package lanvivan.client.com;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * コンボボックスのキー選択
 * 続けて入力したキーを検索文字列とし、前方一致する項目を選択する。
 * 一定時間(1秒)入力が無いと検索文字列を新しくする。
 */
public class RJComKeySelection implements JComboBox.KeySelectionManager {

	// 検索文字列を新しくするまでの時間(ms)
	static final long RESET_TIME = 1000;

	// 検索文字列
	private String m_strSearch = "";
	// 前回の入力時刻
	private long m_lLastTime = 0;

	public int selectionForKey(char aKey, ComboBoxModel aModel) {
		long lNow = System.currentTimeMillis();
		// A pause longer than RESET_TIME starts a new search string.
		if (lNow - m_lLastTime > RESET_TIME) {
			m_strSearch = "";
		}
		m_lLastTime = lNow;

		int start = 0;
		Object selected = aModel.getSelectedItem();
		for (int i = 0; selected != null && i < aModel.getSize(); i++) {
			if (selected.equals(aModel.getElementAt(i))) {
				start = i + 1;
				break;
			}
		}

		updateSearchString(aKey);
		// With one typed character, the scan starts after the selected item. With several
		// characters, it rechecks the selected item itself, so that item stays chosen while it
		// still matches. For example, with nothing selected, start is 0 and search(1) begins at
		// index 0.
		int index = search(aModel, m_strSearch.length() > 1 ? start : start + 1);
		if (index < 0) {
			// 一致しない場合は入力したキーだけで探し直す
			m_strSearch = "";
			// After a failed match, the search string restarts as just this key.
			updateSearchString(aKey);
			index = search(aModel, start + 1);
		}
		return index;
	}

	/**
	 * 検索文字列に前方一致する項目を start の一つ前から探す (末尾の次は先頭へ戻る)
	 * @return 項目の位置、見つからない場合 -1
	 */
	public int search(ComboBoxModel aModel, int start) {
		int iSize = aModel.getSize();
		if (iSize == 0) return -1;
		if (start > 0) start--;
		for (int n = 0; n < iSize; n++) {
			// The modulo wraps past the last item back to index 0.
			int i = (start + n) % iSize;
			if (getString(aModel, i).toUpperCase().startsWith(getSearchString().toUpperCase())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 項目の表示文字列
	 */
	public String getString(ComboBoxModel aModel, int index) {
		Object obj = aModel.getElementAt(index);
		return (obj == null) ? "" : obj.toString();
	}

	/**
	 * 入力されたキーを検索文字列に加える
	 */
	public void updateSearchString(char aKey) {
		m_strSearch = m_strSearch + aKey;
	}

	public String getSearchString() {
		return m_strSearch;
	}

	public void setSearchString(String str) {
		m_strSearch = (str == null) ? "" : str;
	}
}
