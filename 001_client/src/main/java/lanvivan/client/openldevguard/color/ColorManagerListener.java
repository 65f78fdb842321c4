package lanvivan.client.openldevguard.color;

import java.util.EventListener;

/**
 * 色モデル変更を通知するインターフェース。
 */
public interface ColorManagerListener extends EventListener {
	/**
	 * 色モデルが変更された時に呼ばれる。
	 */
	public void modelChanged(ColorManagerEvent prmfcdqEvent);
}
