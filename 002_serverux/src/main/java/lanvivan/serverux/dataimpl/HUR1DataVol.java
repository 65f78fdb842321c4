package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One volume of a journal pair: port, host group and LUN of its path, and the LDKC:CU:LDEV packed
 * as (LDKC << 16) + (CU << 8) + LDEV.
 */
public class HUR1DataVol implements Serializable {

	public int port;
	public int hostGroup;
	public int lun;
	public int culdev;
}
