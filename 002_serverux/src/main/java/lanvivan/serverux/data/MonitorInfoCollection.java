package lanvivan.serverux.data;

import java.util.ArrayList;

/**
 * Reply made of several records. indexOf finds a record by the equals of its class, so a caller
 * builds a key record and looks it up; next() walks the records once from the start.
 */
public class MonitorInfoCollection extends MonitorInfo {

	protected ArrayList alElements = new ArrayList();
	private int iCursor = 0;

	public MonitorInfoCollection(Object[] objElements) {
		for (int i = 0; i < objElements.length; i++) {
			alElements.add(objElements[i]);
		}
	}

	public int size() {
		return alElements.size();
	}

	public Object get(int index) {
		return alElements.get(index);
	}

	public int indexOf(Object obj) {
		return alElements.indexOf(obj);
	}

	public boolean hasNext() {
		return iCursor < alElements.size();
	}

	public Object next() {
		return alElements.get(iCursor++);
	}
}
