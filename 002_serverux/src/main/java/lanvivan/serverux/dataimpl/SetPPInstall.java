package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Installs one program product with the key code given.
 */
public class SetPPInstall implements Serializable {
	public String strPPName;
	public String strKeyCode;
	public int nSetFlag;
}
