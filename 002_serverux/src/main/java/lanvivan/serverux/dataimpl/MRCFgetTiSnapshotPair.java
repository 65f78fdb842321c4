package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One Thin Image snapshot pair.
 */
public class MRCFgetTiSnapshotPair implements Serializable {

}
