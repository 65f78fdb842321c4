/*
 * Wraps one fibre target port server object and forwards most getters to it, while keeping the
 * status value locally. Setters replace the wrapped object or write timeout, queue depth and
 * path-watch values only after ChangeTargetPortParamData accepts them. Ordering, equality and
 * hashing all go through toString, which is the display address.
 */
package lanvivan.client.exdevice.data;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;

public class TargetPortInfo_Fibre extends ModifyTaker implements Comparable, TargetPortInfo{

    private EXDTargetPort_Fiber mRmiObj = null;
    /**
     * Held only in this wrapper and never written to the server object.
     */
    private int mStatus = 0;


    /**
     * TargetPortコンストラクタ。
     * RMI Objectの設定も行う。
     * @param rmiObj RMI Object
     */
    TargetPortInfo_Fibre(final EXDTargetPort_Fiber rmiObj) {
        // Rejecting null here lets every getter call mRmiObj without checks.
        if(rmiObj == null) {
            throw new NullPointerException();
        }
        mRmiObj = rmiObj;
    }


    public EXDTargetPort getEXDTargetPort() {
        return mRmiObj;
    }


    /**
     * 表示用TargetPortアドレスを返す。
     * @return 表示用TargetPortアドレス
     */
    public String getDisplayTargetAdr() {
        return mRmiObj.getDispTargetPortAddress();
    }


    public String getNickname() {
        return mRmiObj.getNickname();
    }

    public int getId() {
        return mRmiObj.getId();
    }


    public int referSubsystemId() {
        return mRmiObj.referSubsystemId();
    }


    /**
     * パスクエリー
     * @return クエリーデプス
     */
    public int getQDepth(){
        return mRmiObj.getQdepth();
    }


    /**
     * TimeOut値を取得する。
     * @return TimeOut値
     */
    public int getIoTov() {
        return mRmiObj.getIoTov();
    }


    /**
     * パスチェック
     * @return パスチェック間隔
     */
    public int getPathWatch() {
           return mRmiObj.getPathWatch();
    }


    public int getStatus() {
        return mStatus;
    }
    public void setStatus(int status) {
        mStatus = status;
    }


    /**
     * TargetPort情報を設定する。
     * @param rmiObj 設定値
     */
    void setEXDTargetPortInfo(final EXDTargetPort_Fiber rmiObj) {
        if(rmiObj == null) {
            throw new NullPointerException();
        }
        mRmiObj = rmiObj;
    }


    /**
     * 物理パスパラメータを設定する。
     * @param ioTov IoTimeOut値
     * @param qDepth クエリーデプス
     * @param pathWatch パス監視間隔
     */
    void setPhysicalPathParam(final int ioTov, final int qDepth, final int pathWatch){

        // Each value is written only if its check passes; otherwise the old value is kept without
        // notice. Accepted values are narrowed to short.
        if(ChangeTargetPortParamData.chkIoTov(ioTov)){
            mRmiObj.setIoTov((short)ioTov);
        }
        if(ChangeTargetPortParamData.chkQDepth(qDepth)){
            mRmiObj.setQdepth((short)qDepth);
        }
        if(ChangeTargetPortParamData.chkPathWatch(pathWatch)){
            mRmiObj.setPathWatch((short)pathWatch);
        }
    }


    /**
     * 表示用アドレスで比較
     *
     * @param obj 比較対象
     * @return 比較結果
     */
    public int compareTo(final Object obj) {
        // Other types throw ClassCastException; for other TargetPortInfo implementations, the
        // result depends on their toString.
        TargetPortInfo targetPortObj = (TargetPortInfo)obj;
        return toString().compareTo(targetPortObj.toString());
    }


    /**
     * 比較
     *
     * @param obj 比較対象
     * @return 比較結果
     */
    public boolean equals(final Object obj) {
        if(obj instanceof TargetPortInfo) {
            TargetPortInfo targetPortObj = (TargetPortInfo)obj;
            return toString().equals(targetPortObj.toString());
        } else {
            return false;
        }
    }


    /**
     * ハッシュコードを返す。
     *
     * @return ハッシュコード
     */
    public int hashCode() {
        // Consistent with equals, since both use the display address.
        return toString().hashCode();
    }

    /**
     * equals, hashCode and compareTo all depend on this value.
     */
    public String toString() {
        return getDisplayTargetAdr();
   }
}
