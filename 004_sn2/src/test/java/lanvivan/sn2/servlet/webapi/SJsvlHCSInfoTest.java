package lanvivan.sn2.servlet.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import standin.hcs.HCSServer;

/**
 * The HCS web API registers an HCS server that answers over HTTPS, and deletes it, for a session with
 * the authority; the HCS sign-on of the registered server.
 */
public class SJsvlHCSInfoTest {

	private static HCSServer s_Hcs;
	private static int s_HcsPort;
	private static String s_Root;
	private static String s_User01;

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
		Properties settings = HCSServer.settings();
		settings.setProperty("hcs.dir", Files.createTempDirectory("hcs").toString());
		settings.setProperty("hcs.port", "0");
		s_Hcs = new HCSServer(settings);
		s_HcsPort = s_Hcs.start();
		SJtestEnv.file("base/setting/extAuth").mkdirs();
		Files.copy(s_Hcs.file("ExternalAuth.keystore").toPath(), SJtestEnv.file("base/setting/extAuth/ExternalAuth.keystore").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// These two sessions are shared by all tests and logged out in stop().
		s_Root = login("root", "svp-root").getSessionID();
		s_User01 = login("user01", "svp-user01").getSessionID();
	}

	@AfterClass
	public static void stop() throws Exception {
		s_Hcs.stop();
		SJtestEnv.manager().logout(s_Root);
		SJtestEnv.manager().logout(s_User01);
	}

	@Test
	public void registersAndDeletesTheServer() throws Exception {
		// The registration is kept in this file, which DELETE removes.
		File stored = SJtestEnv.file("base/setting/extAuth/HCSInfo");
		SJtestHttp.Rsp put = call("PUT", s_Root, s_HcsPort);
		assertEquals(200, put.status);
		assertTrue(put.body(), put.body().contains("<name>PutHCSInfo</name><status>COMPLETED</status>"));
		// The response echoes the registered IP and the port actually bound.
		assertTrue(put.body().contains("<IP>127.0.0.1</IP><Port>" + s_HcsPort + "</Port>"));
		assertTrue(stored.isFile());

		SJtestHttp.Rsp delete = call("DELETE", s_Root, s_HcsPort);
		assertTrue(delete.body(), delete.body().contains("<name>DeleteHCSInfo</name><status>COMPLETED</status>"));
		assertFalse(stored.exists());
	}

	/**
	 * Once registered, the HCS signs its users on: they log in with the HCS SSO option; a user the
	 * HCS refuses logs in at the storage system alone.
	 */
	@Test
	public void registeredServerSignsUsersOn() throws Exception {
		// Registers first and deletes in finally, so the other tests start with no server
		// registered.
		assertEquals(200, call("PUT", s_Root, s_HcsPort).status);
		try {
			// The test expects the HCS to accept root and refuse user01.
			SJbaseUserSessionInterface hcs = login("root", "svp-root");
			SJbaseUserSessionInterface storage = login("user01", "svp-user01");
			// Logged out at once; the checks below use the session objects already returned.
			SJtestEnv.manager().logout(hcs.getSessionID());
			SJtestEnv.manager().logout(storage.getSessionID());
			// Only root's HCS login carries an auth object with SsoOption 1; user01's login at the
			// storage system has none.
			assertEquals(Integer.valueOf(1), hcs.getAuthObject().get("SsoOption"));
			assertNull(storage.getAuthObject());
		} finally {
			call("DELETE", s_Root, s_HcsPort);
		}
	}

	@Test
	public void callerBodyAndServerAreChecked() throws Exception {
		// A malformed ID gives 400, and a well-formed 32-hex-digit ID of no session gives 401.
		// user01 gives 403, and port 70000, above 65535, gives 400.
		assertRefused(call("PUT", "not-a-session", s_HcsPort), 400, "SESSIONID_ILLEGAL");
		assertRefused(call("PUT", "0123456789abcdef0123456789abcdef", s_HcsPort), 401, "SESSIONID_EXPIRED");
		assertRefused(call("PUT", s_User01, s_HcsPort), 403, "NO_AUTHORITY");
		assertRefused(call("PUT", s_Root, 70000), 400, "MSG_BODY_PORT_ILLEGAL");
		// Nothing listens on a free port, so the connection test fails. The result is status 200
		// with TEST_COMMUNICATION_ERROR, and nothing is stored.
		SJtestHttp.Rsp down = call("PUT", s_Root, SJtestEnv.freePort());
		assertRefused(down, 200, "TEST_COMMUNICATION_ERROR");
		assertTrue(down.body().contains("<status>CONNECTION_ERROR</status>"));
		assertFalse(SJtestEnv.file("base/setting/extAuth/HCSInfo").exists());
		// DELETE checks authority as PUT does.
		assertEquals(403, call("DELETE", s_User01, s_HcsPort).status);
	}

	private static void assertRefused(SJtestHttp.Rsp rsp, int status, String result) {
		// The body is the failure message, so a wrong code shows the whole answer.
		assertEquals(rsp.body(), status, rsp.status);
		assertTrue(rsp.body(), rsp.body().contains("<result>" + result + "</result>"));
	}

	private static SJtestHttp.Rsp call(String method, String sessionID, int port) throws Exception {
		SJtestHttp.Req req = new SJtestHttp.Req();
		req.headers.put("GlobalSessionID", sessionID);
		// Both methods send the same body; the port is the only field the tests vary.
		req.body = ("<RAIDSVPServerMessage><APIInfo><version>1.0</version></APIInfo><Request><IP>127.0.0.1</IP><Port>" + port
				+ "</Port></Request></RAIDSVPServerMessage>").getBytes(StandardCharsets.UTF_8);
		SJtestHttp.Rsp rsp = new SJtestHttp.Rsp();
		if ("PUT".equals(method)) {
			new SJsvlHCSInfo().doPut(req.request(), rsp.response());
		} else {
			new SJsvlHCSInfo().doDelete(req.request(), rsp.response());
		}
		return rsp;
	}

	private static SJbaseUserSessionInterface login(String user, String password) throws Exception {
		// Login type "SN" is the ordinary login, which the HCS sign-on decides on once a server is
		// registered.
		return SJtestEnv.manager().login(SJtestEnv.entry(user, password, "SN", new SJtestHttp.Req()));
	}
}
