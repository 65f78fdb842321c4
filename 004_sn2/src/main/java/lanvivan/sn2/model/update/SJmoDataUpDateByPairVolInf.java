package lanvivan.sn2.model.update;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 @brief          ペアボリューム位置情報を使うモデルデータ更新クラスの基底
                 <br><br>
 @attention      getVolPosInfでモデルデータマネージャのボリューム位置情報を、
                 getDiffCuIndexで対象CUのインデックスを取得する。
*/
public abstract class SJmoDataUpDateByPairVolInf extends SJmoDataUpdate {

    /** ボリューム位置情報 */
    protected SJmoReplicationPairVolPosInfo volPosInf = null;

    /** 対象CUのインデックス */
    protected RJiCUIndex[] m_CUIndex = null;

    /**
    @brief         ボリューム位置情報を取得する
    @exception     SJmoException モデルデータマネージャに無い場合
    */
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
    @brief         対象CUのインデックスを返す
                   <br><br>
                   データは要求のたびにSVPから読むので、LDKC 0の全CUを対象にする。
    @return        CUインデックス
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
