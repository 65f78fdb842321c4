package lanvivan.client.monitor.ppc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JTree;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.serverux.arg.monitor.ArgPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;

import org.junit.Test;

import com.klg.jclass.chart.JCChart;

/** Server Priority Manager (c26): the usage graph of its tab; a WWN made non-prioritized with an upper limit, and read back. */
public class ServerPriorityTest {

	/**
	 * The Server Priority Manager tab in a window: its tree lists the channel adapter; its two
	 * processors chosen in its table enable Draw, which draws their usage.
	 */
	@Test(timeout = 120000)
	public void drawsUsageOfChannelProcessors() throws Exception {
		final RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		final JFrame frame = StandInLogin.onEdt(new Callable<JFrame>() {
			public JFrame call() {
				RJServerPriorityManagerPanel panel = new RJServerPriorityManagerPanel(supplier);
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
						if (tree.getPathForRow(i).getLastPathComponent().toString().startsWith("CHA-")) {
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
			assertEquals(2, chart.getDataView(0).getNumSeries());
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void changesPriorityOfWwn() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihDataSupplier supplier = new RJHihDataSupplier(dc);
		byte[] wwn = new BigInteger("10000000C9A00002", 16).toByteArray();
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			supplier.ChgPPCWWNPriorityInfo(wwn, 2, 1, 100L);
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		PPCPriorityWWNInfo info = (PPCPriorityWWNInfo) supplier.getMonitorInfo(new ArgPriorityWWNInfo(1));
		for (PPCPriorityWWNOneInfo one : info.getElements()) {
			if (Arrays.equals(wwn, one.getByWWN())) {
				assertEquals(2, one.getPriorityMode());
				assertEquals(100L, one.getUpper());
				return;
			}
		}
		throw new AssertionError("WWN not read back");
	}
}
