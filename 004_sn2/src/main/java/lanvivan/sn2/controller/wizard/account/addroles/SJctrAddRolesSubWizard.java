/*
 * Builds the confirmation step of the role-assign wizard from the selected user group and the
 * chosen roles, which it reads from the wizard data controller's cache. It turns them into an
 * SJctrAddRolesAC with two queued calls plus audit log data, and registers that controller with
 * the parent wizard. Both calls target SJcUserGroupInfoUty: first setUserGroupRole with the group
 * name and role names, then setUserGroupAllResourceGrp with the group name and the
 * all-resource-group flag. The controller later appends the lock ID to each call. Only the first
 * selected group is used, and a missing or null cache entry, or a failure while building audit
 * data, ends the step with an SJcException carrying 2/22/107010.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ユーザグループ追加ロールのサブウィザードです。<br>
 *
 * @see lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesAC
 * @see lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData
 */
public class SJctrAddRolesSubWizard extends SJctrSubWizard
{
    /** タイトル */
    public static final String TITLE = "ROLE_ASSIGN";

    /** 確認画面DC */
    private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_ADDROLES_CONFIRM_DC;

    /**
     * 確認データを構築します。<br>
     *
     * @param parentWizard ウィザード
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC parentWizard)
    {
        String strLogTitle = this.getClass().getSimpleName();
        String strLogSubTitle = "constructConfirmData";
        SJctrLogUty logUty = parentWizard.getLogUty();
        // The title is set on the wizard's shared log utility, so later log lines written through
        // it carry this class name.
        logUty.setTitle(strLogTitle);
        logUty.putlog(strLogSubTitle, "start");

        SJctrUserController uc = parentWizard.getOwner();
        // The related display data for the confirm DC is passed to addConfirmData together with
        // the controller.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        SJctrAddRolesAC ac = new SJctrAddRolesAC();

        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(parentWizard.getClass());
        // The wizard's own data controller owns the proxy cache from which both inputs are read
        // below.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

        // ユーザグループ情報設定
        SJctrUserGrpsSelectData userGrpsSelectData = null;

        // The first cached element is expected to be an SJctrUserGrpsSelectData; a null or empty
        // list goes to the outer else and throws.
        List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA);
        if (param != null && !param.isEmpty())
        {
            Object obj = param.get(0);
            if (obj == null)
            {
                logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data ("
                    + SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA.getSimpleName() + ") is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                SJcException exception = err.createException();
                throw exception;
            }

            userGrpsSelectData = (SJctrUserGrpsSelectData)obj;
            if (!(obj instanceof SJctrUserGrpsSelectData))
            {
                logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
                SJctrError err = new SJctrError(2, 22,107010);
                SJcException exception = err.createException();
                throw exception;
            }

            SJctrAddRolesData roleData = null;

            List<?> roleParam = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
            // The role data follows the same rule: its first element must be an SJctrAddRolesData,
            // and a null or empty list throws through the inner else.
            if (roleParam != null && !roleParam.isEmpty())
            {
                Object roleObj = roleParam.get(0);
                if (roleObj == null)
                {
                    logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data ("
                        + SJctrAccountDataMacro.WIZARD_ADDROLES_DATA.getSimpleName() + ") is Empty", null, 40000);
                    SJctrError err = new SJctrError(2, 22, 107010);
                    SJcException exception = err.createException();
                    throw exception;
                }

                roleData = (SJctrAddRolesData)roleObj;
                if (!(roleObj instanceof SJctrAddRolesData))
                {
                    logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
                    SJctrError err = new SJctrError(2, 22, 107010);
                    SJcException exception = err.createException();
                    throw exception;
                }

                // 設定値チェックは行わない。
                List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("KEY_METHOD_NAME", "setUserGroupRole");
                // The declared types stop at String and String[]; the controller adds long.class
                // for the lock ID, so the method looked up is setUserGroupRole(String, String[],
                // long).
                Class<?>[] paramClass = new Class<?>[] {
                    String.class, String[].class
                };
                map.put("KEY_PARAM_CLASS", paramClass);
                Class<?> cls = SJcUserGroupInfoUty.class;
                map.put("KEY_OBJECT", cls);
                // Only the first entry of the selected group list is used, and that list must hold
                // at least one group or get(0) throws.
                String groupName = userGrpsSelectData.getUserGrpInfoDetailList().get(0).getGroupName();
                // Role names are copied in list order; for example roles R1 and R2 give {R1, R2},
                // and params becomes {groupName, {R1, R2}}.
                String[] roleNames = new String[roleData.getRoleInfoDetailList().size()];
                for (int i = 0; i < roleData.getRoleInfoDetailList().size(); i++)
                {
                    roleNames[i] = roleData.getRoleInfoDetailList().get(i).getRoleName();
                }
                List<Object> paramList = new ArrayList<Object>();
                Object[] params = null;
                paramList.add(groupName);
                paramList.add(roleNames);
                params = paramList.toArray(new Object[0]);
                map.put("KEY_PARAM", params);
                applyData.add(map);
                
                // 全てのリソースグループの権限付与か否か
                Map<String, Object> allResourceMap = new HashMap<String, Object>();
                allResourceMap.put("KEY_METHOD_NAME", "setUserGroupAllResourceGrp");
                // boolean.class is the primitive type; the flag is stored boxed as a Boolean in
                // the params array, and Method.invoke unboxes it when calling
                // setUserGroupAllResourceGrp(String, boolean, long).
                Class<?>[] allResourceParamClass = new Class<?>[] {
                    String.class, boolean.class
                };
                allResourceMap.put("KEY_PARAM_CLASS", allResourceParamClass);
                Class<?> allResourceCls = SJcUserGroupInfoUty.class;
                allResourceMap.put("KEY_OBJECT", allResourceCls);
                String allResourceGroupName = userGrpsSelectData.getUserGrpInfoDetailList().get(0).getGroupName();
                boolean allResourceGrp = roleData.getAllResourceGrp();
                List<Object> allResourceParamList = new ArrayList<Object>();
                Object[] allResourceParams = null;
                allResourceParamList.add(allResourceGroupName);
                allResourceParamList.add(allResourceGrp);
                allResourceParams = allResourceParamList.toArray(new Object[0]);
                allResourceMap.put("KEY_PARAM", allResourceParams);
                applyData.add(allResourceMap);

                ac.setApplyList(applyData);

                // Audit data is built at confirm time from the same selection, so a failure here
                // aborts the step before the controller is registered.
                List<SJctrAccAdtLogData> adtLogDataList = makeAdtLogData(logUty, (SJbaseUserSession)parentWizard.getOwner().getUserSession()
                    , parentWizard.getOwner().getComUtility(), userGrpsSelectData, roleData);
                ac.setAdtLogDataList(adtLogDataList);

                parentWizard.addConfirmData(ac, related);
            }
            else
            {
                logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                SJcException exception = err.createException();
                throw exception;
            }
        }
        else
        {
            logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }
        logUty.putlog(strLogSubTitle, "end");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?>[] getClassList()
    {
        // The add-roles DC is the only class in this sub-wizard's list.
        Class<?>[] clsList = { SJctrAccountDataMacro.WIZARD_ADDROLES_DC };
        return clsList;
    }

    /**
     * ウィザードのタスク名を取得します。<br>
     * <p>
     * @return ガイダンス情報のタスク名
     */
    @Override
    public SJctrGuidance getTaskNameGuidance()
    {
        // The task name is the ROLE_ASSIGN guidance from the COMMON category.
        return new SJctrGuidance("COMMON", TITLE);
    }

