package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Stops the shredding that runs. */
public class DKCsetShreddingCancel implements Serializable {

	public int iMode;

	public DKCsetShreddingCancel(int iMode) {
		this.iMode = iMode;
	}
}
