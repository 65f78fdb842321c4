package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pair details (HURget1PairDetail), in the order of HURgetPairDetailParam.pair.
 */
public class HURgetPairDetail implements Serializable {

	public ArrayList details;
}
