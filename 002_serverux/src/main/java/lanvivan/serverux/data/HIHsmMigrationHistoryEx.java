/*
 * Holds one page of migration history as parallel arrays, where index i across all of them is one
 * migration: its date, action, source and target volume and parity group, and owner. iTotalCount
 * counts the entries of every page, while getSize counts only this page.
 */
package lanvivan.serverux.data;

import java.util.Date;

/**
 * One page of the migration history, one array entry per migration, with the count of all
 * entries.
 */
public class HIHsmMigrationHistoryEx extends MonitorInfo {

	public Date[] dateMigrationDate;
	public int[] iAction;
	public int[] iSourceFB4;
	public int[] iSourcePG;
	public int[] iSourceLDKC;
	public int[] iSourceCU;
	public int[] iSourceLDEV;
	public int[] iTargetFB4;
	public int[] iTargetPG;
	public int[] iTargetLDKC;
	public int[] iTargetCU;
	public int[] iTargetLDEV;
	public int[] iOwnerID;
	public int iTotalCount;

	public Date[] getMigrationDate() {
		return dateMigrationDate;
	}

	public int[] getAction() {
		return iAction;
	}

	public int[] getSourceFB4() {
		return iSourceFB4;
	}

	public int[] getSourcePG() {
		return iSourcePG;
	}

	public int[] getSourceLDKC() {
		return iSourceLDKC;
	}

	public int[] getSourceCU() {
		return iSourceCU;
	}

	public int[] getSourceLDEV() {
		return iSourceLDEV;
	}

	public int[] getTargetFB4() {
		return iTargetFB4;
	}

	public int[] getTargetPG() {
		return iTargetPG;
	}

	public int[] getTargetLDKC() {
		return iTargetLDKC;
	}

	public int[] getTargetCU() {
		return iTargetCU;
	}

	public int[] getTargetLDEV() {
		return iTargetLDEV;
	}

	public int[] getOwnerID() {
		return iOwnerID;
	}

	public int getTotalCount() {
		return iTotalCount;
	}

	/**
	 * Takes the page size from dateMigrationDate alone and returns 0 while it is null. For
	 * example, a page of 20 dates gives 20 even when iTotalCount is 350.
	 */
	public int getSize() {
		return dateMigrationDate == null ? 0 : dateMigrationDate.length;
	}
}
