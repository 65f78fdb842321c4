package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pair options to change (HURchange1PairOption), at most 256 a request.
 */
public class HURchangePairsOption implements Serializable, HURsetInterface {

	public int flag;
	public ArrayList pairInfo;

	public int getDataCount() {
		return pairInfo == null ? 0 : pairInfo.size();
	}
}
