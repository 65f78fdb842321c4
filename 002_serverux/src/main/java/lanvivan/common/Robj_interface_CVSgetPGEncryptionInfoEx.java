/*
 * Reads FB4, PG and an encryption value, with the same getter names as Robj_interface_RJiPGIndex
 * but without extending it.
 */
package lanvivan.common;

public interface Robj_interface_CVSgetPGEncryptionInfoEx {

	public int getIFB4();

	public int getIPG();

	public int getIEncrypt();
}
