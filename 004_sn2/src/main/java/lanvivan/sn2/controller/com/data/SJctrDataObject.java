package lanvivan.sn2.controller.com.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Data object exchanged with the front end: a map of named values. The bridge serialises it as a
 * bean, so the map is reached through getDataMap/setDataMap.
 */
public class SJctrDataObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Values by key */
	private HashMap<String, Object> dataMap = new HashMap<String, Object>();

	public SJctrDataObject() {
		super();
	}

	/**
	 * Return the value of the key.
	 * @param key Key
	 * @return Value, null when the key is not set
	 */
	public Object getData(String key) {
		return dataMap.get(key);
	}

	/**
	 * Set the value of the key.
	 * @param key Key
	 * @param value Value
	 */
	public void setData(String key, Object value) {
		dataMap.put(key, value);
	}

	/**
	 * Remove the value of the key.
	 * @param key Key
	 * @return Removed value
	 */
	public Object removeData(String key) {
		return dataMap.remove(key);
	}

	public HashMap<String, Object> getDataMap() {
		return dataMap;
	}

	public void setDataMap(HashMap<String, Object> dataMap) {
		if (dataMap == null) {
			dataMap = new HashMap<String, Object>();
		}
		this.dataMap = dataMap;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + dataMap;
	}
}
