/*
 * Holds two monitoring ranges, short and long, each as a Robj_interface_MonMonitoringData.
 */
package lanvivan.common;

public interface Robj_interface_MonMonitoringInfo {

	public Robj_interface_MonMonitoringData getShortRangeInfo();

	public Robj_interface_MonMonitoringData getLongRangeInfo();
}
