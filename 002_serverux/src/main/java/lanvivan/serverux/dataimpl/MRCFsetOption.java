package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The local replication options to set.
 */
public class MRCFsetOption extends MRCFgetOptInf implements Serializable {

	public short sKind;
}
