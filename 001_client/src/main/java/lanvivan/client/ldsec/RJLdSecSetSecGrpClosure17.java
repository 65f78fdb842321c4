/*
 * Forwards each mouse click to the shared comCtrl.tbl_mouseClicked handler, reached through the
 * security-group dialog's DataCtrl field.
 */
package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJLdSecSetSecGrpClosure17 extends MouseAdapter
{
	private final RJLdSecSetSecGrp secGrp;
	
	RJLdSecSetSecGrpClosure17(RJLdSecSetSecGrp secGrp) {
		this.secGrp = secGrp;
	}

	public void mouseClicked(MouseEvent e) {
		secGrp.DataCtrl.comCtrl.tbl_mouseClicked( e );
	}
	
}
