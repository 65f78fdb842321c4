/*
 * Holds one audit detail line as an ordered list of keys plus separate maps of titles and values,
 * and toString renders it. setKeys and setScrID copy the list they are given, so later changes to
 * the caller's list do not reach this object. getKeys and getScrID return the held list itself.
 * toString walks the keys in list order, so that order, not the maps, sets the order of the
 * output.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One detail line of an audit record, written as "title=value" in key order.
 */
public class SJctrDefaultAuditLogData implements SJctrAuditLogData, Serializable {
	private static final long serialVersionUID = 1L;

	private List<String> keys = new ArrayList<String>();
	private List<String> scrID = new ArrayList<String>();
	private final Map<String, String> titleMap = new HashMap<String, String>();
	private final Map<String, String> valueMap = new HashMap<String, String>();

	public void setKeys(List<String> keys) {
		// Copying a null list throws NullPointerException from the ArrayList constructor.
		this.keys = new ArrayList<String>(keys);
	}

	@Override
	public List<String> getKeys() {
		return keys;
	}

	public void setScrID(ArrayList<String> scrID) {
		this.scrID = new ArrayList<String>(scrID);
	}

	public List<String> getScrID() {
		return scrID;
	}

	public void setTitle(String key, String title) {
		titleMap.put(key, title);
	}

	@Override
	public String getTitle(String key) {
		return titleMap.get(key);
	}

	public void setValue(String key, String value) {
		valueMap.put(key, value);
	}

	@Override
	public String getValue(String key) {
		return valueMap.get(key);
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		for (String key : keys) {
			// The separator goes only before the second and later entries, and an empty key list
			// gives "".
			if (buf.length() > 0) {
				buf.append(", ");
			}
			String title = titleMap.get(key);
			// With keys [A, B], titles {A="Port"} and values {A="1"}, the result is "Port=1,
			// B=null": B falls back to its key and its missing value prints as null.
			buf.append((title == null) ? key : title).append("=").append(valueMap.get(key));
		}
		return buf.toString();
	}
}
