package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Adds pools, or volumes to pools (lComannd says which).
 */
public class SetQSAddPool implements Serializable {
	public long lComannd;
	public QSAddPoolData objPoolData[];

	public QSAddPoolData[] getObjPoolData() {
		return objPoolData;
	}
}
