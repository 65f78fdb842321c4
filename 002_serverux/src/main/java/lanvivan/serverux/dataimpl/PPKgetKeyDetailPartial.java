package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Key state of the program products as one storage partition sees it.
 */
public class PPKgetKeyDetailPartial implements Serializable {

	public PPKgetKeyDetailPartial() {
	}
}
