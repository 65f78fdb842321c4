/*
 * Drives HP SIM single sign-on through its servlets using in-memory requests. getKey asks the key
 * servlet for a one-time key, and token signs it with the secret that start() sets as a system
 * property. sso posts the key, token and user parameters to the SSO servlet, whose page holds a
 * form carrying a digest of the key. rwcxp posts that digest to the launcher servlet, with proxies
 * that record where it forwards. Finally the session manager logs in with the digest as password
 * under login type "HSSO". The secret and vendor properties are shared by every test and reset
 * after the class.
 */
package lanvivan.sn2.servlet.extauth.hp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.authentication.SJbaseSSOManager;
import lanvivan.sn2.base.authentication.plugin.HpCmsVerificationHandler;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;

/**
 * HP SIM sign-on through its three servlets (one-time key, token check, forward to the launcher)
 * and the launcher's login with the digest of the key.
 */
public class SJsvlHPSIMSignOnTest {

	/**
	 * The same value signs the tokens in token() and is given to the verification handler in
	 * start(), so the SSO servlet accepts tokens built here.
	 */
	private static final String SECRET = "hpsim-secret";
	/**
	 * This URL goes both into the signed token and into the URL parameter; the tests send a
	 * different URL parameter to make the two disagree.
	 */
	private static final String LAUNCH_URL = "https://sim.example:50000/";

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
		System.setProperty(HpCmsVerificationHandler.SECRET, SECRET);
		System.setProperty("SN_VenderID", "HPE");
		// the account settings hold the user groups authhpsim.properties names
		SJtestEnv.write("base/setting/account/UserGroupInfo.properties",
				"HPSIMAdministrator.role=Admin\nHPSIMAdministrator.allrsg=true\nHPSIMUser.role=\nHPSIMUser.rsg=1\n");
		SJtestEnv.write("base/setting/account/RoleInfo.properties", "Admin=111111111111111111111111\n");
	}

	@AfterClass
	public static void stop() {
		System.clearProperty(HpCmsVerificationHandler.SECRET);
		System.setProperty("SN_VenderID", "");
	}

	@Test
	public void signOnGoesThroughTheServletsToTheLogin() throws Exception {
		String key = getKey();
		// The key must be thirteen digits, an underscore, then 39 digits or hyphens.
		assertTrue(key, key.matches("\\d{13}_[-0-9]{39}"));

		// Token and parameters agree on user simadmin, access 4 and the launch URL, so this is the
		// accepted case.
		SJtestHttp.Rsp sso = sso(key, token(key, "simadmin", "4"), "simadmin", "4", LAUNCH_URL);
		// The form must post to /Proxy/RWCXP with the user, the access value and a 64-hex-digit
		// onetimekey_s. DOTALL lets .* cross the page's line breaks, and group 1 captures the
		// digest.
		Matcher form = Pattern.compile("action=\"https://sn2.example/Proxy/RWCXP\".*name=\"SSOuserid\" value=\"simadmin\".*"
				+ "name=\"UA\" value=\"4\".*name=\"onetimekey_s\" value=\"([0-9A-Fa-f]{64})\"", Pattern.DOTALL).matcher(sso.body());
		assertTrue(sso.body(), form.find());
		String digest = form.group(1);

		Map<String, Object> forwarded = new HashMap<String, Object>();
		// Port 443 is the accepted case; the same call on port 8443 with a bad digest yields
		// 290-56000 further down.
		SJtestHttp.Rsp rwcxp = rwcxp("simadmin", "4", digest, 443, forwarded);
		// The launcher forwards to /index.do with the request attributes that carry login type,
		// user name and the digest as password. Its own body stays empty.
		assertEquals("/index.do", forwarded.get("path"));
		assertEquals("HSSO", forwarded.get("SN_View_LoginType"));
		assertEquals("simadmin", forwarded.get("SN_View_UserName"));
		assertEquals(digest, forwarded.get("SN_View_Password"));
		assertEquals("", rwcxp.body());

		// the launcher logs in with the digest; the storage users do not know the user
		SJbaseUserSessionInterface session = SJtestEnv.manager().login(SJtestEnv.entry("simadmin", digest, "HSSO", new SJtestHttp.Req()));
		assertEquals("simadmin", session.getUserName());
		assertArrayEquals(new String[] { "HPSIMAdministrator" }, session.getGroupID());
		session.logout();
	}

	/** A user of several groups may use every resource group when one of the groups may. */
	@Test
	public void groupsJoinTheirAuthorities() throws Exception {
		// The join gives true because HPSIMAdministrator has allrsg=true, even though HPSIMUser
		// has resource group 1 only.
		assertTrue(SJcUserGroupInfoUty.getUserGroupObject(new String[] { "HPSIMAdministrator", "HPSIMUser" }).checkAllResourceGroup());
	}

	@Test
	public void keyTokenAndAddressesAreChecked() throws Exception {
		String key = getKey();
		// The token was signed for access 4. Sending access 3 gives 290-57100, and sending access
		// 5 gives 290-55001.
		assertTrue(sso(key, token(key, "simadmin", "4"), "simadmin", "3", LAUNCH_URL).body().contains("290-57100"));
		assertTrue(sso(key, token(key, "simadmin", "4"), "simadmin", "5", LAUNCH_URL).body().contains("290-55001"));
		String local = "https://localhost/";
		// The URL parameter differs from the URL signed into the token, which gives 290-55001.
		assertTrue(sso(key, token(key, "simadmin", "4"), "simadmin", "4", local).body().contains("290-55001"));
		// This key was never handed out by the key servlet, so even a correctly signed token for
		// it gives 290-55000.
		String unknown = System.currentTimeMillis() + "_1";
		assertTrue(sso(unknown, token(unknown, "simadmin", "4"), "simadmin", "4", LAUNCH_URL).body().contains("290-55000"));

		Map<String, Object> forwarded = new HashMap<String, Object>();
		// Digest "abc" on port 8443 gives 290-56000, and an empty digest on 443 gives 190-5200.
		// Neither call forwards, so the map stays empty.
		assertTrue(rwcxp("simadmin", "4", "abc", 8443, forwarded).body().contains("290-56000"));
		assertTrue(rwcxp("simadmin", "4", "", 443, forwarded).body().contains("190-5200"));
		assertTrue(forwarded.isEmpty());

		// a key is registered once, and no more keys than the limit wait
		assertRegisterRefused(key, "107055");
		// With the limit at 1 and the earlier key still waiting, a new key gives 107056. The limit
		// is removed in finally so later tests run with the default.
		System.setProperty("SN_Base_HPSIM_KEY_LIMIT", "1");
		try {
			assertRegisterRefused(System.currentTimeMillis() + "_2", "107056");
		} finally {
			System.clearProperty("SN_Base_HPSIM_KEY_LIMIT");
		}
		// a digest that no key was given for does not log in
		try {
			// No key was issued for this digest, so the login throws 107041; fail() only runs if
			// it does not throw.
			SJtestEnv.manager().login(SJtestEnv.entry("simadmin", "0123abcd", "HSSO", new SJtestHttp.Req()));
			fail();
		} catch (SJcException e) {
			assertEquals("107041", e.getMsg().getMsgID());
		}
		// The unknown key was refused earlier and never registered, so it is not alive.
		assertFalse(SJbaseSSOManager.isKeyAlive(unknown));
	}

	/** The error page is in English for a browser whose first language is English with its region. */
	@Test
	public void errorPageInTheBrowsersLanguage() throws Exception {
		SJtestHttp.Req req = new SJtestHttp.Req();
		// The first language is en-US, which selects the English text. The empty TKN makes the
		// request invalid, giving 290-55001.
		req.headers.put("Accept-Language", "en-US,en;q=0.9");
		req.params.put("TKN", "");
		SJtestHttp.Rsp rsp = new SJtestHttp.Rsp();
		new SJsvlSSOServlet().doPost(req.request(), rsp.response());
		assertTrue(rsp.body(), rsp.body().contains("290-55001") && rsp.body().contains("Invalid parameter."));
	}

	/**
	 * Calls SetSSOKey directly with the address getKey uses. The AssertionError from fail() is not
	 * an SJcException, so it escapes the catch.
	 */
	private static void assertRegisterRefused(String key, String msgID) {
		try {
			SJbaseSSOManager.SetSSOKey(key, "digest", "192.0.2.30");
			fail();
		} catch (SJcException e) {
			assertEquals(msgID, e.getMsg().getMsgID());
		}
	}

	private static String getKey() throws Exception {
		SJtestHttp.Req req = new SJtestHttp.Req();
		// This remote address is the one assertRegisterRefused also registers keys from.
		req.remoteAddr = "192.0.2.30";
		SJtestHttp.Rsp rsp = new SJtestHttp.Rsp();
		new SJsvlGetKeyServlet().doGet(req.request(), rsp.response());
		return rsp.body();
	}

	private static String token(String key, String user, String access) throws Exception {
		// "sim.example" here must match the XE parameter that sso sends.
		return HpCmsVerificationHandler.createToken(SECRET, key, "sim.example", user, access, LAUNCH_URL);
	}

	private static SJtestHttp.Rsp sso(String key, String token, String user, String access, String url) throws Exception {
		SJtestHttp.Req req = new SJtestHttp.Req();
		req.params.put("TKN", token);
		req.params.put("KEY", key);
		req.params.put("XE", "sim.example");
		req.params.put("UN", user);
		req.params.put("UA", access);
		req.params.put("URL", url);
		SJtestHttp.Rsp rsp = new SJtestHttp.Rsp();
		new SJsvlSSOServlet().doPost(req.request(), rsp.response());
		return rsp;
	}

	private static SJtestHttp.Rsp rwcxp(String user, String access, String digest, int port, Map<String, Object> forwarded) throws Exception {
		SJtestHttp.Req req = new SJtestHttp.Req();
		req.serverPort = port;
		req.params.put("SSOuserid", user);
		req.params.put("UA", access);
		req.params.put("onetimekey_s", digest);
		// Every call on the dispatcher, forward included, copies the request attributes into the
		// map the caller reads.
		RequestDispatcher dispatcher = (RequestDispatcher) proxy(RequestDispatcher.class, (name, args) -> {
			forwarded.putAll(req.attributes);
			return null;
		});
		// The context records the path asked for and hands back the recording dispatcher; any
		// other method returns null.
		ServletContext context = (ServletContext) proxy(ServletContext.class, (name, args) -> {
			if (!"getRequestDispatcher".equals(name)) {
				return null;
			}
			forwarded.put("path", args[0]);
			return dispatcher;
		});
		SJsvlRWCXPServlet servlet = new SJsvlRWCXPServlet();
		// The servlet is initialized with a config whose getServletContext returns the recording
		// context; the config's other methods return null.
		servlet.init((ServletConfig) proxy(ServletConfig.class, (name, args) -> "getServletContext".equals(name) ? context : null));
		SJtestHttp.Rsp rsp = new SJtestHttp.Rsp();
		servlet.doPost(req.request(), rsp.response());
		return rsp;
	}

	/**
	 * Reduces an invocation handler to the method name and arguments, which is all these stubs
	 * need.
	 */
	private interface Call {
		Object call(String name, Object[] args);
	}

	/**
	 * Each method of the interface is routed to call. A null result for a method returning a
	 * primitive makes the proxy throw NullPointerException.
	 */
	private static Object proxy(Class<?> type, Call call) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> call.call(method.getName(), args));
	}
}
