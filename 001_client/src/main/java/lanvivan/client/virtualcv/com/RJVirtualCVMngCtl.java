package lanvivan.client.virtualcv.com;

import javax.swing.SwingUtilities;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.virtualcv.RJVirtualCVPanel;

/**
 * Watches a batch operation of the virtual volume window (state 5 to 9: release of V-VOL groups,
 * connection or release of their pools) until the data control has ended it, then shows the
 * window again from the storage system, which ends the batch state.
 */
public class RJVirtualCVMngCtl extends Thread {

	private RJVirtualCVPanel m_Panel;
	private int m_iSetDoing;
	private RJDataControlDoing m_DataControlDoing;

	public RJVirtualCVMngCtl(RJVirtualCVPanel panel, int iSetDoing) {
		m_Panel = panel;
		m_iSetDoing = iSetDoing;
		m_DataControlDoing = RJDataControl.getDataControl().getControlDoing();
	}

	public void run() {
		System.out.println("[VVOL] batch monitor start: " + m_iSetDoing);
		while (m_DataControlDoing.getDoing()) {
			try {
				sleep(100);
			} catch (InterruptedException e) {
				break;
			}
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				m_Panel.showPanel(true);
			}
		});
		System.out.println("[VVOL] batch monitor end: " + m_iSetDoing);
	}
}
