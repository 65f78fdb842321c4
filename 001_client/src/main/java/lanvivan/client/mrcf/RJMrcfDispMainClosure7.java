/*
 * Mouse listener that forwards each click to the main display's m_PresetList_mouseClicked handler,
 * passing the event through unchanged.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfDispMainClosure7 extends MouseAdapter
{

    RJMrcfDispMainClosure7(RJMrcfDispMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.m_PresetList_mouseClicked(e);
    }

    private final RJMrcfDispMain adaptee;
}
