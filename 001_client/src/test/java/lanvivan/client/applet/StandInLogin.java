package lanvivan.client.applet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcIDManager;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.data.SHA256;
import standin.svp.SVPCodeBase;
import standin.svp.SVPSettings;
import standin.svp.SVPStandIn;

/**
 * Test harness: the SVP stand-in in this JVM on free ports, and the client applet in standalone
 * mode logged in to it through its own login window as root, once per JVM.
 */
public final class StandInLogin {

	public static final String USER = "root";

	public static final String PASSWORD = "svp-root";

	private static SVPStandIn s_StandIn;

	private static RJTitleApplet s_Applet;

	private static final List<String> s_Messages = new ArrayList<String>();

	private static final Map<JOptionPane, Object> s_Answered = Collections.synchronizedMap(new WeakHashMap<JOptionPane, Object>());

	/** The option that the daemon answers the option dialogs with: 0 the first (OK, Yes), 1 the second (Cancel, No). */
	public static volatile int s_iAnswer = 0;

	private StandInLogin() {
	}

	public static synchronized SVPStandIn standIn() throws Exception {
		if (s_StandIn == null) {
			SVPSettings settings = new SVPSettings();
			File dir = Files.createTempDirectory("codebase").toFile();
			for (String strKey : new String[] { SVPSettings.REGISTRY_PORT, SVPSettings.PRIVATE_PORT, SVPSettings.HTTP_PORT }) {
				ServerSocket socket = new ServerSocket(0);
				settings.set(strKey, Integer.toString(socket.getLocalPort()));
				socket.close();
			}
			for (String strKey : new String[] { SVPSettings.SERVER_JAR, SVPSettings.CLIENT_JAR }) {
				File jar = new File(dir, strKey);
				Manifest manifest = new Manifest();
				manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
				manifest.getMainAttributes().putValue("Implementation-Title", strKey);
				new JarOutputStream(new FileOutputStream(jar), manifest).close();
				settings.set(strKey, jar.getPath());
			}
			s_StandIn = new SVPStandIn(settings);
			s_StandIn.start();
			System.setProperty("RSDJAVAV", "0");
			System.setProperty("RSDJAVAPO", settings.get(SVPSettings.REGISTRY_PORT));
			System.setProperty("RSDJAVABN", settings.get(SVPSettings.BIND_NAME));
			System.setProperty("RSDJAVAX", "0");
			System.setProperty("RSDJAVAE", "11");
			System.setProperty("RSDJAVAG", "1");
			System.setProperty("RSDJAVAMD", "0");
			System.setProperty("RSDJAVASE", s_StandIn.getConfig().getValue("subsystem", "serial"));
			System.setProperty("RSDJAVAUR", USER);
			System.setProperty("PRDR", PASSWORD);
			System.setProperty("CODEBASE", "http://" + settings.get(SVPSettings.HOST) + ":"
					+ settings.get(SVPSettings.HTTP_PORT) + settings.get(SVPSettings.HTTP_PATH));
			System.setProperty("RSDJAVAWM", System.getProperty("CODEBASE") + SVPCodeBase.CAUTION_NAME);
		}
		return s_StandIn;
	}

	/**
	 * The live data control of the shared session (logged in at the first call, whose data control
	 * is RJDataControl.getDataControl()). From then on, a daemon answers every option dialog with its
	 * first option (OK, Yes), or the one s_iAnswer names, and keeps its message (messages()).
	 */
	public static synchronized RJDataControl login() throws Exception {
		if (s_Applet == null) {
			answerDialogs();
			s_Applet = launch(USER, PASSWORD);
			if (!s_Applet.login_Flag) {
				throw new IllegalStateException("login refused");
			}
			s_Applet.start();
		}
		return s_Applet.m_DataControl;
	}

	public static synchronized RJTitleApplet applet() throws Exception {
		login();
		return s_Applet;
	}

	/**
	 * Starts a further applet as its host does and logs in through its login window, waiting up to
	 * 30 s for the answer; the caller calls start() to build the screen. A refused login leaves
	 * login_Flag false.
	 */
	public static RJTitleApplet launchAnother(String strUser, String strPassword) throws Exception {
		login();
		return launch(strUser, strPassword);
	}

	/**
	 * Opens a tab panel on the live data control, under a function panel of its own, and shows it
	 * in view mode. (No program-product key is installed, so the menus enable no tab: tests start
	 * behind the licence check.)
	 */
	public static <T extends RJcTabPanel> T openTab(final String strKey, final Class<T> type) throws Exception {
		login();
		return onEdt(new Callable<T>() {
			public T call() throws Exception {
				T panel = type.getConstructor().newInstance();
				panel.setTabID((RJcTabID) RJcIDManager.getManager().gettabMap().get(strKey));
				panel.setParent(new RJComFuncPanel());
				panel.showPanel(false);
				return panel;
			}
		});
	}

