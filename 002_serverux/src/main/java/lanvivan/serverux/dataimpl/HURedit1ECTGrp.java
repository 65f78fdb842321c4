package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One extended consistency group to edit, with its journal groups (HURedit1JNLGinECTG).
 */
public class HURedit1ECTGrp implements Serializable {

	public int operation;
	public int ectg;
	public int ldkcNo;
	public ArrayList jnlgInfo;
}
