/*
 * Fetches ThinImage PVOL information for LDEVs whose volume position bits include 0x400000 and
 * stores it in the data manager. getRmiData loads the position bits and calls getTiPvolLdevIndex
 * to pick targets from the CUs returned by getDiffCuIndex. It queries the agent only when at least
 * one target exists and otherwise returns an empty MRCFgetTiPvolStatus. setModelData checks the
 * type and passes the status along with the m_CUIndex set during that lookup, so getRmiData must
 * run first.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolParam;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolStatus;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 @brief          ThinImage PVOL情報取得クラス。<br>
*/
public class SJmoLocalReplicationTiPvolUpdate
                   extends SJmoDataUpDateByPairVolInf {

    /**
    @brief          ThinImage PVOL情報取得。<br>
                    <br>
    @return         Object 受信データ(MRCFgetTiPvolStatus)
    @exception      SJmoException 取得データがnullの場合
    */
    protected Object getRmiData()
                     throws SJmoException {

        Object                          objRet = null;
        RJiLDEVIndex[] ldevIndex               = null;

        // getVolPosInf runs before getTiPvolLdevIndex, which reads volPosInf for each LDEV; only
        // SJmoException is caught here.
        try{
            // LDEV位置情報取得
            super.getVolPosInf();

            // 対象LDEVインデックスリスト作成
            ldevIndex = getTiPvolLdevIndex();
            // 対象LDEVが無い場合は空のステータスを返す
            if(0 != ldevIndex.length) {
                // ThinImage PVOLパラメーター生成
                MRCFgetTiPvolParam param =
                    new MRCFgetTiPvolParam(ldevIndex);
                MRCFgetTiPvolInfo_IN    input  =
                    new MRCFgetTiPvolInfo_IN(param);

                MRCFgetTiPvolInfo_OUT output = (MRCFgetTiPvolInfo_OUT)
                        m_supAgnt.getDataInf(input,false);
                // A null reply is logged and turned into an exception, which the catch below
                // rethrows unchanged.
                if(null == output) {
                    m_strLog = "[SJmoLocalReplicationTiPvolUpdate]"+
                                                     "getRmi:getDataInf return is [outPut]null";
                    putLog(m_strLog);
                    // new Exception
                    throw throwExp(
                              "SJmoLocalReplicationTiPvolUpdate",
                                                    "getRmiData");
                }

                objRet = output.getDataInf();
            } else {
                 // With no target LDEV the agent is not called, yet setModelData still receives a
                 // status object, built from an empty array.
                 MRCFgetTiPvolInfo[] tiPvolInfo = new MRCFgetTiPvolInfo[0];
                 objRet = new MRCFgetTiPvolStatus(tiPvolInfo);

            }
        }
        catch (SJmoException moExp) {
            throw moExp;
        }
        return objRet;
    }

    /**
    @brief          ThinImage PVOL情報写像。<br>
                    <br>
    @param          Object 受信データ(MRCFgetTiPvolStatus)
    @return         TO-DataMgrクラスメソッドの戻り値
    @exception      SJmoException 受信データがnullまたは不正な型の場合
    */
    protected boolean setModelData(
                                SJmoModelDataMgr dataMgr,
                                Object objRmi)
                        throws  SJmoException{

        boolean  bRet        = true;

        if(null != objRmi) {
            if(objRmi instanceof MRCFgetTiPvolStatus) {

                // TO-DataMgrクラスメソッドで受信データを設定
                try {
                    // The data manager's return value becomes this method's result, so a false
                    // result can only come from there.
                    bRet = dataMgr.setRenewLocalReplicationTiPvolInfo(
                                           (MRCFgetTiPvolStatus)objRmi,m_CUIndex);
                }
                catch (SJmoException moExp) {
                    throw moExp;
                }
            }
            else {
                // Any type other than MRCFgetTiPvolStatus is logged and rejected through throwExp.
                m_strLog = "[SJmoLocalReplicationTiPvolUpdate]"+
                           "setModelData:objRmi not cast MRCFgetTiPvolInfo";
                putLog(m_strLog);
                // new Exception
                throw throwExp(
                          "SJmoLocalReplicationTiPvolUpdate",
                                            "setModelData");
            }
        }
        else {
            m_strLog = "[SJmoLocalReplicationTiPvolUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            // new Exception
            throw throwExp(
                      "SJmoLocalReplicationTiPvolUpdate",
                                        "setModelData");

        }

        return bRet;
    }

    /**
    @brief          ThinImage PVOL対象LDEVインデックス取得。<br>
    @return         RJiLDEVIndex[]
    @exception      SJmoException CUインデックスが取得できない場合
    */
    protected RJiLDEVIndex[] getTiPvolLdevIndex()
        throws SJmoException {

        RJiLDEVIndex[] ldevIndex     = null;
        ArrayList alLdevIndex        = new ArrayList();

        // m_CUIndex is replaced on every call, so the CU set scanned here is also the one later
        // passed to the data manager.
        m_CUIndex = getDiffCuIndex();
        if (m_CUIndex != null) {

            for (int iCuCnt = 0; iCuCnt < m_CUIndex.length; iCuCnt++) {

                RJiCUIndex cuIdx = m_CUIndex[iCuCnt];

                for(int iLdevCnt = 0;
                     iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU;iLdevCnt++) {

                   // The position lookup takes a fresh SJmoLdevIndex per LDEV, built with LDKC
                   // fixed at 0.
                   SJmoLdevIndex ldevIdx = new SJmoLdevIndex();
                   ldevIdx.setLdevIndex((short)0,cuIdx.getSCU(),(short)iLdevCnt);
                   int iVolPosInf = volPosInf.getIVolPosBitMap(ldevIdx);

                   // ThinImage PVOL判定
                   if((iVolPosInf & 0x400000)
                                                                     != 0){
                      // A matching LDEV is copied into the RJiLDEVIndex form that
                      // MRCFgetTiPvolParam takes, keeping its LDKC, CU and LDEV values.
                      RJiLDEVIndex rmiLdevIdx = new RJiLDEVIndex();
                      rmiLdevIdx.setLDEVIndex(ldevIdx.getSLdkc(),ldevIdx.getSCu(),
                                                                      ldevIdx.getSLdev());
                      alLdevIndex.add(rmiLdevIdx);
                   }
                }
            }
        }
        else {
            // Without CU indexes no targets can be chosen, so the method throws; the logged method
            // name is setTiPvolLdevIndex.
            m_strLog = "[SJmoLocalReplicationTiPvolUpdate]m_cuIndex is null";
            putLog(m_strLog);
            // new Exception
            throw throwExp(
                      "SJmoLocalReplicationTiPvolUpdate",
                                        "setTiPvolLdevIndex");

        }
        // 配列へ変換
        ldevIndex = new RJiLDEVIndex[alLdevIndex.size()];

        // Array order follows the scan, CU by CU with LDEV numbers ascending; an empty list gives
        // a zero-length array, which getRmiData checks before calling the agent.
        for (int iLpCnt = 0; iLpCnt < alLdevIndex.size(); iLpCnt++) {
            ldevIndex[iLpCnt] = (RJiLDEVIndex)alLdevIndex.get(iLpCnt);
        }

        return ldevIndex;
    }
}
