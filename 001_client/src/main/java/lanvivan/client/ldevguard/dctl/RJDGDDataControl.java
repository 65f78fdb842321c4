/*
 * Mediates between the guard GUI and data managers registered through setDataManager. Each manager
 * has a data priority that decides when it is loaded and whether it takes part in applies.
 * initStructure loads the priority-2 managers. getLdevs loads those of priority 4 or above only
 * when the LDKC and CU group last chosen through getEquipCuList differ from the ones already
 * loaded. Read-write managers of priority 4 or above supply apply data, build error info from
 * apply results and are reset by initChangeData or updateData. applyStart spawns an
 * RJDGDApplyThread, which reads the apply data and listeners from here and calls createErrInfo
 * back on that thread.
 */
package lanvivan.client.ldevguard.dctl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.ldevguard.gui.RJDGDApplyEndListener;
import lanvivan.client.ldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.dctl.com.ManageReadDataInterface;
import lanvivan.client.openldevguard.dctl.com.ManageReadWriteDataInterface;
import lanvivan.client.openldevguard.dctl.com.Mediator;
import lanvivan.client.openldevguard.dctl.com.Operation;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

public class RJDGDDataControl implements Mediator {
    private static final int ERP_CLIENT = 9210;
    private static final int ERC_UNKNOWN_ERR = 7060;
    /**
     * Raised by initStructure when no LDKC reports any CU group.
     */
    private static final int ERC_NO_VOL = 8112;

    private final RJDataControl commonDataControl;
    private final String logName;

    private ArrayList applyEndListener;
    private ArrayList errorInfoList;
    /**
     * Starts true; it is cleared when a CU group is found or after the no-volume error has been
     * thrown once, so a later initStructure on the same instance does not throw that error again.
     */
    private boolean noVolMsgFlg;
    // current operation state
    private VrmOperation operation;
    // LDKC and CU group whose detail data is loaded
    private int hasLdkcNumber;
    private int hasCuGroup;
    // selected LDKC and CU group
    private int selectLdkcNumber;
    private int selectCuGroup;
    // registered managers, sorted by data priority
    private ArrayList managerList;
    // Manager
    private ManageLdkcCu ldkcCuManager;
    private ManageGuardStatus guardStatusManager;
    private ManageVtocArea vtocAreaManager;
    private ManageLdevInfo ldevInfoManager;

    /**
     * managerList starts empty and only setDataManager fills it, so every priority query returns
     * an empty list until managers are registered.
     */
    public RJDGDDataControl(RJDataControl dctl) {
        commonDataControl = dctl;

        logName = "DataControl";

        operation = OperationNothing.getInstance();

        RJDGDErrInfo.clearMassageCache();

        noVolMsgFlg = true;

        // -1 means nothing loaded or selected; with both pairs at -1, isChangeDisplayedArea
        // reports no change, so getLdevs before any getEquipCuList loads no detail data.
        hasLdkcNumber = -1;
        hasCuGroup = -1;
        selectLdkcNumber = -1;
        selectCuGroup = -1;
        applyEndListener = new ArrayList();
        errorInfoList = new ArrayList();
        managerList = new ArrayList();
        ldkcCuManager = new ManageLdkcCu(this);
        ldevInfoManager = new ManageLdevInfo(this);
        guardStatusManager = new ManageGuardStatus(this);
        vtocAreaManager = new ManageVtocArea(this);
    }

    /**
     * Resets the operation state and the loaded area, then loads each priority-2 manager in list
     * order; a manager failure propagates and stops the remaining loads.
     */
    public void initStructure() throws RJDGDException {
        long upd = -1;
        long time = -1;

        // Base Data : start
        time = System.currentTimeMillis();
        Logger.put(Level.FINE,
                logName,
                "The initialization of the base data begins.");
        operation = OperationNothing.getInstance();
        hasLdkcNumber = -1;
        hasCuGroup = -1;
        // managers of the base data priority
        List li = this.getDataManager(2);
        Iterator it = li.iterator();
        while (it.hasNext()) {
            initManagerData((ManageReadDataInterface) it.next());
        }
        // Base Data : finish
        upd = System.currentTimeMillis();
        StringBuffer mi = new StringBuffer("The initialization of the base data ends. ");
        mi.append("<Time = ").append(upd - time).append(" ms>");
        Logger.put(Level.FINE,
                logName,
                mi.toString());

        // Check whether any LDKC has at least one CU group
        ArrayList ldkcList = this.getEquipLdkcList();
        Iterator itLdkc = ldkcList.iterator();
        while (itLdkc.hasNext()) {
            Integer itLdkcNumber = (Integer) itLdkc.next();
            ArrayList cuList = this.getEquipCuGroupList(itLdkcNumber.intValue());
            if (cuList.size() > 0) {
                noVolMsgFlg = false;
                break;
            }
        }
        if (noVolMsgFlg) {
            noVolMsgFlg = false;
            throw new RJDGDException(ERP_CLIENT, ERC_NO_VOL);
        }

    }

