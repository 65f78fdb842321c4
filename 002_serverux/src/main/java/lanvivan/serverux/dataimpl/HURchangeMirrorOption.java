package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Mirror options to change (HURchange1MirrorOption), at most 256 a request.
 */
public class HURchangeMirrorOption implements Serializable, HURsetInterface {

	public int flag;
	public ArrayList mirrorOpt;

	public int getDataCount() {
		return mirrorOpt == null ? 0 : mirrorOpt.size();
	}
}
