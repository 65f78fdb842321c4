package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The extended consistency groups (HURget1ECTGrp).
 */
public class HURgetECTGrps implements Serializable {

	public ArrayList ectgInfo;
}
