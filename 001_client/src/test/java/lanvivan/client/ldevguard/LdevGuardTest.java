/*
 * Exercises LDEV Guard through its data control and through its main window. Two tests read CU
 * 02's volumes, mark one read-only and run the change through the apply helper. The helper enters
 * modify mode, waits on a queue for the apply-end listener's flag and leaves modify mode in a
 * finally. The window tests open the tab, reach private members by reflection or by field name,
 * and do their Swing work on the event thread.
 */
package lanvivan.client.ldevguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ldevguard.dctl.ManageGuardStatus;
import lanvivan.client.ldevguard.dctl.RJDGDDataControl;
import lanvivan.client.ldevguard.dctl.RJDGDErrInfo;
import lanvivan.client.ldevguard.dctl.RJDGDLdev;
import lanvivan.client.ldevguard.gui.RJDGDApplyEndListener;
import lanvivan.client.ldevguard.gui.main.CUWrapper;
import lanvivan.client.ldevguard.gui.main.LDEVGuardMainPanel;
import lanvivan.client.openldevguard.gui.main.TreeDataItem;
import standin.svp.SVPConfig;

import org.junit.Test;

/**
 * LDEV Guard: a mainframe volume made read-only through the guard's data control; the VTOC
 * area's end rule, and a volume the apply cannot find.
 */
public class LdevGuardTest {

