package lanvivan.client.com;

import javax.swing.ComboBoxModel;

/**
 * ポート名コンボボックスのキー選択
 * "CL1-A" の項目を "1A" のように "CL" と "-" を除いた文字で探す。
 */
public class RJComKeySelectionForPort extends RJComKeySelection {

	public String getString(ComboBoxModel aModel, int index) {
		String str = super.getString(aModel, index).toUpperCase();
		if (str.startsWith("CL")) {
			str = str.substring(2);
		}
		return str.replaceAll("-", "");
	}
}
