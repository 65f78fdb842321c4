package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Completes the SIMs of the remote replication function.
 */
public class HURcompleteSIM implements Serializable {

}
