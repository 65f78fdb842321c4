package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The pair record form with the snapshot time.
 */
public class MRCFgetPairInfEx3 extends MRCFgetPairInfEx2 implements Serializable {

}