	@Test
	public void makesVolumeReadOnly() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJDGDDataControl guard = new RJDGDDataControl(dc);
		guard.initStructure();
		guard.getEquipCuList(0, 0);
		// getLdevs(2) answers the volumes of CU 02, read by the two calls above.
		RJDGDLdev ldev = guard.getLdevs(2)[0];
		// Confirms that index 0 is LDEV 00 before its guard is changed.
		assertEquals(0, ldev.getLdev());
		ldev.setGuard(ManageGuardStatus.GUARD_RO);
		assertEquals(Boolean.TRUE, apply(dc, guard));
		// The data is reread after the apply, so the assertion checks the stored guard rather than
		// the local setting.
		guard.updateData();
		assertEquals(ManageGuardStatus.GUARD_RO, guard.getLdevs(2)[0].getGuard());
	}

	/** The error window, opened twice from the LDEV Guard window, keeps the width of its message column. */
	@Test(timeout = 120000)
	public void errorWindowKeepsMessageWidth() throws Exception {
		final LDEVGuardMainPanel panel = StandInLogin.openTab("LDEV Guard/STRING_TTL_PPTABTITLE", LDEVGuardMainPanel.class);
		// showErrorInformation is private, so it is reached by reflection.
		final Method show = LDEVGuardMainPanel.class.getDeclaredMethod("showErrorInformation");
		show.setAccessible(true);
		int[] widths = new int[2];
		for (int i = 0; i < 2; i++) {
			// invokeLater does not wait for the call, so the test can go on to find the dialog
			// while it is shown.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					try {
						show.invoke(panel);
					} catch (Exception e) {
						// Runnable cannot throw checked exceptions, so the reflective failure is
						// wrapped.
						throw new IllegalStateException(e);
					}
				}
			});
			// The dialog class is loaded by name and waited for until shown.
			Component dialog = StandInLogin.shown(Class.forName("lanvivan.client.ldevguard.gui.main.ErrorInformationDialogPanel"));
			final AbstractButton close = (AbstractButton) StandInLogin.field(dialog, "mbtnDialogClose");
			final JTable table = (JTable) StandInLogin.find((Container) dialog, JTable.class, null);
			widths[i] = StandInLogin.onEdt(new Callable<Integer>() {
				public Integer call() {
					// Column 1 is the message column. Its width is read and the dialog closed in
					// one event-thread call, so the second opening starts with no dialog open.
					int iWidth = table.getColumnModel().getColumn(1).getPreferredWidth();
					close.doClick();
					return Integer.valueOf(iWidth);
				}
			});
		}
		// Equal widths on both openings show that reopening did not change the message column.
		assertEquals(widths[0], widths[1]);
	}

	/** Applies the changes held by the guard's data control under the operation lock; answers the apply's end flag. */
	private static Boolean apply(RJDataControl dc, RJDGDDataControl guard) throws Exception {
		// The queue hands the completion flag from the listener to the test thread. poll answers
		// null after 60 s, which fails the caller's TRUE check instead of hanging.
		final LinkedBlockingQueue<Boolean> end = new LinkedBlockingQueue<Boolean>();
		guard.addApplyEndListener(new RJDGDApplyEndListener() {
			public void applyEnd(boolean bComplete, RJDataMsg message) {
				end.offer(Boolean.valueOf(bComplete));
			}
		});
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			guard.applyStart();
			// The finally runs after the poll, so modify mode is left only once the apply has
			// ended or timed out.
			return end.poll(60, TimeUnit.SECONDS);
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}

	/**
	 * A volume deleted on the storage system between the read and the apply: the apply names it
	 * in its error information (9205 and the SVP's error), and the volume gets no guard attribute.
	 */
	@Test(timeout = 120000)
	public void applyNamesVolumeDeletedMeanwhile() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJDGDDataControl guard = new RJDGDDataControl(dc);
		guard.initStructure();
		guard.getEquipCuList(0, 0);
		// The third volume of CU 02 is marked before its row is removed, so the data control still
		// holds it when the apply runs.
		guard.getLdevs(2)[2].setGuard(ManageGuardStatus.GUARD_RO);
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("ldev");
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			// Every ldev row is kept except the one whose second and third columns read 2 and 2,
			// which is the volume marked above.
			if (!(row[1] + ":" + row[2]).equals("2:2")) {
				kept.add(row);
			}
		}
		config.setRows("ldev", kept);
		Boolean complete;
		try {
			complete = apply(dc, guard);
		} finally {
			// The rows are restored even if the apply throws, so later tests see the full
			// configuration.
			config.setRows("ldev", rows);
		}
		RJDGDErrInfo[] errors = guard.getErrInfo();
		// The apply still reports completion; the missing volume shows up only in the error
		// information.
		assertEquals(Boolean.TRUE, complete);
		assertEquals(1, errors.length);
		assertEquals("00:02:02", errors[0].getLocation());
		assertTrue(errors[0].getMsg().getMessage().endsWith("(9205 1)"));
		// No ldev-guard entry exists under key 0:2:2.
		assertNull(config.getValue("ldev-guard", "0:2:2"));
	}

	/**
	 * VTOC area of a read-only mainframe volume (02:01 in the stand-in's data), from the window's
	 * table menu: an end cylinder above the volume's last cylinder greys OK; the last cylinder is taken.
	 */
	@Test(timeout = 120000)
	public void vtocEndAboveLastCylinderGreysOk() throws Exception {
		final LDEVGuardMainPanel panel = StandInLogin.openTab("LDEV Guard/STRING_TTL_PPTABTITLE", LDEVGuardMainPanel.class);
		final JTree tree = (JTree) StandInLogin.find(panel, JTree.class, null);
		final JTable table = (JTable) StandInLogin.find(panel, JTable.class, null);
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				// Each child of the root is checked, and the CU 2 node is selected.
				DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
				for (int i = 0; i < root.getChildCount(); i++) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
					if (((CUWrapper) ((TreeDataItem) node).getReferencedObject()).getCUNumber() == 2) {
						tree.setSelectionPath(new TreePath(node.getPath()));
					}
				}
				// Row 1 is the second volume of CU 02, the read-only volume 02:01.
				table.setRowSelectionInterval(1, 1);
				return null;
			}
		});
		final AbstractButton menu = (AbstractButton) StandInLogin.field(panel, "mmiVTOC");
		// invokeLater lets the menu's dialog open while the test goes on to wait for it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				menu.doClick();
			}
		});
		Component dialog = StandInLogin.shown(Class.forName("lanvivan.client.ldevguard.gui.main.VTOCEditDialogPanel"));
		List<Component> fields = StandInLogin.all((Container) dialog, JTextComponent.class);
		int iLast = Integer.parseInt(((JLabel) StandInLogin.field(dialog, "maximumCylinder")).getText());
		// Column 3 shows one cylinder more than the last cylinder number, with grouping: a last
		// cylinder of 3338 gives "3,339 Cyl".
		assertEquals(String.format("%,d Cyl", iLast + 1), String.valueOf(table.getValueAt(1, 3)));
		final AbstractButton ok = (AbstractButton) StandInLogin.field(dialog, "okButton");
		// The third text field is the end cylinder.
		StandInLogin.type((JTextComponent) fields.get(2), Integer.toString(iLast + 1));
		assertFalse(ok.isEnabled());
		StandInLogin.type((JTextComponent) fields.get(2), Integer.toString(iLast));
		assertTrue(ok.isEnabled());
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				ok.doClick();
				return null;
			}
		});
		// Waits until the table shows the applied VTOC range.
		StandInLogin.settle();
		// Column 4 starts with the area "0:1 - " followed by the last cylinder and ":14".
		assertTrue(String.valueOf(table.getValueAt(1, 4)).startsWith("0:1 - " + iLast + ":14 "));
	}
}
