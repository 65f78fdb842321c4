package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One portable license of a program product; nInstall is 0 while it is not installed.
 */
public class PPKget1PortableLicense implements Serializable {

	public int nInstall;

	public PPKget1PortableLicense() {
	}
}
