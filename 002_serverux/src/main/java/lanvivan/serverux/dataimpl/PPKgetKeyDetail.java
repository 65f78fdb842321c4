/*
 * Carries the key entries of each program product as one serializable object.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Key state of every program product.
 */
public class PPKgetKeyDetail implements Serializable {

	public int nNumOf1PPInfo;
	/**
	 * Starts empty, not null; nNumOf1PPInfo is a separate field set on its own.
	 */
	public PPKget1PPInfo[] ppkget1ppinfo = new PPKget1PPInfo[0];

	public PPKgetKeyDetail() {
	}

	public PPKget1PPInfo[] getPPKget1PPInfo() {
		return ppkget1ppinfo;
	}
}
