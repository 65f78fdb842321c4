package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Uninstalls one program product.
 */
public class SetPPUnInstall implements Serializable {
	public String strPPName;
}
