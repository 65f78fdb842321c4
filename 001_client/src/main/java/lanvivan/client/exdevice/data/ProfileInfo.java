/*
 * Holds only a profile id, so all profiles behave alike apart from that id.
 */
package lanvivan.client.exdevice.data;

/****************************************************************
 * 外部ストレージシステムのプロファイル情報です。<br />
 * プロファイルの読み出しはプロトコルにないため、サブシステムの
 * プロファイルIDから生成します。
 ***/
public class ProfileInfo {
    /** パスモード：マルチパス */
    public static final byte PATHMODE_MULTI = 0;
    /** パスモード：シングルパス */
    public static final byte PATHMODE_SINGLE = 1;
    /** パスモード：Active/Standby */
    public static final byte PATHMODE_ACTIVE_STANDBY = 2;
    /** パスモード：Active/Standby (LU) */
    public static final byte PATHMODE_ACTIVE_STANDBY_LU = 3;
    /** パスモード：APLB */
    public static final byte PATHMODE_APLB = 4;

    /**
     * Set once at construction; the class has no setter.
     */
    private int mId;

    ProfileInfo(final int id) {
        mId = id;
    }

    /**
     * プロファイルIDを返します。
     */
    public int getId() {
        return mId;
    }

    /**
     * 外部ボリューム追加時のパスモードの初期値を返します。
     */
    public byte getDefaultPathMode() {
        // Returns multipath for every profile, whatever its id.
        return PATHMODE_MULTI;
    }
}
