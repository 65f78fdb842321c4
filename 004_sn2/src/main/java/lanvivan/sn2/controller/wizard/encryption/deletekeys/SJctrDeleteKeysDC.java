/*
 * Validates the encryption keys chosen for deletion and prepares them for the confirm step. The
 * constructor registers a table model and a footer model. checkStartData looks for the KEYID
 * cache. checkConstructData reads the first manager from the encryption-manager cache, rejects a
 * missing or unapplied key policy, requires each selected key to exist in that manager's DEK list
 * with kind 0, and caches the sorted result under KEY_DELETE_KEYS. preNextEvent and
 * checkFinishData record on the owning sub-wizard whether Finish was pressed. For the
 * backup-server action, selectNextTask caches a cloned manager, so checkConstructData must have
 * run first to set m_keyInfo and KEY_DELETE_KEYS.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncKeysBaseDC;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * 暗号化鍵削除のデータコントローラ
 *
 */
public class SJctrDeleteKeysDC extends SJctrEncKeysBaseDC {

//===============================================================================
//(1)フィールド
//===============================================================================
    /** キャッシュから取得した暗号化鍵情報マネージャのリスト */
    private List<SJmoEncryptionKeyInfoMgr> m_keyInfo ;

//===============================================================================
//(2)コンストラクタ
//===============================================================================
    /**
     * コンストラクタ
     * @throws SJcException 
     */
    public SJctrDeleteKeysDC() throws SJcException {
        super(17830785);
        
        // Models are registered under COM_TABLE and COM_FOOTER; updateFooter later looks up the
        // footer by that same key.
        initDataModel();
    }
    
//===============================================================================
//(3)メソッド(public)
//===============================================================================
    /**
     * 名称文字列の取得
     * @return ウィンドウのタイトル文字列
     */
    @Override
    public String getDispName() {
        return getComUtility().getGuidance("DELKEY");
    }

//===============================================================================
//(4)メソッド(protected)
//===============================================================================
    /**
     * データモデルの初期化
     */
    private void initDataModel() {

        // Table のモデル
        SJctrDeleteKeysTableModel tableModel = new SJctrDeleteKeysTableModel();
        addDataObjectModel("COM_TABLE", tableModel);

        // フッター部のモデル
        SJctrFooterDataModel footerModel = new SJctrFooterDataModel();
        addDataObjectModel("COM_FOOTER", footerModel);
    }
    
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Extends the inherited set with a direct request built for KEY_CLASS_ENCRYPTION_MGR, the
        // same key checkConstructData reads from the cache.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        set.add(SJctrEncryptionKeysUtility.createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
        return set;
    }

    /**
     * Startデータチェック。
     * 
     * @return true:チェックOK、false:チェックNG
     */
    @Override
    public boolean checkStartData() {
        
        //キャッシュよりオブジェクトを取得
        List<?> encryptionKeys = getCache("KEYID");
        
        //存在チェック
        if (encryptionKeys == null) {
            // A missing KEYID cache shows the dialog; createErrorDialog throws, so the check ends
            // here and checkConstructData is not reached without the list.
            SJctrEncryptionKeysUtility.createErrorDialog(107001);   //エラーダイアログ表示
            
            SJctrLogUty.error(this.getClass().getSimpleName(), "checkStartData", "Not found cache Info : EncryptionKeys" );   //エラーログ出力
        }
        
        // Returns true even when the cache is missing, so the problem is reported only through the
        // dialog and the error log.
        return true;
    }

    /**
     * 存在しエラー無しの場合
     * ① EncryptionKeyMgrの存在チェック
     * ② 選択したEncryptionKeyが存在するかチェック
     */
    @Override
    public boolean checkConstructData() {
        
        //Cache取得
        List<SJmoEncryptionKeyInfoMgr> mgrList = (List<SJmoEncryptionKeyInfoMgr>) getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);

        // Kept in the field so that selectNextTask can clone the same manager later; both places
        // read only element 0.
        m_keyInfo = mgrList;
        
        //mgrを取得(Listは画面変換時に1個しかないはず)
        SJmoEncryptionKeyInfoMgr mgr = m_keyInfo.get(0);
        
        //GenerationInfoの取得
        SJmoEncryptionKeyGenerationInfo policyInfo = mgr.getGenerationInfo();
        
        // Policy values: -1 or below means no key information and 0 means the key usage policy is
        // not applied; only positive values go on to the per-key checks.
        int policy = policyInfo.getIEncKeyGenerationInfo();
        
        //① EncryptionKeyMgrの存在チェック ---- Start ---->
        if(policy <= -1) {
            // -1が取得された場合：暗号化鍵情報が存在しない
            //mgr取得不正のエラーダイアログ表示
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
                        
            //キー情報が取得できなかった場合は、以降の処理は行わない。
            return false;                           
        } else if(policy == 0) {
            // 0が取得された場合：暗号化鍵利用ポリシーが未適用
            //暗号化鍵利用ポリシーが未適用のエラーダイアログを表示
            SJctrEncryptionKeysUtility.createErrorDialog(105493);
            
            //キー情報が取得できなかった場合は、以降の処理は行わない。
            return false;
        }
        // <---- End ---- ①
        
        //kek消失のチェック
        SJctrEncryptionKeysUtility.chkKekKey(mgrList);

        //Cacheから渡されたKeyIdリストを取得
        List<SJctrEncDetail> targetKeyList = (List<SJctrEncDetail>) getCache("KEYID");

        //②マネージャからの暗号化鍵リストを取得
        ArrayList infoDEKList = mgr.getAlEncryptionKeyInfoDEK();

        // Holds one SJctrDelEncDetail per selected key, carrying only the key number, in selection
        // order until the sort below.
        ArrayList<SJctrDelEncDetail> encList = new ArrayList<SJctrDelEncDetail>();

        //選択した暗号化鍵が選択できるかチェック
        for(int i = 0; i < targetKeyList.size(); i++) {
            
            // flg becomes true only when the selected key number matches a DEK in the manager's
            // list; any key that fails ends the whole check with false, and nothing is written to
            // the cache.
            boolean flg = false;

            //Cacheより暗号化鍵情報を取得
            SJctrEncDetail targetkey = targetKeyList.get(i);

            //③選択した暗号化鍵が-1かチェック ---- Start ---->
            if(targetkey.getIEncryptKey() == -1) {
            // -1
                SJctrEncryptionKeysUtility.createErrorDialog(105494);
                return false;                           
            } else {
            // 0~
                // 暗号化鍵の配列ループで存在チェック
                for(int k = 0; k < infoDEKList.size(); k++) {
                    SJmoEncryptionKeyInfoDEK dekKey = (SJmoEncryptionKeyInfoDEK)infoDEKList.get(k);
                    // Keys are matched by number, and the kind checked is the selected entry's.
                    // For example, selected key 3 found in the list with kind 1 shows dialog
                    // 105494 and returns false.
                    if (dekKey.getIEncryptKey() == targetkey.getIEncryptKey()) {
                         //暗号化鍵の種別が0の場合のみ削除できる
                        if (targetkey.getIKeyKind() != 0) {
                            SJctrEncryptionKeysUtility.createErrorDialog(105494);
                            return false;
                        }
                        flg = true;
                        break;
                    }
                }                
            }
            // <---- End ---- ③
            
            if(!flg) {
                // The selected key number is not in the manager's DEK list.
                SJctrEncryptionKeysUtility.createErrorDialog(105196);
                return false;                           
            }
            SJctrDelEncDetail delEnc = new SJctrDelEncDetail();
            delEnc.setIEncryptKey(targetkey.getIEncryptKey());
            
            encList.add(delEnc);
        }
        //②選択したEncryptionKeyが存在するかチェック ---- End ----->

        // KeyId順でソート
        Collections.sort(encList);
        
        // 暗号化鍵リストをCacheに保持
        putCache("KEY_DELETE_KEYS", encList);

        // At this point every selected key exists with kind 0, and KEY_DELETE_KEYS holds them
        // sorted.
        return true;
    }

    /**
     * The body is empty, so calls to this hook through this controller do nothing.
     */
    @Override
    protected void checkEncryptionKey(SJmoEncryptionKeyInfo checkTarget, List<?> allEncryptions, List<SJmoEncryptionKeyInfo> retTargetList, List<SJctrErrorColumnData> errorList) {
    }
    
    
    @Override
    protected void updateFooter() {
        // The base update runs first; Next is then enabled whatever the base set.
        super.updateFooter();
        
        SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
        
        //Nextボタンを有効にする
        footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
    }

    /**
     * Nextｱｸｼｮﾝのイベント処理を実施
     * Encryption serverの状態が有効かチェック。
     * 有効な暗号化鍵が残っているかのチェック。
     */
    @Override
    public boolean preNextEvent(final SJctrMessageEvent msgEvent, final SJctrDataObjectModel<?> dstModel) {

        //Finish「非」押下
        selectFinish(false);

        // 暗号化鍵の残り状況を確認
        SJctrRelatedDispDataObject related = null;
        // existsOtherValidKeys always returns true, so message 105471 is never built here. The
        // outcome depends only on the KMS server: if it is enabled, the method returns true to
        // move on; if it is disabled, it queues the server-disabled dialog and returns false.
        if (!existsOtherValidKeys()) {
            related = getMessageDataObject(105471);
        } else {
            if (SJctrEncryptionKeysUtility.kmsServerIsEnabled()) {
                //問題がないため、次画面への遷移を許可する
                return true;
            }
            related = createServerDisabledMsgDialog(msgEvent, dstModel);
        }
        
        // Queues the chosen dialog, and the false return stops the rest of the Next processing.
        addUpdateDisp(related);

        //ダイアログ表示後は本処理を行わない
        return false;
    }

    /**
     * 有効な暗号化鍵が残っているかのチェック。
     * 現状は常に有効な暗号化鍵ありとして扱う。
     * @return True:有効な暗号化鍵あり、False:有効な暗号化鍵なし
     */
    private boolean existsOtherValidKeys() {
        return true;
    }
    
    /**
     * Finish押下時のデータチェック
     */
    @Override
    public boolean checkFinishData(final SJctrMessageEvent msgEvent, final SJctrDataObjectModel<?> dstModel) {
        //Finish「押下」
        selectFinish(true);

        //後続処理は行わない
        return false;
    }

    @Override
    public void selectNextTask(SJctrActionDefine actDefine) {
        // Only the backup-server action prepares data. It caches a clone of the manager so that
        // later steps do not change the list held in m_keyInfo.
        if(actDefine == SJctrActionDefine.ACT_BACKUPSERVER) {
            SJmoEncryptionKeyInfoMgr cloneMgr = new SJmoEncryptionKeyInfoMgr();
            try {
                // If cloning throws, the freshly constructed empty manager from the line above is
                // used instead.
                cloneMgr = (SJmoEncryptionKeyInfoMgr)m_keyInfo.get(0).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            List<SJmoEncryptionKeyInfoDEK> infoDEKList = cloneMgr.getAlEncryptionKeyInfoDEK();
            // This is the sorted list stored by checkConstructData.
            List<SJctrDelEncDetail> targetList = (List<SJctrDelEncDetail>) getCache("KEY_DELETE_KEYS");
            
            // Only the sizes are compared. For example, 4 DEKs and 4 selected keys give an empty
            // DEK list, while 4 DEKs and 2 selected keys leave all 4 entries on the clone.
            if(infoDEKList.size() == targetList.size()) {
                //すべて削除する場合は空のListを保持
                cloneMgr.setAlEncryptionKeyInfoDEK(new ArrayList<SJmoEncryptionKeyInfoDEK>());
            }
            
            //元のListに紐づかないように新たなListを生成
            List<SJmoEncryptionKeyInfoMgr> cloneList = new ArrayList<SJmoEncryptionKeyInfoMgr>();
            cloneList.add(cloneMgr);
            
            // The clone is stored under SJmoGetEncryptionKeyInfoMgr.class, a different cache key
            // from the one checkConstructData read.
            putCache(SJmoGetEncryptionKeyInfoMgr.class,  cloneList);
        }
    }

    /**
     * サブウィザードにFinish選択有無を設定する
     * 
     * @param bFinish Finish選択有無
     */
    private void selectFinish(boolean bFinish) {
        // Finds the wizard window controller, asks it which sub-wizard class owns this controller,
        // then fetches that instance and casts it; the flag decides whether constructConfirmData
        // shows the warning.
        SJctrUserController uc = getOwner();
        
        SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(relatedDisp);
        
        Class<? extends SJctrSubWizard> subWiz = dc.getSubWizard(this);
        SJctrDeleteKeysSubWizard sub = (SJctrDeleteKeysSubWizard) dc.getSubWizard(subWiz) ;
        sub.setBFiish(bFinish);
    }
}
