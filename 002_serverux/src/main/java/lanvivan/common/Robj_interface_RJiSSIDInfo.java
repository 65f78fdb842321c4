/*
 * An SSID with the LDKC, CU and start and end LDEV it covers.
 */
package lanvivan.common;

public interface Robj_interface_RJiSSIDInfo {

	public int getISSID();

	public short getSLDKC();

	public short getSCU();

	public short getSStartLDEV();

	public short getSEndLDEV();
}
