/*
 * Runs the wizard dialog that restores encryption keys from an uploaded file, with a file-name
 * label, a password box, a browse button and a footer. Selecting browse fires the BROWS message,
 * whose listener opens a file-upload dialog bound to a new upload handler that holds this
 * controller, and turns on the finish button's change check. getModelDirect requests four kinds of
 * model data, which checkConstructData reads back from the cache to check the key-generation
 * policy and the status of each LDEV in every encrypted PG. checkEndData checks the password
 * length and caches the uploaded bytes under KEY_RESTORE_DATA.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrFileUploadDataController;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 *
 * restore key Dialog controller
 *<PRE>
 * processing of select to restore encryption keys dialog
 *</PRE>
*/
public class SJctrRestoreKeysDC extends SJctrWizardDataController {
    //==========================================================================
    //  定数(ダイアログID)
    //==========================================================================
    /**
     * <PRE>
     * Dialog IDs.
     * </PRE>
     */
    protected static final int DISP_ID = 0x1100961;

    /**
     * <PRE>
     * Message Rqest.
     * </PRE>
     */
    public static enum SELECT_RK_MSG implements SJctrNotifyState {
        /**
         * <PRE>
         * Browser button select
         * </PRE>
         */
        BROWS;
    }

    /**
     * <PRE>
     * Filename Text box DM
     *  </PRE>
     */
    public SJctrSimpleDataModel filenameLabel;

    /**
     * <PRE>
     * Password text box
     * </PRE>
     */
    private SJctrTextBoxDataModel passwordText;

    /**
     * <PRE>
     * Browse button
     * </PRE>
     */
    private SJctrButtonDataModel browsButton = null;

    /**
     * <PRE>
     * footer button
     * </PRE>
     */
    private SJctrFooterDataModel footer;

    /**
     * <PRE>
     * File upload handler for the restore data
     * </PRE>
     */
    SJctrRestoreEncryptionKeysFileUpload uploadFile = null;

    /**
     * Uploaded restore data.
     */
    private byte[] byRstData = null;

