package lanvivan.client.horc;

/**
 * What a node of the volume tree stands for: the root, an LDKC, a CU group (16 CUs) or a CU.
 * The node keeps it as its object (RJRCTreeNode.setObject).
 */
public class RJRCTreeNodeObject {

	public static final int NODE_ROOT = 0;
	public static final int NODE_LDKC = 1;
	public static final int NODE_CUGROUP = 2;
	public static final int NODE_CU = 3;

	int kind;
	int ldkc;
	int cuGroup;
	int cu;

	/**
	 * @param kind NODE_ROOT, NODE_LDKC, NODE_CUGROUP, NODE_CU (or a kind of a subclass)
	 */
	public RJRCTreeNodeObject(int kind, int ldkc, int cuGroup, int cu) {
		this.kind = kind;
		this.ldkc = ldkc;
		this.cuGroup = cuGroup;
		this.cu = cu;
	}

	public int getKind() { return kind; }
	public boolean isRoot() { return kind == NODE_ROOT; }
	public boolean isLDKCNode() { return kind == NODE_LDKC; }
	public boolean isCUGroupNode() { return kind == NODE_CUGROUP; }
	public boolean isCUNode() { return kind == NODE_CU; }
	public int getLDKC() { return ldkc; }
	public int getCUGroup() { return cuGroup; }
	public int getCU() { return cu; }
}
