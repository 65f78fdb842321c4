package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that sets or removes the conditions of the automatic migration: start time, time it
 * may take, use rate and number of volumes.
 */
public class HIHsmSetAutoPlanConditionInfo implements ApplyMonitor {

	public int setType;
	public Date migrationTime;
	public int duration;
	public int useRate;
	public int volumes;

	public HIHsmSetAutoPlanConditionInfo(int setType, Date migrationTime, int duration, int useRate, int volumes) {
		this.setType = setType;
		this.migrationTime = migrationTime;
		this.duration = duration;
		this.useRate = useRate;
		this.volumes = volumes;
	}
}
