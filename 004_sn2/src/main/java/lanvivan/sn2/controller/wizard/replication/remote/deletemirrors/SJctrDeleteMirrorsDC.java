/*
 * Builds and validates the data for a wizard that deletes remote replication mirrors, then hands
 * the chosen rows on as confirm data. The constructor registers the table, delete-mirror and
 * footer data models, and getModelDirect asks for six kinds of storage data. checkStartData checks
 * the selections held in the proxy cache. checkConstructData then fills the table model in one of
 * two ways: from the cached mirror selection, or, when the top window's display ID is 13314, from
 * cached pairs mapped onto their journal mirrors. checkEndData reads the selected delete mode,
 * runs a port and resource group check for mode key 0, and puts a confirm data object into the
 * cache. The pair path also fills pairPositionMap, and checkEndData forwards that map, so
 * checkConstructData must run before checkEndData.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * リモートレプリケーション ミラーの削除ウィザードデータ実装DCクラス
 */
public class SJctrDeleteMirrorsDC extends SJctrWizardDataController {
	
	/** 画面タイトルのガイダンスキー。 */
    private static final String DISP_TITLE = "DELETE_MIRROR";

    /** ウィザード_リモートレプリケーション_ミラーの削除_ウィザード。 */
    private static final int DISP_ID = 18552129;

    /** 選択済みミラー情報テーブルデータモデルキー。 */
    private static final String KEY_TABLE = "COM_DEL_MIRROR_TABLE";

    /** ミラー_ミラーの削除 選択済みミラー情報DataModel。 */
    private static final String KEY_DELETE_MIRROR_MODEL = "COM_DEL_MIRROR_MODEL";

    /** ペアポジション情報。 */
    private Map<String, Integer> pairPositionMap = new HashMap<String, Integer>();



    /**
     * コンストラクタ。
     *
     */
    public SJctrDeleteMirrorsDC() {
        // The parent receives the wizard display ID first; initDataModel must run right after it
        // so every key looked up by the check methods is already registered.
        super(DISP_ID);
        initDataModel();

    }

    /**
     * 
     * {@inheritDoc}
     * 
     * 
     */
    @Override
    public String getDispName() {

        // The title is looked up through the guidance key DISP_TITLE, not stored as literal text.
        return getComUtility().getGuidance(DISP_TITLE);
    }

    /**
     * 
     * {@inheritDoc}
     * 
     * 
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Starting from the parent's set keeps its requests. Each request added below has a null
        // range and an empty filter list, so none of them narrows what is fetched.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF kind = null;
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = null;
        
        kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        // Each request gets its own new filter list, so no two SJmoGetDirect objects share a list
        // instance; only the kind changes between blocks.
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        kind = new SJmoGetRSGgetAllRsgs();
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        kind = new SJmoGetLdevDetail();
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        kind = new SJmoGetPortLunInfo();
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        // The set returned holds the parent's entries plus the six requests added here.
        return set;
    }

    /**
     * DataObjectModel初期化処理
     */
    private void initDataModel() {
    	
        // checkConstructData and checkEndData later cast the objects under these keys to
        // SJctrDeleteMirrorsTableModel and SJctrDeleteMirrorsDataModel, so the registered types
        // must match those casts.
        addDataObjectModel(KEY_TABLE, new SJctrDeleteMirrorsTableModel());
        addDataObjectModel(KEY_DELETE_MIRROR_MODEL, new SJctrDeleteMirrorsDataModel());

        /*
         * フッター用のDataModelを追加します。
         */
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
        
    }
    
