package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Snapshot data to be created for an LDEV.
 *
 */
public class SJctrCreateSnapshotDataInfo extends SJmoLdevIndex {

	/** serialVersionUID */
	private static final long serialVersionUID = 802447745358581370L;

	/** Port WWN, LUN */
	private SJmoPortLunDetail luPathInfo = null;

	/** Snapshot Group */
	private SJmoSnapshotSetInfo snapshotGrpInfo = null;

	/** Pool */
	private SJmoPoolNameInfo poolNameInfo = null;

	/** Number of snapshot data to create */
	private int createSnapshotDataNum = 0;

	/** Cached index key */
	private String indexKey = "";

	/**
	 * Constructor
	 *
	 * @param luPathInfo Port WWN, LUN
	 * @param snapshotGrpInfo Snapshot Group
	 * @param poolNameInfo Pool
	 * @param createSnapshotDataNum number of snapshot data to create
	 */
	public SJctrCreateSnapshotDataInfo(SJmoPortLunDetail luPathInfo, SJmoSnapshotSetInfo snapshotGrpInfo, SJmoPoolNameInfo poolNameInfo,int createSnapshotDataNum) {

		// LDEV index
		setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

		this.luPathInfo = luPathInfo;
		this.snapshotGrpInfo = snapshotGrpInfo;
		this.poolNameInfo = poolNameInfo;
		// The count is stored as given; no check keeps it at or above zero.
		this.createSnapshotDataNum = createSnapshotDataNum;

	}

	/**
	 * Returns the Port WWN, LUN information.
	 *
	 * @return Port WWN, LUN information
	 */
	public SJmoPortLunDetail getLuPathInfo() {
		return luPathInfo;
	}

	/**
	 * Returns the Snapshot Group information.
	 *
	 * @return Snapshot Group information
	 */
	public SJmoSnapshotSetInfo getSnapshotGroupInfo() {
		return snapshotGrpInfo;
	}

	/**
	 * Returns the Pool information.
	 *
	 * @return Pool information
	 */
	public SJmoPoolNameInfo getPoolNameInfo() {
		return poolNameInfo;
	}


	/**
	 * Returns the number of snapshot data to create.
	 *
	 * @return number of snapshot data to create
	 */
	public int getSnapshotDataNum() {
		return createSnapshotDataNum;
	}

	/**
	 * Adds to the number of snapshot data to create.
	 */
	public void addSnapshotData(int addNum) {
		// No bound is applied, so the count can overflow or, through negative arguments, go below
		// zero.
		createSnapshotDataNum += addNum;
	}

	/**
	 * Subtracts from the number of snapshot data to create.
	 */
	public void removeSnapshotData(int removeNum) {
		// Nothing stops the count from going negative when more is removed than was added.
		createSnapshotDataNum -= removeNum;
	}

	/**
	 * Constructor for an instance used only as a lookup key.
	**/
	public SJctrCreateSnapshotDataInfo() {
		// The key-only instance needs a non-null snapshot group so getIndexKey and compareTo can
		// read its name and index before setIndexKey is called.
		MRCFgetSnapshotSetName nameInfo = new MRCFgetSnapshotSetName();
		snapshotGrpInfo = new SJmoSnapshotSetInfo(nameInfo);
	}

	/**
	 * Sets the LDEV index and snapshot group used as the key and clears the cached index key.
	 */
	public void setIndexKey(SJmoPortLunDetail luPathInfo,SJmoSnapshotSetInfo snapshotGrpInfo) {

		//LDEV index
		setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

		this.snapshotGrpInfo = snapshotGrpInfo;
		// Clearing the cached key forces getIndexKey to rebuild it from the new LDEV and group;
		// without this a reused lookup instance would keep the key of its previous values.
		indexKey = "";

	}

	/**
	 * Compares by LDEV index, then by snapshot group name.
	 */
	@Override
	public int compareTo(Object keyObj) {

		// compare LDEV index
		int ret = super.compareTo(keyObj);

		// same LDEV: compare snapshot group names
		if (ret == 0) {
			String ssGrpName1 = getSnapshotGroupInfo().getStrSnapshotSetName();
			// The cast requires the other object to be an SJctrCreateSnapshotDataInfo whenever the
			// LDEV indexes are equal; another subclass of SJmoLdevIndex with the same LDEV throws
			// ClassCastException.
			String ssGrpName2 = ((SJctrCreateSnapshotDataInfo)keyObj).getSnapshotGroupInfo().getStrSnapshotSetName();

			// A null snapshot group name on this instance throws NullPointerException here.
			ret = ssGrpName1.compareTo(ssGrpName2);
		}
		return ret;
	}

	/**
	 * Returns the key string.
	 *
	 * @return key string
	 */
	@Override
	public String toString() {
		return getIndexKey();
	}

	/**
	 * Returns the index key, building it on first use.
	 *
	 * @return index key
	 */
	@Override
	public String getIndexKey() {

		// LDEV key followed by the snapshot group index in hex
		if (indexKey.length() == 0) {
			// The key is built once and cached, so changing snapshotGrpInfo without clearing
			// indexKey leaves a stale key; the group index is appended as four hex digits.
			indexKey = makeIndexKey() + SJctrComUtility.toHexString(snapshotGrpInfo.getIndex(), 4, false);
		}

		return indexKey;
	}

}
