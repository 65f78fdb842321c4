package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One extended consistency group and its journal groups (HURget1JNLGinECTG).
 */
public class HURget1ECTGrp implements Serializable {

	public int ectg;
	public int ldkcNo;
	public int used;
	public int attr;
	public int consistency;
	public String ct;
	public ArrayList jnlgInfo;
}
