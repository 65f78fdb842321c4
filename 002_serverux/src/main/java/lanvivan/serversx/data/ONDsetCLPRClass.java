package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Cache (MB) to add to one CLPR.
 */
public class ONDsetCLPRClass implements Serializable {

	public int nCLPR;
	public int nExtendCache;

	public ONDsetCLPRClass() {
	}
}
