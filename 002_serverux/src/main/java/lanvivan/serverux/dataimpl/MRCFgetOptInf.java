/*
 * Four integer option words; MRCFsetOption extends it and adds a kind for sending them.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The local replication options.
 */
public class MRCFgetOptInf implements Serializable {

	public int optMap;
	public int optMap2;
	public int optFlg;
	public int optFlg2;
}
