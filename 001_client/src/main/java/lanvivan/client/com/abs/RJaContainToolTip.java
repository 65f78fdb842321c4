/*
 * Contract for items that supply their tool tip text as a String.
 */
package lanvivan.client.com.abs;

/**
 * ツールチップを持つアイテム
 */

public interface RJaContainToolTip {
	public String getToolTip();
}
