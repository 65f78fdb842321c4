/*
 * Handles a link click on a pool row in the pool creation confirm table. It returns instructions
 * to open a detail dialog listing the LDEV-level child errors of that pool. The pool's error is
 * found by binary search among the sorted pool-level errors, and each child error is wrapped with
 * its LDEV index key. The pool's volume detail and name info are looked up in the data
 * controller's caches. Everything is packed into a map. Lookup failures log a warning and raise an
 * exception built from an SJctrError.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsConfirmDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsConfirmTableModelTask;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プール作成時の多段詳細リンククラス
 * プールエラーが発生した場合、エラーが発生したLDEVの多段詳細の表示を行うクラス
 *
 * 読み込みクラス：
 *    SJmoPoolDetail         ：プール詳細
 *    SJmoPoolVolDetail        ：プール関連LDEV詳細リスト
 *    SJmoPoolNameInfo        ：プール名称情報リスト
 *
 */

public class SJctrPoolVolErrorLinkActionFromLdevIndex extends SJctrColumnLinkAction {

    /**
     *
     * {@inheritDoc}  <br>
     */
    public List<Object> doLinkAction(Map<String, Object> rowData) {

        List<Object> rstList    = new ArrayList<Object>();
        
        List<Object> errList    = new ArrayList<Object>();
        
        List<Object> basicDataList    = new ArrayList<Object>();
        Map<String,Object> transDataMap= new HashMap<String, Object>();
        
        List<Object> poolRelatedVolList    = new ArrayList<Object>();
        List<Object> poolNameList    = new ArrayList<Object>();
        
        List<SJctrErrorColumnData> childErrList = new ArrayList<SJctrErrorColumnData>();
        
        //キーを取得します(プール詳細)
        SJmoPoolDetail keyData = (SJmoPoolDetail) getColumn().getPrimaryKeyObject(rowData);
        // The clicked row's pool detail is the key for every later search and is passed on as the
        // pool detail entry of the map.
        basicDataList.add(keyData);
        
        //多段詳細用のdispIdを取得します
        SJctrCreatePoolsConfirmDC ctrConfDC =
            (SJctrCreatePoolsConfirmDC) getColumn().getTable().getDataController();
        
        
        //テーブルから全エラー情報を取得します
        List<?> allErrList = new ArrayList<Object>(((SJctrCreatePoolsConfirmTableModelTask)
            getColumn().getTable()).getAllErrData());
        //0番目はプールレベルのエラー情報リストが格納されているはづ
        List<SJctrPoolError> errPoolList = (List<SJctrPoolError>) allErrList.get(0);
        //indexでソートします(同じ種類分けて)
        Collections.sort(errPoolList, new SJctrPoolIndexComparator());

        // The pool errors were just sorted with SJctrPoolIndexComparator. That list is the table's
        // own element-0 list object, because only the outer list was copied, so the table's list
        // is reordered too. errList holds each error's key at the same position, so an index found
        // in errList also addresses errPoolList.
        for (int iErrCnt = 0;iErrCnt< errPoolList.size();iErrCnt++) {
        	errList.add(errPoolList.get(iErrCnt).getkeyData());
        }
        // The search uses the same comparator as the sort, which binarySearch needs for a valid
        // result.
        int iIndex = Collections.binarySearch(errList, keyData, new SJctrPoolIndexComparator());

                               
        // 検索失敗の場合
        if (iIndex < 0) {
            
            // ログ：エラー
            SJctrLogUty.warn(
                getClass().getSimpleName(),
                "doLinkAction",
                "Index is illigal.");
            
            // エラーダイアログを生成します
            SJctrError error = new SJctrError(201,22,106079);
            // The exception is built from the SJctrError and thrown, so the caller gets an
            // SJcException instead of a result list.
            SJcException exception = error.createException();
            throw exception;
        }

        // Only this pool-level error is used; its children become the dialog rows.
        SJctrPoolError poolErr = errPoolList.get(iIndex);

        // 子エラー情報リストがnull、又は0件の場合
        if (null == poolErr.getChildErrList() || poolErr.getChildErrList().size() == 0) {
            
            // ログ：エラー
            SJctrLogUty.warn(
                getClass().getSimpleName(),
                "doLinkAction",
                "childErrList is null or size0. ");
                
            // エラーダイアログを生成します
            SJctrError error = new SJctrError(31, 22, 107008);
            // A pool error with a null or empty child list also throws, using a different set of
            // error codes.
            throw error.createException();
        }
        
        // Each child error's key is cast to SJmoLdevIndex, so a child keyed by another type throws
        // ClassCastException. The wrapped entries keep the child list's order.
        for (int iChildCnt = 0; iChildCnt <  poolErr.getChildErrList().size(); iChildCnt++) {
            SJctrPoolError poolVolErr = (SJctrPoolError) poolErr.getChildErrList().get(iChildCnt);
            Comparable keyObj = (SJmoLdevIndex) poolVolErr.getkeyData();
            SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, poolVolErr);
            childErrList.add(errClm);
        }
        
