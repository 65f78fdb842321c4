package lanvivan.client.horc;

/**
 * Display filter of the pair list. A status field is 1 when pairs of that status are shown and
 * 0 when they are hidden; any other field is -1 when it does not filter, else the value the
 * pairs must have.
 */
public class RJRmcpDisplayFilterClass {

	// status
	public int SMPL = 1;
	public int COPY = 1;
	public int PAIR = 1;
	public int PSUSE = 1;
	public int PDUB = 1;
	public int SSWS = 1;
	public int Suspending = 1;
	public int Deleting = 1;
	public int Erasing = 1;
	public int ErasingError = 1;

	// sub status of a suspended pair
	public int Sub_Grp = 1;
	public int Sub_LU = 1;
	public int Sub_OFF = 1;
	public int SusCnt = 1;
	public int SusCmp = 1;

	// attributes
	public int Group = -1;
	public int Port = -1;
	public int CU = -1;
	public int CTGroup = -1;
	public int SyncMode = -1;
	public int VolType = -1;
	public int ChaKind = -1;
	public int CLPR = -1;
	public int ExtType = -1;
	public int LockID = -1;
	public int LockStatus = -1;
	public int Seqchk = -1;

	/** -1: not restricted by the tree, else the node the filter was opened from */
	public int SelectTree = -1;

	// 1 after the filter dialog has been opened once
	int dialogStart = 0;

	public void setSelectTree(int selectTree) {
		SelectTree = selectTree;
	}

	public void setDialogStart(int start) {
		dialogStart = start;
	}

	public int getDialogStart() {
		return dialogStart;
	}
}
