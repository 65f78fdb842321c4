/*
 * Runs the Resynchronize Pairs wizard for local replication. The constructor registers a pair
 * table, two combo boxes, a warning model and a footer. getModelDirect lists the data to fetch,
 * and checkStartData rejects an empty pair selection. checkConstructData validates the selected
 * pairs from the proxy cache key "KEY_SELECTED_SVOL" and fills the table and combos, and
 * checkEndData turns the user's choices into one confirm record placed in the cache. The copy type
 * (0 to 3) found during construction decides which combo items exist, and checkEndData maps the
 * chosen item keys back to short codes using that same copy type. A selection change in either
 * combo sets the Finish button's change-check flag, which checkEndData clears again.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/******************************************************************************
 * Local replication - Resynchronize Pairs wizard data controller
 *
 *
 *******************************************************************************/
public class SJctrResyncPairsDC extends SJctrWizardDataController
{
    /**
     * Wizard Dispatcher ID
     */
    private static final int DISP_ID = 17830689;

    /**
     * Wizard title (guidance key)
     */
    private static final String DISP_TITLE = "RESYNC_PAIRS";

    /**
     * Wizard Data Model keys.
     */
    private static final String KEY_TABLE = "COM_TABLE",
                                KEY_RESYNCTYPE_COMBO = "COM_RESYNCTYPE",
                                KEY_COPYPACE_COMBO = "COM_COPYPACE",
                                KEY_COM_WAR_INFO = "COM_WAR_INFO",
                                KEY_COM_WAR_CROSS_OVER_INFO = "COM_CLPR_QR";

    /**
     * Value stored under KEY_COM_WAR_CROSS_OVER_INFO in the warning model; checkConstructData
     * chooses it from bit 4 of the pair status result.
     */
    private static final int CLPR_CROSS_OVER = 1;
    private static final int CLPR_CROSS_NOT_OVER = 0;

    /**
     * The data models must exist before any wizard step runs, because later steps fetch them by
     * key and checkConstructData uses the warning model without a null check.
     */
    public SJctrResyncPairsDC()
    {
        super(DISP_ID);
        initDataModel();
    }

    @Override
    public String getDispName()
    {
        // The display name is the guidance text looked up with the key "RESYNC_PAIRS".
        return getComUtility().getGuidance(DISP_TITLE);
    }

    /**
     * Each model is registered under a key that later steps use to look it up; the literal
     * "COM_FOOTER" must match the key read by setFinishChangeCheck.
     */
    private void initDataModel()
    {
        // Table which is available to resynchronize
        addDataObjectModel(KEY_TABLE, new SJctrResyncPairsTableModel());

        // RESYNC TYPE Combobox
        SJctrComboBoxDataModel comboObjRs = new SJctrComboBoxDataModel();
        // A resync type change sets the Finish button's change-check flag; checkEndData sets it
        // back to false once the confirm data is cached.
        comboObjRs.addItemSelectListener(new SJctrItemSelectListener()
        {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event)
            {
                SJctrResyncPairsDC.this.setFinishChangeCheck(true);
            }
        });
        addDataObjectModel(KEY_RESYNCTYPE_COMBO, comboObjRs);