        List<Integer> dispIdList = new ArrayList<Integer>();
        // The confirm data controller's display ID is passed to the dialog as a one-element list.
        dispIdList.add(ctrConfDC.getDisplayId());
        
        // The caches are copied into new lists, so the sorts below reorder the copies, not the
        // cached lists. The raw lists are sorted by natural ordering, so their elements must be
        // mutually Comparable.
        List poolRelateDataList = new ArrayList(
            ctrConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
        List poolNameInfList = new ArrayList(
            ctrConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        
        //キャッシュの内容を取得し、ソートします
        Collections.sort(poolRelateDataList);
        // Both copies must be sorted before the binary searches. The pool name list is searched
        // with the pool detail itself as the key.
        Collections.sort(poolNameInfList);
        
        
        // 検索失敗の場合
        int iIndexPoomName = Collections.binarySearch(poolNameInfList, keyData);
        // Like the other lookups, this failure throws, so get(iIndexPoomName) below is never
        // reached with a negative index.
        if (iIndexPoomName < 0) {
            
            // ログ：エラー
            SJctrLogUty.warn(
                getClass().getSimpleName(),
                "doLinkAction",
                "poolNameInfList SearchError");
            
            // エラーダイアログを生成します
            SJctrPoolUtility.SJctrErrorDialog(106079);
        }
                   
        // The pool error's key is cast to SJmoPoolIndex and used to search the sorted pool volume
        // detail copy.
        SJmoPoolIndex poolIdx = (SJmoPoolIndex)poolErr.getkeyData();
        int iPoolId = Collections.binarySearch(poolRelateDataList, poolIdx);
        // 検索失敗の場合
        if (iPoolId < 0) {
            
            // ログ：エラー
            SJctrLogUty.warn(
                getClass().getSimpleName(),
                "doLinkAction",
                "PoolID is illigal.");
            
            // エラーダイアログを生成します
            SJctrError error = new SJctrError(201,22,106079);
            SJcException exception = error.createException();
            throw exception;
        }
        
        // Each matched cache entry is wrapped in its own one-element list, like the other map
        // values.
        poolRelatedVolList.add(poolRelateDataList.get(iPoolId));
        poolNameList.add(poolNameInfList.get(iIndexPoomName));

        // The map holds five entries, each a list: pool volume detail, pool detail, child errors,
        // display ID and pool name info.
        transDataMap.put("KEY_DETAIL_POOLVOL_DETAIL", poolRelatedVolList);
        transDataMap.put("KEY_DETAIL_POOLDETAIL", basicDataList);
        transDataMap.put("COM_CREATE_APPLY_CHILD_ERROR", childErrList);
        transDataMap.put("KEY_DISPID", dispIdList);
        transDataMap.put("KEY_DETAIL_POOLNAME_INFO", poolNameList);

        // The result is always three elements in this order: the notify state MAKE_DIALOG_EX, the
        // pool detail class key and the data map.
        rstList.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        rstList.add(SJctrPoolUtility.KEY_CLASS_POOLDETAIL);
        rstList.add(transDataMap);
        
        return rstList;
    }
}
