/*
 * Drives the properties dialog for one HA consistency group. The constructor registers four models
 * by key: a summary, an HA pair table, a detail button and a close-only footer. checkStartData
 * checks that the opener cached a selected-group list whose first entry is a group info.
 * getModelDirect adds five queries, and checkConstructData turns their results into the group info
 * and its sorted pair list for the table and summary. makeDataModel can swap the table for an
 * error-aware table when ALUA apply errors are cached. A select on the detail button fires
 * SELECT_DETAIL, which makeDetailAction answers by opening a pair properties dialog for the
 * selected rows.
 */
package lanvivan.sn2.controller.wizard.replication.remote.hactgprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrHaViewPairPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HAコンシステムグループ プロパティのDataController
 *
 */
public class SJctrHaCtgPropsDC extends SJctrDialogDataController {
    /** 画面ID */
    private static final int DISP_ID = 34664545;

    /**
     * Keys under which the summary, pair table and detail button models are registered;
     * makeDetailAction, checkConstructData and makeDataModel fetch the models back by these same
     * strings.
     */
    private static final String KEY_SUMMARY = "COM_SUMMARY";
    private static final String KEY_TABLE_HA_PAIRS = "COM_TABLE_HA_PAIRS";
    private static final String KEY_DETAIL = "COM_DETAIL";

    /** 選択中のコンシステムグループ情報のキー */
    public static final String KEY_TOP_SELECTED_HACTG = "KEY_SELECTED_CTG";

    /** 全HAペア情報のキー */
    public static final String KEY_ALL_HA_PAIRS = "COM_ALL_HA_PAIRS";

    /** ALUA モード適用時のエラー情報 */
    public static final String KEY_ALUA_APPLY_ERROR = "COM_ALUA_APPLY_ERROR";

    /** 本ダイアログ表示の契機判定キー */
    public static final String KEY_FROM_DISP = "COM_FROM_DISP";
    /** 1:実行確認ダイアログからの参照の場合 */
    public static final int FROM_CONFIRM = 1;
    /** 詳細ボタンの表示判定キー */
    public static final String KEY_DETAIL_DISP = "COM_DETAIL_DISP";
    /** 0:実行確認ダイアログから*/
    public static final int DETAIL_HIDE = 0;
    /** 1:ミラーリスト画面の場合 */
    public static final int DETAIL_SHOW = 1;

    /** ペアプロパティダイアログに渡すオブジェクトのキー */
    private static final String KEY_SELECTED_HA_PAIRS = "KEY_SELECTED_REMOTE_VOL";

    /**
     * HAコンシステムグループ プロパティ画面のメッセージEvent
     */
    public enum HA_CTGPROPS_MSG implements SJctrNotifyState {
        /** 詳細ボタン選択 */
        SELECT_DETAIL,
    }

