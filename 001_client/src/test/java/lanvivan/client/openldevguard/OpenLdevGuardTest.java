package lanvivan.client.openldevguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.dctl.RJODGDApplyEndListener;
import lanvivan.client.openldevguard.dctl.RJODGDDataControl;
import lanvivan.client.openldevguard.dctl.RJODGDErrInfo;
import lanvivan.client.openldevguard.dctl.RJODGDLdev;
import lanvivan.client.openldevguard.gui.main.OpenLDEVGuardMainPanel;
import standin.svp.SVPConfig;

import org.junit.Test;

/**
 * Data retention: an open volume made read-only for a term through its data control; the
 * term's limit, and a volume the apply cannot find.
 */
public class OpenLdevGuardTest {

	@Test
	public void setsRetentionOfVolume() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJODGDDataControl guard = new RJODGDDataControl(dc);
		guard.initStructure();
		guard.getEquipCuList(0, 0);
		RJODGDLdev ldev = guard.getLdevs(0)[1];
		assertEquals(1, ldev.getLdev());
		ldev.setGuard((byte) 0x82);
		ldev.setRetentionTerm(30);
		assertEquals(Boolean.TRUE, apply(dc, guard));
		guard.updateData();
		ldev = guard.getLdevs(0)[1];
		assertEquals((byte) 0x82, ldev.getGuard());
		assertEquals(30, ldev.getRetentionTerm());
	}

	/** A volume in CU FF, the last CU of the last CU group (C0 - FF), is listed under that group. */
	@Test
	public void listsLastCuOfLastGroup() throws Exception {
		RJDataControl dc = StandInLogin.login();
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("ldev");
		List<String[]> more = new ArrayList<String[]>(rows);
		more.add(new String[] { "0", "255", "0", "1", "1", "2097152", "OPEN-V" });
		config.setRows("ldev", more);
		try {
			RJODGDDataControl guard = new RJODGDDataControl(dc);
			guard.initStructure();
			assertEquals(Arrays.asList(Integer.valueOf(255)), guard.getEquipCuList(0, 3));
		} finally {
			config.setRows("ldev", rows);
		}
	}

	/** Applies the changes held by the data control under the operation lock; answers the apply's end flag. */
	private static Boolean apply(RJDataControl dc, RJODGDDataControl guard) throws Exception {
		final LinkedBlockingQueue<Boolean> end = new LinkedBlockingQueue<Boolean>();
		guard.addApplyEndListener(new RJODGDApplyEndListener() {
			public void applyProcessFinished(boolean bComplete, RJDataMsg message) {
				end.add(Boolean.valueOf(bComplete));
			}
		});
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			guard.applyStart();
			return end.poll(60, TimeUnit.SECONDS);
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}

	/**
	 * A volume deleted on the storage system between the read and the apply: the apply names it
	 * in its error information (9605 and the SVP's error), and the volume gets no retention term.
	 */
	@Test(timeout = 120000)
	public void applyNamesVolumeDeletedMeanwhile() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJODGDDataControl guard = new RJODGDDataControl(dc);
		guard.initStructure();
		guard.getEquipCuList(0, 0);
		RJODGDLdev ldev = guard.getLdevs(0)[0];
		assertEquals(0, ldev.getLdev());
		ldev.setGuard((byte) 0x82);
		ldev.setRetentionTerm(30);
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("ldev");
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (!(row[1] + ":" + row[2]).equals("0:0")) {
				kept.add(row);
			}
		}
		config.setRows("ldev", kept);
		Boolean complete;
		try {
			complete = apply(dc, guard);
		} finally {
			config.setRows("ldev", rows);
		}
		assertEquals(Boolean.TRUE, complete);
		RJODGDErrInfo[] errors = guard.getErrInfo();
		assertEquals(1, errors.length);
		assertEquals("00:00:00", errors[0].getLocation());
		assertTrue(errors[0].getMsg().getMessage().endsWith("(9605 1)"));
		assertNull(config.getValue("ldev-retention", "0:0:0"));
	}

	/**
	 * Retention term of a volume, from the window's table menu: 60 years and a day is refused with
	 * (9610 9363) and the dialog stays; 60 years (21900 days) is taken.
	 */
	@Test(timeout = 120000)
	public void termAboveSixtyYearsIsRefused() throws Exception {
		OpenLDEVGuardMainPanel panel = StandInLogin.openTab("LDEV Guard/STRING_TTL_OPPTABTITLE", OpenLDEVGuardMainPanel.class);
		final JTable table = (JTable) StandInLogin.find(panel, JTable.class, null);
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				table.setRowSelectionInterval(2, 2);
				return null;
			}
		});
		final AbstractButton menu = (AbstractButton) StandInLogin.field(panel, "mmiRetentionTerm");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				menu.doClick();
			}
		});
		Component dialog = StandInLogin.shown(Class.forName("lanvivan.client.openldevguard.gui.main.TermSettingDialogPanel"));
		List<Component> fields = StandInLogin.all((Container) dialog, JTextComponent.class);
		final AbstractButton ok = (AbstractButton) StandInLogin.field(dialog, "mbtnOK");
		Callable<Object> clickOk = new Callable<Object>() {
			public Object call() {
				ok.doClick();
				return null;
			}
		};
		StandInLogin.messages();
		StandInLogin.type((JTextComponent) fields.get(0), "60");
		StandInLogin.type((JTextComponent) fields.get(1), "1");
		StandInLogin.onEdt(clickOk);
		List<String> messages = StandInLogin.messages();
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).endsWith("(9610 9363)"));
		assertTrue(dialog.isShowing());
		StandInLogin.type((JTextComponent) fields.get(1), "0");
		StandInLogin.onEdt(clickOk);
		StandInLogin.settle();
		assertFalse(dialog.isShowing());
		assertTrue(StandInLogin.texts(table).contains("2190 -> 21900days"));
	}
}
