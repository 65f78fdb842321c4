/*
 * Wraps one external subsystem record and gives it an identity key of profile id and trimmed
 * serial, built from the record and cached. equals, hashCode and compareTo all use that key, so
 * two wrappers with different ids but the same profile and serial are equal. A wrapper also equals
 * a raw subsystem with a matching key. The id is held apart from the record so an unconfigured
 * product can carry a temporary one; setEXDSubsystem replaces both and drops the cached key.
 */
package lanvivan.client.exdevice.data;

import java.util.Collection;

import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDSubsystemEx;

/****************************************************************
 * 外部ストレージシステム(プロダクト)の情報を管理するクラス。<br />
 * 同一性はプロファイルIDとシリアル番号で判定します。
 ***/
public class ProductInfo extends ModifyTaker implements Comparable {

    private EXDSubsystem mRmiObj = null;

    private int mId;

    private int mStatus = 0;

    private String mToString = null;

    ProductInfo(final EXDSubsystem rmiObj) {
        this(rmiObj, rmiObj.getId());
    }

    /**
     * Rejects a null record up front, because every key and serial read goes through it.
     */
    ProductInfo(final EXDSubsystem rmiObj, final int id) {
        if (rmiObj == null) {
            throw new NullPointerException();
        }
        mRmiObj = rmiObj;
        mId = id;
    }

    EXDSubsystem getEXDSubsystem() {
        return mRmiObj;
    }

    void setEXDSubsystem(final EXDSubsystem rmiObj) {
        if (rmiObj == null) {
            throw new NullPointerException();
        }
        mRmiObj = rmiObj;
        mId = rmiObj.getId();
        mToString = null;
    }

    /**
     * サブシステムIDを返します。未構成のプロダクトは負の仮IDです。
     */
    public int getId() {
        return mId;
    }

    public String getSerial() {
        String serial = mRmiObj.getSerialId();
        return (serial == null) ? "" : serial.trim();
    }

    public String getVendorName() {
        String vendor = null;
        if (mRmiObj instanceof EXDSubsystemEx) {
            vendor = ((EXDSubsystemEx) mRmiObj).getVendor();
        }
        return (vendor == null) ? "" : vendor.trim();
    }

    /**
     * プロダクト名はプロファイルから得られないため空文字列です。
     */
    public String getProductName() {
        return "";
    }

    public ProfileInfo getProfileInfo() {
        return ProfileManager.getInstance().getProfileInfo(mRmiObj.referProfileId());
    }

    /**
     * 自装置(このストレージシステム自身)であるかを返します。
     */
    public boolean isOwn() {
        DISKgetSubsystemInfo own = RJDataControl.getDataControl().getSubsystemClass();
        // Compares this product's trimmed serial with the own subsystem's serial number as decimal
        // text; false if the own subsystem info is absent.
        return own != null && getSerial().equals(String.valueOf(own.getNDKCSerialNumber()));
    }

    /**
     * このプロダクトのパスグループ一覧を返します。
     */
    public Collection getPathGroupInfo() {
        return PathGroupManager.getInstance().getPathGroupInfoOfProductId(getId());
    }

    void setStatus(final int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    static String toKey(final EXDSubsystem subsystem) {
        String serial = subsystem.getSerialId();
        // Example: profile id 5 and serial " 12345 " give the key "5:12345"; a null serial gives
        // "5:".
        return new StringBuffer().append(subsystem.referProfileId()).append(":")
            .append(serial == null ? "" : serial.trim()).toString();
    }

    public int compareTo(final Object obj) {
        return toString().compareTo(obj.toString());
    }

    /**
     * ProductInfo またはEXDSubsystemと、プロファイルIDとシリアル番号で比較します。
     */
    public boolean equals(final Object obj) {
        if (obj instanceof ProductInfo) {
            return toString().equals(obj.toString());
        } else if (obj instanceof EXDSubsystem) {
            return toString().equals(toKey((EXDSubsystem) obj));
        }
        return false;
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        // Cached after the first call; only setEXDSubsystem clears it, so the key follows record
        // changes made through that method alone.
        if (mToString == null) {
            mToString = toKey(mRmiObj);
        }
        return mToString;
    }
}
