package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pairs to suspend (HURsuspend1Pair), at most 256 a request.
 */
public class HURsuspendPairs implements Serializable, HURsetInterface {

	public int flag;
	public ArrayList pairInfo;

	public int getDataCount() {
		return pairInfo == null ? 0 : pairInfo.size();
	}
}
