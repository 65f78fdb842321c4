/*
 * An SSID boundary, a maximum CU count and the SSID entries.
 */
package lanvivan.common;

public interface Robj_interface_RJiSSIDInfoDetail {

	public short getSSSIDBoundary();

	public short getSMaxCUCount();

	public Robj_interface_RJiSSIDInfo[] getObjSSID();
}