	/** Switches a panel to modify mode (the operation lock) or back to view mode, as Modify does. */
	public static boolean modify(final RJComPanel panel, final boolean bModify) throws Exception {
		boolean bRet = onEdt(new Callable<Boolean>() {
			public Boolean call() {
				boolean bRet = panel.setModify(bModify);
				if (bRet) {
					panel.showPanel(bModify);
				}
				return bRet;
			}
		});
		settle();
		return bRet;
	}

	/** Runs a task on the event dispatch thread, as the client's own events run, and answers its result. */
	public static <T> T onEdt(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		SwingUtilities.invokeAndWait(future);
		return future.get();
	}

	/** Types a text over the text of the first text field in a container that shows strOld. */
	public static void type(Container container, String strOld, final String strNew) throws Exception {
		JTextComponent field = (JTextComponent) find(container, JTextComponent.class, strOld);
		if (field == null) {
			throw new IllegalStateException("no text field " + strOld + " in " + texts(container));
		}
		type(field, strNew);
	}

	/** Types a text over the text of a field. */
	public static void type(final JTextComponent field, final String strNew) throws Exception {
		onEdt(new Callable<Object>() {
			public Object call() {
				field.selectAll();
				field.replaceSelection(strNew);
				return null;
			}
		});
	}

	/** Clicks the first button in a container whose text is strText, and waits for the data control. */
	public static void click(Container container, String strText) throws Exception {
		final AbstractButton button = (AbstractButton) find(container, AbstractButton.class, strText);
		if (button == null || !button.isEnabled()) {
			throw new IllegalStateException("no enabled button " + strText + " in " + texts(container));
		}
		onEdt(new Callable<Object>() {
			public Object call() {
				button.doClick();
				return null;
			}
		});
		settle();
	}

	/**
	 * Waits (up to 10 s) until the shared data control has been idle for half a second, so that
	 * what a panel runs after an event (an apply's end, a reload) is done before the test goes on.
	 */
	public static void settle() throws InterruptedException {
		RJDataControl dc = RJDataControl.getDataControl();
		for (int i = 0, iIdle = 0; i < 200 && iIdle < 10; i++) {
			iIdle = dc.getControlDoing().getDoing() ? 0 : iIdle + 1;
			Thread.sleep(50);
		}
	}

	/**
	 * Waits in the background (up to 30 s) for a window of a type to show, types the texts into its
	 * text fields in order and clicks its button strButton.
	 */
	public static void fillWhenShown(final Class<? extends Window> type, final String strButton, final String... texts) {
		new Thread("fill " + type.getSimpleName()) {
			public void run() {
				try {
					for (int i = 0; i < 300; i++) {
						for (Window w : Window.getWindows()) {
							if (type.isInstance(w) && w.isShowing()) {
								final List<Component> fields = all(w, JTextComponent.class);
								onEdt(new Callable<Object>() {
									public Object call() {
										for (int j = 0; j < texts.length; j++) {
											((JTextComponent) fields.get(j)).selectAll();
											((JTextComponent) fields.get(j)).replaceSelection(texts[j]);
										}
										return null;
									}
								});
								final AbstractButton button = (AbstractButton) find(w, AbstractButton.class, strButton);
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										button.doClick();
									}
								});
								return;
							}
						}
						Thread.sleep(100);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** Waits (up to 10 s) for a window of a type, or a component of a type in a window, that shows, and answers it. */
	public static Component shown(Class<?> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				Component c = !w.isShowing() ? null : type.isInstance(w) ? w : find(w, type, null);
				if (c != null) {
					return c;
				}
			}
			Thread.sleep(100);
		}
		throw new IllegalStateException("no " + type.getName() + " shows");
	}

