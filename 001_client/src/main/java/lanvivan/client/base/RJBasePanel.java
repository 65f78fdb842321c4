package lanvivan.client.base;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import lanvivan.client.applet.RJTitleApplet;
import lanvivan.client.baseinfo.RJBaseInfoFrame;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcFuncID;
import lanvivan.client.com.RJcFuncPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcIDManager;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;

/**
 * The main panel of the client: the menus of the functions (their FuncIDs, made into menus by
 * RJcIDManager), the panel of the selected function, and the Modify (view/modify mode, the
 * resource lock), Refresh and Exit controls with the lock state.
 */
public class RJBasePanel extends RJComPanel implements RJbConst, RJbGuideConst, ItemListener {

	/** Set while a tab of the function panel changes (RJcFuncPanel). */
	public static boolean isRefreshing = false;

	/** The main panel of the running client, for the static members. */
	private static RJBasePanel m_Instance = null;

	/** The window of the basic information, while it is open. */
	private static RJBaseInfoFrame m_BaseInfoFrame = null;

	/** The status pair that led to error level 9, 0 when none. */
	private static int m_iError9Func = 0;

	private static int m_iError9Code = 0;

	private RJTitleApplet m_Applet;

	private boolean m_bInitSts = false;

	private int m_iErrLev;

	private String[] m_BannerName;

	private RJcIDManager m_IDManager;

	private RJcFuncPanel m_ctlPanel = null;

	private JPanel m_FuncArea = new JPanel(new BorderLayout());

	private JToggleButton m_ModifyBtn = new JToggleButton();

	private JButton m_RefreshBtn = new JButton();

	private JButton m_ExitBtn = new JButton();

	private JLabel m_LockLabel = new JLabel();

	private volatile boolean m_bRefreshBtnFlg = false;

	/**
	 * @param dataControl the data control of the logged-in session
	 * @param applet the applet that shows the panel
	 * @param errLev the error level of the start (0, 4 or 5 here)
	 * @param startTab the key of the tab shown first (e.g. "Install/PPKeyTab")
	 * @param bannerName the banner images of the session
	 */
	public RJBasePanel(RJDataControl dataControl, RJTitleApplet applet, int errLev, String startTab,
			String[] bannerName) {
		super(dataControl);
		m_Applet = applet;
		m_iErrLev = errLev;
		m_BannerName = bannerName;
		m_Instance = this;
		RJIconTBL.jDataControl = dataControl;
		try {
			putLog("[Base]", "init", "start errLev=" + errLev + " startTab=" + startTab, 0);
			if (!getPPKey()) {
				return;
			}
			m_IDManager = RJcIDManager.createManager(FUNC_ID_NAMES);
			m_IDManager.setParent(this);
			m_IDManager.reflectVisibleMenu();
			m_IDManager.reflectEnabledMenu();
			m_IDManager.setItemListener(this);
			jbInit();
			m_bInitSts = true;
			m_IDManager.initSelectedID(startTab);
			putLog("[Base]", "init", "end", 0);
		} catch (Exception e) {
			e.printStackTrace();
			putLog("[Base]", "init", "failed: " + e, 0);
			m_bInitSts = false;
		}
	}

	/**
	 * Reads the program-product keys that the tabs check (RJcTabID.isPPInstalled).
	 */
	private boolean getPPKey() {
		waitCtl();
		m_DataControl.getPPKey();
		int[] sts = waitDataGet();
		if (sts[0] != 0 || m_DataControl.getPPKeyData() == null) {
			putLog("[Base]", "getPPKey", "failed: " + sts[0] + " " + sts[1], 0);
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(m_Applet, getMsg(sts[0], sts[1]), 0, options, options[0]);
			return false;
		}
		return true;
	}

