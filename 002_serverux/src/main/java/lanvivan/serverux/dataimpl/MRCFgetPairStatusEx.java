package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The local replication pairs as getPairInf answers them.
 */
public class MRCFgetPairStatusEx extends MRCFgetPairStatus implements Serializable {

}
