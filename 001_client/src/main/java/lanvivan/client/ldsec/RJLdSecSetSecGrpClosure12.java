/*
 * Sends both mouse press and mouse release events to the security-group dialog's
 * m_SecTbl_mouseEvent, so that one handler sees both halves of each click.
 */
package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJLdSecSetSecGrpClosure12 extends MouseAdapter {
    private final RJLdSecSetSecGrp secGrp;

    RJLdSecSetSecGrpClosure12(RJLdSecSetSecGrp secGrp) {
        this.secGrp = secGrp;
    }

    public void mousePressed(MouseEvent evt) {
        secGrp.m_SecTbl_mouseEvent(evt);
    }

    public void mouseReleased(MouseEvent evt) {
        secGrp.m_SecTbl_mouseEvent(evt);
    }
}
