/*
 * Mouse listener that passes every click, unchanged, to the owning RJMrcfCtgMain's
 * tbl_mouseClicked handler.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfCtgMainClosure11 extends MouseAdapter {

	private final RJMrcfCtgMain owner;

	
	/**
	 * Constructor for RJMrcfCtgMainClosure11.
	 */
	RJMrcfCtgMainClosure11(RJMrcfCtgMain owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Method mouseClicked.
	 * @param e
	 */
	public void mouseClicked(MouseEvent e) {
		owner.tbl_mouseClicked(e);                                              
	}

}
