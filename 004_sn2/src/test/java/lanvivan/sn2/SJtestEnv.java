package lanvivan.sn2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.stream.Stream;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import standin.svp.SVPSettings;
import standin.svp.SVPStandIn;

/**
 * The web side as the tests run it, once a JVM: the settings copied to a data path of their own
 * (with the SVP's common settings shipped beside them, SN2Files/cmn), the SVP stand-in on free
 * ports but the GUM login's, which the shipped env.properties names, the settings loaded and the
 * session manager started. Its sessions only log in: their Standby request system is Standby
 * below, so that the model and the controllers need not start (SJflbTestSession starts them).
 */
public class SJtestEnv {

	private static File s_DataDir;

	private static SVPStandIn s_Svp;

	/** The request system of the tests' sessions: it answers a post with nothing */
	public static class Standby implements SJbaseUserCtrInterface {
		@Override
		public void initialize(SJbaseUserSessionInterface session) {
		}

		@Override
		public SJctrRequestDataObject post(SJctrRequestDataObject requestData) {
			return requestData.createDefualtResponse();
		}

		@Override
		public void finish() {
		}
	}

	public static synchronized SJbaseUserSessionManager start() throws Exception {
		SJbaseUserSessionManager manager = manager();
		if (s_DataDir != null) {
			return manager;
		}
		File dataDir = Files.createTempDirectory("sn2test").toFile();
		copyTree(new File(System.getProperty("SN_DataPath")).toPath(), dataDir.toPath());
		System.setProperty("SN_DataPath", dataDir.getPath() + File.separator);
		write("base/setting/system/UserRequestSystem.properties", "Standby=" + Standby.class.getName() + "\n");

		int registryPort = freePort();
		File cmnBase = new File(dataDir, "cmn");
		System.setProperty("SN_CmnBasePath", cmnBase.getPath() + File.separator);
		Properties env = new Properties();
		try (InputStream in = new FileInputStream(new File(cmnBase, "dkcman\\cnf\\env.properties"))) {
			env.load(in);
		}
		System.setProperty("SN_GUM_SUPERVISOR_HOST", "127.0.0.1");
		System.setProperty("SN_Base_SessionServerPort", String.valueOf(freePort()));

		SVPSettings settings = new SVPSettings();
		settings.set(SVPSettings.SERVER_JAR, "../" + settings.get(SVPSettings.SERVER_JAR));
		settings.set(SVPSettings.CLIENT_JAR, "../" + settings.get(SVPSettings.CLIENT_JAR));
		settings.set(SVPSettings.REGISTRY_PORT, String.valueOf(registryPort));
		settings.set(SVPSettings.PRIVATE_PORT, env.getProperty(SVPSettings.PRIVATE_PORT));
		settings.set(SVPSettings.HTTP_PORT, String.valueOf(freePort()));
		s_Svp = new SVPStandIn(settings);
		s_Svp.start();

		new SJbaseSystemPropertiesManager().initialize(0);
		manager.initialize();
		s_DataDir = dataDir;
		return manager;
	}

	public static SJbaseUserSessionManager manager() {
		return (SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
	}

	/**
	 * @return a file under &lt;SN_DataPath&gt;data
	 */
	public static File file(String path) {
		return new File(new File(s_DataDir, "data"), path);
	}

	public static void write(String path, String text) throws IOException {
		File file = new File(new File(System.getProperty("SN_DataPath"), "data"), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static SJbaseLoginEntry entry(String user, String password, String loginType, SJtestHttp.Req req) {
		SJbaseLoginEntry entry = new SJbaseLoginEntry();
		entry.setUserid(user);
		entry.setPassword(password);
		entry.setLang("EN");
		entry.setLoginType(loginType);
		entry.setHttpRequest(req.request());
		return entry;
	}

	public static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	private static void copyTree(Path from, Path to) throws IOException {
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = to.resolve(from.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(target);
				} else {
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
