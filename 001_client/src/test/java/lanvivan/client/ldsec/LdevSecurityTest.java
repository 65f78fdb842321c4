package lanvivan.client.ldsec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataDSHostGrp;
import standin.svp.SVPConfig;

import org.junit.Test;

/**
 * LDEV security: a security group disabled through the window's data control, and read back;
 * host group names that are there, and an LDEV the apply cannot find.
 */
public class LdevSecurityTest {

	@Test
	public void disablesSecurityGroup() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJLdSecDataCtrl ctrl = read(dc);
		ctrl.getSecurityGrp("SG-01").iEnable = 0;
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			assertEquals(0, ctrl.ApplyStart());
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		assertEquals(0, read(dc).getSecurityGrp("SG-01").iEnable);
	}

	/**
	 * An LDEV of an LDEV group deleted on the storage system between the read and the apply: the
	 * apply shows its error details, which name the LDEV (CU 02, LDEV 01); OK ends them, and the
	 * apply ends.
	 */
	@Test(timeout = 120000)
	public void applyShowsLdevDeletedMeanwhile() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJLdSecDataCtrl ctrl = read(dc);
		ctrl.getSecurityGrp("SG-01").iEnable ^= 1;
		final List<String> details = new ArrayList<String>();
		Thread answer = new Thread("error details") {
			public void run() {
				try {
					final RJLdSecErrInfPnl panel = (RJLdSecErrInfPnl) StandInLogin.shown(RJLdSecErrInfPnl.class);
					details.addAll(StandInLogin.onEdt(new Callable<List<String>>() {
						public List<String> call() {
							List<String> texts = StandInLogin.texts(StandInLogin.find(panel, JTable.class, null));
							texts.add(0, String.valueOf(((JComboBox) StandInLogin.find(panel, JComboBox.class, "02")).getSelectedItem()));
							return texts;
						}
					}));
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							panel.m_OkBtn.doClick();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		answer.start();
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("ldev");
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (!(row[1] + ":" + row[2]).equals("2:1")) {
				kept.add(row);
			}
		}
		config.setRows("ldev", kept);
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			assertEquals(0, ctrl.ApplyStart());
		} finally {
			config.setRows("ldev", rows);
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		answer.join(10000);
		assertEquals(Arrays.asList("02", "01", "N/A"), details);
	}

	/**
	 * Host groups added in the host group dialog: a name that is there (read, or added before) is
	 * refused with (9110 5611); a new name is added.
	 */
	@Test(timeout = 120000)
	public void hostGroupNameThatIsThereIsRefused() throws Exception {
		final RJLdSecDataCtrl ctrl = read(StandInLogin.login());
		final RJLdSecSetComponent dialog = StandInLogin.onEdt(new Callable<RJLdSecSetComponent>() {
			public RJLdSecSetComponent call() {
				return new RJLdSecSetComponent(ctrl, null, 1);
			}
		});
		StandInLogin.messages();
		assertRefused(add(dialog, "HG-01"));
		assertEquals(Collections.emptyList(), add(dialog, "HG-02"));
		assertTrue(StandInLogin.texts(dialog).contains("HG-02"));
		assertRefused(add(dialog, "HG-02"));
	}

	/**
	 * An LDEV of an LDEV group deleted on the storage system after its CU was read: the LDEV
	 * dialog shows it with N/A, and no error.
	 */
	@Test(timeout = 120000)
	public void ldevDialogShowsLdevDeletedMeanwhile() throws Exception {
		final RJLdSecDataCtrl ctrl = read(StandInLogin.login());
		final RJLdSecSetLdev panel = StandInLogin.onEdt(new Callable<RJLdSecSetLdev>() {
			public RJLdSecSetLdev call() {
				RJLdSecSetLdev panel = new RJLdSecSetLdev(ctrl, "LG-01");
				for (int i = 0; i < panel.m_CuCmb.getItemCount(); i++) {
					if ("02".equals(panel.m_CuCmb.getItemAt(i).getUserObject())) {
						panel.m_CuCmb.setSelectedIndex(i);
					}
				}
				return panel;
			}
		});
		StandInLogin.messages();
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("ldev");
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (!(row[1] + ":" + row[2]).equals("2:1")) {
				kept.add(row);
			}
		}
		config.setRows("ldev", kept);
		try {
			List<String> texts = StandInLogin.onEdt(new Callable<List<String>>() {
				public List<String> call() {
					panel.initDisplay();
					return StandInLogin.texts(panel.m_SecTbl);
				}
			});
			assertEquals(Collections.emptyList(), StandInLogin.messages());
			assertEquals(Arrays.asList("01", "N/A", "N/A"), texts.subList(3, 6));
		} finally {
			config.setRows("ldev", rows);
		}
	}

	/** A host group without security group renamed twice keeps its hosts under the last name. */
	@Test(timeout = 120000)
	public void hostGroupRenamedTwiceKeepsHosts() throws Exception {
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> groups = config.getRows("ldsec-hostgrp");
		List<String[]> hosts = config.getRows("ldsec-hostgrp-host");
		List<String[]> moreGroups = new ArrayList<String[]>(groups);
		moreGroups.add("0 HG-02".split(" "));
		List<String[]> moreHosts = new ArrayList<String[]>(hosts);
		moreHosts.add("0 HG-02 2084 B16 000B2 - 02 1 -".split(" "));
		config.setRows("ldsec-hostgrp", moreGroups);
		config.setRows("ldsec-hostgrp-host", moreHosts);
		final RJLdSecDataCtrl ctrl;
		try {
			ctrl = read(StandInLogin.login());
		} finally {
			config.setRows("ldsec-hostgrp", groups);
			config.setRows("ldsec-hostgrp-host", hosts);
		}
		final RJLdSecSetComponent dialog = StandInLogin.onEdt(new Callable<RJLdSecSetComponent>() {
			public RJLdSecSetComponent call() {
				return new RJLdSecSetComponent(ctrl, "HG-02", 1);
			}
		});
		StandInLogin.messages();
		for (String strName : new String[] { "HG-03", "HG-04" }) {
			StandInLogin.type(dialog.setPanel.m_InputEdit, strName);
			StandInLogin.onEdt(new Callable<Object>() {
				public Object call() {
					dialog.setPanel.m_ChgBtn.doClick();
					return null;
				}
			});
		}
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				dialog.setPanel.m_OkBtn.doClick();
				return null;
			}
		});
		assertEquals(Collections.emptyList(), StandInLogin.messages());
		int iHosts = -1;
		for (RJDataDSHostGrp grp : ctrl.getHostGrpInf()) {
			if (grp.szGrpName.equals("HG-04")) {
				iHosts = grp.m_RJDataDSHostInf.size();
			}
		}
		assertEquals(1, iHosts);
	}

	private static void assertRefused(List<String> messages) {
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).endsWith("(9110 5611)"));
	}

	/** Types a name into the host group dialog and clicks Add; answers the messages shown. */
	private static List<String> add(final RJLdSecSetComponent dialog, String strName) throws Exception {
		StandInLogin.type(dialog.setPanel.m_InputEdit, strName);
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				dialog.setPanel.m_AddBtn.doClick();
				return null;
			}
		});
		return StandInLogin.messages();
	}

	private static RJLdSecDataCtrl read(RJDataControl dc) throws Exception {
		RJLdSecDataCtrl ctrl = new RJLdSecDataCtrl(dc, null);
		assertTrue(ctrl.getDSECData(0));
		ctrl.getAllSecurityInf();
		return ctrl;
	}
}
