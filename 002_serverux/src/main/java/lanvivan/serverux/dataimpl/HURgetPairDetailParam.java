package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The volumes whose pair details are asked for (HURget1PairDetailParam).
 */
public class HURgetPairDetailParam implements Serializable {

	public ArrayList pair;
}
