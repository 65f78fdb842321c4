package lanvivan.client.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JTree;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringOptionInfo;
import lanvivan.client.monitor.performance.RJHihPerfManagementPanel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;

import org.junit.Test;

import com.klg.jclass.chart.JCChart;

/**
 * Performance Monitor: the usage of a port over an hour and the usage graph of parity groups in the
 * Performance tab, the monitoring options.
 */
public class PerformanceMonitorTest {

	/**
	 * The Performance tab in a window: its tree lists the parity groups; two of them chosen in its
	 * table enable Draw, which draws their usage.
	 */
	@Test(timeout = 120000)
	public void drawsUsageOfParityGroups() throws Exception {
		assertEquals(2, drawnSeries(RJHihPerfManagementPanel.class, "PhysicalPg"));
	}

	/**
	 * Opens a tab of the monitor in a window, chooses in its tree the node whose name starts with
	 * strNode and the first two rows of its table, presses Draw: the number of series drawn.
	 */
	public static int drawnSeries(final Class<? extends RJHihBasePanel> type, final String strNode) throws Exception {
		final RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		final JFrame frame = StandInLogin.onEdt(new Callable<JFrame>() {
			public JFrame call() throws Exception {
				RJHihBasePanel panel = type.getConstructor(RJHihDataSupplier.class).newInstance(supplier);
				panel.setParent(new RJComFuncPanel());
				JFrame frame = new JFrame();
				frame.getContentPane().add(panel);
				frame.setSize(1000, 800);
				frame.setVisible(true);
				panel.showPanel(false);
				return frame;
			}
		});
		try {
			final JTree tree = (JTree) StandInLogin.find(frame.getContentPane(), JTree.class, null);
			final RJHihPerfTablePanel table = (RJHihPerfTablePanel) StandInLogin.find(frame.getContentPane(), RJHihPerfTablePanel.class, null);
			StandInLogin.onEdt(new Callable<Object>() {
				public Object call() {
					for (int i = 0; i < tree.getRowCount(); i++) {
						tree.expandRow(i);
						if (tree.getPathForRow(i).getLastPathComponent().toString().startsWith(strNode)) {
							tree.setSelectionRow(i);
						}
					}
					table.getTable().setRowSelectionInterval(0, 1);
					return null;
				}
			});
			StandInLogin.click(frame.getContentPane(), "DrawBtn");
			JCChart chart = (JCChart) StandInLogin.find(frame.getContentPane(), JCChart.class, null);
			assertTrue(chart.getChartArea().isVisible());
			return chart.getDataView(0).getNumSeries();
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void readsPortUsage() throws Exception {
		RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		Date to = new Date();
		MonitorInfoCollection info = (MonitorInfoCollection) supplier.getMonitorInfo(
				new ArgPortAbility(1, new Date(to.getTime() - 3600000L), to, new int[] { 0 }));
		PPCPortAbility port = (PPCPortAbility) info.get(0);
		assertEquals(0, port.getPortID());
		assertTrue(port.getMaxIOPerSec().length > 0);
		assertTrue(port.getMaxIOPerSec()[0] >= port.getAvrIOPerSec()[0]);
	}

	@Test
	public void setsMonitoringInterval() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihMonitoringOptionInfo option = new RJHihDataSupplier(dc).getMonitoringOption();
		option.init();
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			option.setMonitoringSwitch(true, 5, option.getExistCU());
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		option.init();
		assertTrue(option.getMonitoringSwitch());
		assertEquals(5, option.getIntervalTime());
	}
}
