package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Journal volumes (HURset1JNLVol) to add (operation 0) or delete (operation 1), at most 256 a
 * request.
 */
public class HURsetJNLVols implements Serializable, HURsetInterface {

	public int flag;
	public int operation;
	public ArrayList jnlVol;

	public int getDataCount() {
		return jnlVol == null ? 0 : jnlVol.size();
	}
}
