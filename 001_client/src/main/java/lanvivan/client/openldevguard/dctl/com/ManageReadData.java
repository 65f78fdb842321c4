/*
 * Base for a data manager that fetches records from the server, keeps them in a list sorted by
 * originalComp, and finds them by LDKC, CU and LDEV number. initData clears the data and, if
 * isSupport allows, calls the subclass getData. It then converts each returned element with
 * makeOriginalData and sorts the result. getOriginalDataObject finds entries by binary search and
 * remembers the last one found in originalData. getRmiData sends one request through the inherited
 * controller, waits, checks the end status and logs the time taken. The constructor registers the
 * instance with the mediator when one is given.
 */
package lanvivan.client.openldevguard.dctl.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

public abstract class ManageReadData extends RJcAbsDataSupplier implements ManageReadDataInterface {

    private static final int CHECK_TIME = 100;

    /**
     * Packs the three numbers into one int so the comparators order by LDKC, then CU, then LDEV,
     * with fields 8 bits apart; for example LDKC 1, CU 2, LDEV 3 gives 65536 + 512 + 3 = 66051.
     */
    private static int makeCompareValue(final short ldkc, final short cu, final short ldev) {
        return ldkc << 16 | cu << 8 | ldev;
    }

    /**
     * Orders LDKC index entries by LDKC number alone, with CU and LDEV fixed at zero.
     */
    protected static final Comparator COMP_LDKC = new Comparator() {
        public int compare(final Object obj1, final Object obj2) {
            final Robj_interface_RJiLDKCIndex ldkc1 = (Robj_interface_RJiLDKCIndex) obj1;
            final Robj_interface_RJiLDKCIndex ldkc2 = (Robj_interface_RJiLDKCIndex) obj2;
            final int value1 = makeCompareValue(ldkc1.getSLDKC(), (short) 0, (short) 0);
            final int value2 = makeCompareValue(ldkc2.getSLDKC(), (short) 0, (short) 0);
            return value1 - value2;
        }
    };

    /**
     * Orders CU index entries by LDKC, then CU, with LDEV fixed at zero.
     */
    protected static final Comparator COMP_LDKC_CU = new Comparator() {
        public int compare(final Object obj1, final Object obj2) {
            final Robj_interface_RJiCUIndex cu1 = (Robj_interface_RJiCUIndex) obj1;
            final Robj_interface_RJiCUIndex cu2 = (Robj_interface_RJiCUIndex) obj2;
            final int value1 = makeCompareValue(cu1.getSLDKC(), cu1.getSCU(), (short) 0);
            final int value2 = makeCompareValue(cu2.getSLDKC(), cu2.getSCU(), (short) 0);
            return value1 - value2;
        }
    };

    protected static final Comparator COMP_LDKC_CU_LDEV = new Comparator() {
        public int compare(final Object obj1, final Object obj2) {
            final Robj_interface_RJiLDEVIndex ldev1 = (Robj_interface_RJiLDEVIndex) obj1;
            final Robj_interface_RJiLDEVIndex ldev2 = (Robj_interface_RJiLDEVIndex) obj2;
            final int value1 = makeCompareValue(ldev1.getSLDKC(), ldev1.getSCU(), ldev1.getSLDEV());
            final int value2 = makeCompareValue(ldev2.getSLDKC(), ldev2.getSCU(), ldev2.getSLDEV());
            return value1 - value2;
        }
    };

    /**
     * Orders LUSE entries by the key of their first LDEV index. An entry whose LUSE count is zero
     * gets -1, so it sorts ahead of entries with non-negative keys, and two such entries compare
     * equal.
     */
    protected static final Comparator COMP_LUSE = new Comparator() {
        public int compare(final Object obj1, final Object obj2) {
            final Robj_interface_RJiLUSEInfoDetail luse1 = (Robj_interface_RJiLUSEInfoDetail) obj1;
            final Robj_interface_RJiLUSEInfoDetail luse2 = (Robj_interface_RJiLUSEInfoDetail) obj2;
            final Robj_interface_RJiLDEVIndex[] luseIndex1 = luse1.getObjLUSEIndex();
            final Robj_interface_RJiLDEVIndex[] luseIndex2 = luse2.getObjLUSEIndex();
            int value1 = -1;
            int value2 = -1;
            if (luse1.getSLUSECount() > 0) {
                value1 = makeCompareValue(luseIndex1[0].getSLDKC(), luseIndex1[0].getSCU(), luseIndex1[0].getSLDEV());
            }
            if (luse2.getSLUSECount() > 0) {
                value2 = makeCompareValue(luseIndex2[0].getSLDKC(), luseIndex2[0].getSCU(), luseIndex2[0].getSLDEV());
            }
            return value1 - value2;
        }
    };

