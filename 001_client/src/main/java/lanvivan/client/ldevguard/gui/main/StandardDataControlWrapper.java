/*
 * Adapts an RJDataControl for the LDEV Guard screens: the constructor derives an RJDGDDataControl
 * and a guidance pool from the same source, and the remaining methods forward to one or the other.
 * Query methods turn the lists returned by the data control into typed arrays of CU, LDEV and
 * error wrappers. initializeAllData, getAllLDEVs and executeApply convert an RJDGDException into
 * an LDEVGuardException whose caller message is built from the exception's position and code. LDEV
 * wrappers receive this object, so they can call back into it, while the six dummy methods throw
 * unconditionally.
 */
package lanvivan.client.ldevguard.gui.main;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ldevguard.dctl.RJDGDDataControl;
import lanvivan.client.ldevguard.dctl.RJDGDErrInfo;
import lanvivan.client.ldevguard.dctl.RJDGDException;
import lanvivan.client.ldevguard.dctl.RJDGDLdev;
import lanvivan.client.ldevguard.gui.RJDGDApplyEndListener;
import lanvivan.client.openldevguard.gui.DefaultDataControlWrapper;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper;

/**
 * 本クラスは、LDEV Guardで使用するデータコントロールラッパークラスです。
 */
public class StandardDataControlWrapper extends DefaultDataControlWrapper
  implements LDEVGuardDataControlWrapper {

    // ガイダンス用のフィールド
    private GuidancePool            mgdpGuidancePool;
    // データを保持するフィールド
    private RJDGDDataControl         modcDataControl;

    /**
     * データコントロールクラスを受け取るコンストラクタです。
     * 
     * @param dtcDataControl
     *            RJDataControlオブジェクト
     * @throws OpenLDEVGuardException
     *             生成に失敗した場合
     */
    public StandardDataControlWrapper(RJDataControl dtcDataControl)
      throws OpenLDEVGuardException {
        super(dtcDataControl);
        // Both delegates wrap the same RJDataControl the superclass received, so guidance lookups
        // and LDEV data come from one source.
        this.mgdpGuidancePool = new DefaultGuidancePool(dtcDataControl);
        this.modcDataControl = new RJDGDDataControl(dtcDataControl);
    }

    /**
     * RuntimeExceptionを投げます。
     */
    public final boolean dummyCancel(RJComPanel compoent) {
        throw new RuntimeException("Application is illegal state.");
    }

    /**
     * RuntimeExceptionを投げます。
     */
    public final boolean dummyRefresh(RJComPanel compoent) {
        throw new RuntimeException("Application is illegal state.");
    }

    /**
     * RuntimeExceptionを投げます。
     */
    public final boolean dummyRmvChk(RJComPanel compoent) {
        throw new RuntimeException("Application is illegal state.");
    }

    /**
     * RuntimeExceptionを投げます。
     */
    public final boolean dummySetModify(RJComPanel compoent, boolean state) {
        throw new RuntimeException("Application is illegal state.");
    }

    /**
     * RuntimeExceptionを投げます。
     */
    public final void dummyRefreshEndChk(RJComPanel compoent, int level,
                                         int updateInterval, boolean isCache) {
        throw new RuntimeException("Application is illegal state.");
    }

    /**
     * RuntimeExceptionを投げます。
     */
    public final void dummyShowApplyEndMsg(RJComPanel component) {
        throw new RuntimeException("Application is illegal state.");
    }

    public final void initializeAllData() throws LDEVGuardException {
        try {
            // An RJDGDException from initStructure is rethrown as an LDEVGuardException whose
            // message comes from createMessageObject with the exception's position and code, and
            // the original exception is kept as the cause.
            this.modcDataControl.initStructure();
        } catch (RJDGDException exception) {
            final RJDataMsg callerMessage = this.createMessageObject(exception.getPosition(),
                                                                     exception.getCode());
            throw new LDEVGuardException(callerMessage, exception);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public final boolean hasModified() {
        // Any nonzero value from getOperationState counts as modified; for example 0 gives false,
        // while 1 or -1 gives true.
        return this.getOperationState() != 0;
    }
    
    /**
     * {@inheritDoc}
     */
    public final ErrorInformationWrapper[] getApplyErrors() {
        final List errorInfoList = new ArrayList();
        // getErrInfo may return null; both that case and an empty array yield a zero-length
        // result, otherwise one DefaultErrorInformationWrapper is made per entry in the same
        // order.
        final RJDGDErrInfo[] errorInfoArray = this.modcDataControl.getErrInfo();
        if (errorInfoArray != null) {
            for (int i = 0; i < errorInfoArray.length; i++) {
                errorInfoList.add(new DefaultErrorInformationWrapper(errorInfoArray[i]));
            }
        }
        return (ErrorInformationWrapper[]) errorInfoList.toArray(new ErrorInformationWrapper[0]);
    }
    
    /**
     * {@inheritDoc}
     */
    public final Integer[] getMountedLDKCs() throws LDEVGuardException {
        // The list must hold only Integer elements, since toArray into an Integer[] throws
        // ArrayStoreException for any other element type.
        return (Integer[]) this.modcDataControl.getEquipLdkcList().toArray(new Integer[0]);
    }

    /**
     * {@inheritDoc}
     */
    public final Integer[] getMountedCuGroups(final int ldkcNumber)
      throws LDEVGuardException {
        // The same Integer-only rule applies to the CU group list of the given LDKC.
        return (Integer[]) this.modcDataControl.getEquipCuGroupList(ldkcNumber).toArray(new Integer[0]);
    }

    /**
     * {@inheritDoc}
     */
    public final CUWrapper[] getMountedCUs(final int ldkcNumber,
                                           final int cuGroupNumber)
      throws LDEVGuardException {
        // Each CU number from the data control is wrapped in a DefaultCUWrapper, keeping the
        // list's order; an empty list gives an empty array.
        final Iterator cuNumbers = this.modcDataControl.getEquipCuList(ldkcNumber, cuGroupNumber).iterator();
        final ArrayList dataList = new ArrayList();
        while (cuNumbers.hasNext()) {
            int currentCUNumber = ((Integer) cuNumbers.next()).intValue();
            dataList.add(new DefaultCUWrapper(currentCUNumber));
        }
        return (CUWrapper[]) dataList.toArray(new CUWrapper[0]);
    }

    /**
     * {@inheritDoc}
     */
    public final LDEVWrapper[] getAllLDEVs(final int ldkcNumber,
                                           final int cuGroupNumber)
      throws LDEVGuardException {
        // Concatenates the LDEVs of every mounted CU in CU order: for instance, CUs 0 and 1
        // exposing 3 and 2 LDEVs give 5 wrappers, those of CU 0 first. An exception raised for any
        // one CU aborts the whole call.
        final ArrayList wrapperList = new ArrayList();
        final CUWrapper[] allCUs = this.getMountedCUs(ldkcNumber, cuGroupNumber);
        for (int i = 0; i < allCUs.length; i++) {
            wrapperList.addAll(Arrays.asList(this.getAllLDEVs(allCUs[i])));
        }
        return (LDEVWrapper[]) wrapperList.toArray(new LDEVWrapper[0]);
    }

    /**
     * {@inheritDoc}
     */
    public final LDEVWrapper[] getAllLDEVs(final CUWrapper containerCU)
      throws LDEVGuardException {
        // Only the CU number of the given wrapper is used to look up the LDEVs.
        final int cuNumber = containerCU.getCUNumber();
        final ArrayList wrapperList = new ArrayList();
        try {
            final RJDGDLdev[] ldevArray = this.modcDataControl.getLdevs(cuNumber);
            for (int i = 0; i < ldevArray.length; i++) {
                // LDEVs whose guard value is zero (INHIBIT: no LDEV there) are left out, so only
                // existing LDEVs, guarded or read/write, reach the GUI.
                if (ldevArray[i].getGuard() != 0) {
                    // Each wrapper gets this object as well as the raw LDEV, so it can reach this
                    // wrapper's methods.
                    wrapperList.add(new DefaultLDEVWrapper(this, ldevArray[i]));
                }
            }
        } catch (RJDGDException exception) {
            // Failures are converted the same way as in initializeAllData, and nothing collected
            // so far is returned.
            final RJDataMsg callerMessage = this.createMessageObject(exception.getPosition(),
                                                                     exception.getCode());
            throw new LDEVGuardException(callerMessage, exception);
        }
        return (LDEVWrapper[]) wrapperList.toArray(new LDEVWrapper[0]);
    }

    /**
     * {@inheritDoc}
     */
    public final int getOperationState() {
        // The raw operation code from the data control is returned unchanged; hasModified relies
        // on it.
        return this.modcDataControl.getOperation();
    }

    /**
     * {@inheritDoc}
     */
    public final String getGuidanceString(final String guidanceKey) {
        // Guidance text and colour both come from the pool built in the constructor and are looked
        // up by the same key.
        return this.mgdpGuidancePool.getString(guidanceKey);
    }

    /**
     * {@inheritDoc}
     */
    public final Color getGuidanceColor(final String guidanceKey) {
        return this.mgdpGuidancePool.getColor(guidanceKey);
    }

    /**
     * {@inheritDoc}
     */
    public final void addApplyEndListener(final RJDGDApplyEndListener listener) {
        // Listeners are handed straight to the data control, which owns them; this class keeps no
        // list of its own.
        this.modcDataControl.addApplyEndListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    public final void executeApply() throws LDEVGuardException {
        try {
            // Starting the apply can fail in the same way as initializeAllData and is converted to
            // LDEVGuardException likewise.
            this.modcDataControl.applyStart();
        } catch (RJDGDException exception) {
            final RJDataMsg callerMessage = this.createMessageObject(exception.getPosition(),
                                                                     exception.getCode());
            throw new LDEVGuardException(callerMessage, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void initModifiedData() {
        this.modcDataControl.initChangeData();
    }

    /**
     * {@inheritDoc}
     */
    public void updateAllData() {
        this.modcDataControl.updateData();
    }

    /**
     * 親パネルをデータコントロールへ渡します。
     * 
     * @param panel 親パネル
     */
    public void pushParentPanel(RJComFuncPanel panel) {
        this.modcDataControl.pushParentPanel(panel);
    }

}
