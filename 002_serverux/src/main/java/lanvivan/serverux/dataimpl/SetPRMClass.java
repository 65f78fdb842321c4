package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Adds (nCommand 1) or changes (nCommand 2) one storage partition.
 */
public class SetPRMClass implements Serializable {
	public int nCommand;
	public PRMSLPRClass objClass;
}
