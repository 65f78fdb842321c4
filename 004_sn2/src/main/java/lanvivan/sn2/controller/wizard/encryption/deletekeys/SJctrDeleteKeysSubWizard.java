/*
 * Defines the key-deletion step of the wizard: one data controller class, the confirm controller,
 * the task name and the backup-server action. constructConfirmData takes the KEY_DELETE_KEYS list
 * from the deletion data controller's cache, passes it to an SJctrDeleteKeysAC as the apply list
 * and registers it as confirm data. The bFinish flag, set by the data controller through
 * setBFiish, decides whether the confirm controller shows its warning.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * 暗号化鍵削除のサブウィザード。
 */
public class SJctrDeleteKeysSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef{
    /** Finish選択有無 */
    private boolean bFinish = false;


    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = {KEY_CLASS_DELETEKEY_DC};
        return clsList;
    }

    @Override
    public Class<?> getConfirmClass() {
        return SJctrDeleteKeysConfirmDC.class;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // タスク名のGuidanceの生成
        return new SJctrGuidance("COMMON", "DELKEY");
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        
        //UserControllerの取得
        SJctrUserController uc = wizard.getOwner();
        //CompleteDOの生成
        SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
        //削除対象DCのDOの取得
        SJctrRelatedDispDataObject deleteKeysDO = uc.getRelatedDispData(KEY_CLASS_DELETEKEY_DC);
        //DOから削除対象DCのDataController取得
        SJctrDataController deleteKeysDC = uc.getDataController(deleteKeysDO);
        
        //削除対象DCが取得できない場合
        if (deleteKeysDC == null) {
            // エラーダイアログの表示
            SJctrEncryptionKeysUtility.createErrorDialog(107001);          // メッセージ:予期しないエラーが発生しました。サポートに依頼してください。
            // Without the deletion controller no confirm data is added.
            return;
        }

        //Cacheから各情報を取得
        List<?> encryptionKeys = deleteKeysDC.getProxy().getCache("KEY_DELETE_KEYS");
        // Confirm画面に渡す情報をセット
        SJctrDeleteKeysAC ac = new SJctrDeleteKeysAC();
        // This is the sorted SJctrDelEncDetail list that SJctrDeleteKeysDC.checkConstructData
        // stored.
        ac.setApplyList(encryptionKeys);
        // Confirmデータをセット
        wizard.addConfirmData(ac, related);
        SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
        // The instanceof test also skips the warning when the controller found for the confirm
        // data is not an SJctrDeleteKeysConfirmDC, including null.
        if (bFinish && dataCtrl instanceof SJctrDeleteKeysConfirmDC) {
            //Finish押下時は、警告を表示させる
            ((SJctrDeleteKeysConfirmDC)dataCtrl).showWarningMsg();
        }
    }
    
    @Override
    public SJctrActionDefine[] getActionList() {
        // This single action is the case that SJctrDeleteKeysDC.selectNextTask handles by caching
        // the cloned manager.
        return new SJctrActionDefine[]{SJctrActionDefine.ACT_BACKUPSERVER};
    }

    /**
     * Finish選択有無を設定する。
     * @param bFinish Finish選択有無
     */
    public void setBFiish(boolean bFinish) {
        // SJctrDeleteKeysDC calls this with false on Next and with true on Finish.
        this.bFinish = bFinish;
    }
}
