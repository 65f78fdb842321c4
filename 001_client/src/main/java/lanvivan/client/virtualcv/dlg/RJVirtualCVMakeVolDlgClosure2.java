/*
 * Focus listener that calls setRemaning_Size on the dialog it was built with whenever its
 * component gains focus.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RJVirtualCVMakeVolDlgClosure2 extends FocusAdapter
{
	private final RJVirtualCVMakeVolDlg adaptee;

	RJVirtualCVMakeVolDlgClosure2( RJVirtualCVMakeVolDlg adaptee )
	{
		this.adaptee = adaptee;
	}

	public void focusGained( FocusEvent e )
	{
		adaptee.setRemaning_Size();
	}
}
