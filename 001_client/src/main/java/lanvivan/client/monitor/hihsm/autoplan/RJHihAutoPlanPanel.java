/*
 * Builds an auto-plan monitoring tab with a migration panel stacked above a parameter panel. It
 * fetches plan info from the supplier and refreshes it on a one-minute Swing timer. showPanel and
 * remakePanel both request info with argument 1 and retry with argument 0 when the result is null,
 * then reinitialise the top and extra panels. apply stops the timer and records the pressed button
 * in btnType; applyEnd later dispatches on btnType to the matching top- or bottom-panel handler
 * and resets it to UNKNOWN. The timer runs only while the top panel reports auto-refresh, and it
 * stops when the panel leaves its ancestor.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.Timer;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihMonitoringView;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanArgInfo;
import lanvivan.serverux.data.HIHsmAutoPlanInfo;

public class RJHihAutoPlanPanel extends RJHihBasePanel implements AncestorListener {
    private RJHihMonitoringView extraPanel            = new RJHihMonitoringView(supplier);
    private JPanel              centerPanel           = new JPanel();
    private BorderLayout        centerLayout          = new BorderLayout();
    private RJHihAutoMigrationPanel  topPanel         = null;
    private RJHihAutoPlanParamPanel  bottomPanel      = null;

    private JButton             closeButton           = null;

    private HIHsmAutoPlanInfo   info                  = null;
    /**
     * Holds one of the constants below. It is set by apply or setBtnType and read by applyEnd and
     * chkSts.
     */
    private int                 btnType               = UNKNOWN;

    public static final int UNKNOWN                   = -1;
    public static final int REMAKE                    = 0;
    public static final int DELETE                    = 1;
    public static final int DELETEALL                 = 2;
    public static final int DEFAULT                   = 3;
    public static final int SET                       = 4;

    private ActionListener tListener                  = null;
    private Timer                 timer               = null;
    /**
     * Error level that still lets the timer restart after a failed refresh; any other level leaves
     * it stopped.
     */
    private static int err5                           = 5; 

    public RJHihAutoPlanPanel() {
        this(null, null);
    }

    public RJHihAutoPlanPanel(RJHihDataSupplier supplier, ActionListener listener) {
        super(supplier, listener);
        initialize();
        try {
            addAncestorListener(this);
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    void jbInit() throws Exception {
        setMainTitle(RJcGuide.text("AutoPlan/Title"));
        setTitle(RJcGuide.text("AutoPlan/TabTitle"));

        // extraPanel
        extraPanel.setPreferredSize(new Dimension(200, 48));
        extraPanel.setBackground(RJcGuide.color("AutoPlan/PanelBgClr"));
        addExtra(extraPanel);

        // centerPanel
        centerLayout.setVgap(4);
        centerPanel.setLayout(centerLayout);
        //topPanel
        topPanel = new RJHihAutoMigrationPanel(supplier);
        topPanel.setBackground(RJcGuide.color("AutoPlan/PanelBgClr"));
        centerPanel.setOpaque(false);
        centerPanel.add(topPanel, BorderLayout.CENTER);
        //bottomPanel
        bottomPanel = new RJHihAutoPlanParamPanel(supplier);
        centerPanel.add(bottomPanel, BorderLayout.SOUTH);
        add(centerPanel, BorderLayout.CENTER);
        topPanel.setBasePanel(this);
        bottomPanel.setBasePanel(this);
        bottomPanel.setMigrationPanel(topPanel);

        closeButton = newButton("AutoPlan/CloseBtn");
        closeButton.addActionListener(listener);
        addButton(closeButton, 0);

        buttonCreate();

        // The timer fires every 60000 ms but is only created here; it first starts through
        // startTimer, called from showPanel.
        tListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                timer_actionPerformed(e);
            }
        };
        // refresh once a minute
        timer        = new Timer(60000, tListener);
    }

    public boolean showPanel(boolean show) {
        // The cache is cleared only when the panel is shown; remakePanel requests info without
        // clearing it.
        supplier.clearAllCache();
        HIHsmAutoPlanArgInfo info = new HIHsmAutoPlanArgInfo(1);
        this.info = (HIHsmAutoPlanInfo)supplier.getMonitorInfo(info);
        // info can still be null after the argument-0 retry, and getInfo then returns null.
        if (this.info == null) {
            HIHsmAutoPlanArgInfo dummy = new HIHsmAutoPlanArgInfo(0);
            this.info = (HIHsmAutoPlanInfo)supplier.getMonitorInfo(dummy);
        }

        //topPanelの初期化
        topPanel.init(true);

        extraPanel.init();
        // The bottom panel's result is returned, but the timer is started either way.
        boolean ret = bottomPanel.showPanel(show);

        startTimer();
        return ret;
    }

    public void remakePanel() {
        try {
            supplier.waitCursor(supplier.getParentPanel());
            // Clearing info first means that if a request throws, getInfo returns null rather than
            // the previous plan.
            info = null;
            HIHsmAutoPlanArgInfo info = new HIHsmAutoPlanArgInfo(1);
            this.info = (HIHsmAutoPlanInfo)supplier.getMonitorInfo(info);
            if (this.info == null) {
                HIHsmAutoPlanArgInfo dummy = new HIHsmAutoPlanArgInfo(0);
                this.info = (HIHsmAutoPlanInfo)supplier.getMonitorInfo(dummy);
            }

            //topPanelの初期化
            topPanel.init(false);
            extraPanel.init();
        } finally {
            // The cursor is restored even when a request throws RJHihSuperException, which then
            // reaches the caller, for example the timer handler.
            supplier.defaultCursor(supplier.getParentPanel());
        }
    }

    /**
     * Stops the timer, records the type and runs the inherited apply(false). A nonzero rc restarts
     * the timer. On 0, for example apply(DELETE), the timer stays stopped and btnType stays 1
     * until applyEnd.
     */
    public int apply(int type) {
        stopTimer();
        btnType = type;
        int rc = apply(false);
        if (rc != 0) {
            startTimer();
        }
        return rc;
    }

    /**
     * With done false, no handler runs; btnType is reset and the request is ended with the current
     * error level.
     */
    public void applyEnd(boolean done) {
        if (done) {
            try {
                supplier.waitCursor(supplier.getParentPanel());
                // If a handler throws, the cursor and repaint still happen, but showApplyEndMsg
                // and the btnType reset are skipped.
                switch (btnType) { 
                case REMAKE:
                    topPanel.applyEnd_Remake();
                    break;
                case DELETE:
                    topPanel.applyEnd_Delete();
                    break;
                case DELETEALL:
                    topPanel.applyEnd_DeleteAll();
                    break;
                case DEFAULT:
                    bottomPanel.applyEnd_Default();
                    break;
                case SET:
                    bottomPanel.applyEnd_Set();
                    break;
                // UNKNOWN or any unlisted value changes nothing, but the end message is still
                // shown.
                default:
                    break;
                }
            } finally {
                supplier.defaultCursor(supplier.getParentPanel());
                bottomPanel.repaint();
            }
            showApplyEndMsg();
            btnType = UNKNOWN;
        } else {
            btnType = UNKNOWN;
            endRequest(getErrLevel(),0);
        }
    }
    
    public void setBtnType(int type) {
        btnType = type;
    }

    public HIHsmAutoPlanInfo getInfo() {
        return info;
    }

    public String getWindowName() {
        return "AutoPlan";
    }

    public void ancestorAdded(AncestorEvent e) {}
    public void ancestorRemoved(AncestorEvent e) {
        stopTimer();
    }
    public void ancestorMoved(AncestorEvent e) {}

    /**
     * The three top-panel actions always pass. DEFAULT, SET and UNKNOWN defer to the bottom
     * panel's comparison.
     */
    public boolean chkSts() {
        switch (btnType) { 
        case REMAKE: case DELETE: case DELETEALL:
            return true;
        default:
            break;
        }
        return bottomPanel.compareComp();
    }
    
    private void timer_actionPerformed(ActionEvent e) {
        // While isStayController is true, each tick does nothing and the timer keeps running.
        if (!supplier.isStayController()) {
            ///// タイマー停止 /////
            stopTimer();
            try {
                ///// 再表示 /////
                try {
                    // The polling flag covers only the remakePanel call and is cleared even if it
                    // throws.
                    supplier.setPolling(true);
                    remakePanel();
                } finally {
                    supplier.setPolling(false);
                }
                ///// タイマースタート /////
                startTimer();
            } catch (RJHihSuperException see) {
                System.out.println("RJHihAutoPlanPanel:catch RJHihSuperException ");
                // Only an exception at level 5 restarts the timer; any other level leaves it
                // stopped until startTimer is called elsewhere.
                if(see.getErrLevel() == err5){
                    startTimer();
                }
            }
        }
    }

    /**
     * If the superclass allows the change, the top panel is refreshed and the timer stays stopped;
     * otherwise the timer is restarted.
     */
    public boolean chgTab() {
        stopTimer();
        boolean ret = super.chgTab();
        if (ret) {
            try {
                supplier.waitCursor(supplier.getParentPanel());
                topPanel.refresh();
            } finally {
                supplier.defaultCursor(supplier.getParentPanel());
            }
        } else {
            startTimer();
        }
        return ret;
    }

    /**
     * When auto-refresh is off, this makes sure the timer is stopped. startForceTimer skips that
     * check.
     */
    public void startTimer() {
        if (topPanel.isAutoRefresh()){
            // timerスタート
            startForceTimer();
        } else {
            stopTimer();
        }
    }
    
    public void startForceTimer() {
        supplier.putLog("[AutoPlan]","[startTimer]","");
        timer.start();
    }

    public void stopTimer() {
        // The isRunning check means a log entry is written only when a running timer is actually
        // stopped.
        if (timer.isRunning()) {
            supplier.putLog("[AutoPlan]","[stopTimer]","");
            timer.stop();
        }
    }

    public void setEnabled(JTabbedPane tab) {
        // If no tab has this title, indexOfTab returns -1 and setEnabledAt throws
        // IndexOutOfBoundsException.
        tab.setEnabledAt(tab.indexOfTab(getTabTitle()), supplier.isPP(RJHihDef.PP_MONITOR));
    }
}
