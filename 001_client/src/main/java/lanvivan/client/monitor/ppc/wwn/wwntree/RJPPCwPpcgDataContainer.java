package lanvivan.client.monitor.ppc.wwn.wwntree;

/***************************************************************************/
/* WWN操作パネルのテーブルデータ                                    */
/***************************************************************************/
public class RJPPCwPpcgDataContainer {

	/**---------- データメンバ ----------*/
    // ニックネーム
    public String m_szNickName= null;
    // 現在IO毎秒
    public Long m_nCurrentIO = null;
    // 現在IO毎秒A（平均値）
    public Long m_nAverageIO = null;
    // 現在IO毎秒M（最大値）
    public Long m_nMaximumIO = null;
    // 現在MB毎秒
    public Long m_nCurrentMB = null;
    // 現在MB毎秒A（平均値）
    public Long m_nAverageMB= null;
    // 現在MB毎秒M（最大値）
    public Long m_nMaximumMB= null;
    // ポート
    public String m_szPortName= null;
    // ポートグループ
    public String m_szPPCGroupName= null;

    //アトリビュート
    public String m_szAttribute = null;
    //しきい値IO  
    public java.lang.Long m_nThresholdIO= null;
    //しきい値MB  
    public java.lang.Long m_nThresholdMB= null;
    //上限値ＩＯ
    public java.lang.Long m_nUpperIO= null;
    //上限値ＭＢ
    public java.lang.Long m_nUpperMB= null;
}
