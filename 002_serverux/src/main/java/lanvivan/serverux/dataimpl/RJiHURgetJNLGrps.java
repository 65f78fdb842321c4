package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The journal groups (RJiHURget1JNLG) of one storage system.
 */
public class RJiHURgetJNLGrps implements Serializable {

	public ArrayList jnlGroups = new ArrayList();

	public RJiHURgetJNLGrps() {
	}
}
