/*
 * Extends detail 3 with the isBAlu and isBSlu flags.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVInfoDetail5 extends Robj_interface_RJiLDEVInfoDetail3 {

	public boolean isBAlu();

	public boolean isBSlu();
}
