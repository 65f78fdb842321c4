package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_QSPoolVolData;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One pool volume to add to a pool, and the error of adding it (0: added).
 */
public class QSPoolVolData extends RJiLDEVIndex implements Robj_interface_QSPoolVolData {

	public long lErrorCode;

	public QSPoolVolData() {
	}
}
