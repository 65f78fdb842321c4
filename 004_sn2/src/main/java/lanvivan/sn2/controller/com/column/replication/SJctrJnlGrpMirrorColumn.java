/*
 * Column for one mirror row of a journal group, with the shown field picked by the item code given
 * at construction. toDispString turns the mirror into text, using guidance strings when a table
 * utility exists and built-in English defaults otherwise. Sorting is numeric for IDs and counts
 * through getNumber, and textual for the other items through getString, which reuses the display
 * text. A mirror whose attribute is initial shows a bar for the remote storage and remote journal
 * items.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Columns of a mirror row of a journal group (SJmoUniversalReplicatorJnlGrpMirror): journal ID,
 * mirror ID, attribute, status, remote storage system, remote journal ID and number of data
 * volumes. Numbers sort as numbers, the rest as text.
 */
public class SJctrJnlGrpMirrorColumn extends SJctrColumn {

	/**
	 * Item codes passed to the constructor; each selects one field for both display and sorting.
	 */
	public static final int ITEM_JOURNAL_ID = 0;
	public static final int ITEM_MIRROR_ID = 1;
	public static final int ITEM_ATTRIBUTE = 2;
	public static final int ITEM_STATUS = 3;
	public static final int ITEM_REMOTE_STORAGE = 4;
	public static final int ITEM_REMOTE_JOURNAL_ID = 5;
	public static final int ITEM_NUM_OF_DATA_VOLS = 6;

	/**
	 * Fixed per instance, so one table builds one column object for each item it shows.
	 */
	private final int item;

	public SJctrJnlGrpMirrorColumn(String key, int item) {
		super(key);
		this.item = item;
	}

	private SJctrComUtility util() {
		// The table may not be set yet, in which case no utility is available.
		return (getTable() == null) ? null : getTable().getComUtility();
	}

	private String guid(String key, String def) {
		SJctrComUtility util = util();
		// The default is used only when there is no utility; with a utility, the guidance result
		// is returned as is.
		return (util == null) ? def : util.getGuidance(key);
	}

	/** Text of the attribute (initial, master, restore). */
	private String attributeString(int attr) {
		switch (attr) {
		case SJctrRemoteReplicationUtility.JNL_ATTR_INITIAL:
			return guid("JNL_ATTR_INITIAL", "Initial");
		case SJctrRemoteReplicationUtility.JNL_ATTR_MASTER:
			return guid("JNL_ATTR_MASTER", "Master");
		case SJctrRemoteReplicationUtility.JNL_ATTR_RESTORE:
			return guid("JNL_ATTR_RESTORE", "Restore");
		default:
			return SJctrComUtility.STR_BAR;
		}
	}

	/** Text of the status (initial, active, stopping, stopped). */
	private String statusString(int status) {
		switch (status) {
		case SJctrRemoteReplicationUtility.MIRROR_STATUS_INITIAL:
			return guid("MIRROR_STATUS_INITIAL", "Initial");
		case SJctrRemoteReplicationUtility.MIRROR_STATUS_ACTIVE:
			return guid("MIRROR_STATUS_ACTIVE", "Active");
		case SJctrRemoteReplicationUtility.MIRROR_STATUS_STOPPING:
			return guid("MIRROR_STATUS_STOPPING", "Stopping");
		case SJctrRemoteReplicationUtility.MIRROR_STATUS_STOPPED:
			return guid("MIRROR_STATUS_STOPPED", "Stopped");
		default:
			return SJctrComUtility.STR_BAR;
		}
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A non-mirror or missing row gives the invalid-display text rather than a
		// ClassCastException.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJmoUniversalReplicatorJnlGrpMirror)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJmoUniversalReplicatorJnlGrpMirror mirror = (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);
		// Initial journals have no partner yet, so the remote items below are blanked out for
		// them.
		boolean initial = mirror.getAttribute() == SJctrRemoteReplicationUtility.JNL_ATTR_INITIAL;
		switch (item) {
		case ITEM_JOURNAL_ID:
			return SJctrComUtility.toHexString(mirror.getIJnlGroupId(), 3, true);
		case ITEM_MIRROR_ID:
			return SJctrComUtility.toDecString(mirror.getIMirrorId());
		case ITEM_ATTRIBUTE:
			return attributeString(mirror.getAttribute());
		case ITEM_STATUS:
			return statusString(mirror.getStatus());
		case ITEM_REMOTE_STORAGE:
			// A null or blank serial number also shows a bar.
			if (initial || mirror.getPairSN() == null || mirror.getPairSN().trim().length() == 0) {
				return SJctrComUtility.STR_BAR;
			}
			String model = guid("MODEL_" + mirror.getModelId(), "");
			// With model text "ModelX" and serial " 123 ", this gives "ModelX / 123"; with empty
			// model text, only "123" is shown.
			return (model.length() == 0 ? "" : model + " / ") + mirror.getPairSN().trim();
		case ITEM_REMOTE_JOURNAL_ID:
			// A negative partner journal ID means no partner and is shown as a bar.
			if (initial || mirror.getPairJnlGrpId() < 0) {
				return SJctrComUtility.STR_BAR;
			}
			return SJctrComUtility.toHexString(mirror.getPairJnlGrpId(), 3, true);
		case ITEM_NUM_OF_DATA_VOLS:
			return SJctrComUtility.toDecString(mirror.getNumOfDataVols());
		default:
			return SJctrComUtility.STR_BAR;
		}
	}

	@Override
	public int getSortType() {
		switch (item) {
		case ITEM_JOURNAL_ID:
		case ITEM_MIRROR_ID:
		case ITEM_REMOTE_JOURNAL_ID:
		case ITEM_NUM_OF_DATA_VOLS:
			return SORT_TYPE_NUMBER;
		default:
			return SORT_TYPE_STRING;
		}
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJmoUniversalReplicatorJnlGrpMirror mirror = (SJmoUniversalReplicatorJnlGrpMirror) getPrimaryKeyObject(dat);
		switch (item) {
		case ITEM_JOURNAL_ID:
			// Journal ID sorting also orders by mirror, for example journal 5 with mirror 1 gives
			// (5 << 8) | 1 = 1281; the long cast keeps the shift from overflowing int, and masking
			// keeps the mirror in the low 8 bits.
			return ((long) mirror.getIJnlGroupId() << 8) | (mirror.getIMirrorId() & 0xff);
		case ITEM_MIRROR_ID:
			return mirror.getIMirrorId();
		case ITEM_REMOTE_JOURNAL_ID:
			return mirror.getPairJnlGrpId();
		default:
			// This default branch is the one that handles ITEM_NUM_OF_DATA_VOLS.
			return mirror.getNumOfDataVols();
		}
	}

	@Override
	protected String getString(Map<String, Object> dat) {
		// Text sorting wraps the row in a one-element list, so it compares exactly what the cell
		// shows.
		return toDispString(java.util.Collections.singletonList(getPrimaryKeyObject(dat)));
	}
}
