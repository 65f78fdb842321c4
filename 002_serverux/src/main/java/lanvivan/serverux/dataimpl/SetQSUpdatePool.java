package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Changes or deletes pools (lComannd says which).
 */
public class SetQSUpdatePool implements Serializable {
	public long lComannd;
	public QSUpdatePoolData objPoolData[];

	public QSUpdatePoolData[] getObjPoolData() {
		return objPoolData;
	}
}
