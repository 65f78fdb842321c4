/*
 * Collects the LDEVs whose detail record has volume type 3, asks the remote agent for their
 * reserved-page data, and passes the reply to the data manager. getRmiData reads the LDEV detail
 * array held by m_DataMgr and builds one RJiLDEVIndex for each matching LDEV. It sends all of them
 * in a single POOLgetAOUVolReservedPage_IN request and returns the reply's data object.
 * setModelData then accepts only a Robj_interface_POOLgetAOUVolReservedPage array and hands it to
 * setRenewHdpVolReservedPage. Each failure is logged through putLog and comes out as the exception
 * built by throwExp.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_POOLgetAOUVolReservedPage;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolReservedPage_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolReservedPage_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 @brief          HDPボリューム予約ページUpdateクラス
                 <br><br>
 @attention      AOUボリュームの予約ページ情報を取得する。
*/
public class SJmoHdpVolReservedPageUpdate extends SJmoDataUpdate_OnlyDPUsed {

    /**
     * Volume type value that selects an LDEV for the request; getByVolumeType is compared against
     * it directly.
     */
    private final static byte VOLKIND_AOU = 3;

    /**
    @brief         AOUボリューム予約ページ取得
                   <br><br>
    @return        Object 受信データ(配列)
    @exception     取得に失敗した場合はログを出力して
                   SJmoExceptionをスローする。
    */
    protected Object getRmiData() throws SJmoException {

        // Raw list of matching indexes in scan order; its size fixes the length of the array sent
        // in the request.
        ArrayList alLdevIn = new ArrayList();
        RJiLDEVIndex[] ldevin = new RJiLDEVIndex[0];

        try {
           SJmoDataIndex_IF[] objHdpVol =
               ( SJmoDataIndex_IF[] )m_DataMgr.getDataObj(
                 SJmoGetLdevDetail.class.getName());
           // AOUボリュームのみ抽出
           for(int iCnt = 0; iCnt < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC; iCnt++) {

               // Empty slots in the detail array are skipped, so only populated entries are
               // checked for the volume type.
               if(null != objHdpVol[iCnt]) {

                   SJmoLdevDetail hdp = (SJmoLdevDetail)objHdpVol[iCnt];

                   // ボリュームタイプがAOUかチェック
                   if(VOLKIND_AOU == hdp.getByVolumeType()) {

                       // LDEVIndex隔離
                       RJiLDEVIndex ldev = new RJiLDEVIndex();
                       // The index copies the detail's LDKC, CU and LDEV numbers unchanged.
                       ldev.setLDEVIndex(hdp.getSLdkc(), hdp.getSCu(), hdp.getSLdev());
                       alLdevIn.add(ldev);
                   }
               }
           }


           // Copies the list into a typed array; with no matching LDEV the request still goes out,
           // carrying a zero-length array.
           ldevin = new RJiLDEVIndex[alLdevIn.size()];
           for(int iCnt = 0; iCnt < alLdevIn.size(); iCnt++) {
                ldevin[iCnt] = (RJiLDEVIndex)alLdevIn.get(iCnt);
           }

           // 受信データ形(入力)

           POOLgetAOUVolReservedPage_IN   input  =
               new POOLgetAOUVolReservedPage_IN();
           input.setLdevInfo((Robj_interface_RJiLDEVIndex[])ldevin);

           // 受信データ形(出力)
           POOLgetAOUVolReservedPage_OUT output =
                (POOLgetAOUVolReservedPage_OUT)m_supAgnt.getDataInf(input, false);

          // Nullチェック
          if(null == output) {

               // log metote invoke
               m_strLog = "[SJmoHdpVolReservedPageUpdate]getRmi:getDataInf return is null";
               // A null reply is logged here and thrown; the catch below logs again and throws a
               // fresh exception, so callers see the catch's exception.
               putLog(m_strLog);
               // new Exception
               throw throwExp(
                         "SJmoHdpVolReservedPageUpdate",
                         "getRmiData");
          }

          // 受信データ写像(dataObject)
          return output.getDataObject();

        }
        catch (Exception e) {

           // Any exception from the block ends up here, including the one thrown for a null reply
           // and any from the scan or the agent call, and is replaced by a new SJmoException from
           // throwExp.
           m_strLog = "[SJmoHdpVolReservedPageUpdate]internal error";
           putLog(m_strLog);
           throw throwExp(
                         "SJmoHdpVolReservedPageUpdate",
                         "getRmiData");
        }

    }

    // 写像
    /**
    @brief         AOUプール写像メソッド
                   <br><br>
    @param         objRmi 受信データ(配列)
    @return        :True-正常
    @exception     項目設定部は、TO-DataMgrクラスメソッド呼び出しで
                   スローした例外をそのままスローする。
    */
    protected boolean setModelData( SJmoModelDataMgr dataMgr,
                                               Object objRmi) throws SJmoException {
        boolean bRet = true;
        /* 1.引数に対して異常なデータ(null、項目外クラス型)が指定された場合は、
                 常駐ログを出力してSJmoExceptionをスローして処理を終了する。*/
        if (null != objRmi) {

            // Only an array of the reserved-page interface type is accepted; other types and null
            // are logged and rejected through throwExp.
            if(objRmi instanceof Robj_interface_POOLgetAOUVolReservedPage[]) {

                /* 6.TO-DataMgrクラスメソッドをコールして、自DataUpdateクラスの
                   設定項目の更新・取得データの書き込みを行う。
                   ＜更新メソッド＞
                   [引数1]入力引数1.
                   １．TO-DataMgrクラスメソッドがスローした例外は、
                      自メソッド元へ引き上げる。(catch句でcatchし、そのままスローする)）*/
                try {
                    // The data manager's own SJmoException is rethrown unchanged; on success the
                    // method returns true.
                    dataMgr.setRenewHdpVolReservedPage(
                           (Robj_interface_POOLgetAOUVolReservedPage[])objRmi);
                }
                catch (SJmoException moExp) {
                    throw moExp;
                }
            }
            else {
                // log metote invoke
                m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:Invalid Class：" +
                           objRmi.getClass().getName();
                putLog(m_strLog);
                // new Exception
                throw throwExp(
                          "SJmoHdpVolReservedPageUpdate",
                                            "setModelData");
            }
        }
        else {
            // log metote invoke
            m_strLog = "[SJmoHdpVolReservedPageUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            // new Exception
            throw throwExp(
                      "SJmoHdpVolReservedPageUpdate",
                                        "setModelData");
        }
        /* 7.処理終了。*/
        return bRet;
    }
}
