package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Completes the SIMs of the remote copy function.
 */
public class HRCCompleteSIM implements Serializable {

	public int Dummy;
}
