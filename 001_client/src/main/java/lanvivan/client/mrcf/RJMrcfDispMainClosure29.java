/*
 * Mouse listener that forwards each click to the main display's tbl_mouseClicked handler, passing
 * the event through unchanged.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfDispMainClosure29 extends MouseAdapter
{

    RJMrcfDispMainClosure29(RJMrcfDispMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.tbl_mouseClicked(e);
    }

    private final RJMrcfDispMain adaptee;
}
