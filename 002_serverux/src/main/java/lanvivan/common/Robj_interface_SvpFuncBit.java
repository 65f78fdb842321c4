/*
 * Exposes one int value.
 */
package lanvivan.common;

public interface Robj_interface_SvpFuncBit {

	public int getNValue();
}
