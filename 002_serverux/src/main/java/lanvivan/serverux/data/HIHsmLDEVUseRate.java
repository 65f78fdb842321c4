package lanvivan.serverux.data;

/**
 * Use rate of one LDEV with its migration history, its access shares and the rates expected
 * after migration.
 */
public class HIHsmLDEVUseRate extends HIHsmUseRateBase {

	public int iTotalMoveHistory;
	public int iReadRandomAccess;
	public int iReadSequentialAccess;
	public int iWriteRandomAccess;
	public int iWriteSequentialAccess;
	public int iAfterMigrationAverage;
	public int iAfterMigrationMax;

	public int getTotalMoveHistory() {
		return iTotalMoveHistory;
	}

	public int getReadRandomAccess() {
		return iReadRandomAccess;
	}

	public int getReadSequentialAccess() {
		return iReadSequentialAccess;
	}

	public int getWriteRandomAccess() {
		return iWriteRandomAccess;
	}

	public int getWriteSequentialAccess() {
		return iWriteSequentialAccess;
	}

	public int getAfterMigrationAverage() {
		return iAfterMigrationAverage;
	}

	public int getAfterMigrationMax() {
		return iAfterMigrationMax;
	}
}
