package lanvivan.serverux.data;

import java.util.Date;

/**
 * Conditions of the automatic migration: its start time, the time it may take, the use rate
 * and the number of volumes.
 */
public class HIHsmAutoPlanConditionInfo extends MonitorInfo {

	public Date dateMigrationStartTime;
	public int iTimeRequired;
	public int iUseRate;
	public int iLdevCount;

	public Date getMigrationStartTime() {
		return dateMigrationStartTime;
	}

	public int getTimeRequired() {
		return iTimeRequired;
	}

	public int getUseRate() {
		return iUseRate;
	}

	public int getLdevCount() {
		return iLdevCount;
	}
}
