package lanvivan.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.junit.Test;

import lanvivan.client.LoginCaution.RJLcTabPanel;
import lanvivan.client.applet.RJTitleApplet;
import lanvivan.client.applet.StandInLogin;
import lanvivan.client.auditlogsetting.RJAuTabPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.email.RJEmailPanel;
import lanvivan.client.ftp.RJftpTabPanel;
import lanvivan.client.snmpinformation.RJSNMPInfoDialog;
import lanvivan.client.snmpinformation.RJSNMPInfoGetData;
import lanvivan.client.snmpinformation.RJSNMPInfoIPSecInfo;
import lanvivan.client.snmpinformation.RJSNMPInfoPanel;
import lanvivan.client.snmpinformation.RJSNMPInfoSet;
import lanvivan.client.syslog.RJslTabPanel;
import lanvivan.serverux.dataimpl.SetMAILEnvInfo;

/** Accounts, login caution, audit log, FTP, syslog, SNMP and e-mail settings. */
public class SecuritySettingsTest {

	/**
	 * In modify mode: replaces the text of the field that shows strOld, clicks strApply, back to view.
	 * Answers, for each change of that field's text after the typing (the apply's end shows the panel
	 * again), whether it was made on the event dispatch thread.
	 */
	private static <T extends RJcTabPanel> List<Boolean> edit(String strKey, Class<T> type, String strOld, String strNew,
			String strApply) throws Exception {
		T panel = StandInLogin.openTab(strKey, type);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.type(panel, strOld, strNew);
			final List<Boolean> onEdt = Collections.synchronizedList(new ArrayList<Boolean>());
			((JTextComponent) StandInLogin.find(panel, JTextComponent.class, strNew)).getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					onEdt.add(SwingUtilities.isEventDispatchThread());
				}

				public void removeUpdate(DocumentEvent e) {
					onEdt.add(SwingUtilities.isEventDispatchThread());
				}

