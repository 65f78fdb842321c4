package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One volume whose pair detail is asked for.
 */
public class HURget1PairDetailParam implements Serializable {

	public HUR1DataVol vol;
	public int mirrorID;
	public int modelID;
}
