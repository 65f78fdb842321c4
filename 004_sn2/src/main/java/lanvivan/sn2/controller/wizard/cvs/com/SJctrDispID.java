package lanvivan.sn2.controller.wizard.cvs.com;

/**
 * Display the Create LDEVs wizard is opened from (cached under "KEY_SELECT_DISPID"): its display
 * ID, and for the parity group display (1283) whether the group is basic or external.
 */
public class SJctrDispID {

	public static final int TYPE_BASIC = 0;
	public static final int TYPE_EXTERNAL = 1;

	private int iDispID;
	private int iType = TYPE_BASIC;

	public SJctrDispID(int iDispID) {
		this.iDispID = iDispID;
	}

	public SJctrDispID(int iDispID, int iType) {
		this.iDispID = iDispID;
		this.iType = iType;
	}

	public int getIDispID() {
		return iDispID;
	}

	public int getIType() {
		return iType;
	}
}
