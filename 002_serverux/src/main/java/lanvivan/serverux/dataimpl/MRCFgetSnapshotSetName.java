package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The name of one snapshot group.
 */
public class MRCFgetSnapshotSetName implements Serializable {

}
