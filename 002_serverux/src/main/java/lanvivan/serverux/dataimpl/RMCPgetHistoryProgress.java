package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Progress of the collection of the remote-copy history.
 */
public class RMCPgetHistoryProgress implements Serializable {
	public int Status;
	public int Progress;
	public int elapse;
}
