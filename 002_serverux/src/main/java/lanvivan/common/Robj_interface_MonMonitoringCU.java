/*
 * One CU, given by LDKC and CU number, with a flag for whether it is a monitoring target.
 */
package lanvivan.common;

public interface Robj_interface_MonMonitoringCU {

	public short getSLDKC();

	public short getSCU();

	public boolean isTarget();
}
