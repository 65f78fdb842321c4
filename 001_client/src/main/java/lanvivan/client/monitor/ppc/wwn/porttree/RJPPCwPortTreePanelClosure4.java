package lanvivan.client.monitor.ppc.wwn.porttree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the port tree: a press or release that is the platform's popup trigger opens
 * the tree's menu.
 */
class RJPPCwPortTreePanelClosure4 extends MouseAdapter {

	private RJPPCwPortTreePanel adaptee;

	RJPPCwPortTreePanelClosure4(RJPPCwPortTreePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e) {
		adaptee.table_mouseReleased(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.table_mouseReleased(e);
	}
}
