package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The volume record form with the volume status.
 */
public class MRCFgetPairLdevEx extends MRCFgetPairLdevEx0 implements Serializable {

	public int iVolStat;
}