    /**
     * ウィザード開始時チェック処理
     * 
     * @return boolean true：問題ない場合 false:問題ある場合
     */
    @Override
    public boolean checkStartData() {
        
        boolean ret = true;
        // KEY_SELECTED_MIRROR is checked for every launch, including the display ID 13314 case
        // where the table is later built from pairs instead.
        List<?> viewDataList = (List<?>)getProxy().getCache("KEY_SELECTED_MIRROR");
        // A null list and an empty list fail the same way, with the same error triple. The method
        // throws instead of returning false, so ret is never changed.
        if (null == viewDataList) {
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(
                210, 
                22, 
                107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == viewDataList.size()) {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(
                    210, 
                    22, 
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // The pair list in KEY_SELECTED_REMOTE_VOL must also be non-empty only for display ID
        // 13314, the same ID that sends checkConstructData into its pair branch.
        if (getTopWindow().getDisplayID() == 
            13314) {
            
            // ペア画面から起動された場合、選択されたペアリストをチェック
            List<?> pairsList = (List<?>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
            if (null == pairsList) {
                logUty.putlog("checkStartData", "Pairs list data is null.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
            }
            if (0 == pairsList.size()) {
                logUty.putlog("checkStartData", "Size of pairs list data is zero.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
            }
        }
        
        // The method can return only true; every failed check leaves by an exception.
        return ret;
    }
    
    /**
     * ウィザード開始時データ構築処理
     * 
     * @return boolean true：問題ない場合 false:問題ある場合
     */
    @Override
    public boolean checkConstructData() {
        
        // Every SJcException raised inside, from the utility checks or from the explicit throws,
        // is wrapped by convRReplicaLogicalErr with 107002 at the end of the method.
        try {
            
            // Mirror情報管理クラスの取得
            SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = 
                SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
            
            // ペア画面以外から起動された場合は、選択されたミラー情報を元に構築する
            if (getTopWindow().getDisplayID() != 
                13314) {
                
                // 選択されたミラー情報リストが含まれるキャッシュの取得
                List<SJmoMirrorIndex> viewData = 
                    (List<SJmoMirrorIndex>)getProxy().getCache("KEY_SELECTED_MIRROR");
                // 該当リストからミラー情報オブジェクトリストを取得
                List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist = 
                    SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo(viewData, allJnlInfo);
                
                // ミラーの使用しているVolがSVol・Typicalの場合エラーとチェック
                SJctrRemoteReplicationUtility.checkMirrorTypicalVolRs(this, mirrorExist);
                
                // ローカルとリモート間のコピータイプチェック
                int jnlType = SJctrRemoteReplicationUtility.checkCopyTypeForMirror(mirrorExist, allJnlInfo);
                // A result of -1 from checkCopyTypeForMirror means the mirrors do not share one
                // journal type. Any other value is stored as the data model's journal type further
                // down.
                if (jnlType == -1) {
                    logUty.putlog("checkConstructData", "Journal type is mixed.");
                    SJctrError err = new SJctrError(
                        210, 
                        22, 
                        206010);
                    SJcException exp = err.createException();
                    throw exp;
                }
                
                // Mirror属性チェック
                boolean attribute = 
                    SJctrRemoteReplicationUtility.checkMirrorAttributeMaster(mirrorExist, false);
                // The attribute check is called with false. A failed check throws, and the error
                // code depends on the top window's display ID.
                if (!attribute) {
                    if (13314 == getTopWindow().getDisplayID()) {
                        logUty.putlog("constructConfirmData", "Contained invalid mirror attribute.(ErrorLevel5)");
                        SJctrError err = new SJctrError(
                            210, 
                            22, 
                            206067);
                        SJcException exp = err.createException();
                        throw exp;
                    } else {
                        logUty.putlog("constructConfirmData", "Contained invalid mirror attribute.(ErrorLevel4)");
                        SJctrError err = new SJctrError(
                            210, 
                            22, 
                            206006);
                        SJcException exp = err.createException();
                        throw exp;
                    }
                }
                
                // Mirror状態チェック
                boolean st = SJctrRemoteReplicationUtility.checkDeleteMirrorStatus(mirrorExist);
                // The status check runs only after the attribute check has passed. A failed check
                // throws, and the error code depends on the display ID in the same way as above.
                if (!st) {
                    if (13314 == getTopWindow().getDisplayID()) {
                        logUty.putlog("constructConfirmData", "Contained invaid Mirror Status.(ErrorLevel5)");
                        SJctrError err = new SJctrError(
                            210, 
                            22, 
                            206050);
                        SJcException exp = err.createException();
                        throw exp;
                    } else {
                        logUty.putlog("constructConfirmData", "Contained invaid Mirror Status.(ErrorLevel4)");
                        SJctrError err = new SJctrError(
                            210, 
                            22, 
                            206015);
                        SJcException exp = err.createException();
                        throw exp;
                    }
                }
                
                // 該当ミラーリストのItemDataModelを取得
                SJctrDeleteMirrorsDataModel dataModel = 
                    (SJctrDeleteMirrorsDataModel)getDataObjectModel(KEY_DELETE_MIRROR_MODEL);
                // ModelにJNLタイププロパティセットする
                dataModel.setJnlType(jnlType);

                // 先頭のMirror情報を元に、強制削除の可否を判断
                boolean forceDel = judgeDeleteMode(mirrorExist.get(0));
                dataModel.setForceDeleteFlg(forceDel);
                
                // 該当ミラーリストのTableDataModelを取得
                SJctrDeleteMirrorsTableModel table = 
                    (SJctrDeleteMirrorsTableModel)getDataObjectModel(KEY_TABLE);
                
                // TableModelにBasicData設定
                table.setBasicDataList(mirrorExist);
                
            } else { // ペア画面から起動された場合は、選択されたペア情報を元に構築する
                
                // 選択されたペアリストが含まれるキャッシュの取得
                List<SJmoUniversalReplicatorPairVolInfo> parisList = 
                    (List<SJmoUniversalReplicatorPairVolInfo>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
                
                // 該当リストからペア情報リストを取得
                List<SJmoUniversalReplicatorPairVolInfo> pairExist = SJctrRemoteReplicationUtility.checkAndGetExistUrPairVolInfo(
                        parisList, SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this));
                
                // ペアに関するミラー情報リストを取得
                List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList = getMirrorListFromPair(pairExist, allJnlInfo);
                
                // ミラーリスト情報をソート
                Collections.sort(mirrorList);
                
                // コピータイプチェック
                int copyType = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(pairExist);
                // The copy type check comes after getMirrorListFromPair. So if it throws,
                // pairPositionMap may already hold entries from this run.
                if (copyType == -1) {
                    logUty.putlog("checkConstructData", "Copytype Of Pair is mixed.");
                    throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206010);
                }
                
                SJctrDeleteMirrorsDataModel dataModel = (SJctrDeleteMirrorsDataModel)
                    getDataObjectModel(KEY_DELETE_MIRROR_MODEL);
                // In the pair path, the copy type shared by the pairs is stored as the journal
                // type read later by checkEndData.
                dataModel.setJnlType(copyType);
                
                // ミラー属性がInitialでない場合のみmirrorの状態チェックを行う
                if (SJctrRemoteReplicationUtility.isInitialOfMirrorAttribute(mirrorList)) {
                    // When isInitialOfMirrorAttribute is true, checkMirrorStateForURPair is
                    // skipped completely, and force delete is fixed to false.
                    dataModel.setForceDeleteFlg(false);
                } else {
                    // Mirror状態チェック
                    checkMirrorStateForURPair(mirrorList);
                    // mirrorList was sorted with Collections.sort, so the first element is the
                    // lowest mirror by compareTo, and that mirror decides the flag.
                    boolean forceDel = judgeDeleteMode(mirrorList.get(0));
                    dataModel.setForceDeleteFlg(forceDel);
                }
                
                // 該当ミラーリストのTableDataModelを取得
                SJctrDeleteMirrorsTableModel table = 
                        (SJctrDeleteMirrorsTableModel)getDataObjectModel(KEY_TABLE);
                
                // TableModelにBasicData設定
                table.setBasicDataList(mirrorList);
            }
            
            // Reached only when neither branch threw.
            return true;
            
        } catch (SJcException e) {
            
            // The caught exception is converted with code 107002, which marks a failure during
            // data construction.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
                    107002);
        }
    }
    
    /**
     * ウィザード終了時データチェック処理
     * 
     * @return boolean true：問題ない場合 false:問題ある場合
     */
    @Override
    public boolean checkEndData() {
        
        // Any SJcException from the checks below is converted with 107003 by the catch at the end.
        try {
            
            // 引継ぎ情報クラスインスタンス生成
            SJctrDeleteMirrorsConfirmData confirmData = new SJctrDeleteMirrorsConfirmData();
            
            // TableモデルDataModelの取得
            SJctrDeleteMirrorsTableModel table = 
                (SJctrDeleteMirrorsTableModel)getDataObjectModel(KEY_TABLE);
            
            // 情報取り込み画面のDataModel取得
            SJctrDeleteMirrorsDataModel dataModel = 
                (SJctrDeleteMirrorsDataModel)getDataObjectModel(KEY_DELETE_MIRROR_MODEL);
            
            // 削除モードの取得
            SJctrComboBoxDataModel delMode = 
                (SJctrComboBoxDataModel)dataModel.getDataModel("COM_DELETE_MODE");
            // 選択された削除モードのキーを取得
            int idelMode = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(delMode);
            
            // Tableモデル情報リストの取得
            List<?> selectedList = table.getAllRowData();
            
            // The port and resource group check on the mirrors' management volumes runs only for
            // delete-mode key 0; every other key skips it. The table rows are passed through a raw
            // List cast.
            if (idelMode == 0) {
                // 通常削除のポート・RGチェック
                // ミラー管理情報MGRの取得
                SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = 
                    SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
                // リソースグループユーティリティの取得
                SJctrResourceGroupUtility rsgUty = 
                    SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(this);

                // ミラーに使用されている管理用ボリュームがレプリケーションで使用可能なポート及びリソースグループに存在するかどうかのチェック
                SJctrRemoteReplicationUtility.checkMirrorPortRs((List) selectedList, mrcuMgr, rsgUty);
            }
            
            // 引き継ぎ情報にTableModelリスト情報を設定
            confirmData.setMirrorsInfo((List) selectedList);
            // 引き継ぎ情報クラスにJNLタイプを設定
            confirmData.setJnlType(dataModel.getJnlType());
            // 引継ぎ情報クラスに削除モードを設定
            confirmData.setDeleteMode(idelMode);
            
            // 引継ぎ情報クラスに必要データを設定
            confirmData.setNeedData(this);
            
            // ペアポジション情報を引継ぎ情報クラスに設定
            confirmData.setPairPositionMap(pairPositionMap);
            
            // The confirm data goes into the cache as a one-element list keyed by the
            // SJctrDeleteMirrorsConfirmData class. The pairPositionMap passed just before gets
            // entries only from the pair path of checkConstructData.
            List<SJctrDeleteMirrorsConfirmData> confirmDataList = new ArrayList<SJctrDeleteMirrorsConfirmData>();
            confirmDataList.add(confirmData);
            putCache(SJctrDeleteMirrorsConfirmData.class, confirmDataList);
            
            // 表示更新チェック時のフラグ修正
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
            // true is returned only after the finish-change-check flag has been reset to false
            // through setFinishChangeCheck.
            return true;
            
        } catch (SJcException e) {
            
            // Failures at the end of the wizard are converted with code 107003, unlike the 107002
            // used during construction.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
                107003);
        }
    }
    
    /**
     * ミラー情報から強制削除フラグを判定
     * @param mirrorInfo ミラー情報
     * @return boolean 強制削除フラグ
     */
    private boolean judgeDeleteMode(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {
        
        // rtn becomes false only when delta is 0 and the status is in
        // MIRROR_STAUTS_HALTING_STOPPING. Example: with delta 1 the result is true whatever the
        // status; with delta 0 and a status outside the set it is also true.
        boolean rtn = true;
        
        if (mirrorInfo.getDelta() == 0) {
            // ミラーの状態を取得
            int iStatus = mirrorInfo.getStatus();
            // 停止中・停止処理中の状態の場合はfalseを設定
            if (SJctrRemoteReplicationDataMacro.MIRROR_STAUTS_HALTING_STOPPING.contains(iStatus)) {
                rtn = false;
            }
        }
        
        // The result is stored as the data model's force-delete flag by both branches of
        // checkConstructData.
        return rtn;
    }

    /**
     * ペア経由のミラーに対し状態チェック
     * @param mirrorList ミラー情報リスト
     */
    private void checkMirrorStateForURPair(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList) {

        /** ミラーの使用しているVolがSVOLまたはTypicalの場合エラーとチェック */
        SJctrRemoteReplicationUtility.checkMirrorTypicalVolRs(this, mirrorList);

        /** ミラーの属性チェックを行う */
        boolean attribute = 
            SJctrRemoteReplicationUtility.checkMirrorAttributeMaster(mirrorList, false);
        // Unlike the mirror-selection path, this check always uses code 206067. It runs after the
        // SVOL/Typical volume check, so the first of the three checks to fail decides the error.
        if (!attribute) {
            logUty.putlog("checkConstructData", "Contained invalid mirror attribute.(ErrorLevel5)");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
                        206067);

        }

        /** ミラーの状態チェックを行う */
        boolean st = SJctrRemoteReplicationUtility.checkDeleteMirrorStatus(mirrorList);
        // The status check runs only when the attribute check passed, and it always fails with
        // code 206050 on this path.
        if (!st) {
            logUty.putlog("checkConstructData", "Contained invaid Mirror Status.(ErrorLevel5)");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
                        206050);

        }
    }
    
    /**
     * mirrorの情報をマージする
     * PairInfoを元にミラー情報を個別にアップデートする
     * 
     * @param mirrorInfo マージ先のミラー情報
     * @param pairInfo ペア情報
     */
    private void mergeMirrorInfoFromPair(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo, SJmoUniversalReplicatorPairVolInfo pairInfo) {
        
        // The mirror's journal group ID, its two mirror ID fields, serial number, LDKC and model
        // ID are overwritten from the pair. Attribute and status are both reset to 0.
        mirrorInfo.setIJnlGroupId(SJctrRemoteReplicationUtility.getJnlIdFromPair(pairInfo));
        mirrorInfo.setMirrorId(pairInfo.getMirrorId());
        mirrorInfo.setIMirrorId(pairInfo.getMirrorId());
        mirrorInfo.setAttribute(0);
        mirrorInfo.setStatus(0);
        mirrorInfo.setPairSN(pairInfo.getPairSN());
        // LDKC always comes from the pair's S-side value, whatever the local pair position is.
        mirrorInfo.setLdkc(pairInfo.getSLdkc());
        mirrorInfo.setModelId(pairInfo.getModelId());
        // The pair position decides which data-volume side gets the LU path worked out locally and
        // which side takes the path stored in the pair.
        int localPairPos = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
        int copyType = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVolInfo(pairInfo);
        SJmoLdevDetail ldev = SJctrRemoteReplicationUtility.getSJmoLdevDetailFromUrPairInfo(pairInfo);
        List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
        List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
        // The LDEV-to-LU-path map is rebuilt from the port-LUN and LDEV detail lists each time
        // this method runs, that is, once for each merged pair.
        Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDetailList);
        // 0:ローカルがPVOL 1:ローカルがSVOL
        if (localPairPos == 0){
            // Position 0: the P side is resolved from the local LDEV through the map, and the S
            // side uses the pair's SVOL LU path.
            mirrorInfo.setPDataVol(SJctrRemoteReplicationUtility.getLuPathFromLdev(ldev, copyType, ldevLUPathMap));
            mirrorInfo.setSDataVol(pairInfo.getSVolLuPath());
        } else if (localPairPos == 1){
            // Position 1: the reverse; the pair supplies the PVOL path and the local LDEV supplies
            // the S side.
            mirrorInfo.setPDataVol(pairInfo.getPVolLuPath());
            mirrorInfo.setSDataVol(SJctrRemoteReplicationUtility.getLuPathFromLdev(ldev, copyType, ldevLUPathMap));
        } else {
            // Any other position only logs a warning, and both data-volume fields keep the values
            // they already had.
            SJctrLogUty.warn("SJctrDeleteMirrorsDC", "mergeMirrorInfoFromPair", "PairPosition is Invalid.");
        }
    }
    
    /**
     * pair情報から対応するmirrorを取り出す
     * 
     * @param pairsList ペア情報リスト
     * @param allJnlInfo ジャーナル情報管理クラス
     * @return ミラー情報リスト
     */
    private List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorListFromPair(List<SJmoUniversalReplicatorPairVolInfo> pairsList, 
            SJmoUniversalReplicatorJnlGrpMgr allJnlInfo) {
        // One entry is added for each pair whose journal is missing, plus one for each distinct
        // mirror found through an existing journal.
        List<SJmoUniversalReplicatorJnlGrpMirror> retList = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
        for (SJmoUniversalReplicatorPairVolInfo pairInfo : pairsList){
            // The mirror index taken from the pair gives the journal group ID used to look up the
            // journal, and the mirror ID used as a list position below.
            SJmoMirrorIndex mirrorIndex = SJctrRemoteReplicationUtility.getMirrorIndexFromPair(pairInfo);
            SJmoUniversalReplicatorJnlGrp jnlInfo = 
                allJnlInfo.getJnlGroup(mirrorIndex.getIJnlGroupId());
            // With no journal found, a mirror is built from the pair. This path has no duplicate
            // check, so each such pair adds its own row.
            if (null == jnlInfo){
                // ジャーナルが存在しない場合はペア情報からミラー情報を生成
                retList.add(createrMirrorInfoForNoJournal(pairInfo));
            } else {
                List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList = jnlInfo.getMirrors();
                try{
                    // 管理情報を変更しないよう、clone使用
                    SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = 
                        (SJmoUniversalReplicatorJnlGrpMirror)mirrorList.get(mirrorIndex.getIMirrorId()).clone();
                    // 属性が0のミラーはペア情報をマージする
                    // すでに追加されたものであれば追加は行わない
                    if (!containsMirror(retList, mirrorInfo)){
                        // Only the first pair seen for a mirror is used; later pairs whose clone
                        // compares equal are skipped. Example: two pairs in journal 5, mirror 1
                        // give one row. Only attribute-0 mirrors are merged and get a pair
                        // position entry.
                        if (mirrorInfo.getAttribute() == 0){
                            mergeMirrorInfoFromPair(mirrorInfo, pairInfo);
                            // The key is the merged mirror's index key, the same kind of key
                            // recorded for mirrors built without a journal.
                            pairPositionMap.put(mirrorInfo.getIndexKey(), 
                                SJctrRemoteReplicationUtility.getPairPos(pairInfo));
                        }
                        retList.add(mirrorInfo);
                    }
                }catch(CloneNotSupportedException ex){
                    // A clone failure is logged and raised as error 107001.
                    SJctrLogUty.error(this.getClass().getSimpleName(), "getMirrorListFromPair", "Catch CloneNotSupportedException.");
                    throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
                        107001);
                }
            }
        }
        // The list is not sorted here; checkConstructData sorts it after the call.
        return retList;
    }
    
