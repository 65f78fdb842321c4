package lanvivan.serverux.data;

import java.io.Serializable;

/** A file read from the service processor. */
public class CMNgetSVPFile implements Serializable {

	public CMNgetSVPFile() {
	}
}
