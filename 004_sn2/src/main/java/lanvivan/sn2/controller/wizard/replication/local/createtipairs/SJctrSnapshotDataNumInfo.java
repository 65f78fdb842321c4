package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Number of snapshot data of an LDEV that can be a TI P-VOL: those it has, and those the wizard
 * adds to it. A P-VOL holds at most MAX_SNAPSHOT_DATA snapshot data, and the mirror units its
 * in-system copy S-VOLs use are not free for them.
 */
public class SJctrSnapshotDataNumInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	/** Snapshot data (thin image pairs) of one P-VOL at most */
	public static final int MAX_SNAPSHOT_DATA = 1024;

	/** Snapshot data the LDEV has */
	private final int befSnapshotDataNum;

	/** Snapshot data the wizard adds */
	private int addSnapshotDataNum = 0;

	/** In-system copy S-VOLs of the LDEV */
	private final int sVolNum;

	/**
	 * @param ldev LDEV
	 * @param snapshotDataNum Snapshot data the LDEV has
	 * @param sVolNum In-system copy S-VOLs of the LDEV
	 * @param bSVol true: the LDEV is an in-system copy S-VOL
	 */
	public SJctrSnapshotDataNumInfo(SJmoLdevDetail ldev, int snapshotDataNum, int sVolNum, boolean bSVol) {
		setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		this.befSnapshotDataNum = snapshotDataNum;
		this.sVolNum = sVolNum;
	}

	/**
	 * @return Snapshot data the LDEV has
	 */
	public int getBefSnapshotDataNum() {
		return befSnapshotDataNum;
	}

	/**
	 * @return Snapshot data the LDEV has with those the wizard adds
	 */
	public int getAftSnapshotDataNum() {
		return befSnapshotDataNum + addSnapshotDataNum;
	}

	public void addSnapshotData(int addNum) {
		addSnapshotDataNum += addNum;
	}

	public void removeSnapshotData(int removeNum) {
		addSnapshotDataNum -= removeNum;
	}

	/**
	 * @return Snapshot data that can still be added to the LDEV
	 */
	public int gatPossibleSSDataNum() {
		return MAX_SNAPSHOT_DATA - sVolNum - getAftSnapshotDataNum();
	}

	/**
	 * @return Cell text: the snapshot data the LDEV has with those the wizard adds
	 */
	public String getSnapshotDataNumString() {
		return Integer.toString(getAftSnapshotDataNum());
	}
}
