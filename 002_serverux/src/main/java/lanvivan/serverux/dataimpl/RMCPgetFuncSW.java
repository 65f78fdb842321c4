package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The function switches of remote copy.
 */
public class RMCPgetFuncSW implements Serializable {
	public int FuncSW[];
}
