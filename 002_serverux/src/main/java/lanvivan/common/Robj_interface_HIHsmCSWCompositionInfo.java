/*
 * Looks up a number and a name by the same int index.
 */
package lanvivan.common;

public interface Robj_interface_HIHsmCSWCompositionInfo {

	public int getNumber(int index);

	public String getName(int index);
}
