/*
 * Calls the verify report servlet's doGet with a fresh request each time, sending the session ID
 * as a GlobalSessionID cookie under servlet path /verify. It expects a refusal without a session,
 * the file for a live session, a read error for a path containing "..", and a refusal once the
 * session has logged out.
 */
package lanvivan.sn2.servlet.verifyreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.servlet.http.Cookie;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;

/** The verify report servlet serves a file to the cookie of a live session only, and no path with "..". */
public class SJsvlVerifyReportAccessCtrlServletTest {

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
		// The file the live session reads.
		SJtestEnv.write("verify/v1/a.txt", "verify-1\n");
	}

	@Test
	public void fileOnlyToALiveSessionInsideTheFolder() throws Exception {
		assertTrue(get(null, "/v1/a.txt").contains("Failed in the certification of the user."));
		SJbaseUserSessionInterface session = SJtestEnv.manager().login(SJtestEnv.entry("root", "svp-root", "SN", new SJtestHttp.Req()));
		String id = session.getSessionID();
		assertEquals("verify-1", get(id, "/v1/a.txt").trim());
		// "/v1/../v1/a.txt" leads back to the same file yet gets the read error, so any ".." in
		// the path is refused, not only ones that leave the folder.
		assertTrue(get(id, "/v1/../v1/a.txt").contains("An error occurred while reading a file."));
		session.logout();
		assertTrue(get(id, "/v1/a.txt").contains("Failed in the certification of the user."));
	}

	/**
	 * A new request each call, so no cookie carries over; the ID is sent only when given.
	 */
	private static String get(String sessionID, String pathInfo) throws Exception {
		SJtestHttp.Req req = new SJtestHttp.Req();
		if (sessionID != null) {
			req.cookies.add(new Cookie("GlobalSessionID", sessionID));
		}
		req.servletPath = "/verify";
		req.pathInfo = pathInfo;
		SJtestHttp.Rsp rsp = new SJtestHttp.Rsp();
		new SJsvlVerifyReportAccessCtrlServlet().doGet(req.request(), rsp.response());
		return rsp.body();
	}
}
