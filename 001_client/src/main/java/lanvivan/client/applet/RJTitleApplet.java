/*
 * Starts an administration client as an applet, or as a standalone program whose launch parameters
 * come from system properties. `init` reads the launch parameters, checks a SHA-256 digest over
 * them, and logs in, either through a login dialog or directly when combination mode is 1. `start`
 * then waits for `login_Flag` and runs `jbInit`, which stores the logon and session values in
 * `RJDataControl`, initialises it, fetches function bits, and builds the base panel inside a
 * scrollable title panel. It also starts the obstacle and lock-check threads. Shutdown goes
 * through `stop2`, which releases the lock, stops the threads, logs out and returns to the login
 * screen. The `finalFlag` field makes sure the live notifier is finished at most once.
 */
package lanvivan.client.applet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataLockCheck;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataObstacle;
import lanvivan.client.data.RJDataRMI;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.RCobj_interface_LogonParam;
import lanvivan.serverux.data.SHA256;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.HDvMSessionObjectEx;
import lanvivan.serverux.dataimpl.SvpFuncBitsList;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_IN;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_OUT;
import lanvivan.sn2.sn2com.execapp.SJappLiveNotifier;
import lanvivan.sn2.sn2com.execapp.SJappStartApp_Interface;


/**
 * Acts as the client entry point and as the `ActionListener` for the exit button; through
 * `SJappStartApp_Interface` it also receives callbacks from the live notifier it creates in
 * combination mode.
 */
