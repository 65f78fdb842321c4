/*
 * Mouse listener that passes every click, unchanged, to the owning RJMrcfCtgDetailDlg's
 * tbl_mouseClicked handler.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfCtgDetailDlgClosure5 extends MouseAdapter {

	private final RJMrcfCtgDetailDlg owner;

	
	/**
	 * Constructor for RJMrcfCtgDetailDlgClosure5.
	 */
	RJMrcfCtgDetailDlgClosure5(RJMrcfCtgDetailDlg owner) {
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
