/*
 * Mouse listener bound to one panel that forwards table releases to it.
 */
package lanvivan.client.virtualcv;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the event to RJVirtualCVPanel.tbl_mouseReleased.
 */
class RJVirtualCVPanelClosure15 extends MouseAdapter
{
    private final RJVirtualCVPanel adaptee;

    RJVirtualCVPanelClosure15(RJVirtualCVPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * Only releases are forwarded; presses and clicks keep MouseAdapter's empty defaults.
     */
    public void mouseReleased(MouseEvent mouseevent)
    {
        adaptee.tbl_mouseReleased(mouseevent);
    }
}
