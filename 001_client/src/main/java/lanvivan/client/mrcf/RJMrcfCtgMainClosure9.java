package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfCtgMainClosure9 extends MouseAdapter {

	private final RJMrcfCtgMain owner;

	
	/**
	 * Constructor for RJMrcfCtgMainClosure9.
	 */
	RJMrcfCtgMainClosure9(RJMrcfCtgMain owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Method mousePressed.
	 * @param e
	 */
	public void mousePressed(MouseEvent e) {
		// Press and release both call the owner's handler, so it runs twice for a single click.
		owner.m_DetailScrPane_mouseClicked(e);
	}

	/**
	 * Method mouseReleased.
	 * @param e
	 */
	public void mouseReleased(MouseEvent e) {
		owner.m_DetailScrPane_mouseClicked(e);
	}

}
