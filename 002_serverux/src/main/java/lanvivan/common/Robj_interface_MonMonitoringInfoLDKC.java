/*
 * Adds a status flag, an interval, the target CUs and a time zone ID to the short and long ranges
 * it inherits.
 */
package lanvivan.common;

public interface Robj_interface_MonMonitoringInfoLDKC extends Robj_interface_MonMonitoringInfo {

	public boolean isStatus();

	public int getInterval();

	public Robj_interface_MonMonitoringCU[] getTargetCU();

	public String getTimeZoneID();
}
