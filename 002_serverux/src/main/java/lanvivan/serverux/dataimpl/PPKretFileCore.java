package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One line of a key file read: its kind (1: header, 3: group), and the product it names.
 */
public class PPKretFileCore implements Serializable {

	public int nItemKind;
	public String strProductID;
	public String strProductName;

	public PPKretFileCore() {
	}
}
