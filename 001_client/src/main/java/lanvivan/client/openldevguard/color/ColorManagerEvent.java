/*
 * Event handed to color listeners; its source is the firing object.
 */
package lanvivan.client.openldevguard.color;

import java.util.EventObject;

/**
 * 色モデルの変更を通知するイベント
 */
public class ColorManagerEvent extends EventObject {

	public ColorManagerEvent(final Object source) {
		super(source);
	}
}
