package lanvivan.serverux.arg.monitor;

/**
 * Asks for the migration history entries from one position to another (a
 * HIHsmMigrationHistoryEx).
 */
public class HIHsmMigrationHistoryArgInfoEx extends MonArg {

	public int iFrom;
	public int iTo;

	public void setFrom(int from) {
		iFrom = from;
	}

	public void setTo(int to) {
		iTo = to;
	}
}
