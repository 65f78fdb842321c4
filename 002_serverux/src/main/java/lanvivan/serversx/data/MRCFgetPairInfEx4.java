package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The pair record form with the pool usage of the secondary volume.
 */
public class MRCFgetPairInfEx4 extends MRCFgetPairInfEx3 implements Serializable {

}
