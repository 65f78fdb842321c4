/*
 * Exposes only a long error code.
 */
package lanvivan.common;

public interface Robj_interface_POOLsetPbTSMOptionAOUVolData {

	public long getLErrorCode();
}
