/*
 * Holds one group in public fields. The WWN array starts empty rather than null, so until WWNs are
 * set, elementSize gives 0 and getElements gives an empty array.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One PPC group: its name, its priority mode and its WWNs.
 */
public class PPCAllPPCGroupWWNInfo implements Serializable {

	public String strNickName;
	public int iPriorityMode;
	public PPCGroupWWNInfo[] objElements = new PPCGroupWWNInfo[0];

	public String getNickName() {
		return strNickName;
	}

	public int getPriorityMode() {
		return iPriorityMode;
	}

	public PPCGroupWWNInfo[] getElements() {
		return objElements;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to elementSize()-1.
	 */
	public PPCGroupWWNInfo getElement(int index) {
		return objElements[index];
	}

	public int elementSize() {
		return objElements.length;
	}
}
