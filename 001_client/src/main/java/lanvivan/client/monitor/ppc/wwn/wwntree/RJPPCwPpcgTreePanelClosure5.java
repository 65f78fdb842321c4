package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the PPC group tree: a press or release that is the platform's popup trigger
 * opens the tree's menu.
 */
class RJPPCwPpcgTreePanelClosure5 extends MouseAdapter {

	private RJPPCwPpcgTreePanel adaptee;

	RJPPCwPpcgTreePanelClosure5(RJPPCwPpcgTreePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e) {
		adaptee.table_mouseReleased(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.table_mouseReleased(e);
	}
}
