package lanvivan.client.horc;

/**
 * Node object of the volume tree of the pair tab.
 */
public class RJRCTreeNodePairObject extends RJRCTreeNodeObject {

	public RJRCTreeNodePairObject(int kind, int ldkc, int cuGroup, int cu) {
		super(kind, ldkc, cuGroup, cu);
	}
}
