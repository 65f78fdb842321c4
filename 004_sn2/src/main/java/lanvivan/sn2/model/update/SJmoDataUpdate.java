package lanvivan.sn2.model.update;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 @brief          モデルデータ更新クラスの基底
                 <br><br>
 @attention      updateはSVPからデータを取得し(getRmiData)、
                 モデルデータマネージャに写像する(setModelData)。
*/
public abstract class SJmoDataUpdate {

    /** モデルデータマネージャ */
    protected SJmoModelDataMgr m_DataMgr = null;

    /** SVPへのエージェント */
    protected SJdsSupplierAgent m_supAgnt = null;

    /** ログ */
    protected String m_strLog = "";

    /**
    @brief         モデルデータを更新する
    @param         dataMgr モデルデータマネージャ
    @return        setModelDataの戻り値
    @exception     SJmoException 取得、写像に失敗した場合
    */
    public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException {
        m_DataMgr = dataMgr;
        m_supAgnt = dataMgr.getSupAgent();
        Object objRmi = getRmiData();
        return setModelData(dataMgr, objRmi);
    }

    /**
    @brief         SVPからデータを取得する
    @return        受信データ
    */
    protected abstract Object getRmiData() throws SJmoException;

    /**
    @brief         受信データをモデルデータマネージャに写像する
    @param         dataMgr モデルデータマネージャ
    @param         objRmi 受信データ
    @return        true:正常
    */
    protected abstract boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException;

    /**
    @brief         ログ出力
    */
    protected void putLog(String strLog) {
        SJmoUtility.putLog(strLog);
    }

    /**
    @brief         内部エラーの例外を作成する
    @param         strClass クラス名
    @param         strMethod メソッド名
    @return        例外(201-23-107000)
    */
    protected SJmoException throwExp(String strClass, String strMethod) {
        return SJmoUtility.getException(201, 23, 107000, strClass, strMethod);
    }
}
