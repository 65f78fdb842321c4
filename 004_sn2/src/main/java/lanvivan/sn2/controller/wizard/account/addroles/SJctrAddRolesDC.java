/*
 * Backs the role-assignment step of an account wizard, where two tables hold available and
 * selected roles and Add and Remove buttons move rows between them. checkStartData builds both
 * role lists from remote lookups and caches them under CLASS_ROLE_INFO_DETAIL, recording the
 * initially selected role names. In the user-group-creation combination, checkConstructData builds
 * them instead. The taskcombination flag is set when a marker list is found in the cache; it
 * switches the footer between NEXT and FINISH and decides which data object checkEndData builds.
 * updateFooter runs after every move. checkStartData, checkEndData and checkConstructData report
 * failures by throwing an exception built from SJctrError, and none of them returns false.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrRoleInfoDetailUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDef;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrTaskInfoDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;

/**
 * This is a data controller class of "[ACCOUNT/DISP_DI_115]Add role"
 */
public class SJctrAddRolesDC extends SJctrWizardDataController {
    // DIsp id
    private static final int DISP_ID = 17830225;

    // Guidance key
    private static final String COM_GUIDANCEKEY = "ACCOUNT/DISP_DI_115S-1";

    // Data model id
    private static final String COM_TABLE_AVA = "COM_TABLE_AVAILABLE";
    private static final String COM_TABLE_SEL = "COM_TABLE_SELECTED";
    /**
     * Keys of the two button models; their listeners move rows between the tables registered under
     * COM_TABLE_AVA and COM_TABLE_SEL.
     */
    private static final String COM_ADD       = "COM_ADD";
    private static final String COM_REMOVE    = "COM_REMOVE";

    // name
    public static final String TITLE = "ROLE_ASSIGN";

    // flag for Create User Group Task Combination
    // true:Create User Group
    private boolean taskcombination = false;
    // Is Initial data All Resouce Group
    private boolean initAllRscGrp = false;
    // Initial Selected Role List
    private List<String> initialSelRoleList = null;

    /**
     * Constructor
     *
     * @throws SJcException
     */
    public SJctrAddRolesDC() throws SJcException {
        // The display id goes to the base controller first; initDataModel then registers every
        // model, so later getDataObjectModel lookups by these keys find them.
        super(DISP_ID);
        initDataModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDispName() {
        // The title text is not stored here; it is looked up through the common utility with the
        // TITLE key on each call.
        return getComUtility().getGuidance(TITLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // The fixed guidance key of this step is passed to the overload, which other callers can
        // use with a different key.
        String guidance = COM_GUIDANCEKEY;
        initGuidance(util, guidance);
    }

    /**
     * initialize guidance with the given guidance key
     */
    public void initGuidance(SJctrComUtility util, String guidance) {
        // The base initialization runs before the task info entry is written, so the COM_TASK_INFO
        // value set below is the one left in the manage data.
        super.initGuidance(util);
        SJctrDataObject manageData = getManageData();
        // Set dummy data for Guidance
        SJctrDataObject obj = new SJctrTaskInfoDataModel().getManageData();
        obj.setData("COM_GUIDANCE", guidance);
        // Set data model
        manageData.setData("COM_TASK_INFO", obj);
    }

    /**
     * initialize data model
     */
    private void initDataModel() {
        // Both tables are stored by key and later fetched back and cast to SJctrTableDataModel by
        // addAction, removeAction, updateFooter and checkEndData.
        addDataObjectModel(COM_TABLE_AVA, new SJctrAddRolesAvailableTableModel());
        addDataObjectModel(COM_TABLE_SEL, new SJctrAddRolesSelectedTableModel());
        // Anonymous subclass whose instance initializer registers the select listener as soon as
        // the button model is created.
        SJctrButtonDataModel add = new SJctrButtonDataModel() {
            {
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        // Moves the highlighted rows and refreshes the footer before the cache
                        // marker is written.
                        addAction();

                        // Cache Create User Group Task Combination
                        if (taskcombination) {
                            // While in the task combination, each Add writes a one-element list
                            // holding DISP_ID under the marker key; checkStartData treats any
                            // non-null entry there as the task combination.
                            List<Object> list_disp = new ArrayList<Object>();
                            int int_list_disp = Integer.valueOf(DISP_ID);
                            list_disp.add(int_list_disp);
                            putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
                        }
                    }
                });
            }
        };
        add.setRollBackCheck(true);
        addDataObjectModel(COM_ADD, add);

