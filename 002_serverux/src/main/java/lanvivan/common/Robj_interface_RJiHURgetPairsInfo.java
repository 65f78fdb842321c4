package lanvivan.common;

import java.util.Vector;

public interface Robj_interface_RJiHURgetPairsInfo {

	public Vector getPairInfo();
}
