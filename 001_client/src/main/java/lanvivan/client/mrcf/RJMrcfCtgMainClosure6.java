package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfCtgMainClosure6 extends MouseAdapter {

	private final RJMrcfCtgMain owner;

	
	/**
	 * Constructor for RJMrcfCtgMainClosure6.
	 */
	RJMrcfCtgMainClosure6(RJMrcfCtgMain owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Method mousePressed.
	 * @param e
	 */
	public void mousePressed(MouseEvent e) {
		// Press and release both go to the click handler, so one click calls it twice.
		owner.m_CtgDtlTbl_mouseClicked(e);
	}

	/**
	 * Method mouseReleased.
	 * @param e
	 */
	public void mouseReleased(MouseEvent e) {
		owner.m_CtgDtlTbl_mouseClicked(e);
	}

}
