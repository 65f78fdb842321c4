package lanvivan.serverux.data;

import java.util.Date;

/**
 * State of the automatic migration plan with its creation time and the next migration time.
 */
public class HIHsmAutoPlanStatus extends MonitorInfo {

	public int iStatus;
	public Date dateCreateDate;
	public Date dateNextMigrationDate;

	public int getStatus() {
		return iStatus;
	}

	public Date getCreateDate() {
		return dateCreateDate;
	}

	public Date getNextMigrationDate() {
		return dateNextMigrationDate;
	}
}
