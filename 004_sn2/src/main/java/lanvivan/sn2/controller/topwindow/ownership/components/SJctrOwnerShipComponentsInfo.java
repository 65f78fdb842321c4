package lanvivan.sn2.controller.topwindow.ownership.components;

import java.io.Serializable;

/**
 * Temperature of the two clusters shown by the components window of MP blade ownership (the
 * window itself has no controller); -128 is an invalid reading.
 */
public class SJctrOwnerShipComponentsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tempCl1 = -128;
	private int tempCl2 = -128;

	public SJctrOwnerShipComponentsInfo(int tempCl1, int tempCl2) {
		this.tempCl1 = tempCl1;
		this.tempCl2 = tempCl2;
	}

	public int getTempCl1() {
		return tempCl1;
	}

	public int getTempCl2() {
		return tempCl2;
	}
}
