/*
 * Mouse listener that passes each click it receives on to the dialog's tblHd_mouseClicked handler,
 * with the event unchanged.
 */
package lanvivan.client.mrcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RJMrcfDetailDlgClosure4 extends MouseAdapter
{

    RJMrcfDetailDlgClosure4(RJMrcfDetailDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.tblHd_mouseClicked(e);
    }

    private final RJMrcfDetailDlg adaptee;
}
