/*
 * Runs a queued list of reflective calls that apply a role addition, one call per map in dataList,
 * and turns the first failure into an SJctrError on the controller. Each map holds the method name
 * under KEY_METHOD_NAME, its parameter types under KEY_PARAM_CLASS, the target class under
 * KEY_OBJECT and the arguments under KEY_PARAM. applyStart appends a long parameter type and the
 * controller's lock ID to each call before invoking it. setApplyList must be called before
 * applyStart, or the null-list branch records error 107010. When every call succeeds, the last
 * call's result is stored with setApplyResult; after a failure nothing is stored and later entries
 * are skipped.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * ユーザグループロール追加申請を処理するABSです。<br>
 *
 * <DL>
 * 	<DT>機能名称
 * 	<DD>ユーザグループ権限追加機能
 * 	<DT>機能概要
 * 	<DD>ユーザグループ権限追加機能画面です。<BR>
 *      <DT>特記事項</DT>
 *
 * 	<DD>なし<BR>
 * </DL>
 *
 * @see lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesSubWizard
 * @see lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData
 */
public class SJctrAddRolesAC extends SJctrApplyController
{

    /** グループ情報リスト */
    List<Map<String, Object>> dataList = null;

    /** 申請結果データ */
    List<SJctrError> resultData = null;

    /** 監査ログデータリスト */
    private List<SJctrAccAdtLogData> adtLogDataList = new ArrayList<SJctrAccAdtLogData>();

    /** グループ名インデックス */
    public final static int INDEX_GRP_NAME = 0;

    /** ロール名インデックス */
    public final static int INDEX_ROLE_NAME = 1;

