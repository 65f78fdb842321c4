/*
 * Logs in through SJbaseGUMAuthentication with the environment's root account and expects result
 * 0, role 0 set and a 32-character session ID. It then expects 6 for a wrong password and 11 for a
 * null password.
 */
package lanvivan.sn2.base.authentication.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.SJtestEnv;

/** The web side's login through the SVP's user management (GUM), against the SVP stand-in. */
public class SJbaseGUMAuthenticationTest {

	@BeforeClass
	public static void startSvp() throws Exception {
		SJtestEnv.start();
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
