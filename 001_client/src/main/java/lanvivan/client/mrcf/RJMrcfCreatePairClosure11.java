/*
 * Mouse-motion listener: on every drag it makes the owner's DataCtrl re-run tblHead_ValueChanged
 * on m_sVolList.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJMrcfCreatePairClosure11 extends MouseMotionAdapter {

	private final RJMrcfCreatePair owner;

	
	/**
	 * Constructor for RJMrcfCreatePairClosure11.
	 */
	RJMrcfCreatePairClosure11(	RJMrcfCreatePair owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Method mouseDragged.
	 * @param e
	 */
	public void mouseDragged(MouseEvent e) {
		owner.DataCtrl.tblHead_ValueChanged(owner.m_sVolList);
	}

}
