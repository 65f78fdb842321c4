package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The result of one item of a request: error part and code (0 when it succeeded).
 */
public class HURerrorDetail implements Serializable {

	public int ErrPart;
	public int ErrCode;
	/** The journal volume of the item, packed as HUR1DataVol.culdev. */
	public int jnlVol;
}
