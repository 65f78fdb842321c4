/*
 * Contract for items that supply an Icon; RJaDefaultTableCellRenderer draws getIcon() in table
 * cells.
 */
package lanvivan.client.com.abs;

import javax.swing.Icon;

/**
 * アイコンを持つアイテム
 */

public interface RJaContainIcon {

	public Icon getIcon();

	public Icon getIcon(boolean selected);
}
