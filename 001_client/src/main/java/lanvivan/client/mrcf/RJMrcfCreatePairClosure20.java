/*
 * Mouse listener that passes every click, unchanged, to the owning RJMrcfCreatePair's
 * tblHd_mouseClicked.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfCreatePairClosure20 extends MouseAdapter {

	private final RJMrcfCreatePair owner;

	
	/**
	 * Constructor for RJMrcfCreatePairClosure20.
	 */
	RJMrcfCreatePairClosure20(RJMrcfCreatePair owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Method mouseClicked.
	 * @param e
	 */
	public void mouseClicked(MouseEvent e) {
		owner.tblHd_mouseClicked(e);                                      
	}

}
