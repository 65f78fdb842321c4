/*
 * Mouse motion listener that calls the panel's header handler on each drag.
 */
package lanvivan.client.virtualcv;

import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the event to RJVirtualCVPanel.tblHeadValueChanged.
 */
class RJVirtualCVPanelClosure14 extends MouseMotionAdapter
{
    private final RJVirtualCVPanel adaptee;

    RJVirtualCVPanelClosure14(RJVirtualCVPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * The event itself is dropped because the handler takes no arguments. Plain moves do nothing.
     */
    public void mouseDragged(MouseEvent mouseevent)
    {
        adaptee.tblHeadValueChanged();
    }
}
