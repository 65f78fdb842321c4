package lanvivan.sn2.controller.com.data;

import java.util.List;

/**
 * Request (and response) posted by the front end: the request code, the uId of the display it is
 * addressed to, the target data of that display and, in a response, the displays to be redrawn.
 */
public class SJctrRequestDataObject extends SJctrDataObject {

	private static final long serialVersionUID = 1L;

	/** Request code (0: reference, 16777216: update) */
	public static final String KEY_REQUEST = "COM_REQUEST";
	/** uId of the display */
	public static final String KEY_UID = "COM_UID";
	/** Target data of the display */
	public static final String KEY_TARGET = "COM_TARGET";
	/** Displays to be redrawn */
	public static final String KEY_UPDATE = "COM_UPDATE";

	public SJctrRequestDataObject() {
		super();
	}

	/**
	 * Return the request code.
	 * @return Request code, null when not set
	 */
	public Integer request() {
		Object obj = getData(KEY_REQUEST);
		if (obj instanceof Number) {
			return Integer.valueOf(((Number) obj).intValue());
		}
		if (obj instanceof String) {
			try {
				return Integer.valueOf((String) obj);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	public void request(int code) {
		setData(KEY_REQUEST, Integer.valueOf(code));
	}

	/**
	 * Return the uId of the display.
	 * @return uId, -1 when not set
	 */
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

	public SJctrDataObject target() {
		return (SJctrDataObject) getData(KEY_TARGET);
	}

	public void target(SJctrDataObject target) {
		setData(KEY_TARGET, target);
	}

	@SuppressWarnings("unchecked")
	public List<SJctrRelatedDispDataObject> update() {
		return (List<SJctrRelatedDispDataObject>) getData(KEY_UPDATE);
	}

	public void update(List<SJctrRelatedDispDataObject> list) {
		setData(KEY_UPDATE, list);
	}

	/**
	 * Create the response of this request: same request code and uId, nothing else.
	 * @return Response
	 */
	public SJctrRequestDataObject createDefualtResponse() {
		SJctrRequestDataObject ret = new SJctrRequestDataObject();
		ret.setData(KEY_REQUEST, getData(KEY_REQUEST));
		ret.setData(KEY_UID, getData(KEY_UID));
		return ret;
	}
}
