package lanvivan.client.ldsec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends both press and release on the host table of the host dialog to one handler, since the popup trigger can come on
 * either depending on the platform.
 */
class RJLdSecSetHostClosure8 extends MouseAdapter {
    private final RJLdSecSetHost setHost;

    RJLdSecSetHostClosure8(RJLdSecSetHost setHost) {
        this.setHost = setHost;
    }

    public void mousePressed(MouseEvent evt) {
        setHost.m_HostTbl_mouseEvent(evt);
    }

    public void mouseReleased(MouseEvent evt) {
        setHost.m_HostTbl_mouseEvent(evt);
    }
}