    /**
     * Objects passed must implement LdevNumberInterface, or the cast throws ClassCastException.
     */
    protected static final Comparator COMP_CULDEV = new Comparator() {
        public int compare(final Object obj1, final Object obj2) {
            return ((LdevNumberInterface) obj1).getLdevNumber() - ((LdevNumberInterface) obj2).getLdevNumber();
        }
    };

    /**
     * Objects passed must implement ExtentNumberInterface, or the cast throws ClassCastException.
     */
    protected static final Comparator COMP_EXTID = new Comparator() {
        public int compare(final Object obj1, final Object obj2) {
            return ((ExtentNumberInterface) obj1).getExtentId() - ((ExtentNumberInterface) obj2).getExtentId();
        }
    };

    protected final int dataPriority;
    protected final String logName;
    protected final Mediator myMediator;
    /**
     * originalComp must also accept originalNullObject, because lookups compare the cached entry,
     * which starts as that object, before searching.
     */
    protected final Comparator originalComp;
    protected final Object originalNullObject;

    /**
     * Caches the last lookup result; each method that replaces or empties originalDataAll resets
     * it to originalNullObject, so a stale entry is not returned.
     */
    private Object originalData;
    private ArrayList originalDataAll;

    /**
     * Set through setFuncOption; this class does not read it.
     */
    protected int funcOption;

    public ManageReadData(final int dataPriority, final String logName, final Mediator myMediator,
            final Comparator originalComp, final Object originalNullObject) {
        super(RJDataControl.getDataControl());
        this.dataPriority = dataPriority;
        this.logName = logName;
        this.myMediator = myMediator;
        this.originalComp = originalComp;
        this.originalNullObject = originalNullObject;
        originalData = originalNullObject;
        originalDataAll = new ArrayList();

        if (myMediator != null) {
            myMediator.setDataManager(this);
        }
    }

    /**
     * Blocks on the controller for the parent panel, then reads the end status: element 0 is the
     * result and element 1 the return code. A nonzero result is turned into the subclass exception
     * from makeException and thrown.
     */
    private void waitResult() throws Exception {
        controller.waitDC(getParentPanel());

        final ArrayList error = controller.getEndStatus();
        final int result = ((Integer) error.get(0)).intValue();
        final int retCode = ((Integer) error.get(1)).intValue();
        if (result != 0) {
            throw makeException(result, retCode);
        }
    }

    protected abstract Object[] getData() throws Exception;

    protected abstract Object makeOriginalData(Object rmiData);

    protected abstract Object makeOriginalCompareData(int ldkcNumber, int cuNumber, int ldevNumber);

    protected abstract Exception makeException(final int systemNumber, final int retCode);

    protected abstract boolean isSupport();

    /**
     * Logs the request class, waits for the controller, sends the input, waits for completion and
     * reads the output. The time runs from before waitControl to after the output is read. An
     * exception is logged at WARNING with its message and rethrown, so the closing log line
     * appears only on success. A null output is logged as null and returned as is.
     */
    protected SanRmiOutputInterface getRmiData(SanRmiInputInterface sanRmiInputInterface) throws Exception {
        {
            final StringBuffer msg = new StringBuffer();
            msg.append("        getDataInfEx() <-- ");
            msg.append(sanRmiInputInterface.getClass().getName());
            Logger.put(Level.FINE, logName, msg.toString());
        }

        long time1 = 0;
        long time2 = 0;

        SanRmiOutputInterface sanRmiOutputInterface = null;
        try {

            time1 = System.currentTimeMillis();
            waitControl();

            controller.getDataInfEx(sanRmiInputInterface);

            waitResult();

            sanRmiOutputInterface = controller.getDataInfExData();

            time2 = System.currentTimeMillis();
        } catch (final Exception e) {
            Logger.put(Level.WARNING, logName, e.getMessage());
            throw e;
        }

        {
            final StringBuffer msg = new StringBuffer();
            msg.append("        getDataInfEx() --> ");
            if (sanRmiOutputInterface != null) {
                msg.append(sanRmiOutputInterface.getClass().getName());
            } else {
                msg.append("null");
            }
            msg.append(" <Time = ").append(time2 - time1).append(" ms>");
            Logger.put(Level.FINE, logName, msg.toString());
        }

        return sanRmiOutputInterface;
    }