    /**
     * コンストラクタ.<br>
     * インスタンス作成<br>
     */
    public SJctrHaCtgPropsDC() throws SJcException {
        // The models must be registered here, because checkConstructData and makeDetailAction look
        // them up by key and cast the result without creating them.
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    /**
     * 各部品に対応したデータモデルの生成
     */
    private void initDataModel() {
        // サマリ部のデータモデルを生成
        addDataObjectModel(KEY_SUMMARY, new SJctrHaCtgPropsSummaryModel());

        // HAペア一覧テーブルのデータモデルを生成
        addDataObjectModel(KEY_TABLE_HA_PAIRS, new SJctrHaCtgPropsHaPairsTableModel());

        // 詳細ボタンのデータモデルを生成
        SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
        // Only a select (isSelect true) raises SELECT_DETAIL, so a deselect event opens nothing;
        // initListener routes the message to makeDetailAction.
        detailButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(SJctrHaCtgPropsDC.HA_CTGPROPS_MSG.SELECT_DETAIL);
                }
            }
        });
        // Whether the button is wanted is written separately into manage data as KEY_DETAIL_DISP
        // by checkConstructData; this model itself is always registered.
        addDataObjectModel(KEY_DETAIL, detailButton);

        // フッタ部のデータモデル
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    /**
     * 各EventからのListenerを生成
     */
    private void initListener() {
        // 詳細ボタン選択時
        addMessageEventListener(HA_CTGPROPS_MSG.SELECT_DETAIL, new SJctrRcMessageEventListener() {
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Passes the message straight to makeDetailAction, which reads the table's
                // selection and ignores dstModel.
                makeDetailAction(event, dstModel);
            }
        });
    }

    /**
     * 詳細ボタン選択時の処理。<br/>
     * 選択したHAペアのプロパティダイアログを開く
     *
     * @param event
     *            SJctrMessageEvent
     * @param dstModel
     *            SJctrDataObjectModel<?>
     */
    private void makeDetailAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // A missing table model is only logged and the action returns without opening anything.
        SJctrHaCtgPropsHaPairsTableModel haPairaTableModel = (SJctrHaCtgPropsHaPairsTableModel)getDataObjectModel(KEY_TABLE_HA_PAIRS);
        if (haPairaTableModel == null) {
            getLogUty().putlog("makeDetailAction", "HA Pairs Table is null.");
            return;
        }

        // The selected rows come back as plain objects and are forwarded unchanged; an empty
        // selection logs and returns without a dialog.
        List<Object> haPairVolList = haPairaTableModel.getSelectedRowData();
        int selectedPairsNum = haPairVolList.size();

        if (selectedPairsNum <= 0) {
            getLogUty().putlog("makeDetailAction", "Not selected.");
            return;
        }

        // 選択ペア数の上限チェック
        if (selectedPairsNum > 256) {
            // Up to 256 selected rows pass; for example 257 rows logs this message and throws the
            // exception built from SJctrError, so no dialog is created.
            getLogUty().putlog("makeDetailAction", "Selected Pairs Num is Limit Over.");
            SJctrError err = new SJctrError(210, 22, 206085);
            SJcException exp = err.createException();
            throw exp;
        }

        // The selection is handed to the opened dialog in this map under KEY_SELECTED_HA_PAIRS,
        // whose string value is "KEY_SELECTED_REMOTE_VOL".
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        param.put(KEY_SELECTED_HA_PAIRS, haPairVolList);

        // createDialog builds the related-display object for SJctrHaViewPairPropertiesDC with the
        // map, and addUpdateDisp records it among the displays this action updates.
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrHaViewPairPropertiesDC.class, param);
        addUpdateDisp(dialogRelated);
    }

    /**
     * 入力データの取得するためのクエリ情報を生成する
     *
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#getModelDirect()
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Extends the parent's query set with five queries: pair volume manager, LDEV detail, all
        // resource groups, virtual DKC and virtual LDEV. Each query is built with a null range and
        // an empty filter list, and checkConstructData reads their results through the HA and
        // replication utility getters.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // SJmoHAPairVolInfoMgr を取得する
        SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // SJmoLdevDetail を取得する
        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // SJmoRSGgetAllRsgs を取得する
        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // SJmoHUVMVirtualDkc を取得する
        kind = new SJmoGetHUVMVirtualDkc();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // SJmoHUVMVirtualLdev を取得する
        kind = new SJmoGetHUVMVirtualLdev();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    /**
     * 当画面の初期データに関するチェックを行う。<br>
     *
     * @return boolean
     * 　　初期データの妥当性チェックの結果（true/false）
     *
     * @exception SJcException
     */
    @Override
    public boolean checkStartData() {

        // 選択されたコンシステムグループ情報を取得
        List<?> haCtgInfoList = (List<?>)getProxy().getCache(KEY_TOP_SELECTED_HACTG);
        // Three guards, for a null list, an empty list and a null first element, each log and
        // throw the same remote-replication exception, so the method never returns false; entries
        // after the first are not looked at.
        if (haCtgInfoList == null) {
            logUty.putlog("checkStartData", "Information of data list is null.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
        }
        if (haCtgInfoList.size() == 0) {
            logUty.putlog("checkStartData", "Size of data list is zero.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
        }
        SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)haCtgInfoList.get(0);
        if (haCtgInfo == null) {
            logUty.putlog("checkStartData", "Information of selected data is null.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
        }

        // Reached only when the cached list has a non-null first element, which checkConstructData
        // then casts to SJctrHaCtgInfo again.
        return true;
    }

    /**
     * 当ダイアログの構築に必要な情報を取得し、各データモデルに設定する。
     * @return boolean
     *     初期データの妥当性チェックの結果（true/false）
     */
    @Override
    public boolean checkConstructData() {
        // Every SJcException raised in this block is replaced with the single logical error code
        // 107002 via convRReplicaLogicalErr, so callers never see the inner code.
        try {
            // SJmoHAPairVolInfoMgr を構築
            SJmoHAPairVolInfoMgr haPairMgr = SJctrHaUtility.getSJmoHAPairVolInfoMgr(this);
            // ベースとなる情報を取得
            List<SJmoLdevDetail> ldevDetails = SJctrReplicationUtility.getSJmoLdevDetail(this);
            // These four lists are fetched before the branch; both branches use the virtual LDEV
            // and DKC lists, while the LDEV details and resource groups feed only the normal path.
            List<SJmoRSGgetAllRsgs> allRsgsInfo = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
            List<SJmoHUVMVirtualLdev> virtualLdevList = SJctrHaUtility.getSJmoHUVMVirtualLdev(this);
            List<SJmoHUVMVirtualDkc> virtualDkcList = SJctrHaUtility.getSJmoHUVMVirtualDkc(this);
            // HAペア情報
            List<SJmoHAPairVolInfo> haPairListWithRsg = null;
            // コンシステムグループの情報
            SJctrHaCtgInfo currentHaCtgInfo = null;
            // 本ダイアログが実行確認ダイアログから参照されたか否かチェック
            List<?> fromDisp = (List<?>)getProxy().getCache(KEY_FROM_DISP);
            // The confirm path is taken only when the cached KEY_FROM_DISP list exists and its
            // first element, which must be an Integer, equals FROM_CONFIRM. For example, a cached
            // list holding 1 hides the detail button, and a missing list or one holding 0 takes
            // the normal path.
            if (null != fromDisp && ((Integer)fromDisp.get(0)).intValue() == FROM_CONFIRM) {
                // 実行確認ダイアログからの参照（詳細ボタンは非表示）
                getManageData().setData(KEY_DETAIL_DISP, DETAIL_HIDE);
                // 対象グループの収集したボリュームペアの情報を取得
                haPairListWithRsg = (List<SJmoHAPairVolInfo>)getProxy().getCache(KEY_ALL_HA_PAIRS);
                // 対象グループの情報を取得
                List<?> haCtgInfoList = (List<?>)getProxy().getCache(KEY_TOP_SELECTED_HACTG);
                // In the confirm path no pairs are collected from the manager: both the table's
                // pairs and the group info come from the pair list cached under KEY_ALL_HA_PAIRS.
                SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)haCtgInfoList.get(0);
                currentHaCtgInfo = SJctrHaUtility.getHaCtgInfo(haCtgInfo.getCtgId(), haPairListWithRsg, virtualLdevList, virtualDkcList);
            } else {
                // 通常参照（ミラーリスト画面の場合）
                // 詳細ボタンを表示する
                getManageData().setData(KEY_DETAIL_DISP, DETAIL_SHOW);
                // 対象となるリソースグループを収集
                SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(getOwner(), SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgsInfo));
                // リソースグループ配下のボリュームペアの情報を収集
                haPairListWithRsg = SJctrHaUtility.getHaPairVolInfoList(haPairMgr, rsgUty, ldevDetails);

                // 対象グループの収集したボリュームペアの情報を、すべて使用して対象グループの情報を取得
                List<?> haCtgInfoList = (List<?>)getProxy().getCache(KEY_TOP_SELECTED_HACTG);
                SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)haCtgInfoList.get(0);
                // In the normal path the table's pairs are limited by the resource-group utility.
                // The group info is computed from every pair returned without the resource check,
                // so the summary can count pairs that the table does not list.
                currentHaCtgInfo = SJctrHaUtility.getHaCtgInfo(haCtgInfo.getCtgId(), SJctrHaUtility.getHaPairVolInfoListNoResourceCheck(haPairMgr, ldevDetails), virtualLdevList, virtualDkcList);
            }

            // 対象となるコンシステムグループの情報に沿って、HAペア一覧から一致するHAペア一覧を作成
            List<SJmoHAPairVolInfo> haPairListWithCtgId = SJctrHaUtility.getTargetCtgHAPairVolInfoList(currentHaCtgInfo, haPairListWithRsg);

            // HAペア一覧をソート
            Collections.sort(haPairListWithCtgId, new SJctrHAPairInfoComparator());

            // コンシステムグループ配下のHAペア一覧テーブルに詰める
            SJctrHaCtgPropsHaPairsTableModel haPairsTable = (SJctrHaCtgPropsHaPairsTableModel)getDataObjectModel(KEY_TABLE_HA_PAIRS);
            // The table receives only the pairs that match the group, sorted with
            // SJctrHAPairInfoComparator; the summary's setData throws if currentHaCtgInfo is null.
            haPairsTable.setBasicDataList(haPairListWithCtgId);
            // コンシステムグループのサマリ情報をセット
            SJctrHaCtgPropsSummaryModel summary = (SJctrHaCtgPropsSummaryModel)getDataObjectModel(KEY_SUMMARY);
            summary.setData(currentHaCtgInfo);
        }catch (SJcException e) {
            // 本メソッドでSJcException（コントローラ層例外）が発生した際のなにかしらのチェックエラーは
            // 107002固定で返すものとする。
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }

        // Any failure above leaves by exception, so this method never returns false either.
        return true;
    }


    /**
     * データモデルを生成する。 <br>
     * ALUAモード適用エラー情報がある場合は、エラー情報を含むテーブルに切り替える。 <br>
     *
     * @exception SJcException
     */
    @Override
    public void makeDataModel() {
        // The parent builds its models first; the switch below runs only when a list is cached
        // under KEY_ALUA_APPLY_ERROR, and an empty but non-null list still switches.
        super.makeDataModel();

        // ALUAモード一括適用エラー情報ダイアログからの遷移の時にのみ、ALUAモードのエラー情報カラムを表示したペア一覧表を表示する
        List<SJctrErrorColumnData> errorInfo = (List<SJctrErrorColumnData>) getProxy().getCache(SJctrHaCtgPropsDC.KEY_ALUA_APPLY_ERROR);
        if (null != errorInfo) {
            // エラーの表示を行う。
            SJctrHaCtgPropsHaPairsTableModel haPairsTable = (SJctrHaCtgPropsHaPairsTableModel)getDataObjectModel(SJctrHaCtgPropsDC.KEY_TABLE_HA_PAIRS);
            // エラー情報まで含むテーブルへ切り替えて表示する。
            SJctrErrorTableModel errTable = new SJctrErrorTableModel();
            // The error table replaces the pair table under the same key before it is initialized,
            // and the old table is kept in a local variable and wrapped by initialize. From then
            // on, lookups by KEY_TABLE_HA_PAIRS return the error table.
            addDataObjectModel(SJctrHaCtgPropsDC.KEY_TABLE_HA_PAIRS, errTable);
            errTable.initialize(haPairsTable, errorInfo, new SJctrErrorColumnDataComparator());
            errTable.makeDataModel();
        }
    }


}
