package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply to a request: one HURerrorDetail per item, in request order.
 */
public class HURerrorSummary implements Serializable {

	public ArrayList errorDetail;
}
