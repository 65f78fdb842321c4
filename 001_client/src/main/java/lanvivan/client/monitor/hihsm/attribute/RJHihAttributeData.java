/*
 * Collects the pool, LDEV and class rate-limit changes made on the attribute screen and later
 * packs them into request objects. Pool and LDEV changes each sit in two lists indexed by the
 * item's own fixed or reserve flag. A new item whose key is already queued on the opposite side
 * cancels that entry instead of being queued. Class entries are keyed by class number, and only
 * the latest setting for each number is kept. The get*Info methods turn each non-empty list into
 * one multi-element object built from element 0 of every queued item, and chkSts reports whether
 * anything is pending.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.util.Vector;

import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetFixParityGroupInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetUseRateLimitInfo;

/**
 * <p>タイトル: RJHihAttributeData</p>
 * <p>説明    : 属性設定画面用データクラス</p>
 */
public class RJHihAttributeData {

    /** プールデータ */
    private Vector pgData[] = {new Vector(), new Vector()};

    /** LDEVデータ */
    private Vector ldevData[] = {new Vector(), new Vector()};

    /** クラス転送速度上限設定データ */
    private Vector classData = new Vector();

    /**
     * プールデータ
     *   pgData[固定フラグ] に格納する
     *  反対側のデータに同じ要素が存在すればそこから削除のみ、
     *  存在しない場合は固定フラグ側のデータに追加を行う
     * @param fh: プールデータ
     */
    public void setPgData( HIHsmSetFixParityGroupInfo fh ) {

        // 設定/解除の区別
        int idx1 = fh.getFixedFlag();

        // 反対側のデータの中から同じ要素のデータを確認
        int cnt = 0;
        // The flag must be 0 or 1, since 1-idx1 selects the other list; for example, flag 1
        // searches pgData[0]. Any other value makes the array index fail.
        int end = pgData[1-idx1].size();
        for( cnt=0; cnt<end; cnt++ ) {

            // 同じデータがあれば
            HIHsmSetFixParityGroupInfo ah = (HIHsmSetFixParityGroupInfo)pgData[1-idx1].get( cnt );
            // Only element 0 of each item is compared, so each call is expected to carry a single
            // pool entry keyed by the getFb4 and getPg pair.
            if( ah.getFb4(0) == fh.getFb4(0) && ah.getPg(0) == fh.getPg(0) ) {

                // データから削除
                pgData[1-idx1].remove( cnt );
                // Breaking leaves cnt below end, which is how the test after the loop knows a
                // match was removed. Only the first match is removed, and the new item is then
                // dropped too, so the two changes cancel out.
                break;
            }
        }

        // 該当データが無ければ
        if( cnt == end )

            // 設定/解除データに新規追加
            pgData[idx1].add( fh );
    }

    /**
     * LDEVデータ
     *  反対側のデータに同じLDEVが存在すればそこから削除のみ、
     *  存在しない場合はreserveフラグ側のデータに追加を行う
     * @param sh: LDEVデータ
     */
    public void setLdevData( HIHsmSetAttributeInfo sh ) {

        // 設定/解除の区別
        int idx1 = sh.getReserveFlag();

        // 反対側のデータの中から同じ要素のデータを確認
        int cnt = 0;
        // This works the same way as setPgData, keyed by the ldkc, cu and ldev triple. For
        // example, an item with flag 1 whose key is queued in ldevData[0] only removes that entry,
        // and nothing is queued for it.
        int end = ldevData[1-idx1].size();
        for( cnt=0; cnt<end; cnt++ ) {

            // 同じデータがあれば
            HIHsmSetAttributeInfo ah = (HIHsmSetAttributeInfo)ldevData[1-idx1].get( cnt );
            if( ah.getLdkc(0) == sh.getLdkc(0) && ah.getCu(0) == sh.getCu(0) && ah.getLdev(0) == sh.getLdev(0) ) {

                // データから削除
                ldevData[1-idx1].remove( cnt );
                break;
            }
        }

        // 該当データが無ければ
        if( cnt == end )

            // 設定/解除データに新規追加
            ldevData[idx1].add( sh );
    }

    /**
     * クラス転送速度上限情報
     *  設定値の有無で設定/解除の区別を行う
     * @param sh: クラス転送速度上限情報
     */
    public void setClassData( HIHsmSetUseRateLimitInfo sh ) {

        // 解除時は既存クラスを削除
        for( int cnt=0; cnt<classData.size(); cnt++ ) {
            HIHsmSetUseRateLimitInfo ah = (HIHsmSetUseRateLimitInfo)classData.get( cnt );
            // -1 in the maximum marks a release; a release or a new setting replaces any queued
            // entry for the same class number.
            if( ah.getClassNo(0) == sh.getClassNo(0) ) {
                // The loop stops at the first match, so this relies on each class number appearing
                // at most once, which setClassData itself maintains.
                classData.remove(cnt);
                break;
            }
        }

        // 設定値が有ればデータに追加（解除時はデータ追加なし）
        if( sh.getMaxDiskUtilization(0) != -1 ) {
            // A setting is appended after any earlier entry for that class was removed, so
            // only the latest setting for one class stays queued.
            classData.add( sh );
        }
   }

