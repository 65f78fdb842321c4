package lanvivan.client.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JTabbedPane;

import org.junit.Test;

import com.elbelio.lanvivan.rmi.ssl.SanSSLClientSocketFactory;

import lanvivan.client.base.RJbVersionDialog;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcIDManager;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.ppkey.RJPPKeyPanel;
import lanvivan.serverux.data.CheckRetEx;
import standin.svp.SVPConfig;
import standin.svp.SVPSettings;
import standin.svp.SVPStandIn;

/** Login and logout, view/modify mode, version dialog. */
public class LoginTest {

	private static List<String> boundNames() throws Exception {
		SVPSettings settings = StandInLogin.standIn().getSettings();
		Registry registry = LocateRegistry.getRegistry(settings.get(SVPSettings.HOST),
				settings.getInt(SVPSettings.REGISTRY_PORT), new SanSSLClientSocketFactory());
		return Arrays.asList(registry.list());
	}

	/** The login window opens a session and the main panel; logout ends the session. */
	@Test(timeout = 120000)
	public void loginOpensTheMainPanelAndLogoutEndsTheSession() throws Exception {
		assertTrue(StandInLogin.applet().m_BasePanel.getInitSts());
		RJTitleApplet other = StandInLogin.launchAnother(StandInLogin.USER, StandInLogin.PASSWORD);
		assertTrue(other.login_Flag);
		String strBindName = ((CheckRetEx) other.m_DataControl.getCheckRetObjSx()).getStrLocalRegBindName();
		assertTrue(boundNames().contains(strBindName));
		other.stop();
		assertFalse(boundNames().contains(strBindName));
	}

	/** The main window opens on the key-install tab, which lists the products, none installed. */
	@Test(timeout = 120000)
	public void mainWindowOpensOnTheKeyInstallTab() throws Exception {
		RJTitleApplet applet = StandInLogin.applet();
		RJPPKeyPanel panel = (RJPPKeyPanel) StandInLogin.find(applet.m_BasePanel, RJPPKeyPanel.class, null);
		assertTrue(panel != null);
		List<String> texts = StandInLogin.texts(panel);
		assertTrue(texts.toString(), texts.contains(applet.m_DataControl.getKeyDetailData().ppkget1ppinfo[0].strPPName));
	}

	/** A tab whose show is refused (110 65092, greyed without a key) goes back to the tab shown, the user stays logged in. */
	@Test(timeout = 120000)
	public void refusedTabLeavesTheUserLoggedIn() throws Exception {
		RJTitleApplet applet = StandInLogin.applet();
		String strBindName = ((CheckRetEx) applet.m_DataControl.getCheckRetObjSx()).getStrLocalRegBindName();
		final JTabbedPane tabs = (JTabbedPane) StandInLogin.find(applet.m_BasePanel, JTabbedPane.class, null);
		StandInLogin.messages();
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				tabs.setSelectedIndex(tabs.indexOfTab("PPKeyLPRTab"));
				return null;
			}
		});
		StandInLogin.settle();
		StandInLogin.onEdt(new Callable<Object>() { // what the refusal queued on the event thread has run
			public Object call() {
				return null;
			}
		});
		assertTrue(StandInLogin.messages().toString().endsWith("(110 65092)]"));
		assertEquals("PPKeyTab", tabs.getTitleAt(tabs.getSelectedIndex()));
		assertTrue(applet.m_DataControl != null && boundNames().contains(strBindName));
	}

	/** A tab of another function refused as it opens (110 65092) goes back to the function and tab shown. */
	@Test(timeout = 120000)
	public void refusedTabOfAnotherFunctionGoesBack() throws Exception {
		RJTitleApplet applet = StandInLogin.applet();
		final RJcTabID tabID = (RJcTabID) RJcIDManager.getManager().gettabMap().get("DCR/DCRTab");
		StandInLogin.messages();
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				tabID.getMenuItem().setSelected(true);
				return null;
			}
		});
		StandInLogin.settle();
		assertTrue(StandInLogin.messages().toString().endsWith("(110 65092)]"));
		JTabbedPane tabs = (JTabbedPane) StandInLogin.find(applet.m_BasePanel, JTabbedPane.class, null);
		assertEquals("PPKeyTab", tabs.getTitleAt(tabs.getSelectedIndex()));
		assertEquals("Install/PPKeyTab", RJcIDManager.getManager().getSelectedID().getSelectedID().getID());
	}

	/** A wrong password is refused with the SVP's pair and a message. */
	@Test(timeout = 120000)
	public void wrongPasswordIsRefused() throws Exception {
		StandInLogin.login();
		StandInLogin.messages();
		RJTitleApplet other = StandInLogin.launchAnother(StandInLogin.USER, "wrong");
		assertFalse(other.login_Flag);
		assertEquals(Arrays.asList(1, 5015), other.m_DataControl.getEndStatus().subList(0, 2));
		List<String> messages = StandInLogin.messages();
		for (int i = 0; i < 50 && messages.isEmpty(); i++) {
			Thread.sleep(100);
			messages = StandInLogin.messages();
		}
		other.dialog.dispose();
		assertTrue(messages.toString(), messages.size() == 1 && messages.get(0).endsWith("(1 5015)"));
	}

	/** Modify takes the storage system's operation lock, View gives it back. */
	@Test(timeout = 120000)
	public void modifyTakesTheLockAndViewGivesItBack() throws Exception {
		RJTitleApplet applet = StandInLogin.applet();
		SVPStandIn standIn = StandInLogin.standIn();
		assertTrue(StandInLogin.modify(applet.m_BasePanel, true));
		assertTrue(applet.m_DataControl.IsMyLock());
		assertTrue(standIn.getKeyValue().isLocked());
		assertTrue(StandInLogin.modify(applet.m_BasePanel, false));
		assertFalse(applet.m_DataControl.IsMyLock());
		assertFalse(standIn.getKeyValue().isLocked());
	}

	/** A client-side message (section 4) is looked up in the client message table loaded at login. */
	@Test(timeout = 120000)
	public void clientMessageComesFromTheClientTable() throws Exception {
		assertEquals("", StandInLogin.applet().m_DataControl.GetMessage(new ArrayList<Integer>(Arrays.asList(4, 1))));
	}

	/** The version dialog shows the subsystem's serial number, the SVP's version and the web and help pages. */
	@Test(timeout = 120000)
	public void versionDialogShowsTheSubsystem() throws Exception {
		RJTitleApplet applet = StandInLogin.applet();
		SVPConfig config = StandInLogin.standIn().getConfig();
		RJbVersionDialog dialog = new RJbVersionDialog(applet.getParentFrame(), applet.m_BasePanel);
		assertTrue(dialog.showPanel());
		List<String> texts = StandInLogin.texts(dialog.getContentPane());
		dialog.dispose();
		assertTrue(texts.toString(), texts.contains(config.getValue("subsystem", "serial")));
		assertTrue(texts.toString(), texts.contains(config.getValue("subsystem", "svpversion")));
		assertTrue(texts.toString(), texts.contains(RJcGuide.text("Base/MenuVenderWeb")));
		assertTrue(texts.toString(), texts.contains(RJcGuide.text("Base/MenuVenderHelpPage")));
	}
}
