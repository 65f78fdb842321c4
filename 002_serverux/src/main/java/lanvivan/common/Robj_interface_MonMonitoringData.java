/*
 * Existence flag, start and end Date, and an interval for one monitoring range.
 */
package lanvivan.common;

import java.util.Date;

public interface Robj_interface_MonMonitoringData {

	public boolean isExist();

	public Date getStartDate();

	public Date getEndDate();

	public int getInterval();
}
