package lanvivan.sn2.base.authentication.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.svp.SVPSettings;
import standin.svp.SVPStandIn;

/** The web side's login through the SVP's user management (GUM), against the SVP stand-in. */
public class SJbaseGUMAuthenticationTest {

	private static SVPStandIn s_Svp;

	@BeforeClass
	public static void startSvp() throws Exception {
		SVPSettings settings = new SVPSettings();
		settings.set(SVPSettings.SERVER_JAR, "../" + settings.get(SVPSettings.SERVER_JAR));
		settings.set(SVPSettings.CLIENT_JAR, "../" + settings.get(SVPSettings.CLIENT_JAR));
		s_Svp = new SVPStandIn(settings);
		s_Svp.start();
	}

	@Test
	public void loginGivesRolesAndSession() {
		SJbaseGUMAuthentication auth = new SJbaseGUMAuthentication();
		assertEquals(0, auth.authentication("root", "svp-root"));
		assertTrue(auth.getRoleMap()[0]);
		assertEquals(32, auth.getSessionID().length());
	}

	@Test
	public void wrongPasswordAndMissingArgumentsAreRefused() {
		SJbaseGUMAuthentication auth = new SJbaseGUMAuthentication();
		assertEquals(6, auth.authentication("root", "wrong"));
		assertEquals(11, auth.authentication("root", null));
	}
}