    /**
     * プール設定値データを取得する
     * @return プール設定状態データ
     */
    public HIHsmSetFixParityGroupInfo[] getPgInfo() {

        // 返却用データ
        HIHsmSetFixParityGroupInfo rslt[] = { null, null };

        // 設定、解除それぞれの情報を作成
        for( int idx=0; idx<rslt.length; idx++ ) {

            // 該当データがあれば
            if( pgData[idx].size() > 0 ) {

                // The result is sized to the list so that queued item n fills index n. The flag is
                // copied from the first item, and it matches every item in that list because
                // setPgData files each item under its own flag.
                rslt[idx] = new HIHsmSetFixParityGroupInfo( pgData[idx].size() );

                // 設定/解除フラグ
                int fixedFlag = ((HIHsmSetFixParityGroupInfo)pgData[idx].get(0)).getFixedFlag();
                rslt[idx].setFixedFlag( fixedFlag );

                // 要素
                for( int cnt=0; cnt<pgData[idx].size(); cnt++ ) {

                    // プールデータ確保
                    HIHsmSetFixParityGroupInfo ah = (HIHsmSetFixParityGroupInfo)pgData[idx].get( cnt );
                    rslt[idx].setFb4(cnt, ah.getFb4(0));
                    rslt[idx].setPg( cnt, ah.getPg(0) );
                }
            }
        }
        // Index 0 and index 1 of the result mirror the list indexes, and a side is null when
        // nothing is queued for it.
        return rslt;
    }

    /**
     * LDEV設定値データを取得する
     * @return LDEV設定状態データ
     */
    public HIHsmSetAttributeInfo[] getLdevInfo() {

        // 返却用データ
        HIHsmSetAttributeInfo rslt[] = { null, null };

        // 設定、解除それぞれの情報を作成
        for( int idx=0; idx<rslt.length; idx++ ) {

            // 該当データがあれば
            if( ldevData[idx].size() > 0 ) {

                // The result is built as HIHsmSetAttributeInfoEx so an owner ID can be set: -1
                // when reserveFlag is 0, otherwise 0.
                rslt[idx] = new HIHsmSetAttributeInfoEx( ldevData[idx].size() );

                // 予約フラグ
                int reserveFlag = ((HIHsmSetAttributeInfo)ldevData[idx].get(0)).getReserveFlag();
                rslt[idx].setReserveFlag( reserveFlag );

                // OwnerID
                int ownerID = ((reserveFlag == 0)? -1 : 0);
                ((HIHsmSetAttributeInfoEx)rslt[idx]).setOwnerID( ownerID );

                // 要素
                for( int cnt=0; cnt<ldevData[idx].size(); cnt++ ) {

                    // データ確保
                    HIHsmSetAttributeInfo ah = (HIHsmSetAttributeInfo)ldevData[idx].get(cnt);
                    rslt[idx].setLdkc(cnt, ah.getLdkc(0));
                    rslt[idx].setCu(cnt, ah.getCu(0));
                    rslt[idx].setLdev(cnt, ah.getLdev(0));
                }
            }
        }
        // As with getPgInfo, a side with no queued LDEVs stays null.
        return rslt;
    }

    /**
     * クラス転送速度上限値データを取得する
     * @return クラス転送速度上限値
     */
    public HIHsmSetUseRateLimitInfo getClassInfo() {

        HIHsmSetUseRateLimitInfo rslt = null;

        // 該当データがあれば
        if( classData.size() > 0 ) {

            // Only settings reach this list, because setClassData never adds an item whose maximum
            // is -1. A release therefore only removes a queued setting and is never sent itself.
            // Returns null when the list is empty.
            rslt = new HIHsmSetUseRateLimitInfo( classData.size() );

            // 要素
            for( int cnt=0; cnt<classData.size(); cnt++ ) {
                HIHsmSetUseRateLimitInfo ah = (HIHsmSetUseRateLimitInfo)classData.get( cnt );
                rslt.classNo[ cnt ]              = ah.classNo[ 0 ];
                rslt.maxDiskUtilization[ cnt ]   = ah.maxDiskUtilization[ 0 ];
            }
        }
        return rslt;
    }

    /**
     * 一つでもデータがあればtrueを返す
     * @return true(データ有)、false(データ無)
     */
    public boolean chkSts() {
        // Returns true as soon as any of the five lists is non-empty.
        if( pgData[0].size() == 0 && pgData[1].size() == 0 &&
            ldevData[0].size() == 0 && ldevData[1].size() == 0 &&
            classData.size() == 0 )
            return false;
        else
            return true;
    }

}
