/*
 * Looks up guidance strings and colors by "panel/item" key, with black as the default color
 * constant.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Color;
import java.util.Set;

/**
 * 画面で使うガイダンス(文字列と色)をキーで引くためのインタフェースです。<br>
 * キーは "パネル/項目" の形式です。
 */
public interface GuidancePool {

	/** ガイダンスの既定の色 */
	Color DEFAULT_COLOR = Color.BLACK;

	Set keySet();

	String getString(String key);

	Color getColor(String key);
}
