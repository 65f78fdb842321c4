/*
 * Runs one model update as a fixed two-step template. update stores the data manager and its
 * supplier agent, calls the subclass's getRmiData, passes the result to the subclass's
 * setModelData, and returns that method's boolean.
 */
package lanvivan.sn2.model.update;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Base of the model data updates: update() reads the SVP (getRmiData) and writes the data into the model
 * data manager (setModelData).
 */
public abstract class SJmoDataUpdate {

    protected SJmoModelDataMgr m_DataMgr = null;

    protected SJdsSupplierAgent m_supAgnt = null;

    protected String m_strLog = "";

    public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException {
        // Both fields are set before getRmiData is called so that subclass code, such as
        // getVolPosInf reading m_DataMgr, finds them.
        m_DataMgr = dataMgr;
        m_supAgnt = dataMgr.getSupAgent();
        Object objRmi = getRmiData();
        return setModelData(dataMgr, objRmi);
    }

    protected abstract Object getRmiData() throws SJmoException;

    protected abstract boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException;

    protected void putLog(String strLog) {
        SJmoUtility.putLog(strLog);
    }

    /**
     * Returns the exception without throwing it; callers write throw throwExp(...).
     */
    protected SJmoException throwExp(String strClass, String strMethod) {
        return SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, strClass, strMethod);
    }
}
