/*
 * Provides the table data model for the confirmation screen of external path group settings.
 * setModelData, through setConfirmData, registers port details, target port managers and iSCSI
 * target path info from the first cached confirm data object. getBasicDataList returns that
 * object's path info list as the table rows. initTable lays out priority, path name and path type
 * columns followed by an external group holding IP address and WWN/iSCSI name. No model filter or
 * range is built, so the rows are exactly what the confirm data holds.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;

/**
 * 外部パスグループ設定 - 指定確認画面 データモデル。
 * 
 * <p><B>責務：</B>
 * <ul>
 * <li>外部パスグループ設定 - 指定確認画面のテーブルデータモデルを提供します。
 * </ul>
 * </p>
 */

public class SJctrEditExtPathsConfirmTableModel extends SJctrTableDataModel {

    /** リソースキー 外部パスグループ作成ボタン。**/
    public static final String KEY_CREATE_EXTPATHGRP =
            "COM_PATH_BTN";
    /** リソースキー パス名。**/
    private static final String KEY_PTNAME =
            "COM_COL_PTNAME";
    /** リソースキー パスタイプ。**/
    public static final String KEY_PTTYPE =
            "COM_COL_PTTYPE";
    /** リソースキー External。**/
    public static final String KEY_EXT =
            "COM_COL_EXT";
    /** リソースキー IPアドレス。**/
    public static final String KEY_IP_ADDRESS =
            "COM_COL_IP_ADDRESS";
    /** リソースキー ＲＩ/ＩＴ Name (WWN/iSCSI Name)。**/
    public static final String KEY_WWN_ISCSI_TARGET_NAME =
            "COM_COL_WWN_ISCSI_TARGET_NAME";
    /** リソースキー 優先度。**/
    private static final String KEY_PRIORITY =
            "COM_COL_PRIORITY";


    /**
     * 基本情報リスト取得を行う。
     * @param infoDataObjCls 変換クラスインスタンス
     * @return 基本情報データオブジェクトリスト
     */
    public List<?> getBasicDataList(Class<?> infoDataObjCls) {

        // 変数定義
        List<?> retlist = null;

        // データコントローラ
        SJctrEditExtPathGrpsConfirmDC dc = (SJctrEditExtPathGrpsConfirmDC)getDataController();

        // 親Modelのキャッシュデータ取得
        List<?> list = dc.getCache(
                SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);
        // Reads the cache through the data controller cast to SJctrEditExtPathGrpsConfirmDC and
        // takes the first entry with no null or empty check, so a confirm data object must already
        // be cached; infoDataObjCls is not used.
        SJctrEditExtPathGrpsConfirmData confirmData =
                (SJctrEditExtPathGrpsConfirmData) list.get(0);

        // パス情報取得
        retlist = confirmData.getPathInfo();

        // The path info list is returned as the confirm data holds it, with no copy or sort, so
        // rows appear in the stored order.
        return retlist;

    }


    /**
     * 基本情報フィルター作成。
     * @param infoDataObjCls 基本情報
     * @return 基本情報フィルター
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> infoDataObjCls) {
         // Returns null for every basic data kind, so no filter is built for this model.
         return null;
    }

    /**
     * 基本情報レンジ作成。
     * @param infoDataObjCls 基本情報
     * @return 基本情報データオブジェクトレンジ
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> infoDataObjCls) {
        // Likewise returns null for every kind, so no range is built.
        return null;
    }


    /**
     * テーブルのカラム設定。
     */
    @Override
    protected void initTable() {

        // 優先度カラム
        addColumn(new SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey(
                KEY_PRIORITY));

        // パス名カラム
        addColumn(new SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(
                KEY_PTNAME));

        // 外部パスタイプカラム
        addColumn(new SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey(
                KEY_PTTYPE));

        // 外部カラム
        SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
        // Same parts id and Ext key as the external group in the iSCSI confirmation tables, so
        // this header matches theirs.
        external.setPartsId("EXTERNAL3");
        // The external parent column is registered before its IP address and WWN/iSCSI name
        // children are attached, placing both under the Ext header after the path type column.
        addColumn(external);

        // IPアドレス
        SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey ipAddr =
                new SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey(
                        KEY_IP_ADDRESS);
        // IP address comes first within the external group, followed by the WWN/iSCSI name.
        external.addColumn(ipAddr);

        // WWN/ISCSI TARGET
        SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey wwnITName =
                new SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey(
                        KEY_WWN_ISCSI_TARGET_NAME);
        external.addColumn(wwnITName);

    }

    /**
     * 親モデルの設定を行う。
     * 
     * @param map 基本情報、属性情報、フィルタ、順序
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> map) {

        // The incoming map is ignored and the parent is set up from an empty map; the confirm data
        // is then registered through setConfirmData.
        Map<SJctrGetDirectWrapper, List<?>> models = new HashMap<SJctrGetDirectWrapper, List<?>>();

        //親モデルの設定
        super.setModelData(models);

        // データ取得
        List<?> confirmDataList = getDataController().getProxy().getCache(
                SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);
        // When no confirm data is cached, the event is logged and only the empty parent setup
        // remains.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }

        // Unlike getBasicDataList, this path reads the cache via the proxy and checks it before
        // use; only the first entry is taken.
        SJctrEditExtPathGrpsConfirmData confirmData =
                (SJctrEditExtPathGrpsConfirmData) confirmDataList.get(0);

        // モデルデータに各種データを設定
        setConfirmData(confirmData);

    }

    /**
     * 確認データをモデルに設定。
     * @param confirmData 基本情報取得確認データ
     */
    public void setConfirmData(SJctrEditExtPathGrpsConfirmData confirmData) {
        //ポート詳細情報
        setBasicData(SJmoGetPortDetail.class,
                confirmData.getPortDtlInfo());
        //外部ターゲット情報
        setBasicData(SJmoGetExdTargetPortInfoMgr.class,
                confirmData.getTargetPortMgr());
        //ＩＳＣＳＩターゲットパス情報
        setBasicData(SJmoGetPortIscsiTargetPathInfo.class,
                confirmData.getiSCSITargetPathInfo());
    }
}