	/** The components of a type in a container, depth first. */
	public static List<Component> all(Container container, Class<?> type) {
		List<Component> list = new ArrayList<Component>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				list.add(c);
			}
			if (c instanceof Container) {
				list.addAll(all((Container) c, type));
			}
		}
		return list;
	}

	/** Whether a further applet logs in as this user through its login window (it logs out again). */
	public static boolean canLogIn(String strUser, String strPassword) throws Exception {
		RJTitleApplet applet = launchAnother(strUser, strPassword);
		if (applet.login_Flag) {
			applet.stop();
		} else {
			applet.dialog.dispose();
		}
		return applet.login_Flag;
	}

	/** Messages of the option dialogs answered since the last call. */
	public static synchronized List<String> messages() {
		List<String> list = new ArrayList<String>(s_Messages);
		s_Messages.clear();
		return list;
	}

	/** The main panel of the shared session. */
	public static RJBasePanel basePanel() throws Exception {
		return applet().m_BasePanel;
	}

	/**
	 * The texts of a component and what it holds, depth first: labels, buttons, text fields, table
	 * cells and combo box items.
	 */
	public static List<String> texts(Component c) {
		List<String> list = new ArrayList<String>();
		if (c instanceof JLabel) {
			list.add(((JLabel) c).getText());
		} else if (c instanceof AbstractButton) {
			list.add(((AbstractButton) c).getText());
		} else if (c instanceof JTextComponent) {
			list.add(((JTextComponent) c).getText());
		} else if (c instanceof JComboBox) {
			for (int i = 0; i < ((JComboBox) c).getItemCount(); i++) {
				list.add(String.valueOf(((JComboBox) c).getItemAt(i)));
			}
		} else if (c instanceof JTable) {
			JTable table = (JTable) c;
			for (int iRow = 0; iRow < table.getRowCount(); iRow++) {
				for (int iCol = 0; iCol < table.getColumnCount(); iCol++) {
					list.add(String.valueOf(table.getValueAt(iRow, iCol)));
				}
			}
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				list.addAll(texts(child));
			}
		}
		return list;
	}

	/** The first component of a type in a container, depth first, that holds the text strText (any, if null). */
	public static Component find(Container container, Class<?> type, String strText) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && (strText == null || texts(c).contains(strText))) {
				return c;
			}
			if (c instanceof Container) {
				Component found = find((Container) c, type, strText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void answerDialogs() {
		Thread thread = new Thread("answer dialogs") {
			public void run() {
				while (true) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
								&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
							final JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
							synchronized (StandInLogin.class) {
								if (!s_Answered.containsKey(pane)) {
									s_Messages.add(String.valueOf(pane.getMessage()));
								}
							}
							Object[] options = pane.getOptions();
							final Object value = options != null && options.length > s_iAnswer ? options[s_iAnswer] : Integer.valueOf(JOptionPane.OK_OPTION);
							if (s_Answered.put(pane, value) == null) {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										pane.setValue(value);
									}
								});
							}
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	private static RJTitleApplet launch(String strUser, String strPassword) throws Exception {
		standIn();
		final RJTitleApplet applet = new RJTitleApplet();
		applet.isStandalone = true;
		JFrame frame = new JFrame();
		applet.setParent(frame);
		frame.getContentPane().add(applet);
		System.setProperty("RSDJAVAC", new SHA256().encode("DIGEST_KEY_PLACEHOLDER", applet.createDigest()));
		applet.init();
		final RJLoginDialog dialog = applet.dialog;
		((JTextComponent) field(dialog, "idField")).setText(strUser);
		((JTextComponent) field(dialog, "passField")).setText(strPassword);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					((AbstractButton) field(dialog, "loginButton")).doClick();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		for (int i = 0; i < 300 && !applet.login_Flag && !answered(applet.m_DataControl); i++) {
			Thread.sleep(100);
		}
		return applet;
	}

	private static boolean answered(RJDataControl dc) {
		ArrayList status = dc.getEndStatus();
		return status != null && status.size() > 1 && ((Integer) status.get(0)).intValue() != 0;
	}

	/** A field of an object (of its class or a superclass). */
	public static Object field(Object obj, String strName) throws IllegalAccessException {
		return field(obj.getClass(), strName).get(obj);
	}

	/** Sets a field of an object (of its class or a superclass), as a member the test stands in for would. */
	public static void setField(Object obj, String strName, Object value) throws IllegalAccessException {
		field(obj.getClass(), strName).set(obj, value);
	}

	private static Field field(Class<?> type, String strName) {
		for (; type != null; type = type.getSuperclass()) {
			try {
				Field f = type.getDeclaredField(strName);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalStateException("no field " + strName);
	}

	/**
	 * Takes the operation lock as Modify does, sends the changes queued on the data control
	 * (ApplyStart) and gives the lock back; answers the apply's end status {code, data}.
	 */
	public static int[] applyLocked(RJDataControl dc) throws Exception {
		dc.ChangeViewModify(1);
		waitEnd(dc);
		try {
			dc.ApplyStart();
			return waitEnd(dc);
		} finally {
			dc.ChangeViewModify(0);
			waitEnd(dc);
		}
	}

	/** Waits for the data control's current request and answers its end status {code, data}. */
	public static int[] waitEnd(RJDataControl dc) throws InterruptedException {
		while (!dc.EndData) {
			Thread.sleep(50);
		}
		ArrayList status = dc.getEndStatus();
		return new int[] { ((Integer) status.get(0)).intValue(), ((Integer) status.get(1)).intValue() };
	}
}
