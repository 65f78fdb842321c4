/*
 * Gives a part code, a single error code and an array of error codes.
 */
package lanvivan.common;

public interface Robj_interface_HIHsmErrorInfo {

	public int getPartCode();

	public int getErrorCode();

	public int[] getErrorCodes();
}
