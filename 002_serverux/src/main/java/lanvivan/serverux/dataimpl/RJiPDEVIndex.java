package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Index of one physical drive: its drive box (CDEV) and its place in the box (RDEV).
 */
public class RJiPDEVIndex implements Serializable {

	public int iCDEV;
	public int iRDEV;

	public RJiPDEVIndex() {
	}
}
