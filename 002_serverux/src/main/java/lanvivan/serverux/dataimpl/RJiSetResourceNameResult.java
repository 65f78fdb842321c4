package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Result of naming one resource: the error as {part, code}; code 0 means the name was set.
 */
public class RJiSetResourceNameResult implements Serializable {

	public int[] iError;

	public RJiSetResourceNameResult() {
	}

	public int[] getError() {
		return iError;
	}
}
