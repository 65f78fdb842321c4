package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The volume record form with the pool and the pairs as a list.
 */
public class MRCFgetPairLdevEx2 extends MRCFgetPairLdevEx implements Serializable {

}
