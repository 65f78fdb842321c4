package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Journal groups to delete, each given by one of its volumes (HURset1JNLVol).
 */
public class HURdeleteJNLGrp implements Serializable, HURsetInterface {

	public int flag;
	public int mode;
	public ArrayList representJnlVol;

	public int getDataCount() {
		return representJnlVol == null ? 0 : representJnlVol.size();
	}
}
