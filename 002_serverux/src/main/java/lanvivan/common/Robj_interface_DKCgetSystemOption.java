/*
 * Gives a CLPR count, and whether an option, given by its int number, is enabled.
 */
package lanvivan.common;

public interface Robj_interface_DKCgetSystemOption {

	public int getNCLPR();

	public boolean isEnable(int iOption);
}
