/*
 * Carries counts for local replication as one flat value object. There are three pair counts, then
 * pair table and differential table counts that come as All and Remainder twins. Every field is
 * set one at a time through its setter, and nothing here derives one count from another or checks
 * them against each other.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Numbers of local replication pairs and the pair and differential tables they use.
 */
public class SJmoLocalReplicationSummary extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * All nine counts start at -1 rather than 0, so a reader can tell a count that was never
	 * filled in from a real zero.
	 */
	private int iSiPairNum = -1;

	/**
	 * Kept separate from iSiPairNum, so a reader adds the two itself if it needs a combined
	 * figure.
	 */
	private int iSiMfPairNum = -1;

	private int iQsPairNum = -1;

	/**
	 * The Si table counts form an All and Remainder twin, just like the general pair table and
	 * differential table counts below. Each value is stored exactly as given.
	 */
	private int iSiAllPairTblNum = -1;

	private int iSiRemainderPairTblNum = -1;

	/**
	 * These pair table counts are kept apart from the Si ones above, and no value is worked out
	 * from the other twin.
	 */
	private int iAllPairTblNum = -1;

	private int iRemainderPairTblNum = -1;

	/**
	 * The differential table counts follow the same All and Remainder layout as the pair table
	 * counts.
	 */
	private int iAllDiffTblNum = -1;

	private int iRemainderDiffTblNum = -1;

	public int getISiPairNum() {
		return iSiPairNum;
	}

	public void setISiPairNum(int iSiPairNum) {
		this.iSiPairNum = iSiPairNum;
	}

	public int getISiMfPairNum() {
		return iSiMfPairNum;
	}

	public void setISiMfPairNum(int iSiMfPairNum) {
		this.iSiMfPairNum = iSiMfPairNum;
	}

	public int getIQsPairNum() {
		return iQsPairNum;
	}

	public void setIQsPairNum(int iQsPairNum) {
		this.iQsPairNum = iQsPairNum;
	}

	public int getISiAllPairTblNum() {
		return iSiAllPairTblNum;
	}

	public void setISiAllPairTblNum(int iSiAllPairTblNum) {
		this.iSiAllPairTblNum = iSiAllPairTblNum;
	}

	public int getISiRemainderPairTblNum() {
		return iSiRemainderPairTblNum;
	}

	public void setISiRemainderPairTblNum(int iSiRemainderPairTblNum) {
		this.iSiRemainderPairTblNum = iSiRemainderPairTblNum;
	}

	public int getIAllPairTblNum() {
		return iAllPairTblNum;
	}

	public void setIAllPairTblNum(int iAllPairTblNum) {
		this.iAllPairTblNum = iAllPairTblNum;
	}

	public int getIRemainderPairTblNum() {
		return iRemainderPairTblNum;
	}

	public void setIRemainderPairTblNum(int iRemainderPairTblNum) {
		this.iRemainderPairTblNum = iRemainderPairTblNum;
	}

	public int getIAllDiffTblNum() {
		return iAllDiffTblNum;
	}

	public void setIAllDiffTblNum(int iAllDiffTblNum) {
		this.iAllDiffTblNum = iAllDiffTblNum;
	}

	public int getIRemainderDiffTblNum() {
		return iRemainderDiffTblNum;
	}

	public void setIRemainderDiffTblNum(int iRemainderDiffTblNum) {
		this.iRemainderDiffTblNum = iRemainderDiffTblNum;
	}
}
