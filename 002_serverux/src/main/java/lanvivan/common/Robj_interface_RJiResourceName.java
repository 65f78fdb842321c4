/*
 * Exposes only an int type.
 */
package lanvivan.common;

public interface Robj_interface_RJiResourceName {

	public int getType();
}
