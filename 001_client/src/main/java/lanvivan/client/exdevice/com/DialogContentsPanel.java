package lanvivan.client.exdevice.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.data.EXDException;

public class DialogContentsPanel extends JPanel {

	public static final DialogState APPLY_STATUS = new DialogState("applied.");

	public static final DialogState CANCEL_STATUS = new DialogState("canceled.");

	public static final DialogState ABORT_STATUS = new DialogState("aborted.");

	private String windowName;

	private DialogState dialogStatus;

	public DialogContentsPanel() {
		this(true);
	}

	/**
	 * The Constructor of the <code>DialogContentsPanel</code> class that is
	 * constructed by specifying layout manager.
	 * 
	 * @param layout
	 *            - a LayoutManager for the JPanel.
	 */
	public DialogContentsPanel(LayoutManager layout) {
		this(layout, true);
	}

	/**
	 * The Constructor of the <code>DialogContentsPanel</code> class that is
	 * constructed by specifying whether it has double buffer or not.
	 * 
	 * @param isDoubleBuffered
	 *            - true if you want the JPanel to be double buffered.
	 *            otherwise false.
	 */
	public DialogContentsPanel(boolean isDoubleBuffered) {
		this(new BorderLayout(4, 4), isDoubleBuffered);
	}

	/**
	 * The Constructor of the <code>DialogContentsPanel</code> class that is
	 * constructed by specifying layout manager and whether it has double buffer
	 * or not.
	 * 
	 * @param layout
	 *            - a LayoutManager of the JPanel.
	 * @param isDoubleBuffered
	 *            - true if you want the JPanel to be double buffered.
	 *            otherwise false.
	 */
	public DialogContentsPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		String className = getClass().getName();
		// Keeps only the simple class name, so a subclass in any package logs under its own short
		// name; a class in the default package has no '.', so lastIndexOf gives -1 and the whole
		// name is kept.
		windowName = className.substring(className.lastIndexOf('.') + 1);
		// A dialog closed without an explicit status reads as canceled, so callers see
		// APPLY_STATUS only when something sets it.
		dialogStatus = CANCEL_STATUS;
		Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		Color color = Guidance.COLOR_PANELBACK.getColor();
		setOpaque(true);
		setBorder(border);
		setBackground(color);
	}

	/** {@inheritDoc} */
	@Override
	public void addNotify() {
		super.addNotify();
		// The ESC binding needs a root pane, which exists only once this panel sits inside a
		// window, so it is installed here rather than in the constructor.
		installShortcutKey();
	}

	/**
	 * Returns the name of this panel's window.
	 * 
	 * @return a <code>String</code> of the window name.
	 */
	public String getWindowName() {
		return windowName;
	}

	/**
	 * Changes mark of cursor to the hourglass character.
	 */
	public void setWaitCursor() {
		RJCom.waitCursor(this);
	}

	/**
	 * Changes mark of cursor to the arrow character.
	 */
	public void setDefaultCursor() {
		RJCom.defCursor(this);
	}

	/**
	 * creates a dialog window to display this panel.
	 * 
	 * @param parent
	 *            - a <code>JFrame</code> object of the dialog's parent frame
	 * @param title
	 *            - a <code>String</code> of the dialog's title
	 * @return a JDialog window that this panel is added.
	 */
	public JDialog createDialogWindow(JFrame parent, String title) {
		return createDialogWindow(parent, title, true);
	}

	/**
	 * creates a dialog window to display this panel.
	 * 
	 * @param parent
	 *            - a <code>JFrame</code> object of the dialog's parent frame
	 * @param title
	 *            - a <code>String</code> of the dialog's title
	 * @param modal
	 *            - a <code>boolean</code> of the dialog's modality
	 * @return a JDialog window that this panel is added.
	 */
	public JDialog createDialogWindow(JFrame parent, String title, boolean modal) {
		ModalDialog dialogWindow = new ModalDialog(parent, title, modal);
		Container contentPane = dialogWindow.getContentPane();
		contentPane.add(this);
		dialogWindow.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialogWindow.pack();
		dialogWindow.setLocationRelativeTo(parent);
		return dialogWindow;
	}

	/**
	 * creates a dialog window to display this panel.
	 * 
	 * @param parent
	 *            - a <code>JDialog</code> object of the dialog's parent dialog
	 * @param title
	 *            - a <code>String</code> of the dialog's title
	 * @return a JDialog window that this panel is added.
	 */
	public JDialog createDialogWindow(JDialog parent, String title) {
		return createDialogWindow(parent, title, true);
	}

	/**
	 * create a dialog window to display this panel.
	 * 
	 * @param parent
	 *            - a <code>JDialog</code> object of the dialog's parent dialog
	 * @param title
	 *            - a <code>String</code> of the dialog's title
	 * @param modal
	 *            - a <code>boolean</code> of the dialog's modality
	 * @return a JDialog window that this panel is added.
	 */
	public JDialog createDialogWindow(JDialog parent, String title,
			boolean modal) {
		ModalDialog dialogWindow = new ModalDialog(parent, title, modal);
		Container contentPane = dialogWindow.getContentPane();
		contentPane.add(this);
		dialogWindow.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialogWindow.pack();
		dialogWindow.setLocationRelativeTo(parent);
		return dialogWindow;
	}

	/**
	 * Returns the status of the dialog.
	 * 
	 * @return <code>APPLY_STATUS</code> if the user clicked apply button of the
	 *         dialog. Otherwise, cancel or abort status.
	 */
	public synchronized DialogState getDialogStatus() {
		return dialogStatus;
	}

	/**
	 * Sets the status of the dialog.
	 * 
	 * @param status
	 *            - APPLY_STATUS if the user clicked apply button of the dialog.
	 *            Otherwise, cancel or abort status.
	 */
	public synchronized void setDialogStatus(DialogState status) {
		dialogStatus = status;
	}

	/**
	 * Puts a log message.
	 * 
	 * @param method
	 *            - the name of the method to output
	 * @param message
	 *            - a <code>String</code>, the message to output
	 */
	public void putLog(String method, String message) {
		String category = "[" + getWindowName() + "]";
		int errorLevel = 0;
		putLog(category, method, message, errorLevel);
	}

	/**
	 * Puts a log message.
	 * 
	 * @param method
	 *            - the name of the method to output
	 * @param category
	 *            - a <code>String</code> of a category for the message
	 * @param message
	 *            - a <code>String</code>, the message to output
	 * @param level
	 *            - the log level
	 */
	public void putLog(String method, String category, String message, int level) {
		RJDataControl data = RJDataControl.getDataControl();
		RJCom.putLog(data, method, category, message, level);
	}

	/**
	 * installs the short-cut key for closing the dialog.
	 */
	protected void installShortcutKey() {
		JRootPane rootPane = getWindowRootPane();
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		Action action = new AbstractAction() {
			public void actionPerformed(ActionEvent evt) {
				closeContentDialog();
			}
		};

		// Bound in the root pane's WHEN_IN_FOCUSED_WINDOW input map, so ESC closes the dialog while
		// any component in the window holds focus.
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "close-dialog");
		rootPane.getActionMap().put("close-dialog", action);
	}

	/**
	 * closes the dialog which contains this panel.
	 */
	protected void closeContentDialog() {
		// Assumes the enclosing window is a JDialog; any other window type throws
		// ClassCastException, and no window at all throws NullPointerException on dispose.
		JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(this);
		dialog.dispose();
	}

	/**
	 * processes if an exception occurred.
	 * 
	 * @param exdex
	 *            - EXDException object that has error information.
	 */
	public void processEXDException(EXDException exdex) {
		Message message = Message.getMessage(exdex.getPosition(), exdex
				.getCode());
		putLog("DialogContentsPanel", message.getMessageText());
		message.showOKDialog(this);
		// Runs after the OK dialog returns, so the user sees the message before the dialog may be
		// closed.
		endRequest(message.getErrorLevel());
	}

	/**
	 * controls to end request according to the specified error level. If the
	 * error level is not normal, it closes the dialog which contains this
	 * panel. And then, it transfers processing to its parent
	 * ModalDialog/RJComPanel.
	 * 
	 * @param errorLevel
	 *            - an error level.
	 */
	protected void endRequest(int errorLevel) {
		// Levels 0, 4, 5 and 7 to 10 leave the dialog open; every other level aborts, closes the
		// dialog and passes the level up to the owner.
		switch (errorLevel) {
		case 0:
		case 4:
		case 5:
		case 7:
		case 8:
		case 9:
		case 10:
			break;
		default:
			setDialogStatus(ABORT_STATUS);
			// The status is set before closing so that code woken when a modal dialog is disposed
			// reads ABORT_STATUS.
			closeContentDialog();
			// Called after dispose, yet the window ancestor is still reachable because dispose
			// does not remove this panel from the dialog.
			transferReqeustToOwner(errorLevel);
		}
	}

	/**
	 * gets the glass pane of the window contains this panel. This method
	 * is equal to SwingUtilities.getAncestorOfClass(RootPaneContainer.class,
	 * this).getGlassPane()
	 * 
	 * @return the glass pane, or null if there is no such window.
	 */
	protected Component getWindowGlassPane() {
		// The class is looked up once and cached in a static field; loadClass turns a missing
		// class into NoClassDefFoundError.
		Class clazz = rootPaneContainerClass == null ? (rootPaneContainerClass = loadClass("javax.swing.RootPaneContainer"))
				: rootPaneContainerClass;
		RootPaneContainer container = (RootPaneContainer) SwingUtilities
				.getAncestorOfClass(clazz, this);

		Component pane = null;
		if (container != null) {
			pane = container.getGlassPane();
		}

		return pane;
	}

	/**
	 * gets a RootPane of the window contains this panel. This method is equal
	 * to SwingUtilities.getAncestorOfClass(RootPaneContainer.class,
	 * this).getRootPane()
	 * 
	 * @return the root pane, or null if there is no such window.
	 */
	protected JRootPane getWindowRootPane() {
		Class clazz = rootPaneContainerClass == null ? (rootPaneContainerClass = loadClass("javax.swing.RootPaneContainer"))
				: rootPaneContainerClass;
		RootPaneContainer container = (RootPaneContainer) SwingUtilities
				.getAncestorOfClass(clazz, this);

		JRootPane pane = null;
		if (container != null) {
			pane = container.getRootPane();
		}

		return pane;
	}

	/**
	 * returns the caller method's stack trace element.
	 */
	protected StackTraceElement getCallerTraceElement() {
		Exception throwable = new Exception();
		StackTraceElement[] traceElements = throwable.getStackTrace();
		// Index 0 is this method and index 1 its caller, so 2 is the caller of the method that
		// asked. The JVM may omit frames, so the array can be shorter than this.
		final int callSiteIndex = 2;
		return traceElements[callSiteIndex];
	}

	/**
	 * transfers processing to the parent ModalDialog/RJComPanel according to
	 * the specified error level.
	 * 
	 * @param errorLevel
	 *            - an error level.
	 */
	private void transferReqeustToOwner(final int errorLevel) {
		JDialog parentDialog = (JDialog) SwingUtilities
				.getWindowAncestor(this);

		// Without an enclosing window there is no owner to notify.
		if (parentDialog == null) {
			return;
		}

		Window mainWindow = parentDialog.getOwner();
		// A nested dialog passes the level to the dialog that owns it; a top-level frame instead
		// gets the first RJComPanel found in its component tree.
		if (mainWindow instanceof ModalDialog) {
			ModalDialog parent = (ModalDialog) mainWindow;
			parent.endRequest(errorLevel);
		} else if (mainWindow instanceof Frame) {
			final RJComPanel parent = findComPanel((Frame) mainWindow);
			if (parent != null) {
				// Deferred so the owner panel handles the request after the current event, not
				// while this dialog is still closing.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						parent.endRequest(errorLevel);
					}
				});
			}
		}

	}

	/**
	 * finds the RJComPanel from the specified container.
	 * 
	 * @param container
	 *            - a container
	 * @return the RJComPanel when finding it .Otherwise, null.
	 */
	private RJComPanel findComPanel(Container container) {
		RJComPanel comPanel = null;

		if (container != null) {
			Component[] components = container.getComponents();

			if (components != null) {
				// Depth-first search: a direct child RJComPanel is returned at once, otherwise
				// each child container is searched in order and the first match wins.
				for (int componetCount = 0; componetCount < components.length; componetCount++) {
					Component component = components[componetCount];
					if (component instanceof RJComPanel) {
						comPanel = (RJComPanel) component;
						break;
					} else if (component instanceof Container) {
						comPanel = findComPanel((Container) component);
						if (comPanel != null) {
							break;
						}
					}
				}
			}
		}

		return comPanel;
	}

	/**
	 * returns true if the specified tab has write permission and the edit
	 * mode is on.
	 * 
	 * @param tid
	 *            - a tab ID
	 * @param sid
	 *            - a sub ID of the tab
	 * @return true if editable. Otherwise false.
	 */
	protected static boolean isEditable(int tid, int sid) {
		boolean writePermission = RJcTabID.hasWritePermission(tid, sid);
		RJDataControl data = RJDataControl.getDataControl();
		boolean editMode = RJCom.getEditMode(data);
		// Both must hold; write permission alone is not enough while edit mode is off.
		return writePermission && editMode;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class rootPaneContainerClass;

	/**
	 * Constants are compared by identity, and the constructor is protected so only this class and
	 * subclasses can add states.
	 */
	public static class DialogState implements Serializable {
		private String name;

		protected DialogState(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

	}

}
