/*
 * Drives a host-group edit wizard page. It checks that the host groups picked beforehand still
 * exist on suitable ports, fills the name, host mode and host mode option controls from model
 * data, validates the user's edits, and turns the input into cached apply and confirmation data.
 * Model records come from the fetch requests listed in getModelDirect and are read back through
 * getCache, mostly by binary-searching sorted lists with a port key. checkConstructData must
 * succeed before checkEndData, because checkEndData reads the rebuilt key list that
 * checkConstructData caches under KEY_CLASS_PORTHGINDEX. The initiatorFlg field carries a
 * port-attribute finding from checkPortAttribute into initData, and failures are thrown as
 * SJcException.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Every validation step keeps one SJctrError per selected port-host-group in a list parallel to
 * the selection. Each entry starts as a (0,0,0) placeholder, and a nonzero error code marks a
 * failing row. Failures are reported by throwing SJcException rather than by return values; an
 * error-table dialog is attached when individual rows failed.
 */
public class SJctrEditHGDC extends SJctrWizardDataController
{
    /** Disp ID */
    private static final int DISP_ID = 0x01100011;
    /** Ctrl Area ID : Host Group Info */
    static public final String KEY_HOSTGROUPINF = "COM_HOSTGROUPINF";
    /** Ctrl Area ID : Host Mode Info */
    static public final String KEY_HOSTMODEINF = "COM_HOSTMODEINF";
    /** Ctrl Area ID : Footer Info */
    static public final String KEY_FOOTER = "COM_FOOTER";
    /** Get Data Object Model : Port Detail */
    static public final Class KEY_CLASS_MPORTDETL = SJmoGetPortDetail.class;
    /** Get Data Object Model : Port Attributel */
    static public final Class KEY_CLASS_MPORTATTR = SJmoGetPortAttributeInfo.class;
    /** Get Data Object Model : Port-Host Group */
    static public final Class KEY_CLASS_MPORTHG = SJmoGetPortHostGroupInfo.class;
    /** Get Data Object Model : Port-Host Group Address Mapping (LUN) */
    static public final Class KEY_CLASS_MPORTLUN = SJmoGetPortLunInfo.class;
    /** Get Data Object Model : LDEV Detail */
    static public final Class KEY_CLASS_MLDEVDETL = SJmoGetLdevDetail.class;
    /** Get Data Object Key : Port Host Group for table model */
    static public final Class KEY_CLASS_PORTHGFROMLV = SJctrPortHostGroupTableKey.class;
    /** Get Data Key : Port HG Indexkey for UVM check */
    static public final String KEY_CLASS_PORTHGINDEX = "KEY_CLASS_PORTHGINDEX";
    /** ApplyParam Model Cache key */
    static public final Class<?> KEY_CLASS_APPLY_PARAM = SJctrEditHGApplyParam.class;
    /** Get System Option Key */
    static public final Class KEY_CLASS_SYS_OPT = SJctrGetSystemOption.class;
    /** All Resource Group Info Key */
    static public final Class KEY_CLASS_RSG = SJmoGetRSGgetAllRsgs.class;
    /** ConfirmData Model Cache key */
    static public final String KEY_CLASS_CONFIRM_DATA = "SJctrEditHGConfirmData";

    /**
     * Guidance key that getDispName resolves under the "LUNM" category to produce the screen
     * title.
     */
    static public final String TITLE = "DISP_DI1S_TITLE";
    /** minimum length for Host Group Name */
    static public final int MIN_STRLEN_HGNAME = 1;
    /** maximum length for Host Group Name */
    static public final int MAX_STRLEN_HGNAME = 64;

    /** Guidance ID : No host group selected */
    public static int EDITHG_ERR1 = 107001;
    /** Guidance ID : Selected host group not found in the model */
    public static int EDITHG_ERR2 = 106502;
    /** Guidance ID : Selected port is not a Fibre port */
    public static int EDITHG_ERR3 = 107006;
    /** Guidance ID */
    public static int EDITHG_ERR4 = 105093;
    /** Guidance ID : Host group name is too short */
    public static int EDITHG_ERR5 = 105010;
    /** Guidance ID : Host group name is too long */
    public static int EDITHG_ERR6 = 105011;
    /** Guidance ID : Host group name contains invalid characters */
    public static int EDITHG_ERR7 = 105012;
    /** Guidance ID : Host group name is already in use */
    public static int EDITHG_ERR8 = 105013;
    /** Guidance ID : Host group name equals the default host group name */
    public static int EDITHG_ERR9 = 105014;
    /** Guidance ID : Host mode is blank */
    public static int EDITHG_ERR10 = 105209;
    /** Guidance ID : Host mode option is blank */
    public static int EDITHG_ERR11 = 105210;
    /** Guidance ID : UVM host mode with a connected volume */
    public static int EDITHG_ERR12 = 105015;
    /** Guidance ID : No edit item selected */
    public static int EDITHG_ERR13 = 105009;
    /** Guidance ID : Host group outside of the resource groups */
    public static int EDITHG_ERR14 = 105297;
    /** Guidance ID : Resource group information not found */
    public static int EDITHG_ERR15 = 107002;
    /** Guidance ID : Port attribute not allowed */
    public static int EDITHG_ERR_PORT_CHECK = 105421;

    /** Guidance ID : Host groups belonging to system resource group found. */
    public static int EDITHG_ERR_SysRSG_HG = 205164;

    /**
     * Set to true by checkPortAttribute when a selected port's attribute kind is 5.
     * checkPortAttribute passes it to the option table, and initData, which runs later in
     * checkConstructData, reads it to disable the host mode combo, the name text box and the name
     * checkbox.
     */
    private boolean initiatorFlg = false;
    /**
     * コンストラクター
     * @throws SJcException
     */
    public SJctrEditHGDC() throws SJcException
    {
        super(DISP_ID);
        // The area models must exist before any check runs, because every accessor helper at the
        // end of the class fetches its control from these registered areas.
        initDataModel();
    }

