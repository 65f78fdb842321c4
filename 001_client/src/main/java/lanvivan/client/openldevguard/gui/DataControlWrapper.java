package lanvivan.client.openldevguard.gui;

import lanvivan.client.data.RJDataMsg;

/**
 * 画面からデータコントロールへの窓口です。
 */
public interface DataControlWrapper {

	/**
	 * エラー位置とエラーコードから表示するメッセージを作成します。
	 *
	 * @param position エラー位置
	 * @param code エラーコード
	 * @return メッセージ
	 */
	RJDataMsg createMessageObject(int position, int code);
}