    /**
     * Called from getLdevs. If a manager throws, the loaded LDKC and CU group keep their old
     * values, so the next getLdevs retries the whole load.
     */
    private void initData() throws RJDGDException {
        long upd = -1;
        long time = -1;

        // reload the detail data only when the selection has changed
        if (isChangeDisplayedArea()) {
            // Detail Data : start
            time = System.currentTimeMillis();
            StringBuffer ss = new StringBuffer("The initialization of the detail data begins. ");
            ss.append("<LDKC = ").append(selectLdkcNumber).append("> ");
            ss.append("<CU Group = ").append(selectCuGroup).append(">");
            Logger.put(Level.FINE,
                    logName,
                    ss.toString());

            // managers of the detail data priority
            List li = this.getDataManagerSub(4);
            Iterator it = li.iterator();
            while (it.hasNext()) {
                initManagerData((ManageReadDataInterface) it.next());
            }
            hasLdkcNumber = selectLdkcNumber;
            hasCuGroup = selectCuGroup;
            // Detail Data : finish
            upd = System.currentTimeMillis();
            ss = new StringBuffer("The initialization of the detail data ends. ");
            ss.append("<Time = ").append(upd - time).append(" ms>");
            Logger.put(Level.FINE,
                    logName,
                    ss.toString());
        }
    }

    /**
     * Wraps one manager's initData with timing logs; an RJDGDException passes through unchanged,
     * and any other exception becomes the generic unknown error at ERP_CLIENT.
     */
    private void initManagerData(ManageReadDataInterface mngInf) throws RJDGDException {
        long upd = -1;
        long time = -1;
        StringBuffer ss = null;

        try {
            ss = new StringBuffer("    ");
            ss.append(mngInf.getClass().getName());
            ss.append(".initData()");
            Logger.put(Level.FINE,
                    logName,
                    ss.toString());
            time = System.currentTimeMillis();
            mngInf.initData();
            upd = System.currentTimeMillis();
            ss = new StringBuffer("    initData() return. ");
            ss.append("<Time = ").append(upd - time).append(" ms>");
            Logger.put(Level.FINE,
                    logName,
                    ss.toString());
        } catch (RJDGDException e) {
            Logger.put(Level.WARNING,
                    logName,
                    e.getMessage());
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.put(Level.WARNING,
                    logName,
                    e.getMessage());
            throw new RJDGDException(ERP_CLIENT, ERC_UNKNOWN_ERR);
        }
    }

    private boolean isChangeDisplayedArea() {
        boolean rtn = false;
        // True when either value differs; for example, loaded 0/1 and selected 0/2 gives true.
        if ((hasLdkcNumber != selectLdkcNumber)
                || (hasCuGroup != selectCuGroup)) {
            rtn = true;
        }
        return rtn;
    }
    // error

    protected void createErrInfo(Object[] nortObject) throws ClassCastException {
        // drop the ErrInfo created by the previous apply
        errorInfoList.clear();

        // Each result goes to every read-write manager of priority 4 or above, and the ErrInfo
        // lists are appended in manager order, so two results and three managers make six
        // makeErrInfo calls. A non-matching result throws after errors from earlier results were
        // already added.
        List dataMangerRW = this.getDataManagerRW(4);

        for (int i = 0; i < nortObject.length; i++) {
            if (nortObject[i] instanceof SanRmiOutputInterface == false) {
                throw new ClassCastException(nortObject[i].getClass().getName());
            } else {

                Iterator it = dataMangerRW.iterator();
                while (it.hasNext()) {
                    ManageReadWriteDataInterface mngr = (ManageReadWriteDataInterface) it.next();
                    List errs = mngr.makeErrInfo((SanRmiOutputInterface) nortObject[i]);
                    errorInfoList.addAll(errs);
                }
            }
        }
        String ss = new StringBuffer().append(errorInfoList.size()).append(" errors created.").toString();
        Logger.put(Level.FINE,
                logName,
                ss);
    }