	private void jbInit() {
		setLayout(new BorderLayout());
		Color bgColor = RJcGuide.color("COMMON", "PanelBgClr");
		if (bgColor == null || bgColor.equals(RJcAbsGuideConst.NO_COLOR)) {
			bgColor = RJcAbsGuideConst.stdBgClr;
		}
		setBackground(bgColor);

		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu(RJcGuide.text(MENU_FILE));
		fileMenu.add(newMenuItem(MENU_BASICINFO, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showBasicInfo();
			}
		}));
		JMenuItem exitItem = newMenuItem(MENU_EXIT, null);
		exitItem.addActionListener(m_Applet);
		fileMenu.add(exitItem);
		menuBar.add(fileMenu);

		JMenu funcMenu = (JMenu) m_IDManager.getMenuItem();
		funcMenu.setText(RJcGuide.text(MENU_GO));
		menuBar.add(funcMenu);

		JMenu helpMenu = new JMenu(RJcGuide.text(MENU_HELP));
		helpMenu.add(newMenuItem(MENU_VERSION, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showVersion();
			}
		}));
		menuBar.add(helpMenu);

		JPanel ctlPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 2));
		ctlPanel.setOpaque(false);
		m_ModifyBtn.setText(RJcGuide.text(BTN_MODIFY));
		m_ModifyBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				modifyAction();
			}
		});
		m_RefreshBtn.setText(RJcGuide.text(BTN_REFRESH));
		m_RefreshBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshAction();
			}
		});
		m_ExitBtn.setText(RJcGuide.text(MENU_EXIT));
		m_ExitBtn.addActionListener(m_Applet);
		ctlPanel.add(m_LockLabel);
		ctlPanel.add(m_ModifyBtn);
		ctlPanel.add(m_RefreshBtn);
		ctlPanel.add(m_ExitBtn);
		ExclusionProc(RJIconTBL.tbl[46]);

		JPanel north = new JPanel(new BorderLayout());
		north.setOpaque(false);
		north.add(menuBar, BorderLayout.WEST);
		north.add(ctlPanel, BorderLayout.EAST);
		add(north, BorderLayout.NORTH);

		m_FuncArea.setOpaque(false);
		add(m_FuncArea, BorderLayout.CENTER);
	}

	private JMenuItem newMenuItem(String strKey, ActionListener listener) {
		JMenuItem item = new JMenuItem(RJcGuide.text(strKey));
		if (listener != null) {
			item.addActionListener(listener);
		}
		return item;
	}

	/**
	 * A function of the menus was chosen (RJcIDManager): its panel replaces the shown one.
	 */
	public void itemStateChanged(ItemEvent e) {
		RJcFuncID funcID = (RJcFuncID) e.getItem();
		putLog("[Base]", "[Func Change]", funcID.getID(), 0);
		if (m_ctlPanel != null && !m_ctlPanel.chgChk()) {
			m_IDManager.restoreSelection();
			return;
		}
		try {
			RJCom.waitCursor(this);
			RJcFuncPanel panel = newFuncPanel(funcID.getPanelName());
			if (panel == null) {
				return;
			}
			RJcTabID preTabID = m_ctlPanel == null ? null : ((RJcTabPanel) m_ctlPanel.getActiveComPanel()).getTabID();
			panel.setParent(this);
			removeFuncPanel();
			setctlPanel(panel);
			m_FuncArea.add(panel, BorderLayout.CENTER);
			m_FuncArea.revalidate();
			if (!panel.showPanel(RJCom.getEditMode(m_DataControl)) && preTabID != null) {
				// A refused tab goes back to the function and tab shown before (as RJcFuncPanel does).
				preTabID.doClick();
			}
			repaint();
		} finally {
			RJCom.defCursor(this);
		}
	}

	private RJcFuncPanel newFuncPanel(String strClassName) {
		try {
			return (RJcFuncPanel) Class.forName(strClassName).getConstructor().newInstance();
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
			putLog("[Base]", "[reflect]", "[" + strClassName + "] " + e.getCause(), 0);
		} catch (ReflectiveOperationException e) {
			putLog("[Base]", "[reflect]", "[" + strClassName + "] " + e, 0);
		}
		return null;
	}

	private void removeFuncPanel() {
		if (m_ctlPanel != null) {
			m_ctlPanel.rmvObj();
			m_FuncArea.removeAll();
			m_ctlPanel = null;
		}
	}

	/**
	 * The function panel whose tab is shown (RJcFuncPanel).
	 */
	public void setctlPanel(RJcFuncPanel panel) {
		m_ctlPanel = panel;
	}

	/**
	 * Modify: takes the resource lock (modify mode) or gives it back (view mode) through the
	 * panel shown, which asks first, and shows the panel in the new mode.
	 */
	private void modifyAction() {
		boolean bModify = m_ModifyBtn.isSelected();
		boolean bRet;
		if (m_ctlPanel != null) {
			bRet = m_ctlPanel.setModify(bModify);
		} else {
			bRet = setModify(bModify);
		}
		boolean bLock = m_DataControl.IsMyLock();
		m_ModifyBtn.setSelected(bLock);
		ExclusionProc(RJIconTBL.tbl[bLock ? 45 : 46]);
		putLog("[Base]", "[Modify]", "modify=" + bModify + " rlt=" + bRet + " lock=" + bLock, 0);
		if (bRet && m_ctlPanel != null) {
			m_ctlPanel.showPanel(bLock);
		}
	}

	/**
	 * Refresh: the data are read again from the SVP, and the panel shown with them.
	 */
	private void refreshAction() {
		m_bRefreshBtnFlg = true;
		try {
			if (m_ctlPanel != null) {
				m_ctlPanel.refresh();
			} else {
				refresh();
			}
		} finally {
			new Thread() {
				public void run() {
					while (m_DataControl.getControlDoing().getDoing() || !m_DataControl.EndData) {
						try {
							sleep(100);
						} catch (InterruptedException e) {
						}
					}
					m_bRefreshBtnFlg = false;
				}
			}.start();
		}
	}

	private void showBasicInfo() {
		if (m_BaseInfoFrame == null) {
			m_BaseInfoFrame = new RJBaseInfoFrame(m_DataControl, this);
		}
		m_BaseInfoFrame.setVisible(true);
		m_BaseInfoFrame.toFront();
	}

	private void showVersion() {
		RJbVersionDialog dialog = new RJbVersionDialog(RJComUty.getTopFrame(this), this);
		if (dialog.showPanel()) {
			dialog.show();
		}
	}

	public boolean getInitSts() {
		return m_bInitSts;
	}

	/**
	 * Asks whether the client may end (the panel shown checks its changes).
	 */
	public boolean remove() {
		if (m_ctlPanel != null) {
			return m_ctlPanel.rmvChk();
		}
		return rmvChk();
	}

	public void rmvObj() {
		removeFuncPanel();
	}

	/**
	 * The end of an operation of the panel shown, with the level of its message: 1 and 10 read
	 * again (the panel is shown again), 9 keeps the status pair for the retry of the mode change;
	 * 0, 4 and 5 go on, and 2, 3 (a refused show), 6 and 7 end the operation in error, which the
	 * screen that ran it has ended itself (its dialog closed, its tab back to the previous one):
	 * the session goes on.
	 */
	public void endRequest(int level) {
		putLog("[Base]", "endRequest()", "level=" + level, 0);
		switch (level) {
		case 9:
			ArrayList list = m_DataControl.getEndStatus();
			m_iError9Func = ((Integer) list.get(0)).intValue();
			m_iError9Code = ((Integer) list.get(1)).intValue();
			return;
		case 1:
		case 10:
			if (m_ctlPanel != null) {
				m_ctlPanel.showPanel(RJCom.getEditMode(m_DataControl));
			}
		}
	}

	/**
	 * Shows the lock state (the icon RJCliLockCheck or Modify names).
	 */
	public void ExclusionProc(final String strImg) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				m_LockLabel.setIcon(RJCom.createImgIcon(m_DataControl, strImg));
				m_LockLabel.setText(RJcGuide.text(RJIconTBL.tbl[45].equals(strImg) ? LBL_LOCK : LBL_UNLOCK));
				m_LockLabel.revalidate();
				repaint();
			}
		});
	}

	/**
	 * The obstacle timer of the applet ran out: the state is shown again.
	 */
	public void updateObsStatus() {
		repaint();
	}

	public boolean getRefreshBtnFlg() {
		return m_bRefreshBtnFlg;
	}

	public void renewFrameBar() {
		m_Applet.renewFrameBar();
	}

	public String getExtensionTitle() {
		return m_Applet.getExtensionTitle();
	}

	/**
	 * A text the user entered (a name, a contact), shown as typed: Swing would take a text that
	 * begins with "&lt;html&gt;" for HTML.
	 */
	public String lapUsrName(String strText) {
		if (strText != null && strText.regionMatches(true, 0, "<html>", 0, 6)) {
			return " " + strText;
		}
		return strText;
	}

	public static boolean getModifyBtnStatus() {
		return m_Instance != null && m_Instance.m_ModifyBtn.isSelected();
	}

	/**
	 * @return true when the tab shown is one that is not meant for changes (RJcTabID.isNonModify)
	 */
	public static boolean isNonModify() {
		RJcIDManager manager = RJcIDManager.getManager();
		if (manager == null || manager.getSelectedID() == null) {
			return false;
		}
		RJcTabID tabID = manager.getSelectedID().getSelectedID();
		return tabID != null && tabID.isNonModify();
	}

	/**
	 * @return true for the status pair of an unlock of a lock already released, which leaving
	 *         modify mode does not report
	 */
	public static boolean chkUnLockMsg(int[] sts) {
		return sts.length >= 2 && sts[0] == UNLOCKED_FUNC && sts[1] == UNLOCKED_CODE;
	}

	public static int getError9_Msg_FUNCID() {
		return m_iError9Func;
	}

	public static int getError9_Msg_MSGID() {
		return m_iError9Code;
	}

	/**
	 * Reads the basic information again after an apply or a refresh, when its window is open.
	 */
	public static void refreshBasicInfo(boolean bRefresh) {
		if (bRefresh && m_BaseInfoFrame != null && m_BaseInfoFrame.isOpened()) {
			m_BaseInfoFrame.refresh();
		}
	}

	/**
	 * Closes the window of the basic information.
	 */
	public static void removeBasicInfo() {
		if (m_BaseInfoFrame != null) {
			RJBaseInfoFrame frame = m_BaseInfoFrame;
			m_BaseInfoFrame = null;
			frame.dispose();
		}
	}
}