    /**
     * グループ情報リストを設定します。<br>
     */
    public void setApplyList(List<Map<String, Object>> data)
    {
        dataList = data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<?> getSetList()
    {
        // The cast requires the list given to setApplyList to be an ArrayList or null; any other
        // List implementation throws ClassCastException here.
        return (ArrayList<?>)dataList;
    }

    /**
     * 監査ログデータリストを取得します。<br>
     * <p>
     * @return  監査ログデータリスト
     */
    public List<SJctrAccAdtLogData> getAdtLogDataList()
    {
        return adtLogDataList;
    }

    /**
     * 監査ログデータリストを設定します。<br>
     * <p>
     * @param adtLogData  監査ログデータリスト
     */
    public void setAdtLogDataList(List<SJctrAccAdtLogData> adtLogData)
    {
        adtLogDataList = adtLogData;
    }

    /**
     * 権限追加処理を行います。<br>
     * <p>
     * 権限追加処理を行います。<br>
     * エラーが発生した場合にはthrowsせずにエラー詳細をコントローラに保持します。<br>
     * [事後条件]<br>
     *  ・ロールが追加されること<br>
     * @param supplier データサプライヤ
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier)
    {
        SJctrLogUty logUty = new SJctrLogUty();
        logUty.setTitle(title);

        // ログ準備
        String strLogSubTitle = "applyStart";
        Object resultObject = null;
        boolean bResult = true;
        logUty.putlog(strLogSubTitle, "start");

        // A missing list is an internal error: error 2/22/107010 is recorded and bResult becomes
        // false, so both the loop and setApplyResult are skipped.
        if (dataList == null)
        {
            // 内部エラー
            logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
            SJctrError error = new SJctrError(2, 22,
                107010);
            this.setError(error);
            bResult = false;
        }
        if(bResult)
        {
            // Entries run in list order, and the loop breaks at the first failure, so no entry
            // after it is invoked.
            for (Map<String, Object> map : dataList)
            {

                // コール先メソッド名を取得
                String methodName = (String)map.get("KEY_METHOD_NAME");

                // コール先メソッドのパラメタクラス設定(long型を追加する。)
                Class<?>[] paramClassTmp = (Class<?>[])map.get("KEY_PARAM_CLASS");
                // Widens the signature by one slot for the lock ID; for example {String.class,
                // String[].class} becomes {String.class, String[].class, long.class}, so the
                // target must declare a trailing long parameter or getMethod fails.
                Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
                for(int i = 0; i < paramClassTmp.length; i++)
                {
                    paramClass[i] = paramClassTmp[i];
                }
                paramClass[paramClassTmp.length] = long.class;

                // コール先オブジェクトを取得
                Class<?> uty = (Class<?>)map.get("KEY_OBJECT");

                // コール先メソッドのパラメタ配列を設定(ロックIDを最後のパラメタとして設定する)
                Object[] paramsTmp = (Object[])map.get("KEY_PARAM");
                Object[] params = new Object[paramsTmp.length + 1];
                for(int i = 0; i < paramsTmp.length; i++)
                {
                    params[i] = paramsTmp[i];
                }
                // The lock ID goes last to match the long.class slot added above; it sits boxed in
                // the Object array, and Method.invoke unboxes it for the primitive parameter.
                params[paramsTmp.length] = getLockId();


                // コール先メソッド取得
                Method method = null;
                try
                {
                    // getMethod finds only public methods whose parameter types match exactly; a
                    // wrong name or signature lands in the catch below and ends the loop with
                    // error 107010.
                    method = uty.getMethod(methodName, paramClass);
                }
                catch (Exception e)
                {
                    // 内部エラー
                    logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")", e, 40000);
                    SJctrError error = new SJctrError(2, 22, 107010);
                    this.setError(error);
                    bResult = false;
                    break;
                }
                try
                {
                    // Every call overwrites resultObject, so only the last call's return value
                    // reaches setApplyResult.
                    resultObject= method.invoke(uty,params);
    
                }
                catch (InvocationTargetException ex) {
                    // The target method's own exception is the cause of InvocationTargetException;
                    // wrapping it keeps that exception reachable as err.getCause() for the log
                    // line and the type checks below.
                    RuntimeException err = (RuntimeException) new RuntimeException().initCause(ex.getCause());
                    logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + err.getCause().getClass().getSimpleName() + ")", err.getCause(), 40000);
                    // The cause is tested in this order and the first match picks the error: group
                    // not found gives 107011, type error gives 106057, role not found gives
                    // 107010, communication error gives 201/22/208003, any other SJcException uses
                    // its message IDs, and anything else gives 107010.
                    if (err.getCause() instanceof SJcNotFoundGroupException) {
                        SJctrError error = new SJctrError(2, 22, 107011);
                        this.setError(error);
                    } else if (err.getCause() instanceof SJcTypeErrorException) {
                        SJctrError error = new SJctrError(2, 22, 106057);
                        this.setError(error);
                    } else if (err.getCause() instanceof SJcNotFoundRoleException) {
                        SJctrError error = new SJctrError(2, 22, 107010);
                        this.setError(error);
                    } else if (err.getCause() instanceof SJcCommunicationErrorException) {
                        logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000);
                        SJctrError error = new SJctrError(201, 22, 208003);
                        this.setError(error);
                    } else if (err.getCause() instanceof SJcException) {
                        logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000);
                        SJcException e = ((SJcException)err.getCause());
                        SJcMessage msg = e.getMsg();
                        if (msg != null) {
                            // The function, module and message IDs come from the exception's
                            // message as strings, and each must parse as an int, or
                            // NumberFormatException escapes this catch block.
                            SJctrError error = new SJctrError(Integer.parseInt(msg.getFunctionID()), Integer.parseInt(msg.getModuleID()), Integer.parseInt(msg.getMsgID()));
                            this.setError(error);
                        } else {
                            SJctrError error = new SJctrError(2, 22, 107010);
                            this.setError(error);
                        }
                    } else {
                        SJctrError error = new SJctrError(2, 22, 107010);
                        this.setError(error);
                    }
                    bResult = false;
                    break;
                } 
                catch (Exception e) 
                {
                    // 内部エラー
                    logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + e.getClass().getSimpleName() + ")", null, 40000);
                    SJctrError error = new SJctrError(2, 22, 107010);
                    this.setError(error);
                    bResult = false;
                    break;
                }
            }
        }
        // bResult is true only when the list was set and every entry was invoked without an
        // exception; an empty list also reaches this point, with resultObject still null.
        if(bResult)
        {
            // API実行成功時はAPIの実行結果を返却する。
            setApplyResult(resultObject);
        }

        logUty.putlog(strLogSubTitle, "end");
    }

    /**
     * <P>[機能]<BR>
     * 申請結果データを取得します。<br>
     * @return List<SJctrError> 申請結果データ
     */
    @Override
    protected List<SJctrError> getResultData()
    {
        return resultData;
    }

    /**
     * <P>[機能]<BR>
     * 申請結果の有無を取得します。<br>
     *
     * @return true:申請結果あり false:申請結果なし
     */
    @Override
    public boolean hasApplyResult()
    {
        boolean bRet = false;

        // Returns true once resultData holds any non-null list; an empty list still counts as a
        // result.
        if (resultData != null)
        {
            bRet = true;
        }
        return bRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLeadTime()
    {
        // The lead time is fixed at 1, whatever number of entries dataList holds.
        return 1;
    }
}
