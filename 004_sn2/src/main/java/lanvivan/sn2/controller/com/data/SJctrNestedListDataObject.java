/*
 * Stores the label, state and children of one tree node as entries of the inherited data map under
 * fixed keys, so they travel with that map.
 */
package lanvivan.sn2.controller.com.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a nested list (for example a crumb trail): a label, a state and the items below it.
 */
public class SJctrNestedListDataObject extends SJctrDataObject {

	private static final long serialVersionUID = 1L;

	public static final String KEY_LABEL = "COM_LABEL";
	public static final String KEY_STATE = "COM_STATE";
	public static final String KEY_CHILD = "COM_CHILD";

	public SJctrNestedListDataObject() {
		super();
		// Every instance starts with an empty child list, so getChildList and addChild work
		// without a null check unless the map or this entry is later replaced.
		setData(KEY_CHILD, new ArrayList<SJctrNestedListDataObject>());
	}

	public SJctrNestedListDataObject(String label) {
		this();
		setLabel(label);
	}

	public String getLabel() {
		return (String) getData(KEY_LABEL);
	}

	public void setLabel(String label) {
		setData(KEY_LABEL, label);
	}

	public Object getState() {
		return getData(KEY_STATE);
	}

	public void setState(Object state) {
		setData(KEY_STATE, state);
	}

	@SuppressWarnings("unchecked")
	public List<SJctrNestedListDataObject> getChildList() {
		// The unchecked cast relies on KEY_CHILD holding a list; any other value stored under that
		// key makes this throw ClassCastException.
		return (List<SJctrNestedListDataObject>) getData(KEY_CHILD);
	}

	public void addChild(SJctrNestedListDataObject child) {
		getChildList().add(child);
	}
}
