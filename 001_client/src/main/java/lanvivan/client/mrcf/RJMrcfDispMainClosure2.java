/*
 * Mouse listener that forwards each click to the main display's m_PairSclPane_mouseClicked
 * handler, passing the event through unchanged.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfDispMainClosure2 extends MouseAdapter
{

    RJMrcfDispMainClosure2(RJMrcfDispMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.m_PairSclPane_mouseClicked(e);
    }

    private final RJMrcfDispMain adaptee;
}
