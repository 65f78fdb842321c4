package lanvivan.client.monitor.ppc.wwn.wwntree;

/***************************************************************************/
/* PPCグループのWWN一覧のテーブルデータ                                    */
/***************************************************************************/
public class RJPPCwWwnDataContainer {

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
    //上限値IO
    public java.lang.Long m_nUpperIO= null;
    //上限値MB
    public java.lang.Long m_nUpperMB= null;
}
