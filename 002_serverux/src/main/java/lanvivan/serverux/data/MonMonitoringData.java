package lanvivan.serverux.data;

import java.io.Serializable;
import java.util.Date;

import lanvivan.common.Robj_interface_MonMonitoringData;

/**
 * The samples held for one range (short or long): whether there are any, the first and last
 * sampling time and the interval in seconds.
 */
public class MonMonitoringData implements Serializable, Robj_interface_MonMonitoringData {

	public boolean bExist;
	public Date dateStart;
	public Date dateEnd;
	public int iInterval;

	public boolean isExist() {
		return bExist;
	}

	public Date getStartDate() {
		return dateStart;
	}

	public Date getEndDate() {
		return dateEnd;
	}

	public int getInterval() {
		return iInterval;
	}
}
