/*
 * Defines the create-keys wizard: one input page, SJctrCreateKeysConfirmDC as its confirm screen
 * and the CREATEKEY task name. constructConfirmData reads the subsystem string and the key count
 * from the input page's cache. It builds a SJctrCreateKeysAC with an audit log, pairs it with a
 * new confirm screen and, if Finish was chosen, queues that screen's warning. bFinish must be set
 * by SJctrCreateKeysDC through setBFiish before confirm data is built.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

public class SJctrCreateKeysSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef
{
    /**
     * False until SJctrCreateKeysDC's Finish handler sets it. The Next handler resets it.
     */
    private boolean bFinish = false;

    @Override
    public Class<?>[] getClassList()
    {
        // The wizard has a single page, the create-keys input page.
        Class<?>[] clsList = {
            KEY_CLASS_CREATEKEY_DC
        };

        return clsList;
    }

    @Override
    public Class<?> getConfirmClass()
    {
        return SJctrCreateKeysConfirmDC.class;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance()
    {
        return new SJctrGuidance(
                "COMMON",
                "CREATEKEY"
                );
    }



    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
        return super.getModelDirect();
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard)
    {
        SJctrUserController uc = wizard.getOwner();

        SJctrRelatedDispDataObject createKeysDO =
                uc.getRelatedDispData(KEY_CLASS_CREATEKEY_DC);
        SJctrCreateKeysDC createKeysDC = (SJctrCreateKeysDC)uc.getDataController(createKeysDO);
        // The error dialog is raised when the controller is missing, and no confirm data is built.
        if (createKeysDC == null)
        {
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }

        // サブシステム情報
        List<SJmoSubsystemInfo> lstNo = (List<SJmoSubsystemInfo>)createKeysDC.getCache(SJmoGetSubsystemInfo.class);
        // Only the first subsystem entry supplies the string passed to the action.
        SJmoSubsystemInfo subInfo_No = lstNo.get(0);
        String strNo = subInfo_No.getDKCSNAddString();

        //作成数の取得
        int keyNum = 0;
        List<?> encryptionKeys = createKeysDC.getProxy().getCache("KEY_CREATE_KEYS");
        // With no cached count, keyNum stays 0. Otherwise the text-box string is parsed, so "3"
        // gives 3, and a non-numeric value throws NumberFormatException.
        if ((encryptionKeys != null) && !encryptionKeys.isEmpty())
        {
            String strKeyNum = (String)encryptionKeys.get(0);
            keyNum = Integer.parseInt(strKeyNum);
        }

        SJctrCreateKeysAC ac = new SJctrCreateKeysAC(strNo, keyNum);

        // The same cached list, which may be null, is also given to the action as its apply list.
        ac.setApplyList(encryptionKeys);


        // 監査ログを記録
        SJbaseUserSession userSession = (SJbaseUserSession)uc.getUserSession();
        // The audit log is built from the current user session and attached to the action before
        // it reaches the confirm screen.
        SJctrCreateKeysOnServerAuditLog adtLog = new SJctrCreateKeysOnServerAuditLog(userSession);
        ac.setAdtLog(adtLog);

        // A confirm screen of getConfirmClass is created here and paired with the action.
        SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
        wizard.addConfirmData(ac, related);

        SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);

        // The instanceof test also rejects a null controller. The warning is queued only after
        // Finish, and the confirm screen's COM_CHILD model delivers it once.
        if (bFinish && (dataCtrl instanceof SJctrCreateKeysConfirmDC))
        {
            ((SJctrCreateKeysConfirmDC)dataCtrl).showWarningMsg();
        }
    }

    @Override
    public SJctrActionDefine[] getActionList()
    {
        // ACT_BACKUPSERVER is the only action listed.
        return new SJctrActionDefine[]
                {   SJctrActionDefine.ACT_BACKUPSERVER};
    }


    /**
     * Opens an error dialog over the parent controller's COM_TABLE, then returns an exception
     * built from the representative error that getRepresentativeError picks with argument 5, with
     * the dialog attached. The exception is returned to the caller, not thrown.
     */
    private SJcException createErrorTableDialog(List<SJctrErrorColumnData> errorList, SJctrWizardWindowDC wizDc)
    {
        SJctrDataController parentDc = wizDc.getParentDC();
        SJctrTableDataModel baseTable = (SJctrTableDataModel)parentDc.getDataObjectModel("COM_TABLE");
        SJctrRelatedDispDataObject related = wizDc.createDialog(SJctrErrorDataController.class, null);
        SJctrUserController uc = wizDc.getOwner();
        // エラーデータコントローラ初期化
        SJctrErrorDataController errorDc = (SJctrErrorDataController)uc.getDataController(related);
        errorDc.setParameter(baseTable, errorList);

        SJctrError repError = errorDc.getRepresentativeError(errorList, 5);
        SJcException ex = repError.createException();
        ex.setErrDisp(related);

        return ex;
    }

    /**
     * Finish選択状態を設定
     * @param bFinish
     */
    public void setBFiish(boolean bFinish)
    {
        this.bFinish = bFinish;
    }

}
