package lanvivan.sn2.controller.com;

/**
 * One row of an error table: the object the error belongs to (LDEV index, port, ...) and the
 * error.
 */
public class SJctrErrorColumnData {

	private final Object keyObj;
	private final SJctrError error;

	public SJctrErrorColumnData(Object keyObj, SJctrError error) {
		this.keyObj = keyObj;
		this.error = error;
	}

	public Object getKeyObj() {
		return keyObj;
	}

	public SJctrError getError() {
		return error;
	}
}
