/*
 * Input page of the create-keys wizard. It requests the encryption key manager and subsystem
 * information. Before the page is shown, it checks the generation policy and the existing DEK
 * count and sets the bounds of the number-of-keys text box. When the page ends, the entered count
 * goes into cache "KEY_CREATE_KEYS", where the confirm screen and the sub wizard read it. The Next
 * and Finish handlers record on the sub wizard whether Finish was chosen, which decides whether
 * the confirm screen shows its warning.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncKeysBaseDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

public class SJctrCreateKeysDC extends SJctrEncKeysBaseDC implements SJctrEncryptionKeyDef
{
    /**
     * The manager taken from the cache by checkConstructData.
     */
    private SJmoEncryptionKeyInfoMgr m_keyInfo;

    public SJctrCreateKeysDC() throws SJcException
    {
        super(17830769);
        initDataModel();
    }

    @Override
    public String getDispName()
    {
        return getComUtility().getGuidance("CREATEKEY");
    }

    private void initDataModel()
    {
        SJctrTextBoxDataModel textModel = new SJctrTextBoxDataModel();
        addDataObjectModel("COM_NUM_OF_KEYS", textModel);

        SJctrFooterDataModel footerModel = new SJctrFooterDataModel();
        addDataObjectModel("COM_FOOTER", footerModel);
    }

    /**
     *
     * get model direct request objects
     *
     * @return      - model direct objects
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
        // Adds the manager and subsystem requests to the parent's set, so the cache is filled
        // before checkConstructData reads it.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // データ取得リクエスト
        set.add(SJctrEncryptionKeysUtility.createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
        // サブシステム情報
        set.add(SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_SUBSYSTEM_INFO));

        return set;
    }

    @Override
    public boolean checkStartData()
    {

        // No start check is made here. The data checks run in checkConstructData.
        return true;
    }

    @Override
    public boolean checkConstructData()
    {
        boolean rtn = true;
        // Only the first cached manager is used. An empty list would throw
        // IndexOutOfBoundsException at get(0).
        List<SJmoEncryptionKeyInfoMgr> mgrs =
                (List<SJmoEncryptionKeyInfoMgr>)getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
        SJmoEncryptionKeyInfoMgr mgr = mgrs.get(0);
        m_keyInfo = mgr;
        SJmoEncryptionKeyGenerationInfo chkPolicy = mgr.getGenerationInfo();

        // The policy value decides the outcome: a negative value stops with 107001, zero stops
        // with 105493, and only a positive value continues.
        if (chkPolicy.getIEncKeyGenerationInfo() <= -1)
        {
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
            return false;
        }

        if (chkPolicy.getIEncKeyGenerationInfo() == 0)
        {
            SJctrEncryptionKeysUtility.createErrorDialog(105493);
            return false;
        }

        // The KEK check runs over the whole manager list before the DEK entries are counted.
        SJctrEncryptionKeysUtility.chkKekKey(mgrs);


        ArrayList chkKeyList = mgr.getAlEncryptionKeyInfoDEK();
        // Creation is refused once the existing DEK count already reaches INT_TEXT_MAX.
        if (chkKeyList.size()>= SJctrEncryptionKeysUtility.INT_TEXT_MAX)
        {
            SJctrEncryptionKeysUtility.createErrorDialog(105504);
            return false;
        }


        SJctrTextBoxDataModel textData = (SJctrTextBoxDataModel)getDataObjectModel("COM_NUM_OF_KEYS");
        textData.setMin(Integer.toString(1));
        // The maximum is the remaining room. For example, with INT_TEXT_MAX at 10 and 3 existing
        // keys, the bounds are 1 to 7 with 1 as the default. The size check above keeps this at
        // least 1.
        textData.setMax(Integer.toString(SJctrEncryptionKeysUtility.INT_TEXT_MAX-chkKeyList.size()));
        textData.setValue(Integer.toString(1));

        return rtn;
    }

    /**
     * 作成単位に鍵のチェック
     *
     * @param checkTarget 単位の鍵
     * @param allEncryptions
     * @param selectedEncryptions
     */
    @Override
    protected void checkEncryptionKey(SJmoEncryptionKeyInfo checkTarget,
            List<?> allEncryptions,
            List<SJmoEncryptionKeyInfo> selectedEncryptions,
            List<SJctrErrorColumnData> errorList)
    {
        // 鍵を特定
        int index = Collections.binarySearch((List) allEncryptions, checkTarget);
        // When the key is not found, the error dialog is shown and the check stops there.
        if (index < 0)
        {
            // 見つからない場合は、キャッシュに指定IDの鍵が存在しない。
            getLogUty().putlog("checkCreateEncryptionKeys",
                    "Data: " + checkTarget,
                    40000);
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }

        // Collections.binarySearch needs allEncryptions sorted in the order checkTarget compares
        // by, or the index it returns is undefined.
        SJmoEncryptionKeyInfo info =
                (SJmoEncryptionKeyInfo)allEncryptions.get(index);






    }

    @Override
    protected void updateFooter()
    {
        // 基本処理の呼び出し
        super.updateFooter();

        SJctrFooterDataModel footer =
                (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

        // Next is enabled unconditionally after the base footer update, whatever the parent set.
        footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
    }

    @Override
    public boolean preNextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel)
    {
        // Going Next clears the Finish flag on the sub wizard, so constructConfirmData will not
        // queue the confirm warning. The flag is cleared even when the key management server check
        // below fails.
        selectFinish(false);
        if (!SJctrEncryptionKeysUtility.kmsServerIsEnabled())
        {
            // 鍵管理サーバが無効の場合はエラー
            SJctrEncryptionKeysUtility.createErrorDialog(105470);
            return false;
        }
        return true;
    }

    @Override
    public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel)
    {
        // Choosing Finish sets the flag that makes constructConfirmData queue the warning on the
        // confirm screen.
        selectFinish(true);

        return false;
    }

    @Override
    public boolean checkEndData()
    {
        boolean bChkFlg = true;
        // 作成する単位の鍵
        SJctrTextBoxDataModel textData = (SJctrTextBoxDataModel)getDataObjectModel("COM_NUM_OF_KEYS");
        String keyNum = textData.getValue();

        // The count is cached as the raw text-box string in a one-element list. The sub wizard
        // parses element 0 with Integer.parseInt, and the confirm screen copies the whole list.
        ArrayList confList=new ArrayList();
        confList.add(keyNum);
        putCache("KEY_CREATE_KEYS", confList);


        //Finishボタンの制御
        chkFinishBtn(false);

        return bChkFlg;
    }

    /**
     * ③Finishボタンの制御
     * [Brief Description]
     * Finishボタンの制御
     *
     * @param bFlg 変更チェック設定値
     */
    public void chkFinishBtn(boolean bFlg)
    {
        //Wizardウィンドウのボタン情報を取得
        SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
        // Finish and Next receive the same change-check flag. checkEndData passes false for both.
        SJctrFooterDataModel footer =
                (SJctrFooterDataModel)dataModel;

        //Finish状態取得
        SJctrButtonDataModel finishButton =
                footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);

        //③Finishボタンの変更チェック設定
        finishButton.setChangeCheck(bFlg);
        //Next状態取得
        SJctrButtonDataModel NextButton =
                footer.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT);

        //③Nextボタンの変更チェック設定
        NextButton.setChangeCheck(bFlg);

    }

    /**
     * Gets the wizard window controller through the owner, resolves the sub wizard class
     * registered for this page, then the sub wizard instance, and stores the flag on it. The cast
     * requires that instance to be a SJctrCreateKeysSubWizard.
     */
    private void selectFinish(boolean bFinish)
    {
        SJctrUserController uc = getOwner();
        SJctrRelatedDispDataObject relatedDisp =
                uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc =
                (SJctrWizardWindowDC)uc.getDataController(relatedDisp);
        Class<? extends SJctrSubWizard> subWiz = dc.getSubWizard(this);
        SJctrCreateKeysSubWizard sub =
                (SJctrCreateKeysSubWizard)dc.getSubWizard(subWiz);

        sub.setBFiish(bFinish);
    }

}
