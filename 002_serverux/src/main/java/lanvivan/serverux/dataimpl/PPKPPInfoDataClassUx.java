package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * License capacity of one program product.
 */
public class PPKPPInfoDataClassUx implements Serializable {

	public PPKPPInfoDataClassUx() {
	}
}