public class RJTitleApplet extends JApplet implements RJAppletConst, ActionListener,
                                                      SJappStartApp_Interface {

    /**
     * One-shot timer that `jbInit` starts when the server level is 0, 4 or 5; this class adds no
     * listener to it.
     */
    private javax.swing.Timer m_MngTimer = new javax.swing.Timer(1, null);

    /**
     * When true, parameters come from system properties (plain name, then the `jnlp.` prefix) and
     * the code base comes from the `CODEBASE` parameter instead of the applet context.
     */
    boolean isStandalone = false;

    JPanel m_TitlePanel = new JPanel();

    RJBasePanel m_BasePanel;

    /**
     * Replaced by the data control's RMI object in `jbInit` before `DataThreadExec` hands it to
     * the data lock-check thread.
     */
    RJDataRMI m_DataRMI = new RJDataRMI();

    public RJDataControl m_DataControl = new RJDataControl();

    RJAppletMsg m_AppletMSG = null;

    final static int VIEW_MODE = 0;

    RJDataObstacle m_DataObstacle;

    RJDataLockCheck m_DataLockCheck;

    RJCliObstacle m_CliObstacle;

    RJCliLockCheck m_CliLockCheck;

    JButton m_ExitBtn = new JButton();

    /**
     * Parsed from `RSDJAVAV`. Value 10 switches the message helper to its HPXP form and, with
     * `cvFlag` 4, selects SSO. Value 99 requires a loopback host and the `RSDJAVAY` environment
     * string.
     */
    private int m_VenderID = 0;

    /**
     * Parsed from `RSDJAVACV`; stays 0 when the parameter is empty, and a non-numeric value throws
     * out of `init`.
     */
    int cvFlag = 0;

    /**
     * One-shot timer; each `StartObstTimer` call makes it fire once on the event thread and
     * refresh the base panel's obstacle status.
     */
    javax.swing.Timer m_ObstTimer = new javax.swing.Timer(1, null);

    /**
     * Frame that holds the applet. It is set through `setParent` and dereferenced by
     * `renewFrameBar` and the show step of `jbInit`, so it must be set before `start` runs.
     */
    private JFrame frame = null;

    /**
     * Taken from the data control in `init`; the login progress windows and `saveParameter` read
     * it, so `init` must run before them.
     */
    RJDataStartParam startPrm;

    /**
     * Shared progress dialog. `createProgress` creates it and `endProgress` sets it back to null,
     * which is why the message code checks for null before using it as a dialog parent.
     */
    public static RJProgressDialog2 pDialog;

    /**
     * Set true by a successful `loginUsr`; `start` polls it before running `jbInit`.
     */
    boolean login_Flag = false;

    /**
     * Result of the digest check. While true, launch parameters may override logon values in
     * `saveParameter` and `saveBaseParameter`; `init_ErrorCall` clears it.
     */
    boolean overWrite_Flag = false;

    /**
     * Like `overWrite_Flag`, it lets launch parameters override logon values, and in
     * `saveParameter` it does so even for entries marked NG.
     */
    boolean debug_Flag = false;

    public static boolean hidden_Status = false;

    /**
     * Three banner names handed to the base panel; replaced wholesale by the session's `strIMG`
     * array in combination mode.
     */
    String[] banner_Name = new String[3];

    RJLoginDialog dialog;

    /**
     * Tab the base panel opens first. The default is replaced by the logon value, then by the
     * session value in combination mode, then by a non-empty `WebConsole.start` parameter.
     */
    String startTab = "Install/PPKeyTab";

    public String hicUrsName = "";

    /**
     * Guards `notify.finish()` so that `stop2`, `init_ErrorCall` and `forceExit` together call it
     * at most once.
     */
    boolean finalFlag = false;

    /**
     * True only while `jbInit` runs; its `finally` block clears it.
     */
    public static boolean startFlag = false;


    /**
     * Created only when `RSDJAVAX` is 1; a failure in its `init` ends the program through
     * `init_ErrorCall`.
     */
    SJappLiveNotifier notify;

    /**
     * Suffix with host, serial number and system name that `renewFrameBar` appends to the dialog
     * title.
     */
    private String extensionTitle = "";

    /**
     * RMI bind name and port from the mandatory `RSDJAVABN` and `RSDJAVAPO` parameters; `loginUsr`
     * joins them with the host into `//host:port/bind`.
     */
    private String bindName = "";
    private String portNum = "";
    
    /**
     * SN2 credentials, filled from the session's user-info map or from the `RSDJAVAUR` and `PRDR`
     * parameters; `jbInit` passes them to `setLockInfo`.
     */
    private String user_SN2 ="";
    private String pass_SN2 ="";
    /**
     * Becomes 1 when the session map holds an `HDVMTOKEN` entry, whatever its value; otherwise it
     * stays 0.
     */
    private int user_HCS_SSO_Option=0;

	/**
	 * Model and serial number from the session map or launch parameters. `loginUsr` runs before
	 * `saveBaseParameter`, so at login they still hold their initial empty values.
	 */
	private String model = "";
	private String serialNum = "";
	
	private BitSet rsgGroups = null;

    /**
     * Cached `java.awt.Window` class, loaded on first need in `backToLoginScreen`.
     */
    static Class windowClass;

    /**
     * All setup happens in `init` and `start`, not here.
     */
    public RJTitleApplet() {


    }

    static {

        // Runs once at class load, before any component is created, so the look-and-feel settings
        // apply to every window. A failure here only prints a message.
        try {
            System.setProperty("swing.noxp", "true");
            System.setProperty("swing.metalTheme", "steel");
            String theme = System.getProperty("swing.metalTheme");
            System.out.println("swing.metalTheme = " + theme);
            
            // Rewrites `https.protocols` before any HTTPS connection is opened by this class.
            setHttpProtocols();

        } catch (Exception e) {
            System.out.println("swing.noxp=true is failure");
        }
        
        try {
                // Metal for any OS whose name lacks "Windows", the Windows look and feel
                // otherwise; errors from this choice are ignored.
                if (System.getProperty("os.name").indexOf("Windows") == -1) {
                    UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                    
                } else {
                    UIManager.setLookAndFeel(
                            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                }

        } catch (Exception e) {
    	}

    }

    /**
     * Returns the parameter, or `def` when it is absent. In standalone mode an empty system
     * property counts as present: `-DX=` yields "" rather than `def`. In applet mode the value
     * goes through the tracing overload.
     */
    public String getParameter(String name, String def) {
        String value = "";
        if (isStandalone) {
            value = System.getProperty(name, null);
            if (value == null) {
                value = System.getProperty("jnlp." + name, null);
            }
            if (value == null) {
                value = def;
            }
        } else {
            if (super.getParameter(name) != null) {
                value = getParameter(name);
            } else {
                value = def;
            }
        }

        return value;
    }

    /**
     * Never returns null: a missing parameter yields "". Standalone mode looks up the plain name
     * first, then `jnlp.` plus the name. Every read is traced at detail level.
     */
    public String getParameter(String name) {
        String value = "";

        if (isStandalone) {
            value = System.getProperty(name, null);
            if (value == null) {
                value = System.getProperty("jnlp." + name, null);
            }
        } else {
            value = super.getParameter(name);
        }

        if (value == null) {
            value = "";
        }

        // password parameters are not written to the trace
        String traceValue = value;
        if (name.equals("PRD") || name.equals("PRDR")) {
            traceValue = "********";
        }

        RJTrace.msgTrace("[APPLET] [GetParamater] [" + name + "] [" + traceValue
                + "]", RJTrace.Detail);
        return value;
    }

    /**
     * For mandatory parameters: an empty value ends the program through `init_ErrorCall`, which
     * calls `System.exit`, so callers never see "" here.
     */
    public String getMarginalParameter(String name) {

        String value = getParameter(name);
        if (value.length() == 0) {
            init_ErrorCall();
        }
        return value;
    }

    /**
     * In standalone mode the code base is built from the `CODEBASE` parameter; if that text does
     * not parse, the result is null.
     */
    public URL getCodeBase() {
        URL url = null;

        if (isStandalone) {
            String base = getParameter("CODEBASE");

            try {
                url = new URL(base);
            } catch (MalformedURLException e) {
                e.printStackTrace(System.err);
            }

        } else {
            url = super.getCodeBase();
        }

        return url;
    }

    /**
     * Runs these steps in order: message helper, vendor and RMI parameters, mode, start
     * parameters, JRE check, digest check, then login. Most failures end the program through
     * `init_ErrorCall`.
     */
    public void init() {

        RJTrace.msgTrace("[Applet] [Init] [Start]");

        if (!isStandalone) {
            try {
                RJTrace.msgTrace("browser.vendor = "
                        + System.getProperty("browser.vendor"));
                RJTrace.msgTrace("browser.version = "
                        + System.getProperty("browser.version"));
            } catch (Exception e) {
                RJTrace.msgTrace("this browser has No Version.");
            }
        }

        try {

            RJTrace.msgTrace("[Applet] [AppletMsg] [Initialize] [Start]");
            // Created first because `checkJRE` and `init_ErrorCall` show their messages through
            // it.
            m_AppletMSG = new RJAppletMsg();
            m_AppletMSG.setMsgOption(1);
            m_AppletMSG.setHPXP(false);
            m_AppletMSG.setApplet(this);
            RJTrace.msgTrace("[Applet] [AppletMsg] [Initialize] [End]");

            // A non-numeric vendor ID throws `NumberFormatException`, which the outer catch only
            // prints. `init` then stops before login, leaving `login_Flag` false.
            m_VenderID = Integer.parseInt(getMarginalParameter("RSDJAVAV"));
            RJTrace.msgTrace("[Applet] [VenderID] [" + m_VenderID + "]");

            portNum = getMarginalParameter("RSDJAVAPO");
            bindName = getMarginalParameter("RSDJAVABN");

            // Combination mode. It stays 0 when `RSDJAVAX` is missing or not a number; 1 means a
            // live notifier plus direct login without a dialog.
            int iStandAlone = 0;
            try {
                iStandAlone = Integer.parseInt(getParameter("RSDJAVAX"));
            } catch (Exception e) {
                RJTrace.msgTrace("[Applet] [StandAlone] [WrongPrm]");
            }
            RJTrace.msgTrace("[Applet] [StandAlone] [" + iStandAlone
                    + "]");

            if (iStandAlone == 1) {
                try {
                    notify = new SJappLiveNotifier();
                    notify.init(this);
                } catch (Exception ex) {
                    init_ErrorCall();
                }
            }

            startPrm = m_DataControl.getStartParamClass();

            startPrm.setOSLanguage(checkOSLanguage());
            startPrm.setJApplet(this);
            startPrm.setCombinationMode(iStandAlone);
            startPrm.setRSDJAVAUA(getParameter("RSDJAVAUA"));

            RJTrace.msgTrace("[Applet] [AppletMsg] [PrmSet] [Start]");
            // Applies the language chosen by `checkOSLanguage` (1 or 2) to the message helper,
            // replacing the provisional option 1 set above.
            m_AppletMSG.setMsgOption(startPrm.getOSLanguage());
            m_AppletMSG.setHPXP(m_VenderID == 10 ? true : false);
            RJTrace.msgTrace("[Applet] [AppletMsg] [PrmSet] [END]");

            checkJRE();


            String cvFlag_s = getParameter("RSDJAVACV");
            startPrm.setCryptFlag_String(cvFlag_s);

            this.cvFlag = 0;
            if (cvFlag_s.length() != 0) {
                this.cvFlag = Integer.parseInt(cvFlag_s);
            }

            // The digest covers the parameters named in `RJAppletConst.target`; a mismatch ends
            // the program before any login attempt.
            overWrite_Flag = checkDigestParamater(getParameter("RSDJAVAC"));

            if (!overWrite_Flag) {
                RJTrace.msgTrace("[Applet] [AppletMsg] [NGDigest]");
                init_ErrorCall();
                return;
            }

            if (iStandAlone == 0) {

                RJTrace.msgTrace("[Applet] [AppletMsg] [DialogLogin]");

                // The OEM ID must be present and numeric; it is passed to the login dialog.
                int oemID = Integer.parseInt(getMarginalParameter("RSDJAVAE"));

                dialog = new RJLoginDialog(this, oemID);
                dialog.show();

            } else {

                RJTrace.msgTrace("[Applet] [AppletMsg] [NotDialogLogin]");

                String user = getParameter("RSDJAVAU");
                String pass = getParameter("PRD");

                // Vendor 99 is accepted only from a loopback code base. SSO (vendor 10 with
                // `cvFlag` 4) is the reverse and is rejected on loopback; either rejection exits.
                if (m_VenderID == 99) {
                    String getIp = getCodeBase().getHost();
                    if (!getIp.equals("127.0.0.1") && !getIp.equalsIgnoreCase("localhost")) {
                        RJTrace.msgTrace("[Applet] [AppletMsg] [SVPNGIP]");
                        init_ErrorCall();
                    }
                }

                if (m_VenderID == 10 && this.cvFlag == 4) {
                    String getIp = getCodeBase().getHost();
                    if (getIp.equals("127.0.0.1") || getIp.equalsIgnoreCase("localhost")) {
                        RJTrace.msgTrace("[Applet] [AppletMsg] [SSONGIP]");
                        init_ErrorCall();
                    }
                }

                // `loginUsr` already sets `login_Flag` on success, so this assignment repeats its
                // result.
                login_Flag = loginUsr(user, pass);

                if (!login_Flag) {
                    RJTrace.msgTrace("[Applet] [AppletMsg] [NGLogin]");
                    init_ErrorCall();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RJTrace.msgTrace("[Applet] [Init] [END]");

    }

    /**
     * Startup after login. The progress bar moves through 10, 30, 40, 50, 60, 70 and 80, and
     * `endProgress` sets it to 100. Each request to the data control follows the same pattern:
     * `waitCtl` until the control is idle, issue the call, poll `EndData`, then read
     * `getEndStatus`.
     */
    private void jbInit() throws Exception {
	    try {
	        startFlag = true;
	            
        int errLev;


        RJTrace.msgTrace("[Applet] [jbInit] [start]");

        createProgress();

        setProgress(10);

        RJTrace.msgTrace("[Applet] [jbInit] [ReadObj] [Start]");
        // `saveParameter` stores the positional start parameters and `saveBaseParameter` the tab,
        // session and SN2 values; both must run before `m_DataControl.Init()`.
        RCobj_interface_CheckRet check = m_DataControl.getCheckRetObjSx();
        saveParameter(check);
        saveBaseParameter(check);
        RJTrace.msgTrace("[Applet] [jbInit] [ReadObj] [END]");
        // An SSO start uses the SSO parameter mask; any other start masks by the RMI object's
        // administrator flag.
        if (checkSSO()) {
            startPrm.setParamMaskSSO();
        } else {
            startPrm.setParamMask(m_DataControl.getRMIObject().isAdministrator());
        }
        m_MngTimer.setRepeats(false);

        setProgress(30);

        RJTrace.msgTrace("[Applet] m_DataControl.Init(): start");
        m_DataControl.Init();
        // Hands over the lock information filled by `saveBaseParameter`; the RSG groups stay null
        // outside combination mode.
        m_DataControl.setLockInfo(model, serialNum, this.user_SN2, this.pass_SN2, this.rsgGroups, this.user_HCS_SSO_Option);
                
        setProgress(40);

        RJTrace.msgTrace("[Applet] [jbInit] [SetFont] [Start]");
        RJComFont cFont = new RJComFont(m_DataControl);
        cFont.setFont();
        RJTrace.msgTrace("[Applet] [jbInit] [SetFont] [END]");

        setProgress(50);

        setUIManager();
        // Copies the dialog title into `RJComUty` so later dialogs share it; `renewFrameBar`
        // builds the frame title from the same value.
        RJComDef.setDlgTitle(m_DataControl);
        RJComUty.DlgTitle = RJComDef.DlgTitle;
        
        RJTrace.msgTrace("[Applet] m_DataControl.Init(): end");

        // Index 0 holds the result code and index 1 the sub-code, both as `Integer`.
        ArrayList errInf = m_DataControl.getEndStatus();

        int rlt = ((Integer) errInf.get(0)).intValue();
        int rlt2 = ((Integer) errInf.get(1)).intValue();

        RJTrace.msgTrace("[Applet] rlt=" + rlt + ":rlt2=" + rlt2);

        String msg = "";
        RJDataMsg DMsg = null;
        errLev = 0;
        if (rlt != 0) {

            errLev = 1;

            // The pair 1/7050 is taken from the applet's own message table and keeps `errLev` 1.
            // Every other pair gets its level from the looked-up message.
            if (rlt == 1 && rlt2 == 7050) {
                msg = m_AppletMSG.getAppletMsg(1, 7050)[0];
            } else {
                DMsg = RJCom.getMsg(m_DataControl, rlt, rlt2);
                errLev = DMsg.getErrorLevel();
            }

            Object[] options = {"OK"};

            // The message is parented to the progress dialog when one exists, so it appears above
            // it.
            Container panel = this;
            if (pDialog != null) {
                panel = pDialog;
            }
            if (DMsg == null) {
                RJComDialog.show(panel, msg, 0,
                        RJCom.createImgIcon(m_DataControl,
                                RJAppletMsg.ERR_ICON), options, options[0],
                        rlt, rlt2);
            } else {
                RJComDialog.show(panel, DMsg, 0,
                        options, options[0]);
            }
            // Levels 1, 2, 3 and 6 to 9 end startup here and return to login. Levels 4 and 5 go
            // on. Example: result 1 with sub-code 7050 gives level 1, which returns to login.
            if ((errLev == 1) || (errLev == 2) || (errLev == 3)
                    || ((errLev >= 6) && (errLev <= 9))) {
                backToLoginScreen();
                return;
            }
        }

        setProgress(60);

        // Starts the data control thread, then polls every 100 ms, printing a dot each time, until
        // it reports ready.
        m_DataControl.start();
        RJTrace.msgTrace("m_DataControl.start(): call");
        System.out.print("waiting");
        while (true) {
            if (m_DataControl.isStartReady()) {
                break;
            }
            System.out.print(".");
            Thread.sleep(100);
        }
        RJTrace.msgTrace("");
        RJCom.putLog(m_DataControl, "[Applet]", "init", "Start", 99);
        RJCom.putLog(m_DataControl, "[Applet]", "init", "rlt=" + rlt + ":rlt2="
                + rlt2, 99);

        pDialog.progressbar(70);
        pDialog.repaint();

        RJTrace.msgTrace("[Applet] new RJBasePanel(): start");
        m_DataRMI = m_DataControl.getRMIObject();
        
        
        // Creates and starts the data lock-check thread (when the lock timer is positive) using
        // the RMI object set just above; `ThreadExec` later waits on that same thread.
        DataThreadExec();
        
        // Function bits are fetched only when the server level is 0. Unlike the first check, this
        // one lets level 3 continue and returns to login only for 1, 2 and 6 to 9.
        if(errLev == 0){
            RJTrace.msgTrace("[Applet] FuncBitList: Start");
            try {
                waitCtl();
                SvpFuncBitsList_IN btIn = new SvpFuncBitsList_IN();
                m_DataControl.getDataInfEx(btIn);
                while (!m_DataControl.EndData) {
                    try{
                        Thread.sleep(100);
                    }catch(Exception e){};
                }
                errInf = m_DataControl.getEndStatus();
                rlt = ((Integer) errInf.get(0)).intValue();
                rlt2 = ((Integer) errInf.get(1)).intValue();
                errLev = 0;
                if (rlt != 0) {
                    RJDataMsg DMsg2 = RJCom.getMsg(m_DataControl, rlt, rlt2);
                    errLev = DMsg2.getErrorLevel();
                    Object[] options = { "OK" };
                    Container panel = this;
                    if (pDialog != null) {
                        panel = pDialog;
                    }
                    RJComDialog.show(panel, DMsg2, 0,
                            options, options[0]);
                    if ((errLev == 1) || (errLev == 2)
                            || ((errLev >= 6) && (errLev <= 9))) {
                        backToLoginScreen();
                        return;
                    }
                }else{
                    // The result is fetched as a generic object and cast to the output type; the
                    // bit list it carries is stored in the data control.
                    SvpFuncBitsList_OUT btOut = (SvpFuncBitsList_OUT)(Object)m_DataControl.getDataInfExData();
                    SvpFuncBitsList bt = btOut.getDataObject();
                    m_DataControl.setSvpFuncBits(bt);
                }
            } catch (Exception e) {
                RJTrace.msgTrace("[Applet] FuncBitList: Failure");
                e.printStackTrace();
                // After a function-bit failure startup returns to login without building the base panel.
                backToLoginScreen();
                return;
            }
            RJTrace.msgTrace("[Applet] FuncBitList: End");
        }
                

        // The base panel receives the server level so it can start in the matching mode.
        m_BasePanel = new RJBasePanel(m_DataControl, this, errLev, startTab,
                banner_Name);

        RJTrace.msgTrace("[Applet] new RJBasePanel(): end");

        pDialog.progressbar(80);
        pDialog.repaint();

        // When the base panel is missing or failed its own initialisation, the progress dialog is
        // closed before returning to login.
        if (m_BasePanel == null) {
            pDialog.close();
            pDialog = null;
            backToLoginScreen();
            return;
        } else if (!m_BasePanel.getInitSts()) {
            pDialog.close();
            pDialog = null;
            backToLoginScreen();
            return;
        }

        // The base panel sits in the `BorderLayout` center, so the layout sizes it to the title
        // panel. The preferred size of 812 by 684 decides when the scroll pane shows scroll bars.
        m_TitlePanel.setBounds(new Rectangle(0, 0, 984, 668));

        BorderLayout borderLayout = new BorderLayout();
        m_TitlePanel.setLayout(borderLayout);
        // Background colour from the window settings for Applet/BorderClr, falling back to black.
        RJDataWndInf BrdClr = RJCom.getWinInf(m_DataControl, "Applet",
                "BorderClr", "Non", Color.black);
        m_TitlePanel.setBackground(BrdClr.getColor());

        m_BasePanel.setBounds(new Rectangle(7, 7, 970, 654));

        Dimension scrlSize = new Dimension(812, 684);
        m_TitlePanel.setPreferredSize(scrlSize);
        Border blankBorder = BorderFactory.createEmptyBorder();
        JScrollPane scrollPane = new JScrollPane(m_TitlePanel);
        scrollPane.setBorder(blankBorder);
        this.getContentPane().add(scrollPane);

        m_TitlePanel.add(m_BasePanel, BorderLayout.CENTER);

        m_ObstTimer.setRepeats(false);
        m_ObstTimer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ObstEvent();
            }
        });
        setProgress(80);

        // Fills in the frame title before the frame is shown; this blocks until the subsystem
        // request completes.
        renewFrameBar();

        // Packs and shows the frame on the event dispatch thread, because `jbInit` itself runs on
        // the caller of `start`.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                frame.pack();
                setVisible(true);
                frame.setVisible(true);
                frame.repaint();
            }
        });

        RJTrace.msgTrace("[Applet] srvSts=" + errLev);

        // Watchdog threads start for levels 0, 3, 4 and 5; level 3 skips the management timer.
        // `endProgress` sets `pDialog` to null, so the check below runs only on the other paths.
        if ((errLev == 0) || (errLev == 3) || (errLev == 4) || (errLev == 5)) {
            ThreadExec();
            endProgress();
            if (errLev != 3) {
                m_MngTimer.start();
            }
        }
        if (pDialog != null) {
            endProgress();
        }

        RJCom.putLog(m_DataControl, "[Applet]", "init", "end", 99);

		} catch (Exception ex) {
			// Any exception during startup returns to the login screen; the `finally` clears
			// `startFlag` on every path.
			ex.printStackTrace();
			backToLoginScreen();
	    } finally {
	        startFlag = false;
	    }

        RJTrace.msgTrace("[Applet] jbInit(): end");
    }

    public void renewFrameBar() {

        RJTrace.msgTrace("[Applet][Renew TitleBar][START]");
        
        DISKgetSubsystemInfo subSystem = null;
        try {
            waitCtl();
            m_DataControl.getSubsystemInfo();
            while (!m_DataControl.EndData) {
                try {
                    Thread.sleep(100);
                } catch (Exception s) {
                    ;
                }
            }

            ArrayList errInf = m_DataControl.getEndStatus();
            int err = ((Integer) errInf.get(0)).intValue();
            if (err == 0) {
                subSystem = m_DataControl.getSubsystemClass();
            }

        } catch (Exception ex) {
            RJTrace.msgTrace("[Applet][Renew TitleBar][Failure]");
            ex.printStackTrace();
        }

        String sn = "";
        String dn = "";
        if (subSystem != null) {
            sn = Integer.toString(subSystem.getNDKCSerialNumber());
            dn = subSystem.getStrDKCsysName();

        }

        extensionTitle = " - " + "IP" + ":" + getCodeBase().getHost() + " - "
                + "S/N" + ":" + sn + " - " + "D/N" + ":" + dn + " - ";
        String title = RJComDef.DlgTitle + extensionTitle;
        frame.setTitle(title);
        frame.repaint();

        RJTrace.msgTrace("[Applet][Renew TitleBar][END]");
    }

    public String getExtensionTitle() {
        return extensionTitle;
    }

    /**
     * Waits in 200 ms steps until login succeeds, then runs the whole startup.
     */
    public void start() {
        try {
            while (!login_Flag) {
                sleep(200);
            }
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses `wait` on this object's monitor, hence `synchronized`; a `notify` on the applet wakes
     * it before the interval ends.
     */
    public synchronized void sleep(long interval) {
        try {
            this.wait(interval);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes level 0, so the base panel is not asked to confirm and cannot cancel.
     */
    public void stop() {
        RJTrace.msgTrace("stop(): start");
        stop2(0);
        RJTrace.msgTrace("stop(): end");
    }

    public void destroy() {
        RJTrace.msgTrace("destroy(): call");
    }
    /**
     * Sets `https.protocols` to the default context's supported protocols minus excluded ones.
     * SSLv2 and SSLv2Hello are always excluded; SSLv3 is excluded too when the JRE version is
     * above 1.6. Any exception leaves the property unchanged.
     */
    private static void setHttpProtocols(){
      try {
        String strCurProtocols = System.getProperty("https.protocols");
        System.out.println("default https.protocols = " + strCurProtocols);

        SSLContext curContext = SSLContext.getDefault();
        String[] astrCurSslProtocols = curContext.getSupportedSSLParameters().getProtocols();
        if (astrCurSslProtocols == null) {
          // Used only when the context reports no protocol list.
          astrCurSslProtocols = new String[] { "TLSv1.2", "TLSv1.1", "TLSv1" };
          System.out.println("https.protocols set builtin values");
        }

        String strJreVer = System.getProperty("java.version");
        // Reads the first three characters of `java.version` as a number. "1.8.0_202" gives 1.8
        // and "1.6.0" gives 1.6; a version string shorter than three characters throws and is
        // caught below.
        double dJreVer = Double.valueOf(strJreVer.substring(0, 3)).doubleValue();
        String[] astrExcpSslProtocols = null;
        if (dJreVer <= 1.6) {
          astrExcpSslProtocols = new String[] { "SSLv2", "SSLv2Hello" };
          System.out.println("JRE:" + strJreVer + " dJreVer=" + dJreVer + " SSLv3 Support");
        }
        else {
          astrExcpSslProtocols = new String[] { "SSLv2", "SSLv3", "SSLv2Hello" };
          System.out.println("JRE:" + strJreVer + " dJreVer=" + dJreVer + " SSLv3 NoSupport");
        }

        // Example on 1.8: supported {TLSv1.2, TLSv1, SSLv3, SSLv2Hello} becomes "TLSv1.2,TLSv1".
        String[] astrNewSslProtc = weedOutList(astrCurSslProtocols, astrExcpSslProtocols);

        // An empty result leaves `https.protocols` as it was.
        if (astrNewSslProtc.length > 0) {
          StringBuffer sbNewProtc = new StringBuffer();
          for (int i = 0; i < astrNewSslProtc.length; i++) {
            if (sbNewProtc.length() > 0) sbNewProtc.append(",");
            sbNewProtc.append(astrNewSslProtc[i]);
          }
          
          String strNewProtc = sbNewProtc.toString();
          System.setProperty("https.protocols", strNewProtc);
          System.out.println("set https.protocols = " + strNewProtc);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    
    /**
     * Keeps each entry of `aaryJavaList` that has no exact, case-sensitive match in
     * `aastrRemoveVal`, in its original order and with duplicates kept. Returns an empty array,
     * never null, when nothing remains.
     */
    public static String[] weedOutList(final String[] aaryJavaList, final String[] aastrRemoveVal) {
      String[] aaryRetList = new String[] {};
      ArrayList caryList = new ArrayList();
      for (int j = 0; j < aaryJavaList.length; j++) {
        boolean boMatch = false;
        String strJavaVal = aaryJavaList[j];
        for (int k = 0; k < aastrRemoveVal.length; k++) {
          if (strJavaVal.equals(aastrRemoveVal[k])) {
            boMatch = true;
            break;
          }
        }
        if (!boMatch) {
          caryList.add(strJavaVal);
        }
      }
      if (!caryList.isEmpty()) {
        aaryRetList = (String[]) caryList.toArray(new String[0]);
      }
      return aaryRetList;
    }
    
    public void EmergencyProc(int errLev, String errMsg) {
    }

    /**
     * Hands the message to the base panel, which must already be built.
     */
    public void ExclusionProc(String errMsg) {
        m_BasePanel.ExclusionProc(errMsg);
    }



    /**
     * Level 1 lets the base panel confirm the exit and cancel it.
     */
    public void appExit() {

        stop2(1);

    }

    /**
     * Stops the watchdog threads in this order: data obstacle, data lock check, client obstacle,
     * client lock check. For each one it sets the stopping flag, polls every 5 ms until the thread
     * confirms, then drops the reference.
     */
    public void ThreadEnd() {

        for (int nRc = 0; nRc < 4; nRc++) {

            switch (nRc) {

            case 0:
                if (m_DataObstacle != null) {

                    m_DataObstacle.SetStopping();
                    while (!m_DataObstacle.GetStopping()) {

                        try {
                            Thread.sleep(5);
                        } catch (Exception s) {
                        }
                    }
                    RJTrace.msgTrace("m_DataObstacle is dead.");
                    m_DataObstacle = null;
                }
                break;
            case 1:
                if (m_DataLockCheck != null) {
                    m_DataLockCheck.SetStopping();
                    while (!m_DataLockCheck.GetStopping()) {
                        try {
                            Thread.sleep(5);
                        } catch (Exception s) {
                        }
                    }
                    RJTrace.msgTrace("m_DataLockCheck is dead.");
                    m_DataLockCheck = null;
                }
                break;
            case 2:
                if (m_CliObstacle != null) {

                    m_CliObstacle.SetStopping();
                    while (!m_CliObstacle.GetStopping()) {

                        try {
                            Thread.sleep(5);
                        } catch (Exception s) {
                        }
                    }
                    System.out.println("m_CliObstacle is dead.");
                    RJTrace.msgTrace("m_CliObstacle is dead.");
                    m_CliObstacle = null;
                }
                break;
            case 3:
                if (m_CliLockCheck != null) {
                    m_CliLockCheck.SetStopping();
                    while (!m_CliLockCheck.GetStopping()) {

                        try {
                            Thread.sleep(5);
                        } catch (Exception s) {
                        }
                    }
                    RJTrace.msgTrace("m_CliLockCheck is dead.");
                    m_CliLockCheck = null;
                }
                break;
            case 4:
                if (m_DataControl != null) {
                    waitCtl();
                    m_DataControl.setStopping();
                    while (!(m_DataControl.getStopping())) {
                        try {
                            Thread.sleep(5);
                        } catch (Exception s) {
                        }
                    }
                }
                RJTrace.msgTrace("m_DataControl thread is dead.");
                break;
            default:
                break;
            }
        }
    }

    /**
     * Exit button handler; it is ignored while the base panel's refresh flag is set.
     */
    public void actionPerformed(ActionEvent e) {

        RJCom.putLog(m_DataControl, "[Base Screen]", "[Exit]",
                "button pressed.", 0);

        if (m_BasePanel.getRefreshBtnFlg()) {
            return;
        }

        appExit();

    }

    public void backToLoginScreen() {
        try {
            RJTrace.msgTrace("[Applet] [ALL] END");
            if (isStandalone) {
                if (frame != null) {
                    // Both branches call `stop()` under the same condition. `stop2` sets
                    // `m_DataControl` to null before it calls back here, so this re-entry does not
                    // stop the session twice.
                    if (frame.isShowing() == false && m_DataControl != null) {
                        try {
                            stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (m_DataControl != null) {
                            try {
                                stop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    frame.dispose();
                }
            } else {
                URL logoutURL;
                String protocol = getCodeBase().getProtocol().toLowerCase();
                if (protocol.compareTo("http") == 0) {
                    logoutURL = new URL("http://" + getCodeBase().getHost()
                            + ":" + getCodeBase().getPort()
                            + "/cgi-bin/utility/logout.cgi");
                } else if (protocol.compareTo("https") == 0) {
                    logoutURL = new URL("https://" + getCodeBase().getHost()
                            + ":" + getCodeBase().getPort()
                            + "/cgi-bin/utility/logout.cgi");
                } else {
                    // Any scheme other than http or https falls back to http for the logout URL.
                    RJTrace.msgTrace("Protocol Compare Error " + protocol);
                    logoutURL = new URL("http://" + getCodeBase().getHost()
                            + ":" + getCodeBase().getPort()
                            + "/cgi-bin/utility/logout.cgi");
                }
                getAppletContext().showDocument(logoutURL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A null pointer (for example, no applet context) is handled by disposing the
            // enclosing window, if one is showing.
            Window w = (Window) SwingUtilities.getAncestorOfClass(
                    windowClass == null ? (windowClass = RJTitleApplet.lookupClass("java.awt.Window"))
                            : windowClass, this);

            if (w != null) {
                if (w.isShowing()) {
                    w.dispose();
                }
            } else {
                e.printStackTrace(System.err);
            }
        }
    }

    /**
     * Busy-waits in 5 ms steps until the data control reports it is not busy; an interrupt ends
     * the wait early. Called before each request so that requests do not overlap.
     */
    private void waitCtl() {
        RJDataControlDoing cDoing = m_DataControl.getControlDoing();
        for (;;) {
            if (cDoing.getDoing() == false) {
                break;
            }
            try {
                Thread.sleep(5);
            } catch (Exception ext) {
                ext.printStackTrace();
                break;
            }
        }

    }

    /**
     * Stops the data control thread only if it is still alive, polling every 5 ms until it
     * confirms.
     */
    void removeDCThead() {
        if (m_DataControl != null) {
            if (m_DataControl.isAlive()) {

                m_DataControl.setStopping();

                while (true) {
                    if (m_DataControl.getStopping()) {
                        break;
                    }
                    try {
                        Thread.sleep(5);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        RJTrace.msgTrace("m_DataControl thread is dead.");
    }

    /**
     * Shutdown sequence: optional base-panel confirmation, clear basic info, unlock, stop watchdog
     * threads, `LogOut`, `logoff`, stop the control thread, return to login. Setting
     * `m_DataControl` to null makes any later call skip straight to the notifier step.
     */
    public void stop2(int errLev) {

        RJTrace.msgTrace("stop2(): start");
        if (m_DataControl != null) {
            if ((errLev == 1) && (m_BasePanel != null)) {
                // With level 1 the base panel can refuse; shutdown then aborts and the session
                // keeps running.
                if (!m_BasePanel.remove()) {
                    RJCom.putLog(m_DataControl, "[applet]", "[Exit]",
                            "Abort: cancel", 0);
                    return;
                }
                RJTrace.msgTrace("m_BasePanel.rmvObj(): call");
                m_BasePanel.rmvObj();
            }

            RJBasePanel.removeBasicInfo();

            RJCom.putLog(m_DataControl, "[applet]", "[Exit]",
                    "Program end", 0);

            RJTrace.msgTrace("unlock(): call");
            waitCtl();
            m_DataControl.unlock();

            RJTrace.msgTrace("ThreadEnd(): call");
            ThreadEnd();

            RJTrace.msgTrace("LogOut(): call");
            waitCtl();
            m_DataControl.LogOut();

            RJTrace.msgTrace("logoff(): call");
            waitCtl();
            m_DataControl.logoff();

            RJTrace.msgTrace("removeDCThead(): call");
            removeDCThead();

            m_DataControl = null;

            RJTrace.msgTrace("backToLoginScreen(): call");
            backToLoginScreen();
        }

        // Finishes the live notifier once, even when the data control was already gone.
        if (!finalFlag) {
            finalFlag = true;
            if (notify != null) {
                notify.finish();
            }
        }

        RJTrace.msgTrace("stop2(): end");
    }

    /**
     * Starts the client-side watchdogs; timers are configured in seconds, so 30 becomes 30000 ms.
     * The client obstacle thread starts only when neither obstacle thread is running, and it
     * receives `m_DataObstacle`, which may be null.
     */
    public void ThreadExec() {
        boolean loopFlg = true;
        int i = 0;

        RJDataStartParam startPrm = m_DataControl.getStartParamClass();

        int obstTimer = startPrm.getObstacleTimer();
        if ((obstTimer > 0)
                && (m_DataObstacle == null || !m_DataObstacle.isAlive())) {
            if ((m_CliObstacle == null || !m_CliObstacle.isAlive())) {
                int msTimer = obstTimer * 1000;
                RJCom.putLog(m_DataControl, "[Applet]", "ThreadExec",
                        "A Obstacle thread is executed.", 0);
                m_CliObstacle = new RJCliObstacle(this, m_DataObstacle,
                        msTimer);
                RJTrace.msgTrace("[APPLET] DataObstacle start end");
                System.out.println("[APPLET] DataObstacle start end");
                m_CliObstacle.start();
                RJTrace.msgTrace("[APPLET] CliObstacle start end");
            }
        }
        int sleepTimer = startPrm.getLockTimer();
        // The client lock check depends on the data lock-check thread that `DataThreadExec`
        // created with the same positive timer. It waits in 50 ms steps until that thread reports
        // it has started.
        if ((sleepTimer > 0)
                && (m_CliLockCheck == null || !m_CliLockCheck.isAlive())) {
            int msTimer = sleepTimer * 1000;
            RJCom.putLog(m_DataControl, "[Applet]", "ThreadExec",
                    "A Lock Check thread is executed", 0);
            m_CliLockCheck = new RJCliLockCheck(this, m_DataLockCheck, msTimer);
            while (loopFlg) {
                if (m_DataLockCheck.GetStarting()) {
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (Exception s) {
                    s.printStackTrace();
                }
            }
            RJTrace.msgTrace("[APPLET] DataLockCheck start end");
            m_CliLockCheck.start();
            RJTrace.msgTrace("[APPLET] CliLockCheck start end");
        }

    }

    /**
     * Creates the data lock-check thread from the current RMI object when the lock timer is
     * positive and no such thread is alive, then waits in 50 ms steps until it reports it has
     * started.
     */
    public void DataThreadExec() {
        boolean loopFlg = true;
        int i = 0;
        int sleepTimer = m_DataControl.getStartParamClass().getLockTimer();
        if (sleepTimer > 0 &&
                (m_DataLockCheck == null || !m_DataLockCheck.isAlive())) {
            int msTimer = sleepTimer * 1000;
            RJCom.putLog(m_DataControl, "[Applet]", "ThreadExec",
                    "A Lock Check thread is executed", 0);
            m_DataLockCheck = new RJDataLockCheck(m_DataRMI, msTimer);
            m_DataLockCheck.start();
            while (loopFlg) {
                if (m_DataLockCheck.GetStarting()) {
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (Exception s) {
                    s.printStackTrace();
                }
            }
            RJTrace.msgTrace("[APPLET] DataLockCheck start end");
        }
    }

    /**
     * Builds the start-parameter list as plain values in table order, plus a final OS entry, so
     * the receiver can only match them by position. A null check object, null logon object, or (in
     * combination mode) null session shows message 1/7050 and returns to login without storing
     * anything.
     */
    private void saveParameter(RCobj_interface_CheckRet check) {

        String staOk = "OK";
        String staNg = "NG";

        if (check == null) {
            m_AppletMSG.showMsg(1, 7050);
            backToLoginScreen();
            return;
        }

        RCobj_interface_LogonParam logon = (RCobj_interface_LogonParam)check.getObjLogonParamObject();
        HDvMSessionObjectEx session = (HDvMSessionObjectEx)check.getObjSessionObject();

        if (logon == null) {
            m_AppletMSG.showMsg(1, 7050);
            backToLoginScreen();
            return;
        }

        if ((startPrm.getCombinationMode() == 1) && (session == null)) {
            m_AppletMSG.showMsg(1, 7050);
            backToLoginScreen();
            return;
        }

        // Each row holds the key, the value from the logon object (null when none), and OK or NG.
        // OK allows a non-empty launch parameter of the same name to replace the value when
        // `overWrite_Flag` is set; NG allows it only when the value is null.
        String[][] param = {
                { "RSDJAVAU", logon.getStrUserID(), staOk },
                { "PRD", logon.getStrPassword(), staOk },
                { "RSDJAVAO", ItoS(logon.getIObstacleTimer()), staNg },
                { "RSDJAVAL", ItoS(logon.getILockTimer()), staNg },
                { "RSDJAVAV", ItoS(logon.getIVenderID()), staOk },
                { "RSDJAVAA", "", staNg },
                { "RSDJAVAP", logon.getStrWritePermission(), staNg },
                { "RSDJAVAT", logon.getStrPermission(), staNg },
                { "RSDJAVAS", ItoS(logon.getIStartMode()), staNg },
                { "LOGLINE", null, staOk },
                { "LOGLEVEL", null, staOk },
                { "HEALTHCHECKTIMER", null, staOk },
                { "RSDJAVAW", null, staOk },
                { "FTCHECKTIMER", null, staOk },
                { "RSDJAVAG", ItoS(logon.getILang()), staOk },
                { "RSDJAVACV", ItoS(logon.getICommandView()), staOk },
                { "RSDJAVAHS", null, staOk },
                { "RSDVersion", ItoS(logon.getIParamVer()), staOk },
                { "RSDJAVAC", null, staOk },
                { "RSDJAVAExternal", null, staOk },
                { "RSDJAVAHDM", null, staOk },
                { "RSDJAVAUA", null, staNg }
                };
        ArrayList saveList = new ArrayList();
        for (int setNum = 0; setNum < param.length; setNum++) {

            String value = param[setNum][1];
            // In combination mode the session supplies the user, password, language, start mode
            // and both permission strings. A null session value keeps the logon value.
            if (startPrm.getCombinationMode() == 1) {
                String sValue = null;

                if (param[setNum][0].equals("RSDJAVAU")) {
                    sValue = session.getStrUserID();
                } else if (param[setNum][0].equals("PRD")) {
                    sValue = session.getStrPassword();

                } else if (param[setNum][0].equals("RSDJAVAG")) {
                    sValue = ItoS(session.getILang());
                } else if (param[setNum][0].equals("RSDJAVAS")) {
                    sValue = ItoS(session.getIStartMode());

                } else if (param[setNum][0].equals("RSDJAVAT")) {
                    // Fixed string of F characters used as the permission value unless the session
                    // supplies a non-empty one; the write permission below follows the same rule.
                    sValue = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
                    String sValue1 = session.getStrPermission();
                    if (sValue1 != null && (!sValue1.equals(""))) {
                        sValue = sValue1;
                    }
                } else if (param[setNum][0].equals("RSDJAVAP")) {
                    sValue = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
                    String sValue1 = session.getStrWritePermission();
                    if (sValue1 != null && (!sValue1.equals(""))) {
                        sValue = sValue1;
                    }
                }
                if (sValue != null) {
                    value = sValue;
                }

            }


            // `&&` binds tighter than `||`: override when (value is null or the row is OK) and
            // `overWrite_Flag`, or whenever `debug_Flag` is set. Example: `RSDJAVAO` with logon
            // value "60" keeps "60" even when overwriting is on.
            if ((value == null || param[setNum][2].equals(staOk)) && overWrite_Flag
                    || debug_Flag) {
                String s = getParameter(param[setNum][0]);
                if (s.length() != 0) {
                    value = s;
                }
            }

            // Missing values become "0" for `RSDJAVAHS` and `RSDJAVAExternal`, and "" for every
            // other key.
            if (value == null || value.length() == 0) {

                if (param[setNum][0].equals("RSDJAVAHS")) {
                    value = "0";
                } else if (param[setNum][0].equals("RSDJAVAExternal")) {
                    value = "0";
                } else {
                    value = "";
                }
            }

            saveList.add(value);
        }
        String os = "";
        String sLang = "";
        // Final entry: "1" on an OS whose name lacks "Windows", "0" otherwise.
        if (System.getProperty("os.name").indexOf("Windows") == -1) {
            sLang = "1";
            saveList.add(sLang);
        } else {
            sLang = "0";
            saveList.add(sLang);
        }

        m_DataControl.setStartParam(saveList);
        m_DataControl.setDnDFlg(true);
    }

    /**
     * Sets the start tab, hidden status, session identifiers and SN2 lock information. Logon
     * values come first, the session overrides them in combination mode, and launch parameters
     * override both when overwriting or debug is on. Expects the checks in `saveParameter` to have
     * passed.
     */
    private void saveBaseParameter(RCobj_interface_CheckRet check) {
        RCobj_interface_LogonParam logon = (RCobj_interface_LogonParam)check.getObjLogonParamObject();
        HDvMSessionObjectEx session = (HDvMSessionObjectEx)check.getObjSessionObject();
        String glblSessionID = "";
        int iConnectionID = 0;
        HashMap map = null;

        startTab = logon.getStrStartTab();
        hidden_Status = logon.isBHiddenStatus();

        if (startPrm.getCombinationMode() == 1) {
            startTab = session.getStrStartTab();
            if (session.strIMG != null) {
                banner_Name = session.strIMG;
            }
            hicUrsName = "";
            String getHicUrsName = session.getStrHDvMUserName();
            if (getHicUrsName != null) {
                this.hicUrsName = getHicUrsName;
            }
            glblSessionID = session.getStrGlblSessionID();
            iConnectionID = session.getIConnectionID();
            map = session.getMapHDvMUserInfo();
            if (map != null) {
                // Values are read from the session's user-info map under the same keys used as
                // launch parameters; keys missing from the map give null.
                user_SN2 = (String)map.get("RSDJAVAUR");
                pass_SN2 = (String)map.get("PRDR");
                model = (String)map.get("RSDJAVAMD");
                serialNum = (String)map.get("RSDJAVASE");
                String hcsSsoOpt =(String)map.get("HDVMTOKEN");
                if(hcsSsoOpt != null)  user_HCS_SSO_Option = 1;
                
            }
            this.rsgGroups = session.getBtResourceID();

        }
        if (overWrite_Flag || debug_Flag) {

            String s = getParameter("WebConsole.start");
            if (s.length() != 0) {
                startTab = s;
            }

            // Any non-empty `HiddenStatus` must be an integer: 0 gives false, any other number
            // gives true, and anything else throws.
            s = getParameter("HiddenStatus");
            if (s.length() != 0) {
                hidden_Status = false;
                if (Integer.parseInt(s) != 0) {
                    hidden_Status = true;
                }
            }
            // The two-argument lookup keeps the current value when the parameter is absent.
            user_SN2 = getParameter("RSDJAVAUR", user_SN2);
            pass_SN2 = getParameter("PRDR", pass_SN2);
            model = getParameter("RSDJAVAMD", model);
            serialNum = getParameter("RSDJAVASE", serialNum);
            
        }

        // Outside combination mode these stay at connection 0, an empty global session ID and a
        // null map.
        RJDataStartParam dataParam = m_DataControl.getStartParamClass();
        dataParam.setConnectionID(iConnectionID);
        dataParam.setGlobalSessionID(glblSessionID);
        dataParam.setHDvMUserInfo(map);

    }


    private String ItoS(int data) {
        return String.valueOf(data);
    }

    private void ObstEvent() {
        m_BasePanel.updateObsStatus();
    }

    public void StartObstTimer() {
        m_ObstTimer.start();
    }

    /**
     * Returns 2 when the default locale's language is Japanese and 1 otherwise. `RSDJAVAG` set to
     * "1" or "2" overrides this; any other value keeps the locale result.
     */
    private int checkOSLanguage() {
        int language = 1;
        if (java.util.Locale.getDefault().getLanguage() == java.util.Locale.JAPANESE
                .getLanguage()) {
            language = 2;
        }

        String lang = getParameter("RSDJAVAG");
        if (lang.length() != 0) {

            if (lang.equals("1")) {
                language = 1;
            } else if (lang.equals("2")) {
                language = 2;
            }
        }
        return language;
    }

    /**
     * Looks up message `num` in category 10 and returns the first string of the result.
     */
    public String getAppMsg(int num) {

        return m_AppletMSG.getAppletMsg(10, num)[0];
    }

    /**
     * True only when `RSDJAVAE` parses to 21; empty counts as 0, and non-numeric text throws.
     */
    public boolean isHPOverseasEdition() {
        boolean result = false;

        String StrOem = getParameter("RSDJAVAE");
        if (StrOem.length() == 0) {
            StrOem = "0";
        }

        int iOem = Integer.parseInt(StrOem);
        if (iOem == 21) {
            result = true;
        }

        return result;
    }

    /**
     * Recomputes the keyed SHA-256 of the joined digest parameters and compares it exactly with
     * the supplied digest; a null or differing digest gives false.
     */
    public boolean checkDigestParamater(String digest) {
        boolean result = false;
        RJTrace.msgTrace("##### JNLP input digest " + digest);
        String prmstr = createDigest();

        SHA256 pare = new SHA256();
        String hash = pare.encode("DIGEST_KEY_PLACEHOLDER", prmstr);
        RJTrace.msgTrace("##### client make digest(SHA256) " + hash);

        if (hash.equals(digest)) {
            result = true;
        }
        return result;
    }

    /**
     * Joins the values of the target parameters with ":", keeping empty values. Example: values
     * "x", "" and "z" give "x::z". The result is also stored in the start parameters.
     */
    public String createDigest() {
        String prmstr = "";
        String[] target = RJAppletConst.target;
        for (int ii = 0; ii < target.length; ii++) {
            if (ii != 0) {
                prmstr += ":";
            }
            String prm = getParameter(target[ii]);
            prmstr += prm;
        }
        m_DataControl.getStartParamClass().setDigetsParam(prmstr);
        return prmstr;
    }

    public void setParent(JFrame parent) {
        frame = parent;
    }

    public JFrame getParentFrame() {
        return frame;
    }

    /**
     * Compares version strings as text, not numbers. "1.8.0_202" passes because '8' sorts after
     * '4'; "1.3.1" fails, shows message 110/56503 and exits. A missing property throws, and the
     * exception is only traced.
     */
    private void checkJRE() {
        try {
            String s = System.getProperty("java.vm.version");
            RJTrace.msgTrace("[Applet] [java.vm.version] ["
                    + System.getProperty("java.vm.version") + "]");
            if (s.compareToIgnoreCase("1.4") >= 0) {
                return;
            }

            m_AppletMSG.showMsg(110, 56503);
            init_ErrorCall();

        } catch (Exception e) {
            RJTrace.msgTrace("[Applet] [java.vm.version] [failure]");
        }
    }

    /**
     * Sets the credentials and RMI URL on the data control and calls `StartRMI`, then reads its
     * status at once. Success sets `login_Flag`. Failure shows a message over the login dialog
     * when there is one and otherwise exits.
     */
    public boolean loginUsr(String usr, String pwd) {

        RJTrace.msgTrace("[Applet] [LoginUsr] [Start]");
        Window pDialog = createLoginProgress();

        int rlt = 0;
        int rlt2 = 0;

        // A user or password longer than 256 characters is rejected with message 1/5014 before any
        // connection is made; this returns false without exiting.
        if (!(usr.length() <= 256 && pwd.length() <= 256)) {
            RJTrace.msgTrace("[Applet] [LoginUsr] [OverString]");
            disposeLoginProgress(pDialog);
            Component panel = this;
            if (dialog != null) {
                panel = dialog;
            }

            showMsg(panel, 1, 5014);
            panel.repaint();

            return false;
        }

        boolean result = false;

        String orgServID = "//" + getCodeBase().getHost() + ":" + this.portNum
                + "/" + this.bindName;
        String env = "";

        int verid1 = this.m_VenderID;
        if (verid1 == 99) {
            env = getParameter("RSDJAVAY");
        }

        // a user ID starting with the hex form of "HTNM" gets the plain prefix back
        if (startPrm.getCombinationMode() == 1 && usr.indexOf("48544E4D") == 0) {
            usr = "HTNM" + usr.substring(8);
        }
        String masustr = usr;

        // Vendors 0, 1 and 10 are sent offset by 10000, so 10 becomes 10010; other IDs are sent
        // unchanged.
        if ((verid1 == 0) || (verid1 == 1) || (verid1 == 10)) {
            verid1 += 10000;
        }

        RJTrace.msgTrace("[Applet] [LoginUsr] [DC DataSET] [Start]");
        RJTrace.msgTrace(masustr, RJTrace.Detail);
        RJTrace.msgTrace(usr, RJTrace.Detail);
        RJTrace.msgTrace(orgServID, RJTrace.Detail);
        RJTrace.msgTrace(getCodeBase().toString(), RJTrace.Detail);
        m_DataControl.setMasUserName(masustr);
        m_DataControl.setUserName(usr);
        m_DataControl.setPassword(pwd);
        m_DataControl.setURL(orgServID);
        m_DataControl.setHostPath(getCodeBase());
        RJTrace.msgTrace("[Applet] [LoginUsr] [DC DataSET] [END]");
        RJCom.createImgIcon(m_DataControl, "");

        RJTrace.msgTrace("[Applet] [LoginUsr] [DC StartRMI] [Start]");
        m_DataControl.StartRMI(0, verid1, env, this.portNum, this.model,
                this.serialNum, this.user_SN2, this.pass_SN2, this.rsgGroups, this.bindName);
        RJTrace.msgTrace("[Applet] [LoginUsr] [DC StartRMI] [END]");
        ArrayList errInf = m_DataControl.getEndStatus();

        rlt = ((Integer) errInf.get(0)).intValue();
        rlt2 = ((Integer) errInf.get(1)).intValue();
        RJTrace.msgTrace("[Applet] [LoginUsr] [rlt=" + rlt + "] [rlt2=" + rlt2
                + "]");

        disposeLoginProgress(pDialog);

        if (rlt == 0) {
            login_Flag = true;
            RJTrace.msgTrace("[Applet] [LoginUsr] [Finish] [Success]");
        } else {
            Container panel = this;
            if (dialog != null) {
                panel = dialog;
            }
            // A four-element status carries server texts: index 2 by default, index 3 when the OS
            // language is 2.
            if (errInf.size() == 4) {
                String msg = (String)errInf.get(2);
                if (startPrm
                        .getOSLanguage() == 2) {
                    msg = (String)errInf.get(3);
                } 
                m_AppletMSG.showDlgMsg(panel, RJAppletMsg.ERR_ICON, msg, rlt, rlt2);
            } else {
            showMsg(panel, rlt, rlt2);
            }
            RJTrace.msgTrace("[Applet] [LoginUsr] [Finish] [Failure]");
            // Without a login dialog (combination mode) there is no way to retry, so the program
            // ends.
            if (dialog == null) {
                forceExit();
            }
        }

        result = login_Flag;


        return result;
    }

    /**
     * Creates the shared non-modal 250 by 130 progress dialog over the top frame and starts its
     * flashing; the title changes when the web console language is 2.
     */
    public void createProgress() {
        String titleName = "Progress";
        if (startPrm.getWebConsoleLanguage() == 2) {
            titleName = "\u9032\u6357";
            RJTrace.msgTrace("Set default fonts.");
        }
        Frame f = RJComUty.getTopFrame(this);
        pDialog = new RJProgressDialog2(f, titleName, false, this.getCodeBase(),
                startPrm.getWebConsoleLanguage());
        int width = 250;
        int height = 130;
        pDialog.setSize(width, height);
        pDialog.show();
        pDialog.progressbar(0);
        pDialog.FlashingStart();
        pDialog.repaint();
    }

    /**
     * Requires `pDialog` to be set; it is null after `endProgress`.
     */
    public void setProgress(int persent) {
        pDialog.progressbar(persent);
        pDialog.repaint();
    }

    /**
     * Completes, stops and closes the progress dialog, then sets it to null so other code can tell
     * there is none.
     */
    public void endProgress() {
        pDialog.progressbar(100);
        pDialog.FlashingStop();
        pDialog.repaint();
        pDialog.close();
        pDialog = null;
    }

    public int showMsg(Component parentFrame, int sts, int subSts) {
        return m_AppletMSG.showMsg(parentFrame, sts, subSts);
    }

    /**
     * Re-applies the look and feel, then sets plain 12-point Dialog as the font for each listed
     * component key and black for label and titled-border text. `jbInit` calls it before the base
     * panel is built, so those components pick these defaults up.
     */
    private void setUIManager() {
        try {
            {
                System.setProperty("swing.metalTheme", "steel");
                String theme = System.getProperty("swing.metalTheme");
                System.out.println("swing.metalTheme = " + theme);
                if (System.getProperty("os.name").indexOf("Windows") == -1) {
                    UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                    
                } else {
                    UIManager.setLookAndFeel(
                            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                }
                Font f = new Font("Dialog", Font.PLAIN, 12);
                UIManager.getLookAndFeelDefaults().put("OptionPane.font", f);
                UIManager.getLookAndFeelDefaults().put(
                        "OptionPane.messageFont", f);
                UIManager.getLookAndFeelDefaults().put("OptionPane.buttonFont",
                        f);
                
                UIManager.getLookAndFeelDefaults().put("ToolTip.font", f);
                
                UIManager.getLookAndFeelDefaults().put("MenuItem.font", f);
                UIManager.getLookAndFeelDefaults().put("MenuItem.acceleratorFont", f);
    
                UIManager.getLookAndFeelDefaults().put("CheckBoxMenuItem.font", f);
                UIManager.getLookAndFeelDefaults().put(
                        "CheckBoxMenuItem.acceleratorFont", f);
                
                UIManager.getLookAndFeelDefaults().put("Button.font", f);
                UIManager.getLookAndFeelDefaults().put("ToggleButton.font", f);
                UIManager.getLookAndFeelDefaults().put("RadioButton.font", f);
                UIManager.getLookAndFeelDefaults().put("CheckBox.font", f);
                
                UIManager.getLookAndFeelDefaults().put("ComboBox.font", f);
                
                UIManager.getLookAndFeelDefaults().put("Label.font", f);
                UIManager.getLookAndFeelDefaults().put("List.font", f);
                UIManager.getLookAndFeelDefaults().put("MenuBar.font", f);
                UIManager.getLookAndFeelDefaults().put("RadioButtonMenuItem.font", f);
                UIManager.getLookAndFeelDefaults().put("RadioButtonMenuItem.acceleratorFont", f);
                
                UIManager.getLookAndFeelDefaults().put("Menu.acceleratorFont", f);
                UIManager.getLookAndFeelDefaults().put("Menu.font", f);
                
                UIManager.getLookAndFeelDefaults().put("PopupMenu.font", f);
                
                UIManager.getLookAndFeelDefaults().put("Panel.font", f);
                UIManager.getLookAndFeelDefaults().put("ProgressBar.font", f);
                UIManager.getLookAndFeelDefaults().put("ScrollPane.font", f);
                UIManager.getLookAndFeelDefaults().put("ViewPort.font", f);
                UIManager.getLookAndFeelDefaults().put("TabbedPane.font", f);
            
                UIManager.getLookAndFeelDefaults().put("Table.font", f);
                UIManager.getLookAndFeelDefaults().put("TableHeader.font", f);
            
                UIManager.getLookAndFeelDefaults().put("TextField.font", f);
                UIManager.getLookAndFeelDefaults().put(
                        "PasswordField.font", f);
                UIManager.getLookAndFeelDefaults().put("TextArea.font", f);
                UIManager.getLookAndFeelDefaults().put("TextPane.font", f);
                UIManager.getLookAndFeelDefaults().put("EditorPane.font", f);
            
                UIManager.getLookAndFeelDefaults().put("TitledBorder.font", f);
                UIManager.getLookAndFeelDefaults().put("ToolBar.font", f);
                UIManager.getLookAndFeelDefaults().put("Tree.font", f);
                RJTrace.msgTrace("Set default fonts.");
                UIManager.getDefaults().put("Label.foreground", Color.black);
                UIManager.getDefaults().put("TitledBorder.titleColor",
                        Color.black);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default error: message 10/6027.
     */
    private void init_ErrorCall() {
        init_ErrorCall(10, 6027);
    }

    /**
     * Clears `overWrite_Flag`, shows the message, finishes the notifier if it has not been
     * finished yet, and ends the JVM with status 0. Nothing after a call to this method runs.
     */
    private void init_ErrorCall(int sub1, int sub2) {
        RJTrace.msgTrace("[Applet] [init_ErrorCall](" + sub1 + " " + sub2 + ")");
        overWrite_Flag = false;
        m_AppletMSG.showMsg(sub1, sub2);

        if (!finalFlag) {
            finalFlag = true;
            if (notify != null) {
                notify.finish();
            }
        }

        System.exit(0);
    }

    /**
     * Without a login dialog it creates a free-standing progress window; with one, it creates a
     * progress window owned by that dialog. `disposeLoginProgress` casts on the same test.
     */
    private Window createLoginProgress() {
        String titleName = "Progress";
        if (startPrm.getWebConsoleLanguage() == 2) {
            titleName = "\u9032\u6357";
            RJTrace.msgTrace("Set default fonts.");
        }

        Window pDialog;
        if (dialog == null) {
            pDialog = new RJLoginProgressDialog2(titleName,
                    startPrm.getWebConsoleLanguage());
        } else {
            pDialog = new RJLoginProgressDialog(dialog, titleName, false,
                    startPrm.getWebConsoleLanguage());
        }

        pDialog.show();
        pDialog.repaint();

        return pDialog;
    }

    /**
     * The cast depends on `dialog` being in the same null state as when `createLoginProgress` ran.
     */
    private void disposeLoginProgress(Window pDialog) {
        if (dialog == null) {
            ((RJLoginProgressDialog2)pDialog).close();
        } else {
            dialog.repaint();
            ((RJLoginProgressDialog)pDialog).close();
        }
        pDialog.dispose();
    }

    /**
     * SSO means vendor 10 together with `cvFlag` 4; `jbInit` uses this to pick the parameter mask.
     */
    private boolean checkSSO() {
        boolean result = false;
        if (this.m_VenderID == 10 && this.cvFlag == 4) {
            result = true;
        }
        return result;
    }

    /**
     * Ends the JVM with status 0 after finishing the notifier once; unlike `stop2`, it does no
     * unlock or logout.
     */
    private void forceExit() {
        System.out.print("[Applet][ForceExit]");
        if (!finalFlag) {
            finalFlag = true;
            if (notify != null) {
                notify.finish();
            }
        }
        System.exit(0);

    }

    /**
     * Notifier callback; performs the same unconfirmed shutdown as `stop`.
     */
    public void forceAppFinish() {
        stop2(0);
    }
    
    public boolean isAlive() {
        return true;
    }
    
    /**
     * Turns a missing class into `NoClassDefFoundError` so the caller does not have to handle a
     * checked exception.
     */
    static Class lookupClass(String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }

}
