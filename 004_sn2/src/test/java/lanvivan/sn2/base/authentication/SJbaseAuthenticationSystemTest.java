package lanvivan.sn2.base.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.SJtestEnv;

/** The authentication plugins of AuthPluginList.properties, asked in turn, and the account lock. */
public class SJbaseAuthenticationSystemTest {

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
	}

	@Test
	public void pluginsOfTheListAreAskedInTurn() {
		SJbaseAuthenticationSystem auth = new SJbaseAuthenticationSystem();
		assertTrue(auth.authentication("root", "svp-root"));
		assertEquals("root", auth.getUserName());
		assertNotNull(auth.getSessionID());
		assertTrue(auth.getRoleMap()[255]);
		assertNotNull(auth.getUserID());

		// the storage users do not know the password, nor does the HP SIM sign-on
		assertFalse(new SJbaseAuthenticationSystem().authentication("root", "wrong"));
		// only the systems named are asked
		assertFalse(new SJbaseAuthenticationSystem().authentication("root", "svp-root", new String[] { "HP_SSO" }));
		assertTrue(new SJbaseAuthenticationSystem().authentication("root", "svp-root", new String[] { "GUM" }));
	}

	@Test
	public void lockedAccountIsRefused() throws Exception {
		SJtestEnv.write("base/setting/account/AccountLock.properties",
				"user01=1\nroot=0," + (System.currentTimeMillis() - 1000) + "\n");
		try {
			assertFalse(new SJbaseAuthenticationSystem().authentication("user01", "svp-user01"));
			// a timed lock that has run out no longer holds, and a login unlocks the account
			assertTrue(new SJbaseAuthenticationSystem().authentication("root", "svp-root"));
			String locks = new String(Files.readAllBytes(SJtestEnv.file("base/setting/account/AccountLock.properties").toPath()));
			assertFalse(locks.contains("root"));
			assertTrue(locks.contains("user01=1"));
		} finally {
			SJtestEnv.file("base/setting/account/AccountLock.properties").delete();
		}
	}
}
