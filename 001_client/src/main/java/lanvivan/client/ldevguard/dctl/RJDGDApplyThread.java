/*
 * Runs one apply on a background thread. The constructor copies the apply data and end listeners
 * from an RJDGDDataControl. run() then feeds each apply object into the shared RJDataControl,
 * starts Apply2 and polls until end data arrives, and passes that data to createErrInfo. Before
 * each step that touches the shared control, waitCtl waits until that control is idle; because
 * run() dereferences _dctl, setDataControl must come before start(), as applyStart does. On
 * success or failure, the finally block turns the error position and code into a message through
 * RJCom.getMsg and reports it to each listener.
 */
package lanvivan.client.ldevguard.dctl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ldevguard.gui.RJDGDApplyEndListener;
import lanvivan.client.ldevguard.gui.logging.Logger;

public class RJDGDApplyThread extends Thread {
    /**
     * Lifecycle values returned by getStatus: INITIALIZED after construction, EXECUTE once run()
     * begins, END just before listeners are notified.
     */
    public static final int STS_INITIALIZED = 0x10;
    public static final int STS_EXECUTE = 0x20;
    public static final int STS_END = 0x30;

    /* Error code */
    protected int ERP_NORMAL = 0;
    protected int ERP_CLIENT = 9210;
    protected int ERP_HIC = 9205;
    protected int ERC_NORMAL = 0;

    private static final int MSG_APPLYNMLEND = 0000;

    private static final int MSG_UNKNOWN_ERR = 7060;
    private static final int MSG_NO_ENDDATA = 7060;
    private static final int MSG_SRVREQ_NG = 7060;
    private static final int MSG_ENDDATA_UNMATCH = 7060;

    private static final int MSG_NO_ENDLISTENER = 7060;

    private final String logName = "ApplyThread";

    private int _status;
    private RJDataControl _dctl;
    private RJDGDDataControl _dgdDctl;
    /**
     * Filled by addAll into fresh lists, so later additions or removals in the data control's own
     * lists do not affect an apply already created.
     */
    private ArrayList _applyData;
    private ArrayList _applyEndListener;

    /**
     * Throws before the status is set when no listener is registered, so applyStart fails at once
     * and no thread is started.
     */
    public RJDGDApplyThread(RJDGDDataControl dgdDctl) throws RJDGDException {
        super();
        _applyData = new ArrayList();
        _applyEndListener = new ArrayList();

        _dgdDctl = dgdDctl;

        ERP_CLIENT = 9210;
        ERP_HIC = RJDGDErrInfo.ERP_HIC;

        List l;
        // An empty list is accepted; run() then hands over nothing but still runs Apply2.
        l = _dgdDctl.getApplyData();
        _applyData.addAll(l);

        l = _dgdDctl.getApplyEndListener();
        if (l.isEmpty()) {
            // Nobody would receive the result of the apply
            throw new RJDGDException(ERP_CLIENT,
                    MSG_NO_ENDLISTENER,
                    "No ApplyEndListener.");
        }
        _applyEndListener.addAll(l);

        _status = STS_INITIALIZED;
    }

    /* Sets the common RJDataControl used to send the apply data */
    public void setDataControl(RJDataControl dctl) {
        _dctl = dctl;
    }

    public void run() {
        boolean applyStatus = true;
        Object applyEndData = null;
        // Default outcome with position ERP_CLIENT and code 0, kept on success, so the success
        // message is looked up with code 0.
        RJDGDException eerr = new RJDGDException(ERP_CLIENT, 0);
        try {
            Logger.put(Level.INFO, logName, "Apply Start");
            _status = STS_EXECUTE;
            // Hand every apply object over to RJDataControl
            waitCtl();
            Iterator it = _applyData.iterator();
            while (it.hasNext()) {
                Object applyObj = it.next();
                _dctl.setObject(applyObj);
            }
            // Throws when the start request is refused or the end status has a nonzero position,
            // skipping the result handling below.
            apply2Control();
            waitCtl();
            applyEndData = _dctl.getApply2Data();
            if (applyEndData == null) {
                Logger.put(Level.INFO,
                        logName,
                        "Fatal Error! getApply2Data() == null");
                throw new RJDGDException(ERP_CLIENT,
                        MSG_NO_ENDDATA,
                        "No ApplyEnd Data.");
            } else if (applyEndData instanceof Object[] == false) {
                // A single result object is wrapped into an array
                applyEndData = new Object[]{applyEndData};
            }
            try {
                // A result that does not implement SanRmiOutputInterface raises
                // ClassCastException, which is turned into the unmatched-data error carrying that
                // class name.
                _dgdDctl.createErrInfo((Object[]) applyEndData);
            } catch (ClassCastException e) {
                String mes = e.getMessage();
                Logger.put(Level.INFO, logName, mes);
                throw new RJDGDException(ERP_CLIENT,
                        MSG_ENDDATA_UNMATCH,
                        "ApplyEnd Data Unmatch.(" + mes + ")");
            }
        } catch (RJDGDException e) {
            // The thrown exception's own position and code are kept for the message lookup.
            eerr = e;
            applyStatus = false;
        } catch (Exception e) {
            String err = e.getMessage();
            Logger.put(Level.INFO, logName, "Exception: " + err);
            e.printStackTrace();
            // Any other failure is reported with the generic unknown-error code at ERP_CLIENT.
            eerr = new RJDGDException(ERP_CLIENT, MSG_UNKNOWN_ERR);
            applyStatus = false;
        } finally {
            int poi = eerr.getPosition();
            int cod = eerr.getCode();
            RJDataMsg eoMsg = RJCom.getMsg(_dctl, poi, cod);
            Logger.put(Level.INFO,
                    logName,
                    "applyEnd Status=" + applyStatus + "(" + poi + ":" + cod + ")");
            // Set before listeners run, so a listener calling getStatus already sees STS_END.
            _status = STS_END;
            // Notify every listener of the result
            Iterator it = _applyEndListener.iterator();
            while (it.hasNext()) {
                ((RJDGDApplyEndListener) it.next()).applyEnd(applyStatus, eoMsg);
            }
        }
    }

    /**
     * @return the _status
     */
    public int getStatus() {
        return _status;
    }

    /* Runs Apply2 and waits until its end data has arrived */
    private void apply2Control() throws RJDGDException {
        // Waits for the shared control to go idle; a false return from Apply2Start becomes the
        // server-request error below.
        waitCtl();
        if (_dctl.Apply2Start()) {
            // Polls the public EndData flag every 100 ms and continues until the shared control
            // sets it.
            while (!_dctl.EndData) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }

            waitCtl();
            // Index 0 holds the position and index 1 the code as Integers; for example, position
            // 9205 with code 12 throws RJDGDException(9205, 12), while position 0 returns
            // normally.
            ArrayList errList = _dctl.getEndStatus();
            int erp = ((Integer) errList.get(0)).intValue();
            int erc = ((Integer) errList.get(1)).intValue();
            if (erp != ERP_NORMAL) {
                throw new RJDGDException(erp, erc);
            }
        } else {
            Logger.put(Level.INFO, logName, "Apply2Start() failure.");
            throw new RJDGDException(ERP_CLIENT,
                    MSG_SRVREQ_NG,
                    "Apply2Start() failure.");
        }

    }

    /**
     * Sleeps in 5 ms steps for as long as the shared control's doing flag is set.
     */
    public void waitCtl() {
        while (_dctl.getControlDoing().getDoing()) {
            try {
                Thread.sleep(5);
            } catch (Exception e) {
            }
        }
    }

}
