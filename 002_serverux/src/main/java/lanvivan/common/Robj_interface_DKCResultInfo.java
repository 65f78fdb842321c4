/*
 * Three int results per entry: output result, shredding result and percent;
 * Robj_interface_DKCgetShreddingStatus returns an array of them.
 */
package lanvivan.common;

public interface Robj_interface_DKCResultInfo {

	public int getNOutputResult();

	public int getNShreddingResult();

	public int getNPercent();
}
