/*
 * Keeps one shared RJDataControl, given by the subclass constructor. It builds display messages by
 * passing that control, an error position and an error code to RJCom.getMsg. Subclasses reach the
 * same control object through getDataCtl.
 */
package lanvivan.client.openldevguard.gui;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**
 * データコントロールの窓口の基底クラスです。<br>
 * 共通のデータコントロールを保持し、エラー位置とコードからメッセージを作成します。
 */
public abstract class DefaultDataControlWrapper implements DataControlWrapper {

	/** 共通のデータコントロール */
	private final RJDataControl mdtcDataControl;

	protected DefaultDataControlWrapper(RJDataControl dataControl) {
		mdtcDataControl = dataControl;
	}

	/**
	 * 共通のデータコントロールを取得します。
	 *
	 * @return データコントロール
	 */
	public final RJDataControl getDataCtl() {
		return mdtcDataControl;
	}

	/**
	 * エラー位置とエラーコードからメッセージを作成します。
	 *
	 * @param position エラー位置
	 * @param code エラーコード
	 * @return メッセージ
	 */
	public final RJDataMsg createMessageObject(int position, int code) {
		return RJCom.getMsg(mdtcDataControl, position, code);
	}
}
