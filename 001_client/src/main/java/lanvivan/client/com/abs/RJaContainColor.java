/*
 * Contract for items that report a foreground Color through getForeground.
 */
package lanvivan.client.com.abs;

import java.awt.Color;

/**
 * 色を持つアイテム
 */
public interface RJaContainColor {
    public Color getForeground();
}
