/*
 * Mouse listener bound to one panel that forwards header clicks to it.
 */
package lanvivan.client.virtualcv;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the event to RJVirtualCVPanel.tblHeaderClicked.
 */
class RJVirtualCVPanelClosure13 extends MouseAdapter
{
    /**
     * Set once in the constructor; every call goes here.
     */
    private final RJVirtualCVPanel adaptee;

    RJVirtualCVPanelClosure13(RJVirtualCVPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * Only clicks are forwarded; other mouse events keep MouseAdapter's empty defaults.
     */
    public void mouseClicked(MouseEvent mouseevent)
    {
        adaptee.tblHeaderClicked(mouseevent);
    }
}
