package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The options of one pair to change.
 */
public class HURchange1PairOption implements Serializable {

	public int mirrorID;
	public String rcuSN;
	public int ldkc;
	public HUR1DataVol pvol;
	public HUR1DataVol svol;
	public int volType;
	public int modelID;
	public int errLevel;
	public int cfw;
}