    /**
     * Initialize DataModel
     */
    private void initDataModel()
    {
        // The accessor helpers cast the object under KEY_HOSTGROUPINF to SJctrHGArea and the one
        // under KEY_HOSTMODEINF to SJctrHostModeArea. Registering another type under either key
        // makes those casts throw ClassCastException.
        addDataObjectModel(KEY_HOSTGROUPINF, new SJctrHGArea());
        addDataObjectModel(KEY_HOSTMODEINF, new SJctrHostModeArea());
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }
    /**
     * 事前処理   ＜選択したポートHostGroup一覧のチェック＞<br>
     * ・選択された一覧があるか
     * @return true:正常
     */
    @Override
    public boolean checkStartData()
    {
        // Runs before the page is built. The selection cached under KEY_CLASS_PORTHGFROMLV must be
        // non-null and non-empty; otherwise an exception carrying EDITHG_ERR1 is thrown, so the
        // method either returns true or throws.
        boolean bRet = true;
        SJctrWizardWindowDC wizard = getWizardWindow();
        // Read through the wizard window's cache here, whereas the later steps read the same key
        // through this controller's own getCache.
        List<?> targetList = wizard.getCache(KEY_CLASS_PORTHGFROMLV);
        if ( (targetList == null) || (targetList.size() == 0) )
        {
            // 必須選択されていなければエラーで終了
            bRet = false;
            // Every error raised in this class uses func 10 and module 22; only the guidance ID
            // differs between cases.
            SJctrError err = new SJctrError(10, 22, EDITHG_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        return bRet;
    }
    /**
     * 選択されたPort-HostGroupのチェックと画面の初期設定<br>
     * @return true:正常
     */
    @Override
    public boolean checkConstructData()
    {
        // Three checks run in sequence over the whole selection, and each later check runs only if
        // all earlier ones passed. As a result, a row ends up with at most one error code from
        // this method.
        boolean ret = true;
        @SuppressWarnings("unchecked")
        List<SJctrPortHostGroupTableKey> targetList = (List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_PORTHGFROMLV);
        // One placeholder per selected row keeps errlist index-aligned with targetList, so each
        // check can write straight into errList.get(index) for the row it is examining.
        ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(targetList.size());
        for (int errpos=0; errpos<targetList.size(); errpos++)
        {
            // エラー配列には、必要ではないものにもダミーのエラーオブジェクトを追加しておく。
            SJctrError oneError = new SJctrError(0, 0, 0);
            errlist.add(oneError);
        }
        //選択されたPort-HostGroupがModelに存在するかチェック 
        ret = checkEquipHg(targetList,errlist);
        // On success, checkEquipHg also caches rebuilt keys under KEY_CLASS_PORTHGINDEX. The
        // initData call at the end reads that entry, so this check has to come first.
        if (ret)
        {
            // Receives the original selection, not the rebuilt keys. Only the port part of each
            // key is used for the binary search in the port detail list.
            ret = checkFibrePort(targetList,errlist);
        }
        if (ret)
        {
            // Besides marking rows, this check may raise initiatorFlg, which initData consumes
            // below.
            ret = checkPortAttribute(targetList,errlist);
        }
        // Only rows whose error code became nonzero reach the dialog. With three selected rows
        // where only the second failed, errColumnList and tableKeyList each hold one entry, taken
        // from index 1 of the selection.
        if (!ret)
        {
            // Table用のエラーを追加で作成
            List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(targetList.size());
            List<SJctrPortHostGroupTableKey> tableKeyList = new ArrayList<SJctrPortHostGroupTableKey>(targetList.size());
            for (int errpos=0; errpos<targetList.size(); errpos++)
            {
                SJctrError oneError = errlist.get(errpos);
                if ( oneError.getError() != 0 )
                {
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData(targetList.get(errpos),oneError);
                    errColumnList.add(errColumn);
                    tableKeyList.add(targetList.get(errpos));
                }
            }
            // The thrown exception is built from the first failing row's error. The other failing
            // rows appear only in the attached table.
            SJctrError errInfo = errColumnList.get(0).getError();
            // 不整合の一覧ダイアログ生成
            SJctrErrorTableModel errTable = new SJctrErrorTableModel(tableKeyList);
            // The error table is attached to this controller, given guidance text and its own
            // fetch definitions, and filled from the proxy's current model data before
            // makeDataModel builds its rows.
            errTable.setDataController(this);
            errTable.initGuidance(getComUtility());
            errTable.createModelDirect();
            errTable.divideModelData(getProxy().getModelDataMap());
            errTable.makeDataModel();
            // ダイアログ情報の作成
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
            // createDialog returns a link object for the dialog; the owner resolves that link to
            // the dialog's data controller, which then receives the table model and the per-row
            // errors.
            SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
            errDc.setParameter(errTable, errColumnList);
            // Exceptionの作成
            SJcException exp = errInfo.createException();
            // The exception carries the dialog link, so the row table travels together with the
            // error message.
            exp.setErrDisp(rel);
            throw exp;
        }
        // Model情報に変換したPort-HostGroupで画面を初期化する
        @SuppressWarnings("unchecked")
        List<SJctrPortHostGroupTableKey> portHGInfo = (List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_PORTHGINDEX);
        // Initializes the controls from the keys rebuilt out of model data, so the nickname, host
        // mode and options shown are the model's current values rather than those captured in the
        // earlier selection.
        initData(portHGInfo);
        // Only reached when all three checks passed, so ret is true here.
        return ret;
    }

    /**
     * 事後処理<br>
     * 1. 入力チェック<br>
     * 2. 入力チェック結果不正時の処理<br>
     * 3. ポートセキュリティの確認<br>
     * 4. ApplyParamセット<br>
     *
     * @return true:成功 / false:失敗 は使わない
     * @throws SJcException
     */
    @Override
    public boolean checkEndData()
    {
        // Name checks run only when the name checkbox is ticked, and host mode checks only when
        // the host mode checkbox is ticked. Each check also runs only while ret is still true,
        // even across the two groups, so the first failure skips every later check.
        boolean ret = true;
        SJctrLogUty.info(this.getClass().getSimpleName(), "checkEndData", "Start");
        // Uses the keys rebuilt by checkEquipHg, which makes this step depend on
        // checkConstructData having passed earlier.
        @SuppressWarnings("unchecked")
        List<SJctrPortHostGroupTableKey> targetList = (List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_PORTHGINDEX);
        // Same placeholder pattern as in checkConstructData: one (0,0,0) entry per row keeps
        // errlist aligned with targetList.
        ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(targetList.size());
        for (int errpos=0; errpos<targetList.size(); errpos++)
        {
            // エラー配列には、必要ではないものにもダミーのエラーオブジェクトを追加しておく。
            SJctrError oneError = new SJctrError(0, 0, 0);
            errlist.add(oneError);
        }
        // headErr collects failures that concern the whole page: name length, name characters,
        // unresolved options, or nothing selected. errlist collects per-row failures instead.
        SJctrError headErr = new SJctrError(0, 0, 0);
        // HostGroup TextBox/CheckBox 項目の確認
        SJctrCheckBoxDataModel chkHg = getHGCheckBoxModel();
        if (chkHg.isSelect())
        {
            ret = checkHGNameLength(headErr);//入力されたニックネームの長さチェック
            if (ret)
            {
                ret = checkHGNameCharactor(headErr);//入力されたニックネームの文字チェック
            }
            if (ret)
            {
                // The duplicate-name check and the default-name check work per row, writing into
                // errlist rather than headErr.
                ret = checkUsedHGName(targetList, errlist);//選択されたPort内のニックネームの重複チェック
            }
            if (ret)
            {
                ret = checkHGDefaultID(targetList ,errlist);//デフォルトHG名と同じ名前の入力チェック
            }
        }
        // HostMode ComboBox/CheckBox/Table項目の確認
        SJctrCheckBoxDataModel chkHostMode = getHostModeCheckBoxModel();
        if (chkHostMode.isSelect())
        {
            if (ret)
            {
                // Any option left indeterminate in the option table fails the whole page through
                // headErr.
                ret = checkHostModeOptionBlank(headErr);
            }
            if (ret)
            {
                // Per-row check that does anything only when the chosen host mode value is 0x4C.
                ret = checkHostModeIsUVM(targetList, errlist);
            }
        }
        // Ticking neither checkbox leaves nothing to apply. This overrides ret and reports
        // EDITHG_ERR13, even though no other check ran.
        if ( (!chkHg.isSelect()) && (!chkHostMode.isSelect()) )
        {
            // 両項目ともチェックスキップ場合に、エラーとする
            ret = false;
            headErr.setFunc(10);
            headErr.setModule(22);
            headErr.setError(EDITHG_ERR13);
            SJctrLogUty.warn(this.getClass().getSimpleName(),"checkEndData","not have any edit item.");
        }
        // If headErr holds a code, only that single error is thrown and the per-row list is
        // ignored. Otherwise the per-row table dialog is built exactly as in checkConstructData.
        if (!ret)
        {
            // OK押下時でも画面エラー場合は終了
            if (headErr.getError() != 0)
            {
                SJcException exp = headErr.createException();
                throw exp;
            }
            // From here on, the failure must have come from a per-row check, because any
            // page-level error has already been thrown above.
            List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(targetList.size());
            List<SJctrPortHostGroupTableKey> tableKeyList = new ArrayList<SJctrPortHostGroupTableKey>(targetList.size());
            for (int errpos=0; errpos<targetList.size(); errpos++)
            {
                SJctrError oneError = errlist.get(errpos);
                if ( oneError.getError() != 0 )
                {
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData(targetList.get(errpos),oneError);
                    errColumnList.add(errColumn);
                    tableKeyList.add(targetList.get(errpos));
                }
            }
            // As in checkConstructData, the first failing row supplies the exception; the others
            // are listed only in the dialog table.
            SJctrError errInfo = errColumnList.get(0).getError();
            // 不整合の一覧ダイアログ生成
            SJctrErrorTableModel errTable = new SJctrErrorTableModel(tableKeyList);
            errTable.setDataController(this);
            errTable.initGuidance(getComUtility());
            errTable.createModelDirect();
            errTable.divideModelData(getProxy().getModelDataMap());
            errTable.makeDataModel();
            // ダイアログ情報の作成
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
            errDc.setParameter(errTable, errColumnList);
            // Exceptionの作成
            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }
        // Target PortがSecurity ONかのチェック
        List portDetailList = getCache(KEY_CLASS_MPORTDETL);
        // The security check receives the port details and the original selection from
        // KEY_CLASS_PORTHGFROMLV, not the rebuilt keys, and gets this controller as context.
        @SuppressWarnings("unchecked")
        List<SJctrPortHostGroupTableKey> targetHg = (List<SJctrPortHostGroupTableKey>)getCache(KEY_CLASS_PORTHGFROMLV);
        SJctrComUtility comUtil = getComUtility();
        SJctrPortUtility portUtil = comUtil.getPortUtility();
        portUtil.checkPortSecurityMsg(portDetailList, targetHg, this);

        // Apply用パラメータの生成
        createApplyData();

        // The apply parameters are built and cached only after every validation and the security
        // check have returned without throwing. Because failures throw, true is the only value
        // this method returns.
        SJctrLogUty.info(this.getClass().getSimpleName(), "checkEndData", "Finish");
        return ret;
    }

    /**
     * Adds seven fetch definitions on top of the superclass's set. Each getCache(KEY_CLASS_...)
     * lookup in this class relies on the matching request here having been fetched into the cache.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
    	Set<SJctrGetDirectWrapper> set = super.getModelDirect();
    	set.add(createModelDirect(KEY_CLASS_MPORTDETL));
    	set.add(createModelDirect(KEY_CLASS_MPORTATTR));
    	set.add(createModelDirect(KEY_CLASS_MPORTHG));
    	set.add(createModelDirect(KEY_CLASS_MPORTLUN));
    	set.add(createModelDirect(KEY_CLASS_MLDEVDETL));
    	set.add(createModelDirect(KEY_CLASS_SYS_OPT));
    	set.add(createModelDirect(KEY_CLASS_RSG));
    	return set;
    }

    @Override
    public String getDispName()
    {
        // The title is guidance text looked up by category "LUNM" and the TITLE key.
        return getComUtility().getGuidance("LUNM", TITLE);
    }

    /**
     * Instantiates the kind class reflectively, so each class passed in needs an accessible
     * no-argument constructor. The request uses a null range and an empty filter list. If
     * instantiation throws, the stack trace is printed and null is returned.
     */
    private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass)
    {
        SJctrGetDirectWrapper retValue = null;
        try
        {
            // for GetRange
            SJmoGetKind_IF kind = kindClass.newInstance();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
            retValue = new SJctrGetDirectWrapper(direct);
        }
        catch(InstantiationException e)
        {
            e.printStackTrace();
        }
        catch(IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return retValue;
    }

    /**
     * 選択されたPort-HostGroupがModelに存在するかチェック
     * 1つでもModelにないデータがあった場合 false を戻す<br>
     * <br>
     * エラー時には、メッセージ共通化で失敗に返す。<br>
     * チェックに成功した場合、<br>
     * 「SJctrPortHostGroupTableKey」内に保持しているSJmoPortHostGroupInfo、SJmoHostGroupInfoを<br>
     * ModelDataを参照して新しい情報で保持する<br>
     * キャッシュには、SJctrPortHostGroupTableKeyをそのままではなくModelに存在した<br>
     * PortHgKeyをSJctrPortHostGroupTableKeyにして保持する<br>
     * @param portHg 選択されたPort-HG一覧
     * @param errList ErrorInfo格納Array
     * @return true:チェックOK false:チェックNG
     */
    private boolean checkEquipHg(List<SJctrPortHostGroupTableKey> portHg, List<SJctrError> errList)
    {
        // For each selected row, binary-searches the cached port-host-group list by the row's port
        // part, then scans that port's groups for the row's host group number. Each match yields a
        // fresh key built from the model's own port and group objects.
        boolean ret = true;
        List ptHgModel = getCache(KEY_CLASS_MPORTHG);
        if ( ptHgModel == null )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipHg", "SJmoGetPortHostGroupInfo Not Found in the Cache.");
            return false;
        }
        // keyList receives matches in selection order, and it is stored in the cache only when
        // every row matched.
        ArrayList<SJctrPortHostGroupTableKey> keyList = new ArrayList<SJctrPortHostGroupTableKey>(portHg.size());
        for (int index=0; index<portHg.size(); index++)
        {
            SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
            boolean includeInfo = false;
            // Portにこの HostGroupがあることを確認。あれば次へ。無い場合はエラーデータを1件生成。
            int searchRet = Collections.binarySearch(ptHgModel, onePtHgKey.getPortHostGroupInfo());
            // binarySearch requires ptHgModel to be sorted in the order its elements use when
            // compared with the port key. A negative result means the port is absent from the
            // model.
            if ( searchRet >= 0 )
            {
                // port単位での検索データが見つかった場合
                SJmoPortHostGroupInfo oneModelPt = (SJmoPortHostGroupInfo)ptHgModel.get(searchRet);
                ArrayList<SJmoHostGroupInfo> hgArray = oneModelPt.getAlPortHostGroup();
                for (SJmoHostGroupInfo oneModelHg : hgArray)
                {
                    // The scan does not stop after a match, so every group on the port with this
                    // number contributes a key.
                    if ( oneModelHg.getSHostGroup() ==
                            onePtHgKey.getHostGroupInfo().getSHostGroup() )
                    {
                        // 一致した場合は、Model側のデータで新しいKey情報を作成し保持する
                        includeInfo = true;
                        SJctrPortHostGroupTableKey newPortHgKey =
                            new SJctrPortHostGroupTableKey(oneModelPt,oneModelHg);
                        keyList.add(newPortHgKey);
                    }
                }
            }
            // includeInfo stays false both when the port is missing and when the port exists
            // without this host group number. Both cases give the row EDITHG_ERR2.
            if ( !includeInfo )
            {
                // 一致するModelがあればここでFalseになることはない
                ret = false;
                SJctrError errElement = errList.get(index);
                errElement.setFunc(10);
                errElement.setModule(22);
                errElement.setError(EDITHG_ERR2);
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEquipHg", "Port# = "+
                        onePtHgKey.getPortHostGroupInfo().getSPort() + ", HostGroup # = "+
                        onePtHgKey.getHostGroupInfo().getSHostGroup()+ " Not Found.");
            }
        }
        // Caching happens only on full success, so this method never leaves a partial list under
        // KEY_CLASS_PORTHGINDEX.
        if ( ret )
        {
            // この後の処理のために
            // Model情報に変換したIndexKey達を保持する
            putCache(KEY_CLASS_PORTHGINDEX, keyList);
        }
        return ret;
    }

