package lanvivan.sn2.sn2com.execapp;

/**
 * The live notifier of an application started together with the web side (combination mode). No
 * part of the program receives its reports; it keeps the application from init to finish.
 */
public class SJappLiveNotifier {

	private SJappStartApp_Interface m_App = null;

	public void init(SJappStartApp_Interface app) {
		m_App = app;
	}

	public void finish() {
		m_App = null;
	}

	public boolean isRunning() {
		return m_App != null && m_App.isAlive();
	}
}