    /**
     * 監査ログデータリストを作成します。<br>
     * <p>
     * @param logUty  ログクラス
     * @param userSession ユーザセッション
     * @param comUty コンポーネントユーティリティ
     * @param selectData 選択したユーザグループ情報設定
     * @param data 権限追加情報設定
     * @return  監査ログデータリスト
     */
    private List<SJctrAccAdtLogData> makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession,
        SJctrComUtility comUty, SJctrUserGrpsSelectData selectData, SJctrAddRolesData data)
    {
        String strLogSubTitle = "makeAdtLogData";

        // The returned list holds two entries: a header entry with the selected group details and
        // the normal-end and error strings, then a role entry with only the role details.
        List<SJctrAccAdtLogData> adtLogDataList = new ArrayList<SJctrAccAdtLogData>();

        try
        {
            SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

            // ヘッダ
            adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession,
                comUty.getGuidance("ACCOUNT", "ADT_ROLE_ASSIGN"));

            // ボディ
            adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, selectData, data));

            // フッタ
            if (!(adtLogData.getDetailList().isEmpty()))
            {
                // A footer is added only when the detail list is non-empty, so an empty selection
                // yields an entry without a footer.
                adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT",
                    "ADT_USERGRP_NUM"));
            }

            // 正常終了の文字列を設定
            adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
            // エラーの文字列を設定
            adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));

            adtLogDataList.add(adtLogData);

            // ロール付与分の監査ログデータ
            SJctrAccAdtLogData roleAdtLogData = new SJctrAccAdtLogData();
            // ボディ
            roleAdtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, data));
            // フッタ
            if (!(roleAdtLogData.getDetailList().isEmpty()))
            {
                // The role entry has no header and no end strings; its footer likewise appears
                // only when role details exist.
                roleAdtLogData.setStrFooter(comUty.getGuidance("ACCOUNT",
                    "ADT_ROLE_NUM"));
            }
            adtLogDataList.add(roleAdtLogData);

        }
        catch (Exception e)
        {
            // Any exception from the helpers or guidance lookups is logged when a log utility is
            // present, then rethrown as an SJcException with 2/22/107010, so the caller never
            // receives a partial list.
            if (logUty != null)
            {
                logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e, 40000);
            }
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }
        return adtLogDataList;
    }
}