    /**
     * 画面コントロールエリアの初期設定を行う<br>
     * ・Nickname の設定および掛け合わせ時の設定<br>
     * ・HostMode格納エリアの表示、編集内容の設定<br>
     * ・HostModeOption格納エリアの表示、編集内容の設定<br>
     * @param keyList
     */
    private void initData(List<SJctrPortHostGroupTableKey> keyList)
    {
        // When checkPortAttribute flagged a port, the host mode combo, the name text box and the
        // name checkbox are disabled. Nothing later in this method re-enables them.
        if (initiatorFlg)
        {
            // HostModeエリア OFF
            SJctrHostModeComboModel comboData = getHostModeComboBoxModel();
            comboData.setEnable(false);
            // HGエリアのテキストOFF
            SJctrTextBoxDataModel textData = getHGTextBoxModel();
            textData.setEnable(false);
            // Nicknameチェックボックス OFF
            SJctrCheckBoxDataModel chkHg = getHGCheckBoxModel();
            chkHg.setEnable(false);
        }
        // NickNameの設定
        // 同一Port内の複数Hgが選択されていたら、NickName表示変更不可
        if (keyList.size() > 1)
        {
            // Only adjacent entries are compared, so rows sharing a port are detected when they
            // sit next to each other in keyList.
            boolean samePortFlg = false;
            for (int listpos = 0; listpos < keyList.size() - 1; listpos++)
            {
                SJctrPortHostGroupTableKey key0 = keyList.get(listpos);
                SJctrPortHostGroupTableKey key1 = keyList.get(listpos + 1);
                // 1PORT内のHostGroup選択であること
                if (key0.getPortHostGroupInfo().getSPort() ==
                    key1.getPortHostGroupInfo().getSPort())
                {
                    samePortFlg = true;
                }
            }
            // With several groups of one port selected, the name cannot be edited. In the
            // multi-row case no nickname is pre-filled at all.
            if (samePortFlg)
            {
                SJctrTextBoxDataModel textData = getHGTextBoxModel();
                textData.setEnable(false);
                SJctrCheckBoxDataModel chkHg = getHGCheckBoxModel();
                chkHg.setEnable(false);
            }
        }
        else
        {
            // 1個だとNickNameの表示、変更可能
            SJctrPortHostGroupTableKey inputKey = keyList.get(0);
            // With exactly one row, that group's current nickname is placed in the text box.
            String hgName = inputKey.getHostGroupInfo().getStrHostgroupNickName();
            SJctrTextBoxDataModel textData = getHGTextBoxModel();
            textData.setValue(hgName);
        }
        // HostGroup一覧のすべてのHostModeが同じ場合のみ、同じHostMode値を選択状態に変更
        boolean allSameHostModeFlg = true;
        // Comparing neighbours is enough because equality is transitive: if every adjacent pair
        // matches, all rows share one host mode. For a single row the loop body never runs and the
        // flag stays true.
        for (int listpos = 0; listpos < keyList.size() - 1; listpos++)
        {
            SJctrPortHostGroupTableKey key0 = keyList.get(listpos);
            SJctrPortHostGroupTableKey key1 = keyList.get(listpos + 1);
            if ( key0.getHostGroupInfo().getByHostMode() != key1.getHostGroupInfo().getByHostMode() )
            {
                allSameHostModeFlg = false;
                break;
            }
        }
        if ( allSameHostModeFlg )
        {
            SJctrPortHostGroupTableKey inputKey = keyList.get(0);
            byte hostModeNum = inputKey.getHostGroupInfo().getByHostMode();
            SJctrHostModeComboModel comboData = getHostModeComboBoxModel();
            // Builds the item list with this mode selected, then selects it by its decimal string;
            // for example, host mode byte 12 is selected as "12".
            comboData.initItemListWithSelect(getComUtility().getPortUtility(), hostModeNum);
            comboData.setSelection(Byte.toString(hostModeNum));
        }
        else
        {
            SJctrHostModeComboModel comboData = getHostModeComboBoxModel();
            // With mixed host modes the combo starts with an empty choice.
            // replaceConfirmPortHgInfo keeps each group's own host mode when the applied value is
            // -1.
            comboData.initItemListWithEmpty(getComUtility().getPortUtility());
        }

        SJctrHostModeOptTableModel optTbl = getHostModeOptTableModel();
        // The option table is seeded from every selected row, including when initiatorFlg has
        // disabled the other controls.
        optTbl.initBitSet(keyList);
    }