    // collects the apply data of every modified manager
    protected List getApplyData() {
        List rtn = new ArrayList();

        // Only read-write managers of priority 4 or above whose isModify is true contribute; the
        // result is a new list, and each element's class name is logged.
        List dataMangerRW = this.getDataManagerRW(4);

        Iterator it = dataMangerRW.iterator();
        while (it.hasNext()) {
            ManageReadWriteDataInterface mngr = (ManageReadWriteDataInterface) it.next();
            if (mngr.isModify()) {
                List l = mngr.makeApplyData();
                rtn.addAll(l);
            }
        }
        String ss = new StringBuffer().append(rtn.size()).append(" Apply data created.").toString();
        Logger.put(Level.FINE,
                logName,
                ss);
        it = rtn.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            Logger.put(Level.FINE,
                    logName,
                    new StringBuffer().append("    --> ").append(o.getClass().getName()).toString());
        }
        return rtn;
    }

    protected List getApplyEndListener() {
        // Returns the field itself rather than a copy; RJDGDApplyThread makes its own copy.
        return applyEndListener;
    }

    protected VrmOperation getOperationState() {
        return operation;
    }

    protected ManageGuardStatus getGuardStatusManager() {
        return guardStatusManager;
    }

    protected ManageVtocArea getVtocAreaManager() {
        return vtocAreaManager;
    }

    protected ManageLdevInfo getLdevInfoManager() {
        return ldevInfoManager;
    }

    // managers whose data priority equals category
    public List getDataManager(int category) {
        // Exact priority match, returned in managerList order.
        ArrayList rtn = new ArrayList();

        Iterator it = managerList.iterator();
        while (it.hasNext()) {
            ManageReadDataInterface mgInf = (ManageReadDataInterface) it.next();
            if (mgInf.getDataPriority() == category) {
                rtn.add(mgInf);
            }
        }
        return rtn;
    }

    public List getDataManagerRW(int category) {
        // Read-write managers whose priority is at least category, in ascending priority order.
        ArrayList rtn = new ArrayList();
        Iterator it = managerList.iterator();
        while (it.hasNext()) {
            ManageReadDataInterface mgInf = (ManageReadDataInterface) it.next();
            if ((mgInf instanceof ManageReadWriteDataInterface)
                    && (mgInf.getDataPriority() >= category)) {
                rtn.add(mgInf);
            }
        }
        return rtn;
    }

    public List getDataManagerSub(int category) {
        // Includes read-only managers; pushParentPanel passes 0 to reach every manager with a
        // non-negative priority.
        ArrayList rtn = new ArrayList();
        Iterator it = managerList.iterator();
        while (it.hasNext()) {
            ManageReadDataInterface mgInf = (ManageReadDataInterface) it.next();
            if (mgInf.getDataPriority() >= category) {
                rtn.add(mgInf);
            }
        }
        return rtn;
    }

    public void notifyOperation(Operation ope) {
        // When idle, the reported operation is adopted and must be a VrmOperation or the cast
        // throws. While busy, only OperationNothing has an effect, and any other operation is
        // ignored.
        if (operation.equals(OperationNothing.getInstance())) {
            operation = (VrmOperation) ope;
        } else if (ope.equals(OperationNothing.getInstance())) {
            List l = getDataManagerRW(4);
            Iterator it = l.iterator();
            boolean modifyData = false;
            // Stops at the first manager reporting a modification.
            while (!modifyData && it.hasNext()) {
                ManageReadWriteDataInterface entity = (ManageReadWriteDataInterface) it.next();
                modifyData |= entity.isModify();
            }
            if (!modifyData) {
                // no manager holds a change any more
                operation = OperationNothing.getInstance();
            }
        }
    }

    // registers a manager and keeps the list sorted by data priority
    public void setDataManager(ManageReadDataInterface mr) {
        // Orders by getDataPriority ascending; an element that is not a ManageReadDataInterface
        // throws ClassCastException.
        Comparator cmp = new Comparator() {

            public int compare(Object o1, Object o2) {
                int rtn = 0;
                if ((o1 instanceof ManageReadDataInterface)
                        && (o2 instanceof ManageReadDataInterface)) {
                    int dp1 = ((ManageReadDataInterface) o1).getDataPriority();
                    int dp2 = ((ManageReadDataInterface) o2).getDataPriority();
                    if (dp1 < dp2) {
                        rtn = -1;
                    } else if (dp1 > dp2) {
                        rtn = 1;
                    }
                } else {
                    throw new ClassCastException();
                }
                return rtn;
            }
        };

        managerList.add(mr);
        // Collections.sort is stable, so after each add, lower priorities come first and equal
        // priorities stay in registration order.
        Collections.sort(managerList, cmp);
    }

    public int getLdkc() {
        return selectLdkcNumber;
    }

    public int getCuGroup() {
        return selectCuGroup;
    }

    public int getOperation() {
        return operation.getOperation();
    }

    public boolean addApplyEndListener(RJDGDApplyEndListener al) {
        return applyEndListener.add(al);
    }

    public void pushParentPanel(RJComFuncPanel para) {
        List l = getDataManagerSub(0);
        Iterator it = l.iterator();
        while (it.hasNext()) {
            ManageReadDataInterface entity = (ManageReadDataInterface) it.next();
            entity.pushParentPanel(para);
        }

    }

    /* Input(Command->Manager) */
    public void applyStart() throws RJDGDException {
        // The constructor throws before any thread starts when no apply-end listener is
        // registered. Results arrive only through the listeners, since this method returns right
        // after start.
        RJDGDApplyThread applyThread = new RJDGDApplyThread(this);
        applyThread.setDataControl(commonDataControl);
        applyThread.start();
    }

    /* Output(Manager->Data) */
    public RJDGDErrInfo[] getErrInfo() {
        // Snapshot of the errors from the last createErrInfo; empty before any apply.
        return (RJDGDErrInfo[]) errorInfoList.toArray(new RJDGDErrInfo[0]);
    }

    /* Input(Manager->Data) */
    public ArrayList getEquipLdkcList() {
        return ldkcCuManager.getLdkcList();
    }

    public ArrayList getEquipCuGroupList(int ldkc) {
        return ldkcCuManager.getCuGroupList(ldkc);
    }

    public ArrayList getEquipCuList(int ldkc, int cuGroup) {
        // remembers the selection for the detail data
        selectLdkcNumber = ldkc;
        selectCuGroup = cuGroup;
        return ldkcCuManager.getCuList(ldkc, cuGroup);
    }

    public int[] getEquipCuBitmap() {
        // Uses the selection recorded by the last getEquipCuList, or -1/-1 before any.
        return ldkcCuManager.getCuBitmap(selectLdkcNumber, selectCuGroup);
    }

    public ArrayList getEquipLDEVIndex() {
        return guardStatusManager.getEquipLDEVIndex();
    }

    public RJDGDLdev[] getLdevs(int cu) throws RJDGDException {
        ArrayList rtnList = new ArrayList();
        /*init*/
        initData();
        // Probes LDEV numbers 0 to 255 under the given CU of the loaded LDKC and wraps each number
        // for which isVrmVolume is true.
        for (int i = 0; i < 256; i++) {
            if (ldevInfoManager.isVrmVolume(hasLdkcNumber, cu, i)) {
                RJDGDLdev l = new RJDGDLdev(this, hasLdkcNumber, cu, i);
                rtnList.add(l);
            }
        }
        return (RJDGDLdev[]) rtnList.toArray(new RJDGDLdev[0]);
    }

    public void initChangeData() {
        long upd = -1;
        long time = -1;

        time = System.currentTimeMillis();
        // Returns the operation state to idle, then calls initChangeData on each read-write
        // manager of priority 4 or above.
        operation = OperationNothing.getInstance();
        List l = getDataManagerRW(4);
        Iterator it = l.iterator();
        while (it.hasNext()) {
            ManageReadWriteDataInterface entity = (ManageReadWriteDataInterface) it.next();
            entity.initChangeData();
        }
        upd = System.currentTimeMillis();
        StringBuffer ss = new StringBuffer("The change data is cleared. ");
        ss.append("<Time = ").append(upd - time).append(" ms>");
        Logger.put(Level.FINE,
                logName,
                ss.toString());
    }

    public void updateData() {
        long upd = -1;
        long time = -1;

        time = System.currentTimeMillis();
        Logger.put(Level.FINE,
                logName,
                "The update of detailed data begins.");
        // Same flow as initChangeData, except that each manager's updateData is called.
        operation = OperationNothing.getInstance();
        List l = getDataManagerRW(4);
        Iterator it = l.iterator();
        while (it.hasNext()) {
            ManageReadWriteDataInterface entity = (ManageReadWriteDataInterface) it.next();
            entity.updateData();
        }
        upd = System.currentTimeMillis();
        StringBuffer ss = new StringBuffer("The update of detailed data ends. ");
        ss.append("<Time = ").append(upd - time).append(" ms>");
        Logger.put(Level.FINE,
                logName,
                ss.toString());
    }
}
