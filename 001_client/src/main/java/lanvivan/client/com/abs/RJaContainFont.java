/*
 * Contract for items that report a font style as a boxed Integer.
 */
package lanvivan.client.com.abs;

/**
 * フォントを持つアイテム
 */

public interface RJaContainFont {
	public Integer getFontStyle();
}
