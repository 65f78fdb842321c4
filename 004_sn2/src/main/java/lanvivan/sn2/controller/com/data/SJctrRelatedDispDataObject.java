package lanvivan.sn2.controller.com.data;

/**
 * A display known to the front end: the uId of its data controller, its display ID, the data to
 * draw and whether the display was closed.
 */
public class SJctrRelatedDispDataObject extends SJctrDataObject {

	private static final long serialVersionUID = 1L;

	/** uId of the data controller */
	public static final String KEY_UID = "COM_UID";
	/** Display ID */
	public static final String KEY_DISPID = "COM_DISPID";
	/** Data to draw */
	public static final String KEY_TARGET = "COM_TARGET";
	/** The display was closed */
	public static final String KEY_REMOVE = "COM_REMOVE";

	public SJctrRelatedDispDataObject() {
		super();
	}

	public SJctrRelatedDispDataObject(int uId, int dispId) {
		super();
		uId(uId);
		dispId(dispId);
	}

	public int uId() {
		Object obj = getData(KEY_UID);
		if (obj instanceof Number) {
			return ((Number) obj).intValue();
		}
		return -1;
	}

	public void uId(int uId) {
		setData(KEY_UID, Integer.valueOf(uId));
	}

	public int dispId() {
		Object obj = getData(KEY_DISPID);
		if (obj instanceof Number) {
			return ((Number) obj).intValue();
		}
		return 0;
	}

	public void dispId(int dispId) {
		setData(KEY_DISPID, Integer.valueOf(dispId));
	}

	public SJctrDataObject target() {
		return (SJctrDataObject) getData(KEY_TARGET);
	}

	public void target(SJctrDataObject target) {
		setData(KEY_TARGET, target);
	}

	public boolean isRemove() {
		return Boolean.TRUE.equals(getData(KEY_REMOVE));
	}

	public void setRemove(boolean remove) {
		setData(KEY_REMOVE, Boolean.valueOf(remove));
	}
}
