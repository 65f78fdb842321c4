/*
 * Key selection that searches with only the last typed key. It hands the base search start+1, so
 * the base search's decrement leaves the scan beginning at start.
 */
package lanvivan.client.com;

import javax.swing.ComboBoxModel;

/**
 * 標準のキー選択
 * 入力した一文字で始まる、選択中の項目の次の項目を選択する。
 */
public class RJComStdKeySelection extends RJComKeySelection {

	public void updateSearchString(char aKey) {
		setSearchString(String.valueOf(aKey));
	}

	public int search(ComboBoxModel aModel, int start) {
		// 選択中の項目は対象にしない
		return super.search(aModel, start + 1);
	}
}