        // COPY PACE Combobox
        SJctrComboBoxDataModel comboObjCp = new SJctrComboBoxDataModel();
        // The copy pace combo sets the same Finish change-check flag as the resync type combo.
        comboObjCp.addItemSelectListener(new SJctrItemSelectListener()
        {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event)
            {
                SJctrResyncPairsDC.this.setFinishChangeCheck(true);
            }
        });
        addDataObjectModel(KEY_COPYPACE_COMBO, comboObjCp);

        // WARNING INFORMATION
        addDataObjectModel(KEY_COM_WAR_INFO, new SJctrSimpleDataModel());

        // FOOTER
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

    }

    /**
     * Adds eight direct-access requests to the parent's set. Each has a null range and an empty
     * filter list, so no record of that kind is narrowed out. The utility calls in
     * checkConstructData and checkPairStatus, such as the pair info manager and LDEV detail
     * lookups, read the data these requests bring in.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // Local Replication Pair (Pair Volume) Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // Pool Name Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetPoolNameInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // Ldev Detail Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetLdevDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // Ldev Nickname Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetLdevNicknameInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // CLPR Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetClprInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // LDEV LUSE Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetLdevLuseInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // Pool Detail Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetPoolDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // Snapshot Set Info Manager, access mode is Direct
        {
            SJmoGetKind_IF kind = new SJmoGetSnapshotSetInfoMgr();

            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }

        return set;
    }

    /**
     * Change the change-check status of the finish button.
     * @param changeCheckFlg change check status of the finish button.
     */
    private void setFinishChangeCheck(boolean changeCheckFlg) {
        // The footer and its Finish button are looked up on every call; if either is missing the
        // flag change is skipped without an error.
        SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
        if (null != footer) {
            SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
            if (null != finishButton) {
                finishButton.setChangeCheck(changeCheckFlg);
            }
        }
    }

    /**
     * Never returns false: it either throws or returns true.
     */
    @Override
    public boolean checkStartData()
    {
        boolean ret = true;

        // Check the specified data is null or not
        // SVOL List
        List<?> viewDataList = getProxy().getCache("KEY_SELECTED_SVOL");
        if (null == viewDataList)
        {
            // Inherited list data is null.
            logUty.putlog("checkStartData", "Inherited list data is null.");
            // A null list and an empty list raise the same error.
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // Size of the inherited list data is zero.
        if (0 == viewDataList.size())
        {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    @Override
    public boolean checkConstructData()
    {
        // Order matters: the pair manager and the selection are read first, existence filtering
        // comes before the copy type check, and the copy type must be known before the license
        // check, the status check and the combo builders can run.
        try
        {
            // Get data of local replication pair
            SJmoLocalReplicationPairVolInfoMgr allPairInfo =
                    SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(this);

            // The cached selection is assumed to hold pair volume info objects; checkStartData has
            // already made sure it is non-null and non-empty.
            @SuppressWarnings("unchecked")
            List<SJmoLocalReplicationPairVolInfo> viewData =
                    (List<SJmoLocalReplicationPairVolInfo>)getProxy().getCache("KEY_SELECTED_SVOL");

            // check data validity using Snapshot Detail Info
            SJctrReplicationUtility.chkCacheLReplicaDetailData(this);

            // Check specified pairs exist or not
            List<SJmoLocalReplicationPairVolInfo> pairExist = checkExistPairVol(
                    viewData,
                    allPairInfo,
                    this);

            // check Copy Type
            int copytype = checkCopyTypeForLocalPairVol(pairExist);

            // Check MF/TI pair, if H8 & ICON + Mirror & Normal
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            // -1 means the mixed check was not run. Only copy type 0 runs it, and
            // createResyncTypeComboBox offers the migration item only when this value is 4, so the
            // other copy types never get that item.
            int checkSimfPair = -1;
            if(copytype == 0) {
                checkSimfPair = SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairExist, ldevDetailList);
            }

            // Check License for PP-SI/SI+
            SJctrReplicationUtility.checkPpLicenseForLocalPairVolList(getOwner(), copytype);

            // Check status of selected pairs
            int pairStatusChkResult = checkPairStatus(
                    pairExist,
                    allPairInfo,
                    copytype);

            // SC/PR Enable calculating.
            boolean reverseflg = true;
            // QUICKRESYNC PRTOSC calculating.
            boolean quickResultflg = true;

            // PS check
            if (1 == (pairStatusChkResult & 1)) {
                // Bit 1 set, for example a status result of 5 (1 | 4): both the reverse (SC to PR)
                // options and the quick SC to PR option are removed.
                reverseflg = false;
                quickResultflg = false;
            }

            // PSUS/PSUE check
            if (reverseflg && 2 == (pairStatusChkResult & 2)) {
                // Reached only when bit 1 is clear and bit 2 is set, for example a result of 2 or
                // 6: normal SC to PR stays, but quick SC to PR is dropped.
                quickResultflg = false;
            }

            // CLPR cross over calculating.
            int clpr = CLPR_CROSS_NOT_OVER;  // 0: CLPR Cross Over not exist

            // CLPR cross over check
            if (4 == (pairStatusChkResult & 4))
            {
                // Bit 4 is tested on its own, so a result of 6 gives clpr 1 whatever the other
                // bits are.
                clpr = CLPR_CROSS_OVER;
            }

            SJctrSimpleDataModel warinfo =
                    (SJctrSimpleDataModel)getDataObjectModel(KEY_COM_WAR_INFO);
            // The cross-over value is stored as an Integer under "COM_CLPR_QR" inside the warning
            // model's managed data.
            warinfo.getManageData().setData(KEY_COM_WAR_CROSS_OVER_INFO, Integer.valueOf(clpr));


            // Sort pairs.
            Collections.sort(pairExist, new SJctrLocalPairInfoComparator());

            // Set Data
            setAvailableTableData(pairExist);

            // Combo box for resync
            SJctrComboBoxDataModel comboObjRs =
                    (SJctrComboBoxDataModel)getDataObjectModel(KEY_RESYNCTYPE_COMBO);

            // reverseflg is passed as statusflg and controls whether any SC to PR item is offered.
            createResyncTypeComboBox(comboObjRs, copytype, reverseflg, quickResultflg, checkSimfPair);

            // Combo box for copy pace
            SJctrComboBoxDataModel comboObjCp =
                    (SJctrComboBoxDataModel)getDataObjectModel(KEY_COPYPACE_COMBO);

            // The copy pace items depend only on the copy type.
            createCopyPaceComboBox(comboObjCp, copytype);

            return true;
        }
        catch (SJcException e) {   //constructDataに入ってから発生する障害については、共通-その他(107002)
            // Any SJcException from the steps above, including errors thrown by the combo
            // builders, is converted with code 107002.
            throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107002);
        }
    }

    /**
     * Check existed pair volume information.
     * @param viewData View data from screen
     * @param allPairInfo All Pair Volume Info Data
     * @param dc
     * @return List of SJmoLocalReplicationPairVolInfo instances.
     * @throws SJcException
     */
    public List<SJmoLocalReplicationPairVolInfo>
        checkExistPairVol(
            List<SJmoLocalReplicationPairVolInfo> viewData,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo,
            SJctrWizardDataController dc)
    {
        // The base version keeps only the pairs the utility finds in allPairInfo; dc is not used
        // here, and the TI subclass returns viewData unchanged.
        return SJctrReplicationUtility.checkAndGetExistPairVolInfo(viewData, allPairInfo);
    }

    @Override
    public boolean checkEndData()
    {
        try
        {
            // Create ConfirmDataList to the FinishedDisplay
            SJctrResyncPairsConfirmData confirmData = new SJctrResyncPairsConfirmData();

            // Get data of RESYNC TYPE
            SJctrComboBoxDataModel selectedResyncTypeCombo = (SJctrComboBoxDataModel)getDataObjectModel(KEY_RESYNCTYPE_COMBO);
            // getSelection yields the item key passed to addItem, such as "NORMAL_COPY_PR_SC",
            // which comvResyncType and comvCopyPace compare against.
            String strResyncType = selectedResyncTypeCombo.getSelection();

            // Get data of Copy Pace
            SJctrComboBoxDataModel selectedCopyPaceCombo = (SJctrComboBoxDataModel)getDataObjectModel(KEY_COPYPACE_COMBO);
            String strCopyPace  = selectedCopyPaceCombo.getSelection();

            // Get data of Table
            SJctrResyncPairsTableModel selectedPairsTable = (SJctrResyncPairsTableModel)getDataObjectModel(KEY_TABLE);
            List<?> selectedList = selectedPairsTable.getAllRowData();

            // Copy type of the selected pairs
            int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVol(
                    (SJmoLocalReplicationPairVolInfo)selectedList.get(0));
            // The copy type comes from the first table row only; checkConstructData has already
            // rejected selections with mixed copy types.
            confirmData.setCopytype((short)copytype);

            // Copy pace
            short copypace = comvCopyPace(strCopyPace);
            // The pace is written into each row object, so the pairs list in the confirm data
            // carries it. For copy types 2 and 3 the only item is "BAR", which comvCopyPace maps
            // to -1.
            for(SJmoLocalReplicationPairVolInfo rowInfo :
                (List<SJmoLocalReplicationPairVolInfo>)selectedList) {
                rowInfo.setSCopyPace(copypace);
            }
            confirmData.setCopypace(copypace);

            // Resync type and Copy type
            confirmData.setResynctype(comvResyncType(strResyncType, copytype));

            // The confirm record holds the same row objects that the table holds.
            confirmData.setPairsInfo((List)selectedList);
            confirmData.setNeedData(this);

            // The cache entry is a list, but it always holds exactly one confirm record.
            List<SJctrResyncPairsConfirmData> confirmDataList = new ArrayList<SJctrResyncPairsConfirmData>();
            confirmDataList.add(confirmData);

            // Put the confirm data list into the cache.
            putCache(SJctrResyncPairsConfirmData.class, confirmDataList);

            // The flag is cleared only after the confirm data is cached; if an exception is thrown
            // earlier, it stays set.
            setFinishChangeCheck(false);
        }
        catch (SJcException e)
        {
            // Convert the error into a logical error of this wizard.
            throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107003);
        }

        // Returns true on success; errors are thrown as this wizard's logical error with code
        // 107003.
        return true;
    }

    /**
     * @param comboObj ComboBox for RESYNC TYPE
     * @param copytype copy type
     * @param statusflg
     */
    private void createResyncTypeComboBox(SJctrComboBoxDataModel comboObj, int copytype,
                                          boolean statusflg, boolean qrflg,
                                          int checkSimfPair)
    {
        if(null == comboObj)
        {
            // "ComboBox object is null."
            logUty.putlog("createResyncTypeComboBox", "ComboBox object is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        // Copy types 0 and 1: checkSimfPair 4 gives only the migration item. Otherwise, with
        // statusflg set the items are normal PR to SC, normal SC to PR and quick PR to SC, plus
        // quick SC to PR when qrflg is set. With statusflg clear, only normal PR to SC and quick
        // PR to SC are offered.
        if(0 == copytype || 1 == copytype)
        {
            // When H8 & ICON pair exist
            if(4 == checkSimfPair) {

                comboObj.addItem("MIGRATION_PRIMARY_SECONDARY",
                        getComUtility().getGuidance("MIGRATION_PRIMARY_SECONDARY"));

                comboObj.setSelection(
                        "MIGRATION_PRIMARY_SECONDARY");
                comboObj.setEnable(true);
            }
            else {

                if (statusflg)
                {
                    comboObj.addItem("NORMAL_COPY_PR_SC",
                            getComUtility().getGuidance("NORMAL_COPY_PR_SC"));
                    comboObj.addItem("NORMAL_COPY_SC_PR",
                            getComUtility().getGuidance("NORMAL_COPY_SC_PR"));
                    comboObj.addItem("QUICK_RESYNC_PR_SC",
                            getComUtility().getGuidance("QUICK_RESYNC_PR_SC"));
                    if (qrflg){
                        comboObj.addItem("QUICK_RESYNC_SC_PR",
                                getComUtility().getGuidance("QUICK_RESYNC_SC_PR"));
                    }
                }
                else {

                    comboObj.addItem("NORMAL_COPY_PR_SC",
                            getComUtility().getGuidance("NORMAL_COPY_PR_SC"));
                    comboObj.addItem("QUICK_RESYNC_PR_SC",
                            getComUtility().getGuidance("QUICK_RESYNC_PR_SC"));
                }
                // Normal PR to SC is always added in this branch, so it is a valid default
                // selection.
                comboObj.setSelection(
                        "NORMAL_COPY_PR_SC");
                comboObj.setEnable(true);
            }
        }
        else if(2 == copytype || 3 == copytype)
        {

            // Copy types 2 and 3 never offer quick resync or migration, so qrflg and checkSimfPair
            // are ignored here.
            if (statusflg)
            {
                comboObj.addItem("NORMAL_COPY_PR_SC",
                        getComUtility().getGuidance("NORMAL_COPY_PR_SC"));
                comboObj.addItem("NORMAL_COPY_SC_PR",
                        getComUtility().getGuidance("NORMAL_COPY_SC_PR"));

            }
            else{

                comboObj.addItem("NORMAL_COPY_PR_SC",
                        getComUtility().getGuidance("NORMAL_COPY_PR_SC"));

            }
            comboObj.setSelection(
                    "NORMAL_COPY_PR_SC");
            comboObj.setEnable(true);
        }
        else
        {
            // "Copy Type is invalid."
            logUty.putlog("createResyncTypeComboBox", "Copy Type is invalid.");
            // Any copy type outside 0 to 3 is rejected with the same error as a null combo.
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * @param comboObj ComboBox for COPY PACE
     * @param copytype copy type
     */
    private void createCopyPaceComboBox(SJctrComboBoxDataModel comboObj, int copytype)
    {
        if(null == comboObj)
        {
            // "ComboBox object is null."
            logUty.putlog("createCopyPaceComboBox", "ComboBox object is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        // Copy types 0 and 1 offer three paces with MEDIUM_CP preselected, which comvCopyPace maps
        // to 0.
        if(0 == copytype || 1 == copytype)
        {
            comboObj.addItem("FASTER_CP",
                    getComUtility().getGuidance("FASTER_CP"));
            comboObj.addItem("MEDIUM_CP",
                    getComUtility().getGuidance("MEDIUM_CP"));
            comboObj.addItem("LOWER_CP",
                    getComUtility().getGuidance("LOWER_CP"));
            comboObj.setSelection("MEDIUM_CP");
            comboObj.setEnable(true);
        }
        else if(2 == copytype || 3 == copytype)
        {
            // "BAR" is the only item and the combo is disabled, so checkEndData always sees "BAR"
            // for these copy types.
            comboObj.addItem("BAR",
                    getComUtility().getGuidance("BAR"));
            comboObj.setSelection("BAR");
            // Copy pace is not selectable for this copy type.
            comboObj.setEnable(false);
        }
        else
        {
            // "Copy Type is invalid."
            logUty.putlog("createCopyPaceComboBox", "Copy Type is invalid.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * GUI->MO
     * @param strResync RESYNC TYPE (string value)
     * @param copytype copy type
     * @return RESYNC TYPE (short value)
     */
    private short comvResyncType(String strResync, int copytype)
    {
        // Worked examples: "QUICK_RESYNC_SC_PR" with copy type 1 gives 129, and
        // "NORMAL_COPY_SC_PR" with copy type 3 gives 4. A null string, an unmatched key or an
        // invalid copy type leaves -1; an invalid copy type is only logged, not thrown.
        short rtnResync = -1;

        if(null != strResync)
        {
            if(0 == copytype || 1 == copytype)
            {
                if(strResync.equals("NORMAL_COPY_PR_SC"))
                {
                    rtnResync = 0;
                }
                else if(strResync.equals("NORMAL_COPY_SC_PR"))
                {
                    rtnResync = 1;
                }
                else if(strResync.equals("QUICK_RESYNC_PR_SC"))
                {
                    rtnResync = 64;
                }
                else if(strResync.equals("QUICK_RESYNC_SC_PR"))
                {
                    rtnResync = 129;
                }
                // When H8 & ICON + Mirror & Normal

                else if(strResync.equals("MIGRATION_PRIMARY_SECONDARY"))
                {
                    // The migration item maps to -1, the same value as an unmatched key.
                    rtnResync = -1;
                }

            }
            else if(2 == copytype || 3 == copytype)
            {
                if(strResync.equals("NORMAL_COPY_PR_SC"))
                {
                    rtnResync = 3;
                }
                else if(strResync.equals("NORMAL_COPY_SC_PR"))
                {
                    rtnResync = 4;
                }
            }
            else
            {
                // "Copy Type is invalid."
                logUty.putlog("comvResyncType", "Copy Type is invalid.");
            }
        }
        return rtnResync;
    }

    /**
     * GUI->MO
     * @param strcopypace COPY PACE (string value)
     * @return COPY PACE (short value)
     */
    private short comvCopyPace(String strcopypace)
    {
        // MEDIUM_CP gives 0, LOWER_CP 1 and FASTER_CP 2; null or any other key, such as "BAR",
        // gives -1.
        short rtncopy  = -1;

        if(null != strcopypace)
        {
            if(strcopypace.equals("MEDIUM_CP"))
            {
                rtncopy = 0;
            }
            else if(strcopypace.equals("LOWER_CP"))
            {
                rtncopy = 1;
            }
            else if(strcopypace.equals("FASTER_CP"))
            {
                rtncopy = 2;
            }
        }
        return rtncopy;
    }

    /**
     * set Splited pair available for table data
     * @param pairInfo pair info of splited pair
     */
    private void setAvailableTableData(List<SJmoLocalReplicationPairVolInfo> pairInfo)
    {
        // Replaces the table's data with the list, already sorted by SJctrLocalPairInfoComparator
        // in checkConstructData.
        SJctrResyncPairsTableModel ResyncTable = (SJctrResyncPairsTableModel)getDataObjectModel(KEY_TABLE);
        ResyncTable.setBasicDataList(pairInfo);
    }

    /**
     * Check copy type mix or not
     * @param pairExist pair existed
     * @return copy type
     * @throws SJcException
     */
    private int checkCopyTypeForLocalPairVol(
            List<SJmoLocalReplicationPairVolInfo> pairExist)
    {
        // Pair check
        if(null == pairExist)
        {
            // "Pair info is null."
            logUty.putlog("checkCopyTypeForLocalPairVol", "Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        // Copy type check
        int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairExist);
        // The utility returns -1 when the pairs hold more than one copy type; this raises a
        // different error code than the null case.
        if(-1 == copytype)
        {
            // "Selected pair is mix."
            logUty.putlog("checkCopyTypeForLocalPairVol", "Selected pair is mix.");
            SJctrError err = new SJctrError(209, 22, 106114);
            SJcException exp = err.createException();
            throw exp;
        }
        return copytype;
    }

    /**
     * Check pair status
     * @param pairExist pair existed
     * @param allPairVolInfo
     * @param copytype copy type
     * @return int pair status value
     * @throws SJcException
     */
    protected int checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist,
                                  SJmoLocalReplicationPairVolInfoMgr allPairVolInfo,
                                  int copytype)
    {
        // Both arguments must be non-null; the existence check and the pair manager lookup in
        // checkConstructData supply them.
        if(null == pairExist || null == allPairVolInfo) {
            // "Pair info is null."
            logUty.putlog("checkPairStatus", "Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        List<SJmoLdevDetail> ldevinfolist =
                SJctrReplicationUtility.getSJmoLdevDetail(this);

        // The result is a bit set read by checkConstructData: bit 1 (PS), bit 2 (PSUS/PSUE) and
        // bit 4 (CLPR cross over).
        int ret = SJctrReplicationUtility.checkLocalPairVolStatusResync(pairExist, allPairVolInfo,
                                                                        ldevinfolist, copytype);
        return ret;
    }

}