        // Mirrors the Add button, but calls removeAction, which may refuse the move and show a
        // dialog instead.
        SJctrButtonDataModel remove = new SJctrButtonDataModel() {
            {
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        removeAction();

                        // Cache Create User Group Task Combination
                        if (taskcombination) {
                            // Same marker write as for Add, done even when removeAction refused
                            // the move.
                            List<Object> list_disp = new ArrayList<Object>();
                            int int_list_disp = Integer.valueOf(DISP_ID);
                            list_disp.add(int_list_disp);
                            putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
                        }
                    }
                });
            }
        };
        remove.setRollBackCheck(true);
        addDataObjectModel(COM_REMOVE, remove);

        // footer
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * update footer
     */
    @Override
    protected void updateFooter() {
        // The base footer update runs first, so the NEXT and FINISH states set below override
        // whatever it set.
        super.updateFooter();

        // For Checking Enable/Disable FINISH Button
        // Get SelectedRoleTable
        SJctrTableDataModel selectedTable =
                (SJctrTableDataModel)this.getDataObjectModel(COM_TABLE_SEL);
        // Counts every row in the selected table, not only the highlighted ones.
        List<?> selectedList = selectedTable.getAllRowData();
        // flg starts true and either limit clears it; with SN_ACCOUNT_MAX_ROLE at 10, 11 rows or 0
        // rows give false, and 5 rows give true. The property is read again on every call.
        boolean flg = true;
        // If the number of selected roles exceeds the maximum, Buttons is not active.
        if (selectedList.size() > SJcEnvUty.getProperty2int("SN_ACCOUNT_MAX_ROLE")) {
            flg = false;
        }
        // If Table is empty, Buttons is not active.
        if (selectedList.size() == 0) {
            flg = false;
        }
        SJctrFooterDataModel footer = (SJctrFooterDataModel)this.getDataObjectModel("COM_FOOTER");
        // In the task combination only NEXT can be enabled, otherwise only FINISH
        if(taskcombination) {
            // Only NEXT follows flg here; FINISH is forced off just below.
            if (flg) {
                footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
            } else {
                footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
            }
            // In the task combination FINISH is always disabled, whatever the row count.
            footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
        } else {
            // If Selected Role List is Same with Initial Selected Role List,
            // disable the Finish Button
            if (selectedList.size() == initialSelRoleList.size()) {
                // Disables FINISH when the table holds exactly the initial roles: initial [A, B]
                // with selected [B, A] keeps flgtmp true, so FINISH is off; selected [A, C] finds
                // no match for C, so flgtmp becomes false and FINISH stays on.
                boolean flgtmp = true;
                // Every row of the selected table is cast to SJctrRoleInfoDetail; only names are
                // compared, never the order.
                for (SJctrRoleInfoDetail roleInfo : (List<SJctrRoleInfoDetail>) selectedList) {
                    boolean flgtmptmp = true;
                    for (String initialSelRole : initialSelRoleList) {
                        if (roleInfo.getRoleName().equals(initialSelRole)) {
                            flgtmptmp = false;
                        }
                    }
                    if (flgtmptmp) {
                        flgtmp = false;
                    }
                }
                // An unchanged selection counts the same as an empty or oversized one.
                if (flgtmp) {
                    flg = false;
                }
            }
            if (flg) {
                footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
            } else {
                footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
            }
            // Outside the task combination NEXT is always disabled.
            footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
        }
    }

    /**
     * THis method is called as an event handler for the Add button.
     */
    private void addAction() {

        // Move a row from Available Table to Selected Table
        SJctrTableDataModel availableTable =
                (SJctrTableDataModel)this.getDataObjectModel(COM_TABLE_AVA);
        SJctrTableDataModel selectedTable =
                (SJctrTableDataModel)this.getDataObjectModel(COM_TABLE_SEL);
        // removeSelectedRowData hands back the rows it took out; that same list is put at the top
        // of the selected table and becomes its selection.
        List<Object> list = availableTable.removeSelectedRowData();
        selectedTable.addRowDataTop(list);
        selectedTable.setRowSelectionList(list);

        // The footer is refreshed because the selected row count has changed.
        updateFooter();
    }

    /**
     * THis method is called as an event handler for the Remove button.
     */
    private void removeAction() {

        // Move a row from Selected Table to Available Table
        SJctrTableDataModel availableTable =
                (SJctrTableDataModel)this.getDataObjectModel(COM_TABLE_AVA);
        SJctrTableDataModel selectedTable =
                (SJctrTableDataModel)this.getDataObjectModel(COM_TABLE_SEL);
        // The highlighted rows are read without removing them first, so that a default role can
        // veto the whole move.
        List<?> list = selectedTable.getSelectedRowData();
        boolean flg = true;
        for (Object selectRow : list) {
            SJctrRoleInfoDetail roleInfoDetail = (SJctrRoleInfoDetail)selectRow;
            // One default-type role among the highlighted rows blocks the entire remove; no row is
            // moved.
            if (SJctrRoleInfoDef.isTypeDefault(roleInfoDetail)) {
                flg = false;
            }
        }
        if (flg) {
            // Only now are the rows taken out of the selected table and put at the top of the
            // available table.
            list = selectedTable.removeSelectedRowData();
            availableTable.addRowDataTop(list);
            // The selection in the available table is set from getFilterData applied to the moved
            // rows, and the table is returned to page 1.
            List<Object> selectedList = availableTable.getFilterData(list);
            availableTable.setRowSelectionList(selectedList);
            availableTable.setCurrentPage(Integer.toString(1));
        } else {
            // Make Error Dialog.
            // A default role is selected and can not be removed.
            String strFunc = String.valueOf(2);
            String strModule = String.valueOf(22);
            String strMsg = String.valueOf(106066);
            SJcMessage msg = new SJcMessage(strFunc, strModule, strMsg);
            // The message dialog gets a single OK button and is queued with addUpdateDisp; both
            // tables stay as they were.
            SJctrRelatedDispDataObject relatedObj = createMsgDialog(msg);
            SJctrMessageDataController msgDC = (SJctrMessageDataController)getOwner().getDataController(relatedObj);
            msgDC.addButton(SJctrMessageDataController.MD_OK);
            this.addUpdateDisp(relatedObj);
        }

        // Runs on both paths, including the refused one.
        updateFooter();
    }

    /**
     * check start data
     * This method is called during execution of showWizard().
     */
    @Override
    public boolean checkStartData() {
        // Order of work: detect the task combination, validate the cached selection, check that
        // each group exists, read the group roles and all roles, split them into available and
        // selected, fetch their details and cache both lists.
        String strLogSubTitle = "checkStartData";
        getLogUty().putlog(strLogSubTitle, "start");

        // Cache Create User Group Task Combination
        List<?> dat = getCache("KEY_CREATEUG_TASKCOMBINATION");
        // Any non-null list counts, even an empty one; the flag is never set back to false in this
        // class.
        if (dat != null) {
            taskcombination = true;
        }
        if(taskcombination) {
            getLogUty().putlog(strLogSubTitle, "end");
            // In the task combination nothing else is loaded here; checkConstructData builds the
            // tables and initialSelRoleList in that mode.
            return true;
        }
        // Get contacting data
        List<?> dat1 = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA);

        // Check Contacting Data
        if (!checkContactData(dat1, SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA)) {
            // return EXCEPTION
            SJctrError err = new SJctrError(2,
                                            22,
                                            107010);
            // The cached selection is missing, empty, starts with null or is not exactly
            // SJctrUserGrpsSelectData.
            SJcException exception = err.createException();
            throw exception;
        }

        // Get contacting data: SJctrUserGrpsSelectData
        // List<SJctrUserGrpsSelectData>
        SJctrUserGrpsSelectData userGrpsSelectData =
                (SJctrUserGrpsSelectData)dat1.get(0);
        // Only the first element of the cached list is read.
        List<SJctrUserGrpInfoDetail> userGrpInfoDetailList =
                userGrpsSelectData.getUserGrpInfoDetailList();

        // A null or empty group list cannot yield any role data, so it is treated as a logic
        // error.
        if (userGrpInfoDetailList == null || userGrpInfoDetailList.isEmpty()) {
            // Logic ERROR.

            // write logfile
            getLogUty().putlog(strLogSubTitle,
                               "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty",
                               null, 40000);

            // return EXCEPTION
            SJctrError err = new SJctrError(2,
                                            22,
                                            107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // The group names collected here drive both the existence check and the getUserGroupInfo
        // call.
        int iListSize = userGrpInfoDetailList.size();
        String[] userGrpNames = new String[iListSize];
        for (int i = 0; i < iListSize; i++) {
            userGrpNames[i] = (userGrpInfoDetailList.get(i)).getGroupName();
        }

        // Check Exist Group.
        for (String userGrpName : userGrpNames) {
            // bRet keeps true unless isExistGroup returns false; the first missing group stops the
            // loop with a distinct error code, 107011.
            boolean bRet = true;
            try {
                // Communication failures map to the (201, 22, 208003) error, and any other
                // SJcException maps to (2, 22, 107010), the same as the other logic failures.
                bRet = SJctrUserInfoUtility.isExistGroup(userGrpName, this);
            } catch (SJcCommunicationErrorException e) {
                // Communication ERROR

                // write logfile
                getLogUty().putlog(strLogSubTitle, "[Communication Error]isExistGroup() is failed(" +
                                   e.getClass().getSimpleName() + ")",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(201,
                                                22,
                                                208003);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcException e) {
                // Communication failed

                // write logfile
                getLogUty().putlog(strLogSubTitle,
                                   "[Logic Error]isExistGroup() is failed." +
                                   "(" + e.getClass().getSimpleName() + ")",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // The group name is written to the log before the exception is thrown.
            if (!bRet) {
                // No Exists Group.

                // write logfile
                getLogUty().putlog(strLogSubTitle, "[Error]Not Exist Group.(" + userGrpName + ")",
                                   null, 40000);

                // return EXCEPTION
                // not exist group
                SJctrError err = new SJctrError(2,
                                                22,
                                                107011);
                SJcException exception = err.createException();
                throw exception;
            }
        }
        // Check All Resource Group
        initAllRscGrp = userGrpInfoDetailList.get(0).getAllRsrcGroup();

        // Get UserGroupInfo (Role Info)
        List<String> availableRoleList = new ArrayList<String>();
        List<String> selectedRoleList = new ArrayList<String>();
        // One String array per group, in the order getUserGroupInfo returned the containers; an
        // entry may be null or empty.
        List<String[]> roleList = new ArrayList<String[]>();
        try {
            // Reads the role names of all groups in one call; a failure is mapped to the same two
            // error codes as the existence check.
            SJcUserGroupInfoContainer[] userGrpInfo = 
              SJctrUserInfoUtility.getUserGroupInfo(userGrpNames, this);
            
            for(SJcUserGroupInfoContainer userGrpInfotmp : userGrpInfo) {
                roleList.add(userGrpInfotmp.getRoleName());
            }
            
        } catch (SJcCommunicationErrorException e) {
            // Communication ERROR

            // write logfile
            getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGroupInfo() is failed(" +
                               e.getClass().getSimpleName() + ")",
                               null, 40000);

            // return EXCEPTION
            SJctrError err = new SJctrError(201,
                                            22,
                                            208003);
            SJcException exception = err.createException();
            throw exception;
        } catch (SJcException e) {
            // Communication failed

            // write logfile
            getLogUty().putlog(strLogSubTitle,
                               "[Logic Error]getUserGroupInfo() is failed." +
                               "(" + e.getClass().getSimpleName() + ")",
                               null, 40000);

            // return EXCEPTION
            SJctrError err = new SJctrError(2,
                                            22,
                                            107010);
            SJcException exception = err.createException();
            throw exception;
        }

        String[] allRoles = null;
        //Role Management Function(Role Change)
        try {
            // When no role exists at all, the list becomes empty instead of failing, so both
            // tables end up empty.
            allRoles = SJctrUserInfoUtility.getRoleList(this);
        } catch (SJcNotFoundRoleException e) {
            //Role is No Exists
            allRoles = new String[0];
        } catch (SJcCommunicationErrorException e) {
            // Communication ERROR

            // write logfile
            getLogUty().putlog(strLogSubTitle, "[Communication Error]getRoleList() is failed(" +
                               e.getClass().getSimpleName() + ")",
                               null, 40000);

            // return EXCEPTION
            SJctrError err = new SJctrError(201,
                                            22,
                                            208003);
            SJcException exception = err.createException();
            throw exception;
        } catch (SJcException e) {
            // Communication failed
            // write logfile
            getLogUty().putlog(strLogSubTitle,
                               "[Logic Error]getRoleList() is failed." +
                               "(" + e.getClass().getSimpleName() + ")",
                               null, 40000);

            // return EXCEPTION
            SJctrError err = new SJctrError(2,
                                            22,
                                            107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // Check All Role
        for (String roleName : allRoles) {
            boolean bRet = true;
            for (String[] rolesInGrp : roleList) {
                // Null or empty group arrays are skipped. The others are sorted in place before
                // Arrays.binarySearch, which needs sorted input and gives a negative index when
                // the name is absent.
                if (rolesInGrp == null || rolesInGrp.length <= 0) {
                    continue;
                }

                // Sort role list
                Arrays.sort(rolesInGrp);

                // Check an exist.
                if (Arrays.binarySearch(rolesInGrp, roleName) >= 0) {
                    // One group that holds the role is enough to count it as selected.
                    bRet = false;
                    break;
                }
            }
            // Check it in case of the entire Role
            if (SJctrRoleInfoDef.isTypeDefault(roleName)) {
                // Default-type roles are always placed in the selected list, even when no group
                // holds them.
                bRet = false;
            }

            // Example: groups with roles [B, A] and [C], all roles [A, B, C, D], none of default
            // type, give selected [A, B, C] and available [D].
            if (bRet) {
                //Available Role
                availableRoleList.add(roleName);
            } else {
                //Select Role
                selectedRoleList.add(roleName);
            }
        }

        // Holds two lists: index 0 is the available table and index 1 is the selected table, in
        // the order they are added below.
        List<List<SJctrRoleInfoDetail>> rolelistfortable =
                new ArrayList<List<SJctrRoleInfoDetail>>();
        // 1-1.Available
        Map<String, SJctrRoleInfoDetail> roleInfoDetailMap = null;
        List<SJctrRoleInfoDetail> rolelist = new ArrayList<SJctrRoleInfoDetail>();
        if (!availableRoleList.isEmpty()) {
            // The details lookup is skipped when the list is empty, so the available entry is then
            // an empty list.
            String[] roles = availableRoleList.toArray(new String[0]);

            try {
                // The returned map is keyed by role name and is read below with the same names.
                roleInfoDetailMap =
                        SJctrAccountInfoUty.getRoleInfoDetailList(roles, this);
            } catch (SJcCommunicationErrorException e) {
                // Communication failed

                // write logfile
                getLogUty().putlog(strLogSubTitle,
                                   "[Communication Error]getRoleInfoDetailList() is failed(" +
                                   e.getClass().getSimpleName() + ")",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(201,
                                                22,
                                                208003);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcException e) {
                // ERROR

                // write logfile
                getLogUty().putlog(strLogSubTitle,
                                   "[Logic Error]getRoleInfoDetailList() is failed " +
                                   "(" + e.getClass().getSimpleName() + ")",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            }

            for (String strRole : roles) {
                // A name with no entry in the map is dropped without error; the order here does
                // not matter because sortRole reorders the rows.
                SJctrRoleInfoDetail roleInfoDetail = roleInfoDetailMap.get(strRole);
                if (roleInfoDetail != null) {
                    rolelist.add(roleInfoDetail);
                }
            }

        }
        // Available roles go in first, at index 0.
        rolelistfortable.add(sortRole(rolelist));
        // 1-2.Selected
        Map<String, SJctrRoleInfoDetail> roleInfoDetailMap1 = null;
        List<SJctrRoleInfoDetail> rolelist1 = new ArrayList<SJctrRoleInfoDetail>();
        if (!selectedRoleList.isEmpty()) {
            // Same lookup and error mapping as for the available roles.
            String[] roles = selectedRoleList.toArray(new String[0]);

            try {

                roleInfoDetailMap1 =
                        SJctrAccountInfoUty.getRoleInfoDetailList(roles, this);
            } catch (SJcCommunicationErrorException e) {
                // Communication failed

                // write logfile
                getLogUty().putlog(strLogSubTitle,
                                   "[Communication Error]getRoleInfoDetailList() is failed(" +
                                   e.getClass().getSimpleName() + ")",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(201,
                                                22,
                                                208003);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcException e) {
                // ERROR

                // write logfile
                getLogUty().putlog(strLogSubTitle,
                                   "[Logic Error]getRoleInfoDetailList() is failed " +
                                   "(" + e.getClass().getSimpleName() + ")",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            }

            for (String strRole : roles) {
                // Names with no detail entry are dropped here too, but they stay in
                // selectedRoleList.
                SJctrRoleInfoDetail roleInfoDetail = roleInfoDetailMap1.get(strRole);
                if (roleInfoDetail != null) {
                    rolelist1.add(roleInfoDetail);
                }
            }

        }
        // Selected roles go at index 1. initialSelRoleList then keeps the names of
        // selectedRoleList, including any dropped above for lack of a detail entry, and
        // updateFooter and checkEndData compare against it.
        rolelistfortable.add(sortRole(rolelist1));

        // Cache Initial Selected Role List
        initialSelRoleList = selectedRoleList;

        // Set cache User Role Info Detail List
        putCache(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL,
                 rolelistfortable);

        getLogUty().putlog(strLogSubTitle, "end");
        // Every failure above throws, so reaching here always returns true.
        return true;
    }

    /**
     * check end data
     * This method is called during execution of NextAction or FinishAction.
     */
    @Override
    public boolean checkEndData() {

    	// Order of work: validate the selected rows, derive the assigned and unassigned lists,
    	// build the result object, queue any all-resource-group alert, then cache the result only
    	// if it differs from what is already cached.
    	String strLogSubTitle = "checkEndData";
    	getLogUty().putlog(strLogSubTitle, "start");

    	boolean result = true;

    	SJctrError errInfo = null;

        // Get Selected Table
        SJctrTableDataModel selectedTable =
                (SJctrTableDataModel)this.getDataObjectModel(COM_TABLE_SEL);

        // Get Selected List
        List<?> selectedList = selectedTable.getAllRowData();

        // Get All Available Roles List
        SJctrTableDataModel availableTable =
                (SJctrTableDataModel)this.getDataObjectModel(COM_TABLE_AVA);
        // The available rows are needed only to find initial roles that were removed.
        List<?> availableList = availableTable.getAllRowData();
        // updateFooter keeps NEXT and FINISH disabled for an empty table, so reaching this point
        // with no rows counts as a logic error.
        if (selectedList.isEmpty()) {
            //Selected Roles is Empty

            // write log file
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Selected Roles is Empty",
                               null, 40000);

            // return EXCEPTION
            SJctrError err = new SJctrError(2,
                                            22,
                                            107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // Check A Selected Role List
        List<SJctrRoleInfoDetail> selectRoleList = new ArrayList<SJctrRoleInfoDetail>();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectedList.size());
        // Set when any selected row is of the all-resource-group type; it is passed to the result
        // object and compared with initAllRscGrp.
        boolean allRsg = false;
        List<String> allRsgRoleList = new ArrayList<String>();
        allRsgRoleList.add("");
        for (Object selectRow : selectedList) {
            // A null row, or one that is not an SJctrRoleInfoDetail, stops the check with an
            // exception.
            if (selectRow != null && selectRow instanceof SJctrRoleInfoDetail) {
                SJctrRoleInfoDetail roleInfoDetail = (SJctrRoleInfoDetail)selectRow;
                String roleName = roleInfoDetail.getRoleName();

                if (roleName == null) {
                    // Role Name in Selected Role List is Blank. Make Logic Error.

                    // write log file
                    getLogUty().putlog(strLogSubTitle, "[Logic Error]Role Name is Empty.",
                                       null, 40000);

                    // return EXCEPTION
                    SJctrError err = new SJctrError(2,
                                                    22,
                                                    107010);
                    SJcException exception = err.createException();
                    throw exception;
                }

                // Check it in case of the entire Role
                if (SJctrRoleInfoDef.isTypeAllRsg(roleInfoDetail)) {
                    // One such row is enough; the flag is never cleared inside the loop.
                    allRsg = true;
                }

                selectRoleList.add(roleInfoDetail);
            } else {
                // Illegal SelectedList.

                // write log file
                getLogUty().putlog(strLogSubTitle, "[Logic Error]illegal Row Data.",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            }
        }
        // Create SelectRoleInfoDetail List, UnassignedRoleInfoDetail List
        List<SJctrRoleInfoDetail> assignedRoleList = new ArrayList<SJctrRoleInfoDetail>();
        List<SJctrRoleInfoDetail> unassignedRoleList = new ArrayList<SJctrRoleInfoDetail>();
        // Only outside the task combination are changes computed against the initial selection;
        // otherwise both lists stay empty.
        if(!taskcombination) {
            // Create SelectRoleInfoDetail List
            assignedRoleList = new ArrayList<SJctrRoleInfoDetail>();
            for (SJctrRoleInfoDetail roleInfoDetail : selectRoleList) {
                String chk = roleInfoDetail.getRoleName();
                // Assigned means newly added: initial [A, B] with selected [A, C] gives assigned
                // [C].
                if (initialSelRoleList.contains(chk)) {
                    continue;
                }
                assignedRoleList.add(roleInfoDetail);
            }

            // Create UnassignedRoleInfoDetail List
            unassignedRoleList = new ArrayList<SJctrRoleInfoDetail>();
            // Every available row is checked for type and a non-null name, as the selected rows
            // were.
            for (Object availRow : availableList) {
                if (availRow != null && availRow instanceof SJctrRoleInfoDetail) {
                    SJctrRoleInfoDetail roleInfoDetail = (SJctrRoleInfoDetail)availRow;
                    String roleName = roleInfoDetail.getRoleName();
                    if (roleName == null) {
                        // Role Name in Available Role List is Blank. Make Logic Error.

                        // write log file
                        getLogUty().putlog(strLogSubTitle, "[Logic Error]Role Name is Empty.",
                                           null, 40000);

                        // return EXCEPTION
                        SJctrError err = new SJctrError(2,
                                                        22,
                                                        107010);
                        SJcException exception = err.createException();
                        throw exception;
                    }

                    //Unassigned List
                    String chk = roleInfoDetail.getRoleName();
                    // Unassigned means removed from the initial selection: initial [A, B] with
                    // available [B, D] gives unassigned [B].
                    if (initialSelRoleList.contains(chk)) {
                        unassignedRoleList.add(roleInfoDetail);
                    }
                } else {
                    // Illegal AvailableList.

                    // write log file
                    getLogUty().putlog(strLogSubTitle, "[Logic Error]illegal Row Data.",
                                       null, 40000);

                    // return EXCEPTION
                    SJctrError err = new SJctrError(2,
                                                    22,
                                                    107010);
                    SJcException exception = err.createException();
                    throw exception;
                }
            }
        }

        if (!result) {
            SJctrTableDataModel parentTbl =
                (SJctrTableDataModel)getDataObjectModel(COM_TABLE_SEL);

            SJctrRelatedDispDataObject rel =
            		createDialog(SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc =
            		(SJctrErrorDataController) getOwner().getDataController(rel);

            errDc.setParameter(parentTbl, errList);

            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }

        // Both objects are created, but only one is filled: SJctrAddRolesData in the task
        // combination and SJctrAddRolesExData otherwise.
        SJctrAddRolesData addRolesData = new SJctrAddRolesData();
        // Create element
        SJctrAddRolesExData addRolesExData = new SJctrAddRolesExData();
        // The task combination result carries only the full selection and the all-resource-group
        // flag.
        if(taskcombination) {
            addRolesData.setRoleInfoDetailList(selectRoleList);
            addRolesData.setAllResourceGrp(allRsg);
            
        } else {
            addRolesExData.setRoleInfoDetailList(selectRoleList);
            addRolesExData.setAssignedRoleInfoDetailList(assignedRoleList);
            addRolesExData.setUnassignedRoleInfoDetailList(unassignedRoleList);
            addRolesExData.setAllResourceGrp(allRsg);
        }
        
        // Alerts only on a change of state. Initially false and now true shows message 106067;
        // initially true and now false shows 106072; an unchanged state shows nothing. In the task
        // combination initAllRscGrp is never set, so only the first alert can appear.
        if ((!initAllRscGrp) && allRsg) {
            // Make Alert Dialog
            // Message:It is set to be all resource groups. Continue?
            String strFunc = String.valueOf(2);
            String strModule = String.valueOf(22);
            String strMsg = String.valueOf(106067);
            SJcMessage msg = new SJcMessage(strFunc, strModule, strMsg);
            SJctrRelatedDispDataObject relatedObj = createMsgDialog(msg);
            SJctrMessageDataController msgDC =
                (SJctrMessageDataController)getOwner().getDataController(relatedObj);
            msgDC.addButton(SJctrMessageDataController.MD_OK);
            // The alert is only queued; processing goes on and the cache is still written below.
            addUpdateDisp(relatedObj);
        } else if (initAllRscGrp && (!allRsg)) {
            // Make Alert Dialog
            // Message:Assigned all resource groups will be
            // deleted. Are you OK?
            String strFunc = String.valueOf(2);
            String strModule = String.valueOf(22);
            String strMsg = String.valueOf(106072);
            SJcMessage msg = new SJcMessage(strFunc, strModule, strMsg);
            SJctrRelatedDispDataObject relatedObj = createMsgDialog(msg);
            SJctrMessageDataController msgDC =
                (SJctrMessageDataController)getOwner().getDataController(relatedObj);
            msgDC.addButton(SJctrMessageDataController.MD_OK);
            addUpdateDisp(relatedObj);
        }

        if(taskcombination) {
            // When the data matches the cached copy, checkBeforeContactData returns false and
            // neither the data nor the marker is written again.
            if (checkBeforeContactData(addRolesData)) {
                // Set Cache
                List<Object> list = new ArrayList<Object>();
                list.add(addRolesData);
                putCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA,
                         list);
    
                // Cache Create User Group Task Combination
                List<Object> list_disp = new ArrayList<Object>();
                int int_list_disp = Integer.valueOf(DISP_ID);
                list_disp.add(int_list_disp);
                // The marker list holding DISP_ID is written along with the data.
                putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
            }
        } else {
            if (checkBeforeContactData(addRolesExData)) {
                // Set Cache
                List<Object> list = new ArrayList<Object>();
                list.add(addRolesExData);
                putCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA,
                         list);
                
                // Cache Create User Group Task Combination
                List<Object> list_disp = new ArrayList<Object>();
                int int_list_disp = Integer.valueOf(DISP_ID);
                list_disp.add(int_list_disp);
                // The same marker is written outside the task combination as well.
                putCache("KEY_CREATEUG_TASKCOMBINATION", list_disp);
            }
        }
        getLogUty().putlog(strLogSubTitle, "end");
        // Every failure throws, so reaching here always returns true.
        return true;
    }

    /**
     * check before contacting data
     * This method is called each time in checkEndData().
     */
    public boolean checkBeforeContactData(SJctrAddRolesData addRolesData) {

        // Returns true when there is no cached data or the new data differs from it, and false
        // when compareTo reports them equal. A cached entry that is null or of another class
        // throws.
        String strLogSubTitle = "checkBeforeContactData";
        getLogUty().putlog(strLogSubTitle, "start");

        boolean bRet = true;

        // Reads the same key that checkEndData writes, so a second pass through this step compares
        // against the first result.
        List<?> confirm_dat = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
        // A missing or empty list counts as new data, and bRet stays true.
        if (confirm_dat != null && (!confirm_dat.isEmpty())) {
            Object confirm_dat_obj = confirm_dat.get(0);

            // Only the first element of the cached list is checked and compared.
            if (confirm_dat_obj == null) {
                // Contact Data is ERROR.

                // write log file
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" +
                                   SJctrAccountDataMacro.WIZARD_ADDROLES_DATA.getSimpleName() + ") is Empty",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            } else if (!(confirm_dat_obj instanceof SJctrAddRolesData)) {
                // Contact Data Class is ERROR.

                // write log file
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class",
                                   null, 40000);

                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // The check above uses instanceof, so a cached SJctrAddRolesExData is accepted here
            // too, unlike the exact class test in checkContactData.
            SJctrAddRolesData old_addRolesData =
                (SJctrAddRolesData)confirm_dat_obj;
            // Any nonzero compareTo result counts as a change; its sign is ignored.
            if (addRolesData.compareTo(old_addRolesData) != 0) {
                // Changed Contact Data
                getLogUty().putlog(strLogSubTitle, "Contact Data has been changed.");
            } else {
                // Do not changed Contact Data

                getLogUty().putlog(strLogSubTitle, "Contact Data has not been changed.");
                // Equal data skips the cache writes in checkEndData.
                bRet = false; // stop save/contact processing.
            }
        } else {
            // New Contact Data

            getLogUty().putlog(strLogSubTitle, "Not Found Contact Data.");
        }

        getLogUty().putlog(strLogSubTitle, "end");
        // false only on the unchanged path.
        return bRet;
    }

    /**
     * Check exists contacting data.
     * @param dat the list of contacting data.
     * @param cls data class
     * @return true:exists contacting data / false:not exists contacting data.
     */
    public boolean checkContactData(List<?> dat, Class<?> cls) {

        // Checks only the first list element, in three steps: the list is present and non-empty,
        // the first element is not null, and its class equals cls.
        String strLogSubTitle = "checkContactData";
        getLogUty().putlog(strLogSubTitle, "start");

        // Check Exist data
        if (dat == null || dat.isEmpty()) {
            // Contact Data List is Empty

            // write log file
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty",
                               null, 40000);

            // A null list and an empty list are treated the same.
            return false;
        }

        // Check Data
        Object obj = dat.get(0);
        if (obj == null) {
            // Contact Data is Empty.

            // write log file
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" +
                               cls.getSimpleName() + ") is Empty",
                               null, 40000);

            return false;
        }

        // Check Class
        if (!obj.getClass().equals(cls)) {
            // Contact Data Class is ERROR.
            // write log file
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class",
                               null, 40000);
            // The test uses equals on the Class, so an instance of a subclass of cls is rejected.
            return false;
        }

        getLogUty().putlog(strLogSubTitle, "end");

        // The log "end" entry is written only on success; each false return logs only the error.
        return true;
    }

    /**
     * check construct data
     * This method is called during the construction of the data.
     */
    @Override
    public boolean checkConstructData() {
        String strLogSubTitle = "checkContactData";
        // Outside the task combination nothing is built here and true is returned.
        if(taskcombination) {
            // Get UserGroupInfo (Role Info)
            List<String> availableRoleList = new ArrayList<String>();
            List<String> selectedRoleList = new ArrayList<String>();
         
            String[] allRoles = null;
        
            //Role Management Function(Role Change)
            try {
                // Unlike checkStartData, finding no roles at all is an error here, because at
                // least one available role is required below.
                allRoles = SJctrUserInfoUtility.getRoleList(this);
            } catch (SJcNotFoundRoleException e) {
                // Exception is occurred because no role is defined.
                // write logfile
                getLogUty().putlog(strLogSubTitle,
                                   "[Logic Error]Not found Role." + "(" + e.getClass().getSimpleName() + ")",
                                   null, 40000);
        
                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcCommunicationErrorException e) {
                // Communication ERROR
        
                // write logfile
                getLogUty().putlog(strLogSubTitle, "[Communication Error]getRoleList() is failed(" +
                                   e.getClass().getSimpleName() + ")",
                                   null, 40000);
        
                // return EXCEPTION
                SJctrError err = new SJctrError(201,
                                                22,
                                                208003);
                SJcException exception = err.createException();
                throw exception;
            } catch (SJcException e) {
                // Communication failed
                // write logfile
                getLogUty().putlog(strLogSubTitle,
                                   "[Logic Error]getRoleList() is failed." +
                                   "(" + e.getClass().getSimpleName() + ")",
                                   null, 40000);
        
                // return EXCEPTION
                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;
            }
        
            // Check All Role
            for (String roleName : allRoles) {
                boolean bRet = true;
                // Check it in case of the entire Role
                if (SJctrRoleInfoDef.isTypeDefault(roleName)) {
                    bRet = false;
                }
        
                if (bRet) {
                    //Available Role
                    availableRoleList.add(roleName);
                } else {
                    //Select Role
                    selectedRoleList.add(roleName);
                }
            }
        
            List<List<SJctrRoleInfoDetail>> rolelistfortable =
                    new ArrayList<List<SJctrRoleInfoDetail>>();
            // 1-1.Available
            Map<String, SJctrRoleInfoDetail> roleInfoDetailMap = null;
            List<SJctrRoleInfoDetail> rolelist = new ArrayList<SJctrRoleInfoDetail>();
            if (!availableRoleList.isEmpty()) {
                String[] roles = availableRoleList.toArray(new String[0]);
        
                try {
                    roleInfoDetailMap =
                            SJctrAccountInfoUty.getRoleInfoDetailList(roles, this);
                } catch (SJcCommunicationErrorException e) {
                    // Communication failed
        
                    // write logfile
                    getLogUty().putlog(strLogSubTitle,
                                       "[Communication Error]getRoleInfoDetailList() is failed(" +
                                       e.getClass().getSimpleName() + ")",
                                       null, 40000);
        
                    // return EXCEPTION
                    SJctrError err = new SJctrError(201,
                                                    22,
                                                    208003);
                    SJcException exception = err.createException();
                    throw exception;
                } catch (SJcException e) {
                    // ERROR
        
                    // write logfile
                    getLogUty().putlog(strLogSubTitle,
                                       "[Logic Error]getRoleInfoDetailList() is failed " +
                                       "(" + e.getClass().getSimpleName() + ")",
                                       null, 40000);
        
                    // return EXCEPTION
                    SJctrError err = new SJctrError(2,
                                                    22,
                                                    107010);
                    SJcException exception = err.createException();
                    throw exception;
                }
        
                for (String strRole : roles) {
                    // As in checkStartData, names with no detail entry are dropped.
                    SJctrRoleInfoDetail roleInfoDetail = roleInfoDetailMap.get(strRole);
                    if (roleInfoDetail != null) {
                        rolelist.add(roleInfoDetail);
                    }
                }
        
            }
        
            // Checked after the details lookup, so available names that all lack details also end
            // here.
            if (rolelist.isEmpty()) {
                //Error Message
                // Available Roles is Empty

                // write logfile
                getLogUty().putlog(strLogSubTitle, "[Error]Available Roles is Empty",
                                   null, 40000);

                SJctrError err = new SJctrError(2,
                                                22,
                                                107010);
                SJcException exception = err.createException();
                throw exception;

            }
            // Index 0 is available and index 1 is selected, the same layout checkStartData caches.
            rolelistfortable.add(sortRole(rolelist));
            // 1-2.Selected
            Map<String, SJctrRoleInfoDetail> roleInfoDetailMap1 = null;
            List<SJctrRoleInfoDetail> rolelist1 = new ArrayList<SJctrRoleInfoDetail>();
            if (!selectedRoleList.isEmpty()) {
                String[] roles = selectedRoleList.toArray(new String[0]);
        
                try {
        
                    roleInfoDetailMap1 =
                            SJctrAccountInfoUty.getRoleInfoDetailList(roles, this);
                } catch (SJcCommunicationErrorException e) {
                    // Communication failed
        
                    // write logfile
                    getLogUty().putlog(strLogSubTitle,
                                       "[Communication Error]getRoleInfoDetailList() is failed(" +
                                       e.getClass().getSimpleName() + ")",
                                       null, 40000);
        
                    // return EXCEPTION
                    SJctrError err = new SJctrError(201,
                                                    22,
                                                    208003);
                    SJcException exception = err.createException();
                    throw exception;
                } catch (SJcException e) {
                    // ERROR
        
                    // write logfile
                    getLogUty().putlog(strLogSubTitle,
                                       "[Logic Error]getRoleInfoDetailList() is failed " +
                                       "(" + e.getClass().getSimpleName() + ")",
                                       null, 40000);
        
                    // return EXCEPTION
                    SJctrError err = new SJctrError(2,
                                                    22,
                                                    107010);
                    SJcException exception = err.createException();
                    throw exception;
                }
        
                for (String strRole : roles) {
                    SJctrRoleInfoDetail roleInfoDetail = roleInfoDetailMap1.get(strRole);
                    if (roleInfoDetail != null) {
                        rolelist1.add(roleInfoDetail);
                    }
                }
        
            }
            // initialSelRoleList then holds the default-type role names, so updateFooter compares
            // against them as the initial selection.
            rolelistfortable.add(sortRole(rolelist1));
        
            // Cache Initial Selected Role List
            initialSelRoleList = selectedRoleList;
        
            // Set cache User Role Info Detail List
            putCache(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL,
                     rolelistfortable);
        }
        // Reached in both modes; every failure throws.
        return true;
    }
    
    /**
     * Orders rows by their display name, not the raw role name. Rows whose display names coincide
     * are each kept once and ordered among themselves by role name.
     */
    private List<SJctrRoleInfoDetail> sortRole(List<SJctrRoleInfoDetail> rolelist) {
        List<SJctrRoleInfoDetail> newrolelist = new ArrayList<SJctrRoleInfoDetail>();
        List<String> list = new ArrayList<String>();
        Map<String, SJctrRoleInfoDetail> map = new HashMap<String, SJctrRoleInfoDetail>();
        SJctrRoleInfoDetailUtility roleInfoDetailUty =
                getComUtility().getRoleInfoDetailUtility();
        for(SJctrRoleInfoDetail roleinfo : rolelist) {
            // The NUL separator sorts below every other character, so a display name that is a
            // prefix of another sorts first: "Admin\0x" comes before "Admin2\0y" because '\0' is
            // less than '2'.
            String key = roleInfoDetailUty.toRoleNameDisplay(roleinfo) + "\0" + roleinfo.getRoleName();
            map.put(key, roleinfo);
            list.add(key);
        }
        // Natural String order, compared by UTF-16 code unit and case-sensitive, so "Z" sorts
        // before "a".
        Collections.sort(list);
        for(String rolename : list) {
            // If two rows give the same key, the map keeps the later row while the key appears
            // twice in the list, so that row is added twice.
            newrolelist.add(map.get(rolename));
        }
        return newrolelist;
    }
}
