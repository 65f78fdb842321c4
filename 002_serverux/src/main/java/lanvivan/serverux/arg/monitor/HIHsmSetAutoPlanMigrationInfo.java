package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that sets or removes the automatic migration plan: migration mode, how the plan is
 * made, the sampling term and the number of samplings.
 */
public class HIHsmSetAutoPlanMigrationInfo implements ApplyMonitor {

	public int setType;
	public int migrationMode;
	public int planCode;
	public int planParam;
	public Date dateFrom;
	public Date dateTo;
	public int samplingCount;

	public HIHsmSetAutoPlanMigrationInfo(int setType, int migrationMode, int planCode, int planParam,
			Date dateFrom, Date dateTo, int samplingCount) {
		this.setType = setType;
		this.migrationMode = migrationMode;
		this.planCode = planCode;
		this.planParam = planParam;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.samplingCount = samplingCount;
	}
}
