/*
 * Serializable holder of the pool recovery data array, with a getter only.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Recovers the pools listed.
 */
public class SetQSRecoveryPool implements Serializable {
	public QSRecoveryPoolData objPoolData[];

	public QSRecoveryPoolData[] getObjPoolData() {
		return objPoolData;
	}
}