    /**
     * リスト内に同一のミラー情報が存在するか判定する
     * 
     * @param list ミラー情報リスト
     * @param mirrorInfo ミラー情報
     * @return 存在する場合true
     */
    private boolean containsMirror(List<SJmoUniversalReplicatorJnlGrpMirror> list, 
            SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {
        // Equality means compareTo returns 0, the same ordering Collections.sort uses, not equals.
        for (SJmoUniversalReplicatorJnlGrpMirror m : list) {
            if (m.compareTo(mirrorInfo) == 0) {
                return true;
            }
        }
        // An empty list always gives false, so the first mirror seen is always added.
        return false;
    }
    
    /**
     * ジャーナルが存在しない場合のミラー情報をペア情報から生成する
     * 
     * @param pairInfo ペア情報
     * @return ミラー情報
     */
    private SJmoUniversalReplicatorJnlGrpMirror createrMirrorInfoForNoJournal(SJmoUniversalReplicatorPairVolInfo pairInfo){
        // The new mirror starts with zero data volumes and delta 0. Because delta is 0,
        // judgeDeleteMode will test its status, which the merge sets to 0.
        SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = new SJmoUniversalReplicatorJnlGrpMirror();
        mirrorInfo.setNumOfDataVols(0);
        mirrorInfo.setDelta(0);
        mergeMirrorInfoFromPair(mirrorInfo, pairInfo);
        // The position is recorded under the index key set by the merge, so mirrors without a
        // journal reach the confirm data the same way as merged journal mirrors.
        pairPositionMap.put(mirrorInfo.getIndexKey(), 
            SJctrRemoteReplicationUtility.getPairPos(pairInfo));
        return mirrorInfo;
    }
}
