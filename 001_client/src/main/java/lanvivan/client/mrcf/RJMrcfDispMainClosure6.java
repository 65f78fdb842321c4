/*
 * On every drag event, calls DataCtrl.tblHead_ValueChanged with the adaptee's m_PairList, which is
 * read at event time rather than at construction.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RJMrcfDispMainClosure6 extends MouseMotionAdapter
{

    RJMrcfDispMainClosure6(RJMrcfDispMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseDragged(MouseEvent e)
    {
        adaptee.DataCtrl.tblHead_ValueChanged(adaptee.m_PairList);
    }

    private final RJMrcfDispMain adaptee;
}