    /**
     * A null response leaves the current data as it is. Otherwise the list is rebuilt with one
     * converted entry per element. It is sorted because getOriginalDataObject relies on binary
     * search, and the cache is reset because it may point into the old list.
     */
    protected void initOriginalData(final Object[] rmiData) {
        if (rmiData == null) {
            return;
        }

        originalData = originalNullObject;
        originalDataAll = new ArrayList(rmiData.length);
        for (int i = 0; i < rmiData.length; i++) {
            originalDataAll.add(makeOriginalData(rmiData[i]));
        }
        Collections.sort(originalDataAll, originalComp);
    }

    /**
     * Throws UnsupportedOperationException here; only a subclass that overrides it can build a
     * request.
     */
    protected SanRmiInputInterface makeSanRmiInputInterface() {
        throw new UnsupportedOperationException();
    }

    /**
     * Adopts the given list itself, not a copy; it must already be sorted by originalComp for
     * lookups to work.
     */
    protected void setOriginalDataAll(final ArrayList originalDataAll) {
        originalData = originalNullObject;
        this.originalDataAll = originalDataAll;
    }

    /**
     * Empties the current list in place, so a list obtained from getOriginalDataAll or passed to
     * setOriginalDataAll is emptied too.
     */
    public void clearData() {
        originalData = originalNullObject;
        originalDataAll.clear();
    }

    public int getDataPriority() {
        return dataPriority;
    }

    /**
     * clearData runs first and is called virtually, so a subclass override runs here as well. If
     * the manager is unsupported or getData throws, the data stays empty. The wait cursor is
     * restored in finally, and the exception still reaches the caller.
     */
    public void initData() throws Exception {
        clearData();
        if (isSupport()) {
            final JPanel parentPanel = getParentPanel();
            try {
                RJCom.waitCursor(parentPanel);
                final Object[] responseData = getData();
                initOriginalData(responseData);
            } finally {
                RJCom.defCursor(parentPanel);
            }
        }
    }

    public void setFuncOption(final int funcOption) {
        this.funcOption = funcOption;
    }

    /**
     * Returns the live list, not a copy; changing or reordering it affects later lookups.
     */
    public List getOriginalDataAll() {
        return originalDataAll;
    }

    /**
     * A missing CU number and LDEV number are passed as 0 to the three-number lookup.
     */
    public Object getOriginalDataObject(final int ldkcNumber) {
        return getOriginalDataObject(ldkcNumber, 0, 0);
    }

    public Object getOriginalDataObject(final int ldkcNumber, final int cuNumber) {
        return getOriginalDataObject(ldkcNumber, cuNumber, 0);
    }

    /**
     * Builds a probe from the numbers and checks it against the cached entry first, so repeated
     * calls for the same key skip the search. Otherwise it runs a binary search; when nothing
     * matches, originalNullObject is both cached and returned.
     */
    public Object getOriginalDataObject(final int ldkcNumber, final int cuNumber, final int ldevNumber) {
        final Object originalCompareData = makeOriginalCompareData(ldkcNumber, cuNumber, ldevNumber);
        if (originalComp.compare(originalData, originalCompareData) != 0) {
            final int key = Collections.binarySearch(originalDataAll, originalCompareData, originalComp);
            if (key >= 0) {
                originalData = originalDataAll.get(key);
            } else {
                originalData = originalNullObject;
            }
        }
        return originalData;
    }

}
