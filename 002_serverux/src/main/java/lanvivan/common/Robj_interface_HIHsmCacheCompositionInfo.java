/*
 * Has the same two index lookups as the CSW composition interface, but is declared separately.
 */
package lanvivan.common;

public interface Robj_interface_HIHsmCacheCompositionInfo {

	public int getNumber(int index);

	public String getName(int index);
}