    //==========================================================================
    //  initialization
    //==========================================================================
    /**
     * constructor
     */
    public SJctrRestoreKeysDC() {
        // Passes the dialog ID to the wizard base; the data models are registered before the
        // message listener that acts on the browse button's events.
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    /**
     * Initialize DataModel.
     */
    private void initDataModel() {

        // The file-name label is registered under COM_FILE_NAME and starts with an empty COM_LABEL
        // value.
        filenameLabel = new SJctrSimpleDataModel();
        addDataObjectModel("COM_FILE_NAME", filenameLabel);
        filenameLabel.getManageData().setData("COM_LABEL", "");

        passwordText = new SJctrTextBoxDataModel();
        addDataObjectModel("COM_PASSWORD", passwordText);

        browsButton = new SJctrButtonDataModel();
        addDataObjectModel("COM_BROWSE_BTN", browsButton);
        // Only selections (isSelect true) are forwarded as the BROWS message; deselection events
        // are ignored.
        browsButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(SELECT_RK_MSG.BROWS);
                }
            }
        });
        //Footder button obj init
        footer = new SJctrFooterDataModel();
        addDataObjectModel("COM_FOOTER", footer);
    }

    private void initListener() {
        // On BROWS the upload dialog is opened first, then the finish button is set to take part
        // in change checking.
        addMessageEventListener(SELECT_RK_MSG.BROWS, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                browsEvent();
                chkFinishBtn(true);
            }
        });
    }
    

    //==========================================================================
    //  DataModel operation.
    //==========================================================================
    @Override
    public void makeDataModel() {
        super.makeDataModel();
        // After the base builds its models, a file named enctmp is deleted when it exists, with an
        // empty first argument to deleteFile.
        if (SJcFileUty.exists("enctmp")) {
            SJcFileUty.deleteFile("", "enctmp");
        }
    }

    //==========================================================================
    //  Event
    //==========================================================================
    /**
     * Start event of File UploadDialog.
     */
    public void browsEvent() {
        SJctrRelatedDispDataObject encfileUploadDO = null;
        String strOrgFileName = "";
        // Each browse creates a fresh upload handler, replacing the previous one, and gives it
        // this controller.
        uploadFile = new SJctrRestoreEncryptionKeysFileUpload();
        uploadFile.setRestoreKeysData(this);
        encfileUploadDO = createFileUpload(uploadFile);
        // The upload dialog's display object returned by createFileUpload is queued for display.
        addUpdateDisp(encfileUploadDO);
    }

    /**
     * Start event of File uoload Dialog.
     */
    @Override
    public SJctrRelatedDispDataObject createFileUpload(SJctrFileUploadInterface fileUploadIF) {
        SJctrFileUploadDataController restoreKeysUploadDC = null;
        SJctrRelatedDispDataObject restoreKeysUploadDO = null;
        SJctrTask taskData = null;
        SJctrRestoreKeysSubWizard restoreKeysSubWiz = null;
        // The dialog is created from the upload controller class, and its controller is then
        // fetched through the owner so the given upload interface can be set on it; the caller
        // gets the display object, not the controller.
        restoreKeysUploadDO = createDialog(SJctrFileUploadDataController.class, null);
        restoreKeysUploadDC = (SJctrFileUploadDataController) getOwner().getDataController(restoreKeysUploadDO);
        restoreKeysUploadDC.setFileUpload(fileUploadIF);
        return restoreKeysUploadDO;
    }

    //==========================================================================
    //  check data.
    //==========================================================================
    /**
     * <PRE>
     * End set and create data.
     * </PRE>
     * @return Creation result whether to have succeeded.
     */
    @Override
    public boolean checkEndData() {
        boolean bRtn = true;
        List restoreDataList = new ArrayList();
        //Password Length
        bRtn = getComUtility().getEncryptionKeysUtility().checkStringLength(passwordText.getValue(), 6, 255);
        if (!bRtn) {
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }
        // The cached list always holds exactly one element, the stored restore bytes, and it is
        // written whatever the length check returned.
        restoreDataList.add(byRstData);
        putCache("KEY_RESTORE_DATA", restoreDataList);
        // The finish button's change check is switched off here; the next browse switches it on
        // again.
        chkFinishBtn(false);
        return bRtn;
    }

    /**
     * <PRE>
     * Retrieve the Dialog Name.
     * </PRE>
     * @return Dialog Name
     */
    @Override
    public String getDispName() {
        // The title is read from the guidance text under the key RESTORE_KEYS_FROM_FILE.
        return getComUtility().getGuidance("RESTORE_KEYS_FROM_FILE");
    }

    /**
     * <PRE>
     * Set data
     * </PRE>
     * @param byRestoreData restore Data
     */
    public void setRestoreData(byte[] byRestoreData) {
        // Keeps the array reference as passed; checkEndData later puts it into the cache.
        byRstData = byRestoreData;
    }

    /**
     * <PRE>
     * Restore Data upload 後チェック処理
     * </PRE>
     * @return Creation result whether to have succeeded.
     */
    @Override
    public boolean checkConstructData() {
        boolean bResult = true;
        int iCnt = 0;
        //EncryptionPG Info
        SJmoPgEncryptionInfo pgEncryption;
        List pgEncryptionList = new ArrayList();
        //Structure
        SJmoPgLdevInfo pgLdev;
        List pgLdevList = new ArrayList();
        //BLOCK STATUS
        SJmoLdevStatusInfo ldevStatus;
        List ldevStatusList = new ArrayList();
        //PgIndex
        List pgldevIndexList = new ArrayList();
        
        // The PG encryption list is used as returned from the cache, while the other two lists are
        // copied below.
        pgEncryptionList = getCache(SJctrEncryptionKeysUtility.KEY_CLASS_PGENCRYPTION_INFO);
        // Copying into new lists means the sorts below reorder only these copies, not the lists
        // returned by getCache.
        pgLdevList = new ArrayList<SJmoPgLdevInfo>((List<? extends SJmoPgLdevInfo>) getCache(SJctrEncryptionKeysUtility.KEY_CLASS_PGLDEV_INFO));
        ldevStatusList = new ArrayList<SJmoLdevStatusInfo>((List<? extends SJmoLdevStatusInfo>) getCache(SJctrEncryptionKeysUtility.KEY_CLASS_LDEVSTATUS_INFO));
        // Both lists must be in ascending order because binarySearch is run on them below with PG
        // encryption and LDEV index objects as search keys.
        Collections.sort(pgLdevList);
        Collections.sort(ldevStatusList);

        // An empty PG encryption list is only logged; the loop below then does nothing and true is
        // returned.
        if (pgEncryptionList.size() == 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData", "pgEncryptionList size 0" + "");
        }
        
        //Check Policy for key Generation
        List encKeyMgrList = getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
        // With no key manager entry there is no policy to check, so error 107001 is shown and
        // false returned.
        if (encKeyMgrList.size() == 0) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData", "encKeyMgrList size0" + "");
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
            return false;
        }
        // Only the first manager in the cached list is consulted for the generation policy.
        SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) encKeyMgrList.get(0);
        SJmoEncryptionKeyGenerationInfo chkPolicy = mgr.getGenerationInfo();
        //Check Policy for key Generation -1
        if (chkPolicy.getIEncKeyGenerationInfo() <= -1) {
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
            return false;
        }
        //Check Policy for key Generation = 0
        if (chkPolicy.getIEncKeyGenerationInfo() == 0) {
            SJctrEncryptionKeysUtility.createErrorDialog(105493);
            return false;
        }
        // The KEK check receives the whole manager list; its result is not used here.
        SJctrEncryptionKeysUtility.chkKekKey(encKeyMgrList);

       
        // Only PGs whose encrypt value is 1 are looked up; all others are skipped.
        for (iCnt = 0; iCnt < pgEncryptionList.size(); iCnt++) {
            pgEncryption = (SJmoPgEncryptionInfo) pgEncryptionList.get(iCnt);
            if (pgEncryption.getEncrypt() == 1) {
                // binarySearch returns a negative value when no match exists, for example -1 when
                // the key would sort before every entry.
                int iIndex = Collections.binarySearch(pgLdevList, pgEncryption);
                if (iIndex >= 0) {
                    pgLdev = (SJmoPgLdevInfo) pgLdevList.get(iIndex);
                    pgldevIndexList = pgLdev.getAlLdevIndex();          //Get all ldev in this PG
                    // The PG's LDEV index list is checked against the sorted status list.
                    bResult = checkLdevBlocked(pgldevIndexList, ldevStatusList);     //Check if all LDEV are blocked 
                } else {
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkConstructData", "pgIndex not found" + "");
                    // A missing PG shows error 107001 but leaves the result flag as it was.
                    SJctrEncryptionKeysUtility.createErrorDialog(107001);
                }
            }
        }
        return bResult;

    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // The four data requests are added to the set the base class builds.
        Set<SJctrGetDirectWrapper> setReq = super.getModelDirect();
        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_PGENCRYPTION_INFO));
        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_PGLDEV_INFO));
        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_LDEVSTATUS_INFO));
        setReq.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
        return setReq;
    }
    

     public SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> reqClass) {
        SJctrGetDirectWrapper directWrapper = null;
        SJmoGetKind_IF kind = null;
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = null;
        try {
            // newInstance needs an accessible no-argument constructor on the requested class;
            // otherwise one of the catch blocks below runs.
            kind = reqClass.newInstance();
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            // The request is built with a null range and an empty filter list.
            direct =  new SJmoGetDirect(kind, range, filterList);
            directWrapper = new SJctrGetDirectWrapper(direct);
        } catch (InstantiationException insExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "SJctrGetDirectWrapper", "InstantiationException");
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        } catch (IllegalAccessException illExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "SJctrGetDirectWrapper", "IllegalAccessException");
            SJctrEncryptionKeysUtility.createErrorDialog(107001);
        }
        // When instantiation fails this returns null, and getModelDirect adds that null to its
        // set.
        return directWrapper;
    }  
     
   /**
     * <PRE>
     * Check if the LDEV blocked 
     * </PRE>
     * @param pgLdevIndex List of all LDEVs in PG
     * @param ldevStatusList LDEV status list
     * @return Creation result whether to have succeeded.
     */
    public boolean checkLdevBlocked(List pgLdevIndex, List ldevStatusList) {
        boolean bResult = true;
        SJmoLdevIndex pgldevIndex;
        SJmoLdevStatusInfo ldevStatus;
        int iCnt = 0;

        // Each LDEV index of the PG is looked up in the status list, which the caller has sorted.
        for (iCnt = 0; iCnt < pgLdevIndex.size(); iCnt++) {
            pgldevIndex = (SJmoLdevIndex) pgLdevIndex.get(iCnt);
            int ldevIndex = Collections.binarySearch(ldevStatusList, pgldevIndex);
            if (ldevIndex >= 0) {
                ldevStatus = (SJmoLdevStatusInfo) ldevStatusList.get(ldevIndex);
                // Status value 2 is the only one accepted here. Any other status raises the
                // not-blocked error dialog for that LDEV; createErrorDialog throws, so the check
                // ends there.
                if (ldevStatus.getLDEVStatus() != 2) {
                    //LDEV is not blocked
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevBlocked", "LdevStatus is not Blocked. " + "");
                    SJctrEncryptionKeysUtility.createErrorDialog(106088);
                }
            } else {
                    // An LDEV with no status entry is logged and shown as error 107001.
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkLdevBlocked", "ldevIndex not found" + "");
                    SJctrEncryptionKeysUtility.createErrorDialog(107001);   
            }
        }
        // Returns the flag, which starts as true and is not changed in this method.
        return bResult;
    }
    
    /**
     * <PRE>
     * Set the change check of the finish button.
     * </PRE>
     * @param bFlg change check flag
     */
    public void chkFinishBtn(boolean bFlg) {
        // The footer is fetched through its registered key COM_FOOTER rather than the field, then
        // cast back to the footer model.
        SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
        SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
        SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
        // Called with true after each browse and with false from checkEndData.
        finishButton.setChangeCheck(bFlg);
    }
}
