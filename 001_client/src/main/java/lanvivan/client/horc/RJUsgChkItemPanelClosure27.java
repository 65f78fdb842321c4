package lanvivan.client.horc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>説明: jCheckBox29 のアクションイベントを RJUsgChkItemPanel の<br>
 * リスナーメソッドに振り分けるイベントハンドラ用のクラスです。<br>
 */
class RJUsgChkItemPanelClosure27
	implements ActionListener {
	private final RJUsgChkItemPanel panel;

	/**
	 * 当クラスのコンストラクターです。
	 * @param panel チェックボックスが存在するRJUsgChkItemPanelクラス
	 */
	RJUsgChkItemPanelClosure27( final RJUsgChkItemPanel panel ) {
		this.panel = panel;
	}
	//ActionListener
	/**
	 * jCheckBox29 のイベント処理を呼び出します。
	 * @param event ActionEvent
	 */
	public void actionPerformed( ActionEvent event ) {
		// Passes the event to the panel's handler for jCheckBox29.
		this.panel.jCheckBox29_actionPerformed( event );
	}
}
