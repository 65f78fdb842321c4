package lanvivan.sn2.servlet.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.SJtestHttp;
import standin.hcs.HCSServer;

/** The HCS web API registers an HCS server that answers over HTTPS, and deletes it, for a session with the authority. */
public class SJsvlHCSInfoTest {

	private static HCSServer s_Hcs;
	private static int s_HcsPort;
	private static String s_Root;
	private static String s_User01;

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
		File dir = Files.createTempDirectory("hcs").toFile();
		String keystore = new File(dir, "hcs.p12").getPath();
		String cert = new File(dir, "hcs.cer").getPath();
		keytool("-genkeypair", "-alias", "hcs", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
				"-storetype", "PKCS12", "-keystore", keystore, "-storepass", "changeit");
		keytool("-exportcert", "-alias", "hcs", "-keystore", keystore, "-storepass", "changeit", "-file", cert);
		SJtestEnv.file("base/setting/extAuth").mkdirs();
		keytool("-importcert", "-noprompt", "-alias", "hcs", "-file", cert, "-storetype", "JKS", "-storepass", "changeit",
				"-keystore", SJtestEnv.file("base/setting/extAuth/ExternalAuth.keystore").getPath());
		s_Hcs = new HCSServer("system:manager");
		s_HcsPort = s_Hcs.start("127.0.0.1", 0, keystore, "changeit");
		s_Root = SJtestEnv.manager().login(SJtestEnv.entry("root", "svp-root", "SN", new SJtestHttp.Req())).getSessionID();
		s_User01 = SJtestEnv.manager().login(SJtestEnv.entry("user01", "svp-user01", "SN", new SJtestHttp.Req())).getSessionID();
	}

	@AfterClass
	public static void stop() throws Exception {
		s_Hcs.stop();
		SJtestEnv.manager().logout(s_Root);
		SJtestEnv.manager().logout(s_User01);
	}

	@Test
	public void registersAndDeletesTheServer() throws Exception {
		File stored = SJtestEnv.file("base/setting/extAuth/HCSInfo");
		SJtestHttp.Rsp put = call("PUT", s_Root, s_HcsPort);
		assertEquals(200, put.status);
		assertTrue(put.body(), put.body().contains("<name>PutHCSInfo</name><status>COMPLETED</status>"));
		assertTrue(put.body().contains("<IP>127.0.0.1</IP><Port>" + s_HcsPort + "</Port>"));
		assertTrue(stored.isFile());

		SJtestHttp.Rsp delete = call("DELETE", s_Root, s_HcsPort);
		assertTrue(delete.body(), delete.body().contains("<name>DeleteHCSInfo</name><status>COMPLETED</status>"));
		assertFalse(stored.exists());
	}

	@Test
	public void callerBodyAndServerAreChecked() throws Exception {
		assertRefused(call("PUT", "not-a-session", s_HcsPort), 400, "SESSIONID_ILLEGAL");
		assertRefused(call("PUT", "0123456789abcdef0123456789abcdef", s_HcsPort), 401, "SESSIONID_EXPIRED");
		assertRefused(call("PUT", s_User01, s_HcsPort), 403, "NO_AUTHORITY");
		assertRefused(call("PUT", s_Root, 70000), 400, "MSG_BODY_PORT_ILLEGAL");
		SJtestHttp.Rsp down = call("PUT", s_Root, SJtestEnv.freePort());
		assertRefused(down, 200, "TEST_COMMUNICATION_ERROR");
		assertTrue(down.body().contains("<status>CONNECTION_ERROR</status>"));
		assertFalse(SJtestEnv.file("base/setting/extAuth/HCSInfo").exists());
		assertEquals(403, call("DELETE", s_User01, s_HcsPort).status);
	}

	private static void assertRefused(SJtestHttp.Rsp rsp, int status, String result) {
		assertEquals(rsp.body(), status, rsp.status);
		assertTrue(rsp.body(), rsp.body().contains("<result>" + result + "</result>"));
	}

	private static SJtestHttp.Rsp call(String method, String sessionID, int port) throws Exception {
		SJtestHttp.Req req = new SJtestHttp.Req();
		req.headers.put("GlobalSessionID", sessionID);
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

	private static void keytool(String... args) throws Exception {
		String[] command = new String[args.length + 1];
		command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
		System.arraycopy(args, 0, command, 1, args.length);
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		process.getInputStream().readAllBytes();
		assertEquals(0, process.waitFor());
	}
}
