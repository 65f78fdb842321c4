package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The progress of collecting the operation history.
 */
public class HURgetHistoryProgress implements Serializable {

	public int Status;
	public int Progress;
	public int elapse;
}
