/*
 * Mouse listener that forwards each click to the main display's m_PairList_mouseClicked handler,
 * passing the event through unchanged.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfDispMainClosure5 extends MouseAdapter
{

    RJMrcfDispMainClosure5(RJMrcfDispMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.m_PairList_mouseClicked(e);
    }

    private final RJMrcfDispMain adaptee;
}
