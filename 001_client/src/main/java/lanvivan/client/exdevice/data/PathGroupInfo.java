/*
 * Wraps one EXDPathGroup for the client, passing its id, nickname, subsystem id, path ids and path
 * mode straight through, and adds local state: a configured flag, a display status and the
 * ModifyTaker count. The owning product and the list of physical path objects are looked up
 * through ProductManager and PhysicalPathManager on first use and then cached. Ordering, equality
 * and hashing all come from the display text "Path Group" followed by the id.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDPathGroup;

/****************************************************************
 * パスグループを管理するクラス。<br />
 ***/
public class PathGroupInfo extends ModifyTaker implements Comparable {
    //--- ( package ) -----------------------------------
    //----------------------------------------------------
    PathGroupInfo(final EXDPathGroup rmiObj) {
        mRmiObj = rmiObj;
    }
    EXDPathGroup getEXDPathGroup() {
        return mRmiObj;
    }
    void setEXDPathGroup(final EXDPathGroup rmiObj) {
        mRmiObj = rmiObj;
        // Replacing the wrapped object drops the cached path list, so the next getPhysicalPathInfo
        // rebuilds it from the new path ids.
        clearPhysicalPathInfoList();
    }
    void clearPhysicalPathInfoList() {
        mPhysicalPathInfoList = null;
    }
    //---構成情報---
    /********************************************************
     * パスグループIDを返す。<br />
     * @return パスグループID
     ***/
    public int getId() {
        return mRmiObj.getPathGroupID();
    }
    /********************************************************
     * パスグループニックネームを返す。<br />
     * @return パスグループニックネーム
     ***/
    public String getName() {
        return mRmiObj.getNickname();
    }
    /********************************************************
     * ターゲットサブシステムIDを返します。<br />
     * @return ターゲットサブシステムID
     * @see #getProductInfo()
     ***/
    public int referSubsystemId() {
        return mRmiObj.referSubsystemID();
    }
    /********************************************************
     * パスグループに接続されている物理パスID一覧を返します。<br />
     * @return パスグループに接続されている物理パスID一覧
     * @see #getPhysicalPathInfo()
     ***/
    public int[] referPhysicalPathIdList() {
        return mRmiObj.referAllPhysicalPathList();
    }
    /********************************************************
     * パスの変更モードを返します。<br />
     * @return パスの変更モード
     ***/
    public int getAltPathMode() {
        return mRmiObj.getPathMode();
    }
    /********************************************************
     * 配略されているパスグループかそうではないかを返します。<br />
     * @return 配略されている場合 true / そうではない場合 false
     ***/
    public boolean isConfiguard() {
        return mflgConfiguard;
    }
    /**
     * 設定フラグをon、offします。<br />
     * @param flgConfiguard 設定する場合 true / しない場合 false
     **/
    void setConfiguard(final boolean flgConfiguard) {
        mflgConfiguard = flgConfiguard;
    }
    //---参照関数 ( Manager )---
    /********************************************************
     * このパスグループを所有しているストレージシステムの
     * プロダクトインフォを返します。<br />
     * @return  プロダクトインフォ
     * @see ProductManager
     ***/
    public ProductInfo getProductInfo() {
        // The product is looked up by subsystem id; a null result is not cached, so the lookup
        // repeats on the next call.
        if(mProductInfo == null) {
            mProductInfo = 
            ProductManager.getInstance().getProductInfo(referSubsystemId());
        }
        return mProductInfo;
    }
    /********************************************************
     * パスグループで管理されている外部ボリュームのリストを返します。<br />
     * @return ExternalVolumeInfoのCollection
     * @see ExternalVolumeManager
     * @throws EXDException 取得に失敗した場合。
     ***/
    public Collection getExternalVolumeInfo() throws EXDException {
        return ExternalVolumeManager.getInstance().
                                     getExternalVolumeInfo(this);
    }
    /********************************************************
     * このパスグループに接続されている物理パス情報のリストを返します。<br />
     * @return 物理パス情報のリスト(非nullを保証します。)
     * @see PhysicalPathInfo
     ***/
    public List getPhysicalPathInfo() {
        // The list is built once from the current path ids, and the same live object is then
        // returned until clearPhysicalPathInfoList or setEXDPathGroup drops it.
        if(mPhysicalPathInfoList == null ){
            PhysicalPathManager manager = PhysicalPathManager.getInstance();
            final int[] pathIdList = referPhysicalPathIdList();
            final int length = pathIdList.length;
            mPhysicalPathInfoList = new ArrayList(length);
            PhysicalPathInfo pathInfo;
            for(int i = 0; i < length; i++) {
                pathInfo = manager.getPhysicalPathInfo(pathIdList[i]);
                // Ids that PhysicalPathManager does not know are skipped, so the list can be
                // shorter than the id array but is never null.
                if(pathInfo != null) {
                    mPhysicalPathInfoList.add(pathInfo);
                }
            }
        }
        return mPhysicalPathInfoList;
    }
    //---表示用情報---
    void setStatus(final int status) {
        mStatus = status;
    }
    /**
     * このオブジェクトのステータスを返します。
     * @return このオブジェクトのステータス
     */
    public int getStatus() {
        return mStatus;
    }
    /**
     * 表示用文字列を比較して一致しているかをチェックする。<br />
     * @param param  比較する情報
     * @return 等しい場合 true / そうではない場合 false
     **/
    public boolean equals(final Object param) {
        final boolean result;
        if(param instanceof PathGroupInfo) {
            // Two groups are equal when their display texts match, which for this text means equal
            // ids; an object of any other type is never equal.
            result = compareTo(param) == 0;
        } else {
            result = false;
        }
        return result;
    }
    public int hashCode() {
        // Using the id keeps hashCode consistent with equals, since equal display texts mean equal
        // ids.
        return getId();
    }
    public String toString() {
        // The text is built from the id on the first call and reused after that.
        if(mToString == null) {
            final StringBuffer buffer = new StringBuffer();
            buffer.append("Path Group ").append(getId());
            mToString = buffer.toString();
        }
        return mToString;
    }
    public int compareTo(final Object param) {
        final PathGroupInfo pgi = (PathGroupInfo)param;
        // The comparison is on text, not number, so Path Group 10 sorts before Path Group 9;
        // passing an object that is not a PathGroupInfo throws ClassCastException.
        return toString().compareTo(pgi.toString());
    }

    //--- ( Private ) ----------------------------------
    //--------------------------------------------------

    private String mToString = null;
    /********************************************************
     * RMIオブジェクト<br />
     ***/
    private EXDPathGroup mRmiObj = null;
    /**
     * Display status set by package code through setStatus and read through getStatus; it is 0
     * until set.
     */
    private int mStatus;
    /********************************************************
     * 設定しているパスグループか否かの判定です。<br />
     ***/
    private boolean mflgConfiguard = false;
    private ProductInfo mProductInfo = null;
    private ArrayList mPhysicalPathInfoList = null;
}
