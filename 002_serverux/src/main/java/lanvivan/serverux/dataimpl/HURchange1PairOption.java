package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The options of one pair to change.
 */
public class HURchange1PairOption implements Serializable {

}
