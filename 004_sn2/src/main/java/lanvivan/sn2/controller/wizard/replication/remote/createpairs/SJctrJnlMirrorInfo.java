package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

/**
 * How a journal mirror (or a consistency group) is used while journal copy (UR) pairs are created:
 * its master and restore journals, mirror ID, path group, consistency group, the serial number of
 * the remote storage system, the position of the local volumes and the number of pairs on it.
 */
public class SJctrJnlMirrorInfo {

	private final int masterJournalId;

	private final int mirrorId;

	private final int restoreJournalId;

	private final int pathGrpId;

	private final int ctgId;

	private final String sn;

	private final int localPairPosition;

	private int numOfPair = 0;

	public SJctrJnlMirrorInfo(int masterJournalId, int mirrorId, int restoreJournalId, int pathGrpId,
			int ctgId, String sn, int localPairPosition) {
		this.masterJournalId = masterJournalId;
		this.mirrorId = mirrorId;
		this.restoreJournalId = restoreJournalId;
		this.pathGrpId = pathGrpId;
		this.ctgId = ctgId;
		this.sn = sn;
		this.localPairPosition = localPairPosition;
	}

	/**
	 * Adds to the number of pairs (a negative number takes them away).
	 * @param num number of pairs added
	 */
	public void addPairNum(int num) {
		numOfPair += num;
	}

	public int getNumOfPair() {
		return numOfPair;
	}

	public int getMasterJournalId() {
		return masterJournalId;
	}

	public int getMirrorId() {
		return mirrorId;
	}

	public int getRestoreJournalId() {
		return restoreJournalId;
	}

	public int getPathGrpId() {
		return pathGrpId;
	}

	public int getCtgId() {
		return ctgId;
	}

	public String getSn() {
		return sn;
	}

	public int getLocalPairPosition() {
		return localPairPosition;
	}
}