    /**
     * 選択されたPortがFibreポートかチェック<br>
     * 1つでもFibre以外のポートがあった場合 false を戻す<br>
     * <br>
     * エラー時には、共通メッセージ使用し失敗に返す。<br>
     * @param portHg 選択されたPort-HG一覧
     * @param errList ErrorInfo格納Array
     * @return true:チェックOK false:チェックNG
     */
    private boolean checkFibrePort(List<SJctrPortHostGroupTableKey> portHg, List<SJctrError> errList)
    {
        // A port passes only when its kind number in the port detail list is 2 or 6. Ports missing
        // from that list are only logged, so they cannot fail this step.
        boolean ret = true;
        List ptDetail = getCache(KEY_CLASS_MPORTDETL);
        if ( ptDetail == null )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFibrePort", "SJmoGetPortDetail Not Found in the Cache.");
            return false;
        }
        // The loop never stops early, so every failing row is marked and shown together in the
        // error table.
        for (int index=0; index<portHg.size(); index++)
        {
            SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
            // Port詳細を検索
            int searchRet = Collections.binarySearch(ptDetail, onePtHgKey.getPortHostGroupInfo());
            if ( searchRet < 0 )
            {
                // 何もため飲みせずにスキップ 後続のエラーに委ねる
                SJctrLogUty.info(this.getClass().getSimpleName(), "checkFibrePort", "Skipped Port#= "
                        + onePtHgKey.getPortHostGroupInfo().getSPort() );
            }
            else
            {
                // port単位での検索データが見つかった場合
                SJmoPortDetail oneptDetail = (SJmoPortDetail)ptDetail.get(searchRet);
                byte portKind = oneptDetail.getByPortKindNo();
                if ( (portKind != 2) &&
                		(portKind != 6) )
                {
                    // Fiber以外であればエラー
                    ret = false;
                    SJctrError errElement = errList.get(index);
                    errElement.setFunc(10);
                    errElement.setModule(22);
                    errElement.setError(EDITHG_ERR3);
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFibrePort", "Port# = "+
                        oneptDetail.getSPort() + ", Kind = "+ portKind );
                }
            }
        }
        return ret;
    }
    
    /**
     * 選択されたPortの属性をチェック<br>
     * 許可されない属性のポート、リソースグループ外またはシステムリソースグループの<br>
     * HGが1つでもあった場合NGとする<br>
     *<br>
     * @param portHg 選択されたPort-HG一覧
     * @param errList ErrorInfo格納Array
     * @return true:チェックOK false:チェックNG
     */
    private boolean checkPortAttribute(List<SJctrPortHostGroupTableKey> portHg, List<SJctrError> errList)
    {
        // Attribute kinds 3, 4 and 9 go on to the resource group checks. Kind 5 is accepted but
        // raises initiatorFlg, and any other kind marks the row with EDITHG_ERR_PORT_CHECK. Kind 5
        // rows skip the resource group checks entirely.
        boolean ret = true;
        List ptAttr = getCache(KEY_CLASS_MPORTATTR);
        if ( ptAttr == null )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPortAttribute", "SJmoGetPortAttributeInfo Not Found in the Cache.");
            return false;
        }
        // Unlike the other cache lookups in this class, a null or empty resource group list throws
        // EDITHG_ERR15 at once instead of returning false.
        List rsgDetailList = getCache(KEY_CLASS_RSG);
        if (rsgDetailList == null || rsgDetailList.size() == 0)
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPortAttribute", "SJmoRSGgetAllRsgs Not Found in the Cache.");
            SJctrError err = new SJctrError(10, 22, EDITHG_ERR15);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only the first element of the cached resource group list is used to build the resource
        // group utility.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
        // One index object is reused for every row, with its port and host group overwritten
        // before each check. Nothing may hold on to it across iterations.
        SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
        
        for (int index = 0; index < portHg.size(); index++)
        {
            SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
            // Port属性を検索
            int searchRet = Collections.binarySearch(ptAttr, onePtHgKey.getPortHostGroupInfo());
            if ( searchRet < 0 )
            {
                // 何もため飲みせずにスキップ 後続のエラーに委ねる
                SJctrLogUty.info(this.getClass().getSimpleName(), "checkPortAttribute", "Skipped Port#= "
                        + onePtHgKey.getPortHostGroupInfo().getSPort() );
            }
            else
            {
                // port単位での検索データが見つかった場合
                SJmoPortAttributeInfo onePortAttr = (SJmoPortAttributeInfo)ptAttr.get(searchRet);
                byte portKind = onePortAttr.getByPortKind();
                if ( (portKind != 3)
                        && (portKind != 4)
                        && (portKind != 9))
                {
                    if(portKind == 5)
                    {
                    	// A kind 5 row receives no error and no resource group check; it only
                    	// raises the flag.
                    	initiatorFlg = true;
                    }
                    else
                    {
                        // 対象外の属性であればエラー
                        ret = false;
                        SJctrError errElement = errList.get(index);
                        errElement.setFunc(10);
                        errElement.setModule(22);
                        errElement.setError(EDITHG_ERR_PORT_CHECK);
                        SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPortAttribute", "Port# = "+
                            onePortAttr.getSPort() + ", Attribute = "+ portKind );
                    }
                }
                else
                {
                    hgIndex.setSPort(onePtHgKey.getPortHostGroupInfo().getSPort());
                    hgIndex.setSHostGroup(onePtHgKey.getHostGroupInfo().getSHostGroup());
                    // A group outside the resource groups known to rsgUtil gets EDITHG_ERR14. Only
                    // groups that pass this test are checked for membership in the system resource
                    // group, which gives EDITHG_ERR_SysRSG_HG.
                    boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex,rsgUtil);
                    if (!rsgFlg)
                    {
                        // 空きＲＳＧのHGが選択された場合はエラー
                        ret = false;
                        SJctrError errElement = errList.get(index);
                        errElement.setFunc(10);
                        errElement.setModule(22);
                        errElement.setError(EDITHG_ERR14);
                    }
                    else
                    {
                       // システムリソースグループのHGが選択された場合はエラー
                       boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
                       if(sysRsgFlg){
                           ret = false;
                           SJctrError errElement = errList.get(index);
                           errElement.setFunc(10);
                           errElement.setModule(22);
                           errElement.setError(EDITHG_ERR_SysRSG_HG);
                       }
                    }
                }
            }
        }
        // イニシエータ状態をHostModeOptionテーブルにセット
        getHostModeOptTableModel().setInitiatorFlg(initiatorFlg);
        // The initiator flag has already been handed to the option table before this return,
        // whatever the result.
        return ret;
    }

    /**
     * 「Edit Host Group Name」に入力されたHost Group nameの長さチェック<br>
     * @param err エラーがある場合セット
     * @return true:チェックOK  false:チェックNG
     */
    private boolean checkHGNameLength(SJctrError err)
    {
        // Length is String.length(), which counts UTF-16 chars. With bounds 1 and 64, an empty
        // name gives EDITHG_ERR5, a 65-char name gives EDITHG_ERR6, and lengths 1 to 64 pass.
        boolean ret = true;
        SJctrTextBoxDataModel textData = getHGTextBoxModel();
        String textValue = textData.getValue();
        if ( textValue.length() < MIN_STRLEN_HGNAME )
        {
            ret = false;
            err.setFunc(10);
            err.setModule(22);
            err.setError(EDITHG_ERR5);
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHGNameLength", "HGName TextLength = "+
                    textValue.length());
        }
        else if ( textValue.length() > MAX_STRLEN_HGNAME )
        {
            ret = false;
            err.setFunc(10);
            err.setModule(22);
            err.setError(EDITHG_ERR6);
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHGNameLength", "HGName TextLength = "+
                    textValue.length());
        }
        return ret;
    }

    /**
     * 「Edit Host Group Name」に入力されたHost Group nameの文字チェック
     * @param err エラーがある場合セット
     * @return チェックOK:true  チェックNG:false
     */
    private boolean checkHGNameCharactor(SJctrError err)
    {
        // In checkEndData this runs only after the length check passed, so the text here has 1 to
        // 64 chars. The allowed characters are decided by SJctrComUtility.isUsableChar.
        boolean ret = true;
        SJctrTextBoxDataModel textData = getHGTextBoxModel();
        String textValue = textData.getValue();
        ret = SJctrComUtility.isUsableChar(textValue);
        if ( !ret )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHGNameCharactor", "Invalid String : " + textValue);
            err.setFunc(10);
            err.setModule(22);
            err.setError(EDITHG_ERR7);
        }
        // 入力なしチェック自身は長さチェックで済んでいる
        return ret;
    }

    /**
     * HostGroup Name重複チェック
     * 選択されたPort内の他のHGに同じHost Group Nameがあった場合 false を戻す<br>
     * @param portHg 選択されたPort-HG一覧
     * @param errList ErrorInfo格納Array
     * @return true:チェックOK false:チェックNG
     */
    private boolean checkUsedHGName(List<SJctrPortHostGroupTableKey> portHg, List<SJctrError> errList)
    {
        // For each row, compares the typed name with every other group on the same port in the
        // model, skipping the row's own host group number. The first equal nickname marks the row
        // with EDITHG_ERR8 and stops scanning that port.
        boolean ret = true;
        SJctrTextBoxDataModel textData = getHGTextBoxModel();
        String textValue = textData.getValue();
        List mdlPortHgList = getCache(KEY_CLASS_MPORTHG);
        if ( mdlPortHgList == null )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUsedHGName", "SJmoGetPortHostGroupInfo Not Found in the Cache.");
            return false;
        }
        for (int index = 0; index < portHg.size(); index++)
        {
            SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
            int searchRet = Collections.binarySearch(mdlPortHgList, onePtHgKey.getPortHostGroupInfo());
            // Rows whose port is missing from the model are only logged and do not fail this
            // check.
            if ( searchRet >= 0 )
            {
                // 最終Host Group Nameと一致するか
                SJmoPortHostGroupInfo mdlOnePortHg = (SJmoPortHostGroupInfo)mdlPortHgList.get(searchRet);
                for (Object mdlHgObj : mdlOnePortHg.getAlPortHostGroup())
                {
                    SJmoHostGroupInfo mdlHg = (SJmoHostGroupInfo)mdlHgObj;
                    // 自身のHGは除外する
                    if ( onePtHgKey.getHostGroupInfo().getSHostGroup() != mdlHg.getSHostGroup() )
                    {
                        String mdlHgName = mdlHg.getStrHostgroupNickName();
                        // String.equals is case-sensitive, so names that differ only in letter
                        // case are not treated as duplicates.
                        if ( mdlHgName.equals(textValue) )
                        {
                            // 既存Host Group Nameと編集された最終Host Group Nameが同じならエラー
                            ret = false;
                            SJctrError errElement = errList.get(index);
                            errElement.setFunc(10);
                            errElement.setModule(22);
                            errElement.setError(EDITHG_ERR8);
                            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUsedHGName", "Host Group Name is Conflicted :" + textValue);
                            // The break leaves only this port's group scan; the outer loop
                            // continues with the next selected row.
                            break;
                        }
                    }
                }
            }
            else
            {
                SJctrLogUty.info(this.getClass().getSimpleName(), "checkUsedHGName", "Skipped Port#= "
                        + onePtHgKey.getPortHostGroupInfo().getSPort() );
            }
        }
        return ret;
    }

    /**
     * HG＃0(Default)以外にデフォルトHG名と同じ名前が入力されていれば異常
     * Model情報使って確認する<br>
     * @param portHg 選択されたPort-HG一覧
     * @param errList ErrorInfo格納Array
     * @return true:チェックOK false:チェックNG
     */
    private boolean checkHGDefaultID(List<SJctrPortHostGroupTableKey> portHg, List<SJctrError> errList)
    {
        // Host group 0 is exempt. For any other group, the typed name is compared with the default
        // group name that toDefaultHGName derives from the port detail, and an exact match gives
        // EDITHG_ERR9.
        boolean ret = true;
        SJctrTextBoxDataModel textData = getHGTextBoxModel();
        String textValue = textData.getValue();
        List ptDetailList = getCache(KEY_CLASS_MPORTDETL);
        if ( ptDetailList == null )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHGDefaultID", "SJmoGetPortDetail Not Found in the Cache.");
            return false;
        }
        for (int index = 0; index < portHg.size(); index++)
        {
            SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
            // HG＃0(Default)以外が対象
            if ( onePtHgKey.getHostGroupInfo().getSHostGroup() != 0 )
            {
                // Looked up in the port detail list by the row's port part; a missing port is
                // logged and skipped.
                int searchRet = Collections.binarySearch(ptDetailList, onePtHgKey.getPortHostGroupInfo());
                if ( searchRet < 0 )
                {
                    // 何もため飲みせずにスキップ 後続のエラーに委ねる
                    SJctrLogUty.info(this.getClass().getSimpleName(), "checkHGDefaultID", "Skipped Port#= "
                            + onePtHgKey.getPortHostGroupInfo().getSPort() );
                }
                else
                {
                    // port単位での検索データが見つかった場合
                    SJmoPortDetail onePtDetail = (SJmoPortDetail)ptDetailList.get(searchRet);
                    SJctrPortUtility util = getComUtility().getPortUtility();
                    if ( textValue.equals(util.toDefaultHGName(onePtDetail)) )
                    {
                        // デフォルトHG名と一致すればエラー
                        ret = false;
                        SJctrError errElement = errList.get(index);
                        errElement.setFunc(10);
                        errElement.setModule(22);
                        errElement.setError(EDITHG_ERR9);
                        SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHGDefaultID", "used Default ID at Port = " +
                                onePtHgKey.getPortHostGroupInfo().getSPort() + ", HostGroup = " +
                                onePtHgKey.getHostGroupInfo().getSHostGroup() );
                    }
                }
            }
        }
        return ret;
    }

    /**
     * checkBoxがチェックされている状態<br>
     * 「Select Host Mode」セレクトボックスがブランクになっている<br>
     * @param err エラーがある場合セット
     * @return チェックOK:true  チェックNG:false
     */
    private boolean checkHostModeBlank(SJctrError err)
    {
        // Treats a selected host mode value of -1 as blank and records EDITHG_ERR10 in err.
        boolean ret = true;
        SJctrHostModeComboModel comboData = getHostModeComboBoxModel();
        if ( comboData.getSelectedHostModeValue() == -1 )
        {
            // ありえないがパターンであるが念のため
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHostModeBlank", "Host Mode Combobox is blank!!");
            ret = false;
            err.setFunc(10);
            err.setModule(22);
            err.setError(EDITHG_ERR10);
        }
        return ret;
    }

    /**
     * checkBoxがチェックされている状況下で<br>
     * 「Select Host Mode Option」に設定値が未確定の項目があったらエラーとする<br>
     * @param err エラーがある場合セット
     * @return true:チェックOK false:チェックNG
     */
    private boolean checkHostModeOptionBlank(SJctrError err)
    {
        // Any set bit in the indefinite bit set means at least one option is unresolved. The log
        // names the lowest such index through nextSetBit(0).
        boolean ret = true;
        SJctrHostModeOptTableModel tblData = getHostModeOptTableModel();
        BitSet empryBitSet = tblData.getIndefiniteBitSet();
        if ( !empryBitSet.isEmpty() )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHostModeOptionBlank", "Host Mode Option is blank!! First blank = "
                    + empryBitSet.nextSetBit(0) );
            ret = false;
            err.setFunc(10);
            err.setModule(22);
            err.setError(EDITHG_ERR11);
        }
        return ret;
    }

    /**
     * Host ModeがUVM(0x4C)の場合、<br>
     * Port-HGごとに接続されたLDEVにisATypeVolume以外のボリュームがあるかチェック<br>
     * ありの場合は、指定したHGへのエラー配列にEDITHG_ERR12をセットする<br>
     * なしの場合は、TRUE正常のまま<br>
     * 共通メッセージにてエラーを上げる<br>
     * @param portHg 選択されたPort-HG一覧
     * @param errList ErrorInfo格納Array
     * @return true:チェックOK false:チェックNG
     */
    private boolean checkHostModeIsUVM(List<SJctrPortHostGroupTableKey> portHg, List<SJctrError> errList)
    {
        // For host mode 0x4C, resolves each row's LUN paths to LDEV details. The first connected
        // LDEV that isATypeVolume rejects marks the row with EDITHG_ERR12. A-type volumes and
        // LDEVs absent from the cache are passed over.
        boolean ret = true;
        //選択したHostMode取得
        SJctrHostModeComboModel comboData = getHostModeComboBoxModel();
        // The LDEV detail cache is tested before the host mode, so a missing cache returns false
        // whatever mode was chosen.
        List ldevDetailList = getCache(KEY_CLASS_MLDEVDETL);
        if ( ldevDetailList == null )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHostModeIsUVM", "SJmoGetLdevDetail Not Found in the Cache.");
            return false;
        }
        //HostMode選択時（UVM HostMode:0x4C）
        if ( comboData.getSelectedHostModeValue() == 0x4C )
        {
            for (int index = 0; index < portHg.size(); index++ )
            {
                SJctrPortHostGroupTableKey onePtHgKey = portHg.get(index);
                // Lun取得
                ArrayList<SJmoPortLunDetail> alHtgLun = getConnectLUPath(onePtHgKey);
                for (SJmoPortLunDetail htgLun : alHtgLun)
                {
                    short ldkc = htgLun.getSLDKC();
                    short cu = htgLun.getSCU();
                    short dev = htgLun.getSLDEV();
                    // A fresh index built from the path's LDKC, CU and LDEV numbers serves as the
                    // binary search key. The LDEV detail list must be sorted in that same order.
                    SJmoLdevIndex ldevidx = new SJmoLdevIndex();
                    ldevidx.setLdevIndex(ldkc, cu, dev);
                    //対象Ldev検索 ⇒ Ldev詳細情報取得
                    int searchRet = Collections.binarySearch(ldevDetailList, ldevidx);
                    if ( searchRet < 0 )
                    {
                        // 何もため飲みせずにスキップ 後続のエラーに委ねる
                        SJctrLogUty.info(this.getClass().getSimpleName(), "checkHostModeIsUVM", "Ldev Not Found. Ldkc = "
                                + ldkc + ", Cu = " + cu + ", Dev = "+ dev);
                    }
                    else
                    {
                        // Ldev の Attr見て確認
                        SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(searchRet);
                        if ( SJctrLdevUtility.isATypeVolume(ldevDetail) )
                        {
                            continue;
                        }
                        else
                        {
                            ret = false;
                            SJctrError errElement = errList.get(index);
                            errElement.setFunc(10);
                            errElement.setModule(22);
                            errElement.setError(EDITHG_ERR12);
                            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHostModeIsUVM", "Connected Vol Found. at Port-HG IndexKey = "+
                                    onePtHgKey.toString() + ", LDEV IndexKey = " + ldevidx.toString() );
                            // The break ends only this row's LUN loop; the outer loop goes on to
                            // the next row, so several rows can be marked.
                            break;
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Port-HG単位で Lun一覧を検索し ポートに接続されているLun一覧を取得する
     */
    private ArrayList<SJmoPortLunDetail> getConnectLUPath(SJctrPortHostGroupTableKey onePtHgKey)
    {
        // Returns an empty list when the LUN cache or the port is missing. Otherwise it returns
        // the LUN list that the port's entry keeps for the row's host group number.
        ArrayList<SJmoPortLunDetail> alHtgLun;
        List ptLunList = getCache(KEY_CLASS_MPORTLUN);
        if ( ptLunList == null )
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getConnectLUPath", "SJmoGetPortLunInfo Not Found in the Cache.");
            return new ArrayList<SJmoPortLunDetail>();
        }
        else
        {
            int searchRet = Collections.binarySearch(ptLunList, onePtHgKey.getPortHostGroupInfo());
            if ( searchRet < 0 )
            {
                // 対象なしの場合は空の一覧を返す
                alHtgLun = new ArrayList<SJmoPortLunDetail>();
            }
            else
            {
                // 選択された Host GroupのLun一覧格納Array取得
                int iHtgId = onePtHgKey.getHostGroupInfo().getSHostGroup();
                SJmoPortLunInfo lunInfo = (SJmoPortLunInfo)ptLunList.get(searchRet);
                alHtgLun = lunInfo.getAlHostGroupLun(iHtgId);
            }
        }
        return alHtgLun;
    }

    /**
     * 入力内容からApplyParamを作成し、キャッシュに保持する<br>
     * NickName・・・直接入力<br>
     * HostMode-Option・・・は画面からの設定<br>
     */
    private SJctrEditHGApplyParam createApplyData()
    {
        // Values are copied from every control whether or not its checkbox is ticked. The flags
        // decide later which values count, both in isEqualApplyParam and in
        // replaceConfirmPortHgInfo.
        SJctrEditHGApplyParam applyParam = new SJctrEditHGApplyParam();
        // NickNameのチェックボックス
        SJctrCheckBoxDataModel chkHg = getHGCheckBoxModel();
        applyParam.setChgHGNameFlg(chkHg.isSelect());
        // NickNameのテキスト
        SJctrTextBoxDataModel textData = getHGTextBoxModel();
        // new String creates a separate String object with the same text for the parameter.
        String newNickName = new String( textData.getValue() );
        applyParam.setStrHostgroupNickName(newNickName);

        // HostModeのチェックボックス
        SJctrCheckBoxDataModel chkHostMode = getHostModeCheckBoxModel();
        applyParam.setChgHostModeFlg(chkHostMode.isSelect());

        // HostModeのコンボボックス
        SJctrHostModeComboModel comboData = getHostModeComboBoxModel();
        // After mixed host modes this can be the unselected value, which replaceConfirmPortHgInfo
        // treats as "keep each group's mode".
        applyParam.setByHostMode(comboData.getSelectedHostModeValue());

        // オプション
        SJctrHostModeOptTableModel optTbl = getHostModeOptTableModel();
        // BitSet.clone gives the parameter its own bit set, independent of the one returned by the
        // table.
        BitSet newBtOption = (BitSet)optTbl.getBtOption().clone();
        applyParam.setBtOption(newBtOption);


        // Cacheにパラメータ保持する処理
        return setApplyParamToCache(applyParam);
    }

    /**
     * ApplyParamをキャッシュに保持<br>
     * その前の1個と比較して同じ場合は、保持しているApplyParamを返す<br>
     */
    private SJctrEditHGApplyParam setApplyParamToCache(SJctrEditHGApplyParam applyParam)
    {
        // If the cache already holds a parameter that isEqualApplyParam judges equal, that older
        // object is kept and returned and the new one is dropped. Otherwise the cache entry
        // becomes a one-element list holding the new parameter.
        List<?> prevCache = getCache(KEY_CLASS_APPLY_PARAM);
        if ( (prevCache != null) && (prevCache.size() != 0) )
        {
            SJctrEditHGApplyParam prevApplyParam = (SJctrEditHGApplyParam)prevCache.get(0);
            boolean equalFlag = isEqualApplyParam(applyParam,prevApplyParam);
            if ( equalFlag )
            {
                // 完全一致であれば新しく登録せずに戻す
                return prevApplyParam;
            }
        }
        List<SJctrEditHGApplyParam> cacheList = new ArrayList<SJctrEditHGApplyParam>();
        cacheList.add(applyParam);
        putCache(KEY_CLASS_APPLY_PARAM,cacheList);
        return applyParam;
    }

    /**
     * ApplyParam の変更内容が同じであるかを確認する<br>
     * @param applyParam
     * @param prevApplyParam
     * @return true:完全一致,  false:相違あり
     */
    private boolean isEqualApplyParam(SJctrEditHGApplyParam applyParam, SJctrEditHGApplyParam prevApplyParam)
    {
        // Fields behind an unticked flag are ignored. The name is compared only when either side
        // has the name flag set, and the host mode plus option bits only when either side has the
        // host mode flag set. For example, two parameters with the name flag off but different
        // typed names count as equal.
        boolean equalFlag = true;
        if ( prevApplyParam.getChgHGNameFlg() | applyParam.getChgHGNameFlg() )
        {
            // Exactly one side having the flag set already makes the parameters differ, without
            // looking at the values.
            if ( prevApplyParam.getChgHGNameFlg() != applyParam.getChgHGNameFlg() )
            {
                // 変更の有無が違う場合は false
                equalFlag = false;
            }
            else
            {
                // チェックONの場合、入力値を確認
                if ( !prevApplyParam.getStrHostgroupNickName().equals(applyParam.getStrHostgroupNickName()) )
                {
                    equalFlag = false;
                }
            }
        }
        if ( prevApplyParam.getChgHostModeFlg() | applyParam.getChgHostModeFlg() )
        {
            if ( prevApplyParam.getChgHostModeFlg() != applyParam.getChgHostModeFlg() )
            {
                // 変更の有無が違う場合は false
                equalFlag = false;
            }
            else
            {
                // チェックONの場合、入力値を確認
                if ( (prevApplyParam.getByHostMode() != applyParam.getByHostMode())
                    || !prevApplyParam.getBtOption().equals(applyParam.getBtOption()) )
                {
                    equalFlag = false;
                }
            }
        }
        return equalFlag;
    }

    /**
     * ConfirmDataをキャッシュに保持<br>
     * @param targetList
     * @param applyParam
     */
    void createConfirmData(List<SJctrPortHostGroupTableKey> targetList, SJctrEditHGApplyParam applyParam)
    {
        // targetList内のportIndexがSearchするのに必要なため、PortIndex情報を抽出する
        TreeSet<SJmoPortIndex> portSet = new TreeSet<SJmoPortIndex>();
        // The TreeSet orders the port keys and drops ones that compare equal, so two groups on one
        // port yield a single port entry. For example, rows on ports P1, P2, P1 give the list [P1,
        // P2].
        for (SJctrPortHostGroupTableKey key : targetList)
        {
            // TreeSetなのでListへの変換時に重複配列が排除されている
            portSet.add(key.getPortHostGroupInfo());
        }
        ArrayList<SJmoPortIndex> targetPortList = new ArrayList<SJmoPortIndex>(portSet);
        // ConfrimData作成開始
        List<SJmoPortAttributeInfo> confirmPortAttrList = getConfirmPortAttrInfo(targetPortList);
        List<SJmoPortDetail> confirmPortDetailList = getConfirmPortDetail(targetPortList);
        // Edits can change the nickname and host mode, so the table keys are rebuilt from the
        // edited copies right after this.
        List<SJmoPortHostGroupInfo> confirmPortHgList = replaceConfirmPortHgInfo(targetList,applyParam);
        // ★targetListを最終結果であるconfirmPortHgListの内容で復元する必要あり
        //   HGNum/HostGroupNameが変更される場合があるため
        List<SJctrPortHostGroupTableKey> newTargetList = replaceConfirmTargetList(targetList, confirmPortHgList);
        // ConfirmData作成終了
        SJctrEditHGConfirmData confirmData = new SJctrEditHGConfirmData();
        confirmData.setPortAttributeList(confirmPortAttrList);
        confirmData.setPortDetailList(confirmPortDetailList);
        confirmData.setPortHgList(confirmPortHgList);
        confirmData.setPortHGTableKey(newTargetList);
        confirmData.setAllRsgList(getCache(KEY_CLASS_RSG));
        // Cacheへ登録する
        List<SJctrEditHGConfirmData> confirmDataList = new ArrayList<SJctrEditHGConfirmData>();
        confirmDataList.add(confirmData);
        // Stored as a one-element list under the string key, the same list form used for the apply
        // parameter.
        putCache(KEY_CLASS_CONFIRM_DATA,confirmDataList);
    }

    /**
     * ポート属性情報をreturnする
     * @param targetPortList 選択されたPort一覧
     * @return confirmPortAttrList ポート属性一覧
     */
    private List<SJmoPortAttributeInfo> getConfirmPortAttrInfo(ArrayList<SJmoPortIndex> targetPortList)
    {
        // Ports absent from the attribute cache are logged and left out, so the result can be
        // shorter than targetPortList. Its order follows targetPortList, which is the TreeSet's
        // sorted order.
        List<SJmoPortAttributeInfo> confirmPortAttrList = new ArrayList<SJmoPortAttributeInfo>();
        List portAttributeList = getCache(KEY_CLASS_MPORTATTR);
        for (SJmoPortIndex portIndex : targetPortList)
        {
            int searchResult = Collections.binarySearch(portAttributeList, portIndex);
            if ( searchResult < 0 )
            {
                // 対象なし無視
                getLogUty().putlog("getConfirmPortAttrInfo", "SJmoPortAttributeInfo not found.", null, 30000);
                continue;
            }
            SJmoPortAttributeInfo portAttribute = (SJmoPortAttributeInfo)portAttributeList.get(searchResult);
            confirmPortAttrList.add(portAttribute);
        }
        return confirmPortAttrList;
    }

    /**
     * ポート詳細情報をreturnする
     * @param targetPortList 選択されたPort一覧
     * @return confirmPortDetailList ポート詳細一覧
     */
    private List<SJmoPortDetail> getConfirmPortDetail(ArrayList<SJmoPortIndex> targetPortList)
    {
        // Same pattern as getConfirmPortAttrInfo, applied to the port detail cache: missing ports
        // are logged and skipped.
        List portDetailList = getCache(KEY_CLASS_MPORTDETL);
        List<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>();
        for (SJmoPortIndex portIndex : targetPortList)
        {
            int searchResult = Collections.binarySearch(portDetailList, portIndex);
            if ( searchResult < 0 )
            {
                // 対象なし無視
                getLogUty().putlog("getConfirmPortDetail", "SJmoPortDetail not found.", null, 30000);
                continue;
            }
            SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(searchResult);
            confirmPortDetailList.add(portDetail);
        }
        return confirmPortDetailList;
    }

    /**
     * 入力Nickname/HostModeオプション情報を SJmoPortHostGroupInfoのコピーに反映したものを Listで return<br>
     * @param targetList 選択されたPort-HG一覧
     * @param applyParam 入力内容
     * @return confirmPortHgList
     */
    private List<SJmoPortHostGroupInfo> replaceConfirmPortHgInfo(List<SJctrPortHostGroupTableKey> targetList, SJctrEditHGApplyParam applyParam)
    {
        // The first row of a port copies the whole model port with all its groups, and later rows
        // of the same port reuse that copy. Only the selected groups receive the new nickname,
        // host mode and options. The edits are made on the copies from createNewPortHgInfo, not on
        // the objects taken from the cache.
        List portHgList = getCache(KEY_CLASS_MPORTHG);
        List<SJmoPortHostGroupInfo> confirmPortHgList = new ArrayList<SJmoPortHostGroupInfo>();
        for (SJctrPortHostGroupTableKey ptHgKey : targetList)
        {
            // PortHgKey⇒ 検索情報にしてmodel情報検索し取得
            int searchResult = Collections.binarySearch(portHgList, ptHgKey.getPortHostGroupInfo());
            if ( searchResult < 0 )
            {
                // 対象なしはないので無視
                getLogUty().putlog("replaceConfirmPortHgInfo", "SJmoPortHostGroupInfo not found.", null, 30000);
                continue;
            }
            SJmoPortHostGroupInfo portHg = (SJmoPortHostGroupInfo)portHgList.get(searchResult);
            // 同じPortから複数選択された場合はデータを統合させる
            SJmoPortHostGroupInfo createPortHg = null;
            // A non-negative result means an earlier row already added a copy of this port, so its
            // groups are edited in that copy.
            int copyedIndex = Collections.binarySearch(confirmPortHgList, ptHgKey.getPortHostGroupInfo());
            if ( copyedIndex < 0 )
            {
                // 最初にPortが入れられる場合には、ポートから作り直す
                createPortHg = createNewPortHgInfo(portHg);
            }
            else
            {
                // 既に追加されているポートの場合は、そのデータを使用する
                createPortHg = confirmPortHgList.get(copyedIndex);
            }
            ArrayList<SJmoHostGroupInfo> hgArray = createPortHg.getAlPortHostGroup();
            SJmoHostGroupInfo createTargetHg = null;
            for (SJmoHostGroupInfo oneModelHg : hgArray)
            {
                if ( oneModelHg.getSHostGroup() ==
                        ptHgKey.getHostGroupInfo().getSHostGroup() )
                {
                    // 一致した場合は、
                    createTargetHg = oneModelHg;
                    break;
                }
            }
            if ( createTargetHg == null )
            {
                // 対象なしはないので無視
                getLogUty().putlog("replaceConfirmPortHgInfo", "SJmoHostGroupInfo not found.", null, 30000);
            }
            else
            {
                // 確認されてから 対象のみ
                if ( applyParam.getChgHGNameFlg() )
                {
                    createTargetHg.setStrHostgroupNickName(applyParam.getStrHostgroupNickName());
                }
                if ( applyParam.getChgHostModeFlg() )
                {
                    // HostMode未選択(-1)の場合はHostModeを上書きしない
                    if ( applyParam.getByHostMode() != -1 )
                    {
                        // A host mode of -1 keeps each group's existing mode. When the host mode
                        // flag is set, the option bits are still replaced for every selected
                        // group.
                        createTargetHg.setByHostMode(applyParam.getByHostMode());
                    }
                    createTargetHg.setBtOption(applyParam.getBtOption());
                }
                // A new port copy is appended only when its selected group was found in it, so a
                // port whose group is missing is not added.
                if ( copyedIndex < 0 )
                {
                    // 最初に選択された場合のみ、追加
                    confirmPortHgList.add(createPortHg);
                }
            }
        }
        // リターン前にソートしておく。
        Collections.sort(confirmPortHgList);
        // The list is sorted before returning so that replaceConfirmTargetList can binary-search
        // it by port.
        return confirmPortHgList;
    }

    /**
     * 格納されている情報を元にコピーして新しいPortHgの情報を生成する<br>
     * @param portHg
     * @return
     */
    private SJmoPortHostGroupInfo createNewPortHgInfo(SJmoPortHostGroupInfo portHg)
    {
        // Builds a new port object and a new SJmoHostGroupInfo for every group of the source port.
        // Setting a nickname or host mode on a copy therefore leaves the source group object as it
        // was.
        SJmoPortHostGroupInfo createPortHg = null;
        createPortHg = new SJmoPortHostGroupInfo();
        createPortHg.setSPort(portHg.getSPort());
        ArrayList alPortHostGroup = new ArrayList();
        for (Object hgObj : portHg.getAlPortHostGroup())
        {
            SJmoHostGroupInfo hg = (SJmoHostGroupInfo)hgObj;
            SJmoHostGroupInfo createHg = new SJmoHostGroupInfo();
            createHg.setSPort( hg.getSPort() );
            createHg.setSHostGroup( hg.getSHostGroup() );
            createHg.setStrHostgroupNickName( hg.getStrHostgroupNickName() );
            createHg.setByHostMode( hg.getByHostMode() );
            createHg.setStrHostModeDisplayName( hg.getStrHostModeDisplayName() );
            // The option BitSet and WWN list are passed on exactly as the getters return them.
            // replaceConfirmPortHgInfo swaps the BitSet with setBtOption instead of changing it.
            createHg.setBtOption( hg.getBtOption() );
            createHg.setAlHostGroupWwn( hg.getAlHostGroupWwn() );
            alPortHostGroup.add(createHg);
        }
        createPortHg.setAlPortHostGroup(alPortHostGroup);
        return createPortHg;
    }

    /**
     * ConfirmPortHgListの各要素から、新しい情報のPort-Hgのキー一覧を作成する<br>
     * 見つからない場合は、選択されていたものと同じ<br>
     * @param targetList
     * @param confirmPortHgList
     * @return
     */
    private List<SJctrPortHostGroupTableKey> replaceConfirmTargetList(List<SJctrPortHostGroupTableKey> targetList, List<SJmoPortHostGroupInfo> confirmPortHgList)
    {
        // Produces one key per selected row, in selection order. A row whose port and group are
        // found gets a key pointing at the edited copies; a missing port keeps the old key; a
        // missing group pairs the new port with the old group object.
        List<SJctrPortHostGroupTableKey> retList = new ArrayList<SJctrPortHostGroupTableKey>(targetList.size());
        for (SJctrPortHostGroupTableKey oldKey : targetList)
        {
            // This binary search depends on the sort that replaceConfirmPortHgInfo applies before
            // returning.
            int searchResult = Collections.binarySearch(confirmPortHgList, oldKey.getPortHostGroupInfo());
            if ( searchResult < 0 )
            {
                // 対象なしの場合は、旧キー情報を未更新で継続
                getLogUty().putlog("replaceConfirmTargetList", "SJmoHostGroupInfo(For CONFIRM) not found.", null, 30000);
                retList.add(oldKey);
                continue;
            }
            SJmoPortHostGroupInfo newPtHg = confirmPortHgList.get(searchResult);
            boolean findHgFlg = false;
            for (Object hgObj : newPtHg.getAlPortHostGroup())
            {
                SJmoHostGroupInfo newHg = (SJmoHostGroupInfo)hgObj;
                if ( oldKey.getHostGroupInfo().getSHostGroup() == newHg.getSHostGroup() )
                {
                    // 一致した場合は新しいkey作成
                    retList.add(new SJctrPortHostGroupTableKey(newPtHg,newHg));
                    findHgFlg = true;
                    break;
                }
            }
            if ( !findHgFlg )
            {
                // HGが見つからない場合、HGは旧データでエラーは上げず。
                retList.add(new SJctrPortHostGroupTableKey(newPtHg, oldKey.getHostGroupInfo()));
                getLogUty().putlog("replaceConfirmTargetList", "HG# miss. Port#="
                            + oldKey.getPortHostGroupInfo().getSPort() +
                            " HG# ="+ oldKey.getHostGroupInfo().getSHostGroup(), null, 30000);
            }
        }
        return retList;
    }
    /**
     * Host Group Name のチェックボックス参照<br>
     * ・isEnable<br>
     * ・isSelect<br>
     */
    private SJctrCheckBoxDataModel getHGCheckBoxModel()
    {
        // Both areas register their checkbox under the same "COM_CHECKBOX" id. The area picked by
        // KEY_HOSTGROUPINF or KEY_HOSTMODEINF keeps the two checkboxes apart.
        SJctrHGArea hgArea = (SJctrHGArea)getDataObjectModel(KEY_HOSTGROUPINF);
        return (SJctrCheckBoxDataModel)hgArea.getDataModel("COM_CHECKBOX");
    }

    /**
     * Host Group Name のテキストボックス参照<br>
     * ・isEnable<br>
     * ・isValid<br>
     * ・getValue<br>
     */
    private SJctrTextBoxDataModel getHGTextBoxModel()
    {
        // The child id must match the id the area class registers, and the cast must match the
        // model type stored there.
        SJctrHGArea hgArea = (SJctrHGArea)getDataObjectModel(KEY_HOSTGROUPINF);
        return (SJctrTextBoxDataModel)hgArea.getDataModel("COM_HOSTGROUPNAME");
    }

    /**
     * HostMode Name のチェックボックス参照<br>
     * ・isEnable<br>
     * ・isSelect<br>
     */
    private SJctrCheckBoxDataModel getHostModeCheckBoxModel()
    {
        SJctrHostModeArea hostModeArea = (SJctrHostModeArea)getDataObjectModel(KEY_HOSTMODEINF);
        return (SJctrCheckBoxDataModel)hostModeArea.getDataModel("COM_CHECKBOX");
    }

    /**
     * HostMode Mode のセレクトボックス参照<br>
     * ・isEnable<br>
     * ・isSelect<br>
     */
    private SJctrHostModeComboModel getHostModeComboBoxModel()
    {
        SJctrHostModeArea hostModeArea = (SJctrHostModeArea)getDataObjectModel(KEY_HOSTMODEINF);
        // Read by initData to build the item list, by the UVM check for the chosen value, and by
        // createApplyData for the applied host mode.
        return (SJctrHostModeComboModel)hostModeArea.getDataModel("COM_HOSTMODE");
    }

    /**
     * HostMode OPTION の表データ参照<br>
     * ・isEnable<br>
     * ・getValue<br>
     */
    private SJctrHostModeOptTableModel getHostModeOptTableModel()
    {
        SJctrHostModeArea hostModeArea = (SJctrHostModeArea)getDataObjectModel(KEY_HOSTMODEINF);
        // checkPortAttribute writes the initiator flag into this table, initData seeds its bits,
        // checkHostModeOptionBlank reads its indefinite bits, and createApplyData clones its
        // option bits.
        return (SJctrHostModeOptTableModel)hostModeArea.getDataModel("COM_TABLE_OPTION");
    }
}
