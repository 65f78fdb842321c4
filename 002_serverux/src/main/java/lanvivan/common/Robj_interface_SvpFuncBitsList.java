/*
 * Map-like lookup by int bit ID: containsKey tests for an entry and get fetches it.
 */
package lanvivan.common;

public interface Robj_interface_SvpFuncBitsList {

	public boolean containsKey(int iBitId);

	public Robj_interface_SvpFuncBit get(int iBitId);
}
