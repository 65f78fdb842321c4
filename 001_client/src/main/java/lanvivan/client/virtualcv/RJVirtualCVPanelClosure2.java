/*
 * Mouse listener bound to one panel that forwards tree releases to it.
 */
package lanvivan.client.virtualcv;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the event to RJVirtualCVPanel.tree_mouseReleased.
 */
class RJVirtualCVPanelClosure2 extends MouseAdapter
{
    private final RJVirtualCVPanel adaptee;

    RJVirtualCVPanelClosure2(RJVirtualCVPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * Only releases are forwarded; other mouse events keep MouseAdapter's empty defaults.
     */
    public void mouseReleased(MouseEvent mouseevent)
    {
        adaptee.tree_mouseReleased(mouseevent);
    }
}
