/*
 * Mouse listener that passes every click to the owning RJMrcfCreatePair's m_PairList_mouseClicked.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfCreatePairClosure8 extends MouseAdapter {

	private final RJMrcfCreatePair owner;

	
	/**
	 * Constructor for RJMrcfCreatePairClosure8.
	 */
	RJMrcfCreatePairClosure8(RJMrcfCreatePair owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Method mouseClicked.
	 * @param e
	 */
	public void mouseClicked(MouseEvent e) {
		owner.m_PairList_mouseClicked(e);
	}

}
