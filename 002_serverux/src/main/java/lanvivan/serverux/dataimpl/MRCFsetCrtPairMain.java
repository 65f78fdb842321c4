package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Local replication pairs to create, with one copy pace for all.
 */
public class MRCFsetCrtPairMain implements Serializable {

	public short sKind;
	public short cpPace;
	public MRCFsetCreatePair[] createPair;
}
