package lanvivan.client.horc;

/**
 * Node object of the tree of the RCU tab. Besides the volume nodes it has the node of the CUs
 * free connections and a node for one RCU, which keeps the RCU's data.
 */
public class RJRCTreeNodeRCUObject extends RJRCTreeNodeObject {

	public static final int NODE_CUFREE = 4;
	public static final int NODE_RCU = 5;

	Object rcuObject;

	public RJRCTreeNodeRCUObject(int kind, int ldkc, int cuGroup, int cu) {
		super(kind, ldkc, cuGroup, cu);
	}

	/**
	 * An RCU node under the CU (or the CU free node, cu -1).
	 */
	public RJRCTreeNodeRCUObject(int ldkc, int cu, Object rcu) {
		super(NODE_RCU, ldkc, (cu < 0) ? -1 : cu / 16, cu);
		rcuObject = rcu;
	}

	public boolean isCUFreeNode() { return kind == NODE_CUFREE; }
	public boolean isRCUNode() { return kind == NODE_RCU; }
	public Object getRCUObject() { return rcuObject; }
}
