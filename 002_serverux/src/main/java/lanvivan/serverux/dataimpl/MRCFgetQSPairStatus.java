package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The snapshot pairs of the volumes asked for.
 */
public class MRCFgetQSPairStatus implements Serializable {

	public MRCFgetQSPairLdev[] pairInf;

	public MRCFgetQSPairLdev[] getPairInf() {
		return pairInf;
	}
}
