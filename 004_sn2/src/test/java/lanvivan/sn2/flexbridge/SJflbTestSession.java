package lanvivan.sn2.flexbridge;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import flex.messaging.FlexContext;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.system.SJbaseStartupPluginItem;
import lanvivan.sn2.base.system.SJbaseStartupPluginList;
import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import standin.svp.SVPSettings;
import standin.svp.SVPStandIn;

/**
 * The web side as the Flex front end reaches it, for tests: once a JVM the SVP stand-in in this
 * JVM and the start-up plugins of StartupPluginList.properties (as the wake-up servlet starts
 * them), then a user logged in through SJflbFlexBridge whose posts go to the session's real
 * request systems (SJctrUserController).<br>
 * The data supplier looks the SVP up at //localhost/RMIControl, so the stand-in keeps its registry
 * port (1099), and the GUM login's port, which the shipped env.properties (SN2Files/cmn) names;
 * its other ports are free ones. Tests that use it run in a JVM without SJtestEnv,
 * which starts a stand-in and sessions of its own.
 */
public class SJflbTestSession {

	/** Request codes of a data controller */
	public static final int REQ_GET = 0;
	public static final int REQ_SET = 16777216;

	private static final long START_WAIT = 120000;

	private static SVPStandIn s_Svp;

	private static int s_BridgeNo = 0;

	private final SJflbFlexBridge bridge;

	private final SJtestHttp.Req req = new SJtestHttp.Req();

	private final String globalID;

	/**
	 * Starts the web side once a JVM.
	 * @return the SVP stand-in, whose configuration the web side reads and changes
	 */
	public static synchronized SVPStandIn start() throws Exception {
		if (s_Svp != null) {
			return s_Svp;
		}
		File dataDir = Files.createTempDirectory("sn2web").toFile();
		copyTree(new File(System.getProperty("SN_DataPath")).toPath(), dataDir.toPath());
		System.setProperty("SN_DataPath", dataDir.getPath() + File.separator);
		System.setProperty("SN_CmnBasePath", new File(dataDir, "cmn").getPath() + File.separator);
		System.setProperty("SN_Base_SessionServerPort", String.valueOf(freePort()));

		SVPSettings settings = new SVPSettings();
		settings.set(SVPSettings.SERVER_JAR, "../" + settings.get(SVPSettings.SERVER_JAR));
		settings.set(SVPSettings.CLIENT_JAR, "../" + settings.get(SVPSettings.CLIENT_JAR));
		settings.set(SVPSettings.HTTP_PORT, String.valueOf(freePort()));
		SVPStandIn svp = new SVPStandIn(settings);
		svp.start();

		String systemPath = SJcFileUty.concatFolderPath(SJcFileUty.concatFolderPath(System.getProperty("SN_DataPath"), "data"),
				SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);
		SJbaseStartupPluginList plugins = new SJbaseStartupPluginList();
		plugins.loadFile(SJcFileUty.concatFolderPath(systemPath, "StartupPluginList.properties"));
		for (Object obj : plugins.getPluginList()) {
			SJbaseStartupPluginItem item = (SJbaseStartupPluginItem) obj;
			SJbasePluginInterface plugin = (SJbasePluginInterface) SJcSingletonManagerUty.getInstance(Class.forName(item.getClassName()));
			item.setInstance(plugin);
			plugin.initialize(0);
		}
		SJbaseUserSessionManager manager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
		long end = System.currentTimeMillis() + START_WAIT;
		while (true) {
			SJbaseSystemStatusInterface status = manager.getStatus();
			if (status != null && status.getPhase() == 2) {
				break;
			}
			if (System.currentTimeMillis() > end) {
				throw new IllegalStateException("web side did not start");
			}
			Thread.sleep(200);
		}
		s_Svp = svp;
		return svp;
	}

