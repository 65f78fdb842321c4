package lanvivan.client.openldevguard.dctl.com;

import java.util.List;

import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

public interface ManageReadWriteDataInterface extends ManageReadDataInterface {

    /**
     * マネージャークラスのデータを更新します。<br>
     * 既存のデータは削除せずにそのまま保持し、追加変更分を加えた形でデータを再構築します。
     *
     * @see #initData
     */
    void updateData();

    /**
     * マネージャークラスのデータの変更情報をクリアします。<br>
     * 既存のデータに変更があるかどうかの判断等で使用します。
     */
    void initChangeData();

    /**
     * データに変更が存在するか否かを返します。<br>
     * この時のデータの対象はＬＤＫＣ単位です。
     *
     * @return trueの場合、変更が存在
     */
    boolean isModify();

    /**
     * データに変更が存在するか否かを返します。<br>
     * この時のデータの対象はＬＤＥＶ単位です。
     *
     * @param ldkcNumber 変更を調べるＬＤＫＣ番号
     *
     * @param cuNumber 変更を調べるＣＵ番号
     *
     * @param ldevNumber 変更を調べるＬＤＥＶ番号
     *
     * @return trueの場合、変更が存在
     *
     */
    boolean isModify(final int ldkcNumber, final int cuNumber, final int ldevNumber);

    /**
     * 適用処理に必要な適用データリストを生成します。
     *
     * @return 適用データ
     *
     * @see #initData
     */
    List makeApplyData();

    /**
     * アプリケーションサーバからの処理結果をエラー情報リストに変換して返します。
     *
     * @param sanRmiOutputInterface アプリケーションサーバからの処理結果
     *
     * @return エラー情報リスト
     */
    List makeErrInfo(SanRmiOutputInterface sanRmiOutputInterface);

}
