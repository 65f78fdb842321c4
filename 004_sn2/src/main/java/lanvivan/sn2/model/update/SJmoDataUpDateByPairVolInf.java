package lanvivan.sn2.model.update;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Base of the updates that use the pair volume position information.
 */
public abstract class SJmoDataUpDateByPairVolInf extends SJmoDataUpdate {

    protected SJmoReplicationPairVolPosInfo volPosInf = null;

    protected RJiCUIndex[] m_CUIndex = null;

    protected void getVolPosInf() throws SJmoException {
        Object obj = m_DataMgr.getDataObj(SJmoDataMacro_IF.STR_GET_VOL_POS);
        if (!(obj instanceof SJmoReplicationPairVolPosInfo)) {
            m_strLog = "[" + getClass().getSimpleName() + "]volume position information is not available";
            putLog(m_strLog);
            throw throwExp(getClass().getSimpleName(), "getVolPosInf");
        }
        volPosInf = (SJmoReplicationPairVolPosInfo) obj;
    }

    /**
     * Data is read from the SVP on every request, so every CU of LDKC 0 is a target.
     */
    protected RJiCUIndex[] getDiffCuIndex() {
        RJiCUIndex[] cuIndex = new RJiCUIndex[SJmoDataMacro_IF.CUMAX_LDKC];
        for (int iCu = 0; iCu < cuIndex.length; iCu++) {
            cuIndex[iCu] = new RJiCUIndex();
            cuIndex[iCu].setCUIndex((short) 0, (short) iCu);
        }
        return cuIndex;
    }
}
