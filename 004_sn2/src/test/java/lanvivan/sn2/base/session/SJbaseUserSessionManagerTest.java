/*
 * Drives SJbaseUserSessionManager logins and logouts built from SJtestEnv entries and SJtestHttp
 * requests. It checks session IDs, the client start info, the message IDs of refusals, and the
 * limits on total, SVP, per-container-session and per-address sessions. The limit tests set system
 * properties, build a new manager and clear the properties in finally right after initialize, so
 * the limits take effect there and do not leak into other tests. Both limit tests end with
 * logoutAll, so the sessions they opened are ended.
 */
package lanvivan.sn2.base.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.session.client.exception.SJsessionAuthenticationException;
import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.session.exception.SJbaseSessionIPNumOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionNumOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionTomcatNumOverException;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;

/** Login and logout through the session manager and its session limits, against the SVP stand-in. */
public class SJbaseUserSessionManagerTest {

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
	}

	@Test
	public void loginGivesASessionAndLogoutEndsIt() throws Exception {
		// Uses the environment's shared manager rather than a new one, so it keeps that manager's
		// default limits.
		SJbaseUserSessionManager manager = SJtestEnv.manager();
		SJbaseUserSessionInterface session = manager.login(SJtestEnv.entry("root", "svp-root", "SN", new SJtestHttp.Req()));
		String id = session.getSessionID();
		assertEquals(32, id.length());
		// The client start info carries the same 32-character ID as the session itself.
		assertEquals(id, session.getStartInfo4Client().getData("SNB_GLOBAL_SESSION_ID"));
		assertEquals("root", session.getStartInfo4Client().getData("SNB_LOGIN_USER_ID"));
		assertEquals(session, manager.getUserSession(id));

		try {
			// A wrong password comes back as SJsessionAuthenticationException with message 107041,
			// not as a null session.
			manager.login(SJtestEnv.entry("root", "wrong", "SN", new SJtestHttp.Req()));
			fail();
		} catch (SJsessionAuthenticationException e) {
			assertEquals("107041", e.getMsg().getMsgID());
		}

		manager.logout(id);
		assertNull(manager.getUserSession(id));
	}

	@Test
	public void sessionLimitsHold() throws Exception {
		// Two sessions in all, one of type SVP, and one user session for each container session.
		System.setProperty("SN_Base_LimitSessionNum", "2");
		System.setProperty("SN_Base_LimitSVPSessionNum", "1");
		System.setProperty("SN_Base_OneSession_LimitNum", "1");
		SJbaseUserSessionManager manager = new SJbaseUserSessionManager();
		try {
			manager.initialize();
		} finally {
			System.clearProperty("SN_Base_LimitSessionNum");
			System.clearProperty("SN_Base_LimitSVPSessionNum");
			System.clearProperty("SN_Base_OneSession_LimitNum");
		}
		SJtestHttp.Req first = new SJtestHttp.Req();
		SJbaseUserSessionInterface session1 = manager.login(SJtestEnv.entry("root", "svp-root", "SN", first));

		// one user session a container session
		SJtestHttp.Req sameSession = new SJtestHttp.Req();
		// Both requests now report the same HttpSession, so this login is refused with 107038 even
		// though the credentials are right.
		sameSession.session = first.session;
		assertRefused(manager, "root", "svp-root", sameSession, SJbaseSessionTomcatNumOverException.class, "107038");

		// a refused login does not hold a place
		assertRefused(manager, "root", "wrong", new SJtestHttp.Req(), SJsessionAuthenticationException.class, "107041");
		// The refused login took no place, so user01 gets the second of the two.
		assertNotNull(manager.login(SJtestEnv.entry("user01", "svp-user01", "SN", new SJtestHttp.Req())));

		// two sessions in all; a logout frees its place
		assertRefused(manager, "root", "svp-root", new SJtestHttp.Req(), SJbaseSessionNumOverException.class, "107039");
		manager.logout(session1.getSessionID());
		assertNotNull(manager.login(SJtestEnv.entry("root", "svp-root", "SN", new SJtestHttp.Req())));

		// and one more from the SVP itself, but one session only from this host
		assertNotNull(manager.login(SJtestEnv.entry("root", "svp-root", "SVP", localReq())));
		assertRefused(manager, "root", "svp-root", localReq(), SJbaseSessionIPNumOverException.class, "107037");
		manager.logoutAll();
	}

	@Test
	public void loginsOfOneAddressAreLimited() throws Exception {
		// Allows one session for each remote address.
		System.setProperty("SN_Base_LimitSessionPerAddress", "1");
		SJbaseUserSessionManager manager = new SJbaseUserSessionManager();
		try {
			manager.initialize();
		} finally {
			System.clearProperty("SN_Base_LimitSessionPerAddress");
		}
		assertNotNull(manager.login(SJtestEnv.entry("root", "svp-root", "SN", new SJtestHttp.Req())));
		// The second request comes from the same default address, so it is refused even for a
		// different user.
		assertRefused(manager, "user01", "svp-user01", new SJtestHttp.Req(), SJbaseSessionIPNumOverException.class, "107037");

		// one session from this host itself; a logout frees it
		SJbaseUserSessionInterface local = manager.login(SJtestEnv.entry("root", "svp-root", "SN", localReq()));
		assertRefused(manager, "user01", "svp-user01", localReq(), SJbaseSessionIPNumOverException.class, "107037");
		manager.logout(local.getSessionID());
		assertNotNull(manager.login(SJtestEnv.entry("root", "svp-root", "SN", localReq())));
		manager.logoutAll();
	}

	private static SJtestHttp.Req localReq() {
		SJtestHttp.Req req = new SJtestHttp.Req();
		req.remoteAddr = "127.0.0.1";
		return req;
	}

	/**
	 * Compares the exact class, so a subclass of the expected refusal fails the test. The
	 * AssertionError from fail is not an SJcException, so it is not caught here.
	 */
	private static void assertRefused(SJbaseUserSessionManager manager, String user, String password, SJtestHttp.Req req,
			Class<? extends SJcException> refusal, String msgID) {
		try {
			manager.login(SJtestEnv.entry(user, password, "SN", req));
			fail("login of " + user + " was not refused");
		} catch (SJcException e) {
			assertEquals(refusal, e.getClass());
			assertEquals(msgID, e.getMsg().getMsgID());
		}
	}
}
