/*
 * Tree node that adds two indexes, commIdx and IPAdIdx, to RJComDMTreeNode; each starts at -1, and
 * the constructors only forward their arguments to the matching superclass constructor.
 */
package lanvivan.client.snmpinformation;

import lanvivan.client.com.RJComDMTreeNode;

public class RJSNMPInfoTreeNode extends RJComDMTreeNode {

	public short commIdx = -1;
	public short IPAdIdx = -1;

	public RJSNMPInfoTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}

	public RJSNMPInfoTreeNode(Object userObject, boolean allowsChildren
			, int editable, int deletable) {
		super(userObject, allowsChildren, editable, deletable);
	}

	public RJSNMPInfoTreeNode(Object userObject, boolean allowsChildren
			, int editable, int deletable, int getnerable) {
		super(userObject, allowsChildren, editable, deletable, getnerable);
	}

	public RJSNMPInfoTreeNode(Object userObject, boolean allowsChildren
			, int editable, int deletable, int getnerable ,int moveable) {
		super(userObject, allowsChildren, editable, deletable, getnerable, moveable);
	}

	public void setCommIdx(int index) {
		// The int is narrowed to short, so values above 32767 wrap; the getters widen it back to
		// int, so -1 still reads as -1.
		this.commIdx = (short)index;
	}

	public int getCommIdx() {
		return this.commIdx;
	}

	public void setIPAdIdx(int index) {
		this.IPAdIdx = (short)index;
	}

	public int getIPAdIdx() {
		return this.IPAdIdx;
	}
}
