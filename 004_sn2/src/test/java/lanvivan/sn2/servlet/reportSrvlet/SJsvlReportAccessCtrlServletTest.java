/*
 * Calls the report servlet's doGet directly. get sets or removes the GlobalSessionID parameter and
 * fixes the servlet path to /Report. The test walks through these cases in order: a request
 * without a session, a first request with a live session that returns the file and a cookie,
 * requests with the cookie alone, a forged cookie value, the cookie sent from another request, a
 * path leaving the folder, and the same ID after logout.
 */
package lanvivan.sn2.servlet.reportSrvlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import javax.servlet.http.Cookie;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;

/** The report servlet serves a report file to a live session only, then to its cookie, and nothing outside the report folder. */
public class SJsvlReportAccessCtrlServletTest {

	private static final String REFUSED = "Failed in the certification of the user.";

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
		// The report file sits under Report, and secret.txt sits one level above it as the target
		// of the "../" request.
		SJtestEnv.write("Report/r1/index.html", "report-1\n");
		SJtestEnv.write("secret.txt", "secret\n");
	}

	@Test
	public void fileOnlyToALiveSessionAndItsCookie() throws Exception {
		assertTrue(get(new SJtestHttp.Req(), null, "/r1/index.html").body().contains(REFUSED));

		SJbaseUserSessionInterface session = SJtestEnv.manager().login(SJtestEnv.entry("root", "svp-root", "SN", new SJtestHttp.Req()));
		String id = session.getSessionID();
		SJtestHttp.Req browser = new SJtestHttp.Req();
		SJtestHttp.Rsp first = get(browser, id, "/r1/index.html");
		assertEquals("report-1", first.body().trim());
		Cookie cookie = first.cookies.get(0);
		// The cookie name is the name-based UUID of the session ID's bytes, and it is scoped to
		// /Report.
		assertEquals(UUID.nameUUIDFromBytes(id.getBytes()).toString(), cookie.getName());
		assertEquals("/Report", cookie.getPath());

		// the frames of the report come with the cookie alone
		browser.cookies.add(cookie);
		assertEquals("report-1", get(browser, null, "/r1/index.html").body().trim());
		// The cookie keeps its name but gets a random value, and is refused, so the value is
		// checked and not just the name.
		browser.cookies.set(0, new Cookie(cookie.getName(), UUID.randomUUID().toString()));
		assertTrue(get(browser, null, "/r1/index.html").body().contains(REFUSED));
		// The same cookie sent from a new request object is refused, so a copied cookie does not
		// open the report.
		SJtestHttp.Req other = new SJtestHttp.Req();
		other.cookies.add(cookie);
		assertTrue(get(other, null, "/r1/index.html").body().contains(REFUSED));

		// "/../secret.txt" points outside Report; the servlet answers with its read-error message
		// and none of the file's text.
		String outside = get(new SJtestHttp.Req(), id, "/../secret.txt").body();
		assertFalse(outside.contains("secret"));
		assertTrue(outside.contains("An error occurred while reading a file."));

		session.logout();
		assertTrue(get(new SJtestHttp.Req(), id, "/r1/index.html").body().contains(REFUSED));
	}

	/**
	 * The given Req is reused, so cookies added by the caller stay. The parameter is removed when
	 * no ID is given, so an ID from an earlier call is not sent again.
	 */
	private static SJtestHttp.Rsp get(SJtestHttp.Req req, String sessionID, String pathInfo) throws Exception {
		if (sessionID != null) {
			req.params.put("GlobalSessionID", sessionID);
		} else {
			req.params.remove("GlobalSessionID");
		}
		req.servletPath = "/Report";
		req.pathInfo = pathInfo;
		SJtestHttp.Rsp rsp = new SJtestHttp.Rsp();
		new SJsvlReportAccessCtrlServlet().doGet(req.request(), rsp.response());
		return rsp;
	}
}
