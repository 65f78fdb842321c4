package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pairs to resynchronize (HURresync1Pair), at most 256 a request.
 */
public class HURresyncPairs implements Serializable, HURsetInterface {

	public int flag;
	public ArrayList pairInfo;

	public int getDataCount() {
		return pairInfo == null ? 0 : pairInfo.size();
	}
}
