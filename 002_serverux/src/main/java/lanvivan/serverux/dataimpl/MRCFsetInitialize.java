package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Initializes the local replication configuration.
 */
public class MRCFsetInitialize implements Serializable {

	public short sKind;
	public int iData;
}
