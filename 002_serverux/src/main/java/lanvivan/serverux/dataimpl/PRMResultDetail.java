package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Texts that fill the "%s" places of a partition error message, in order.
 */
public class PRMResultDetail implements Serializable {

	public String[] strSubInfo;

	public PRMResultDetail() {
	}
}
