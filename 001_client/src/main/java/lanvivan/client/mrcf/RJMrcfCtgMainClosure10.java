/*
 * Mouse listener that passes every click, unchanged, to the owning RJMrcfCtgMain's
 * m_CtgDtlTbl_mouseClicked handler.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfCtgMainClosure10 extends MouseAdapter {

	private final RJMrcfCtgMain owner;

	
	/**
	 * Constructor for RJMrcfCtgMainClosure10.
	 */
	RJMrcfCtgMainClosure10(RJMrcfCtgMain owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Method mouseClicked.
	 * @param e
	 */
	public void mouseClicked(MouseEvent e) {
		owner.m_CtgDtlTbl_mouseClicked(e);                                                          
	}

}
