/*
 * Read view of a format progress: a format flag, a progress value and an error code.
 */
package lanvivan.common;

public interface Robj_interface_CVSgetLDEVFormatProgInfo {

	public int getNFormatFlag();

	public int getNProg();

	public int getNErrCode();
}