	/** Logs the user in through the bridge (the web side is started first). */
	public SJflbTestSession(String user, String password) throws Exception {
		start();
		bridge = new SJflbFlexBridge();
		enter();
		try {
			SJctrRequestDataObject info = bridge.login(user, password, "EN", "SN");
			globalID = (String) info.getData("SNB_GLOBAL_SESSION_ID");
		} finally {
			FlexContext.clearThreadLocalObjects();
		}
	}

	public String getGlobalID() {
		return globalID;
	}

	/**
	 * Posts a request as the front end does (post, then getResult for its answer).
	 * @param request COM_REQUEST, COM_UID, COM_TARGET … of the request
	 * @return the answer's data map
	 */
	public Map<String, Object> post(Map<String, Object> request) throws Exception {
		SJctrRequestDataObject obj = new SJctrRequestDataObject();
		obj.getDataMap().putAll(request);
		String bridgeID = "b" + nextBridgeNo();
		obj.setData(SJflbFlexBridge.BRIDGE_ID, bridgeID);
		obj.setData("SNB_GLOBAL_SESSION_ID", globalID);
		enter();
		try {
			bridge.post(obj);
			return bridge.getResult(obj).getDataMap();
		} finally {
			FlexContext.clearThreadLocalObjects();
		}
	}

	/**
	 * Posts a request with a target to a display.
	 * @param uId uId of the display (0: the top window)
	 * @param code request code
	 * @param target data of COM_TARGET (null: none)
	 * @return the answer's data map
	 */
	public Map<String, Object> post(int uId, int code, Map<String, Object> target) throws Exception {
		Map<String, Object> request = new HashMap<String, Object>();
		request.put(SJctrRequestDataObject.KEY_REQUEST, Integer.valueOf(code));
		request.put(SJctrRequestDataObject.KEY_UID, Integer.valueOf(uId));
		if (target != null) {
			request.put(SJctrRequestDataObject.KEY_TARGET, dataObject(target));
		}
		return post(request);
	}

	/**
	 * @return the map as the front end sends it: a data object, and so each map in it
	 */
	@SuppressWarnings("unchecked")
	public static SJctrDataObject dataObject(Map<String, Object> map) {
		SJctrDataObject obj = new SJctrDataObject();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			obj.setData(entry.getKey(), (value instanceof Map) ? dataObject((Map<String, Object>) value) : value);
		}
		return obj;
	}

	/**
	 * @return a map of keys and values given one after another (a value may be such a map)
	 */
	public static Map<String, Object> map(Object... keyValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * @return the COM_TARGET data map of an answer
	 */
	public static Map<String, Object> target(Map<String, Object> answer) {
		return ((SJctrDataObject) answer.get(SJctrRequestDataObject.KEY_TARGET)).getDataMap();
	}

	/** The session's request system Standby */
	public SJctrUserController controller() {
		SJbaseUserSessionManager manager = (SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
		return (SJctrUserController) manager.getUserSession(globalID).getUserController();
	}

	/**
	 * Opens a display as a menu of the top window does (SJctrTopWindowDC.createLaunch): a list view
	 * becomes the view of the top window, a wizard or a dialog opens.
	 * @return uId of the list view, or of the window opened
	 */
	public int launch(Class<?> dcClass) {
		SJctrUserController uc = controller();
		SJctrTopWindowDC top = (SJctrTopWindowDC) uc.getDataController(uc.getRelatedDispData(SJctrTopWindowDC.class));
		SJctrRelatedDispDataObject related = top.createLaunch(dcClass.getName());
		if (SJctrDataController.class.isAssignableFrom(dcClass)) {
			related = uc.getRelatedDispData(dcClass);
		}
		return related.uId();
	}

	public void logout() {
		enter();
		try {
			bridge.logoutSn(globalID);
		} finally {
			FlexContext.clearThreadLocalObjects();
		}
	}

	private void enter() {
		FlexContext.createThreadLocalObjects();
		FlexContext.setThreadLocalHttpRequest(req.request());
	}

	private static synchronized int nextBridgeNo() {
		return ++s_BridgeNo;
	}

	private static int freePort() throws IOException {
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
