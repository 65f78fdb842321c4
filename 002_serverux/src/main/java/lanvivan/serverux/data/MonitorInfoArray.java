package lanvivan.serverux.data;

/**
 * Reply made of a typed array of records (for example a PPCAllPPCGroupWWNInfo[]); get() gives
 * the array itself, so a caller may cast it to that array type. indexOf finds a record by the
 * equals of its class.
 */
public class MonitorInfoArray extends MonitorInfo {

	public Object[] objElements = new Object[0];

	public Object[] get() {
		return objElements;
	}

	public Object get(int index) {
		return objElements[index];
	}

	public int size() {
		return objElements.length;
	}

	public int indexOf(Object obj) {
		for (int i = 0; i < objElements.length; i++) {
			if (objElements[i].equals(obj)) {
				return i;
			}
		}
		return -1;
	}
}
