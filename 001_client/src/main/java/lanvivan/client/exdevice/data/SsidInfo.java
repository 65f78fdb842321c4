/*
 * Wraps one SSID range record and tracks the LDEVs being added into that range. The screen may
 * pick an SSID only while the device holds no valid one and at least one LDEV is pending. Choices
 * are reserved and released through SsidManager, and applyComplete writes the chosen value back
 * into the record. compareTo also lets a range be found by an LDEV inside it.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.RJiSSIDInfo;

/****************************************************************
 * SSID境界1つ分(CU内のLDEV範囲)のSSID情報です。<br />
 * 装置に未設定のSSIDは、LDEVが追加されている間だけ画面で設定できます。
 ***/
public class SsidInfo implements Comparable {
    /** SSIDの最小値 */
    public static final int SSID_MIN = 0x0004;
    /** SSIDの最大値 */
    public static final int SSID_MAX = 0xFFFE;
    /** SSID未設定 */
    public static final int NO_VALUE = -1;

    private RJiSSIDInfo mRmiObj;

    /** 画面で設定したSSID */
    private int mSsid;

    /** この範囲に追加中のLDEV */
    private ArrayList mLdevList = new ArrayList();

    SsidInfo(final RJiSSIDInfo rmiObj) {
        mRmiObj = rmiObj;
        // Starts from the device's value, which may lie outside the valid range when unset.
        mSsid = rmiObj.getISSID();
    }

    /**
     * 指定値がSSIDとして有効か判定します。
     */
    public static boolean chkSsid(final int ssid) {
        return SSID_MIN <= ssid && ssid <= SSID_MAX;
    }

    public int getSsid() {
        return mSsid;
    }

    public short getStartLdev() {
        return mRmiObj.getSStartLDEV();
    }

    public short getEndLdev() {
        return mRmiObj.getSEndLDEV();
    }

    public Robj_interface_RJiCUIndex getCuIndex() {
        RJiCUIndex index = new RJiCUIndex();
        index.setCUIndex(mRmiObj.getSLDKC(), mRmiObj.getSCU());
        return index;
    }

    /**
     * 装置にSSIDが未設定で、追加中のLDEVを持つ場合に設定できます。
     */
    public boolean canSetSsid() {
        return !chkSsid(mRmiObj.getISSID()) && !mLdevList.isEmpty();
    }

    /**
     * SSIDを設定します。以前に設定したSSIDは使用可能に戻します。
     * @param ssid SSID
     */
    public void setSsid(final Integer ssid) {
        if (!canSetSsid()) {
            return;
        }
        SsidManager manager = SsidManager.getInstance();
        // Releases the previous choice only if it was a valid SSID, so NO_VALUE or an unset device
        // value is never released.
        if (chkSsid(mSsid)) {
            manager.releaseSsid(mSsid);
        }
        mSsid = ssid.intValue();
        manager.reserveSsid(mSsid);
    }

    void addLdev(final Robj_interface_RJiLDEVIndex ldev) {
        if (!mLdevList.contains(ldev)) {
            mLdevList.add(ldev);
        }
    }

    void removeLdev(final Robj_interface_RJiLDEVIndex ldev) {
        mLdevList.remove(ldev);
        // 追加中のLDEVが無くなれば、画面で設定したSSIDを戻す
        if (mLdevList.isEmpty() && !chkSsid(mRmiObj.getISSID()) && chkSsid(mSsid)) {
            SsidManager.getInstance().releaseSsid(mSsid);
            mSsid = NO_VALUE;
        }
    }

    /**
     * 設定完了：画面で設定したSSIDが装置のSSIDになります。
     */
    void applyComplete() {
        mRmiObj.iSSID = mSsid;
        mLdevList.clear();
    }

    /**
     * SsidInfo同士はLDKC,CU,先頭LDEVの順に、LDEVとはその範囲に含まれるかで比較します。
     */
    public int compareTo(final Object obj) {
        // A non-SsidInfo argument is read as both a CU index and an LDEV index, so it must
        // implement both.
        Robj_interface_RJiCUIndex cu = (obj instanceof SsidInfo)
            ? ((SsidInfo) obj).getCuIndex() : (Robj_interface_RJiCUIndex) obj;
        int comp = mRmiObj.getSLDKC() - cu.getSLDKC();
        if (comp == 0) {
            comp = mRmiObj.getSCU() - cu.getSCU();
        }
        if (comp == 0) {
            if (obj instanceof SsidInfo) {
                comp = getStartLdev() - ((SsidInfo) obj).getStartLdev();
            } else {
                short ldev = ((Robj_interface_RJiLDEVIndex) obj).getSLDEV();
                // Returns 0 for an LDEV within the range. Example: for range 16 to 31, LDEV 5
                // gives 1, LDEV 40 gives -1 and LDEV 20 gives 0.
                if (ldev < getStartLdev()) {
                    comp = 1;
                } else if (ldev > getEndLdev()) {
                    comp = -1;
                }
            }
        }
        return comp;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(mRmiObj.getSLDKC()).append(":").append(mRmiObj.getSCU()).append(":");
        buf.append(getStartLdev()).append("-").append(getEndLdev());
        // Example output: "0:3:16-31 SSID=-1" for an unset range.
        buf.append(" SSID=").append(mSsid);
        return buf.toString();
    }
}
