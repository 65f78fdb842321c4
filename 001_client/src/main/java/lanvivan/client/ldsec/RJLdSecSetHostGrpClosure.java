package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends both press and release on the group table of the group dialog to one handler, since the popup trigger can come on
 * either depending on the platform.
 */
class RJLdSecSetHostGrpClosure extends MouseAdapter {
    private final RJLdSecSetHostGrp hostGrp;

    RJLdSecSetHostGrpClosure(RJLdSecSetHostGrp hostGrp) {
        this.hostGrp = hostGrp;
    }

    public void mousePressed(MouseEvent evt) {
        hostGrp.m_GrpTbl_mouseEvent(evt);
    }

    public void mouseReleased(MouseEvent evt) {
        hostGrp.m_GrpTbl_mouseEvent(evt);
    }
}
