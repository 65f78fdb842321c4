package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The LDEVs of one parity group.
 */
public class RJiPGLDEVIndex implements Serializable {

	public RJiPGLDEVIndex() {
	}
}
