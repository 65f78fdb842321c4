/*
 * Holds one port's WWN list in public fields. The array starts empty rather than null, so
 * elementSize gives 0 until the list is set.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * The WWNs that PPC watches on one port.
 */
public class PPCAllPortWWNInfo implements Serializable {

	public int iPortID;
	public PPCPortWWNInfo[] objElements = new PPCPortWWNInfo[0];

	public int getPortID() {
		return iPortID;
	}

	public PPCPortWWNInfo[] getElments() {
		return objElements;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to elementSize()-1.
	 */
	public PPCPortWWNInfo getElment(int index) {
		return objElements[index];
	}

	public int elementSize() {
		return objElements.length;
	}
}