				public void changedUpdate(DocumentEvent e) {
				}
			});
			StandInLogin.click(panel, strApply);
			for (int i = 0; i < 100 && onEdt.isEmpty(); i++) {
				Thread.sleep(100);
			}
			return new ArrayList<Boolean>(onEdt);
		} finally {
			StandInLogin.modify(panel, false);
		}
	}

	private static List<String> reread(String strKey, Class<? extends RJcTabPanel> type) throws Exception {
		return StandInLogin.texts(StandInLogin.openTab(strKey, type));
	}

	/** A user added on the Account tab can log in. */
	@Test(timeout = 120000)
	public void addedAccountCanLogIn() throws Exception {
		RJAccTabPanel panel = StandInLogin.openTab("Security/AccountTab", RJAccTabPanel.class);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			JTree tree = (JTree) StandInLogin.find(panel, JTree.class, null);
			DefaultMutableTreeNode node = folder(tree.getModel(), tree.getModel().getRoot());
			final RJAccUserFolderElement folder = (RJAccUserFolderElement) node.getUserObject();
			// what showMenu sets when the tree's popup opens (the panel is not on screen here)
			StandInLogin.setField(folder, "invoker", tree);
			StandInLogin.setField(folder, "node", node);
			StandInLogin.setField(folder, "treeModel", tree.getModel());
			StandInLogin.fillWhenShown(RJAccAddUsrDialog.class, "SetBtn", "user02", "pass-02", "pass-02");
			StandInLogin.onEdt(new Callable<Object>() {
				public Object call() {
					folder.menuItemActionPerformed(null, 0);
					return null;
				}
			});
			StandInLogin.click(panel, "ApplyBtn");
		} finally {
			StandInLogin.modify(panel, false);
		}
		assertTrue(StandInLogin.canLogIn("user02", "pass-02"));
	}

	private static DefaultMutableTreeNode folder(TreeModel model, Object node) {
		if (((DefaultMutableTreeNode) node).getUserObject() instanceof RJAccUserFolderElement) {
			return (DefaultMutableTreeNode) node;
		}
		for (int i = 0; i < model.getChildCount(node); i++) {
			DefaultMutableTreeNode found = folder(model, model.getChild(node, i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A two-line login caution is set, read back and shown by the login window at the next login. */
	@Test(timeout = 120000)
	public void loginCautionIsSetAndShownAtLogin() throws Exception {
		String strCaution = "Authorised users only.\nAll access is logged.";
		edit("Security/LoginCautionTab", RJLcTabPanel.class, "Login caution of the SVP stand-in.", strCaution, "Apply");
		assertTrue(reread("Security/LoginCautionTab", RJLcTabPanel.class).contains(strCaution));
		RJTitleApplet applet = StandInLogin.launchAnother("user01", "svp-user01");
		assertTrue((Boolean) StandInLogin.field(applet, "login_Flag"));
		applet.stop();
		List<String> texts = StandInLogin.texts((Container) StandInLogin.field(applet, "dialog"));
		assertTrue(texts.toString(), texts.contains(strCaution + "\n"));
	}

	/** The audit log buffer setting is switched off and read back. */
	@Test(timeout = 120000)
	public void auditLogSettingIsSwitched() throws Exception {
		RJAuTabPanel panel = StandInLogin.openTab("Security/AuditSetTab", RJAuTabPanel.class);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.click(panel, "Unvalid");
			StandInLogin.click(panel, "Apply");
		} finally {
			StandInLogin.modify(panel, false);
		}
		panel = StandInLogin.openTab("Security/AuditSetTab", RJAuTabPanel.class);
		assertTrue(((AbstractButton) StandInLogin.find(panel, AbstractButton.class, "Unvalid")).isSelected());
	}

	/** The audit log FTP server's folder is set and read back; the apply's end shows it again on the event thread. */
	@Test(timeout = 120000)
	public void auditFtpServerIsSet() throws Exception {
		List<Boolean> onEdt = edit("Security/FTPTab", RJftpTabPanel.class, "/audit", "/logs", "ApplyBtn");
		assertTrue(onEdt.toString(), !onEdt.isEmpty() && !onEdt.contains(false));
		assertTrue(reread("Security/FTPTab", RJftpTabPanel.class).contains("/logs"));
	}

	/** The syslog server setting (location) is set and read back; the apply's end shows it again on the event thread. */
	@Test(timeout = 120000)
	public void syslogServerIsSet() throws Exception {
		List<Boolean> onEdt = edit("Security/SyslogTab", RJslTabPanel.class, "rack-1", "rack-2", "ApplyBtn");
		assertTrue(onEdt.toString(), !onEdt.isEmpty() && !onEdt.contains(false));
		assertTrue(reread("Security/SyslogTab", RJslTabPanel.class).contains("rack-2"));
	}

	/** The SNMP system group is set and read back, and a test trap is sent to the communities. */
	@Test(timeout = 120000)
	public void snmpIsSetAndTrapTested() throws Exception {
		String strName = StandInLogin.standIn().getConfig().getValue("subsystem", "name");
		RJSNMPInfoPanel panel = StandInLogin.openTab("Install/IPSecurityTab", RJSNMPInfoPanel.class);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.type(panel, strName, "snmp-name");
			StandInLogin.click(panel, "Apply");
			StandInLogin.click(panel, "TrapTest");
			assertEquals(Arrays.asList(0, 0), RJDataControl.getDataControl().getEndStatus().subList(0, 2));
		} finally {
			StandInLogin.modify(panel, false);
		}
		assertTrue(reread("Install/IPSecurityTab", RJSNMPInfoPanel.class).contains("snmp-name"));
	}

	/** The e-mail notice is enabled with its server and addresses. */
	@Test(timeout = 120000)
	public void emailNoticeIsSet() throws Exception {
		RJEmailPanel panel = StandInLogin.openTab("Email/WindowTabLabel", RJEmailPanel.class);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.click(panel, "RadioEnable");
			StandInLogin.click(panel, "RadioSvrHost");
			List<Component> fields = StandInLogin.all(panel, JTextComponent.class);
			StandInLogin.type((JTextComponent) fields.get(12), "smtp.example.com");
			StandInLogin.type((JTextComponent) fields.get(13), "mailer");
			StandInLogin.type((JTextComponent) fields.get(14), "mail-pass");
			StandInLogin.type((JTextComponent) fields.get(15), "svp@example.com");
			final JTable table = (JTable) StandInLogin.find(panel, JTable.class, null);
			StandInLogin.onEdt(new Callable<Object>() {
				public Object call() {
					table.setRowSelectionInterval(0, 0);
					return null;
				}
			});
			StandInLogin.type((JTextComponent) fields.get(17), "admin@example.com");
			StandInLogin.click(panel, "UpdateBtn");
			StandInLogin.click(panel, "ApplyBtn");
		} finally {
			StandInLogin.modify(panel, false);
		}
		Object area = StandInLogin.standIn().getAreas().find("apply", SetMAILEnvInfo.class);
		SetMAILEnvInfo env = (SetMAILEnvInfo) StandInLogin.field(area, "m_MailEnv");
		assertEquals("smtp.example.com", env.strServerAddr);
		assertEquals(1, env.sToMailAddrNum);
	}

	/** A test mail that fails shows its failure (10 6023) after the confirmation (8610 69081). */
	@Test(timeout = 120000)
	public void emailTestSendShowsFailure() throws Exception {
		RJEmailPanel panel = StandInLogin.openTab("Email/WindowTabLabel", RJEmailPanel.class);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.messages();
			StandInLogin.click(panel, "TestSendBtn");
			assertEquals("[(8610 69081),(10 6023)]", ids());
		} finally {
			StandInLogin.modify(panel, false);
		}
	}

	/** Syslog servers refused on Apply, nothing applied: main 0.x (710 55011), sub IPv6 all 0 (710 65683), sub = main (710 55596). */
	@Test(timeout = 120000)
	public void syslogRefusesInvalidOrIdenticalServers() throws Exception {
		RJslTabPanel panel = StandInLogin.openTab("Security/SyslogTab", RJslTabPanel.class);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			Object center = StandInLogin.field(panel, "centerPanel");
			Container main = (Container) StandInLogin.field(StandInLogin.field(center, "mainMediator"), "ipField");
			Object sub = StandInLogin.field(center, "subMediator");
			StandInLogin.messages();
			StandInLogin.type(main, "192", "0");
			StandInLogin.click(panel, "ApplyBtn");
			assertEquals("[(710 55011)]", ids());
			StandInLogin.type(main, "0", "192");
			click(StandInLogin.field(sub, "enable"));
			for (String strPart : new String[] { "2001", "DB8", "14" }) {
				StandInLogin.type((Container) StandInLogin.field(sub, "ipField_IPv6"), strPart, "0");
			}
			StandInLogin.click(panel, "ApplyBtn");
			assertEquals("[(710 65683)]", ids());
			click(StandInLogin.field(sub, "ipv4"));
			StandInLogin.type(main, "14", "2"); // the sub shows 192.0.2.2
			StandInLogin.click(panel, "ApplyBtn");
			assertEquals("[(710 55596)]", ids());
		} finally {
			StandInLogin.modify(panel, false);
		}
	}

	/** SNMP managers refused on Set: a part over 255 or an emptied part (310 5010), first part 0 (310 5011); a community that is there (310 5050). */
	@Test(timeout = 120000)
	public void snmpRefusesBadManagersAndCommunityThatIsThere() throws Exception {
		RJSNMPInfoPanel panel = StandInLogin.openTab("Install/IPSecurityTab", RJSNMPInfoPanel.class);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.messages();
			assertEquals("[(310 5010)]", setManager(panel, "300", "1", "2", "3"));
			assertEquals("[(310 5011)]", setManager(panel, "0", "1", "2", "3"));
			assertEquals("[(310 5010)]", setManager(panel, "1", "2", "3", ""));
			final ArrayList communities = ((RJSNMPInfoIPSecInfo) StandInLogin.field(panel, "m_IPSecInfo")).getCommunity();
			RJSNMPInfoDialog dialog = StandInLogin.onEdt(new Callable<RJSNMPInfoDialog>() {
				public RJSNMPInfoDialog call() {
					return new RJSNMPInfoDialog(null, 0, RJDataControl.getDataControl(), communities);
				}
			});
			StandInLogin.type(dialog, "", "public");
			click(StandInLogin.field(dialog, "m_OKBtn"));
			assertEquals("[(310 5050)]", ids());
			assertEquals(1, dialog.getPshedBtn());
		} finally {
			StandInLogin.modify(panel, false);
		}
	}

	/** An SNMP community renamed and renamed back is no change; an address deleted from it stays deleted when it is renamed. */
	@Test(timeout = 120000)
	public void snmpCommunityRenameKeepsAddressState() throws Exception {
		RJSNMPInfoPanel panel = StandInLogin.openTab("Install/IPSecurityTab", RJSNMPInfoPanel.class);
		RJSNMPInfoIPSecInfo info = (RJSNMPInfoIPSecInfo) StandInLogin.field(panel, "m_IPSecInfo");
		ArrayList communities = info.getCommunity();
		RJSNMPInfoSet.chgComData("public", "private", communities);
		RJSNMPInfoSet.chgComData("private", "public", communities);
		assertFalse(RJSNMPInfoGetData.isUpdate(info));
		RJSNMPInfoSet.delComData("public", "192.0.2.161", communities);
		RJSNMPInfoSet.chgComData("public", "private", communities);
		TreeModel tree = RJSNMPInfoGetData.makeCommTreeData(communities);
		assertEquals(0, tree.getChildCount(tree.getChild(tree.getRoot(), 0)));
	}

	/** Types a manager address, presses a digit key in its last field (which enables Set) and clicks Set. */
	private static String setManager(RJSNMPInfoPanel panel, String... parts) throws Exception {
		final JTextComponent[] fields = (JTextComponent[]) StandInLogin.field(panel, "m_IPAddressTf");
		for (int i = 0; i < parts.length; i++) {
			StandInLogin.type(fields[i], parts[i]);
		}
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				for (KeyListener listener : fields[3].getKeyListeners()) {
					listener.keyPressed(new KeyEvent(fields[3], KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_1, '1'));
				}
				return null;
			}
		});
		click(StandInLogin.field(panel, "m_SetBtn"));
		return ids();
	}

	private static void click(final Object button) throws Exception {
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				((AbstractButton) button).doClick();
				return null;
			}
		});
	}

	/** The ids "(function code)" of the messages answered since the last call, e.g. "[(310 5010)]". */
	private static String ids() {
		return StandInLogin.messages().toString().replaceAll("[^\\[,]*(\\(\\d+ \\d+\\))", "$1");
	}
}
