/*
 * Read view of a quick-format state: a flag and a progress value.
 */
package lanvivan.common;

public interface Robj_interface_CVSgetPreQuickFormatProgInfo {

	public int getIQFormatFlag();

	public int getIProg();
}
